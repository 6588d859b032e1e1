package java.awt;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;

/**
 * An image backed by an android Bitmap.
 */
public abstract class Image {
    public static final int SCALE_DEFAULT = 1;

    public Image getScaledInstance(int width, int height, int hints) {
        return new BufferedImage(Bitmap.createScaledBitmap(_bitmap(), width, height, true));
    }

    public abstract Bitmap _bitmap();
}
