/*
 * Turns mapItemData entries into rows with an image, a caption and a radio button. getView reuses
 * rows through a ViewHolder tag and checks only the row at selectedPos. Tapping a radio button
 * reports the position and text to selCb. The adapter never changes selectedPos itself, so the
 * caller moves the check mark with setSelectPosition.
 */
package com.cytadex.mobileChassis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytadex.brplay.R;

import java.util.List;

public class mapSelDlg extends ArrayAdapter<mapItemData> {
    private final List<mapItemData> dataList;
    /**
     * -1 means no row is checked.
     */
    private int selectedPos = -1;

    public interface selCb {
        void cb(int position, String text);
    }

    static class ViewHolder {
        ImageView iv;
        TextView tv;
        RadioButton rb;
    }
    private selCb mCb;
    public mapSelDlg(Context context, List<mapItemData> data,selCb cb) {
        // Resource 0 is passed because getView inflates its own layout.
        super(context, 0, data);
        this.dataList = data;
        mCb=cb;
    }


    /**
     * Redraws the rows so only the new position shows as checked.
     */
    public void setSelectPosition(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.map_items, parent, false);
            holder = new ViewHolder();
            holder.iv = convertView.findViewById(R.id.iv_bmp);
            holder.tv = convertView.findViewById(R.id.tv_text);
            holder.rb  = convertView.findViewById(R.id.rb_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final mapItemData item = dataList.get(position);
        holder.iv.setImageBitmap(item.bmp);
        holder.tv.setText(item.text);
        // Set on every bind because a recycled row may carry an old check state.
        holder.rb.setChecked(position == selectedPos);

        // 点击回调
        holder.rb.setOnClickListener(v -> {
            if (mCb != null) {
                mCb.cb(position, item.text);
            }
        });

        return convertView;
    }



}
