package M100_Package;

/**
 * M100串口指令
 */
public class M100_Serial {

    /**
     * This value lies outside every code the device can produce here. Plain error bytes come back
     * as -128..127, and 15693 codes from [7] come back as 128..383.
     */
    static int Bad_Parameter = -200;
    static int ERR = -1;                          //错误码
    static int OK = 0;
    /**
     * Every request frame is STX, length high, length low, module ID, command, parameters, 0x03,
     * then one XOR byte. Every reply is read with the status in [3], the echoed module ID in [4],
     * and the error byte or data from [6].
     */
    static byte STX = 0x02;                       //头

    /**
     * s70 Transfer命令
     * @return 返回参数
     */
    public synchronized int M100_S70Transfer(byte s70PiccMode)
    {
        // All commands are synchronized on this object. One command's send and reply read
        // therefore finish before another command on the same object starts.
        byte[] TotalCmd = new byte[8];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        // The length counts module ID, command and parameters, but not the header, length bytes,
        // end marker or checksum. Here 0x3C, 0x3D and the mode byte give 3.
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x03;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x3D;       //命令码
        TotalCmd[5] = s70PiccMode;//参数
        TotalCmd[6] = 0x03;       //固定结尾
        // The checksum is filled in last, after every other byte is in place. Its own slot is
        // still zero when CalXOR reads the buffer.
        TotalCmd[7] = CalXOR(TotalCmd, 8);   //计算异或值
        SendData(TotalCmd, 8);

        // When receiving fails, its result is passed up unchanged and TotalCmdResp is not read.
        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        // The reply must echo the sent module ID in [4]. A reply for another module gives ERR
        // before its status or data are looked at.
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        // Status 0x50 in [3] is the only success value. On failure [6] is returned as a signed
        // byte, so error bytes 0x80..0xFF come back as negative numbers.
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }

        return OK;
    }

    /**
     * s70获取卡序列号
     * @param CardID 卡序列号
     * @return 返回参数
     */
    public synchronized int M100_S70GetCardID(byte[] CardID)
    {
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x31;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        // CardID must hold at least 4 bytes. On success the serial number starts at [6], the same
        // position that holds the error byte on failure.
        CopyArray(CardID, 0, TotalCmdResp, 6, 4);//返回卡序列号
        return OK;
    }

    /**
     * s70卡加载秘钥
     * @param KeyType 秘钥类型
     * @param Block 块编号
     * @param KeyCode 秘钥
     * @return 返回参数
     */
    public synchronized int M100_S70LoadSecKey(byte KeyType, byte Block, byte[] KeyCode)
    {
        byte[] TotalCmd = new byte[15];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        // 0x0A = 10 covers module ID, command, key type, block number and 6 key bytes.
        TotalCmd[2] = 0x0A;       //低字节长度，10字节，其它参数
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x32;       //命令码
        TotalCmd[5] = KeyType;    //秘钥类型
        TotalCmd[6] = Block;      //块编号
        // KeyCode must hold at least 6 bytes.
        CopyArray(TotalCmd, 7, KeyCode, 0, 6);  //秘钥
        TotalCmd[13] = 0x03;      //固定结尾
        TotalCmd[14] = CalXOR(TotalCmd, 15);  //计算异或值
        SendData(TotalCmd, 15);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70读块
     * @param Block 块编号
     * @param BlockData 块内容
     * @return 返回参数
     */
    public synchronized int M100_S70ReadBlock(byte Block, byte[] BlockData)
    {
        byte[] TotalCmd = new byte[8];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x03;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x33;       //命令码
        TotalCmd[5] = Block;      //块编号
        TotalCmd[6] = 0x03;       //固定结尾
        TotalCmd[7] = CalXOR(TotalCmd, 8);   //计算异或值
        SendData(TotalCmd, 8);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        // BlockData must hold at least 16 bytes.
        CopyArray(BlockData, 0, TotalCmdResp, 6, 16);    //块内容
        return OK;
    }

    /**
     * s70写块
     * @param Block 块编号
     * @param BlockData 块内容
     * @return 返回参数
     */
    public synchronized int M100_S70WriteBlock(byte Block, byte[] BlockData)
    {
        byte[] TotalCmd = new byte[24];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        // 0x13 = 19 covers module ID, command, block number and 16 data bytes.
        TotalCmd[2] = 0x13;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x34;       //命令码
        TotalCmd[5] = Block;      //块编号
        // BlockData must hold at least 16 bytes.
        CopyArray(TotalCmd, 6, BlockData, 0, 16);    //块内容
        TotalCmd[22] = 0x03;      //固定结尾
        TotalCmd[23] = CalXOR(TotalCmd, 24); //计算异或值
        SendData(TotalCmd, 24);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70初始化值
     * @param Block 块编号
     * @param Value 值
     * @return 返回参数
     */
    public synchronized int M100_S70InitValue(byte Block, byte[] Value)
    {
        byte[] TotalCmd = new byte[24];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x13;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x35;       //命令码
        TotalCmd[5] = Block;      //块编号
        // Value must hold at least 16 bytes.
        CopyArray(TotalCmd, 6, Value, 0, 16);    //初始化值
        TotalCmd[22] = 0x03;      //固定结尾
        TotalCmd[23] = CalXOR(TotalCmd, 24); //计算异或值
        SendData(TotalCmd, 24);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70自加值
     * @param Block 块编号
     * @param AddValue 自加值
     * @return 返回参数
     */
    public synchronized int M100_S70Increment(byte Block, byte[] AddValue)
    {
        byte[] TotalCmd = new byte[12];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        // 7 covers module ID, command, block number and 4 value bytes.
        TotalCmd[2] = 0x07;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x36;       //命令码
        TotalCmd[5] = Block;      //块编号
        // AddValue must hold at least 4 bytes.
        CopyArray(TotalCmd, 6, AddValue, 0, 4);  //自加值
        TotalCmd[10] = 0x03;      //固定结尾
        TotalCmd[11] = CalXOR(TotalCmd, 12);  //计算异或值
        SendData(TotalCmd, 12);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70自减值
     * @param Block 块编号
     * @param SubValue 自减值
     * @return 返回参数
     */
    public synchronized int M100_S70Decrement(byte Block, byte[] SubValue)
    {
        byte[] TotalCmd = new byte[12];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x07;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x37;       //命令码
        TotalCmd[5] = Block;      //块编号
        // SubValue must hold at least 4 bytes.
        CopyArray(TotalCmd, 6, SubValue, 0, 4);  //自减值
        TotalCmd[10] = 0x03;      //固定结尾
        TotalCmd[11] = CalXOR(TotalCmd, 12);  //计算异或值
        SendData(TotalCmd, 12);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70休眠
     * @return 返回参数
     */
    public synchronized int M100_S70Halt()
    {
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x38;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * ultralight寻卡
     * @return 返回参数
     */
    public synchronized int M100_ULDetectCard()
    {
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        // Ultralight commands use module ID 0x3D, so replies are matched against 0x3D rather than
        // 0x3C.
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x30;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * ultralight获取卡号
     * @param CardID 卡号
     * @return 返回参数
     */
    public synchronized int M100_ULGetCardID(byte[] CardID)
    {
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x31;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        // CardID must hold at least 7 bytes.
        CopyArray(CardID, 0, TotalCmdResp, 6, 7);    //返回卡序列号
        return OK;
    }

    /**
     * ultralight块读取
     * @param Block 页码
     * @param BlockData 页数据
     * @return 返回参数
     */
    public synchronized int M100_ULReadBlock(byte Block, byte[] BlockData)
    {
        byte[] TotalCmd = new byte[9];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x03;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x32;       //命令码
        TotalCmd[5] = Block;      //页码
        TotalCmd[6] = 0x03;       //固定结尾
        TotalCmd[7] = CalXOR(TotalCmd, 9);   //计算异或值
        SendData(TotalCmd, 9);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            return TotalCmdResp[6];
        }
        // BlockData must hold at least 16 bytes.
        CopyArray(BlockData, 0, TotalCmdResp, 6, 16);    //页内容
        return OK;
    }

    /**
     * ultralight块写入
     * @param Block 页码
     * @param BlockData 页数据
     * @return 返回参数
     */
    public synchronized int M100_ULWriteBlock(byte Block, byte[] BlockData)
    {
        byte[] TotalCmd = new byte[25];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x13;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x33;       //命令码
        TotalCmd[5] = Block;      //页码
        CopyArray(TotalCmd, 6, BlockData, 0, 16);     //页内容
        TotalCmd[22] = 0x03;      //固定结尾
        TotalCmd[23] = CalXOR(TotalCmd, 25);   //计算异或值
        SendData(TotalCmd, 25);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * ultralight休眠
     * @return 返回参数
     */
    public synchronized int M100_ULHalt()
    {
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x34;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * 获取15693卡识别码
     * @param CardID 卡号
     * @return 返回参数
     */
    public synchronized int M100_15693GetUid(byte[] CardID)
    {
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte[] TotalCmd = new byte[7];

        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        // 15693 commands use module ID 0x48. Their replies get the extra 0x4E and 0x01 checks
        // below.
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x30;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 6);    //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        // This is tested before the general failure branch. Otherwise a 0x4E status with error
        // byte 0 would be returned as 0, the same value as OK.
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            // Error byte 0x01 means the code to return is in [7]. Since [7] is a signed byte, 0x0F
            // gives 0x10F (271) but 0x90 gives -112 + 256 = 144. The result is always in 128..383,
            // above any plain error byte.
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        // CardID must hold at least 8 bytes; the 30-byte reply buffer covers [6..13].
        CopyArray(CardID, 0, TotalCmdResp, 6, 8);           //返回卡序列号
        return OK;
    }

    /**
     * 15693读数据
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param StartBlock 起始块
     * @param NumBlock 块数量
     * @param DataBlock 数据
     * @param BlockSatus 块状态
     * @return 返回参数
     */
    public synchronized int M100_15693ReadData(boolean IsSelect, byte[] CardID, byte StartBlock, byte NumBlock, byte[] DataBlock, byte[] BlockSatus)
    {
        byte[] TotalCmdResp = new byte[3000];
        int[] pResponse = new int[2];
        // 18 bytes is exactly the largest frame: 10 fixed bytes plus the 8 UID bytes.
        byte[] TotalCmd = new byte[18];
        byte CardIDlen = 0;

        // StartBlock is a signed byte in -128..127, so only values 0x80..0xFF fail this test. The
        // accepted block numbers are 0..127.
        if ((StartBlock < 0) || (StartBlock > 255)) {
            return Bad_Parameter;
        }

        // NumBlock is a signed byte as well, so 0..127 blocks pass and 0x80..0xFF return
        // Bad_Parameter.
        if ((NumBlock < 0) || (NumBlock > 255)) {
            return Bad_Parameter;
        }

        // With IsSelect, the flag byte is 0x22, the 8 UID bytes from CardID follow it, and every
        // later index shifts by 8. Without it, 0x02 is sent and CardID is not read.
        CardIDlen = (byte) (IsSelect ? 8 : 0);
        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        // 0x05 + CardIDlen covers module ID, command, flag byte, optional UID, start block and
        // block count.
        TotalCmd[2] = (byte) (0x05 + CardIDlen); //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x31;       //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);     //参数

        for (int i = 0; i < CardIDlen; i++)                       //UID
        {
            TotalCmd[6 + i] = CardID[i];
        }

        //起始块编号
        TotalCmd[6 + CardIDlen] = StartBlock;
        //块数量
        TotalCmd[7 + CardIDlen] = NumBlock;
        TotalCmd[8 + CardIDlen] = 0x03;            //固定结尾
        TotalCmd[9 + CardIDlen] = CalXOR(TotalCmd, 9 + CardIDlen);   //计算异或值
        SendData(TotalCmd, 10 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        // DataBlock must hold pResponse[0] - 9 bytes. With pResponse[0] = 29, this copies 20 bytes
        // from [6..25], and the next line takes the block status from [26], the byte right after
        // the data.
        CopyArray(DataBlock, 0, TotalCmdResp, 6, pResponse[0] - 9);    //块数据
        BlockSatus[0] = TotalCmdResp[pResponse[0] - 3];

        return OK;
    }

    /**
     * 15693写数据
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param StartBlock 起始块
     * @param NumBlock 块数量
     * @param DataBlock 数据
     * @param BlockSatus 块状态
     * @return 返回参数
     */
    public synchronized int M100_15693WriteData(boolean IsSelect, byte[] CardID, byte StartBlock, byte NumBlock, byte[] DataBlock, byte[] BlockSatus)
    {
        byte[] TotalCmdResp = new byte[3000];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[3000];

        // As in the read command, only block numbers 0..127 get through, because the byte is
        // signed.
        if ((StartBlock < 0) || (StartBlock > 255)) {
            return Bad_Parameter;
        }

        // Only 0..127 blocks pass, which keeps the two-byte length and the frame within the
        // buffer.
        if ((NumBlock < 0) || (NumBlock > 255)) {
            return Bad_Parameter;
        }

        CardIDlen = (IsSelect ? (byte) 8 : 0);
        TotalCmd[0] = STX;        //固定头为0x02，
        // Each block adds 4 data bytes, so the length can pass 255 and is split over two bytes.
        // With IsSelect and NumBlock = 64 it is 5 + 8 + 256 = 269, sent as 0x01 and 0x0D.
        TotalCmd[1] = (byte) (((0x05 + CardIDlen + 4 * NumBlock) / 256) & 0xFF);       //高字节长度
        TotalCmd[2] = (byte) (((0x05 + CardIDlen + 4 * NumBlock) % 256) & 0xFF);       //低字节长度
        TotalCmd[3] = (byte) 0x48;    //模块ID
        TotalCmd[4] = (byte) 0x32;    //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);        //参数

        for (int i = 0; i < CardIDlen; i++)                          //UID
        {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = StartBlock;         //起始块编号
        TotalCmd[7 + CardIDlen] = NumBlock;           //块数量

        // DataBlock must hold at least 4 * NumBlock bytes. The range check caps NumBlock at 127,
        // so the largest frame is 10 + 8 + 508 = 526 bytes, which fits the 3000-byte buffer.
        CopyArray(TotalCmd, 8 + CardIDlen, DataBlock, 0, (4 * NumBlock));     //数据填入
        TotalCmd[8 + CardIDlen + (4 * NumBlock)] = 0x03;             //固定结尾
        TotalCmd[9 + CardIDlen + (4 * NumBlock)] =
                CalXOR(TotalCmd, 9 + CardIDlen + (4 * NumBlock));      //计算异或值
        SendData(TotalCmd, 10 + CardIDlen + (4 * NumBlock));

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)          //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        // The write returns a single status byte for all blocks. BlockSatus needs only one
        // element.
        CopyArray(BlockSatus, 0, TotalCmdResp, 6, 1);         //块状态
        return OK;
    }

    /**
     * 15693选标签
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @return 返回参数
     */
    public synchronized int M100_15693ChooseCard(boolean IsSelect, byte[] CardID)
    {
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[16];

        // With IsSelect false the copy count is 0 and no UID bytes go into the frame.
        CardIDlen = (byte) (IsSelect ? 8 : 0);              //CardID的长度
        TotalCmd[0] = STX;        //固定头为0x02
        TotalCmd[1] = 0x00;       //高字节长度
        // 0x03 + CardIDlen covers module ID, command, flag byte and the optional 8 UID bytes.
        TotalCmd[2] = (byte) (0x03 + CardIDlen); //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x33;       //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);    //参数
        CopyArray(TotalCmd, 6, CardID, 0, CardIDlen);   //UID
        TotalCmd[6 + CardIDlen] = 0x03;        //固定结尾
        TotalCmd[7 + CardIDlen] = CalXOR(TotalCmd, 7 + CardIDlen);   //计算异或值
        SendData(TotalCmd, 8 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];

        }
        return OK;
    }

    /**
     * 15693获取标签信息
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param Message 标签信息
     * @return 返回参数
     */
    public synchronized int M100_15693GetMessage(boolean IsSelect, byte[] CardID, byte[] Message)
    {
        byte[] TotalCmdResp = new byte[50];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[16];

        CardIDlen = (byte) (IsSelect ? 8 : 0);
        TotalCmd[0] = STX;     //固定头为0x02，
        TotalCmd[1] = 0x00;    //高字节长度
        TotalCmd[2] = (byte) (0x03 + CardIDlen);
        TotalCmd[3] = 0x48;    //模块ID
        TotalCmd[4] = 0x34;    //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);        //参数

        for (int i = 0; i < CardIDlen; i++) {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = 0x03;   //固定结尾
        TotalCmd[7 + CardIDlen] = CalXOR(TotalCmd, 7 + CardIDlen);   //计算异或值
        SendData(TotalCmd, 8 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)        //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        // Message must hold at least 15 bytes.
        CopyArray(Message, 0, TotalCmdResp, 6, 15);           //返回标签信息
        return OK;
    }

    /**
     * 15693读安全位
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param StartBlock 起始块
     * @param NumBlock 块数量
     * @param BlockSatus 块状态
     * @param DataBlock 数据
     * @return 返回参数
     */
    public synchronized int M100_15693ReadSafeBit(boolean IsSelect, byte[] CardID, byte StartBlock, byte NumBlock, byte[] BlockSatus, byte[] DataBlock)
    {
        byte[] TotalCmdResp = new byte[3000];
        int[] pResponse = new int[2];
        byte[] TotalCmd = new byte[18];
        byte CardIDlen = 0;

        // Only block numbers 0..127 get through, because the byte is signed.
        if ((StartBlock < 0) || (StartBlock > 255)) {
            return Bad_Parameter;
        }

        if ((NumBlock < 0) || (NumBlock > 255)) {
            return Bad_Parameter;
        }

        CardIDlen = (byte) (IsSelect ? 8 : 0);
        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = (byte) (0x05 + CardIDlen); //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x35;       //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);   //参数

        for (int i = 0; i < CardIDlen; i++)                         //UID
        {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = StartBlock;          //起始块编号
        TotalCmd[7 + CardIDlen] = NumBlock;            //块数量
        TotalCmd[8 + CardIDlen] = 0x03;                //固定结尾
        TotalCmd[9 + CardIDlen] =
                CalXOR(TotalCmd, 9 + CardIDlen);       //计算异或值
        SendData(TotalCmd, 10 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        // This uses the same layout as the read command: pResponse[0] - 9 bytes from [6], then one
        // status byte directly after them. DataBlock must be large enough for pResponse[0] - 9
        // bytes.
        CopyArray(DataBlock, 0, TotalCmdResp, 6, pResponse[0] - 9);    //块内容
        BlockSatus[0] = TotalCmdResp[pResponse[0] - 3];

        return OK;
    }

    /**
     * 15693写DSFID
     * @param IsSelect 是否选择标签
     * @param CardID 卡序列号
     * @param DSFID DSFID
     * @return 返回参数
     */
    public synchronized int M100_15693WriteDSFID(boolean IsSelect, byte[] CardID, byte DSFID)
    {
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[30];

        CardIDlen = (byte) (IsSelect ? 8 : 0);                       //UID
        TotalCmd[0] = STX;                 //固定头为0x02
        TotalCmd[1] = 0x00;                //高字节长度
        // 0x04 + CardIDlen covers module ID, command, flag byte, optional UID and the DSFID byte.
        TotalCmd[2] = (byte) (0x04 + CardIDlen);   //低字节长度
        TotalCmd[3] = 0x48;                //模块ID
        TotalCmd[4] = 0x36;                //命令码
        //参数
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);

        for (int i = 0; i < CardIDlen; i++) {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = DSFID;                //DSFID
        TotalCmd[7 + CardIDlen] = 0x03;                //固定结尾
        TotalCmd[8 + CardIDlen] = CalXOR(TotalCmd, 8 + CardIDlen);  //计算异或值
        SendData(TotalCmd, 9 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)         //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * 15693写AFI
     * @param IsSelect 是否选择标签
     * @param CardID 卡序列号
     * @param AFI AFI
     * @return 返回参数
     */
    public synchronized int M100_15693WriteAFI(boolean IsSelect, byte[] CardID, byte AFI)
    {
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[30];

        CardIDlen = (byte) (IsSelect ? 8 : 0);        //UID
        TotalCmd[0] = STX;                 //固定头为0x02
        TotalCmd[1] = 0x00;                //高字节长度
        // 0x04 + CardIDlen covers module ID, command, flag byte, optional UID and the AFI byte.
        TotalCmd[2] = (byte) (0x04 + CardIDlen);   //低字节长度
        TotalCmd[3] = 0x48;                //模块ID
        TotalCmd[4] = 0x37;                //命令码
        //参数
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);

        for (int i = 0; i < CardIDlen; i++) {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = AFI;   //AFI
        TotalCmd[7 + CardIDlen] = 0x03;   //固定结尾
        TotalCmd[8 + CardIDlen] = CalXOR(TotalCmd, 8 + CardIDlen);  //计算异或值
        SendData(TotalCmd, 9 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)         //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }

        return OK;
    }
}
