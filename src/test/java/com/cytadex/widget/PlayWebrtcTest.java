package com.cytadex.widget;

import static com.cytadex.stand.MiniHttp.obj;
import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Surface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.brplay.SleepingSystemClock;
import com.cytadex.config.Setting;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.digitalMan.imgMatting;
import com.cytadex.digitalMan.webrtcView;
import com.cytadex.digitalMan.webrtcView2;
import com.cytadex.protobuf.MetaHumanRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.AvatarServer;
import com.cytadex.stand.MiniHttp;
import com.google.protobuf.Any;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The WebRTC digital human (task area 20, webrtcView2) as MainActivity builds it, its avatar server, token service and
 * speech recogniser on 127.0.0.1 as the task names them. The Coze chat is the avatar stand-in's where Setting cozeHost
 * points at it; else (fixed at api.coze.cn) it is never reached: an https call would go to the stand-in as a CONNECT,
 * which the tests refuse. webrtcView, the avatar MainActivity would build at background type 0, is built on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayWebrtcTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<MiniHttp.Request> got = new CopyOnWriteArrayList<>();
    private final List<MiniHttp> servers = new ArrayList<>();
    /** What the visitor says, in turn, and for how many more mic reads the visitor is heard. */
    private final ArrayDeque<String> says = new ArrayDeque<>();
    private final AtomicInteger sound = new AtomicInteger(40);
    private boolean refuseFirst;
    private Player player;
    private String wake;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
        // the wake word the app listens for: its first wake name twice, taken from its own list
        String[] words = ReflectionHelpers.getStaticField(digitalUi.class, "wakeStr");
        wake = words[0] + words[0];
        says.add(wake);
        // the visitor speaks (about 0.2 s of sound, once more each time sound is set), else the mic hears silence;
        // an earlier test's capture thread, which the app never stops (MainActivity keeps no webrtcView), hears silence
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                byte level = (byte) (!earlier.contains(Thread.currentThread()) && sound.getAndDecrement() > 0 ? 0x20 : 0);
                for (int i = offset + 1; i < offset + size; i += 2) {
                    data[i] = level;
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        servers.forEach(MiniHttp::close);
        ShadowAudioRecord.clearSource();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** The avatar server (/offer, /human, /is_speaking), token service and recogniser: every request is kept. */
    private int serve(int port) throws Exception {
        MiniHttp http = new MiniHttp(port, r -> {
            got.add(r);
            long asked = got.stream().filter(g -> g.path.equals(r.path)).count();
            switch (r.path) {
                case "/offer":
                    if (refuseFirst && asked == 1) {
                        return MiniHttp.Response.status(500);
                    }
                    // the avatar sends on what the app receives on; each answer a new session
                    String offer = new JSONObject(r.text()).getString("sdp");
                    return MiniHttp.Response.json(obj("type", "answer", "sessionid", (int) asked,
                            "sdp", offer.replace("a=recvonly", "a=sendonly")));
                case "/meta/api/getAuthToken":
                    return MiniHttp.Response.json(refuseFirst && asked == 1 ? obj("code", 401, "msg", "no token")
                            : obj("code", 0, "result", obj("token", "tk" + asked, "exp", System.currentTimeMillis() / 1000 + 3600)));
                case "/api/v1/asr":
                    // hears what the visitor says (the wake word first) in a WAV upload that has sound in it
                    String body = new String(r.body, StandardCharsets.ISO_8859_1);
                    int pcm = body.indexOf("RIFF") + 44, end = body.lastIndexOf("\r\n--");
                    boolean loud = pcm > 44 && body.substring(pcm, end).chars().anyMatch(c -> c != 0);
                    return MiniHttp.Response.json(obj("result", new JSONArray().put(obj("text", loud && !says.isEmpty() ? says.poll() : ""))));
                case "/v3/chat":
                    // an answer whose last piece has no split mark
                    StringBuilder sse = new StringBuilder();
                    for (String[] m : new String[][] {{"delta", "晴天，"}, {"delta", "二十度"}, {"completed", "晴天，二十度"}}) {
                        sse.append("event:conversation.message.").append(m[0]).append("\ndata:").append(obj("role", "assistant",
                                "type", "answer", "content", m[1], "conversation_id", "c1", "chat_id", "chat1")).append("\n\n");
                    }
                    return new MiniHttp.Response(200, "text/event-stream", sse.toString().getBytes(StandardCharsets.UTF_8));
                case "/human":
                case "/is_speaking":
                    return MiniHttp.Response.json(obj("code", 0, "data", false));
                default:
                    return MiniHttp.Response.status(404);
            }
        });
        servers.add(http);
        if (servers.size() == 1) {
            // an https call (the chat service) would reach this server as a CONNECT
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(http.port()));
        }
        return http.port();
    }

    private void play(String server, String token, String asr) throws Exception {
        MetaHumanRes.MetaHuman.Builder human = MetaHumanRes.MetaHuman.newBuilder()
                .setPowerServerUrl(server).setCozeTokenUrl(token).setChatResetTime("30000");
        if (asr != null) {
            human.setAsrUrl(asr);
        }
        player = Player.start(task("avatar", TaskRes.Template.newBuilder()
                .addArea(area(20, 0, 0, 1080, 1920).setCustom(Any.pack(human.build())))));
    }

    private JSONObject last(String path) throws Exception {
        JSONObject found = null;
        for (MiniHttp.Request r : got) {
            if (r.path.equals(path)) {
                found = new JSONObject(r.text());
            }
        }
        return found;
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        got.forEach(r -> paths.add(r.path));
        return paths;
    }

    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void wakeWordHeardThroughTheRecogniserMakesTheAvatarGreet() throws Exception {
        int port = serve(0);
        play("127.0.0.1:" + port, "http://127.0.0.1:" + port, "127.0.0.1:" + port);

        live("the avatar greets", () -> paths().contains("/human"));
        List<String> paths = paths();
        assertEquals(paths.toString(), Arrays.asList("/offer", "/meta/api/getAuthToken", "/api/v1/asr", "/human"),
                paths.subList(0, 4));
        JSONObject offer = last("/offer");
        assertEquals("offer", offer.getString("type"));
        assertTrue(offer.getString("sdp").contains("m=video") && offer.getString("sdp").contains("a=recvonly"));
        assertFalse(offer.getString("sdp").contains("a=sendrecv"));
        String upload = got.get(2).text();
        assertTrue(upload, upload.contains("name=\"lang\"\r\n\r\nzh") && upload.contains("WAVEfmt "));
        JSONObject greeting = last("/human");
        assertEquals(1, greeting.getInt("sessionid"));
        assertEquals("我在,有什么可以帮你?", greeting.getString("text"));
        assertTrue(greeting.getBoolean("interrupt"));
        assertFalse(paths.toString(), paths.stream().anyMatch(p -> p.contains("coze")));
    }

    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void aQuestionAfterTheWakeWordGetsTheChatAnswerSpokenAndShown() throws Exception {
        AvatarServer chat = new AvatarServer(0);
        Setting.setStringItem("cozeHost", "http://127.0.0.1:" + chat.port());
        int port = serve(0);
        int greeted = greetThenAsk(port);
        LinearLayout shown = player.layout().findViewById(R.id.lst_data);
        // the chat's answer to the question is spoken to /human and shows under the question
        live("the answer is spoken and shown", () -> spoken(greeted).contains("今天天气怎么样") && spoken(greeted).equals(text(shown)));
        assertEquals("今天天气怎么样", ((TextView) shown.getChildAt(shown.getChildCount() - 2)).getText().toString());
        chat.close();
    }

    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void anAnswersLastPieceWithNoSplitMarkIsSpokenAndShown() throws Exception {
        int port = serve(0);
        Setting.setStringItem("cozeHost", "http://127.0.0.1:" + port);
        int greeted = greetThenAsk(port);
        LinearLayout shown = player.layout().findViewById(R.id.lst_data);
        live("the whole answer is spoken and shown", () -> spoken(greeted).equals("晴天，二十度") && text(shown).equals("晴天，二十度"));
    }

    /** Plays the avatar on the port; once it greets, the visitor asks about the weather. Returns the requests by then. */
    private int greetThenAsk(int port) throws Exception {
        play("127.0.0.1:" + port, "http://127.0.0.1:" + port, "127.0.0.1:" + port);
        live("the avatar greets", () -> paths().contains("/human"));
        int greeted = got.size();
        says.add("今天天气怎么样");
        sound.set(40);
        return greeted;
    }

    /** What the app has said to /human since request number from. */
    private String spoken(int from) {
        StringBuilder said = new StringBuilder();
        for (MiniHttp.Request r : got.subList(from, got.size())) {
            try {
                said.append(r.path.equals("/human") ? new JSONObject(r.text()).getString("text") : "");
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }
        return said.toString();
    }

    /** Waits (a minute at most) for the condition, the app's clock going with real time as on a device. */
    private static void live(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The newest entry of the chat box. */
    private static String text(LinearLayout list) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString();
    }

    /** The page of a new activity, for an avatar built by hand whose services are all this test's server. */
    private RelativeLayout avatarLayout(digitalUi.digitalPara para) throws Exception {
        para.powerServerUrl = para.cozeTokenUrl = para.asrUrl = "127.0.0.1:" + serve(0);
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout lay = new RelativeLayout(act);
        act.setContentView(lay);
        return lay;
    }

    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void avatarsStoppedAtOnceStayStopped() throws Exception {
        digitalUi.digitalPara para = new digitalUi.digitalPara();
        RelativeLayout lay = avatarLayout(para);
        Activity act = (Activity) lay.getContext();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new webrtcView(lay, act, para).stop();
        new webrtcView2(lay, act, para).stop();
        // their chat and capture loops end
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && !t.isDaemon() && t.getName().startsWith("Thread-")) {
                t.join(10000);
                // a library's worker started meanwhile (the log file's) is not theirs
                assertFalse(t.getName(), t.isAlive() && Arrays.toString(t.getStackTrace()).contains("digitalMan"));
            }
        }
    }

    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void aStoppedAvatarReleasesItsMatting() throws Exception {
        digitalUi.digitalPara para = new digitalUi.digitalPara();
        RelativeLayout lay = avatarLayout(para);
        Activity act = (Activity) lay.getContext();
        webrtcView2 avatar = new webrtcView2(lay, act, para);
        // the run has no EGL (its GL thread gets no surface) and no media: here the GL thread starts the renderer and
        // the remote video's first frame (640x480) comes, so the avatar's render thread builds its matting
        avatar.onSurfaceCreated(null, null);
        VideoTrack track = ReflectionHelpers.callConstructor(VideoTrack.class,
                ReflectionHelpers.ClassParameter.from(String.class, "video"));
        avatar.onAddStream(track);
        VideoFrame.Buffer frame = new VideoFrame.Buffer() {
            public int getWidth() { return 640; }
            public int getHeight() { return 480; }
            public VideoFrame.I420Buffer toI420() { throw new UnsupportedOperationException(); }
            public void release() { }
        };
        for (VideoSink sink : ReflectionHelpers.<List<VideoSink>>getField(track, "sinks")) {
            sink.onFrame(new VideoFrame(frame, 0, 0));
        }
        live("the matting is built", () -> ReflectionHelpers.getField(avatar, "imgM") != null);
        Surface clip = ReflectionHelpers.<imgMatting>getField(avatar, "imgM").vSurf;
        assertTrue(clip.isValid());
        // stopped (as MainActivity replaces it), its render thread ends and frees the matting: its EGL context,
        // textures, and the surface the greeting clips play into
        avatar.stop();
        live("the matting is released", () -> !clip.isValid());
    }

    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void bareHostsGetTheDefaultPortsAndRefusalsAreAskedAgain() throws Exception {
        refuseFirst = true;
        for (int port : new int[] {8010, 6767, 50000}) {
            // a port the system lent another test's socket meanwhile comes free again
            for (long end = System.currentTimeMillis() + 60_000; ; Thread.sleep(200)) {
                try {
                    serve(port);
                    break;
                } catch (java.net.BindException e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                }
            }
        }
        play("127.0.0.1", "127.0.0.1", null);

        live("the avatar greets", () -> paths().contains("/human"));
        List<String> paths = paths();
        assertEquals(paths.toString(), Arrays.asList("/offer", "/offer", "/meta/api/getAuthToken", "/meta/api/getAuthToken",
                "/api/v1/asr", "/human"), paths.subList(0, 6));
        // the session is the one of the answer that came
        assertEquals(2, last("/human").getInt("sessionid"));
    }
}
