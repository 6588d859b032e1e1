/*
 * Runs a QR-code login screen: while resumed it listens on a message-bus channel for scanned text,
 * turns it into JSON, decrypts its "data" field with DESStaticKey and reads a numeric "uid" from
 * the result. It then sends a login request through PlayDuiHuan.DHApiHandler, queries the user's
 * score after a successful login, copies the score fields into static fields on DHApiHandler and,
 * 300 ms later, swaps in DHUserInfo2Fragment. The isHandling flag lets only one scan at a time go
 * through this chain, and each terminal outcome clears it again. A tap on a fixed band in a
 * 1080x1920 design layout pops the back stack, and onResume/onPause must stay paired so only a
 * visible screen reacts to scans.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.special.chaoxing.DESStaticKey;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DHQrcodeLoginFragment extends Fragment {

    private TextView tvTips;
    /**
     * Given in design-space coordinates, not pixels: a full-width band from y=1036 to y=1169.
     * Rect.contains excludes the right and bottom edges, so mapped points with x=1080 or y=1169
     * fall outside.
     */
    private Rect rect = new Rect(0, 1036, 1080, 1169);
    /**
     * DESIGN_W and DESIGN_H are the reference size that real touch positions are scaled onto
     * before they are tested against rect.
     */
    private final int DESIGN_W = 1080;
    private final int DESIGN_H = 1920;
    /**
     * Sample payload in the same outer shape handleQrCode parses: a JSON object with a "sign"
     * field and an encrypted "data" field.
     */
    private String testQr = "{\"sign\":\"1000000001\",\"data\":\"2f9ebec3194b74956b4cd3c8b5ed147831507b8f678f472510d1bc983a2a4dacfd97bea7f2f5438dc1903b7652a464b4aaed83758a978feee4f85ce187c0d94dc3d569b56849bdcb135d22df4e43a884b2dfb8fdf080aadc649bec53bb43521f22c49b6bfbd2114bb2b2ab9d149ed80343d79c0fc1734ac81da3e3ced409b2f2e3444cea0fa4a810c3d569b56849bdcba50819472daf7c7c9153933be7d54d16\"}";

    /**
     * testLogin sends uid3 straight to the login call, skipping the scan and decryption steps.
     */
    private String uid = "53769436";
    private String uid2 = "234629006";
    private String uid3 = "121844679";
    /**
     * Bound to the main looper in onViewCreated, so the toasts and view updates that callbacks
     * post through it run on the main thread; it must be set before any scan is handled, which
     * holds because onResume follows onViewCreated.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.play_duihuan_qrcodelogin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        handler = new Handler(Looper.getMainLooper());
        // 按设计稿尺寸映射触摸坐标，点中返回区域时返回上一页
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float evtX = event.getX();
                    float evtY = event.getY();
                    int width = v.getWidth();
                    int height = v.getHeight();
                    // Worked example: on a 720x1280 view, a tap at y=720 maps to 1920*720/1280 =
                    // 1080, inside 1036..1169, so back() runs; a tap at y=600 maps to 900 and is
                    // ignored. The int cast truncates the fraction.
                    int x = (int) (DESIGN_W * evtX / width);
                    int y = (int) (DESIGN_H * evtY / height);
                    LogUtil.i("CustomArea", String.format("实际坐标: x=%.1f, y=%.1f  映射坐标: x=%d, y=%d  view: %dx%d", evtX, evtY, x, y, width, height));
                    boolean rs = rect.contains(x, y);
                    if (rs) {
                        back();
                    }
                }
                // Returning true for every event, not only ACTION_DOWN, consumes the whole
                // gesture, so the view's own touch handling never runs.
                return true;
            }
        });

        tvTips = view.findViewById(R.id.tv_dh_qrlogin_tips);
    }

    public void onViewDestroyed() {
        LogUtil.i("CustomArea", "DHQrcodeLoginFragment onViewDestroyed");
    }

    @Override
    public void onResume() {
        LogUtil.i("CustomArea", "DHQrcodeLoginFragment onResume");
        super.onResume();
        // Each resume resets the tip and clears isHandling, so a scan that was still in flight at
        // pause time does not block new scans on return.
        tvTips.setText(R.string.play_duihuan_qrlogintips1);
        isHandling.set(false);
        // Registered here and unregistered in onPause, so scans that arrive while the screen is
        // paused are never handled.
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_qrcode", String.class, new Consumer<String>() {
            @Override
            public void call(String qrcode) {
                LogUtil.i("CustomArea", "receive qrcode " + qrcode);
                // Records the time of the latest received scan in a shared static field, before
                // the busy check, so repeated scans also update it.
                GlobalFunc.touchTime3 = System.currentTimeMillis();
                // compareAndSet claims the flag atomically: the first scan flips it from false to
                // true and proceeds, and any scan arriving while it is true takes the else branch.
                if (isHandling.compareAndSet(false, true)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTips.setText(R.string.play_duihuan_handletips);
                        }
                    });
                    // Turns escaped quotes back into plain ones, e.g. {\"data\":\"x\"} becomes
                    // {"data":"x"}. String.trim only strips characters up to U+0020, so a leading
                    // U+FEFF survives it and needs the separate check below.
                    qrcode = qrcode.replace("\\\"", "\"").trim();
                    //* 删除存在的 BOM
                    if (qrcode.startsWith("\ufeff")) {
                        qrcode = qrcode.substring(1);
                    }
                    LogUtil.i("CustomArea", "receive qrcode after handle " + qrcode);
                    handleQrCode(qrcode);
                } else {
                    LogUtil.i("CustomArea", "is handling qrcode");
                    // Posted through the main-looper handler so the toast shows on the main thread
                    // whichever thread delivered the scan.
                    handler.post(()->DHToast.show(getContext(), "正在处理，请勿重复扫码"));
                }
            }
        });
    }

    @Override
    public void onPause() {
        LogUtil.i("CustomArea", "DHQrcodeLoginFragment onPause");
        super.onPause();
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_qrcode", String.class);
    }

    /**
     * Returns quietly when the fragment is no longer attached to an activity.
     */
    private void back() {
        if (getActivity() == null) {
            return;
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Called only after a successful login. A response with code 200 fills the static user fields
     * and schedules the switch to the user-info screen; any other code, or a parse error, shows a
     * toast and leaves this screen in place.
     */
    private void doCheckScore() {
        PlayDuiHuan.DHApiHandler.getInstance().checkScore(null, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String val) {
                try {
                    Gson gson = new Gson();
                    // Gson reads JSON numbers into a Map<String, Object> as Double, so values are
                    // cast to Number and truncated, e.g. 1520.0 becomes 1520 and then "1520".
                    Map<String, Object> ret = gson.fromJson(val, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // A missing "code" or "data" entry gives a null that throws here or below; the
                    // catch turns it into the parse-failure toast.
                    int retcode = ((Number) ret.get("code")).intValue();
                    if (retcode == 200) {
                        Map<String, Object> scoreinfo = (Map<String, Object>) ret.get("data");
                        String sdbVersion = (String) scoreinfo.get("sdbVersion");
                        // The stored version and the name lookup both use
                        // DHApiHandler.sdbVersionDef; the response's own sdbVersion is only passed
                        // on to DHUserInfo2Fragment.
                        String sdbVersionDef = PlayDuiHuan.DHApiHandler.sdbVersionDef;
                        LogUtil.i("CustomArea", "checkScore sdbVersion: " + sdbVersionDef + "  def: " + PlayDuiHuan.DHApiHandler.sdbVersionDef);
                        String sdbName = PlayDuiHuan.DHApiHandler.getInstance().getSdbNameByVersion(sdbVersionDef);
                        LogUtil.i("CustomArea", "checkScore sdbName: " + sdbName);
                        String displayName = (String) scoreinfo.get("displayName");
                        String point = String.valueOf(((Number) scoreinfo.get("point")).intValue());
                        String pointTotal = String.valueOf(((Number) scoreinfo.get("pointTotal")).intValue());
                        // These statics are written before the delayed switch is scheduled, so
                        // they already hold this user's values when the next screen is built.
                        PlayDuiHuan.DHApiHandler.sdbVersion = sdbVersionDef;
                        PlayDuiHuan.DHApiHandler.displayName = displayName;
                        PlayDuiHuan.DHApiHandler.point = point;
                        PlayDuiHuan.DHApiHandler.pointTotal = pointTotal;
                        PlayDuiHuan.DHApiHandler.sdbName = sdbName;
                        getActivity().runOnUiThread(() -> {
                            LogUtil.i("CustomArea", "onMain1 DHFaceLogin -> DHUserInfo: ");
                            // Created inside runOnUiThread, so this Handler uses the main looper.
                            // After the 300 ms delay the fragment may be detached, which the null
                            // check covers.
                            new Handler().postDelayed(() -> {
                                if (getActivity() == null) return;
                                DHUserInfo2Fragment userInfo2Fragment = DHUserInfo2Fragment.newInstance(displayName, (String) scoreinfo.get("gradeName"), (String) scoreinfo.get("className"), (String) scoreinfo.get("sdbVersion"),
                                        String.valueOf(((Number) scoreinfo.get("pointTotal")).intValue()), point, sdbName);
                                // The user-info screen replaces this one in frag_duihuan and is
                                // added to the back stack, so going back returns here.
                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.frag_duihuan, userInfo2Fragment)
                                        .addToBackStack(null)
                                        .commit();
                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips2));
                                LogUtil.i("CustomArea", "onMain2 DHFaceLogin -> DHUserInfo: ");
                            }, 300);
                        });
                        LogUtil.i("CustomArea", "DHFaceLogin -> DHUserInfo: ");
                    } else {
                        LogUtil.i("CustomArea", "积分查询失败 " + val);
                        handler.post(()-> DHToast.show(getContext(), "积分查询失败"));
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "积分查询解析失败", e);
                    handler.post(()-> DHToast.show(getContext(), "积分查询解析失败"));
                } finally {
                    // Runs on every onResult outcome: code 200, any other code, and exceptions.
                    isHandling.compareAndSet(true, false);
                }
            }

            @Override
            public void onTimeout() {
                isHandling.compareAndSet(true, false);
                LogUtil.i("CustomArea", "积分查询超时");
                handler.post(()-> DHToast.show(getContext(), "积分查询超时"));
            }
        });
    }

    /**
     * Shared between the bus consumer and the API callbacks: it is true from the moment a scan is
     * claimed until login or score lookup ends in a result, an error or a timeout.
     */
    private AtomicBoolean isHandling = new AtomicBoolean(false);

    /**
     * Parses two JSON layers: an outer object whose "data" string is decrypted, then the decrypted
     * text, which must carry a numeric "uid". For example, an inner {"uid":12345} is read as
     * 12345.0 and sent as "12345".
     */
    private void handleQrCode(String qrcode) {
        try {
            Gson json = new Gson();
            Map<String, Object> ret = json.fromJson(qrcode, new TypeToken<Map<String, Object>>() {
            }.getType());
            // Gson returns null for empty input. Without a "data" entry no request is sent, and
            // the flag is released at once.
            if (ret == null || !ret.containsKey("data")) {
                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrlogin_error));
                isHandling.compareAndSet(true, false);
                return;
            }
            String decrypt_data = (String) ret.get("data");
            // A failed decryption, or a result that is not JSON, throws into the outer catch.
            decrypt_data = DESStaticKey.decrypt(decrypt_data, "DES_KEY_PLACEHOLDER");
            LogUtil.i("CustomArea", "DHQrcodeLoginFragment receive decrypt " + decrypt_data);
            ret = json.fromJson(decrypt_data, new TypeToken<Map<String, Object>>() {
            }.getType());
            int duihuanuid = ((Number) ret.get("uid")).intValue();
            String uid = duihuanuid + "";
            PlayDuiHuan.DHApiHandler.getInstance().sendLogin("null", uid, new PlayDuiHuan.DHApiCallback() {
                @Override
                public void onResult(String val) {
                    try {
                        Gson gson = new Gson();
                        Map<String, Object> ret = gson.fromJson(val, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // "success" must be a JSON boolean; a missing entry throws, and the catch
                        // shows the parse-error tip and leaves the screen.
                        boolean success = (boolean) ret.get("success");
                        if (success) {
                            // On success the flag stays set; doCheckScore releases it when the
                            // score lookup ends.
                            doCheckScore();
                        } else {
                            LogUtil.i("CustomArea", "登录失败 " + val);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips3));
                                    // A rejected login leaves this screen, whereas a timeout keeps
                                    // it and restores the scan tip so the user can try again.
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            });
                            isHandling.compareAndSet(true, false);
                        }
                    } catch (Exception e) {
                        LogUtil.e("CustomArea", "登录请求解析失败 " + val, e);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips6));
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                        isHandling.compareAndSet(true, false);
                    }
                }

                @Override
                public void onTimeout() {
                    LogUtil.i("CustomArea", "登录请求超时");
                    handler.post(() -> {
                        DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips4));
                        tvTips.setText(R.string.play_duihuan_qrlogintips1);
                    });
                    isHandling.compareAndSet(true, false);
                }
            });
        } catch (Exception e) {
            // Covers parse, decrypt and missing-uid errors, plus anything sendLogin throws
            // synchronously; the error toast is posted and the flag released.
            e.printStackTrace();
            LogUtil.e("CustomArea", "handleQrCode error " + e.getMessage());
            handler.post(()-> DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_qrlogin_error)));
            isHandling.compareAndSet(true, false);
        }
    }

    /**
     * Runs the same login and score chain for the fixed uid3 without a scan and without first
     * claiming isHandling. Its timeout shows a toast but leaves the tip text unchanged.
     */
    private void testLogin() {
        String uid = uid3;
        PlayDuiHuan.DHApiHandler.getInstance().sendLogin("null", uid, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String val) {
                try {
                    Gson gson = new Gson();
                    Map<String, Object> ret = gson.fromJson(val, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    boolean success = (boolean) ret.get("success");
                    if (success) {
                        doCheckScore();
                    } else {
                        LogUtil.i("CustomArea", "登录失败 " + val);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips3));
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                        isHandling.compareAndSet(true, false);
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "登录请求解析失败 " + val, e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips6));
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });
                    isHandling.compareAndSet(true, false);
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "登录请求超时");
                handler.post(() -> DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips4)));
                isHandling.compareAndSet(true, false);
            }
        });
    }
}
