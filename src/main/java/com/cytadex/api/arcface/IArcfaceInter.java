/*
 * Face recognition library interface: init and unInit bracket its use, activation takes an app ID
 * and SDK key, and byte-array features from images or NV21 frames are compared.
 */
package com.cytadex.api.arcface;

import android.graphics.Bitmap;

import java.util.List;

public interface IArcfaceInter {
    /** 初始化人脸识别库 */
    void init();
    /** 反初始化人脸识别库 */
    void unInit();
    /** 获取人脸在线授权状态 */
    String getActivateStatus();
    /** 人脸在线激活 */
    int activateOnLine(String appId, String sdkKey);
    /** 人脸比对 */
    boolean compareFaceFeature(byte[] feature0, byte[] feature1);
    /** 获取面部特征 */
    byte[] queryFaceFeature(int targetId);
    /** 处理图片面部特征 */
    byte[] processImage(Bitmap orl);
    /** 处理预览帧 */
    List<FacePreviewInfo> onPreviewFrame(byte[] nv21, int index, int wh);
}
