package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.brplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The handwriting pad of the factory test pages: a finger stroke leaves red ink along its path,
 * and after the first touch the return icon closes the pad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cytadex.TestApp.class)
public class TpActivityTest {

    private static void touch(TpActivity pad, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeLeavesInkAndTheReturnIconClosesThePad() {
        TpActivity pad = Robolectric.buildActivity(TpActivity.class).setup().get();
        View canvasView = ((ViewGroup) pad.findViewById(R.id.draw_lay)).getChildAt(0);

        touch(pad, MotionEvent.ACTION_DOWN, 40, 100);
        for (int x = 50; x <= 200; x += 10) {
            touch(pad, MotionEvent.ACTION_MOVE, x, 100);
        }
        touch(pad, MotionEvent.ACTION_UP, 200, 100);

        Bitmap shown = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(120, 100) | 0xff000000);
        assertEquals(0, Color.alpha(shown.getPixel(120, 140)));
        assertEquals(View.VISIBLE, pad.findViewById(R.id.draw_ret).getVisibility());

        int[] icon = new int[2];
        View ret = pad.findViewById(R.id.draw_ret);
        ret.getLocationOnScreen(icon);
        float x = icon[0] + ret.getWidth() / 2f, y = icon[1] + ret.getHeight() / 2f;
        assertFalse(pad.isFinishing());
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        touch(pad, MotionEvent.ACTION_UP, x, y);
        assertTrue(pad.isFinishing());
    }
}
