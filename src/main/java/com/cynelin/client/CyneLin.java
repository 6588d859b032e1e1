/*
 * Wraps a bound Android service, reached through the ICyneLinService AIDL interface, behind plain
 * synchronous methods. The constructor starts an asynchronous bind to a fixed component in another
 * package. The private LxConnection callback stores the binder proxy in the volatile field when
 * the service connects, and clears it when the service disconnects. Every public method reads that
 * field once and returns a fallback if no proxy is set: null for strings, 0 for ints, false for
 * booleans. Otherwise it forwards its arguments unchanged and returns the service's answer; if the
 * call throws RemoteException, it prints the stack trace and returns the same fallback.
 */
package com.cynelin.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.cynelin.lxmanager.ICyneLinService;

/**
 * One instance holds one binding. Method calls made before the connection callback has run get
 * fallbacks rather than blocking.
 */
public class CyneLin {
    /**
     * Written only by LxConnection and read from any caller thread. Volatile makes each write
     * visible to readers without locking. The field is null both before the first connect and
     * after a disconnect.
     */
    private volatile ICyneLinService mApiInterface = null;
    /**
     * The callback object handed to bindService, and the only writer of mApiInterface.
     */
    private LxConnection mLxConnection;
    private Context mContext;

    /**
     * bindService returns before any connection exists, so the proxy is still null when the
     * constructor returns. onServiceConnected runs later on the main thread, so a main thread that
     * blocks waiting for it will never see the connection. If the bind does not succeed, the field
     * stays null and every method keeps returning its fallback.
     */
    public CyneLin(Context context){
        mContext = context;
        mLxConnection = new LxConnection();
        Intent intent = new Intent();
        // An explicit package and class name, so the bind can reach only that one component, which
        // must be installed on the device.
        ComponentName com = new ComponentName("com.cynelin.lxmanager", "com.cynelin.lxmanager.CyneLinService");
        intent.setComponent(com);
        // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while this
        // binding is held.
        mContext.bindService(intent, mLxConnection, Context.BIND_AUTO_CREATE);
    }

    // Each call works on a local copy, since the connection callback may clear the field at any time.

    public String getApiVersion() {
        // Example: if onServiceDisconnected nulls the field just after the check, the local copy
        // still holds the earlier proxy, so the call below cannot throw NullPointerException. A
        // dead binder instead surfaces as DeadObjectException, a RemoteException subclass, and
        // lands in the catch.
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getApiVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so null from this method means either no
        // connection, a failed call, or a null answer from the service.
        return null;
    }

    public String getDeviceModel() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getDeviceModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getSdkVersion() {
        ICyneLinService apiInterface = mApiInterface;
        // 0 is the fallback for every int method, so a caller cannot tell an unconnected or failed
        // call from a service that really answered 0.
        if (apiInterface == null) return 0;
        try {
            return apiInterface.getSdkVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getSystemVersion() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getSystemVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getMcuVersion() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getMcuVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSerialNo() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getSerialNo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getRamSize() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return 0;
        try {
            return apiInterface.getRamSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getFlashSize() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return 0;
        try {
            return apiInterface.getFlashSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean powerOff(boolean reboot) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            // false covers three cases here: no connection, a failed transaction, or a false
            // answer from the service; the result alone does not show which.
            return apiInterface.powerOff(reboot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * time is forwarded without any range or unit check on this side.
     */
    public boolean powerReboot(int time) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.powerReboot(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean sleep() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.sleep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This class keeps no state between calls, so any pairing of setWatchdog with later setFeed
     * calls is left entirely to the caller.
     */
    public boolean setWatchdog(int time) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setWatchdog(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setFeed() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setFeed();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The long is passed through as is; no unit or time zone conversion happens in this class.
     */
    public boolean setSchedulePowerOn(long time) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setSchedulePowerOn(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSchedulePowerOff(long time) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setSchedulePowerOff(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean openSystemSetting() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.openSystemSetting();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSystemBar(boolean show) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setSystemBar(show);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same fallback rule as the other int getters: 0 is returned both for no connection and for a
     * failed call.
     */
    public int getScreenRotation() {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return 0;
        try {
            return apiInterface.getScreenRotation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean setScreenRotation(int rotation) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setScreenRotation(rotation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setBrightness(int brightness) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSystemTime(long time) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setSystemTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * port and on go straight into one binder transaction; an out-of-range port reaches the
     * service unchanged.
     */
    public boolean setUsbPower(int port, boolean on) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setUsbPower(port, on);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setGpioDirection(int gpio, boolean input) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setGpioDirection(gpio, input);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getGpioLevel(int gpio) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return 0;
        try {
            return apiInterface.getGpioLevel(gpio);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * on is an int rather than a boolean, matching the int returned by getGpioLevel, and it is not
     * limited to 0 or 1 on this side.
     */
    public boolean setGpioLevel(int gpio, int on) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setGpioLevel(gpio, on);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the path string crosses the process boundary, not the file contents, so the path must
     * make sense to the service's own process.
     */
    public boolean updateSystem(String path) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.updateSystem(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setAppStartup(String packageName) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setAppStartup(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * As with updateSystem, only the path string is sent; false does not say whether the file, the
     * connection or the service refused.
     */
    public boolean silentInstall(String path) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.silentInstall(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean silentUninstall(String packageName) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.silentUninstall(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getMacAddress(String interfaceName) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getMacAddress(interfaceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isNetworkConnect(String interfaceName) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.isNetworkConnect(interfaceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getNetworkConfig(String interfaceName) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getNetworkConfig(interfaceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * dhcp and info travel together in one transaction. info is sent as a single string and is
     * neither parsed nor checked here.
     */
    public boolean setNetworkConfig(String interfaceName, boolean dhcp, String info) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setNetworkConfig(interfaceName, dhcp, info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * path and filename are sent as separate strings; any joining of the two happens in the
     * service.
     */
    public boolean saveLogFile(String path, String filename) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.saveLogFile(path, filename);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean takeScreenshot(String path, String filename) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.takeScreenshot(path, filename);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only a success flag comes back, so no command output reaches the caller through this method.
     */
    public boolean execCmd(String cmd) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.execCmd(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as execCmd: the command string goes through untouched and only a boolean returns.
     */
    public boolean execSuCmd(String cmd) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.execSuCmd(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null result may come from the service itself or from the fallback; the caller cannot tell
     * which.
     */
    public String getSystemProp(String key) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return null;
        try {
            return apiInterface.getSystemProp(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * key and value are sent unchanged; a false result does not show whether the service rejected
     * the pair or the call never reached it.
     */
    public boolean setSystemProp(String key, String value) {
        ICyneLinService apiInterface = mApiInterface;
        if (apiInterface == null) return false;
        try {
            return apiInterface.setSystemProp(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Inner class, so each callback writes the enclosing instance's field. It is the only code
     * that assigns mApiInterface, so a reconnect replaces the proxy and later calls use the new
     * one.
     */
    private class LxConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local object when the binder lives in the same process and a
            // proxy otherwise. Either way, the volatile write publishes it to other threads.
            mApiInterface = ICyneLinService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service process goes away. The platform may reconnect and call
            // onServiceConnected again, restoring the field. Calls made in between get fallbacks.
            mApiInterface = null;
        }
    }
}
