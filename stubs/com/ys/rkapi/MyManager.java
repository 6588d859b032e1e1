// Stand-in for the YS board SDK manager (com.ys.rkapi.MyManager): keeps the power on/off times, time, backlight, installs and upgrades it is given.
package com.ys.rkapi;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyManager {
    private static MyManager instance;

    public boolean bound;
    /** {year, month, day, hour, minute}; null when cleared. */
    public int[] powerOnTime;
    public int[] powerOffTime;
    public int[] time;
    public boolean backLight = true;
    public boolean updateDelete;
    public boolean updateWithDialog = true;
    public final List<String> upgrades = new ArrayList<>();
    public final List<String> installed = new ArrayList<>();

    public static synchronized MyManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyManager();
        }
        return instance;
    }

    public synchronized void bindAIDLService(Context context) { bound = true; }
    public synchronized void setUpdateSystemDelete(boolean delete) { updateDelete = delete; }
    public synchronized void setUpdateSystemWithDialog(boolean dialog) { updateWithDialog = dialog; }
    public synchronized void upgradeSystem(String path) { upgrades.add(path); }

    /** There is no screen to capture here. */
    public boolean takeScreenshot(String path) {
        return false;
    }

    public synchronized boolean silentInstallApk(String path, boolean autoStart) {
        if (!new File(path).exists()) return false;
        installed.add(path);
        return true;
    }

    public synchronized void setTime(int year, int month, int day, int hour, int minute, int second) {
        time = new int[]{year, month, day, hour, minute, second};
    }

    public synchronized void turnOffBackLight() { backLight = false; }
    public synchronized void turnOnBackLight() { backLight = true; }

    public synchronized void setPowerOnOff(int[] powerOnTime, int[] powerOffTime) {
        this.powerOnTime = powerOnTime.clone();
        this.powerOffTime = powerOffTime.clone();
    }

    public synchronized void clearPowerOnOffTime() {
        powerOnTime = null;
        powerOffTime = null;
    }
}
