package com.milerio.reader;

/**
 * HDT01 UHF handheld: the M60 family's protocol.
 */
public class DrvierHDT01UHF extends DriverM60 {

    /** Told of the records of an active scan. */
    public interface NotifyRecordScanEvent {
        void OnRecordScan(Object record);
    }

    @Override
    public String GetDeviceName() {
        return "HDT01UHF";
    }
}
