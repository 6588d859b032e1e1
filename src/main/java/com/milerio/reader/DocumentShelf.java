/*
 * Drives a shelf device over a serial or network link. Command methods build a frame in pbSnd and
 * pass it to SerialTransceive, which sends it and waits for a reply. SerialTransceive checks the
 * reply's echoed command byte and error byte, then appends the payload to pbRecv. Each command
 * method holds m_syncLock from flushing the buffers until it has parsed pbRecv, so calls from
 * several threads do not mix frames. OpenNet or OpenCom must run first, because Close and
 * SerialTransceive use m_transport directly. Tag reports are fetched in pages by
 * GetInventoryReport and decoded into m_TDRMgr by AddTagDataReport.
 */
package com.milerio.reader;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecLayerUnitLight;
import com.milerio.spec.SpecList;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.DocProtocolTransfer;
import com.milerio.transport.IF_Transport;
import com.milerio.utility.DocTagReport;
import com.milerio.utility.TagOperateHandle;

import java.util.Arrays;

public class DocumentShelf extends ADReader {
    /**
     * Stays null until OpenNet or OpenCom replaces it with a new DocProtocolTransfer.
     */
    public IF_Transport m_transport = null;
    //串口交流区
//Comm数据缓冲
    public BufferPack pbSnd = new BufferPack(512);
    /**
     * Receives only the reply payload, without the two header bytes that SerialTransceive strips
     * off.
     */
    public BufferPack pbRecv = new BufferPack(50 * 1024);

    //命令字
    final char CMD_INVENTORY = 0x01;
    final char  CMD_GET_TAGREPORTS = 0x02;
    final char  CMD_GETDEVICEINFO = 0x05;
    final char CMD_SETLOCK = 0x06;
    final char CMD_GETLOCKSTATE = 0x07;
    final char CMD_SETLIGHT = 0x08;
    final char CMD_WRITE_CONFIG = 0x09;
    final char CMD_READ_CONFIG = 0x0A;
    final char CMD_RESTORE_FACTORY = 0x0B;

    final char CMD_RESET = 0X0D;
    final char CMD_SYSTEM_ERRORFLAG = 0X0E;

    final char CMD_LED = 0x13;
    final char CMD_TAG_LED = 0X14;

    //ADT交流数据缓冲区
    public byte[] mTranBuffer = new byte[50 * 1024];
    /**
     * Collects the raw bytes of one receive pass, header included; mTranBuffer is the scratch
     * array handed to each transport recv call.
     */
    public BufferPack mTranRecvBuf = new BufferPack(50 * 1024);
    public BufferPack mTranSndBuf = new BufferPack(50 * 1024);

    @Override
    int AirProtocolLayerInit() {
        return 0;
    }

    @Override
    public String GetDeviceName() {
        return null;
    }

    @Override
    public int GetReaderInfor(StringBuffer info) {
        return 0;
    }

    @Override
    int LowLevelInit() {
        return 0;
    }

    @Override
    public int OpenNet(String strIP, int nPort) {
        m_transport = new DocProtocolTransfer();
        return m_transport.connectNetClent(strIP,nPort);
    }

    @Override
    public int OpenCom(String comName, int baudrate, String address, byte readerAddr) {
        m_transport = new DocProtocolTransfer();
        return m_transport.connectCom(comName,baudrate,address,readerAddr);
    }


    @Override
    public int Close() {
        return m_transport.disConnect();
    }

    @Override
    public int RDR_GetCommType() {
        return 0;
    }

    @Override
    public int OnlineCheck() {
        byte[] firmwareVer = new byte[2];
        byte[] productEAN = new byte[3];
        byte[] serialNo = new byte[5];
        byte[] hardwareVer = new byte[2];
        byte[] command_list = new byte[1];
        byte[] additional_info = new byte[1];

        // Sends a device-info query with flag 0 and discards the fields. It returns 0 only when
        // the device answered with at least the 12 fixed bytes.
        return CmdGetDeviceInfor((byte) 0x00,(byte)0x00,(byte)0x00,firmwareVer,hardwareVer,productEAN,serialNo,command_list,additional_info);
    }

    @Override
    public int LoadFactoryDefault() {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData((byte) CMD_RESTORE_FACTORY);
        // The frame is the single command byte, and the device gets one second to answer.
        int nRet = SerialTransceive(CMD_RESTORE_FACTORY, pbSnd, pbRecv, 1000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        m_syncLock.unlock();
        return nRet;
    }

    @Override
    public int PICC_Inventory(byte nCmd, byte[] pbtAdr, int nLength, SpecInvenParamSet pCInvenParamSpecList) {
        return 0;
    }

    @Override
    public int PICC_Connect(SpecConnectParams pConnectParam, TagOperateHandle pHandle) {
        return 0;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE pL0Handle, SpecTagAccess pCTTagAccess) {
        return 0;
    }
    /**
     * Queries device identity and copies the fields into the caller's arrays. The arrays must hold
     * at least 3, 5, 2, 2, 1 and 1 bytes for EAN, serial, firmware, hardware, command list and
     * additional info.
     */
    private int CmdGetDeviceInfor(byte flag, byte col, byte lay, byte[] firmwareVer, byte[] hardwareVer, byte[] productEAN, byte[] serialNo, byte[] command_list, byte[] additional_info) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        byte indexAddr = 0;
        // The column goes in the top two bits and the layer in the low six, so col 2 and lay 5
        // give (2<<6)|5 = 0x85.
        indexAddr = (byte)(((col&0X03)<<6) | (lay&0x3F));
        pbSnd.WriteData((byte)CMD_GETDEVICEINFO);
        pbSnd.WriteData(flag);
        // The address byte is sent only for a non-zero flag; flag 0 sends just the command and the
        // flag.
        if (flag != 0) {
            pbSnd.WriteData(indexAddr);
        }

        int nRet = SerialTransceive(CMD_GETDEVICEINFO, pbSnd, pbRecv, 1000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }

        // The fixed fields take 3+5+2+2 = 12 bytes, so a shorter reply returns -12 with every
        // output array untouched.
        if (pbRecv.readable_length() < 12) {
            m_syncLock.unlock();
            return -12;
        }
        pbRecv.ReadData(productEAN, 3);
        pbRecv.ReadData(serialNo, 5);
        pbRecv.ReadData(firmwareVer, 2);
        pbRecv.ReadData(hardwareVer, 2);
        // The two optional bytes are read only for flag 0 and only when both are present;
        // otherwise command_list and additional_info keep what the caller put in them.
        if (flag == 0) {
            if (pbRecv.readable_length() >= 2) {
                pbRecv.ReadData(command_list, 1);
                pbRecv.ReadData(additional_info, 1);
            }
        }
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Decodes tag_num records, each laid out as layer, column, uid length, uid, data length, data.
     * It returns -17 as soon as a record is cut short or a length exceeds the bytes left or the
     * DocTagReport array. Records decoded before the failure stay in m_TDRMgr.
     */
    private int AddTagDataReport(BufferPack pbRecv,int tag_num){
        int i = 0;
        while(i < tag_num){
            i++;
            if (pbRecv.readable_length() < 3) {
                return -17;
            }
            DocTagReport tagInfo = new DocTagReport();
            tagInfo.layer = pbRecv.ReadData();
            tagInfo.column = pbRecv.ReadData();
            tagInfo.uid_len = pbRecv.ReadData();
            // The length is checked against both the destination array and the bytes remaining
            // before anything is copied.
            if (tagInfo.uid_len < 0 || tagInfo.uid_len > tagInfo.uid.length
                    || tagInfo.uid_len > pbRecv.readable_length()) {
                return -17;
            }

            if(0 < tagInfo.uid_len) {
                pbRecv.ReadData(tagInfo.uid, tagInfo.uid_len);
                tagInfo.m_Identifier = GFunction.encodeHexStr(tagInfo.uid);
            }
            if (pbRecv.readable_length() < 1) {
                return -17;
            }
            tagInfo.db_len = pbRecv.ReadData();
            if (tagInfo.db_len < 0 || tagInfo.db_len > tagInfo.db_data.length
                    || tagInfo.db_len > pbRecv.readable_length()) {
                return -17;
            }
            if(0 < tagInfo.db_len) {
                pbRecv.ReadData(tagInfo.db_data, tagInfo.db_len);
            }
            // The report cursor moves to the last entry only when AddNewReport returns true.
            if(m_TDRMgr.AddNewReport(tagInfo, true))
                m_TDRMgr.TRCMoveLast();
        }
        return 0;
    }
    @Override
    public int StartInventory(byte column, byte start_level, byte end_level, byte mode, short start_AT, byte start_DT) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        byte startAddr = 0x00;
        // Packs the address the same way as CmdGetDeviceInfor: column in the top two bits, start
        // level in the low six.
        startAddr = (byte)(((column&0X03)<<6) | (start_level&0x3F));
        pbSnd.WriteData((byte)CMD_INVENTORY);
        pbSnd.WriteData(startAddr);
        pbSnd.WriteData(end_level);
        pbSnd.WriteData(mode);
        // Mode 1 ends the frame after the mode byte; every other mode appends start_AT and
        // start_DT.
        if (mode != 1) {
            pbSnd.WriteData(start_AT);
            pbSnd.WriteData(start_DT);
        }


        // Allows up to 15 seconds for the reply, the longest wait in this class.
        int nRet = SerialTransceive(CMD_INVENTORY, pbSnd, pbRecv, 15000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        m_syncLock.unlock();

        return nRet;
    }
    

    @Override
    public int GetInventoryReport(byte nStart) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte)CMD_GET_TAGREPORTS);
        pbSnd.WriteData(nStart);
        // Resets the report manager once, so all pages of this call land in one fresh list.
        m_TDRMgr.TRCInit();
        int tag_num = 0;
        int nRet = 0;
        boolean finished = false;
        // pbSnd is not flushed inside the loop, so each pass resends the same command and nStart
        // frame. The loop runs until a page carries an end flag of 0x01.
        while(!finished) {
            nRet = SerialTransceive(CMD_GET_TAGREPORTS, pbSnd, pbRecv, 5000, false);
            if (nRet != 0) {
                m_syncLock.unlock();
                return nRet;
            }
            if (pbRecv.readable_length() < 2) {

                m_syncLock.unlock();
                return -17;
            }

            // Each page starts with an end flag byte and a tag count. The count is masked to
            // 0..255, so a raw 0xFF means 255 records.
            byte dataEnd = pbRecv.ReadData();
            tag_num = pbRecv.ReadData() & 0xFF;
            nRet = AddTagDataReport(pbRecv, tag_num);
            if (nRet != 0) {
                m_syncLock.unlock();
                return nRet;
            }
            if(dataEnd == 0x01){
                finished = true;
            }
        }
        m_syncLock.unlock();

        return nRet;
    }



    @Override
    public int ParseTagDataReport(Object reportRawIn, byte[] pbtLayer, byte[] pbtColumn, byte[] pbtIdentifier, byte[] pbtRspCtnt, byte[] pbtCommParam, byte[] pbtFreqEP) {
        // A reportRawIn that is not a DocTagReport throws ClassCastException; only null gets the
        // -3 return.
        DocTagReport tagInfo = (DocTagReport) reportRawIn;
        if(null == tagInfo)
            return -3;
        if(pbtLayer.length > 0) pbtLayer[0] = tagInfo.layer;
        if(pbtColumn.length > 0) pbtColumn[0] = tagInfo.column;
        // Index 0 of pbtIdentifier receives the uid length, not the uid itself; the uid bytes go
        // to pbtRspCtnt.
        if(pbtIdentifier.length > 0) pbtIdentifier[0] = tagInfo.uid_len ;
        // The uid is copied only when the array is strictly longer than uid_len, so an 8-byte uid
        // needs at least 9 bytes.
        if(pbtRspCtnt.length >tagInfo.uid_len)
            System.arraycopy(tagInfo.uid, 0, pbtRspCtnt, 0, tagInfo.uid_len);
        if(pbtCommParam.length > 0) pbtCommParam[0] = tagInfo.db_len ;

        // The data bytes follow the same rule: pbtFreqEP must be longer than db_len or nothing is
        // copied.
        if(pbtFreqEP.length > tagInfo.db_len)
        System.arraycopy(tagInfo.db_data, 0, pbtFreqEP, 0, tagInfo.db_len);

        return 0;
    }

    @Override
    public int LockControl(int nAddrOfLayer, int state) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        // The layer address and the state are each cut to one byte, so only their low eight bits
        // reach the device.
        pbSnd.WriteData((byte)CMD_SETLOCK);
        pbSnd.WriteData((byte)nAddrOfLayer);
        pbSnd.WriteData((byte)state);

        int nRet = SerialTransceive(CMD_SETLOCK, pbSnd, pbRecv, 5000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        m_syncLock.unlock();

        return nRet;
    }

    @Override
    public int SetLight(byte nTimeWith50ms) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte)CMD_SETLIGHT);
        pbSnd.WriteData(nTimeWith50ms);

        int nRet = SerialTransceive(CMD_SETLIGHT, pbSnd, pbRecv, 5000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        m_syncLock.unlock();

        return nRet;
    }

    @Override
    public int GetLockSta(byte nAddrOfLayer, byte[] state) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        int nLength = state.length;

        pbSnd.WriteData((byte)CMD_GETLOCKSTATE);
        pbSnd.WriteData(nAddrOfLayer);

        int nRet = SerialTransceive(CMD_GETLOCKSTATE, pbSnd, pbRecv, 2000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }

        // Copies at most state.length bytes. If the reply is shorter, the tail of state keeps its
        // old contents.
        if (nLength > pbRecv.readable_length())
            pbRecv.ReadData(state, pbRecv.readable_length());
        else
            pbRecv.ReadData(state, nLength);

        // The whole array is reversed afterwards, so a reply of 01 02 into a 2-byte array leaves
        // 02 01.
        GFunction.BytesReverse(state,state.length);


        m_syncLock.unlock();
        return nRet;
    }

    @Override
    public int WriteConfigBlock(int configID, byte[] pData, int nLength, int nAddr) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte)CMD_WRITE_CONFIG);
        // Sub-operation 0x01 writes; the configuration ID, a two-byte address and nLength bytes of
        // pData follow.
        pbSnd.WriteData((byte)0x01);
        pbSnd.WriteData((byte)configID);
        pbSnd.WriteData((short)nAddr);

        pbSnd.WriteData(pData,0,nLength);

        int nRet = SerialTransceive(CMD_WRITE_CONFIG, pbSnd, pbRecv, 2000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }

        m_syncLock.unlock();
        return nRet;
    }

    @Override
    public int SaveConfigBlock(int configID) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData((byte)CMD_WRITE_CONFIG);
        // Sub-operation 0x81 under the same command code saves the block, with no address or data.
        pbSnd.WriteData((byte)0x81);
        pbSnd.WriteData((byte)configID);

        int nRet = SerialTransceive(CMD_WRITE_CONFIG, pbSnd, pbRecv, 2000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }

        m_syncLock.unlock();
        return nRet;
    }


    @Override
    public int ReadCfgBlock(int configID, byte[] pData) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData((byte)CMD_READ_CONFIG);
        // The reply begins with three header bytes. Only the second, the payload length, is used.
        pbSnd.WriteData((byte)0x01);
        pbSnd.WriteData((byte)configID);

        int nRet = SerialTransceive(CMD_READ_CONFIG, pbSnd, pbRecv, 2000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        if (pbRecv.readable_length() < 3) {
            m_syncLock.unlock();
            return -11;
        }
        pbRecv.ReadData();
        int nLength = pbRecv.ReadData();
        pbRecv.ReadData();

        // A negative length, or one larger than the bytes received, returns -11.
        if (nLength < 0 || pbRecv.readable_length() < nLength) {
            m_syncLock.unlock();
            return -11;
        }
        // Copies no more than pData holds. Any extra payload stays in pbRecv until the next
        // command flushes it.
        pbRecv.ReadData(pData, Math.min(nLength, pData.length));

        m_syncLock.unlock();
        return nRet;
    }



    @Override
    public int GetSysErrFlag(byte[] stamp) {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte)CMD_SYSTEM_ERRORFLAG);
        int nRet = SerialTransceive(CMD_SYSTEM_ERRORFLAG, pbSnd, pbRecv, 2000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        // At least four bytes must arrive, but up to stamp.length bytes are copied.
        if (pbRecv.readable_length() < 4) {
            m_syncLock.unlock();
            return -11;
        }
        pbRecv.ReadData(stamp, Math.min(stamp.length, pbRecv.readable_length()));
        m_syncLock.unlock();
        return nRet;
    }

    @Override
    public int GetDeviceInfo(byte flag, byte col, byte lay, StringBuffer statString) {
        byte[] firmwareVer = new byte[2];
        byte[] productEAN = new byte[3];
        byte[] serialNo = new byte[5];
        byte[] hardwareVer = new byte[2];
        byte[] command_list = new byte[1];
        byte[] additional_info = new byte[1];
        String strFirmwareVer = "";
        String strProductEAN = "";
        String strSerialNo = "";
        String strhardwareVer = "";


        int nRet = CmdGetDeviceInfor(flag,col,lay,firmwareVer,hardwareVer,productEAN,serialNo,command_list,additional_info);
        if (nRet != 0)
            return nRet;
        // Versions print as lower-case hex pairs, so firmware bytes 0x01 and 0x0A become "01.0a";
        // EAN and serial print as upper-case hex.
        strFirmwareVer = String.format("%02x.%02x",firmwareVer[0],firmwareVer[1]);
        strProductEAN = String.format("%02X%02X%02X",productEAN[0],productEAN[1],productEAN[2]);
        strSerialNo = String.format("%02X%02X%02X%02X%02X",serialNo[0],serialNo[1],serialNo[2],serialNo[3],serialNo[4]);
        strhardwareVer = String.format("%02x.%02x",hardwareVer[0],hardwareVer[1]);

        // A non-zero flag gives four colon-separated fields; flag 0 adds the command list and
        // additional info as fifth and sixth.
        if(flag != 0) {
            statString.append(String.format("%s:%s:%s:%s", strFirmwareVer, strProductEAN, strSerialNo, strhardwareVer));
        }else{
            statString.append(String.format("%s:%s:%s:%s:%s:%s",strFirmwareVer,strProductEAN,strSerialNo,strhardwareVer,String.format("%02x",command_list[0]),String.format("%02x",additional_info[0])));
        }

        return nRet;
    }
    @Override
    public int LightControl(SpecList LightConfigs){
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        byte col = 0, lay = 0,color = 0,mode = 0;
        int nRet = 0;
        pbSnd.WriteData((byte)CMD_LED);
        // With no entries, the frame is the command byte alone. Colour, mode, side and layer are
        // all taken from the first entry.
        if(LightConfigs.m_count > 0) {
            int tot_num = LightConfigs.m_count;
            SpecLayerUnitLight lightConfig = (SpecLayerUnitLight) LightConfigs.Get(0);
            color = lightConfig.lightColor;
            mode = lightConfig.controlMode;
            col = lightConfig.side;
            lay = lightConfig.layer;
            byte nTegID = lightConfig.column;
            // The colour fills the high nibble and the mode the low nibble, so colour 2 and mode 4
            // give 0x24.
            pbSnd.WriteData((byte)((color<<4)& 0xF0 | (mode & 0x0F)));

            // Modes 3 and above append val; modes 2, 4 and 5 also append the two flash times.
            if(mode >= 3) pbSnd.WriteData(lightConfig.val);

            if((mode == 2)  || (mode==4) || (mode==5)){
                pbSnd.WriteData(lightConfig.flash_AT);
                pbSnd.WriteData(lightConfig.flash_DT);
            }

            // The entry count is sent as one byte, so counts above 255 wrap.
            pbSnd.WriteData((byte)tot_num);
        }
        // every unit is addressed with the side and layer of the first entry
        for(int i = 0 ; i<LightConfigs.m_count;i++){
            SpecLayerUnitLight lightConfig = (SpecLayerUnitLight) LightConfigs.Get(i);
            byte nTegID = lightConfig.column;
            // The cast to byte keeps only the low two bits of col in the top of the address; the
            // layer is masked to six bits.
            byte addr = (byte)((col<<6)|(lay&0x3F));

            pbSnd.WriteData(addr);
            pbSnd.WriteData(nTegID);
        }

        nRet = SerialTransceive(CMD_LED, pbSnd, pbRecv, 5000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }

        m_syncLock.unlock();
        return nRet;
    }
    @Override
    public int SetDelayedLockCloseTime(short secs){


        // Reads configuration block 2, puts secs into bytes 4 and 5 low byte first, writes all 14
        // bytes at address 0x30 and saves. For 300 seconds (0x012C), byte 4 becomes 0x2C and byte
        // 5 becomes 0x01. If the read returned fewer than 14 bytes, the rest are written as zeros.
        byte[] configBuf = new byte[14];
        int nRet = ReadCfgBlock(2,configBuf);
        if(nRet != 0)
        return nRet;
        configBuf[4] = (byte) (secs & 0x00FF);
        configBuf[5] = (byte) ((secs >> 8) & 0x00FF);
        int nLen = 14;
        int nAddr = 0x30;
        nRet = WriteConfigBlock(2,configBuf,nLen,nAddr);
        if(nRet != 0)
            return nRet;
        // Each step stops the sequence on failure, so a failed save leaves the written block
        // unsaved.
        nRet = SaveConfigBlock(2);
        if(nRet != 0)
            return nRet;

        return 0;
    }

    /**
     * Sends pbSnd, then polls the transport until a reply with a matching command byte arrives or
     * timeOut milliseconds pass. It returns 0 on success, the transport's code on a send or
     * receive failure, -17 for a device error and -5 on timeout. Every caller in this class passes
     * false for bLenlessResponse.
     */
    protected int SerialTransceive(char charCmd, BufferPack pbSnd, BufferPack pbRecv, long timeOut, boolean bLenlessResponse) {
        UINT8 intCmd = new UINT8((byte) 0);
        UINT8 uint8Err = new UINT8((byte) 0);
        int nRet = 0;
        int[] pLength = null;

        mTranRecvBuf.flush();
        Arrays.fill(mTranBuffer, (byte) 0);

        // Clearing the stored error code first means a later read of it reflects only this
        // exchange.
        m_LastReaderErrCode = 0;
        m_transport.ioctrol(1);
        nRet = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen() , 0);
        if (nRet != 0)
            return nRet;
        long timeStart = System.currentTimeMillis();

        // Each outer pass starts with an empty mTranRecvBuf, so bytes from a pass that ended
        // without a usable header are dropped.
        while (System.currentTimeMillis() - timeStart <= timeOut) {
            mTranRecvBuf.flush();
            while (true) {
                pLength = new int[1];
                pLength[0] = mTranBuffer.length;
                nRet = m_transport.recv( mTranBuffer, pLength, 0);

                // A return of -12 means the scratch array filled up; its pLength[0] bytes are kept
                // and reading continues at once.
                if (nRet > 0 || nRet == -12) {
                    if (nRet == -12) {
                        // receive buffer full: keep the data and read on
                        mTranRecvBuf.WriteData(mTranBuffer, 0, pLength[0]);
                        continue;

                    } else {
                        mTranRecvBuf.WriteData(mTranBuffer, 0, nRet);
                    }
                } else if (nRet < 0) {
                    return nRet;

                }
                // The reply header is the echoed command byte followed by the error byte. A
                // different command byte discards the pass and waits again.
                if (mTranRecvBuf.readable_length() >= 2) {
                    mTranRecvBuf.ReadData(intCmd);
                    mTranRecvBuf.ReadData(uint8Err);
                    if (charCmd != intCmd.getValue()) {

                        break;
                    } else {
                        // The payload is copied from offset 2 of the raw buffer, which holds the
                        // reply from its start after the flush.
                        pbRecv.WriteData(mTranRecvBuf.GetBuffer(), 2, mTranRecvBuf.getBufferLen() - 2);
                    }
                    if (bLenlessResponse && mTranRecvBuf.readable_length() > 0) {
                        break;
                    }
                    // A non-zero device error is stored and mapped to -17, although its payload
                    // has already been appended to pbRecv.
                    if (uint8Err.getValue() != 0) {
                        SetLastReaderErrCode(uint8Err.getValue());
                        return -17;
                    }
                    return 0;
                }
                break;

            }

        }

        // Reached once timeOut elapses without a matching reply.
        return -5;
    }
}
