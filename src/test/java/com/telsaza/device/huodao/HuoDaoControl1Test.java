package com.telsaza.device.huodao;

import static org.junit.Assert.assertEquals;

import devices.HuoDao1Device;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Vending board 1 on its stand-in: heartbeat status, and dispensing from a stocked and an empty channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class HuoDaoControl1Test {

    @Test
    public void reportsHeartbeatAndDispenseResults() throws Exception {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        try (HuoDao1Device device = new HuoDao1Device()) {
            device.start();
            device.setEmpty(9, true);
            HuoDaoControl1 board = HuoDaoControl1.getInstance();
            board.setCallback(new HuoDaoControl1.Callback() {
                @Override
                public void onStatus(int data0, int data1, long defaultTime, int data3) {
                }

                @Override
                public void onHeartbeat(int[] channelData) {
                    events.add("heartbeat " + channelData[1]);
                }

                @Override
                public void onDispenseResult(int channel, boolean isSuccess, boolean isDrop) {
                    events.add("dispense " + channel + " " + isSuccess + " " + isDrop);
                }
            });
            board.init(RuntimeEnvironment.getApplication(), device.path());
            try {
                // channel 9 empty: bit 0 of status byte 1
                assertEquals("heartbeat 1", events.poll(10, TimeUnit.SECONDS));
                board.vendorOut(3);
                assertEquals("dispense 3 true true", events.poll(10, TimeUnit.SECONDS));
                board.vendorOut(8);
                assertEquals("dispense 8 false false", events.poll(10, TimeUnit.SECONDS));
            } finally {
                board.unInit();
            }
        }
    }
}
