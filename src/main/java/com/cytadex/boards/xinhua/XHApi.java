/*
 * Adapts a board-specific XHApiManager to the BoardApi interface, turning generic device requests
 * into vendor calls, root shell commands or explicit broadcasts. init must run first: it creates
 * the manager and stores the Context. Most methods quietly do nothing while the manager is null,
 * but the broadcast and screen-status methods use the stored Context directly. Display setup
 * methods send intents to the XhReceiver class in com.android.settings with string extras. Sysfs
 * work (HDMI connector status, framebuffer blanking, eMMC readout) goes through
 * GlobalFunc.runCmdWithRoot.
 */
package com.cytadex.boards.xinhua;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.io.File;
import java.util.LinkedHashSet;

public class XHApi implements BoardApi {
    private final String TAG = "Xinhua";
    /**
     * Context saved by init and used for every broadcast and for the PowerManager lookup; it stays
     * null if the manager constructor throws, because it is assigned after that call.
     */
    private Context mContext;
    /**
     * Null until init succeeds; each direct vendor call is guarded by a null check, so calls made
     * before a successful init are skipped rather than failing.
     */
    private XHApiManager mXHApiManager;

    @Override
    public boolean init(Context context) {
        // Returns true only when the XHApiManager constructor completes; any Exception from it is
        // printed and reported as false, leaving both fields unset.
        try {
            mXHApiManager = new XHApiManager();
            Log.i(TAG, "XH api init");
            mContext = context;
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Only port 0 is handled and other ports are ignored. The flag is inverted before it reaches
     * XHAudioOpenOrClose, so status true passes false, and the second argument is fixed at 0.
     */
    public void setAudio(boolean status, int port) {
        if (port == 0) {
            if (mXHApiManager != null) {
                mXHApiManager.XHAudioOpenOrClose(!status, 0);
            }
        }
    }

    /**
     * Port 0 goes through the vendor LCD call. Port 1 writes the framebuffer blank node instead,
     * where status true writes 0 and false writes 1. Any other port is ignored.
     */
    public void setScreen(boolean status, int port) {
        if (port == 0) {
            if (mXHApiManager != null) {
                mXHApiManager.XHOpenOrCloseLCD(status);
            }
        }
        else if (port == 1) {
            GlobalFunc.runCmdWithRoot("echo " + (status ? "0" : "1") + " > /sys/class/graphics/fb0/blank",false);
        }
    }

    /**
     * Stages an update package as update.zip in the external storage root and then calls
     * XHLocalSystemUpdating, which takes no path argument, so the copy must land at that fixed
     * name first.
     */
    public void updateOta(String path) {
        // An earlier update.zip is removed so that the existence check after copying reflects the
        // new copy.
        File file = new File( "/mnt/sdcard/update.zip");
        if (file.exists()) {
            file.delete();
        }
        // A missing source path ends the method with nothing copied or started.
        File file2 = new File(path);
        if (file2.exists()) {
            String destFileName = Environment.getExternalStorageDirectory()+"/update.zip";
            // These checks log the source and the staged file under each path spelling, both
            // before and after the update call.
            LogUtil.i("Temp", "before invoke");
            LogUtil.i("Temp", "ota origin path " + path + " isExists? " + new File(path).exists());
            LogUtil.i("Temp",destFileName + " isExists? " + new File(destFileName).exists());
            LogUtil.i("Temp","/mnt/sdcard/update.zip isExists? " + new File("/mnt/sdcard/update.zip").exists());
            LogUtil.i("Temp", "/storage/emulated/0/update.zip isExists? " + new File("/storage/emulated/0/update.zip").exists());
            FileUtils.copy(new File(path), new File(destFileName));
            // The update is started only when the copy produced the file; if the copy leaves it
            // absent, nothing is started.
            if (new File(destFileName).exists()  && mXHApiManager != null) {
                mXHApiManager.XHLocalSystemUpdating();
                LogUtil.i("Temp", "invoke XHLocalSystemUpdating complete");
                LogUtil.i("Temp", "ota origin path " + path + " isExists? " + new File(path).exists());
                LogUtil.i("Temp",destFileName + " isExists? " + new File(destFileName).exists());
                LogUtil.i("Temp","/mnt/sdcard/update.zip isExists? " + new File("/mnt/sdcard/update.zip").exists());
                LogUtil.i("Temp", "/storage/emulated/0/update.zip isExists? " + new File("/storage/emulated/0/update.zip").exists());
            }
        }
    }

    public void setSystemTime(String date) {
        if (mXHApiManager != null) {
            mXHApiManager.XHSetSystemDate(date);
        }
    }

    /**
     * Always returns null; no command is run.
     */
    public String executeCommand(String cmd) {
        return null;
    }

    public void setOpenWifiAp(String ssid, String password) {
        if (mXHApiManager != null) {
            try {
                // getDeclaredMethod throws NoSuchMethodException when the loaded XHApiManager does
                // not declare XHOpenWifiAp, so the method logs and returns instead of failing at
                // the direct call below.
                mXHApiManager.getClass().getDeclaredMethod("XHOpenWifiAp", String.class, String.class);
            }
            catch (NoSuchMethodException ex) {
                Log.i("Test", "no such method! XHOpenWifiAp");
                ex.printStackTrace();
                return;
            }

            // Any running access point is closed before it is reopened with the given SSID and
            // password.
            mXHApiManager.XHCloseWifiAp();
            mXHApiManager.XHOpenWifiAp(ssid, password);
            Log.i("Test", "execute XHOpenWifiAp " + ssid + " " + password + " " + mXHApiManager.XHGetWifiApStatus());
        }
    }

    public void installApk(String path, String args) {
        if (mXHApiManager != null) {
            try {
                // Same probe as in setOpenWifiAp, here for XHInstallOnBackground; path and args
                // are passed through unchanged.
                mXHApiManager.getClass().getDeclaredMethod("XHInstallOnBackground", String.class, String.class);
            }
            catch (NoSuchMethodException ex) {
                Log.i("Test", "no such method! XHOpenWifiAp");
                ex.printStackTrace();
                return;
            }

            mXHApiManager.XHInstallOnBackground(path, args);
            Log.i("Test", "execute XHInstallOnBackground " + path + " " + args);
        }
    }

    public void setSleepOrResume(boolean status) {
        if (mXHApiManager != null) {
            // The HDMI connector status write happens before the method probe, so it takes effect
            // even when XHSleepOrResume is absent: true writes off and false writes on.
            if(status)
                GlobalFunc.runCmdWithRoot("echo off > /sys/class/drm/card0-HDMI-A-1/status", false);
            else
                GlobalFunc.runCmdWithRoot("echo on > /sys/class/drm/card0-HDMI-A-1/status", false);
            try {
                mXHApiManager.getClass().getDeclaredMethod("XHSleepOrResume", boolean.class);
            }
            catch (NoSuchMethodException ex) {
                Log.i("Test", "no such method! XHSleepOrResume");
                ex.printStackTrace();
                return;
            }

            mXHApiManager.XHSleepOrResume(status);
            Log.i("Test", "execute XHSleepOrResume " + status);
        }
    }

    public void reboot() {
        if (mXHApiManager != null) {
            mXHApiManager.XHReboot();
        }
    }

    public int readGpioValue(int port) {
        if (mXHApiManager != null) {
            // Returns the vendor GPIO value, or -1 below when init has not produced a manager.
            return mXHApiManager.XHReadGpioValue(port);
        }

        return -1;
    }

    public void setGpioValue(int port, int value) {
        if (mXHApiManager != null) {
            mXHApiManager.XHSetGpioValue(port, value);
        }
    }

    public void setProperty(String key, String value) {
        if (mXHApiManager != null) {
            mXHApiManager.XHSetProperty(key, value);
        }
    }

    public String getProperty(String key) {
        if (mXHApiManager != null) {
            // Returns an empty string instead of null when there is no manager.
            return mXHApiManager.XHGetProperty(key);
        }

        return "";
    }

    /**
     * Codes 1 to 13 map to hdmi_mode layout strings; for example, code 3 sends 2x2. Any other code
     * clears isSet and no broadcast is sent. It needs a non-null mContext, which a successful init
     * sets alongside the manager.
     */
    public void setHdmiInputType(String type) {
        if (mXHApiManager != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.XHSETHDMIMODE");
            intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
            boolean isSet = true;
            switch (type) {
                case "1": intent.putExtra("hdmi_mode","0x0"); break;
                case "2": intent.putExtra("hdmi_mode","1x1"); break;
                case "3": intent.putExtra("hdmi_mode","2x2"); break;
                case "4": intent.putExtra("hdmi_mode","1x2"); break;
                case "5":
                    intent.putExtra("hdmi_mode","1x3"); break;
                case "6":
                    intent.putExtra("hdmi_mode","1x3x1"); break;
                case "7":
                    intent.putExtra("hdmi_mode","1x4"); break;
                case "8":
                    intent.putExtra("hdmi_mode","1x4x1"); break;
                case "9": intent.putExtra("hdmi_mode","2x1"); break;
                case "10": intent.putExtra("hdmi_mode","3x1"); break;
                case "11": intent.putExtra("hdmi_mode","4x1"); break;
                case "12": intent.putExtra("hdmi_mode","4x1x1"); break;
                case "13": intent.putExtra("hdmi_mode","1x1x1"); break;
                default: isSet = false; break;
            }
            if (isSet) {
                mContext.sendBroadcast(intent);
            }
        }
    }

    /**
     * Each code sets both an hdmi_type and an hdmi_mode extra: for example, 7 gives type 4 with
     * mode 2x2, while 14 and 15 send mode 0. Unlike setHdmiInputType, it does not check the
     * manager.
     */
    public void setHdmiInputType2(String type) {
        Log.i("Test20240730", "XHApi setHdmiInputType2 " + type);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETHDMI4OUTTYPE");
        intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
        switch (type) {
            case "1": intent.putExtra("hdmi_type","2");
                intent.putExtra("hdmi_mode","1x2");break;
            case "2": intent.putExtra("hdmi_type","3");
                intent.putExtra("hdmi_mode","1x3");break;
            case "3": intent.putExtra("hdmi_type","4");
                intent.putExtra("hdmi_mode","1x4");break;
            case "4": intent.putExtra("hdmi_type","2");
                intent.putExtra("hdmi_mode","2x1");break;
            case "5": intent.putExtra("hdmi_type","3");
                intent.putExtra("hdmi_mode","3x1");break;
            case "6": intent.putExtra("hdmi_type","4");
                intent.putExtra("hdmi_mode","4x1");break;
            case "7": intent.putExtra("hdmi_type","4");
                intent.putExtra("hdmi_mode","2x2");break;
            case "8": intent.putExtra("hdmi_type","1");
                intent.putExtra("hdmi_mode","1x1");break;
            case "9": intent.putExtra("hdmi_type","1");
                intent.putExtra("hdmi_mode","1x1");break;
            case "10": intent.putExtra("hdmi_type","5");
                intent.putExtra("hdmi_mode","1x5");break;
            case "11": intent.putExtra("hdmi_type","6");
                intent.putExtra("hdmi_mode","1x6");break;
            case "12": intent.putExtra("hdmi_type","6");
                intent.putExtra("hdmi_mode","2x3");break;
            case "13": intent.putExtra("hdmi_type","6");
                intent.putExtra("hdmi_mode","3x2");break;
            case "14": intent.putExtra("hdmi_type","5");
                intent.putExtra("hdmi_mode","0");break;
            case "15": intent.putExtra("hdmi_type","6");
                intent.putExtra("hdmi_mode","0");break;
            default: break;
        }
        mContext.sendBroadcast(intent);
    }

    /**
     * Sends the same action as setHdmiInputType2, but with caller-chosen extras instead of its
     * code table.
     */
    public void setHdmiInputType2Detail(String hdmi_type, String hdmi_mode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETHDMI4OUTTYPE");
        intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
        intent.putExtra("hdmi_type",hdmi_type);
        intent.putExtra("hdmi_mode",hdmi_mode);
        mContext.sendBroadcast(intent);
    }

    /**
     * Sends fixed values for the XHSETHDMI4KVBYONE action; unlike the five-argument overload, it
     * sends no mode extra.
     */
    public void setVbyone() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETHDMI4KVBYONE");
        intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
        intent.putExtra("data_order","4");
        intent.putExtra("division_mode","0");
        intent.putExtra("frm_rst","0");
        intent.putExtra("bklpo","0");
        mContext.sendBroadcast(intent);
    }

    public void setLvds(String lvdsMode, String bklpo) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETSINGLELVDS");
        intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
        intent.putExtra("lvds_mode",lvdsMode);
        intent.putExtra("bklpo",bklpo);
        mContext.sendBroadcast(intent);
    }

    /**
     * Passes all five values through unchanged as string extras on the same action.
     */
    public void setVbyone(String data_order, String division_mode, String frm_rst, String bklpo, String mode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETHDMI4KVBYONE");
        intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
        intent.putExtra("data_order",data_order);
        intent.putExtra("division_mode",division_mode);
        intent.putExtra("frm_rst",frm_rst);
        intent.putExtra("bklpo",bklpo);
        intent.putExtra("mode",mode);
        mContext.sendBroadcast(intent);
    }

    public void setScreenType(String value) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETSCREENTYPE");
        intent.setClassName("com.android.settings", "com.android.settings.XhReceiver");
        intent.putExtra("screen_type", value);
        mContext.sendBroadcast(intent);
    }

    /**
     * Reports "1" while PowerManager says the device is interactive and "0" otherwise, as a
     * string.
     */
    public String getScreenStatus() {
        PowerManager pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isInteractive();

        return isScreenOn ? "1" : "0";
    }

    public void showOrHideNavBar(boolean hide) {
        if (mXHApiManager != null) {
            // The flag is inverted: hide true passes false to XHShowOrHideStatusBar.
            mXHApiManager.XHShowOrHideStatusBar(!hide);
        }
    }

    /**
     * Reads ext_csd from debugfs for mmc0, falling back to mmc1 and then mmc2. It maps the two
     * characters at string positions 536 and 537 to a percentage band, and every failure path
     * returns unknown.
     */
    public String getEmmcAge() {
        LogUtil.i("Temp", "xh get emmc invoke ===sdk version " + Build.VERSION.SDK_INT);
        GlobalFunc.CommandResult result;
        String report;
        result = GlobalFunc.runCmdWithRoot("cat /sys/kernel/debug/mmc0/mmc0:0001/ext_csd ", true);
        LogUtil.i("Temp", "xh get emmc: check emmc0");
        // an empty output means the device is not there, so try the next mmc device
        if (result != null && result.successMsg != null && result.successMsg.equals("")) {
            result = GlobalFunc.runCmdWithRoot("cat /sys/kernel/debug/mmc1/mmc1:0001/ext_csd ", true);
            LogUtil.i("Temp", "xh get emmc: check emmc1");
            if (result != null && result.successMsg != null && result.successMsg.equals("")) {
                result = GlobalFunc.runCmdWithRoot("cat /sys/kernel/debug/mmc2/mmc2:0001/ext_csd ", true);
                LogUtil.i("Temp", "xh get emmc: check emmc2");
            }
        }
        if (result == null) {
            LogUtil.i("Temp", "xh get emmc: result is null");
            report = "unknown";
            return report;
        }
        if (result.successMsg == null) {
            LogUtil.i("Temp", "xh get emmc: successMsg is null");
            report = "unknown";
            return report;
        }
        // Guards the substring below, which needs at least 538 characters.
        if (result.successMsg.length() < 538) {
            LogUtil.i("Temp", "xh get emmc: length is not enough " + result.successMsg);
            return "unknown";
        }
        // For output whose characters 536 and 537 are 0a, the switch returns 90-100%; letter
        // digits are accepted in either case.
        String status = result.successMsg.substring(536, 538);
        LogUtil.i("Temp", "xh get emmc status " + status);
        switch (status) {
            case "01":
                report = "0-10%";
                break;
            case "02":
                report = "10-20%";
                break;
            case "03":
                report = "20-30%";
                break;
            case "04":
                report = "30-40%";
                break;
            case "05":
                report = "40-50%";
                break;
            case "06":
                report = "50-60%";
                break;
            case "07":
                report = "60-70%";
                break;
            case "08":
                report = "70-80%";
                break;
            case "09":
                report = "80-90%";
                break;
            case "0A":
            case "0a":
                report = "90-100%";
                break;
            case "0B":
            case "0b":
                report = "100%+";
                break;
            default:
                report = "unknown";
                break;
        }
        return report;
    }

    public void setHdmiRotation(String hdmi_rotation) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.XHSETHDMIROTATION");
        intent.setClassName("com.android.settings","com.android.settings.XhReceiver");
        intent.putExtra("hdmi_rotation", hdmi_rotation);
        mContext.sendBroadcast(intent);
    }

    public void setHDMIStatusOnOff(String[] ports, int status) {
        String str;
        // Status 0 writes off and 1 writes on; any other value is logged and nothing is written.
        switch (status) {
            case 0:
                str = "off";
                break;
            case 1:
                str = "on";
                break;
            default:
                LogUtil.i("Temp", "setHDMIOnOff error,invalid param open: " + status);
                return;
        }
        // The LinkedHashSet drops repeated ports while keeping the caller's order, so each
        // connector's status node is written once, in sequence. Port names are single-quoted for
        // the shell.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String port : ports) {
            set.add("echo " + str + " > /sys/class/drm/" + shellQuote(port) + "/status");
        }
        for (String s : set) {
            GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot(s, true);
            LogUtil.i("Temp", "execute " + s);
            LogUtil.i("Temp", "execute result: " + result.successMsg);
        }
    }

    /**
     * Returns 2 for connected, 1 for disconnected and -1 for any other text; trim removes the
     * trailing newline that cat leaves.
     */
    public int getHDMIStatusOnOff(String port) {
        GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("cat /sys/class/drm/" + shellQuote(port) + "/status", true);
        Log.i("Test20251124", "result " + result.successMsg + " " + result.errorMsg);
        result.successMsg = result.successMsg.trim();
        if (result.successMsg.equals("connected")) {
            return 2;
        }
        if (result.successMsg.equals("disconnected")) {
            return 1;
        }

        return -1;
    }

    /**
     * Wraps the value in single quotes and rewrites each embedded quote as '\'' so the shell reads
     * it as one literal word; for example, a'b becomes 'a'\''b'. A null input becomes the text
     * null.
     */
    private static String shellQuote(String s) {
        return "'" + String.valueOf(s).replace("'", "'\\''") + "'";
    }
}
