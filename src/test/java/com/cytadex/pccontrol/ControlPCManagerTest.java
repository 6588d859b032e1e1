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
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import devices.PcRelayDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * PC power control: in off-time the control loop presses the PC's power button through the relay
 * board, waits until GPIO 2 shows the PC off, then cuts its 220 V supply; the server's message 106
 * switches the PC on, resets it and switches it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ControlPCManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Path link;

    @Before
    public void freshBox() {
        // each test has its own relay board, manager and way of reading the GPIO
        ReflectionHelpers.setStaticField(SerialPortControlUtil.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ControlPCManager.class, "instance", null);
        GPIOControlUtil.xhApiManager = null;
    }

    @After
    public void stopManager() throws IOException {
        ControlPCManager manager = ControlPCManager.getInstance();
        DaemThread.stop(ReflectionHelpers.getField(manager, "pcControl"));
        DaemThread.stop(ReflectionHelpers.getField(manager, "pcMonitor"));
        manager.stop();
        Setting.close();
        if (link != null) Files.deleteIfExists(link);
    }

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
            linkPort(board);
            // a box whose GPIO reads through the XH system service
            DataSource.getInstance().setNkversion("RK3288");
            GPIOControlUtil.xhApiManager = new XHApiManager();
            // no 10-pass wait before the first press
            ReflectionHelpers.setStaticField(ControlPCManager.class, "closeLoop", 0);
            PCCTimingLogic logic = new PCCTimingLogic();
            assertTrue(logic.init(app));
            ControlPCManager manager = ControlPCManager.getInstance();
            logic.powerOff("", "");
            // stopped before their first pass, the loops press nothing
            manager.start();
            manager.stop();
            Thread.sleep(3000);
            assertTrue(board.frames.toString(), board.frames.isEmpty());
            manager.start();
            for (int i = 0; i < 600 && board.mains(); i++) {
                Thread.sleep(100);
            }
            assertEquals(Arrays.asList(":01050000FF00FB", ":010500000000FA", ":010500020000F8"), board.frames.subList(0, 3));
            assertFalse(board.pcOn());
            assertFalse(board.mains());
        }
    }

    @Test
    public void serverSwitchesThePcOnResetsItAndSwitchesItOff() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setStringItem("beforePower", "0");
        // a box that reads GPIO 2's file through the root shell (runCmdWithRoot's second branch)
        DataSource.getInstance().setNkversion("LZ3399");
        try (PcRelayDevice board = new PcRelayDevice(false, false)) {
            board.start();
            linkPort(board);
            ControlPCManager manager = ControlPCManager.getInstance();
            manager.start();
            // 3: the supply, then the power button; the monitor then sees the PC on
            controlPc("3");
            for (int i = 0; i < 200 && (int) ReflectionHelpers.getField(manager, "pcOpen") != 1; i++) {
                Thread.sleep(100);
            }
            assertTrue(board.pcOn());
            // 2: the reset button; 4: the power button, then the supply once the PC is seen off
            controlPc("2");
            controlPc("4");
            for (int i = 0; i < 600 && board.mains(); i++) {
                Thread.sleep(100);
            }
            assertEquals(Arrays.asList(":01050002FF00F9", ":01050000FF00FB", ":010500000000FA", ":01050001FF00FA",
                    ":010500010000F9", ":01050000FF00FB", ":010500000000FA", ":010500020000F8"), board.frames);
            assertFalse(board.pcOn());
            assertFalse(board.mains());
        }
    }

    @Test
    public void serverSwitchesThePcOnWhenTheFirstReadingWasUnreadable() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setStringItem("beforePower", "0");
        DataSource.getInstance().setNkversion("LZ3399");
        // no GPIO 2 file yet: the manager's first reading is unreadable (3)
        Files.deleteIfExists(PcRelayDevice.deviceRoot().toPath().resolve("sys/class/xh_custom/xh_custom_gpio/device/gpio2"));
        ControlPCManager manager = ControlPCManager.getInstance();
        try (PcRelayDevice board = new PcRelayDevice(true, false)) {
            board.start();
            linkPort(board);
            manager.start();
            for (int i = 0; i < 150 && (int) ReflectionHelpers.getField(manager, "pcOpen") == 3; i++) {
                Thread.sleep(100);
            }
            controlPc("3");
            assertTrue(board.pcOn());
        }
    }

    /**
     * The app's port, dev/ttyS1 (relative: the device's root, here the working directory), is the
     * board's pseudo-terminal, linked in the folder standing for the device's files.
     */
    private void linkPort(PcRelayDevice board) throws IOException {
        link = PcRelayDevice.deviceRoot().toPath().resolve("dev/ttyS1");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, Paths.get(board.path()));
    }

    private static void controlPc(String value) throws Exception {
        ProtocolDefine.MessageHandler.handle(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_CONTROL_PC)
                .setMsg(value).build());
    }
}
