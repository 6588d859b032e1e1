package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.SystemProperties;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * The mic and audio-route dialog opened from the settings screen: it lists the USB audio devices
 * beside the built-in mic; confirming a USB mic with HDMI and speaker hands the device to the
 * system settings, stores the choice in persist.sys.audio.* and reboots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class MicSwitchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        Setting.close();
    }

    @Test
    public void chosenUsbMicAndRouteAreStoredThenTheBoxReboots() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        UsbDevice mic = new UsbDevice.Builder("/dev/bus/usb/001/004", 0x19f7, 0x0003, 0, 0, 0, "RODE", "USB Audio Device",
                "1.0", new UsbConfiguration[0], "A1", false, true, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "A1";
                    }
                });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(mic, true);
        Path shellLog = Paths.get(System.getenv("STUBS_LOG"));
        long before = Files.exists(shellLog) ? Files.size(shellLog) : 0;

        // opened as the settings screen opens it from its "micsel" row
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, new MicSwitch()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RadioGroup mics = dialog.getCustomView().findViewById(R.id.grp_audio_in);
        assertEquals(2, mics.getChildCount());
        assertEquals("RODE ID:3:6647", ((RadioButton) mics.getChildAt(0)).getText().toString());
        assertTrue("built-in mic in use", ((RadioButton) mics.getChildAt(1)).isChecked());
        ((RadioButton) mics.getChildAt(0)).setChecked(true);
        ((CheckBox) dialog.getCustomView().findViewById(R.id.chk_audio_hdmi)).setChecked(true);
        ((CheckBox) dialog.getCustomView().findViewById(R.id.chk_audio_spk)).setChecked(true);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent handOver = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.XHSETUSBMIC", handOver.getAction());
        assertEquals(mic, handOver.getParcelableExtra("device"));
        assertEquals("0", SystemProperties.get("persist.sys.audio.mic"));
        assertEquals("6647", SystemProperties.get("persist.sys.audio.mic_vid"));
        assertEquals("1", SystemProperties.get("persist.sys.audio.speakerOrhdmi"));
        String shell = "";
        for (int i = 0; i < 400 && !shell.contains("su< reboot"); i++) {
            Thread.sleep(50);
            byte[] all = Files.exists(shellLog) ? Files.readAllBytes(shellLog) : new byte[(int) before];
            shell = new String(all, (int) before, all.length - (int) before, StandardCharsets.UTF_8);
        }
        assertTrue(shell, shell.contains("su< reboot"));
    }
}
