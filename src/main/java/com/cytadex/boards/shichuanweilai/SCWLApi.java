/*
 * Wraps the vendor APIHelper service for silent package install and removal. init starts the
 * service asynchronously, and the helper field is set only inside the callback. Until that
 * callback reports success, installApk and uninstallApk log and do nothing, so calls made right
 * after init can be dropped.
 */
package com.cytadex.boards.shichuanweilai;

import android.content.Context;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;
import com.selravo.service.APIHelper;

public class SCWLApi implements BoardApi {
    private final String TAG = "Shichuanweilai";
    private APIHelper apiHelper;
    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            Log.i(TAG, "SCWL api init");
            // The helper instance only becomes usable once the service reports a successful init
            APIHelper.InitCallBack initCallBack = new APIHelper.InitCallBack() {
                @Override
                public void onResult(boolean success) {
                    LogUtil.e("Temp", "init board api " + success);
                    if (success) {
                        apiHelper = APIHelper.getInstance();
                    }

                }
            };
            // init returns true as soon as the request is started, before onResult runs; it
            // returns false only when starting the request throws.
            APIHelper.init(context, initCallBack);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void installApk(String path) {
        LogUtil.i("Temp", "SCWL install " + path);
        if (apiHelper != null) {
            // Copy to shared storage first, the installer service reads the apk from there
            LogUtil.i("Temp", "copy to  /storage/emulated/0/" + CommonUtil.getFileName(path));
            FileUtils.copy(path, "/storage/emulated/0/" + CommonUtil.getFileName(path));
            // The installer is handed the shared-storage copy, not the caller's path, and the
            // copy's result is not checked before this call.
            apiHelper.silentInstallApk("/storage/emulated/0/" + CommonUtil.getFileName(path), true);
            LogUtil.i("Temp", "SCWL install2 " + "/storage/emulated/0/" + CommonUtil.getFileName(path));
        } else {
            LogUtil.i("Temp", "api is null " + " ");
        }

        Log.i(TAG, "SCWL install " + path + " " + (apiHelper == null));
    }

    public void uninstallApk(String pkgName) {
        if (apiHelper != null) {
            apiHelper.silentDeleteApk(pkgName, false);
            LogUtil.i("Temp", "SCWL uninstall2 " + pkgName);
        } else {
            LogUtil.i("Temp", "api is null " + " ");
        }
    }

}
