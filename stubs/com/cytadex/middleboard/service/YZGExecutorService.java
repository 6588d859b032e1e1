// Stand-in for the binder of the middleboard app's com.cytadex.middleboard/.service.YZGExecutorService: keeps the installs and the RTC power on/off it is given.
package com.cytadex.middleboard.service;

import android.os.IInterface;

import com.cytadex.middleboard.YZGExecutor;
import com.cytadex.stand.Calls;

import java.util.ArrayList;
import java.util.List;

public class YZGExecutorService extends YZGExecutor.Stub {
    public final List<String> installed = new ArrayList<>();
    public final List<String> uninstalled = new ArrayList<>();
    /** Minutes from the call to power off and to power on; -1 when cleared. */
    public int powerOffMinute = -1;
    public int powerOnMinute = -1;

    @Override
    public synchronized void installApk(String apkPath, String packageName) {
        installed.add(apkPath + " " + packageName);
    }

    @Override
    public synchronized void uninstallApk(String packageName) {
        uninstalled.add(packageName);
    }

    @Override
    public synchronized void setRtcPowerOnOff(int offMinute, int onMinute) {
        powerOffMinute = offMinute;
        powerOnMinute = onMinute;
    }

    @Override
    public synchronized void clearRtcPowerOnOff() {
        powerOffMinute = -1;
        powerOnMinute = -1;
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), YZGExecutor.class); }
}
