package com.cytadex.pccontrol;

import com.cytadex.util.LogUtil;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;

public class SerialPortControlUtil {

    /**
     * 串口地址
     */
    private static String SERIAL_PORT_PATH = "dev/ttyS1";

    /**
     * 波特率
     */
    private static int SERIAL_PORT_BAUDRATE = 9600;

    private static volatile SerialPort mInstance;

    /**
     * Opens the port once, on first use. The second null check under the lock stops two threads
     * that both saw null from opening it twice. volatile makes the assigned instance visible to
     * other threads.
     */
    private static SerialPort getInstance() {
        if (mInstance == null) {
            synchronized (SerialPort.class) {
                if (mInstance == null) {
                    try {
                        mInstance = new SerialPort(new File(SERIAL_PORT_PATH), SERIAL_PORT_BAUDRATE);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        return null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return mInstance;
    }

    private static void writeString(String str) {
        try {
            LogUtil.i("PCControl", "writeString 1");
            getInstance().getOutputStream().write(str.getBytes());
            LogUtil.i("PCControl", "writeString 2");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("PCControl", "write String ", e);
        }
    }

    /**
     * implement power ,ex: short press power button to turn PC on/off;
     * then you need do it twice: A11T A10T.
     */
    public static void power() {
        try {
            // The second frame goes out one second after the first. The sleep sets the gap between
            // the two writes.
            writeString("A11T");
            Thread.sleep(1000);
            writeString("A10T");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A21T A20T
     * implement reset ,ex: short press reset button to reset PC ;
     * you need do it twice: A21T A20T.
     */
    public static void reset() {
        try {
            // Same one-second spacing as power(), with the reset frames.
            writeString("A21T");
            Thread.sleep(1000);
            writeString("A20T");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * implement power by call {@link #writeString(String)},ex: short press power button to turn PC on/off;
     * then you need do it twice::01050000FF00FB 01050000 0000FA
     */
    public static void power232() {
        try {
            LogUtil.i("PCControl", "power232 1");
            // Each frame ends with CR LF. As in power(), the 1 s sleep separates the two writes.
            writeString(":01050000FF00FB\r\n");
            LogUtil.i("PCControl", "power232 2");
            Thread.sleep(1000);
            LogUtil.i("PCControl", "power232 3");
            writeString(":010500000000FA\r\n");
            LogUtil.i("PCControl", "power232 4");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("PCControl", "power232 error ", e);
        }
    }

    /**
     * ex: short press reset button to reset PC ;
     * :01050001FF00FA 01050001 0000F9
     */
    public static void reset232() {
        try {
            writeString(":01050001FF00FA\r\n");
            Thread.sleep(1000);
            writeString(":010500010000F9\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将模块的AC连接到AC插座上
     * call : :01050002FF00F9
     */
    public static void acpowerOn232() {
        try {
            // Single frame with no follow-up write, unlike power232 and reset232.
            writeString(":01050002FF00F9\r\n");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("PCControl", "acpoweron error ", e);
        }
    }

    /**
     * 断开模块的AC对AC插座的链接
     * call : :010500020000F8
     */
    public static void acpowerOff232() {
        try {
            // Single frame, the counterpart of acpowerOn232.
            writeString(":010500020000F8\r\n");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("PCControl", "acpoweroff error ", e);
        }
    }
}
