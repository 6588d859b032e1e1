// Stand-in for the cn.pda.serialport library of the handheld readers (no registry serves it): port N is /dev/ttyS<N>; the RFID power and GPIO lines are kept in this process.
package cn.pda.serialport;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SerialPort {
    static final Map<Integer, Boolean> GPIO = new ConcurrentHashMap<>();
    static volatile boolean rfidPower;

    private android_serialport_api.SerialPort port;

    /** For the power and GPIO calls alone. */
    public SerialPort() {
    }

    public SerialPort(int port, int baudrate, int flags) throws SecurityException, IOException {
        this.port = new android_serialport_api.SerialPort(new File("/dev/ttyS" + port), baudrate, flags);
    }

    public boolean IsDevOK() {
        return port != null;
    }

    public void close(int port) {
        if (this.port != null) {
            this.port.close();
            this.port = null;
        }
    }

    public void rfid_poweron() {
        rfidPower = true;
    }

    public void rfidPoweroff() {
        rfidPower = false;
    }

    public void setGPIOhigh(int gpio) {
        GPIO.put(gpio, true);
    }

    public void setGPIOlow(int gpio) {
        GPIO.put(gpio, false);
    }
}
