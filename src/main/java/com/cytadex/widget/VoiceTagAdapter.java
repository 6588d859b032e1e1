/*
 * Binds a list of strings to tag TextViews in a RecyclerView and forwards a tapped tag's text to
 * the PlayDigitalHuman set through setPlayHumanDigital. That callback must be set before any tag
 * is tapped. Item width, height and margins are static, so every adapter instance shares them, and
 * the most recent constructor call decides their values.
 */
package com.cytadex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.skin.SkinManager;

import java.util.List;

public class VoiceTagAdapter extends RecyclerView.Adapter<VoiceTagAdapter.ViewHolder> {
    private List<String> strings;
    private Context context;
    private PlayDigitalHuman playDigitalHuman;

    /**
     * Static fields, so getItemMarginX and getItemMarginY can read the margins without an adapter
     * instance.
     */
    private static int itemWidth;
    private static int itemHeight;
    private static int itemMarginX;
    private static int itemMarginY;

    public static int getItemMarginX() {
        return itemMarginX;
    }

    public static int getItemMarginY() {
        return itemMarginY;
    }

    public
    VoiceTagAdapter(Context context, List<String> objects, int itemWidth, int itemHeight, int itemMarginX, int itemMarginY) {
        strings = objects;
        this.context = context;
        VoiceTagAdapter.itemWidth = itemWidth;
        VoiceTagAdapter.itemHeight = itemHeight;
        VoiceTagAdapter.itemMarginX = itemMarginX;
        VoiceTagAdapter.itemMarginY = itemMarginY;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.digitalhuman_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty list is not bound; an empty entry clears the text and the click handler.
        if (strings.size() == 0)
            return;
        String string = strings.get(position);
        // On this path the recycled holder keeps whatever colour and background an earlier bind
        // gave it.
        if (string.equals("") || string.length() <= 0) {
            holder.tagText.setText(string);
            holder.tagText.setOnClickListener(null);
            return;
        }
        // substring(0, length) returns the whole string.
        holder.tagText.setText(string.substring(0,string.length()));
        // The colour and drawable are looked up from the skin on every bind, so a skin change
        // shows once items are rebound.
        holder.tagText.setTextColor(SkinManager.getInstance(1).getColor(R.color.digitalhuman_tag_txtColor));
        holder.tagText.setBackground(SkinManager.getInstance(1).getDrawable(R.drawable.digitalhuman_tag_item));
        // Returning false leaves the touch unconsumed, so the click listener below still fires.
        holder.tagText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lambda captures the string bound here, so a tap plays the entry this holder
                // showed at bind time.
                playDigitalHuman.playVoiceTag(string);
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public void setPlayHumanDigital(PlayDigitalHuman playDigitalHuman) {
        this.playDigitalHuman = playDigitalHuman;
    }

    /**
     * Caches the txt_tag TextView so each bind avoids calling findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tagText;
        public ViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.txt_tag);
        }
    }
}
