package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cytadex.api.PluginLoader;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Face compare as the exchange page drives it (PlayH5Special): the ArcFace plugin that the build
 * packs (plugins/arcface.plug) is loaded from the update folder at start-up, the member's photo is
 * taken in, then camera frames are searched until a face's feature is found and compared with the
 * photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class FaceCompareManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final int[] MEMBER = {20, 100, 20, 100, 100, 20, 100, 20, 20, 100, 20, 100, 100, 20, 100, 20};
    private static final int[] STRANGER = {100, 20, 100, 20, 20, 100, 20, 100, 100, 20, 100, 20, 20, 100, 20, 100};
    private final FaceCompareManager faces = FaceCompareManager.getInstance();

    /** Luminance of a white picture with a 40x40 face of the given 4x4 cells at (left, top). */
    private static int[] picture(int width, int height, int[] face, int left, int top) {
        int[] luma = new int[width * height];
        Arrays.fill(luma, 255);
        for (int y = 0; face != null && y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                luma[(top + y) * width + left + x] = face[y / 10 * 4 + x / 10];
            }
        }
        return luma;
    }

    private static Bitmap photo(int[] face) {
        int[] colors = picture(80, 80, face, 10, 10);
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xff000000 | colors[i] * 0x010101;
        }
        return Bitmap.createBitmap(colors, 80, 80, Bitmap.Config.ARGB_8888);
    }

    /** A 160x120 NV21 camera frame: the luminance plane, then neutral colour. */
    private static byte[] frame(int[] face) {
        int[] luma = picture(160, 120, face, 70, 40);
        byte[] nv21 = new byte[160 * 120 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < luma.length; i++) {
            nv21[i] = (byte) luma[i];
        }
        return nv21;
    }

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        File updateDir = tmp.newFolder("update");
        Files.copy(new File(System.getProperty("plugins.dir"), "arcface.plug").toPath(), new File(updateDir, "arcface.plug").toPath());
        PluginLoader.getInstance().loadAllPlugin(updateDir.getPath());
    }

    @After
    public void tearDown() {
        faces.unInited();
        faces.reset();
        GlobalInter.iArcfaceInter = null;
        Setting.close();
    }

    @Test
    public void memberInFrontOfTheCameraMatchesTheirPhoto() {
        faces.reset();
        assertTrue(faces.checkPlugin());
        assertTrue(faces.processImage(photo(MEMBER), 0));

        faces.onPreviewFrame(frame(null), 160, 120);
        assertNull(faces.queryFaceRect());
        assertFalse(faces.queryFeature());

        faces.onPreviewFrame(frame(MEMBER), 160, 120);
        assertEquals(new Rect(70, 40, 110, 80), faces.queryFaceRect());
        assertTrue(faces.queryFeature());
        assertEquals(1, faces.doCompare());
    }

    @Test
    public void strangerFailsAndEachCompareNeedsAFreshFaceAndPhoto() {
        faces.checkPlugin();
        faces.processImage(photo(MEMBER), 0);

        faces.onPreviewFrame(frame(STRANGER), 160, 120);
        faces.queryFeature();
        assertEquals(0, faces.doCompare());
        // the camera feature is used up by a compare
        assertEquals(-1, faces.doCompare());

        faces.reset();
        faces.onPreviewFrame(frame(MEMBER), 160, 120);
        faces.queryFeature();
        // reset dropped the photo
        assertEquals(-1, faces.doCompare());
    }
}
