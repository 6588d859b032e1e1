package com.telsaza.device.pycard;

import static org.junit.Assert.assertEquals;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** hfReader against a USB connection that takes the request and answers with one reader frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class HfReaderTest {

    @Test
    public void reportsTheWholeUidOfASevenByteCard() {
        hfReader reader = new hfReader();
        // parameters: two status bytes, the UID length, the UID
        byte[] par = {0x00, 0x00, 7, 0x04, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F};
        byte[] reply = new hfReader().formatFrame(1, 0, reader.HFREADER_ISO14443A_CMD_READ_UID, true, par, par.length);
        UsbDeviceConnection usb = new UsbDeviceConnection(null) {
            private boolean sent;

            @Override
            public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
                if (!sent) {
                    sent = true;
                    return length;
                }
                System.arraycopy(reply, 0, buffer, 0, reply.length);
                return reply.length;
            }
        };
        ArrayList<String> uids = new ArrayList<>();
        assertEquals(0, reader.iso14443aGetUid(usb, null, null, (byte) 0, uids));
        assertEquals("041A2B3C4D5E6F", uids.get(0));
    }
}
