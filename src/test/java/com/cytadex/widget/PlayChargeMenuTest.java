package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bus.Messenger;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.Response_3;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.AppServer;
import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The charging menu (area type 15) as MainActivity builds it: each batch of charge data that the
 * charger controller puts on the bus is uploaded to the server (type 97) and shown as one tag a
 * charger, the first batch building the list and later ones refreshing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
public class PlayChargeMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;
    private Player player;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        NettyClient.getInstance().offline();
        server.stop();
    }

    private static String text(View tag, int id) {
        return ((TextView) tag.findViewById(id)).getText().toString();
    }

    @Test
    public void chargeBatchesAreUploadedAndShownPerCharger() throws Exception {
        server = Rig.serverLink();
        player = Player.start(task("charge", TaskRes.Template.newBuilder().addArea(area(15, 0, 0, 1080, 1920)
                .setCustom(Any.pack(Response_3.StrField.newBuilder().setValue("{\"refreshTime\":\"2\"}").build())))));
        assertEquals(2000, player.area(15).chargeRefreshTime);
        Player.waitFor("menu shown", () -> Rig.all(player.layout(), PlayChargeMenu.class).size() == 1);
        PlayChargeMenu menu = Rig.all(player.layout(), PlayChargeMenu.class).get(0);

        String first = "[{\"id\":\"01\",\"chargingStatus\":\"\",\"soc\":\"\",\"voltage\":\"\",\"current\":\"\",\"time\":\"\",\"batteryTemperature\":\"\"},"
                + "{\"id\":\"02\",\"chargingStatus\":\"正在充电\",\"soc\":\"50%\",\"voltage\":\"51.2V\",\"current\":\"2.0A\",\"time\":\"00:10:00\",\"batteryTemperature\":\"25℃\"}]";
        Messenger.getDefault().send(first, "PlayChargeMenu_send_chargedata");
        assertEquals(first, server.await(m -> m.getType() == ProtocolDefine.TYPE_CHARGE_DATA, Rig.WAIT).getMsg());
        Rig.until("two tags shown", () -> Rig.all(menu, RecyclerView.class).size() == 1
                && Rig.all(menu, RecyclerView.class).get(0).getChildCount() == 2);
        RecyclerView tags = Rig.all(menu, RecyclerView.class).get(0);
        assertEquals("空闲", text(tags.getChildAt(0), com.cytadex.brplay.R.id.txt_chargestatus));
        assertEquals("0%", text(tags.getChildAt(0), com.cytadex.brplay.R.id.txt_chargesoc));
        assertEquals("02", text(tags.getChildAt(1), com.cytadex.brplay.R.id.txt_chargeid));
        assertEquals("51.2V", text(tags.getChildAt(1), com.cytadex.brplay.R.id.txt_chargevoltage));

        String second = first.replace("50%", "51%");
        Messenger.getDefault().send(second, "PlayChargeMenu_send_chargedata");
        assertNotNull(server.await(m -> m.getType() == ProtocolDefine.TYPE_CHARGE_DATA && m.getMsg().equals(second), Rig.WAIT));
        Rig.until("tag refreshed", () -> text(tags.getChildAt(1), com.cytadex.brplay.R.id.txt_chargesoc).equals("51%"));
        assertEquals(1, Rig.all(menu, RecyclerView.class).size());
    }
}
