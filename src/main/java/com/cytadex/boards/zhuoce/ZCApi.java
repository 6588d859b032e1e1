/*
 * Wraps the vendor zcapi object for silent APK installs and for setting the system clock. init
 * must succeed first, because both other methods do nothing while that object is null.
 */
package com.cytadex.boards.zhuoce;

import android.content.Context;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.LogUtil;
import com.zcapi;

import java.util.Calendar;
import java.util.Date;

public class ZCApi implements BoardApi {
    private final String TAG = "Zhuoce";
    private zcapi zcApi;

    public ZCApi() {
    }

    @Override
    public boolean init(Context context) {
        try {
            // Returns false only if creating zcapi or handing it the context throws.
            zcApi = new zcapi();
            zcApi.getContext(context);
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init Zhuoce timing logic failed", ex);
            return false;
        }
    }

    public void installApk(String zipPath) {
        if (zcApi != null) {
            // Sets the persist.sys.silent property through the vendor shell before requesting the
            // install.
            zcApi.execShellCmd("setprop persist.sys.silent 1");
            zcApi.InstallApk(zipPath, false);
            Log.i(TAG, "execute ZCInstallApk " + zipPath);
        }
    }

    public void setSystemTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        // Calendar MONTH is zero-based, so the array carries month 1 to 12, ordered year, month,
        // day, hour, minute, second.
        int[] time = new int[]{year, month, day, hour, minute, sec};
        if (zcApi != null) {
            zcApi.setSystemTime(time);
            LogUtil.i("Temp", "set ZC " + year + " " + month + " " + day + " " + hour + " " + minute + " " + sec);
        }
    }
}
