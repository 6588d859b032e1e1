package com.cytadex.brplay;

import android.net.Uri;
import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.model.PlayModel;
import com.cytadex.protobuf.MediaGroupRes;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.protobuf.TerminalInfoRes;
import com.cytadex.protobuf.WebTaskRes;

import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.util.Md5Util;
import com.cytadex.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadManager {

    /**
     * Upper bound on redirect hops for one task: handleDownloadTask post-increments
     * DownloadTask.redirect, so the sixth 3xx response ends the task in onFailed instead of being
     * followed.
     */
    private final int MAX_REDIRECTION = 5;

    private static final int BUFFER_SIZE = 4096;

    /**
     * HttpURLConnection has no named constant for 307, so it is declared here to sit beside the
     * other redirect codes in the switch in handleDownloadTask.
     */
    private static final int HTTP_TEMP_REDIRECT = 307;

    /**
     * Header names read by transferData to decide whether the response body length can be trusted.
     */
    private static final String CONTENT_LENGTH = "Content-Length";

    private static final int HTTP_BAD_REQUEST = 400;

    /**
     * onFailed recognises a 416 response by comparing the message text "error response code: 416",
     * not by this constant, so the wording built in handleDownloadTask must stay in step with that
     * comparison.
     */
    private static final int HTTP_REQUESTED_RANGE_NOT_SATISFIABLE = 416;

    private static final String TRANSFER_ENCODING = "Transfer-Encoding";

    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a reference
     * to a partly built instance.
     */
    private static volatile DownloadManager instance;
    /**
     * Handles for the two queue workers and the group monitor; startMonitor looks at them (null or
     * not alive) to decide whether a new thread has to be started, which keeps at most one live
     * thread per role under ordinary calls.
     */
    public Thread currentDownload;
    public Thread futureDownload;
    public Thread monitor;
    /**
     * Queue for groups of groupType 1, drained by downloadLoop1; getStart and downloadLoop1 both
     * synchronize on this list while adding or polling.
     */
    public LinkedList<DownloadTask> downloadTaskList1 = new LinkedList<>();
    /**
     * Queue for groups of groupType 2 (APK, OTA, plug-in, TBS and generic downloads), drained by
     * downloadLoop2.
     */
    public LinkedList<DownloadTask> downloadTaskList2 = new LinkedList<>();
    /**
     * File names that are currently queued or in progress. Each request method checks and adds a
     * name before queuing it. Names are released when a group finishes, fails or is stopped, when
     * the URL is rejected, or when the file already exists and is completed straight away.
     */
    public HashSet<String> downloadTaskSet = new HashSet<>();
    /**
     * Groups keyed by group name. Insertion order is kept, so the monitor and getTaskProgress
     * visit groups in the order they were created; structural changes are made while holding the
     * map's own lock.
     */
    public LinkedHashMap<String, DownloadTaskGroup> cacheMap = new LinkedHashMap<>();
    /**
     * APK URLs whose download failed while the network was down; the retry thread started in
     * onFailed takes one URL at a time from here.
     */
    public BlockingQueue<String> retryApkUrlList = new LinkedBlockingQueue<>();
    /**
     * Runs the delayed checkLocalTask that onGroupFailed schedules one minute after a group fails.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(2);
    /**
     * Set by handleTaskInterval to the first schedule path matching today (holiday first, then
     * weekday, then the default path), or to "" when none matches.
     */
    private String targetTask = null;
    /**
     * The single long-lived APK retry thread; onFailed starts a new one only when this one is null
     * or has ended.
     */
    private Thread retryApkThread;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {

        // The outer check avoids taking the class lock on every call; the inner check stops two
        // racing callers from each building an instance.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始检查本地的task或task schedule
     */
    public void startCheck() {
        // Returns at once, because checkLocalTask does its work on the shared thread pool.
        checkLocalTask();
    }

    /**
     * 开启下载线程和下载组监控线程
     */
    public void startMonitor() {
        // A worker is started when none has existed yet, or when the old one has ended and work is
        // waiting. downloadLoop1 sets currentDownload to null on exit, so the null test covers
        // that case too.
        if (currentDownload == null || (!currentDownload.isAlive() && downloadTaskList1.size() > 0)) {
            currentDownload = new Thread(downloadLoop1);
            currentDownload.start();
        }
        if (futureDownload == null || (!futureDownload.isAlive() && downloadTaskList2.size() > 0)) {
            futureDownload = new Thread(downloadLoop2);
            futureDownload.start();
        }
        // The monitor is only started when there is at least one group to watch, and it stops by
        // itself once cacheMap is empty.
        if (monitor == null || !monitor.isAlive()) {
            if (!cacheMap.isEmpty()) {
                monitor = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The only exit is finding cacheMap empty at the top of a pass. An
                        // InterruptedException is printed and the loop carries on, so interrupting
                        // this thread does not stop it.
                        while (true) {
                            try {
                                if (cacheMap.isEmpty()) {
                                    break;
                                }

                                // cacheMap is locked first and each group's list second, the same
                                // order addDownloadList uses. Holding both means groups and tasks
                                // cannot be added or removed while the iterators below are in use.
                                synchronized (cacheMap) {
                                Iterator it = cacheMap.keySet().iterator();
                                while (it.hasNext()) {
                                    Object key = it.next();
                                    DownloadTaskGroup group = cacheMap.get(key);
                                    synchronized (group.downloadTaskList) {
                                        Iterator<DownloadTask> ite = group.downloadTaskList.iterator();
                                        // The four flags sum up the statuses of the tasks:
                                        // waitingCompelete means no task is waiting, downloading
                                        // (0) or failed (3); noworking means none is at 0;
                                        // downloadingCompelete means all are fully processed (2);
                                        // hasFailedTask means at least one is at 3.
                                        boolean waitingCompelete = true;
                                        boolean noworking = true;
                                        boolean downloadingCompelete = true;
                                        boolean hasFailedTask = false;
                                        while (ite.hasNext()) {
                                            DownloadTask downloadTask = ite.next();
                                            if (downloadTask.status == 0 || downloadTask.status == 3) {
                                                // 有等待或失败任务
                                                waitingCompelete = false;
                                            }
                                            if (downloadTask.status == 0) {
                                                if (downloadTask.progress > 0) {
                                                    LogUtil.i("Download", downloadTask.fileName + " " + downloadTask.progress + "%");
                                                }
                                                noworking = false;
                                            }
                                            if (downloadTask.status == 3) {
                                                hasFailedTask = true;
                                            }
                                            if (downloadTask.status != 2) {
                                                downloadingCompelete = false;
                                            }
                                        }
                                        // Worked cases: statuses {2,2} give state 2. Statuses
                                        // {1,2} have no 0 or 3, so state 1 (all downloaded, some
                                        // not yet processed). Statuses {2,3} have no 0 but a 3, so
                                        // state 3. Statuses {0,3} match no branch, so the earlier
                                        // state is kept until the last running task ends.
                                        if (downloadingCompelete) {
                                            group.state = 2;
                                        } else {
                                            if (waitingCompelete) {
                                                group.state = 1;
                                            } else {
                                                if (noworking) {
                                                    if (hasFailedTask) {
                                                        group.state = 3;
                                                    }
                                                }
                                            }
                                        }

                                        // 下载完成后复制到指定目录
                                        if (group.state == 1 && group.copyAfterAllComplete) {
                                            Iterator<DownloadTask> ite1 = group.downloadTaskList.iterator();
                                            while (ite1.hasNext()) {
                                                DownloadTask downloadTask = ite1.next();
                                                finishTask(downloadTask);
                                            }
                                        }

                                        // Removing through the iterator keeps the cacheMap
                                        // iteration valid. The group's file names are then
                                        // released so that a later request can queue the same
                                        // files again.
                                        if (group.state == 2) {
                                            onGroupFinish(group);
                                            it.remove();
                                            LogUtil.i("Download", "after group remove1 " + group.groupName);
                                            ite = group.downloadTaskList.iterator();
                                            while (ite.hasNext()) {
                                                DownloadTask downloadTask = ite.next();
                                                downloadTaskSet.remove(downloadTask.fileName);
                                            }
                                        }

                                        // A failed group is dropped the same way. onGroupFailed
                                        // also schedules a full local rescan, which queues the
                                        // group's files again under fresh tasks.
                                        if (group.state == 3) {
                                            onGroupFailed(group);
                                            it.remove();
                                            LogUtil.i("Download", "after group remove2 " + group.groupName);
                                            ite = group.downloadTaskList.iterator();
                                            while (ite.hasNext()) {
                                                DownloadTask downloadTask = ite.next();
                                                downloadTaskSet.remove(downloadTask.fileName);
                                            }
                                        }
                                    }
                                }
                                }
                                // A five-second pause between passes. Progress logging and state
                                // changes therefore lag the downloads by up to this long.
                                Thread.sleep(5000); // 隔5秒钟检查一次
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                monitor.start();
            }
        }
    }

    public Runnable downloadLoop1 = new Runnable() {

        @Override
        public void run() {
            while (true) {
                LogUtil.i("Download", "downloadloop1 start size " + downloadTaskList1.size());
                DownloadTask downloadTask;
                synchronized (downloadTaskList1) {
                    // Polling and clearing currentDownload happen under the same lock that
                    // getStart uses to add tasks. A task added after an empty poll therefore sees
                    // currentDownload as null, and the next startMonitor starts a new worker for
                    // it.
                    downloadTask = downloadTaskList1.poll();
                    if (downloadTask == null) {
                        currentDownload = null;
                    }
                }
                // Tasks run one after another on this thread, and handleDownloadTask blocks until
                // the transfer ends. Big files therefore delay every task queued behind them.
                if (downloadTask != null) {
                    handleDownloadTask(downloadTask);
                } else {
                    break;
                }
                LogUtil.i("Download", "downloadloop1 end size " + downloadTaskList1.size());
            }
        }
    };

    public Runnable downloadLoop2 = new Runnable() {

        @Override
        public void run() {
            while (true) {
                // Works like downloadLoop1 but without a lock or a reset of futureDownload. The
                // thread simply ends when the list is empty, and startMonitor sees it is no longer
                // alive and starts a new one when more work arrives.
                if (downloadTaskList2.size() > 0) {
                    DownloadTask downloadTask = downloadTaskList2.poll();
                    handleDownloadTask(downloadTask);
                } else {
                    break;
                }
            }
        }
    };

    /**
     * 处理路单
     */
    public void handleTask(TaskRes.Task task) {
        // Walks interval, template, area and play, and queues every media file, vice-play file,
        // link image, background image and background audio into one group named taskName-md5.
        String md5 = task.getMd5();
        String taskName = task.getTaskName();
        // The MD5 is part of the group name, so an edited task with a new MD5 gets a group of its
        // own instead of joining the old one.
        String groupName = taskName + "-" + md5;
        LogUtil.i("Download", "check task " + groupName);
        boolean isVice = false;
        if ("1".equals(task.getIsVice())) {
            // 副路单
            isVice = true;
        }
        List<TaskRes.Interval> intervals = task.getIntervalList();
        for (TaskRes.Interval interval : intervals) {
            List<TaskRes.Template> templates = interval.getTemplateList();
            for (TaskRes.Template template : templates) {
                List<TaskRes.Area> areas = template.getAreaList();
                for (TaskRes.Area area : areas) {
                    List<TaskRes.Play> plays = area.getPlayList();
                    for (TaskRes.Play play : plays) {
                        int fileType = play.getFileTypeValue();

                        String url = play.getPath();
                        LogUtil.i("Download", "url: " + url);
                        // handleUrl1 percent-decodes the path, so the file name taken from it
                        // below matches the decoded name stored on disk.
                        url = handleUrl1(url);
                        String filePath = "";
                        String fileDirPath = "";
                        String fileName = "";
                        // For image (0) and video (1) plays, an explicit filename from the play
                        // overrides the name taken from the URL; other file types always use the
                        // name from the URL.
                        if (fileType == 0 || fileType == 1) {
                            if (play.getFilename().equals("")) {
                                fileName = CommonUtil.getFileName(url);
                            } else {
                                fileName = play.getFilename();
                            }
                        } else {
                            fileName = CommonUtil.getFileName(url);
                        }
                        LogUtil.i("Download", "file name " + fileName + " prepare download, type " + fileType);
                        // This is the only duplicate check for the main play file. A name already
                        // claimed by any group, in this task or another, is skipped here.
                        if (downloadTaskSet.contains(fileName)) {
                            LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
                            continue;
                        }
                        downloadTaskSet.add(fileName);
                        // 下载任务类型: 0-普通资源 2-网页 4-资源组
                        int type = 0;
                        // Maps the play's file type to a storage directory and a task type. 3
                        // (web) becomes task type 2 and 5 (media group) becomes task type 4; both
                        // are proto files that expand into more downloads once they arrive. Every
                        // other file type becomes plain type 0.
                        switch (fileType) {
                            case 0:
                                type = 0;
                                filePath = PathUtil.imgResPath + fileName;
                                fileDirPath = PathUtil.imgResPath;
                                break;
                            case 1:
                                type = 0;
                                filePath = PathUtil.videoResPath + fileName;
                                fileDirPath = PathUtil.videoResPath;
                                break;
                            case 2:
                                type = 0;
                                filePath = PathUtil.subtitleResPath + fileName;
                                fileDirPath = PathUtil.subtitleResPath;
                                break;
                            case 3:
                                type = 2;
                                filePath = PathUtil.webResPath + fileName;
                                fileDirPath = PathUtil.webResPath;
                                break;
                            case 5:
                                type = 4;
                                filePath = PathUtil.groupResPath + fileName;
                                fileDirPath = PathUtil.groupResPath;
                                break;
                            case 10:
                                type = 0;
                                filePath = PathUtil.bookResPath + fileName;
                                fileDirPath = PathUtil.bookResPath;
                                // Book plays (10) also queue their cover image into the image
                                // directory under the same group. This call uses the type already
                                // set to 0 a few lines up.
                                String coverImgUrl = play.getCoverImg();
                                coverImgUrl = handleUrl1(coverImgUrl);
                                String coverImgFileName = CommonUtil.getFileName(coverImgUrl);
                                String coverImgFilePath = PathUtil.imgResPath + coverImgFileName;
                                addDownloadList(coverImgUrl, coverImgFilePath, PathUtil.imgResPath, null, groupName, type, 1, false);
                                break;
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                type = 0;
                                LogUtil.i("Download", "coverImgUrl1 " + play.getCoverImg());
                                filePath = PathUtil.officeResPath + fileName;
                                fileDirPath = PathUtil.officeResPath;
                                Log.i("Test20251121","coverImgUrl1 " + play.getCoverImg());
                                String coverImgUrl1 = play.getCoverImg();
                                // Office-document types 6 to 9 take an optional cover image; an
                                // empty cover path adds nothing.
                                if (!coverImgUrl1.equals("")) {
                                    coverImgUrl1 = handleUrl1(coverImgUrl1);
                                    Log.i("Test20251121","coverImgUrl1 " + coverImgUrl1);
                                    String coverImgFileName1 = CommonUtil.getFileName(coverImgUrl1);
                                    Log.i("Test20251121","coverImgFileName1 " + coverImgFileName1);
                                    String coverImgFilePath1 = PathUtil.imgResPath + coverImgFileName1;
                                    addDownloadList(coverImgUrl1, coverImgFilePath1, PathUtil.imgResPath, null, groupName, 0, 1, false);
                                }
                                break;
                            default:
                                type = 0;
                                filePath = PathUtil.imgResPath + fileName;
                                fileDirPath = PathUtil.imgResPath;
                                break;
                        }
                        // Adds the play's own file after any cover image, so both end up in the
                        // same group's list.
                        addDownloadList(url, filePath, fileDirPath, null, groupName, type, 1, false);
                        // Vice plays are only read for tasks flagged isVice = "1". Vice type "0"
                        // goes to the image directory and "1" to the video directory; any other
                        // type is ignored.
                        if (isVice) {
                            List<TaskRes.VicePlay> vicePlays = play.getVicePlayList();
                            for (TaskRes.VicePlay vicePlay : vicePlays) {
                                new PlayModel();
                                String vUrl = vicePlay.getPath();
                                vUrl = handleUrl1(vUrl);
                                if (vicePlay.getType().equals("0")) {
                                    String viceImgFileName = CommonUtil.getFileName(vUrl);
                                    if (downloadTaskSet.contains(viceImgFileName)) {
                                        LogUtil.i("Download", "duplicate file name " + viceImgFileName + ",skip download");
                                        continue;
                                    }
                                    downloadTaskSet.add(viceImgFileName);

                                    String viceImgFilePath = PathUtil.imgResPath + viceImgFileName;
                                    addDownloadList(vUrl, viceImgFilePath, PathUtil.imgResPath, null, groupName, 0, 1, false);
                                } else if (vicePlay.getType().equals("1")) {
                                    String viceVideoFileName = CommonUtil.getFileName(vUrl);
                                    if (downloadTaskSet.contains(viceVideoFileName)) {
                                        LogUtil.i("Download", "duplicate file name " + viceVideoFileName + ",skip download");
                                        continue;
                                    }
                                    downloadTaskSet.add(viceVideoFileName);
                                    String viceVideoFilePath = PathUtil.videoResPath + viceVideoFileName;
                                    addDownloadList(vUrl, viceVideoFilePath, PathUtil.videoResPath, null, groupName, 0, 1, false);
                                }
                            }
                        }
                    }

                    // 如果任务有点击地址
                    if (area.getTypeValue() == 6) {
                        String linkUrl = area.getLinkUrl();
                        if (linkUrl != null && !linkUrl.equals("")) {
                            linkUrl = handleUrl1(linkUrl);
                            String linkUrlFileName = CommonUtil.getFileName(linkUrl);
                            if (downloadTaskSet.contains(linkUrlFileName)) {
                                LogUtil.i("Download", "duplicate file name " + linkUrlFileName + ",skip download");
                                continue;
                            }
                            downloadTaskSet.add(linkUrlFileName);
                            String linkUrlFilePath = PathUtil.imgResPath + linkUrlFileName;
                            addDownloadList(linkUrl, linkUrlFilePath, PathUtil.imgResPath, null, groupName, 0, 1, false);
                        }
                    }
                }

                // 下载背景图
                String bgImgUrl = template.getBgImg();
                if (bgImgUrl != null && !bgImgUrl.equals("")) {
                    bgImgUrl = handleUrl1(bgImgUrl);
                    String bgImgFileName = CommonUtil.getFileName(bgImgUrl);
                    if (downloadTaskSet.contains(bgImgFileName)) {
                        LogUtil.i("Download", "duplicate bgImgUrl file name " + bgImgFileName + ",skip download");
                    } else {
                        downloadTaskSet.add(bgImgFileName);
                        String bgImgFilePath = PathUtil.imgResPath + bgImgFileName;
                        addDownloadList(bgImgUrl, bgImgFilePath, PathUtil.imgResPath, null, groupName, 0, 1, false);
                    }
                }

                // 下载背景音频列表
                List<String> bgAudioUrlList = template.getBgMusicListList();
                // A non-empty background music list takes priority, and the single bgMusic field
                // is only used when the list is empty.
                if (bgAudioUrlList == null || bgAudioUrlList.size() <= 0) {
                    // 下载背景音频
                    String bgAudioUrl = template.getBgMusic();
                    if (bgAudioUrl != null && !bgAudioUrl.equals("")) {
                        bgAudioUrl = handleUrl1(bgAudioUrl);
                        String bgAudioFileName = CommonUtil.getFileName(bgAudioUrl);
                        if (downloadTaskSet.contains(bgAudioFileName)) {
                            LogUtil.i("Download", "duplicate bgAudioUrl file name " + bgAudioFileName + ",skip download");
                            continue;
                        }
                        downloadTaskSet.add(bgAudioFileName);
                        String bgAudioFilePath = PathUtil.audioResPath + bgAudioFileName;
                        addDownloadList(bgAudioUrl, bgAudioFilePath, PathUtil.audioResPath, null, groupName, 0, 1, false);
                    }
                } else {
                    for (String bgAudioUrl : bgAudioUrlList) {
                        if (bgAudioUrl != null && !bgAudioUrl.equals("")) {
                            bgAudioUrl = handleUrl1(bgAudioUrl);
                            String bgAudioFileName = CommonUtil.getFileName(bgAudioUrl);
                            if (downloadTaskSet.contains(bgAudioFileName)) {
                                LogUtil.i("Download", "duplicate bgMusicList file name " + bgAudioFileName + ",skip download");
                                continue;
                            }
                            downloadTaskSet.add(bgAudioFileName);
                            String bgAudioFilePath = PathUtil.audioResPath + bgAudioFileName;
                            addDownloadList(bgAudioUrl, bgAudioFilePath, PathUtil.audioResPath, null, groupName, 0, 1, false);
                        }
                    }
                }
            }
        }
        // The group exists only if at least one addDownloadList call actually queued something.
        // When every file was a duplicate, already present or had a bad URL, nothing is started.
        if (cacheMap.containsKey(groupName)) {
            cacheMap.get(groupName).getStart();
            startMonitor();
        }
    }

    /**
     * 处理路单时间表，包括添加到下载队列
     */
    public void handleTaskInterval(TaskIntervalRes.TaskInterval taskInterval) {
        // Queues every schedule file (holiday, weekday and default) into the single group "Task
        // Schedule Update" as type 5. Each file that arrives is parsed into a task whose media is
        // then queued in turn.
        if (taskInterval == null) {
            return;
        }
        // 放置task interval task
        List<String> tempList0 = new ArrayList<>(); // 放置今天的路单schedule
        List<String> tempList1 = new ArrayList<>(); // 放置其他节假日、周路单

        List<TaskIntervalRes.HoliInterval> holiIntervalList = taskInterval.getHoliIntervalList();
        boolean needSwitch = false; //如果找到了今天的任务，则作为目标任务并排到队列首
        for (TaskIntervalRes.HoliInterval hi : holiIntervalList) {
            String date = hi.getDate();
            // Only dates of eight characters are considered. The date counts as today when the
            // current time falls within 24 hours after the timestamp returned for that date. For
            // example, a date whose timestamp is 10 hours in the past is today; one in the future,
            // or 30 hours in the past, goes to tempList1.
            if (date != null && date.length() == 8) {
                long timestamp = CommonUtil.getDateTimeFromDate(date);
                long curTimestamp = System.currentTimeMillis();
                String path = hi.getPath();
                path = handleUrl1(path);
                long timeDiff = curTimestamp - timestamp;
                if (timeDiff > 0 && timeDiff < 24 * 3600 * 1000) {
                    // 今天的节假日路单，以第一个为目标任务
                    tempList0.add(path);
                    if (!needSwitch) {
                        targetTask = path;
                        needSwitch = true;
                    }
                } else {
                    tempList1.add(path);
                }
            }
        }
        List<TaskIntervalRes.WeekInterval> weekIntervalList = taskInterval.getWeekIntervalList();
        Calendar calendar = Calendar.getInstance(); // 当前时间
        // Calendar numbers Sunday as 1 up to Saturday as 7. Subtracting 1 and turning 0 into 7
        // gives Monday 1 to Sunday 7; for example, a Wednesday gives 4 - 1 = 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            // 星期天记为7
            week = 7;
        }
        for (TaskIntervalRes.WeekInterval wi : weekIntervalList) {
            String day = wi.getDayOfWeek();
            // Only single-character day values are parsed. A value that is not a digit is logged
            // and skipped.
            if (day.length() == 1) {
                try {
                    int dayInt = Integer.parseInt(day);
                    if (dayInt == week) {
                        String path = wi.getPath();
                        path = handleUrl1(path);
                        tempList0.add(path);
                        if (!needSwitch) {
                            needSwitch = true;
                            targetTask = path;
                        }
                    } else {
                        String path = wi.getPath();
                        path = handleUrl1(path);
                        tempList1.add(path);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        String defaultTask = taskInterval.getDefaultPath();
        // The default path is always queued when it is set, but it only becomes targetTask when no
        // holiday or weekday entry matched today.
        if (!"".equals(defaultTask)) {
            defaultTask = handleUrl1(defaultTask);
            tempList0.add(defaultTask);
            if (!needSwitch) {
                // 表示没有节假日或者周路单需要下载
                targetTask = defaultTask;
                needSwitch = true;
            }
        }

        if (!needSwitch) {
            targetTask = "";
            LogUtil.i("Download", "no target task");
        } else {
            LogUtil.i("Download", "target task: " + targetTask);
        }
        // Today's paths come first in the queue, so they are fetched before the other holiday and
        // weekday schedules.
        tempList0.addAll(tempList1);

        Iterator<String> ite = tempList0.iterator();
        while (ite.hasNext()) {
            String url = ite.next();
            url = handleUrl1(url);
            LogUtil.i("Temp", url + " wait for download");
            String fileName = CommonUtil.getFileName(url);
            if (downloadTaskSet.contains(fileName)) {
                LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
                continue;
            }
            downloadTaskSet.add(fileName);
            String filePath = PathUtil.taskscheduleResPath + fileName;
            String fileDirPath = PathUtil.taskscheduleResPath;
            // Type 5 with downloadType 1 means these share downloadTaskList1 with the media files.
            // Their completion goes through handleTaskScheduleAfterDownload, which calls
            // handleTask on the parsed schedule.
            addDownloadList(url, filePath, fileDirPath, null, "Task Schedule Update", 5, 1, false);
        }
        if (cacheMap.containsKey("Task Schedule Update")) {
            cacheMap.get("Task Schedule Update").getStart();
            startMonitor();
        }
    }

    /**
     * 停止路单
     */
    public void stopTask(TaskRes.Task curTask) {
        // The group name is rebuilt exactly as in handleTask, so stopping affects only the group
        // of this version of the task.
        String md5 = curTask.getMd5();
        String taskName = curTask.getTaskName();
        String groupName = taskName + "-" + md5;
        LogUtil.i("Download", "stop task " + groupName);
        if (cacheMap.containsKey(groupName)) {
            cacheMap.get(groupName).getStop();
        }

        List<TaskRes.Interval> intervals = curTask.getIntervalList();
        for (TaskRes.Interval interval : intervals) {
            List<TaskRes.Template> templates = interval.getTemplateList();
            for (TaskRes.Template template : templates) {
                List<TaskRes.Area> areas = template.getAreaList();
                for (TaskRes.Area area : areas) {
                    List<TaskRes.Play> plays = area.getPlayList();
                    for (TaskRes.Play play : plays) {
                        int fileType = play.getFileTypeValue();

                        String url = play.getPath();
                        url = handleUrl1(url);
                        String fileName = CommonUtil.getFileName(url);

                        // 资源组，网页
                        if (fileType == 3 || fileType == 5) {
                            if (cacheMap.containsKey(fileName)) {
                                cacheMap.get(fileName).getStop();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理天气
     */
    public void handleWeather(String path, String taskName) {
        LogUtil.i("Download", "handle weather");
        // Weather uses type 7, which addDownloadList always downloads again even when the file
        // exists, so every call fetches fresh data under the caller's group name.
        String url = handleUrl1(path);
        String filePath;
        String fileDirPath;
        String fileName = CommonUtil.getFileName(url);

        // 处理重复文件名问题
        if (downloadTaskSet.contains(fileName)) {
            LogUtil.i("Download", "weather duplicate file name " + fileName + ",skip download");
            return;
        }
        downloadTaskSet.add(fileName);

        filePath = PathUtil.weatherResPath + fileName;
        fileDirPath = PathUtil.weatherResPath;
        addDownloadList(url, filePath, fileDirPath, null, taskName, 7, 1, false);
        if (cacheMap.containsKey(taskName)) {
            cacheMap.get(taskName).getStart();
            startMonitor();
        }
    }

    /**
     * 处理APk更新
     */
    public void handleApk(String path) {
        // APK, OTA, TBS and plug-in updates all share updateResPath and go to the second queue
        // (downloadType 2), so they do not wait behind media downloads.
        String url = handleUrl1(path);
        String filePath;
        String fileDirPath;
        File apkFile = new File(PathUtil.updateResPath + CommonUtil.getFileName(url));
        apkFile.exists();

        // 处理重复文件名问题
        String fileName = CommonUtil.getFileName(url);
        if (downloadTaskSet.contains(fileName)) {
            LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
            return;
        }
        downloadTaskSet.add(fileName);

        filePath = PathUtil.updateResPath + CommonUtil.getFileName(url);
        fileDirPath = PathUtil.updateResPath;
        addDownloadList(url, filePath, fileDirPath, null, "Apk Update", 1, 2, false);
        if (cacheMap.containsKey("Apk Update")) {
            cacheMap.get("Apk Update").getStart();
            startMonitor();
        }
    }

    /**
     * 处理Apk下载之后的安装
     */
    public void handleApkAfterDownload(String filePath) {
        ArrayList<String> list = new ArrayList<>();

        File file = new File(filePath);
        // The install message is only sent for a file that exists and that CommonUtil.isApkFile
        // accepts; the receiver gets a one-element list.
        if (file.exists() && CommonUtil.isApkFile(filePath)) {
            list.add(filePath);
            Messenger.getDefault().send(list, "BRApplication_install_apk");
        }
    }

    /**
     * 处理固件升级
     */
    public void handleOta(String path) {
        String url = handleUrl1(path);
        String filePath;
        String fileDirPath;

        // 处理重复文件名问题
        String fileName = CommonUtil.getFileName(url);
        if (downloadTaskSet.contains(fileName)) {
            LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
            return;
        }
        downloadTaskSet.add(fileName);

        filePath = PathUtil.updateResPath + CommonUtil.getFileName(url);
        fileDirPath = PathUtil.updateResPath;
        addDownloadList(url, filePath, fileDirPath, null, "OTA Update", 3, 2, false);
        if (cacheMap.containsKey("OTA Update")) {
            cacheMap.get("OTA Update").getStart();
            startMonitor();
        }
    }

    /**
     * 通用的下载处理
     */
    public void handleGeneralDownload(String fileName, String localFilePath, String downloadUrl, String groupName, int taskType, int groupType) {
        // The caller supplies the file name, local path, group and task type. The file name is the
        // deduplication key even when it differs from the name in the URL.
        String url = handleUrl1(downloadUrl);

        // 处理重复文件名问题
        if (downloadTaskSet.contains(fileName)) {
            LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
            return;
        }
        downloadTaskSet.add(fileName);

        // The directory is found by removing the file name from the path. For example,
        // "/res/a.png" with "a.png" gives "/res/". replace removes every occurrence, so a
        // directory that contains the same text is shortened too.
        addDownloadList(url, localFilePath, localFilePath.replace(fileName, ""), null, groupName, taskType, 2, false);
        if (cacheMap.containsKey(groupName)) {
            cacheMap.get(groupName).getStart();
            startMonitor();
        }
    }

    /**
     * 通用的下载停止
     */
    public void handleGeneralStop(String taskName) {
        if (cacheMap.containsKey(taskName)) {
            cacheMap.get(taskName).getStop();
        }
    }

    /**
     * 处理固件下载之后的升级
     */
    public void handleOtaAfterDownload(String filePath) {
        LogUtil.i("Temp", "handle Ota Update after download");
        // Hands the package path to BoardUtil.updateOta.
        BoardUtil.updateOta(filePath);
    }

    /**
     * 处理TBS升级
     */
    public void handleTbs(String path) {
        Log.i("Test", "handle tbs");
        String url = handleUrl1(path);
        String filePath;
        String fileDirPath;

        // 处理重复文件名问题
        String fileName = CommonUtil.getFileName(url);
        if (downloadTaskSet.contains(fileName)) {
            LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
            return;
        }
        downloadTaskSet.add(fileName);

        filePath = PathUtil.updateResPath + CommonUtil.getFileName(url);
        fileDirPath = PathUtil.updateResPath;
        addDownloadList(url, filePath, fileDirPath, null, "Tbs Update", 6, 2, false);
        if (cacheMap.containsKey("Tbs Update")) {
            cacheMap.get("Tbs Update").getStart();
            startMonitor();
        }
    }

    /**
     * 处理插件升级
     */
    public void handlePlug(String path) {
        Log.i("Test", "handle tbs");
        String url = handleUrl1(path);
        String filePath;
        String fileDirPath;

        // 处理重复文件名问题
        String fileName = CommonUtil.getFileName(url);
        if (downloadTaskSet.contains(fileName)) {
            LogUtil.i("Download", "duplicate file name " + fileName + ",skip download");
            return;
        }
        downloadTaskSet.add(fileName);

        filePath = PathUtil.updateResPath + CommonUtil.getFileName(url);
        fileDirPath = PathUtil.updateResPath;
        addDownloadList(url, filePath, fileDirPath, null, "Plug Update", 8, 2, false);
        if (cacheMap.containsKey("Plug Update")) {
            cacheMap.get("Plug Update").getStart();
            startMonitor();
        }
    }

    /**
     * 处理TBS升级之后的安装
     */
    public void handleTbsAfterDownload(String filePath) {
        // The path is stored in settings before the install message is sent, so the receiver can
        // also read it from "installTbsPath".
        Setting.setStringItem("installTbsPath", filePath);
        Log.i("Test", "setStringItem " + filePath);
        Messenger.getDefault().send(filePath, "BRApplication_install_tbs2");
    }

    /**
     * 处理插件升级之后的安装
     */
    public void handlePlugAfterDownload(String filePath) {
        ArrayList<String> list = new ArrayList<>();
        list.add(filePath);

        Messenger.getDefault().send(list, "BRApplication_install_plugin");
    }

    /**
     * 处理路单更新之后的安装
     */
    public void handleTaskScheduleAfterDownload(String filePath) {
        // Called for each downloaded type 5 schedule file: its media is queued first, and only
        // then is playback asked to reset.
        TaskRes.Task task = PlayManager.getInstance().parseTaskFromFilePath(filePath);
        handleTask(task);
        LogUtil.i("Temp", "task reset 1");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    /**
     * 书瀑主题下载完成后通知刷新
     */
    public void handleBFThemeAfterDownload(String filePath) {
        // These theme follow-ups ignore filePath and only send a fixed text on the
        // "PlayManager_task_reset2" channel to say which kind of theme changed.
        Messenger.getDefault().send("bookfall set ", "PlayManager_task_reset2");
    }

    /**
     * 数字人主题下载完成后通知刷新
     */
    public void handleDHThemeAfterDownload(String filePath) {
        Messenger.getDefault().send("digital human set ", "PlayManager_task_reset2");
    }

    /**
     * 旋转菜单主题下载完成后通知刷新
     */
    public void handleRMThemeAfterDownload(String filePath) {
        Messenger.getDefault().send("rotating menu set ", "PlayManager_task_reset2");
    }

    /**
     * 数字人皮肤下载完成后通知刷新
     */
    public void handleDigitalManThemeAfterDownload(String filePath) {
        Messenger.getDefault().send("dm fresh skin ", "PlayManager_task_reset2");
    }

    /**
     * 添加到下载列表，按组名归入下载组
     *
     * @param url            远程url地址
     * @param filePath       本地保存的完整地址
     * @param fileDir        本地保存的目录
     * @param md5            文件md5，为null时本地已存在的文件跳过下载
     * @param taskName       下载组的名字
     * @param type           下载任务的具体类型
     * @param downloadType   组的类型，1进入downloadTaskList1，2进入downloadTaskList2
     * @param forceOverwrite 是否强制重新下载
     */
    public void addDownloadList(String url, String filePath, String fileDir, String md5, String taskName, int type, int downloadType,
                                boolean forceOverwrite) {
        // A URL that is not http or https releases the name claimed by the caller. The key is
        // taken from filePath, so it matches the caller's claim only when the caller used the same
        // file name.
        if (!checkUrl(url)) {
            LogUtil.i("Download", "invalid url: " + url);
            // 移除重复检查set
            downloadTaskSet.remove(CommonUtil.getFileName(filePath));
            return;
        }
        File file_temp = new File(filePath);
        // forceOverwrite skips this whole block. The existing file is neither reused nor deleted
        // here; it is replaced later when finishTask moves the new download over it.
        if (!forceOverwrite) {
            if (file_temp.exists() && file_temp.length() != 0) {
                // 检查文件是否正确
                if (md5 == null) {
                    // An existing non-empty file counts as done only when md5 is null. Weather (7)
                    // is always downloaded again. Every other type goes straight to the follow-up
                    // step it would get after a real download.
                    if (type != 7) {
                        LogUtil.i("Download", filePath + " exists, skip download");
                        if (type == 2) {
                            handleDownloadTaskForWeb(filePath, CommonUtil.getFileName(filePath), downloadType);
                        }
                        // An existing media-group proto is expanded again, so missing member files
                        // are still queued even though the proto itself is not downloaded.
                        if (type == 4) {
                            // 完成组任务
                            handleDownloadTaskForGroup(filePath, CommonUtil.getFileName(filePath), downloadType);
                        }
                        if (type == 1) {
                            // apk下载
                            handleApkAfterDownload(filePath);
                        }
                        if (type == 3) {
                            // OTA下载
                            handleOtaAfterDownload(filePath);
                        }
                        if (type == 6) {
                            // Tbs下载
                            handleTbsAfterDownload(filePath);
                        }
                        if (type == 8) {
                            // 插件下载
                            handlePlugAfterDownload(filePath);
                        }
                        // An existing schedule file is parsed and its task queued directly,
                        // without the playback reset that the after-download path also sends.
                        if (type == 5) {
                            // 路单时间表下载
                            TaskRes.Task task = PlayManager.getInstance().parseTaskFromFilePath(filePath);
                            handleTask(task);
                        }
                        // 移除重复检查set
                        downloadTaskSet.remove(CommonUtil.getFileName(filePath));
                        return;
                    } else {
                        LogUtil.i("Download", filePath + " exists, not skip download");
                    }
                }
            } else {
                // A missing or zero-length file is deleted (which clears an empty leftover) and
                // the target directory is made ready before queuing.
                file_temp.delete();
                // 文件夹不存在则创建
                File fileDir_temp = new File(fileDir);
                if (!fileDir_temp.exists()) {
                    boolean mkdirs = fileDir_temp.mkdirs();
                    LogUtil.i("Download", "mkdir " + fileDir + " " + mkdirs);
                }
                LogUtil.i("Download", filePath + " not exists");
            }
        }
        // The settings-based host rewrite is applied only to the URL that is actually fetched; the
        // local names were already taken from the original URL.
        url = handleUrl2(url);
        LogUtil.i("Download", "after handle" + url);
        String downLocalDir = PathUtil.cachePath;
        DownloadTask downloadTask = new DownloadTask();
        // 网页资源组规则有变
        if (type == 20) {
            // Type 20 web files keep their path below webResPath as fileName. The cache copy
            // therefore keeps the same folder tree, and two pages with the same leaf name do not
            // overwrite each other in the cache.
            String fileDir1 = fileDir.replace(PathUtil.webResPath, "");
            String filePath1 = filePath.replace(PathUtil.webResPath, "");
            downloadTask.fileName = filePath1;
            downloadTask.localFilePath = filePath;
            downloadTask.localDirPath = fileDir;
            downloadTask.downloadUrl = url;
            // The single "!" marks a partial download. onSuccess adds a second "!" to mark it
            // complete, and handleDownloadTask tests for that second form.
            downloadTask.downloadLocalFilePath = downLocalDir + filePath1 + "!"; // 下载中的临时文件名以!结尾
            downloadTask.downloadLocalDirPath = downLocalDir + fileDir1;
            downloadTask.type = type;
        } else {
            downloadTask.fileName = CommonUtil.getFileName(filePath);
            downloadTask.localFilePath = filePath;
            downloadTask.localDirPath = fileDir;
            downloadTask.downloadUrl = url;
            downloadTask.downloadLocalFilePath = downLocalDir + CommonUtil.getFileName(filePath) + "!"; // 下载中的临时文件名以!结尾
            downloadTask.downloadLocalDirPath = downLocalDir;
            downloadTask.type = type;
        }

        // Tasks for an existing group are added to its list, and the group's getStart later queues
        // only those still at status -1. An existing group keeps its original groupType even if
        // this call passes a different downloadType.
        if (cacheMap.containsKey(taskName)) {
            Log.i("Test20240918", "add to groupName " + taskName);
            DownloadTaskGroup group = cacheMap.get(taskName);
            downloadTask.downloadTaskGroup = group;
            synchronized (group.downloadTaskList) {
                group.downloadTaskList.add(downloadTask);
            }
        } else {
            // Only web file groups defer the final move until the whole group has downloaded, as
            // done in the monitor's copy step.
            boolean copyAfterAllComplete = false;
            if (type == 20) {
                copyAfterAllComplete = true;
            }
            DownloadTaskGroup group = new DownloadTaskGroup(taskName, downloadType, copyAfterAllComplete);
            downloadTask.downloadTaskGroup = group;
            synchronized (group.downloadTaskList) {
                group.downloadTaskList.add(downloadTask);
            }
            synchronized (cacheMap) {
                cacheMap.put(taskName, group); // key是组名
            }
        }
    }

    /**
     * 处理下载任务
     */
    public void handleDownloadTask(DownloadTask downloadTask) {
        // downloadLocalFilePath already ends in "!", so this tests for the "!!" file that
        // onSuccess leaves behind. A finished cache file is reused without any network access.
        File file_temp = new File(downloadTask.downloadLocalFilePath + "!"); //任务下载完成
        if (file_temp.exists()) {
            // 已经下载
            onSuccess(downloadTask);
            return;
        }

        // Tasks cancelled by getStop may still be in a queue; they end here as failures without
        // opening a connection.
        if (downloadTask.isNeedCancel) {
            onFailed(downloadTask, "cancel before download");
            return;
        }
        int code = -1;
        try {
            // Uri.encode keeps ":/?&=" so the URL structure survives while other characters, such
            // as spaces or non-ASCII text, are percent-encoded.
            HttpURLConnection conn = (HttpURLConnection) new URL(Uri.encode(downloadTask.downloadUrl, ":/?&=")).openConnection();
            conn.setConnectTimeout(5000);
            // A one-hour read timeout allows long slow transfers; a 5-second connect timeout fails
            // fast when the server cannot be reached.
            conn.setReadTimeout(3600 * 1000);
            // Asking for identity encoding keeps the byte count on the wire equal to the file
            // size, which the Content-Length check in transferData relies on.
            conn.setRequestProperty("Accept-Encoding", "identity");

            File file = new File(downloadTask.downloadLocalFilePath);
            // For example, 1000 bytes already in the partial file send "Range: bytes=1000-";
            // transferData then appends from offset 1000.
            if (file.exists()) {
                // 断点续传
                conn.setRequestProperty("Range", "bytes=" + file.length() + "-");
            }

            code = conn.getResponseCode();
            LogUtil.i("Download", "status code: " + code);
            switch (code) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_PARTIAL:
                    // 直接下载
                    transferData(conn, downloadTask);
                    break;
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HTTP_TEMP_REDIRECT:
                    // The counter is post-incremented, so hops 0 to 4 are followed. The new
                    // location is decoded with handleUrl1 and the task is retried recursively on
                    // this thread, skipping the host rewrite done in addDownloadList.
                    if (downloadTask.redirect++ < MAX_REDIRECTION) {
                        String location = conn.getHeaderField("Location");
                        LogUtil.i("Download", "redirect for download file:" + location);
                        downloadTask.downloadUrl = handleUrl1(location);
                        handleDownloadTask(downloadTask);
                        return;
                    } else {
                        //重定向次数过多
                        onFailed(downloadTask, "direct too many times, error response code: " + code);
                    }
                    break;
                default:
                    onFailed(downloadTask, "error response code: " + code);
                    break;
            }
            // Catches any other non-success exit. Paths that already called onFailed have set
            // status 3 and are not reported twice.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL && downloadTask.status != 3) {
                onFailed(downloadTask, "error response code: " + code);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Network errors, timeouts and file errors during transfer all end the task as status
            // 3.
            onFailed(downloadTask, "catch exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * @param conn = urlconnection
     * @throws IOException
     */
    private void transferData(HttpURLConnection conn, DownloadTask downloadTask) throws IOException {

        long size = -1;

        String transferEncoding = conn.getHeaderField(TRANSFER_ENCODING);
        // The length is trusted only when Transfer-Encoding is absent or chunked. A missing
        // Content-Length gives -1, meaning unknown size, and the download then succeeds on
        // whatever arrives.
        if (transferEncoding == null || transferEncoding.equalsIgnoreCase("chunked")) {
            size = conn.getHeaderFieldInt(CONTENT_LENGTH, -1);
        } else {
            onFailed(downloadTask, "get http size failed");
        }
        if (size == -1) {
            LogUtil.i("Download", downloadTask.fileName + "file size error");
        }

        // 创建文件夹或者文件
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        File dir = new File(downloadTask.downloadLocalDirPath);
        if (!dir.exists()) {
            //创建该文件夹
            dir.mkdirs();
        }
        File file = new File(downloadTask.downloadLocalFilePath);

        // A 200 reply means the server sent the whole file, ignoring the Range header, so the
        // partial data is cut to zero and writing starts from the beginning.
        RandomAccessFile tmpFile = new RandomAccessFile(file, "rw");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // 服务器忽略Range返回整个文件时，丢弃已下载的部分，从头写入
            tmpFile.setLength(0);
        }
        long completeSize = file.length();  // 已经下载好部分的文件大小
        if (size != -1) {
            // For a 206 resume, Content-Length covers only the rest of the file. For example, 1000
            // bytes on disk plus a Content-Length of 3000 gives a total of 4000.
            size = size + completeSize; //总的文件大小，对于断点续传来说，已经下载好部分大小长度 + 现在需要下载的大小长度
        }
        if (completeSize > 0) {
            // 断点续传,seek()是设置下次从哪个位置开始写
            tmpFile.seek(completeSize);
        }
        LogUtil.i("Download", "开始传输:" + downloadTask.fileName + "(" + String.valueOf(size) + "," + completeSize + ")");
        InputStream in = null;
        int count = 0;
        try {
            in = conn.getInputStream();
            if (in != null) {
                while ((len = in.read(buf)) != -1) {
                    // write to the file
                    completeSize += len;
                    tmpFile.write(buf, 0, len);
                    // do not update too frequently
                    count++;
                    // Progress and cancellation are checked once per 11 reads of up to 4096 bytes,
                    // so a cancel is noticed after at most about 44 KB more data. A cancelled task
                    // keeps its partial file and its status.
                    if (count > 10) {
                        //if have been cancel
                        if (downloadTask.isNeedCancel) {
                            LogUtil.i("Download", "cancel " + downloadTask.fileName);
                            return;
                        }
                        onProgress(downloadTask, completeSize, size);
                        Log.i("Test20240417", downloadTask.fileName + " " + completeSize);
                        count = 0;
                    }
                }

                // The final check compares the length on disk with the expected total. For
                // example, a 3999-byte file against 4000 fails, and the partial file stays for a
                // later resume.
                long localSize = file.length();
                onProgress(downloadTask, localSize, size);
                if (localSize == size || size == -1) {
                    tmpFile.close();
                    in.close();
                    onSuccess(downloadTask);
                } else {
                    onFailed(downloadTask, "file size error local: " + localSize + " remote: " + size);
                }
            }
        } finally {
            tmpFile.close();
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * download success，move to the success dir
     */
    private void finishTask(DownloadTask downloadTask) {
        // Only downloaded tasks at status 1 are handled: the finished cache file is copied over
        // any old file in the final directory and the cache copy is removed.
        if (downloadTask.status == 1) {
            File file = new File(downloadTask.localFilePath);
            if (file.exists()) {
                file.delete();
            }
            //创建该文件夹
            File localDirfile = new File(downloadTask.localDirPath);
            if (!localDirfile.exists()) {
                localDirfile.mkdirs();
            }

            File sourceFile = new File(downloadTask.downloadLocalFilePath);
            if (sourceFile.exists()) {
                moveFile(sourceFile, file);
                // moveFile deletes the target on an I/O error, so a missing target here means the
                // copy did not complete.
                if (!file.exists()) {
                    onFailed(downloadTask, "move file failed");
                    return;
                }
            }
            // Task types 100 and above are finished without any MD5 check.
            if (downloadTask.type >= 100) {
                //回调
                onFinish(downloadTask);
                return;
            }
            // The expected MD5 comes from the file's own name, via CommonUtil.getMd5FromFileName.
            // A name without one skips verification.
            String md5 = CommonUtil.getMd5FromFileName(CommonUtil.getFileName(downloadTask.localFilePath));
            if ("".equals(md5)) {
                // 文件名不带md5，不校验
                onFinish(downloadTask);
                return;
            }
            if (!file.exists()) {
                onFailed(downloadTask, "check md5 failed,file not exists");
            }
            String actual = "";
            if (file.exists() && !"".equals(md5)) {
                actual = Md5Util.getMd5ByFile(file);
            }

            // On a mismatch the moved file is deleted and the task fails, so a corrupt download
            // never stays in the final directory.
            if (actual.equals("") || md5.equals("") || !actual.equals(md5)) {
                file.delete();
                LogUtil.i("Download", "check md5 failed: should be " + md5 + ",but is " + actual);
                onFailed(downloadTask, "check md5 failed");
            } else {
                LogUtil.i("Download", "check md5 success");
                onFinish(downloadTask);
            }
        }
    }

    /**
     * download failed
     */
    private void onFailed(DownloadTask downloadTask, String err) {
        // Sets the task's status to 3; the monitor reads that status when it decides the group
        // state.
        downloadTask.status = 3;
        LogUtil.i("Download", "download failed " + downloadTask.fileName + " " + err);
        LogUtil.i("Download", "download failed url " + downloadTask.downloadUrl + " " + err);
        if ("error response code: 416".equals(err)) {
            // After a 416, the partial file is assumed to conflict with the Range that was sent,
            // so it is deleted; the next attempt then asks for the whole file.
            LogUtil.i("Download", "error cause delete, result is " + new File(downloadTask.downloadLocalFilePath).delete());
        }
        // Only APK tasks are retried, and only when the network is down at the moment of failure.
        // The URL waits in retryApkUrlList until the retry thread sees the network back.
        if (downloadTask.type == 1 && !CommonUtil.isNetAvailable(GlobalParam.applicationContext)) {
            // 可能是因为网络没有恢复
            retryApkUrlList.add(downloadTask.downloadUrl);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Checks every 20 seconds and takes at most one URL per round. handleApk
                    // queues it again as a fresh task, and the thread never exits.
                    while (true) {
                        if (CommonUtil.isNetAvailable(GlobalParam.applicationContext)) {
                            //处理重试
                            String apkUrl = retryApkUrlList.poll();
                            if (apkUrl != null) {
                                handleApk(apkUrl);
                            }
                        }
                        try {
                            Thread.sleep(20 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            if (retryApkThread == null || !retryApkThread.isAlive()) {
                retryApkThread = thread;
                thread.start();
            }
        }
    }

    /**
     * download success, 可能需要做md5相同校验 并把文件改名
     */
    private void onSuccess(DownloadTask downloadTask) {
        // Renaming the "x!" partial file to "x!!" marks it complete. On a rerun the "x!!" file
        // already exists and the rename is skipped, and in both cases the task then points at the
        // "!!" path.
        if (!new File(downloadTask.downloadLocalFilePath + "!").exists()) {
            File file = new File(downloadTask.downloadLocalFilePath);

            if (file.exists()) {
                // 再加一个!标记下载完成
                LogUtil.i("Download", "mark complete " + file.renameTo(new File(downloadTask.downloadLocalFilePath + "!")));
            }
        }
        downloadTask.downloadLocalFilePath = downloadTask.downloadLocalFilePath + "!";

        downloadTask.status = 1;
        // Plain and immediate types are moved and verified at once. Type 20 web files are not in
        // this list; they stay at status 1 until the monitor moves the whole group.
        if (downloadTask.type == 0 || downloadTask.type == 21 || downloadTask.type == 1
                || downloadTask.type == 3 || downloadTask.type == 7 || downloadTask.type == 5
                || downloadTask.type == 6 || downloadTask.type == 8) {
            // 完成任务
            finishTask(downloadTask);
        } else if (downloadTask.type == 2) {
            // 完成任务并且处理网页资源
            handleDownloadTaskForWeb(downloadTask.downloadLocalFilePath, downloadTask.fileName, downloadTask.downloadTaskGroup.groupType);
            // The web proto is first expanded into its member files, read from the cache copy, so
            // those start queuing before the proto itself is moved.
            finishTask(downloadTask);
        } else if (downloadTask.type == 4) {
            // 完成组任务
            handleDownloadTaskForGroup(downloadTask.downloadLocalFilePath, downloadTask.fileName, downloadTask.downloadTaskGroup.groupType);
            finishTask(downloadTask);
        } else if (downloadTask.type >= 100) {
            // 完成任务
            finishTask(downloadTask);
        }
        LogUtil.i("Download", "task download success " + downloadTask.fileName);
    }

    private void onProgress(DownloadTask downloadTask, long completeSize, long size) {
        // Integer percent of the expected total. For example, 512 of 2048 bytes gives 25.
        downloadTask.progress = (int) ((double) completeSize / size * 100);
    }

    private void onFinish(DownloadTask downloadTask) {
        // Status 2 means fully processed. Type 0 media causes a playback reset only when its file
        // name is one of the comma-separated files currently playing.
        downloadTask.status = 2;
        if (downloadTask.type == 0) {
            Log.i("Test", downloadTask.localFilePath + " finished");
            String curTaskFileName = PlayManager.getInstance().getCurrentPlayFile();
            Log.i("Test", "current play file " + curTaskFileName);
            String[] files = curTaskFileName.split(",");
            for (String file : files) {
                if (file.equals(CommonUtil.getFileName(downloadTask.localFilePath))) {
                    LogUtil.i("Temp", "task reset 14");
                    Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                    Log.i("Test", " need reset " + CommonUtil.getFileName(downloadTask.localFilePath));
                } else {
                    Log.i("Test", " no reset " + CommonUtil.getFileName(downloadTask.localFilePath));
                }
            }
        } else if (downloadTask.type == 21 || downloadTask.type == 7) {
            LogUtil.i("Temp", "task reset 15");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        } else if (downloadTask.type == 1) {
            handleApkAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 3) {
            handleOtaAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 5) {
            handleTaskScheduleAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 6) {
            handleTbsAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 109) {
            handleBFThemeAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 111) {
            // 数字人主题
            handleDHThemeAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 8) {
            handlePlugAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 113) {
            handleRMThemeAfterDownload(downloadTask.localFilePath);
        } else if (downloadTask.type == 117) {
            // 数字人皮肤切换
            handleDigitalManThemeAfterDownload(downloadTask.localFilePath);
        }
        LogUtil.i("Download", "task download finish " + downloadTask.fileName);
    }

    private void onGroupFinish(DownloadTaskGroup group) {
        // The group's kind is taken from its first task, so every group reaching here holds at
        // least one task; addDownloadList only creates a group together with a task.
        Log.i("Test20240827", "group finish type" + group.downloadTaskList.get(0).type);
        // 网页处理比较特别
        if (group.downloadTaskList.get(0).type == 20) {
            // For web groups, the group name is the web proto's file name. Once all member files
            // are in place, the proto is copied to webName.protoGen, which
            // handleDownloadTaskForWeb compares against the next time, and playback is reset.
            try {
                FileInputStream input = new FileInputStream(PathUtil.webResPath + group.groupName);
                WebTaskRes.WebTask webTask;
                try {
                    webTask = WebTaskRes.WebTask.parseFrom(input);
                } finally {
                    input.close();
                }
                String webName = webTask.getWebName();

                File file = new File(PathUtil.webResPath + webName + ".protoGen");
                if (file.exists()) {
                    file.delete();
                }
                input.close();

                File sourceFile = new File(PathUtil.webResPath + group.groupName);
                if (sourceFile.exists()) {
                    copyFile(sourceFile, file);
                }
                LogUtil.i("Temp", "task reset 16");
                Messenger.getDefault().sendNoMsg("PlayManager_task_reset");   // 复制到proto路径下，意味着需要重新load
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (group.downloadTaskList.get(0).type == 0 || group.downloadTaskList.get(0).type == 7) {
            LogUtil.i("Temp", "task reset 17");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        } else if ((group.downloadTaskList.get(0).type >= 100 && group.downloadTaskList.get(0).type <= 108)
                || group.downloadTaskList.get(0).type == 115
                || group.downloadTaskList.get(0).type == 114) {
            // These book-fall types expect a group name of the form taskName-tabId. The name is
            // split on "-", and the completeness result is stored under both parts.
            String taskName = group.groupName.split("-")[0];
            String tabId = group.groupName.split("-")[1];
            long startTime = System.currentTimeMillis();
            Log.i("Test20240827", "checkBookFallTaskComplete start " + taskName + " " + tabId);
            String completeInfo = PlayHelper.checkBookFallTaskComplete(taskName, "");
            PlayCompleteHelper.setComplete(taskName, tabId, completeInfo);
            long endTime = System.currentTimeMillis();
            Log.i("Test20240827", "checkBookFallTaskComplete" + taskName + " " + tabId + " " + completeInfo + " cost " + (endTime - startTime));

        } else if (group.downloadTaskList.get(0).type == 119) {
            LogUtil.i("Temp", "task reset from zybb res");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
        LogUtil.i("Download", "group download finish " + group.groupName);
    }

    private void onGroupFailed(DownloadTaskGroup group) {
        LogUtil.i("Download", "group download failed " + group.groupName);
        // For type 20 and 21 groups, the group name itself is also released from downloadTaskSet
        // before the rescan.
        int type = group.downloadTaskList.get(0).type;
        if (type == 21 || type == 20) {
            downloadTaskSet.remove(group.groupName);
        }
        // After one minute every local task and channel is scanned again. Files from the failed
        // group that are still missing are then queued again under fresh tasks.
        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                checkLocalTask();
            }

        }, 60, TimeUnit.SECONDS);
    }

    /**
     * 检查本地路单
     */
    private void checkLocalTask() {
        // Runs on the shared pool, because it reads and parses task files from storage.
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The default task channel takes priority. Only when it yields nothing are the
                // current schedule and the current task both queued.
                Object task = PlayManager.getInstance().loadTaskFromDefaultTaskChannel();
                if (task != null) {
                    if (task instanceof TaskIntervalRes.TaskInterval) {
                        LogUtil.i("Download", "start download task channel->task interval");
                        handleTaskInterval((TaskIntervalRes.TaskInterval) task);
                    } else if (task instanceof TaskRes.Task) {
                        LogUtil.i("Download", "start download task channel->task");
                        handleTask((TaskRes.Task) task);
                    }
                } else {
                    TaskIntervalRes.TaskInterval currentTaskSchedule = PlayManager.getInstance().findCurrentTaskSchedule();
                    if (currentTaskSchedule != null) {
                        LogUtil.i("Download", "start download task interval");
                        handleTaskInterval(currentTaskSchedule);
                    }
                    TaskRes.Task currentTask = PlayManager.getInstance().findCurrentTask();
                    if (currentTask != null) {
                        LogUtil.i("Download", "start download task");
                        handleTask(currentTask);
                    }
                }

                // 检查tag路单
                List<File> fileSort = CommonUtil.getFileSort(PathUtil.taskChannelResPath);
                // Each file whose name starts with "Channel-" is parsed as a TaskChannel. A
                // non-empty default path makes its schedule the one used; otherwise its task is
                // used when it has a name. A file that cannot be read is logged and skipped.
                for (File file : fileSort) {
                    if (CommonUtil.getFileName(file.getAbsolutePath()).startsWith("Channel-")) {
                        try {
                            FileInputStream channelInput = new FileInputStream(file);
                            TaskChannelRes.TaskChannel defaultTaskChannel;
                            try {
                                defaultTaskChannel = TaskChannelRes.TaskChannel.parseFrom(channelInput);
                            } finally {
                                channelInput.close();
                            }
                            TaskIntervalRes.TaskInterval taskInterval = defaultTaskChannel.getTaskInterval();
                            if (!taskInterval.getDefaultPath().equals("")) {
                                handleTaskInterval(defaultTaskChannel.getTaskInterval());
                            } else {
                                TaskRes.Task channelTask = defaultTaskChannel.getTask();
                                if (!channelTask.getTaskName().equals("")) {
                                    handleTask(channelTask);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtil.e("Download", "load tag channel failed", e);
                        }
                    }
                }
            }
        });
    }

    /**
     * A named set of tasks that start, stop and complete together. groupType picks the queue that
     * getStart feeds.
     */
    public class DownloadTaskGroup {
        public String groupName;
        public int groupType;
        /**
         * Only the monitor (states 1, 2, 3), getStart (0), getStop (-2), getReset and getFinish
         * write this field.
         */
        public int state; //-2取消 -1 默认 0开始 1完成等待 2完全完成 3失败
        public List<DownloadTask> downloadTaskList;
        public boolean copyAfterAllComplete;

        DownloadTaskGroup(String groupName, int groupType, boolean copyAfterAllComplete) {
            state = -1;
            // A synchronized list, and the code also locks on it around iteration, so the monitor
            // can walk it safely while addDownloadList adds tasks.
            downloadTaskList = Collections.synchronizedList(new ArrayList<DownloadTask>());
            this.groupName = groupName;
            this.groupType = groupType;
            this.copyAfterAllComplete = copyAfterAllComplete;
        }

        /**
         * Queues only tasks still at their default status -1 and marks them 0. Calling it again
         * after new tasks are added therefore queues just the new ones, never a task twice.
         */
        public void getStart() {
            LogUtil.i("Download", "groupName: " + groupName + " getStart");
            if (groupType == 1) {
                // 普通任务1
                Iterator<DownloadTask> ite = downloadTaskList.iterator();
                while (ite.hasNext()) {
                    DownloadTask downloadTask = ite.next();
                    LogUtil.i("Download", "groupName: " + groupName + " downloadTaskList " + downloadTaskList.size() + " " + downloadTaskList1.size());
                    if (downloadTask.status == -1) {
                        // 默认状态
                        downloadTask.status = 0;
                        downloadTask.isNeedCancel = false;
                        synchronized (downloadTaskList1) {
                            downloadTaskList1.add(downloadTask);
                        }
                    }
                }
            } else if (groupType == 2) {
                // 放入futureDownload线程的队列
                Iterator<DownloadTask> ite = downloadTaskList.iterator();
                while (ite.hasNext()) {
                    DownloadTask downloadTask = ite.next();
                    if (downloadTask.status == -1) {
                        // 默认状态
                        downloadTask.status = 0;
                        downloadTask.isNeedCancel = false;
                        downloadTaskList2.add(downloadTask);
                    }
                }
            }
            if (state == -1) {
                state = 0;
            }
        }

        /**
         * Cancelling only sets a flag. A task still queued fails on its next check, and a running
         * transfer stops at its next progress check; the group leaves cacheMap at once, so the
         * monitor never reports it.
         */
        public void getStop() {
            Iterator<DownloadTask> ite = downloadTaskList.iterator();
            while (ite.hasNext()) {
                DownloadTask downloadTask = ite.next();
                downloadTask.isNeedCancel = true;
                downloadTaskSet.remove(downloadTask.fileName);
            }
            state = -2;
            synchronized (cacheMap) {
                cacheMap.remove(groupName);
            }
        }

        /**
         * Puts the group back to -1 but sets its tasks to 0, not -1. getStart queues only status
         * -1 tasks, so it will not queue these again.
         */
        public void getReset() {
            state = -1;
            Iterator<DownloadTask> ite = downloadTaskList.iterator();
            while (ite.hasNext()) {
                DownloadTask downloadTask = ite.next();
                downloadTask.status = 0;
            }
        }

        /**
         * Like the monitor's copy step but with a plain rename and no MD5 check. It marks the
         * group complete only when every task is at status 2, which this method does not set
         * itself.
         */
        public void getFinish() {
            if (copyAfterAllComplete) {
                Iterator<DownloadTask> ite1 = downloadTaskList.iterator();
                while (ite1.hasNext()) {
                    DownloadTask downloadTask = ite1.next();
                    if (downloadTask.status == 1) {
                        File file = new File(downloadTask.localFilePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        //创建该文件夹
                        File localDirfile = new File(downloadTask.localDirPath);
                        if (!localDirfile.exists()) {
                            localDirfile.mkdirs();
                        }

                        File sourceFile = new File(downloadTask.downloadLocalFilePath);
                        if (sourceFile.exists()) {
                            sourceFile.renameTo(file);
                        }
                    }
                }
            }
            boolean isComplete = true;
            Iterator<DownloadTask> ite2 = downloadTaskList.iterator();
            while (ite2.hasNext()) {
                DownloadTask downloadTask = ite2.next();
                if (downloadTask.status != 2) {
                    isComplete = false;
                }
            }
            if (isComplete) {
                state = 2;
            }
        }
    }

    public class DownloadTask {
        /**
         * Moves from -1 to 0 in getStart, to 1 in onSuccess, to 2 in onFinish, or to 3 in
         * onFailed.
         */
        public int status; // -1默认 0等待或下载中 1下载完成 2处理完成 3失败
        /**
         * Decides the follow-up after download, for example 0 media, 1 APK, 2 web proto, 3 OTA, 4
         * media-group proto, 5 schedule, 6 TBS, 7 weather, 8 plug-in, 20 web file, 21 media-group
         * member, and 100 or more callers' own types that skip the MD5 check.
         */
        public int type;
        public String fileName;

        public String localFilePath;
        public String localDirPath;

        public String downloadUrl;
        /**
         * Cache path ending in "!" while downloading; onSuccess extends it to end in "!!" once the
         * download is complete.
         */
        public String downloadLocalFilePath;
        public String downloadLocalDirPath;
        public DownloadTaskGroup downloadTaskGroup;
        public int progress;

        public boolean isNeedCancel;

        /**
         * Number of redirects already followed for this task.
         */
        public int redirect;

        public DownloadTask() {
            status = -1;
            isNeedCancel = false;
        }
    }

    /**
     * 处理网页资源proto文件
     */
    private void handleDownloadTaskForWeb(String localFilePath, String fileName, int groupType) {
        // Expands a downloaded web proto into one type 20 task per file entry of type 1, grouped
        // under the proto's file name. Files under webResPath/webName keep their folder structure
        // from the proto.
        InputStream input = null;
        InputStream input2 = null;
        try {
            input = new FileInputStream(localFilePath);
            WebTaskRes.WebTask webTask = WebTaskRes.WebTask.parseFrom(input);
            String webName = webTask.getWebName();
            // webName.protoGen holds the previous copy of this page's proto. When one exists, only
            // files whose MD5 changed are forced to download again.
            localFilePath = PathUtil.webResPath + webName + ".protoGen";
            if (new File(localFilePath).exists()) {
                LogUtil.i("Download", "has old proto");
                input2 = new FileInputStream(localFilePath);
                WebTaskRes.WebTask webTask2 = WebTaskRes.WebTask.parseFrom(input2);

                Map<String, WebTaskRes.FilePro> webMap = new HashMap<>();
                for (WebTaskRes.FilePro filePro : webTask2.getFileList()) {
                    String filePath = getFilePath(filePro);
                    webMap.put(filePath, filePro);
                }
                for (WebTaskRes.FilePro filePro : webTask.getFileList()) {
                    // 具体file类型
                    if (filePro.getTypeValue() == 1) {
                        String filePath = getFilePath(filePro);
                        String fileDirPath = getFileDir(filePro);
                        // A file listed in both protos keeps its local copy when the MD5 matches
                        // and is forced to download again when it differs. Removing it from webMap
                        // leaves only files the new version no longer lists.
                        if (webMap.containsKey(filePath)) {
                            // 有重复的
                            String md5 = webMap.get(filePath).getMd5();
                            if (md5.equals(filePro.getMd5())) {
                                // md5没有修改，不强制下载
                                addDownloadList(handleUrl1(filePro.getUrl()), PathUtil.webResPath + webName + filePath, PathUtil.webResPath + webName + fileDirPath, null, fileName, 20,
                                        groupType, false);
                            } else {
                                // md5有修改，强制下载
                                addDownloadList(handleUrl1(filePro.getUrl()), PathUtil.webResPath + webName + filePath, PathUtil.webResPath + webName + fileDirPath, null, fileName, 20,
                                        groupType, true);
                            }
                            webMap.remove(filePath);
                        } else {
                            // 没有重复的
                            addDownloadList(handleUrl1(filePro.getUrl()), PathUtil.webResPath + webName + filePath, PathUtil.webResPath + webName + fileDirPath, null, fileName, 20,
                                    groupType, false);
                        }
                    }
                }
                // Type 1 files present only in the old proto are deleted from disk.
                if (!webMap.isEmpty()) {
                    Iterator<Map.Entry<String, WebTaskRes.FilePro>> ite = webMap.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry<String, WebTaskRes.FilePro> filePro = ite.next();
                        if (filePro.getValue().getTypeValue() == 1) {
                            String filePath = filePro.getKey();
                            File deleteFile = new File(PathUtil.webResPath + webName + filePath);
                            deleteFile.delete();
                        }
                    }
                }
            } else {
                LogUtil.i("Download", "has no old proto");
                // With no earlier proto, the page folder is rebuilt from nothing and every file is
                // forced to download. File.delete only removes an empty folder, so old files may
                // stay.
                File file = new File(PathUtil.webResPath + webName);
                if (file.exists()) {
                    file.delete();
                }
                file.mkdirs();

                for (WebTaskRes.FilePro filePro : webTask.getFileList()) {
                    // 具体file类型
                    if (filePro.getTypeValue() == 1) {
                        addDownloadList(handleUrl1(filePro.getUrl()), PathUtil.webResPath + webName + getFilePath(filePro), PathUtil.webResPath + webName + getFileDir(filePro), null, fileName, 20, groupType, true);
                    }
                }
            }
            // The group exists only if at least one file was queued. Starting it puts the files on
            // the queue that matches groupType, the same queue the proto came from.
            if (cacheMap.containsKey(fileName)) {
                cacheMap.get(fileName).getStart();
                startMonitor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (input2 != null) {
                    input2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理资源组
     */
    private void handleDownloadTaskForGroup(String localFilePath, String fileName, int groupType) {
        InputStream input = null;
        try {
            // Reads a media-group proto and queues each element as type 21 under a group named
            // after mediaGroup.getName(). An element's name overrides the file name taken from its
            // URL.
            input = new FileInputStream(localFilePath);
            MediaGroupRes.MediaGroup mediaGroup = MediaGroupRes.MediaGroup.parseFrom(input);
            List<MediaGroupRes.MediaElement> mediaElements = mediaGroup.getMediaElementList();
            String name = mediaGroup.getName();
            for (MediaGroupRes.MediaElement mediaElement : mediaElements) {
                String type = mediaElement.getType();
                String url = mediaElement.getPath();
                url = handleUrl1(url);
                String filePath = "";
                if (mediaElement.getName().equals("")) {
                    filePath = CommonUtil.getFileName(url);
                } else {
                    filePath = mediaElement.getName();
                }
                // Element type "0" goes to the image directory and "1" to the video directory; any
                // other type is skipped. These files are not checked against downloadTaskSet, so
                // names already claimed are still queued.
                switch (type) {
                    case "0":
                        addDownloadList(url, PathUtil.imgResPath + filePath, PathUtil.imgResPath, null, name, 21, groupType, false);
                        break;
                    case "1":
                        addDownloadList(url, PathUtil.videoResPath + filePath, PathUtil.videoResPath, null, name, 21, groupType, false);
                        break;
                }
            }
            if (cacheMap.containsKey(name)) {
                cacheMap.get(name).getStart();
                startMonitor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getFilePath(WebTaskRes.FilePro filePro) {
        // Removes the second element after splitting on "/", which is the top folder when the path
        // starts with a separator. For example, "\web\css\a.css" becomes "/web/css/a.css" and then
        // "/css/a.css". A path without any "/" gives "".
        String path = filePro.getPath();

        path = path.replace("\\", "/");
        if (path.contains("/")) {
            String[] paths = path.split("/");
            if (paths.length > 1) {
                final String str = "/" + paths[1];
                return path.replace(str, "");
            }
        }
        System.out.println("filePro error format " + filePro.getPath());
        return "";
    }

    private String getFileDir(WebTaskRes.FilePro filePro) {

        // Same normalising as getFilePath, then also removes the last element. For example,
        // "\web\css\a.css" gives "/css", and a file directly under the top folder gives "".
        String path = filePro.getPath();
        path = path.replace("\\", "/");
        if (path.contains("/")) {
            String[] paths = path.split("/");
            if (paths.length > 1) {
                String topDir = paths[1];
                String fileName = paths[paths.length - 1];
                return path.replace("/" + topDir, "").replace("/" + fileName, "");
            }
        }
        System.out.println("filePro error format " + filePro.getPath());
        return "";
    }

    /**
     * 获取任务进度
     */
    public List<TerminalInfoRes.TaskProgress> getTaskProgress() {
        // Builds one progress entry per group while cacheMap is locked. State 1 is reported as "0"
        // and state 3 as "1"; other states leave the task state unset. Each file reports its
        // progress percent.
        synchronized (cacheMap) {
            TerminalInfoRes.TaskProgress tp_arr[] = new TerminalInfoRes.TaskProgress[cacheMap.size()];
            Iterator it = cacheMap.keySet().iterator();
            int index = 0;
            while (it.hasNext()) {
                Object key = it.next();
                DownloadTaskGroup group = cacheMap.get(key);
                TerminalInfoRes.TaskProgress.Builder tp_temp = TerminalInfoRes.TaskProgress.newBuilder();
                tp_temp.setName(group.groupName);
                switch (group.state) {
                    case 1:
                        tp_temp.setTaskState("0");
                        break;
                    case 3:
                        tp_temp.setTaskState("1");
                        break;
                }
                for (DownloadTask downloadTask : group.downloadTaskList) {
                    TerminalInfoRes.Media media = TerminalInfoRes.Media.newBuilder().setName(downloadTask.fileName).setProgress(String.valueOf(downloadTask.progress)).build();
                    tp_temp.addMedia(media);
                }
                // The array was sized from cacheMap under the same lock, so the index always stays
                // in range.
                if (index < cacheMap.size()) {
                    tp_arr[index] = tp_temp.build();
                }
                index++;
            }
            return Arrays.asList(tp_arr);
        }
    }


    public void moveFile(File sourceFile, File targetFile) {
        // A copy followed by deleting the source rather than a rename, so it also works when the
        // cache and the target are on different file systems.
        LogUtil.i("Download", "start moving file(source size: " + sourceFile.length() + ")");
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            outputStream = new FileOutputStream(targetFile);
            int len;
            byte[] buf = new byte[4096];
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            inputStream.close();
            outputStream.close();
            outputStream.flush();
            sourceFile.delete();
            LogUtil.i("Download", "move file from " + sourceFile.getAbsolutePath() + " to " + targetFile.getAbsolutePath());
            LogUtil.i("Download", "dest file size " + targetFile.length());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Download", "move file error ", e);
            // Deleting the partial target tells finishTask that the move failed; the source stays
            // in the cache.
            targetFile.delete();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 复制文件
     *
     * @param sourceFile 源文件
     * @param targetFile 目标文件
     */
    public void copyFile(File sourceFile, File targetFile) {
        try {
            // 新建文件输入流
            FileInputStream inputStream = new FileInputStream(sourceFile);
            // 新建文件输出流
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            int len;
            byte[] buf = new byte[4096];
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            // 关闭流
            inputStream.close();
            outputStream.close();
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * check url correct
     */
    private boolean checkUrl(String url) {
        // Accepts only http and https URLs; null and every other scheme are rejected.
        if (url == null) {
            return false;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        return true;
    }

    private String handleUrl1(String url) {
        // Decodes only when a "%" is present, so already decoded text passes through unchanged.
        // handleDownloadTask encodes the URL again just before connecting.
        if (url != null && url.contains("%")) {
            LogUtil.i("Download", "url need decoding: " + url);
            url = Uri.decode(url);
        }
        return url;
    }

    /**
     * handle download setting
     */
    private String handleUrl2(String url) {
        // When both settings are set, a URL whose scheme and host equal one of the comma-separated
        // targets in "downloadPrefixReplaceTarget" gets that part swapped for "downloadPrefix",
        // keeping the rest of the path. Any other URL is returned unchanged.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url;
        }
        String targetTag = Setting.getStringItem("downloadPrefixReplaceTarget");
        String downloadTag = Setting.getStringItem("downloadPrefix");
        if (targetTag.equals("") || downloadTag.equals("")) {
            // 要替换的目标url前缀没有设置，或者替换成的下载url前缀没有设置
            return url;
        }
        String[] targetUrls = targetTag.split(",");
        String urlPrefix = getUrlPrefix(url);
        if (targetUrls.length < 1 || urlPrefix.equals("")) {
            return url;
        }
        for (String str : targetUrls) {
            if (urlPrefix.equals(str)) {
                return downloadTag + url.substring(urlPrefix.length());
            }
        }
        return url;
    }

    private String getUrlPrefix(String url) {
        // Returns the scheme plus the first path segment, which is usually the host with its port.
        // One leading "/" after the scheme is skipped, and a URL that is not http or https gives
        // "".
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "";
        }
        String urlPrefix = "";
        String urlTag = "";
        if (url.startsWith("http://")) {
            urlPrefix = "http://";
            urlTag = url.replace("http://", "");
        } else if (url.startsWith("https://")) {
            urlPrefix = "https://";
            urlTag = url.replace("https://", "");
        }
        if (urlTag.startsWith("/")) {
            urlTag = urlTag.substring(1);
        }
        String[] tempStrs = urlTag.split("/");
        if (tempStrs.length < 1) {
            return "";
        } else {
            return urlPrefix + tempStrs[0];
        }
    }

    private boolean isDownloadUrlValid(String downloadUrl) {
        // Sends a HEAD request with 5-second timeouts; any 2xx reply counts as valid, while other
        // codes and I/O errors give false.
        boolean resultStatus = false;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                // 200到299都是成功响应（具体情况可能不同，这里简化处理）
                resultStatus = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return resultStatus;
    }
}
