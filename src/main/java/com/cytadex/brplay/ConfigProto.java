/*
 * Keeps the app's boot, playback and feature settings as static strings and persists them to the
 * protobuf file at PathUtil.configProtoPath. readLocal() loads the file into these fields, and
 * saveLocal() builds a new ConfigRes.Config from them and overwrites the file. Both methods lock
 * on the class, so a read and a write never interleave, and saveLocal does nothing until readLocal
 * has run once. Flags are kept as "0"/"1" strings, not booleans.
 */
package com.cytadex.brplay;

import com.cytadex.protobuf.ConfigRes;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfigProto {
    /**
     * Holds the message built by the latest saveLocal. It is assigned before the write is
     * attempted and stays null until a save gets past the read guard.
     */
    public static ConfigRes.Config config;
    /**
     * These defaults stay in effect when there is no file or it fails to parse. backPackageName is
     * stored in the message's BackPageName field.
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
    //这个变量用于判断是否解析完本地保存的配置文件，如果读完成了，才让保存本地proto的操作进行
    private static boolean isReadLocalComplete;
    /**
     * Counts the saves that got past the guard. It is pre-incremented, so the first logged write
     * shows 1.
     */
    public static int writeCount;

    public static synchronized void readLocal() {
        File configProtoFile = new File(PathUtil.configProtoPath);
        ConfigRes.Config readConfig = null;
        if (configProtoFile.exists()) {
            LogUtil.i("Temp", "find local config");
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(configProtoFile);
                readConfig = ConfigRes.Config.parseFrom(fis);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.e("Temp", "read local config failed", e);
            } finally {
                if (fis != null) try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.e("Temp", "read local config failed", e);
                }
            }
            // The flag is set even when parsing failed, so a later save replaces an unreadable
            // file with the current in-memory values.
            isReadLocalComplete = true;
        }
        else {
            isReadLocalComplete = true;
        }

        // Every field is copied from the parsed message. A field absent from the file takes the
        // message's default and replaces the value declared above.
        if (readConfig != null) {
            LogUtil.i("Temp", "parse local config success");
            backPackageName = readConfig.getBackPageName();
            LogUtil.i("Temp", "After parsing, backPackageName=" + backPackageName);
            isTemporary = readConfig.getIsTemporary();
            LogUtil.i("Temp", "After parsing, isTemporary=" + isTemporary);
            timeout = readConfig.getTimeout();
            LogUtil.i("Temp", "After parsing, timeout=" + timeout);
            bootEnable = readConfig.getBootEnable();
            LogUtil.i("Temp", "After parsing, bootEnable=" + bootEnable);
            unZipFinished = readConfig.getUnzipFinished();
            LogUtil.i("Temp", "After parsing, unZipFinished=" + unZipFinished);
            tbsFilePath = readConfig.getTbsFilePath();
            LogUtil.i("Temp", "After parsing, tbsFilePath=" + tbsFilePath);
            usbPath = readConfig.getUsbPath();
            LogUtil.i("Temp", "After parsing, usbPath=" + usbPath);
            playFromUsb = readConfig.getPlayFromUsb();
            LogUtil.i("Temp", "After parsing, playFromUsb=" + playFromUsb);
            tbsEnable = readConfig.getTbsEnable();
            LogUtil.i("Temp", "After parsing, tbsEnable=" + tbsEnable);
            epubEnable = readConfig.getEpubEnable();
            LogUtil.i("Temp", "After parsing, epubEnable=" + epubEnable);
            ttsEnable = readConfig.getTtsEnable();
            LogUtil.i("Temp", "After parsing, ttsEnable=" + ttsEnable);
            bootDelay = readConfig.getBootDelay();
            LogUtil.i("Temp", "After parsing, bootDelay=" + bootDelay);
            elevatorDeviceId = readConfig.getElevatorDeviceId();
            LogUtil.i("Temp", "After parsing, elevatorDeviceId=" + elevatorDeviceId);
        }
    }

    public static synchronized void saveLocal() {
        //只有在读取完成后才能进行保存proto操作
        if(!isReadLocalComplete)return;
        File configProtoFile = new File(PathUtil.configProtoPath);
        LogUtil.i("Temp", "write local proto config, writeCount: "+(++writeCount));
        FileOutputStream fos = null;
        try {
            // Opening the stream empties the existing file before the new message is written to
            // it.
            fos = new FileOutputStream(configProtoFile);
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
            config.writeTo(fos);
        } catch (IOException e) {
            // Write errors are only printed. Callers get no signal, and the in-memory values stay
            // as they are.
            e.printStackTrace();
        } finally {
            if (fos != null) try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
