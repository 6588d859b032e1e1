// Stand-in for the G310 gate reader library (com.AELib.jni_api; no registry serves it): no gate answers here, so opening fails and every call reports no device.
package com.AELib.jni_api;

public class API_READER {
    /** The error of every call: no gate is connected. */
    public static final int NO_DEVICE = -2;

    public static int RDR_Open(String connStr, long[] handle) {
        return NO_DEVICE;
    }

    public static int RDR_Close(long handle) {
        return 0;
    }

    public static int RDR_GetTagDataReportCount(long handle) {
        return 0;
    }

    public static long RDR_GetTagDataReport(long handle, byte index) {
        return 0;
    }

    public static int G310_SetAlarm(long handle, byte mode, int onOff, short val1, short val2) {
        return NO_DEVICE;
    }

    public static int G310_SetLightAndBuzzer(long handle, byte light, byte buzzer, byte buzzDirection, int onDuration,
            short onTime, short offTime) {
        return NO_DEVICE;
    }

    public static int G310_ParseTagDataReport(long handle, long report, byte[] flag, byte[] event, byte[] tagUID,
            byte[] tagUIDLen, byte[] lockState, byte[] direction) {
        return NO_DEVICE;
    }

    public static int G310_ParseTagDataReportEx(long handle, long report, byte[] flag, byte[] event, byte[] tagUID,
            byte[] tagUIDLen, byte[] lockState, byte[] direction, byte[] time) {
        return NO_DEVICE;
    }

    public static int G310_GetInventoryReport(long handle, byte mode) {
        return NO_DEVICE;
    }

    public static long Gate_CreateLCDControlUpdateOperation() {
        return 0;
    }

    public static int Gate_AddLCDControlWriteStringVal(long op, byte index, String value) {
        return NO_DEVICE;
    }

    public static int Gate_UpdateLCDControlValue(long handle, long op) {
        return NO_DEVICE;
    }

    public static int RDR_SetSystemTime(long handle, int year, byte month, byte day, byte hour, byte minute, byte second) {
        return NO_DEVICE;
    }

    public static int RDR_GetSystemTime(long handle, int[] year, byte[] month, byte[] day, byte[] hour, byte[] minute,
            byte[] second) {
        return NO_DEVICE;
    }
}
