/*
 * Gives xlog's file printer a log file name made of TimeUtil.formatDay of the current date plus
 * ".log".
 */
package com.cytadex.mobileChassis.util;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.util.Date;

public class LogFileName implements FileNameGenerator {
    @Override
    public boolean isFileNameChangeable() {
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        // Uses the clock at call time; both the level and the timestamp arguments are ignored.
        return TimeUtil.formatDay(new Date()) + ".log";
    }
}
