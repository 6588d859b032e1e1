package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Rig.all;
import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.databinding.Observable;

import com.cytadex.config.Setting;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.ui.VicePresentation;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Areas that play sound and video (Robolectric's MediaPlayer is the device's player): the template's background
 * music, the mixed picture and clip area with the vice screen following it, and play by video (template after
 * template).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMediaAreasTest {
    private static final int CLIP = 3000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The players the app made, in order. */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private Player player;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        ShadowMediaPlayer.setCreateListener(null);
    }

    /** A file of the task in its media folder (a clip or song of CLIP ms to the player); its url on the server. */
    private static String media(String folder, String name) throws Exception {
        File file = new File(folder + name);
        Files.write(file.toPath(), name.getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(CLIP, 0));
        return "http://127.0.0.1:7001/" + name;
    }

    private static TaskRes.Play.Builder play(int type, String url, int ms) {
        return TaskRes.Play.newBuilder().setFileTypeValue(type).setPath(url).setMilliDuration(ms).setVolume(80);
    }

    /** The player playing the file, or null. */
    private MediaPlayer playing(String file) {
        for (MediaPlayer p : players) {
            if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(file).equals(shadowOf(p).getDataSource())) {
                return p;
            }
        }
        return null;
    }

    /** Whether a player was made for the file (it starts it once prepared, before anything posted later). */
    private boolean made(String file) {
        for (MediaPlayer p : players) {
            if (DataSource.toDataSource(file).equals(shadowOf(p).getDataSource())) {
                return true;
            }
        }
        return false;
    }

    /** The clip's time passes. */
    private static void played() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLIP));
    }

    @Test
    public void backgroundMusicPlaysTheTemplatesSongsInTurn() throws Exception {
        String first = media(PathUtil.audioResPath, "morning.mp3");
        String second = media(PathUtil.audioResPath, "evening.mp3");
        player = Player.start(task("music", TaskRes.Template.newBuilder().addBgMusicList(first).addBgMusicList(second)
                .addArea(area(4, 0, 0, 400, 100).setFontFormat("HH:mm"))));

        String morning = PathUtil.audioResPath + "morning.mp3";
        String evening = PathUtil.audioResPath + "evening.mp3";
        waitFor("first song", () -> playing(morning) != null);
        played();
        waitFor("second song after the first", () -> playing(evening) != null && playing(morning) == null);
        played();
        waitFor("first song again", () -> playing(morning) != null && playing(evening) == null);
    }

    @Test
    public void mixedAreaShowsItsPictureThenItsClipAndTheViceScreenPlaysWhatEachBrings() throws Exception {
        // a second display, the vice screen on it
        Setting.setIntItem("extPlay", 1);
        ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        Files.write(new File(PathUtil.imgResPath + "hall.png").toPath(), new byte[]{1});
        Files.write(new File(PathUtil.imgResPath + "side.png").toPath(), new byte[]{1});
        TaskRes.Template.Builder template = TaskRes.Template.newBuilder().addArea(area(2, 0, 0, 1920, 1080)
                .addPlay(play(0, "http://127.0.0.1:7001/hall.png", 1000).addVicePlay(TaskRes.VicePlay.newBuilder()
                        .setType("1").setPath(media(PathUtil.videoResPath, "side.mp4"))))
                .addPlay(play(1, media(PathUtil.videoResPath, "hall.mp4"), CLIP).addVicePlay(TaskRes.VicePlay.newBuilder()
                        .setType("0").setPath("http://127.0.0.1:7001/side.png").setMilliDuration(CLIP))));
        player = Player.start(task("mixed", template).toBuilder().setIsVice("1").build());
        List<String> shown = shown(player.area(2));
        VicePresentation vice = (VicePresentation) ShadowDialog.getLatestDialog();

        waitFor("the vice clip the main picture brings", () -> made(PathUtil.videoResPath + "side.mp4"));
        assertEquals(1, all(vice.getWindow().getDecorView(), PlayImage2.class).size());

        String clipPath = PathUtil.videoResPath + "hall.mp4";
        waitFor("main clip after the picture", () -> playing(clipPath) != null && shown.size() == 2);
        assertEquals(Arrays.asList("hall.png", "hall.mp4"), shown);
        PlayImage2 picture = all(player.layout(), PlayImage2.class).get(0);
        assertEquals(View.INVISIBLE, picture.getVisibility());
        waitFor("the vice screen leaves its clip for the picture the main clip brings",
                () -> playing(PathUtil.videoResPath + "side.mp4") == null);

        MediaPlayer clip = playing(clipPath);
        played();
        waitFor("picture again after the clip", () -> shown.size() >= 3 && shadowOf(clip).getState() == ShadowMediaPlayer.State.END);
        assertEquals("hall.png", shown.get(2));
    }

    /** The names of the files the area shows, in order (the area publishes each as it shows it). */
    private static List<String> shown(AreaViewModel area) {
        List<String> shown = new CopyOnWriteArrayList<>();
        area.path.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String name = CommonUtil.getFileName(area.path.get());
                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(name)) {
                    shown.add(name);
                }
            }
        });
        return shown;
    }

    @Test
    public void playByVideoPlaysATemplatesClipsThenTheNextTemplate() throws Exception {
        Setting.setIntItem("playLogicByVideo", 1);
        TaskRes.Area.Builder first = area(2, 0, 0, 1920, 1080).addPlay(play(1, media(PathUtil.videoResPath, "a.mp4"), CLIP))
                .addPlay(play(1, media(PathUtil.videoResPath, "b.mp4"), CLIP));
        TaskRes.Area.Builder second = area(2, 0, 0, 1920, 1080).addPlay(play(1, media(PathUtil.videoResPath, "c.mp4"), CLIP));
        player = Player.start(task("byvideo", TaskRes.Template.newBuilder().addArea(first),
                TaskRes.Template.newBuilder().addArea(second)));

        for (String clip : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            waitFor(clip + " plays", () -> playing(PathUtil.videoResPath + clip) != null);
            played();
        }
        waitFor("first template again", () -> playing(PathUtil.videoResPath + "a.mp4") != null);
    }
}
