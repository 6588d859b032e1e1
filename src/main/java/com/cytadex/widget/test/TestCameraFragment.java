/*
 * A camera test screen that opens a chosen Camera2 device, shows its preview in a TextureView,
 * saves periodic still frames as JPEG files in a fixed directory, and lists them newest first in a
 * horizontal RecyclerView. onViewCreated reads the camera IDs before building the selector popup,
 * and the chosen ID drives openCamera. openCamera picks preview and capture sizes and opens the
 * device; onOpened then calls startPreview, which builds the ImageReader and the capture session.
 * takePhoto fires from a Timer and sends still requests to that reader, whose listener writes the
 * file and puts it at the front of mPhotoList. A second Timer repeatedly reopens the camera and
 * tallies successes against failures through isTestErr, and closeCamera tears everything down on
 * pause, on surface loss, on device errors and at the end of a test.
 */
package com.cytadex.widget.test;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;
import com.cytadex.widget.CustomArrayAdapter;
import com.cytadex.widget.PhotoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the TextureView listener so that losing the preview surface closes the camera; the
 * other three callbacks are empty.
 */
public class TestCameraFragment extends Fragment implements TextureView.SurfaceTextureListener {
    private static final String TAG = "TestCamera";
    /**
     * Absolute directory shared by getPhotos, the clear button and the image listener; it is
     * created on the first save if it is missing.
     */
    private static final String PHOTO_DIR = "/sdcard/brmedia/test_camera/";
    private TextureView cameraView;
    private String[] cameraIds;
    private String mCameraId = "";
    /**
     * Sensor orientation in degrees, read in openCamera; adjustAspectRatio uses it to decide
     * whether to swap the preview width and height.
     */
    private int mPreviewOri = 0;
    /**
     * Backing list of the PhotoAdapter, kept newest first: new captures are inserted at index 0
     * and getPhotos sorts in descending name order.
     */
    private final List<File> mPhotoList = new ArrayList<>();
    /**
     * Main-thread handler that receives camera state callbacks, image-available callbacks and the
     * UI updates posted from both Timer threads.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CameraCaptureSession mCaptureSession;
    private CameraDevice mCameraDevice;
    private ImageReader mImageReader;
    private Surface mPreviewSurface;
    private Size mPreviewSize, mCaptureSize;

    private PhotoAdapter mAdapter;
    private RecyclerView mRvPhotos;
    private EditText mCapTime;
    private Timer mCapTimer;
    private TextView mTestInfo;
    private CheckBox mAutoCap;
    private Button mTestBtn;
    private EditText mTestCnt;
    private EditText mTestTime;
    private Timer mTestTimer;
    /**
     * Set true only in onOpened and false in closeCamera; takePhoto checks it so that timer ticks
     * do nothing while no device is open.
     */
    private boolean isCameraOpened = false;
    private boolean isTesting;
    private int testCnt = 0;
    private int testOk = 0;
    private int testErr = 0;
    /**
     * Counts timer ticks in the current test, starting at 0 so the first tick is not tallied.
     */
    private int testStep = 0;
    /**
     * Set by the device error and disconnect callbacks and by open failures, and cleared before
     * each test round; the next tick reads it to score that round.
     */
    private boolean isTestErr = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.i(TAG, "==== TestCamera onCreateView ====");
        return inflater.inflate(R.layout.frag_test_camera, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "==== TestCamera onViewCreated ====");
        // getCameras must run before createPopUpWindow, because the popup is built from cameraIds
        // and stays unwired if that array is null or empty.
        getCameras();
        createPopUpWindow(view);
        cameraView = view.findViewById(R.id.test_camera_preview);
        cameraView.setSurfaceTextureListener(this);
        // Opens whichever ID the popup last selected; that is the first camera by default.
        view.findViewById(R.id.btn_camera_open).setOnClickListener(v -> openCamera(mCameraId));
        view.findViewById(R.id.btn_camera_close).setOnClickListener(v -> closeCamera());

        view.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            if (mPhotoList.isEmpty()) {
                return;
            }
            // Deletes only the files that are currently listed, not everything in the directory,
            // and then empties the list.
            for (File file : mPhotoList) {
                if (file.exists()) {
                    file.delete();
                }
            }
            mPhotoList.clear();
            mAdapter.notifyDataSetChanged();
        });

        mTestBtn = view.findViewById(R.id.btn_test);
        mTestBtn.setOnClickListener(v -> {
            if (isTesting) {
                stopAutoTest();
            } else {
                startAutoTest();
            }
        });

        mAutoCap = view.findViewById(R.id.checkbox_autoCap);
        mAutoCap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i(TAG, "auto capture onChange:" + isChecked);
                if (isChecked) {
                    startAutoCapture();
                } else {
                    stopAutoCapture();
                }
            }
        });
        mTestCnt = view.findViewById(R.id.edit_autoOpenClose_count);
        mTestTime = view.findViewById(R.id.edit_autoOpenClose_sec);
        mTestInfo = view.findViewById(R.id.test_info);
        mCapTime = view.findViewById(R.id.edit_autoCap_time);

        mRvPhotos = view.findViewById(R.id.rv_photos);
        mAdapter = new PhotoAdapter(getContext(), mPhotoList);
        mRvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvPhotos.setAdapter(mAdapter);
        // Stops a parent container from intercepting the swipe so horizontal scrolling reaches the
        // list; returning false lets the RecyclerView still handle the event itself.
        mRvPhotos.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    private void getPhotos() {
        mPhotoList.clear();
        File photoDir = new File(PHOTO_DIR);
        if (photoDir.exists() && photoDir.isDirectory()) {
            File[] files = photoDir.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    // Only regular files ending in .jpg are listed, so subdirectories and other
                    // files in the folder are ignored.
                    if (f.isFile() && f.getName().endsWith(".jpg")) {
                        mPhotoList.add(f);
                    }
                }
                // Saved names come from a yyyyMMdd_HHmmss timestamp, so a descending string
                // comparison puts the newest capture first, which matches insertion at index 0.
                Collections.sort(mPhotoList, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        // 倒序
                        return o2.getName().compareTo(o1.getName());
                    }
                });
            }
        }
    }

    private void getCameras() {
        //获取可用相机设备列表
        CameraManager cm = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // If the camera service throws, cameraIds stays null and no camera can be selected
            // from the popup.
            cameraIds = cm.getCameraIdList();
            Log.i(TAG, "camera count：" + cameraIds.length);
            for (String id : cameraIds) {
                Log.i(TAG, "camera id ==> " + id);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getCameras：" + e.getMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "==== TestCamera onResume ====");
        // Rebuilds the list from disk on every resume, so files added or removed while paused show
        // up, then scrolls to the newest one.
        if (mAdapter != null) {
            getPhotos();
            mAdapter.notifyDataSetChanged();
            mRvPhotos.scrollToPosition(0);
        }
        // Restarts periodic capture if the box is ticked, because onPause cancels the timer.
        if (mAutoCap.isChecked()) {
            startAutoCapture();
        }
    }

    private void createPopUpWindow(View rootView) {
        if (cameraIds != null && cameraIds.length > 0) {
            if (rootView != null) {
                // Display labels are built in the same order as cameraIds, so a popup position
                // indexes both arrays.
                String[] mArrData = new String[cameraIds.length];
                for (int i = 0; i < mArrData.length; i++) {
                    mArrData[i] = "Camera " + cameraIds[i];
                }
                View targetView = rootView.findViewById(R.id.edit_camera);
                ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
                CustomArrayAdapter sortAdapter = new CustomArrayAdapter(getContext(), android.R.layout.simple_list_item_1, mArrData);
                listPopupWindow.setAdapter(sortAdapter);
                View anchorView = rootView.findViewById(R.id.ly_camera);
                listPopupWindow.setAnchorView(anchorView);
                rootView.findViewById(R.id.img_downarrow1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anchorView.requestFocus();
                        listPopupWindow.setWidth(anchorView.getWidth());
                        listPopupWindow.setModal(true);
                        listPopupWindow.show();
                    }
                });
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            listPopupWindow.dismiss();
                            ((EditText) targetView).setText(sortAdapter.getItem(position));
                            // The selection only changes which camera the next open uses; an
                            // already open camera keeps running.
                            mCameraId = cameraIds[position];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((EditText) targetView).setText(sortAdapter.getItem(0));
                // Preselects the first camera so the open button works without opening the popup.
                mCameraId = cameraIds[0];
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "==== TestCamera onPause ====");
        // Cancels the timer directly; unticking the box below also fires the listener, which calls
        // stopAutoCapture again with no further effect because the timer field is already null.
        stopAutoCapture();
        mAutoCap.setChecked(false);
        if (isTesting) {
            stopAutoTest();
        }
        // Runs last so the camera is released even when no test was running.
        closeCamera();
    }

    private void openCamera(String camId) {
        // Only one device is held at a time: a second open first tears down the current device,
        // session, reader and surface.
        if (mCameraDevice != null) {
            closeCamera();
        }
        try {
            CameraManager mCameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(camId);
            mPreviewOri = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            Size[] captureSizes = map.getOutputSizes(ImageFormat.JPEG);
            // The sizes are matched to the view's current on-screen size, not to the display.
            int vWidth = cameraView.getWidth();
            int vHeight = cameraView.getHeight();

            mPreviewSize = getOptimalSize(sizes, vWidth, vHeight);
            mCaptureSize = getOptimalSize(captureSizes, vWidth, vHeight);
            Log.i(TAG, "mPreviewSize:" + mPreviewSize.getWidth() + "," + mPreviewSize.getHeight());
            Log.i(TAG, "mCaptureSize:" + mCaptureSize.getWidth() + "," + mCaptureSize.getHeight());
            // Callbacks are delivered on mHandler, so onOpened and the preview setup it starts run
            // on the main thread.
            mCameraManager.openCamera(camId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    startPreview();
                    cameraView.setVisibility(View.VISIBLE);
                    isCameraOpened = true;
                    Log.i(TAG, "open camera ok");
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    Log.i(TAG, "onCameraDisconnected");
                    isTestErr = true;
                    // closeCamera clears the fields, and camera.close then closes the device
                    // passed in, which may never have been stored if the failure came before
                    // onOpened.
                    closeCamera();
                    camera.close();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.i(TAG, "onCameraError:" + error);
                    isTestErr = true;
                    closeCamera();
                    camera.close();
                }
            }, mHandler);
        } catch (Exception e) {
            // Any failure in the size lookup or the open call marks the current test round as an
            // error.
            isTestErr = true;
            e.printStackTrace();
            Log.i(TAG, "open camera failed:" + e.getMessage());
        }
    }

    /**
     * Chooses in three passes: the closest height among sizes within 0.1 of the view's aspect
     * ratio, then the closest height overall if none qualified, then a widening pass. An empty
     * array returns null.
     */
    private Size getOptimalSize(Size[] sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // Try to find an size match aspect ratio and size
        for (Size size : sizes) {
            double ratio = (double) size.getWidth() / size.getHeight();
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // The strict comparison keeps the first size found when two are equally close in
            // height.
            if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.getHeight() - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.getHeight() - targetHeight);
                }
            }
        }

        // Each size that is wider than the current pick and at most 1920 wide replaces it. For
        // sizes {1280x720, 1920x1080, 640x480} and a 1280x720 view, the first pass picks 1280x720
        // (height difference 0), and this pass then moves to 1920x1080. A pick already wider than
        // 1920 is never changed.
        for (Size size : sizes) {
            if (optimalSize != null) {
                if (size.getWidth() > optimalSize.getWidth() && size.getWidth() <= 1920) {
                    optimalSize = size;
                }
            }
        }
        return optimalSize;
    }

    private void adjustAspectRatio(TextureView textureView, Size previewSize, int orientation) {
        // 获取 TextureView 的尺寸
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();

        // 根据旋转角度调整预览尺寸
        float previewWidth, previewHeight;
        // Sensor orientation is 90 or 270 on sensors mounted sideways, so the buffer's width runs
        // along the screen's height.
        if (orientation == 90 || orientation == 270) {
            // 旋转90度或270度时，宽高互换
            previewWidth = previewSize.getHeight();
            previewHeight = previewSize.getWidth();
        } else {
            // 旋转0度或180度时，宽高不变
            previewWidth = previewSize.getWidth();
            previewHeight = previewSize.getHeight();
        }

        // 计算预览尺寸和显示尺寸的比例
        float previewRatio = previewWidth / previewHeight;
        float viewRatio = (float) viewWidth / (float) viewHeight;

        int newWidth, newHeight;
        // The view is fitted inside its space without cropping. Example: a 1080x1440 view with a
        // 1920x1080 preview at 90 degrees gives a preview ratio of 0.5625 against a view ratio of
        // 0.75, so the height stays 1440 and the width becomes 810.
        if (viewRatio > previewRatio) {
            // 根据高度调整宽度
            newHeight = viewHeight;
            newWidth = (int) (previewRatio * newHeight);
        } else {
            // 根据宽度调整高度
            newWidth = viewWidth;
            newHeight = (int) (newWidth / previewRatio);
        }

        // 设置新的布局参数
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        params.width = newWidth;
        params.height = newHeight;
        params.gravity = Gravity.CENTER; // 居中显示
        textureView.setLayoutParams(params);
    }

    private void startPreview() {
        try {
            SurfaceTexture surfaceTexture = cameraView.getSurfaceTexture();
            // The buffer size must be set before the Surface is created, so the preview stream
            // runs at mPreviewSize instead of the view's own size.
            surfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            Surface previewSurface = new Surface(surfaceTexture);
            mPreviewSurface = previewSurface;
            // The reader holds one image at a time in YUV_420_888 at the capture size, so each
            // image must be closed before the next still can be delivered.
            mImageReader = ImageReader.newInstance(mCaptureSize.getWidth(), mCaptureSize.getHeight(), ImageFormat.YUV_420_888, 1);
            mImageReader.setOnImageAvailableListener(reader -> {
                Image image = null;
                FileOutputStream fos = null;
                File file = null;
                try {
                    image = reader.acquireNextImage();
                    // 处理图像数据
                    int width = image.getWidth();
                    int height = image.getHeight();
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer yBuffer = planes[0].getBuffer();
                    ByteBuffer vuBuffer = planes[2].getBuffer();
                    ByteBuffer uvBuffer = planes[1].getBuffer();
                    // 计算数据大小
                    int ySize = yBuffer.remaining();
                    int vuSize = vuBuffer.remaining();
                    int uvSize = uvBuffer.remaining();
                    // 创建存储 NV21 数据的字节数组
                    byte[] nv21Bytes = new byte[ySize + vuSize + uvSize];
                    // 将 Y 缓冲区数据复制到 NV21 数组
                    yBuffer.get(nv21Bytes, 0, ySize);
                    // 将 V 缓冲区数据复制到 NV21 数组
                    vuBuffer.get(nv21Bytes, ySize, vuSize);
                    // 将 U 缓冲区数据复制到 NV21 数组
                    uvBuffer.get(nv21Bytes, ySize + vuSize, uvSize);
                    // 使用 YuvImage 保存为 JPEG
                    YuvImage yuvImage = new YuvImage(nv21Bytes, ImageFormat.NV21, width, height, null);
                    // 保存图像
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File storageDir = new File(PHOTO_DIR);
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    // The file name has one-second resolution and reuses the timestamp that sorts
                    // it in getPhotos.
                    String filePath = PHOTO_DIR + timeStamp + ".jpg";
                    file = new File(filePath);
                    fos = new FileOutputStream(file);
                    yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, fos);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 关闭资源
                    if (image != null) {
                        // Closing the image frees the reader's single slot for the next capture.
                        image.close();
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // The listener already runs on mHandler, and the adapter notification is
                    // posted to the same thread after the list change.
                    if (file != null) {
                        mPhotoList.add(0, file);
                        mHandler.post(() -> {
                            mAdapter.notifyItemInserted(0);
                            mRvPhotos.scrollToPosition(0);
                        });
                    }
                }
            }, mHandler);
            CaptureRequest.Builder previewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // The repeating preview request targets only the preview surface, so the reader
            // receives frames only from still requests sent by takePhoto.
            previewRequestBuilder.addTarget(previewSurface);
            // Both surfaces must be outputs of the session for a later request to target the
            // reader; with a null handler, the callbacks use the calling thread's looper, which
            // here is the main thread.
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mCaptureSession = session;
                    try {
                        // The preview repeats until closeCamera calls stopRepeating.
                        mCaptureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, null);
            // Posting defers the resize until after the current layout pass, when the view reports
            // its real width and height.
            cameraView.post(() -> adjustAspectRatio(cameraView, mPreviewSize, mPreviewOri));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the repeating request before closing the device, then drops the reader and the preview
     * surface. Every field is null-checked and cleared, so repeated calls do nothing.
     * isCameraOpened going false stops takePhoto.
     */
    private void closeCamera() {
        // Stopping the repeating request first ends frame delivery before the device and surfaces
        // are released.
        if (mCaptureSession != null) {
            try {
                mCaptureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        isCameraOpened = false;
        Log.i(TAG, "camera closed");
        // INVISIBLE hides the preview but keeps its layout space; onOpened makes it visible again.
        cameraView.setVisibility(View.INVISIBLE);
    }

    private void stopAutoTest() {
        Log.i(TAG, "stopAutoTest");
        // Clearing the flag first makes the test button start a new test on its next click.
        isTesting = false;
        if (mTestTimer != null) {
            mTestTimer.cancel();
            mTestTimer = null;
        }
        closeCamera();
        mTestBtn.setText(R.string.test_camera_start);
        // The result line shows successes, errors and the requested count, in that order.
        mTestInfo.setText(getContext().getText(R.string.test_camera_testend) + ":" + testOk + "/" + testErr + "/" + testCnt);
    }

    private void startAutoTest() {
        // Cancels any previous test timer and closes the camera so each test starts from a closed
        // device.
        stopAutoTest();
        String tCntStr = mTestCnt.getText().toString();
        String tTimeStr = mTestTime.getText().toString();

        // These defaults of 10 rounds and 10 seconds apply when parsing fails; a failure on the
        // count skips the time parse as well.
        int tTime = 10;
        testCnt = 10;

        try {
            testCnt = Integer.parseInt(tCntStr);
            tTime = Integer.parseInt(tTimeStr);
            // Zero or negative values show a toast and leave the test unstarted.
            if (testCnt <= 0 || tTime <= 0) {
                ToastUtils.showLong("参数错误");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isTesting = true;
        Log.i(TAG, "startTest cnt:" + testCnt + ", time:" + tTime);
        testOk = 0;
        testErr = 0;
        testStep = 0;

        mTestBtn.setText(R.string.test_camera_stop);
        mTestInfo.setText(getContext().getText(R.string.test_camera_testing) + ":" + testOk + "/" + testErr + "/" + testCnt);
        mTestTimer = new Timer();
        // The first tick runs at once and the next ones every tTime seconds on the Timer thread;
        // UI work and camera calls are posted to the main handler.
        mTestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick has no earlier round to score. With testCnt 3: ticks 1 to 3 open
                // the camera, ticks 2 to 4 score rounds 1 to 3, and tick 4 sets testStep to 4,
                // which stops the test.
                if (testStep > 0) {
                    if (isTestErr) {
                        testErr++;
                    } else {
                        testOk++;
                    }
                }
                testStep++;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Compares after the increment, so exactly testCnt opens are made and each
                        // one is scored once.
                        if (testStep > testCnt) {
                            stopAutoTest();
                        } else {
                            // Cleared just before opening, so only the callbacks of this round
                            // decide its score at the next tick.
                            isTestErr = false;
                            mTestInfo.setText(getContext().getText(R.string.test_camera_testing) + ":" + testOk + "/" + testErr + "/" + testCnt);
                            openCamera(mCameraId);
                        }
                    }
                });
            }
        }, 0, tTime * 1000);
    }

    private void startAutoCapture() {
        stopAutoCapture();
        String capTimeStr = mCapTime.getText().toString();
        int capTime = 5 * 1000;
        try {
            // The field is read as seconds and converted to milliseconds; a parse failure keeps
            // the 5-second default.
            capTime = Integer.parseInt(capTimeStr) * 1000;
            if (capTime <= 0) {
                ToastUtils.showLong("参数错误");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "startAutoCapture:" + capTime);
        mCapTimer = new Timer();
        // The first capture comes after one full interval, not at once, and each later one follows
        // every capTime milliseconds on the Timer thread.
        mCapTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                takePhoto();
            }
        }, capTime, capTime);
    }

    private void takePhoto() {
        // Checking both the box and the open flag lets ticks pass without effect while the camera
        // is closed or capture is switched off.
        if (!mAutoCap.isChecked() || !isCameraOpened) {
            return;
        }
        if (mCameraDevice == null || mCaptureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the reader surface is targeted, so the resulting frame reaches the image
            // listener set up in startPreview and does not touch the preview.
            captureBuilder.addTarget(mImageReader.getSurface());
            mCaptureSession.capture(captureBuilder.build(), null, mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAutoCapture() {
        if (mCapTimer != null) {
            mCapTimer.cancel();
            mCapTimer = null;
        }
    }

    private void saveImage(Image image) {
        // Writes plane 0 unchanged, which yields a complete file only for an Image whose first
        // plane holds full JPEG data.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);

        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            // 获取外部存储目录
            File storageDir = new File(PHOTO_DIR);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // 创建文件名
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = timeStamp + ".jpg";
            file = new File(storageDir, fileName);
            // 保存文件
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The image is closed even when the write fails; the file, once named, is still put at
            // the front of the list below.
            image.close();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (file != null) {
            mPhotoList.add(0, file);
            mHandler.post(() -> {
                mAdapter.notifyItemInserted(0);
                mRvPhotos.scrollToPosition(0);
            });
        }
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Closing the camera stops capture into the texture, and returning true lets the
        // TextureView release its SurfaceTexture.
        closeCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
