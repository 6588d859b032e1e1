/*
 * Shows track names in a RecyclerView, one TextView per row, with the selected row in bold.
 * localPaths and names are parallel arrays indexed by adapter position, and the row count comes
 * from names. Tapping a row sends PLAY_MUSIC_WITH_PATH, with that row's path as obj, to the
 * supplied Handler; this is the message MusicListManager's handler acts on. The owner moves the
 * bold marker through updateBySelectedPos or updateBySelectedName.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.skin.SkinManager;

import org.geometerplus.zlibrary.ui.android.R;

public class MusicSingleAdapter extends RecyclerView.Adapter<MusicSingleAdapter.ViewHolder> {

    private String[] localPaths;
    private String[] names;
    /**
     * Adapter position drawn in bold; -1 leaves every row plain.
     */
    private int selectIndex = 0;

    private Handler handler;
    public MusicSingleAdapter(Context context, String[] localPaths, String[] names, Handler handler) {
        this.localPaths = localPaths;
        this.names = names;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建ViewHolder实例并返回
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.musicsingle_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        Log.i("Test20240911", "create view holder ");
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int positon) {
        // 绑定数据到视图中
        final int finalPos = positon;
        holder.musicsinlgeNameText.setText(names[positon]);
        holder.musicsinlgeNameText.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        if(selectIndex==positon){
            holder.musicsinlgeNameText.setTypeface(Typeface.DEFAULT_BOLD);
            Log.i("Test20240911-1", "bindview select "+positon+names[positon]);
        }else{
            holder.musicsinlgeNameText.setTypeface(Typeface.DEFAULT);
            Log.i("Test20240911-1", "bindview unselect "+positon+names[positon]);
        }
        holder.musicsinlgeNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Test20240911-1", "textview on click "+holder.musicsinlgeNameText.getText().toString());
                // finalPos is fixed at bind time; the message goes onto the handler's looper, so
                // the track switch runs there and not inside the click.
                Message.obtain(handler,MusicListManager.PLAY_MUSIC_WITH_PATH,localPaths[finalPos]).sendToTarget();
            }
        });
    }

    @Override
    public int getItemCount() {
        // 返回数据集合大小
        return names.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView musicsinlgeNameText;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            musicsinlgeNameText = (TextView)itemView.findViewById(R.id.txt_musicsingle_name);
            view = itemView;
        }
    }

    /**
     * Returns the first index whose name equals name, or -1.
     */
    private int getPosByName(String name){
        int i;
        for (i=0;i<names.length;i++){
            if(names[i].equals(name)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first index whose path equals path, or -1 when none matches.
     */
    private int getPosByPath(String path){
        int i;
        for (i=0;i<localPaths.length;i++){
            if(localPaths[i].equals(path)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Despite the parameter name, the value is matched against localPaths, and an unknown path
     * sets -1 so no row is bold. notifyDataSetChanged rebinds every row, so the previously bold
     * row turns plain.
     */
    public void updateBySelectedName(String selectName){
        this.selectIndex = getPosByPath(selectName);
        notifyDataSetChanged(); // 通知数据集发生改变
    }

    /**
     * pos is taken as given, with no range check against names.
     */
    public void updateBySelectedPos(int pos){
        this.selectIndex = pos;
        notifyDataSetChanged(); // 通知数据集发生改变
    }
}
