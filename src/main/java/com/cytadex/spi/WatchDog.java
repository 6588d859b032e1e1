/*
 * Declares watchdog control: an init taking a Context and returning a boolean, then feed, open and
 * close calls.
 */
package com.cytadex.spi;

import android.content.Context;

/**
 * watchdog相关接口
 */
public interface WatchDog {
    public boolean init(Context mContext);

    public void feedWatchDog();

    public void openWatchDog();

    public void closeWatchDog();
}
