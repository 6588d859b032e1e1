package M100_Package;

// Command frames: STX, 2-byte length, command bytes, ETX, XOR checksum.
// A reply echoes the command in byte 4 and carries 'P' (80) in byte 3 on success.
class M100_Serial_old {
    /**
     * OK is 0. ERR (-1) means the echo did not match, and in the magnetic-card reads also any
     * CommandEX failure. ERRMSG (8) is a malformed magnetic-card reply, and JINKA_TIMEOUT (-3)
     * comes only from M100_EnterCard. Device status bytes returned on a non-'P' reply share this
     * int range.
     */
    static int ERR = -1;
    static int ERRMSG = 8;
    static int JINKA_TIMEOUT = -3;
    static int OK = 0;

    /**
     * Reads one position byte into position[0], so position needs at least one element. position
     * is written only on success.
     */
    public static int M100_CheckCardPosition(byte[] position) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 49;
        command[4] = 48;
        command[5] = 3;
        // The length field 0x0002 counts the command and parameter bytes. With STX, two length
        // bytes, ETX and checksum the frame is 2 + 5 = 7 bytes.
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            // A reply without 'P' carries the reader's status in byte 6. That byte is returned as
            // is, in place of OK or ERR.
            return response[6];
        } else {
            position[0] = response[6];
            return OK;
        }
    }

    /**
     * Copies 7 status bytes, reply indexes 6 to 12, into states, which must hold at least 7.
     * states is written only on success.
     */
    public static int M100_CheckSensorStates(byte[] states) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 49;
        command[4] = 49;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            for(byte index = 0; index < 7; index++) {
                states[index] = response[index + 6];
            }

            return OK;
        }
    }

    /**
     * Copies 12 bytes, reply indexes 6 to 17, into voltages, which must hold at least 12. voltages
     * is written only on success.
     */
    public static int M100_CheckSensorVoltage(byte[] voltages) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 49;
        command[4] = 50;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            for(byte index = 0; index < 12; index++) {
                voltages[index] = response[index + 6];
            }

            return OK;
        }
    }

    /**
     * timeout is passed unchanged to CommandReceiveJUD. mode goes into the parameter byte as
     * given.
     */
    public static int M100_EnterCard(byte mode, int timeout) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 50;
        command[4] = mode;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        // Only this call waits through CommandReceiveJUD with the caller's timeout. Any non-OK
        // result from it is reported as JINKA_TIMEOUT, not as the underlying code.
        int result = CommandReceiveJUD(response, responseLength, timeout);
        if (result == OK) {
            if (response[4] != command[3]) {
                result = ERR;
            } else if (response[3] != 80) {
                result = response[6];
            } else if (response[4] != command[3]) {
                result = ERR;
            } else if (response[3] != 80) {
                result = response[6];
            } else {
                result = OK;
            }
        } else {
            result = JINKA_TIMEOUT;
        }

        return result;
    }

    /**
     * Sends the same frame as M100_EnterCard (command 50, mode as parameter), but waits through
     * CommandEX, so no caller timeout is passed and CommandEX failures are returned unchanged.
     */
    public static int M100_EnterCardUntime(byte mode) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 50;
        command[4] = mode;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * position is sent unchanged as the parameter of command 51.
     */
    public static int M100_MoveCard(byte position) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 51;
        command[4] = position;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Command 52 with parameter 48. The detected type byte goes to cardType[0], written only on
     * success.
     */
    public static int M100_AutoTestICCard(byte[] cardType) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 52;
        command[4] = 48;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            cardType[0] = response[6];
            return OK;
        }
    }

    /**
     * Same command 52 as M100_AutoTestICCard, with parameter 49 instead of 48.
     */
    public static int M100_AutoTestRFIDCard(byte[] cardType) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 52;
        command[4] = 49;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            cardType[0] = response[6];
            return OK;
        }
    }

    /**
     * Command 69 with parameter 48. M100_PowerOff uses the same command with 49.
     */
    public static int M100_PowerOn() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 69;
        command[4] = 48;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    public static int M100_PowerOff() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 69;
        command[4] = 49;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Command 53 with state sent unchanged as the parameter. M100_Led2Control uses 54.
     */
    public static int M100_Led1Control(byte state) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 53;
        command[4] = state;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    public static int M100_Led2Control(byte state) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 54;
        command[4] = state;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    public static int M100_ReadMagcardDecode(byte track, int[] dataLength, byte[] data) {
        byte[] command = new byte[7];
        byte[] response = new byte[500];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 55;
        command[4] = track;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            // Unlike most commands here, any CommandEX failure becomes ERR instead of being passed
            // through.
            result = ERR;
        } else if (response[4] != command[3]) {
            result = ERR;
        } else if (response[3] != 80) {
            result = response[6];
        } else if (responseLength[0] < 8 || responseLength[0] > response.length
                || responseLength[0] - 8 > data.length) {
            // Reached when the reply is under 8 bytes, longer than the response buffer, or carries
            // more payload than data can hold. Nothing is written to dataLength or data on this
            // path.
            result = ERRMSG;
        } else if (response[responseLength[0] - 2] != 3) {
            // the byte before the checksum must be ETX
            result = ERRMSG;
        } else {
            // The payload sits between the 6-byte reply header and the trailing ETX and checksum,
            // hence minus 8. A 45-byte reply gives 37 data bytes copied from index 6.
            dataLength[0] = responseLength[0] - 8;
            CopyArray(data, 0, response, 6, responseLength[0] - 8);
            result = OK;
        }

        return result;
    }

    public static int M100_ReadMagcardUNDecode(byte track, int[] dataLength, byte[] data) {
        byte[] command = new byte[7];
        byte[] response = new byte[500];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 56;
        command[4] = track;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            // Any CommandEX failure becomes ERR here rather than being passed through.
            result = ERR;
        } else if (response[4] != command[3]) {
            result = ERR;
        } else if (response[3] != 80) {
            result = response[6];
        } else if (responseLength[0] < 8 || responseLength[0] > response.length
                || responseLength[0] - 8 > data.length) {
            // The length rules match M100_ReadMagcardDecode, but this read does not check for ETX
            // before the checksum.
            result = ERRMSG;
        } else {
            dataLength[0] = responseLength[0] - 8;
            CopyArray(data, 0, response, 6, responseLength[0] - 8);
            result = OK;
        }

        return result;
    }

    /**
     * Shares command byte 55 with M100_ReadMagcardDecode. Here 57 sits in the slot that carries
     * the track number there.
     */
    public static int M100_ClearMagCardData() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 55;
        command[4] = 57;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    public static int M100_S50DetectCard() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 59;
        command[4] = 48;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Copies 4 ID bytes from reply index 6 into cardId, which must hold at least 4. cardId is
     * written only on success.
     */
    public static int M100_S50GetCardID(byte[] cardId) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 59;
        command[4] = 49;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            CopyArray(cardId, 0, response, 6, 4);
            return OK;
        }
    }

    /**
     * Length 10 covers command 59, sub-command 50, sector, keyType and 6 key bytes. key must hold
     * at least 6 bytes.
     */
    public static int M100_S50LoadSecKey(byte sector, byte keyType, byte[] key) {
        byte[] command = new byte[16];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 10;
        command[3] = 59;
        command[4] = 50;
        command[5] = sector;
        command[6] = keyType;
        // The key fills command bytes 7 to 12, so ETX follows at 13 and the checksum at 14.
        CopyArray(command, 7, key, 0, 6);
        command[13] = 3;
        command[14] = CalXOR(command, 16);
        SendData(command, 16);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Length 3 covers command 59, sub-command 51 and block. The 16-byte block comes back from
     * reply index 6, so blockData must hold at least 16.
     */
    public static int M100_S50ReadBlock(byte block, byte[] blockData) {
        byte[] command = new byte[9];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 3;
        command[3] = 59;
        command[4] = 51;
        command[5] = block;
        command[6] = 3;
        command[7] = CalXOR(command, 9);
        SendData(command, 9);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            CopyArray(blockData, 0, response, 6, 16);
            return OK;
        }
    }

    /**
     * Length 19 is 3 header bytes plus 16 data bytes at indexes 6 to 21, with ETX at 22 and the
     * checksum at 23. blockData must hold at least 16 bytes.
     */
    public static int M100_S50WriteBlock(byte block, byte[] blockData) {
        byte[] command = new byte[25];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 19;
        command[3] = 59;
        command[4] = 52;
        command[5] = block;
        CopyArray(command, 6, blockData, 0, 16);
        command[22] = 3;
        command[23] = CalXOR(command, 25);
        SendData(command, 25);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Same layout as M100_S50WriteBlock with sub-command 53. value supplies all 16 data bytes.
     */
    public static int M100_S50InitValue(byte block, byte[] value) {
        byte[] command = new byte[25];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 19;
        command[3] = 59;
        command[4] = 53;
        command[5] = block;
        CopyArray(command, 6, value, 0, 16);
        command[22] = 3;
        command[23] = CalXOR(command, 25);
        SendData(command, 25);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Length 7 is 3 header bytes plus 4 value bytes at indexes 6 to 9, with ETX at 10 and the
     * checksum at 11. value must hold at least 4 bytes.
     */
    public static int M100_S50Increment(byte block, byte[] value) {
        byte[] command = new byte[13];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 7;
        command[3] = 59;
        command[4] = 54;
        command[5] = block;
        CopyArray(command, 6, value, 0, 4);
        command[10] = 3;
        command[11] = CalXOR(command, 13);
        SendData(command, 13);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Same layout as M100_S50Increment with sub-command 55.
     */
    public static int M100_S50Decrement(byte block, byte[] value) {
        byte[] command = new byte[13];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 7;
        command[3] = 59;
        command[4] = 55;
        command[5] = block;
        CopyArray(command, 6, value, 0, 4);
        command[10] = 3;
        command[11] = CalXOR(command, 13);
        SendData(command, 13);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Command 59 with sub-command 56, no further parameters.
     */
    public static int M100_S50Halt() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 59;
        command[4] = 56;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * The S70 set uses command byte 60 with the same sub-command numbering as the S50 set: 48
     * detect, 49 ID, 50 key, 51 read, 52 write.
     */
    public static int M100_S70DetectCard() {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 60;
        command[4] = 48;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Copies 4 ID bytes from reply index 6 into cardId, which must hold at least 4. cardId is
     * written only on success.
     */
    public static int M100_S70GetCardID(byte[] cardId) {
        byte[] command = new byte[7];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 2;
        command[3] = 60;
        command[4] = 49;
        command[5] = 3;
        command[6] = CalXOR(command, 7);
        SendData(command, 7);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            CopyArray(cardId, 0, response, 6, 4);
            return OK;
        }
    }

    /**
     * Length 10 covers command 60, sub-command 50, sector, keyType and 6 key bytes at indexes 7 to
     * 12. key must hold at least 6 bytes.
     */
    public static int M100_S70LoadSecKey(byte sector, byte keyType, byte[] key) {
        byte[] command = new byte[16];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 10;
        command[3] = 60;
        command[4] = 50;
        command[5] = sector;
        command[6] = keyType;
        CopyArray(command, 7, key, 0, 6);
        command[13] = 3;
        command[14] = CalXOR(command, 16);
        SendData(command, 16);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }

    /**
     * Length 3 gives 3 + 5 = 8 frame bytes, with ETX at 6 and the checksum at 7. blockData
     * receives 16 bytes from reply index 6.
     */
    public static int M100_S70ReadBlock(byte block, byte[] blockData) {
        byte[] command = new byte[8];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 3;
        command[3] = 60;
        command[4] = 51;
        command[5] = block;
        command[6] = 3;
        command[7] = CalXOR(command, 8);
        SendData(command, 8);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            CopyArray(blockData, 0, response, 6, 16);
            return OK;
        }
    }

    /**
     * Length 19 gives 19 + 5 = 24 frame bytes, with 16 data bytes at 6 to 21, ETX at 22 and the
     * checksum at 23.
     */
    public static int M100_S70WriteBlock(byte block, byte[] blockData) {
        byte[] command = new byte[24];
        byte[] response = new byte[100];
        int[] responseLength = new int[2];
        command[0] = 2;
        command[1] = 0;
        command[2] = 19;
        command[3] = 60;
        command[4] = 52;
        command[5] = block;
        CopyArray(command, 6, blockData, 0, 16);
        command[22] = 3;
        command[23] = CalXOR(command, 24);
        SendData(command, 24);
        int result = CommandEX(response, responseLength);
        if (result != OK) {
            return result;
        } else if (response[4] != command[3]) {
            return ERR;
        } else if (response[3] != 80) {
            return response[6];
        } else {
            return OK;
        }
    }
}
