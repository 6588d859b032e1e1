package com.cytadex.special.jianguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cytadex.config.Setting;
import com.cytadex.stand.JgjServer;
import com.cytadex.stand.MiniHttp;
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

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The JGJ elevator panel's data: the four slots filled from the IoT API as the panel reads them,
 * the QR picture it shows, and the people-trap alarm of the alarm key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class JGJInterfaceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private JgjServer server;

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        server = new JgjServer(0);
        server.addElevator("31104403", MiniHttp.obj("propertyPhone", "021-5550101", "healthScore", "95", "position", "B座"));
        Setting.setStringItem("jgjDomain", server.domain());
        Arrays.fill(JGJInterface.jsonResponses, null);
    }

    @After
    public void tearDown() {
        server.close();
        Setting.close();
    }

    @Test
    public void panelSlotsFollowTheElevator() throws Exception {
        server.ride("31104403", 7, 4);
        server.event("31104403", "eBikeEnter");

        // the panel points the client at Setting jgjDomain on every pass
        JGJInterface.refresh(Setting.getStringItem("jgjDomain"));
        JGJInterface.getElevatorInfo("31104403");
        JGJInterface.getCurrFloor("31104403");
        JGJInterface.getStatistics("31104403");
        JGJInterface.getEventCount("31104403");
        waitFor(() -> Arrays.stream(JGJInterface.jsonResponses).allMatch(r -> r != null));

        assertEquals("021-5550101", JGJInterface.jsonResponses[0].getDataValueStr("propertyPhone"));
        assertEquals("7.0", JGJInterface.jsonResponses[1].getDataValueStr("floor"));
        assertEquals("4.0", JGJInterface.jsonResponses[2].getDataValueStr("personCount"));
        assertEquals("1.0", JGJInterface.jsonResponses[3].getDataValueStr("eBikeEnter"));
        Bitmap qr = JGJInterface.getQrCodeImage(JGJInterface.jsonResponses[0].getDataValueStr("qrCode"));
        assertNotNull(qr);
        assertEquals(160, qr.getWidth());
    }

    @Test
    public void unknownElevatorLeavesEveryFieldEmpty() throws Exception {
        JGJInterface.refresh(Setting.getStringItem("jgjDomain"));
        JGJInterface.getElevatorInfo("nope");
        waitFor(() -> JGJInterface.jsonResponses[0] != null);

        assertEquals(404.0, JGJInterface.jsonResponses[0].getValue("code"));
        assertEquals("", JGJInterface.jsonResponses[0].getDataValueStr("qrCode"));
    }

    /** The alarm key (DaemService) reports to Setting jgjDomain, with no panel pass before it. */
    @Test
    public void alarmKeyReportsPeopleTrap() throws Exception {
        JGJInterface.postPeopleTrap("");
        JGJInterface.postPeopleTrap("31104403");
        waitFor(() -> !server.alarms.isEmpty());

        Thread.sleep(200);
        assertEquals(1, server.alarms.size());
        assertEquals("peopleTrap", server.alarms.get(0).getString("alarmType"));
        assertEquals("31104403", server.alarms.get(0).getString("registerNumber"));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
