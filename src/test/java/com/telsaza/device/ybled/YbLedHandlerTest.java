package com.telsaza.device.ybled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;
import com.cytadex.util.GlobalParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import devices.led.Bx6EDevice;

/**
 * The LED text screen as DaemService starts it: text sent on "LedHandler_set_ledstr" is written as the one program of
 * the BX-6E controller on the first serial port that connects (the stand-in on a pseudo-terminal).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class YbLedHandlerTest {
    private Bx6EDevice device;

    @After
    public void tearDown() {
        YbLedHandler.getInstance().stop();
        device.close();
    }

    @Test
    public void sentTextBecomesTheControllersProgram() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        device = new Bx6EDevice(64, 16);
        YbLedHandler handler = YbLedHandler.getInstance();
        handler.comPorts = new String[]{"/dev/none", device.openPty()};
        handler.start();

        Messenger.getDefault().send("Hi", "LedHandler_set_ledstr");

        assertEquals(Arrays.asList("D000", "P000"), device.fileNames());
        String shown = device.showProgram("P000");
        assertEquals(16, shown.split("\n").length);
        assertTrue(shown.contains("#"));
    }
}
