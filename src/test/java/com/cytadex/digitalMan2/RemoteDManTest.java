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
import com.google.protobuf.Any;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The remote digital human (task areas 24/25) as MainActivity starts it, with the engine app's stand-in on 5565. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteDManTest {
    private DmEngine engine;
    private RelativeLayout root;
    private remoteDMan dm;

    @Before
    public void setUp() {
        engine = new DmEngine(5565, 5566);
        engine.start();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        root = new RelativeLayout(act);
        act.setContentView(root);
        // the task payload, as PlayManager hands it over: one scene with its page, one menu
        MetaWsRes.MetaWs ws = MetaWsRes.MetaWs.newBuilder().setMultimodal(5)
                .addMenus(MetaWsRes.MetaMenu.newBuilder().setTitle("guide")
                        .addQuestions(MetaWsRes.MetaMenuQuestion.newBuilder().setType("1").setTxt("opening hours")))
                .addHumans(MetaWsRes.MetaHuman2.newBuilder().setNickname("Ann").setHttp("about:blank").setWsUrl("ws://127.0.0.1:9"))
                .build();
        uiManager.UIPara p = new uiManager.UIPara();
        prsArea2527.prsArea25(Any.pack(ws), p, 0, (url, self, local, name) -> { });
        p.act = act;
        p.ctx = act;
        dm = new remoteDMan(root, act, p);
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
        await(() -> has("enable", 1) && has("bootMode", 1));

        engine.asr("指令模式");

        await(() -> has("interMode", 1));
        await(() -> engine.received.stream().anyMatch(m -> "指令模式".equals(m.optString("txt"))));
    }

    private boolean has(String key, int value) {
        for (JSONObject m : engine.received) {
            if (m.optInt(key, -1) == value) {
                return true;
            }
        }
        return false;
    }

    private static void await(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(c.getAsBoolean());
    }
}
