// Stand-in for the binder of the selravo system API service in com.android.systemui (action api.intent.action.APIService): keeps what callers set (timed power on/off, installs, settings).
package com.selravo.service;

import android.os.Build;
import android.os.IInterface;

import com.cytadex.stand.Calls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemAPIService extends IAPI.Stub {
    /** "HH:mm" of the timed power on and off; null when cancelled. */
    public String powerOnTime;
    public String powerOffTime;
    public final List<String> installed = new ArrayList<>();
    public final List<String> deleted = new ArrayList<>();
    public final Map<String, String> properties = new HashMap<>();
    public int[] sysTime;
    public boolean navBarShown = true;
    public boolean sleeping;
    public boolean locked;
    public String[] staticIp;
    public int reboots;
    public int shutdowns;
    public int dpi;
    public int[] displaySize;
    public final Map<Integer, Integer> volumes = new HashMap<>();
    public boolean ringerSilent;
    public int screenShots;
    public String splicingMode = "";
    public int splicingRotation;
    public String language = "";
    public String timeZone = "";
    public int brightness;
    public String deviceName;
    public boolean dateTimeWidget;
    public int dateTimeWidgetLoc;
    public int dateTimeWidgetTimeFormat;
    public int dateTimeWidgetDateFormat;
    public int dateTimeWidgetWeekFormat;

    @Override public synchronized void setSysTime(int year, int month, int day, int hour, int minute, int second) { sysTime = new int[]{year, month, day, hour, minute, second}; }
    @Override public synchronized void silentInstallApk(String apkPath, boolean needReboot) { installed.add(apkPath); }
    @Override public synchronized void silentDeleteApk(String apkPath, boolean needReboot) { deleted.add(apkPath); }

    @Override
    public void setTimingPowerOffOrOn(boolean isOn, int hour, int minute, int sec) {
        setTimingPowerOffOrOn2(isOn, String.format("%02d:%02d", hour, minute));
    }

    @Override
    public synchronized void setTimingPowerOffOrOn2(boolean isOn, String time) {
        if (isOn) powerOnTime = time; else powerOffTime = time;
    }

    @Override
    public synchronized void cancelTimingPowerOffOrOn(boolean isOn) {
        if (isOn) powerOnTime = null; else powerOffTime = null;
    }

    @Override public synchronized void showNavBarAndStatusBar(boolean isShow) { navBarShown = isShow; }
    @Override public synchronized void wakeUp() { sleeping = false; }
    @Override public synchronized void sleep() { sleeping = true; }
    @Override public synchronized void screenLock(boolean isLock) { locked = isLock; }
    @Override public synchronized void setStaticIP(boolean isUserStaticIP, String[] params) { staticIp = isUserStaticIP ? params : null; }
    @Override public synchronized void rebootSys() { reboots++; }
    @Override public synchronized void shutdownSys() { shutdowns++; }
    @Override public synchronized void setSysDpi(int dpi) { this.dpi = dpi; }
    @Override public synchronized void setSysDisplaySize(int x, int y) { displaySize = new int[]{x, y}; }
    @Override public synchronized void setStreamVolume(int streamType, int index, int flags) { volumes.put(streamType, index); }
    @Override public synchronized void setRingerModeSilent(boolean value) { ringerSilent = value; }
    /** Storage sizes in GB, from the data partition. */
    @Override public float getRawSize() { return android.os.Environment.getDataDirectory().getTotalSpace() / 1e9f; }
    @Override public float getRowSize() { return getRawSize(); }
    @Override public float getRowAvailSize() { return android.os.Environment.getDataDirectory().getUsableSpace() / 1e9f; }
    @Override public float getCpuHighFreq() { return 0; }
    @Override public float getCpuLowFreq() { return 0; }
    @Override public int getCpuCoreCount() { return Runtime.getRuntime().availableProcessors(); }

    @Override
    public long[] getPrivateStorageSize2() {
        java.io.File data = android.os.Environment.getDataDirectory();
        return new long[]{data.getTotalSpace(), data.getUsableSpace()};
    }

    @Override public List<String> getUSBPaths() { return new ArrayList<>(); }
    @Override public synchronized List<String> getEthernetInfo() { return staticIp == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(staticIp)); }
    @Override public synchronized void screenShot() { screenShots++; }
    @Override public String getWifiMac() { return ""; }
    @Override public synchronized String getDeviceResolution() { return displaySize == null ? "" : displaySize[0] + "x" + displaySize[1]; }
    @Override public List<String> getAndroidVersionInfo() { return new ArrayList<>(Arrays.asList(Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT), Build.DISPLAY)); }
    /** There is no screen to capture here. */
    @Override public synchronized boolean screenShot2(String path) { screenShots++; return false; }
    @Override public synchronized void setSplicingMode(String sm) { splicingMode = sm; }
    @Override public synchronized void setSplicingModeWithRotation(String sm, int direction) { splicingMode = sm; splicingRotation = direction; }
    @Override public synchronized String getSplicingMode() { return splicingMode; }
    @Override public synchronized String getSystemLanguage() { return language; }
    @Override public synchronized String getSystemTimeZone() { return timeZone; }
    @Override public String getLocalIpAddress() { return ""; }
    @Override public synchronized void setSystemProperties(String key, String value) { properties.put(key, value); }

    @Override
    public synchronized String getSystemProperties(String key, String defValue) {
        String v = properties.get(key);
        return v == null ? defValue : v;
    }

    @Override public synchronized void setSysBrightness(int brightness) { this.brightness = brightness; }
    @Override public synchronized void setDeviceName(String name) { deviceName = name; }
    @Override public String getAppCurVersion() { return "1"; }
    @Override public synchronized void showDateTimeWidget(boolean show) { dateTimeWidget = show; }
    @Override public synchronized boolean isShowDateTimeWidget() { return dateTimeWidget; }

    @Override
    public synchronized void dateTimeWidget(boolean show, int loc, int timeFormat, int dateFormat, int weekFormat) {
        dateTimeWidget = show;
        dateTimeWidgetLoc = loc;
        dateTimeWidgetTimeFormat = timeFormat;
        dateTimeWidgetDateFormat = dateFormat;
        dateTimeWidgetWeekFormat = weekFormat;
    }

    @Override public synchronized void setDateTimeWidgetLoc(int loc) { dateTimeWidgetLoc = loc; }
    @Override public synchronized int getDateTimeWidgetLoc() { return dateTimeWidgetLoc; }
    @Override public synchronized void setDateTimeWidgetTimeFormat(int timeFormat) { dateTimeWidgetTimeFormat = timeFormat; }
    @Override public synchronized int getDateTimeWidgetTimeFormat() { return dateTimeWidgetTimeFormat; }
    @Override public synchronized void setDateTimeWidgetDateFormat(int dateFormat) { dateTimeWidgetDateFormat = dateFormat; }
    @Override public synchronized int getDateTimeWidgetDateFormat() { return dateTimeWidgetDateFormat; }
    @Override public synchronized void setDateTimeWidgetWeekFormat(int weekFormat) { dateTimeWidgetWeekFormat = weekFormat; }
    @Override public synchronized int getDateTimeWidgetWeekFormat() { return dateTimeWidgetWeekFormat; }
    @Override public synchronized void setSystemLanguage(String language) { this.language = language; }
    @Override public synchronized void setSystemTimeZone(String timeZone) { this.timeZone = timeZone; }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IAPI.class); }
}
