package com.cytadex.api.arcface;

import android.graphics.Rect;

/**
 * One face found in a preview frame by the ArcFace plugin: where it is, and the id under which the
 * plugin tracks it from frame to frame (-1 while it has none). queryFaceFeature takes that id.
 */
public class FacePreviewInfo {

    private final FaceInfo faceInfo;
    private final int trackId;

    public FacePreviewInfo(FaceInfo faceInfo, int trackId) {
        this.faceInfo = faceInfo;
        this.trackId = trackId;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public int getTrackId() {
        return trackId;
    }

    /**
     * The face rectangle in preview-frame pixels.
     */
    public static class FaceInfo {
        private final Rect rect;

        public FaceInfo(Rect rect) {
            this.rect = rect;
        }

        public Rect getRect() {
            return rect;
        }
    }
}
