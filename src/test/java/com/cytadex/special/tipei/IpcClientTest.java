package com.cytadex.special.tipei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.bus.Messenger;
import com.cytadex.stand.TipeiServer;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Tipei elevator link: the title bar's realTime request, sent every second, brings the car's
 * floor and speed onto the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class IpcClientTest {

    @Test
    public void realTimeRequestsBringFloorAndSpeed() throws Exception {
        TipeiServer server = new TipeiServer(0);
        List<LinkedTreeMap> infos = new CopyOnWriteArrayList<>();
        Messenger.getDefault().register(this, "ELevatorTitleViewModel_get_elevatorinfo", LinkedTreeMap.class, infos::add);
        try {
            IpcClient.getInstance().changeSetting("127.0.0.1", server.port()).start("init");
            poll(infos, "1", "0");
            server.call(3);
            poll(infos, "2", "1.5");
            poll(infos, "3", "0");
            assertTrue(server.received.stream().allMatch("{\"realTime\":{}}"::equals));
        } finally {
            IpcClient.getInstance().stop();
            Messenger.getDefault().unregister(this);
            server.close();
        }
    }

    /** Sends the request every 200 ms until the car reports floor and speed. */
    private static void poll(List<LinkedTreeMap> infos, String floor, String speed) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            IpcClient.getInstance().sendMsg("{\"realTime\":{}}");
            Thread.sleep(200);
            if (infos.stream().anyMatch(m -> floor.equals(m.get("floor")) && speed.equals(m.get("speed")))) {
                return;
            }
        }
        assertEquals(floor + " " + speed, infos.isEmpty() ? "nothing" : last(infos).get("floor") + " " + last(infos).get("speed"));
    }

    private static LinkedTreeMap last(List<LinkedTreeMap> infos) {
        return infos.get(infos.size() - 1);
    }
}
