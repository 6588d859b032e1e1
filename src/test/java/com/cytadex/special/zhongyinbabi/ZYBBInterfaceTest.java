package com.cytadex.special.zhongyinbabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.config.Setting;
import com.cytadex.model.zybb.ZybbAdSingleImage;
import com.cytadex.stand.ZybbServer;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * The ZYBB price boards' data: price list, ads and menu fetched from the shop API and kept in the
 * settings for the boards to draw, a refused token keeping the last good list, and a single ad
 * picture drawn again only when it changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ZYBBInterfaceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ZybbServer server;

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        server = new ZybbServer(0, "tok-1");
    }

    @After
    public void tearDown() {
        server.close();
        Setting.close();
    }

    @Test
    public void priceListIsKeptAndARefusedTokenKeepsIt() throws Exception {
        server.addProduct("777", "c1", "Fruit", "Apple", 12.5, "kg");
        String url = server.url() + "/api/vendor/front/category/third/party/list";

        assertEquals(200.0, ZYBBInterface.getData("tok-1", "777", url), 0);
        Map<String, Object> category = ZYBBInterface.priceData.get(0);
        Map<String, Object> apple = ((List<Map<String, Object>>) category.get("products")).get(0);
        assertEquals("c1", ((Map<String, Object>) category.get("category")).get("id"));
        assertEquals(12.5, apple.get("price"));
        String kept = Setting.getStringItem("zybbData");
        assertTrue(kept.contains("Apple"));

        server.update("777", "Apple", 9.9, false);
        assertEquals(401.0, ZYBBInterface.getData("expired", "777", url), 0);
        assertEquals(kept, Setting.getStringItem("zybbData"));
    }

    @Test
    public void adsAndMenuAreKeptWithoutTheTraceId() throws Exception {
        server.addAdArea("777", 1920, 360, 10, "spring", "summer");
        server.addMenu("777", "m1", "Latte", "18.0", "cup");

        assertEquals(200.0, ZYBBInterface.getAdData("tok-1", "777", server.url() + "/api/vendor/electronic/menu/ad/list"), 0);
        ZYBBInterface.getMenu("777", server.url() + "/api/vendor/electronic/menu/list");

        assertEquals(1920.0, ZYBBInterface.adData.get(0).get("width"));
        assertTrue(Setting.getStringItem("zybbAdData").contains("summer.png"));
        assertFalse(Setting.getStringItem("zybbAdData").contains("traceId"));
        assertEquals("m1", ZYBBInterface.menuData.get(0).get("categoryCode"));
        assertTrue(Setting.getStringItem("zybbMenuData").contains("Latte"));
        assertFalse(Setting.getStringItem("zybbMenuData").contains("traceId"));
    }

    @Test
    public void singleAdIsDrawnAgainOnlyWhenItsPictureChanges() throws Exception {
        String url = server.url() + "/api/vendor/electronic/menu/ad/single";
        server.setSingle("777", "a1", "spring");

        ZybbAdSingleImage first = ZYBBInterface.getAdSingleImage("area-1", "777", "a1", url);
        ZybbAdSingleImage same = ZYBBInterface.getAdSingleImage("area-1", "777", "a1", url);
        server.setSingle("777", "a1", "autumn");
        ZybbAdSingleImage changed = ZYBBInterface.getAdSingleImage("area-1", "777", "a1", url);

        assertEquals(1, first.drawNeeded);
        assertEquals(1, first.cacheNeeded);
        assertNotNull(ZYBBInterface.getImage(first.url));
        assertEquals(0, same.drawNeeded);
        assertEquals(0, same.cacheNeeded);
        assertEquals(1, changed.drawNeeded);
        assertEquals(1, changed.cacheNeeded);
        assertTrue(changed.url.endsWith("/img/autumn.png"));
    }
}
