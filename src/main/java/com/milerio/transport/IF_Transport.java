package com.milerio.transport;

/**
 * A reader's transport: one of the channels below and the reader family's framing over it. The base
 * answers -1 (not supported) for what a transport does not offer.
 */
public abstract class IF_Transport {
    public static final int COMMTYPE_COM = 1;
    public static final int COMMTYPE_TCP = 2;
    public static final int COMMTYPE_HID = 3;
    public static final int COMMTYPE_BLUETOOTH = 4;

    public int connectCom(String ComName, int baudrate, String params, byte nad) {
        return -1;
    }

    public int connectNetClent(String ip, int port) {
        return -1;
    }

    public int connectUsb(String devicePath) {
        return -1;
    }

    public int connectUsb(String devicePath, int reportLen) {
        return -1;
    }

    public int connectBluetoolth(String strMac) {
        return -1;
    }

    public int connectZTEK(int typeID, int baudrate, String m_comParam, byte nad) {
        return -1;
    }

    public abstract int getCommType();

    public abstract int disConnect();

    /** Receives one frame's data into Buffer (Num[0]: room in, bytes out). */
    public abstract int recv(byte[] Buffer, int[] Num, int Flags);

    /** Sends Buffer as one frame; 0 on success. */
    public abstract int send(byte[] Buffer, int Num, int Flags);

    public void ioctrol(int controlCode) {
    }
}
