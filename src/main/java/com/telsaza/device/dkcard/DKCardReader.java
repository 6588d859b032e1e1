/*
 * Drives a UART NFC card reader as a singleton and forwards card UIDs to the Messenger bus.
 * start() picks the device file from the board model and posts every detected card as Card01: plus
 * its hex UID to PlayManager_tag_changed. start(portPath) opens a given path and, only between
 * startRead and stopRead, posts the UID with an appended XOR check byte to
 * CXDuiHuanJSInterface_send_iccard. SerialPortLogicControl's open and close callbacks call start()
 * and stop(), and isInited reports whether the last start or stop left the port open. Both start
 * variants replace the stored device and callback with new ones and open at 115200 baud.
 */
package com.telsaza.device.dkcard;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.control.SerialPortLogicControl;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.R;
import com.dk.uartnfc.DKCloudID.IDCardData;
import com.dk.uartnfc.DeviceManager.DeviceManagerCallback;
import com.dk.uartnfc.DeviceManager.UartNfcDevice;
import com.dk.uartnfc.Tool.StringTool;

public class DKCardReader {
    /**
     * This is replaced on each start, and stop closes the serial manager of whichever device was
     * stored last.
     */
    private UartNfcDevice uartNfcDevice;
    private DeviceManagerCallback deviceManagerCallback;
    /**
     * Holds the result of the last start or stop, not a live query of the port.
     */
    private boolean isOpen = false;
    
    private final static String TAG = "DKCardReader";
    private static volatile DKCardReader instance;
    public static DKCardReader getInstance() {
        if (instance == null){
            synchronized (DKCardReader.class){
                if (instance == null){
                    instance = new DKCardReader();
                }
            }
        }
        return instance;
    }
    /**
     * The no-argument start is the one wired to the open callback, so the board-model device file
     * is used there. start(portPath) runs only when something calls it directly.
     */
    private DKCardReader() {
        SerialPortLogicControl.getInstance().addCallbacks(new SerialPortLogicControl.Callback() {
            @Override
            public void open() {
                start();
            }

            @Override
            public void close() {
                stop();
            }
        });
    }
    /**
     * This gates only the callback installed by start(portPath); the callback from start() posts
     * regardless of it. It stays off until startRead is called.
     */
    private boolean isAllowSend = false;
    
    /**
     * The null checks make this a no-op if start was never called. isOpen is cleared either way.
     */
    public void stop() {
        
        if(uartNfcDevice != null) {
            if(uartNfcDevice.serialManager != null) {
                uartNfcDevice.serialManager.close();
            }
        }
        isOpen = false;
    }
    
    public boolean isInited() {
        return isOpen;
    }
    
    public void start(String portPath) {
        LogUtil.i("Device", "dk card reader start");
        uartNfcDevice = new UartNfcDevice();

        deviceManagerCallback = new DeviceManagerCallback() {
            @Override
            public void onReceiveRfnSearchCard(boolean success, int cardType, byte[] bytCardSn, byte[] bytCarATS) {
                super.onReceiveRfnSearchCard(success, cardType, bytCardSn, bytCarATS);
                String uid = StringTool.byteHexToSting(bytCardSn);
                // This runs only while forwarding is on; a UID that is not 4 bytes is logged and
                // not sent. A 7-byte UID gives 14 hex characters and is skipped.
                if(isAllowSend) {
                    try {
                        // On success the BCC byte is appended, so a 4-byte UID of 8 hex characters
                        // becomes 10 characters.
                        uid = calculateUidWithBcc(uid);
                    } catch (IllegalArgumentException e) {
                        LogUtil.i("Device", "dk card reader unsupported uid " + uid);
                        return;
                    }
                    LogUtil.i("Device", "dk card reader onReceiveRfnSearchCard " + uid);
                    Messenger.getDefault().send(uid, "CXDuiHuanJSInterface_send_iccard");
                }
            }

            @Override
            public void onReceiveSamVIdStart(byte[] msg) {
                super.onReceiveSamVIdStart(msg);
            }

            @Override
            public void onReceiveSamVIdSchedule(int cmdType) {
                super.onReceiveSamVIdSchedule(cmdType);
            }

            @Override
            public void onReceiveSamVIdException(String msg) {
                super.onReceiveSamVIdException(msg);
            }

            @Override
            public void onReceiveIDCardData(IDCardData idCardData) {
                super.onReceiveIDCardData(idCardData);
            }

            @Override
            public void onReceiveCardLeave() {
                super.onReceiveCardLeave();
            }
        };


        uartNfcDevice.setCallBack(deviceManagerCallback);
        if (uartNfcDevice.serialManager.isOpen()){
            uartNfcDevice.serialManager.close();
        }
        // The baud rate is passed as text. The open result is only logged; isOpen is read back
        // from the manager afterwards.
        LogUtil.i("Device", "open dk card " + uartNfcDevice.serialManager.open(portPath, "115200"));
        isOpen = uartNfcDevice.serialManager.isOpen();
        LogUtil.i("Device", "open dk card isOpen " + isOpen);
    }

    public void start() {
        LogUtil.i("Temp", "dk card reader start");
        uartNfcDevice = new UartNfcDevice();

        deviceManagerCallback = new DeviceManagerCallback() {
            @Override
            public void onReceiveRfnSearchCard(boolean success, int cardType, byte[] bytCardSn, byte[] bytCarATS) {
                super.onReceiveRfnSearchCard(success, cardType, bytCardSn, bytCarATS);
                System.out.println("Activity接收到激活卡片回调：UID->" + StringTool.byteHexToSting(bytCardSn) + " ATS->" + StringTool.byteHexToSting(bytCarATS));
                Log.d("Test","Activity接收到激活卡片回调：UID->" + StringTool.byteHexToSting(bytCardSn) + " ATS->" + StringTool.byteHexToSting(bytCarATS));

                /**
                 * 消息在子线程中发送
                 */
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // This posts on every card detection regardless of isAllowSend, and the
                        // UID is sent without the check byte.
                        Messenger.getDefault().send("Card01:" + StringTool.byteHexToSting(bytCardSn), "PlayManager_tag_changed");
                    }
                });
                thread.start();
            }
            @Override
            public void onReceiveSamVIdStart(byte[] msg) {
                super.onReceiveSamVIdStart(msg);
            }

            @Override
            public void onReceiveSamVIdSchedule(int cmdType) {
                super.onReceiveSamVIdSchedule(cmdType);
            }

            @Override
            public void onReceiveSamVIdException(String msg) {
                super.onReceiveSamVIdException(msg);
            }

            @Override
            public void onReceiveIDCardData(IDCardData idCardData) {
                super.onReceiveIDCardData(idCardData);
            }

            @Override
            public void onReceiveCardLeave() {
                super.onReceiveCardLeave();
            }
        };


        uartNfcDevice.setCallBack(deviceManagerCallback);
        if (uartNfcDevice.serialManager.isOpen()){
            uartNfcDevice.serialManager.close();
        }
        // devFile stays empty when the board model matches none of the four names; then nothing is
        // opened and isOpen ends false. The checks run in order, so the first name contained in
        // boardModel wins.
        String devFile = "";
        if (GlobalParam.boardModel.contains("ZY3568")) {
            devFile = GlobalParam.applicationContext.getResources().getString(R.string.ZY3568_card_sp);
            LogUtil.i("Temp", "open dk card " + uartNfcDevice.serialManager.open(devFile, "115200"));
        }
        else if (GlobalParam.boardModel.contains("XH3568")) {
            devFile = GlobalParam.applicationContext.getResources().getString(R.string.XH3568_card_sp);
            LogUtil.i("Temp", "open dk card " + uartNfcDevice.serialManager.open(devFile, "115200"));
        }
        else if (GlobalParam.boardModel.contains("YiS982")) {
            devFile = GlobalParam.applicationContext.getResources().getString(R.string.YiS982_card_sp);
            LogUtil.i("Temp", "open dk card " + uartNfcDevice.serialManager.open(devFile, "115200"));
        }
        else if (GlobalParam.boardModel.contains("XH3576")) {
            devFile = GlobalParam.applicationContext.getResources().getString(R.string.XH3576_card_sp);
            LogUtil.i("Temp", "open dk card " + uartNfcDevice.serialManager.open(devFile, "115200"));
        }
        // A non-empty device name is required as well as an open manager, so an unmatched board
        // always reports not open.
        isOpen = (devFile != null && devFile.length() > 0 && uartNfcDevice.serialManager.isOpen());
    }

    public void startRead() {
        isAllowSend = true;
    }
    
    public void stopRead() {
        isAllowSend = false;
    }

    /**
     * Length is checked first, then hex digits; either failure, or a null input, throws
     * IllegalArgumentException, which the start(portPath) callback catches. Each pair of hex
     * digits becomes one byte, and the four bytes are XORed. For a1b2c3d4: A1^B2=13, 13^C3=D0,
     * D0^D4=04. The input is uppercased and the check byte appended, giving A1B2C3D404.
     */
    public static String calculateUidWithBcc(String hex) {
        if (hex == null || hex.length() != 8) {
            throw new IllegalArgumentException("输入必须是8位十六进制字符串（4字节）");
        }
        if (!hex.matches("[0-9a-fA-F]+")) {
            throw new IllegalArgumentException("输入包含非法十六进制字符");
        }
        int[] bytes = new int[4];
        for (int i = 0; i < 4; i++) {
            int start = i * 2;
            bytes[i] = Integer.parseInt(hex.substring(start, start + 2), 16);
        }

        int bcc = bytes[0] ^ bytes[1] ^ bytes[2] ^ bytes[3];
        return hex.toUpperCase() + String.format("%02X", bcc);
    }
}
