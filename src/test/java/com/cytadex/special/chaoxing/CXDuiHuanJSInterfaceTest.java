package com.cytadex.special.chaoxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cytadex.bus.Messenger;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.telsaza.device.tiantengcard.TTCardReader;

import devices.M100Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The exchange page's bridge: an IC card taken in at the page's request is read onto the bus and
 * kept when the page recycles it, the page hearing the result; the page's power-off button powers
 * the box off through the root shell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class CXDuiHuanJSInterfaceTest {
    private final List<String> scripts = new CopyOnWriteArrayList<>();

    private CXDuiHuanJSInterface bridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        // shown on the screen, so what the bridge posts to it runs on the main thread
        activity.setContentView(page);
        return new CXDuiHuanJSInterface(page, null);
    }

    @Test
    public void cardIsReadThenRecycledAndThePageHearsIt() throws Exception {
        List<String> cards = new CopyOnWriteArrayList<>();
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_iccard", String.class, cards::add);
        try (M100Device dispenser = new M100Device()) {
            dispenser.start();
            TTCardReader.getInstance().init(dispenser.path());
            CXDuiHuanJSInterface bridge = bridge();

            bridge.startIC();
            dispenser.insert(new byte[]{0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
            waitFor(() -> !cards.isEmpty());
            bridge.recycleIC();
            waitFor(() -> !scripts.isEmpty());
            bridge.closeIC();

            assertTrue(cards.get(0), cards.get(0).startsWith("04112233445566"));
            assertEquals("javascript:window.JSBridge_RESULT_RECYCLEIC('{\"code\":0,\"message\":\"成功\"}')", scripts.get(0));
        } finally {
            TTCardReader.getInstance().unInit();
            Messenger.getDefault().unregister(this);
        }
    }

    @Test
    public void powerOffButtonShutsTheBoxDown() throws Exception {
        Path log = Paths.get(System.getenv("STUBS_LOG"));
        long before = Files.exists(log) ? Files.size(log) : 0;

        bridge().shutdown();

        byte[] all = Files.readAllBytes(log);
        assertTrue(new String(all, (int) before, all.length - (int) before, "UTF-8").contains("reboot -p"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
