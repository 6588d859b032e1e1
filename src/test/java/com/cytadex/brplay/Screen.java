package com.cytadex.brplay;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.HardwareRenderer;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.common.Demuxer;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.JCodecUtil;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The display for a running app in Robolectric (native graphics): SurfaceView and TextureView get a surface, a
 * bitmap of their size, once they are laid out and shown (create), lose it when they leave the window, and
 * draw(root) composes root's window and the dialogs and popups above it with the last frame each surface posted, as
 * the screen shows them. The Surface of a SurfaceView's holder, or one made from a TextureView's SurfaceTexture, is
 * that view's (valid while it has its surface). A GLSurfaceView is a SurfaceView here whose GL thread gets no
 * surface: the run has no EGL. The run's MediaPlayer (Robolectric's) plays a local media file for its length and
 * draws a clip's frames into its surface. A toast the app shows is shown over all windows for its length.
 */
public class Screen {
    /** The buffer of each TextureView's SurfaceTexture. */
    static final Map<SurfaceTexture, Buffer> TEXTURES = new WeakHashMap<>();
    /** The renderer of each window shown. */
    static final Map<View, HardwareRenderer> RENDERERS = new WeakHashMap<>();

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
            if (view instanceof TextureView) {
                // a texture view's new frame is drawn again in its place
                view.postInvalidate();
            }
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

        /** Its last frame, in its place among the views (kept by the display list that records it). */
        @Implementation
        protected void draw(Canvas canvas) {
            Bitmap frame = buffer.frame();
            if (frame != null) {
                canvas.drawBitmap(frame, 0, 0, null);
            }
        }

        /** No layer: its frame is drawn in its place among the views. */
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
     * The run's MediaPlayer: a local media file (MP4, MP3, any that jcodec reads) plays for the length its demuxer
     * gives; any other local file fails to open here, its length unknown. While it is started, a daemon thread decodes
     * an H.264 clip (jcodec) and draws each frame at its time into the surface the app gave it (setSurface or
     * setDisplay), scaled to the surface; pause, stop, reset, release and completion stop it.
     */
    @Implements(MediaPlayer.class)
    public static class ShadowPlayer extends ShadowMediaPlayer {
        File file;
        Surface surface;
        volatile Thread playing;

        @Override
        public void setDataSource(DataSource source) throws IOException {
            file = new File(ReflectionHelpers.<String>getField(source, "dataSource").replaceFirst("^file://", ""));
            if (getMediaInfo(source) == null && file.isFile()) {
                long ms = length(file);
                if (ms > 0) {
                    addMediaInfo(source, new MediaInfo((int) ms, 0));
                } else {
                    addException(source, new IOException("setDataSource failed: " + file + " is no media file"));
                }
            }
            super.setDataSource(source);
        }

        /** setSurface, and setDisplay with its holder's surface. */
        @Implementation
        protected void _setVideoSurface(Surface surface) {
            this.surface = surface;
        }

        @Override
        public void doStart() {
            super.doStart();
            playing = surface != null && file.isFile() ? new Thread(this::play, "clip " + file.getName()) : null;
            if (playing != null) {
                playing.setDaemon(true);
                playing.start();
            }
        }

        @Override
        public void doStop() {
            playing = null;
            super.doStop();
        }

        /** Decodes the clip from its start; a frame is drawn once the position reaches it, unless it is over. */
        private void play() {
            Thread self = Thread.currentThread();
            try (SeekableByteChannel in = NIOUtils.readableChannel(file)) {
                FrameGrab grab = FrameGrab.createFrameGrab(in);
                Picture rgb = null;
                int[] argb = null;
                Bitmap bitmap = null;
                for (PictureWithMetadata f; playing == self && (f = grab.getNativeFrameWithMetadata()) != null; ) {
                    while (playing == self && getCurrentPositionRaw() < f.getTimestamp() * 1000) {
                        Thread.sleep(10);
                    }
                    if (playing != self || getCurrentPositionRaw() >= (f.getTimestamp() + f.getDuration()) * 1000
                            || !surface.isValid()) {
                        continue;
                    }
                    Picture yuv = f.getPicture();
                    if (rgb == null) {
                        rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
                        argb = new int[yuv.getWidth() * yuv.getHeight()];
                        bitmap = Bitmap.createBitmap(yuv.getWidth(), yuv.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    ColorUtil.getTransform(yuv.getColor(), ColorSpace.RGB).transform(yuv, rgb);
                    byte[] data = rgb.getPlaneData(0);
                    for (int i = 0; i < argb.length; i++) {
                        argb[i] = 0xFF000000 | (data[3 * i] + 128) << 16 | (data[3 * i + 1] + 128) << 8 | (data[3 * i + 2] + 128);
                    }
                    bitmap.setPixels(argb, 0, yuv.getWidth(), 0, 0, yuv.getWidth(), yuv.getHeight());
                    Canvas canvas = surface.lockCanvas(null);
                    if (canvas != null) {
                        canvas.drawBitmap(bitmap, new Rect(0, 0, yuv.getCroppedWidth(), yuv.getCroppedHeight()),
                                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
                        surface.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (Exception e) {
                // a clip jcodec cannot decode plays without frames
            }
        }
    }

    /** The length in ms that a media file's first track gives (an MP3's: the sum of its frames), or 0. */
    static long length(File file) {
        try (Demuxer demuxer = JCodecUtil.createDemuxer(JCodecUtil.detectFormat(file), file)) {
            DemuxerTrack track = demuxer.getTracks().get(0);
            double total = track.getMeta().getTotalDuration();
            for (Packet p; track.getMeta().getTotalDuration() == 0 && (p = track.nextFrame()) != null; ) {
                total += p.getDurationD();
            }
            return Math.round(total * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A toast as the device shows it: the toast's view, or a text toast's in the framework's text toast look, in a
     * toast window of its own that the framework's presenter places at the toast's gravity and offsets (unless the
     * app sets them, the framework's: centred near the bottom); draw puts it over the app's windows. The toasts an
     * app shows are shown one after another, each for its length (LENGTH_SHORT 2 s, LENGTH_LONG 3.5 s) on the
     * framework's clock. Its text is printed when the app shows it ("toast <text>").
     */
    @Implements(Toast.class)
    public static class ShadowShownToast extends ShadowToast {
        /** Until when the toasts each app has shown are shown (uptime). */
        static final Map<Context, Long> SHOWN_UNTIL = new WeakHashMap<>();
        Context context;

        @Implementation
        @Override
        protected void __constructor__(Context context) {
            this.context = context;
        }

        @Implementation
        @Override
        protected void show() {
            super.show();
            View view = getView() != null ? getView() : ToastPresenter.getTextToastView(context, ReflectionHelpers.getField(this, "text"));
            StringBuilder text = new StringBuilder("toast");
            for (View v : all(view, new ArrayList<>())) {
                if (v instanceof TextView) {
                    text.append(' ').append(((TextView) v).getText());
                }
            }
            System.out.println(text);
            boolean placed = getGravity() != 0;
            int gravity = placed ? getGravity() : context.getResources().getInteger(com.android.internal.R.integer.config_toastDefaultGravity);
            int y = placed ? getYOffset() : context.getResources().getDimensionPixelSize(com.android.internal.R.dimen.toast_y_offset);
            long length = getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
            long start = Math.max(SystemClock.uptimeMillis(), SHOWN_UNTIL.getOrDefault(context.getApplicationContext(), 0L));
            SHOWN_UNTIL.put(context.getApplicationContext(), start + length);
            ToastPresenter presenter = new ToastPresenter(context, null, NotificationManager.getService(), context.getPackageName());
            Handler main = new Handler(Looper.getMainLooper());
            main.postAtTime(() -> presenter.show(view, null, null, getDuration(), gravity, getXOffset(), y, 0, 0, null), start);
            main.postAtTime(() -> presenter.hide(null), start + length);
        }
    }

    /**
     * Gives each surface view in root's window and in the windows shown above it (dialogs, popups) that is laid out
     * and shown its surface (on the main thread).
     */
    public static void create(View root) {
        List<View> views = new ArrayList<>();
        for (View w : windows(root, new Rect()).keySet()) {
            all(w, views);
        }
        for (View v : views) {
            if (v.getWidth() <= 0 || v.getHeight() <= 0 || !v.isShown()) {
                continue;
            }
            if (v instanceof SurfaceView) {
                ShadowSurface s = Shadow.extract(v);
                if (!s.buffer.created) {
                    s.buffer.view = v;
                    s.buffer.created = true;
                    // it punches a hole in its window where its surface shows
                    ReflectionHelpers.setField(v, "mDrawFinished", true);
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
     * The screen as it shows root's window now, with the windows added above it on its display (dialogs, popups) in
     * their order, each at its place and dimming what is behind it if it asks to. A window shows its views as the
     * device's hardware renderer draws them, each view's drawing recorded in its display list on a canvas of its own
     * size (view animations at the time of this frame, which the window's own drawing, never done here, would set),
     * over its surface views' last frames, which show through where they are unless views drawn after them cover
     * them; a surface set on top of its window is over it; a texture view's frame is drawn in its place among the views.
     * The toasts shown on its display are over all windows. With no root (no app window left, the app closed), the
     * device's screen with no window on it: black, of the device's size, with its toasts over it.
     */
    public static Bitmap draw(View root) {
        DisplayMetrics device = Resources.getSystem().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root != null ? root.getWidth() : device.widthPixels),
                Math.max(1, root != null ? root.getHeight() : device.heightPixels), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (Map.Entry<View, Rect> w : (root != null ? windows(root, screen) : new LinkedHashMap<View, Rect>()).entrySet()) {
            window(canvas, w.getKey(), w.getValue());
        }
        // the toasts shown on its display, over all windows
        for (View w : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (toast(w) && shown(w, root)) {
                window(canvas, w, place(w, screen));
            }
        }
        return bitmap;
    }

    /** root's window and the windows shown above it on its display (dialogs, popups) in their order, each at its place on screen. */
    static Map<View, Rect> windows(View root, Rect screen) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        Map<View, Rect> shown = new LinkedHashMap<>();
        shown.put(root, place(root, screen));
        for (int i = windows.indexOf(root) + 1; i > 0 && i < windows.size(); i++) {
            View w = windows.get(i);
            if (!toast(w) && shown(w, root)) {
                shown.put(w, place(w, screen));
            }
        }
        return shown;
    }

    private static boolean shown(View w, View root) {
        return w.isShown() && w.getDisplay() != null && w.getDisplay().getDisplayId() == (root != null ? root.getDisplay().getDisplayId() : Display.DEFAULT_DISPLAY);
    }

    private static boolean toast(View w) {
        return w.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST;
    }

    private static Rect place(View w, Rect screen) {
        Rect at = new Rect(0, 0, w.getWidth(), w.getHeight());
        if (w.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), screen, lp.x, lp.y, at);
        }
        return at;
    }

    private static void window(Canvas canvas, View w, Rect at) {
        Object attachInfo = ReflectionHelpers.getField(w, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        WindowManager.LayoutParams lp = w.getLayoutParams() instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) w.getLayoutParams() : null;
        if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
        }
        canvas.save();
        canvas.translate(at.left, at.top);
        // the window itself (rendered on its own, where each surface view beneath it punched its hole) among its
        // surfaces, which are beneath it unless set on top
        List<View> layers = new ArrayList<>();
        layers.add(w);
        for (View v : all(w, new ArrayList<>())) {
            if (v instanceof SurfaceView && v.isShown()) {
                layers.add(v);
            }
        }
        layers.sort(Comparator.comparingInt(v -> v == w ? 0 : ReflectionHelpers.<Integer>getField(v, "mSubLayer")));
        for (View v : layers) {
            if (v == w) {
                Bitmap shown = render(w);
                canvas.drawBitmap(shown, 0, 0, null);
                shown.recycle();
                continue;
            }
            Bitmap frame = ((ShadowSurface) Shadow.extract(v)).buffer.frame();
            if (frame != null) {
                int[] xy = new int[2];
                v.getLocationInWindow(xy);
                canvas.drawBitmap(frame, xy[0], xy[1], null);
                frame.recycle();
            }
        }
        canvas.restore();
    }

    /**
     * The window's views as a hardware renderer draws them from their display lists (Robolectric's hwui, on the CPU),
     * into an image reader's surface. The run's ImageReader is the camera's (Camera.ShadowReader, Robolectric's legacy
     * one, whose native methods do nothing), so the reader's own natives are called here.
     */
    private static Bitmap render(View w) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w.getWidth()), Math.max(1, w.getHeight()), Bitmap.Config.ARGB_8888);
        ImageReader reader = ImageReader.newInstance(bitmap.getWidth(), bitmap.getHeight(), PixelFormat.RGBA_8888, 1);
        ReflectionHelpers.callStaticMethod(ImageReader.class, "$$robo$$nativeClassInit$nativeBinding");
        natives(reader, "nativeInit", ClassParameter.from(Object.class, new WeakReference<>(reader)), ClassParameter.from(int.class, bitmap.getWidth()),
                ClassParameter.from(int.class, bitmap.getHeight()), ClassParameter.from(int.class, 1), ClassParameter.from(long.class, reader.getUsage()),
                ClassParameter.from(int.class, PixelFormat.RGBA_8888), ClassParameter.from(int.class, 0));
        try {
            HardwareRenderer renderer = RENDERERS.computeIfAbsent(w, k -> new HardwareRenderer());
            float density = w.getResources().getDisplayMetrics().density;
            // the light of the framework's theme, for elevation shadows
            renderer.setLightSourceGeometry(bitmap.getWidth() / 2f, 0, 600 * density, 800 * density);
            renderer.setLightSourceAlpha(0.039f, 0.19f);
            renderer.setOpaque(false);
            Surface surface = natives(reader, "nativeGetSurface");
            renderer.setSurface(surface);
            Image image = ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(Screen.class.getClassLoader(), "android.media.ImageReader$SurfaceImage")
                    .asSubclass(Image.class), ClassParameter.from(ImageReader.class, reader), ClassParameter.from(int.class, PixelFormat.RGBA_8888));
            natives(reader, "nativeImageSetup", ClassParameter.from(Image.class, image));
            ReflectionHelpers.setField(image, "mIsImageValid", true);
            renderer.setContentRoot(ReflectionHelpers.callInstanceMethod(w, "updateDisplayListIfDirty"));
            renderer.createRenderRequest().syncAndDraw();
            // hwui's host pipeline writes the pixels in the bitmap's order
            Image.Plane[] planes = natives(image, "nativeCreatePlanes", ClassParameter.from(int.class, 1), ClassParameter.from(int.class, PixelFormat.RGBA_8888),
                    ClassParameter.from(long.class, reader.getUsage()));
            bitmap.copyPixelsFromBuffer(planes[0].getBuffer());
            natives(reader, "nativeReleaseImage", ClassParameter.from(Image.class, image));
            surface.release();
        } finally {
            natives(reader, "nativeClose");
        }
        return bitmap;
    }

    /** Calls the native method of o's class that Robolectric binds to its native runtime (the shadow aside). */
    private static <T> T natives(Object o, String method, ClassParameter<?>... args) {
        return ReflectionHelpers.callInstanceMethod(o, "$$robo$$" + method + "$nativeBinding", args);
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
