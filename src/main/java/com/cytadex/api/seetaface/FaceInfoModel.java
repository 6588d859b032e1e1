/*
 * Holds one detected face: box coordinates, float feature vector (null until set) and tracking ID.
 */
package com.cytadex.api.seetaface;

/**
 * 人脸面部模型
 */
public class FaceInfoModel {
    /** 面部检测方框上边Y坐标 */
    public int t = 0;
    public int b = 0;
    public int l = 0;
    public int r = 0;
    /** 面部特征值 */
    public float[] features = null;
    /** 人脸跟踪ID */
    public int trackId = 0;
}
