package com.cytadex.util;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
