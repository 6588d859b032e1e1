package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.cytadex.brplay.Screen;
import com.cytadex.protobuf.SubtitleRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Predicate;

/**
 * What the picture and subtitle areas draw on their surfaces, as the screen shows it (Screen: native graphics, a
 * surface for each shown surface view): the slideshow keeps each picture for its time, the subtitle text scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {Screen.ShadowSurface.class, Screen.ShadowTexture.class})
public class PlayScreenAreasTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Player player;
    private long last;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
        Player.display = Screen::create;
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
    }

    private void start(TaskRes.Task task) throws Exception {
        player = Player.start(task);
        last = System.currentTimeMillis();
    }

    /** The screen, as it is once the real time since the last look has passed on the main thread. */
    private Bitmap screen() throws InterruptedException {
        Thread.sleep(20);
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
        last = now;
        View root = player.controller.get().getWindow().getDecorView();
        Screen.create(root);
        return Screen.draw(root);
    }

    /** Looks at the screen (a minute at most) until it shows that. */
    private Bitmap until(String what, Predicate<Bitmap> shows) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            Bitmap screen = screen();
            if (shows.test(screen)) {
                return screen;
            }
            screen.recycle();
        }
        throw new AssertionError(what);
    }

    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 30;
    }

    private static TaskRes.Play.Builder picture(String name, int color, int ms) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(PathUtil.imgResPath + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return TaskRes.Play.newBuilder().setFileTypeValue(0).setPath("http://127.0.0.1:7001/" + name).setMilliDuration(ms);
    }

    @Test
    public void slideshowKeepsEachPictureForItsTimeInTurn() throws Exception {
        start(task("slides", TaskRes.Template.newBuilder().addArea(area(0, 0, 0, 1920, 1080)
                .addPlay(picture("red.png", Color.RED, 2000)).addPlay(picture("blue.png", Color.BLUE, 2000)))));
        AreaViewModel slides = player.area(0);

        until("the first picture", s -> near(s.getPixel(960, 540), Color.RED));
        until("the second picture", s -> near(s.getPixel(960, 540), Color.BLUE));
        assertTrue(CommonUtil.getCurrentDayTime() >= slides.areaStartTime + 2000);
        until("the first picture again", s -> near(s.getPixel(960, 540), Color.RED));
    }

    /** The rightmost column of white text in the band from top to bottom, or -1. */
    private static int textEnd(Bitmap screen, int top, int bottom) {
        for (int x = screen.getWidth() - 1; x >= 0; x--) {
            for (int y = top; y < bottom; y += 2) {
                if (near(screen.getPixel(x, y), Color.WHITE)) {
                    return x;
                }
            }
        }
        return -1;
    }

    @Test
    public void subtitleTextScrollsAcrossItsArea() throws Exception {
        try (FileOutputStream out = new FileOutputStream(PathUtil.subtitleResPath + "welcome.pb")) {
            SubtitleRes.Subtitle.newBuilder().setContent("Welcome to the hall").setFontSize("60px")
                    .setFontColor("#FFFFFF").setBackColor("#000000").build().writeTo(out);
        }
        start(task("news", TaskRes.Template.newBuilder().addArea(area(3, 0, 900, 1920, 180)
                .addPlay(TaskRes.Play.newBuilder().setFileTypeValue(2).setPath("http://127.0.0.1:7001/welcome.pb")
                        .setDuration(60).setSpeed(4)))));

        // two looks in a row, the text further left in the second
        int[] before = {-1};
        until("the text moving left", s -> {
            int end = textEnd(s, 900, 1080);
            boolean moved = before[0] > 0 && end > 0 && end <= before[0] - 4;
            before[0] = end;
            return moved;
        });
    }

    private static TaskRes.Play.Builder subtitle(String name, String size, String color, String back) throws Exception {
        try (FileOutputStream out = new FileOutputStream(PathUtil.subtitleResPath + name)) {
            SubtitleRes.Subtitle.newBuilder().setContent("Welcome to the hall").setFontSize(size)
                    .setFontColor(color).setBackColor(back).build().writeTo(out);
        }
        return TaskRes.Play.newBuilder().setFileTypeValue(2).setPath("http://127.0.0.1:7001/" + name).setDuration(60).setSpeed(20);
    }

    /** The rows of the band from top to bottom that hold text of that color on that background, or 0. */
    private static int textHeight(Bitmap screen, int top, int bottom, int color, int back) {
        if (!near(screen.getPixel(0, top), back)) {
            return 0;
        }
        int first = -1;
        int last = -1;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < screen.getWidth(); x += 2) {
                if (near(screen.getPixel(x, y), color)) {
                    first = first < 0 ? y : first;
                    last = y;
                    break;
                }
            }
        }
        return first < 0 ? 0 : last - first + 1;
    }

    /** Subtitle items of one area: each scrolls in its own color and size, not in the other's; the slowest too. */
    @Test
    public void eachSubtitleItemScrollsInItsOwnColorAndSize() throws Exception {
        start(task("news", TaskRes.Template.newBuilder().addArea(area(3, 0, 900, 1920, 180)
                .addPlay(subtitle("yellow.pb", "40px", "#FFFF00", "#0000FF"))
                .addPlay(subtitle("white.pb", "120px", "#FFFFFF", "#000000"))
                .addPlay(subtitle("slow.pb", "120px", "#FFFF00", "#000000").setSpeed(1)))));

        until("small yellow text on blue", s -> {
            int height = textHeight(s, 900, 1080, Color.YELLOW, Color.BLUE);
            return height > 20 && height < 50;
        });
        until("large white text on black", s -> textHeight(s, 900, 1080, Color.WHITE, Color.BLACK) > 70);
        until("large yellow text on black at speed 1", s -> textHeight(s, 900, 1080, Color.YELLOW, Color.BLACK) > 70);
    }
}
