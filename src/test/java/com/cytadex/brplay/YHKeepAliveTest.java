package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.service.DaemService;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.ServerSocket;

/**
 * On a YH board (model YF_022A) the daemon's keep-alive check asks the middle app's service (YHApi.aliveDetect),
 * which the board's API binds as the app starts: the app is running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class YHKeepAliveTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ServiceController<DaemService> daemon;

    @After
    public void tearDown() {
        daemon.destroy();
        NettyClient.getInstance().offline();
    }

    @Test
    public void theDaemonFindsTheAppRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        GlobalParam.appBranchCode = 1;
        GlobalParam.boardModel = "";
        Setting.close();
        MMKV.initialize(tmp.newFolder("mmkv").getPath());
        try (ServerSocket closed = new ServerSocket(0)) {
            Setting.setStringItem("mip", "127.0.0.1");
            Setting.setStringItem("mipport", String.valueOf(closed.getLocalPort()));
        }
        ShadowBuild.setModel("YF_022A");
        AppRun.otherApps(app);
        BRApplication brApplication = new BRApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, brApplication, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        ReflectionHelpers.callInstanceMethod(brApplication, "initBoardModel");
        shadowOf(Looper.getMainLooper()).idle();

        daemon = Robolectric.buildService(DaemService.class).create();
        String detected = null;
        for (int i = 0; i < 100 && detected == null; i++) {
            Thread.sleep(100);
            detected = ShadowLog.getLogsForTag("Temp").stream().map(l -> l.msg).filter(m -> m.matches("YH alive detect -?\\d+"))
                    .findFirst().orElse(null);
        }
        assertEquals("YH alive detect 1", detected);
    }
}
