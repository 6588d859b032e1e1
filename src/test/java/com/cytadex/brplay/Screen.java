package com.cytadex.brplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The display for a running app in Robolectric (native graphics): SurfaceView and TextureView get a surface, a
 * bitmap of their size, once they are laid out and shown (create), lose it when they leave the window, and
 * draw(root) composes the window with the last frame each surface posted, as the screen shows them.
 */
public class Screen {
    /**
     * One surface: the bitmap the app draws into (one canvas, kept across frames as a surface keeps its content) and
     * the pixels of the last frame it posted (copied, so that no bitmap is made a frame).
     */
    static class Buffer {
        Bitmap back;
        Canvas canvas;
        int saved;
        ByteBuffer front;
        boolean created;
        boolean posted;

        synchronized Canvas lock(View view) {
            if (!created || view.getWidth() <= 0 || view.getHeight() <= 0) {
                return null;
            }
            if (back == null || back.getWidth() != view.getWidth() || back.getHeight() != view.getHeight()) {
                back = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(back);
                front = ByteBuffer.allocate(back.getByteCount());
                posted = false;
            }
            saved = canvas.save();
            return canvas;
        }

        synchronized void post() {
            canvas.restoreToCount(saved);
            front.rewind();
            back.copyPixelsToBuffer(front);
            posted = true;
        }

        /** The last frame posted, or null. */
        synchronized Bitmap frame() {
            if (!posted) {
                return null;
            }
            Bitmap frame = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
            front.rewind();
            frame.copyPixelsFromBuffer(front);
            return frame;
        }
    }

    @Implements(SurfaceView.class)
    public static class ShadowSurface extends ShadowSurfaceView {
        final Buffer buffer = new Buffer();
        final List<SurfaceHolder.Callback> callbacks = new ArrayList<>();
        SurfaceView view;
        final SurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public void addCallback(SurfaceHolder.Callback callback) {
                callbacks.add(callback);
            }

            @Override
            public void removeCallback(SurfaceHolder.Callback callback) {
                callbacks.remove(callback);
            }

            @Override
            public Canvas lockCanvas() {
                return lockCanvas(null);
            }

            @Override
            public Canvas lockCanvas(Rect dirty) {
                return buffer.lock(view);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                buffer.post();
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, view.getWidth(), view.getHeight());
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Implements(TextureView.class)
    public static class ShadowTexture extends ShadowTextureView {
        final Buffer buffer = new Buffer();
        TextureView view;

        @Implementation
        protected boolean isAvailable() {
            return buffer.created;
        }

        @Implementation
        protected Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Implementation
        protected Canvas lockCanvas(Rect dirty) {
            return buffer.lock(view);
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            buffer.post();
        }
    }

    /** Gives each surface view under root that is laid out and shown its surface (on the main thread). */
    public static void create(View root) {
        for (View v : all(root, new ArrayList<>())) {
            if (v.getWidth() <= 0 || v.getHeight() <= 0 || !v.isShown()) {
                continue;
            }
            if (v instanceof SurfaceView) {
                ShadowSurface s = Shadow.extract(v);
                if (!s.buffer.created) {
                    s.view = (SurfaceView) v;
                    s.buffer.created = true;
                    for (SurfaceHolder.Callback c : new ArrayList<>(s.callbacks)) {
                        c.surfaceCreated(s.holder);
                        c.surfaceChanged(s.holder, 0, v.getWidth(), v.getHeight());
                    }
                    v.addOnAttachStateChangeListener(detach(() -> {
                        s.buffer.created = false;
                        for (SurfaceHolder.Callback c : new ArrayList<>(s.callbacks)) {
                            c.surfaceDestroyed(s.holder);
                        }
                    }));
                }
            } else if (v instanceof TextureView) {
                TextureView t = (TextureView) v;
                ShadowTexture s = Shadow.extract(v);
                if (!s.buffer.created) {
                    s.view = t;
                    s.buffer.created = true;
                    SurfaceTexture texture = new SurfaceTexture(false);
                    if (t.getSurfaceTextureListener() != null) {
                        t.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, v.getWidth(), v.getHeight());
                    }
                    v.addOnAttachStateChangeListener(detach(() -> {
                        s.buffer.created = false;
                        if (t.getSurfaceTextureListener() != null) {
                            t.getSurfaceTextureListener().onSurfaceTextureDestroyed(texture);
                        }
                    }));
                }
            }
        }
    }

    /** The window under root as shown: its views, with each surface's last frame over its place. */
    public static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        int[] at = new int[2];
        for (View v : all(root, new ArrayList<>())) {
            Bitmap frame = null;
            if (v instanceof SurfaceView && v.isShown()) {
                frame = ((ShadowSurface) Shadow.extract(v)).buffer.frame();
            } else if (v instanceof TextureView && v.isShown()) {
                frame = ((ShadowTexture) Shadow.extract(v)).buffer.frame();
            }
            if (frame != null) {
                v.getLocationInWindow(at);
                canvas.drawBitmap(frame, at[0], at[1], null);
                frame.recycle();
            }
        }
        return bitmap;
    }

    private static List<View> all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View.OnAttachStateChangeListener detach(Runnable onDetach) {
        return new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onDetach.run();
            }
        };
    }
}
