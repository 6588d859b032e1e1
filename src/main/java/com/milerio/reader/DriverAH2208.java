package com.milerio.reader;

/**
 * AH2208 HF module: the M201 family's protocol.
 */
public class DriverAH2208 extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "AH2208";
    }
}
