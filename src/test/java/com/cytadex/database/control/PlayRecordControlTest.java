package com.cytadex.database.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cytadex.config.Setting;
import com.cytadex.database.DatabaseManager;
import com.cytadex.database.dao.PlayRecordInfoDao;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.database.entity.PlayRecordTotalManualInfo;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.PlayRecordsRes;
import com.cytadex.stand.AppServer;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Clicks saved by the play widgets (PlayRecordControl.save) come back from countClick2 as one
 * total a media item for today, and past days go to the server as type 334 until it answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PlayRecordControlTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PlayRecordInfoDao dao;
    /** Local midnight today, in epoch seconds. */
    private long dayStart;

    @Before
    public void setUp() {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        DatabaseManager.clear();
        dao = DatabaseManager.getDatabase1(GlobalParam.applicationContext).playRecordInfoDao();
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        dayStart = (System.currentTimeMillis() + offset) / 86400000L * 86400L - offset / 1000;
    }

    @After
    public void tearDown() {
        Setting.close();
    }

    /** Saves the clicks and waits until the save thread has stored them. */
    private void save(long clickTime, String... mediaNames) throws InterruptedException {
        for (String mediaName : mediaNames) {
            PlayRecordControl.save("task1", mediaName, "", clickTime);
        }
        long deadline = System.currentTimeMillis() + 10_000;
        while (dao.getPlayRecordInfoDataSize() < mediaNames.length && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void savedClicksAreCountedPerMedia() throws Exception {
        save(System.currentTimeMillis() / 1000, "a.jpg", "a.jpg", "b.mp4");

        List<PlayRecordTotalManualInfo> totals = PlayRecordControl.countClick2(dayStart, dayStart + 86400L);

        Map<String, Integer> counts = new HashMap<>();
        for (PlayRecordTotalManualInfo total : totals) {
            assertEquals("task1", total.taskMd5);
            counts.put(total.mediaName, total.clickCount);
        }
        assertEquals(2, counts.size());
        assertEquals(Integer.valueOf(2), counts.get("a.jpg"));
        assertEquals(Integer.valueOf(1), counts.get("b.mp4"));
    }

    @Test
    public void yesterdaysTotalsAreUploadedAndMarkedWhenTheServerAnswers() throws Exception {
        AppServer server = new AppServer(0);
        NettyClient.getInstance().changeSetting("127.0.0.1", server.start()).start("test");
        try {
            assertNotNull(server.await(m -> m.getCmd() == MessageBase.Message.CommandType.PING, 15000));
            save(dayStart - 43200L, "a.jpg", "a.jpg");

            PlayRecordControl.uploadLogic();

            MessageBase.Message sent = server.await(m -> m.getType() == ProtocolDefine.TYPE_PLAY_RECORDS, 15000);
            assertNotNull(sent);
            PlayRecordsRes.PlayRecordTotal total = sent.getDetail().unpack(PlayRecordsRes.PlayRecords.class).getPlayRecordTotal(0);
            assertEquals("task1", total.getTaskMd5());
            assertEquals("a.jpg", total.getWebLink());
            assertEquals(2, total.getCount());
            assertEquals(0, dao.selectPlayRecordTotalAutoInfo(dayStart - 86400L, dayStart).get(0).isUpload);

            server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_PLAY_RECORDS).setMsgId(sent.getMsgId()).build());
            long deadline = System.currentTimeMillis() + 15_000;
            List<PlayRecordTotalAutoInfo> stored = dao.selectPlayRecordTotalAutoInfo(dayStart - 86400L, dayStart);
            while (stored.get(0).isUpload == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                stored = dao.selectPlayRecordTotalAutoInfo(dayStart - 86400L, dayStart);
            }
            assertEquals(1, stored.get(0).isUpload);
        } finally {
            NettyClient.getInstance().offline();
            server.stop();
        }
    }
}
