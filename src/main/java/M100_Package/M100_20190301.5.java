package M100_Package;

/**
 * Each public method builds one request frame, sends it and reads one reply. A frame is 2,
 * attribute, length, command, subcommand, payload, 3, then a check byte. The length counts from
 * the command byte up to the byte before the 3; a reset frame carries only command and subcommand,
 * so its length is 2.
 */
public class M100_20190301 {

    /**
     * ERR is returned when the reply is for a different command, and OK when the reply status is
     * 80. Any other status returns byte 6 of the reply, sign-extended, so a byte of 0xFF also
     * comes back as -1 and cannot be told apart from ERR.
     */
    static int ERR = -1;
    static int OK = 0;
    
    /**
     * synchronized stops a second caller on the same instance from sending its frame before this
     * reply has been read. Length is the number of bytes to read; counts from 128 to 255 arrive as
     * negative bytes.
     */
    public synchronized int M100_AT24CXXRead(byte CardType, int Serial, byte Length, byte[] outDatas) {
        int r = 0;
        byte[] buf = new byte[300];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = 6;				//长度
        buf[3] = 62;			//卡操作，CMD (AT24C)
        buf[4] = 0x30;			//subcmd              
        buf[5] = CardType;		//AT24Cx              
        buf[6] = Length;		//Length
        // Serial goes out high byte first, so 1000 becomes 3 and 232.
        buf[7] = (byte) (Serial / 256);
        buf[8] = (byte) (Serial % 256);
        buf[9] = 3;
        buf[10] = CalXOR(buf, 10);

        SendData(buf, 11);
        r = CommandEX(outbuf, outlen);
        // A failure from CommandEX is passed back unchanged, before any reply byte is looked at.
        if (r != OK) {
            return r;
        }
        // The reply repeats the command byte at index 4; a different value means the reply does
        // not belong to this request.
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        // Status 80 at index 3 means success, and the returned data starts at index 6.
        if (outbuf[3] == 80) {
            if (Length >= 0) {
                CopyArray(outDatas, 0, outbuf, 6, Length);
            } else {
                // Java bytes are signed, so an unsigned count such as 200 is held as -56; 256 +
                // -56 restores 200.
                CopyArray(outDatas, 0, outbuf, 6, 256 + Length);
            }
        } else {
            return (int) outbuf[6];
        }
        return OK;
    }

    /**
     * The frame is 11 + Length bytes: 16 data bytes give a length field of 22 and 27 bytes sent.
     * Length is added to indices as a signed value, so only counts 0 to 127 place the trailer
     * right after the data.
     */
    public synchronized int M100_AT24CXXWrite(byte CardType, int Serial, byte Length, byte[] Datas) {

        int r = 0;
        byte[] buf = new byte[300];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = (byte) (6 + Length);  //长度
        buf[3] = 62;			//卡操作，CMD (AT24C)
        buf[4] = 0x31;			//subcmd              
        buf[5] = CardType;
        buf[6] = Length;
        buf[7] = (byte) (Serial / 256);
        buf[8] = (byte) (Serial % 256);
        CopyArray(buf, 9, Datas, 0, Length);
        buf[9 + Length] = 3;
        buf[9 + Length + 1] = CalXOR(buf, 9 + Length + 1);

        SendData(buf, 9 + Length + 2);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }
    //---------------------------------------------------AT45DB041 command--------------------------------------

    public synchronized int M100_AT45DB041Reset() {
        int r = 0;
        byte[] buf = new byte[7];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = 2;
        buf[3] = 63;			//AT45DB041
        buf[4] = 0x30;

        buf[5] = 3;
        buf[6] = CalXOR(buf, 7);

        SendData(buf, 7);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return outbuf[6];
        }
    }

    /**
     * A successful call copies 264 bytes from the reply into outDatas, one full block per address.
     */
    public synchronized int M100_AT45DB041Read(int Serial, byte[] outDatas) {
        int r = 0;
        byte[] buf = new byte[9];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 4;
        buf[3] = 63;			//AT45DB041
        buf[4] = 0x31;
        buf[5] = (byte) (Serial / 256);
        buf[6] = (byte) (Serial % 256);
        buf[7] = 3;
        buf[8] = CalXOR(buf, 9);

        SendData(buf, 9);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            CopyArray(outDatas, 0, outbuf, 6, 264);
        } else {
            return (int) outbuf[6];
        }

        return OK;
    }

    public synchronized int M100_AT45DB041Write(int Serial, byte[] Datas) {
        int r = 0;
        // 273 bytes = 7 bytes of header and address, 264 data bytes, then the 3 and the check
        // byte.
        byte[] buf = new byte[273];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        // The length here is 268 (command, subcommand, two address bytes and 264 data bytes),
        // which does not fit in one byte. The attribute byte holds the high part: 1 × 256 + 12 =
        // 268.
        buf[1] = 1;				//包属性
        buf[2] = 12;           //长度

        buf[3] = 63;			//AT45DB041
        buf[4] = 0x32;			//subcmd    
        buf[5] = (byte) (Serial / 256);
        buf[6] = (byte) (Serial % 256);
        CopyArray(buf, 7, Datas, 0, 264);
        buf[271] = 3;
        buf[272] = CalXOR(buf, 273);

        SendData(buf, 273);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    //---------------------------------------------------AT88SC102 command--------------------------------------
    public synchronized int M100_AT88SC102Reset() {
        int r = 0;
        byte[] buf = new byte[7];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = 2;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x30;

        buf[5] = 3;
        buf[6] = CalXOR(buf, 7);

        SendData(buf, 7);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return outbuf[6];
        }
    }

    /**
     * Pwd supplies exactly 2 bytes. The length of 4 counts command, subcommand and those 2 bytes.
     */
    public synchronized int M100_AT88SC102VerifyPWD(byte[] Pwd) {
        int r = 0;
        byte[] buf = new byte[9];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 4;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x31;
        buf[5] = Pwd[0];
        buf[6] = Pwd[1];
        buf[7] = 3;
        buf[8] = CalXOR(buf, 9);

        SendData(buf, 9);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * Serial is a single address byte here, unlike the two-byte addresses used for AT24 and AT45.
     */
    public synchronized int M100_AT88SC102Read(byte Serial, byte Length, byte[] outDatas) {
        int r = 0;
        byte[] buf = new byte[10];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 4;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x32;
        buf[5] = Serial;
        buf[6] = Length;
        buf[7] = 3;
        buf[8] = CalXOR(buf, 10);

        SendData(buf, 9);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            if (Length >= 0) {
                CopyArray(outDatas, 0, outbuf, 6, Length);
            } else {
                CopyArray(outDatas, 0, outbuf, 6, 256 + Length);
            }
        } else {
            return (int) outbuf[6];
        }
        return OK;
    }

    public synchronized int M100_AT88SC102Security1Erasure(byte Mode, byte ZMBValue) {
        int r = 0;
        byte[] buf = new byte[10];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 4;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x33;
        buf[5] = Mode;
        buf[6] = ZMBValue;
        buf[7] = 3;
        buf[8] = CalXOR(buf, 10);

        SendData(buf, 9);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * KeyA supplies 6 bytes. The length of 8 counts command, subcommand and those 6 bytes.
     */
    public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] KeyA) {
        int r = 0;
        byte[] buf = new byte[14];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 8;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x34;
        CopyArray(buf, 5, KeyA, 0, 6);
        buf[11] = 3;
        buf[12] = CalXOR(buf, 14);

        SendData(buf, 13);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * One ZMB byte and 4 key bytes are sent. The length of 7 counts command, subcommand, the ZMB
     * byte and the 4 key bytes.
     */
    public synchronized int M100_AT88SC102Security2ErasureApp2(byte ZMBValue, byte[] KeyA) {
        int r = 0;
        byte[] buf = new byte[14];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 7;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x35;
        buf[5] = ZMBValue;
        CopyArray(buf, 6, KeyA, 0, 4);
        buf[10] = 3;
        buf[11] = CalXOR(buf, 11);

        SendData(buf, 12);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC102Write(byte Serial, byte Length, byte[] Data) {
        int r = 0;
        byte[] buf = new byte[400];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        // 4 + Length counts command, subcommand, the address byte and the count byte, then the
        // data. 9 + Length bytes go out.
        buf[2] = (byte) (4 + Length);   //length
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x36;
        buf[5] = Serial;
        buf[6] = Length;

        CopyArray(buf, 7, Data, 0, Length);

        buf[7 + Length] = 3;
        buf[7 + Length + 1] = CalXOR(buf, 7 + Length + 1);

        SendData(buf, 7 + Length + 2);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC102WritePWD(byte Type, byte[] Pwd) {
        int r = 0;
        byte[] buf = new byte[100];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        int n = 2;
        buf[0] = 2;
        buf[1] = 0;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x37;
        buf[5] = Type;
        // Type selects the password size: 0x30 sends 2 bytes (length 5), 0x31 sends 6 (length 9)
        // and 0x32 sends 4 (length 7). Any other Type sends no password and leaves the length byte
        // at 0.
        switch (Type) {
            case 0x30:
                n = 2;
                CopyArray(buf, 6, Pwd, 0, n);
                buf[2] = (byte) (2 + 3);
                break;
            case 0x31:
                n = 6;
                CopyArray(buf, 6, Pwd, 0, n);
                buf[2] = (byte) (2 + 6 + 1);
                break;
            case 0x32:
                n = 4;
                CopyArray(buf, 6, Pwd, 0, n);
                buf[2] = (byte) (2 + 4 + 1);
                break;
            default:
                n = 0;
                break;
        }
        // The trailer follows the n password bytes, so the frame is 8 + n bytes, for example 14
        // for type 0x31.
        buf[6 + n] = 3;
        buf[7 + n] = CalXOR(buf, 8 + n);

        SendData(buf, 8 + n);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC102SetMode(byte Mode) {
        int r = 0;
        byte[] buf = new byte[8];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 3;
        buf[3] = 0x40;			//AT88SC102
        buf[4] = 0x38;
        buf[5] = Mode;
        buf[6] = 3;
        buf[7] = CalXOR(buf, 8);

        SendData(buf, 8);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC102DisableEC2() {
        int r = 0;
        byte[] buf = new byte[7];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;       //包头
        buf[1] = 0;       //包属性
        buf[2] = 2;
        buf[3] = 0x40;    //AT88SC102
        buf[4] = 0x39;
        buf[5] = 3;
        buf[6] = CalXOR(buf, 7);
        SendData(buf, 7);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }
    //---------------------------------------------------AT88SC1604 command--------------------------------------

    public synchronized int M100_AT88SC1604Reset() {
        int r = 0;
        byte[] buf = new byte[7];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = 2;
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x30;

        buf[5] = 3;
        buf[6] = CalXOR(buf, 7);

        SendData(buf, 7);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * Pwd supplies 2 bytes after the mode byte. The length of 5 counts command, subcommand, mode
     * and those 2 bytes.
     */
    public synchronized int M100_AT88SC1604VerifyPWD(byte PwdMode, byte[] Pwd) {
        int r = 0;
        byte[] buf = new byte[10];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 5;
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x31;
        buf[5] = PwdMode;

        CopyArray(buf, 6, Pwd, 0, 2);

        // sent without a checksum byte
        buf[8] = 3;
        SendData(buf, 10);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * Serial is sent as two bytes, high first, as for AT24. The length of 5 also covers the count
     * byte.
     */
    public synchronized int M100_AT88SC1604Read(int Serial, byte Length, byte[] outDatas) {
        int r = 0;
        byte[] buf = new byte[11];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 5;
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x32;
        buf[5] = (byte) (Serial / 256);
        buf[6] = (byte) (Serial % 256);
        buf[7] = Length;
        buf[8] = 3;
        buf[9] = CalXOR(buf, 11);

        SendData(buf, 11);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            if (Length >= 0) {
                CopyArray(outDatas, 0, outbuf, 6, Length);
            } else {
                CopyArray(outDatas, 0, outbuf, 6, 256 + Length);
            }
        } else {
            return (int) outbuf[6];
        }
        return OK;
    }

    public synchronized int M100_AT88SC1604Erasure(int Serial, byte Length) {
        int r = 0;
        byte[] buf = new byte[11];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 5;
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x33;
        buf[5] = (byte) (Serial / 256);
        buf[6] = (byte) (Serial % 256);
        buf[7] = Length;
        buf[8] = 3;
        buf[9] = CalXOR(buf, 11);

        SendData(buf, 10);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC1604Write(int Serial, byte Length, byte[] Data) {
        int r = 0;
        byte[] buf = new byte[400];
        byte[] outbuf = new byte[400];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        // 5 + Length counts command, subcommand, two address bytes and the count byte, then the
        // data. 10 + Length bytes go out.
        buf[2] = (byte) (5 + Length);   //length
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x34;
        buf[5] = (byte) (Serial / 256);
        buf[6] = (byte) (Serial % 256);
        buf[7] = Length;

        CopyArray(buf, 8, Data, 0, Length);

        buf[8 + Length] = 3;
        buf[9 + Length] = CalXOR(buf, 400);
        SendData(buf, 8 + Length + 1 + 1);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC1604WritePWD(byte PwdMode, byte[] Pwd) {
        int r = 0;
        byte[] buf = new byte[10];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        // The password size here is always 2, so the frame is always 10 bytes, with the 3 at index
        // 8 and the check byte at index 9.
        int n = 2;
        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 5;
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x35;
        buf[5] = PwdMode;

        CopyArray(buf, 6, Pwd, 0, n);

        buf[2 + 6] = 3;
        buf[3 + 6] = CalXOR(buf, 8 + n);
        SendData(buf, 8 + n);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    public synchronized int M100_AT88SC1604Personalization(byte Mode) {
        int r = 0;
        byte[] buf = new byte[8];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = 3;
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x36;
        buf[5] = Mode;
        buf[6] = 3;
        buf[7] = CalXOR(buf, 8);

        SendData(buf, 8);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }
    //---------------------------------------------------AT88SC1608 command--------------------------------------

    public synchronized int M100_AT88SC1608Reset() {
        int r = 0;
        byte[] buf = new byte[7];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
        buf[1] = 0;				//包属性
        buf[2] = 2;
        buf[3] = 0x42;			//AT88SC1608
        buf[4] = 0x30;

        buf[5] = 3;
        buf[6] = CalXOR(buf, 7);

        SendData(buf, 7);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * Pwd supplies 3 bytes. The length of 6 counts command, subcommand, mode and those 3 bytes.
     */
    public synchronized int M100_AT88SC1608VerifyPWD(byte PwdMode, byte[] Pwd) {
        int r = 0;
        byte[] buf = new byte[11];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 6;
        buf[3] = 0x42;			//AT88SC1608
        buf[4] = 0x31;
        buf[5] = PwdMode;

        CopyArray(buf, 6, Pwd, 0, 3);

        buf[9] = 3;
        buf[10] = CalXOR(buf, 11);

        SendData(buf, 11);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * The address arrives already split into high and low bytes, unlike the int Serial taken by
     * AT24 and AT88SC1604.
     */
    public synchronized int M100_AT88SC1608Read(byte SerialH, byte SerialL, byte Length, byte[] outDatas) {
        int r = 0;
        byte[] buf = new byte[10];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = 5;
        buf[3] = 0x42;			//AT88SC1608
        buf[4] = 0x32;
        buf[5] = SerialH;
        buf[6] = SerialL;
        buf[7] = Length;
        buf[8] = 3;
        buf[9] = CalXOR(buf, 10);

        SendData(buf, 10);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            CopyArray(outDatas, 0, outbuf, 6, Length);
        } else {
            return (int) outbuf[6];
        }
        return OK;
    }

    public synchronized int M100_AT88SC1608Write(byte SerialH, byte SerialL, byte Length, byte[] Data) {
        int r = 0;
        byte[] buf = new byte[200];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        // 5 + Length counts command, subcommand, both address bytes and the count byte, then the
        // data. 10 + Length bytes are sent.
        buf[2] = (byte) (5 + Length);   //length
        buf[3] = 0x42;			//AT88SC1608
        buf[4] = 0x33;
        buf[5] = SerialH;
        buf[6] = SerialL;
        buf[7] = Length;

        CopyArray(buf, 8, Data, 0, Length);
        buf[8 + Length] = 3;
        buf[9 + Length] = CalXOR(buf, 8 + Length + 1 + 1);
        SendData(buf, 8 + Length + 1 + 1);
        r = CommandEX(outbuf, outlen);
        if (r != OK) {
            return r;
        }
        if (outbuf[4] != buf[3]) {
            return ERR;
        }
        if (outbuf[3] == 80) {
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }
}
