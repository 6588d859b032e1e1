/*
 * Holds the context for board-level calls and switches the screen by sending the power key event
 * through a root shell.
 */
package com.cytadex.boards.common;

import android.content.Context;
import android.util.Log;

import com.cytadex.config.DataSource;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

public class CommonApi implements BoardApi {

    private final String TAG = "Common";
    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            Log.i(TAG, TAG + " board api init");
            mContext = context;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Key event 26 is the power key, which toggles the screen, so it is sent only when the stored
     * status differs from the request. That means status 1 with isOff true, or status 0 with isOff
     * false. A matching status, or any other value, does nothing.
     */
    public void setSleepOrResume(boolean isOff) {
        LogUtil.i("Temp", "CommonApi setSleepOrResume invoke");
        int screenStatus = DataSource.getInstance().getScreenStatus();
        if (screenStatus == 1 && isOff) {
            GlobalFunc.runCmdWithRoot("input keyevent 26", true);
        }else if(screenStatus == 0 && !isOff){
            GlobalFunc.runCmdWithRoot("input keyevent 26", true);
        }
    }

}
