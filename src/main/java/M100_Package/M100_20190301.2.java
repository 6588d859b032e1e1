package M100_Package;

/**
 * Each public method sends one request frame and reads its reply while holding the instance lock.
 * Because of this, two threads cannot interleave one request with another request's reply. Every
 * method returns OK (0), one of the codes below, or the device's own error byte taken from the
 * reply.
 */
public class M100_20190301 {
    /**
     * These codes share the int return value with device error bytes passed through from replies.
     */
    static int ERR      = -1;
    static int ERRMSG   = 8;    // 拼包错误
    static int OK       = 0;

    static int JINKA_TIMEOUT    = -3;


    public synchronized int M100_CheckCardPosition(byte[] Data)  //检测是否有卡及卡的位置
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        // Request frame layout: 0x02 start, two length bytes, command byte, parameter, 0x03 end,
        // then a check byte. Every method in this class builds this same shape.
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Bytes 1-2 give the payload length, high byte first. Here the payload is 2 bytes: the
        // command and its parameter.
        strdst[2] = 0x02;
        strdst[3] = 0x31;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        // CalXOR fills the final slot, so every other byte must already be set before this call.
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        // The reply must echo the command byte at offset 4; a mismatch returns ERR. Only if that
        // passes is the status at offset 3 checked. 0x50 ('P') means success; any other status
        // makes offset 6 the device's error byte.
        if (TempData[4] != strdst[3])
        {
            return ERR;
        }
        else if (TempData[3] != 0x50)
        {
            // The error byte is widened to int with sign extension, so device codes 0x80-0xFF
            // reach the caller as negative values.
            TempLen = TempData[6];
            return TempLen;
        }
        // Only one result byte is returned, so Data needs at least 1 element.
        Data[0] = TempData[6];
        return OK;
    }

    public synchronized int M100_CheckSensorStates(byte[] Data)  //检测卡口和通道传感器状态 扩展
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x31;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
        {
            return ERR;
        }
        if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // Seven sensor bytes are copied from reply offset 6, so Data must hold at least 7.
        for (i = 0; i < 7; i++)
        {
            Data[i] = TempData[ i + 6];
        }
        return OK;
    }

    public synchronized int M100_CheckSensorVoltage(byte[] Data)  //检测卡口和通道传感器电压 扩展
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x31;
        strdst[4] = 0x32;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
        {
            return ERR;
        }
        if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // Twelve bytes are copied from reply offset 6, so Data must hold at least 12.
        for (i = 0; i < 12; i++)
        {
            Data[i] = TempData[ i + 6];
        }
        return OK;
    }

    /**
     * CardPoint goes into the parameter slot unchanged.
     */
    public synchronized int M100_EnterCard(byte CardPoint, int ErrorFlag)   // 进卡  扩展
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x32;
        strdst[4] = CardPoint;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        // ErrorFlag is passed only to this receive call. Any result other than OK is collapsed
        // into JINKA_TIMEOUT (-3), so the caller never sees the underlying code.
        TempLen = CommandReceiveJUD(TempData, tmpLen, ErrorFlag);

        if (TempLen == OK)
        {
            if (TempData[4] != strdst[3])
                return ERR;
            else if (TempData[3] != 0x50)
            {
                TempLen = TempData[6];
                return TempLen;
            }
            if (TempData[4] != strdst[3])
                return ERR;
            else if (TempData[3] != 0x50)
            {
                TempLen = TempData[6];
                return TempLen;
            }
            return OK;
        }
        else
        {
            return JINKA_TIMEOUT;
        }
    }


    /**
     * This sends the same frame as M100_EnterCard, but the reply is read with CommandEX and its
     * failure code is passed through unchanged instead of being mapped to JINKA_TIMEOUT.
     */
    public synchronized int M100_EnterCardUntime(byte CardPoint)   // 进卡  扩展
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];

        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x32;
        strdst[4] = CardPoint;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);

        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;

    }


    public synchronized int M100_MoveCard(byte CardPoint)  // 移动卡片
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x33;
        strdst[4] = CardPoint;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    public synchronized int M100_AutoTestICCard(byte[] Data)   // 自动检测接触式IC卡
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x34;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        i = 0;
        // i is always 0 here, so only the single byte at offset 6 reaches Data[0].
        Data[i] = TempData[6];
        return OK;
    }

    public synchronized int M100_AutoTestRFIDCard(byte[] Data)  //非接触式卡检测
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x34;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        i = 0;
        Data[i] = TempData[6];
        return OK;
    }


    public synchronized int M100_PowerOn()  // IC卡上电
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x45;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    public synchronized int M100_PowerOff()  // IC卡下电
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x45;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //Led1控制
    public synchronized int M100_Led1Control(byte Status)
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x35;
        strdst[4] = Status;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //Led2控制
    public synchronized int M100_Led2Control(byte Status)
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x36;
        strdst[4] = Status;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }


    /**
     * Track goes into the parameter slot unchanged. On success, dstlen[0] receives the number of
     * bytes copied into dstData.
     */
    public synchronized int M100_ReadMagcardDecode(byte Track, int[] dstlen, byte[] dstData)  // 读磁条卡数据  扩展
    {
        // The buffer is 500 bytes because track data varies in length. dstData must hold tmpLen[0]
        // - 8 bytes.
        byte[] TempData = new byte[500];
        int[] tmpLen = new int[2];
        int TempLen;
        // 参数初始化

        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x37;
        strdst[4] = Track;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        // Unlike most commands here, any CommandEX failure in this method is reported as plain
        // ERR, not as CommandEX's own code.
        SendData(strdst, 7);
        //命令接收处理
        if (CommandEX(TempData, tmpLen) != OK)
            return ERR;
        else if (TempData[4] != strdst[3])
            return ERR;
        else
        {
            // 'P' is the same 0x50 success status that the other commands compare against.
            if (TempData[3] != 'P')
            {
                // 返回错误码
                TempLen = TempData[6];
                return TempLen;
            }
            else
            {
                // tmpLen[0] is the received reply length. Track data is what remains after 6
                // leading bytes (start, two length bytes, status, command, parameter) and 2
                // trailing bytes (end marker and check byte). For example, a 20-byte reply gives
                // 12 data bytes, copied from offset 6.
                TempLen = tmpLen[0];
                // The end marker 0x03 must sit just before the final check byte. If it doesn't,
                // ERRMSG is returned before dstlen or dstData are touched.
                if (TempData[TempLen - 2] != 0x03)//命令拼包错误
                    return ERRMSG;
                else
                {
                    dstlen[0] = TempLen - 8;
                    CopyArray(dstData, 0, TempData, 6, tmpLen[0]-8);
                    return OK;
                }
            }
        }
    }

    public synchronized int M100_ReadMagcardUNDecode(byte Track, int[] dstlen, byte[] dstData)  // 读磁条卡数据
    {
        byte[] TempData = new byte[500];
        int[] tmpLen = new int[2];
        int TempLen;
        // 参数初始化

        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x38;
        strdst[4] = Track;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        //命令接收处理
        if (CommandEX(TempData, tmpLen) != OK)
            return ERR;
        else if (TempData[4] != strdst[3])
            return ERR;
        else
        {
            if (TempData[3] != 'P')
            {
                // 返回错误码
                TempLen = TempData[6];
                return TempLen;
            }
            else
            {
                // This uses the same 6 + 2 byte arithmetic as the decoded read, but there is no
                // end-marker check, so the copy length depends on tmpLen[0] alone.
                TempLen = tmpLen[0];
                dstlen[0] = TempLen - 8;
                CopyArray(dstData, 0, TempData, 6, tmpLen[0]-8);
                return OK;
            }
        }
    }

    /**
     * This uses command 0x37, the same as the decoded magnetic read, with 0x39 in the parameter
     * slot. The echo check compares only the command byte, not this parameter.
     */
    public synchronized int M100_ClearMagCardData()  // 清除磁条卡缓存数据
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x37;
        strdst[4] = 0x39;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    public synchronized int M100_S50DetectCard()      // 寻卡
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3B;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    public synchronized int M100_S50GetCardID(byte[] CardSN)  // 读取S50卡卡号
    {
        int TempLen;
        byte TempData[] = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3B;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // The card serial is 4 bytes at reply offset 6, so CardSN needs at least 4 elements.
        CopyArray(CardSN, 0, TempData, 6, 4);
        return OK;
    }

    public synchronized int M100_S50LoadSecKey(byte KeyPointer, byte KeyBuffer, byte[] key)  // 将验证密码装入缓冲
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[16];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Payload length 10 = command, sub-command, KeyPointer, KeyBuffer and 6 key bytes. key
        // must supply at least 6 bytes.
        strdst[2] = 0x0A;
        strdst[3] = 0x3B;
        strdst[4] = 0x32;
        strdst[5] = KeyPointer;
        strdst[6] = KeyBuffer;
        // The key fills positions 7 to 12, which leaves position 13 for the end marker.
        CopyArray(strdst, 7, key, 0, 6);
        strdst[13] = 0x03;
        strdst[14] = CalXOR(strdst, 16);
        SendData(strdst, 16);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    public synchronized int M100_S50ReadBlock(byte BlockAddress, byte[] BlockValue)  // 读取
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[9];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Payload length 3 = command, sub-command and block address.
        strdst[2] = 0x03;
        strdst[3] = 0x3B;
        strdst[4] = 0x33;
        strdst[5] = BlockAddress;
        strdst[6] = 0x03;
        strdst[7] = CalXOR(strdst, 9);
        SendData(strdst, 9);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // A block read returns 16 bytes starting at offset 6, so BlockValue needs room for 16.
        CopyArray(BlockValue, 0, TempData, 6, 16);
        return OK;
    }

    public synchronized int M100_S50WriteBlock(byte BlockAddress, byte[] BlockValue)  // 写块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[25];

        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Payload length 0x13 = 19 = command, sub-command, address and 16 data bytes. BlockValue
        // must supply at least 16 bytes.
        strdst[2] = 0x13;
        strdst[3] = 0x3B;
        strdst[4] = 0x34;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, BlockValue, 0, 16);
        strdst[22] = 0x03;
        strdst[23] = CalXOR(strdst, 25);
        SendData(strdst, 25);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Sends 16 bytes of Value in the same layout as a block write, under sub-command 0x35.
     */
    public synchronized int M100_S50InitValue(byte BlockAddress, byte[] Value)  // 初始化钱包
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[25];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x13;
        strdst[3] = 0x3B;
        strdst[4] = 0x35;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, Value, 0, 16);
        strdst[22] = 0x03;
        strdst[23] = CalXOR(strdst, 25);
        SendData(strdst, 25);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    public synchronized int M100_S50Increment(byte BlockAddress, byte[] IncrementValue)  // 增加块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[13];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Payload length 7 = command, sub-command, address and a 4-byte amount. IncrementValue
        // must supply at least 4 bytes.
        strdst[2] = 0x07;
        strdst[3] = 0x3B;
        strdst[4] = 0x36;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, IncrementValue, 0, 4);
        strdst[10] = 0x03;
        strdst[11] = CalXOR(strdst, 13);
        SendData(strdst, 13);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Same layout as M100_S50Increment under sub-command 0x37. DecrementValue must supply at least
     * 4 bytes.
     */
    public synchronized int M100_S50Decrement(byte BlockAddress, byte[] DecrementValue)  // 减少块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[13];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x07;
        strdst[3] = 0x3B;
        strdst[4] = 0x37;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, DecrementValue, 0, 4);
        strdst[10] = 0x03;
        strdst[11] = CalXOR(strdst, 13);
        SendData(strdst, 13);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }


    public synchronized int M100_S50Halt()    // S50卡停止
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3B;
        strdst[4] = 0x38;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //***********************************************************************************************************
    //***********************************S70的指令************************************************************

    //======================S70寻卡 ========================
    public synchronized int M100_S70DetectCard()   //检测S70卡
    {
        // S70 requests mirror the S50 ones, using command 0x3C in place of 0x3B with the same
        // sub-command bytes and frame layouts.
        int TempLen;
        byte TempData[] = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3C;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //======================S70 读取卡号 ========================
    public synchronized int M100_S70GetCardID(byte[] CardSN)  //读取S70卡卡号
    {
        int TempLen;
        byte TempData[] = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3C;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // As with S50, the serial is 4 bytes at reply offset 6.
        CopyArray(CardSN, 0, TempData, 6, 4);
        return OK;
    }

    //======================S70 加载密钥 ========================
    public synchronized int M100_S70LoadSecKey(byte KeyPointer, byte KeyBuffer, byte[] key)  // 加载密钥
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[16];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x0A;
        strdst[3] = 0x3C;
        strdst[4] = 0x32;
        strdst[5] = KeyPointer;
        strdst[6] = KeyBuffer;
        CopyArray(strdst, 7, key, 0, 6);
        strdst[13] = 0x03;
        // The length byte 0x0A counts the same 10 payload bytes as the S50 key load.
        strdst[14] = CalXOR(strdst, 16);
        SendData(strdst, 16);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //======================S70 读扇区 ========================
    public synchronized int M100_S70ReadBlock(byte BlockAddress, byte[] BlockValue)  // 读取
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[8];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x03;
        strdst[3] = 0x3C;
        strdst[4] = 0x33;
        strdst[5] = BlockAddress;
        strdst[6] = 0x03;
        strdst[7] = CalXOR(strdst, 8);
        SendData(strdst, 8);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // 16 bytes are copied from reply offset 6, so BlockValue needs room for 16.
        CopyArray(BlockValue, 0, TempData, 6, 16);
        return OK;
    }

    //======================S70 写扇区 ========================
    public synchronized int M100_S70WriteBlock(byte BlockAddress, byte[] BlockValue)  // 写块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[24];

        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Payload length 19 = command, sub-command, address and 16 data bytes taken from
        // BlockValue.
        strdst[2] = 0x13;
        strdst[3] = 0x3C;
        strdst[4] = 0x34;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, BlockValue, 0, 16);
        strdst[22] = 0x03;
        strdst[23] = CalXOR(strdst, 24);
        SendData(strdst, 24);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }
}
