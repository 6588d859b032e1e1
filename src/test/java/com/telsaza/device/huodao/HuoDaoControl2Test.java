package com.telsaza.device.huodao;

import static org.junit.Assert.assertEquals;

import devices.HuoDao2Device;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Vending board 2 on its stand-in: a dispense runs until the board reports it done, failed on an empty channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class HuoDaoControl2Test {

    @Test
    public void dispenseCompletesPerChannelStock() throws Exception {
        BlockingQueue<String> done = new LinkedBlockingQueue<>();
        try (HuoDao2Device device = new HuoDao2Device()) {
            device.start();
            device.setEmpty(12, true);
            HuoDaoControl2 board = HuoDaoControl2.getInstance();
            board.setCallback(new HuoDaoControl2.Callback() {
                @Override
                public void onStatus(int status, int channel, long counter, int speed) {
                }

                @Override
                public void onDispensing(int channel, long counter, int speed) {
                }

                @Override
                public void onDispenseComplete(int channel, boolean success) {
                    done.add(channel + " " + success);
                }

                @Override
                public void onIdle() {
                }

                @Override
                public void onError(int channel, String msg) {
                    done.add(channel + " error " + msg);
                }
            });
            board.init(RuntimeEnvironment.getApplication(), device.path());
            try {
                board.vendorOut(7);
                assertEquals("7 true", done.poll(10, TimeUnit.SECONDS));
                board.vendorOut(12);
                assertEquals("12 false", done.poll(10, TimeUnit.SECONDS));
            } finally {
                board.unInit();
            }
        }
    }
}
