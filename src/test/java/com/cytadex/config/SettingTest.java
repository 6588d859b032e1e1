package com.cytadex.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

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

/**
 * The settings store as the app uses it: Setting over br_conf.db with its backup brbak_conf.db,
 * then the older "osds" store (Setting2), then the defaults of libSettingNative.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SettingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = context;
        Setting.close();
        Setting2.mmkv = null;
        MMKV.initialize(tmp.getRoot().getPath());
    }

    @After
    public void tearDown() {
        Setting.close();
    }

    @Test
    public void eachValueTypeReadsBackAsSet() {
        Setting.setStringItem("mip", "10.0.0.5");
        Setting.setIntItem("tpaDuring", 15);
        Setting.setLongItem("weatherTime", 1234567890123L);

        assertEquals("10.0.0.5", Setting.getStringItem("mip"));
        assertEquals(15, Setting.getIntItem("tpaDuring"));
        assertEquals(1234567890123L, Setting.getLongItem("weatherTime"));
    }

    @Test
    public void unsetKeysFallBackToDefaults() {
        assertEquals("ds.signage.example", Setting.getStringItem("mip"));
        assertEquals(60, Setting.getIntItem("tpaDuring"));
        assertEquals(20L, Setting.getLongItem("zybbRefreshInterval"));
        // keys without a default: "" and Setting2's -1
        assertEquals("", Setting.getStringItem("cxHost"));
        assertEquals(-1, Setting.getIntItem("playLog"));
    }

    @Test
    public void valueOfTheOlderStoreIsTakenOver() {
        Setting2.setIntItem("keepAliveTime", 90);

        assertEquals(90, Setting.getIntItem("keepAliveTime"));
        // now held by the databases: a fresh older store no longer matters
        Setting2.mmkv = null;
        MMKV.initialize(tmp.getRoot().getPath() + "/other");
        Setting.close();
        assertEquals(90, Setting.getIntItem("keepAliveTime"));
    }

    @Test
    public void lostMainFileIsRestoredFromBackup() {
        Setting.setStringItem("ntpserver", "ntp.local");
        Setting.setIntItem("keepAliveTime", 45);
        Setting.close();
        context.deleteDatabase(Setting.dbName);

        assertEquals("ntp.local", Setting.getStringItem("ntpserver"));
        assertEquals(45, Setting.getIntItem("keepAliveTime"));
        assertEquals("45", Setting.kvInfoDatabase.kvInfoDao().doGetTransaction("keepAliveTime", "2"));
    }
}
