/*
 * Exposes this board's system functions, mostly as broadcasts to system components: OTA update,
 * reboot, screenshot, silent install, clock setting and backlight control. init only stores the
 * context, which every broadcast needs, so it must run before the other methods. updateOta and
 * screenCap work through fixed files under /mnt/sdcard, copying to or from them.
 */
package com.cytadex.boards.shilexun;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.telteren.android.tv.TvPictureManager;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class SLXApi implements BoardApi {
    private final String TAG = "Shilexun";
    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            Log.i(TAG, "SLX api init");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void updateOta(String path) {
        File file = new File(path);
        if (file.exists()) {
            // A missing source makes the call a silent no-op. The copy runs as root, and the
            // update broadcast is sent only if the destination exists afterwards; that check tests
            // presence, not size or contents.
            GlobalFunc.runCmdWithRoot("busybox cp " + shellQuote(path) + " /mnt/sdcard/update_signed.zip", true);
            LogUtil.i("Temp", "SLX updateOta busybox cp " + path + " /mnt/sdcard/update_signed.zip");
            file = new File("/mnt/sdcard/update_signed.zip");
            if (file.exists()) {
                Intent i = new Intent("slx.cache.updatesystem");
                mContext.sendBroadcast(i);
            }
        }
    }

    /**
     * Wraps the string in single quotes for the shell and turns each embedded quote into '\''
     * (close the quote, add an escaped quote, reopen), so a'b becomes 'a'\''b'. Spaces and shell
     * metacharacters in a path then stay inside one argument.
     */
    private static String shellQuote(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }

    public void reboot() {
        Intent i = new Intent("com.hf.reboot");
        mContext.sendBroadcast(i);
    }

    public void screenCap(String path) {
        File srcFile = new File("/mnt/sdcard/screen.png");
        if (srcFile.exists()) {
            // Removing an earlier capture first keeps the poll below from copying a stale image.
            srcFile.delete();
        }
        Intent i = new Intent("com.hf.screencap");
        mContext.sendBroadcast(i);
        File destFile = new File(path);
        // Poll once a second for the system to write the capture, then copy it to the target path
        for (int j = 0; j <= 11; j++) {
            try {
                Thread.sleep(1000);
                if (srcFile.exists() && srcFile.length() != 0) {
                    LogUtil.i("Temp", "SLX screenCap success " + srcFile.length());
                    if (GlobalFunc.copy(srcFile, destFile)) {
                        LogUtil.i("Temp", "SLX screenCap copy success");
                        break;
                    } else {
                        LogUtil.i("Temp", "SLX screenCap copy failed");
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void installApk(String path) {
        Intent i = new Intent("com.slx.InstallSlient");
        i.putExtra("path", path);
        i.putExtra("autoOpen", "1");
        mContext.sendBroadcast(i);
    }

    public void setSystemTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so January is sent as 1; all fields come from the
        // default time zone.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        Intent i = new Intent("slx.set.systime");
        i.putExtra("year", year);
        i.putExtra("month", month);
        i.putExtra("day", day);
        i.putExtra("hour", hour);
        i.putExtra("minute", min);
        i.putExtra("sec", sec);
        Log.i("Test", year + " " + month + " " + day + " " + hour + " " + min + " " + sec);
        mContext.sendBroadcast(i);
    }

    public void setSleepOrResume(boolean state) {
        // true blanks the backlight and false restores it.
        if (state) {
            Log.i("Test", "SLX disable backlight");
            TvPictureManager.getInstance().disableBacklight();
        } else {
            Log.i("Test", "SLX enable backlight");
            TvPictureManager.getInstance().enableBacklight();
        }
    }
}
