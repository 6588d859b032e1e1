package com.cytadex.brplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Downloads as the server link and the screens start them: a pushed task's media, updates handed
 * to their installers, weather, and the rules under them (Range resume, md5 in the file name, redirects,
 * download-prefix rewrite), against a file server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileServer server;
    private final List<Object> bus = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Stage.start(tmp.getRoot());
        server = new FileServer();
        Messenger.getDefault().register(this, "PlayManager_task_reset", () -> bus.add("reset"));
        Messenger.getDefault().register(this, "BRApplication_install_apk", ArrayList.class, bus::add);
        Messenger.getDefault().register(this, "BRApplication_install_plugin", ArrayList.class, bus::add);
        Messenger.getDefault().register(this, "BRApplication_install_tbs2", String.class, bus::add);
    }

    @After
    public void tearDown() throws Exception {
        Messenger.getDefault().unregister(this);
        server.close();
        Stage.stop();
    }

    @Test
    public void pushedTaskMediaIsFetchedCheckedAndPlayIsReset() throws Exception {
        byte[] pic = bytes("picture"), clip = bytes("clip");
        String picName = "pic_" + md5(pic) + ".jpg";
        server.files.put("/m/" + picName, pic);
        server.files.put("/m/clip1.mp4", clip);

        DownloadManager.getInstance().handleTask(task("job", server.url("/m/" + picName), server.url("/m/clip1.mp4")));

        Stage.waitFor(() -> bus.contains("reset"));
        assertArrayEquals(pic, Files.readAllBytes(new File(PathUtil.imgResPath + picName).toPath()));
        assertArrayEquals(clip, Files.readAllBytes(new File(PathUtil.videoResPath + "clip1.mp4").toPath()));
    }

    @Test
    public void interruptedDownloadResumesOrStartsOverWhenTheServerIgnoresRange() throws Exception {
        byte[] a = bytes("resumed file"), b = bytes("restarted file");
        String aName = "a_" + md5(a) + ".jpg", bName = "b_" + md5(b) + ".jpg";
        server.files.put("/m/" + aName, a);
        server.files.put("/m/" + bName, b);
        partial(aName, a, 10);
        partial(bName, b, 10);

        DownloadManager.DownloadTask resumed = download(task("resume", server.url("/m/" + aName))).get(0);
        Stage.waitFor(() -> resumed.status >= 2);
        server.ignoreRange = true;
        DownloadManager.DownloadTask restarted = download(task("restart", server.url("/m/" + bName))).get(0);
        Stage.waitFor(() -> restarted.status >= 2);

        assertTrue(server.requests.contains("/m/" + aName + " bytes=10-"));
        assertEquals(2, resumed.status);
        assertArrayEquals(a, Files.readAllBytes(new File(PathUtil.imgResPath + aName).toPath()));
        assertEquals(2, restarted.status);
        assertArrayEquals(b, Files.readAllBytes(new File(PathUtil.imgResPath + bName).toPath()));
    }

    @Test
    public void badDownloadsFailAndLeaveNoFileBehind() throws Exception {
        byte[] body = bytes("wrong content");
        String wrongMd5 = "w_" + md5(bytes("other content")) + ".jpg";
        server.files.put("/m/" + wrongMd5, body);
        server.files.put("/m/done.jpg", body);
        File done = partial("done.jpg", body, body.length);

        List<DownloadManager.DownloadTask> tasks = download(task("bad", server.url("/m/" + wrongMd5),
                server.url("/m/missing.jpg"), server.url("/m/done.jpg")));
        Stage.waitFor(() -> tasks.stream().allMatch(t -> t.status >= 2) && !done.exists());

        for (DownloadManager.DownloadTask t : tasks) {
            assertEquals(t.fileName, 3, t.status);
            assertFalse(t.fileName, new File(t.localFilePath).exists());
        }
        // a 416 for a finished partial file drops it, so the retry starts over
        assertFalse(done.exists());
    }

    @Test
    public void urlsAreDecodedRewrittenAndRedirected() throws Exception {
        byte[] body = bytes("moved");
        server.redirects.put("/m/old.jpg", server.url("/store/new.jpg"));
        server.files.put("/store/new.jpg", body);
        server.files.put("/m/a%20b.jpg", body);
        server.files.put("/cdn/c.jpg", body);
        // a query string, a redirect to an encoded location, a name with a percent sign
        server.files.put("/m/d.jpg?v=2&w=3", body);
        server.redirects.put("/m/moved.jpg", server.url("/store/new%20one.jpg"));
        server.files.put("/store/new%20one.jpg", body);
        server.files.put("/m/50%25.jpg", body);
        Setting.setStringItem("downloadPrefixReplaceTarget", "http://other.invalid,http://cdn.example.invalid");
        Setting.setStringItem("downloadPrefix", server.url("/cdn"));

        List<DownloadManager.DownloadTask> tasks = download(task("urls", server.url("/m/old.jpg"),
                server.url("/m/a%20b.jpg"), "http://cdn.example.invalid/c.jpg", server.url("/m/d.jpg?v=2&w=3"),
                server.url("/m/moved.jpg"), server.url("/m/50%25.jpg")));
        Stage.waitFor(() -> tasks.stream().allMatch(t -> t.status >= 2));

        for (String name : new String[]{"old.jpg", "a b.jpg", "c.jpg", "d.jpg?v=2&w=3", "moved.jpg", "50%.jpg"}) {
            assertArrayEquals(name, body, Files.readAllBytes(new File(PathUtil.imgResPath + name).toPath()));
        }
    }

    @Test
    public void updatesAndWeatherAreFetchedAndHandedOn() throws Exception {
        server.files.put("/u/app.apk", bytes("apk"));
        server.files.put("/u/face.plug", bytes("plugin"));
        server.files.put("/u/x5.tbs", bytes("tbs"));
        server.files.put("/w/sunny.svg", bytes("svg"));

        ProtocolDefine.MessageHandler.handle(command(ProtocolDefine.TYPE_APK, server.url("/u/app.apk")));
        ProtocolDefine.MessageHandler.handle(command(ProtocolDefine.TYPE_PLUG, server.url("/u/face.plug")));
        ProtocolDefine.MessageHandler.handle(command(ProtocolDefine.TYPE_TBS, server.url("/u/x5.tbs")));
        DownloadManager.getInstance().handleWeather(server.url("/w/sunny.svg"), "weather");

        String update = PathUtil.updateResPath;
        Stage.waitFor(() -> bus.containsAll(Arrays.asList(list(update + "app.apk"), list(update + "face.plug"), update + "x5.tbs", "reset")));
        assertEquals(update + "x5.tbs", Setting.getStringItem("installTbsPath"));
        assertArrayEquals(bytes("apk"), Files.readAllBytes(new File(update + "app.apk").toPath()));
        assertArrayEquals(bytes("svg"), Files.readAllBytes(new File(PathUtil.weatherResPath + "sunny.svg").toPath()));
    }

    /** Queues a task's media as a pushed task does, holding the server's answers until its downloads are in hand. */
    private List<DownloadManager.DownloadTask> download(TaskRes.Task task) {
        server.gate = new CountDownLatch(1);
        try {
            DownloadManager.getInstance().handleTask(task);
            return new ArrayList<>(DownloadManager.getInstance().cacheMap.get(task.getTaskName() + "-" + task.getMd5()).downloadTaskList);
        } finally {
            server.gate.countDown();
        }
    }

    /** The first n bytes, left in the download cache as an interrupted download leaves them. */
    private static File partial(String name, byte[] body, int n) throws Exception {
        File file = new File(PathUtil.cachePath + name + "!");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(body, n));
        return file;
    }

    /** A task with one area playing each url: images, but .mp4 as video. */
    static TaskRes.Task task(String name, String... urls) {
        TaskRes.Area.Builder area = TaskRes.Area.newBuilder();
        for (String url : urls) {
            area.addPlay(TaskRes.Play.newBuilder().setPath(url)
                    .setFileType(url.endsWith(".mp4") ? TaskRes.Play.FileType.VIDEO : TaskRes.Play.FileType.IMAGE));
        }
        return TaskRes.Task.newBuilder().setTaskName(name).setMd5("md5" + name)
                .addInterval(TaskRes.Interval.newBuilder().addTemplate(TaskRes.Template.newBuilder().addArea(area))).build();
    }

    private static MessageBase.Message command(int type, String msg) {
        return MessageBase.Message.newBuilder().setType(type).setMsg(msg).build();
    }

    private static ArrayList<String> list(String path) {
        return new ArrayList<>(Arrays.asList(path));
    }

    static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }
}
