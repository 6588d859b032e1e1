/*
 * Wraps device settings and power control behind one lazily created instance that picks a backend
 * once, at construction. When the middleware package's version name starts with "3", calls go to
 * the sdk3 helper classes and to provider data and system properties through DatabaseHelper.
 * Otherwise they go to the XbhManager system service, held in a static field shared with
 * getXbhManagerAPI. getAppProtectTime, setVolumeValue, setRotate and setAPMCommand use the sdk3
 * side in either mode, and setSourcePort does nothing in the older mode.
 */
package com.talrarex.Inf;

import android.app.XbhManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Audio.AudioHelper;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.client.PlatformLogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 兼容MW2.x和MW3.x
 */
public class XbhManagerInf {

    private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";
    private static final String TAG = "XBH-SDK-XbhManagerInf";
    /**
     * System property keys through which the newer backend stores the keep-alive package and time;
     * the getAppProtect methods read them back.
     */
    private static final String PROP_XBH_KEEPALIVE_PKG = "persist.lgo.nooperateStartPkg";
    private static final String PROP_XBH_KEEPALIVE_TIME = "persist.lgo.keepNopAliveTimeSec";
    private static final String XBH_MANAGER_SERVICE_NAME = "xbh_manager";

    private static XbhManagerInf mXbhManagerInf;

    /**
     * Set by the constructor in the older mode or by getXbhManagerAPI; every older-mode branch
     * below calls through it.
     */
    private static XbhManager xbhManager;
    private boolean isSupprotMW3 = false;

    private Context mContext;


    /**
     * In the newer mode this initialises the UserAPI singleton with the context. In the older mode
     * it looks up the service only if an earlier call has not already cached it.
     */
    private XbhManagerInf(Context context) {
        mContext = context;
        isSupprotMW3 = isSupprotMW3(mContext);
        Log.i(TAG, "isSupprotMW3 : " + isSupprotMW3);
        if (isSupprotMW3) {
            UserAPI userAPI = UserAPI.getInstance();
            userAPI.init(mContext);
        } else {
            if (xbhManager == null) {
                xbhManager = (XbhManager) mContext.getSystemService(XBH_MANAGER_SERVICE_NAME);
            }
        }
    }

    /**
     * Builds the instance on the first call only; contexts passed later are ignored, so the first
     * caller's context is the one kept.
     */
    public static XbhManagerInf getInstant(Context context) {
        if (mXbhManagerInf == null) {
            mXbhManagerInf = new XbhManagerInf(context);
        }
        return mXbhManagerInf;
    }

    /**
     * Throws NameNotFoundException when the middleware package is not installed, which
     * isSupprotMW3 turns into false.
     */
    private static String getMiddleVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(MIDDLE_PACKAGE_NAME, 0);
        return info.versionName;
    }

    /*-------------------------mw2-------------------------*/

    /**
     * get Xbh Manager API
     *
     * @param context Context
     * @return XbhManager
     */
    public static XbhManager getXbhManagerAPI(Context context) throws RemoteException {
        // Caches the service in the same static field the constructor uses, so once found it is
        // reused. A null lookup throws RemoteException instead of returning null.
        if (xbhManager == null) {
            xbhManager = (XbhManager) context
                    .getSystemService(XBH_MANAGER_SERVICE_NAME);
            if (xbhManager == null)
                throw new RemoteException("XBH Manager API not found!!!");
        }
        return xbhManager;
    }
    /*-------------------------mw2-------------------------*/


    public static boolean isSupprotMW3(Context context) {
        try {
            String version = getMiddleVersion(context);
            // A version name such as "3.1" gives true and "2.9" gives false; a missing package
            // also gives false and so selects the older backend.
            return version.startsWith("3");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public String getMacAddress() {
        if (isSupprotMW3) {
            NetworkHelper network = new NetworkHelper();
            return network.getEthernetMacAddr();
        } else
            return xbhManager.getEthMac();
    }

    /**
     * The newer mode stores the id as the system serial number, and the older mode as a permanent
     * value under the key deviceId; getDeviceId reads from the same place.
     */
    public void saveDeviceId(String deviceId) {
        if (isSupprotMW3) {
            SystemHelper sysHelper = new SystemHelper();
            sysHelper.setSerialNumber(deviceId);
        } else
            xbhManager.savePermanentValue("deviceId", deviceId);
    }

    public String getDeviceId() {
        String deviceId = "";
        if (isSupprotMW3) {
            SystemHelper sysHelper = new SystemHelper();
            deviceId = sysHelper.getSerialNumber();
        } else
            deviceId = xbhManager.getPermanentValue("deviceId", "");
        return deviceId;
    }

    public void setPowerProtect(String packageName) {
        if (isSupprotMW3) {
            //MW3.X 兼容 MW2.X
            PlatformLogUtil.d(TAG, "setPowerProtect==" + packageName);
            SourceHelper sourceHelper = new SourceHelper();
            // packageName must not be null. Empty means no startup target: the Android source is
            // chosen and any stored startup app is cleared.
            if (packageName.equals("")) {
                sourceHelper.setAppointSourcePowerOn(EnumSource.ANDROID);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            } else {
                EnumSource sourceEnum = null;
                try {
                    // valueOf is case-sensitive, so only an exact EnumSource constant name selects
                    // a source; any other string leaves sourceEnum null.
                    sourceEnum = EnumSource.valueOf(packageName);
                } catch (Exception e) {
                }
                if (sourceEnum != null) {
                    sourceHelper.setAppointSourcePowerOn(sourceEnum);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
                } else {
                    // A string that is not a source name is treated as an app package: the Android
                    // source is chosen and the package is stored as the startup app.
                    sourceHelper.setAppointSourcePowerOn(EnumSource.ANDROID);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, packageName);
                }
            }

        } else
            xbhManager.setPowerProtect(packageName);
    }

    /**
     * Reverses setPowerProtect. A stored startup package wins; otherwise the chosen source's
     * constant name is returned, with the Android source mapped back to an empty string.
     */
    public String getPowerProtect() {
        if (isSupprotMW3) {
            String powerProtectPkgOnProvider = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            if (powerProtectPkgOnProvider.equals("")) {
                SourceHelper sourceHelper = new SourceHelper();
                EnumSource sourceEnum = sourceHelper.getAppointSourcePowerOn();
                if (sourceEnum.equals(EnumSource.ANDROID)) {
                    return "";
                } else {
                    return sourceEnum.name();
                }
            } else {
                return powerProtectPkgOnProvider;
            }

        } else {
            return xbhManager.getPowerProtect();
        }
    }

    /**
     * In the newer mode a null argument leaves that property unchanged, so either value can be
     * updated alone. The older mode passes both straight to the service.
     */
    public void setAppProtect(String packageName, String keepAliveTime) {
        if (isSupprotMW3) {
            //MW3.X 兼容 MW2.X
            if (packageName != null) {
                PlatformLogUtil.d(TAG, "setAppProtect==" + packageName);

                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG, packageName);
            }

            if (keepAliveTime != null) {
                PlatformLogUtil.d(TAG, "setAppProtect==" + keepAliveTime);
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME, keepAliveTime);
            }
        } else {
            xbhManager.setAppProtect(packageName, keepAliveTime);
        }
    }

    public String getAppProtectPackageName() {
        if (isSupprotMW3) {
            return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG, "");
        } else {
            return xbhManager.getAppProtectPackageName();
        }
    }

    /**
     * Reads the system property in both modes, including the older one, where setAppProtect writes
     * through the service instead.
     */
    public String getAppProtectTime() {
        return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_TIME, "");
    }

    public void setVolumeValue(int value) {
        AudioHelper helper = new AudioHelper();
        helper.setVolume(value);
    }

    /**
     * minute is an offset from now, not a clock time. Because minute is long, minute * 60 * 1000
     * is computed in long arithmetic; 90 gives a target 5,400,000 ms ahead.
     */
    public void setPower(int type, long minute, boolean enable) {
        if (isSupprotMW3) {
            PlatformLogUtil.d(TAG, "setPower=type=" + type);
            PlatformLogUtil.d(TAG, "setPower=time=" + minute);
            PlatformLogUtil.d(TAG, "setPower=enable=" + enable);
            long nowTimeStamp = System.currentTimeMillis();
            // Only type 1 programs an alarm through SystemHelper. Any other type just stores the
            // power-off text in the provider, or clears it when enable is false.
            long powerTimeStamp = nowTimeStamp + minute * 60 * 1000;

            // type 1: timed power on
            if (type == 1) {
                SystemHelper sysHelper = new SystemHelper();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(powerTimeStamp);
                int week = calendar.get(Calendar.DAY_OF_WEEK);

                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 to 6 with
                // Sunday as 0; a target on a Monday gives 2 - 1 = 1.
                int alarmWeek = week - 1;

                int alarmDay = calendar.get(Calendar.DAY_OF_MONTH);
                int alarmHour = calendar.get(Calendar.HOUR_OF_DAY);
                int alarmMinute = calendar.get(Calendar.MINUTE);
                if (enable) {
                    int[] mNearestTimes = getNearestPowerOnOffTime(minute);
                    // Written as year-month-day-hour-minute without zero padding, so a target at
                    // hour 8, minute 5 ends in -8-5 rather than -08-05.
                    String nearPowerOn = String.format("%d-%d-%d-%d-%d", mNearestTimes[0], mNearestTimes[1],
                            mNearestTimes[2], mNearestTimes[3], mNearestTimes[4]);
                    PlatformLogUtil.d(TAG, "setPower=power_on=" + nearPowerOn);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, nearPowerOn);
                } else {
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
                }
                // Runs for both values of enable, with enable passed through.
                sysHelper.setAlarmTime(alarmWeek, alarmDay, alarmHour, alarmMinute, enable);
            } else {
                if (enable) {
                    int[] mNearestTimes = getNearestPowerOnOffTime(minute);
                    String nearPowerOff = String.format("%d-%d-%d-%d-%d", mNearestTimes[0], mNearestTimes[1],
                            mNearestTimes[2], mNearestTimes[3], mNearestTimes[4]);
                    PlatformLogUtil.d(TAG, "setPower=power_off=" + nearPowerOff);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, nearPowerOff);
                } else {
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
                }
            }
        } else {
            xbhManager.setPower(type, minute, enable);
        }
    }

    /**
     * Unlike setPowerProtect, the name is upper-cased first, so any letter case matches a
     * constant. An unknown or null name only prints a stack trace, and nothing is switched.
     */
    public void setSourcePort(String source) {
        if (isSupprotMW3) {
            EnumSource sourceEnum = null;
            try {
                sourceEnum = EnumSource.valueOf(source.toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sourceEnum != null) {
                SourceHelper sourceHelper = new SourceHelper();
                sourceHelper.changeToSource(sourceEnum);
            }
        }
    }

    /**
     * "0" to "3" select quarter turns of 0, 90, 180 and 270 degrees; null or any other string
     * leaves the rotation unchanged.
     */
    public void setRotate(String rotate) {
        PlatformLogUtil.d(TAG, "setRotate==" + rotate);
        SystemHelper sysHelper = new SystemHelper();
        if (rotate != null) {
            if ("0".equals(rotate)) {
                sysHelper.rotate(EnumRotateType.ROTATION_0);
            } else if ("1".equals(rotate)) {
                sysHelper.rotate(EnumRotateType.ROTATION_90);
            } else if ("2".equals(rotate)) {
                sysHelper.rotate(EnumRotateType.ROTATION_180);
            } else if ("3".equals(rotate)) {
                sysHelper.rotate(EnumRotateType.ROTATION_270);
            }
        }
    }

    // 1: reboot, 2: power off, 3: sleep, 4: wake up
    public void setAPMCommand(int cmd) {
        SystemHelper sysHelper = new SystemHelper();
        switch (cmd) {
            case 1:
                sysHelper.reboot();
                break;
            case 2:
                sysHelper.powerOff();
                break;
            case 3:
                sysHelper.gotoSleep();
                break;
            case 4:
                sysHelper.wakeup();
                break;
            // Codes outside 1 to 4 end here and do nothing.
            default:
                break;
        }
    }

    /**
     * Returns {year, month, day, hour, minute} for now plus minute minutes, in the default time
     * zone. The month is 1-based because it is parsed from formatted text rather than taken from
     * Calendar.
     */
    private int[] getNearestPowerOnOffTime(long minute) {
        int[] mNearestTimes = new int[5];
        long nowTimeStamp = System.currentTimeMillis();
        long powerTimeStamp = nowTimeStamp + minute * 60 * 1000;

        mNearestTimes[0] = getYearByTimeStamp(powerTimeStamp);
        mNearestTimes[1] = getMonthByTimeStamp(powerTimeStamp);
        mNearestTimes[2] = getDayByTimeStamp(powerTimeStamp);
        mNearestTimes[3] = getHourByTimeStamp(powerTimeStamp);
        mNearestTimes[4] = getMinuteByTimeStamp(powerTimeStamp);
        return mNearestTimes;
    }

    /**
     * The fixed yyyy-MM-dd HH:mm:ss layout is what lets the getters below cut fields by position.
     */
    private String timeStampToDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    private int getYearByTimeStamp(long timeStamp) {
        // Characters 0 to 3 are the year. The other getters take 5-7, 8-10, 11-13 and 14-16 for
        // the month, day, hour and minute.
        String year = timeStampToDate(timeStamp).substring(0, 4);
        return Integer.parseInt(year);
    }

    private int getMonthByTimeStamp(long timeStamp) {
        String month = timeStampToDate(timeStamp).substring(5, 7);
        return Integer.parseInt(month);
    }

    private int getDayByTimeStamp(long timeStamp) {
        String day = timeStampToDate(timeStamp).substring(8, 10);
        return Integer.parseInt(day);
    }

    private int getHourByTimeStamp(long timeStamp) {
        String hour = timeStampToDate(timeStamp).substring(11, 13);
        return Integer.parseInt(hour);
    }

    private int getMinuteByTimeStamp(long timeStamp) {
        String minute = timeStampToDate(timeStamp).substring(14, 16);
        return Integer.parseInt(minute);
    }

}
