package com.cytadex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RenderScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRenderScript;

/**
 * Pictures turned into YUV 4:2:0 planes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ImageUtilTest {

    @Test
    public void oddSizedPictureGivesEachChromaBlockItsOwnColour() {
        int red = 0xFFFF0000, blue = 0xFF0000FF;
        // 3x3: two red columns, then a blue one
        Bitmap picture = Bitmap.createBitmap(new int[]{red, red, blue, red, red, blue, red, red, blue}, 3, 3,
                Bitmap.Config.ARGB_8888);

        byte[][] yuv = ImageUtil.convertJpgToYuv420(picture);

        // U of red is 90, of blue 239
        assertArrayEquals(new byte[]{90, (byte) 239, 90, (byte) 239}, yuv[1]);
    }

    /** A camera frame turned into a bitmap releases the RenderScript context it made for it. */
    @Test
    @Config(shadows = ImageUtilTest.LastRenderScript.class)
    public void yuvFrameToBitmapReleasesItsRenderScript() {
        ImageUtil.yuvBytesToBitmap(new byte[4 * 4 * 3 / 2], RuntimeEnvironment.getApplication(), 4, 4);

        ShadowRenderScript rs = Shadow.extract(LastRenderScript.made);
        assertTrue(rs.isDestroyed());
    }

    /** Keeps the last RenderScript context made. */
    @Implements(RenderScript.class)
    public static class LastRenderScript extends ShadowRenderScript {
        static RenderScript made;

        @Implementation
        protected static RenderScript internalCreate(Context context, int sdkVersion, RenderScript.ContextType type, int flags) {
            return made = ShadowRenderScript.internalCreate(context, sdkVersion, type, flags);
        }
    }
}
