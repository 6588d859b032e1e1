/*
 * Keeps device settings as static string fields with defaults and persists them as one protobuf
 * message at a fixed external storage path. readLocal replaces every field from the file when it
 * exists and parses; otherwise current values stay. saveLocal rebuilds the message from the fields
 * and overwrites the file, so in-memory changes last only if it runs. Flags are strings such as
 * "0" and "1", not booleans.
 */
package com.cytadex.config;

import com.cytadex.protobuf.ConfigRes;
import com.cytadex.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfigProto {
    
    /**
     * Assigned only by saveLocal; readLocal parses into a local of the same name, so this stays
     * null until the first save.
     */
    public static ConfigRes.Config config;

    /**
     * These initial values stand whenever no file exists or parsing fails.
     */
    public static String backPackageName = "teaonly.rk.droidipcam";
    public static String isTemporary = "0";
    public static String timeout = "30";
    public static String bootEnable = "1";
    public static String unZipFinished = "0";
    public static String tbsFilePath = "";
    public static String usbPath = "";
    public static String playFromUsb = "0";
    public static String tbsEnable = "1";
    public static String epubEnable = "0";
    public static String ttsEnable = "0";
    public static String bootDelay = "0";
    public static String elevatorDeviceId = "";

    public static void readLocal() {
        File settingFile = new File("/mnt/sdcard/config.proto");
        ConfigRes.Config config = null;
        if (settingFile.exists()) {
            LogUtil.i("Temp", "read local proto config");
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(settingFile);
                // Invalid protobuf data raises an IOException subtype, leaving config null so no
                // field changes.
                config = ConfigRes.Config.parseFrom(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // All thirteen fields are replaced together from one message, never partly.
        if (config != null) {
            backPackageName = config.getBackPageName();
            isTemporary = config.getIsTemporary();
            timeout = config.getTimeout();
            bootEnable = config.getBootEnable();
            unZipFinished = config.getUnzipFinished();
            tbsFilePath = config.getTbsFilePath();
            usbPath = config.getUsbPath();
            playFromUsb = config.getPlayFromUsb();
            tbsEnable = config.getTbsEnable();
            epubEnable = config.getEpubEnable();
            ttsEnable = config.getTtsEnable();
            bootDelay = config.getBootDelay();
            elevatorDeviceId = config.getElevatorDeviceId();
        }
    }

    public static void saveLocal() {
        File settingFile = new File("/mnt/sdcard/config.proto");
        LogUtil.i("Temp", "write local proto config");
        FileOutputStream fileInputStream = null;
        try {
            // Opening truncates any existing file, so the write replaces the whole stored message.
            fileInputStream = new FileOutputStream(settingFile);
            // Generated protobuf builder setters reject null with NullPointerException, which is
            // not caught here, so every field must be non-null before saving.
            config = ConfigRes.Config.newBuilder()
                    .setBackPageName(backPackageName)
                    .setIsTemporary(isTemporary)
                    .setTimeout(timeout)
                    .setBootEnable(bootEnable)
                    .setUnzipFinished(unZipFinished)
                    .setTbsFilePath(tbsFilePath)
                    .setUsbPath(usbPath)
                    .setPlayFromUsb(playFromUsb)
                    .setTbsEnable(tbsEnable)
                    .setEpubEnable(epubEnable)
                    .setTtsEnable(ttsEnable)
                    .setBootDelay(bootDelay)
                    .setElevatorDeviceId(elevatorDeviceId)
                    .build();
            // Writes the message without a length prefix, matching parseFrom in readLocal, which
            // reads to end of stream.
            config.writeTo(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
