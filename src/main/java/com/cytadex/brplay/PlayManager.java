/*
 * Chooses the playback task and turns it into the observable area lists that views bind to. Bus
 * tokens registered in the constructor run checkLocalTask on the thread pool, which takes the
 * first usable source among a medium under check, USB files, a tag or default task channel, the
 * schedule file, the first stored task file and the backup file. handleTask records that task in
 * curTask and restarts PlayThread, whose loop uses prepareInterval and getCurrentTemplate to parse
 * current and next templates and swap them into areas and viceAreas. Server handlers write
 * protobuf files to disk, then post a task reset that repeats the selection.
 */
package com.cytadex.brplay;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.databinding.ObservableArrayList;

import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.digitalMan.viewUtils;
import com.cytadex.digitalMan.webrtcView2;
import com.cytadex.digitalMan2.prsArea2527;
import com.cytadex.digitalMan2.remoteDMan;
import com.cytadex.digitalMan2.remoteDMan2;
import com.cytadex.digitalMan2.uiManager;
import com.cytadex.model.PlayModel;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.AiCameraRes;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.protobuf.DigPeoRes;
import com.cytadex.protobuf.MediaGroupRes;
import com.cytadex.protobuf.MetaBgRes;
import com.cytadex.protobuf.MetaButtonReq;
import com.cytadex.protobuf.MetaHumanRes;
import com.cytadex.protobuf.MetaWebRes;
import com.cytadex.protobuf.MetaWsMenuRes;
import com.cytadex.protobuf.Response_3;
import com.cytadex.protobuf.ShouQianBaRes;
import com.cytadex.protobuf.SubtitleRes;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.protobuf.WebTaskRes;
import com.cytadex.thread.DaemThread;
import com.cytadex.ui.MainActivity;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.Md5Util;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理播放模板的模型管理类
 */
/// 播放管理
public class PlayManager {

    /**
     * Written once under the class lock in getInstance; volatile so that a thread skipping the
     * lock never sees a partly built instance.
     */
    private volatile static PlayManager instance;

    public static Context mCtx = null;

    /**
     * Current timed playback loop; handleTask terminates and interrupts the old one before
     * starting a replacement, and the task-stop handler ends it without a replacement.
     */
    private PlayThread playThread;
    /**
     * Main-area list the display reads; after setAreas swaps in a caller's list, refreshCurrent,
     * refreshNext, clear and cleanTask clear and refill that caller's list in place, and each
     * change reaches the list's observers.
     */
    private ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();
    /**
     * Holds at most one vice-area model; refreshCurrent and refreshNext clear it and add the
     * prepared vice model only when it is non-null.
     */
    private ObservableArrayList<AreaViewModel> viceAreas = new ObservableArrayList<>();
    /**
     * Set by both channel loaders; handleTagValue compares against it to skip switching to the
     * same channel, and the delete and update handlers null it before forcing a reset.
     */
    private TaskChannelRes.TaskChannel currentTaskChannel;      //当前正在执行的任务通道
    /**
     * True after a tag channel has been loaded and false after the default channel; the two
     * channel loaders are its only writers.
     */
    private boolean isTagTaskChannel = false;

    /**
     * Parsed main areas of the template now on screen, written by getCurrentTemplate and by
     * refreshNext's promotion; refreshCurrent iterates it and so requires it to be non-null.
     */
    private List<AreaViewModel> currentAreaViewModelList;
    private TaskRes.Template currentTemplate;
    private AreaViewModel currentViceAreaViewModel;
    /**
     * Prepared one template ahead so refreshNext can swap it in at the boundary without parsing;
     * refreshNext nulls it after promotion.
     */
    private List<AreaViewModel> nextAreaViewModelList;          //下个main区域模型列表
    // timing information
    private TaskRes.Template nextTemplate;
    /**
     * Null when the task has no vice flag; awesomeHappen4 forces it to null before showing its
     * template.
     */
    private AreaViewModel nextViceAreaViewModel;                //下一个vice区域模型
    // common task property
    private List<TaskRes.Interval> intervalList = new ArrayList<>();
    /**
     * Overwritten with the interval's templates by getCurrentTemplate in synchronized mode only.
     */
    private List<TaskRes.Template> templateList = new ArrayList<>();

    /**
     * Lazily builds the single instance; the private constructor registers every bus handler, so
     * those tokens are only handled once this has been called.
     */
    public static PlayManager getInstance() {
        if(instance == null) {
            synchronized (PlayManager.class) {
                if(instance == null) {
                    instance = new PlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the context in the static mCtx, shared by all callers.
     */
    public void setContext(Context ctx) {
        mCtx = ctx;
    }


    /**当前播放任务*/
    private TaskRes.Task curTask;

    /**
     * 任务通道管理部分
     * **/

    /**
     * 切换为的任务通道id
     * */
    private String tagChannelIdToSwitch = "";           // 从服务器下发的新的任务Id

    /**
     * A pending tag switch is signalled by this channel or a non-empty tagChannelIdToSwitch;
     * checkLocalTask and getCurrentTask2 consume both and reset them, so a later reset falls back
     * to the default channel unless a new switch is queued.
     */
    private TaskChannelRes.TaskChannel tagTaskChannelToSwitch = null;

    /**
     * Cached default channel; it takes precedence over the stored origin file in the
     * default-channel loaders and is replaced by server updates or cleared on delete.
     */
    private TaskChannelRes.TaskChannel defaultTaskChannelToSwitch = null;

    // tag -> taskChannel
    private Map<String, TaskChannelRes.TaskChannel> tagMap = new HashMap<>();

    // 当前的tag
    private String currentTag = "";
    /**
     * Seconds without a touch before timeoutTagRunnable returns to the default channel, parsed
     * from the value after the colon of a Timeout tag on the default channel; -1 when none
     * applies.
     */
    private int defaultChannelTimeout = -1;
    private boolean timeoutCount = false;
    /**
     * 1 for a Timeout01 tag and 2 for a Timeout02 tag; when a tag channel is entered, only mode 1
     * starts the timeout watcher and any other value stops it.
     */
    private int timeoutMode = -1;
    /**
     * Set by loadTagMap when any stored channel carries a ScreenSaver tag; the default branch of
     * checkLocalTask uses it to start the screen-saver watcher.
     */
    private boolean isScreenSaver = false;
    /**
     * Seconds of idle time parsed from the text after the colon, so a tag of ScreenSaver:300 gives
     * 300 and later triggers the tag value ScreenSaver:300.
     */
    private int screenSaverTimeout = -1;
    /**
     * Watcher thread for timeoutTagRunnable, alive only while a tag channel plays in timeout mode
     * 1.
     */
    private DaemThread timeoutThread = null;
    /**
     * Watcher thread for screensaverTagRunnable, alive while the default channel plays and a
     * screen-saver tag exists.
     */
    private DaemThread screenSaverThread = null;
    /**
     * When true and singleMediaChecked is set, checkLocalTask replays that single-medium task
     * instead of running normal selection; the resetquick, reset and reset2 tokens clear it first,
     * while reset1 leaves it as it is.
     */
    private boolean isCheckingTask = false;
    /**
     * Built by buildFullScreenTask from one medium of the checked task.
     */
    private TaskRes.Task singleMediaChecked = null;
    /**
     * Last task accepted by checkLocalTask from a channel, schedule, task file or backup;
     * checkCurrentTask reads its media, and buildFullScreenTask copies its resolution and name.
     */
    private TaskRes.Task taskChecked = null;
    /**
     * Cached USB task; once set, checkLocalTask reuses it without rescanning the USB path.
     */
    private TaskRes.Task usbTask = null;
    /**
     * While true, getCurrentPlayState reports 1.
     */
    private boolean isPanelTrigger = false;
    /**
     * Position of the prepared next template within its interval, -1 when none; refreshNext copies
     * it into currentTemplatePos.
     */
    private int nextTemplatePos = -1;
    private int currentTemplatePos = -1;
    /**
     * Start and end of the current template in the day-time scale of CommonUtil.getCurrentDayTime,
     * which the logs treat as milliseconds; -1 means not yet computed, which makes unsynchronized
     * mode start from now.
     */
    private long currentTemplateEndTime = -1L;
    private long currentTemplateStartTime = -1L;
    /**
     * True only for the first loop pass of a new PlayThread, forcing prepareInterval mode 0.
     */
    private boolean firstStart = true;
    /**
     * PlayThread runs prepareInterval mode 0 with reset positions whenever this is true, then
     * clears it; it is set when the current interval ends with another to follow, when no interval
     * was usable, and after the day's last interval.
     */
    private boolean switchInterval = true; // decide whether is'switching to new interval
    /**
     * Both values use -1 as none; PlayThread chooses how long to sleep and whether to refresh or
     * clear from how the two compare.
     */
    private long nextStart = 0; // the wait time between current interval and next interval
    private long nextEnd = 0; // the play time of current interval
    /**
     * True while the error screen is requested; showError and showErrorDelay send their message
     * only when it is false and dismissError only when it is true, so repeated calls post once.
     */
    private boolean shown = false;
    /**
     * Filled by loadAwesomeTaskFromLocal from a two-template alarm task when elevatorAlarmEnable,
     * elevatorAlarmEnable4 or elevatorAlarmEnable5 is 1; awesomeHappen1 and awesomeHappen2 display
     * them.
     */
    private TaskRes.Template aTemplate1 = null;
    private TaskRes.Template aTemplate2 = null;
    private boolean isAwesome = false;
    /**
     * Durations of aTemplate1 and aTemplate2 from their during fields; 0 until loaded, which makes
     * getAwesomeTime1 and getAwesomeTime2 return their defaults.
     */
    private long time1 = 0L;
    private long time2 = 0L;
    /**
     * Filled only when elevatorAlarmEnable2 is 1; awesomeHappen3 and awesomeHappen4 display these
     * two.
     */
    private TaskRes.Template aTemplate3 = null;                     // 接人前模板
    private TaskRes.Template aTemplate4 = null;                     // 接人后模板
    private TaskRes.Template aTemplate5 = null;
    /**
     * Frame size taken from the alarm task's resolution string, -1 until one of the two known
     * resolutions is loaded; the awesomeHappen methods copy these into GlobalFunc before
     * refreshing.
     */
    private int awesomeWidth = -1;
    private int awesomeHeight = -1;

    /**
     * 标签通道超时无触摸后回到默认通道
     * */
    private Runnable timeoutTagRunnable = new Runnable() {
        @Override
        public void run() {
            // A touch time of -1 disables the check; otherwise idle time is compared in
            // milliseconds, so a timeout of 60 fires once more than 60000 ms pass. The posted
            // reset finds no pending tag switch, so checkLocalTask loads the default channel and
            // stops this watcher.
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
            // Same idle test against the screen-saver touch time; the generated tag, for example
            // ScreenSaver:300, switches only if loadTagMap stored a channel under exactly that
            // string, and entering that channel stops this watcher.
            if (GlobalFunc.touchTimeForScreenSaver != -1L
                    && System.currentTimeMillis() - GlobalFunc.touchTimeForScreenSaver > screenSaverTimeout * 1000) {
                LogUtil.i("Play", "switch to screensaver");
                LogUtil.i("Temp", "task reset 13");
                Log.i("Channel01", "turn back to default1");
                handleTagValue("ScreenSaver:" + screenSaverTimeout);
            }
        }
    };

    /**
     * Replaces the list reference, so every later refresh mutates the given list rather than the
     * initial one.
     */
    public void setAreas(ObservableArrayList<AreaViewModel> areas) {
        this.areas = areas;
    }

    public void setViceAreas(ObservableArrayList<AreaViewModel> viceAreas) {
        this.viceAreas = viceAreas;
    }

    /**
     * Joins one entry per area with commas and drops the leading comma, so areas yielding a.jpg
     * and b.mp4 give a.jpg,b.mp4. Any area of type -1 makes the whole result empty; background
     * areas report their image name, types 3 and 7 their full path, others the file name of their
     * path, and areas with no path add nothing.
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
        // No entry was added, so the empty string is returned.
        if(playPathBuilder.length() < 1)
            return playPath;
        else
            playPath = playPathBuilder.toString().substring(1);
        return playPath;
    }

    /**
     * Checks run in priority order: a screen status of 0 reports 2 before anything else, then a
     * requested error screen or a panel trigger reports 1, then an empty list or a first area of
     * type -1 reports 1, and any other non-empty list reports 0.
     */
    public String getCurrentPlayState() {
        /**
         * { 0: 正常播放  1: 播放暂停 2 : 息屏  -1 : 未根据设定播放)
         * */

        String tmp = BoardUtil.getScreenStatus();
        if(tmp != null && tmp.equals("0"))
            return "2";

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

    /**
     * Empty string when no task has been handled yet; otherwise the md5 stored in the task
     * message.
     */
    public String getCurrentTaskMd5(){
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

    /**
     * Prefers the cached channel, otherwise parses the stored origin file on every call without
     * caching it; a missing file or a read failure gives null.
     */
    public TaskChannelRes.TaskChannel getDefaultTaskChannel() {
        if (defaultTaskChannelToSwitch != null) {
            return defaultTaskChannelToSwitch;
        }
        try {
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
     * Same lookup returning only the id; null when nothing is stored, which the equals test in
     * handleTaskChannelUpdateFromServer treats as no match.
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

    /**
     * Set to true at the end of the constructor, so it becomes true once getInstance has built the
     * instance.
     */
    public static boolean isInited;

    /**
     * Digital-human layout filled by parseTemplate from area types 18 to 23; parseTemplate assigns
     * a new instance at the start of each call, so a reference taken earlier keeps the previous
     * template's values.
     */
    public static digitalUi.digitalPara dgPara = new digitalUi.digitalPara();

    /**
     * Menu, ordering, button, logo and camera layout filled by parseTemplate from area types 24,
     * 25, 27, 28, 30, 31, 38 and 39; also replaced on each parseTemplate call.
     */
    public static uiManager.UIPara uiPara = new uiManager.UIPara();

    public static webrtcView2 webrtcV2 = null;

    public static remoteDMan remotDm = null;

    public static remoteDMan2 remotDm2 = null;

    /**
     * Registers the bus handlers that drive selection and stopping. The reset handlers call
     * checkLocalTask under this object's lock, and since checkLocalTask only queues work on the
     * thread pool, the lock serializes the queuing and the sleeps held inside it, not the
     * selection itself.
     */
    private PlayManager() {

        /**
         * 加急处理
         * */
        Messenger.getDefault().register(this, "PlayManager_task_resetquick", new Action() {
            @Override
            public void call() {
                LogUtil.i("Play", "receive TASK_RESETQUICK_TOKEN" );
                // Leaves single-medium check mode so the rerun performs normal selection; no pause
                // follows, unlike the plain reset.
                PlayManager.getInstance().setIsCheckingTask(false);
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
                    // The 1500 ms sleep keeps the lock, so a following reset handler waits for it
                    // before queuing another selection.
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Keeps isCheckingTask as it is, so in check mode with a prepared single medium this rerun
        // replays that medium.
        Messenger.getDefault().register(this, "PlayManager_task_reset1", new Action() {
            @Override
            public void call() {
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
                    // Any other reason also calls stopEngine on the Agora interface through
                    // GlobalInter; a reset raised with this exact reason does not call it.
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

        // Stops playback: cleanTask empties both area lists, terminate sets the loop's stop flag
        // and interrupt cuts short a pending sleep; no new task is chosen until a reset arrives.
        Messenger.getDefault().register(this, "PlayManager_task_stop", new Action() {
            @Override
            public void call() {
                LogUtil.i("Play", "receive TASK_STOP_TOKEN");
                synchronized (PlayManager.this) {
                    cleanTask();
                    if (playThread != null) {
                        playThread.terminate();
                        playThread.interrupt();
                    }
                }
            }
        });

        // Tag values from input sources are matched against tagMap by handleTagValue.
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

        // Read once while the instance is built, so the picked-up handler exists only if
        // elevatorAlarmEnable2 was 1 at that time.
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


        isInited = true;

    }

    /**
     * Queues one selection pass on the shared thread pool and returns at once; each branch that
     * finds a usable task records it and calls handleTask, and a pass that finds nothing shows the
     * error screen and clears the areas.
     */
    private void checkLocalTask(){
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.i("Test02","start check task 1");
                TaskRes.Task task = null;
                // Check mode wins over every other source, but only when a single-medium task has
                // been built.
                if(isCheckingTask == true){
                    if(singleMediaChecked != null){
                        handleTask(singleMediaChecked);
                        return;
                    }
                }
                Log.i("Test02","play from usb 1");
                // USB mode never falls back to channels, schedules or stored tasks: it plays the
                // cached USB task, builds one from the files under usbPath, or shows an error.
                if(ConfigProto.playFromUsb.equals("1")){
                    Log.i("Test02","play from usb 2");
                    if(usbTask != null){
                        Log.i("Test02","play from usb 3");
                        LogUtil.i("Play","start play from usb");
                        handleTask(usbTask);
                        return;
                    }
                    Log.i("Test02","play from usb 4");
                    if (!ConfigProto.usbPath.equals("")) {
                        Log.i("Test02","play from usb 5");
                        // The returned list becomes one full-frame area through
                        // buildFullScreenTask2, which also caches the task in usbTask.
                        ArrayList<String> fileList = CopyManager.getInstance().handleUsbMounted2(ConfigProto.usbPath);
                        if(fileList.size()>0){
                            Log.i("Test02","play from usb 6");
                            task = PlayManager.getInstance().buildFullScreenTask2(fileList);
                            usbTask = task;
                            LogUtil.i("Play","start play from usb");
                            handleTask(usbTask);
                            return;
                        }else {
                            Log.i("Test02","play from usb 7");
                            // showErrorDelay blocks this pool thread until the activity callback
                            // is registered; cleanTask then empties the areas and the pass ends.
                            showErrorDelay(2,"can not find from usb path");
                            cleanTask();
                        }
                    }else {
                        showErrorDelay(2,"can not find usb");
                        return;
                    }
                }else {

                    // Alarm templates are reloaded on every pass while any alarm setting is on, so
                    // a replaced emergency file takes effect at the next reset.
                    if (Setting.getIntItem("elevatorAlarmEnable") == 1
                            || Setting.getIntItem("elevatorAlarmEnable2") == 1
                            || Setting.getIntItem("elevatorAlarmEnable4") == 1
                            || Setting.getIntItem("elevatorAlarmEnable5") == 1) {
                        loadAwesomeTaskFromLocal();
                    }

                    // Rebuilds tagMap and the screen-saver flag before the channel branch reads
                    // isScreenSaver.
                    loadTagMap();

                    /**
                     * 任务通道
                     * **/
                    Object destTask = null;
                    // No pending tag switch: load the default channel, forget the current tag and
                    // stop the timeout watcher, whose only action is a reset back to this default
                    // channel.
                    if (tagChannelIdToSwitch.equals("") && tagTaskChannelToSwitch == null) {
                        destTask = loadTaskFromDefaultTaskChannel();
                        Log.i("Test20250211","loadTaskFromDefaultTaskChannel");
                        currentTag = "";
                        if(timeoutThread!=null){
                            timeoutThread.shutdownGracefully();
                            timeoutThread = null;
                        }
                        Log.i("Test20240411","screen saver1");
                        if(isScreenSaver){
                            Log.i("Test20240411","screen saver2");
                            GlobalFunc.isScreenSaving = false;
                            // Restarting the screen-saver idle count here measures the timeout
                            // from this return to the default channel.
                            GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
                            if (screenSaverThread == null) {
                                screenSaverThread = new DaemThread(screensaverTagRunnable, "screensaverTag", 1000);
                                screenSaverThread.start();
                                LogUtil.i("Channel", "screen saver runnable start");
                                Log.i("Test20240411","screen saver runnable start");
                            }
                        }
                    }else{
                        // A tag switch is pending: load that channel and consume the pending
                        // fields. timeoutMode here still comes from the last default channel
                        // loaded, because loadTaskFromTagTaskChannel does not change it.
                        destTask = loadTaskFromTagTaskChannel();
                        tagChannelIdToSwitch = "";
                        tagTaskChannelToSwitch = null;
                        Log.i("Test03","timeout count1");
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
                        // While a tag channel plays, the screen-saver watcher is stopped and
                        // GlobalFunc.isScreenSaving is set.
                        if(isScreenSaver){
                            GlobalFunc.isScreenSaving = true;
                            if(screenSaverThread != null){
                                screenSaverThread.shutdownGracefully();
                                screenSaverThread = null;
                            }
                        }
                        // Both idle counts restart from the moment of the switch.
                        GlobalFunc.touchTime = System.currentTimeMillis();
                        GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
                    }

                    if (destTask != null) {
                        /**
                         * 上传当时的默认的任务通道
                         * **/
                        TaskChannelRes.TaskChannel ts = PlayManager.getInstance().getDefaultTaskChannel();
                        if(ts != null) {

                            NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType47(ts));
                        }


                        // A channel may carry a schedule, resolved to a task file path by
                        // handleTaskInterval, or a task directly; a result failing either validity
                        // check falls through to the schedule file and stored tasks below.
                        if (destTask instanceof TaskIntervalRes.TaskInterval) {
                            String taskPath = handleTaskInterval((TaskIntervalRes.TaskInterval) destTask);
                            Log.i("Test", "task path from channel->task interval :" + taskPath);
                            if (taskPath != null) {
                                task = parseTaskFromFilePath(taskPath);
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
                    // Stored schedule second: its holiday, weekday or default entry names a task
                    // file that must exist, parse and pass both checks.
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
                    // A stored task passing both checks is played; otherwise the backup is tried,
                    // but only when the task directory holds no task files at all.
                    if(task != null){
                        taskChecked = task;
                        handleTask(task);
                        return;
                    }else {
                        LogUtil.i("Play", "load backup trick start " );
                        List<?> files = CommonUtil.getTaskFileSort(PathUtil.taskResPath);
                        if(files.size() == 0){
                            LogUtil.i("Play", "no task file in the dir: " + PathUtil.taskResPath);
                            // findBackupTask also copies the backup into the task directory;
                            // DownloadManager.startCheck is called once its playback has started.
                            task = findBackupTask();
                            if(task != null){
                                taskChecked = task;
                                handleTask(task);

                                DownloadManager.getInstance().startCheck();

                                return;
                            }
                        }else{
                            LogUtil.i("Play", files.size() + " files found in the dir: " + PathUtil.taskResPath);

                        }
                    }
                    // Reached when every source failed, including a non-empty task directory whose
                    // first file is invalid.
                    LogUtil.i("Play", "Error: Task is not available");
                    showError(1,"task");
                    cleanTask();
                    return;
                }
            }
        });
    }

    /**
     * Runs the same channel, schedule, stored-task and backup order as checkLocalTask without
     * playing, and without the USB, check-mode, watcher or touch-time steps. It still consumes a
     * pending tag switch and updates currentTaskChannel and currentTag, and it tries the backup
     * whenever findCurrentTask returns null, whatever the task directory holds.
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

    /**
     * Parses the schedule file at taskSchedulePath; a missing file or a parse failure gives null,
     * so callers move on to stored tasks.
     */
    public TaskIntervalRes.TaskInterval findCurrentTaskSchedule() {
        TaskIntervalRes.TaskInterval taskInterval = null;
        File file = new File(PathUtil.taskSchedulePath);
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
                    // A first file that fails either check ends the search with null rather than
                    // trying later files.
                    boolean checkSuccess = PlayHelper.checkTaskValid(task);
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

    /**
     * Looks for a stored task valid on a later day: the given task's end time, in pattern
     * yyyyMMddHHmmss, is pushed forward one day per round for up to 10 rounds, and each round
     * rescans every task file with checkFutureTaskValid. An unparsable end time, reported as -1,
     * gives null at once.
     */
    public TaskRes.Task findFutureTask(TaskRes.Task task) {
        String inputFormat = "yyyyMMddHHmmss";
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat);
        String taskEndTime = task.getTaskEndTime();
        long endTime = CommonUtil.parseLongTime(inputFormatter, taskEndTime);
        if (endTime == -1) {
            return null;
        }

        // Round one tests the end time plus 1 day and round ten plus 10 days; the first task
        // accepted in file-sort order is returned.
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
                        TaskRes.Task task2;
                        try (InputStream in = new FileInputStream(f)) {
                            task2 = TaskRes.Task.parseFrom(in);
                        }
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

    /**
     * Reads the backup task file and writes a copy into the task directory as
     * Task--<name>.protoGen before validating it, so the copy remains even when validation then
     * returns null; read or write failures also give null.
     */
    public TaskRes.Task findBackupTask() {
        TaskRes.Task task = null;
        FileInputStream fis = null;
        FileOutputStream fos2 = null;
        File f = new File(PathUtil.backUpTaskFilePath);
        if (!f.exists()) {
            return null;
        }

        try {
            fis = new FileInputStream(f);
            task = TaskRes.Task.parseFrom(fis);
            LogUtil.i("Play", "find backup task " + task.getTaskName());

            // This name matches the .protoGen files findCurrentTask scans, so later passes can
            // pick the task up without the backup.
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
        // Starts playback of the given task: records it in curTask, applies one-time effects
        // (book-fall setting, frame size, media checks, volume), then hands timing to PlayManager2
        // or to a fresh PlayThread and writes a sendType20 message through NettyClient.
        Log.i("Test02", "start check task 2");
        LogUtil.i("Play", "check task: " + task.getTaskName());

        // parseTemplate reads curTask for weather group names and parseTemplate2 reads its vice
        // flag, so this must precede starting playback.
        curTask = task;

        // For a book-fall task whose epubEnable setting is 0, a background thread saves 1, waits
        // 30 s, rereads the stored setting and reboots if it still reads 1; a setting already
        // other than 0 makes the thread return at once.
        boolean isBookFall = PlayHelper.isBookFallTask(task);
        Log.i("Test20250214", "isBookFall " + isBookFall);
        if (isBookFall) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("Play", "epub config before " + ConfigProto.epubEnable);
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

        // Only these two resolution strings change the frame size; any other value leaves the
        // previous size in place.
        if (curTask.getResolution().equals("1920*1080")) {
            GlobalFunc.frameHeight = 1080;
            GlobalFunc.frameWidth = 1920;
        } else if (curTask.getResolution().equals("1080*1920")) {
            GlobalFunc.frameHeight = 1920;
            GlobalFunc.frameWidth = 1080;
        }

        // The md5 check's result is not used here, but it deletes files whose content does not
        // match the digest carried in their name before playback starts.
        int checkMd5BeforePlay = Setting.getIntItem("checkMd5BeforePlay");
        if (checkMd5BeforePlay == 1) {
            checkTaskMd5(task);
        }

        // A stored past volume of -1 means there is nothing to restore.
        int curVolume = GlobalFunc.pastVolume;
        if (curVolume != -1) {
            // restore volume back
            Messenger.getDefault().sendNoMsg("BRApplication_recover_volume");
        }

        // A volume saved before power-off is applied once and then reset to -1, so later tasks
        // leave the volume alone.
        int volumeBeforePowerOff = Setting.getIntItem("volumeBeforePowerOff");
        if (volumeBeforePowerOff != -1) {
            // restore volume back
            Messenger.getDefault().send(Integer.valueOf(volumeBeforePowerOff), "BRApplication_set_volume");
            Setting.setIntItem("volumeBeforePowerOff", -1);
        }

        // Video-driven playback through PlayManager2 is used only outside check mode and USB mode;
        // every other case ends the old PlayThread and starts a new one.
        int playLogicByVideo = Setting.getIntItem("playLogicByVideo");
        if (playLogicByVideo == 1 && !isCheckingTask && !ConfigProto.playFromUsb.equals("1")) {
            // 按视频播放
            PlayManager2.getInstance().handleTask();
        } else {
            if (playThread != null) {
                playThread.terminate();
                playThread.interrupt();
            }
            playThread = new PlayThread();
            playThread.start();
        }

        NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType20());
    }

    /**
     * Empties both area lists, leaving current and next template state as it was.
     */
    public void cleanTask() {
        LogUtil.i("Play", "clean task");
        areas.clear();
        viceAreas.clear();
    }

    /**
     * Copies the prepared current main areas and vice area into the observable lists;
     * prepareInterval mode 0 calls it once getCurrentTemplate has filled currentAreaViewModelList.
     */
    public void refreshCurrent() {
        LogUtil.i("Play", "refresh current");
        Log.i("Trace01", "refresh current");

        areas.clear();
        for (AreaViewModel am : currentAreaViewModelList) {
            areas.add(am);
        }

        viceAreas.clear();
        if (currentViceAreaViewModel != null) {
            Log.i("Trace01", "refreshCurrent vice area add");
            viceAreas.add(currentViceAreaViewModel);
        }
    }

    /**
     * Shows the prepared next template, then promotes next state to current so the following
     * getCurrentTemplate or refreshNext continues from it; nextViceAreaViewModel is copied but not
     * reset.
     */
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
        currentAreaViewModelList = nextAreaViewModelList;
        nextTemplatePos = -1;
        nextTemplate = null;
        nextAreaViewModelList = null;

        currentViceAreaViewModel = nextViceAreaViewModel;
    }

    /**
     * Clears only the main areas; the vice list stays until the next refresh.
     */
    public void clear() {
        LogUtil.i("Play", "refresh clear");
        areas.clear();
    }

    /**
     * Finds the first valid interval that is running or upcoming and sets nextStart and nextEnd
     * for PlayThread. Mode 0, used on first start and after an interval switch, also shows the
     * current template at once through refreshCurrent; mode 1 only recomputes timing for the
     * template already put up. Intervals already over are skipped, and when none remains both
     * values become -1.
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
                // Upcoming interval: its first template is parsed as next, nextStart is the wait
                // until its start and nextEnd is -1, which PlayThread reads as sleep, then
                // refreshNext.
                if (d1 > 0) {
                    // 未开始
                    LogUtil.i("Play", "mode:" + firstFind + " interval " + i + " will start in " + d1 + " ms");
                    nextTemplate = interval.getTemplate(0);
                    nextAreaViewModelList = parseTemplate(nextTemplate, intervalStartTime);
                    nextViceAreaViewModel = parseTemplate2(nextTemplate, intervalStartTime, true);

                    // Measured after parsing, so the wait excludes the time spent in
                    // parseTemplate.
                    nextStart = intervalStartTime - CommonUtil.getCurrentDayTime();
                    nextEnd = -1;
                    return;
                } else if (d2 > 0) {
                    // 已开始
                    LogUtil.i("Play", "mode:" + firstFind + " play interval " + i + " now");

                    getCurrentTemplate(interval);

                    // The interval ends no later than the current template, so playback runs until
                    // the interval end. Example: an interval ending at 12:00 with a template
                    // running until 12:05 gives nextEnd as the time left until 12:00; a next
                    // interval starting at 12:00 gives nextStart equal to nextEnd, one at 13:00 a
                    // later nextStart, and no next interval -1.
                    if (intervalEndTime <= currentTemplateEndTime) {
                        nextEnd = intervalEndTime - CommonUtil.getCurrentDayTime();
                        if ((i + 1) < intervalList.size()) {
                            TaskRes.Interval nextInterval = intervalList.get(i + 1);
                            if (intervalEndTime == CommonUtil.getDayTime(nextInterval.getStartTime())) {
                                nextStart = nextEnd;
                            } else {
                                nextStart = CommonUtil.getDayTime(nextInterval.getStartTime()) - CommonUtil.getCurrentDayTime();
                            }
                            // PlayThread then reruns mode 0 with reset template positions, so the
                            // next interval's template is derived afresh.
                            switchInterval = true; // 切换interval
                        } else {
                            nextStart = -1;
                        }
                    } else {
                        // The template ends first: both values equal the time to its end, which
                        // PlayThread treats as a template boundary followed by refreshNext.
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

            // No valid interval is running or upcoming today.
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

    /**
     * Chooses the template to show within a running interval and prepares the one after it. With
     * syncPlay 1 the position is computed from the clock, so a restart lands on the template the
     * time of day dictates; with syncPlay 0 the stored position and end time are carried forward;
     * any other value changes nothing.
     */
    public void getCurrentTemplate(TaskRes.Interval interval) {
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 1) {
            long during = 0; // template 总duration
            templateList = interval.getTemplateList();
            for (TaskRes.Template template : templateList) {
                long duringMilli = CommonUtil.getDayTime2(template.getMilliDuring());
                LogUtil.i("Play", "get day time:: " + duringMilli);
                // Same rule as getTemplateDuring: the millisecond field first, the during field
                // when that parses to -1.
                if (duringMilli == -1) {
                    duringMilli = CommonUtil.getDayTime(template.getDuring());
                }
                during += duringMilli;
            }

            long curDayTime = CommonUtil.getCurrentDayTime();
            long intervalStartTime = CommonUtil.getDayTime(interval.getStartTime());
            long tDuring = curDayTime - intervalStartTime;

            long templateListDuring = during;
            // Example: templates of 10 s, 20 s and 30 s total 60000 ms; 135000 ms after the
            // interval start, loops is 2 and r2 is 15000. A total of 0 makes this division throw,
            // which PlayThread's catch turns into a 30 s pause.
            long r2 = tDuring % templateListDuring; // 在当前循环中已播放的时长
            long loops = tDuring / templateListDuring;

            LogUtil.i("Play", "curDayTime: " + curDayTime
                    + " intervalStartTime: " + intervalStartTime + " templateListDuring: " + templateListDuring);
            long total2 = 0;
            // The first template whose cumulative end passes r2 is current: in the example 10000
            // is not past 15000 but 30000 is, so position 1 is chosen.
            for (int i = 0; i < templateList.size(); i++) {
                TaskRes.Template item = templateList.get(i);
                total2 += getTemplateDuring(item);
                if (total2 > r2) {
                    currentTemplatePos = i;
                    currentTemplate = interval.getTemplate(currentTemplatePos);

                    LogUtil.i("Play", "loops: " + loops + " templateListDuring: " + templateListDuring
                            + " total2: " + total2);
                    // Example continued: the end is 2 × 60000 + 30000 after the interval start,
                    // that is start + 150000, and the start is that minus the 20000 ms template,
                    // start + 130000.
                    currentTemplateEndTime = loops * templateListDuring + total2 + intervalStartTime;
                    currentTemplateStartTime = currentTemplateEndTime - getTemplateDuring(currentTemplate);
                    currentAreaViewModelList = parseTemplate(currentTemplate, currentTemplateStartTime);
                    currentViceAreaViewModel = parseTemplate2(currentTemplate, currentTemplateStartTime, true);

                    // The next template wraps to position 0 after the last one and is parsed with
                    // the current end as its start time.
                    nextTemplatePos = (currentTemplatePos + 1) % interval.getTemplateCount();
                    nextTemplate = interval.getTemplate(nextTemplatePos);
                    nextAreaViewModelList = parseTemplate(nextTemplate, currentTemplateEndTime);
                    nextViceAreaViewModel = parseTemplate2(nextTemplate, currentTemplateEndTime, true);
                    return;
                }
            }
        } else if (syncPlay == 0) {
            // Unsynchronized mode starts at the first template; later passes use the position
            // promoted by refreshNext.
            if (currentTemplatePos == -1) {
                currentTemplatePos = 0;
            }
            currentTemplate = interval.getTemplate(currentTemplatePos);

            long tempDuring = getTemplateDuring(currentTemplate);
            // An existing end time is advanced by this template's duration and the start takes the
            // new end value; the first pass starts now and ends one duration later.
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
            nextViceAreaViewModel = parseTemplate2(nextTemplate, currentTemplateEndTime, true);
        }
    }


    /**
     * 解析模板  组装多区的显示内容
     */
    public List<AreaViewModel> parseTemplate(TaskRes.Template template, long startTime) {

        // Builds the ordered area view models for one template starting at startTime and refills
        // the static dgPara and uiPara as a side effect. Areas of types 18, 19, 21, 22, 23, 28,
        // 30, 31, 38 and 39 only set layout and add no list entry, and typed-payload areas whose
        // payload does not match are dropped.
        dgPara = new digitalUi.digitalPara();
        uiPara = new uiManager.UIPara();

        LogUtil.i("Play", "parse template start time: " + CommonUtil.printTimeFromDayTime(startTime));

        List<TaskRes.Area> areaList = template.getAreaList();
        List<AreaViewModel> list = new ArrayList<>();
        List<AreaViewModel> sequenceList = new ArrayList<>();
        List<AreaViewModel> linkList = new ArrayList<>();
        List<AreaViewModel> linkUrlList = new ArrayList<>();
        List<AreaViewModel> babiList = new ArrayList<>();
        AreaViewModel fallModel = null;
        AreaViewModel msgModel = null;
        AreaViewModel digPeoModel = null;
        AreaViewModel chargeModel = null;
        AreaViewModel aiCameraModel = null;
        AreaViewModel shouQianBaModel = null;
        AreaViewModel timeModel = null;
        AreaViewModel weatherModel = null;
        int hasMsg = 0;

        // Areas are read last to first. Single-slot kinds such as time, weather or message keep
        // the last assignment, which is the earliest matching area in the template; linkList and
        // babiList are reversed again when the result is assembled.
        for (int i = areaList.size() - 1; i >= 0; i--) {
            TaskRes.Area area = areaList.get(i);

            AreaViewModel model = new AreaViewModel();

            model.areaType = area.getTypeValue();
            model.w = area.getW();
            model.h = area.getH();
            model.l = area.getL();
            model.t = area.getT();

            // Type 4 carries only clock styling; its model is appended near the end of the list.
            if (model.areaType == 4) {
                model.timeAreaFontSize = area.getFontSize();
                model.timeAreaFontColor = area.getColor();
                model.timeAreaBackgroundColor = area.getBackgroundColor();
                model.timeAreaFormat = area.getFontFormat();
                timeModel = model;
            } else if (model.areaType == 5) {
                model.weatherStyle = area.getWtype();
                model.city = area.getCity();
                // Weather models are grouped by the current task's name and md5, so curTask must
                // be set before parsing.
                model.groupName = curTask.getTaskName() + "-" + curTask.getMd5();
                weatherModel = model;
            } else if (model.areaType == 6) {
                model.linkUrl = area.getLinkUrl();
                model.bgImgPath = PathUtil.imgResPath + CommonUtil.getFileName(area.getLinkUrl());
                linkList.add(model);
            } else if (model.areaType == 9) {
                model.linkUrl = area.getLinkUrl();
                model.linkUrlTime = area.getLinkUrlTime();
                linkUrlList.add(model);
            } else if (model.areaType == 11) {
                model.direction = area.getDirection();
                model.flowing = area.getFlowing();
                model.fallCount = area.getFallCount();
                model.fallSpeed = area.getFSpeed();
                model.fallSpace = area.getFSpace();
                model.fallRadius = area.getFRadio();
                model.fallAlign = area.getFAlign();

                List<TaskRes.Play> playList = area.getPlayList();
                List<PlayModel> playModelList = new ArrayList<>();
                for (TaskRes.Play play : playList) {
                    PlayModel playModel = new PlayModel();
                    String path = play.getPath();
                    // Paths containing a percent sign are URL-decoded before use; others pass
                    // through unchanged.
                    if (path != null && path.contains("%")) {
                        path = Uri.decode(path);
                    }
                    // Only file types 0, 6 and 10 get a path; type 6 gets a cover image only when
                    // the play names one, type 10 always gets one.
                    switch (play.getFileTypeValue()) {
                        case 0:
                            playModel.setPath(handlePlayPath(path, play));
                            break;
                        case 6:
                            playModel.setPath(PathUtil.officeResPath + CommonUtil.getFileName(play.getPath()));
                            if (play.getCoverImg().equals("")){
                                playModel.setCoverImg("");
                            }else {
                                playModel.setCoverImg(PathUtil.imgResPath + CommonUtil.getFileName(play.getCoverImg()));
                            }
                            break;
                        case 10:   //图书展示
                            playModel.setPath(PathUtil.bookResPath + CommonUtil.getFileName(play.getPath()));
                            playModel.setCoverImg(PathUtil.imgResPath + CommonUtil.getFileName(play.getCoverImg()));
                            break;
                    }

                    playModel.setType(play.getFileTypeValue());
                    playModelList.add(playModel);
                }
                model.playModelList = playModelList;

                fallModel = model;
            } else if (model.areaType == 12) {    //电子书掉落
                // A custom payload of another message type leaves fallModel untouched, so the area
                // is dropped.
                if (!area.getCustom().is(BookFallRes.Fall.class)) {
                    LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                } else {
                    LogUtil.i("Play", "parse BookFall");
                    try {
                        model.fall = area.getCustom().unpack(BookFallRes.Fall.class);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }

                    fallModel = model;
                }
            } else if (model.areaType == 13) {   //电子人

                if (!area.getCustom().is(DigPeoRes.DigPeo.class)) {
                    LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                } else {
                    LogUtil.i("Play", "parse DigPeo");
                    try {
                        model.digPeo = area.getCustom().unpack(DigPeoRes.DigPeo.class);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }

                    digPeoModel = model;
                }
            } else if (model.areaType == 15) {
                // refreshTime is a JSON string of seconds, so "30" gives 30000 ms; the show count
                // is fixed at 8 here. The model is kept even when the payload is missing or its
                // number does not parse.
                if (area.getCustom().is(Response_3.StrField.class)){
                    try {
                        String json = area.getCustom().unpack(Response_3.StrField.class).getValue();
                        Map<String, Object> myMaps = new Gson().fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());
                        String value = (String)  myMaps.get("refreshTime");
                        model.chargeRefreshTime = Integer.parseInt(value) * 1000;
                        model.chargeShowCount = 8;
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                chargeModel = model;
            } else if (model.areaType == 16 || model.areaType == 26) {   //拜火模型广告
                // Types 16 and 26 take a BaBi payload; only a matching payload adds the area to
                // babiList.
                if (!area.getCustom().is(BaBiReq.BaBi.class)) {
                    LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                } else {
                    try {
                        model.babi = area.getCustom().unpack(BaBiReq.BaBi.class);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                    babiList.add(model);
                }
            } else if (model.areaType>=18 && model.areaType<=21) {   //电子人2
                // Type 18 places a button in dgPara.btn; the key comes from the MetaButton payload
                // or defaults to 1 with no name.
                if (model.areaType==18) {
                    try {
                        //解析按钮信息并初始化
                        int btnKeyInt;
                        String btnNameStr;
                        if (area.getCustom().is(MetaButtonReq.MetaButton.class)){
                            MetaButtonReq.MetaButton btnCustom = area.getCustom().unpack(MetaButtonReq.MetaButton.class);
                            btnKeyInt = Integer.parseInt(btnCustom.getKey());
                            btnNameStr = btnCustom.getName();
                        } else {
                            btnNameStr = null;
                            btnKeyInt = 1;
                        }

                        // While dgPara.init is 1, the first type-18 area clears every button slot,
                        // the record and tip rectangles and the greet and dawdle lists, then sets
                        // init to 0 so later buttons of this template are kept.
                        if (dgPara.init==1){
                            dgPara.init=0;
                            for (int j = 0; j < dgPara.btn.length; j++) {
                                digitalUi.btnPara btn = dgPara.btn[j];
                                dgPara.btn[j].h = 0;  //初始化按钮个数计数
                                btn.w = 0;
                            }
                            dgPara.recH = dgPara.recW = dgPara.recY = dgPara.recX = 0;
                            dgPara.tipH = dgPara.tipW = dgPara.tipY = dgPara.tipX = 0;
                            dgPara.greet.clear();
                            dgPara.dawdle.clear();
                        }
                        // 放入第一个空闲的按钮位置
                        for (int j = 0; j < dgPara.btn.length; j++) {
                            // A slot with zero width or height is free; when every slot is taken
                            // the button is dropped. Any number that fails to parse abandons this
                            // area through the catch.
                            if (dgPara.btn[j].w == 0 || dgPara.btn[j].h == 0){
                                dgPara.btn[j].x = Integer.parseInt(area.getL());
                                dgPara.btn[j].y = Integer.parseInt(area.getT());
                                dgPara.btn[j].w = Integer.parseInt(area.getW());
                                dgPara.btn[j].h = Integer.parseInt(area.getH());
                                dgPara.btn[j].key = btnKeyInt;
                                dgPara.btn[j].name = btnNameStr;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==19) {
                    // Chat box rectangle; a parse failure stops at the first bad field, leaving
                    // earlier ones set.
                    try {
                        dgPara.chatX = Integer.parseInt(area.getL());
                        dgPara.chatY = Integer.parseInt(area.getT());
                        dgPara.chatW = Integer.parseInt(area.getW());
                        dgPara.chatH = Integer.parseInt(area.getH());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==20) {
                    // Type 20 describes the digital human: ids, service URLs and two video lists,
                    // each video queued for download when not already stored under videoResPath.
                    // msgModel is assigned last inside the try, so any parse failure, such as a
                    // non-numeric chat reset time, leaves it unset.
                    try{
                        if (area.getCustom().is(MetaHumanRes.MetaHuman.class)) {
                            MetaHumanRes.MetaHuman metaHuman = area.getCustom().unpack(MetaHumanRes.MetaHuman.class);
                            dgPara.botId = metaHuman.getBotId();
                            dgPara.powerServerUrl = metaHuman.getPowerServerUrl();
                            dgPara.chatResetTime = Integer.parseInt(metaHuman.getChatResetTime());
                            dgPara.cozeTokenUrl = metaHuman.getCozeTokenUrl();
                            dgPara.asrUrl = metaHuman.getAsrUrl();

                            dgPara.greet.clear();
                            dgPara.dawdle.clear();
                            for (int j = 0; j < metaHuman.getWakeupVideosCount(); j++) {
                                MetaHumanRes.VideoTxt vt = metaHuman.getWakeupVideos(j);
                                viewUtils.fakeItem it = new viewUtils.fakeItem();
                                it.path = vt.getPath();
                                it.name = vt.getName();
                                it.content = vt.getTxt();
                                dgPara.greet.add(it);
                                String TPfileName = CommonUtil.getFileName(it.path);
                                String TPfileSavePath = PathUtil.videoResPath + TPfileName;
                                if (!new File(TPfileSavePath).exists()){
                                    DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, it.path, "DigitalHuman", 116, 1);
                                }
                            }
                            for (int j = 0; j < metaHuman.getResponseVideosCount(); j++) {
                                MetaHumanRes.VideoTxt vt = metaHuman.getResponseVideos(j);
                                viewUtils.fakeItem it = new viewUtils.fakeItem();
                                it.path = vt.getPath();
                                it.name = vt.getName();
                                it.content = vt.getTxt();
                                dgPara.dawdle.add(it);
                                String TPfileName = CommonUtil.getFileName(it.path);
                                String TPfileSavePath = PathUtil.videoResPath + TPfileName;
                                if (!new File(TPfileSavePath).exists()){
                                    DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, it.path, "DigitalHuman", 116, 1);
                                }
                            }

                        }
                        dgPara.manX = Integer.parseInt(area.getL());
                        dgPara.manY = Integer.parseInt(area.getT());
                        dgPara.manW = Integer.parseInt(area.getW());
                        dgPara.manH = Integer.parseInt(area.getH());
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==21) {
                    try {
                        if (area.getCustom().is(MetaBgRes.MetaBg.class)) {
                            MetaBgRes.MetaBg itemChat = area.getCustom().unpack(MetaBgRes.MetaBg.class);
                            dgPara.bgType = Integer.parseInt(itemChat.getType());
                            dgPara.bgUrl = itemChat.getPath();
                            String TPfileName = CommonUtil.getFileName(dgPara.bgUrl);
                            // Background type 0 is stored with images, any other type with videos.
                            String TPfileSavePath = (dgPara.bgType==0?PathUtil.imgResPath:PathUtil.videoResPath) + TPfileName;
                            if (!new File(TPfileSavePath).exists()){
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, dgPara.bgUrl, "DigitalHuman", 116, 1);
                            }
                            dgPara.imgFolder = PathUtil.imgResPath;
                            dgPara.movFolder = PathUtil.videoResPath;
                        }
                        dgPara.bgX = Integer.parseInt(area.getL());
                        dgPara.bgY = Integer.parseInt(area.getT());
                        dgPara.bgW = Integer.parseInt(area.getW());
                        dgPara.bgH = Integer.parseInt(area.getH());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if (model.areaType>=22 && model.areaType<=31) {   //电子人3
                // Type 22 sets the recording rectangle and its video, which is queued for download
                // when absent.
                if (model.areaType==22) {   //视频区域
                    try {
                        dgPara.recX = Integer.parseInt(area.getL());
                        dgPara.recY = Integer.parseInt(area.getT());
                        dgPara.recW = Integer.parseInt(area.getW());
                        dgPara.recH = Integer.parseInt(area.getH());
                        dgPara.recPath = area.getLinkUrl();
                        String TPfileName = CommonUtil.getFileName(dgPara.recPath);
                        String TPfileSavePath = PathUtil.videoResPath + TPfileName;
                        dgPara.recName = TPfileName;
                        if (!new File(TPfileSavePath).exists()){
                            DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, dgPara.recPath, "DigitalHuman", 116, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==23) {   //提示语区域
                    try {
                        dgPara.tipX = Integer.parseInt(area.getL());
                        dgPara.tipY = Integer.parseInt(area.getT());
                        dgPara.tipW = Integer.parseInt(area.getW());
                        dgPara.tipH = Integer.parseInt(area.getH());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==24) {    //网页菜单
                    // Type 24 configures the web menu; any exception in this block also skips
                    // setting msgModel for this area.
                    try{
                        if (area.getCustom().is(MetaWebRes.MetaWeb.class)) {
                            MetaWebRes.MetaWeb web = area.getCustom().unpack(MetaWebRes.MetaWeb.class);

                            uiPara.multimodal = web.getMultimodal();
                            uiPara.urlTime = web.getUrlTime();
                            uiPara.http = web.getHttp();
                            uiPara.apiUrl = web.getApiUrl();
                            uiPara.theme = web.getTheme();
                            uiPara.menuTitle = web.getMenuTitle();
                            uiPara.resetTime =web.getResetTime();
                            uiPara.menu.clear();
                            uiPara.movPath = PathUtil.videoResPath;
                            uiPara.imgPath = PathUtil.imgResPath;
                            uiPara.skinPath = PathUtil.skinResPath;
                            uiPara.bookPath = PathUtil.bookResPath;
                            uiPara.frameHeight = GlobalFunc.frameHeight;
                            uiPara.frameWidth = GlobalFunc.frameWidth;
                            // A theme longer than four characters is treated as a URL: zip themes
                            // are downloaded into the skin folder when absent, and the field keeps
                            // only the file name either way.
                            if (uiPara.theme!=null&&uiPara.theme.length()>4){
                                String TPfileName = CommonUtil.getFileName(uiPara.theme);
                                if (TPfileName.endsWith(".zip")){
                                    String TPfileSavePath = PathUtil.skinResPath + TPfileName;
                                    if (!new File(TPfileSavePath).exists()) {
                                        DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.theme, "DigitalHuman", 117, 1);
                                    }
                                }
                                uiPara.theme = TPfileName ;
                            }

                            for (int j = 0; j < web.getQuestionsCount(); j++) {
                                MetaWebRes.MenuQuestion menu = web.getQuestions(j);
                                uiManager.MenuQuestion mq = new uiManager.MenuQuestion();
                                mq.type = menu.getType();
                                mq.txt = menu.getTxt();
                                mq.duration = menu.getDuration();
                                mq.path = menu.getPath();
                                // Question media ending in .mp4 go to the video folder and all
                                // others to the image folder; the stored path becomes the bare
                                // file name.
                                if (mq.path!=null && mq.path.length()>4){
                                    String TPfileName = CommonUtil.getFileName(mq.path);
                                    String TPfileSavePath;
                                    // 判定文件类型：视频/图片，避免下载到错误目录
                                    if (TPfileName.endsWith(".mp4")) {
                                        // 视频
                                        TPfileSavePath = PathUtil.videoResPath + TPfileName;
                                        if (!new File(TPfileSavePath).exists()) {
                                            DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, mq.path, "DigitalHuman", 116, 1);
                                        }
                                    } else {
                                        // 其余默认按图片处理
                                        TPfileSavePath = PathUtil.imgResPath + TPfileName;
                                        if (!new File(TPfileSavePath).exists()) {
                                            DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, mq.path, "DigitalHuman", 116, 1);
                                        }
                                    }
                                    mq.path = TPfileName;
                                }
                                uiPara.menu.add(mq);
                            }
                        }
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==25) {   //点餐
                    // Type 25 takes coordinates only from a MetaWsMenu payload but always hands
                    // the payload to prsArea25, whose callback downloads missing files. Because
                    // areas are read in reverse, hasMsg is already 1 here when a type-27 area
                    // appears later in the template.
                    try{
                        // 确保点餐区域坐标信息被正确保存
                        if (area.getCustom().is(MetaWsMenuRes.MetaWsMenu.class)){
                            // 先保存区域坐标信息到uiPara中
                            uiPara.msgX = Integer.parseInt(area.getL());
                            uiPara.msgY = Integer.parseInt(area.getT());
                            uiPara.msgW = Integer.parseInt(area.getW());
                            uiPara.msgH = Integer.parseInt(area.getH());

                        }
                        prsArea2527.prsArea25(area.getCustom(), uiPara,  hasMsg , new prsArea2527.downCb() {
                            @Override
                            public void cb(String downloadUrlTP, String downloadUrlSelf, String fileSavePath, String fileName) {
                                // 本地不存在时下载
                                if (!new File(fileSavePath).exists()) {
                                    DownloadManager.getInstance().handleGeneralDownload(fileName, fileSavePath, downloadUrlTP, "DigitalHuman", 116, 1);
                                }
                            }
                        });
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==27) {   //点餐
                    try{
                        if (area.getCustom().is(MetaWsMenuRes.MetaWsMenu.class)){
                            uiPara.msgX = Integer.parseInt(area.getL());
                            uiPara.msgY = Integer.parseInt(area.getT());
                            uiPara.msgW = Integer.parseInt(area.getW());
                            uiPara.msgH = Integer.parseInt(area.getH());

                        }
                        prsArea2527.prsArea27(area.getCustom(), uiPara,  new prsArea2527.downCb() {
                            @Override
                            public void cb(String downloadUrlTP, String downloadUrlSelf, String fileSavePath, String fileName) {
                                if (!new File(fileSavePath).exists()) {
                                    DownloadManager.getInstance().handleGeneralDownload(fileName, fileSavePath, downloadUrlTP, "DigitalHuman", 116, 1);
                                }
                            }
                        });
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set even when parsing this area failed.
                    hasMsg = 1;
                }else if (model.areaType==28) {   //离开区域
                    // Type 28 sets the leave button; its background URL is downloaded when absent
                    // and reduced to the file name.
                    try{
                        uiPara.abortBtnX = Integer.parseInt(area.getL());
                        uiPara.abortBtnY = Integer.parseInt(area.getT());
                        uiPara.abortBtnW = Integer.parseInt(area.getW());
                        uiPara.abortBtnH = Integer.parseInt(area.getH());
                        uiPara.abortBgUrl = area.getLinkUrl();
                        if (uiPara.abortBgUrl != null && uiPara.abortBgUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.abortBgUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.abortBgUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.abortBgUrl = TPfileName;
                        }


                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==29) {   //充电宝功能
                    // Type 29 reads both refreshTime and showCount from its JSON; like type 15,
                    // the model is kept even when parsing fails.
                    if (area.getCustom().is(Response_3.StrField.class)) {
                        try {
                            String json = area.getCustom().unpack(Response_3.StrField.class).getValue();
                            Map<String, Object> myMaps = new Gson().fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());

                            String refreshTime = (String)  myMaps.get("refreshTime");
                            String showCount = (String)  myMaps.get("showCount");
                            model.chargeRefreshTime = Integer.parseInt(refreshTime) * 1000;
                            model.chargeShowCount = IntegerUtil.parseInt3(showCount, 10);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    chargeModel = model;
                }else if (model.areaType==30) {   //logo
                    // Logo rectangle and image, with the same download-then-file-name handling as
                    // type 28.
                    try{
                        uiPara.logoX = Integer.parseInt(area.getL());
                        uiPara.logoY = Integer.parseInt(area.getT());
                        uiPara.logoW = Integer.parseInt(area.getW());
                        uiPara.logoH = Integer.parseInt(area.getH());
                        uiPara.logoUrl = area.getLinkUrl();
                        if (uiPara.logoUrl != null && uiPara.logoUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.logoUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.logoUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.logoUrl = TPfileName;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==31) {

                    // Camera rectangle only; nothing is added to the list.
                    try{
                        uiPara.camX = Integer.parseInt(area.getL());
                        uiPara.camY = Integer.parseInt(area.getT());
                        uiPara.camW = Integer.parseInt(area.getW());
                        uiPara.camH = Integer.parseInt(area.getH());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if (model.areaType>=32 && model.areaType<=39 ) {   //电子人4
                 // Type 32 keeps the unpacked AiCamera payload; a mismatched payload drops the
                 // area.
                 if (model.areaType==32) {     //Ai摄像头
                     if (!area.getCustom().is(AiCameraRes.AiCamera.class)) {
                         LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                     } else {
                         try {
                             model.aiCamera = area.getCustom().unpack(AiCameraRes.AiCamera.class);
                         } catch (InvalidProtocolBufferException e) {
                             e.printStackTrace();
                         }
                         aiCameraModel = model;
                     }
                }else if (model.areaType==33 || model.areaType == 34 || model.areaType == 35 || model.areaType==36) {   //拜火模型广告
                    // Types 33 to 36 are handled like 16 and 26.
                    if (!area.getCustom().is(BaBiReq.BaBi.class)) {
                        LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                    } else {
                        try {
                            model.babi = area.getCustom().unpack(BaBiReq.BaBi.class);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        babiList.add(model);
                    }
                }else if (model.areaType==37) {   //收钱吧
                    if (area.getCustom().is(ShouQianBaRes.ShouQianBa.class)) {
                        try {
                            model.shouQianBa = area.getCustom().unpack(ShouQianBaRes.ShouQianBa.class);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        shouQianBaModel = model;
                    } else {
                        LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                    }
                }else if (model.areaType==38) {   //场景按钮
                    // Types 38 and 39 set button rectangles and images in uiPara, downloading
                    // missing images and keeping only their file names.
                    try{
                        uiPara.sceneBtnCordX = Integer.parseInt(area.getL());
                        uiPara.sceneBtnCordY = Integer.parseInt(area.getT());
                        uiPara.sceneBtnCordW = Integer.parseInt(area.getW());
                        uiPara.sceneBtnCordH = Integer.parseInt(area.getH());
                        uiPara.sceneBtnUrl = area.getLinkUrl();
                        if (uiPara.sceneBtnUrl != null && uiPara.sceneBtnUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.sceneBtnUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.sceneBtnUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.sceneBtnUrl = TPfileName;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==39) {   //模式按钮
                    try{
                        uiPara.modeBtnCordX = Integer.parseInt(area.getL());
                        uiPara.modeBtnCordY = Integer.parseInt(area.getT());
                        uiPara.modeBtnCordW = Integer.parseInt(area.getW());
                        uiPara.modeBtnCordH = Integer.parseInt(area.getH());
                        uiPara.modeBtnUrl = area.getLinkUrl();
                        if (uiPara.modeBtnUrl != null && uiPara.modeBtnUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.modeBtnUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.modeBtnUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.modeBtnUrl = TPfileName;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (model.areaType == 3) {   //字幕
                // Type 3 is subtitle text: plays of file type 2 load content and styling from the
                // stored subtitle file when it exists. These models start exactly at startTime.
                List<TaskRes.Play> playList = area.getPlayList();
                List<PlayModel> playModelList = new ArrayList<>();
                for (TaskRes.Play play : playList) {
                    PlayModel playModel = new PlayModel();
                    String path = play.getPath();
                    if (path != null && path.contains("%")) {
                        path = Uri.decode(path);
                    }
                    if (play.getFileTypeValue() == 2) {
                        String subtitlePath = PathUtil.subtitleResPath + CommonUtil.getFileName(path);
                        playModel.setPath(subtitlePath);
                        File file = new File(subtitlePath);
                        if (file.exists()) {
                            parseSubtitleFromFile(file, playModel);
                        }
                    }

                    playModel.setDuring(play.getDuration());
                    // A missing millisecond duration falls back to seconds × 1000, so duration 15
                    // with milliDuration 0 gives 15000.
                    playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                    playModel.setSpeed(play.getSpeed());
                    playModel.setType(play.getFileTypeValue());
                    playModel.setCount(play.getCount());
                    // Start and end strings use the pattern yyyy-MM-dd HH:mm:ss and are stored as
                    // the play's invalid start and end times.
                    playModel.setInvalidStartTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getStartTime()));
                    playModel.setInvalidEndTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getEndTime()));

                    playModelList.add(playModel);
                }
                model.playModelList = playModelList;

                model.areaStartTime = startTime;
                sequenceList.add(model);
            } else {
                // All remaining types are media areas; their models join the type 6 areas in
                // linkList and start 200 ms after startTime.
                List<TaskRes.Play> playList = area.getPlayList();
                List<PlayModel> playModelList = new ArrayList<>();
                for (TaskRes.Play play : playList) {
                    PlayModel playModel = new PlayModel();
                    String path = play.getPath();
                    if (path != null && path.contains("%")) {
                        path = Uri.decode(path);
                    }
                    // File types 0 and 1 resolve through handlePlayPath; 3 and 5 point at stored
                    // web-task and media-group files and load their details when present; 6 to 9
                    // point at the office folder; other types get no path.
                    switch (play.getFileTypeValue()) {
                        case 0:
                            playModel.setPath(handlePlayPath(path, play));
                            Log.i("Test20250526", "image model path: " + playModel.getPath());
                            break;
                        case 1:
                            playModel.setPath(handlePlayPath(path, play));
                            break;
                        case 3:
                            String webTaskPath = PathUtil.webResPath + CommonUtil.getFileName(path);
                            playModel.setPath(webTaskPath);
                            File file = new File(webTaskPath);
                            if (file.exists()) {
                                parseWebTaskFromFile(file, playModel);
                            }
                            break;
                        case 5:
                            String groupPath = PathUtil.groupResPath + CommonUtil.getFileName(path);
                            playModel.setPath(groupPath);
                            file = new File(groupPath);
                            if (file.exists()) {
                                parseMediaGroupFromFile(file, playModel);
                            }
                            break;
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            playModel.setPath(PathUtil.officeResPath + CommonUtil.getFileName(path));
                            break;
                    }

                    playModel.setDuring(play.getDuration());
                    playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                    Log.i("Test20240912-2", playModel.getPath() + " getDuration " + play.getDuration() + "\ngetMilliDuration " + play.getMilliDuration());
                    playModel.setSpeed(play.getSpeed());
                    playModel.setType(play.getFileTypeValue());
                    playModel.setCount(play.getCount());
                    playModel.setInvalidStartTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getStartTime()));
                    playModel.setInvalidEndTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getEndTime()));
                    playModel.setVolume(play.getVolume());

                    playModelList.add(playModel);
                }
                model.playModelList = playModelList;

                model.areaStartTime = startTime + 200;
                linkList.add(model);
            }
        }

        // Assembly order: type 9 areas in reverse template order, the background image (-2), media
        // and type 6 areas in template order, BaBi areas in template order, subtitles in reverse
        // template order, then the single-slot kinds; music (-3) and color (-4) are inserted at
        // the front afterwards, color last so it ends up first.
        for (AreaViewModel areaViewModel : linkUrlList){
            list.add(areaViewModel);
        }

        // 增加背景图片
        String bgImg = template.getBgImg();
        if (!"".equals(bgImg)) {
            AreaViewModel areaViewModel = new AreaViewModel();
            areaViewModel.areaType = -2;
            areaViewModel.bgImgPath = PathUtil.imgResPath + CommonUtil.getFileName(bgImg);
            list.add(areaViewModel);
        }

        for (int i = linkList.size() - 1; i >= 0; i--) {
            list.add(linkList.get(i));
        }

        for (int i = babiList.size() - 1; i >= 0; i--) {
            list.add(babiList.get(i));
        }

        for (AreaViewModel areaViewModel : sequenceList){
            list.add(areaViewModel);
        }

        if (msgModel != null) list.add(msgModel);

        if (fallModel != null) list.add(fallModel);

        if (digPeoModel != null) list.add(digPeoModel);

        if (chargeModel != null) list.add(chargeModel);

        if (aiCameraModel != null) list.add(aiCameraModel);

        if (shouQianBaModel != null) list.add(shouQianBaModel);

        if (timeModel != null) {
            list.add(timeModel);
        }

        if (weatherModel != null) {
            list.add(weatherModel);
        }

        //找背景音乐
        List<String> bgMusicList = template.getBgMusicListList();
        // A music list takes precedence; the single bgMusic field is read only when the list is
        // empty.
        if (bgMusicList != null && bgMusicList.size() > 0) {
            AreaViewModel audioModel = new AreaViewModel();
            audioModel.areaType = -3;
            audioModel.bgAudioPathList = new ArrayList<>();
            for (String bgMusic : bgMusicList) {
                audioModel.bgAudioPathList.add(PathUtil.audioResPath + CommonUtil.getFileName(bgMusic));
            }
            list.add(0, audioModel);
        } else {
            String bgMusic = template.getBgMusic();
            if (!"".equals(bgMusic)) {
                AreaViewModel audioModel = new AreaViewModel();
                audioModel.areaType = -3;
                audioModel.bgAudioPath = PathUtil.audioResPath + CommonUtil.getFileName(bgMusic);
                list.add(0, audioModel);
            }
        }

        //找背景色
        String bgColor = template.getBgColor();
        if (!"".equals(bgColor)) {
            AreaViewModel bgColorModel = new AreaViewModel();
            bgColorModel.areaType = -4;
            bgColorModel.bgColor = bgColor;
            list.add(0, bgColorModel);
        }

        return list;
    }




    /**
     * Builds the vice area for a template. With hasFile true it returns null unless the current
     * task's vice flag is "1"; awesomeHappen3 passes false to skip that check. Only a template
     * with exactly one area of type 0, 2 or 7 gets a playlist; otherwise an empty model is
     * returned, not null.
     */
    private AreaViewModel parseTemplate2(TaskRes.Template template, long current, boolean hasFile){//解析单个template
        if (hasFile && !"1".equals(getCurTask().getIsVice())){
            LogUtil.i("Play","not vice");
            return null;
        }
        List<TaskRes.Area> areaList = template.getAreaList();
        AreaViewModel areaViewModel = null;

        areaViewModel = new AreaViewModel();

        TaskRes.Area area = null;
        int count = 0;

        // The last matching area is kept, but it is used only when the count is one.
        for (TaskRes.Area areaTemp : areaList) {
            if (areaTemp.getTypeValue() == 0 || areaTemp.getTypeValue() == 2 || areaTemp.getTypeValue() == 7){
                count++;
                area = areaTemp;
            }
        }

        if (count == 1) {
            List<AreaViewModel> playModelList2 = new ArrayList<>();
            areaViewModel.areaType = -4;
            List<TaskRes.Play> playList = area.getPlayList();
            List<PlayModel> playModelList = new ArrayList<>();
            int index = 0;
            for (TaskRes.Play play : playList) {
                PlayModel playModel = new PlayModel();
                playModel.setType(5);
                playModel.setInvalidStartTime(-1);
                playModel.setInvalidEndTime(-1);
                playModel.setCount(play.getCount());

                // Every main play becomes a type 5 entry whose path is the main path plus
                // _<index>.vice; plays with vice items also carry those items as a nested list.
                if (play.getVicePlayList().size() == 0){
                    playModel.setPath(handlePlayPath(decodePlayPath(play.getPath()), play) + "_" + index + ".vice");
                    playModel.setDuring(play.getDuration());
                    playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                } else {
                    String playMainPath = handlePlayPath(decodePlayPath(play.getPath()), play);

                    List<TaskRes.VicePlay> vicePlayList = play.getVicePlayList();
                    // a main element of file type 1 must not have a video vice element
                    if (play.getFileTypeValue() == 1) {
                        boolean valid = true;
                        for (TaskRes.VicePlay vicePlay : vicePlayList) {
                            if (!vicePlay.getType().equals("1") ) {
                                continue;
                            } else {
                                valid = false;
                                LogUtil.i("Play", "invalid detect-->main ele: " + playMainPath + "  has video vice ele: " + vicePlay.getPath());
                                break;
                            }
                        }
                        // The dropped play does not advance index, so plays A, B (dropped) and C
                        // become A_0.vice and C_1.vice.
                        if (!valid) {
                            continue;
                        }
                    }

                    playModel.setPath(playMainPath + "_" + index + ".vice");
                    playModel.setDuring(play.getDuration());
                    playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());

                    List<PlayModel> vicePlayModelList = new ArrayList<>();
                    for (TaskRes.VicePlay vicePlay : vicePlayList) {
                        PlayModel vicePlayModel = new PlayModel();
                        String vicePlayPath = CommonUtil.getFileName(vicePlay.getPath());

                        // Vice items of type "0" resolve under the image folder and "1" under the
                        // video folder; other types are still added, without path or duration.
                        if (vicePlay.getType().equals("0")) {
                            vicePlayModel.setPath(PathUtil.imgResPath + vicePlayPath);
                            vicePlayModel.setDuring(vicePlay.getDuration());
                            vicePlayModel.setDuringL(vicePlay.getMilliDuration() == 0 ? vicePlay.getDuration() * 1000 : vicePlay.getMilliDuration());
                            vicePlayModel.setType(0);
                        } else if (vicePlay.getType().equals("1")) {
                            vicePlayModel.setPath(PathUtil.videoResPath + vicePlayPath);
                            vicePlayModel.setDuring(vicePlay.getDuration());
                            vicePlayModel.setDuringL(vicePlay.getMilliDuration() == 0 ? vicePlay.getDuration() * 1000 : vicePlay.getMilliDuration());
                            vicePlayModel.setType(1);
                        }
                        vicePlayModel.setInvalidStartTime(-1);
                        vicePlayModel.setInvalidEndTime(-1);
                        vicePlayModel.setCount(1);
                        vicePlayModelList.add(vicePlayModel);
                    }
                    playModel.setPlayModelList(vicePlayModelList);
                }
                playModelList.add(playModel);
                index++;
            }
            areaViewModel.playModelList = playModelList;
            // Starts 200 ms after the given time, like the main media areas.
            areaViewModel.areaStartTime = current + 200L;
            playModelList2.add(areaViewModel);
        }
        return areaViewModel;
    }

    /**
     * Turns a stored media group into nested play models: type "0" items under the image folder,
     * "1" under the video folder, other types with no path. An item's own name is preferred over
     * the file name from its path; a read failure leaves the nested list unset.
     */
    private void parseMediaGroupFromFile(File file, PlayModel playModel) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            MediaGroupRes.MediaGroup mediaGroup = MediaGroupRes.MediaGroup.parseFrom(inputStream);
            List<MediaGroupRes.MediaElement> mediaElementList = mediaGroup.getMediaElementList();
            List<PlayModel> playModelList = new ArrayList<>();
            LogUtil.i("Play", ProtocolDefine.printMediaGroupToJson(mediaGroup));
            for (MediaGroupRes.MediaElement mediaElement : mediaElementList) {
                PlayModel playModel2 = new PlayModel();
                String type = mediaElement.getType();
                playModel2.setType(Integer.parseInt(type));
                playModel2.setCount(mediaElement.getLoop());

                playModel2.setInvalidStartTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), mediaElement.getStart()));
                playModel2.setInvalidEndTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), mediaElement.getEnd()));

                switch (type) {
                    case "0":
                        playModel2.setPath(PathUtil.imgResPath + (mediaElement.getName().equals("") ? CommonUtil.getFileName(mediaElement.getPath()) : mediaElement.getName()));
                        playModel2.setDuring(mediaElement.getDuration());
                        playModel2.setDuringL(mediaElement.getMilliDuration() == 0 ? mediaElement.getDuration() * 1000 : mediaElement.getMilliDuration());
                        break;
                    case "1":
                        playModel2.setPath(PathUtil.videoResPath + (mediaElement.getName().equals("") ? CommonUtil.getFileName(mediaElement.getPath()) : mediaElement.getName()));
                        playModel2.setDuring(mediaElement.getDuration());
                        playModel2.setDuringL(mediaElement.getMilliDuration() == 0 ? mediaElement.getDuration() * 1000 : mediaElement.getMilliDuration());
                        break;
                }
                playModelList.add(playModel2);
            }
            playModel.setPlayModelList(playModelList);
        } catch (IOException e) {
            e.printStackTrace();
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
     * A web task may be stored as an extracted directory, whose folder name is the task name, or
     * as a protobuf file naming it; both resolve to index.html inside webResPath/<name>.
     */
    private void parseWebTaskFromFile(File file, PlayModel playModel) {
        if (file.isDirectory()) {
            String webTaskPath = file.getName();
            playModel.setWebIndexPath(PathUtil.webResPath + webTaskPath + "/index.html");
            playModel.setWebTaskName(webTaskPath);
        } else {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);

                WebTaskRes.WebTask webTask = WebTaskRes.WebTask.parseFrom(inputStream);

                playModel.setWebIndexPath(PathUtil.webResPath + webTask.getWebName() + "/index.html");
                playModel.setWebTaskName(webTask.getWebName());
            } catch (IOException e) {
                e.printStackTrace();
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
    }

    /**
     * Copies subtitle text and styling; a font size such as 32px becomes 32, and one that does not
     * parse becomes -1 instead of failing the subtitle.
     */
    private void parseSubtitleFromFile(File file, PlayModel playModel) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            SubtitleRes.Subtitle subtitle = SubtitleRes.Subtitle.parseFrom(inputStream);
            playModel.setContent(subtitle.getContent());

            try {
                playModel.setFontSize(Integer.parseInt(subtitle.getFontSize().replace("px", "")));
            } catch (NumberFormatException e) {
                LogUtil.e("Play", "subtitle error ", e);
                playModel.setFontSize(-1);
            }
            playModel.setFontColor(CommonUtil.convertColor(subtitle.getFontColor()));
            playModel.setBackColor(CommonUtil.convertColor(subtitle.getBackColor()));
        } catch (IOException e) {
            e.printStackTrace();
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
     * Millisecond field first; when it parses to -1 the during field is used, so templates that
     * give only during still have a length.
     */
    private long getTemplateDuring(TaskRes.Template template) {//分区时长
        long milliSecond = CommonUtil.getDayTime2(template.getMilliDuring());
        return milliSecond == -1 ? CommonUtil.getDayTime(template.getDuring()) : milliSecond;
    }

    /**
     * With more than one area the error is shown only if every area is marked as an error; with
     * zero or one area it is shown directly.
     */
    public void showError(int errorType, String from){
        if (areas.size() > 1){
            for (AreaViewModel areaViewModel : areas){
                if (!areaViewModel.isError){
                    return;//任意一个可显示就return
                }
            }
            //都是不可显示的才走下一步
        }
        if (!shown){
            LogUtil.i("Play", "show error from " + from);
            Messenger.getDefault().sendNoMsg("MainActivity_show_error");
            shown = true;
        }
    }

    /**
     * Waits in one-second steps, blocking the caller, until MainActivity.isCallBackRegistered
     * becomes true, then shows the error without looking at the areas.
     */
    public void showErrorDelay(int errorType, String from){
        while (!MainActivity.isCallBackRegistered){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!shown){
            LogUtil.i("Play", "show error from " + from);
            Messenger.getDefault().sendNoMsg("MainActivity_show_error");
            shown = true;
        }
    }

    /**
     * Sends the dismiss message only while an error is shown; PlayThread calls this on every
     * start.
     */
    public void dismissError(String from){
        if (shown){
            LogUtil.i("Play", "dismiss error from " + from);
            Messenger.getDefault().sendNoMsg("MainActivity_dismiss_error");
            shown = false;
        }
    }

    /**
     * Stores a task pushed by the server and, if it passes both checks, deletes the schedule file
     * and posts a reset; removing the schedule matters because checkLocalTask consults it before
     * stored tasks. A failed write is only logged, and validation still runs on the in-memory
     * task.
     */
    public void handleTaskFromServer(TaskRes.Task task) {//网络接收到任务，
        LogUtil.i("Play", "start check task from server: "+task.getTaskName());
        FileOutputStream fileOutputStream = null;
        try {
            File taskFile = new File(PathUtil.taskResPath +
                    "Task--" + task.getTaskName() + ".protoGen");
            // The canonical-path check rejects task names that would place the file outside the
            // task folder, such as one containing ../, and the IOException joins the write-failure
            // path.
            if (!isInsideFolder(taskFile, PathUtil.taskResPath)) {
                throw new IOException("task file outside task folder: " + task.getTaskName());
            }
            fileOutputStream = new FileOutputStream(taskFile);

            task.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Play", "task write to local failed", e);

        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task)) {
            File scheduleFile = new File(PathUtil.taskSchedulePath);
            if (scheduleFile.exists()){
                scheduleFile.delete();
            }
            LogUtil.i("Temp", "task reset 2");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

    /**
     * Stores the schedule and always posts a reset, even if the write failed.
     */
    public void handleTaskIntervalFromServer(TaskIntervalRes.TaskInterval taskInterval) {//网络接收任务排期
        LogUtil.i("Play", "receive task scheule from server");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(PathUtil.taskSchedulePath));
            taskInterval.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Play", "task write to local failed", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.i("Temp", "task reset 3");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    /**
     * Stores the default channel as origin, caches it so the loaders skip the file, and posts a
     * reset.
     */
    public void handleDefaultTaskChannelFromServer(TaskChannelRes.TaskChannel taskChannel) {
        LogUtil.i("Play", "receive default task scheule from server");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(PathUtil.taskChannelResPath + "origin"));
            taskChannel.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Communicate", "task channel write to local failed", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        defaultTaskChannelToSwitch = taskChannel;
        LogUtil.i("Temp", "task reset 4");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    /**
     * Removes the stored and cached default channel and the current channel reference before
     * posting a reset.
     */
    public void handleDeleteDefaultTaskChannelFromServer(){
        new File(PathUtil.taskChannelResPath + "origin").delete();
        LogUtil.i("Play", "default channel delete");
        defaultTaskChannelToSwitch = null;
        currentTaskChannel = null;
        LogUtil.i("Temp", "task reset 5");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    /**
     * Stores a tag channel as Channel-<id>.protoGen, where it becomes a candidate for tag matching
     * at the next loadTagMap; with rightNow it is also queued as the pending switch and a reset is
     * posted.
     */
    public void handleTagTaskChannelFromServer(TaskChannelRes.TaskChannel taskChannel, boolean rightNow) {
        LogUtil.i("Play", "receive tag task scheule from server id " + taskChannel.getChannelId());
        FileOutputStream fileOutputStream = null;
        try {
            File channelFile = new File(PathUtil.taskChannelResPath + "Channel-" + taskChannel.getChannelId() + ".protoGen");
            if (!isInsideFolder(channelFile, PathUtil.taskChannelResPath)) {
                throw new IOException("channel file outside channel folder: " + taskChannel.getChannelId());
            }
            fileOutputStream = new FileOutputStream(channelFile);
            taskChannel.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Communicate", "task channel write to local failed", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (rightNow) {
            tagChannelIdToSwitch = taskChannel.getChannelId();
            tagTaskChannelToSwitch = taskChannel;
            LogUtil.i("Temp", "task reset 6");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

    /**
     * Resolves both paths canonically and requires the target to start with the folder plus a
     * separator, so a sibling such as tasks2 does not match tasks; an empty folder means the
     * working directory.
     */
    private static boolean isInsideFolder(File file, String folder) throws IOException {
        String base = new File(folder.isEmpty() ? "." : folder).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

//********************** Task Operation **********************

    public void handleTaskChannelChangeFromServer(String taskId)
    {
        // Switches to a stored tag channel by id when its file lies directly in the channel folder
        // and exists; otherwise reloads origin as the default. A missing origin throws
        // FileNotFoundException, which is caught, so no reset is posted.
        try {
            File taskChannelFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskId+".protoGen");
            if (isInChannelFolder(taskChannelFile) && taskChannelFile.exists()) {
                taskChannelFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskId+".protoGen");

                TaskChannelRes.TaskChannel taskChannel;
                try (FileInputStream fis = new FileInputStream(taskChannelFile)) {
                    taskChannel = TaskChannelRes.TaskChannel.parseFrom(fis);
                }

                tagChannelIdToSwitch = taskChannel.getChannelId();
                tagTaskChannelToSwitch = taskChannel;

                LogUtil.i("Temp", "task reset 7");
                Messenger.getDefault().sendNoMsg("PlayManager_task_reset");

            }
            else{
                File file1 = new File(PathUtil.taskChannelResPath + "origin");

                try (FileInputStream fis = new FileInputStream(file1)) {
                    defaultTaskChannelToSwitch = TaskChannelRes.TaskChannel.parseFrom(fis);
                }
                LogUtil.i("Temp", "task reset 8");
                Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /// 将原有任务移除
    public void handleDeleteTagTaskChannelFromServer(String taskId)
    {
        // Deletes the stored file only when it lies directly in the channel folder, and resets
        // only when that channel is the one playing.
        LogUtil.i("Play","delete tag channel, id: "+ taskId);
        File taskChannelFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskId+".protoGen");
        if (isInChannelFolder(taskChannelFile)) {
            taskChannelFile.delete();
        }
        if( currentTaskChannel != null
                && currentTaskChannel.getChannelId()
                .equals( taskId ) )
        {
            currentTaskChannel = null;
            LogUtil.i("Temp", "task reset 9");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

    /**
     * Rewrites an existing stored tag file and, when the id matches the default channel, the
     * origin file; a channel not yet stored is not created. Playback resets only when the current
     * channel has this id but differs in content, protobuf equality comparing field values, and
     * the tag copy is queued in preference to the default.
     */
    public void handleTaskChannelUpdateFromServer(TaskChannelRes.TaskChannel taskChannel)
    {

        // 保存该任务通道，并设置下次切换

        boolean isWriteItem = false;
        boolean isOrigin = false;
        File oldFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskChannel.getChannelId()+".protoGen");
        if (isInChannelFolder(oldFile) && oldFile.exists()){
            try {
                try (FileOutputStream fos = new FileOutputStream(new File(PathUtil.taskChannelResPath + "Channel-"+ taskChannel.getChannelId()+".protoGen"))) {
                    taskChannel.writeTo(fos);
                }
                isWriteItem = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (taskChannel.getChannelId().equals(getDefaultTaskChannelId())){
            try {
                try (FileOutputStream fos = new FileOutputStream(new File(PathUtil.taskChannelResPath + "origin"))) {
                    taskChannel.writeTo(fos);
                }
                isOrigin = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if( currentTaskChannel != null
                && currentTaskChannel.getChannelId()
                .equals( taskChannel.getChannelId() )
                && !currentTaskChannel.equals( taskChannel ) )
        {
            currentTaskChannel = null;

            LogUtil.i("Temp", "task reset 10");
            if (isWriteItem){
                tagChannelIdToSwitch = taskChannel.getChannelId();
                tagTaskChannelToSwitch = taskChannel;
            }else if (isOrigin){
                defaultTaskChannelToSwitch = taskChannel;
            }
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

    /**
     * Compares the canonical parent directory of the file with the folder of the origin file, so
     * only files directly inside the channel folder pass; resolution errors count as outside.
     */
    private boolean isInChannelFolder(File file)
    {
        try {
            File folder = new File(PathUtil.taskChannelResPath + "origin").getAbsoluteFile().getParentFile();
            File parent = file.getAbsoluteFile().getParentFile();
            if (folder == null || parent == null) {
                return false;
            }
            return folder.getCanonicalFile().equals(parent.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Checks every image, video and subtitle play plus each template's background image and music
     * once per path, deleting files that fail; returns true only when every checked file passes.
     */
    public boolean checkTaskMd5(TaskRes.Task task)
    {
        HashSet<String> checked = new HashSet<String>();
        boolean allPassed = true;
        for (TaskRes.Interval interval : task.getIntervalList()) {
            for (TaskRes.Template template : interval.getTemplateList()) {
                /// 检查每个区域文件
                for (TaskRes.Area area : template.getAreaList()) {
                    for (TaskRes.Play play : area.getPlayList()) {
                        int mediaType = play.getFileTypeValue();
                        String mediaName = play.getPath();
                        if (mediaName != null)
                            if (mediaName.contains("%"))
                                mediaName = Uri.decode(mediaName);
                        mediaName = CommonUtil.getFileName(mediaName);
                        String mediaPathName = "";
                        boolean status = true;

                        switch (mediaType) {
                            case 0:
                                mediaPathName = PathUtil.imgResPath + mediaName;
                                if (!checked.contains(mediaPathName)) {
                                    status = checkMediaMd5(mediaPathName);
                                    allPassed = allPassed && status;
                                    LogUtil.i("Temp", "check md5 "+ mediaName+ " "+status);
                                    checked.add(mediaPathName);
                                    if (!status) {
                                        new File(mediaPathName).delete();
                                    }
                                }
                                break;
                            case 1:
                                mediaPathName = PathUtil.videoResPath + mediaName;
                                if (!checked.contains(mediaPathName)) {
                                    status = checkMediaMd5(mediaPathName);
                                    allPassed = allPassed && status;
                                    LogUtil.i("Temp", "check md5 "+ mediaName+ " "+status);
                                    checked.add(mediaPathName);
                                    if (!status) {
                                        new File(mediaPathName).delete();
                                    }
                                }
                                break;
                            case 2:
                                mediaPathName = PathUtil.subtitleResPath + mediaName;
                                if (!checked.contains(mediaPathName)) {
                                    status = checkMediaMd5(mediaPathName);
                                    allPassed = allPassed && status;
                                    LogUtil.i("Temp", "check md5 "+ mediaName+ " "+status);
                                    checked.add(mediaPathName);
                                    if (!status) {
                                        new File(mediaPathName).delete();
                                    }
                                }
                                break;
                        }
                    }
                }
                /// 检查背景图片
                String bgImg = template.getBgImg();
                if (bgImg != null){
                    if (!bgImg.equals("")){
                        String bgImgName = CommonUtil.getFileName(bgImg);
                        String bgImgPathName = PathUtil.imgResPath + bgImgName;
                        if (!checked.contains(bgImgPathName)) {
                            boolean status = checkMediaMd5(bgImgPathName);
                            allPassed = allPassed && status;
                            LogUtil.i("Temp", "check md5 "+ bgImgName+ " "+status);
                            checked.add(bgImgPathName);
                            if (!status) {
                                new File(bgImgPathName).delete();
                            }
                        }
                    }
                }

                /// 检查背景音乐
                String bgMusic = template.getBgMusic();
                if (bgMusic != null){
                    if (!bgMusic.equals("")){
                        String bgMusicName = CommonUtil.getFileName(bgMusic);
                        String bgMusicPathName = PathUtil.audioResPath + bgMusicName;
                        if (!checked.contains(bgMusicPathName)) {
                            boolean status = checkMediaMd5(bgMusicPathName);
                            allPassed = allPassed && status;
                            LogUtil.i("Temp", "check md5 "+ bgMusicName+ " "+status);
                            checked.add(bgMusicPathName);
                            if (!status) {
                                new File(bgMusicPathName).delete();
                            }
                        }
                    }
                }

            }
        }
        return allPassed;
    }
    /**
     * The expected md5 comes from the file name itself; a name without one yields an empty string
     * and passes unchecked. A missing file or a mismatching digest fails and deletes the file.
     */
    private boolean checkMediaMd5( String mediaPathName )
    {
        final String remoteMd5 = CommonUtil.getMd5FromFileName(CommonUtil.getFileName(mediaPathName));
        LogUtil.i("Temp", "get md5 "+remoteMd5);
        if("".equals(remoteMd5))
            return true;
        String localMd5 = "";
        File mediaFile = new File(mediaPathName);
        if(mediaFile.exists() && !"".equals(remoteMd5))
            localMd5 = Md5Util.getMd5ByFile(mediaFile);
        if(    localMd5.equals("")
                || remoteMd5.equals("")
                || !localMd5.equals(remoteMd5) )
        {
            mediaFile.delete();
            return false;
        }
        return true;
    }

    /**
     * Resolves a schedule to a task file path in the schedule folder: a holiday entry for today
     * first, then the entry for today's weekday, then the default path; null when none applies.
     */
    public String handleTaskInterval(TaskIntervalRes.TaskInterval taskInterval)
    {
        for (TaskIntervalRes.HoliInterval interval: taskInterval.getHoliIntervalList()) {
            String date = interval.getDate();
            if (date != null){
                if (date.length() == 8){
                    long dataLong = CommonUtil.getDateTimeFromDate(date);
                    // A holiday's yyyyMMdd date counts as today when now lies within 86400000 ms
                    // after the time CommonUtil.getDateTimeFromDate returns for it.
                    long dif = System.currentTimeMillis() - dataLong;
                    // 当天之内（一天的毫秒数）
                    if (dif > 0 && dif < 86400000L){
                        String jpg = CommonUtil.getFileName(interval.getPath());
                        LogUtil.i("Play","handleTaskInterval "+date+ " "+jpg);
                        return PathUtil.taskscheduleResPath + jpg;
                    }
                }
            }
        }
        LogUtil.i("Play","handle task interval week");
        Calendar calendar=Calendar.getInstance();
        // Calendar numbers Sunday 1 to Saturday 7; subtracting one and mapping 0 to 7 gives Monday
        // 1 through Sunday 7, the form matched against one-character dayOfWeek values.
        int w= calendar.get(Calendar.DAY_OF_WEEK)-1;
        if(w==0) w=7;

        for (TaskIntervalRes.WeekInterval interval: taskInterval.getWeekIntervalList()) {
            String weekStr = interval.getDayOfWeek();
            if (weekStr.length() == 1){
                try {
                    int week = Integer.parseInt(weekStr);
                    if (week == w){
                        String jpg = CommonUtil.getFileName(interval.getPath());
                        LogUtil.i("Play","handleTaskInterval week"+week+ " "+jpg);
                        return PathUtil.taskscheduleResPath + jpg;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        String defaultPath = taskInterval.getDefaultPath();
        if (!"".equals(defaultPath)){
            String jpg = CommonUtil.getFileName(defaultPath);
            return PathUtil.taskscheduleResPath + jpg;
        }
        return null;
    }

    /**
     * Returns null for a missing file or one that fails to parse.
     */
    public TaskRes.Task parseTaskFromFilePath(String pathName)
    {
        File taskFile = new File(pathName);
        if (!taskFile.exists()) {
            return null;
        }

        TaskRes.Task task = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(pathName);
            task = TaskRes.Task.parseFrom(inputStream);
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return task;
    }

    /**
     * Same contract as parseTaskFromFilePath, for schedule files.
     */
    public TaskIntervalRes.TaskInterval parseTaskIntervalFromFilePath(String pathName)
    {
        File intervalFile = new File(pathName);
        if (!intervalFile.exists()) {
            return null;
        }

        TaskIntervalRes.TaskInterval taskInterval = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(pathName);
            taskInterval = TaskIntervalRes.TaskInterval.parseFrom(inputStream);
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return taskInterval;
    }

//********************** Elevator Alarm **********************

    public void handleAwesomeTaskFromServer(TaskRes.Task task)
    {
        // Stores the emergency task in the media base folder and reloads it; if the write fails,
        // the load uses whatever file is already there.
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(new File(PathUtil.baseMediaPath + "TaskEmergency.protoGen"));
            task.writeTo(outputStream);
        }
        catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Play","task write to local failed", e);
        }
        finally {
            if (outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        loadAwesomeTaskFromLocal();
    }

    /**
     * Loads alarm templates from the emergency task. Templates are taken only when the first
     * interval holds exactly two; otherwise earlier loaded templates stay as they were. Frame size
     * is updated only for the two known resolution strings.
     */
    public void loadAwesomeTaskFromLocal()
    {
        File awesomeFile = new File(PathUtil.baseMediaPath + "TaskEmergency.protoGen");
        if (!awesomeFile.exists()){
            return;
        }

        TaskRes.Task task;

        try {

            try (FileInputStream fis = new FileInputStream(awesomeFile)) {
                task = TaskRes.Task.parseFrom(fis);
            }
            LogUtil.i("Elevator","load alarm task from local: "+ ProtocolDefine.printTaskToJson(task));
            // The first alarm family (elevatorAlarmEnable, 4 and 5) is tested before
            // elevatorAlarmEnable2, so when both are on only aTemplate1 and aTemplate2 are loaded.
            if (Setting.getIntItem("elevatorAlarmEnable")==1||Setting.getIntItem("elevatorAlarmEnable4")==1||Setting.getIntItem("elevatorAlarmEnable5")==1){
                TaskRes.Interval interval = task.getInterval(0);
                if (interval.getTemplateList().size() == 2){

                    if (task.getResolution().equals("1920*1080")){
                        awesomeHeight = 1080;
                        awesomeWidth = 1920;
                    }
                    else if (task.getResolution().equals("1080*1920")){
                        awesomeHeight = 1920;
                        awesomeWidth = 1080;
                    }
                    aTemplate1 = interval.getTemplate(0);
                    aTemplate2 = interval.getTemplate(1);

                    /// 从任务内获取时间
                    time1 = CommonUtil.getDayTime(aTemplate1.getDuring());
                    time2 = CommonUtil.getDayTime(aTemplate2.getDuring());
                }
            }
            else if (Setting.getIntItem("elevatorAlarmEnable2")==1){
                if (task.getResolution().equals("1920*1080")){
                    awesomeHeight = 1080;
                    awesomeWidth = 1920;
                }
                else if (task.getResolution().equals("1080*1920")){
                    awesomeHeight = 1920;
                    awesomeWidth = 1080;
                }
                TaskRes.Interval interval = task.getInterval(0);
                if (interval.getTemplateList().size() == 2){
                    /// 在接人前播放
                    aTemplate3 = interval.getTemplate(0);
                    /// 在接人后播放
                    aTemplate4 = interval.getTemplate(1);
                }
                else{
                    LogUtil.i("Elevator", "template size is not 2");
                }
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows aTemplate1 immediately: playback is stopped through the bus, the template is parsed as
     * next with a start 500 ms in the past, and refreshNext swaps it in.
     */
    public void awesomeHappen1()
    {
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");

        if (aTemplate1 != null){
            nextAreaViewModelList = parseTemplate(aTemplate1, CommonUtil.getCurrentDayTime() - 500);

            dismissError("AweSome");

            GlobalFunc.frameWidth = awesomeWidth;
            GlobalFunc.frameHeight = awesomeHeight;

            refreshNext();
        }
        else{
            LogUtil.i("Temp", " aTemplate1 is null");
        }

    }

    /**
     * Like awesomeHappen1 for aTemplate2, but the first play of the first parsed area is
     * lengthened by 3000 ms, so a 30000 ms play runs 33000 ms.
     */
    public void awesomeHappen2()
    {
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");

        if (aTemplate2 != null){
            nextAreaViewModelList = parseTemplate(aTemplate2, CommonUtil.getCurrentDayTime() - 500);

            AreaViewModel mainAreaModel = nextAreaViewModelList.get(0);
            PlayModel mainPlayModel = mainAreaModel.playModelList.get(0);
            mainPlayModel.setDuringL(mainPlayModel.getDuringL() + 3000);

            dismissError("AweSome");

            GlobalFunc.frameWidth = awesomeWidth;
            GlobalFunc.frameHeight = awesomeHeight;

            refreshNext();
        }
        else{
            LogUtil.i("Temp", " aTemplate2 is null");
        }

    }

    /**
     * Shows aTemplate3 together with its vice area, built without the task's vice-flag check.
     */
    public void awesomeHappen3()
    {
        LogUtil.i("Elevator", "awesomeHappen3");
        Log.i("Trace", "awesomeHappen3 start");

        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");

        if (aTemplate3 != null){
            nextAreaViewModelList = parseTemplate(aTemplate3, CommonUtil.getCurrentDayTime() - 500);
            if (nextAreaViewModelList != null && nextAreaViewModelList.size() > 0){
                for (AreaViewModel avm : nextAreaViewModelList){
                    LogUtil.i("Elevator", "Before pick up, main parsed: " + avm.path.get());
                }
            }
            else if (nextAreaViewModelList == null){
                LogUtil.i("Elevator", "Before pick up, main is null");
            }
            else if (nextAreaViewModelList.size() == 0){
                LogUtil.i("Elevator", "Before pick up, main size is 0");
            }

            nextViceAreaViewModel = parseTemplate2(aTemplate3, CommonUtil.getCurrentDayTime() - 500, false);
            if (nextViceAreaViewModel != null){
                LogUtil.i("Elevator", "Before pick up, vice parsed: " + nextViceAreaViewModel.path.get());
            }
            else if (nextViceAreaViewModel == null){
                LogUtil.i("Elevator", "Before pick up, vice is null");
            }

            dismissError("AweSome");

            GlobalFunc.frameWidth = awesomeWidth;
            GlobalFunc.frameHeight = awesomeHeight;

            refreshNext();
        }
        else{
            LogUtil.i("Elevator", "aTemplate3 is null");
        }
    }

    /**
     * Shows aTemplate4 without a vice area; registered as the picked-up handler when
     * elevatorAlarmEnable2 was on at startup.
     */
    public void awesomeHappen4()
    {
        LogUtil.i("Elevator", "awesomeHappen4");
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");

        if (aTemplate4 != null){
            nextAreaViewModelList = parseTemplate(aTemplate4, CommonUtil.getCurrentDayTime() - 500);
            if (nextAreaViewModelList != null && nextAreaViewModelList.size() > 0){
                for (AreaViewModel avm : nextAreaViewModelList){
                    LogUtil.i("Elevator", "After pick up, main parsed: " + avm.path.get());
                }
            }
            else if (nextAreaViewModelList == null){
                LogUtil.i("Elevator", "After pick up, main is null");
            }
            else if (nextAreaViewModelList.size() == 0){
                LogUtil.i("Elevator", "After pick up, main size is 0");
            }

            dismissError("AweSome");
            nextViceAreaViewModel = null;

            GlobalFunc.frameWidth = awesomeWidth;
            GlobalFunc.frameHeight = awesomeHeight;

            refreshNext();
        }
        else{
            LogUtil.i("Elevator", "aTemplate4 is null");
        }
    }

    // 任务复位
    public void recover(){
        // Returns to normal selection through a reset and clears GlobalFunc.isAlarmStart.
        LogUtil.i("Temp", "task reset 11");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        GlobalFunc.isAlarmStart = false;
        LogUtil.i("Elevator","set isAlarmStart " + GlobalFunc.isAlarmStart);
    }

    // 单位为毫秒，未设置时默认30秒
    public long getAwesomeTime1(){
        // time1 stays 0 until loadAwesomeTaskFromLocal reads a two-template alarm task.
        if(time1 != 0){
            return time1;
        }else{
            return 30 * 1000;
        }
    }
    // 单位为毫秒，未设置时默认120秒
    public long getAwesomeTime2(){
        Log.i("Test","time2 " + time2);
        if(time2 != 0){
            return time2;
        }else{
            return 120 * 1000;
        }
    }

    // 加载所有tag信息到tagMap中
    public void loadTagMap(){
        // Rebuilds tagMap from the Channel- files, visiting them in reverse of
        // CommonUtil.getFileSort order; a tag already mapped is not replaced, so the first file
        // visited wins. isScreenSaver starts false and becomes true when a ScreenSaver tag parses;
        // an empty folder returns before any channel is read.
        tagMap.clear();
        isScreenSaver = false;
        List<File> fileList = CommonUtil.getFileSort(PathUtil.taskChannelResPath);
        if(fileList.size()<=0){
            LogUtil.i("Play","task channel dir is empty");
            return;
        }
        List<File> channelFile = new ArrayList<>();
        for(File f : fileList){
            String fName = CommonUtil.getFileName(f.getAbsolutePath());
            if(fName.startsWith("Channel-")){
                channelFile.add(f);
            }
        }
        if(channelFile.size()>0){
            for(int fi=channelFile.size()-1; fi >= 0; fi--){
                try {
                    TaskChannelRes.TaskChannel tc;
                    try (FileInputStream fis = new FileInputStream(channelFile.get(fi))) {
                        Log.i("Channel01","start parse");
                        tc = TaskChannelRes.TaskChannel.parseFrom(fis);
                    }
                    Log.i("Channel01","end parse " + tc.getChannelId() + " " + tc.getTagsList().size());
                    if(tc.getTagsList().size() > 0){
                        for(String tag : tc.getTagsList()){
                            Log.i("Channel01","find tag " + tag);
                            if(!tagMap.containsKey(tag)){
                                tagMap.put(tag,tc);
                            }
                            // The value after the first colon is the idle timeout in seconds; a
                            // missing or non-numeric value is printed and the flag stays
                            // unchanged.
                            if(tag.contains("ScreenSaver:")){
                                String[] timeout = tag.trim().split(":");
                                try {
                                    screenSaverTimeout = Integer.parseInt(timeout[1]);
                                    isScreenSaver = true;
                                    LogUtil.i("Play","load tag ====> find screensaver, timeout: " + screenSaverTimeout);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.e("Play","load tag map failed",e);
                }
            }

            Log.i("Channel01","load complete");
        }
    }
    // 根据tag查找并切换任务栏
    public void handleTagValue(String tagVal){
        // Only values starting with one of six prefixes are looked up, and the whole string must
        // equal a stored tag, so Card01:123 matches only a channel listing exactly Card01:123. A
        // switch happens unless the channel equals the current one or the value equals currentTag.
        Log.i("Channel01","handle tag value " + tagVal);
        TaskChannelRes.TaskChannel taskChannel = null;
        if(tagVal.startsWith("Keyboard:") || tagVal.startsWith("Card01:") || tagVal.startsWith("Click01:") || tagVal.startsWith("Voice02:") || tagVal.startsWith("ScreenSaver:") || tagVal.startsWith("SP01:")){
            if(tagMap.containsKey(tagVal)){
                taskChannel = tagMap.get(tagVal);
            }
        }
        if(taskChannel != null){
            if(taskChannel.equals(currentTaskChannel)){
                // 任务栏一样，不需要切换
                Log.i("Channel01","same task channel");
            }else{
                if(currentTag.equals(tagVal)){
                    // 标签一样，不需要切换
                    Log.i("Channel01","same tag");
                }else{
                    currentTag = tagVal;
                    switchTagChannel(taskChannel);
                }
            }
        }else{
            Log.i("Channel01","handle tag value " + tagVal + " no channel found");
        }
    }

    // 切换到另一个tag任务栏
    public void switchTagChannel(TaskChannelRes.TaskChannel taskChannel){
        // Queues the channel as pending; the reset's selection pass loads it and clears the
        // pending fields.
        tagTaskChannelToSwitch = taskChannel;
        tagChannelIdToSwitch = taskChannel.getChannelId();
        LogUtil.i("Temp", "task reset 12");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    // 从默认的任务栏开始加载
    public Object loadTaskFromDefaultTaskChannel(){
        // Uses the cached default or the copy TaskChannelHelper loads from storage, makes it
        // current and reads its Timeout tags. Tags are read in order and each one rewrites
        // defaultChannelTimeout and timeoutCount; timeoutMode is written only by Timeout tags.
        TaskChannelRes.TaskChannel taskChannel = defaultTaskChannelToSwitch != null ? defaultTaskChannelToSwitch : TaskChannelHelper.loadDefaultTCFromLocal();
        if(taskChannel == null){
            LogUtil.i("Play","load default channel failed, taskChannel is null");
            return null;
        }else {
            LogUtil.i("Play","current task channel changed to default task channel");
            currentTaskChannel = taskChannel;
            for(String tag : taskChannel.getTagsList()){
                if(tag.contains("Timeout01")){
                    String[] timeout = tag.trim().split(":");
                    try {
                        defaultChannelTimeout = Integer.parseInt(timeout[1]);
                        timeoutCount = true;
                        timeoutMode = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(tag.contains("Timeout02")){
                    String[] timeout = tag.trim().split(":");
                    try {
                        defaultChannelTimeout = Integer.parseInt(timeout[1]);
                        timeoutCount = true;
                        timeoutMode = 2;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    defaultChannelTimeout = -1;
                    timeoutCount = false;
                }
            }
            isTagTaskChannel = false;
            // A schedule with a non-empty default path is preferred, then a task with a non-empty
            // name; otherwise null, and selection continues with the schedule file.
            if(!taskChannel.getTaskInterval().getDefaultPath().equals("")){
                LogUtil.i("Play","get task schedule from task channel");
                return taskChannel.getTaskInterval();
            }else if(!taskChannel.getTask().getTaskName().equals("")){
                LogUtil.i("Play","get task  from task channel");
                return taskChannel.getTask();
            }else {
                LogUtil.i("Play","get nothing from task channel");
                return null;
            }
        }
    }

    // 从切换进来的任务栏开始加载
    public Object loadTaskFromTagTaskChannel(){
        // The pending channel object is preferred, otherwise the pending id is loaded from
        // storage; with neither, the result is null.
        TaskChannelRes.TaskChannel taskChannel = tagTaskChannelToSwitch != null ? tagTaskChannelToSwitch : !tagChannelIdToSwitch.equals("") ? TaskChannelHelper.loadTagTCFromLocalById(tagChannelIdToSwitch) : null;
        if(taskChannel == null){
            LogUtil.i("Play","load tag channel failed, taskChannel is null");
            return null;
        }else {
            LogUtil.i("Play","current task channel changed to tag task channel");
            currentTaskChannel = taskChannel;
            isTagTaskChannel = true;
            return TaskChannelHelper.getTaskFromTaskChannel(taskChannel);
        }
    }

    /**
     * Lists each medium of taskChecked as a one-play area keyed by file type and name, such as
     * 0,a.jpg, with an existence flag; null when no task was accepted. Repeated keys overwrite the
     * value but keep their first position. Group files expand to their items under the group's
     * name, a missing group maps to null, and other file types are skipped.
     */
    public LinkedHashMap<String, AreaViewModel> checkCurrentTask(){
        LinkedHashMap<String,AreaViewModel>  checkList = new LinkedHashMap<>();
        if(taskChecked == null){
            return null;
        }
        for(TaskRes.Interval interval : taskChecked.getIntervalList()){
            for(TaskRes.Template template : interval.getTemplateList()){
                for(TaskRes.Area area : template.getAreaList()){
                    int areaType = area.getTypeValue();
                    AreaViewModel avm = new AreaViewModel();
                    avm.areaType = areaType;
                    avm.w = area.getW();
                    avm.h = area.getH();
                    avm.l = area.getL();
                    avm.t = area.getT();
                    for(TaskRes.Play play : area.getPlayList()){
                        int fileType = play.getFileTypeValue();
                        String filepath = handleUrl1(play.getPath());
                        String fileName = CommonUtil.getFileName(filepath);
                        String fileName2 = baseName(play.getFilename());
                        switch (fileType){
                            case 0:
                                // When files under both the path-derived name and the play's file
                                // name exist and the names differ, the first is renamed to the
                                // second; the play's file name is then used whenever it is
                                // non-empty.
                                if(new File(PathUtil.imgResPath + fileName).exists() && new File(PathUtil.imgResPath + fileName2).exists()){
                                    if(!fileName.equals(fileName2) && !fileName2.equals("")){
                                        new File(PathUtil.imgResPath + fileName).renameTo(new File(PathUtil.imgResPath + fileName2));
                                    }
                                }
                                if(!fileName2.equals("") && !fileName2.equals(fileName)){
                                    fileName = fileName2;
                                }
                                AreaViewModel avm_pic = avm.cloneOnlyPosistion();
                                PlayModel pm_pic = new PlayModel();
                                pm_pic.setPath(PathUtil.imgResPath + fileName);
                                pm_pic.setIsExists(new File(PathUtil.imgResPath + fileName).exists() == true ? 1 : 0);
                                pm_pic.setDuring(play.getDuration());
                                pm_pic.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                                pm_pic.setSpeed(play.getSpeed());
                                pm_pic.setType(play.getFileTypeValue());
                                pm_pic.setCount(play.getCount());
                                pm_pic.setInvalidStartTime(0);
                                pm_pic.setInvalidEndTime(0);
                                List<PlayModel> plist_pic = new ArrayList<>();
                                plist_pic.add(pm_pic);
                                avm_pic.playModelList = plist_pic;
                                checkList.put(fileType + "," + fileName,avm_pic);
                                break;
                            case 1:
                                if(new File(PathUtil.videoResPath + fileName).exists() && new File(PathUtil.videoResPath + fileName2).exists()){
                                    if(!fileName.equals(fileName2) && !fileName2.equals("")){
                                        new File(PathUtil.videoResPath + fileName).renameTo(new File(PathUtil.videoResPath + fileName2));
                                    }
                                }
                                if(!fileName2.equals("") && !fileName2.equals(fileName)){
                                    fileName = fileName2;
                                }
                                AreaViewModel avm_video = avm.cloneOnlyPosistion();
                                PlayModel pm_video = new PlayModel();
                                pm_video.setPath(PathUtil.videoResPath + fileName);
                                pm_video.setIsExists(new File(PathUtil.videoResPath + fileName).exists() == true ? 1 : 0);
                                pm_video.setDuring(play.getDuration());
                                pm_video.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                                pm_video.setSpeed(play.getSpeed());
                                pm_video.setType(play.getFileTypeValue());
                                pm_video.setCount(play.getCount());
                                pm_video.setInvalidStartTime(0);
                                pm_video.setInvalidEndTime(0);
                                List<PlayModel> plist_video = new ArrayList<>();
                                plist_video.add(pm_video);
                                avm_video.playModelList = plist_video;
                                checkList.put(fileType + "," + fileName,avm_video);
                                break;
                            case 5:
                                File groupFile = new File(PathUtil.groupResPath + fileName);
                                if(groupFile.exists()){
                                    FileInputStream fis = null;
                                    MediaGroupRes.MediaGroup mg = null;
                                    try {
                                        fis = new FileInputStream(groupFile);
                                        mg = MediaGroupRes.MediaGroup.parseFrom(fis);
                                        for(MediaGroupRes.MediaElement me : mg.getMediaElementList()){
                                            PlayModel pm1 = new PlayModel();
                                            me.getPath();
                                            String type = me.getType();
                                            pm1.setType(Integer.parseInt(type));
                                            pm1.setCount(me.getLoop());
                                            pm1.setInvalidStartTime(0);
                                            pm1.setInvalidEndTime(0);
                                            switch (type){
                                                case "0":
                                                    pm1.setPath(PathUtil.imgResPath + CommonUtil.getFileName(me.getPath()));
                                                    pm1.setDuring(me.getDuration());
                                                    pm1.setDuringL(me.getMilliDuration() == 0 ? me.getDuration() * 1000 : me.getMilliDuration());
                                                    AreaViewModel avm_group0 = avm.cloneOnlyPosistion();
                                                    List<PlayModel> plist1 = new ArrayList<>();
                                                    plist1.add(pm1);
                                                    avm_group0.playModelList = plist1;
                                                    // Keys pair the item type with the group's file
                                                    // name, so several items of one type in a group
                                                    // leave only the last.
                                                    checkList.put("0," + fileName,avm_group0);
                                                    break;
                                                case "1":
                                                    pm1.setPath(PathUtil.videoResPath + CommonUtil.getFileName(me.getPath()));
                                                    pm1.setDuring(me.getDuration());
                                                    pm1.setDuringL(me.getMilliDuration() == 0 ? me.getDuration() * 1000 : me.getMilliDuration());
                                                    AreaViewModel avm_group1 = avm.cloneOnlyPosistion();
                                                    List<PlayModel> plist2 = new ArrayList<>();
                                                    plist2.add(pm1);
                                                    avm_group1.playModelList = plist2;
                                                    checkList.put("1," + fileName,avm_group1);
                                                    break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }finally {
                                        if(fis != null){
                                            try {
                                                fis.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }else{
                                    checkList.put(fileType + "," + fileName,null);
                                }
                        }
                    }
                }
            }
        }
        return checkList;
    }

    /**
     * Keeps only the last path segment and maps . and .. to empty, so dir/x.mp4 gives x.mp4 and ..
     * gives an empty name.
     */
    private String baseName(String name){
        String n = new File(name).getName();
        return n.equals("..") || n.equals(".") ? "" : n;
    }

    /**
     * URL-decodes only strings containing a percent sign; null passes through.
     */
    private String handleUrl1(String v){
        if(v != null && v.contains("%")){
            LogUtil.i("Download","url need decoding: " + v);
            v = Uri.decode(v);
        }
        return v;
    }

    /**
     * Wraps the first play model of an area into a whole-day task of one template, keeping the
     * area's position and type and taking resolution and name from taskChecked, which must be set.
     * Only file types 0 and 1 fill the play. The result is stored as singleMediaChecked for check
     * mode.
     */
    public TaskRes.Task buildFullScreenTask(int fileType, AreaViewModel avm){
        PlayModel pmm = avm.playModelList.get(0);
        TaskRes.Play.Builder pb = TaskRes.Play.newBuilder();
        switch (fileType){
            case 0:
                pb.setPath(pmm.getPath());
                pb.setFilename(CommonUtil.getFileName(pmm.getPath()));
                pb.setFileType(TaskRes.Play.FileType.IMAGE);
                pb.setDuration(pmm.getDuring());
                pb.setMilliDuration((int)pmm.getDuringL());
                break;
            case 1:
                pb.setPath(pmm.getPath());
                pb.setFilename(CommonUtil.getFileName(pmm.getPath()));
                pb.setFileType(TaskRes.Play.FileType.VIDEO);
                pb.setDuration(pmm.getDuring());
                pb.setMilliDuration((int)pmm.getDuringL());
                break;
        }
        TaskRes.Area.Builder ab = TaskRes.Area.newBuilder();
        ab.addPlay(pb.build());
        ab.setW(avm.w);
        ab.setH(avm.h);
        ab.setL(avm.l);
        ab.setT(avm.t);
        ab.setTypeValue(avm.areaType);
        TaskRes.Template.Builder tb = TaskRes.Template.newBuilder();
        tb.addArea(ab.build());
        // A template during of 235959 and an interval from 000000 to 235959 keep the single item
        // playing all day.
        tb.setDuring("235959");
        TaskRes.Interval.Builder ib = TaskRes.Interval.newBuilder();
        ib.addTemplate(tb.build());
        ib.setStartTime("000000");
        ib.setEndTime("235959");
        TaskRes.Task.Builder tkb = TaskRes.Task.newBuilder().addInterval(ib.build());
        tkb.setResolution(taskChecked.getResolution());
        tkb.setTaskName("检查-" + taskChecked.getTaskName());
        singleMediaChecked = tkb.build();
        return tkb.build();
    }

    /**
     * Builds the USB task: one full-frame area of type 2 with each file as a play. A positive
     * probed duration marks a video with its milliseconds, so 12345.6 ms gives 12 s and 12345 ms;
     * anything else is an image shown for 15 s. The result is cached in usbTask.
     */
    public TaskRes.Task buildFullScreenTask2(ArrayList<String> list){
        TaskRes.Area.Builder ab = TaskRes.Area.newBuilder();
        ab.setW(GlobalFunc.frameWidth + "");
        ab.setH(GlobalFunc.frameHeight + "");
        ab.setL("0");
        ab.setT("0");
        ab.setTypeValue(2);
        for(String path : list){
            double duration = PlayHelper.getDuration(path);
            Log.i("Test02",path + " parse duration " + duration);
            TaskRes.Play.Builder pb = TaskRes.Play.newBuilder();
            if(duration > 0){
                pb.setPath(path);
                pb.setFilename(path);
                pb.setFileType(TaskRes.Play.FileType.VIDEO);
                pb.setDuration((int)(duration / 1000)); // ms to s
                pb.setMilliDuration((int)duration);
                pb.setVolume(100);
            }else{
                pb.setPath(path);
                pb.setFilename(path);
                pb.setFileType(TaskRes.Play.FileType.IMAGE);
                pb.setDuration(15); // default
                pb.setMilliDuration(15000);
                pb.setVolume(100);
            }
            ab.addPlay(pb.build());
        }
        TaskRes.Template.Builder tb = TaskRes.Template.newBuilder();
        tb.addArea(ab.build());
        tb.setDuring("235959");
        TaskRes.Interval.Builder ib = TaskRes.Interval.newBuilder();
        ib.addTemplate(tb.build());
        ib.setStartTime("000000");
        ib.setEndTime("235959");
        TaskRes.Task.Builder tkb = TaskRes.Task.newBuilder().addInterval(ib.build());
        tkb.setResolution(GlobalFunc.frameWidth + "*" + GlobalFunc.frameHeight);
        tkb.setTaskName("usb播放");
        usbTask = tkb.build();
        return usbTask;
    }

    // builds a full-screen task playing the given files and stores it locally
    public TaskRes.Task buildFullScreenTask3(ArrayList<String> paths) {
        // Unlike the USB task, these plays carry no file name, so handlePlayPath resolves them by
        // the file name of their path.
        TaskRes.Area.Builder oneArea = TaskRes.Area.newBuilder();
        oneArea.setW(String.valueOf(GlobalFunc.frameWidth));
        oneArea.setH(String.valueOf(GlobalFunc.frameHeight));
        oneArea.setL("0");
        oneArea.setT("0");
        oneArea.setTypeValue(2);

        for(String path:paths){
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
        template.setDuring("235959");

        TaskRes.Interval.Builder interval = TaskRes.Interval.newBuilder();
        interval.addTemplate(template.build());
        interval.setStartTime("000000");
        interval.setEndTime("235959");

        TaskRes.Task.Builder task = TaskRes.Task.newBuilder().addInterval(interval.build());
        task.setResolution(GlobalFunc.frameWidth + "*" + GlobalFunc.frameHeight);
        // task name need add timestamp
        String taskName = "oly" + System.currentTimeMillis();
        // The timestamp makes every call write a new Task--oly<millis>.protoGen file.
        task.setTaskName(taskName);

        TaskRes.Task fullScreenTask = task.build();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(PathUtil.taskResPath
                    + "Task--" + fullScreenTask.getTaskName() + ".protoGen"));
            fullScreenTask.writeTo(fos);
            // Set only after the task was written.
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
        return fullScreenTask;
    }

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
        // Reports on the same default channel getDefaultTaskChannel returns, which may be null.
        TaskChannelRes.TaskChannel taskChannel = getDefaultTaskChannel();
        return TaskChannelHelper.taskChannelToTCInfo(taskChannel);
    }

    //----------------------------------customer task channels operation----------------------
    public List<String[]> loadTagTaskChannelInfo() {
        // Collects info for each parseable Channel- file; null when the folder is empty or no file
        // yields info.
        List<File> fileList = CommonUtil.getFileSort(PathUtil.taskChannelResPath);
        if (fileList.size() <= 0) {
            return null;
        }
        List<File> localResList = new ArrayList<>();
        List<String[]> taskChannelIds = new ArrayList<>();
        TaskChannelRes.TaskChannel taskChannel;
        String[] taskChannelInfo;
        for (File file : fileList) {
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

    /**
     * Builds a JSON array of id and md5 entries, type 1 for the default channel and type 2 for
     * each tag channel; element 0 of each info array is the id and element 1 the md5.
     */
    public String loadChannelsInfo() {
        JsonArray array = new JsonArray();
        String[] defaultChannel = loadDefaultTaskChannelInfo();
        if (defaultChannel != null) {
            JsonObject object = new JsonObject();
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

    /**
     * Timed loop for one task: it resets the shared template state, then repeatedly asks
     * prepareInterval for timing, sleeps, and refreshes or clears the area lists until terminate
     * is called.
     */
    class PlayThread extends Thread {
        /**
         * Read on each loop pass; an interrupt during a sleep lands in the catch block, which
         * sleeps 30 s before the flag is seen.
         */
        private boolean isStop = false;

        // main logic of playing
        @Override
        public void run() {
            // Clearing every field here keeps a previous task's template positions and times out
            // of this one.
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
            switchInterval = false;
            nextStart = 0;
            nextEnd = 0;
            nextViceAreaViewModel = null;
            currentViceAreaViewModel = null;

            // need check the task is available , no interval means the task is not available
            intervalList = curTask.getIntervalList();
            // An empty interval list leads prepareInterval to set both values to -1, which takes
            // the error branch below.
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
                            // Resetting positions and times makes getCurrentTemplate start the new
                            // interval from its first template or from the clock.
                            currentTemplateStartTime = -1;
                            currentTemplateEndTime = -1;
                            prepareInterval(0);
                            switchInterval = false;
                        } else {
                            // Mode 1 continues within the same interval after refreshNext promoted
                            // the next template.
                            prepareInterval(1);
                        }
                    }

                    LogUtil.i("Play", "nextEnd: " + nextEnd + " nextStart: " + nextStart);
                    // Examples: nextEnd 8000 and nextStart 8000 sleep 8500 ms, then call
                    // refreshNext; nextEnd 8000 and nextStart 60000 sleep 8500 ms and clear,
                    // leaving a blank screen until the next pass waits for the interval; nextStart
                    // 60000 with nextEnd -1 sleeps 60500 ms before showing the prepared template.
                    if (nextStart == -1 && nextEnd < 0) {
                        // interval is not available, check later by sleep
                        LogUtil.i("Play", "Error: interval is not available");
                        showError(2, "interval");
                        // Retries after 30 s with a full mode-0 preparation.
                        Thread.sleep(1000 * 30);
                        // need check interval again
                        switchInterval = true;
                    } else if (nextStart > 0 && nextEnd == -1) {
                        // wait for playing
                        Thread.sleep(nextStart + 500);
                        // next interval is same to current , need refresh next templates
                        if (!switchInterval) {
                            // When an interval switch is pending, the next pass's mode 0 shows the
                            // new template instead.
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
                        // Gap between intervals: the main areas are cleared at the end of this
                        // one, and the next pass computes the wait for the following interval.
                        clear();
                    } else if (nextEnd > nextStart && nextStart == -1) {
                        // clear ,and end in the current interval is last play of the whole day
                        Thread.sleep(nextEnd + 500 * 10);
                        // Last interval of the day: sleeps its remaining time plus 5000 ms, clears
                        // and forces a full preparation.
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
                        // Any failure, including an interrupt during a sleep, pauses 30 s before
                        // the stop flag is checked again.
                        Thread.sleep(1000 * 30);
                    } catch (InterruptedException ie) {
                    }
                }
            }
            LogUtil.i("Temp", "play thread end");
        }

        /**
         * Sets the flag only; callers also interrupt the thread to cut short its sleep.
         */
        public void terminate() {
            isStop = true;
        }
    }

    /**
     * Decodes only paths containing a percent sign, leaving null and plain paths unchanged.
     */
    private String decodePlayPath(String path) {
        if (path != null && path.contains("%")) {
            return Uri.decode(path);
        }
        return path;
    }

    /**
     * Maps a play to its local file: type 0 under the image folder, 1 under the video folder,
     * others with an empty base. In USB mode the path is returned as given. Otherwise a non-empty
     * file name that stays inside the base is preferred; path .../abc.mp4 with file name intro.mp4
     * gives videoResPath + intro.mp4, renaming a stored abc.mp4 first when intro.mp4 is not yet
     * there.
     */
    private String handlePlayPath(String path, TaskRes.Play play) {
        String resBasePath = "";
        int fileType = play.getFileTypeValue();
        if (fileType == 0) {
            resBasePath = PathUtil.imgResPath;
        } else if (fileType == 1) {
            resBasePath = PathUtil.videoResPath;
        }
        // use the file name of the play entry and the base path to build the full path when playing locally
        if (!ConfigProto.playFromUsb.equals("1")) {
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

    /**
     * String overload used by handlePlayPath: joins base and name without a separator and checks
     * that the canonical result stays under the base; resolution errors count as outside.
     */
    private static boolean isInsideFolder(String basePath, String name) {
        try {
            File base = new File(basePath.isEmpty() ? "." : basePath).getCanonicalFile();
            File target = new File(basePath + name).getCanonicalFile();
            String basePrefix = base.getPath().endsWith(File.separator)
                    ? base.getPath() : base.getPath() + File.separator;
            return target.getPath().startsWith(basePrefix);
        } catch (IOException e) {
            return false;
        }
    }
}
