package com.cytadex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Log upload packs files and folders; the TBS core is unpacked into the data folder, never outside
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ZipUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void packedFilesAndFoldersUnpackUnchanged() throws Exception {
        File log = tmp.newFile("play.log");
        Files.write(log.toPath(), "play line".getBytes(StandardCharsets.UTF_8));
        File folder = tmp.newFolder("crash");
        Files.write(new File(folder, "crash-1.log").toPath(), "stack".getBytes(StandardCharsets.UTF_8));
        File zip = new File(tmp.getRoot(), "upload.zip");

        ZipUtil.zipFiles(List.of(log, folder), zip);
        File out = tmp.newFolder("out");
        ZipUtil.upZipFile(zip, out.getAbsolutePath());

        assertEquals("play line", new String(Files.readAllBytes(new File(out, "play.log").toPath()), StandardCharsets.UTF_8));
        assertEquals("stack", new String(Files.readAllBytes(new File(out, "crash/crash-1.log").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void entryLeavingTheFolderIsSkipped() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zip))) {
            zipOut.putNextEntry(new ZipEntry("../escaped.txt"));
            zipOut.write(1);
            zipOut.closeEntry();
            zipOut.putNextEntry(new ZipEntry("ok/kept.txt"));
            zipOut.write(2);
            zipOut.closeEntry();
        }
        File out = tmp.newFolder("data");

        ZipUtil.upZipFile(zip, out.getAbsolutePath());

        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
        assertEquals(1, new File(out, "ok/kept.txt").length());
    }
}
