/*
 * Drives the board watchdog through XHApiManager: init builds the manager and reports failure as
 * false, and then enable, disable and feed each forward to one manager call.
 */
package com.cytadex.boards.xinhua;

import android.content.Context;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.spi.WatchDog;
import com.cytadex.util.LogUtil;

public class XHWatchDog implements WatchDog {
    private XHApiManager xhApiManager;

    @Override
    public boolean init(Context context) {
        try {
            xhApiManager = new XHApiManager();
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp","init XH failed ",e);
            return false;
        }
    }

    // 开启看门狗
    @Override
    public void openWatchDog() {
        // init must have succeeded first, because these methods use the manager without a null
        // check.
        xhApiManager.XHWatchDogEnable(true);
    }

    // 关闭看门狗
    @Override
    public void closeWatchDog() {
        xhApiManager.XHWatchDogEnable(false);
    }

    // 喂狗
    @Override
    public void feedWatchDog() {
        xhApiManager.XHWatchDogFeed();
    }
}
