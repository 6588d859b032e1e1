// Stand-in for the mellania opensdk's display API.
package com.mellania.opensdk.api;

import com.mellania.opensdk.interfaces.base.Callback1;
import com.mellania.opensdk.internal.command.mellania.ApiCommand;
import com.mellania.opensdk.internal.command.mellania.ApiConst;
import com.mellania.opensdk.model.SDKResult;

public class ApiDisplay {
    public static final ApiDisplay INSTANCE = new ApiDisplay();

    /** 1 while the screen is on, 0 while off. */
    public void getScreenOnoff(ApiConst.ScreenID screenID, Callback1<SDKResult<Integer>> callback) {
        ApiCommand.post(new ApiCommand("getScreenOnoff", screenID.name(), 0, false), callback);
    }
}
