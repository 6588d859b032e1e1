/*
 * Static native bindings to an MCU device: open and close, version, watchdog feeding and control,
 * and master reset.
 */
package com.ys;

public class Mcu7502 {
    static {
        // Loaded when the class is first used; if the library is missing, loadLibrary throws
        // UnsatisfiedLinkError.
        System.loadLibrary("mcu7502");
    }
    /**
     * 打开mcu设备
     */
    public static native int open();

    /**
     * 释放mcu设备
     */
    public static native void close();

    public static native int getVersion();

    /**
     * 喂狗
     */
    public static native int feetDog(int timeOut);

    public static native int setTime(int timeOut);

    public static native int resetMaster();

    /**
     * 开启外部看门狗
     */
    public static native int enableWatchdog(String timeOut);

    /**
     * 关闭外部看门狗
     */
    public static native int disableWatchdog();

    /**
     * 获取外部看门狗计时器状态
     */
    public static native int getWatchdogStatus();

    public static native int appWatchdogStatus();
}
