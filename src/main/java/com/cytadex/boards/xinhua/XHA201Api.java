/*
 * Puts this board to sleep or wakes it by broadcasting one of two actions chosen by the sleep
 * flag; init only stores the context, and until it runs setSleepOrResume sends nothing.
 */
package com.cytadex.boards.xinhua;

import android.content.Context;
import android.content.Intent;

import com.cytadex.spi.BoardApi;

public class XHA201Api implements BoardApi {

    private Context mContext;

    @Override
    public boolean init(Context context) {
        mContext = context;
        return true;
    }

    public void setSleepOrResume(boolean sleep) {
        if (sleep) {
            if (mContext != null) {
                Intent intent = new Intent("android.intent.action.pubds_sleep");
                mContext.sendBroadcast(intent);
            }
        } else {
            if (mContext != null) {
                Intent intent = new Intent("android.intent.action.pubds_wakeup");
                mContext.sendBroadcast(intent);
            }

        }
    }
}
