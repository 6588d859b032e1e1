/*
 * Reads short tag frames from /dev/ttyS4 at 9600 baud and passes them on over the Messenger bus.
 * The private constructor ties start and stop to SerialPortLogicControl's open and close
 * callbacks. start runs two DaemThreads. One reads into a shared buffer and hands each non-empty
 * read to handle. The other watches receiveTime and sends BRApplication_recover_volume once more
 * than 3000 ms have passed since the last frame, while GlobalFunc.pastVolume is not -1.
 */
package com.telsaza.device.vocaldetect;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.control.SerialPortLogicControl;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VocalDetect {
    private static VocalDetect instance;

    public static VocalDetect getInstance() {
        if (instance == null) {
            synchronized (VocalDetect.class) {
                if (instance == null)
                    instance = new VocalDetect();
            }
        }
        return instance;
    }

    private DaemThread daemThread;//接收消息线程
    private DaemThread daemThread2;
    private SerialPort serialPort;

    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    /**
     * The buffer is reused by every read. Each read copies only its num bytes into a fresh array
     * before handle sees them.
     */
    private byte[] buffer = new byte[512];

    //voice1  AAAAAAAA
    //voice2  BBBBBBBB
    //voice3  CCCCCCCC
    //voice4  DDDDDDDD
    //voice0  00000000
    private final String VOCAL1 = "AAAAAAAA";
    private final String VOCAL2 = "BBBBBBBB";
    private final String VOCAL3 = "CCCCCCCC";
    private final String VOCAL4 = "DDDDDDDD";
    private final String VOCAL0 = "00000000";

    /*******************
     *随串口开关启动/停止检测
     */
    private VocalDetect() {
        // Creating the singleton is enough to link detection to the serial control's state, with
        // no separate registration call.
        SerialPortLogicControl.getInstance().addCallbacks(new SerialPortLogicControl.Callback() {
            @Override
            public void open() {
                VocalDetect.this.start();
            }

            @Override
            public void close() {
                VocalDetect.this.stop();
            }
        });
    }

    public void start(){
        try {
            LogUtil.i("Temp", "vocal detect start");

            // This is the same device that TTCardReader.switchSerialPort picks on boards other
            // than XH3576.
            serialPort = new SerialPort(new File("/dev/ttyS4"), 9600);
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
            if (inputStream != null) {
                daemThread = new DaemThread(new Runnable() {
                    @Override
                    public void run() {//接收
                        int num = 0;
                        try {
                            num = inputStream.read(buffer);
                            // read returns -1 at end of stream and may return 0. Both cases are
                            // skipped.
                            if (num > 0) {
                                byte[] rbuffer = new byte[num];
                                System.arraycopy(buffer, 0, rbuffer, 0, num);
                                handle(rbuffer);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, "vocalreceiver", 1000);
                daemThread.start();


                daemThread2 = new DaemThread(new Runnable() {
                    @Override
                    public void run() {
                        // receiveTime is -1 until the first frame, so nothing is sent before a tag
                        // arrives. Nothing here resets it afterwards, so each run with a gap over
                        // 3000 ms sends the request again.
                        if (receiveTime != -1 && System.currentTimeMillis() - receiveTime > 3000){
                            if (GlobalFunc.pastVolume != -1){
                                Messenger.getDefault().sendNoMsg("BRApplication_recover_volume");
                            }
                        }
                    }
                }, "vocalrecover", 1000);
                daemThread2.start();

                LogUtil.i("Temp", "vocal detect start success");
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * The port is closed before the threads are signalled. The fields are not cleared, and a later
     * start builds a new port and new threads.
     */
    public void stop(){
        if (serialPort != null){
            serialPort.close();
        }
        if (daemThread != null){
            daemThread.shutdownGracefully();
        }
        if (daemThread2 != null){
            daemThread2.shutdownGracefully();
        }
    }

    /**
     * Written by the receiving thread and read by the recovery thread. -1 means no frame has been
     * received yet.
     */
    private long receiveTime = -1;
    private void handle(byte[] rbuffer) {
        String vocal0 = CommonUtil.byte2Hex(rbuffer);
        Log.i("Test02", "vocal receive1 " + vocal0);

        // Only reads whose hex string is exactly 8 characters long go on. Every other read is
        // dropped after the first log line.
        if (vocal0.length() != 8){
            return;
        }

        Log.i("Test02", "vocal receive2 " + vocal0);
        //延音
        receiveTime = System.currentTimeMillis();

        // Delivery runs on a new thread, so the receiving thread goes back to reading without
        // waiting for the Messenger send.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Messenger.getDefault().send(vocal0, "PlayDigitalHuman_set_voicetag");
            }
        }).start();
    }

    /**
     * Does nothing before start has set outputStream. A write failure is printed and the bytes are
     * dropped.
     */
    public void send(byte[] str){
        if (outputStream != null){
            try {
                outputStream.write(str);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
