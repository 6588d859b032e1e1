/*
 * Keeps three groups of power schedule strings in Setting and turns the loaded schedule into the
 * next power-off moment (off) and power-on moment (on), each as a yyyyMMddHHmmss string.
 * checkFromLocalSetting reads the stored groups back, validates them through TimingDefine2 and,
 * when all three pass, calls its confirm methods; calculate then reads TimingDefine2's static
 * lists and day settings. calculate walks forward from now one day at a time, asking the date
 * entries first, then the week entries, then the day periods, until one of them fixes off, and
 * sets on alongside it or walks further days to find it. Both walks share the jumpDays counter,
 * capped at 60 days, and results are left in the public fields on, off, jumpDays and isIdle.
 */
package com.cytadex.timing;

import android.util.Log;

import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TimingManager2 {
    /**
     * Next power-on moment as yyyyMMddHHmmss; null until a result is found, and "" either when
     * calculate falls back to always on or when the forward search ran out of days.
     */
    public String on = null;
    /**
     * Next power-off moment in the same form; it equals the moment being evaluated when the device
     * should go off straight away.
     */
    public String off = null;
    /**
     * Days stepped so far; getPowerOnOffLoop and getNextPowerOnLoop, which runs inside it, add to
     * the same count, so together they search at most 60 days.
     */
    public int jumpDays = 0;
    /**
     * When true, calculate turns a result with neither value set into the always-on pair "" and
     * "".
     */
    public boolean nullTurnsToAlwaysOpen = false;
    /**
     * Set by calculate from isCurrentDayNoAffect before the schedule is walked.
     */
    public boolean isIdle = false;

    /**
     * Saves exactly five day strings under d1 to d5; null or any other length leaves the stored
     * values unchanged. getDayTimeArray reads the same keys in the same order.
     */
    public void setDayTimeArray(String[] array)
    {
        if(array == null || array.length != 5) {
            return;
        }

        Setting.setStringItem("d1", array[0]);
        Setting.setStringItem("d2", array[1]);
        Setting.setStringItem("d3", array[2]);
        Setting.setStringItem("d4", array[3]);
        Setting.setStringItem("d5", array[4]);
    }

    /**
     * Same pattern with seven week strings under w1 to w7; other lengths are ignored.
     */
    public void setWeekTimeArray(String[] array)
    {
        if(array == null || array.length != 7)
            return;

        Setting.setStringItem("w1", array[0]);
        Setting.setStringItem("w2", array[1]);
        Setting.setStringItem("w3", array[2]);
        Setting.setStringItem("w4", array[3]);
        Setting.setStringItem("w5", array[4]);
        Setting.setStringItem("w6", array[5]);
        Setting.setStringItem("w7", array[6]);
    }

    /**
     * Same pattern with eight date strings under h1 to h8; other lengths are ignored.
     */
    public void setDateTimeArray(String[] array)
    {
        if(array == null || array.length != 8)
            return;

        Setting.setStringItem("h1", array[0]);
        Setting.setStringItem("h2", array[1]);
        Setting.setStringItem("h3", array[2]);
        Setting.setStringItem("h4", array[3]);
        Setting.setStringItem("h5", array[4]);
        Setting.setStringItem("h6", array[5]);
        Setting.setStringItem("h7", array[6]);
        Setting.setStringItem("h8", array[7]);
    }

    /**
     * Returns whatever Setting holds for d1 to d5 without checking it; validation happens in
     * checkFromLocalSetting.
     */
    public String[] getDayTimeArray()
    {
        String[] strs = new String[5];
        strs[0] = Setting.getStringItem("d1");
        strs[1] = Setting.getStringItem("d2");
        strs[2] = Setting.getStringItem("d3");
        strs[3] = Setting.getStringItem("d4");
        strs[4] = Setting.getStringItem("d5");

        return strs;
    }

    public String[] getWeekTimeArray()
    {
        String[] strs = new String[7];
        strs[0] = Setting.getStringItem("w1");
        strs[1] = Setting.getStringItem("w2");
        strs[2] = Setting.getStringItem("w3");
        strs[3] = Setting.getStringItem("w4");
        strs[4] = Setting.getStringItem("w5");
        strs[5] = Setting.getStringItem("w6");
        strs[6] = Setting.getStringItem("w7");

        return strs;
    }

    public String[] getDateTimeArray()
    {
        String[] strs = new String[8];
        strs[0] = Setting.getStringItem("h1");
        strs[1] = Setting.getStringItem("h2");
        strs[2] = Setting.getStringItem("h3");
        strs[3] = Setting.getStringItem("h4");
        strs[4] = Setting.getStringItem("h5");
        strs[5] = Setting.getStringItem("h6");
        strs[6] = Setting.getStringItem("h7");
        strs[7] = Setting.getStringItem("h8");

        return strs;
    }

    /**
     * All three groups must pass before any confirm call runs, so one bad group means no confirm
     * call at all from this pass and a false result.
     */
    public boolean checkFromLocalSetting()
    {
        String[] daytime = getDayTimeArray();
        String[] weektime = getWeekTimeArray();
        String[] datetime = getDateTimeArray();

        boolean checkDay = TimingDefine2.checkDayValid(daytime);
        boolean checkWeek = TimingDefine2.checkWeekValid(weektime);
        boolean checkDate = TimingDefine2.checkDateValid(datetime);

        boolean isValid = (checkDay && checkWeek && checkDate) ? true : false;
        if (isValid) {
            TimingDefine2.confirmDay();
            TimingDefine2.confirmWeek();
            TimingDefine2.confirmDate();
        } else {
            LogUtil.i("Timing","local timing setting is error");
        }

        return isValid;
    }

    /**
     * Expects TimingDefine2's date and week lists to be non-null, because isCurrentDayNoAffect
     * iterates them without the null tests that hasDate and hasWeek make.
     */
    public void calculate()
    {
        Calendar cal = Calendar.getInstance();

        // Clearing the results first keeps values from an earlier call from surviving a run that
        // finds nothing.
        jumpDays = 0;
        off = null;
        on = null;

        if(isCurrentDayNoAffect())
        {
            Log.i("Test20240416","isCurrentDayNoAffect true");
            isIdle = true;
        }
        else
        {
            Log.i("Test20240416","isCurrentDayNoAffect false");
            isIdle = false;
        }

        // With no active date, week or day rule the walk is skipped and on and off stay null.
        if(hasDate() || hasWeek() || hasDay())
        {
            // A fresh Calendar is taken because the walk moves it forward day by day.
            cal = Calendar.getInstance();
            getPowerOnOffLoop(cal);
        }
        else
            LogUtil.i("Timing","after calculate do nothing");

        // 如果什么时间都没设，默认认为永远开机，即开机时间和关机时间均为空字符串
        if(nullTurnsToAlwaysOpen && on == null && off == null)
        {
            on = "";
            off = "";
            LogUtil.i("Timing","after calculate nothing means always power on");
        }

        LogUtil.i("Timing","after calculate off: " + off + " on: " + on);
    }

    /**
     * A list whose entries have all already ended counts as no date rule at all.
     */
    public boolean hasDate()
    {
        if(TimingDefine2.timingDateList == null || TimingDefine2.timingDateList.size() == 0 || isDateNoAffect())
            return false;

        return true;
    }

    /**
     * A week whose entries are all disabled counts as no week rule.
     */
    public boolean hasWeek()
    {
        if(TimingDefine2.timingWeekList == null || TimingDefine2.timingWeekList.size() == 0 || isWeekAllDisable())
            return false;

        return true;
    }

    /**
     * An empty period list still counts as a day rule when jumpTimingDay is set or the day type is
     * whole-day open or whole-day close.
     */
    public boolean hasDay()
    {
        if(TimingDefine2.timingDayList == null || TimingDefine2.timingDayList.size() == 0)
        {
            if(TimingDefine2.jumpTimingDay == null && TimingDefine2.dayTimingType != TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN && TimingDefine2.dayTimingType != TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
                return false;
        }

        return true;
    }

    // week都是不生效，这种情况算作week不生效
    public boolean isWeekAllDisable()
    {
        // An empty list returns true here, but hasWeek tests for empty before calling this.
        for(TimingDefine2.TimingWeek timingWeek: TimingDefine2.timingWeekList)
        {
            if(timingWeek.type != TimingDefine2.TIMING_TYPE_DISABLE)
                return false;
        }
        return true;
    }

    /**
     * True when every week entry is whole-day open, and also for an empty list; the close variant
     * below works the same way.
     */
    public boolean isWeekAllWholeDayOpen()
    {
        for(TimingDefine2.TimingWeek timingWeek: TimingDefine2.timingWeekList)
        {
            if(timingWeek.type != TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
                return false;
        }
        return true;
    }

    public boolean isWeekAllWholeDayClose()
    {
        for(TimingDefine2.TimingWeek timingWeek: TimingDefine2.timingWeekList)
        {
            if(timingWeek.type != TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
                return false;
        }
        return true;
    }

    // Date中都是整天开机
    public boolean isDateAllWholeDayOpen()
    {
        // An empty list also gives true.
        for(TimingDefine2.TimingDate timingDate: TimingDefine2.timingDateList)
        {
            if(timingDate.type != TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
                return false;
        }
        return true;
    }

    // Date中都是整天关机
    public boolean isDateAllWholeDayClose()
    {
        for(TimingDefine2.TimingDate timingDate: TimingDefine2.timingDateList)
        {
            if(timingDate.type != TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
                return false;
        }
        return true;
    }

    // 所有Date的时间段都不会触发，这种情况也可以认为当前不生效
    public boolean isDateNoAffect()
    {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dt = format.format(cal.getTime());

        String curYear = dt.substring(0, 4);
        String curDate = dt.substring(4, 8);
        String curTime = dt.substring(8, 14);

        // Dates and times are compared as plain numbers, MMdd and HHmmss, so the year never takes
        // part; a time such as 083000 becomes 83000.
        long dateLong = Long.parseLong(curDate);
        long timeLong = Long.parseLong(curTime);

        for(TimingDefine2.TimingDate timingDate : TimingDefine2.timingDateList)
        {
            // An entry is passed over only when today's MMdd is after its end date; the second
            // test adds nothing once the first holds, so an entry ending today still returns false
            // here even after its daily end time.
            if (Long.parseLong(curDate) > timingDate.dateStartEndLong[1]
            && (Long.parseLong(curDate) != timingDate.dateStartEndLong[1] || Long.parseLong(curTime) > timingDate.dayStartEndLong[1]))
                continue;

            return false;
        }
        // An empty list returns true, though hasDate tests for empty first.
        return true;
    }

    /**
     * Returns true, marking the device idle, only when no date entry's start to end dates include
     * today, the week list is non-empty, today's week entry is disabled and no day rule exists.
     */
    public boolean isCurrentDayNoAffect()
    {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dt = format.format(cal.getTime());

        String curYear = dt.substring(0, 4);
        String curDate = dt.substring(4, 8);
        String curTime = dt.substring(8, 14);

        long dateLong = Long.parseLong(curDate);
        long timeLong = Long.parseLong(curTime);

        // As in isDateNoAffect the time tests add nothing, so an entry is skipped exactly when
        // today's MMdd lies outside its start to end dates.
        for(TimingDefine2.TimingDate timingDate : TimingDefine2.timingDateList)
        {
            // 当前时间未命中DateList的情况
            if ((Long.parseLong(curDate) > timingDate.dateStartEndLong[1]
                    && (Long.parseLong(curDate) != timingDate.dateStartEndLong[1] || Long.parseLong(curTime) > timingDate.dayStartEndLong[1]))
                    || (Long.parseLong(curDate) < timingDate.dateStartEndLong[0]
                    && (Long.parseLong(curDate) != timingDate.dateStartEndLong[0] || Long.parseLong(curTime) > timingDate.dayStartEndLong[0])))
                continue;

            return false;
        }

        if(TimingDefine2.timingWeekList.size() == 0)
            return false;

        int weekIndex = curWeekIndex(cal); // 当前星期0 1 2 3 4 5 6
        // The list is read as Monday 0 to Sunday 6, the range curWeekIndex returns.
        TimingDefine2.TimingWeek curWeek = TimingDefine2.timingWeekList.get(weekIndex);
        Log.i("Test20240416","current weekIndex " + weekIndex + " type " + curWeek.type);
        switch (curWeek.type)
        {
            case TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN: // 全天开机
            case TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE: // 全天关机
            case TimingDefine2.TIMING_TYPE_NORMAL: // 任意时间段
            case TimingDefine2.TIMING_TYPE_JUMP: // 跨天时间段
                return false;
            case TimingDefine2.TIMING_TYPE_DISABLE: // 不生效
                if(hasDay()) // 没有日设置时才可认为星期生效
                    return false;
                return true;
        }

        // Reached only for a type outside the five cases above.
        return false;
    }

    // 返回0表示没有命中，1表示已算出关机时间，2表示全天开机
    public int handleDateTimeOnOff(Calendar cal)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dt = format.format(cal.getTime());

        String curYear = dt.substring(0, 4);
        String curDate = dt.substring(4, 8);
        String curTime = dt.substring(8, 14);

        long dateLong = Long.parseLong(curDate);
        long timeLong = Long.parseLong(curTime);

        // The first in-range entry of a whole-day open, whole-day close or normal type decides;
        // entries of other types are passed over, and later entries are read only to see whether
        // one starts on the same day.
        if(hasDate())
        {
            List<TimingDefine2.TimingDate> tempList = TimingDefine2.timingDateList;
            for(int i = 0; i < TimingDefine2.timingDateList.size(); i++)
            {
                TimingDefine2.TimingDate timingDate = tempList.get(i);

                if(Long.parseLong(curDate) < timingDate.dateStartEndLong[0]
                || Long.parseLong(curDate) > timingDate.dateStartEndLong[1])
                    continue;

                // Whole-day open returns 2 without touching off, so the caller moves to the next
                // midnight to look for a power-off.
                if(timingDate.type == TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
                    return 2;
                else if(timingDate.type == TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
                {
                    // Whole-day close: off is this very moment and on is searched from the
                    // following days.
                    off = dt;
                    getNextPowerOnLoop(cal);
                    return 1;
                }
                else if(timingDate.type == TimingDefine2.TIMING_TYPE_NORMAL)
                {
                    // 小于时段开始时间
                    if(dateLong == timingDate.dateStartEndLong[0] && timeLong < timingDate.dayStartEndLong[0])
                    {
                        // A normal entry is one span from its start date and start time to its end
                        // date and end time. Before the span opens on its first day, power off now
                        // and on at its start, e.g. now 070000 and start time 080000 gives off now
                        // and on at 080000 that day.
                        off = dt;
                        on = curYear + timingDate.dateStartEnd[0] + timingDate.dayStartEnd[0];
                        return 1;
                    }

                    // Inside the span: off is at the span's end date and end time.
                    if(dateLong < timingDate.dateStartEndLong[1] || (dateLong == timingDate.dateStartEndLong[1] && timeLong <= timingDate.dayStartEndLong[1]))
                    {
                        off = curYear + timingDate.dateStartEnd[1] + timingDate.dayStartEnd[1];
                        // If the next entry in list order starts on today's date, on is that
                        // entry's start; otherwise getNextPowerOnLoop searches from the next day
                        // on.
                        if(i < TimingDefine2.timingDateList.size() - 1 && dateLong == tempList.get(i + 1).dateStartEndLong[0])
                        {
                            TimingDefine2.TimingDate temp = TimingDefine2.timingDateList.get(i+1);
                            on = curYear + temp.dateStartEnd[0] + temp.dayStartEnd[0];
                            return 1;
                        }
                        getNextPowerOnLoop(cal);
                        return 1;
                    }

                    // 在开始日期期间内，但大于每天设置的时间段范围
                    if (dateLong == timingDate.dateStartEndLong[1] && timeLong > timingDate.dayStartEndLong[1])
                    {
                        // On the end date after the end time the span is over, so power off now,
                        // with the same choice of on as above.
                        off = dt;
                        if(i < TimingDefine2.timingDateList.size() - 1 && dateLong == tempList.get(i + 1).dateStartEndLong[0])
                        {
                            TimingDefine2.TimingDate temp = TimingDefine2.timingDateList.get(i+1);
                            on = curYear + temp.dateStartEnd[0] + temp.dayStartEnd[0];
                            return 1;
                        }

                        getNextPowerOnLoop(cal);

                        return 1;
                    }

                    if(i == TimingDefine2.timingDateList.size() - 1)
                    {
                        off = dt;
                        getNextPowerOnLoop(cal);
                        return 1;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Uses today's week entry and the previous day's, since a JUMP entry runs past midnight into
     * the next day; returns 0, 1 or 2 with the same meaning as handleDateTimeOnOff.
     */
    public int handleWeekTimeOnOff(Calendar cal)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dt = format.format(cal.getTime());

        String curYear = dt.substring(0, 4);
        String curDate = dt.substring(4, 8);
        String curTime = dt.substring(8, 14);

        long dateLong = Long.parseLong(curDate);
        long timeLong = Long.parseLong(curTime);

        if(hasWeek())
        {
            int weekIndex = curWeekIndex(cal);
            int preWeekIndex = weekIndex - 1;
            // Monday (0) wraps to Sunday (6) as its previous day.
            if(preWeekIndex == -1) preWeekIndex = 6;
            TimingDefine2.TimingWeek curWeek = TimingDefine2.timingWeekList.get(weekIndex);
            TimingDefine2.TimingWeek preWeek = TimingDefine2.timingWeekList.get(preWeekIndex);

            if(curWeek.type == TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
                return 2;
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
            {
                off = dt;
                getNextPowerOnLoop(cal);
                return 1;
            }
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_NORMAL) // 任意时段
            {
                // The previous day's JUMP period is still running, end time included: off at its
                // end today, on at today's start. Example: previous period 220000 to 060000, today
                // 090000 to 180000, now 050000 gives off 060000 and on 090000.
                if(preWeek.type == TimingDefine2.TIMING_TYPE_JUMP && timeLong <= preWeek.startEndLong[1])
                {
                    off = curYear + curDate + preWeek.startEnd[1];
                    on = curYear + curDate + curWeek.startEnd[0];
                    return 1;
                }

                if(timeLong < curWeek.startEndLong[0]) // 当前时间小于时间段的开始时间，所以现在关机，在开始时间开机。
                {
                    off = dt;
                    on = curYear + curDate + curWeek.startEnd[0];
                    return 1;
                }
                else if(timeLong < curWeek.startEndLong[1])
                {
                    // Inside today's period: off at its end, on from a later day.
                    off = curYear + curDate + curWeek.startEnd[1];
                    getNextPowerOnLoop(cal);
                    return 1;
                }
                else if(timeLong > curWeek.startEndLong[1])
                {
                    // Past the end: off now. At exactly the end time none of these branches match,
                    // so 0 is returned and the day rules get a turn.
                    off = dt;
                    getNextPowerOnLoop(cal);
                    return 1;
                }
            }
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_DISABLE) // 不生效
            {
                if(preWeek.type == TimingDefine2.TIMING_TYPE_JUMP && timeLong < preWeek.startEndLong[1]) // 前一天并未结束
                {
                    // Today disabled: only a carried-over JUMP period needs a power-off; otherwise
                    // 0 leaves the day to the day rules.
                    off = curYear + curDate + preWeek.startEnd[1];
                    getNextPowerOnLoop(cal);
                    return 1;
                }
            }
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_JUMP)
            {
                // Unlike the normal case, this test and the one for a disabled day are strict, so
                // at exactly the previous end time they fall through.
                if(preWeek.type == TimingDefine2.TIMING_TYPE_JUMP && timeLong < preWeek.startEndLong[1]) // 前一天并未结束
                {
                    off = curYear + curDate + preWeek.startEnd[1];
                    on = curYear + curDate + curWeek.startEnd[0];
                    return 1;
                }
                else
                {
                    // Once today's start has passed nothing is set and 0 is returned; unless the
                    // day rules decide, the next day's pass meets this period as the previous
                    // day's running one.
                    if(timeLong < curWeek.startEndLong[0]) // 还没到开机时刻
                    {
                        off = dt;
                        on = curYear + curDate + curWeek.startEnd[0];
                        return 1;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Applies the same daily periods to whichever day cal is on: timingDayList holds the periods
     * inside one day and jumpTimingDay, when set, one that runs from today into tomorrow.
     */
    public int handleDayTimeOnOff(Calendar cal)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dt = format.format(cal.getTime());

        LogUtil.i("Timing","handleDayTimeOnOff cur " + dt);

        String curYear = dt.substring(0, 4);
        String curDate = dt.substring(4, 8);
        String curTime = dt.substring(8, 14);

        long dateLong = Long.parseLong(curDate);
        long timeLong = Long.parseLong(curTime);

        TimingDefine2.TimingDay curDay = null;

        if(hasDay()) {
            if(TimingDefine2.dayTimingType == TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
                return 2;
            else if(TimingDefine2.dayTimingType == TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
            {
                off = dt;
                getNextPowerOnLoop(cal);
                return 1;
            }
            else if(TimingDefine2.dayTimingType == TimingDefine2.TIMING_TYPE_NORMAL)
            {
                if(TimingDefine2.jumpTimingDay != null && timeLong < TimingDefine2.jumpTimingDay.startEndLong[1]) // 前一天并未结束
                {
                    // Yesterday's overnight period is still on: off at its end today, on at the
                    // first listed period's start, or from a later day when the list is empty.
                    off = curYear + curDate + TimingDefine2.jumpTimingDay.startEnd[1];
                    if(TimingDefine2.timingDayList.size() > 0)
                    {
                        curDay = TimingDefine2.timingDayList.get(0);
                        on = curYear + curDate + curDay.startEnd[0];
                        return 1;
                    }
                    else
                    {
                        getNextPowerOnLoop(cal);
                        return 1;
                    }
                }
                else
                {
                    int i = 0;
                    // Picks the first period in list order that has not ended. Example: periods
                    // 080000 to 120000 and 140000 to 180000 with now 130000 pass the first and
                    // give off now and on at 140000.
                    for(i = 0; i < TimingDefine2.timingDayList.size(); i++)
                    {
                        curDay = TimingDefine2.timingDayList.get(i);
                        if(timeLong < curDay.startEndLong[0])
                        {
                            off = dt;
                            on = curYear + curDate + curDay.startEnd[0];
                            return 1;
                        }
                        else if(timeLong < curDay.startEndLong[1])
                        {
                            // Inside a period: off at its end; on is the next listed period's
                            // start, else the overnight period's start today, else a later day.
                            off = curYear + curDate + curDay.startEnd[1];
                            if(i < TimingDefine2.timingDayList.size() - 1)
                            {
                                on = curYear + curDate + TimingDefine2.timingDayList.get(i + 1).startEnd[0];
                            }
                            else if(TimingDefine2.jumpTimingDay != null) // 跨天时间段今天开始
                            {
                                on = curYear + curDate + TimingDefine2.jumpTimingDay.startEnd[0];
                            }
                            else
                            {
                                getNextPowerOnLoop(cal);
                            }
                            return 1;
                        }
                    }

                    // Only true once now is past every period of the day. The period over midnight
                    // is still to start today, or already running, so the next day decides its off.
                    if(i == TimingDefine2.timingDayList.size())
                    {
                        // The overnight period has begun, so the device stays on and 2 moves the
                        // walk to the next midnight, where, unless a date or week rule decides
                        // first, the carried-over branch sets off at its end.
                        if(TimingDefine2.jumpTimingDay != null && timeLong >= TimingDefine2.jumpTimingDay.startEndLong[0])
                            return 2;
                        off = dt;
                        if(TimingDefine2.jumpTimingDay != null)
                            on = curYear + curDate + TimingDefine2.jumpTimingDay.startEnd[0];
                        else
                            getNextPowerOnLoop(cal);
                        return 1;
                    }
                }
            }
        }

        return 0; // 未命中
    }

    // 找到下一次开机时间
    private void getNextPowerOnLoop(Calendar calendar)
    {
        int result = 0;
        // Each getNextPowerOn call moves calendar to the next midnight before testing it, so the
        // caller's Calendar ends up on the day where on was found.
        while(true) {
            // The 60-day budget is shared with getPowerOnOffLoop: when called on its 60th pass
            // this loop tests no day at all, and on becomes "".
            if (jumpDays >= 60)
                break;

            jumpDays += 1;

            result = getNextPowerOn(calendar);

            if (result == 1)
                break;
        }

        // Reaching the cap without a power-on moment makes on "" while off keeps the
        // value the caller already set.
        if(jumpDays == 60) {
            LogUtil.i("Timing", "jump too many days");
            if (result != 1) on = "";
            jumpDays = 0;
        }
    }

    /**
     * 返回值：0的情况是跳到下一天，1的情况是返回，返回前开机时间已被设置
     *
     * @param calendar
     * @return 0 跳到下一天
     */
    private int getNextPowerOn(Calendar calendar)
    {
        // Advances the shared Calendar to the next midnight; milliseconds are left as they were,
        // but the yyyyMMddHHmmss text ignores them. Rules are asked in the same order as for off:
        // date, week, day.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dt = format.format(calendar.getTime());

        String curYear = dt.substring(0, 4);
        String curDate = dt.substring(4, 8);
        String curTime = dt.substring(8, 14);

        long dateLong = Long.parseLong(curDate);
        long timeLong = Long.parseLong(curTime);

        // Week and day rules are consulted only when no date entry returns.
        if(hasDate())
        {
            List<TimingDefine2.TimingDate> tempList = TimingDefine2.timingDateList;
            for(int i = 0; i < TimingDefine2.timingDateList.size(); i++)
            {
                TimingDefine2.TimingDate timingDate = tempList.get(i);

                if(Long.parseLong(curDate) < timingDate.dateStartEndLong[0]
                || Long.parseLong(curDate) > timingDate.dateStartEndLong[1])
                    continue;

                if(timingDate.type == TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
                {
                    on = dt;
                    return 1;
                }
                else if(timingDate.type == TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
                {
                    // On the entry's last day, on is the midnight that ends that day; on any
                    // earlier day 0 moves the search on.
                    if(dateLong == timingDate.dateStartEndLong[1])
                    {
                        String nextOn = curYear + timingDate.dateStartEnd[1] + "000000";
                        Calendar cal = Calendar.getInstance();
                        // If parsing fails cal keeps the current time, so on becomes now plus one
                        // day.
                        try
                        {
                            cal.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(nextOn));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i("Timing", "parse error1 " + nextOn);
                        }
                        // Adding a day through Calendar rolls over month and year ends.
                        cal.add(Calendar.DATE, 1);

                        on = (new SimpleDateFormat("yyyyMMddHHmmss")).format(cal.getTime());
                        return 1;
                    }
                    else
                    {
                        return 0;
                    }
                }
                else if(timingDate.type == TimingDefine2.TIMING_TYPE_NORMAL)
                {
                    // At midnight timeLong is 0, so this matches when the entry starts on this day
                    // at a later time.
                    if(dateLong == timingDate.dateStartEndLong[0] && timeLong < timingDate.dayStartEndLong[0])
                    {
                        on = curYear + timingDate.dateStartEnd[0] + timingDate.dayStartEnd[0];
                        return 1;
                    }

                    // The span is already running at midnight: 0 is returned unless the next
                    // listed entry starts on this same day, in which case on is its start.
                    if(dateLong < timingDate.dateStartEndLong[1] || (dateLong == timingDate.dateStartEndLong[1] && timeLong <= timingDate.dayStartEndLong[1]))
                    {
                        if(i < TimingDefine2.timingDateList.size() - 1 && dateLong == tempList.get(i + 1).dateStartEndLong[0])
                        {
                            TimingDefine2.TimingDate temp = TimingDefine2.timingDateList.get(i+1);
                            on = curYear + temp.dateStartEnd[0] + temp.dayStartEnd[0];
                            return 1;
                        }
                        return 0;
                    }

                    if(i == TimingDefine2.timingDateList.size() - 1)
                    {
                        return 0;
                    }
                }
            }
        }

        if(hasWeek())
        {
            int weekIndex = curWeekIndex(calendar);
            int preWeekIndex = weekIndex - 1;
            if(preWeekIndex == -1) preWeekIndex = 6;
            TimingDefine2.TimingWeek curWeek = TimingDefine2.timingWeekList.get(weekIndex);
            TimingDefine2.TimingWeek preWeek = TimingDefine2.timingWeekList.get(preWeekIndex);

            if(curWeek.type == TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
            {
                on = dt;
                return 1;
            }
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
            {
                // Whole-day close returns 0 at once, so the day rules are not consulted for this
                // day.
                return 0;
            }
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_JUMP || curWeek.type == TimingDefine2.TIMING_TYPE_NORMAL)
            {
                // A JUMP period from the previous day is still on at midnight, so on is midnight
                // itself.
                if(preWeek.type == TimingDefine2.TIMING_TYPE_JUMP)
                {
                    on = dt;
                    return 1;
                }

                // Otherwise on is today's start time, e.g. start 090000 gives on at 090000 of this
                // day.
                on = curYear + curDate + curWeek.startEnd[0];
                return 1;
            }
            else if(curWeek.type == TimingDefine2.TIMING_TYPE_DISABLE)
            {
                if(preWeek.type == TimingDefine2.TIMING_TYPE_JUMP) // 前一天的时间段跨到当前天
                {
                    on = dt;
                    return 1;
                }
            }
        }

        if(hasDay()) {
            LogUtil.i("Timing","getNextPowerOn hasDay ");
            if(TimingDefine2.dayTimingType == TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN)
            {
                on = dt;
                return 1;
            }
            else if(TimingDefine2.dayTimingType == TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE)
            {
                return 0;
            }
            else if(TimingDefine2.dayTimingType == TimingDefine2.TIMING_TYPE_NORMAL)
            {
                if(TimingDefine2.jumpTimingDay != null) // 前一天并未结束
                {
                    on = dt;
                    return 1;
                }

                // timingDayList is non-empty here: under the normal type, hasDay with an empty
                // list needs jumpTimingDay, which already returned above.
                on = curYear + curDate + TimingDefine2.timingDayList.get(0).startEnd[0];
                LogUtil.i("Timing","getNextPowerOn curYear " + curYear + " curDate " + curDate + " " + TimingDefine2.timingDayList.get(0).startEnd[0]);
                return 1;
            }
        }

        // 什么都没命中，应该直接开机
        if(!hasDate() && !hasWeek() && !hasDay())
        {
            // With no rule active, 1 is returned without setting on.
            return 1;
        }

        // 其他情况默认停留在这一天
        return 0;
    }

    /**
     * Calendar numbers Sunday 1 to Saturday 7; subtracting 2 gives Monday 0 to Saturday 5 and
     * Sunday -1, which becomes 6. Example: Wednesday is 4, giving index 2.
     */
    private int curWeekIndex(Calendar cal)
    {
        // 当前星期1 2 3 4 5 6 7
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 2; // 当前星期0 1 2 3 4 5 6
        if(weekIndex == -1) weekIndex = 6;

        return weekIndex;
    }

    // 优先 Date -> Week -> Day

    /**
     * Logic： Date -> Week -> Day
     *
     * 根据时间设置逻辑，从当前时间开始，依次判断每个时间设置下，设备是应该出于关闭状态，还是打开状态。 共分三步： 1. 按照Date设置的开关机逻辑，计算设备应该出于开机/关机状态。 2.按照Week设置的开关机逻辑，计算设备应该出于开机/关机状态。 3. 按照Day设置的开关机逻辑，计算设备应该出于开机/关机状态。
     * @param cal
     */
    private void getPowerOnOffLoop(Calendar cal)
    {
        // Each pass evaluates one day, and a result of 0 moves cal to the next midnight. After 60
        // days without a result both values become "", the same pair calculate uses for always on.
        int onOffResult = 0;
        while(true)
        {
            if(jumpDays >= 60)
                break;

            jumpDays += 1;
            onOffResult = getPowerOnOff(cal);

            if(onOffResult == 1)
                break;

            if(onOffResult == 0)
            {
                // Moving to midnight lets the next pass treat the whole following day as still
                // ahead.
                cal.add(Calendar.DATE, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
            }
        }

        // The test on onOffResult keeps a result found on the 60th pass.
        if(jumpDays == 60 && onOffResult != 1) {
            LogUtil.i("Timing", "jump too many days");
            on = "";
            off = "";
            jumpDays = 0;
        }
    }

    // 返回值：0是跳到下一天，1是已得出结果
    private int getPowerOnOff(Calendar cal)
    {
        // A date result of 2 (on all day) returns 0 straight away, so week and day rules are not
        // asked for that day.
        int dateResult = handleDateTimeOnOff(cal);
        if(dateResult == 2)
            return 0;

        if(dateResult == 1)
            return 1;

        if(dateResult == 0)
        {
            // 分支2，进入week设置分析
            int weekResult = handleWeekTimeOnOff(cal);

            // Week whole-day open likewise skips the day rules and moves to the next day.
            if(weekResult == 2)
            {
                return 0;
            }
            else if(weekResult == 1)
            {
                return 1;
            }
            // weekResult等于0，则说明week设置没有命中

            // 分支3，进入day设置分析

            if(weekResult == 0)
            {
                int dayResult = handleDayTimeOnOff(cal);

                if(dayResult == 2)
                {
                    return 0;
                }
                else if(dayResult == 1)
                {
                    return 1;
                }
            }
        }

        // No tier set off for this day, so the walk continues with the next midnight.
        return 0;
    }
}
