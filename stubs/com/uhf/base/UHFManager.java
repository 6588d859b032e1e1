// Stand-in for the iData UHF module SDK (com.uhf.base; no registry serves it): the module's power switch, kept in this process.
package com.uhf.base;

import android.content.Context;

public class UHFManager {
    private static final UHFManager INSTANCE = new UHFManager();
    private boolean powered;

    public static UHFManager getUHFImplSigleInstance(UHFModuleType type) {
        return INSTANCE;
    }

    public static UHFManager getUHFImplSigleInstance(UHFModuleType type, Context context) {
        return INSTANCE;
    }

    public synchronized boolean powerOn() {
        powered = true;
        return true;
    }

    /** True once the module is off. */
    public synchronized boolean powerOff() {
        powered = false;
        return true;
    }

    public void changeConfig(boolean isPd) {
    }
}
