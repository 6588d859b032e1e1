package com.cytadex.special.xingyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.XingYanServer;
import com.cytadex.util.GlobalParam;
import com.google.gson.internal.LinkedTreeMap;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The XingYan elevator screen: the call token and the screen info come from the partner API for
 * the configured screen, and its lift's realtime data comes over the screen websocket onto the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class XZLogicManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private XingYanServer server;

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        server = new XingYanServer(0, 0);
        server.addScreen("S100", "AA:BB:CC:00:11:22", MiniHttp.obj("projectName", "Garden Court", "rescueMobile", "96333"));
        Setting.setStringItem("xzHost", server.httpUrl());
        Setting.setStringItem("xzSocketHost", server.wsUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        Setting.close();
    }

    @Test
    public void tokenAndScreenInfoAreTheConfiguredScreens() {
        String token = XZLogicManager.getInstance().tokenRefresh("S100");

        assertEquals("S100", server.tokens.get(token));
        assertNull(XZLogicManager.getInstance().tokenRefresh("S999"));
        LinkedTreeMap info = XZLogicManager.getInstance().getScreenInfo("S100");
        assertEquals("Garden Court", info.get("projectName"));
        assertEquals("96333", info.get("rescueMobile"));
    }

    @Test
    public void liftRealtimeReachesTheBus() throws Exception {
        ConfigProto.elevatorDeviceId = "S100";
        List<LinkedTreeMap> realtime = new CopyOnWriteArrayList<>();
        Messenger.getDefault().register(this, "ELevatorInfoViewModel_get_erealtime", LinkedTreeMap.class, realtime::add);
        try {
            XZLogicManager.getInstance().start();
            waitFor(() -> !realtime.isEmpty());
            assertEquals("1", realtime.get(0).get("currentfloor"));

            server.call("S100", 3);
            waitFor(() -> "3".equals(realtime.get(realtime.size() - 1).get("currentfloor")));
            LinkedTreeMap last = realtime.get(realtime.size() - 1);
            assertEquals("1", last.get("runAllCnt"));
            assertEquals("6", last.get("runAllLen"));
        } finally {
            XZLogicManager.getInstance().stop();
            Messenger.getDefault().unregister(this);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
