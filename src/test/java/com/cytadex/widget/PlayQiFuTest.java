package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.cytadex.bus.Messenger;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.QiFuRes;
import com.cytadex.protobuf.ShouQianBaRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.AppServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The prayer-order list (area type 37) as MainActivity builds it: it pages the recent orders from
 * the server (type 336), takes pushed orders (type 335) with a spoken notice, keeps them in its
 * database and draws one row an order, refunded orders left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
public class PlayQiFuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;
    private Player player;
    private PlayQiFu qiFu;
    private final Object listener = new Object();

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        Messenger.getDefault().unregister(listener);
        NettyClient.getInstance().offline();
        server.stop();
    }

    private static QiFuRes.QiFu order(String sn, long minutesAgo, String name, String content, int refund) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000));
        return QiFuRes.QiFu.newBuilder().setOrderSn(sn).setOrderTime(time).setPrice("66").setRefund(refund)
                .setCollectInfo("[{\"fieldName\":\"姓名\",\"content\":\"" + name + "\"},{\"fieldName\":\"祈福内容\",\"content\":\"" + content + "\"}]")
                .build();
    }

    /** The texts one drawing of the list writes. */
    @Test
    public void pagedAndPushedOrdersAreDrawnAndAnnounced() throws Exception {
        server = Rig.serverLink();
        List<String> spoken = new CopyOnWriteArrayList<>();
        Messenger.getDefault().register(listener, "TTSAlarmManager_send_tts", String.class, spoken::add);
        player = Player.start(task("qifu", TaskRes.Template.newBuilder().addArea(area(37, 0, 0, 1080, 600)
                .setCustom(Any.pack(ShouQianBaRes.ShouQianBa.newBuilder()
                .setReloadTime(20).setHistoryTime(2).setNameKeyword("姓名").setContentKeyword("祈福内容")
                .setNameSize(40).setNameColor("#FFFFFF").setPriceSize(40).setPriceColor("#FFD700")
                .setContentSize(30).setContentColor("#FFFFFF").setMarkedWords("收到新的祈福").build())))));

        Player.waitFor("list shown", () -> Rig.all(player.layout(), PlayQiFu.class).size() == 1);
        qiFu = Rig.all(player.layout(), PlayQiFu.class).get(0);
        // the first page of the last two hours' orders, answered under the request's msgId
        MessageBase.Message request = server.await(m -> m.getType() == ProtocolDefine.TYPE_QIFU_PAGE, Rig.WAIT);
        assertNotNull(request);
        JsonObject page = JsonParser.parseString(request.getMsg()).getAsJsonObject();
        assertEquals(1, page.get("pageNo").getAsInt());
        assertEquals(2, page.get("hours").getAsInt());
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_QIFU_PAGE).setMsgId(request.getMsgId())
                .setDetail(Any.pack(QiFuRes.QiFuInfo.newBuilder().setPageNo(1).setTotal(1)
                        .addQifus(order("A1", 30, "张三", "平安;健康", 0))
                        .addQifus(order("A2", 20, "李四", "退款", 1)).build())).build());
        // a new order pushed: spoken at once and drawn with the paged ones; a refunded one beside it is neither
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_QIFU_PUSH)
                .setDetail(Any.pack(QiFuRes.QiFuInfo.newBuilder().addQifus(order("B1", 0, "王五", "学业", 0))
                        .addQifus(order("B2", 0, "赵六", "退款", 1)).build())).build());

        Rig.until("orders drawn", () -> Rig.drawn(qiFu).contains("王五") && Rig.drawn(qiFu).contains("张三"));
        List<String> texts = Rig.drawn(qiFu);
        assertTrue(texts.toString(), texts.contains("平安,健康"));
        assertTrue(texts.toString(), texts.contains("66元"));
        assertFalse(texts.toString(), texts.contains("李四"));
        assertEquals(6, texts.size());
        assertEquals("[收到新的祈福]", spoken.toString());
    }
}
