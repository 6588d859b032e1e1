/*
 * Runs a kiosk AI photo flow inside one FrameLayout. The flow goes from a start page to a formula
 * choice page, then a camera page that captures a photo, a remote generation step and a print
 * step; each page is built by removing all children and adding new ones. Call setFormulaList and
 * setScreenSaverTime before start(). start() prepares the camera helper with mainHandler, binds
 * the printer service, downloads formula resources in the background and can run an idle watchdog;
 * stop() reverses these. Captured photos arrive on mainHandler, are saved to disk and stored in
 * the shared formulaContextModel, which doComfy and doPrint read from worker threads.
 * CountDownManager drives the on-screen countdowns, and its stop and time-up runnables set the
 * flags that end the polling threads or return to the start page.
 */
package com.cytadex.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.bookfalltool.AiPhotoHelper;
import com.cytadex.brplay.R;
import com.cytadex.camera.CameraHelper2;
import com.cytadex.config.Setting;
import com.cytadex.model.aiphoto.ComfyNodeModel;
import com.cytadex.model.aiphoto.ComfyRequest;
import com.cytadex.model.aiphoto.FormulaContextModel;
import com.cytadex.model.aiphoto.FormulaModel;
import com.cytadex.opengl.YUVTextureRenderer;
import com.cytadex.special.aiphoto.ComfyInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.ImageUtil;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsaza.middlednpprinter.IMiddleDNPPrinterInterface;
import com.telsaza.middleprinter.IMiddlePrinterInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlayAIPhoto extends FrameLayout {
    /**
     * Codes for handleError. Code 1 only shows a toast; codes 2 and 3 also put the comfy page back
     * into its camera state.
     */
    private final int ERROR_CAMERA = 1;
    private final int ERROR_QUERY_OPTION = 2;
    private final int ERROR_QUERY_PROGRESS = 3;
    /**
     * Taken from the constructor's layout params. Every child position below is an integer
     * fraction of these sizes over a 2160 by 3840 grid.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private Context mContext;
    /**
     * Idle timeout in seconds. Any value of zero or below, including this default of -1, makes
     * start() skip the idle watchdog.
     */
    private int screenSaverTime = -1;
    private DaemThread daemThread;
    private long countingTs = -1;
    /**
     * True from the press of the start button until addFirstPage runs. The idle watchdog acts only
     * while it is true.
     */
    private boolean leavingFirstPage = false;
    private CountDownManager countDownManager;

    private FormulaSwitcher formulaSwitcher;
    private IMiddleDNPPrinterInterface iMiddleDNPPrinterInterface;

    private GLSurfaceView glCameraSV;

    /**
     * Per-session state. It is created when a formula is confirmed and holds the photo path, the
     * request list and the current request id. addFirstPage recycles it and sets it back to null.
     */
    private FormulaContextModel formulaContextModel = null;

    private CameraManager cameraManager;

    private GLSurfaceView.Renderer mRenderer;

    private ImageView returnImg;
    private StereoShadowTextView cdSST;
    private StereoShadowTextView tipSST;
    private StereoShadowTextView printSST;
    /**
     * Set only in onServiceConnected and cleared in stop(), so stop() calls unbindService only
     * after the connection has come up.
     */
    private boolean isBound = false;

    /**
     * Read both by FormulaSwitcher and by the download thread in start(). It must be set and
     * non-empty before the choice page is built, because FormulaSwitcher.refresh reads index 0.
     */
    private List<FormulaModel> fmList;

    /**
     * Shows the background image at the given size and stores that size for all page layouts. The
     * context is later cast to Activity in start, stop and the page builders, so it must be an
     * Activity.
     */
    public PlayAIPhoto(@NonNull Context context,RelativeLayout.LayoutParams layoutParams) {
        super(context);
        loadWithGlide(this,R.drawable.aiphoto_bg,layoutParams.width,layoutParams.height);
        mWidth = layoutParams.width;
        mHeight = layoutParams.height;
        mContext = context;
        Log.i("Test20250930","PlayAIPhoto width: "+mWidth+" height: "+mHeight);
    }

    /**
     * Decodes the resource with Glide, scaled to reWidth by reHeight and preferring the 16-bit
     * RGB_565 format, which needs half the memory of ARGB_8888. The result is applied in a
     * CustomTarget instead of a plain into(ImageView), so the same helper can also fill a layout
     * background.
     */
    private void loadWithGlide(View view, int resId,int reWidth,int reHeight) {

        RequestBuilder<Drawable> requestBuilder = Glide
                .with(view.getContext())
                .load(resId)
                .override(reWidth, reHeight)
                .format(DecodeFormat.PREFER_RGB_565);

        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A FrameLayout receives the drawable as its background and an ImageView as its
                // image. ImageView is not a FrameLayout subclass, so the two branches never
                // overlap, and any other view type is left unchanged.
                if (view instanceof FrameLayout) {
                    view.setBackground(resource);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(resource);
                }
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the load, the placeholder, which may be null, replaces the
                // drawable so the view no longer draws the released resource.
                if (view instanceof FrameLayout) {
                    view.setBackground(placeholder);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(placeholder);
                }
            }
        });
    }

    private String picUrls[][] = new String[][]{
            {"0ikq59ybscpg",
                    "https://comfyapp-images.comfyimage.vip/84545310-1ed0-4dcc-b588-45ecb9ebcd03.jpeg",
                    "https://comfyapp-images.comfyimage.vip/84545310-1ed0-4dcc-b588-45ecb9ebcd03.jpeg",
                    "https://comfyapp-images.comfyimage.vip/84545310-1ed0-4dcc-b588-45ecb9ebcd03.jpeg"},
            {" 0ikq59ybscpg",
                    "https://comfyapp-images.comfyimage.vip/61663b18-5e25-4d7a-ab8e-5d4e8fe2575d.jpeg",
                    "https://comfyapp-images.comfyimage.vip/61663b18-5e25-4d7a-ab8e-5d4e8fe2575d.jpeg",
                    "https://comfyapp-images.comfyimage.vip/61663b18-5e25-4d7a-ab8e-5d4e8fe2575d.jpeg"},
            {"kgsn9iudjyu7",
                    "https://comfyapp-images.comfyimage.vip/4873fb66-d3f2-4ca7-9bc1-2a0041930d66.jpeg",
                    "https://comfyapp-images.comfyimage.vip/4873fb66-d3f2-4ca7-9bc1-2a0041930d66.jpeg",
                    "https://comfyapp-images.comfyimage.vip/4873fb66-d3f2-4ca7-9bc1-2a0041930d66.jpeg"}
    };

    /**
     * Receives capture results from CameraHelper2, which start() gives this handler. It runs on
     * the main looper, so both cases can rebuild views directly.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // raw YUV frame captured by the camera
                    Bundle data = msg.getData();
                    byte[] yuvData = data.getByteArray("yuvBytes");
                    int width = data.getInt("width");
                    int height = data.getInt("height");

                    if (yuvData == null) {
                        LogUtil.i("CustomArea", "handleMessage camera capture: data is null");
                        return;
                    }
                    Bitmap bitmap = ImageUtil.yuvBytesToBitmap(yuvData, mContext, width, height);
                    Matrix matrix = new Matrix();
                    // postScale(1, -1) mirrors the frame vertically. createBitmap applies it over
                    // the full width by height area, so these sizes must match the decoded frame.
                    matrix.postScale(1, -1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    // Each capture gets a new file named by the current time in milliseconds, so
                    // earlier photos are not overwritten.
                    String path = PathUtil.caAiPhotoResPath + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.saveBitmapAsJpg(bitmap,path);

                    // Relies on formulaContextModel having been created by the confirm button
                    // before the camera page is shown.
                    formulaContextModel.photoPath = path;
                    addPhotoPage();
                }
                break;
                case 2: {
                    // photo already saved to a file
                    Bundle data = msg.getData();
                    // For message 2 the file has already been written by the sender, so only its
                    // path is stored.
                    formulaContextModel.photoPath = data.getString("photoPath");
                    addPhotoPage();
                }
                break;
            }
        }
    };

    public void setFormulaList(List<FormulaModel> lst) {
        fmList = lst;
    }

    public void setScreenSaverTime(int time) {
        screenSaverTime = time;
    }

    /**
     * Sets up everything the flow needs, then shows the start page. The mContext cast to Activity
     * is needed for binding the printer service.
     */
    public void start() {
        // A failed camera check only shows a toast; the rest of the setup still runs.
        if (!CameraHelper2.getInstance().check(mContext)) {
            handleError(ERROR_CAMERA);
        }

        CameraHelper2.getInstance().init(mContext, mainHandler);

        Intent intent = new Intent();
        // Binds the printer service by its explicit component name. BIND_AUTO_CREATE creates the
        // service if it is not running, and the interface arrives later through serviceConnection.
        intent.setComponent(new ComponentName("com.telsaza.middlednpprinter", "com.telsaza.middlednpprinter.service.DNPPrinterService"));
        boolean b = ((Activity) mContext).bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        LogUtil.i("CustomArea", "bind print service " + b);

        // Must exist before addFirstPage and before the watchdog starts, because both read it.
        countDownManager = new CountDownManager();
        addFirstPage();

        // 下载资源
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Login and resource download run on their own thread so the network work stays
                // off the main thread; the download reads fmList.
                ComfyInterface.login();
                AiPhotoHelper.downloadResource1(fmList, "AiPhoto");
            }
        });
        t.start();

        //守护线程
        LogUtil.i("CustomArea", "timeout threshold " + screenSaverTime);
        if (screenSaverTime > 0) {
            // The watchdog returns at once while the start page is shown or a countdown is
            // running. Otherwise uiTime becomes the later of the last touch time and the last
            // countdown step, using whichever of them is positive.
            Runnable r = () -> {
                if (!(leavingFirstPage && !countDownManager.isCounting)) {
                    return;
                }
                long ts = countDownManager.getCountingTs();
                long uiTime = -1;
                // Example: a touch at 10000 ms and a countdown step at 12000 ms give uiTime 12000.
                // With screenSaverTime 60, the page resets once the clock passes 72000. If neither
                // time is positive, uiTime stays -1 and nothing happens.
                if (GlobalFunc.touchTimeForAIPhoto > 0 && ts > 0) {
                    uiTime = GlobalFunc.touchTimeForAIPhoto > ts ? GlobalFunc.touchTimeForAIPhoto : ts;
                } else if (GlobalFunc.touchTimeForAIPhoto > 0 && ts < 0) {
                    uiTime = GlobalFunc.touchTimeForAIPhoto;
                } else if (GlobalFunc.touchTimeForAIPhoto < 0 && ts > 0) {
                    uiTime = ts;
                }
                LogUtil.i("CustomArea", "uiTime： " + uiTime);
                if (uiTime > 0 && (System.currentTimeMillis() - uiTime) > screenSaverTime * 1000) {
                    // addFirstPage is posted to the main thread because it rebuilds views. It sets
                    // leavingFirstPage to false, so later runs of the check return early.
                    mainHandler.post(() -> {
                        LogUtil.i("CustomArea", "turn to first page for no touch");
                        addFirstPage();
                    });
                }
            };
            // Kept in daemThread so that stop() can shut it down and drop it.
            daemThread = new DaemThread(r, "scrsav_aiphoto", 1000);
            daemThread.start();
        }
    }

    /**
     * Shuts down the watchdog, releases the camera helper and unbinds the printer service if it is
     * bound. Countdown threads and polling threads are not touched here.
     */
    public void stop() {
        LogUtil.i("CustomArea", "stop PlayAIPhoto ");
        if (null != daemThread) {
            daemThread.shutdownGracefully();
            daemThread = null;
        }

        CameraHelper2.getInstance().unInit();

        if (isBound) {
            ((Activity) mContext).unbindService(serviceConnection);
            isBound = false;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stub.asInterface turns the binder into the AIDL interface that doPrint uses to send
            // chunks and read printer status.
            iMiddleDNPPrinterInterface = IMiddleDNPPrinterInterface.Stub.asInterface(service);
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays registered until unbindService, so isBound is kept.
            iMiddleDNPPrinterInterface = null;
        }
    };

    /**
     * Ends the current session and shows the start page. It is the common target for the start
     * button's return path, timeouts, print completion and the idle watchdog.
     */
    private void addFirstPage() {
        leavingFirstPage = false;
        if (null != formulaContextModel) {
            formulaContextModel.recycle();
            formulaContextModel = null;
        }

        // The start page has no camera preview, so the camera is stopped before the old views are
        // removed.
        CameraHelper2.getInstance().stop();
        removeAllViews();

        FrameLayout.LayoutParams p;
        ImageView iv = new ImageView(mContext);
        // Example: with mWidth 1080 and mHeight 1920, the image is 1080*2024/2160 = 1012 by
        // 1920*2332/3840 = 1166 pixels, with a top margin of 1920*345/3840 = 172 after integer
        // division.
        loadWithGlide(iv, R.drawable.aiphoto_first,mWidth * 2024 / 2160,mHeight * 2332 / 3840);
        p = new FrameLayout.LayoutParams(mWidth * 2024 / 2160, mHeight * 2332 / 3840,Gravity.TOP);
        p.topMargin = mHeight * 345 / 3840;
        p.leftMargin = mWidth * 56 / 2160;
        addView(iv, p);

        p = new FrameLayout.LayoutParams(mWidth * 1200 / 2160, mHeight * 448 / 3840,Gravity.TOP);
        p.topMargin = mHeight * 2943 / 3840;
        p.leftMargin = mWidth * 480 / 2160;
        // b is 100 grid units wider and taller than p, shares its top margin and starts 80 units
        // further left, so the background image frames the button.
        FrameLayout.LayoutParams b = new FrameLayout.LayoutParams(mWidth * 1300 / 2160, mHeight * 548 / 3840,Gravity.TOP);
        b.topMargin = p.topMargin;
        b.leftMargin = p.leftMargin - mWidth * 80 / 2160;

        ImageView startBg = new ImageView(mContext);
        startBg.setImageResource(R.drawable.aiphoto_btn_bg_start);
        addView(startBg, b);

        ImageView btn = new ImageView(mContext);
        btn.setImageResource(R.drawable.aiphoto_btn_start);
        addView(btn, p);
        // Only the button image gets the click listener. The text view added next uses the same
        // layout params and is drawn over it.
        btn.setOnClickListener(onClickListener1);

        StereoShadowTextView sst = new StereoShadowTextView(mContext);
        sst.setTextSize(80);
        sst.setTextColor(Color.WHITE);
        sst.setText(mContext.getResources().getString(R.string.aiphoto_start));
        addView(sst, p);
    }

    View.OnClickListener onClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Setting this flag first lets the idle watchdog start timing from this page on.
            leavingFirstPage = true;
            addChoicePage();
        }
    };

    /**
     * Shows four sample frames and the formula controls. A new FormulaSwitcher starts at position
     * 0, so each visit to this page shows the first formula again.
     */
    private void addChoicePage() {
        removeAllViews();
        CameraHelper2.getInstance().stop();

        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View v = inflater.inflate(R.layout.aiphoto_frame_01, null);
        ImageView iv1 = v.findViewById(R.id.img_ap_sample);
        FrameLayout.LayoutParams p;

        p = new FrameLayout.LayoutParams(mWidth * 620 / 2160, mHeight * 698 / 3840, Gravity.TOP);
        p.topMargin = mHeight * 266 / 3840;
        p.leftMargin = mWidth * 276 / 2160;
        addView(v, p);// 左上
        // The pivot is given in raw pixels and is not scaled by mWidth or mHeight. The two top
        // frames tilt -10 and +10 degrees around it.
        v.setPivotX(155);
        v.setPivotY(174);
        v.setRotation(-10); //设置左旋转


        v = inflater.inflate(R.layout.aiphoto_frame_02, null);
        ImageView iv2 = v.findViewById(R.id.img_ap_sample);
        p = new FrameLayout.LayoutParams(mWidth * 620 / 2160, mHeight * 698 / 3840,Gravity.TOP);
        p.topMargin = mHeight * 266 / 3840;
        p.leftMargin = mWidth * 1264 / 2160;
        addView(v, p);// 右上
        v.setPivotX(155);
        v.setPivotY(174);
        v.setRotation(10);


        v = inflater.inflate(R.layout.aiphoto_frame_03, null);
        ImageView iv3 = v.findViewById(R.id.img_ap_sample);
        p = new FrameLayout.LayoutParams(mWidth * 630 / 2160, mHeight * 624 / 3840, Gravity.TOP);
        p.topMargin = mHeight * 1020 / 3840;
        p.leftMargin = mWidth * 765 / 2160;
        addView(v, p);


        v = inflater.inflate(R.layout.aiphoto_frame_04, null);
        ImageView iv4 = v.findViewById(R.id.img_ap_sample);
        p = new FrameLayout.LayoutParams(mWidth * 1640 / 2160, mHeight * 2231 / 3840,Gravity.TOP);
        p.topMargin = mHeight * 1554 / 3840;
        p.leftMargin = mWidth * 260 / 2160;
        addView(v, p);

        formulaSwitcher = new FormulaSwitcher(new ImageView[]{iv1, iv2, iv3, iv4}, fmList);
        formulaSwitcher.refresh();

        // v now holds the fourth inflated frame, so the switch and confirm controls are looked up
        // inside aiphoto_frame_04.
        CircleClickableView switchLeftView = (CircleClickableView) v.findViewById(R.id.ccv_switchLeft);
        CircleClickableView switchRightView = (CircleClickableView) v.findViewById(R.id.ccv_switchRight);
        CircleClickableView confirmView = (CircleClickableView) v.findViewById(R.id.ccv_confirm);

        switchLeftView.setOnCircleClickListener(onCircleClickListener);
        switchRightView.setOnCircleClickListener(onCircleClickListener);
        confirmView.setOnCircleClickListener(onCircleClickListener);
        p = new FrameLayout.LayoutParams(mWidth * 164 / 2160, mHeight * 164 / 3840,Gravity.TOP);
        p.topMargin = mHeight * 498 / 3840;
        p.leftMargin = mWidth * 998 / 2160;
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.aiphoto_symbol_01);
        addView(iv, p);

        p = new FrameLayout.LayoutParams(mWidth * 171 / 2160, mHeight * 165 / 3840,Gravity.TOP);
        p.topMargin = mHeight * 840 / 3840;
        p.leftMargin = mWidth * 994 / 2160;
        iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.aiphoto_symbol_02);
        addView(iv, p);
    }

    /**
     * Handles the buttons of the comfy page. The download button is wired here too but has no
     * matching branch.
     */
    View.OnClickListener onClickListener2 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.img_ap_recapture1) {
                addCameraPage();
            } else if (id == R.id.img_ap_recapture2) {
                addCameraPage();
                if (null != formulaContextModel) {
                    formulaContextModel.recycle();
                }
            } else if (id == R.id.img_ap_comfy) {
                // The countdown starts before the request. Its stop and time-up runnables set
                // comfyInterupt, which ends the polling loop that doComfy starts.
                addCountDownPage(1);
                doComfy();
            } else if (id == R.id.img_ap_print) {
                addCountDownPage(2);
                // doPrint only starts threads, so the next line runs while printing is still in
                // progress.
                doPrint();
                if (null != formulaContextModel) {
                    formulaContextModel.recycle();
                }
            } else if (id == R.id.img_ap_back) {
                addChoicePage();
            }
        }
    };

    /**
     * Handles the circular controls: the choice page's left, right and confirm controls, and the
     * capture control on the comfy page.
     */
    CircleClickableView.OnCircleClickListener onCircleClickListener = new CircleClickableView.OnCircleClickListener() {
        @Override
        public void onCircleClick(View view) {
            int id = view.getId();
            if (id == R.id.ccv_switchLeft) {
                formulaSwitcher.switchLeft();
            } else if (id == R.id.ccv_switchRight) {
                formulaSwitcher.switchRight();
            } else if (id == R.id.ccv_confirm) {
                // Copies the formula selected at this moment into a new session context, which
                // doComfy later reads.
                formulaContextModel = new FormulaContextModel(formulaSwitcher.getSelectedFormulaModel());

                addComfyPage();
            } else if (id == R.id.ccv_capture) {
                // The photo is not taken at once. It is taken by captureRunnable when the 5-second
                // countdown ends.
                addCountDownPage(0);
            }
        }
    };

    /**
     * Inflates aiphoto_comfy with attachToRoot true, so its views become children of this layout.
     * It then starts the GL camera preview, wires every button and finishes in the camera state.
     */
    public void addComfyPage() {
        removeAllViews();

        Log.i("Test20251011", "add camera page");
        mRenderer = new YUVTextureRenderer();
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View v = inflater.inflate(R.layout.aiphoto_comfy, this, true);

        glCameraSV = (GLSurfaceView) v.findViewById(R.id.glsv_camera);
        // Requests an OpenGL ES 2.0 context; this must be set before setRenderer.
        glCameraSV.setEGLContextClientVersion(2);
        glCameraSV.setRenderer(mRenderer);
        // RENDERMODE_WHEN_DIRTY draws a frame only when requestRender is called, not in a
        // continuous loop.
        glCameraSV.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        String cameraOrientationString = Setting.getStringItem("cameraOrientation");
        String cameraFacingString = Setting.getStringItem("cameraFacing");
        // Orientation and facing are read as strings from Setting and parsed by
        // IntegerUtil.parseInt3, with 0 as its second argument.
        CameraHelper2.getInstance().start(glCameraSV, mRenderer, IntegerUtil.parseInt3(cameraOrientationString, 0), IntegerUtil.parseInt3(cameraFacingString, 0));

        final CircleClickableView captureView = (CircleClickableView) v.findViewById(R.id.ccv_capture);
        captureView.setOnCircleClickListener(onCircleClickListener);

        cdSST = (StereoShadowTextView) v.findViewById(R.id.sst_countdown);
        tipSST = (StereoShadowTextView) v.findViewById(R.id.sst_ap_tip);
        printSST = (StereoShadowTextView) v.findViewById(R.id.sst_print);

        final ImageView recapture1Btn = (ImageView) v.findViewById(R.id.img_ap_recapture1);
        final ImageView comfyBtn = (ImageView) v.findViewById(R.id.img_ap_comfy);

        final ImageView recapture2Btn = (ImageView) v.findViewById(R.id.img_ap_recapture2);
        final ImageView downloadBtn = (ImageView) v.findViewById(R.id.img_ap_download);
        final ImageView printBtn = (ImageView) v.findViewById(R.id.img_ap_print);

        recapture1Btn.setOnClickListener(onClickListener2);
        comfyBtn.setOnClickListener(onClickListener2);
        recapture2Btn.setOnClickListener(onClickListener2);
        downloadBtn.setOnClickListener(onClickListener2);
        printBtn.setOnClickListener(onClickListener2);

        returnImg = (ImageView) v.findViewById(R.id.img_ap_back);
        returnImg.setOnClickListener(onClickListener2);
        addCameraPage();
    }

    /**
     * Maps config[i] to the i-th child of ly_ap_comfy: 0 hides that child with GONE and any other
     * value shows it. config needs at least as many entries as the layout has children. Before
     * addComfyPage has inflated the layout, the method returns without doing anything.
     */
    private void setVisibility(int config[]){
        ViewGroup layout = (ViewGroup) findViewById(R.id.ly_ap_comfy);
        if(null == layout){
            return;
        }
        View view;
        for(int i=0;i<layout.getChildCount();i++){
            view = layout.getChildAt(i);
            view.setVisibility(config[i]==0?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Runs one-second countdowns on a chain of short-lived threads, showing each number in a
     * StereoShadowTextView. Only one countdown is meant to run at a time, because all of its
     * fields are shared.
     */
    private class CountDownManager{
        private boolean stopCountDown = true;
        private boolean isCounting = false;
        /**
         * Time of the latest step. The idle watchdog uses it as a sign of activity alongside touch
         * time.
         */
        private long countingTs = -1;
        /**
         * -1 means no restart is left; -2 allows one restart from countMax.
         */
        private int loops = -1;
        private int countMax = 1;
        /**
         * Starts a countdown from count. runnable runs if the countdown is stopped early and
         * timeupRunnable runs if it expires. Passing reloop -2 makes it count down twice before
         * expiring.
         */
        public void startCountDownLogic(final int count,final Runnable runnable,final String content,final StereoShadowTextView sst,final Runnable timeupRunnable,final int reloop) {
            stopCountDown = false;
            countMax = count;
            loops = reloop;
            executeCountDownLogic(count,runnable,content,sst,timeupRunnable);
        }

        /**
         * Each step records its time, then starts a thread that shows the count, sleeps one second
         * and calls this method again with count - 1. The checks at the top decide whether the
         * chain ends here.
         */
        private void executeCountDownLogic(int count,final Runnable runnable,final String content,final StereoShadowTextView sst,final Runnable timeupRunnable) {
            countingTs = System.currentTimeMillis();
            isCounting = true;
            // A stop takes priority over expiry. After stopCountDownLogic, the next step runs the
            // normal runnable instead of the time-up one, within about one second.
            if(stopCountDown) {
                LogUtil.i("CustomArea", content+" is stopped ");
                runnable.run();
                isCounting = false;
                return;
            } else if(count<0&&loops==-1){
                LogUtil.i("CustomArea", content + " time is up, countMax: " + countMax);
                timeupRunnable.run();
                isCounting = false;
                return;
            } else if(count<0&&loops==-2){
                // a loop of -2 allows exactly one restart of the countdown
                loops = -1;
                // Example: count 60 with loops -2 shows 60 down to 0 twice before the time-up
                // runs, about 122 seconds in total.
                count = countMax;
                LogUtil.i("CustomArea", "recount: " + countMax);
            }

            final int countTmp = count;
            Thread countDownThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("CustomArea", content+" countdown: " + countTmp);
                    // Runs on the countdown thread, so the text update is posted to the view's UI
                    // thread.
                    sst.post(new Runnable() {
                        @Override
                        public void run() {
                            sst.setText(""+countTmp);
                        }
                    });

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    executeCountDownLogic(countTmp-1,runnable,content,sst,timeupRunnable);
                }
            });
            countDownThread.start();
        }

        /**
         * Only sets the flag. The pending step notices it and runs the stop runnable, so the
         * effect comes up to one second later.
         */
        private void stopCountDownLogic() {
            stopCountDown = true;

        }

        public boolean isCounting() {
            return isCounting;
        }

        public long getCountingTs() {
            return countingTs;
        }
    }

    /**
     * Serves both as the stop action and the time-up action of the capture countdown, so the photo
     * is taken either way.
     */
    private Runnable captureRunnable= new Runnable() {
        @Override
        public void run() {
            CameraHelper2.getInstance().capture();
        }
    };

    /**
     * Hides the return button and starts a countdown for the given mode. Mode 0 is a single
     * 5-second capture, mode 1 is a 60-second generation wait with one restart, and mode 2 is a
     * 10-second print wait with one restart. Mode 2 leaves the tip text unchanged.
     */
    private void  addCountDownPage(int i) {
        returnImg.setVisibility(View.GONE);
        if(i==0) {
            int config[] = new int[]{1,0,0,1,0,0};
            setVisibility(config);
            countDownManager.startCountDownLogic(5,captureRunnable,"capture",cdSST,captureRunnable,-1);
            tipSST.setText(R.string.aiphoto_tips2);
        } else if(i==1){
            int config[] = new int[]{1,0,0,1,0,0};
            setVisibility(config);
            countDownManager.startCountDownLogic(60,comfyRunnable,"comfy",cdSST,comfyTimeoutRunnable,-2);
            tipSST.setText(R.string.aiphoto_tips6);
        } else if(i==2) {
            int config[] = new int[]{0,1,0,1,0,0};
            setVisibility(config);
            countDownManager.startCountDownLogic(10,printRunnable,"print",cdSST,printTimeoutRunnable,-2);
        }
    }

    /**
     * Decodes the saved file instead of reusing an in-memory bitmap, so it works for both
     * mainHandler message types.
     */
    private void addPhotoPage() {
        ImageView iv = (ImageView) findViewById(R.id.img_picresult);
        Bitmap bitmap = BitmapFactory.decodeFile(formulaContextModel.photoPath);
        iv.setImageBitmap(bitmap);
        iv.setVisibility(View.VISIBLE);

        // The GL preview is hidden so the still photo shows in its place.
        glCameraSV.setVisibility(View.GONE);
        int config[] = new int[]{1,0,0,0,1,0};
        setVisibility(config);
        tipSST.setText(R.string.aiphoto_tips3);
    }

    /**
     * Puts the comfy page back into live preview. It is used when the page is built, by both
     * recapture buttons and by the two query errors in handleError.
     */
    private void addCameraPage() {
        tipSST.setText(R.string.aiphoto_tips1);
        ImageView iv = (ImageView) findViewById(R.id.img_picresult);

        glCameraSV.setVisibility(View.VISIBLE);
        iv.setVisibility(View.GONE);

        // Countdown pages hide the return button; it is shown again here.
        returnImg.setVisibility(View.VISIBLE);
        int config[] = new int[]{1,0,1,0,0,0};
        setVisibility(config);
    }

    private void addComfyPhotoPage(Bitmap bitmap) {
        ImageView iv = (ImageView) findViewById(R.id.img_picresult);
        iv.setImageBitmap(bitmap);
        glCameraSV.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's layout space, unlike the GONE used by the countdown pages.
        returnImg.setVisibility(View.INVISIBLE);
        int config[] = new int[]{1,0,0,0,0,1};
        setVisibility(config);
        tipSST.setText(R.string.aiphoto_tips4);
    }

    /**
     * Shared between the countdown thread and the polling thread in doComfy. The polling thread
     * clears it when it starts, and setting it ends the loop at its next check.
     */
    private boolean comfyInterupt = false;

    /**
     * Runs when the comfy countdown is stopped, for example after a result is shown. It only ends
     * the polling loop.
     */
    Runnable comfyRunnable = new Runnable() {
        @Override
        public void run() {
            comfyInterupt = true;
        }
    };

    /**
     * Runs when both 60-second runs have expired. It ends polling, returns to the start page on
     * the main thread and shows a timeout toast.
     */
    Runnable comfyTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            comfyInterupt = true;
            mainHandler.post(()->{
                LogUtil.i("CustomArea", "turn to first page for comfy timeout");
                addFirstPage();
            });
            ToastUtils.showLong(R.string.aiphoto_timeout);
        }
    };

    /**
     * Runs the generation request on a worker thread. It reads the formula's options, sends the
     * photo with the parsed node list, then polls for the result on a second thread.
     */
    private void doComfy() {
        Thread t2 = new Thread(() -> {
            FormulaModel model = formulaContextModel.getFormulaModel();
            String formulaid = model.getGenerateId();
            String info = ComfyInterface.queryOption(formulaid);
            // A null result means the option query failed. The countdown is stopped and the error
            // is shown on the main thread, and no request is sent.
            if (info == null) {
                mainHandler.post(() -> {
                    countDownManager.stopCountDownLogic();
                    handleError(ERROR_QUERY_OPTION);
                });
                return;
            }

            LogUtil.i("CustomArea", "query option " + info);

            ArrayList<ComfyNodeModel> list = ComfyInterface.handleOption(info);

            File file = new File(formulaContextModel.photoPath);
            if (file.exists()) {
                // A new random id identifies this request. It is added to crList and also stored
                // as the current uuid of the session.
                String reqUuid = UUID.randomUUID().toString();
                ComfyRequest comfyRequest = new ComfyRequest(reqUuid);
                formulaContextModel.crList.add(comfyRequest);
                formulaContextModel.uuid = reqUuid;
                File inParamInfo[] = new File[]{file};
                // For formula type 2 the style image's local file goes first and the photo second;
                // other types send only the photo.
                if(model.getType()==2){
                    inParamInfo = new File[]{
                            model.getStyleImgUrl().getLocalFile(),
                            file
                    };
                }
                ComfyInterface.sendRequest2(formulaid, inParamInfo, list, comfyRequest);

                // 查看处理进度
                new Thread(() -> {
                    comfyInterupt = false;
                    while (!comfyInterupt) {
                        // Polls once every 2 seconds until a result, an error or comfyInterupt
                        // ends the loop. A null reply just waits for the next round.
                        ComfyRequest result = ComfyInterface.queryByUuid(reqUuid);
                        if (result != null) {
                            if (result.isError) {
                                mainHandler.post(()->{
                                    countDownManager.stopCountDownLogic();
                                    handleError(ERROR_QUERY_PROGRESS);
                                });
                                return;
                            } else if (result.isWaiting == 1) {
                                LogUtil.i("CustomArea", "ComfyResult is waiting");
                            } else if (!result.imageUrl.equals("") && result.bitmap != null) {
                                String url = result.imageUrl;
                                ComfyInterface.getBitmap(url);
                                LogUtil.i("CustomArea", "ComfyResult imageUrl " + url);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Showing the result and stopping the countdown both
                                        // happen on the main thread. The stop makes the next
                                        // countdown step run comfyRunnable.
                                        addComfyPhotoPage(result.bitmap);
                                        countDownManager.stopCountDownLogic();
                                    }
                                });
                                // The generated image is also saved under caapPhotoResPath, named
                                // by the current time in milliseconds.
                                String resPath = PathUtil.caapPhotoResPath + "/" + System.currentTimeMillis() + ".jpg";
                                LogUtil.i("CustomArea", "save compound picture " + resPath);

                                ImageUtil.saveBitmapAsJpg(result.bitmap,resPath);
                                break;
                            }
                        } else {
                            LogUtil.i("CustomArea", "ComfyResult is null");
                        }

                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                LogUtil.i("CustomArea", "picture not exists for comfy");
            }
        });
        t2.start();
    }

    private IMiddlePrinterInterface iMiddlePrinterInterface;
    /**
     * Ends the print-status polling loop in doPrint. It is set by printRunnable, by
     * printTimeoutRunnable or by a RemoteException while sending.
     */
    private boolean printInterrupt = false;

    Runnable printRunnable = new Runnable() {
        @Override
        public void run() {
            printInterrupt = true;
        }
    };

    /**
     * Also called directly from the sending thread when printPicture throws a RemoteException, so
     * the same return-to-start path covers send failures.
     */
    Runnable printTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            printInterrupt = true;
            mainHandler.post(()->{
                LogUtil.i("CustomArea", "turn to first page for print timeout");
                addFirstPage();
            });
            ToastUtils.showLong(R.string.aiphoto_timeout);
        }
    };

    /**
     * Starts two threads: one streams the generated file to the printer service in chunks, and the
     * other polls printer status once per second until printing completes or printInterrupt is
     * set.
     */
    private void doPrint(){
        Thread t = new Thread(() -> {
            try {
                ComfyRequest comfyRequest = formulaContextModel.getCurrentComfyRequest();
                LogUtil.i("CustomArea", "doPrint step1");
                String taskId = UUID.randomUUID().toString();
                File file = comfyRequest.generatedFile;
                // Without a generated file the sending thread ends, while the status thread still
                // runs until the print countdown stops or expires.
                if (file == null || !file.exists()) {
                    LogUtil.i("CustomArea", "print file error");
                    return;
                }
                LogUtil.i("CustomArea", "doPrint step2");
                long fileLength = file.length();
                // Example: a 250000-byte file with 102400-byte units gives 250000 / 102400 = 2
                // chunks, plus one more for the remainder of 45200, so 3 chunks.
                int unitSize = 100 * 1024;
                int chunkCount = (int) (fileLength / unitSize);
                if (fileLength % unitSize > 0) {
                    chunkCount++;
                }

                LogUtil.i("CustomArea", "doPrint step3");

                try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
                int dataSize = 0;
                for (int i = 0; i < chunkCount; i++) {
                    byte[] rawData = new byte[unitSize];
                    dataSize = bis.read(rawData, 0, unitSize);
                    byte[] realData = rawData;
                    // A short read, usually the last chunk, is copied into an array of exactly
                    // dataSize bytes, so the service receives no padding. In the example above the
                    // third chunk is 45200 bytes.
                    if (dataSize < unitSize) {
                        realData = new byte[dataSize];
                        System.arraycopy(rawData, 0, realData, 0, dataSize);
                    }

                    LogUtil.i("CustomArea", "doPrint step4");

                    // If the service is not connected, the chunks are still read but none are
                    // sent.
                    if (iMiddleDNPPrinterInterface != null) {
                        try {
                            // Each chunk carries its index, the total chunk count and a task id
                            // that is shared by all chunks of this file.
                            iMiddleDNPPrinterInterface.printPicture(realData, i, chunkCount, taskId);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            countDownManager.stopCountDownLogic();
                            printTimeoutRunnable.run();
                            return;
                        }

                        try {
                            // Pauses 100 ms between chunks.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        LogUtil.i("CustomArea", "transfer picture " + i + " " + chunkCount);
                    }
                }
                }
            } catch (IOException e) {
                LogUtil.e("CustomArea", "doPrint error ",e);
            }

        });
        t.start();

        Thread t2 = new Thread(() -> {
            //查询打印进度线程
            printInterrupt = false;
            int progress = 0;
            while (!printInterrupt) {
                try {
                    String printInfo = iMiddleDNPPrinterInterface.getPrinterInfo();
                    LogUtil.i("CustomArea", "printInfo " + printInfo);

                    Gson gson = new Gson();
                    // The status reply is parsed as a JSON object into a map. Only its status
                    // entry is read.
                    Map<String, Object> resultMap = gson.fromJson(printInfo, new TypeToken<Map<String, Object>>(){}.getType());

                    if(null==resultMap){
                        // continue skips the one-second sleep, so a null parse result is polled
                        // again at once.
                        continue;
                    }

                    String status = (String) resultMap.get("status");

                    // Completion is accepted only after the processing status has been seen once
                    // (progress 1), so a completion status left over from before this job does not
                    // end the wait early.
                    if (status.equals("65537")&&progress!=0) { //print complete, back to index
                        mainHandler.post(() -> {
                            LogUtil.i("CustomArea", "turn to first page for print complete");
                            addFirstPage();
                        });
                        countDownManager.stopCountDownLogic();
                        LogUtil.i("CustomArea", "print complete ");
                        break;
                    }else if(status.equals("65538")&&progress==0){
                        progress = 1;
                        mainHandler.post(() -> {
                            printSST.setText(R.string.aiphoto_tips5);
                        });
                        LogUtil.i("CustomArea", "print processing... ");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("CustomArea", "detect print progress error ",e);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        t2.start();
    }

    /**
     * Shows the toast for the given code. The two query errors also return the comfy page to live
     * preview, so the user can retake the photo.
     */
    private void handleError(int code) {
        switch (code) {
            case ERROR_CAMERA:
                ToastUtils.showLong(R.string.aiphoto_camera);
                break;
            case ERROR_QUERY_OPTION:
                addCameraPage();
                ToastUtils.showLong(R.string.aiphoto_queryoption);
                break;
            case ERROR_QUERY_PROGRESS:
                addCameraPage();
                ToastUtils.showLong(R.string.aiphoto_queryprogress);
                break;
        }
    }

    /**
     * Keeps a position in the formula list and shows the formula at that position in four image
     * views.
     */
    private class FormulaSwitcher {
        private int pos;
        private ImageView imageViews[];
        private List<FormulaModel> fmList;
        private String picName = "";

        public FormulaSwitcher(ImageView ivs[], List<FormulaModel> lst) {
            imageViews = ivs;
            fmList = lst;
        }

        /**
         * The position wraps around. With three formulas, left from 0 goes to 2 and right from 2
         * goes to 0. An empty list breaks both methods, because size() - 1 is -1.
         */
        private void switchLeft() {
            if (pos == 0) {
                pos = fmList.size() - 1;
            } else {
                pos--;
            }
            refresh();
        }

        private void switchRight() {
            if (pos == fmList.size() - 1) {
                pos = 0;
            } else {
                pos++;
            }
            refresh();
        }

        /**
         * View 0 shows the model image, view 1 the style image, view 2 the result image, and view
         * 3 the style image again. Each view gets a white background, and 20 is passed to
         * GlideLoadHelper.loadImage.
         */
        private void refresh() {
            FormulaModel fm = fmList.get(pos);
            for (int i = 0; i < imageViews.length; i++) {
                ImageView iv = imageViews[i];
                iv.setBackgroundColor(Color.WHITE);
                switch (i) {
                    case 0: {
                        GlideLoadHelper.loadImage(iv, fm.getModelImgUrl(), 20);
                    }
                    break;
                    case 1: {
                        GlideLoadHelper.loadImage(iv, fm.getStyleImgUrl(), 20);
                    }
                    break;
                    case 2: {
                        GlideLoadHelper.loadImage(iv, fm.getResultImgUrl(), 20);
                    }
                    break;
                    case 3: {
                        GlideLoadHelper.loadImage(iv, fm.getStyleImgUrl(), 20);
                    }
                    break;
                }
            }
        }

        private int getSelectedPos() {
            return pos;
        }

        private String getSelectedFormulaId() {
            FormulaModel fm = fmList.get(pos);
            return fm.getGenerateId();
        }

        /**
         * Called when the choice is confirmed. It returns the list's own object, and the session
         * context is built from it.
         */
        private FormulaModel getSelectedFormulaModel() {
            FormulaModel fm = fmList.get(pos);
            return fm;
        }

        public void setPicName(String strPicPath){
            picName = strPicPath;
        }

        public void unsetPicName(){
            picName = "";
        }
    }
}
