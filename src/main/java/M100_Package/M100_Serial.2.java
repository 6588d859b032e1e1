package M100_Package;

/**
 * Each method builds one command frame for the reader, sends it, and checks the reply. A frame is
 * 0x02, 0x00, a length byte, the command bytes, 0x03, and a checksum from CalXOR. Every public
 * method is synchronized, so one instance never interleaves two command/reply exchanges. The retry
 * wrappers can call the single-try methods because Java monitors are reentrant.
 */
public class M100_Serial {
    static int OK = 0;
    static int ERR = -1;
    /**
     * Returned only by M100_ReadMagcardDecode, when the byte before the reply's checksum is not
     * 0x03.
     */
    static int ERRMSG = 8;
    /**
     * Returned by M100_EnterCard for every non-OK result of CommandReceiveJUD.
     */
    static int JINKA_TIMEOUT = -3;

    // Tries M100_CheckCardPosition1 up to three times, pausing 300 ms after each failure.
    public synchronized int M100_CheckCardPosition(byte[] ptr) {
        // The loop test reads i before decrementing it. Values 2 and 1 continue and 0 stops. Three
        // straight failures also sleep after the last try, so they spend at least 900 ms in
        // pauses.
        int i = 2;
        int ret;
        do {
            ret = M100_CheckCardPosition1(ptr);
            if (ret == OK) {
                break;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt only cuts this pause short and the retries go on. Catching
                // InterruptedException leaves the thread's interrupted flag cleared.
                e.printStackTrace();
            }
        } while ((i--) != 0);
        return ret;
    }

    public synchronized int M100_CheckSensorStates(byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];

        int ret;

        // Index 1 stays 0x00 and index 2 counts the bytes between it and the 0x03 at index 5. Here
        // that is 2: the command byte 0x31 and its parameter.
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x31;
        tmp_buf[4] = 0x31;
        tmp_buf[5] = 0x03;
        // The checksum must be computed after every other byte is set. Any change to the frame has
        // to come before this line.
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);

        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }

        // The reply must echo the command byte at index 4. A mismatch gives ERR whatever the
        // status byte says.
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        // 0x50 at index 3 marks a positive reply. Otherwise index 6 holds the device's error byte.
        if (rxbuff[3] != 0x50) {
            // The error byte is sign-extended to int. 0xFF comes back as -1 (same as ERR), 0xFD as
            // -3 (same as JINKA_TIMEOUT), and 0x00 as OK.
            return rxbuff[6];
        }
        // ptr must hold at least 7 bytes. It receives reply bytes 6 through 12.
        for (byte a = 0; a < 7; ++a) {
            ptr[a] = (byte) rxbuff[a + 6];
        }

        return OK;
    }


    public synchronized int M100_CheckSensorVoltage(byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x31;
        tmp_buf[4] = 0x32;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);

        ret = SendData(tmp_buf, 7);

        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }

        // ptr must hold at least 12 bytes. It receives reply bytes 6 through 17.
        for (byte a = 0; a < 12; ++a) {
            ptr[a] = (byte) rxbuff[a + 6];
        }
        return OK;
    }


    public synchronized int M100_EnterCard(byte gate, int time) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x32;
        // gate goes unchanged into the parameter slot after command 0x32.
        tmp_buf[4] = gate;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);


        // Only this command waits through CommandReceiveJUD with the caller's time. The others use
        // CommandEX.
        ret = CommandReceiveJUD(rxbuff, rxlen, time);
        if (ret == OK) {
            if (rxbuff[4] != tmp_buf[3]) {
                return ERR;
            }
            if (rxbuff[3] != 0x50) {
                return rxbuff[6];
            }
            if (rxbuff[4] != tmp_buf[3]) {
                return ERR;
            }
            if (rxbuff[3] != 0x50) {
                return rxbuff[6];
            }
            return OK;
        }

        // The code from CommandReceiveJUD is not passed on. Any failure there shows up as
        // JINKA_TIMEOUT.
        return JINKA_TIMEOUT;
    }

    /**
     * Same 0x32 frame as M100_EnterCard, but the reply comes through CommandEX and its failure
     * code is returned as is.
     */
    public synchronized int M100_EnterCardUntime1(byte gate) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x32;
        tmp_buf[4] = gate;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        //----------SendData----------
        ret = SendData(tmp_buf, 7);
        //----------receive---------
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    // Tries M100_EnterCardUntime1 up to three times, pausing 300 ms after each failure.
    public synchronized int M100_EnterCardUntime(byte gate) {
        int ret;
        int j = 2;

        // j runs 2, 1, 0 at the test, giving three tries, as in M100_CheckCardPosition.
        do {
            ret = M100_EnterCardUntime1(gate);
            if (ret == OK) {
                break;
            }

            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        while ((j--) != 0);
        return ret;
    }

    public synchronized int M100_MoveCard1(byte gate) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x33;
        tmp_buf[4] = gate;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    // Tries M100_MoveCard1 up to three times, pausing 300 ms after each failure.
    public synchronized int M100_MoveCard(byte gate) {
        int ret;
        int j = 2;

        // j runs 2, 1, 0 at the test, giving three tries.
        do {
            ret = M100_MoveCard1(gate);
            if (ret == OK) {
                break;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        while ((j--) != 0);
        return ret;
    }

    public synchronized int M100_AutoTestICCard(byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x34;
        tmp_buf[4] = 0x30;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        // Only one result byte is returned, so ptr needs a length of at least 1.
        ptr[0] = rxbuff[6];
        return OK;
    }

    public synchronized int M100_AutoTestRFIDCard(byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x34;
        tmp_buf[4] = 0x31;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        ptr[0] = rxbuff[6];
        return OK;
    }

    public synchronized int M100_PowerOn() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x45;
        tmp_buf[4] = 0x30;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_PowerOff() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x45;
        tmp_buf[4] = 0x31;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_Led1Control(byte state) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;


        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x35;
        tmp_buf[4] = state;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);

        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_Led2Control(byte state) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x36;
        tmp_buf[4] = state;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);


        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }


    /**
     * high goes at index 3, where other frames put the command byte. So the echo check below
     * compares rxbuff[4] with high.
     */
    public synchronized int M100_SetLedFlickerRate(byte high, byte low) {
        byte[] tmp_buf = new byte[8];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // Length 3 counts high, 0x33 and low.
        tmp_buf[2] = 0x03;
        tmp_buf[3] = high;
        tmp_buf[4] = 0x33;
        tmp_buf[5] = low;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = (byte) CalXOR(tmp_buf, 8);
        ret = SendData(tmp_buf, 8);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_ReadMagcardDecode(byte type, int[] len, byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[500];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x37;
        tmp_buf[4] = type;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            // A CommandEX failure becomes ERR here, and CommandEX's own code is dropped.
            return ERR;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }

        // The reply must end with ETX before its checksum byte
        if (rxbuff[rxlen[0] - 2] != 0x03) {
            return ERRMSG;
        }
        // Eight bytes are framing: the six before the payload, then 0x03 and the checksum. For
        // example, rxlen 40 gives 32 bytes, copied from rxbuff[6..37]. With a 500-byte rxbuff, ptr
        // may need up to 492 bytes.
        len[0] = rxlen[0] - 8;

        CopyArray(ptr, 0, rxbuff, 6, rxlen[0] - 8);

        return OK;
    }

    public synchronized int M100_ReadMagcardUNDecode(byte type, int[] len, byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[500];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x38;
        tmp_buf[4] = type;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);

        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ERR;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        // Same length rule as the decoded read: payload is rxlen - 8. This path has no check for
        // 0x03 before the checksum.
        len[0] = rxlen[0] - 8;

        CopyArray(ptr, 0, rxbuff, 6, rxlen[0] - 8);

        return OK;
    }

    public synchronized int M100_ClearMagCardData() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x37;
        // This uses the same command byte 0x37 as the decoded read, with 0x39 as the parameter.
        // The echo check still expects 0x37.
        tmp_buf[4] = 0x39;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50DetectCard() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        // 0x3b prefixes every S50 command. The byte at index 4 picks the operation.
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x30;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);

        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50StoreCard(byte dzq) {
        byte[] tmp_buf = new byte[8];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // Length 3 counts 0x3b, 0x3c and dzq.
        tmp_buf[2] = 0x03;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x3c;
        tmp_buf[5] = dzq;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = (byte) CalXOR(tmp_buf, 8);
        ret = SendData(tmp_buf, 8);

        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50Transfer(byte dzq) {
        byte[] tmp_buf = new byte[8];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;


        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x03;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x3d;
        tmp_buf[5] = dzq;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = (byte) CalXOR(tmp_buf, 8);
        ret = SendData(tmp_buf, 8);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50GetCardID(byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;


        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x31;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }


        // The card ID is 4 bytes from rxbuff[6], so ptr must hold at least 4.
        CopyArray(ptr, 0, rxbuff, 6, 4);
        return OK;
    }

    public synchronized int M100_S50LoadSecKey(byte type, byte sec, byte[] ptr) {
        byte[] tmp_buf = new byte[15];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // 0x0a is 10 bytes: 0x3b, 0x32, type, sec and 6 bytes from ptr. ptr must supply at least
        // 6.
        tmp_buf[2] = 0x0a;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x32;
        tmp_buf[5] = type;
        tmp_buf[6] = sec;
        CopyArray(tmp_buf, 7, ptr, 0, 6);
        tmp_buf[13] = 0x03;
        tmp_buf[14] = (byte) CalXOR(tmp_buf, 15);
        ret = SendData(tmp_buf, 15);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }


    public synchronized int M100_S50ReadBlock(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[9];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x03;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x33;
        tmp_buf[5] = block;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = (byte) CalXOR(tmp_buf, 9);

        ret = SendData(tmp_buf, 9);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }

        // ptr must hold at least 16 bytes, taken from rxbuff[6].
        CopyArray(ptr, 0, rxbuff, 6, 16);
        return OK;
    }


    public synchronized int M100_S50WriteBlock(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[25];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // 0x13 is 19 bytes: 0x3b, 0x34, block and 16 data bytes. ptr must supply at least 16.
        tmp_buf[2] = 0x13;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x34;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 16);
        tmp_buf[22] = 0x03;
        tmp_buf[23] = (byte) CalXOR(tmp_buf, 25);
        ret = SendData(tmp_buf, 25);

        ret = CommandEX(rxbuff, rxlen);


        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50InitValue(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[25];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // Same layout as M100_S50WriteBlock, with 0x35 as the operation. ptr must supply 16 bytes.
        tmp_buf[2] = 0x13;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x35;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 16);
        tmp_buf[22] = 0x03;
        tmp_buf[23] = (byte) CalXOR(tmp_buf, 25);

        ret = SendData(tmp_buf, 25);

        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50Increment(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[13];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];

        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // Length 7 counts 0x3b, 0x36, block and 4 bytes from ptr.
        tmp_buf[2] = 0x07;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x36;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 4);
        tmp_buf[10] = 0x03;
        tmp_buf[11] = (byte) CalXOR(tmp_buf, 13);

        ret = SendData(tmp_buf, 13);
        ret = CommandEX(rxbuff, rxlen);


        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S50Decrement(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[13];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];

        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        // Length 7 counts 0x3b, 0x37, block and 4 bytes from ptr, so ptr must supply at least 4.
        tmp_buf[2] = 0x07;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x37;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 4);
        tmp_buf[10] = 0x03;
        tmp_buf[11] = (byte) CalXOR(tmp_buf, 13);

        ret = SendData(tmp_buf, 13);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }


    public synchronized int M100_S50Halt() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x38;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);

        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S70DetectCard() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        // 0x3c prefixes the S70 commands. The operation bytes match the S50 ones (0x30 detect,
        // 0x3c store).
        tmp_buf[3] = 0x3c;
        tmp_buf[4] = 0x30;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = (byte) CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);
        ret = CommandEX(rxbuff, rxlen);

        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }
        return OK;
    }

    public synchronized int M100_S70StoreCard(byte dzq) {
        byte[] tmp_buf = new byte[8];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x03;
        tmp_buf[3] = 0x3c;
        tmp_buf[4] = 0x3c;
        tmp_buf[5] = dzq;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = (byte) CalXOR(tmp_buf, 8);

        ret = SendData(tmp_buf, 8);
        ret = CommandEX(rxbuff, rxlen);
        if (ret != OK) {
            return ret;
        }
        if (rxbuff[4] != tmp_buf[3]) {
            return ERR;
        }
        if (rxbuff[3] != 0x50) {
            return rxbuff[6];
        }


        return OK;
    }
}
