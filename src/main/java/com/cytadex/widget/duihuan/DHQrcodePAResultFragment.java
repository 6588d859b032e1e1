/*
 * Shows the outcome of a QR point-add scan in one of two layouts: a success layout when the card
 * status is "1" and a failed layout otherwise. After each result it runs a three-second countdown
 * before revealing the back button. The four result strings arrive as fragment arguments from
 * newInstance and are rendered in onViewCreated. handleQrcode can later submit another scanned
 * code and feed the parsed response back through showResult, which either swaps the layout in
 * place or just refills it. Each swap and refill rewrites the shared view fields and the countdown
 * handler and runnable; back pops the stack to the entry named "add_point".
 */
package com.cytadex.widget.duihuan;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHQrcodePAResultFragment extends Fragment {

    private View rootView;
    private ImageView imgIcon;
    private TextView tvTips1;
    private TextView tvTips2;
    private TextView tvTips3;
    private TextView tvTips4;
    private TextView tvCountdown;
    private Button btnBack;
    /**
     * Set by startCountdown and cleared by stopCountdown, so both fields are non-null only while a
     * countdown tick may still be pending.
     */
    private Handler countdownHandler;
    private Runnable countdownRunnable;
    /**
     * Seconds left on screen; it starts at 3 and drops by one on each tick.
     */
    private int countdownValue;

    /**
     * The four values go into the arguments bundle so they survive fragment re-creation;
     * onCreateView and onViewCreated read them back under the same keys.
     */
    public static DHQrcodePAResultFragment newInstance(String cardStatus,String score,String classifyNote,String msg) {
        Bundle args = new Bundle();
        args.putString("cardStatus", cardStatus);
        args.putString("score", score);
        args.putString("classifyNote", classifyNote);
        args.putString("msg", msg);
        DHQrcodePAResultFragment fragment = new DHQrcodePAResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is chosen only from the argument: "1" gives the success layout, and any other
        // value, such as "0" or "2", gives the failed one. showResult later tells which layout is
        // showing by looking for tv_dh_qrpa_result_tips2.
        String cardStatus = getArguments().getString("cardStatus");
        if (cardStatus.equals("1")){
            rootView = inflater.inflate(R.layout.play_duihuan_qrpa_result,container,false);
        } else {
            rootView = inflater.inflate(R.layout.play_duihuan_qrpa_result_failed,container,false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These lookups mirror initViews, so both places must change together when the layout ids
        // change.
        imgIcon = view.findViewById(R.id.img_dh_qrpa_result);
        tvTips1 = view.findViewById(R.id.tv_dh_qrpa_result_tips1);
        tvTips2 = view.findViewById(R.id.tv_dh_qrpa_result_tips2);
        tvCountdown = view.findViewById(R.id.tv_dh_qrpa_countdown);
        btnBack = view.findViewById(R.id.btn_dh_qrpa_back);
        // This is the first render. Because onCreateView already picked the layout from the same
        // status, showResult normally takes the refill path and starts the countdown.
        showResult(getArguments().getString("cardStatus"),
                getArguments().getString("score"),
                getArguments().getString("classifyNote"),
                getArguments().getString("msg"));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With flag 0 the entry named "add_point" itself stays; only the transactions
                // above it, including this result screen, are popped.
                getActivity().getSupportFragmentManager().popBackStack("add_point",0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }




    /**
     * Submits a scanned point-add URL and shows the server result in this fragment. The URL must
     * carry both uuid and fid query parameters: "...?uuid= abc &fid=12" gives uuid "abc" and fid
     * "12" after trimming. A missing parameter shows the error toast instead of calling the API.
     * Any exception is logged and swallowed.
     */
    public void handleQrcode(String str){
        try {
            LogUtil.i("CustomArea","receive qrcode pa" + str);
            Uri uri = Uri.parse(str);
            String uuid = uri.getQueryParameter("uuid");
            String fid = uri.getQueryParameter("fid");
            if (uuid != null) uuid = uuid.trim();
            if (fid != null) fid = fid.trim();
            if (uuid != null && fid != null){
                PlayDuiHuan.DHApiHandler.getInstance().qrcodePointAdd(uuid, fid, new PlayDuiHuan.DHApiCallback() {
                    @Override
                    public void onResult(String val) {
                        // The literal "failed" marks a failed call; it is only logged and the
                        // current result stays on screen. Any other value is parsed as a JSON
                        // object.
                        if (!val.equals("failed")){
                            try{
                                Gson gson = new Gson();
                                Type type = new TypeToken<Map<String,Object>>(){}.getType();
                                Map<String,Object> dataMap = gson.fromJson(val, type);
                                // A response without cardStatus is only logged. The cast expects
                                // cardStatus as a JSON string; a number would throw and land in
                                // the catch below.
                                if (dataMap != null && dataMap.containsKey("cardStatus")){
                                    String cardStatus = (String) dataMap.get("cardStatus");
                                    LogUtil.i("CustomArea","cardStatus " + cardStatus);
                                    String classifyNote = "";
                                    String score = "";
                                    // For status "1" the note joins the usable primary, secondary
                                    // and item names with "/". For example, "Food", "null" and
                                    // "Apple" give "Food/Apple", because the text "null" is
                                    // skipped like an empty one. The score is read only for "1"
                                    // and "0", so any other status keeps both score and note
                                    // empty.
                                    if (cardStatus.equals("1")){
                                        List<String> notes = new ArrayList<>();
                                        String primaryClassificationName = (String)dataMap.get("primaryClassificationName");
                                        if (primaryClassificationName != null && !primaryClassificationName.equals("null")
                                                && !primaryClassificationName.equals("")){
                                            notes.add(primaryClassificationName);
                                        }
                                        String secondaryClassificationName = (String)dataMap.get("secondaryClassificationName");
                                        if (secondaryClassificationName != null && !secondaryClassificationName.equals("null")
                                                && !secondaryClassificationName.equals("")){
                                            notes.add(secondaryClassificationName);
                                        }
                                        String name = (String)dataMap.get("name");
                                        if (name != null && !name.equals("null")
                                                && !name.equals("")){
                                            notes.add(name);
                                        }
                                        classifyNote = String.join("/",notes);
                                        score = DHTool.getFieldValue(dataMap,"score");
                                    } else if (cardStatus.equals("0")){
                                        score = DHTool.getFieldValue(dataMap,"score");
                                    }
                                    String msg = (String) dataMap.get("msg");
                                    LogUtil.i("CustomArea","DHQRcodePAResultFragment score " + score + " classifyNoet: " + classifyNote + " cardStatus: " + cardStatus);
                                    // The lambda needs effectively final copies of the reassigned
                                    // locals. showResult touches views, so it is posted to the UI
                                    // thread rather than run on the callback's thread.
                                    String finalClassifyNote = classifyNote;
                                    String finalScore = score;
                                    getActivity().runOnUiThread(() -> {
                                        showResult(cardStatus,finalScore,finalClassifyNote,msg);
                                    });
                                } else {
                                    LogUtil.i("CustomArea","扫码加分解析失败");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                LogUtil.e("CustomArea","DHQrcodePAResultFragment handleQrcode error " + e.getMessage());
                            }
                        } else {
                            LogUtil.i("CustomArea","扫码加分失败");
                        }
                    }

                    @Override
                    public void onTimeout() {
                        getActivity().runOnUiThread(() -> {
                            // A timeout is shown as a status "0" failure with the first error
                            // message, which moves to the failed layout if the success one is
                            // showing.
                            showResult("0","","",getResources().getString(R.string.play_duihuan_qrpa_error1));
                        });
                        LogUtil.i("CustomArea","扫码加分超时");
                    }
                });
            } else {
                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrpa_error3));
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e("CustomArea","DHQrcodePAResultFragment handleQrcode error " + e.getMessage());
        }
    }

    /**
     * Only a mismatch between the needed layout and the one on screen, such as a failed view
     * receiving status "1", rebuilds the view. A null rootView counts as the failed layout.
     */
    private void showResult(String cardStatus,String score,String classifyNote,String msg){
        // 判断是否需要切换布局
        boolean needSuccessLayout = cardStatus.equals("1");
        boolean isCurrentSuccessLayout = rootView != null && (rootView.findViewById(R.id.tv_dh_qrpa_result_tips2) != null);
        if (needSuccessLayout != isCurrentSuccessLayout) {
            switchLayout(cardStatus, score, classifyNote, msg);
        } else {
            updateResultData(cardStatus, score, classifyNote, msg);
        }
    }

    /**
     * Replaces rootView inside its current parent with a freshly inflated layout for the new
     * status. If rootView is not attached, the method returns and nothing is updated. The new view
     * is appended to the parent's children, rebound through initViews, and then filled.
     */
    private void switchLayout(String cardStatus, String score, String classifyNote, String msg) {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent == null) return;

        parent.removeView(rootView);
        LayoutInflater crInflater = LayoutInflater.from(getContext());

        if (cardStatus.equals("1")) {
            rootView = crInflater.inflate(R.layout.play_duihuan_qrpa_result, parent, false);
        } else {
            rootView = crInflater.inflate(R.layout.play_duihuan_qrpa_result_failed, parent, false);
        }

        parent.addView(rootView);
        initViews(rootView);
        updateResultData(cardStatus,score,classifyNote,msg);
    }

    // 初始化视图
    private void initViews(View view) {
        // Every view field is rebound so later updates and the countdown reach the views actually
        // on screen. The back listener is attached again because the old button was discarded with
        // the old layout.
        imgIcon = view.findViewById(R.id.img_dh_qrpa_result);
        tvTips1 = view.findViewById(R.id.tv_dh_qrpa_result_tips1);
        tvTips2 = view.findViewById(R.id.tv_dh_qrpa_result_tips2);
        tvCountdown = view.findViewById(R.id.tv_dh_qrpa_countdown);
        btnBack = view.findViewById(R.id.btn_dh_qrpa_back);
        btnBack.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack("add_point",0));
    }

    // 更新结果数据
    private void updateResultData(String cardStatus,String score,String classifyNote,String msg) {
        // A pending tick from the previous result is cancelled first, so it cannot keep
        // decrementing the counter that startCountdown resets below.
        stopCountdown();
        // Status "1" fills the score and classification. "2" shows the used-card icon and text,
        // and any other status shows the invalid icon with the server msg as its text.
        if (cardStatus.equals("1")) {
            imgIcon.setImageResource(R.drawable.duihuan_readqr_success);
            tvTips1.setText(getResources().getString(R.string.play_duihuan_qrpatips2,score));
            // tvTips2 is null when the current layout lacks it, so the classification line is set
            // only when it exists.
            if (tvTips2 != null) {
                tvTips2.setText(getResources().getString(R.string.play_duihuan_qrpa_classify, classifyNote));
            }
        } else {
            LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step1");
            if (cardStatus.equals("2")) {
                LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step2");
                imgIcon.setImageResource(R.drawable.duihuan_readqr_used);
                tvTips1.setText(getResources().getString(R.string.play_duihuan_qrpa_used));
                LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step3");
            } else {
                LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step4");
                imgIcon.setImageResource(R.drawable.duihuan_readqr_invalid);
                tvTips1.setText(msg);
                LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step5");
            }
        }
        // The countdown runs only when both the countdown text and the back button exist;
        // otherwise their visibility stays as the layout defines it.
        if (tvCountdown != null && btnBack != null){
            LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step6");
            startCountdown();
        } else {
            LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown step7 " + tvCountdown + " " + btnBack );
        }

    }

    /**
     * Shows 3, then ticks once per second: 2 after one second, 1 after two, and at three seconds
     * the counter reaches 0, the number is hidden and the back button appears. The Handler binds
     * to the calling thread's looper, which is the main thread for every caller here.
     */
    private void startCountdown() {
        LogUtil.i("CustomArea","DHQrcodePAResultFragment startCountdown");
        countdownValue = 3;
        tvCountdown.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);
        tvCountdown.setText(String.valueOf(countdownValue));
        countdownHandler = new Handler();
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownValue--;
                if (countdownValue > 0) {
                    tvCountdown.setText(String.valueOf(countdownValue));
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束，显示back按钮并停止倒计时
                    tvCountdown.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                }
            }
        };
        countdownHandler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * With no countdown in place this only logs. Clearing both fields records that no tick is
     * pending, so a later call is a no-op.
     */
    private void stopCountdown() {
        LogUtil.i("CustomArea","DHQrcodePAResultFragment stopCountdown");
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
            countdownRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops the ticks so no runnable updates views after they are destroyed.
        stopCountdown();
        // A layout swapped in by switchLayout is not the fragment's own view, so the manager
        // leaves it in the container; it is removed here.
        if (rootView != getView() && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
