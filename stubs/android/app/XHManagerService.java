// Stand-in for the XH board firmware's system service "XH_service" (IXHManager binder): keeps what callers set; in Robolectric register it with ShadowServiceManager.addBinderService("XH_service", IXHManager.class, ...), which hands the app the object itself: the run registers Calls.printed(it, IXHManager.class), so each call prints one line.
package android.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XHManagerService extends IXHManager.Stub {
    public boolean serviceInit;
    /** "yyyy-MM-dd-HH-mm" style strings as XHApi hands them over, and whether the schedule is on. */
    public String powerOffTime;
    public String powerOnTime;
    public boolean powerOnOffEnabled;
    public boolean watchDogEnabled;
    public int watchDogFeeds;
    public int reboots;
    public int shutdowns;
    public boolean sleeping;
    public boolean lcdOn = true;
    public boolean statusBarShown = true;
    public boolean audioOn = true;
    public int volume;
    public final List<String> installed = new ArrayList<>();
    public final List<String> uninstalled = new ArrayList<>();
    public final Map<Integer, Integer> gpio = new HashMap<>();
    public final Map<String, String> properties = new HashMap<>();
    public boolean ethernetEnabled = true;
    /** Static address, mask, gateway, dns1, dns2; null while on DHCP. */
    public String[] staticIp;
    public int systemUpdates;
    public String systemDate;
    public final List<String> wiegand = new ArrayList<>();
    public String wifiApSsid;
    public String wifiApPassword;

    @Override public synchronized void XHServiceInit() { serviceInit = true; }
    @Override public synchronized void XHShutDown() { shutdowns++; }

    @Override
    public synchronized void XHSetPowerOffOnTime(String powerOff, String powerOn, boolean onOff) {
        powerOffTime = powerOff;
        powerOnTime = powerOn;
        powerOnOffEnabled = onOff;
    }

    @Override public synchronized void XHWatchDogEnable(boolean onOff) { watchDogEnabled = onOff; }
    @Override public synchronized void XHWatchDogFeed() { watchDogFeeds++; }
    @Override public synchronized void XHReboot() { reboots++; }
    @Override public synchronized void XHSleepOrResume(boolean onOff) { sleeping = onOff; }
    @Override public synchronized void XHOpenOrCloseLCD(boolean onOff) { lcdOn = onOff; }
    @Override public synchronized void XHInstallOnBackground(String src_apk, String dest_apk) { installed.add(src_apk + " " + dest_apk); }
    @Override public synchronized void XHUninstallOnBackground(String dest_apk) { uninstalled.add(dest_apk); }

    /** A pin nobody has set reads low. */
    @Override
    public synchronized int XHReadGpioValue(int pin) {
        Integer v = gpio.get(pin);
        return v == null ? 0 : v;
    }

    // value 2 switches a pin to input: its level stays what the device drives it to
    @Override public synchronized void XHSetGpioValue(int pin, int value) { if (value != 2) gpio.put(pin, value); }
    @Override public synchronized void XHShowOrHideStatusBar(boolean onOff) { statusBarShown = onOff; }

    @Override
    public synchronized void XHAudioOpenOrClose(boolean onOff, int volume) {
        audioOn = onOff;
        this.volume = volume;
    }

    @Override
    public synchronized void XHEthernetStaticIp(String ip, String mask, String gw, String dns1, String dns2) {
        staticIp = new String[]{ip, mask, gw, dns1, dns2};
    }

    @Override public synchronized void XHEthernetDhcpIp() { staticIp = null; }
    @Override public synchronized void XHEthernetEnable(boolean onOff) { ethernetEnabled = onOff; }
    @Override public synchronized boolean XHEthernetState() { return ethernetEnabled; }
    /** 1 for a static address, 0 for DHCP. */
    @Override public synchronized int XHEthernetDhcpOrStatic() { return staticIp == null ? 0 : 1; }
    @Override public synchronized String XHEthernetGetIP() { return staticPart(0); }
    @Override public synchronized String XHEthernetGetMask() { return staticPart(1); }
    @Override public synchronized String XHEthernetGetway() { return staticPart(2); }
    @Override public synchronized String XHEthernetGetDSN1() { return staticPart(3); }
    @Override public synchronized String XHEthernetGetDSN2() { return staticPart(4); }

    private String staticPart(int i) {
        return staticIp == null ? "" : staticIp[i];
    }

    @Override
    public String XHEthernetGetMac() {
        try {
            java.net.NetworkInterface ni = java.net.NetworkInterface.getByName("eth0");
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) return "";
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            return sb.toString();
        } catch (java.net.SocketException e) {
            return "";
        }
    }

    /** No app password is set on this stand-in. */
    @Override public synchronized String XHGetAppPasswd() { return ""; }
    @Override public synchronized void XHLocalSystemUpdating() { systemUpdates++; }
    @Override public synchronized void XHSetSystemDate(String date) { systemDate = date; }
    @Override public synchronized void XHSetProperty(String k, String v) { properties.put(k, v); }

    @Override
    public synchronized String XHGetProperty(String k) {
        String v = properties.get(k);
        return v == null ? "" : v;
    }

    @Override public synchronized void XHWeigand34Send(String cardid) { wiegand.add("34:" + cardid); }
    @Override public synchronized void XHWeigand26Send(String cardid) { wiegand.add("26:" + cardid); }

    @Override
    public synchronized void XHOpenWifiAp(String ssid, String pwd) {
        wifiApSsid = ssid;
        wifiApPassword = pwd;
    }

    @Override public synchronized void XHCloseWifiAp() { wifiApSsid = null; }
    /** 1 while the access point is open, 0 otherwise. */
    @Override public synchronized int XHGetWifiApStatus() { return wifiApSsid == null ? 0 : 1; }
}
