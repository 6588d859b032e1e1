package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Rig.all;
import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.middlesp.service.MiddleSPService;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.special.chaoxing.CXDuiHuanJSInterface;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The web areas on the X5 SDK (without its core it runs over the system WebView, Robolectric's here): the weather
 * picture the server names for the area's city, a linked page reloaded when it fails, and the exchange page with its
 * JS bridge to the devices.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayWebAreasTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Player player;
    private String tbsEnable;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
        tbsEnable = ConfigProto.tbsEnable;
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        ConfigProto.tbsEnable = tbsEnable;
    }

    /** The system WebView the X5 view of the area's widget shows its page in. */
    private <T extends com.tencent.smtt.sdk.WebView> WebView page(Class<T> widget) throws InterruptedException {
        waitFor(widget.getSimpleName(), () -> all(player.layout(), widget).size() == 1);
        return (WebView) all(player.layout(), widget).get(0).getView();
    }

    @Test
    public void weatherAreaShowsThePictureTheServerNamesForItsCity() throws Exception {
        byte[] svg = "<svg xmlns=\"http://www.w3.org/2000/svg\"><circle r=\"40\" fill=\"#1565C0\"/></svg>"
                .getBytes(StandardCharsets.UTF_8);
        AppServer server = new AppServer(0);
        List<MessageBase.Message> asked = new CopyOnWriteArrayList<>();
        try (MiniHttp media = new MiniHttp(0, r -> "/wt/w-rain.svg".equals(r.path)
                ? new MiniHttp.Response(200, "image/svg+xml", svg) : MiniHttp.Response.status(404))) {
            NettyClient.getInstance().changeSetting("127.0.0.1", server.start()).start("test");
            // the server answers each weather question with the picture for the city
            Thread weatherService = new Thread(() -> {
                try {
                    MessageBase.Message ask;
                    while ((ask = server.await(m -> m.getType() == ProtocolDefine.TYPE_WEATHER
                            && asked.stream().noneMatch(a -> a == m), 60000)) != null) {
                        asked.add(ask);
                        server.push(AppServer.parse("23 http://127.0.0.1:" + media.port() + "/wt/w-rain.svg"));
                    }
                } catch (Exception e) {
                    // the test is over
                }
            });
            weatherService.setDaemon(true);
            weatherService.start();
            player = Player.start(task("weather", TaskRes.Template.newBuilder()
                    .addArea(area(5, 0, 0, 400, 200).setWtype("2").setCity("杭州"))));

            String html = PathUtil.weatherResPath + "w-rain.html";
            waitFor("weather page", () -> {
                for (PlayWeatherSVG2 area : all(player.layout(), PlayWeatherSVG2.class)) {
                    if (("file:///" + html).equals(shadowOf((WebView) area.getView()).getLastLoadedUrl())) {
                        return true;
                    }
                }
                return false;
            });
            assertEquals("{\"weatherStyle\":\"2\",\"city\":\"杭州\"}", asked.get(0).getMsg());
            assertArrayEquals(svg, Files.readAllBytes(new File(PathUtil.weatherResPath + "w-rain.svg").toPath()));
            String shown = new String(Files.readAllBytes(new File(html).toPath()), StandardCharsets.UTF_8);
            assertTrue(shown, shown.contains("background: url(" + PathUtil.weatherResPath + "w-rain.svg)"));
        } finally {
            NettyClient.getInstance().offline();
            server.stop();
        }
    }

    @Test
    public void surfaceWeatherViewStopsWaitingWhenItsSurfaceGoesFirst() throws Exception {
        AreaViewModel areaVM = new AreaViewModel();
        areaVM.weatherStyle = "2";
        areaVM.city = "杭州";
        PlayWeatherSVG weather = new PlayWeatherSVG(RuntimeEnvironment.getApplication(), areaVM);
        // the surface comes and goes before any picture is downloaded
        Thread drawing = new Thread(weather);
        drawing.start();
        weather.surfaceDestroyed(weather.getHolder());
        drawing.join(15000);
        assertFalse(drawing.isAlive());
    }

    @Test
    public void linkedPageIsLoadedAndReloadedWhenItsServerFails() throws Exception {
        ConfigProto.tbsEnable = "1";
        Setting.setIntItem("h5ErrorRefreshEnable", 1);
        String link = "http://127.0.0.1:7002/board/index.html";
        player = Player.start(task("web", TaskRes.Template.newBuilder()
                .addArea(area(9, 0, 0, 1920, 1080).setLinkUrl(link).setLinkUrlTime("0"))));

        WebView page = page(PlayX5Web.class);
        waitFor("page loaded", () -> link.equals(shadowOf(page).getLastLoadedUrl()));

        // the engine shows its error page for the server's answer, 503, and reports it
        page.loadUrl("about:blank");
        shadowOf(page).getWebViewClient().onReceivedHttpError(page, request(link),
                new WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", Collections.emptyMap(), null));
        waitFor("page loaded again", () -> link.equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void webItemPlaysOnceItsTimeHasCome() throws Exception {
        ConfigProto.tbsEnable = "1";
        File index = new File(PathUtil.webResPath + "board/index.html");
        index.getParentFile().mkdirs();
        Files.write(index.toPath(), "<html></html>".getBytes(StandardCharsets.UTF_8));
        // nothing to play at the start: the next look is 30 s later
        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3000));
        player = Player.start(task("web", TaskRes.Template.newBuilder().addArea(area(7, 0, 0, 1920, 1080)
                .addPlay(TaskRes.Play.newBuilder().setFileTypeValue(3).setPath("http://127.0.0.1/board").setDuration(60).setStartTime(from)))));

        WebView page = page(PlayX5Web.class);
        waitFor("page shown", () -> ("file://" + index).equals(shadowOf(page).getLastLoadedUrl()));
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void exchangePageTalksToTheDevicesThroughItsBridge() throws Exception {
        Setting.setIntItem("h5InterfaceCX02", 1);
        // the vending service the page's board bridge binds
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.cytadex.middlesp", "com.cytadex.middlesp.service.MiddleSPService"), new MiddleSPService());
        String link = "http://127.0.0.1:7002/duihuan/index.html";
        player = Player.start(task("h5", TaskRes.Template.newBuilder()
                .addArea(area(9, 0, 0, 1080, 1920).setLinkUrl(link).setLinkUrlTime("0"))));

        WebView page = page(PlayX5Web.class);
        waitFor("page loaded", () -> link.equals(shadowOf(page).getLastLoadedUrl()));
        CXDuiHuanJSInterface bridge = (CXDuiHuanJSInterface) shadowOf(page).getJavascriptInterface("JSInterface");

        // a card read by the reader reaches the page
        Messenger.getDefault().send("0411223344556677", "CXDuiHuanJSInterface_send_iccard");
        waitFor("card on the page", () -> ("javascript:window.JSBridge_RESULT_READIC('{\"code\":0,\"data\":\"0411223344\","
                + "\"message\":\"成功\"}')").equals(shadowOf(page).getLastEvaluatedJavascript()));
        // a read that gives no number is a failure
        Messenger.getDefault().send("", "CXDuiHuanJSInterface_send_iccard");
        waitFor("failure on the page", () -> "javascript:window.JSBridge_RESULT_READIC('{\"code\":1,\"data\":\"\",\"message\":\"失败\"}')"
                .equals(shadowOf(page).getLastEvaluatedJavascript()));

        // the page opens the system settings
        bridge.goSettings("android.settings.SETTINGS");
        Intent settings = shadowOf(player.controller.get()).getNextStartedActivity();
        assertEquals("android.settings.SETTINGS", settings.getAction());
        // an action that is no settings screen opens nothing, and a settings screen the device lacks is no crash
        bridge.goSettings("com.cytadex.brplay.EXIT");
        assertNull(shadowOf(player.controller.get()).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        bridge.goSettings("android.settings.NO_SUCH_SETTINGS");
    }
}
