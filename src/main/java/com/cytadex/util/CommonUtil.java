package com.cytadex.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the whole app: times of day and dates, hex, file names and task files,
 * area layout, network state and device properties.
 * <p>
 * Times: a "day time" is milliseconds since local midnight; task times are "HHmmss" (day time),
 * "yyyyMMdd" (date) and "yyyyMMddHHmmss". Unparsable input gives -1 (or null for a Date).
 */
public class CommonUtil {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;

    private static final String[] IMAGE_SUFFIXES = {"jpg", "jpeg", "png", "bmp", "gif", "webp"};
    private static final String[] VIDEO_SUFFIXES = {"mp4", "avi", "mkv", "mov", "3gp", "flv", "wmv", "rmvb", "ts", "m4v", "mpg", "mpeg", "webm"};

    //region 时间
    /**
     * "HHmmss" to milliseconds of the day, e.g. "013000" gives 5400000 and "240000" gives a whole
     * day. Anything but six digits gives -1.
     */
    public static long getDayTime(String hhmmss) {
        if (hhmmss == null || !hhmmss.matches("\\d{6}")) {
            return -1;
        }
        return Integer.parseInt(hhmmss.substring(0, 2)) * HOUR
                + Integer.parseInt(hhmmss.substring(2, 4)) * MINUTE
                + Integer.parseInt(hhmmss.substring(4, 6)) * SECOND;
    }

    /**
     * "HHmmssSSS" to milliseconds, for the template's millisecond duration. Anything but nine
     * digits (an unset field is "") gives -1, and callers fall back to the "HHmmss" duration.
     */
    public static long getDayTime2(String hhmmssSSS) {
        if (hhmmssSSS == null || !hhmmssSSS.matches("\\d{9}")) {
            return -1;
        }
        return getDayTime(hhmmssSSS.substring(0, 6)) + Integer.parseInt(hhmmssSSS.substring(6, 9));
    }

    /**
     * Milliseconds since local midnight now.
     */
    public static long getCurrentDayTime() {
        long now = System.currentTimeMillis();
        return now - getMidnight(now);
    }

    /**
     * "yyyyMMdd" to the epoch milliseconds of that day's local midnight; -1 if unparsable.
     */
    public static long getDateTimeFromDate(String yyyyMMdd) {
        return parseLongTime(new SimpleDateFormat("yyyyMMdd", Locale.US), yyyyMMdd);
    }

    /**
     * "HHmmss" to the epoch milliseconds of that time today; -1 if unparsable.
     */
    public static long getDateTimeFromHMS(String hhmmss) {
        long dayTime = getDayTime(hhmmss);
        if (dayTime == -1) {
            return -1;
        }
        return getMidnight(System.currentTimeMillis()) + dayTime;
    }

    private static long getMidnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Null for blank or unparsable text. The format is locked while parsing, as callers share
     * static formats between threads.
     */
    public static Date parseDateTime(SimpleDateFormat format, String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        try {
            synchronized (format) {
                return format.parse(time.trim());
            }
        } catch (ParseException e) {
            LogUtil.i("Temp", "parse time failed: " + time);
            return null;
        }
    }

    /**
     * Epoch milliseconds, or -1 for blank or unparsable text.
     */
    public static long parseLongTime(SimpleDateFormat format, String time) {
        Date date = parseDateTime(format, time);
        return date == null ? -1 : date.getTime();
    }

    /**
     * Reads time with from and writes it with to; "" if it cannot be read.
     */
    public static String convertDateFormat(String time, SimpleDateFormat from, SimpleDateFormat to) {
        Date date = parseDateTime(from, time);
        if (date == null) {
            return "";
        }
        synchronized (to) {
            return to.format(date);
        }
    }

    /**
     * A day time as "HH:mm:ss.SSS".
     */
    public static String printTimeFromDayTime(long dayTime) {
        long abs = Math.abs(dayTime);
        return String.format(Locale.US, "%s%02d:%02d:%02d.%03d", dayTime < 0 ? "-" : "",
                abs / HOUR, abs % HOUR / MINUTE, abs % MINUTE / SECOND, abs % SECOND);
    }

    /**
     * Epoch milliseconds as local "yyyy-MM-dd HH:mm:ss.SSS".
     */
    public static String printTimeFromMilliseconds(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    /**
     * Two digits at least: 5 gives "05".
     */
    public static String fillZeroPrefix(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * The wait before powering off the PC, in seconds: a whole number from 0.
     */
    public static boolean checkBeforePower(String beforePower) {
        if (beforePower == null || !beforePower.trim().matches("\\d{1,9}")) {
            LogUtil.i("Temp", "before power invalid: " + beforePower);
            return false;
        }
        return true;
    }
    //endregion

    //region 数字与十六进制
    /**
     * Upper-case hex without separators: {0x0A, 0xFF} gives "0AFF".
     */
    public static String byte2Hex(byte[] data) {
        if (data == null) {
            return "";
        }
        return byte2Hex(data, 0, data.length);
    }

    /**
     * Hex of data[start] up to, not including, data[end].
     */
    public static String byte2Hex(byte[] data, int start, int end) {
        StringBuilder sb = new StringBuilder();
        if (data == null) {
            return "";
        }
        for (int i = Math.max(0, start); i < Math.min(end, data.length); i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * "AA0603" gives {0xAA, 0x06, 0x03}; spaces are skipped. Null for odd length or a non-hex
     * character.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        hex = hex.replace(" ", "");
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * 0 for anything that is not an integer.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An optional minus sign, digits, and an optional decimal part.
     */
    public static boolean isNumeric(String value) {
        return value != null && value.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Digits only, with a value above zero.
     */
    public static boolean isPositiveInteger(String value) {
        return value != null && value.trim().matches("0*[1-9]\\d*");
    }

    /**
     * Greatest common divisor; 1920 and 1080 give 120.
     */
    public static int getCommonDivisor(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? 1 : a;
    }

    /**
     * Server colours "#RRGGBBAA" become Android's "#AARRGGBB"; any other value is kept.
     */
    public static String convertColor(String color) {
        if (color != null && color.length() == 9 && color.startsWith("#")) {
            return "#" + color.substring(7, 9) + color.substring(1, 7);
        }
        return color;
    }

    public static String[] concatenate(String[] first, String[] second) {
        String[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
    //endregion

    //region 文件
    /**
     * The part after the last '/', or the whole path if it has none; "" for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The part up to and including the last '/'; "" if there is none.
     */
    public static String getFileDirectory(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    /**
     * The extension of the file name with its dot (".jpg"), or "".
     */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    private static String getExtension(String path) {
        String suffix = getFileSuffix(path);
        return suffix.isEmpty() ? "" : suffix.substring(1).toLowerCase(Locale.US);
    }

    /**
     * The md5 a media file name carries, as it is written there: a 32-character hex part between
     * '_' or '.' separators ("name_&lt;md5&gt;.jpg"). "" if the name has none.
     */
    public static String getMd5FromFileName(String fileName) {
        if (fileName == null) {
            return "";
        }
        for (String part : fileName.split("[_.]")) {
            if (part.length() == 32 && part.matches("[0-9a-fA-F]+")) {
                return part;
            }
        }
        return "";
    }

    public static boolean isApkFile(String path) {
        return "apk".equals(getExtension(path));
    }

    /**
     * Plugin packages are APKs named "*.plug", so that they are not installed as an app update.
     */
    public static boolean isPlugFile(String path) {
        return "plug".equals(getExtension(path));
    }

    public static boolean isImageSuffix(String path) {
        return Arrays.asList(IMAGE_SUFFIXES).contains(getExtension(path));
    }

    public static boolean isVideoSuffix(String path) {
        return Arrays.asList(VIDEO_SUFFIXES).contains(getExtension(path));
    }

    /**
     * The files (not folders) directly in dir, newest first. Empty if dir does not exist.
     */
    public static List<File> getFileSort(String dir) {
        List<File> files = new ArrayList<>();
        File[] list = new File(dir).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return Long.compare(file2.lastModified(), file1.lastModified());
            }
        });
        return files;
    }

    /**
     * The task files (".protoGen") in dir, newest first.
     */
    public static List<File> getTaskFileSort(String dir) {
        List<File> files = new ArrayList<>();
        for (File file : getFileSort(dir)) {
            if (file.getName().endsWith(".protoGen")) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Creates the log and media folders of PathUtil.
     */
    public static void makeDirectories() {
        FileUtils.createOrExistsDir(PathUtil.baseLogPath);
        FileUtils.createOrExistsDir(PathUtil.baseMediaPath);
        for (String path : PathUtil.logDirectories) {
            FileUtils.createOrExistsDir(path);
        }
        for (String path : PathUtil.mediaDirectories) {
            FileUtils.createOrExistsDir(path);
        }
    }
    //endregion

    //region 界面
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Layout params for an area of w x h pixels whose top-left corner is at (l, t) in parent.
     */
    public static RelativeLayout.LayoutParams composeLayout(RelativeLayout parent, int w, int h, int l, int t) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = l;
        params.topMargin = t;
        return params;
    }

    /**
     * Layout params covering parent, in pixels: its size once laid out, the screen's before.
     */
    public static RelativeLayout.LayoutParams composeLayoutFullScreen(RelativeLayout parent) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return composeLayout(parent, width, height, 0, 0);
    }

    /**
     * Hides the status and navigation bars.
     */
    public static void makeFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * {width, height, densityDpi} of the whole display, bars included.
     */
    public static int[] getScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels, metrics.densityDpi};
    }
    //endregion

    //region 网络与系统
    /**
     * True when a network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the active network has internet access that the system has validated.
     */
    public static boolean isNetAvailable2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Turns Wi-Fi on and joins ssid: WPA with password, open without one.
     */
    @SuppressWarnings("deprecation")
    public static void connectWifi(Context context, String ssid, String password) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int networkId = wifiManager.addNetwork(config);
        LogUtil.i("Temp", "connect wifi " + ssid + " network id " + networkId);
        if (networkId != -1) {
            wifiManager.disconnect();
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }
    }

    /**
     * Sets a system property: through SystemProperties where the app may, else with setprop as
     * root.
     */
    public static void setValueToProp(String key, String value) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method set = clazz.getMethod("set", String.class, String.class);
            set.invoke(null, key, value);
        } catch (Exception e) {
            LogUtil.i("Temp", "set prop " + key + " by root");
            GlobalFunc.runCmdWithRoot("setprop " + key + " " + value, false);
        }
    }
    //endregion
}
