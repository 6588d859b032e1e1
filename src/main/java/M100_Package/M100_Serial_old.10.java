package M100_Package;

/**
 * Static helpers for reading PBOC card data through the reader. All state lives in static fields
 * shared by every caller, so two calls running at once would overwrite each other's MeoneyType and
 * track-2 values.
 */
class M100_Serial_old {
    static byte MeoneyType;
    /**
     * Never assigned here, so it keeps Java's default of 0. Every success check in this class
     * compares against it.
     */
    static int OK;
    static int Track_2length;
    // Remaining uses; once exhausted the PBOC read returns OK without touching the card
    private static int UserTime = 0x58;
    static byte[] Track_2Data = new byte[100];
    static byte[] PBOC_5F34 = new byte[10];
    static byte[] PBOC_5F24 = new byte[10];

    /**
     * Contact-card read: reset, PSE, ADF select, processing options, application data, then load
     * init and field 55. Each failed step after the reset returns its own fixed code from 1 to 5,
     * and the underlying error value is dropped. The caller's buffers must fit the copies:
     * Track_2length bytes of track 2, 1 byte of 5F34 and 3 bytes of 5F24.
     */
    public static int M100_PBOCGet55FieldData_JD(byte MeoneyType_PBOC, byte[] Track_2_Data, int[] Track_2_Length, byte[] PBOC_55_Data, int[] PBOC_55_Length, byte[] PBOC_5F34_Data, byte[] PBOC_5F24_Data) {
        byte[] temp = new byte[1024];
        byte[] AID = new byte[100];
        byte[] Commend = new byte[100];
        byte[] Commend_Answer = new byte[100];
        byte[] Commend2 = new byte[100];
        byte[] Commend_Answer2 = new byte[30];
        int[] Commend_Answer2_Length = new int[2];
        int[] Commend_Answer_Length = new int[2];
        byte[] SW = new byte[2];
        byte[] SW2 = new byte[2];
        // The counter drops before the check, so with 0x58 (88) the first 88 calls do the work.
        // Every later call returns OK with none of the output arrays written. Failed calls use up
        // a count too. After about 2^31 further calls the int wraps to a positive value and reads
        // would resume.
        UserTime--;
        if (UserTime < 0) {
            return OK;
        }
        MeoneyType = MeoneyType_PBOC;
        // Status comes back in SW, and temp receives the reset response.
        int Err = M100_CpuCardColdReset(SW, temp, SW2);
        if (Err != OK) {
            return Err;
        }
        // Any other value in the first status byte is reported as -1, which is kept apart from the
        // reset's own error codes.
        if (SW[0] != 0x30) {
            return -1;
        }
        int Err2 = CardPBOCGetPSEAID(AID, Commend, Commend_Answer, Commend_Answer_Length);
        if (Err2 != OK) {
            return 1;
        }
        CopyArray(Commend_Answer2, 0, AID, 0, Commend_Answer_Length[0]);
        // The length passed here is the one the PSE step stored in Commend_Answer_Length[0].
        int Err4 = CardPBOCSelectADF(AID, Commend_Answer_Length[0], Commend2, Commend_Answer2_Length);
        if (Err4 != OK) {
            return 2;
        }
        // temp still holds the reset response, so it is cleared before it is reused as the
        // processing-options output.
        InitArray(temp);
        // Commend_Answer_Length is reused as output here, which replaces the PSE length with the
        // processing-options length.
        int Err5 = CardPBOCGetProOption(Commend2, Commend_Answer2_Length[0], temp, Commend_Answer_Length);
        if (Err5 != OK) {
            return 3;
        }
        int Err6 = CardPBOCReadAppData(temp, Commend_Answer_Length[0]);
        if (Err6 != OK) {
            return 4;
        }
        // Track 2 is copied from the static fields, not from anything returned in this method. The
        // caller gets whatever was last stored in Track_2Data and Track_2length.
        CopyArray(Track_2_Data, 0, Track_2Data, 0, Track_2length);
        Track_2_Length[0] = Track_2length;
        // These buffers are cleared so that load init does not see bytes left over from the PSE
        // exchange.
        InitArray(AID);
        InitArray(Commend);
        InitArray(Commend_Answer);
        int Err7 = CardPBOCInitForLoad(AID, Commend, Commend_Answer, MeoneyType_PBOC);
        if (Err7 != OK) {
            return 5;
        }
        // The return value is ignored. The reported length is always 106 whatever was written into
        // PBOC_55_Data.
        CardPBOCReadIcTLV1(Commend, Commend_Answer, PBOC_55_Data);
        PBOC_55_Length[0] = 106;
        // 5F34 is passed on as a single byte, and 5F24 as exactly 3 bytes, from the static fields.
        PBOC_5F34_Data[0] = PBOC_5F34[0];
        CopyArray(PBOC_5F24_Data, 0, PBOC_5F24, 0, 3);
        // This is reached only on success. The early returns above leave the card powered.
        M100_CpuCardPowerOff();
        return OK;
    }

    /**
     * Contactless variant. It has no usage counter, it powers on instead of cold-resetting, and
     * any step error is passed back unchanged rather than mapped to a step number. It does not
     * fill 5F34 or 5F24, does not power the card off, and reports a field-55 length of 108 instead
     * of 106.
     */
    public static int M100_TypeAPBOCGet55FieldData(byte MeoneyType_PBOC, byte[] Track_2_Data, int[] Track_2_Length, byte[] PBOC_55_Data, int[] PBOC_55_Length) {
        byte[] temp = new byte[1024];
        byte[] AID = new byte[100];
        byte[] Commend = new byte[100];
        byte[] Commend_Answer = new byte[100];
        byte[] Commend2 = new byte[100];
        byte[] Commend_Answer2 = new byte[30];
        int[] Commend_Answer2_Length = new int[2];
        int[] Commend_Answer_Length = new int[2];
        MeoneyType = MeoneyType_PBOC;
        int Err = M100_CPUCardPowerOn(temp);
        if (Err != OK) {
            return Err;
        }
        int Err2 = TypeACardPBOCGetPSEAID(AID, Commend, Commend_Answer, Commend_Answer_Length);
        if (Err2 != OK) {
            return Err2;
        }
        // As in the contact path, the ADF select below takes its length from the PSE answer.
        CopyArray(Commend_Answer2, 0, AID, 0, Commend_Answer_Length[0]);
        int Err3 = TypeACardPBOCSelectADF(AID, Commend_Answer_Length[0], Commend2, Commend_Answer2_Length);
        if (Err3 != OK) {
            return Err3;
        }
        // This clears the power-on response before temp receives the processing-options output.
        InitArray(temp);
        int Err4 = TypeACardPBOCGetProOption(Commend2, Commend_Answer2_Length[0], temp, Commend_Answer_Length);
        if (Err4 != OK) {
            return Err4;
        }
        int Err5 = TypeACardPBOCReadAppData(temp, Commend_Answer_Length[0]);
        if (Err5 != OK) {
            return Err5;
        }
        CopyArray(Track_2_Data, 0, Track_2Data, 0, Track_2length);
        Track_2_Length[0] = Track_2length;
        InitArray(AID);
        InitArray(Commend);
        InitArray(Commend_Answer);
        int Err6 = TypeACardPBOCInitForLoad(AID, Commend, Commend_Answer, MeoneyType_PBOC);
        if (Err6 != OK) {
            return Err6;
        }
        // This uses CardPBOCReadIcTLV, not the TLV1 call used by the contact path. The length
        // below is fixed and is not measured.
        CardPBOCReadIcTLV(Commend, Commend_Answer, PBOC_55_Data);
        PBOC_55_Length[0] = 108;
        return OK;
    }

    /**
     * This formats one byte as two uppercase hex digits. Masking with 255 removes sign extension,
     * so (byte)0x0A gives "0A" and (byte)-1 gives "FF".
     */
    public static String HexToStr(byte bytedata) {
        String nn = Integer.toHexString(bytedata & 255);
        if (nn.length() == 1) {
            nn = "0" + nn;
        }
        String nn2 = nn.toUpperCase();
        return nn2;
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, so {0x01, 0xAB} gives "01 AB
     * " with a trailing space. dataLen must not exceed data.length, or indexing throws. A dataLen
     * of 0 or less gives an empty string.
     */
    public static String ByteArrayToString(byte[] data, int dataLen) {
        String nn = "";
        for (int i = 0; i < dataLen; i++) {
            String st1 = Integer.toHexString(data[i] & 255);
            if (st1.length() == 1) {
                st1 = "0" + st1;
            }
            nn = String.valueOf(nn) + st1.toUpperCase() + " ";
        }
        return nn;
    }

    /**
     * A language of 0 selects the Chinese texts, and any other value selects English. The two
     * tables do not cover the same codes: -3 and 176 exist only in Chinese. Codes 5, 6 and 7 carry
     * different texts in the two languages.
     */
    public static String ErrorCode(int ErrorCode, int language) {
        String TempStr = "";
        if (language != 0) {
            if (ErrorCode == 0) {
                return (TempStr)+"Undefine Command";
            }
            if (ErrorCode == -1) {
                return (TempStr)+"Parameter Error";
            }
            if (ErrorCode == 1) {
                return (TempStr)+"Command Parameter Error";
            }
            if (ErrorCode == 2) {
                return (TempStr)+"Command Data Error";
            }
            if (ErrorCode == 3) {
                return (TempStr)+"Command Do not Excute";
            }
            if (ErrorCode == 4) {
                return (TempStr)+"Command Excute Failed";
            }
            if (ErrorCode == 5) {
                return (TempStr)+"Undefine Command";
            }
            if (ErrorCode == 6) {
                return (TempStr)+"Power Error, Vlotage is exceed 13V";
            }
            if (ErrorCode == 7) {
                return (TempStr)+"Power Error, Vlotage is less than 10V";
            }
            if (ErrorCode == 8) {
                return (TempStr)+"Sensor Error";
            }
            if (ErrorCode == 10) {
                return (TempStr)+"Card jam";
            }
            if (ErrorCode == 11) {
                return (TempStr)+"Open the valve failure";
            }
            if (ErrorCode == 12) {
                return (TempStr)+"Card Error,have long Card";
            }
            if (ErrorCode == 13) {
                return (TempStr)+"Card Error,have short Card";
            }
            if (ErrorCode == 14) {
                return (TempStr)+"Back Enter Card TimeOut";
            }
            if (ErrorCode == 33) {
                return (TempStr)+"CPU Card Reset Failed";
            }
            if (ErrorCode == 34) {
                return (TempStr)+"T=0 CPU Card Command Excute Failed";
            }
            if (ErrorCode == 35) {
                return (TempStr)+"T=1 CPU Card request Memory Failed";
            }
            if (ErrorCode == 36) {
                return (TempStr)+"T=1 CPU Card Command Excute Failed";
            }
            if (ErrorCode == 48) {
                return (TempStr)+"SAM Card Reset Failed";
            }
            if (ErrorCode == 49) {
                return (TempStr)+"T=0 SAM Card Command Excute Failed";
            }
            if (ErrorCode == 50) {
                return (TempStr)+"T=1 SAM Card request Memory Failed";
            }
            if (ErrorCode == 51) {
                return (TempStr)+"T=1 SAM Card Command Excute Failed";
            }
            if (ErrorCode == 64) {
                return (TempStr)+"No Card in RF Position,RF Option Command  Do not Excute";
            }
            if (ErrorCode == 65) {
                return (TempStr)+"Detect Card Failed";
            }
            if (ErrorCode == 66) {
                return (TempStr)+"Get Card ID Failed";
            }
            if (ErrorCode == 67) {
                return (TempStr)+"Verify PassWord Failed";
            }
            if (ErrorCode == 68) {
                return (TempStr)+"Choose Card Error";
            }
            if (ErrorCode == 69) {
                return (TempStr)+"Read Data Failed";
            }
            if (ErrorCode == 70) {
                return (TempStr)+"Write Data Failed";
            }
            if (ErrorCode == 80) {
                return (TempStr)+"IC Card Position have no Card，IC Card Command Do not Excute";
            }
            if (ErrorCode == 81) {
                return (TempStr)+"AT24 Type Card Read Data Failed";
            }
            if (ErrorCode == 82) {
                return (TempStr)+"AT24 Type Card Write Data Failed";
            }
            if (ErrorCode == 83) {
                return (TempStr)+"AT45DB041 Card Reset Failed";
            }
            if (ErrorCode == 86) {
                return (TempStr)+"AT88S1608 Card Reset Failed";
            }
            if (ErrorCode == 87) {
                return (TempStr)+"AT88S1608 Card Verify PassWord Error";
            }
            if (ErrorCode == 88) {
                return (TempStr)+"AT88S1608 Card Read Data Error";
            }
            if (ErrorCode == 89) {
                return (TempStr)+"AT88S1608 Card Write Data Error";
            }
            if (ErrorCode == 90) {
                return (TempStr)+"AT88S1608 Card Write Fuse Error";
            }
            if (ErrorCode == 91) {
                return (TempStr)+"AT88S1608 Card Initialization Verify Error";
            }
            if (ErrorCode == 92) {
                return (TempStr)+"AT88S1608 Card Verify Authentication Error";
            }
            if (ErrorCode == 93) {
                return (TempStr)+"AT88S102 Card Reset Error";
            }
            if (ErrorCode == 94) {
                return (TempStr)+"AT88S102 Card Verify PassWord Error";
            }
            if (ErrorCode == 95) {
                return (TempStr)+"AT88S102 Card Damage";
            }
            if (ErrorCode == 96) {
                return (TempStr)+"AT88S102 Card Erase Option Failed";
            }
            if (ErrorCode == 97) {
                return (TempStr)+"AT88S102 Card Write Option Failed";
            }
            if (ErrorCode == 98) {
                return (TempStr)+"AT88S102 Card Set PassWord Error";
            }
            if (ErrorCode == 99) {
                return (TempStr)+"AT88S1604 Card Reset Error";
            }
            if (ErrorCode == 100) {
                return (TempStr)+"AT88S1604 Card Verify PassWord Error";
            }
            if (ErrorCode == 101) {
                return (TempStr)+"AT88S1604 Card Damage";
            }
            if (ErrorCode == 102) {
                return (TempStr)+"AT88S1604 Card Erase Option Failed";
            }
            if (ErrorCode == 103) {
                return (TempStr)+"AT88S1604 Card Write Option Failed";
            }
            if (ErrorCode == 104) {
                return (TempStr)+"AT88S1604 Card Read Option Failed";
            }
            if (ErrorCode == 105) {
                return (TempStr)+"SLE4442 Card Reset Error";
            }
            if (ErrorCode == 106) {
                return (TempStr)+"SLE4442 Card Damage";
            }
            if (ErrorCode == 107) {
                return (TempStr)+"SLE4442 Card PassWord Error";
            }
            if (ErrorCode == 112) {
                return (TempStr)+"SLE4428 Card Reset Error";
            }
            if (ErrorCode == 113) {
                return (TempStr)+"SLE4428 Card Damage";
            }
            if (ErrorCode == 114) {
                return (TempStr)+"SLE4428 Card Verify PassWord Error";
            }
            if (ErrorCode == 115) {
                return (TempStr)+"SLE4428 Card Set PassWord Error";
            }
            if (ErrorCode == 128) {
                return (TempStr)+"Card leave RF Position";
            }
            if (ErrorCode == 129) {
                return (TempStr)+"No Suuport CID";
            }
            if (ErrorCode == -123) {
                return (TempStr)+"APDU CMD Excute Failed";
            }
            if (ErrorCode == -122) {
                return (TempStr)+"Have No Right Option Serial";
            }
            if (ErrorCode == -121) {
                return (TempStr)+"STX Check Error";
            }
            if (ErrorCode == -120) {
                return (TempStr)+"ACK Check Error";
            }
            if (ErrorCode == -124) {
                return (TempStr)+"Wrong Card Type";
            }
            if (ErrorCode == -200) {
                return (TempStr)+"Bad Parameter";
            }
            if (ErrorCode == -101) {
                return (TempStr)+"Open Serial Error";
            }
            if (ErrorCode == -102) {
                return (TempStr)+"Set Serial Parameter Error";
            }
            if (ErrorCode == -103) {
                return (TempStr)+"Read Data Error";
            }
            if (ErrorCode == -104) {
                return (TempStr)+"Read Data length Error";
            }
            if (ErrorCode == -105) {
                return (TempStr)+"Close Serial Error";
            }
            if (ErrorCode == -106) {
                return (TempStr)+"Write one byte Error";
            }
            if (ErrorCode == -107) {
                return (TempStr)+"Write data Error";
            }
            // Codes 73 and 74 are checked last. Any code not matched above or here gets the
            // English fallback text.
            if (ErrorCode != 73) {
				if (ErrorCode == 74) {
					return (TempStr)+"Decrease Value Failed";
				}
				return (TempStr)+"Undefine Error Code";
			}
            return (TempStr)+"Increase Value Failed";
        }
        if (ErrorCode == 0) {
            return TempStr+"未定义的命令";
        }
        if (ErrorCode == -1) {
            return TempStr+"一般错误";
        }
        if (ErrorCode == 1) {
            return TempStr+"命令参数错误";
        }
        if (ErrorCode == 2) {
            return TempStr+"命令数据错误";
        }
        if (ErrorCode == 3) {
            return TempStr+"命令不能执行";
        }
        if (ErrorCode == -3) {
            return TempStr+"进卡超时";
        }
        if (ErrorCode == 4) {
            return TempStr+"命令执行失败";
        }
        if (ErrorCode == 5) {
            return TempStr+"电源错误，过高>13v";
        }
        if (ErrorCode == 6) {
            return TempStr+"电源错误，过低<10v";
        }
        if (ErrorCode == 7) {
            return TempStr+"主电源过低或不存在";
        }
        if (ErrorCode == 8) {
            return TempStr+"传感器异常";
        }
        if (ErrorCode == 10) {
            return TempStr+"卡片堵塞";
        }
        if (ErrorCode == 11) {
            return TempStr+"打开闸门失败";
        }
        if (ErrorCode == 12) {
            return TempStr+"卡片异常，有长卡";
        }
        if (ErrorCode == 13) {
            return TempStr+"卡片异常，有短卡";
        }
        if (ErrorCode == 14) {
            return TempStr+"后进卡超时";
        }
        if (ErrorCode == 33) {
            return TempStr+"CPU卡复位失败";
        }
        if (ErrorCode == 34) {
            return TempStr+"T=0的CPU卡片命令执行失败";
        }
        if (ErrorCode == 35) {
            return TempStr+"T=1的CPU卡片容量请求失败";
        }
        if (ErrorCode == 36) {
            return TempStr+"T=1的CPU卡片命令执行失败";
        }
        if (ErrorCode == 48) {
            return TempStr+"SAM卡片复位失败";
        }
        if (ErrorCode == 49) {
            return TempStr+"T=0的SAM卡命令执行失败";
        }
        if (ErrorCode == 50) {
            return TempStr+"T=1的SAM卡容量请求失败";
        }
        if (ErrorCode == 51) {
            return TempStr+"T=1的SAM卡命令执行失败";
        }
        if (ErrorCode == 64) {
            return TempStr+"射频卡位置无卡,射频卡的操作命令不能执行";
        }
        if (ErrorCode == 65) {
            return TempStr+"寻卡失败";
        }
        if (ErrorCode == 66) {
            return TempStr+"读序列号失败";
        }
        if (ErrorCode == 67) {
            return TempStr+"验证密码错误";
        }
        if (ErrorCode == 68) {
            return TempStr+"选择卡片错误";
        }
        if (ErrorCode == 69) {
            return TempStr+"读数据失败";
        }
        if (ErrorCode == 70) {
            return TempStr+"写数据失败";
        }
        if (ErrorCode == 80) {
            return TempStr+"IC卡位置无卡片，IC卡命令不能执行";
        }
        if (ErrorCode == 81) {
            return TempStr+"AT24系列卡读数据失败";
        }
        if (ErrorCode == 82) {
            return TempStr+"AT24系列卡写数据失败";
        }
        if (ErrorCode == 83) {
            return TempStr+"AT45DB041卡片复位失败";
        }
        if (ErrorCode == 86) {
            return TempStr+"AT88S1608卡片复位失败";
        }
        if (ErrorCode == 87) {
            return TempStr+"AT88S1608卡片密码校验错误";
        }
        if (ErrorCode == 88) {
            return TempStr+"AT88S1608卡片读数据错误";
        }
        if (ErrorCode == 89) {
            return TempStr+"AT88S1608卡片写数据错误";
        }
        if (ErrorCode == 90) {
            return TempStr+"AT88S1608卡片写熔丝错误";
        }
        if (ErrorCode == 91) {
            return TempStr+"AT88S1608卡片初始化认证错误";
        }
        if (ErrorCode == 92) {
            return TempStr+"AT88S1608卡片校验认证错误";
        }
        if (ErrorCode == 93) {
            return TempStr+"AT88S102卡片复位错误";
        }
        if (ErrorCode == 94) {
            return TempStr+"AT88S102卡片校验密码错误";
        }
        if (ErrorCode == 95) {
            return TempStr+"AT88S102卡片报销";
        }
        if (ErrorCode == 96) {
            return TempStr+"AT88S102擦拭操作失败";
        }
        if (ErrorCode == 97) {
            return TempStr+"AT88S102写操作失败";
        }
        if (ErrorCode == 98) {
            return TempStr+"AT88S102设置密码错误";
        }
        if (ErrorCode == 99) {
            return TempStr+"AT88S1604复位错误";
        }
        if (ErrorCode == 100) {
            return TempStr+"AT88S1604校验密码错误";
        }
        if (ErrorCode == 101) {
            return TempStr+"AT88S1604卡片报销";
        }
        if (ErrorCode == 102) {
            return TempStr+"AT88S1604擦除错误";
        }
        if (ErrorCode == 103) {
            return TempStr+"AT88S1604写错误";
        }
        if (ErrorCode == 104) {
            return TempStr+"AT88S1604读错误";
        }
        if (ErrorCode == 105) {
            return TempStr+"SLE4442复位错误";
        }
        if (ErrorCode == 106) {
            return TempStr+"SLE4442卡片报销";
        }
        if (ErrorCode == 107) {
            return TempStr+"SLE4442卡片密码错误";
        }
        if (ErrorCode == 112) {
            return TempStr+"SLE4428复位失败";
        }
        if (ErrorCode == 113) {
            return TempStr+"SLE4428卡片报销";
        }
        if (ErrorCode == 114) {
            return TempStr+"SLE4428卡片密码校验错误";
        }
        if (ErrorCode == 115) {
            return TempStr+"SLE4428设置密码错误";
        }
        if (ErrorCode == 128) {
            return TempStr+"卡片离开射频位置";
        }
        if (ErrorCode == 129) {
            return TempStr+"卡片不支持CID";
        }
        if (ErrorCode == 176) {
            return TempStr+"APDU命令操作失败";
        }
        if (ErrorCode == -123) {
            return TempStr+"APDU命令执行时未成功";
        }
        if (ErrorCode == -122) {
            return TempStr+"无权限操作串口";
        }
        if (ErrorCode == -121) {
            return TempStr+"STX验证错误";
        }
        if (ErrorCode == -120) {
            return TempStr+"ACK验证错误";
        }
        if (ErrorCode == -124) {
            return TempStr+"错误卡类型";
        }
        if (ErrorCode == -200) {
            return TempStr+"参数错误";
        }
        if (ErrorCode == -101) {
            return TempStr+"串口打开错误";
        }
        if (ErrorCode == -102) {
            return TempStr+"串口参数设置错误";
        }
        if (ErrorCode == -103) {
            return TempStr+"串口读取数据错误";
        }
        if (ErrorCode == -104) {
            return TempStr+"串口读取数据长度错误";
        }
        if (ErrorCode == -105) {
            return TempStr+"串口关闭错误";
        }
        if (ErrorCode == -106) {
            return TempStr+"串口写入单个字节错误";
        }
        if (ErrorCode == -107) {
            return TempStr+"串口写入多个字节错误";
        }
        if (ErrorCode == 73) {
            return TempStr+"增值失败";
        }
        if (ErrorCode == 74) {
            return TempStr+"减值失败";
        }
        // In the Chinese branch an unmatched code returns TempStr unchanged and gets no fallback
        // text, unlike the English branch.
        return TempStr;
    }

}
