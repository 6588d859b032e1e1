// Stand-in for the sdkapi board SDK's system control part: keeps installs and reboots.
package com.sdkapi.api;

import com.sdkapi.common.ResultCallback;
import com.sdkapi.common.ResultInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApiSystemCtrl {
    public final List<String> installed = new ArrayList<>();
    public final List<String> uninstalled = new ArrayList<>();
    public int reboots;

    public void silentInstallApk(String path, boolean autoStart, ResultCallback<ResultInfo<Boolean>> callback) {
        boolean ok = new File(path).exists();
        if (ok) {
            synchronized (this) {
                installed.add(path);
            }
        }
        callback.onMsg(new ResultInfo<>(ok));
    }

    public void silentUninstallApk(String packageName, ResultCallback<ResultInfo<Boolean>> callback) {
        synchronized (this) {
            uninstalled.add(packageName);
        }
        callback.onMsg(new ResultInfo<>(true));
    }

    /** There is no screen to capture here. */
    public void shotScreen(String path, int screen, ResultCallback<ResultInfo<Boolean>> callback) {
        callback.onMsg(new ResultInfo<>(false));
    }

    public synchronized void deviceReboot() {
        reboots++;
    }
}
