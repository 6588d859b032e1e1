/*
 * Frames channel traffic like CommTransport, but each frame starts with 0xFA and carries a
 * two-byte length. send emits SOF, the 16-bit length, the node address, the payload and a CRC-16.
 * recv reads from the channel into m_recvedBuffer, and ParseFrame extracts one CRC-checked frame
 * via Frame_Document. When the address byte matches m_remoteAddr, or m_remoteAddr is -1, the
 * frame's CMD, status and data are queued in m_lastdata for recv. Only TCP and serial connects are
 * offered, and one must succeed before send or recv, which use the buffers it allocates.
 */
package com.milerio.transport;

import android.util.Log;

import java.util.Arrays;

/**
 * 单据机协议
 */
public class DocProtocolTransfer extends IF_Transport {
    protected static final int INPU_RAW_BUF_SIZE = (1024);
    public static final int IOCTRL_PURGECOMM = 1;
    public static final int IOCTRL_RESET_WAIT = 3;
    public static final int IOCTRL_TERMINATE_WAIT = 2;
    /**
     * A minimal frame holds SOF, two length bytes, ADDR, CMD, status and two CRC bytes: length
     * field 5 plus 3.
     */
    public static final int MINI_FRAME_SIZE = 8;// 最小帧长度
    private BufferPack m_lastdata = new BufferPack(INPU_RAW_BUF_SIZE);// 接收数据缓冲
    protected RingBuffer m_recvedBuffer = null;// 由m_if收到但没处理的数据
    protected byte[] m_bufferForRead = null;// 读取缓冲
    protected IComm m_if = null;// 返回协议通道
    protected SockaddrAnSer m_remoteAddr = new SockaddrAnSer();
    /**
     * Set only by createRs485Node; such a node leaves the shared channel open on disConnect.
     */
    private boolean isRS485Node = false;// 是否为RS485分支节点，值变
    private BufferPack llSendframe = new BufferPack();
    private BufferPack pllRecvFrame = new BufferPack();

    @Override
    public int connectNetClent(String ip, int port) {
        m_if = new Transport_TcpClient();
        Transport_TcpClient com = (Transport_TcpClient) m_if;

        int iRet = com.Connect(ip, port);
        if (iRet == 0) {
            // -1 makes ll_recv accept frames from any address; it is set only after a successful
            // connect.
            m_remoteAddr.setNad((byte) -1);
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }

        return iRet;
    }

    /**
     * 串口连接 ComName : COM1 COM2 ... ComPram ： 115200,n,8,1 nad 地址 @return
     */
    @Override
    public int connectCom(String ComName, int baudrate, String params, byte nad) {
        m_if = new Transport_SerialPort();
        Transport_SerialPort com = (Transport_SerialPort) m_if;
        m_remoteAddr.setNad(nad);
        int iRet = com.Connect(ComName, baudrate, params);
        if (iRet == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }
        return iRet;
    }

    public DocProtocolTransfer createRs485Node(byte Nad) {
        // The node shares m_if but keeps its own ring buffer, read buffer and address, so it sees
        // only the bytes its own recv calls read.
        DocProtocolTransfer tmpTransport = new DocProtocolTransfer();

        tmpTransport.m_if = this.m_if;
        tmpTransport.m_remoteAddr.setNad(Nad);
        tmpTransport.m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
        tmpTransport.m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        tmpTransport.isRS485Node = true;

        return tmpTransport;
    }

    @Override
    public int getCommType() {
        // Reports COMMTYPE_COM whatever channel was connected, TCP included.
        return COMMTYPE_COM;
    }

    @Override
    public int disConnect() {
        // Nodes do not own m_if, and m_if is cleared only after a successful close.
        if (isRS485Node)
            return 0;

        if (m_if == null)
            return 0;

        int iRet = m_if.DisConnect();
        if (iRet == 0) {
            m_if = null;
        }
        return iRet;
    }

    /*
     * 接收数据 @param Buffer 缓冲 @param Num 接收数据的长度 @param Flags 标志 @return
     */
    @Override
    public int recv(byte[] Buffer, int[] Num, int Flags) {
        // Drains leftover payload in pieces of at most Num[0] bytes, returning -12 while more
        // remains and then the final count.
        com.milerio.transport.BufferPack tmpData = m_lastdata;
        int iLastdata = tmpData.readable_length();
        if (iLastdata > 0) {
            int readlen = 0;
            if (Num[0] < iLastdata) {
                readlen = Num[0];
                iLastdata -= readlen;
            } else {
                readlen = iLastdata;
                iLastdata = 0;
            }
            tmpData.ReadData(Buffer, readlen);
            int retVal = 0;
            if (iLastdata > 0) {
                // 缓冲中仍有未读完的数据
                retVal = -12;
            } else {
                retVal = readlen;
            }
            Num[0] = readlen;
            return retVal;
        }
        // No leftover remains, so receive one frame; 0 means nothing is complete yet and -2 means
        // a channel failure.
        tmpData.flush();
        int rcvReq = ll_recv(tmpData);
        if (rcvReq <= 0) {
            Num[0] = 0;
            return rcvReq;
        } else
        {
            // A frame with another address leaves tmpData empty, so this path returns 0 with
            // Num[0]=0.
            iLastdata = tmpData.getBufferLen();
            int readlen = 0;
            if (Num[0] < iLastdata) {
                readlen = Num[0];
                iLastdata -= readlen;
            } else {
                readlen = iLastdata;
                iLastdata = 0;
            }
            tmpData.ReadData(Buffer, readlen);
            int retVal = 0;
            if (iLastdata > 0) {
                // 缓冲中仍有未读完的数据
                retVal = -12;
            } else {
                retVal = readlen;
            }
            Num[0] = readlen;
            return retVal;
        }
    }

    /*
     * 发送数据 @return
     */
    @Override
    public int send(byte[] Buffer, int Num, int Flags) {
        // Flags is ignored; the result is 0 on success and -2 when the channel rejects the frame.
        int tmp = 0;
        tmp = ll_send(Buffer, 0, Num);
        return tmp;
    }

    /**
     * Frame layout is 0xFA, 16-bit length, NAD, payload, CRC; a 2-byte payload gives length 5 and
     * 8 bytes in all.
     */
    protected int ll_send(byte[] pbSend, int start, int len) {
        BufferPack senframe = llSendframe;
        senframe.flush();
        senframe.WriteData((byte) 0xFA);//帧头
        // The length counts ADDR, the payload and the two CRC bytes but not SOF or itself, so the
        // total frame size is length + 3.
        senframe.WriteData((short) (len + 3));//ADDR、数据及CRC的长度
        senframe.WriteData(m_remoteAddr.getNad());//ADDR
        senframe.WriteData(pbSend, start, len);//数据
        // The CRC covers both length bytes, ADDR and the payload.
        char crc = cal_crc16(senframe.GetBuffer(), 1, senframe.getBufferLen() - 1);//CRC16
        senframe.WriteData(crc);
        if (m_if.Send(senframe.GetBuffer(), 0, senframe.getBufferLen()) != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Each call reads from the channel first and only then parses one frame, so frames already
     * buffered come out one per call, each after a Receive. Returns the frame length, 0 when
     * nothing is complete or the ring buffer is full, or -2 on a read failure.
     */
    protected int ll_recv(BufferPack revframe) {
        pllRecvFrame.flush();
        int freeSize = m_recvedBuffer.GetFreeSize();
        if (freeSize <= 0)
            return 0;
        // 继续收数据
        int dwReadLen = m_if.Receive(m_bufferForRead, (INPU_RAW_BUF_SIZE < freeSize ? INPU_RAW_BUF_SIZE : freeSize));
        if (dwReadLen > 0) {
            m_recvedBuffer.PushData(m_bufferForRead, dwReadLen);
            byte[] debugData = new byte[m_recvedBuffer.GetLength(-1, -1)];
            m_recvedBuffer.GetBufData(0, m_recvedBuffer.GetLength(-1, -1), debugData);
        } else {
            if (dwReadLen < 0) {
                return -2;
            }
        }
        // 从通信口收取完整的数据包
        if (m_recvedBuffer.GetLength(-1, -1) > 0) {
            if (ParseFrame(pllRecvFrame)) {
                if ((pllRecvFrame.GetBuffer() != null)) {
                    // ADDR
                    if ((m_remoteAddr.getNad() == pllRecvFrame.GetBuffer()[3])
                            || (m_remoteAddr.getNad() == -1)) {
                        // The payload starts at CMD (index 4) and drops the two CRC bytes, so a
                        // minimal 8-byte frame yields CMD and status. A mismatched address drops a
                        // frame that is already popped.
                        revframe.WriteData(pllRecvFrame.GetBuffer(), 4, pllRecvFrame.getBufferLen() - 6);
                    }
                    return pllRecvFrame.getBufferLen();
                }
            }
        }
        return 0;
    }

    /**
     * Hex-dumps data under tag event; null data logs nothing.
     */
    void logOut(String event, byte[] data) {
        StringBuffer m_log = new StringBuffer();
        if (data != null) {
            for (int i = 0; i < data.length; i++)
                m_log.append(String.format("%02X ", data[i]));
            Log.d(event, m_log.toString());
        }
    }

    /**
     * Same CRC-16 as in CommTransport: polynomial 0x8408 and start 0xFFFF, with a zero length
     * returning 0.
     */
    private char cal_crc16(byte[] data, int start, int len) {
        int current_crc_value = 0xFFFF;

        if (len == 0) {
            return 0;
        }
        for (int i = 0; i < len; i++) {
            current_crc_value = current_crc_value ^ (data[i + start] & 0xFF);
            for (int j = 0; j < 8; j++) {
                if ((current_crc_value & 0x01) != 0) {
                    current_crc_value = (current_crc_value >> 1) ^ 0x8408;
                } else {
                    current_crc_value = (current_crc_value >> 1);
                }
            }
        }
        return (char) current_crc_value;
    }

    @Override
    public void ioctrol(int controlCode) {

        // Only IOCTRL_PURGECOMM acts, dropping channel input, raw buffered bytes and the read
        // buffer.
        if (controlCode == IOCTRL_PURGECOMM) {
            m_if.ResetInputStream();

            m_recvedBuffer.Init();
            Arrays.fill(m_bufferForRead, (byte) 0);
        }
    }

    /**
     * Finds the first 0xFA that starts a complete, CRC-valid frame, copies it to output and pops
     * everything up to its end. Partial frames are kept for the next call, and other bytes are
     * dropped.
     */
    private boolean ParseFrame(BufferPack output) {
        Frame_Document frame_hdr = new Frame_Document();
        int Totallen;
        int posi = -1;
        boolean bFounded = false;
        int st_pos = -1;
        // 需保留数据的起始位置，-1表示全部丢弃
        int lastPos = -1;
        while (true) {
            posi = m_recvedBuffer.SearchByte(st_pos, (byte) 0xFA);
            if (posi == -1) {
                break;
            }

            Totallen = m_recvedBuffer.GetLength(posi, -1);
            if (Totallen < MINI_FRAME_SIZE) {
                if (lastPos == -1)
                    lastPos = posi;
                break;
            }
            // SOF LenL LenH ADDR CMD S
            byte[] bb = new byte[6];
            m_recvedBuffer.GetBufData(posi, 6, bb);
            // The length is little-endian across bytes 1 and 2 and narrowed to short.
            frame_hdr.setSOF(bb[0]);
            //LenL LenH
            frame_hdr.setLen((short) ((int) (bb[1]) & 0x000000FF | (int) (bb[2]) << 8 & 0x0000FF00));
            // ADDR CMD S
            frame_hdr.setAddr(bb[3]);
            frame_hdr.setCommand(bb[4]);
            frame_hdr.setStatus(bb[5]);
            
            // The whole frame is length + 3 bytes. If not all of it is present, remember the first
            // such SOF and keep looking further on.
            if (Totallen < (frame_hdr.getLen() + 3)) {
                if (lastPos == -1)
                    lastPos = posi;
                st_pos = m_recvedBuffer.GetNewPos(posi, 1);
                continue;
            }
            // Len = ADDR+CMD+STATUS+数据+CRC，最小为5
            if (frame_hdr.getLen() < 5) {
                st_pos = m_recvedBuffer.GetNewPos(posi, 1);
                continue;
            }
            int recwholelen = frame_hdr.getLen() + 3;
            byte[] tempbyte = new byte[recwholelen];
            m_recvedBuffer.GetBufData(posi, (frame_hdr.getLen() + 3), tempbyte);
            // CRC从LenL开始计算
            char ucrc16;
            // The getLen() bytes from index 1 are LenL, LenH, ADDR, CMD, status and data; the CRC
            // is the last two bytes, low byte first.
            ucrc16 = cal_crc16(tempbyte, 1, frame_hdr.getLen());
            if (ucrc16 == (char) (((int) (tempbyte[frame_hdr.getLen() + 3 - 2]) & 0x00FF)
                    | ((int) (tempbyte[frame_hdr.getLen() + 3 - 1]) << 8 & 0xFF00))) {
                output.WriteData(tempbyte, 0, tempbyte.length);
                // On a hit the pop point moves past this frame, which also drops any earlier
                // partial candidate.
                lastPos = m_recvedBuffer.GetNewPos(posi, frame_hdr.getLen() + 3);
                bFounded = true;
                break;
            } else {
                st_pos = m_recvedBuffer.GetNewPos(posi, 1);
                continue;
            }
        }
        // Pops everything before lastPos, or all bytes when no 0xFA or partial frame was kept.
        if (lastPos == -1)
            posi = m_recvedBuffer.GetLength(-1, -1);
        else
            posi = m_recvedBuffer.GetLength(-1, lastPos);
        m_recvedBuffer.PopData(null, posi, null);
        return bFounded;
    }
}
