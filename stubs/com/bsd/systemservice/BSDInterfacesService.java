// Stand-in for the binder of the BSD board system service (action bsd.android.system.iBSDInterfacesService, package com.bsd.systemservice): keeps the single power on/off times and installs it is given.
package com.bsd.systemservice;

import android.os.IInterface;

import com.bsd.systemservice.aidl.IBSDInterfaces;
import com.cytadex.stand.Calls;

import java.util.ArrayList;
import java.util.List;

public class BSDInterfacesService extends IBSDInterfaces.Stub {
    /** {year, month, day, hour, minute} as given; null until set. */
    public String[] powerOnTime;
    public String[] powerOffTime;
    public boolean powerOnEnabled;
    public boolean powerOffEnabled;
    public final List<String> screenShots = new ArrayList<>();
    public final List<String> installed = new ArrayList<>();
    public final List<String> uninstalled = new ArrayList<>();

    /** A time whose parts are not numbers is refused. */
    @Override
    public synchronized boolean setPowerOnSingleTime(boolean enable, String year, String month, String day, String hour, String minute) {
        String[] t = {year, month, day, hour, minute};
        if (!valid(t)) return false;
        powerOnTime = t;
        powerOnEnabled = enable;
        return true;
    }

    @Override
    public synchronized boolean setPowerOffSingleTime(boolean enable, String year, String month, String day, String hour, String minute) {
        String[] t = {year, month, day, hour, minute};
        if (!valid(t)) return false;
        powerOffTime = t;
        powerOffEnabled = enable;
        return true;
    }

    private static boolean valid(String[] t) {
        try {
            for (String s : t) Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** There is no screen to capture here: the request is kept, no file is written. */
    @Override public synchronized void screenShot(String path) { screenShots.add(path); }
    @Override public synchronized void silentInstall(String apkPath) { installed.add(apkPath); }
    @Override public synchronized void uninstall(String packageName) { uninstalled.add(packageName); }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IBSDInterfaces.class); }
}
