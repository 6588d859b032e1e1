/*
 * Reads the PC status line as text: through XHApiManager pin 2 when xhApiManager is set
 * (ControlPCManager.start sets it on XH boxes), otherwise through root shell commands on a sysfs
 * GPIO path.
 */
package com.cytadex.pccontrol;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

public class GPIOControlUtil {

    /**
     * Null means the root-shell path is used.
     */
    public static XHApiManager xhApiManager;

    //xh box
    private static final String resetGPIO = "/sys/class/xh_custom/xh_custom_gpio/device/gpio1";
    private static final String powerGPIO = "/sys/class/xh_custom/xh_custom_gpio/device/gpio1";
    private static final String statusGPIO = "/sys/class/xh_custom/xh_custom_gpio/device/gpio2";
    private static final String batteryGPIO = "/sys/class/xh_custom/xh_custom_gpio/device/gpio3";

    public static String getStatus() {
        if (xhApiManager != null) {
            String s = String.valueOf(xhApiManager.XHReadGpioValue(2));
            LogUtil.i("PCControl", "detectt pc status " + s);
            return s;
        }
        GlobalFunc.runCmdWithRoot("echo 2 > " + statusGPIO, true);
        GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("cat " + statusGPIO, true);
        LogUtil.i("PCControl", "detect pc status " + result.successMsg);
        // Strips all whitespace; when the command gave no output it returns an empty string, which
        // isOpen maps to 3.
        return result.successMsg != null ? result.successMsg.trim().replaceAll("\\s*|\t|\r|\n", "") : "";
    }
}
