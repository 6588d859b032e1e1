package com.cytadex.drawView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The WeiTu test page's pad: a touch-panel record (touch id, x and flipped y from 0 to 32768,
 * little-endian) inks the pad where the panel's axes, swapped and scaled to the pad, put it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cytadex.TestApp.class)
public class WeituTPVTest {

    private static boolean inked(Bitmap shown, int left, int top, int right, int bottom) {
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (Color.alpha(shown.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void panelRecordInksThePadAtItsSwappedScaledPoint() {
        weituTPV pad = new weituTPV(RuntimeEnvironment.getApplication(), 90, 160);
        pad.layout(0, 0, 90, 160);

        // panel x 0x4000 is half the pad's height, flipped panel y 0x6000 a quarter of its width
        assertTrue(pad.freshEvent(new byte[]{0, 0x00, 0x40, 0x00, 0x60}, 0, 90, 160));
        // a partial record is refused
        assertFalse(pad.freshEvent(new byte[]{0, 0x00, 0x40}, 0, 90, 160));

        Bitmap shown = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(shown));
        assertTrue(inked(shown, 17, 75, 28, 86));
        assertFalse(inked(shown, 28, 0, 90, 160));
        assertFalse(inked(shown, 0, 0, 17, 160));
        assertEquals(0, Color.alpha(shown.getPixel(22, 20)));
    }
}
