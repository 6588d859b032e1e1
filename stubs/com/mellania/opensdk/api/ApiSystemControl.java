// Stand-in for the mellania opensdk's system control API.
package com.mellania.opensdk.api;

import com.mellania.opensdk.interfaces.base.Callback1;
import com.mellania.opensdk.internal.command.mellania.ApiCommand;
import com.mellania.opensdk.model.SDKResult;

public class ApiSystemControl {
    public static final ApiSystemControl INSTANCE = new ApiSystemControl();

    public void silentInstallApk(String path, boolean autoStart, Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("silentInstallApk", path, 0, autoStart), callback);
    }

    public void silentUninstallApk(String packageName, Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("silentUninstallApk", packageName, 0, false), callback);
    }

    public void shotScreen(String path, int screen, Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("shotScreen", path, screen, false), callback);
    }
}
