package com.cytadex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PanelLog2Binding;
import com.cytadex.fragment.LogFragment2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Logging as the app uses it: each tag writes its own folder's file of the day, and the tags the
 * debug panel maps to a log tab (BaseFirstActivity.initPanel2) also show on that tab's
 * LogFragment2, errors excepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class LogUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final String playLogPath = PathUtil.playLogPath;
    private final String timingLogPath = PathUtil.timingLogPath;

    @After
    public void tearDown() {
        PathUtil.playLogPath = playLogPath;
        PathUtil.timingLogPath = timingLogPath;
        LogUtil.initLog();
    }

    @Test
    public void tagWritesItsDayFileAndMappedTagsShowOnTheirTab() throws Exception {
        PathUtil.playLogPath = tmp.newFolder("play").getPath() + "/";
        PathUtil.timingLogPath = tmp.newFolder("timing").getPath() + "/";
        LogUtil.initLog();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LogFragment2 playTab = LogFragment2.newInstance(R.id.rg_play);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, playTab).commitNow();
        LogUtil.addLog2Screen("Play", String.valueOf(R.id.rg_play));

        LogUtil.i("Play", "play task 1");
        LogUtil.e("Play", "file missing");
        LogUtil.i("Timing", "power off at 22:00");
        shadowOf(Looper.getMainLooper()).idle();

        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File timing = new File(PathUtil.timingLogPath, day);
        String play = "";
        // the file printers write on xLog's worker thread
        for (int i = 0; i < 200 && !(play.contains("E: file missing") && timing.isFile()); i++) {
            Thread.sleep(50);
            File playFile = new File(PathUtil.playLogPath, day);
            play = playFile.isFile() ? new String(Files.readAllBytes(playFile.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(play, play.contains("I: play task 1") && play.contains("E: file missing"));
        assertTrue(timing.isFile());
        String shown = DataBindingUtil.<PanelLog2Binding>getBinding(playTab.getView()).txtLog.getText().toString();
        assertTrue(shown, shown.endsWith("] play task 1\n"));
        assertFalse(shown, shown.contains("file missing"));
        assertEquals(1, shown.split("\n").length);
    }
}
