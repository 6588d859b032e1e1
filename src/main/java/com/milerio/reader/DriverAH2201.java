package com.milerio.reader;

/**
 * AH2201 HF module: the M201 family's protocol.
 */
public class DriverAH2201 extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "AH2201";
    }
}
