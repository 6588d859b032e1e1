/*
 * A bound Android Service whose onBind hands every client the same IAPI.Stub, so calls made
 * through an IAPI proxy to this service run the anonymous methods below. Each setter or action
 * method has an empty body, and each getter returns a constant. Sizes, frequencies and the core
 * count return 0, screenShot2 returns false, and isShowDateTimeWidget returns true. The date-time
 * widget getters return 1, getPrivateStorageSize2 returns a zeroed long[2], and every string or
 * list getter returns null. Neither the service nor its stub keeps state between calls.
 */
package com.selravo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

/**
 * API 普通权限接口
 */


public class APIService extends Service {


    /**
     * Android instantiates services through a public no-argument constructor, so this must remain.
     * The base Context is attached only after construction, so Context calls cannot be made here.
     */
    public APIService() {
    }

    /**
     * Created together with the service instance. The stub has no fields of its own, so concurrent
     * calls share nothing. When a client in another process calls in, these methods run on this
     * process's binder thread pool, not on the main thread.
     */
    IAPI.Stub mStub = new IAPI.Stub() {
        @Override
        public void setSysTime(int year, int month, int day, int hour, int minute, int second) {

        }

        @Override
        public void silentInstallApk(String apkPath, boolean needReboot) {

        }

        @Override
        public void silentDeleteApk(String apkPath, boolean needReboot) {

        }

        @Override
        public void setTimingPowerOffOrOn(boolean isOn, int hour, int minute, int sec) {

        }

        @Override
        public void setTimingPowerOffOrOn2(boolean isOn, String time) {

        }

        @Override
        public void cancelTimingPowerOffOrOn(boolean isOn) {

        }

        @Override
        public void showNavBarAndStatusBar(boolean isShow) {

        }

        @Override
        public void wakeUp() {

        }

        @Override
        public void sleep() {

        }

        @Override
        public void screenLock(boolean isLock) {

        }

        @Override
        public void setStaticIP(boolean isUserStaticIP, String[] params) {

        }

        @Override
        public void rebootSys() {

        }

        @Override
        public void shutdownSys() {

        }

        @Override
        public void setSysDpi(int dpi) {

        }

        @Override
        public void setSysDisplaySize(int x, int y) {

        }

        @Override
        public void setStreamVolume(int streamType, int index, int flags) {

        }

        @Override
        public void setRingerModeSilent(boolean value) {

        }

        @Override
        public float getRawSize() {
            // The int literal 0 widens to 0f, the same value APIHelper returns when it has no
            // connection.
            return 0;
        }

        @Override
        public float getRowSize() {
            return 0;
        }

        @Override
        public float getRowAvailSize() {
            return 0;
        }

        @Override
        public float getCpuHighFreq() {
            return 0;
        }

        @Override
        public float getCpuLowFreq() {
            return 0;
        }

        @Override
        public int getCpuCoreCount() {
            return 0;
        }

        @Override
        public long[] getPrivateStorageSize2() {
            // A new two-element array on each call, giving the same {0, 0} shape that APIHelper
            // falls back to.
            return new long[2];
        }

        @Override
        public List<String> getUSBPaths() {
            return null;
        }

        @Override
        public List<String> getEthernetInfo() {
            return null;
        }

        @Override
        public void screenShot() {

        }

        @Override
        public String getWifiMac() {
            return null;
        }

        @Override
        public String getDeviceResolution() {
            return null;
        }

        @Override
        public List<String> getAndroidVersionInfo() {
            return null;
        }

        @Override
        public boolean screenShot2(String path) {
            return false;
        }

        @Override
        public void setSplicingMode(String sm) {

        }

        @Override
        public void setSplicingModeWithRotation(String sm, int direction) {

        }

        @Override
        public String getSplicingMode() {
            return null;
        }

        @Override
        public String getSystemLanguage() {
            return null;
        }

        @Override
        public String getSystemTimeZone() {
            return null;
        }

        @Override
        public String getLocalIpAddress() {
            return null;
        }

        @Override
        public void setSystemProperties(String key, String value) {

        }

        @Override
        public String getSystemProperties(String key, String defValue) {
            return null;
        }

        // setSysBrightness through setSystemTimeZone below have no counterpart in APIHelper, so
        // only a client calling IAPI directly reaches them.
        @Override
        public void setSysBrightness(int brightness) {

        }

        @Override
        public void setDeviceName(String name) {

        }

        @Override
        public String getAppCurVersion() {
            return null;
        }

        @Override
        public void showDateTimeWidget(boolean show) {

        }

        @Override
        public boolean isShowDateTimeWidget() {
            // Returns true while getDateTimeWidgetLoc and the three format getters return 1; none
            // of the setters changes these values.
            return true;
        }

        @Override
        public void dateTimeWidget(boolean show, int loc, int timeFormat, int dateFormat, int weekFormat) {

        }

        @Override
        public void setDateTimeWidgetLoc(int loc) {

        }

        @Override
        public int getDateTimeWidgetLoc() {
            return 1;
        }

        @Override
        public void setDateTimeWidgetTimeFormat(int timeFormat) {

        }

        @Override
        public int getDateTimeWidgetTimeFormat() {
            return 1;
        }

        @Override
        public void setDateTimeWidgetDateFormat(int dateFormat) {

        }

        @Override
        public int getDateTimeWidgetDateFormat() {
            return 1;
        }

        @Override
        public void setDateTimeWidgetWeekFormat(int weekFormat) {

        }

        @Override
        public int getDateTimeWidgetWeekFormat() {
            return 1;
        }

        @Override
        public void setSystemLanguage(String language) {

        }

        @Override
        public void setSystemTimeZone(String timeZone) {

        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives this same stub; the intent's action and extras are not examined.
        return mStub;
    }

    /**
     * The stub holds no resources, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {
    }

}
