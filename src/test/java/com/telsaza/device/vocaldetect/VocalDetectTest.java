package com.telsaza.device.vocaldetect;

import static org.junit.Assert.assertEquals;

import com.cytadex.bus.Messenger;
import com.telsaza.device.ShadowSerialPort;

import devices.VoiceModuleDevice;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The voice module, started as the serial test page starts it again on leaving: a recognised word
 * reaches the digital human as its voice tag. /dev/ttyS4 is the stand-in's pty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, shadows = ShadowSerialPort.class, instrumentedPackages = {"com.lanritor", "com.cytadex.util.GlobalFunc"})
public class VocalDetectTest {

    @Test
    public void recognisedWordBecomesTheVoiceTag() throws Exception {
        BlockingQueue<String> tags = new LinkedBlockingQueue<>();
        Object human = new Object();
        Messenger.getDefault().register(human, "PlayDigitalHuman_set_voicetag", String.class, tags::add);
        VocalDetect vocal = VocalDetect.getInstance();
        try (VoiceModuleDevice device = new VoiceModuleDevice()) {
            ShadowSerialPort.at("/dev/ttyS4", device.path());
            vocal.start();
            device.recognise(2);
            assertEquals("BBBBBBBB", tags.poll(10, TimeUnit.SECONDS));
        } finally {
            vocal.stop();
            Messenger.getDefault().unregister(human);
        }
    }
}
