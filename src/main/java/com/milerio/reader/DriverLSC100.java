/*
 * Drives a shelf controller over a TCP transport, one command frame at a time. Each command method
 * takes m_syncLock, builds PID, command byte and payload in pbSnd, and calls transceive, which
 * sends the frame and waits for a reply whose command byte matches, leaving its payload in pbRecv.
 * Most config commands then advance the PID. Inventory commands first get their command
 * acknowledged, then pass control to ReceiveTagDataReport, which reads report frames, decodes tag
 * records to OnInventoryPICCFound and acknowledges each frame. Both receive paths share
 * mTranBuffer and mTranRecvBuf, so calls must not overlap; the lock keeps them serialized.
 */
package com.milerio.reader;

import android.util.Log;

import com.milerio.api.BookShelfReport;
import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.BookShelfInitParam;
import com.milerio.spec.SpecBookShelfParam;
import com.milerio.spec.SpecBookShelf_EventNotify;
import com.milerio.spec.SpecBookShelf_ReadEventNotifySet;
import com.milerio.spec.SpecBookShelf_WriteAFIEas;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.transport.Transport_TCP_LSC100;
import com.milerio.utility.TDRManager;
import com.milerio.utility.TagOperateHandle;

import java.util.Arrays;

/**
 * LSC100书架的阅读器主类
 */
public class DriverLSC100 extends ADReader {

    /**
     * Packet identifier that starts every command frame; AddPID cycles it through 1..255 and never
     * back to 0.
     */
    public byte PID = 1;
    public CommTransport m_transport = null;

    /**
     * Outgoing frame; each command method flushes it and rebuilds it from the PID byte onward.
     */
    public BufferPack pbSnd = new BufferPack(512);
    /**
     * Reply payload written by transceive, with the three header bytes already stripped.
     */
    public BufferPack pbRecv = new BufferPack(1024 * 50);

    /**
     * Report tracking state, reset through TRCInit at the start of every ReceiveTagDataReport
     * call.
     */
    public TDRManager m_TDRMgr = new TDRManager();

    /**
     * 获得发送接收缓冲，用于临时存放通过接口传输的数据
     */
    private byte[] mTranBuffer = new byte[1024 * 50];
    /**
     * Raw received bytes built up from transport reads before frame headers are parsed; transceive
     * and ReceiveTagDataReport both use it.
     */
    private BufferPack mTranRecvBuf = new BufferPack(1024 * 50);
    /**
     * Copy of pbSnd that transceive actually hands to the transport.
     */
    private BufferPack llSendframe = new BufferPack();


    /**
     *******************************************************************************************
     * 构造函数，初始化相关变量
     *******************************************************************************************
     */
    public DriverLSC100() {
        super();
        PID = 0x01;
        defaultInventoryTimeout = 1500;
        // The transport is fixed to TCP here, so OpenNet must succeed before any command can reach
        // the shelf.
        m_transport = new Transport_TCP_LSC100();
    }

    /**
     *******************************************************************************************
     * 建立书架TCP连接
     *
     * @param ip:IP地址
     * @param port:端口号
     * @return 操作结果，0-正确返回，其它-错误代码
     *******************************************************************************************
     */
    @Override
    public int OpenNet(String ip, int port) {
        // Returns the transport's connect result unchanged; 0 means connected.
        return m_transport.connectNetClent(ip, port);
    }

    /**
     * *****************************************************************************************
     * 盘读标签
     *
     * @param m_flag                 功能字节
     * @param m_antennas             天线列表
     * @param nTime                  盘点超时时间
     * @param param                  盘点时带的参数
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int PICC_Inventory(byte m_flag, byte[] m_antennas, int nTime, SpecInvenParamSet param) {
        byte m_bookOpt;
        short m_bookStart;
        byte m_bookBytNum;
        SpecInvenParamSet m_Pram;
        short ant1 = 0;
        short ant2 = 0;
        // The catch below releases this lock for runtime exceptions; the normal paths unlock
        // before each return.
        m_syncLock.lock();
        try {
        // A null param falls back to the reader-wide default inventory parameters.
        if (param == null)
            m_Pram = m_DefInvenParams;
        else
            m_Pram = param;

        // Without a bookshelf section the option byte is 0, so no start-position or byte-count
        // fields are sent.
        if (m_Pram.m_bookshelf != null) {
            m_bookOpt = m_Pram.m_bookshelf.m_opt;
            m_bookStart = m_Pram.m_bookshelf.m_startPos;
            m_bookBytNum = m_Pram.m_bookshelf.m_bytNum;
        } else {
            m_bookOpt = 0;
            m_bookStart = 0;
            m_bookBytNum = 0;
        }

        // Builds antenna bitmasks: IDs below 0x10 set bit (id-1) of ant1; higher IDs set ant1's
        // top bit and bit (id-0x10) of ant2. Example {1,3,0x12} gives ant1 0x8005 and ant2 0x0004.
        for (int j = 0, cnt = m_antennas.length; j < cnt; j++) {
            if (m_antennas[j] < 0x10)        // LSC100只处理0x01~0x0F
            {
                ant1 |= (1 << (m_antennas[j] - 1));
            } else {
                ant1 |= 0x8000;
                ant2 |= (1 << (m_antennas[j] - 0x10));
            }
        }
        // A start position that needs two bytes sets option bit 0x02 so the shelf expects the
        // extra high byte written below.
        if (m_bookStart > 0xFF && (m_bookOpt & 0x01) > 0)
            m_bookOpt |= 0x02;

        // Both buffers are reused across commands and must be emptied before the new frame is
        // built.
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData(GetPID());
        pbSnd.WriteData((byte) 0x01);
        pbSnd.WriteData(m_bookOpt);
        pbSnd.WriteData(ant1);
        // The second antenna word is sent only when some antenna 0x10 or above was requested.
        if (ant2 != 0)
            pbSnd.WriteData(ant2);
        if ((m_bookOpt & ((byte) 0x01)) > 0) {
            // Position goes low byte first; 0x0123 is sent as 0x23 then 0x01, followed by the byte
            // count.
            pbSnd.WriteData((byte) m_bookStart);
            if (m_bookStart > 0xFF) {
                pbSnd.WriteData((byte) (m_bookStart >> 8));
            }
            pbSnd.WriteData(m_bookBytNum);
        }

        // Waits up to 1000 ms only for the command acknowledgement; tag data come later as
        // separate report frames.
        int iRet = transceive((char) 0x01, pbSnd, pbRecv, 1000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        // nTime bounds the total time spent collecting report frames.
        iRet = ReceiveTagDataReport(nTime);
        m_syncLock.unlock();
        return iRet;
        } catch (RuntimeException e) {
            m_syncLock.unlock();
            throw e;
        }
    }

    /**
     * *****************************************************************************************
     * 增加包标识值的累加，超出255后置为1
     ******************************************************************************************
     */
    protected void AddPID() {
        // Wraps from 0xFF straight to 1; 0xFE becomes 0xFF, and 0xFF becomes 1.
        if (((PID & 0xFF) + 1) > 0xFF)
            PID = 1;
        else
            PID = (byte) (PID + 1);
    }

    /**
     * *****************************************************************************************
     * 获取包标识值
     *
     * @return 包标识值
     ******************************************************************************************
     */
    public byte GetPID() {
        return PID;
    }

    /**
     * *****************************************************************************************
     * 书架初始化
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int InitShelf() {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData(GetPID());
        // Command 0x21 with two zero bytes, the same frame InitParam sends for a null argument.
        pbSnd.WriteData((byte) 0x21);
        pbSnd.WriteData((byte) 0x00);
        pbSnd.WriteData((byte) 0x00);

        int iRet = transceive((char) 0x21, pbSnd, pbRecv, 2000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        // The PID advances only after a successful exchange, so a failed command reuses the same
        // PID.
        AddPID();
        m_syncLock.unlock();

        return 0;
    }

    /**
     * *****************************************************************************************
     * 设置阅读器书架信息
     *
     * @param optParam 书架信息 (BookShelfInitParam)
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int InitParam(Object optParam) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData(GetPID());
        pbSnd.WriteData((byte) 0x21);
        BookShelfInitParam optServer = (BookShelfInitParam) optParam;
        // A null argument sends an empty header; otherwise the header's second byte is 1 and
        // changed sections follow.
        if (optServer == null) {
            pbSnd.WriteData((byte) 0x00);
            pbSnd.WriteData((byte) 0x00);
        } else {
            pbSnd.WriteData((byte) 0x00);
            pbSnd.WriteData((byte) (1));

            // Each section is written only when its m_change flag is set, as id, a length byte,
            // then its fields.
            if (optServer.bookShelf_InitServer.m_change) {
                pbSnd.WriteData(optServer.bookShelf_InitServer.m_id);
                pbSnd.WriteData((byte) (8));
                pbSnd.WriteData(optServer.bookShelf_InitServer.m_ip);
                pbSnd.WriteData(optServer.bookShelf_InitServer.m_rfu);
                pbSnd.WriteData(optServer.bookShelf_InitServer.m_port);
            }

            if (optServer.shelfController.m_change) {
                pbSnd.WriteData(optServer.shelfController.m_id);
                pbSnd.WriteData((byte) (5));
                pbSnd.WriteData(optServer.shelfController.m_ant);
                pbSnd.WriteData(optServer.shelfController.m_lcc);
                pbSnd.WriteData(optServer.shelfController.m_sc1);
                pbSnd.WriteData(optServer.shelfController.m_sc2);
                pbSnd.WriteData(optServer.shelfController.m_input);
            }
        }

        int iRet = transceive((char) 0x21, pbSnd, pbRecv, 2000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        AddPID();
        m_syncLock.unlock();

        return 0;
    }

    /**
     * *****************************************************************************************
     * 将需要盘点事件设为有效,其他事件设为无效
     *
     * @param opt      事件选项
     * @param optEvent 事件结果存放对象 (SpecInvenParamSet)
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int EventNotify(byte opt, Object optEvent) {

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData(GetPID());
        pbSnd.WriteData((byte) 0x3E);
        pbSnd.WriteData(opt);

        int iRet = transceive((char) 0x3E, pbSnd, pbRecv, 2000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        // A null optEvent still parses the reply, but into a temporary object that the caller
        // never sees.
        SpecInvenParamSet m_Pram = (SpecInvenParamSet) optEvent;
        SpecBookShelf_ReadEventNotifySet nShelfEvent;
        if (m_Pram == null)
            m_Pram = new SpecInvenParamSet();
        nShelfEvent = m_Pram.m_bookShelfEventSet;

        // Reply payload is an event count followed by one record per event; each record's extra
        // bytes depend on its ID.
        byte cntEvt = pbRecv.ReadData();
        SpecBookShelf_EventNotify ent;
        for (int i = 0; i < cntEvt; i++) {
            ent = new SpecBookShelf_EventNotify();
            ent.ID = pbRecv.ReadData();
            // ID 0x01 carries an exception byte, IDs 0x04–0x08 a layer byte, and IDs 0x0F or 0x10
            // a source controller byte; other IDs carry nothing more.
            if (ent.ID == 0x01)
                ent.RDR_EXCEP = pbRecv.ReadData();
            if (ent.ID > 0x03 && ent.ID < 0x09)
                ent.LAYER = pbRecv.ReadData();
            if (ent.ID == (byte) 0x0f || ent.ID == (byte) 0x10)
                ent.SRC_CTRL_ID = pbRecv.ReadData();
            nShelfEvent.AddEventResult(ent);
            nShelfEvent.m_count++;
        }

        AddPID();
        m_syncLock.unlock();

        // Always 0 here, since a failed exchange returned earlier.
        return iRet;
    }

    /**
     * *****************************************************************************************
     * 接收标签上报状态,标签数据
     *
     * @param nTime 超时时间
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p>
     ******************************************************************************************
     */
    private int ReceiveTagDataReport(int nTime) {

        // Reads report frames until nTime ms pass, and returns -5 if it runs out of time.
        int iRet = 0;
        boolean more = false;
        m_TDRMgr.TRCInit();
        UINT8 pid = new UINT8((byte) 0x00);
        UINT8 cmd = new UINT8((byte) 0x00);
        BookShelfReport bMsg;

        long sTime = System.currentTimeMillis();
        mTranRecvBuf.flush();
        // Each pass reads once more from the transport and adds the bytes to mTranRecvBuf, which
        // is flushed only at the start of the call.
        while (System.currentTimeMillis() - sTime <= nTime) {
            // -12 表示还有后续数据，继续接收
            while (true) {
                int[] bufsize = new int[1];
                bufsize[0] = mTranBuffer.length;
                // A return of -12 means a chunk arrived with more to follow; its length is in
                // bufsize[0] and reading goes on. Any other negative value ends the method with
                // that error.
                iRet = m_transport.recv(mTranBuffer, bufsize, 0);
                if (iRet < 0 && iRet != -12)
                    return iRet;
                if (iRet != -12)                //0xFFFFFFF4
                    break;
                mTranRecvBuf.WriteData(mTranBuffer, 0, bufsize[0]);
            }
            // Here iRet is the byte count of the last read.
            mTranRecvBuf.WriteData(mTranBuffer, 0, iRet);

            // The first two bytes are PID and command; frames whose command is not 0x02 are
            // consumed and ignored.
            if (mTranRecvBuf.readable_length() >= 2) {
                mTranRecvBuf.ReadData(pid);
                mTranRecvBuf.ReadData(cmd);

                if (cmd.getValue() == 0x02) {
                    if (mTranRecvBuf.readable_length() > 1) {
                        more = false;
                        int ct = 0;
                        // Option bit 0x01 makes the method return after this frame is
                        // acknowledged; bit 0x02 means the next byte is a result code, returned at
                        // once with no acknowledgement; bit 0x04 means each record also carries
                        // block data.
                        byte opt = mTranRecvBuf.ReadData();
                        if ((opt & 0x01) > 0)
                            more = true;

                        if ((opt & 0x02) > 0) {
                            ct = mTranRecvBuf.ReadData();
                            return ct;
                        }

                        // Masked so counts up to 255 are not read as negative.
                        ct = mTranRecvBuf.ReadData() & 0xFF;
                        for (int a = 0; a < ct; a++) {
                            bMsg = new BookShelfReport();
                            // Each record holds type, layer, a 16-bit RSSI, the UID length, the
                            // UID, and, if bit 0x04 is set, a block length and block data.
                            bMsg.type = mTranRecvBuf.ReadData();
                            bMsg.layerid = mTranRecvBuf.ReadData();
                            UINT16 utmp = new UINT16(bMsg.m_rssi);
                            mTranRecvBuf.ReadData(utmp);
                            bMsg.uidLen = mTranRecvBuf.ReadData();
                            // Stops parsing this frame if a length is negative or larger than the
                            // bytes left, so the read never passes the end of the buffer.
                            if (bMsg.uidLen < 0 || bMsg.uidLen > mTranRecvBuf.readable_length())
                                break;
                            bMsg.uid = new byte[bMsg.uidLen];
                            if (bMsg.uidLen > 0)
                                mTranRecvBuf.ReadData(bMsg.uid, bMsg.uidLen);
                            if ((opt & 0x04) > 0) {
                                bMsg.blkLen = mTranRecvBuf.ReadData();
                                if (bMsg.blkLen < 0 || bMsg.blkLen > mTranRecvBuf.readable_length())
                                    break;
                                byte[] thblock = new byte[bMsg.blkLen];
                                mTranRecvBuf.ReadData(thblock, bMsg.blkLen);
                                bMsg.blkData.WriteData(thblock, 0, bMsg.blkLen);
                            }

                            // The identifier is the UID as a hex string.
                            bMsg.m_Identifier = GFunction.encodeHexStr(bMsg.uid);

                            /* 这里上层应用调用回调函数，将得到的标签数据发送给上层应用 */
                            OnInventoryPICCFound(bMsg);
                        }

                        pbSnd.flush();
                        // Acknowledgement echoes the report's PID with the top bit set, then
                        // command 0x02 and a zero byte.
                        pbSnd.WriteData((byte) (pid.getValue() | 0x80));
                        pbSnd.WriteData((byte) 0x02);
                        pbSnd.WriteData((byte) 0x00);

                        iRet = m_transport.send(pbSnd.GetBuffer(), pbSnd.readable_length(), 0);
                        if (iRet != 0)
                            return iRet;
                    }
                }
            }
            // On success iRet is 0 from the acknowledgement send.
            if (more)
                return iRet;
        }

        //返回错误值，超时
        return -5;
    }

    /**
     * Logs len bytes as two-digit hex values separated by spaces, at info level under the given
     * tag.
     */
    void Log(String m_Identifier, byte[] buf, int len) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++)
            sb.append(String.format("%02x ", buf[i]));
        Log.i(m_Identifier, sb.toString());
    }

    /**
     * *****************************************************************************************
     * 获取红外传感器状态
     *
     * @param irID   0x01~0xFF
     * @param OUTSta 状态输出地址
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int GetIRSta(byte irID, byte[] OUTSta) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData(GetPID());
        pbSnd.WriteData((byte) 0x34);
        pbSnd.WriteData(irID);
        // The payload, if any, holds the sensor state byte.
        int iRet = transceive((char) 0x34, pbSnd, pbRecv, 2000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }
        // A successful exchange with an empty payload returns 1 and leaves OUTSta untouched.
        iRet = 1;
        if (pbRecv.readable_length() > 0) {
            OUTSta[0] = pbRecv.ReadData();
            iRet = 0;
        }

        AddPID();
        m_syncLock.unlock();
        return iRet;
    }

    /**
     * *****************************************************************************************
     * 单层盘点
     *
     * @return 0-正确返回 <p>其他-错误代码</p>
     ******************************************************************************************
     */
    @Override
    public int LayerInventory(byte m_flag, byte[] m_antennas, byte m_bookLayerCount, short m_bookLayerStart, byte m_bookLayerBytNum, int layertimeout) {
        m_syncLock.lock();
        short ant1 = 0;
        short ant2 = 0;
        // Same frame as PICC_Inventory, but the option byte comes straight from m_flag, and
        // m_bookLayerCount sets how many entries of m_antennas are read.
        for (int j = 0; j < m_bookLayerCount; j++) {
            if (m_antennas[j] < 0x10)        // LSC100只处理0x01~0x0F
            {
                ant1 |= (1 << (m_antennas[j] - 1));
            } else {
                ant1 |= 0x8000;
                ant2 |= (1 << (m_antennas[j] - 0x10));
            }
        }

        if (m_bookLayerStart > 0xFF && (m_flag & 0x01) > 0)
            m_flag |= 0x02;

        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData(GetPID());
        pbSnd.WriteData((byte) 0x01);
        pbSnd.WriteData(m_flag);
        pbSnd.WriteData(ant1);
        if (ant2 != 0)
            pbSnd.WriteData(ant2);
        if ((m_flag & ((byte) 0x01)) > 0) {
            pbSnd.WriteData((byte) m_bookLayerStart);
            if (m_bookLayerStart > 0xFF) {
                pbSnd.WriteData((byte) (m_bookLayerStart >> 8));
            }
            pbSnd.WriteData(m_bookLayerBytNum);
        }

        int iRet = transceive((char) 0x01, pbSnd, pbRecv, 1000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        } else {
            // Report frames are collected for up to layertimeout ms.
            iRet = ReceiveTagDataReport(layertimeout);
            m_syncLock.unlock();
            return iRet;
        }
    }

    /**
     * *****************************************************************************************
     * 选中层标签AFI,EAS写
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int LayerWriteAFIEas(byte layerID, boolean afiF, boolean easO, byte afi, boolean easF, Object optSet) {
        m_syncLock.lock();
        // Flag bits: 0x04 means an AFI byte follows; with easO, EAS is 0x01 when easF is true and
        // 0x02 when false.
        byte flag = 0;
        if (afiF)
            flag |= 0x04;
        if (easO)
            flag |= easF ? 0x01 : 0x02;

        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData(GetPID());
        pbSnd.WriteData((byte) 0x03);
        pbSnd.WriteData(layerID);
        pbSnd.WriteData(flag);
        if (afiF)
            pbSnd.WriteData(afi);
        SpecInvenParamSet m_Pram = (SpecInvenParamSet) optSet;
        if (m_Pram == null)
            m_Pram = new SpecInvenParamSet();
        SpecBookShelf_WriteAFIEas cAfiEas = m_Pram.m_readWriteAFIEas.m_bookShelfLayer;
        SpecBookShelf_WriteAFIEas pAfiEas;

        // The tag list is a count byte followed by 8 UID bytes for each entry in
        // m_readWriteAFIEas.
        pbSnd.WriteData(m_Pram.m_readWriteAFIEas.m_count);
        for (int i = 0; i < m_Pram.m_readWriteAFIEas.m_count; i++) {
            pAfiEas = (SpecBookShelf_WriteAFIEas) m_Pram.m_readWriteAFIEas.Get(i);
            pbSnd.WriteData(pAfiEas.uid, 0, 8);
        }

        int iRet = transceive((char) 0x03, pbSnd, pbRecv, 1000, false);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        } else {
            // Skips the first payload byte, then reads one status byte for each tag, in the order
            // the tags were sent.
            pbRecv.ReadData();
            for (int j = 0; j < m_Pram.m_readWriteAFIEas.m_count; j++) {
                pAfiEas = (SpecBookShelf_WriteAFIEas) m_Pram.m_readWriteAFIEas.Get(j);
                pAfiEas.flag = pbRecv.ReadData();
            }

            m_syncLock.unlock();
            return iRet;
        }
    }

    /**
     ******************************************************************************************
     * PC交易(接口发送接收)
     *
     * @param nind:PC发送的CMD
     * @param dataWS:发送的BUF
     * @param dataPR:接收的BUF
     * @param uTime:超时时间
     * @param multiframe:是否多帧数据
     *
     * @return 0-正确返回 <p>其他-错误代码</p>
     ******************************************************************************************
     */
    public int transceive(char nind, BufferPack dataWS, BufferPack dataPR, long uTime, boolean multiframe) {
        int error = -1;
        int dataLen = 0;
        UINT8 pbyCmdID = new UINT8((byte) 0x00);
        UINT8 pbyTemp = new UINT8((byte) 0x00);
        UINT8 state = new UINT8((byte) 0x00);

        // Clears leftovers from any earlier exchange, including the last reader error code.
        mTranRecvBuf.flush();
        Arrays.fill(mTranBuffer, (byte) 0);
        m_LastReaderErrCode = 0;

        llSendframe.flush();
        llSendframe.WriteData(dataWS);
        // Called on the transport before every send.
        m_transport.ioctrol(1);
        error = m_transport.send(llSendframe.GetBuffer(), llSendframe.getBufferLen(), 0);
        if (error != 0)
            return error;

        long sTime = System.currentTimeMillis();
        // Waits up to uTime ms for a reply whose command byte equals nind.
        while (System.currentTimeMillis() - sTime <= uTime) {
            // Each pass starts from an empty buffer, so only bytes from this read are parsed.
            mTranRecvBuf.flush();        // 读之前清空

            do {
                int[] bindex = new int[1];
                bindex[0] = mTranBuffer.length;
                // -12 means more data follow, with the chunk length in bindex[0]; the continue
                // jumps back to the read because the loop condition is always true.
                dataLen = m_transport.recv(mTranBuffer, bindex, 0);
                if (dataLen <= 0 && dataLen != -12) {
                    if (dataLen < 0)
                        return dataLen;
                } else {
                    if (dataLen == -12) {                    //0xFFFFFFF4
                        mTranRecvBuf.WriteData(mTranBuffer, 0, bindex[0]);
                        continue;
                    }
                    mTranRecvBuf.WriteData(mTranBuffer, 0, dataLen);
                }

                // Reply header is three bytes: a leading byte that is not checked, the command ID,
                // and a status byte.
                if (mTranRecvBuf.readable_length() >= 3) {
                    mTranRecvBuf.ReadData(pbyTemp);
                    mTranRecvBuf.ReadData(pbyCmdID);
                    mTranRecvBuf.ReadData(state);

                    if (pbyCmdID.getValue() == nind) {
                        // Copies everything after the header into dataPR; a reply for another
                        // command is dropped and the outer loop reads again.
                        dataPR.WriteData(mTranRecvBuf.GetBuffer(), 3, mTranRecvBuf.getBufferLen() - 3);
                        if (!multiframe || mTranRecvBuf.readable_length() <= 0) {
                            // A nonzero status is stored as the last reader error, and -17 is
                            // returned in place of the status.
                            if (state.getValue() != 0) {
                                SetLastReaderErrCode(state.getValue());
                                error = -17;//阅读器返回错误
                            } else
                                error = 0;
                            return error;
                        }
                    }
                }
                break;
            } while (true);
        }

        // No matching reply arrived within uTime.
        error = -5;//超时
        return error;
    }

    /**
     * Returns 0 without any I/O; the overrides below that only return a constant likewise talk to
     * no device.
     */
    @Override
    int AirProtocolLayerInit() {
        return 0;
    }

    /**
     * Closes the TCP link through the transport.
     */
    @Override
    public int Close() {
        return m_transport.disConnect();
    }

    /**
     * Returns null, not a model name.
     */
    @Override
    public String GetDeviceName() {
        return null;
    }

    @Override
    public int GetReaderInfor(StringBuffer result) {
        return 0;
    }

    @Override
    public int LoadFactoryDefault() {
        return 0;
    }

    @Override
    int LowLevelInit() {
        return 0;
    }

    @Override
    public int OnlineCheck() {
        return 0;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE tagHandle, SpecTagAccess param) {
        return 0;
    }

    @Override
    public int PICC_Connect(SpecConnectParams params, TagOperateHandle refTagHandle) {
        return 0;
    }

    @Override
    public int RDR_GetCommType() {
        return 0;
    }

}
