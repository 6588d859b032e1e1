// Stand-in for the LiangZ board toolkit (com.lztek.toolkit.Lztek): keeps the watchdog and the alarm power-on it is given.
package com.lztek.toolkit;

import android.content.Context;

public class Lztek {
    private static Lztek instance;

    public boolean watchDogEnabled;
    public int watchDogFeeds;
    /** Epoch milliseconds of the alarm power-on; 0 until set. */
    public long alarmPowerOn;

    public static synchronized Lztek create(Context context) {
        if (instance == null) {
            instance = new Lztek();
        }
        return instance;
    }

    public synchronized void watchDogEnable() { watchDogEnabled = true; }
    public synchronized void watchDogDisable() { watchDogEnabled = false; }

    public synchronized void watchDogFeed() {
        if (watchDogEnabled) watchDogFeeds++;
    }

    /** Powers on again the given number of seconds from now. */
    public synchronized void alarmPoweron(int seconds) {
        alarmPowerOn = System.currentTimeMillis() + seconds * 1000L;
    }
}
