package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;

import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The local config (config.proto under PathUtil): what the app saves is what BRApplication reads
 * at the next start; a file that does not parse leaves the values as they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ConfigProtoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        Stage.start(tmp.getRoot());
    }

    @After
    public void tearDown() {
        set("teaonly.rk.droidipcam", "30", "0", "", "");
        Stage.stop();
    }

    @Test
    public void savedConfigIsReadAtTheNextStart() {
        set("com.example.back", "45", "1", "/mnt/usb_storage", "E-7");
        ConfigProto.saveLocal();
        set("teaonly.rk.droidipcam", "30", "0", "", "");

        ConfigProto.readLocal();

        assertEquals("com.example.back 45 1 /mnt/usb_storage E-7", values());
    }

    @Test
    public void aBrokenFileLeavesTheValues() throws Exception {
        set("com.example.back", "45", "1", "/mnt/usb_storage", "E-7");
        Files.write(Paths.get(PathUtil.configProtoPath), "not a config".getBytes(StandardCharsets.UTF_8));

        ConfigProto.readLocal();

        assertEquals("com.example.back 45 1 /mnt/usb_storage E-7", values());
    }

    private static void set(String backPackageName, String timeout, String playFromUsb, String usbPath, String elevatorDeviceId) {
        ConfigProto.backPackageName = backPackageName;
        ConfigProto.timeout = timeout;
        ConfigProto.playFromUsb = playFromUsb;
        ConfigProto.usbPath = usbPath;
        ConfigProto.elevatorDeviceId = elevatorDeviceId;
    }

    private static String values() {
        return String.join(" ", ConfigProto.backPackageName, ConfigProto.timeout, ConfigProto.playFromUsb,
                ConfigProto.usbPath, ConfigProto.elevatorDeviceId);
    }
}
