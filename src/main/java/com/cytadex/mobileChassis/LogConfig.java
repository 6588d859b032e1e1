/*
 * Holds three public static, reassignable strings that name log targets.
 */
package com.cytadex.mobileChassis;

public class LogConfig {
    public static String LOG_ROS="chassisRos";
    public static String LOG_POWER_BOARD="chassisLog";
    public static String APP_LOG_DIR = "chassisApp";
}
