/*
 * Frees disk space by deleting files from configured directories in escalating passes. Each pass
 * is a CleanStrategy that compares free space, the second getDiskSpace value minus the first,
 * against a size threshold before and after deleting. start runs the ten fixed strategies in
 * order, but only while the first still sees free space below its threshold, and stops at the
 * first pass that leaves enough room. It then cleans subdirectories of the base log path that
 * logDirectories does not list, a board-specific directory, and any log directory whose path
 * contains "apiInterface". The last of these uses CleanStrategy2, which deletes the oldest entries
 * one at a time and rechecks space after each.
 */
package com.cytadex.brplay;

import android.util.Log;

import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiskCleanManager {

    /**
     * Thresholds are kept as strings and parsed with Double.parseDouble on every check, so they
     * must stay plain decimal numbers in the same unit as the getDiskSpace values.
     */
    private static final String SIZE_1_GB = "1073741824";

    private static final String SIZE_500_MB = "524288000";

    // 普通清理策略
    private static CleanStrategy cleanStrategy1 = new CleanStrategy(14, new String[]{
            PathUtil.communicateLogPath, PathUtil.commLogPath
    }, SIZE_1_GB);

    private static CleanStrategy cleanStrategy2 = new CleanStrategy(14, PathUtil.logDirectories, SIZE_1_GB);

    private static CleanStrategy cleanStrategy3 = new CleanStrategy(14, PathUtil.mediaDirectories, SIZE_1_GB);

    /**
     * From here the three target groups repeat with the day count lowered to 7, then to 3, so
     * later passes hand FileUtils.deleteRecursive a smaller value.
     */
    private static CleanStrategy cleanStrategy4 = new CleanStrategy(7, new String[]{
            PathUtil.communicateLogPath, PathUtil.commLogPath
    }, SIZE_1_GB);

    private static CleanStrategy cleanStrategy5 = new CleanStrategy(7, PathUtil.logDirectories, SIZE_1_GB);

    private static CleanStrategy cleanStrategy6 = new CleanStrategy(7, PathUtil.mediaDirectories, SIZE_1_GB);

    /**
     * The last four passes use the 500 MB threshold, so they delete only when free space is below
     * that. For example, with 700 MB still free after cleanStrategy6, cleanStrategy7 finds 700 MB
     * at or above 500 MB, deletes nothing and reports success, which ends the loop in start.
     */
    private static CleanStrategy cleanStrategy7 = new CleanStrategy(3, new String[]{
            PathUtil.communicateLogPath, PathUtil.commLogPath
    }, SIZE_500_MB);

    private static CleanStrategy cleanStrategy8 = new CleanStrategy(3, PathUtil.logDirectories, SIZE_500_MB);

    private static CleanStrategy cleanStrategy9 = new CleanStrategy(3, PathUtil.mediaDirectories, SIZE_500_MB);


    // 缓存目录清理策略
    private static CleanStrategy cleanStrategy10 = new CleanStrategy(3, new String[]{
            PathUtil.cachePath
    }, SIZE_500_MB);

    /**
     * Order matters: start walks this array front to back and stops at the first strategy whose
     * pass leaves free space at or above that strategy's own threshold.
     */
    private static CleanStrategy[] strategies = {cleanStrategy1, cleanStrategy2,
            cleanStrategy3, cleanStrategy4, cleanStrategy5, cleanStrategy6,
            cleanStrategy7, cleanStrategy8, cleanStrategy9, cleanStrategy10
    };

    public void start() {
        // 遍历所有策略, 只要其中有一个策略可以达到空间要求, 则跳出循环。
        int i = 0;
        // Only the first strategy's threshold gates the whole loop; if free space is already at
        // least 1 GB, none of the ten run.
        if (strategies[0].needExecute()) {
            for (CleanStrategy strategy : strategies) {
                LogUtil.i("Temp", "execute clean strategy " + i);
                // This is also true when free space already met this strategy's threshold before
                // it deleted anything.
                boolean effect = strategy.executeAndReturnEffect();
                if (effect) {
                    break;
                }
                i++;
            }

        }
        // 额外的日志目录清理
        List<String> extraDirectory = new ArrayList<String>();
        // Directories directly under the base log path that match no logDirectories entry are
        // cleaned together with day count 3 and the 1 GB threshold, whether or not the loop above
        // ran.
        File baseDirectory = new File(PathUtil.baseLogPath);
        if (baseDirectory.exists()) {
            File[] files = baseDirectory.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    boolean isDBManagement = false;
                    for (String directory : PathUtil.logDirectories) {
                        // Compared as files, so a trailing slash in a logDirectories entry
                        // still matches the directory.
                        if (new File(directory).getAbsolutePath().equals(file.getAbsolutePath())) {
                            isDBManagement = true;
                            break;
                        }
                    }
                    if (!isDBManagement) {
                        LogUtil.i("Temp", "find extra log directory " + file.getAbsolutePath());
                        extraDirectory.add(file.getAbsolutePath());
                    }
                }
            }
        }
        if (extraDirectory.size() > 0) {
            String[] directories = new String[extraDirectory.size()];
            directories = extraDirectory.toArray(directories);
            CleanStrategy strategy = new CleanStrategy(3, directories, SIZE_1_GB);
            // Skipped when free space is already at or above 1 GB.
            if (strategy.needExecute()) {
                LogUtil.i("Temp", "start to clean extra log directories");
                strategy.executeAndReturnEffect();
            }
        }

        // Extra pass for boards whose model string contains "LZ", applied to a fixed system
        // directory.
        if (GlobalParam.boardModel.contains("LZ")) {
            CleanStrategy strategy = new CleanStrategy(3, new String[]{
                    "/data/poweralarmd"
            }, SIZE_1_GB);
            if (strategy.needExecute()) {
                LogUtil.i("Temp", "start to clean poweralarmd");
                strategy.executeAndReturnEffect();
            }
        }

        // This runs on every call regardless of earlier results; CleanStrategy2 itself skips
        // deleting when free space is already at or above 1 GB.
        String[] strategyTargets = PathUtil.logDirectories;
        for (String target : strategyTargets) {
            Log.i("Test20250307", "strategy clean at " + target);
            if (target.contains("apiInterface")) {
                Log.i("Test20250307", "strategy target at " + target);
                CleanStrategy2 strategy = new CleanStrategy2(new String[]{
                        target
                }, SIZE_1_GB);
                strategy.executeAndReturnEffect();
            }
        }

    }

    /**
     * One cleaning pass, made of a day count handed to FileUtils.deleteRecursive, the directories
     * whose direct children are passed to it, and a free-space threshold; the fields are never
     * reassigned after construction.
     */
    static class CleanStrategy {
        private int days_before;
        private String[] directories;
        private String threshold;

        CleanStrategy(int days_before, String[] directories, String threshold) {
            this.days_before = days_before;
            this.directories = directories;
            this.threshold = threshold;
        }

        /**
         * True when getDiskSpace returns exactly two values and free space, spaces[1] minus
         * spaces[0], is below the threshold; any other array length counts as no need.
         */
        public boolean needExecute() {
            String[] spaces = GlobalFunc.getDiskSpace();
            return spaces.length == 2 && ((Double.parseDouble(spaces[1]) - Double.parseDouble(spaces[0])) < Double.parseDouble(threshold));
        }

        public boolean executeAndReturnEffect() {
            String[] spaces = GlobalFunc.getDiskSpace();
            // Repeats the needExecute test, so a pass called directly does nothing when space is
            // already sufficient.
            if (spaces.length == 2 && ((Double.parseDouble(spaces[1]) - Double.parseDouble(spaces[0])) < Double.parseDouble(threshold))) {
                LogUtil.i("Temp", "execute begin diskspace: " + spaces[1] + " usespace: " + spaces[0] + " threshold: " + threshold);
                for (String directory : directories) {
                    // listFiles yields null for a missing or unreadable directory; such
                    // directories and empty ones are skipped.
                    File[] files = (new File(directory)).listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            // Entries ending in .protoGen are kept, but only when the directory
                            // string equals taskResPath exactly.
                            if (directory.equals(PathUtil.taskResPath) && file.getAbsolutePath().endsWith(".protoGen")) {
                                continue;
                            }
                            FileUtils.deleteRecursive(file, days_before);
                        }
                    }
                }
                // Logs the readings taken before deletion, not fresh ones.
                LogUtil.i("Temp", "execute end diskspace: " + spaces[1] + " usespace: " + spaces[0] + " threshold: " + threshold);
            }
            // Space is read again after deleting, so the result reflects this pass; a reading that
            // is not two values returns false.
            spaces = GlobalFunc.getDiskSpace();
            if (spaces.length == 2 && ((Double.parseDouble(spaces[1]) - Double.parseDouble(spaces[0])) >= Double.parseDouble(threshold))) {
                return true;
            }
            return false;
        }
    }

    /**
     * A pass that gives day count 0 to FileUtils.deleteRecursive and stops as soon as free space
     * reaches the threshold, instead of processing whole directories.
     */
    static class CleanStrategy2 {

        private String[] directories;
        private String threshold;


        CleanStrategy2(String[] directories, String threshold) {
            this.directories = directories;
            this.threshold = threshold;
        }

        public boolean executeAndReturnEffect() {
            String[] spaces = GlobalFunc.getDiskSpace();
            if (spaces.length == 2 && ((Double.parseDouble(spaces[1]) - Double.parseDouble(spaces[0])) < Double.parseDouble(threshold))) {
                LogUtil.i("Temp", "execute begin diskspace: " + spaces[1] + " usespace: " + spaces[0] + " threshold: " + threshold);
                for (String directory : directories) {
                    File[] files1 = (new File(directory)).listFiles();
                    if (files1 == null) {
                        continue;
                    }
                    // The list is backed by files1, so sorting it reorders that array too.
                    List<File> files = Arrays.asList(files1);

                    // 按修改时间从旧到新排序, 优先删除旧文件
                    Collections.sort(files, (f1, f2) -> {
                        // Comparing the sign of the long difference avoids the overflow that
                        // casting the difference to int could cause.
                        long diff = f1.lastModified() - f2.lastModified();
                        if (diff > 0) {
                            return 1;
                        } else if (diff == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    });
                    if (files1 != null && files.size() > 0) {
                        for (File file : files) {
                            if (directory.equals(PathUtil.taskResPath) && file.getAbsolutePath().endsWith(".protoGen")) {
                                continue;
                            }
                            FileUtils.deleteRecursive(file, 0);
                            // Space is re-read after each deleted entry, and once free space
                            // reaches the threshold the loop over this directory's entries ends,
                            // so newer files survive. For example, with 900 MB free and the 1 GB
                            // threshold, deletion goes oldest-first until a reading shows at least
                            // 1 GB.
                            spaces = GlobalFunc.getDiskSpace();
                            if (spaces.length == 2) {
                                if (!(Double.parseDouble(spaces[1]) - Double.parseDouble(spaces[0]) >= Double.parseDouble(threshold))) {
                                    // Still below the threshold, so the reading is logged and the
                                    // next oldest entry is deleted.
                                    LogUtil.i("Temp", "execute end diskspace: " + spaces[1] + " usespace: " + spaces[0] + " threshold: " + threshold);
                                } else {
                                    break;
                                }
                            }

                        }
                    }
                }
            } else {
                LogUtil.i("Temp", "execute strategy failed");
            }
            spaces = GlobalFunc.getDiskSpace();
            if (spaces.length == 2 && ((Double.parseDouble(spaces[1]) - Double.parseDouble(spaces[0])) >= Double.parseDouble(threshold))) {
                return true;
            }
            return false;
        }


    }
}
