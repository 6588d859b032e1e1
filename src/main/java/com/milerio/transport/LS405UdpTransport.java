package com.milerio.transport;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/**
 * The LS405 gate over UDP: the 0x05 frames of CommTransport in datagrams to the gate's command
 * port.
 */
public class LS405UdpTransport extends CommTransport {

    @Override
    public int connectNetClent(String ip, int port) {
        try {
            DatagramSocket socket = new DatagramSocket();
            socket.connect(new InetSocketAddress(ip, port));
            socket.setSoTimeout(10);
            m_if = new IComm() {
                @Override
                public int Send(byte[] buf, int begin, int len) {
                    try {
                        socket.send(new DatagramPacket(buf, begin, len));
                        return 0;
                    } catch (IOException e) {
                        return -2;
                    }
                }

                @Override
                public int Receive(byte[] buf, int windowLen) {
                    DatagramPacket p = new DatagramPacket(buf, windowLen);
                    try {
                        socket.receive(p);
                        return p.getLength();
                    } catch (SocketTimeoutException e) {
                        return 0;
                    } catch (IOException e) {
                        return -2;
                    }
                }

                @Override
                public int DisConnect() {
                    socket.close();
                    return 0;
                }

                @Override
                public void ResetInputStream() {
                }
            };
        } catch (IOException e) {
            return -2;
        }
        m_remoteAddr.setNad((byte) -1);
        m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
        m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        return 0;
    }
}
