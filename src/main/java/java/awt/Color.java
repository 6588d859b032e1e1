package java.awt;

/**
 * An sRGB color held as one ARGB int, the same packing android.graphics uses.
 */
public class Color {
    public final static Color white = new Color(255, 255, 255);

    public final static Color WHITE = white;

    public final static Color black = new Color(0, 0, 0);

    public final static Color BLACK = black;

    public final static Color red = new Color(255, 0, 0);

    public final static Color RED = red;

    public final static Color green = new Color(0, 255, 0);

    public final static Color GREEN = green;

    private final int value;

    /**
     * Opaque color from 0xRRGGBB; bits 24-31 are ignored, as in getRGB of an opaque image.
     */
    public Color(int rgb) {
        this.value = 0xff000000 | rgb;
    }

    public Color(int r, int g, int b) {
        this(((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff));
    }

    public int getRed() {
        return (value >> 16) & 0xff;
    }

    public int getGreen() {
        return (value >> 8) & 0xff;
    }

    public int getBlue() {
        return value & 0xff;
    }

    public int getRGB() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Color && ((Color) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    public int _color() {
        return value;
    }
}
