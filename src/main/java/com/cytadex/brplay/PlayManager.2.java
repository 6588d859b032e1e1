package com.cytadex.brplay;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlayManager {
    private static volatile PlayManager instance;
    private TaskRes.Task curTask;
    private List<AreaViewModel> currentAreaViewModelList;
    private TaskRes.Template currentTemplate;
    private AreaViewModel currentViceAreaViewModel;
    private List<AreaViewModel> nextAreaViewModelList;
    private TaskRes.Template nextTemplate;
    private AreaViewModel nextViceAreaViewModel;
    private PlayThread playThread;
    private List<TaskRes.Interval> intervalList = new ArrayList<>();
    private List<TaskRes.Template> templateList = new ArrayList<>();
    private ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();
    private ObservableArrayList<AreaViewModel> viceAreas = new ObservableArrayList<>();
    private boolean isCheckingTask = false;
    private int nextTemplatePos = -1;
    private int currentTemplatePos = -1;
    private long currentTemplateEndTime = -1L;
    private long currentTemplateStartTime = -1L;
    private boolean switchInterval = true;
    private long nextStart = 0L;
    private long nextEnd = 0L;

    public TaskIntervalRes.TaskInterval findCurrentTaskSchedule() {
        TaskIntervalRes.TaskInterval taskInterval = null;
        File file = new File(PathUtil.taskSchedulePath);
        // Returns null when the schedule file is missing or cannot be read or parsed.
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            taskInterval = TaskIntervalRes.TaskInterval.parseFrom(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return taskInterval;
    }

    public TaskRes.Task findCurrentTask() {
        FileInputStream fis = null;

        try {
            List<File> files = CommonUtil.getFileSort(PathUtil.taskResPath);
            // only the first task file in sort order is considered
            for (File f : files) {
                String absolutePath = f.getAbsolutePath();
                if (absolutePath.endsWith(".protoGen")) {
                    fis = new FileInputStream(f);
                    TaskRes.Task task = TaskRes.Task.parseFrom(fis);
                    fis.close();
                    boolean checkSuccess = PlayHelper.checkTaskValid(task);
                    // Either failed check rejects the run outright; later task files are not
                    // tried.
                    if (!checkSuccess) {
                        return null;
                    }
                    boolean checkSuccess2 = PlayHelper.checkTaskValid2(task);
                    if (!checkSuccess2) {
                        return null;
                    }
                    return task;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public TaskRes.Task findFutureTask(TaskRes.Task task) {
        String inputFormat = "yyyyMMddHHmmss";
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat);
        String taskEndTime = task.getTaskEndTime();
        long endTime = CommonUtil.parseLongTime(inputFormatter, taskEndTime);
        // -1 means the task end time could not be parsed.
        if (endTime == -1) {
            return null;
        }

        // Probes up to 10 following days, one day later per pass, and rereads every task file on
        // each pass.
        int count = 10;
        while (count > 0) {
            count--;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            endTime = calendar.getTimeInMillis();

            try {
                List<File> files = CommonUtil.getFileSort(PathUtil.taskResPath);
                for (File f : files) {
                    String absolutePath = f.getAbsolutePath();
                    if (absolutePath.endsWith(".protoGen")) {
                        InputStream in = new FileInputStream(f);
                        TaskRes.Task task2 = TaskRes.Task.parseFrom(in);
                        boolean checkSuccess = PlayHelper.checkFutureTaskValid(task2, endTime);
                        if (checkSuccess) {
                            return task2;
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public TaskRes.Task findBackupTask() {
        TaskRes.Task task = null;
        FileInputStream fis = null;
        FileOutputStream fos2 = null;
        String backUpFilePath = PathUtil.backUpTaskFilePath;
        File f = new File(backUpFilePath);
        if (!f.exists()) {
            return null;
        }

        try {
            fis = new FileInputStream(f);
            task = TaskRes.Task.parseFrom(fis);
            LogUtil.i("Play", "find backup task " + task.getTaskName());

            // The backup is copied into the task folder as "Task--<name>.protoGen" before
            // validation, so the copy is written even when the checks below reject the task.
            String filePath = PathUtil.taskResPath + "Task--" + task.getTaskName() + ".protoGen";
            File file = new File(filePath);
            fos2 = new FileOutputStream(file);
            task.writeTo(fos2);

            boolean checkSuccess = PlayHelper.checkTaskValid(task);
            if (!checkSuccess) {
                return null;
            }
            boolean checkSuccess2 = PlayHelper.checkTaskValid2(task);
            if (!checkSuccess2) {
                return null;
            }
            return task;
        } catch (IOException e) {
            e.printStackTrace();
            task = null;
        } finally {
            try {
                if (fos2 != null) {
                    fos2.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return task;
    }

    /**
     * 播放任务
     */
    public void handleTask(TaskRes.Task task) {
        Log.i("Test02", "start check task 2");
        LogUtil.i("Play", "check task: " + task.getTaskName());

        curTask = task;

        boolean isBookFall = PlayHelper.isBookFallTask(task);
        Log.i("Test20250214", "isBookFall " + isBookFall);
        if (isBookFall) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("Play", "epub config before " + ConfigProto.epubEnable);
                    // Acts only when the flag is "0". It is persisted as "1", and after 30 s the
                    // stored value decides whether the device reboots.
                    if (!ConfigProto.epubEnable.equals("0")) {
                        return;
                    }
                    ConfigProto.epubEnable = "1";
                    ConfigProto.saveLocal();
                    // wait 30s
                    try {
                        Thread.sleep(1000 * 30);
                    } catch (InterruptedException e) {
                    }
                    // Resetting the field to "0" before reading means the reboot branch runs only
                    // if readLocal actually loads "1".
                    ConfigProto.epubEnable = "0";
                    ConfigProto.readLocal();
                    if (ConfigProto.epubEnable.equals("1")) {
                        LogUtil.i("Play", "epub config changed " + ConfigProto.epubEnable);
                        GlobalFunc.reboot();
                    } else {
                        LogUtil.i("Play", "epub config unchanged " + ConfigProto.epubEnable);
                    }
                }
            }).start();
        }

        // Any other resolution string leaves the previous frame size in place.
        if (curTask.getResolution().equals("1920*1080")) {
            GlobalFunc.frameHeight = 1080;
            GlobalFunc.frameWidth = 1920;
        } else if (curTask.getResolution().equals("1080*1920")) {
            GlobalFunc.frameHeight = 1920;
            GlobalFunc.frameWidth = 1080;
        }

        int checkMd5BeforePlay = Setting.getIntItem("checkMd5BeforePlay");
        if (checkMd5BeforePlay == 1) {
            checkTaskMd5(task);
        }

        int curVolume = GlobalFunc.pastVolume;
        // -1 means no saved volume is pending.
        if (curVolume != -1) {
            // restore volume back
            Messenger.getDefault().sendNoMsg("BRApplication_recover_volume");
        }

        int volumeBeforePowerOff = Setting.getIntItem("volumeBeforePowerOff");
        if (volumeBeforePowerOff != -1) {
            // restore volume back
            Messenger.getDefault().send(Integer.valueOf(volumeBeforePowerOff), "BRApplication_set_volume");
            // Clearing the saved value makes the power-off volume restore happen only once.
            Setting.setIntItem("volumeBeforePowerOff", -1);
        }

        int playLogicByVideo = Setting.getIntItem("playLogicByVideo");
        // Video-driven playback goes to PlayManager2 only when the setting is 1, no task check is
        // running and playback is not from USB. Every other case uses PlayThread.
        if (playLogicByVideo == 1 && !isCheckingTask && !ConfigProto.playFromUsb.equals("1")) {
            // 按视频播放
            PlayManager2 playManager2 = PlayManager2.getInstance();
            playManager2.handleTask();
        } else {
            // The old thread is stopped before it is replaced, so only one PlayThread drives
            // playback. The interrupt wakes it if it is blocked.
            if (playThread != null) {
                playThread.terminate();
                playThread.interrupt();
            }
            playThread = new PlayThread();
            playThread.start();
        }

        // Sent after either playback path has been started.
        NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType20());
    }

    public void cleanTask() {
        LogUtil.i("Play", "clean task");
        areas.clear();
        viceAreas.clear();
    }

    public void refreshCurrent() {
        LogUtil.i("Play", "refresh current");
        Log.i("Trace01", "refresh current");

        areas.clear();
        // currentAreaViewModelList must already have been set by getCurrentTemplate or
        // refreshNext.
        for (AreaViewModel am : currentAreaViewModelList) {
            areas.add(am);
        }

        viceAreas.clear();
        if (currentViceAreaViewModel != null) {
            Log.i("Trace01", "refreshCurrent vice area add");
            viceAreas.add(currentViceAreaViewModel);
        }
    }

    public void refreshNext() {
        LogUtil.i("Play", "refresh next");
        areas.clear();
        for (AreaViewModel am : nextAreaViewModelList) {
            Log.i("Elevator", "main area add");
            Log.i("Trace01", "refreshNext main area add");
            areas.add(am);
        }
        Log.i("Elevator", "refresh next2");
        viceAreas.clear(); //副区域可能存在也可能不存在，因此单开
        Log.i("Elevator", "refresh next3");
        if (nextViceAreaViewModel != null) {
            Log.i("Elevator", "vice area add");
            Log.i("Trace01", "refreshNext vice area add");
            viceAreas.add(nextViceAreaViewModel);
        }

        // update state
        currentTemplatePos = nextTemplatePos;
        currentTemplate = nextTemplate;
        // Promotes the prepared template to current. The next list is null afterwards, so
        // prepareInterval or getCurrentTemplate must fill it again before the following
        // refreshNext, or the loop above throws.
        currentAreaViewModelList = nextAreaViewModelList;
        nextTemplatePos = -1;
        nextTemplate = null;
        nextAreaViewModelList = null;

        // The vice area is copied rather than cleared, so nextViceAreaViewModel keeps its old
        // value until it is prepared again.
        currentViceAreaViewModel = nextViceAreaViewModel;
    }

    public void clear() {
        LogUtil.i("Play", "refresh clear");
        // Only the main areas are cleared and the vice areas stay; cleanTask clears both.
        areas.clear();
    }

    /**
     * Mode 0 also pushes the current areas to the screen via refreshCurrent. Mode 1 only updates
     * the schedule state. Any other value changes nothing.
     */
    public void prepareInterval(int firstFind) throws InterruptedException {
        if (firstFind == 0) {
            for (int i = 0; i < intervalList.size(); i++) {
                TaskRes.Interval interval = intervalList.get(i);
                boolean checkValid = PlayHelper.checkIntervalValid(interval);
                if (!checkValid) {
                    continue;
                }
                long intervalStartTime = CommonUtil.getDayTime(interval.getStartTime());
                long intervalEndTime = CommonUtil.getDayTime(interval.getEndTime());
                long curDayTime = CommonUtil.getCurrentDayTime();
                long d1 = intervalStartTime - curDayTime;
                long d2 = intervalEndTime - curDayTime;
                // Intervals are scanned in list order and the first upcoming or running one wins,
                // so the list has to be in start-time order. An interval starting exactly now
                // counts as running.
                if (d1 > 0) {
                    // 未开始
                    LogUtil.i("Play", "mode:" + firstFind + " interval " + i + " will start in " + d1 + " ms");
                    nextTemplate = interval.getTemplate(0);
                    nextAreaViewModelList = parseTemplate(nextTemplate, intervalStartTime);
                    nextViceAreaViewModel = parseTemplate2(nextTemplate, intervalStartTime, true);

                    // nextStart and nextEnd are delays in ms from now, and -1 means no further
                    // event. The delay is computed again from a fresh clock reading rather than
                    // reusing d1.
                    nextStart = intervalStartTime - CommonUtil.getCurrentDayTime();
                    nextEnd = -1;
                    return;
                } else if (d2 > 0) {
                    // 已开始
                    LogUtil.i("Play", "mode:" + firstFind + " play interval " + i + " now");

                    getCurrentTemplate(interval);

                    // The interval ends before or when the current template would end, so the next
                    // switch happens at the interval end. Otherwise the next switch is the next
                    // template boundary inside this interval, where start and end coincide.
                    if (intervalEndTime <= currentTemplateEndTime) {
                        nextEnd = intervalEndTime - CommonUtil.getCurrentDayTime();
                        if ((i + 1) < intervalList.size()) {
                            TaskRes.Interval nextInterval = intervalList.get(i + 1);
                            // A next interval that starts exactly when this one ends makes the
                            // switch immediate. Otherwise nextStart waits through the gap.
                            if (intervalEndTime == CommonUtil.getDayTime(nextInterval.getStartTime())) {
                                nextStart = nextEnd;
                            } else {
                                nextStart = CommonUtil.getDayTime(nextInterval.getStartTime()) - CommonUtil.getCurrentDayTime();
                            }
                            switchInterval = true; // 切换interval
                        } else {
                            nextStart = -1;
                        }
                    } else {
                        nextEnd = currentTemplateEndTime - CommonUtil.getCurrentDayTime();
                        nextStart = nextEnd;
                    }
                    LogUtil.i("Play", "play interval now nextEnd: " + nextEnd + " nextStart:" + nextStart);

                    refreshCurrent();
                    return;
                } else {
                    // 已过
                    LogUtil.i("Play", "skip interval" + " start:" + CommonUtil.printTimeFromDayTime(intervalStartTime)
                            + " end:" + CommonUtil.printTimeFromDayTime(intervalEndTime));
                }
            }

            // No valid interval is still ahead today, so both delays are cleared.
            nextEnd = -1;
            nextStart = -1;
        } else if (firstFind == 1) {
            for (int i = 0; i < intervalList.size(); i++) {
                TaskRes.Interval interval = intervalList.get(i);
                Boolean checkValid = PlayHelper.checkIntervalValid(interval);
                if (!checkValid) {
                    continue;
                }
                long intervalStartTime = CommonUtil.getDayTime(interval.getStartTime());
                long intervalEndTime = CommonUtil.getDayTime(interval.getEndTime());
                long curDayTime = CommonUtil.getCurrentDayTime();
                long tDuring1 = intervalStartTime - curDayTime;
                long tDuring2 = intervalEndTime - curDayTime;
                if (tDuring1 > 0) {
                    // 未开始
                    LogUtil.i("Play", "mode:" + firstFind + " interval " + i + " will start in " + tDuring1 + " ms");
                    nextTemplate = interval.getTemplate(0);
                    nextAreaViewModelList = parseTemplate(nextTemplate, intervalStartTime);
                    nextViceAreaViewModel = parseTemplate2(nextTemplate, intervalStartTime, true);

                    nextStart = intervalStartTime - CommonUtil.getCurrentDayTime();
                    nextEnd = -1;
                    return;
                } else if (tDuring2 > 0) {
                    // 已开始
                    LogUtil.i("Play", "mode: " + firstFind + " play interval " + i + " now");

                    getCurrentTemplate(interval);
                    if (intervalEndTime <= currentTemplateEndTime) {
                        nextEnd = intervalEndTime - CommonUtil.getCurrentDayTime();
                        // A non-positive delay is only logged here; the values are still kept and
                        // returned.
                        if (nextEnd <= 0) {
                            LogUtil.i("Play", "error ！！nextEnd is negative skip interval start1:"
                                    + CommonUtil.printTimeFromDayTime(intervalStartTime) + " end:"
                                    + CommonUtil.printTimeFromDayTime(intervalEndTime) + "nextEnd: " + nextEnd);
                        }
                        if ((i + 1) < intervalList.size()) {
                            TaskRes.Interval nextInterval = intervalList.get(i + 1);
                            if (intervalEndTime == CommonUtil.getDayTime(nextInterval.getStartTime())) {
                                nextStart = nextEnd;
                            } else {
                                nextStart = CommonUtil.getDayTime(nextInterval.getStartTime()) - CommonUtil.getCurrentDayTime();
                            }
                            switchInterval = true; // 切换interval
                        } else {
                            nextStart = -1;
                        }
                    } else {
                        nextEnd = currentTemplateEndTime - CommonUtil.getCurrentDayTime();
                        nextStart = nextEnd;
                        if (nextEnd <= 0) {
                            LogUtil.i("Play", "error ！！nextEnd is negative skip interval start1:"
                                    + CommonUtil.printTimeFromDayTime(intervalStartTime) + " end:"
                                    + CommonUtil.printTimeFromDayTime(intervalEndTime) + "nextEnd: " + nextEnd);
                        }
                    }

                    LogUtil.i("Play", "play interval now nextEnd: " + nextEnd + " nextStart:" + nextStart);
                    return;
                } else {
                    // 已过
                    LogUtil.i("Play", "skip interval start3:" + CommonUtil.printTimeFromDayTime(intervalStartTime)
                            + " end:" + CommonUtil.printTimeFromDayTime(intervalEndTime));
                }
            }
            nextEnd = -1;
            nextStart = -1;
        }
    }

    public void getCurrentTemplate(TaskRes.Interval interval) {
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 1) {
            long during = 0; // template 总duration
            // Overwrites the templateList field with this interval's templates.
            templateList = interval.getTemplateList();
            for (TaskRes.Template template : templateList) {
                long duringMilli = CommonUtil.getDayTime2(template.getMilliDuring());
                LogUtil.i("Play", "get day time:: " + duringMilli);
                // A milliDuring value that yields -1 falls back to the coarser during field.
                if (duringMilli == -1) {
                    duringMilli = CommonUtil.getDayTime(template.getDuring());
                }
                during += duringMilli;
            }

            long curDayTime = CommonUtil.getCurrentDayTime();
            long intervalStartTime = CommonUtil.getDayTime(interval.getStartTime());
            long tDuring = curDayTime - intervalStartTime;

            long templateListDuring = during;
            // Position inside the current loop of the template list. Example: templates of 30 s,
            // 60 s and 30 s give 120 s; 310 s after the interval start gives loops = 2 and r2 = 70
            // s. The summed duration must be positive, since a zero total makes % throw
            // ArithmeticException.
            long r2 = tDuring % templateListDuring; // 在当前循环中已播放的时长
            long loops = tDuring / templateListDuring;

            LogUtil.i("Play", "curDayTime: " + curDayTime
                    + " intervalStartTime: " + intervalStartTime + " templateListDuring: " + templateListDuring);
            long total2 = 0;
            for (int i = 0; i < templateList.size(); i++) {
                TaskRes.Template item = templateList.get(i);
                total2 += getTemplateDuring(item);
                // Strict > means a moment exactly on a boundary belongs to the following template.
                // With 30/60/30 s and r2 = 70 s, the running totals are 30 and 90, so index 1 is
                // picked. With r2 = 30 s, index 1 is also picked.
                if (total2 > r2) {
                    currentTemplatePos = i;
                    currentTemplate = interval.getTemplate(currentTemplatePos);

                    LogUtil.i("Play", "loops: " + loops + " templateListDuring: " + templateListDuring
                            + " total2: " + total2);
                    // Absolute end of the chosen template on the day-time scale. In the example
                    // this is 2 * 120 + 90 = 330 s after the interval start, and the start time on
                    // the next line is 330 - 60 = 270 s.
                    currentTemplateEndTime = loops * templateListDuring + total2 + intervalStartTime;
                    currentTemplateStartTime = currentTemplateEndTime - getTemplateDuring(currentTemplate);
                    currentAreaViewModelList = parseTemplate(currentTemplate, currentTemplateStartTime);
                    currentViceAreaViewModel = parseTemplate2(currentTemplate, currentTemplateStartTime, true);

                    // Wraps to template 0 after the last one, so the list repeats for as long as
                    // the interval lasts.
                    nextTemplatePos = (currentTemplatePos + 1) % interval.getTemplateCount();
                    nextTemplate = interval.getTemplate(nextTemplatePos);
                    nextAreaViewModelList = parseTemplate(nextTemplate, currentTemplateEndTime);
                    nextViceAreaViewModel = parseTemplate2(nextTemplate, currentTemplateEndTime, true);
                    return;
                }
            }
        } else if (syncPlay == 0) {
            // Non-synced mode ignores the clock and walks templates in order. The first call
            // anchors the template at the current time; later calls extend from the previous end
            // time.
            if (currentTemplatePos == -1) {
                currentTemplatePos = 0;
            }
            currentTemplate = interval.getTemplate(currentTemplatePos);

            long tempDuring = getTemplateDuring(currentTemplate);
            if (currentTemplateEndTime != -1) {
                currentTemplateEndTime = currentTemplateEndTime + tempDuring;
                currentTemplateStartTime = currentTemplateEndTime;
            } else {
                currentTemplateStartTime = CommonUtil.getCurrentDayTime();
                currentTemplateEndTime = currentTemplateStartTime + tempDuring;
            }

            LogUtil.i("Play", "currentTemplateStartTime: " + currentTemplateStartTime
                    + " templateDuring: " + tempDuring + " currentTemplateEndTime: " + currentTemplateEndTime);

            currentAreaViewModelList = parseTemplate(currentTemplate, currentTemplateStartTime);
            currentViceAreaViewModel = parseTemplate2(currentTemplate, currentTemplateStartTime, true);

            nextTemplatePos = (currentTemplatePos + 1) % interval.getTemplateCount();
            nextTemplate = interval.getTemplate(nextTemplatePos);
            nextAreaViewModelList = parseTemplate(nextTemplate, currentTemplateEndTime);
            nextViceAreaViewModel = parseTemplate2(nextTemplate, currentTemplateStartTime, true);
        }
    }
}
