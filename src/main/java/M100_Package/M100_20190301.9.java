package M100_Package;

/**
 * Card-session state lives in static fields shared by all instances, and the steps depend on it in
 * order. GET PROCESSING OPTIONS sets AIP, reading app data sets RandData, and GENERATE AC sets
 * len10. CardPBOCReadIcTLV then reads all three plus timearray.
 */
public class M100_20190301 {
  static byte[] RandData = new byte[100];
  static byte[] CDOL1_Data = new byte[100];
  static byte[] Track_2Data = new byte[100];
  static int Track_2length;
  static int CDOLlength;
  static byte[] timearray = new byte[20];
  static byte MeoneyType;
  static int OK;
  static int len10;
  /**
   * 40758 is 0x9F36, the EMV ATC tag.
   */
  static int TAG_ATC = 40758;
  /**
   * 128 is 0x80, the format 1 response template tag.
   */
  static int TAG_RESPONSE_TEMPLATE_1 = 128;
  static byte[] AIP = new byte[4];
  static byte[] Data_7C = new byte[2];
  static byte[] PBOC_5F34 = new byte[10];

  /**
   * Sends GET PROCESSING OPTIONS (80 A8 00 00) with the PDOL data wrapped in tag 0x83, stores the
   * AIP and returns the rest of the template. Returns the transport status unchanged, or -1 for a
   * short response or a status other than 90 00.
   */
  synchronized int CardPBOCGetProOption(byte[] pdolData, int pdolLength, byte[] returnData,
                                               int[] returnDataLen) {
    int cardStatus = 0;
    byte[] responseBuf = new byte[200];
    byte[] requestBuf = new byte[200];
    byte[] getResponseBuf = new byte[200];
    byte[] localTlvBuf = new byte[100];
    int[] responseLen = new int[2];
    int[] tlvDataLen = new int[2];
    int tlvLen = 0;
    requestBuf[0] = -128;
    requestBuf[1] = -88;
    requestBuf[2] = 0;
    requestBuf[3] = 0;

    GetTLVData(pdolData, pdolLength, localTlvBuf, tlvDataLen);
    tlvLen = tlvDataLen[0];
    // Lc covers the 0x83 tag and its length byte. With 10 PDOL bytes Lc is 12 and the command sent
    // is 5 + 2 + 10 + 1 (Le) = 18 bytes. Lc is a single byte.
    requestBuf[4] = (byte) (tlvLen + 2);
    requestBuf[5] = -125;
    requestBuf[6] = (byte) tlvLen;
    CopyArray(requestBuf, 7, localTlvBuf, 0, tlvLen);
    requestBuf[7 + tlvLen] = 0;
    cardStatus = M100_CPUT0APDU(tlvLen + 8, requestBuf, responseBuf, responseLen);

    if (cardStatus != OK) {
      return cardStatus;
    }

    // SW1 0x61: fetch the remaining data with GET RESPONSE
    if (responseLen[0] == 2 && responseBuf[0] == 97) {
      // Le is taken from SW2, the number of bytes the card has ready.
      getResponseBuf[0] = 0;
      getResponseBuf[1] = -64;
      getResponseBuf[2] = 0;
      getResponseBuf[3] = 0;
      getResponseBuf[4] = responseBuf[1];
      cardStatus = M100_CPUT0APDU(5, getResponseBuf, responseBuf, responseLen);
      if (cardStatus != OK) {
        return cardStatus;
      }
    }

    // At least the two AIP bytes at offsets 2..3 and the two status bytes must be present.
    if (responseLen[0] < 4 || responseLen[0] > responseBuf.length) {
      return -1;
    }
    // Java bytes are signed, so SW1 0x90 reads as -112 and 256 + (-112) = 144. Any SW1 below 0x80
    // gives a value above 255 and never matches.
    int sw1 = 256 + responseBuf[responseLen[0] - 2];
    if (sw1 == 144 && responseBuf[responseLen[0] - 1] == 0) {
      CopyArray(AIP, 0, responseBuf, 2, 2);
      InitArray(localTlvBuf);
      cardStatus = PBOC_GET_Tip(responseBuf, responseLen[0], TAG_RESPONSE_TEMPLATE_1, localTlvBuf,
          tlvDataLen);
      if (cardStatus != OK) {
        return cardStatus;
      }
      // The first 2 value bytes go to Data_7C and the rest is returned as the AFL; a 10-byte value
      // yields 8 AFL bytes, that is two entries.
      if (tlvDataLen[0] < 2 || tlvDataLen[0] > localTlvBuf.length
          || tlvDataLen[0] - 2 > returnData.length) {
        return -1;
      }
      CopyArray(Data_7C, 0, localTlvBuf, 0, 2);
      CopyArray(returnData, 0, localTlvBuf, 2, tlvDataLen[0] - 2);
      returnDataLen[0] = tlvDataLen[0] - 2;
      return OK;
    } else {
      return -1;
    }
  }

  /**
   * Same steps as CardPBOCGetProOption, sent through M100_CPUAPDU.
   */
  synchronized int TypeACardPBOCGetProOption(byte[] pdolData, int pdolLength, byte[] returnData,
                                                    int[] returnDataLen) {
    int cardStatus = 0;
    byte[] responseBuf = new byte[200];
    byte[] requestBuf = new byte[200];
    byte[] getResponseBuf = new byte[200];
    byte[] localTlvBuf = new byte[100];
    int[] responseLen = new int[2];
    int[] tlvDataLen = new int[2];
    int tlvLen = 0;
    byte[] supplement = new byte[2];
    requestBuf[0] = -128;
    requestBuf[1] = -88;
    requestBuf[2] = 0;
    requestBuf[3] = 0;

    GetTLVData(pdolData, pdolLength, localTlvBuf, tlvDataLen);
    tlvLen = tlvDataLen[0];
    requestBuf[4] = (byte) (tlvLen + 2);
    requestBuf[5] = -125;
    requestBuf[6] = (byte) tlvLen;
    CopyArray(requestBuf, 7, localTlvBuf, 0, tlvLen);
    requestBuf[7 + tlvLen] = 0;
    cardStatus = M100_CPUAPDU((byte) 0, tlvLen + 8, requestBuf, supplement, responseBuf,
        responseLen);

    if (cardStatus != OK) {
      return cardStatus;
    }

    // SW1 0x61: fetch the remaining data with GET RESPONSE
    if (responseLen[0] == 2 && responseBuf[0] == 97) {
      getResponseBuf[0] = 0;
      getResponseBuf[1] = -64;
      getResponseBuf[2] = 0;
      getResponseBuf[3] = 0;
      getResponseBuf[4] = responseBuf[1];
      cardStatus = M100_CPUAPDU((byte) 0, 5, getResponseBuf, supplement, responseBuf, responseLen);
      if (cardStatus != OK) {
        return cardStatus;
      }
    }

    if (responseLen[0] < 4 || responseLen[0] > responseBuf.length) {
      return -1;
    }
    int sw1 = 256 + responseBuf[responseLen[0] - 2];
    if (sw1 == 144 && responseBuf[responseLen[0] - 1] == 0) {
      CopyArray(AIP, 0, responseBuf, 2, 2);
      InitArray(localTlvBuf);
      cardStatus = PBOC_GET_Tip(responseBuf, responseLen[0], TAG_RESPONSE_TEMPLATE_1, localTlvBuf,
          tlvDataLen);
      if (cardStatus != OK) {
        return cardStatus;
      }
      if (tlvDataLen[0] < 2 || tlvDataLen[0] > localTlvBuf.length
          || tlvDataLen[0] - 2 > returnData.length) {
        return -1;
      }
      CopyArray(Data_7C, 0, localTlvBuf, 0, 2);
      CopyArray(returnData, 0, localTlvBuf, 2, tlvDataLen[0] - 2);
      returnDataLen[0] = tlvDataLen[0] - 2;
      return OK;
    } else {
      return -1;
    }
  }

  /**
   * Reads every record range listed in the AFL, stopping at the first failing entry, then draws 4
   * random bytes into RandData (later sent as 9F37) and requests the ATC. An aflLength that is not
   * a multiple of 4 drops the trailing bytes. An empty AFL reads nothing but still draws the
   * random bytes.
   */
  synchronized int CardPBOCReadAppData(byte[] aflData, int aflLength) {
    int i;
    int j;
    byte[] responseBuf = new byte[200];
    byte[] sfiBuf = new byte[50];

    // each AFL entry is 4 bytes long
    for (i = 0; i < aflLength / 4; i++) {
      CopyArray(sfiBuf, 0, aflData, i * 4, 4);
      j = ReadAFLRecordFile(sfiBuf);
      if (j != OK) {
        return j;
      }
    }

    randomdata(4, RandData);
    GetCardData(TAG_ATC, responseBuf);

    return OK;
  }

  /**
   * Same as CardPBOCReadAppData, through the TypeA readers.
   */
  synchronized int TypeACardPBOCReadAppData(byte[] aflData, int aflLength) {
    int i;
    int j;
    byte[] responseBuf = new byte[200];
    byte[] sfiBuf = new byte[50];

    // each AFL entry is 4 bytes long
    for (i = 0; i < aflLength / 4; i++) {
      CopyArray(sfiBuf, 0, aflData, i * 4, 4);
      j = TypeAReadAFLRecordFile(sfiBuf);
      if (j != OK) {
        return j;
      }
    }

    randomdata(4, RandData);
    TypeAGetCardData(TAG_ATC, responseBuf);

    return OK;
  }

  /**
   * Reads record 1 of SFI 1 (P2 0x0C = 1 << 3 | 4) and extracts the tag 0x57 value. If no 0x57
   * byte occurs, OK is returned with track2Length unchanged.
   */
  int CardPBOCGetTrack2Data(byte[] track2Data, int[] track2Length) {
    int i;
    byte[] apduCmd = {0, -78, 1, 12, 0};
    byte[] responseBuf = new byte[200];
    int[] responseLen = new int[2];
    int cardStatus = M100_CPUT0APDU(5, apduCmd, responseBuf, responseLen);

    if (cardStatus != OK) {
      return cardStatus;
    }
    if (responseLen[0] > responseBuf.length) {
      return -1;
    }

    // tag 0x57: skip tag and length byte, drop the trailing status word
    for (i = 0; i < responseLen[0]; i++) {
      if (responseBuf[i] == 87) {
        // With the tag at i = 2 in a 25-byte response, 25 - 2 - 2 - 2 = 19 bytes are copied.
        int trackLen = responseLen[0] - i - 2 - 2;
        if (trackLen < 0 || trackLen > track2Data.length) {
          return -1;
        }
        CopyArray(track2Data, 0, responseBuf, i + 2, trackLen);
        track2Length[0] = trackLen;
        break;
      }
    }
    return OK;
  }


  /**
   * Same as CardPBOCGetTrack2Data, through M100_CPUAPDU.
   */
  int TypeACardPBOCGetTrack2Data(byte[] track2Data, int[] track2Length) {
    int i;
    byte[] apduCmd = {0, -78, 1, 12, 0};
    byte[] supplement = new byte[2];
    byte[] responseBuf = new byte[200];
    int[] responseLen = new int[2];
    int cardStatus = M100_CPUAPDU((byte) 0, 5, apduCmd, supplement, responseBuf,
        responseLen);

    if (cardStatus != OK) {
      return cardStatus;
    }
    if (responseLen[0] > responseBuf.length) {
      return -1;
    }

    // tag 0x57: skip tag and length byte, drop the trailing status word
    for (i = 0; i < responseLen[0]; i++) {
      if (responseBuf[i] == 87) {
        int trackLen = responseLen[0] - i - 2 - 2;
        if (trackLen < 0 || trackLen > track2Data.length) {
          return -1;
        }
        CopyArray(track2Data, 0, responseBuf, i + 2, trackLen);
        track2Length[0] = trackLen;
        break;
      }
    }
    return OK;
  }


  /**
   * Sends GENERATE AC with P1 0x80 (ARQC request) carrying the CDOL1 data. It then fills loadData
   * with that data plus card values, and tipData with the 0x80 template value. Returns -1 for a
   * response under 20 bytes or a status other than 90 00.
   */
  synchronized int CardPBOCInitForLoad(byte[] data, byte[] loadData, byte[] tipData, byte moneyType) {
    int cardStatus = 0;
    byte[] responseBuf = new byte[200];
    byte[] requestBuf = new byte[200];
    byte[] argData = new byte[200];
    byte[] getResponseBuf = new byte[20];
    byte[] acData = new byte[20];
    byte[] cidData = new byte[10];
    int[] responseLen = new int[2];
    int[] tlvData = new int[2];
    int tlvLen = 0;

    requestBuf[0] = -128;
    requestBuf[1] = -82;
    requestBuf[2] = -128;
    requestBuf[3] = 0;

    GetTLVData(CDOL1_Data, CDOLlength, argData, tlvData);
    tlvLen = tlvData[0];
    // No Le byte follows, so the command is tlvLen + 5 bytes.
    requestBuf[4] = (byte) tlvLen;
    CopyArray(requestBuf, 5, argData, 0, tlvLen);
    cardStatus = M100_CPUT0APDU(tlvData[0] + 5, requestBuf, responseBuf, responseLen);

    if (cardStatus != OK) {
      return cardStatus;
    }

    // SW1 0x61: fetch the remaining data with GET RESPONSE
    if (responseLen[0] == 2 && responseBuf[0] == 97) {
      getResponseBuf[0] = 0;
      getResponseBuf[1] = -64;
      getResponseBuf[2] = 0;
      getResponseBuf[3] = 0;
      getResponseBuf[4] = responseBuf[1];
      cardStatus = M100_CPUT0APDU(5, getResponseBuf, responseBuf, responseLen);
      if (cardStatus != OK) {
        return cardStatus;
      }
    }

    // Bytes up to offset 19 are copied below (responseBuf 16..19), so a shorter response is
    // refused before any copy.
    if (responseLen[0] < 20 || responseLen[0] > responseBuf.length) {
      return -1;
    }
    if (256 + responseBuf[responseLen[0] - 2] == 144 && responseBuf[responseLen[0] - 1] == 0) {
      CopyArray(acData, 0, responseBuf, 5, 8);
      CopyArray(cidData, 0, responseBuf, 2, 1);
      // The first 29 bytes are the CDOL1 data just sent. CardPBOCReadIcTLV reads amount, other
      // amount, currency, TVR, country and transaction type from it by fixed offset.
      CopyArray(loadData, 0, requestBuf, 5, 29);
      // Bytes 29..36 follow the CDOL1 data: a fixed 0x7C, 0x00, the ATC from responseBuf 3..4 and
      // responseBuf 16..19.
      loadData[29] = 124;

      loadData[30] = 0;
      CopyArray(loadData, 31, responseBuf, 3, 2);
      CopyArray(loadData, 33, responseBuf, 16, 4);
      cardStatus = PBOC_GET_Tip(responseBuf, responseLen[0], TAG_RESPONSE_TEMPLATE_1, tipData, tlvData);
      // The 0x80 template holds CID (1 byte), ATC (2) and AC (8) before the issuer application
      // data, so 11 is subtracted; a 32-byte template gives len10 = 21.
      len10 = tlvData[0] - 11;
      if (cardStatus != OK) {
        return cardStatus;
      }
      // len10 sizes the copy into the 100-byte bytes9F10 buffer and the one-byte 9F10 length in
      // CardPBOCReadIcTLV, so it is capped at 100. On rejection it is reset to 0.
      if (len10 < 0 || tlvData[0] > tipData.length || len10 > 100) {
        len10 = 0;
        return -1;
      }
      return OK;
    } else {
      return -1;
    }
  }

  /**
   * Same as CardPBOCInitForLoad, through M100_CPUAPDU.
   */
  synchronized int TypeACardPBOCInitForLoad(byte[] data, byte[] loadData, byte[] tipData, byte moneyType) {
    int cardStatus = 0;
    byte[] responseBuf = new byte[200];
    byte[] requestBuf = new byte[200];
    byte[] argData = new byte[200];
    byte[] getResponseBuf = new byte[20];
    byte[] acData = new byte[20];
    byte[] cidData = new byte[10];
    int[] responseLen = new int[2];
    int[] tlvData = new int[2];
    int tlvLen = 0;

    byte[] supplement = new byte[2];

    requestBuf[0] = -128;
    requestBuf[1] = -82;
    requestBuf[2] = -128;
    requestBuf[3] = 0;

    GetTLVData(CDOL1_Data, CDOLlength, argData, tlvData);
    tlvLen = tlvData[0];
    requestBuf[4] = (byte) tlvLen;
    CopyArray(requestBuf, 5, argData, 0, tlvLen);
    cardStatus = M100_CPUAPDU((byte) 0, tlvData[0] + 5, requestBuf, supplement, responseBuf,
    responseLen);

    if (cardStatus != OK) {
      return cardStatus;
    }

    // SW1 0x61: fetch the remaining data with GET RESPONSE
    if (responseLen[0] == 2 && responseBuf[0] == 97) {
      getResponseBuf[0] = 0;
      getResponseBuf[1] = -64;
      getResponseBuf[2] = 0;
      getResponseBuf[3] = 0;
      getResponseBuf[4] = responseBuf[1];
      cardStatus = M100_CPUAPDU((byte) 0, 5, getResponseBuf, supplement, responseBuf, responseLen);
      if (cardStatus != OK) {
        return cardStatus;
      }
    }

    if (responseLen[0] < 20 || responseLen[0] > responseBuf.length) {
      return -1;
    }
    if (256 + responseBuf[responseLen[0] - 2] == 144 && responseBuf[responseLen[0] - 1] == 0) {
      CopyArray(acData, 0, responseBuf, 5, 8);
      CopyArray(cidData, 0, responseBuf, 2, 1);
      CopyArray(loadData, 0, requestBuf, 5, 29);
      loadData[29] = 124;

      loadData[30] = 0;
      CopyArray(loadData, 31, responseBuf, 3, 2);
      CopyArray(loadData, 33, responseBuf, 16, 4);
      cardStatus = PBOC_GET_Tip(responseBuf, responseLen[0], TAG_RESPONSE_TEMPLATE_1, tipData, tlvData);
      len10 = tlvData[0] - 11;
      if (cardStatus != OK) {
        return cardStatus;
      }
      if (len10 < 0 || tlvData[0] > tipData.length || len10 > 100) {
        len10 = 0;
        return -1;
      }
      return OK;
    } else {
      return -1;
    }
  }

  /**
   * Builds the field 55 TLV block. Values come from cardData laid out as CID, ATC, AC, IAD
   * (offsets 0, 1, 3, 11), from terminalData by fixed offset, and from RandData, timearray and
   * AIP. tlvOut must hold 89 + len10 bytes.
   */
  synchronized void CardPBOCReadIcTLV(byte[] terminalData, byte[] cardData, byte[] tlvOut) {
    byte[] bytes9F26 = new byte[8];
    byte[] bytes9F27 = new byte[2];
    byte[] bytes9F10 = new byte[100];
    byte[] bytes9F37 = new byte[4];
    byte[] bytes9F36 = new byte[2];
    byte[] bytes95 = new byte[5];
    byte[] bytes9A = new byte[3];
    byte[] bytes9C = new byte[2];
    byte[] bytes9F02 = new byte[6];
    byte[] bytes5F2A = new byte[2];
    byte[] bytes82 = new byte[2];
    byte[] bytes9F1A = new byte[8];
    byte[] bytes9F03 = new byte[6];
    byte[] bytes9F33 = new byte[6];
    byte[] bytes9F34 = new byte[6];

    CopyArray(bytes9F26, 0, cardData, 3, 8);
    CopyArray(bytes9F27, 0, cardData, 0, 2);
    CopyArray(bytes9F10, 0, cardData, 11, len10);

    CopyArray(bytes9F37, 0, RandData, 0, 4);
    CopyArray(bytes9F36, 0, cardData, 1, 2);
    CopyArray(bytes95, 0, terminalData, 14, 5);
    CopyArray(bytes9A, 0, timearray, 0, 3);
    CopyArray(bytes9C, 0, terminalData, 24, 1);

    CopyArray(bytes9F02, 0, terminalData, 0, 6);
    CopyArray(bytes5F2A, 0, terminalData, 12, 2);
    CopyArray(bytes82, 0, AIP, 0, 2);
    CopyArray(bytes9F1A, 0, terminalData, 19, 2);
    CopyArray(bytes9F03, 0, terminalData, 6, 6);

    bytes9F33[0] = 96;
    bytes9F33[1] = 64;
    bytes9F33[2] = -24;
    bytes9F34[0] = 63;
    bytes9F34[1] = 0;
    bytes9F34[2] = 0;

    // tag, length and value written one after another
    int i = 0;
    tlvOut[i++] = -97; // 0x9F,  0x26
    tlvOut[i++] = 38;

    tlvOut[i++] = 8; // length
    CopyArray(tlvOut, i, bytes9F26, 0, 8);

    i += 8;
    tlvOut[i++] = -97; // 0x9F,  0x27
    tlvOut[i++] = 39;

    tlvOut[i++] = 1; // length
    CopyArray(tlvOut, i, bytes9F27, 0, 1);

    i++;
    tlvOut[i++] = -97;
    tlvOut[i++] = 16;

    // Short-form BER length; len10 is at most 100, below 0x80, so one length byte suffices.
    tlvOut[i++] = (byte) len10;
    CopyArray(tlvOut, i, bytes9F10, 0, len10);

    i += len10;
    tlvOut[i++] = -97; // 0x9f,  0x37
    tlvOut[i++] = 55;

    tlvOut[i++] = 4; // length
    CopyArray(tlvOut, i, bytes9F37, 0, 4);

    i += 4;
    tlvOut[i++] = -97;
    tlvOut[i++] = 54;
    tlvOut[i++] = 2;

    CopyArray(tlvOut, i, bytes9F36, 0, 2);
    i += 2;

    tlvOut[i++] = -107;
    tlvOut[i++] = 5;
    CopyArray(tlvOut, i, bytes95, 0, 5);

    i += 5;
    tlvOut[i++] = -102;
    tlvOut[i++] = 3;
    CopyArray(tlvOut, i, bytes9A, 0, 3);

    i += 3;
    tlvOut[i++] = -100;
    tlvOut[i++] = 1;
    CopyArray(tlvOut, i, bytes9C, 0, 1);

    i += 1;
    tlvOut[i++] = -97;
    tlvOut[i++] = 2;
    tlvOut[i++] = 6;
    CopyArray(tlvOut, i, bytes9F02, 0, 6);

    i += 6;
    tlvOut[i++] = 95;
    tlvOut[i++] = 42;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes5F2A, 0, 2);

    i += 2;
    tlvOut[i++] = -126;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes82, 0, 2);

    i += 2;
    tlvOut[i++] = -97;
    tlvOut[i++] = 26;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes9F1A, 0, 2);

    i += 2;
    tlvOut[i++] = -97;
    tlvOut[i++] = 3;
    tlvOut[i++] = 6;
    CopyArray(tlvOut, i, bytes9F03, 0, 6);

    i += 6;
    tlvOut[i++] = -97;
    tlvOut[i++] = 51;
    tlvOut[i++] = 3;
    CopyArray(tlvOut, i, bytes9F33, 0, 3);

    i += 3;
    tlvOut[i++] = -97;
    tlvOut[i++] = 52;
    tlvOut[i++] = 3;
    CopyArray(tlvOut, i, bytes9F34, 0, 3);
  }

  /**
   * Variant of CardPBOCReadIcTLV: it moves 9F02 after 9F33, drops 9F34 and appends 9B with a fixed
   * F8 00. The block is 87 + len10 bytes.
   */
  synchronized void CardPBOCReadIcTLV1(byte[] terminalData, byte[] cardData, byte[] tlvOut) {
    byte[] bytes9F26 = new byte[8];
    byte[] bytes9F27 = new byte[2];
    byte[] bytes9F10 = new byte[100];
    byte[] bytes9F37 = new byte[4];
    byte[] bytes9F36 = new byte[2];
    byte[] bytes95 = new byte[5];
    byte[] bytes9A = new byte[3];
    byte[] bytes9C = new byte[2];
    byte[] bytes9F02 = new byte[6];
    byte[] bytes5F2A = new byte[2];
    byte[] bytes82 = new byte[2];
    byte[] bytes9F1A = new byte[8];
    byte[] bytes9F03 = new byte[6];
    byte[] bytes9F33 = new byte[6];
    byte[] bytes9B = new byte[2];

    CopyArray(bytes9F26, 0, cardData, 3, 8);
    CopyArray(bytes9F27, 0, cardData, 0, 2);
    CopyArray(bytes9F10, 0, cardData, 11, len10);

    CopyArray(bytes9F37, 0, RandData, 0, 4);
    CopyArray(bytes9F36, 0, cardData, 1, 2);
    CopyArray(bytes95, 0, terminalData, 14, 5);
    CopyArray(bytes9A, 0, timearray, 0, 3);
    CopyArray(bytes9C, 0, terminalData, 24, 1);

    CopyArray(bytes9F02, 0, terminalData, 0, 6);
    CopyArray(bytes5F2A, 0, terminalData, 12, 2);
    CopyArray(bytes82, 0, AIP, 0, 2);
    CopyArray(bytes9F1A, 0, terminalData, 19, 2);
    CopyArray(bytes9F03, 0, terminalData, 6, 6);

    bytes9F33[0] = 96;
    bytes9F33[1] = 64;
    bytes9F33[2] = -24;
    bytes9B[0] = -8;
    bytes9B[1] = 0;

    // tag, length and value written one after another
    int i = 0;
    tlvOut[i++] = -97; // 0x9F,  0x26
    tlvOut[i++] = 38;

    tlvOut[i++] = 8; // length
    CopyArray(tlvOut, i, bytes9F26, 0, 8);

    i += 8;
    tlvOut[i++] = -97; // 0x9F,  0x27
    tlvOut[i++] = 39;

    tlvOut[i++] = 1; // length
    CopyArray(tlvOut, i, bytes9F27, 0, 1);

    i++;
    tlvOut[i++] = -97;
    tlvOut[i++] = 16;

    tlvOut[i++] = (byte) len10;
    CopyArray(tlvOut, i, bytes9F10, 0, len10);

    i += len10;
    tlvOut[i++] = -97; // 0x9f,  0x37
    tlvOut[i++] = 55;

    tlvOut[i++] = 4; // length
    CopyArray(tlvOut, i, bytes9F37, 0, 4);

    i += 4;
    tlvOut[i++] = -97;
    tlvOut[i++] = 54;
    tlvOut[i++] = 2;

    CopyArray(tlvOut, i, bytes9F36, 0, 2);
    i += 2;

    tlvOut[i++] = -107;
    tlvOut[i++] = 5;
    CopyArray(tlvOut, i, bytes95, 0, 5);

    i += 5;
    tlvOut[i++] = -102;
    tlvOut[i++] = 3;
    CopyArray(tlvOut, i, bytes9A, 0, 3);

    i += 3;
    tlvOut[i++] = -100;
    tlvOut[i++] = 1;
    CopyArray(tlvOut, i, bytes9C, 0, 1);

    i += 1;
    tlvOut[i++] = 95;
    tlvOut[i++] = 42;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes5F2A, 0, 2);

    i += 2;
    tlvOut[i++] = -126;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes82, 0, 2);

    i += 2;
    tlvOut[i++] = -97;
    tlvOut[i++] = 26;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes9F1A, 0, 2);

    i += 2;
    tlvOut[i++] = -97;
    tlvOut[i++] = 3;
    tlvOut[i++] = 6;
    CopyArray(tlvOut, i, bytes9F03, 0, 6);

    i += 6;
    tlvOut[i++] = -97;
    tlvOut[i++] = 51;
    tlvOut[i++] = 3;
    CopyArray(tlvOut, i, bytes9F33, 0, 3);

    i += 3;
    tlvOut[i++] = -97;
    tlvOut[i++] = 2;
    tlvOut[i++] = 6;
    CopyArray(tlvOut, i, bytes9F02, 0, 6);

    i += 6;
    tlvOut[i++] = -101;
    tlvOut[i++] = 2;
    CopyArray(tlvOut, i, bytes9B, 0, 2);
  }

  /**
   * Runs the whole sequence: cold reset, PSE and AID selection, GET PROCESSING OPTIONS, record
   * reading, GENERATE AC and the field 55 build. Each failing step returns its own code (1 AID, 2
   * ADF select, 3 GPO, 4 records, 5 GENERATE AC). Reset failures return the reset status or -1.
   */
  public synchronized int M100_PBOCGet55FieldData(byte moneyType,
                                                 byte[] track2Data,
                                                 int[] track2Length,
                                                 byte[] field55Data,
                                                 int[] field55Length,
                                                 byte[] panSequence) {
    int cardStatus = 0;
    byte[] responseBuf = new byte[1024];
    byte[] aidBuf = new byte[100];
    byte[] workBuf1 = new byte[100];
    byte[] workBuf2 = new byte[100];
    byte[] adfResponse = new byte[100];
    byte[] aidCopy = new byte[30];
    int[] adfLen = new int[2];
    int[] dataLen = new int[2];
    byte[] responseLen = new byte[2];
    byte[] supplement1 = new byte[2];
    MeoneyType = moneyType;

    cardStatus = M100_CpuCardColdReset(responseLen, responseBuf, supplement1);
    if (cardStatus != OK) {
      return cardStatus;
    }
    if (responseLen[0] != 48) {
      return -1;
    }

    cardStatus = CardPBOCGetPSEAID(aidBuf, workBuf1, workBuf2, dataLen);
    if (cardStatus != OK) {
      return 1;
    }
    // aidCopy holds 30 bytes, so a longer AID length is refused with the same code as a PSE
    // failure.
    if (dataLen[0] < 0 || dataLen[0] > aidCopy.length) {
      return 1;
    }
    CopyArray(aidCopy, 0, aidBuf, 0, dataLen[0]);
    cardStatus = CardPBOCSelectADF(aidBuf, dataLen[0], adfResponse, adfLen);
    if (cardStatus != OK) {
      return 2;
    }
    InitArray(responseBuf);
    cardStatus = CardPBOCGetProOption(adfResponse, adfLen[0], responseBuf, dataLen);
    if (cardStatus != OK) {
      return 3;
    }
    cardStatus = CardPBOCReadAppData(responseBuf, dataLen[0]);
    if (cardStatus != OK) {
      return 4;
    }
    // Copied from the static Track_2Data after the AFL records are read; CardPBOCGetTrack2Data is
    // not called here.
    CopyArray(track2Data, 0, Track_2Data, 0, Track_2length);
    track2Length[0] = Track_2length;
    // The three buffers are cleared before reuse as GENERATE AC outputs. workBuf1 then holds
    // terminal data and workBuf2 the template value for CardPBOCReadIcTLV.
    InitArray(aidBuf);
    InitArray(workBuf1);
    InitArray(workBuf2);

    cardStatus = CardPBOCInitForLoad(aidBuf, workBuf1, workBuf2, moneyType);
    if (cardStatus != OK) {
      return 5;
    }

    CardPBOCReadIcTLV(workBuf1, workBuf2, field55Data);
    // CardPBOCReadIcTLV writes 89 + len10 bytes (fourteen fixed-size elements plus 9F10), so 108
    // matches a len10 of 19.
    field55Length[0] = 108;
    panSequence[0] = PBOC_5F34[0];
    M100_CpuCardPowerOff();
    return OK;
  }
}
