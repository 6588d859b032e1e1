package com.milerio.reader;

import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.rd5200.AN_RD5200_APL_ISO15693;
import com.milerio.spec.rd5200.AN_RD5200_PICC_FM13HF;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ICODESLI;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ICODESLIX;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ICODESLIX2;
import com.milerio.spec.rd5200.AN_RD5200_PICC_TCSHF001;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

/**
 * Base of the M201 family of HF readers (M201, RD201, RD5100, RD5200, AH22xx): the 0x05 frames of
 * CommTransport on a serial port, TCP, USB HID or Bluetooth. A command is its 16-bit code (low
 * byte first) and parameters; the answer repeats the code, then a status (0 ok) and the results.
 * <p>
 * Commands here: 0x01AA / 0x02AA read / write an 8-byte configuration block, 0x04AA factory
 * defaults, 0x11AA reader information, 0x31AA ISO15693 inventory (answers per tag: antenna, tag
 * type, UID and DSFID), 0x35AA single tag access, 0x06AA outputs.
 */
public class DriverM201 extends ADReader {
    public static final char CMD_CFG_READ = 0x01aa;
    public static final char CMD_CFG_WRITE = 0x02aa;
    public static final char CMD_CFG_RESET = 0x04aa;
    public static final char CMD_SETOUTPUT = 0x06aa;
    public static final char CMD_GET_INFO = 0x11aa;
    public static final char CMD_INVENTORY = 0x31aa;
    public static final char CMD_SINGLE_TAGACCESS = 0x35aa;
    /** No answer in time */
    public static final int ERR_TIMEOUT = -9;

    public CommTransport m_transport = new CommTransport();
    public BufferPack pbSnd = new BufferPack(1024);
    public BufferPack pbRecv = new BufferPack(4096);

    public DriverM201() {
    }

    /** The frames of this family carry no packet id; a reader that numbers its packets advances it here. */
    protected void AddPID() {
    }

    @Override
    int AirProtocolLayerInit() {
        AN_RD5200_APL_ISO15693 iso15693 = AN_RD5200_APL_ISO15693.create();
        iso15693.m_reader = this;
        L0_PICC[] piccs = {AN_RD5200_PICC_ICODESLI.create(), AN_RD5200_PICC_ICODESLIX.create(),
                AN_RD5200_PICC_ICODESLIX2.create(), AN_RD5200_PICC_FM13HF.create(), AN_RD5200_PICC_TCSHF001.create()};
        for (L0_PICC picc : piccs) {
            picc.m_reader = this;
            picc.m_apl = iso15693;
            iso15693.RegisterPicc(picc);
        }
        m_L0RFID.RegisterAPL(iso15693);
        return 0;
    }

    @Override
    int LowLevelInit() {
        return 0;
    }

    @Override
    public int OpenCom(String portName, int bps, String comset, byte addr) {
        return m_transport.connectCom(portName, bps, comset, addr);
    }

    @Override
    public int OpenNet(String IPADDR, int IPPort) {
        return m_transport.connectNetClent(IPADDR, IPPort);
    }

    @Override
    public int OpenHid(String path) {
        return m_transport.connectUsb(path);
    }

    @Override
    public int OpenBlueTooth(String address) {
        return m_transport.connectBluetoolth(address);
    }

    @Override
    public int OpenZTEK(int portName, int bps, String comset, byte addr) {
        return m_transport.connectZTEK(portName, bps, comset, addr);
    }

    @Override
    public int Close() {
        return m_transport.disConnect();
    }

    @Override
    public int RDR_GetCommType() {
        return m_transport.getCommType();
    }

    @Override
    public String GetDeviceName() {
        return "M201";
    }

    @Override
    public int GetAntennaInterfaceCount() {
        return 1;
    }

    public int GetOutputCount() {
        return 0;
    }

    public int GetOutputName(byte outputID, StringBuffer outputName) {
        return -4;
    }

    public int SetAcessAntenna(int antenna) {
        return antenna == 1 ? 0 : -3;
    }

    public int SetOutput(SpecOutputSet outputs) {
        return -4;
    }

    @Override
    public int OnlineCheck() {
        return GetReaderInfor(new StringBuffer());
    }

    @Override
    public int GetReaderInfor(StringBuffer readerInfo) {
        m_syncLock.lock();
        try {
            pbSnd.flush();
            pbRecv.flush();
            pbSnd.WriteData(CMD_GET_INFO);
            int ret = transceive(CMD_GET_INFO, pbSnd, pbRecv, 1000, false);
            if (ret == 0) {
                readerInfo.append(new String(pbRecv.GetReadtableBuffer()));
            }
            return ret;
        } finally {
            m_syncLock.unlock();
        }
    }

    @Override
    public int LoadFactoryDefault() {
        m_syncLock.lock();
        try {
            pbSnd.flush();
            pbRecv.flush();
            pbSnd.WriteData(CMD_CFG_RESET);
            return transceive(CMD_CFG_RESET, pbSnd, pbRecv, 2000, false);
        } finally {
            m_syncLock.unlock();
        }
    }

    /** Reads configuration block into data (8 bytes). */
    public int ReadCfgBlock(int block, byte[] data) {
        m_syncLock.lock();
        try {
            pbSnd.flush();
            pbRecv.flush();
            pbSnd.WriteData(CMD_CFG_READ);
            pbSnd.WriteData((byte) block);
            int ret = transceive(CMD_CFG_READ, pbSnd, pbRecv, 1000, false);
            if (ret != 0) {
                return ret;
            }
            if (pbRecv.readable_length() < data.length) {
                return -12;
            }
            pbRecv.ReadData(data, data.length);
            return 0;
        } finally {
            m_syncLock.unlock();
        }
    }

    /** Writes configuration block (8 bytes). */
    public int WriteCfgBlock(int block, byte[] data) {
        m_syncLock.lock();
        try {
            pbSnd.flush();
            pbRecv.flush();
            pbSnd.WriteData(CMD_CFG_WRITE);
            pbSnd.WriteData((byte) block);
            pbSnd.WriteData(data, 0, data.length);
            return transceive(CMD_CFG_WRITE, pbSnd, pbRecv, 1000, false);
        } finally {
            m_syncLock.unlock();
        }
    }

    /**
     * Sends the command in snd (its code first) and, unless returnImmediately, waits timeout ms
     * for its answer; the results go to rcv. Returns 0, the reader's status, or an error.
     */
    public int transceive(char cmd, BufferPack snd, BufferPack rcv, long timeout, boolean returnImmediately) {
        m_syncLock.lock();
        try {
            m_transport.ioctrol(CommTransport.IOCTRL_PURGECOMM);
            if (m_transport.send(snd.GetBuffer(), snd.getBufferLen(), 0) != 0) {
                return -2;
            }
            if (returnImmediately) {
                return 0;
            }
            long deadline = System.currentTimeMillis() + timeout;
            byte[] buf = new byte[4096];
            while (System.currentTimeMillis() < deadline) {
                int[] num = {buf.length};
                int n = m_transport.recv(buf, num, 0);
                if (n < 0 && n != -12) {
                    return n;
                }
                if (num[0] < 3) {
                    continue;
                }
                if ((char) ((buf[0] & 0xFF) | (buf[1] & 0xFF) << 8) != cmd) {
                    continue;
                }
                if (buf[2] != 0) {
                    m_LastReaderErrCode = buf[2] & 0xFF;
                    return buf[2] & 0xFF;
                }
                rcv.WriteData(buf, 3, num[0] - 3);
                return 0;
            }
            return ERR_TIMEOUT;
        } finally {
            m_syncLock.unlock();
        }
    }

    /** ISO15693 inventory of the given antennas; each tag goes to the tag reports. */
    @Override
    public int PICC_Inventory(byte flags, byte[] antennas, int timeout, SpecInvenParamSet params) {
        if (params == null) {
            return -3;
        }
        m_syncLock.lock();
        try {
            pbSnd.flush();
            pbRecv.flush();
            pbSnd.WriteData(CMD_INVENTORY);
            pbSnd.WriteData(flags);
            byte[] ants = antennas == null ? new byte[]{1} : antennas;
            pbSnd.WriteData((byte) ants.length);
            pbSnd.WriteData(ants, 0, ants.length);
            for (SpecAirProtocInvenParam p = params.m_AirProtocolParams; p != null; p = (SpecAirProtocInvenParam) p.m_next) {
                L0_APL apl = m_L0RFID.GetAPL(p.m_aipType);
                if (apl == null) {
                    return -4;
                }
                apl.EncodeInvenParam(p, pbSnd);
            }
            int ret = transceive(CMD_INVENTORY, pbSnd, pbRecv, timeout > 0 ? timeout : defaultInventoryTimeout, false);
            if (ret != 0) {
                return ret;
            }
            L0_APL iso15693 = m_L0RFID.GetAPL(1L);
            while (pbRecv.readable_length() >= 11) {
                long antId = pbRecv.ReadData() & 0xFF;
                long piccType = pbRecv.ReadData() & 0xFF;
                byte[] data = new byte[9];
                pbRecv.ReadData(data, 9);
                TagDataReport report = iso15693.DecodeInvenTagReport(antId, piccType, data, 9);
                if (report != null) {
                    OnInventoryPICCFound(report);
                }
            }
            OnInventoryFinish();
            return 0;
        } finally {
            m_syncLock.unlock();
        }
    }

    @Override
    public int PICC_Connect(SpecConnectParams param, TagOperateHandle handle) {
        if (param == null || handle == null) {
            return -3;
        }
        L0_APL apl = m_L0RFID.GetAPL(param.m_AIPId);
        if (apl == null) {
            return -4;
        }
        L0_PICC picc = apl.GetPiccByHardId(param.m_TagId);
        if (picc == null) {
            picc = apl.GetPicc(param.m_TagId);
        }
        if (picc == null) {
            return -4;
        }
        int ret = picc.Connect(param, handle);
        if (ret == 0) {
            handle.getTagHandle().m_reader = this;
            m_ConnPICCs.Register(handle.getTagHandle());
        }
        return ret;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE connectedPICC, SpecTagAccess param) {
        if (connectedPICC == null || param == null) {
            return -3;
        }
        if (!m_ConnPICCs.Find(connectedPICC)) {
            return -7;
        }
        return ((L0_PICC) connectedPICC.m_picc).Access(connectedPICC, param);
    }
}
