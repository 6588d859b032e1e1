package com.milerio.reader;

/**
 * AH2202 HF module: the M201 family's protocol.
 */
public class DriverAH2202 extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "AH2202";
    }
}
