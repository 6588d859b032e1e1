package com.cytadex.brplay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's camera (Robolectric's camera shadows, for both camera APIs): one back camera that films a picture,
 * each frame the picture stretched to the frame's size. install puts it in the device; the shadows below (in
 * {@code @Config(shadows)}) hand out its frames: android.hardware.Camera calls the preview callback every 100 ms while
 * it previews (the face pages, CameraHelper), a camera2 session's repeating request posts a frame to its target
 * ImageReaders every 100 ms (the photo booth, CameraHelper2; Robolectric's legacy reader in every graphics mode, its
 * images the frame as YUV_420_888, V and U interleaved as in NV21), and YuvImage encodes NV21 to JPEG, which
 * Robolectric does not.
 */
public class Camera {
    private static int[] argb;
    private static int width;
    private static int height;
    private static final Map<String, byte[]> FRAMES = new HashMap<>();

    /** The camera in the device (permission granted), filming the picture file (PNG or JPEG); none if no file is given. */
    public static void install(Application app, String picture) {
        if (picture == null || picture.isEmpty()) {
            return;
        }
        Bitmap image = BitmapFactory.decodeFile(picture);
        if (image == null) {
            throw new IllegalArgumentException("camera picture " + picture);
        }
        width = image.getWidth();
        height = image.getHeight();
        argb = new int[width * height];
        image.getPixels(argb, 0, width, 0, 0, width, height);
        FRAMES.clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics))
                .set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
    }

    /** A frame of the picture at w x h in NV21: the luminance plane, then V and U for each 2x2 block. */
    static synchronized byte[] frame(int w, int h) {
        return FRAMES.computeIfAbsent(w + "x" + h, k -> {
            byte[] nv21 = new byte[w * h * 3 / 2];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int c = argb[y * height / h * width + x * width / w];
                    int r = c >> 16 & 0xff, g = c >> 8 & 0xff, b = c & 0xff;
                    nv21[y * w + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                    if (y % 2 == 0 && x % 2 == 0) {
                        int at = w * h + y / 2 * w + x;
                        nv21[at] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                        nv21[at + 1] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    }
                }
            }
            return nv21;
        });
    }

    /** android.hardware.Camera: while it previews, a frame of its preview size to the preview callback every 100 ms. */
    @Implements(android.hardware.Camera.class)
    public static class ShadowCamera1 extends ShadowCamera {
        private Handler handler;
        private final Runnable next = new Runnable() {
            @Override
            public void run() {
                if (isPreviewing() && !isReleased()) {
                    android.hardware.Camera.Size size = getParameters().getPreviewSize();
                    invokePreviewCallback(frame(size.width, size.height).clone());
                    handler.postDelayed(this, 100);
                }
            }
        };

        @Implementation
        @Override
        protected void startPreview() {
            super.startPreview();
            handler = handler != null ? handler : new Handler(Looper.myLooper());
            handler.removeCallbacks(next);
            handler.post(next);
        }
    }

    /** A camera2 session: its repeating request posts a frame to each target surface every 100 ms until it closes. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class ShadowSession extends ShadowCameraCaptureSessionImpl {
        private volatile CaptureRequest repeating;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                          Handler handler) {
            repeating = request;
            Handler on = handler != null ? handler : new Handler(Looper.myLooper());
            on.post(new Runnable() {
                @Override
                public void run() {
                    if (repeating == request) {
                        for (Surface surface : request.getTargets()) {
                            surface.unlockCanvasAndPost(surface.lockCanvas(null));
                        }
                        on.postDelayed(this, 100);
                    }
                }
            });
            return 1;
        }

        @Implementation
        @Override
        protected void close() {
            repeating = null;
            super.close();
        }
    }

    /**
     * ImageReader as Robolectric's legacy graphics give it (a frame posted to its surface is an image to acquire), and,
     * as on a device, no image once it is closed.
     */
    @Implements(ImageReader.class)
    public static class ShadowReader extends ShadowImageReader {
        @RealObject
        private ImageReader reader;

        @Implementation
        @Override
        protected void close() {
            ReflectionHelpers.setField(reader, "mIsReaderValid", false);
            super.close();
        }
    }

    /** An image of the reader: the camera's frame at the reader's size. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShadowFrame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image image;

        @Implementation
        protected Image.Plane[] getPlanes() {
            int w = image.getWidth();
            int h = image.getHeight();
            ByteBuffer nv21 = ByteBuffer.wrap(frame(w, h));
            return new Image.Plane[]{plane(nv21, 0, w, 1), plane(nv21, w * h + 1, w, 2), plane(nv21, w * h, w, 2)};
        }

        private static Image.Plane plane(ByteBuffer nv21, int start, int rowStride, int pixelStride) {
            ByteBuffer buffer = ((ByteBuffer) nv21.duplicate().position(start)).slice().asReadOnlyBuffer();
            return new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }
    }

    /** YuvImage's JPEG encoder, for NV21: the pixels turned to RGB and compressed as a Bitmap. */
    @Implements(YuvImage.class)
    public static class ShadowYuv {
        @Implementation
        protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int w, int h, int[] offsets, int[] strides,
                                                      int quality, OutputStream stream, byte[] storage) {
            if (format != ImageFormat.NV21) {
                return false;
            }
            int[] colors = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int at = offsets[1] + y / 2 * strides[1] + (x & ~1);
                    int c = 298 * ((yuv[offsets[0] + y * strides[0] + x] & 0xff) - 16);
                    int v = (yuv[at] & 0xff) - 128;
                    int u = (yuv[at + 1] & 0xff) - 128;
                    colors[y * w + x] = 0xff000000 | clip(c + 409 * v) << 16 | clip(c - 100 * u - 208 * v) << 8 | clip(c + 516 * u);
                }
            }
            return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clip(int c) {
            return Math.max(0, Math.min(255, c + 128 >> 8));
        }
    }
}
