package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.bookfalltool.ZybbPropertyGetter;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.ZybbServer;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ZYBB price boards as MainActivity builds them from their BaBi area payload, fed by the shop
 * API stand-in: price columns (types 16 and 26), the ad strip (33), the single ad picture (34) and
 * the drawn menus (35, 36).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayZybbPriceMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ZybbServer shop;
    private AppServer server;
    private FragmentActivity activity;
    private RelativeLayout layoutPlay;
    private final List<Runnable> stops = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Rig.settings(tmp);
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
        activity = Rig.activity();
        layoutPlay = Rig.screen(activity);
    }

    @After
    public void tearDown() {
        stops.forEach(Runnable::run);
        if (server != null) {
            NettyClient.getInstance().offline();
            server.stop();
        }
        shop.close();
        Setting.close();
    }

    private static BaBiReq.Category category(String id, int showCount) {
        return BaBiReq.Category.newBuilder().setId(id).setShowCount(showCount).build();
    }

    private AreaViewModel area(int type, BaBiReq.BaBi.Builder babi) {
        return Rig.area(TaskRes.Area.newBuilder().setTypeValue(type).setCustom(Any.pack(babi.setShopId("777").setReloadTime(1)
                .setBg("#FFFFFF").setCateColor("#000000").setGoodsColor("#000000").setPriceColor("#FF0000").setUnitColor("#333333")
                .setFooterBg("#EEEEEE").setGoodSize(24).setRmbSize(16).setPriceSize(30).setCateSize(28).setUnitSize(16).build())));
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView t : Rig.all(root, TextView.class)) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The texts one drawing of a drawn board writes. */
    private static List<String> drawn(View board) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 640, Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void priceColumnsComeWithTheTokenTheServerGives() throws Exception {
        server = Rig.serverLink();
        AreaViewModel areaVM = area(16, BaBiReq.BaBi.newBuilder()
                .addCategory(category("c1", 2)).addCategory(category("", 0)).setCateLineCount(4).setCateCount(2).setLineSpace(4));
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.play_zybbprice, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1080, 640);
        PlayZybbPriceMenu2 menu = new PlayZybbPriceMenu2(activity, binding.getRoot(), params);
        stops.add(menu::stop);
        menu.setProperty(ZybbPropertyGetter.getRefreshInterval(areaVM.babi) * 1000,
                ZybbPropertyGetter.getShopId(areaVM.babi),
                ZybbHelper.bCategoriesToZybbCategoryArray(areaVM.babi.getCategoryList()),
                areaVM.babi.getCateLineCount(), areaVM.babi.getCateCount(), areaVM.babi.getLineSpace(),
                areaVM.babi.getBg(), areaVM.babi.getCateColor(), areaVM.babi.getGoodsColor(), areaVM.babi.getGoodSize(), areaVM.babi.getRmbSize(),
                areaVM.babi.getPriceSize(), areaVM.babi.getCateSize(),
                ZybbPropertyGetter.getZybbUrl(areaVM.babi));
        layoutPlay.addView(binding.getRoot(), params);
        menu.start();

        // no token yet: the board asks the server for one (type 305)
        MessageBase.Message ask = server.await(m -> m.getType() == ProtocolDefine.TYPE_ZYBB_TOKEN, Rig.WAIT);
        assertNotNull(ask);
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_ZYBB_TOKEN).setMsgId(ask.getMsgId())
                .setMsg("{\"token\":\"tok-1\",\"expireIn\":\"7200\"}").build());

        Rig.until("price column shown", () -> texts(binding.getRoot()).containsAll(Arrays.asList("Fruit", "Apple", "12.5", "Pear", "8.0")));
        List<String> texts = texts(binding.getRoot());
        // over 100 or sold out: left off the board
        assertFalse(texts.toString(), texts.contains("Durian"));
        assertFalse(texts.toString(), texts.contains("Cherry"));
        assertEquals("tok-1", Setting.getStringItem("zybbToken"));
    }

    @Test
    public void categoryColumnsAreBuiltFromTheShopsList() throws Exception {
        Setting.setStringItem("zybbToken", "tok-1");
        AreaViewModel areaVM = area(26, BaBiReq.BaBi.newBuilder()
                .addCategory(category("c1", 3)).addCategory(category("c2", 3)).setCateLineCount(4).setCateCount(2).setLineSpace(4)
                .setCateWidth(400).setCateMargin(10).setCateSpace(20).setCatePadding(5).setExpandWidth(800).setExpandSpace(10));
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.play_zybbprice2, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1080, 640);
        PlayZybbPriceMenu3 menu = new PlayZybbPriceMenu3(activity, binding.getRoot(), params);
        stops.add(menu::stop);
        menu.setProperty(ZybbPropertyGetter.getRefreshInterval(areaVM.babi) * 1000,
                ZybbPropertyGetter.getShopId(areaVM.babi),
                ZybbHelper.bCategoriesToZybbCategoryArray(areaVM.babi.getCategoryList()),
                areaVM.babi.getCateLineCount(), areaVM.babi.getCateCount(), areaVM.babi.getLineSpace(),
                areaVM.babi.getBg(), areaVM.babi.getCateColor(), areaVM.babi.getGoodsColor(), areaVM.babi.getGoodSize(),
                areaVM.babi.getRmbSize(), areaVM.babi.getPriceSize(), areaVM.babi.getCateSize(),
                ZybbPropertyGetter.getZybbUrl(areaVM.babi), areaVM.babi.getFooterBg(),
                areaVM.babi.getCateWidth(), areaVM.babi.getCateMargin(), areaVM.babi.getCateSpace(),
                areaVM.babi.getCatePadding(), areaVM.babi.getExpandWidth(), areaVM.babi.getExpandSpace());
        layoutPlay.addView(binding.getRoot(), params);
        menu.start();

        ViewGroup columns = binding.getRoot().findViewById(R.id.ly_categories);
        Rig.until("columns shown", () -> texts(columns).contains("Kale") && texts(columns).contains("Pear"));
        assertEquals(2, columns.getChildCount());
        List<String> texts = texts(columns);
        assertTrue(texts.toString(), texts.contains("Fruit") && texts.contains("Greens"));
        assertFalse(texts.toString(), texts.contains("Durian"));
    }

    @Test
    public void adStripShowsTheChosenAdAreasScaledToTheBoard() throws Exception {
        Setting.setStringItem("zybbToken", "tok-1");
        shop.addAdArea("777", 960, 540, 10, "spring", "summer");
        shop.addAdArea("777", 480, 270, 10, "autumn");
        AreaViewModel areaVM = area(33, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/ad/list")
                .setImageCols("2,1"));
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.play_zybbprice3, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1080, 540);
        PlayZybbPriceMenu4 menu = new PlayZybbPriceMenu4(activity, binding.getRoot(), params);
        stops.add(menu::stop);
        menu.setProperty(areaVM.babi.getReloadTime() * 1000, areaVM.babi.getShopId(),
                ZybbHelper.bCategoriesToZybbCategoryArray(areaVM.babi.getCategoryList()),
                areaVM.babi.getCateLineCount(), areaVM.babi.getCateCount(), areaVM.babi.getLineSpace(),
                areaVM.babi.getBg(), areaVM.babi.getCateColor(), areaVM.babi.getGoodsColor(), areaVM.babi.getGoodSize(), areaVM.babi.getRmbSize(),
                areaVM.babi.getPriceSize(), areaVM.babi.getCateSize(), areaVM.babi.getHost(), areaVM.babi.getFooterBg(),
                areaVM.babi.getCateWidth(), areaVM.babi.getCateMargin(), areaVM.babi.getCateSpace(),
                areaVM.babi.getCatePadding(), areaVM.babi.getExpandWidth(), areaVM.babi.getExpandSpace(), areaVM.babi.getImageCols());
        layoutPlay.addView(binding.getRoot(), params);
        menu.start();

        // no price board runs beside it: the ad board draws from its own ad list
        ViewGroup strip = binding.getRoot().findViewById(R.id.ly_ad);
        Rig.until("ad strip shown", () -> strip.getChildCount() == 4);
        // the second ad area first, each mapped from 1920x540 onto the 1080x540 board
        assertTrue(strip.getChildAt(0) instanceof PlayVideoSub);
        assertTrue(strip.getChildAt(1) instanceof PlayImageSub);
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) strip.getChildAt(1).getLayoutParams();
        assertEquals(270, second.width);
        assertEquals(270, second.height);
        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) strip.getChildAt(3).getLayoutParams();
        assertEquals(540, first.width);
        assertEquals(270, first.leftMargin);
    }

    @Test
    public void singleAdPictureIsShownAndKeptForWhenTheShopIsAway() throws Exception {
        shop.setSingle("777", "a1", "spring");
        AreaViewModel areaVM = area(34, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/ad/single")
                .setCatelogId("a1"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1080, 540);
        PlayZybbPriceMenu5 menu = new PlayZybbPriceMenu5(activity, params);
        stops.add(menu::stop);
        menu.setProperty(areaVM.babi.getHost(), areaVM.babi.getReloadTime(), areaVM.babi.getShopId(), areaVM.babi.getCatelogId());
        menu.start();
        layoutPlay.addView(menu, params);

        Rig.until("ad picture shown", () -> menu.getChildCount() == 1
                && ((ImageView) menu.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) ((ImageView) menu.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        Rig.until("picture kept", () -> new File(PathUtil.imgResPath + "777_a1.png").isFile());

        // the shop unreachable: a board started now shows the kept picture
        shop.close();
        PlayZybbPriceMenu5 again = new PlayZybbPriceMenu5(activity, params);
        stops.add(again::stop);
        again.setProperty(areaVM.babi.getHost(), areaVM.babi.getReloadTime(), areaVM.babi.getShopId(), areaVM.babi.getCatelogId());
        again.start();
        Rig.until("kept picture shown", () -> again.getChildCount() == 1
                && ((ImageView) again.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) ((ImageView) again.getChildAt(0)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void menuBoardsDrawTheirCatalogueFromTheShopsMenu() throws Exception {
        shop.addMenu("777", "m1", "Latte", "18", "cup");
        shop.addMenu("777", "m1", "Mocha", "21.5", "cup");
        shop.addMenu("777", "m2", "Bagel", "9", "pcs");
        AreaViewModel drawnVM = area(35, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/list")
                .setCatelogId("m1").setLineSpace(10));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1080, 640);
        PlayZybbPriceMenu6 menu6 = new PlayZybbPriceMenu6(activity, params);
        stops.add(menu6::stop);
        menu6.setProperty(drawnVM.babi.getShopId(), drawnVM.babi.getCatelogId(), drawnVM.babi.getHost(),
                drawnVM.babi.getReloadTime(), drawnVM.babi.getLineSpace(), drawnVM.babi.getFooterBg(), drawnVM.babi.getBg(),
                drawnVM.babi.getGoodsColor(), drawnVM.babi.getPriceColor(), drawnVM.babi.getUnitColor(), drawnVM.babi.getGoodSize(),
                drawnVM.babi.getRmbSize(), drawnVM.babi.getPriceSize(), drawnVM.babi.getUnitSize());
        layoutPlay.addView(menu6, params);
        menu6.start();

        Rig.until("menu drawn", () -> drawn(menu6).contains("Mocha"));
        List<String> texts = drawn(menu6);
        assertTrue(texts.toString(), texts.contains("Latte") && texts.contains("18.0") && texts.contains("/cup"));
        assertFalse(texts.toString(), texts.contains("Bagel"));

        // the product board beside it takes the first entry of its own catalogue, with its picture
        AreaViewModel productVM = area(36, BaBiReq.BaBi.newBuilder().setHost(shop.url() + "/api/vendor/electronic/menu/list")
                .setCatelogId("m2").setLineSpace(10).setDividerLength("300"));
        PlayZybbPriceMenu7 menu7 = new PlayZybbPriceMenu7(activity, params);
        stops.add(menu7::stop);
        menu7.setProperty(productVM.babi.getShopId(), productVM.babi.getCatelogId(), productVM.babi.getHost(),
                productVM.babi.getReloadTime(), productVM.babi.getLineSpace(), productVM.babi.getFooterBg(), productVM.babi.getBg(),
                productVM.babi.getGoodsColor(), productVM.babi.getPriceColor(), productVM.babi.getUnitColor(), productVM.babi.getGoodSize(),
                productVM.babi.getRmbSize(), productVM.babi.getPriceSize(), productVM.babi.getUnitSize(), productVM.babi.getDividerLength());
        layoutPlay.addView(menu7, params);
        menu7.start();

        // its picture kept for when the shop is away
        Rig.until("product drawn", () -> drawn(menu7).contains("Bagel") && new File(PathUtil.imgResPath + "777_&m2.png").isFile());
        assertTrue(drawn(menu7).toString(), drawn(menu7).contains("9.0"));
    }
}
