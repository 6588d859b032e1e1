/*
 * Controls a card reader through M100_Serial over a serial port at 9600 baud, from one lazily
 * created instance. init closes the port if the isOpen flag is set, reopens it, and then issues
 * the same card move as returnCard. The card methods each make one M100 call, log its result and
 * catch exceptions, returning an empty string or false on failure. startRead runs a DaemThread
 * that checks for a card and, once one is present, reads its ID, sends it on the Messenger bus and
 * stops itself. unInit stops that thread before closing the port.
 */
package com.telsaza.device.tiantengcard;

import M100_Package.M100_Serial;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTCardReader{
    private enum State {
        UNINITIALIZED,  // 未初始化
        INITIALIZING,   // 初始化中
        INITIALIZED,    // 初始化完成
        CLOSING,        // 关闭中
        CLOSED          // 已关闭
    }

    private volatile State state = State.UNINITIALIZED;
    private final Object lock = new Object();

    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully built reader.
     */
    private static volatile TTCardReader instance;
    private AtomicBoolean isOpen = new AtomicBoolean(false);//串口是否打开
    private M100_Serial m100 = new M100_Serial();
    private DaemThread daemThread;

    private DaemThread readThread;


    public static TTCardReader getInstance() {
        if (instance == null) {
            synchronized (TTCardReader.class) {
                if (instance == null) {
                    instance = new TTCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * A boardModel containing XH3576 selects /dev/ttyS1 and any other model selects /dev/ttyS4.
     * boardModel must be set, or contains throws a NullPointerException.
     */
    public String switchSerialPort(){
        if (GlobalParam.boardModel.contains("XH3576")){
            return "/dev/ttyS1";
        }else{
            return "/dev/ttyS4";
        }
    }

    public void init(String port){
        // If the port is already open it is closed first, so a second init restarts the
        // connection. The flag is cleared before the close call, so it reads false even if the
        // close throws.
        if (isOpen.compareAndSet(true, false)){
            try {
                int res = m100.M100_CommClose();
                Log.i("Test20250808", "init close res: " + res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The flag is set before the open call, so isInited reports true once an open has been
        // tried, whatever M100_CommOpenWithBaud returns or throws.
        if (isOpen.compareAndSet(false, true)){
            try {
                int res = m100.M100_CommOpenWithBaud(port, 9600);
                Log.i("Test20250808", "init connect sp res: " + res);
                // This sends the same move code that returnCard uses, right after the port opens.
                int returnRes = m100.M100_MoveCard((byte) 0x34);
                Log.i("Test20250808", "init return card res: " + returnRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same close-then-open sequence as init(String), using the port that
     * switchSerialPort picks.
     */
    public void init(){
        if (isOpen.compareAndSet(true, false)){
            try {
                int res = m100.M100_CommClose();
                Log.i("Test20250808", "init close res: " + res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isOpen.compareAndSet(false, true)){
            try {
                String port = switchSerialPort();
                int res = m100.M100_CommOpenWithBaud(port, 9600);
                Log.i("Test20250808", "init connect sp res: " + res);
                int returnRes = m100.M100_MoveCard((byte) 0x34);
                Log.i("Test20250808", "init return card res: " + returnRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isInited(){
        return isOpen.get();
    }

    /**
     * The polling thread is stopped before the close, so it does not call into the reader after
     * the close. The compareAndSet makes a second unInit skip the close.
     */
    public void unInit(){
        try {
            stopRead();
            if (isOpen.compareAndSet(true, false)){
                int res = m100.M100_CommClose();
                Log.i("Test20250808", "unInit close res: " + res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enterCard(){
        try {
            Log.i("Test20250808", "enter card start: ");
            int res = m100.M100_EnterCardUntime((byte) 0x34);
            Log.i("Test20250808", "enter card res: " + res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the hex form of the 10-byte ID buffer only when M100_ULGetCardID returns 0. Any
     * other code, or an exception, gives the empty string.
     */
    public String readCard(){
        String cardNo = "";
        try {
            byte[] uid = new byte[10];
            int res = m100.M100_ULGetCardID(uid);
            Log.i("Test20250808", "read card res: " + res + " " + CommonUtil.byte2Hex(uid));
            if (res == 0){
                cardNo = CommonUtil.byte2Hex(uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardNo;
    }

    /**
     * Returns true only when the move call returns 0, and false on any other code or an exception.
     * returnCard and closeCard follow the same pattern.
     */
    public boolean acceptCard(){
        try {
            int res = m100.M100_MoveCard((byte) 0x35);
            Log.i("Test20250808", "accept card res: " + res);
            return res == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean returnCard(){
        try {
            int res = m100.M100_MoveCard((byte) 0x34);
            Log.i("Test20250808", "return card res: " + res);
            return res == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike the other move methods, this goes through M100_EnterCardUntime, with a different code
     * than enterCard uses.
     */
    public boolean closeCard(){
        try {
            int res = m100.M100_EnterCardUntime((byte) 0x33);
            Log.i("Test20250808", "close card res: " + res);
            return res == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean checkCard(){
        try {
            byte[] value = new byte[1];
            int res = m100.M100_CheckCardPosition(value);
            Log.i("Test20250808", "check card position res: " + res + " " + CommonUtil.byte2Hex(value));
            // Only the position byte decides the result and res is ignored. If a failed call
            // leaves the byte at its initial 0, the result is false.
            if (value[0] == 0x32){
                return true ;
            }else{
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void startRead(){
        if (readThread != null){
            readThread.shutdownGracefully();
            readThread.interrupt();
            readThread = null;
        }
        // The one-element array lets the runnable reach the DaemThread it runs in, even after
        // readThread has been replaced. It is filled before start, so the body never sees null.
        final DaemThread[] self = new DaemThread[1];
        readThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                boolean checkCard = TTCardReader.getInstance().checkCard();
                LogUtil.i("Device", "check card: " + checkCard);
                if (checkCard){
                    String readCard = TTCardReader.getInstance().readCard();
                    LogUtil.i("Device", "read cardno: " + readCard);
                    // The result is sent even when readCard returned the empty string after a
                    // failed read.
                    Messenger.getDefault().send(readCard, "CXDuiHuanJSInterface_send_iccard");
                    // After one detected card the thread stops itself and clears the field if it
                    // still holds this thread; the next card needs another startRead.
                    self[0].shutdownGracefully();
                    self[0].interrupt();
                    // The field is cleared only if no later startRead has put a newer thread
                    // there.
                    if (readThread == self[0]){
                        readThread = null;
                    }
                }
            }
        }, "tt_readcard", 1000);
        self[0] = readThread;
        self[0].start();
    }

    public void stopRead(){
        if (readThread != null){
            readThread.shutdownGracefully();
            readThread.interrupt();
            readThread = null;
        }
    }
}
