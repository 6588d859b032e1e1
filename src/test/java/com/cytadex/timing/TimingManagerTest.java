package com.cytadex.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/**
 * TimingManager's schedules ("dayOnoff", "weekOnoff", "dateOnoff" forms): checked, sorted, and turned into the next
 * power-off and power-on times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class TimingManagerTest {
    private final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /** Day ranges: one over midnight may not run into the earliest start; today's ranges come before tomorrow. */
    @Test
    public void dayRangesOverMidnight() {
        TimingManager manager = new TimingManager();
        // 22:00 to 07:00 runs into 06:00-08:00, whatever the order given
        assertEquals("", manager.checkDayTime(new String[]{"100000-120000", "060000-080000", "220000-070000"}, false));

        assertEquals("080000-120000,220000-060000", manager.checkDayTime(new String[]{"220000-060000", "080000-120000"}, false));
        manager.handleTime(cal("0306100000"));
        assertEquals(Arrays.asList(year + "0306120000", year + "0306220000"), Arrays.asList(manager.getPowerOff(), manager.getPowerOn()));

        // closed every day, the week off and the only holiday past: no power-on follows
        manager.checkDayTime(new String[]{"120000-120000"}, false);
        String[] week = new String[7];
        Arrays.fill(week, "000000-000000");
        assertTrue(manager.checkWeekTime(week, false));
        assertTrue(manager.checkDateTime(new String[]{"0101-0102 080000-180000"}, false));
        manager.handleTime(cal("0601100000"));
        assertEquals(Arrays.asList(year + "0601100000", "INFINTE"), Arrays.asList(manager.getPowerOff(), manager.getPowerOn()));
    }

    /** Holiday ranges given out of order are sorted: off at the end of the running one, on at the start of the next. */
    @Test
    public void holidayRangesAreSorted() {
        TimingManager manager = new TimingManager();
        assertTrue(manager.checkDateTime(new String[]{"1001-1003 080000-180000", "0501-0503 080000-180000", "0101-0103 080000-180000"}, false));
        manager.handleTime(cal("0503120000"));
        assertEquals(Arrays.asList(year + "0503180000", year + "1001080000"), Arrays.asList(manager.getPowerOff(), manager.getPowerOn()));
    }

    private Calendar cal(String time) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + time));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
        return cal;
    }
}
