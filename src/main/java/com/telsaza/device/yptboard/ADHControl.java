/*
 * Drives a vending board through a bound remote service. init starts a background thread that
 * tries to bind the service every five seconds, and once it connects the class registers a
 * listener for dispense results. open and close manage the serial port on the service, and
 * vendorOut asks the service to dispense from a tube. Results go out as "tubeId:code" messages on
 * the vendor-out-result channel, with 0 for success and 3 for failure. The two-argument vendorOut
 * also inserts an order row first, and that row's status is later set by the listener callback or
 * by the error path. The shared state is the interface reference: it is null while the service is
 * unbound or after a remote call in open fails, and each port and vend call checks it first.
 */
package com.telsaza.device.yptboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.cytadex.bus.Messenger;
import com.cytadex.database.duihuandb.OrderDatabase;
import com.cytadex.database.duihuandb.entity.OrderEntity;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.telsaza.middlesp.IMiddleSPInterface;
import com.telsaza.middlesp.IMiddleSPListener;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ADHControl {

    private static final String TAG_DEVICE = "Device";

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile ADHControl instance;
    private Context context;
    private IMiddleSPInterface iMiddleSPInterface;

    /**
     * Holds the SystemClock.elapsedRealtime value of the last bind request, or -1 when no bind is
     * in flight. doBind reads it so it does not issue a new bind within BIND_TIMEOUT_MS of the
     * previous one.
     */
    private volatile long bindStartTime = -1L;
    private static final long BIND_TIMEOUT_MS = 10_000L;

    private RescueThread rescueThread;

    /**
     * Registered with the service on each connect. onOutGood turns the service's dispense result
     * into an order status update and a result message.
     */
    private IMiddleSPListener.Stub iMiddleSPListener = new IMiddleSPListener.Stub() {
        @Override
        public void onOutGood(int tubeId, String result) throws RemoteException {
            waiting = false;
            try {
                // A result equal to the success literal sets the order status to 2, and anything
                // else sets it to 1. Database errors are swallowed so the result message below is
                // still sent.
                if (result.equals("出货成功")) {
                    saveOrderRecord(pendingBillId, 2);
                } else {
                    saveOrderRecord(pendingBillId, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result.equals("出货成功")) {
                // For example, tube 4 succeeding sends "4:0", while a failure on tube 4 sends
                // "4:3" below.
                Messenger.getDefault().send(tubeId + ":0", "CXDuiHuanJSInterface_send_vendoroutresult");
            } else {
                LogUtil.i(TAG_DEVICE, "middlesp service outgood failed " + result);
                Messenger.getDefault().send(tubeId + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
                LogUtil.i(TAG_DEVICE, "middlesp service outgood failed2 " + result);
            }
        }

        @Override
        public IBinder asBinder() {
            return super.asBinder();
        }

        // Drop events are received but not acted on.
        @Override
        public void onDropGood(int i) throws RemoteException {
        }

    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG_DEVICE, "middlesp service connected");
            // Setting the listener here means it is registered again after every reconnect.
            iMiddleSPInterface = IMiddleSPInterface.Stub.asInterface(service);
            try {
                if (iMiddleSPListener != null) {
                    LogUtil.i(TAG_DEVICE, "iMiddleSPListener not null");
                    iMiddleSPInterface.setListener(iMiddleSPListener);
                } else {
                    LogUtil.i(TAG_DEVICE, "iMiddleSPListener is null");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(TAG_DEVICE, "middlesp service disconnected");
            // Resetting the bind time as well lets the rescue thread's next doBind bind again at
            // once, instead of waiting out the 10 second window.
            iMiddleSPInterface = null;
            bindStartTime = -1L;
        }
    };
    /**
     * Tracks only whether this class considers the port open. It is set before the open call and
     * cleared on failure or close.
     */
    private boolean isOpen = false;
    private volatile boolean waiting = true;
    /**
     * Bill of the most recent two-argument vendorOut. The listener reads it when a result arrives,
     * which may be on another thread, hence volatile.
     */
    private volatile String pendingBillId = "";

    public static ADHControl getInstance() {
        if (instance == null) {
            synchronized (ADHControl.class) {
                if (instance == null) {
                    instance = new ADHControl();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any running rescue thread, so repeated init calls leave only one. The context is
     * kept for bindService and unbindService.
     */
    public void init(Context context) {
        LogUtil.i(TAG_DEVICE,"ADHControl init start ");
        this.context = context;
        if (rescueThread != null) {
            rescueThread.shutdown();
            rescueThread = null;
        }
        rescueThread = new RescueThread();
        rescueThread.start();
        LogUtil.i(TAG_DEVICE,"ADHControl init end ");
    }

    private void doBind() {
        // Example: a bind at 0 ms that never connects is skipped by the rescue pass near 5000 ms,
        // since 5000 < 10000, and is requested again on the pass near 10000 ms.
        if (bindStartTime > 0 && SystemClock.elapsedRealtime() - bindStartTime < BIND_TIMEOUT_MS) {
            LogUtil.i(TAG_DEVICE, "ADHControl isBinding service ");
            return;
        }
        // Once the service is connected, this check stops further binds until a disconnect or a
        // failed open clears the reference.
        if (iMiddleSPInterface != null) {
            LogUtil.i(TAG_DEVICE, "ADHControl already bind service ");
            return;
        }
        // Before init the context is null, so nothing is bound.
        if (context != null) {
            LogUtil.i(TAG_DEVICE, "ADHControl bind service start");
            bindStartTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent();
            intent.setClassName("com.cytadex.middlesp", "com.cytadex.middlesp.service.MiddleSPService");
            boolean bindResult = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            LogUtil.i(TAG_DEVICE, "ADHControl bind service end, startTime=" + bindStartTime + ", result=" + bindResult);
        }
    }

    public void unInit() {
        LogUtil.i(TAG_DEVICE,"ADHControl unInit start");
        LogUtil.i(TAG_DEVICE,"ADHControl unInit start ");
        bindStartTime = -1L;
        // The rescue thread is stopped before unbinding so it cannot start a new bind during
        // teardown.
        if (rescueThread != null) {
            rescueThread.shutdown();
            rescueThread = null;
        }
        if (iMiddleSPInterface != null) {
            try {
                iMiddleSPInterface.unSetListener(iMiddleSPListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            iMiddleSPInterface = null;
        }
        if (context!=null) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered, such as an unInit with no successful bind; that case is only logged.
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                LogUtil.i(TAG_DEVICE, "ADHControl unInit service not bound");
            }
        }
        LogUtil.i(TAG_DEVICE,"ADHControl unInit end ");
    }

    public boolean open() {
        LogUtil.i(TAG_DEVICE, "middlesp service start open serialport");
        // Skipped when the service is not connected or the port is already marked open, and both
        // of those paths return false.
        if (iMiddleSPInterface != null && !isOpen) {
            // Set before the asynchronous call, so a second open made while it runs returns false
            // as already open.
            isOpen = true;
            boolean result = false;
            // openPort runs on the shared pool so that this thread can limit its wait with a
            // timeout.
            Future<Boolean> booleanFuture = GlobalThreadPool.getInstance().submit(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    try {
                        LogUtil.i(TAG_DEVICE, "middlesp service start open serialport1");
                        boolean result = iMiddleSPInterface.openPort("ttyS", 3, 38400);
                        LogUtil.i(TAG_DEVICE, "middlesp service end  open serialport1: " + result);
                        return result;
                    } catch (RemoteException e) {
                        // A failed remote call drops the interface, so the rescue thread binds the
                        // service anew.
                        iMiddleSPInterface = null;
                        e.printStackTrace();
                        LogUtil.i(TAG_DEVICE, "middlesp service start open serialport exception " + e.getLocalizedMessage());
                        return false;
                    }
                }
            });
            try {
                // the port is only waited for when the device node exists
                if (new File("/dev/ttyS3").exists()) {
                    // Waits at most two seconds. On a timeout, an interrupt or an exception inside
                    // the call, result stays false and the future is not cancelled.
                    result = booleanFuture.get(2, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
                LogUtil.i(TAG_DEVICE, "middlesp service start open serialport timeout");
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            if (!result) {
                // Reset so that a later open can try again.
                isOpen = false;
                LogUtil.i(TAG_DEVICE, "middlesp service start open serialport failed");
            }
            return result;
        } else {
            if (isOpen) {
                LogUtil.i(TAG_DEVICE, "middlesp service already open serialport");
            } else {
                LogUtil.i(TAG_DEVICE, "middlesp service start open serialport interface is null");
            }
        }
        return false;
    }

    public void setMode(boolean mode) {
        if (iMiddleSPInterface != null) {
            try {
                iMiddleSPInterface.setMode(mode);
                LogUtil.i(TAG_DEVICE, "middlesp service set mode " + mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.i(TAG_DEVICE, "middlesp service set mode interface is null");
        }
    }

    /**
     * Dispense with no order record, where only failure is reported here. It sends "tubeId:3" when
     * the returned text contains ":-1", when the call throws, or when no service is bound; success
     * arrives through onOutGood.
     */
    public void vendorOut(int tubeId) {
        LogUtil.i(TAG_DEVICE, "ADHControl vendor out invoke");
        if (iMiddleSPInterface != null){
            try {
                LogUtil.i(TAG_DEVICE, "ADHControl vendor out invoke start");
                String result = iMiddleSPInterface.vendOut(tubeId);
                LogUtil.i(TAG_DEVICE,"vendout result " + result);
                if (result.contains(":-1")) {
                    Messenger.getDefault().send(tubeId + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                LogUtil.e(TAG_DEVICE,"vendout result error ", e);
                Messenger.getDefault().send(tubeId + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
            }
        } else {
            LogUtil.e(TAG_DEVICE,"vendout result error interface is null");
            Messenger.getDefault().send(tubeId + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
        }
    }

    public void vendorOut(int tubeId, String pendingBillId) {
        // Stored before the remote call so that onOutGood updates this bill.
        this.pendingBillId = pendingBillId;
        try {
            // The insert comes first so the row exists before any status update. Insert failures
            // are only printed, and the dispense still goes ahead.
            initOrderRecord(pendingBillId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG_DEVICE, "ADHControl vendor out invoke waiting " + waiting);
        if (iMiddleSPInterface != null){
            try {
                LogUtil.i(TAG_DEVICE, "ADHControl vendor out invoke start");
                String result = iMiddleSPInterface.vendOut(tubeId);
                waiting = true;
                LogUtil.i(TAG_DEVICE,"vendout result " + result);
                // Any returned text containing ":-1" counts as an immediate failure; other results
                // wait for the listener.
                if (result.contains(":-1")) {
                    handleError(pendingBillId, tubeId);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                LogUtil.e(TAG_DEVICE,"vendout result error ", e);
                handleError(pendingBillId, tubeId);
            }
        } else {
            LogUtil.e(TAG_DEVICE,"vendout result error interface is null");
            handleError(pendingBillId, tubeId);
        }
    }

    /**
     * Common failure path: sets the order status to 1, then sends "tubeId:3" to the result
     * channel.
     */
    private void handleError(String pendingBillId, int tubeId) {
        waiting = false;
        try {
            saveOrderRecord(pendingBillId, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Messenger.getDefault().send(tubeId + ":3", "CXDuiHuanJSInterface_send_vendoroutresult");
    }

    private void saveOrderRecord(String pendingBillId, int i) {
        // Updates the row keyed by the current pendingBillId field with the given status.
        OrderDatabase.getInstance(GlobalParam.applicationContext).orderDao().updateStatus(this.pendingBillId, i);

    }

    private void initOrderRecord(String pendingBillId) {
        // Creates the bill's row stamped with the current wall-clock time.
        OrderEntity orderEntity = new OrderEntity(pendingBillId, 1, System.currentTimeMillis(), 0);
        OrderDatabase.getInstance(GlobalParam.applicationContext).orderDao()
                .insert(orderEntity);
    }

    public void close() {
        // Cleared first, so the port is treated as closed even if closePort throws.
        isOpen = false;
        if (iMiddleSPInterface != null) {
            try {
                iMiddleSPInterface.closePort();
                LogUtil.i(TAG_DEVICE, "middlesp service end close serialport");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.i(TAG_DEVICE, "middlesp service start close serialport interface is null");
        }
    }

    /**
     * Calls doBind and then sleeps 5 seconds, in a loop until interrupted. An interrupt during the
     * sleep restores the flag and ends the loop.
     */
    private class RescueThread extends Thread {

        @Override
        public void run() {
            while (!isInterrupted()) {
                doBind();
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            LogUtil.i(TAG_DEVICE, "ADHControl rescue thread stopped");
        }

        public void shutdown() {
            interrupt();
        }

    }

    /**
     * Callback shape that carries a single success flag.
     */
    public interface ADHListener {
        void onVendorOut(boolean success);
    }
}
