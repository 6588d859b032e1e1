/*
 * Reads per-SIM IMEI, MEID or device-ID strings from TelephonyManager, returning an empty string
 * instead of throwing when a route fails. The IMEI and MEID getters first check READ_PHONE_STATE
 * and return "" without it. Below Android 8 they read a ril system property by reflection; from
 * Android 8 on they call getImei or getMeid(int) by reflection. An empty result falls back to
 * getDeviceId(context, cardIndex), which tries the public getDeviceId(int) and then the same
 * method by reflection. getImeiOnly keeps that fallback only at 15 or more characters, getMeidOnly
 * only at exactly 14.
 */
package com.cytadex.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class IMEIUtil {

    /**
     * 获取手机IMEI序列号01 (使用反射)
     */
    public static String getIMEI1(Context context) {
        return getImeiOrMeid(context, 0);
    }

    /**
     * 获取手机IMEI序列号02 (使用反射)
     */
    public static String getIMEI2(Context context) {
        // Takes slot 0 as the first IMEI, then returns whichever of slot 1 and slot 0 differs from
        // it, checking slot 1 first. Slot 0 "A" and slot 1 "B" give "B"; the same value in both
        // slots gives "". An empty first IMEI returns "" at once.
        String imei01 = getIMEI1(context);
        if (TextUtils.isEmpty(imei01)) {
            return "";
        }
        String imei02 = "";
        String imei0 = getImeiOrMeid(context, 0);
        String imei1 = getImeiOrMeid(context, 1);
        if (!TextUtils.equals(imei1, imei01)) {
            imei02 = imei1;
        } else if (!TextUtils.equals(imei0, imei01)) {
            imei02 = imei0;
        }
        return imei02;
    }

    /**
     * 获取手机IMEI序列号/MEID号
     * 注意：很多时候不同品牌的手机上IMEI获取会重复
     *
     * 有些手机获取不到的，根据设备自定义
     */
    public static String getImeiOrMeid(Context context, int cardIndex) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";

        String imeiOrMeid = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // This value is only logged; the result comes from the branches below.
            String deviceId = tm.getDeviceId();
            Log.i("Test", "getDeviceId "+ deviceId);

            if (tm != null) {
                // Below API 26 cardIndex is not used: the ril.gsm.imei property gives one value
                // for every slot.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    //android 8.0以下
                    imeiOrMeid = getSystemPropertyByReflect("ril.gsm.imei");
                } else {
                    //android 8.0以上
                    imeiOrMeid = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, cardIndex);
                    Log.i("Test", "reflect getImei "+ imeiOrMeid);
                }
            }
        } catch (Exception e) {
        }

        // A null or empty result falls back to the device ID for the same slot, which may be
        // either an IMEI or a MEID.
        if (TextUtils.isEmpty(imeiOrMeid)){
            imeiOrMeid = getDeviceId(context, cardIndex);
        }

        return imeiOrMeid;
    }


    /**
     * 获取手机IMEI
     * android 8.0以下使用的属性: ril.gsm.imei
     * 有些手机获取不到的，根据设备自定义
     *
     */
    public static String getImeiOnly(Context context, int cardIndex) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";

        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    //android 8.0以下
                    imei = getSystemPropertyByReflect("ril.gsm.imei");
                } else {
                    //android 8.0以上
                    imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, cardIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(imei)) {
            String deviceId = getDeviceId(context, cardIndex);
            if (!TextUtils.isEmpty(deviceId)) {
                int len = deviceId.length();
                //不少于15位，为imei
                if (len >= 15) {
                    imei = deviceId;
                }
            }
        }
        return imei;
    }

    /**
     *
     * 获取手机meid  android 8.0以下使用的属性 ril.cdma.meid，有些手机获取不到的，根据设备自定义
     */
    public static String getMeidOnly(Context context, int cardIndex) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";

        String meid = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    //android 8.0以下
                    meid = getSystemPropertyByReflect("ril.cdma.meid");
                } else {
                    //android 8.0以上
                    meid = (String) tm.getClass().getMethod("getMeid", int.class).invoke(tm, cardIndex);
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(meid)) {
            String deviceId = getDeviceId(context, cardIndex);
            if (!TextUtils.isEmpty(deviceId)) {
                int len = deviceId.length();
                //14位为meid
                if (len == 14) {
                    meid = deviceId;
                }
            }
        }
        return meid;
    }

    /**
     * 获取系统属性，有些手机获取不到的，根据设备自定义
     *
     * 注意区分ril.serialnumber，ril.gsm.imei，ril.cdma.meid的概念：
     * ril.serialnumber是设备序列号
     * ril.gsm.imei是GSM手机的IMEI号
     * ril.cdma.meid是CDMA手机的MEID号
     */
    private static String getSystemPropertyByReflect(String key) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class<?>[]{String.class, String.class});
            return (String) getMethod.invoke(clazz, new Object[]{key, ""});
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 需要权限
     * <p>获取设备的唯一标识，deviceId</p>
     * <p>当设备为手机时，返回 IMEI， 否则返回 MEID，需要READ_PHONE_STATE权限</p>
     * <p>Required permission: {@link Manifest.permission#READ_PHONE_STATE}</p>
     *
     * @return the unique device ID
     */
    public static String getDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";

        // Tries the public getDeviceId() first, then the reflective default-SIM path. The result
        // is empty when both fail.
        String deviceId = getDeviceIdFromSystemApi(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdByReflect(context);
        }

        return deviceId;
    }

    /**
     * Has no permission check of its own. Without the permission, both attempts end in their catch
     * blocks and return "".
     */
    public static String getDeviceId(Context context, int cardIndex) {
        String deviceId = getDeviceIdFromSystemApi(context, cardIndex);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdByReflect(context, cardIndex);
        }

        return deviceId;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getDeviceIdFromSystemApi(Context context, int cardIndex) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId(int) needs API 23, hence the NewApi suppression. Any Throwable,
                // including a missing method or a SecurityException, leaves the empty default.
                deviceId = tm.getDeviceId(cardIndex);
            }
        } catch (Throwable th) {
            //do nothing
        }
        return deviceId;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getDeviceIdFromSystemApi(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (Throwable th) {
            //do nothing
        }
        return deviceId;
    }

    /**
     * 使用SystemAPI获取手机IMEI无效时，使用反射的方法获取
     */
    @SuppressLint("PrivateApi")
    public static String getDeviceIdByReflect(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            // Calls the non-public getDefaultSim and passes its result as the slot argument of
            // getDeviceId(int). A null result makes toString throw, which is caught and turned
            // into "".
            Method getDefaultSim = TelephonyManager.class.getDeclaredMethod("getDefaultSim");
            Object defaultSim = getDefaultSim.invoke(tm);
            Method getDeviceId = TelephonyManager.class.getDeclaredMethod("getDeviceId", int.class);
            return getDeviceId.invoke(tm, defaultSim).toString();
        } catch (Throwable e) {
        }
        return "";
    }


    @SuppressLint("PrivateApi")
    public static String getDeviceIdByReflect(Context context, int cardIndex) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getMethod finds only public methods, so this works only where getDeviceId(int) is
            // public.
            Method getDeviceId = tm.getClass().getMethod("getDeviceId", int.class);
            return getDeviceId.invoke(tm, cardIndex).toString();
        } catch (Throwable e) {
            //do nothing
        }
        return "";
    }

}
