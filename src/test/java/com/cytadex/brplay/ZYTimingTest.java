package com.cytadex.brplay;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.ZysjSystemManager;

import com.cytadex.net.NettyClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.LocalTime;

/**
 * A ZY board told apart by its Build fields alone (host ubuntu-zysj, product rk3568_r: board model ZY3568), started as
 * the run starts it (AppRun.Device, -Drun.build): its timing logic takes the firmware's "zysj" service, and the power
 * schedule (on all day) reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class,
        Screen.ShadowTexture.class, Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class})
public class ZYTimingTest {
    private static final long WAIT = 30000;
    private final AppRun run = new AppRun();

    /** Before the app is created. */
    @BeforeClass
    public static void device() throws InterruptedException {
        // the schedule is skipped while its off time (23:59:59) is under a minute away (PowerControl): wait past it
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) {
            Thread.sleep(1000);
        }
        System.setProperty("run.build", "HOST=ubuntu-zysj,PRODUCT=rk3568_r");
        System.setProperty("run.settings", "timingEnable=1,d1=000000-235959");
    }

    @After
    public void tearDown() {
        run.services.forEach(s -> s.destroy());
        NettyClient.getInstance().offline();
        AppRun.Device.server.stop();
    }

    @Test
    public void scheduleReachesTheFirmware() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        run.launch(app, AppRun.Device.port);
        ZysjSystemManager zysj = (ZysjSystemManager) app.getSystemService("zysj");
        assertTrue("power on time set", run.until(() -> zysj.powerOnTime != null && zysj.powerOffTime != null, WAIT));
    }
}
