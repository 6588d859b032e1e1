package com.telsaza.device.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import devices.DkReaderDevice;
import devices.HuoDao1Device;
import devices.HuoDao2Device;
import devices.M100Device;
import devices.Pty;
import devices.Rl8000Device;
import devices.SerialDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Serial auto-detect: the probe scanAllSync runs on each /dev/ttyS* node names the device behind it,
 * each stand-in on its pty (the node list of /dev cannot hold a pty, so the probe is called on the
 * path), and a silent port names none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SerialPortDetectTest {

    @Test
    public void probeNamesEachDevice() throws Exception {
        List<SerialDevice> devices = new ArrayList<>();
        try (Pty silent = Pty.open()) {
            devices.add(new DkReaderDevice());
            devices.add(new M100Device());
            devices.add(new HuoDao1Device());
            devices.add(new Rl8000Device());
            devices.add(new HuoDao2Device());
            List<CompletableFuture<String>> found = new ArrayList<>();
            for (SerialDevice d : devices) {
                d.start();
                found.add(CompletableFuture.supplyAsync(() -> detect(d.path())));
            }
            String[] expected = {"DK", "M100", "HUODAO1", "RL8000", "HUODAO2"};
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i], found.get(i).get());
            }
            assertNull(detect(silent.path));
        } finally {
            devices.forEach(SerialDevice::close);
        }
    }

    private static String detect(String port) {
        return ReflectionHelpers.callInstanceMethod(new SerialPortDetect(), "detectDevice", ClassParameter.from(String.class, port));
    }
}
