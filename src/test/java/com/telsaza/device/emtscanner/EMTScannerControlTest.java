package com.telsaza.device.emtscanner;

import static org.junit.Assert.assertEquals;

import com.cytadex.bus.Messenger;
import com.telsaza.device.ShadowSerialPort;

import devices.EmtScannerDevice;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR scanner as the exchange pages start it: a scanned code reaches the page's bus token. /dev/ttyACM0 is the stand-in's pty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, shadows = ShadowSerialPort.class, instrumentedPackages = {"com.lanritor", "com.cytadex.util.GlobalFunc"})
public class EMTScannerControlTest {

    @Test
    public void scannedCodeReachesTheExchangePage() throws Exception {
        BlockingQueue<String> codes = new LinkedBlockingQueue<>();
        Object page = new Object();
        Messenger.getDefault().register(page, "CXDuiHuanJSInterface_send_qrcode", String.class, codes::add);
        EMTScannerControl scanner = new EMTScannerControl();
        try (EmtScannerDevice device = new EmtScannerDevice()) {
            ShadowSerialPort.at("/dev/ttyACM0", device.path());
            scanner.start();
            device.scan("MEMBER-20481");
            assertEquals("MEMBER-20481", codes.poll(10, TimeUnit.SECONDS));
        } finally {
            scanner.stop();
            Messenger.getDefault().unregister(page);
        }
    }
}
