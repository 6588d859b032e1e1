// Stand-in for the ArcFace face SDK plugin (package com.cytadex.arcface; the build packs it into plugins/arcface.plug): its factory and engine.
package com.cytadex.arcface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cytadex.api.arcface.FacePreviewInfo;
import com.cytadex.api.arcface.IArcfaceFactory;
import com.cytadex.api.arcface.IArcfaceInter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine finds the "face" as the box of dark pixels (luminance below 128) and takes as
 * feature the mean luminance of the box's 4x4 cells; two features match when they differ by less
 * than 16 per cell on average.
 */
public class IArcFaceFactoryImpl implements IArcfaceFactory {
    @Override
    public IArcfaceInter build(Context context) {
        return new IArcfaceInter() {
            private int[] lastFrame;
            private int lastWidth;
            private int trackId;

            public void init() { }
            public void unInit() { }
            public String getActivateStatus() { return "activated"; }
            public int activateOnLine(String appId, String sdkKey) { return 0; }

            public boolean compareFaceFeature(byte[] feature0, byte[] feature1) {
                int diff = 0;
                for (int i = 0; i < 16; i++) {
                    diff += Math.abs((feature0[i] & 0xff) - (feature1[i] & 0xff));
                }
                return diff < 16 * 16;
            }

            public byte[] queryFaceFeature(int targetId) {
                return lastFrame == null || targetId != trackId ? null : feature(lastFrame, lastWidth);
            }

            public byte[] processImage(Bitmap orl) {
                int[] luma = new int[orl.getWidth() * orl.getHeight()];
                orl.getPixels(luma, 0, orl.getWidth(), 0, 0, orl.getWidth(), orl.getHeight());
                for (int i = 0; i < luma.length; i++) {
                    luma[i] = ((luma[i] >> 16 & 0xff) * 299 + (luma[i] >> 8 & 0xff) * 587 + (luma[i] & 0xff) * 114) / 1000;
                }
                return feature(luma, orl.getWidth());
            }

            public List<FacePreviewInfo> onPreviewFrame(byte[] nv21, int width, int height) {
                int[] luma = new int[width * height];
                for (int i = 0; i < luma.length; i++) {
                    luma[i] = nv21[i] & 0xff;
                }
                Rect box = box(luma, width);
                if (box == null) {
                    lastFrame = null;
                    return Collections.emptyList();
                }
                lastFrame = luma;
                lastWidth = width;
                List<FacePreviewInfo> faces = new ArrayList<>();
                faces.add(new FacePreviewInfo(new FacePreviewInfo.FaceInfo(box), ++trackId));
                return faces;
            }

            private Rect box(int[] luma, int width) {
                Rect box = null;
                for (int i = 0; i < luma.length; i++) {
                    if (luma[i] < 128) {
                        if (box == null) {
                            box = new Rect(i % width, i / width, i % width + 1, i / width + 1);
                        }
                        box.union(i % width, i / width);
                        box.union(i % width + 1, i / width + 1);
                    }
                }
                return box;
            }

            private byte[] feature(int[] luma, int width) {
                Rect box = box(luma, width);
                if (box == null) {
                    return null;
                }
                byte[] feature = new byte[16];
                for (int cell = 0; cell < 16; cell++) {
                    int x0 = box.left + box.width() * (cell % 4) / 4, x1 = box.left + box.width() * (cell % 4 + 1) / 4;
                    int y0 = box.top + box.height() * (cell / 4) / 4, y1 = box.top + box.height() * (cell / 4 + 1) / 4;
                    long sum = 0;
                    for (int y = y0; y < y1; y++) {
                        for (int x = x0; x < x1; x++) {
                            sum += luma[y * width + x];
                        }
                    }
                    feature[cell] = (byte) (sum / Math.max(1, (x1 - x0) * (y1 - y0)));
                }
                return feature;
            }
        };
    }
}
