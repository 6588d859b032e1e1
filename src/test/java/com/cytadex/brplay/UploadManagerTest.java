package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.SysLogFileRes;
import com.cytadex.stand.AppServer;
import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/**
 * Log upload as the server asks for it: the named files go back zipped, in SysLogFile chunks of
 * type 329 carrying the command's msgId, to the app-server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class UploadManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        Stage.start(tmp.getRoot());
        server = new AppServer(0);
        NettyClient.getInstance().changeSetting("127.0.0.1", server.start()).start("test");
    }

    @After
    public void tearDown() {
        NettyClient.getInstance().offline();
        server.stop();
        Stage.stop();
    }

    @Test
    public void requestedLogsGoBackAsOneZip() throws Exception {
        File play = new File(PathUtil.playLogPath, "play.log");
        File comm = new File(PathUtil.commLogPath, "comm.log");
        Files.write(play.toPath(), "played".getBytes(StandardCharsets.UTF_8));
        Files.write(comm.toPath(), "talked".getBytes(StandardCharsets.UTF_8));
        server.await(m -> m.getCmd() == MessageBase.Message.CommandType.PING, 15000);

        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_UPLOAD_LOG).setMsgId(77)
                .setMsg("{\"path\":\"" + play + "," + comm + "\",\"uuid\":\"u-1\"}").build());

        MessageBase.Message reply = server.await(m -> m.getType() == ProtocolDefine.TYPE_LOG_FILE, 15000);
        assertNotNull(reply);
        assertEquals(77, reply.getMsgId());
        SysLogFileRes.SysLogFile chunk = reply.getDetail().unpack(SysLogFileRes.SysLogFile.class);
        assertEquals("u-1", chunk.getUuid());
        assertEquals(1, chunk.getTotalPacks());
        File zip = tmp.newFile("received.zip");
        chunk.getData().writeTo(Files.newOutputStream(zip.toPath()));
        try (ZipFile received = new ZipFile(zip)) {
            assertEquals("played", new String(received.getInputStream(received.getEntry("play.log")).readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("talked", new String(received.getInputStream(received.getEntry("comm.log")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
