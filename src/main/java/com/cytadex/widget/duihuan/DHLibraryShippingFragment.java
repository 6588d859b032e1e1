/*
 * Runs the dispensing step of a points redemption: it records an order, asks one of two lane-board
 * controllers to dispense from the given lane, and waits for a result. The result can come from a
 * front-end message or from either board's callback. Each result path funnels into
 * handleVendorResult, which writes the order status and posts navigation to the success or failed
 * page. A 90-second countdown runs alongside and returns to the "main_page" back-stack entry if it
 * expires. Callbacks are registered in onViewCreated and cleared in onDestroyView.
 */
package com.cytadex.widget.duihuan;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.database.duihuandb.OrderDatabase;
import com.cytadex.database.duihuandb.entity.OrderEntity;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.telsaza.device.huodao.HuoDaoControl1;
import com.telsaza.device.huodao.HuoDaoControl2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 出货页。
 * 记录订单、执行出货，接收前端消息和货道板回调的出货结果，
 * 并根据结果跳转到成功页或失败页；倒计时结束后返回主页。
 */

public class DHLibraryShippingFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate, so both sides must use the same strings.
     */
    private static final String ARG_BILL_ID = "billId";
    private static final String ARG_GOODS_SCORE = "goodsScore";
    private static final String ARG_LANE_CODE = "laneCode";

    private String billId;
    private String goodsScore;
    private String laneCode;

    private TextView tvCountdown;
    private ImageView imgBack;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown time, updated every tick so onStart can resume from where onStop left
     * off rather than from the full 90 seconds.
     */
    private long millisLeft = COUNTDOWN_TIME;

    private Handler handler;
    /**
     * A single worker thread, so the order insert and the dispense command for this page run one
     * after another off the main thread.
     */
    private final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Set once dispensing is started on this instance, so a recreated view on the same fragment
     * (for example after returning from the back stack) does not dispense a second time.
     */
    private boolean vendorOutStarted;

    private static final long COUNTDOWN_TIME = 90000L; // 90秒

    public static DHLibraryShippingFragment newInstance(String billId, String goodsScore, String laneCode) {
        DHLibraryShippingFragment fragment = new DHLibraryShippingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BILL_ID, billId);
        args.putString(ARG_GOODS_SCORE, goodsScore);
        args.putString(ARG_LANE_CODE, laneCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            billId = getArguments().getString(ARG_BILL_ID);
            goodsScore = getArguments().getString(ARG_GOODS_SCORE);
            laneCode = getArguments().getString(ARG_LANE_CODE);
        }

        // Bound to the main looper so results arriving on other threads can post fragment
        // navigation to the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_library_shipping,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvCountdown = view.findViewById(R.id.tv_countdown);
        imgBack = view.findViewById(R.id.img_back);

        // Pops every entry above the one named "main_page" while keeping that entry, because flag
        // 0 means not inclusive.
        imgBack.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack("main_page", 0));

        // 初始化出货相关的回调
        setupVendorCallbacks();

        // 启动倒计时
        millisLeft = COUNTDOWN_TIME;
        // Runs before onStart, so onStart's null check finds this timer and does not start a
        // second one.
        startCountdown();
        // 执行出货
        if (savedInstanceState == null && !vendorOutStarted) {
            vendorOutStarted = true;
            doVendorOut();
        }
    }

    /**
     * Three result sources all report through handleVendorResult using "6" for success and "7" for
     * failure.
     */
    private void setupVendorCallbacks() {
        // 前端出货结果消息
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_vendoroutresult", String.class, new Consumer<String>() {
            @Override
            public void call(String vendorResult) {
                LogUtil.i("CustomArea", "DHLibraryShipping receive SEND_VENDOROUTRESULT_TOKEN " + vendorResult);
                String status = "7";// 失败
                // Expects "prefix:code"; only exactly two parts with code "0" count as success, so
                // "x:0" gives "6", while "x:1", "x" or "a:b:0" give "7".
                String[] items = vendorResult.split(":");
                if (items.length == 2) {
                    if ("0".equals(items[1])) {// 成功
                        status = "6";
                    }
                }
                handleVendorResult(status);
            }
        });

        // setCallback on the singleton replaces whatever callback was set before, so only the
        // latest shipping page receives board events.
        HuoDaoControl2.getInstance().setCallback(new HuoDaoControl2.Callback() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDispensing(int channel, long counter, int speed) {
            }

            @Override
            public void onError(int channel, String message) {
                // 硬件错误
                LogUtil.i("CustomArea", "DHLibraryShipping receive vendor failed ");
                handleVendorResult("7");
            }

            @Override
            public void onStatus(int status, int channel, long counter, int speed) {
            }

            // Only this callback and onError report a result for this board; idle, dispensing and
            // status events are ignored.
            @Override
            public void onDispenseComplete(int channel, boolean success) {
                String status = "7";
                if (success) {// 出货成功
                    status = "6";
                } else {
                    LogUtil.i("CustomArea", "DHLibraryShipping receive vendor failed ");
                }
                handleVendorResult(status);
            }
        });

        HuoDaoControl1.getInstance().setCallback(new HuoDaoControl1.Callback() {
            @Override
            public void onStatus(int status, int channel, long counter, int speed) {
            }

            @Override
            public void onDispenseResult(int channel, boolean success, boolean dropDetected) {
                String status = "7";
                // Success on this board needs both the motor result and a detected drop; either
                // flag false is treated as failure.
                if (success && dropDetected) {
                    // 出货成功
                    status = "6";
                } else {
                    LogUtil.i("CustomArea", "DHLibraryShipping receive vendor failed ");
                }
                handleVendorResult(status);
            }
        });
    }

    /**
     * The order row is inserted before the dispense command, so it exists before any result can
     * update its status.
     */
    private void doVendorOut() {
        EXECUTOR.submit(() -> {
            try {
                LogUtil.i("CustomArea", "doVendorOut billId: " + billId);
                // 插入订单记录
                initOrderRecord(billId);
                // A non-numeric lane throws NumberFormatException, which the catch below prints.
                // The order row is already inserted by then, but no dispense is sent.
                int lane = Integer.parseInt(laneCode);
                LogUtil.i("CustomArea", "doVendorOut2 lane: " + lane);
                // Board type 0 uses HuoDaoControl2 and 1 uses HuoDaoControl1; any other value
                // sends nothing, and no result will arrive.
                int boardType = Setting.getIntItem("hdBoardType");
                if (boardType == 0) {
                    HuoDaoControl2.getInstance().vendorOut(lane);
                } else if (boardType == 1) {
                    HuoDaoControl1.getInstance().vendorOut(lane);
                }
                LogUtil.i("CustomArea", "doVendorOut3 ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * May be called on whichever thread delivers the callback, so the database update runs on that
     * thread and only navigation is posted to the main thread.
     */
    private void handleVendorResult(String status) {
        // 保存订单状态
        if (status.equals("7")) {
            // Order status 1 marks a failure and 0 a success; any status other than "6" or "7"
            // leaves the row untouched and does not navigate.
            saveOrderRecord(billId, 1);// 失败
        } else if (status.equals("6")) {
            saveOrderRecord(billId, 0);// 成功
        }

        if ("6".equals(status)) {
            // Stopping the timer on success prevents onFinish from popping back to the main page
            // after the success page is shown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 出货成功
            handler.post(() -> goToSuccess());
        } else if ("7".equals(status)) {
            // 出货失败
            handler.post(() -> goToFailed());
        }
    }

    private void goToSuccess() {
        // A null activity means the fragment is detached, so navigation is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                DHLibrarySuccessFragment fragment = DHLibrarySuccessFragment.newInstance(goodsScore);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                        .addToBackStack(null)
                        .commit();
            });
        }
    }

    private void goToFailed() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                DHLibraryFailedFragment fragment = DHLibraryFailedFragment.newInstance(goodsScore);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                        .addToBackStack(null)
                        .commit();
            });
        }
    }

    private void startCountdown() {
        // Ticks once per second from millisLeft. The text shows whole seconds rounded down, so
        // 45800 ms left is shown as "45s".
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
                // Returns to the main page when time runs out, using the same back-stack target as
                // the back button.
                getActivity().getSupportFragmentManager().popBackStack("main_page", 0);
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts only after onStop has nulled the timer and only while a view exists, resuming
        // from the last recorded millisLeft; for example, stopping at 42000 ms restarts a
        // 42-second timer.
        if (countDownTimer == null && getView() != null) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field is what lets onStart tell that the timer needs restarting.
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 取消订阅
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_vendoroutresult", String.class);
        // Clearing the singleton callbacks stops board results from reaching this fragment once
        // its view is gone.
        HuoDaoControl2.getInstance().setCallback(null);
        HuoDaoControl1.getInstance().setCallback(null);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Looks up the order by billId and sets its status column to the given value.
     */
    private void saveOrderRecord(String billId, int status) {
        Context context = GlobalParam.applicationContext;
        OrderDatabase db = OrderDatabase.getInstance(context);
        db.orderDao().updateStatus(billId, status);
    }

    private void initOrderRecord(String billId) {
        Context context = GlobalParam.applicationContext;
        OrderDatabase db = OrderDatabase.getInstance(context);
        // Creates the order for billId with the current time in milliseconds; handleVendorResult
        // later changes its status.
        OrderEntity order = new OrderEntity(billId, 1, System.currentTimeMillis(), 0);
        db.orderDao().insert(order);
    }

}
