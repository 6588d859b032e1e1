/*
 * Drives an RD5200 reader over a byte transport. Each operation builds a request frame in the
 * shared send buffer, exchanges it through transceive and parses the reply fields. Every request
 * starts with a 16-bit command code and the current PID byte. transceive accepts a reply only when
 * it echoes both, copies the payload that follows the 4-byte header into the caller's receive
 * buffer, and turns a nonzero reader error byte into -17. Many operations hold m_syncLock for the
 * whole exchange and call AddPID after an accepted reply. Inventory replies go through
 * InventoryTransceive, which turns tag records into ISO15693 or 18000p3m3 reports and passes each
 * to OnInventoryPICCFound. Tag-access commands encode every SpecTagAccess through the PICC objects
 * registered in AirProtocolLayerInit and decode the per-command results back into the same
 * objects.
 */
package com.milerio.reader;

import com.milerio.api.GFunction;
import com.milerio.api.ISO14443ATag;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.ISO18000p3m3TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAIPInvenParamISO18000p3m3;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecCheckExistTag;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecList;
import com.milerio.spec.SpecMultipleAccessTag;
import com.milerio.spec.SpecMultipleAccessTagSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.rd5200.AN_RD5200_APL_ISO15693;
import com.milerio.spec.rd5200.AN_RD5200_APL_ISO18000p3m3;
import com.milerio.spec.rd5200.AN_RD5200_PICC_FM13HF;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ICODESLI;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ICODESLIX;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ICODESLIX2;
import com.milerio.spec.rd5200.AN_RD5200_PICC_ISO18000p3m3;
import com.milerio.spec.rd5200.AN_RD5200_PICC_TCSHF001;
import com.milerio.transport.BufferPack;
import com.milerio.utility.reloadcationGroup;
import com.milerio.utility.reloadcationGroupSet;
import com.milerio.utility.reloadcationTagInfor;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Builds on state inherited from DriverM201: the pbSnd and pbRecv frame buffers, m_syncLock,
 * m_transport, m_L0RFID, m_DefInvenParams, m_trancQuickExit and the last reader error code. Nearly
 * every command here flushes and refills the same pbSnd and pbRecv, and most of them hold
 * m_syncLock while doing so.
 */
public class DriverRD5200 extends DriverM201
{
    /**
     * Antenna selection type values. The antenna sections built below write their own marker bits
     * directly: 0xC0 for a single antenna and 0x80 for a plain list.
     */
    private static final byte ANT_SEL_TYPE_BITS_ARRAY = 0;
    private static final byte ANT_SEL_TYPE_ALL_ANTENNAS = 1;
    private static final byte ANT_SEL_TYPE_BYTES_ARRAY = 2;
    private static final byte ANT_SEL_TYPE_SINGLE_ANT = 3;

    /**
     * Command codes. Each is written as the first 16-bit field of a request, and transceive
     * compares it with the code echoed in the reply header. CMD_CFG_READ and CMD_READ_CONFIG share
     * one value, as do CMD_CFG_WRITE and CMD_WRITE_CONFIG.
     */
    public static final char CMD_ISO18000p3m3_TAG_ACCESS = 0x70aa;
    private static final char CMD_CFG_WRITE = 0x02aa;
    private static final char CMD_CFG_READ = 0x01aa;
    private static final char CMD_CFG_RESET = 0x04aa;
    private static final char CMD_SETOUTPUT = 0x06aa;
    private static final char CMD_RELOACTION = 0x40aa;
    private static final char CMD_RELOACTION_V2 = 0x41aa;
    private static final char CMD_READ_CONFIG = 0x01aa;
    private static final char CMD_WRITE_CONFIG = 0x02aa;
    private static final char CMD_MULTIPLE_TAGACCESS = 0x33aa;
    private static final char CMD_SINGLE_TAGACCESS = 0x35aa;
    private static final char CMD_ISO15693_TRANSPART = 0x34aa;
    private static final char CMD_CTRL_RF = 0x08aa;
    private static final char CMD_GET_ANTENNA_SWR = 0x0faa;
    private static final char CMD_GET_TEMPERATURE = 0x0eaa;
    private static final char CMD_CHECKTAG_EXIST = 0x42aa;

    /**
     * Bits of the flag byte that PICC_Inventory writes after the PID. ANTENNA, AIP and MAXTIME
     * each announce a section that follows in the same frame. CONTINUE is set only for
     * MainInvenType 2, and B_KEEP only for MainInvenType 3.
     */
    public static final byte INVEN_FLAG_CONTINUE = 1;
    public static final byte INVEN_FLAG_ANTENNA = 2;
    public static final byte INVEN_FLAG_AIP = 4;
    public static final byte INVEN_FLAG_MAXTIME = 8;
    public static final byte INVEN_FLAG_B_KEEP = 16;

    /**
     * Hardware addressing modes produced by ToHardAddrMode. In the tag-access frames, ADDRRESS and
     * TO_SELECT are the modes that add an 8-byte byte-reversed UID after the mode byte.
     */
    private static final byte CONN_MODE_NONEADDR = 0;
    private static final byte CONN_MODE_ADDRRESS = 1;
    private static final byte CONN_MODE_SELECTED = 2;
    private static final byte CONN_MODE_TO_SELECT = 3;

    /**
     * Bits of the AIP_Flag byte in an inventory request. PICC_Inventory sets the first for
     * parameters with m_aipType 1 and the second for m_aipType 5, and writes the encoded
     * parameters in that fixed order.
     */
    public static final byte INVEN_AIP_PROT_ISO15693 = 1;
    public static final byte INVEN_AIP_PROT_18000P3M3 = 2;

    /**
     * Request id written after the command code of every frame. transceive and InventoryTransceive
     * drop replies whose id differs from GetPID, so this field must not change between building a
     * frame and receiving its reply.
     */
    public byte PID = 1;

    private int m_AntennaSelected = 0;
    /**
     * Raw chunk buffer handed to m_transport.recv by transceive. It is zero-filled at the start of
     * each call, and its length is the maximum size of one read.
     */
    private byte[] mTranBuffer = new byte[50 * 1024];
    /**
     * Accumulates received chunks in transceive until a header can be checked. It is flushed
     * before every receive round, so the payload always starts at absolute offset 4 of its backing
     * array.
     */
    private BufferPack mTranRecvBuf = new BufferPack(50 * 1024);
    /**
     * Accumulates inventory reply bytes in InventoryTransceive. It is also the receive buffer for
     * the follow-up pool fetches, so those replies are parsed from the same buffer.
     */
    private BufferPack pbInventoryRecv = new BufferPack(50 * 1024);
    /**
     * Scratch buffers reused for each 18000p3m3 record. pbUserdata is emptied for every record and
     * refilled only when the record carries user data.
     */
    private BufferPack pbUid = new BufferPack(128);
    private BufferPack pbUserdata = new BufferPack(128);
    /**
     * Antenna list from the latest PICC_Inventory call. It is kept on the instance and encoded
     * into the inventory frame whenever it is non-null.
     */
    public byte[] Ant = null;
    /**
     * Antennas for ISO15693TransparentTransceive. SetAcessAntenna replaces the contents with a
     * single entry. When the vector is non-empty, the transparent frame sets flag bit 0x80 and
     * carries an antenna section.
     */
    public Vector<Byte> mCurrentAntennas = new Vector<Byte>();


    public DriverRD5200()
    {
        super();
        // Restarts the request id at 1. defaultInventoryTimeout is the 30000 ms limit that
        // InventoryTransceive uses when the caller passes a timeout of zero or less.
        PID = 1;
        defaultInventoryTimeout = 30000;
    }

    @Override
    public ADReader CreateRS485Node(byte Addr)
    {
        // Builds an independent driver with its own PID and buffers. Init must return 0, otherwise
        // the method returns null before any transport is attached. The new driver then talks
        // through a node transport that this driver's transport creates for address Addr.
        DriverRD5200 rd = new DriverRD5200();
        if (rd.Init() != 0)
        {
            return null;
        }
        rd.m_transport = m_transport.createRs485Node(Addr);
        return rd;
    }

    @Override
    protected void AddPID()
    {
        // Moves the request id on after a reply has been accepted. A late reply to the previous
        // request then carries a stale id and is rejected by the PID check in transceive.
        if (PID + 1 >= 256)
        {
            PID = 1;
        } else
        {
            PID++;
        }
    }

    public byte GetPID()
    {
        return PID;
    }

    /**
     * Sends pbSnd once, then polls the transport until StartMs + nTimeoutMs has passed. Returns 0
     * when a reply with matching command and PID arrives and its error byte is 0. Returns -17
     * after recording a nonzero error byte, -35 when m_trancQuickExit was raised (the flag is
     * reset), -5 on timeout, and any negative send or receive status unchanged. The payload is
     * appended to pbRecv, which is not flushed here, so callers flush it first. In the -17 case
     * the payload has already been appended. Every caller in this class passes ReturnImmediately
     * as false.
     */
    public int transceive(char cmd, BufferPack pbSnd, BufferPack pbRecv, long StartMs, long nTimeoutMs, boolean ReturnImmediately)
    {
        UINT16 cmdRead = new UINT16((char) 0);
        UINT8 error_code = new UINT8((byte) 0);
        UINT8 pid_rece = new UINT8((byte) 0);
        int         result = 0;

        mTranRecvBuf.flush();
        Arrays.fill(mTranBuffer, (byte) 0);
        super.m_LastReaderErrCode = 0;

        // Called with the argument 1 before each send; InventoryTransceive does the same.
        m_transport.ioctrol(1);
        result  = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen(), 0);
        if (result != 0)
        {
            return result;
        }
        // StartMs comes from the caller, so time spent building the frame before the call counts
        // toward the timeout.
        while (System.currentTimeMillis() - StartMs <= nTimeoutMs)
        {
            if (m_trancQuickExit)
            {
                m_trancQuickExit = false;
                return -35;
            }

            // Each round starts with an empty accumulator. A frame that turns out shorter than 4
            // bytes, or whose header does not match, is dropped when the break below returns here.
            mTranRecvBuf.flush();
            do
            {
                int[] reallen = new int[1];
                reallen[0] = mTranBuffer.length;

                result = m_transport.recv(mTranBuffer, reallen, 0);
                // A positive result is the number of bytes received. A -12 result appends
                // reallen[0] bytes and goes straight back to receiving. A zero result appends
                // nothing and falls through to the length check.
                if (result > 0 || result == -12)
                {
                    if (result == -12)
                    {
                        // more data pending: keep receiving before parsing
                        mTranRecvBuf.WriteData(mTranBuffer, 0, reallen[0]);
                        continue;
                    } else
                    {
                        mTranRecvBuf.WriteData(mTranBuffer, 0, result);
                    }
                } else if (result < 0)
                {
                    return result;
                }

                // Four bytes make up the header: a 16-bit command, an error byte and the PID byte.
                if (mTranRecvBuf.readable_length() < 4)
                {
                    break;
                }

                mTranRecvBuf.ReadData(cmdRead);
                mTranRecvBuf.ReadData(error_code);
                mTranRecvBuf.ReadData(pid_rece);

                // A reply for another command, or one carrying an older PID, does not end the
                // wait. The loop keeps polling until the matching reply arrives or time runs out.
                if ((cmdRead.getValue() != cmd) || (pid_rece.getValue() != GetPID()))
                {
                    break;
                }

                // Copies everything after the header from the accumulator's backing array. The
                // ReadData calls above only moved the read position, so the copy starts at
                // absolute offset 4.
                pbRecv.WriteData(mTranRecvBuf.GetBuffer(), 4, mTranRecvBuf.getBufferLen() - 4);

                if (ReturnImmediately)
                {
                    if (mTranRecvBuf.readable_length() > 0)
                    {
                        break;
                    }
                }

                if (error_code.getValue() != 0)
                {
                    SetLastReaderErrCode(error_code.getValue());

                    return -17;
                }

                return 0;
            } while (true);
        }
        return -5;
    }

    /**
     * Receives and decodes inventory frames for a request that PICC_Inventory already built in
     * pbSnd. m_syncLock is held for the whole receive phase and released on every return path.
     * Each tag record becomes a report passed to OnInventoryPICCFound. When a frame announces more
     * tags than it carries, the rest are fetched from the reader's pool with 0x32aa requests.
     * param_iso15693 may be null; the per-record access results are then not attached to ISO15693
     * reports.
     */
    public int InventoryTransceive(BufferPack pbSnd, int nTimeoutMs, SpecAIPInvenParamISO15693 param_iso15693, boolean bStrengthSort)
    {
        // Command code that every inventory frame must echo; it matches the code PICC_Inventory
        // writes first.
        final char CMD_C = 0x31AA;

        UINT16  cmdRead = new UINT16((char) 0);
        UINT8   error_code = new UINT8((byte) 0);
        UINT8   pid_rece = new UINT8((byte) 0);

        UINT16      header = new UINT16((char) 0);
        UINT8       header_ex = new UINT8((byte) 0);
        // One receive read returns at most 255 bytes; larger replies arrive through repeated reads
        // that are appended to pbInventoryRecv.
        byte[]      RecvBuf = new byte[0xff];
        int         RecvLen = 0xff;

        this.pbUid.flush();
        this.pbUserdata.flush();
        Arrays.fill(RecvBuf, (byte) 0);

        // A zero or negative timeout falls back to the instance default, which is 30000 ms unless
        // changed after construction.
        if (nTimeoutMs <= 0)
        {
            nTimeoutMs = defaultInventoryTimeout;
        }

        super.m_LastReaderErrCode = 0;

        m_transport.ioctrol(1);

        // The lock is taken only after the caller has written pbSnd, and it stays held across the
        // follow-up fetches that reuse pbSnd.
        m_syncLock.lock();

        pbInventoryRecv.flush();

        long cStartMs = System.currentTimeMillis();

        int result = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen(), 0);
        if (result != 0)
        {
            m_syncLock.unlock();
            return result;
        }

        // These keep their last values across records. A record whose Flag lacks bit 1 is routed
        // with the PICC and AIP types of an earlier record, and while no record has set them yet
        // both are 0.
        byte PiccType = (byte)0;
        byte AIPType = (byte)0;

        while (System.currentTimeMillis() - cStartMs < nTimeoutMs)
        {
            if (m_trancQuickExit)
            {
                m_trancQuickExit = false;
                m_syncLock.unlock();
                return -35;
            }

            do
            {
                int[] readLen = new int[1];
                readLen[0] = RecvLen;

                result = m_transport.recv(RecvBuf, readLen, 0);
                if (result > 0 || result == -12)
                {
                    if (result == -12)
                    {
                        // more data pending: keep receiving before parsing
                        pbInventoryRecv.WriteData(RecvBuf, 0, readLen[0]);
                        continue;
                    } else
                    {
                        pbInventoryRecv.WriteData(RecvBuf, 0, result);
                    }
                } else if (result < 0)
                {
                    m_syncLock.unlock();
                    return result;
                }

                if (pbInventoryRecv.readable_length() < 4)
                {
                    break;
                }

                pbInventoryRecv.ReadData(cmdRead);
                pbInventoryRecv.ReadData(error_code);
                pbInventoryRecv.ReadData(pid_rece);

                // A frame with another command code or a stale PID discards everything buffered so
                // far, then the outer loop keeps waiting for a matching frame.
                if (cmdRead.getValue() != CMD_C)
                {
                    pbInventoryRecv.flush();
                    break;
                }

                if (pid_rece.getValue() != GetPID())
                {
                    pbInventoryRecv.flush();
                    break;
                }

                if (pbInventoryRecv.readable_length() > 0)
                {
                    // The top three bits of this 16-bit header select the frame mode, and the low
                    // 13 bits give the tag count. Example: 0x2003 gives mode 1 with 3 tags, and
                    // 0xE000 gives mode 7.
                    pbInventoryRecv.ReadData(header);

                    boolean bLessPool = false;

                    // Modes 5 and 7 mark a frame carrying exactly one record and no extension
                    // byte. Every other mode, including 2, 3, 4 and 6, reads the count from the
                    // header and is followed by the extension byte.
                    if ((header.getValue() >> 13) == 0 || (header.getValue() >> 13) == 1)
                    {
                        bLessPool = false;
                    } else
                    {
                        if (((header.getValue() >> 13) == 7) || ((header.getValue() >> 13) == 5))
                        {
                            bLessPool = true;
                        }
                    }

                    if (!bLessPool && pbInventoryRecv.readable_length() > 0)
                    {
                        // The extension byte is read only when bytes remain. It holds the number
                        // of records in this frame and is compared with the total count after the
                        // records have been parsed.
                        pbInventoryRecv.ReadData(header_ex);
                    }

                    int tagcnt = (bLessPool) ? 1 : (header.getValue() & 0x1fff);
                    // Records are parsed only while more than two bytes remain. When the data runs
                    // short, the remaining announced records are skipped without an error.
                    while (tagcnt-- > 0)
                    {
                        if (pbInventoryRecv.readable_length() > 2)
                        {
                            UINT8   Flag = new UINT8((byte) 0);
                            UINT16  PicType = new UINT16((char) 0);
                            UINT16  Rssi = new UINT16((char) 0);
                            UINT8   AntID = new UINT8((byte) 0);
                            UINT8   uReadCnt = new UINT8((byte) 0);
                            UINT8   BlocklLen = new UINT8((byte) 0);
                            byte[]  uid = new byte[128];
                            UINT8   AccessFlag = new UINT8((byte) 0);
                            UINT8   DFISID = new UINT8((byte) 0);

                            // Each Flag bit announces an optional field, read in this fixed order.
                            // 1 is a 16-bit type, 2 a length-prefixed UID, 4 a 16-bit RSSI, 8 an
                            // antenna byte, 16 a read count, 32 length-prefixed user data and 64
                            // an access-result mask.
                            pbInventoryRecv.ReadData(Flag);
                            if ((Flag.getValue() & 1) != 0)
                            {
                                pbInventoryRecv.ReadData(PicType);
                                // The low byte of the 16-bit type is the PICC hardware type, and
                                // the high byte is the air-protocol hardware id used for the APL
                                // lookup below. Example: 0x0102 gives PICC type 2 and AIP type 1.
                                PiccType = (byte)(PicType.getValue()& 0xff);
                                AIPType = (byte)((PicType.getValue() >> 8) & 0xff);
                            }
                            if ((Flag.getValue() & 2) != 0)
                            {
                                UINT8   uidlen = new UINT8((byte) 0);
                                pbInventoryRecv.ReadData(uidlen);

                                int nUidLen = uidlen.getValue() & 0xff;
                                // A length byte larger than the bytes left in the buffer aborts
                                // the whole inventory with -12. The same applies to the user-data
                                // length and the missing access byte below.
                                if (pbInventoryRecv.readable_length() < nUidLen) {
                                    m_syncLock.unlock();
                                    return -12;
                                }
                                uid = new byte[nUidLen];
                                pbInventoryRecv.ReadData(uid, nUidLen);
                            }
                            if ((Flag.getValue() & 4) != 0)
                            {
                                pbInventoryRecv.ReadData(Rssi);
                            }
                            if ((Flag.getValue() & 8) != 0)
                            {
                                pbInventoryRecv.ReadData(AntID);
                            }
                            if ((Flag.getValue() & 16) != 0)
                            {
                                pbInventoryRecv.ReadData(uReadCnt);
                            }
                            // userdata stays null when bit 32 is clear or its length byte is 0, so
                            // reports then get no block data.
                            byte[] userdata = null;
                            if ((Flag.getValue() & 32) != 0)
                            {
                                pbInventoryRecv.ReadData(BlocklLen);
                                int nBlkLen = BlocklLen.getValue() & 0xff;
                                if (pbInventoryRecv.readable_length() < nBlkLen) {
                                    m_syncLock.unlock();
                                    return -12;
                                }
                                if (nBlkLen > 0) {
                                    userdata = new byte[nBlkLen];
                                    pbInventoryRecv.ReadData(userdata, nBlkLen);
                                }
                            }
                            if ((Flag.getValue() & 64) != 0)
                            {
                                if (pbInventoryRecv.readable_length() < 1) {
                                    m_syncLock.unlock();
                                    return -12;
                                }
                                pbInventoryRecv.ReadData(AccessFlag);
                            }

                            ADReader refThis = this;
                            // The air protocol is resolved by hardware id through the APLs
                            // registered in AirProtocolLayerInit. A record whose AIP type matches
                            // none of them is dropped without a report.
                            L0_APL pAPL = refThis.m_L0RFID.GetAPLByHardID(AIPType);
                            if (pAPL != null)
                            {
                                pAPL.GetPicc(PiccType);
                                // An APL id of 5 takes the 18000p3m3 path, where the APL decodes
                                // the report from the scratch UID and user-data buffers. Every
                                // other APL is treated as ISO15693 and its report is built here.
                                if (pAPL.GetId() == 5L)
                                {
                                    pbUid.flush();
                                    pbUid.WriteData(uid, 0, uid.length);
                                    pbUserdata.flush();
                                    if (userdata != null) {
                                        pbUserdata.WriteData(userdata, 0, userdata.length);
                                    }

                                    // Bit 7 of the antenna byte is a status flag, so only the low
                                    // seven bits form the antenna id. Example: 0x83 gives antenna
                                    // 3 with the status bit set.
                                    UINT8 AntennaID = new UINT8((byte) (AntID.getValue() & 0x7f));

                                    // The RSSI is passed to the APL decoder in a separate 2-byte
                                    // pack rather than in the UID or user-data buffers.
                                    BufferPack other = new BufferPack(2);
                                    other.WriteData(Rssi.getValue());
                                    ISO18000p3m3TagDataReport tagReport = (ISO18000p3m3TagDataReport) pAPL.DecodeInvenTagReport(AntennaID.getValue(), 0, pbUid, pbUserdata, other);

                                    if (tagReport != null) {
                                        tagReport.readCnt = uReadCnt.getValue();
                                        OnInventoryPICCFound(tagReport, bStrengthSort);
                                    }
                                } else
                                {

                                    // A ninth UID byte, when present, is taken as the DSFID before
                                    // the first eight bytes are reversed.
                                    if (uid.length > 8) {
                                        DFISID.setValue(uid[8]);
                                    }

                                    // ISO15693 records need at least 8 UID bytes. A shorter UID
                                    // aborts the whole inventory with -12.
                                    if (uid.length < 8) {
                                        m_syncLock.unlock();
                                        return -12;
                                    }

                                    // Only the first 8 bytes are reversed, and the identifier is
                                    // their hex form. Example: received bytes 01 02 ... 08 become
                                    // 08 07 ... 01, so the identifier starts with 08.
                                    GFunction.BytesReverse(uid, 8);

                                    String Identifier = GFunction.encodeHexStr(uid, 8);

                                    ISO15693TagDataReport tagReport = ISO15693TagDataReport.create();
                                    if (tagReport != null) {
                                        tagReport.m_AIPType = 1L;
                                        tagReport.m_PICCType = (byte)PicType.getValue();
                                        tagReport.m_AntID = AntID.getValue() & 0x7f;
                                        // m_AntSta is 1 exactly when bit 7 of the received antenna
                                        // byte is set.
                                        tagReport.m_AntSta = ((AntID.getValue() & 0x80) == 0x80) ? (byte) 1 : 0;
                                        tagReport.m_Identifier = Identifier;
                                        tagReport.m_dsfid = DFISID.getValue();
                                        tagReport.readCnt = uReadCnt.getValue();
                                        tagReport.rssi = Rssi.getValue();

                                        System.arraycopy(uid, 0, tagReport.m_uid, 0, 8);
                                        if (userdata != null) {
                                            tagReport.blkData.WriteData(userdata, 0, userdata.length);
                                            tagReport.numofBlockRead = userdata.length;
                                        }
                                        // Bit n of AccessFlag belongs to the n-th access in the
                                        // caller's ISO15693 access list. A set bit gives
                                        // m_ErrorCode 0 and a clear bit gives 1. Example: mask
                                        // 0x05 over three accesses yields codes 0, 1, 0. Each
                                        // result keeps its source access in m_extObj.
                                        if ((Flag.getValue() & 64) != 0 && param_iso15693 != null) {

                                            SpecTagAccess tagAccess = param_iso15693.m_accessSet.m_TagAccessList;

                                            long nBlock = 0;
                                            while (tagAccess != null) {
                                                SpecTagAccess newTagAccess = SpecTagAccess.Create();
                                                if (newTagAccess != null) {
                                                    newTagAccess.m_extObj = tagAccess;

                                                    if ((AccessFlag.getValue() & (1 << (int) nBlock)) > 0) {
                                                        newTagAccess.m_ErrorCode = 0;
                                                    } else {
                                                        newTagAccess.m_ErrorCode = 1;
                                                    }

                                                    tagReport.m_accessSet.AddTagAccess(newTagAccess);
                                                }

                                                nBlock++;

                                                tagAccess = (SpecTagAccess) tagAccess.m_next;
                                            }
                                        }

                                        OnInventoryPICCFound(tagReport, bStrengthSort);
                                    }
                                }
                            }
                        }
                    }

                    // The parsed frame is discarded as a whole. Bytes of a following frame that
                    // arrived in the same read are discarded with it.
                    pbInventoryRecv.flush();

                    // A single-record frame leaves the do loop without returning, so the outer
                    // loop keeps receiving further frames until a counted frame ends the inventory
                    // or the time runs out.
                    if ((header.getValue() >> 13) == 7 || header.getValue() >> 13 == 5) {
                        break;
                    }

                    // When a counted frame (any mode except 4) carried fewer records than its
                    // 13-bit total, the rest stay in the reader's pool and are fetched below.
                    // Example: total 40 with 25 records in the frame triggers the fetch loop.
                    if ((header.getValue() >> 13) != 4 && !bLessPool) {
                        int tagsFound = 0;
                        tagsFound = header.getValue() & 0x1fff;

                        // Converts the signed byte to its unsigned value, so 200 reads as 200 and
                        // not -56.
                        int iCurSearchNum = (header_ex.getValue() < 0)? header_ex.getValue() + 256: header_ex.getValue();

                        // fetch the remaining tags from the reader's pool
                        if ((iCurSearchNum < tagsFound) && (tagsFound > 0)) {
                            UINT16 nRealCount;
                            // Each fetch rebuilds pbSnd as 0x32aa, the current PID and a byte 1,
                            // then waits up to 20 s for a reply. The loop repeats while the 16-bit
                            // count at the head of each reply is nonzero. Every reply also gives
                            // the number of records it carries.
                            do {
                                pbSnd.flush();
                                pbSnd.WriteData((char) 0x32aa);
                                pbSnd.WriteData(GetPID());
                                pbSnd.WriteData((byte) 01);

                                long nStart = System.currentTimeMillis();
                                result = transceive((char) 0x32aa, pbSnd, pbInventoryRecv, nStart, 20 * 1000, false);
                                nRealCount = new UINT16((char) 0);
                                UINT8 nTagFound = new UINT8((byte) 0);

                                if (result != 0) {
                                    m_syncLock.unlock();
                                    return result;
                                }

                                if (pbInventoryRecv.readable_length() < 3) {
                                    m_syncLock.unlock();
                                    return -12;
                                }

                                pbInventoryRecv.ReadData(nRealCount);
                                pbInventoryRecv.ReadData(nTagFound);

                                // The records use the same Flag layout as above. AIPType and
                                // PiccType keep the values from the first frame here; a PicType
                                // field read in this loop only fills m_PICCType of ISO15693
                                // reports.
                                for (int icc = 0; icc < nTagFound.getValue(); icc++)
                                {
                                    UINT8   Flag = new UINT8((byte) 0);
                                    UINT16  PicType = new UINT16((char) 0);
                                    UINT16  Rssi = new UINT16((char) 0);
                                    UINT8   AntID = new UINT8((byte) 0);
                                    UINT8   uReadCnt = new UINT8((byte) 0);
                                    UINT8   BlocklLen = new UINT8((byte) 0);
                                    byte[]  uid = new byte[8];
                                    UINT8   DFISID = new UINT8((byte) 0);

                                    pbInventoryRecv.ReadData(Flag);

                                    UINT8   AccessFlag = new UINT8((byte) 0);
                                    if ((Flag.getValue() & 1) != 0)
                                    {
                                        pbInventoryRecv.ReadData(PicType);
                                    }
                                    if ((Flag.getValue() & 2) != 0)
                                    {
                                        UINT8   uidlen = new UINT8((byte) 0);
                                        pbInventoryRecv.ReadData(uidlen);

                                        int nUidLen = uidlen.getValue() & 0xff;
                                        if (pbInventoryRecv.readable_length() < nUidLen) {
                                            m_syncLock.unlock();
                                            return -12;
                                        }
                                        uid = new byte[nUidLen];
                                        pbInventoryRecv.ReadData(uid, nUidLen);
                                    }
                                    if ((Flag.getValue() & 4) != 0)
                                    {
                                        pbInventoryRecv.ReadData(Rssi);
                                    }
                                    if ((Flag.getValue() & 8) != 0)
                                    {
                                        pbInventoryRecv.ReadData(AntID);
                                    }
                                    if ((Flag.getValue() & 16) != 0)
                                    {
                                        pbInventoryRecv.ReadData(uReadCnt);
                                    }
                                    byte[] userdata = null;
                                    if ((Flag.getValue() & 32) != 0)
                                    {
                                        pbInventoryRecv.ReadData(BlocklLen);
                                        int nBlkLen = BlocklLen.getValue() & 0xff;
                                        if (pbInventoryRecv.readable_length() < nBlkLen) {
                                            m_syncLock.unlock();
                                            return -12;
                                        }
                                        if (nBlkLen > 0) {
                                            userdata = new byte[nBlkLen];
                                            pbInventoryRecv.ReadData(userdata, nBlkLen);
                                        }
                                    }
                                    if ((Flag.getValue() & 64) != 0)
                                    {
                                        if (pbInventoryRecv.readable_length() < 1) {
                                            m_syncLock.unlock();
                                            return -12;
                                        }
                                        pbInventoryRecv.ReadData(AccessFlag);
                                    }

                                    ADReader refThis = this;
                                    L0_APL pAPL = refThis.m_L0RFID.GetAPLByHardID(AIPType);
                                    if (pAPL != null) {
                                        pAPL.GetPicc(PiccType);
                                        if (pAPL.GetId() == 5L) {
                                            pbUid.flush();
                                            pbUid.WriteData(uid, 0, uid.length);
                                            pbUserdata.flush();
                                            if (userdata != null) {
                                                pbUserdata.WriteData(userdata, 0, userdata.length);
                                            }

                                            UINT8 AntennaID = new UINT8((byte) (AntID.getValue() & 0x7f));

                                            BufferPack other = new BufferPack(2);
                                            other.WriteData(Rssi.getValue());

                                            ISO18000p3m3TagDataReport tagReport = (ISO18000p3m3TagDataReport) pAPL.DecodeInvenTagReport(AntennaID.getValue(), 0, pbUid, pbUserdata, other);

                                            if (tagReport != null)
                                            {
                                                tagReport.readCnt = uReadCnt.getValue();
                                                OnInventoryPICCFound(tagReport, bStrengthSort);
                                            }
                                        } else
                                        {

                                            ISO15693TagDataReport tagReport = ISO15693TagDataReport.create();

                                            if (uid.length > 8) {
                                                DFISID.setValue(uid[8]);
                                            }

                                            if (uid.length < 8) {
                                                m_syncLock.unlock();
                                                return -12;
                                            }

                                            GFunction.BytesReverse(uid, 8);

                                            String Identifier = GFunction.encodeHexStr(uid, 8);

                                            if (tagReport != null) {
                                                tagReport.m_AIPType = 1L;
                                                tagReport.m_PICCType = (byte)PicType.getValue();
                                                tagReport.m_AntID = AntID.getValue() & 0x7f;
                                                tagReport.m_Identifier = Identifier;
                                                tagReport.m_dsfid = DFISID.getValue();
                                                tagReport.readCnt = uReadCnt.getValue();
                                                tagReport.rssi = Rssi.getValue();

                                                System.arraycopy(uid, 0, tagReport.m_uid, 0, 8);
                                                if (userdata != null) {
                                                    tagReport.blkData.WriteData(userdata, 0, userdata.length);
                                                    tagReport.numofBlockRead = userdata.length;
                                                }

                                                if ((Flag.getValue() & 64) != 0 && param_iso15693 != null) {
                                                    SpecTagAccess tagAccess = param_iso15693.m_accessSet.m_TagAccessList;
                                                    long nBlock = 0;

                                                    while (tagAccess != null) {
                                                        SpecTagAccess newTagAccess = SpecTagAccess.Create();
                                                        if (newTagAccess != null) {
                                                            newTagAccess.m_extObj = tagAccess;

                                                            if ((AccessFlag.getValue() & (1 << (int) nBlock)) > 0) {
                                                                newTagAccess.m_ErrorCode = 0;
                                                            } else {
                                                                newTagAccess.m_ErrorCode = 1;
                                                            }

                                                            tagReport.m_accessSet.AddTagAccess(newTagAccess);
                                                        }

                                                        nBlock++;

                                                        tagAccess = (SpecTagAccess) tagAccess.m_next;
                                                    }
                                                }

                                                OnInventoryPICCFound(tagReport, bStrengthSort);
                                            }
                                        }
                                    }
                                }
                            } while (nRealCount.getValue() > 0 ) ;
                            // The pool path returns 0 without calling AddPID, and without checking
                            // the error byte of the first frame.
                            m_syncLock.unlock();
                            return 0;
                        }
                    }
                }

                // Reached for a frame that leaves nothing to fetch. Error byte 0 ends the
                // inventory successfully and advances the PID.
                if (error_code.getValue() == 0) {
                    m_syncLock.unlock();
                    AddPID();
                    return 0;
                }

                // An error byte of 0xE0 (signed -32) maps to -21. Any other nonzero value is
                // recorded as the last reader error and maps to -17.
                if (error_code.getValue() == -32) {
                    m_syncLock.unlock();
                    return -21;
                } else {
                    SetLastReaderErrCode(error_code.getValue());
                    m_syncLock.unlock();
                    return -17;
                }
            } while (true);
        }

        m_syncLock.unlock();
        return -5;
    }

    /**
     * Inventories a fridge unit at FridgeAdress with one 0x20aa request and as many 0x21aa
     * follow-ups as needed. The first reply holds a 16-bit total, a record count and a record
     * stride. Record i starts at offset i times the stride and holds an antenna byte followed by 8
     * UID bytes. Each record becomes an ISO15693 report passed to OnInventoryPICCFound. The call
     * returns 0 or the first failing status.
     */
    public int FridgeInventory(byte FridgeAdress) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;
        UINT16 total = new UINT16((char) 0);
        UINT8 number = new UINT8((byte) 0);
        UINT8 len_uid = new UINT8((byte) 0);

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;
        int index = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        bufSnd.WriteData((char) 0x20aa);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData(FridgeAdress);

        cStartMs = System.currentTimeMillis();

        result = transceive((char) 0x20aa, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 4) {
            m_syncLock.unlock();
            return -12;
        }

        bufRcv.ReadData(total);
        bufRcv.ReadData(number);
        bufRcv.ReadData(len_uid);

        for (int icc = 0; icc < (number.getValue() & 0xff); icc++) {
            int offset = icc * len_uid.getValue();
            // The 9-byte bounds check uses the readable region, which starts after the three
            // header fields just read. Records are read in place through GetReadtableBuffer, so
            // the read position does not move.
            if (offset < 0 || offset + 9 > bufRcv.readable_length()) {
                m_syncLock.unlock();
                return -12;
            }
            ISO15693TagDataReport tagFridgeTag = ISO15693TagDataReport.create();
            if (tagFridgeTag != null) {
                String Identifier = null;
                byte[] uid = new byte[8];
                System.arraycopy(bufRcv.GetReadtableBuffer(), (icc * len_uid.getValue()) + 1, uid, 0, 8);

                // The UID is byte-reversed before hex encoding, the same as for ISO15693 records
                // in InventoryTransceive.
                GFunction.BytesReverse(uid, 8);
                Identifier = GFunction.encodeHexStr(uid);

                tagFridgeTag.m_AIPType = 1L;
                tagFridgeTag.m_PICCType = 0;
                tagFridgeTag.m_AntID = bufRcv.GetReadtableBuffer()[icc * len_uid.getValue()];
                tagFridgeTag.m_Identifier = Identifier;
                tagFridgeTag.m_dsfid = 0;
                System.arraycopy(uid, 0, tagFridgeTag.m_uid, 0, 8);

                OnInventoryPICCFound(tagFridgeTag);
            }
        }

        // The PID is advanced after every accepted batch, so each follow-up request carries a new
        // id.
        AddPID();

        // index counts the records delivered so far, as an unsigned value. Example: total 25 with
        // 10 in the first reply leaves 15 to fetch.
        index = (number.getValue() < 0) ? (number.getValue() + 256) : (number.getValue());

        // Each 0x21aa reply begins with its own count and stride, with no total field. Example:
        // after 10 records, replies of 10 and then 5 raise index to 25 and the loop stops.
        while (index < total.getValue()) {
            bufSnd.flush();
            bufRcv.flush();
            bufSnd.WriteData((char) 0x21aa);
            bufSnd.WriteData(GetPID());
            bufSnd.WriteData((byte) 0);

            cStartMs = System.currentTimeMillis();

            result = transceive((char) 0x21aa, bufSnd, bufRcv, cStartMs, 40 * 1000, false);
            if (result != 0) {
                m_syncLock.unlock();
                return result;
            }

            if (bufRcv.readable_length() < 2) {
                m_syncLock.unlock();
                return -12;
            }

            bufRcv.ReadData(number);
            bufRcv.ReadData(len_uid);

            for (int icc = 0; icc < (number.getValue() & 0xff); icc++) {
                int offset = icc * len_uid.getValue();
                if (offset < 0 || offset + 9 > bufRcv.readable_length()) {
                    m_syncLock.unlock();
                    return -12;
                }
                ISO15693TagDataReport tagFridgeTag = ISO15693TagDataReport.create();
                if (tagFridgeTag != null) {
                    String Identifier = null;
                    byte[] uid = new byte[8];

                    System.arraycopy(bufRcv.GetReadtableBuffer(), (icc * len_uid.getValue()) + 1, uid, 0, 8);

                    // uid bytes are reversed before encoding, as for the first batch.
                    GFunction.BytesReverse(uid, 8);
                    Identifier = GFunction.encodeHexStr(uid);

                    tagFridgeTag.m_AIPType = 1L;
                    tagFridgeTag.m_PICCType = 0;
                    tagFridgeTag.m_AntID = bufRcv.GetReadtableBuffer()[icc * len_uid.getValue()];
                    tagFridgeTag.m_Identifier = Identifier;
                    tagFridgeTag.m_dsfid = 0;
                    System.arraycopy(uid, 0, tagFridgeTag.m_uid, 0, 8);

                    OnInventoryPICCFound(tagFridgeTag);
                }
            }

            index = index + (number.getValue() & 0xff);

            AddPID();
        }

        m_syncLock.unlock();
        return result;
    }

    /**
     * Reads one batch of tags for Door with a 0x20aa request and fills TagReportList with
     * ISO14443ATag entries. Each entry gets the record's antenna byte and 8 UID bytes; aip_id and
     * tag_id are 0. The list is cleared first, so after a -12 it keeps only the records added
     * before the failure.
     */
    public int InventroyFreezerTag(byte Door, List<ISO14443ATag> TagReportList) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;
        UINT16 cmd_c = new UINT16((char) 0);
        UINT8 number = new UINT8((byte) 0);
        UINT8 len_uid = new UINT8((byte) 0);

        TagReportList.clear();

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();
        bufSnd.WriteData((char) 0x20aa);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData(Door);

        cStartMs = System.currentTimeMillis();

        result = transceive((char) 0x20aa, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 4) {
            m_syncLock.unlock();
            return -12;
        }

        // The reply starts with a 16-bit field, the same position that FridgeInventory reads as
        // the total, and this method does not use it further.
        bufRcv.ReadData(cmd_c);
        bufRcv.ReadData(number);
        bufRcv.ReadData(len_uid);

        for (int icc = 0; icc < number.getValue(); icc++) {
            ISO14443ATag Report = new ISO14443ATag();

            Report.uid = new byte[8];
            Report.aip_id = 0;
            Report.tag_id = 0;
            int offset = icc * len_uid.getValue();
            // Each record needs the antenna byte plus 8 UID bytes within the readable region.
            // Example: stride 9 and record 2 need 18 + 1 + 8 = 27 readable bytes.
            if (offset < 0 || offset + 1 + Report.uid.length > bufRcv.readable_length()) {
                m_syncLock.unlock();
                return -12;
            }
            Report.ant_id = bufRcv.GetReadtableBuffer()[icc * len_uid.getValue()];
            System.arraycopy(bufRcv.GetReadtableBuffer(), (icc * len_uid.getValue()) + 1, Report.uid, 0, Report.uid.length);

            TagReportList.add(Report);
        }

        AddPID();
        m_syncLock.unlock();
        return result;
    }

    /**
     * Fetches a further batch for Door with 0x21aa, whose reply has only a count and a stride
     * before the records. Unlike InventroyFreezerTag, it appends to TagReportList without clearing
     * it, so successive calls accumulate.
     */
    public int InventoryFreezerRestTag(byte Door, List<ISO14443ATag> TagReportList) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;
        UINT8 number = new UINT8((byte) 0);
        UINT8 len_uid = new UINT8((byte) 0);

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();
        bufSnd.WriteData((char) 0x21aa);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData(Door);

        cStartMs = System.currentTimeMillis();

        result = transceive((char) 0x21aa, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 2) {
            m_syncLock.unlock();
            return -12;
        }

        bufRcv.ReadData(number);
        bufRcv.ReadData(len_uid);

        for (int icc = 0; icc < number.getValue(); icc++) {
            ISO14443ATag Report = new ISO14443ATag();

            Report.uid = new byte[8];
            Report.aip_id = 0;
            Report.tag_id = 0;
            int offset = icc * len_uid.getValue();
            if (offset < 0 || offset + 1 + Report.uid.length > bufRcv.readable_length()) {
                m_syncLock.unlock();
                return -12;
            }
            Report.ant_id = bufRcv.GetReadtableBuffer()[icc * len_uid.getValue()];

            System.arraycopy(bufRcv.GetReadtableBuffer(), (icc * len_uid.getValue()) + 1, Report.uid, 0, Report.uid.length);

            TagReportList.add(Report);
        }

        AddPID();
        m_syncLock.unlock();
        return result;
    }

    /**
     * Requests reader information with 0x0aaa and a 16-bit selector 0x3f, then walks the reply
     * sections announced by the bits of the first flag byte. Only the version, serial number and
     * the 5-byte field from the section under bit 1 reach retInfor. When that bit is clear, the
     * three parts are printed as zeros.
     */
    @Override
    public int GetReaderInfor(StringBuffer retInfor) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;
        byte[]     pFlag = new byte[2];
        byte[]     pSerialNumber = new byte[3];
        byte[]     pVer = new byte[2];
        byte[]     pCheckSum = new byte[2];
        byte[]     m_ucBoradMac = new byte[5];
        UINT8      PowerOnTimer = new UINT8((byte) 0);
        UINT8      WorkTimer = new UINT8((byte) 0);
        UINT8      WorkCounter = new UINT8((byte) 0);
        UINT8      Timer_Cnt = new UINT8((byte) 0);
        byte[]     Timer_arr = new byte[2];
        byte[]     Duty_Cycle_arr = new byte[2];

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;
        bufSnd.flush();
        bufRcv.flush();
        bufSnd.WriteData((char) 0x0aaa);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData((char) 0x3f);

        cStartMs = System.currentTimeMillis();

        result = transceive((char) 0x0aaa, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 2) {
            m_syncLock.unlock();
            return -12;
        }

        // Two flag bytes are read, but only the first selects sections. The later sections are
        // read only to move past them, and their values are not returned.
        bufRcv.ReadData(pFlag, 2);

        if ((pFlag[0] & 0x1) > 0) {
            bufRcv.ReadData(pSerialNumber, 3);
            bufRcv.ReadData(pVer, 2);
            bufRcv.ReadData(pCheckSum, 2);
            bufRcv.ReadData(m_ucBoradMac, 5);
        }

        if ((pFlag[0] & 2) > 0) {
            bufRcv.ReadData(PowerOnTimer);
        }

        if ((pFlag[0] & 4) > 0) {
            bufRcv.ReadData(WorkTimer);
            bufRcv.ReadData(WorkCounter);
        }

        if ((pFlag[0] & 8) > 0) {
            bufRcv.ReadData(Timer_Cnt);

            // Bit 8 announces a count followed by that many 5-byte entries. Example: a count of 3
            // consumes 15 bytes.
            byte[] DBuf = new byte[Timer_Cnt.getValue() * 5];
            for (int i = 0; i < Timer_Cnt.getValue(); i++) {
                byte[] temp = new byte[5];
                bufRcv.ReadData(temp, 5);

                System.arraycopy(temp, 0, DBuf, i * 5, 5);
            }
        }

        if ((pFlag[0] & 16) > 0) {
            bufRcv.ReadData(Timer_arr, 2);
        }

        if ((pFlag[0] & 32) > 0) {
            bufRcv.ReadData(Duty_Cycle_arr, 2);
        }

        // Appends version:serial:field in hex. Example: version 1,2, serial 0A 0B 0C and field 01
        // 02 03 04 05 give 01.02:0A0B0C:0102030405.
        retInfor.append(String.format(
                "%s:%s:%s"
                , String.format("%02x.%02x", pVer[0], pVer[1])
                , String.format("%02X%02X%02X", pSerialNumber[0], pSerialNumber[1], pSerialNumber[2])
                , String.format("%02X%02X%02X%02X%02X", m_ucBoradMac[0], m_ucBoradMac[1], m_ucBoradMac[2], m_ucBoradMac[3], m_ucBoradMac[4])
        ));

        AddPID();

        m_syncLock.unlock();
        return result;
    }

    @Override
    public int GetAntennaInterfaceCount() {

        // These locals shadow the inherited buffers with the same objects, so pbSnd here is still
        // the shared send buffer.
        BufferPack pbSnd = null;
        BufferPack bufRcv = null;
        UINT16 Ver = new UINT16((char) 0);
        byte a;

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        pbSnd = this.pbSnd;
        bufRcv = this.pbRecv;

        pbSnd.flush();
        bufRcv.flush();
        pbSnd.WriteData((char) 0x0aaa);
        pbSnd.WriteData(GetPID());
        // Uses the same 0x0aaa command as GetReaderInfor, with the selector 2 instead of the
        // 16-bit 0x3f.
        pbSnd.WriteData(2);

        cStartMs = System.currentTimeMillis();

        int result = transceive((char) 0x0aaa, pbSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 3) {
            m_syncLock.unlock();
            return -12;
        }

        // The reply starts with a 16-bit field, and the byte after it is returned as the antenna
        // interface count. A failing exchange returns its negative status instead.
        bufRcv.ReadData(Ver);
        a = bufRcv.ReadData();

        AddPID();

        m_syncLock.unlock();

        // The count byte is widened with sign, so a reply byte above 127 would be returned as a
        // negative number.
        return (int) a;
    }

    /**
     * Seeds m_DefInvenParams with one ISO15693 parameter: antenna 0, AFI disabled, slot type 0.
     * PICC_Inventory uses the default set when no list is passed, but it builds the AIP section
     * only from a caller-supplied list. In that case the defaults supply only the stop trigger.
     */
    @Override
    int LowLevelInit() {
        SpecAIPInvenParamISO15693 pAIP15693 = SpecAIPInvenParamISO15693.create();
        if (pAIP15693 != null) {
            pAIP15693.m_aipType = 1L;
            pAIP15693.m_antID = 0;
            pAIP15693.m_enableAFI = false;
            pAIP15693.m_AFI = 0;
            pAIP15693.m_slotType = 0;
            m_DefInvenParams.AddAirProtocol(pAIP15693);
        }

        return 0;
    }
    /**
     * Registers the air protocols that the driver can resolve later. First comes the ISO15693 APL
     * with five PICC types, each linked back to the APL and this reader. Then comes the 18000p3m3
     * APL with its single PICC type. The inventory and tag-access code finds these through GetAPL,
     * GetAPLByHardID, GetPicc and GetPiccByHardId. A factory that returns null leaves that entry
     * unregistered.
     */
    @Override
    int AirProtocolLayerInit()
    {
        AN_RD5200_APL_ISO15693 pISO15693 = AN_RD5200_APL_ISO15693.create();
        if (pISO15693 != null)
        {
            pISO15693.m_reader = this;

            AN_RD5200_PICC_ICODESLI pICODESLI = AN_RD5200_PICC_ICODESLI.create();
            if (pICODESLI != null)
            {
                pICODESLI.m_apl = pISO15693;
                pICODESLI.m_reader = this;
                pISO15693.RegisterPicc(pICODESLI);
            }

            AN_RD5200_PICC_ICODESLIX pICODESLIX = AN_RD5200_PICC_ICODESLIX.create();
            if (pICODESLIX != null)
            {
                pICODESLIX.m_apl = pISO15693;
                pICODESLIX.m_reader = this;
                pISO15693.RegisterPicc(pICODESLIX);
            }

            AN_RD5200_PICC_ICODESLIX2 pICODESLIX2 = AN_RD5200_PICC_ICODESLIX2.create();
            if (pICODESLIX2 != null)
            {
                pICODESLIX2.m_apl = pISO15693;
                pICODESLIX2.m_reader = this;
                pISO15693.RegisterPicc(pICODESLIX2);
            }

            AN_RD5200_PICC_FM13HF pFM13HF = AN_RD5200_PICC_FM13HF.create();
            if (pFM13HF != null)
            {
                pFM13HF.m_apl = pISO15693;
                pFM13HF.m_reader = this;
                pISO15693.RegisterPicc(pFM13HF);
            }

            AN_RD5200_PICC_TCSHF001 ptcshf = AN_RD5200_PICC_TCSHF001.create();
            if (ptcshf != null)
            {
                ptcshf.m_apl = pISO15693;
                ptcshf.m_reader = this;
                pISO15693.RegisterPicc(ptcshf);
            }

            this.m_L0RFID.RegisterAPL(pISO15693);
        }

        AN_RD5200_APL_ISO18000p3m3 pISO18000p3m3 = AN_RD5200_APL_ISO18000p3m3.create();
        if (pISO18000p3m3 != null)
        {
            pISO18000p3m3.m_reader = this;

            AN_RD5200_PICC_ISO18000p3m3 pISO1800p3m3 = AN_RD5200_PICC_ISO18000p3m3.create();
            if (pISO1800p3m3 != null)
            {
                pISO1800p3m3.m_reader = this;
                pISO1800p3m3.m_apl = pISO18000p3m3;
                pISO18000p3m3.RegisterPicc(pISO1800p3m3);
            }
            this.m_L0RFID.RegisterAPL(pISO18000p3m3);
        }

        return 0;
    }

    /**
     * Builds an inventory request in pbSnd and hands it to InventoryTransceive. The frame is
     * 0x31aa and the PID, a byte 1 for MainInvenType 2 only, then the flag byte, the antenna
     * section when AntennaList is non-null, the AIP section and the stop time. InvenTimes is the
     * receive timeout in ms, and the stop time overrides it. A MainInvenType other than 1, 2 or 3
     * sends flag 0 with only the antenna section.
     */
    @Override
    public int PICC_Inventory( byte MainInvenType, byte[] AntennaList, int InvenTimes,  SpecInvenParamSet InvenParamSpecList)
    {
        SpecInvenParamSet pInvenParam = (InvenParamSpecList != null) ? InvenParamSpecList : m_DefInvenParams;

        Ant = AntennaList;

        pbSnd.flush();
        pbSnd.WriteData((char) 0x31aa);

        pbSnd.WriteData(GetPID());

        byte Flag = 0;
        byte AIP_Flag = 0;
        SpecAirProtocInvenParam pTempAPIParam = null;
        SpecAirProtocInvenParam pAIP15693 = null;
        SpecAirProtocInvenParam pAIP18000 = null;

        if (MainInvenType == 2) {
            pbSnd.WriteData((byte) 1);
            Flag |= INVEN_FLAG_CONTINUE;
        } else if (MainInvenType == 1 || MainInvenType == 3) {
            Flag = 0;
            if (AntennaList != null) {
                Flag |= INVEN_FLAG_ANTENNA;
            }
            // AIP flags come only from a caller-supplied list. A parameter with m_aipType 1 sets
            // the ISO15693 bit and a parameter with m_aipType 5 sets the 18000p3m3 bit. For each
            // type the last such parameter is remembered for the checks further down.
            if (InvenParamSpecList != null) {
                pTempAPIParam = pInvenParam.m_AirProtocolParams;

                while (pTempAPIParam != null) {
                    Flag |= INVEN_FLAG_AIP;
                    if (pTempAPIParam.m_aipType == 1L) {
                        AIP_Flag |= INVEN_AIP_PROT_ISO15693;
                        pAIP15693 = pTempAPIParam;
                    }

                    if (pTempAPIParam.m_aipType == 5L) {
                        AIP_Flag |= INVEN_AIP_PROT_18000P3M3;
                        pAIP18000 = pTempAPIParam;
                    }

                    pTempAPIParam = (SpecAirProtocInvenParam)pTempAPIParam.m_next;
                }
            }

            if (pInvenParam.m_StopTrigger.m_enable) {
                Flag |= INVEN_FLAG_MAXTIME;
            }

            if (MainInvenType == 3) {
                Flag |= INVEN_FLAG_B_KEEP;
            }
        }

        pbSnd.WriteData(Flag);

        if (Ant != null) {
            // A single antenna is sent as its id with the two top bits set. Example: antenna 3
            // becomes 0xC3.
            if (Ant.length == 1) {
                pbSnd.WriteData((byte) (Ant[0] | 0xc0));
            } else if (Ant.length > 1) {
                // A multi-antenna list is sent as a bitmap only when it is in ascending order,
                // since the highest id is taken from the last entry.
                boolean bisAntInOrder = true;
                for (int icc = 0; icc < Ant.length - 1; icc++) {
                    if (Ant[icc] > Ant[icc + 1]) {
                        bisAntInOrder = false;
                        break;
                    }
                }

                if (bisAntInOrder) {
                    byte nbit = 0;

                    byte[] ss = new byte[64];
                    byte[] value = new byte[16];

                    System.arraycopy(Ant, 0, ss, 0, Ant.length);

                    // sorted antennas can be sent as a bitmap when that is shorter than the list
                    nbit = (byte) ((ss[Ant.length - 1] + 7) / 8);
                    // The bitmap holds (max + 7) / 8 bytes, with antenna n at bit (n - 1) % 8 of
                    // byte (n + 7) / 8 - 1. The frame carries the highest id and then the bitmap.
                    // Example: antennas 1 to 9 give 9, FF, 01.
                    if (nbit < Ant.length) {
                        for (byte icc = 0; icc < Ant.length; icc++) {
                            value[((ss[icc] + 7) / 8) - 1] |= (1 << ((ss[icc] - 1) % 8));
                        }

                        pbSnd.WriteData(ss[Ant.length - 1]);
                        pbSnd.WriteData(value, 0, nbit);
                    } else {
                        // Otherwise the list goes out as count | 0x80 followed by the ids.
                        // Example: antennas 1 and 20 need a 3-byte bitmap but have only 2 entries,
                        // so the frame carries 82, 01, 14.
                        pbSnd.WriteData((byte) (Ant.length | 0x80));
                        pbSnd.WriteData(Ant, 0, Ant.length);
                    }
                } else {
                    pbSnd.WriteData((byte) (Ant.length | 0x80));
                    pbSnd.WriteData(Ant, 0, Ant.length);
                }
            }
        }

        if ((Flag & INVEN_FLAG_AIP) > 0) {
            pbSnd.WriteData(AIP_Flag);

            // Each protocol's parameters are encoded by its registered APL into a separate buffer.
            // They are then appended ISO15693 first and 18000p3m3 second, whatever their order in
            // the list.
            BufferPack aip15693 = new BufferPack(1024);
            BufferPack aip18000 = new BufferPack(1024);
            pTempAPIParam = InvenParamSpecList.m_AirProtocolParams;

            while (pTempAPIParam != null) {
                if (pTempAPIParam.m_aipType == 1L) {
                    m_L0RFID.GetAPL(pTempAPIParam.m_aipType).EncodeInvenParam(pTempAPIParam, aip15693);
                } else if (pTempAPIParam.m_aipType == 5L) {
                    m_L0RFID.GetAPL(pTempAPIParam.m_aipType).EncodeInvenParam(pTempAPIParam, aip18000);
                }

                pTempAPIParam = (SpecAirProtocInvenParam)pTempAPIParam.m_next;
            }

            if ((AIP_Flag & INVEN_AIP_PROT_ISO15693) > 0) {
                pbSnd.WriteData(aip15693);
            }

            if ((AIP_Flag & INVEN_AIP_PROT_18000P3M3) > 0) {
                pbSnd.WriteData(aip18000);
            }
        }

        // The stop timeout is written as an int, and the receive timeout becomes that value plus
        // 200 ms. Example: a 5000 ms stop trigger waits up to 5200 ms.
        if ((Flag & INVEN_FLAG_MAXTIME) > 0) {
            pbSnd.WriteData((int) pInvenParam.m_StopTrigger.m_timeout);
            InvenTimes = (int) (pInvenParam.m_StopTrigger.m_timeout + 200);
        }

        if (pAIP18000 != null) {
            SpecAIPInvenParamISO18000p3m3 pISO18000p3m3Param = (SpecAIPInvenParamISO18000p3m3)pAIP18000;
            boolean a = pISO18000p3m3Param.m_enableFilter;
        }

        // The remembered ISO15693 parameter supplies the access list that InventoryTransceive
        // matches against each record's access-result mask. When there is none, null is passed and
        // that matching is skipped.
        return InventoryTransceive(pbSnd, InvenTimes, (SpecAIPInvenParamISO15693)pAIP15693,this.mEnableStrengthSort);
    }

    /**
     * Sends a config-block command under CMD_CFG_WRITE. The flag byte has bit 0 set and nCmdFlag
     * in bits 6 and 7, followed by the low byte of the block address. nCmdFlag 0 gives flag 0x01
     * plus a 16-bit mask and 14 data bytes. nCmdFlag 2 gives flag 0x81 and nothing more, which is
     * how SaveConfigBlock persists a block. The PID is not advanced here.
     */
    public int WriteCfgBlock(byte nCmdFlag, int AdressBlock, byte[] BlocksData, long nMaskFlag) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;
        bufSnd.flush();
        bufRcv.flush();

        bufSnd.WriteData(CMD_CFG_WRITE);
        bufSnd.WriteData(GetPID());
        byte Flag = (byte) 0x1;

        Flag |= (nCmdFlag << 6);

        bufSnd.WriteData(Flag);
        bufSnd.WriteData((byte) ((AdressBlock & 0xff)));

        if (nCmdFlag != 2) {
            // Data is truncated or zero-padded to exactly 14 bytes. BlocksData is read only on
            // this path, so it may be null when nCmdFlag is 2.
            byte[] pBlocks = new byte[14];
            System.arraycopy(BlocksData, 0, pBlocks, 0, (BlocksData.length > 14 ? 14 : BlocksData.length));

            // Only the low 16 bits of nMaskFlag are sent.
            bufSnd.WriteData((char) nMaskFlag);
            bufSnd.WriteData(pBlocks, 0, 14);
        }

        cStartMs = System.currentTimeMillis();

        result = transceive(CMD_CFG_WRITE, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        m_syncLock.unlock();
        return 0;
    }

    @Override
    public int WriteConfigBlock(int AdressBlock, byte[] BlockData, int BytesLen, int AddressMask) {
        byte[] data = new byte[14];

        // Copies at most 14 bytes from BlockData, so BlockData must hold at least min(BytesLen,
        // 14) bytes.
        byte nMax = (byte) (BytesLen >= 14 ? 14 : BytesLen);

        System.arraycopy(BlockData, 0, data, 0, nMax);

        return WriteCfgBlock((byte) 0, AdressBlock, data, AddressMask);
    }

    /**
     * Reads config block AdressBlock with CMD_READ_CONFIG and flag 0x01. It copies as many data
     * bytes as fit into pOutBlockData, and returns -12 for a short reply or a zero block count or
     * size. The PID is not advanced here.
     */
    @Override
    public int ReadCfgBlock(int AdressBlock, byte[] pOutBlockData) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;
        bufSnd.flush();
        bufRcv.flush();
        bufSnd.WriteData(CMD_READ_CONFIG);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData((byte) (0x1));
        bufSnd.WriteData((byte) ((AdressBlock & 0xff)));

        cStartMs = System.currentTimeMillis();

        result = transceive(CMD_READ_CONFIG, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 2) {
            m_syncLock.unlock();
            return -12;
        }

        // The reply begins with a block count and a block size. Their product gives the data
        // length, which follows a single flag byte.
        byte BlockNum = bufRcv.ReadData();
        byte BlockSize = bufRcv.ReadData();

        if (BlockNum == 0 || BlockSize == 0) {
            m_syncLock.unlock();
            return -12;
        }

        // Requires the block data plus the one flag byte; 1 block of 14
        // bytes needs 15.
        if (bufRcv.readable_length() < BlockSize * BlockNum + 1) {
            m_syncLock.unlock();
            return -12;
        }

        // skip the block flag byte
        bufRcv.ReadData();
        int dataLen = BlockNum * BlockSize;
        byte[] DBuf = new byte[dataLen];

        bufRcv.ReadData(DBuf, dataLen);

        // Copies min(data length, pOutBlockData.length) bytes. A larger reply is truncated to fit,
        // and a smaller one leaves the tail of pOutBlockData unchanged.
        System.arraycopy(DBuf, 0, pOutBlockData, 0, (DBuf.length > pOutBlockData.length ? pOutBlockData.length : DBuf.length));

        m_syncLock.unlock();
        return 0;
    }

    @Override
    public int SaveConfigBlock(int AdressBlock) {
        // Uses command flag 2, which sends only the address and persists that block. The 0xffff
        // mask is not sent on this path.
        return WriteCfgBlock((byte) 2, AdressBlock, null, 0xffff);
    }

    @Override
    public int LoadFactoryDefault() {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;
        bufSnd.flush();
        bufRcv.flush();

        bufSnd.WriteData(CMD_CFG_RESET);
        bufSnd.WriteData(GetPID());
        byte Flag = (byte) 0;
        // The flag byte becomes 0xC0: command flag 3 in bits 6 and 7 with bit 0 clear, and no
        // address or data.
        Flag |= (0x03 << 6);

        bufSnd.WriteData(Flag);

        cStartMs = System.currentTimeMillis();

        result = transceive(CMD_CFG_RESET, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        AddPID();

        m_syncLock.unlock();
        return 0;
    }

    /**
     * Replaces any earlier selection with this single antenna. ISO15693TransparentTransceive sends
     * it as id | 0xC0 and does not reset the selection afterwards.
     */
    @Override
    public int SetAcessAntenna(int nAntennaID) {
        mCurrentAntennas.clear();
        mCurrentAntennas.add((byte) nAntennaID);
        return 0;
    }

    /**
     * Configures outputs in one CMD_SETOUTPUT frame: the record count, then each record's id and
     * mode byte plus its timing fields. A null set, or any record with a frequency above 0x3f,
     * returns -3 and sends nothing.
     */
    @Override
    public int SetOutput(SpecOutputSet outsetting) {
        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        if (outsetting == null) {
            m_syncLock.unlock();
            return -3;
        }

        long cStartMs = System.currentTimeMillis();

        int result = 0;

        bufSnd = pbSnd;
        bufRcv = pbRecv;
        bufSnd.flush();
        bufRcv.flush();

        byte num = 0;
        SpecOutputRecord pSR = outsetting.m_outputSet;

        // The record count is sent as one byte, so the list is walked once to count it before the
        // records are encoded.
        while (pSR != null) {
            num++;
            pSR = (SpecOutputRecord) pSR.m_next;
        }

        bufSnd.WriteData(CMD_SETOUTPUT);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData(num);

        for (pSR = outsetting.m_outputSet; pSR != null; pSR = (SpecOutputRecord) pSR.m_next) {
            byte OpMode = pSR.outputMode;
            if (pSR.outputFrequency > 0x3f) {
                m_syncLock.unlock();
                return -3;
            }

            // Mode 3 puts the frequency into bits 2 to 7 of the mode byte. Example: mode 3 with
            // frequency 10 gives 3 | 40 = 0x2B. That is why frequencies above 0x3f are rejected.
            if (pSR.outputMode == 3) {
                OpMode |= (pSR.outputFrequency << 2);
            }

            bufSnd.WriteData(pSR.outputID);
            bufSnd.WriteData(OpMode);
            // Modes 1 and 3 add a 16-bit active time, and mode 3 also adds a 16-bit inactive time.
            if ((pSR.outputMode == 1) || (pSR.outputMode == 3)) {
                bufSnd.WriteData((char) pSR.outputActive);
            }

            if (pSR.outputMode == 3) {
                bufSnd.WriteData((char) pSR.outputInactive);
            }
        }

        cStartMs = System.currentTimeMillis();

        result = transceive(CMD_SETOUTPUT, bufSnd, bufRcv, cStartMs, 20 * 1000, false);

        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        AddPID();
        m_syncLock.unlock();
        return 0;
    }

    /**
     * Runs the command list of the first tag in starter as one CMD_SINGLE_TAGACCESS exchange. The
     * frame holds the flag byte, an optional delay, an optional antenna section, the PICC hardware
     * type, the address mode, an optional reversed UID and each command encoded by the PICC. Reply
     * entries update the matching SpecTagAccess. The call returns 0 or -36 from transceive. It
     * returns -3 for missing input or an encoding failure, -9 for a frame over 250 bytes, -27 for
     * a short reply, and otherwise the transceive status.
     */
    int CmdSingleTagAccess(SpecMultipleAccessTagSet starter)
    {
        m_syncLock.lock();

        int result = 0;

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        if (starter == null)
        {
            m_syncLock.unlock();
            return -3;
        }
        SpecMultipleAccessTag ts = starter.GetAccessTag(0);
        if (ts == null)
        {
            m_syncLock.unlock();
            return -3;
        }

        bufSnd.WriteData(DriverRD5200.CMD_SINGLE_TAGACCESS);
        bufSnd.WriteData(this.GetPID());
        byte flag = 0;
        byte nDefaultAntTime = 0;

        // Only the low three bits of the command count fit in the flag byte. 0x20 requests the
        // default antennas, 0x40 all antennas and 0x80 a 16-bit delay that follows.
        flag |= (byte)(ts.GetCommandCount() & 0x07);
        if (starter.bDefaultAnt)
        {
            flag |= 0x20;
            nDefaultAntTime = (byte)32;
        }
        if (starter.bAllAnt)
        {
            flag |= 0x40;
        }

        if (starter.bAntDelay && starter.mAntDelayTime > 0)
        {
            flag |= (0x80);
        }
        else
        {
            // When no positive delay was requested, the caller's mAntDelayTime is reset to 0, so
            // the starter object is changed by this call.
            starter.mAntDelayTime = 0;
        }

        bufSnd.WriteData(flag);

        if ((flag & 0x80) != 0)
        {
            bufSnd.WriteData((char)starter.mAntDelayTime);
        }

        // The antenna section is sent only without the default-antenna bit. Its encoding is the
        // same as in PICC_Inventory: id | 0xC0, an ascending bitmap when shorter, or count | 0x80
        // with the list.
        if ((flag & 0x20) == 0)
        {
            // nDefaultAntTime becomes the antenna count here and is 32 with default antennas. It
            // adds to the timeout below only when bAntDelay is set.
            nDefaultAntTime = ts.mAntennaCout;

            byte len8 = ts.mAntennaCout;

            if (ts.mAntennaCout == 1)
            {
                len8 = (byte)(ts.mAntennas[0] | 0xC0);
                bufSnd.WriteData(len8);
            }
            else if (ts.mAntennaCout > 1)
            {
                boolean bInOrder = true;
                for (int k = 0; k < ts.mAntennaCout - 1; k++)
                {
                    if (ts.mAntennas[k] > ts.mAntennas[k + 1])
                    {
                        bInOrder = false;
                        break;
                    }
                }

                if (!bInOrder)
                {
                    len8 = (byte)(ts.mAntennaCout | 0x80);
                    bufSnd.WriteData(len8);
                    bufSnd.WriteData(ts.mAntennas, 0, ts.mAntennaCout);
                }
                else
                {
                    int i, j;
                    byte[] submap = new byte[16];

                    byte max = ts.mAntennas[ts.mAntennaCout - 1];

                    len8 = (byte)((max + 7) / 8);
                    if (len8 < ts.mAntennaCout)
                    {

                        for (i = 0; i < ts.mAntennaCout; i++)
                        {
                            j = (ts.mAntennas[i] + 7) / 8;
                            submap[j - 1] |= (byte)(1 << ((ts.mAntennas[i] - 1) % 8));
                        }
                        bufSnd.WriteData(ts.mAntennas[ts.mAntennaCout - 1]);
                        bufSnd.WriteData(submap, 0, len8);
                    }
                    else
                    {
                        len8 = (byte)(ts.mAntennaCout | 0x80);
                        bufSnd.WriteData(len8);
                        bufSnd.WriteData(ts.mAntennas, 0, ts.mAntennaCout);
                    }
                }
            }
        }

        L0_APL pAPL = m_L0RFID.GetAPL(ts.aip_type);
        L0_PICC pPICC = null;

        // A tag type without a registered PICC falls back to PICC type 1. Without an APL, the
        // hardware type byte is 0 and no commands are encoded.
        if (pAPL != null)
        {
            pPICC = pAPL.GetPicc(ts.mTagType);

            if (pPICC == null)
            {
                pPICC = pAPL.GetPicc(1L);
            }
        }

        byte cTagType = 0;

        if (pPICC != null)
        {
            cTagType = (byte) pPICC.GetHardId();
        }

        bufSnd.WriteData(cTagType);
        bufSnd.WriteData(ToHardAddrMode(ts.connect_mode));

        // Addressed and to-select modes send the first 8 bytes of m_uid in reversed order.
        // ts.m_uid must therefore hold at least 8 bytes.
        if (ts.connect_mode == CONN_MODE_ADDRRESS || ts.connect_mode == CONN_MODE_TO_SELECT)
        {
            byte[] pUID = new byte[8];
            System.arraycopy(ts.m_uid, 0, pUID, 0, 8);

            GFunction.BytesReverse(pUID, 8);

            bufSnd.WriteData(pUID, 0, 8);
        }

        ts.MoveFirstCommand();

        SpecTagAccess tagAccess = ts.GetCurrentCommand();
        while (tagAccess != null)
        {
            BufferPack packCmd;
            if (pPICC != null)
            {
                packCmd = new BufferPack();

                if (!pPICC.EncodeTagAccessSpec(tagAccess, packCmd))
                {
                    m_syncLock.unlock();
                    return -3;
                }

                bufSnd.WriteData(packCmd);
            }

            if (!ts.MoveNextCommand())
            {
                break;
            }

            tagAccess = ts.GetCurrentCommand();
        }

        // The measured length is the readable size of the built request, header included. A
        // request of more than 250 bytes returns -9 without sending.
        if (bufSnd.readable_length() > 250)
        {
            m_syncLock.unlock();
            return -9;
        }

        int nAlot = 0;
        if (starter.bAntDelay)
        {
            nAlot = 1;
        }

        // Timeout is 100 ms per command plus the antenna time when bAntDelay is set, plus 3000 ms.
        // Example: 3 commands, default antennas and delay give 300 + 32 + 3000 = 3332 ms.
        long nTimeout = 100 * ts.GetCommandCount() + nAlot * nDefaultAntTime + 3000;

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_SINGLE_TAGACCESS, bufSnd, bufRcv, cStartMs, nTimeout, false);

        // A -36 from transceive is treated like success for parsing, and it is returned as the
        // final result.
        if ((result != 0) && (result != -36))
        {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -27;
        }

        byte nTagCnt = bufRcv.ReadData();

        for (int nTo = 0; nTo < nTagCnt; nTo++)
        {
            if (bufRcv.readable_length() < 2)
            {
                m_syncLock.unlock();
                return -27;
            }

            byte nCmdIdx = bufRcv.ReadData();
            // Example: a length byte of 0x0B carries 5 data bytes with the error bit set, and 0x0A
            // carries 5 bytes without it.
            byte len = (byte)((bufRcv.ReadData() & 0xff));
            // upper seven bits carry the data length, bit 0 the error flag
            byte dataLen = (byte)(((len & 0xff) >> 1) & 0xff);

            if (bufRcv.readable_length() < dataLen)
            {
                m_syncLock.unlock();
                return -27;
            }

            SpecTagAccess pfoundTag = ts.FindCommandByIndex(nCmdIdx);
            if (pfoundTag != null)
            {
                byte errHigh = (byte)((len & 0x1) & 0xff);
                int HasError = errHigh;

                if (HasError == 0)
                {
                    pfoundTag.m_ErrorCode = 0;
                }
                else
                {
                    pfoundTag.m_ErrorCode = -17;
                }

                // The data bytes are moved into a fresh pack, so the PICC decoder sees only this
                // entry's data.
                BufferPack pbPdata = new BufferPack(dataLen & 0xff);
                if (dataLen > 0)
                {
                    byte[] Data = new byte[dataLen];
                    bufRcv.ReadData(Data, dataLen);
                    pbPdata.WriteData(Data, 0, dataLen);
                }

                if ((pfoundTag.m_ErrorCode == 0)
                        || (pfoundTag.m_ErrorCode == -17))
                {
                    // The decoder receives the error bit. A decoder result of 0 clears the
                    // command's error code whether or not the reader flagged an error.
                    result = pPICC.DecodeTagAccessSpec(pbPdata, '\0', (int) errHigh, pfoundTag);

                    if (result == 0)
                    {
                        pfoundTag.m_ErrorCode = 0;
                    }
                    else if (pfoundTag.m_ErrorCode == -17)
                    {
                        // When decoding fails on an entry flagged as an error, up to four bytes
                        // read next from the data pack form the reader error code, first byte
                        // lowest. Example: bytes 0F 00 give 15.
                        int nErrCode = 0;
                        for (int i = 0; i < 4; i++)
                        {
                            if (i >= (int)(dataLen))
                            {
                                break;
                            }
                            nErrCode = nErrCode | (((int) pbPdata.ReadData() & 0xff) << (i * 8));
                        }
                        m_LastReaderErrCode = nErrCode;
                    }
                }
            }
        }

        // The final result is 0 or -36, whatever the decoder returned for the individual entries.
        if (result != -36)
        {
            result = 0;
        }

        AddPID();

        m_syncLock.unlock();
        return result;
    }

    /**
     * Sends the command lists of up to 15 tags in one CMD_MULTIPLE_TAGACCESS frame. After the
     * shared flag byte and optional delay, each tag contributes its address mode, an optional
     * reversed UID, a control byte, and optionally a tag type, an antenna section and its encoded
     * commands. The reply must report every tag in order, and each tag's entries are decoded into
     * its own commands. The return codes match CmdSingleTagAccess, and the PID is advanced only
     * when the result is not -36.
     */
    int CmdMutipleTagAccess(SpecMultipleAccessTagSet TagList)
    {

        m_syncLock.lock();
        int result = 0;

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        if (TagList == null)
        {
            m_syncLock.unlock();
            return -3;
        }

        int nSelTagCount = TagList.GetTagCount();

        if (nSelTagCount > 15)
        {
            m_syncLock.unlock();
            return -3;
        }

        bufSnd.WriteData(DriverRD5200.CMD_MULTIPLE_TAGACCESS);
        bufSnd.WriteData(this.GetPID());
        byte flag = 0;
        byte AlotAnt = 0;

        // The tag count sits in the low bits of the flag byte. Capping it at 15 keeps it below
        // 0x20, so it never collides with the antenna bits.
        flag = (byte)TagList.GetTagCount();
        if (TagList.bDefaultAnt)
        {
            flag |= 0x20;
            AlotAnt = (byte)32;
        }
        if (TagList.bAllAnt)
        {
            flag |= 0x40;
        }

        if (TagList.bAntDelay && TagList.mAntDelayTime > 0)
        {
            flag |= (0x80);
        }
        else
        {
            TagList.mAntDelayTime = 0;
        }

        bufSnd.WriteData(flag);
        if ((flag & 0x80) != 0)
        {
            bufSnd.WriteData((char)TagList.mAntDelayTime);
        }

        int nCmdCnt = 0;

        for (int i = 0; i < nSelTagCount; i++)
        {
            SpecMultipleAccessTag ts = TagList.GetAccessTag(i);

            bufSnd.WriteData(ToHardAddrMode(ts.connect_mode));

            L0_APL pAPL = m_L0RFID.GetAPL(ts.aip_type);
            L0_PICC pPICC = null;

            if (pAPL != null) {
                pPICC = pAPL.GetPicc(ts.mTagType);

                if (pPICC == null) {
                    pPICC = pAPL.GetPicc(1L);
                }
            }

            byte cTagType = 0;

            if (pPICC != null) {
                cTagType = (byte) pPICC.GetHardId();
            }

            if ((ts.connect_mode == CONN_MODE_ADDRRESS) || (ts.connect_mode == CONN_MODE_TO_SELECT))
            {
                byte[] pUID = new byte[8];
                System.arraycopy(ts.m_uid, 0, pUID, 0, 8);
                GFunction.BytesReverse(pUID, 8);
                bufSnd.WriteData(pUID, 0, 8);
            }

            // The control byte holds the low three bits of the command count. 0x20 omits the tag
            // type byte, 0x40 omits the antenna section and 0x80 omits the encoded commands, and
            // the tag inherits the omitted parts.
            byte len8 = (byte)(ts.GetCommandCount() & 7);

            if (ts.inheritTagType)
            {
                len8 |= 0x20;
            }

            if (ts.inheritAnt)
            {
                len8 |= 0x40;
            }

            if (ts.inhertCmdSet)
            {
                len8 |= 0x80;
            }

            bufSnd.WriteData(len8);

            if ((len8 & 0x20) == 0)
            {
                bufSnd.WriteData(cTagType);
            }

            // Each tag's own antenna section is skipped when it inherits antennas or when default
            // antennas are on for all tags. AlotAnt tracks the largest antenna count sent and
            // starts at 32 with default antennas.
            if ((len8 & 0x40) == 0 && (flag & 0x20) == 0)
            {
                if (ts.mAntennaCout > AlotAnt)
                {
                    AlotAnt = ts.mAntennaCout;
                }

                byte antLen = ts.mAntennaCout;

                if (ts.mAntennaCout == 1)
                {
                    antLen = (byte)(ts.mAntennas[0] | 0xC0);
                    bufSnd.WriteData(antLen);
                } else if (ts.mAntennaCout > 1)
                {
                    boolean bInOrder = true;
                    for (int k = 0; k < ts.mAntennaCout - 1; k++)
                    {
                        if (ts.mAntennas[k] > ts.mAntennas[k + 1])
                        {
                            bInOrder = false;
                            break;
                        }
                    }

                    if (!bInOrder)
                    {
                        antLen = (byte)(ts.mAntennaCout | 0x80);
                        bufSnd.WriteData(antLen);
                        bufSnd.WriteData(ts.mAntennas, 0, ts.mAntennaCout);
                    } else
                    {
                        int j;
                        byte[] submap = new byte[16];
                        byte max = ts.mAntennas[ts.mAntennaCout - 1];

                        antLen = (byte)((max + 7) / 8);

                        if (antLen < ts.mAntennaCout)
                        {

                            for (int k = 0; k < ts.mAntennaCout; k++)
                            {
                                j = (ts.mAntennas[k] + 7) / 8;
                                submap[j - 1] |= (byte)(1 << ((ts.mAntennas[k] - 1) % 8));
                            }
                            bufSnd.WriteData(ts.mAntennas[ts.mAntennaCout - 1]);
                            bufSnd.WriteData(submap, 0, antLen);
                        } else
                        {
                            antLen = (byte)(ts.mAntennaCout | 0x80);
                            bufSnd.WriteData(antLen);
                            bufSnd.WriteData(ts.mAntennas, 0, ts.mAntennaCout);
                        }
                    }
                }
            }

            // Commands of every tag count toward the timeout, including tags whose command set is
            // inherited and not encoded.
            nCmdCnt += ts.GetCommandCount();

            if ((len8 & 0x80) == 0)
            {
                ts.MoveFirstCommand();
                SpecTagAccess tagAccess = ts.GetCurrentCommand();
                while (tagAccess != null)
                {
                    if (pPICC != null)
                    {
                        BufferPack packCmd = new BufferPack();
                        if (!pPICC.EncodeTagAccessSpec(tagAccess, packCmd))
                        {
                            m_syncLock.unlock();
                            return -3;
                        }

                        bufSnd.WriteData(packCmd);
                    }
                    if (!ts.MoveNextCommand())
                    {
                        break;
                    }
                    tagAccess = ts.GetCurrentCommand();
                }
            }
        }

        if (bufSnd.readable_length() > 250)
        {
            m_syncLock.unlock();
            return -9;
        }
        // Timeout is 100 ms per command, plus tag count times AlotAnt when bAntDelay is set, plus
        // 1000 ms. Example: 2 tags with 2 commands each, delay on and at most 4 antennas give 400
        // + 8 + 1000 = 1408 ms.
        long nTimeout = (long)(100 * nCmdCnt + TagList.GetTagCount() * (TagList.bAntDelay ? 1 : 0) * AlotAnt + 1000);

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_MULTIPLE_TAGACCESS, bufSnd, bufRcv, cStartMs, nTimeout, false);

        if ((result != 0) && (result != -36))
        {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -27;
        }

        byte nTagCnt = bufRcv.ReadData();

        // The reply must report exactly as many tags as were sent. Its per-tag groups are matched
        // to the request list by position.
        if (TagList.GetTagCount() != nTagCnt)
        {
            m_syncLock.unlock();
            return -27;
        }

        for (int nTo = 0; nTo < nTagCnt; nTo++)
        {
            byte nCmdIdx;

            SpecMultipleAccessTag ts = TagList.GetAccessTag(nTo);
            if (ts == null)
            {
                m_syncLock.unlock();
                return -27;
            }

            L0_APL pAPL = m_L0RFID.GetAPL(ts.aip_type);
            L0_PICC pPICC = null;

            if (pAPL != null) {
                // Here the PICC is resolved by hardware id, while the request side resolved it
                // with GetPicc. A type not found falls back to hardware id 1.
                pPICC = pAPL.GetPiccByHardId(ts.mTagType);

                if (pPICC == null) {
                    pPICC = pAPL.GetPiccByHardId(1L);
                }
            }

            if (bufRcv.readable_length() < 1)
            {
                m_syncLock.unlock();
                return -27;
            }

            // Each tag group starts with its own count of result entries. The entries use the same
            // index and length-with-error-bit layout as in CmdSingleTagAccess.
            byte Res_CmdCnt = bufRcv.ReadData();
            for (int ir = 0; ir < Res_CmdCnt; ir++)
            {
                if (bufRcv.readable_length() < 2)
                {
                    m_syncLock.unlock();
                    return -27;
                }

                nCmdIdx = bufRcv.ReadData();
                byte len = bufRcv.ReadData();
                // upper seven bits carry the data length, bit 0 the error flag
                byte dataLen = (byte)(((len & 0xff) >> 1) & 0xff);
                if (bufRcv.readable_length() < dataLen)
                {
                    m_syncLock.unlock();
                    return -27;
                }
                SpecTagAccess pfoundTag = ts.FindCommandByIndex(nCmdIdx);

                if (pfoundTag != null)
                {
                    byte errHigh = (byte)((len & 0x1) & 0xff);
                    int HasError = errHigh;

                    if (HasError == 0)
                    {
                        pfoundTag.m_ErrorCode = 0;
                    }
                    else
                    {
                        pfoundTag.m_ErrorCode = -17;
                    }
                    BufferPack pbPdata = new BufferPack();
                    if (dataLen > 0)
                    {
                        byte[] Data = new byte[dataLen];
                        bufRcv.ReadData(Data, dataLen);
                        pbPdata.WriteData(Data, 0, dataLen);
                    }

                    if ((pfoundTag.m_ErrorCode == 0)
                            || (pfoundTag.m_ErrorCode == -17))
                    {
                        result = pPICC.DecodeTagAccessSpec(pbPdata, '\0', (int) errHigh, pfoundTag);

                        if (result == 0)
                        {
                            pfoundTag.m_ErrorCode = 0;
                        }
                        else if (pfoundTag.m_ErrorCode == -17)
                        {
                            int nErrCode = 0;
                            for (int i = 0; i < 4; i++)
                            {
                                if (i >= (int)(dataLen))
                                {
                                    break;
                                }
                                nErrCode = nErrCode | (((int) pbPdata.ReadData() & 0xff) << (i * 8));
                            }
                            m_LastReaderErrCode = nErrCode;
                        }
                    }
                }
            }
        }

        // A -36 status passes through without advancing the PID. Every other path that reaches
        // this point returns 0 after AddPID.
        if (result == -36)
        {
            result = -36;
        }
        else
        {
            AddPID();
            result = 0;
        }

        m_syncLock.unlock();
        return result;
    }

    /**
     * Dispatches on the number of tags. No tags returns -3 and one tag uses the single-access
     * frame. Several tags use the multiple-access frame, which rejects more than 15.
     */
    @Override
    public int PICC_MutipleTagAccess(SpecMultipleAccessTagSet TagList) {
        int nCount = TagList.GetTagCount();
        if (nCount <= 0)
        {
            return -3;
        }
        else if (nCount == 1)
        {
            return CmdSingleTagAccess(TagList);
        }
        else
        {
            return CmdMutipleTagAccess(TagList);
        }
    }

    /**
     * Runs the command list of the first tag in TagList as an 18000p3m3 access. The layout differs
     * from CmdSingleTagAccess. The delay is flagged by 0x10 instead of 0x80, and flag 0x08 adds a
     * password written right after the flag byte. The frame always addresses one tag by the first
     * uidLen bytes of pbUid, sent unreversed. Decoding runs only when a PICC was found for
     * mTagType, with no fallback type.
     */
    public int CmdISO18000p3m3TagAccess(SpecMultipleAccessTagSet TagList)
    {

        m_syncLock.lock();

        int result = 0;

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        if (TagList == null)
        {
            m_syncLock.unlock();
            return -3;
        }


        SpecMultipleAccessTag ts = TagList.GetAccessTag(0);
        if (ts == null)
        {
            m_syncLock.unlock();
            return -3;
        }

        bufSnd.WriteData(CMD_ISO18000p3m3_TAG_ACCESS);
        bufSnd.WriteData(this.GetPID());
        byte flag = 0;
        byte AlotAnt = 0;

        flag = (byte)(ts.GetCommandCount() & 7);
        if (TagList.bDefaultAnt)
        {
            flag |= 0x20;
            AlotAnt = (byte)32;
        }

        if (TagList.bAllAnt)
        {
            flag |= 0x40;
        }

        if (TagList.bAntDelay && TagList.mAntDelayTime > 0)
        {
            flag |= (0x10);
        }
        else
        {
            TagList.mAntDelayTime = 0;
        }

        if (ts.m_setPwd)
        {
            flag |= (0x8);
        }

        // Field order after the flag byte: the password, the 16-bit delay, the antenna section,
        // the tag count 1, the UID length, the UID and then the commands.
        bufSnd.WriteData(flag);
        byte len8 = 0;

        if (ts.m_setPwd)
        {
            bufSnd.WriteData(ts.mPWD);
        }

        if ((flag & 0x10) != 0)
        {
            bufSnd.WriteData((char) TagList.mAntDelayTime);
        }

        if ((flag & 0x20) == 0)
        {
            AlotAnt = ts.mAntennaCout;

            len8 = ts.mAntennaCout;

            if (ts.mAntennaCout == 1)
            {
                len8 = (byte)(ts.mAntennas[0] | 0xC0);
                bufSnd.WriteData(len8);
            }
            else if (ts.mAntennaCout > 1)
            {
                boolean bInOrder = true;
                for (int k = 0; k < ts.mAntennaCout - 1; k++)
                {
                    if (ts.mAntennas[k] > ts.mAntennas[k + 1])
                    {
                        bInOrder = false;
                        break;
                    }
                }

                if (!bInOrder)
                {
                    len8 = (byte)(ts.mAntennaCout | 0x80);
                    bufSnd.WriteData(len8);
                    bufSnd.WriteData(ts.mAntennas, 0, ts.mAntennaCout);
                }
                else
                {
                    int i, j;
                    byte[] submap = new byte[16];

                    byte max = ts.mAntennas[ts.mAntennaCout - 1];

                    len8 = (byte)((max + 7) / 8);
                    if (len8 < ts.mAntennaCout)
                    {

                        for (i = 0; i < ts.mAntennaCout; i++)
                        {
                            j = (ts.mAntennas[i] + 7) / 8;
                            submap[j - 1] |= (byte)(1 << ((ts.mAntennas[i] - 1) % 8));
                        }
                        bufSnd.WriteData(ts.mAntennas[ts.mAntennaCout - 1]);
                        bufSnd.WriteData(submap, 0, len8);
                    }
                    else
                    {
                        len8 = (byte)(ts.mAntennaCout | 0x80);
                        bufSnd.WriteData(len8);
                        bufSnd.WriteData(ts.mAntennas, 0, ts.mAntennaCout);
                    }
                }
            }
        }

        L0_APL pAPL = m_L0RFID.GetAPL(ts.aip_type);
        L0_PICC pPICC = null;

        if (pAPL != null)
        {
            pPICC = pAPL.GetPicc(ts.mTagType);
        }

        byte nTagLen = 1;

        bufSnd.WriteData(nTagLen);
        bufSnd.WriteData((byte) ts.uidLen);

        bufSnd.WriteData(ts.pbUid.GetBuffer(), 0, ts.uidLen);
        ts.MoveFirstCommand();

        int nCmdCnt = ts.GetCommandCount();

        SpecTagAccess tagAccess = ts.GetCurrentCommand();
        while (tagAccess != null)
        {
            BufferPack packCmd;
            if (pPICC != null)
            {
                packCmd = new BufferPack();

                if (!pPICC.EncodeTagAccessSpec(tagAccess, packCmd))
                {
                    m_syncLock.unlock();
                    return -3;
                }
                bufSnd.WriteData(packCmd);
            }

            if (!ts.MoveNextCommand())
            {
                break;
            }
            tagAccess = ts.GetCurrentCommand();
        }

        if (bufSnd.readable_length() > 250)
        {
            m_syncLock.unlock();
            return -9;
        }

        // Timeout is 100 ms per command, plus AlotAnt when bAntDelay is set, plus 3000 ms. AlotAnt
        // is 32 with default antennas, or the antenna count when the antenna section is sent.
        long nTimeout = (long)(100 * nCmdCnt + (TagList.bAntDelay ? 1 : 0) * AlotAnt + 3000);

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_ISO18000p3m3_TAG_ACCESS, bufSnd, bufRcv, cStartMs, nTimeout, false);

        if ((result != 0) && (result != -36))
        {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -27;
        }

        byte nTagCnt = bufRcv.ReadData();


        for (int to = 0; to < nTagCnt; to++)
        {

            if (bufRcv.readable_length() < 2)
            {
                m_syncLock.unlock();
                return -27;
            }

            byte nCmdIdx = bufRcv.ReadData();
            byte len = (byte)((bufRcv.ReadData() & 0xff));
            // upper seven bits carry the data length, bit 0 the error flag
            byte dataLen = (byte)(((len & 0xff) >> 1) & 0xff);

            if (bufRcv.readable_length() < dataLen)
            {
                m_syncLock.unlock();
                return -27;
            }

            SpecTagAccess pfoundTag = ts.FindCommandByIndex(nCmdIdx);
            if (pfoundTag != null)
            {
                byte errHigh = (byte)((len & 0x1) & 0xff);

                int HasError = errHigh;

                if (HasError == 0)
                {
                    pfoundTag.m_ErrorCode = 0;
                }
                else
                {
                    pfoundTag.m_ErrorCode = -17;
                }
                BufferPack pbPdata = new BufferPack(dataLen & 0xff);
                if (dataLen > 0)
                {
                    byte[] Data = new byte[dataLen];
                    bufRcv.ReadData(Data, dataLen);
                    pbPdata.WriteData(Data, 0, dataLen);
                }

                if ((pPICC != null) && ((pfoundTag.m_ErrorCode == 0)
                        || (pfoundTag.m_ErrorCode == -17)))
                {
                    result = pPICC.DecodeTagAccessSpec(pbPdata, '\0', (int) errHigh, pfoundTag);

                    if (result == 0)
                    {
                        pfoundTag.m_ErrorCode = 0;
                    }
                    else if (pfoundTag.m_ErrorCode == -17)
                    {
                        int nErrCode = 0;
                        for (int i = 0; i < 4; i++)
                        {
                            if (i >= (int)(dataLen))
                            {
                                break;
                            }
                            nErrCode = nErrCode | (((int) pbPdata.ReadData() & 0xff) << (i * 8));
                        }
                        m_LastReaderErrCode = nErrCode;
                    }
                }
            }
        }

        if (result != -36)
        {
            result = 0;
        }

        // The PID is advanced even when -36 is returned, unlike CmdMutipleTagAccess.
        AddPID();

        m_syncLock.unlock();
        return result;
    }

    /**
     * Sends a raw ISO15693 exchange through CMD_ISO15693_TRANSPART with a 2000 ms timeout. The
     * flag byte carries the low two bits of cmdcode. 0x20 marks a nonzero cmd, 0x40 a nonzero
     * nAntennaID and 0x80 a non-empty mCurrentAntennas. The response is copied into outRespData,
     * and pOutLen[0] receives the copied length. The call returns -38 for a nonzero status byte in
     * the reply and -12 for a short reply. The PID is not advanced here.
     */
    @Override
    public int ISO15693TransparentTransceive(byte cmdcode, byte nAntennaID, byte cmd, byte[] data, long inLen, long outMaxLen, byte[] outRespData, long[] pOutLen, long aux)
    {
        m_syncLock.lock();

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        byte cmdflag = (byte)(cmdcode & 0x03);

        if (mCurrentAntennas.size() > 0)
        {
            cmdflag |= (0x80);
        }

        if (cmd != 0)
        {
            cmdflag |= (0x20);
        }

        if (nAntennaID != 0)
        {
            cmdflag |= (0x40);
        }

        bufSnd.WriteData(CMD_ISO15693_TRANSPART);
        bufSnd.WriteData(this.GetPID());

        int result = 0;
        long cStartMs;

        // The antenna section comes from mCurrentAntennas with the same encoding as elsewhere. Its
        // bitmap buffer holds 32 bytes, and ids beyond byte 32 are left out of the map.
        if (mCurrentAntennas.size() > 0)
        {
            cmdflag |= 0x80;
            bufSnd.WriteData(cmdflag);

            byte antByte;

            if (mCurrentAntennas.size() == 1)
            {
                antByte = (byte)(mCurrentAntennas.get(0) | 0xC0);
                bufSnd.WriteData(antByte);
            }
            else if (mCurrentAntennas.size() > 1)
            {
                boolean bInOrder = true;
                for (int k = 0; k < mCurrentAntennas.size() - 1; k++)
                {
                    if (mCurrentAntennas.get(k) > mCurrentAntennas.get(k + 1))
                    {
                        bInOrder = false;
                        break;
                    }
                }

                if (!bInOrder)
                {
                    antByte = (byte)(mCurrentAntennas.size() | 0x80);
                    bufSnd.WriteData(antByte);
                    for (int k = 0; k < mCurrentAntennas.size(); k++)
                    {
                        bufSnd.WriteData((byte)mCurrentAntennas.get(k));
                    }
                }
                else
                {
                    byte[] submap = new byte[32];
                    byte max = mCurrentAntennas.get(mCurrentAntennas.size() - 1);
                    antByte = (byte)((max + 7) / 8);
                    if (antByte < mCurrentAntennas.size())
                    {
                        for (int k = 0; k < mCurrentAntennas.size(); k++)
                        {
                            int j = (mCurrentAntennas.get(k) + 7) / 8 - 1;
                            if (j >= 32)
                            {
                                break;
                            }
                            submap[j] |= (byte)(1 << ((mCurrentAntennas.get(k) - 1) % 8));
                        }
                        bufSnd.WriteData((byte)mCurrentAntennas.get(mCurrentAntennas.size() - 1));
                        bufSnd.WriteData(submap, 0, antByte);
                    }
                    else
                    {
                        antByte = (byte)(mCurrentAntennas.size() | 0x80);
                        bufSnd.WriteData(antByte);
                        for (int k = 0; k < mCurrentAntennas.size(); k++)
                        {
                            bufSnd.WriteData((byte)mCurrentAntennas.get(k));
                        }
                    }
                }
            }
        }
        else
        {
            bufSnd.WriteData(cmdflag);
        }


        // The maximum response length is sent as a single byte.
        bufSnd.WriteData((byte)outMaxLen);

        // Mode 1 sends aux / 302 as one byte, for example aux 3020 becomes 10. Mode 2 sends aux as
        // 16 bits, and the other modes send nothing.
        switch (cmdflag & 0x03)
        {

            case 0x01:
                bufSnd.WriteData((byte)(aux / 302));
                break;
            case 0x02:
                bufSnd.WriteData((char)aux);
                break;
            default:
                break;
        }

        // Request data is sent with a one-byte length, and only when inLen is positive.
        if (inLen > 0)
        {
            bufSnd.WriteData((byte)inLen);
            bufSnd.WriteData(data, 0, (int)inLen);
        }

        cStartMs = System.currentTimeMillis();
        result = transceive(CMD_ISO15693_TRANSPART, bufSnd, bufRcv, cStartMs, 2000, false);
        if ((result != 0) && (result != -36))
        {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -12;
        }

        byte errCode = 0;
        errCode = bufRcv.ReadData();
        if (errCode != 0)
        {
            m_syncLock.unlock();
            return -38;
        }
        if (bufRcv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -12;
        }

        int outrespLen = 0;
        outrespLen = (int)bufRcv.ReadData();

        if (bufRcv.readable_length() < outrespLen)
        {
            m_syncLock.unlock();
            return -12;
        }
        // The copy is capped by the capacity passed in pOutLen[0], and the copied count is written
        // back. Example: 20 bytes received with pOutLen[0] = 16 copy 16 and report 16.
        if (pOutLen.length > 0) {
            if (outrespLen > pOutLen[0]) {
                outrespLen = (int)pOutLen[0];
            }
        }

        bufRcv.ReadData(outRespData, outrespLen);
        pOutLen[0] = outrespLen;

        if (result == -36) {
            result = -36;
        } else {
            result = 0;
        }

        m_syncLock.unlock();
        return result;
    }

    /**
     * Asks which of the given 8-byte tags are seen on which of the given antennas, using
     * CMD_RELOACTION. results is cleared and refilled with one report per reply entry, holding the
     * tag's UID and the antenna. Null arguments return -3, and a short reply or a tag index
     * outside Tags returns -12.
     */
    @Override
    public int Reloadcation(byte[] Antennas, List<byte[]> Tags, List<ISO15693TagDataReport> results) {
        int result = 0;

        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        bufSnd = pbSnd;
        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        if (Antennas == null || Tags == null || results == null) {
            m_syncLock.unlock();
            return -3;
        }

        bufSnd.WriteData((char) 0x40aa);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData((byte) Antennas.length);
        bufSnd.WriteData(Antennas, 0, Antennas.length);
        // The frame states a fixed UID length of 8. Each entry of Tags contributes exactly 8
        // bytes, so every entry needs at least that many.
        bufSnd.WriteData((byte) 8);
        bufSnd.WriteData((byte) Tags.size());
        for (int icc = 0; icc < Tags.size(); icc++) {
            bufSnd.WriteData(Tags.get(icc), 0, 8);
        }

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_RELOACTION, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        byte number = (byte) 0;

        if (bufRcv.readable_length() < 1) {
            m_syncLock.unlock();
            return -12;
        }

        number = bufRcv.ReadData();

        results.clear();

        for (int icc = 0; icc < number; icc++) {
            byte TagNumber = (byte) 0;
            byte AntNumber = (byte) 0;

            if (bufRcv.readable_length() < 2) {
                m_syncLock.unlock();
                return -12;
            }

            // Each reply entry is a pair: an index into Tags and an antenna. Example: 02, 00 03,
            // 01 05 reports tag 0 on antenna 3 and tag 1 on antenna 5.
            TagNumber = bufRcv.ReadData();
            AntNumber = bufRcv.ReadData();

            if (TagNumber < 0 || TagNumber >= Tags.size()) {
                m_syncLock.unlock();
                return -12;
            }

            ISO15693TagDataReport reaLocation = new ISO15693TagDataReport();
            byte[] tagUid = Tags.get(TagNumber);
            System.arraycopy(tagUid, 0, reaLocation.m_uid, 0, Math.min(tagUid.length, reaLocation.m_uid.length));
            reaLocation.m_AntID = AntNumber;

            results.add(reaLocation);
        }

        AddPID();

        m_syncLock.unlock();
        return 0;
    }

    /**
     * Relocates tags in groups with CMD_RELOACTION_V2. Groups must be a reloadcationGroupSet. Each
     * group sends its antenna count and ids, then its tag count and every tag's UID bytes with no
     * per-UID length. Reply entries write antenna and RSSI into the matching reloadcationTagInfor,
     * and tags not mentioned keep their earlier values. Reply errors here return positive 27.
     */
    @Override
    public int RelocateTags(Object Groups) {
        m_syncLock.lock();
        int result = 0;

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        if (Groups == null) {
            m_syncLock.unlock();
            return -3;
        }

        reloadcationGroupSet groups = (reloadcationGroupSet) Groups;

        bufSnd.WriteData(CMD_RELOACTION_V2);

        bufSnd.WriteData(this.GetPID());

        bufSnd.WriteData((byte)groups.getGroupSize());

        for (int i = 0; i < groups.getGroupSize(); i++) {

            reloadcationGroup g = groups.getReloadcationGroup(i);

            byte[] antennas = g.antennas;

            bufSnd.WriteData((byte)antennas.length);

            bufSnd.WriteData(antennas, 0, antennas.length);

            int size = g.tags.size();

            bufSnd.WriteData((byte) size);

            for (int j = 0; j < g.tags.size(); j++) {
                reloadcationTagInfor p = g.tags.get(j);

                bufSnd.WriteData(p.uid, 0, p.uid.length);
            }
        }

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_RELOACTION_V2, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1) {
            m_syncLock.unlock();
            return 27;
        }

        byte number = bufRcv.ReadData();

        // Each entry takes 5 bytes: group index, tag index, antenna and a 16-bit RSSI. Example: 01
        // 00 04 then two RSSI bytes update tag 0 of group 1 with antenna 4.
        for (int icc = 0; icc < number; icc++) {
            UINT16 value = new UINT16((char) 0);

            if (bufRcv.readable_length() < 5) {
                m_syncLock.unlock();
                return 27;
            }

            int GroupIdx = bufRcv.ReadData() & 0xff;
            int TagIndex = bufRcv.ReadData() & 0xff;

            if (GroupIdx >= groups.getGroupSize()) {
                m_syncLock.unlock();
                return 27;
            }

            reloadcationGroup group = groups.getReloadcationGroup(GroupIdx);
            if (TagIndex >= group.tags.size()) {
                m_syncLock.unlock();
                return 27;
            }

            reloadcationTagInfor tag = group.tags.get(TagIndex);

            tag.ant = bufRcv.ReadData();

            bufRcv.ReadData(value);

            tag.m_rssi = (int) value.getValue();
        }

        AddPID();
        m_syncLock.unlock();
        return 0;
    }

    /**
     * Asks whether each listed tag is present with CMD_CHECKTAG_EXIST. Each entry sends an antenna
     * section, a UID length and the reversed UID. Reply pairs of index and presence set m_found on
     * the matching list entry. Short replies return -11. The PID is not advanced here.
     */
    @Override
    public int PICC_CheckTagExist(SpecList ListExtObj) {
        m_syncLock.lock();

        int result = 0;

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        bufSnd.WriteData(CMD_CHECKTAG_EXIST);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData((byte)ListExtObj.m_count);

        for (int i = 0; i < ListExtObj.m_count; i++)
        {
            SpecCheckExistTag extObj = (SpecCheckExistTag) ListExtObj.Get(i);
            // An empty antenna list is sent as the single byte 0x40. Otherwise the frame carries
            // its length | 0x80 followed by the list bytes.
            if (extObj.m_antlist.readable_length() == 0)
            {
                byte l = (byte)(64);
                bufSnd.WriteData(l);
            }
            else
            {
                byte l = (byte)(extObj.m_antlist.readable_length() | 0x80);
                bufSnd.WriteData(l);
                bufSnd.WriteData(extObj.m_antlist);
            }

            bufSnd.WriteData((byte)extObj.m_uid.readable_length());

            int len = extObj.m_uid.readable_length();

            byte[] uid = new byte[len];

            // The uid is copied without advancing m_uid's read position.
            System.arraycopy(extObj.m_uid.GetReadtableBuffer(), 0, uid, 0, len);
            GFunction.BytesReverse(uid, len);

            bufSnd.WriteData(uid, 0, len);
        }

        long cStartMs = System.currentTimeMillis();
        result = transceive(CMD_CHECKTAG_EXIST, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0)
        {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -11;
        }

        byte total = bufRcv.ReadData();

        for (int i = 0; i < total; i++)
        {
            if (bufRcv.readable_length() < 2)
            {
                m_syncLock.unlock();
                return -11;
            }

            byte idx = bufRcv.ReadData();
            byte exist = bufRcv.ReadData();
            // The index comes from the reply and is passed to Get unchanged. A non-positive
            // presence byte leaves m_found false, so values above 127, read as negative, also
            // count as absent.
            SpecCheckExistTag e = (SpecCheckExistTag) ListExtObj.Get(idx);
            if (e != null)
            {
                e.m_found = exist > 0;
            }
        }

        m_syncLock.unlock();

        return 0;
    }

    /**
     * Reads byte 0 of config block 4 and reports it plus one, so stored values 0 to 5 give powers
     * 1 to 6. A stored value outside that range returns 1 and leaves pRFPower unchanged.
     */
    @Override
    public int GetRFPower(byte[] pRFPower) {
        byte[] buf = new byte[14];
        int ret = ReadCfgBlock(4, buf);
        if (ret != 0) {
            return (byte) (ret & 0xff);
        }

        byte Power = buf[0];
        if (Power < 0 || Power > 5) {
            return 1;
        }

        pRFPower[0] = (byte) (Power + 1);

        return 0;
    }

    /**
     * Does a read-modify-write of block 4: stores nRFPower - 1 in byte 0, keeps the other 13
     * bytes, then saves the block. Example: power 3 is stored as 2. The first failing step's
     * status is returned.
     */
    @Override
    public int SetRFPower(byte nRFPower) {
        byte[] buf = new byte[14];
        int ret = ReadCfgBlock(4, buf);
        if (ret != 0) {
            return ret;
        }

        buf[0] = (byte) (nRFPower - 1);

        ret = WriteCfgBlock((byte) 0, 4, buf, 0xffff);
        if (ret != 0) {
            return ret;
        }

        ret = SaveConfigBlock(4);
        if (ret != 0) {
            return ret;
        }

        return 0;
    }

    /**
     * Reads the overflow time from bytes 3 to 6 of config block 5, little-endian. Example: 10 27
     * 00 00 gives 0x2710 = 10000.
     */
    @Override
    public int GetOverflowTime(int[] pTime) {
        byte[] buf = new byte[14];
        int ret = ReadCfgBlock(5, buf);
        if (ret != 0) {
            return ret;
        }

        int b = buf[3];
        b = b < 0 ? b + 256 : b;
        int c = buf[4];
        c = c < 0 ? c + 256 : c;
        int d = buf[5];
        d = d < 0 ? d + 256 : d;
        int e = buf[6];
        e = e < 0 ? e + 256 : e;
        pTime[0] = ((e << 24) | (d << 16) | (c << 8) | (b & 0xff));

        return 0;
    }

    /**
     * Writes nTime little-endian into bytes 3 to 6 of block 5, keeps the other bytes, then saves
     * the block. The read-back after the write does not affect the result.
     */
    @Override
    public int SetOverflowTime(int nTime) {
        byte[] buf = new byte[14];
        int ret = ReadCfgBlock(5, buf);
        if (ret != 0) {
            return ret;
        }

        buf[3] = (byte) (nTime & 0xff);
        buf[4] = (byte) ((nTime >> 8) & 0xff);
        buf[5] = (byte) ((nTime >> 16) & 0xff);
        buf[6] = (byte) ((nTime >> 24) & 0xff);

        ret = WriteCfgBlock((byte) 0, 5, buf, 0xffff);
        if (ret != 0) {
            return ret;
        }

        ReadCfgBlock(5, buf);

        ret = SaveConfigBlock(5);
        if (ret != 0) {
            return ret;
        }

        return 0;
    }

    /**
     * Writes a whole config block under CMD_WRITE_CONFIG with the layout address byte, mask 0xffff
     * and 14 data bytes, and no flag byte. BlockData must hold at least 14 bytes. The timeout is 2
     * s and the PID advances on success.
     */
    @Override
    public int WriteCfgBlock(int AdressBlock, byte[] BlockData) {
        m_syncLock.lock();

        int result = 0;

        BufferPack bufSnd = pbSnd;
        BufferPack bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        bufSnd.WriteData(CMD_WRITE_CONFIG);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData((byte) ((AdressBlock & 0xff)));
        bufSnd.WriteData((char) 0xffff);
        bufSnd.WriteData(BlockData, 0, 14);

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_WRITE_CONFIG, bufSnd, bufRcv, cStartMs, 2 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }
        AddPID();
        m_syncLock.unlock();
        return 0;
    }

    @Override
    public int CloseRFTransmitter() {
        return SetSta_RF((byte) 0, (byte) 0);
    }

    @Override
    public int OpenRFTransmitter() {
        return SetSta_RF((byte) 1, (byte) 0);
    }

    @Override
    public int OpenRFTransmitter(byte nDuration) {
        return SetSta_RF((byte) 1, nDuration);
    }

    /**
     * Shared by the RF open and close calls. The frame carries a state byte, 0 to close and 1 to
     * open, then a duration byte, which the open and close calls without a duration set to 0.
     */
    private int SetSta_RF(byte Sta, byte nDuration) {
        int result = 0;

        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        bufSnd = pbSnd;

        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        bufSnd.WriteData(CMD_CTRL_RF);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData(Sta);
        bufSnd.WriteData(nDuration);

        long cStartMs = System.currentTimeMillis();

        result = transceive(CMD_CTRL_RF, bufSnd, bufRcv, cStartMs, 20 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        AddPID();
        m_syncLock.unlock();
        return result;
    }

    /**
     * Asks about SwrAntCount antennas from SwrAntList, which needs that many entries. Each reply
     * entry is an antenna id and a 16-bit value. An entry whose id equals SwrAntList[k] counts
     * for k, in any reply order. A match sets ResultList[k] to 1
     * and leaves other entries unchanged. SwrValueList is filled only if it holds at least as many
     * entries as the reply.
     */
    @Override
    public int GetAntennaSWR(byte SwrAntCount, byte[] SwrAntList, byte[] ResultList, int[] SwrValueList) {

        // A zero or negative antenna count returns -3 before the lock is taken.
        if (SwrAntCount <= 0) {
            return -3;
        }

        int result = 0;

        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        bufSnd = pbSnd;
        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        long cStartMs = System.currentTimeMillis();

        bufSnd.WriteData(CMD_GET_ANTENNA_SWR);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData(SwrAntCount);

        bufSnd.WriteData(SwrAntList, 0, SwrAntCount);

        result = transceive(CMD_GET_ANTENNA_SWR, bufSnd, bufRcv, cStartMs, 2 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1) {
            m_syncLock.unlock();
            return -11;
        }
        byte nTagCnt = bufRcv.ReadData();
        // The reply may not report more antennas than were asked about or than the arrays hold.
        // Such a reply returns -11 before any result is written.
        if (nTagCnt > SwrAntCount || nTagCnt > SwrAntList.length || nTagCnt > ResultList.length) {
            m_syncLock.unlock();
            return -11;
        }
        for (int to = 0; to < nTagCnt; to++) {
            UINT16 value = new UINT16((char) 0);
            byte antId = 0;
            if (bufRcv.readable_length() < 1) {
                m_syncLock.unlock();
                return -11;
            }

            antId = bufRcv.ReadData();
            if (bufRcv.readable_length() < 2) {
                m_syncLock.unlock();
                return -11;
            }

            bufRcv.ReadData(value);
            for (int ro = 0; ro < SwrAntCount; ro++) {
                if (antId == SwrAntList[ro] && ro < ResultList.length) {
                    ResultList[ro] = 1;
                    if ((SwrValueList != null) && (SwrValueList.length >= nTagCnt) && (ro < SwrValueList.length)) {
                        SwrValueList[ro] = value.getValue();
                    }
                }
            }
        }

        AddPID();
        m_syncLock.unlock();
        return result;

    }

    /**
     * Requests the temperature with selector 1 and returns the reply's 16-bit value unconverted in
     * pOUT_Temp[0]. A reply shorter than 2 bytes returns -11.
     */
    @Override
    public int GetTemperature(int[] pOUT_Temp) {
        int result = 0;

        BufferPack bufSnd = null;
        BufferPack bufRcv = null;

        m_syncLock.lock();

        bufSnd = pbSnd;
        bufRcv = pbRecv;

        bufSnd.flush();
        bufRcv.flush();

        long cStartMs = System.currentTimeMillis();

        bufSnd.WriteData(CMD_GET_TEMPERATURE);
        bufSnd.WriteData(GetPID());
        bufSnd.WriteData((byte) 1);

        result = transceive(CMD_GET_TEMPERATURE, bufSnd, bufRcv, cStartMs, 2 * 1000, false);
        if (result != 0) {
            m_syncLock.unlock();
            return result;
        }

        if (bufRcv.readable_length() < 1) {
            m_syncLock.unlock();
            return -11;
        }

        if (bufRcv.readable_length() < 2) {
            m_syncLock.unlock();
            return -11;
        }

        UINT16 value = new UINT16((char) 0);
        bufRcv.ReadData(value);
        pOUT_Temp[0] = (int)value.getValue();

        AddPID();
        m_syncLock.unlock();
        return result;
    }

    @Override
    public String GetDeviceName(){
          return "RD5200";
    }
    /**
     * Maps a soft addressing mode to the hardware mode byte after truncating it to a byte. Values
     * 0 to 3 map to the constants of the same value. Example: 258 truncates to 2 and gives
     * SELECTED, while 7 gives ADDRRESS.
     */
    static byte ToHardAddrMode(long AddrMode_SoftID)
    {
        byte  mode=(byte)AddrMode_SoftID;
        // unknown modes map to addressed mode
        byte hardmode = DriverRD5200.CONN_MODE_ADDRRESS;
        switch (mode)
        {
            case 0: hardmode = DriverRD5200.CONN_MODE_NONEADDR; break;
            case 1: hardmode = DriverRD5200.CONN_MODE_ADDRRESS; break;
            case 2: hardmode = DriverRD5200.CONN_MODE_SELECTED; break;
            case 3: hardmode = DriverRD5200.CONN_MODE_TO_SELECT;break;
        }
        return hardmode;
    }
}
