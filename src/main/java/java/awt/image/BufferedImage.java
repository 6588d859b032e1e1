package java.awt.image;

import android.graphics.Bitmap;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Pixels live in an ARGB_8888 bitmap. TYPE_INT_RGB images start opaque black, TYPE_INT_ARGB ones
 * transparent, as on the JDK.
 */
public class BufferedImage extends Image implements RenderedImage {
    public static final int TYPE_INT_RGB = 1;

    public static final int TYPE_INT_ARGB = 2;

    private final Bitmap bitmap;

    private final int type;

    public BufferedImage(int width, int height, int imageType) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Width (" + width + ") and height (" + height + ") cannot be <= 0");
        }
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.type = imageType;
        if (imageType == TYPE_INT_RGB) {
            bitmap.eraseColor(0xff000000);
        }
    }

    /**
     * Wraps a decoded or scaled bitmap; an immutable one is copied so it can be drawn on.
     */
    public BufferedImage(Bitmap source) {
        this.bitmap = source.isMutable() && source.getConfig() == Bitmap.Config.ARGB_8888
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        this.type = TYPE_INT_ARGB;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    public int getRGB(int x, int y) {
        int c = bitmap.getPixel(x, y);
        return type == TYPE_INT_RGB ? 0xff000000 | c : c;
    }

    public Graphics2D createGraphics() {
        return new Graphics2D(this);
    }

    public Graphics getGraphics() {
        return createGraphics();
    }

    @Override
    public Bitmap _bitmap() {
        return bitmap;
    }
}
