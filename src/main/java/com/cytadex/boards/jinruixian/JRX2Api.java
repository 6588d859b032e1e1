/*
 * Controls the board through broadcast intents sent from a stored Context. init only keeps that
 * Context, and screenCap, reboot, shutdown and installApk each send one broadcast carrying the
 * extras its receiver reads. init must succeed before the other methods run, since each of them
 * calls sendBroadcast on mContext.
 */
package com.cytadex.boards.jinruixian;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.spi.BoardApi;

/**
 * @Description:晶锐显2.0类型板卡接口
 */
public class JRX2Api implements BoardApi {

    private final String TAG = "Jinruixian";

    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            Log.i(TAG, "JRX api init start");
            mContext = context;
            return true;
        } catch (Exception e) {
            Log.i(TAG, "JRX api init failed " + e.getLocalizedMessage());
            e.printStackTrace();
            return false;
        }
    }

    public void screenCap(String saveDir) {
        Log.i(TAG, "JRX screenCap1");
        Intent intent = new Intent();
        intent.setAction("com.ctv.screen.shot");
        intent.putExtra("filePath", saveDir);
        mContext.sendBroadcast(intent);
        // 等待截图完成
        for (int i = 0; i <= 11; i++) {
            try {
                // The loop makes twelve one-second sleeps (i = 0 through 11), so the call returns
                // about 12 s after the broadcast; an interrupt is only printed and the remaining
                // sleeps still run.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "JRX screenCap2");
    }

    public void reboot() {
        Log.i(TAG, "JRX reboot1");
        Intent intent = new Intent("com.ctv.reboot");
        mContext.sendBroadcast(intent);
        Log.i(TAG, "JRX reboot2");
    }

    public void shutdown() {
        Intent intent = new Intent("com.ctv.shutdown");
        mContext.sendBroadcast(intent);
    }

    public void installApk(String apkPath) {
        Log.i(TAG, "JRX installApk1");
        Intent intent = new Intent("com.ctv.install.apk");
        // Both boolean extras are sent as true on every call, and the path is passed on unchanged.
        intent.putExtra("silentInstallation", true);
        intent.putExtra("ctvApkPath", apkPath);
        intent.putExtra("isAutoStart", true);
        mContext.sendBroadcast(intent);
        Log.i(TAG, "JRX installApk2");
    }

}
