/*
 * Opens a serial device through the native library and exposes the returned file descriptor as an
 * input stream and an output stream that share it. Either constructor picks a native open call:
 * with a parity string or without one. Received data can also be passed to a callback through
 * cbRecv.
 */
package com.lanritor;

import com.cytadex.util.LogUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private static final String TAG = "SerialPort";
    private FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;
    /**
     * Static, so one callback is shared by every SerialPort instance; cbRecv drops data while it
     * is null.
     */
    private static rcvCb rcb = null;

    public SerialPort(File device, int baudrate)
            throws SecurityException, IOException {
        mFd = open(device.getAbsolutePath(), baudrate);
        // A null descriptor from the native open ends construction with an IOException, so no
        // instance exists without both streams.
        if (mFd == null) {
            LogUtil.i("Device", "open failed " + device.getAbsolutePath() + " " + baudrate);
            throw new IOException();
        }
        // Both streams wrap the same descriptor, so reads and writes go through one open device
        // handle.
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
    }

    public SerialPort(File device, int baudrate, String parity)
            throws SecurityException, IOException {
        mFd = openEx(device.getAbsolutePath(),baudrate,parity);
        if (mFd == null) {
            LogUtil.i("Device", "open failed " + device.getAbsolutePath() + " " + baudrate + " " + parity);
            throw new IOException();
        }
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
    }

    // Getters
    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * Passes size before the buffer, the reverse of this method's own argument order.
     */
    public void cbRecv(byte[]buf,int size){
            if(rcb!=null)rcb.cb(size,buf);
    }

    public interface rcvCb{
        void cb(int len,byte[] buf);
    }

    // JNI
    private native FileDescriptor open(String path, int baudrate);

    private native FileDescriptor openEx(String path, int baudrate, String parity);

    public native int close();

    static {
        // Runs when the class is initialized, before any constructor can reach the native open
        // methods.
        System.loadLibrary("sy_serial_port");
    }
}
