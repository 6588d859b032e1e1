package com.cytadex.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Size;

import com.cytadex.opengl.YUVTextureRenderer;
import com.cytadex.util.FileUtils;
import com.cytadex.util.ImageUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * Camera preview over Camera2 for the AI photo booth. Frames come as YUV_420_888 through an
 * ImageReader on a camera thread, are turned into NV21 and drawn by a YUVTextureRenderer on the
 * given GLSurfaceView. capture() saves the next frame, turned like the preview, as a JPEG in
 * PathUtil.caAiPhotoResPath and sends what=2 with the "photoPath" to the handler given to init.
 */
public class CameraHelper2 {

    private static final String TAG = "CustomArea";
    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 720;

    private static final CameraHelper2 instance = new CameraHelper2();

    private Context context;
    private Handler resultHandler;
    private HandlerThread cameraThread;
    private Handler cameraHandler;

    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private GLSurfaceView surfaceView;
    private YUVTextureRenderer renderer;
    private int orientation;
    private boolean mirror;
    private volatile boolean captureRequested;

    private CameraHelper2() {
    }

    public static CameraHelper2 getInstance() {
        return instance;
    }

    /**
     * True when the app may use the camera and the device has one.
     */
    public boolean check(Context context) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.i(TAG, "camera permission not granted");
            return false;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (Exception e) {
            LogUtil.e(TAG, "camera check failed", e);
            return false;
        }
    }

    public synchronized void init(Context context, Handler resultHandler) {
        this.context = context.getApplicationContext();
        this.resultHandler = resultHandler;
        if (cameraThread == null) {
            cameraThread = new HandlerThread("CameraHelper2");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
    }

    /**
     * Opens the camera facing "facing" (0 back, 1 front; the other one if missing) and shows it on
     * surfaceView turned clockwise by orientation degrees, mirrored for the front camera.
     */
    public synchronized void start(GLSurfaceView surfaceView, GLSurfaceView.Renderer renderer, int orientation, int facing) {
        if (cameraHandler == null) {
            LogUtil.i(TAG, "camera2 start before init");
            return;
        }
        stop();
        this.surfaceView = surfaceView;
        this.renderer = renderer instanceof YUVTextureRenderer ? (YUVTextureRenderer) renderer : null;
        this.orientation = orientation;
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String cameraId = chooseCamera(manager, facing == 1 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
            if (cameraId == null) {
                LogUtil.i(TAG, "no camera");
                return;
            }
            Integer lensFacing = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
            this.mirror = lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
            if (this.renderer != null) {
                this.renderer.setRotation(orientation, mirror);
            }
            Size size = chooseSize(manager.getCameraCharacteristics(cameraId));
            final ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader r) {
                    onFrame(r);
                }
            }, cameraHandler);
            imageReader = reader;
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (CameraHelper2.this) {
                        if (imageReader != reader) {
                            camera.close();
                            return;
                        }
                        cameraDevice = camera;
                        createSession(camera, reader);
                    }
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    LogUtil.i(TAG, "camera2 disconnected");
                    camera.close();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    LogUtil.i(TAG, "camera2 error " + error);
                    camera.close();
                }
            }, cameraHandler);
            LogUtil.i(TAG, "camera2 open " + cameraId + " " + size + " orientation " + orientation);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            LogUtil.e(TAG, "camera2 start failed", e);
        }
    }

    private void createSession(CameraDevice camera, final ImageReader reader) {
        try {
            camera.createCaptureSession(Collections.singletonList(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    synchronized (CameraHelper2.this) {
                        if (cameraDevice == null || imageReader != reader) {
                            session.close();
                            return;
                        }
                        captureSession = session;
                        try {
                            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            builder.addTarget(reader.getSurface());
                            session.setRepeatingRequest(builder.build(), null, cameraHandler);
                        } catch (CameraAccessException | IllegalStateException e) {
                            LogUtil.e(TAG, "camera2 preview failed", e);
                        }
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    LogUtil.i(TAG, "camera2 session configure failed");
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            LogUtil.e(TAG, "camera2 session failed", e);
        }
    }

    private void onFrame(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = toNv21(image);
        image.close();
        YUVTextureRenderer r = renderer;
        GLSurfaceView view = surfaceView;
        if (r != null && view != null) {
            r.updateFrame(nv21, width, height);
            view.requestRender();
        }
        if (captureRequested) {
            captureRequested = false;
            savePhoto(nv21, width, height);
        }
    }

    /**
     * Saves the next frame; the result comes as what=2 to the handler.
     */
    public void capture() {
        captureRequested = true;
    }

    private void savePhoto(byte[] nv21, int width, int height) {
        byte[] jpeg = ImageUtil.nv21ToJpeg(nv21, width, height);
        if (jpeg == null) {
            LogUtil.i(TAG, "camera2 capture encode failed");
            return;
        }
        FileUtils.createOrExistsDir(PathUtil.caAiPhotoResPath);
        String path = PathUtil.caAiPhotoResPath + System.currentTimeMillis() + ".jpg";
        try {
            if (orientation % 360 != 0 || mirror) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                if (mirror) {
                    matrix.postScale(-1, 1);
                }
                ImageUtil.saveBitmapAsJpg(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), path);
            } else {
                FileOutputStream out = new FileOutputStream(path);
                try {
                    out.write(jpeg);
                } finally {
                    out.close();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "camera2 capture save failed", e);
            return;
        }
        Handler handler = resultHandler;
        if (handler != null) {
            Message msg = Message.obtain(handler, 2);
            Bundle data = new Bundle();
            data.putString("photoPath", path);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     * Closes the camera; the camera thread stays for the next start.
     */
    public synchronized void stop() {
        captureRequested = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        surfaceView = null;
        renderer = null;
    }

    public synchronized void unInit() {
        stop();
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
        resultHandler = null;
    }

    private static String chooseCamera(CameraManager manager, int lensFacing) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == lensFacing) {
                return id;
            }
        }
        return ids.length > 0 ? ids[0] : null;
    }

    /**
     * 1280x720 if offered, else the largest YUV size up to 1920x1080.
     */
    private static Size chooseSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size best = new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
        if (sizes == null || sizes.length == 0) {
            return best;
        }
        Size largest = null;
        for (Size size : sizes) {
            if (size.getWidth() == PREVIEW_WIDTH && size.getHeight() == PREVIEW_HEIGHT) {
                return size;
            }
            if (size.getWidth() <= 1920 && size.getHeight() <= 1080
                    && (largest == null || size.getWidth() * size.getHeight() > largest.getWidth() * largest.getHeight())) {
                largest = size;
            }
        }
        return largest != null ? largest : sizes[0];
    }

    /**
     * YUV_420_888 (any row and pixel stride) to NV21: the Y plane, then V and U interleaved.
     */
    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = vBuffer.get(index);
                nv21[pos++] = uBuffer.get(index);
            }
        }
        return nv21;
    }
}
