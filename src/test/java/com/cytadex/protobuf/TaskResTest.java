package com.cytadex.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * A task as the server sends it (MessageBase detail, an Any) is unpacked, stored as
 * "Task--<name>.protoGen" and read back with Task.parseFrom, the way PlayManager
 * (handleTaskFromServer, parseTaskFromFilePath) does; an area's custom Any unpacks as its payload.
 */
public class TaskResTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void taskSurvivesAnyAndTaskFile() throws Exception {
        BookFallRes.Fall fall = BookFallRes.Fall.newBuilder()
                .setDep(BookFallRes.BookDep.newBuilder().setType("1"))
                .addBook(BookFallRes.Book.newBuilder().setName("b1").setPath("http://127.0.0.1/b1.epub"))
                .build();
        TaskRes.Area area = TaskRes.Area.newBuilder()
                .setTypeValue(12).setW("1920").setH("1080").setL("0").setT("0")
                .setCustom(Any.pack(fall))
                .addPlay(TaskRes.Play.newBuilder().setPath("http://127.0.0.1/a.jpg").setFilename("a.jpg")
                        .setFileType(TaskRes.Play.FileType.IMAGE).setDuration(10).setMilliDuration(10000))
                .addPlay(TaskRes.Play.newBuilder().setPath("http://127.0.0.1/v.mp4").setFilename("v.mp4")
                        .setFileTypeValue(1).setVolume(50)
                        .addVicePlay(TaskRes.VicePlay.newBuilder().setType("0").setPath("vice.jpg").setDuration(5)))
                .build();
        TaskRes.Task task = TaskRes.Task.newBuilder()
                .setTaskName("t1").setMd5("abc").setResolution("1920*1080")
                .setTaskStartTime("20240101000000").setTaskEndTime("20991231235959")
                .addInterval(TaskRes.Interval.newBuilder().setStartTime("000000").setEndTime("235959")
                        .addTemplate(TaskRes.Template.newBuilder().setDuring("000100").addBgMusicList("m.mp3")
                                .addArea(area)))
                .build();

        MessageBase.Message message = MessageBase.Message.newBuilder().setType(1).setDetail(Any.pack(task)).build();
        Any detail = MessageBase.Message.parseFrom(message.toByteArray()).getDetail();
        assertTrue(detail.is(TaskRes.Task.class));
        TaskRes.Task received = detail.unpack(TaskRes.Task.class);

        File taskFile = new File(folder.getRoot(), "Task--" + received.getTaskName() + ".protoGen");
        try (FileOutputStream out = new FileOutputStream(taskFile)) {
            received.writeTo(out);
        }
        TaskRes.Task read;
        try (FileInputStream in = new FileInputStream(taskFile)) {
            read = TaskRes.Task.parseFrom(in);
        }
        assertEquals(task, read);

        TaskRes.Area readArea = read.getInterval(0).getTemplate(0).getArea(0);
        assertEquals(12, readArea.getTypeValue());
        assertEquals(1, readArea.getPlay(1).getFileTypeValue());
        assertEquals("vice.jpg", readArea.getPlay(1).getVicePlay(0).getPath());
        assertTrue(readArea.getCustom().is(BookFallRes.Fall.class));
        assertEquals("1", readArea.getCustom().unpack(BookFallRes.Fall.class).getDep().getType());
    }
}
