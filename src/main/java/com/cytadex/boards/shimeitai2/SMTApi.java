/*
 * Installs an APK silently through the board's SmdtManagerNew service: init obtains the manager,
 * and installApk hands it the path with a callback that only logs the package name, return code
 * and message.
 */
package com.cytadex.boards.shimeitai2;

import android.app.smdt.SmdtManagerNew;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.LogUtil;

public class SMTApi implements BoardApi {

    private SmdtManagerNew smdtManagerNew;
    private Context mContext;

    private final String TAG = "Shimeitai";

    @Override
    public boolean init(Context context) {
        try {
            smdtManagerNew = SmdtManagerNew.getInstance(context);
            mContext = context;
            Log.i(TAG, "SMT2 api init");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void installApk(String path) {
        LogUtil.i("Temp", "SMT2 install apk path: " + path);
        // If init failed or never ran, the manager is null and the request is only logged.
        if (smdtManagerNew != null) {
            smdtManagerNew.sys_doSilentInstallApp(path, new SmdtManagerNew.InstallCallback() {

                @Override
                public void onInstallFinished(String packageName, int returnCode, String message) throws RemoteException {
                    LogUtil.i("Temp", "install package " + packageName + " returnCode " + returnCode + " msg " + message);
                }
            });
        }
    }
}
