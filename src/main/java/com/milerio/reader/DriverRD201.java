package com.milerio.reader;

/**
 * RD201 desktop HF reader: the M201 family's protocol.
 */
public class DriverRD201 extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "RD201";
    }
}
