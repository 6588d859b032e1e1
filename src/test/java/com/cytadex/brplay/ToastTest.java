package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.databinding.ActivityTimingBinding;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.ui.TimingActivity;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * A toast on the screen (Screen.ShadowShownToast): the power schedule screen's confirm answers 保存成功 with a long
 * toast, which the screen shows near its bottom, centred, over the window, for 3.5 s; its text is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cytadex.TestApp.class, qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = Screen.ShadowShownToast.class)
public class ToastTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        Setting.close();
    }

    @Test
    public void theScheduleScreensAnswerIsShownOverItForItsLength() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        DataSource.getInstance().setNkversion("15-unknown");
        ToastUtils.init(RuntimeEnvironment.getApplication());
        TimingActivity activity = Robolectric.buildActivity(TimingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        int screen = pixel(root);

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            ActivityTimingBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            binding.includePanel3.includePorcelainBody2.btnConfirm.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("toast 保存成功" + System.lineSeparator()));
        assertNotEquals("toast shown", screen, pixel(root));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("toast gone", screen, pixel(root));
    }

    /** The screen's pixel where the framework shows a toast: centred, just above the bottom. */
    private static int pixel(View root) {
        Bitmap shot = Screen.draw(root);
        int pixel = shot.getPixel(960, 1040);
        shot.recycle();
        return pixel;
    }
}
