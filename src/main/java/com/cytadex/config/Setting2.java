/*
 * Provides typed get and set access to a persisted key-value store (MMKV instance "osds" under
 * PathUtil.basePath), using values from SettingNative.getDefaultValue as initial defaults. Every
 * getter and setter first calls createMMKV, which opens the shared static instance lazily; if that
 * fails, getters return the native default and setters only log. On the first read of an absent
 * key, the getter writes the default into the store, so later reads return the stored value.
 * Integer reads also pass through checkSpecificInt2, which replaces out-of-range values for a few
 * known keys. The file also has small helpers for file length and for writing a command to a su
 * process.
 */
package com.cytadex.config;

import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;

public class Setting2 {
    /**
     * The one shared store handle. It is null before createMMKV succeeds, after a failed creation,
     * and after closeMMkv, and every accessor checks it for null.
     */
    public static MMKV mmkv;
    public static MMKV mmkv2;

    public static void backOsds() {

    }

    /**
     * 创建MMKV实例，统一管理mmkv初始化逻辑
     * @param callingMethod 调用方法名，用于日志追踪
     * @param mode 调用方传入的模式（当前未使用）
     */
    private static void createMMKV(String callingMethod, int mode) {
        try {
            // Guarded so the instance is opened at most once, until closeMMkv sets it back to
            // null.
            if (mmkv == null) {
                LogUtil.i("MMKVSetting", "create mmkv for " + callingMethod);
                File osdsFile = new File(PathUtil.basePath + "osds");
                // The existence check only chooses a log message; the store is opened the same way
                // whether or not the osds file is present.
                if (osdsFile.exists()) {
                    LogUtil.i("MMKVSetting", PathUtil.basePath + "osds exists");
                } else {
                    LogUtil.i("MMKVSetting", PathUtil.basePath + "osds not exists");
                }
    
                LogUtil.i("MMKVSetting", callingMethod + ": mmkv is null, now create for " + "pid: " + android.os.Process.myPid());
                
                // 初始化MMKV根目录
                if (MMKV.getRootDir() == null) {
                    // Initializes only when no root directory is set yet, so a root set earlier in
                    // the same process is kept.
                    MMKV.initialize(PathUtil.basePath);
                    LogUtil.i("MMKVSetting", callingMethod + ": mmkv initialize while using Setting, root dir is " + MMKV.getRootDir());
                } else {
                    LogUtil.i("MMKVSetting", callingMethod + ": mmkv already initialized while using Setting, root dir is " + MMKV.getRootDir());
                }
                
                // 创建MMKV实例
                mmkv = MMKV.mmkvWithID("osds");

            }
        } catch (Exception e) {
            // A failure here is only printed, leaving mmkv null; callers then return native
            // defaults or skip writes.
            e.printStackTrace();
        }
    }

    public static void execShell(String cmd) {
        try {
            // Writes cmd to the standard input of a su process, then closes the streams. It does
            // not wait for the process or read its output, and any Throwable is only printed.
            Process process = Runtime.getRuntime().exec("su");
            java.io.OutputStream out = process.getOutputStream();
            java.io.DataOutputStream os = new java.io.DataOutputStream(out);
            os.writeBytes(cmd);
            os.flush();
            os.close();
            out.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static long getFileLen(String strFile) {

        // A null path, a missing file and an empty file all give 0.
        if(strFile == null)
            return 0;
        File file = new File(strFile);
        if(file.exists())
            return file.length();
        else
            return 0;
    }

    public static String getStringItem(String key) {
        createMMKV("getString " + key, 0);
        // Falls back to the empty string when there is no native default.
        String value = "";
        try {
            // 先从native层获取默认值
            String nativeDefault = SettingNative.getDefaultValue(key);
            if (nativeDefault != null) {
                value = nativeDefault;
                LogUtil.i("MMKVSetting", "getString: native default for " + key + " = " + value);
            }
            
            // Without a store the native default (or "") is returned and nothing is persisted.
            if (mmkv == null) {
                LogUtil.i("MMKVSetting", "key " + key +" getStringItem  mmkv is null " + mmkv2);
                return value;
            }
            // The first read of an absent key stores the default. For example, a native default
            // "abc" is written, and later reads return "abc" even if the native default changes.
            if (!mmkv.contains(key)) {
                LogUtil.i("MMKVSetting", "mmkv not null, do not contains key " + key);
                mmkv.encode(key, value);
            } else {
                LogUtil.i("MMKVSetting", "mmkv not null, contains key " + key);
            }
            String decoded = mmkv.decodeString(key);
            LogUtil.i("MMKVSetting", "mmkv not null, decode value " + decoded);
            // A null decode keeps the default chosen above.
            if (decoded != null) {
                value = decoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "getStringItem error: ", e);
            // On an exception this returns "", not the native default.
            return "";
        }
        
        return value;
    }

    public static void setStringItem(String key, String value) {
        createMMKV("setString " + key, 0);
        // When the store is unavailable the value is dropped; only a log line records it.
        if (mmkv != null) {
            LogUtil.i("MMKVSetting", "setStringItem key "+key+" value "+value);
            mmkv.encode(key, value);  
            backOsds();
        } else {
            LogUtil.i("MMKVSetting", "setStringItem mmkv is null");
        }
    }
    

    public static void closeMMkv() {
        if (mmkv != null) {
            // Closing and clearing the field makes the next get or set reopen the instance through
            // createMMKV.
            mmkv.close();
            mmkv = null;
        }
    }

    private static int checkSpecificInt1(String key) {
        // Returns Integer.MIN_VALUE for every key, which getIntItem2 reads as "no key-specific
        // initial value", so the native default is stored instead.
        return Integer.MIN_VALUE;
    }


    // 校正已知键的非法取值
    private static int checkSpecificInt2(String key, int finalResult) {

        // Applied only to values already in the store. For example, a stored syncPlay of 5 is
        // returned as 0, and vocalEnable of 5 as 1.
        if (key.equals("syncPlay") &&  !((finalResult == 1) || (finalResult == 0)) ) {
            LogUtil.i("MMKV","detect key: "+key+" invalid value: "+finalResult);
            finalResult = 0;
        }

        if (key.equals("vocalEnable") &&  !((finalResult == 1) || (finalResult == 0)) ) {
            LogUtil.i("MMKV","detect key: "+key+" invalid value: "+finalResult);
            finalResult = 1;
        }

        if (key.equals("serialPort1Enable") &&  !((finalResult == 1) || (finalResult == 0)) ) {
            LogUtil.i("MMKV","detect key: "+key+" invalid value: "+finalResult);
            finalResult = 1;
        }
        if (key.equals("serialPort4Enable") &&  !((finalResult == 1) || (finalResult == 0)) ) {
            LogUtil.i("MMKV","detect key: "+key+" invalid value: "+finalResult);
            finalResult = 1;
        }

        // Allowed values are -1 and four baud rates; anything else, such as 4800, is returned as
        // 9600.
        if (key.equals("serialPort1Buadrate") &&  !((finalResult == -1) || (finalResult == 9600) || (finalResult == 19200) || (finalResult == 38400) || (finalResult == 57600) ) ) {
            LogUtil.i("MMKV","detect key: "+key+" invalid value: "+finalResult);
            finalResult = 9600;
        }
        if (key.equals("serialPort2Buadrate") && !( (finalResult == -1) || (finalResult == 9600) || (finalResult == 19200) || (finalResult == 38400) || (finalResult == 57600)) ) {
            LogUtil.i("MMKV","detect key: "+key+" invalid value: "+finalResult);
            finalResult = 9600;
        }

        return finalResult;
    }


    public static int getIntItem(String key, int mode) {
        // Passes mode 1 whatever the caller's mode is; getIntItem2 forwards mode only to
        // createMMKV.
        return getIntItem2(key,1);

    }

    public static int getIntItem(String key) {
        return getIntItem2(key,0);
    }

    public static int getIntItem2(String key, int mode) {
        createMMKV("getInt " + key, mode);
        // -1 is the value used when there is no native default or it does not parse.
        int value = -1;
        try {
            // 先从native层获取默认值
            String nativeDefault = SettingNative.getDefaultValue(key);
            if (nativeDefault != null) {
                try {
                    value = Integer.parseInt(nativeDefault);
                    LogUtil.i("MMKVSetting", "getInt: native default for " + key + " = " + value);
                } catch (NumberFormatException e) {
                    LogUtil.e("MMKVSetting", "getInt: native default parse error for " + key);
                }
            }
            
            if (mmkv == null) {
                LogUtil.i("MMKVSetting", "key " + key +" getIntItem  mmkv is null");
                return value;
            }
            // For an absent key, the default is stored and returned right away, without
            // checkSpecificInt2. For example, a native default "38400" for serialPort1Buadrate is
            // stored and returned as 38400.
            if (!mmkv.contains(key)) {
                LogUtil.i("MMKVSetting", "mmkv not null, do not contains key " + key);
                int like_v1 = checkSpecificInt1(key);
                if (like_v1 == Integer.MIN_VALUE) {
                    mmkv.encode(key, value);
                    return value;
                } else {
                    mmkv.encode(key, like_v1);
                    return like_v1;
                }
            } else {
                LogUtil.i("MMKVSetting", "mmkv not null, contains key " + key);
            }
            value = mmkv.decodeInt(key);
            
            // The corrected value is returned but not written back, so the out-of-range value
            // stays in the store and is corrected again on each read.
            value = checkSpecificInt2(key,value);
            LogUtil.i("MMKVSetting", "mmkv not null, decode value " + value);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "getIntItem error: ", e);
            // On an exception, the native default is read and parsed again through getDefaultInt2
            // rather than returning the partial value.
            return getDefaultInt2(key);
        }
        return value;
    }

    public static void setIntItem(String key, int value) {
        createMMKV("setInt " + key, 0);
        if (mmkv != null) {
            LogUtil.i("MMKVSetting", "setIntItem key "+key+" value "+value);
            mmkv.encode(key, value);  
            backOsds();
        } else {
            LogUtil.i("MMKVSetting", "setIntItem mmkv is null");
        }
    }

    public static long getLongItem(String key) {
        createMMKV("getLong " + key, 0);
        try {
            // 先从native层获取默认值
            String nativeDefault = SettingNative.getDefaultValue(key);
            // -1 unless the native default parses as a long.
            long defaultValue = -1L;
            if (nativeDefault != null) {
                try {
                    defaultValue = Long.parseLong(nativeDefault);
                    LogUtil.i("MMKVSetting", "getLong: native default for " + key + " = " + defaultValue);
                } catch (NumberFormatException e) {
                    LogUtil.e("MMKVSetting", "getLong: native default parse error for " + key);
                }
            }
            
            if (mmkv == null) {
                return defaultValue;
            }
            if (!mmkv.contains(key)) {
                // Stores the default only when the key is absent, so an existing stored value,
                // including one from setLongItem, is returned unchanged.
                mmkv.encode(key, defaultValue);
            }
            return mmkv.decodeLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "getLongItem error: ", e);
            // Exceptions fall back to getDefaultLong2, which repeats the native lookup without
            // touching the store.
            return getDefaultLong2(key);
        }
    }

    public static void setLongItem(String key, long value) {
        createMMKV("setLong " + key, 0);
        if (mmkv != null) {
            LogUtil.i("MMKVSetting", "setLongItem key "+key+" value "+value);
            mmkv.encode(key, value);  
            backOsds();
        } else {
            LogUtil.i("MMKVSetting", "setLongItem mmkv is null");
        }
    }
    
    /**
     * 获取字符串类型的默认值
     */
    public static String getDefaultString2(String key) {
        try {
            // Reads only the native default and never opens or writes the store; it gives "" when
            // that default is null or the lookup throws.
            String nativeDefault = SettingNative.getDefaultValue(key);
            String result = "";
            if (nativeDefault != null) {
                result = nativeDefault;
                LogUtil.i("MMKVSetting", "getDefaultString2: native default for " + key + " = " + result);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "getDefaultString2 error: ", e);
            return "";
        }
    }
    
    /**
     * 获取整数类型的默认值
     */
    public static int getDefaultInt2(String key) {
        try {
            String nativeDefault = SettingNative.getDefaultValue(key);
            // Gives -1 when the native default is missing, does not parse, or the lookup throws,
            // the same fallback getIntItem2 uses.
            int result = -1;
            if (nativeDefault != null) {
                try {
                    result = Integer.parseInt(nativeDefault);
                    LogUtil.i("MMKVSetting", "getDefaultInt2: native default for " + key + " = " + result);
                } catch (NumberFormatException e) {
                    LogUtil.e("MMKVSetting", "getDefaultInt2: native default parse error for " + key);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "getDefaultInt2 error: ", e);
            return -1;
        }
    }
    
    /**
     * 获取长整数类型的默认值
     */
    public static long getDefaultLong2(String key) {
        try {
            String nativeDefault = SettingNative.getDefaultValue(key);
            // Same pattern as getDefaultInt2, parsing with Long.parseLong and falling back to -1L.
            long result = -1L;
            if (nativeDefault != null) {
                try {
                    result = Long.parseLong(nativeDefault);
                    LogUtil.i("MMKVSetting", "getDefaultLong2: native default for " + key + " = " + result);
                } catch (NumberFormatException e) {
                    LogUtil.e("MMKVSetting", "getDefaultLong2: native default parse error for " + key);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "getDefaultLong2 error: ", e);
            return -1L;
        }
    }

}
