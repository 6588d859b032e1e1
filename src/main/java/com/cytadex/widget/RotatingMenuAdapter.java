/*
 * Binds a list of RotatingMenuElement entries to rotatingmenu_item rows that show text and an
 * icon. Tapping a row sends "SP01:" plus that element's command over Messenger on a fresh thread.
 * Positions are reduced modulo the list size before lookup.
 */
package com.cytadex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.model.RotatingMenuElement;
import com.cytadex.skin.SkinManager;
import com.cytadex.tool.GlideLoadHelper;

import java.util.List;

public class RotatingMenuAdapter extends RecyclerView.Adapter<RotatingMenuAdapter.ViewHolder> {
    private static int itemHeight;
    private static int itemMarginX;
    private static int itemMarginY;
    private static int itemWidth;
    private List<RotatingMenuElement> categoryItems;//要显示的数据
    private int maxLevel = 2;
    private int level = 1;
    private int rootCategoryType = -1;
    private Context context;

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_rmtext);
            imageView = itemView.findViewById(R.id.img_rmicon);
            linearLayout = itemView.findViewById(R.id.ly_rmitem);
        }
    }

    public RotatingMenuAdapter(Context context, List<RotatingMenuElement> categoryItems) {
        this.categoryItems = categoryItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.rotatingmenu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (categoryItems.size() == 0) { // 设置了无限轮播的话需要处理0
            return;
        }
        RotatingMenuElement element;
        if (position >= 0) {
            // With 5 items, position 7 would map to index 2; since getItemCount equals the list
            // size, normal positions map to themselves.
            element = categoryItems.get(position % categoryItems.size());
            holder.textView.setText(element.text);
        } else {
            // Java's % keeps the sign, so position -1 with 5 items gives -1 + 5 - 1 = 3.
            element = categoryItems.get(position % categoryItems.size() + categoryItems.size() - 1);
            holder.textView.setText(element.text);
        }
        // Skips listener and icon setup when the list holds null at that index.
        if (element != null) {
            // element is assigned in two branches and so is not effectively final; this copy lets
            // the listener capture it. A rebind replaces the listener with one for the new
            // element.
            RotatingMenuElement clickedElement = element;
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts its own thread, so the send runs off the UI thread and the
                    // click returns at once.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Messenger.getDefault().send("SP01:" + clickedElement.command, "PlayManager_tag_changed");
                        }
                    }).start();
                }
            });
            GlideLoadHelper.loadImage(holder.imageView, element.iconUrl);
            // The color is read from SkinManager on every bind rather than once per adapter.
            holder.textView.setTextColor(SkinManager.getInstance(2).getColor(R.color.rotatingmenu_txtColor));
        }
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }
}
