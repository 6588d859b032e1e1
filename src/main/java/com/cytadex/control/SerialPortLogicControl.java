package com.cytadex.control;

import com.cytadex.util.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One switch for every device on the shared serial ports. Each device registers a Callback once;
 * open() and close() then start or stop all of them, in registration order, on the caller's
 * thread. A screen that needs the ports to itself (the serial test page) closes them here and
 * opens them again when it leaves.
 */
public class SerialPortLogicControl {

    private static final SerialPortLogicControl instance = new SerialPortLogicControl();

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    private SerialPortLogicControl() {
    }

    public static SerialPortLogicControl getInstance() {
        return instance;
    }

    public void addCallbacks(Callback callback) {
        callbacks.add(callback);
    }

    public void open() {
        LogUtil.i("Device", "serial port logic open " + callbacks.size());
        for (Callback callback : callbacks) {
            callback.open();
        }
    }

    public void close() {
        LogUtil.i("Device", "serial port logic close " + callbacks.size());
        for (Callback callback : callbacks) {
            callback.close();
        }
    }

    public interface Callback {
        void open();

        void close();
    }
}
