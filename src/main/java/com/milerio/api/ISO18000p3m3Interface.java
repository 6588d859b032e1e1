/*
 * Builds inventory parameters for air protocol type 5, attaches them to a SpecInvenParamSet, and
 * queues write, lock and kill tag accesses on them. It also runs those same accesses directly
 * against one connected tag and copies tag reports into ISO18000p3m3Tag objects. The static
 * builders return the parameter object they change, so calls can be chained on one parameter. The
 * instance methods share the reader and the tag handle that ISO18000p3m3_Connect stores. Connect
 * must succeed before Write, Lock or Kill; until then those calls return -1.
 * ISO18000p3m3_Disconnect releases the handle.
 */
package com.milerio.api;

import com.milerio.iso18000p3m3.tagaccess.ISO18000p3m3_TA_SpecKill;
import com.milerio.iso18000p3m3.tagaccess.ISO18000p3m3_TA_SpecLock;
import com.milerio.iso18000p3m3.tagaccess.ISO18000p3m3_TA_SpecWrite;
import com.milerio.reader.ADReader;
import com.milerio.spec.ISO18000p3m3TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO18000p3m3;
import com.milerio.spec.SpecConnPrmsISO18000p3m3;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class ISO18000p3m3Interface {
    /**
     * Filled by PICC_Connect and passed to every access call and to disconnect, so one instance
     * talks to one tag at a time.
     */
    private TagOperateHandle hTag = new TagOperateHandle();
    /**
     * Non-null only after a successful connect; Write, Lock and Kill check it before calling the
     * reader.
     */
    private ADReader m_reader = null;

    /**
     * Returns -3 when report is null or of another class, -4 when its AIP type is not 5, and 0
     * after filling tag, which must be non-null. When the report carries no readable bytes,
     * tagData is left as it was, so a reused tag keeps its earlier bytes.
     */
    public static int ISO18000p3m3_ParseTagDataReport(Object report, ISO18000p3m3Tag tag) {
        if (report == null) {
            return -3;
        } else {
            ISO18000p3m3TagDataReport tagReport = null;
            if (report instanceof ISO18000p3m3TagDataReport) {
                tagReport = (ISO18000p3m3TagDataReport)report;
            }

            if (tagReport == null) {
                return -3;
            } else if (tagReport.m_AIPType != 5L) {
                return -4;
            } else {
                tag.aip_id = tagReport.m_AIPType;
                tag.tag_id = tagReport.m_PICCType;
                tag.ant_id = tagReport.m_AntID;
                tag.chip_id = tagReport.m_chipId;
                tag.rssi = tagReport.m_rssi;
                if (tagReport.m_tagData.readable_length() > 0) {
                    tag.tagData = new byte[tagReport.m_tagData.readable_length()];
                    System.arraycopy(tagReport.m_tagData.GetReadtableBuffer(), 0, tag.tagData, 0, tag.tagData.length);
                }

                return 0;
            }
        }
    }

    /**
     * Both reserved bytes are ignored; only the AIP type and antenna are set. The new parameter is
     * registered in the set before it is returned, and null is returned when the set is null.
     */
    public static Object ISO18000p3m3_CreateInvenParam(Object invenParamSet, byte antId, byte reserved1, byte reserved2) {
        SpecInvenParamSet paramSet = (SpecInvenParamSet)invenParamSet;
        if (paramSet == null) {
            return null;
        } else {
            SpecAIPInvenParamISO18000p3m3 invenParam = SpecAIPInvenParamISO18000p3m3.create();
            if (invenParam == null) {
                return null;
            } else {
                invenParam.m_aipType = 5L;
                invenParam.m_antID = antId;
                paramSet.AddAirProtocol(invenParam);
                return invenParam;
            }
        }
    }

    /**
     * Differs from the four-argument overload by turning off select, inventory-read and metadata
     * and turning on Q and session with the given values.
     */
    public static Object ISO18000p3m3_CreateInvenParam(Object invenParamSet, byte antId, byte selType, byte session, byte q) {
        SpecInvenParamSet paramSet = (SpecInvenParamSet)invenParamSet;
        if (paramSet == null) {
            return null;
        } else {
            SpecAIPInvenParamISO18000p3m3 invenParam = SpecAIPInvenParamISO18000p3m3.create();
            if (invenParam == null) {
                return null;
            } else {
                invenParam.m_aipType = 5L;
                invenParam.m_antID = antId;
                invenParam.m_enSelectParam = false;
                invenParam.m_enInventoryRead = false;
                invenParam.m_enMetaData = false;
                invenParam.m_enQ = true;
                invenParam.m_enSession = true;
                invenParam.m_protocParam.m_session = session;
                invenParam.m_protocParam.m_selType = selType;
                invenParam.m_protocParam.m_Q = q;
                paramSet.AddAirProtocol(invenParam);
                return invenParam;
            }
        }
    }

    /**
     * The mask length is stored in bits as bytes times eight, e.g. a 3-byte mask gives 24. The
     * byte cast wraps from 16 bytes on, e.g. 16 bytes gives -128. maskBits must be non-null.
     */
    public static Object ISO18000p3m3_SetInvenSelectParam(Object param, byte target, byte action, byte memBank, int pointer, byte[] maskBits, byte truncate) {
        SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
        if (invenParam == null) {
            return null;
        } else {
            invenParam.m_enSelectParam = true;
            invenParam.m_selectParam.m_target = target;
            invenParam.m_selectParam.m_action = action;
            invenParam.m_selectParam.m_memBank = memBank;
            invenParam.m_selectParam.m_pointer = pointer;
            invenParam.m_selectParam.m_maskBits.WriteData(maskBits, 0, maskBits.length);
            invenParam.m_selectParam.m_maskBitsLen = (byte)(maskBits.length * 8);
            invenParam.m_selectParam.m_truncate = truncate;
            return invenParam;
        }
    }

    /**
     * field picks one select value to set: 1 target, 2 action, 3 memBank, 4 pLen, 5 truncate, 6
     * SL. Any other field changes nothing, but select is still enabled.
     */
    public static Object ISO18000p3m3_AddBaseInvenSelectParam(Object param, byte field, byte value) {
        SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
        if (invenParam == null) {
            return null;
        } else {
            invenParam.m_enSelectParam = true;
            switch(field) {
                case 1:
                    invenParam.m_selectParam.m_target = value;
                    break;
                case 2:
                    invenParam.m_selectParam.m_action = value;
                    break;
                case 3:
                    invenParam.m_selectParam.m_memBank = value;
                    break;
                case 4:
                    invenParam.m_selectParam.m_pLen = value;
                    break;
                case 5:
                    invenParam.m_selectParam.m_truncate = value;
                    break;
                case 6:
                    invenParam.m_selectParam.SL = value;
            }

            return invenParam;
        }
    }

    /**
     * Turns on read-during-inventory with the given bank, start word and word count; the other
     * flags are left unchanged.
     */
    public static Object ISO18000p3m3_SetInvenReadParam(Object param, byte memBank, int wordPtr, byte wordCount) {
        SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
        if (invenParam == null) {
            return null;
        } else {
            invenParam.m_enInventoryRead = true;
            invenParam.m_readParam.m_MemBank = memBank;
            invenParam.m_readParam.m_WordPtr = wordPtr;
            invenParam.m_readParam.m_WordCount = wordCount;
            return invenParam;
        }
    }

    /**
     * The EPC bit length is rounded up to whole bytes, e.g. 96 bits copies 12 bytes and 100 bits
     * copies 13, so epcBits must hold at least that many. When epcBits is null, m_epcBits is left
     * as Create made it.
     */
    private static SpecConnPrmsISO18000p3m3 ISO18000p3m3_CreateConnectParam(long tagId, byte[] epcBits, int epcBitsLen, boolean setPwd, int password) {
        SpecConnPrmsISO18000p3m3 connParam = SpecConnPrmsISO18000p3m3.Create();
        if (connParam == null) {
            return null;
        } else {
            connParam.m_TagId = tagId;
            connParam.m_epcBitsLen = epcBitsLen;
            if (epcBits != null) {
                int epcBytesLen = (epcBitsLen + 7) / 8;
                connParam.m_epcBits = new BufferPack(epcBytesLen);
                connParam.m_epcBits.WriteData(epcBits, 0, epcBytesLen);
            }

            connParam.m_setPwd = setPwd;
            connParam.m_password = password;
            return connParam;
        }
    }

    /**
     * Returns 4 when readerInterface is null, -6 when the parameter cannot be built, and otherwise
     * the reader's result. The int tagId is widened to long for the parameter.
     */
    public int ISO18000p3m3_Connect(ADReaderInterface readerInterface, int tagId, byte[] epcBits, int epcBitsLen, boolean setPwd, int password) {
        if (readerInterface == null) {
            return 4;
        } else {
            SpecConnPrmsISO18000p3m3 connParam = ISO18000p3m3_CreateConnectParam(tagId, epcBits, epcBitsLen, setPwd, password);
            if (connParam == null) {
                return -6;
            } else {
                this.m_reader = readerInterface.GetReader();
                int result = this.m_reader.PICC_Connect(connParam, this.hTag);
                // A failed connect drops the reader, so later accesses return -1 instead of using
                // a stale handle.
                if (result != 0) {
                    this.m_reader = null;
                }

                return result;
            }
        }
    }

    /**
     * Returns 0 without calling the reader when no connect succeeded. The handle is cleared only
     * when the reader reports 0.
     */
    public int ISO18000p3m3_Disconnect() {
        if (this.m_reader == null) {
            return 0;
        } else {
            int result = this.m_reader.PICC_DisConnect(this.hTag.getTagHandle());
            if (result == 0) {
                this.hTag.setTagHandle(null);
            }

            return result;
        }
    }

    /**
     * Data is clamped or padded to exactly wordCount*2 bytes. For example, with wordCount 4 (8
     * bytes), dataLen 10 writes 8 bytes, and dataLen 5 writes 5 plus 3 padding. With a null param
     * the access is only built, not queued.
     */
    public static Object ISO18000p3m3_CreateTAWrite(Object param, byte memBank, long wordPtr, long wordCount, byte[] data, long dataLen) {
        ISO18000p3m3_TA_SpecWrite write = ISO18000p3m3_TA_SpecWrite.Create();
        if (write != null) {
            write.m_MemBank = memBank;
            write.m_WordPtr = wordPtr;
            write.m_WordCount = wordCount;
            long byteCount = wordCount * 2L;
            if (dataLen > byteCount) {
                dataLen = byteCount;
            }

            write.m_WordData.WriteData(data, 0, (int)dataLen);
            // pad the remaining words when less data than requested is given
            if (dataLen < byteCount) {
                write.m_WordData.WriteData(null, 0, (int)(byteCount - dataLen));
            }

            SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
            if (invenParam != null) {
                invenParam.m_accessSet.AddTagAccess(write);
            }
        }

        return write;
    }

    public int ISO18000p3m3_Write(byte memBank, long wordPtr, long wordCount, byte[] data, long dataLen) {
        Object write = ISO18000p3m3_CreateTAWrite(null, memBank, wordPtr, wordCount, data, dataLen);
        if (write == null) {
            return -6;
        } else {
            // Returns -6 when the write cannot be built, -1 when not connected, and otherwise the
            // reader's result for the connected handle.
            return this.m_reader == null ? -1 : this.m_reader.PICC_Access(this.hTag.getTagHandle(), (SpecTagAccess)write);
        }
    }

    /**
     * Sets the mask and action as given, each a 16-bit char. It is queued on param only when param
     * is non-null.
     */
    public static Object ISO18000p3m3_CreateTALock(Object param, char mask, char action) {
        ISO18000p3m3_TA_SpecLock lock = ISO18000p3m3_TA_SpecLock.Create();
        if (lock != null) {
            lock.m_mask = mask;
            lock.m_action = action;
            SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
            if (invenParam != null) {
                invenParam.m_accessSet.AddTagAccess(lock);
            }
        }

        return lock;
    }

    public int ISO18000p3m3_Lock(char mask, char action) {
        Object lock = ISO18000p3m3_CreateTALock(null, mask, action);
        if (lock == null) {
            return -6;
        } else {
            // Same result codes as ISO18000p3m3_Write.
            return this.m_reader == null ? -1 : this.m_reader.PICC_Access(this.hTag.getTagHandle(), (SpecTagAccess)lock);
        }
    }

    /**
     * Sets the kill password and rfu. It is queued on param only when param is non-null.
     */
    public static Object ISO18000p3m3_CreateTAKill(Object param, long password, byte rfu) {
        ISO18000p3m3_TA_SpecKill kill = ISO18000p3m3_TA_SpecKill.Create();
        if (kill != null) {
            kill.password = password;
            kill.rfu = rfu;
            SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
            if (invenParam != null) {
                invenParam.m_accessSet.AddTagAccess(kill);
            }
        }

        return kill;
    }

    public int ISO18000p3m3_Kill(long password, byte rfu) {
        Object kill = ISO18000p3m3_CreateTAKill(null, password, rfu);
        if (kill == null) {
            return -6;
        } else {
            // Same result codes as ISO18000p3m3_Write.
            return this.m_reader == null ? -1 : this.m_reader.PICC_Access(this.hTag.getTagHandle(), (SpecTagAccess)kill);
        }
    }

    /**
     * Returns -3 for a null param, else 0 after setting the filter flag.
     */
    public static int ISO18000p3m3_InvenParam_EnableStrengthSort(Object param, boolean enableFilter) {
        SpecAIPInvenParamISO18000p3m3 invenParam = (SpecAIPInvenParamISO18000p3m3)param;
        if (invenParam == null) {
            return -3;
        } else {
            invenParam.m_enableFilter = enableFilter;
            return 0;
        }
    }

    /**
     * Maps fourteen fixed ids (1 to 11, 16, 20 and 21) to display names; every other id gives
     * "Unknown Tag".
     */
    public static String GetTagNameById(long id) {
        return id == 1L ? "NXP ICODE SLI" : (id == 2L ? "Ti HF-I Plus" : (id == 3L ? "ST M24LRxx" : (id == 4L ? "Fujitsu MB89R118C" : (id == 5L ? "ST M24LR64" : (id == 6L ? "ST M24LR16E" : (id == 7L ? "NXP ICODE SLIX" : (id == 10L ? "NXP ICODE SLIX2" : (id == 8L ? "Ti HF-I Standard" : (id == 9L ? "Ti HF-I Pro" : (id == 20L ? "ST 25DV04K" : (id == 11L ? "CIT83128" : (id == 21L ? "CIT83512" : (id == 16L ? "TCSHF001" : "Unknown Tag")))))))))))));
    }
}
