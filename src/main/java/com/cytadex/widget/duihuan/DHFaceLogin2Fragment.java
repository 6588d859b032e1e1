/*
 * Runs a face-login screen. A back-camera preview on a TextureView feeds each frame to the shared
 * face engine in GlobalInter, which yields the face box drawn on screen. Meanwhile a compare
 * thread matches the current face feature against the enrolled features passed to the constructor.
 * Startup follows the view lifecycle: onViewCreated registers the surface listener, the surface
 * callback opens the camera off the main thread, and startCamera launches comparison. onResume
 * starts a 10-second timeout thread that races the compare thread through isFragEnd, so only the
 * first to finish acts. A match logs in, queries the user's points and replaces this screen with
 * the user-info fragment; a timeout, or a failed or timed-out request, pops the back stack.
 */
package com.cytadex.widget.duihuan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.camera.CameraHelper;
import com.cytadex.camera.CameraListener;
import com.cytadex.config.Setting;
import com.cytadex.database.acldb.entity.AclEntity;
import com.cytadex.util.FaceRectTransformer;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.BoxLayoutView;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Also serves as the TextureView's surface listener, so camera start waits until the preview
 * surface exists.
 */
public class DHFaceLogin2Fragment extends Fragment implements TextureView.SurfaceTextureListener {

    private TextureView tvCamera;
    private ImageView imgBg;
    private Thread compareThread;
    private Thread timeoutThread;
    /**
     * Loop flag for the compare thread. It is volatile because stopCompareThread clears it from
     * other threads, and the loop must see the change.
     */
    private volatile boolean needCompare = false;
    private CameraHelper cameraHelper;
    /**
     * Claimed once, through compareAndSet(false, true), by whichever of the timeout thread or the
     * compare thread gets there first. The loser does nothing further, so a login and a timeout
     * never both proceed.
     */
    private AtomicBoolean isFragEnd = new AtomicBoolean(false);
    private ExecutorService singleThreadExecutor1 = Executors.newSingleThreadExecutor();
    private ImageView imgKb;
    /**
     * Camera rotation in degrees from the cameraOrientation setting; startCamera divides it by 90,
     * so 270 becomes rotation step 3.
     */
    private int orientation;
    private int pos = 0;
    private Handler handler = null;
    private Camera.Size previewSize = null;
    private BoxLayoutView box = null;
    private View rootView = null;
    private FaceRectTransformer rgbFaceRectTransformer;
    private TextView tvBack = null;
    /**
     * Orientation reported by the camera. A multiple of 180 keeps the preview width and height;
     * any other value swaps them, both for the box mapping and for the frames given to the face
     * engine.
     */
    private int displayOrientation = 0;
    /**
     * Number of consecutive preview frames without a face rectangle; any detected face resets it
     * to 0.
     */
    private int rectEmptyCount = 0;

    /**
     * onCameraOpened builds the mapping from frame coordinates to view coordinates; onPreview
     * feeds each frame to the face engine and updates the box from the result.
     */
    private final CameraListener cameraListener = new CameraListener() {

        @Override
        public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror, View previewDisplayView) {
            DHFaceLogin2Fragment.this.displayOrientation = displayOrientation;
            previewSize = camera.getParameters().getPreviewSize();
            LogUtil.i("CustomArea", "onCameraOpen orientation: " + displayOrientation);
            LogUtil.i("CustomArea", "onCameraOpen previewSize w: " + previewSize.width + " h: " + previewSize.height);
            if (previewDisplayView instanceof TextureView) {

                // Frame size after rotation: a 640x480 preview at 90 degrees becomes 480 wide and
                // 640 high.
                int width_ = displayOrientation % 180 == 0 ? previewSize.width : previewSize.height;
                int height_ = displayOrientation % 180 == 0 ? previewSize.height : previewSize.width;
                // 根布局大小
                int width = rootView.getWidth();
                int height = rootView.getHeight();

                // Scales the rotated frame to fill the root view. h is the frame height at full
                // view width and w the frame width at full view height. For a 480x640 frame in a
                // 1080x1920 root, h = 1080*640/480 = 1440 and w = 1920*480/640 = 1440.
                int h = width * height_ / width_;
                int w = height * width_ / height_;
                // If the height at full width exceeds the view, the width is fitted and half the
                // extra height becomes the Y offset. Otherwise the height is fitted and half the
                // extra width becomes the X offset. In the example, 1440 is not above 1920, so the
                // else branch uses a 1440x1920 target with offsetX = (1440 - 1080) / 2 = 180.
                if (h > height) {
                    // 如果缩放后的高度平移二分之一
                    int offsetY = (h - height) / 2;
                    rgbFaceRectTransformer = new FaceRectTransformer(width_, height_, width, h, 0, 0, false, false, false);
                    rgbFaceRectTransformer.setOffsetY(offsetY);
                } else {
                    int offsetX = (w - width) / 2;
                    Log.i("Test20260605", "offsetX " + offsetX);
                    rgbFaceRectTransformer = new FaceRectTransformer(width_, height_, w, height, 0, 0, false, false, false);
                    rgbFaceRectTransformer.setOffsetX(offsetX);
                }

            }
        }

        @Override
        public void onPreview(byte[] data, Camera camera) {
            // Frames are ignored entirely while no face engine is registered.
            if (GlobalInter.iSeetafaceInter != null) {
                int w, h;
                // The engine gets the same width and height swap as in onCameraOpened, so its
                // rectangles match the transformer's source size.
                if (displayOrientation % 180 == 0) {
                    w = previewSize.width;
                    h = previewSize.height;
                } else {
                    w = previewSize.height;
                    h = previewSize.width;
                }

                GlobalInter.iSeetafaceInter.onPreviewFrame(data, w, h);
                // Drawing waits until onCameraOpened has built the transformer; frames that arrive
                // earlier still reach the engine.
                if (rgbFaceRectTransformer != null) {
                    Rect rect = GlobalInter.iSeetafaceInter.queryFaceRect();
                    if (rect != null) {
                        rectEmptyCount = 0;
                        Rect rect1 = rgbFaceRectTransformer.adjustRect(rect);
                        box.setFaceRect(rect1, Color.GREEN);
                    } else {
                        rectEmptyCount += 1;
                        // The box is cleared only after 150 / 10 = 15 consecutive frames without a
                        // face, so one missed frame leaves the last box visible. The counter
                        // restarts afterwards, so the clear repeats every 15 empty frames.
                        if (rectEmptyCount == 150 / 10) {
                            rectEmptyCount = 0;
                            box.setFaceRect(null, Color.GREEN);
                        }
                    }
                }

            }
        }

        @Override
        public void onCameraClosed() {
            LogUtil.i("CustomArea", "onCameraClosed");
        }

        @Override
        public void onCameraError(Exception e) {
            LogUtil.i("CustomArea", "onCameraError: " + e.getMessage());
        }

        @Override
        public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {

        }
    };

    /**
     * The two lists are parallel: the feature at index i belongs to the entity at index i, and the
     * compare thread relies on this when it reports a match.
     */
    public DHFaceLogin2Fragment(List<AclEntity> aclEntities, List<float[]> aclFeatureList) {
        aclEntityList = aclEntities;
        this.aclFeatureList = aclFeatureList;
    }

    /**
     * Used by the system when it recreates the fragment. Both lists are then unset, so no one
     * can match and the screen leaves after the timeout.
     */
    public DHFaceLogin2Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHFaceLogin2Fragment onCreateView");
        View view = inflater.inflate(R.layout.play_duihuan_facelogin, container, false);
        // Kept so that onCameraOpened can read the root size when it builds the box mapping.
        rootView = view;
        imgBg = view.findViewById(R.id.img_dh_watcher_bg);
        tvCamera = view.findViewById(R.id.tv_camera);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.i("CustomArea", "DHFaceLogin2Fragment onViewCreated");
        // Main-thread handler used to post dialogs, toasts and back-stack pops from the camera
        // thread and from request callbacks.
        handler = new Handler(Looper.getMainLooper());
        this.box = view.findViewById(R.id.box_layout_view);
        // Camera start is deferred until onSurfaceTextureAvailable.
        tvCamera.setSurfaceTextureListener(this);


        tvBack = view.findViewById(R.id.tv_dh_facelogin_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen leads to onPause, which stops the camera and the timeout
                // thread.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        LogUtil.i("CustomArea", "DHFaceLogin2Fragment onViewCreated end");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.i("CustomArea", "onSurfaceTextureAvailable: " + width + "x" + height);
        // Opening the camera runs on its own thread, which keeps it off the UI thread.
        new Thread(() -> {
            startCamera();
        }).start();
    }

    private void startCamera() {
        // The fragment may already be detached when this thread runs; in that case nothing starts.
        if (getActivity() == null) {
            return;
        }
        if (GlobalInter.iSeetafaceInter != null) {
            GlobalInter.iSeetafaceInter.start(1);
        }
        int i = Camera.getNumberOfCameras();
        LogUtil.i("CustomArea", "camera detect nums " + i);
        // With no camera, a dialog is posted to the main thread and comparison never starts, so
        // the screen stays until the timeout thread pops it.
        if (i == 0) {
            // 没有发现摄像头
            handler.post(() -> {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.camera_error_title)
                        .setMessage(R.string.camera_error_detail)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            });
        } else {
            // 0 is passed to IntegerUtil.parseInt3 as the fallback value for the setting.
            orientation = IntegerUtil.parseInt3(Setting.getStringItem("cameraOrientation"), 0);
            // A helper left from an earlier start is released first, so it does not keep holding
            // the camera.
            if (cameraHelper != null) {
                cameraHelper.release();
            }

            // Requests an unmirrored 640x480 back-camera preview, sized to the TextureView's
            // measured size, with rotation step orientation / 90.
            cameraHelper = new CameraHelper.Builder().previewViewSize(new Point(tvCamera.getMeasuredWidth(), tvCamera.getMeasuredHeight()))
                    .rotation(orientation / 90).specificCameraId(Camera.CameraInfo.CAMERA_FACING_BACK).isMirror(false).previewOn(tvCamera)
                    .cameraListener(cameraListener).previewSize(new Point(640, 480)).build();
            cameraHelper.init();
            cameraHelper.start();
            LogUtil.i("CustomArea", "camera start width " + tvCamera.getMeasuredWidth() + " height " + tvCamera.getMeasuredHeight());
            LogUtil.i("CustomArea", "rotation " + getActivity().getWindowManager().getDefaultDisplay().getRotation());
            // 开始比对
            startCompareThread();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the surface itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Stops things in order: engine, compare thread, camera, then the preview surface. It can run
     * several times (from the timeout thread, onPause and the score check); later calls find
     * cameraHelper and tvCamera null and skip those steps. Through stopCompareThread it also drops
     * the enrolled lists.
     */
    private void stopCamera() {
        if (GlobalInter.iSeetafaceInter != null) {
            GlobalInter.iSeetafaceInter.stop();
            LogUtil.i("CustomArea", "stop seetaface");
        }
        stopCompareThread();
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        if (tvCamera != null) {
            // Detaching the listener first keeps later surface callbacks from reaching this
            // fragment.
            tvCamera.setSurfaceTextureListener(null);
            SurfaceTexture surfaceTexture = tvCamera.getSurfaceTexture();
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
            tvCamera = null;
        }
        LogUtil.i("CustomArea", "stop camera end");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume so the new timeout loop can run.
        needStop = false;
        timeoutThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Wakes every 10 seconds. The first wake claims isFragEnd unless the compare
                // thread already did. After that the loop keeps sleeping until onPause sets
                // needStop and interrupts it.
                while (!needStop) {
                    try {
                        TimeUnit.SECONDS.sleep(10);
                        // 超时了
                        if (isFragEnd.compareAndSet(false, true)) {
                            // 停止摄像头和比对线程
                            stopCamera();
                            getActivity().runOnUiThread(() -> {
                                // tips7 when at least one comparison scored below the threshold
                                // this session, tips4 when none did.
                                if (hasFaceNotMatch) {
                                    DHToast.show(getContext(), getString(R.string.play_duihuan_logintips7));
                                } else {
                                    DHToast.show(getContext(), getString(R.string.play_duihuan_logintips4));
                                }
                            });
                            // The one-second pause keeps the toast on screen before the back stack
                            // is popped.
                            Thread.sleep(1000);
                            // 按照一下返回键回到启动页
                            getActivity().runOnUiThread(() -> {
                                // Flags 0 pops the entries above the one named main_page and keeps
                                // that entry.
                                getActivity().getSupportFragmentManager().popBackStack("main_page", 0);
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        timeoutThread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera and compare thread stop first. needStop then ends the timeout loop, and the
        // interrupt cuts its 10-second sleep short.
        stopCamera();
        needStop = true;
        if (timeoutThread != null) {
            timeoutThread.interrupt();
            try {
                timeoutThread.join(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            timeoutThread = null;
            LogUtil.i("CustomArea", "timoutThread stop end");
        }
    }

    /**
     * Polls the engine for the current face feature and compares it with every enrolled feature,
     * sleeping 200 ms after each full pass. It waits 2 s while the engine or the feature list is
     * missing, and 100 ms when no face feature is returned.
     */
    private void startCompareThread() {
        needCompare = true;
        compareThread = new Thread(() -> {
            // Reset at each start, so the timeout message reflects only comparisons from this run.
            hasFaceNotMatch = false;
            while (needCompare) {
                try {
                    if (GlobalInter.iSeetafaceInter == null) {
                        LogUtil.i("CustomArea", "GlobalInter.iSeetafaceInter == null");
                        Thread.sleep(2 * 1000);
                        continue;
                    }
                    if (aclFeatureList == null) {
                        LogUtil.i("CustomArea", "local aclFeatureList == null");
                        Thread.sleep(2 * 1000);
                        continue;
                    }
                    float[] floats = GlobalInter.iSeetafaceInter.queryFaceFeature();
                    if (floats == null) {
                        Thread.sleep(100);
                        LogUtil.i("CustomArea", "detect no face");
                        continue;
                    }
                    // 开始比对
                    if (aclFeatureList != null && floats != null) {
                        for (int i = 0; i < aclFeatureList.size(); i++) {
                            float v = GlobalInter.iSeetafaceInter.compareFaceFeature(floats, aclFeatureList.get(i));
                            // A similarity of 0.65 or more is a match. The first index in list
                            // order that reaches it wins, even if a later entry would score
                            // higher.
                            if (v >= 0.65f) {
                                AclEntity aclEntity = aclEntityList.get(i);
                                LogUtil.i("CustomArea", "face matched! index=" + i + " sim=" + v + " user=" + aclEntity.getUserName() + " studentId=" + aclEntity.getStudentId());

                                // login
                                if (isFragEnd.compareAndSet(false, true)) {
                                    // 停止比对
                                    needCompare = false;
                                    // Winning isFragEnd ends the loop and starts login on this
                                    // thread. Losing means the timeout already ended the screen,
                                    // so the thread returns at once.
                                    doLogin(aclEntity);
                                    break;
                                } else {
                                    return;
                                }
                            } else {
                                // Any below-threshold score records that a face was compared,
                                // which the timeout uses to choose its message.
                                hasFaceNotMatch = true;
                                AclEntity aclEntity = aclEntityList.get(i);
                                LogUtil.i("CustomArea", "face not matched! index=" + i + " sim=" + v + " user=" + aclEntity.getUserName() + " studentId=" + aclEntity.getStudentId());
                            }
                        }
                    }

                    LogUtil.i("CustomArea", "compare ended ");
                    // After a match the for loop breaks, this sleep still runs, and the while
                    // condition then ends the thread.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // An interrupt from stopCompareThread ends the loop.
                    break;
                } catch (Exception e) {
                    // Any other exception is only logged, and the loop tries again.
                    LogUtil.i("CustomArea", "compare error: " + e.getMessage());
                }
            }
        });
        compareThread.start();
    }

    private boolean needStop = false;

    /**
     * Clears the flag before interrupting, so the loop exits whether it is sleeping or comparing;
     * join waits at most 3 s.
     */
    private void stopCompareThread() {
        needCompare = false;
        if (compareThread != null) {
            compareThread.interrupt();
            try {
                compareThread.join(3000);
            } catch (InterruptedException e) {

            }
            compareThread = null;
        }
        // With the lists dropped, a later startCompareThread on this instance finds no features
        // and only waits.
        aclEntityList = null;
        aclFeatureList = null;
    }

    boolean hasFaceNotMatch = false;

    private List<AclEntity> aclEntityList;
    private List<float[]> aclFeatureList;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("CustomArea", "DHFaceLogin2Fragment onDestroyView");
    }

    /**
     * Sends the device serial and the matched student id. success true moves on to the score
     * query. success false, an unparsable body or a missing success field all show tips3 and pop
     * one entry; the missing field fails through the null-to-boolean cast. A timeout shows tips4
     * and pops one entry.
     */
    private void doLogin(AclEntity matched) {
        PlayDuiHuan.DHApiHandler.getInstance().sendLogin(GlobalFunc.getSN(), matched.getStudentId(), new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String val) {
                try {
                    Map<String, Object> map = new Gson().fromJson(val, new TypeToken<Map<String, Object>>(){}.getType());
                    boolean success = (boolean) map.get("success");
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
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "登录请求解析失败 " + val, e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips3));
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "登录请求超时");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips4));
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
            }
        });
    }

    /**
     * On code 200, copies the profile fields into static fields of DHApiHandler, stops the camera
     * and shows the user-info screen.
     */
    private void doCheckScore() {
        PlayDuiHuan.DHApiHandler.getInstance().checkScore(null, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String val) {
                try {
                    Map<String, Object> map = new Gson().fromJson(val, new TypeToken<Map<String, Object>>(){}.getType());
                    // Gson reads untyped JSON numbers as Double, so code arrives as 200.0 and
                    // intValue gives 200. point and pointTotal go through the same conversion, so
                    // 35.0 becomes the string "35".
                    int code = ((Number) map.get("code")).intValue();
                    boolean b = code == 200;
                    // 积分查询
                    if (b) {
                        Map<String, Object> data = (Map<String, Object>) map.get("data");
                        String sdbVersion = (String) data.get("sdbVersion");
                        // A response without sdbVersion falls back to DHApiHandler.sdbVersionDef
                        // before the name lookup.
                        if (sdbVersion == null) {
                            sdbVersion = PlayDuiHuan.DHApiHandler.sdbVersionDef;
                        }
                        String sdbName = PlayDuiHuan.DHApiHandler.getInstance().getSdbNameByVersion(sdbVersion);
                        LogUtil.i("CustomArea", "checkScore sdbName: " + sdbName);
                        String displayName = (String) data.get("displayName");
                        String point = String.valueOf(((Number)data.get("point")).intValue());
                        String pointTotal = String.valueOf(((Number)data.get("pointTotal")).intValue());
                        PlayDuiHuan.DHApiHandler.sdbVersion = sdbVersion;
                        PlayDuiHuan.DHApiHandler.displayName = displayName;
                        PlayDuiHuan.DHApiHandler.point = point;
                        PlayDuiHuan.DHApiHandler.pointTotal = pointTotal;
                        PlayDuiHuan.DHApiHandler.sdbName = sdbName;
                        final String version = sdbVersion;
                        getActivity().runOnUiThread(() -> {
                            LogUtil.i("CustomArea", "onMain1 DHFaceLogin -> DHUserInfo: ");
                            // Runs on the UI thread because stopCamera changes the TextureView's
                            // listener.
                            DHFaceLogin2Fragment.this.stopCamera();
                            // Created inside runOnUiThread, this Handler is bound to the main
                            // looper. The fragment change follows 300 ms after the camera stops.
                            new Handler().postDelayed(() -> {
                                // The fragment may have been detached during the delay.
                                if (getActivity() == null) return;
                                // pointTotal is converted from data again here; it gives the same
                                // string as the pointTotal stored above.
                                DHUserInfo2Fragment frag = DHUserInfo2Fragment.newInstance(
                                        displayName,
                                        (String) data.get("gradeName"),
                                        (String) data.get("className"),
                                        version,
                                        String.valueOf(((Number)data.get("pointTotal")).intValue()),
                                        point,
                                        sdbName
                                );
                                // The user-info screen replaces the content of frag_duihuan, and
                                // the change is recorded as an unnamed back-stack entry.
                                getActivity()
                                        .getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(
                                                R.id.frag_duihuan,
                                                frag
                                        )
                                        .addToBackStack(null)
                                        .commit();
                                DHToast.show(getContext(), getResources().getString(R.string.play_duihuan_logintips2));
                                LogUtil.i("CustomArea", "onMain2 DHFaceLogin -> DHUserInfo: ");
                            }, 300);
                        });
                        LogUtil.i("CustomArea", "DHFaceLogin -> DHUserInfo: ");
                    } else {
                        LogUtil.i("CustomArea", "积分查询失败 " + val);
                        // A non-200 code, a parse error or a timeout each toast a fixed message
                        // and pop one back-stack entry.
                        handler.post(() -> {
                            DHToast.show(getContext(), "积分查询失败");
                            getActivity().getSupportFragmentManager().popBackStack();
                        });
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "积分查询解析失败", e);
                    // A missing or non-numeric field in data lands here through the casts above.
                    handler.post(() -> {
                        DHToast.show(getContext(), "积分查询解析失败");
                        getActivity().getSupportFragmentManager().popBackStack();
                    });
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "积分查询超时");
                handler.post(() -> {
                    DHToast.show(getContext(), "积分查询超时");
                    getActivity().getSupportFragmentManager().popBackStack();
                });
            }
        });
    }
}
