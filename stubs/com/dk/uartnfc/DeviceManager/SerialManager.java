// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): the serial link to the reader.
package com.dk.uartnfc.DeviceManager;

import android_serialport_api.SerialPort;

import com.dk.uartnfc.Exception.DeviceNoResponseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Frames both ways are AA, length, command, data (the length counts command and data). The reader
 * reports by itself 01 (card in the field: type, UID length, UID, ATS) and 02 (card left), which go
 * to the callback; any other frame answers the last command sent.
 */
public class SerialManager {
    private static final byte HEAD = (byte) 0xAA;
    private static final byte EVENT_CARD = 0x01;
    private static final byte EVENT_CARD_LEAVE = 0x02;

    private final DeviceManager manager;
    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private SerialPort port;
    private volatile boolean open;

    SerialManager(DeviceManager manager) {
        this.manager = manager;
    }

    /** Opens the reader's port at baud (e.g. "115200") and starts receiving. */
    public synchronized boolean open(String path, String baud) {
        close();
        try {
            port = new SerialPort(new File(path), Integer.parseInt(baud), 0);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        open = true;
        Thread t = new Thread(() -> receive(port.getInputStream()), "dk-uart");
        t.setDaemon(true);
        t.start();
        return true;
    }

    public boolean isOpen() {
        return open;
    }

    public synchronized void close() {
        if (open) {
            open = false;
            port.close();
        }
    }

    /** Sends a command frame and waits timeoutMs for the reader's answer frame. */
    public byte[] sendWithReturn(byte[] cmd, int timeoutMs) throws DeviceNoResponseException {
        if (!open) {
            throw new DeviceNoResponseException("串口未打开");
        }
        replies.clear();
        try {
            OutputStream out = port.getOutputStream();
            out.write(cmd);
            out.flush();
            byte[] reply = replies.poll(timeoutMs, TimeUnit.MILLISECONDS);
            if (reply != null) {
                return reply;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        throw new DeviceNoResponseException("设备无响应");
    }

    private void receive(InputStream in) {
        byte[] buf = new byte[512];
        int have = 0;
        try {
            while (open) {
                if (in.available() <= 0) {
                    Thread.sleep(5);
                    continue;
                }
                if (have == buf.length) {
                    have = 0;
                }
                have += in.read(buf, have, buf.length - have);
                while (have >= 2) {
                    int used;
                    if (buf[0] != HEAD || buf[1] == 0) {
                        used = 1;
                    } else if (have >= (buf[1] & 0xFF) + 2) {
                        used = (buf[1] & 0xFF) + 2;
                        dispatch(Arrays.copyOf(buf, used));
                    } else {
                        break;
                    }
                    System.arraycopy(buf, used, buf, 0, have - used);
                    have -= used;
                }
            }
        } catch (IOException | InterruptedException e) {
            // closed
        }
    }

    private void dispatch(byte[] frame) {
        DeviceManagerCallback cb = manager.callback;
        if (frame[2] == EVENT_CARD && frame.length >= 5) {
            int uidLen = Math.min(frame[4] & 0xFF, frame.length - 5);
            if (cb != null) {
                cb.onReceiveRfnSearchCard(true, frame[3] & 0xFF, Arrays.copyOfRange(frame, 5, 5 + uidLen),
                        Arrays.copyOfRange(frame, 5 + uidLen, frame.length));
            }
        } else if (frame[2] == EVENT_CARD_LEAVE) {
            if (cb != null) {
                cb.onReceiveCardLeave();
            }
        } else {
            replies.offer(frame);
        }
    }
}
