package com.cytadex.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IXHManager;
import android.app.XHManagerService;
import android.content.Context;
import android.os.Looper;

import com.cytadex.boards.xinhua.XHTimingLogic;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.GlobalFunc;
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
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The power schedule: what the timing screens store (day, week and date slots) is turned by TimingManager2 into the
 * next power-off and power-on times, and PowerControl hands them to the board's timing logic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PowerScheduleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        GlobalParam.appBranchCode = 1;
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        DataSource.getInstance().setNkversion("11-XH3288");
        // PowerControl lives as long as the process: start it afresh
        PowerControl power = PowerControl.getInstance();
        ReflectionHelpers.<List<?>>getField(power, "timingLogicList").clear();
        ReflectionHelpers.setField(power, "fakeTimingLogic", null);
        ReflectionHelpers.setField(power, "subTimingLogic", null);
        ReflectionHelpers.setField(power, "refreshTime", 0L);
        Setting.setIntItem("timingEnable", 1);
        Setting.setIntItem("fakeTiming", 0);
        Setting.setIntItem("keepTimingOpen", 0);
        GlobalFunc.isKeepOpenEnable = 0;
        store(new String[5], new String[7], new String[8]);
    }

    @After
    public void tearDown() {
        PowerControl.getInstance().stop();
        GlobalParam.appBranchCode = 0;
        Setting.close();
    }

    /** As the timing screen stores them (empty slots are ""). */
    private static void store(String[] day, String[] week, String[] date) {
        TimingManager2 manager = new TimingManager2();
        manager.setDayTimeArray(fill(day));
        manager.setWeekTimeArray(fill(week));
        manager.setDateTimeArray(fill(date));
    }

    private static String[] fill(String[] slots) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = slots[i] == null ? "" : slots[i];
        }
        return slots;
    }

    /** The XH board gets the off and on times of the stored week schedule once PowerControl runs. */
    @Test
    public void boardGetsTheOffAndOnTimesOfTheStoredSchedule() throws Exception {
        XHManagerService xh = new XHManagerService();
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);
        XHTimingLogic board = new XHTimingLogic();
        assertTrue(board.init(app));
        shadowOf(Looper.getMainLooper()).idle();
        // as DaemService.initTimingLogic registers an XH board's logic
        PowerControl.getInstance().addTimingLogic(board);
        // on all day except the day after tomorrow, 08:00 to 20:00
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        String[] week = new String[7];
        Arrays.fill(week, "1");
        week[(day.get(Calendar.DAY_OF_WEEK) + 5) % 7] = "0 080000-200000";
        store(new String[5], week, new String[8]);

        // as the daemon loop keeps it alive
        PowerControl.getInstance().start();

        waitFor(() -> xh.powerOnTime != null);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(date + "-00-00", xh.powerOffTime);
        assertEquals(date + "-08-00", xh.powerOnTime);
        assertTrue(xh.powerOnOffEnabled);
    }

    /**
     * PowerControl's choice: keep on, power off until the next on time, keep off; keep-open holds a power-off back;
     * fakeTiming sends the calls to the fake logic; nothing while timing is off. The sub logic follows the main one.
     */
    @Test
    public void eachScheduleCallsTheMatchingPowerAction() throws Exception {
        PowerControl power = PowerControl.getInstance();
        power.addTimingLogic(new Recording("main"));
        power.addSubTimingLogic(new Recording("sub"));
        power.addFakeTimingLogic(new Recording("fake"));
        String[] week = new String[7];
        Arrays.fill(week, "1");
        store(new String[5], week, new String[8]);
        power.start();
        // on every day: the first tick keeps the power on
        waitFor(() -> calls.size() == 2);
        assertEquals(Arrays.asList("main keepPowerOn", "sub keepPowerOn"), calls);

        // off today and tomorrow: off now, on the day after at midnight
        Calendar day = Calendar.getInstance();
        week[(day.get(Calendar.DAY_OF_WEEK) + 5) % 7] = "2";
        day.add(Calendar.DATE, 1);
        week[(day.get(Calendar.DAY_OF_WEEK) + 5) % 7] = "2";
        day.add(Calendar.DATE, 1);
        store(new String[5], week, new String[8]);
        recalculate();
        String on = new SimpleDateFormat("yyyyMMdd").format(day.getTime()) + "000000";
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("main powerOff " + on + " "));
        assertTrue(calls.get(1), calls.get(1).startsWith("sub powerOff " + on + " "));

        // stopped (the daemon destroyed), it acts no more; the daemon's keep-alive restarts it (its tick then waits, a
        // recalculation being this recent)
        power.stop();
        recalculate();
        assertTrue(calls.toString(), calls.isEmpty());
        power.start();
        Setting.setIntItem("keepTimingOpen", 1);
        GlobalFunc.isKeepOpenEnable = 1;
        recalculate();
        assertTrue(calls.toString(), calls.isEmpty());

        Setting.setIntItem("keepTimingOpen", 0);
        Arrays.fill(week, "2");
        store(new String[5], week, new String[8]);
        Setting.setIntItem("fakeTiming", 1);
        recalculate();
        assertEquals(Arrays.asList("fake keepPowerOff", "sub keepPowerOff"), calls);

        Setting.setIntItem("timingEnable", 0);
        recalculate();
        assertTrue(calls.isEmpty());
    }

    /** Day slots: off at the end of the running slot or now, on at the next slot start, the next day's past midnight. */
    @Test
    public void daySlotsGiveTheNextOffAndOn() {
        store(new String[]{"080000-120000", "140000-180000", null, null, null}, new String[7], new String[8]);
        assertOffOn("20300306120000", "20300306140000", day("20300306100000"));
        assertOffOn("20300306130000", "20300306140000", day("20300306130000"));
        // on the next day, in the next month
        assertOffOn("20300331190000", "20300401080000", day("20300331190000"));

        // a slot over midnight keeps the power on until its end
        store(new String[]{"220000-060000", "080000-180000", null, null, null}, new String[7], new String[8]);
        assertOffOn("20300306060000", "20300306080000", day("20300306030000"));
        // and starts again at its start time, not at midnight
        assertOffOn("20300306180000", "20300306220000", day("20300306100000"));
    }

    /** Week slots by weekday: days off are skipped; a slot over midnight ends on the next day at its end time. */
    @Test
    public void weekSlotsSkipDaysOffAndEndAnOvernightSlotNextDay() {
        String[] week = {"0 090000-170000", "0 090000-170000", "0 090000-170000", "0 090000-170000", "0 090000-170000", "2", "2"};
        store(new String[5], week, new String[8]);
        assertOffOn("20300306080000", "20300306090000", week("20300306080000"));
        // Friday evening: on again on Monday
        assertOffOn("20300308180000", "20300311090000", week("20300308180000"));

        // Monday 22:00 to Tuesday 06:00, nothing else
        store(new String[5], new String[]{"0 220000-060000", null, null, null, null, null, null}, new String[8]);
        assertOffOn("20300312060000", "20300318220000", week("20300312030000"));
        // the next day's own slot still comes after that end
        store(new String[5], new String[]{"0 220000-060000", "0 090000-170000", null, null, null, null, null}, new String[8]);
        assertOffOn("20300312060000", "20300312090000", week("20300312030000"));
    }

    /** A date range with times is one period, from the first day's start time to the last day's end time. */
    @Test
    public void dateRangeIsOnePeriodFromItsFirstDayToItsLast() {
        store(new String[5], new String[7], new String[]{"0 0301-1231 090000-170000", null, null, null, null, null, null, null});
        TimingManager2 manager = checked();
        assertEquals(1, manager.handleDateTimeOnOff(cal("20300301080000")));
        assertEquals(Arrays.asList("20300301080000", "20300301090000"), Arrays.asList(manager.off, manager.on));

        manager = checked();
        assertEquals(1, manager.handleDateTimeOnOff(cal("20300305100000")));
        assertEquals("20301231170000", manager.off);
    }

    /** Dates decide before the week, and the week before the day slots. */
    @Test
    public void datesThenWeekThenDaySlotsDecide() {
        String[] allOff = new String[7];
        Arrays.fill(allOff, "2");
        store(new String[5], allOff, new String[]{"1 0101-1231", null, null, null, null, null, null, null});
        TimingManager2 manager = calculated();
        assertEquals(Arrays.asList("", ""), Arrays.asList(manager.off, manager.on));

        store(new String[5], allOff, new String[8]);
        manager = calculated();
        assertFalse(manager.off.isEmpty());
        assertEquals("", manager.on);
        // an on time found on the 60th day searched is kept
        store(new String[5], allOff, new String[]{"1 0430-1231", null, null, null, null, null, null, null});
        assertOffOn("20300301100000", "20300430000000", week("20300301100000"));

        String[] allOn = new String[7];
        Arrays.fill(allOn, "1");
        store(new String[]{"080000-200000", null, null, null, null}, allOn, new String[8]);
        manager = calculated();
        assertEquals(Arrays.asList("", ""), Arrays.asList(manager.off, manager.on));

        store(new String[]{"080000-200000", null, null, null, null}, new String[7], new String[8]);
        manager = calculated();
        assertFalse(manager.off.isEmpty() || manager.on.isEmpty());

        // no day, no weekday and no date range today: nothing to do
        Calendar other = Calendar.getInstance();
        other.add(Calendar.DATE, other.get(Calendar.DAY_OF_YEAR) == 1 ? 1 : -1);
        String mmdd = new SimpleDateFormat("MMdd").format(other.getTime());
        store(new String[5], new String[7], new String[]{"1 " + mmdd + "-" + mmdd, null, null, null, null, null, null, null});
        manager = checked();
        manager.calculate();
        assertTrue(manager.isIdle);
    }

    private void recalculate() {
        calls.clear();
        // as the timing screens and the USB settings ask for it
        Messenger.getDefault().sendNoMsg("PowerControl_timing_recalculate");
    }

    private static TimingManager2 checked() {
        TimingManager2 manager = new TimingManager2();
        assertTrue(manager.checkFromLocalSetting());
        return manager;
    }

    private static TimingManager2 calculated() {
        TimingManager2 manager = checked();
        manager.calculate();
        assertFalse(manager.isIdle);
        return manager;
    }

    private static TimingManager2 day(String now) {
        TimingManager2 manager = checked();
        assertEquals(1, manager.handleDayTimeOnOff(cal(now)));
        return manager;
    }

    private static TimingManager2 week(String now) {
        TimingManager2 manager = checked();
        assertEquals(1, manager.handleWeekTimeOnOff(cal(now)));
        return manager;
    }

    private static void assertOffOn(String off, String on, TimingManager2 manager) {
        assertEquals(Arrays.asList(off, on), Arrays.asList(manager.off, manager.on));
    }

    private static Calendar cal(String time) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(time));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
        return cal;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A board timing logic that notes each call. */
    private class Recording implements TimingLogic {
        private final String name;

        Recording(String name) {
            this.name = name;
        }

        @Override
        public boolean init(Context context) {
            return true;
        }

        @Override
        public void powerOn(String on, String off) {
            calls.add(name + " powerOn " + on + " " + off);
        }

        @Override
        public void powerOff(String on, String off) {
            calls.add(name + " powerOff " + on + " " + off);
        }

        @Override
        public void keepPowerOn() {
            calls.add(name + " keepPowerOn");
        }

        @Override
        public void keepPowerOff() {
            calls.add(name + " keepPowerOff");
        }
    }
}
