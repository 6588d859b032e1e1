/*
 * Compares a face seen by the camera with up to four reference images, handing detection and
 * feature extraction to one of two plugins held in GlobalInter. The arc plugin takes precedence
 * whenever it is set, and the seeta plugin is used otherwise. Features are byte arrays for arc and
 * float arrays for seeta, so each plugin has its own set of fields. A caller initialises through
 * checkPlugin, feeds camera frames to onPreviewFrame, captures the camera feature with
 * queryFeature, stores reference features with processImage, then calls doCompare. doCompare
 * clears the camera feature after every completed comparison, and reset clears all stored features
 * between sessions.
 */
package com.cytadex.brplay;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cytadex.api.arcface.FacePreviewInfo;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.LogUtil;

import java.util.List;

public class FaceCompareManager {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully constructed object.
     */
    private static volatile FaceCompareManager instance;


    /**
     * Latest camera feature from the arc plugin, set by queryFeature and cleared by doCompare
     * after a comparison.
     */
    private volatile byte[] cameraFeature;

    private volatile float[] cameraFeature2;

    private volatile byte[] imageFeature;

    private volatile float[] imageFeature2;

    /**
     * Four reference slots filled by the indexed processImage; doCompare compares only against the
     * non-null slots.
     */
    private volatile byte[][] imageFeatureArray = new byte[4][];

    private volatile float[][] imageFeature2Array = new float[4][];

    private Rect rect;

    /**
     * -1 means no face has been tracked yet; onPreviewFrame never overwrites a valid id with -1.
     */
    private int trackId = -1;

    /**
     * Set once a plugin is initialised, so repeated checkPlugin calls do not initialise again and
     * unInited releases only after an init.
     */
    private boolean isInited = false;

    public static FaceCompareManager getInstance() {
        if (instance == null) {

            synchronized (FaceCompareManager.class) {
                if (instance == null) {
                    instance = new FaceCompareManager();
                }
            }

        }
        return instance;
    }

    /**
     * Initialises each plugin present, arc first, and only logs an exception. The return value
     * reports whether any plugin is present, not whether init succeeded, so it can be true while
     * isInited stays false.
     */
    public boolean checkPlugin() {
        try {
            if (!isInited) {
                if (GlobalInter.iArcfaceInter != null) {
                    LogUtil.i("CustomArea", "arc init1");
                    GlobalInter.iArcfaceInter.init();
                    LogUtil.i("CustomArea", "arc init2");
                    isInited = true;
                }
                if (GlobalInter.iSeetafaceInter != null) {
                    LogUtil.i("CustomArea", "seeta init1");
                    GlobalInter.iSeetafaceInter.start(1);
                    LogUtil.i("CustomArea", "seeta init2");
                    isInited = true;
                }
            }

        } catch (Exception ex) {
            LogUtil.i("Plugin", "check Plugin failed");
        }
        return GlobalInter.iArcfaceInter != null || GlobalInter.iSeetafaceInter != null;
    }

    public void unInited() {
        if (isInited) {
            if (GlobalInter.iArcfaceInter != null) {
                LogUtil.i("CustomArea", "arc uninit1");
                GlobalInter.iArcfaceInter.unInit();
                LogUtil.i("CustomArea", "arc uninit2");
                isInited = false;
            }
            if (GlobalInter.iSeetafaceInter != null) {
                LogUtil.i("CustomArea", "seeta uninit1");
                GlobalInter.iSeetafaceInter.stop();
                LogUtil.i("CustomArea", "seeta uninit2");
                isInited = false;
            }

        }
    }

    /**
     * Replacing the arrays rather than clearing slots drops all four reference features at once;
     * trackId goes back to -1, so queryFeature no longer targets an earlier face.
     */
    public void reset() {
        cameraFeature = null;
        cameraFeature2 = null;
        imageFeature = null;
        imageFeature2 = null;
        trackId = -1;
        imageFeatureArray = new byte[4][];
        imageFeature2Array = new float[4][];
        if (GlobalInter.iSeetafaceInter != null) {
            GlobalInter.iSeetafaceInter.clearCache();
        }

    }

    public void onPreviewFrame(byte[] previewFrame, int width, int height) {
        if (GlobalInter.iArcfaceInter != null) {
            // Only the first detected face is used; with no face, rect becomes null but trackId
            // keeps its last value.
            List<FacePreviewInfo> previewInfoList = GlobalInter.iArcfaceInter.onPreviewFrame(previewFrame, width, height);
            if (previewInfoList.size() > 0) {
                FacePreviewInfo previewInfo = previewInfoList.get(0);
                rect = previewInfo.getFaceInfo().getRect();
                if (previewInfo.getTrackId() != -1) {
                    trackId = previewInfo.getTrackId();
                }
            } else {
                rect = null;
            }
        } else {
            if (GlobalInter.iSeetafaceInter != null) {
                LogUtil.i("CustomArea", "seeta onPreview");
                GlobalInter.iSeetafaceInter.onPreviewFrame(previewFrame, width, height);
                // On the seeta path, rect comes from the plugin's own query after the frame is
                // handed over.
                rect = GlobalInter.iSeetafaceInter.queryFaceRect();
            }

        }
    }

    /**
     * Stores the camera feature for the active plugin and returns true only when one was obtained;
     * a null feature leaves the previous one in place. The arc path asks for the face with the
     * last tracked id.
     */
    public boolean queryFeature() {
        if (GlobalInter.iArcfaceInter != null) {
            byte[] feature = GlobalInter.iArcfaceInter.queryFaceFeature(trackId);
            if (feature != null) {
                cameraFeature = feature;
                LogUtil.i("CustomArea", "arc query camera feature not null");
                return true;
            }
            LogUtil.i("CustomArea", "arc query camera feature is null");
            return false;
        } else {
            if (GlobalInter.iSeetafaceInter != null) {
                float[] feature = GlobalInter.iSeetafaceInter.queryFaceFeature();
                if (feature != null) {
                    cameraFeature2 = feature;
                    LogUtil.i("CustomArea", "seeta query camera feature not null");
                    return true;
                }
                LogUtil.i("CustomArea", "seeta query camera feature is null");
                return false;

            }
        }
        return false;
    }

    public Rect queryFaceRect() {
        return rect;
    }

    /**
     * Stores a reference feature only in imageFeature or imageFeature2; doCompare checks that
     * field for presence but compares against the slot arrays, so a feature set only through this
     * overload is never itself compared.
     */
    public boolean processImage(Bitmap bitmap) {
        if (GlobalInter.iArcfaceInter != null) {
            byte[] feature = GlobalInter.iArcfaceInter.processImage(bitmap);
            if (feature != null) {
                imageFeature = feature;
            }
            return feature != null;
        } else {
            if (GlobalInter.iSeetafaceInter != null) {
                float[] feature = GlobalInter.iSeetafaceInter.processImage(bitmap);
                if (feature != null) {
                    imageFeature2 = feature;
                }
                return feature != null;
            }

        }
        return false;
    }

    /**
     * index must be 0 to 3, the length of both slot arrays; the feature also becomes the current
     * image feature, so doCompare's presence check passes.
     */
    public boolean processImage(Bitmap bitmap, int index) {
        if (GlobalInter.iArcfaceInter != null) {
            byte[] feature = GlobalInter.iArcfaceInter.processImage(bitmap);
            if (feature != null) {
                imageFeatureArray[index] = feature;
                imageFeature = feature;
            }
            return feature != null;
        } else {
            if (GlobalInter.iSeetafaceInter != null) {
                float[] feature = GlobalInter.iSeetafaceInter.processImage(bitmap);
                if (feature != null) {
                    imageFeature2Array[index] = feature;
                    imageFeature2 = feature;
                }
                return feature != null;
            }

        }
        return false;
    }

    /**
     * Returns -1 when either feature is missing, otherwise tries the slots in order and returns 1
     * on the first match. A result of 0 or 1 clears the camera feature, so a new queryFeature is
     * needed before comparing again, while -1 keeps it.
     */
    public int doCompare() {
        // 1 比对成功, 0 比对失败, -1 无法比对
        if (GlobalInter.iArcfaceInter != null) {
            if (cameraFeature == null) {
                LogUtil.i("CustomArea", "arccamera feature is null");
                return -1;
            }

            if (imageFeature == null) {
                LogUtil.i("CustomArea", "arc image feature is null");
                return -1;
            }
            // Reads indexes 10 and 1 to 3 for logging, so a camera feature shorter than 11
            // elements throws here.
            LogUtil.i("CustomArea", "arc compare feature " + cameraFeature[10] + " "
                    + cameraFeature[1] + " " + cameraFeature[2] + " "
                    + cameraFeature[3]);
            for (int i = 0; i < imageFeatureArray.length; i++) {
                if (imageFeatureArray[i] == null) {
                    LogUtil.i("CustomArea", "arc feature " + i + " is null");
                    continue;
                }
                if (GlobalInter.iArcfaceInter.compareFaceFeature(cameraFeature, imageFeatureArray[i])) {
                    LogUtil.i("CustomArea", "arc compare result success" + i);
                    cameraFeature = null;
                    return 1;
                } else {
                    LogUtil.i("CustomArea", "arc compare result failed" + i);
                }
            }
            cameraFeature = null;
            return 0;
        } else {
            if (GlobalInter.iSeetafaceInter != null) {
                if (cameraFeature2 == null) {
                    LogUtil.i("CustomArea", "seeta camera feature is null");
                    return -1;
                }

                if (imageFeature2 == null) {
                    LogUtil.i("CustomArea", "seeta image feature is null");
                    return -1;
                }
                LogUtil.i("CustomArea", "seeta compare feature " + cameraFeature2[10] + " "
                        + cameraFeature2[1] + " " + cameraFeature2[2] + " "
                        + cameraFeature2[3]);
                for (int i = 0; i < imageFeature2Array.length; i++) {
                    if (imageFeature2Array[i] == null) {
                        LogUtil.i("CustomArea", "seeta feature " + i + " is null");
                        continue;
                    }
                    // The plugin returns a score and 0.65 or above counts as a match; a score of
                    // 0.70 returns 1, while 0.60 moves on to the next slot.
                    float result = GlobalInter.iSeetafaceInter.compareFaceFeature(cameraFeature2, imageFeature2Array[i]);
                    LogUtil.i("CustomArea", "seeta compare result " + i + " " + result);
                    if (result >= 0.65f) {
                        cameraFeature2 = null;
                        return 1;
                    }

                }
                cameraFeature2 = null;
                return 0;
            }
        }

        return -1;
    }

    public byte[] getArcCameraFeature() {
        return cameraFeature;
    }

    public float[] getSeetaCameraFeature() {
        return cameraFeature2;
    }

    /**
     * Returns -1 when neither plugin is set, the same case in which doCompare falls through to -1.
     */
    public int getFaceMode() {
        // 0 arc
        // 1 seeta
        if (GlobalInter.iArcfaceInter != null) {
            return 0;
        }
        if (GlobalInter.iSeetafaceInter != null) {
            return 1;
        }
        return -1;
    }

}
