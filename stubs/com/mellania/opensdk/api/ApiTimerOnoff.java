// Stand-in for the mellania opensdk's timed power on/off API.
package com.mellania.opensdk.api;

import com.mellania.opensdk.interfaces.base.Callback1;
import com.mellania.opensdk.internal.command.mellania.ApiCommand;
import com.mellania.opensdk.model.SDKResult;

public class ApiTimerOnoff {
    public static final ApiTimerOnoff INSTANCE = new ApiTimerOnoff();

    public void getTimeSwitchOnoff(Callback1<SDKResult<Integer>> callback) {
        ApiCommand.post(new ApiCommand("getTimeSwitchOnoff", null, 0, false), callback);
    }

    public void setTimeSwitchOnoff(int onoff, Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("setTimeSwitchOnoff", null, onoff, false), callback);
    }

    /** Times are epoch milliseconds. */
    public void setSwitchOnTime(long time, Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("setSwitchOnTime", null, time, false), callback);
    }

    public void setSwitchOffTime(long time, Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("setSwitchOffTime", null, time, false), callback);
    }

    public void clearSwitchOnTime(Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("clearSwitchOnTime", null, 0, false), callback);
    }

    public void clearSwitchOffTime(Callback1<SDKResult<Boolean>> callback) {
        ApiCommand.post(new ApiCommand("clearSwitchOffTime", null, 0, false), callback);
    }
}
