/*
 * Wraps one byte channel (Bluetooth, serial, K71V1 serial, Ztek, TCP or HID) behind IF_Transport
 * and frames the traffic on it. A connect method installs the channel in m_if. On success it also
 * allocates the ring buffer and read buffer that recv and ioctrol use, so a connect must succeed
 * before data moves. send wraps a payload as 0x05, a length byte, the node address, the payload
 * and a CRC-16. recv reads raw bytes into m_recvedBuffer, and ParseFrame extracts one CRC-checked
 * frame. A frame whose address matches m_remoteAddr, or any frame when that address is -1, has its
 * payload queued in m_lastdata and handed out in caller-sized pieces. RS485 nodes share one
 * channel but keep their own buffers and address.
 */
package com.milerio.transport;

import android.util.Log;

import java.util.Arrays;

/**
 * 
 * 通讯传输 layer
 *
 */
public class CommTransport extends IF_Transport
{
    /**
     * Capacity of each ring buffer, and the largest chunk one Receive call may request.
     */
    protected static final int INPU_RAW_BUF_SIZE = (1024);
    public static final int IOCTRL_PURGECOMM = 1;
    public static final int IOCTRL_RESET_WAIT = 3;
    public static final int IOCTRL_TERMINATE_WAIT = 2;
    /**
     * ll_send with a 3-byte payload yields SOF, LEN=7, NAD, 3 bytes and 2 CRC bytes, 8 in all.
     * That matches the minimum length field of 7 checked in ParseFrame.
     */
    public static final int MINI_FRAME_SIZE = 8;                                            // 最小帧长度
    /**
     * Holds the payload of the last accepted frame; recv drains it across calls before reading the
     * channel again.
     */
    private BufferPack m_lastdata = new BufferPack(INPU_RAW_BUF_SIZE);    // 接收数据缓冲
    /**
     * Holds raw channel bytes not yet framed; ParseFrame pops consumed and unusable bytes from its
     * head.
     */
    protected RingBuffer m_recvedBuffer = null;                            // 由m_if收到但没处理的数据
    protected byte[] m_bufferForRead = null;                            // 读取缓冲
    protected IComm m_if = null;                                    //返回协议通道
    /**
     * Its NAD is written into each sent frame and compared with byte 2 of each received frame; -1
     * accepts frames from any address.
     */
    protected SockaddrAnSer m_remoteAddr = new SockaddrAnSer();
    /**
     * Set only by createRs485Node; such a node does not own m_if, so its disConnect leaves the
     * shared channel open.
     */
    private boolean isRS485Node = false;                                                    // 是否为RS485分支节点，值变
    /**
     * llSendframe and pllRecvFrame are reused across calls, so ll_send and ll_recv flush them
     * before building or parsing a frame.
     */
    private BufferPack llSendframe = new BufferPack();
    private BufferPack pllRecvFrame = new BufferPack();
    
    /**
     * 蓝牙连接
     * strMac : mac地址
     * @return
     */
    @Override
    public int connectBluetoolth(String strMac) {
        m_if = new Transport_Bluetooth();
        Transport_Bluetooth bluetooth = (Transport_Bluetooth) m_if;
        // Address -1 turns off the receive address filter, so every frame on the link is accepted.
        m_remoteAddr.setNad((byte) -1);
        int iRet = bluetooth.Connect(strMac);
        // Buffers are allocated only on success, and recv, ll_recv and ioctrol dereference them,
        // so they must follow a successful connect.
        if (iRet == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }
        return iRet;
    }
    
    /**
     * 串口连接
     * ComName   : COM1 COM2 ...
     * ComPram ： 115200,n,8,1
     * nad 地址
     * @return
     */
    @Override
    public int connectCom(String ComName, int baudrate, String params, byte nad) {
    	// m_if is replaced before connecting, so after a failed attempt it holds the unconnected
    	// channel.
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
    
    /**
     * 创建共用同一通道的RS485分支节点
     *
     * @return 分支节点
     */
    public CommTransport createRs485Node(byte Nad) {
        // The node shares this object's channel but gets its own ring buffer, read buffer and
        // address, so each node frames only the bytes its own recv calls read.
        CommTransport tmpTransport = new CommTransport();
        tmpTransport.m_if = this.m_if;
        tmpTransport.m_remoteAddr.setNad(Nad);
        tmpTransport.m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
        tmpTransport.m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        // Marks the node so that its disConnect returns 0 without closing the shared m_if.
        tmpTransport.isRS485Node = true;

        return tmpTransport;
    }
    
    public int connectK71V1Com(int typeID,int comID, int baudrate, byte nad) {
    	m_if = new Transport_K71V1SerialPort();
        Transport_K71V1SerialPort com = (Transport_K71V1SerialPort) m_if;

        int iRet = com.Connect(typeID, comID, baudrate);
        if (iRet == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }

        return iRet;
    }

    
    
    /**
     * 指定地址,并连接
     *
     * @param typeID     设备类型
     * @param baudrate   波特率
     * @param m_comParam 串口打开的数据格式：8,n,1
     * @param nad        模块地址
     * @return 0：成功，其余值为失败
     */
    @Override
    public int connectZTEK(int typeID, int baudrate, String m_comParam, byte nad) {
    	m_if = new Transport_Ztek();
        Transport_Ztek com = (Transport_Ztek) m_if;

        m_remoteAddr.setNad(nad);

        int iRet = com.Connect(typeID, baudrate, m_comParam);
        if (iRet == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }

        return iRet;
    }

    /**
     * 连接网络
     *
     * @param ip   目的IP
     * @param port 目的端口
     * @return 0:成功  其他失败
     */
    @Override
    public int connectNetClent(String ip, int port) {
        m_if = new Transport_TcpClient();
        Transport_TcpClient com = (Transport_TcpClient) m_if;

        int iRet = com.Connect(ip, port);
        if (iRet == 0) {
            // Address and buffers are set only when Connect returns 0; address -1 makes ll_recv
            // accept frames from any address.
            m_remoteAddr.setNad((byte) -1);
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }

        return iRet;
    }
    
    /**
     * USB连接
     * @param devicePath：连接USB设备字符串
     * @return
     */
    @Override
    public int connectUsb(String devicePath) 
    {
        m_if = new Transport_Hid();
        Transport_Hid usb = (Transport_Hid) m_if;

        int iRet = -1;
        // A path such as "abc-4660" calls Connect("abc", 4660). A non-numeric part after the dash
        // makes parseInt throw NumberFormatException. Zero dashes, or more than one, pass the
        // whole string to Connect.
        String[] instr = devicePath.split("-");
        if (instr.length == 2) {
            int pid = Integer.parseInt(instr[1]);
            iRet = usb.Connect(instr[0], pid);
        } else {
            iRet = usb.Connect(devicePath);
        }
        if (iRet == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }

        return iRet;
    }
    
    /**
     * USB连接
     * @param devicePath：连接USB设备字符串
     * @param reportLen：USB传输包长
     * @return
     */
    @Override
    public int connectUsb(String devicePath, int reportLen) {
        m_if = new Transport_Hid();
        Transport_Hid usb = (Transport_Hid) m_if;

        int iRet = -1;
        String[] instr = devicePath.split("-");
        if (instr.length == 2) {
            int pid = Integer.parseInt(instr[1]);
            iRet = usb.Connect(instr[0], pid);
        } else {
            iRet = usb.Connect(devicePath);
        }
        if (iRet == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
            // Uses the same path parsing as connectUsb(String); the report size is applied only
            // after a successful connect.
            usb.setReportSize(reportLen, reportLen);
        }

        return iRet;
    }
    
    @Override
    public int getCommType()
    {
        // With no channel yet, or a channel type not listed below, the result is 0; both serial
        // channel kinds report COMMTYPE_COM.
        if( m_if == null )
            return 0;
            
        if( m_if instanceof Transport_Bluetooth )
            return COMMTYPE_BLUETOOTH;
        
        else if(m_if instanceof Transport_TcpClient )
            return COMMTYPE_TCP;
        
        else if( m_if instanceof Transport_SerialPort )
            return COMMTYPE_COM;
        
        else if (m_if instanceof Transport_Hid)
            return COMMTYPE_HID;
        
        else if (m_if instanceof Transport_K71V1SerialPort)
            return COMMTYPE_COM;
        
        else
            return 0;
    }

    
    @Override
    public int disConnect()
    {
        // An RS485 node shares m_if with its creator, so only the creator closes it.
        if( isRS485Node == true)
            return 0;
            
        if( m_if == null )
            return 0;
            
        int iRet = m_if.DisConnect();
        // m_if is cleared only on success, so a failed close can be retried.
        if( iRet == 0 )
        {
            m_if = null;
        }
        
        return iRet;
    }

    
    /*
     * 接收数据
     * @param Buffer 缓冲
     * @param Num 接收数据的长度
     * @param Flags 标志
     * @return
     */
    @Override
    public int recv(byte[] Buffer, int[] Num, int Flags) {
        // m_lastdata holds one frame's payload and is drained in pieces of at most Num[0] bytes
        // before another frame is read. Example: a 10-byte payload read with Num[0]=4 returns -12,
        // -12, then 2, with Num[0] set to 4, 4 and 2.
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

            // -12 tells the caller that more payload is waiting; Num[0] still carries the number
            // of bytes copied.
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

        // Nothing is left over, so reset the buffer and try to receive one frame. A result of 0
        // means no complete frame yet and -2 a channel failure; both return with Num[0]=0.
        tmpData.flush();
        int rcvReq = ll_recv(tmpData);
        if (rcvReq <= 0) {
            Num[0] = 0;
            return rcvReq;
        } else
        {
            // A frame whose address did not match leaves tmpData empty. This path then returns 0
            // with Num[0]=0, even though ll_recv returned a positive length.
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
     * 发送数据
     * @return
     */
    @Override
    public int send(byte[] Buffer, int Num, int Flags)
    {
        // Flags is ignored; the result is 0 when the channel accepted the frame and -2 otherwise.
        int tmp = 0;
        tmp = ll_send(Buffer,0,Num);
        return tmp;
    }
    
    /**
     * Builds SOF 0x05, the length byte, NAD, len payload bytes taken from start, then the CRC; a
     * 3-byte payload gives length byte 7 and an 8-byte frame.
     */
    protected int ll_send(byte[] pbSend, int start, int len) {
        BufferPack senframe = llSendframe;

        senframe.flush();

        senframe.WriteData((byte) 0x05);//帧头
        // The length byte counts itself, NAD, the payload and the two CRC bytes, that is, the
        // frame minus SOF; len from 0 to 251 fits in one byte.
        senframe.WriteData((byte) (len + 4));//长度包含LEN,NAD,数据,CRC

        senframe.WriteData(m_remoteAddr.getNad());
        
        senframe.WriteData(pbSend, start, len);

        // The CRC covers every byte after SOF written so far: the length byte, NAD and the
        // payload.
        char crc = cal_crc16(senframe.GetBuffer(), 1, senframe.getBufferLen() - 1);

        senframe.WriteData(crc);
        
        if (m_if.Send(senframe.GetBuffer(), 0, senframe.getBufferLen()) != 0) {
            return -2;
        }
        
        return 0;
    }

    
    /**
     * Returns the whole frame length when a frame was parsed. Returns 0 when no frame is complete
     * or the ring buffer has no free space, and -2 when Receive fails. Only a frame addressed to
     * this NAD, or any frame when NAD is -1, has its payload appended to revframe.
     */
    protected int ll_recv(BufferPack revframe) {
        pllRecvFrame.flush();
        int freeSize = m_recvedBuffer.GetFreeSize(); 
        if (freeSize <= 0) 
            return 0;

        // 先从已缓存的数据中解析完整的数据包
        if (m_recvedBuffer.GetLength(-1, -1) > 0) {
            if (ParseFrame(pllRecvFrame)) {
                if((pllRecvFrame.GetBuffer() != null))
                {
                    if ((m_remoteAddr.getNad() == pllRecvFrame.GetBuffer()[2]) || (m_remoteAddr.getNad() == -1)) {
                        // The payload skips SOF, LEN and NAD and drops the two CRC bytes, so an
                        // 8-byte frame yields 3 bytes. A frame with another address is dropped
                        // here, although ParseFrame has already popped it from the ring buffer.
                        revframe.WriteData(pllRecvFrame.GetBuffer(), 3, pllRecvFrame.getBufferLen() - 5);
                    }
                    return pllRecvFrame.getBufferLen();
                }
            }
        }

        // 继续收数据
        int dwReadLen = m_if.Receive(m_bufferForRead, (INPU_RAW_BUF_SIZE < freeSize ? INPU_RAW_BUF_SIZE : freeSize));
        // The read is capped at the ring buffer's free space and at INPU_RAW_BUF_SIZE. A read of 0
        // falls through to parsing what is buffered; a negative read returns -2.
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
                if((pllRecvFrame.GetBuffer() != null))
                {
	                if ((m_remoteAddr.getNad() == pllRecvFrame.GetBuffer()[2]) || (m_remoteAddr.getNad() == -1)) {
	                    revframe.WriteData(pllRecvFrame.GetBuffer(), 3, pllRecvFrame.getBufferLen() - 5);
	                }
	                return pllRecvFrame.getBufferLen();
                }
            }
        }

        return 0;
    }
    
    /**
     * Logs data as space-separated two-digit hex under tag event, so {0x05, (byte)0xFA} logs "05
     * FA "; null data logs nothing.
     */
    void logOut(String event,byte[] data)
    {
        StringBuffer m_log = new StringBuffer();
        if( data !=null )
        {
            for( int i=0; i<data.length; i++)
                m_log.append(String.format("%02X ", data[i]));
            Log.d(event,m_log.toString());
        }
    }
    
    /**
     * Reflected CRC-16 with polynomial 0x8408, initial value 0xFFFF and no final inversion, over
     * len bytes from start; a zero length returns 0 instead of 0xFFFF.
     */
    private char cal_crc16(byte[] data, int start, int len) {
        int current_crc_value = 0xFFFF;

        if (len == 0) {
            return 0;
        }
        for (int i = 0; i < len; i++) {
            // Masking keeps the byte in 0..255, so sign extension cannot flip the upper bits of
            // the running value.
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
    
        // Only IOCTRL_PURGECOMM acts: it drops unread channel input, raw ring-buffer bytes and the
        // read buffer, while payload already queued in m_lastdata stays; other codes do nothing.
        if (controlCode == IOCTRL_PURGECOMM) {
            m_if.ResetInputStream();

            m_recvedBuffer.Init();
            Arrays.fill(m_bufferForRead, (byte) 0);
        }
    }
    
    /**
     * Scans the ring buffer for SOF 0x05 and returns true after copying the first CRC-valid frame
     * into output. A candidate with too small a length or a bad CRC is skipped one byte on. The
     * first candidate too short to be complete is remembered, so its bytes survive for the next
     * call.
     */
    private boolean ParseFrame(BufferPack output) {
        Frame_hdr frame_hdr = new Frame_hdr();

        // 缓冲区内的总字节数
        int Totallen;
        int posi = -1;

        boolean bFounded = false;
        // st_pos is the search start; each rejected candidate moves it one byte past that SOF.
        int st_pos = -1;
        // 需保留数据的起始位置，-1表示全部丢弃
        int lastPos = -1;
        while (true) {
            posi = m_recvedBuffer.SearchByte(st_pos, (byte) 0x05);
            if (posi == -1) {
                break;
            }

            // 数据区到池子结束能有的最大长度
            Totallen = m_recvedBuffer.GetLength(posi, -1);

            // 此时缓冲区内不够一个包头,跳出
            if (Totallen < MINI_FRAME_SIZE) {
                // Fewer than 8 bytes follow this SOF, so keep them, unless an earlier partial
                // candidate is already kept, and stop.
                if (lastPos == -1)
                    lastPos = posi;
                break;
            }

            byte[] bb = new byte[6 ];
            m_recvedBuffer.GetBufData(posi, 6 , bb);
            frame_hdr.setSOF(bb[0]);
            frame_hdr.setLen(bb[1]);
            frame_hdr.setAddr(bb[2]);
            // Bytes 3 and 4 form a little-endian command word; the CRC check does not use it.
            frame_hdr.setCommand((char) (((int) (bb[3]) & 0x000000FF) | (((int) (bb[4]) & 0x000000FF) << 8)));
          // 数据帧不够大 考虑为接收中
            if(Totallen < (frame_hdr.getLen() +1))
            {
                // The declared length says more bytes are still to come. Remember the first such
                // SOF so the tail is kept, but keep searching in case a later SOF starts a
                // complete frame.
                if (lastPos == -1)
                    lastPos = posi;
            	st_pos = m_recvedBuffer.GetNewPos(posi,1);
                continue;
            }
            
          // 长度小于最小帧，跳过该帧头
            if( frame_hdr.getLen()  < 7 )
            {
                // A length field below 7 is shorter than the minimum frame, so this 0x05 is
                // treated as ordinary data.
                st_pos = m_recvedBuffer.GetNewPos(posi,1);
                continue;
            }
            
          // 读取整帧
            int recwholelen = frame_hdr.getLen() + 1;
            byte[] tempbyte = new byte[recwholelen];
            m_recvedBuffer.GetBufData(posi, (frame_hdr.getLen() +1 ), tempbyte);

            char ucrc16;
            // The CRC runs over LEN through the payload, which is the length field minus the 2 CRC
            // bytes. The received CRC sits in the last two bytes, low byte first.
            ucrc16 = cal_crc16(tempbyte, 1, frame_hdr.getLen() - 2);
            
            // CRC校验
            if (ucrc16 == (char)(((int)(tempbyte[frame_hdr.getLen() + 1 - 2])&0x00FF) | ((int)(tempbyte[frame_hdr.getLen() + 1 - 1])<<8 & 0xFF00))) 
            {
                // 说明数据包已经收完整，并将这结果返回
                output.WriteData(tempbyte, 0, tempbyte.length);
                // After a hit the pop point becomes the byte after this frame, replacing any
                // earlier partial candidate, so those earlier bytes are dropped too.
                lastPos = m_recvedBuffer.GetNewPos(posi, frame_hdr.getLen() + 1);
                bFounded = true;
                break;
            }
            else
            {
                st_pos = m_recvedBuffer.GetNewPos(posi,1);
                continue;
            }
        }
        
        // Pops everything before lastPos, or the whole buffer when no SOF or partial frame was
        // kept, so bytes without a usable SOF never pile up.
        if( lastPos == -1 )
            posi = m_recvedBuffer.GetLength(-1, -1);
        else
            posi = m_recvedBuffer.GetLength(-1, lastPos);
        
        m_recvedBuffer.PopData(null, posi, null);
        return bFounded;
    }
}
