/*
 * Shows the points spent on a successful redemption, then returns to the "main_page" back-stack
 * entry after 120 seconds or when back is tapped. The countdown uses the same pattern as the
 * shipping page: it is cancelled and nulled in onStop, and resumed from the remaining time in
 * onStart.
 */
package com.cytadex.widget.duihuan;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;

/**
 * 积分出货成功页。
 * 渲染积分、倒计时并回首页。
 */

public class DHLibrarySuccessFragment extends Fragment {

    private static final String ARG_GOODS_SCORE = "goodsScore";

    private String goodsScore;

    private TextView tvConsumeScore, tvBillScore, tvCountdown;
    private ImageView imgBack;

    private CountDownTimer countDownTimer;
    /**
     * Remaining time, refreshed on each tick so a restart in onStart continues from it.
     */
    private long millisLeft = COUNTDOWN_TIME;
    private static final long COUNTDOWN_TIME = 120000L; // 120秒

    public static DHLibrarySuccessFragment newInstance(String goodsScore) {
        DHLibrarySuccessFragment fragment = new DHLibrarySuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_SCORE, goodsScore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsScore = getArguments().getString(ARG_GOODS_SCORE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_library_success,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvConsumeScore = view.findViewById(R.id.tv_consume_score);
        tvBillScore = view.findViewById(R.id.tv_bill_score);
        tvCountdown = view.findViewById(R.id.tv_countdown);

        // Both fields show the same goods score; a missing argument leaves goodsScore null, which
        // String.valueOf renders as the text "null".
        tvConsumeScore.setText(String.valueOf(goodsScore));
        tvBillScore.setText(String.valueOf(goodsScore));

        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack("main_page", 0));

        // 启动倒计时
        millisLeft = COUNTDOWN_TIME;
        // Started before onStart, so onStart's null check does not create a second timer on the
        // first display.
        startCountdown();
    }

    private void startCountdown() {
        // Counts down in one-second steps; integer division shows whole seconds, so 119400 ms
        // displays as "119s".
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                if (tvCountdown != null) {
                    tvCountdown.setText(String.valueOf(millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                // Pops everything above the "main_page" entry and keeps that entry, because flag 0
                // is not inclusive.
                getActivity().getSupportFragmentManager().popBackStack("main_page", 0);
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop has nulled the timer, this resumes from the saved millisLeft instead of the
        // full 120 seconds.
        if (countDownTimer == null && getView() != null) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Set to null so onStart knows a restart is needed.
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
