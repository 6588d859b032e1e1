package com.milerio.reader;

/**
 * TPAD HF reader: the M201 family's protocol.
 */
public class DriverTpad extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "TPAD";
    }
}
