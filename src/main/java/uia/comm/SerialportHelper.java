/*
 * Wraps one serial device: open() opens it at the stored path and baud rate, exposes its streams
 * and starts a background thread that polls for bytes. Whenever bytes are waiting, run() hands the
 * input stream and the waiting count to the registered listener. close() only clears the volatile
 * flag, and the polling thread closes the port itself once its loop ends.
 */
package uia.comm;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialportHelper implements Runnable {

    private SerialPort serialPort;

    public InputStream in;

    public OutputStream out;

    private String port;

    private int baud;

    /**
     * Written by close() or the read-error path and read by the polling thread, hence volatile.
     */
    private volatile boolean running;

    private Thread rxThread;

    public SerialportHelper() {

    }

    public SerialportHelper(String port, int baud) {
        this.port = port;
        this.baud = baud;
        running = false;
    }

    public void open() throws IOException {
        serialPort = new SerialPort(new File(port), baud, 0);
        in = serialPort.getInputStream();
        out = serialPort.getOutputStream();
        rxThread = new Thread(this);
        // Set before start() so the new thread does not see false, leave the loop at once and
        // close the port.
        running = true;
        rxThread.start();
    }

    public void close() {
        if (rxThread != null) {
            // Does not wait for the thread, so the port may still be open when this returns.
            running = false;
        }
    }

    private DataReceivedListener listener;

    public void setDataReceivedListener(DataReceivedListener onDataReceivedListener) {
        this.listener = onDataReceivedListener;
    }

    @Override
    public void run() {
        // Poll the port until close() clears the flag, then release it
        try {
            while (running) {
                if (serialPort.getInputStream() == null) {
                    return;
                } else {
                    try {
                        if (in.available() > 0) {
                            // The listener must be set before bytes arrive; if it reads nothing,
                            // available() stays positive and it is called again on the next pass.
                            listener.onDataReceived(in, in.available());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Ends the loop, after which the finally block closes the port.
                        running = false;
                    }
                }
            }
        } finally {
            serialPort.close();
        }
    }
}
