package com.cytadex.widget.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.boards.common.CommonApi;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.stand.MiniHttp;
import com.cytadex.ui.ChassisActivity;
import com.cytadex.ui.TpActivity;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.telsaza.device.huodao.HuoDaoControl2;
import com.telsaza.middlednpprinter.service.DNPPrinterService;
import com.telsaza.middleprinter.service.PrinterService;
import com.tencent.mmkv.MMKV;

import devices.HuoDao2Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The factory test catalogues in the panel, as BaseFirstActivity opens them: each button of
 * R.array.testprogram and the vending page of testprogram2 show their page in the test container
 * (or start their activity), and the return key goes back to the catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, qualifiers = "w1920dp-h1080dp")
public class TestCatalogueTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private View panel;
    private TestFuncViewModel vm;
    private final int[] dismissed = {0};

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.newFolder("mmkv").getPath());
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        BoardUtil.boardApi = new CommonApi();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.panel2, null, false);
        panel = binding.getRoot();
        activity.setContentView(panel);
    }

    @After
    public void tearDown() {
        vm.unregister();
        // the pages leave the bus when they pause
        controller.pause().stop().destroy();
        BoardUtil.boardApi = null;
        Setting.close();
    }

    /** The test pages in a panel container, as BaseFirstActivity opens them. */
    private TestFuncViewModel pages(int home, int container) {
        if (vm != null) {
            vm.unregister();
        }
        vm = new TestFuncViewModel(activity, panel.findViewById(home), container, new TestFuncViewModel.TestFuncListener() {
            @Override
            public void onDismiss() {
                dismissed[0]++;
            }

            @Override
            public void onShow() {
            }
        });
        return vm;
    }

    private void back(int home) {
        panel.findViewById(home).findViewById(R.id.img_testreturn).performClick();
    }

    private Fragment current() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(vm.getFragmentContainerId());
    }

    /** Clicks the catalogue button at position; returns the page shown after it. */
    private Fragment open(int position, String name) {
        RecyclerView list = (RecyclerView) current().getView();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("button " + position, holder);
        Button button = holder.itemView.findViewById(R.id.btn_testprogram);
        assertEquals(name, button.getText().toString());
        button.performClick();
        return current();
    }

    @Test
    public void cataloguesOpenEveryPage() {
        String[] programs = activity.getResources().getStringArray(R.array.testprogram);
        assertEquals(17, programs.length);
        Class<?>[] pages = {null, null, TestSerialPortFragment.class, TestIccidFragment.class, TestPrinterFragment.class,
                TestGpioFragment.class, TestScreenFragment.class, TestSoundFragment.class, TestDensityFragment.class,
                TpActivity.class, TestTTCardFragment.class, TestFaceFragment.class, TestDNPPrinterFragment.class,
                TestSFaceFragment.class, TestCameraFragment.class, ChassisActivity.class, TestScoreBankFragment.class};

        pages(R.id.include_test_home, R.id.frag_test).show();
        assertTrue(current() instanceof TestCatalogueFragment);
        // programs[0] reboots the machine: not run here; programs[1], the network check, is the next test
        for (int i = 2; i < programs.length; i++) {
            Fragment page = open(i, programs[i]);
            if (pages[i].getSimpleName().endsWith("Activity")) {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(programs[i], pages[i].getName(), started.getComponent().getClassName());
                assertTrue(page instanceof TestCatalogueFragment);
                continue;
            }
            assertTrue(programs[i] + " shows " + page, pages[i].isInstance(page));
            assertNotNull(page.getView());
            if (page instanceof TestTTCardFragment) {
                // no card in the reader: reading shows nothing
                page.getView().findViewById(R.id.btn_testttcard_readcard).performClick();
                assertEquals("", ((TextView) page.getView().findViewById(R.id.txt_testttcard_cardno2)).getText().toString());
            }
            back(R.id.include_test_home);
            assertTrue(current() instanceof TestCatalogueFragment);
        }

        // a back press before the page's switch has run leaves the catalogue on screen
        ((RecyclerView) current().getView()).findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.btn_testprogram).performClick();
        back(R.id.include_test_home);
        assertTrue(current() instanceof TestCatalogueFragment);
        back(R.id.include_test_home);
        assertEquals(1, dismissed[0]);

        String[] programs2 = activity.getResources().getStringArray(R.array.testprogram2);
        pages(R.id.include_test2_home, R.id.frag_test2).show2();
        assertTrue(current() instanceof TestCatalogue2Fragment);
        // programs2[0] opens TestWeiTuZKFragment, whose port list comes from a blanked command
        assertTrue(open(1, programs2[1]) instanceof TestDuihuanFragment);
        assertNotNull(current().getView().findViewById(R.id.lane_64));
    }

    /** Once the vending test page is left, a board's dispense still ends with the board reset. */
    @Test
    public void dispenseAfterTheVendingPageIsLeftResetsTheBoard() throws Exception {
        LogUtil.initLog();
        pages(R.id.include_test2_home, R.id.frag_test2).show2();
        assertTrue(open(1, activity.getResources().getStringArray(R.array.testprogram2)[1]) instanceof TestDuihuanFragment);
        back(R.id.include_test2_home);
        assertTrue(current() instanceof TestCatalogue2Fragment);
        try (HuoDao2Device device = new HuoDao2Device()) {
            device.start();
            HuoDaoControl2 board = HuoDaoControl2.getInstance();
            board.init(activity, device.path());
            try {
                board.vendorOut(7);
                until(() -> ShadowLog.getLogsForTag("Device").stream().anyMatch(l -> l.msg.contains("reset ACK received")));
            } finally {
                board.unInit();
            }
        }
    }

    /** The printers' pages show what their printer answers, and their test buttons print on it. */
    @Test
    public void printerPagesShowTheirPrinterAndPrintTestPages() throws Exception {
        PrinterService printer = new PrinterService();
        DNPPrinterService photoPrinter = new DNPPrinterService();
        serve("com.telsaza.middleprinter/.service.PrinterService", printer);
        serve("com.telsaza.middlednpprinter/.service.DNPPrinterService", photoPrinter);
        String[] programs = activity.getResources().getStringArray(R.array.testprogram);
        pages(R.id.include_test_home, R.id.frag_test).show();

        View page = open(4, programs[4]).getView();
        TextView tray1 = page.findViewById(R.id.txt_printer_box1status);
        until(() -> tray1.getText().toString().equals("有纸"));
        assertEquals("Printer stand-in", ((TextView) page.findViewById(R.id.txt_printer_name)).getText().toString());
        page.findViewById(R.id.btn_printer_test5).performClick();
        assertTrue(printer.printed.get(0).getName().endsWith("-tray2-testpdf2.png"));
        back(R.id.include_test_home);

        page = open(12, programs[12]).getView();
        TextView amount = page.findViewById(R.id.txt_dnpprinter_amount);
        until(() -> amount.getText().toString().equals("400"));
        page.findViewById(R.id.btn_dnpprinter_printtest).performClick();
        assertEquals(1, photoPrinter.printed.size());
    }

    private static void serve(String component, IBinder binder) {
        ComponentName name = ComponentName.unflattenFromString(component);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
    }

    /** The sound page opens the sound cards' capture nodes to the app alone, not to every other app. */
    @Test
    public void soundPageOpensTheCaptureNodesToTheAppAlone() throws Exception {
        Path shellLog = Paths.get(System.getenv("STUBS_LOG"));
        long before = Files.exists(shellLog) ? Files.size(shellLog) : 0;
        String[] programs = activity.getResources().getStringArray(R.array.testprogram);
        pages(R.id.include_test_home, R.id.frag_test).show();
        assertTrue(open(7, programs[7]) instanceof TestSoundFragment);
        String[] line = new String[1];
        until(() -> {
            try {
                String log = new String(Files.readAllBytes(shellLog)).substring((int) before);
                line[0] = log.lines().filter(l -> l.contains("/dev/snd/")).findFirst().orElse(null);
                return line[0] != null;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        assertTrue(line[0], line[0].contains("chown " + android.os.Process.myUid() + " /dev/snd/pcmC*c"));
        assertFalse(line[0], line[0].contains("chmod 777"));
        back(R.id.include_test_home);
    }

    /** The main looper runs until done, for 15 s at most. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The network check measures its download and upload against the hosts the settings name. */
    @Test
    public void networkCheckDownloadsAndUploads() throws Exception {
        LogUtil.initLog();
        List<Integer> uploads = new CopyOnWriteArrayList<>();
        try (MiniHttp hosts = MiniHttp.netCheck(0, uploads)) {
            Setting.setStringItem("testDownHost", "http://127.0.0.1:" + hosts.port());
            Setting.setStringItem("testUpHost", "http://127.0.0.1:" + hosts.port());
            // the check also pings and opens the server's address
            Setting.setStringItem("mip", "127.0.0.1");
            Setting.setStringItem("mipport", String.valueOf(hosts.port()));
            pages(R.id.include_test_home, R.id.frag_test).show();
            open(1, activity.getResources().getStringArray(R.array.testprogram)[1]);

            List<String> speeds = List.of();
            for (int i = 0; i < 300 && speeds.size() < 2; i++) {
                Thread.sleep(50);
                speeds = ShadowLog.getLogsForTag("Nettest").stream().map(l -> l.msg).filter(m -> m.contains("速度"))
                        .collect(Collectors.toList());
            }
            assertEquals(2, speeds.size());
            for (String speed : speeds) {
                assertTrue(speed, Double.parseDouble(speed.substring(speed.indexOf('：') + 1, speed.indexOf(" M/s")).replace(',', '.')) > 0);
            }
            assertEquals(List.of(100 * 1024), uploads);
        }
    }
}
