package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;

import android.app.usage.StorageStatsManager;
import android.os.storage.StorageManager;

import com.cytadex.util.FileUtils;
import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The disk clean DaemService runs: while free space is short, logs and media older than 14, then
 * 7, then 3 days go (and the download cache under 500 MB), task files excepted; log folders the
 * app does not know get a 3-day pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DiskCleanManagerTest {
    private static final long MB = 1024 * 1024;
    /** One root for the class: DiskCleanManager takes PathUtil's folders when it loads, after initPath as in the app. */
    private static File root;

    @Before
    public void setUp() throws Exception {
        if (root == null) {
            root = Files.createTempDirectory("diskclean").toFile();
        }
        Stage.start(root);
    }

    @After
    public void tearDown() {
        Stage.stop();
        FileUtils.deleteRecursive(root);
    }

    @Test
    public void shortOfSpaceOldLogsAndMediaGoButTaskFilesStay() throws Exception {
        List<File> files = Arrays.asList(aged(PathUtil.commLogPath, 10), aged(PathUtil.commLogPath, 5),
                aged(PathUtil.playLogPath, 10), aged(PathUtil.playLogPath, 5),
                aged(PathUtil.imgResPath, 10), aged(PathUtil.imgResPath, 5),
                aged(PathUtil.cachePath, 10), aged(PathUtil.taskResPath, 20, "Task--t.protoGen"),
                aged(PathUtil.baseLogPath + "vendor/", 5), aged(PathUtil.baseLogPath + "vendor/", 1));
        free(800 * MB);

        new DiskCleanManager().start();

        assertEquals("[5, 5, 5, 10, Task--t.protoGen, 1]", left(files));
    }

    @Test
    public void theLessSpaceTheYoungerTheFilesThatGo() throws Exception {
        List<File> files = Arrays.asList(aged(PathUtil.playLogPath, 20), aged(PathUtil.playLogPath, 5), aged(PathUtil.playLogPath, 1),
                aged(PathUtil.videoResPath, 5), aged(PathUtil.cachePath, 5), aged(PathUtil.cachePath, 1));
        free(2048 * MB);
        new DiskCleanManager().start();
        assertEquals("[20, 5, 1, 5, 5, 1]", left(files));

        free(300 * MB);
        new DiskCleanManager().start();
        assertEquals("[1, 1]", left(files));
    }

    private static File aged(String dir, int days) throws Exception {
        return aged(dir, days, String.valueOf(days));
    }

    private static File aged(String dir, int days, String name) throws Exception {
        File file = new File(dir, name);
        if (file.exists()) {
            file = new File(dir, name + "." + System.nanoTime());
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        file.setLastModified(System.currentTimeMillis() - days * 24 * 3600 * 1000L - 3600 * 1000L);
        return file;
    }

    private static String left(List<File> files) {
        return files.stream().filter(File::exists).map(f -> f.getName().split("\\.\\d")[0]).collect(Collectors.toList()).toString();
    }

    private static void free(long bytes) {
        StorageStatsManager stats = RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class);
        ((ShadowStorageStatsManager) Shadow.extract(stats)).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, bytes, 8192 * MB);
    }
}
