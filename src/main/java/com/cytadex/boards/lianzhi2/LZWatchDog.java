package com.cytadex.boards.lianzhi2;

import android.content.Context;

import com.cytadex.spi.WatchDog;
import com.cynelin.client.CyneLin;

/**
 * Wraps the CyneLin watchdog calls. init always returns true and must run first, because cyneLin stays
 * null until then.
 */
public class LZWatchDog implements WatchDog {
    private CyneLin cyneLin;
    private final String TAG = "Lianzhi2";

    @Override
    public boolean init(Context context) {
        cyneLin = new CyneLin(context);
        return true;
    }

    @Override
    public void openWatchDog() {
        cyneLin.setWatchdog(60);
    }

    @Override
    public void closeWatchDog() {
        cyneLin.setWatchdog(0);
    }

    @Override
    public void feedWatchDog() {
        cyneLin.setFeed();
    }
}
