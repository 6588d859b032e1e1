/*
 * Makes a frame accept a touch only on the opaque pixels of its bitmap background. On each press
 * it maps the touch point onto the background bitmap. It declines the press when that pixel is
 * fully transparent or the point falls outside the view. Accepted presses and all later events go
 * to the normal FrameLayout handling.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MenuItem extends FrameLayout {
    /**
     * Captured together on the first press; width and height stay -1 until then.
     */
    private Bitmap bitmap;
    private int width = -1;
    private int height = -1;

    public MenuItem(Context context) {
        super(context);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("Test20240701", "click start");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Cache the background bitmap and view size on the first touch.
            if (width == -1 || height == -1) {
                // The current background drawable must be a BitmapDrawable or the cast throws; the
                // size is cached once, so a later resize keeps the old bounds.
                this.bitmap = ((BitmapDrawable) getBackground().getCurrent()).getBitmap();
                width = getWidth();
                height = getHeight();
            }
            // The pixel is read at view coordinates scaled to the bitmap, bounded by the cached view size.
            if (bitmap != null && x >= 0 && y >= 0 && x < width && y < height) {
                // A 200-wide view over a 400-wide bitmap maps x=50 to bitmap column 100; the long
                // product keeps x times bitmap width from overflowing int.
                if (bitmap.getPixel((int) ((long) x * bitmap.getWidth() / width),
                        (int) ((long) y * bitmap.getHeight() / height)) == Color.TRANSPARENT) {
                    Log.i("Test20240701", "cannot click transparent");
                    // Returning false on ACTION_DOWN lets the touch fall through to views behind
                    // this one.
                    return false;
                }
                Log.i("Test20240701", "click pass");
                return super.onTouchEvent(event);
            } else {
                Log.i("Test20240701", "cannot click out range");
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
