/*
 * Carries out device-level actions for the Ruiyin board: silent APK install, setting the clock,
 * screenshots, reboot and OTA upgrade. Each action works by sending a broadcast with a
 * board-specific action string and extras. On SDK level 31, APKs and screenshots pass through
 * fixed files under /sdcard, with the data copied from or to the caller's path. screenCap and
 * updateOta block the calling thread: the first while it polls for up to about twelve seconds, the
 * second for a full file copy. init must run first, so that the stored context can send
 * broadcasts.
 */
package com.cytadex.boards.ruiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class RYApi implements BoardApi {
    private final String TAG = "Ruiyin";
    /**
     * Set by init and used for every broadcast.
     */
    private Context mContext = null;

    @Override
    public boolean init(Context context) {
        boolean ret = true;
        try {
            mContext = context;
            Log.i(TAG, "RY api init");
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public void installApk(String path, String packageName) {
        // On SDK 31 the APK is first copied to a fixed /sdcard path, and that path is broadcast
        // instead of the caller's; the copy result is only logged, and the broadcast is sent
        // either way.
        if (Build.VERSION.SDK_INT == 31) {
            File dst = new File("/sdcard/update.apk");
            if (FileUtils.copy(new File(path), dst)) {
                LogUtil.i(TAG, "RY installApk copy success");
            } else {
                LogUtil.i(TAG, "RY installApk copy failed");
            }
            Intent intent = new Intent("com.fise.silence.install.auto.start");
            intent.putExtra("fisepath", "/sdcard/update.apk");
            intent.putExtra("packageName", packageName);
            mContext.sendBroadcast(intent);
            Log.i(TAG, "RY install2 " + path + " " + packageName);
        } else {
            Intent intent = new Intent("com.fise.silence.install.auto.start");
            intent.putExtra("fisepath", path);
            intent.putExtra("packageName", packageName);
            mContext.sendBroadcast(intent);
            Log.i(TAG, "RY install " + path + " " + packageName);
        }
    }

    /**
     * Splits the date into fields in the default time zone and sends two broadcasts, date first
     * and then time; month gets +1 because Calendar.MONTH starts at 0.
     */
    public void setSystemTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        Intent intent = new Intent("com.fise.system.date");
        intent.putExtra("fiseyear", year);
        intent.putExtra("fisemonth", month);
        intent.putExtra("fiseday", day);
        mContext.sendBroadcast(intent);
        intent = new Intent("com.fise.system.time");
        intent.putExtra("fisehour", hour);
        intent.putExtra("fiseminute", minute);
        intent.putExtra("fisesecond", second);
        mContext.sendBroadcast(intent);
        Log.i(TAG, "RY setSystemTime " + year + " " + month + " " + day + " " + hour + " " + minute+ " " + second);
    }

    public void screenCap(String path) {
        Log.i(TAG, "RY screenCap start sdk ver: " + Build.VERSION.SDK_INT);
        // On SDK 31 the capture goes to a fixed /sdcard file, which is deleted first so that the
        // existence check below cannot find an earlier shot.
        if (Build.VERSION.SDK_INT == 31) {
            new File("/sdcard/screenshot.png").delete();
            Intent intent = new Intent("com.fise.screenshot");
            intent.putExtra("path", "/sdcard/screenshot.png");
            mContext.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.fise.screenshot");
            intent.putExtra("path", path);
            mContext.sendBroadcast(intent);
        }
        // Polls up to 12 times, sleeping one second before each check, so a file that never
        // appears gives up after roughly 12 seconds; an interrupt only cuts one sleep short, and
        // the loop goes on.
        for (int i = 0; i <= 11; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT == 31) {
                // On SDK 31, as soon as the staged file appears it is copied to the caller's path
                // and the wait ends.
                if (new File("/sdcard/screenshot.png").exists()) {
                    File dst = new File(path);
                    if (FileUtils.copy(new File("/sdcard/screenshot.png"), dst)) {
                        LogUtil.i(TAG, "RY screenCap copy success");
                    } else {
                        LogUtil.i(TAG, "RY screenCap copy failed");
                    }
                    break;
                }
            } else if (new File(path).exists()) {
                break;
            }
        }
        // This final existence check on path is the only report of success; the method returns
        // nothing.
        Log.i(TAG, "RY screenCap end " + path + " isExists "+ new File(path).exists());
    }

    /**
     * Only sends the request; it waits for no result.
     */
    public void reboot() {
        Intent intent = new Intent("com.fise.system.reboot");
        mContext.sendBroadcast(intent);
    }

    /**
     * Copies the package to /sdcard/update.zip and then asks the system to upgrade from there. A
     * missing source returns before anything changes, and any copy error is logged and prevents
     * the broadcast.
     */
    public void updateOta(String path) {
        LogUtil.i("Temp", "RY updateOta start, src=" + path);
        File srcFile = new File(path);
        File dstFile = new File("/sdcard/update.zip");
        if (!srcFile.exists()) {
            LogUtil.e("Temp", "RY updateOta src file not exist: " + path);
            return;
        }
        try {
            // An old update.zip is deleted first; a failed delete is only logged, and
            // FileOutputStream truncates the file anyway.
            if (dstFile.exists()) {
                boolean ret = dstFile.delete();
                LogUtil.e("Temp", "RY updateOta delete old ota file result: " + ret);
            }
        } catch (RuntimeException e) {
            // ignore delete fail
        }
        try (FileInputStream is = new FileInputStream(srcFile);
             FileOutputStream os = new FileOutputStream(dstFile)) {
            byte[] buf = new byte[8192];
            int len;
            long totalSize = srcFile.length();
            long copiedSize = 0;
            // Starting at 0 makes the first chunk log at once; after that, progress is logged at
            // most once every two seconds.
            long lastLogTime = 0;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
                copiedSize += len;
                long now = System.currentTimeMillis();
                if (now - lastLogTime > 2000) {
                    // For example, 4,096,000 of 8,192,000 bytes gives 409,600,000 / 8,192,000 =
                    // 50. The multiply is done in long to avoid int overflow, and an empty source
                    // never reaches this line because its first read returns -1.
                    int progress = (int) (copiedSize * 100 / totalSize);
                    LogUtil.i("Temp", "RY updateOta copying... " + progress + "% (" + copiedSize + "/" + totalSize + ")");
                    lastLogTime = now;
                }
            }
            os.flush();
            os.close();
            is.close();
            LogUtil.i("Temp", "RY updateOta copy done, dest=" + dstFile);
            // Sent only after the copy finishes without an exception, and it always names the
            // fixed staged path.
            Intent intent = new Intent("com.android.56iq.otaupgrade");
            intent.putExtra("path", "/sdcard/update.zip");
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            LogUtil.e("Temp", "RY updateOta copy error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
