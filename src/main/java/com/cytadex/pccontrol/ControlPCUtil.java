/*
 * Turns each PC action into one serial command through SerialPortControlUtil, logging around it,
 * and maps GPIO status text to the codes ControlPCManager uses. power() is a single pulse used
 * both to switch the PC on and to switch it off.
 */
package com.cytadex.pccontrol;

import com.cytadex.util.LogUtil;

public class ControlPCUtil {

    public static void power() {
        LogUtil.i("PCControl", "START======send power======");
        SerialPortControlUtil.power232();
        LogUtil.i("PCControl", "END======send power======");
    }

    public static void reset() {
        LogUtil.i("PCControl", "send reset");
        SerialPortControlUtil.reset232();
    }

    public static void batteryOn() {
        LogUtil.i("PCControl", "START======send battery on / execute 220V on======");
        SerialPortControlUtil.acpowerOn232();
        LogUtil.i("PCControl", "END======send battery on / execute 220V on======");
    }

    public static void batteryOff() {
        LogUtil.i("PCControl", "START======send battery off / execute 220V off======");
        SerialPortControlUtil.acpowerOff232();
        LogUtil.i("PCControl", "END======send battery off / execute 220V off======");
    }

    /**
     * "1" gives 1 (on), "0" gives 2 (off), and anything else, including an empty string, gives 3.
     */
    public static int isOpen() {
        int status;
        String s = GPIOControlUtil.getStatus();
        if ("1".equals(s))
            status = 1;
        else if ("0".equals(s))
            status = 2;
        else {
            LogUtil.e("PCControl", "get status error format");
            status = 3;
        }
        return status;
    }

}
