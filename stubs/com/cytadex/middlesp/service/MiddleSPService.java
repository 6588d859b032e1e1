// Stand-in for the binder of the middlesp app's com.cytadex.middlesp/.service.MiddleSPService (ADH vending board on a serial port): keeps the port, mode, vends and each tube's stock its operator sets, and reports each vend to the listener.
package com.cytadex.middlesp.service;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.cytadex.stand.Calls;
import com.telsaza.middlesp.IMiddleSPInterface;
import com.telsaza.middlesp.IMiddleSPListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiddleSPService extends IMiddleSPInterface.Stub {
    /** Device path of the open port, null while closed. */
    public String port;
    public int baudRate;
    public boolean mode;
    public final List<Integer> vended = new ArrayList<>();
    private IMiddleSPListener listener;
    /** Goods left per tube; a tube its operator never set holds goods. */
    private final Map<Integer, Integer> stock = new HashMap<>();

    /** The operator fills a tube with goods (0: the tube is empty). */
    public synchronized void setStock(int tubeId, int goods) {
        stock.put(tubeId, goods);
    }

    @Override
    public synchronized boolean openPort(String prefix, int index, int baudRate) {
        this.port = "/dev/" + prefix + index;
        this.baudRate = baudRate;
        return true;
    }

    @Override
    public synchronized void setMode(boolean mode) {
        this.mode = mode;
    }

    /**
     * Answers "tube:0" when the port is open, "tube:-1" otherwise; the board's result follows on the
     * listener: 出货成功 when the tube held goods (one fewer now), 出货失败 when it is empty.
     */
    @Override
    public synchronized String vendOut(int tubeId) {
        if (port == null) {
            return tubeId + ":-1";
        }
        vended.add(tubeId);
        Integer left = stock.get(tubeId);
        if (left != null && left > 0) {
            stock.put(tubeId, left - 1);
        }
        final String result = left == null || left > 0 ? "出货成功" : "出货失败";
        final IMiddleSPListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    l.onOutGood(tubeId, result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            });
        }
        return tubeId + ":0";
    }

    @Override
    public synchronized void closePort() {
        port = null;
    }

    @Override
    public synchronized void setListener(IMiddleSPListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void unSetListener(IMiddleSPListener listener) {
        if (this.listener != null && listener != null && this.listener.asBinder() == listener.asBinder()) {
            this.listener = null;
        }
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IMiddleSPInterface.class); }
}
