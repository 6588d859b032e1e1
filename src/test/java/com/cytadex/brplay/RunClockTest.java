package com.cytadex.brplay;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cytadex.net.NettyClient;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * The run's clock (AppRun): while the book-fall shelves (docs/areas/book-fall.json) scroll, each frame they ask for
 * moves the framework clock on as it is scheduled, and the run still keeps it at this machine's time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class})
public class RunClockTest {
    private static final long WAIT = 30000;
    private final AppRun run = new AppRun();
    private final AppServer server = new AppServer(0);
    private MiniHttp areas;

    @After
    public void tearDown() {
        run.services.forEach(s -> s.destroy());
        NettyClient.getInstance().offline();
        server.stop();
        areas.close();
    }

    @Test
    public void frameworkClockKeepsThisMachinesTimeWhileShelvesScroll() throws Exception {
        areas = new MiniHttp(0, AppRun.files(new File("docs/areas")));
        long behind = System.currentTimeMillis() - SystemClock.uptimeMillis();
        run.launch(RuntimeEnvironment.getApplication(), server.start());
        assertTrue(run.until(() -> run.top instanceof MainActivity && server.clientCount() == 1, WAIT));
        server.push(AppServer.parse(AppRun.read(new File("docs/areas/book-fall.json")).replace("127.0.0.1:7001", "127.0.0.1:" + areas.port())));
        // the screen drawn at each step, as the run saves it: each scroll of a drawn shelf asks for a frame
        run.until(() -> {
            Screen.draw(run.top.getWindow().getDecorView()).recycle();
            return false;
        }, 20000);
        long ahead = SystemClock.uptimeMillis() - (System.currentTimeMillis() - behind);
        assertTrue("framework clock " + ahead + " ms from this machine's", ahead > -2000 && ahead < 300);
    }
}
