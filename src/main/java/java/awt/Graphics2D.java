/*
 * Draws AWT-style calls onto a Canvas that wraps the BufferedImage's bitmap, using one shared
 * Paint for color, font, stroke width and style. The paint rests in STROKE style; the fill calls
 * switch to FILL and back again, so outline calls made after them still stroke. Sizes become right
 * and bottom edges by adding width and height to x and y.
 */
package java.awt;

import android.graphics.Typeface;

import j2a.awt.AwtEnv;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

public class Graphics2D extends Graphics {
    private final BufferedImage image;
    private android.graphics.Canvas canvas;
    private android.graphics.Paint paint;

    /**
     * Defaults: anti-aliasing as configured in AwtEnv, white, monospace text at size 14.
     */
    public Graphics2D(BufferedImage image) {
        this.image = image;
        this.canvas = new android.graphics.Canvas(image._bitmap());
        this.paint = AwtEnv.createPaint();
        this.paint.setStyle(android.graphics.Paint.Style.STROKE);
        this.paint.setColor(Color.white._color());
        this.paint.setTextSize(14);
        this.paint.setTypeface(Typeface.MONOSPACE);

    }

    public void setColor(Color color) {
        this.paint.setColor(color._color());
    }

    public void setFont(Font font) {
        this.paint.setTypeface(font._font());
        // The font size becomes the paint's text size, which drawString and getFontMetrics then
        // use.
        this.paint.setTextSize(font.getSize());
    }

    public void drawString(String str, int x, int y) {

        this.paint.setStyle(android.graphics.Paint.Style.FILL);

        this.canvas.drawText(str, x, y, this.paint);

        this.paint.setStyle(android.graphics.Paint.Style.STROKE);

    }

    /**
     * Builds new metrics from the shared paint on each call, so they reflect the current font.
     */
    public FontMetrics getFontMetrics() {
        return new FontMetrics(this.paint);
    }

    public void drawOval(int x, int y, int width, int height) {
        // Drawn in the paint's current style, normally STROKE.
        this.canvas.drawOval(x, y, x + width, y + height, this.paint);
    }

    public void drawRect(int x, int y, int width, int height) {
        this.paint.setStyle(android.graphics.Paint.Style.STROKE);
        this.canvas.drawRect(x, y, x + width, y + height, this.paint);
    }

    public void fillRect(int x, int y, int width, int height) {
        this.paint.setStyle(android.graphics.Paint.Style.FILL);
        this.canvas.drawRect(x, y, x + width, y + height, this.paint);
        this.paint.setStyle(android.graphics.Paint.Style.STROKE);
    }

    public void drawLine(int startX, int startY, int endX, int endY) {
        this.paint.setStyle(android.graphics.Paint.Style.FILL);
        this.canvas.drawLine(startX, startY, endX, endY, this.paint);
        this.paint.setStyle(android.graphics.Paint.Style.STROKE);
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        // Draws with the shared paint, ignores the observer and always reports true.
        this.canvas.drawBitmap(img._bitmap(), x, y, this.paint);
        return true;
    }

    /**
     * Both arguments are ignored; any call turns anti-aliasing on.
     */
    public void setRenderingHint(RenderingHints.Key anti_alias, Object value) {
        this.paint.setAntiAlias(true);
    }

    public void setStroke(Stroke stroke) {
        this.paint.setStrokeWidth(stroke._width());
    }

}
