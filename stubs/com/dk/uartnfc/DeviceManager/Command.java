// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): command frames.
package com.dk.uartnfc.DeviceManager;

public class Command {
    /** AA, length (command byte and data), command, data. */
    public static byte[] getCmdBytes(byte cmd, byte[] data) {
        byte[] frame = new byte[data.length + 3];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) (data.length + 1);
        frame[2] = cmd;
        System.arraycopy(data, 0, frame, 3, data.length);
        return frame;
    }
}
