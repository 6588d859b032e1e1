// Stand-in for the ZY board firmware's system service "zysj" (android.app.ZysjSystemManager): keeps the RTC power on/off times and installs it is given, and prints each call (Calls). Hand it to Robolectric's ShadowContextImpl.setSystemService("zysj", ...).
package android.app;

import com.cytadex.stand.Calls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZysjSystemManager {
    /** {date, time} as given, e.g. {"2025-3-7", "9:5"}; null when cancelled. */
    public String[] powerOnTime;
    public String[] powerOffTime;
    public final List<String> installed = new ArrayList<>();

    /**
     * Mode 1 sets the power-off time, 2 the power-on time, 3 cancels both. Returns 0, or -1 for an
     * unknown mode or a date/time that is not numbers.
     */
    public synchronized int setTimeToRtc(int mode, String date, String time) {
        Calls.print(this, "setTimeToRtc", mode, date, time);
        if (!numbers(date, "-", 3) || !numbers(time, ":", 2)) return -1;
        if (mode == 1) {
            powerOffTime = new String[]{date, time};
        } else if (mode == 2) {
            powerOnTime = new String[]{date, time};
        } else if (mode == 3) {
            powerOnTime = null;
            powerOffTime = null;
        } else {
            return -1;
        }
        return 0;
    }

    private static boolean numbers(String s, String sep, int min) {
        if (s == null) return false;
        String[] parts = s.split(sep);
        if (parts.length < min) return false;
        try {
            for (String p : parts) Integer.parseInt(p);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Installs dir/fileName: 0, or -1 when the file is missing. */
    public synchronized int ZYSilentInstallation(String dir, String fileName) {
        Calls.print(this, "ZYSilentInstallation", dir, fileName);
        File apk = new File(dir, fileName);
        if (!apk.exists()) return -1;
        installed.add(apk.getPath());
        return 0;
    }
}
