/*
 * Validates protobuf tasks and their intervals against the device clock, checks their areas for
 * empty size and position fields, and reads a media file's duration through MediaPlayer. For areas
 * of type 12 (the book-fall area), it reloads the stored task from disk and inspects the local
 * files each book-fall item points to. Every method is static and independent: no state is shared
 * apart from the log tag, and no call order is required. checkBookFallTaskComplete and
 * getBookFallTaskFileLst each re-read and re-parse the task file on every call rather than caching
 * it.
 */
package com.cytadex.brplay;

import android.media.MediaPlayer;
import android.util.Log;

import com.cytadex.bookfalltool.BookfallHelper;
import com.cytadex.model.CustomBookFall;
import com.cytadex.model.ImageBookFall;
import com.cytadex.model.JournalBookFall;
import com.cytadex.model.ListenBookFall;
import com.cytadex.model.MusicBookFall;
import com.cytadex.model.VideoBookFall;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;

/**
 * Static helpers only; nothing here is instantiated or keeps per-call state between methods.
 */
public class PlayHelper {

    /**
     * Tag for the LogUtil messages below; the file-list debug output at the end logs under its own
     * tag instead.
     */
    private static final String TAG = "Play";

    /**
     * 检查任务在当前时间是否有效：从任务的开始时间到结束时间是否包含当前系统时间，不考虑 Interval
     *
     * @return 如果有效，返回 true，否则返回 false
     */
    public static boolean checkTaskValid(TaskRes.Task task) {
        long taskStartTime;
        long taskEndTime;
        // An empty task name rejects the task before any date parsing is attempted.
        if (task.getTaskName().equals("")) {
            LogUtil.i(TAG, "blank task name");
            return false;
        }
        // parse的结果是毫秒时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // A -1 from parseLongTime is treated below as "no bound", so a task lacking a parseable
        // start or end is open on that side.
        taskEndTime = CommonUtil.parseLongTime(simpleDateFormat, task.getTaskEndTime());
        taskStartTime = CommonUtil.parseLongTime(simpleDateFormat, task.getTaskStartTime());
        long currTime = System.currentTimeMillis(); // 当前毫秒时间
        // 毫秒时间粒度判断
        if (taskStartTime != -1 && taskStartTime >= currTime || taskEndTime != -1
                && taskEndTime <= currTime) {
            LogUtil.i(TAG,
                    "task is invalid now: "
                            + CommonUtil.printTimeFromMilliseconds(currTime) + " taskStartTime: "
                            + (taskStartTime == -1 ? "-1" : CommonUtil.printTimeFromMilliseconds(taskStartTime))
                            + " taskEndTime: " + (taskEndTime == -1 ? "-1" : CommonUtil.printTimeFromMilliseconds(taskEndTime)));
            LogUtil.i(TAG, "任务失效");
            return false;
        }
        return true;
    }

    /**
     * Returns false as soon as any area in any template of any interval has an empty W, H, L or T
     * string. A task with no intervals, templates or areas passes.
     */
    public static boolean checkTaskValid2(TaskRes.Task task) {
        // 判断任务参数是否存在空值
        for (TaskRes.Interval interval : task.getIntervalList()) {
            for (TaskRes.Template template : interval.getTemplateList()) {
                for (TaskRes.Area area : template.getAreaList()) {
                    if (area.getW().equals("") || area.getH().equals("") || area.getL().equals("")
                            || area.getT().equals("")) {
                        LogUtil.i(TAG, "任务参数错误");
                        return false;
                    }

                }
            }
        }
        return true;
    }

    /**
     * 检查 interval 有效性，不合格返回 false，校验逻辑：
     *
     * 1. 开始、结束时间非空检查
     * 2. 开始日期、结束日期包含当前系统时间（日期为空时视为有效）
     */
    public static boolean checkIntervalValid(TaskRes.Interval interval) {
        long startTime;
        long endTime;
        // Both time-of-day strings must be non-empty, and this runs before the date check, so it
        // fails an interval even when its dates are blank.
        if (interval.getStartTime().equals("") || interval.getEndTime().equals("")) {
            LogUtil.i(TAG, "interval's starttime or endtime is vacant");
            return false;
        }
        String startDate = interval.getStartDate();
        String endDate = interval.getEndDate();
        LogUtil.i(TAG, "check interval valid start:" + startDate + " end:" + endDate);
        // A blank start or end date makes the interval valid for any current time; the clock is
        // not read at all in that case.
        if (startDate.equals("") || endDate.equals("")) {
            LogUtil.i(TAG, "interval is valid");
            return true;
        }
        // The start bound is taken as getDateTimeFromDate of the start date with no time-of-day
        // offset added.
        startTime = CommonUtil.getDateTimeFromDate(startDate);
        endTime = CommonUtil.getDateTimeFromDate(endDate) + CommonUtil.getDayTime("235959"); // Interval 的结束日期，要包含结束日期当天，到 23:59:59 为止。所以这里加上结束日期的 23:59:59
        // 获取当前毫秒时间
        long currTime = System.currentTimeMillis(); // 当前毫秒时间
        // The comparisons are strict on both sides, so a current time exactly equal to either
        // computed bound counts as not valid.
        if (startTime < currTime && endTime > currTime) {
            LogUtil.i(TAG, "interval is valid");
            return true;
        } else {
            LogUtil.i(TAG, "interval is not valid");
            return false;
        }
    }

    /**
     * Applies the same rules as checkTaskValid, but compares against the caller-supplied
     * millisecond time instead of System.currentTimeMillis, so a task can be tested for a future
     * moment.
     */
    public static boolean checkFutureTaskValid(TaskRes.Task task, long fakeCurrentTime) {
        long taskStartTime;
        long taskEndTime;
        if (task.getTaskName().equals("")) {
            LogUtil.i(TAG, "blank task name");
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        taskEndTime = CommonUtil.parseLongTime(simpleDateFormat, task.getTaskEndTime());
        taskStartTime = CommonUtil.parseLongTime(simpleDateFormat, task.getTaskStartTime());
        // 以传入的时间作为当前时间
        long currTime = fakeCurrentTime; // 当前毫秒时间
        LogUtil.i(TAG, "fake current:" + currTime + " taskStartTime:" + taskStartTime + " taskEndTime:" + taskEndTime);
        // Same exclusive-boundary rule as checkTaskValid: a start equal to the supplied time, or
        // an end equal to it, rejects the task.
        if (taskStartTime != -1 && taskStartTime >= currTime || taskEndTime != -1
                && taskEndTime <= currTime) {
            LogUtil.i(TAG,
                    "future task is invalid now: "
                            + CommonUtil.printTimeFromMilliseconds(currTime) + " taskStartTime: "
                            + (taskStartTime == -1 ? "-1" : CommonUtil.printTimeFromMilliseconds(taskStartTime))
                            + " taskEndTime: " + (taskEndTime == -1 ? "-1" : CommonUtil.printTimeFromMilliseconds(taskEndTime)));
            return false;
        }
        return true;
    }

    /**
     * Returns the media length as a double, or -1 if the data source cannot be set or prepared.
     * The exception path also logs whether the file exists on disk.
     */
    public static double getDuration(String filePath) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            // prepare() is synchronous, so getDuration below already has the parsed length when it
            // runs.
            player.prepare();
        } catch (Exception e) {
            LogUtil.i(TAG, "getDuration error " + filePath + "check exists " + new File(filePath).exists());
            // The player is released on both the failure and the success path, so each call frees
            // the native player it created.
            player.release();
            return -1;
        }
        // MediaPlayer.getDuration reports milliseconds as an int, which is widened to double here
        // without any unit conversion.
        double duration = player.getDuration();
        player.release();
        return duration;
    }


    /**
     * Returns true at the first area whose type value is 12, in any interval or template. A task
     * with no such area, or with no areas at all, returns false.
     */
    public static boolean isBookFallTask(TaskRes.Task task) {
        for (TaskRes.Interval interval : task.getIntervalList()) {
            for (TaskRes.Template template : interval.getTemplateList()) {
                for (TaskRes.Area area : template.getAreaList()) {
                    if (area.getTypeValue() == 12) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reloads the stored task for taskCode and returns "0" when every file referenced by its
     * type-12 areas exists locally, or "1" otherwise, including when the task file cannot be read
     * or parsed. The md5 argument takes no part in the result.
     */
    public static String checkBookFallTaskComplete(String taskCode, String md5) {
        TaskRes.Task task;
        FileInputStream fis=null;
        //重新读取本地的任务
        File taskFile = new File(PathUtil.taskResPath + "Task--" + taskCode + ".protoGen");
        TaskRes.Task oldTask = null;
        try {
            fis = new FileInputStream(taskFile);
            oldTask = TaskRes.Task.parseFrom(fis);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "checkBookFallTaskComplete failed " + taskCode);
        }finally {
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        task = oldTask;

        // The flag is only ever cleared and the loops keep running, so each item is still checked
        // after a failure and each first missing file per item gets logged.
        boolean complete = true;
        if (task != null) {
            for (TaskRes.Interval interval : task.getIntervalList()) {
                for (TaskRes.Template template : interval.getTemplateList()) {
                    for (TaskRes.Area area : template.getAreaList()) {
                        if (area.getTypeValue() == 12) { // 书瀑布区域
                            BookFallRes.Fall fall = null;
                            try {
                                // unpack throws InvalidProtocolBufferException when the custom
                                // payload is not a Fall message; the catch below turns that into
                                // an unchecked exception instead of a "1" result.
                                fall = area.getCustom().unpack(BookFallRes.Fall.class);
                                //是否显示二维码的Flag
                                String qrCodeDispFlag = fall.getDep().getType();
                                List<CustomBookFall> customBookFalls = BookfallHelper.booksToCustomBookFalls(fall.getBookList());
                                for (CustomBookFall customBookFall : customBookFalls) {
                                    //检查文件
                                    File coverFile = customBookFall.getCoverUrl().getLocalFile();
                                    File bookFile = customBookFall.getBookUrl().getLocalFile();
                                    // Because || short-circuits, a missing cover skips checkFile
                                    // on the book file, so only the first absent file of each item
                                    // is logged.
                                    if (!checkFile(coverFile) || !checkFile(bookFile)) {
                                        complete = false;
                                    }
                                }
                                List<JournalBookFall> journalBookFalls = BookfallHelper.journalsToJournalBookFalls(fall.getJournalList());
                                for (JournalBookFall journalBookFall : journalBookFalls) {
                                    File coverFile = journalBookFall.getCoverUrl().getLocalFile();
                                    File pdfFile = journalBookFall.getJournalUrl().getLocalFile();
                                    File imageFile = journalBookFall.getQrcodeImageUrl().getLocalFile();
                                    if (!checkFile(coverFile) || !checkFile(pdfFile) || !checkFile(imageFile)) {
                                        complete = false;
                                    }
                                }
                                List<ListenBookFall> listenBookFalls = BookfallHelper.bookListensToListenBookFalls(fall.getBookListenList());
                                for (ListenBookFall listenBookFall : listenBookFalls) {
                                    File coverFile = listenBookFall.getCoverUrl().getLocalFile();
                                    boolean exists = checkFile(coverFile);
                                    DownloadMultiUrl[] downloadMultiUrls = listenBookFall.getListenUrls();
                                    // The three audio files are checked only when exactly three
                                    // listen URLs are present. With null or any other count, only
                                    // the cover decides this item.
                                    if(downloadMultiUrls!=null&&downloadMultiUrls.length==3){
                                        for(DownloadMultiUrl multiUrl:downloadMultiUrls){
                                            exists = exists&&checkFile(multiUrl.getLocalFile());
                                        }
                                    }
                                    if(!exists) {
                                        complete = false;
                                    }
                                }
                                List<ImageBookFall> imageBookFalls = BookfallHelper.imageElesToImageBookFalls(fall.getImageEleList());
                                for (ImageBookFall imageBookFall : imageBookFalls) {
                                    File imageFile = imageBookFall.getImageUrl().getLocalFile();
                                    if (!checkFile(imageFile)) {
                                        complete = false;
                                    }
                                }
                                List<VideoBookFall> videoBookFalls = BookfallHelper.videoElesToVideoBookFalls(fall.getVideoEleList());
                                for (VideoBookFall videoBookFall : videoBookFalls) {
                                    File coverFile = videoBookFall.getVideoCoverUrl().getLocalFile();
                                    File videoFile = videoBookFall.getVideoUrl().getLocalFile();
                                    if (!checkFile(coverFile) || !checkFile(videoFile)) {
                                        complete = false;
                                    }
                                }
                                List<MusicBookFall> musicBookFalls = BookfallHelper.kkAlbumsToMusicBookFalls(fall.getKkAlubmList());
                                for (MusicBookFall musicBookFall : musicBookFalls) {
                                    File coveFile = musicBookFall.getCoverUrl().getLocalFile();
                                    if (!checkFile(coveFile)) {
                                        complete = false;
                                    }
                                    DownloadMultiUrl[] downloadMultiUrls = musicBookFall.getListenUrls();
                                    // A null URL array adds no audio requirement; each non-null
                                    // entry must have its local file present.
                                    if(downloadMultiUrls!=null){
                                        for(DownloadMultiUrl multiUrl : downloadMultiUrls){
                                            File musicFile= multiUrl.getLocalFile();
                                            if(!checkFile(musicFile)){
                                                complete = false;
                                            }
                                        }
                                    }
                                    // The QR-code file is required only when the dep type string
                                    // equals "4"; for any other value it is not checked.
                                    if(qrCodeDispFlag.equals("4")){
                                        File qrCodeFile = musicBookFall.getQrcodeUrlDownload().getLocalFile();
                                        if(!checkFile(qrCodeFile)){
                                            complete = false;
                                        }
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wrapping in RuntimeException lets a bad payload escape this
                                // method uncaught rather than being counted as incomplete.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
        } else {
            LogUtil.i(TAG, "checkBookFallTaskComplete failed can not find " + taskCode);
            complete = false;
        }
        // Example: one video item with its cover present but its video file absent clears the
        // flag, so "1" is returned.
        return complete ? "0" : "1";
    }

    /**
     * Returns whether the file exists and logs its absolute path when it does not. It dereferences
     * file directly, so callers must pass a non-null File.
     */
    private static boolean checkFile(File file){
        boolean exists = file.exists();
        if(!exists){
            LogUtil.i(TAG,"check file not exists "+file.getAbsolutePath());
            return false;
        }
        return true;
    }

    /**
     * Walks the same type-12 areas as checkBookFallTaskComplete, but collects the names of files
     * that are present instead of failing on absent ones. It returns them comma-joined, or "" when
     * none qualify or the task file cannot be read.
     */
    public static String getBookFallTaskFileLst(String taskCode) {
        // A HashSet drops duplicate names across items and areas, so the joined order follows the
        // set's iteration order, not the task's item order.
        HashSet<String> fileLst = new HashSet<>();
        TaskRes.Task task;
        FileInputStream fis=null;
        //重新读取本地的任务
        File taskFile = new File(PathUtil.taskResPath + "Task--" + taskCode + ".protoGen");
        TaskRes.Task oldTask = null;
        try {
            fis = new FileInputStream(taskFile);
            oldTask = TaskRes.Task.parseFrom(fis);
        } catch (IOException e) {
            e.printStackTrace();
            // The same log text as checkBookFallTaskComplete is reused, so a failure here appears
            // under that method's name in the log.
            LogUtil.i(TAG, "checkBookFallTaskComplete failed " + taskCode);
        }finally {
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        task = oldTask;

        if (task != null) {
            for (TaskRes.Interval interval : task.getIntervalList()) {
                for (TaskRes.Template template : interval.getTemplateList()) {
                    for (TaskRes.Area area : template.getAreaList()) {
                        if (area.getTypeValue() == 12) { // 书瀑布区域
                            BookFallRes.Fall fall = null;
                            try {
                                fall = area.getCustom().unpack(BookFallRes.Fall.class);
                                //是否显示二维码的Flag
                                String qrCodeDispFlag = fall.getDep().getType();
                                List<CustomBookFall> customBookFalls = BookfallHelper.booksToCustomBookFalls(fall.getBookList());
                                for (CustomBookFall customBookFall : customBookFalls) {
                                    //检查文件
                                    File coverFile = customBookFall.getCoverUrl().getLocalFile();
                                    File bookFile = customBookFall.getBookUrl().getLocalFile();
                                    // Both cover and book file must exist, but only the book
                                    // file's name is collected; cover names from this list are
                                    // never returned.
                                    if (checkFile(coverFile) && checkFile(bookFile)) {
                                        fileLst.add(bookFile.getName());
                                    }
                                }
                                List<JournalBookFall> journalBookFalls = BookfallHelper.journalsToJournalBookFalls(fall.getJournalList());
                                for (JournalBookFall journalBookFall : journalBookFalls) {
                                    File coverFile = journalBookFall.getCoverUrl().getLocalFile();
                                    File pdfFile = journalBookFall.getJournalUrl().getLocalFile();
                                    File imageFile = journalBookFall.getQrcodeImageUrl().getLocalFile();
                                    if (checkFile(coverFile) && checkFile(pdfFile) && checkFile(imageFile)) {
                                        fileLst.add(pdfFile.getName());
                                    }
                                }
                                List<ListenBookFall> listenBookFalls = BookfallHelper.bookListensToListenBookFalls(fall.getBookListenList());
                                for (ListenBookFall listenBookFall : listenBookFalls) {
                                    File coverFile = listenBookFall.getCoverUrl().getLocalFile();
                                    boolean exists = checkFile(coverFile);
                                    DownloadMultiUrl[] downloadMultiUrls = listenBookFall.getListenUrls();
                                    // As in the completeness check, the audio files gate the item
                                    // only when there are exactly three of them.
                                    if(downloadMultiUrls!=null&&downloadMultiUrls.length==3){
                                        for(DownloadMultiUrl multiUrl:downloadMultiUrls){
                                            exists = exists&&checkFile(multiUrl.getLocalFile());
                                        }
                                    }
                                    if(exists) {
                                        // For listen items the cover name is collected, not the
                                        // audio names, even though the audio files were checked.
                                        fileLst.add(coverFile.getName());
                                    }
                                }
                                List<ImageBookFall> imageBookFalls = BookfallHelper.imageElesToImageBookFalls(fall.getImageEleList());
                                for (ImageBookFall imageBookFall : imageBookFalls) {
                                    File imageFile = imageBookFall.getImageUrl().getLocalFile();
                                    if (!checkFile(imageFile)) {
                                        continue;
                                    }
                                    fileLst.add(imageFile.getName());
                                }
                                List<VideoBookFall> videoBookFalls = BookfallHelper.videoElesToVideoBookFalls(fall.getVideoEleList());
                                for (VideoBookFall videoBookFall : videoBookFalls) {
                                    File coverFile = videoBookFall.getVideoCoverUrl().getLocalFile();
                                    File videoFile = videoBookFall.getVideoUrl().getLocalFile();
                                    if (checkFile(coverFile) && checkFile(videoFile)) {
                                        fileLst.add(videoFile.getName());
                                    }
                                }
                                List<MusicBookFall> musicBookFalls = BookfallHelper.kkAlbumsToMusicBookFalls(fall.getKkAlubmList());
                                for (MusicBookFall musicBookFall : musicBookFalls) {
                                    File coverFile = musicBookFall.getCoverUrl().getLocalFile();
                                    // Music items add each present file separately: the cover,
                                    // every listen file, and, under flag "4", the QR code. One
                                    // absent file does not drop the others.
                                    if (checkFile(coverFile)) {
                                        fileLst.add(coverFile.getName());
                                    }
                                    DownloadMultiUrl[] downloadMultiUrls = musicBookFall.getListenUrls();
                                    if(downloadMultiUrls!=null){
                                        for(DownloadMultiUrl multiUrl : downloadMultiUrls){
                                            File musicFile= multiUrl.getLocalFile();
                                            if(checkFile(musicFile)){
                                                fileLst.add(musicFile.getName());
                                            }
                                        }
                                    }
                                    if(qrCodeDispFlag.equals("4")){
                                        File qrCodeFile = musicBookFall.getQrcodeUrlDownload().getLocalFile();
                                        if(checkFile(qrCodeFile)){
                                            fileLst.add(qrCodeFile.getName());
                                        }
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // An unreadable Fall payload aborts the whole listing with an
                                // unchecked exception instead of returning a partial list.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
        }
        // Example: for names {"a.pdf", "b.mp4"} the builder holds ",a.pdf,b.mp4", and substring(1)
        // strips the leading comma to give "a.pdf,b.mp4", in set order.
        if (fileLst.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String name : fileLst) {
                sb.append("," + name);
                Log.i("Test","get fileName: "+name);
            }
            return sb.substring(1);
        } else {
            // An empty string is returned both when the task file could not be loaded and when no
            // referenced file exists.
            return "";
        }
    }
}
