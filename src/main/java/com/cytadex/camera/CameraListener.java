package com.cytadex.camera;

import android.hardware.Camera;
import android.view.View;

/**
 * Events of a CameraHelper. onPreview gets every preview frame (NV21) on the thread that opened
 * the camera.
 */
public interface CameraListener {
    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror, View previewView);

    void onPreview(byte[] nv21, Camera camera);

    void onCameraClosed();

    void onCameraError(Exception e);

    void onCameraConfigurationChanged(int cameraID, int displayOrientation);
}
