/*
 * Connects to a remote Bluetooth device over an RFCOMM socket and exchanges bytes through the
 * socket's streams. Connect closes any earlier socket, opens a new one for the given device
 * address, and stores the output and input streams that Send and Receive use. Connect must
 * therefore succeed before either of those is called.
 */
package com.milerio.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Transport_Bluetooth implements IComm {
    private OutputStream os = null;  //输出流
    private InputStream is = null;  //输入流

    private BluetoothDevice _device = null;     //蓝牙设备
    private BluetoothSocket _socket = null;      //蓝牙通信socket
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();    //获取本地蓝牙适配器，即蓝牙设备


    public int Connect(String mac) {
        int status = 0;

        if(_bluetooth == null) { //蓝牙服务不可用
            return -2;
        }
        if (!_bluetooth.enable()) {	//蓝牙服务不可用
            return -2;
        }

        // Any earlier socket is closed first, so one instance holds at most one connection.
        DisConnect();

        _device = _bluetooth.getRemoteDevice(mac);  //获取远程蓝牙设备
        try {
            _socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));

            if (_socket ==null){
                return 2;
            }
            try{
                // A failed connect closes the new socket and returns -2.
                _socket.connect(); //连接蓝牙设备
            }catch (IOException e){
                _socket.close();
                return -2;
            }

        } catch (IOException e) {
            return -2;
        }

        try {
            os = _socket.getOutputStream();   //取得输出流
            is = _socket.getInputStream();  //取得输入流

        } catch (Exception e) {
            if(os != null ){
                try {
                    os.close();
                } catch (IOException e1) {

                }
            }
            if(is != null){
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return status;
    }

    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    @Override
    public int Send(byte[] data,int begin, int len){
        int ret=0;
        try {
            os.write(data, begin, len); //往蓝牙模块写入数据
        } catch (Exception e) {
            return -2;
        }
        return ret;
    }

    @Override
    public int Receive(byte[] recvBuf, int windowLen) {
        int nCnt = -2;
        byte[] data = new byte[windowLen];
        try {
            // Receive does not block: with nothing available it returns 0 at once. Otherwise it
            // reads at most windowLen bytes into a temporary array and copies them to the front of
            // recvBuf. Any IOException gives -2, and -1 from read is passed through without
            // copying.
            if(is.available() == 0){
                nCnt =  0;
            }else{
                nCnt = is.read(data);  // 读入数据
            }
        } catch (IOException e) {
            return nCnt;
        }
        if(nCnt > 0) {
            System.arraycopy(data,0,recvBuf,0,nCnt);
        }
        return nCnt;
    }

    @Override
    public int DisConnect() {
        // With no socket there is nothing to close and 0 is returned. If closing the socket
        // throws, -2 is returned and the fields keep their values.
        if(_socket   ==null) {
            return 0;
        }
        try{
            _socket.close();
        }
        catch (Exception e) {
            return -2;
        }
        try {
            os.close();
        } catch (Exception E) {

        }
        os = null;
        _socket = null;
        return 0;
    }
    @Override
    public void ResetInputStream() {
        if(is == null) return;
        try {
            is.reset();
        } catch (IOException e) { }
        byte[] data = new byte[255];
        // Drains pending bytes; Receive returns 0 once nothing is available, which ends the loop.
        while(true) {
            int nCnt = Receive(data, 255);
            if(nCnt <= 0) break;
        }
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
