/*
 * Shows a two-minute countdown, then pops the back stack to the entry named "main_page"; the back
 * image jumps there at once. The timer lives in countDownTimer and millisLeft. onStop cancels the
 * timer and clears it; onStart builds a new one from the last remaining time. Each new view resets
 * the time to the full two minutes.
 */
package com.cytadex.widget.duihuan;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;

public class DHLibraryFailedFragment extends Fragment {

    private static final String ARG_GOODS_SCORE = "goodsScore";
    /**
     * 2 * 60 * 1000 = 120,000 ms.
     */
    private static final long COUNTDOWN_TIME = 2 * 60 * 1000;

    private TextView tvCountdown;
    private String goodsScore;

    private CountDownTimer countDownTimer;
    /**
     * Updated on every tick, so a timer rebuilt in onStart resumes from the last shown second.
     */
    private long millisLeft = COUNTDOWN_TIME;
    private ImageView imgBack;

    public static DHLibraryFailedFragment newInstance(String goodsScore) {
        DHLibraryFailedFragment fragment = new DHLibraryFailedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_SCORE, goodsScore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsScore = getArguments().getString(ARG_GOODS_SCORE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_library_failed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCountdown = view.findViewById(R.id.tv_countdown);
        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener((v) -> {
            // Flag 0 pops every entry above "main_page" and keeps that entry itself.
            getActivity().getSupportFragmentManager().popBackStack("main_page", 0);
        });
        // A new view always starts from the full two minutes, even if an earlier view had counted
        // down.
        millisLeft = COUNTDOWN_TIME;
        startCountdown();
    }

    private void startCountdown() {
        // Ticks every 1000 ms. Example: 119,400 ms left shows "119s", because integer division
        // drops the fraction.
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                if (tvCountdown != null) {
                    tvCountdown.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                getActivity().getSupportFragmentManager().popBackStack("main_page", 0);
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A timer exists only if onStop has not cleared it. On first display, onViewCreated has
        // already started one, so no second timer is made. getView guards against running before a
        // view exists.
        if (countDownTimer == null && getView() != null) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field is the signal onStart uses to build a new timer.
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            // Cancelled here too, so onFinish cannot pop the stack after the view is gone.
            countDownTimer.cancel();
        }
    }
}
