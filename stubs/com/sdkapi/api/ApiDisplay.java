// Stand-in for the sdkapi board SDK's display part.
package com.sdkapi.api;

import com.sdkapi.common.ResultCallback;
import com.sdkapi.common.ResultInfo;

public class ApiDisplay {
    public boolean backlight = true;

    public void getBacklightInverse(int screen, ResultCallback<ResultInfo<Boolean>> callback) {
        callback.onMsg(new ResultInfo<>(backlight));
    }
}
