/*
 * Wraps a board manager (MyManager) to provide firmware update, screenshots, silent APK install,
 * system clock setting and backlight control. init must run first: it fetches the manager
 * singleton, binds its AIDL service and keeps the Context for broadcasts. screenCap, installApk,
 * setSystemTime and setSleepOrResume do nothing when manager is null.
 */
package com.cytadex.boards.yisheng;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.cytadex.config.DataSource;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.ys.rkapi.MyManager;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * yisheng screen function
 */
public class YS2Api implements BoardApi {
    private final String TAG = "YiSheng";
    private MyManager manager;
    private Context mContext;

    @Override
    public boolean init(Context context) {
        // Returns false when getInstance or the binding throws, and mContext is then left unset.
        try {
            manager = MyManager.getInstance(context);
            manager.bindAIDLService(context);
            mContext = context;
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init YiSheng timing logic failed", ex);
            return false;
        }
    }

    public void updateOta(String path) {
        if (new File(path).exists()) {
            // Picks one of two update paths by the version string. If it contains "YiS982", the
            // package is copied to external storage and handed over by broadcast. Otherwise it is
            // copied as root and installed through the manager.
            if (DataSource.getInstance().getNkversion().contains("YiS982")) {
                String toPath = Environment.getExternalStorageDirectory()+ "/update.zip";
                FileUtils.copy(new File(path), new File(toPath));
                LogUtil.i("Temp", "update Ota copy from " + path + " to " + toPath);
                // The broadcast is sent only when the copy actually produced the file.
                if (new File(toPath).exists()) {
                    final Intent intent = new Intent();
                    intent.setAction("android.intent.action.YS_UPDATE_FIRMWARE");
                    intent.putExtra("img_path", toPath);
                    intent.setPackage("com.ys.ys_receiver");
                    mContext.sendBroadcast(intent);
                }
            } else {
                // The source path is quoted so that spaces or quotes in it reach the root shell as
                // a single argument.
                GlobalFunc.runCmdWithRoot("busybox cp " + shellQuote(path) + " /mnt/sdcard/update.zip", true);
                LogUtil.i("Temp", "YiS updateOta busybox cp " + path + " /mnt/sdcard/update.zip");

                if (new File("/mnt/sdcard/update.zip").exists()) {
                    manager.setUpdateSystemDelete(true);//升级后是否删除升级包--(*)
                    manager.setUpdateSystemWithDialog(false);//是否有升级弹框--(*)
                    manager.upgradeSystem("/mnt/sdcard/update.zip");
                }
            }
        }
    }

    /**
     * Wraps the argument in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen). For example, a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String arg) {
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    public void screenCap(String path) {
        if (manager != null) {
            LogUtil.i("Temp", "YiSheng screencap " + manager.takeScreenshot(path));
        }
    }

    public void installApk(String apkFullPath) {
        if (manager != null) {
            // On SDK 31 and 33 only, the APK is copied to target.apk in external storage and
            // installed from there. The log line records whatever silentInstallApk returns.
            if (Build.VERSION.SDK_INT == 33 || Build.VERSION.SDK_INT == 31) {
                FileUtils.copy(apkFullPath, Environment.getExternalStorageDirectory().getPath() + "/target.apk");
                LogUtil.i("Temp", "YiSheng installApk copy from " + apkFullPath + " " + Environment.getExternalStorageDirectory().getPath() + "/target.apk");
                apkFullPath = Environment.getExternalStorageDirectory().getPath() + "/target.apk";
            }
            LogUtil.i("Temp", "YiSheng installApk " + manager.silentInstallApk(apkFullPath, true) + " " + apkFullPath);
        }
    }

    public void setSystemTime(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so January becomes 1. Hours come from HOUR_OF_DAY (0–23),
        // and all fields are read in the default time zone.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        if (manager != null) {
            manager.setTime(year, month, day, hour, min, sec);
            LogUtil.i("Temp", "set YiS " + year + " " + month + " " + day + " " + hour + " " + min + " " + sec);
        }
    }

    public void setSleepOrResume(boolean isSleep) {
        LogUtil.i("Temp", "YiS setSleepOrResume " + isSleep);
        if (manager != null) {
            // true turns the backlight off and false turns it on. No other sleep state is changed.
            if (isSleep) {
                manager.turnOffBackLight();
            } else {
                manager.turnOnBackLight();
            }
        }
    }
}
