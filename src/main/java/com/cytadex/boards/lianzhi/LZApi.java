/*
 * Board API where only installApk and setSleepOrResume act. installApk broadcasts a silent-install
 * request carrying the APK path, and setSleepOrResume presses the power key through root shell
 * commands. reboot, setScreen, setAudio and updateOta are empty, and executeCommand returns null.
 */
package com.cytadex.boards.lianzhi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.config.DataSource;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.GlobalFunc;

/**
 * 联智主板的api实现
 */
public class LZApi implements BoardApi {

    private Context mContext;

    private final String TAG = "Lianzhi";

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            Log.i(TAG, "LZ api init");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void reboot() {

    }

    public void setScreen(boolean screenOn, int light) {
        // do nothing
    }

    public void setAudio(boolean left, int volume) {
        //do nothing
    }

    /**
     * Needs init to have run first, since mContext is only set there; autoOpen is sent as the
     * string "1".
     */
    public void installApk(String path) {
        Intent intent = new Intent("com.lz.InstallSlient");
        intent.putExtra("path", path);
        intent.putExtra("autoOpen", "1");
        mContext.sendBroadcast(intent);
    }

    public String executeCommand(String cmdLine) {
        return null;
    }

    public void setSleepOrResume(boolean sleep) {
        // Status 1 with sleep, or 0 without, sends the same power-key press, because that key
        // flips the screen either way; other pairings do nothing. Each press follows a write to
        // the kernel wake_lock file.
        int status = DataSource.getInstance().getScreenStatus();
        // close to sleep
        if (status == 1 && sleep) {
            GlobalFunc.runCmdWithRoot("echo 'PowerManagerService.noSuspend' > /sys/power/wake_lock", true);
            GlobalFunc.runCmdWithRoot("input keyevent 26", true);
            //open to wake
        } else if (status == 0 && !sleep) {
            GlobalFunc.runCmdWithRoot("echo 'PowerManagerService.noSuspend' > /sys/power/wake_lock", true);
            GlobalFunc.runCmdWithRoot("input keyevent 26", true);
        }
    }

    public void updateOta(String md5) {

    }
}
