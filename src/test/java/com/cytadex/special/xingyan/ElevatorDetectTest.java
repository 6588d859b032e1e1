package com.cytadex.special.xingyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.IXHManager;
import android.app.XHManagerService;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cytadex.api.PluginLoader;
import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.BRApplication;
import com.cytadex.brplay.ConfigProto;
import com.cytadex.config.Setting;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.XingYanServer;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * The elevator video intercom: holding the call key (GPIO 0 of an XH box) counts down 3, 2, 1,
 * then the screen's call token from the partner API starts the Agora plugin (the stand-in that the
 * build packs, plugins/agora.plug) on the screen's channel; a press during the call ends it, and the
 * connecting picture is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ElevatorDetectTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void holdingTheCallKeyStartsTheCallWithTheScreensTokenAndAPressEndsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        // the call saves the volume through the app object; its start-up is not part of this job
        BRApplication brApp = new BRApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, brApp, "attachBaseContext", ReflectionHelpers.ClassParameter.from(Context.class, app));
        ReflectionHelpers.setStaticField(BRApplication.class, "application", brApp);
        XHManagerService xh = new XHManagerService();
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);
        BoardUtil.boardApi = new XHApi();
        BoardUtil.boardApi.init(app);
        XingYanServer server = new XingYanServer(0, 0);
        server.addScreen("S100", "AA:BB:CC:00:11:22", MiniHttp.obj("projectName", "Garden Court"));
        Setting.setStringItem("xzHost", server.httpUrl());
        Setting.setStringItem("xzSocketHost", server.wsUrl());
        ConfigProto.elevatorDeviceId = "S100";
        File updateDir = tmp.newFolder("update");
        Files.copy(new File(System.getProperty("plugins.dir"), "agora.plug").toPath(), new File(updateDir, "agora.plug").toPath());
        PluginLoader.getInstance().loadAllPlugin(updateDir.getPath());
        ElevatorDetect detect = ElevatorDetect.getInstance();
        RelativeLayout layout = new RelativeLayout(app);
        detect.setLayout(layout);
        try {
            detect.startBackground();
            xh.XHSetGpioValue(0, 1);
            for (int i = 0; i < 300 && GlobalInter.iAgoraInter.getStatus() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            xh.XHSetGpioValue(0, 0);

            // the Agora stand-in joined the screen's channel with the token the partner API issued for it
            String[] join = ShadowLog.getLogsForTag("Agora").get(0).msg.split(" ");
            assertEquals("S100", join[1]);
            assertEquals("S100", server.tokens.get(join[3]));

            // the connecting picture shows; a press during the call (the key poll saw it up) ends it
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, layout.getChildCount());
            Thread.sleep(3000);
            xh.XHSetGpioValue(0, 1);
            for (int i = 0; i < 300 && layout.getChildCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            xh.XHSetGpioValue(0, 0);
            assertEquals(0, layout.getChildCount());
        } finally {
            detect.stopBackground();
            server.close();
            Setting.close();
        }
    }
}
