package com.cytadex.brplay;

import android.net.Uri;
import android.util.Log;
import com.cytadex.bus.Messenger;
import com.cytadex.model.PlayModel;
import com.cytadex.protobuf.MediaGroupRes;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayManager {
    private boolean isTagTaskChannel = false;
    private boolean isScreenSaver = false;
    private int screenSaverTimeout = -1;
    private long time1 = 0L;
    private long time2 = 0L;

    // 任务复位
    public void recover(){
        LogUtil.i("Temp", "task reset 11");
        // The reset is broadcast before the alarm flag is cleared.
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        GlobalFunc.isAlarmStart = false;
        LogUtil.i("Elevator","set isAlarmStart " + GlobalFunc.isAlarmStart);
    }

    // 单位为毫秒，未设置时默认30秒
    public long getAwesomeTime1(){
        // Zero means unset and falls back to 30000 ms.
        if(time1 != 0){
            return time1;
        }else{
            return 30 * 1000;
        }
    }
    // 单位为毫秒，未设置时默认120秒
    public long getAwesomeTime2(){
        Log.i("Test","time2 " + time2);
        // Zero means unset and falls back to 120000 ms.
        if(time2 != 0){
            return time2;
        }else{
            return 120 * 1000;
        }
    }

    // tag -> taskChannel
    private Map<String, TaskChannelRes.TaskChannel> tagMap = new HashMap<>();
    // 当前的tag
    private String currentTag = "";
    private int defaultChannelTimeout = -1;
    private boolean timeoutCount = false;
    private int timeoutMode = -1;

    // 加载所有tag信息到tagMap中
    public void loadTagMap(){
        // Resetting first means an empty directory leaves no tags and no screensaver mode.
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
            // Files are walked from the end of the sorted list, and a tag keeps the first channel
            // that claims it, so for a duplicated tag the file sorted last wins.
            for(int fi=channelFile.size()-1; fi >= 0; fi--){
                try {
                    FileInputStream fis = new FileInputStream(channelFile.get(fi));
                    Log.i("Channel01","start parse");
                    TaskChannelRes.TaskChannel tc = TaskChannelRes.TaskChannel.parseFrom(fis);
                    Log.i("Channel01","end parse " + tc.getChannelId() + " " + tc.getTagsList().size());
                    if(tc.getTagsList().size() > 0){
                        for(String tag : tc.getTagsList()){
                            Log.i("Channel01","find tag " + tag);
                            if(!tagMap.containsKey(tag)){
                                tagMap.put(tag,tc);
                            }
                            // Unlike tagMap, the screensaver timeout is overwritten on every
                            // match, so the last "ScreenSaver:" tag parsed sets it. For
                            // "ScreenSaver:30" the timeout is 30. A non-numeric or missing value
                            // leaves both fields as they were.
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
        Log.i("Channel01","handle tag value " + tagVal);
        TaskChannelRes.TaskChannel taskChannel = null;
        // Only tags with one of these prefixes are looked up; any other value is ignored even if
        // it is in tagMap.
        if(tagVal.startsWith("Keyboard:") || tagVal.startsWith("Card01:") || tagVal.startsWith("Click01:") || tagVal.startsWith("Voice02:") || tagVal.startsWith("ScreenSaver:") || tagVal.startsWith("SP01:")){
            if(tagMap.containsKey(tagVal)){
                taskChannel = tagMap.get(tagVal);
            }
        }
        if(taskChannel != null){
            // Protobuf messages compare by value, so a tag pointing at the channel already playing
            // causes no reset.
            if(taskChannel.equals(currentTaskChannel)){
                // 任务栏一样，不需要切换
                Log.i("Channel01","same task channel");
            }else{
                if(currentTag.equals(tagVal)){
                    // 标签一样，不需要切换
                    Log.i("Channel01","same tag");
                }else{
                    // The tag is recorded before switching, so repeating the same tag does nothing
                    // until another tag is handled.
                    currentTag = tagVal;
                    switchTagChannel(taskChannel);
                }
            }
        }else{
            Log.i("Channel01","handle tag value " + tagVal + " no channel found");
        }
    }
    private TaskChannelRes.TaskChannel tagTaskChannelToSwitch = null;
    private String tagChannelIdToSwitch = "";
    private TaskChannelRes.TaskChannel defaultTaskChannelToSwitch = null;

    // 切换到另一个tag任务栏
    public void switchTagChannel(TaskChannelRes.TaskChannel taskChannel){
        // The channel object and its id are both kept; loadTaskFromTagTaskChannel uses the object
        // first and reloads from local storage by id only when it is null.
        tagTaskChannelToSwitch = taskChannel;
        tagChannelIdToSwitch = taskChannel.getChannelId();
        LogUtil.i("Temp", "task reset 12");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    private TaskChannelRes.TaskChannel currentTaskChannel;

    // 从默认的任务栏开始加载
    public Object loadTaskFromDefaultTaskChannel(){
        TaskChannelRes.TaskChannel taskChannel = defaultTaskChannelToSwitch != null ? defaultTaskChannelToSwitch : TaskChannelHelper.loadDefaultTCFromLocal();
        if(taskChannel == null){
            LogUtil.i("Play","load default channel failed, taskChannel is null");
            return null;
        }else {
            LogUtil.i("Play","current task channel changed to default task channel");
            currentTaskChannel = taskChannel;
            // Each tag overwrites the timeout state, so the last tag decides: "Timeout01:60" gives
            // timeout 60 and mode 1, but any later tag without "Timeout" turns counting off again.
            // timeoutMode is not cleared by such a tag, and an empty tag list keeps the previous
            // values.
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
            // A schedule with a default path takes precedence over a single task. Callers get an
            // Object and must check whether it is an Interval, a Task or null.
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
        // A null result here also happens when no tag channel has been chosen, since an empty id
        // skips the lookup.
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


    private TaskRes.Task singleMediaChecked = null;

    private TaskRes.Task taskChecked = null;

    public LinkedHashMap<String, AreaViewModel> checkCurrentTask(){
        LinkedHashMap<String,AreaViewModel>  checkList = new LinkedHashMap<>();
        // Returns null when nothing is being checked, which callers must tell apart from an empty
        // map.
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
                        // Percent-encoded paths are decoded first so the file name matches the
                        // name on disk.
                        String filepath = handleUrl1(play.getPath());
                        String fileName = CommonUtil.getFileName(filepath);
                        String fileName2 = baseName(play.getFilename());
                        switch (fileType){
                            case 0:
                                if(new File(PathUtil.imgResPath + fileName).exists() && new File(PathUtil.imgResPath + fileName2).exists()){
                                    // The file is renamed to its declared name only when both
                                    // names exist on disk and differ.
                                    if(!fileName.equals(fileName2) && !fileName2.equals("")){
                                        new File(PathUtil.imgResPath + fileName).renameTo(new File(PathUtil.imgResPath + fileName2));
                                    }
                                }
                                // From here on the declared filename is used whenever it is
                                // non-empty, even if that file is missing; isExists then reports
                                // 0.
                                if(!fileName2.equals("") && !fileName2.equals(fileName)){
                                    fileName = fileName2;
                                }
                                AreaViewModel avm_pic = avm.cloneOnlyPosistion();
                                PlayModel pm_pic = new PlayModel();
                                pm_pic.setPath(PathUtil.imgResPath + fileName);
                                pm_pic.setIsExists(new File(PathUtil.imgResPath + fileName).exists() == true ? 1 : 0);
                                pm_pic.setDuring(play.getDuration());
                                // Zero milliseconds falls back to whole seconds: a duration of 10
                                // gives 10000.
                                pm_pic.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                                pm_pic.setSpeed(play.getSpeed());
                                pm_pic.setType(play.getFileTypeValue());
                                pm_pic.setCount(play.getCount());
                                pm_pic.setInvalidStartTime(0);
                                pm_pic.setInvalidEndTime(0);
                                List<PlayModel> plist_pic = new ArrayList<>();
                                plist_pic.add(pm_pic);
                                avm_pic.playModelList = plist_pic;
                                // Keys are "type,filename"; a repeated file overwrites the earlier
                                // entry but keeps its original position in the LinkedHashMap.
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
                                            // A non-numeric type throws, and the outer catch
                                            // abandons the rest of the group. Entries already
                                            // added stay in the map.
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
                                                    // Every image element of a group shares the key
                                                    // "0,<group file>" (videos "1,<group file>"), so
                                                    // only the last element of each type stays in the
                                                    // map.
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
                                    // A missing group file is reported as a key with a null value,
                                    // not as an absent key.
                                    checkList.put(fileType + "," + fileName,null);
                                }
                        }
                    }
                }
            }
        }
        return checkList;
    }

    private String baseName(String name){
        // Only the last path element is kept: "a/b/c.jpg" gives "c.jpg". "." and ".." become empty
        // so they never form a path.
        String n = new File(name).getName();
        return n.equals("..") || n.equals(".") ? "" : n;
    }

    private String handleUrl1(String v){
        // Decoding only happens when a '%' is present; null is returned unchanged. "my%20clip.mp4"
        // becomes "my clip.mp4".
        if(v != null && v.contains("%")){
            LogUtil.i("Download","url need decoding: " + v);
            v = Uri.decode(v);
        }
        return v;
    }

    public TaskRes.Task buildFullScreenTask(int fileType, AreaViewModel avm){
        // avm must hold at least one PlayModel; only the first is played.
        PlayModel pmm = avm.playModelList.get(0);
        TaskRes.Play.Builder pb = TaskRes.Play.newBuilder();
        // File types other than 0 and 1 leave the play with default fields.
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
        // The single interval spans the whole day, 000000 to 235959, so the check task never ends
        // on schedule.
        tb.setDuring("235959");
        TaskRes.Interval.Builder ib = TaskRes.Interval.newBuilder();
        ib.addTemplate(tb.build());
        ib.setStartTime("000000");
        ib.setEndTime("235959");
        TaskRes.Task.Builder tkb = TaskRes.Task.newBuilder().addInterval(ib.build());
        // Dereferences taskChecked, so this needs a task under check.
        tkb.setResolution(taskChecked.getResolution());
        tkb.setTaskName("检查-" + taskChecked.getTaskName());
        // The stored copy and the returned task are built from the same builder and are equal.
        singleMediaChecked = tkb.build();
        return tkb.build();
    }

    public TaskRes.Task buildFullScreenTask2(ArrayList<String> list){
        TaskRes.Area.Builder ab = TaskRes.Area.newBuilder();
        ab.setW(GlobalFunc.frameWidth + "");
        ab.setH(GlobalFunc.frameHeight + "");
        ab.setL("0");
        ab.setT("0");
        // One area covers the whole frame from 0,0. An empty list yields an area with no plays.
        ab.setTypeValue(2);
        for(String path : list){
            double duration = PlayHelper.getDuration(path);
            Log.i("Test02",path + " parse duration " + duration);
            TaskRes.Play.Builder pb = TaskRes.Play.newBuilder();
            // A positive duration means the file is treated as video, with the duration in
            // milliseconds: 12500 gives Duration 12 and MilliDuration 12500.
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
        // The built task is kept in usbTask as well as returned.
        usbTask = tkb.build();
        return usbTask;
    }
    private TaskRes.Task usbTask = null;



}
