package com.telsaza.device.ybled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.util.GlobalParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import devices.led.Bx6EDevice;
import milato.LedText;

/**
 * The LED text screen as DaemService starts it: text sent on "LedHandler_set_ledstr" is written as the one program of
 * the BX-6E controller on the first serial port that connects (the stand-in on a pseudo-terminal); a text longer
 * than the screen shows whole.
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

    @Test
    public void serverTextLongerThanTheScreenShowsWhole() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        for (int[] size : new int[][]{{64, 32}, {80, 16}}) {
            device = new Bx6EDevice(size[0], size[1]);
            YbLedHandler handler = YbLedHandler.getInstance();
            handler.comPorts = new String[]{device.openPty()};
            handler.start();

            // the server's LED text (105)
            ProtocolDefine.MessageHandler.handle(MessageBase.Message.newBuilder()
                    .setType(ProtocolDefine.TYPE_LED_TEXT).setMsg("HELLO WORLD").build());

            assertEquals(10, LedText.letters(device.showProgram("P000")));
            handler.stop();
            device.close();
        }
    }
}
