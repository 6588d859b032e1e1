package com.cytadex.util;

import android.graphics.Rect;
import android.hardware.Camera;

/**
 * Maps a face rectangle found in a camera preview frame onto the view that shows the preview.
 * The frame is turned by the display orientation, scaled to the canvas, mirrored as configured
 * and moved by the offsets: when the preview is scaled past the view and centred, the canvas is
 * the scaled size and the offset is the part cut off on each side.
 */
public class FaceRectTransformer {

    private final int previewWidth;
    private final int previewHeight;
    private final int canvasWidth;
    private final int canvasHeight;
    private final int cameraDisplayOrientation;
    private final boolean mirrorHorizontal;
    private final boolean mirrorVertical;
    private int offsetX;
    private int offsetY;

    /**
     * A front camera (cameraId CAMERA_FACING_FRONT) shows a mirrored preview; isMirror inverts
     * that, mirrorHorizontal and mirrorVertical flip the result once more.
     */
    public FaceRectTransformer(int previewWidth, int previewHeight, int canvasWidth, int canvasHeight,
                               int cameraDisplayOrientation, int cameraId, boolean isMirror,
                               boolean mirrorHorizontal, boolean mirrorVertical) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.cameraDisplayOrientation = cameraDisplayOrientation;
        boolean frontMirror = (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) != isMirror;
        this.mirrorHorizontal = frontMirror != mirrorHorizontal;
        this.mirrorVertical = mirrorVertical;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * A new rectangle in view coordinates; null for null.
     */
    public Rect adjustRect(Rect ftRect) {
        if (ftRect == null) {
            return null;
        }
        int w = previewWidth;
        int h = previewHeight;
        Rect rect;
        switch (cameraDisplayOrientation) {
            case 90:
                rect = new Rect(h - ftRect.bottom, ftRect.left, h - ftRect.top, ftRect.right);
                w = previewHeight;
                h = previewWidth;
                break;
            case 180:
                rect = new Rect(w - ftRect.right, h - ftRect.bottom, w - ftRect.left, h - ftRect.top);
                break;
            case 270:
                rect = new Rect(ftRect.top, w - ftRect.right, ftRect.bottom, w - ftRect.left);
                w = previewHeight;
                h = previewWidth;
                break;
            default:
                rect = new Rect(ftRect);
                break;
        }
        float scaleX = w == 0 ? 1 : (float) canvasWidth / w;
        float scaleY = h == 0 ? 1 : (float) canvasHeight / h;
        rect.set((int) (rect.left * scaleX), (int) (rect.top * scaleY),
                (int) (rect.right * scaleX), (int) (rect.bottom * scaleY));
        if (mirrorHorizontal) {
            rect.set(canvasWidth - rect.right, rect.top, canvasWidth - rect.left, rect.bottom);
        }
        if (mirrorVertical) {
            rect.set(rect.left, canvasHeight - rect.bottom, rect.right, canvasHeight - rect.top);
        }
        rect.offset(-offsetX, -offsetY);
        return rect;
    }
}
