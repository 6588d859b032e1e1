package com.cytadex.boards.liangzuan;

import android.content.Context;
import android.content.Intent;

import com.cytadex.spi.WatchDog;
import com.cytadex.util.LogUtil;
import com.lztek.toolkit.Lztek;

/**
 * Liangzuan主板看门狗实现
 */
public class LiangZWatchDog implements WatchDog {

    private Lztek lztek;

    @Override
    public boolean init(Context context) {
        try {
            // The broadcast names com.cytadex.brplay for the board tool's boot setup. If either
            // step throws, init returns false and lztek may stay null.
            lztek = Lztek.create(context);
            Intent intent = new Intent("com.lztek.tools.action.BOOT_SETUP");
            intent.putExtra("packageName", "com.cytadex.brplay");
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init XH failed ", e);
        }

        return false;
    }

    @Override
    public void openWatchDog() {
        // All three watchdog calls need a successful init, since lztek is used without a null
        // check.
        lztek.watchDogEnable();
    }

    @Override
    public void closeWatchDog() {
        lztek.watchDogDisable();
    }

    @Override
    public void feedWatchDog() {
        lztek.watchDogFeed();
    }
}
