/*
 * Static helpers for an Android board app: they work out which hardware board the app runs on,
 * read network, telephony, storage, CPU, GPU and memory details, and install, uninstall or reboot
 * through shell commands that usually run under a su binary. Most probes go through
 * runCmdWithRoot, which picks how to run a command from the version string held by DataSource;
 * getSysVer builds a string in that format and saves it under "nkversion" in Setting. Network,
 * Wi-Fi, telephony and GPU readers fill private static fields, and the matching getters return
 * those cached values, so a getter returns "" or 0 until its refresher has run. A native library
 * loaded when the class initialises supplies the network mode, IP, gateway and disk size.
 */
package com.cytadex.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.usage.StorageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class GlobalFunc {
    public static String activatedCode = "";
    public static boolean isAlarmStart = false;
    /**
     * ICCID and IMEI cached by getTelephoneInfo; they stay "" until a SIM reports ready and keep
     * their old values if a later read fails.
     */
    private static String iccid = "";
    private static String imei = "";
    public static boolean isAtMainPage;
    public static boolean isAppOnTop = false;
    public static long touchTime = -1;
    public static long touchTime2 = -1;
    public static long touchTime3 = -1;
    public static long touchTimeForAIPhoto = -1;
    public static long touchTimeForCategory = -1;
    public static long touchTimeForScreenSaver = -1;
    public static long clickTime;
    public static long syncOffset=0;
    public static int searchStatus = 0;
    public static boolean isAutoBoot=false;
    public static int isKeepOpenEnable = 0;
    public static boolean isOlyCopyComplete = false;
    public static boolean isOlyTaskComplete = false;
    public static int softwareWatchDogOpen = 1;
    public static int pastVolume = -1;
    /**
     * GPU, CPU and frame-rate caches; "" means not yet read, and getGpuInfo, getCpuName and
     * getCurFps only re-query while their value is still "".
     */
    private static String gpuName = "";
    private static String cpuName = "";
    private static String curFps = "";
    private static String gpuVendor = "";
    private static String openGlVersion = "";

    /**
     * Per-interface address cache written by getLocalIpAddress and, for Wi-Fi, by getWifiInfo;
     * each getLocalIpAddress run blanks IP, mask and gateway for the two interface types it was
     * not asked about.
     */
    private static String mobileIp = "";
    private static String mobileMac = "";
    private static String ethernetIp = "";
    private static String ethernetMac = "";
    private static String wifiIp = "";
    private static String wifiMac = "";
    private static String ethernetMask = "";
    private static String ethernetGateway = "";
    private static String mobileMask = "";
    private static String mobileGateway = "";
    private static String wifiMask = "";
    private static String wifiGateway = "";
    private static String simOperatorName = "";
    private static String simSignalStrength = "";
    private static int dbm;

    /**
     * Wi-Fi link details from the last getWifiInfo call; frequency and channel keep their previous
     * values when no scan result matches the connected network.
     */
    private static int linkSpeed;
    private static int rssi;
    private static int frequency;
    private static String ssid = "";
    private static int channel;


    /**
     * Holds the listener that getSimSignalStrength registers, so it stays referenced; each call
     * replaces the field with a fresh listener.
     */
    private static PhoneStateListener phoneStateListener;

    public static boolean isScreenSaving = false;
    public static boolean isVideoConnected = false;
    /**
     * Result of the last getStoragePath(1) or getStoragePath(2) call; getStoragePath(0) returns it
     * without probing, and it stays null until one of those calls has run.
     */
    public static List<String> storagePaths;


    public static int frameWidth = 1920;
    public static int frameHeight = 1080;

    //老硬件底板采集mac
    public static String getNewMac_old() {
        // Chooses how to read the MAC by API level: interface enumeration up to API 28, sysfs
        // files above it. Both paths return 12 uppercase hex digits with no separators, prefer
        // eth0 over wlan0, and return null when neither yields an address.
        if (android.os.Build.VERSION.SDK_INT <= 28) {
            return getNewMac_old1();
        } else {
            return getNewMac_old2();
        }
    }

    /**
     * Schedules a relaunch of packageName 45 seconds from now with an RTC_WAKEUP alarm, then hands
     * "pm install -r" to a su shell. Returns 0 when the package has no launcher intent (for
     * example, it is not installed) or on any exception; 1 only means the command was written to
     * su, not that the install finished.
     */
    public static int apkInstall(Context context, String apkPath, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return 0;
            }

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Request code 0 with FLAG_UPDATE_CURRENT means a repeat call for the same launch
            // intent updates the existing PendingIntent instead of creating another.
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager mgr = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 45000,
                    restartIntent);
            // The trailing & puts the install in the background of the su shell; the apkPath text
            // is inserted as it stands.
            String cmd = "pm install -r " + apkPath + " &";
            GlobalFunc.exec(cmd);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 1;
    }

    /**
     * Writes cmd to the stdin of a new su process and closes it, so the shell runs the text and
     * sees end of input. Neither output nor exit status is read, so true only means the bytes were
     * written.
     */
    private static boolean exec(String cmd) {
        try {
            Runtime runtime = Runtime.getRuntime();
            Process proc = runtime.exec("su");
            OutputStream os = proc.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            dos.writeBytes(cmd);
            dos.flush();
            dos.close();
            os.close();

            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Enumerates interfaces twice: first for "eth0" (exact case), then for "wlan0" (any case).
     * Each address becomes "AA:BB:..", the colons are stripped, and an all-zero address is
     * ignored, so only a non-zero MAC is kept.
     */
    public static String getNewMac_old1() {
        String mac = "";
        String ethMac = "";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equals("eth0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints a byte as unsigned, so the byte -1 becomes "FF" rather than a
                    // signed value.
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                String tempStr = res1.toString().replace(":", "").toUpperCase();
                if(!tempStr.contains("000000000000")){
                    ethMac =tempStr;
                }
            }
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                String tempStr = res1.toString().replace(":", "").toUpperCase();
                if(!tempStr.contains("000000000000")){
                    mac =tempStr;
                }

            }
            LogUtil.i("Temp", "eth0 mac: " + ethMac + " wlan0 mac: " + mac);
            // Wi-Fi is used only when no ethernet MAC was found; when both exist the ethernet MAC
            // wins, and null means neither produced one.
            if (ethMac.equals("")  && !mac.equals("")) return mac;
            if(!ethMac.equals("")){
                return ethMac;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * Reads the kernel's address files for eth0 and wlan0. A file holding "aa:bb:cc:dd:ee:ff" plus
     * a newline becomes "AABBCCDDEEFF" after stripping colons, uppercasing and trimming. A missing
     * or unreadable file leaves that side "", and the same eth0-first rule as the interface
     * variant decides the result.
     */
    public static String getNewMac_old2() {
        String ethmac = "";
        String wlanMac = "";
        try {
            StringBuffer sbuf = new StringBuffer(1000);
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"));
            char[] buf = new char[1024];
            // Reads until read returns -1 so the whole file is collected however many chunks it
            // takes.
            for (; ; ) {
                int len = bufferedReader.read(buf);
                if (len != -1) {
                    sbuf.append(String.valueOf(buf, 0, len));
                } else {
                    break;
                }
            }
            bufferedReader.close();
            ethmac = sbuf.toString().replace(":", "").toUpperCase().trim();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            StringBuffer sbuf = new StringBuffer(1000);
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"));
            char[] buf = new char[1024];
            for (; ; ) {
                int len = bufferedReader.read(buf);
                if (len != -1) {
                    sbuf.append(String.valueOf(buf, 0, len));
                } else {
                    break;
                }
            }
            bufferedReader.close();
            wlanMac = sbuf.toString().replace(":", "").toUpperCase().trim();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (ethmac.equals("") && !wlanMac.equals("")) return wlanMac;
        if(!ethmac.equals("")){
            return ethmac;
        }
        return null;
    }

    // 获取网关地址
    public static String getGateWay(String netType) {
        // Maps the UI label to an interface name, runs "ip route list table 0" as root and returns
        // the gateway from the first default route that fits. It falls back to the native
        // getGateway, then to "". A null netType throws in the switch below; the catch absorbs it
        // and the native fallback applies.
        String deviceType = parseNetType(netType);
        try {
            // 执行linux命令
            CommandResult crResult = runCmdWithRoot("ip route list table 0", true);
            if (crResult.successMsg != null && !"".equals(crResult.successMsg)) {
                // 通过回车分割成多行
                String[] strs = crResult.successMsg.split(System.getProperty("line.separator"));
                // 判断数据长度，保证程序健壮性
                if (strs.length > 0) {
                    // Lines are tested in the order ip prints them, and the first qualifying
                    // default route ends the search.
                    for (String str : strs) {
                        switch (netType) {
                            case "3G/4G":
                                // deviceType is "ppp0" for this label, so the empty checks never
                                // pass; a default route on ppp0, usb0 or wwan0 is accepted for
                                // mobile data.
                                if ("".equals(deviceType) || str.contains("dev ppp0") || "".equals(deviceType) || str.contains("dev usb0") || "".equals(deviceType) || str.contains("dev wwan0")) {
                                    if (str.startsWith("default via ")) {
                                        String[] strs3 = str.split("\\s+");
                                        if (strs3[2].matches("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}")) {
                                            return strs3[2];
                                        }
                                    }
                                }
                                break;
                        }

                        // With an empty deviceType (unknown or null label) the first default route
                        // on any device wins; otherwise the line must name "dev " plus that
                        // interface.
                        if (str.startsWith("default via ")) {
                            // 取出网关
                            if ("".equals(deviceType) || !"".equals(deviceType) && str.contains("dev " + deviceType)) {
                                String[] strs2 = str.split("\\s+");
                                if (strs2[2].matches("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}")) {
                                    return strs2[2];
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Native fallback; a null from it is treated as no result, and "" is returned.
        String defaultGateway = GlobalFunc.getGateway();
        LogUtil.i("Temp", "getGateway from native " + defaultGateway);
        if (defaultGateway != null) return defaultGateway;

        return "";
    }

    /**
     * Maps the UI labels "Wifi", "3G/4G" and "Eth0" to wlan0, ppp0 and eth0; null or any other
     * label gives "", which callers treat as any interface.
     */
    private static String parseNetType(String netType) {
        if (netType == null) return "";
        switch (netType) {
            case "Wifi":
                return "wlan0";
            case "3G/4G":
                return "ppp0";
            case "Eth0":
                return "eth0";
        }
        return "";
    }

    public static String getDNS() {
        return getDnsFromCmd();
    }

    private static String getDnsFromCmd() {
        CommandResult crResult = runCmdWithRoot("getprop|grep dns", true);
        String result = "";
        if (crResult.successMsg != null && !"".equals(crResult.successMsg)) {
            String[] strs = crResult.successMsg.split(System.getProperty("line.separator"));
            if (strs.length > 0) {
                for (String str : strs) {
                    if (str.contains("net.dns1")) {
                        String dnsStr = str.substring(str.indexOf(": [") + 3, str.lastIndexOf("]"));
                        if (dnsStr.matches("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}")) {
                            return dnsStr;
                        }
                        return result;
                    }
                }
            }
        }

        return result;
    }


    static {
        // Runs when the class first initialises; if the native library cannot load, initialisation
        // fails and no member of this class can be used.
        System.loadLibrary("globalFunc");
    }

    /**
     * Implemented in the native library loaded above; getGateway serves as the fallback of
     * getGateWay, and getDiskSize takes a mount point path.
     */
    public native static String getNetMode();

    public native static String getIp();

    public native static String getGateway();

    public native static int getDiskSize(String mountPoint);


    /**
     * Outcome of a shell command: result is the process exit code, 0 or -1 from the board helper,
     * or -1 when the process never started or waitFor was not reached. successMsg and errorMsg
     * hold stdout and stderr with "\n" after each line, and stay null when output was not
     * requested.
     */
    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result) {
            this.result = result;
        }

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Shorthand for the three-argument form with no per-line listener.
     */
    public static CommandResult runCmdWithRoot(String cmd, boolean isNeedResultMsg) {
        Log.i("Test20260910", "runCmd " + cmd);
        return runCmdWithRoot(cmd, isNeedResultMsg, null);
    }

    /**
     * Routes the command by board. Version strings naming the first group go to
     * BoardUtil.executeCommand1, and the second group goes to runCmdWithRoot2. All others run
     * through the first su binary found, or through a direct exec when none exists. The first
     * group is tested first, so "LZ3576" takes the board helper even though "LZ" also appears in
     * the second group.
     */
    public static CommandResult runCmdWithRoot(String cmd, boolean isNeedResultMsg, ResultLineListener resultLineListener) {
        if (DataSource.getInstance().getNkversion() != null
                && (DataSource.getInstance().getNkversion().contains("LG3751") ||
                DataSource.getInstance().getNkversion().contains("JRX963") ||
                DataSource.getInstance().getNkversion().contains("LZ3576") ||
                DataSource.getInstance().getNkversion().contains("YZG3751V351") ||
                DataSource.getInstance().getNkversion().contains("BSD3751V352")
        )) {
            // In this route isNeedResultMsg and the listener are ignored; a non-null helper result
            // counts as success with exit code 0.
            String result = BoardUtil.executeCommand1(cmd);
            if (result != null) {
                return new CommandResult(0, result, null);
            } else {
                return new CommandResult(-1, null, null);
            }
        } else if (DataSource.getInstance().getNkversion() != null
                && (DataSource.getInstance().getNkversion().contains("LZ") ||
                DataSource.getInstance().getNkversion().contains("QJ") || DataSource.getInstance().getNkversion().contains("XH3568") || DataSource.getInstance().getNkversion().contains("XH3566")
                || DataSource.getInstance().getNkversion().contains("SLX358")|| DataSource.getInstance().getNkversion().contains("XH3399"))) {
            return runCmdWithRoot2(cmd, isNeedResultMsg, resultLineListener);
        }
        // 查找可用的su程序
        String suStr = "/system/xbin/su";
        // Probes the three su locations in this fixed order; the first existing file is used.
        if (!new File("/system/xbin/su").exists()) {
            suStr = "/system/bin/suu";
            if (!new File("/system/bin/suu").exists()) {
                suStr = "/system/bin/sy";
                if (!new File("/system/bin/sy").exists()) {
                    suStr = null;
                }
            }
        }

        int result = -1;
        if (suStr == null) {
            suStr = "";
        }
        Process process = null;
        BufferedReader errBr = null;
        BufferedReader inBr = null;
        StringBuilder errorMsg = null;
        StringBuilder successMsg = null;
        try {
            if (!suStr.equals("")) {
                // Passing an argument array keeps cmd as one argument to su. The fallback
                // exec(String) splits cmd on whitespace with no shell, so pipes and redirects are
                // not interpreted there.
                process = Runtime.getRuntime().exec(new String[]{suStr, "-0", cmd});
            } else {
                process = Runtime.getRuntime().exec(cmd);
            }
            //获得错误流
            if (isNeedResultMsg) {
                // Stdout is read to its end before stderr is read. The listener sees every stdout
                // line, then every stderr line, on the calling thread. When output is not
                // requested nothing is read and only the exit code is collected.
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                inBr = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errBr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String lineStr;
                while ((lineStr = inBr.readLine()) != null) {
                    successMsg.append(lineStr + "\n");

                    if (resultLineListener != null) {
                        resultLineListener.onHandle(lineStr);
                    }
                }

                while ((lineStr = errBr.readLine()) != null) {
                    errorMsg.append(lineStr + "\n");

                    if (resultLineListener != null) {
                        resultLineListener.onHandle(lineStr);
                    }
                }

            }
            //等待
            result = process.waitFor();
            // waitFor blocks the calling thread until the command exits. The streams are closed
            // again in finally, and the process is destroyed on every path.
            if (inBr != null) {
                inBr.close();
            }
            if (errBr != null) {
                errBr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inBr != null) {
                    inBr.close();
                }
                if (errBr != null) {
                    errBr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        // 无正常输出但有错误输出时改用su标准输入方式执行
        if (successMsg != null && successMsg.toString().equals("")
                && errorMsg != null && !errorMsg.toString().equals("")) {
            // Runs only when output was requested, stdout was empty and stderr was not; the
            // command is retried through a su stdin shell. The listener has already seen the first
            // run's stderr lines and will see the retry's lines as well.
            return runCmdWithRoot2(cmd, isNeedResultMsg, resultLineListener);
        }
        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    /**
     * Starts a plain "su" and feeds cmd on its stdin, then closes stdin so the shell runs it and
     * exits at end of input. Because a shell parses the text, pipes such as "getprop|grep dns"
     * work here. Output handling, listener order and the result shape match the direct route.
     */
    public static CommandResult runCmdWithRoot2(String cmd, boolean isNeedResultMsg, ResultLineListener resultLineListener) {
        int result = -1;
        Process process = null;
        BufferedReader errBr = null;
        BufferedReader inBr = null;
        StringBuilder errorMsg = null;
        StringBuilder successMsg = null;
        try {
            process = Runtime.getRuntime().exec("su");
            OutputStream outputStream = process.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(
                    outputStream);
            dataOutputStream.writeBytes(cmd);
            dataOutputStream.flush();
            dataOutputStream.close();
            outputStream.close();
            //获得错误流
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                inBr = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errBr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String lineStr;
                while ((lineStr = inBr.readLine()) != null) {
                    successMsg.append(lineStr + "\n");

                    if (resultLineListener != null) {
                        resultLineListener.onHandle(lineStr);
                    }
                }

                while ((lineStr = errBr.readLine()) != null) {
                    errorMsg.append(lineStr + "\n");

                    if (resultLineListener != null) {
                        resultLineListener.onHandle(lineStr);
                    }
                }

            }
            //等待
            result = process.waitFor();
            if (inBr != null) {
                inBr.close();
            }
            if (errBr != null) {
                errBr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inBr != null) {
                    inBr.close();
                }
                if (errBr != null) {
                    errBr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }

        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    /**
     * Called synchronously once per output line, stdout lines first, then stderr lines, before
     * runCmdWithRoot returns.
     */
    public interface ResultLineListener{
        void onHandle(String line);
    }

    //设置系统音量
    public static void setSystemVolume(Context context, int progress) {
        // Maps a 0 to 100 percentage onto the music stream with integer division and ignores
        // values outside that range; flag 0 shows no volume UI. With a maximum of 15, progress 50
        // gives 750 / 100 = 7.
        if (progress < 0 || progress > 100) return;

        AudioManager am;
        //实例化AudioManager对象
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //最大音量
        int mMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer division truncates: on a 15-step stream, every progress value from 94 to 99
        // lands on step 14.
        int value = progress * mMaxVolume / 100;

        am.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    //返回系统音量
    public static int getSystemVolume(Context context) {
        // Returns the music stream volume as a truncated percentage of its maximum.
        AudioManager am;
        //实例化AudioManager对象
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //最大音量
        int mMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // With a maximum of 15 and a current index of 7 this gives 700 / 15 = 46, so setting 50
        // and reading back yields 46.
        return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / mMaxVolume;
    }


    public static long bootTime;

    /**
     * Returns {used, total} in bytes as decimal strings. API 26 and later ask StorageStatsManager
     * for the default volume; older releases add up StatFs figures over the primary external
     * storage path.
     */
    public static String[] getDiskSpace()  {
        if (Build.VERSION.SDK_INT >= 26) {
            return getDiskSpace2();
        } else {
            return getDiskSpace1();
        }
    }


    /**
     * Adds block counts over every path from getStoragePath(1), which also refreshes the
     * storagePaths cache. With a block size of 4096, 1,000,000 blocks and 250,000 available, used
     * is 3,072,000,000 and total is 4,096,000,000. With no usable path the result is {"0", "0"}.
     */
    public static String[] getDiskSpace1() {
        List<String> paths = getStoragePath(1);
        long availSpace = 0;
        long totalSpace = 0;
        for (int i = 0; i < paths.size(); i++) {
            StatFs statFs = new StatFs(paths.get(i));
            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            // blockSize is held as a long, so each product is computed in 64 bits and large
            // volumes do not wrap.
            availSpace += availableBlocks * blockSize;
            totalSpace += totalBlocks * blockSize;
        }
        DecimalFormat df = new DecimalFormat("######0.00");
        return new String [] {String.valueOf(totalSpace-availSpace) , String.valueOf(totalSpace)};

    }

    /**
     * Needs GlobalParam.applicationContext to be set before the first call. Used bytes are total
     * minus free for the default storage UUID, and null is returned when the stats query throws
     * IOException.
     */
    public static String[] getDiskSpace2() {
        StorageStatsManager storageStatsManager = (StorageStatsManager) GlobalParam.applicationContext.getSystemService(Context.STORAGE_STATS_SERVICE);
        try {
            long total = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
            long free = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT);
            return new String [] {String.valueOf(total - free), String.valueOf(total)};
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    //    storageState 1是内置存储卡，2是外插存储卡
    public static List<String> getStoragePath(int storageState) {
        // State 0 returns the cached list, or null when nothing is cached. State 1 probes the
        // primary external storage, state 2 scans mount points, and both replace the cache. Any
        // other value returns null and leaves the cache alone.
        if (storagePaths != null && storageState == 0) return storagePaths;
        // This local shadows the static field, so the cache changes only through the explicit
        // GlobalFunc.storagePaths assignments below.
        List<String> storagePaths = null;
        if (storageState == 1) {
            storagePaths = new ArrayList<>();

            String sdCardStatus;
            sdCardStatus = Environment.getExternalStorageState();//获取sdcard是否就绪

            File sdcard = Environment.getExternalStorageDirectory();//取得sdcard文件路径
            // The directory counts only when its state ends with "mounted", so a read-only state
            // such as "mounted_ro" is rejected, and only when it exists, is a directory and is
            // writable.
            if (sdCardStatus.endsWith(Environment.MEDIA_MOUNTED) && sdcard.exists()
                    && sdcard.isDirectory() && sdcard.canWrite()) {
                storagePaths.add(sdcard.getAbsolutePath());
            }
            GlobalFunc.storagePaths = storagePaths;
            return storagePaths;

        }
        // Reads the output of "mount". For a line such as "/dev/fuse /storage/ABCD-1234 fuse rw",
        // field 1 is the mount point "/storage/ABCD-1234". It is kept only when it is a writable
        // directory other than the primary external directory and "/mnt/usb_storage".
        if (storageState == 2) {
            storagePaths = new ArrayList<>();
            File sdcard = Environment.getExternalStorageDirectory();
            try {
                Runtime runtime = Runtime.getRuntime();
                Process proc = runtime.exec("mount");
                InputStream is = proc.getInputStream();
                InputStreamReader isr = new InputStreamReader(is);
                String line;
                BufferedReader br = new BufferedReader(isr);
                while ((line = br.readLine()) != null) {
                    // A line must mention fat, fuse or storage and none of the excluded keywords.
                    // Any line containing "data" is dropped, which also removes user-data mounts.
                    if ((line.contains("fat") || line.contains("fuse") || line.contains("storage")
                    ) && !line.contains("secure") && !line.contains("asec")
                            && !line.contains("firmware") && !line.contains("private")
                            && !line.contains("shell") && !line.contains("obb")
                            && !line.contains("legacy") && !line.contains("data") && !line.contains("bootloader")) {
                        String[] temp = line.split(" ");
                        if (1 < temp.length) {
                            String result = temp[1];
                            if (result.contains("/") && !result.contains("data") && !result.contains("Data")) {
                                File f = new File(result);
                                if (f != null && f.exists() && f.isDirectory() && f.canWrite() && !result.equals(sdcard.getAbsolutePath()) && !result.equals("/mnt/usb_storage")) {
                                    storagePaths.add(result);
                                }
                            }
                        }
                    }
                }
                br.close();
                proc.destroy();
            } catch (IOException e) {
                e.printStackTrace();
            }
            GlobalFunc.storagePaths = storagePaths;
            return storagePaths;
        }
        return null;
    }


    /**
     * Builds "<release>-<board id>" from three slots that later steps overwrite: Build.PRODUCT
     * first, then three root property scans, then Build.BRAND, FINGERPRINT, HOST, a device node,
     * MODEL, DISPLAY and MANUFACTURER, and finally renames that join customer tag and chip. For
     * example, product "rk3399_all" gives RK3399, and a fingerprint marker setting customer LZ
     * turns it into LZ3399, so Android 9 yields "9-LZ3399". The result is saved in Setting with
     * the fingerprint and build time.
     */
    public static String getSysVer() {
        // A final array lets the anonymous listeners below write to these slots; index 0 is the
        // chip brand, 1 the board id and 2 the customer tag.
        final String[] rt1 = {"", "", ""};//rt[0] is UI brand,rt[1] is version ,rt[2] i customer
        final String model = Build.MODEL;
        String productName = Build.PRODUCT;
        LogUtil.i("Temp", "getSysVer product: " + productName);
        if (productName.contains("franklin")) {
            rt1[1] = "Franklin";
            rt1[2] = "YS";
        } else {
            if (productName.contains("rk312x")) {
                rt1[1] = "RK3128";
            } else if (productName.contains("rk3288")) {
                rt1[1] = "RK3228";
            } else if (productName.contains("rk3399_all")) {
                rt1[1] = "RK3399";
            } else if (productName.contains("rk3568_r") && rt1[1].equals("")) {
                rt1[1] = "RK3568";
            } else if (productName.contains("rk3566_r")) {
                rt1[1] = "RK3566";
            } else if (productName.contains("Hi3751V560_DMOB")) {
                rt1[1] = "Hi3751V560";
            } else if (productName.contains("Hi3751V351_DMO")) {
                rt1[1] = "Hi3751V351";
            } else if (productName.contains("rk3576") || productName.contains("rk3576_u")) {
                rt1[1] = "RK3576";
            }
        }

        // The listener runs synchronously inside runCmdWithRoot, so every slot update from
        // build.prop is done before the next scan starts. Each line is matched against one
        // property key at most, in the order of this else-if chain.
        runCmdWithRoot("cat /system/build.prop", true, new ResultLineListener() {
            @Override
            public void onHandle(String str) {
                Log.i("Test20240822", "cat /system/build.prop ==> handle line " + str);
                if (str.contains("ro.product.brand")) {
                    if (str.contains("Amlogic")) {
                        rt1[0] = "Amlogic";
                    } else if (str.contains("rockchip")) {
                        rt1[0] = "rockchip";
                    } else if (str.contains("HiDPT")) {
                        rt1[0] = "HiDPT";
                    }
                } else if (str.contains("ro.product.name=")) {
                    if (str.contains("franklin")) {
                        rt1[1] = "franklin";
                    } else if (str.contains("rk312x")) {
                        rt1[1] = "RK3128";
                    } else if (str.contains("rk3288")) {
                        rt1[1] = "RK3228";
                    } else if (str.contains("rk3399_all")) {
                        rt1[1] = "RK3399";
                    } else if (str.contains("Hi3751V560_DMOB")) {
                        rt1[1] = "Hi3751V560";
                    }
                } else if (str.contains("ro.build.description=")) {
                    Log.i("Test", "str: " + str + "===========================");
                    if (str.contains("eng.oakley") || str.contains("eng.brook")) {
                        rt1[2] = "XH";
                    } else if (str.contains("eng.marlow")) {
                        rt1[2] = "LZ";
                    } else if (str.contains("eng.quill")) {
                        rt1[2] = "LG";
                    } else if (str.contains("eng.rowan")) {
                        rt1[2] = "LiangZ";
                    } else if (str.contains("eng.sable")) {
                        rt1[2] = "YiS";
                    }
                } else if (str.contains("ro.ys.board.model=")) {
                    if (str.contains("YS_E3588")) {
                        rt1[2] = "YiS";
                        rt1[1] = "YiS3588";
                    } else if (str.contains("HiDPTAndroid Hi3751V352")) {
                        rt1[2] = "YiS";
                        rt1[1] = "YiS3751V352";
                    }
                } else if (str.contains("ro.build.thumbprint")) {
                    if (str.contains("eng.umber") || str.contains("eng.vale")) {
                        rt1[2] = "YiS";
                    }
                } else if (str.contains("factroy.code")) {
                    if (str.contains("YSTM8723") || str.contains("YSTF6255") || str.contains("YSTA6212")) {
                        rt1[2] = "YiS";
                    } else if (str.contains("YSTH8800")) {
                        rt1[1] = "YiS3751V660";
                        rt1[2] = "YiS";
                    }
                } else if (str.contains("persist.ys.board.model")) {
                    if (str.contains("YS-M57-MIPI")) {
                        rt1[2] = "YiS";
                    }
                } else if (str.contains("persist.vendor.custom_product")) {
                    if (str.contains("ds3288b-normal")) {
                        rt1[2] = "XWST";
                        rt1[1] = "XWST3288";
                    }
                }


            }
        });//get the name of board custom
        LogUtil.i("Temp", "getSysver1 " );
        // The second scan can only set the customer tag, and only from the factory-code property.
        runCmdWithRoot("getprop|grep code", true, new ResultLineListener() {
            @Override
            public void onHandle(String str) {
                Log.i("Test20240822", "getprop ==> handle line " + str);
                if (str.contains("persist.ys.factroy.code")) {

                    if (str.contains("YSTM8723") ||
                            str.contains("YSTF6255") ||
                            str.contains("YSTA6212") ||
                            str.contains("YSTH8188") ||
                            str.contains("YSTF8800801") ||
                            str.contains("YSTMV8800") ||
                            str.contains("YSTH8800") ||
                            str.contains("YSTM8800") ||
                            str.contains("YSTL8800801")) {
                        rt1[2] = "YiS";
                    }
                }

            }
        });//get the name of board custom
        LogUtil.i("Temp", "getSysver3");
        // The third scan reads model and boardtype properties and can overwrite both the board id
        // and the customer tag set by earlier scans.
        runCmdWithRoot("getprop|grep -e \"model\" -e \"boardtype\"", true, new ResultLineListener() {
            @Override
            public void onHandle(String str) {

                if (str.contains("ro.ys.board.model")) {
                    if (str.contains("YS_E3588")) {
                        rt1[2] = "YiS";
                        rt1[1] = "YiS3588";
                    } else if (str.contains("HiDPTAndroid Hi3751V352")) {
                        rt1[2] = "YiS";
                        rt1[1] = "YiS3751V352";
                    } else if (str.contains("YS-A99-M9-M99")) {
                        rt1[2] = "YiS";
                        rt1[1] = "YiS3399";
                    }
                } else if (str.contains("ro.xh.model")) {
                    if (str.contains("ZK-R3588A")) {
                        rt1[1] = "XH3588A";
                        rt1[2] = "XH";
                    } else if (str.contains("ZK-R35D")) {
                        rt1[1] = "XH3568-ZK-R35D";
                        rt1[2] = "XH";
                    } else if(str.contains("ZK-R3588B")){
                        rt1[1] = "XH3588B";
                        rt1[2] = "XH";
                    } else if(str.contains("ZK-JY02")){
                        rt1[1] = "XH3576-ZK-JY02";
                        rt1[2] = "XH";
                    } else if(str.contains("AIO-XH-R3588A-55-1")){
                        rt1[1] = "AIO-XH3588A-55-1";
                        rt1[2] = "XH";
                    } else if(str.contains("AIO-XH-R3588A-V1.0-RK3588_AIUI-55-2")){
                        rt1[1] = "AIO-XH3588A-V1.0-RK3588_AIUI-55-2";
                        rt1[2] = "XH";
                    } else if(str.contains("XH-R3588A")){
                        // Keeps the whole getprop line with only the model text replaced, so
                        // "[ro.xh.model]: [XH-R3588A-xx]" becomes the board id "[ro.xh.model]:
                        // [XH3588A-xx]".
                        rt1[1] = str.replace("XH-R3588A","XH3588A");
                        rt1[2] = "XH";
                    } else if(str.contains("ZK-R36A")){
                        rt1[1] = "XH3566-ZK-R36A";
                        rt1[2] = "XH";
                    }else if(str.contains("ZK-R36B")){
                        rt1[1] = "XH3566-ZK-R36B";
                        rt1[2] = "XH";
                    }else if(str.contains("ZK-R3576A")){
                        rt1[1] = "XH3576-ZK-R3576A";
                        rt1[2] = "XH";
                    }
                } else if (str.contains("ro.product.rt.model")) {
                    if (str.contains("RT352")) {
                        rt1[1] = "RY352";
                        rt1[2] = "RY";
                    } else if (str.contains("RT680")) {
                        rt1[1] = "RY680";
                        rt1[2] = "RY";
                    }
                } else if (str.contains("ro.product.boardtype")) {
                    if (str.contains("CSP52-A55")) {
                        rt1[1] = "SMT352";
                        rt1[2] = "SMT";
                    }
                } else if (str.contains("ro.boot.smdt_model")) {
                    if (str.contains("AIOT-133SE")) {
                        rt1[1] = "SMT133E";
                        rt1[2] = "SMT";
                    }
                }

            }
        });
        LogUtil.i("Temp", "getSysver3");
        // Build.BRAND overrides whatever brand the build.prop scan stored.
        String brand = Build.BRAND;
        if (brand.contains("Amlogic")) {
            rt1[0] = "Amlogic";
        } else if (brand.contains("rockchip")) {
            rt1[0] = "rockchip";
        } else if (brand.contains("HiDPT")) {
            rt1[0] = "HiDPT";
        }
        // Fingerprint markers overwrite the customer tag from the property scans, and build-host
        // markers after them override it again.
        String fingerprint = Build.FINGERPRINT;

        if (fingerprint.contains("eng.oakley") || fingerprint.contains("eng.brook")) {
            rt1[2] = "XH";
        } else if (fingerprint.contains("eng.marlow")) {
            rt1[2] = "LZ";
        } else if (fingerprint.contains("eng.quill") || fingerprint.contains("eng.tarn")) {
            rt1[2] = "LG";
        } else if (fingerprint.contains("eng.rowan")) {
            rt1[2] = "LiangZ";
        }
        String host = Build.HOST;
        if (host.contains("ops-PowerEdge-R430")) {
            rt1[2] = "AXW";
        } else if (host.contains("ubuntu-zysj") || host.contains("server-zysj")) {
            rt1[2] = "ZY";
        }

        // Whenever this device node exists the customer tag is forced to LZ, whatever was found
        // before; the model checks below can still change it.
        if (new File("/dev/mcu_wdt").exists()) {
            rt1[2] = "LZ";
        }
        LogUtil.i("Temp", "model is " + model);
        LogUtil.i("Temp", "fingerprint is " + fingerprint);
        // A single else-if chain, so only the first matching model applies. The LiangZ and YiS
        // branches depend on a customer tag set earlier, and the YZG branch needs the board id
        // Hi3751V351 from Build.PRODUCT.
        if (model.contains("ZK-R39A") || model.contains("ZK-R39B") || model.contains("ZK-R39C")) {
            rt1[2] = "XH";
            rt1[1] = "XH3399-" + model;
        } else if (model.contains("ZK-R32F") || model.contains("ZK-R32D") || model.contains("ZK-R32C")) {
            rt1[2] = "XH";
            rt1[1] = "XH3288-" + model;
        } else if (model.contains("ZK-R31A")) {
            rt1[2] = "XH";
            rt1[1] = "XH3128";
        } else if (model.contains("ZK-R35A") || model.contains("ZK-R35C")) {
            rt1[2] = "XH";
            rt1[1] = "XH3568-" + model;
        } else if (model.contains("ZK-R363")) {
            rt1[2] = "XH";
            rt1[1] = "XH3368-" + model;
        } else if (model.contains("ZK-R35C")) {
            rt1[2] = "XH";
            rt1[1] = "XH3568-" + model;
        } else if (model.contains("CS358S1")) {
            rt1[2] = "SLX";
            rt1[1] = "SLX358";
        } else if (model.contains("SoftwinerEvb")) {
            rt1[2] = "";
            rt1[1] = "A201";
        } else if (model.contains("ZK-IE805")) {
            rt1[2] = "XH";
            rt1[1] = "XHIE805";
        } else if (model.contains("sz328K")) {
            rt1[2] = "CN";
            rt1[1] = "CN3288";
        } else if (model.contains("ak30a4")) {
            rt1[2] = "JRX";
            rt1[1] = "JRX963";
        }else if(model.contains("r34ay")){
            rt1[2] = "JRX";
            rt1[1] = "JRX920";
        } else if ("LiangZ".equals(rt1[2]) && model.contains("rk3188")) {
            rt1[1] = "LiangZ3188";
        } else if ("LiangZ".equals(rt1[2]) && model.contains("rk3368")) {
            rt1[1] = "LiangZ3368";
        } else if ("YiS".equals(rt1[2]) && model.contains("t982")) {
            rt1[1] = "YiS982";
        } else if ("YiS".equals(rt1[2]) && model.contains("HiDPTAndroid Hi3751V352")) {
            rt1[1] = "YiS3751V352";
        } else if ("YiS".equals(rt1[2]) && (model.contains("rk3568_r") || model.contains("RK3568"))) {
            rt1[1] = "YiS3568";
        } else if ("YiS".equals(rt1[2]) && model.contains("a527")) {
            rt1[1] = "YiSM57";
        } else if ("YiS".equals(rt1[2]) && model.contains("rk3288")) {
            rt1[1] = "YiSM8";
        } else if ("YiS".equals(rt1[2]) && model.contains("rk3566_r")) {
            rt1[1] = "YiS3566";
        } else if ("YiS".equals(rt1[2]) && model.contains("MTK9679")) {
            rt1[1] = "YiSM79";
        } else if (model.contains("YF_022A")) {
            rt1[2] = "YH";
            rt1[1] = "YH3588";

        } else if (model.contains("RT3128_")) {
            rt1[2] = "RY";
            rt1[1] = "RY3128";
        } else if(model.contains("rk3588_sv882")) {
            rt1[2] = "SCWL";
            rt1[1] = "SCWL3588";
        } else if(model.contains("MV3588")) {
            rt1[2] = "XWST";
            rt1[1] = "XWST3588";
        }else if(model.contains("DS963")) {
            rt1[2] = "XWST";
            rt1[1] = "XWSTDS963";
        }else if(model.contains("ZC-H358S")){
            rt1[2] = "ZC";
            rt1[1] = "ZC3588S";
        }else if(model.contains("huanglong")){
            rt1[2] = "LZ";
            rt1[1] = "LZ-E6-735";
        }else if(model.contains("LX-R57DS")){
            rt1[2] = "LZ";
            rt1[1] = "LZ3576";
        }else if((rt1[1].equals("Hi3751V351") && model.contains("CM22AYD") && fingerprint.contains("eng.wren"))
                || (rt1[1].equals("Hi3751V351") && model.contains("SY4310"))){
            rt1[2] = "YZG";
            rt1[1] = "YZG3751V351";
        } else if(model.equals("HiDPTAndroid_Hi3751V352") && fingerprint.contains("eng.bsd")){
            rt1[2] = "BSD";
            rt1[1] = "BSD3751V352";
        }


        // A DISPLAY marker overrides every earlier decision and clears the customer tag.
        if (Build.DISPLAY.contains("ZK-A202")) {
            rt1[2] = "";
            rt1[1] = "A202";
        }

        // This manufacturer fallback applies only when both the board id and the customer tag are
        // still empty.
        if (Build.MANUFACTURER.toUpperCase().contains("CTV") && rt1[2].equals("") && rt1[1].equals("")) {
            rt1[2] = "JRX2";
            rt1[1] = "JRX352";
        }

        // Turns a generic chip id into a customer-prefixed one; for example, customer XH with
        // RK3228, which the product check assigns for rk3288, becomes XH3288.
        if ("XH".equals(rt1[2]) && "RK3228".equals(rt1[1])) {
            rt1[1] = "XH3288";
        }
        if ("XH".equals(rt1[2]) && "RK3399".equals(rt1[1])) {
            rt1[1] = "XH3399";
        }

        if ("XH".equals(rt1[2]) && "RK3128".equals(rt1[1])) {
            rt1[1] = "XH3128";
        }
        if ("LZ".equals(rt1[2]) && "RK3228".equals(rt1[1])) {
            rt1[1] = "LZ3288";
        }
        if ("LZ".equals(rt1[2]) && "RK3399".equals(rt1[1])) {
            rt1[1] = "LZ3399";
        }

        // Hi3751V560 is renamed LG3751 whatever the customer tag is; runCmdWithRoot routes LG3751
        // through the board helper.
        if ("Hi3751V560".equals(rt1[1])) {
            rt1[1] = "LG3751";
        }

        if ("AXW".equals(rt1[2]) && "RK3399".equals(rt1[1])) {
            rt1[1] = "AXW3399";
        }
        if ("ZY".equals(rt1[2]) && "RK3399".equals(rt1[1])) {
            rt1[1] = "ZY3399";
        }
        if ("ZY".equals(rt1[2]) && "RK3568".equals(rt1[1])) {
            rt1[1] = "ZY3568";
        }
        if ("ZY".equals(rt1[2]) && "RK3576".equals(rt1[1])) {
            rt1[1] = "ZY3576";
        }
        if ("YS".equals(rt1[2]) && "Franklin".equals(rt1[1])) {
            rt1[1] = "YSFranklin";
        }
        LogUtil.i("Temp", "getSysver3 " + rt1[1]);

        String result = Build.VERSION.RELEASE + "-" + rt1[1];
        // "-unknown" is used only when all three slots are empty; a brand with no board id still
        // gives "<release>-" with nothing after the dash.
        if ("".equals(rt1[0]) && "".equals(rt1[1]) && "".equals(rt1[2])) {
            result = Build.VERSION.RELEASE + "-unknown";
        }
        // addBoardVer later reads the DataSource copy of this string and inserts the build date
        // after the release.
        Setting.setStringItem("nkversion", result);
        Setting.setStringItem("fingerprint", Build.FINGERPRINT);
        Setting.setStringItem("sysdate", Build.TIME + "");
        return result;
    }


    /**
     * Runs "ps" as root and accepts a line only if it ends with a space plus the exact package
     * name and has exactly nine fields once whitespace runs are collapsed; field 1 is the PID.
     * "u0_a5 1234 200 ... S com.x" gives 1234. The last matching line wins, and -1 is returned
     * when none matched, because parsing null throws NumberFormatException, which is caught.
     */
    public static long getPID(String packName) {
        final String[] pidStr = new String[1];

        runCmdWithRoot("ps", true, new ResultLineListener() {
            @Override
            public void onHandle(String line) {
                if (line.endsWith(" " +packName)) {
                    String[] strs = line.replaceAll("\\s{1,}", " ").split(" ");

                    if(strs.length==9){
                        pidStr[0] = strs[1];
                    }

                }

            }

        });
        long result = -1;
        try {
            result = Long.parseLong(pidStr[0]);
        }
        catch (NumberFormatException e) {}

        return result;
    }


    public static String getBootTimeStr() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // elapsedRealtime counts time since boot including deep sleep, so subtracting it from
        // wall-clock now gives the boot moment; a later change to the system clock shifts the
        // result.
        long bootTime = now - SystemClock.elapsedRealtime();
        return sdf.format(new Date(bootTime));
    }


    //获得cpu核数
    public static int getNumCores() {
        // Counts entries in the sysfs cpu directory named "cpu" plus exactly one digit, so at most
        // cpu0 through cpu9 are counted. Any failure, including listFiles returning null, gives 1.
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }

    //获得当前cpu频率
    public static String getCurCpuFreq() {
        // Returns cpu0's current scaling frequency as the kernel writes it, in kHz by cpufreq
        // convention, or "N/A" when the file is missing or unreadable.
        String result = "N/A";
        try {
            FileReader fr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            br.close();
            result = text.trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Fills all three GPU fields from the first GLES line of SurfaceFlinger's dump and returns
     * early once all three are known. "GLES: VendorX, GpuY, OpenGL ES 3.2" splits on ", " into
     * vendor "VendorX", name "GpuY" and version "OpenGL ES 3.2". With fewer than three pieces
     * nothing is stored.
     */
    public static void getGpuInfo() {
        if(!gpuVendor.equals("") && !gpuName.equals("") && !openGlVersion.equals("")){
            return;
        }
        CommandResult result= GlobalFunc.runCmdWithRoot("dumpsys SurfaceFlinger | grep -m1 GLES",true);
        if(result != null && result.successMsg!=null){
            String[] strs=result.successMsg.split("\r?\n");

            if(strs.length> 0){
                strs=strs[0].split(", ");

                if(strs.length>= 3){
                    gpuVendor=strs[0].replace("GLES:","").trim();
                    gpuName = strs[1];
                    openGlVersion = strs[2];
                }
            }
        }

    }

    public static String getGpuName() {
        return gpuName;
    }

    /**
     * Cached after the first non-empty result. Scans /proc/cpuinfo for the "Hardware" key and,
     * failing that, derives a name from the DataSource version string. If neither gives a name the
     * result stays "" and the file is read again on the next call.
     */
    public static String getCpuName() {
        if(!cpuName.equals("")){
            return cpuName;
        }
        Log.i("Test20241029", "getCpuName ");
        try {
            FileReader fr = new FileReader(
                    "/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text;
            while ((text = br.readLine()) != null) {
                if(TextUtils.isEmpty(text)){
                    continue;
                }
                // Search for line beginning with "Hardware"
                final String[] pairs = text.split(":\\s+", 2);
                // The split limit of 2 keeps colons inside the value; "Hardware\t: SoC-X" gives
                // the key "Hardware\t", which trim turns into "Hardware", and the value "SoC-X".
                if (pairs[0].trim().equals("Hardware")) {
                    cpuName = pairs[1];
                    Log.i("Test20241029", "getCpuName11 "+cpuName);
                    break;
                }
            }
            br.close();
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(cpuName.equals("")){
            String version=DataSource.getInstance().getNkversion();
            if(version.contains("XH3568")){
                cpuName = "Rockchip RK3568";
            }else if (version.contains("XH3399") || version.contains("LZ3399")) {
                cpuName = "Rockchip RK3399";
            }else if(version.contains("XH3288") | version.contains("LZ3288")){
                cpuName = "Rockchip RK3288";
            }else if(version.contains("XH3588")){
                cpuName = "Rockchip RK3588";
            }else if(version.contains("XH3576") || version.contains("LZ3576")){
                cpuName = "Rockchip RK3576";
            }
        }
        return cpuName;
    }

    public static String getOpenGlVersion() {
        return openGlVersion;
    }

    public static String getGpuVendor() {
        return gpuVendor;
    }

    /**
     * Cached once read. Takes the text after the first colon and cuts it at the first dot, so
     * "refresh-rate   : 60.000000 fps" yields " 60" with its leading space kept. Returns "" when
     * the command produced nothing.
     */
    public static String getCurFps(){
        if(!curFps.equals("")){
            return curFps;
        }
        CommandResult result= GlobalFunc.runCmdWithRoot("dumpsys SurfaceFlinger|grep refresh-rate",true);

        if (result == null || result.successMsg == null || result.successMsg.equals("")) return "";

        String[] temp = result.successMsg.split(":");

        curFps =  temp[1].split("\\.")[0];
        return curFps;
    }

    /**
     * Returns {total, available} system memory in bytes as reported by ActivityManager.
     */
    public static long[] getMemory(Context context) {
        long[] memory = new long[2];
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        memory[0] = memoryInfo.totalMem;
        memory[1] = memoryInfo.availMem;
        return memory;
    }

    // 获取mem的总量(单位k)
    public static long getTotalMemory() {

        // Parses the first line of /proc/meminfo: "MemTotal: 2048000 kB" splits into three tokens,
        // and index 1 gives 2048000. Returns 0 when the file cannot be read.
        long totalMemorySize = 0;
        String dir = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            String memoryLine = br.readLine();
            String[] lineResult=memoryLine.split("\\s+");
            for(int i=0;i<lineResult.length;i++){
                Log.i(memoryLine,lineResult[i]+"\t");
            }
            totalMemorySize =Integer.valueOf(lineResult[1]);

            br.close();
        } catch (IOException e) {
        }
        return totalMemorySize;

    }

    /**
     * Returns 1 when the device exposes a Bluetooth adapter, 0 when it does not.
     */
    public static int isBlueToothSupported(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Refreshes link speed, RSSI and SSID from the current connection, matches a scan result on
     * BSSID and SSID to get frequency and channel, then reads IP, mask and gateway from DHCP.
     * Quotes and angle brackets are stripped from the stored SSID, so "<unknown ssid>" becomes
     * "unknown ssid". Always returns 0.
     */
    public static int getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if(wifiInfo != null){
            linkSpeed = wifiInfo.getLinkSpeed();
            rssi = wifiInfo.getRssi();
            ssid = wifiInfo.getSSID().replace("\"","").replace("<","").replace(">","");
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for(ScanResult scanResult:scanResults){
                // getSSID wraps UTF-8 names in quotes, so the substring drops the first and last
                // characters before comparing with the scan result's unquoted SSID.
                if(scanResult.BSSID.equalsIgnoreCase(wifiInfo.getBSSID()) && scanResult.SSID.equalsIgnoreCase(wifiInfo.getSSID().substring(1,wifiInfo.getSSID().length()-1))){
                    frequency = scanResult.frequency;
                    channel = getChannelByFrequency(scanResult.frequency);
                }
            }
        }


        // 网关 IP 地址（路由器 IP）
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // DhcpInfo packs each address into an int with the first octet in the lowest byte, which
        // intToIp unpacks.
        wifiIp = intToIp(dhcpInfo.ipAddress);      // 本机 IP
        wifiMask = intToIp(dhcpInfo.netmask);     // 子网掩码
        wifiGateway = intToIp(dhcpInfo.gateway); // 网关

        return 0;
    }

    public static int getLinkSpeed() {return linkSpeed;}

    public static int getRssi() {return rssi;}

    public static int getFrequency() {return frequency;}

    public static int getChannel() {return channel;}
    public static String getSsid() {
        return ssid;
    }

    public static String getWifiMask(){
        return wifiMask;
    }

    public static String getWifiGateway(){
        return wifiGateway;
    }
    /**
     * Emits the lowest byte first: 0x0101A8C0 becomes 192.168.1.1.
     */
    private static String intToIp(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }
    /**
     * Turns a prefix length into dotted form: 24 gives 0xFFFFFF00, whose bytes from high to low
     * read 255.255.255.0. Prefix 0 shifts by 32, which Java reduces to a shift of 0, so it yields
     * 255.255.255.255.
     */
    private static String calcMaskByPrefixLength(int prefixLength) {
        int mask = 0xffffffff << (32 - prefixLength);
        int partsNum = 4;
        int bitsOfPart = 8;
        int[] maskParts = new int[partsNum];
        for (int i = 0; i < partsNum; i++) {
            // Shifting the sign-extended int and masking with 0xff isolates each byte, part 0
            // being the lowest.
            maskParts[i] = (mask >> (i * bitsOfPart)) & 0xff;
        }
        String netmask = "" + maskParts[3] + '.' + maskParts[2] + '.'
                + maskParts[1] + '.' + maskParts[0];
        return netmask;
    }

    /**
     * Lists installed packages whose names contain "webview". When both standard provider packages
     * are present, it asks the global webview_provider setting which one is active and reads that
     * package's versionName. Otherwise it uses the first listed package. Returns "" when nothing
     * is found.
     */
    public static String getWebViewVersion() {
        String packageName = "";
        CommandResult result1= GlobalFunc.runCmdWithRoot("pm list package|grep webview",true);
        Log.i("Test01", "result1 "+result1.successMsg);
        if(result1.successMsg != null){
            String[] strs = null;
            // pm output may end lines with CRLF or LF, so the separator is chosen from the text
            // before splitting.
            if(result1.successMsg.contains("\r\n")){
                strs=result1.successMsg.split("\r\n");
            }else{
                strs=result1.successMsg.split("\n");
            }
            if(strs.length > 0 && !strs[0].equals("")){
                Log.i("Test20250715", "webview info length: "+strs.length);
                if(result1.successMsg.contains("com.android.webview") && result1.successMsg.contains("com.google.android.webview")){
                    result1= GlobalFunc.runCmdWithRoot("settings get global webview_provider",true);
                    Log.i("Test20250715", "current webview package: "+result1.successMsg);
                    result1= GlobalFunc.runCmdWithRoot("pm dump "+result1.successMsg.trim()+"|grep versionName=",true);
                    Log.i("Test01", "result "+result1.successMsg);
                    packageName = result1.successMsg.replace("versionName=","").trim();
                    return packageName;
                }else{
                    // pm prints lines such as "package:com.x", so removing the prefix leaves the
                    // package name passed to pm dump.
                    if(strs[0].contains("package:")){
                        packageName = strs[0].replace("package:","").trim();
                        Log.i("Test01", "pm dump "+packageName+"|grep versionName=");
                        result1= GlobalFunc.runCmdWithRoot("pm dump "+packageName+"|grep versionName=",true);
                        Log.i("Test01", "result "+result1.successMsg);
                        packageName = result1.successMsg.replace("versionName=","").trim();
                        return packageName;
                    }
                }
            }


        }
        return packageName;
    }

    /**
     * These getters return the values cached by getTelephoneInfo, getLocalIpAddress and
     * getWifiInfo, or "" before the matching refresher has run.
     */
    public static String getIccid() {
        return iccid;
    }

    public static String getImei() {
        return imei;
    }

    public static String getMobileIp() {
        return mobileIp;
    }

    public static String getMobileMac() {
        return mobileMac;
    }

    public static String getEthernetIp() {
        return ethernetIp;
    }

    public static String getEthernetMac() {
        return ethernetMac;
    }

    public static String getWifiIp() {
        return wifiIp;
    }

    public static String getWifiMac() {
        return wifiMac;
    }

    public static String getEthernetMask() {
        return ethernetMask;
    }
    /**
     * Returns the same field as getEthernetGateway.
     */
    public static String getEhternetGateway() {
        return ethernetGateway;
    }

    public static String getMobileMask() {
        return mobileMask;
    }

    public static String getMobileGateway() {
        return mobileGateway;
    }

    public static String getEthernetGateway() {
        return ethernetGateway;
    }

    public static String getSimOperatorName() {
        return simOperatorName;
    }

    public static String getSimSignalStrength() {
        return simSignalStrength;
    }

    /**
     * Refreshes IMEI, ICCID and operator name only when the SIM state is READY; in any other state
     * the cached values stay as they were.
     */
    public static void getTelephoneInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        if (simState == TelephonyManager.SIM_STATE_READY) {
            imei = IMEIUtil.getIMEI1(context);
            getIccid1(context);
            simOperatorName = getSimOperatorName(context);
        }

    }

    /**
     * On API 22 and later, takes the ICCID of the first active subscription. Any exception,
     * including a null or empty subscription list or a refused permission, is swallowed and leaves
     * iccid unchanged.
     */
    public static void getIccid1(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                iccid = SubscriptionManager.from(context).getActiveSubscriptionInfoList().get(0).getIccId();
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                iccid = telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the display name for the SIM's operator code; an unlisted or empty code gives "".
     */
    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCode = tm.getSimOperator();
        return simCodeToSimOperatorName(simCode);
    }

    /**
     * Registers a listener that stores GSM signal strength in dBm on every change. A
     * PhoneStateListener made with the no-argument constructor delivers callbacks on the creating
     * thread's Looper.
     */
    public static void getSimSignalStrength(Context context) {
        TelephonyManager tm2 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        phoneStateListener = new PhoneStateListener(){
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                int asu = signalStrength.getGsmSignalStrength();
                // ASU converts to dBm as 2 × asu − 113, so asu 20 gives −73. The value 99, which
                // means unknown, gives +85, and the msg < 0 check discards it, keeping the
                // previous reading.
                int msg = asu*2 - 113; //单位是dBm
                if(msg < 0){
                    simSignalStrength = String.valueOf(msg);
                }
                super.onSignalStrengthsChanged(signalStrength);

            }
        };

        tm2.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Maps five-digit SIM operator codes to display names; several codes share one name, and any
     * code not listed gives "".
     */
    private static String simCodeToSimOperatorName(String simCode) {
        switch (simCode) {
            case "46000":  //中国移动
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "中国移动";
            case "46001":  //中国联通
            case "46006":
            case "46009":
                return "中国联通";
            case "46003": //中国电信
            case "46005":
            case "46011":
                return "中国电信";
            case "46020": //中国铁通
                return "中国铁通";
        }
        return "";
    }

    /**
     * Refreshes addresses for only one connected type, tried in priority order mobile, ethernet,
     * Wi-Fi. When none is connected nothing runs, so the cached values from the previous refresh
     * remain.
     */
    public static void getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo ethernetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if(mobileInfo != null && mobileInfo.isConnected()){
            getLocalIpAddress(1);
        }else if(ethernetInfo != null && ethernetInfo.isConnected()){
            getLocalIpAddress(2);
        }else if(wifiInfo != null && wifiInfo.isConnected()){
            getLocalIpAddress(3);
        }
    }

    /**
     * Type 1 (mobile) takes IPv4 addresses from any interface except eth0 and wlan0; type 2 uses
     * eth0 and type 3 uses wlan0. Loopback addresses are skipped, the last matching address wins,
     * and the gateway comes from DataSource instead of being computed here.
     */
    public static void getLocalIpAddress(int type) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all)
            {
                if(type == 1  && (!(nif.getName().equals("eth0") || nif.getName().equals("wlan0")))){
                    for (InterfaceAddress address : nif.getInterfaceAddresses()){
                        if (address.getAddress() instanceof Inet4Address && !address.getAddress().isLoopbackAddress()){
                            mobileIp = address.getAddress().getHostAddress();
                            mobileMask = calcMaskByPrefixLength(address.getNetworkPrefixLength());
                            mobileGateway = DataSource.getInstance().getGateway();
                            // The mobile MAC is stored only alongside a usable IPv4 address, while
                            // the ethernet and Wi-Fi MACs are stored whenever their interface
                            // exists.
                            mobileMac = processHardwareAddress(nif.getHardwareAddress());
                        };
                    }
                }else if(type == 2 && (nif.getName().equals("eth0"))){
                    for (InterfaceAddress address : nif.getInterfaceAddresses()){

                        if (address.getAddress() instanceof Inet4Address && !address.getAddress().isLoopbackAddress()){
                            ethernetIp = address.getAddress().getHostAddress();
                            ethernetMask = calcMaskByPrefixLength(address.getNetworkPrefixLength());
                            ethernetGateway = DataSource.getInstance().getGateway();
                        };
                    }
                    ethernetMac = processHardwareAddress(nif.getHardwareAddress());
                }else if(type == 3 && (nif.getName().equals("wlan0"))){
                    for (InterfaceAddress address : nif.getInterfaceAddresses()){

                        if (address.getAddress() instanceof Inet4Address && !address.getAddress().isLoopbackAddress()){
                            wifiIp = address.getAddress().getHostAddress();
                            wifiMask = calcMaskByPrefixLength(address.getNetworkPrefixLength());
                            wifiGateway = DataSource.getInstance().getGateway();
                        };
                    }
                      wifiMac = processHardwareAddress(nif.getHardwareAddress());

                }
            }

            // Blanks IP, mask and gateway for the two types not requested; their MACs are left
            // untouched.
            if(type != 1){
                mobileIp = "";
                mobileMask =  "";
                mobileGateway =  "";
            }
            if(type !=2){
                ethernetIp = "";
                ethernetMask =  "";
                ethernetGateway =  "";
            }
            if(type !=3){
                wifiIp = "";
                wifiMask =  "";
                wifiGateway =  "";
            }

        } catch (SocketException ex) {
            LogUtil.e("Temp","getLocalIpAddress Error", ex);
        }

        return;
    }

    public static int getDbm() {
        return dbm;
    }

    /**
     * Walks every cell the modem reports, serving or neighbouring, and keeps the dBm of the last
     * GSM, CDMA, WCDMA or LTE entry in the list. Returns −1 when the list is null or has none of
     * those types.
     */
    public static int getMobileDbm(Context context) {
        TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int lte = -1;
        List<CellInfo> infoLists = telMag.getAllCellInfo();
        if (infoLists != null) {
            for (final CellInfo info : infoLists) {
                if (info instanceof CellInfoGsm) {
                    final CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                    lte = gsm.getDbm();
                } else if (info instanceof CellInfoCdma) {
                    final CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                    lte = cdma.getDbm();
                } else if (info instanceof CellInfoWcdma) {
                    final CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) info).getCellSignalStrength();
                    lte = wcdma.getDbm();
                } else if (info instanceof CellInfoLte) {
                    final CellSignalStrengthLte wcdma = ((CellInfoLte) info).getCellSignalStrength();
                    lte = wcdma.getDbm();
                }
            }

        }
        return lte;
    }

    /**
     * Formats bytes as in the interface MAC reader: uppercase hex with no separators, and "" for a
     * null address or one containing twelve zeros.
     */
    private static String processHardwareAddress(byte[] hardwareAddress){
        if (hardwareAddress == null) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        for (byte b : hardwareAddress) {
            res.append(String.format("%02X:", b));
        }
        if (res.length() > 0) {
            res.deleteCharAt(res.length() - 1);
        }
        String mac = res.toString().replace(":","").toUpperCase();
        if(!mac.contains("000000000000")){
            return mac;
        }
        return "";
    }

    /**
     * Opens each camera in turn and appends the last entry of its supported picture sizes as "WxH
     * " with a trailing space. The list order is set by the device, so the last entry is not
     * always the largest, and a camera that fails to open is silently skipped.
     */
    public static String getCameraPreviewSize() {
        String cameraSizes = "";
        int cameraNum=Camera.getNumberOfCameras();
        for (int i=0; i<cameraNum; i++) {
            try {
                Camera camera = Camera.open(i);
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> PreviewSizeList = parameters.getSupportedPictureSizes();     // 获得相机所支持的拍摄尺寸大小
                Camera.Size size  = PreviewSizeList.get(PreviewSizeList.size() - 1);
                cameraSizes += size.width + "X" + size.height + " ";
                camera.release();
            } catch (Exception e) {

            }
        }

        return cameraSizes;
    }

    public static void reboot(){
        // sync runs first so pending writes reach storage, then Setting is closed. The listed
        // boards also get BoardUtil.reboot, and the generic reboot command runs after it in every
        // case.
        runCmdWithRoot("sync",false);
        Setting.close();
        if(DataSource.getInstance().getNkversion() != null
                && (DataSource.getInstance().getNkversion().contains("JRX963") || DataSource.getInstance().getNkversion().contains("JRX920") || DataSource.getInstance().getNkversion().contains("RY3128")
                || DataSource.getInstance().getNkversion().contains("JRX352") || DataSource.getInstance().getNkversion().contains("XWSTDS963") || DataSource.getInstance().getNkversion().contains("LZ3576"))) {
            BoardUtil.reboot();
        }
        runCmdWithRoot("reboot", false);

    }


    /**
     * API 26 to 28 use Build.getSerial and older releases use Build.SERIAL. Later releases parse
     * "[ro.serialno]: [ABC123]" from getprop; the output must split into exactly two parts on ':',
     * so extra matching lines give "".
     */
    public static String getSN() {
        if(Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 28) {
            return Build.getSerial();
        } else if (Build.VERSION.SDK_INT < 26) {
            return Build.SERIAL;
        } else {
            CommandResult result = GlobalFunc.runCmdWithRoot("getprop|grep ro.serialno", true);
            if (result.successMsg != null) {
                String sn[] = result.successMsg.split(":");
                if (sn.length == 2) {
                    return sn[1].replace("[", "").replace("]", "").trim();
                }
            }

        }
        return "";

    }

    public native static void printVersion();

    public static String getOsName() {
        return "Android";
    }

    public static void getBoardVer() {
    }

    /**
     * Inserts the build date (yyyyMMdd) after the first dash-separated part, so "11-XH3568"
     * becomes "11-<date>-XH3568". It then saves the result to Setting and DataSource. The method
     * is not idempotent: a second call inserts the date again, so it must run once per freshly
     * computed version string.
     */
    public static void addBoardVer() {
        String nkVersion = DataSource.getInstance().getNkversion();
        String[] temp = nkVersion.split("-");
        if(temp.length >= 2){
            String result;
            Date date = new Date(Build.TIME);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd");
            result = temp[0] + "-" + dateFormatter.format(date) + "-" + nkVersion.replace(temp[0]+"-","");
            //存进setting
            Setting.setStringItem("nkversion", result);

            DataSource.getInstance().setNkversion(result);
        }
    }

    /**
     * Streams the archive entry by entry into descDir, creating the directory if needed.
     * resolveZipEntry keeps every entry inside descDir. Existing files are overwritten, and any
     * error, including an entry that resolves outside, stops extraction with whatever was already
     * written left in place.
     */
    public static void unzip(File zipFile, String descDir) {
        try (ZipArchiveInputStream inputStream = getZipFile(zipFile)) {
            File pathFile = new File(descDir);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            ZipArchiveEntry entry;
            while ((entry = inputStream.getNextZipEntry()) != null) {
                File entryFile = resolveZipEntry(descDir, entry.getName());
                if (entry.isDirectory()) {
                    entryFile.mkdirs();
                    continue;
                }
                entryFile.getParentFile().mkdirs();
                BufferedOutputStream os = null;
                try {
                    os = new BufferedOutputStream(new FileOutputStream(entryFile));
                    // ZipArchiveInputStream ends each read at the end of the current entry, so
                    // copy writes exactly that entry's bytes.
                    IOUtils.copy(inputStream, os);
                } finally {
                    IOUtils.closeQuietly(os);
                }
            }
            LogUtil.i("Download", "-----finish unzip-----");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("Download", "-----unzip error-----" + e.getMessage());
        }
    }

    /**
     * Both paths are made canonical and compared with a trailing separator. With descDir
     * "/data/x", the entry "../y" resolves to "/data/y/", which does not start with "/data/x/" and
     * throws. The separator also stops a sibling such as "/data/xy" from passing the check.
     */
    private static File resolveZipEntry(String descDir, String entryName) throws IOException {
        String basePath = new File(descDir, ".").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        File target = new File(descDir, entryName).getCanonicalFile();
        if (!(target.getPath() + File.separator).startsWith(basePath)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
        return target;
    }

    /**
     * The caller owns the returned stream; unzip closes it through try-with-resources.
     */
    private static ZipArchiveInputStream getZipFile(File zipFile) throws Exception {
        return new ZipArchiveInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
    }

    /**
     * Turns the watchdog flag off synchronously when the named package is being updated, then
     * installs on the shared thread pool. A missing file does nothing beyond logging completion.
     * The first board group installs through BoardUtil with the package name, the second through
     * BoardUtil without it, and every other board writes a pm install script and runs it as root.
     */
    public static void updateApk(final String fileNamePath, final String packageName) {
        if (packageName.equals("com.cytadex.brplay")) {
            GlobalParam.watchDogOpen = 0;
        }
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("Temp", "install step 1 " + fileNamePath);
                FileOutputStream fos = null;
                try {
                    if (new File(fileNamePath).exists()) {
                        String nkVersion = DataSource.getInstance().getNkversion();
                        LogUtil.i("Temp", "install step 2 " + fileNamePath);
                        if (nkVersion != null && (nkVersion.contains("XH") || nkVersion.contains("RY352")
                                || nkVersion.contains("RY3128") || nkVersion.contains("RY680")
                                || nkVersion.contains("JRX352") || nkVersion.contains("YZG3751V351"))) {
                            BoardUtil.installApk(fileNamePath, packageName);
                            LogUtil.i("Temp", "install board  " + fileNamePath + " " + packageName);
                        } else if (nkVersion != null && (nkVersion.contains("SLX")
                                || nkVersion.contains("YiS3588") || nkVersion.contains("YiS3751V352")
                                || nkVersion.contains("YiS982") || nkVersion.contains("YiS3568")
                                || nkVersion.contains("YiS3399") || nkVersion.contains("YiSM57")
                                || nkVersion.contains("YiS3751V660") || nkVersion.contains("YiS3566")
                                || nkVersion.contains("JRX963") || nkVersion.contains("JRX920")
                                || nkVersion.contains("YH3588") || nkVersion.contains("ZY3399")
                                || nkVersion.contains("ZY3568") || nkVersion.contains("ZY3576")
                                || nkVersion.contains("SCWL3588") || nkVersion.contains("XWST3588")
                                || nkVersion.contains("XWSTDS963") || nkVersion.contains("XWST3288")
                                || nkVersion.contains("ZC3588S") || nkVersion.contains("SMT352")
                                || nkVersion.contains("LZ3576") || nkVersion.contains("BSD3751V352"))) {
                            BoardUtil.installApk(fileNamePath, null);
                            LogUtil.i("Temp", "install board  " + fileNamePath);
                        } else {
                            // 写入安装脚本后以root执行
                            String cmd = "pm install -r " + fileNamePath + " && am start " + packageName;
                            // The install-and-start command is written to the update script path
                            // and flushed to storage with sync before sh runs it as root.
                            fos = new FileOutputStream(PathUtil.updateShPath);
                            fos.write(cmd.getBytes());
                            GlobalFunc.runCmdWithRoot("sync", true);
                            LogUtil.i("Temp", "install step 3 execute sh " + cmd);
                            GlobalFunc.runCmdWithRoot("/system/bin/sh " + PathUtil.updateShPath, true);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    LogUtil.i("Temp", "install " + fileNamePath + " complete");
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the shared thread pool. The listed boards uninstall through BoardUtil and every
     * other board runs "pm uninstall" as root; exceptions, including a null version string, are
     * only logged.
     */
    public static void uninstallApk(final String packageName) {
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String nkVersion = DataSource.getInstance().getNkversion();
                    if (!nkVersion.contains("SCWL3588") && !nkVersion.contains("XWST3588")
                            && !nkVersion.contains("XWSTDS963") && !nkVersion.contains("XWST3288")
                            && !nkVersion.contains("LZ3576") && !nkVersion.contains("YZG3751V351")
                            && !nkVersion.contains("BSD3751V352")) {
                        LogUtil.i("Temp", "uninstall step 2 " + packageName);
                        CommandResult result = GlobalFunc.runCmdWithRoot("pm uninstall " + packageName, true);
                        Log.i("Temp", "uninstall result msg: " + result.successMsg + " error " + result.errorMsg);
                    } else {
                        BoardUtil.uninstallApk(packageName);
                        LogUtil.i("Temp", "uninstall step 1 " + packageName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LogUtil.i("Temp", "uninstall " + packageName + " complete");
                }
            }
        });
    }

    /**
     * Creates missing source and destination directories with "mkdir -p" as root, copies with root
     * "cp", and reports whether the destination exists afterwards. A destination that existed
     * before the call therefore also returns true.
     */
    public static boolean copy(File sourceFile, File destFile) {
        String sourceDir = CommonUtil.getFileDirectory(sourceFile.getAbsolutePath());
        String destDir = CommonUtil.getFileDirectory(destFile.getAbsolutePath());
        if (!new File(sourceDir).exists()) {
            runCmdWithRoot("mkdir -p " + sourceDir, true);
        }
        if (!new File(destDir).exists()) {
            runCmdWithRoot("mkdir -p " + destDir, true);
        }
        runCmdWithRoot("cp " + sourceFile.getAbsolutePath() + " " + destFile.getAbsolutePath(), true);
        return new File(destFile.getAbsolutePath()).exists();
    }

    /**
     * Returns this app's versionName, or "" when the package lookup throws.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getChannelByFrequency(int frequency) {
        // Covers 2.4 GHz channels 1 to 14 and the 5 GHz channels 149 to 165; every other frequency
        // gives −1. For 2412 to 2472 the channel equals (frequency − 2407) / 5, so 2437 gives 6.
        return switch (frequency) {
            case 2412 -> 1;
            case 2417 -> 2;
            case 2422 -> 3;
            case 2427 -> 4;
            case 2432 -> 5;
            case 2437 -> 6;
            case 2442 -> 7;
            case 2447 -> 8;
            case 2452 -> 9;
            case 2457 -> 10;
            case 2462 -> 11;
            case 2467 -> 12;
            case 2472 -> 13;
            case 2484 -> 14;

            // 5 GHz 频段
            case 5745 -> 149;
            case 5765 -> 153;
            case 5785 -> 157;
            case 5805 -> 161;
            case 5825 -> 165;
            default -> -1; // 未知频率
        };
    }

    /**
     * One entry of getAppList; ver holds "-" plus the versionName, or "" when none was set.
     * getAppList leaves apkPath and isProtected untouched.
     */
    public static class AppInfoModel{
        public String packageName;
        public String appName;
        public Drawable icon;
        public String apkPath;
        public boolean isProtected = false;
        public String ver="";//版本
    }

    /**
     * Lists installed packages whose FLAG_SYSTEM bit is clear, with label, icon and version. A
     * version name is attached only when it is longer than one character, so "2" leaves ver ""
     * while "2.1" gives "-2.1".
     */
    public static List<AppInfoModel> getAppList(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<AppInfoModel> appList = new ArrayList<>();

        for (PackageInfo packageInfo : installedPackages) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) { // 不是系统应用
                AppInfoModel app = new AppInfoModel();
                app.packageName = packageInfo.packageName;
                app.appName = appInfo.loadLabel(pm).toString();
                app.icon = appInfo.loadIcon(pm);
                if(packageInfo.versionName != null && packageInfo.versionName.length() > 1) {
                    app.ver = "-" + packageInfo.versionName;
                }
                appList.add(app);
            }
        }
        return appList;
    }

    /**
     * Parses an APK file on disk and returns its package name, or "" when the file is missing or
     * cannot be parsed.
     */
    public static String getApkPackageName(Context context, String path){
        PackageManager pm = context.getPackageManager();
        File file = new File(path);
        if(!file.exists()){
            return "";
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if(packageInfo != null) {
            return packageInfo.packageName;
        }
        return "";
    }

    /**
     * Returns "" for a missing or unparsable file; a parsed archive without a version name returns
     * null.
     */
    public static String getApkVersionName(Context context, String path){
        PackageManager pm = context.getPackageManager();
        File file = new File(path);
        if(!file.exists()){
            return "";
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if(packageInfo != null) {
            return packageInfo.versionName;
        }
        return "";
    }

    /**
     * Reads the PLUGIN_TYPE meta-data of an APK file. A missing file, failed parse, missing
     * application info or missing meta-data give "error", while an archive with meta-data but no
     * such key gives the string "null".
     */
    public static String getPlugType(Context context, String path){
        PackageManager pm = context.getPackageManager();
        File file = new File(path);
        if(!file.exists()){
            return "error";
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if(packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if(appInfo == null){
                Log.i("Test20240701", "application info is null");
                return "error";
            }
            Bundle metaData = appInfo.metaData;
            if(metaData == null){
                Log.i("Test20240701", "application info metaData is null");
                return "error";
            }
            return metaData.getString("PLUGIN_TYPE", "null");
        }else{
            Log.i("Test20240701", "packageInfo info is null");
        }
        return "error";
    }

    /**
     * Reads PLUGIN_ALIAS meta-data from an APK file and returns null for every failure case as
     * well as for an absent key.
     */
    public static String getPlugAlias(Context context, String path){
        PackageManager pm = context.getPackageManager();
        File file = new File(path);
        if(!file.exists()){
            return null;
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if(packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if(appInfo == null){
                Log.i("Test20240701", "application info is null");
                return null;
            }
            Bundle metaData = appInfo.metaData;
            if(metaData == null){
                Log.i("Test20240701", "application info metaData is null");
                return null;
            }
            return metaData.getString("PLUGIN_ALIAS", null);
        }else{
            Log.i("Test20240701", "packageInfo info is null");
        }
        return null;
    }

    /**
     * Returns true when any installed package has exactly this name; the meta-data fetched with
     * the list is not inspected.
     */
    public static boolean isOuterPlugin(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
        List<AppInfoModel> appList = new ArrayList<>();

        for (PackageInfo packageInfo : installedPackages) {
            if(packageInfo.packageName.equals(packageName)){
                return true;
            }
        }
        return false;
    }

    //查询外部插件列表，
    public static List<String[]> getOuterPlugInfo(Context context){
        // Collects {packageName, versionName, type, alias} for installed packages whose
        // PLUGIN_TYPE meta-data equals "outer", so type is always "outer" and alias may be null.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
        List<String[]> infoList = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if(appInfo.metaData != null){
                String type = appInfo.metaData.getString("PLUGIN_TYPE", "null");
                if(type.equals("outer")){
                    String alias = appInfo.metaData.getString("PLUGIN_ALIAS", null);
                    Log.i("Test20240701", "outer plugin detect: "+packageInfo.packageName+ " "+packageInfo.versionName+" "+type+" " +alias);
                    infoList.add(new String[] {packageInfo.packageName,packageInfo.versionName,type,alias});
                }
            }
        }
        return infoList;
    }

    /**
     * Reads the SIM serial directly each time rather than from the cache, with no exception
     * handling, unlike getIccid1.
     */
    public static String getIccid(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSerialNumber = "";
        simSerialNumber = telephonyManager.getSimSerialNumber();
        return simSerialNumber;
    }

}
