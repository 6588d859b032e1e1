/*
 * Face recognition interface on float feature vectors: init and unInit bracket the library, start
 * and stop run recognition, NV21 frames yield a FaceInfoModel, and comparison returns a float.
 */
package com.cytadex.api.seetaface;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface ISeetafaceInter {
    /** 初始化 */
    void init();
    /** 清除缓存 */
    void clearCache();
    /** 初始化人脸识别功能 */
    void start();
    /** 初始化人脸识别功能 */
    void start(int index);
    /** 停止人脸识别功能 */
    void stop();
    /** 反初始化人脸识别功能 */
    void unInit();
    /** 比对 */
    float compareFaceFeature(float[] feature0, float[] feature1);
    /** 处理面部特征值 */
    float[] processImage(Bitmap bmp);
    /** 处理预览帧 */
    FaceInfoModel onPreviewFrame(byte[] nv21, int index, int wh);
    /** 获取人脸所在区域 */
    Rect queryFaceRect();
    /** 获取人脸特征值 */
    float[] queryFaceFeature();
}
