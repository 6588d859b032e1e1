// Stand-in for the sdkapi board SDK's timed power on/off part: keeps the times and modes it is given.
package com.sdkapi.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ApiTimerSwitch {
    /** "yyyy-MM-dd HH:mm"; null when cleared. */
    private String onTime;
    private String offTime;
    private boolean switchOnoff;
    private boolean standbyMode;
    private boolean type;

    /** A time not in "yyyy-MM-dd HH:mm" is refused. */
    public synchronized boolean setTimerOnYmdTime(String time) {
        if (!valid(time)) return false;
        onTime = time;
        return true;
    }

    public synchronized boolean setTimerOffYmdTime(String time) {
        if (!valid(time)) return false;
        offTime = time;
        return true;
    }

    private static boolean valid(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setLenient(false);
            return time != null && f.parse(time) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    public synchronized String getTimerOnYmdTime() { return onTime; }
    public synchronized String getTimerOffYmdTime() { return offTime; }
    public synchronized void clearTimerOnTime() { onTime = null; }
    public synchronized void clearTimerOffTime() { offTime = null; }
    public synchronized boolean getTimerSwitchOnoff() { return switchOnoff; }
    public synchronized void setTimerSwitchOnoff(boolean onoff) { switchOnoff = onoff; }
    public synchronized boolean getTimerStandbyMode() { return standbyMode; }
    public synchronized void setTimerStandbyMode(boolean standby) { standbyMode = standby; }
    /** true: year-month-day timing. */
    public synchronized boolean getTimerType() { return type; }
    public synchronized void setTimerType(boolean ymd) { type = ymd; }
}
