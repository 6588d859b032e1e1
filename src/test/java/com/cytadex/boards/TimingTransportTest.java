package com.cytadex.boards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IXHManager;
import android.app.XHManagerService;
import android.app.ZysjSystemManager;
import android.app.smdt.SmdtManagerNew;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.bsd.systemservice.BSDInterfacesService;
import com.cynelin.lxmanager.CyneLinService;
import com.cytadex.boards.baoshida.BSDApi;
import com.cytadex.boards.baoshida.BSDTimingLogic;
import com.cytadex.boards.caina.CNTimingLogic2;
import com.cytadex.boards.common.FakeTimingLogic;
import com.cytadex.boards.jinruixian.JRX2TimingLogic;
import com.cytadex.boards.langguo.LGTimingLogic;
import com.cytadex.boards.shichuanweilai.SCWLApi;
import com.cytadex.boards.shichuanweilai.SCWLTimingLogic;
import com.cytadex.boards.xinhua.XHTimingLogic;
import com.cytadex.boards.xinweishitong.XWST2Api;
import com.cytadex.boards.xinweishitong.XWST2TimingLogic;
import com.cytadex.boards.xinweishitong.XWSTTimingLogic;
import com.cytadex.boards.yisheng.YS2TimingLogic;
import com.cytadex.boards.yunzhigu.YZGTimingLogic;
import com.cytadex.boards.zhuoce.ZCTimingLogic;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.middleboard.service.YZGExecutorService;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalParam;
import com.mellania.opensdk.model.ISDKService;
import com.mellania.sdkservice.service.SDKService;
import com.sdkapi.api.SdkApi;
import com.selravo.service.SystemAPIService;
import com.talrarex.sdk3.System.SystemHelper;
import com.tencent.mmkv.MMKV;
import com.ys.rkapi.MyManager;
import com.zcapi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each board transport of the timing logics hands the board the power on/off times it was given
 * (powerOn(on, off) with yyyyMMddHHmmss times).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class TimingTransportTest {
    private static final String ON = "20300307090500";
    private static final String OFF = "20300306220000";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
    }

    private void powerOn(TimingLogic logic) {
        assertTrue(logic.init(app));
        shadowOf(Looper.getMainLooper()).idle();
        logic.powerOn(ON, OFF);
    }

    private void bind(String pkg, String cls, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(pkg, cls), binder);
    }

    private static long millis(String pattern, String time) throws Exception {
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }

    @Test
    public void xinhuaSystemService() {
        XHManagerService xh = new XHManagerService();
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);

        powerOn(new XHTimingLogic());

        assertEquals("2030-03-07-09-05", xh.powerOnTime);
        assertEquals("2030-03-06-22-00", xh.powerOffTime);
        assertTrue(xh.powerOnOffEnabled);
    }

    @Test
    public void langguoSystemHelper() {
        powerOn(new LGTimingLogic());

        assertArrayEquals(new int[]{2030, 3, 7, 9, 5}, SystemHelper.powerOnTime);
        assertArrayEquals(new int[]{2030, 3, 6, 22, 0}, SystemHelper.powerOffTime);
    }

    @Test
    public void lianzhi2CyneLinService() throws Exception {
        CyneLinService cyneLin = new CyneLinService();
        bind("com.cynelin.lxmanager", "com.cynelin.lxmanager.CyneLinService", cyneLin);

        powerOn(new com.cytadex.boards.lianzhi2.LZTimingLogic());

        assertEquals(millis("yyyyMMddHHmmss", ON), cyneLin.schedulePowerOn);
        assertEquals(millis("yyyyMMddHHmmss", OFF), cyneLin.schedulePowerOff);
    }

    @Test
    public void zhongyunRtc() {
        ZysjSystemManager zysj = new ZysjSystemManager();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("zysj", zysj);

        powerOn(new com.cytadex.boards.zhongyun.ZYTimingLogic());

        assertArrayEquals(new String[]{"2030-3-7", "9:5"}, zysj.powerOnTime);
        assertArrayEquals(new String[]{"2030-3-6", "22:0"}, zysj.powerOffTime);
    }

    /** The newer ZY firmware's setTimeToRtc is reached by reflection (it returns boolean there). */
    @Test
    public void zhongyun2Rtc() {
        ZysjSystemManager zysj = new ZysjSystemManager();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("zysj", zysj);

        powerOn(new com.cytadex.boards.zhongyun2.ZYTimingLogic());

        assertArrayEquals(new String[]{"2030-03-07", "09:05:00"}, zysj.powerOnTime);
        assertArrayEquals(new String[]{"2030-03-06", "22:00:00"}, zysj.powerOffTime);
    }

    @Test
    public void yishengMyManager() {
        powerOn(new YS2TimingLogic());

        MyManager manager = MyManager.getInstance(app);
        assertArrayEquals(new int[]{2030, 3, 7, 9, 5}, manager.powerOnTime);
        assertArrayEquals(new int[]{2030, 3, 6, 22, 0}, manager.powerOffTime);
    }

    @Test
    public void shimeitai2SmdtManager() throws Exception {
        powerOn(new com.cytadex.boards.shimeitai2.SMTTimingLogic());

        SmdtManagerNew smdt = SmdtManagerNew.getInstance(app);
        assertTrue(smdt.autoPowerOnOff);
        assertEquals(millis("yyyyMMddHHmm", "203003070905"), smdt.powerOnTime);
        assertEquals(millis("yyyyMMddHHmm", "203003062200"), smdt.powerOffTime);
    }

    @Test
    public void zhuoceZcapi() {
        powerOn(new ZCTimingLogic());

        assertTrue(zcapi.powerOnOffEnabled);
        assertArrayEquals(new int[]{2030, 3, 7, 9, 5}, zcapi.powerOnTime);
        assertArrayEquals(new int[]{2030, 3, 6, 22, 0}, zcapi.powerOffTime);
    }

    @Test
    public void xinweishitongSdkApi() {
        powerOn(new XWSTTimingLogic());

        assertEquals("2030-03-07 09:05", SdkApi.getInstance().TimerSwitch().getTimerOnYmdTime());
        assertEquals("2030-03-06 22:00", SdkApi.getInstance().TimerSwitch().getTimerOffYmdTime());
    }

    @Test
    public void xinweishitong2OpenSdk() throws Exception {
        SDKService sdk = new SDKService();
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, sdk);
        new XWST2Api().init(app);

        powerOn(new XWST2TimingLogic());

        assertEquals(1, sdk.timeSwitchOnoff);
        assertEquals(millis("yyyyMMddHHmmss", ON), sdk.switchOnTime);
        assertEquals(millis("yyyyMMddHHmmss", OFF), sdk.switchOffTime);
    }

    @Test
    public void shichuanweilaiApiService() {
        SystemAPIService api = new SystemAPIService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("api.intent.action.APIService").setPackage("com.android.systemui"),
                new ComponentName("com.android.systemui", "com.android.systemui.APIService"), api);
        new SCWLApi().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        SCWLTimingLogic logic = new SCWLTimingLogic();

        powerOn(logic);

        assertEquals("2030-03-07-09-05", api.powerOnTime);
        assertEquals("2030-03-06-22-00", api.powerOffTime);

        // systemui restarts: the system connects again each binding that is kept, and one stays
        ComponentName cn = new ComponentName("com.android.systemui", "com.android.systemui.APIService");
        for (ServiceConnection c : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            c.onServiceDisconnected(cn);
        }
        api.powerOnTime = null;
        for (ServiceConnection c : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            c.onServiceConnected(cn, api);
        }
        shadowOf(Looper.getMainLooper()).idle();
        logic.powerOn(ON, OFF);
        assertEquals("2030-03-07-09-05", api.powerOnTime);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
    }

    /** YZG takes minutes from now: off in about 60, on in about 120. */
    @Test
    public void yunzhiguExecutorService() {
        YZGExecutorService executor = new YZGExecutorService();
        bind("com.cytadex.middleboard", "com.cytadex.middleboard.service.YZGExecutorService", executor);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        YZGTimingLogic logic = new YZGTimingLogic();
        assertTrue(logic.init(app));
        shadowOf(Looper.getMainLooper()).idle();

        logic.powerOn(f.format(now + 120 * 60000L), f.format(now + 60 * 60000L));

        assertEquals(60, executor.powerOffMinute);
        assertEquals(120, executor.powerOnMinute);
    }

    @Test
    public void baoshidaSystemService() {
        BSDInterfacesService bsd = new BSDInterfacesService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("bsd.android.system.iBSDInterfacesService").setPackage("com.bsd.systemservice"),
                new ComponentName("com.bsd.systemservice", "com.bsd.systemservice.BSDInterfacesService"), bsd);
        BSDApi api = new BSDApi();
        api.init(app);
        BoardUtil.boardApi = api;

        powerOn(new BSDTimingLogic());

        assertArrayEquals(new String[]{"2030", "3", "7", "9", "5"}, bsd.powerOnTime);
        assertArrayEquals(new String[]{"2030", "3", "6", "22", "0"}, bsd.powerOffTime);
        assertTrue(bsd.powerOnEnabled && bsd.powerOffEnabled);
        BoardUtil.boardApi = null;
    }

    /** Fake timing: a countdown that a later off time cancelled starts again once the off time is near again. */
    @Test
    public void fakeCountdownStartsAgainAfterACancel() throws Exception {
        AtomicBoolean stopped = new AtomicBoolean();
        Messenger.getDefault().register(this, "PlayManager_task_stop", () -> stopped.set(true));
        FakeTimingLogic logic = new FakeTimingLogic();
        assertTrue(logic.init(app));
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();

        logic.powerOn(ON, f.format(now + 90000));
        logic.powerOn(ON, f.format(now + 3600000));
        logic.powerOn(ON, f.format(now + 5000));

        for (int i = 0; i < 50 && !stopped.get(); i++) {
            Thread.sleep(100);
        }
        Messenger.getDefault().unregister(this);
        assertTrue(stopped.get());
    }

    /** CN (SzManager): keep power on, after keep power off has started the countdown, stops it before the shutdown. */
    @Test
    public void cainaKeepPowerOnStopsTheCountdown() throws Exception {
        AtomicBoolean shutDown = new AtomicBoolean();
        CNTimingLogic2 logic = new CNTimingLogic2() {
            @Override
            protected void handleShutDown() {
                shutDown.set(true);
            }
        };
        assertTrue(logic.init(app));
        // ten tips 200 ms apart: the countdown runs out in two seconds
        ReflectionHelpers.setField(logic, "POWER_OFF_DELAY", 2000L);
        ReflectionHelpers.setField(logic, "SHOW_TIP_INTERVAL", 200L);

        logic.keepPowerOff();
        Thread countdown = ReflectionHelpers.getField(logic, "countDownThread");
        logic.keepPowerOn();

        countdown.join(5000);
        assertFalse(shutDown.get());
    }

    @Test
    public void jinruixian2Broadcast() {
        powerOn(new JRX2TimingLogic());

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("com.ctv.time.switch", intent.getAction());
        assertArrayEquals(new int[]{2030, 3, 7, 9, 5}, intent.getIntArrayExtra("timeon"));
        assertArrayEquals(new int[]{2030, 3, 6, 22, 0}, intent.getIntArrayExtra("timeoff"));
        assertTrue(intent.getBooleanExtra("enable", false));
    }
}
