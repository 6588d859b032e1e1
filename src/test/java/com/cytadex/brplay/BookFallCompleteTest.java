package com.cytadex.brplay;

import static com.cytadex.brplay.DownloadManagerTest.bytes;
import static org.junit.Assert.assertEquals;

import com.cytadex.bookfalltool.BookfallHelper;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Book-fall completeness: when the book-fall downloads of a task (group "name-md5", as the
 * book-fall area starts them) are done, the stored task is checked for every file its book-fall
 * areas need and "0" (all there) or "1" is kept under "name-md5" in the setting checkCompleteJson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class BookFallCompleteTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileServer server;

    @Before
    public void setUp() throws Exception {
        Stage.start(tmp.getRoot());
        server = new FileServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        Stage.stop();
    }

    @Test
    public void finishedBookFallDownloadsMarkTheTaskComplete() throws Exception {
        server.files.put("/bf/i1.jpg", bytes("image"));
        server.files.put("/bf/v1.mp4", bytes("video"));
        server.files.put("/bf/v1.jpg", bytes("cover"));
        BookFallRes.Fall fall = BookFallRes.Fall.newBuilder()
                .addImageEle(BookFallRes.ImageEle.newBuilder().setPath(server.url("/bf/i1.jpg")))
                .addVideoEle(BookFallRes.VideoEle.newBuilder().setPath(server.url("/bf/v1.mp4")).setCoverImg(server.url("/bf/v1.jpg")))
                .build();
        store("shelf", fall);

        BookfallHelper.downloadResource4(BookfallHelper.imageElesToImageBookFalls(fall.getImageEleList()), "shelf-m1");
        BookfallHelper.downloadResource5(BookfallHelper.videoElesToVideoBookFalls(fall.getVideoEleList()), "shelf-m1");

        Stage.waitFor(() -> Setting.getStringItem("checkCompleteJson").equals("{\"shelf-m1\":\"0\"}"));
        assertEquals("{\"shelf-m1\":\"0\"}", Setting.getStringItem("checkCompleteJson"));
    }

    @Test
    public void aMissingFileMarksItsTaskIncompleteBesideTheOthers() throws Exception {
        Setting.setStringItem("checkCompleteJson", "{\"shelf-m1\":\"0\"}");
        new File(PathUtil.imgResPath, "here.jpg").createNewFile();
        store("wall", BookFallRes.Fall.newBuilder()
                .addImageEle(BookFallRes.ImageEle.newBuilder().setPath("http://127.0.0.1/here.jpg"))
                .addImageEle(BookFallRes.ImageEle.newBuilder().setPath("http://127.0.0.1/gone.jpg")).build());

        PlayCompleteHelper.setComplete("wall", "m2", PlayHelper.checkBookFallTaskComplete("wall", ""));

        JSONObject stored = new JSONObject(Setting.getStringItem("checkCompleteJson"));
        assertEquals("0", stored.getString("shelf-m1"));
        assertEquals("1", stored.getString("wall-m2"));
    }

    /** The task file as it is stored when the task arrives: one book-fall area (type 12) holding the fall. */
    private static void store(String name, BookFallRes.Fall fall) throws Exception {
        TaskRes.Task task = TaskRes.Task.newBuilder().setTaskName(name).addInterval(TaskRes.Interval.newBuilder()
                .addTemplate(TaskRes.Template.newBuilder().addArea(TaskRes.Area.newBuilder().setTypeValue(12).setCustom(Any.pack(fall)))))
                .build();
        try (FileOutputStream out = new FileOutputStream(PathUtil.taskResPath + "Task--" + name + ".protoGen")) {
            task.writeTo(out);
        }
    }
}
