package com.cytadex.brplay;

import static com.cytadex.brplay.DownloadManagerTest.bytes;
import static org.junit.Assert.assertEquals;

import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.PanelViewModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The update check DaemService starts: the branch's ini file under the download prefix names the
 * newest apk; a newer one than this build (20260924-1) is offered on the panel, whose button
 * fetches it for installing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class UpdateCheckManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileServer server;

    @Before
    public void setUp() throws Exception {
        Stage.start(tmp.getRoot());
        server = new FileServer();
        Setting.setStringItem("downloadPrefix", server.url(""));
    }

    @After
    public void tearDown() throws Exception {
        Messenger.getDefault().unregister(this);
        server.close();
        Stage.stop();
    }

    @Test
    public void newerApkIsOfferedAndThePanelFetchesItForInstall() throws Exception {
        String apk = "br-ply-20261103-1.apk";
        server.files.put("/bms/webfile/update/ply.ini", bytes(apk + "\r\n"));
        server.files.put("/bms/webfile/update/" + apk, bytes("new build"));
        List<ArrayList> installs = new CopyOnWriteArrayList<>();
        Messenger.getDefault().register(this, "BRApplication_install_apk", ArrayList.class, installs::add);

        UpdateCheckManager.getInstance().check();
        assertEquals(apk, DataSource.getInstance().getUpdateApkFileName());
        new PanelViewModel2(RuntimeEnvironment.getApplication(), true).onClickListener9.onClick(null);

        Stage.waitFor(() -> !installs.isEmpty());
        assertEquals(PathUtil.updateResPath + apk, installs.get(0).get(0));
    }

    @Test
    public void onlyALaterDateOrALaterBuildOfTheSameDateIsOffered() throws Exception {
        String[][] cases = {
                {"br-ply-20260924-2.apk", "br-ply-20260924-2.apk"},
                {"br-ply-20260924-1.apk", ""},
                {"br-ply-20260923-9.apk", ""},
        };
        for (String[] c : cases) {
            server.files.put("/bms/webfile/update/ply.ini", bytes(c[0]));
            UpdateCheckManager.getInstance().check();
            assertEquals(c[0], c[1], DataSource.getInstance().getUpdateApkFileName());
        }
    }
}
