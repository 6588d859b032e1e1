package com.cytadex.brplay;

import androidx.databinding.ObservableArrayList;
import com.cytadex.bus.Messenger;
import com.cytadex.model.PlayModel;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MediaGroupRes;
import com.cytadex.protobuf.SubtitleRes;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.protobuf.WebTaskRes;
import com.cytadex.ui.MainActivity;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayManager {
    private ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();

    private String tagChannelIdToSwitch = "";
    private TaskChannelRes.TaskChannel tagTaskChannelToSwitch = null;
    private TaskChannelRes.TaskChannel defaultTaskChannelToSwitch = null;

    private TaskChannelRes.TaskChannel currentTaskChannel;

    private boolean shown = false;




    private AreaViewModel parseTemplate2(TaskRes.Template template, long current, boolean hasFile){//解析单个template
        // Returns null only when hasFile is set and the current task's vice flag is not "1".
        if (hasFile && !"1".equals(getCurTask().getIsVice())){
            LogUtil.i("Play","not vice");
            return null;
        }
        List<TaskRes.Area> areaList = template.getAreaList();
        AreaViewModel areaViewModel = null;

        areaViewModel = new AreaViewModel();

        TaskRes.Area area = null;
        int count = 0;

        // Counts the matching areas. If there are several, the last one wins, but count then rules
        // the template out anyway.
        for (TaskRes.Area areaTemp : areaList) {
            if (areaTemp.getTypeValue() == 0 || areaTemp.getTypeValue() == 2 || areaTemp.getTypeValue() == 7){
                count++;
                area = areaTemp;
            }
        }

        // Only a template with exactly one area of type 0, 2 or 7 gets a play list. With zero or
        // several such areas, the method returns a bare AreaViewModel with no playModelList set.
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

                if (play.getVicePlayList().size() == 0){
                    // Each entry gets its position as a suffix. For example, the play at index 2
                    // gets "<path>_2.vice", so two plays with the same source path stay distinct.
                    playModel.setPath(handlePlayPath(decodePlayPath(play.getPath()), play) + "_" + index + ".vice");
                    playModel.setDuring(play.getDuration());
                    // A milliDuration of 0 means it is unset, so the value falls back to seconds ×
                    // 1000. For example, a duration of 15 gives 15000.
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
                        if (!valid) {
                            // The whole play is dropped. Because this skips index++, the suffix
                            // indexes stay contiguous over the plays that are kept.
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

                        // Type "0" resolves under the image folder and "1" under the video folder.
                        // Other types are still added, with count 1 but no path or duration.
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
            // The area start is set 200 ms after the supplied time.
            areaViewModel.areaStartTime = current + 200L;
            playModelList2.add(areaViewModel);
        }
        return areaViewModel;
    }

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
                // The type string is parsed as an integer before the switch. A non-numeric type
                // throws NumberFormatException, which this method does not catch.
                playModel2.setType(Integer.parseInt(type));
                playModel2.setCount(mediaElement.getLoop());

                // A fresh SimpleDateFormat is created per call. The start and end strings use the
                // form "yyyy-MM-dd HH:mm:ss".
                playModel2.setInvalidStartTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), mediaElement.getStart()));
                playModel2.setInvalidEndTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), mediaElement.getEnd()));

                switch (type) {
                    case "0":
                        // An empty name falls back to the file name taken from the path.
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
            // On an IOException, playModel keeps whatever list it had before.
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

    private void parseWebTaskFromFile(File file, PlayModel playModel) {
        // A directory is itself the web task, and its name is the task name. Otherwise the file
        // holds a serialized WebTask naming the folder.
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

    private void parseSubtitleFromFile(File file, PlayModel playModel) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            SubtitleRes.Subtitle subtitle = SubtitleRes.Subtitle.parseFrom(inputStream);
            playModel.setContent(subtitle.getContent());

            try {
                // A size such as "24px" becomes 24. An unparsable size is stored as -1.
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

    private long getTemplateDuring(TaskRes.Template template) {//分区时长
        long milliSecond = CommonUtil.getDayTime2(template.getMilliDuring());
        // A result of -1 from the millisecond field means it is absent, so the value falls back to
        // the older during field.
        return milliSecond == -1 ? CommonUtil.getDayTime(template.getDuring()) : milliSecond;
    }

    public void showError(int errorType, String from){
        // With more than one area, the error is shown only when every area is in error. With one
        // or no areas, it is shown unconditionally.
        if (areas.size() > 1){
            for (AreaViewModel areaViewModel : areas){
                if (!areaViewModel.isError){
                    return;//任意一个可显示就return
                }
            }
            //都是不可显示的才走下一步
        }
        // The shown flag keeps repeated calls from sending the show message twice. dismissError
        // resets it.
        if (!shown){
            LogUtil.i("Play", "show error from " + from);
            Messenger.getDefault().sendNoMsg("MainActivity_show_error");
            shown = true;
        }
    }

    public void showErrorDelay(int errorType, String from){
        // Blocks the calling thread, polling once a second, until MainActivity has registered its
        // callback. Interrupts are swallowed and the wait continues.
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

    public void dismissError(String from){
        if (shown){
            LogUtil.i("Play", "dismiss error from " + from);
            Messenger.getDefault().sendNoMsg("MainActivity_dismiss_error");
            shown = false;
        }
    }

    public void handleTaskFromServer(TaskRes.Task task) {//网络接收到任务，
        LogUtil.i("Play", "start check task from server: "+task.getTaskName());
        FileOutputStream fileOutputStream = null;
        try {
            // The task is stored under its name, overwriting any earlier copy of the same task.
            File taskFile = new File(PathUtil.taskResPath +
                    "Task--" + task.getTaskName() + ".protoGen");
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

        // The validity checks run even if writing the file failed. Only a task passing both checks
        // drops the stored schedule and triggers a reset, so the reset never sees the old
        // schedule.
        if (PlayHelper.checkTaskValid(task) && PlayHelper.checkTaskValid2(task)) {
            File scheduleFile = new File(PathUtil.taskSchedulePath);
            if (scheduleFile.exists()){
                scheduleFile.delete();
            }
            LogUtil.i("Temp", "task reset 2");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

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
        // The reset is sent even when saving the schedule failed.
        LogUtil.i("Temp", "task reset 3");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    public void handleDefaultTaskChannelFromServer(TaskChannelRes.TaskChannel taskChannel) {
        LogUtil.i("Play", "receive default task scheule from server");
        FileOutputStream fileOutputStream = null;
        try {
            // The default channel always uses the fixed file name "origin", so a new one replaces
            // the previous one.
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
        // The in-memory channel is updated even if the write failed.
        defaultTaskChannelToSwitch = taskChannel;
        LogUtil.i("Temp", "task reset 4");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

    public void handleDeleteDefaultTaskChannelFromServer(){
        new File(PathUtil.taskChannelResPath + "origin").delete();
        LogUtil.i("Play", "default channel delete");
        defaultTaskChannelToSwitch = null;
        // Clearing currentTaskChannel as well keeps the reset from resuming the deleted default
        // channel.
        currentTaskChannel = null;
        LogUtil.i("Temp", "task reset 5");
        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
    }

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
        // The channel file is always saved. Only with rightNow is it queued for switching and a
        // reset triggered.
        if (rightNow) {
            tagChannelIdToSwitch = taskChannel.getChannelId();
            tagTaskChannelToSwitch = taskChannel;
            LogUtil.i("Temp", "task reset 6");
            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
        }
    }

    /**
     * The paths are canonicalized, so ".." segments and symlinks are resolved before comparing.
     * The separator is appended so a sibling such as "/data/tasks2/x" does not match the base
     * "/data/tasks". An empty folder is treated as the current directory.
     */
    private static boolean isInsideFolder(File file, String folder) throws IOException {
        String base = new File(folder.isEmpty() ? "." : folder).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }



}
