package com.telsaza.device.yinjue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;
import com.telsaza.device.ShadowSerialPort;

import devices.YjChargerDevice;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The charging cabinet as the charging menu starts it: a battery plugged into charger 2 shows in
 * the menu's charge data and is announced. /dev/ttyS4 is the stand-in's pty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, shadows = ShadowSerialPort.class, instrumentedPackages = {"com.lanritor", "com.cytadex.util.GlobalFunc"})
public class YJControlTest {

    @Test
    public void pluggedBatteryIsShownAndAnnounced() throws Exception {
        BlockingQueue<String> data = new LinkedBlockingQueue<>();
        BlockingQueue<String> speech = new LinkedBlockingQueue<>();
        Object menu = new Object();
        Messenger.getDefault().register(menu, "PlayChargeMenu_send_chargedata", String.class, data::add);
        Messenger.getDefault().register(menu, "TTSAlarmManager_send_tts", String.class, s -> {
            if (!s.isEmpty()) {
                speech.add(s);
            }
        });
        YJControl control = new YJControl();
        try (YjChargerDevice device = new YjChargerDevice(2)) {
            device.start();
            device.plug(2, 50);
            ShadowSerialPort.at("/dev/ttyS4", device.path());
            control.start(300, 2);

            JSONObject charger2 = null;
            for (long end = System.currentTimeMillis() + 15000; charger2 == null && System.currentTimeMillis() < end; ) {
                String json = data.poll(1, TimeUnit.SECONDS);
                JSONObject c = json == null ? null : new JSONArray(json).getJSONObject(1);
                if (c != null && !c.getString("soc").isEmpty()) {
                    charger2 = c;
                }
            }
            assertEquals("02", charger2.getString("id"));
            assertEquals("正在充电", charger2.getString("chargingStatus"));
            assertEquals("50%", charger2.getString("soc"));
            assertTrue(charger2.getString("voltage"), charger2.getString("voltage").startsWith("51."));
            assertEquals("2号开始充电，", speech.poll(10, TimeUnit.SECONDS));
            // plugged while the first announcement holds the next one back
            device.plug(1, 30);
            assertEquals("1号开始充电，", speech.poll(10, TimeUnit.SECONDS));
        } finally {
            control.stop();
            Messenger.getDefault().unregister(menu);
        }
    }
}
