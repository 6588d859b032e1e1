package com.cytadex.mobileChassis.util;

import android.util.Log;

import com.elvishew.xlog.printer.file.FilePrinter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Timber tree writing each listed tag to its own day file, rootDir/dir/tag/yyyy-MM-dd.log.
 * Untagged or unlisted messages go to the first tag's files.
 */
public class FileLoggingTree extends Timber.Tree {
    private final int priority;
    private final boolean logcat;
    private final List<String> tags;
    private final Map<String, FilePrinter> printers = new HashMap<>();

    public FileLoggingTree(int priority, boolean logcat, String rootDir, String dir, List<String> tags) {
        this.priority = priority;
        this.logcat = logcat;
        this.tags = tags;
        for (String tag : tags) {
            printers.put(tag, new FilePrinter.Builder(rootDir + "/" + dir + "/" + tag)
                    .fileNameGenerator(new LogFileName()).build());
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= this.priority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String key = (tag != null && printers.containsKey(tag)) ? tag : tags.get(0);
        printers.get(key).println(priority, key, message);
        if (logcat) {
            Log.println(priority, key, message);
        }
    }
}
