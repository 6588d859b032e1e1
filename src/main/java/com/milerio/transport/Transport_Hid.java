/*
 * Finds USB devices with one vendor and product id pair, asks for access to them, and exchanges
 * data with a claimed interface through bulk transfers. The static ListUsbDevice fills the shared
 * device list and stores the context and USB manager, so it must run before the permission,
 * enumeration and Connect methods, which all pick devices from that list. Connect claims an
 * interface and takes its endpoints and packet sizes. Send then splits data into reports that each
 * start with a length byte, and Receive reads one report and joins the length-prefixed pieces it
 * holds.
 */
package com.milerio.transport;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Transport_Hid implements IComm {
    /**
     * Shared by every instance. Each ListUsbDevice call clears and refills it, so indexes refer to
     * the latest listing.
     */
    private static Vector<UsbDevice> theUsbList = new Vector<>();
    private static Context mContext;
    private UsbDeviceConnection mDeviceConnection = null;
    private static UsbManager manager = null;

    static final String HIDTAG = "HIDTAG";
    public static boolean isPrintCommLog=false;

    public static int ListUsbDevice(Context con) {
        theUsbList.clear();
        mContext = con;
        manager = (UsbManager)con.getSystemService(Context.USB_SERVICE);
        if(manager == null) {
            return 0;
        }
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        List<String> businessDevices = new ArrayList<String>();
        // 收集当前连接的usb信息，只保留目标读写器
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevice = deviceIterator.next();
            businessDevices.add(String.valueOf(usbDevice.getVendorId()));
            businessDevices.add(String.valueOf(usbDevice.getProductId()));

            // Only devices matching this vendor and product id pair are kept.
            if(usbDevice.getVendorId() == 65534 && usbDevice.getProductId() == 145) {
                theUsbList.add(usbDevice);
            }
        }
        return theUsbList.size();
    }

    public static String GetUsbDescription(int usbIdx) {
        // Out-of-range indexes give an empty string.
        if(usbIdx < 0) {
            return "";
        }
        if(usbIdx >= theUsbList.size()) {
            return "";
        }
        UsbDevice usbDevice = theUsbList.get(usbIdx);
        return usbDevice.toString();
    }


    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    public static boolean requestUsbPermission(String indexStr) {
        if(theUsbList.size() <= 0) {
            return false;
        }
        UsbDevice cur_usbdev = null;
        // An empty string selects the first device. Other text must be a decimal index, because
        // Integer.parseInt throws NumberFormatException for anything else.
        if(indexStr.equals("")) {
            cur_usbdev = theUsbList.get(0);
        }else {
            int usbIdx = Integer.parseInt(indexStr);
            if(usbIdx >= theUsbList.size()) {
                return false;
            }
            cur_usbdev = theUsbList.get(usbIdx);
        }
        if(cur_usbdev == null) {
            return false;
        }
        PendingIntent intent = PendingIntent.getActivity(mContext, 0,new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        // The request is asynchronous: true only means it was sent, and hasUsbPermission shows
        // whether access was granted.
        manager.requestPermission(cur_usbdev, intent);


        return true;
    }

    private void getEndpoint(UsbDeviceConnection usbDeviceConnection, UsbInterface usbInterface) {
        int count = usbInterface.getEndpointCount(); //获取接口的端点个数
        UsbEndpoint endpoint;
        // Endpoint 1 is taken as OUT and endpoint 0 as IN without checking their directions, so
        // the interface needs at least two endpoints in that order. Their maximum packet sizes
        // replace the report sizes used by Send and Receive.
        endpoint = usbInterface.getEndpoint(1);
        if(endpoint!=null){
            epOut = usbInterface.getEndpoint(1);
            int endPointNumber = epOut.getEndpointNumber();
            int dir = epOut.getDirection();
            int addr = epOut.getAddress();
            mMaxOutSize = epOut.getMaxPacketSize();

        }
        endpoint = usbInterface.getEndpoint(0);
        if(endpoint!=null){
            epIn = usbInterface.getEndpoint(0);
            int endPointNumber = epIn.getEndpointNumber();
            int dir = epIn.getDirection();
            int addr = epIn.getAddress();
            mMaxInSize = epIn.getMaxPacketSize();
        }
    }

    /**
     * Connect overwrites these sizes through getEndpoint, so this must be called after Connect to
     * take effect.
     */
    public void setReportSize(int in_size, int out_size) {
        mMaxOutSize = out_size;
        mMaxInSize = in_size;
    }

    public static boolean hasUsbPermission(String indexStr) {
        if(theUsbList.size() <= 0) {
            return false;
        }
        UsbDevice cur_usbdev = null;
        if(indexStr.equals("")) {
            cur_usbdev = theUsbList.get(0);
        }else {
            int usbIdx = Integer.parseInt(indexStr);
            if(usbIdx >= theUsbList.size()) {
                return false;
            }
            cur_usbdev = theUsbList.get(usbIdx);
        }
        if(cur_usbdev == null) {
            return false;
        }
        return manager.hasPermission(cur_usbdev);
    }

    public int HID_GetEnumItem(byte nType, String[] pszName, int[] nCount) {
        if(theUsbList.size() <= 0) {
            return -3;
        }
        nCount[0] = 0;
        UsbDevice cur_usbdev;
        String serial = "";
        // nType 1 names devices by serial number and 2 by device name; any other value returns -3.
        // pszName needs one slot per device, plus two more for a device listed three times.
        for(int i = 0; i < theUsbList.size(); i++) {
            cur_usbdev = theUsbList.get(i);
            if(nType == 1) {
                serial = cur_usbdev.getSerialNumber();
            }else if(nType == 2){
                serial = cur_usbdev.getDeviceName();
            }else {
                return -3;
            }

            // a device whose first three interfaces all have two endpoints is listed as three entries
            if(cur_usbdev.getInterfaceCount() > 2) {
                boolean work = true;

                for (int j=0; j<3; j++) {
                    if (cur_usbdev.getInterface(j).getEndpointCount() < 2) {
                        work = false;
                        break;
                    }
                }

                // Example: device A gets one entry and device B has three qualifying interfaces.
                // At i = 0 pszName[0] becomes A. At i = 1 nCount becomes 4, B-0, B-1 and B-2 fill
                // slots 1 to 3, and the method returns, so later devices are not listed.
                if(work) {
                    nCount[0] = i + 3;
                    pszName[nCount[0] - 1] = serial + "-" + "2";
                    pszName[nCount[0] - 2] = serial + "-" + "1";
                    pszName[nCount[0] - 3] = serial + "-" + "0";
                    return 0;
                }
            }

            nCount[0] = i + 1;
            pszName[nCount[0] - 1] = serial;
        }
        return 0;
    }

    /**
     * An empty deviceId picks the first device. Five or more characters are matched against serial
     * numbers, and shorter text is parsed as an index. Returns -3 when no device matches, and -2
     * when there are no interfaces, no permission, or the open or claim fails. This overload
     * always uses interface 0.
     */
    public int Connect(String deviceId) {
        if(theUsbList.size() <= 0) {
            return -3;
        }
        UsbDevice cur_usbdev = null;
        if(deviceId.equals("")) {
            cur_usbdev = theUsbList.get(0);
        }else {
            if(deviceId.length()>=5){
                for (int i = 0; i < theUsbList.size(); i++) {
                    if (deviceId.equals(theUsbList.get(i).getSerialNumber())) {
                        cur_usbdev = theUsbList.get(i);
                        break;
                    }
                }

            }else{
                int usbIdx = Integer.parseInt(deviceId);
                if(usbIdx >= theUsbList.size()) {
                    return -3;
                }
                cur_usbdev = theUsbList.get(usbIdx);
            }

        }
        if(cur_usbdev == null) {
            return -3;
        }
        if(cur_usbdev.getInterfaceCount() <= 0) {
            return -2;
        }

        UsbInterface usbInterface = cur_usbdev.getInterface(0);
        // Any earlier connection is closed before the permission check, so even a failed attempt
        // leaves the instance disconnected.
        DisConnect();



        if (manager.hasPermission(cur_usbdev)) {
            //开启连接 UsbDeviceConnection
            UsbDeviceConnection usbDeviceConnection = manager.openDevice(cur_usbdev);
            if(null == usbDeviceConnection) {
                return -2;
            }
            // With force set to true, Android detaches a kernel driver bound to the interface
            // before claiming it.
            boolean liSuc = usbDeviceConnection.claimInterface(usbInterface, true);
            if(liSuc)
            {
                mDeviceConnection = usbDeviceConnection;
                InterfaceUsedForComm = usbInterface;
                // Endpoints and packet sizes are read only after a successful claim.
                getEndpoint(usbDeviceConnection, usbInterface);
            }
            else {
                // A failed claim closes the connection that was just opened before returning.
                usbDeviceConnection.close();
                mDeviceConnection = null;
                InterfaceUsedForComm = null;
                return -2;
            }
        } else {
            //未有权限
            mDeviceConnection = null;
            return -2;
        }
        return 0;
    }

    /**
     * Resolves deviceId exactly as the one-argument Connect and returns the same codes, but claims
     * the interface at interfaceIndex, which must be below the device's interface count.
     */
    public int Connect(String deviceId, int interfaceIndex) {
        if(theUsbList.size() <= 0) {
            return -3;
        }
        UsbDevice cur_usbdev = null;
        if(deviceId.equals("")) {
            cur_usbdev = theUsbList.get(0);
        }else {
            if(deviceId.length()>=5){
                for (int i = 0; i < theUsbList.size(); i++) {
                    if (deviceId.equals(theUsbList.get(i).getSerialNumber())) {
                        cur_usbdev = theUsbList.get(i);
                        break;
                    }
                }

            }else{
                int usbIdx = Integer.parseInt(deviceId);
                if(usbIdx >= theUsbList.size()) {
                    return -3;
                }
                cur_usbdev = theUsbList.get(usbIdx);
            }

        }
        if(cur_usbdev == null) {
            return -3;
        }
        if(cur_usbdev.getInterfaceCount() <= 0) {
            return -2;
        }

        UsbInterface usbInterface = cur_usbdev.getInterface(interfaceIndex);
        DisConnect();



        if (manager.hasPermission(cur_usbdev)) {
            //开启连接 UsbDeviceConnection
            UsbDeviceConnection usbDeviceConnection = manager.openDevice(cur_usbdev);
            if(null == usbDeviceConnection) {
                return -2;
            }
            boolean liSuc = usbDeviceConnection.claimInterface(usbInterface, true);
            if(liSuc)
            {
                mDeviceConnection = usbDeviceConnection;
                InterfaceUsedForComm = usbInterface;
                getEndpoint(usbDeviceConnection, usbInterface);
            }
            else {
                usbDeviceConnection.close();
                mDeviceConnection = null;
                InterfaceUsedForComm = null;
                return -2;
            }
        } else {
            //未有权限
            mDeviceConnection = null;
            return -2;
        }
        return 0;
    }


    @Override
    public int DisConnect() {
        if(mDeviceConnection != null) {
            long start = System.currentTimeMillis();
            mDeviceConnection.close();
            start = System.currentTimeMillis();
            mDeviceConnection = null;
        }
        // The result is 0 whether or not a connection was open.
        return 0;
    }

    private int SendRaw(byte[] pSend, int iLength, int timeOut) {

        // Loops until all iLength bytes are out, resuming at offset after partial writes. Only
        // transfers that move nothing use up one of three retries, each followed by a 5 ms pause.
        // The third such failure returns -1; otherwise the result is the byte count sent.
        int offset = 0;
        int len = iLength;
        int retry = 3;
        while(len > 0 && retry > 0) {
            int ii = mDeviceConnection.bulkTransfer(epOut, pSend, offset, len, timeOut);
            if(ii > 0) {
                len -= ii;
                offset += ii;
            }else {
                retry = retry - 1;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                }
                if(retry <= 0)
                    return -1;
            }
        }

        return offset;
    }


    private byte[] ReadRaw(int timeOut) {

        // Makes one bulk read of up to mMaxInSize bytes. A timeout, error or empty read gives
        // null; otherwise the result is a copy trimmed to the bytes received.
        byte[] data = new byte[mMaxInSize];
        int ret = mDeviceConnection.bulkTransfer(epIn, data, mMaxInSize, timeOut);
        if(ret <=0 ) return null;
        return Arrays.copyOf(data, ret);
    }


    @Override
    public int Send(byte[] transmitBuf, int begin, int len){
        // Returns -3 when begin + len runs past transmitBuf and -2 when not connected.
        if((begin + len) > transmitBuf.length) {
            return -3;
        }
        if(mDeviceConnection == null) {
            return -2;
        }


        int iLenLoop = 0;
        int iLeft = len;

        // each report carries a length byte followed by up to mMaxOutSize - 1 payload bytes
        while (iLeft > 0) {
            // Example with mMaxOutSize 64 and len 150: the reports carry 63, 63 and 24 bytes. Each
            // is sent as its length byte plus payload, so the last transfer is 25 bytes rather
            // than a full 64.
            if (iLeft > (mMaxOutSize - 1)) {
                iLenLoop = mMaxOutSize - 1;
            } else {
                iLenLoop = iLeft;
            }

            byte[] data = new byte[mMaxOutSize];

            data[0] = (byte) iLenLoop;

            // begin + len - iLeft is the first byte not yet sent.
            System.arraycopy(transmitBuf, begin + len - iLeft, data, 1, iLenLoop);

            byte[] pkgdata = data;
            int temp = SendRaw(pkgdata, iLenLoop+1, 500);
            // A failed report returns -2 at once, and reports already sent stay sent.
            if(temp <= 0) {
                return -2;
            }

            iLeft -= iLenLoop;

            if(isPrintCommLog) {
                logOut("USB_SendData", pkgdata, iLenLoop + 1);
            }
        }

        return 0;
    }


    /**
     * These defaults apply until getEndpoint or setReportSize replaces them.
     */
    private int mMaxOutSize = 64;  //define max output packet size
    private UsbEndpoint epOut = null;
    private int mMaxInSize = 64;  //define max input packet size
    private UsbEndpoint epIn = null;
    private UsbInterface InterfaceUsedForComm = null;

    @Override
    public int Receive(byte[] recvBuf, int windowLen) {
        if(recvBuf.length < windowLen) {
            return -2;
        }
        if(mDeviceConnection == null) {
            return -2;
        }
        // Only one report is read per call, waiting up to 4000 ms. On timeout nothing is copied
        // and 0 is returned.
        byte[] pkgdata = ReadRaw(4000);

        if(isPrintCommLog && pkgdata != null) {
            logOut("USB_ReceiveData", pkgdata, pkgdata.length);
        }
        int copy_len = 0;
        int idx = 0;
        // Each piece is one length byte followed by that many data bytes. Example: 03 AA BB CC 00
        // 00 copies AA BB CC, then reads the first 00 as an empty piece, and stops with one byte
        // left. Parsing also stops when a length runs past the report, and copies are capped so
        // copy_len never exceeds windowLen.
        while (pkgdata != null) {
            int can_cpy_size = pkgdata.length - idx;
            if(can_cpy_size < 2)
                break;
            int pkg_size = pkgdata[idx] & 0xFF;
            idx++;
            can_cpy_size -= 1;
            if(pkg_size + idx > pkgdata.length) {
                break;
            }
            if(pkg_size > windowLen - copy_len)
                pkg_size = windowLen - copy_len;
            System.arraycopy(pkgdata,idx,recvBuf,copy_len, pkg_size);
            copy_len += pkg_size;
            idx += pkg_size;
        }

        return copy_len;
    }


    @Override
    public void ResetInputStream() {
        // Discards reports until a read with a 2 ms timeout returns nothing.
        while(true) {
            byte[] data = ReadRaw(2);
            if(data == null)
                break;
        }
    }

    /**
     * The flag is static, so this switches logging for every instance at once.
     */
    public static void setPrintCommLog(boolean isPrintCommLog) {
        Transport_Hid.isPrintCommLog = isPrintCommLog;
    }

    /**
     * Writes the first len bytes as space-separated hex to the debug log. Null data logs nothing.
     */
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
