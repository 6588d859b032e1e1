package com.cytadex.camera;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.cytadex.util.LogUtil;

import java.util.List;

/**
 * Camera preview (android.hardware.Camera) on a SurfaceView or TextureView, with every NV21 frame
 * handed to the CameraListener. Built with Builder; init() then start(). A SurfaceView whose
 * surface does not exist yet starts when it is created; release() closes the camera for good.
 */
public class CameraHelper implements Camera.PreviewCallback {

    private static final String TAG = "CustomArea";

    private Camera camera;
    private int cameraId;
    private final Point previewViewSize;
    private View previewDisplayView;
    private final Point specificPreviewSize;
    private final int specificCameraId;
    private final int rotation;
    private final boolean isMirror;
    private CameraListener cameraListener;
    private int displayOrientation;
    private boolean startPending;
    private int surfaceViewWidth;
    private int surfaceViewHeight;

    private CameraHelper(Builder builder) {
        previewViewSize = builder.previewViewSize;
        previewDisplayView = builder.previewDisplayView;
        specificPreviewSize = builder.previewSize;
        specificCameraId = builder.specificCameraId;
        rotation = builder.rotation;
        isMirror = builder.isMirror;
        cameraListener = builder.cameraListener;
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (startPending) {
                start();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceViewWidth = width;
            surfaceViewHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            stop();
        }
    };

    public void init() {
        if (previewDisplayView instanceof SurfaceView) {
            ((SurfaceView) previewDisplayView).getHolder().addCallback(surfaceCallback);
        }
        if (isMirror) {
            previewDisplayView.setScaleX(-1);
        }
    }

    public synchronized void start() {
        if (camera != null || previewDisplayView == null) {
            return;
        }
        if (!isSurfaceReady()) {
            startPending = true;
            return;
        }
        startPending = false;
        try {
            cameraId = specificCameraId >= 0 && specificCameraId < Camera.getNumberOfCameras() ? specificCameraId : 0;
            camera = Camera.open(cameraId);
            displayOrientation = getCameraOri(rotation);
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            Camera.Size size = getBestSupportedSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            if (previewDisplayView instanceof TextureView) {
                camera.setPreviewTexture(((TextureView) previewDisplayView).getSurfaceTexture());
            } else {
                camera.setPreviewDisplay(((SurfaceView) previewDisplayView).getHolder());
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
            LogUtil.i(TAG, "camera " + cameraId + " started, display orientation " + displayOrientation);
            if (cameraListener != null) {
                cameraListener.onCameraOpened(camera, cameraId, displayOrientation, isMirror, previewDisplayView);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "camera start failed", e);
            if (camera != null) {
                camera.release();
                camera = null;
            }
            if (cameraListener != null) {
                cameraListener.onCameraError(e);
            }
        }
    }

    public synchronized void stop() {
        startPending = false;
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (cameraListener != null) {
            cameraListener.onCameraClosed();
        }
    }

    public synchronized void release() {
        stop();
        if (previewDisplayView instanceof SurfaceView) {
            ((SurfaceView) previewDisplayView).getHolder().removeCallback(surfaceCallback);
        }
        previewDisplayView = null;
        cameraListener = null;
    }

    public int getSurfaceViewWidth() {
        return surfaceViewWidth > 0 || previewDisplayView == null ? surfaceViewWidth : previewDisplayView.getWidth();
    }

    public int getSurfaceViewHeight() {
        return surfaceViewHeight > 0 || previewDisplayView == null ? surfaceViewHeight : previewDisplayView.getHeight();
    }

    @Override
    public void onPreviewFrame(byte[] nv21, Camera camera) {
        CameraListener listener = cameraListener;
        if (listener != null) {
            listener.onPreview(nv21, camera);
        }
    }

    private boolean isSurfaceReady() {
        if (previewDisplayView instanceof TextureView) {
            SurfaceTexture texture = ((TextureView) previewDisplayView).getSurfaceTexture();
            return texture != null;
        }
        return previewDisplayView instanceof SurfaceView
                && ((SurfaceView) previewDisplayView).getHolder().getSurface().isValid();
    }

    /**
     * Display orientation for the camera's mounting angle and rotation (in quarter turns, as
     * Surface.ROTATION_*).
     */
    private int getCameraOri(int rotation) {
        int degrees = (rotation % 4) * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The requested preview size if the camera has it; else the size whose shape is closest to the
     * preview view's, the larger one on a tie.
     */
    private Camera.Size getBestSupportedSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (specificPreviewSize != null) {
            for (Camera.Size size : sizes) {
                if (size.width == specificPreviewSize.x && size.height == specificPreviewSize.y) {
                    return size;
                }
            }
        }
        float ratio = 4f / 3;
        if (previewViewSize != null && previewViewSize.x > 0 && previewViewSize.y > 0) {
            ratio = displayOrientation % 180 == 0
                    ? (float) previewViewSize.x / previewViewSize.y
                    : (float) previewViewSize.y / previewViewSize.x;
        }
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            float bestDiff = Math.abs((float) best.width / best.height - ratio);
            if (diff < bestDiff || diff == bestDiff && size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    public static final class Builder {
        private Point previewViewSize;
        private View previewDisplayView;
        private Point previewSize;
        private int specificCameraId = -1;
        private int rotation;
        private boolean isMirror;
        private CameraListener cameraListener;

        public Builder previewViewSize(Point previewViewSize) {
            this.previewViewSize = previewViewSize;
            return this;
        }

        public Builder previewOn(View previewDisplayView) {
            this.previewDisplayView = previewDisplayView;
            return this;
        }

        public Builder previewSize(Point previewSize) {
            this.previewSize = previewSize;
            return this;
        }

        public Builder specificCameraId(int specificCameraId) {
            this.specificCameraId = specificCameraId;
            return this;
        }

        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder isMirror(boolean isMirror) {
            this.isMirror = isMirror;
            return this;
        }

        public Builder cameraListener(CameraListener cameraListener) {
            this.cameraListener = cameraListener;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
