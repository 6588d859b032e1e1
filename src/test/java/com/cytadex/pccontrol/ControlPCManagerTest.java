package com.cytadex.pccontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.IXHManager;
import android.app.XHManagerService;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import devices.PcRelayDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * PC power control: in off-time the control loop presses the PC's power button through the relay
 * board, waits until GPIO 2 shows the PC off, then cuts its 220 V supply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ControlPCManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void offTimeSwitchesThePcOffThenItsSupply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        XHManagerService xh = new XHManagerService();
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);
        try (PcRelayDevice board = new PcRelayDevice(true, true)) {
            // the PC's power state is wired to GPIO 2 of the box
            board.onPcState(v -> xh.XHSetGpioValue(2, v));
            board.start();
            ReflectionHelpers.setStaticField(SerialPortControlUtil.class, "SERIAL_PORT_PATH", board.path());
            // a box whose GPIO reads through the XH system service
            DataSource.getInstance().setNkversion("RK3288");
            GPIOControlUtil.xhApiManager = new XHApiManager();
            // no 10-pass wait before the first press
            ReflectionHelpers.setStaticField(ControlPCManager.class, "closeLoop", 0);
            PCCTimingLogic logic = new PCCTimingLogic();
            assertTrue(logic.init(app));
            ControlPCManager manager = ControlPCManager.getInstance();
            logic.powerOff("", "");
            manager.start();
            try {
                for (int i = 0; i < 600 && board.mains(); i++) {
                    Thread.sleep(100);
                }
                assertEquals(Arrays.asList(":01050000FF00FB", ":010500000000FA", ":010500020000F8"), board.frames.subList(0, 3));
                assertFalse(board.pcOn());
                assertFalse(board.mains());
            } finally {
                DaemThread.stop(ReflectionHelpers.getField(manager, "pcControl"));
                DaemThread.stop(ReflectionHelpers.getField(manager, "pcMonitor"));
                manager.stop();
                Setting.close();
            }
        }
    }
}
