package com.cytadex.widget.duihuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.stand.AppServer;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The points-exchange kiosk as MainActivity builds it (area type 40): the config poll sets up the
 * home page, then IC-card login leads to the user's page, the REST calls going over the server link
 * (type 337) to the app-server stand-in, which the test answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w1080dp-h1920dp")
public class DuiHuanKioskTest {
    private static final long WAIT = 15000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;
    private ActivityController<FragmentActivity> controller;
    private PlayDuiHuan playDuiHuan;

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.newFolder("mmkv").getPath());
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        server = new AppServer(0);
        int port = server.start();
        NettyClient.getInstance().changeSetting("127.0.0.1", port).start("test");
        assertNotNull(server.await(m -> m.getCmd() == MessageBase.Message.CommandType.PING, WAIT));
    }

    @After
    public void tearDown() {
        if (playDuiHuan != null) {
            playDuiHuan.stop();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        NettyClient.getInstance().offline();
        server.stop();
        Setting.close();
    }

    /** Waits for the kiosk's next request to apiUrl and answers it with json. */
    private JsonObject answer(String apiUrl, String json) throws InterruptedException {
        MessageBase.Message request = server.await(m -> m.getType() == ProtocolDefine.TYPE_API_REQUEST
                && m.getMsg().contains("\"" + apiUrl + "\""), WAIT);
        assertNotNull("request " + apiUrl, request);
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_API_REQUEST)
                .setMsgId(request.getMsgId()).setMsg(json).build());
        return JsonParser.parseString(request.getMsg()).getAsJsonObject();
    }

    /** Runs the main looper until done holds; the replies come in on the link's thread. */
    private static void until(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Fragment page(FragmentActivity activity, Class<?> type) throws InterruptedException {
        until("page " + type.getSimpleName() + " shown", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frag_duihuan);
            return type.isInstance(f) && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_duihuan);
    }

    @Test
    public void configPollAndIcCardLoginReachTheUserPage() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.play_duihuan, null, false);
        activity.setContentView(binding.getRoot());
        playDuiHuan = new PlayDuiHuan(activity, new RelativeLayout.LayoutParams(-1, -1), binding.getRoot());
        playDuiHuan.start();

        // no config yet: the home page offers no login; the config poll then turns on IC-card login
        View home = page(activity, DHFirstFragment.class).getView();
        View iccard = home.findViewById(R.id.ll_dh_first_iccard);
        assertEquals(View.GONE, iccard.getVisibility());
        answer("/fidMachineRelation/getSdbId", "{\"success\":true,\"data\":[{\"showScoredb\":true,\"sdbId\":3,"
                + "\"sdbName\":\"校园积分\",\"sdbVersion\":1,\"fid\":9,\"sdbUse\":true}]}");
        answer("/fidMachineRelation/getVersion", "{\"success\":true,\"data\":{\"showLoginIc\":true,\"showScoreRecord\":true}}");
        until("IC-card login shown", () -> iccard.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_dh_first_qrcode).getVisibility());
        iccard.performClick();
        page(activity, DHIccardLoginFragment.class);

        // a reader reports the card; only its first 10 characters are the campus card id
        Messenger.getDefault().send("12345678901234", "CXDuiHuanJSInterface_send_iccard");
        JsonObject swipe = answer("/baseEdu/swipeLogin", "{\"success\":true,\"data\":\"token-7\"}");
        JsonObject body = JsonParser.parseString(swipe.get("json").getAsString()).getAsJsonObject();
        assertEquals("1234567890", body.get("campusCardId").getAsString());
        JsonObject login = answer("/baseEdu/login", "{\"success\":true}");
        assertEquals("token-7", JsonParser.parseString(login.get("json").getAsString()).getAsJsonObject().get("uid").getAsString());
        answer("/baseEdu/user/score", "{\"code\":200,\"data\":{\"displayName\":\"张三\",\"gradeName\":\"三年级\","
                + "\"className\":\"二班\",\"point\":80,\"pointTotal\":120}}");

        View user = page(activity, DHUserInfo2Fragment.class).getView();
        assertEquals("张三", ((TextView) user.findViewById(R.id.tv_duihuan_userinfo_name)).getText().toString());
        assertEquals("二班", ((TextView) user.findViewById(R.id.tv_duihuan_userinfo_classname)).getText().toString());
        assertEquals("80", ((TextView) user.findViewById(R.id.tv_duihuan_scoreinfo_point)).getText().toString());
        assertEquals("120", ((TextView) user.findViewById(R.id.tv_duihuan_scoreinfo_pointtotal)).getText().toString());
        // no version in the score: the points bank in use (sdbUse) names it
        assertEquals("校园积分", ((TextView) user.findViewById(R.id.tv_duihuan_sdbinfo_name)).getText().toString());
        assertEquals(1, ((RecyclerView) user.findViewById(R.id.rv_dh_functionlist)).getAdapter().getItemCount());
    }
}
