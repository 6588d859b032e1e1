/*
 * Sends raw bytes over a TCP client and turns the received byte stream into CRC-checked frames.
 * ll_recv reads what the socket offers into the ring buffer m_recvedBuffer, and ParseFrame cuts at
 * most one frame off its front. recv then hands that frame to the caller through m_lastdata,
 * keeping what the caller had no room for until the next call. The ring and the read buffer are
 * created only by a successful connectNetClent, so that call must come before recv.
 */
package com.milerio.transport;

public class ModbusTcp_Transport extends IF_Transport {
    protected final static int INPU_RAW_BUF_SIZE = 2048;

    private Transport_TcpClient m_if = new Transport_TcpClient();

    /**
     * Holds bytes received but not yet cut into frames. It is created on connect.
     */
    protected RingBuffer m_recvedBuffer = null;

    protected byte[] m_bufferForRead = null;

    /**
     * Holds the frame being handed out by recv. Whatever is still readable here is served before
     * any new socket read.
     */
    private BufferPack m_lastdata = new BufferPack(INPU_RAW_BUF_SIZE);

    @Override
    public int connectNetClent(String IP, int port) {
        int res = m_if.Connect(IP, port);
        if(res == 0) {
            m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
            m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
        }
        return res;
    }

    @Override
    public int getCommType() {
        return COMMTYPE_TCP;
    }

    @Override
    public int disConnect() {
        int ret = m_if.DisConnect();
        if(ret == 0)
            m_if = null;
        return ret;
    }


    @Override
    public int recv(byte[] data, int[] dataLen, int timeout) {
        // dataLen[0] carries the caller's capacity in and the copied count out. Example: a 14-byte
        // frame with a capacity of 10 copies 10 bytes and returns -12. The next call finds 4 bytes
        // still readable and returns them without touching the socket.
        int m_recvDataLen = m_lastdata.readable_length();
        int packSize, rst;
        boolean morePacket = false;
        if(m_recvDataLen > 0) {
            packSize = dataLen[0];
            if(packSize < m_recvDataLen) {
                m_recvDataLen = packSize;
                morePacket = true;
            }
            m_lastdata.ReadData(data, m_recvDataLen);
            // -12 when the caller's buffer was smaller than the pending data
            rst = m_recvDataLen;
            if (morePacket)
                rst = -12;
            dataLen[0] = m_recvDataLen;
            return rst;
        }else {
            // Nothing is pending, so the old frame is dropped and one socket read is tried.
            // ll_recv gives 0 when no complete frame is ready yet and -2 on a read error, and both
            // come back with dataLen[0] set to 0.
            m_lastdata.flush();
            m_recvDataLen = ll_recv(m_lastdata);
            if(m_recvDataLen > 0) {
                m_recvDataLen = m_lastdata.getBufferLen();

                packSize = dataLen[0];
                if(packSize < m_recvDataLen) {
                    m_recvDataLen = packSize;
                    morePacket = true;
                }
                m_lastdata.ReadData(data, m_recvDataLen);
                rst = m_recvDataLen;
                if (morePacket)
                    rst = -12;
                dataLen[0] = m_recvDataLen;
                return rst;
            }else {
                dataLen[0] = 0;
                return m_recvDataLen;
            }
        }
    }


    @Override
    public int send(byte[] data, int dataLen, int timeout) {
        // The timeout is not used. The result is 0 on success and -2 when the client reports a
        // failure.
        return ll_send(data, 0, dataLen);
    }



    /**
     * Frame layout: three 2-byte header fields, then as many bytes as the third field says, ending
     * in a 2-byte CRC. Example: length bytes 00 08 give an 8-byte body and a 14-byte frame, with
     * the CRC over the first 12 bytes. An incomplete frame waits for more bytes while the ring has
     * free space; any other rejection below empties the whole ring buffer.
     */
    private byte[] ParseFrame()
    {
        byte[] x = new byte[2];
        int[] a = new int[2];
        int offset;

        int iAvailDat = m_recvedBuffer.GetLength(-1, -1);
        if(iAvailDat < 6)
        {
            if(m_recvedBuffer.GetFreeSize() > 0)
                return null;
            iAvailDat = m_recvedBuffer.GetLength(-1, -1);
            m_recvedBuffer.PopData(null, iAvailDat, null);
            return null;
        }
        // p marks the first byte of the frame. The first two header fields are read only to step
        // past them and are not checked.
        int p = m_recvedBuffer.GetNewPos(-1, 0);

        offset = p;
        m_recvedBuffer.GetBufData(offset, 0, 2, x);
        offset = m_recvedBuffer.GetNewPos(offset, 2);
        m_recvedBuffer.GetBufData(offset, 0, 2, x);
        offset = m_recvedBuffer.GetNewPos(offset, 2);

        // the third 2-byte header field holds the big-endian payload length
        m_recvedBuffer.GetBufData(offset, 0, 2, x);
        offset = m_recvedBuffer.GetNewPos(offset, 2);
        // Java bytes are signed, so negative values get 256 added. Bytes 01 F4 become 1 and 244,
        // giving a length of 1 * 256 + 244 = 500.
        a[0] = (int)x[0];
        a[1] = (int)x[1];
        if(a[0] < 0) a[0] = a[0] + 256;
        if(a[1] < 0) a[1] = a[1] + 256;
        char i = (char) (a[0] * 256 + a[1]);
        iAvailDat = m_recvedBuffer.GetLength(offset, -1);
        // Waits until all bytes counted by the length field have arrived after the 6-byte header.
        if(iAvailDat < i)
        {
            if(m_recvedBuffer.GetFreeSize() > 0)
                return null;
            iAvailDat = m_recvedBuffer.GetLength(-1, -1);
            m_recvedBuffer.PopData(null, iAvailDat, null);
            return null;
        }
        iAvailDat = i + 6;
        byte[] data = new byte[iAvailDat];
        m_recvedBuffer.GetBufData(p, iAvailDat, data);
        int crc = cal_crc16(data, 0, iAvailDat - 2);

        // The CRC is stored high byte first: a computed 0x1234 must be followed by bytes 12 34.
        if(((crc >> 8) & 0xFF) != (data[iAvailDat - 2] & 0xFF) || (crc  & 0xFF) != (data[iAvailDat - 1] & 0xFF))
        {
            iAvailDat = m_recvedBuffer.GetLength(-1, -1);
            m_recvedBuffer.PopData(null, iAvailDat, null);
            return null;
        }
        offset = m_recvedBuffer.GetNewPos(offset, i);
        // The position just past the frame decides how much to drop. When GetNewPos gives -1,
        // everything buffered is popped instead.
        offset = m_recvedBuffer.GetNewPos(-1, iAvailDat);
        if(offset == -1)
            iAvailDat = m_recvedBuffer.GetLength(-1, -1);
        else
            iAvailDat = m_recvedBuffer.GetLength(-1, offset);
        m_recvedBuffer.PopData(null, iAvailDat, null);

        return data;

    }
    /**
     * Bitwise CRC-16 with initial value 0xFFFF, shifting right with 0x8408 (the bit-reversed form
     * of 0x1021) and no final XOR. A zero length returns 0 rather than 0xFFFF.
     */
    private char cal_crc16(byte[] src, int off, int len) {
        int crc = 0xffff;
        int i, j;
        if (len == 0)
            return 0;
        for (i = 0; i < len; i++) {
            crc ^= (src[i + off] & 0xff);
            for (j = 0; j < 8; j++) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >> 1) ^ 0x8408;
                } else
                    crc = (crc >> 1);
            }
        }
        return (char) crc;
    }



    private int ll_recv(BufferPack buf) {
        int curcount;
        // Reads no more than the ring's free space and the read buffer's size, so PushData has
        // room for every byte read. With a full ring nothing is read and 0 is returned.
        int size = m_recvedBuffer.GetFreeSize();
        if(size <= 0)
            return 0;
        curcount = m_if.Receive(m_bufferForRead, INPU_RAW_BUF_SIZE < size ? INPU_RAW_BUF_SIZE : size);
        if(curcount < 0)
            return -2;
        if(m_bufferForRead.length > 0) {

            m_recvedBuffer.PushData(m_bufferForRead, curcount);
            if(m_recvedBuffer.GetLength(-1, -1) > 0)
            {
                // Only one frame is parsed per read, so further complete frames stay in the ring
                // until a later call.
                byte[] data = ParseFrame();
                if(data != null)
                {
                    buf.WriteData(data,0,data.length);
                    return data.length;
                }
            }
        }
        return 0;
    }



    private int ll_send(byte[] pbuff,int off,int i) {

        if (m_if.Send(pbuff, off, i) != 0)
            return -2;
        return 0;
    }

}
