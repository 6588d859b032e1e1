/*
 * Bridges an embedded X5 web page to kiosk hardware and a face-comparison flow. A JavaScript
 * request with a Base64 reference photo starts a session: one executor extracts features from the
 * photo at four rotations, the UI thread shows a camera preview with a face box, and either path
 * unparks a waiting comparison thread. A watchdog on a second executor reads the volatile
 * cameraStartTime and ends the session with a failure after 10 seconds; stopFaceRecognize sets
 * that field back to -1. Messenger subscriptions pass QR codes, IC card numbers and slot dispense
 * results to JSBridge_* functions on the page. loadView must run before stop, because it creates
 * cameraView and the listeners that later code uses.
 */
package com.cytadex.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.FaceCompareManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.camera.CameraHelper;
import com.cytadex.camera.CameraListener;
import com.cytadex.config.Setting;
import com.cytadex.special.chaoxing.CXDuiHuanJSInterface;
import com.cytadex.special.chaoxing.DESStaticKey;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.FaceRectTransformer;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telsaza.device.emtscanner.EMTScannerControl;
import com.telsaza.device.huodao.HuoDaoControl1;
import com.telsaza.device.huodao.HuoDaoControl2;
import com.telsaza.device.yptboard.ADHControl;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.LockSupport;

public class PlayH5Special {
    //相机组件
    private Camera.Size previewSize = null;
    private CameraHelper cameraHelper;
    private CameraListener cameraListener;
    private View cameraView;
    private SurfaceView surfaceView;
    private PlayX5Web playX5Web;
    /**
     * Shut down in stop together with the two single-thread executors.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * Runs the timeout watchdog of each face session, so its sleeping does not delay feature
     * extraction on the other executor.
     */
    private ExecutorService singleThreadExecutor1 = Executors.newSingleThreadExecutor();
    /**
     * Runs feature extraction from the decoded reference photo.
     */
    private ExecutorService singleThreadExecutor2 = Executors.newSingleThreadExecutor();
    /**
     * -1 means no face session is active; otherwise it holds the time the session or its camera
     * view started. Volatile because the watchdog thread polls it while the JavaScript bridge and
     * UI threads write it.
     */
    private volatile long cameraStartTime = -1;
    /**
     * Alert shown when no camera exists; stopFaceRecognize dismisses it.
     */
    private AlertDialog dialog;
    /**
     * Camera rotation in degrees read from settings; CameraHelper receives it divided by 90.
     */
    private int orientation;

    /**
     * Overwrites a fixed file with the raw bytes. Exceptions are only printed, so the caller gets
     * no sign of failure.
     */
    public void saveImage(byte[] data) {
        File file = new File("/sdcard/image.png");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Overlay that draws the live face rectangle; a new one is created for each session and
     * removed with the others in stopFaceRecognize.
     */
    private BoxLayoutView box;
    /**
     * Maps face rectangles from preview coordinates to view coordinates; rebuilt each time the
     * camera opens, because the scale depends on the preview size and orientation.
     */
    private FaceRectTransformer rgbFaceRectTransformer;
    private int displayOrientation;
    /**
     * -1 while no run of frames without a feature is being timed; otherwise the start of the
     * current run, or the time of the last "no face" toast.
     */
    private long unrecognizeFaceMark = -1;
    /**
     * Consecutive preview frames with no face rectangle; the box is cleared when it reaches 15.
     */
    private int rectEmptyCount = 0;
    /**
     * Set to true each time the page requests a face comparison.
     */
    private boolean needSavePhoto = false;

    /**
     * Registers the JavaScript interface, the Messenger subscriptions and the camera and dispenser
     * callbacks, then returns the inflated camera container. The caller must attach that container
     * to the window. Preview surfaces and overlays go into it only while a session runs.
     * ADHControl is initialised with the application context, so it does not hold the Activity.
     */
    public View loadView(Context context, PlayX5Web playX5Web) {
        this.playX5Web = playX5Web;

        // 桥接和h5自身维护
        ADHControl.getInstance().init(context.getApplicationContext());
        // The page calls onReceiveInfo with a JSON string holding imageEncode to start a face
        // check, and onReceiveIntent to open a system settings screen.
        playX5Web.addJavascriptInterface(new CXDuiHuanJSInterface(playX5Web, new CXDuiHuanJSInterface.JSListener() {
            @Override
            public void onReceiveInfo(String str) {
                needSavePhoto = true;
                // Clears features from any earlier session before the new reference and live
                // frames are fed in.
                FaceCompareManager.getInstance().reset();
                FaceCompareManager.getInstance().checkPlugin();  //检查人脸插件是否加载
                Gson gson = new Gson();
                Type map = new TypeToken<Map<String, Object>>() {
                }.getType();
                // Parsed as a generic map. A malformed string makes Gson throw out of this
                // callback. A non-string imageEncode value fails the cast.
                Map<String, Object> obj = gson.fromJson(str, map);
                String imageEncode = (String) obj.get("imageEncode");
                // With no photo, the page receives JSBridge_RESULT_FACE(1) at once. The
                // stopFaceRecognize call inside the result method then only hides the still-empty
                // container.
                if (null == imageEncode) {
                    //抛屏幕提示
                    ToastUtils.showLong("人脸数据为空");
                    sendBackCompareResult(false);
                    return;
                }
                // The comparison thread is started before either producer runs, so both extraction
                // and the preview callback can unpark it.
                startCompareWaiting();  //开始人脸比对
                // Stamped here so the watchdog times the session even before the posted UI work
                // runs; the post stamps it again, which restarts the 10 s window once the preview
                // is set up.
                cameraStartTime = System.currentTimeMillis();
                // View creation and camera start must happen on the UI thread, so they are posted
                // to the container.
                cameraView.post(new Runnable() {
                    @Override
                    public void run() {
                        cameraStartTime = System.currentTimeMillis();
                        cameraView.setVisibility(View.VISIBLE);
                        box = new BoxLayoutView(context);

                        ImageView mask = new ImageView(context);

                        mask.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mask.setBackgroundResource(R.drawable.watcher_bg);

                        surfaceView = new SurfaceView(cameraView.getContext());
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        lp.gravity = Gravity.CENTER;

                        FrameLayout top = (FrameLayout) cameraView;
                        // Inserted at index 0 so the preview sits beneath the face box and the
                        // mask added after it.
                        top.addView(surfaceView, 0, lp);  //surfaceView用于预览
                        top.addView(box, lp);  //人脸框
                        // The mask has a fixed 1080 by 1920 pixel size, whatever the container's
                        // size.
                        top.addView(mask, new FrameLayout.LayoutParams(1080, 1920));  //蒙版


                        int cameraNum = Camera.getNumberOfCameras();
                        LogUtil.i("CustomArea", "camera detect nums " + cameraNum);

                        // With no camera only the dialog appears. The session stays active until
                        // the watchdog times out and reports failure.
                        if (cameraNum == 0) {
                            dialog = new AlertDialog.Builder(context).setTitle(R.string.camera_error_title).
                                    setMessage(R.string.camera_error_detail).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            // Falls back to 0 when the setting is missing; for example, 270
                            // degrees gives rotation 3 below.
                            orientation = IntegerUtil.parseInt3(Setting.getStringItem("cameraOrientation"), 0);
                            // Releases the helper from an earlier session before a new one opens
                            // camera 0.
                            if (cameraHelper != null) {
                                cameraHelper.release();
                            }
                            // Requests a 640x480 preview on camera id 0, unmirrored. The listener
                            // passed here is the field assigned later in loadView; it is read when
                            // this posted runnable runs, after loadView has returned.
                            cameraHelper = new CameraHelper.Builder()
                                    .previewViewSize(new Point(surfaceView.getMeasuredWidth(), surfaceView.getMeasuredHeight()))  //获取控件宽高
                                    .rotation(orientation / 90)
                                    .specificCameraId(0)  //只考虑1个摄像头应用场景
                                    .isMirror(false)
                                    .previewOn(surfaceView)
                                    .cameraListener(cameraListener)
                                    .previewSize(new Point(640, 480))
                                    .build();
                            cameraHelper.init();
                            cameraHelper.start();  //显示给surfaceView

                            LogUtil.i("CustomArea", "camera start width " + surfaceView.getMeasuredWidth() + " height " + surfaceView.getMeasuredHeight());
                            LogUtil.i("CustomArea", "rotation  " + ((Activity) context).getWindowManager().getDefaultDisplay().getRotation());
                        }
                    }
                });

                LogUtil.i("CustomArea", "decode imageEncode1 ");
                // Decoded on the calling bridge thread. Text that is not valid Base64 makes
                // Base64.decode throw IllegalArgumentException, and the steps below do not run.
                final byte[] decodeBytes = Base64.decode(imageEncode, Base64.DEFAULT);
                LogUtil.i("CustomArea", "decode imageEncode2 byte array len: " + decodeBytes.length);
                // Waits 500 ms, then checks once a second. It reports failure once more than 10 s
                // have passed since cameraStartTime, and exits quietly once the field is back to
                // -1 after success or another stop. Because of the one-second polling, a session
                // started at time T fails at about T+10.5 s to T+11.5 s.
                singleThreadExecutor1.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);  //延时500ms
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        while (true) {
                            LogUtil.i("CustomArea", "camera loop timeout " + cameraStartTime);
                            if (cameraStartTime != -1 && System.currentTimeMillis() - cameraStartTime > 10 * 1000) {
                                //timeout stop
                                stopFaceRecognize();
                                LogUtil.i("CustomArea", "camera stop for timeout ");
                                sendBackCompareResult(false);
                                return;
                            }
                            if (cameraStartTime == -1) {
                                LogUtil.i("CustomArea", "camera already stop,break ");
                                return;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                singleThreadExecutor2.submit(new Runnable() {  //based on decodeBytes
                    @Override
                    public void run() {
                        LogUtil.i("CustomArea", "extract feature1");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the image dimensions, without allocating
                        // pixels, so the sample size can be chosen first.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length, options);
                        LogUtil.i("CustomArea", "decode options.outWidth " + options.outWidth + " options.outHeight " + options.outHeight);
                        //sampleSize越大图片越小
                        int sampleSize = options.outWidth * options.outHeight * 4 / 10485760;
                        LogUtil.i("CustomArea", "caculate sampleSize " + sampleSize);
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = sampleSize;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length, options);

                        // Bytes that are not a decodable image end the session with a failure
                        // result.
                        if(bitmap==null){
                            LogUtil.i("CustomArea", "get bitmap null");
                            sendBackCompareResult(false);
                            return;
                        }
                        else{
                            LogUtil.i("CustomArea", "extract feature2 "+bitmap.getWidth()+" "+bitmap.getHeight()+" "+bitmap.getByteCount());
                        }

                        //分别按0/90/180/270度提取特征
                        long start = System.currentTimeMillis();
                        // The same photo is processed at 0, 90, 180 and 270 degrees into slots 0
                        // to 3, so a reference stored sideways or upside down can still yield a
                        // feature.
                        boolean feature = FaceCompareManager.getInstance().processImage(bitmap, 0);
                        LogUtil.i("CustomArea", "get image feature " + feature);

                        Bitmap bitmap2 = rotateBitmap(bitmap, 90);
                        boolean feature2 = FaceCompareManager.getInstance().processImage(bitmap2, 1);
                        LogUtil.i("CustomArea", "get image feature2 " + feature2);
                        Bitmap bitmap3 = rotateBitmap(bitmap, 180);

                        boolean feature3 = FaceCompareManager.getInstance().processImage(bitmap3, 2);
                        LogUtil.i("CustomArea", "get image feature3 " + feature3);
                        Bitmap bitmap4 = rotateBitmap(bitmap, 270);
                        boolean feature4 = FaceCompareManager.getInstance().processImage(bitmap4, 3);
                        LogUtil.i("CustomArea", "get image feature4 " + feature4);

                        LogUtil.i("CustomArea", "extract feature3 cost " + (System.currentTimeMillis() - start) + "millis");
                        // If no rotation yields a feature, nothing is sent from here; the watchdog
                        // later reports the failure.
                        if (!feature2 && !feature3 && !feature4 && !feature) {
                            LogUtil.i("CustomArea", "get image feature failed");
                        } else {
                            LogUtil.i("CustomArea", "get image feature");
                            // The thread is null once the session has already been stopped, so
                            // there is nothing to wake.
                            if (null != compareThread) {
                                LockSupport.unpark(compareThread);
                            } else {
                                LogUtil.i("CustomArea", "get image compareThread is null");
                            }
                        }
                    }
                });
            }

            //接收 跳转指定intent
            @Override
            public void onReceiveIntent(String actionName) {
                // 只打开系统设置页(android.settings.*)
                if (actionName == null || !actionName.startsWith("android.settings.")) {
                    return;
                }
                final Intent intent = new Intent();
                intent.setAction(actionName);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }), "JSInterface");

        //由QR、M1卡等硬件捕获,传递给h5
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_qrcode", String.class, new Consumer<String>() {
            @Override
            public void call(String data) {
                LogUtil.i("CustomArea", "receive qrcode " + data);

                // Turns escaped quotes into real ones, so {\"data\":\"x\"} becomes {"data":"x"}
                // before parsing.
                String encrypt = data.replace("\\\"", "\"");  //变为合法格式

                try {
                    Gson gson = new Gson();
                    Type map = new TypeToken<Map<String, Object>>() {}.getType();
                    Map<String, Object> obj = gson.fromJson(encrypt, map);
                    String decrypt = DESStaticKey.decrypt((String) obj.get("data"), "YOUR_DES_KEY");  //解密data字段

                    LogUtil.i("CustomArea", "receive decrypt " + decrypt);
                    // Parsing the decrypted text into a JsonElement and writing it back yields
                    // compact JSON, which is inserted as a JavaScript object literal. A parse
                    // error, a missing data field or a decrypt failure goes to the catch, and the
                    // raw text is sent instead.
                    final String decryptJson = gson.toJson(gson.fromJson(decrypt, JsonElement.class));
                    // evaluateJavascript is posted so it runs on the web view's thread, not the
                    // Messenger thread.
                    playX5Web.post(new Runnable() {
                        @Override
                        public void run() {
                            playX5Web.evaluateJavascript("javascript:window.JSBridge_SCAN_CODE("+decryptJson+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    //不是json时按字符串传递
                    LogUtil.i("CustomArea", "receive qrcode not json " + e.getLocalizedMessage());
                    LogUtil.i("CustomArea", "receive qrcode not json " + data.trim());

                    playX5Web.post(new Runnable() {
                        @Override
                        public void run() {
                            //转义后放入js字符串
                            String text = data.trim().replace("\\", "\\\\").replace("'", "\\'");
                            playX5Web.evaluateJavascript("javascript:window.JSBridge_SCAN_CODE('" + text + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        }
                    });
                }
            }
        });

        //由IC卡硬件捕获,传递给h5
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_iccard", String.class, new Consumer<String>() {
            @Override
            public void call(String data) {
                // At most the first 10 characters are kept; "0012345678ABCD" becomes "0012345678".
                // Empty data gives an empty number, which the page receives as code 1.
                final String number = data.substring(0, Math.min(10, data.length()));
                playX5Web.post(new Runnable() {
                    @Override
                    public void run() {
                        if (number.equals("")) {
                            playX5Web.evaluateJavascript("javascript:window.JSBridge_RESULT_READIC('{\"code\":1,\"data\":\"" + number + "\",\"message\":\"失败\"}')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        } else {
                            playX5Web.evaluateJavascript("javascript:window.JSBridge_RESULT_READIC('{\"code\":0,\"data\":\"" + number + "\",\"message\":\"成功\"}')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                            LogUtil.i("Device", "execute: javascript:window.JSBridge_RESULT_READIC('{\"code\":0,\"data\":\"" + number + "\",\"message\":\"成功\"}')");
                        }
                    }
                });
            }
        });

        //售货管理回调void JSBridge_RESULT_VENDOUT(vendNo, vendResult) //vendResult: 0：成功；非:失败
        //接受售卖结果通知
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_vendoroutresult", String.class, new Consumer<String>() {
            @Override
            public void call(String vendorNo) {
                LogUtil.i("CustomArea", "receive SEND_VENDOROUTRESULT_TOKEN " + vendorNo);

                //vendNo:vendResult

                //实现接口回调
                final String[] strs = vendorNo.split(":");
                playX5Web.post(new Runnable() {
                    @Override
                    public void run() {
                        String executeStr = "javascript:window.JSBridge_RESULT_VENDOUT(" + strs[0] + "," + strs[1] + ")";
                        LogUtil.i("CustomArea", "execute javascript " + executeStr);

                        playX5Web.evaluateJavascript("javascript:window.JSBridge_RESULT_VENDOUT(" + strs[0] + "," + strs[1] + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });


                    }
                });
            }
        });


        // Inflated without a parent. The layout root must be a FrameLayout, because the session
        // code casts the container to one.
        cameraView = LayoutInflater.from(context).inflate(R.layout.play_facerecognize, null);  //相机组件

        //图片回调
        cameraListener = new CameraListener() {
            //监听摄像头开启。
            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror, View previewDisplayView) {
                // Restarts the no-face timing for each newly opened camera.
                unrecognizeFaceMark = -1;
                PlayH5Special.this.displayOrientation = displayOrientation;
                previewSize = camera.getParameters().getPreviewSize();
                LogUtil.i("CustomArea", "on camera open orientation: " + displayOrientation);
                LogUtil.i("CustomArea", "on camera open previewSize w: " + previewSize.width + " h: " + previewSize.height);
                LogUtil.i("CustomArea", "CameraView width: " + cameraView.getWidth() + " height: " + cameraView.getHeight());

                LogUtil.i("CustomArea", "SurfaceView width: " + previewDisplayView.getMeasuredWidth() + " height: " + previewDisplayView.getMeasuredHeight());
                LogUtil.i("CustomArea", "SurfaceView2 width: " + cameraHelper.getSurfaceViewWidth() + " height: " + cameraHelper.getSurfaceViewHeight());

                //按预览比例缩放到相机视图,超出部分居中偏移
                int cameraViewWidth = cameraView.getWidth();
                int cameraViewHeight = cameraView.getHeight();
                int previewWidth;
                int previewHeight;
                // At 90 or 270 degrees the sensor's width and height swap on screen; a 640x480
                // preview becomes 480 wide and 640 high.
                if (displayOrientation % 180 != 0) {
                    previewWidth = previewSize.height;
                    previewHeight = previewSize.width;
                } else {
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                }
                // scaleWidth is the preview's height when fitted to the view's width; scaleHeight
                // is its width when fitted to the view's height. For a 1080x1920 view and a
                // 480x640 preview, both are 1440. That takes the else branch: the transformer maps
                // onto 1440x1920 with setOffsetX((1440-1080)/2 = 180).
                int scaleWidth = cameraViewWidth * previewHeight / previewWidth;
                int scaleHeight = cameraViewHeight * previewWidth / previewHeight;
                // The preview fitted to the view's width is taller than the view, so the
                // transformer spans the full width and is offset vertically by half the overflow.
                if (scaleWidth > cameraViewHeight) {
                    //宽度对齐,纵向偏移
                    int marginHeight = (scaleWidth - cameraViewHeight) / 2;
                    rgbFaceRectTransformer = new FaceRectTransformer(previewWidth, previewHeight, cameraViewWidth, scaleWidth, 0, 0, false, false, false);
                    rgbFaceRectTransformer.setOffsetY(marginHeight);
                } else {
                    //高度对齐,横向偏移
                    int marginWidth = (scaleHeight - cameraViewWidth) / 2;

                    Log.i("Test20260121","rgbFaceRectTransformer w: "+scaleHeight+" h: "+cameraViewHeight);
                    Log.i("Test20260121","rgbFaceRectTransformer offsetX: "+marginWidth);

                    rgbFaceRectTransformer = new FaceRectTransformer(previewWidth, previewHeight, scaleHeight, cameraViewHeight, 0, 0, false, false, false);
                    rgbFaceRectTransformer.setOffsetX(marginWidth);
                }
            }

            //监听每一帧数据。
            @Override
            public void onPreview(byte[] nv21, Camera camera) {
                Log.i("Test20260119", "onPreview data size: " + nv21.length);
                // Checked on every frame; without the plugin the session stops at once, without a
                // face result being sent to the page.
                if (!FaceCompareManager.getInstance().checkPlugin()) {  //检查必须存在人脸识别插件
                    stopFaceRecognize();
                    ToastUtils.showLong("未加载人脸识别插件");
                    return;
                }

                // The same upright dimensions as in onCameraOpened, so the face manager sees
                // frames in screen orientation.
                int width;
                int height;
                if (displayOrientation % 180 == 0) {
                    width = previewSize.width;
                    height = previewSize.height;
                } else {
                    width = previewSize.height;
                    height = previewSize.width;
                }

                FaceCompareManager.getInstance().onPreviewFrame(nv21, width, height);

                //获得此时摄像头检测到的人脸
                Rect centerFace = FaceCompareManager.getInstance().queryFaceRect();
                if (centerFace != null) {
                    rectEmptyCount = 0;

                    //由预览坐标转换到视图坐标
                    Rect afterRect = rgbFaceRectTransformer.adjustRect(centerFace);
                    box.setFaceRect(afterRect, 0xFF00FF00);
                } else {
                    rectEmptyCount += 1;
                    // Clearing only after 15 consecutive empty frames stops the box flickering
                    // when single frames miss the face.
                    if (rectEmptyCount == 15) { //连续15帧无人脸时清除人脸框
                        rectEmptyCount = 0;
                        box.setFaceRect(null, 0xFF00FF00);
                    }
                }

                //获取到特征后唤醒比对线程
                if (FaceCompareManager.getInstance().queryFeature()) {
                    unrecognizeFaceMark = -1;
                    if (compareThread != null) {
                        LockSupport.unpark(compareThread);
                    } else {
                        LogUtil.i("CustomArea", "get face compareThread is null");
                    }
                } else {
                    // The first frame without a feature stamps the time. After 3.2 s (32 * 100 ms)
                    // a toast appears and the stamp restarts, so the toast repeats about every 3.2
                    // s while no face is found.
                    if (unrecognizeFaceMark == -1) {
                        unrecognizeFaceMark = System.currentTimeMillis();
                    } else if (unrecognizeFaceMark > 0) {
                        if (System.currentTimeMillis() - unrecognizeFaceMark > 32 * 100) {  //3.2s无人脸,提示一下
                            unrecognizeFaceMark = System.currentTimeMillis();
                            ToastUtils.showShort("未识别到人脸");
                            LogUtil.i("CustomArea", "face not recognize ");
                        }
                    }
                }
            }

            //监听摄像头关闭。
            @Override
            public void onCameraClosed() {
                // Closing and errors are only logged; neither ends the session, which the watchdog
                // still times out.
                LogUtil.i("CustomArea", "on camera close ");
            }

            //监听摄像头出错。
            @Override
            public void onCameraError(Exception e) {
                LogUtil.i("CustomArea", "on camera error ");
            }

            @Override
            public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
            }
        };

        //接受售货结果(HuoDaoControl2)
        HuoDaoControl2.getInstance().setCallback(new HuoDaoControl2.Callback() {
            @Override
            public void onStatus(int status, int line, long elapsed_ms, int motorPosition) {

            }

            @Override
            public void onDispenseComplete(final int line, final boolean success) {
                if (success) {
                    LogUtil.i("CustomArea", "HuoDaoControl2 receive vendor success ");
                } else {
                    LogUtil.i("CustomArea", "HuoDaoControl2 receive vendor failed ");
                }

                if(success){
                    Messenger.getDefault().send(line + ":0", "CXDuiHuanJSInterface_send_vendoroutresult");
                }
                else{
                    Messenger.getDefault().send(line + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
                }
            }

            @Override
            public void onError(int line, String message) {
                LogUtil.i("CustomArea", "HuoDaoControl2 receive vendor error ");
                Messenger.getDefault().send(line + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onDispensing(int line, long elapsed_ms, int Motortype) {

            }
        });
        //接受售货结果(HuoDaoControl1)
        HuoDaoControl1.getInstance().setCallback(new HuoDaoControl1.Callback() {
            @Override
            public void onStatus(int status, int line, long elapsed_ms, int motorPosition) {

            }

            @Override
            public void onDispenseResult(final int channel, final boolean homeSignal, final boolean dropSignal) {
                if (homeSignal && dropSignal) {
                    LogUtil.i("CustomArea", "HuoDaoControl1 receive vendor success ");
                } else {
                    LogUtil.i("CustomArea", "HuoDaoControl1 receive vendor failed ");
                }
                if(homeSignal && dropSignal){
                    Messenger.getDefault().send(channel + ":0", "CXDuiHuanJSInterface_send_vendoroutresult");
                }
                else{
                    Messenger.getDefault().send(channel + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
                }
            }
        });

        // Done last, after all callbacks are in place, and before the container is returned.
        checkGpio();
        return cameraView;
    }


    /**
     * The scanner is created and started on a new thread, so this method returns before the
     * scanner is running.
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                emtScannerControl = new EMTScannerControl();
                emtScannerControl.start();

                Log.i("Test20260112","h5 special start");
            }
        }).start();
    }
    private EMTScannerControl emtScannerControl;

    /**
     * Shutdown order: scanner, face session, ADHControl, face manager, then the executors.
     * shutdownNow interrupts a sleeping watchdog. Afterwards the executors reject new tasks, so
     * this instance cannot run another face session.
     */
    public void stop() {
        if (emtScannerControl != null) {
            emtScannerControl.stop();
        }
        stopFaceRecognize();
        ADHControl.getInstance().close();
        FaceCompareManager.getInstance().unInited();
        scheduledExecutorService.shutdownNow();
        singleThreadExecutor1.shutdownNow();
        singleThreadExecutor2.shutdownNow();
    }

    /**
     * Can run more than once per session, for example from both the timeout and the result path.
     * Setting cameraStartTime to -1 ends the watchdog loop. removeAllViews removes the surface,
     * box and mask, so the next session adds fresh ones.
     */
    private void stopFaceRecognize() {
        if (null != dialog) {
            dialog.dismiss();
        }
        cameraStartTime = -1;
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        cameraView.post(new Runnable() {
            @Override
            public void run() {
                PlayH5Special.this.cameraView.setVisibility(View.INVISIBLE);
                FrameLayout parent = (FrameLayout)PlayH5Special.this.cameraView;
                parent.removeAllViews();
            }
        });
        shutdownCompareWaiting();
    }

    //执行人脸对比
    private void doCompare() {
        int result = FaceCompareManager.getInstance().doCompare();
        LogUtil.i("CustomArea", "doCompare result: " + result);
        if (result == -1) {
            return;
        } else if (result == 1) {
            LogUtil.i("CustomArea", "face recognize success");
            sendBackCompareResult(true);
            faceFailedCount = 0;
        } else if (result == 0) {
            LogUtil.i("CustomArea", "face recognize failed count: " + faceFailedCount);
            //抛屏幕提示
            if (faceFailedTime != -1 && System.currentTimeMillis() - faceFailedTime <= 3 * 1000) {
                ToastUtils.showLong("人脸对比失败");
                faceFailedCount++;
                if (faceFailedCount == 4) {
                    faceFailedCount = 0;
                    sendBackCompareResult(false);
                }
            } else {
                faceFailedCount = 0;
            }

            faceFailedTime = System.currentTimeMillis();
        }
    }

    //回传比对结果  true代表人脸ok
    private void sendBackCompareResult(boolean success) {
        playX5Web.post(new Runnable() {
            @Override
            public void run() {
                //回调   void JSBridge_RESULT_FACE(faceResult)  //faceResult: 0：成功；非:失败
                playX5Web.evaluateJavascript(success ? "javascript:window.JSBridge_RESULT_FACE(0)" : "javascript:window.JSBridge_RESULT_FACE(1)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (success) {
            ToastUtils.showLong("人脸识别成功");
        } else {
            ToastUtils.showLong("人脸识别失败");
        }
        stopFaceRecognize();
    }

    /**
     * Time of the last mismatch; -1 until the first one.
     */
    private long faceFailedTime = -1;
    private int faceFailedCount = 0;
    private boolean comparePass;
    private int compareCount;
    /**
     * The single comparison thread that both extraction and the preview callback unpark; null when
     * no session is active.
     */
    private DaemThread compareThread;

    //人脸比对线程
    private void startCompareWaiting() {
        if (null != compareThread) {
            compareThread.shutdownGracefully();
            compareThread.interrupt();
            compareThread = null;
        }
        compareThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Test20251017", "start park!");
                LockSupport.park();
                Log.i("Test20251017", "stop park!");
                doCompare();
            }
        }, "faceCompare", 500);
        comparePass = false;
        compareCount = 0;
        compareThread.start();
        LogUtil.i("CustomArea", "start compare waiting");
    }

    //终止比对
    private void shutdownCompareWaiting() {
        comparePass = false;
        compareCount = 0;
        if (null != compareThread) {
            compareThread.shutdownGracefully();
            compareThread.interrupt();
            compareThread = null;
        }
        LogUtil.i("CustomArea", "shutdown compare waiting");
        FaceCompareManager.getInstance().reset();
    }

    /**
     * Endless loop: every cycle it waits 1 s, builds a preview surface and starts the camera,
     * waits 2 s, then releases the camera and removes that surface.
     */
    private void test(Context context) {
        new Thread(()->{
            while (true) {
                try {
                    Thread.sleep(1000);
                    cameraView.post(new Runnable() {
                        @Override
                        public void run() {
                            cameraView.setVisibility(View.VISIBLE);
                            PlayH5Special.this.surfaceView = new SurfaceView(cameraView.getContext());
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            lp.gravity = Gravity.CENTER;

                            FrameLayout top = (FrameLayout) cameraView;
                            top.addView(surfaceView, 0, lp);

                            cameraHelper = new CameraHelper.Builder()
                                    .previewViewSize(new Point(surfaceView.getMeasuredWidth(),surfaceView.getMeasuredHeight()))  //获取控件宽高
                                    .rotation(IntegerUtil.parseInt3(Setting.getStringItem("cameraOrientation"), 0) / 90)
                                    .specificCameraId(0)
                                    .isMirror(false)
                                    .previewOn(surfaceView)
                                    .cameraListener(cameraListener)
                                    .build();
                            cameraHelper.init();
                            cameraHelper.start();

                            LogUtil.i("CustomArea", "camera start width " + surfaceView.getMeasuredWidth() + " height " + surfaceView.getMeasuredHeight());
                            LogUtil.i("CustomArea", "rotation  " + ((Activity) context).getWindowManager().getDefaultDisplay().getRotation());
                        }
                    });

                    Thread.sleep(2000);
                    cameraView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cameraHelper != null) {
                                cameraHelper.release();
                            }
                            cameraView.setVisibility(View.INVISIBLE);
                            FrameLayout parent = (FrameLayout)cameraView;
                            parent.removeView(surfaceView);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Only on an XHApi board: GPIO 2 and 3 are set to 0 when they read 1; other values are left as
     * they are.
     */
    private void checkGpio() {
        //主板为XHApi时,将gpio2/gpio3复位为0
        if (BoardUtil.boardApi instanceof XHApi) {
            XHApi xhApi = (XHApi) BoardUtil.boardApi;
            int gpio2 = xhApi.readGpioValue(2);
            if (gpio2 == 1) {
                xhApi.setGpioValue(2, 0);
                LogUtil.i("CustomArea", "CXDuihuan gpio2 is 1, set 0");
            }
            int gpio3 = xhApi.readGpioValue(3);
            if (gpio3 == 1) {
                xhApi.setGpioValue(3, 0);
                LogUtil.i("CustomArea", "CXDuihuan gpio3 is 1, set 0");
            }
        }
    }

    /**
     * Rotates with bilinear filtering; at 90 or 270 degrees the result has swapped width and
     * height. Returns null when memory runs out.
     */
    private Bitmap rotateBitmap(Bitmap origin, int degree) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap newBM;
        try {
            newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        return newBM;
    }

    /**
     * Writes the bitmap to a fixed JPEG path; the success flag is discarded.
     */
    private void saveBitmap(Bitmap bitmap){
        boolean success = saveBitmapAsJpg(bitmap, "/sdcard/abc.jpg");
    }

    /**
     * Compresses at quality 100 and returns compress()'s result. Any exception yields false, and
     * the stream is closed in the finally block on every path.
     */
    private boolean saveBitmapAsJpg(Bitmap bitmap, String outputPath) {
        FileOutputStream fos = null;
        try {
            File saveFile = new File(outputPath);
            fos = new FileOutputStream(saveFile);
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 100代表质量（0-100）
            fos.flush();
            return success;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
    /**
     * Writes in 8192-byte chunks; 20000 bytes go out as 8192, 8192 and 3616. The last step moves
     * start past the length, which ends the loop. An empty array writes nothing, but the file is
     * still created or emptied.
     */
    private void writeBytes(byte[] data,String path){
        try {
            FileOutputStream fos = new FileOutputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            int size = 8192;
            int start = 0;
            while (start < data.length) {
                int length = Math.min(start + size, data.length) - start;
                bos.write(data, start, length);
                start += size;
            }
            bos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
