/*
 * Shows the goods that can be exchanged for points, and runs one exchange from the first tap
 * through dispensing to the result report. onViewCreated adds a points header and a RecyclerView
 * to the root, then loads the goods on a background thread. Tapping an item opens a confirm dialog
 * that asks the server whether the lane is valid and then requests the point deduction. A code-200
 * reply stores the bill id, inserts an order row and starts the dispense on the board type chosen
 * in settings. The result comes back from the Messenger or from either board callback, and every
 * source ends in handleVendorResult. exchangeState (0 idle, 1 deducting, 2 dispensing) and a
 * 15-second countdown based on the shared exchangeTriggerTime keep overlapping exchanges apart.
 */
package com.cytadex.widget.duihuan;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.database.duihuandb.OrderDatabase;
import com.cytadex.database.duihuandb.entity.OrderEntity;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telsaza.device.huodao.HuoDaoControl1;
import com.telsaza.device.huodao.HuoDaoControl2;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The root of play_duihuan_exchange must be a FrameLayout, because onViewCreated casts the view to
 * FrameLayout to add the header and the list with absolute margins.
 */
public class DHExchangeFragment extends Fragment {
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    
    /**
     * Header inflated from play_duihuan_scoreinfo2. tvPoint starts with the "point" argument and
     * is later overwritten by doCheckScore after each successful deduction.
     */
    private LinearLayout scoreView;
    private TextView tvPoint;
    private TextView tvName;
    /**
     * Main-looper handler. Every UI change made from network, Messenger or board callbacks is
     * posted through it, and the countdown ticks run on it too.
     */
    private Handler handler;

    /**
     * Dialog 1 shows plain server messages, dialog 2 is the exchange confirm dialog, and dialog 3
     * is the success dialog. The dispense callbacks dismiss dialog 2 or relabel its exchange
     * button.
     */
    private AlertDialog messageDialog1;
    private AlertDialog messageDialog2;
    private AlertDialog messageDialog3;
    
    /**
     * Set to handler only while a countdown is running; stopCountdown sets it back to null.
     */
    private Handler countdownHandler;
    private Handler dialogCountdownHandler;
    private Runnable dialogCountdownRunnable;
    /**
     * Non-null only while a countdown is ticking. showExchangeSuccessDialog checks this to decide
     * whether the back button can be enabled at once.
     */
    private Runnable countdownRunnable;
    /**
     * Back button of the most recently built success dialog. updateVisibleCountdown keeps its
     * enabled state and label in step with the countdown.
     */
    private Button dialogBackBtn;
    
    private volatile boolean isUiForzen = false;
    /**
     * Exchange phase. 0 is idle, 1 means the deduction request is in flight, and 2 means a
     * dispense is waiting for its result. Each change goes through compareAndSet, so when a
     * timeout, a reply and several dispense sources race, only one of them moves the state.
     */
    private AtomicInteger exchangeState = new AtomicInteger(0);
    private AtomicBoolean billIdStateReadable = new AtomicBoolean(false);
    /**
     * Bill id of the last successful deduction. It is set right before vendorOut and read by
     * handleVendorResult and saveOrderRecord. These may run on callback threads, so the field is
     * volatile.
     */
    private volatile String pendingBillId = "";
    
    /**
     * onViewCreated reads the "name" and "point" arguments set here. A fragment built without this
     * factory has null arguments and fails there.
     */
    public static DHExchangeFragment newInstance(String name, String point) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("point", point);
        
        DHExchangeFragment fragment = new DHExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * End of the countdown in elapsedRealtime milliseconds (exchangeTriggerTime + 15000). While it
     * is still 0 the remaining time comes out negative, so the buttons show as enabled.
     */
    private long countdownEndTime = 0;
    /**
     * Wall-clock time of the last accepted item tap, used for the 5-second gate in the adapter.
     * The Messenger and HuoDaoControl2 results reset it to 0 so the next tap passes the gate at
     * once.
     */
    private long exchangeClickTime = 0;
    /**
     * Back hit area in raw view pixels, left 45, top 1733, right 1031, bottom 1871. It sits below
     * the goods list, which ends at y 1685.
     */
    private Rect backRect = new Rect(45, 1733, 1031, 1871);
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_exchange, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        handler = new Handler(Looper.getMainLooper());
        // The root listener returns true for every event, so it claims each gesture that reaches
        // it. Only an ACTION_DOWN that passes the debounce and lands inside backRect pops the back
        // stack.
        view.setOnTouchListener(new View.OnTouchListener() {
            private static final long CLICK_INTERVAL = 1000;
            private long lastClickTime = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long currentTime = System.currentTimeMillis();
                    // Taps within 1000 ms of the last accepted one are swallowed. With the last
                    // accepted tap at 10 000 and a new down at 10 600, the gap is 600 ms and
                    // nothing happens.
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return true;
                    }
                    lastClickTime = currentTime;
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if (backRect.contains(x, y)) {
                        // After the fragment is detached there is no activity to pop, so the touch
                        // is only consumed.
                        if (getActivity() == null) return true;
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                return true;
            }
        });
        // 1. 添加积分信息（play_duihuan_scoreinfo2.xml）到顶部
        LayoutInflater scoreInflater = LayoutInflater.from(getContext());
        // The view is passed as parent only so inflation can build layout params; it is attached
        // below with explicit FrameLayout params.
        scoreView = (LinearLayout) scoreInflater.inflate(R.layout.play_duihuan_scoreinfo2, (ViewGroup) view, false);
        tvPoint = (TextView) scoreView.findViewById(R.id.tv_duihuan_scoreinfo_point);
        tvName = (TextView) scoreView.findViewById(R.id.tv_duihuan_scoreinfo_name);
        tvName.setText(getArguments().getString("name"));
        tvPoint.setText(getArguments().getString("point"));
        FrameLayout.LayoutParams scoreParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Margins are raw pixels, not dp, like the other fixed positions in this view.
        scoreParams.setMargins(93, 173, 0, 0);
        ((FrameLayout) view).addView(scoreView, scoreParams);
        
        // 2. 添加RecyclerView展示商品列表
        recyclerView = new RecyclerView(getContext());
        // Fixed 990 x 1155 px list placed at y 530, so it spans y 530 to 1685, between the header
        // and backRect.
        FrameLayout.LayoutParams recyclerParams = new FrameLayout.LayoutParams(
                990, 
                1155
        );
        recyclerParams.setMargins(45, 530, 0, 0);
        recyclerView.setLayoutParams(recyclerParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter();
        recyclerView.setAdapter(goodsAdapter);
        ((FrameLayout) view).addView(recyclerView);
        
        // The goods load on a background thread. The countdown check resumes the disabled buttons
        // when the view is recreated within 15 s of the last exchange.
        doCheckGoods();
        checkAndStartCountdown();
    }
    /**
     * exchangeTriggerTime is static on DHApiHandler and so outlives this fragment. With a trigger
     * at 100 000 and now at 108 000, 7000 ms remain and the countdown starts. This runs from both
     * onViewCreated and onResume, which is why startExchangeCountdown stops any earlier runnable
     * first.
     */
    private void checkAndStartCountdown() {
        long endTime = PlayDuiHuan.DHApiHandler.exchangeTriggerTime + 15000;
        long timeLeft = endTime - SystemClock.elapsedRealtime();
        if (timeLeft > 0) {
            startExchangeCountdown();
        }
    }

    @Override
    public void onResume() {
        LogUtil.i("CustomArea", "DHExchangeFragment onResume");
        super.onResume();
        checkAndStartCountdown();
        // Dispense results can arrive as a "<something>:<code>" string on this Messenger token. A
        // code of "0" counts as success.
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_vendoroutresult", String.class, new Consumer<String>() {
            @Override
            public void call(String str) {
                LogUtil.i("CustomArea", "receive SEND_VENDOROUTRESULT_TOKEN " + str );
                // Defaults to failure. "12:0" gives "6", "12:3" gives "7" with a toast, and a
                // payload without exactly one colon gives "7" with no toast and no change to
                // exchangeClickTime.
                String stateStr = "7";
                String[] parts = str.split(":");
                if (parts.length == 2) {
                    exchangeClickTime = 0;
                    if (parts[1].equals("0")) {
                        // The confirm dialog is closed first, so the success dialog is the only
                        // one left on screen.
                        if (messageDialog2 != null && messageDialog2.isShowing()) {
                            messageDialog2.dismiss();
                        }
                        showExchangeSuccessDialog();
                        stateStr = "6";
                    } else {
                        LogUtil.i("CustomArea", "receive vendor failed " + parts[1]);
                        // The toast and the relabel run on the main thread. messageDialog2 may
                        // have been set to null by cloaseAllDialog, which the return guards
                        // against.
                        handler.post(() -> {
                            DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_exchangetips1));
                            if (messageDialog2 == null) return;
                            Button exchangeBtn = messageDialog2.getWindow().getDecorView().findViewById(R.id.btn_exchange_exchange);
                            exchangeBtn.setText(R.string.play_duihuan_exchange_failed);
                        });
                        stateStr = "7";
                    }
                }
                handleVendorResult(stateStr);
            }
        });

        // setCallback on the singleton replaces any earlier listener; onPause clears it.
        // dropDetected alone decides between "6" and "7".
        HuoDaoControl2.getInstance().setCallback(new HuoDaoControl2.Callback() {
            @Override
            public void onDispenseComplete(int boardIndex, boolean dropDetected) {
                exchangeClickTime = 0;
                String stateStr = "7";
                if (dropDetected) {
                    if (messageDialog2 != null && messageDialog2.isShowing()) {
                        messageDialog2.dismiss();
                    }
                    showExchangeSuccessDialog();
                    stateStr = "6";
                } else {
                    LogUtil.i("CustomArea", "receive vendor failed ");
                    handler.post(() -> {
                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_exchangetips1));
                        if (messageDialog2 == null) return;
                        Button exchangeBtn = messageDialog2.getWindow().getDecorView().findViewById(R.id.btn_exchange_exchange);
                        exchangeBtn.setText(R.string.play_duihuan_exchange_failed);
                    });
                    stateStr = "7";
                }
                handleVendorResult(stateStr);
            }
            @Override
            public void onDispensing(int boardIndex, long remainMs, int battery) {
            }
            @Override
            public void onIdle() {
            }
            // A board error is reported as a failed dispense ("7"), with the same toast and
            // relabel as a missed drop.
            @Override
            public void onError(int boardIndex, String msg) {
                LogUtil.i("CustomArea", "receive vendor failed ");
                handler.post(() -> {
                    DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_exchangetips1));
                    if (messageDialog2 == null) return;
                    Button exchangeBtn = messageDialog2.getWindow().getDecorView().findViewById(R.id.btn_exchange_exchange);
                    exchangeBtn.setText(R.string.play_duihuan_exchange_failed);
                });
                handleVendorResult("7");
            }
            @Override
            public void onStatus(int status, int steelCoil, long timeout, int battery) {
            }
        });
        // This board type needs both slotMatch and drop for success. For example, slotMatch true
        // with drop false is reported as "7".
        HuoDaoControl1.getInstance().setCallback(new HuoDaoControl1.Callback() {
            @Override
            public void onDispenseResult(int boardIndex, boolean slotMatch, boolean drop) {
                String stateStr = "7";
                if (slotMatch && drop) {
                    if (messageDialog2 != null && messageDialog2.isShowing()) {
                        messageDialog2.dismiss();
                    }
                    showExchangeSuccessDialog();
                    stateStr = "6";
                } else {
                    LogUtil.i("CustomArea", "receive vendor failed ");
                    handler.post(() -> {
                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_exchangetips1));
                        if (messageDialog2 == null) return;
                        Button exchangeBtn = messageDialog2.getWindow().getDecorView().findViewById(R.id.btn_exchange_exchange);
                        exchangeBtn.setText(R.string.play_duihuan_exchange_failed);
                    });
                    stateStr = "7";
                }
                handleVendorResult(stateStr);
            }
            @Override
            public void onStatus(int boardIndex, int remainMs, long total, int battery) {
            }
        });
    }

    /**
     * Unregisters the Messenger token and both board callbacks and closes the dialogs. Results
     * that arrive while paused are not handled by this fragment.
     */
    @Override
    public void onPause() {
        LogUtil.i("CustomArea", "DHExchangeFragment onPause");
        super.onPause();
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_vendoroutresult", String.class);
        HuoDaoControl2.getInstance().setCallback(null);
        HuoDaoControl1.getInstance().setCallback(null);
        cloaseAllDialog();
    }
    /**
     * Builds a fresh non-cancelable dialog on the main thread, replacing any dialog 1 that is
     * showing; its confirm button is the only way to close it.
     */
    private void showMessageDialog(String message) {
        if (getContext() == null) return;
        handler.post(() -> {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_dialog1, null);
            TextView tvMessage = dialogView.findViewById(R.id.tv_dialog_message);
            tvMessage.setText(message);
            Button confirmBtn = dialogView.findViewById(R.id.btn_dialog_confirm);
            confirmBtn.setOnClickListener(v -> {
                if (messageDialog1 != null && messageDialog1.isShowing()) {
                    messageDialog1.dismiss();
                }
            });
            if (messageDialog1 != null && messageDialog1.isShowing()) {
                messageDialog1.dismiss();
            }
            messageDialog1 = new AlertDialog.Builder(getContext(), R.style.DialogStyle)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            messageDialog1.show();
            Window window = messageDialog1.getWindow();
            if (window != null) {
                // The width is converted from dp; at density 2.0, 600 dp gives 1200 px.
                window.setLayout(dpToPx(600), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }
    /**
     * All arguments come from the tapped GoodsInfo. goodsLaneCode is sent to checkGoodsValid and
     * exchange, and it is parsed as an int for vendorOut.
     */
    private void showExchangeConfirmDialog(String goodsName, String goodsIntro, String goodsScore, String goodsCover, String goodsLaneCode) {
        if (getContext() == null) return;
        handler.post(() -> {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_dialog_exchange_confirm, null);
            TextView tvGoodsName = dialogView.findViewById(R.id.tv_exchange_goodsName);
            tvGoodsName.setText(goodsName);
            TextView tvGoodsIntro = dialogView.findViewById(R.id.tv_exchange_goodsIntro);
            String intro = goodsIntro;
            String scoreStr = goodsScore;
            tvGoodsIntro.setText(intro);
            TextView tvGoodsScore = dialogView.findViewById(R.id.tv_exchange_goodsScore);
            tvGoodsScore.setText(getContext().getString(R.string.play_duihuan_goods_score, scoreStr));
            ImageView goodsImage = dialogView.findViewById(R.id.img_duihuan_goods);
            // Loads the cover with only the top corners rounded, radius 20 px in the output
            // bitmap.
            Glide.with(goodsImage.getContext())
                .load(goodsCover)
                .apply(new RequestOptions().transform(new TopRoundedCornersTransformation(20f)))
                .into(goodsImage);
            Button backBtn = dialogView.findViewById(R.id.btn_exchange_back);
            // Closes the confirm dialog and reloads the goods, so the list shows current stock and
            // status.
            backBtn.setOnClickListener(new View.OnClickListener() {
                private static final long CLICK_INTERVAL = 1000;
                private long lastClickTime = 0;
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return;
                    }
                    lastClickTime = currentTime;
                    if (messageDialog2 != null && messageDialog2.isShowing()) {
                        messageDialog2.dismiss();
                    }
                    doCheckGoods();
                }
            });
            Button exchangeBtn = dialogView.findViewById(R.id.btn_exchange_exchange);
            // Two server steps follow. checkGoodsValid must report success before exchange deducts
            // the points, and only a code-200 exchange reply starts the dispense.
            exchangeBtn.setOnClickListener(new View.OnClickListener() {
                private static final long CLICK_INTERVAL = 1000;
                private long lastClickTime = 0;
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return;
                    }
                    lastClickTime = currentTime;
                    PlayDuiHuan.DHApiHandler.getInstance().checkGoodsValid(goodsLaneCode, new PlayDuiHuan.DHApiCallback() {
                        @Override
                        public void onResult(String valid) {
                            // "failed" marks a request error. Any other reply is parsed as JSON
                            // that is expected to carry a boolean "success" and a string
                            // "message".
                            if (valid.equals("failed")) {
                                LogUtil.i("CustomArea", "checkGoodsValid failed");
                            } else {
                                LogUtil.i("CustomArea", "checkGoodsValid success");
                                Gson gson = new Gson();
                                Map<String, Object> result = gson.fromJson(valid, Map.class);
                                boolean success = (Boolean) result.get("success");
                                String message = (String) result.get("message");
                                LogUtil.i("CustomArea", "checkGoodsValid success " + success + " message " + message);
                                // A refused check shows the server's message in dialog 1, and the
                                // confirm dialog stays open.
                                if (!success) {
                                    showMessageDialog(message);
                                } else {
                                    LogUtil.i("CustomArea", "show cover " + goodsCover);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The button is relabeled and made non-clickable on
                                            // the main thread, so a second confirm tap cannot
                                            // start another request.
                                            exchangeBtn.setText(getContext().getString(R.string.play_duihuan_deduct_score));
                                            exchangeBtn.setClickable(false);
                                        }
                                    });
                                    // Only the caller that moves the state from 0 to 1 sends a
                                    // deduction. The trigger time is stored first, so the
                                    // countdown starts at once, and since it is static a recreated
                                    // fragment resumes the same countdown.
                                    if (exchangeState.compareAndSet(0, 1)) {
                                        PlayDuiHuan.DHApiHandler.exchangeTriggerTime = SystemClock.elapsedRealtime();
                                        startExchangeCountdown();
                                        PlayDuiHuan.DHApiHandler.getInstance().exchange(goodsLaneCode, new PlayDuiHuan.DHApiCallback() {
                                            @Override
                                            public void onResult(String str) {
                                                try {
                                                    Gson gson = new Gson();
                                                    Type type = new TypeToken<Map<String, Object>>(){}.getType();
                                                    Map<String, Object> result = gson.fromJson(str, type);
                                                    // Gson reads untyped JSON numbers as Double, so the
                                                    // code is read through Number. For example, 200.0
                                                    // becomes 200.
                                                    int code = ((Number) result.get("code")).intValue();
                                                    if (code == 200) {
                                                        LogUtil.i("CustomArea", "货道号 " + goodsLaneCode + " 扣分请求成功");
                                                        @SuppressWarnings("unchecked")
                                                        Map<String, Object> data = (Map<String, Object>) result.get("data");
                                                        String billId = (String) data.get("billId");
                                                        LogUtil.i("CustomArea", "receive billId：" + billId);
                                                        // A non-numeric lane code throws here. The catch
                                                        // below then shows the parse-failed toast, and the
                                                        // finally block resets the state from 1 to 0.
                                                        int laneCode = Integer.parseInt(goodsLaneCode);
                                                        // The state moves from 1 to 2 only if onTimeout has
                                                        // not already reset it to 0. Otherwise no dispense
                                                        // or order row is started for this billId.
                                                        if(exchangeState.compareAndSet(1, 2)) {
                                                            pendingBillId = billId;
                                                            vendorOut(laneCode, billId);
                                                        }
                                                        handler.post(() -> exchangeBtn.setText(getContext().getString(R.string.play_duihuan_vendor_out)));
                                                        // Refreshes the points header off the main thread,
                                                        // because doCheckScore issues its request on the
                                                        // calling thread.
                                                        new Thread(() -> doCheckScore(PlayDuiHuan.DHApiHandler.sdbVersion)).start();
                                                    } else {
                                                        LogUtil.i("CustomArea", "兑换商品失败 " + str);
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                DHToast.show(getContext(), "兑换商品失败");
                                                                exchangeBtn.setText(getContext().getString(R.string.play_duihuan_exchange_failed2));
                                                            }
                                                        });
                                                    }
                                                } catch (Exception e) {
                                                    LogUtil.e("CustomArea", "兑换商品解析失败 " + str, e);
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            DHToast.show(getContext(), "兑换商品解析失败");
                                                            exchangeBtn.setText(getContext().getString(R.string.play_duihuan_exchange_failed2));
                                                        }
                                                    });
                                                } finally {
                                                    // After a dispense has started the state is 2, so
                                                    // this does nothing. After a non-200 reply or an
                                                    // exception it is still 1 and is returned to 0,
                                                    // which allows a new exchange.
                                                    if(exchangeState.compareAndSet(1, 0)) {
                                                        LogUtil.e("CustomArea", "send exchange onResult ->> exchangeState is 1");
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onTimeout() {
                                                // A timeout frees the state only while it is still
                                                // 1. A reply that already moved it to 2 keeps the
                                                // dispense going.
                                                if (!exchangeState.compareAndSet(1, 0)) {
                                                    LogUtil.e("CustomArea", "send exchange Timeout->> exchangeState is not 0" + exchangeState.get());
                                                }
                                                LogUtil.i("CustomArea", "兑换商品超时");
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        DHToast.show(getContext(), "兑换商品超时");
                                                        exchangeBtn.setText(getContext().getString(R.string.play_duihuan_exchange_failed2));
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        LogUtil.e("CustomArea", "about to send exchange ->> exchangeState is not 0" + exchangeState.get());
                                    }
                                }
                            }
                        }
                        @Override
                        public void onTimeout() {
                            LogUtil.i("CustomArea", "兑换商品条件检查超时");
                        }
                    });
                }
            });
            // Only one confirm dialog is kept; a visible earlier one is dismissed before the
            // reference is replaced.
            if (messageDialog2 != null && messageDialog2.isShowing()) {
                messageDialog2.dismiss();
            }
            messageDialog2 = new AlertDialog.Builder(getContext(), R.style.DialogStyle)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            messageDialog2.show();
            Window window = messageDialog2.getWindow();
            if (window != null) {
                window.setLayout(dpToPx(600), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }
    /**
     * Shows the result of a detected drop. The back button stays disabled until the shared
     * countdown ends and then reloads the goods. The gift button opens the exchange records.
     */
    private void showExchangeSuccessDialog() {
        if (getContext() == null) return;
        handler.post(() -> {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_dialog_exchange_success, null);
            
            dialogBackBtn = dialogView.findViewById(R.id.btn_exchange_back);
            dialogBackBtn.setEnabled(false);
            // A null runnable means no countdown is running, so this call enables the back button
            // right away. Otherwise the next tick updates it.
            if (countdownRunnable == null) {
                updateVisibleCountdown(0);
            }
            dialogBackBtn.setOnClickListener(new View.OnClickListener() {
                private static final long CLICK_INTERVAL = 1000;
                private long lastClickTime = 0;
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return;
                    }
                    lastClickTime = currentTime;
                    // The reference is cleared after dismissing, so later checks treat the success
                    // dialog as gone.
                    if (messageDialog3 != null && messageDialog3.isShowing()) {
                        messageDialog3.dismiss();
                        messageDialog3 = null;
                    }
                    doCheckGoods();
                }
            });

            Button viewGiftBtn = dialogView.findViewById(R.id.btn_exchange_gift);
            viewGiftBtn.setOnClickListener(new View.OnClickListener() {
                private static final long CLICK_INTERVAL = 1000;
                private long lastClickTime = 0;
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return;
                    }
                    lastClickTime = currentTime;
                    // Replaces the content of frag_duihuan with the records screen and adds it to
                    // the back stack, so Back returns here.
                    DHExchangeRecordFragment fragment = new DHExchangeRecordFragment();
                    getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                        .addToBackStack(null)
                        .commit();
                }
            });

            if (messageDialog3 != null && messageDialog3.isShowing()) {
                messageDialog3.dismiss();
            }
            messageDialog3 = new AlertDialog.Builder(getContext(), R.style.DialogStyle)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            messageDialog3.show();
            Window window = messageDialog3.getWindow();
            if (window != null) {
                window.setLayout(dpToPx(600), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }
    /**
     * The result is truncated, e.g. 600 dp at density 1.5 gives 900 px. Without a context the dp
     * value is returned unscaled.
     */
    private int dpToPx(int dp) {
        if (getContext() == null) return dp;
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * The end time is recomputed from the shared trigger, and any running runnable is removed
     * first, so only one loop ticks at a time. The loop repaints every 200 ms until the time runs
     * out.
     */
    private void startExchangeCountdown() {
        countdownEndTime = PlayDuiHuan.DHApiHandler.exchangeTriggerTime + 15000;
        stopCountdown();
        // Handles calls made before onViewCreated has created the handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        countdownHandler = handler;
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // With an end of 115 000 and now at 112 300, 2700 ms remain and the buttons show
                // "3s".
                long remainingMs = countdownEndTime - SystemClock.elapsedRealtime();
                if (remainingMs > 0) {
                    updateVisibleCountdown(remainingMs);
                    countdownHandler.postDelayed(this, 200);
                } else {
                    updateVisibleCountdown(0);
                    stopCountdown();
                }
            }
        };
        
        countdownHandler.post(countdownRunnable);
    }

    /**
     * Both fields are nulled together, so a null countdownRunnable reliably means no countdown is
     * running.
     */
    private void stopCountdown() {
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
            countdownRunnable = null;
        }
    }

    /**
     * Pushes the remaining time straight into the holders that are on screen, plus the success
     * dialog's back button. Rows bound later pick up the countdown through checkGlobalCountdown in
     * onBindViewHolder.
     */
    private void updateVisibleCountdown(long remainingMs) {
        if (recyclerView == null || goodsAdapter == null) return;
        
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // For an empty list both positions are NO_POSITION (-1). The loop then runs once for -1,
        // gets a null holder and skips it.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; i++) {
            GoodsAdapter.ViewHolder holder = (GoodsAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.updateCountdownState(remainingMs);
            }
        }

        if (dialogBackBtn != null) {
            if (remainingMs > 0) {
                dialogBackBtn.setEnabled(false);
                // The shown seconds round up, with an extra second on exact multiples: 2700 ms
                // shows "3s", 2000 ms also shows "3s", and 999 ms shows "1s".
                long seconds = (remainingMs / 1000) + 1;
                dialogBackBtn.setText(seconds + "s");
                dialogBackBtn.setTextColor(Color.parseColor("#999999"));
            } else {
                dialogBackBtn.setEnabled(true);
                dialogBackBtn.setText(R.string.play_duihuan_back);
                dialogBackBtn.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending tick, so the runnable no longer reschedules itself after the views
        // are gone.
        stopCountdown();
    }

    /**
     * Resolves the sdb id and asks for the goods list on a new thread. Each JSON item is then
     * mapped to a GoodsInfo, and the finished list is posted to the adapter on the main thread.
     */
    private void doCheckGoods() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String sdbVersion = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
                PlayDuiHuan.DHApiHandler.getInstance().checkGoods(sdbVersion, new PlayDuiHuan.DHApiCallback() {
                    @Override
                    public void onResult(String str) {
                        // "failed" marks a request error; the list then keeps its previous
                        // contents.
                        if (str.equals("failed")) {
                            LogUtil.i("CustomArea", "商品查询失败");
                        } else {
                            Type type = new TypeToken<ArrayList<Map<String, Object>>>(){}.getType();
                            Gson gson = new Gson();
                            ArrayList<Map<String, Object>> list = gson.fromJson(str, type);
                            LogUtil.i("CustomArea", "checkGoods success size " + list.size());
                            ArrayList<PlayDuiHuan.GoodsInfo> goodsList = new ArrayList<>();
                            for (Map<String, Object> item : list) {
                                PlayDuiHuan.GoodsInfo goodsInfo = new PlayDuiHuan.GoodsInfo();
                                goodsInfo.goodsName = (String) item.get("goodsName");
                                // Score and stock arrive as Double and are stored as integer
                                // strings; 150.0 becomes "150" and 3.7 becomes "3".
                                int scoreValue = ((Number) item.get("score")).intValue();
                                goodsInfo.score = String.valueOf(scoreValue);

                                int stockValue = ((Number) item.get("stock")).intValue();
                                goodsInfo.stock = String.valueOf(stockValue);

                                goodsInfo.laneCode = (String) item.get("laneCode");

                                goodsInfo.laneId = (String) item.get("laneId");

                                goodsInfo.cover = (String) item.get("cover");

                                goodsInfo.intro = (String) item.get("intro");
                                
                                // 提取status字段，如果不存在默认为1
                                if (item.get("status") != null) {
                                    int statusValue = ((Number) item.get("status")).intValue();
                                    goodsInfo.status = String.valueOf(statusValue);
                                } else {
                                    goodsInfo.status = "1";
                                }
                                
                                goodsList.add(goodsInfo);
                            }
                            LogUtil.i("CustomArea", "checkGoods 2 size " + goodsList.size());
                            // setList calls notifyDataSetChanged, so it has to run on the main
                            // thread. The null check covers an adapter that is not set.
                            handler.post(() -> {
                                if (goodsAdapter != null) {
                                    goodsAdapter.setList(goodsList);
                                }
                            });
                        }
                    }
                    @Override
                    public void onTimeout() {
                        LogUtil.i("CustomArea", "商品查询超时");
                    }
                });
            }
        }).start();
    }
    /**
     * Only dialogs that are showing are dismissed and nulled; a hidden dialog keeps its reference.
     */
    private void cloaseAllDialog() {
        if (messageDialog1 != null && messageDialog1.isShowing()) {
            messageDialog1.dismiss();
            messageDialog1 = null;
        }
        if (messageDialog2 != null && messageDialog2.isShowing()) {
            messageDialog2.dismiss();
            messageDialog2 = null;
        }
        if (messageDialog3 != null && messageDialog3.isShowing()) {
            messageDialog3.dismiss();
            messageDialog3 = null;
        }
    }
    /**
     * Runs the request on the calling thread. A code-200 reply puts data.point into the header;
     * other codes, parse errors and timeouts show a toast.
     */
    private void doCheckScore(String sdbId) {
        PlayDuiHuan.DHApiHandler.getInstance().checkScore(sdbId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String str) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, Object>>(){}.getType();
                    Map<String, Object> result = gson.fromJson(str, type);
                    int code = ((Number) result.get("code")).intValue();
                    if (code == 200) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> data = (Map<String, Object>) result.get("data");
                        // The point value is truncated to an int string, e.g. 320.0 becomes "320".
                        String point = String.valueOf(((Number) data.get("point")).intValue());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvPoint.setText(point);
                            }
                        });
                    } else {
                        LogUtil.i("CustomArea", "积分查询失败 " + str);
                        handler.post(() -> DHToast.show(getContext(), "积分查询失败"));
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "积分查询解析失败", e);
                    handler.post(() -> DHToast.show(getContext(), "积分查询解析失败"));
                }
            }
            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "积分查询超时");
                handler.post(() -> DHToast.show(getContext(), "积分查询超时"));
            }
        });
    }
    /**
     * Inner class, so its binding reads the fragment's countdownEndTime and exchangeClickTime and
     * opens the fragment's confirm dialog.
     */
    public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
        private ArrayList<PlayDuiHuan.GoodsInfo> goodsList = new ArrayList<>();
        /**
         * Snapshot of the countdown that is applied to each holder as it binds.
         */
        private long countdownRemaining = 0;
        /**
         * A null list becomes empty. The countdown is sampled before the full rebind, so every row
         * shows the current state.
         */
        public void setList(ArrayList<PlayDuiHuan.GoodsInfo> list) {
            goodsList = list != null ? list : new ArrayList<>();
            checkGlobalCountdown();
            notifyDataSetChanged();
        }
        private void checkGlobalCountdown() {
            long left = countdownEndTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                countdownRemaining = left;
            } else {
                countdownRemaining = 0;
            }
        }
        /**
         * Stores the remaining time and rebinds every row with a payload, so only the button state
         * changes and no image reload happens.
         */
        public void setCountdownRemaining(long remaining) {
            this.countdownRemaining = remaining;
            notifyItemRangeChanged(0, getItemCount(), "countdown_payload");
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LogUtil.i("CustomArea", "onCreateViewHolder");
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.play_duihuan_goods_item, parent, false);
            return new ViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.contains("countdown_payload")) {
                holder.updateCountdownState(countdownRemaining);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LogUtil.i("CustomArea", "onBindViewHolder position " + position);
            PlayDuiHuan.GoodsInfo item = goodsList.get(position);
            holder.tvName.setText(item.goodsName);
            holder.tvScore.setText(holder.itemView.getContext().getString(R.string.play_duihuan_goods_score, item.score));
            holder.tvStock.setText(holder.itemView.getContext().getString(R.string.play_duihuan_goods_stock, item.stock));
            holder.tvLaneCode.setText(holder.itemView.getContext().getString(R.string.play_duihuan_goods_laneCode, item.laneCode));
            // The order matters. resetState clears a paused label left on a recycled holder,
            // because updateCountdownState skips paused buttons. The countdown is applied next,
            // and status "2" then sets the paused state last, which overrides both.
            checkGlobalCountdown();
            holder.resetState();
            holder.updateCountdownState(countdownRemaining);
            // Status "2" marks a paused item; its button is disabled and has no listener.
            if ("2".equals(item.status)) {
                holder.setPausedState();
                holder.btnExchange.setOnClickListener(null);
            } else {
                holder.btnExchange.setOnClickListener(new View.OnClickListener() {
                    private static final long CLICK_INTERVAL = 1000;
                    private long lastClickTime = 0;
                    @Override
                    public void onClick(View v) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastClickTime < CLICK_INTERVAL) {
                            return;
                        }
                        lastClickTime = currentTime;
                        // One 5-second gate covers all items. A tap at 20 000 after an accepted
                        // tap at 17 000 is 3000 ms later, so only the "操作频繁" toast shows.
                        if ((System.currentTimeMillis() - exchangeClickTime) > 5000) {
                            exchangeClickTime = System.currentTimeMillis();
                            LogUtil.i("CustomArea", "点击了兑换按钮");
                            showExchangeConfirmDialog(item.goodsName, item.intro, item.score, item.cover, item.laneCode);
                        } else {
                            DHToast.show(getContext(), "操作频繁");
                        }
                    }
                });
            }
            Glide.with(holder.imgGoods.getContext())
                    .load(item.cover)
                    .into(holder.imgGoods);
        }
        @Override
        public int getItemCount() {
            return goodsList.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgGoods;
            TextView tvName;
            TextView tvScore;
            TextView tvStock;
            TextView tvLaneCode;
            Button btnExchange;
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                imgGoods = itemView.findViewById(R.id.img_duihuan_goods);
                tvName = itemView.findViewById(R.id.tv_duihuan_goods_name);
                tvScore = itemView.findViewById(R.id.tv_duihuan_goods_score);
                tvStock = itemView.findViewById(R.id.tv_duihuan_goods_stock);
                tvLaneCode = itemView.findViewById(R.id.tv_duihuan_goods_laneCode);
                btnExchange = itemView.findViewById(R.id.btn_duihuan_goods_exchange);
            }
            /**
             * A button that is disabled and shows the paused label is left alone, so a paused item
             * does not re-enable when the countdown ends. The check compares the text, so the two
             * labels must stay distinct.
             */
            void updateCountdownState(long remainingMs) {
                if (!btnExchange.isEnabled() && getString(R.string.play_duihuan_exchange_paused).equals(btnExchange.getText())) {
                    return;
                }
                if (remainingMs > 0) {
                    btnExchange.setEnabled(false);
                    long seconds = (remainingMs / 1000) + 1;
                    btnExchange.setText(seconds + "s");
                    btnExchange.setBackgroundResource(R.drawable.duihuan_btn_exchange_disabled);
                } else {
                    btnExchange.setEnabled(true);
                    btnExchange.setText(R.string.play_duihuan_goods_exchange);
                    btnExchange.setBackgroundResource(R.drawable.duihuan_btn_exchange);
                }
            }
            /**
             * Returns a recycled holder to the clickable default and drops its old listener before
             * the new item is bound.
             */
            void resetState() {
                btnExchange.setEnabled(true);
                btnExchange.setText(R.string.play_duihuan_goods_exchange);
                btnExchange.setBackgroundResource(R.drawable.duihuan_btn_exchange);
                btnExchange.setOnClickListener(null);
            }
            /**
             * The disabled state plus this exact label is what updateCountdownState treats as
             * paused.
             */
            void setPausedState() {
                btnExchange.setEnabled(false);
                btnExchange.setText(R.string.play_duihuan_exchange_paused);
                btnExchange.setBackgroundResource(R.drawable.duihuan_btn_exchange_disabled);
            }
        }
    }
    /**
     * Writes the given status into the order row keyed by pendingBillId, on the calling thread.
     */
    private void saveOrderRecord(String billId, int isUpload) {
        OrderDatabase orderDB = OrderDatabase.getInstance(GlobalParam.applicationContext);
        orderDB.orderDao().updateStatus(pendingBillId, isUpload);
    }
    /**
     * Inserts OrderEntity(billId, 1, current wall time, 0) before the dispense starts, so the row
     * already exists when the result updates it.
     */
    private void initOrderRecord(String billId) {
        OrderEntity orderEntity = new OrderEntity(
            billId,
            1,
            System.currentTimeMillis(),
            0
        );
        OrderDatabase orderDB = OrderDatabase.getInstance(GlobalParam.applicationContext);
        orderDB.orderDao().insert(orderEntity);
    }

    /**
     * The "hdBoardType" setting selects the board driver: 0 uses HuoDaoControl2, 1 uses
     * HuoDaoControl1, and the registered callback of the same class reports the result. With any
     * other value, only the order row is inserted.
     */
    private void vendorOut(int laneCode, String billId) {
        initOrderRecord(billId);
        int hdBoardType = Setting.getIntItem("hdBoardType");
        if(hdBoardType == 0) {
            HuoDaoControl2.getInstance().vendorOut(laneCode);
        } else if(hdBoardType == 1) {
            HuoDaoControl1.getInstance().vendorOut(laneCode);
        }
    }

    /**
     * Moving the state from 2 to 0 lets exactly one result per dispense be reported. If the
     * Messenger and a board callback both answer, the second one only logs. The report sends
     * pendingBillId with "6" or "7".
     */
    private void handleVendorResult(String stateStr) {
        if (exchangeState.compareAndSet(2, 0)) {
            PlayDuiHuan.DHApiHandler.getInstance().exchangeCallback(pendingBillId, stateStr, new PlayDuiHuan.DHApiCallback() {
                @Override
                public void onResult(String str) {
                    LogUtil.i("CustomArea", "exchangeCallback onResult " + str);
                    Map<String, Object> reply = new Gson().fromJson(str, new TypeToken<Map<String, Object>>(){}.getType());
                    // Only a reply with a numeric code of 200 marks the order as uploaded; a null
                    // reply, a missing code or any other code returns early.
                    if (reply == null || !(reply.get("code") instanceof Number) || ((Number) reply.get("code")).intValue() != 200) return;
                    OrderDatabase orderDB = OrderDatabase.getInstance(GlobalParam.applicationContext);
                    orderDB.orderDao().updateUploadStatus(pendingBillId, 1);
                }
                @Override
                public void onTimeout() {}
            });
            // The local status is written right after the callback request is sent, without
            // waiting for its reply. A failed dispense ("7") stores 1 and a detected drop ("6")
            // stores 0. The upload flag is set only when a reply with code 200 arrives; otherwise the
            // upload thread sends the order again.
            if (stateStr.equals("7")) {
                saveOrderRecord(pendingBillId, 1);
            } else if (stateStr.equals("6")) {
                saveOrderRecord(pendingBillId, 0);
            }
        } else {
            LogUtil.i("CustomArea", "exchangeState is not 2 " + exchangeState.get());
        }
    }
    /**
     * Glide transform that stretches the source to the output size and keeps only the top two
     * corners rounded.
     */
    public class TopRoundedCornersTransformation extends BitmapTransformation {
        private float radius;

        public TopRoundedCornersTransformation(float radius) {
            super();
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                 int outWidth, int outHeight) {
            // Reuses a pooled ARGB_8888 bitmap of the output size when one is available, and
            // allocates a new one otherwise.
            Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);

            Matrix matrix = new Matrix();
            // Each axis is scaled on its own, so the aspect ratio is not kept. A 200 x 100 source
            // in a 400 x 400 output gets scaleX 2 and scaleY 4.
            float scaleX = outWidth / (float) toTransform.getWidth();
            float scaleY = outHeight / (float) toTransform.getHeight();
            matrix.setScale(scaleX, scaleY);
            shader.setLocalMatrix(matrix);

            RectF rectF = new RectF(0, 0, outWidth, outHeight);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // Painting a plain rectangle from y = radius to the bottom squares off the lower
            // corners. With radius 20 and height 300 it covers y 20 to 300, so only the top
            // corners stay rounded.
            canvas.drawRect(0, radius, outWidth, outHeight, paint);

            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
    }
}
