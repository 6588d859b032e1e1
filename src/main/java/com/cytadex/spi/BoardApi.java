/*
 * Declares a single board init call that takes an Android Context and returns a boolean.
 */
package com.cytadex.spi;

import android.content.Context;

/**
 * 底板相关统一接口
 */
public interface BoardApi {
    public boolean init(Context mContext);
}
