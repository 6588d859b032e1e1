/*
 * Reads scanned codes from a serial device and publishes each one on the message bus. start opens
 * /dev/ttyACM0 at 115200 baud and, only when an input stream is available, starts a background
 * thread whose body does one blocking read per run, copies the bytes read and passes them to
 * handle. handle turns the bytes into a string, records the receive time and sends the string on a
 * separate short-lived thread. send writes raw bytes back to the scanner, and stop closes the port
 * before shutting the reader thread down.
 */
package com.telsaza.device.emtscanner;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EMTScannerControl{

    private SerialPort serialPort;
    private InputStream inputStream;
    private OutputStream outputStream;
    private DaemThread daemThread;
    /**
     * Set by handle to the wall-clock time of the most recent read.
     */
    private long receiveTime;


    public void start() {
        try {
            LogUtil.i("Temp","emt scanner detect start");
            serialPort = new SerialPort(new File("/dev/ttyACM0"), 115200);
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
            // If the port opens but has no input stream, no reader thread is started and send can
            // still write.
            if (inputStream != null) {
                daemThread = new DaemThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The shared buffer holds at most 1024 bytes, so a longer burst
                            // arrives over several runs, each published as its own string.
                            int count = inputStream.read(buffer);
                            if (count > 0) {
                                // Only the bytes actually read are copied, so handle never sees
                                // stale bytes left from an earlier, longer read.
                                byte[] temp = new byte[count];
                                System.arraycopy(buffer, 0, temp, 0, count);
                                handle(temp);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, "scanner", 1*1000);
                daemThread.start();
                LogUtil.i("Temp","emt scanner detect start success");
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i("Temp","emt scanner open failed ");
        }
    }
    public void stop() {
        if (serialPort != null) {
            serialPort.close();
        }
        if (daemThread != null) {
            daemThread.shutdownGracefully();
        }
    }

    /**
     * Initialised when the object is constructed, so it is ready before start runs even though it
     * is declared below the methods.
     */
    private byte[] buffer = new byte[1024];

    private void handle(byte[] data) {
        // Decoded with the platform default charset.
        String qrString = new String(data);
        Log.i("Test02","emt scanner receive2 "+qrString);
        receiveTime = System.currentTimeMillis();
        // Publishing on a new thread lets the reader return to its next read without waiting on
        // the message bus.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Messenger.getDefault().send(qrString,"CXDuiHuanJSInterface_send_qrcode");
            }
        }).start();
    }


    public void send(byte[] data) {
        // Does nothing while the port has not been opened; write failures are only printed.
        if (outputStream != null) {
            try {
                outputStream.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
