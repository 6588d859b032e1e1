/*
 * Sends text to an LED display over a serial port. start subscribes this object to the messenger
 * topic "LedHandler_set_ledstr", and each string received there is handed to the global thread
 * pool. On that pool thread, sendStr sends a clear frame, waits three seconds, then sends the text
 * behind a 10-byte header through SerialPortControl. stop drops the subscription.
 */
package com.telsaza.device.laled;

import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.telsaza.device.custom.SerialPortControl;
import com.lanritor.SerialPort;

import java.io.InputStream;
import java.io.OutputStream;

public class LALedHandler {
    private SerialPort serialPort;
    private InputStream inputStream;
    private OutputStream outputStream;
    private DaemThread daemThread;
    private static LALedHandler instance;

    public static LALedHandler getInstance() {
        if (instance == null) {
            synchronized (LALedHandler.class) {
                if (instance == null) {
                    instance = new LALedHandler();
                }
            }
        }
        return instance;
    }

    public void start() {
        try {
            LogUtil.i("Device", "la led start");
            // Removes any registration this object already holds before adding the new one.
            Messenger.getDefault().unregister(this);
            Messenger.getDefault().register(this, "LedHandler_set_ledstr", String.class, new Consumer<String>() {
                @Override
                public void call(String s) {
                    // The work goes to the pool because sendStr sleeps 3 s; running it inline
                    // would hold the thread that delivers the message for that long.
                    GlobalThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("Device", "la led get str " + s);
                            sendStr(s);
                        }
                    });
                }
            });
            LogUtil.i("Device", "la led register");

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Device", "la led start error:", e);
        }
    }

    public void sendStr(String s) {
        sendClear();
        try {
            // An interrupt during this 3 s pause is rethrown unchecked before the try below, so
            // the text frame is then never sent.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        try {
            // GB2312 stores ASCII in 1 byte and Chinese characters in 2, so the header carries the
            // byte count, not s.length(); a null s throws here and is only logged.
            byte[] bytes = s.getBytes("GB2312");
            LogUtil.i("Device", "txt bytes length:" + bytes.length);
            // i is the full frame length. For "AB" (2 bytes) i = 12, so bytes 2-3 are 0x00 0x0C
            // and the text-length bytes 8-9 are 0x00 0x02; both are big-endian 16-bit values.
            int i = bytes.length + 10;
            // 10-byte frame header: sync 5A A5, total length, command 0x52, text length
            byte[] head = new byte[]{0x5A, (byte) 0xA5, (byte) (i >> 8 & 0xff), (byte) (i & 0xff), 0x52, 0x01, 0x01, 0x00, (byte) (bytes.length >> 8 & 0xff), (byte) (bytes.length & 0xff)};
            byte[] whole = new byte[head.length + bytes.length];
            System.arraycopy(head, 0, whole, 0, head.length);
            System.arraycopy(bytes, 0, whole, head.length, bytes.length);
            LogUtil.i("Device", "whole str bytes: " + CommonUtil.byte2Hex(whole));
            SerialPortControl.getInstance().sendAll(whole);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Device", "la led send str error:", e);
        }
    }

    /**
     * The clear frame uses the same sync bytes and a length field of 0x0007, its own size, with
     * command 0x54 and no text; errors from this send are not caught here.
     */
    public void sendClear() {
        byte[] hb = new byte[]{0x5A, (byte) 0xA5, 0x00, (byte) 0x07, 0x54, 0x01, (byte) 0x96};
        SerialPortControl.getInstance().sendAll(hb);
    }

    /**
     * The worker thread and port are released only when set; unregistering then stops this object
     * receiving the topic's messages.
     */
    public void stop() {
        if (daemThread != null) {
            daemThread.shutdownGracefully();
            daemThread = null;
        }
        if (serialPort != null) {
            serialPort.close();
        }
        Messenger.getDefault().unregister(this);
    }
}
