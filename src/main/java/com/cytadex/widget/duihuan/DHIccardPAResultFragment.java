/*
 * Shows the outcome of a card scan. newInstance packs cardStatus, score, classifyNote and msg into
 * arguments. onCreateView picks the success layout for cardStatus "1" and the failure layout
 * otherwise, and onViewCreated binds the views and calls showResult. showResult fills in the icon
 * and text, then starts a countdown that ticks once a second and, at zero, hides the counter and
 * reveals the continue and back buttons. stopCountdown cancels any pending tick; it runs before
 * each new countdown and in onDestroyView.
 */
package com.cytadex.widget.duihuan;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;

public class DHIccardPAResultFragment extends Fragment {

    private ImageView imgIcon;
    private TextView tvIcpaResultTips1;
    private TextView tvIcpaResultTips2;
    private TextView tvCountdown;
    private LinearLayout llButtons;

    private Button btnContinue;
    private Button btnBack;

    // 倒计时处理
    private Handler countdownHandler;
    private Runnable countdownRunnable;
    /**
     * Seconds left on the counter; set to 3 at the start and lowered once per tick.
     */
    private int countdownValue;


    /**
     * Each value is stored as a string argument and may be null; onCreateView and showResult read
     * them back.
     */
    public static DHIccardPAResultFragment newInstance(String cardStatus, String score, String classifyNote, String msg) {
        Bundle args = new Bundle();
        args.putString("cardStatus", cardStatus);
        args.putString("score", score);
        args.putString("classifyNote", classifyNote);
        args.putString("msg", msg);

        DHIccardPAResultFragment fragment = new DHIccardPAResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // "1".equals tolerates a null cardStatus, which selects the failure layout.
        int layout = "1".equals(getArguments().getString("cardStatus")) ? R.layout.play_duihuan_icpa_result : R.layout.play_duihuan_icpa_result_failed;
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 设置背景透明度
        ImageView imgBg = view.findViewById(R.id.img_dh_icpa);
        imgBg.setAlpha(0.5f);

        // Looked up in whichever layout was inflated; the countdown code null-checks tvCountdown
        // and llButtons before using them.
        imgIcon = view.findViewById(R.id.img_dh_icpa_result);
        tvIcpaResultTips1 = view.findViewById(R.id.tv_dh_icpa_result_tips1);
        tvCountdown = view.findViewById(R.id.tv_dh_icpa_countdown);
        llButtons = view.findViewById(R.id.ll_dh_icpa_buttons);

        btnContinue = view.findViewById(R.id.btn_dh_icpa_continue);
        btnBack = view.findViewById(R.id.btn_dh_icpa_back);

        btnContinue.setOnClickListener(onClickListener);
        btnBack.setOnClickListener(onClickListener);

        // 显示结果 && 开始倒计时
        showResult(getArguments().getString("cardStatus"), getArguments().getString("score"), getArguments().getString("classifyNote"),
                getArguments().getString("msg"));
    }

    private void showResult(String cardStatus,String score, String classifyNote, String msg) {
        LogUtil.i("CustomArea", "DHIccardPAResultFragment showResult cardStatus=" + cardStatus);
        // 停止之前的倒计时
        stopCountdown();

        if ("1".equals(cardStatus)) {
            // 成功
            imgIcon.setImageResource(R.drawable.duihuan_readic_success);
            tvIcpaResultTips1.setText(getResources().getString(R.string.play_duihuan_icpatips2, score));
            // Looked up only on the success path and null-checked, so a layout without this view
            // still works.
            tvIcpaResultTips2 = (TextView) getView().findViewById(R.id.tv_dh_icpa_result_tips2);
            if (tvIcpaResultTips2 != null) {
                tvIcpaResultTips2.setText(getResources().getString(R.string.play_duihuan_icpa_classify, classifyNote));
            }
        } else {
            // 失败
            imgIcon.setImageResource(R.drawable.duihuan_readic_failed);
            // A null msg becomes empty so the equals checks below cannot throw; the three known
            // messages map to string resources, and any other text is shown as given.
            if (msg==null){
                msg = "";
            }
            if (msg.equals("IC卡已使用")) {
                tvIcpaResultTips1.setText(R.string.play_duihuan_icpa_used);
            } else if (msg.equals("IC卡已作废")) {
                tvIcpaResultTips1.setText(R.string.play_duihuan_icpa_invalid);
            } else if (msg.equals("IC卡未注册，请联系管理员")) {
                tvIcpaResultTips1.setText(R.string.play_duihuan_icpa_notregister);
            } else {
                tvIcpaResultTips1.setText(msg);
            }
        }

        // 开始倒计时
        startCountdown();
    }

    /**
     * 开始3秒倒计时
     */
    private void startCountdown() {
        LogUtil.i("CustomArea", "DHIccardPAResultFragment startCountdown tvCountdown=" + tvCountdown + " llButtons=" + llButtons);
        // Trace: "3" shows at once, "2" after 1 s, "1" after 2 s, and at 3 s the value reaches 0
        // and showButtons runs.
        countdownValue = 3;
        if (tvCountdown != null) {
            tvCountdown.setVisibility(View.VISIBLE);
            tvCountdown.setText(String.valueOf(countdownValue));
            LogUtil.i("CustomArea", "DHIccardPAResultFragment countdown show " + countdownValue);
        } else {
            LogUtil.e("CustomArea", "DHIccardPAResultFragment tvCountdown is null!");
        }

        // 初始隐藏按钮
        if (llButtons != null) {
            llButtons.setVisibility(View.GONE);
            LogUtil.i("CustomArea", "DHIccardPAResultFragment buttons hidden");
        } else {
            LogUtil.e("CustomArea", "DHIccardPAResultFragment llButtons is null!");
        }

        // Handler() uses the calling thread's looper, the main one here since this runs from
        // onViewCreated.
        countdownHandler = new Handler();
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownValue--;
                if (countdownValue > 0) {
                    if (tvCountdown != null) {
                        tvCountdown.setText(String.valueOf(countdownValue));
                    }
                    // Reposts the same runnable, so only one tick is pending at a time and
                    // stopCountdown can remove it.
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束，显示按钮
                    showButtons();
                }
            }
        };

        countdownHandler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * 显示按钮
     */
    private void showButtons() {
        if (tvCountdown != null) {
            tvCountdown.setVisibility(View.GONE);
        }
        if (llButtons != null) {
            llButtons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        // Clearing both fields makes a second call do nothing.
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
            countdownRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending tick so it cannot touch views of a destroyed layout.
        stopCountdown();
    }

    /**
     * One listener serves both buttons and dispatches by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_dh_icpa_continue) {
                // 继续 - 返回上一页
                doContinue();
            } else if (v.getId() == R.id.btn_dh_icpa_back) {
                // 返回 - 回退到 add_point
                back();
            }
        }
    };

    /**
     * 继续 - 返回上一页
     */
    private void doContinue() {
        // Pops only the top back-stack entry.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * 返回 - 回退到 add_point 所在的回退栈记录
     */
    private void back() {
        // With flags 0, the entries above the one named "add_point" are popped and that entry
        // itself stays.
        getActivity().getSupportFragmentManager().popBackStack("add_point", 0);
    }
}
