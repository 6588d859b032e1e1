// Stand-in for the android_lhserialport_api serial-port library (no registry serves it): the same port as android_serialport_api.
package android_lhserialport_api;

import java.io.File;
import java.io.IOException;

public class SerialPort extends android_serialport_api.SerialPort {
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        super(device, baudrate, flags);
    }
}
