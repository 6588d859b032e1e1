package com.cytadex.brplay;

import android.net.Uri;
import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.model.PlayModel;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.Md5Util;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/// 播放管理
public class PlayManager{

    private String tagChannelIdToSwitch = "";           // 从服务器下发的新的任务Id
    private TaskChannelRes.TaskChannel tagTaskChannelToSwitch = null;
    private TaskChannelRes.TaskChannel defaultTaskChannelToSwitch = null;

    private TaskChannelRes.TaskChannel currentTaskChannel;      //当前正在执行的任务通道

    private List<AreaViewModel> nextAreaViewModelList;          //下个main区域模型列表
    private AreaViewModel nextViceAreaViewModel;                //下一个vice区域模型

    private TaskRes.Template aTemplate1 = null;
    private TaskRes.Template aTemplate2 = null;
    private long time1 = 0;
    private long time2 = 0;

    private TaskRes.Template aTemplate3 = null;                     // 接人前模板
    private TaskRes.Template aTemplate4 = null;                     // 接人后模板

    /**
     * Stays -1 until an emergency task with a recognised resolution has been loaded.
     */
    private int awesomeWidth = -1;
    private int awesomeHeight = -1;

//********************** Task Operation **********************

    public void handleTaskChannelChangeFromServer(String taskId)
    {
        try {
            File taskChannelFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskId+".protoGen");
            // When the id has no stored file inside the channel folder, the reset falls back to
            // the "origin" channel. If "origin" is missing or unreadable, the IOException is only
            // printed and no reset is sent.
            if (isInChannelFolder(taskChannelFile) && taskChannelFile.exists()) {
                taskChannelFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskId+".protoGen");

                TaskChannelRes.TaskChannel taskChannel = TaskChannelRes.TaskChannel.parseFrom(new FileInputStream(taskChannelFile));

                // The switch id is read from the parsed file, not taken from the taskId argument.
                tagChannelIdToSwitch = taskChannel.getChannelId();
                tagTaskChannelToSwitch = taskChannel;

                LogUtil.i("Temp", "task reset 7");
                Messenger.getDefault().sendNoMsg("PlayManager_task_reset");

            }
            else{
                File file1 = new File(PathUtil.taskChannelResPath + "origin");

                defaultTaskChannelToSwitch = TaskChannelRes.TaskChannel.parseFrom(new FileInputStream(file1));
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
        LogUtil.i("Play","delete tag channel, id: "+ taskId);
        File taskChannelFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskId+".protoGen");
        if (isInChannelFolder(taskChannelFile)) {
            taskChannelFile.delete();
        }
        // A reset is sent only when the deleted id is the one now playing. Deleting any other
        // channel just removes its file.
        if( currentTaskChannel != null
                && currentTaskChannel.getChannelId()
                .equals( taskId ) )
        {
            currentTaskChannel = null;
            LogUtil.i("Temp", "task reset 9");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

    public void handleTaskChannelUpdateFromServer(TaskChannelRes.TaskChannel taskChannel)
    {

        // 保存该任务通道，并设置下次切换

        boolean isWriteItem = false;
        boolean isOrigin = false;
        File oldFile = new File(PathUtil.taskChannelResPath + "Channel-"+ taskChannel.getChannelId()+".protoGen");
        // Only an already stored channel file is overwritten. A channel never stored here is not
        // created by an update.
        if (isInChannelFolder(oldFile) && oldFile.exists()){
            try {
                taskChannel.writeTo(new FileOutputStream(new File(PathUtil.taskChannelResPath + "Channel-"+ taskChannel.getChannelId()+".protoGen")));
                isWriteItem = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (taskChannel.getChannelId().equals(getDefaultTaskChannelId())){
            try {
                taskChannel.writeTo(new FileOutputStream(new File(PathUtil.taskChannelResPath + "origin")));
                isOrigin = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only a channel that is playing and whose content differs by protobuf value equality is
        // dropped and reset. An identical resend leaves playback alone.
        if( currentTaskChannel != null
                && currentTaskChannel.getChannelId()
                .equals( taskChannel.getChannelId() )
                && !currentTaskChannel.equals( taskChannel ) )
        {
            currentTaskChannel = null;

            LogUtil.i("Temp", "task reset 10");
            // The per-channel file takes precedence. The default slot is filled only when the id
            // matches the default and the per-channel write did not happen.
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
     * Guards every file built from a server-supplied id. The parent directories are compared in
     * canonical form, so an id that carries separators or ".." and resolves outside the folder
     * holding "origin" is refused. Any IOException while resolving also counts as outside.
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

    public boolean checkTaskMd5(TaskRes.Task task)
    {
        // Full target paths already verified, so a file shared by several areas or templates is
        // hashed and logged only once.
        HashSet<String> checked = new HashSet<String>();
        boolean allPassed = true;
        for (TaskRes.Interval interval : task.getIntervalList()) {
            for (TaskRes.Template template : interval.getTemplateList()) {
                /// 检查每个区域文件
                for (TaskRes.Area area : template.getAreaList()) {
                    for (TaskRes.Play play : area.getPlayList()) {
                        int mediaType = play.getFileTypeValue();
                        String mediaName = play.getPath();
                        // Percent-decoding runs only when the path contains '%', so a plain path
                        // is not altered by decoding.
                        if (mediaName != null)
                            if (mediaName.contains("%"))
                                mediaName = Uri.decode(mediaName);
                        mediaName = CommonUtil.getFileName(mediaName);
                        String mediaPathName = "";
                        boolean status = true;

                        // Types 0, 1 and 2 map to the image, video and subtitle folders. Any other
                        // type is skipped and cannot fail the check.
                        switch (mediaType) {
                            case 0:
                                mediaPathName = PathUtil.imgResPath + mediaName;
                                if (!checked.contains(mediaPathName)) {
                                    status = checkMediaMd5(mediaPathName);
                                    // allPassed is only accumulated rather than returned early, so
                                    // every referenced file is still checked and every mismatching
                                    // one deleted.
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
    private boolean checkMediaMd5( String mediaPathName )
    {
        final String remoteMd5 = CommonUtil.getMd5FromFileName(CommonUtil.getFileName(mediaPathName));
        LogUtil.i("Temp", "get md5 "+remoteMd5);
        // The expected MD5 is taken from the file name itself. When the name yields none there is
        // nothing to compare against, and the file passes unchecked.
        if("".equals(remoteMd5))
            return true;
        String localMd5 = "";
        File mediaFile = new File(mediaPathName);
        // A missing file leaves localMd5 empty, which fails the check below, so an absent file
        // reports false rather than passing.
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

    public String handleTaskInterval(TaskIntervalRes.TaskInterval taskInterval)
    {
        // Precedence is holiday date, then weekday, then the default path. Null means none of them
        // applied.
        for (TaskIntervalRes.HoliInterval interval: taskInterval.getHoliIntervalList()) {
            String date = interval.getDate();
            if (date != null){
                if (date.length() == 8){
                    long dataLong = CommonUtil.getDateTimeFromDate(date);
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
        // Calendar counts Sunday=1..Saturday=7. After subtracting 1, Sunday becomes 0 and is
        // remapped to 7, giving Monday=1..Sunday=7. For example, Wednesday gives DAY_OF_WEEK 4, so
        // w is 3.
        int w= calendar.get(Calendar.DAY_OF_WEEK)-1;
        if(w==0) w=7;

        for (TaskIntervalRes.WeekInterval interval: taskInterval.getWeekIntervalList()) {
            String weekStr = interval.getDayOfWeek();
            // Only single-character weekday strings are considered. A non-numeric one is logged
            // and skipped.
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
     * Returns null both when the file is absent and when it cannot be parsed. The stream is closed
     * on every path.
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

        // Loading runs even when the write failed, so it then picks up whatever emergency file is
        // already on disk.
        loadAwesomeTaskFromLocal();
    }

    public void loadAwesomeTaskFromLocal()
    {
        File awesomeFile = new File(PathUtil.baseMediaPath + "TaskEmergency.protoGen");
        if (!awesomeFile.exists()){
            return;
        }

        TaskRes.Task task;

        try {

            task = TaskRes.Task.parseFrom(new FileInputStream(awesomeFile));
            LogUtil.i("Elevator","load alarm task from local: "+ ProtocolDefine.printTaskToJson(task));
            // The elevatorAlarmEnable, elevatorAlarmEnable4 and elevatorAlarmEnable5 flags take
            // precedence. elevatorAlarmEnable2 is consulted only when all three are off.
            if (Setting.getIntItem("elevatorAlarmEnable")==1||Setting.getIntItem("elevatorAlarmEnable4")==1||Setting.getIntItem("elevatorAlarmEnable5")==1){
                // The task must contain at least one interval. Only exceptions of type IOException
                // are caught here.
                TaskRes.Interval interval = task.getInterval(0);
                // Templates are taken only when there are exactly two. Otherwise
                // aTemplate1/aTemplate2 and time1/time2 keep their earlier values, null and 0 on
                // first load.
                if (interval.getTemplateList().size() == 2){

                    // Only these two resolution strings set the frame size. Any other value leaves
                    // awesomeWidth/awesomeHeight at their previous values, -1 if never set.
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

    public void awesomeHappen1()
    {
        // The current task is stopped before the null check, so a missing template still stops
        // playback without starting anything in its place.
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");

        if (aTemplate1 != null){
            nextAreaViewModelList = parseTemplate(aTemplate1, CommonUtil.getCurrentDayTime() - 500);

            dismissError("AweSome");

            // The frame size is set ahead of refreshNext so it is in place when the refresh runs.
            GlobalFunc.frameWidth = awesomeWidth;
            GlobalFunc.frameHeight = awesomeHeight;

            refreshNext();
        }
        else{
            LogUtil.i("Temp", " aTemplate1 is null");
        }

    }

    public void awesomeHappen2()
    {
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");

        if (aTemplate2 != null){
            nextAreaViewModelList = parseTemplate(aTemplate2, CommonUtil.getCurrentDayTime() - 500);

            // Requires the parsed list to hold at least one area, and that area at least one play.
            // The first play's duration is lengthened by 3000 in getDuringL units.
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

            // The same template is parsed a second time for the vice area.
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
            // The vice area is cleared so the one prepared by awesomeHappen3 is not carried into
            // this template.
            nextViceAreaViewModel = null;

            GlobalFunc.frameWidth = awesomeWidth;
            GlobalFunc.frameHeight = awesomeHeight;

            refreshNext();
        }
        else{
            LogUtil.i("Elevator", "aTemplate4 is null");
        }
    }

}
