// Stand-in for the G310 gate reader's JNI library: no gate is attached to this machine, so opening fails (-1) and no handle is ever valid.
package com.AELib.jni_api;

public class API_READER {
    private static final int NO_DEVICE = -1;

    public static int RDR_Open(String connStr, long[] hReader) {
        hReader[0] = 0;
        return NO_DEVICE;
    }

    public static int RDR_Close(long hReader) { return NO_DEVICE; }
    public static int G310_SetAlarm(long hReader, byte mode, int onOff, short val1, short val2) { return NO_DEVICE; }
    public static int G310_SetLightAndBuzzer(long hReader, byte light, byte buzzer, byte buzzDirection, int onDuration, short onTime, short offTime) { return NO_DEVICE; }

    public static int G310_ParseTagDataReport(long hReader, long hTagReport, byte[] flag, byte[] event, byte[] tagUID, byte[] tagUIDLen,
                                              byte[] lockState, byte[] direction) {
        return NO_DEVICE;
    }

    public static int G310_ParseTagDataReportEx(long hReader, long hTagReport, byte[] flag, byte[] event, byte[] tagUID, byte[] tagUIDLen,
                                                byte[] lockState, byte[] direction, byte[] time) {
        return NO_DEVICE;
    }

    public static int RDR_GetTagDataReportCount(long hReader) { return 0; }
    /** 0: no report. */
    public static long RDR_GetTagDataReport(long hReader, byte index) { return 0; }
    public static int G310_GetInventoryReport(long hReader, byte mode) { return NO_DEVICE; }
    public static long Gate_CreateLCDControlUpdateOperation() { return 0; }
    public static int Gate_AddLCDControlWriteStringVal(long hOperation, byte id, String text) { return NO_DEVICE; }
    public static int Gate_UpdateLCDControlValue(long hReader, long hOperation) { return NO_DEVICE; }

    public static int RDR_GetSystemTime(long hReader, int[] year, byte[] month, byte[] day, byte[] hour, byte[] minute, byte[] second) {
        return NO_DEVICE;
    }

    public static int RDR_SetSystemTime(long hReader, int year, byte month, byte day, byte hour, byte minute, byte second) { return NO_DEVICE; }
}
