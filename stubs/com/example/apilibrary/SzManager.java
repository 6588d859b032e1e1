// Stand-in for the CN board SDK manager (com.example.apilibrary.SzManager): keeps the power on/off alarms it is given.
package com.example.apilibrary;

import android.content.Context;

public class SzManager {
    private static SzManager instance;

    private Context context;
    /** {year, month, day, hour, minute} and whether enabled. */
    public int[] powerOnAlarm;
    public int[] powerOffAlarm;
    public boolean powerOnEnabled;
    public boolean powerOffEnabled;

    public static synchronized SzManager getInstance() {
        if (instance == null) {
            instance = new SzManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void setPowerOnAlarm(int year, int month, int day, int hour, int minute, boolean enable) {
        powerOnAlarm = new int[]{year, month, day, hour, minute};
        powerOnEnabled = enable;
    }

    public synchronized void setPowerOffAlarm(int year, int month, int day, int hour, int minute, boolean enable) {
        powerOffAlarm = new int[]{year, month, day, hour, minute};
        powerOffEnabled = enable;
    }
}
