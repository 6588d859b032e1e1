package com.cytadex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IXHManager;
import android.app.XHManagerService;
import android.content.Intent;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.ui.StartActivity;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The daemon on an XH board: its first 10 s pass opens and feeds the board's hardware watchdog and starts the power
 * schedule (the board gets its times), and the software watchdog starts the app again once it has been off the screen
 * for tpaDuring seconds. The daemon's threads run on the wall clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DaemServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final XHManagerService xh = new XHManagerService();
    private ServiceController<DaemService> daemon;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        GlobalParam.appBranchCode = 1;
        GlobalParam.boardModel = "11-XH3288";
        DataSource.getInstance().setNkversion(GlobalParam.boardModel);
        PathUtil.initPath(tmp.newFolder("app").getPath() + "/");
        Setting.close();
        MMKV.initialize(tmp.newFolder("mmkv").getPath());
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);
        // no server and no update host here
        try (ServerSocket closed = new ServerSocket(0)) {
            Setting.setStringItem("mip", "127.0.0.1");
            Setting.setStringItem("mipport", String.valueOf(closed.getLocalPort()));
            Setting.setStringItem("downloadPrefix", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // the hardware watchdog on (BaseFirstActivity with hardwareWatchdogEnable), the software one after 6 s
        GlobalParam.watchDogOpen = 1;
        GlobalFunc.softwareWatchDogOpen = 1;
        Setting.setIntItem("softwareWatchDogEnable", 1);
        Setting.setIntItem("tpaEnable", 1);
        Setting.setIntItem("tpaDuring", 6);
        Setting.setIntItem("syncPlay", 0);
        // power on all day, but for 08:00 to 20:00 the day after tomorrow
        Setting.setIntItem("timingEnable", 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        for (int i = 1; i <= 7; i++) {
            Setting.setStringItem("w" + i, (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 == i - 1 ? "0 080000-200000" : "1");
        }
        for (int i = 1; i <= 8; i++) {
            Setting.setStringItem("h" + i, "");
            Setting.setStringItem("d" + Math.min(i, 5), "");
        }
    }

    @After
    public void tearDown() {
        daemon.destroy();
        NettyClient.getInstance().offline();
        GlobalParam.watchDogOpen = 0;
    }

    @Test
    public void daemonFeedsTheWatchdogStartsTheScheduleAndRelaunchesTheApp() throws Exception {
        daemon = Robolectric.buildService(DaemService.class).create();

        Intent relaunch = null;
        for (int i = 0; i < 300 && (relaunch == null || xh.watchDogFeeds == 0 || xh.powerOnTime == null); i++) {
            Thread.sleep(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            relaunch = next != null ? next : relaunch;
        }
        assertTrue(xh.watchDogEnabled);
        assertTrue(xh.watchDogFeeds > 0);
        assertNotNull("relaunched", relaunch);
        assertEquals(StartActivity.class.getName(), relaunch.getComponent().getClassName());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(Arrays.asList(date + "-00-00", date + "-08-00"), Arrays.asList(xh.powerOffTime, xh.powerOnTime));
    }
}
