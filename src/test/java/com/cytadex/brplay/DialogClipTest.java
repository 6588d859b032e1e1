package com.cytadex.brplay;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cytadex.net.NettyClient;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.ui.MainActivity;
import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * A clip in a dialog's window (AppRun): a tap on a video cover of a book-fall area (docs/areas/book-fall-video.json)
 * opens the video dialog, which plays the clip into its SurfaceView; the clip's frames are on the screen there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class})
public class DialogClipTest {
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
    public void theVideoDialogsClipIsDrawnOnTheScreen() throws Exception {
        areas = new MiniHttp(0, AppRun.files(new File("docs/areas")));
        run.launch(RuntimeEnvironment.getApplication(), server.start());
        assertTrue(run.until(() -> run.top instanceof MainActivity && server.clientCount() == 1, WAIT));
        server.push(AppServer.parse(AppRun.read(new File("docs/areas/book-fall-video.json")).replace("127.0.0.1:7001", "127.0.0.1:" + areas.port())));
        File clip = new File(PathUtil.videoResPath, "clip.mp4");
        assertTrue("clip downloaded", run.until(() -> clip.length() == new File("docs/areas/clip.mp4").length(), WAIT));
        View root = run.top.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        // taps on the middle shelf until one is on a cover (they scroll)
        assertTrue("video dialog", run.until(() -> Screen.windows(root, screen).size() > 1 || tap(root, 976, 567), WAIT));
        Map.Entry<View, Rect> dialog = new ArrayList<>(Screen.windows(root, screen).entrySet()).get(1);
        View video = dialog.getKey().findViewById(R.id.texture_video);
        // its frames reach the screen: the testsrc2 clip's cyan bar on the right of the video area
        assertTrue("clip on screen", run.until(() -> {
            int[] at = new int[2];
            video.getLocationInWindow(at);
            Bitmap shown = Screen.draw(root);
            int pixel = shown.getPixel(dialog.getValue().left + at[0] + video.getWidth() * 977 / 1000,
                    dialog.getValue().top + at[1] + video.getHeight() * 52 / 100);
            shown.recycle();
            return Color.red(pixel) < 30 && Color.green(pixel) > 225 && Color.blue(pixel) > 225;
        }, WAIT));
    }

    private static boolean tap(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return false;
    }
}
