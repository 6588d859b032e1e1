/*
 * Holds one on/off interval in one of two forms. getPR1 takes full yyyyMMddHHmmss timestamps and
 * parses them to Dates, while getPR2 keeps time-of-day strings as given. The factories store the
 * results of isValid, isCloseWholeDay and isOpenWholeDay in the same-named fields. compareTo reads
 * those fields to order two ranges or report an overlap.
 */
package com.cytadex.timing;

import com.cytadex.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一个时间段
 */
public class PowerRange {

    /**
     * startStr and endStr belong to the timestamp form, and startTime and endTime to the
     * time-of-day form; each factory sets only one pair.
     */
    public String startStr;
    public String endStr;

    public String startTime;
    public String endTime;

    public Date startDate;
    public Date endDate;

    public boolean isValid;

    public boolean isCloseWholeDay;
    public boolean isOpenWholeDay;

    public boolean isJumpDay;
    public boolean isJumpYear;

    /**
     * Takes full yyyyMMddHHmmss timestamps. The range is valid when start equals end or start is
     * before end. isOpenWholeDay is left false.
     */
    public static PowerRange getPR1(String startStr, String endStr) {
        PowerRange powerRange = new PowerRange();

        powerRange.setStartTime1(startStr);
        powerRange.setEndTime1(endStr);
        powerRange.isValid = powerRange.isValid();
        powerRange.isCloseWholeDay = powerRange.isCloseWholeDay();

        return powerRange;
    }

    /**
     * The strings are stored without parsing, so any two non-null values are valid and startDate
     * and endDate stay null.
     */
    public static PowerRange getPR2(String startStr, String endStr) {
        PowerRange powerRange = new PowerRange();
        powerRange.startTime = startStr;
        powerRange.endTime = endStr;
        powerRange.isValid = powerRange.isValid();
        powerRange.isCloseWholeDay = powerRange.isCloseWholeDay();
        powerRange.isOpenWholeDay = powerRange.isOpenWholeDay();

        return powerRange;
    }

    public void setStartTime1(String time) {
        startDate = CommonUtil.parseDateTime(new SimpleDateFormat("yyyyMMddHHmmss"), time);
        this.startStr = time;
    }

    public void setEndTime1(String time) {
        endDate = CommonUtil.parseDateTime(new SimpleDateFormat("yyyyMMddHHmmss"), time);
        this.endStr = time;
    }

    /**
     * Valid when either form is complete: the timestamps parse and do not run backwards, or both
     * time-of-day strings are non-null.
     */
    public boolean isValid() {
        return (startDate != null && endDate != null && startStr != null && endStr != null &&
                (startStr.equals(endStr) || startDate.before(endDate)))
                || (startTime != null && endTime != null);
    }

    public boolean isCloseWholeDay() {
        // Equal start and end mean closed all day, except the time-of-day pair 000000-000000,
        // which isOpenWholeDay treats as open all day.
        return (startStr != null && endStr != null && startStr.equals(endStr))
                || (startTime != null && endTime != null && startTime.equals(endTime) && !"000000".equals(startTime) && !"000000".equals(endTime));
    }

    public boolean isOpenWholeDay() {
        return "000000".equals(startTime) && "000000".equals(endTime);
    }

    /**
     * Returns 0 when this range lies entirely before pr, 1 when it lies after, and -1 for overlap,
     * touching ends or an invalid range. A set isJumpDay on either side places that range after
     * the other.
     */
    public int compareTo(PowerRange pr) {
        if (!isValid || !pr.isValid) {
            return -1;
        }
        if (isJumpDay) {
            return 1;
        }
        if (pr.isJumpDay) {
            return 0;
        }
        if (endDate.before(pr.startDate)) {
            return 0;
        }
        if (pr.endDate.before(startDate)) {
            return 1;
        }
        return -1;
    }
}
