/*
 * Polls a USB high-frequency RFID reader on a background thread and posts each card UID it reads
 * to the messenger topic "PlayManager_tag_changed". ScanTagThread runs a small state machine every
 * 100 ms: FindUSB locates the device and its permission, then OperateRFID14443a or
 * OperateRFID15693 (chosen by data) opens it through OperateUSB, configures the reader once and
 * afterwards reads UIDs. The manager, device, connection and endpoint fields are cached across
 * passes and shared by these methods, and ExitService stops the thread and clears them. start must
 * run first, since it supplies the Context that the USB calls need.
 */
package com.telsaza.device.pycard;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.cytadex.bus.Messenger;

import java.util.ArrayList;

public class PYCardReader {
    private static volatile PYCardReader instance;
    private Context mContext ;
    ScanTagThread mScanTagThread;
    /**
     * Action of the broadcast PendingIntent passed to requestPermission; the permission result
     * comes back as a broadcast with this action.
     */
    private static final String ACTION_USB_PERMISSION = "cn.com.anyid.zhuomianji.USB_PERMISSION";
    /**
     * The scan thread sets this only after its loop has ended and a further 500 ms has passed, and
     * ExitService polls it; start resets it for each new thread.
     */
    private volatile boolean bExitThread = false;
    /**
     * "1" selects the ISO 15693 path and "2" the ISO 14443A path; with any other value the loop
     * only sleeps.
     */
    private String data = "2" ;
    private UsbManager manager = null ;
    private UsbDevice mUsbDevice = null ;
    private UsbInterface mInterface = null ;
    private UsbDeviceConnection mDeviceConnection = null ;
    private UsbEndpoint epOut = null ;
    private UsbEndpoint epIn = null ;

    private class ScanTagThread extends Thread{
        /**
         * setStopFlag clears this; the loop checks it once per pass, so a stop takes effect after
         * the current pass and its 100 ms sleep.
         */
        public volatile boolean scan_running = true;
        /**
         * While false, the reader still has to be configured; once a pass returns 3 it becomes
         * true and later passes only read UIDs.
         */
        public boolean bRead_uid = false ;
        /**
         * Set after the first permission request so that FindUSB does not raise a new request
         * every 100 ms while the user has not answered; this thread never clears it, so it does
         * not repeat a denied request.
         */
        public boolean bRead_per = false ;

        @Override
        public void run() {
            super.run();
            Log.i("Test01", "PY cardReader scan start");
            // last result: below 2 the device is still being looked up, otherwise it is operated
            int iReval = 0 ;
            while (scan_running) {
                if (data.equals("1") || data.equals("2")) {
                    // Example trace: the first pass sends a request and returns 1, and later
                    // passes return 0 until permission is granted, then 2. The next pass
                    // configures the reader and returns 3, and every pass after that reads a UID
                    // and returns 4. An operate failure returns 0, which sends the loop back to
                    // FindUSB.
                    if (iReval < 2) {
                        iReval = FindUSB(bRead_per);
                        if (iReval == 1) {
                            bRead_per = true;
                        } else if (iReval == 2) {
                            // A fresh grant means the reader must be configured again before any
                            // read.
                            bRead_uid = false;
                        }
                    } else {
                        if (data.equals("1")){
                            iReval = OperateRFID15693(bRead_uid);
                        } else if (data.equals("2")){
                            iReval = OperateRFID14443a(bRead_uid);
                        }
                        if(iReval == 3){
                            bRead_uid = true ;
                        }
                    }
                    Log.i("Test01", "iReval " + iReval);
                }
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // bExitThread is set only after this pause, so ExitService's polling can end once it
            // is true.
            try {
                sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            bExitThread = true;
        }

        public void setRunFlag() {
            this.scan_running = true ;
        }

        /**
         * notify must be called while holding this object's monitor, hence synchronized.
         */
        public synchronized void setStopFlag() {
            this.scan_running = false ;
            notify();
        }
    }

    public static PYCardReader getInstance() {
        if (instance == null) {
            synchronized (PYCardReader.class) {
                if (instance == null) {
                    instance = new PYCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * Each call creates and starts a new scan thread and stores it in mScanTagThread; mContext is
     * set before the thread starts, so FindUSB can use it from the first pass.
     */
    public void start(Context context) {
        mContext = context ;
        bExitThread = false ;
        this.mScanTagThread = new ScanTagThread() ;
        this.mScanTagThread.setRunFlag() ;
        this.mScanTagThread.start() ;
        Log.i("Test01", "PY cardReader start");
    }

    /**
     * Blocks the caller until the scan thread ends, then clears the cached USB state.
     */
    public void stop(){
        ExitService();
    }

    // returns 0: no device, 1: permission requested, 2: permission granted
    private int FindUSB(boolean bRead_per){
        if(manager == null){
            // Fetched lazily, and fetched again after ExitService sets it to null.
            manager = (UsbManager)mContext.getSystemService(Context.USB_SERVICE) ;
        }
        int iRet = 0 ;
        if(mUsbDevice == null){
            if(manager != null){
                for(UsbDevice device: manager.getDeviceList().values()){
                    // Only the device with this vendor and product id pair is used, and the first
                    // match wins.
                    if(device.getVendorId() == 0x0505 && device.getProductId() == 0x5050){
                        mUsbDevice = device ;
                        break ;
                    }
                }
            }
        }
        if(mUsbDevice != null ) {
            if (manager.hasPermission(mUsbDevice)) {
                iRet = 2;
            } else {
                if (!bRead_per) {
                    // The grant is not awaited here; later passes see it through hasPermission.
                    PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
                    manager.requestPermission(mUsbDevice, pi);
                    iRet = 1;
                }
            }
        }
        return iRet ;
    }

    /**
     * Returns true when a connection with both an OUT and an IN endpoint is ready. It opens the
     * device only while both endpoint fields are null; once they are set, later calls return true
     * at once and reuse the cached connection until ExitService clears it.
     */
    private boolean OperateUSB(){
        boolean bRet = false ;
        if(mUsbDevice != null ){
            // Without permission it requests it again on every call and returns false before the
            // "open device failed" log.
            if(!manager.hasPermission(mUsbDevice)){
                PendingIntent pi = PendingIntent.getBroadcast(mContext,0 , new Intent(ACTION_USB_PERMISSION), 0) ;
                manager.requestPermission(mUsbDevice, pi);
                ShowDataInfor("not permission denied for device.......");
                return false ;
            }else {
                if(epOut == null && epIn == null){
                    UsbDeviceConnection conn = manager.openDevice(mUsbDevice) ;
                    if(conn != null ){
                        int iCount = mUsbDevice.getInterfaceCount() ;
                        if(iCount >= 1){
                            // Only interface 0 is used; claiming it with force true lets Android
                            // detach a kernel driver bound to it.
                            mInterface = mUsbDevice.getInterface(0) ;
                            if(mInterface != null ){
                                if(conn.claimInterface(mInterface, true)){
                                    mDeviceConnection = conn ;
                                    UsbEndpoint epTemp = null ;
                                    if(mInterface != null){
                                        // Bulk and interrupt endpoints are both accepted, and if
                                        // there are several in one direction the last one listed
                                        // is kept; control and isochronous endpoints are skipped.
                                        for(int i=0; i< mInterface.getEndpointCount();i++){
                                            epTemp = mInterface.getEndpoint(i) ;
                                            int iType = epTemp.getType() ;
                                            switch (iType){
                                                case UsbConstants.USB_ENDPOINT_XFER_CONTROL:
                                                    break ;
                                                case UsbConstants.USB_ENDPOINT_XFER_ISOC:
                                                    break ;
                                                case UsbConstants.USB_ENDPOINT_XFER_BULK:
                                                    if(epTemp.getDirection() == UsbConstants.USB_DIR_OUT){
                                                        epOut = epTemp ;
                                                    }
                                                    if(epTemp.getDirection() == UsbConstants.USB_DIR_IN){
                                                        epIn = epTemp ;
                                                    }
                                                    break ;
                                                case UsbConstants.USB_ENDPOINT_XFER_INT:
                                                    if(epTemp.getDirection() == UsbConstants.USB_DIR_OUT){
                                                        epOut = epTemp ;
                                                    }
                                                    if(epTemp.getDirection() == UsbConstants.USB_DIR_IN){
                                                        epIn = epTemp ;
                                                    }
                                                    break ;
                                                default:break ;
                                            }
                                        }
                                        // A device lacking either direction is released and closed
                                        // and the fields are reset, so the next call tries to open
                                        // it again from scratch.
                                        if(epOut == null || epIn == null){
                                            bRet = false ;
                                            conn.releaseInterface(mInterface);
                                            conn.close();
                                            mDeviceConnection = null ;
                                            epOut = null ;
                                            epIn = null ;
                                        } else {
                                            bRet = true ;
                                        }
                                    }
                                } else {
                                    // If the claim fails, the connection is closed and nothing is
                                    // cached.
                                    conn.close();
                                }
                            }
                        }
                    }
                } else {
                    bRet = true ;
                }
            }
            if(!bRet){
                ShowDataInfor("open device failed.......");
            }
        }
        return bRet ;
    }

    // returns 0: failure, 3: reader configured, 4: uid read attempted
    private int OperateRFID15693( boolean bRead_uid) {
        int iRet = 0 ;
        if(!bRead_uid) {
            ShowDataInfor("准备启动设备.");
        }
        // A new hfReader is created on each call; the connection and endpoints come from the
        // cached fields.
        hfReader reader = new hfReader();
        if (OperateUSB()) {
            if(!bRead_uid) {
                ShowDataInfor("打开读写设备成功.");
            }
            int iStatus = 0 ;
            String[] VersionString = new String[1];
            ArrayList uid = new ArrayList();
            if(!bRead_uid) {
                if (reader.hfReaderConfigIso156930(mDeviceConnection, epOut, epIn) != 0) {
                    ShowDataInfor("配置读写器失败.");
                    iStatus = 0;
                    ExitService();
                } else {
                    ShowDataInfor("打开配置读写器成功.");
                    iStatus = 1;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (iStatus == 1) {
                    if (reader.hfReaderGetVersion(VersionString, mDeviceConnection, epOut, epIn, null, null) == 0) {
                        ShowDataInfor("版本信息:" + VersionString[0] + ".");
                        iStatus = 1;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ShowDataInfor("获取版本信息失败.");
                        iStatus = 0;
                        ExitService();
                    }
                }

                if (iStatus == 1) {
                    if (reader.hfReaderCtrlRfReset(mDeviceConnection, epOut, epIn) == 0) {
                        ShowDataInfor("射频控制复位成功.");
                        iStatus = 1;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ShowDataInfor("射频控制复位失败.");
                        iStatus = 0;
                        ExitService();
                    }
                }

                if(iStatus == 1){
                    iRet = 3 ;
                }
            } else {
                // Returns 4 whether or not a card answered, so the loop keeps reading. On success
                // the first UID is posted, e.g. "Card01:1A2B3C4D", and the 1 s sleep plus the
                // loop's 100 ms means a card left on the reader is reported about once every 1.1
                // s.
                if (reader.iso156930GetUid(mDeviceConnection, epOut, epIn, (byte) 0, uid) == 0) {
                    Messenger.getDefault().send("Card" + "01" + ":" + (String) uid.get(0), "PlayManager_tag_changed");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                iRet = 4 ;
            }
        }
        return iRet ;
    }

    // returns 0: failure, 3: reader configured, 4: uid read attempted
    private int OperateRFID14443a(boolean bRead_uid) {
        int iRet = 0 ;
        if(!bRead_uid) {
            ShowDataInfor("准备启动设备.");
        }
        hfReader reader = new hfReader();
        if (OperateUSB()) {
            if(!bRead_uid) {
                ShowDataInfor("打开读写设备成功.");
                int iStatus = 0 ;
                String[] VersionString = new String[1];

                if (reader.hfReaderConfigIso14443a(mDeviceConnection, epOut, epIn) != 0) {
                    ShowDataInfor("配置读写器失败.");
                    iStatus = 0 ;
                    ExitService();
                } else {
                    ShowDataInfor("打开配置读写器成功.");
                    iStatus = 1 ;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (iStatus == 1) {
                    if (reader.hfReaderGetVersion(VersionString, mDeviceConnection, epOut, epIn, null, null) == 0) {
                        ShowDataInfor("版本信息:" + VersionString[0] + ".");
                        iStatus = 1;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ShowDataInfor("获取版本信息失败.");
                        iStatus = 0;
                        ExitService();
                    }
                }
                if (iStatus == 1) {
                    if (reader.hfReaderCtrlRfReset(mDeviceConnection, epOut, epIn) == 0) {
                        ShowDataInfor("射频控制复位成功.");
                        iStatus = 1;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ShowDataInfor("射频控制复位失败.");
                        iStatus = 0;
                        ExitService();
                    }
                }
                if(iStatus == 1) {
                    iRet = 3 ;
                }
            } else {
                ArrayList uid = new ArrayList();
                // The posted text is the same for both protocols, so a receiver cannot tell which
                // path read the card.
                if (reader.iso14443aGetUid(mDeviceConnection, epOut, epIn, (byte) 0, uid) == 0) {
                    Messenger.getDefault().send("Card" + "01" + ":" + (String) uid.get(0), "PlayManager_tag_changed");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                iRet = 4 ;
            }
        }
        return iRet ;
    }
    /**
     * Messages go only to the log under tag "PYCard".
     */
    private void ShowDataInfor(String msg){
        Log.i("PYCard", msg);
    }

    /**
     * Stops the scan loop. A caller on another thread first waits for the scan thread to end, then
     * up to 10 polls of 100 ms, about 1 s, wait for bExitThread. It then
     * closes the connection and clears all cached USB state, so the next pass starts from device
     * lookup. When called from the scan thread itself, the flag cannot be set during the wait, so
     * the full second always passes.
     */
    private void ExitService(){
        if(mScanTagThread != null) {
            mScanTagThread.setStopFlag();
            // A thread that joins itself would wait forever, so the scan thread skips the join and
            // relies only on the polling below.
            if (Thread.currentThread() != mScanTagThread) {
                try {
                    mScanTagThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            int iTemp = 0;
            do {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (bExitThread == false && (++iTemp < 10));
        }

        if(mDeviceConnection != null){
            mDeviceConnection.close();
        }
        // Clearing manager as well makes the next FindUSB fetch the UsbManager again from
        // mContext.
        manager 			= null ;
        mUsbDevice 			= null ;
        mInterface 			= null ;
        mDeviceConnection 	= null ;
        epOut 				= null ;
        epIn 				= null ;
    }
}
