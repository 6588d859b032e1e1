// Stand-in for NodeMedia's NodePlayerView: a frame holding the surface the player draws into.
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout {
    public enum RenderType { SURFACEVIEW, TEXTUREVIEW }

    public enum UIViewContentMode { ScaleToFill, ScaleAspectFit, ScaleAspectFill }

    private SurfaceView surfaceView;

    public NodePlayerView(Context context) {
        super(context);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Both render types draw into a SurfaceView here. */
    public void setRenderType(RenderType renderType) {
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The surface fills the view in every mode. */
    public void setUIViewContentMode(UIViewContentMode contentMode) {
    }

    SurfaceHolder getHolder() {
        if (surfaceView == null) {
            setRenderType(RenderType.SURFACEVIEW);
        }
        return surfaceView.getHolder();
    }
}
