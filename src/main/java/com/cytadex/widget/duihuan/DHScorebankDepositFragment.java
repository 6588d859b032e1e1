/*
 * Runs a score-bank screen with two tabs: one lists fixed-deposit products to buy, the other lists
 * existing deposit certificates and offers early withdrawal. Switching tabs starts network calls
 * through PlayDuiHuan.DHApiHandler. Each callback parses the JSON reply with Gson into maps and
 * posts any UI change through a main-looper Handler. Deposit and withdrawal each use a modal with
 * the same cycle: an AtomicBoolean guard, validation, a 3-second countdown overlay, an async
 * request whose callback writes volatile result fields, then 500 ms polling until the result flag
 * is seen, after which the modal closes and a toast shows. The two flows share the
 * countdownRunnable and pollRunnable fields, so starting one replaces the other's timer
 * references.
 */
package com.cytadex.widget.duihuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fragment holding both tabs, both modals and the two list adapters. All modal state lives in
 * fields so that listeners, timers and API callbacks can share it.
 */
public class DHScorebankDepositFragment extends Fragment {

    private TextView tvBack, tvTabDeposit, tvTabCertificate;
    private LinearLayout llTabDeposit, llTabCertificate;
    private View vIndicatorDeposit, vIndicatorCertificate;
    private NestedScrollView nsvContent;
    private CardView cvTabDeposit;
    private RecyclerView rvProductList, rvCertificate;
    private ProductAdapter productAdapter;
    private FixedDepositAdapter fixedDepositAdapter;

    // Deposit Modal views
    private FrameLayout flDepositModal, flDepositModalProcessingOverlay;
    private CardView cvDepositModalContent;
    private TextView tvDepositModalStatus;
    private TextView tvModalProductName, tvModalProductDesc, tvModalAvailable, tvModalAll;
    private EditText etModalDepositAmount;
    private CardView llModalResultBox;

    private TextView tvDhSbDepositEarlyWithdraw;
    private TextView tvModalEstInterest, tvModalEstTotal;
    private CardView cvModalCancel, cvModalConfirm;
    private TextView tvModalAmounttip;

    // Withdraw Modal views
    private FrameLayout flWithdrawModal, flWithdrawModalProcessingOverlay;
    private TextView tvWithdrawModalStatus;

    // 存款模态框 - 存款结果标志
    private AtomicBoolean isDepositing = new AtomicBoolean(false);
    /**
     * Written by the createBankFixeddeposit callback and read by the main-thread countdown and
     * poll. It is volatile so the poller sees the write.
     */
    private volatile boolean hasDepositResult = false;
    /**
     * Toast text for the finished deposit; handleDepositResult shows no toast when this is null.
     */
    private volatile String depositResultMessage = null;
    private volatile boolean depositSuccess = false;

    // 提前支取 - 支取结果标志
    private AtomicBoolean isWithdrawing = new AtomicBoolean(false);
    /**
     * Set last by the withdraw callback, after withdrawResultMessage. A poller that reads true
     * through this volatile field therefore also sees the message.
     */
    private volatile boolean hasWithdrawResult = false;
    private volatile String withdrawResultMessage = null;
    private volatile boolean withdrawSuccess = false;

    // 存储当前支取操作的参数
    private String pendingSdbId;
    private String pendingDepositId;
    /**
     * Start time of the selected certificate as "yyyy-MM-dd HH:mm:ss". calcWithdrawInterest counts
     * holding days from it and shows zero interest while it is null.
     */
    private String pendingStartDate;
    /**
     * Largest amount that may be withdrawn from the selected certificate. Both the interest
     * preview and validation reject amounts above it.
     */
    private double pendingRemainScore;
    private EditText etModalAmount;
    private TextView tvModalInterest;
    private CardView cvBtnCancel, cvBtnConfirmWithdraw;

    /**
     * Backing list read directly by ProductAdapter. It is cleared and refilled on the main thread
     * by loadProducts.
     */
    private List<Map<String, Object>> productList = new ArrayList<>();
    private Map<String, Object> selectedProduct; // 当前选中的产品，用于弹窗

    private int currentTab = 0; // 0 存款, 1 定期凭证
    /**
     * Main-looper handler created in onViewCreated. Every countdown, poll and callback-to-UI hop
     * is posted through it.
     */
    private Handler handler = null;

    /**
     * Shared by the back button and both tab headers; back pops the activity's fragment back
     * stack.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_dh_sbdeposit_back) {
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (id == R.id.ll_dh_sbdeposit_tab_deposit) {
                switchTab(0);
            } else if (id == R.id.ll_dh_sbdeposit_tab_certificate) {
                switchTab(1);
            }
        }
    };

    /**
     * Stores the tab index (0 deposit, 1 certificates) under "tab". onResume reads it on every
     * resume, so the fragment returns to that tab and reloads its data each time it comes back to
     * the foreground.
     */
    public static DHScorebankDepositFragment newInstance(int targetTab) {
        Bundle args = new Bundle();
        args.putInt("tab", targetTab);
        DHScorebankDepositFragment fragment = new DHScorebankDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DHScorebankDepositFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHScorebankDepositFragment onCreateView");
        View view = inflater.inflate(R.layout.play_duihuan_scorebank_deposit, parent, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHScorebankDepositFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Must exist before onResume calls switchTab, whose loaders post their results through it.
        handler = new Handler(Looper.getMainLooper());
        initViews(view);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops pending countdown, poll and posted UI updates so none run against a destroyed
            // view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are null when the fragment was built with the no-arg constructor. In that case
        // no tab is selected and nothing is loaded here.
        if (getArguments() != null) {
            int targetTab = getArguments().getInt("tab");
            switchTab(targetTab);
        }
    }

    /**
     * Looks up every view and attaches the two lists to their adapters. It also installs input
     * filters, text watchers and click handlers for both modals, so it must run before any modal
     * is shown.
     */
    private void initViews(View view) {
        tvBack = view.findViewById(R.id.tv_dh_sbdeposit_back);
        llTabDeposit = view.findViewById(R.id.ll_dh_sbdeposit_tab_deposit);
        llTabCertificate = view.findViewById(R.id.ll_dh_sbdeposit_tab_certificate);
        tvTabDeposit = (TextView) view.findViewById(R.id.tv_dh_sbdeposit_tab_deposit);
        tvTabCertificate = (TextView) view.findViewById(R.id.tv_dh_sbdeposit_tab_certificate);
        vIndicatorDeposit = view.findViewById(R.id.v_dh_sbdeposit_indicator_deposit);
        vIndicatorCertificate = view.findViewById(R.id.v_dh_sbdeposit_indicator_certificate);

        nsvContent = view.findViewById(R.id.nsv_dh_sbdeposit_content);
        cvTabDeposit = view.findViewById(R.id.cv_dh_sbdeposit_tab_deposit);

        // 存款产品列表
        rvProductList = view.findViewById(R.id.rv_dh_sbdeposit_product_list);
        rvProductList.setLayoutManager(new LinearLayoutManager(getContext()));
        productAdapter = new ProductAdapter();
        rvProductList.setAdapter(productAdapter);

        // 定期凭证列表
        rvCertificate = view.findViewById(R.id.rv_dh_sbdeposit_tab_certificate);
        fixedDepositAdapter = new FixedDepositAdapter();
        rvCertificate.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCertificate.setAdapter(fixedDepositAdapter);

        tvDhSbDepositEarlyWithdraw = view.findViewById(R.id.tv_dh_sbdeposit_early_withdraw);

        // === 存款模态框 ===
        flDepositModal = view.findViewById(R.id.fl_dh_sbdeposit_deposit_modal);
        cvDepositModalContent = view.findViewById(R.id.cv_deposit_modal_content);
        flDepositModalProcessingOverlay = view.findViewById(R.id.fl_deposit_modal_processing_overlay);
        tvDepositModalStatus = view.findViewById(R.id.tv_deposit_modal_status);

        tvModalProductName = view.findViewById(R.id.tv_deposit_modal_product_name);
        tvModalProductDesc = view.findViewById(R.id.tv_deposit_modal_product_desc);
        etModalDepositAmount = view.findViewById(R.id.et_deposit_modal_amount);
        tvModalAvailable = view.findViewById(R.id.tv_deposit_modal_available);
        tvModalAll = view.findViewById(R.id.tv_deposit_modal_all);
        llModalResultBox = view.findViewById(R.id.ll_deposit_modal_result_box);
        tvModalEstInterest = view.findViewById(R.id.tv_deposit_modal_est_interest);
        tvModalEstTotal = view.findViewById(R.id.tv_deposit_modal_est_total);
        cvModalCancel = view.findViewById(R.id.cv_deposit_modal_cancel);
        cvModalConfirm = view.findViewById(R.id.cv_deposit_modal_confirm);
        tvModalAmounttip = view.findViewById(R.id.tv_deposit_modal_amounttip);

        // 正整数输入框
        etModalDepositAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Keeps the deposit amount to at most 9 digits and drops any insertion containing '.' or
        // ','. Example: the field holds "12345678" and "12" is typed at the end, so dstart = dend
        // = 8 and resultLength = 8 - 0 + 2 = 10. Then keep = 9 - 8 = 1, and only "1" is inserted.
        etModalDepositAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 1. 检查输入源是否包含非法字符（小数点、逗号）
                String sourceStr = source.toString();
                // The whole source chunk is rejected, so pasting "1.5" inserts nothing rather than
                // "15".
                if (sourceStr.contains(".") || sourceStr.contains(",")) {
                    return ""; // 过滤掉这些字符
                }

                // 2. 计算输入后的总位数
                // 目标字符串总长度 - 现有内容长度 + 输入源长度
                int destLength = dest.length();
                int sourceLength = end - start;

                // 计算经过插入和删除后的最终长度
                int resultLength = destLength - (dend - dstart) + sourceLength;

                // 3. 限制最多9位数
                if (resultLength > 9) {
                    // 如果超过9位，计算还能允许输入多少个字符
                    int keep = 9 - (destLength - (dend - dstart));

                    if (keep <= 0) {
                        return ""; // 已经满了，不允许再输入
                    } else if (keep >= sourceLength) {
                        return null; // 允许全部接受
                    } else {
                        // 只接受输入源的前 keep 个字符
                        return source.subSequence(start, start + keep);
                    }
                }
                return null; // 符合要求，全部接受
            }
        }});

        etModalDepositAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Normalises leading zeros, then updates the estimate. For example "007" becomes "7",
            // and "00" becomes "0" because stripping every zero would leave an empty string.
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();

                // 2. 处理 0 开头的情况
                // 如果输入的内容长度大于1，且第一位是 '0' (包括全0的情况)
                if (content.length() > 1 && content.startsWith("0")) {
                    // 去除所有开头的 '0'
                    String newText = content.replaceFirst("^0+", "");

                    // 如果去除后为空（例如输入 "00"），则强制设为 "0"
                    if (newText.isEmpty()) {
                        newText = "0";
                    }

                    // 如果修正后的内容和当前显示的不一样，则替换
                    if (!newText.equals(content)) {
                        // setText fires this watcher again with the cleaned text, and that second
                        // pass reaches the calculation. The early return skips computing on the
                        // stale text, and setSelection puts the cursor back at the end.
                        etModalDepositAmount.setText(newText);
                        etModalDepositAmount.setSelection(newText.length());

                        return;
                    }
                }
                // 3. 其他情况，执行计算
                calcModalExpectedResult(content);
            }
        });

        // Fills in the smaller of the product's maxScore and the cached available points, rounded
        // down. Example: maxScore "5000" and availablePoint "1234.7" give min = 1234.7, so "1234"
        // is written. A missing product or non-numeric points count as 0 and give "0". Any parse
        // failure is swallowed and leaves the field unchanged.
        tvModalAll.setOnClickListener(v -> {
            try {
                double maxScore = 0;
                if (selectedProduct != null && selectedProduct.get("maxScore") != null) {
                    maxScore = Double.parseDouble(selectedProduct.get("maxScore").toString());
                }

                // 2. 获取用户可用积分
                double availableScore = 0;
                if (PlayDuiHuan.DHApiHandler.availablePoint != null &&
                        CommonUtil.isNumeric(PlayDuiHuan.DHApiHandler.availablePoint)) {
                    availableScore = Double.parseDouble(PlayDuiHuan.DHApiHandler.availablePoint);
                }

                // 3. 比较大小，取较小的那个
                double finalDepositScore = Math.min(maxScore, availableScore);

                // 4. 自动填入 (去除小数部分，向下取整)
                // 确保存款金额为整数（如果产品只接受整数）
                etModalDepositAmount.setText(String.valueOf((long) Math.floor(finalDepositScore)));

            } catch (Exception e) {
                // 异常处理
            }
        });

        // 存款模态框关闭
        flDepositModal.setOnClickListener(v -> {
            // 存款中不允许点击关闭
            if (!isDepositing.get()) {
                hideDepositModal();
            }
        });
        cvModalCancel.setOnClickListener(v -> {
            if (!isDepositing.get()) {
                hideDepositModal();
            }
        });

        // 确认存款 - 确认存款
        cvModalConfirm.setOnClickListener(v -> {

            // Only the first tap proceeds; further taps during processing return immediately
            // because the flag is already true.
            if (!isDepositing.compareAndSet(false, true)) return;

            // 校验输入
            if (!validateDepositInput()) {
                // Releases the guard so the user can correct the amount and confirm again.
                isDepositing.set(false);
                return;
            }

            // 校验通过，显示存款中状态
            hasDepositResult = false;
            depositResultMessage = null;
            // Overlay first, then the countdown (first tick after 1 s), then the request. A fast
            // reply just sets the flag, and the countdown picks it up at the 3-second mark.
            showProcessingState();
            startCountdown();
            doCreateFixedDeposit();
        });


        // === 支取模态框 ===
        flWithdrawModal = view.findViewById(R.id.fl_dh_sbdeposit_withdraw_modal);
        flWithdrawModalProcessingOverlay = view.findViewById(R.id.fl_withdraw_modal_processing_overlay);
        tvWithdrawModalStatus = view.findViewById(R.id.tv_withdraw_modal_status);

        etModalAmount = view.findViewById(R.id.et_dh_sbdeposit_modal_amount);
        tvModalInterest = view.findViewById(R.id.tv_dh_sbdeposit_modal_interest);
        cvBtnCancel = view.findViewById(R.id.cv_dh_sbdeposit_btn_cancel);
        cvBtnConfirmWithdraw = view.findViewById(R.id.cv_dh_sbdeposit_btn_confirm_withdraw);

        etModalAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Same 9-digit, no-separator filter as the deposit amount field.
        etModalAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 1. 检查输入源是否包含非法字符（小数点、逗号）
                String sourceStr = source.toString();
                if (sourceStr.contains(".") || sourceStr.contains(",")) {
                    return ""; // 过滤掉这些字符
                }

                // 2. 计算输入后的总位数
                // 目标字符串总长度 - 现有内容长度 + 输入源长度
                int destLength = dest.length();
                int sourceLength = end - start;

                // 计算经过插入和删除后的最终长度
                int resultLength = destLength - (dend - dstart) + sourceLength;

                // 3. 限制最多9位数
                if (resultLength > 9) {
                    // 如果超过9位，计算还能允许输入多少个字符
                    int keep = 9 - (destLength - (dend - dstart));

                    if (keep <= 0) {
                        return ""; // 已经满了，不允许再输入
                    } else if (keep >= sourceLength) {
                        return null; // 允许全部接受
                    } else {
                        // 只接受输入源的前 keep 个字符
                        return source.subSequence(start, start + keep);
                    }
                }
                return null; // 符合要求，全部接受
            }
        }});

        // 支取模态框监听器
        etModalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();

                // 2. 处理 0 开头的情况
                // 如果输入的内容长度大于1，且第一位是 '0' (包括全0的情况)
                if (content.length() > 1 && content.startsWith("0")) {
                    // 去除所有开头的 '0'
                    String newText = content.replaceFirst("^0+", "");

                    // 如果去除后为空（例如输入 "00"），则强制设为 "0"
                    if (newText.isEmpty()) {
                        newText = "0";
                    }

                    // 如果修正后的内容和当前显示的不一样，则替换
                    if (!newText.equals(content)) {
                        etModalAmount.setText(newText);
                        etModalAmount.setSelection(newText.length());

                        return;
                    }
                }
                // 3. 其他情况，执行计算
                calcWithdrawInterest(content);
            }
        });

        // 支取模态框关闭
        flWithdrawModal.setOnClickListener(v -> {
            hideWithdrawModal();
        });
        cvBtnCancel.setOnClickListener(v -> {
            hideWithdrawModal();
        });
        cvBtnConfirmWithdraw.setOnClickListener(v -> {
            // compareAndSet lets only one withdrawal start until the guard is released.
            if (!isWithdrawing.compareAndSet(false, true)) {
                // 正在支取中
                return;
            }

            // 校验输入
            if (!validateWithdrawInput()) {
                isWithdrawing.set(false);
                return;
            }

            // Reset before the request so the countdown waits for this request's callback.
            hasWithdrawResult = false;
            withdrawResultMessage = null;
            showWithdrawProcessingState();
            startWithdrawCountdown();
            doWithdrawAsync();
        });
    }

    private void initListeners() {
        // The back view is null-checked, unlike the tab headers.
        if (tvBack != null) {
            tvBack.setOnClickListener(onClickListener);
        }
        llTabDeposit.setOnClickListener(onClickListener);
        llTabCertificate.setOnClickListener(onClickListener);
    }

    /**
     * Records the tab, recolours headers and indicators, shows the matching content and reloads
     * it. Tab 0 fetches products and available points; any other value is treated as the
     * certificate tab and fetches certificates.
     */
    private void switchTab(int tabIndex) {
        currentTab = tabIndex;
        if (tabIndex == 0) {
            tvTabDeposit.setTextColor(Color.parseColor("#3B82F6"));
            tvTabCertificate.setTextColor(Color.parseColor("#999999"));
            vIndicatorDeposit.setBackgroundColor(Color.parseColor("#3B82F6"));
            vIndicatorCertificate.setBackgroundColor(Color.TRANSPARENT);

            rvCertificate.setVisibility(View.GONE);
            cvTabDeposit.setVisibility(View.VISIBLE);
            rvProductList.setVisibility(View.VISIBLE);
            // Products and points are re-requested on every switch to tab 0, including each
            // onResume.
            loadProducts();
            doRefreshDepositReady();
        } else {
            tvTabDeposit.setTextColor(Color.parseColor("#999999"));
            tvTabCertificate.setTextColor(Color.parseColor("#3B82F6"));
            vIndicatorDeposit.setBackgroundColor(Color.TRANSPARENT);
            vIndicatorCertificate.setBackgroundColor(Color.parseColor("#3B82F6"));
            cvTabDeposit.setVisibility(View.GONE);
            rvCertificate.setVisibility(View.VISIBLE);
            doRefreshFixedDeposits();
        }
        // Scroll to top after switch
        if (nsvContent != null) {
            // Posted so the scroll runs after the visibility changes above have been applied.
            nsvContent.post(new Runnable() {
                @Override
                public void run() {
                    nsvContent.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // ==================== 支取模态框 ====================

    private void hideWithdrawModal() {
        if (isWithdrawing.get()) {
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacks(pollRunnable);
            isWithdrawing.set(false);
        }
        hideWithdrawModalInternal();
    }

    /**
     * Hides the keyboard and both withdraw layers without touching the guard. It is shared by the
     * cancel path and the result path.
     */
    private void hideWithdrawModalInternal() {
        // 隐藏键盘
        if (etModalAmount != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etModalAmount.getWindowToken(), 0);
            }
        }
        flWithdrawModal.setVisibility(View.GONE);
        flWithdrawModalProcessingOverlay.setVisibility(View.GONE);
    }

    /**
     * Resets the deposit overlay to its starting "3s" display in orange at 48sp.
     */
    private void showProcessingState() {
        flDepositModalProcessingOverlay.setVisibility(View.VISIBLE);
        tvDepositModalStatus.setText("3s");
        tvDepositModalStatus.setTextColor(Color.parseColor("#F59E0B")); // 橙色
        tvDepositModalStatus.setTextSize(48);
    }

    private Runnable countdownRunnable;
    private Runnable pollRunnable;

    /**
     * Runs a 3-tick countdown on the handler. The first tick at 1 s shows "2s", the tick at 2 s
     * shows "1s", and at 3 s the count reaches 0 and the result flag is checked. The overlay
     * therefore stays at least about 3 s even when the reply arrives earlier. The one-element
     * array lets the lambda change the count, and the runnable reposts itself through the field.
     */
    private void startCountdown() {
        // 倒计时3s
        final int[] countdown = {3};
        countdownRunnable = () -> {
            countdown[0]--;
            if (countdown[0] > 0) {
                tvDepositModalStatus.setText(countdown[0] + "s");
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                // 3秒到了，检查是否已经有结果
                if (hasDepositResult) {
                    handleDepositResult();
                } else {
                    // 没有结果，显示"请稍后..."
                    tvDepositModalStatus.setText("请稍后...");
                    tvDepositModalStatus.setTextSize(32);

                    // 继续轮询直到有结果
                    startPolling();
                }
            }
        };
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Checks the result flag every 500 ms and reposts itself until the flag is set. The loop stops
     * only through handleDepositResult, hideDepositModal or onDestroyView removing the callbacks.
     */
    private void startPolling() {
        // 每500ms检查一次是否有结果
        pollRunnable = () -> {
            if (hasDepositResult) {
                handleDepositResult();
            } else {
                // 继续轮询
                handler.postDelayed(pollRunnable, 500);
            }
        };
        handler.postDelayed(pollRunnable, 500);
    }

    /**
     * Stops both timers, releases the guard, hides the modal and toasts the message. It then
     * refreshes available points, since a deposit may have changed them.
     */
    private void handleDepositResult() {
        // 停止所有定时器
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(pollRunnable);
        isDepositing.set(false);

        // 隐藏弹窗
        hideDepositModalInternal();

        // 显示DHToast
        if (depositResultMessage != null) {
            DHToast.show(getContext(), depositResultMessage);
        }

        handler.post(() -> {
            doRefreshDepositReady();
        });

    }

    /**
     * Delegates to doRefreshFixedDeposits.
     */
    private void loadFixedDepositList() {
        doRefreshFixedDeposits();
    }

    private void hideDepositModalInternal() {
        if (etModalDepositAmount != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etModalDepositAmount.getWindowToken(), 0);
            }
        }
        flDepositModal.setVisibility(View.GONE);
        flDepositModalProcessingOverlay.setVisibility(View.GONE);
    }

    // ==================== 存款模态框 ====================

    private void showDepositModal(Map<String, Object> product) {
        this.selectedProduct = product;
        String name = "";
        if (product.get("productName") != null) {
            name = product.get("productName").toString();
        }

        String rate = "0";
        if (product.get("bankRate") != null) {
            rate = product.get("bankRate").toString();
        }

        int term = 0;
        if (product.get("term") != null) {
            // Gson parses JSON numbers in an untyped map as Double, so term is read through
            // Number.intValue().
            term = ((Number) product.get("term")).intValue();
        }

        String minScore = "0";
        if (product.get("minScore") != null) {
            minScore = product.get("minScore").toString();
        }

        String maxScore = "0";
        if (product.get("maxScore") != null) {
            maxScore = product.get("maxScore").toString();
        }

        tvModalProductName.setText(name);
        tvModalProductDesc.setText(getResources().getString(R.string.play_duihuan_scorebank_fixed_rate_detail, rate, String.valueOf(term)));
        tvModalAmounttip.setText(getResources().getString(R.string.play_duihuan_scorebank_amounttip, minScore, maxScore));
        // Clearing fires the text watcher with "", which also hides the estimate box.
        etModalDepositAmount.getText().clear();
        llModalResultBox.setVisibility(View.GONE);
        String available = PlayDuiHuan.DHApiHandler.availablePoint;
        if (available != null) {
            tvModalAvailable.setText(getResources().getString(R.string.play_duihuan_scorebank_deposit_available, available));
        } else {
            tvModalAvailable.setText("");
        }

        flDepositModal.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels a pending deposit countdown or poll, hides the modal and forgets the selected
     * product. Later estimates and "All" taps then see no product.
     */
    private void hideDepositModal() {
        // 如果正在存款中，取消存款
        if (isDepositing.get()) {
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacks(pollRunnable);
            isDepositing.set(false);
        }
        hideDepositModalInternal();
        this.selectedProduct = null;
    }

    /**
     * Shows simple-interest earnings for the typed amount. Example: amount 10000, bankRate 3.65
     * and term 30 give 10000 × 0.0365 / 365 × 30 = 30.00 interest and 10030.00 total. The box
     * stays hidden for an empty input, no selected product, an amount outside [minScore,
     * maxScore], an amount of zero, a non-positive rate or term, or a number that fails to parse.
     */
    private void calcModalExpectedResult(String amountStr) {
        LogUtil.i("CustomArea", "calcModalExpectedResult1: " + amountStr);

        if (amountStr == null || amountStr.isEmpty() || selectedProduct == null) {
            llModalResultBox.setVisibility(View.GONE);
            return;
        }
        LogUtil.i("CustomArea", "calcModalExpectedResult: " + amountStr);

        try {
            double amount = Double.parseDouble(amountStr);

            // 检查存款金额范围
            double minScore = Double.parseDouble((String) selectedProduct.get("minScore"));
            double maxScore = Double.parseDouble((String) selectedProduct.get("maxScore"));

            if (amount < minScore) {
                // 低于最小值，隐藏预计收益框
                llModalResultBox.setVisibility(View.GONE);
                return;
            }

            if (amount > maxScore) {
                // 高于最大值，隐藏预计收益框
                llModalResultBox.setVisibility(View.GONE);
                return;
            }

            // 检查是否为0
            if (amount <= 0) {
                llModalResultBox.setVisibility(View.GONE);
                return;
            }

            String rateStr = "0";
            if (selectedProduct.get("bankRate") != null) {
                rateStr = selectedProduct.get("bankRate").toString();
            }

            double rateVal;
            // A non-numeric rate becomes 0, which hides the box at the next check.
            if (CommonUtil.isNumeric(rateStr)) {
                rateVal = Double.parseDouble(rateStr);
            } else {
                rateVal = 0;
            }

            LogUtil.i("CustomArea", "rateVal: " + rateVal);
            int termDays = 0;
            if (selectedProduct.get("term") != null) {
                termDays = ((Number) selectedProduct.get("term")).intValue();
            }

            LogUtil.i("CustomArea", "termDays: " + termDays);
            // 检查利率和期限
            if (rateVal <= 0 || termDays <= 0) {
                llModalResultBox.setVisibility(View.GONE);
                return;
            }

            // 正常计算收益
            double interest = (amount * (rateVal / 100) / 365) * termDays;
            double total = amount + interest;

            LogUtil.i("CustomArea", "interest: " + interest + " total: " + total);
            tvModalEstInterest.setText(String.format("+%.2f 分", interest));
            tvModalEstTotal.setText(String.format("%.2f 分", total));
            llModalResultBox.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            llModalResultBox.setVisibility(View.GONE);
        }
    }

    // ==================== 支取模态框 ====================

    private void calcWithdrawInterest(String amountStr) {
        // Empty input, or a row without a start date, shows zero interest.
        if (amountStr == null || amountStr.isEmpty() || pendingStartDate == null) {
            tvModalInterest.setText("+0.00 分");
            return;
        }
        // 1. 先判断是否是纯正整数
        boolean isPositiveInteger = CommonUtil.isPositiveInteger(amountStr);

        // 如果不是整数，重置为0.00并返回
        if (!isPositiveInteger) {
            tvModalInterest.setText("+0.00 分");
            return;
        }

        try {
            // 转换为double用于计算
            double withdrawAmount = Double.parseDouble(amountStr);

            // 检查是否超过最大支取额度
            if (withdrawAmount > pendingRemainScore) {
                // 超过最大值，不计算利息
                tvModalInterest.setText("+0.00 分");
                return;
            }

            // Parses in the device's default time zone; Locale.US keeps the digits and separators
            // fixed regardless of device language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date startDate = sdf.parse(pendingStartDate);

            // 抹掉时间部分，只保留到天
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(startDate);
            // Both dates are moved to midnight, so holding days count calendar boundaries rather
            // than elapsed 24-hour spans.
            calStart.set(Calendar.HOUR_OF_DAY, 0);
            calStart.set(Calendar.MINUTE, 0);
            calStart.set(Calendar.SECOND, 0);
            calStart.set(Calendar.MILLISECOND, 0);

            Calendar calToday = Calendar.getInstance();
            calToday.set(Calendar.HOUR_OF_DAY, 0);
            calToday.set(Calendar.MINUTE, 0);
            calToday.set(Calendar.SECOND, 0);
            calToday.set(Calendar.MILLISECOND, 0);

            // 计算持有的自然日天数
            int holdingDays = 0;

            // 使用 Before 进行迭代
            while (calStart.before(calToday)) {
                calStart.add(Calendar.DAY_OF_MONTH, 1);
                holdingDays++;
            }

            // 利率计算保持之前的逻辑
            double dailyRate = 0.0001;

            double interest = withdrawAmount * dailyRate * holdingDays;

            tvModalInterest.setText(String.format("+%.2f 分", interest));

        } catch (Exception e) {
            // 计算异常时，重置为0.00
            tvModalInterest.setText("+0.00 分");
        }
    }

    /**
     * Checks in order: the amount is a positive integer, the certificate parameters are present,
     * and the amount does not exceed the remaining score. Each failure shows its own toast and
     * returns false, leaving the typed text in place.
     */
    private boolean validateWithdrawInput() {
        String amountStr = etModalAmount.getText().toString();

        // 1. 校验是否是正整数（不能有小数点等）
        if (!CommonUtil.isPositiveInteger(amountStr)) {
            DHToast.show(getContext(), "支取金额错误");
            return false;
        }
        // 检查支取参数
        if (pendingSdbId == null || pendingDepositId == null) {
            DHToast.show(getContext(), "支取参数异常");
            return false;
        }

        // 检查支取金额是否超过最大支取额度
        double withdrawAmount = Double.parseDouble(amountStr);
        if (withdrawAmount > pendingRemainScore) {
            DHToast.show(getContext(), "超过最大可支取金额");
            return false;
        }

        return true;
    }

    /**
     * Same overlay cycle as the deposit one, but in red.
     */
    private void showWithdrawProcessingState() {
        flWithdrawModalProcessingOverlay.setVisibility(View.VISIBLE);
        tvWithdrawModalStatus.setText("3s");
        tvWithdrawModalStatus.setTextColor(Color.parseColor("#EF4444")); // 红色
        tvWithdrawModalStatus.setTextSize(48);
    }

    /**
     * Mirrors startCountdown for withdrawal, writing to the same countdownRunnable field. After 3
     * s it hands off to handleWithdrawResult or to polling.
     */
    private void startWithdrawCountdown() {
        // 倒计时3s
        final int[] countdown = {3};
        countdownRunnable = () -> {
            countdown[0]--;
            if (countdown[0] > 0) {
                tvWithdrawModalStatus.setText(countdown[0] + "s");
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                // 3秒到了，检查是否已经有结果
                if (hasWithdrawResult) {
                    handleWithdrawResult();
                } else {
                    // 没有结果，显示"请稍后..."
                    tvWithdrawModalStatus.setText("请稍后...");
                    tvWithdrawModalStatus.setTextSize(32);

                    // 继续轮询直到有结果
                    startWithdrawPolling();
                }
            }
        };
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Mirrors startPolling, reusing the pollRunnable field and checking hasWithdrawResult every
     * 500 ms.
     */
    private void startWithdrawPolling() {
        // 每500ms检查一次是否有结果
        pollRunnable = () -> {
            if (hasWithdrawResult) {
                handleWithdrawResult();
            } else {
                // 继续轮询
                handler.postDelayed(pollRunnable, 500);
            }
        };
        handler.postDelayed(pollRunnable, 500);
    }

    /**
     * Stops timers, releases the guard, hides the modal and toasts the result. The certificate
     * list is refreshed from the API callback, not here.
     */
    private void handleWithdrawResult() {
        // 停止所有定时器
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(pollRunnable);
        isWithdrawing.set(false);

        // 隐藏弹窗
        hideWithdrawModalInternal();

        // 显示DHToast
        if (withdrawResultMessage != null) {
            DHToast.show(getContext(), withdrawResultMessage);
        }
    }

    /**
     * 提前支取定期存款
     */
    private void doWithdrawAsync() {
        // 获取支取金额
        String amountStr = etModalAmount.getText().toString();

        // Sends the raw text of the amount field, which the filter and validation have limited to
        // at most 9 digits.
        PlayDuiHuan.DHApiHandler.getInstance().withdrawBankFixeddeposit(pendingSdbId, pendingDepositId, amountStr, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String value) {
                try {
                    Map<String, Object> resultMap = new Gson().fromJson(value, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // A missing or non-boolean "success" throws, which is caught below and
                    // reported as a parse error.
                    if ((boolean) resultMap.get("success")) {
                        withdrawSuccess = true;
                        withdrawResultMessage = "支取成功";
                        LogUtil.i("CustomArea", "提前取款成功 " + value);
                        // 刷新定存凭证列表
                        doRefreshFixedDeposits();
                    } else {
                        withdrawSuccess = false;
                        withdrawResultMessage = "支取失败";
                        LogUtil.i("CustomArea", "提前支取定期存款失败 " + value);
                        // 刷新定存凭证列表
                        doRefreshFixedDeposits();
                    }
                } catch (Exception ex) {
                    withdrawSuccess = false;
                    withdrawResultMessage = "提前支取定期存款解析错误";
                    LogUtil.e("CustomArea", withdrawResultMessage, ex);
                }
                // Written after the message so the poller never sees the flag without the matching
                // text.
                hasWithdrawResult = true;
            }

            @Override
            public void onTimeout() {
                withdrawSuccess = false;
                withdrawResultMessage = "提前支取定期存款超时";
                LogUtil.i("CustomArea", withdrawResultMessage);
                hasWithdrawResult = true;
            }
        });

    }

    /**
     * 获取银行基础信息
     */
    public void doRefreshDepositReady() {
        String sdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
        PlayDuiHuan.DHApiHandler.getInstance().getBankScoreInfo(sdbId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String value) {
                try {
                    Map<String, Object> resultMap = new Gson().fromJson(value, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    boolean success = (boolean) resultMap.get("success");
                    if (success) {

                        Map<String, Object> dataData = (Map<String, Object>) resultMap.get("data");
                        // availablePoints is expected as a string; a number there fails the cast
                        // and goes to the parse-failure toast.
                        String availablePoints = (String) dataData.get("availablePoints");
                        PlayDuiHuan.DHApiHandler.availablePoint = availablePoints;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Updates the modal's available label even while the modal is
                                // hidden, so it is current when next opened.
                                tvModalAvailable.setText(getResources().getString(R.string.play_duihuan_scorebank_deposit_available, availablePoints));
                            }
                        });
                    } else {
                        LogUtil.i("CustomArea", "获取积分银行基础信息失败 " + value);
                        handler.post(() -> {
                            DHToast.show(getContext(), "获取积分银行基础信息失败");
                        });
                    }
                } catch (Exception ex) {
                    LogUtil.i("CustomArea", "获取积分银行基础信息解析失败 " + value);
                    handler.post(() -> {
                        DHToast.show(getContext(), "获取积分银行基础信息解析失败");
                    });
                }
            }

            @Override
            public void onTimeout() {

            }
        });

    }

    // 刷新定期存单列表
    private void doRefreshFixedDeposits() {
        // 先清空
        handler.post(new Runnable() {
            @Override
            public void run() {
                fixedDepositAdapter.clear();
                fixedDepositAdapter.notifyDataSetChanged();
            }
        });
        String sdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
        PlayDuiHuan.DHApiHandler.getInstance().getBankFixeddeposits(sdbId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String value) {

                try {
                    Map<String, Object> resultMap = new Gson().fromJson(value, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    boolean success = (boolean) resultMap.get("success");
                    if (success) {
                        // The Gson-built list is handed to the adapter as is; a later clear()
                        // empties this same object.
                        List<Map<String, Object>> list = (List<Map<String, Object>>) resultMap.get("data");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fixedDepositAdapter.setList(list);
                                fixedDepositAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        LogUtil.i("CustomArea", "获取定期存单列表失败 " + value);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DHToast.show(getContext(), "获取定期存单列表失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("CustomArea", "获取定期存单列表解析失败 " + value);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DHToast.show(getContext(), "获取定期存单列表解析失败");
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "获取定期存单列表超时");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DHToast.show(getContext(), "获取定期存单列表超时");
                    }
                });
            }
        });
    }

    /**
     * Certificate list whose view type is the entry's status: 0 not yet due, 1 matured, 2
     * withdrawn early. Each type inflates its own layout, and unknown types use the first layout.
     */
    private class FixedDepositAdapter extends RecyclerView.Adapter<FixedDepositAdapter.ViewHolder> {
        private List<Map<String, Object>> list;

        /**
         * Keeps the given list by reference; callers must call notifyDataSetChanged afterwards.
         */
        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }

        public void clear() {
            if (list != null) {
                list.clear();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_scorebank_certificate_item1, parent, false);
                return new ViewHolder(v);
            } else if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_scorebank_certificate_item2, parent, false);
                return new ViewHolder(v);
            } else if (viewType == 2) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_scorebank_certificate_item3, parent, false);
                return new ViewHolder(v);
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_scorebank_certificate_item1, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binds the fields common to all statuses, then the status-specific ones. Only status
            // 0 rows get a working early-withdraw button.
            Map<String, Object> entry = list.get(position);
            int status = getItemViewType(position);
            String depositId = (String) entry.get("depositId");
            // Long ids are cut to their last 5 characters, so "ABC1234567" is shown as "#34567".
            if (depositId != null && depositId.length() > 5) {
                depositId = depositId.substring(depositId.length() - 5);
            }
            String insertTime = "";
            if (entry.containsKey("insertTime")) {
                insertTime = (String) entry.get("insertTime");
            }
            // 名称
            if (entry.containsKey("productName")) {
                String productName = (String) entry.get("productName");
                holder.tvDhSbDepositeName.setText(productName);
            } else {
                // Without a productName the generic certificate label is shown with an empty
                // argument.
                holder.tvDhSbDepositeName.setText(getResources().getString(R.string.play_duihuan_scorebank_fixed_certificate, ""));
            }
            // 存入时间
            holder.tvDhSbDepositeTime.setText(getResources().getString(R.string.play_duihuan_scorebank_deposit_time, insertTime));
            // ID
            holder.tvDhSbDepositId.setText(getResources().getString(R.string.play_duihuan_scorebank_deposit_id, "#" + depositId));
            // 存单状态
            if (status == 0) {
                // 到期日期
                holder.tvDhSbDepositeExpireTime.setText(entry.get("maturityDate").toString());
                // 锁定期
                holder.tvDhSbDepositeLockPeriod.setText(getResources().getString(R.string.play_duihuan_scorebank_deposit_withdraw_lockperiod, ((Number) entry.get("term")).intValue()));
                // 提前取款按钮
                holder.cvDhSbDepositEarlyWithdraw.setClickable(true);
                // Captures this row's deposit id, start date and remaining score into the pending
                // fields, prefills the full amount and opens the withdraw modal. The modal then
                // works only from those pending fields.
                holder.cvDhSbDepositEarlyWithdraw.setOnClickListener(v -> {
                    // 保存当前操作的参数
                    pendingDepositId = (String) entry.get("depositId");
                    pendingSdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
                    pendingStartDate = (String) entry.get("startDate");

                    // 支取金额
                    if (entry.get("remainScore") instanceof Number) {
                        String remainScoreStr = String.valueOf(((Number) entry.get("remainScore")).intValue());
                        pendingRemainScore = ((Number) entry.get("remainScore")).doubleValue();
                    } else if (entry.get("remainScore") instanceof String) {
                        String str = (String) entry.get("remainScore");
                        if (str.contains(".")) {
                            try {
                                double value = Double.parseDouble(str);

                                // 2. 使用 Math.floor 向下取整
                                // 这会去掉小数部分，只保留整数位
                                String truncatedValue = String.valueOf((long) Math.floor(value));

                                // 3. 转换为整数字符串并重新解析
                                // 由于已经是整数（无小数点），可以安全地转为 double
                                String remainScoreStr = truncatedValue;
                                pendingRemainScore = Double.parseDouble(remainScoreStr);
                            } catch (NumberFormatException e) {
                                pendingRemainScore = 0;
                            }
                        } else {
                            try {
                                pendingRemainScore = Double.parseDouble(str);
                            } catch (NumberFormatException e) {
                                pendingRemainScore = 0;
                            }
                        }
                    }
                    // The int cast drops any fraction, so 1234.9 is prefilled as "1234". The
                    // setText also fires the text watcher, which computes the interest as well.
                    etModalAmount.setText("" + ((int) pendingRemainScore)); // 假设是整数

                    calcWithdrawInterest("" + ((int) pendingRemainScore));

                    // 显示支取模态框
                    flWithdrawModal.setVisibility(View.VISIBLE);
                });
            } else if (status == 1) {
                // 实际收益
                holder.tvDhSbDepositeRealIncome.setText(entry.get("realIncome").toString());

            } else if (status == 2) {
                // 实际收益
                holder.tvDhSbDepositeRealIncome.setText(entry.get("realIncome").toString());
            }
            // 剩余积分
            holder.tvDhSbDepositeRemainScore.setText(entry.get("originScore").toString());
        }

        /**
         * Styles the text from the first '#' to the end at 80% size in orange. For "ID #34567"
         * only "#34567" changes, and text without '#' is returned unstyled.
         */
        private CharSequence shrinkSmallId(String text) {
            SpannableString spannable = new SpannableString(text);
            String idPart = "#";
            int startIndex = text.indexOf(idPart);

            if (startIndex >= 0) {
                // 关键点 1: 设置字体大小为原始大小的 80%
                spannable.setSpan(
                        new RelativeSizeSpan(0.8f),
                        startIndex,
                        text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // 关键点 2 (可选): 同时设置一个醒目的颜色，比如橙黄色
                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#F59E0B")),
                        startIndex,
                        text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            return spannable;
        }

        @Override
        public int getItemViewType(int position) {
            Map<String, Object> entry = list.get(position);
            // 0未到期，1已到期，2提前取款
            try {
                return ((Number) entry.get("status")).intValue();
            } catch (Exception ex) {
                LogUtil.i("CustomArea", "DHScorebankDepositFragment getItemViewType error");
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setList has supplied a list.
            return list == null ? 0 : list.size();
        }

        /**
         * Looks up every possible field in whichever layout was inflated; onBindViewHolder touches
         * only the fields its status branch needs.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDhSbDepositeName;
            private TextView tvDhSbDepositeTime;
            private TextView tvDhSbDepositeRemainScore;
            private TextView tvDhSbDepositeExpireTime;
            private TextView tvDhSbDepositeLockPeriod;
            private TextView tvDhSbDepositeRealIncome;
            private TextView tvDhSbDepositEarlyWithdraw;
            private CardView cvDhSbDepositEarlyWithdraw;
            private TextView tvDhSbDepositId;

            public ViewHolder(View v) {
                super(v);
                tvDhSbDepositeName = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_name);
                tvDhSbDepositeTime = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_time);
                tvDhSbDepositeRemainScore = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_remain_score);
                tvDhSbDepositeExpireTime = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_maturity_date);

                tvDhSbDepositeLockPeriod = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_lock_period);
                tvDhSbDepositeRealIncome = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_real_income);
                tvDhSbDepositEarlyWithdraw = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_early_withdraw);
                cvDhSbDepositEarlyWithdraw = (CardView) v.findViewById(R.id.cv_dh_sbdeposit_btn_withdraw);
                tvDhSbDepositId = (TextView) v.findViewById(R.id.tv_dh_sbdeposit_id);
            }
        }
    }

    // ==================== 存款逻辑 ====================

    private boolean validateDepositInput() {
        if (selectedProduct == null) {
            DHToast.show(getContext(), "请先选择产品");
            return false;
        }
        String amountStr = etModalDepositAmount.getText().toString();

        // 1. 校验是否是纯正整数（不能有小数点等）
        if (!CommonUtil.isPositiveInteger(amountStr)) {
            DHToast.show(getContext(), "输入金额格式有误，请重新输入");
            etModalDepositAmount.getText().clear();
            return false;
        }

        double amount = Double.parseDouble(amountStr);

        double minScore = Double.parseDouble((String) selectedProduct.get("minScore"));
        double maxScore = Double.parseDouble((String) selectedProduct.get("maxScore"));

        if (amount < minScore) {
            DHToast.show(getContext(), "存款金额小于产品的最小值");
            etModalDepositAmount.getText().clear();
            return false;
        }

        if (amount > maxScore) {
            DHToast.show(getContext(), "存款金额大于产品的最大值");
            etModalDepositAmount.getText().clear();
            return false;
        }
        return true;
    }

    /**
     * Submits the deposit with the typed amount. The callback stores the success flag and message
     * and sets hasDepositResult last; the countdown or poll then finishes the cycle.
     */
    private void doCreateFixedDeposit() {
        String amountStr = etModalDepositAmount.getText().toString();

        String sdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
        String productId = "1";
        if (selectedProduct.get("id") != null) {
            // Gson yields ids as Double, so an id of 7.0 is sent as "7"; without an id the product
            // id defaults to "1".
            productId = selectedProduct.get("id") != null ? String.valueOf(((Number) selectedProduct.get("id")).intValue()) : "1";
        }
        PlayDuiHuan.DHApiHandler.getInstance().createBankFixeddeposit(sdbId, productId, amountStr, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String value) {

                try {
                    Map<String, Object> resultMap = new Gson().fromJson(value, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    boolean success = (boolean) resultMap.get("success");
                    if (success) {
                        // 存入成功
                        depositSuccess = true;
                        depositResultMessage = "存入成功";
                    } else {
                        String msg = "添加定期存款合约失败";
                        // Only code 300 replaces the generic failure text with the server's
                        // message; other codes keep the default text.
                        int code = ((Number) resultMap.get("code")).intValue();
                        if (code == 300) {
                            if (resultMap.get("message") != null) {
                                msg = resultMap.get("message").toString();
                            }
                        }
                        depositSuccess = false;
                        depositResultMessage = msg;
                        LogUtil.i("CustomArea", msg + " " + value);
                    }
                    hasDepositResult = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = "添加定期存款合约解析失败";
                    LogUtil.e("CustomArea", msg + " " + value, e);
                    depositSuccess = false;
                    depositResultMessage = msg;
                    hasDepositResult = true;
                }
            }

            @Override
            public void onTimeout() {
                String msg = "添加定期存款合约超时";
                LogUtil.i("CustomArea", msg);

                depositSuccess = false;
                depositResultMessage = msg;
                hasDepositResult = true;
            }
        });

    }

    // ==================== 产品列表 ====================

    private void loadProducts() {
        String sdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
        PlayDuiHuan.DHApiHandler.getInstance().getBankFixedDepositProducts(sdbId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String value) {
                try {
                    Map<String, Object> resultMap = new Gson().fromJson(value, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    boolean success = (((Number) resultMap.get("code")).intValue() == 200);
                    if (success) {
                        List<Map<String, Object>> list = (ArrayList<Map<String, Object>>) resultMap.get("data");
                        handler.post(() -> {
                            // Cleared and refilled inside the posted runnable, so the adapter
                            // never sees the list half-updated between binds.
                            productList.clear();
                            if (list != null) {
                                productList.addAll(list);
                            }
                            productAdapter.notifyDataSetChanged();
                            if (productList.isEmpty()) {
                                DHToast.show(getContext(), "无定期存款产品可用");
                            }
                        });
                    } else {
                        LogUtil.i("CustomArea", "获取定期存款产品列表失败 " + value);
                        handler.post(() -> {
                            DHToast.show(getContext(), "获取定期存款产品列表失败");
                        });
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "获取定期存款产品列表解析失败", e);
                    handler.post(() -> {
                        DHToast.show(getContext(), "获取定期存款产品列表解析失败");
                    });
                }
            }

            @Override
            public void onTimeout() {
                String msg = "获取定期存款产品列表超时";
                LogUtil.i("CustomArea", msg);
                handler.post(() -> {
                    DHToast.show(getContext(), msg);
                });
            }
        });
    }

    /**
     * Product list that reads productList directly, so changes become visible only after
     * notifyDataSetChanged.
     */
    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_scorebank_product_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Same field fallbacks as showDepositModal: "" name, "0" rate, min and max, and 0
            // term.
            Map<String, Object> map = productList.get(position);
            String name = "";
            if (map.get("productName") != null) {
                name = map.get("productName").toString();
            }

            String rate = "0";
            if (map.get("bankRate") != null) {
                rate = map.get("bankRate").toString();
            }

            int term = 0;
            if (map.get("term") != null) {
                term = ((Number) map.get("term")).intValue();
            }

            String minScore = "0";
            if (map.get("minScore") != null) {
                minScore = map.get("minScore").toString();
            }

            String maxScore = "0";
            if (map.get("maxScore") != null) {
                maxScore = map.get("maxScore").toString();
            }

            holder.tvName.setText(name);
            holder.tvDesc.setText(term + " 天 · 年化利率 " + rate + "%");
            holder.tvMin.setText("最低：" + minScore + " 分");
            holder.tvMax.setText("最高：" + maxScore + " 分");

            // Passes this row's map to showDepositModal, which becomes selectedProduct for the
            // estimate, the "All" button and submission.
            holder.tvSelect.setOnClickListener(v -> {
                // 点击"选择"按钮 -> 打开存款模态框
                showDepositModal(map);
            });
        }

        @Override
        public int getItemCount() {
            return productList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvDesc, tvMin, tvMax;
            CardView tvSelect;

            ViewHolder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_product_name);
                tvDesc = v.findViewById(R.id.tv_product_desc);
                tvMin = v.findViewById(R.id.tv_product_min);
                tvMax = v.findViewById(R.id.tv_product_max);
                tvSelect = v.findViewById(R.id.tv_product_select);
            }
        }
    }

}
