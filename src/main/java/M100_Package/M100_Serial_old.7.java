package M100_Package;

/**
 * Card-reader helpers that send APDUs and check the two-byte ISO 7816 status word. 0x90 0x00 is
 * success. Every method returns OK (0), one of the two failure codes below, or the non-zero code
 * from the transport call unchanged.
 */
class M100_Serial_old {
    /**
     * The failure codes are -123 for a failing status word and -124 for a wrong card type. Keep
     * them distinct from OK and from the transport's own codes.
     */
    static int APDUCMDFAILED = -123;
    static int APDUCMDFAILED_WrongCardType = APDUCMDFAILED - 1;
    static int OK = 0;

    /**
     * Clamps a requested copy length to what both arrays can hold, and never goes below zero. For
     * example, len 18 with a 20-byte dst and a 500-byte src at offset 2 gives 18. A length byte of
     * 0x90 reads as -112 and gives 0, so nothing is copied.
     */
    private static int copyLength(int len, byte[] dst, byte[] src, int srcOff) {
        return Math.max(0, Math.min(len, Math.min(dst.length, src.length - srcOff)));
    }

    /**
     * Single-record reads share one layout. Byte 0 is a tag, byte 1 is the value length, the value
     * starts at index 2, and the status word follows the Le data bytes. P2 0x04 reads record
     * number P1 of the selected file.
     */
    public static int M100_ReadSocialSecurityIDNum(byte[] idNumInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读身份证号码：00 B2 01 04 14
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x01;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x14;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // (b + 256) % 256 turns a signed Java byte into 0..255. For example, (byte)0x90 = -112
            // becomes 144. With Le 0x14 = 20 data bytes, the status word sits at indices 20 and
            // 21.
            if (((resp_buffer[20] + 256) % 256) == 0x90 && ((resp_buffer[21] + 256) % 256) == 0x00) {
                // The length comes from the card's own length byte, so the copy is clamped to the
                // size of idNumInfo.
                CopyArray(idNumInfo, 0, resp_buffer, 0x02, copyLength(resp_buffer[1], idNumInfo, resp_buffer, 0x02));
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityName(byte[] nameInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读姓名：00 B2 02 04 20
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x02;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x20;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 0x20 = 32, so the status word is at indices 32 and 33.
            if (((resp_buffer[32] + 256) % 256) == 0x90 && ((resp_buffer[33] + 256) % 256) == 0x00) {
                CopyArray(nameInfo, 0, resp_buffer, 0x02, copyLength(resp_buffer[1], nameInfo, resp_buffer, 0x02));
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityGender(byte[] genderInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读性别：00 B2 03 04 03
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x03;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x03;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 3 gives a tag, a length and one value byte, so the status word is at 3 and 4 and
            // the single value byte is at index 2.
            if (((resp_buffer[3] + 256) % 256) == 0x90 && ((resp_buffer[4] + 256) % 256) == 0x00) {
                genderInfo[0] = resp_buffer[2];
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityNation(byte[] nationInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读民族：00 B2 04 04 05
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x04;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x05;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            if (((resp_buffer[3] + 256) % 256) == 0x90 && ((resp_buffer[4] + 256) % 256) == 0x00) {
                nationInfo[0] = resp_buffer[2];
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityRegional(byte[] regionalInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读地区：00 B2 05 04 05
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x05;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x05;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 5 puts the status word at 5 and 6. The copy is a fixed 3 bytes from index 2, so
            // regionalInfo must hold at least 3 bytes.
            if (((resp_buffer[5] + 256) % 256) == 0x90 && ((resp_buffer[6] + 256) % 256) == 0x00) {
                CopyArray(regionalInfo, 0, resp_buffer, 0x02, 3);
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityBirthDay(byte[] birthDayInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读出生日期：00 B2 06 04 06
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x06;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x06;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 6 puts the status word at 6 and 7. birthDayInfo must hold at least 4 bytes.
            if (((resp_buffer[6] + 256) % 256) == 0x90 && ((resp_buffer[7] + 256) % 256) == 0x00) {
                CopyArray(birthDayInfo, 0, resp_buffer, 0x02, 4);
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityCardIDCode(byte[] cardIDCode) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读社会保障号：00 B2 01 04 10
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x01;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x10;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // This method finds the status word from the length the transport reports, not from
            // Le.
            if (((resp_buffer[ret_len[0] - 2] + 256) % 256) == 0x90 && ((resp_buffer[ret_len[0] - 1] + 256) % 256) == 0x00) {
                // This copies a fixed 16 bytes (the Le 0x10), so cardIDCode must hold at least 16.
                CopyArray(cardIDCode, 0, resp_buffer, 0x02, 16);
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    /**
     * Reads several records in one reply and picks fields out by their tag byte at fixed offsets.
     * If a tag byte does not match, that output array keeps whatever the caller put in it.
     */
    public static int M100_ReadSocialSecurityInfo(byte[] nameInfo, byte[] genderInfo, byte[] nationInfo, byte[] regionalInfo, byte[] birthDayInfo, byte[] cardIDCode) {
        // This is a four-byte command with no Lc or Le. Under ISO 7816-4, P2 0x05 asks for records
        // from P1 through the last one.
        byte[] apduCmd = new byte[4];
        int[] ret_len = new int[2];
        byte[] resp_buffer = new byte[500];

        // 读所有数据
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x01;
        apduCmd[3] = 0x05;

        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            if (((resp_buffer[ret_len[0] - 2] + 256) % 256) == 0x90 && ((resp_buffer[ret_len[0] - 1] + 256) % 256) == 0x00) {
                // Only reply lengths of 71 and 93 (status word included) are parsed. Any other
                // length still returns OK with no output written.
                if (ret_len[0] == 71) {
                    if (resp_buffer[0] == 0x08) {
                        CopyArray(nameInfo, 0, resp_buffer, 0x02, 18);
                    }
                    if (resp_buffer[20] == 0x09) {
                        CopyArray(genderInfo, 0, resp_buffer, 22, 30);
                    }

                    if (resp_buffer[52] == 0x0A) { //无电子凭证
                        nationInfo[0] = resp_buffer[54];

                        if (resp_buffer[55] == 0x0B) {
                            regionalInfo[0] = resp_buffer[57];
                        }
                        if (resp_buffer[58] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 60, 3);
                        }
                        if (resp_buffer[63] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 65, 4);
                        }
                    } else if (((resp_buffer[52] + 256) % 256) == 0x4E) { //有电子凭证
                        if (resp_buffer[74] == 0x0A) {
                            nationInfo[0] = resp_buffer[76];
                        }
                        if (resp_buffer[77] == 0x0B) {
                            regionalInfo[0] = resp_buffer[79];
                        }
                        if (resp_buffer[80] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 82, 3);
                        }
                        if (resp_buffer[85] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 87, 4);
                        }
                    }
                } else if (ret_len[0] == 93) {
                    if (resp_buffer[0] == 0x08) {
                        CopyArray(nameInfo, 0, resp_buffer, 0x02, 18);
                    }
                    if (resp_buffer[20] == 0x09) {
                        CopyArray(genderInfo, 0, resp_buffer, 22, 30);
                    }

                    // The checks come in the reverse order of the 71-byte branch. Since 0x4E and
                    // 0x0A differ, at most one branch runs either way.
                    if (((resp_buffer[52] + 256) % 256) == 0x4E) { //有电子凭证
                        if (resp_buffer[74] == 0x0A) {
                            nationInfo[0] = resp_buffer[76];
                        }
                        if (resp_buffer[77] == 0x0B) {
                            regionalInfo[0] = resp_buffer[79];
                        }
                        if (resp_buffer[80] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 82, 3);
                        }
                        if (resp_buffer[85] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 87, 4);
                        }
                    } else if (resp_buffer[52] == 0x0A) { //无电子凭证
                        nationInfo[0] = resp_buffer[54];

                        if (resp_buffer[55] == 0x0B) {
                            regionalInfo[0] = resp_buffer[57];
                        }
                        if (resp_buffer[58] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 60, 3);
                        }
                        if (resp_buffer[63] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 65, 4);
                        }
                    }
                }
                // OK here means only that the status word was 9000. It does not mean any field was
                // found.
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    //一次性自动读取所有社保卡信息
    public static int M100_AutoReadSocialSecurityInfo(byte[] nameInfo, byte[] genderInfo, byte[] nationInfo, byte[] regionalInfo, byte[] birthDayInfo, byte[] cardIDCode) {
        int ret, ret2;

        byte[] resp_buffer = new byte[500];
        byte[] resp_len = new byte[2];

        byte[] atr = new byte[2];


        // The first ATR byte must be 0x30, or the card is rejected as the wrong type.
        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            try {
                // A pause between commands. An interrupt only cuts the pause short, and the card
                // sequence still goes on.
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (atr[0] == (byte) 0x30) {
                // 选择应用
                ret2 = M100_SelectSocialSecurityApp();
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ret2 == OK) {
                    // 选择文件
                    ret2 = M100_SelectSocialSecurityBasicFile();
                    if (ret2 == OK) {
                        try {
                            Thread.sleep(60);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The read's result becomes the return value, and the card is powered off
                        // below.
                        ret = M100_ReadSocialSecurityInfo(nameInfo, genderInfo, nationInfo, regionalInfo, birthDayInfo, cardIDCode);
                    } else {
                        return ret2;
                    }
                } else {
                    return ret2;
                }
            } else {
                return APDUCMDFAILED_WrongCardType;
            }
        }
        // This is also reached when the cold reset fails, so power-off is sent in that case too.
        M100_CpuCardPowerOff();
        return ret;
    }

    //一次性读取所有社保卡号
    public static int M100_AutoReadSocialSecurityCardID(byte[] cardIDCode) {
        int ret;

        byte[] resp_buffer = new byte[500];
        byte[] resp_len = new byte[2];

        byte[] atr = new byte[2];


        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (atr[0] == (byte) 0x30) {
                // 选择应用
                ret = M100_SelectSocialSecurityApp();
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If selecting the app or the data file fails, that code is kept in ret and
                // returned after power-off.
                if (ret == OK) {
                    // 选择文件
                    ret = M100_SelectSocialSecurityDataFile();
                    if (ret == OK) {
                        try {
                            Thread.sleep(60);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_ReadSocialSecurityCardID(cardIDCode);
                    }
                }
            } else {
                return APDUCMDFAILED_WrongCardType;
            }
        }
        M100_CpuCardPowerOff();
        return ret;
    }

    //一次性读取所有社保卡号
    public static int M100_AutoReadSocialSecurityCardIDCode(byte[] cardIDCode) {
        int ret;

        byte[] resp_buffer = new byte[500];
        byte[] resp_len = new byte[2];

        byte[] atr = new byte[2];


        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            try {
                // Same sequence as above, but with 30 ms pauses instead of 60.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (atr[0] == (byte) 0x30) {
                // 选择应用
                ret = M100_SelectSocialSecurityApp();
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ret == OK) {
                    // 选择文件
                    ret = M100_SelectSocialSecurityDataFile();
                    if (ret == OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_ReadSocialSecurityCardIDCode(cardIDCode);
                    }
                }
            } else {
                return APDUCMDFAILED_WrongCardType;
            }
        }
        M100_CpuCardPowerOff();
        return ret;
    }


    /**
     * SELECT by name (INS 0xA4, P1 0x04) of the payment system environment named in the byte
     * comments.
     */
    public static int M100_SelectPSE() {
        int ret;
        byte[] cmd = new byte[22];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xA4;
        cmd[2] = 0x04;
        cmd[3] = 0x00;
        cmd[4] = 0x0E;
        cmd[5] = (byte) 0x31; //1
        cmd[6] = (byte) 0x50; //P
        cmd[7] = (byte) 0x41; //A
        cmd[8] = (byte) 0x59; //Y
        cmd[9] = (byte) 0x2E; //.
        cmd[10] = (byte) 0x53; //S
        cmd[11] = (byte) 0x59; //Y
        cmd[12] = (byte) 0x53; //S
        cmd[13] = (byte) 0x2E; //.
        cmd[14] = (byte) 0x44; //D
        cmd[15] = (byte) 0x44; //D
        cmd[16] = (byte) 0x46; //F
        cmd[17] = (byte) 0x30; //0
        cmd[18] = (byte) 0x31; //1
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // The buffer is 22 bytes, but only 19 are sent: a 5-byte header plus Lc 0x0E = 14 name
        // bytes.
        ret = M100_CPUT0APDU(19, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                // Any status word other than 9000 is reported as a wrong card type. Transport
                // errors pass through unchanged.
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    /**
     * Same SELECT as M100_SelectPSE, sent through M100_CPUAPDU instead of M100_CPUT0APDU.
     */
    public static int M100_CPUTypeASelectPSE() {
        int ret;
        byte[] cmd = new byte[22];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xA4;
        cmd[2] = 0x04;
        cmd[3] = 0x00;
        cmd[4] = 0x0E;
        cmd[5] = (byte) 0x31; //1
        cmd[6] = (byte) 0x50; //P
        cmd[7] = (byte) 0x41; //A
        cmd[8] = (byte) 0x59; //Y
        cmd[9] = (byte) 0x2E; //.
        cmd[10] = (byte) 0x53; //S
        cmd[11] = (byte) 0x59; //Y
        cmd[12] = (byte) 0x53; //S
        cmd[13] = (byte) 0x2E; //.
        cmd[14] = (byte) 0x44; //D
        cmd[15] = (byte) 0x44; //D
        cmd[16] = (byte) 0x46; //F
        cmd[17] = (byte) 0x30; //0
        cmd[18] = (byte) 0x31; //1
        byte[] resp = new byte[400];
        int[] resplen = new int[2];

        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 19, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }


    public static int M100_ReadPSEDirFile() {
        byte[] cmd = new byte[7];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xB2;
        cmd[2] = 0x01;
        // Under ISO 7816-4, P2 is the short file id shifted left by three, plus 4 for "record P1":
        // 1 << 3 | 4 = 0x0C. Le 0x00 leaves the reply length to the card.
        cmd[3] = 0x0C;
        cmd[4] = 0x00;
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // Only the 5 header bytes of the 7-byte buffer are sent.
        int ret = M100_CPUT0APDU(5, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeAReadPSEDirFile() {
        int ret;
        byte[] cmd = new byte[7];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xB2;
        cmd[2] = 0x01;
        cmd[3] = 0x0C;
        cmd[4] = 0x00;
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 5, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_SelectADFFile() {
        int ret;
        byte[] cmd = new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x08, (byte) 0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // 13 bytes = a 5-byte header plus Lc 8 name bytes.
        ret = M100_CPUT0APDU(13, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeASelectADFFile() {
        int ret;
        byte[] cmd = new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x08, (byte) 0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];

        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 13, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_GPOCMD() {
        int ret;
        byte[] cmd = new byte[]{(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x0B, (byte) 0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // 16 bytes = a 5-byte header plus Lc 0x0B = 11 data bytes.
        ret = M100_CPUT0APDU(16, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeAGPOCMD() {
        int ret;
        byte[] cmd = new byte[]{(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x0B, (byte) 0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 16, cmd, sendlen, resp, resplen);
        // Only the transport result is checked here. Any status word counts as OK.
        if (0 == ret) {
            ret = OK;
        }
        return ret;
    }

    /**
     * Reads record 1 of short file 1 and copies the packed digits after tag 0x57 into recordBuff.
     * arrLen[0] receives the number of digits, not bytes.
     */
    public static int M100_ReadRecordFile(int[] arrlen, byte[] recordBuff) {
        int ret;
        byte offset = 0;
        int i, is57 = 0, rnum = 0;
        byte[] cmd = new byte[]{(byte) 0x00, (byte) 0xB2, (byte) 0x01, (byte) 0x0C, (byte) 0x00};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        ret = M100_CPUT0APDU(5, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 == 0x90) && ((resp[resplen[0] - 1] + 256) % 256 == 0x00)) {
                // 查找标签57（二磁道等效数据）
                for (i = offset; i < (resplen[0] - 1); i++) {
                    // The first 0x57 byte wins, and setting i past the end stops the scan. If none
                    // is found, is57 stays 0 and parsing starts at the front of the reply.
                    if (resp[i] == (byte) 0x57) {
                        is57 = i;
                        i = resplen[0];
                    }
                }
                // The byte after the tag is read as a signed length. A value of 0x80 or more goes
                // negative, and the copy loop then runs zero times.
                resplen[0] = resp[is57 + 1];
                // 取卡号，遇到分隔符D结束
                for (i = 0; i < resplen[0] && i < recordBuff.length && is57 + 2 + i < resp.length; i++) {
                    // A byte whose high nibble is D ends the number before that byte is copied.
                    if ((resp[is57 + 2 + i] & 0xf0) == 0xd0) {
                        break;
                    }
                    // A low nibble of D means this byte holds one last digit. The byte is copied
                    // with its D nibble and counted as one digit.
                    if ((resp[is57 + 2 + i] & 0x0f) == 0x0d) {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum++;
                        break;
                    } else {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum += 2;
                    }
                }
                // Worked example: 12 34 5D gives 2 + 2 + 1 = 5 digits in 3 bytes. 12 34 D5 gives 4
                // digits in 2 bytes.
                arrlen[0] = rnum;
                ret = OK;
            } else {
                ret = APDUCMDFAILED_WrongCardType;
            }
        }
        return ret;
    }

    /**
     * Same parsing as M100_ReadRecordFile, with the command sent through M100_CPUAPDU.
     */
    public static int M100_CPUTypeAReadRecordFile(int[] arrlen, byte[] recordBuff) {
        int ret;
        byte offset = 0;
        int i, is57 = 0, rnum = 0;
        byte[] cmd = new byte[]{(byte) 0x00, (byte) 0xB2, (byte) 0x01, (byte) 0x0C, (byte) 0x00};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 5, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 == 0x90) && ((resp[resplen[0] - 1] + 256) % 256 == 0x00)) {
                // 查找标签57（二磁道等效数据）
                for (i = offset; i < (resplen[0] - 1); i++) {
                    if (resp[i] == (byte) 0x57) {
                        is57 = i;
                        i = resplen[0];
                    }
                }
                resplen[0] = resp[is57 + 1];
                // 取卡号，遇到分隔符D结束
                for (i = 0; i < resplen[0] && i < recordBuff.length && is57 + 2 + i < resp.length; i++) {
                    if ((resp[is57 + 2 + i] & 0xf0) == 0xd0) {
                        break;
                    }
                    if ((resp[is57 + 2 + i] & 0x0f) == 0x0d) {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum++;
                        break;
                    } else {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum += 2;
                    }
                }
                arrlen[0] = rnum;
                ret = OK;
            } else {
                ret = APDUCMDFAILED_WrongCardType;
            }
        }
        return ret;
    }

    //上电后依次选择PSE、ADF，发送GPO，再读记录文件取出卡号
    public static int M100_ReadICCardNum(int[] ICCardNumLen, byte[] ICCardNum) {
        int ret;
        byte[] resp_buffer = new byte[400];
        byte[] resp_len = new byte[2];
        byte[] atr = new byte[2];


        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            // Only a card whose first ATR byte is 0x30 goes through the PSE, ADF, GPO and record
            // steps.
            if (atr[0] == (byte) 0x30) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 选择PSE应用
                ret = M100_SelectPSE();
                if (ret == OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ret = M100_SelectADFFile();
                    if (ret == OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_GPOCMD();
                        if (ret == OK) {
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ret = M100_ReadRecordFile(ICCardNumLen, ICCardNum);
                            if (ret == OK) {
                                M100_CpuCardPowerOff();
                                return OK;
                            }
                        }
                    }
                }
            } else {
                ret = APDUCMDFAILED_WrongCardType;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeAReadICCardNum(int[] ICCardNumLen, byte[] ICCardNum) {
        int ret;
        byte[] resp_buffer = new byte[400];

        // This path powers up through M100_CPUCardPowerOn and does not check the ATR.
        ret = M100_CPUCardPowerOn(resp_buffer);

        if (ret == OK) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ret = M100_CPUTypeASelectPSE();
            if (ret == OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ret = M100_CPUTypeASelectADFFile();
                if (ret == OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ret = M100_CPUTypeAGPOCMD();
                    if (ret == OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_CPUTypeAReadRecordFile(ICCardNumLen, ICCardNum);
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Builds a SELECT by name from the caller's data, fetches any pending reply with GET RESPONSE,
     * and checks the final status word.
     */
    static int PBOCICSelect(byte[] CmdData1, int CmdData1_datalen, byte[] RecData, byte[] pstLen) {
        byte[] CmdData = new byte[128];
        int[] RecAPDUData = new int[2];

        int s32Len = 0;
        int Result;

        InitArray(CmdData);
        CmdData[s32Len++] = (byte) 0x00;  //CLA
        CmdData[s32Len++] = (byte) 0xA4;  //INS
        CmdData[s32Len++] = (byte) 0x04;  //P1
        CmdData[s32Len++] = (byte) 0x00;  //P2
        // Lc carries only the low 8 bits of the data length. The 128-byte buffer also limits the
        // data to 128 - 5 = 123 bytes.
        CmdData[s32Len++] = (byte) (CmdData1_datalen & 0xff);  //Lc


        CopyArray(CmdData, s32Len, CmdData1, 0, CmdData1_datalen);
        s32Len += CmdData1_datalen;

        Result = M100_CPUT0APDU(s32Len, CmdData, RecData, RecAPDUData);

        if (Result != OK) {
            return Result;
        } else {
            // This runs only when the whole first reply was just the two bytes 61 XX. The
            // follow-up overwrites both RecData and the length in RecAPDUData.
            if (RecData[0] == 0x61 && RecAPDUData[0] == 2) { //61 XX 表示还有0xXX个字节数据，用GET RESPONSE取回
                CmdData[0] = 0x00;
                CmdData[1] = (byte) 0xc0;
                CmdData[2] = 0x00;
                CmdData[3] = 0x00;
                CmdData[4] = RecData[1];
                int ret = M100_CPUT0APDU(5, CmdData, RecData, RecAPDUData);
                if (ret != OK) {
                    return ret;
                }
            }


            if (((RecData[RecAPDUData[0] - 2] + 256) % 256 != 0x90) || ((RecData[RecAPDUData[0] - 1] + 256) % 256 != 0x00)) //读卡异常
            {
                return APDUCMDFAILED;
            } else {

                // The length is stored as a single signed byte. For example, a 200-byte reply is
                // stored as -56.
                pstLen[0] = (byte) RecAPDUData[0];
                return OK;
            }
        }
    }
}
