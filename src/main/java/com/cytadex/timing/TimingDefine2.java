/*
 * Checks and stores timer schedules at three levels: a five-slot daily list of time ranges, a
 * seven-slot weekly list, and a free-length list of date-range entries. Each check method parses
 * the raw strings and rejects conflicting or overlapping combinations. Only when it returns true
 * does it write its result, and only into the temp fields. The matching confirm method then copies
 * those temp references into the live fields, so callers run a check and call its confirm only
 * after a true result. All state is static and shared, and each of the three check methods holds
 * the class lock while it runs.
 */
package com.cytadex.timing;

import java.util.ArrayList;
import java.util.List;

public class TimingDefine2 {
    /**
     * Type codes shared by day, week and date entries. DISABLE marks either a whole day schedule
     * in which no range parsed or a week slot whose text could not be read; date entries never get
     * it.
     */
    public static final int TIMING_TYPE_NORMAL = 0;
    public static final int TIMING_TYPE_WHOLEDAYOPEN = 1;
    public static final int TIMING_TYPE_WHOLEDAYCLOSE = 2;
    public static final int TIMING_TYPE_JUMP = 3;
    public static final int TIMING_TYPE_DISABLE = 4;

    /**
     * Live day state, replaced only by confirmDay. The list holds NORMAL ranges only; the single
     * overnight range is kept apart in jumpTimingDay.
     */
    public static List<TimingDay> timingDayList = new ArrayList<>();
    /**
     * After confirmDay this is OPEN, CLOSE, DISABLE or NORMAL. A schedule whose only range is an
     * overnight one also counts as NORMAL.
     */
    public static int dayTimingType = TIMING_TYPE_NORMAL;
    public static TimingDay jumpTimingDay;

    /**
     * Live week list in input order. Slots that checkWeekValid skips leave no entry, so a list
     * position need not equal the input index.
     */
    public static List<TimingWeek> timingWeekList = new ArrayList<>();

    /**
     * Live date list in the order left by the sorting pass in checkDateValid.
     */
    public static List<TimingDate> timingDateList = new ArrayList<>();

    /**
     * Staging values, written only by a check that returns true and read by the confirm methods.
     * Until the first success they keep these initial defaults.
     */
    public static List<TimingDay> tempTimingDayList = new ArrayList<>();
    public static int tempDayTimingType = TIMING_TYPE_NORMAL;
    public static TimingDay tempJumpTimingDay;
    public static List<TimingWeek> tempTimingWeekList = new ArrayList<>();
    public static List<TimingDate> tempTimingDateList = new ArrayList<>();

    /**
     * Parsed day slot: startEnd keeps the two original texts and startEndLong the same values as
     * numbers. Both are set only for NORMAL and JUMP entries.
     */
    public static class TimingDay {
        public String[] startEnd;//start-end
        public long[] startEndLong;//startLong-endLong
        public int type = TIMING_TYPE_NORMAL;
    }

    /**
     * Week slot; whole-day and DISABLE slots leave both arrays null, so read startEndLong only
     * after checking the type.
     */
    public static class TimingWeek {
        public String[] startEnd;//start-end
        public long[] startEndLong;//startLong-endLong
        public int type = TIMING_TYPE_NORMAL;
    }

    /**
     * Date entry; every stored entry has a date range, but only NORMAL entries carry the
     * time-of-day range in dayStartEnd.
     */
    public static class TimingDate {
        public String[] dateStartEnd;//start-end
        public long[] dateStartEndLong;//dateStartLong-dateEndLong
        public String[] dayStartEnd;//start-end
        public long[] dayStartEndLong;//dayStartLong-endLong
        public int type = TIMING_TYPE_NORMAL;
    }

    /**
     * Classifies each slot as whole-day open, whole-day close, an ordinary range or an overnight
     * range. It then rejects mixed kinds, more than one overnight range, and ordinary ranges that
     * overlap each other or the overnight range, and on success stages the result for confirmDay.
     */
    public static synchronized boolean checkDayValid(String[] days) {
        // A wrong slot count rejects the call, while a malformed slot is only skipped.
        if(days.length != 5) return false;
        int len = days.length;
        List<TimingDay> timingDayTempList = new ArrayList<>();
        int wholeDayOpenCount = 0, jumpCount = 0;
        int wholeDayCloseCount = 0;
        int timingCount = 0;

        // Remembers the last overnight range seen; it is never put in timingDayTempList, so the
        // overlap sort below ignores it.
        TimingDay TimingDay2 = null;

        for (int i = 0; i < len; i++) {
            String[] startEnd = days[i].split("-");
            // Slots without exactly one dash, such as "" or "08:00-09:00" (two parts but not
            // numeric), are dropped silently.
            if (startEnd.length != 2) continue;
            long startLong, endLong;
            try {
                startLong = Long.parseLong(startEnd[0]);
                endLong = Long.parseLong(startEnd[1]);
            } catch (NumberFormatException e) {
                continue;
            }
            TimingDay timingDay = new TimingDay();
            // Compares the texts, not the numbers: "000000-000000" opens the whole day and
            // "235959-235959" closes it. "0-000000" is equal only as numbers, so it matches no
            // branch below and is dropped.
            if (startEnd[0].equals(startEnd[1])) {
                //起止相同："000000"为全天开启，其余为全天关闭
                if ("000000".equals(startEnd[0])) {
                    wholeDayOpenCount++;
                } else {
                    wholeDayCloseCount++;
                }
            } else {
                if (startLong < endLong) {//普通时间段定时
                    timingCount++;
                    timingDay.startEnd = startEnd;
                    timingDay.startEndLong = new long[]{startLong, endLong};
                    timingDay.type = TIMING_TYPE_NORMAL;
                    timingDayTempList.add(timingDay);
                } else if (startLong > endLong) {//跨天时间段定时
                    // Start greater than end means the range runs past midnight, e.g.
                    // 220000-060000. It also counts in timingCount, so it conflicts with whole-day
                    // slots.
                    timingCount++;
                    jumpCount++;
                    timingDay.startEnd = startEnd;
                    timingDay.startEndLong = new long[]{startLong, endLong};
                    timingDay.type = TIMING_TYPE_JUMP;
                    TimingDay2 = timingDay;
                }
            }
        }
        // The three checks make a whole-day slot exclusive of any range and of the other whole-day
        // kind. Repeats of the same kind, such as two "000000-000000" slots, pass.
        if (wholeDayOpenCount > 0) {
            if (timingCount > 0) {//全天开启与普通或者跳日定时互斥
                return false;
            }
        }
        if (wholeDayOpenCount > 0) {
            if (wholeDayCloseCount > 0) {//全天开启与全天关闭互斥
                return false;
            }
        }
        if (wholeDayCloseCount > 0) {
            if (timingCount > 0) {//全天关闭与普通或者跳日定时互斥
                return false;
            }
        }
        if (wholeDayOpenCount == 0 && wholeDayCloseCount == 0) {
            // can not multi jump
            if (jumpCount > 1) {
                // At most one overnight range is allowed.
                return false;
            } else if (jumpCount == 1 && TimingDay2 != null && timingDayTempList.size() > 0) {//找到跨天的startLong>endLong
                // Each ordinary range must lie inside the gap between the overnight end and start,
                // and touching is allowed. With 220000-060000, 080000-180000 passes
                // (060000<=080000, 220000>=180000), but 050000-070000 fails because 060000>050000.
                for (TimingDay timingDayTmp : timingDayTempList) {
                    if (!((TimingDay2.startEndLong[1] <= timingDayTmp.startEndLong[0] && TimingDay2.startEndLong[0] >= timingDayTmp.startEndLong[1]))) {
                    	/**
                    	 * TimingDay2.startEndLong[1]: 跳日结束时间
                    	 * timingDayTmp.startEndLong[0]:普通时间段开始时间
                    	 * TimingDay2.startEndLong[0]: 跳日开始时间
                    	 * timingDayTmp.startEndLong[1]:普通时间段结束时间
                    	 * 需同时满足跳日结束<=普通时间段开始且跳日开始>=普通时间段结束，否则返回false
                        */
                        return false;
                    }
                }

            }
            //解析，排序
            //排序之后看相邻两段（需去掉跳日）是否有交叉情况，如果有交叉返回false
            for (int i = 0; i < timingDayTempList.size() - 1; i++) {
                // Bubble passes that check and sort at once. Any compared pair that overlaps or
                // even touches rejects the call; a reversed pair is swapped, so the list ends up
                // ascending by start. 080000-120000 and 120000-140000 fail since 120000>=120000;
                // 130000-140000 before 080000-090000 get swapped.
                for (int j = 0; j < timingDayTempList.size() - 1 - i; j++) {
                    TimingDay timingDay = timingDayTempList.get(j);
                    TimingDay timingDay2 = timingDayTempList.get(j + 1);
                    if (timingDay.startEndLong[1] >= timingDay2.startEndLong[0] && timingDay.startEndLong[0] <= timingDay2.startEndLong[1]) {
                    	/**
                    	 * timingDay.startEndLong[1]:前一个时间段结束时间
                    	 * timingDay2.startEndLong[0]:后一个时间段开始时间
                    	 * timingDay.startEndLong[0]: 前一个时间段开始时间
                    	 * timingDay2.startEndLong[1]: 后一个时间段结束时间
                    	 * 前一个时间段结束时间>=后一个时间段开始时间 and 前一个时间段开始时间<= 后一个时间段结束时间，返回false
                        */
                        return false;
                    }
                    // Once the pair does not overlap, the first range lies either wholly before or
                    // wholly after the second, so this test alone decides the order.
                    if (timingDay.startEndLong[0] > timingDay2.startEndLong[1]) {
                    	//换序
                        timingDayTempList.set(j, timingDay2);
                        timingDayTempList.set(j + 1, timingDay);
                    }
                }
            }
        }

        // Priority is open, close, then DISABLE when no range parsed, else NORMAL. A lone
        // overnight range gives NORMAL with an empty list and tempJumpTimingDay set.
        if (wholeDayOpenCount > 0) {
        	//day输入"000000-000000"
            tempDayTimingType = TIMING_TYPE_WHOLEDAYOPEN;
        } else if (wholeDayCloseCount > 0) {
        	//day输入起止相同且不为"000000"，例如"235959-235959"
            tempDayTimingType = TIMING_TYPE_WHOLEDAYCLOSE;
        }else if(timingCount ==0){
		    //没有普通定时时间段和跳日
		    tempDayTimingType = TIMING_TYPE_DISABLE;
		} else {
            tempDayTimingType = TIMING_TYPE_NORMAL;
        }
        // Null unless exactly one overnight range was accepted.
        tempJumpTimingDay = TimingDay2;
        tempTimingDayList = timingDayTempList;
        return true;
    }

    //设置参数值，day]-[week]-[date]设置成功时需调用此方法进行更新
    public static void confirmDay() {
        // Copies the staged references without checking them, so live and temp fields share the
        // same list until the next successful check replaces the temp one.
        dayTimingType = tempDayTimingType;//day的定时类型
        jumpTimingDay = tempJumpTimingDay;//day值为跳日时，保存day的值，否则保存null
        timingDayList = tempTimingDayList;//普通时间段day参数值
    }

    /**
     * Parses each weekly slot into a TimingWeek, then checks every overnight slot against the slot
     * after it (wrapping around), and stages the list for confirmWeek on success.
     */
    public static synchronized boolean checkWeekValid(String[] weeks) {
        // Exactly seven slots are required.
        if(weeks.length != 7) return false;
        int len = weeks.length;
        List<TimingWeek> timingWeekList2 = new ArrayList<>();

        for (int i = 0; i < len; i++) {
            TimingWeek timingWeek = new TimingWeek();
            // One-character entries or entries with a space take the prefix path, e.g. "1", "2",
            // "0 080000-180000"; all others are read as a bare start-end range.
            if (weeks[i].length() == 1 || weeks[i].contains(" ")) {
                String[] parts = weeks[i].split(" ");
                // A skipped entry adds nothing, so later entries shift down and the list can be
                // shorter than seven; the wraparound check below pairs slots by list position.
                if(parts[0].length() !=  1 || (parts.length == 1 && !parts[0].equals("1")&& !parts[0].equals("2") )) {
                    continue;
                }
                // Prefixes "1" and "2" mean whole day whatever follows, so "1 080000-090000" is
                // still OPEN.
                if (parts[0].equals("1")) {
                    timingWeek.type = TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN;
                    timingWeekList2.add(timingWeek);
                } else if (parts[0].equals("2")) {
                    timingWeek.type = TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE;
                    timingWeekList2.add(timingWeek);
                } else {
                	//戳之后有空格
                    if (parts.length == 2) {
                        // Any other one-character prefix must be followed by exactly one range
                        // token. A doubled space, as in "0  080000-180000", splits into three
                        // parts and falls to DISABLE below.
                        String[] startEnd = parts[1].split("-");
                        if (startEnd.length != 2) {
                            // Unlike the day parser, an unreadable range still keeps its slot,
                            // marked DISABLE, so the slot positions stay aligned.
                            timingWeek.type = TimingDefine2.TIMING_TYPE_DISABLE;
                            timingWeekList2.add(timingWeek);
                            continue;
                        }
                        long weekStartLong, weekEndLong;
                        try {
                            weekStartLong = Long.parseLong(startEnd[0]);
                            weekEndLong = Long.parseLong(startEnd[1]);
                        } catch (NumberFormatException e) {
                            timingWeek.type = TimingDefine2.TIMING_TYPE_DISABLE;
                            timingWeekList2.add(timingWeek);
                            continue;
                        }
                        if (weekStartLong < weekEndLong) {
                            timingWeek.startEnd = startEnd;
                            timingWeek.startEndLong = new long[]{weekStartLong, weekEndLong};
                            timingWeek.type = TIMING_TYPE_NORMAL;
                        } else if (weekStartLong > weekEndLong) {//表示此次定时为跨周定时
                            timingWeek.startEnd = startEnd;
                            timingWeek.startEndLong = new long[]{weekStartLong, weekEndLong};
                            timingWeek.type = TIMING_TYPE_JUMP;
                        } else if (weekStartLong == weekEndLong) {
                            if (weekStartLong == 0) {
                                timingWeek.type = TIMING_TYPE_WHOLEDAYOPEN;
                            } else {
                                timingWeek.type = TIMING_TYPE_WHOLEDAYCLOSE;
                            }
                        }
                        timingWeekList2.add(timingWeek);
                    } else {
                        timingWeek.type = TimingDefine2.TIMING_TYPE_DISABLE;
                        timingWeekList2.add(timingWeek);
                    }
                }
            } else {
            	//week = 123456-234501
                String[] startEnd = weeks[i].split("-");
                // An entry that does not split into two parts, such as "" (one part), becomes
                // DISABLE.
                if (startEnd.length != 2) {
                    timingWeek.type = TimingDefine2.TIMING_TYPE_DISABLE;
                    timingWeekList2.add(timingWeek);
                    continue;
                }
                long weekStartLong, weekEndLong;
                try {
                    weekStartLong = Long.parseLong(startEnd[0]);
                    weekEndLong = Long.parseLong(startEnd[1]);
                } catch (NumberFormatException e) {
                    timingWeek.type = TimingDefine2.TIMING_TYPE_DISABLE;
                    timingWeekList2.add(timingWeek);
                    continue;
                }
                if (startEnd[0].equals(startEnd[1])) {
                    if ("000000".equals(startEnd[0])) {
                        timingWeek.type = TimingDefine2.TIMING_TYPE_WHOLEDAYOPEN;
                    } else {
                        timingWeek.type = TimingDefine2.TIMING_TYPE_WHOLEDAYCLOSE;
                    }
                } else {
                    if (weekStartLong < weekEndLong) {
                        timingWeek.startEnd = startEnd;
                        timingWeek.startEndLong = new long[]{weekStartLong, weekEndLong};
                        timingWeek.type = TIMING_TYPE_NORMAL;
                    } else if (weekStartLong > weekEndLong) {
                        timingWeek.startEnd = startEnd;
                        timingWeek.startEndLong = new long[]{weekStartLong, weekEndLong};
                        timingWeek.type = TIMING_TYPE_JUMP;
                    }
                }
                timingWeekList2.add(timingWeek);
            }
        }

        // For each overnight slot, looks at the next slot, with the last wrapping to the first. A
        // NORMAL follower must start strictly after the overnight end, and a whole-day follower is
        // rejected; DISABLE or another overnight follower passes. After 220000-060000,
        // 060000-180000 fails and 070000-180000 passes.
        for (int i = 0; i < timingWeekList2.size(); i++) {
            TimingWeek timingWeek1 = timingWeekList2.get(i);
            TimingWeek timingWeek2;//前一个week的后一个week
            if (timingWeek1.type == TIMING_TYPE_JUMP) {
                if (i == timingWeekList2.size() - 1) {
                    timingWeek2 = timingWeekList2.get(0);
                } else {
                    timingWeek2 = timingWeekList2.get(i + 1);
                }
                if (timingWeek2.type == TIMING_TYPE_NORMAL) {
                    if (timingWeek1.startEndLong[1] > timingWeek2.startEndLong[0]) {
                    	//下一个星期普通定时的小于跳周的终点，不能设置
                        return false;
                    } else if (timingWeek1.startEndLong[1] == timingWeek2.startEndLong[0]) {
                    	//下一个星期普通定时开始的时间段等于跳周结束时间段也不能设置
                        return false;
                    }
                }
                if (timingWeek2.type == TIMING_TYPE_WHOLEDAYOPEN || timingWeek2.type == TIMING_TYPE_WHOLEDAYCLOSE) {
                    return false;
                }
            }
        }

        // Staged only when no overnight slot failed.
        tempTimingWeekList = timingWeekList2;
        return true;
    }

    //设置参数值，day]-[week]-[date]设置成功时需调用此方法进行更新
    public static void confirmWeek() {
        // Publishes the last successfully staged week list without checking it again.
        timingWeekList = tempTimingWeekList;
    }

    /**
     * Parses date entries with or without a 0/1/2 prefix, then sorts them while rejecting
     * overlaps, and stages them for confirmDate. There is no count check. Malformed entries are
     * skipped, but a reversed date range rejects the whole call.
     */
    public static boolean checkDateValid(String[] dates) {
        // Takes the same class lock that the static synchronized check methods use.
        synchronized (TimingDefine2.class) {
            List<TimingDate> timingDateList2 = new ArrayList<>();

            for (int i = 0; i < dates.length; i++) {
                String[] parts = dates[i].split(" ");
                TimingDate timingDate = null;
                // A first token longer than one character means no prefix; a one-character token
                // is a prefix; an entry starting with a space has an empty first token and stores
                // nothing.
                if(parts[0].length() > 1){
                	//格式无 0/1/2， month-day time-time，例如：0101-1231 070000-235959
                    String[] day = parts[0].split("-");
                    if (parts.length < 2) continue;
                    String[] time = parts[1].split("-");
                    if (day.length != 2 || time.length != 2) continue;//day.length==2才有month-day
                    long dayStartLong, dayEndLong, timeStartLong, timeEndLong;
                    try {
                        dayStartLong = Long.parseLong(day[0]);
                        dayEndLong = Long.parseLong(day[1]);
                        timeStartLong = Long.parseLong(time[0]);
                        timeEndLong = Long.parseLong(time[1]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Date ranges never wrap, so "1231-0101 ..." rejects the whole input.
                    if (dayStartLong > dayEndLong) {
                        return false;
                    }
                    // Times equal as text make a whole-day entry and leave dayStartEnd null.
                    if (time[0].equals(time[1])) {
                        if ("000000".equals(time[0])) {
                            timingDate = new TimingDate();
                            timingDate.dateStartEnd = day;
                            timingDate.dateStartEndLong = new long[]{dayStartLong, dayEndLong};
                            timingDate.type = TIMING_TYPE_WHOLEDAYOPEN;
                        } else {
                            timingDate = new TimingDate();
                            timingDate.dateStartEnd = day;
                            timingDate.dateStartEndLong = new long[]{dayStartLong, dayEndLong};
                            timingDate.type = TIMING_TYPE_WHOLEDAYCLOSE;
                        }
                    } else {
                        // On a single date the time range may not run backwards; across several
                        // dates it may. Times equal only as numbers pass as NORMAL.
                        if ((dayStartLong == dayEndLong) && timeStartLong > timeEndLong) {
                            return false;
                        } else {
                            timingDate = new TimingDate();
                            timingDate.dateStartEnd = day;
                            timingDate.dateStartEndLong = new long[]{dayStartLong, dayEndLong};
                            timingDate.dayStartEnd = time;
                            timingDate.dayStartEndLong = new long[]{timeStartLong, timeEndLong};
                            timingDate.type = TIMING_TYPE_NORMAL;
                        }
                    }
                } else if(parts[0].length() == 1){
                	//0/1/2或其他
                    if ("0".equals(parts[0]) && parts.length == 3) {
                    	//0开始，接着:0 month-day time-time,例如：0 0101-0101 070000-235959
                        String[] day = parts[1].split("-");
                        // Prefix "0" needs exactly three tokens, otherwise the entry is ignored.
                        String[] time = parts[2].split("-");
                        if (day.length != 2 || time.length != 2) continue;
                        long dayStartLong, dayEndLong, timeStartLong, timeEndLong;
                        try {
                            dayStartLong = Long.parseLong(day[0]);
                            dayEndLong = Long.parseLong(day[1]);
                            timeStartLong = Long.parseLong(time[0]);
                            timeEndLong = Long.parseLong(time[1]);
                        } catch (NumberFormatException e) {
                            continue;
                        }

                        if (dayStartLong > dayEndLong) {
                            return false;
                        }
                        //型如：月-月 时间-时间
                        if (dayStartLong == dayEndLong) {
                        	//型如：月-月 时间-时间 且当month开始==month结束时，time开始>=time结束，则返回false
                            if (timeStartLong >= timeEndLong) {
                                return false;
                            }
                        }
                        // Unlike the unprefixed form, matching times never mean whole day here. "0
                        // 0101-0101 000000-000000" was rejected above, while "0 0101-0105
                        // 000000-000000" is stored as NORMAL.
                        timingDate = new TimingDate();
                        timingDate.dateStartEnd = day;
                        timingDate.dateStartEndLong = new long[]{dayStartLong, dayEndLong};
                        timingDate.dayStartEnd = time;
                        timingDate.dayStartEndLong = new long[]{timeStartLong, timeEndLong};
                        timingDate.type = TIMING_TYPE_NORMAL;
                    } else if ("1".equals(parts[0])) {
                        // Prefixes "1" and "2" need only a date range, and tokens after it are
                        // ignored. Other single-character prefixes leave timingDate null.
                        if (parts.length < 2) continue;
                    	//1 开始，接着1 month-day,例如：1 0101-0102
                        String[] day = parts[1].split("-");
                        if (day.length != 2) continue;
                        long dayStartLong, dayEndLong;
                        try {
                            dayStartLong = Long.parseLong(day[0]);
                            dayEndLong = Long.parseLong(day[1]);
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if (dayStartLong > dayEndLong) {
                            return false;
                        }
                        timingDate = new TimingDate();
                        timingDate.dateStartEnd = day;
                        timingDate.dateStartEndLong = new long[]{dayStartLong, dayEndLong};
                        timingDate.type = TIMING_TYPE_WHOLEDAYOPEN;
                    } else if ("2".equals(parts[0])) {
                        if (parts.length < 2) continue;
                    	//2 开始，接着2 month-day,例如：2 0101-0102
                        String[] day = parts[1].split("-");
                        if (day.length != 2) continue;
                        long dayStartLong, dayEndLong;
                        try {
                            dayStartLong = Long.parseLong(day[0]);
                            dayEndLong = Long.parseLong(day[1]);
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if (dayStartLong > dayEndLong) {
                            return false;
                        }
                        timingDate = new TimingDate();
                        timingDate.dateStartEnd = day;
                        timingDate.dateStartEndLong = new long[]{dayStartLong, dayEndLong};
                        timingDate.type = TIMING_TYPE_WHOLEDAYCLOSE;
                    }
                }
                // Null means the entry was skipped.
                if(timingDate!=null)
                    timingDateList2.add(timingDate);
            }

            // Bubble passes that check and sort at once. Two NORMAL entries with identical date
            // ranges are compared and ordered by time, and any other pair by date range. So NORMAL
            // entries on different but overlapping ranges fail (0101-0110 and 0105-0120), as do
            // touching ranges such as 0101-0105 and 0105-0110.
            int len = timingDateList2.size();
            for (int i = 0; i < len - 1; i++) {
                for (int j = 0; j < timingDateList2.size() - 1 - i; j++) {
                    TimingDate timingDate = timingDateList2.get(j);
                    TimingDate timingDate2 = timingDateList2.get(j + 1);
                    if ((timingDate.type == TIMING_TYPE_NORMAL && timingDate2.type == TIMING_TYPE_NORMAL)
                            && (timingDate.dateStartEndLong[0] == timingDate2.dateStartEndLong[0] && timingDate.dateStartEndLong[1] == timingDate2.dateStartEndLong[1])) {
                        // Same date range: 080000-120000 and 130000-180000 pass, while
                        // 080000-130000 and 130000-180000 fail because the ends touch.
                        if (timingDate.dayStartEndLong[1] >= timingDate2.dayStartEndLong[0] && timingDate.dayStartEndLong[0] <= timingDate2.dayStartEndLong[1]) {
                        	/**
                        	 * 同一个month时间段，如果 当前段的day满足：结束时间>=另一段的开始时间 并且 开始时间<=另一段的结束时间，不能设置
                        	 */
                            return false;
                        } else if (timingDate.dayStartEndLong[0] > timingDate2.dayStartEndLong[1]) {
                        	//再通根据day开始的时间值进行排序，叫紧跟的放前面
                            timingDateList2.set(j, timingDate2);
                            timingDateList2.set(j + 1, timingDate);
                        }
                    } else {
                        if (timingDate.dateStartEndLong[1] >= timingDate2.dateStartEndLong[0] && timingDate.dateStartEndLong[0] <= timingDate2.dateStartEndLong[1]) {
                        	/**
                        	 * 不同一个month，如果 当前段的month满足：结束时间>=另一段的开始时间 并且 开始时间<=另一段的结束时间，不能设置
                        	 */
                            return false;
                        } else if (timingDate.dateStartEndLong[0] > timingDate2.dateStartEndLong[1]) {
                        	//再通根据month开始的时间值进行排序，叫紧跟的放前面
                            timingDateList2.set(j, timingDate2);
                            timingDateList2.set(j + 1, timingDate);
                        }
                    }
                }
            }

            // Final pass over neighbours in sorted order. A NORMAL entry next to a whole-day one
            // may not share a boundary date in either direction; two NORMAL entries fail when one
            // ends on the date the other starts and their times reach each other.
            for (int i = 0; i < timingDateList2.size() - 1; i++) {
                TimingDate timingDate = timingDateList2.get(i);
                TimingDate timingDate2 = timingDateList2.get(i + 1);
                //一个为普通定时，另一个不是普通定时
                if ((timingDate.type == TIMING_TYPE_NORMAL && (timingDate2.type == TIMING_TYPE_WHOLEDAYOPEN
                        || timingDate2.type == TIMING_TYPE_WHOLEDAYCLOSE)) || (timingDate2.type == TIMING_TYPE_NORMAL
                        && (timingDate.type == TIMING_TYPE_WHOLEDAYOPEN || timingDate.type == TIMING_TYPE_WHOLEDAYCLOSE))) {
                	//一个段的month结束值等于另一个段的month开始值，或反之，不能设置
                    if (timingDate.dateStartEndLong[1] == timingDate2.dateStartEndLong[0]
                            || timingDate.dateStartEndLong[0] == timingDate2.dateStartEndLong[1]) {
                        return false;
                    }
                } else if (timingDate.type == TIMING_TYPE_NORMAL && timingDate2.type == TIMING_TYPE_NORMAL) {
                	//两个type都等于0的月时间段，同一个月份内可以设置不同的天数
                    if (timingDate.dateStartEndLong[1] == timingDate2.dateStartEndLong[0]
                            && timingDate.dayStartEndLong[1] >= timingDate2.dayStartEndLong[0]) {
                    	//在当前dayEnd>=下一个dayStart时，表示此天重复了，不能设置
                        return false;
                    }
                }
            }
            // Staged only if no check above returned false.
            tempTimingDateList = timingDateList2;
        }
        return true;
    }

    //设置参数值，day]-[week]-[date]设置成功时需调用此方法进行更新
    public static void confirmDate() {
        // Publishes the last successfully staged date list without checking it again.
        timingDateList = tempTimingDateList;
    }
}
