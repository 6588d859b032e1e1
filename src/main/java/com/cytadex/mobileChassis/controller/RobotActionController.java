package com.cytadex.mobileChassis.controller;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * The chassis' serial link: text commands ("move[..]", "model:request", ...) go out one a line,
 * each reply line goes to the RosCallback from the read thread. While blocked (emergency stop),
 * only stop commands go out.
 */
public class RobotActionController {
    private static final String STOP_CMD = "move[0,0]";
    private static RobotActionController instance = null;

    private SerialPort port = null;
    private OutputStream out = null;
    private Thread reader = null;
    private volatile boolean listen = false;
    private volatile boolean block = false;
    private String logTag = "chassis";

    public static synchronized RobotActionController getInstance() {
        if (instance == null) {
            instance = new RobotActionController();
        }
        return instance;
    }

    /** Opens dev at baud and starts reading; throws when the port cannot be opened. */
    public synchronized void init(int baud, String dev, RosCallbackParser.RosCallback cb, String logTag) throws IOException {
        stopListen();
        this.logTag = logTag;
        port = new SerialPort(new File(dev), baud, 0);
        out = port.getOutputStream();
        final InputStream in = port.getInputStream();
        final RosCallbackParser parser = new RosCallbackParser(cb);
        listen = true;
        reader = new Thread("chassis-rx") {
            @Override
            public void run() {
                byte[] buf = new byte[1024];
                try {
                    int n;
                    while (listen && (n = in.read(buf)) >= 0) {
                        parser.parse(buf, n);
                    }
                } catch (IOException e) {
                    if (listen) {
                        Timber.tag(RobotActionController.this.logTag).e(e, "serial read failed");
                    }
                }
            }
        };
        reader.start();
        Timber.tag(logTag).i("chassis port %s opened at %d", dev, baud);
    }

    public void sendCommand(String cmd) {
        if (cmd == null || (block && cmd.startsWith("move") && !cmd.equals(STOP_CMD))) {
            return;
        }
        write(cmd);
    }

    public void stopMove() {
        write(STOP_CMD);
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public synchronized void stopListen() {
        listen = false;
        if (port != null) {
            port.close();
            port = null;
            out = null;
        }
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
    }

    private synchronized void write(String cmd) {
        if (out == null) {
            return;
        }
        try {
            out.write((cmd + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            Timber.tag(logTag).e(e, "serial write failed");
        }
    }
}
