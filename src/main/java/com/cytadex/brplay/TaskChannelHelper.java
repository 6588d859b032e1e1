/*
 * Reads task channel and task files stored as protobuf in local resource folders and works out
 * which task to play. A channel carries either a schedule or a task. getTaskFromTaskChannel
 * returns whichever is present, and taskIntervalToTask picks today's task file from a schedule and
 * parses it with taskPathToTask. Loaders return null when a file is absent or fails to parse.
 */
package com.cytadex.brplay;

import android.util.Log;

import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class TaskChannelHelper {

    private  static FileFilter tagTCFileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // Matches the name form loadTagTCFromLocalById builds, so the "origin" default file is
            // left out.
            return pathname.getName().matches("^Channel-.*\\.protoGen$");
        }
    };

    private static TaskChannelRes.TaskChannel parseTCFile(File file) throws IOException {
        // The finally closes the stream whether parsing succeeds or throws; the IOException itself
        // reaches the caller.
        FileInputStream inputStream = new FileInputStream(file);
        try {
            return TaskChannelRes.TaskChannel.parseFrom(inputStream);
        } finally {
            inputStream.close();
        }
    }

    public static TaskChannelRes.TaskChannel loadDefaultTCFromLocal() {

        try {
            File defaultTC = new File(PathUtil.taskChannelResPath + "origin");
            if (!defaultTC.exists()) {
                return null;
            }

            return parseTCFile(defaultTC);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Play", "load default channel failed", e);
        }
        return null;
    }

    public static TaskChannelRes.TaskChannel loadTagTCFromLocalById(String id) {


        try {
            File tagTC = new File(PathUtil.taskChannelResPath + "Channel-" + id + ".protoGen");
            if (!tagTC.exists()) {
                return null;
            }

            return parseTCFile(tagTC);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Play", "load tag channel failed", e);
        }
        return null;
    }

    public static TaskChannelRes.TaskChannel[] loadTagTCsFromLocal() {


        File taskChannelFolder = new File(PathUtil.taskChannelResPath);
        File[] files = taskChannelFolder.listFiles(tagTCFileFilter);

        Log.i("Test20241029","chanel: "+(files == null ? null : files.length));

        // listFiles gives null when the folder is missing or cannot be read, and an empty array
        // when no file matches.
        if (files == null) {
            return null;
        }
        TaskChannelRes.TaskChannel[] taskChannels = new TaskChannelRes.TaskChannel[files.length];
        for (int i = 0; i < files.length; i++) {
            try {
                TaskChannelRes.TaskChannel taskChannel = parseTCFile(files[i]);
                // A file that fails to parse leaves null at its index, so callers must skip null
                // entries.
                taskChannels[i] = taskChannel;
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.e("Play", "loadTagTCsFromLocal failed", e);
            }


        }

        return taskChannels;
    }

    public static Object getTaskFromTaskChannel(TaskChannelRes.TaskChannel taskChannel) {


        // A schedule wins when both parts are present, e.g. a non-empty default path together with
        // a task name returns the TaskInterval.
        if (!taskChannel.getTaskInterval().getDefaultPath().equals("")) {
            LogUtil.i("Play", "get task schedule from task channel");
            return taskChannel.getTaskInterval();
        } else if (!taskChannel.getTask().getTaskName().equals("")) {
            LogUtil.i("Play", "get task from task channel");
            return taskChannel.getTask();
        } else {
            LogUtil.i("Play", "get nothing from task channel");
            return null;
        }

    }

    public static String[] taskChannelToTCInfo(TaskChannelRes.TaskChannel taskChannel){
        // Otherwise returns a two-element array: channel id, then md5.
        if (taskChannel == null || taskChannel.getMd5().equals("")) {
            return null;
        }


        return new String[]{taskChannel.getChannelId(),taskChannel.getMd5()};

    }

    public static TaskRes.Task taskIntervalToTask(TaskIntervalRes.TaskInterval taskInterval) {

        String taskPath = null;

        //检查重大节目日期

        List<TaskIntervalRes.HoliInterval> holiIntervalList = taskInterval.getHoliIntervalList();

        for (TaskIntervalRes.HoliInterval interval : holiIntervalList) {

            String dateString = interval.getDate();
            if (dateString == null || dateString.length() != 8) {
                continue;
            }

            long dateTime = CommonUtil.getDateTimeFromDate(dateString);

            // A holiday date matches within 24 h after its parsed time, e.g. 18,000,000 ms later
            // matches. A later matching entry replaces an earlier one.
            long day = System.currentTimeMillis() - dateTime;

            if (day > 0 && day < 86400000) {
                String holiTask = CommonUtil.getFileName(interval.getPath());
                LogUtil.i("Play", "handleTaskInterval " + dateString + " " + holiTask);

                taskPath = PathUtil.taskscheduleResPath + holiTask;

            }
        }

        //检查周计划

        LogUtil.i("Play", "handle task interval week");

        Calendar calendar = Calendar.getInstance();
        // Calendar counts Sunday as 1, so this yields Monday 1 through Saturday 6, and Sunday
        // becomes 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }

        List<TaskIntervalRes.WeekInterval> weekIntervals = taskInterval.getWeekIntervalList();

        for (TaskIntervalRes.WeekInterval interval : weekIntervals) {

            String dayOfWeekString = interval.getDayOfWeek();
            // Entries that are not a single character are skipped, and a non-digit is caught and
            // skipped. A matching week entry replaces any holiday path chosen above.
            if (dayOfWeekString.length() != 1) {
                continue;
            }
            int dayOfWeekReg = 0;
            try {
                dayOfWeekReg = Integer.parseInt(dayOfWeekString);

                if (dayOfWeekReg == dayOfWeek) {

                    String weekTask = CommonUtil.getFileName(interval.getPath());
                    LogUtil.i("Play", "handleTaskInterval week" + dayOfWeekReg + " " + weekTask);

                    taskPath = PathUtil.taskscheduleResPath + weekTask;

                }
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
        }


        // default task

        String defaultPath = taskInterval.getDefaultPath();
        // The default path is used only when no holiday or week entry matched.
        if (taskPath == null && !"".equals(defaultPath)) {
            CommonUtil.getFileName(defaultPath);
            taskPath = PathUtil.taskscheduleResPath + CommonUtil.getFileName(defaultPath);

        }


        if (taskPath != null) {

            return taskPathToTask(taskPath);

        } else {
            return null;
        }
    }

    public static TaskRes.Task taskPathToTask(String taskPath) {

        FileInputStream inputStream = null;

        try {
            if (!new File(taskPath).exists()) {
                return null;
            }

            inputStream = new FileInputStream(taskPath);
            // A missing file or any read or parse failure gives null; the finally closes the
            // stream if it was opened.
            return TaskRes.Task.parseFrom(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 用于存储 节目集id 和 md5
     */

    public class TCinfo{

        public String channelId ="";
        public String taskMd5 ="";

    }
}
