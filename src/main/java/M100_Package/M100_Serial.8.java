package M100_Package;

import com.lanmemex.callback.CallBackInterface;
import com.lanmemex.pboc.ttce;

public class M100_Serial {

    /**
     * Each call builds a fresh ttce and registers its own callbacks, so no state carries over
     * between reads. The method is synchronized, so only one card operation per M100_Serial
     * instance runs at a time.
     */
    public synchronized int M100_ReadICCardNum(final int[] iccidLen, byte[] iccid) {
        int ret = -1;

        ttce tt = new ttce();
        // Contact CPU card path: power on is a cold reset, and commands go through the T=0 APDU
        // call. The channel argument is ignored here.
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                // Two-byte scratch output required by the cold reset call. Its contents are never
                // read.
                byte[] tmp = new byte[2];
                int _ret = M100_CpuCardColdReset(tmp, ATR, ATRLen);
                return _ret;
            }

            // Always reports success, so no authentication step is carried out for this card.
            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                int _ret = M100_CpuCardPowerOff();
                return _ret;
            }

            // rspBufLen is a one-element out array that carries the response length back to the
            // library.
            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                int _ret = M100_CPUT0APDU(length, pBuf, rspBuf, rspBufLen);
                return _ret;
            }
        };
        // The callbacks are registered before the read so that card I/O the library asks for
        // during the read goes to this reader's contact CPU card path.
        tt.TTCE_registEvent(apduCallBack);

        // The library's return code is passed through unchanged, so the -1 set above is always
        // overwritten. On return, iccidLen[0] and iccid hold whatever the library wrote.
        ret = tt.pboc_readiccardNum(iccidLen, iccid);
        return ret;
    }

    /**
     * Same flow as M100_ReadICCardNum, but the callbacks drive a contactless Type A CPU card
     * instead of the contact reader.
     */
    public synchronized int M100_CPUTypeAReadICCardNum(final int[] iccidLen, byte[] iccid) {
        int ret = -1;

        ttce tt = new ttce();
        CallBackInterface apduCallBack = new CallBackInterface() {
            // Only ATR is filled here. ATRLen is passed in but never written by this callback.
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                int _ret = M100_CPUCardPowerOn(ATR);
                return _ret;
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            // The Type A session is closed with the S50 halt call rather than a contact power off.
            public int Apdu_PowerOff() {
                int _ret = M100_S50Halt();
                return _ret;
            }

            // This is the only callback that uses the library's channel number.
            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                // Two-byte scratch output required by M100_CPUAPDU. It is discarded after the
                // call.
                byte[] tmp = new byte[2];

                // The cast keeps only the low 8 bits of channel. For example, 200 becomes
                // (byte)-56.
                int _ret = M100_CPUAPDU((byte)channel, length, pBuf, tmp, rspBuf, rspBufLen);
                return _ret;
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        ret = tt.pboc_readiccardNum(iccidLen, iccid);
        return ret;
    }

    /**
     * Contact card variant of the field 55 read. The caller supplies algorithmType, which is
     * passed to the library as is.
     */
    public synchronized int M100_PBOCGet55FieldData(byte type, byte[] outDate, int[] outDateLen,
                                                    byte[] inDate, int[] inDateLen, byte[] algorithmType) {
        int ret = -1;
        // Fresh 200-byte work buffer for each call. It is handed to the library but never returned
        // to the caller.
        byte[] inDate1 = new byte[200];

        ttce tt = new ttce();
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                byte[] tmp = new byte[2];
                int _ret = M100_CpuCardColdReset(tmp, ATR, ATRLen);
                return _ret;
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                int _ret = M100_CpuCardPowerOff();
                return _ret;
            }

            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                int _ret = M100_CPUT0APDU(length, pBuf, rspBuf, rspBufLen);
                return _ret;
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        // The return code comes straight from the library. outDate and outDateLen are filled by
        // it, and inDate and inDateLen are passed through.
        ret = tt.pboc_get55data(type, inDate1, algorithmType, outDate, outDateLen, inDate, inDateLen);
        return ret;
    }

    /**
     * Type A variant of M100_PBOCGet55FieldData. The caller cannot choose algorithmType here.
     */
    public synchronized int M100_TypeAPBOCGet55FieldData(byte type, byte[] outDate, int[] outDateLen,
                                                    byte[] inDate, int[] inDateLen) {
        int ret = -1;
        byte[] inDate1 = new byte[200];
        // Fresh two-byte array on every call, so the library always receives the same new array
        // and not a caller value.
        byte[] algorithmType = new byte[2];

        ttce tt = new ttce();
        // The callbacks match M100_CPUTypeAReadICCardNum: Type A power on, S50 halt, and
        // channel-aware APDU.
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                int _ret = M100_CPUCardPowerOn(ATR);
                return _ret;
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                int _ret = M100_S50Halt();
                return _ret;
            }

            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                byte[] tmp = new byte[2];

                int _ret = M100_CPUAPDU((byte)channel, length, pBuf, tmp, rspBuf, rspBufLen);
                return _ret;
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        ret = tt.pboc_get55data(type, inDate1, algorithmType, outDate, outDateLen, inDate, inDateLen);
        return ret;
    }

    /**
     * Maps a reader or library return code to text. A language of 0 selects the Chinese table, and
     * any other value selects the English one.
     */
    public synchronized String ErrorCode(int ErrorCode, int language) {
        // The Chinese switch has no default, so a code it does not list returns this empty string.
        String strError = "";
        if (language == 0) {
            // Positive codes are device status values (command, power, sensor, card transport and
            // per-card-type failures). Negative codes are host side: -101 to -107 are serial port
            // open, set, read, close and write errors, and -120 to -124 are ACK, STX, permission,
            // APDU and card type errors.
            switch (ErrorCode) {
                case 0:
                    strError = "未定义的命令";
                    break;
                case 1:
                    strError = "命令参数错误";
                    break;
                case 2:
                    strError = "命令数据错误";
                    break;
                case 3:
                    strError = "命令不能执行";
                    break;
                case 4:
                    strError = "命令执行失败";
                    break;
                case 5:
                    strError = "电源错误，过高>13v";
                    break;
                case 6:
                    strError = "电源错误，过低<10v";
                    break;
                case 7:
                    strError = "主电源过低或不存在";
                    break;
                case 8:
                    strError = "传感器异常";
                    break;
                case 10:
                    strError = "卡片堵塞";
                    break;
                case 11:
                    strError = "打开闸门失败";
                    break;
                case 12:
                    strError = "卡片异常，有长卡";
                    break;
                case 13:
                    strError = "卡片异常，有短卡";
                    break;
                case 14:
                    strError = "后进卡超时";
                    break;
                case 33:
                    strError = "CPU卡复位失败";
                    break;
                case 34:
                    strError = "T=0的CPU卡片命令执行失败";
                    break;
                case 35:
                    strError = "T=1的CPU卡片容量请求失败";
                    break;
                case 36:
                    strError = "T=1的CPU卡片命令执行失败";
                    break;
                case 48:
                    strError = "SAM卡片复位失败";
                    break;
                case 49:
                    strError = "T=0的SAM卡命令执行失败";
                    break;
                case 50:
                    strError = "T=1的SAM卡容量请求失败";
                    break;
                case 51:
                    strError = "T=1的SAM卡命令执行失败";
                    break;
                case 64:
                    strError = "射频卡位置无卡,射频卡的操作命令不能执行";
                    break;
                case 65:
                    strError = "寻卡失败";
                    break;
                case 66:
                    strError = "读序列号失败";
                    break;
                case 67:
                    strError = "验证密码错误";
                    break;
                case 68:
                    strError = "选择卡片错误";
                    break;
                case 69:
                    strError = "读数据失败";
                    break;
                case 70:
                    strError = "写数据失败";
                    break;
                case 73:
                    strError = "增值失败";
                    break;
                case 74:
                    strError = "减值失败";
                    break;
                case 80:
                    strError = "IC卡位置无卡片，IC卡命令不能执行";
                    break;
                case 81:
                    strError = "AT24系列卡读数据失败";
                    break;
                case 82:
                    strError = "AT24系列卡写数据失败";
                    break;
                case 83:
                    strError = "AT45DB041卡片复位失败";
                    break;
                case 86:
                    strError = "AT88S1608卡片复位失败";
                    break;
                case 87:
                    strError = "AT88S1608卡片密码校验错误";
                    break;
                case 88:
                    strError = "AT88S1608卡片读数据错误";
                    break;
                case 89:
                    strError = "AT88S1608卡片写数据错误";
                    break;
                case 90:
                    strError = "AT88S1608卡片写熔丝错误";
                    break;
                case 91:
                    strError = "AT88S1608卡片初始化认证错误";
                    break;
                case 92:
                    strError = "AT88S1608卡片校验认证错误";
                    break;
                case 93:
                    strError = "AT88S102卡片复位错误";
                    break;
                case 94:
                    strError = "AT88S102卡片校验密码错误";
                    break;
                case 95:
                    strError = "AT88S102卡片报销";
                    break;
                case 96:
                    strError = "AT88S102擦拭操作失败";
                    break;
                case 97:
                    strError = "AT88S102写操作失败";
                    break;
                case 98:
                    strError = "AT88S102设置密码错误";
                    break;
                case 99:
                    strError = "AT88S1604复位错误";
                    break;
                case 100:
                    strError = "AT88S1604校验密码错误";
                    break;
                case 101:
                    strError = "AT88S1604卡片报销";
                    break;
                case 102:
                    strError = "AT88S1604擦除错误";
                    break;
                case 103:
                    strError = "AT88S1604写错误";
                    break;
                case 104:
                    strError = "AT88S1604读错误";
                    break;
                case 105:
                    strError = "SLE4442复位错误";
                    break;
                case 106:
                    strError = "SLE4442卡片报销";
                    break;
                case 107:
                    strError = "SLE4442卡片密码错误";
                    break;
                case 112:
                    strError = "SLE4428复位失败";
                    break;
                case 113:
                    strError = "SLE4428卡片报销";
                    break;
                case 114:
                    strError = "SLE4428卡片密码校验错误";
                    break;
                case 115:
                    strError = "SLE4428设置密码错误";
                    break;
                case 128:
                    strError = "卡片离开射频位置";
                    break;
                case 129:
                    strError = "卡片不支持CID";
                    break;
                case 176:
                    strError = "APDU命令操作失败";
                    break;
                case -101:
                    strError = "串口打开错误";
                    break;
                case -102:
                    strError = "串口参数设置错误";
                    break;
                case -103:
                    strError = "串口读取数据错误";
                    break;
                case -104:
                    strError = "串口读取数据长度错误";
                    break;
                case -105:
                    strError = "串口关闭错误";
                    break;
                case -106:
                    strError = "串口写入单个字节错误";
                    break;
                case -107:
                    strError = "串口写入多个字节错误";
                    break;
                case -120:
                    strError = "ACK验证错误";
                    break;
                case -121:
                    strError = "STX验证错误";
                    break;
                case -122:
                    strError = "无权限操作串口";
                    break;
                case -123:
                    strError = "APDU命令执行时未成功";
                    break;
                case -124:
                    strError = "错误卡类型";
                    break;
                case -200:
                    strError = "参数错误";
                    break;
                // -999 and -998 map to empty text on purpose in this table.
                case -999:
                    strError = "";
                    break;
                case -998:
                    strError = "";
                    break;
                // -3 has text only in the Chinese table. The English table sends it to its
                // default.
                case -3:
                    strError = "进卡超时";
                    break;
                case -1:
                    strError = "一般错误";
                    break;
            }
        } else {
            // Unlike the Chinese table, this one has a default, so any unlisted code, including
            // -3, -998 and -999, gives "Undefine Error Code".
            switch (ErrorCode) {
                case 0:
                    strError = "Undefine Command";
                    break;
                case 1:
                    strError = "Command Parameter Error";
                    break;
                case 2:
                    strError = "Command Data Error";
                    break;
                case 3:
                    strError = "Command Do not Excute";
                    break;
                case 4:
                    strError = "Command Excute Failed";
                    break;
                case 5:
                    strError = "Undefine Command";
                    break;
                case 6:
                    strError = "Power Error, Vlotage is exceed 13V";
                    break;
                case 7:
                    strError = "Power Error, Vlotage is less than 10V";
                    break;
                case 8:
                    strError = "Sensor Error";
                    break;
                case 10:
                    strError = "Card jam";
                    break;
                case 11:
                    strError = "Open the valve failure";
                    break;
                case 12:
                    strError = "Card Error,have long Card";
                    break;
                case 13:
                    strError = "Card Error,have short Card";
                    break;
                case 14:
                    strError = "Back Enter Card TimeOut";
                    break;
                case 33:
                    strError = "CPU Card Reset Failed";
                    break;
                case 34:
                    strError = "T=0 CPU Card Command Excute Failed";
                    break;
                case 35:
                    strError = "T=1 CPU Card request Memory Failed";
                    break;
                case 36:
                    strError = "T=1 CPU Card Command Excute Failed";
                    break;
                case 48:
                    strError = "SAM Card Reset Failed";
                    break;
                case 49:
                    strError = "T=0 SAM Card Command Excute Failed";
                    break;
                case 50:
                    strError = "T=1 SAM Card request Memory Failed";
                    break;
                case 51:
                    strError = "T=1 SAM Card Command Excute Failed";
                    break;
                case 64:
                    strError = "No Card in RF Position,RF Option Command  Do not Excute";
                    break;
                case 65:
                    strError = "Detect Card Failed";
                    break;
                case 66:
                    strError = "Get Card ID Failed";
                    break;
                case 67:
                    strError = "Verify PassWord Failed";
                    break;
                case 68:
                    strError = "Choose Card Error";
                    break;
                case 69:
                    strError = "Read Data Failed";
                    break;
                case 70:
                    strError = "Write Data Failed";
                    break;
                case 73:
                    strError = "Increase Value Failed";
                    break;
                case 74:
                    strError = "Decrease Value Failed";
                    break;
                case 80:
                    strError = "IC Card Position have no Card，IC Card Command Do not Excute";
                    break;
                case 81:
                    strError = "AT24 Type Card Read Data Failed";
                    break;
                case 82:
                    strError = "AT24 Type Card Write Data Failed";
                    break;
                case 83:
                    strError = "AT45DB041 Card Reset Failed";
                    break;
                case 86:
                    strError = "AT88S1608 Card Reset Failed";
                    break;
                case 87:
                    strError = "AT88S1608 Card Verify PassWord Error";
                    break;
                case 88:
                    strError = "AT88S1608 Card Read Data Error";
                    break;
                case 89:
                    strError = "AT88S1608 Card Write Data Error";
                    break;
                case 90:
                    strError = "AT88S1608 Card Write Fuse Error";
                    break;
                case 91:
                    strError = "AT88S1608 Card Initialization Verify Error";
                    break;
                case 92:
                    strError = "AT88S1608 Card Verify Authentication Error";
                    break;
                case 93:
                    strError = "AT88S102 Card Reset Error";
                    break;
                case 94:
                    strError = "AT88S102 Card Verify PassWord Error";
                    break;
                case 95:
                    strError = "AT88S102 Card Damage";
                    break;
                case 96:
                    strError = "AT88S102 Card Erase Option Failed";
                    break;
                case 97:
                    strError = "AT88S102 Card Write Option Failed";
                    break;
                case 98:
                    strError = "AT88S102 Card Set PassWord Error";
                    break;
                case 99:
                    strError = "AT88S1604 Card Reset Error";
                    break;
                case 100:
                    strError = "AT88S1604 Card Verify PassWord Error";
                    break;
                case 101:
                    strError = "AT88S1604 Card Damage";
                    break;
                case 102:
                    strError = "AT88S1604 Card Erase Option Failed";
                    break;
                case 103:
                    strError = "AT88S1604 Card Write Option Failed";
                    break;
                case 104:
                    strError = "AT88S1604 Card Read Option Failed";
                    break;
                case 105:
                    strError = "SLE4442 Card Reset Error";
                    break;
                case 106:
                    strError = "SLE4442 Card Damage";
                    break;
                case 107:
                    strError = "SLE4442 Card PassWord Error";
                    break;
                case 112:
                    strError = "SLE4428 Card Reset Error";
                    break;
                case 113:
                    strError = "SLE4428 Card Damage";
                    break;
                case 114:
                    strError = "SLE4428 Card Verify PassWord Error";
                    break;
                case 115:
                    strError = "SLE4428 Card Set PassWord Error";
                    break;
                case 128:
                    strError = "Card leave RF Position";
                    break;
                case 129:
                    strError = "No Suuport CID";
                    break;
                case -122:
                    strError = "Have No Right Option Serial";
                    break;
                case -121:
                    strError = "STX Check Error";
                    break;
                case -120:
                    strError = "ACK Check Error";
                    break;
                case -101:
                    strError = "Open Serial Error";
                    break;
                case -102:
                    strError = "Set Serial Parameter Error";
                    break;
                case -103:
                    strError = "Read Data Error";
                    break;
                case -104:
                    strError = "Read Data length Error";
                    break;
                case -105:
                    strError = "Close Serial Error";
                    break;
                case -106:
                    strError = "Write one byte Error";
                    break;
                case -107:
                    strError = "Write data Error";
                    break;
                case -123:
                    strError = "APDU CMD Excute Failed";
                    break;
                case -124:
                    strError = "Wrong Card Type";
                    break;
                case -200:
                    strError = "Bad Parameter";
                    break;
                case -1:
                    strError = "Parameter Error";
                    break;
                default:
                    strError = "Undefine Error Code";
                    break;
            }
        }
        return strError;
    }

    /**
     * Formats one byte as exactly two uppercase hex digits. For example, 0x0A gives "0A" and
     * (byte)0xAB gives "AB".
     */
    public static String HexToStr(byte b) {
        // Masking with 0xFF stops sign extension. Without it, (byte)0xAB (-85) would print as
        // "ffffffab".
        String result = Integer.toHexString((b & 0XFF));
        // toHexString drops the leading zero for values below 0x10, so it is added back to keep a
        // fixed width of two.
        if (result.length() == 1)
            result = '0' + result;
        result = result.toUpperCase();
        return result;
    }

    /**
     * Hex dump of the first len bytes, each as two uppercase digits followed by a space. For
     * example, {0x01, 0xAB} with len 2 gives "01 AB ", including the trailing space.
     */
    public static String ByteArrayToString(byte[] buff, int len) {
        String str = "";
        // len must not exceed buff.length, or indexing throws ArrayIndexOutOfBoundsException. A
        // len of 0 or less returns "".
        for (int i = 0; i < len; i++) {
            // Same masking and padding as HexToStr, so negative bytes print as two digits instead
            // of eight.
            String temp = Integer.toHexString(buff[i] & 0xff);
            if (temp.length() == 1)
                temp = '0' + temp;
            temp = temp.toUpperCase();
            str += temp + " ";
        }
        return str;
    }


}
