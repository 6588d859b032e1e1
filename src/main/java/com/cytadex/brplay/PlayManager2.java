/*
 * Drives timed playback of PlayManager's current task. checkTask first makes sure each area plays
 * only images or only videos. A background thread then walks the task's intervals against the
 * current time and sleeps until the next boundary. For a running interval it picks the first
 * template whose video files exist and fills the shared observable areas list with view models
 * built from it; the list is emptied when an interval ends with a gap after it. prepareInterval
 * sets nextStart, nextEnd, currentInterval, currentTemplateIndex and switchInterval, and the
 * thread loop reads them to choose how long to sleep.
 */
package com.cytadex.brplay;

import android.net.Uri;
import android.util.Log;

import androidx.databinding.ObservableArrayList;

import com.cytadex.model.PlayModel;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayManager2 {

    private PlayThread playThread;

    /**
     * Both are in milliseconds, since the play thread passes them to Thread.sleep; -1 means there
     * is no such boundary.
     */
    private long nextStart = -1;    // time until the next interval starts
    private long nextEnd = -1;  // time until the current interval ends
    /**
     * Index into currentInterval's template list of the template on show; prepareInterval resets
     * it to 0 and startTemplate moves it cyclically.
     */
    private int currentTemplateIndex = -1;
    private TaskRes.Template nextTemplate;
    /**
     * The interval playing now, or null while waiting for one to begin.
     */
    private TaskRes.Interval currentInterval = null;
    /**
     * Set by prepareInterval when a running interval has a later one in the list; the loop then
     * calls prepareInterval(0) on its next pass and clears it, and while set it stops refreshNext
     * after a sleep.
     */
    private boolean switchInterval = false;

    private boolean firstStart = false;

    /**
     * Raised by each startTemplate call; a pending image timer from an earlier call finds it
     * changed and does nothing, so only the latest template keeps a timer.
     */
    private final AtomicInteger templateTimer = new AtomicInteger();

    /**
     * The second null test inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    public static PlayManager2 getInstance() {
        if (instance == null) {
            synchronized (PlayManager2.class) {
                if (instance == null) {
                    instance = new PlayManager2();
                }
            }
        }
        return instance;
    }

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile PlayManager2 instance = null;

    private TaskRes.Task curTask;
    /**
     * refreshNext and clear rewrite this list in place; setAreas swaps in the caller's list so its
     * observers see those changes.
     */
    private ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();

    public void setAreas(ObservableArrayList<AreaViewModel> areas) {
        this.areas = areas;
    }

    /**
     * An invalid task shows error code 2 and returns before touching playThread, so any old thread
     * keeps running.
     */
    public void handleTask() {

        LogUtil.i("Play", "PlayManager2 check task " + PlayManager.getInstance().getCurTask().getTaskName());
        if (!checkTask(PlayManager.getInstance().getCurTask())) {
            LogUtil.i("Play", "PlayManager2 check task " + PlayManager.getInstance().getCurTask().getTaskName() + " is invalid ");
            PlayManager.getInstance().showError(2, "Play02 error");
            return;
        }

        PlayManager.getInstance().dismissError("Play02");
        // terminate comes before interrupt, so the stop flag is already set when the interrupt
        // cuts the old thread's sleep short.
        if (playThread != null) {
            playThread.terminate();
            playThread.interrupt();
        }

        playThread = new PlayThread();
        playThread.start();
    }

    /**
     * Accepts a task only if every area's plays all share the type of its first play, 0 or 1; any
     * other type rejects the whole task. Example: types [1,1,0] set videoFirst, then the 0 clears
     * videoPure, so the check below returns false, while [0,0] passes. An area with no plays
     * leaves all four flags false and passes.
     */
    public boolean checkTask(TaskRes.Task task) {
        List<TaskRes.Interval> intervals = task.getIntervalList();

        for (TaskRes.Interval interval : intervals) {
            List<TaskRes.Template> templates = interval.getTemplateList();
            for (TaskRes.Template area : templates) {
                List<TaskRes.Area> arr = area.getAreaList();
                for (TaskRes.Area area2 : arr) {
                    boolean videoFirst = false;     // current area, first file is video
                    boolean videoPure = false;      // current area, all files is pure video

                    boolean imageFirst = false;
                    boolean imagePure = false;

                    for (int i = 0; i < area2.getPlayList().size(); i++) {

                        if (i == 0) {
                            if (area2.getPlay(i).getFileTypeValue() == 0) {
                                imageFirst = true;
                                imagePure = true;

                            } else if (area2.getPlay(i).getFileTypeValue() == 1) {
                                videoFirst = true;
                                videoPure = true;

                            } else {
                                if (area2.getPlay(i).getFileTypeValue() != 0
                                        && area2.getPlay(i).getFileTypeValue()
                                        != 1) {
                                    LogUtil.i("Play", "Play02 contains invalid type");
                                    return false;
                                }
                            }
                        } else {
                            if (area2.getPlay(i).getFileTypeValue() == 0) {
                                if (videoFirst) {
                                    videoPure = false;
                                }

                            } else if (area2.getPlay(i).getFileTypeValue() == 1) {
                                if (imageFirst) {
                                    imagePure = false;
                                }

                            } else {
                                if (area2.getPlay(i).getFileTypeValue() != 0
                                        && area2.getPlay(i).getFileTypeValue()
                                        != 1) {
                                    LogUtil.i("Play", "Play02 contains invalid type");
                                    return false;
                                }
                            }
                        }
                    }

                    // check whether current area is pure image or video under the condition that it has both image and video
                    // when playing the area, it need to regard it as images or video, not as both
                    if (videoFirst && !videoPure || imageFirst && !imagePure) {
                        LogUtil.i("Play", "Play02 contains not pure video/image");
                        return false;
                    }
                }

            }
        }
        return true;
    }

    /**
     * terminate ends the loop at its next isStop check.
     */
    class PlayThread extends Thread {

        private boolean isStop = false;

        @Override
        public void run() {
            PlayManager.getInstance().dismissError("play thread start");
            firstStart = true;
            nextStart = 0;
            nextEnd = 0;
            curTask = PlayManager.getInstance().getCurTask();
            if (curTask.getIntervalList() == null) {
                LogUtil.i("Play", "the interval of task " + curTask.getTaskName() + " is null");
                return;
            }

            for (; !isStop; ) {

                try {
                    if (firstStart) {
                        prepareInterval(0);
                        LogUtil.i("Test03", "play thread start2");
                        firstStart = false;
                    } else {
                        if (switchInterval) {

                            prepareInterval(0);
                            switchInterval = false;
                        } else {
                            prepareInterval(1);
                        }
                    }

                    LogUtil.i("Play", "nextEnd: " + nextEnd + " nextStart: " + nextStart);
                    // No valid interval is running or still ahead, so retry after 30 s.
                    if (nextStart == -1 && nextEnd < 0) {
                        LogUtil.i("Play", "Error: interval is not available");
                        PlayManager.getInstance().showError(2, "interval");
                        Thread.sleep(30000);

                    } else if (nextStart > 0 && nextEnd == -1) {

                        // The extra 500 ms puts the wake-up after the boundary, so
                        // prepareInterval's "start - now > 0" test no longer treats the interval
                        // as upcoming. With no running interval, the next pass starts the new one.
                        Thread.sleep(nextStart + 500);
                        if (!switchInterval && currentInterval != null) {
                            refreshNext();
                        }

                    } else if (nextEnd == nextStart) {

                        // The current interval ends exactly where the next starts, because
                        // prepareInterval copies nextEnd into nextStart then. Example: both at
                        // 3,600,000 gives a 3,600,500 ms sleep; switchInterval is set in that
                        // case, so refreshNext is skipped and the next pass calls
                        // prepareInterval(0) to start the following interval.
                        LogUtil.i("Play", "interval switch 1");
                        Thread.sleep(nextEnd + 500);
                        if (!switchInterval) {
                            refreshNext();
                        }

                    } else if (nextEnd < nextStart || (nextEnd > nextStart && nextStart == -1)) {

                        // A gap follows the current interval, or it is the last one (nextStart
                        // -1), so the areas are emptied after its end. Example: nextEnd 3,600,000
                        // with nextStart 5,400,000 leaves the list empty for about 1,800,000 ms,
                        // until the next pass waits for and starts the next interval.
                        LogUtil.i("Play", "interval switch 2");
                        Thread.sleep(nextEnd + 500);
                        clear();

                    } else {
                        // What remains is a next interval that starts before the current one ends,
                        // e.g. nextEnd 600,000 with nextStart 300,000.
                        LogUtil.i("Play", "Error: unexpected nextStart: " + nextStart + " nextEnd: " + nextEnd);
                        PlayManager.getInstance().showError(2, "interval");
                        Thread.sleep(30000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("Play", "Error : ", e);
                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException ex) {
                    }
                }
            }
            LogUtil.i("Temp", "play thread end");
        }

        public void terminate() {
            isStop = true;
        }

    }

    /**
     * Takes intervals in list order and acts on the first one PlayHelper accepts that has not
     * ended. An interval still ahead only sets nextStart. A running one becomes currentInterval,
     * starts its first template, and sets nextEnd and the start of the interval listed after it.
     */
    private void prepareInterval(int action) {

        List<TaskRes.Interval> intervals = curTask.getIntervalList();
        // Both stay -1 when no valid interval is still ahead today, as the play loop expects.
        nextStart = -1;
        nextEnd = -1;

        for(int i = 0; i < intervals.size(); i++) {
            TaskRes.Interval interval = intervals.get(i);
            if (!PlayHelper.checkIntervalValid(interval)) {
                continue;
            }
            long start = CommonUtil.getDayTime(interval.getStartTime());
            long end = CommonUtil.getDayTime(interval.getEndTime());
            long now = CommonUtil.getCurrentDayTime();
            long during = end - now;

            if (start - now > 0) {

                currentInterval = null;
                nextTemplate = interval.getTemplate(0);
                nextStart = start - CommonUtil.getCurrentDayTime();
                nextEnd = -1;
                break;
            } else if (during > 0) {
                currentInterval = interval;
                currentTemplateIndex = 0;
                startTemplate(0);
                // The clock is read again after startTemplate, which checks files on disk, so
                // nextEnd counts from when it returns.
                nextEnd = end - CommonUtil.getCurrentDayTime();
                if (i + 1 < intervals.size()) {
                    TaskRes.Interval interval1 = intervals.get(i + 1);
                    long interval1Start = CommonUtil.getDayTime(interval1.getStartTime());
                    // Back-to-back intervals get nextStart equal to nextEnd, so the loop takes its
                    // equality branch. Otherwise nextStart is the time to the next listed
                    // interval's start, which is below nextEnd when the two overlap.
                    if (end == interval1Start) {
                        nextStart = nextEnd;
                    } else {
                        nextStart = CommonUtil.getDayTime(interval1.getStartTime()) - CommonUtil.getCurrentDayTime();
                    }
                    switchInterval = true;
                } else {
                    nextStart = -1;
                }
                break;

            }
        }
    }

    /**
     * Action 0 checks currentTemplateIndex first; any other value advances it before the first
     * check. Each further check advances it cyclically. Up to getTemplateCount() templates are
     * tried, and the first one whose video files all exist is kept.
     */
    public void startTemplate(int action) {
        LogUtil.i("Play", "start template " + action);
        // Taken before the early returns, so even a call that returns early cancels any pending
        // image timer.
        final int timer = templateTimer.incrementAndGet();

        if (currentInterval == null) {
            Log.i("Play", "current interval null");
            return;
        }

        if (currentTemplateIndex == -1) {
            Log.i("Play", "current template index ");

            return;
        }
        long endTime = CommonUtil.getDayTime(currentInterval.getEndTime());

        // Skips changes within the last 2 s of the interval or after it. Example: end 100,000 and
        // now 98,500 give -1,500, which is above -2,000, so the call returns and the play loop
        // handles the boundary.
        if (CommonUtil.getCurrentDayTime() - endTime > -2000) {
            LogUtil.i("Play", "interval change!");
            return;
        }

        // Example with three templates and index 0: action 0 checks 0, 1, 2, and action 1 checks
        // 1, 2, 0. If none passes, the last one checked stays selected and is still shown.
        for (int i = 0; i < currentInterval.getTemplateCount(); i++) {

            if (action != 0 || i > 0) {
                if (currentTemplateIndex == currentInterval.getTemplateCount() - 1) {
                    currentTemplateIndex = 0;
                    Log.i("Test03", "current template index1 " + currentTemplateIndex);
                } else {
                    currentTemplateIndex++;
                    Log.i("Test03", "current template index2 " + currentTemplateIndex);
                }
            }

            TaskRes.Template template = currentInterval.getTemplate(currentTemplateIndex);
            List<TaskRes.Area> areaList = template.getAreaList();
            boolean templateValid = true;

            for (TaskRes.Area area : areaList) {
                List<TaskRes.Play> playList = area.getPlayList();
                for (TaskRes.Play play : playList) {
                    // An image play ends the check of its area, as checkTask keeps areas
                    // single-type; only video files are tested for existence.
                    if (play.getFileTypeValue() == 0) {
                        break;
                    } else if (play.getFileTypeValue() == 1) {

                        String path = play.getPath();

                        if (path != null && path.contains("%")) {
                            path = Uri.decode(path);
                        }
                        File videoFile;
                        String filename;
                        // The play's filename is used only when it is set and resolves inside the
                        // video folder; otherwise the file name of the decoded path is used. In
                        // the filename case, a file stored under the path's name is renamed to the
                        // filename first, so this check can move files on disk.
                        if (play.getFilename().equals("") || !isInsideFolder(PathUtil.videoResPath, play.getFilename())) {
                            filename = PathUtil.videoResPath + CommonUtil.getFileName(path);

                        } else {
                            if (new File(PathUtil.videoResPath + CommonUtil.getFileName(path)).exists() && !CommonUtil.getFileName(path).equals(play.getFilename())) {

                                new File(PathUtil.videoResPath + CommonUtil.getFileName(path)).renameTo(new File(PathUtil.videoResPath + play.getFilename()));
                            }
                            filename = PathUtil.videoResPath + play.getFilename();

                        }
                        videoFile = new File(filename);

                        // A missing video marks the template unusable; the remaining areas are
                        // still scanned but cannot make it valid again.
                        if (!videoFile.exists()) {
                            templateValid = false;

                            break;
                        }


                    }

                }
            }

            if (templateValid) {
                break;
            } else {
                LogUtil.i("Play", "continue find template");
            }
        }
        Log.i("Test03", "current template index " + currentTemplateIndex);
        refreshNext();

        TaskRes.Template template = currentInterval.getTemplate(currentTemplateIndex);

        // Only pure-image templates advance on a timer here: after the template's getMilliDuring,
        // converted by getDayTime2, the next template is chosen. Without that field (-1), the
        // during field gives the time, as PlayManager takes it.
        long during = CommonUtil.getDayTime2(template.getMilliDuring());
        if (isTemplatePureImage(template)) {
            GlobalThreadPool.getInstance().schedule(new Runnable() {
                @Override
                public void run() {

                    // The call runs on the pool thread and advances to the next template; if that
                    // one is pure image too it schedules another timer, so image templates cycle
                    // until the interval's last 2 s.
                    if (timer == templateTimer.get()) {
                        startTemplate(1);
                    }

                }
            }, during == -1 ? CommonUtil.getDayTime(template.getDuring()) : during);

        }
    }


    /**
     * Clearing first means observers see one clear followed by one add per area. currentInterval
     * must be set.
     */
    private void refreshNext() {
        LogUtil.i("Play", "refresh2 next start");

        List<AreaViewModel> areaViewModels = parseTemplate(currentInterval.getTemplate(currentTemplateIndex),
                CommonUtil.getCurrentDayTime());
        areas.clear();

        for (AreaViewModel areaViewModel : areaViewModels) {
            areas.add(areaViewModel);
        }

        LogUtil.i("Play", "refresh2 next end");

    }

    public void clear() {

        LogUtil.i("Play", "refresh2 clear");
        areas.clear();
    }

    /**
     * Areas are walked from last to first, so template areas A, B, C come back as C, B, A. Each
     * play gets a resolved path, durations, speed, type, count, and invalid start and end times
     * parsed from its strings.
     */
    public List<AreaViewModel> parseTemplate(TaskRes.Template template, long templateStartTime) {


        List<TaskRes.Area> areas = template.getAreaList();
        List<AreaViewModel> areaViewModels = new ArrayList<>();

        for (int i = areas.size() - 1; i >= 0; i--) {
            TaskRes.Area area = areas.get(i);
            AreaViewModel areaViewModel = new AreaViewModel();
            areaViewModel.areaType = area.getTypeValue();
            areaViewModel.w = area.getW();
            areaViewModel.h = area.getH();
            areaViewModel.l = area.getL();
            areaViewModel.t = area.getT();

            List<TaskRes.Play> playList = area.getPlayList();

            List<PlayModel> playModelList = new ArrayList<>();
            for (TaskRes.Play play : playList) {

                PlayModel playModel = new PlayModel();
                String path = play.getPath();

                if (path != null && path.contains("%")) {
                    path = Uri.decode(path);
                }
                // Types other than 0 and 1 get no path; image and video paths follow
                // startTemplate's rule and may rename a file.
                switch (play.getFileTypeValue()) {
                    case 0:
                        if (play.getFilename().equals("") || !isInsideFolder(PathUtil.imgResPath, play.getFilename())) {
                            playModel.setPath(PathUtil.imgResPath + CommonUtil.getFileName(path));
                        } else {
                            if (new File(PathUtil.imgResPath + CommonUtil.getFileName(path)).exists() && !CommonUtil.getFileName(path).equals(play.getFilename())) {
                                new File(PathUtil.imgResPath + CommonUtil.getFileName(path)).renameTo(new File(PathUtil.imgResPath + play.getFilename()));
                            }
                            playModel.setPath(PathUtil.imgResPath + play.getFilename());
                        }

                        break;
                    case 1:
                        if (play.getFilename().equals("") || !isInsideFolder(PathUtil.videoResPath, play.getFilename())) {
                            playModel.setPath(PathUtil.videoResPath + CommonUtil.getFileName(path));

                        } else {
                            if (new File(PathUtil.videoResPath + CommonUtil.getFileName(path)).exists() && !CommonUtil.getFileName(path).equals(play.getFilename())) {

                                new File(PathUtil.videoResPath + CommonUtil.getFileName(path)).renameTo(new File(PathUtil.videoResPath + play.getFilename()));
                            }
                            playModel.setPath(PathUtil.videoResPath + play.getFilename());
                        }

                        break;
                }
                playModel.setDuring(play.getDuration());
                // An unset milliDuration of 0 falls back to duration times 1000, e.g. duration 15
                // gives 15,000.
                playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                playModel.setSpeed(play.getSpeed());
                playModel.setType(play.getFileTypeValue());
                playModel.setCount(play.getCount());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                playModel.setInvalidStartTime(CommonUtil.parseLongTime(simpleDateFormat, play.getStartTime()));
                playModel.setInvalidEndTime(CommonUtil.parseLongTime(simpleDateFormat, play.getEndTime()));
                playModelList.add(playModel);
            }
            areaViewModel.playModelList = playModelList;
            // Every area starts 200 after the given template start.
            areaViewModel.areaStartTime = 200 + templateStartTime;
            areaViewModels.add(areaViewModel);

        }
        return areaViewModels;

    }

    /**
     * getCanonicalFile removes '..' and follows links, and the target must lie under the folder.
     * For a folder string ending in a separator such as /res/video/, appending '_' and taking the
     * parent yields /res/video. Name a/b.mp4 then passes, while ../x.mp4 resolves to /res/x.mp4
     * and fails. An IOException also fails, so callers fall back to the path's own file name.
     */
    private static boolean isInsideFolder(String folder, String name) {
        try {
            File base = new File(folder + "_").getCanonicalFile().getParentFile();
            File target = new File(folder + name).getCanonicalFile();
            if (base == null) {
                return false;
            }
            String basePath = base.getPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.getPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A template with no plays counts as pure image; the break leaves only the inner loop, but ok
     * stays false once cleared.
     */
    private boolean isTemplatePureImage(TaskRes.Template template) {

        List<TaskRes.Area> areaList = template.getAreaList();
        boolean ok = true;
        for (TaskRes.Area area : areaList) {
            int count = area.getPlayList().size();
            for (int i = 0; i < count; i++) {
                if (area.getPlay(i).getFileTypeValue() != 0) {
                    ok = false;
                    break;
                }
            }
        }
        return ok;
    }


}
