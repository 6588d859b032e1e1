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
}
