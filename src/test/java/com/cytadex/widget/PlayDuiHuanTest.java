package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.database.acldb.AclDatabase;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.AppServer;
import com.cytadex.widget.duihuan.DHAccountFragment;
import com.cytadex.widget.duihuan.DHFirstFragment;
import com.cytadex.widget.duihuan.DHIccardLoginFragment;
import com.cytadex.widget.duihuan.DHIccardPAResultFragment;
import com.cytadex.widget.duihuan.DHIccardPointAddFragment;
import com.cytadex.widget.duihuan.DHUserInfo2Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsaza.device.tiantengcard.TTCardReader;

import devices.M100Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/**
 * The points-exchange kiosk as MainActivity builds it from a task (area type 40): the config poll sets up the
 * home page, then IC-card login leads to the user's page, the REST calls going over the server link
 * (type 337) to the app-server stand-in, which the test answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class PlayDuiHuanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;
    private Player player;

    @Before
    public void setUp() throws Exception {
        Player.storage(tmp.getRoot());
        server = Rig.serverLink();
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        NettyClient.getInstance().offline();
        server.stop();
    }

    /** Waits for the kiosk's next request to apiUrl and answers it with json. */
    private JsonObject answer(String apiUrl, String json) throws InterruptedException {
        MessageBase.Message request = server.await(m -> m.getType() == ProtocolDefine.TYPE_API_REQUEST
                && m.getMsg().contains("\"" + apiUrl + "\""), Rig.WAIT);
        assertNotNull("request " + apiUrl, request);
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_API_REQUEST)
                .setMsgId(request.getMsgId()).setMsg(json).build());
        return JsonParser.parseString(request.getMsg()).getAsJsonObject();
    }

    /** The page the kiosk shows next (it may switch after a delay: the main thread's clock runs on). */
    private View page(Class<?> type) throws InterruptedException {
        Rig.until("page " + type.getSimpleName() + " shown", () -> {
            Fragment f = player.controller.get().getSupportFragmentManager().findFragmentById(R.id.frag_duihuan);
            return type.isInstance(f) && f.getView() != null;
        });
        return player.controller.get().getSupportFragmentManager().findFragmentById(R.id.frag_duihuan).getView();
    }

    /** From the home page through the IC-card swipe up to the login request, which the caller answers. */
    private void icCardLogin() throws Exception {
        player = Player.start(task("duihuan", TaskRes.Template.newBuilder().addArea(area(40, 0, 0, 1080, 1920))));

        // no config yet: the home page offers no login; the config poll then turns on IC-card login
        View home = page(DHFirstFragment.class);
        View iccard = home.findViewById(R.id.ll_dh_first_iccard);
        assertEquals(View.GONE, iccard.getVisibility());
        answer("/fidMachineRelation/getSdbId", "{\"success\":true,\"data\":[{\"showScoredb\":true,\"sdbId\":3,"
                + "\"sdbName\":\"校园积分\",\"sdbVersion\":1,\"fid\":9,\"sdbUse\":true}]}");
        answer("/fidMachineRelation/getVersion", "{\"success\":true,\"data\":{\"showLoginIc\":true,\"showScoreRecord\":true}}");
        waitFor("IC-card login shown", () -> iccard.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_dh_first_qrcode).getVisibility());
        iccard.performClick();
        page(DHIccardLoginFragment.class);

        // a reader reports the card; only its first 10 characters are the campus card id
        Messenger.getDefault().send("12345678901234", "CXDuiHuanJSInterface_send_iccard");
        JsonObject swipe = answer("/baseEdu/swipeLogin", "{\"success\":true,\"data\":\"token-7\"}");
        JsonObject body = JsonParser.parseString(swipe.get("json").getAsString()).getAsJsonObject();
        assertEquals("1234567890", body.get("campusCardId").getAsString());
    }

    @Test
    public void configPollAndIcCardLoginReachTheUserPage() throws Exception {
        icCardLogin();
        JsonObject login = answer("/baseEdu/login", "{\"success\":true}");
        assertEquals("token-7", JsonParser.parseString(login.get("json").getAsString()).getAsJsonObject().get("uid").getAsString());
        answer("/baseEdu/user/score", "{\"code\":200,\"data\":{\"displayName\":\"张三\",\"gradeName\":\"三年级\","
                + "\"className\":\"二班\",\"point\":80,\"pointTotal\":120}}");

        View user = page(DHUserInfo2Fragment.class);
        assertEquals("张三", ((TextView) user.findViewById(R.id.tv_duihuan_userinfo_name)).getText().toString());
        assertEquals("二班", ((TextView) user.findViewById(R.id.tv_duihuan_userinfo_classname)).getText().toString());
        assertEquals("80", ((TextView) user.findViewById(R.id.tv_duihuan_scoreinfo_point)).getText().toString());
        assertEquals("120", ((TextView) user.findViewById(R.id.tv_duihuan_scoreinfo_pointtotal)).getText().toString());
        // no version in the score: the points bank in use (sdbUse) names it
        assertEquals("校园积分", ((TextView) user.findViewById(R.id.tv_duihuan_sdbinfo_name)).getText().toString());
        assertEquals(1, ((RecyclerView) user.findViewById(R.id.rv_dh_functionlist)).getAdapter().getItemCount());
        // the points bank row tapped again while its choice is open
        View sdbRow = (View) user.findViewById(R.id.tv_duihuan_sdbinfo_name).getParent();
        sdbRow.performClick();
        Thread.sleep(1100);
        sdbRow.performClick();
    }

    @Test
    public void backWithinTheScoreDelayStaysOnTheHomePage() throws Exception {
        icCardLogin();
        answer("/baseEdu/login", "{\"success\":true}");
        answer("/baseEdu/user/score", "{\"code\":200,\"data\":{\"displayName\":\"张三\",\"point\":80,\"pointTotal\":120}}");
        // the login page schedules the user page 300 ms on; back is pressed before that
        Rig.until("score handled", () -> ShadowLog.getLogsForTag("CustomArea").stream().anyMatch(l -> l.msg.startsWith("onMain1")));
        player.controller.get().getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(DHFirstFragment.class);
    }

    @Test
    public void backWhileTheLoginIsPendingStaysOnTheHomePage() throws Exception {
        icCardLogin();
        player.controller.get().getSupportFragmentManager().popBackStack();
        page(DHFirstFragment.class);
        answer("/baseEdu/login", "{\"success\":false}");
        Rig.until("login failure handled", () -> ShadowLog.getLogsForTag("CustomArea").stream().anyMatch(l -> l.msg.startsWith("登录失败")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(DHFirstFragment.class);
    }

    /** The kiosk's home page, then the IC-card points page on top of it. */
    private void icCardPointsPage() throws Exception {
        PlayDuiHuan.DHApiHandler.iccardTriggerTime = -1L;
        player = Player.start(task("duihuan", TaskRes.Template.newBuilder().addArea(area(40, 0, 0, 1080, 1920))));
        page(DHFirstFragment.class);
        player.controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_duihuan, new DHIccardPointAddFragment()).addToBackStack(null).commit();
        page(DHIccardPointAddFragment.class);
    }

    @Test
    public void backWhileTheCardPointsArePendingStaysOnTheHomePage() throws Exception {
        icCardPointsPage();
        Messenger.getDefault().send("1234567890", "CXDuiHuanJSInterface_send_iccard");
        player.controller.get().getSupportFragmentManager().popBackStack();
        page(DHFirstFragment.class);
        answer("/baseEdu/user/icCard", "{\"code\":200,\"data\":{\"cardStatus\":\"1\",\"score\":\"5\"}}");
        Rig.until("reply handled", () -> ShadowLog.getLogsForTag("CustomArea").stream().anyMatch(l -> l.msg.startsWith("cardStatus 1")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(DHFirstFragment.class);
    }

    @Test
    public void backWhileTheStudentLookupRunsStaysOnTheHomePage() throws Exception {
        player = Player.start(task("duihuan", TaskRes.Template.newBuilder().addArea(area(40, 0, 0, 1080, 1920))));
        page(DHFirstFragment.class);
        player.controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_duihuan, new DHAccountFragment()).addToBackStack(null).commit();
        View account = page(DHAccountFragment.class);
        ((DHAccountFragment) player.controller.get().getSupportFragmentManager().findFragmentById(R.id.frag_duihuan))
                .refreshStudent("二班", "5");
        answer("/baseEdu/findStudent", "{\"success\":true,\"data\":{\"data\":[{\"displayName\":\"张三\",\"uid\":7}]}}");
        RecyclerView list = account.findViewById(R.id.rv_dh_account_list);
        Rig.until("the student shown", () -> list.getChildCount() > 0);
        // the lookup is held at the face database's opening while back is pressed
        ReflectionHelpers.setStaticField(AclDatabase.class, "instance", null);
        Thread[] lookup = new Thread[1];
        synchronized (AclDatabase.class) {
            list.getChildAt(0).performClick();
            Rig.until("lookup started", () -> (lookup[0] = Thread.getAllStackTraces().entrySet().stream()
                    .filter(t -> t.getKey().getState() == Thread.State.BLOCKED && Arrays.stream(t.getValue())
                            .anyMatch(f -> f.getClassName().startsWith(DHAccountFragment.class.getName() + "$")))
                    .map(Map.Entry::getKey).findFirst().orElse(null)) != null);
            player.controller.get().getSupportFragmentManager().popBackStack();
            page(DHFirstFragment.class);
        }
        lookup[0].join(Rig.WAIT);
        assertTrue("the app crashed", ShadowLog.getLogsForTag("Temp").stream().noneMatch(l -> l.msg.startsWith("uncaught exception")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(DHFirstFragment.class);
    }

    @Test
    public void aCardRefusedWithoutAMessageIsGivenBack() throws Exception {
        try (M100Device device = new M100Device()) {
            device.start();
            TTCardReader.getInstance().init(device.path());
            try {
                icCardPointsPage();
                device.insert(new byte[]{0x04, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
                answer("/baseEdu/user/icCard", "{\"code\":200,\"data\":{\"cardStatus\":\"0\",\"score\":\"0\"}}");
                page(DHIccardPAResultFragment.class);
                assertTrue(device.take());
            } finally {
                TTCardReader.getInstance().unInit();
            }
        }
    }
}
