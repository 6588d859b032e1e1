// Stand-in for the sdkapi board SDK (XWST boards): one instance per process, its parts keep what callers set.
package com.sdkapi.api;

import android.content.Context;

public class SdkApi {
    private static SdkApi instance;

    private final ApiSystemCtrl systemCtrl = new ApiSystemCtrl();
    private final ApiDisplay display = new ApiDisplay();
    private final ApiTimerSwitch timerSwitch = new ApiTimerSwitch();
    private final ApiCommonEvent commonEvent = new ApiCommonEvent();

    private SdkApi() {
    }

    /** Null until newInstance has run. */
    public static synchronized SdkApi getInstance() {
        return instance;
    }

    public static synchronized SdkApi newInstance(Context context) {
        if (instance == null) {
            instance = new SdkApi();
        }
        return instance;
    }

    public boolean getServiceConnectionStatus() {
        return true;
    }

    public ApiSystemCtrl SystemCtrl() {
        return systemCtrl;
    }

    public ApiDisplay Display() {
        return display;
    }

    public ApiTimerSwitch TimerSwitch() {
        return timerSwitch;
    }

    public ApiCommonEvent CommonEvent() {
        return commonEvent;
    }
}
