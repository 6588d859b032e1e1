package com.cytadex.boards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IXHManager;
import android.app.XHManagerService;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.cytadex.boards.common.FakeTimingLogic;
import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.boards.xinhua.XHTimingLogic;
import com.cytadex.boards.xinhua.XHWatchDog;
import com.cytadex.boards.yunzhigu.YZGApi;
import com.cytadex.boards.yunzhigu.YZGTimingLogic;
import com.cytadex.brplay.BRApplication;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.middleboard.service.CommandExecutorService;
import com.cytadex.middleboard.service.YZGExecutorService;
import com.cytadex.service.DaemService;
import com.cytadex.spi.TimingLogic;
import com.cytadex.timing.PowerControl;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

/**
 * The board model code picks the board adapter (BRApplication.initBoardApi), the timing logic and
 * the watchdog (DaemService.initTimingLogic / initWatchDog) from the META-INF/services lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class BoardSelectionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BRApplication brApplication;
    private DaemService daemService;
    private final CommandExecutorService commandExecutor = new CommandExecutorService();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        GlobalParam.appBranchCode = 1;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        BoardUtil.boardApi = null;
        List<TimingLogic> logics = ReflectionHelpers.getField(PowerControl.getInstance(), "timingLogicList");
        logics.clear();
        ReflectionHelpers.setField(PowerControl.getInstance(), "fakeTimingLogic", null);

        brApplication = new BRApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, brApplication, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        daemService = Robolectric.buildService(DaemService.class).get();

        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, new XHManagerService());
        serve(app, "com.cytadex.middleboard.service.CommandExecutorService", commandExecutor);
        serve(app, "com.cytadex.middleboard.service.YZGExecutorService", new YZGExecutorService());
    }

    /** The middleboard app's service that binding to this component reaches. */
    private static void serve(Application app, String service, IBinder binder) {
        ComponentName name = new ComponentName("com.cytadex.middleboard", service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
    }

    private void select(String boardModel) {
        DataSource.getInstance().setNkversion(boardModel);
        ReflectionHelpers.callInstanceMethod(brApplication, "initBoardApi", ClassParameter.from(String.class, boardModel));
        ReflectionHelpers.setField(daemService, "nkVersion", boardModel);
        ReflectionHelpers.callInstanceMethod(daemService, "initWatchDog");
        ReflectionHelpers.callInstanceMethod(daemService, "initTimingLogic");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TimingLogic timingLogic() {
        List<TimingLogic> logics = ReflectionHelpers.getField(PowerControl.getInstance(), "timingLogicList");
        return logics.isEmpty() ? null : logics.get(0);
    }

    private Object watchDog() {
        return ReflectionHelpers.getField(daemService, "watchDog");
    }

    @Test
    public void xinhuaBoard() {
        select("11-XH3568");

        assertTrue(BoardUtil.boardApi instanceof XHApi);
        assertTrue(timingLogic() instanceof XHTimingLogic);
        assertTrue(watchDog() instanceof XHWatchDog);
    }

    @Test
    public void lianzhiBoard() {
        select("7.1.2-LZ3399");

        assertTrue(BoardUtil.boardApi instanceof com.cytadex.boards.lianzhi.LZApi);
        assertTrue(timingLogic() instanceof com.cytadex.boards.lianzhi.LZTimingLogic);
        assertTrue(watchDog() instanceof com.cytadex.boards.lianzhi.LZWatchDog);
    }

    @Test
    public void yunzhiguBoard() {
        select("9-YZG3751V351");

        assertTrue(BoardUtil.boardApi instanceof YZGApi);
        assertTrue(timingLogic() instanceof YZGTimingLogic);
        assertNull(watchDog());
    }

    @Test
    public void unknownBoardGetsNoAdapterAndOnlyTheFakeTiming() {
        select("15-unknown");

        assertNull(BoardUtil.boardApi);
        assertNull(timingLogic());
        assertTrue(ReflectionHelpers.getField(PowerControl.getInstance(), "fakeTimingLogic") instanceof FakeTimingLogic);
        assertNull(watchDog());
    }

    /** On YZG boards root commands go to the middleboard command service instead of su. */
    @Test
    public void yunzhiguRunsRootCommandsThroughTheMiddleboardService() {
        select("9-YZG3751V351");

        GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("setprop persist.sys.boards.test 1", true);

        assertEquals(0, result.result);
        assertEquals(1, commandExecutor.commands.size());
        assertEquals("setprop persist.sys.boards.test 1", commandExecutor.commands.get(0));
    }
}
