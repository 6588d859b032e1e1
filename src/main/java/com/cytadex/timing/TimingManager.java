/*
 * Keeps the device's scheduled power-on and power-off times: it reads three schedule strings from
 * Setting (daily ranges, a per-weekday list and holiday date ranges), validates and sorts them
 * into PowerRangeDay, PowerRangeWeek and PowerRangeDate arrays, and then works out the next off
 * and on moments for a given Calendar. The check*Time methods must run before handleTime, because
 * the handlers read the stored arrays rather than the settings; checkPowerCfg calls them in that
 * order. handleTime gives holidays priority over the week schedule and the week schedule over the
 * day schedule, and the first handler returning 1 decides. Results land in the shared on and off
 * fields read by getPowerOn and getPowerOff, while the get*TimeList methods only reformat raw
 * setting strings into colon-separated times.
 */
package com.cytadex.timing;

import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Used through getInstance. Every range is treated as an on-period: the handlers use a range's
 * start as the power-on time and its end as the power-off time, and set off to the current moment
 * when it falls outside every range.
 */
public class TimingManager {

    /**
     * Placeholder entries meaning an empty slot. replaceAndGetArray strips them from day and
     * holiday strings, but week strings keep them so each weekday keeps its position. Day and week
     * entries are HHmmss-HHmmss; holiday entries are MMdd-MMdd HHmmss-HHmmss.
     */
    private final String defDayOnoff = "000000-000000";
    private final String defWeekOnoff = "000000-000000";
    private final String defDateOnoff = "0000-0000 000000-000000";
    private final long interval = 60 * 1000;

    private final String[] dayOnoff = null;
    private final String[] weekOnoff = null;
    private final HashMap<String, String> dateTimeMap = null;

    /**
     * Results of the last handleTime run: the yyyyMMdd date followed by a range's time string for
     * day and week results, a holiday range's own startStr or endStr for holiday results, the
     * empty string when no schedule answered, and on may hold the marker "INFINTE" when no
     * power-on time exists.
     */
    private String on = null, off = null;

    /**
     * Parsed schedules shared by every handler; null means that kind of schedule is not
     * configured. dayPowerRanges is kept sorted, weekPowerRanges is indexed by curWeekIndex (0 is
     * Monday, 6 is Sunday), and holidayPowerRanges is stored only after sortPowerRangeDate
     * succeeds.
     */
    private PowerRangeDay[] dayPowerRanges;
    private PowerRangeWeek[] weekPowerRanges;
    private PowerRangeDate[] holidayPowerRanges;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private volatile static TimingManager instance;

    /**
     * Power-on result of the last handleTime call; see the on field for its possible forms.
     */
    public String getPowerOn() {
        return on;
    }

    public String getPowerOff() {
        return off;
    }

    /**
     * The first unsynchronized check skips the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from creating two objects.
     */
    public static TimingManager getInstance() {
        if (instance == null) {
            synchronized (TimingManager.class) {
                if (instance == null) {
                    instance = new TimingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception, such as one from a malformed entry or a null setting, is logged and
     * swallowed, so a failure partway leaves the earlier schedules updated, the later ones as
     * before, and on and off unchanged because handleTime is never reached.
     */
    public void checkPowerCfg() {
        try {
            checkDayTime(Setting.getStringItem("dayOnoff"));
            checkWeekTime(Setting.getStringItem("weekOnoff"));
            checkDateTime(Setting.getStringItem("dateOnoff"));
            handleTime(Calendar.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Timing", "check power cfg ", e);
        }
    }

    /**
     * Reformats each non-placeholder day entry from HHmmss-HHmmss to HH:mm-HH:mm, dropping
     * seconds, e.g. "083000-173000" becomes "08:30-17:30". A null or empty setting yields an empty
     * list.
     */
    public List<String> getDayTimeList() {
        List<String> dayTimes = new ArrayList<String>();
        String dayOnOffStr = Setting.getStringItem("dayOnoff");
        if (dayOnOffStr == null || dayOnOffStr.equals("")) {
            return dayTimes;
        }
        String[] ranges = dayOnOffStr.split(",");
        for (int i = 0; i < ranges.length; i++) {
            if (defDayOnoff.equals(ranges[i])) {
                continue;
            }
            // Fixed offsets assume the 13-character form: 0-2 and 2-4 are the start hour and
            // minute, 7-9 and 9-11 the end hour and minute after the dash at position 6.
            String startHour = ranges[i].substring(0, 2);
            String startMin = ranges[i].substring(2, 4);
            String endHour = ranges[i].substring(7, 9);
            String endMin = ranges[i].substring(9, 11);

            String startTime = startHour + ":" + startMin;
            String endTime = endHour + ":" + endMin;
            String s = startTime + "-" + endTime;
            dayTimes.add(s);
        }

        return dayTimes;
    }


    /**
     * Same reformatting for the week setting, but placeholder entries are kept and come out as
     * "00:00-00:00", so list position i matches weekPowerRanges index i.
     */
    public List<String> getWeekTimeList() {
        String weekOnOffStr = Setting.getStringItem("weekOnoff");
        String[] ranges = weekOnOffStr.split(",");
        List<String> weekTimes = new ArrayList<String>();

        for (int i = 0; i < ranges.length; i++) {
            String startHour = ranges[i].substring(0, 2);
            String startMin = ranges[i].substring(2, 4);
            String endHour = ranges[i].substring(7, 9);
            String endMin = ranges[i].substring(9, 11);

            String startTime = startHour + ":" + startMin;
            String endTime = endHour + ":" + endMin;
            String s = startTime + "-" + endTime;
            weekTimes.add(s);
        }

        return weekTimes;
    }

    /**
     * Turns each non-placeholder holiday entry into "yyyy-MM-dd yyyy-MM-dd HH:mm HH:mm" using the
     * current year. With current year Y, "1230-0102 080000-180000" becomes "Y-12-30 Y+1-01-02
     * 08:00 18:00" because the end month and day come before the start.
     */
    public List<String> getDateTimeList() {
        List<String> dateTimes = new ArrayList<String>();
        String dateOnOffStr = Setting.getStringItem("dateOnoff");
        if (dateOnOffStr == null || dateOnOffStr.equals("")) {
            return dateTimes;
        }
        String[] ranges = dateOnOffStr.split(",");
        for (int i = 0; i < ranges.length; i++) {
            if (defDateOnoff.equals(ranges[i])) {
                continue;
            }
            String[] dateTimeStrings = ranges[i].split(" ");
            String[] dates = dateTimeStrings[0].split("-");
            String _start_month = dates[0].substring(0, 2);
            String _start_day = dates[0].substring(2, 4);
            String _end_month = dates[1].substring(0, 2);
            String _end_day = dates[1].substring(2, 4);

            String startDate = "", endDate = "";
            Calendar cal = Calendar.getInstance();
            String _year_start = String.valueOf(cal.get(Calendar.YEAR));
            String _year_end = String.valueOf(cal.get(Calendar.YEAR));
            // Same-year case: start month earlier than end month, or same month with start day not
            // after end day, so a one-day range like 0501-0501 stays in one year; anything else
            // moves the end into the next year.
            if (Integer.parseInt(_start_month) < Integer.parseInt(_end_month)
                    || (Integer.parseInt(_start_month) == Integer.parseInt(_end_month)) && Integer.parseInt(_start_day) <= Integer.parseInt(_end_day)) {
                startDate = _year_start + "-" + _start_month + "-" + _start_day;
                endDate = _year_end + "-" + _end_month + "-" + _end_day;
            } else {// jump Year
                cal.add(Calendar.YEAR, 1);
                _year_end = String.valueOf(cal.get(Calendar.YEAR));
                startDate = _year_start + "-" + _start_month + "-" + _start_day;
                endDate = _year_end + "-" + _end_month + "-" + _end_day;
            }

            // Time part uses the same fixed HHmmss-HHmmss offsets as the day list.
            String _start_time_hour = dateTimeStrings[1].substring(0, 2);
            String _start_time_min = dateTimeStrings[1].substring(2, 4);
            String _end_time_hour = dateTimeStrings[1].substring(7, 9);
            String _end_time_min = dateTimeStrings[1].substring(9, 11);

            String startTime = _start_time_hour + ":" + _start_time_min;
            String endTime = _end_time_hour + ":" + _end_time_min;

            String s = startDate + " " + endDate + " " + startTime + " " + endTime;
            dateTimes.add(s);
        }
        return dateTimes;
    }

    /**
     * 解析控制板每日开关机配置
     *
     * @param originDayTimes
     * @return
     */
    public String checkDayTime(String originDayTimes) {
        // Placeholders are stripped first, so "000000-000000,083000-120000" leaves just
        // ["083000-120000"]; the argument must not be null.
        String[] dayTimes = replaceAndGetArray(originDayTimes, this.defDayOnoff, true);
        if (dayTimes == null) {
            dayPowerRanges = null;//清空保存的原默认对象
            return defDayOnoff;//无有效配置时返回默认设置
        } else {
            return checkDayTime(dayTimes, false);
        }
    }

    /**
     * 接口、解析控制板每日开关机配置
     *
     * @param dayTimes
     */
    public String checkDayTime(String[] dayTimes, boolean isRemote) {
        // "" is returned whenever validation fails, and in that case dayPowerRanges is left as it
        // was, so the previously accepted day schedule stays in force.
        String result = "";
        PowerRangeDay[] powerRangeDays = new PowerRangeDay[dayTimes.length];

        for (int i = 0; i < dayTimes.length; i++) {//日定时设置字符串解析
            powerRangeDays[i] = dayStrToPowerRangeDay(dayTimes[i]);

            // Stops at the first invalid entry, before any cross-entry checks run.
            if (!powerRangeDays[i].isValid) {
                return result;
            }
        }

        // Order matters: the whole-day check runs first, then sorting, and checkJumpDay runs on
        // the sorted array because it compares each cross-day range with the entry after it,
        // wrapping to the first.
        if (checkWholeDayClose(isRemote, powerRangeDays)) {
            if (sortPowerRangeDay(isRemote, powerRangeDays)
                    && checkJumpDay(isRemote, powerRangeDays)) {
                // Stored before the strings are rebuilt, so the kept array is the sorted one.
                dayPowerRanges = powerRangeDays;
                if (powerRangeDays.length == 1 && powerRangeDays[0].isCloseWholeDay) {//全天关时返回原字符串
                    result = dayTimes[0];
                    return result;
                } else {
                    // Rewrites dayTimes in place with the sorted ranges, so the caller's array
                    // changes too; the join prefixes each entry with a comma and substring(1)
                    // drops the first, giving e.g. "080000-120000,140000-180000".
                    for (int i = 0; i < powerRangeDays.length; i++) {
                        //用解析排序后的数据重新生成字符串
                        dayTimes[i] = powerRangeDayToStr(powerRangeDays[i]);
                    }
                    StringBuilder sb = new StringBuilder();
                    for (String str : dayTimes) {
                        sb.append("," + str);
                    }
                    return sb.substring(1, sb.length());
                }
            }
        }
        return result;
    }

    /**
     * 解析控制板每周开关机配置
     *
     * @param originWeekTimes
     * @return
     */
    public boolean checkWeekTime(String originWeekTimes) {
        String[] weekTimes = replaceAndGetArray(originWeekTimes, this.defWeekOnoff, false);
        return checkWeekTime(weekTimes, false);
    }

    /**
     * 接口、解析每周开关机配置
     *
     * @param weekTimes
     * @param isRemote
     */
    public boolean checkWeekTime(String[] weekTimes, boolean isRemote) {
        // Parses every weekday entry, placeholders included; only entries whose isEnable is set
        // must be valid, so disabled slots never block acceptance. On failure weekPowerRanges
        // keeps its previous value.
        PowerRangeWeek[] powerRangeWeekes = new PowerRangeWeek[weekTimes.length];
        for (int i = 0; i < weekTimes.length; i++) {
            powerRangeWeekes[i] = weekStrToPowerRange(weekTimes[i]);
            if (powerRangeWeekes[i].isEnable && !powerRangeWeekes[i].isValid) {
                return false;
            }
        }

        // Each cross-day weekday range is checked against the start of the following weekday.
        if (!checkJumpDay(isRemote, powerRangeWeekes)) {
            return false;
        }

        weekPowerRanges = powerRangeWeekes;
        return true;
    }

    /**
     * 解析节假日开关机配置
     *
     * @param originDateTimes
     * @return
     */
    public boolean checkDateTime(String originDateTimes) {
        // Placeholder entries are stripped; a null result means no holidays remain, which the
        // array overload treats as clearing the holiday schedule.
        String[] dateTimes = replaceAndGetArray(originDateTimes, this.defDateOnoff, true);
        return checkDateTime(dateTimes, false);
    }

    /**
     * 接口、解析节假日开关机配置
     * 以"1 "开头的配置时间处理为000000-000000，以"2 "开头的处理为010000-010000
     *
     * @param dateTimes
     * @param isRemote
     */
    public boolean checkDateTime(String[] dateTimes, boolean isRemote) {
        if (dateTimes == null) {
            holidayPowerRanges = null;//清空默认对象
            return true;
        }
        // Short forms "1 MMdd-MMdd" and "2 MMdd-MMdd" are expanded in the caller's array:
        // substring(2, 11) keeps the nine-character "MMdd-MMdd" after the two-character prefix.
        // Full entries also split into two parts, but their first part is the date pair, never "1"
        // or "2", so they pass unchanged.
        for (int i = 0; i < dateTimes.length; i++) {
            String[] days = dateTimes[i].split(" ");
            if (days.length == 2) {
                switch (days[0]) {
                    case "1":
                        dateTimes[i] = dateTimes[i].substring(2, 11) + " 000000-000000";//禁用时将开关机时间清0
                        break;
                    case "2":
                        dateTimes[i] = dateTimes[i].substring(2, 11) + " 010000-010000";
                        break;
                    //遇到其他格式不做处理
                    default:
                        break;
                }
            }
        }
        // Any invalid entry rejects the whole set and leaves holidayPowerRanges unchanged; the
        // array is stored only once sorting succeeds.
        PowerRangeDate[] powerRangeDates = new PowerRangeDate[dateTimes.length];
        for (int i = 0; i < dateTimes.length; i++) {
            powerRangeDates[i] = holidayStrToPowerRange(dateTimes[i]);
            if (!powerRangeDates[i].isValid) {
                return false;
            }
        }
        if (sortPowerRangeDate(isRemote, powerRangeDates)) {
            holidayPowerRanges = powerRangeDates;
            return true;
        }

        return false;
    }

    /**
     * 日起止转成对象，包括对跨年的处理
     *
     * @param originTimeStr
     * @return
     */
    private PowerRangeDate holidayStrToPowerRange(String originTimeStr) {
        // Builds yyyyMMddHHmmss strings by concatenating the current year with MMdd and HHmmss.
        // With year Y, "1230-0102 080000-180000" gives start "Y1230080000"; since 1230 > 102 the
        // end takes year Y+1 with "0102180000" and isJumpYear is set. Equal month-days stay in one
        // year, and an entry lacking the space or dashes throws ArrayIndexOutOfBoundsException.
        PowerRangeDate powerRangeDate;
        Calendar calendar = Calendar.getInstance();

        String[] twoSplit = originTimeStr.split(" ");/*原数据格式 MMdd-MMdd HHmmss-HHmmss*/
        String[] days = twoSplit[0].split("-");
        String[] time = twoSplit[1].split("-");
        String startDateStr = calendar.get(Calendar.YEAR) + days[0] + time[0];
        if (Integer.parseInt(days[0]) > Integer.parseInt(days[1])) {//跨年
            calendar.add(Calendar.YEAR, 1);
            String endDateStr = calendar.get(Calendar.YEAR) + days[1] + time[1];
            powerRangeDate = new PowerRangeDate(startDateStr, endDateStr);
            powerRangeDate.isJumpYear = true;
        } else {
            String endDateStr = calendar.get(Calendar.YEAR) + days[1] + time[1];
            powerRangeDate = new PowerRangeDate(startDateStr, endDateStr);
        }
        return powerRangeDate;
    }

    /**
     * Splits "HHmmss-HHmmss" at the dash into start and end; a string without a dash throws
     * ArrayIndexOutOfBoundsException.
     */
    private PowerRangeWeek weekStrToPowerRange(String originTime) {
        PowerRangeWeek powerRangeWeek;
        String[] time = originTime.split("-");
        powerRangeWeek = new PowerRangeWeek(time[0], time[1]);
        return powerRangeWeek;
    }

    /**
     * day turn to PowerRangeDay
     *
     * @param originTimeStr
     * @return
     */
    private PowerRangeDay dayStrToPowerRangeDay(String originTimeStr) {
        // Same dash split as the week parser, feeding PowerRangeDay.
        PowerRangeDay powerRangeDay;
        String[] time = originTimeStr.split("-");
        powerRangeDay = new PowerRangeDay(time[0], time[1]);
        return powerRangeDay;
    }

    /**
     * PowerRangeDay turn to day
     *
     * @param powerRangeDay
     * @return
     */
    private String powerRangeDayToStr(PowerRangeDay powerRangeDay) {
        // Inverse of dayStrToPowerRangeDay, joining the parsed start and end with a dash.
        String result;
        result = powerRangeDay.startStr + "-" + powerRangeDay.endStr;
        return result;
    }

    /**
     * first records that a whole-day-close entry was seen and second that an ordinary range was
     * seen; the set fails as soon as both are true, matching the toast that a whole-day close may
     * be only one segment. Several whole-day-close entries with nothing else still pass. The toast
     * appears only for remote calls; local ones just log.
     */
    private boolean checkWholeDayClose(boolean isRemote, PowerRangeDay... twoDays) {
        boolean first = false;
        boolean second = false;
        for (PowerRangeDay powerRangeDay : twoDays) {
            if (powerRangeDay.isCloseWholeDay) {
                first = true;
            } else {
                second = true;
            }

            if (first && second) {
                LogUtil.i("Timing", "day conflict: please set whole day without other day setting");
                if (isRemote) {
                    ToastUtils.showLong("日定时全天关只能设一段");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Allows at most one cross-day entry and requires its end, compared as an HHmmss integer, to
     * be strictly before the next entry's start, wrapping from the last entry to the first. With
     * sorted [080000-120000, 220000-070000], the second's end 70000 is below 80000 and passes,
     * while an end of 090000 fails. A single entry is compared with itself.
     */
    private boolean checkJumpDay(boolean isRemote, PowerRangeDay... powerRangeDays) {
        int jumpDayCount = 0;
        for (int i = 0; i < powerRangeDays.length; i++) {
            PowerRangeDay powerRangeDay = powerRangeDays[i];
            if (powerRangeDay.isJumpDay) {//jumpDay check
                jumpDayCount++;
                if (jumpDayCount == 2) {
                    LogUtil.i("Timing", "day conflict: more than one jumpday " + powerRangeDay.toString());
                    if (isRemote) {
                        ToastUtils.showLong("日定时跨天只能设一段");
                    }
                    return false;
                }

                int nextDayIndex = i + 1;
                if (nextDayIndex == powerRangeDays.length) {
                    nextDayIndex = 0;
                }
                PowerRangeDay nextDay = powerRangeDays[nextDayIndex];

                if (Integer.parseInt(powerRangeDay.endStr) >= Integer.parseInt(nextDay.startStr)) {
                    LogUtil.i("Timing", "day conflict: jumpday & nextday " + powerRangeDay.toString() + " " + nextDay.toString());
                    if (isRemote) {
                        ToastUtils.showLong("日定时跨天时间段和第二天开机时间冲突");
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Weekly variant without a limit on how many entries cross midnight: each cross-day entry's
     * end must come strictly before the following weekday's start, index 6 wrapping to 0, and the
     * check is skipped when that next day is disabled or closed for the whole day.
     */
    private boolean checkJumpDay(boolean isRemote, PowerRangeWeek... PowerRangeWeeks) {

        for (int i = 0; i < PowerRangeWeeks.length; i++) {
            PowerRangeWeek weeks = PowerRangeWeeks[i];
            if (weeks.isJumpDay) {//day jump check
                int nextDayIndex = i + 1;
                if (nextDayIndex == PowerRangeWeeks.length) {
                    nextDayIndex = 0;
                }
                PowerRangeWeek nextDay = PowerRangeWeeks[nextDayIndex];

                //next DAY is enable and not close whole DAY
                if (nextDay.isEnable && !nextDay.isCloseWholeDay) {
                    if (Integer.parseInt(weeks.endStr) >= Integer.parseInt(nextDay.startStr)) {
                        LogUtil.i("Timing", "week conflict: jumpday & nextday " + weeks.toString() + " " + nextDay.toString());
                        if (isRemote) {
                            ToastUtils.showLong("周定时，跨天时间段和第二天开机时间冲突");
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * [0]~[n]数据解析排序
     */
    private boolean sortPowerRangeDate(boolean isRemote, PowerRangeDate... powerRangeDates) {
        // Bubble sort driven by PowerRangeDate.compareTo: 1 swaps the neighbours, 0 keeps them,
        // and -1 aborts with false, leaving the array partly sorted. first is reset to null after
        // every comparison, so each step compares powerRangeDates[inner] with
        // powerRangeDates[inner + 1]. Zero or one entry returns true at once.
        if (powerRangeDates.length > 1) {
            PowerRangeDate first = null, second;
            for (int outer = 0; outer < powerRangeDates.length - 1; outer++) {
                for (int inner = 0; inner < powerRangeDates.length - 1 - outer; inner++) {
                    if (first == null) {//init firstDay
                        first = powerRangeDates[inner];
                    }
                    second = powerRangeDates[inner + 1];
                    int compareResult = first.compareTo(second, isRemote);
                    switch (compareResult) {
                        case 1:
                            PowerRangeDate powerRangeDate = powerRangeDates[inner];
                            powerRangeDates[inner] = powerRangeDates[inner + 1];
                            powerRangeDates[inner + 1] = powerRangeDate;
                            break;
                        case 0:
                            break;
                        case -1:
                            return false;
                    }
                    first = null;
                }
            }
        }
        return true;
    }

    /**
     * [0]~[n]数据解析排序
     */
    private boolean sortPowerRangeDay(boolean isRemote, PowerRangeDay... powerRangeDays) {
        // Same bubble sort for day ranges; the modulo never wraps because inner stays below length
        // - 1, so each comparison is with the right-hand neighbour. A -1 result rejects the set.
        if (powerRangeDays.length > 1) {
            PowerRangeDay first;
            for (int outer = 0; outer < powerRangeDays.length - 1; outer++) {
                for (int inner = 0; inner < powerRangeDays.length - 1 - outer; inner++) {
                    first = powerRangeDays[inner];
                    int compareResult = first.compareTo(powerRangeDays[(inner + (1)) % (powerRangeDays.length)], isRemote);
                    switch (compareResult) {
                        case 1:
                            PowerRangeDay powerRangeDay = powerRangeDays[inner];
                            powerRangeDays[inner] = powerRangeDays[inner + 1];
                            powerRangeDays[inner + 1] = powerRangeDay;
                            break;
                        case 0:
                            break;
                        case -1:
                            return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 重新配置开关机时间配置
     *
     * @param calendar
     */
    public void handleTime(Calendar calendar) {

        // Handlers run in priority order, and one that returns 1 has already written off and on,
        // so later ones are skipped. Handlers may move the passed Calendar forward to later days,
        // so the caller's Calendar is changed.
        boolean handled = false;

        if (handleDateTimeOnOff(calendar) == 1) {
            handled = true;
        } else if (handleWeekTimeOnOff(calendar) == 1) {
            handled = true;
        } else if (handleDayTimeOnOff(calendar) == 1) {
            handled = true;
        }

        // When nothing answered, both fields are cleared so an earlier result is not reported as
        // current.
        if (handled) {
            SimpleDateFormat sdf_yyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
            CommonUtil.parseLongTime(sdf_yyyyMMddHHmmss, on);
            CommonUtil.parseLongTime(sdf_yyyyMMddHHmmss, off);
        } else {
            on = "";
            off = "";
            LogUtil.e("Timing", "calculate timing no result");
        }
    }

    /**
     * Moves the calendar to 00:00:00 of the next day and reruns all handlers there, so off and on
     * both come from that day; called when today's state carries past midnight, such as inside a
     * cross-day or multi-day range. If no handler answers it steps one more day while hasPowerData
     * holds, otherwise it returns with on and off as they were.
     */
    private void getNextPowerOnOff(Calendar calendar) {
        // Calendar.add rolls month and year over, so the last day of a month moves to the first of
        // the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);//00:00
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        if (handleDateTimeOnOff(calendar) == 1) {
            return;
        } else if (handleWeekTimeOnOff(calendar) == 1) {
            return;
        } else if (handleDayTimeOnOff(calendar) == 1) {
            return;
        } else if (hasPowerData()) {
            getNextPowerOnOff(calendar);
        }
    }

    /**
     * Finds only the next power-on time, starting from 00:00:00 of the day after the calendar's
     * date, and never changes off. Each level either sets on, recurses one day for a whole-day
     * close, or falls through to the next level. todayDateTime is that day's midnight, used when
     * the device is already on at 00:00.
     */
    private void getNextPowerOn(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);//00:00
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        String todayDate = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        String todayDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime());
        if (holidayPowerRanges != null) {
            for (int i = 0; i < holidayPowerRanges.length; i++) {
                PowerRangeDate holidayPowerRange = holidayPowerRanges[i];
                // A holiday covering the day decides only when it is closed all day or the day is
                // the range's first date; on later days of a multi-day range the week and day
                // schedules are consulted instead.
                if (Integer.parseInt(todayDate) >= Integer.parseInt(holidayPowerRange.startDateStr)
                        && Integer.parseInt(todayDate) <= Integer.parseInt(holidayPowerRange.endDateStr)) {
                    if (holidayPowerRange.isCloseWholeDay) {
                        getNextPowerOn(calendar);
                        return;
                    } else {
                        if (todayDate.equals(holidayPowerRange.startDateStr)) {
                            on = holidayPowerRange.startStr;
                            return;
                        }
                    }
                }
            }
        }

        // yesterday wraps from Monday (0) back to Sunday (6).
        int curWeek = curWeekIndex(calendar);
        int yesterday = curWeek - 1;
        if (yesterday == -1) {
            yesterday = 6;
        }
        if (weekPowerRanges != null) {
            PowerRangeWeek todayPowerRangeWeek = weekPowerRanges[curWeek];
            PowerRangeWeek yesterdayPowerRangeWeek = weekPowerRanges[yesterday];
            // Yesterday's cross-day range is still on at midnight, so power-on is midnight itself
            // unless today is closed for the whole day.
            if (yesterdayPowerRangeWeek.isEnable && yesterdayPowerRangeWeek.isJumpDay
                    && !todayPowerRangeWeek.isCloseWholeDay) {
                on = todayDateTime;
                return;
            } else {
                if (todayPowerRangeWeek.isEnable) {
                    if (todayPowerRangeWeek.isCloseWholeDay) {
                        getNextPowerOn(calendar);
                        return;
                    } else if (todayPowerRangeWeek.isJumpDay) {
                        on = todayDateTime;
                        return;
                    } else {
                        on = todayDate + todayPowerRangeWeek.startStr;
                        return;
                    }
                } else if (dayPowerRanges == null) {
                    on = todayDateTime;
                    return;
                }
            }
        }

        // A cross-day last range means the device is on at midnight. Otherwise the earliest sorted
        // range's start gives power-on, and a whole-day close falls through to try the following
        // day.
        if (dayPowerRanges != null) {
            if (dayPowerRanges[dayPowerRanges.length - 1].isJumpDay) {
                on = todayDateTime;
                return;
            } else {
                if (!hasHolidayFrom(todayDate) && weekPowerRanges != null
                        && isWeekPowerRangeAllDisable() &&
                        dayPowerRanges.length == 1 && dayPowerRanges[0].isCloseWholeDay) {
                    // Every day is closed: the day schedule is one whole-day close, all week
                    // entries are disabled and no holiday range ends on or after this day. No power-on time
                    // exists, so the sentinel "INFINTE" is stored instead of a timestamp.
                    on = "INFINTE";
                    return;
                }

                if (!dayPowerRanges[0].isCloseWholeDay) {
                    //PowerRangeDays可为多个，取第一个的开机时间
                    on = todayDate + dayPowerRanges[0].startStr;
                    return;
                }
            }
        }

        // Recurses day by day while any schedule exists; with no data, on is left unchanged.
        if (hasPowerData()) {
            getNextPowerOn(calendar);
        }
    }

    /**
     * Returns 1 after setting off and on when today's yyyyMMdd date falls inside a holiday range,
     * and 0 otherwise so handleTime moves on to the week schedule. Dates are compared as integers
     * with startDateStr and endDateStr, while the moment within the day is compared with the
     * ranges' startDate and endDate.
     */
    public int handleDateTimeOnOff(Calendar calendar) {
        String todayDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime());
        String todayDate = todayDateTime.substring(0, 8);

        if (holidayPowerRanges == null) {
            return 0;
        } else {
            for (int i = 0; i < holidayPowerRanges.length; i++) {
                PowerRangeDate holidayPowerRange = holidayPowerRanges[i];

                if (Integer.parseInt(todayDate) >= Integer.parseInt(holidayPowerRange.startDateStr)
                        && Integer.parseInt(todayDate) <= Integer.parseInt(holidayPowerRange.endDateStr)) {

                    // Single-day range: a whole-day close sets off to now and takes on from
                    // tomorrow; before the start off is now and on is startStr; inside, off is
                    // endStr and on is the next holiday range's start if it begins the same date,
                    // else the next computed on. After the end only the last range decides here,
                    // so a later range on the same date can still match.
                    if (holidayPowerRange.isSingleDay) {
                        if (holidayPowerRange.isCloseWholeDay) {
                            off = todayDateTime;
                            getNextPowerOn(calendar);
                            return 1;
                        } else {
                            if (calendar.getTimeInMillis() < holidayPowerRange.startDate.getTime()) {//off
                                off = todayDateTime;
                                on = holidayPowerRange.startStr;
                                return 1;
                            } else if (calendar.getTimeInMillis() <= holidayPowerRange.endDate.getTime()) {//off
                                off = holidayPowerRange.endStr;
                                if (i < holidayPowerRanges.length - 1 && todayDate.equals(holidayPowerRanges[i + 1].startDateStr)) {
                                    on = holidayPowerRanges[i + 1].startStr;
                                } else {
                                    getNextPowerOn(calendar);
                                }
                                return 1;
                            } else {
                                if (i == holidayPowerRanges.length - 1) {
                                    off = todayDateTime;
                                    getNextPowerOn(calendar);
                                    return 1;
                                }
                            }
                        }
                    }

                    // Multi-day range: inside it on its last date, off is endStr; on earlier dates
                    // the range runs past midnight, so getNextPowerOnOff recomputes both values
                    // from tomorrow.
                    if (Integer.parseInt(todayDate) <= Integer.parseInt(holidayPowerRange.endDateStr)) {
                        if (calendar.getTimeInMillis() < holidayPowerRange.startDate.getTime()) {//off
                            off = todayDateTime;
                            on = holidayPowerRange.startStr;
                            return 1;
                        } else if (calendar.getTimeInMillis() <= holidayPowerRange.endDate.getTime()) {//off
                            if (todayDate.equals(holidayPowerRange.endDateStr)) {
                                off = holidayPowerRange.endStr;
                                getNextPowerOn(calendar);
                            } else {
                                getNextPowerOnOff(calendar);
                            }
                            return 1;
                        } else {
                            if (i == holidayPowerRanges.length - 1) {
                                off = todayDateTime;
                                getNextPowerOn(calendar);
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 0 with no week schedule, with every weekday disabled, or when today is disabled but
     * a day schedule exists, so handleTime falls through to handleDayTimeOnOff. Every other path
     * sets the values directly or through the next-day helpers and returns 1.
     */
    public int handleWeekTimeOnOff(Calendar calendar) {
        String todayDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime());
        String todayDate = todayDateTime.substring(0, 8);
        String todayTime = todayDateTime.substring(8, 14);

        if (weekPowerRanges == null || isWeekPowerRangeAllDisable()) {
            return 0;
        } else {
            int curWeek = curWeekIndex(calendar);
            int yesterday = curWeek - 1;
            if (yesterday == -1) {
                yesterday = 6;
            }

            PowerRangeWeek todayPowerRangeWeek = weekPowerRanges[curWeek];
            PowerRangeWeek yesterdayPowerRangeWeek = weekPowerRanges[yesterday];
            // Still inside yesterday's cross-day range: with yesterday 220000-070000 and now
            // 05:00, off is 07:00 today and on is today's start. Once that end has passed, today's
            // own entry decides below.
            if (yesterdayPowerRangeWeek.isEnable && yesterdayPowerRangeWeek.isJumpDay
                    && !todayPowerRangeWeek.isCloseWholeDay) {
                if (Integer.parseInt(todayTime) < Integer.parseInt(yesterdayPowerRangeWeek.endStr)) {
                    off = todayDate + yesterdayPowerRangeWeek.endStr;
                    if (todayPowerRangeWeek.isEnable) {
                        on = todayDate + todayPowerRangeWeek.startStr;
                    } else {
                        getNextPowerOn(calendar);
                    }
                    return 1;
                }
            }

            // Every weekday entry reports a whole-day close, so no power-on time exists and on
            // gets the marker "INFINTE".
            if (isWeekPowerRangeAllCloseWholeDay()) {
                off = todayDateTime;
                on = "INFINTE";
                return 1;
            }

            if (todayPowerRangeWeek.isEnable) {
                if (todayPowerRangeWeek.isCloseWholeDay) {
                    off = todayDateTime;
                    getNextPowerOn(calendar);
                    return 1;
                } else if (Integer.parseInt(todayTime) < Integer.parseInt(todayPowerRangeWeek.startStr)) {
                    off = todayDateTime;
                    on = todayDate + todayPowerRangeWeek.startStr;
                    return 1;
                } else if (todayPowerRangeWeek.isJumpDay) {
                    getNextPowerOnOff(calendar);
                    return 1;
                } else {
                    // Inside an ordinary range off is its end; after it off is now; either way on
                    // comes from a later day.
                    if (Integer.parseInt(todayTime) <= Integer.parseInt(todayPowerRangeWeek.endStr)) {//off
                        off = todayDate + todayPowerRangeWeek.endStr;
                        getNextPowerOn(calendar);
                    } else {//on
                        off = todayDateTime;
                        getNextPowerOn(calendar);
                    }
                    return 1;
                }
            } else if (dayPowerRanges == null) {//非周disable、非日非节假日定时
                getNextPowerOnOff(calendar);
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns 1 whenever a day schedule exists and 0 only when none does. HHmmss strings are
     * compared as integers, which orders correctly because both sides have the same fixed width.
     */
    public int handleDayTimeOnOff(Calendar calendar) {
        String todayDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime());
        String todayDate = todayDateTime.substring(0, 8);
        String todayTime = todayDateTime.substring(8, 14);

        if (dayPowerRanges == null) {
            return 0;
        } else {
            // Only the last sorted range can cross midnight, so its tail covers the early hours:
            // before its end, off is that end today and on is the first range's start, which
            // checkJumpDay required to be later. At or after its start the device stays on into
            // tomorrow, and both values come from tomorrow's midnight.
            if (dayPowerRanges[dayPowerRanges.length - 1].isJumpDay) {//the last one is jumpDay
                PowerRangeDay yesterdayPowerRangeDay = dayPowerRanges[dayPowerRanges.length - 1];
                if (Integer.parseInt(todayTime) < Integer.parseInt(yesterdayPowerRangeDay.endStr)) {
                    off = todayDate + yesterdayPowerRangeDay.endStr;
                    on = todayDate + dayPowerRanges[0].startStr;
                    return 1;
                } else if (Integer.parseInt(todayTime) >= Integer.parseInt(yesterdayPowerRangeDay.startStr)) {
                    getNextPowerOnOff(calendar);
                    return 1;
                }
            }

            // Scans ranges in sorted order: with 080000-120000 and 140000-180000 at 13:00, the
            // first is passed and 130000 < 140000 on the second, so off is now and on is 14:00
            // today. Inside a range off is its end and on is the next range's start, or the next
            // computed on after the last range.
            for (int i = 0; i < dayPowerRanges.length; i++) {
                PowerRangeDay powerRangeDay = dayPowerRanges[i];
                if (powerRangeDay.isCloseWholeDay) {//00:00-00:00
                    off = todayDateTime;
                    getNextPowerOn(calendar);
                    return 1;
                } else if (Integer.parseInt(todayTime) < Integer.parseInt(powerRangeDay.startStr)) {
                    off = todayDateTime;
                    on = todayDate + powerRangeDay.startStr;
                    return 1;
                } else if (Integer.parseInt(todayTime) <= Integer.parseInt(powerRangeDay.endStr)) {//off
                    off = todayDate + powerRangeDay.endStr;
                    if (i < dayPowerRanges.length - 1) {//on
                        on = todayDate + dayPowerRanges[i + 1].startStr;
                    } else {
                        getNextPowerOn(calendar);
                    }
                    return 1;
                }
            }
            //当前时间已过所有时间段
            off = todayDateTime;
            getNextPowerOn(calendar);
            return 1;
        }
    }

    /**
     * A null or empty week array counts as all disabled; otherwise true only when no entry has
     * isEnable set.
     */
    private boolean isWeekPowerRangeAllDisable() {
        if (weekPowerRanges == null || weekPowerRanges.length <= 0) {
            return true;
        }
        for (PowerRangeWeek powerRangeWeek : weekPowerRanges) {
            if (powerRangeWeek.isEnable) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also true for a null or empty array; handleWeekTimeOnOff calls it only after ruling those
     * out.
     */
    private boolean isWeekPowerRangeAllCloseWholeDay() {
        if (weekPowerRanges == null || weekPowerRanges.length <= 0) {
            return true;
        }

        for (PowerRangeWeek powerRangeWeek : weekPowerRanges) {
            if (!powerRangeWeek.isCloseWholeDay) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any configured schedule counts, except a week schedule whose entries are all disabled; the
     * next-day recursions stop when this is false.
     */
    private boolean hasPowerData() {
        if (holidayPowerRanges != null) {
            return true;
        } else if (weekPowerRanges != null && !isWeekPowerRangeAllDisable()) {
            return true;
        } else if (dayPowerRanges != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when some holiday range ends on or after the given yyyyMMdd date, compared as integers;
     * getNextPowerOn checks it before storing the no-power-on marker.
     */
    private boolean hasHolidayFrom(String date) {
        if (holidayPowerRanges == null) {
            return false;
        }
        for (PowerRangeDate holidayPowerRange : holidayPowerRanges) {
            if (Integer.parseInt(holidayPowerRange.endDateStr) >= Integer.parseInt(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (SUNDAY = 1 to SATURDAY = 7) to a Monday-based index: Monday 2
     * gives 0, Saturday 7 gives 5, and Sunday 1 gives -1, which wraps to 6.
     */
    private int curWeekIndex(Calendar calendar) {
        int curWeek = (calendar.get(Calendar.DAY_OF_WEEK) - 1) - 1;
        if (curWeek == -1) {
            curWeek = 6;
        }
        return curWeek;
    }

    /**
     * 解析控制板定时配置
     *
     * @param originStr 原字符串，包括"000000-000000"
     * @return 替换后的字符串数组，如果所有元素均为"000000-000000",则返回null；
     */
    private String[] replaceAndGetArray(String originStr, String defItem, boolean isDateItem) {
        // Placeholders are removed only when isDateItem is true, in every position: ",def" after
        // other entries, then a leading "def,", then a lone def. For example
        // "000000-000000,083000-120000" becomes "083000-120000". replaceAll takes a regular
        // expression, which matches literally here because the placeholders hold only digits,
        // dashes and spaces. The week call passes false, keeping one slot per weekday.
        String strComplete = originStr;
        if (isDateItem) {
            strComplete = strComplete.
                    replaceAll("," + defItem, "").replace(defItem + ",", "").replace(defItem, "");
            if ("".equals(strComplete)) {
                return null;
            }
        }
        // Never null on this path; split drops trailing empty strings.
        return strComplete.split(",");
    }

}
