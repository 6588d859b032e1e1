package com.cytadex.brplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.config.Setting2;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * What BRApplication sets before the app-core jobs run, pointed at a temp folder: the context,
 * branch and board model, the settings store, PathUtil's root, the folders initDirectory makes and
 * the local config.
 */
final class Stage {
    private Stage() {
    }

    static void start(File root) {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        GlobalParam.appBranchCode = 1;
        // the store is reset before anything writes to it: Setting.close() right after a write can leave Room's
        // invalidation refresh holding the file's write lock, and the next instance's writes then fail SQLITE_BUSY
        Setting.close();
        Setting2.mmkv = null;
        File mmkv = new File(root, "mmkv");
        mmkv.mkdirs();
        MMKV.initialize(mmkv.getPath());
        // initPath runs once a process; each test here starts the app afresh
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
        PathUtil.initPath(root.getPath() + "/");
        for (String path : PathUtil.logDirectories) {
            FileUtils.createOrExistsDir(path);
        }
        for (String path : PathUtil.mediaDirectories) {
            // a folder another test pointed elsewhere is left alone
            if (path.startsWith(PathUtil.basePath)) {
                FileUtils.createOrExistsDir(path);
            }
        }
        ConfigProto.readLocal();
        DataSource.getInstance().setNkversion(GlobalParam.boardModel);
    }

    static void stop() {
        Setting.close();
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
    }

    /** Waits up to 30 s, running what the app posts to the main thread meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
