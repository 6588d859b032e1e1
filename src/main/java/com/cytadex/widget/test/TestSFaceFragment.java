/*
 * Tests an optional face-recognition plugin held in GlobalInter.iSeetafaceInter by feeding it
 * camera preview frames after a button press. When the plugin is present, onViewCreated opens
 * camera 0 through CameraHelper and starts the plugin; otherwise it shows a plugin-missing layout.
 * The CameraListener records the preview size and display orientation when the camera opens, and
 * onPreview passes frames to the plugin only while isRecognize is set. A run ends when the plugin
 * returns a feature array, shown as hex with a green mark, or after 100 frames, shown with a red
 * mark. Both endings switch to the result layout and call stopFaceRecognize.
 */
package com.cytadex.widget.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.camera.CameraHelper;
import com.cytadex.camera.CameraListener;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TestSFaceFragment extends Fragment {

    private TextView faceResultTxt;
    private TextView faceResultTxt2;
    private LinearLayout faceLayout1;
    private LinearLayout faceLayout2;

    private Button recognizeBtn;

    /**
     * Set by the button; cleared when a result is shown or the view is destroyed. onPreview
     * discards frames while it is false.
     */
    private boolean isRecognize = false;
    private final int MAX_RECOGNIZE = 100;
    /**
     * Frames handed to the plugin since the last onResume; reaching MAX_RECOGNIZE ends the run as
     * a failure.
     */
    private int recognize = 0;
    /**
     * Display orientation from onCameraOpened; onPreview uses it to decide whether preview width
     * and height are swapped.
     */
    private int displayOrientation = 0;
    private AudioManager mAudioManager;
    private int max_volume;

    private LinearLayout faceLy1;
    private LinearLayout faceLy2;
    private RelativeLayout faceLy3;

    public TestSFaceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.frag_test_sface, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView pluginTxt = view.findViewById(R.id.txt_faceplugin);
        TextView faceTipTxt = view.findViewById(R.id.txt_facetip);
        cameraView = view.findViewById(R.id.sv_test_face_camera);

        recognizeBtn = view.findViewById(R.id.btn_test_recognize);
        recognizeBtn.setOnClickListener(onClickListener);

        faceResultTxt = view.findViewById(R.id.txt_faceresult);
        faceResultTxt2 = view.findViewById(R.id.txt_faceresult2);
        faceLy1 = view.findViewById(R.id.ly_test_face1);
        faceLy2 = view.findViewById(R.id.ly_test_face2);
        faceLy3 = view.findViewById(R.id.ly_test_face3);

        // ly_test_face1, ly_test_face2 and ly_test_face3 act as exclusive states: plugin missing,
        // result shown, and camera running, with exactly one visible.
        faceLy1.setVisibility(View.INVISIBLE);
        faceLy2.setVisibility(View.INVISIBLE);
        faceLy3.setVisibility(View.VISIBLE);

        if(GlobalInter.iSeetafaceInter != null){
            faceLy1.setVisibility(View.INVISIBLE);
            faceLy2.setVisibility(View.INVISIBLE);
            faceLy3.setVisibility(View.VISIBLE);


            // Posting defers camera setup to the view's queue, so the measured size passed as
            // previewViewSize is read after layout has had a chance to run.
            cameraView.post(new Runnable() {
                @Override
                public void run() {
                    cameraView.setVisibility(View.VISIBLE);
                    // 判断是否有可用摄像头
                    int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
                    LogUtil.i("CustomArea", "camera detect nums " + numberOfCameras);
                    if(numberOfCameras == 0){
                        // The dialog is kept in a field so onPause can dismiss it; the camera and
                        // plugin are not started in this case.
                        dialog = new AlertDialog.Builder(cameraView.getContext()).setTitle(R.string.camera_error_title).setMessage(R.string.camera_error_detail).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                        return;
                    }

                    // Any helper already present is released before a new one opens camera 0.
                    if(cameraHelper != null){
                        cameraHelper.release();
                    }
                    // Requests camera 0 at 640x480 without mirroring, rotated for the current
                    // display, with callbacks going to cameraListener.
                    cameraHelper = new CameraHelper.Builder().previewViewSize(new Point(cameraView.getMeasuredWidth(), cameraView.getMeasuredHeight())).rotation(getActivity().getWindowManager().getDefaultDisplay().getRotation()).specificCameraId(0).previewSize(new Point(640, 480)).isMirror(false).previewOn(cameraView).cameraListener(cameraListener).build();
                    cameraHelper.init();
                    cameraHelper.start();

                    GlobalInter.iSeetafaceInter.start();
                }
            });
        }else{
            pluginTxt.setText(getContext().getResources().getString(R.string.test_face_plugin2));
            faceTipTxt.setText(getContext().getResources().getString(R.string.test_face_tip));
            faceLy1.setVisibility(View.VISIBLE);
            faceLy2.setVisibility(View.INVISIBLE);
            faceLy3.setVisibility(View.INVISIBLE);

        }

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 开始人脸识别
            isRecognize = true;
        }
    };

    private SurfaceView cameraView;
    private CameraHelper cameraHelper;
    private Camera.Size previewSize;
    private AlertDialog dialog;
    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror, View previewDisplayView) {
            // Read back from the camera parameters because the size actually in use may differ
            // from the 640x480 requested.
            previewSize = camera.getParameters().getPreviewSize();

            LogUtil.i("CustomArea", "on camera open ");

            TestSFaceFragment.this.displayOrientation = displayOrientation;
        }

        @Override
        public void onPreview(byte[] data, Camera camera) {

            if(!isRecognize){
                return;
            }

            if(GlobalInter.iSeetafaceInter != null) {

                recognize++;

                // 人脸识别阶段，能否识别先不管，先识别100次
                // 识别到人脸就结束掉
                int cameraWidth;
                int cameraHeight;
                // Example: a 640x480 preview at orientation 90 gives 90 % 180 = 90, so the plugin
                // gets width 480 and height 640; at 0 or 180 the size passes through unchanged.
                if (TestSFaceFragment.this.displayOrientation % 180 == 0) {
                    cameraWidth = previewSize.width;
                    cameraHeight = previewSize.height;
                } else {
                    cameraWidth = previewSize.height;
                    cameraHeight = previewSize.width;
                }

                GlobalInter.iSeetafaceInter.onPreviewFrame(data, cameraWidth, cameraHeight);
                float[] faceFeatures = GlobalInter.iSeetafaceInter.queryFaceFeature();

                // The frame cap is checked before the features, so on the 100th frame even a
                // non-null feature array ends as the failure result.
                if (recognize >= MAX_RECOGNIZE) {
                    LogUtil.i("CustomArea", "face not recognize ");

                    // Widget changes are posted to a view so they run on its UI thread.
                    faceResultTxt.post(new Runnable() {
                        @Override
                        public void run() {
                            faceResultTxt.setText("");
                            faceResultTxt.setVisibility(View.INVISIBLE);


                            ForegroundColorSpan c1 = new ForegroundColorSpan(Color.RED);
                            String text2 = getContext().getString(R.string.test_face_tip3) + "X";
                            SpannableString span2 = new SpannableString(text2);
                            // The span covers only the final character, so just the appended
                            // marker turns red.
                            span2.setSpan(c1, text2.length() - 1, text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            faceResultTxt2.setText(span2);

                            faceLy1.setVisibility(View.INVISIBLE);
                            faceLy2.setVisibility(View.VISIBLE);
                            faceLy3.setVisibility(View.INVISIBLE);
                        }
                    });

                    // Clearing the flag first makes any frame still arriving return at the first
                    // check in onPreview.
                    isRecognize = false;
                    stopFaceRecognize();


                } else if (null != faceFeatures) {
                    // 4096 bytes hold up to 1024 big-endian floats; the float view writes into the
                    // same backing array, so array() always returns 4096 bytes, e.g. 512 features
                    // fill the first 2048 and the rest stay zero. More than 1024 floats would
                    // throw BufferOverflowException.
                    ByteBuffer buff = ByteBuffer.allocate(4096);
                    buff.order(ByteOrder.BIG_ENDIAN);
                    buff.asFloatBuffer().put(faceFeatures);
                    byte[] faceFeatureBytes = buff.array();

                    LogUtil.i("CustomArea", "recognized! ");
                    Log.i("Test20250924", "facefeature bytes " + faceFeatureBytes.length);

                    faceResultTxt.post(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the full 4096-byte buffer as hex, including any unused tail.
                            faceResultTxt.setText(CommonUtil.byte2Hex(faceFeatureBytes));

                            ForegroundColorSpan c1 = new ForegroundColorSpan(Color.GREEN);
                            String text2 = getContext().getString(R.string.test_face_tip2) + "√";
                            SpannableString span2 = new SpannableString(text2);
                            span2.setSpan(c1, text2.length() - 1, text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            faceResultTxt2.setText(span2);
                            faceLy1.setVisibility(View.INVISIBLE);
                            faceLy2.setVisibility(View.VISIBLE);
                            faceLy3.setVisibility(View.INVISIBLE);

                        }
                    });
                    isRecognize = false;
                    stopFaceRecognize();
                } else {
                    LogUtil.i("CustomArea", "not recognized! ");
                }
            }else{
                stopFaceRecognize();

                ToastUtils.showLong("未加载人脸识别插件");
            }
        }

        @Override
        public void onCameraClosed() {
            LogUtil.i("CustomArea", "on camera close ");
        }

        @Override
        public void onCameraError(Exception e) {
            LogUtil.i("CustomArea", "on camera error ");
        }

        @Override
        public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
            LogUtil.i("CustomArea", "on camera onCameraConfigurationChanged ");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the counter gives each resume a fresh 100-frame budget.
        recognize = 0;

        if(GlobalInter.iSeetafaceInter != null) {
            // 启动人脸识别服务
            GlobalInter.iSeetafaceInter.start(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // dialog is only assigned when no camera was found, so this closes that warning if it is
        // showing.
        if(null != dialog){
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag first makes late preview callbacks return before they use the released
        // helper or the plugin.
        isRecognize = false;
        if(cameraHelper != null){
            cameraHelper.release();
            cameraHelper = null;
        }
        if(GlobalInter.iSeetafaceInter != null) {
            GlobalInter.iSeetafaceInter.stop();
        }
    }

    /**
     * Shared end of both result paths: releases the camera, hides the preview surface through a
     * post on the view, and stops the plugin.
     */
    private void stopFaceRecognize(){
        if(cameraHelper != null){
            cameraHelper.release();
        }
        cameraView.post(new Runnable() {
            @Override
            public void run() {
                cameraView.setVisibility(View.INVISIBLE);
            }
        });

        GlobalInter.iSeetafaceInter.stop();
    }
}
