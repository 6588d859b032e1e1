/*
 * Asks the board to install an APK by broadcast: init stores the context, and installApk later
 * sends through it, so init must run before any install.
 */
package com.cytadex.boards.shimeitai;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.LogUtil;

public class SMTApi implements BoardApi {

    private Context mContext;

    private final String TAG = "Shimeitai";

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            Log.i(TAG, "SMT api init");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void installApk(String path) {
        LogUtil.i("Temp", "SMT install apk path: " + path);

        // The path and the silent-install and auto-start flags ride as extras, and installApk gets
        // no result back.
        Intent intent = new Intent("com.ctv.install.apk");
        intent.putExtra("silentInstallation", true);
        intent.putExtra("ctvApkPath", path);
        intent.putExtra("isAutoStart", true);
        mContext.sendBroadcast(intent);
    }
}
