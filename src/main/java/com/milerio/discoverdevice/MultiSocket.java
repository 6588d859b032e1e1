/*
 * UDP multicast transport for finding and configuring readers. Open must run first: it joins one
 * socket to a send group and another to a receive group, and Send and Receive then pass raw
 * datagrams through them. Frames begin with a fixed four-byte signature, followed by a
 * little-endian length, an id, a command, a status byte and then data. GetMulticastCommandBuff
 * builds these frames and AnalysisMulticastRecv checks replies. SetIp ties all of this together:
 * it sends a modify request, then polls replies on a worker thread until one matches or ten
 * seconds pass.
 */
package com.milerio.discoverdevice;

import com.milerio.transport.IComm;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class MultiSocket implements IComm{
    MulticastSocket sendSocket;
    MulticastSocket recvSocket;
    int sendPort;
    int recvPort;
    InetAddress sendgroup;
    InetAddress recvgroup;
    boolean isopen = false;

    static byte MULTICAST_QUERY = 0x20;
    static byte MULTICAST_IP_MODIFY = 0x21;
    public byte multicast_id = 0;

    /**
     * Open the socket and join the group.
     * @param sendIp Group address for udp
     * @param sendPort Port which sending use
     * @param recvIp Group address for udp
     * @param recvPort Port which receiving use
     */
    public void Open(String sendIp, int sendPort, String recvIp,int recvPort) {
        try {
            /* Send Socket */
            this.sendPort = sendPort;
            this.recvPort = recvPort;
            // The send socket always binds local port 11550. Packets go to sendgroup on sendPort.
            // With setLoopbackMode(true), Java asks to disable local loopback.
            sendSocket = new MulticastSocket(11550);
            sendgroup = InetAddress.getByName(sendIp);
            sendSocket.setLoopbackMode(true);
            sendSocket.setTimeToLive(255);
            sendSocket.joinGroup(sendgroup);

            /* Receive Socket */
            recvSocket = new MulticastSocket(recvPort);
            recvgroup = InetAddress.getByName(recvIp);
            recvSocket.setLoopbackMode(true);
            recvSocket.setTimeToLive(255);
            // Each receive blocks for at most 200 ms before an IOException. This lets loops such
            // as SetIp's check their stop flag again.
            recvSocket.setSoTimeout(200);
            recvSocket.joinGroup(recvgroup);
            isopen = true;

        } catch (IOException e) {
            e.printStackTrace();
            // If any step fails, isopen stays false, so any socket that was already created is
            // closed here.
            if (!isopen) {
                if (sendSocket != null)
                    sendSocket.close();
                if (recvSocket != null)
                    recvSocket.close();
            }
        }
    }


    private void Close() {
        if (isopen) {
            sendSocket.close();
            recvSocket.close();
            isopen = false;
        }
    }
    @Override
    public int Send(byte[] buff, int index, int dataLen) {
        byte[] sendbuff = new byte[dataLen];

        // Copies dataLen bytes starting at index into a new array. Returns 0 on success and -2 on
        // an IOException.
        System.arraycopy(buff, index, sendbuff, 0, dataLen);
        DatagramPacket sendPacket = new DatagramPacket(sendbuff, dataLen,sendgroup, sendPort);
        try {
            sendSocket.send(sendPacket);
        } catch (IOException e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }

    @Override
    public int Receive(byte[] buff, int waittime)
    {
        //waittime is useless ,
        DatagramPacket recvPacket = new DatagramPacket(buff,buff.length);
        try {
            recvSocket.receive(recvPacket);
        } catch (IOException e) {
            e.printStackTrace();
            return -2;
        }

        // Returns the number of bytes received into buff, or -2 on any IOException, including the
        // 200 ms timeout.
        return recvPacket.getLength();
    }

    @Override
    public void ResetInputStream() // no use
    {

    }

    @Override
    public int DisConnect() {
        if (isopen) {
            try {
                // Failures to leave a group are only printed, and both sockets are closed anyway.
                // The result is always 0.
                sendSocket.leaveGroup(sendgroup);
                recvSocket.leaveGroup(recvgroup);
            } catch (IOException e) {
                e.printStackTrace();
            }
            sendSocket.close();
            recvSocket.close();
        }

        return 0;
    }


    public boolean AnalysisMulticastRecv(byte multicast_id, byte req_cmd, byte[] buff, int Length, byte[] dataOut)
    {
        int Index = 0;
        if (buff.length < 9)
            return false;

        // Bytes 0 to 3, read little-endian, must equal 0x38386965. That is the byte order 0x65
        // 0x69 0x38 0x38 that GetMulticastCommandBuff writes.
        long senchars = (buff[Index + 3] << 24 | buff[Index + 2] << 16 | buff[Index + 1] << 8 | buff[Index + 0]);
        if (senchars != 0x38386965) {// "ei88"
            return false;
        }

        // The length counts from byte 4 onward. For example, a reply with 4 data bytes has length
        // 9, so 4+9=13 bytes must fit within Length, and dataLength is 9-5=4.
        long PacketLength = ((buff[Index + 4] & 0xff) | ((buff[Index + 5] & 0xff) << 8));
        if ((4 + PacketLength) > Length)
            return false;

        if (PacketLength < 5)
            return false;

        int dataLength = (int) (PacketLength - 5);

        // The id must equal the id of the request, so replies to earlier requests are rejected.
        byte id = buff[6];
        if (id != multicast_id) {
            return false;
        }

        byte cmd = buff[7];
        if (cmd != req_cmd) {
            return false;
        }

        byte status = buff[8];
        if (status != 0) {
            return false;
        }

        // Data starts at byte 9. dataOut must hold at least dataLength bytes.
        if (dataLength > 0)
            System.arraycopy(buff, 9, dataOut, 0, dataLength);
        return true;
    }

    /**
     * Builds a request frame with status 0. For example, dataLen 18 gives a 27-byte buffer with
     * length field 23, written as bytes 0x17 0x00.
     */
    public byte[] GetMulticastCommandBuff(byte id, byte cmd, byte[] reqData, int dataLen) {
        byte[] buff;
        int index = 0;
        buff = new byte[9+dataLen];
        buff[index+0] = 0x65;
        buff[index+1] = 0x69;
        buff[index+2] = 0x38;
        buff[index+3] = 0x38;
        buff[index+4] = (byte) ((5+dataLen) & 0xff);
        buff[index+5] = (byte) (((5+dataLen) & 0xff00)>>8);
        buff[index+6] = id;
        buff[index+7] = cmd;
        buff[index+8] = 0;

        if (dataLen > 0)
            System.arraycopy(reqData, 0, buff, index + 9, dataLen);

        return buff;
    }

    /**
     * A stop flag shared by the calling thread and the receive thread. It is volatile so that each
     * side sees the other's writes.
     */
    volatile boolean runSetIP = false;

    /**
     * Written by the worker thread and read only after join, which makes the worker's write
     * visible to the caller.
     */
    boolean setipRes = false;

    /**
     * Returns false at once if Open did not succeed. The payload is 18 bytes: up to 6 MAC bytes,
     * then 4 bytes each of IP, subnet mask and gateway. ipaddr, subnet and gatway must each hold
     * at least 4 bytes.
     */
    public boolean SetIp(byte[] macAddr,byte[] type,byte[] ipaddr,byte[] subnet,byte[] gatway,READER_DISCOVER_CALLBACK callback)
    {
        if(!this.isopen)
            return false;
        // A new id for each request, so that the reply can be matched to it. The byte wraps from
        // 127 to -128.
        multicast_id++;
        byte[] data = new byte[18];
        int len = macAddr.length>6?6:macAddr.length;
        System.arraycopy(macAddr,0,data,0,len);
        System.arraycopy(ipaddr,0,data,6,4);
        System.arraycopy(subnet,0,data,10,4);
        System.arraycopy(gatway,0,data,14,4);
        byte[] buff  = GetMulticastCommandBuff(multicast_id,MULTICAST_IP_MODIFY,data,18);
        Send(buff,0,buff.length);
        runSetIP = true;
        setipRes = false;
        Thread runCycle = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean recvRes;
                while (runSetIP)
                {
                    recvRes = false;
                    byte[] buff = new byte[512];
                    int recvlen = Receive(buff,512);
                    // Timeouts return -2, so the loop keeps polling until it gets a matching reply
                    // or runSetIP is cleared.
                    if(recvlen<=0)
                        continue;
                    byte[] dataOut = new byte[512];
                    recvRes = AnalysisMulticastRecv(multicast_id,MULTICAST_IP_MODIFY,buff,512,dataOut);

                    if(recvRes) {
                        runSetIP = false;
                        setipRes = true;
                        break;
                    }
                }
            }
        });
        runCycle.start();

        try {
            // Waits up to 10 s. If the worker is still running, clearing the flag ends it within
            // about one 200 ms receive timeout, so the second join returns soon after.
            runCycle.join(10000);
            if(runCycle.isAlive()) {
                runSetIP = false;
                runCycle.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            runSetIP = false;
            // Restores the interrupt status after stopping the worker.
            Thread.currentThread().interrupt();
        }

        return setipRes;
    }
}
