package M100_Package;

public class M100_Serial {
    static int OK = 0;

    static int APDUCMDFAILED_WrongCardType = -124;
    static int APDUCMDFAILED = -123;

    // SELECT of the social security application by name
    public synchronized int M100_SelectSocialSecurityApp() {
        byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[20];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 4;
        TxBuff[3] = 0;
        TxBuff[4] = 15;
        TxBuff[5] = 115;
        TxBuff[6] = 120;
        TxBuff[7] = 49;
        TxBuff[8] = 46;
        TxBuff[9] = 115;
        TxBuff[10] = 104;
        TxBuff[11] = 46;
        TxBuff[12] = -55;
        TxBuff[13] = -25;
        TxBuff[14] = -69;
        TxBuff[15] = -31;
        TxBuff[16] = -79;
        TxBuff[17] = -93;
        TxBuff[18] = -43;
        TxBuff[19] = -49;

        int res = M100_CPUT0APDU(20, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        // status word must be 90 00
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }

        return OK;
    }

    public synchronized int M100_SelectSocialSecurityDataFile() {
        byte[] RxBuff = new byte[500];

       byte[] TxBuff = new byte[7];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -92;
         TxBuff[2] = 2;
         TxBuff[3] = 0;
         TxBuff[4] = 2;
         TxBuff[5] = -17;
         TxBuff[6] = 5;

         int res = M100_CPUT0APDU(7, TxBuff, RxBuff, RxLen);
         if (res != OK) {
            return res;
         }

         if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
             return APDUCMDFAILED;
         }

         return OK;
    }

    public synchronized int M100_SelectSocialSecurityBasicFile() {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[7];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 2;
        TxBuff[3] = 0;
        TxBuff[4] = 2;
        TxBuff[5] = -17;
        TxBuff[6] = 6;

        int res = M100_CPUT0APDU(7, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }

        return OK;
    }

    public synchronized int M100_ReadSocialSecurityCardID(byte[] CardID) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 7;
         TxBuff[3] = 4;
         TxBuff[4] = 11;

         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[11] + 256) != 144 || RxBuff[12] != 0) {
             return APDUCMDFAILED;
         }
         // RxBuff[1] holds the length of the record value
         CopyArray(CardID, 0, RxBuff, 2, RxBuff[1]);

         return OK;
    }

    public synchronized int M100_ReadSocialSecurityIDNum(byte[] IDNum) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 4;
        TxBuff[4] = 20;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        if ((RxBuff[20] + 256) != 144 || RxBuff[21] != 0) {
            return APDUCMDFAILED;
        }

        CopyArray(IDNum, 0, RxBuff, 2, RxBuff[1]);

        return OK;
    }

    public synchronized int M100_ReadSocialSecurityName(byte[] NamBuff) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 2;
        TxBuff[3] = 4;
        TxBuff[4] = 32;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        if ((RxBuff[32] + 256) != 144 || RxBuff[33] != 0) {
            return APDUCMDFAILED;
        }

        CopyArray(NamBuff, 0, RxBuff, 2, RxBuff[1]);

        return OK;
    }

    public synchronized int M100_ReadSocialSecurityGender(byte[] GenBuff) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 3;
        TxBuff[3] = 4;
        TxBuff[4] = 3;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        if ((RxBuff[3] + 256) != 144 || RxBuff[4] != 0) {
            return APDUCMDFAILED;
        }

        GenBuff[0] = RxBuff[2];

        return OK;
    }

    public synchronized int M100_ReadSocialSecurityNation(byte[] NationBuff) {
        byte[] RxBuff = new byte[500];
        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 4;
         TxBuff[3] = 4;
         TxBuff[4] = 5;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[3] + 256) != 144 || RxBuff[4] != 0) {
             return APDUCMDFAILED;
         }
         NationBuff[0] = RxBuff[2];
         return OK;
    }

    public synchronized int M100_ReadSocialSecurityRegional(byte[] RegionalBuff) {
         byte[] RxBuff = new byte[500];
        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 5;
         TxBuff[3] = 4;
         TxBuff[4] = 5;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[5] + 256) != 144 || RxBuff[6] != 0) {
             return APDUCMDFAILED;
         }
         CopyArray(RegionalBuff, 0, RxBuff, 2, 3);
         return OK;
    }

    public synchronized int M100_ReadSocialSecurityBirthDay(byte[] BirthDayBuff) {
        byte[] RxBuff = new byte[500];
        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 6;
         TxBuff[3] = 4;
         TxBuff[4] = 6;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[6] + 256) != 144 || RxBuff[7] != 0) {
             return APDUCMDFAILED;
         }
         CopyArray(BirthDayBuff, 0, RxBuff, 2, 4);
         return OK;
    }

    public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] CardIDCodeBuff) {
         byte[] RxBuff = new byte[500];
         byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 1;
         TxBuff[3] = 4;
         TxBuff[4] = 16;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }
        CopyArray(CardIDCodeBuff, 0, RxBuff, 2, 16);
        return OK;
    }

    // Reads the whole basic record and picks the fields by their tags (8 to 13)
    public synchronized int M100_ReadSocialSecurityInfo(byte[] CardIDBuff, byte[] NamBuff, byte[] GenBuff, byte[] NationBuff, byte[] RegionalBuff, byte[] BirthDayBuff) {
        byte[] TxBuff = new byte[4];
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 5;
        int[] RxLen = {0, 0};
        byte[] RxBuff = new byte[500];
        int res = M100_CPUT0APDU(4, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }
        if (RxLen[0] == 71) {
            if (RxBuff[0] == 8) {
                CopyArray(CardIDBuff, 0, RxBuff, 2, 18);
            }
            if (RxBuff[20] == 9) {
                CopyArray(NamBuff, 0, RxBuff, 22, 30);
            }
            if (RxBuff[52] == 10) {
                GenBuff[0] = RxBuff[54];
                if (RxBuff[55] == 11) {
                    NationBuff[0] = RxBuff[57];
                }
                if (RxBuff[58] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 60, 3);
                }
                if (RxBuff[63] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 65, 4);
                }
            } else if (RxBuff[52] == 78) {
                if (RxBuff[74] == 10) {
                    GenBuff[0] = RxBuff[76];
                }
                if (RxBuff[77] == 11) {
                    NationBuff[0] = RxBuff[79];
                }
                if (RxBuff[80] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 82, 3);
                }
                if (RxBuff[85] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 87, 4);
                }
            }
        } else if (RxLen[0] == 93) {
            if (RxBuff[0] == 8) {
                CopyArray(CardIDBuff, 0, RxBuff, 2, 18);
            }
            if (RxBuff[20] == 9) {
                CopyArray(NamBuff, 0, RxBuff, 22, 30);
            }
            if (RxBuff[52] == 78) {
                if (RxBuff[74] == 10) {
                    GenBuff[0] = RxBuff[76];
                }
                if (RxBuff[77] == 11) {
                    NationBuff[0] = RxBuff[79];
                }
                if (RxBuff[80] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 82, 3);
                }
                if (RxBuff[85] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 87, 4);
                }
            } else if (RxBuff[52] == 10) {
                GenBuff[0] = RxBuff[54];
                if (RxBuff[55] == 11) {
                    NationBuff[0] = RxBuff[57];
                }
                if (RxBuff[58] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 60, 3);
                }
                if (RxBuff[63] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 65, 4);
                }
            }
        }
        return OK;
    }

    public synchronized int M100_AutoReadSocialSecurityInfo(byte[] CardIDBuff, byte[] NamBuff, byte[] GenBuff, byte[] NationBuff, byte[] RegionalBuff, byte[] BirthDayBuff) {
        byte[] AtrLen = new byte[2];
        byte[] Atr = new byte[500];
        byte[] CardType = new byte[2];

        int res = M100_CpuCardColdReset(CardType, Atr, AtrLen);
        if (res != OK) {
            M100_CpuCardPowerOff();
            return res;
        }
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (CardType[0] != 48) {
            return APDUCMDFAILED_WrongCardType;
        }
        int res2 = M100_SelectSocialSecurityApp();
        try {
            Thread.sleep(60);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (res2 != OK) {
            return res2;
        }
        int res3 = M100_SelectSocialSecurityBasicFile();
        if (res3 != OK) {
            return res3;
        }
        try {
            Thread.sleep(60);
        } catch (InterruptedException e3) {
            e3.printStackTrace();
        }

        int res4 = M100_ReadSocialSecurityInfo(CardIDBuff, NamBuff, GenBuff, NationBuff, RegionalBuff, BirthDayBuff);
        M100_CpuCardPowerOff();
        return res4;
    }

    public synchronized int M100_AutoReadSocialSecurityCardID(byte[] CardIDBuff) {
        byte[] AtrLen = new byte[2];
        byte[] Atr = new byte[500];
        byte[] CardType = new byte[2];

        int res = M100_CpuCardColdReset(CardType, Atr, AtrLen);
        if (res != OK) {
            M100_CpuCardPowerOff();
            return res;
        }
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (CardType[0] != 48) {
            return APDUCMDFAILED_WrongCardType;
        }
        int res2 = M100_SelectSocialSecurityApp();
        try {
            Thread.sleep(60);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (res2 == OK) {
            int res3 = M100_SelectSocialSecurityDataFile();
            if (res3 == OK) {
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                res2 = M100_ReadSocialSecurityCardID(CardIDBuff);
            } else {
                res2 = res3;
            }
        }
        M100_CpuCardPowerOff();
        return res2;
    }

    public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] CardIDBuff) {
        byte[] AtrLen = new byte[2];
        byte[] Atr = new byte[500];
        byte[] CardType = new byte[2];
        int res = M100_CpuCardColdReset(CardType, Atr, AtrLen);
        if (res != OK) {
            M100_CpuCardPowerOff();
            return res;
        }
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (CardType[0] != 48) {
            return APDUCMDFAILED_WrongCardType;
        }
        int res2 = M100_SelectSocialSecurityApp();
        try {
            Thread.sleep(30);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (res2 == OK) {
            int res3 = M100_SelectSocialSecurityDataFile();
            if (res3 == OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                res2 = M100_ReadSocialSecurityCardIDCode(CardIDBuff);
            } else {
                res2 = res3;
            }
        }
        M100_CpuCardPowerOff();
        return res2;
    }




    // SELECT of the payment system environment "1PAY.SYS.DDF01"
    public synchronized int M100_SelectPSE() {
        byte[] TxBuff = new byte[22];
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 4;
        TxBuff[3] = 0;
        TxBuff[4] = 14;
        TxBuff[5] = 49;
        TxBuff[6] = 80;
        TxBuff[7] = 65;
        TxBuff[8] = 89;
        TxBuff[9] = 46;
        TxBuff[10] = 83;
        TxBuff[11] = 89;
        TxBuff[12] = 83;
        TxBuff[13] = 46;
        TxBuff[14] = 68;
        TxBuff[15] = 68;
        TxBuff[16] = 70;
        TxBuff[17] = 48;
        TxBuff[18] = 49;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(19, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    public synchronized int M100_CPUTypeASelectPSE() {
        byte[] TxBuff = new byte[22];
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 4;
        TxBuff[3] = 0;
        TxBuff[4] = 14;
        TxBuff[5] = 49;
        TxBuff[6] = 80;
        TxBuff[7] = 65;
        TxBuff[8] = 89;
        TxBuff[9] = 46;
        TxBuff[10] = 83;
        TxBuff[11] = 89;
        TxBuff[12] = 83;
        TxBuff[13] = 46;
        TxBuff[14] = 68;
        TxBuff[15] = 68;
        TxBuff[16] = 70;
        TxBuff[17] = 48;
        TxBuff[18] = 49;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 19, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }


    public synchronized int M100_ReadPSEDirFile() {
        byte[] TxBuff = new byte[7];
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 12;
        TxBuff[4] = 0;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    public synchronized int M100_CPUTypeAReadPSEDirFile() {
        byte[] TxBuff = new byte[7];
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 12;
        TxBuff[4] = 0;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 5, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    public synchronized int M100_SelectADFFile() {
        byte[] TxBuff = {0, -92, 4, 0, 8, -96, 0, 0, 3, 51, 1, 1, 1};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(13, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    public synchronized int M100_CPUTypeASelectADFFile() {
        byte[] TxBuff = {0, -92, 4, 0, 8, -96, 0, 0, 3, 51, 1, 1, 1};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 13, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }


    // GET PROCESSING OPTIONS
    public synchronized int M100_GPOCMD() {
        byte[] TxBuff = {Byte.MIN_VALUE, -88, 0, 0, 11, -125, 9, 1, 0, 0, 0, 0, 4, 0, 1, 86};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(16, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    public synchronized int M100_CPUTypeAGPOCMD() {
        byte[] TxBuff = {Byte.MIN_VALUE, -88, 0, 0, 11, -125, 9, 1, 0, 0, 0, 0, 4, 0, 1, 86};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 16, TxBuff, new byte[2], RxBuff, RxLen);
        if (res == 0) {
            return OK;
        }
        return res;
    }

    // Reads record 1 and extracts the value of tag 0x57 up to the 'D' separator or 'D' nibble
    public synchronized int M100_ReadRecordFile(int[] RecordLen, byte[] RecordData) {

        byte[] TxBuff = {0, -78, 1, 12, 0};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};


        int i = 0;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        int Start = 0;

        while (i < RxLen[0] - 1) {
            if (RxBuff[i] == 87) {
                Start = i;
                i = RxLen[0];
            }
            i++;
        }

        RxLen[0] = RxBuff[Start + 1];

        int Finish = 0;
        int Len = 0;
        for (int j = 0; j < RxLen[0]; j++) {
            if ((RxBuff[(Start + 2) + j] & 240) == 208) {
                Finish = 1;
            } else if ((RxBuff[(Start + 2) + j] & 15) == 13) {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len++;
                Finish = 1;
            } else {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len += 2;
            }
            if (Finish == 1) {
                break;
            }
        }
        RecordLen[0] = Len;

        return OK;
    }

    public synchronized int M100_CPUTypeAReadRecordFile(int[] RecordLen, byte[] RecordData) {

        byte[] TxBuff = {0, -78, 1, 12, 0};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};



    int i = 0;
    int res = M100_CPUAPDU((byte) 0, 5, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        int Start = 0;

        while (i < RxLen[0] - 1) {
            if (RxBuff[i] == 87) {
                Start = i;
                i = RxLen[0];
            }
            i++;
        }

        RxLen[0] = RxBuff[Start + 1];

        int Finish = 0;
        int Len = 0;
        for (int j = 0; j < RxLen[0]; j++) {
            if ((RxBuff[(Start + 2) + j] & 240) == 208) {
                Finish = 1;
            } else if ((RxBuff[(Start + 2) + j] & 15) == 13) {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len++;
                Finish = 1;
            } else {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len += 2;
            }
            if (Finish == 1) {
                break;
            }
        }
        RecordLen[0] = Len;

        return OK;
    }

}
