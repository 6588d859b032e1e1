// Stand-in for the XBH middleware's system service "xbh_manager" (android.app.XbhManager): keeps the values callers set.
package android.app;

import java.util.HashMap;
import java.util.Map;

public class XbhManager {
    public final Map<String, String> permanentValues = new HashMap<>();
    public String powerProtect = "";
    public String appProtectPackageName = "";
    public String appProtectTime = "";
    /** Last setPower call: type (1 power on, else off), minutes from now, enabled. */
    public int powerType;
    public long powerMinute;
    public boolean powerEnabled;

    public String getEthMac() {
        return com.talrarex.sdk3.Network.NetworkHelper.macOf("eth0");
    }

    public synchronized void savePermanentValue(String key, String value) { permanentValues.put(key, value); }

    public synchronized String getPermanentValue(String key, String defValue) {
        String v = permanentValues.get(key);
        return v == null ? defValue : v;
    }

    public synchronized void setPowerProtect(String packageName) { powerProtect = packageName; }
    public synchronized String getPowerProtect() { return powerProtect; }

    public synchronized void setAppProtect(String packageName, String keepAliveTime) {
        appProtectPackageName = packageName;
        appProtectTime = keepAliveTime;
    }

    public synchronized String getAppProtectPackageName() { return appProtectPackageName; }

    public synchronized void setPower(int type, long minute, boolean enable) {
        powerType = type;
        powerMinute = minute;
        powerEnabled = enable;
    }
}
