package M100_Package;

// Command methods for the M100 reader's S70, Ultralight and ISO 15693 operations.
public class M100_Serial_lh {
	/**
	 * Every request frame here is STX, a two-byte big-endian length, the command class byte, the
	 * subcommand, any parameters, ETX (0x03), then a CalXOR byte. The length counts only class,
	 * subcommand and parameters, so a halt carries 2.
	 */
	static byte STX = 0x02;
	static int OK = 0;
	static int ERR = -1;
	/**
	 * Returned by the 15693 methods when the reply status is 0x4E with code 0x00 in byte 6.
	 */
	static int Bad_Parameter = -200;

	/**
	 * Loads 16 bytes from value into an S70 block. Each method is synchronized, so on one instance
	 * a request and its reply are never interleaved with another caller's.
	 */
	public synchronized int M100_S70InitValue(byte block, byte[] value) {
		byte[] buffer = new byte[100];
		byte[] data = new byte[24];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		// 0x13 = 19 = class + subcommand + block + 16 value bytes.
		data[2] = 0x13;
		data[3] = 0x3C;
		data[4] = 0x35;
		data[5] = block;
		CopyArray(data, 6, value, 0, 16);
		data[22] = 0x03;
		// The checksum slot is still zero when the whole array, including that slot, is passed in.
		data[23] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		// Byte 4 of the reply echoes the command class; any other value is reported as ERR.
		if (buffer[4] != data[3])
			return (int) ERR;
		// 0x50 in byte 3 marks success; otherwise byte 6 is returned as a signed byte, so codes
		// 0x80 and above come back negative.
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_S70Increment(byte block, byte[] increment) {
		byte[] buffer = new byte[100];
		byte[] data = new byte[12];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		// 7 = class + subcommand + block + 4 increment bytes; increment must hold at least 4
		// bytes.
		data[2] = 0x07;
		data[3] = 0x3C;
		// INCREMENT
		data[4] = 0x36;
		data[5] = block;
		CopyArray(data, 6, increment, 0, 4);
		data[10] = 0x03;
		data[11] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_S70Decrement(byte block, byte[] decrement) {
		byte[] buffer = new byte[100];
		byte[] data = new byte[12];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		// Same layout as increment: block plus 4 decrement bytes.
		data[2] = 0x07;
		data[3] = 0x3C;
		// DECREMENT
		data[4] = 0x37;
		data[5] = block;
		CopyArray(data, 6, decrement, 0, 4);
		data[10] = 0x03;
		data[11] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_S70Halt() {
		byte[] buffer = new byte[100];
		byte[] data = new byte[7];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		data[2] = 0x02;
		data[3] = 0x3C;
		// HALT
		data[4] = 0x38;
		data[5] = 0x03;
		data[6] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_ULDetectCard() {
		// 3D 30
		byte[] buffer = new byte[100];
		byte[] data = new byte[7];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		data[2] = 0x02;
		data[3] = 0x3D;
		// Card Detect
		data[4] = 0x30;
		data[5] = 0x03;
		data[6] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_ULGetCardID(byte[] uid) {
		// 3D 31
		byte[] buffer = new byte[100];
		byte[] data = new byte[7];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		data[2] = 0x02;
		data[3] = 0x3D;
		data[4] = 0x31;
		data[5] = 0x03;
		data[6] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		// uid needs room for 7 bytes, taken from reply offset 6.
		CopyArray(uid, 0, buffer, 6, 7);
		return OK;
	}

	public synchronized int M100_ULReadBlock(byte block, byte[] data) {
		// 3D 32 XX XX xx 03 XX
		byte[] buffer = new byte[100];
		byte[] cmd = new byte[9];
		int[] len = new int[2];
		cmd[0] = 0x02;
		cmd[1] = 0x00;
		// 3 = class + subcommand + block.
		cmd[2] = 0x03;
		cmd[3] = 0x3D;
		// UL Read Block
		cmd[4] = 0x32;
		cmd[5] = block;
		cmd[6] = 0x03;
		cmd[7] = CalXOR(cmd, cmd.length);

		SendData(cmd, cmd.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != cmd[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		// data needs room for 16 bytes, taken from reply offset 6.
		CopyArray(data, 0, buffer, 6, 16);
		return OK;
	}

	public synchronized int M100_ULWriteBlock(byte block, byte[] data) {
		// 3D 33 XX XX ......(16byte) xx 03 XX
		byte[] buffer = new byte[100];
		byte[] cmd = new byte[25];
		int[] len = new int[2];
		cmd[0] = 0x02;
		cmd[1] = 0x00;
		// 19 = class + subcommand + block + 16 data bytes.
		cmd[2] = 0x13;
		cmd[3] = 0x3D;
		cmd[4] = 0x33;
		cmd[5] = block;
		CopyArray(cmd, 6, data, 0, 16);
		cmd[22] = 0x03;
		cmd[23] = CalXOR(cmd, cmd.length);

		SendData(cmd, cmd.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != cmd[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_ULHalt() {
		// 3D 34
		byte[] buffer = new byte[100];
		byte[] data = new byte[7];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		data[2] = 0x02;
		data[3] = 0x3D;
		// Halt
		data[4] = 0x34;
		data[5] = 0x03;
		data[6] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * uid needs room for 8 bytes.
	 */
	public synchronized int M100_15693GetUid(byte[] uid) {//8byte
		// 49 30
		byte[] buffer = new byte[30];
		int[] len = new int[2];
		byte[] data = new byte[7];
		data[0] = STX;
		data[1] = 0x00;
		data[2] = 0x02;
		data[3] = 0x49;
		// Get UID
		data[4] = 0x30;
		data[5] = 0x03;
		// Checksum covers bytes 0 to 5, STX through ETX.
		data[6] = CalXOR(data, 6);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		// This pair is checked before the general failure branch, so it is never returned as a
		// plain code.
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			// Code 1 means the detail sits in byte 7, shifted by 256. For example, 0x0F becomes
			// 271. Because byte 7 is signed, 0x80 to 0xFF give 128 to 255.
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		CopyArray(uid, 0, buffer, 6, 8);
		return OK;
	}

	public synchronized int M100_15693ReadData(boolean selectCard, byte[] uid,
			byte address, byte len, byte[] readData, byte[] previousReturn) {
		// 49 31 <Inventory_type _option (22/02)><UID (64BIT)><address (8BIT)>
		// <BYTETOREAD< 8BIT)><03<XOR>
		byte[] buffer = new byte[3000];
		int[] getlen = new int[2];
		byte[] data = new byte[18];
		// Java bytes are signed, so only values 0 to 127 get past these checks; the upper bounds
		// never trigger.
		if (address < 0 || address > 255) {
			return Bad_Parameter;
		}
		if (len < 0 || len > 255) {
			return Bad_Parameter;
		}
		// With selectCard the 8-byte UID is embedded and option 0x22 is sent. Otherwise option
		// 0x02 is sent with no UID, so the frame is 18 bytes instead of 10.
		byte datalen = (byte) (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// Class, subcommand, option, UID, address, count: 13 with a UID, 5 without.
		data[2] = (byte) (datalen + 5);
		data[3] = 0x49;
		// Read Data
		data[4] = 0x31;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = address;
		data[7 + datalen] = len;
		data[8 + datalen] = 0x03;
		data[9 + datalen] = CalXOR(data, 9 + datalen);

		SendData(data, 10 + datalen);
		int rtn = CommandEX(buffer, getlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		// For example, getlen[0] = 25 gives sl = 20. The 16 bytes in buffer[6..21] go to readData,
		// and buffer[22], the byte right after them, goes to previousReturn. readData must hold sl
		// - 4 bytes.
		int sl = getlen[0] - 5;
		CopyArray(readData, 0, buffer, 6, sl - 4);
		previousReturn[0] = buffer[2 + sl];
		return OK;
	}

	public synchronized int M100_15693WriteData(boolean selectCard, byte[] uid,
			byte address, byte len, byte[] writeData, byte[] previousReturn) {
		// 49 32 <Inventory_type _option (22/02)><UID (64BIT)><address (8BIT)>
		// <BYTETOREAD< 8BIT)><data(ByteOfRead*4Byte)(LSB)><03<XOR>
		byte[] buffer = new byte[3000];
		int[] getlen = new int[2];
		byte[] data = new byte[3000];
		if (address < 0 || address > 255) {
			return Bad_Parameter;
		}
		if (len < 0 || len > 255) {
			return Bad_Parameter;
		}
		// Kept as int so len * 4 and the offsets below are computed without byte overflow.
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		// The length is split into high and low bytes because block data can pass 255. For
		// example, selected with len 127 gives 5 + 8 + 508 = 521, sent as 0x02, 0x09.
		data[1] = (byte) ((5 + datalen + len * 4) / 256);
		data[2] = (byte) ((5 + datalen + len * 4) % 256);
		data[3] = 0x49;
		// Write Data
		data[4] = 0x32;
		data[5] = (byte) ((selectCard ? 0x22 : 0x02));
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = address;
		data[7 + datalen] = len;
		// writeData supplies 4 bytes per block, len * 4 bytes in all.
		CopyArray(data, 8 + datalen, writeData, 0, len * 4);
		data[8 + datalen + len * 4] = 0x03;
		data[9 + datalen + len * 4] = CalXOR(data, 9 + datalen + len * 4);

		// For example, selected with len 2 sends 10 + 8 + 8 = 26 bytes.
		SendData(data, 10 + datalen + len * 4);
		int rtn = CommandEX(buffer, getlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		// Only the first byte of the reply data is passed back.
		CopyArray(previousReturn, 0, buffer, 6, 1);
		return OK;
	}

	public synchronized int M100_15693ChooseCard(boolean selectCard, byte[] uid) {
		// 49 33 <Inventory_type _option (22/02)><UID (64bit)>
		// <03 <XOR>
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[16];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// Class, subcommand, option and UID: 11 with a UID, 3 without.
		data[2] = (byte) (3 + datalen);
		data[3] = 0x49;
		data[4] = 0x33;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		// With selectCard false, datalen is 0 and nothing is copied.
		CopyArray(data, 6, uid, 0, datalen);
		data[6 + datalen] = 0x03;
		data[7 + datalen] = CalXOR(data, 7 + datalen);

		SendData(data, 8 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_15693GetMessage(boolean selectCard,
			byte[] uid, byte[] messagereturn) {
		byte[] buffer = new byte[50];
		int[] getlen = new int[2];
		byte[] data = new byte[16];
		byte datalen = (byte) (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		data[2] = (byte) (datalen + 3);
		data[3] = 0x49;
		// Get Message
		data[4] = 0x34;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = 0x03;
		data[7 + datalen] = CalXOR(data, 7 + datalen);

		SendData(data, 8 + datalen);
		int rtn = CommandEX(buffer, getlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}

		// messagereturn needs room for 15 bytes from reply offset 6.
		CopyArray(messagereturn, 0, buffer, 6, 15);
		return OK;
	}

	public synchronized int M100_15693ReadSafeBit(boolean selectCard,
			byte[] uid, byte address, byte len, byte[] safebitReturn,
			byte[] readData) {
		// 49 35 <Inventory_type _option (22/02)><UID (64BIT)><address (8BIT)>
		// <BYTETOREAD< 8BIT)><03<XOR>
		byte[] buffer = new byte[3000];
		int[] getlen = new int[2];
		byte[] data = new byte[18];
		if (address < 0 || address > 255) {
			return Bad_Parameter;
		}
		if (len < 0 || len > 255) {
			return Bad_Parameter;
		}
		byte datalen = (byte) (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// Same frame layout as the read command, with subcommand 0x35.
		data[2] = (byte) (datalen + 5);
		data[3] = 0x49;
		data[4] = 0x35;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = address;
		data[7 + datalen] = len;
		data[8 + datalen] = 0x03;
		data[9 + datalen] = CalXOR(data, 9 + datalen);

		SendData(data, 10 + datalen);
		int rtn = CommandEX(buffer, getlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		// Same reply layout as ReadData: data first, then the byte after it goes to safebitReturn.
		int sl = getlen[0] - 5;
		CopyArray(readData, 0, buffer, 6, sl - 4);
		safebitReturn[0] = buffer[2 + sl];
		return OK;
	}

	public synchronized int M100_15693WriteDSFID(boolean selectCard, byte[] uid,
			byte dsfid) {
		// 49 36 <Inventory_type _option (22/02)><UID (64bit)><DSFID (8bit)>
		// <XOR>
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// Class, subcommand, option, UID and one DSFID byte: 12 or 4.
		data[2] = (byte) (4 + datalen);
		data[3] = 0x49;
		data[4] = 0x36;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = dsfid;
		data[7 + datalen] = 0x03;
		data[8 + datalen] = CalXOR(data, 8 + datalen);

		SendData(data, 9 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_15693WriteAFI(boolean selectCard, byte[] uid,
			byte afi) {
		// 49 37 <Inventory_type _option (22/02)><UID (64bit)><AFI (8bit)>
		// <XOR>
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// Class, subcommand, option, UID and one AFI byte: 12 or 4.
		data[2] = (byte) (4 + datalen);
		data[3] = 0x49;
		data[4] = 0x37;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = afi;
		data[7 + datalen] = 0x03;
		data[8 + datalen] = CalXOR(data, 8 + datalen);

		SendData(data, 9 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_15693LockBlock(boolean selectCard,
			byte[] uid, byte address) {
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// Class, subcommand, option, UID and one address byte: 12 or 4.
		data[2] = (byte) (4 + datalen);
		data[3] = 0x49;
		data[4] = 0x3A;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = address;
		data[7 + datalen] = 0x03;
		data[8 + datalen] = CalXOR(data, 8 + datalen);

		SendData(data, 9 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_15693LockAFI(boolean selectCard, byte[] uid) {
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// No parameter follows the UID, so the length is 3 + datalen.
		data[2] = (byte) (3 + datalen);
		data[3] = 0x49;
		data[4] = 0x3B;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = 0x03;
		data[7 + datalen] = CalXOR(data, 7 + datalen);

		SendData(data, 8 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		return OK;
	}

	public synchronized int M100_15693LockDSFID(boolean selectCard, byte[] uid) {
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		// No parameter follows the UID, so the length is 3 + datalen.
		data[2] = (byte) (3 + datalen);
		data[3] = 0x49;
		data[4] = 0x3C;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		for (int i = 0; i < datalen; i++)
			data[6 + i] = uid[i];
		data[6 + datalen] = 0x03;
		data[7 + datalen] = CalXOR(data, 7 + datalen);

		SendData(data, 8 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return (int) ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		return OK;
	}
}
