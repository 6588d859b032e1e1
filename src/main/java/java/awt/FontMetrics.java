/*
 * Snapshots a Paint's leading, ascent and descent as positive whole pixels at construction; only
 * stringWidth reads the paint again later.
 */
package java.awt;

public class FontMetrics {
    private int leading;
    private int ascent;
    private int descent;
    private int height;

    private android.graphics.Paint paint;

    public FontMetrics(android.graphics.Paint paint) {
        this.paint = paint;
        // Android reports ascent as negative above the baseline; the cast truncates and abs then
        // flips the sign, e.g. -13.9 becomes 13.
        this.leading = Math.abs((int) (this.paint.getFontMetrics().leading));
        this.ascent = Math.abs((int) (this.paint.getFontMetrics().ascent));
        this.descent = Math.abs((int) (this.paint.getFontMetrics().descent));
        // Built from the truncated parts, e.g. 0 + 13 + 4 = 17.
        this.height = leading + ascent + descent;
    }

    public int getLeading() {
        return leading;
    }

    public int getAscent() {
        return ascent;
    }

    public int getDescent() {
        return descent;
    }

    public int getHeight() {
        return height;
    }

    public int stringWidth(String str) {
        return (int) this.paint.measureText(str);
    }

    public android.graphics.Paint _paint() {
        return paint;
    }
}
