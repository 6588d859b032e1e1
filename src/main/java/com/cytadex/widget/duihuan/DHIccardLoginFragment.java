/*
 * Runs a card-swipe login screen: while resumed, it starts the card reader on a background thread
 * and subscribes to card numbers published on the "CXDuiHuanJSInterface_send_iccard" channel. Each
 * accepted card goes through two chained requests: sendLogin2 exchanges the card number for a
 * token, and sendLogin logs in with that token. If both succeed, doCheckScore fetches the user's
 * points, stores them in static fields of PlayDuiHuan.DHApiHandler and replaces this screen with
 * DHUserInfo2Fragment. Each outcome of a swipe resets the reader by calling refundIC, closeIC and
 * startIC in that order, and onPause undoes what onResume set up.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Map;

/**
 * IC卡登录页面
 * 提供IC卡刷卡登录功能
 */
public class DHIccardLoginFragment extends Fragment {

    /**
     * 返回按钮
     */
    private Rect rect = new Rect(300, 1442, 780, 1577);

    /**
     * 提示文字
     */
    private TextView tvTips;

    /**
     * Touch points are scaled into this 1080x1920 design space before they are tested against
     * rect, so rect's bounds stay in design pixels whatever size the view has.
     */
    private final int DESIGN_W = 1080;
    private final int DESIGN_H = 1920;

    /**
     * Bound to the main looper, so the message and API callbacks below post their view changes
     * through it.
     */
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_iccardlogin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, before onResume registers the consumer that posts to it.
        handler = new Handler(Looper.getMainLooper());
        tvTips = view.findViewById(R.id.tv_dh_iccardlogin_tips);

        // 设置点击事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts the hit test, so a single tap calls back() at most once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();

                    int screenW = v.getWidth();
                    int screenH = v.getHeight();

                    // The float product is truncated after scaling. For example, on a 540x960 view
                    // a tap at (270, 750) gives dx = 270*1080/540 = 540 and dy = 750*1920/960 =
                    // 1500, which falls inside rect (300..780, 1442..1577), so back() runs.
                    int dx = (int) (x * DESIGN_W / screenW);
                    int dy = (int) (y * DESIGN_H / screenH);

                    if (rect.contains(dx, dy)) {
                        //返回按钮的点击事件
                        back();
                    }
                }
                // Returns true for every event, so this view consumes all touches whether or not
                // they hit the button.
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // A failure in startIC is only logged; the bus registration below still happens.
        new Thread(() -> {
            try {
                DHIccardUtil.startIC();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i("CustomArea", "DHIccardLoginFragment startIC failed");
            }
        }).start();

        // Registered with this fragment as owner; onPause unregisters with the same owner, channel
        // and type.
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_iccard", String.class, new Consumer<String>() {
            @Override
            public void call(String arg) {
                // Keeps only the first 10 characters, so "12345678901234" becomes "1234567890",
                // while shorter values pass unchanged.
                if (arg.length() > 10){
                    arg = arg.substring(0,10);
                }
                LogUtil.i("CustomArea", "receive iccard " + arg);

                // A card is accepted if none has been accepted yet (time 0) or more than 1500 ms
                // have passed since the last accepted one. The time is recorded only on
                // acceptance, so a swipe 1000 ms after an accepted one is rejected without
                // extending the window.
                if (receiveIccardTime == 0 || System.currentTimeMillis() - receiveIccardTime > 1500) {
                    LogUtil.i("CustomArea", "receive iccard filter" + arg);
                    receiveIccardTime = System.currentTimeMillis();
                    // Copied into a new variable because arg is reassigned above and so cannot be
                    // captured by the lambdas below.
                    String cardId = arg;
                    handler.post(() -> tvTips.setText(getResources().getString(R.string.play_duihuan_handletips)));

                    // The first request expects JSON with a boolean "success" and, when it is
                    // true, the token string in "data".
                    PlayDuiHuan.DHApiHandler.getInstance().sendLogin2("null", cardId, new PlayDuiHuan.DHApiCallback() {
                        @Override
                        public void onResult(String val) {

                            try {
                                Gson gson = new Gson();
                                // Gson maps JSON booleans to Boolean, so the cast below works. A
                                // missing "success" makes the unboxing throw, which lands in the
                                // catch below.
                                Map<String, Object> map = gson.fromJson(val, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                boolean ret = (boolean) map.get("success");
                                if (ret) {
                                    String iccardLoginToken = (String) map.get("data");
                                    // The second request logs in with the token returned by the
                                    // first.
                                    PlayDuiHuan.DHApiHandler.getInstance().sendLogin("null", iccardLoginToken, new PlayDuiHuan.DHApiCallback() {
                                        @Override
                                        public void onResult(String val) {
                                            try {
                                                Map<String, Object> map2 = gson.fromJson(val, new TypeToken<Map<String, Object>>() {
                                                }.getType());
                                                boolean ret2 = (boolean) map2.get("success");
                                                // doCheckScore runs only when both requests have
                                                // reported success.
                                                if (ret2) {
                                                    // 登录成功，然后获取学生积分
                                                    doCheckScore();
                                                } else {
                                                    LogUtil.i("CustomArea", "登录失败 " + val);
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Skips the UI update if the fragment has been
                                                            // detached before this runs, since getResources
                                                            // would then throw.
                                                            if (getActivity() == null) return;
                                                            DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips3));
                                                            tvTips.setText(R.string.play_duihuan_qrlogintips1);
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                LogUtil.e("CustomArea", "登录请求解析失败 " + val, e);
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (getActivity() == null) return;
                                                        DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips6));
                                                        tvTips.setText(R.string.play_duihuan_qrlogintips1);

                                                    }
                                                });
                                            }

                                            // Runs after either branch of the try, success
                                            // included, so the reader is reset once the second
                                            // request has answered.
                                            DHIccardUtil.refundIC();
                                            DHIccardUtil.closeIC();
                                            DHIccardUtil.startIC();
                                        }

                                        @Override
                                        public void onTimeout() {
                                            // Same detached check and tip reset as the failure
                                            // branches; the reader is reset after posting.
                                            handler.post(() -> {
                                                if (getActivity() == null) return;
                                                //超时时进行提示
                                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips4));
                                                tvTips.setText(R.string.play_duihuan_qrlogintips1);
                                            });

                                            DHIccardUtil.refundIC();
                                            DHIccardUtil.closeIC();
                                            DHIccardUtil.startIC();
                                        }
                                    });
                                } else {

                                    // If "message" is absent, the toast shows "null" in its place.
                                    String message = (String) map.get("message");

                                    handler.post(() -> {
                                        //提示刷卡登录失败
                                        DHToast.show(getContext(), "扫卡登录失败 卡号:：" + cardId + " " + message);
                                        tvTips.setText(R.string.play_duihuan_qrlogintips1);
                                    });

                                    DHIccardUtil.refundIC();
                                    DHIccardUtil.closeIC();
                                    DHIccardUtil.startIC();
                                }

                            } catch (Exception e) {
                                LogUtil.e("CustomArea", "扫卡登录解析失败 " + val, e);
                                DHIccardUtil.refundIC();
                                DHIccardUtil.closeIC();
                                DHIccardUtil.startIC();

                                // A raw response of "failed" gets the parse-failure toast and a
                                // reset tip text; any other unparsable response only gets a toast.
                                if (!val.equals("failed")) {
                                    handler.post(() -> DHToast.show(getContext(), "扫卡登录失败 卡号：" + cardId));
                                } else {
                                    handler.post(() -> {
                                        //提示刷卡登录失败
                                        DHToast.show(getContext(), "扫卡登录解析失败 卡号：" + cardId);
                                        tvTips.setText(R.string.play_duihuan_qrlogintips1);
                                    });
                                }

                            }
                        }

                        @Override
                        public void onTimeout() {
                            // A timeout on the first request resets the reader before the toast is
                            // posted.
                            DHIccardUtil.refundIC();
                            DHIccardUtil.closeIC();

                            DHIccardUtil.startIC();

                            //提示刷卡登录超时
                            handler.post(() -> {
                                DHToast.show(getContext(), "扫卡登录超时");
                                tvTips.setText(R.string.play_duihuan_qrlogintips1);
                            });
                        }
                    });
                } else {
                    // A swipe rejected by the 1500 ms window sends no request and only resets the
                    // reader.
                    DHIccardUtil.refundIC();
                    DHIccardUtil.closeIC();
                    DHIccardUtil.startIC();
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops card delivery while the screen is paused; onResume registers again.
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_iccard", String.class);

        // Refunds and closes the reader off the main thread without restarting it; onResume's
        // startIC does that.
        new Thread(() -> {
            try {
                DHIccardUtil.refundIC();
                DHIccardUtil.closeIC();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i("CustomArea", "DHFirstFragment refund failed");
            }
        }).start();

    }


    /**
     * 返回上一页
     */
    private void back() {
        // Does nothing if the fragment is no longer attached.
        if (getActivity() == null) {
            return;
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * Expects JSON whose numeric "code" is 200 on success. Gson parses numbers as Double, hence
     * the Number cast: 200.0 becomes 200. The "data" object arrives as a nested Map. The card
     * reader is reset by the caller's callback, not here.
     */
    private void doCheckScore() {
        //获取积分，然后跳转到用户信息页面

        PlayDuiHuan.DHApiHandler.getInstance().checkScore(null, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String val) {
                try {
                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(val, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    int code = ((Number) map.get("code")).intValue();
                    boolean ret = code == 200;
                    if (ret) {
                        Map<String, Object> maps = (Map<String, Object>) map.get("data");
                        String sdbVersion = (String) maps.get("sdbVersion");
                        // A response without sdbVersion falls back to the default, so
                        // getSdbNameByVersion always receives a value.
                        if (sdbVersion == null) {
                            sdbVersion = PlayDuiHuan.DHApiHandler.sdbVersionDef;
                        }
                        String sdbName = PlayDuiHuan.DHApiHandler.getInstance().getSdbNameByVersion(sdbVersion);
                        LogUtil.i("CustomArea", "checkScore sdbName: " + sdbName);

                        String displayName = (String) maps.get("displayName");

                        // Numeric fields are truncated to whole numbers, e.g. 35.0 becomes "35".
                        String point = String.valueOf(((Number) maps.get("point")).intValue());
                        String pointTotal = String.valueOf(((Number) maps.get("pointTotal")).intValue());
                        // Kept in static fields of DHApiHandler, so the values outlive this
                        // fragment.
                        PlayDuiHuan.DHApiHandler.sdbVersion = sdbVersion;
                        PlayDuiHuan.DHApiHandler.displayName = displayName;
                        PlayDuiHuan.DHApiHandler.point = point;
                        PlayDuiHuan.DHApiHandler.pointTotal = pointTotal;
                        PlayDuiHuan.DHApiHandler.sdbName = sdbName;

                        //跳到用户信息页面
                        getActivity().runOnUiThread(() -> {
                            LogUtil.i("CustomArea","onMain1 DHFaceLogin -> DHUserInfo: ");
                            // Handler() takes the current thread's looper, which is the main one
                            // inside runOnUiThread; the switch waits 300 ms.
                            Handler handler1 = new Handler();
                            handler1.postDelayed(() -> {
                                if (getActivity() == null) return;
                                // Passes the raw "sdbVersion" from the response, which may be
                                // null, while sdbName comes from the defaulted value.
                                DHUserInfo2Fragment fragment = DHUserInfo2Fragment.newInstance(displayName,
                                        (String) maps.get("gradeName"),
                                        (String) maps.get("className"),
                                        (String) maps.get("sdbVersion"),
                                        String.valueOf(((Number) maps.get("pointTotal")).intValue()), point, sdbName);

                                // Added to the back stack, so going back from the user info screen
                                // returns to this login screen.
                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.frag_duihuan, fragment)
                                        .addToBackStack(null)
                                        .commit();

                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips2));

                                LogUtil.i("CustomArea","onMain2 DHFaceLogin -> DHUserInfo: ");
                            }, 300);
                        });
                        // Logged as soon as the switch is scheduled, before it actually happens.
                        LogUtil.i("CustomArea", "DHFaceLogin" + " -> " + "DHUserInfo: "  );

                    } else {
                        LogUtil.i("CustomArea", "积分查询失败 " + val);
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
     * 记录请求时间，避免连续发送登录请求
     */
    private long receiveIccardTime = 0;
}
