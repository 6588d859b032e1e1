/*
 * Builds a grid of test-screen buttons whose labels come from the testscreenbtns string array, and
 * each click sends a two-element String array on the MainActivity_show_testscreen topic. The first
 * element selects a mode, and the second carries a colour from TEST_COLORS when the mode is "0".
 * TestScreenAdapter creates or reuses a Button for each position and sets its label, its click
 * action and, for colour positions, its background. As a result, the colour a button shows matches
 * the colour it sends.
 */
package com.cytadex.widget.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;

public class TestScreenFragment extends Fragment {
    /**
     * Overwritten in onCreateView before the adapter reads it, so the grid length follows the
     * resource array.
     */
    private String[] btnName = {"灰阶","黑","红","绿","蓝","紫","黄","青","白","测试图片","颜色轮播"};
    /**
     * Eight colours indexed by button position minus one, so positions 1 to 8 map to indices 0 to
     * 7; TestScreenInterface also cycles through this array.
     */
    public static final String[] TEST_COLORS = {"#000000", "#FF0000", "#00FF00", "#0000FF", "#FF00FF", "#FFFF00", "#00FFFF", "#FFFFFF"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getContext() is available here because onCreateView runs while the fragment is attached.
        btnName = getContext().getResources().getStringArray(R.array.testscreenbtns);
        return inflater.inflate(R.layout.frag_test_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout's root must itself be a GridView, otherwise this cast throws
        // ClassCastException.
        GridView gv = (GridView) view;
        gv.setAdapter(new TestScreenAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    class TestScreenAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return btnName.length;
        }

        @Override
        public Object getItem(int position) {
            return btnName[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Text, listener and colour are set on every call. Position 0 and positions above 8
            // always get a new button so they keep the default look.
            if(convertView == null || position == 0 || position > 8){
                convertView = new Button(getActivity());
            }
                // Only positions 1 to 8 set a background below, so a view reused from one of them
                // would keep that position's colour.
                final Button button = (Button) convertView;
                button.setText(btnName[position]);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each listener captures its own position, so it sends the message for the
                        // cell it was bound to. Positions above 10 match no case and send nothing.
                        switch (position){
                            case 0 :
                                Messenger.getDefault().send(new String[]{"2", ""}, "MainActivity_show_testscreen");
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                // Example: position 3 sends {"0", "#00FF00"}, the entry at index 2
                                // of TEST_COLORS.
                                Messenger.getDefault().send(new String[]{"0", TEST_COLORS[position - 1]}, "MainActivity_show_testscreen");
                                break;
                            case 9:
                                Messenger.getDefault().send(new String[]{"1", ""}, "MainActivity_show_testscreen");
                                break;
                            case 10:
                                Messenger.getDefault().send(new String[]{"3", ""}, "MainActivity_show_testscreen");
                                break;
                        }
                    }
                });
                // Position 8 maps to #FFFFFF, so its label is drawn in black, while positions 1 to
                // 7 use white text on their colour.
                switch (position){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        button.setBackgroundColor(Color.parseColor(TEST_COLORS[position-1]));
                        button.setTextColor(Color.WHITE);
                        break;
                    case 8:
                        button.setBackgroundColor(Color.parseColor(TEST_COLORS[position-1]));
                        button.setTextColor(Color.BLACK);
                        break;
                }
            return convertView;
        }
    }
}
