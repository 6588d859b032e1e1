package com.cytadex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytadex.bus.Messenger;
import com.cytadex.util.GlobalParam;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Device info as BRApplication's start-up thread runs it: init and start fill the panel's
 * observables from the device on the first pass (disk, server address, screen state), and the PC
 * and link status arrive on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DataSourceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DataSource.getInstance().stop();
        Messenger.getDefault().unregister(DataSource.getInstance());
        Setting.close();
    }

    @Test
    public void startFillsDeviceInfoAndTakesStatusFromTheBus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = context;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setStringItem("mip", "127.0.0.1");
        Setting.setStringItem("mipport", "7100");
        DataSource dataSource = DataSource.getInstance();
        // the board model that BRApplication.initBoardModel reads before this thread starts
        dataSource.setNkversion("RK3288");

        dataSource.init(context, "br-ply", "main");
        dataSource.start();
        for (int i = 0; i < 200 && (dataSource.getMobileDbm() == null || dataSource.getScreenStatus() == -1); i++) {
            Thread.sleep(50);
        }
        Messenger.getDefault().send(2, "DataSource_get_pcstatus");
        Messenger.getDefault().send("connected", "DataSource_get_connectstatus");

        assertEquals("127.0.0.1:7100", dataSource.getServerAddressObservable().get());
        assertTrue(dataSource.getDiskSpace(), dataSource.getDiskSpace().matches("\\d*\\.\\d\\dMB"));
        assertEquals(dataSource.getDiskSpace(), dataSource.getSpaceFObservable().get());
        assertEquals(1, dataSource.getScreenStatus());
        assertEquals("2", dataSource.getPcStatus());
        assertEquals("connected", dataSource.getConnectStatusObservable().get());
    }
}
