/*
 * Holds a dated interval parsed from yyyyMMddHHmmss strings, keeping their yyyyMMdd parts for the
 * same-day check. The constructor computes validity first, and only a valid range gets its
 * whole-day and single-day flags. compareTo orders two ranges with a margin of just over one
 * minute and returns -1 when they overlap.
 */
package com.cytadex.timing;

import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一个时间段
 * 开始时间不晚于结束时间
 */
public class PowerRangeDate {

    public String startDateStr;
    public String endDateStr;

    public String startStr;
    public String endStr;

    public Date startDate;
    public Date endDate;

    public boolean isValid;

    public boolean isCloseWholeDay;

    public boolean isSingleDay;
    public boolean isJumpYear;

    /**
     * A null string, or one shorter than 8 characters, throws, because the date part is cut out
     * with substring.
     */
    public PowerRangeDate(String startStr, String endStr) {
        setStartTime1(startStr);
        setEndTime1(endStr);
        isValid = isValid();
        if (isValid) {
            isCloseWholeDay = isCloseWholeDay();
            isSingleDay = isSingleDay();
        }
    }

    private void setStartTime1(String time) {
        startDate = CommonUtil.parseDateTime(new SimpleDateFormat("yyyyMMddHHmmss"), time);
        this.startStr = time;
        startDateStr = time.substring(0, 8);
    }

    private void setEndTime1(String time) {
        endDate = CommonUtil.parseDateTime(new SimpleDateFormat("yyyyMMddHHmmss"), time);
        this.endStr = time;
        endDateStr = time.substring(0, 8);
    }

    private boolean isValid() {
        if (startDate == null || endDate == null || startStr == null || endStr == null) {
            return false;
        }
        return (startStr.equals(endStr) || startDate.before(endDate));
    }

    /**
     * For equal start and end, both strings are rewritten to that date's midnight, so
     * yyyyMMdd123000 becomes yyyyMMdd000000. startDate and endDate keep their parsed values.
     */
    private boolean isCloseWholeDay() {
        if (startStr != null && endStr != null && startStr.equals(endStr) && !startStr.contains("000000") && !endStr.contains("000000")) {
            startStr = startStr.substring(0, 8) + "000000";
            endStr = startStr;
            return true;
        }
        return false;
    }

    /**
     * 开始与结束是否在同一日期
     */
    private boolean isSingleDay() {
        return endDateStr.equals(startDateStr);
    }

    /**
     * Returns 0 when this range ends well before pr, 1 when pr ends well before this one, and -1
     * for invalid input or overlap.
     */
    public int compareTo(PowerRangeDate pr, boolean isFullDate) {
        if (!isValid || !pr.isValid) {
            LogUtil.i("Timing", "date conflict: invalid power range" + this.toString() + " " + pr.toString());
            return -1;
        }
        return compareTo(pr, 60 * 1000 + 1, isFullDate);
    }

    private int compareTo(PowerRangeDate pr, long tolerance, boolean isFullDate) {
        // The gap must exceed 60 001 ms. If this range ends at 10:00:00, a pr starting at 10:01:00
        // conflicts, while one starting at 10:01:01 returns 0.
        if (endDate.getTime() < pr.startDate.getTime() - tolerance) {
            return 0;
        }
        if (pr.endDate.getTime() < startDate.getTime() - tolerance) {
            return 1;
        }
        LogUtil.i("Timing", "date conflict: conflict power range" + this.toString() + " " + pr.toString());
        return -1;
    }

    @Override
    public String toString() {
        return startStr + "-" + endStr;
    }
}
