package com.telsaza.device.tiantengcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;

import devices.M100Device;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The M100 card reader on the M100 stand-in: a card let in is read and published, then captured. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class TTCardReaderTest {

    @Test
    public void publishesTheCardLetInAndCapturesIt() throws Exception {
        BlockingQueue<String> cards = new LinkedBlockingQueue<>();
        Object receiver = new Object();
        Messenger.getDefault().register(receiver, "CXDuiHuanJSInterface_send_iccard", String.class, cards::add);
        try (M100Device device = new M100Device()) {
            device.start();
            TTCardReader reader = TTCardReader.getInstance();
            reader.init(device.path());
            assertTrue(reader.isInited());
            assertFalse(reader.checkCard());

            reader.enterCard();
            reader.startRead();
            device.insert(new byte[]{0x04, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
            // the 10-byte UID buffer: 7 UID bytes, then zeros
            assertEquals("041A2B3C4D5E6F000000", cards.poll(10, TimeUnit.SECONDS).toUpperCase());

            assertTrue(reader.acceptCard());
            assertFalse(reader.checkCard());
            assertFalse(reader.returnCard());
            reader.unInit();
        } finally {
            Messenger.getDefault().unregister(receiver);
        }
    }
}
