/*
 * Keeps a shared static map from each open serial port name to its baud rate, filled by notifyOpen
 * and cleared by notifyClose. checkInvalidAutoOpen reads that map, together with board model and
 * settings, to decide whether a port may be opened automatically. Callers must report every open
 * and close for the check to stay accurate.
 */
package com.cytadex.serialport;

import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.R;

import java.util.HashMap;

public class SerialPortRegistry {

    /**
     * Key is the port path, value the baud rate; reopening a port overwrites its stored rate.
     */
    public static HashMap<String, Integer> hashMap = new HashMap<>();

    public static void notifyOpen(String spName, int baudRate) {
        hashMap.put(spName, baudRate);
    }

    public static void notifyClose(String spName) {
        hashMap.remove(spName);
    }

    /**
     * Returns true only when the port is free: false if reserved for app branch 2, reserved for
     * the card reader, or already registered.
     */
    public static boolean checkInvalidAutoOpen(String spName) {
        //根据APP分支进行区分，保留串口供应用使用,以防其他功能自启动该串口
        if (GlobalParam.appBranchCode == 2 && spName.equals("/dev/ttyS1")) {
            LogUtil.i("Device", "/dev/ttyS1 is used by pcc!");
            return false;
        }

        //为保留串口供其他功能使用的配置
        String defCardUse = null;
        // Board model is matched by substring; an unmatched board leaves defCardUse null, so the
        // card check below never matches.
        if (GlobalParam.boardModel.contains("ZY3568")) {
            defCardUse = GlobalParam.applicationContext.getResources().getString(R.string.ZY3568_card_sp);
        } else if (GlobalParam.boardModel.contains("XH3568")) {
            defCardUse = GlobalParam.applicationContext.getResources().getString(R.string.XH3568_card_sp);
        } else if (GlobalParam.boardModel.contains("YiS982")) {
            defCardUse = GlobalParam.applicationContext.getResources().getString(R.string.YiS982_card_sp);
        }

        // The card-reader reservation applies only when cardEnable is 1 and cardReaderType is 0.
        if (Setting.getIntItem("cardEnable") == 1 && Setting.getIntItem("cardReaderType") == 0 && spName.equals(defCardUse)) {
            LogUtil.i("Device", defCardUse + " is used by card !");
            return false;
        }

        if (hashMap.containsKey(spName)) {
            LogUtil.i("Device", spName + " is opened !");
            return false;
        }
        return true;
    }
}
