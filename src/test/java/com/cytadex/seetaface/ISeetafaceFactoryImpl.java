package com.cytadex.seetaface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cytadex.api.seetaface.FaceInfoModel;
import com.cytadex.api.seetaface.ISeetafaceFactory;
import com.cytadex.api.seetaface.ISeetafaceInter;

/**
 * Test data: the factory class of a face plugin. PluginLoaderTest packs its class files into a
 * plugin APK; the copy loaded from there counts its init calls.
 */
public class ISeetafaceFactoryImpl implements ISeetafaceFactory {
    public static int inits;

    @Override
    public ISeetafaceInter build(Context context) {
        return new ISeetafaceInter() {
            public void init() { inits++; }
            public void clearCache() { }
            public void start() { }
            public void start(int index) { }
            public void stop() { }
            public void unInit() { }
            public float compareFaceFeature(float[] feature0, float[] feature1) { return 0; }
            public float[] processImage(Bitmap bmp) { return null; }
            public FaceInfoModel onPreviewFrame(byte[] nv21, int index, int wh) { return null; }
            public Rect queryFaceRect() { return null; }
            public float[] queryFaceFeature() { return null; }
        };
    }
}
