package com.telsaza.device.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.R;
import com.tencent.mmkv.MMKV;

import devices.Pty;

import java.io.DataInputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Custom serial port 1 as the daemon's start-up refreshes it from the settings: a "CC" frame from
 * the port becomes an "SP01:" tag, what the digital human sends reaches the port, and disabling the
 * port ends its reader. The board's port list (R.array.serialport) names a pty for port 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SerialPortControlTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void enabledPortRoutesTagsAndCarriesSends() throws Exception {
        BlockingQueue<String> tags = new LinkedBlockingQueue<>();
        Object player = new Object();
        Messenger.getDefault().register(player, "PlayManager_tag_changed", String.class, tags::add);
        SerialPortControl control = SerialPortControl.getInstance();
        Context app = RuntimeEnvironment.getApplication();
        try (Pty pty = Pty.open()) {
            Resources res = app.getResources();
            GlobalParam.applicationContext = new ContextWrapper(app) {
                @Override
                public Resources getResources() {
                    return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                        @Override
                        public String[] getStringArray(int id) {
                            return id == R.array.serialport ? new String[]{pty.path, "", "", ""} : super.getStringArray(id);
                        }
                    };
                }
            };
            Setting.close();
            MMKV.initialize(tmp.getRoot().getPath());
            Setting.setIntItem("serialPort1Enable", 1);
            Setting.setIntItem("serialPort1Buadrate", 9600);
            for (int i = 2; i <= 4; i++) {
                Setting.setIntItem("serialPort" + i + "Enable", 0);
            }
            control.refresh();

            pty.out().write(new byte[]{(byte) 0xCC, 0x01, 0x2F});
            pty.out().flush();
            assertEquals("SP01:CC012F", tags.poll(10, TimeUnit.SECONDS));

            control.sendAll(new byte[]{(byte) 0xAA, 0x03});
            byte[] got = new byte[2];
            new DataInputStream(pty.in()).readFully(got);
            assertArrayEquals(new byte[]{(byte) 0xAA, 0x03}, got);

            Thread reader = ReflectionHelpers.getField(ReflectionHelpers.<Object[]>getField(control, "multiUseSerialPorts")[0], "daemThread");
            control.disabeleSerialPort(0);
            pty.out().write(0);
            pty.out().flush();
            reader.join(10000);
            assertFalse(reader.isAlive());
        } finally {
            Messenger.getDefault().unregister(player);
            Setting.close();
            GlobalParam.applicationContext = app;
        }
    }
}
