package com.cytadex.digitalMan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.protobuf.MetaWsRes;
import com.cytadex.stand.DmEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The remote digital human (task areas 24/25) as MainActivity starts it, with the engine app's stand-in on 5565. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class RemoteDManTest {
    private DmEngine engine;
    private RelativeLayout root;
    private remoteDMan dm;

    @Before
    public void setUp() throws Exception {
        engine = DmRig.engine();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        root = DmRig.screen(act);
        // the task payload, as PlayManager hands it over: one scene with its page, one menu
        MetaWsRes.MetaWs ws = MetaWsRes.MetaWs.newBuilder().setMultimodal(5)
                .addMenus(MetaWsRes.MetaMenu.newBuilder().setTitle("guide")
                        .addQuestions(MetaWsRes.MetaMenuQuestion.newBuilder().setType("1").setTxt("opening hours")))
                .addHumans(MetaWsRes.MetaHuman2.newBuilder().setNickname("Ann").setHttp("about:blank").setWsUrl("ws://127.0.0.1:9"))
                .build();
        dm = new remoteDMan(root, act, DmRig.para(ws, act));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        dm.stop();
        engine.stop(1000);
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
    }

    @Test
    public void configuresTheEngineAndAnswersASpokenModeChange() throws Exception {
        DmRig.await(() -> DmRig.has(engine, "enable", 1) && DmRig.has(engine, "bootMode", 1));

        engine.asr("指令模式");

        DmRig.await(() -> DmRig.has(engine, "interMode", 1));
        DmRig.await(() -> engine.received.stream().anyMatch(m -> "指令模式".equals(m.optString("txt"))));
    }
}
