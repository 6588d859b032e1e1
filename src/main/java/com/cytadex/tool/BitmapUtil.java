/*
 * Decodes a downloaded file named by a DownloadMultiUrl, either into an ImageView or only to read
 * its pixel size; both paths skip a null, missing or zero-length file.
 */
package com.cytadex.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class BitmapUtil {
    //用于只解码边界，获取图片尺寸
    private static BitmapFactory.Options opt = new BitmapFactory.Options();

    /**
     * When the file fails the check, the ImageView keeps whatever it already shows.
     */
    public static void loadImage(DownloadMultiUrl dmu, ImageView thumbImage) {
        File loadFile = dmu.getLocalFile();
        if (loadFile != null && loadFile.exists() && loadFile.length()!=0) {
            Bitmap bm = BitmapFactory.decodeFile(loadFile.getAbsolutePath());
            thumbImage.setImageBitmap(bm);
        }
    }

    public static int[] loadBitmap(DownloadMultiUrl dmu) {

        // Set on the shared options so decodeFile reads only the header and fills outWidth and
        // outHeight without allocating pixels.
        opt.inJustDecodeBounds = true;
        File loadFile = dmu.getLocalFile();
        if (loadFile != null && loadFile.exists() && loadFile.length()!=0) {
            BitmapFactory.decodeFile(loadFile.getAbsolutePath(), opt);
            return new int[]{opt.outWidth, opt.outHeight};
        }
        // Null means there is no usable file, so callers must check before reading the size array.
        return null;
    }
}
