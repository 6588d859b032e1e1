package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.database.duihuandb.OrderDatabase;
import com.cytadex.database.duihuandb.entity.OrderEntity;
import com.cytadex.net.NettyClient;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.AppServer;
import com.cytadex.widget.duihuan.DHLibraryFailedFragment;
import com.cytadex.widget.duihuan.DHLibraryHomeFragment;
import com.cytadex.widget.duihuan.DHLibraryQrPayFragment;
import com.cytadex.widget.duihuan.DHLibraryShippingFragment;
import com.cytadex.widget.duihuan.DHLibrarySuccessFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The kiosk's library version (area type 40, config versionName 图书馆) on the run's 1920x1080 screen, drawn with
 * the run's fonts: a book (its page holds four rows of such cells), 结算, its QR pay page, paid, the goods out, the
 * success page; each page shows its 返回 whole; the upload thread reports a good vend as "6" and a failed one as "7".
 * The REST calls go over the server link (type 337) to the app-server stand-in, which the test answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class PlayDuiHuanLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;
    private Player player;
    private final List<MessageBase.Message> answered = new ArrayList<>();

    @After
    public void tearDown() {
        player.stop();
        NettyClient.getInstance().offline();
        server.stop();
    }

    /** Answers the kiosk's first request not answered yet that names apiUrl (or a bill) with json. */
    private void answer(String apiUrl, String json) throws InterruptedException {
        MessageBase.Message request = server.await(m -> m.getMsg().contains(apiUrl) && !answered.contains(m), Rig.WAIT);
        assertNotNull("request " + apiUrl, request);
        answered.add(request);
        server.push(request.toBuilder().setMsg(json).build());
    }

    /** The kiosk started, its library version asked for. */
    private void start() throws Exception {
        Player.storage(tmp.getRoot());
        server = Rig.serverLink();
        player = Player.start(task("library", TaskRes.Template.newBuilder().addArea(area(40, 0, 0, 1920, 1080))));
        answer("/fidMachineRelation/getSdbId", "{\"success\":true,\"data\":[{\"sdbId\":3,\"sdbVersion\":1,\"sdbUse\":true}]}");
        answer("/fidMachineRelation/getVersion", "{\"success\":true,\"data\":{\"versionName\":\"图书馆\"}}");
    }

    private View page(Class<? extends Fragment> type) throws InterruptedException {
        Rig.until("page " + type.getSimpleName(), () -> type.isInstance(player.controller.get()
                .getSupportFragmentManager().findFragmentById(R.id.frag_duihuan)));
        return player.controller.get().getSupportFragmentManager().findFragmentById(R.id.frag_duihuan).getView();
    }

    private static void backWhole(View page) throws InterruptedException {
        View back = page.findViewById(R.id.img_back);
        Rig.until("返回 laid out", back::isLaidOut);
        Rect shown = new Rect();
        assertTrue("返回 whole on the screen", back.getGlobalVisibleRect(shown) && shown.height() == back.getHeight());
    }

    @Test
    public void payAndSuccessPagesShowTheirBackWhole() throws Exception {
        start();
        View home = page(DHLibraryHomeFragment.class);
        // a second book with no lane yet is shown too
        answer("/machineGoods/list", "{\"code\":200,\"data\":[{\"goodsName\":\"三体\",\"score\":5,\"stock\":2,"
                + "\"laneCode\":\"1\",\"machineGoodsId\":7,\"id\":2},{\"goodsName\":\"活着\",\"score\":3,\"stock\":0,"
                + "\"machineGoodsId\":8,\"id\":3}]}");
        Rig.until("the book shown", () -> home.findViewById(R.id.tv_grid_goods_name) != null);
        View cell = (View) home.findViewById(R.id.tv_grid_goods_name).getParent().getParent();
        Rig.until("the cell laid out", cell::isLaidOut);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) cell.getLayoutParams();
        int row = cell.getHeight() + margins.topMargin + margins.bottomMargin;
        int grid = home.findViewById(R.id.rv_page_grid).getHeight();
        assertTrue("four rows of " + row + " px in the page's " + grid + " px", 4 * row <= grid);
        cell.performClick();
        home.findViewById(R.id.cv_dh_library_billing).performClick();
        answer("/changeGoods/getQrCode", "{\"code\":200,\"data\":\"AAAA\"}");
        backWhole(page(DHLibraryQrPayFragment.class));
        int depth = player.controller.get().getSupportFragmentManager().getBackStackEntryCount();
        // two polls in flight both find the bill paid: one shipping page, one vend
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer("/changeGoodsBill/findBillStatusByBillId", "{\"code\":200,\"data\":{\"status\":4}}");
        answer("/changeGoodsBill/findBillStatusByBillId", "{\"code\":200,\"data\":{\"status\":4}}");
        page(DHLibraryShippingFragment.class);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(depth + 1, player.controller.get().getSupportFragmentManager().getBackStackEntryCount());
        // the vending page's message that the goods came out
        Messenger.getDefault().send("1:0", "CXDuiHuanJSInterface_send_vendoroutresult");
        backWhole(page(DHLibrarySuccessFragment.class));
    }

    @Test
    public void theUploadThreadReportsAGoodVendAs6AndAFailedOneAs7() throws Exception {
        start();
        List<String> bills = new ArrayList<>();
        for (String result : new String[] {"1:0", "1:3"}) {
            View home = page(DHLibraryHomeFragment.class);
            answer("/machineGoods/list", "{\"code\":200,\"data\":[{\"goodsName\":\"三体\",\"score\":5,\"stock\":2,"
                    + "\"laneCode\":\"1\",\"machineGoodsId\":7,\"id\":2}]}");
            Rig.until("the book shown", () -> home.findViewById(R.id.tv_grid_goods_name) != null);
            ((View) home.findViewById(R.id.tv_grid_goods_name).getParent().getParent()).performClick();
            home.findViewById(R.id.cv_dh_library_billing).performClick();
            answer("/changeGoods/getQrCode", "{\"code\":200,\"data\":\"AAAA\"}");
            page(DHLibraryQrPayFragment.class);
            bills.add(player.controller.get().getSupportFragmentManager().findFragmentById(R.id.frag_duihuan)
                    .requireArguments().getString("billId"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            answer(bills.get(bills.size() - 1), "{\"code\":200,\"data\":{\"status\":4}}");
            page(DHLibraryShippingFragment.class);
            // the vending page's message that the goods came out, or not
            Messenger.getDefault().send(result, "CXDuiHuanJSInterface_send_vendoroutresult");
            page(result.equals("1:0") ? DHLibrarySuccessFragment.class : DHLibraryFailedFragment.class)
                    .findViewById(R.id.img_back).performClick();
        }
        // the upload thread sends each order once it is 30 s old, on its pass every 30 s
        for (int i = 0; i < 2; i++) {
            String bill = bills.get(i);
            MessageBase.Message sent = server.await(m -> m.getMsg().contains("exchangeCallback") && m.getMsg().contains(bill), 90000);
            assertNotNull("exchangeCallback " + bill, sent);
            assertEquals(i == 0 ? "6" : "7", sent.getMsg().replaceAll(".*status\\W+(\\d+).*", "$1"));
        }
    }

    @Test
    public void anOrderTheServerRefusesIsSentAgain() throws Exception {
        OrderDatabase.getInstance(RuntimeEnvironment.getApplication()).orderDao()
                .insert(new OrderEntity("refused-1", 0, System.currentTimeMillis() - 60000, 0));
        start();
        page(DHLibraryHomeFragment.class);
        answer("refused-1", "{\"code\":500,\"success\":false,\"message\":\"系统繁忙\"}");
        // the upload thread's next pass, 40 s on
        assertNotNull("sent again", server.await(m -> m.getMsg().contains("exchangeCallback")
                && m.getMsg().contains("refused-1") && !answered.contains(m), 90000));
    }
}
