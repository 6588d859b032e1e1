/*
 * Wraps a vendor SystemHelper for version logging and shell command execution. It installs OTA
 * packages by staging them and rebooting into recovery through root shell commands.
 */
package com.cytadex.boards.langguo;

import android.content.Context;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.GlobalFunc;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.client.UserAPI;

import java.io.File;

/**
 * @Description: 朗国API
 */
public class LGApi implements BoardApi {
    private final String TAG = "Langguo";

    private SystemHelper mSystemHelper;

    @Override
    public boolean init(Context context) {
        try {
            // UserAPI is initialised before SystemHelper is created; if either throws,
            // mSystemHelper stays null and executeCommand returns null.
            UserAPI.getInstance().init(context);
            mSystemHelper = new SystemHelper();
            Log.i(TAG, "LG api version: " + mSystemHelper.getAPIVersion());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setAudio(boolean isUp, int value) {
    }

    public void setScreen(boolean isUp, int value) {
    }

    public String executeCommand(String command) {
        if (mSystemHelper != null) {
            Log.i(TAG, "execute command " + command);
            return mSystemHelper.executeCommand(command);
        }
        return null;
    }

    /**
     * 进入OTA升级
     *
     * @param otaPath 升级包路径
     */
    public void updateOta(String otaPath) {
        File localFileDir = new File("/data/update.zip");
        // Any previously staged copy is removed first; when otaPath does not exist nothing else
        // runs, so the board keeps running with no staged package.
        if (localFileDir.exists()) {
            localFileDir.delete();
        }
        if (new File(otaPath).exists()) {
            // 路径加单引号，防止被 shell 解析
            String quotedPath = "'" + otaPath.replace("'", "'\\''") + "'";
            GlobalFunc.runCmdWithRoot("busybox cp " + quotedPath + " " + "/data/update.zip", true);
            // The recovery command file has to be written before the reboot, which is the last
            // step.
            GlobalFunc.runCmdWithRoot("echo \"--update_package=/data/update.zip\" > /cache/recovery/command", true);
            GlobalFunc.runCmdWithRoot("reboot recovery", true);
        }
    }
}
