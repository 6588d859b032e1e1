package com.milerio.transport;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * A reader on the network: one TCP connection. Receive waits up to 10 ms for data.
 */
public class Transport_TcpClient implements IComm {
    private Socket m_socket;

    public int Connect(String ip, int port) {
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ip, port), 3000);
            s.setSoTimeout(10);
            s.setTcpNoDelay(true);
            m_socket = s;
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    @Override
    public int Send(byte[] transmitBuf, int begin, int len) {
        try {
            m_socket.getOutputStream().write(transmitBuf, begin, len);
            return 0;
        } catch (IOException | NullPointerException e) {
            return -2;
        }
    }

    @Override
    public int Receive(byte[] recvBuf, int windowLen) {
        try {
            int n = m_socket.getInputStream().read(recvBuf, 0, windowLen);
            return n < 0 ? -2 : n;
        } catch (SocketTimeoutException e) {
            return 0;
        } catch (IOException | NullPointerException e) {
            return -2;
        }
    }

    @Override
    public int DisConnect() {
        try {
            if (m_socket != null) m_socket.close();
            m_socket = null;
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    @Override
    public void ResetInputStream() {
        try {
            InputStream in = m_socket.getInputStream();
            in.skip(in.available());
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
