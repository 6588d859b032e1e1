// Stand-in for the binder of the CyneLin board manager com.cynelin.lxmanager/.CyneLinService: keeps what callers set (power schedule, watchdog, installs, commands) and runs no command.
package com.cynelin.lxmanager;

import android.os.Build;
import android.os.IInterface;

import com.cytadex.stand.Calls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyneLinService extends ICyneLinService.Stub {
    /** Epoch milliseconds of the scheduled power on/off; 0 when cleared. */
    public long schedulePowerOn;
    public long schedulePowerOff;
    /** Watchdog timeout in seconds; 0 when disabled. */
    public int watchdog;
    public int feeds;
    /** Delay of the last reboot request, or -1; the last power-off request (true: reboot). */
    public int rebootDelay = -1;
    public Boolean powerOff;
    public boolean sleeping;
    public boolean systemBarShown = true;
    public int rotation;
    public int brightness;
    public long systemTime;
    public String startupApp;
    public String systemUpdate;
    public final List<String> installed = new ArrayList<>();
    public final List<String> uninstalled = new ArrayList<>();
    public final List<String> screenshots = new ArrayList<>();
    public final List<String> logFiles = new ArrayList<>();
    public final List<String> commands = new ArrayList<>();
    public final List<String> suCommands = new ArrayList<>();
    public final Map<Integer, Boolean> usbPower = new HashMap<>();
    public final Map<Integer, Boolean> gpioInput = new HashMap<>();
    public final Map<Integer, Integer> gpioLevel = new HashMap<>();
    public final Map<String, String> networkConfig = new HashMap<>();
    public final Map<String, String> properties = new HashMap<>();

    @Override public String getApiVersion() { return "1"; }
    @Override public String getDeviceModel() { return Build.MODEL; }
    @Override public int getSdkVersion() { return Build.VERSION.SDK_INT; }
    @Override public String getSystemVersion() { return Build.DISPLAY; }
    @Override public String getMcuVersion() { return ""; }
    @Override public String getSerialNo() { return Build.SERIAL; }
    /** Sizes in MB. */
    @Override public int getRamSize() { return (int) (Runtime.getRuntime().maxMemory() >> 20); }
    @Override public int getFlashSize() { return (int) (android.os.Environment.getDataDirectory().getTotalSpace() >> 20); }
    @Override public synchronized boolean powerOff(boolean reboot) { powerOff = reboot; return true; }
    @Override public synchronized boolean powerReboot(int time) { rebootDelay = time; return true; }
    @Override public synchronized boolean sleep() { sleeping = true; return true; }
    @Override public synchronized boolean setWatchdog(int time) { watchdog = time; return true; }

    /** Feeding works only while the watchdog is on. */
    @Override
    public synchronized boolean setFeed() {
        if (watchdog <= 0) return false;
        feeds++;
        return true;
    }

    @Override public synchronized boolean setSchedulePowerOn(long time) { schedulePowerOn = time; return true; }
    @Override public synchronized boolean setSchedulePowerOff(long time) { schedulePowerOff = time; return true; }
    @Override public boolean openSystemSetting() { return true; }
    @Override public synchronized boolean setSystemBar(boolean show) { systemBarShown = show; return true; }
    @Override public synchronized int getScreenRotation() { return rotation; }
    @Override public synchronized boolean setScreenRotation(int rotation) { this.rotation = rotation; return true; }
    @Override public synchronized boolean setBrightness(int brightness) { this.brightness = brightness; return true; }
    @Override public synchronized boolean setSystemTime(long time) { systemTime = time; return true; }
    @Override public synchronized boolean setUsbPower(int port, boolean on) { usbPower.put(port, on); return true; }
    @Override public synchronized boolean setGpioDirection(int gpio, boolean input) { gpioInput.put(gpio, input); return true; }

    @Override
    public synchronized int getGpioLevel(int gpio) {
        Integer v = gpioLevel.get(gpio);
        return v == null ? 0 : v;
    }

    /** Only a pin set as output can be driven. */
    @Override
    public synchronized boolean setGpioLevel(int gpio, int on) {
        if (Boolean.TRUE.equals(gpioInput.get(gpio))) return false;
        gpioLevel.put(gpio, on);
        return true;
    }

    @Override public synchronized boolean updateSystem(String path) { systemUpdate = path; return new java.io.File(path).exists(); }
    @Override public synchronized boolean setAppStartup(String packageName) { startupApp = packageName; return true; }

    @Override
    public synchronized boolean silentInstall(String path) {
        if (!new java.io.File(path).exists()) return false;
        installed.add(path);
        return true;
    }

    @Override public synchronized boolean silentUninstall(String packageName) { uninstalled.add(packageName); return true; }

    @Override
    public String getMacAddress(String interfaceName) {
        try {
            java.net.NetworkInterface ni = java.net.NetworkInterface.getByName(interfaceName);
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) return null;
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            return sb.toString();
        } catch (java.net.SocketException e) {
            return null;
        }
    }

    @Override
    public boolean isNetworkConnect(String interfaceName) {
        try {
            java.net.NetworkInterface ni = java.net.NetworkInterface.getByName(interfaceName);
            return ni != null && ni.isUp();
        } catch (java.net.SocketException e) {
            return false;
        }
    }

    @Override public synchronized String getNetworkConfig(String interfaceName) { return networkConfig.get(interfaceName); }

    @Override
    public synchronized boolean setNetworkConfig(String interfaceName, boolean dhcp, String info) {
        networkConfig.put(interfaceName, dhcp ? "dhcp" : info);
        return true;
    }

    @Override public synchronized boolean saveLogFile(String path, String filename) { logFiles.add(path + "/" + filename); return true; }
    /** There is no screen to capture here: the request is kept and reported as failed. */
    @Override public synchronized boolean takeScreenshot(String path, String filename) { screenshots.add(path + "/" + filename); return false; }
    @Override public synchronized boolean execCmd(String cmd) { commands.add(cmd); return true; }
    @Override public synchronized boolean execSuCmd(String cmd) { suCommands.add(cmd); return true; }
    @Override public synchronized String getSystemProp(String key) { return properties.get(key); }
    @Override public synchronized boolean setSystemProp(String key, String value) { properties.put(key, value); return true; }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), ICyneLinService.class); }
}
