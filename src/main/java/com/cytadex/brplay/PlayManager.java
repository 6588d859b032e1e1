package com.cytadex.brplay;

import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableArrayList;

import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.digitalMan.webrtcView2;
import com.cytadex.digitalMan2.remoteDMan;
import com.cytadex.digitalMan2.remoteDMan2;
import com.cytadex.digitalMan2.uiManager;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayManager {

    private volatile static PlayManager instance;

    public static Context mCtx = null;

    private PlayThread playThread;
    private ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();
    private ObservableArrayList<AreaViewModel> viceAreas = new ObservableArrayList<>();
    private TaskChannelRes.TaskChannel currentTaskChannel;
    private boolean isTagTaskChannel = false;

    private List<AreaViewModel> currentAreaViewModelList;
    private TaskRes.Template currentTemplate;
    private AreaViewModel currentViceAreaViewModel;
    private List<AreaViewModel> nextAreaViewModelList;
    private TaskRes.Template nextTemplate;
    private AreaViewModel nextViceAreaViewModel;
    private List<TaskRes.Interval> intervalList = new ArrayList<>();
    private List<TaskRes.Template> templateList = new ArrayList<>();

    public static PlayManager getInstance() {
        // Double-checked locking. The field is volatile, so a thread never sees a half-built
        // instance.
        if(instance == null) {
            synchronized (PlayManager.class) {
                if(instance == null) {
                    instance = new PlayManager();
                }
            }
        }
        return instance;
    }

    public void setContext(Context ctx) {
        mCtx = ctx;
    }


    private TaskRes.Task curTask;

    /**
     * 任务通道管理部分
     * **/

    /**
     * 切换为的任务通道id
     * */
    private String tagChannelIdToSwitch = "";

    private TaskChannelRes.TaskChannel tagTaskChannelToSwitch = null;

    private TaskChannelRes.TaskChannel defaultTaskChannelToSwitch = null;

    private Map<String, TaskChannelRes.TaskChannel> tagMap = new HashMap<>();

    private String currentTag = "";
    /**
     * Seconds, or -1 while unset. The runnables multiply it by 1000 to compare it with millisecond
     * clocks.
     */
    private int defaultChannelTimeout = -1;
    private boolean timeoutCount = false;
    private int timeoutMode = -1;
    private boolean isScreenSaver = false;
    /**
     * Seconds, or -1 while unset, with the same conversion as defaultChannelTimeout.
     */
    private int screenSaverTimeout = -1;
    private DaemThread timeoutThread = null;
    private DaemThread screenSaverThread = null;
    private boolean isCheckingTask = false;
    private TaskRes.Task singleMediaChecked = null;
    private TaskRes.Task taskChecked = null;
    private TaskRes.Task usbTask = null;
    private boolean isPanelTrigger = false;
    private int nextTemplatePos = -1;
    private int currentTemplatePos = -1;
    private long currentTemplateEndTime = -1L;
    private long currentTemplateStartTime = -1L;
    private boolean firstStart = true;
    private boolean switchInterval = true;
    private long nextStart = 0L;
    private long nextEnd = 0L;
    private boolean shown = false;
    private TaskRes.Template aTemplate1 = null;
    private TaskRes.Template aTemplate2 = null;
    private boolean isAwesome = false;
    private long time1 = 0L;
    private long time2 = 0L;
    private TaskRes.Template aTemplate3 = null;
    private TaskRes.Template aTemplate4 = null;
    private TaskRes.Template aTemplate5 = null;
    private int awesomeWidth = -1;
    private int awesomeHeight = -1;

    /**
     * 标签通道超时无触摸后回到默认通道
     * */
    private Runnable timeoutTagRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires only after a touch has been recorded (-1 means none) and more than
            // defaultChannelTimeout seconds have passed since it, e.g. 30 s means 30000 ms. It
            // then asks for a task reset, which falls back to the default channel once no tag
            // switch is pending.
            if (GlobalFunc.touchTime != -1L
                    && System.currentTimeMillis() - GlobalFunc.touchTime > defaultChannelTimeout * 1000) {
                Log.i("Test03", "turn back to default");
                LogUtil.i("Temp", "task reset 13");
                Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
            }
        }
    };

    /**
     * 超时无触摸后切换到屏保
     * */
    private Runnable screensaverTagRunnable = new Runnable() {
        @Override
        public void run() {
            // Same check against the screensaver touch clock. Instead of a reset, it goes through
            // the normal tag path with a "ScreenSaver:<seconds>" value, so the screensaver is
            // switched in like any other tag.
            if (GlobalFunc.touchTimeForScreenSaver != -1L
                    && System.currentTimeMillis() - GlobalFunc.touchTimeForScreenSaver > screenSaverTimeout * 1000) {
                LogUtil.i("Play", "switch to screensaver");
                LogUtil.i("Temp", "task reset 13");
                Log.i("Channel01", "turn back to default1");
                handleTagValue("ScreenSaver:" + screenSaverTimeout);
            }
        }
    };

    public void setAreas(ObservableArrayList<AreaViewModel> areas) {
        this.areas = areas;
    }

    public void setViceAreas(ObservableArrayList<AreaViewModel> viceAreas) {
        this.viceAreas = viceAreas;
    }

    /**
     * Joins one entry per area with commas: the background image name for type -2, the full path
     * for types 3 and 7, and the file name for the others. Example: areas a.mp4 and b.jpg give
     * ",a.mp4,b.jpg", and the leading comma is cut to give "a.mp4,b.jpg". Any area of type -1
     * makes the whole result "", and areas with a null path are skipped.
     */
    public String getCurrentPlayFile() {
        String playPath = "";

        if(areas == null || areas.size()==0)
            return playPath;

        StringBuilder playPathBuilder = new StringBuilder();
        for (AreaViewModel areaViewModel: areas) {
            if(areaViewModel.areaType == -1)
                return "";
            if(areaViewModel.areaType == -2)
                playPathBuilder.append("," + CommonUtil.getFileName(areaViewModel.bgImgPath));
            else if((areaViewModel.areaType == 3 || areaViewModel.areaType == 7) && areaViewModel.path.get()!=null){
                // stream areas report the path as it is
                playPathBuilder.append("," + areaViewModel.path.get());
            }

            else {
                if(areaViewModel.path.get()!=null)
                    playPathBuilder.append("," + CommonUtil.getFileName(areaViewModel.path.get()));
            }

        }
        if(playPathBuilder.length() < 1)
            return playPath;
        else
            playPath = playPathBuilder.toString().substring(1);
        return playPath;
    }

    public String getCurrentPlayState() {
        /**
         * { 0: 正常播放  1: 播放暂停 2 : 息屏  -1 : 未根据设定播放)
         * */

        String tmp = BoardUtil.getScreenStatus();
        // Screen-off is checked first, so "2" is returned even while playback is paused.
        if(tmp != null && tmp.equals("0"))
            return "2";

        // A shown overlay, a panel trigger, no areas, or a first area of type -1 all report "1"
        // (paused).
        if(shown == true)
            return "1";

        if(isPanelTrigger == true)
            return "1";

        if(areas == null ||areas.size()==0) {
            return "1";
        }else if(areas.get(0).areaType == -1){
            return "1";
        }else {
            if(areas!=null && areas.size()>0 && areas.get(0).areaType!=-1){
                return "0";
            }
        }

        return "-1";
    }

    public String getCurrentTaskMd5(){
        // Returns "" with no current task, so callers never get null.
        if(curTask == null){
            Log.i("Test20240705","curTask is  null name ");
            return  "";
        }else {
            Log.i("Test20240705","curTask is not null name "+curTask.getTaskName());
            Log.i("Test20240705","curTask is not null md5 "+curTask.getMd5());
            return curTask.getMd5();
        }
    }

    public TaskRes.Task getCurTask(){
        return curTask;
    }

    public String getCurrentChannelId() {
        String channelId = "";
        if(currentTaskChannel == null){
            return channelId;
        }
        return currentTaskChannel.getChannelId();
    }

    public TaskChannelRes.TaskChannel getCurrentTaskChannel() {
        return currentTaskChannel;
    }

    public boolean isTagTaskChannel() {
        return isTagTaskChannel;
    }

    public TaskChannelRes.TaskChannel getDefaultTaskChannel() {
        // A pending default channel wins over the one stored on disk.
        if (defaultTaskChannelToSwitch != null) {
            return defaultTaskChannelToSwitch;
        }
        try {
            // The file is read and parsed on every call, with no caching. The result is null if
            // the file is missing or cannot be read.
            File file = new File(PathUtil.taskChannelResPath + "origin");
            if (!file.exists()) {
                return null;
            }
            TaskChannelRes.TaskChannel channel;
            try (FileInputStream inputStream = new FileInputStream(file)) {
                channel = TaskChannelRes.TaskChannel.parseFrom(inputStream);
            }
            Log.i("Test20250214", "load default channel " + ProtocolDefine.printTaskChannelToJson(channel));
            return channel;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same source order as getDefaultTaskChannel. This returns null when nothing is found, while
     * getCurrentChannelId returns "".
     */
    public String getDefaultTaskChannelId() {
        if (defaultTaskChannelToSwitch != null) {
            return defaultTaskChannelToSwitch.getChannelId();
        }
        try {
            File file = new File(PathUtil.taskChannelResPath + "origin");
            if (!file.exists()) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(file)) {
                return TaskChannelRes.TaskChannel.parseFrom(inputStream).getChannelId();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getIsCheckingTask() {
        return isCheckingTask;
    }

    public void setIsCheckingTask(boolean isCheckingTask) {
        this.isCheckingTask = isCheckingTask;
    }

    public boolean getIsPanelTrigger() {
        return isPanelTrigger;
    }

    public void setIsPanelTrigger(boolean isPanelTrigger) {
        this.isPanelTrigger = isPanelTrigger;
    }

    public TaskRes.Task getTaskChecked() {
        return taskChecked;
    }

    public static boolean isInited;

    public static digitalUi.digitalPara dgPara = new digitalUi.digitalPara();

    public static uiManager.UIPara uiPara = new uiManager.UIPara();

    public static webrtcView2 webrtcV2 = null;

    public static remoteDMan remotDm = null;

    public static remoteDMan2 remotDm2 = null;

    private PlayManager() {

        /**
         * 加急处理
         * */
        Messenger.getDefault().register(this, "PlayManager_task_resetquick", new Action() {
            @Override
            public void call() {
                LogUtil.i("Play", "receive TASK_RESETQUICK_TOKEN" );
                PlayManager.getInstance().setIsCheckingTask(false);
                // checkLocalTask only queues work on the thread pool, so this lock orders the
                // queuing, not the checks themselves. Unlike the other reset handlers, this one
                // does not sleep.
                synchronized (PlayManager.this) {
                    Log.i("Test02","start check task");
                    checkLocalTask();
                }
            }
        });


        Messenger.getDefault().register(this, "PlayManager_task_reset", new Action() {
            @Override
            public void call() {
                LogUtil.i("Play", "receive TASK_RESET_TOKEN" );
                PlayManager.getInstance().setIsCheckingTask(false);
                synchronized (PlayManager.this) {
                    Log.i("Test02","start check task");
                    checkLocalTask();
                    try {
                        // The sleep runs while the lock is held, so another reset handler waits at
                        // least 1.5 s before it can queue its own check.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        Messenger.getDefault().register(this, "PlayManager_task_reset1", new Action() {
            @Override
            public void call() {
                // isCheckingTask is not cleared here, so a checked single-media task still takes
                // priority over the normal lookup.
                synchronized (PlayManager.this) {
                    LogUtil.i("Play", "receive TASK_RESET_TOKEN1" );
                    checkLocalTask();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        Messenger.getDefault().register(this, "PlayManager_task_reset2", String.class, new Consumer<String>() {
            @Override
            public void call(String s) {
                LogUtil.i("Play", "receive TASK_RESET_TOKEN reason: " + s);
                PlayManager.getInstance().setIsCheckingTask(false);
                synchronized (PlayManager.this) {
                    Log.i("Test02","start check task");
                    checkLocalTask();
                    // The engine is left alone when the reset was raised because it stopped from
                    // inside, so it is not stopped a second time.
                    if(!s.equals("agora engine stop from inside")){
                        if(GlobalInter.iAgoraInter != null){
                            GlobalInter.iAgoraInter.stopEngine(false,"task reset");
                        }
                    }
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        Messenger.getDefault().register(this, "PlayManager_task_stop", new Action() {
            @Override
            public void call() {
                LogUtil.i("Play", "receive TASK_STOP_TOKEN");
                synchronized (PlayManager.this) {
                    // The task is cleared before the play thread is terminated and interrupted,
                    // all under the same lock as the reset handlers.
                    cleanTask();
                    if (playThread != null) {
                        playThread.terminate();
                        playThread.interrupt();
                    }
                }
            }
        });

        Messenger.getDefault().register(this, "PlayManager_tag_changed", String.class, new Consumer<String>() {
            @Override
            public void call(String s) {
                LogUtil.i("Play", "receive TAG_CHANGED_TOKEN " + s);
                handleTagValue(s);
            }
        });

        /**
         * 加急播放
         * */

        int tmpImue = 0;

        // Read once, at construction. The pick-up handler exists only if this setting was 1 when
        // the singleton was created, and later changes have no effect.
        tmpImue = Setting.getIntItem("elevatorAlarmEnable2");
        if(tmpImue == 1){
            Messenger.getDefault().register(this, "PlayManager_picked_up", new Action() {
                @Override
                public void call() {
                    LogUtil.i("Play", "receive PICKED_UP_TOKEN ");
                    awesomeHappen4();
                }
            });
        }


        // Set last, after every handler above has been registered.
        isInited = true;

    }

    private void checkLocalTask(){
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.i("Test02","start check task 1");
                TaskRes.Task task = null;
                // Priority order: a checked single-media task, then USB mode, then the task
                // channel, the schedule, the regular task, and finally the backup task. Each step
                // that succeeds returns.
                if(isCheckingTask == true){
                    if(singleMediaChecked != null){
                        handleTask(singleMediaChecked);
                        return;
                    }
                }
                Log.i("Test02","play from usb 1");
                if(ConfigProto.playFromUsb.equals("1")){
                    Log.i("Test02","play from usb 2");
                    // The USB task is built once and then reused, so later resets do not rescan
                    // the stick.
                    if(usbTask != null){
                        Log.i("Test02","play from usb 3");
                        LogUtil.i("Play","start play from usb");
                        handleTask(usbTask);
                        return;
                    }
                    Log.i("Test02","play from usb 4");
                    if (!ConfigProto.usbPath.equals("")) {
                        Log.i("Test02","play from usb 5");
                        ArrayList<String> fileList = CopyManager.getInstance().handleUsbMounted2(ConfigProto.usbPath);
                        // An empty file list shows an error and clears the task, and nothing after
                        // the USB branch is tried.
                        if(fileList.size()>0){
                            Log.i("Test02","play from usb 6");
                            task = PlayManager.getInstance().buildFullScreenTask2(fileList);
                            usbTask = task;
                            LogUtil.i("Play","start play from usb");
                            handleTask(usbTask);
                            return;
                        }else {
                            Log.i("Test02","play from usb 7");
                            showErrorDelay(2,"can not find from usb path");
                            cleanTask();
                        }
                    }else {
                        showErrorDelay(2,"can not find usb");
                        return;
                    }
                }else {

                    if (Setting.getIntItem("elevatorAlarmEnable") == 1
                            || Setting.getIntItem("elevatorAlarmEnable2") == 1
                            || Setting.getIntItem("elevatorAlarmEnable4") == 1
                            || Setting.getIntItem("elevatorAlarmEnable5") == 1) {
                        loadAwesomeTaskFromLocal();
                    }

                    loadTagMap();

                    /**
                     * 任务通道
                     * **/
                    Object destTask = null;
                    // An empty id and a null channel together mean no tag switch is pending, so
                    // the default channel is used.
                    if (tagChannelIdToSwitch.equals("") && tagTaskChannelToSwitch == null) {
                        destTask = loadTaskFromDefaultTaskChannel();
                        Log.i("Test20250211","loadTaskFromDefaultTaskChannel");
                        // Leaving the tag channel clears the tag and stops the no-touch timeout
                        // watcher.
                        currentTag = "";
                        if(timeoutThread!=null){
                            timeoutThread.shutdownGracefully();
                            timeoutThread = null;
                        }
                        Log.i("Test20240411","screen saver1");
                        if(isScreenSaver){
                            Log.i("Test20240411","screen saver2");
                            GlobalFunc.isScreenSaving = false;
                            // The screensaver clock restarts now. The watcher is started only if
                            // none is running, so repeated resets do not stack threads.
                            GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
                            if (screenSaverThread == null) {
                                screenSaverThread = new DaemThread(screensaverTagRunnable, "screensaverTag", 1000);
                                screenSaverThread.start();
                                LogUtil.i("Channel", "screen saver runnable start");
                                Log.i("Test20240411","screen saver runnable start");
                            }
                        }
                    }else{
                        destTask = loadTaskFromTagTaskChannel();
                        // The pending tag is consumed here. The next reset without a new tag goes
                        // back to the default channel.
                        tagChannelIdToSwitch = "";
                        tagTaskChannelToSwitch = null;
                        Log.i("Test03","timeout count1");
                        // Only timeout mode 1 returns to the default channel after no touch, and
                        // any other mode stops the watcher. With the screensaver enabled, it is
                        // marked as showing and its watcher stops.
                        if(timeoutMode == 1){
                            Log.i("Test03","timeout count2");
                            if(timeoutThread == null){
                                timeoutThread = new DaemThread(timeoutTagRunnable, "timeoutTag", 1000);
                                Log.i("Test03","timeout count3");
                                timeoutThread.start();
                            }

                        }else{
                            if(timeoutThread != null){
                                timeoutThread.shutdownGracefully();
                                timeoutThread = null;
                            }
                        }
                        if(isScreenSaver){
                            GlobalFunc.isScreenSaving = true;
                            if(screenSaverThread != null){
                                screenSaverThread.shutdownGracefully();
                                screenSaverThread = null;
                            }
                        }
                        // Both touch clocks start from the switch, so the timeouts count from now
                        // and not from an older touch.
                        GlobalFunc.touchTime = System.currentTimeMillis();
                        GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
                    }

                    if (destTask != null) {
                        /**
                         * 上传当时的默认的任务通道
                         * **/
                        TaskChannelRes.TaskChannel ts = PlayManager.getInstance().getDefaultTaskChannel();
                        if(ts != null) {

                            ProtocolDefine.MessageHandler.sendType47(ts);
                        }


                        if (destTask instanceof TaskIntervalRes.TaskInterval) {
                            String taskPath = handleTaskInterval((TaskIntervalRes.TaskInterval) destTask);
                            Log.i("Test", "task path from channel->task interval :" + taskPath);
                            if (taskPath != null) {
                                task = parseTaskFromFilePath(taskPath);
                                // The task must pass both validity checks. Otherwise lookup falls
                                // through to the schedule.
                                if(task != null && PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task))
                                {
                                    taskChecked = task;
                                    handleTask(task);
                                    return;
                                }
                            }
                        }else if (destTask instanceof TaskRes.Task) {
                            task = (TaskRes.Task) destTask;
                            if(task != null && PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task))
                            {
                                taskChecked = task;
                                handleTask(task);
                                return;
                            }
                        }

                    }
                    /**
                     * 根据时间表加载任务
                     * **/
                    String taskPath;
                    TaskIntervalRes.TaskInterval taskInterval = findCurrentTaskSchedule();
                    if (taskInterval != null) {
                        taskPath = handleTaskInterval(taskInterval);
                        if (taskPath != null) {
                            task = parseTaskFromFilePath(taskPath);
                            if(task != null && PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task))
                            {
                                taskChecked = task;
                                handleTask(task);
                                return;
                            }
                        }
                    }

                    /**
                     * 加载常规任务
                     * **/

                    task = findCurrentTask();
                    if(task != null){
                        taskChecked = task;
                        handleTask(task);
                        return;
                    }else {
                        LogUtil.i("Play", "load backup trick start " );
                        List<?> files = CommonUtil.getTaskFileSort(PathUtil.taskResPath);
                        // The backup task is used only when the task directory holds no files at
                        // all. If files exist but none is current, the result is an error.
                        if(files.size() == 0){
                            LogUtil.i("Play", "no task file in the dir: " + PathUtil.taskResPath);
                            task = findBackupTask();
                            if(task != null){
                                taskChecked = task;
                                handleTask(task);

                                // The download check starts only after the backup task is already
                                // playing.
                                DownloadManager.getInstance().startCheck();

                                return;
                            }
                        }else{
                            LogUtil.i("Play", files.size() + " files found in the dir: " + PathUtil.taskResPath);

                        }
                    }
                    LogUtil.i("Play", "Error: Task is not available");
                    showError(1,"task");
                    cleanTask();
                    return;
                }
            }
        });
    }

    /**
     * Same lookup order as checkLocalTask, without USB, starting play or watcher threads. It still
     * consumes a pending tag and clears currentTag. The backup task is tried whenever no regular
     * task is found, even if the task directory is not empty.
     */
    public  TaskRes.Task getCurrentTask2() {
        Object destTask = null;
        if(tagChannelIdToSwitch.equals("") && tagTaskChannelToSwitch == null){
            destTask = loadTaskFromDefaultTaskChannel();
            currentTag = "";
        }else{
            destTask = loadTaskFromTagTaskChannel();
            tagChannelIdToSwitch = "";
            tagTaskChannelToSwitch = null;
        }
        if(destTask!=null){
            if(destTask instanceof TaskIntervalRes.TaskInterval){
                String taskPath = handleTaskInterval((TaskIntervalRes.TaskInterval) destTask);
                Log.i("Test", "task path from channel->task interval :" + taskPath);
                if (taskPath != null) {
                    TaskRes.Task task = parseTaskFromFilePath(taskPath);
                    if (task != null && PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task)) {
                        return task;
                    }

                }
            } else if (destTask instanceof TaskRes.Task) {
                TaskRes.Task task = (TaskRes.Task) destTask;
                if (task != null && PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task)) {
                    return task;
                }
            }
        }
        /**
         * 根据时间表加载任务
         * **/
        String taskPath;
        TaskIntervalRes.TaskInterval taskInterval = findCurrentTaskSchedule();
        if (taskInterval != null) {
            taskPath = handleTaskInterval(taskInterval);
            if (taskPath != null) {
                TaskRes.Task task = parseTaskFromFilePath(taskPath);
                if (task != null && PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task)) {
                    return task;
                }
            }
        }

        TaskRes.Task task = findCurrentTask();
        if(task != null){
            return task;
        }else {

            task = findBackupTask();
            if(task != null){
                LogUtil.i("Play", "The backup task takes effect" );

                return task;
            }

        }

        return null;
    }
}
