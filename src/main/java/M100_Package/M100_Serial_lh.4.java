package M100_Package;

/**
 * Driver for one card reader over a framed serial link. Every method returns OK (0), ERR (-1),
 * Bad_Parameter (-200) or the reader's own error byte. Each method is synchronized so that one
 * send and its CommandEX reply cannot interleave with another call on the same instance.
 */
public class M100_Serial_lh {
	static int Bad_Parameter = -200;
	static int ERR = -1;
	static int OK = 0;
	static byte STX = 0x02;

	// ///////////////////ID读卡相关////////////////////////////
	public synchronized int M100_GetIdCardNo(String[] CardNumber) {
		byte[] RecBuf = new byte[300];
		byte[] Cardno = new byte[4];
		int len[] = new int[2];
		long Card_No = 0;
		String strTmp;
		byte[] out_Data = new byte[8];

		// Request frame: STX, two-byte big-endian length, two command bytes, any parameters, then
		// 3 and a CalXOR check byte. The length counts the command bytes plus parameters, here 2.
		out_Data[0] = STX;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = 'H';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 6);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		// Byte 4 of the reply must echo the command byte we sent, or the reply belongs to some
		// other request.
		if (RecBuf[4] != out_Data[3])
			return ERR;
		// A failure reply carrying 0 in byte 6 would otherwise be returned below as 0, which
		// callers would read as OK.
		if (RecBuf[3] == 'N' && RecBuf[6] == 0)
			return Bad_Parameter;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		CopyArray(Cardno, 0, RecBuf, 6, 4);

		// Bytes 6..9 form a big-endian unsigned 32-bit number. The 256L makes the arithmetic long,
		// so a first byte above 0x7F cannot overflow int. Example: FF FF FF FF gives 4294967295.
		Card_No = ((Cardno[0] < 0 ? 256 + Cardno[0] : Cardno[0]) * 256L * 256
				* 256 + (Cardno[1] < 0 ? 256 + Cardno[1] : Cardno[1]) * 256
				* 256 + (Cardno[2] < 0 ? 256 + Cardno[2] : Cardno[2]) * 256
				+ (Cardno[3] < 0 ? 256 + Cardno[3] : Cardno[3]));
		strTmp = Card_No + "";

		String StrTmp2 = strTmp;
		// Left-pads to 10 digits. strTmp keeps its length inside the loop, so exactly 10 - length
		// zeros are added, e.g. 12345 becomes "0000012345". An unsigned 32-bit value never has
		// more than 10 digits.
		if (strTmp.length() <= 10) {
			for (int i = 0; i < 10 - strTmp.length(); i++) {
				StrTmp2 = "0" + StrTmp2;
			}
		} else
			StrTmp2 = Card_No + "";

		CardNumber[0] = StrTmp2;

		return OK;

	}
	// /////////////////////IC卡上电相关//////////////////////////////////////

	public synchronized int M100_IcCardPowerOn() {
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = 'E';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;
	}
	// /////////////////////IC卡下电////////////////////////////////////////////

	public synchronized int M100_IcCardPowerOff() {
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = 'E';
		out_Data[4] = '1';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;

	}

	// /////////////////////CPU的冷复位///////////////////////////////////////////////

	public synchronized int M100_CpuCardColdReset(byte[] ProFlage,
			byte[] SendBuf, byte[] SendLen) {
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = '9';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		// Byte 6 counts the protocol flag at byte 7 plus the data from byte 8. A signed byte of 0
		// or one above 127 makes the count negative and is rejected. The count must also fit in
		// RecBuf after offset 8 (at most 92) and in the caller's SendBuf.
		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		// Fits in a byte because the check above caps it at 92.
		SendLen[0] = (byte) ((int) RecBuf[6] - 1);
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;
	}
	// /////////////////////cpu下电//////////////////////////////////////////////////////////////////////

	public synchronized int M100_CpuCardPowerOff() {
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = '9';
		out_Data[4] = '1';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;

	}

	// //////////////cpu的热复位////////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_CpuCardWarmReset(byte ProVol,
			byte[] ProFlage, byte[] SendBuf, byte[] SendLen) {
		byte[] out_Data = new byte[8];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		// ProVol must be one of the ASCII characters '0', '1' or '2', not the numbers 0 to 2.
		if ((ProVol > '2') || (ProVol < '0')) {
			return ERR;
		}

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 3;
		out_Data[3] = '9';
		out_Data[4] = '2';
		out_Data[5] = ProVol;
		out_Data[6] = 3;
		out_Data[7] = CalXOR(out_Data, 8);

		SendData(out_Data, 8);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		SendLen[0] = (byte) ((int) RecBuf[6] - 1);
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;

	}
	// ///////////////CPU卡发送T0协议APDU指令///////////////////////////////////////////////////////////////////////////

	public synchronized int M100_CPUT0APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		// The frame takes SendLen + 9 bytes of this 300-byte array, so SendLen above 291 throws
		// ArrayIndexOutOfBoundsException.
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		// The length field covers the two command bytes, the two-byte APDU length and the APDU
		// itself. Example: SendLen 20 gives 0x00 0x18 (24) and a 29-byte frame.
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = '9';
		out_Data[4] = '3';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);
		int rr = CommandEX(RecDat, len);

		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		// The length is bytes 6 and 7 read as unsigned, e.g. 0x01 0x90 gives 400, which is
		// rejected. It must fit in RecDat after offset 8 (292) and in the caller's RecBuf, or the
		// copy below would run past either array.
		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];

		for (int i = 0; i < len[0]; i++) {
			RecBuf[i] = RecDat[i + 8];
		}

		return OK;
	}

	// ////////////////////CPU卡发送T1协议APDU指令///////////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_CPUT1APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = '9';
		out_Data[4] = '4';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);
		int rr = CommandEX(RecDat, len);

		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];

		CopyArray(RecBuf, 0, RecDat, 8, len[0]);

		return OK;
	}

	// ////////////POP读取卡片信息////////////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_ReadInfoPOP(byte[] outreturn_data, int[] out_len) {
		int[] inlen = new int[2];
		int[] outlen1 = new int[2];
		int[] outlen2 = new int[2];
		int[] outlen3 = new int[2];
		byte[] data = new byte[2];
		byte[] sendbuff = new byte[255];
		byte[] inreturn_data = new byte[255];
		int result = 0;
		byte[] PROFLAGE = new byte[2];
		// The first APDU sends all 20 bytes of this array. Later steps reuse the array and send
		// only its first 7 or 5 bytes.
		byte[] RGETID = new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00, 0x0F, 0x73,
				0x78, 0x31, 0x2E, 0x73, 0x68, 0x2E, (byte) 0xC9, (byte) 0xE7,
				(byte) 0xBB, (byte) 0xE1, (byte) 0xB1, (byte) 0xA3, (byte) 0xD5,
				(byte) 0xCF };

		// The cold reset returns the protocol flag that picks T0 or T1 framing for every APDU that
		// follows.
		result = M100_CpuCardColdReset(PROFLAGE, sendbuff, data);
		if (result != OK) {
			return result;
		}
		

		// Both branches send the same sequence: a SELECT (0xA4) with P1 0x04, a SELECT of EF05,
		// READ RECORD (0xB2) of record 7, a SELECT of EF06, then reads of records 1 and 2. P2 0x04
		// reads record P1 of the current file, and byte 4 is the expected length.
		if (PROFLAGE[0] == '0') {
			result = M100_CPUT0APDU(20, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}
			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 选取EF05文件
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x05;

			result = M100_CPUT0APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x07;
			RGETID[3] = 0x04;
			RGETID[4] = 0x0B;

			/**
			 * 读取记录07的11个字节
			 */
			result = M100_CPUT0APDU(5, RGETID, inreturn_data, outlen1);
			if (result != OK) {
				return result;
			}

			// The output is record 7, then 0x26, then record 1, then 0x26, then record 2.
			// outreturn_data must hold all three plus the two separators.
			CopyArray(outreturn_data, 0, inreturn_data, 0, outlen1[0]);
			outreturn_data[outlen1[0]] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x06;

			result = M100_CPUT0APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录01的20个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x01;
			RGETID[3] = 0x04;
			RGETID[4] = 0x14;

			result = M100_CPUT0APDU(5, RGETID, inreturn_data, outlen2);

			if (result != OK) {
				return result;
			}

			CopyArray(outreturn_data, outlen1[0] + 1, inreturn_data, 0, outlen2[0]);
			outreturn_data[outlen1[0] + outlen2[0] + 1] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录02的32个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x02;
			RGETID[3] = 0x04;
			RGETID[4] = 0x20;

			result = M100_CPUT0APDU(5, RGETID, inreturn_data, outlen3);
			if (result != OK) {
				return result;
			}

			CopyArray(outreturn_data, outlen1[0] + outlen2[0] + 1 + 1, inreturn_data,
					0, outlen3[0]);

			// The total includes the two 0x26 separators. Example: replies of 11, 20 and 32 bytes
			// give 65.
			out_len[0] = outlen1[0] + outlen2[0] + outlen3[0] + 2;

		} else if (PROFLAGE[0] == '1') {
			result = M100_CPUT1APDU(20, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 选取EF05文件
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x05;

			result = M100_CPUT1APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x07;
			RGETID[3] = 0x04;
			RGETID[4] = 0x0B;

			/**
			 * 读取记录07的11个字节
			 */
			result = M100_CPUT1APDU(5, RGETID, inreturn_data, outlen1);
			if (result != OK) {
				return result;
			}


			CopyArray(outreturn_data, 0, inreturn_data, 0, outlen1[0]);
			outreturn_data[outlen1[0]] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x06;

			result = M100_CPUT1APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录01的20个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x01;
			RGETID[3] = 0x04;
			RGETID[4] = 0x14;

			result = M100_CPUT1APDU(5, RGETID, inreturn_data, outlen2);
			if (result != OK) {
				return result;
			}
			CopyArray(outreturn_data, outlen1[0] + 1, inreturn_data, 0, outlen2[0]);
			outreturn_data[outlen1[0] + outlen2[0] + 1] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录02的32个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x02;
			RGETID[3] = 0x04;
			RGETID[4] = 0x20;

			result = M100_CPUT1APDU(5, RGETID, inreturn_data, outlen3);
			if (result != OK) {
				return result;
			}
			
			CopyArray(outreturn_data, outlen1[0] + outlen2[0] + 1 + 1, inreturn_data,
					0, outlen3[0]);
			out_len[0] = outlen1[0] + outlen2[0] + outlen3[0] + 2;
		}
		// Reached after a successful read, and also when the flag is neither '0' nor '1'. In that
		// case no APDU is sent and out_len is left unchanged. Any earlier failure returns before
		// the card is moved.
		result = M100_MoveCard((byte) 0x34);
		if (result != OK) {
			return result;
		}
		return OK;
	}

	// //////////////////////////////SIM指令////////////////////////////////////////////////////////////
	public synchronized int M100_SimColdReset(byte[] ProFlage,
			byte[] SendBuf, int[] SendLen) {

		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = ':';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		// Here SendLen is an int array, unlike the byte array used by the CPU resets. The value is
		// at most 92 either way.
		SendLen[0] = (int) RecBuf[6] - 1;
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;
	}

	public synchronized int M100_SimCardPowerOff() {
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = ':';
		out_Data[4] = '1';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;

	}

	public synchronized int M100_SimWarmReset(byte ProVol, byte[] ProFlage,
			byte[] SendBuf, int[] SendLen) {
		byte[] out_Data = new byte[8];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		if ((ProVol > '2') || (ProVol < '0')) {
			return ERR;
		}

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 3;
		out_Data[3] = ':';
		out_Data[4] = '2';
		out_Data[5] = ProVol;
		out_Data[6] = 3;
		out_Data[7] = CalXOR(out_Data, 8);

		SendData(out_Data, 8);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		SendLen[0] = (int) RecBuf[6] - 1;
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;

	}

	public synchronized int M100_SimT0APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = ':';
		out_Data[4] = '3';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);

		int rr = CommandEX(RecDat, len);
		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];
		CopyArray(RecBuf, 0, RecDat, 8, len[0]);
		return OK;

	}

	public synchronized int M100_SimT1APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = ':';
		out_Data[4] = '4';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);

		int rr = CommandEX(RecDat, len);
		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];

		CopyArray(RecBuf, 0, RecDat, 8, len[0]);
		return OK;

	}

	/**
	 * SimFile is passed through as the single parameter byte, so the length field is 3.
	 */
	public synchronized int M100_SimSelect(byte SimFile) {
		byte[] out_Data = new byte[8];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 3;
		out_Data[3] = ':';
		out_Data[4] = '5';
		out_Data[5] = SimFile;
		out_Data[6] = 3;
		out_Data[7] = CalXOR(out_Data, 8);

		SendData(out_Data, 8);

		int rr = CommandEX(RecBuf, len);

		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;
	}
	
	//***************AT24CXX读卡器相关*******************************/

	public synchronized int M100_AT24CXXRead(byte Type, int Address, byte Len,
			byte[] Data) {
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = 0;
		// Two command bytes plus four parameters: Type, Len and the two address bytes.
		out_Data[2] = 6;
		out_Data[3] = '>';
		out_Data[4] = '0';
		out_Data[5] = Type;
		out_Data[6] = Len;
		// Address goes out big-endian. Only values 0..65535 split cleanly into these two bytes.
		out_Data[7] = (byte) (Address / 256);
		out_Data[8] = (byte) (Address % 256);
		out_Data[9] = 3;

		out_Data[10] = CalXOR(out_Data, 10);

		SendData(out_Data, 11);

		int rr = CommandEX(RecDat, len);
		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// Len is a signed byte, so counts of 128..255 arrive negative and get 256 added back.
		// Example: (byte)200 is -56 and copies 200 bytes. Data starts at reply byte 6, and the
		// Data array must hold that many bytes.
		if (Len >= 0)
			CopyArray(Data, 0, RecDat, 6, Len);
		else
			CopyArray(Data, 0, RecDat, 6, Len + 256);
		return OK;

	}

}
