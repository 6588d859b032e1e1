package com.cytadex.widget;

import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static com.cytadex.widget.Rig.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.ZybbServer;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ZYBB price boards as MainActivity builds them from a task with their BaBi area payload, fed by the shop
 * API stand-in: price columns (types 16 and 26), the ad strip (33), the single ad picture (34) and
 * the drawn menus (35, 36).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
public class PlayZybbPriceMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ZybbServer shop;
    private AppServer server;
    private Player player;

    @Before
    public void setUp() throws Exception {
        Player.storage(tmp.getRoot());
        ZYBBInterface.priceData = null;
        ZYBBInterface.adData = null;
        ZYBBInterface.menuData = null;
        shop = new ZybbServer(0, "tok-1");
        shop.addProduct("777", "c1", "Fruit", "Apple", 12.5, "kg");
        shop.addProduct("777", "c1", "Fruit", "Pear", 8.0, "kg");
        shop.addProduct("777", "c1", "Fruit", "Durian", 120.0, "kg");
        shop.addProduct("777", "c1", "Fruit", "Cherry", 30.0, "kg");
        shop.update("777", "Cherry", 30.0, true);
        shop.addProduct("777", "c2", "Greens", "Kale", 4.5, "kg");
        // the price boards take the list's address and period from the settings before the area's
        Setting.setStringItem("zybbUrl", shop.url() + "/api/vendor/front/category/third/party/list");
        Setting.setLongItem("zybbRefreshInterval", 1);
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        if (server != null) {
            NettyClient.getInstance().offline();
            server.stop();
        }
        shop.close();
        Messenger.getDefault().unregister(this);
    }

    private static BaBiReq.Category category(String id, int showCount) {
        return BaBiReq.Category.newBuilder().setId(id).setShowCount(showCount).build();
    }

    /** An area of the type at top with the shop's payload. */
    private static TaskRes.Area.Builder area(int type, int top, int w, int h, BaBiReq.BaBi.Builder babi) {
        return Player.area(type, 0, top, w, h).setCustom(Any.pack(babi.setShopId("777").setReloadTime(1)
                .setBg("#FFFFFF").setCateColor("#000000").setGoodsColor("#000000").setPriceColor("#FF0000").setUnitColor("#333333")
                .setFooterBg("#EEEEEE").setGoodSize(24).setRmbSize(16).setPriceSize(30).setCateSize(28).setUnitSize(16).build()));
    }

    private void start(TaskRes.Area.Builder... areas) throws Exception {
        TaskRes.Template.Builder template = TaskRes.Template.newBuilder();
        for (TaskRes.Area.Builder area : areas) {
            template.addArea(area);
        }
        player = Player.start(task("zybb", template));
        waitFor("boards built", () -> player.layout().getChildCount() == areas.length);
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    @Test
    public void priceColumnsComeWithTheTokenTheServerGives() throws Exception {
        server = Rig.serverLink();
        start(area(16, 0, 1080, 640, BaBiReq.BaBi.newBuilder()
                .addCategory(category("c1", 2)).addCategory(category("", 0)).setCateLineCount(4).setCateCount(2).setLineSpace(4)));

        // no token yet: the board asks the server for one (type 305)
        MessageBase.Message ask = server.await(m -> m.getType() == ProtocolDefine.TYPE_ZYBB_TOKEN, Rig.WAIT);
        assertNotNull(ask);
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_ZYBB_TOKEN).setMsgId(ask.getMsgId())
                .setMsg("{\"token\":\"tok-1\",\"expireIn\":\"7200\"}").build());

        waitFor("price column shown", () -> texts(player.layout()).containsAll(Arrays.asList("Fruit", "Apple", "12.5", "Pear", "8.0")));
        List<String> texts = texts(player.layout());
        // over 100 or sold out: left off the board
        assertFalse(texts.toString(), texts.contains("Durian"));
        assertFalse(texts.toString(), texts.contains("Cherry"));
        assertEquals("tok-1", Setting.getStringItem("zybbToken"));
    }

    @Test
    public void categoryColumnsAreBuiltFromTheShopsList() throws Exception {
        Setting.setStringItem("zybbToken", "tok-1");
        start(area(26, 0, 1080, 640, BaBiReq.BaBi.newBuilder()
                .addCategory(category("c1", 3)).addCategory(category("c2", 3)).setCateLineCount(4).setCateCount(2).setLineSpace(4)
                .setCateWidth(400).setCateMargin(10).setCateSpace(20).setCatePadding(5).setExpandWidth(800).setExpandSpace(10)));

        ViewGroup columns = player.layout().findViewById(R.id.ly_categories);
        waitFor("columns shown", () -> texts(columns).contains("Kale") && texts(columns).contains("Pear"));
        assertEquals(2, columns.getChildCount());
        List<String> texts = texts(columns);
        assertTrue(texts.toString(), texts.contains("Fruit") && texts.contains("Greens"));
        assertFalse(texts.toString(), texts.contains("Durian"));

        // a category with nothing to sell leaves the board, and comes back once it has
        shop.update("777", "Kale", 4.5, true);
        waitFor("greens left off", () -> !texts(columns).contains("Greens"));
        shop.update("777", "Kale", 4.5, false);
        waitFor("greens back", () -> texts(columns).contains("Kale"));
    }

    @Test
    public void adStripShowsTheChosenAdAreasScaledToTheBoard() throws Exception {
        Setting.setStringItem("zybbToken", "tok-1");
        shop.addAdArea("777", 960, 540, 10, "spring", "summer");
        shop.addAdArea("777", 480, 270, 10, "autumn");
        AtomicBoolean reset = new AtomicBoolean();
        Messenger.getDefault().register(this, "PlayManager_task_reset", () -> reset.set(true));
        start(area(33, 0, 1080, 540, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/ad/list")
                .setImageCols("2,1")));

        // no price board runs beside it: the ad board draws from its own ad list
        ViewGroup strip = player.layout().findViewById(R.id.ly_ad);
        waitFor("ad strip shown", () -> strip.getChildCount() == 4);
        // the second ad area first, each mapped from 1920x540 onto the 1080x540 board
        assertTrue(strip.getChildAt(0) instanceof PlayVideoSub);
        assertTrue(strip.getChildAt(1) instanceof PlayImageSub);
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) strip.getChildAt(1).getLayoutParams();
        assertEquals(270, second.width);
        assertEquals(270, second.height);
        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) strip.getChildAt(3).getLayoutParams();
        assertEquals(540, first.width);
        assertEquals(270, first.leftMargin);

        // the ads kept, the app resets the task to play them (here, not in the start of the test after this one)
        waitFor("task reset once the ads are kept", reset::get);
    }

    @Test
    public void adStripAsksForANewTokenThoughItsKeptListHasABadArea() throws Exception {
        server = Rig.serverLink();
        Setting.setStringItem("zybbToken", "tok-old");
        // the kept list's first area came without its period and pictures
        Setting.setStringItem("zybbAdData", "{\"errorCode\":200.0,\"result\":[{\"width\":960.0,\"height\":540.0}]}");
        try (MiniHttp ads = new MiniHttp(0, r -> MiniHttp.Response.json(MiniHttp.obj("errorCode", 400, "message", "token expired")))) {
            start(area(33, 0, 1080, 540, BaBiReq.BaBi.newBuilder().setHost("http://127.0.0.1:" + ads.port() + "/ad/list")
                    .setImageCols("1")));
            assertNotNull(server.await(m -> m.getType() == ProtocolDefine.TYPE_ZYBB_TOKEN, Rig.WAIT));
        }
    }

    /** The picture the board shows, or null. */
    private static ImageView picture(PlayZybbPriceMenu5 board) {
        return board.getChildCount() == 1 && ((ImageView) board.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                ? (ImageView) board.getChildAt(0) : null;
    }

    @Test
    public void singleAdPictureIsShownAndKeptForWhenTheShopIsAway() throws Exception {
        shop.setSingle("777", "a1", "spring");
        start(area(34, 0, 1080, 540, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/ad/single")
                .setCatelogId("a1")));
        PlayZybbPriceMenu5 board = all(player.layout(), PlayZybbPriceMenu5.class).get(0);

        waitFor("ad picture shown", () -> picture(board) != null);
        ImageView shown = picture(board);
        assertEquals(64, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        waitFor("picture kept", () -> new File(PathUtil.imgResPath + "777_a1.png").isFile());

        // the shop unreachable: the board's next look shows the kept picture
        shop.close();
        waitFor("kept picture shown", () -> picture(board) != null && picture(board) != shown);
        assertEquals(64, ((BitmapDrawable) picture(board).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void menuBoardsDrawTheirCatalogueFromTheShopsMenu() throws Exception {
        shop.addMenu("777", "m1", "Latte", "18", "cup");
        shop.addMenu("777", "m1", "Mocha", "21.5", "cup");
        shop.addMenu("777", "m2", "Bagel", "9", "pcs");
        // the product board beside the menu takes the first entry of its own catalogue, with its picture
        start(area(35, 0, 1080, 640, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/list")
                .setCatelogId("m1").setLineSpace(10)),
                area(36, 640, 1080, 640, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/list")
                .setCatelogId("m2").setLineSpace(10).setDividerLength("300")));
        PlayZybbPriceMenu6 menu6 = all(player.layout(), PlayZybbPriceMenu6.class).get(0);
        PlayZybbPriceMenu7 menu7 = all(player.layout(), PlayZybbPriceMenu7.class).get(0);

        waitFor("menu drawn", () -> Rig.drawn(menu6).contains("Mocha"));
        List<String> texts = Rig.drawn(menu6);
        assertTrue(texts.toString(), texts.contains("Latte") && texts.contains("18.0") && texts.contains("/cup"));
        assertFalse(texts.toString(), texts.contains("Bagel"));

        // its picture kept for when the shop is away
        waitFor("product drawn", () -> Rig.drawn(menu7).contains("Bagel") && new File(PathUtil.imgResPath + "777_&m2.png").isFile());
        assertTrue(Rig.drawn(menu7).toString(), Rig.drawn(menu7).contains("9.0"));
    }
}
