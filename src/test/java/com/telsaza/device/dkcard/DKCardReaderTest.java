package com.telsaza.device.dkcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;
import com.dk.uartnfc.DeviceManager.UartNfcDevice;

import devices.DkReaderDevice;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The DK reader on the DK stand-in: a card in the field reaches the exchange page as UID + BCC while reading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DKCardReaderTest {

    @Test
    public void sendsTheCardWithItsBccOnlyWhileReading() throws Exception {
        BlockingQueue<String> cards = new LinkedBlockingQueue<>();
        Object receiver = new Object();
        Messenger.getDefault().register(receiver, "CXDuiHuanJSInterface_send_iccard", String.class, cards::add);
        try (DkReaderDevice device = new DkReaderDevice()) {
            device.start();
            DKCardReader reader = DKCardReader.getInstance();
            reader.start(device.path());
            assertTrue(reader.isInited());

            device.present(new byte[]{0x11, 0x22, 0x33, 0x44});
            assertNull(cards.poll(300, TimeUnit.MILLISECONDS));
            // a card with a 7-byte UID leaves the reader listening
            device.leave();
            device.present(new byte[]{0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
            // the version's answer follows the card's frame: that card is handled before reading starts
            ReflectionHelpers.<UartNfcDevice>getField(reader, "uartNfcDevice").serialManager.sendWithReturn(new byte[]{(byte) 0xAA, 0x01, (byte) 0xB0}, 10000);

            reader.startRead();
            device.leave();
            device.present(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3});
            assertEquals("04A1B2C3D4", cards.poll(10, TimeUnit.SECONDS));

            reader.stopRead();
            reader.stop();
            assertFalse(reader.isInited());
        } finally {
            Messenger.getDefault().unregister(receiver);
        }
    }
}
