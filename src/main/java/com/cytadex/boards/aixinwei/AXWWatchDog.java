package com.cytadex.boards.aixinwei;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.spi.WatchDog;
import com.cytadex.util.LogUtil;

/**
 * 爱信为主板的看门狗实现。The board has no /dev/mcu_wdt (that would make it LZ), and its
 * firmware is driven by broadcasts, as in AXWTimingLogic: the watchdog is switched by the
 * firmware's watchdog broadcast, which needs no feeding from the app.
 */
public class AXWWatchDog implements WatchDog {
    private final String TAG = "Aixinwei";

    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init Aixinwei watchdog failed", ex);
            return false;
        }
    }

    @Override
    public void openWatchDog() {
        Intent intent = new Intent("android.intent.action.watchdog");
        intent.putExtra("enable", true);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void closeWatchDog() {
        Intent intent = new Intent("android.intent.action.watchdog");
        intent.putExtra("enable", false);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void feedWatchDog() {
        Log.d(TAG, "feed watchdog");
    }
}
