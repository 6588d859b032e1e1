/*
 * Drives a serial port through native calls in NdkSupport. Connect stores the handle that COMOpen
 * writes into hCom[0], and Send, Receive, DisConnect and ResetInputStream pass that handle on and
 * return the native results unchanged. When isPrintCommLog is set, sent and received bytes also go
 * to the debug log as hex.
 */
package com.milerio.transport;

import android.util.Log;

import java.io.File;

public class Transport_SerialPort implements IComm {
    private long[] hCom = new long[1];


    /**
     * Counts the entries of this process's /proc fd directory, which lists its open file
     * descriptors. Returns 0 when the directory cannot be listed.
     */
    public static int getFdCount() {
        java.io.File dir = new java.io.File("/proc/" + android.os.Process.myPid() + "/fd");
        java.io.File[] files = dir.listFiles();
        if(files == null) return 0;
        return files.length;
    }

    public int Connect(String path, int baud, String frame) {
        java.io.File uart = new java.io.File(path);
        // The device file must be readable and writable by this process; otherwise -2 is returned
        // without calling native code.
        if(!uart.canRead() || !uart.canWrite()) {
            return -2;
        }
        return NdkSupport.COMOpen(path, baud, frame, hCom);
    }

    @Override
    public int Send(byte[] transmitBuf, int begin, int len) {
        int retCode = NdkSupport.COMSendBuffer(hCom[0], transmitBuf, begin, len);
        if(isPrintCommLog) {
            // Logs a copy of just the sent range, after the native call and whatever it returned.
            logOut("COM_SendData", transmitBuf == null ? null : java.util.Arrays.copyOfRange(transmitBuf, begin, begin + len), len);
        }
        return retCode;
    }

    @Override
    public int Receive(byte[] recvBuf, int windowLen) {
        int recvLen = NdkSupport.COMRecvBuffer(hCom[0], recvBuf, windowLen);
        // Only a positive length is logged.
        if(isPrintCommLog  && recvLen > 0) {
            logOut("COM_ReceiveData", recvBuf, recvLen);
        }
        return recvLen;
    }

    @Override
    public int DisConnect() {
        return NdkSupport.COMClose(hCom[0]);
    }


    @Override
    public void ResetInputStream() {
        NdkSupport.COMIoflush(hCom[0]);
    }


    public static boolean isPrintCommLog=false;

    public static void setPrintCommLog(boolean isPrintCommLog) {
        Transport_SerialPort.isPrintCommLog = isPrintCommLog;
    }

    void logOut(String tag, byte[] data, int len){
        StringBuffer test = new StringBuffer();
        if(data!=null) {
            for(int i = 0; i < len; i++){
                test.append(String.format("%02X ", data[i]));
            }
            Log.d(tag, test.toString());
        }
    }
}
