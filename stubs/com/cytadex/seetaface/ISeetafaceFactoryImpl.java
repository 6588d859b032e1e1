// Stand-in for the SeetaFace face SDK plugin (package com.cytadex.seetaface; the build packs it into plugins/seetaface.plug): its factory and engine.
package com.cytadex.seetaface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.cytadex.api.seetaface.FaceInfoModel;
import com.cytadex.api.seetaface.ISeetafaceFactory;
import com.cytadex.api.seetaface.ISeetafaceInter;

/**
 * The engine works once init has run. A face is the rows and columns that hold a pixel darker
 * than 128; its feature is the luminance of its 4x4 cells less their mean, scaled to length 1, and
 * two features score their cosine (1 for the same face; the app takes 0.65 and up as a match).
 */
public class ISeetafaceFactoryImpl implements ISeetafaceFactory {
    @Override
    public ISeetafaceInter build(Context context) {
        return new ISeetafaceInter() {
            private boolean inited;
            private Rect face;
            private float[] feature;

            public void init() { inited = true; }
            public void clearCache() { face = null; feature = null; }
            public void start() { }
            public void start(int index) { }
            public void stop() { clearCache(); }
            public void unInit() { inited = false; clearCache(); }

            public float compareFaceFeature(float[] feature0, float[] feature1) {
                float cosine = 0;
                for (int i = 0; i < feature0.length; i++) {
                    cosine += feature0[i] * feature1[i];
                }
                return cosine;
            }

            public float[] processImage(Bitmap bmp) {
                int width = bmp.getWidth(), height = bmp.getHeight();
                int[] luma = new int[width * height];
                bmp.getPixels(luma, 0, width, 0, 0, width, height);
                for (int i = 0; i < luma.length; i++) {
                    luma[i] = (299 * Color.red(luma[i]) + 587 * Color.green(luma[i]) + 114 * Color.blue(luma[i])) / 1000;
                }
                Rect found = find(luma, width, height);
                return found == null ? null : describe(luma, width, found);
            }

            public FaceInfoModel onPreviewFrame(byte[] nv21, int width, int height) {
                int[] luma = new int[width * height];
                for (int i = 0; i < luma.length; i++) {
                    luma[i] = nv21[i] & 0xff;
                }
                face = find(luma, width, height);
                feature = face == null ? null : describe(luma, width, face);
                FaceInfoModel model = new FaceInfoModel();
                if (face != null) {
                    model.l = face.left;
                    model.t = face.top;
                    model.r = face.right;
                    model.b = face.bottom;
                    model.features = feature;
                }
                return model;
            }

            public Rect queryFaceRect() { return face; }
            public float[] queryFaceFeature() { return feature; }

            private Rect find(int[] luma, int width, int height) {
                if (!inited) {
                    return null;
                }
                int left = width, top = height, right = 0, bottom = 0;
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (luma[y * width + x] < 128) {
                            left = Math.min(left, x);
                            top = Math.min(top, y);
                            right = Math.max(right, x + 1);
                            bottom = Math.max(bottom, y + 1);
                        }
                    }
                }
                return right == 0 ? null : new Rect(left, top, right, bottom);
            }

            private float[] describe(int[] luma, int width, Rect box) {
                float[] cells = new float[16];
                int[] counts = new int[16];
                for (int y = box.top; y < box.bottom; y++) {
                    for (int x = box.left; x < box.right; x++) {
                        int cell = (y - box.top) * 4 / box.height() * 4 + (x - box.left) * 4 / box.width();
                        cells[cell] += luma[y * width + x];
                        counts[cell]++;
                    }
                }
                float mean = 0, length = 0;
                for (int i = 0; i < 16; i++) {
                    cells[i] /= Math.max(1, counts[i]);
                    mean += cells[i] / 16;
                }
                for (int i = 0; i < 16; i++) {
                    cells[i] -= mean;
                    length += cells[i] * cells[i];
                }
                for (int i = 0; i < 16; i++) {
                    cells[i] /= length == 0 ? 1 : (float) Math.sqrt(length);
                }
                return cells;
            }
        };
    }
}
