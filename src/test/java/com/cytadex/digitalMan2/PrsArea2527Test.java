package com.cytadex.digitalMan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.protobuf.MetaWsMenuRes;
import com.cytadex.protobuf.MetaWsRes;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The digital human's task areas 25 (MetaWs) and 27 (MetaWsMenu) as PlayManager hands them in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PrsArea2527Test {
    private final List<String> downloads = new ArrayList<>();
    private final prsArea2527.downCb cb = (url, self, local, name) -> downloads.add(url + " > " + local);

    @Test
    public void area25FillsTheSceneMenusAndHumansAndAsksForTheirFiles() {
        MetaWsRes.MetaWs ws = MetaWsRes.MetaWs.newBuilder()
                .setMultimodal(5).setHttp("http://127.0.0.1:1/page").setWsUrl("ws://127.0.0.1:2")
                .setTheme("http://127.0.0.1:1/s/blue.zip").setBgUrl("http://127.0.0.1:1/m/bg.mp4").setRemote(3).setResetTime(45)
                .addMenus(MetaWsRes.MetaMenu.newBuilder().setTitle("guide").setImg("http://127.0.0.1:1/i/g.png")
                        .addQuestions(MetaWsRes.MetaMenuQuestion.newBuilder().setType("3").setTxt("tour").setPath("http://127.0.0.1:1/m/tour.mp4")))
                .addHumans(MetaWsRes.MetaHuman2.newBuilder().setNickname("Ann").setHttp("http://127.0.0.1:1/ann").setWakeupMode(2)
                        .addMenus(MetaWsRes.MetaMenu.newBuilder().setTitle("faq").setImg("http://127.0.0.1:1/i/faq.png")))
                .build();
        uiManager.UIPara p = new uiManager.UIPara();

        prsArea2527.prsArea25(Any.pack(ws), p, 0, cb);

        assertEquals(5, p.multimodal);
        assertEquals(3, p.remote);
        assertEquals("ws://127.0.0.1:2", p.wsUrl);
        assertEquals("blue.zip", p.theme);
        assertEquals(1, p.menu2.size());
        assertEquals("g.png", p.menu2.get(0).img);
        assertEquals("tour.mp4", p.menu2.get(0).menu.get(0).path);
        assertEquals(1, p.uiPraLst.size());
        assertEquals("Ann", p.uiPraLst.get(0).nickname);
        assertEquals(2, p.uiPraLst.get(0).wakeupMode);
        assertTrue(downloads.contains("http://127.0.0.1:1/m/bg.mp4 > " + PathUtil.videoResPath + "bg.mp4"));
        assertTrue(downloads.contains("http://127.0.0.1:1/s/blue.zip > " + PathUtil.skinResPath + "blue.zip"));
        assertTrue(downloads.contains("http://127.0.0.1:1/m/tour.mp4 > " + PathUtil.videoResPath + "tour.mp4"));
        assertTrue(downloads.contains("http://127.0.0.1:1/i/faq.png > " + PathUtil.imgResPath + "faq.png"));

        // compatible != 0 keeps the menus it has; a payload of another type changes nothing
        prsArea2527.prsArea25(Any.pack(ws.toBuilder().clearMenus().build()), p, 1, cb);
        assertEquals(1, p.menu2.size());
        prsArea2527.prsArea25(Any.pack(MetaWsMenuRes.MetaWsMenu.getDefaultInstance()), p, 0, cb);
        assertEquals(1, p.menu2.size());
    }

    @Test
    public void area27SetsTheChatStyleAndHidesMenusEndingInAFaceList() {
        MetaWsMenuRes.MetaWsMenu wm = MetaWsMenuRes.MetaWsMenu.newBuilder()
                .setChatDirection(1).setQuestionFontSize(22).setAnswerIcon("http://127.0.0.1:1/i/ans.png").setAclMatch("Hi {n}")
                .addMenus(MetaWsMenuRes.MetaWsMenuItem.newBuilder().setTitle("books")
                        .addMotions(MetaWsMenuRes.MetaWsMenuItemMotion.newBuilder().setMotion("wave"))
                        .addQuestions(MetaWsMenuRes.MetaWsMenuItemQuestion.newBuilder().setType("5").setPath("http://127.0.0.1:1/b/a.epub")))
                .addMenus(MetaWsMenuRes.MetaWsMenuItem.newBuilder().setTitle("faces")
                        .addQuestions(MetaWsMenuRes.MetaWsMenuItemQuestion.newBuilder().setType("7")))
                .build();
        uiManager.UIPara p = new uiManager.UIPara();
        p.menu2.add(new uiManager.MetaMenu());

        prsArea2527.prsArea27(Any.pack(wm), p, cb);

        assertEquals(1, p.chatDirection);
        assertEquals(22, p.questionFontSize);
        assertEquals("ans.png", p.answerIcon);
        assertEquals("Hi {n}", p.acl.aclMatch);
        assertEquals(1, p.menu2.size());
        assertEquals("books", p.menu2.get(0).title);
        assertEquals("wave", p.menu2.get(0).motions.get(0));
        assertEquals("a.epub", p.menu2.get(0).menu.get(0).path);
        assertTrue(downloads.contains("http://127.0.0.1:1/b/a.epub > " + PathUtil.bookResPath + "a.epub"));
    }

    @Test
    public void area27KeepsAMenuWithoutQuestionsAfterOneEndingInAFaceList() {
        MetaWsMenuRes.MetaWsMenu wm = MetaWsMenuRes.MetaWsMenu.newBuilder()
                .addMenus(MetaWsMenuRes.MetaWsMenuItem.newBuilder().setTitle("faces")
                        .addQuestions(MetaWsMenuRes.MetaWsMenuItemQuestion.newBuilder().setType("7")))
                .addMenus(MetaWsMenuRes.MetaWsMenuItem.newBuilder().setTitle("news"))
                .build();
        uiManager.UIPara p = new uiManager.UIPara();

        prsArea2527.prsArea27(Any.pack(wm), p, cb);

        assertEquals(1, p.menu2.size());
        assertEquals("news", p.menu2.get(0).title);
    }
}
