package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Presentation;
import android.app.Dialog;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.cytadex.widget.PlayImage2;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The secondary display: with extPlay on and a second display attached, the player shows a presentation there, the
 * mirror of a vice task or, for the elevator alarms, the elevator information screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, qualifiers = "w1920dp-h1080dp-land-mdpi")
public class SecondDisplayTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<MainActivity> player;

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        GlobalParam.appBranchCode = 1;
        Setting.close();
        MMKV.initialize(tmp.newFolder("mmkv").getPath());
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        for (String path : PathUtil.mediaDirectories) {
            FileUtils.createOrExistsDir(path);
        }
        ConfigProto.readLocal();
        // after the store's reset, as in Stage.start
        DataSource.getInstance().setNkversion("15-unknown");
        // a play engine of its own
        PlayManager old = ReflectionHelpers.getStaticField(PlayManager.class, "instance");
        if (old != null) {
            Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
            Messenger.getDefault().unregister(old);
            ReflectionHelpers.setStaticField(PlayManager.class, "instance", null);
        }
        Setting.setIntItem("extPlay", 1);
        Setting.setIntItem("elevatorAlarmEnable2", 0);
        Setting.setIntItem("elevatorAlarmEnable4", 0);
        Setting.setIntItem("playLogicByVideo", 0);
        ShadowDisplayManager.addDisplay("w1280dp-h800dp");
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        Setting.close();
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
    }

    /** A vice task's single media area is mirrored on the second display. */
    @Test
    public void viceTaskIsMirroredOnTheSecondDisplay() throws Exception {
        TaskRes.Task task = TaskRes.Task.newBuilder().setTaskName("vice").setIsVice("1").setResolution("1920*1080")
                .addInterval(TaskRes.Interval.newBuilder().setStartTime("000000").setEndTime("235959")
                        .addTemplate(TaskRes.Template.newBuilder().setDuring("235959")
                                .addArea(TaskRes.Area.newBuilder().setTypeValue(0).setL("0").setT("0").setW("1920").setH("1080")
                                        .addPlay(TaskRes.Play.newBuilder().setFileType(TaskRes.Play.FileType.IMAGE)
                                                .setPath("http://127.0.0.1/a.jpg").setDuration(10)))))
                .build();
        try (FileOutputStream out = new FileOutputStream(new File(PathUtil.taskResPath, "Task--vice.protoGen"))) {
            task.writeTo(out);
        }

        player = Robolectric.buildActivity(MainActivity.class).setup();
        Presentation vice = shownPresentation();
        assertTrue(vice instanceof VicePresentation);
        assertEquals(1280, vice.getDisplay().getMode().getPhysicalWidth());

        ViewGroup layout = vice.findViewById(R.id.layout_play);
        for (int i = 0; i < 300 && layout.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof TextureView);
        assertTrue(layout.getChildAt(1) instanceof PlayImage2);
        // shown again (107) while it is shown: the new one takes its place
        Messenger.getDefault().sendNoMsg("MainActivity_show_vice");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vice.isShowing());
        vice = shownPresentation();

        // the player going to the background takes its presentation down
        player.pause().stop();
        assertFalse(vice.isShowing());
    }

    /** elevatorAlarmEnable2 shows the elevator screen with the weather the server sends; elevatorAlarmEnable4 the second one. */
    @Test
    public void elevatorAlarmsShowTheElevatorScreens() throws Exception {
        Setting.setIntItem("elevatorAlarmEnable2", 1);
        Setting.setStringItem("city", "Hangzhou");
        player = Robolectric.buildActivity(MainActivity.class).setup();
        Presentation elevator = shownPresentation();
        assertTrue(elevator instanceof ElevatorPresentation);
        // the 1280x800 display gets its own layout
        assertNotNull(elevator.findViewById(R.id.img_weatherIcon));
        // the server's weather reply (65)
        ProtocolDefine.MessageHandler.handle(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_WEATHER_INFO)
                .setMsg("{\"wtIcon\":\"101\",\"wtTemp\":\"25\",\"wtNm\":\"Cloudy\",\"wtAqi\":\"40\"}").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", Setting.getStringItem("temperature"));
        // names longer than four characters are cut
        assertEquals("Clou", ((TextView) elevator.findViewById(R.id.txt_weather)).getText().toString());
        player.pause().stop();
        assertFalse(elevator.isShowing());
        player.destroy();
        // started again within six hours: the kept weather is shown before the server answers
        player = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Clou", ((TextView) shownPresentation().findViewById(R.id.txt_weather)).getText().toString());
        player.pause().stop();
        player.destroy();
        player = null;

        Setting.setIntItem("elevatorAlarmEnable2", 0);
        Setting.setIntItem("elevatorAlarmEnable4", 1);
        player = Robolectric.buildActivity(MainActivity.class).setup();
        Presentation elevator2 = shownPresentation();
        assertTrue(elevator2 instanceof ElevatorPresentation2);
        // its screen is laid out a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(((ViewGroup) elevator2.findViewById(android.R.id.content)).getChildAt(0));
        player.pause().stop();
        assertFalse(elevator2.isShowing());
        player.destroy();
        // taken down within its first second: it is not laid out after
        player = Robolectric.buildActivity(MainActivity.class).setup();
        elevator2 = shownPresentation();
        player.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(((ViewGroup) elevator2.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Presentation shownPresentation() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Presentation && dialog.isShowing()) {
                return (Presentation) dialog;
            }
        }
        throw new AssertionError("no presentation shown");
    }
}
