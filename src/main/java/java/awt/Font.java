/*
 * Adapts an Android Typeface and an integer size to the AWT Font shape; the style constants equal
 * Typeface's own, so they pass straight to Typeface.create, and style queries ask the typeface.
 */
package java.awt;

import android.graphics.Typeface;

public final class Font {
    public final static int PLAIN = Typeface.NORMAL;

    public final static int BOLD = Typeface.BOLD;

    public final static int ITALIC = Typeface.ITALIC;

    private Typeface typeFace;
    private int size;

    public Font(Typeface _font, int size) {
        this.size = size;
        // A null typeface falls back to MONOSPACE, so this constructor never stores null.
        typeFace = null == _font ? Typeface.MONOSPACE : _font;
    }

    public Font(String name, int style, int _size) {
        this.size = _size;

        try {
            typeFace = Typeface.create(name, style);
        } catch (Exception ex) {
            typeFace = Typeface.MONOSPACE;
        }
    }

    public boolean isBold() {
        return typeFace.isBold();
    }

    public boolean isItalic() {
        return typeFace.isItalic();
    }

    public boolean isPlain() {
        return !typeFace.isBold() && !typeFace.isItalic();
    }

    public int getStyle() {
        return typeFace.getStyle();
    }

    public int getSize() {
        return size;
    }

    public Typeface _font() {
        return typeFace;
    }
}
