// Stand-in for the talrarex sdk3 system helper (LG boards): one device state for every instance; commands are recorded and none runs, as stubs/bin does.
package com.talrarex.sdk3.System;

import java.util.ArrayList;
import java.util.List;

public class SystemHelper {
    public static final List<String> commands = new ArrayList<>();
    /** {year, month, day, hour, minute} as given and whether enabled; null until set. */
    public static int[] powerOnTime;
    public static int[] powerOffTime;
    public static boolean powerOnEnabled;
    public static boolean powerOffEnabled;
    /** {week, day, hour, minute} of the alarm and whether enabled. */
    public static int[] alarmTime;
    public static boolean alarmEnabled;
    public static String serialNumber = "";
    public static EnumRotateType rotation = EnumRotateType.ROTATION_0;
    public static int reboots;
    public static int powerOffs;
    public static boolean sleeping;

    public SystemHelper() {
    }

    public String getAPIVersion() {
        return "3";
    }

    /** Nothing runs here, so the command prints nothing. */
    public String executeCommand(String command) {
        synchronized (SystemHelper.class) {
            commands.add(command);
        }
        return "";
    }

    public void setPowerOnTime(int year, int month, int day, int hour, int minute, boolean enable) {
        synchronized (SystemHelper.class) {
            powerOnTime = new int[]{year, month, day, hour, minute};
            powerOnEnabled = enable;
        }
    }

    public void setPowerOffTime(int year, int month, int day, int hour, int minute, boolean enable) {
        synchronized (SystemHelper.class) {
            powerOffTime = new int[]{year, month, day, hour, minute};
            powerOffEnabled = enable;
        }
    }

    public void setAlarmTime(int week, int day, int hour, int minute, boolean enable) {
        synchronized (SystemHelper.class) {
            alarmTime = new int[]{week, day, hour, minute};
            alarmEnabled = enable;
        }
    }

    public void setSerialNumber(String serial) { serialNumber = serial; }
    public String getSerialNumber() { return serialNumber; }
    public void rotate(EnumRotateType type) { rotation = type; }
    public void reboot() { reboots++; }
    public void powerOff() { powerOffs++; }
    public void gotoSleep() { sleeping = true; }
    public void wakeup() { sleeping = false; }
}
