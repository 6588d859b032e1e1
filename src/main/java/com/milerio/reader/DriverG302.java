/*
 * Drives a G302 gate reader over a serial port or UDP with a request and reply protocol. Each
 * command method takes m_syncLock, clears the shared send and receive packs, and writes a fresh
 * one-byte sync code, the command code and its parameters. It then calls transceive, which sends
 * the frame and polls for a reply that echoes the same sync code and command, then copies that
 * reply's payload into the receive pack for the caller to parse. Stored reports fetched from the
 * device are decoded into LSGWarningReport objects and passed to OnInventoryPICCFound. Tag connect
 * and access return -7 without any device traffic.
 */
package com.milerio.reader;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.transport.LS405UdpTransport;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

import java.util.Arrays;

/**
 * G302门禁驱动类
 */
public class DriverG302 extends ADReader {

    /**
     * Command codes written after the sync code; the reply must echo the same code, so each method
     * passes its constant both into the frame and to transceive.
     */
    static char DEVCMD_GETINFOR        = 0x0001;
    static char DEVCMD_GETREPORT       = 0x08F3;
    static char DEVCMD_LOADFATORYDEFAULT = 0x0401;
    static char DEVCMD_READCFG         = 0x04F3;
    static char DEVCMD_SETOUTPUT       = 0x05F3;
    static char DEVCMD_WRITECFG        = 0x03F3;

    /**
     * Base report for this reader; m_eventType holds the event byte of a fetched record.
     */
    class LSGReport extends TagDataReport {
        public byte m_eventType = 0;
        LSGReport()
        {
            super();
        }
    }
    class LSGWarningReport extends LSGReport{
        public String m_cardData = "";
        public byte m_direction = 0;
        byte[] m_time = new byte[6];
        LSGWarningReport() {
            super();
        }
        /**
         * Two warnings are equal only when the event type, card data (both null also counts),
         * direction and all six time bytes match. The argument is cast without a type check, so
         * passing a different TagDataReport subclass throws ClassCastException.
         */
        @Override
        public boolean IsEqual(TagDataReport tagReport) {
            if(tagReport == null)
                return false;
            LSGWarningReport dupTag = (LSGWarningReport)tagReport;
            if(m_eventType != dupTag.m_eventType)
                return false;
            if(m_cardData == null ? dupTag.m_cardData != null : !m_cardData.equals(dupTag.m_cardData))
                return false;
            if(m_direction != dupTag.m_direction)
                return false;
            if((m_time[0] != dupTag.m_time[0])||(m_time[1] != dupTag.m_time[1])||(m_time[2] != dupTag.m_time[2])||(m_time[3] != dupTag.m_time[3])||(m_time[4] != dupTag.m_time[4])||(m_time[5] != dupTag.m_time[5])){
                return false;
            }
            return true;
        }
    }


    /**
     * Serial transport by default; OpenNet replaces it with a UDP transport, so whichever open
     * call was made decides the transport that later commands use.
     */
    public CommTransport m_transport = null;
    /**
     * Send and receive packs are shared by every command and cleared at the start of each one,
     * which is why each command holds m_syncLock while using them.
     */
    private BufferPack pbSnd = new BufferPack(512);
    private BufferPack pbRecv = new BufferPack();
    /**
     * m_syncCode is the next code to hand out; m_curSyncCode is the code of the command in flight,
     * which transceive compares against the first reply byte.
     */
    private byte m_syncCode = 0;
    private byte m_curSyncCode = 0;
    /**
     * Returns the current code, then advances it; byte overflow wraps 0x7F to -128 and -1 to 0, so
     * the codes cycle through all 256 values.
     */
    private byte GetNextSyncCode()
    {
        byte code = m_syncCode;
        m_syncCode ++;
        m_syncCode &= 0xff;
        return code;
    }

    /**
     * Accumulates raw reply bytes across recv calls until a full header is present;
     * TransceiveBuffer is the scratch area each recv call fills.
     */
    private BufferPack transceiveRBufferPack = new BufferPack(50*1024);
    byte[] TransceiveBuffer = new byte[50*1024];

    public DriverG302() {
        m_transport = new CommTransport();
    }

    @Override
    public int RDR_GetCommType() {
        return m_transport.getCommType();
    }

    @Override
    public int Close() {
        return m_transport.disConnect();
    }

    @Override
    public int OpenCom(String comPort, int baudRate, String readerAddress, byte maxAntenna) {
        return m_transport.connectCom(comPort, baudRate, readerAddress, maxAntenna);
    }

    @Override
    public int OpenNet(String readerAddress, int cmdPort) {
        m_transport = new LS405UdpTransport();
        return m_transport.connectNetClent(readerAddress, cmdPort);
    }

    @Override
    int AirProtocolLayerInit() {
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
    public int PICC_Connect(SpecConnectParams connectParams, TagOperateHandle phTag) {
        return -7;
    }

    @Override
    public int PICC_Inventory(byte mode, byte []afi, int afiLen, SpecInvenParamSet invenParam) {
        return 0;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE hPICC, SpecTagAccess accessCmd)
    {
        return -7;
    }
    @Override
    public String GetDeviceName()
    {
        return "G302";
    }

    /**
     * The reply payload must hold at least 10 bytes, read in order as 2 for type, 3 for version
     * and 5 for serial; a shorter reply returns -12. Each exit path unlocks m_syncLock.
     */
    private int CmdGetDeviceInfor(byte[] type, byte[] ver, byte[] serial)
    {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETINFOR);
        int ret = transceive(DEVCMD_GETINFOR, pbSnd, pbRecv, 3000);
        if(ret != 0)
        {
            m_syncLock.unlock();
            return ret;
        }
        if(pbRecv.readable_length() < 10)
        {
            m_syncLock.unlock();
            return -12;
        }
        pbRecv.ReadData(type, 2);
        pbRecv.ReadData(ver, 3);
        pbRecv.ReadData(serial, 5);
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Sends pbSnd, then polls the transport until a matching reply arrives or more than timeout
     * milliseconds have passed since the send, in which case it returns -5. A reply is matched on
     * its first four bytes: sync code, command echo and status byte. Returns 0 with the payload
     * appended to pbRcv, -17 after storing a nonzero status as the reader error code, or the
     * transport's own negative code.
     */
    private int transceive(char cmd, BufferPack pbSnd, BufferPack pbRcv, long timeout)
    {
        int ret = 0;
        UINT16 respCmd = new UINT16((char) 0);
        UINT8 status = new UINT8((byte) 0);
        transceiveRBufferPack.flush();
        Arrays.fill(TransceiveBuffer, (byte) 0);
        m_LastReaderErrCode = 0;
        m_transport.ioctrol(1);
        ret = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen(), 0);
        if(ret != 0)
            return ret;
        long pre_time = System.currentTimeMillis();
        int[] data_len = new int[1];
        while(true){
            if(System.currentTimeMillis() - pre_time <= timeout){
                while(true){
                    // data_len is reset before every call because recv takes it in and, on a -12
                    // result, reports through it how many bytes it wrote.
                    data_len[0] = TransceiveBuffer.length;
                    ret = m_transport.recv(TransceiveBuffer, data_len, 0);
                    // -12 means more data is pending: the bytes read so far are kept and recv is
                    // called again at once, without checking the header.
                    if(ret == -12){
                        //按data_len写入已收数据，继续接收
                        transceiveRBufferPack.WriteData(TransceiveBuffer, 0, data_len[0]);
                        continue;
                    }
                    else if(ret > 0){
                        transceiveRBufferPack.WriteData(TransceiveBuffer, 0, ret);
                    }
                    else if(ret < 0){
                        //通讯错误
                        return ret;
                    }
                    //一直接收数据，直到收到一帧有效数据
                    if(transceiveRBufferPack.readable_length() >= 4)
                    {
                        // With at least four bytes buffered, the header is consumed in order: sync
                        // code, command, status.
                        byte tmp = transceiveRBufferPack.ReadData();
                        // A reply carrying another command's sync code is dropped whole, and
                        // polling continues until the timeout.
                        if(tmp != m_curSyncCode)
                        {
                            //同步码不对，丢弃当前数据
                            transceiveRBufferPack.flush();
                            break;
                        }
                        transceiveRBufferPack.ReadData(respCmd);
                        transceiveRBufferPack.ReadData(status);
                        if(respCmd.getValue() != cmd)
                        {
                            //命令不对，丢弃当前数据
                            transceiveRBufferPack.flush();
                            break;
                        }
                        //处理数据
                        pbRcv.WriteData(transceiveRBufferPack.GetBuffer(), 4, transceiveRBufferPack.getBufferLen() - 4);
                        if(status.getValue() != 0)
                        {
                            SetLastReaderErrCode(status.getValue());
                            return -17;
                        }
                        return 0;
                    }
                    // Reached with an incomplete header or after recv returned 0; leaving the
                    // inner loop makes the outer loop check the timeout before polling again.
                    break;
                }
            }else {
                return -5;
            }
        }
    }

    @Override
    public int GetReaderInfor(StringBuffer ReaderInfor) {
        int ret = 0;
        byte[] rdr_type = new byte[2];
        byte[] rdr_ver = new byte[3];
        byte[] rdr_sn = new byte[5];

        ret = CmdGetDeviceInfor(rdr_type, rdr_ver, rdr_sn);
        if(ret != 0)
            return ret;

        {
            // Type prints as lowercase hex with a dot, version and serial as uppercase hex. For
            // example, type {0x01,0x0A} and version {0x02,0x00,0x1B} give "01.0a:02001B:" followed
            // by ten serial digits. The text is appended to whatever the buffer already holds.
            String strRdrType = String.format("%02x.%02x", rdr_type[0],rdr_type[1]);
            String strRdrVer = String.format("%02X%02X%02X", rdr_ver[0],rdr_ver[1],rdr_ver[2]);
            String strRdrSN = String.format("%02X%02X%02X%02X%02X", rdr_sn[0], rdr_sn[1], rdr_sn[2], rdr_sn[3], rdr_sn[4]);
            ReaderInfor.append(String.format("%s:%s:%s", strRdrType, strRdrVer, strRdrSN));
        }
        return 0;
    }

    @Override
    public int SetOutput(SpecOutputSet outputSet)
    {
        // A null set returns -3 before any device traffic.
        if(outputSet == null)
            return -3;
        int ret = 0;
        // Walks the linked records. Each record whose ID is in 1..32 ORs its bit into bitx, while
        // the frequency and time bytes are overwritten by every record, so the last record's
        // values are sent; with no records they stay 1.
        SpecOutputRecord pRecord = outputSet.m_outputSet;
        byte bitx = 0;
        byte bRelay1On = 1;
        byte bRelay1Off = 1;
        byte bRelayTime = 1;

        while(pRecord != null){
            if(pRecord.outputID >= 1 && pRecord.outputID <= 32)
                bitx |= 1<<(pRecord.outputID-1);
            bRelay1On = (byte)pRecord.outputFrequency;
            // Active and inactive times are divided by 100 before the byte cast, so 500 becomes 5.
            bRelay1Off = (byte)(pRecord.outputActive/100);
            bRelayTime = (byte)(pRecord.outputInactive/100);
            pRecord = (SpecOutputRecord) pRecord.m_next;
        }

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_SETOUTPUT);

        // The payload is four bytes: output mask, frequency, active time, inactive time.
        pbSnd.WriteData(bitx);
        pbSnd.WriteData(bRelay1On);
        pbSnd.WriteData(bRelay1Off);
        pbSnd.WriteData(bRelayTime);

        // The reply payload is not examined; only transceive's result is returned.
        ret = transceive(DEVCMD_SETOUTPUT, pbSnd, pbRecv, 1000);

        m_syncLock.unlock();
        return ret;
   }
    @Override
    public int BuffMode_FetchRecords(byte flag) {
        // Asks for up to 10 stored reports per call.
        return CmdGetReports(flag, (byte)10);
    }
    /**
     * Clears earlier reports with ClearTDRManager, fetches stored records and passes each decoded
     * record to OnInventoryPICCFound. OnInventoryFinish runs only on the success path, even when
     * no records come back.
     */
    private int CmdGetReports(byte flag, byte fetchCount)
    {
        int ret = 0;
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        ClearTDRManager();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETREPORT);
        pbSnd.WriteData(flag);//1字节 报文获取方式
        pbSnd.WriteData(fetchCount);//1字节 目标获取报文数量

        ret = transceive(DEVCMD_GETREPORT, pbSnd, pbRecv, 2000);
        if(ret != 0)
        {
            m_syncLock.unlock();
            return ret;
        }
        if(pbRecv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -12;
        }
        // The first payload byte is the report count, read unsigned; it only decides whether
        // parsing starts, and the loop then reads records until the data runs out.
        byte AckNum = pbRecv.ReadData();
        int num = (AckNum < 0)?AckNum+256:AckNum;
        if(num > 0)
        {
            while(true)
            {
                if(pbRecv.readable_length() < 1)
                    break;
                // Each record starts with a length byte that counts itself. For example, 0x0C
                // leaves 11 bytes: one event byte, then 10 bytes split into a 3-byte card ID, one
                // direction byte and six time bytes. A length of 0 or 1, or a record longer than
                // the data left, ends parsing.
                int repLen = pbRecv.ReadData();
                int uLen = (repLen < 0) ? repLen+256 : repLen;
                uLen--;//去除Len自身字节
                if(uLen < 1 || pbRecv.readable_length() < uLen)//不够一个完整报文数据
                    break;
                byte eventType = pbRecv.ReadData();//第一个字节表明事件类型
                uLen--;
                //判断消息类型，只处理已定义的事件
                if(eventType != 0x00 &&
                   eventType != 0x01 &&
                   eventType != 0x02 &&
                   eventType != 0x03 &&
                   eventType != 0x11 &&
                   eventType != 0x12 &&
                   eventType != 0x13 &&
                   eventType != 0x21 &&
                   eventType != 0x22 &&
                   eventType != 0x23
                )
                {
                    pbRecv.ReadData(null, uLen);//未定义事件略去
                    continue;
                }
                // A defined event needs at least a direction byte and six time bytes; shorter
                // records are skipped, and exactly 7 gives an empty card ID.
                if(uLen < 7)
                {
                    if(uLen > 0)
                        pbRecv.ReadData(null, uLen);
                    continue;
                }
                byte[] time = new byte[6];
                int CardLen = uLen-7;
                byte[] CardID = new byte[CardLen];
                pbRecv.ReadData(CardID, CardLen);
                // The card ID is stored as a hex string built from its raw bytes.
                String strCardID = GFunction.encodeHexStr(CardID);
                byte direction = pbRecv.ReadData();
                pbRecv.ReadData(time, 6);


                LSGWarningReport report = new LSGWarningReport();
                report.m_eventType = eventType;

                report.m_cardData = strCardID;
                report.m_direction = direction;
                System.arraycopy(time, 0, report.m_time, 0, 6);

                // Raw data is rebuilt in a different order from the wire: event, direction, six
                // time bytes, card length, card ID.
                report.m_rawData.WriteData(report.m_eventType);
                report.m_rawData.WriteData(report.m_direction);
                report.m_rawData.WriteData(report.m_time, 0, 6);
                report.m_rawData.WriteData((byte)CardID.length);
                report.m_rawData.WriteData(CardID, 0, CardID.length);
                OnInventoryPICCFound(report);
            }
        }
        OnInventoryFinish();
        m_syncLock.unlock();
        return 0;
    }
    @Override
    public int LoadFactoryDefault()
    {
        int ret = 0;
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_LOADFATORYDEFAULT);

        // A bare command with no parameters; the reply payload is ignored.
        ret = transceive(DEVCMD_LOADFATORYDEFAULT, pbSnd, pbRecv, 3000);
        if(ret != 0)
        {
            m_syncLock.unlock();
            return ret;
        }
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Reads config block 3, sets its byte 2 to 1 when reversing and to 0 otherwise, and writes the
     * block back with flag 4. A failed read returns its code without writing.
     */
    @Override
    public int ReverseInOutDirection(boolean bReverse)
    {
        int ret = 0;
        byte[] config = new byte[8];
        ret = ReadCfgBlock(3,config);
        if(ret != 0)
            return ret;
        if(bReverse)
            config[2] = 0x01;
        else
            config[2] = 0x00;
        ret =WriteConfigBlock(3,config,8,4);
        return ret;
    }
    /**
     * The frame holds a flag byte and a base byte, then every byte of data; the reply payload is
     * ignored.
     */
    @Override
    public int WriteConfigBlock(int base, byte[] data,int len, int flag)
    {
        int ret = 0;
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_WRITECFG);
        pbSnd.WriteData((byte)flag);
        pbSnd.WriteData((byte)base);
        pbSnd.WriteData(data, 0,data.length);
        ret = transceive(DEVCMD_WRITECFG, pbSnd, pbRecv, 3000);
        if(ret != 0)
        {
            m_syncLock.unlock();
            return ret;
        }
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Requests block base with flag 0xFF and copies at most bytes.length payload bytes into bytes.
     * A shorter reply leaves the rest of the array unchanged, and an empty payload still returns
     * 0.
     */
    @Override
    public int ReadCfgBlock(int base,byte[] bytes)
    {
        int ret = 0;
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_READCFG);
        pbSnd.WriteData((byte)0xFF);
        pbSnd.WriteData((byte)base);
        ret = transceive(DEVCMD_READCFG, pbSnd, pbRecv, 3000);
        if(ret != 0)
        {
            m_syncLock.unlock();
            return ret;
        }
        if(pbRecv.readable_length() > 0)
        {
            pbRecv.ReadData(bytes, bytes.length > pbRecv.readable_length()?pbRecv.readable_length():bytes.length);
        }
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Same read, modify and write of block 3 as ReverseInOutDirection, but sets byte 0 to enable
     * or disable IR and writes with flag 1.
     */
    @Override
    public int ControlIR(boolean bEnable)
    {
        int ret = 0;
        byte[] config = new byte[8];
        ret =ReadCfgBlock(3, config);
        if(ret != 0)
            return ret;
        if(bEnable)
            config[0] = 0x01;
        else
            config[0] = 0x00;
        ret = WriteConfigBlock(3, config,8,1);
        return ret;
    }
}
