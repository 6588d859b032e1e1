package M100_Package;

import android.text.format.Time;

/**
 * Each public method sends one frame and reads one reply. The frame is 0x02, a two-byte length,
 * two command bytes, the parameters, 0x03, and then a CalXOR checksum. The length counts only the
 * command bytes and the parameters. Every method is synchronized, so a send and its CommandEX
 * reply never interleave with another command on the same instance.
 */
public class M100_Serial {

	/**
	 * Device status bytes from a failed reply are returned through this same int, alongside OK and
	 * ERR.
	 */
	static int ERR = -1;
	static int OK = 0;

	/**
	 * The data array must hold at least _len bytes. The payload starts at reply index 6, so the
	 * 300-byte buffer fits any byte-sized _len.
	 */
	public synchronized int M100_AT88SC1608Read(byte _area, byte _offset,
			byte _len, byte[] data) {
		int result = 0;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// 5 = 2 command bytes + area, offset, len. The high length byte stays 0.
		cmd[2] = 5;
		cmd[3] = (byte) 'B';
		cmd[4] = '2';
		cmd[5] = _area;
		cmd[6] = _offset;
		cmd[7] = _len;
		cmd[8] = 3;
		// CalXOR reads the buffer, so it must run after every other byte, including the 0x03, is
		// in place.
		cmd[9] = CalXOR(cmd, 10);
		SendData(cmd, 10);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		// A reply whose command byte differs from the one just sent is rejected as ERR.
		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		// Any status other than 0x50 returns the device's byte at index 6 instead of OK or ERR.
		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		CopyArray(data, 0, response_data, 6, _len);
		return OK;
	}

	/**
	 * _len is a signed byte, and the frame indexes assume 0..127. At 127 the frame is 137 bytes,
	 * within the 200-byte buffer, and the length 5 + _len still fits in cmd[2].
	 */
	public synchronized int M100_AT88SC1608Write(byte _area, byte _offset,
			byte _len, byte[] _data) {
		int result = 0;
		byte[] cmd = new byte[200];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// For example, _len = 16 gives 21: 2 command bytes, area, offset, len and 16 data bytes.
		cmd[2] = (byte) (5 + _len);
		cmd[3] = (byte) 'B';
		cmd[4] = '3';
		cmd[5] = _area;
		cmd[6] = _offset;
		cmd[7] = _len;

		CopyArray(cmd, 8, _data, 0, _len);

		cmd[8 + _len] = 3;
		cmd[9 + _len] = CalXOR(cmd, _len + 10);
		SendData(cmd, 10 + _len);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	/**
	 * Each output array receives one byte in its element 0, taken from reply bytes 6, 7 and 8 in
	 * order.
	 */
	public synchronized int M100_AT88SC1608ReadFUSE(byte[] _period,
			byte[] _gsc, byte[] _shield) {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'B';
		cmd[4] = '4';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		_period[0] = response_data[6];
		_gsc[0] = response_data[7];
		_shield[0] = response_data[8];

		return OK;
	}

	public synchronized int M100_AT88SC1608WriteFUSE() {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'B';
		cmd[4] = '5';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x42 0x36
	public synchronized int M100_AT88SC1608InitAuth(byte[] cipher) {
		int result;
		byte[] cmd = new byte[15];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// 10 = 2 command bytes + 8 bytes copied from cipher. The caller must supply at least 8.
		cmd[2] = (byte) 10;
		cmd[3] = (byte) 'B';
		cmd[4] = '6';

		CopyArray(cmd, 5, cipher, 0, 8);

		cmd[13] = 3;
		cmd[14] = CalXOR(cmd, 15);
		SendData(cmd, 15);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x42 0x37
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] data) {
		int result;
		byte[] cmd = new byte[15];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 10;
		cmd[3] = (byte) 'B';
		cmd[4] = '7';

		CopyArray(cmd, 5, data, 0, 8);

		cmd[13] = 3;
		cmd[14] = CalXOR(cmd, 15);
		SendData(cmd, 15);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x42 0x38
	public synchronized int M100_AT88SC1608WritePWD(byte _password,
			byte[] _data) {
		int result;
		byte[] cmd = new byte[11];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// 6 = 2 command bytes + the password byte + 3 data bytes.
		cmd[2] = (byte) 6;
		cmd[3] = (byte) 'B';
		cmd[4] = '8';

		cmd[5] = _password;
		CopyArray(cmd, 6, _data, 0, 3);

		cmd[9] = 3;
		cmd[10] = CalXOR(cmd, 11);
		SendData(cmd, 11);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x43 0x30
	public synchronized int M100_SLE4442Reset() {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'C';
		cmd[4] = '0';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x43 0x31
	public synchronized int M100_SLE4442VerifyPWD(byte[] data) {
		int result;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// 5 = 2 command bytes + 3 password bytes.
		cmd[2] = (byte) 5;
		cmd[3] = (byte) 'C';
		cmd[4] = '1';

		CopyArray(cmd, 5, data, 0, 3);

		cmd[8] = 3;
		cmd[9] = CalXOR(cmd, 10);
		SendData(cmd, 10);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x43 0x32
	public synchronized int M100_SLE4442Read(byte _offset, byte _len,
			byte[] data) {
		int result;
		byte[] cmd = new byte[9];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 4;
		cmd[3] = (byte) 'C';
		cmd[4] = '2';

		cmd[5] = _offset;
		cmd[6] = _len;

		cmd[7] = 3;
		cmd[8] = CalXOR(cmd, 9);
		SendData(cmd, 9);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		CopyArray(data, 0, response_data, 6, _len);
		return OK;
	}

	// 0x43 0x33
	public synchronized int M100_SLE4442ReadProtectBit(byte[] data) {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'C';
		cmd[4] = '3';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		// Always copies 32 bytes, so data must hold at least 32.
		CopyArray(data, 0, response_data, 6, 32);
		return OK;
	}

	// 0x43 0x34
	public synchronized int M100_SLE4442ReadSafety(byte[] data) {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'C';
		cmd[4] = '4';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		// Always copies 4 bytes, so data must hold at least 4.
		CopyArray(data, 0, response_data, 6, 4);
		return OK;
	}

	// 0x43 0x35
	public synchronized int M100_SLE4442Write(byte _offset, byte _len,
			byte[] data) {
		int result;
		byte[] cmd = new byte[300];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) (4 + _len);
		cmd[3] = (byte) 'C';
		cmd[4] = '5';

		cmd[5] = _offset;
		cmd[6] = (byte) _len;

		CopyArray(cmd, 7, data, 0, _len);

		cmd[7 + _len] = 3;
		cmd[8 + _len] = CalXOR(cmd, 9 + _len);
		SendData(cmd, 9 + _len);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x43 0x36
	public synchronized int M100_SLE4442WriteProtectBit(byte _offset,
			byte _len, byte[] data) {
		int result;
		byte[] cmd = new byte[512];
		byte[] response_data = new byte[512];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) (4 + _len);
		cmd[3] = (byte) 'C';
		cmd[4] = '6';

		cmd[5] = _offset;
		cmd[6] = _len;

		CopyArray(cmd, 7, data, 0, _len);

		cmd[7 + _len] = 3;
		cmd[8 + _len] = CalXOR(cmd, 9 + _len);
		SendData(cmd, 9 + _len);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x43 0x37
	public synchronized int M100_SLE4442ChangePWD(byte[] data) {
		int result;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 5;
		cmd[3] = (byte) 'C';
		cmd[4] = '7';

		CopyArray(cmd, 5, data, 0, 3);

		cmd[8] = 3;
		cmd[9] = CalXOR(cmd, 10);
		SendData(cmd, 10);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x44 0x30
	public synchronized int M100_Sle4428Reset() {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'D';
		cmd[4] = '0';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x44 0x31
	public synchronized int M100_Sle4428VerifyPWD(byte[] data) {
		int result;
		byte[] cmd = new byte[9];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// 4 = 2 command bytes + 2 password bytes.
		cmd[2] = (byte) 4;
		cmd[3] = (byte) 'D';
		cmd[4] = '1';

		CopyArray(cmd, 5, data, 0, 2);

		cmd[7] = 3;
		cmd[8] = CalXOR(cmd, 9);
		SendData(cmd, 9);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x44 0x32
	public synchronized int M100_Sle4428Read(int _offset, byte _len, byte[] data) {
		int result;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 5;
		cmd[3] = (byte) 'D';
		cmd[4] = '2';

		// For example, _offset = 300 gives cmd[5] = 1 and cmd[6] = 44.
		cmd[5] = (byte) (_offset / 256);
		cmd[6] = (byte) (_offset % 256);
		cmd[7] = _len;

		cmd[8] = 3;
		cmd[9] = CalXOR(cmd, 10);
		SendData(cmd, 10);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		CopyArray(data, 0, response_data, 6, _len);
		return OK;
	}

	// 0x44 0x33
	public synchronized int M100_Sle4428ReadProtectBit(int _offset, byte _len,
			byte[] data) {
		int result;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 5;
		cmd[3] = (byte) 'D';
		cmd[4] = '3';

		cmd[5] = (byte) (_offset / 256);
		cmd[6] = (byte) (_offset % 256);
		cmd[7] = _len;

		cmd[8] = 3;
		cmd[9] = CalXOR(cmd, 10);
		SendData(cmd, 10);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		CopyArray(data, 0, response_data, 6, _len);
		return OK;
	}

	// 0x44 0x34
	public synchronized int M100_Sle4428Write(int _offset, byte _len,
			byte[] data) {
		int result;
		byte[] cmd = new byte[300];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		// 5 = 2 command bytes + 2 offset bytes + len. For example, _len = 10 gives 15.
		cmd[2] = (byte) (5 + _len);
		cmd[3] = (byte) 'D';
		cmd[4] = '4';

		cmd[5] = (byte) (_offset / 256);
		cmd[6] = (byte) (_offset % 256);
		cmd[7] = _len;

		CopyArray(cmd, 8, data, 0, _len);

		cmd[8 + _len] = 3;
		cmd[9 + _len] = CalXOR(cmd, _len + 10);
		SendData(cmd, 10 + _len);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x44 0x35
	public synchronized int M100_Sle4428WriteP(int _offset, byte _len,
			byte[] data) {
		int result;
		byte[] cmd = new byte[300];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) (5 + _len);
		cmd[3] = (byte) 'D';
		cmd[4] = '5';

		cmd[5] = (byte) (_offset / 256);
		cmd[6] = (byte) (_offset % 256);
		cmd[7] = _len;

		CopyArray(cmd, 8, data, 0, _len);

		cmd[8 + _len] = 3;
		cmd[9 + _len] = CalXOR(cmd, _len + 10);
		SendData(cmd, 10 + _len);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x44 0x36
	public synchronized int M100_Sle4428ChangePWD(byte[] data) {
		int result;
		byte[] cmd = new byte[9];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 4;
		cmd[3] = (byte) 'D';
		cmd[4] = '6';

		CopyArray(cmd, 5, data, 0, 2);

		cmd[7] = 3;
		cmd[8] = CalXOR(cmd, 9);
		SendData(cmd, 9);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		return OK;
	}

	// 0x49 0x30
	public synchronized int M100_ReadBarcode(byte[] data) {
		int result;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[30];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'I';
		cmd[4] = '0';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 6);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		// The copy length comes from CommandEX. Only 24 bytes fit after index 6 in this 30-byte
		// reply buffer.
		CopyArray(data, 0, response_data, 6, _exdataLen[0]);

		return OK;
	}

	// 0x04
	public synchronized int M100_Eot() {
		byte[] response_data = new byte[2];
		int result = SendByte((byte) 4);
		if (result != OK)
			return result;

		// The wait compares only the seconds field, so elapsed time is measured modulo 60. The
		// 50-second limit must stay below 60 to be reachable.
		Time _now = new Time();
		_now.setToNow();
		int nFirst = _now.second;
		boolean bTimeout = false;
		// wait up to 50 seconds for the reply byte
		while (InQueCount() <= 0) {
			_now = new Time();
			_now.setToNow();
			// Adding 60 keeps the difference non-negative across a minute rollover. For example, a
			// start at 55 s and now at 10 s gives (10 - 55 + 60) % 60 = 15.
			if ((_now.second - nFirst + 60) % 60 >= 50) {
				bTimeout = true;
				break;
			}
		}
		if (bTimeout)
			return ERR;

		result = ReceiveByte(response_data);
		if (result != OK)
			return result;

		// The reply must echo the same 0x04 byte that was sent.
		if (response_data[0] != 4)
			return ERR;

		return OK;
	}

	// 0x47 0x30
	public synchronized int M100_CPUCardPowerOn(byte[] data) {
		int result = 0;
		byte[] cmd = new byte[7];
		byte[] response_data = new byte[500];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = (byte) 'G';
		cmd[4] = '0';
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);

		result = CommandEX(response_data, _exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		// For example, a reported length of 20 copies 12 bytes into data.
		CopyArray(data, 0, response_data, 6, _exdataLen[0] - 8);
		return OK;
	}

	// 0x47 0x33
	public synchronized int M100_CPUAPDU(byte _cla, int _lenLc, byte[] dataC,
			byte[] _dataSW12, byte[] data, int[] _exdataLen) {
		int tmpLen = 0;
		int result = 0;
		byte[] cmd = new byte[300];
		byte[] response_data = new byte[300];
		int[] local_exdataLen = new int[2];

		cmd[0] = 2;
		// The length counts 2 command bytes, cla and 2 Lc bytes. For example, _lenLc = 4 gives 9,
		// sent as 0x00 0x09.
		cmd[1] = (byte) ((_lenLc + 5) / 256);
		cmd[2] = (byte) ((_lenLc + 5) % 256);
		cmd[3] = (byte) 'G';
		cmd[4] = '3';
		cmd[5] = _cla;
		cmd[6] = (byte) (_lenLc / 256);
		cmd[7] = (byte) (_lenLc % 256);

		CopyArray(cmd, 8, dataC, 0, _lenLc);

		cmd[8 + _lenLc] = 3;
		cmd[9 + _lenLc] = CalXOR(cmd, 10 + _lenLc);
		SendData(cmd, 10 + _lenLc);

		result = CommandEX(response_data, local_exdataLen);
		if (result != OK) {
			return result;
		}

		if (response_data[4] != cmd[3]) {
			return ERR;
		}

		if (response_data[3] != 0x50) {
			return response_data[6];
		}

		// Only one status byte goes to _dataSW12, and the returned data starts at index 7, after
		// it.
		_dataSW12[0] = response_data[6];

		// The reply length is read big-endian from bytes 1 and 2, masked to unsigned. For example,
		// 0x00 0x0C gives 12, and 8 data bytes are then copied.
		tmpLen = (response_data[1] & 0xff) * 256
				+ (response_data[2] & 0xff);

		System.out.println("tmpLen = " + tmpLen);

		if (tmpLen > 4) {
			_exdataLen[0] = tmpLen - 4;
			System.out.println("_exdataLen[0] = " + _exdataLen[0]);
			for (int i = 0; i < _exdataLen[0]; i++) {
				data[i] = response_data[7 + i];
			}
		}

		return OK;
	}

	// 0x92 0x92
	public synchronized int M100_TestCmd(byte[] data) {
		byte[] cmd = new byte[7];
		cmd[0] = (byte) 0x02;
		cmd[1] = (byte) 0x0;
		cmd[2] = (byte) 0x2;
		cmd[3] = (byte) 0x92;
		cmd[4] = (byte) 0x92;
		cmd[5] = (byte) 0x03;
		cmd[6] = (byte) 0x03;

		SendData(cmd, 7);

		return OK;
	}
}
