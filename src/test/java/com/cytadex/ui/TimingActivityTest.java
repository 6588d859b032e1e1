package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.databinding.ActivityTimingBinding;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.TimingViewModel2;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The power schedule screen (branch 4): times picked for a day slot, a weekday and a date range
 * are stored by its confirm button as the schedules TimingManager2 reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class TimingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        // the board model BRApplication reads at start, after the store's reset, as in Stage.start
        DataSource.getInstance().setNkversion("15-unknown");
    }

    @After
    public void tearDown() {
        Setting.close();
    }

    @Test
    public void confirmStoresTheDayWeekAndDateSchedules() {
        TimingActivity activity = Robolectric.buildActivity(TimingActivity.class).setup().get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityTimingBinding binding = DataBindingUtil.getBinding(content);
        shadowOf(Looper.getMainLooper()).idle();
        TimingViewModel2 model = binding.getTimingViewModel2();

        // the pickers write into these fields
        TimingViewModel2.TimingDayPageViewModel day = (TimingViewModel2.TimingDayPageViewModel) model.timingPageList.get(0);
        TimingViewModel2.TimingDayPageViewModel.TimingDayItemViewModel slot1 =
                (TimingViewModel2.TimingDayPageViewModel.TimingDayItemViewModel) day.timingDayItemList.get(0);
        slot1.startTimeStr.set("08:30");
        // a slot with one time fails the check: its toast, and the screen stays open to correct it
        binding.includePanel3.includePorcelainBody2.btnConfirm.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        slot1.endTimeStr.set("17:30");
        TimingViewModel2.TimingWeekPageViewModel week = (TimingViewModel2.TimingWeekPageViewModel) model.timingPageList.get(1);
        TimingViewModel2.TimingWeekPageViewModel.TimingWeekItemViewModel monday =
                (TimingViewModel2.TimingWeekPageViewModel.TimingWeekItemViewModel) week.timingWeekItemList.get(0);
        monday.modeIndex = 0;
        monday.startTimeStr.set("09:00");
        monday.endTimeStr.set("18:00");
        TimingViewModel2.TimingDatePageViewModel date = (TimingViewModel2.TimingDatePageViewModel) model.timingPageList.get(2);
        TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel holiday =
                (TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel) date.timingDateItemList.get(0);
        holiday.modeIndex = 0;
        holiday.startDateStr.set("2024-10-01");
        holiday.endDateStr.set("2024-10-07");
        holiday.startTimeStr.set("08:00");
        holiday.endTimeStr.set("12:00");

        binding.includePanel3.includePorcelainBody2.btnConfirm.performClick();

        assertEquals("083000-173000", Setting.getStringItem("d1"));
        assertEquals("0 090000-180000", Setting.getStringItem("w1"));
        assertEquals("0 1001-1007 080000-120000", Setting.getStringItem("h1"));
    }
}
