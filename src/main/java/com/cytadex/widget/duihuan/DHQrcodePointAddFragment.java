/*
 * Shows the scan prompt for adding points by QR code, listens for scanned codes while resumed, and
 * on a parsed server response replaces itself in frag_duihuan with a result fragment. Codes arrive
 * on the Messenger bus under "CXDuiHuanJSInterface_send_qrcode"; the listener is registered in
 * onResume and unregistered in onPause, so scans are handled only while the screen is in the
 * foreground. handleQrcode extracts uuid and fid, throttles repeats through the shared
 * PlayDuiHuan.DHApiHandler.qrcodeTriggerTime, and calls the point-add API. The outcome goes either
 * to a toast or to DHQrcodePAResultFragment. A tap inside a fixed band of the screen, measured in
 * design coordinates, pops this fragment.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHQrcodePointAddFragment extends Fragment {

    private TextView tips;
    private View rootView;
    /**
     * The back-tap area is in design coordinates, not pixels: x from 0 to 1080 and y from 914 to
     * 1051. Rect.contains excludes the right and bottom edges.
     */
    private Rect rect = new Rect(0,914,1080,1051);
    /**
     * Touch positions are scaled into this design canvas before they are tested against rect.
     */
    private final  int DESIGN_W = 1080; // 设计稿宽度
    private final int DESIGN_H = 1920; // 设计稿高度
    private String testQrcode = "https://scan.example/api/score/server/card/scan?uuid=00000000000000000000000000000000&fid=000000";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.play_duihuan_qrcodepointadd,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea","DHQrcodePointAddFragment onViewCreated");
        tips = view.findViewById(R.id.tv_dh_qrpa_tips);
        // Every touch is consumed by returning true, but only ACTION_DOWN is acted on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    float actualX = event.getX();
                    float actualY = event.getY();

                    // 获取View的尺寸
                    int viewWidth = v.getWidth();
                    int viewHeight = v.getHeight();

                    // 按比例映射到设计稿尺寸
                    // 逻辑：设计稿坐标 = (实际坐标 / 实际尺寸) * 设计稿尺寸
                    int x = (int) (DESIGN_W * actualX / viewWidth);
                    int y = (int) (DESIGN_H * actualY / viewHeight);

                    // 输出日志
                    LogUtil.i("CustomArea", String.format(
                            "实际坐标: x=%.1f, y=%.1f  映射坐标: x=%d, y=%d  view: %dx%d",
                            actualX, actualY, x, y, viewWidth, viewHeight
                    ));
                    if (rect.contains(x,y)){
                        back();
                    }
                }
                return true;
            }
        });
        // When a tips config value is present, the root's top margin becomes 60 pixels and the
        // other margins keep their values. With no value, the margins stay as inflated.
        String tipsStr = PlayDuiHuan.DHApiHandler.getInstance().getConfigFieldString("tips");
        if (tipsStr == null || tipsStr.equals("")) {
            //不需要调整
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            int newTopMargin = 60;
            int l = params.leftMargin;
            int r = params.rightMargin;
            int b = params.bottomMargin;
            // 应用新的 topMargin
            params.setMargins(l, newTopMargin, r, b);
            rootView.setLayoutParams(params);
        }
    }

    public void onViewDestroyed() {
        LogUtil.i("CustomArea","DHQrcodePointAddFragment onViewDestroyed");
    }

    @Override
    public void onResume() {
        // The prompt is reset on every resume, so returning from a result screen replaces the
        // handling text set in handleQrcode.
        tips.setText(R.string.play_duihuan_qrpatips1);
        super.onResume();
        // Each delivered string is stamped into GlobalFunc.touchTime3 before it is handled. This
        // registration pairs with the unregister call in onPause.
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_qrcode", String.class, new Consumer<String>() {
            @Override
            public void call(String s) {
                GlobalFunc.touchTime3 = System.currentTimeMillis();
                handleQrcode(s);
            }
        });
        LogUtil.i("CustomArea","DHQrcodePointAddFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_qrcode", String.class);
        LogUtil.i("CustomArea","DHQrcodePointAddFragment onPause");
    }

    /**
     * A plain popBackStack removes only the top transaction. The method does nothing once the
     * fragment has no activity.
     */
    private void back(){
        if (getActivity() == null) return;
        getActivity().getSupportFragmentManager().popBackStack();
    }


    private void handleQrcode(String str){
        try {
            LogUtil.i("CustomArea","receive qrcode pa" + str);
            Uri uri = Uri.parse(str);
            String uuid = uri.getQueryParameter("uuid");
            String fid = uri.getQueryParameter("fid");
            if (uuid != null) uuid = uuid.trim();
            if (fid != null) fid = fid.trim();
            LogUtil.i("CustomArea","receive qrcode pa uuid: " + uuid + " fid: " + fid);
            if (uuid != null && fid != null){
                // A scan within 3000 ms of the previous one is rejected with a toast, and the
                // rejection also restarts the window. Scans at 0, 2000 and 4000 ms send only the
                // first one. A value of -1 means no scan has been recorded yet.
                if (PlayDuiHuan.DHApiHandler.qrcodeTriggerTime != -1 && (SystemClock.elapsedRealtime() - PlayDuiHuan.DHApiHandler.qrcodeTriggerTime < 3000)) {
                    PlayDuiHuan.DHApiHandler.qrcodeTriggerTime = SystemClock.elapsedRealtime();
                    getActivity().runOnUiThread(() -> {
                        DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrpa_error2));
                    });
                    return;
                }
                PlayDuiHuan.DHApiHandler.qrcodeTriggerTime = SystemClock.elapsedRealtime();
                // The tips switch to the handling text before the request; onResume restores the
                // prompt later.
                getActivity().runOnUiThread(() -> {
                    tips.setText(R.string.play_duihuan_handletips);
                });

                PlayDuiHuan.DHApiHandler.getInstance().qrcodePointAdd(uuid, fid, new PlayDuiHuan.DHApiCallback() {
                    @Override
                    public void onResult(String val) {
                        // "failed" shows the first error toast and stays on this screen. A parsed
                        // response without cardStatus shows the parse-error toast instead.
                        if (!val.equals("failed")){
                            try{
                                Gson gson = new Gson();
                                Type type = new TypeToken<Map<String,Object>>(){}.getType();
                                Map<String,Object> dataMap = gson.fromJson(val, type);
                                if (dataMap != null && dataMap.containsKey("cardStatus")){
                                    String cardStatus = (String) dataMap.get("cardStatus");
                                    LogUtil.i("CustomArea","cardStatus " + cardStatus);
                                    String classifyNote = "";
                                    String score = "";
                                    // The note and score follow the same rules as
                                    // DHQrcodePAResultFragment.handleQrcode: primary "A",
                                    // secondary "" and name "B" give the note "A/B".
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
                                    LogUtil.i("CustomArea","DHQRcodePointAddFragment score " + score + " classifyNoet: " + classifyNote + " cardStatus: " + cardStatus);
                                    String finalClassifyNote = classifyNote;
                                    String finalScore = score;
                                    // The result replaces this fragment inside frag_duihuan under
                                    // an unnamed back-stack entry, so popping that entry brings
                                    // this prompt back.
                                    getActivity().runOnUiThread(() -> {
                                        DHQrcodePAResultFragment fragment = DHQrcodePAResultFragment.newInstance(cardStatus, finalScore, finalClassifyNote,msg);
                                        getActivity().getSupportFragmentManager().beginTransaction()
                                                .replace(R.id.frag_duihuan, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                    });
                                } else {
                                    getActivity().runOnUiThread(() -> {
                                        DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrpa_parseerror));
                                    });
                                    LogUtil.i("CustomArea","扫码加分解析失败");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                LogUtil.i("CustomArea","DHQrcodePointAddFragment handleQrcode error" + e.getMessage());
                            }

                        } else {
                            getActivity().runOnUiThread(() -> {
                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrpa_error1));
                            });
                            LogUtil.i("CustomArea","扫码加分失败");
                        }
                    }

                    @Override
                    public void onTimeout() {
                        // Unlike the "failed" case, a timeout opens the result screen with status
                        // "0" and the first error message rather than a toast.
                        getActivity().runOnUiThread(() -> {
                            DHQrcodePAResultFragment fragment = DHQrcodePAResultFragment.newInstance("0", "", "", getResources().getString(R.string.play_duihuan_qrpa_error1));
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frag_duihuan, fragment)
                                    .addToBackStack(null)
                                    .commit();
                        });

                        LogUtil.i("CustomArea","扫码加分超时");
                    }
                });
            } else {
                // A missing uuid or fid shows the third error toast. No request is made and the
                // throttle timer is not touched.
                getActivity().runOnUiThread(() -> {
                    DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrpa_error3));
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.i("CustomArea","DHQrcodePointAddFragment handleQrcode error" + e.getMessage());
        }

    }
}
