package M100_Package;

import android_ttceserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

public class M100_Serial {
	private static SerialPort open_Serial = null;
	private static InputStream mInputStream = null;
	private static OutputStream mOutputStream = null;

	static int OK = 0;
	static int ERR = -1;
	static int ERRCARD = 2;
	static int ERRRDCARD = 3;
	static int ERRWRCARD = 4;
	static int ERRCARDSEC = 5;
	static int ERRCARDKEY = 6;
	static int ERRCARDLOCKED = 7;
	static int ERRMSG = 8;
	static int ERRRFCARD = 9;
	static int ERRFORMAT = 10;
	static int ERROVERFLOW = 11;
	static int UNKNOWCARD = 12;
	static int ERRCARDPOSITION = 14;
	static int NOCARD = 1;
	static int JINKA_TIMEOUT = -3;

	static int Bad_CommOpen = -101;
	static int Bad_CommSet = -102;
	static int Bad_ReceiveData_ReadFile = -103;
	static int Bad_ReceiveData_Len = -104;
	static int Bad_CommClose = -105;
	static int Bad_SendByte = -106;
	static int Bad_SendData_Len = -107;
	static int Bad_CheckAck = -120;
	static int Bad_CheckSTX = -121;
	static int Bad_HaveNoRight = -122;
	static int APDUCMDFAILED = -123;
	static int APDUCMDFAILED_WrongCardType = -124;
	static int Bad_Parameter = -200;
	static int Bad_CommQueue = -998;
	static int Bad_CommTimeouts = -999;

	static int PAC_ADDRESS = 1021;

	static byte[] RandData = new byte[100];
	static byte[] Data_95 = new byte[20];
	static byte[] timearray = new byte[20];
	static byte[] CDOL1_Data = new byte[100];
	static byte[] Track_2Data = new byte[100];
	static byte[] AIP = new byte[4];
	static byte[] Data_7C = new byte[2];
	static byte[] PBOC_5F34 = new byte[10];
	static byte[] PBOC_5F24 = new byte[10];
	static byte[] PBOC_9B02 = new byte[3];
	/**
	 * These are EMV BER-TLV tag numbers. Two-byte tags are stored as one int, for example 0x9F02.
	 */
	static int TAG_TERMINAL_APPLICATION_VERSION = 0x9F09;
	static int TAG_APP_CURRENCY_CODE = 0x9F42;
	static int TAG_APP_CURRENCY_EXPONENT = 0x9F44;
	static int TAG_TERMINAL_FLOOR_LIMIT = 0x9F1B;
	static int TAG_MERCHANT_ID = 0x9F16;
	static int TAG_MERCHANT_CATEGORY_CODE = 0x9F15;
	static int TAG_CVM_LIST = 0x8E;
	static int TAG_TERMINAL_COUNTRY_CODE = 0x9F1A;
	static int TAG_TERMINAL_CAPABILITIES = 0x9F33;
	static int TAG_TERMINAL_TYPE = 0x9F35;
	static int TAG_DEFAULT_IAC = 0x9F0D;
	static int TAG_DENIAL_IAC = 0x9F0E;
	static int TAG_ONLINE_IAC = 0x9F0F;
	static int TAG_AIP = 0x82;
	static int TAG_AFL = 0x94;
	static int TAG_AMOUNT_OTHER_NUMERIC = 0x9F03;
	static int TAG_ATC = 0x9F36;
	static int TAG_ACQUIRER_ID = 0x9F01;
	static int TAG_UNPREDICTABLE_NUMBER = 0x9F37;
	static int TAG_POS_ENTRY_MODE = 0x9F39;
	static int TAG_CID = 0x9F27;
	static int TAG_TVR = 0x95;
	static int TAG_AUTHORISATION_CODE = 0x89;
	static int TAG_AUTHORISATION_RESPONSE_CODE = 0x8A;
	static int TAG_TSI = 0x9B;
	static int TAG_TRANSACTION_DATE = 0x9A;
	static int TAG_TRANSACTION_TYPE = 0x9C;
	static int TAG_TRANSACTION_SEQUENCE_COUNTER = 0x9F41;
	static int TAG_TRANSACTION_CURRENCY_CODE = 0x5F2A;
	static int TAG_ADDITIONAL_TERMINAL_CAPABILITIES = 0x9F40;
	static int TAG_TRANSACTION_CURRENCY_EXPONENT = 0x5F36;
	static int TAG_APPLICATION_CRYPTOGRAM = 0x9F26;
	static int TAG_CVM_RESULTS = 0x9F34;
	static int TAG_AMOUNT_AUTHORISED_NUMERIC = 0x9F02;
	static int TAG_AMOUNT_REFERENCE_CURRENCY = 0x9F3A;
	static int TAG_TRANS_REFERENCE_CURRENCY_EXPONENT = 0x9F3D;
	static int TAG_TRANS_REFERENCE_CURRENCY_CODE = 0x9F3C;
	static int TAG_DDOL = 0x9F49;
	static int TAG_TERMINAL_CA_PUBLIC_KEY_INDEX = 0x9F22;
	static int TAG_TERMINAL_AID = 0x9F06;
	static int TAG_PDOL = 0x9F38;
	static int TAG_SDA_LIST = 0x9F4A;
	static int TAG_TC_HASH_VALUE = 0x98;
	static int TAG_TDOL = 0x97;
	static int TAG_DDF_NAME = 0x9D;
	static int TAG_ISSUER_PUBLIC_KEY_CERTIFICATE = 0x90;
	static int TAG_ISSUER_PUBLIC_KEY_EXPONENT = 0x9F32;
	static int TAG_ISSUER_PUBLIC_KEY_REMAINDER = 0x92;
	static int TAG_LCOL = 0x9F14;
	static int TAG_UCOL = 0x9F23;
	static int TAG_PIN_TRY_COUNTER = 0x9F17;
	static int TAG_TERMINAL_ID = 0x9F1C;
	static int TAG_CARD_AID = 0x4F;
	static int TAG_APPLICATION_LABEL = 0x50;
	static int TAG_CARDHOLDER_NAME = 0x5F20;
	static int TAG_ISSUER_COUNTRY_CODE = 0x5F28;
	static int TAG_LANGUAGE_PREFERENCE = 0x5F2D;
	static int TAG_APPLICATION_EXPIRATION_DATE = 0x5F24;
	static int TAG_PAN = 0x5A;
	static int TAG_PAN_SEQUENCE_NUMBER = 0x5F34;
	static int TAG_TRACK2_DATA = 0x57;
	static int TAG_APPLICATION_PREFERRED_NAME = 0x9F12;
	static int TAG_ICC_PUBLIC_KEY_CERTIFICATE = 0x9F46;
	static int TAG_ICC_PUBLIC_KEY_REMAINDER = 0x9F48;
	static int TAG_ICC_PUBLIC_KEY_EXPONENT = 0x9F47;
	static int TAG_SIGNED_STATIC_APP_DATA = 0x93;
	static int TAG_SIGNED_DYNAMIC_APP_DATA = 0x9F4B;
	static int TAG_ICC_APPLICATION_VERSION = 0x9F08;
	static int TAG_APPLICATION_USAGE_CONTROL = 0x9F07;
	static int TAG_ICC_CA_PUBLIC_KEY_INDEX = 0x8F;
	static int TAG_ISSUER_CODE_TABLE_INDEX = 0x9F11;
	static int TAG_SERVICE_CODE = 0x5F30;
	static int TAG_SFI = 0x88;

	static int TAG_IFD_SEQUENCE_NUMBER = 0x9F1E;

	static int TAG_ISSUER_APPLICATION_DATA = 0x9F10;
	static int TAG_RESPONSE_TEMPLATE_1 = 0x80;
	static int TAG_RESPONSE_TEMPLATE_2 = 0x77;
	static int TAG_CDOL1 = 0x8C;
	static int TAG_DATA_AUTHENTICATION_CODE = 0x9F45;
	static int TAG_CDOL2 = 0x8D;

	static int TAG_ISSUER_URL = 0x5F50;
	static int TAG_IIN = 0x42;
	static int TAG_ISSUER_COUNTRY_CODE_2 = 0x5F55;
	static int TAG_ISSUER_COUNTRY_CODE_3 = 0x5F56;
	static int TAG_IBAN = 0x5F53;
	static int TAG_BIC = 0x5F54;

	static int TAG_DIRECTORY_TEMPALTE = 0x73;
	static int TAG_SYS_DIRECTORY_RECORD = 0x70;
	static int TAG_FCI_TEMPLATE = 0x6F;
	static int TAG_DF_NAME = 0x84;
	static int TAG_FCI_PROPRIETARY_TEMPLATE = 0xA5;
	static int TAG_FCI_ISSUER_DATA = 0xBF0C;

	static int TAG_COMMAND_TEMPLATE = 0x83;
	static int TAG_APPLICATION_PRIORITY_INDICATOR = 0x87;

	static int TAG_EC_IssuerAC = 0x9F74;
	static int TAG_EC_ResetThreshold = 0x9F6D;
	static int TAG_EC_TerminalTransLimit = 0x9F7B;
	static int TAG_EC_Single_TransLimit = 0x9F78;
	static int TAG_EC_BalanceLimit = 0x9F77;
	static int TAG_EC_Balance = 0x9F79;
	static int TAG_EC_TSI = 0x9F7A;

	static int TAG_TRANSACTION_TIME = 0x9F21;

	static int TAG_ISSUERSCRIPTRESULT = 0xDF31;

	static int TAG_LAST_ONLINE_ATC = 0x9F13;
	static int TAG_LOG_ENTRY = 0x9F4D;
	static int TAG_MERCHANT_NAME_AND_LOCATION = 0x9F4E;
	static int TAG_LOG_FORMAT = 0x9F4F;

	static int TAG_ISSUER_SCRIPT_TEMPLATE_1 = 0x71;
	static int TAG_ISSUER_SCRIPT_TEMPLATE_2 = 0x72;
	static int TAG_ISSUER_SCRIPT_ID = 0x9F18;
	static int TAG_ISSUER_SCRIPT_COMMAND = 0x86;
	static int TAG_ISSUER_AUTHENTICATION_DATA = 0x91;

	static int TAG_TRACK1_DISCRETIONARY_DATA = 0x9f1f;
	static int TAG_CARDHOLDER_NAME_EXTENDED = 0x9f0b;
	static int TAG_APPLICATION_TEMPLATE = 0x61;

	static int TAG_ACCOUNT_TYPE = 0x5F57;
	static int TAG_ICC_DYNAMIC_NUMBER = 0x9f4c;
	static int TAG_APPLICATION_EFFECTIVE_DATE = 0x5f25;
	static int TAG_APPLICATION_DISCRETIONARY_DATA = 0x9f05;
	static int TAG_TRANSACTION_PIN_DATA = 0x99;

	static byte ENQ = 0x05;
	static byte STX = 0x02;
	static int NAK = 0x15;
	static int ACK = 0x06;
	static int CAN = 0x18;
	/**
	 * 004 is an octal literal with value 4, the same as 0x04.
	 */
	static byte EOT = 004;
	/**
	 * ReadTimeout values are counts of 10 ms steps: 1200 is about 12 s, and the initial 200 is
	 * about 2 s.
	 */
	static int ReadACKTimeout = 1200;
	static int ReadNAKTimeout = 1200;
	static int ReadTimeout = 200;
	private static int UserTime = 88;
	static int ETX = 0x03;
	static int US = 0x1F;

	static boolean TeZhiVersion = false;
	static byte MeoneyType = 0;
	static int CDOLlength = 0;
	static int Track_2length = 0;
	static int len10 = 0;

	private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0";


	public static int OpenSerial(String portPath, int baud, int parity)
			throws SecurityException, IOException, InvalidParameterException {
		int result = OK;
		return result;
	}


	public static void open(String path, int baudrate)
			throws SecurityException, IOException, InvalidParameterException {
		open_Serial = new SerialPort(new File(path), baudrate, 0);
		mOutputStream = open_Serial.getOutputStream();
		mInputStream = open_Serial.getInputStream();
	}

	private static void CopyArray(byte[] datOrj, int ktOrj, byte[] datDst,
			int ktDst, int klCopy) {
		// A negative count is treated as an unsigned byte length, so -56 copies 200 bytes. Bytes
		// flow from datDst into datOrj, whatever the names suggest.
		if (klCopy < 0) {
			klCopy += 256;
		}
		for (int i = 0; i < klCopy; i++) {
			datOrj[i + ktOrj] = datDst[i + ktDst];
		}
	}

	private static void InitArray(byte datOrj[]) {
		for (int i = 0; i < datOrj.length; i++) {
			datOrj[i] = 0x00;
		}
	}

	/**
	 * Returns two uppercase hex digits, for example -1 gives "FF" and 5 gives "05".
	 */
	public static String ByteToString(byte inbyte) {
		String a = Integer.toHexString(inbyte & 0xFF);
		if (a.length() == 1)
			a = "0" + a;
		return "" + a.toUpperCase();
	}

	private static int SendByte(byte ldata) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		try {
			mOutputStream.flush();
			// discard whatever is still waiting in the input buffer
			int bytes;
			// Stale input is drained before writing so the next read sees only the reply to this
			// send. This is a single read of up to available + 2048 bytes.
			bytes = mInputStream.available();
			if (bytes > 0) {
				bytes += 2048;
				byte[] buffer = new byte[bytes];
				bytes = mInputStream.read(buffer, 0, bytes);
			}
			mOutputStream.write(ldata);
			System.out.println("TX:" + ByteToString(ldata));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return OK;
	}

	private static int SendData(byte[] data, int length) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		try {
			// A negative length is read as an unsigned byte, so -1 sends 255 bytes.
			if (length < 0)
				length += 256;
			mOutputStream.flush();
			// discard whatever is still waiting in the input buffer
			int bytes;
			bytes = mInputStream.available();
			if (bytes > 0) {
				bytes += 2048;
				byte[] buffer = new byte[bytes];
				bytes = mInputStream.read(buffer, 0, bytes);
			}
			System.out.println("TX:");
			for (int i = 0; i < length; i++) {
				mOutputStream.write(data[i]);
				System.out.print(ByteToString(data[i]) + " ");
			}
			System.out.println("");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return OK;
	}

	private static int ReceiveByte(byte[] data) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		int bytes = 0;
		int k = 0;

		try {
			// This polls every 100 ms and gives up after 21 empty polls, about 2.1 s.
			while (true) {
				bytes = mInputStream.available();
				if (bytes >= 1)
					break;

				Thread.sleep(100);
				k++;

				if (k > 20) {
					return Bad_ReceiveData_ReadFile;
				}
			}
			bytes = mInputStream.read(data, 0, 1);
			if (bytes < 1)
				return Bad_ReceiveData_ReadFile;
			System.out.println("RX:" + ByteToString(data[0]));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return OK;
	}

	private static int ReceiveData(byte[] data, int length) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		int bytes = 0;
		int bytesread = 0;
		int timeout = 0;
		try {
			// wait in 10 ms steps until the requested number of bytes is available
			while (true) {
				bytes = mInputStream.available();
				if (bytes >= length)
					break;
				Thread.sleep(10);
				timeout++;
				if (timeout > ReadTimeout) {
					return Bad_ReceiveData_ReadFile;
				}
			}
			bytesread = 0;
			int i = 0;
			// Bytes are already known to be available, so at most 6 reads are allowed to fill the
			// request before giving up.
			while (true) {
				if (bytesread >= length) {
					break;
				}
				bytes = mInputStream.read(data, bytesread, length - bytesread);
				bytesread = bytesread + bytes;
				i++;
				if (i > 5) {
					return Bad_ReceiveData_ReadFile;
				}
			}
			if (bytesread < 1)
				return Bad_ReceiveData_ReadFile;
			System.out.print("RX:");
			for (int j = 0; j < length; j++) {
				System.out.print(ByteToString(data[j]) + " ");
			}
			System.out.println("");

		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return OK;
	}

	private static int InQueCount() {
		int bytes = 0;
		try {
			// An IOException yields 0, which the callers treat as an empty queue.
			bytes = mInputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Longitudinal check byte: the XOR of the first length bytes.
	 */
	private static byte CalXOR(byte[] data, int length) {
		byte lLRC = 0;
		for (int i = 0; i < length; i++) {
			lLRC ^= data[i];
		}
		return lLRC;
	}

	private static int CommandEX(byte[] Query_backdata, int[] Query_backlen) {
		byte[] temp_data = new byte[500];

		int ret = ERR;

		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;

		// ReadTimeout is a shared static counting 10 ms waits in ReceiveData. It keeps this value
		// for later calls, including CommandReceiveJUD, which never sets it itself.
		ReadTimeout = ReadACKTimeout;
		ret = ReceiveData(temp_data, 1);
		if (ret != OK)
			return ret;
		if (temp_data[0] == NAK)
			return -11;
		if (temp_data[0] != ACK)
			return Bad_CheckAck;

		ret = SendByte(ENQ);
		if (ret != OK)
			return ret;
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// This block runs exactly once.
		do {
			ReadTimeout = ReadNAKTimeout;
			ret = ReceiveData(temp_data, 3);
			if (ret != OK)
				return ret;
			if (temp_data[0] != STX) {
				return Bad_CheckSTX;
			}

		} while (false);

		// two length bytes follow STX; the remaining frame also holds ETX and the checksum
		int nlen = (temp_data[1] & 0xFF) * 256 + (temp_data[2] & 0xFF);
		// Worked example: length bytes 0x00 0x05 give nlen 7, so 7 more bytes are read and
		// Query_backlen[0] becomes 10.
		nlen = nlen + 2;
		// Both limits must hold. temp_data is 500 bytes, so any nlen above 500 (length field above
		// 498) is rejected. Callers here pass a 100-byte buffer, so nlen may be at most 97.
		if (nlen > temp_data.length || 3 + nlen > Query_backdata.length)
			return Bad_ReceiveData_Len;

		CopyArray(Query_backdata, 0, temp_data, 0, 3);

		ReadTimeout = ReadNAKTimeout;
		ret = ReceiveData(temp_data, nlen);
		if (ret != OK) {
			return ret;
		}

		CopyArray(Query_backdata, 3, temp_data, 0, nlen);
		Query_backlen[0] = 3 + nlen;

		return OK;
	}

	private static int CommandReceiveJUD(byte[] Query_backdata,
			int[] Query_backlen, int nOverTime) {
		byte[] temp_data = new byte[500];
		int ret = OK;

		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;

		ret = ReceiveData(temp_data, 1);
		if (ret != OK)
			return ret;
		if (temp_data[0] != ACK)
			return Bad_CheckAck;


		ret = SendByte(ENQ);
		if (ret != OK) {
			return ret;
		}

		long upOld = 0;
		long upNew = 0;
		int yl_count = 0;
		int no_data = 0;
		// nOverTime is in milliseconds. The loop waits until more than 3 bytes (STX plus the two
		// length bytes, plus at least one more) are queued. It spins without sleeping.
		if (nOverTime != 0) {
			upOld = System.currentTimeMillis();
			while (true) {
				yl_count = InQueCount();
				if (yl_count > 3) {
					break;
				}
				upNew = System.currentTimeMillis();
				if (upNew - upOld < nOverTime)
					continue;
				else {
					no_data = 1;
					break;
				}
			}
			if (no_data == 1) {
				// timed out: cancel the command with EOT and wait for the reader's ACK
				ret = SendByte(EOT);
				yl_count = 0;
				// This waits at most 10 × 20 ms for any reply byte, then reads exactly one byte.
				while (true) {
					if (InQueCount() > 0)
						break;
					yl_count++;
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (yl_count >= 10)
						break;

				}
				ret = ReceiveData(temp_data, 1);
				if (ret != OK)
					return ret;
				if (temp_data[0] != ACK)
					return Bad_CheckAck;
				// Even when the cancel is acknowledged, the caller still receives
				// Bad_ReceiveData_ReadFile, so a timeout is never reported as OK.
				return Bad_ReceiveData_ReadFile;
			}
		} else {
			// With nOverTime 0 there is no time limit at all.
			while (InQueCount() <= 3)
				;
		}

		do {
			InitArray(temp_data);
			ret = ReceiveData(temp_data, 3);
			if (ret != OK)
				return ret;
			if (temp_data[0] != STX) {
				return Bad_CheckSTX;
			}

		} while (false);

		int nlen = (temp_data[1] & 0xFF) * 256 + (temp_data[2] & 0xFF);
		nlen = nlen + 2;

		if (nlen > temp_data.length || 3 + nlen > Query_backdata.length)
			return Bad_ReceiveData_Len;

		CopyArray(Query_backdata, 0, temp_data, 0, 3);
		InitArray(temp_data);

		ret = ReceiveData(temp_data, nlen);
		if (ret != OK)
			return ret;

		Query_backlen[0] = 3 + nlen;
		CopyArray(Query_backdata, 3, temp_data, 0, nlen);

		return OK;

	}

	public static int M100_CommOpen(String portPath) {
		int ret = OK;
		// OK is returned even when opening fails. The failure shows up later as Bad_CommOpen,
		// because the streams stay null.
		try {

			// The default rate is 9600 baud.
			open(portPath, 9600);

		} catch (InvalidParameterException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public synchronized int M100_CommOpenWithBaud(String portPath, int baud) {


		int ret = OK;
		try {
			open(portPath, baud);
		} catch (InvalidParameterException e) {
			System.out.println("Open SecurityException");
			e.printStackTrace();
		} catch (SecurityException e) {
			System.out.println("Open IOException");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Open InvalidParameterException");
			e.printStackTrace();
		}
		return ret;
	}



	public synchronized int M100_CommClose() {
		open_Serial.close();
		open_Serial = null;
		return OK;
	}


	public synchronized int M100_GetSysVerion(String[] Version) {
		Version[0] = VERSION;
		return OK;
	}

	public synchronized int M100_SetCommBaud(int NewBaudRate) {
		int ret = OK;
		byte EBs = 0;
		// Baud codes run from 0x30 for 1200 up to 0x35 for 38400. Any other rate returns ERR
		// without sending anything.
		switch (NewBaudRate) {
		case 1200:
			EBs = 0x30;
			break;
		case 2400:
			EBs = 0x31;
			break;
		case 4800:
			EBs = 0x32;
			break;
		case 9600:
			EBs = 0x33;
			break;
		case 19200:
			EBs = 0x34;
			break;
		case 38400:
			EBs = 0x35;
			break;
		default:
			return ERR;
		}
		byte[] sData = new byte[7];
		byte[] revChar = new byte[100];
		int[] revLength = new int[2];

		// Frame layout: STX, a two-byte length (0x0002 counts the command and parameter bytes),
		// command, parameter, ETX, then the XOR checksum.
		sData[0] = 0x02;
		sData[1] = 0x00;
		sData[2] = 0x02;
		sData[3] = 0x46;
		sData[4] = EBs;
		sData[5] = 0x03;
		// sData[6] is still 0 here, so the XOR over 7 bytes equals the XOR of STX through ETX.
		sData[6] = CalXOR(sData, 7);

		SendData(sData, 7);
		ret = CommandEX(revChar, revLength);
		if (ret != OK) {
			return ret;
		}

		// The reply must echo the command byte at index 4. A status byte other than 0x50 at index
		// 3 returns the byte at index 6 as the result, which may be negative.
		if (revChar[4] != sData[3]) {
			return ERR;
		}

		if (revChar[3] != 0x50)
			return revChar[6];
		return OK;
	}

	public synchronized int M100_Reset(byte Mode, byte[] Stata) {
		byte[] sData = new byte[7];
		byte[] revChar = new byte[100];
		int[] revLength = new int[2];
		int ret = OK;

		sData[0] = 0x02;
		sData[1] = 0x00;
		sData[2] = 0x02;
		sData[3] = 0x30;
		sData[4] = Mode;
		sData[5] = 0x03;
		sData[6] = CalXOR(sData, 7);

		SendData(sData, 7);
		ret = CommandEX(revChar, revLength);
		if (ret != OK) {
			return ret;
		}

		if (revChar[4] != sData[3]) {
			return ERR;
		}

		if (revChar[3] != 0x50)
			return revChar[6];

		// The reply data starts at index 6. The 8 non-data bytes are the 3 header bytes, indexes 3
		// to 5, ETX and the checksum. For example, revLength 12 copies 4 bytes, and Stata must
		// hold at least that many.
		for (int i = 0; i < revLength[0] - 8; i++) {
			Stata[i] = (byte) revChar[i + 6];
		}
		return OK;
	}

	public synchronized int M100_CheckCardPosition1(byte[] Position) {
		byte[] sData = new byte[7];
		byte[] revChar = new byte[100];
		int[] revLength = new int[2];
		int ret = OK;

		sData[0] = 0x02;
		sData[1] = 0x00;
		sData[2] = 0x02;
		sData[3] = 0x31;
		sData[4] = 0x30;
		sData[5] = 0x03;
		sData[6] = CalXOR(sData, 7);

		SendData(sData, 7);
		ret = CommandEX(revChar, revLength);
		if (ret != OK) {
			return ret;
		}

		if (revChar[4] != sData[3]) {
			return ERR;
		}

		if (revChar[3] != 0x50)
			return revChar[6];
		// The position is the single status byte at index 6.
		Position[0] = revChar[6];
		return OK;
	}
}
