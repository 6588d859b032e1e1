package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The jump to a third-party app as MainActivity makes it on a touch (tpaEnable): the app named in
 * the settings is opened, and touches on the screen while it is in front, read from the root
 * shell's getevent, reach MainActivity's callback. A second touch within 20 s opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ThirdPartyAppManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setStringItem("tpaPackageName", "com.example.reader");
        ResolveInfo reader = new ResolveInfo();
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "com.example.reader";
        reader.activityInfo.name = "com.example.reader.MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.reader"), reader);
        // the app object the jump starts from; its start-up is not part of this job
        BRApplication brApp = new BRApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, brApp, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, app));
        ReflectionHelpers.setStaticField(BRApplication.class, "application", brApp);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(BRApplication.class, "application", null);
        Setting.close();
    }

    @Test
    public void touchOpensTheChosenAppOnceAndScreenTouchesReachTheCallback() throws Exception {
        List<Long> touches = new CopyOnWriteArrayList<>();
        // Robolectric's clock starts near 0; a device's is far past the 20 s guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        ThirdPartyAppManager manager = ThirdPartyAppManager.getInstance(touches::add);

        manager.setTPAJumpOnce();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        manager.setTPAJumpOnce();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.reader.MainActivity", opened.getComponent().getClassName());
        // a second touch within 20 s opens nothing
        assertNull(shadowOf(app).getNextStartedActivity());
        // a touch on the screen of the app in front, as the touch panel reports it
        Path touchPanel = Paths.get(System.getenv("STUBS_LOG")).resolveSibling("input-events");
        for (int i = 0; i < 200 && touches.isEmpty(); i++) {
            Files.write(touchPanel, "/dev/input/event2: 0003 0035 000001f4\n".getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            Thread.sleep(50);
        }
        assertFalse(touches.isEmpty());
    }
}
