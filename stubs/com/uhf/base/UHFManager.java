// Stand-in for the iData UHF SDK manager: keeps the module power and config.
package com.uhf.base;

import android.content.Context;

public class UHFManager {
    private static UHFManager instance;

    public boolean powered;
    public boolean config;

    public static UHFManager getUHFImplSigleInstance(UHFModuleType type) {
        return getUHFImplSigleInstance(type, null);
    }

    public static synchronized UHFManager getUHFImplSigleInstance(UHFModuleType type, Context context) {
        if (instance == null) {
            instance = new UHFManager();
        }
        return instance;
    }

    public synchronized boolean powerOn() {
        powered = true;
        return true;
    }

    public synchronized boolean powerOff() {
        powered = false;
        return true;
    }

    public synchronized void changeConfig(boolean value) {
        config = value;
    }
}
