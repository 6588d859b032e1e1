/*
 * Turns the board watchdog on and off through Mcu7502. Each change is also recorded as "1" or "0"
 * in the property persist.sys.watchdog and announced by a watchdog broadcast with an "enable"
 * flag. Feeding is forwarded to Mcu7502.
 */
package com.cytadex.boards.yisheng;

import android.content.Context;
import android.content.Intent;

import com.cytadex.spi.WatchDog;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.ys.Mcu7502;
import com.ys.rkapi.MyManager;

public class YS2WatchDog implements WatchDog {
    private MyManager manager;
    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            manager = MyManager.getInstance(context);
            mContext = context;
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init XH failed ", ex);
            return false;
        }
    }

    @Override
    public void openWatchDog() {
        // The device is opened before the watchdog is enabled at the given sysfs path.
        Mcu7502.open();
        Mcu7502.enableWatchdog("/sys/devices/platform/misc_power_en/mcu");
        CommonUtil.setValueToProp("persist.sys.watchdog", "1");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.watchdog");
        intent.putExtra("enable", true);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void closeWatchDog() {
        // The order mirrors openWatchDog: the watchdog is disabled before the device is closed.
        Mcu7502.disableWatchdog();
        Mcu7502.close();
        CommonUtil.setValueToProp("persist.sys.watchdog", "0");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.watchdog");
        intent.putExtra("enable", false);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void feedWatchDog() {
        Mcu7502.feetDog(30);
    }
}
