package com.cytadex.config;

import java.util.HashMap;

/**
 * 设置值和默认值的native层构建类
 * 用于管理MMKV设置项的默认值
 */
public class SettingNative {
    
    static {
        // The library loads when the class is first used, which is the first Setting2 read. If it
        // is missing, loading throws UnsatisfiedLinkError.
        System.loadLibrary("SettingNative");
    }
    
    /**
     * 根据key获取对应的默认值字符串
     * @param key 设置项的key
     * @return 对应的默认值字符串，如果key不存在则返回null
     */
    public static native String getDefaultValue(String key);
    
    /**
     * 根据key获取对应的默认值，会自动转换为相应类型
     * @param key 设置项的key
     * @return 对应的默认值，类型根据数据结构自动转换
     */
    public static Object getDefaultValueByType(String key) {
        int type = getDefaultType(key);
        String value = getDefaultValue(key);
        if (value == null) return null;
        
        switch (type) {
            case TYPE_STRING: // 字符串
                return value;
            case TYPE_INT: // 整数
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return value;
                }
            case TYPE_LONG: // 长整数
                try {
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return value;
                }
            // Covers TYPE_NOT_FOUND and any unknown type code; the raw string is returned.
            default:
                return value;
        }
    }
    
    /**
     * 获取所有默认值
     * @return 包含所有默认值的HashMap
     */
    public static native HashMap<String, String> getAllDefaults();
    
    /**
     * 获取所有默认值和类型信息
     * @return 包含所有默认值信息的HashMap
     */
    public static native HashMap<String, String> getAllDefaultsWithType();
    
    /**
     * 根据key获取对应的默认值类型
     * @param key 设置项的key
     * @return 类型：-1=未找到, 0=字符串, 1=整数, 2=长整数
     */
    public static native int getDefaultType(String key);
    
    /**
     * 根据key获取对应的整数默认值
     * @param key 设置项的key
     * @return 对应的整数默认值，如果key不存在或无法解析则返回0
     */
    public static int getDefaultInt(String key) {
        String value = getDefaultValue(key);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
    
    /**
     * 根据key获取对应的长整数默认值
     * @param key 设置项的key
     * @return 对应的长整数默认值，如果key不存在或无法解析则返回0
     */
    public static long getDefaultLong(String key) {
        String value = getDefaultValue(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
    
    /**
     * 设置key对应的默认值
     * @param key 设置项的key
     * @param value 新的默认值
     * @return 是否设置成功
     */
    public static native boolean setDefaultValue(String key,String value);
    
    /**
     * 数据类型常量
     */
    public static final int TYPE_STRING = 0;   // 字符串
    /**
     * These values must match the codes that getDefaultType returns.
     */
    public static final int TYPE_INT = 1;      // 整数
    public static final int TYPE_LONG = 2;     // 长整数
    public static final int TYPE_NOT_FOUND = -1; // 未找到
    
    /**
     * 获取设置项的默认值，如果用户自定义值不存在或为空则返回默认值
     * @param key 设置项的key
     * @param defaultValue 用户自定义的默认值
     * @return 如果用户自定义值存在且不为空则返回用户自定义值，否则返回native层的默认值
     */
    public static String getStringItemWithDefault(String key, String defaultValue) {
        // A null or empty defaultValue defers to the native default, which may itself be null.
        if (defaultValue != null && !defaultValue.isEmpty()) {
            return defaultValue;
        }
        return getDefaultValue(key);
    }
}
