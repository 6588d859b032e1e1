// Stand-in for org.webrtc.SurfaceViewRenderer of the WebRTC Android library (its GL renderer is native-backed): a SurfaceView sink that reports frames to its events.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private int frameW, frameH, frameRot;
    private boolean firstFrame = true;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        firstFrame = true;
    }

    public void release() {
        events = null;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents ev = events;
        if (ev == null) {
            return;
        }
        int w = frame.getBuffer().getWidth(), h = frame.getBuffer().getHeight();
        if (firstFrame) {
            firstFrame = false;
            ev.onFirstFrameRendered();
        }
        if (w != frameW || h != frameH || frame.getRotation() != frameRot) {
            frameW = w;
            frameH = h;
            frameRot = frame.getRotation();
            ev.onFrameResolutionChanged(w, h, frameRot);
        }
    }
}
