package M100_Package;

/**
 * Builds command frames for a card reader and checks its replies. Each frame is STX, a two-byte
 * length (high byte first), the body, 0x03 and a trailing byte from CalXOR. The methods are
 * synchronized so that, on one object, one caller's SendData and CommandEX reply are not
 * interleaved with another caller's.
 */
public class M100_20190301 {
    /**
     * Return codes. Methods may also pass back a status byte from the reader, so a result is not
     * limited to these values.
     */
    static int Bad_Parameter=-200;
    static int ERR=-1;
    static int OK=0;
    static byte STX=0x02;
    // S70
    /**
     * S70初始化值
     * @param Block
     * @param Key         16个字节
     * @return 0==OK
     */
    public synchronized int M100_S70InitValue(byte Block, byte[] Key) {
        // The frame is 0x18 = 24 bytes: 3 header bytes, 19 body bytes, 0x03 and the check byte.
        byte[] BufferSend = new byte[0x18];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;
        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // 0x13 = 19 counts bytes [3] to [0x15]: class byte, command, block and the 16 key bytes.
        // The 0x03 and check byte are not counted.
        BufferSend[2] = 0x13;
        BufferSend[3] = (byte) 0x3C;
        BufferSend[4] = 0x35;
        BufferSend[5] = Block;
        // Key must hold at least 16 bytes.
        CopyArray(BufferSend, 6, Key, 0, 16);
        BufferSend[0x16] = 0x03;
        BufferSend[0x17] = CalXOR(BufferSend, 0x18);
        SendData(BufferSend, 0x18);
        // A non-OK result from CommandEX is returned as is, and ByteRead is not inspected.
        Result = CommandEX(ByteRead, Length);
        if (Result != OK) {
            return Result;
        }
        // The reply must carry in [4] the class byte sent in [3]; any other value gives ERR.
        if (ByteRead[4] != BufferSend[3]) {
            return ERR;
        }
        // 0x50 in [3] marks success; otherwise [6] is returned as the status. It is a Java byte,
        // so statuses 0x80 to 0xFF come back negative, and 0xFF equals ERR.
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * S70增加
     * @param Block
     * @param Value
     * @return
     */
    public synchronized int M100_S70Increment(byte Block, byte[] Value) {
        // This is a 12-byte frame. The length byte 0x07 counts class, command, block and 4 value
        // bytes, so Value must hold at least 4 bytes.
        byte[] BufferSend = new byte[0x0C];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x07;
        BufferSend[3] = (byte) 0x3C;
        BufferSend[4] = 0x36;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Value, 0, 4);
        BufferSend[0x0A] = 0x03;
        BufferSend[0x0B] = CalXOR(BufferSend, 0x0C);
        SendData(BufferSend, 0x0C);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
        	return ERR;
        }
        if (ByteRead[3] != 0x50 )
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * S70简单的扣款
     * @param Block
     * @param Value
     * @return
     */
    public synchronized int M100_S70Decrement(byte Block, byte[] Value) {
        // The layout is the same as M100_S70Increment; only the command byte 0x37 differs.
        byte[] BufferSend = new byte[0x0C];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x07;
        BufferSend[3] = (byte) 0x3C;
        BufferSend[4] = 0x37;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Value, 0, 4);
        BufferSend[0x0A] = 0x03;
        BufferSend[0x0B] = CalXOR(BufferSend, 0X0C);
        SendData(BufferSend, 0x0C);

        Result = CommandEX(ByteRead,Length);
        if (Result != OK)
        {
        	return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
        	return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
        	return ByteRead[6];
        }
        return OK;
    }

    /**
     * S70HALT
     * @return
     */
    public synchronized int M100_S70Halt() {
        // This is a 7-byte frame with no parameters; the length byte 0x02 covers only the class
        // and command bytes.
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = (byte) 0x3C;
        BufferSend[4] = 0x38;
        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
        	return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
        	return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
        	return ByteRead[6];
        }
        return OK;
    }

    //Ultralight

    /**
     * UDetectCard
     * @return
     */
    public synchronized int M100_ULDetectCard()
    {
        // The shape is the same as M100_S70Halt, with class byte 0x3d used by all Ultralight
        // commands.
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x30;

        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * ULGETCardID
     * @param CardID
     * @return
     */
    public synchronized int M100_ULGetCardID(byte[] CardID)
    {
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x31;

        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }

        // The 7-byte card ID starts at reply offset 6, so CardID must hold at least 7 bytes. It is
        // written only on success and left untouched on any error.
        CopyArray(CardID, 0, ByteRead, 6, 7);
        return OK;
    }

    /**
     * ULReadBlock
     * @param Block       0-15 P/U8
     * @param Message
     * @return
     */
    public synchronized int M100_ULReadBlock(byte Block, byte[] Message)
    {
        byte[] BufferSend = new byte[9];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // 0x03 covers class, command and block.
        BufferSend[2] = 0x03;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x32;
        BufferSend[5] = Block;
        BufferSend[6] = 0x03;
        BufferSend[7] = CalXOR(BufferSend, 0X09);
        SendData(BufferSend, 0x09);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }

        // 16 bytes from offset 6 are copied, so Message must hold at least 16.
        CopyArray(Message, 0, ByteRead, 6, 16);
        return OK;
    }

    /**
     * ULWriteBlock
     * @param Block      0-15 P/U8
     * @param Message
     * @return
     */
    public synchronized int M100_ULWriteBlock(byte Block, byte[] Message)
    {

        byte[] BufferSend = new byte[0x19];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;
        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // 0x13 = 19 is class, command, block and 16 data bytes, the same as M100_S70InitValue.
        // Message must hold at least 16 bytes.
        BufferSend[2] = 0x13;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x33;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Message, 0, 16);
        BufferSend[0x16] = 0x03;
        BufferSend[0x17] = CalXOR(BufferSend, 0x19);
        SendData(BufferSend, 0x19);
        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * ULHALT
     * @return
     */
    public synchronized int M100_ULHalt()
    {
        // The frame is the same as M100_ULDetectCard except for command byte 0x34.
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x34;

        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * 获取卡的UID
     * @param UID
     * @return
     */
    public synchronized int M100_15693GetUid(byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] bSend = new byte[7];
        int iRt = ERR;

        bSend[0] = STX;
        bSend[1] = 0x00;
        bSend[2] = 0x02;
        // Class byte 0x49 is used by every 15693 command and must come back in reply [4].
        bSend[3] = 0x49;
        bSend[4] = 0x30;

        bSend[5] = 0x03;
        bSend[6] = CalXOR(bSend, 6);

        SendData(bSend, 7);
        iRt = CommandEX(ByteRead, Length);

        if (iRt != OK)
        {
            return iRt;
        }

        if (ByteRead[4] != bSend[3])
        {
            return ERR;
        }

        // This check runs before the general failure branch, where a status of 0 would be returned
        // as 0, the same as OK.
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }

        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                // Status 0x01 carries a second code in [7], returned offset by 0x100. For example,
                // [7] = 0x0F gives 0x10F = 271, which keeps it apart from plain status bytes.
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }

        // UID must hold at least 8 bytes.
        CopyArray(UID, 0, ByteRead, 6, 8);
        return OK;
    }

    /**
     *从指定开始块以某个块数块读数据,，返回数据
     * @param State        //true:选中卡片状态   false:未被选中状态
     * @param UID          //卡的UID
     * @param Block        //开始块
     * @param Count        //块数
     * @param Message      //返回的数据
     * @param SafeBit      //块的安全位
     * @return
     */
    public synchronized int M100_15693ReadData(boolean State, byte[] UID,byte Block, byte Count, byte[] Message, byte[] SafeBit)
    {
        byte[] ByteRead = new byte[3000];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[18];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        // Block is a signed byte, so Block > 255 never holds and this rejects only 0x80 to 0xFF;
        // start blocks 0 to 127 pass. The Count check below works the same way.
        if ((Block < 0 || Block > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if ((Count < 0 || Count > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        // With State set, the 8-byte UID is sent after the option byte. Otherwise no UID bytes are
        // sent and UID is not read.
        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // With State true this is 8 + 5 = 13: class, command, option, 8 UID bytes, block and
        // count. The whole frame is lenth + 10 bytes, 18 or 10, which fits BufferSend[18].
        BufferSend[2] = (byte) (lenth + 0x05);            //BufferSend的数据长度
        BufferSend[3] = 0x49;                            //Number
        BufferSend[4] = 0x31;                            //CMD

        // The option byte is 0x22 when the UID follows and 0x02 when it does not.
        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }

        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }

        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = Count;
        BufferSend[8 + lenth] = 0x03;
        BufferSend[9 + lenth] = CalXOR(BufferSend, (9 + lenth));
        SendData(BufferSend, lenth + 0x0A);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // 长度等于读出的长度
        Length[0] = Length[0] - 5;

        // Length[0] is already 5 below the value from CommandEX, so 9 in all is taken off. A
        // reported 25 copies 16 bytes from offset 6, and SafeBit[0] is ByteRead[22], the byte
        // right after them. Message must have room for that many bytes.
        CopyArray(Message, 0, ByteRead, 6, Length[0] - 4);
        SafeBit[0] = ByteRead[Length[0] + 2];

        return OK;
    }

    /**
     * 向指定的块中写入数据
     * @param State
     * @param UID
     * @param Block       开始块
     * @param Count       块数
     * @param Message     写入的数据
     * @param SafeBit     块的安全位
     * @return
     */
    public synchronized int M100_15693WriteData(boolean State,byte[] UID, byte Block, byte Count, byte[] Message, byte[] SafeBit)
    {
        byte[] ByteRead = new byte[3000];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[3000];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if ((Block < 0 || Block > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if ((Count < 0 || Count > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX前缀

        // The length is split into high and low bytes because Count * 4 data bytes can pass 255.
        // With State true and Count = 64, 8 + 5 + 256 = 269 gives [1] = 0x01 and [2] = 0x0D.
        BufferSend[1] = (byte) (((lenth + 0x05 + Count * 0x04) / 0x100));
        BufferSend[2] = (byte) (((lenth + 0x05 + Count * 0x04) % 0x100));
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x32;    //CMD
        if (State)
        {
            BufferSend[5] = 0x22;    //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = Count;

        // Each block is 4 bytes, so Message must hold Count * 4 bytes.
        CopyArray(BufferSend, 8 + lenth, Message, 0, Count * 0x04);
        BufferSend[8 + lenth + Count * 0x04] = 0x03;
        BufferSend[9 + lenth + Count * 0x04] = CalXOR(BufferSend, 9 + lenth + Count * 0x04);

        // The total is 10 + lenth + Count * 4. With Count capped at 127 by the check above, this
        // is at most 10 + 8 + 508 = 526, which fits BufferSend[3000].
        SendData(BufferSend, 0x0A + lenth + Count * 0x04);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // On success, only one byte from reply offset 6 goes to SafeBit[0].
        CopyArray(SafeBit, 0, ByteRead, 6, 1);
        return OK;
    }

    /**
     *此功能用于多次寻卡，可以防止在一个刷卡范围内仅选中一套卡
     * @param State
     * @param UID
     * @return
     */
    public synchronized int M100_15693ChooseCard(boolean State, byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[16];
        int iRt = ERR;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // This is lenth + 3: class, command, option and the UID bytes when present.
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x33;

        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        // lenth is 0 without State, so no UID bytes are placed in the frame.
        CopyArray(BufferSend, 6, UID, 0, lenth);
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, 7 + lenth);

        SendData(BufferSend, (8 + lenth));
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 获取芯片相关的唯一信息
     * @param State
     * @param UID
     * @param Message
     * @return
     */
    public synchronized int M100_15693GetMessage(boolean State, byte[] UID, byte[] Message)
    {
        byte[] ByteRead = new byte[50];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[16];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x34;
        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, 7 + lenth);
        SendData(BufferSend, (8 + lenth));
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // 15 bytes from offset 6 are copied, so Message must hold at least 15.
        CopyArray(Message, 0, ByteRead, (6), 15);
        return OK;
    }

    /**
     * 从指定块中读数据
     * @param State
     * @param UID
     * @param Block
     * @param Count
     * @param SafeBit    输出
     * @param Message    输出
     * @return
     */
    public synchronized int M100_15693ReadSafeBit(boolean State, byte[] UID, byte Block, byte Count, byte[] SafeBit, byte[] Message)
    {
        byte[] ByteRead = new byte[3000];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[18];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if ((Block < 0 || Block > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if ((Count < 0 || Count > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = (byte) (lenth + 0x05);
        BufferSend[3] = 0x49;
        // The frame and reply parsing match M100_15693ReadData except for command 0x35. Note that
        // SafeBit comes before Message in this method's parameter list.
        BufferSend[4] = 0x35;

        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }

        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }

        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = Count;
        BufferSend[8 + lenth] = 0x03;
        BufferSend[9 + lenth] = CalXOR(BufferSend, (9 + lenth));

        SendData(BufferSend, lenth + 0x0A);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // 长度等于读出的长度
        Length[0] = Length[0] - 5;

        CopyArray(Message, 0, ByteRead, 6, Length[0] - 4);
        SafeBit[0] = ByteRead[Length[0] + 2];

        return OK;
    }

    /**
     * 写DSFID
     * @param State
     * @param UID
     * @param DFSID
     * @return
     */
    public synchronized int M100_15693WriteDSFID(boolean State, byte[] UID, byte DFSID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX
        BufferSend[1] = 0x00;
        // lenth + 4 adds the single DSFID byte after the option and UID bytes.
        BufferSend[2] = (byte) (lenth + 0x04);
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x36;    //CMD
        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = DFSID;
        BufferSend[7 + lenth] = 0x03;
        BufferSend[8 + lenth] = CalXOR(BufferSend, 8 + lenth);
        SendData(BufferSend, 9 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 写AFI（应用标识符）
     * @param State
     * @param UID
     * @param AFI
     * @return
     */
    public synchronized int M100_15693WriteAFI(boolean State, byte[] UID, byte AFI)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX
        BufferSend[1] = 0x00;
        // The layout is the same as M100_15693WriteDSFID, carrying the AFI byte under command
        // 0x37.
        BufferSend[2] = (byte) (lenth + 0x04);
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x37;    //CMD
        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = AFI;
        BufferSend[7 + lenth] = 0x03;
        BufferSend[8 + lenth] = CalXOR(BufferSend, (8 + lenth));
        SendData(BufferSend, 9 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 锁定某个块
     * @param State
     * @param UID
     * @param Block
     * @return
     */
    public synchronized int M100_15693LockBlock(boolean State, byte[] UID, byte Block)
    {

        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX
        BufferSend[1] = 0x00;
        // One block number byte follows the UID. Unlike the read and write methods, Block is not
        // range-checked here, so any byte value is sent.
        BufferSend[2] = (byte) (lenth + 0x04);
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x3A;    //CMD

        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = 0x03;
        BufferSend[8 + lenth] = CalXOR(BufferSend, (8 + lenth));
        SendData(BufferSend, 9 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }

        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }

        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 锁定AFI
     * @param State
     * @param UID
     * @return
     */
    public synchronized int M100_15693LockAFI(boolean State, byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // There is no parameter beyond option and UID, so the length is lenth + 3.
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x3B;
        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, (7 + lenth));
        SendData(BufferSend, 8 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }

        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 锁定DSFID
     * @param State
     * @param UID
     * @return
     */
    public synchronized int M100_15693LockDSFID(boolean State, byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // The layout is the same as M100_15693LockAFI, with command 0x3c.
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x3c;    //cmd
        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, 7 + lenth);
        SendData(BufferSend, 8 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }
}
