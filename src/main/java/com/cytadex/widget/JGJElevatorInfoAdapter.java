package com.cytadex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;

/**
 * One row per string of the elevator panel's lists. The array is the caller's own: it rewrites
 * the entries in place and then calls notifyDataSetChanged.
 */
public class JGJElevatorInfoAdapter extends RecyclerView.Adapter<JGJElevatorInfoAdapter.ViewHolder> {
    private Context context;
    private String[] rows;

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_jgjelevator_info);
        }
    }

    public JGJElevatorInfoAdapter(Context context, String[] rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jgjelevator_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(rows[position]);
    }

    @Override
    public int getItemCount() {
        return rows.length;
    }
}
