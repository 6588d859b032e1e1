/*
 * Binds a list of BookfallStatistics2 rows and picks one of two layouts and a background from each
 * row's type. getItemViewType maps types 1, 3 and 7 to view type 1 and every other type to 2, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the name and value
 * texts, colours them from the skin, and sets a background chosen by type.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.model.BookfallStatistics2;
import com.cytadex.skin.SkinManager;

import java.util.ArrayList;

import org.geometerplus.zlibrary.ui.android.R;

public class BookfallStatisticsAdapter extends RecyclerView.Adapter<BookfallStatisticsAdapter.ViewHolder> {
    /**
     * A raw list: every element must be a BookfallStatistics2, or the casts in getItemViewType and
     * onBindViewHolder throw.
     */
    private ArrayList data;

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        /**
         * name2Text and value2Text are null when the inflated layout lacks those views, and the
         * bind step checks for that.
         */
        TextView name1Text, value1Text,name2Text,value2Text;
        Drawable defaultBackground;
        public ViewHolder(View view) {
            super(view);
            this.view=view;
            this.name1Text = view.findViewById(R.id.txt_name1);
            this.name2Text = view.findViewById(R.id.txt_name2);
            this.value1Text = view.findViewById(R.id.txt_value1);
            this.value2Text = view.findViewById(R.id.txt_value2);
            // Captured once from the freshly inflated layout, so a recycled holder can get it back
            // after it has shown a type-specific background.
            this.defaultBackground = view.getBackground();
            this.view=view;
        }
    }

    public BookfallStatisticsAdapter(Context context, ArrayList dataList) {
        data = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if(viewType==1)
        {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookfallstatistics_item_type1,parent,false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookfallstatistics_item_type2,parent,false);
        }
        BookfallStatisticsAdapter.ViewHolder holder = new BookfallStatisticsAdapter.ViewHolder(v);
        Log.i("Test20240913", "create view holder ");
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        BookfallStatistics2 statistics= (BookfallStatistics2) data.get(position);
        int type=statistics.getType();
        // For example, type 7 gets the type1 layout and background catebg12, while type 2 gets the
        // type2 layout and catebg10.
        if(type==1||type==3||type==7)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookfallStatistics2 statistics= (BookfallStatistics2) data.get(position);
        holder.name1Text.setText(statistics.getName1());
        Log.i("Test20240913", "set Text "+statistics.getName1());
        holder.name1Text.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        holder.value1Text.setText(statistics.getValue1());
        Log.i("Test20240913", "set value "+statistics.getValue1());
        holder.value1Text.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        // These null checks let one bind method serve both layouts.
        if(holder.name2Text!=null){
            holder.name2Text.setText(statistics.getName2());
            holder.name2Text.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        }
        if(holder.value2Text!=null){
            holder.value2Text.setText(statistics.getValue2());
            holder.value2Text.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        }

        // Types without a case here, such as 6, get the layout's own background.
        switch (statistics.getType())
        {
            case 1:
                holder.view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg9));
                break;
            case 2:
                holder.view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg10));
                break;
            case 3:
                holder.view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg11));
                break;
            case 4:
                holder.view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg13));
                break;
            case 5:
                holder.view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg14));
                break;
            case 7:
                holder.view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg12));
                break;
            // Restoring the saved background matters because holders are reused. Without it, a row
            // would keep the drawable of the row that last used its holder.
            default:
                holder.view.setBackground(holder.defaultBackground);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
