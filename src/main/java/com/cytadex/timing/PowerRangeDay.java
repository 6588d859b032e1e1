/*
 * Holds a daily interval as HHmmss strings, where a start later than the end means the range wraps
 * past midnight. The constructor sets isJumpDay before isCloseWholeDay, which may rewrite the
 * strings. compareTo uses both ranges' flags to decide whether two daily ranges can coexist. On a
 * conflict it logs and, when isFullDate is set, shows a toast.
 */
package com.cytadex.timing;

import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;

/**
 * 一个时间段
 * 开始时间可以小于，大于，等于结束时间
 */
public class PowerRangeDay {

    public String startStr;
    public String endStr;

    public boolean isValid;

    public boolean isCloseWholeDay;

    public boolean isJumpDay;

    /**
     * Non-null strings must be numeric; otherwise isJumpDay throws NumberFormatException.
     */
    public PowerRangeDay(String startStr, String endStr) {
        this.startStr = startStr;
        this.endStr = endStr;
        isValid = isValid();
        if (isValid) {
            isJumpDay = isJumpDay();
            isCloseWholeDay = isCloseWholeDay();
        }
    }

    private boolean isValid() {
        return startStr != null && endStr != null;
    }

    private boolean isCloseWholeDay() {
        // Equal times other than midnight become 000000-000000; isJumpDay was already false for
        // them.
        if (startStr != null && endStr != null && startStr.equals(endStr) && !"000000".equals(startStr) && !"000000".equals(endStr)) {
            startStr = "000000";
            endStr = "000000";
            return true;
        }
        return false;
    }

    private boolean isJumpDay() {
        // A start later than the end, such as 220000-060000, crosses midnight. Equal strings are
        // excluded, so >= acts as >.
        return !startStr.equals(endStr) && Integer.parseInt(startStr) >= Integer.parseInt(endStr);
    }

    public int compareTo(PowerRangeDay pr, boolean isFullDate) {
        if (!isValid || !pr.isValid) {
            LogUtil.i("Timing", "day conflict: invalid power range " + this.toString() + " " + pr.toString());
            return -1;
        }
        return compareTo(pr, 60 * 1000 + 1, isFullDate);
    }

    private int compareTo(PowerRangeDay pr, long tolerance, boolean isFullDate) {
        // A wrapping range and a plain one fit together only when the plain one lies in the gap
        // between the wrapping range's end and its start, with the margin on both sides. For
        // example, 220000-060000 against 080000-200000 returns 1.
        if (isJumpDay && !pr.isJumpDay && CommonUtil.getDayTime(endStr) < CommonUtil.getDayTime(pr.startStr) - tolerance
                && CommonUtil.getDayTime(pr.endStr) < CommonUtil.getDayTime(startStr) - tolerance) {
            return 1;
        }
        if (pr.isJumpDay && !isJumpDay && CommonUtil.getDayTime(pr.endStr) < CommonUtil.getDayTime(startStr) - tolerance
                && CommonUtil.getDayTime(endStr) < CommonUtil.getDayTime(pr.startStr) - tolerance) {
            return 0;
        }
        // Two wrapping ranges both cover midnight, so they are never tested here and fall through
        // as a conflict.
        if (!isJumpDay && !pr.isJumpDay) {
            if (CommonUtil.getDayTime(endStr) < CommonUtil.getDayTime(pr.startStr) - tolerance) {
                return 0;
            }
            if (CommonUtil.getDayTime(pr.endStr) < CommonUtil.getDayTime(startStr) - tolerance) {
                return 1;
            }
        }
        LogUtil.i("Timing", "day conflict: conflict power range " + this.toString() + " " + pr.toString());
        if (isFullDate) {
            StringBuilder sb = new StringBuilder("时间段冲突：");
            sb.append(startStr).append("-").append(endStr).append(" ").append(pr.startStr).append("-").append(pr.endStr);
            ToastUtils.showLong(sb.toString());
        }
        return -1;
    }

    @Override
    public String toString() {
        return startStr + "-" + endStr;
    }
}
