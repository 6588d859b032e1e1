/*
 * Sets up one shared set of xlog loggers, each keyed by a tag string, and sends callers' messages
 * to the logger for that tag. The static initialiser builds fixed loggers for known tags, then
 * extra loggers listed in PathUtil.extendLogPathMap; more can be added later with addExtendLogTag.
 * Each logger writes to a dated file, to logcat, or to both. Some loggers share one
 * ScreenLogInterceptor, which also forwards messages for registered tags through Messenger. The
 * static v/d/i/w/e methods resolve the tag on every call and silently drop messages whose tag has
 * no logger.
 */
package com.cytadex.util;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.elvishew.xlog.LogItem;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.interceptor.Interceptor;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class LogUtil {

    /**
     * One logger per fixed tag, each built in initLog; getLoggerFromTag returns each field only
     * for the tag string set on it.
     */
    private static Logger tempLogger;
    private static Logger downloadLogger;
    private static Logger playLogger;
    private static Logger communicateLogger;
    private static Logger commLogger;
    private static Logger timingLogger;
    private static Logger pccontrolLogger;
    private static Logger elevatorLogger;
    private static Logger screencastLogger;
    private static Logger nettestLogger;
    private static Logger arcfaceLogger;
    private static Logger deviceLogger;
    private static Logger customAreaLogger;
    private static Logger mmkvLogger;
    /**
     * Tag to logger for tags not in the fixed set; replaced with an empty map on every initLog
     * run, before initExtendLogs fills it.
     */
    private static HashMap<String, Logger> extendLoggerMap;

    /**
     * Shared by the Download, Play, Communicate, PCControl and Nettest loggers and by the
     * ApiInterface extended logger, so a screen mapping only takes effect for those tags.
     */
    private static ScreenLogInterceptor screenLogInterceptor;

    static {
        // XLog.init() must run before any Logger is built; doing both here means every logger
        // exists before the first LogUtil call returns.
        XLog.init();
        initLog();
    }


    /**
     * Passes each log item through unchanged and, as a side effect, forwards messages for
     * registered tags to a Messenger channel.
     */
    public static class ScreenLogInterceptor implements Interceptor {
        /**
         * Tag to screen id; a tag maps to at most one screen, so a later registration for the same
         * tag replaces the earlier one.
         */
        public HashMap<String, String> log2ScreenMap = new HashMap<>();

        @Override
        public LogItem intercept(LogItem log) {
            // Error-level items are never forwarded, including the stack-trace messages built by
            // the e overloads.
            if (log.level != Log.ERROR) {
                if (log2ScreenMap.containsKey(log.tag)) {
                    // After addLog2Screen("Play", "2"), a Play info message is sent as "[date
                    // time:millis] message\n" on channel "LogFragment_send_screen_log2".
                    Messenger.getDefault().send(new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date()) +
                            log.msg + "\n", "LogFragment_send_screen_log" + log2ScreenMap.get(log.tag));
                }
            }
            // Returning the item, not null, lets the printers still write it.
            return log;
        }

        /**
         * Only matters for tags whose logger has this interceptor attached; registering "Temp" or
         * "Timing" forwards nothing.
         */
        public void addLog2Screen(String logTag, String screenId) {
            log2ScreenMap.put(logTag, screenId);
        }
    }


    /**
     * 初始化log设置
     */
    public static void initLog() {

        // Must exist before the loggers below attach it; a fresh instance also drops any earlier
        // screen mappings when initLog is called again.
        screenLogInterceptor = new ScreenLogInterceptor();

        //临时log
        FilePrinter filePrinter1 = new FilePrinter
                .Builder(PathUtil.tempLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        // Every file printer here names files by date and never backs them up, so one file per
        // date grows without a size cap; lines read as date, level, message.
        AndroidPrinter androidPrinter = new AndroidPrinter(true);
        // DEBUG threshold means v() calls for this and every other fixed tag are filtered out;
        // Temp writes to file and logcat with no screen forwarding.
        tempLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Temp")
                .printers(filePrinter1, androidPrinter)
                .build();

        //文件下载log
        FilePrinter filePrinter2 = new FilePrinter
                .Builder(PathUtil.downloadLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter2 = new AndroidPrinter(true);
        // First of the fixed loggers that forward through the shared interceptor.
        downloadLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Download")
                .addInterceptor(screenLogInterceptor)
                .printers(filePrinter2, androidPrinter2)
                .build();

        //播放log
        FilePrinter filePrinter3 = new FilePrinter
                .Builder(PathUtil.playLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter3 = new AndroidPrinter(true);
        playLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Play")
                .addInterceptor(screenLogInterceptor)
                .printers(filePrinter3, androidPrinter3)
                .build();

        //通讯log
        FilePrinter filePrinter4 = new FilePrinter
                .Builder(PathUtil.communicateLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter4 = new AndroidPrinter(true);
        communicateLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Communicate")
                .addInterceptor(screenLogInterceptor)
                .printers(filePrinter4, androidPrinter4)
                .build();

        //信息通讯log，只写文件
        FilePrinter filePrinter5 = new FilePrinter
                .Builder(PathUtil.commLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        // File only: Comm messages never reach logcat or the screen.
        commLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Comm")
                .printers(filePrinter5)
                .build();

        //定时任务log
        FilePrinter filePrinter6 = new FilePrinter
                .Builder(PathUtil.timingLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter6 = new AndroidPrinter(true);
        // No interceptor, so Timing messages are never forwarded to a screen.
        timingLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Timing")
                .printers(filePrinter6, androidPrinter6)
                .build();

        //PC控制log
        FilePrinter filePrinter7 = new FilePrinter
                .Builder(PathUtil.pccontrolLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter7 = new AndroidPrinter(true);
        pccontrolLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("PCControl")
                .addInterceptor(screenLogInterceptor)
                .printers(filePrinter7, androidPrinter7)
                .build();

        //电梯log
        FilePrinter filePrinter8 = new FilePrinter
                .Builder(PathUtil.elevatorLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter8 = new AndroidPrinter(true);
        elevatorLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Elevator")
                .printers(filePrinter8, androidPrinter8)
                .build();

        //镜像输出log
        FilePrinter filePrinter9 = new FilePrinter
                .Builder(PathUtil.screencastLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter9 = new AndroidPrinter(true);
        screencastLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("ScreenCast")
                .printers(filePrinter9, androidPrinter9)
                .build();

        //网络测试log，只输出到控制台
        AndroidPrinter androidPrinter10 = new AndroidPrinter(true);
        // No file printer: Nettest output goes only to logcat and, when registered, to the screen.
        nettestLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Nettest")
                .addInterceptor(screenLogInterceptor)
                .printers(androidPrinter10)
                .build();

        //虹软人脸log
        FilePrinter filePrinter11 = new FilePrinter
                .Builder(PathUtil.arcfaceLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter11 = new AndroidPrinter(true);
        arcfaceLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Arcface")
                .printers(androidPrinter11, filePrinter11)
                .build();


        //设备log
        FilePrinter filePrinter12 = new FilePrinter
                .Builder(PathUtil.deviceLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter12 = new AndroidPrinter(true);
        deviceLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("Device")
                .printers(androidPrinter12, filePrinter12)
                .build();


        FilePrinter filePrinter13 = new FilePrinter
                .Builder(PathUtil.customAreaLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter13 = new AndroidPrinter(true);
        customAreaLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("CustomArea")
                .printers(androidPrinter13, filePrinter13)
                .build();

        FilePrinter filePrinter14 = new FilePrinter
                .Builder(PathUtil.mmkvLogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                .backupStrategy(new NeverBackupStrategy())
                .build();
        AndroidPrinter androidPrinter14 = new AndroidPrinter(true);
        mmkvLogger = XLog.logLevel(LogLevel.DEBUG)
                .tag("MMKVSetting")
                .printers(androidPrinter14, filePrinter14)
                .build();

        // Must be created before initExtendLogs, whose addExtendLogTag calls read and write it.
        extendLoggerMap = new HashMap<>();

        initExtendLogs();
    }

    public static void initExtendLogs() {
        // Each name becomes the tag of a new extended logger writing under the path mapped to it.
        for (String name : PathUtil.extendLogPathMap.keySet()) {
            // Prints each name and path pair to logcat, apart from the xlog loggers.
            Log.i("Test20250109", "name: " + name + " value: " + PathUtil.extendLogPathMap.get(name));
            // ApiInterface alone gets size-based file backup, capped at 10 * 1024 * 1024 =
            // 10,485,760 bytes, and the shared screen interceptor.
            if (name.equals("ApiInterface")) {
                addExtendLogTag(name, PathUtil.extendLogPathMap.get(name), 10 * 1024 * 1024, screenLogInterceptor);
            } else {
                addExtendLogTag(name, PathUtil.extendLogPathMap.get(name));
            }
        }
    }

    /**
     * Builds a file-plus-logcat logger for a tag and stores it in extendLoggerMap.
     */
    public static void addExtendLogTag(String extendLogTag, String logPath) {
        // First registration wins: a repeated tag keeps its existing logger and the new path is
        // ignored.
        if (!extendLoggerMap.containsKey(extendLogTag)) {
            AndroidPrinter androidPrinter14 = new AndroidPrinter(true);
            FilePrinter filePrinter14 = new FilePrinter
                    .Builder(logPath)
                    .fileNameGenerator(new DateFileNameGenerator())
                    .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                    .backupStrategy(new NeverBackupStrategy())
                    .build();

            // LogLevel.ALL, unlike the fixed loggers, so v() messages for extended tags are
            // printed.
            Logger extendLogger = XLog.logLevel(LogLevel.ALL)
                    .tag(extendLogTag)
                    .printers(filePrinter14, androidPrinter14)
                    .build();
            extendLoggerMap.put(extendLogTag, extendLogger);
        }
    }

    /**
     * Like the two-argument form, but the file is backed up once it reaches maxSize, and the given
     * interceptor is attached.
     */
    public static void addExtendLogTag(String extendLogTag, String logPath, long maxSize, Interceptor interceptor) {
        if (!extendLoggerMap.containsKey(extendLogTag)) {
            AndroidPrinter androidPrinter14 = new AndroidPrinter(true);
            FilePrinter filePrinter14 = new FilePrinter
                    .Builder(logPath)
                    .fileNameGenerator(new DateFileNameGenerator())
                    .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}: {m}"))
                    .backupStrategy(new FileSizeBackupStrategy2(maxSize, 15000))
                    .build();

            // Same duplicate rule: an existing tag is left unchanged, including its interceptor.
            Logger extendLogger = XLog.logLevel(LogLevel.ALL)
                    .tag(extendLogTag)
                    .addInterceptor(interceptor)
                    .printers(filePrinter14, androidPrinter14)
                    .build();
            extendLoggerMap.put(extendLogTag, extendLogger);
        }
    }

    /**
     * Requires initLog to have run, which the static initialiser ensures.
     */
    public static void addLog2Screen(String logTag, String screenId) {
        screenLogInterceptor.addLog2Screen(logTag, screenId);
    }

    /**
     * Fixed tags are checked first, so an extended logger registered under a fixed name such as
     * "Temp" is never returned; a null tag throws NullPointerException from the String switch.
     */
    private static Logger getLoggerFromTag(String tag) {
        switch (tag) {
            case "Temp":
                return tempLogger;
            case "Download":
                return downloadLogger;
            case "Play":
                return playLogger;
            case "Communicate":
                return communicateLogger;
            case "Comm":
                return commLogger;
            case "Timing":
                return timingLogger;
            case "PCControl":
                return pccontrolLogger;
            case "Elevator":
                return elevatorLogger;
            case "ScreenCast":
                return screencastLogger;
            case "Nettest":
                return nettestLogger;
            case "Arcface":
                return arcfaceLogger;
            case "Device":
                return deviceLogger;
            case "CustomArea":
                return customAreaLogger;
            case "MMKVSetting":
                return mmkvLogger;
            default:
                // Unknown tags yield null, which every caller treats as "drop the message".
                return extendLoggerMap.get(tag);
        }
    }

    /**
     * Takes only a String, and for fixed tags prints nothing because of their DEBUG threshold.
     */
    public static void v(String tag, String msg) {
        Logger logger = getLoggerFromTag(tag);
        // Missing logger means the message is discarded without any error.
        if (logger != null) {
            logger.v(msg);
        }
    }


    public static void d(String tag, Object msg) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            logger.d(msg);
        }
    }

    public static void i(String tag, Object msg) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            logger.i(msg);
        }
    }

    public static void w(String tag, Object msg) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            logger.w(msg);
        }
    }

    /**
     * The throwable goes to xlog unchanged, so xlog formats the stack trace.
     */
    public static void w(String tag, Throwable throwable) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            logger.w(throwable);
        }
    }

    public static void e(String tag, Object msg) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            logger.e(msg);
        }
    }

    public static void e(String tag, Throwable throwable) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            logger.e(throwable);
        }
    }

    /**
     * Writes "explain", a line break, then the full stack trace as one error message; a null e
     * throws only when the tag resolves to a logger.
     */
    public static void e(String tag, String explain, Exception e) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            StringWriter sw = new StringWriter();
            // Auto-flushing PrintWriter makes sure the whole trace is in sw before it is read.
            e.printStackTrace(new PrintWriter(sw, true));
            logger.e(explain + "\n" + sw.toString());
        }
    }

    public static void e(String tag, String explain, Throwable e) {
        Logger logger = getLoggerFromTag(tag);
        if (logger != null) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw, true));
            logger.e(explain + "\n" + sw.toString());
        }
    }
}
