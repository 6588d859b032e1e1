package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.cytadex.brplay.databinding.ActivityTimingBinding;
import com.cytadex.net.NettyClient;
import com.cytadex.service.DaemService;
import com.cytadex.stand.AppServer;
import com.cytadex.ui.ChassisActivity;
import com.cytadex.ui.MainActivity;
import com.cytadex.ui.TimingActivity;
import com.cytadex.util.GlobalParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * Activities and services as the app starts them (AppRun), as on a device: the robot chassis console's 返回 gives the
 * player back, resumed; in the timing box the EXIT intent reaches the running StartActivity, which finishes, and the
 * app closes; opened again, it starts its DaemService again, which, running, only gets the new intent. Closed by 确定,
 * its toast 保存成功 shows over the device's black screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class, Screen.ShadowShownToast.class})
public class ActivityStackTest {
    private static final long WAIT = 30000;
    private final AppRun run = new AppRun();
    private final AppServer server = new AppServer(0);

    @After
    public void tearDown() {
        run.services.forEach(s -> s.destroy());
        NettyClient.getInstance().offline();
        server.stop();
    }

    @Test
    public void finishedConsoleGivesThePlayerBack() throws Exception {
        run.launch(RuntimeEnvironment.getApplication(), server.start());
        assertTrue(run.until(() -> run.top instanceof MainActivity, WAIT));
        Activity player = run.top;
        // as the test catalogue's chassis button starts it
        player.startActivity(new Intent(player, ChassisActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(run.until(() -> run.top instanceof ChassisActivity, WAIT));
        run.top.findViewById(R.id.image_ret).performClick();
        assertTrue("player on top", run.until(() -> run.top == player, WAIT));
        assertEquals(Lifecycle.State.RESUMED, ((MainActivity) player).getLifecycle().getCurrentState());
    }

    @Test
    public void exitClosesTheTimingBoxAndItsDaemonRunsOn() throws Exception {
        GlobalParam.appBranchCode = 4;
        Application app = RuntimeEnvironment.getApplication();
        run.launch(app, server.start());
        assertTrue(run.until(() -> run.top instanceof TimingActivity && run.services.size() == 1, WAIT));
        // its back key starts StartActivity with the EXIT action
        run.top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("app closed", run.until(() -> run.top == null, WAIT));
        // opened again from the launcher: a new StartActivity, which starts the timing screen and DaemService again
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(run.until(() -> Collections.frequency(run.started, DaemService.class.getName()) == 2, WAIT));
        assertEquals(1, run.services.size());
    }

    @Test
    public void confirmClosesTheTimingBoxUnderItsToast() throws Exception {
        GlobalParam.appBranchCode = 4;
        // the view models' factory that androidx keeps is an earlier test's application's (a device has one)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        run.launch(RuntimeEnvironment.getApplication(), server.start());
        assertTrue(run.until(() -> run.top instanceof TimingActivity, WAIT));
        ActivityTimingBinding binding = DataBindingUtil.getBinding(((ViewGroup) run.top.findViewById(android.R.id.content)).getChildAt(0));
        binding.includePanel3.includePorcelainBody2.btnConfirm.performClick();
        assertTrue("app closed", run.until(() -> run.top == null, WAIT));
        // the screen with no activity on it: black, the toast near its bottom, centred
        assertEquals(Color.BLACK, Screen.draw(null).getPixel(960, 500));
        assertNotEquals("toast shown", Color.BLACK, Screen.draw(null).getPixel(960, 1040));
    }
}
