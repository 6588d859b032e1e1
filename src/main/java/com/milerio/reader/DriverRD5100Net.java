package com.milerio.reader;

/**
 * RD5100 on the network: the RD5100 protocol over TCP.
 */
public class DriverRD5100Net extends DriverRD5100 {

    @Override
    public int OpenCom(String portName, int bps, String comset, byte addr) {
        return -1;
    }
}
