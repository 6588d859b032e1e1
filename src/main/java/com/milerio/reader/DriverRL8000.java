package com.milerio.reader;

import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.rl8000.RL8000PiccFujMB89R118C;
import com.milerio.spec.rl8000.RL8000_APL_ISO14443bST;
import com.milerio.spec.rl8000.RL8600PiccNxpIcodeSLI;
import com.milerio.spec.rl8000.RL8600PiccNxpIcodeSLIX;
import com.milerio.spec.rl8000.RL8600PiccNxpIcodeSLIX2;
import com.milerio.spec.rl8000.RL8600_APL_ISO14443a;
import com.milerio.spec.rl8000.RL8600_APL_ISO15693;
import com.milerio.transport.BufferPack;
import com.milerio.transport.IComm;
import com.milerio.transport.IF_Transport;
import com.milerio.transport.Transport_SerialPort;
import com.milerio.transport.Transport_TcpClient;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * RL8000 HF reader (ISO15693, ISO14443A, ST ISO14443B), on a serial port (38400 8E1) or TCP.
 * <p>
 * Frame: SOF 0xFA, LEN (bytes after SOF), DAD (bus address, 0xFF any), PCB, data, CRC-16 (reflected
 * poly 0x8408, start 0xFFFF, over LEN..data, low byte first). PCB 0x00 carries a command or its
 * answer, 0xC0 is the S-RESYNC that the reader echoes. A command is its code and parameters; the
 * answer is the code, a status (0 ok) and the results.
 * <p>
 * Commands: 0x01 reader information (text); 0x05 factory defaults; 0x31 inventory (antennas, then per
 * air protocol its hardware id and encoded parameters; answers per tag: protocol, tag type, antenna,
 * data length, data); 0x35 tag access (connection, address data, tag command, parameters); 0x36 /
 * 0x39 ISO14443-4 / -3 exchange on a connection.
 */
public class DriverRL8000 extends ADReader {
    static final byte SOF = (byte) 0xFA;
    static final byte PCB_I = 0x00;
    static final byte PCB_S_RESYNC = (byte) 0xC0;
    static final byte CMD_GET_INFO = 0x01;
    static final byte CMD_FACTORY_DEFAULT = 0x05;
    static final byte CMD_INVENTORY = 0x31;
    static final byte CMD_TAG_ACCESS = 0x35;
    /** No complete answer in time */
    static final int ERR_TIMEOUT = -9;
    /** The channel failed */
    static final int ERR_COMM = -2;
    /** The answer does not fit the command */
    static final int ERR_ANSWER = -12;

    /** Key selector of the ICODE SLIX2 password commands: 0 sends the password itself. */
    public byte m_AuthKeySelect = 0;

    private IComm m_if = null;
    private int m_commType = 0;
    private byte m_addr = (byte) 0xFF;
    private final ByteArrayOutputStream m_rx = new ByteArrayOutputStream();
    private final byte[] m_readBuf = new byte[512];

    public DriverRL8000() {
        defaultInventoryTimeout = 3000;
    }

    @Override
    int AirProtocolLayerInit() {
        RL8600_APL_ISO15693 iso15693 = RL8600_APL_ISO15693.create();
        iso15693.m_reader = this;
        L0_PICC[] piccs = {RL8600PiccNxpIcodeSLI.create(), RL8600PiccNxpIcodeSLIX.create(),
                RL8600PiccNxpIcodeSLIX2.create(), RL8000PiccFujMB89R118C.create()};
        for (L0_PICC picc : piccs) {
            picc.m_reader = this;
            picc.m_apl = iso15693;
            iso15693.RegisterPicc(picc);
        }
        m_L0RFID.RegisterAPL(iso15693);

        RL8600_APL_ISO14443a iso14443a = RL8600_APL_ISO14443a.create();
        iso14443a.m_reader = this;
        m_L0RFID.RegisterAPL(iso14443a);

        RL8000_APL_ISO14443bST iso14443b = RL8000_APL_ISO14443bST.create();
        iso14443b.m_reader = this;
        m_L0RFID.RegisterAPL(iso14443b);
        return 0;
    }

    @Override
    int LowLevelInit() {
        return 0;
    }

    @Override
    public int OpenCom(String portName, int bps, String comset, byte addr) {
        Transport_SerialPort com = new Transport_SerialPort();
        int ret = com.Connect(portName, bps, comset);
        if (ret != 0) {
            return ret;
        }
        m_if = com;
        m_commType = IF_Transport.COMMTYPE_COM;
        m_addr = addr;
        return 0;
    }

    @Override
    public int OpenNet(String IPADDR, int IPPort) {
        Transport_TcpClient tcp = new Transport_TcpClient();
        int ret = tcp.Connect(IPADDR, IPPort);
        if (ret != 0) {
            return ret;
        }
        m_if = tcp;
        m_commType = IF_Transport.COMMTYPE_TCP;
        m_addr = (byte) 0xFF;
        return 0;
    }

    /** May run twice (finalize closes again). */
    @Override
    public int Close() {
        if (m_if != null) {
            m_if.DisConnect();
            m_if = null;
        }
        return 0;
    }

    @Override
    public int RDR_GetCommType() {
        return m_commType;
    }

    @Override
    public String GetDeviceName() {
        return "RL8000";
    }

    @Override
    public int GetAntennaInterfaceCount() {
        return 1;
    }

    /** The reader answers an S-RESYNC. */
    @Override
    public int OnlineCheck() {
        m_syncLock.lock();
        try {
            int ret = sendFrame(PCB_S_RESYNC, new byte[0]);
            if (ret != 0) {
                return ret;
            }
            byte[] answer = receiveFrame(PCB_S_RESYNC, 500);
            return answer == null ? ERR_TIMEOUT : 0;
        } finally {
            m_syncLock.unlock();
        }
    }

    @Override
    public int GetReaderInfor(StringBuffer readerInfo) {
        BufferPack snd = new BufferPack(8);
        BufferPack rcv = new BufferPack(256);
        snd.WriteData(CMD_GET_INFO);
        int ret = transceive(CMD_GET_INFO, snd, rcv, 1000);
        if (ret == 0) {
            readerInfo.append(new String(rcv.GetReadtableBuffer()));
        }
        return ret;
    }

    @Override
    public int LoadFactoryDefault() {
        BufferPack snd = new BufferPack(8);
        snd.WriteData(CMD_FACTORY_DEFAULT);
        return transceive(CMD_FACTORY_DEFAULT, snd, new BufferPack(16), 2000);
    }

    @Override
    public int SelectAuthKey(byte selectAuthkey) {
        m_AuthKeySelect = selectAuthkey;
        return 0;
    }

    /**
     * Inventories the given air protocols on the antennas (all when null); each tag found goes to
     * the tag reports through its protocol's decoder.
     */
    @Override
    public int PICC_Inventory(byte fstAnti, byte[] antennas, int timeout, SpecInvenParamSet params) {
        if (params == null) {
            return -3;
        }
        if (antennas == null || antennas.length == 0) {
            antennas = new byte[]{1};
        }
        BufferPack snd = new BufferPack(256);
        snd.WriteData(CMD_INVENTORY);
        snd.WriteData((byte) antennas.length);
        snd.WriteData(antennas, 0, antennas.length);
        BufferPack aips = new BufferPack(256);
        int aipCount = 0;
        for (SpecAirProtocInvenParam p = params.m_AirProtocolParams; p != null;
                p = (SpecAirProtocInvenParam) p.m_next) {
            L0_APL apl = m_L0RFID.GetAPL(p.m_aipType);
            if (apl == null) {
                return -4;
            }
            BufferPack enc = new BufferPack(64);
            int ret = apl.EncodeInvenParam(p, enc);
            if (ret != 0) {
                return ret;
            }
            aips.WriteData((byte) apl.GetHardId());
            aips.WriteData((byte) enc.readable_length());
            aips.WriteData(enc.GetReadtableBuffer(), 0, enc.readable_length());
            aipCount++;
        }
        snd.WriteData((byte) aipCount);
        snd.WriteData(aips.GetReadtableBuffer(), 0, aips.readable_length());

        BufferPack rcv = new BufferPack(4096);
        int ret = transceive(CMD_INVENTORY, snd, rcv, timeout > 0 ? timeout : defaultInventoryTimeout);
        if (ret != 0) {
            return ret;
        }
        if (rcv.readable_length() < 1) {
            return ERR_ANSWER;
        }
        int tags = rcv.ReadData() & 0xFF;
        for (int i = 0; i < tags; i++) {
            if (rcv.readable_length() < 4) {
                return ERR_ANSWER;
            }
            byte aip = rcv.ReadData();
            long piccType = rcv.ReadData() & 0xFF;
            long antId = rcv.ReadData() & 0xFF;
            int len = rcv.ReadData() & 0xFF;
            if (rcv.readable_length() < len) {
                return ERR_ANSWER;
            }
            byte[] data = new byte[len];
            rcv.ReadData(data, len);
            L0_APL apl = m_L0RFID.GetAPLByHardID(aip);
            TagDataReport report = apl == null ? null : apl.DecodeInvenTagReport(antId, piccType, data, len);
            if (report != null) {
                OnInventoryPICCFound(report);
            }
        }
        OnInventoryFinish();
        return 0;
    }

    /** Connects a tag of the protocol and type in param (its type by hardware id, or its id). */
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
        if (ret != 0) {
            return ret;
        }
        L0_PICC_HANDLE h = handle.getTagHandle();
        h.m_reader = this;
        m_ConnPICCs.Register(h);
        return 0;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE connectedPICC, SpecTagAccess param) {
        if (connectedPICC == null || param == null) {
            return -3;
        }
        if (!m_ConnPICCs.Find(connectedPICC)) {
            return -7;
        }
        int ret = ((L0_PICC) connectedPICC.m_picc).Access(connectedPICC, param);
        param.m_ErrorCode = ret;
        return ret;
    }

    /**
     * Runs the tag command on a connected tag: connection id, its address data (ISO15693: the
     * address mode and, when addressed, the UID), the command and its parameters. The answer's
     * results go to resp.
     */
    public int access_transceive(L0_PICC_HANDLE hTag, byte connId, BufferPack handleData, long command,
            BufferPack out, BufferPack resp, long timeout) {
        BufferPack snd = new BufferPack(512);
        snd.WriteData(CMD_TAG_ACCESS);
        snd.WriteData(connId);
        snd.WriteData((byte) handleData.readable_length());
        snd.WriteData(handleData.GetReadtableBuffer(), 0, handleData.readable_length());
        snd.WriteData((char) command);
        snd.WriteData(out.GetReadtableBuffer(), 0, out.readable_length());
        return transceive(CMD_TAG_ACCESS, snd, resp, (int) timeout);
    }

    /**
     * Sends the command in snd (its code first) and waits timeout ms for its answer; the results go
     * to rcv. Returns 0, the negative status the reader gave, or an error.
     */
    public int transceive(byte cmd, BufferPack snd, BufferPack rcv, int timeout) {
        m_syncLock.lock();
        try {
            if (m_if == null) {
                return -1;
            }
            m_if.ResetInputStream();
            m_rx.reset();
            int ret = sendFrame(PCB_I, Arrays.copyOf(snd.GetReadtableBuffer(), snd.readable_length()));
            if (ret != 0) {
                return ret;
            }
            long deadline = System.currentTimeMillis() + timeout;
            while (true) {
                byte[] data = receiveFrame(PCB_I, deadline - System.currentTimeMillis());
                if (data == null) {
                    return ERR_TIMEOUT;
                }
                if (data.length < 2 || data[0] != cmd) {
                    continue;
                }
                if (data[1] != 0) {
                    m_LastReaderErrCode = data[1] & 0xFF;
                    return -(data[1] & 0xFF);
                }
                rcv.WriteData(data, 2, data.length - 2);
                return 0;
            }
        } finally {
            m_syncLock.unlock();
        }
    }

    private int sendFrame(byte pcb, byte[] data) {
        if (m_if == null) {
            return -1;
        }
        byte[] f = new byte[data.length + 6];
        f[0] = SOF;
        f[1] = (byte) (data.length + 5);
        f[2] = m_addr;
        f[3] = pcb;
        System.arraycopy(data, 0, f, 4, data.length);
        int crc = crc16(f, 1, data.length + 3);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        return m_if.Send(f, 0, f.length) == 0 ? 0 : ERR_COMM;
    }

    /** The data of the next valid frame with this PCB, or null after waitMs. */
    private byte[] receiveFrame(byte pcb, long waitMs) {
        long deadline = System.currentTimeMillis() + Math.max(waitMs, 0);
        do {
            byte[] buf = m_rx.toByteArray();
            int i = 0;
            while (i < buf.length) {
                if (buf[i] != SOF) {
                    i++;
                    continue;
                }
                if (buf.length - i < 2) {
                    break;
                }
                int len = buf[i + 1] & 0xFF;
                if (len < 5) {
                    i++;
                    continue;
                }
                if (buf.length - i < len + 1) {
                    break;
                }
                int crc = crc16(buf, i + 1, len - 2);
                boolean valid = (buf[i + len - 1] & 0xFF) == (crc & 0xFF) && (buf[i + len] & 0xFF) == crc >> 8;
                if (!valid) {
                    i++;
                    continue;
                }
                byte[] frame = Arrays.copyOfRange(buf, i, i + len + 1);
                i += len + 1;
                if (frame[3] == pcb && (m_addr == (byte) 0xFF || frame[2] == m_addr)) {
                    m_rx.reset();
                    m_rx.write(buf, i, buf.length - i);
                    return Arrays.copyOfRange(frame, 4, frame.length - 2);
                }
            }
            m_rx.reset();
            m_rx.write(buf, i, buf.length - i);
            int n = m_if.Receive(m_readBuf, m_readBuf.length);
            if (n < 0) {
                return null;
            }
            m_rx.write(m_readBuf, 0, n);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    /** CRC-16, reflected polynomial 0x8408, start 0xFFFF. */
    static int crc16(byte[] buf, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= buf[offset + i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8408 : crc >> 1;
            }
        }
        return crc & 0xFFFF;
    }
}
