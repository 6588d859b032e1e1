package com.cytadex.brplay;

import android.net.Uri;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks the current and next template state used by PlayThread, builds local full-screen tasks
 * and reports the stored channel list. Positions and times of -1 mean nothing has been selected
 * yet.
 */
public class PlayManager {
    private TaskRes.Task curTask;

    // common task property
    private List<TaskRes.Interval> intervalList = new ArrayList<>();

    // timing information
    private TaskRes.Template nextTemplate;
    private List<AreaViewModel> nextAreaViewModelList;
    private int nextTemplatePos = -1;

    private TaskRes.Template currentTemplate;
    private List<AreaViewModel> currentAreaViewModelList;
    private int currentTemplatePos = -1;
    private long currentTemplateEndTime = -1;
    private long currentTemplateStartTime = -1;

    private boolean firstStart = true;
    private boolean switchInterval = true; // decide whether is'switching to new interval
    private long nextStart = 0; // the wait time between current interval and next interval
    private long nextEnd = 0; // the play time of current interval

    private AreaViewModel nextViceAreaViewModel;
    private AreaViewModel currentViceAreaViewModel;

    // builds a full-screen task playing the given files and stores it locally
    public TaskRes.Task buildFullScreenTask3(ArrayList<String> paths) {
        TaskRes.Area.Builder oneArea = TaskRes.Area.newBuilder();
        oneArea.setW(String.valueOf(GlobalFunc.frameWidth));
        oneArea.setH(String.valueOf(GlobalFunc.frameHeight));
        oneArea.setL("0");
        oneArea.setT("0");
        oneArea.setTypeValue(2);

        for(String path:paths){
            // A positive duration marks the file as video, in milliseconds: 12345.0 gives duration
            // 12 and milliDuration 12345, since the casts truncate. Anything else plays as an
            // image for 15 s.
            double duration = PlayHelper.getDuration(path);
            TaskRes.Play.Builder onePlay2 = TaskRes.Play.newBuilder();
            if(duration>0){
                onePlay2.setPath(path);
                onePlay2.setFileType(TaskRes.Play.FileType.VIDEO);
                onePlay2.setDuration((int) (duration / 1000));
                onePlay2.setMilliDuration((int) duration);
                onePlay2.setVolume(100);
            }else{
                onePlay2.setPath(path);
                onePlay2.setFileType(TaskRes.Play.FileType.IMAGE);
                onePlay2.setDuration(15);
                onePlay2.setMilliDuration(15 * 1000);
                onePlay2.setVolume(100);
            }
            oneArea.addPlay(onePlay2.build());
        }

        TaskRes.Template.Builder template = TaskRes.Template.newBuilder();
        template.addArea(oneArea.build());
        // The one interval spans 000000 to 235959, so this single template covers the whole day.
        template.setDuring("235959");

        TaskRes.Interval.Builder interval = TaskRes.Interval.newBuilder();
        interval.addTemplate(template.build());
        interval.setStartTime("000000");
        interval.setEndTime("235959");

        TaskRes.Task.Builder task = TaskRes.Task.newBuilder().addInterval(interval.build());
        task.setResolution(GlobalFunc.frameWidth + "*" + GlobalFunc.frameHeight);
        // task name need add timestamp
        String taskName = "oly" + System.currentTimeMillis();
        task.setTaskName(taskName);

        TaskRes.Task fullScreenTask = task.build();

        FileOutputStream fos = null;
        try {
            // The file is named "Task--" plus the timestamped task name, so each call writes a new
            // file. The completion flag is set only after writeTo returns without an exception.
            fos = new FileOutputStream(new File(PathUtil.taskResPath
                    + "Task--" + fullScreenTask.getTaskName() + ".protoGen"));
            fullScreenTask.writeTo(fos);
            GlobalFunc.isOlyTaskComplete = true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Play", "task write to local failed", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return usbTask;
    }

    private TaskRes.Task usbTask = null;

    public void changeTask(TaskRes.Task task) {
        Iterator<TaskRes.Interval> intervalIterator = task.getIntervalList().iterator();
        while (intervalIterator.hasNext()) {
            TaskRes.Interval newInterval = intervalIterator.next();
            Iterator<TaskRes.Template> templateIterator = newInterval.getTemplateList().iterator();
            while (templateIterator.hasNext()) {
                TaskRes.Template newTemplate = templateIterator.next();
                Iterator<TaskRes.Area> areaIterator = newTemplate.getAreaList().iterator();
                while (areaIterator.hasNext()) {
                    TaskRes.Area newArea = areaIterator.next();
                }
            }
        }
    }

    // ----------------------------------default task operation----------------------

    public String[] loadDefaultTaskChannelInfo() {
        TaskChannelRes.TaskChannel taskChannel = getDefaultTaskChannel();
        return TaskChannelHelper.taskChannelToTCInfo(taskChannel);
    }

    //----------------------------------customer task channels operation----------------------
    public List<String[]> loadTagTaskChannelInfo() {
        List<File> fileList = CommonUtil.getFileSort(PathUtil.taskChannelResPath);
        // Returns null rather than an empty list, both here and when nothing parsed, so callers
        // must null-check.
        if (fileList.size() <= 0) {
            return null;
        }
        List<File> localResList = new ArrayList<>();
        List<String[]> taskChannelIds = new ArrayList<>();
        TaskChannelRes.TaskChannel taskChannel;
        String[] taskChannelInfo;
        for (File file : fileList) {
            // Only files named "Channel-..." are read. One that fails to parse is logged and
            // skipped, and the loop goes on.
            if (CommonUtil.getFileName(file.getAbsolutePath()).startsWith("Channel-")) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    taskChannel = TaskChannelRes.TaskChannel.parseFrom(fis);
                    taskChannelInfo = TaskChannelHelper.taskChannelToTCInfo(taskChannel);
                    if (taskChannelInfo != null) {
                        taskChannelIds.add(taskChannelInfo);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                localResList.add(file);
            }
        }
        if (taskChannelIds.size() == 0) {
            return null;
        }
        return taskChannelIds;
    }

    public String loadChannelsInfo() {
        JsonArray array = new JsonArray();
        String[] defaultChannel = loadDefaultTaskChannelInfo();
        if (defaultChannel != null) {
            JsonObject object = new JsonObject();
            // Index 0 holds the id and index 1 the md5. The default channel is listed first as
            // type "1"; tag channels follow as type "2".
            object.addProperty("id", defaultChannel[0]);
            object.addProperty("md5", defaultChannel[1]);
            object.addProperty("type", "1");
            array.add(object);
        }
        List<String[]> tagChannelInfos = loadTagTaskChannelInfo();
        if (tagChannelInfos != null) {
            for (String[] tagChannel : tagChannelInfos) {
                JsonObject object = new JsonObject();
                object.addProperty("id", tagChannel[0]);
                object.addProperty("md5", tagChannel[1]);
                object.addProperty("type", "2");
                array.add(object);
            }
        }
        return array.toString();
    }

    class PlayThread extends Thread {
        private boolean isStop = false;

        // main logic of playing
        @Override
        public void run() {
            LogUtil.i("Temp", "play thread start");
            // error flag clear every time start again
            dismissError("play thread start");
            // data clear
            nextTemplate = null;
            nextTemplatePos = -1;
            nextAreaViewModelList = null;
            currentTemplate = null;
            currentTemplatePos = -1;
            currentAreaViewModelList = null;
            currentTemplateEndTime = -1;
            currentTemplateStartTime = -1;
            firstStart = true;
            nextStart = 0;
            nextEnd = 0;
            nextViceAreaViewModel = null;
            currentViceAreaViewModel = null;

            // need check the task is available , no interval means the task is not available
            intervalList = curTask.getIntervalList();
            if (intervalList == null) {
                LogUtil.i("Play", "the interval of task " + curTask.getTaskName() + " is null");
                return;
            }

            // playing loop
            while (!isStop) {
                try {
                    if (firstStart) {
                        // preparing the interval of first start
                        prepareInterval(0);
                        firstStart = false;
                    } else {
                        // re-preparing the interval after first start
                        if (switchInterval) {
                            //force refresh the interval after switching
                            currentTemplatePos = -1;
                            currentTemplateStartTime = -1;
                            currentTemplateEndTime = -1;
                            prepareInterval(0);
                            switchInterval = false;
                        } else {
                            prepareInterval(1);
                        }
                    }

                    LogUtil.i("Play", "nextEnd: " + nextEnd + " nextStart: " + nextStart);
                    // This branch must stay first. With both values at -1 the equality branch
                    // below would otherwise sleep only 499 ms and spin. Each wait adds 500 ms so
                    // that waking lands just past the boundary.
                    if (nextStart == -1 && nextEnd < 0) {
                        // interval is not available, check later by sleep
                        LogUtil.i("Play", "Error: interval is not available");
                        showError(2, "interval");
                        Thread.sleep(1000 * 30);
                        // need check interval again
                        switchInterval = true;
                    } else if (nextStart > 0 && nextEnd == -1) {
                        // wait for playing
                        Thread.sleep(nextStart + 500);
                        // next interval is same to current , need refresh next templates
                        if (!switchInterval) {
                            refreshNext();
                        }
                    } else if (nextEnd == nextStart) {
                        // clean and play immediately
                        Thread.sleep(nextEnd + 500);
                        // next interval is same to current , need refresh next templates
                        if (!switchInterval) {
                            refreshNext();
                        }
                    } else if (nextEnd < nextStart) {
                        // clear and wait for playing
                        Thread.sleep(nextEnd + 500);
                        clear();
                    } else if (nextEnd > nextStart && nextStart == -1) {
                        // clear ,and end in the current interval is last play of the whole day
                        Thread.sleep(nextEnd + 500 * 10);
                        clear();
                        switchInterval = true;
                    } else {
                        // below conditions should never happen
                        LogUtil.i("Play", "Error: unexpected nextStart: " + nextStart + " nextEnd: " + nextEnd);
                        showError(2, "interval");
                        Thread.sleep(1000 * 30);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("Play", "Error : ", e);
                    try {
                        Thread.sleep(1000 * 30);
                    } catch (InterruptedException ie) {
                    }
                }
            }
            LogUtil.i("Temp", "play thread end");
        }

        public void terminate() {
            isStop = true;
        }
    }

    private String decodePlayPath(String path) {
        // Decodes only when a '%' is present, so paths without escapes are returned as given. For
        // example, "a%20b.mp4" becomes "a b.mp4".
        if (path != null && path.contains("%")) {
            return Uri.decode(path);
        }
        return path;
    }

    private String handlePlayPath(String path, TaskRes.Play play) {
        String resBasePath = "";
        int fileType = play.getFileTypeValue();
        // Type 0 resolves under imgResPath and type 1 under videoResPath. Any other type leaves
        // the base empty, so the file name stays relative.
        if (fileType == 0) {
            resBasePath = PathUtil.imgResPath;
        } else if (fileType == 1) {
            resBasePath = PathUtil.videoResPath;
        }
        // use the file name of the play entry and the base path to build the full path when playing locally
        if (!ConfigProto.playFromUsb.equals("1")) {
            // An empty filename, or one that resolves outside the base folder, falls back to the
            // last segment of path under the base.
            if (play.getFilename().equals("") || !isInsideFolder(resBasePath, play.getFilename())) {
                return resBasePath + CommonUtil.getFileName(path);
            } else {
                // rename the local file to the play entry's file name if they differ
                if (new File(resBasePath + CommonUtil.getFileName(path)).exists()
                        && !CommonUtil.getFileName(path).equals(play.getFilename())) {
                    if (!new File(resBasePath + play.getFilename()).exists()) {
                        new File(resBasePath + CommonUtil.getFileName(path)).renameTo(
                                new File(resBasePath + play.getFilename()));
                    }
                }
                return resBasePath + play.getFilename();
            }
        }
        // play path from usb
        return path;
    }

    private static boolean isInsideFolder(String basePath, String name) {
        try {
            // An empty base is compared as the working directory. Canonical paths resolve ".." and
            // links first: with base /res/img, "../x.jpg" becomes /res/x.jpg and is rejected.
            File base = new File(basePath.isEmpty() ? "." : basePath).getCanonicalFile();
            File target = new File(basePath + name).getCanonicalFile();
            // The trailing separator keeps a sibling like /res/img2/a from matching base /res/img.
            // The base folder itself also never counts as inside.
            String basePrefix = base.getPath().endsWith(File.separator)
                    ? base.getPath() : base.getPath() + File.separator;
            return target.getPath().startsWith(basePrefix);
        } catch (IOException e) {
            return false;
        }
    }
}
