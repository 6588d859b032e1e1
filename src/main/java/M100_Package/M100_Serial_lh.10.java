package M100_Package;

public class M100_Serial_lh {

    /**
     * Shared by every instance because it is static, and only the contact-card method counts it
     * down. Starting at 88, calls 1 to 88 reach the card; from call 89 on the method returns OK at
     * once and leaves every output array untouched.
     */
    private static int UserTime = 88;

    static int OK = 0x0, ERR = -1;                    //命令结果


    /**
     * Static, so the last transaction type written by either read method is seen by every
     * instance.
     */
    static byte MeoneyType;                         //PBOC交易类型

    static byte[] Track_2Data = new byte[100];      //磁道2数据
    static int Track_2length;                        //磁道2数据长度



    /**
     * Only byte 0 of this array is copied to callers.
     */
    static byte[] PBOC_5F34 = new byte[10];         //卡序列号
    /**
     * Only bytes 0 to 2 of this array are copied to callers.
     */
    static byte[] PBOC_5F24 = new byte[10];         //卡有效期


    /**
     * 55域数据读取(接触式CPU卡)
     *
     * @param Meoney    PBOC交易类型
     * @param Track2    返回的磁道2数据
     * @param Track2Len 返回的磁道2数据长度
     * @param Data55Hex 返回的55域数据
     * @param Data55Len 返回的55域数据长度
     * @param SeriesNo  返回的卡序列号
     * @param ValidDate 返回的卡有效期
     * @return 0 : 执行成功 -1 : 复位应答不符 1-5 : 出错的步骤 其他 : 复位命令错误代码
     */
    public synchronized int M100_PBOCGet55FieldData_JD(byte Meoney, byte[] Track2, int[] Track2Len, byte[] Data55Hex, int[] Data55Len, byte[] SeriesNo, byte[] ValidDate) {
        // This buffer is reused. It first receives reset data, and later the processing-options
        // response that is parsed in step 4.
        byte[] Dirver = new byte[1024];
        byte[] SFI = new byte[100];
        byte[] DOL = new byte[100];
        byte[] PDOL = new byte[100];
        byte[] ADF = new byte[100];
        // Lc1 is reused too. It first holds the AID length from step 1 and is then overwritten
        // with the processing-options response length in step 3.
        int[] Lc1 = new int[2];
        int[] Lc2 = new int[2];
        byte[] ATR = new byte[2];
        byte[] RspCode = new byte[2];
        byte[] PSE_AID = new byte[30];

        // 可用次数用尽后不再读卡,直接返回OK
        UserTime--;
        // The decrement comes before the test, so the count keeps falling on each call after the
        // limit. For example, the value is 0 after call 88 and -1 on call 89, which is the first
        // skipped call.
        if (UserTime < 0) {
            return OK;
        }

        MeoneyType = Meoney;

        // A nonzero reset code is returned unchanged. Codes from the later steps are replaced by
        // the fixed step numbers 1 to 5.
        int iRet = M100_CpuCardColdReset(ATR, Dirver, RspCode);

        if (iRet != OK) {
            return iRet;
        }

        //检查复位应答
        if (ATR[0] != 0x30) {
            return -1;
        }

        iRet = CardPBOCGetPSEAID(DOL, PDOL, SFI, Lc1);

        if (iRet != OK) {
            // The helper's own error code is dropped here. Callers only learn which step failed: 1
            // PSE/AID, 2 select, 3 processing options, 4 read data, 5 init for load.
            return 1;
        }

        CopyArray(PSE_AID, 0, DOL, 0, Lc1[0]);

        iRet = CardPBOCSelectADF(DOL, Lc1[0], ADF, Lc2);

        if (iRet != OK) {
            return 2;
        }

        // Reset Dirver before reuse, so the response from step 3 does not sit on top of the reset
        // bytes.
        InitArray(Dirver);
        iRet = CardPBOCGetProOption(ADF, Lc2[0], Dirver, Lc1);

        if (iRet != OK) {
            return 3;
        }

        iRet = CardPBOCReadAppData(Dirver, Lc1[0]);

        if (iRet != OK) {
            return 4;
        }

        // Track2 must be at least Track_2length bytes long. The value comes from the static
        // fields, so it can be left over from an earlier call if the read did not refresh it.
        CopyArray(Track2, 0, Track_2Data, 0, Track_2length);
        Track2Len[0] = Track_2length;

        // DOL, PDOL and SFI are reset for reuse by the load-initialisation step, which refills
        // them for the 55-field read.
        InitArray(DOL);
        InitArray(PDOL);
        InitArray(SFI);

        iRet = CardPBOCInitForLoad(DOL, PDOL, SFI, Meoney);

        if (iRet != OK) {
            return 5;
        }

        CardPBOCReadIcTLV1(PDOL, SFI, Data55Hex);
        // The length is fixed at 106, and the return value of the read above is not checked.
        // Data55Hex must hold at least 106 bytes. The TypeA path uses a different reader and
        // reports 108.
        Data55Len[0] = 106;	//返回55域长度

        // Only the first byte of the card sequence number is returned.
        SeriesNo[0] = PBOC_5F34[0];
        // Exactly three expiry-date bytes are copied, so ValidDate needs room for 3.
        CopyArray(ValidDate, 0, PBOC_5F24, 0, 3);

        // Power-off runs only on this success path. Every earlier return leaves the card in
        // whatever state the failed step left it.
        M100_CpuCardPowerOff();

        return OK;
    }


    /**
     * 55域数据读取(TypeA卡)
     *
     * @param Meoney    PBOC交易类型
     * @param Track2    返回的磁道2数据
     * @param Track2Len 返回的磁道2数据长度
     * @param Data55Hex 返回的55域数据
     * @param Data55Len 返回的55域数据长度
     * @return 0 : 执行成功 非0 : 出错步骤的错误代码
     */
    public synchronized int M100_TypeAPBOCGet55FieldData(byte Meoney, byte[] Track2, int[] Track2Len, byte[] Data55Hex, int[] Data55Len) {
        byte[] Dirver = new byte[1024];
        byte[] SFI = new byte[100];
        byte[] DOL = new byte[100];
        byte[] PDOL = new byte[100];
        byte[] ADF = new byte[100];
        byte[] PSE_AID = new byte[30];
        int[] Lc1 = new int[2];
        int[] Lc2 = new int[2];

        MeoneyType = Meoney;

        int iRet;
        // Power-on writes into Dirver, which is reset again before step 3 reuses it.
        iRet = M100_CPUCardPowerOn(Dirver);
        if (iRet != OK) return iRet;

        iRet = TypeACardPBOCGetPSEAID(DOL, PDOL, SFI, Lc1);
        if (iRet != OK) return iRet;

        CopyArray(PSE_AID, 0, DOL, 0, Lc1[0]);

        iRet = TypeACardPBOCSelectADF(DOL, Lc1[0], ADF, Lc2);
        if (iRet != OK) return iRet;

        InitArray(Dirver);
        iRet = TypeACardPBOCGetProOption(ADF, Lc2[0], Dirver, Lc1);
        if (iRet != OK) return iRet;

        iRet = TypeACardPBOCReadAppData(Dirver, Lc1[0]);
        if (iRet != OK) return iRet;

        CopyArray(Track2, 0, Track_2Data, 0, Track_2length);
        Track2Len[0] = Track_2length;


        InitArray(DOL);
        InitArray(PDOL);
        InitArray(SFI);
        iRet = TypeACardPBOCInitForLoad(DOL, PDOL, SFI, Meoney);
        if (iRet != OK) return iRet;

        CardPBOCReadIcTLV(PDOL, SFI, Data55Hex);
        // Fixed length 108, reported whatever the reader actually filled. Data55Hex must hold at
        // least 108 bytes.
        Data55Len[0] = 108;//返回55域长度

        return OK;
    }

    /**
     * 根据命令返回值获取当前错误状态信息
     *
     * @param iErrorCode :返回代码
     * @param choice     :选择语言 0为中文 非0为英文
     * @return :错误代码描述
     */
    public synchronized String ErrorCode(int iErrorCode, int choice) {
        String str = "";

        // 0 selects Chinese text and any other value selects English. An unknown code gives an
        // empty string in Chinese and "Undefine Error Code" in English.
        if (choice == 0) {
            switch (iErrorCode) {
                case 7:
                    str = "主电源过低或不存在";
                    break;

                case -999:
                    str = "";
                    break;

                case -998:
                    str = "";
                    break;

                case 0:
                    str = "未定义的命令";
                    break;

                case 1:
                    str = "命令参数错误";
                    break;

                case -1:
                    str = "一般错误";
                    break;

                case 2:
                    str = "命令数据错误";
                    break;

                case -3:
                    str = "进卡超时";
                    break;

                case 5:
                    str = "电源错误，过高>13v";
                    break;

                case 3:
                    str = "命令不能执行";
                    break;
                case 4:
                    str = "命令执行失败";
                    break;

                case 6:
                    str = "电源错误，过低<10v";
                    break;

                case 8:
                    str = "传感器异常";
                    break;

                case 74:
                    str = "减值失败";
                    break;

                case 73:
                    str = "增值失败";
                    break;


                case 10:
                    str = "卡片堵塞";
                    break;
                case 11:
                    str = "打开闸门失败";
                    break;
                case 12:
                    str = "卡片异常，有长卡";
                    break;
                case 13:
                    str = "卡片异常，有短卡";
                    break;
                case 14:
                    str = "后进卡超时";
                    break;

                case 33:
                    str = "CPU卡复位失败";
                    break;
                case 34:
                    str = "T=0的CPU卡片命令执行失败";
                    break;
                case 35:
                    str = "T=1的CPU卡片容量请求失败";
                    break;
                case 36:
                    str = "T=1的CPU卡片命令执行失败";
                    break;

                case 48:
                    str = "SAM卡片复位失败";
                    break;
                case 49:
                    str = "T=0的SAM卡命令执行失败";
                    break;
                case 50:
                    str = "T=1的SAM卡容量请求失败";
                    break;
                case 51:
                    str = "T=1的SAM卡命令执行失败";
                    break;

                case 64:
                    str = "射频卡位置无卡,射频卡的操作命令不能执行";
                    break;
                case 65:
                    str = "寻卡失败";
                    break;
                case 66:
                    str = "读序列号失败";
                    break;
                case 67:
                    str = "验证密码错误";
                    break;
                case 68:
                    str = "选择卡片错误";
                    break;
                case 69:
                    str = "读数据失败";
                    break;
                case 70:
                    str = "写数据失败";
                    break;

                case 128:
                    str = "卡片离开射频位置";
                    break;
                case 129:
                    str = "卡片不支持CID";
                    break;

                case 80:
                    str = "IC卡位置无卡片，IC卡命令不能执行";
                    break;
                case 81:
                    str = "AT24系列卡读数据失败";
                    break;
                case 82:
                    str = "AT24系列卡写数据失败";
                    break;


                case 83:
                    str = "AT45DB041卡片复位失败";
                    break;

                case 86:
                    str = "AT88S1608卡片复位失败";
                    break;
                case 87:
                    str = "AT88S1608卡片密码校验错误";
                    break;
                case 88:
                    str = "AT88S1608卡片读数据错误";
                    break;
                case 89:
                    str = "AT88S1608卡片写数据错误";
                    break;

                case 90:
                    str = "AT88S1608卡片写熔丝错误";
                    break;
                case 91:
                    str = "AT88S1608卡片初始化认证错误";
                    break;
                case 92:
                    str = "AT88S1608卡片校验认证错误";
                    break;

                case 93:
                    str = "AT88S102卡片复位错误";
                    break;
                case 94:
                    str = "AT88S102卡片校验密码错误";
                    break;
                case 95:
                    str = "AT88S102卡片报销";
                    break;
                case 96:
                    str = "AT88S102擦拭操作失败";
                    break;
                case 97:
                    str = "AT88S102写操作失败";
                    break;
                case 98:
                    str = "AT88S102设置密码错误";
                    break;

                case 99:
                    str = "AT88S1604复位错误";
                    break;
                case 100:
                    str = "AT88S1604校验密码错误";
                    break;
                case 101:
                    str = "AT88S1604卡片报销";
                    break;
                case 102:
                    str = "AT88S1604擦除错误";
                    break;
                case 103:
                    str = "AT88S1604写错误";
                    break;
                case 104:
                    str = "AT88S1604读错误";
                    break;

                case 105:
                    str = "SLE4442复位错误";
                    break;
                case 106:
                    str = "SLE4442卡片报销";
                    break;
                case 107:
                    str = "SLE4442卡片密码错误";
                    break;

                case 112:
                    str = "SLE4428复位失败";
                    break;
                case 113:
                    str = "SLE4428卡片报销";
                    break;
                case 114:
                    str = "SLE4428卡片密码校验错误";
                    break;
                case 115:
                    str = "SLE4428设置密码错误";
                    break;

                case 176:
                    str = "APDU命令操作失败";
                    break;

                case -101:
                    str = "串口打开错误";
                    break;
                case -102:
                    str = "串口参数设置错误";
                    break;
                case -103:
                    str = "串口读取数据错误";
                    break;
                case -104:
                    str = "串口读取数据长度错误";
                    break;
                case -105:
                    str = "串口关闭错误";
                    break;
                case -106:
                    str = "串口写入单个字节错误";
                    break;
                case -107:
                    str = "串口写入多个字节错误";
                    break;

                case -120:
                    str = "ACK验证错误";
                    break;
                case -121:
                    str = "STX验证错误";
                    break;
                case -122:
                    str = "无权限操作串口";
                    break;

                case -124:
                    str = "错误卡类型";
                    break;

                case -200:
                    str = "参数错误";
                    break;

                case -123:
                    str = "APDU命令执行时未成功";
                    break;

                default:
                    str = "";
                    break;
            }

        } else {

            switch (iErrorCode) {
                case 7:
                    str = "Power Error, Vlotage is less than 10V";
                    break;

                case 0:
                    str = "Undefine Command";
                    break;

                case 1:
                    str = "Command Parameter Error";
                    break;

                case 2:
                    str = "Command Data Error";
                    break;

                case 74:
                    str = "Decrease Value Failed";
                    break;

                case 73:
                    str = "Increase Value Failed";
                    break;

                case 5:
                    str = "Undefine Command";
                    break;

                case 3:
                    str = "Command Do not Excute";
                    break;
                case 4:
                    str = "Command Excute Failed";
                    break;

                case 6:
                    str = "Power Error, Vlotage is exceed 13V";
                    break;

                case 8:
                    str = "Sensor Error";
                    break;

                case 10:
                    str = "Card jam";
                    break;
                case 11:
                    str = "Open the valve failure";
                    break;
                case 12:
                    str = "Card Error,have long Card";
                    break;
                case 13:
                    str = "Card Error,have short Card";
                    break;
                case 14:
                    str = "Back Enter Card TimeOut";
                    break;

                case 33:
                    str = "CPU Card Reset Failed";
                    break;
                case 34:
                    str = "T=0 CPU Card Command Excute Failed";
                    break;
                case 35:
                    str = "T=1 CPU Card request Memory Failed";
                    break;
                case 36:
                    str = "T=1 CPU Card Command Excute Failed";
                    break;

                case 48:
                    str = "SAM Card Reset Failed";
                    break;
                case 49:
                    str = "T=0 SAM Card Command Excute Failed";
                    break;
                case 50:
                    str = "T=1 SAM Card request Memory Failed";
                    break;
                case 51:
                    str = "T=1 SAM Card Command Excute Failed";
                    break;

                case 64:
                    str = "No Card in RF Position,RF Option Command  Do not Excute";
                    break;
                case 65:
                    str = "Detect Card Failed";
                    break;
                case 66:
                    str = "Get Card ID Failed";
                    break;
                case 67:
                    str = "Verify PassWord Failed";
                    break;
                case 68:
                    str = "Choose Card Error";
                    break;
                case 69:
                    str = "Read Data Failed";
                    break;
                case 70:
                    str = "Write Data Failed";
                    break;

                case 128:
                    str = "Card leave RF Position";
                    break;
                case 129:
                    str = "No Suuport CID";
                    break;

                case 80:
                    str = "IC Card Position have no Card，IC Card Command Do not Excute";
                    break;
                case 81:
                    str = "AT24 Type Card Read Data Failed";
                    break;
                case 82:
                    str = "AT24 Type Card Write Data Failed";
                    break;
                case 83:
                    str = "AT45DB041 Card Reset Failed";
                    break;

                case 86:
                    str = "AT88S1608 Card Reset Failed";
                    break;
                case 87:
                    str = "AT88S1608 Card Verify PassWord Error";
                    break;
                case 88:
                    str = "AT88S1608 Card Read Data Error";
                    break;
                case 89:
                    str = "AT88S1608 Card Write Data Error";
                    break;

                case 90:
                    str = "AT88S1608 Card Write Fuse Error";
                    break;
                case 91:
                    str = "AT88S1608 Card Initialization Verify Error";
                    break;
                case 92:
                    str = "AT88S1608 Card Verify Authentication Error";
                    break;

                case 93:
                    str = "AT88S102 Card Reset Error";
                    break;
                case 94:
                    str = "AT88S102 Card Verify PassWord Error";
                    break;
                case 95:
                    str = "AT88S102 Card Damage";
                    break;
                case 96:
                    str = "AT88S102 Card Erase Option Failed";
                    break;
                case 97:
                    str = "AT88S102 Card Write Option Failed";
                    break;
                case 98:
                    str = "AT88S102 Card Set PassWord Error";
                    break;

                case 99:
                    str = "AT88S1604 Card Reset Error";
                    break;
                case 100:
                    str = "AT88S1604 Card Verify PassWord Error";
                    break;
                case 101:
                    str = "AT88S1604 Card Damage";
                    break;
                case 102:
                    str = "AT88S1604 Card Erase Option Failed";
                    break;
                case 103:
                    str = "AT88S1604 Card Write Option Failed";
                    break;
                case 104:
                    str = "AT88S1604 Card Read Option Failed";
                    break;

                case 105:
                    str = "SLE4442 Card Reset Error";
                    break;
                case 106:
                    str = "SLE4442 Card Damage";
                    break;
                case 107:
                    str = "SLE4442 Card PassWord Error";
                    break;

                case 112:
                    str = "SLE4428 Card Reset Error";
                    break;
                case 113:
                    str = "SLE4428 Card Damage";
                    break;
                case 114:
                    str = "SLE4428 Card Verify PassWord Error";
                    break;
                case 115:
                    str = "SLE4428 Card Set PassWord Error";
                    break;

                case -101:
                    str = "Open Serial Error";
                    break;
                case -102:
                    str = "Set Serial Parameter Error";
                    break;
                case -103:
                    str = "Read Data Error";
                    break;
                case -104:
                    str = "Read Data length Error";
                    break;
                case -105:
                    str = "Close Serial Error";
                    break;
                case -106:
                    str = "Write one byte Error";
                    break;
                case -107:
                    str = "Write data Error";
                    break;

                case -120:
                    str = "ACK Check Error";
                    break;
                case -121:
                    str = "STX Check Error";
                    break;
                case -122:
                    str = "Have No Right Option Serial";
                    break;

                case -124:
                    str = "Wrong Card Type";
                    break;

                case -1:  // 参数错误
                    str = "Parameter Error";
                    break;

                case -200:  // 参数错误
                    str = "Bad Parameter";
                    break;

                case -123:
                    str = "APDU CMD Excute Failed";
                    break;

                default:
                    str = "Undefine Error Code";
                    break;
            }
        }

        return str;
    }

    /**
     * 字节转16进制字符串
     *
     * @param b 字节
     * @return 返回对应字节的16进制字符串
     */
    public static String HexToStr(byte b) {
        String str;

        // The mask keeps a negative byte from sign-extending. Without it, (byte)0xFF would print
        // as "ffffffff" rather than "FF".
        int value = b & 0xff;
        String s = Integer.toHexString(value);
        // Pad to two digits, for example 0x0A gives "a", which becomes "0A".
        if (s.length() == 1) {
            str = "0" + s;
        } else {
            str = s;
        }

        return str.toUpperCase();
    }

    /**
     * 字节组转字符转 每个字节被分割开,字节与字节之间有一个空格
     *
     * @param pBuf 字节组
     * @param iLen 要转换的字节
     * @return 返回对应字节组的16进制字符串
     */
    public static String ByteArrayToString(byte[] pBuf, int iLen) {
        String str = "";
        // Reads pBuf[0] up to pBuf[iLen-1], so iLen must not exceed pBuf.length. iLen 0 returns
        // "".
        for (int k = 0; k < iLen; k++) {
            String tempStr = Integer.toHexString(pBuf[k] & 0xff);
            if (tempStr.length() == 1) {
                tempStr = "0" + tempStr;

            }
            // Every byte, including the last, is followed by a space. For example, {0x1F,
            // (byte)0xA0} with iLen 2 gives "1F A0 ".
            str = str + tempStr.toUpperCase() + " ";
        }
        return str;
    }

    /**
     * 设置LED灯闪烁频率
     *
     * @param iLedColor 灯的颜色
     * @param iRateTime 闪烁平率
     * @return 命令执行代码 0 : 成功 非0 : 命令执行错误代码
     */
    public synchronized int M100_SetLedFlickerRate(byte iLedColor, byte iRateTime) {
        byte[] sData = new byte[8];
        byte LRC = 0;
        int[] iSize = new int[2];

        byte[] pBuf = new byte[100];

        // The frame is STX 0x02, a two-byte length 0x0003 covering the three bytes colour, command
        // and rate, then ETX 0x03, then the check byte at index 7.
        sData[0] = 0x02;
        sData[1] = 0x00;    // 数据域长度
        sData[2] = 0x03;  //LEN
        sData[3] = iLedColor;    // LED颜色
        sData[4] = 0x33;    // 命令码
        sData[5] = iRateTime;
        sData[6] = 0x03;

        // sData[7] is still 0 when the 8-byte span is passed, so including it adds nothing to an
        // XOR of the frame.
        LRC = CalXOR(sData, 8);
        sData[7] = LRC;

        // The send result is not checked. Any failure shows up only through the reply read that
        // follows.
        SendData(sData, 8);  //发送数据

        int iRet = CommandEX(pBuf, iSize);
        if (iRet != OK) {
            return iRet;
        }

        // The reply must echo the LED colour byte at index 4. Otherwise the frame belongs to some
        // other command, and ERR is returned.
        if (pBuf[4] != sData[3]) {
            return ERR;
        }
        // Any status other than 0x50 returns the device code at pBuf[6]. Because it is a byte
        // widened to int, a code above 0x7F comes back negative, for example 0x80 becomes -128.
        if (pBuf[3] != 0x50) {
            return pBuf[6];
        }

        return OK;
    }

}
