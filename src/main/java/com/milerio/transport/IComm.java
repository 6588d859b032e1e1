package com.milerio.transport;

/**
 * A byte channel to a reader (serial port, TCP, USB HID, Bluetooth, UDP).
 */
public interface IComm {
    /** Sends len bytes from begin; 0 on success. */
    int Send(byte[] transmitBuf, int begin, int len);

    /** Reads what has arrived, at most windowLen bytes: the count, 0 for none, negative on error. */
    int Receive(byte[] recvBuf, int windowLen);

    int DisConnect();

    /** Drops what has arrived and not been read. */
    void ResetInputStream();
}
