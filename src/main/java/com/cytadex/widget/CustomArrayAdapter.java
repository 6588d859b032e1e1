package com.cytadex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.brplay.R;

/**
 * Drop-down rows of a fixed string array (serial ports, baud rates, cameras), shown in a
 * ListPopupWindow. Each row is the given layout's android.R.id.text1.
 */
public class CustomArrayAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private int res;
    private String[] strs;
    private Context mContext;

    public CustomArrayAdapter(@NonNull Context context, int resource, String[] strs) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.strs = strs;
        this.res = resource;
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are reused, so text and colours are applied again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(res, null);
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getItem(position));
        textView.setTextColor(0xFF000000);
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);

        convertView.setBackgroundColor(mContext.getResources().getColor(R.color.bg2));
        return convertView;
    }

    @Override
    public String getItem(int position) {
        return strs[position];
    }

    @Override
    public int getCount() {
        return strs.length;
    }
}
