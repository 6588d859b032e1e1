/*
 * Represents the ICODE SLIX2 tag type on the RL8000 reader. Connect passes the instance to the
 * attached RL8600_APL_ISO15693 layer, and Access goes through the shared ICODESLI_Access routine.
 * Disconnect does no work.
 */
package com.milerio.spec.rl8000;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ICODESLIX2;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

public class RL8600PiccNxpIcodeSLIX2 extends L0_PICC_ICODESLIX2 {
    public static RL8600PiccNxpIcodeSLIX2 create()
    {
        return new RL8600PiccNxpIcodeSLIX2();
    }


    @Override
    public int Connect(SpecConnectParams connParams,
                       TagOperateHandle handle)
    {
        // Returns -1 only when no reader is attached. m_apl is cast and its Connect is called
        // directly.
        DriverRL8000 rl8000 = (DriverRL8000) m_reader;
        if(rl8000 == null) return -1;
        RL8600_APL_ISO15693 apl_iso15693 = (RL8600_APL_ISO15693)m_apl;
        return apl_iso15693.Connect(this,connParams,handle);
    }

    @Override
    public int Disconnect(L0_PICC_HANDLE pICCHandle)
    {
        return 0;
    }

    @Override
    public long GetId() {
        // GetId returns a fixed value of 10, and GetHardId returns the SLIX2 constant from
        // RL8600_APL_ISO15693.
        return 10;
    }

    @Override
    public long GetHardId() {
        return RL8600_APL_ISO15693.RFID_ISO15693_PICC_ICODE_SLIX2_ID;
    }


    @Override
    public int Access(L0_PICC_HANDLE pICCHandle,
                      SpecTagAccess saParam)
    {
        return RL8600IcodeClassic.ICODESLI_Access(pICCHandle, saParam);
    }
}
