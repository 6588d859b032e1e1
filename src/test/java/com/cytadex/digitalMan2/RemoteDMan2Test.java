package com.cytadex.digitalMan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.brplay.SleepingSystemClock;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.MetaWsRes;
import com.cytadex.stand.AvatarServer;
import com.cytadex.stand.DmEngine;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The remote digital human of remote mode 3 (task areas 24/25) as MainActivity starts it: the avatar's stream from the
 * avatar server (the payload's http) and the engine app's stand-in on 5565; the workflow's config and the chat from the
 * avatar stand-in too (Settings workflowHost, cozeHost).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, shadows = SleepingSystemClock.class)
public class RemoteDMan2Test {
    private DmEngine engine;
    private AvatarServer avatar;
    private RelativeLayout root;
    private remoteDMan2 dm;

    @Before
    public void setUp() throws Exception {
        engine = DmRig.engine();
        avatar = new AvatarServer(0);
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(RuntimeEnvironment.getApplication().getFilesDir().getPath());
        Setting.setStringItem("workflowHost", "http://127.0.0.1:" + avatar.port());
        Setting.setStringItem("cozeHost", "http://127.0.0.1:" + avatar.port());
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        root = DmRig.screen(act);
        // a menu with a question and an entry of the loop list, played after 30 s with nobody there
        MetaWsRes.MetaWs ws = MetaWsRes.MetaWs.newBuilder().setRemote(3).setUrlTime(30).setWorkflow("wf1")
                .setHttp("http://127.0.0.1:" + avatar.port() + "/offer")
                .addMenus(MetaWsRes.MetaMenu.newBuilder().setTitle("guide")
                        .addQuestions(MetaWsRes.MetaMenuQuestion.newBuilder().setType("1").setTxt("opening hours"))
                        .addQuestions(MetaWsRes.MetaMenuQuestion.newBuilder().setType("4").setPath("loop.png").setDuration(5)))
                .build();
        dm = new remoteDMan2(root, act, DmRig.para(ws, act));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        dm.stop();
        engine.stop(1000);
        avatar.close();
        Setting.close();
    }

    @Test
    public void configuresTheEngineAndShowsWhatIsHeardAskedAndAnswered() throws Exception {
        // the avatar's stream view on the page layer; the engine configured once linked
        assertTrue(((ViewGroup) root.findViewById(R.id.web_lay)).getChildAt(0) instanceof GLSurfaceView);
        DmRig.await(() -> DmRig.has(engine, "enable", 1));

        // what the engine hears and the question tapped in the menu show in the chat
        engine.asr("你好");
        DmRig.await(() -> "你好".equals(lastEntry()));

        // the chat answers with the bot the workflow's config names
        Object view = ReflectionHelpers.getField(dm, "webrtcV3");
        DmRig.await(() -> "bot-wf1".equals(ReflectionHelpers.getField(view, "bot_id")));
        find(root.findViewById(R.id.menu_lay), "opening hours").performClick();
        DmRig.await(() -> lastEntry().contains("“opening hours”"));
        assertNotNull(find(root.findViewById(R.id.lst_data), "opening hours"));

        // a visitor speaks: the engine's sound goes to the workflow's recogniser (once the avatar is heard speaking,
        // polled 2 s on), and what it heard is asked
        avatar.say("洗手间在哪里");
        engine.mic(1.5);
        // (the answer may be shown before the question, which the UI's timer shows)
        DmRig.await(Duration.ofMillis(100), () -> hasEntry("“洗手间在哪里”"));
    }

    @Test
    public void visitorsSwapLoopAndMenusAndStopEndsTheEngineLink() throws Exception {
        DmRig.await(() -> DmRig.has(engine, "enable", 1));
        View menus = root.findViewById(R.id.menu_lay);
        View loop = root.findViewById(R.id.mov_lay);

        // nobody there for the payload's urlTime: the loop list replaces the menus; a visitor brings them back
        engine.people(false);
        DmRig.await(Duration.ofSeconds(31), () -> menus.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, loop.getVisibility());

        engine.people(true);
        DmRig.await(() -> menus.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loop.getVisibility());

        // stopped, the player leaves the screen and the engine and, as time passes, does not come back
        dm.stop();
        assertEquals(0, root.getChildCount());
        DmRig.await(Duration.ofSeconds(6), () -> engine.getConnections().isEmpty() && !running());
    }

    /** Whether a thread of the player still runs. */
    private static boolean running() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().startsWith(remoteDMan2.class.getName() + "$"));
    }

    /** The newest chat entry's text. */
    private String lastEntry() {
        LinearLayout list = root.findViewById(R.id.lst_data);
        int n = list.getChildCount();
        return n == 0 ? null : ((TextView) list.getChildAt(n - 1).findViewById(R.id.msg_txt)).getText().toString();
    }

    private boolean hasEntry(String part) {
        LinearLayout list = root.findViewById(R.id.lst_data);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.msg_txt)).getText().toString().contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
