/*
 * Runs the G310 gate reader through the native API_READER library instead of the inherited
 * transport. Open stores a native handle in hdrs, and the other calls pass hdrs[0]. Tag reports
 * are fetched by index, their handle is kept in hTagReport, and then they are decoded by the parse
 * methods. LCD updates are built as an operation, filled with strings and then sent.
 */
package com.milerio.reader;

import android.util.Log;

import com.AELib.jni_api.API_READER;
import com.milerio.utility.TagDataReport;

public class DriverG310 extends DriverG302 {
    TagDataReport tagReport = new TagDataReport();
    @Override
    public int Open(String jsonStr) {
        // Later calls read the handle that this writes into hdrs[0].
        int i = API_READER.RDR_Open(jsonStr, hdrs);
        Log.d("G310:", "DriverG310 Open: " + i);
        return i;
    }
    @Override
    public int Close() {
        return API_READER.RDR_Close(hdrs[0]);
    }
    @Override
    public int SetAlarm(byte mode, int onOff,short val1,short val2) {
        return API_READER.G310_SetAlarm(hdrs[0], mode, onOff,val1,val2);
    }
    @Override
    public int SetLightAndBuzzer(byte light,byte buzzer,byte buzzDirection,int onDuration,short onTime,short offTime) {
        return API_READER.G310_SetLightAndBuzzer(hdrs[0],light,buzzer,buzzDirection,onDuration,onTime,offTime);
    }
    @Override
    public int G310_ParseTagDataReport(Object phTagDataReport, byte[] flag, byte[] event, byte[] tagUID, byte[] tagUIDLen, byte[] lockState, byte[] direction) {
        // Parses the report whose handle the last GetTagDataReport call stored in hTagReport, not
        // the phTagDataReport argument; the Ex variant also returns the time.
        return API_READER.G310_ParseTagDataReport(hdrs[0],hTagReport,flag,event,tagUID,tagUIDLen,lockState,direction);
    }
    @Override
    public int G310_ParseTagDataReportEx(Object phTagDataReport, byte[] flag, byte[] event, byte[] tagUID, byte[] tagUIDLen
            , byte[] lockState, byte[] direction ,byte[] time) {
        return API_READER.G310_ParseTagDataReportEx(hdrs[0],hTagReport,flag,event, tagUID, tagUIDLen
                , lockState, direction, time);
    }
    @Override
    public int GetTagReportCount() {
        return API_READER.RDR_GetTagDataReportCount(hdrs[0]);
    }
    @Override
    public TagDataReport GetTagDataReport(byte index) {
        // Stores the native handle for later parsing; a zero handle gives null, and otherwise the
        // same shared tagReport object is returned each time.
        hTagReport = API_READER.RDR_GetTagDataReport(hdrs[0], index);
        if(hTagReport == 0)
            return null;
        return tagReport;
    }
    @Override
    public int GetInventoryReport(byte mode) {
        return API_READER.G310_GetInventoryReport(hdrs[0],mode);
    }
    @Override
    public long CreateLCDControlUpdateOperation() {
        // Creates the operation handle that AddLCDControlWriteStringVal fills and
        // UpdateLCDControlValue sends to the reader.
        return API_READER.Gate_CreateLCDControlUpdateOperation();
    }
    @Override
    public int AddLCDControlWriteStringVal(long hLCDUpdateOperation, byte id, String text) {
        return API_READER.Gate_AddLCDControlWriteStringVal(hLCDUpdateOperation,id,text);
    }
    @Override
    public int UpdateLCDControlValue(long hLCDUpdateOperation) {
        return API_READER.Gate_UpdateLCDControlValue(hdrs[0],hLCDUpdateOperation);
    }
    @Override
    public int GetSysTime(StringBuffer sysTime) {
        int[] Year = new int[1];
        byte[] Month = new byte[1];
        byte[] Day = new byte[1];
        byte[] Hour = new byte[1];
        byte[] Minute = new byte[1];
        byte[] Second = new byte[1];
        int ret = API_READER.RDR_GetSystemTime(hdrs[0],Year, Month,Day,Hour,Minute,Second);
        // Fields are masked to unsigned before formatting, so an hour byte of 0x17 prints as 23.
        // The text is appended even when the native call fails, so ret must be checked.
        sysTime.append(String.format("%04d-%02d-%02d %02d:%02d:%02d", Year[0] & 0xFFFF, Month[0] & 0xFF, Day[0] & 0xFF, Hour[0] & 0xFF, Minute[0] & 0xFF, Second[0] & 0xFF));
        return ret;
    }
    @Override
    public int SetSysTime(int year,int month,int day,int hour,int minute,int second) {
        // Year is passed as an int; the other fields are cast to byte.
        return API_READER.RDR_SetSystemTime(hdrs[0],year, (byte)month, (byte)day, (byte)hour, (byte)minute, (byte)second);
    }
}
