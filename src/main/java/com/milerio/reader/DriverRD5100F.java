package com.milerio.reader;

/**
 * RD5100F channel reader: the M201 family's protocol, as the RD5100.
 */
public class DriverRD5100F extends DriverRD5100 {

    @Override
    public String GetDeviceName() {
        return "RD5100F";
    }
}
