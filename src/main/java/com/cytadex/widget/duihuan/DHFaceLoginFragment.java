/*
 * Runs a face-login screen: a camera preview, a four-digit keypad and a status panel. Confirming
 * four digits looks up AclEntity rows whose stored feature strings become the candidate list.
 * Meanwhile a compare thread polls GlobalInter.iSeetafaceInter for the current camera feature and
 * logs in the first candidate scoring at least 0.65. A successful login leads to a score query,
 * and then this fragment is replaced by DHUserInfo2Fragment. A timeout thread started in onResume
 * competes with the compare thread through the shared AtomicBoolean isFragEnd, so only the first
 * of the two ends the screen.
 */
package com.cytadex.widget.duihuan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.camera.CameraHelper;
import com.cytadex.camera.CameraListener;
import com.cytadex.config.Setting;
import com.cytadex.database.acldb.AclDatabase;
import com.cytadex.database.acldb.entity.AclEntity;
import com.cytadex.util.FaceRectTransformer;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.BoxLayoutView;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The fragment listens to its own TextureView, so the camera only starts once the preview surface
 * exists.
 */
public class DHFaceLoginFragment extends Fragment implements TextureView.SurfaceTextureListener {
    private CameraHelper cameraHelper;
    /**
     * Loop flag for the compare thread. It is volatile because it is cleared by stopCompareThread
     * on other threads and by the compare thread itself after a match.
     */
    private volatile boolean needCompare = false;
    private Thread compareThread;
    /**
     * Parallel to aclEntityList: feature i belongs to entity i. doConfirm replaces both lists
     * together and stopCompareThread clears both, and the compare thread idles while this is null.
     */
    private List<float[]> aclFeatureList;
    private List<AclEntity> aclEntityList;

    private ImageView imgBg;
    private TextView tvBack;
    private Thread timeoutThread;
    /**
     * Claimed by compareAndSet(false, true) from either the timeout thread or a face match;
     * whichever succeeds first owns finishing the screen. Nothing in this class sets it back to
     * false.
     */
    private AtomicBoolean isFragEnd = new AtomicBoolean(false);

    private ExecutorService singleThreadExecutor1 = Executors.newSingleThreadExecutor();

    /**
     * The four digit cells, in the order digits are typed and later concatenated.
     */
    private TextView[] txtViews = null;
    public View kBView = null;
    public View statusView = null;
    private TextView statusTV = null;
    /**
     * Count of filled cells, kept in 0..4; it is also the index of the next empty cell.
     */
    private int pos = 0;
    /**
     * Main-looper handler used by background threads to post UI work; it is created in
     * onViewCreated.
     */
    private Handler handler=null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea","DHFaceLoginFragment onCreateView");
        View root = inflater.inflate(R.layout.play_duihuan_facelogin, container, false);
        // Kept so onCameraOpened can size the face-box mapping from the root's on-screen width and
        // height.
        rootView = root;
        imgBg = (ImageView) root.findViewById(R.id.img_dh_watcher_bg);
        tvCamera = (TextureView) root.findViewById(R.id.tv_camera);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.i("CustomArea","DHFaceLoginFragment onViewCreated");
        // Created before the surface listener is registered below, so startCamera, which only runs
        // after the surface callback, always finds it set.
        handler=new Handler(Looper.getMainLooper());
        box=(BoxLayoutView) view.findViewById(R.id.box_layout_view);
        // From here onSurfaceTextureAvailable drives camera start; nothing else in the class calls
        // startCamera.
        tvCamera.setSurfaceTextureListener(this);

        // The casts to ViewGroup and RelativeLayout require the layout's root to be a
        // RelativeLayout, otherwise they throw ClassCastException.
        statusView = LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_loginstatus, (ViewGroup) view, false);
        // Status panel is a fixed 680x680 pixels, anchored at the bottom centre.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(680, 680);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout) view).addView(statusView, params);
        statusTV = (TextView) statusView.findViewById(R.id.tv_duihuan_loginstatus);
        statusTV.setText("");

        // Keypad is full width, 680 pixels tall, in the same bottom area. It is added after the
        // status panel, so it comes later in child order; doConfirm and a face match hide it to
        // expose the status text.
        kBView = LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_keyboard, (ViewGroup) view, false);
        RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,680);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout) view).addView(kBView,params1);
        txtViews=new TextView[]{
                (TextView) kBView.findViewById(R.id.tv_duihuan_input_1),
                (TextView) kBView.findViewById(R.id.tv_duihuan_input_2),
                (TextView) kBView.findViewById(R.id.tv_duihuan_input_3),
                (TextView) kBView.findViewById(R.id.tv_duihuan_input_4),
        };
        // 数字键盘按键处理
        View.OnClickListener keyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty for any id not listed below, and the check after the chain then
                // drops the click.
                String key="";
                int id = v.getId();
                if(id==R.id.btn_kb_1) key="1";
                else if(id==R.id.btn_kb_2) key="2";
                else if(id==R.id.btn_kb_3) key="3";
                else if(id==R.id.btn_kb_4) key="4";
                else if(id==R.id.btn_kb_5) key="5";
                else if(id==R.id.btn_kb_6) key="6";
                else if(id==R.id.btn_kb_7) key="7";
                else if(id==R.id.btn_kb_8) key="8";
                else if(id==R.id.btn_kb_9) key="9";
                else if(id==R.id.btn_kb_0) key="0";
                else if(id==R.id.btn_kb_del) key="del";
                if(!key.equals("")){
                    handleClick(key);
                }
            }
        };
        Button button1 = kBView.findViewById(R.id.btn_kb_1);button1.setOnClickListener(keyListener);
        Button button2 = kBView.findViewById(R.id.btn_kb_2);button2.setOnClickListener(keyListener);
        Button button3 = kBView.findViewById(R.id.btn_kb_3);button3.setOnClickListener(keyListener);
        Button button4 = kBView.findViewById(R.id.btn_kb_4);button4.setOnClickListener(keyListener);
        Button button5 = kBView.findViewById(R.id.btn_kb_5);button5.setOnClickListener(keyListener);
        Button button6 = kBView.findViewById(R.id.btn_kb_6);button6.setOnClickListener(keyListener);
        Button button7 = kBView.findViewById(R.id.btn_kb_7);button7.setOnClickListener(keyListener);
        Button button8 = kBView.findViewById(R.id.btn_kb_8);button8.setOnClickListener(keyListener);
        Button button9 = kBView.findViewById(R.id.btn_kb_9);button9.setOnClickListener(keyListener);
        Button button10 = kBView.findViewById(R.id.btn_kb_0);button10.setOnClickListener(keyListener);
        Button button11 = kBView.findViewById(R.id.btn_kb_del);button11.setOnClickListener(keyListener);
        // Confirm is handled apart from the digit keys; doConfirm ignores presses until all four
        // cells hold a digit.
        Button buttonConfirm=kBView.findViewById(R.id.btn_kb_confirm);buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirm();
            }
        });

        tvBack = (TextView) view.findViewById(R.id.tv_dh_facelogin_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping the fragment triggers onPause, which stops the camera and the timeout
                // thread.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        LogUtil.i("CustomArea","DHFaceLoginFragment onViewCreated end");
    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        LogUtil.i("CustomArea","onSurfaceTextureAvailable: "+width+"x"+height);
        // The camera is opened off the UI thread; startCamera routes its only UI work, the error
        // dialog, through handler.
        new Thread(() -> {
            startCamera();
        }).start();
    }

    private void startCamera() {
        // Returns early if the fragment was detached before this thread got to run.
        if(getActivity()==null) return;
        if(GlobalInter.iSeetafaceInter!=null)
        {
            // The engine is started before the camera opens and is stopped in stopCamera.
            GlobalInter.iSeetafaceInter.start(1);
        }
        int cameraFaceCount = Camera.getNumberOfCameras();
        LogUtil.i("CustomArea","camera detect nums "+cameraFaceCount);
        // With no camera the error dialog is shown and no compare thread is started, so only the
        // timeout thread can end the screen.
        if (cameraFaceCount == 0) {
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
            String str= Setting.getStringItem("cameraOrientation");
            // The setting is read as degrees; the builder below gets quarter turns, e.g. a value
            // of 270 gives rotation(3).
            orientation=IntegerUtil.parseInt3(str,0);
            // Any earlier helper is released first, so two helpers never hold camera 0 at once.
            if (cameraHelper != null) {
                cameraHelper.release();
            }

            // The helper previews camera 0 into tvCamera at a requested 640x480 with mirroring
            // off, and its callbacks go to cameraListener.
            cameraHelper = new CameraHelper.Builder()
                    .previewViewSize(new Point(tvCamera.getMeasuredWidth(), tvCamera.getMeasuredHeight()))
                    .rotation(orientation/90)
                    .specificCameraId(0)
                    .isMirror(false)
                    .previewOn(tvCamera)
                    .cameraListener(cameraListener)
                    .previewSize(new Point(640, 480))
                    .build();

            // init must come before start on the same helper.
            cameraHelper.init();
            cameraHelper.start();
            LogUtil.i("CustomArea","camera start width "+tvCamera.getMeasuredWidth()+" height "+tvCamera.getMeasuredHeight());
            LogUtil.i("CustomArea","rotation "+getActivity().getWindowManager().getDefaultDisplay().getRotation());

            // Comparison begins only once the camera is running; stopCamera is what ends it.
            startCompareThread();
        }
    }

    /**
     * Called from the UI thread (onPause, the score-success path) and from the timeout thread,
     * possibly more than once. Fields are nulled as they are released, so later calls skip the
     * camera and texture steps.
     */
    private void stopCamera() {
        if(GlobalInter.iSeetafaceInter!=null)
        {
            GlobalInter.iSeetafaceInter.stop();
            LogUtil.i("CustomArea","stop seetaface");
        }

        // Stopping comparison also clears the candidate lists, so a restart waits for new keypad
        // input.
        stopCompareThread();

        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        if (tvCamera != null) {
            // The listener is detached before the texture is released, so no further surface
            // callbacks reach this fragment.
            tvCamera.setSurfaceTextureListener(null);
            SurfaceTexture st = tvCamera.getSurfaceTexture();
            if (st != null) {
                st.release();
            }
            tvCamera = null;
        }
        LogUtil.i("CustomArea","stop camera end");
    }


    @Override
    public void onResume() {
        LogUtil.i("CustomArea","DHFaceLoginFragment onResume");
        super.onResume();
        // Reset so the new timeout thread runs; onPause sets it true again.
        needStop=false;
        // Every 10 s the thread tries to claim isFragEnd. On success it stops the camera and shows
        // tips7 if any candidate was rejected, otherwise tips4. It then pauses 1 s so the toast is
        // visible before popping the back stack. If a match already claimed the flag, it just
        // keeps sleeping until needStop is set.
        timeoutThread=new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if(needStop)return;
                    try {
                        // 10 * 1000 ms is 10 000 ms between claim attempts.
                        Thread.sleep(10*1000);//10s超时
                        if(isFragEnd.compareAndSet(false,true)){
                            stopCamera();
                            getActivity().runOnUiThread(() -> {
                                if(hasFaceNotMatch)
                                {
                                    DHToast.show(getContext(),getString(R.string.play_duihuan_logintips7));
                                }else {
                                    DHToast.show(getContext(),getString(R.string.play_duihuan_logintips4));
                                }

                                LogUtil.i("CustomArea","DHFaceLoginFragment onResume timeoutThread end");
                            });
                            Thread.sleep(1000);
                            getActivity().runOnUiThread(()->{
                                getActivity().getSupportFragmentManager().popBackStack();
                            });

                        }
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                }

            }
        });
        timeoutThread.start();
    }

    @Override
    public void onPause() {
        LogUtil.i("CustomArea","DHFaceLoginFragment onPause");
        super.onPause();
        // Order matters: the camera stops first, then needStop is set before the interrupt, so the
        // woken timeout thread exits instead of sleeping again.
        stopCamera();
        needStop=true;
        if(timeoutThread!=null){
            timeoutThread.interrupt();
            try {
                // Waits at most 5 s for the timeout thread to finish.
                timeoutThread.join(5000);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
            timeoutThread=null;
            LogUtil.i("CustomArea", "timoutThread stop end");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning true lets TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    /**
     * Built in onCameraOpened and read in onPreview; until the camera opens it is null and no face
     * box is drawn.
     */
    private FaceRectTransformer rgbFaceRectTransformer;

    /**
     * Polling loop: it waits 2 s while the engine or the candidate list is missing (the list only
     * appears after doConfirm), 100 ms when no face feature is available, and 200 ms after each
     * comparison pass. Candidates are tried in index order.
     */
    private void startCompareThread(){
        needCompare = true;
        compareThread = new Thread(() -> {
            // Cleared on each start, so the timeout toast only reflects rejections seen in this
            // run.
            hasFaceNotMatch = false;
            while (needCompare) {
                try {
                    if (GlobalInter.iSeetafaceInter == null) {
                        LogUtil.i("CustomArea","GlobalInter.iSeetafaceInter == null");
                        Thread.sleep(2000);
                        continue;
                    }
                    if (aclFeatureList == null) {
                        LogUtil.i("CustomArea","local aclFeatureList == null");
                        Thread.sleep(2000);
                        continue;
                    }
                    float[] cameraFeatureTmp = GlobalInter.iSeetafaceInter.queryFaceFeature();
                    if (cameraFeatureTmp == null) {
                        Thread.sleep(100);
                        LogUtil.i("CustomArea","detect no face");
                        continue;
                    }

                    if(aclFeatureList!=null&&cameraFeatureTmp!=null){
                        for (int i = 0; i < aclFeatureList.size(); i++) {
                            float similarity = GlobalInter.iSeetafaceInter.compareFaceFeature(cameraFeatureTmp, aclFeatureList.get(i));
                            // For example, a similarity of 0.70 accepts this candidate, while 0.64
                            // marks a rejection and moves on to the next index.
                            if (similarity >= 0.65f) {
                                AclEntity matched = aclEntityList.get(i);
                                LogUtil.i("CustomArea","face matched! index=" + i + " sim=" + similarity + " user=" + matched.getUserName() + " studentId=" + matched.getStudentId());
                                // If the timeout thread already claimed the end of the screen,
                                // this thread returns without logging in.
                                if (isFragEnd.compareAndSet(false, true)) {
                                    // Stops this loop from within, since the login now proceeds
                                    // asynchronously.
                                    needCompare = false;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            kBView.setVisibility(View.INVISIBLE);
                                            statusTV.setVisibility(View.VISIBLE);
                                            statusTV.setText(R.string.play_duihuan_logintips1);
                                        }
                                    });
                                    // Runs on the compare thread; the callbacks of doLogin post
                                    // their UI work through handler.
                                    doLogin(matched);
                                } else {
                                    return;
                                }
                                // Only the first candidate at or above the threshold is used;
                                // later indices are not compared.
                                break;
                            } else {
                                // Set for any rejected candidate, even if a later one in the same
                                // pass matches; the timeout thread reads it to choose its toast.
                                hasFaceNotMatch = true;
                                AclEntity entity = aclEntityList.get(i);
                                LogUtil.i("CustomArea","face not matched! index=" + i + " sim=" + similarity + " user=" + entity.getUserName() + " studentId=" + entity.getStudentId());
                            }
                        }
                    } else{
                        if(aclFeatureList==null) LogUtil.i("CustomArea","DHFaceLoginFragment local aclFeatureList == null");
                        else if(cameraFeatureTmp==null) LogUtil.i("CustomArea","DHFaceLoginFragment cameraFeatureTmp == null");
                    }
                    LogUtil.i("CustomArea","compare ended ");
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {
                    LogUtil.i("CustomArea","compare error: " + e.getMessage());
                }
            }
        });
        compareThread.start();
    }

    /**
     * The flag is cleared, then the interrupt wakes any sleep, with up to 3 s to finish. Both
     * candidate lists are then dropped.
     */
    private void stopCompareThread() {
        needCompare = false;
        if (compareThread != null) {
            compareThread.interrupt();
            try {
                compareThread.join(3000);
            } catch (InterruptedException ignored) {
            }
            compareThread = null;
        }
        aclEntityList = null;
        aclFeatureList = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("CustomArea","DHFaceLoginFragment onDestroyView");
    }

    /**
     * For example, typing "1" then "2" leaves pos 2; "del" sets pos to 1 and clears the second
     * cell. A digit typed when pos is 4 is ignored.
     */
    private void handleClick(String num){
        if(txtViews==null||txtViews.length!=4){
            return;
        }
        if(num.equals("del")){
            if(pos>0){
                pos--;
                txtViews[pos].setText("");
            }
        }else{
            // Only single-character keys fill a cell.
            if(num.length()!=1)return;
            if(pos<4){
                txtViews[pos].setText(num);
                pos++;
            }
        }
    }

    /**
     * Needs all four cells filled; for example, cells "0","4","2","7" give the suffix "0427". The
     * keypad is hidden and tips5 is shown, then the database lookup runs on a new thread.
     */
    private void doConfirm(){
        if(txtViews==null||txtViews.length!=4){
            return;
        }
        if(pos!=4) return;

        // 拼接输入的4位数字
        StringBuilder sb = new StringBuilder();
        for (TextView txtView : txtViews) {
            sb.append(txtView.getText().toString());
        }
        String suffix = sb.toString();
        LogUtil.i("CustomArea","输入完成，后四位: " + suffix);

        kBView.setVisibility(View.INVISIBLE);
        statusTV.setText(R.string.play_duihuan_logintips5);

        new Thread(() -> {
            // 查询数据库
            if(getContext()==null) return;
            List<AclEntity> entities = AclDatabase.getInstance(getContext()).aclDao().findByLastFour(suffix);
            if (entities != null && !entities.isEmpty()) {
                // 提取人脸特征并更新比对列表
                List<AclEntity> validEntities = new ArrayList<>();
                List<float[]> validFeatures = new ArrayList<>();
                // Entities whose feature string converts to null are dropped together with their
                // feature, so both lists stay aligned by index.
                for (AclEntity entity : entities) {
                    float[] features = PlayDuiHuan.stringToFloatArray(entity.getFeatureData());
                    if (features != null) {
                        validEntities.add(entity);
                        validFeatures.add(features);
                    }
                }
                // For example, 3 rows with one null feature produce two lists of size 2. Assigning
                // them is what lets the compare thread start comparing.
                if (!validFeatures.isEmpty()) {
                    aclEntityList = validEntities;
                    aclFeatureList = validFeatures;
                    LogUtil.i("CustomArea","匹配到 " + entities.size() + " 人，有效特征 " + validFeatures.size() + " 个，已替换比对列表");
                } else {
                    // 数据库有数据但特征全为 null
                    LogUtil.i("CustomArea","匹配到 " + entities.size() + " 人，但无有效特征数据");
                        // No usable feature: a toast is shown and the keypad is reset on the UI
                        // thread so the user can type again.
                        getActivity().runOnUiThread(() -> {
                            DHToast.show(GlobalParam.applicationContext,GlobalParam.applicationContext.getResources().getString(R.string.play_duihuan_facelogin_error1));
                            resetInput();
                        });
                }
            } else {
                // 数据库未查到任何记录
                LogUtil.i("CustomArea","未找到匹配的用户，后四位: " + suffix);
                    getActivity().runOnUiThread(() -> {
                        DHToast.show(GlobalParam.applicationContext,GlobalParam.applicationContext.getResources().getString(R.string.play_duihuan_facelogin_error2));
                        resetInput();
                    });
            }
        }).start();
    }

    /**
     * Returns the keypad to its initial state: empty cells, pos 0, no status text, keypad visible.
     */
    private void resetInput(){
        for (TextView txtView : txtViews) {
            txtView.setText("");
        }
        pos = 0;
        statusTV.setText("");
        kBView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the device serial and the matched student id. A response with success true goes on to
     * doCheckScore; false, a parse failure or a timeout shows a toast and pops this fragment.
     */
    private void doLogin(AclEntity matched){
        PlayDuiHuan.DHApiHandler.getInstance().sendLogin(
                GlobalFunc.getSN(),
                matched.getStudentId(),
                new PlayDuiHuan.DHApiCallback() {
                    @Override
                    public void onResult(String credential) {
                        try {
                            Gson gson = new Gson();
                            Map<String, Object> body = gson.fromJson(
                                    credential, new TypeToken<Map<String, Object>>(){}.getType());
                            // A missing "success" key unboxes null in the if below and lands in
                            // the catch, which gives the same failure path.
                            Boolean success = (Boolean) body.get("success");
                            if (success) {
                                doCheckScore();
                            } else {
                                LogUtil.i("CustomArea","登录失败 " + credential);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            DHToast.show(getContext(),getResources().getString(R.string.play_duihuan_logintips3));
                                            getActivity().getSupportFragmentManager().popBackStack();
                                        }
                                    });
                            }
                        } catch (Exception e) {
                            LogUtil.e("CustomArea","登录请求解析失败 " + credential,e);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DHToast.show(getContext(),getResources().getString(R.string.play_duihuan_logintips3));
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            });
                        }
                    }

                    @Override
                    public void onTimeout() {
                        LogUtil.i("CustomArea","登录请求超时");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DHToast.show(getContext(),getResources().getString(R.string.play_duihuan_logintips4));
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                    }
                }
        );
    }

    private void doCheckScore(){
        // On code 200, the version, names and points are read from "data", published to
        // DHApiHandler's static fields, and the user-info screen is opened. Any other code, a
        // parse failure or a timeout shows a toast and pops this fragment.
        PlayDuiHuan.DHApiHandler.getInstance().checkScore(null, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String credential) {
                try {
                    Gson gson = new Gson();
                    Map<String, Object> body = gson.fromJson(credential, new TypeToken<Map<String, Object>>(){}.getType());
                    // Gson reads untyped JSON numbers as Double, so values go through
                    // Number.intValue, e.g. 200.0 becomes 200.
                    int code = ((Number) body.get("code")).intValue();
                    if (code == 200) {
                        Map<String, Object> data = (Map<String, Object>) body.get("data");
                        String sdbVersion = (String) data.get("sdbVersion");
                        if (sdbVersion == null) {
                            // A response without sdbVersion falls back to
                            // DHApiHandler.sdbVersionDef before the name lookup.
                            sdbVersion = PlayDuiHuan.DHApiHandler.sdbVersionDef;
                        }
                        String sdbName = PlayDuiHuan.DHApiHandler.getInstance().getSdbNameByVersion(sdbVersion);
                        LogUtil.i("CustomArea","checkScore sdbName: "+sdbName);
                        String displayName = (String) data.get("displayName");
                        // For example, a point value of 12.0 becomes the string "12".
                        String point = String.valueOf(((Number) data.get("point")).intValue());
                        String pointTotal =String.valueOf(((Number) data.get("pointTotal")).intValue());

                        // These static fields on DHApiHandler are how the values reach code
                        // outside this fragment.
                        PlayDuiHuan.DHApiHandler.sdbVersion = sdbVersion;
                        PlayDuiHuan.DHApiHandler.displayName = displayName;
                        PlayDuiHuan.DHApiHandler.point = point;
                        PlayDuiHuan.DHApiHandler.pointTotal = pointTotal;
                        PlayDuiHuan.DHApiHandler.sdbName = sdbName;
                        final String version = sdbVersion;

                        // The camera is stopped on the UI thread first; then, 300 ms later, this
                        // fragment is replaced by the user-info screen and the transaction is
                        // added to the back stack.
                        getActivity().runOnUiThread(() -> {
                            LogUtil.i("CustomArea","onMain1 DHFaceLogin -> DHUserInfo: ");
                            stopCamera();
                            // Created on the UI thread, so it posts to the main looper.
                            new Handler().postDelayed(() -> {
                                // The fragment may detach during the 300 ms delay.
                                if (getActivity() == null) return;
                                DHUserInfo2Fragment fragment = DHUserInfo2Fragment.newInstance(
                                        displayName,
                                        (String) data.get("gradeName"),
                                        (String) data.get("className"),
                                        version,
                                        String.valueOf(((Number) data.get("pointTotal")).intValue()),
                                        point,
                                        sdbName);

                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.frag_duihuan, fragment)
                                        .addToBackStack(null)
                                        .commit();
                                DHToast.show(getContext(),getResources().getString(R.string.play_duihuan_logintips2));
                                LogUtil.i("CustomArea","onMain2 DHFaceLogin -> DHUserInfo: ");
                            },300);
                        });
                        LogUtil.i("CustomArea","DHFaceLogin -> DHUserInfo: ");
                    } else {
                        LogUtil.i("CustomArea","积分查询失败 " + credential);
                        handler.post(()->{
                            DHToast.show(getContext(),"积分查询失败");
                            getActivity().getSupportFragmentManager().popBackStack();
                        });
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea","积分查询解析失败",e);
                    handler.post(()->{
                        DHToast.show(getContext(),"积分查询解析失败");
                        getActivity().getSupportFragmentManager().popBackStack();
                    });
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea","积分查询超时");
                handler.post(()->{
                    DHToast.show(getContext(),"积分查询超时");
                    getActivity().getSupportFragmentManager().popBackStack();
                });
            }
        });
    }

    /**
     * Receives camera callbacks from CameraHelper. It builds the frame-to-view mapping when the
     * camera opens and feeds each preview frame to the engine.
     */
    private final CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror, View previewDisplayView) {
            DHFaceLoginFragment.this.displayOrientation = displayOrientation;
            previewSize=camera.getParameters().getPreviewSize();
            LogUtil.i("CustomArea","onCameraOpen orientation: "+displayOrientation);
            LogUtil.i("CustomArea","onCameraOpen previewSize w: "+previewSize.width+" h: "+previewSize.height);
            if (previewDisplayView instanceof TextureView) {
                int frameW;
                frameW = displayOrientation % 180 == 0 ? previewSize.width : previewSize.height;
                int frameH;
                frameH = displayOrientation % 180 == 0 ? previewSize.height : previewSize.width;
                int viewW = rootView.getWidth();
                int viewH = rootView.getHeight();
                // 按 View 宽度铺满时的高度，以及按 View 高度铺满时的宽度
                int scaledH = viewW * frameH / frameW;
                int scaledW = viewH * frameW / frameH;
                // 如果缩放后高度超了 View 高度，说明是竖向裁剪，水平无偏移，垂直有偏移
                if (scaledH > viewH) {
                    int offsetH = (scaledH - viewH) / 2;
                    rgbFaceRectTransformer = new FaceRectTransformer(
                            frameW, frameH,
                            viewW, scaledH,
                            0, 0,
                            false, false, false);
                    rgbFaceRectTransformer.setOffsetY(offsetH);
                } else {
                    int offsetW = (scaledW - viewW) / 2;
                    Log.i("Test20260605","offsetX "+offsetW);
                    rgbFaceRectTransformer = new FaceRectTransformer(
                            frameW, frameH,
                            scaledW, viewH,
                            0, 0,
                            false, false, false);
                    rgbFaceRectTransformer.setOffsetX(offsetW);
                }
            }
        }

        @Override
        public void onPreview(byte[] nv21, Camera camera) {
            if (GlobalInter.iSeetafaceInter != null) {
                int w = displayOrientation % 180 == 0 ? previewSize.width : previewSize.height;
                int h = displayOrientation % 180 == 0 ? previewSize.height : previewSize.width;
                GlobalInter.iSeetafaceInter.onPreviewFrame(nv21, w, h);
                if (rgbFaceRectTransformer != null) {
                    android.graphics.Rect bbox = GlobalInter.iSeetafaceInter.queryFaceRect();
                    if (bbox != null) {
                        rectEmptyCount = 0;
                        android.graphics.Rect rect=rgbFaceRectTransformer.adjustRect(bbox);
                        box.setFaceRect(rect, Color.GREEN);
                    } else {
                        // The box is only cleared after 15 consecutive frames without a rect; a
                        // single missed detection does not remove it.
                        rectEmptyCount++;
                        if (rectEmptyCount == 15) {
                            rectEmptyCount = 0;
                            box.setFaceRect(null, Color.GREEN);
                        }
                    }
                }
            }
        }

        @Override
        public void onCameraClosed() {
            LogUtil.i("CustomArea","onCameraClosed");
        }
        @Override
        public void onCameraError(Exception e) {
            LogUtil.i("CustomArea","onCameraError: "+e.getMessage());
        }
        @Override
        public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {

        }
    };

    private BoxLayoutView box=null;
    private View rootView=null;
    private int orientation;
    private TextureView tvCamera;
    private int displayOrientation=0;
    private Camera.Size previewSize=null;
    /**
     * Consecutive preview frames without a face rect; reset to 0 on any detection and after each
     * clear.
     */
    private int rectEmptyCount=0;

    /**
     * Volatile because onPause writes it on the UI thread while the timeout thread reads it.
     */
    private volatile boolean needStop=false;
    /**
     * Written by the compare thread and read in the timeout thread's UI runnable to choose the
     * toast text.
     */
    boolean hasFaceNotMatch=false;
}
