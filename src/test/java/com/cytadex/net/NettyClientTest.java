package com.cytadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.model.RotatingMenuModel;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.stand.AppServer;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The server link against the app-server stand-in on 127.0.0.1 (a free port).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class NettyClientTest {
    private static final long WAIT = 15000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.newFolder("mmkv").getPath());
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        server = new AppServer(0);
        int port = server.start();
        NettyClient.getInstance().changeSetting("127.0.0.1", port).start("test");
    }

    @After
    public void tearDown() {
        Messenger.getDefault().unregister(this);
        NettyClient.getInstance().offline();
        server.stop();
        Setting.close();
    }

    private static boolean isCmd(MessageBase.Message m, MessageBase.Message.CommandType cmd) {
        return m.getCmd() == cmd;
    }

    /** A message file of docs/messages, as the app-server stand-in reads it. */
    private static MessageBase.Message messageFile(String name) throws Exception {
        return AppServer.parse(new String(Files.readAllBytes(Paths.get("docs/messages", name)), StandardCharsets.UTF_8));
    }

    @Test
    public void connectsAndKeepsTheHeartbeat() throws Exception {
        assertNotNull("PING on connect", server.await(m -> isCmd(m, MessageBase.Message.CommandType.PING), WAIT));
        assertEquals(1, NettyClient.getInstance().isConnect());
        assertTrue(NettyClient.getInstance().getConnectTime() > 0);

        server.push(MessageBase.Message.newBuilder().setCmd(MessageBase.Message.CommandType.PING).build());
        assertNotNull("PONG to the server's PING", server.await(m -> isCmd(m, MessageBase.Message.CommandType.PONG), WAIT));
    }

    @Test
    public void outboundRequestArrivesWithItsTypeAndTheReplyIsStored() throws Exception {
        server.await(m -> isCmd(m, MessageBase.Message.CommandType.PING), WAIT);
        NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
        assertNotNull("305 at the server", server.await(m -> m.getType() == ProtocolDefine.TYPE_ZYBB_TOKEN, WAIT));

        // a first read stores the unset key's default: reads below then leave the dispatch thread's write alone
        Setting.getStringItem("zybbToken");
        Setting.getStringItem("zybbExpireIn");
        server.push(AppServer.parse("305 {\"token\":\"tk-1\",\"expireIn\":\"7200\"}"));
        long end = System.currentTimeMillis() + WAIT;
        // the expiry is written after the token: wait for it
        while (!"7200".equals(Setting.getStringItem("zybbExpireIn")) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("tk-1", Setting.getStringItem("zybbToken"));
        assertEquals("7200", Setting.getStringItem("zybbExpireIn"));
    }

    @Test
    public void menuAndSwitchesPushedFromMessageFilesTakeEffect() throws Exception {
        server.await(m -> isCmd(m, MessageBase.Message.CommandType.PING), WAIT);
        BlockingQueue<RotatingMenuModel> menus = new LinkedBlockingQueue<>();
        Messenger.getDefault().register(this, "MainActivity_refresh_rotatingmenu", RotatingMenuModel.class, menus::add);
        new File(PathUtil.baseMediaPath).mkdirs();
        server.push(messageFile("114-floating-menu.json"));
        RotatingMenuModel menu = menus.poll(WAIT, TimeUnit.MILLISECONDS);
        assertEquals("报修", menu.elements.get(0).text);
        assertTrue("kept for the next start", new File(PathUtil.baseMediaPath + "menu1.clz").isFile());

        Setting.setIntItem("checkMd5BeforePlay", 1);
        Setting.setIntItem("syncPlay", 1);
        server.push(messageFile("115-logic-switch.json"));
        long end = System.currentTimeMillis() + WAIT;
        while (!"1".equals(ConfigProto.ttsEnable) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // the play log switch turns on the daily play-record upload; a switch the message leaves out stays as it was
        assertEquals(1, Setting.getIntItem("playLog"));
        assertEquals(0, Setting.getIntItem("checkMd5BeforePlay"));
        assertEquals(1, Setting.getIntItem("syncPlay"));
        assertEquals("1", ConfigProto.ttsEnable);
    }
}
