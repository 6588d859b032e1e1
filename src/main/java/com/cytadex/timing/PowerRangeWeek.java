/*
 * Holds one daily HHmmss interval, where 000000-000000 means disabled. A disabled range keeps
 * isValid, isJumpDay and isCloseWholeDay false.
 */
package com.cytadex.timing;

/**
 * 一个时间段
 */
public class PowerRangeWeek {

    public String startStr;
    public String endStr;

    public boolean isValid;
    public boolean isEnable;

    public boolean isCloseWholeDay;

    public boolean isJumpDay;

    public PowerRangeWeek(String startStr, String endStr) {
        this.startStr = startStr;
        this.endStr = endStr;
        isEnable = isEnable();
        if(isEnable) {
            isValid = isValid();
            if (isValid) {
                isJumpDay = isJumpDay();
                isCloseWholeDay = isCloseWholeDay();
            }
        }
    }

    private boolean isValid(){
        return startStr != null && endStr != null;
    }

    private boolean isCloseWholeDay() {
        // Any string containing 000000 is left alone. Otherwise equal start and end times are
        // rewritten to 000000-000000.
        if (startStr != null && endStr != null && startStr.equals(endStr) && !startStr.contains("000000") && !endStr.contains("000000")) {
            startStr = "000000";
            endStr = "000000";
            return true;
        }
        return false;
    }

    private boolean isEnable(){
        // Two null strings count as enabled and then fail isValid.
        return !"000000".equals(startStr) || !"000000".equals(endStr);
    }

    private boolean isJumpDay() {
        return !startStr.equals(endStr) && Integer.parseInt(startStr) >= Integer.parseInt(endStr);
    }
}
