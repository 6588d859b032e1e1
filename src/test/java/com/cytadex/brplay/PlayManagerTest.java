package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.cytadex.viewmodel.ChecktaskViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The play engine choosing what to show (PlayManager.checkLocalTask) from what the server link wrote to disk, and the
 * timeline it then runs: each reset's choice reaches the areas list PlayViewModel hands over. The engine reads the
 * wall clock (System.currentTimeMillis, Thread.sleep), so timelines here run on short real templates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PlayManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();
    /** The image each refresh of the areas showed first, in order. */
    private final List<String> shownInOrder = new CopyOnWriteArrayList<>();
    private final List<String> bus = new CopyOnWriteArrayList<>();
    private PlayManager play;

    @Before
    public void setUp() throws Exception {
        Stage.start(tmp.newFolder("app"));
        ConfigProto.playFromUsb = "0";
        // a play engine of its own: the app makes one a process
        PlayManager old = ReflectionHelpers.getStaticField(PlayManager.class, "instance");
        if (old != null) {
            Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
            Messenger.getDefault().unregister(old);
            ReflectionHelpers.setStaticField(PlayManager.class, "instance", null);
        }
        Messenger.getDefault().register(this, "MainActivity_show_error", () -> bus.add("error"));
        areas.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<AreaViewModel>>() {
            @Override
            public void onChanged(ObservableList<AreaViewModel> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<AreaViewModel> sender, int start, int count) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<AreaViewModel> sender, int start, int count) {
                if (start == 0) {
                    shownInOrder.add(image(sender.get(0)));
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<AreaViewModel> sender, int from, int to, int count) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<AreaViewModel> sender, int start, int count) {
            }
        });
    }

    private void startEngine() {
        play = PlayManager.getInstance();
        // as PlayViewModel.onCreate hands its list over
        play.setAreas(areas);
    }

    @After
    public void tearDown() {
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        Messenger.getDefault().unregister(this);
        // what this engine was told stays with it
        if (play != null) {
            Messenger.getDefault().unregister(play);
            ReflectionHelpers.setStaticField(PlayManager.class, "instance", null);
        }
        Setting.setIntItem("elevatorAlarmEnable", 0);
        Setting.setIntItem("elevatorAlarmEnable2", 0);
        Setting.setIntItem("playLogicByVideo", 0);
        Stage.stop();
    }

    /** Regular task, schedule and default channel arrive from the server; each arrival and removal re-chooses. */
    @Test
    public void channelBeatsScheduleWhichBeatsTheRegularTask() throws Exception {
        startEngine();
        play.handleTaskFromServer(task("regular", "r.jpg"));
        assertShows("regular", "r.jpg");

        // the schedule names a task the download put in the schedule folder
        write(new File(PathUtil.taskscheduleResPath, "Task--week.protoGen"), task("week", "w.jpg"));
        play.handleTaskIntervalFromServer(TaskIntervalRes.TaskInterval.newBuilder()
                .setDefaultPath("http://127.0.0.1/taskschedule/Task--week.protoGen").build());
        assertShows("week", "w.jpg");

        play.handleDefaultTaskChannelFromServer(TaskChannelRes.TaskChannel.newBuilder()
                .setChannelId("1").setMd5("c1").setTask(task("channel", "c.jpg")).build());
        assertShows("channel", "c.jpg");
        assertEquals("1", play.getCurrentChannelId());

        play.handleDeleteDefaultTaskChannelFromServer();
        assertShows("week", "w.jpg");

        // a new regular task drops the schedule
        play.handleTaskFromServer(task("regular2", "r2.jpg"));
        assertShows("regular2", "r2.jpg");
        assertFalse(new File(PathUtil.taskSchedulePath).exists());
    }

    /** The schedule's holiday date beats its weekday entry, which beats its default. */
    @Test
    public void scheduleTakesTodaysHolidayThenTodaysWeekdayThenItsDefault() throws Exception {
        for (String name : new String[]{"holiday", "weekday", "default"}) {
            write(new File(PathUtil.taskscheduleResPath, name + ".protoGen"), task(name, name + ".jpg"));
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        int weekday = now.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(now.getTime());
        TaskIntervalRes.TaskInterval.Builder schedule = TaskIntervalRes.TaskInterval.newBuilder()
                .setDefaultPath("/x/default.protoGen")
                .addWeekInterval(TaskIntervalRes.WeekInterval.newBuilder().setDayOfWeek(String.valueOf(weekday == 0 ? 7 : weekday)).setPath("/x/weekday.protoGen"))
                .addHoliInterval(TaskIntervalRes.HoliInterval.newBuilder().setDate(today).setPath("/x/holiday.protoGen"));
        write(new File(PathUtil.taskSchedulePath), schedule.build());
        startEngine();

        reset();
        assertShows("holiday", "holiday.jpg");
        write(new File(PathUtil.taskSchedulePath), schedule.clearHoliInterval().build());
        reset();
        assertShows("weekday", "weekday.jpg");
        write(new File(PathUtil.taskSchedulePath), schedule.clearWeekInterval().build());
        reset();
        assertShows("default", "default.jpg");
    }

    /** Nothing current: the backup plays only while the task folder is empty, else the error screen. */
    @Test
    public void backupOnlyForAnEmptyTaskFolderElseTheErrorScreen() throws Exception {
        write(new File(PathUtil.backUpTaskFilePath), task("backup", "b.jpg"));
        startEngine();
        reset();
        assertShows("backup", "b.jpg");
        assertTrue(new File(PathUtil.taskResPath, "Task--backup.protoGen").exists());

        // a task that ended is on disk now instead
        new File(PathUtil.taskResPath, "Task--backup.protoGen").delete();
        write(new File(PathUtil.taskResPath, "Task--old.protoGen"), task("old", "o.jpg").toBuilder().setTaskEndTime("20200101000000").build());
        reset();
        Stage.waitFor(() -> bus.contains("error") && areas.isEmpty());
        assertTrue(areas.isEmpty());
    }

    /** Intervals out of their date range or already over are passed; the first running one plays. */
    @Test
    public void intervalsOutOfTheirDatesOrOverAreSkipped() throws Exception {
        TaskRes.Task task = TaskRes.Task.newBuilder().setTaskName("days")
                .addInterval(interval("000000", "235959", template("000010", "last-year.jpg")).setStartDate("20200101").setEndDate("20201231"))
                .addInterval(interval("000000", "000001", template("000010", "at-midnight.jpg")))
                .addInterval(interval("000001", "235959", template("000010", "today.jpg")).setStartDate("20200101").setEndDate("20991231"))
                .build();
        write(new File(PathUtil.taskResPath, "Task--days.protoGen"), task);
        startEngine();
        reset();
        assertShows("days", "today.jpg");
    }

    /**
     * Templates follow each other by their during: in turn from the first (syncPlay 0), or at the place the clock
     * gives, the same on every player (syncPlay 1).
     */
    @Test
    public void templatesFollowEachOtherByTheirDuring() throws Exception {
        Setting.setIntItem("syncPlay", 0);
        write(new File(PathUtil.taskResPath, "Task--loop.protoGen"), TaskRes.Task.newBuilder().setTaskName("loop")
                .addInterval(interval("000000", "235959", template("000001", "a.jpg"), template("000001", "b.jpg"))).build());
        startEngine();
        reset();
        Stage.waitFor(() -> shownInOrder.size() >= 3);
        assertEquals(List.of("a.jpg", "b.jpg", "a.jpg"), shownInOrder.subList(0, 3));

        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        Setting.setIntItem("syncPlay", 1);
        write(new File(PathUtil.taskResPath, "Task--loop.protoGen"), TaskRes.Task.newBuilder().setTaskName("hours")
                .addInterval(interval("000000", "235959", template("010000", "even.jpg"), template("010000", "odd.jpg"))).build());
        String before = hourTemplate();
        reset();
        Stage.waitFor(() -> shownInOrder.contains("even.jpg") || shownInOrder.contains("odd.jpg"));
        String shown = shownInOrder.contains("even.jpg") ? "even.jpg" : "odd.jpg";
        assertTrue(shown.equals(before) || shown.equals(hourTemplate()));
        Setting.setIntItem("syncPlay", 0);
    }

    /**
     * A tag (card, key, voice...) switches to the channel that carries it; with the default channel's Timeout01:s the
     * player goes back to the default channel after s seconds without a touch.
     */
    @Test
    public void tagSwitchesChannelAndTimeout01ReturnsToTheDefault() throws Exception {
        startEngine();
        play.handleTagTaskChannelFromServer(TaskChannelRes.TaskChannel.newBuilder().setChannelId("7").setMd5("c7")
                .addTags("Card01:123").setTask(task("card", "card.jpg")).build(), false);
        play.handleDefaultTaskChannelFromServer(TaskChannelRes.TaskChannel.newBuilder().setChannelId("1").setMd5("c1")
                .addTags("Timeout01:3").setTask(task("home", "home.jpg")).build());
        assertShows("home", "home.jpg");

        // no channel carries this tag, and other prefixes are not tags
        Messenger.getDefault().send("Card01:999", "PlayManager_tag_changed");
        Messenger.getDefault().send("123", "PlayManager_tag_changed");
        assertEquals("home", play.getCurTask().getTaskName());

        Messenger.getDefault().send("Card01:123", "PlayManager_tag_changed");
        assertShows("card", "card.jpg");
        assertTrue(play.isTagTaskChannel());
        // three seconds without a touch
        assertShows("home", "home.jpg");
        assertFalse(play.isTagTaskChannel());
    }

    /**
     * The panel's task check stops the play and lists the current task's media, each marked on disk or not; going
     * back to the panel plays the task again.
     */
    @Test
    public void taskCheckListsTheMediaOfTheTaskAndWhetherEachIsOnDisk() throws Exception {
        new File(PathUtil.imgResPath, "here.jpg").createNewFile();
        write(new File(PathUtil.taskResPath, "Task--media.protoGen"), TaskRes.Task.newBuilder().setTaskName("media")
                .addInterval(interval("000000", "235959", TaskRes.Template.newBuilder().setDuring("235959")
                        .addArea(area().addPlay(imagePlay("here.jpg")).addPlay(imagePlay("gone.jpg")))
                        .addArea(area().addPlay(videoPlay("gone.mp4"))))).build());
        startEngine();
        reset();
        Stage.waitFor(() -> play.getCurTask() != null && !areas.isEmpty());

        ChecktaskViewModel check = new ChecktaskViewModel(RuntimeEnvironment.getApplication());
        try {
            check.show();
            assertTrue(play.getIsCheckingTask());
            assertTrue(areas.isEmpty());
            List<String> listed = new ArrayList<>();
            for (Object item : check.mediaInfoViewModelList) {
                ChecktaskViewModel.MediaInfoViewModel media = (ChecktaskViewModel.MediaInfoViewModel) item;
                listed.add(media.mediaType + " " + media.mediaName + " " + media.mediaStatus);
            }
            assertEquals(List.of("0 here.jpg 1", "0 gone.jpg 0", "1 gone.mp4 0"), listed);

            check.onClickListener.onClick(new View(RuntimeEnvironment.getApplication()));
            Stage.waitFor(() -> !areas.isEmpty());
            assertFalse(play.getIsCheckingTask());
        } finally {
            Messenger.getDefault().unregister(check);
        }
    }

    /** Elevator alarm (elevatorAlarmEnable): the emergency task's two screens, their times, and recover. */
    @Test
    public void elevatorAlarmShowsItsTwoScreensThenRecovers() throws Exception {
        Setting.setIntItem("elevatorAlarmEnable", 1);
        write(new File(PathUtil.taskResPath, "Task--regular.protoGen"), task("regular", "r.jpg"));
        startEngine();
        play.handleAwesomeTaskFromServer(TaskRes.Task.newBuilder().setTaskName("alarm").setResolution("1080*1920")
                .addInterval(interval("000000", "235959", template("000020", "trapped.jpg"), template("000200", "coming.jpg"))).build());
        assertEquals(20000, play.getAwesomeTime1());
        assertEquals(120000, play.getAwesomeTime2());
        reset();
        assertShows("regular", "r.jpg");

        play.awesomeHappen1();
        assertEquals(List.of("trapped.jpg"), images());
        assertEquals(1080, GlobalFunc.frameWidth);
        play.awesomeHappen2();
        assertEquals(List.of("coming.jpg"), images());
        // the confirmation screen stays 3 s longer than its play time
        assertEquals(2000 + 3000, areas.get(0).playModelList.get(0).getDuringL());

        GlobalFunc.isAlarmStart = true;
        play.recover();
        assertShows("regular", "r.jpg");
        assertFalse(GlobalFunc.isAlarmStart);
    }

    /** Pick-up alarm (elevatorAlarmEnable2): the before screen with its vice copy, then PlayManager_picked_up's after screen. */
    @Test
    public void pickUpAlarmShowsBeforeAndAfterScreens() throws Exception {
        Setting.setIntItem("elevatorAlarmEnable2", 1);
        write(new File(PathUtil.baseMediaPath, "TaskEmergency.protoGen"), TaskRes.Task.newBuilder().setTaskName("pickup")
                .addInterval(interval("000000", "235959", template("000030", "before.jpg"), template("000030", "after.jpg"))).build());
        write(new File(PathUtil.taskResPath, "Task--regular.protoGen"), task("regular", "r.jpg"));
        ObservableArrayList<AreaViewModel> vice = new ObservableArrayList<>();
        startEngine();
        play.setViceAreas(vice);
        reset();
        assertShows("regular", "r.jpg");

        play.awesomeHappen3();
        assertEquals(List.of("before.jpg"), images());
        assertEquals(1, vice.size());
        assertEquals(PathUtil.imgResPath + "before.jpg_0.vice", vice.get(0).playModelList.get(0).getPath());
        Messenger.getDefault().sendNoMsg("PlayManager_picked_up");
        assertEquals(List.of("after.jpg"), images());
        assertTrue(vice.isEmpty());
    }

    /**
     * Play by video (playLogicByVideo 1): PlayManager2 plays the task; at the end of a template's videos the next
     * template whose videos are all on disk follows. An area mixing images and videos cannot be played so.
     */
    @Test
    public void playByVideoSkipsTemplatesWhoseVideosAreMissing() throws Exception {
        Setting.setIntItem("playLogicByVideo", 1);
        new File(PathUtil.videoResPath, "first.mp4").createNewFile();
        new File(PathUtil.videoResPath, "third.mp4").createNewFile();
        write(new File(PathUtil.taskResPath, "Task--video.protoGen"), TaskRes.Task.newBuilder().setTaskName("video")
                .addInterval(interval("000000", "235959",
                        videoTemplate("first.mp4"), videoTemplate("missing.mp4"), videoTemplate("third.mp4"))).build());
        ObservableArrayList<AreaViewModel> byVideo = new ObservableArrayList<>();
        PlayManager2.getInstance().setAreas(byVideo);
        startEngine();
        reset();
        Stage.waitFor(() -> !byVideo.isEmpty());
        assertEquals(PathUtil.videoResPath + "first.mp4", byVideo.get(0).playModelList.get(0).getPath());
        assertTrue(areas.isEmpty());
        // as PlayVideo2 asks at the end of its videos
        PlayManager2.getInstance().startTemplate(1);
        assertEquals(PathUtil.videoResPath + "third.mp4", byVideo.get(0).playModelList.get(0).getPath());

        write(new File(PathUtil.taskResPath, "Task--video.protoGen"), TaskRes.Task.newBuilder().setTaskName("mixed")
                .addInterval(interval("000000", "235959", TaskRes.Template.newBuilder().setDuring("000010")
                        .addArea(area().addPlay(imagePlay("a.jpg")).addPlay(videoPlay("first.mp4"))))).build());
        reset();
        Stage.waitFor(() -> bus.contains("error"));
    }

    /** Play by video: when the interval's first template has a video missing, the next template plays. */
    @Test
    public void playByVideoStartsAtTheNextTemplateWhenTheFirstHasAVideoMissing() throws Exception {
        Setting.setIntItem("playLogicByVideo", 1);
        new File(PathUtil.videoResPath, "second.mp4").createNewFile();
        write(new File(PathUtil.taskResPath, "Task--video.protoGen"), TaskRes.Task.newBuilder().setTaskName("video")
                .addInterval(interval("000000", "235959", videoTemplate("missing.mp4"), videoTemplate("second.mp4"))).build());
        ObservableArrayList<AreaViewModel> byVideo = new ObservableArrayList<>();
        PlayManager2.getInstance().setAreas(byVideo);
        startEngine();
        reset();
        Stage.waitFor(() -> !byVideo.isEmpty());
        assertEquals(PathUtil.videoResPath + "second.mp4", byVideo.get(0).playModelList.get(0).getPath());
    }

    /** Play by video: image templates turn on their own timer, and a restarted task leaves one timer turning them. */
    @Test
    public void playByVideoRestartLeavesOneTimerTurningImageTemplates() throws Exception {
        Setting.setIntItem("playLogicByVideo", 1);
        String end = new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date(System.currentTimeMillis() + 15000));
        write(new File(PathUtil.taskResPath, "Task--images.protoGen"), TaskRes.Task.newBuilder().setTaskName("images")
                .addInterval(interval("000000", end, template("000004", "a.jpg").setMilliDuring("000004000"),
                        template("000004", "b.jpg").setMilliDuring("000004000"))).build());
        PlayManager2.getInstance().setAreas(areas);
        startEngine();
        for (int starts = 1; starts <= 3; starts++) {
            int shown = starts;
            reset();
            Stage.waitFor(() -> shownInOrder.size() == shown);
        }
        // the next turn is 4 s after the last start; none follows within the next 2 s
        Stage.waitFor(() -> shownInOrder.size() > 3);
        Thread.sleep(2000);
        assertEquals(List.of("a.jpg", "a.jpg", "a.jpg", "b.jpg"), shownInOrder);
    }

    /** Play by video: an image template timed in whole seconds alone (no millisecond time) stays up for them. */
    @Test
    public void playByVideoKeepsAnImageTemplateUpForItsSeconds() throws Exception {
        Setting.setIntItem("playLogicByVideo", 1);
        String end = new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date(System.currentTimeMillis() + 15000));
        write(new File(PathUtil.taskResPath, "Task--images.protoGen"), TaskRes.Task.newBuilder().setTaskName("images")
                .addInterval(interval("000000", end, template("000004", "a.jpg"), template("000004", "b.jpg"))).build());
        PlayManager2.getInstance().setAreas(areas);
        startEngine();
        reset();
        Stage.waitFor(() -> !shownInOrder.isEmpty());
        long shown = System.currentTimeMillis();
        Stage.waitFor(() -> shownInOrder.size() > 1);
        assertTrue(System.currentTimeMillis() - shown >= 2000);
    }

    /**
     * Play by video: an interval that begins a few seconds later plays as it begins; once the day's last interval is
     * over, the interval error shows.
     */
    @Test
    public void playByVideoStartsAnIntervalThatBeginsLaterAndShowsTheErrorAfterTheLast() throws Exception {
        Setting.setIntItem("playLogicByVideo", 1);
        new File(PathUtil.videoResPath, "later.mp4").createNewFile();
        java.text.SimpleDateFormat hms = new java.text.SimpleDateFormat("HHmmss");
        String start = hms.format(new java.util.Date(System.currentTimeMillis() + 3000));
        String end = hms.format(new java.util.Date(System.currentTimeMillis() + 9000));
        write(new File(PathUtil.taskResPath, "Task--later.protoGen"), TaskRes.Task.newBuilder().setTaskName("later")
                .addInterval(interval(start, end, videoTemplate("later.mp4"))).build());
        ObservableArrayList<AreaViewModel> byVideo = new ObservableArrayList<>();
        PlayManager2.getInstance().setAreas(byVideo);
        startEngine();
        long asked = System.currentTimeMillis();
        reset();
        Stage.waitFor(() -> !byVideo.isEmpty());
        assertEquals(PathUtil.videoResPath + "later.mp4", byVideo.get(0).playModelList.get(0).getPath());
        assertTrue(System.currentTimeMillis() - asked < 15000);
        assertFalse(bus.contains("error"));
        Stage.waitFor(() -> bus.contains("error") && byVideo.isEmpty());
    }

    private void reset() {
        // as PlayViewModel.onResume asks for it
        Messenger.getDefault().sendNoMsg("PlayManager_task_resetquick");
    }

    private void assertShows(String taskName, String image) throws InterruptedException {
        Stage.waitFor(() -> play.getCurTask() != null && taskName.equals(play.getCurTask().getTaskName())
                && images().equals(List.of(image)));
    }

    private String hourTemplate() {
        return (CommonUtil.getCurrentDayTime() / 3600000) % 2 == 0 ? "even.jpg" : "odd.jpg";
    }

    private List<String> images() {
        List<String> out = new ArrayList<>();
        try {
            for (AreaViewModel a : new ArrayList<>(areas)) {
                out.add(image(a));
            }
        } catch (RuntimeException e) {
            // the play thread is changing the list
            out.add("?");
        }
        return out;
    }

    private static String image(AreaViewModel a) {
        return a.playModelList == null || a.playModelList.isEmpty() ? "" : new File(a.playModelList.get(0).getPath()).getName();
    }

    static TaskRes.Task task(String name, String image) {
        return TaskRes.Task.newBuilder().setTaskName(name).setMd5(name + "-md5").setResolution("1920*1080")
                .addInterval(interval("000000", "235959", template("235959", image))).build();
    }

    static TaskRes.Interval.Builder interval(String start, String end, TaskRes.Template.Builder... templates) {
        TaskRes.Interval.Builder interval = TaskRes.Interval.newBuilder().setStartTime(start).setEndTime(end);
        for (TaskRes.Template.Builder t : templates) {
            interval.addTemplate(t);
        }
        return interval;
    }

    static TaskRes.Template.Builder template(String during, String image) {
        return TaskRes.Template.newBuilder().setDuring(during).addArea(area().addPlay(imagePlay(image)));
    }

    private static TaskRes.Template.Builder videoTemplate(String video) {
        return TaskRes.Template.newBuilder().setDuring("000010").addArea(area().addPlay(videoPlay(video)));
    }

    private static TaskRes.Area.Builder area() {
        return TaskRes.Area.newBuilder().setTypeValue(0).setL("0").setT("0").setW("1920").setH("1080");
    }

    private static TaskRes.Play.Builder imagePlay(String image) {
        return TaskRes.Play.newBuilder().setFileType(TaskRes.Play.FileType.IMAGE).setPath("http://127.0.0.1/" + image).setDuration(2);
    }

    private static TaskRes.Play.Builder videoPlay(String video) {
        return TaskRes.Play.newBuilder().setFileType(TaskRes.Play.FileType.VIDEO).setPath("http://127.0.0.1/" + video).setDuration(5);
    }

    static void write(File file, com.google.protobuf.MessageLite message) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            message.writeTo(out);
        }
    }
}
