/*
 * Declares an init taking an Android Context, power-on and power-off calls that each take name and
 * param strings, and two no-argument keep calls.
 */
package com.cytadex.spi;

import android.content.Context;

/**
 * 定时开关机逻辑接口
 */
public interface TimingLogic {
    public boolean init(Context mContext);

    public void powerOn(String name, String param);

    public void powerOff(String name, String param);

    public void keepPowerOn();

    public void keepPowerOff();
}
