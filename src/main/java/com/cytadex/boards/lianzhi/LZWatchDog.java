/*
 * Controls the board watchdog only through root ioctl calls on /dev/mcu_wdt. init reads a version
 * string and logs it if non-empty, returning true whatever the result. openWatchDog and
 * closeWatchDog send code 100 with argument 30 or 0, and feedWatchDog sends code 101.
 */
package com.cytadex.boards.lianzhi;

import android.content.Context;
import android.util.Log;

import com.cytadex.spi.WatchDog;
import com.cytadex.util.GlobalFunc;

/**
 * 联智主板的看门狗实现
 */
public class LZWatchDog implements WatchDog {
    private final String TAG = "Lianzhi";

    @Override
    public boolean init(Context context) {
        //读取看门狗版本
        GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("/system/bin/ioctl -l 2 /dev/mcu_wdt 105", true);
        if (result.successMsg != null && !"".equals(result.successMsg)) {
            Log.i(TAG, "wtd version " + result.successMsg);
        }
        return true;
    }

    @Override
    public void openWatchDog() {
        GlobalFunc.runCmdWithRoot("/system/bin/ioctl -a 1 /dev/mcu_wdt 100 30", false);
    }

    @Override
    public void closeWatchDog() {
        GlobalFunc.runCmdWithRoot("/system/bin/ioctl -a 1 /dev/mcu_wdt 100 0", false);
    }

    @Override
    public void feedWatchDog() {
        GlobalFunc.runCmdWithRoot("/system/bin/ioctl -a 1 /dev/mcu_wdt 101", false);
    }
}
