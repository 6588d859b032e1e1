package com.telsaza.device.bodydetect;

import static org.junit.Assert.assertEquals;

import android.app.IXHManager;
import android.app.XHManagerService;
import android.content.Context;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Body sensing 2 on an XH box as the daemon starts it (bodySenseEnable2): someone in front shrinks
 * the play area, the sensor on GPIO 0 going to 1 (nobody there) enlarges it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class BodyDetect2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void presenceShrinksAndAbsenceEnlargesThePlayArea() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setIntItem("bodySenseEnable2", 1);
        XHManagerService xh = new XHManagerService();
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);
        BoardApi board = BoardUtil.boardApi;
        BoardUtil.boardApi = new XHApi();
        BoardUtil.boardApi.init(app);
        BlockingQueue<String> play = new LinkedBlockingQueue<>();
        Object main = new Object();
        Messenger.getDefault().register(main, "MainActivity_play_shrink", () -> play.add("shrink"));
        Messenger.getDefault().register(main, "MainActivity_play_enlarge", () -> play.add("enlarge"));
        try {
            BodyDetect2.getInstance().start();
            assertEquals("shrink", play.poll(10, TimeUnit.SECONDS));
            xh.XHSetGpioValue(0, 1);
            assertEquals("enlarge", play.poll(10, TimeUnit.SECONDS));
        } finally {
            BodyDetect2.getInstance().stop();
            BoardUtil.boardApi = board;
            Messenger.getDefault().unregister(main);
            Setting.close();
        }
    }
}
