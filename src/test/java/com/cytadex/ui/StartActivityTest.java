package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cytadex.config.Setting;
import com.cytadex.service.DaemService;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The launcher's routing by branch: with its permissions granted, StartActivity opens the timing screen on branch 4
 * and starts DaemService (branch 1, the player and DaemService, is AppStartTest's path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class StartActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        // primary storage, all-files access (Android 11 and later) and the storage permission
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GlobalFunc.isAutoBoot = false;
    }

    @After
    public void tearDown() {
        GlobalParam.appBranchCode = 0;
        Setting.close();
    }

    private Intent next(ShadowApplication shadow, boolean service) throws InterruptedException {
        // startNext runs on a thread of its own
        for (int i = 0; i < 400; i++) {
            Intent intent = service ? shadow.peekNextStartedService() : shadow.peekNextStartedActivity();
            if (intent != null) {
                return service ? shadow.getNextStartedService() : shadow.getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void timingBranchOpensTheTimingScreenAndStartsTheDaemon() throws InterruptedException {
        GlobalParam.appBranchCode = 4;
        Robolectric.buildActivity(StartActivity.class).setup();

        Intent screen = next(shadowOf(app), false);
        assertNotNull(screen);
        assertEquals(TimingActivity.class.getName(), screen.getComponent().getClassName());
        Intent service = next(shadowOf(app), true);
        assertNotNull(service);
        assertEquals(DaemService.class.getName(), service.getComponent().getClassName());
    }

    /** Android 13 and later never grant the storage permission: once the others are granted, the player opens once. */
    @Test
    public void grantedPermissionsOpenThePlayerOnce() throws InterruptedException {
        GlobalParam.appBranchCode = 1;
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(start.get()).getLastRequestedPermission();
        // the system's dialog: the user grants all it asks
        shadowOf(app).clearNextStartedActivities();
        start.pause();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(request.requestedPermissions[i])) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(app).grantPermissions(request.requestedPermissions[i]);
            }
        }
        start.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        start.resume();

        assertSame(request, shadowOf(start.get()).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), next(shadowOf(app), false).getComponent().getClassName());
        assertNotNull(next(shadowOf(app), true));
        Thread.sleep(1000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
