package com.cytadex.brplay;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The display for a running app in Robolectric (native graphics): SurfaceView and TextureView get a surface, a
 * bitmap of their size, once they are laid out and shown (create), lose it when they leave the window, and
 * draw(root) composes the window with the last frame each surface posted, as the screen shows them. The Surface
 * of a SurfaceView's holder, or one made from a TextureView's SurfaceTexture, is that view's (valid while it has its
 * surface). A GLSurfaceView is a SurfaceView here whose GL thread gets no surface: the run has no EGL. The run's
 * MediaPlayer (Robolectric's) plays an MP4 file for the length its header gives.
 */
public class Screen {
    /** The buffer of each TextureView's SurfaceTexture. */
    static final Map<SurfaceTexture, Buffer> TEXTURES = new WeakHashMap<>();

    /**
     * One surface: the bitmap the app draws into (one canvas, kept across frames as a surface keeps its content) and
     * the pixels of the last frame it posted (copied, so that no bitmap is made a frame).
     */
    static class Buffer {
        View view;
        Bitmap back;
        Canvas canvas;
        int saved;
        ByteBuffer front;
        boolean created;
        boolean posted;

        synchronized Canvas lock() {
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
        Surface surface;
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
                return buffer.lock();
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                buffer.post();
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, buffer.view.getWidth(), buffer.view.getHeight());
            }

            @Override
            public Surface getSurface() {
                if (surface == null) {
                    surface = new Surface();
                    ((ShadowViewSurface) Shadow.extract(surface)).buffer = buffer;
                }
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Implements(GLSurfaceView.class)
    public static class ShadowGLSurface extends ShadowSurface {
    }

    @Implements(TextureView.class)
    public static class ShadowTexture extends ShadowTextureView {
        final Buffer buffer = new Buffer();
        SurfaceTexture texture;

        @Implementation
        protected boolean isAvailable() {
            return buffer.created;
        }

        @Implementation
        protected SurfaceTexture getSurfaceTexture() {
            return buffer.created ? texture : null;
        }

        /** No layer: drawn in software as a hardware one, it would be a blank cache over what is below it. */
        @Implementation
        protected int getLayerType() {
            return View.LAYER_TYPE_NONE;
        }

        @Implementation
        protected Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Implementation
        protected Canvas lockCanvas(Rect dirty) {
            return buffer.lock();
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            buffer.post();
        }
    }

    /** A Surface: a view's buffer when it is a SurfaceView's or made from a TextureView's texture, else native. */
    @Implements(value = Surface.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class ShadowViewSurface extends ShadowNativeSurface {
        @RealObject
        Surface real;
        Buffer buffer;

        @Implementation
        protected void __constructor__(SurfaceTexture texture) {
            synchronized (TEXTURES) {
                buffer = TEXTURES.get(texture);
            }
            Shadow.invokeConstructor(Surface.class, real, ClassParameter.from(SurfaceTexture.class, texture));
        }

        @Implementation
        protected boolean isValid() {
            return buffer != null ? buffer.created : reflector(SurfaceReflector.class, real).isValid();
        }

        @Implementation
        protected Canvas lockCanvas(Rect dirty) {
            return buffer != null ? buffer.lock() : reflector(SurfaceReflector.class, real).lockCanvas(dirty);
        }

        @Implementation
        @Override
        protected void unlockCanvasAndPost(Canvas canvas) {
            if (buffer != null) {
                buffer.post();
            } else {
                super.unlockCanvasAndPost(canvas);
            }
        }
    }

    @ForType(Surface.class)
    interface SurfaceReflector {
        @Direct
        boolean isValid();

        @Direct
        Canvas lockCanvas(Rect dirty);
    }

    /**
     * The run's MediaPlayer: a local MP4 file plays for the length its movie header gives; any other local file (an
     * MP3 among them) fails to open here, its length unknown. Nothing is decoded: the clip's surface gets no frames.
     */
    @Implements(MediaPlayer.class)
    public static class ShadowPlayer extends ShadowMediaPlayer {
        @Override
        public void setDataSource(DataSource source) throws IOException {
            File file = new File(ReflectionHelpers.<String>getField(source, "dataSource").replaceFirst("^file://", ""));
            if (getMediaInfo(source) == null && file.isFile()) {
                long ms = mp4Length(file);
                if (ms > 0) {
                    addMediaInfo(source, new MediaInfo((int) ms, 0));
                } else {
                    addException(source, new IOException("setDataSource failed: " + file + " is no MP4"));
                }
            }
            super.setDataSource(source);
        }
    }

    /** The length in ms that an MP4 file's movie header (moov/mvhd) gives, or 0. */
    static long mp4Length(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long at = 0;
            long end = in.length();
            while (at + 8 <= end) {
                in.seek(at);
                long size = in.readInt() & 0xFFFFFFFFL;
                byte[] type = new byte[4];
                in.readFully(type);
                int header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - at;
                }
                String box = new String(type, "ISO-8859-1");
                if (box.equals("moov")) {
                    end = at + size;
                    at += header;
                } else if (box.equals("mvhd")) {
                    int version = in.readUnsignedByte();
                    in.skipBytes(version == 1 ? 19 : 11);
                    long scale = in.readInt() & 0xFFFFFFFFL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return scale == 0 ? 0 : duration * 1000 / scale;
                } else if (size < header) {
                    return 0;
                } else {
                    at += size;
                }
            }
        }
        return 0;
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
                    s.buffer.view = v;
                    s.buffer.created = true;
                    for (SurfaceHolder.Callback c : new ArrayList<>(s.callbacks)) {
                        if (!(c instanceof GLSurfaceView)) {
                            c.surfaceCreated(s.holder);
                            c.surfaceChanged(s.holder, 0, v.getWidth(), v.getHeight());
                        }
                    }
                    v.addOnAttachStateChangeListener(detach(() -> {
                        s.buffer.created = false;
                        for (SurfaceHolder.Callback c : new ArrayList<>(s.callbacks)) {
                            if (!(c instanceof GLSurfaceView)) {
                                c.surfaceDestroyed(s.holder);
                            }
                        }
                    }));
                }
            } else if (v instanceof TextureView) {
                TextureView t = (TextureView) v;
                ShadowTexture s = Shadow.extract(v);
                if (!s.buffer.created) {
                    s.buffer.view = t;
                    s.buffer.created = true;
                    SurfaceTexture texture = new SurfaceTexture(false);
                    s.texture = texture;
                    synchronized (TEXTURES) {
                        TEXTURES.put(texture, s.buffer);
                    }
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

    /**
     * The window under root as shown now: its views (view animations at the time of this frame, which the window's
     * own drawing, never done here, would set), with each surface's last frame over its place.
     */
    public static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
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
