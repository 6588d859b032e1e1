/*
 * Runs the card-scan points screen: while resumed it starts whichever card reader is initialised
 * and listens on the message bus for card IDs; on pause it closes the reader and stops listening.
 * Each card ID passes a 3-second debounce, is cut to 10 characters and sent to the points-add API.
 * The JSON reply decides whether the card is accepted or returned, then a result fragment is
 * pushed onto the back stack. The last accepted read time is kept in the static
 * PlayDuiHuan.DHApiHandler.iccardTriggerTime, so every screen that reads that field shares it. A
 * tap inside one fixed region of the layout pops this screen.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHIccardPointAddFragment extends Fragment {

    /**
     * Back-button hit area in the 1080x1920 design space; Rect.contains includes left and top but
     * excludes right and bottom, so x runs 299..778 and y runs 1442..1575.
     */
    private Rect rect1 = new Rect(299, 1442, 779, 1576);
    private final int DESIGN_W = 1080;
    private final int DESIGN_H = 1920;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts fragment transactions from the API callbacks onto the main thread, whichever thread
     * delivers the callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private TextView tvTips;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_iccardpointadd, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scales touch points from the real view size into design space, so the hit area works at
        // any screen size with a 9:16 layout.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 获取触摸坐标（相对于View的坐标）
                    float realX = event.getX();
                    float realY = event.getY();

                    // 获取View的实际尺寸
                    int viewW = v.getWidth();
                    int viewH = v.getHeight();

                    // 转换到9:16原始坐标系 (1080x1920)
                    int mappedX = (int) (realX * DESIGN_W / viewW);
                    // Example: view 540x960, touch at (270, 750) gives mappedX = 270*1080/540 =
                    // 540 and mappedY = 750*1920/960 = 1500, which is inside rect1. The
                    // multiplication is done in float and then truncated by the cast.
                    int mappedY = (int) (realY * DESIGN_H / viewH);

                    LogUtil.i("CustomArea", String.format("实际坐标: x=%.1f, y=%.1f  映射坐标: x=%d, y=%d  view: %dx%d", realX, realY, mappedX, mappedY, viewW, viewH));

                    // Only ACTION_DOWN is tested, so a tap acts when the finger lands and does not
                    // wait for lift.
                    if (rect1.contains(mappedX, mappedY)) {
                        back();
                    }
                }
                // 重要：返回true表示事件已被消费
                return true;
            }
        });
        tvTips = view.findViewById(R.id.tv_dh_icpa_tips);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before the bus registration, so that card events only arrive while a reader is
        // active.
        DHIccardUtil.startIC();
        tvTips.setText(R.string.play_duihuan_icpatips1);
        // Subscription key is this fragment, topic and payload type. The unregister in onPause
        // must use the same three values. This pairing keeps one listener per resume, so card IDs
        // only reach the screen while it is visible.
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_iccard", String.class, new Consumer<String>() {
            @Override
            public void call(String msg) {
                LogUtil.i("CustomArea", "DHIccardPointAddFragment receive iccard: " + msg);
                // Wall-clock time of the last card read, stored in a shared global field.
                GlobalFunc.touchTime3 = System.currentTimeMillis();
                handleIccard(msg);
            }
        });
        LogUtil.i("CustomArea", "DHIccardPointAddFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the reader before unregistering, mirroring the start/register order in onResume.
        DHIccardUtil.closeIC();
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_iccard", String.class);
        LogUtil.i("CustomArea", "DHIccardPointAddFragment onPause");
    }

    public void onViewDestroyed() {

    }

    /**
     * Pops only the top back-stack entry. It does nothing once the fragment is detached from its
     * activity.
     */
    private void back() {
        if (getActivity() == null) return;
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Example debounce: last read at 10,000 ms, new read at 12,500 ms gives 2,500 < 3000, so the
     * read is refused. The stored time moves to 12,500, so repeated swipes keep pushing the
     * lockout forward. A value of -1 means no read has been recorded yet. elapsedRealtime is not
     * affected by wall-clock changes.
     */
    private void handleIccard(String id) {
        if (PlayDuiHuan.DHApiHandler.iccardTriggerTime != -1L) {
            if ((SystemClock.elapsedRealtime() - PlayDuiHuan.DHApiHandler.iccardTriggerTime) < 3000) {
                PlayDuiHuan.DHApiHandler.iccardTriggerTime = SystemClock.elapsedRealtime();
                getActivity().runOnUiThread(() -> {
                    DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrpa_error2));
                });
                return;
            }
        }

        // Records the accepted read before the request goes out, so a second swipe during the
        // request is refused.
        PlayDuiHuan.DHApiHandler.iccardTriggerTime = SystemClock.elapsedRealtime();

        getActivity().runOnUiThread(() -> {
            tvTips.setText(R.string.play_duihuan_handletips);
        });

        // 数据截取：超过10位取前10位
        String cardNo = id.length() > 10 ? id.substring(0, 10) : id;

        // Example: "12345678901234" is sent as "1234567890"; IDs of 10 characters or fewer are
        // sent unchanged.
        PlayDuiHuan.DHApiHandler.getInstance().iccardPointAdd(cardNo, new PlayDuiHuan.DHApiCallback() {

            @Override
            public void onResult(String jsonResponse) {
                // The exact string "failed" is the API's failure marker. The card is returned and
                // no result screen is shown.
                if (!jsonResponse.equals("failed")) {
                    try {
                        Gson gson = new Gson();
                        // Gson needs the full generic type to build a Map<String, Object>; JSON
                        // numbers arrive as Double and nested objects arrive as maps.
                        java.lang.reflect.Type type = new TypeToken<Map<String, Object>>() {
                        }.getType();
                        Map<String, Object> map = gson.fromJson(jsonResponse, type);

                        // A null map, or one without cardStatus, ends handling here: the card is
                        // neither accepted nor returned, and the screen does not change.
                        if (map != null && map.containsKey("cardStatus")) {
                            // The cast requires cardStatus to be a JSON string. Any other type
                            // throws, and the outer catch then returns the card.
                            String cardStatus = (String) map.get("cardStatus");
                            LogUtil.i("CustomArea", "cardStatus " + cardStatus);
                            String scoreValue = "";
                            String classificationName = "";
                            String msg = "";
                            // Status "1" builds a label from the non-empty names, skipping null
                            // and the literal "null". Example: primary "A", secondary missing,
                            // name "B" gives "A/B".
                            if (cardStatus.equals("1")) {
                                List<String> names = new ArrayList<>();
                                String primary = (String) map.get("primaryClassificationName");
                                if (primary != null && !primary.equals("null") && !primary.equals("")) {
                                    names.add(primary);
                                }
                                String secondary = (String) map.get("secondaryClassificationName");
                                if (secondary != null && !secondary.equals("null") && !secondary.equals("")) {
                                    names.add(secondary);
                                }
                                String goodsName = (String) map.get("name");
                                if (goodsName != null && !goodsName.equals("null") && !goodsName.equals("")) {
                                    names.add(goodsName);
                                }
                                classificationName = String.join("/", names);
                                scoreValue = DHTool.getFieldValue(map, "score");
                            } else if (cardStatus.equals("0")) {
                                scoreValue = DHTool.getFieldValue(map, "score");
                            }
                            msg = (String) map.get("msg");
                            // The reader keeps the card when the status is "1" or the message says
                            // the card is void; in every other case it hands the card back. Reader
                            // exceptions are swallowed, so the result screen still appears.
                            try {
                                if (cardStatus.equals("1")) {
                                    DHIccardUtil.recycleIC();
                                } else if ("IC卡已作废".equals(msg)) {
                                    DHIccardUtil.recycleIC();
                                } else {
                                    DHIccardUtil.refundIC();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Effectively final copies, so the lambda below can capture them.
                            String finalClassificationName = classificationName;
                            String finalScoreValue = scoreValue;
                            String finalMsg = msg;
                            handler.post(() -> {
                                // The fragment may have been detached by the time this posted work
                                // runs.
                                if (getActivity() == null) return;
                                // Added to the back stack, so pressing back returns here. onResume
                                // then restarts the reader and registers again.
                                DHIccardPAResultFragment fragment = DHIccardPAResultFragment.newInstance(cardStatus, finalScoreValue, finalClassificationName, finalMsg);
                                getActivity().getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.frag_duihuan, fragment)
                                        .addToBackStack(null)
                                        .commit();
                            });
                        }
                    } catch (Exception e) {
                        // A parse or cast failure returns the card and shows no result screen.
                        LogUtil.e("CustomArea", "DHIccardPointAddFragment iccardPointAdd parse error2", e);
                        DHIccardUtil.refundIC();
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.i("CustomArea", "DHIccardPointAddFragment iccardPointAdd parse error3");
                    DHIccardUtil.refundIC();
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "IC卡加分请求超时");
                DHIccardUtil.refundIC();
                handler.post(() -> {
                    if (getActivity() == null) return;
                    DHIccardPAResultFragment fragment = DHIccardPAResultFragment.newInstance("0", "", "", getResources().getString(R.string.play_duihuan_icpa_error1));
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frag_duihuan, fragment)
                            .addToBackStack(null)
                            .commit();
                });
            }
        });
    }
}
