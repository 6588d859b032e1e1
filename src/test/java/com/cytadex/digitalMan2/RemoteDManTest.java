package com.cytadex.digitalMan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.brplay.SleepingSystemClock;
import com.cytadex.protobuf.MetaWsRes;
import com.cytadex.stand.DmEngine;
import com.cytadex.stand.XiaoZhiServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

/**
 * The remote digital human (task areas 24/25) as MainActivity starts it, with the engine app's stand-in on 5565 and
 * the XiaoZhi chat server's (the payload's wsUrl).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, shadows = SleepingSystemClock.class)
public class RemoteDManTest {
    private DmEngine engine;
    private XiaoZhiServer xiaoZhi;
    private RelativeLayout root;
    private remoteDMan dm;

    @Before
    public void setUp() throws Exception {
        engine = DmRig.engine();
        xiaoZhi = new XiaoZhiServer(0);
        xiaoZhi.start();
        DmRig.await(() -> xiaoZhi.getPort() > 0);
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        root = DmRig.screen(act);
        // the task payload, as PlayManager hands it over: one scene with its page, one menu; the answers played here
        MetaWsRes.MetaWs ws = MetaWsRes.MetaWs.newBuilder().setMultimodal(5).setHumanType(2)
                .addMenus(MetaWsRes.MetaMenu.newBuilder().setTitle("guide")
                        .addQuestions(MetaWsRes.MetaMenuQuestion.newBuilder().setType("1").setTxt("opening hours")))
                .addHumans(MetaWsRes.MetaHuman2.newBuilder().setNickname("Ann").setHttp("about:blank").setWsUrl("ws://127.0.0.1:" + xiaoZhi.getPort()))
                .build();
        dm = new remoteDMan(root, act, DmRig.para(ws, act));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        dm.stop();
        engine.stop(1000);
        xiaoZhi.stop(1000);
    }

    @Test
    public void buildsItsLayersFromTheUIPara() {
        assertEquals(1, root.getChildCount());
        ViewGroup web = root.findViewById(R.id.web_lay);
        assertTrue(web.getChildAt(0) instanceof WebView);
        assertTrue(((ViewGroup) root.findViewById(R.id.menu_lay)).getChildCount() > 0);
        assertNotNull(root.findViewById(R.id.msg_lay).findViewById(R.id.lst_data));
        assertNotNull(root.findViewById(R.id.mov_lay));
        assertNotNull(root.findViewById(R.id.floatbtn_lay));

        // stopped, it takes them off the screen
        dm.stop();
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void configuresTheEngineAndAnswersASpokenModeChange() throws Exception {
        DmRig.await(() -> DmRig.has(engine, "enable", 1) && DmRig.has(engine, "bootMode", 1));

        engine.asr("指令模式");

        DmRig.await(() -> DmRig.has(engine, "interMode", 1));
        DmRig.await(() -> engine.received.stream().anyMatch(m -> "指令模式".equals(m.optString("txt"))));
    }

    @Test
    public void asksTheXiaoZhiServerWhatIsHeardOrSaidAndPlaysItsAnswer() throws Exception {
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        DmRig.await(() -> !xiaoZhi.getConnections().isEmpty() && DmRig.has(engine, "enable", 1));

        // a question the engine heard goes to the server; the chat shows it and the answer, which is played
        engine.asr("今天天气怎么样");
        DmRig.await(() -> xiaoZhi.heard.contains("今天天气怎么样") && chat().startsWith("今天天气怎么样\n")
                && chat().endsWith("你问的是“今天天气怎么样”，这是替身服务的回答。"));
        Object web = ReflectionHelpers.getField(dm, "webshow");
        DmRig.await(() -> played.get() > 0 && (long) ReflectionHelpers.getField(web, "plying") == 0);

        // a visitor speaks: the engine's sound goes to the server, which hears what was said
        engine.people(true);
        xiaoZhi.say("洗手间在哪里");
        engine.mic(1.5);
        DmRig.await(() -> chat().endsWith("你问的是“洗手间在哪里”，这是替身服务的回答。"));
    }

    @Test
    public void stoppedItClosesItsXiaoZhiConnection() throws Exception {
        DmRig.await(() -> !xiaoZhi.getConnections().isEmpty());

        dm.stop();
        DmRig.await(() -> xiaoZhi.getConnections().isEmpty());
    }

    /** The chat's entries, a line each. */
    private String chat() {
        LinearLayout list = root.findViewById(R.id.lst_data);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(i > 0 ? "\n" : "").append(((TextView) list.getChildAt(i).findViewById(R.id.msg_txt)).getText());
        }
        return sb.toString();
    }
}
