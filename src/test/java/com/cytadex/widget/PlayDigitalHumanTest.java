package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.protobuf.DigPeoRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.MiniHttp;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The digital-human area (type 13) as MainActivity builds it from its DigPeo payload: the clips are
 * downloaded, the idle clips loop once the surface is there, a voice tag (from the voice module on
 * the bus or a tapped tag) plays its clip and then goes back to the idle loop, a break plays the
 * wake-up clip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
public class PlayDigitalHumanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MiniHttp clips;
    private Player player;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        clips.close();
    }

    private static DigPeoRes.DigAction action(String type, String player, String command, String no) {
        return DigPeoRes.DigAction.newBuilder().setType(type).setPlayer(player).setCommand(command).setNo(no).build();
    }

    private static final String[] CLIPS = {"idle1.mp4", "idle2.mp4", "hello.mp4", "wake.mp4"};

    private static DataSource local(String clip) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(PathUtil.cadhVideoResPath + clip));
    }

    /** The clip the area MainActivity made plays now. */
    private String playing() {
        PlayDigitalHuman human = ReflectionHelpers.getField(player.controller.get(), "playDigitalHuman");
        MediaPlayer media = human == null ? null : ReflectionHelpers.getField(human, "mediaPlayer");
        for (String clip : CLIPS) {
            if (media != null && local(clip).equals(shadowOf(media).getDataSource())) {
                return clip;
            }
        }
        return "";
    }

    @Test
    public void idleLoopVoiceTagsAndBreakPlayTheirClips() throws Exception {
        clips = new MiniHttp(0, r -> new MiniHttp.Response(200, "video/mp4", r.path.getBytes(StandardCharsets.UTF_8)));
        String url = "http://127.0.0.1:" + clips.port() + "/dh/";
        // idle clips of a minute, the answer of a second
        for (String clip : CLIPS) {
            ShadowMediaPlayer.addMediaInfo(local(clip), new ShadowMediaPlayer.MediaInfo(clip.equals("hello.mp4") ? 1000 : 60000, 0));
        }
        player = Player.start(task("human", TaskRes.Template.newBuilder().addArea(area(13, 0, 0, 1080, 1920)
                .setCustom(Any.pack(DigPeoRes.DigPeo.newBuilder()
                .addDigAction(action("0", url + "idle1.mp4," + url + "idle2.mp4", "", ""))
                .addDigAction(action("2", url + "hello.mp4", "你好", "2"))
                .addDigAction(action("3", url + "wake.mp4", "", "")).build())))));

        // the screen gives the area's video its surface
        Player.waitFor("idle clip playing", () -> playing().equals("idle1.mp4") && new File(PathUtil.cadhVideoResPath + "wake.mp4").isFile()
                && new File(PathUtil.cadhVideoResPath + "hello.mp4").isFile());
        RecyclerView tags = player.layout().findViewById(R.id.recycle_voicetag);
        Rig.until("tag shown", () -> tags.getChildCount() == 1);
        assertEquals("你好", ((TextView) tags.getChildAt(0).findViewById(R.id.txt_tag)).getText().toString());

        // the voice module heard action 2; when its clip ends the idle loop goes on
        Messenger.getDefault().send("2", "PlayDigitalHuman_set_voicetag");
        assertEquals("hello.mp4", playing());
        Rig.until("back to the idle loop", () -> playing().equals("idle2.mp4"));

        Messenger.getDefault().send("AA000000", "PlayDigitalHuman_set_voicetag");
        assertEquals("wake.mp4", playing());
        tags.getChildAt(0).findViewById(R.id.txt_tag).performClick();
        assertEquals("hello.mp4", playing());
    }
}
