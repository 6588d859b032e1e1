package M100_Package;

/**
 * Driver for a card unit spoken to through framed commands. Each request is STX, a two-byte
 * big-endian length, the command byte, the parameter bytes, the end byte 3, and a check byte from
 * CalXOR. Every method is synchronized, so only one exchange runs at a time on an instance.
 */
public class M100_20190301 {
    static int Bad_Parameter = -200;
    static int ERR = -1;
    /**
     * OK keeps the default 0. Every method returns it on success, and callers compare results
     * against it.
     */
    static int OK;
    static byte STX = 2;

    /**
     * On success, reply bytes 6..9 are read as an unsigned big-endian number and stored in
     * cardNo[0] as decimal text. cardNo is left untouched on any failure.
     */
    public synchronized int M100_GetIdCardNo(String[] cardNo) {
        byte[] response = new byte[300];
        byte[] idBytes = new byte[4];
        int[] responseLength = new int[2];
        byte[] command = new byte[8];
        command[0] = STX;
        command[1] = (byte) 0;
        // The length field counts the bytes from the command byte up to the end byte; here that is
        // the command and parameter bytes, so 2.
        command[2] = (byte) 2;
        command[3] = (byte) 72;
        command[4] = (byte) 48;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 6);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        // A reply whose byte 4 does not echo the command byte belongs to another exchange and is
        // rejected.
        if (response[4] != command[3]) {
            return ERR;
        }
        // Status 78 with code 0 is mapped to Bad_Parameter, because returning the raw 0 would be
        // read as OK.
        if (response[3] == (byte) 78 && response[6] == (byte) 0) {
            result = Bad_Parameter;
        } else if (response[3] != (byte) 80) {
            result = response[6];
        } else {
            CopyArray(idBytes, 0, response, 6, 4);
            // Treat the four id bytes as unsigned values
            int[] unsignedBytes = new int[4];
            // Adding 256 to a negative byte gives its unsigned value, so -1 becomes 255.
            int value = idBytes[0];
            if (value < 0) {
                value += 256;
            }
            unsignedBytes[0] = value;
            value = idBytes[1];
            if (value < 0) {
                value += 256;
            }
            unsignedBytes[1] = value;
            value = idBytes[2];
            if (value < 0) {
                value += 256;
            }
            unsignedBytes[2] = value;
            value = idBytes[3];
            if (value < 0) {
                value += 256;
            }
            unsignedBytes[3] = value;
            // unsignedBytes[0] is widened to long before multiplying, because 255 * 2^24 exceeds
            // int. For example, bytes 0x00 0x01 0xE2 0x40 give 65536 + 57856 + 64 = 123456.
            long highPart = ((long) unsignedBytes[0]) * 256 * 256 * 256;
            long secondPart = (long) ((unsignedBytes[1] * 256) * 256);
            long thirdPart = (long) (unsignedBytes[2] * 256);
            long lowPart = (long) unsignedBytes[3];
            long cardNumber = highPart + secondPart + thirdPart + lowPart;
            String digits = new StringBuilder(String.valueOf(cardNumber)).toString();
            String padded;
            // For example, 123456 becomes "0000123456".
            if (digits.length() <= 10) {
                // Left-pad with zeros to ten digits
                padded = digits;
                for (int i = 0; i < 10 - digits.length(); i++) {
                    padded = "0" + padded;
                }
            } else {
                padded = new StringBuilder(String.valueOf(cardNumber)).toString();
            }
            cardNo[0] = padded;
            result = OK;
        }
        return result;
    }

    /**
     * Returns OK on status 80; otherwise returns the device code from byte 6, sign-extended from a
     * byte.
     */
    public synchronized int M100_IcCardPowerOn() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 2;
        command[3] = (byte) 69;
        command[4] = (byte) 48;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] == (byte) 80) {
            return OK;
        }
        return response[6];
    }

    public synchronized int M100_IcCardPowerOff() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 2;
        command[3] = (byte) 69;
        command[4] = (byte) 49;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] == (byte) 80) {
            return OK;
        }
        return response[6];
    }

    /**
     * Reply byte 6 counts the card type byte plus the ATR. On success the card type goes to
     * cardType[0], the ATR to atr, and its length to atrLength[0]. The outputs are left untouched
     * on failure.
     */
    public synchronized int M100_CpuCardColdReset(byte[] cardType, byte[] atr, byte[] atrLength) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 2;
        command[3] = (byte) 57;
        command[4] = (byte) 48;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        // Byte 6 is signed, so a count of 0 or of 128 and above fails the first test. The other
        // two tests keep the copy inside the 100-byte reply (at most 92 bytes from index 8) and
        // inside atr. For example, byte 6 = 10 puts the card type at 7 and nine ATR bytes at
        // 8..16.
        if (response[6] - 1 < 0 || response[6] - 1 > response.length - 8 || response[6] - 1 > atr.length) {
            return ERR;
        }
        cardType[0] = response[7];
        atrLength[0] = (byte) (response[6] - 1);
        CopyArray(atr, 0, response, 8, response[6] - 1);
        return OK;
    }

    public synchronized int M100_CpuCardPowerOff() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 2;
        command[3] = (byte) 57;
        command[4] = (byte) 49;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] == (byte) 80) {
            return OK;
        }
        return response[6];
    }

    /**
     * The voltage must be 48..50; any other value returns ERR before anything is sent. The length
     * field is 3 because of the extra voltage byte.
     */
    public synchronized int M100_CpuCardWarmReset(byte voltage, byte[] cardType, byte[] atr, byte[] atrLength) {
        byte[] command = new byte[8];
        byte[] response = new byte[100];
        if (voltage > (byte) 50 || voltage < (byte) 48) {
            return ERR;
        }
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 3;
        command[3] = (byte) 57;
        command[4] = (byte) 50;
        command[5] = voltage;
        command[6] = (byte) 3;
        command[7] = CalXOR(command, 8);
        SendData(command, 8);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        if (response[6] - 1 < 0 || response[6] - 1 > response.length - 8 || response[6] - 1 > atr.length) {
            return ERR;
        }
        cardType[0] = response[7];
        atrLength[0] = (byte) (response[6] - 1);
        CopyArray(atr, 0, response, 8, response[6] - 1);
        return OK;
    }

    /**
     * The 300-byte command buffer must hold the APDU plus nine framing bytes. An apduLength above
     * 291 therefore throws ArrayIndexOutOfBoundsException at the last frame writes.
     */
    public synchronized int M100_CPUT0APDU(int apduLength, byte[] apdu, byte[] reply, int[] replyLength) {
        byte[] command = new byte[300];
        byte[] response = new byte[300];
        int[] responseLength = new int[2];
        // The frame length counts the command byte, the parameter byte, the two APDU length bytes
        // and the APDU. For example, apduLength 5 gives 9, sent as 0x00 0x09, and 14 bytes go out
        // in all.
        int frameLength = (apduLength + 2) + 2;
        command[0] = (byte) 2;
        command[1] = (byte) (frameLength / 256);
        command[2] = (byte) (frameLength % 256);
        command[3] = (byte) 57;
        command[4] = (byte) 51;
        // The APDU length is repeated as its own big-endian pair in bytes 5 and 6.
        command[5] = (byte) (apduLength / 256);
        command[6] = (byte) (apduLength % 256);
        CopyArray(command, 7, apdu, 0, apduLength);
        command[apduLength + 7] = (byte) 3;
        command[apduLength + 8] = CalXOR(command, apduLength + 9);
        SendData(command, apduLength + 9);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        // Reply length is an unsigned big-endian 16-bit value in bytes 6 and 7
        int high = response[6];
        int low = response[7];
        // Each negative byte is lifted by 256 before combining. For example, bytes 0x00 0xC8
        // arrive as 0 and -56 and give 200.
        if (high < 0) {
            if (low >= 0) {
                high = (high + 256) * 256;
                low = response[7];
            } else {
                high = (high + 256) * 256;
                low = response[7] + 256;
            }
        } else if (low < 0) {
            high = response[6] * 256;
            low = response[7] + 256;
        } else {
            high = response[6] * 256;
            low = response[7];
        }
        replyLength[0] = high + low;
        // The reply data starts at byte 8, so at most 292 bytes fit in the 300-byte buffer.
        // replyLength[0] has already been written when this check fails.
        if (replyLength[0] > response.length - 8 || replyLength[0] > reply.length) {
            return ERR;
        }
        for (int i = 0; i < replyLength[0]; i++) {
            reply[i] = response[i + 8];
        }
        return OK;
    }

    /**
     * Same exchange as the T0 method, except that the parameter byte is 52 instead of 51.
     */
    public synchronized int M100_CPUT1APDU(int apduLength, byte[] apdu, byte[] reply, int[] replyLength) {
        byte[] command = new byte[300];
        byte[] response = new byte[300];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        int frameLength = (apduLength + 2) + 2;
        command[1] = (byte) (frameLength / 256);
        command[2] = (byte) (frameLength % 256);
        command[3] = (byte) 57;
        command[4] = (byte) 52;
        command[5] = (byte) (apduLength / 256);
        command[6] = (byte) (apduLength % 256);
        CopyArray(command, 7, apdu, 0, apduLength);
        command[apduLength + 7] = (byte) 3;
        command[apduLength + 8] = CalXOR(command, apduLength + 9);
        SendData(command, apduLength + 9);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        // Reply length is an unsigned big-endian 16-bit value in bytes 6 and 7
        int high = response[6];
        int low = response[7];
        if (high < 0) {
            if (low >= 0) {
                high = (high + 256) * 256;
                low = response[7];
            } else {
                high = (high + 256) * 256;
                low = response[7] + 256;
            }
        } else if (low < 0) {
            high = response[6] * 256;
            low = response[7] + 256;
        } else {
            high = response[6] * 256;
            low = response[7];
        }
        replyLength[0] = high + low;
        if (replyLength[0] > response.length - 8 || replyLength[0] > reply.length) {
            return ERR;
        }
        CopyArray(reply, 0, response, 8, replyLength[0]);
        return OK;
    }

    /**
     * Runs a cold reset, then the same seven APDUs over T0 when the card type is 48 or over T1
     * when it is 49. The result in info is the first record, byte 38, the second record, byte 38,
     * then the third record, and infoLength[0] is their sum plus 2. Any other card type sends no
     * APDU and leaves info and infoLength untouched, but the card is still moved. Any failing step
     * returns at once, before the card is moved. Java monitors are reentrant, so the nested
     * synchronized calls run under this method's lock, and no other synchronized call on the
     * instance can interleave with the sequence.
     */
    public synchronized int M100_ReadInfoPOP(byte[] info, int[] infoLength) {
        int[] selectLength = new int[2];
        int[] firstLength = new int[2];
        int[] secondLength = new int[2];
        int[] thirdLength = new int[2];
        byte[] cardType = new byte[2];
        byte[] atrLength = new byte[2];
        byte[] atr = new byte[255];
        byte[] reply = new byte[255];
        byte[] apdu = new byte[20];
        int result = M100_CpuCardColdReset(cardType, atr, atrLength);
        if (result != OK) {
            return result;
        }
        // The first APDU is a SELECT by name with 15 data bytes, 20 bytes in all. Its reply is
        // discarded.
        apdu[0] = (byte) 0;
        apdu[1] = (byte) -92;
        apdu[2] = (byte) 4;
        apdu[3] = (byte) 0;
        apdu[4] = (byte) 15;
        apdu[5] = (byte) 115;
        apdu[6] = (byte) 120;
        apdu[7] = (byte) 49;
        apdu[8] = (byte) 46;
        apdu[9] = (byte) 115;
        apdu[10] = (byte) 104;
        apdu[11] = (byte) 46;
        apdu[12] = (byte) -55;
        apdu[13] = (byte) -25;
        apdu[14] = (byte) -69;
        apdu[15] = (byte) -31;
        apdu[16] = (byte) -79;
        apdu[17] = (byte) -93;
        apdu[18] = (byte) -43;
        apdu[19] = (byte) -49;
        if (cardType[0] == (byte) 48) {
            result = M100_CPUT0APDU(20, apdu, reply, selectLength);
            if (result != OK) {
                return result;
            }
            InitArray(reply);
            InitArray(apdu);
            // SELECT of file 0xEF05, since -17 is 0xEF. The reply length goes into selectLength,
            // which is never read.
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -92;
            apdu[2] = (byte) 0;
            apdu[3] = (byte) 0;
            apdu[4] = (byte) 2;
            apdu[5] = (byte) -17;
            apdu[6] = (byte) 5;
            result = M100_CPUT0APDU(7, apdu, reply, selectLength);
            if (result != OK) {
                return result;
            }
            InitArray(reply);
            InitArray(apdu);
            // READ RECORD of record 7; P2 = 4 takes the record number from P1. Le asks for 11
            // bytes.
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 7;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 11;
            result = M100_CPUT0APDU(5, apdu, reply, firstLength);
            if (result != OK) {
                return result;
            }
            // The separator goes right after the first record. info must hold all three replies
            // plus two separators: 11 + 20 + 32 + 2 = 65 bytes when each reply is exactly the
            // requested length. A shorter array throws ArrayIndexOutOfBoundsException here or at a
            // later write.
            CopyArray(info, 0, reply, 0, firstLength[0]);
            info[firstLength[0]] = (byte) 38;
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -92;
            apdu[2] = (byte) 0;
            apdu[3] = (byte) 0;
            apdu[4] = (byte) 2;
            apdu[5] = (byte) -17;
            apdu[6] = (byte) 6;
            result = M100_CPUT0APDU(7, apdu, reply, selectLength);
            if (result != OK) {
                return result;
            }
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 1;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 20;
            result = M100_CPUT0APDU(5, apdu, reply, secondLength);
            if (result != OK) {
                return result;
            }
            CopyArray(info, firstLength[0] + 1, reply, 0, secondLength[0]);
            info[(firstLength[0] + 1) + secondLength[0]] = (byte) 38;
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 2;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 32;
            result = M100_CPUT0APDU(5, apdu, reply, thirdLength);
            if (result != OK) {
                return result;
            }
            // The third record starts after both separators, at firstLength + secondLength + 2.
            CopyArray(info, ((firstLength[0] + secondLength[0]) + 1) + 1, reply, 0, thirdLength[0]);
            infoLength[0] = ((firstLength[0] + secondLength[0]) + thirdLength[0]) + 2;
        } else if (cardType[0] == (byte) 49) {
            // The T1 branch repeats the T0 sequence step for step, including the separators and
            // offsets.
            result = M100_CPUT1APDU(20, apdu, reply, selectLength);
            if (result != OK) {
                return result;
            }
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -92;
            apdu[2] = (byte) 0;
            apdu[3] = (byte) 0;
            apdu[4] = (byte) 2;
            apdu[5] = (byte) -17;
            apdu[6] = (byte) 5;
            result = M100_CPUT1APDU(7, apdu, reply, selectLength);
            if (result != OK) {
                return result;
            }
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 7;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 11;
            result = M100_CPUT1APDU(5, apdu, reply, firstLength);
            if (result != OK) {
                return result;
            }
            CopyArray(info, 0, reply, 0, firstLength[0]);
            info[firstLength[0]] = (byte) 38;
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -92;
            apdu[2] = (byte) 0;
            apdu[3] = (byte) 0;
            apdu[4] = (byte) 2;
            apdu[5] = (byte) -17;
            apdu[6] = (byte) 6;
            result = M100_CPUT1APDU(7, apdu, reply, selectLength);
            if (result != OK) {
                return result;
            }
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 1;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 20;
            result = M100_CPUT1APDU(5, apdu, reply, secondLength);
            if (result != OK) {
                return result;
            }
            CopyArray(info, firstLength[0] + 1, reply, 0, secondLength[0]);
            info[(firstLength[0] + 1) + secondLength[0]] = (byte) 38;
            InitArray(reply);
            InitArray(apdu);
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 2;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 32;
            result = M100_CPUT1APDU(5, apdu, reply, thirdLength);
            if (result != OK) {
                return result;
            }
            CopyArray(info, ((firstLength[0] + secondLength[0]) + 1) + 1, reply, 0, thirdLength[0]);
            infoLength[0] = ((firstLength[0] + secondLength[0]) + thirdLength[0]) + 2;
        }
        // Reached only when every step succeeded, or when the card type matched neither branch.
        result = M100_MoveCard((byte) 52);
        return result != OK ? result : OK;
    }

    /**
     * Same as the CPU cold reset but on command byte 58, and atrLength is an int array.
     */
    public synchronized int M100_SimColdReset(byte[] cardType, byte[] atr, int[] atrLength) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 2;
        command[3] = (byte) 58;
        command[4] = (byte) 48;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        if (response[6] - 1 < 0 || response[6] - 1 > response.length - 8 || response[6] - 1 > atr.length) {
            return ERR;
        }
        cardType[0] = response[7];
        atrLength[0] = response[6] - 1;
        CopyArray(atr, 0, response, 8, response[6] - 1);
        return OK;
    }

    public synchronized int M100_SimCardPowerOff() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 2;
        command[3] = (byte) 58;
        command[4] = (byte) 49;
        command[5] = (byte) 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] == (byte) 80) {
            return OK;
        }
        return response[6];
    }

    public synchronized int M100_SimWarmReset(byte voltage, byte[] cardType, byte[] atr, int[] atrLength) {
        byte[] command = new byte[8];
        byte[] response = new byte[100];
        if (voltage > (byte) 50 || voltage < (byte) 48) {
            return ERR;
        }
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 3;
        command[3] = (byte) 58;
        command[4] = (byte) 50;
        command[5] = voltage;
        command[6] = (byte) 3;
        command[7] = CalXOR(command, 8);
        SendData(command, 8);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        if (response[6] - 1 < 0 || response[6] - 1 > response.length - 8 || response[6] - 1 > atr.length) {
            return ERR;
        }
        cardType[0] = response[7];
        atrLength[0] = response[6] - 1;
        CopyArray(atr, 0, response, 8, response[6] - 1);
        return OK;
    }

    public synchronized int M100_SimT0APDU(int apduLength, byte[] apdu, byte[] reply, int[] replyLength) {
        byte[] command = new byte[300];
        byte[] response = new byte[300];
        int[] responseLength = new int[2];
        int frameLength = (apduLength + 2) + 2;
        command[0] = (byte) 2;
        command[1] = (byte) (frameLength / 256);
        command[2] = (byte) (frameLength % 256);
        command[3] = (byte) 58;
        command[4] = (byte) 51;
        command[5] = (byte) (apduLength / 256);
        command[6] = (byte) (apduLength % 256);
        CopyArray(command, 7, apdu, 0, apduLength);
        command[apduLength + 7] = (byte) 3;
        command[apduLength + 8] = CalXOR(command, apduLength + 9);
        SendData(command, apduLength + 9);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        // Reply length is an unsigned big-endian 16-bit value in bytes 6 and 7
        int high = response[6];
        int low = response[7];
        if (high < 0) {
            if (low >= 0) {
                high = (high + 256) * 256;
                low = response[7];
            } else {
                high = (high + 256) * 256;
                low = response[7] + 256;
            }
        } else if (low < 0) {
            high = response[6] * 256;
            low = response[7] + 256;
        } else {
            high = response[6] * 256;
            low = response[7];
        }
        replyLength[0] = high + low;
        if (replyLength[0] > response.length - 8 || replyLength[0] > reply.length) {
            return ERR;
        }
        CopyArray(reply, 0, response, 8, replyLength[0]);
        return OK;
    }

    public synchronized int M100_SimT1APDU(int apduLength, byte[] apdu, byte[] reply, int[] replyLength) {
        byte[] command = new byte[300];
        byte[] response = new byte[300];
        int[] responseLength = new int[2];
        int frameLength = (apduLength + 2) + 2;
        command[0] = (byte) 2;
        command[1] = (byte) (frameLength / 256);
        command[2] = (byte) (frameLength % 256);
        command[3] = (byte) 58;
        command[4] = (byte) 52;
        command[5] = (byte) (apduLength / 256);
        command[6] = (byte) (apduLength % 256);
        CopyArray(command, 7, apdu, 0, apduLength);
        command[apduLength + 7] = (byte) 3;
        command[apduLength + 8] = CalXOR(command, apduLength + 9);
        SendData(command, apduLength + 9);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] != (byte) 80) {
            return response[6];
        }
        // Reply length is an unsigned big-endian 16-bit value in bytes 6 and 7
        int high = response[6];
        int low = response[7];
        if (high < 0) {
            if (low >= 0) {
                high = (high + 256) * 256;
                low = response[7];
            } else {
                high = (high + 256) * 256;
                low = response[7] + 256;
            }
        } else if (low < 0) {
            high = response[6] * 256;
            low = response[7] + 256;
        } else {
            high = response[6] * 256;
            low = response[7];
        }
        replyLength[0] = high + low;
        if (replyLength[0] > response.length - 8 || replyLength[0] > reply.length) {
            return ERR;
        }
        CopyArray(reply, 0, response, 8, replyLength[0]);
        return OK;
    }

    /**
     * The slot byte is sent unchecked as the single parameter, so the length field is 3.
     */
    public synchronized int M100_SimSelect(byte slot) {
        byte[] command = new byte[8];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = (byte) 2;
        command[1] = (byte) 0;
        command[2] = (byte) 3;
        command[3] = (byte) 58;
        command[4] = (byte) 53;
        command[5] = slot;
        command[6] = (byte) 3;
        command[7] = CalXOR(command, 8);
        SendData(command, 8);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        }
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] == (byte) 80) {
            return OK;
        }
        return response[6];
    }
}
