package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.databinding.ActivityMainBinding;
import com.cytadex.net.NettyClient;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TerminalInfoRes;
import com.cytadex.service.DaemService;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.ui.MainActivity;
import com.cytadex.widget.PlayImage;
import com.cytadex.widget.PlaySubtitle2;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app started as Android starts it (AppRun): the launcher opens the player and starts the daemon, the daemon
 * connects to the server, and a task the server pushes (docs/first-task) is downloaded and shown in its areas; the
 * next one (docs/areas/mixed.json) plays its clip in its mixed area for the length the clip holds, its frames on screen.
 * Its own sandbox (native graphics, the display shadows) runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class})
public class AppStartTest {
    private static final long WAIT = 30000;
    private final AppRun run = new AppRun();
    private final AppServer server = new AppServer(0);
    private MiniHttp media;
    private MiniHttp areas;

    @After
    public void tearDown() {
        run.services.forEach(s -> s.destroy());
        NettyClient.getInstance().offline();
        server.stop();
        media.close();
        areas.close();
    }

    @Test
    public void launcherStartsThePlayerAndTheDaemonWhichPlaysAPushedTask() throws Exception {
        File dir = new File("docs/first-task");
        media = new MiniHttp(0, AppRun.files(dir));
        areas = new MiniHttp(0, AppRun.files(new File("docs/areas")));
        String task = AppRun.read(new File(dir, "task.json")).replace("127.0.0.1:7001", "127.0.0.1:" + media.port());
        assertTrue(RuntimeEnvironment.getApplication() instanceof BRApplication);

        run.launch(RuntimeEnvironment.getApplication(), server.start());
        assertTrue(run.until(() -> run.started.size() == 2, WAIT));
        assertEquals(Arrays.asList(MainActivity.class.getName(), DaemService.class.getName()), run.started);
        assertTrue("daemon connects", run.until(() -> server.clientCount() == 1, WAIT));

        server.push(AppServer.parse(task));
        View root = run.top.getWindow().getDecorView();
        // the picture's yellow disc in the middle of the image area, the subtitle's white text below it
        assertTrue("task on screen", run.until(() -> {
            Bitmap screen = Screen.draw(root);
            boolean shown = near(screen.getPixel(960, 450), Color.rgb(250, 200, 40)) && whiteIn(screen, 900, 1080);
            screen.recycle();
            return shown;
        }, WAIT));
        RelativeLayout play = ((ActivityMainBinding) DataBindingUtil.getBinding(
                ((ViewGroup) run.top.findViewById(android.R.id.content)).getChildAt(0))).includePlay.layoutPlay;
        assertArea(play, PlayImage.class, 0, 1920, 900);
        assertArea(play, PlaySubtitle2.class, 900, 1920, 180);
        // the status report after playing it names the task
        assertTrue(server.await(m -> m.getType() == 20 && "first-1".equals(md5(m)), WAIT) != null);

        // a mixed area shows its picture, then plays its 4 s clip into its TextureView's surface
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        server.push(AppServer.parse(AppRun.read(new File("docs/areas/mixed.json")).replace("127.0.0.1:7001", "127.0.0.1:" + areas.port())));
        assertTrue("clip plays", run.until(() -> players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED
                && p.getDuration() == 4000), WAIT));
        // its frames reach the screen: the testsrc2 clip's cyan bar on the right
        assertTrue("clip on screen", run.until(() -> near(pixel(root, 1875, 469), Color.CYAN), WAIT));
    }

    private static int pixel(View root, int x, int y) {
        Bitmap screen = Screen.draw(root);
        int pixel = screen.getPixel(x, y);
        screen.recycle();
        return pixel;
    }

    private static String md5(MessageBase.Message status) {
        try {
            return status.getDetail().unpack(TerminalInfoRes.TerminalInfo.class).getTaskMd5();
        } catch (InvalidProtocolBufferException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertArea(RelativeLayout play, Class<? extends View> type, int top, int w, int h) {
        for (int i = 0; i < play.getChildCount(); i++) {
            View v = play.getChildAt(i);
            if (type.isInstance(v)) {
                assertEquals(Arrays.asList(0, top, w, h), Arrays.asList(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " area");
    }

    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 30;
    }

    private static boolean whiteIn(Bitmap screen, int top, int bottom) {
        for (int y = top; y < bottom; y += 2) {
            for (int x = 0; x < screen.getWidth(); x += 2) {
                if (near(screen.getPixel(x, y), Color.WHITE)) {
                    return true;
                }
            }
        }
        return false;
    }
}
