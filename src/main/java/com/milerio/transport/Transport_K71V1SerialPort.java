package com.milerio.transport;

/**
 * The serial port of the K71V1 handheld: port number comID is /dev/ttyS<comID>, 8N1.
 */
public class Transport_K71V1SerialPort extends Transport_SerialPort {

    public int Connect(int typeID, int comID, int baudrate) {
        return Connect("/dev/ttyS" + comID, baudrate, "8N1");
    }
}
