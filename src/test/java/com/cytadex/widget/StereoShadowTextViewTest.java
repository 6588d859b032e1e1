package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The raised-text label of the photo booth, on a screen of density 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, qualifiers = "xhdpi")
public class StereoShadowTextViewTest {

    @Test
    public void textSizeSetInCodeIsInScaledPoints() {
        StereoShadowTextView label = new StereoShadowTextView(RuntimeEnvironment.getApplication());
        label.setText("开始");
        label.setTextSize(40);

        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        label.draw(canvas);
        assertEquals(80f, shadowOf(canvas).getDrawnTextEvent(0).paint.getTextSize(), 0f);
    }

    @Test
    public void theTextIsDrawnOverItsShadow() {
        StereoShadowTextView label = new StereoShadowTextView(RuntimeEnvironment.getApplication());
        label.setText("开始");

        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        label.draw(canvas);
        // the shadow first, 8 px right of and below the text
        assertEquals(2, shadowOf(canvas).getTextHistoryCount());
        assertEquals(208f, shadowOf(canvas).getDrawnTextEvent(0).x, 0f);
        assertEquals(200f, shadowOf(canvas).getDrawnTextEvent(1).x, 0f);
        assertEquals(shadowOf(canvas).getDrawnTextEvent(1).y + 8, shadowOf(canvas).getDrawnTextEvent(0).y, 0f);
    }
}
