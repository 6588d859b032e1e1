/*
 * Test screen for the TTCardReader singleton: four buttons enter, read, accept and return a card,
 * and the text view shows the read result. The reader is initialized in onResume and uninitialized
 * in onPause, so the buttons only work while the screen is in front.
 */
package com.cytadex.widget.test;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.telsaza.device.tiantengcard.TTCardReader;

public class TestTTCardFragment extends Fragment {
    private TextView textView;
    private Button btn1, btn2, btn3, btn4;

    private AudioManager mAudioManager;
    private int max_volume;
    private MediaPlayer mediaPlayer;

    /**
     * One listener shared by all four buttons, which picks the reader call from the clicked view's
     * id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.btn_testttcard_entercard) {
                TTCardReader.getInstance().enterCard();
            } else if(id == R.id.btn_testttcard_readcard) {
                String content = TTCardReader.getInstance().readCard();
                // A null read clears the text; otherwise at most the first 10 characters are
                // shown, so a 16-character number shows only its first 10.
                textView.setText(content == null ? "" : content.substring(0, Math.min(10, content.length())));
            } else if(id == R.id.btn_testttcard_acceptcard) {
                TTCardReader.getInstance().acceptCard();
                // Accepting or returning the card clears the last shown read.
                textView.setText("");
            } else if(id == R.id.btn_testttcard_returncard) {
                TTCardReader.getInstance().returnCard();
                textView.setText("");
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frag_test_ttcard, container, false);

        textView = (TextView)root.findViewById(R.id.txt_testttcard_cardno2);
        btn1 = (Button)root.findViewById(R.id.btn_testttcard_entercard);
        btn2 = (Button)root.findViewById(R.id.btn_testttcard_readcard);
        btn3 = (Button)root.findViewById(R.id.btn_testttcard_acceptcard);
        btn4 = (Button)root.findViewById(R.id.btn_testttcard_returncard);
        btn1.setOnClickListener(onClickListener);
        btn2.setOnClickListener(onClickListener);
        btn3.setOnClickListener(onClickListener);
        btn4.setOnClickListener(onClickListener);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unInit in onPause, so each visit opens the reader again.
        TTCardReader.getInstance().init();
    }

    @Override
    public void onPause() {
        super.onPause();
        TTCardReader.getInstance().unInit();
    }
}
