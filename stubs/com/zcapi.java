// Stand-in for the ZC board SDK (class com.zcapi): keeps the power on/off times, time and installs; shell commands are recorded and none runs, as stubs/bin does.
package com;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class zcapi {
    private static final Object lock = new Object();
    /** One device: state shared by every instance. */
    public static final List<String> commands = new ArrayList<>();
    public static final List<String> installed = new ArrayList<>();
    public static int[] systemTime;
    /** {year, month, day, hour, minute} and whether enabled. */
    public static int[] powerOnTime;
    public static int[] powerOffTime;
    public static boolean powerOnOffEnabled;

    private Context context;

    public void getContext(Context context) {
        this.context = context;
    }

    public void execShellCmd(String cmd) {
        synchronized (lock) {
            commands.add(cmd);
        }
    }

    public void InstallApk(String path, boolean autoStart) {
        synchronized (lock) {
            if (new File(path).exists()) installed.add(path);
        }
    }

    public void setSystemTime(int[] time) {
        synchronized (lock) {
            systemTime = time.clone();
        }
    }

    public void setPowetOnOffTime(boolean enable, int[] powerOn, int[] powerOff) {
        synchronized (lock) {
            powerOnOffEnabled = enable;
            powerOnTime = powerOn.clone();
            powerOffTime = powerOff.clone();
        }
    }
}
