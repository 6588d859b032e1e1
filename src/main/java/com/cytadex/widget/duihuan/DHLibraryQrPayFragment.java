/*
 * Shows a payment QR code decoded from a Base64 image argument, along with the total score and a
 * two-minute countdown. It also polls the bill status every second. The first reply with status 4
 * stops polling and the timer and pushes the shipping fragment with billId, goodsScore and
 * laneCode. If the countdown ends first, polling stops and the stack pops to "main_page"; the back
 * image pops only the top entry. onStop cancels only the timer, which onStart rebuilds from
 * millisLeft, so polling keeps running. onDestroyView stops both.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DHLibraryQrPayFragment extends Fragment {

    private static final String ARG_BILL_ID = "billId";
    private static final String ARG_GOODS_SCORE = "goodsScore";
    private static final String ARG_LANE_CODE = "laneCode";
    private static final String ARG_GOODS_NAME = "goodsName";
    private static final String ARG_QR_DATA = "qrData";

    /**
     * 120,000 ms.
     */
    private static final long COUNTDOWN_TIME = 2 * 60 * 1000;
    /**
     * 1,000 ms between poll requests.
     */
    private static final long POLL_INTERVAL = 1 * 1000;

    private ImageView ivQrcode;
    private TextView tvTotalScore;
    private TextView tvCountdown;
    private ImageView imgBack;

    private String billId;
    private String goodsScore;
    private String laneCode;
    private String goodsName;
    private String qrData;

    /**
     * Raw image bytes from qrData, kept after decoding.
     */
    private byte[] decodeBytes = null;

    private CountDownTimer countDownTimer;
    private long millisLeft = COUNTDOWN_TIME;
    private Handler pollHandler;
    private Runnable pollRunnable;
    /**
     * Makes sure only one poll reply triggers navigation, even if several replies report status 4.
     */
    private final AtomicBoolean shippingStarted = new AtomicBoolean(false);

    public static DHLibraryQrPayFragment newInstance(String billId, String goodsScore, String laneCode, String goodsName, String qrData) {
        DHLibraryQrPayFragment fragment = new DHLibraryQrPayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BILL_ID, billId);
        args.putString(ARG_GOODS_SCORE, goodsScore);
        args.putString(ARG_LANE_CODE, laneCode);
        args.putString(ARG_GOODS_NAME, goodsName);
        args.putString(ARG_QR_DATA, qrData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            billId = getArguments().getString(ARG_BILL_ID);
            goodsScore = getArguments().getString(ARG_GOODS_SCORE);
            laneCode = getArguments().getString(ARG_LANE_CODE);
            goodsName = getArguments().getString(ARG_GOODS_NAME);
            qrData = getArguments().getString(ARG_QR_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_library_qr_pay, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivQrcode = view.findViewById(R.id.iv_qrcode);
        tvTotalScore = view.findViewById(R.id.tv_total_score);
        tvCountdown = view.findViewById(R.id.tv_countdown);

        tvTotalScore.setText("总积分：" + goodsScore);

        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener((v) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });

        // Countdown and polling start before the QR image is drawn; a fresh view always gets the
        // full two minutes.
        millisLeft = COUNTDOWN_TIME;
        startCountdown();
        startPolling();
        generateQrCode();
    }

    private void generateQrCode() {
        // qrData must hold Base64 data for an image format that BitmapFactory can read. If
        // decoding fails the bitmap is null and the ImageView stays empty.
        this.decodeBytes = Base64.decode(qrData, Base64.DEFAULT);

        BitmapFactory.Options options = new BitmapFactory.Options();

        Bitmap bitmap = BitmapFactory.decodeByteArray(this.decodeBytes, 0, this.decodeBytes.length, options);

        ivQrcode.setImageBitmap(bitmap);
    }

    private void startPolling() {
        pollHandler = new Handler(Looper.getMainLooper());
        // Each run sends one status request and schedules the next run one interval later, without
        // waiting for the reply. Requests can therefore overlap, and the first check comes after
        // one second.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                checkBillStatus();
                pollHandler.postDelayed(this, POLL_INTERVAL);
            }
        };
        pollHandler.postDelayed(pollRunnable, POLL_INTERVAL);
    }

    private void checkBillStatus() {
        PlayDuiHuan.DHApiHandler.getInstance().findBillStatus(billId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String jsonResponse) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, Object>>() {}.getType();
                    Map<String, Object> map = gson.fromJson(jsonResponse, type);
                    // Gson stores JSON numbers as Double, so the value is read through Number. A
                    // missing code or data field throws, and the catch below ignores that reply.
                    boolean success = ((Number) map.get("code")).intValue() == 200;
                    if (success) {
                        Map<String, Object> data = (Map<String, Object>) map.get("data");
                        int status = ((Number) data.get("status")).intValue();
                        // compareAndSet is only tried when status is 4; the first such reply wins
                        // and later ones are ignored.
                        if (status == 4 && shippingStarted.compareAndSet(false, true)) {
                            stopPolling();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            goToShipping();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTimeout() {
                // 轮询超时不处理，继续轮询直到倒计时结束
            }
        });
    }

    private void goToShipping() {
        // Runs the transaction on the UI thread whichever thread delivered the poll reply; the
        // null check skips navigation once the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Pushed onto the back stack, so going back from shipping returns to this
                // fragment's entry.
                DHLibraryShippingFragment fragment = DHLibraryShippingFragment.newInstance(billId, goodsScore, laneCode);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                        .addToBackStack(null)
                        .commit();
            });
        }
    }

    private void startCountdown() {
        // Ticks once a second; the shown seconds drop the fraction, for example 59,800 ms shows
        // "59s".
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
                // Polling stops before the pop, so no status request is scheduled after the
                // countdown ends.
                stopPolling();
                getActivity().getSupportFragmentManager().popBackStack("main_page", 0);
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new timer is built only after onStop has cleared the old one. It resumes from
        // millisLeft, not from two minutes.
        if (countDownTimer == null && getView() != null) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the timer stops here; polling goes on while the fragment is stopped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void stopPolling() {
        // Guards against being called before startPolling has created the handler and runnable.
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling and the timer with the view, so neither can navigate once the view is
        // gone.
        stopPolling();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
