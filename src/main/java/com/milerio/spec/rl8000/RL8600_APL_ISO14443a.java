/*
 * Adapts the DriverRL8000 in m_reader to the ISO 14443A protocol layer. It builds
 * ISO14443ATagDataReport objects from inventory UIDs and forwards tag exchanges to the driver.
 * Transceive with SpecTagTransc uses m_EnableP4 to choose a framing. It then frames the request as
 * command 0x36 (ISO14443ap4_Transc) or 0x39 (ISO14443ap3_Transc) in the shared snd_pack, calls the
 * driver's transceive, and copies the reply body into m_respData. The BufferPack overload uses
 * access_transceive instead. Each driver call holds m_syncLock, and Inventory does nothing.
 */
package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.l0.L0_APL_ISO14443A;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.ISO14443ATagDataReport;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagTransc;
import com.milerio.spec.SpecTagTranscISO14443a;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TypeEBV;

public class RL8600_APL_ISO14443a  extends L0_APL_ISO14443A{

    public static RL8600_APL_ISO14443a create()
    {
        return new RL8600_APL_ISO14443a();
    }


    /**
     * Both packs are shared by every ap3/ap4 exchange of this instance. Each exchange flushes and
     * fills them only while holding the driver's m_syncLock.
     */
    private BufferPack snd_pack = new BufferPack(256);
    private BufferPack recv_pack = new BufferPack(256);


    //Parse and encode the default tag information under the protocol
    @Override
    public TagDataReport DecodeInvenTagReport(long m_AntID,
                                              long m_PICCType, byte[] m_uid,long m_uidlen)
    {
        // The identifier is hex of the whole m_uid array. Only the first m_uidlen bytes are
        // copied, and m_uidlen is stored as a byte, so the identifier can cover more bytes than
        // the stored UID.
        String identifier = GFunction.encodeHexStr(m_uid);
        ISO14443ATagDataReport tagReportData = ISO14443ATagDataReport.create();
        if (tagReportData != null)
        {
            tagReportData.m_AIPType = 2;
            tagReportData.m_PICCType = m_PICCType;
            tagReportData.m_AntID = m_AntID;
            tagReportData.m_Identifier = identifier;

            tagReportData.m_uidlen = (byte)m_uidlen;
            System.arraycopy(m_uid,0,tagReportData.m_uid,0,(int)m_uidlen);
        }
        return tagReportData;
    }

    public TagDataReport DecodeInvenTagReport(long m_AntID,
                                              long m_PICCType, byte[] m_uid)
    {

        // Uses the full array length as the UID length. System.arraycopy throws if m_uid is longer
        // than the report's m_uid buffer.
        String identifier = GFunction.encodeHexStr(m_uid);
        ISO14443ATagDataReport tagReportData = ISO14443ATagDataReport.create();
        if(tagReportData!=null)
        {
            tagReportData.m_AIPType = 2;
            tagReportData.m_PICCType = m_PICCType;
            tagReportData.m_AntID = m_AntID;
            tagReportData.m_Identifier = identifier;
            tagReportData.m_uidlen=(byte)m_uid.length;
            System.arraycopy(m_uid,0,tagReportData.m_uid,0,m_uid.length);
        }

        return tagReportData;
    }


    @Override
    public int Transceive(L0_PICC_HANDLE pICC_Handle,
                          long TransOptions,
                          BufferPack SndPack,
                          BufferPack RecPack)
    {
        // Delegates with a fixed timeout value of 1000.
        return Transceive(pICC_Handle, TransOptions, SndPack, RecPack,1000);
    }

    private int Transceive(L0_PICC_HANDLE pICC_Handle,
                           long TransOptions,
                           BufferPack SndPack,
                           BufferPack RecPack,
                           long timeout)
    {
        // access_pack is a fresh 128-byte scratch buffer each call. The handle must be an
        // RL8600ISO14443aPiccConnHandle, which supplies m_conn_id.
        BufferPack access_pack = new BufferPack(128);
        DriverRL8000 rl8000 = (DriverRL8000) m_reader;
        RL8600ISO14443aPiccConnHandle rl8600 = (RL8600ISO14443aPiccConnHandle)pICC_Handle;
        rl8000.m_syncLock.lock();
        int ret = rl8000.access_transceive(pICC_Handle, rl8600.m_conn_id, access_pack, TransOptions, SndPack, RecPack,timeout);
        rl8000.m_syncLock.unlock();
        return ret;
    }

    /**
     * Takes 1 to 5 bytes, continuing while the high bit 0x80 is set. For example, 0x85 0x81 0x02
     * gives m_len 3 and true. Running out of bytes returns false, with the bytes read so far left
     * in dword.
     */
    boolean ParseDWordEBV(BufferPack pack,TypeEBV dword)
    {
        byte b;

        if(pack.readable_length() < 1)
            return false;

        b = pack.ReadData();
        dword.m_value[0] = b;
        dword.m_len = 1;
        if((b&(byte)0x80)==0) {//end of dword
            return true;
        }

        if(pack.readable_length() < 1)
            return false;

        b = pack.ReadData();
        dword.m_value[1] = b;
        dword.m_len = 2;
        if((b&(byte)0x80)==0) {//end of dword
            return true;
        }

        if(pack.readable_length() < 1)
            return false;

        b = pack.ReadData();
        dword.m_value[2] = b;
        dword.m_len = 3;
        if((b&(byte)0x80)==0) {//end of dword
            return true;
        }

        if(pack.readable_length() < 1)
            return false;

        b = pack.ReadData();
        dword.m_value[3] = b;
        dword.m_len = 4;
        if((b&(byte)0x80)==0) {//end of dword
            return true;
        }

        if(pack.readable_length() < 1)
            return false;

        // The fifth byte is stored regardless of its high bit, which caps m_len at 5.
        b = pack.ReadData();
        dword.m_value[4] = b;
        dword.m_len = 5;

        return true;
    }

    /**
     * The request frame is 0x39, the connection id, then the request bytes. The reply carries a
     * status byte, an unsigned length byte, then the data. A nonzero driver result passes through
     * unchanged.
     */
    private int ISO14443ap3_Transc(L0_PICC_HANDLE pICCHandle,
                                   SpecTagTranscISO14443a tt)
    {
        DriverRL8000 rl8000 = (DriverRL8000) m_reader;
        rl8000.m_syncLock.lock();
        try
        {
        // The packs are flushed inside the lock, so a concurrent exchange cannot interleave with
        // this one.
        this.snd_pack.flush();
        this.recv_pack.flush();

        RL8600ISO14443aPiccConnHandle rl8600 = (RL8600ISO14443aPiccConnHandle)pICCHandle;
        this.snd_pack.WriteData((byte)0x39);
        this.snd_pack.WriteData(rl8600.m_conn_id);
        this.snd_pack.WriteData(tt.m_reqData);
        int ret = rl8000.transceive((byte)0x39, this.snd_pack, this.recv_pack, 2000);
        if(ret!=0)
        {
            rl8000.m_syncLock.unlock();
            return ret;
        }
        // The status is negated as a signed byte. 0x03 returns -3, but 0x90 reads as -112 and
        // returns 112.
        byte errcode = this.recv_pack.ReadData();
        if(errcode!=0)
        {
            rl8000.m_syncLock.unlock();
            return -errcode;
        }

        // response length is an unsigned byte
        int rlen = this.recv_pack.ReadData() & 0xFF;
        // Returns -12 when fewer bytes arrived than the length byte claims. m_respData is written
        // only on success.
        if(this.recv_pack.readable_length()<rlen)
        {
            rl8000.m_syncLock.unlock();
            return -12;
        }

        byte[] rdata = new byte[rlen];
        this.recv_pack.ReadData(rdata, rlen);

        tt.m_respData.WriteData(rdata, 0, rdata.length);
        rl8000.m_syncLock.unlock();
        return 0;
        }
        catch (RuntimeException e)
        {
            // Unlocks before rethrowing so a runtime failure does not leave m_syncLock held. Every
            // other return unlocks itself.
            rl8000.m_syncLock.unlock();
            throw e;
        }
    }

    /**
     * The request frame is 0x36, the connection id, the EBV-encoded request length, then the
     * request. The reply has no status byte and starts with an EBV length. Either an unparsable
     * length or a short body returns -12.
     */
    private int ISO14443ap4_Transc(L0_PICC_HANDLE pICCHandle,
                                   SpecTagTranscISO14443a tt)
    {
        DriverRL8000 rl8000 = (DriverRL8000) m_reader;
        rl8000.m_syncLock.lock();
        try
        {
        this.snd_pack.flush();
        this.recv_pack.flush();

        RL8600ISO14443aPiccConnHandle rl8600 = (RL8600ISO14443aPiccConnHandle)pICCHandle;
        this.snd_pack.WriteData((byte)0x36);
        this.snd_pack.WriteData(rl8600.m_conn_id);

        TypeEBV dword = new TypeEBV();
        // Only the first m_len bytes of m_value are written. The same dword object is reused to
        // hold the reply length.
        dword.FromDWord(tt.m_reqData.getBufferLen());
        this.snd_pack.WriteData(dword.m_value, 0, (int)dword.m_len);
        this.snd_pack.WriteData(tt.m_reqData);

        int ret = rl8000.transceive((byte)0x36, this.snd_pack, this.recv_pack, 2000);
        if(ret!=0)
        {
            rl8000.m_syncLock.unlock();
            return ret;
        }

        if(ParseDWordEBV(this.recv_pack, dword)==false)
        {
            rl8000.m_syncLock.unlock();
            return -12;
        }

        int rlen = (int)dword.ToDWord();
        if(this.recv_pack.readable_length()<rlen)
        {
            rl8000.m_syncLock.unlock();
            return -12;
        }

        byte[] rdata = new byte[rlen];
        this.recv_pack.ReadData(rdata, rlen);

        tt.m_respData.WriteData(rdata, 0, rdata.length);
        rl8000.m_syncLock.unlock();
        return 0;
        }
        catch (RuntimeException e)
        {
            rl8000.m_syncLock.unlock();
            throw e;
        }
    }


    @Override
    public int Transceive(L0_PICC_HANDLE pICCHandle, SpecTagTransc pPicc_Transc_Parameters)
    {
        // Returns -3 for a null argument. Parameters of another type than SpecTagTranscISO14443a
        // throw ClassCastException at the cast.
        if(pICCHandle==null || pPicc_Transc_Parameters==null)
            return -3;

        SpecTagTranscISO14443a tta = (SpecTagTranscISO14443a)(pPicc_Transc_Parameters);
        if(tta.m_EnableP4==true)
            return ISO14443ap4_Transc(pICCHandle, tta);
        else
            return ISO14443ap3_Transc(pICCHandle, tta);
    }

    @Override
    public int EncodeInvenParam(SpecAirProtocInvenParam apro_inven_param, BufferPack pack)
    {
        // Writes nothing into pack and reports 0.
        return 0;
    }

    @Override
    public int Inventory(byte InvenFlags,
                         int antennaid,
                         SpecAirProtocInvenParam apro_inven_param,
                         SpecInvenParamSet pInvenResult)
    {
        // Always returns -1 without contacting the reader.
        return -1;
    }

    @Override
    public long GetHardId() {
        return 2;
    }
}
