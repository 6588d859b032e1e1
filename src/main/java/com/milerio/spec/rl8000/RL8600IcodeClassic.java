/*
 * Runs ISO 15693 tag commands, plus the vendor commands listed in TAG_CMD_CODING, on a tag reached
 * through an L0_PICC_HANDLE. ICODESLI_Access picks a routine by the spec's numeric access code.
 * Each routine packs fields from its SpecTagAccess subclass into a fresh request BufferPack and
 * sends it through the handle's APL Transceive with one command coding. It then unpacks any
 * response bytes back into the spec's m_resp fields. Results are 0 on success, Transceive's own
 * non-zero code passed through, or a local negative code when arguments are null or a response is
 * too short. Block reads and writes size their data from the picc's GetBlockSize.
 */
package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT32;
import com.milerio.def.TAG_CMD_CODING;
import com.milerio.iso15693.tagaccess.SpecDestroy;
import com.milerio.iso15693.tagaccess.SpecEASCheck;
import com.milerio.iso15693.tagaccess.SpecEnablePrivacy;
import com.milerio.iso15693.tagaccess.SpecGetNxpSysInfo;
import com.milerio.iso15693.tagaccess.SpecGetRandom;
import com.milerio.iso15693.tagaccess.SpecGetRandomAndSetPwd;
import com.milerio.iso15693.tagaccess.SpecGetSysInfor;
import com.milerio.iso15693.tagaccess.SpecLockMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecLockPageProtection;
import com.milerio.iso15693.tagaccess.SpecLockPassword;
import com.milerio.iso15693.tagaccess.SpecPasswordProtect;
import com.milerio.iso15693.tagaccess.SpecPresetCounter;
import com.milerio.iso15693.tagaccess.SpecProtectPage;
import com.milerio.iso15693.tagaccess.SpecReadMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecReadSignature;
import com.milerio.iso15693.tagaccess.SpecReadSingleBlocks;
import com.milerio.iso15693.tagaccess.SpecSetPassword;
import com.milerio.iso15693.tagaccess.SpecWriteAFI;
import com.milerio.iso15693.tagaccess.SpecWriteDSFID;
import com.milerio.iso15693.tagaccess.SpecWriteEASID;
import com.milerio.iso15693.tagaccess.SpecWriteMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecWritePassword;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_ISO15693_PICC;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Stateless command layer: every method is static and works only on the handle and spec passed in,
 * so calls from separate handles share nothing here.
 */
public class RL8600IcodeClassic {
    public int EAS_DATA_SIZE = 32;
    public int BLOCK_CAPACITY = 28;

    /**
     * Compares m_AccessCode against each known code in turn and hands the same handle and spec to
     * the matching routine. The spec must be the subclass that routine casts to, or a
     * ClassCastException follows. ispec must not be null, because its access code is read before
     * any routine's own null check runs.
     */
    public static int ICODESLI_Access(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ispec.m_AccessCode == 0) {
            // Code 0 sends no tag command through this class; it calls CmdReset on the APL, which
            // must be an RL8600_APL_ISO15693 for this cast to succeed.
            return ((RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl).CmdReset(ipicchandle);
        }
        if (ispec.m_AccessCode == 7) {
            return CmdGetSysinfo(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 10) {
            return CmdReadSingleBlocks(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 1) {
            return CmdReadMultipleBlocks(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 2) {
            return CmdWriteMultipleBlocks(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 9) {
            return CmdLockMultipleBlocks(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 5) {
            return CmdWriteDSFID(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 6) {
            return CmdLockDSFID(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 3) {
            return CmdWriteAFI(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 4) {
            return CmdLockAFI(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 160) {
            return CmdEnableEAS(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 161) {
            return CmdDisableEAS(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 162) {
            return CmdLockEAS(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 166) {
            return CmdEASCheck(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 167) {
            return CmdGetRandom(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 170) {
            return CmdLockPassword(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 171) {
            return CmdProtectAFIEAS(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 168) {
            return CmdSetPassword(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 169) {
            return CmdWritePassword(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 172) {
            return CmdGetRandomAndSetPassword(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 173) {
            return CmdWriteEASID(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 174) {
            return CmdGetNxpSysInfo(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 175) {
            return CmdReadSignature(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 176) {
            return CmdEnable64BitPwd(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 177) {
            return CmdProtectPage(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 178) {
            return CmdLockPageProtection(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 179) {
            return CmdDestroy(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 180) {
            return CmdEnblePrivacy(ipicchandle, ispec);
        }
        if (ispec.m_AccessCode == 181) {
            return CmdPresetCounter(ipicchandle, ispec);
        }
        // Any code not listed above gets -3, the same value the routines return for null
        // arguments, so callers cannot tell the two cases apart by the result.
        return -3;
    }

    /**
     * Reads one block. The result is one block's bytes, plus one more when security status is
     * requested, appended to m_respBlocksData.
     */
    private static int CmdReadSingleBlocks(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        int iret;
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_ISO15693_PICC picc = (L0_ISO15693_PICC) ipicchandle.m_picc;
        L0_APL apl = picc.m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        SpecReadSingleBlocks spec = (SpecReadSingleBlocks) ispec;
        // Request layout: one flag byte (1 asks for security status, 0 does not), then the start
        // block as a 16-bit value.
        reqpack.WriteData((byte) (spec.m_reqReadSecSta ? 1 : 0));
        // The cast to char keeps only the low 16 bits of the address.
        reqpack.WriteData((char) spec.m_reqStartAddr);
        int iret2 = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_READ_SINGLE_BLK, reqpack, respack);
        if (iret2 != 0) {
            return iret2;
        }
        // A response under 2 bytes is rejected with -12 before the block size is even looked up.
        if (respack.readable_length() < 2) {
            return -12;
        }
        long nblocksize = picc.GetBlockSize();
        // With security status on, each block carries one extra byte; for a 4-byte block size the
        // routine then expects and copies 5 bytes.
        if (spec.m_reqReadSecSta) {
            nblocksize++;
        }
        // Compares the length of the readable byte array, not readable_length, against the
        // expected size. Bytes beyond one block are left uncopied.
        if (respack.GetReadtableBuffer().length < nblocksize) {
            iret = -12;
        } else {
            spec.m_respBlocksData.WriteData(respack.GetReadtableBuffer(), 0, (int) nblocksize);
            iret = 0;
        }
        return iret;
    }

    /**
     * Sends a 4-byte request: the 16-bit initial count, a zero byte, then 1 or 0 for
     * m_reqReadPwdProtect. The response is not parsed; the result is Transceive's code.
     */
    private static int CmdPresetCounter(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecPresetCounter spec = (SpecPresetCounter) ispec;
        reqpack.WriteData((char) spec.m_reqInitCnt);
        reqpack.WriteData((byte) 0);
        reqpack.WriteData((byte) (spec.m_reqReadPwdProtect ? 1 : 0));
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_ENABLE_PRIVACY, reqpack, respack);
    }

    /**
     * Request starts with the reader's m_AuthKeySelect. Only when that value is 0 is the spec's
     * password appended as a 32-bit int. With any other value, the request carries no password.
     */
    private static int CmdEnblePrivacy(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000) ipicchandle.m_reader;
        SpecEnablePrivacy spec = (SpecEnablePrivacy) ispec;
        reqpack.WriteData(reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0) {
            reqpack.WriteData((int) spec.m_reqPwd);
        }
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_ENABLE_PRIVACY, reqpack, respack);
    }

    /**
     * Same request layout as CmdEnblePrivacy: key select from the reader, then the 32-bit password
     * only when key select is 0. Only the command coding differs.
     */
    private static int CmdDestroy(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000) ipicchandle.m_reader;
        SpecDestroy spec = (SpecDestroy) ispec;
        reqpack.WriteData(reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0) {
            reqpack.WriteData((int) spec.m_reqPwd);
        }
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_DESTROY, reqpack, respack);
    }

    /**
     * One-field request holding the page address. The response content is ignored and Transceive's
     * result is returned as is.
     */
    private static int CmdLockPageProtection(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecLockPageProtection spec = (SpecLockPageProtection) ispec;
        reqpack.WriteData(spec.m_reqPageAddr);
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_LOCK_PAGE_PROTECTION, reqpack, respack);
    }

    /**
     * Request is the protection pointer followed by the protection condition, written in that
     * order. The tag-side meaning of each value is left to the caller.
     */
    private static int CmdProtectPage(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecProtectPage spec = (SpecProtectPage) ispec;
        reqpack.WriteData(spec.m_reqPPPointer);
        reqpack.WriteData(spec.m_reqPPCondition);
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_PROTECT_PAGE, reqpack, respack);
    }

    /**
     * No request data; the command coding alone selects the operation, so ispec is never read and
     * may be any spec.
     */
    private static int CmdEnable64BitPwd(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        return ((RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl).Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_ENABLE_64BIT_PWD, reqpack, respack);
    }

    /**
     * Copies exactly 32 signature bytes into m_respSignature. Fewer than 32 readable bytes gives
     * -12 and leaves the array untouched; extra bytes are ignored.
     */
    private static int CmdReadSignature(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecReadSignature spec = (SpecReadSignature) ispec;
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_READ_SIGNATURE, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        if (respack.readable_length() < 32) {
            return -12;
        }
        respack.ReadData(spec.m_respSignature, 32);
        return 0;
    }

    /**
     * The response must hold at least 7 bytes: three single bytes, then a 4-byte value read
     * through UINT32 (1+1+1+4 = 7).
     */
    private static int CmdGetNxpSysInfo(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecGetNxpSysInfo spec = (SpecGetNxpSysInfo) ispec;
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_GET_NXP_SYSTEM_INFO, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        if (respack.readable_length() < 7) {
            return -12;
        }
        UINT32 int_val = new UINT32(0L);
        // Field order on the wire is fixed: protection pointer, protection conditions, lock bits,
        // then feature flags. Reordering these reads would shift every value.
        spec.m_respPPPointer = respack.ReadData();
        spec.m_respPPConditions = respack.ReadData();
        spec.m_respLockBits = respack.ReadData();
        respack.ReadData(int_val);
        spec.m_respFeatureFlags = int_val.getValue();
        return 0;
    }

    /**
     * Writes the EAS ID as a single 16-bit value; any bits above 16 in m_reqEASID are dropped by
     * the cast.
     */
    private static int CmdWriteEASID(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecWriteEASID spec = (SpecWriteEASID) ispec;
        reqpack.WriteData((char) spec.m_reqEASID);
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX2_ACC_WRITE_EAS_ID, reqpack, respack);
    }

    /**
     * Request: password number, the reader's key select, then the 32-bit password only when key
     * select is 0. The response is not read.
     */
    private static int CmdGetRandomAndSetPassword(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000) ipicchandle.m_reader;
        SpecGetRandomAndSetPwd spec = (SpecGetRandomAndSetPwd) ispec;
        reqpack.WriteData(spec.m_reqPwdNo);
        reqpack.WriteData(reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0) {
            reqpack.WriteData((int) spec.m_reqPwd);
        }
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX_ACC_GETRANDOM_AND_SETPASSWORD, reqpack, respack);
    }

    /**
     * Unlike the set-password routines, this one always sends the 32-bit password after the
     * password number. It does not consult the reader's key select.
     */
    private static int CmdWritePassword(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecWritePassword spec = (SpecWritePassword) ispec;
        reqpack.WriteData(spec.m_reqPwdNo);
        reqpack.WriteData((int) spec.m_reqPwd);
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX_ACC_WRITEPASSWORD, reqpack, respack);
    }

    /**
     * Request: password number, the 16-bit random value, the reader's key select, and the 32-bit
     * password only when key select is 0. The random field has the same 16-bit width as the value
     * CmdGetRandom reads.
     */
    private static int CmdSetPassword(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000) ipicchandle.m_reader;
        SpecSetPassword spec = (SpecSetPassword) ispec;
        reqpack.WriteData(spec.m_reqPwdNo);
        reqpack.WriteData((char) spec.m_reqRandom);
        reqpack.WriteData(reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0) {
            reqpack.WriteData((int) spec.m_reqPwd);
        }
        // The response body is not parsed; success means Transceive returned 0.
        int iret2 = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX_ACC_SETPASSWORD, reqpack, respack);
        if (iret2 != 0) {
            return iret2;
        }
        return 0;
    }

    /**
     * Sends the single m_reqBandType field of SpecPasswordProtect; the dispatcher reaches this
     * routine through access code 171.
     */
    private static int CmdProtectAFIEAS(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        reqpack.WriteData(((SpecPasswordProtect) ispec).m_reqBandType);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX_ACC_PASSWORDPROTECT, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    /**
     * Sends only the password number; nothing from the reader's key select is included.
     */
    private static int CmdLockPassword(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        reqpack.WriteData(((SpecLockPassword) ispec).m_reqPwdNo);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX_ACC_LOCKPASSWORD, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    /**
     * Parses a system-info response whose optional fields appear only when their bit is set in the
     * leading info-flag byte.
     */
    private static int CmdGetSysinfo(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        SpecGetSysInfor spec = (SpecGetSysInfor) ispec;
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_GET_SYSINFO, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        // The fixed part is the flag byte plus the 8-byte UID, so fewer than 9 bytes returns -2
        // rather than the -12 used for the optional fields.
        if (respack.readable_length() < 9) {
            return -2;
        }
        byte infoflag = respack.ReadData();
        // m_respUID is filled here, before the optional fields are checked. A later -12 return
        // therefore leaves the UID written, in wire order, while the other response fields keep
        // their old values.
        respack.ReadData(spec.m_respUID, 8);
        byte DSFID = 0;
        // Optional fields are read in bit order: 1 for DSFID, 2 for AFI, 4 for the two memory-size
        // bytes, 8 for the IC reference. A field whose bit is clear is left at 0, and any set bit
        // without enough bytes returns -12.
        if ((infoflag & 1) > 0) {
            if (respack.readable_length() < 1) {
                return -12;
            }
            DSFID = respack.ReadData();
        }
        byte AFI = 0;
        if ((infoflag & 2) > 0) {
            if (respack.readable_length() < 1) {
                return -12;
            }
            AFI = respack.ReadData();
        }
        byte MemSize_BlockNum = 0;
        byte MemSize_BlockSize = 0;
        if ((infoflag & 4) > 0) {
            if (respack.readable_length() < 2) {
                return -12;
            }
            MemSize_BlockNum = respack.ReadData();
            MemSize_BlockSize = respack.ReadData();
        }
        byte ICRef = 0;
        if ((infoflag & 8) > 0) {
            if (respack.readable_length() < 1) {
                return -12;
            }
            ICRef = respack.ReadData();
        }
        // Reverses the UID in place, so the wire order is flipped only after the whole response
        // has parsed.
        GFunction.BytesReverse(spec.m_respUID, 8);
        spec.m_respDSFID = DSFID;
        spec.m_respAFI = AFI;
        // The tag reports counts minus one, so a raw block count of 27 stores 28 blocks and a raw
        // size of 3 stores 4-byte blocks. The raw values are signed Java bytes and are
        // sign-extended before the addition.
        spec.m_respTotalBlockNum = MemSize_BlockNum + 1;
        spec.m_respSizeOfBlock = (byte) (MemSize_BlockSize + 1);
        spec.m_respICRef = ICRef;
        return 0;
    }

    /**
     * Reads a 16-bit random value. Fewer than 2 readable response bytes gives -12 and leaves
     * m_respRandom unchanged.
     */
    private static int CmdGetRandom(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        BufferPack reqpack = new BufferPack(128);
        BufferPack respack = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) ipicchandle.m_picc).m_apl;
        SpecGetRandom spec = (SpecGetRandom) ispec;
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLIX_ACC_GETRANDOM_NUM, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        if (respack.readable_length() < 2) {
            return -12;
        }
        UINT16 int_val = new UINT16((char) 0);
        respack.ReadData(int_val);
        spec.m_respRandom = int_val.getValue();
        return 0;
    }

    /**
     * Five-byte request: a security-status flag byte, the 16-bit start block, then the 16-bit
     * number of blocks to read.
     */
    private static void EncodeSpecReadMultipleBlocksReq(SpecReadMultipleBlocks spec, BufferPack reqpack) {
        reqpack.WriteData((byte) (spec.m_reqReadSecSta ? 1 : 0));
        reqpack.WriteData((char) spec.m_reqStartAddr);
        reqpack.WriteData((char) spec.m_reqNumBlkToRead);
    }

    /**
     * The response starts with a 16-bit count of blocks actually returned. That count times the
     * per-block size (block size, plus one with security status) bytes are appended to
     * m_respBlocksData.
     */
    private static int CmdReadMultipleBlocks(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        int iret;
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_ISO15693_PICC picc = (L0_ISO15693_PICC) ipicchandle.m_picc;
        L0_APL apl = picc.m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        SpecReadMultipleBlocks spec = (SpecReadMultipleBlocks) ispec;
        EncodeSpecReadMultipleBlocksReq(spec, reqpack);
        int iret2 = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_READ_MULTI_BLKS, reqpack, respack);
        if (iret2 != 0) {
            return iret2;
        }
        // The 2-byte minimum covers only the count prefix; the block data is checked separately
        // once the count is known.
        if (respack.readable_length() < 2) {
            return -12;
        }
        long nblocksize = picc.GetBlockSize();
        if (spec.m_reqReadSecSta) {
            nblocksize++;
        }
        UINT16 int_val = new UINT16((char) 0);
        respack.ReadData(int_val);
        // For example, a count of 3 with 4-byte blocks and security status needs 3 × 5 = 15 bytes
        // after the count. A shorter buffer returns -12 without setting m_respNumRead.
        if (respack.GetReadtableBuffer().length < int_val.getValue() * nblocksize) {
            iret = -12;
        } else {
            spec.m_respNumRead = int_val.getValue();
            spec.m_respBlocksData.WriteData(respack.GetReadtableBuffer(), 0, (int) (int_val.getValue() * nblocksize));
            iret = 0;
        }
        return iret;
    }

    /**
     * Request: 16-bit start block, 16-bit block count, then count × block size data bytes. With 2
     * blocks of 4 bytes, 8 data bytes follow the 4 header bytes.
     */
    private static void EncodeSpecWriteMultipleBlocksReq(L0_PICC_HANDLE ipicchandle, SpecWriteMultipleBlocks spec, BufferPack reqpack) {
        L0_ISO15693_PICC picc = (L0_ISO15693_PICC) ipicchandle.m_picc;
        reqpack.WriteData((char) spec.m_reqStartBlock);
        reqpack.WriteData((char) spec.m_reqNumOfBlockToWrite);
        byte[] buffer = new byte[(int) (spec.m_reqNumOfBlockToWrite * picc.GetBlockSize())];
        // Pulls the data bytes from m_reqBlocksData, so that buffer must already hold at least
        // count × block size bytes.
        spec.m_reqBlocksData.ReadData(buffer, spec.m_reqNumOfBlockToWrite * ((int) picc.GetBlockSize()));
        reqpack.WriteData(buffer, 0, spec.m_reqNumOfBlockToWrite * ((int) picc.GetBlockSize()));
    }

    /**
     * Only Transceive's status is returned; no response bytes are read after a write.
     */
    private static int CmdWriteMultipleBlocks(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        EncodeSpecWriteMultipleBlocksReq(ipicchandle, (SpecWriteMultipleBlocks) ispec, reqpack);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_WRITE_MULTI_BLKS, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    /**
     * Four-byte request: the 16-bit start block followed by the 16-bit number of blocks to lock.
     */
    private static void EncodeSpecLockMultipleBlocksReq(SpecLockMultipleBlocks spec, BufferPack reqpack) {
        reqpack.WriteData((char) spec.m_reqStartBlock);
        reqpack.WriteData((char) spec.m_reqNumOfBlock);
    }

    private static int CmdLockMultipleBlocks(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        EncodeSpecLockMultipleBlocksReq((SpecLockMultipleBlocks) ispec, reqpack);
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_LOCK_MULTI_BLKS, reqpack, respack);
    }

    /**
     * Sends the spec's m_DSFID as the only request field through EncodeSpecWriteDSFIDReq.
     */
    private static int CmdWriteDSFID(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        EncodeSpecWriteDSFIDReq((SpecWriteDSFID) ispec, reqpack);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_WRITE_DSFID, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    private static void EncodeSpecWriteDSFIDReq(SpecWriteDSFID spec, BufferPack reqpack) {
        reqpack.WriteData(spec.m_DSFID);
    }

    /**
     * No request data; the coding alone names the lock, and ispec is checked for null but not
     * read.
     */
    private static int CmdLockDSFID(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        return apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_LOCK_DSFID, reqpack, respack);
    }

    /**
     * Sends the spec's m_AFI as the only request field through EncodeSpecWriteAFIReq.
     */
    private static int CmdWriteAFI(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        EncodeSpecWriteAFIReq((SpecWriteAFI) ispec, reqpack);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_WRITE_AFI, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    private static void EncodeSpecWriteAFIReq(SpecWriteAFI spec, BufferPack reqpack) {
        reqpack.WriteData(spec.m_AFI);
    }

    /**
     * Empty request, like CmdLockDSFID; only Transceive's status comes back.
     */
    private static int CmdLockAFI(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ISO15693_ACC_LOCK_AFI, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    /**
     * The enable, disable and lock EAS routines send an empty request and differ only in command
     * coding. ispec is null-checked but otherwise unused.
     */
    private static int CmdEnableEAS(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLI_ACC_ENABLE_EAS, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    private static int CmdDisableEAS(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLI_ACC_DISABLE_EAS, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    private static int CmdLockEAS(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLI_ACC_LOCK_EAS, reqpack, respack);
        if (iret != 0) {
            return iret;
        }
        return 0;
    }

    /**
     * Turns the transceive status into a flag in m_respFlag: a reply sets 1 and returns 0. A -17
     * status sets 0 and also returns 0. Any other failure is returned with m_respFlag left
     * unchanged.
     */
    private static int CmdEASCheck(L0_PICC_HANDLE ipicchandle, SpecTagAccess ispec) {
        if (ipicchandle == null || ispec == null) {
            return -3;
        }
        L0_APL apl = ((L0_PICC) ipicchandle.m_picc).m_apl;
        BufferPack reqpack = new BufferPack(256);
        BufferPack respack = new BufferPack(256);
        SpecEASCheck spec = (SpecEASCheck) ispec;
        int iret = apl.Transceive(ipicchandle, TAG_CMD_CODING.ICODE_SLI_ACC_EAS_DETECT, reqpack, respack);
        int easFlag;
        if (iret != 0) {
            // -17: no answer from the tag, i.e. EAS not set
            if (iret != -17) {
                return iret;
            }
            easFlag = 0;
        } else {
            easFlag = 1;
        }
        // Written only on the two outcomes that return 0, so a caller should read m_respFlag only
        // after a 0 result.
        spec.m_respFlag = (byte) easFlag;
        return 0;
    }
}
