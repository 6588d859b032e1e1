package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.protobuf.ConfigRes;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.stand.AppServer;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.PanelViewModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A USB stick as the manifest's UsbReceiver gets it: what a stick marked telsaza.txt holds is
 * copied in (media, tasks, updates to install, osd.xml settings), the panel's buttons put logs
 * and settings out on it, and with play-from-USB on a stick marked u.txt is played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class UsbCopyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Object> bus = new CopyOnWriteArrayList<>();
    private File usb;

    @Before
    public void setUp() throws Exception {
        Stage.start(tmp.newFolder("app"));
        usb = tmp.newFolder("usb");
        Messenger.getDefault().register(this, "PlayManager_task_reset", () -> bus.add("reset"));
        Messenger.getDefault().register(this, "BRApplication_set_volume", Integer.class, bus::add);
        // the sender empties its list once the installer has run
        Messenger.getDefault().register(this, "BRApplication_install_apk", ArrayList.class, l -> bus.add(new ArrayList<>(l)));
        Messenger.getDefault().register(this, "BRApplication_install_plugin", ArrayList.class, l -> bus.add(new ArrayList<>(l)));
    }

    @After
    public void tearDown() throws Exception {
        ConfigProto.playFromUsb = "0";
        ConfigProto.usbPath = "";
        // the stick comes out once its copies are done
        Stage.waitFor(UsbCopyTest::copiesDone);
        broadcast(Intent.ACTION_MEDIA_EJECT);
        Messenger.getDefault().unregister(this);
        Stage.stop();
    }

    @Test
    public void stickCopiesMediaTasksUpdatesAndSettingsIn() throws Exception {
        write("telsaza.txt", "");
        write("brmedia/image/a.jpg", "picture");
        write("brmedia/android/Task--usb.protoGen", "task");
        write("brmedia/update/app.apk", "apk");
        write("brmedia/update/face.plug", "plugin");
        write("osd.xml", "<osd><passwd>4321</passwd><volume>7</volume></osd>");

        broadcast(Intent.ACTION_MEDIA_MOUNTED);

        Stage.waitFor(() -> bus.contains("reset") && bus.contains(7) && bus.size() >= 4);
        assertEquals("picture", read(new File(PathUtil.imgResPath, "a.jpg")));
        assertEquals("task", read(new File(PathUtil.taskResPath, "Task--usb.protoGen")));
        assertEquals("4321", Setting.getStringItem("passwd"));
        assertTrue(bus.toString(), bus.contains(installList("app.apk")));
        assertTrue(bus.toString(), bus.contains(installList("face.plug")));
    }

    @Test
    public void deleteMarkerClearsLocalMediaBeforeTheCopy() throws Exception {
        File old = new File(PathUtil.imgResPath, "old.jpg");
        Files.write(old.toPath(), new byte[1]);
        write("telsaza.txt", "");
        write("telsaza_del.txt", "");
        write("brmedia/image/new.jpg", "new");

        broadcast(Intent.ACTION_MEDIA_MOUNTED);

        Stage.waitFor(() -> bus.contains("reset"));
        assertFalse(old.exists());
        assertEquals("new", read(new File(PathUtil.imgResPath, "new.jpg")));
    }

    @Test
    public void panelPutsLogsAndSettingsOnTheStickAndTheSettingsReadBack() throws Exception {
        write("telsaza.txt", "");
        write("brmedia/image/a.jpg", "picture");
        broadcast(Intent.ACTION_MEDIA_MOUNTED);
        Stage.waitFor(() -> bus.contains("reset") && copiesDone());
        Files.write(new File(PathUtil.playLogPath, "p.log").toPath(), "played".getBytes(StandardCharsets.UTF_8));
        AppServer server = new AppServer(0);
        try {
            Setting.setStringItem("mip", "127.0.0.1");
            Setting.setStringItem("mipport", String.valueOf(server.start()));
            Setting.setStringItem("passwd", "9999");
            Setting.setStringItem("keepAlivePackageName", "com.example.kept");

            PanelViewModel2 panel = new PanelViewModel2(RuntimeEnvironment.getApplication(), true);
            panel.onClickListener3.onClick(null);
            panel.onClickListener4.onClick(null);
            File out = new File(usb, String.valueOf(DataSource.getInstance().getMacAddress()));
            File osd = new File(out, "osd.xml");
            Stage.waitFor(() -> new File(out, "brsylog/play/p.log").exists() && osd.exists() && copiesDone());
            assertEquals("played", read(new File(out, "brsylog/play/p.log")));

            Setting.setStringItem("mipport", "1");
            Setting.setStringItem("passwd", "");
            Setting.setStringItem("keepAlivePackageName", "");
            try (InputStream in = new FileInputStream(osd)) {
                CopyManager.getInstance().parseOsdXml(in);
            }
            assertEquals("9999", Setting.getStringItem("passwd"));
            assertEquals("com.example.kept", Setting.getStringItem("keepAlivePackageName"));
            assertNotNull("the link follows mip/mipport", server.await(m -> m.getCmd() == MessageBase.Message.CommandType.PING, 15000));
        } finally {
            NettyClient.getInstance().offline();
            server.stop();
        }
    }

    @Test
    public void settingsFileWithoutSomeTimingTagsKeepsTheStoredTimes() throws Exception {
        Setting.setStringItem("d2", "120000-130000");
        Setting.setStringItem("d3", "140000-150000");
        CopyManager.getInstance().parseOsdXml(new ByteArrayInputStream(
                "<osd><d1>080000-090000</d1><d3></d3></osd>".getBytes(StandardCharsets.UTF_8)));
        assertEquals("080000-090000", Setting.getStringItem("d1"));
        assertEquals("120000-130000", Setting.getStringItem("d2"));
        assertEquals("", Setting.getStringItem("d3"));
    }

    @Test
    public void playFromUsbKeepsTheStickPathAndPlaysIt() throws Exception {
        ConfigProto.playFromUsb = "1";
        write("show/u.txt", "");
        write("show/b.jpg", "b");
        write("show/a.jpg", "a");

        broadcast(Intent.ACTION_MEDIA_MOUNTED);
        Stage.waitFor(() -> bus.contains("reset"));
        ConfigProto.usbPath = "";
        ConfigProto.readLocal();
        assertEquals(usb.getPath(), ConfigProto.usbPath);
        Stage.waitFor(() -> PlayManager.getInstance().getCurTask() != null
                && PlayManager.getInstance().getCurTask().getTaskName().equals("usb播放"));
        List<String> played = new ArrayList<>();
        PlayManager.getInstance().getCurTask().getInterval(0).getTemplate(0).getArea(0).getPlayList().forEach(p -> played.add(p.getPath()));
        assertEquals(List.of(usb + "/show/a.jpg", usb + "/show/b.jpg"), played);

        broadcast(Intent.ACTION_MEDIA_EJECT);
        Stage.waitFor(() -> savedUsbPath().isEmpty());
    }

    /** Delivers the broadcast to the receivers the manifest declares for it, as Android does. */
    private void broadcast(String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action, Uri.fromFile(usb));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }

    private static String savedUsbPath() {
        try (InputStream in = new FileInputStream(PathUtil.configProtoPath)) {
            return ConfigRes.Config.parseFrom(in).getUsbPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean copiesDone() {
        return CopyManager.getInstance().executeTask == null || CopyManager.getInstance().executeTask.isDone();
    }

    private void write(String path, String text) throws Exception {
        File file = new File(usb, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static ArrayList<String> installList(String name) {
        ArrayList<String> list = new ArrayList<>();
        list.add(PathUtil.updateResPath + "/" + name);
        return list;
    }
}
