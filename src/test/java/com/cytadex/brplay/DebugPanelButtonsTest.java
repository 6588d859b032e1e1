package com.cytadex.brplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.cytadex.net.NettyClient;
import com.cytadex.stand.AppServer;
import com.cytadex.ui.MainActivity;
import com.cytadex.util.GlobalParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.List;

/**
 * The debug panel as the app starts (AppRun): the player build (branch 1) opens it on seven MENU presses, with 检查任务
 * and no 检查电脑; the PC control build (branch 2) shows it at once, with 检查电脑 in place of 检查任务.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class})
public class DebugPanelButtonsTest {
    private static final long WAIT = 30000;
    private final AppRun run = new AppRun();
    private final AppServer server = new AppServer(0);
    private final int branch;

    public DebugPanelButtonsTest(int branch) {
        this.branch = branch;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "branch {0}")
    public static List<Object[]> branches() {
        return Arrays.asList(new Object[]{1}, new Object[]{2});
    }

    @After
    public void tearDown() {
        run.services.forEach(s -> s.destroy());
        NettyClient.getInstance().offline();
        server.stop();
    }

    @Test
    public void panelOffersTheCheckOfItsBuild() throws Exception {
        // the build of that branch, set after BRApplication.onCreate as AppRun.Device sets -Drun.branch
        GlobalParam.appBranchCode = branch;
        run.launch(RuntimeEnvironment.getApplication(), server.start());
        assertTrue(run.until(() -> run.top instanceof MainActivity, WAIT));
        for (int i = 0; branch == 1 && i < 7; i++) {
            run.top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            run.top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        }
        View task = run.top.findViewById(R.id.btn_checktask), pc = run.top.findViewById(R.id.btn_checkpc);
        assertTrue("panel shows its check", run.until((branch == 1 ? task : pc)::isShown, WAIT));
        assertFalse((branch == 1 ? pc : task).isShown());
    }
}
