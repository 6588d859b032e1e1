/*
 * Drives a card-reader module over a serial port with a framed request and reply protocol, and
 * builds card-specific commands and a PBOC/EMV-style IC card read flow on top of it. Each command
 * builds a frame of STX, two length bytes, command, sub-command, parameters, ETX and an XOR
 * checksum, and sends it with SendData. It then calls CommandEX, or CommandReceiveJUD for card
 * entry, which waits for ACK, answers with ENQ and reads the reply frame. The port streams, the
 * receive timeout and the PBOC working data (track 2, CDOL1, AIP, random number, date) are static
 * and shared by all calls. A port must be opened with M100_CommOpen or M100_CommOpenWithBaud
 * before any command. Results are OK (0), a negative library code, or the error byte the device
 * returns.
 */
package M100_Package;

import android.text.format.Time;

import android_lhserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.Random;

public class M100_Serial_TZ {
	/**
	 * The single port this class holds; open() closes any earlier instance before replacing it,
	 * and the two stream fields below are taken from it.
	 */
	private static SerialPort open_Serial;
	private static InputStream mInputStream;
	private static OutputStream mOutputStream;
	/**
	 * Bytes for the unpredictable number, tag 9F37. CardPBOCReadAppData refills the first four
	 * with SecureRandom output; GetTLVData and CardPBOCReadIcTLV read them back.
	 */
	static byte[] RandData = new byte[100];

	static byte STX = (byte) 0x02;
	static int OK=0;				//定义成功值
	static int PAC_ADDRESS = 0x3FD;

	/**
	 * Library error codes are negative, so they stay apart from the device error bytes 0..127
	 * returned from reply byte 6. ErrorCode turns both kinds into text.
	 */
	static int Bad_CommOpen = -101;
	static int Bad_CommSet = -102;
	static int Bad_ReceiveData_ReadFile = -103;
	static int Bad_ReceiveData_Len = -104;
	static int Bad_CommClose = -105;
	static int Bad_SendByte = -106;
	static int Bad_SendData_Len = -107;

	static int Bad_CommQueue = -998;
	static int Bad_CommTimeouts = -999;
	static int Bad_HaveNoRight = -122;
	static int Bad_CheckAck = -120;
	static int Bad_CheckSTX = -121;
	static int APDUCMDFAILED_WrongCardType = -124;
	static int APDUCMDFAILED = (-0x007B);//APDU命令回复失败
	static int Bad_Parameter = -200;
	static byte ENQ = 0x05;

	/**
	 * Small positive codes. The shown methods return ERRMSG for malformed magnetic-card replies
	 * and ERR (-1) when the echoed command is wrong. JINKA_TIMEOUT is what M100_EnterCard reports
	 * for any failure of its wait.
	 */
	static int NOCARD = 1;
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
	static int ERR = -1;
	static int JINKA_TIMEOUT = -3;
	/**
	 * Pass count for ReceiveData, which sleeps 10 ms per pass: 200 passes is about 2 s and 1200
	 * about 12 s. CommandEX overwrites it with ReadACKTimeout and ReadNAKTimeout and does not
	 * restore it, so later ReceiveData calls keep the longer limit.
	 */
	static int ReadTimeout = 200;
	static int ReadACKTimeout = 1200;
	static int ReadNAKTimeout = 1200;

	/**
	 * Handshake bytes. The module answers a request frame with ACK or NAK, the host then sends ENQ
	 * to fetch the reply frame, and EOT cancels a pending card-entry wait.
	 */
	static int ACK = 0x06;
	static int NAK = 0x15;
	static int CAN = 0x18;

	/**
	 * BER-TLV tag numbers. The PBOC helpers look up TAG_SFI, TAG_CARD_AID, TAG_PDOL, TAG_CDOL1,
	 * TAG_ATC and TAG_RESPONSE_TEMPLATE_1 through PBOC_GET_Tip, GetCDOL and GetCardData.
	 */
	static int TAG_TRACK2_DATA = 0x57;
	static int TAG_ACCOUNT_TYPE = 0x5F57;
	static int TAG_ACQUIRER_ID = 0x9F01;
	static int TAG_ADDITIONAL_TERMINAL_CAPABILITIES = 0x9F40;
	static int TAG_AFL = 0x94;
	static int TAG_AIP = 0x82;
	static int TAG_AMOUNT_AUTHORISED_NUMERIC = 0x9F02;
	static int TAG_AMOUNT_OTHER_NUMERIC = 0x9F03;
	static int TAG_AMOUNT_REFERENCE_CURRENCY = 0x9F3A;
	static int TAG_APPLICATION_CRYPTOGRAM = 0x9F26;
	static int TAG_APPLICATION_DISCRETIONARY_DATA = 0x9F05;
	static int TAG_APPLICATION_EFFECTIVE_DATE = 0x5F25;
	static int TAG_APPLICATION_EXPIRATION_DATE = 0x5F24;
	static int TAG_APPLICATION_LABEL = 0x50;
	static int TAG_APPLICATION_PREFERRED_NAME = 0x9F12;
	static int TAG_APPLICATION_PRIORITY_INDICATOR = 0x87;
	static int TAG_APPLICATION_TEMPLATE = 0x61;
	static int TAG_APPLICATION_USAGE_CONTROL = 0x9F07;
	static int TAG_APP_CURRENCY_CODE = 0x9F42;
	static int TAG_APP_CURRENCY_EXPONENT = 0x9F44;
	static int TAG_ATC = 0x9F36;
	static int TAG_AUTHORISATION_CODE = 0x89;
	static int TAG_AUTHORISATION_RESPONSE_CODE = 0x8A;
	static int TAG_BIC = 0x5F54;
	static int TAG_CARDHOLDER_NAME = 0x5F20;
	static int TAG_CARDHOLDER_NAME_EXTENDED = 0x9F0B;
	//---AID
	static int TAG_CARD_AID = 0x4F;
	//Tag define-----CDOL---
	static int TAG_CDOL1 = 0x8C;
	static int TAG_CDOL2 = 0x8D;
	static int TAG_CID = 0x9F27;
	static int TAG_COMMAND_TEMPLATE = 0x83;
	static int TAG_CVM_LIST = 0x8E;
	static int TAG_CVM_RESULTS = 0x9F34;
	static int TAG_DATA_AUTHENTICATION_CODE = 0x9F45;
	static int TAG_DDF_NAME = 0x9D;
	static int TAG_DDOL = 0x9F49;
	static int TAG_DEFAULT_IAC = 0x9F0D;
	static int TAG_DENIAL_IAC = 0x9F0E;
	static int TAG_DF_NAME = 0x84;
	static int TAG_DIRECTORY_TEMPALTE = 0x73;
	static int TAG_EC_Balance = 0x9F79;
	static int TAG_EC_BalanceLimit = 0x9F77;
	static int TAG_EC_IssuerAC = 0x9F74;
	static int TAG_EC_ResetThreshold = 0x9F6D;
	static int TAG_EC_Single_TransLimit = 0x9F78;
	static int TAG_EC_TSI = 0x9F7A;
	static int TAG_EC_TerminalTransLimit = 0x9F7B;
	static int TAG_FCI_ISSUER_DATA = 0xBF0C;
	static int TAG_FCI_PROPRIETARY_TEMPLATE = 0xA5;
	static int TAG_FCI_TEMPLATE = 0x6F;
	static int TAG_IBAN = 0x5F53;
	static int TAG_ICC_APPLICATION_VERSION = 0x9F08;
	static int TAG_ICC_CA_PUBLIC_KEY_INDEX = 0x8F;
	static int TAG_ICC_DYNAMIC_NUMBER = 0x9F4C;
	static int TAG_ICC_PUBLIC_KEY_CERTIFICATE = 0x9F46;
	static int TAG_ICC_PUBLIC_KEY_EXPONENT = 0x9F47;
	static int TAG_ICC_PUBLIC_KEY_REMAINDER = 0x9F48;
	static int TAG_IFD_SEQUENCE_NUMBER = 0x9F1E;
	static int TAG_IIN = 0x42;
	static int TAG_ISSUERSCRIPTRESULT = 0xDF31;
	static int TAG_ISSUER_APPLICATION_DATA = 0x9F10;
	static int TAG_ISSUER_AUTHENTICATION_DATA = 0x91;
	static int TAG_ISSUER_CODE_TABLE_INDEX = 0x9F11;
	static int TAG_ISSUER_COUNTRY_CODE = 0x5F28;
	static int TAG_ISSUER_COUNTRY_CODE_2 = 0x5F55;
	static int TAG_ISSUER_COUNTRY_CODE_3 = 0x5F56;
	static int TAG_ISSUER_PUBLIC_KEY_CERTIFICATE = 0x90;
	static int TAG_ISSUER_PUBLIC_KEY_EXPONENT = 0x9F32;
	static int TAG_ISSUER_PUBLIC_KEY_REMAINDER = 0x92;
	static int TAG_ISSUER_SCRIPT_COMMAND = 0x86;
	static int TAG_ISSUER_SCRIPT_ID = 0x9F18;
	static int TAG_ISSUER_SCRIPT_TEMPLATE_1 = 0x71;
	static int TAG_ISSUER_SCRIPT_TEMPLATE_2 = 0x72;
	static int TAG_ISSUER_URL = 0x5F50;
	static int TAG_LANGUAGE_PREFERENCE = 0x5F2D;
	static int TAG_LAST_ONLINE_ATC = 0x9F13;
	static int TAG_LCOL = 0x9F14;
	static int TAG_LOG_ENTRY = 0x9F4D;
	static int TAG_LOG_FORMAT = 0x9F4F;
	static int TAG_MERCHANT_CATEGORY_CODE = 0x9F15;
	static int TAG_MERCHANT_ID = 0x9F16;
	static int TAG_MERCHANT_NAME_AND_LOCATION = 0x9F4E;
	static int TAG_ONLINE_IAC = 0x9F0F;
	static int TAG_PAN = 0x5A;
	static int TAG_PAN_SEQUENCE_NUMBER = 0x5F34;
	// PDOL
	static int TAG_PDOL = 0x9F38;
	static int TAG_PIN_TRY_COUNTER = 0x9F17;
	static int TAG_POS_ENTRY_MODE = 0x9F39;
	static int TAG_RESPONSE_TEMPLATE_1 = 0x80;
	static int TAG_RESPONSE_TEMPLATE_2 = 0x77;
	static int TAG_SDA_LIST = 0x9F4A;
	static int TAG_SERVICE_CODE = 0x5F30;
	//Tag Define------SFI---
	static int TAG_SFI = 0x88;
	static int TAG_SIGNED_DYNAMIC_APP_DATA = 0x9F4B;
	static int TAG_SIGNED_STATIC_APP_DATA = 0x93;
	static int TAG_SYS_DIRECTORY_RECORD = 0x70;
	static int TAG_TC_HASH_VALUE = 0x98;
	static int TAG_TDOL = 0x97;
	static int TAG_TERMINAL_AID = 0x9F06;
	static int TAG_TERMINAL_APPLICATION_VERSION = 0x9F09;
	static int TAG_TERMINAL_CAPABILITIES = 0x9F33;
	static int TAG_TERMINAL_CA_PUBLIC_KEY_INDEX = 0x9F22;
	static int TAG_TERMINAL_COUNTRY_CODE = 0x9F1A;
	static int TAG_TERMINAL_FLOOR_LIMIT = 0x9F1B;
	static int TAG_TERMINAL_ID = 0x9F1C;
	static int TAG_TERMINAL_TYPE = 0x9F35;
	static int TAG_TRACK1_DISCRETIONARY_DATA = 0x9F1F;
	static int TAG_TRANSACTION_CURRENCY_CODE = 0x5F2A;
	static int TAG_TRANSACTION_CURRENCY_EXPONENT = 0x5F36;
	static int TAG_TRANSACTION_DATE = 0x9A;
	static int TAG_TRANSACTION_PIN_DATA = 0x99;
	static int TAG_TRANSACTION_SEQUENCE_COUNTER = 0x9F41;
	static int TAG_TRANSACTION_TIME = 0x9F21;
	static int TAG_TRANSACTION_TYPE = 0x9C;
	static int TAG_TRANS_REFERENCE_CURRENCY_CODE = 0x9F3C;
	static int TAG_TRANS_REFERENCE_CURRENCY_EXPONENT = 0x9F3D;
	static int TAG_TSI = 0x9B;
	static int TAG_TVR = 0x95;
	static int TAG_UCOL = 0x9F23;
	static int TAG_UNPREDICTABLE_NUMBER = 0x9F37;
    static int ETX = 0x03;
    static byte EOT = 0x04;
    static int US = 0x1F;
	/**
	 * M100_GetSysVerion returns this string unchanged.
	 */
	private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0";
	/**
	 * Use counter for M100_PBOCGet55FieldData_JD. Each call decrements it first, and once it falls
	 * below zero that method returns OK without touching the card. From 0x58 it runs 88 times: the
	 * values 87 down to 0.
	 */
	private static int UserTime = 0x58;

	/**
	 * Length of the CDOL1 list held in CDOL1_Data, as found by GetCDOL; GetCDOL sets it only for
	 * lengths 0x13 to 0x1F.
	 */
	static int CDOLlength;
	//静态变量用于存储交易要用到的PBOC数据
	static byte MeoneyType;
	static boolean TeZhiVersion;
	/**
	 * Track-2 length found by ReadAFLRecordFile; it stays at its last value until another record
	 * holds a matching tag 57.
	 */
	static int Track_2length;
	/**
	 * Length of the issuer application data in the GENERATE AC reply. The InitForLoad methods
	 * compute it as the template 80 value length minus 11, that is 1 CID byte, 2 ATC bytes and 8
	 * cryptogram bytes.
	 */
	static int len10;
	/**
	 * TVR bytes that GetTLVData writes for tag 95; they are set to fixed values on each use.
	 */
	static byte[] Data_95 = new byte[20];
	/**
	 * Three BCD date bytes that GetTLVData last wrote for tag 9A, reused by CardPBOCReadIcTLV for
	 * the same tag.
	 */
	static byte[] timearray = new byte[20];
	/**
	 * CDOL1 tag list copied by GetCDOL during the record reads; the InitForLoad methods expand it
	 * into the GENERATE AC data.
	 */
	static byte[] CDOL1_Data = new byte[100];
	static byte[] Track_2Data = new byte[100];
	/**
	 * Two AIP bytes from the GPO reply; CardPBOCReadIcTLV copies them into tag 82.
	 */
	static byte[] AIP = new byte[4];
	/**
	 * First two value bytes of the GPO response template, the same bytes that go into AIP.
	 */
	static byte[] Data_7C = new byte[2];
	static byte[] PBOC_5F34 = new byte[10];   //卡序列号
	static byte[] PBOC_5F24 = new byte[10];      //过期日期
	static byte[] PBOC_9B02 = new byte[3];

	// 不做任何操作，直接返回 OK
	public static int OpenSerial(String path, int baudrate, int flags) throws SecurityException, IOException,
			InvalidParameterException {
		return OK;
	}

	/**
	 * Opens path at baudrate with flags 0, first closing any port this class already holds, then
	 * caches its streams for the send and receive helpers. Exceptions from SerialPort propagate to
	 * the caller; the two M100_CommOpen methods map them to error codes.
	 */
	public static void open(String path, int baudrate) throws SecurityException, IOException,
			InvalidParameterException {
		if (open_Serial != null) {
			open_Serial.close();
			open_Serial = null;
		}
		open_Serial = new SerialPort(new File(path), baudrate, 0);
		mOutputStream = open_Serial.getOutputStream();
		mInputStream = open_Serial.getInputStream();
	}

	/**
	 * Copies len bytes from Srcarray[Srcpos] to Dstarray[Dstpos]. A negative len is read as an
	 * unsigned byte count, because callers pass card lengths held in Java bytes: (byte)200 arrives
	 * as -56 and becomes 200. There is no range check, so an index past either array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void CopyArray(byte[] Dstarray, int Dstpos, byte[] Srcarray, int Srcpos, int len) {
		if (len < 0) {
			len = len + 0x100;
		}

		for (int i = 0; i < len; i++)
			Dstarray[Dstpos + i] = Srcarray[Srcpos + i];
	}

	/**
	 * Sets every byte to zero. The PBOC code reuses its buffers between APDUs and clears them with
	 * this before each new answer.
	 */
	private static void InitArray(byte[] Srcarray) {
		for (int i = 0; i < Srcarray.length; i++) {
			Srcarray[i] = 0x00;
		}
	}

	/**
	 * Formats one byte as two upper-case hex digits. Masking with 0xFF first keeps (byte)0xAB as
	 * "AB" instead of a sign-extended value, and 0x05 is padded to "05".
	 */
	public static String ByteToString(byte b) {
		String result = "";
		String hex = Integer.toHexString(b & 0xFF);
		if (hex.length() == 1) {
			hex = '0' + hex;
		}
		result += hex.toUpperCase();
		return result;
	}

	/**
	 * Writes one control byte, ENQ or EOT. Before writing, it reads and discards whatever input is
	 * already waiting, so a stray or late byte is not later taken as the answer to this one.
	 * Returns Bad_CommOpen when no port was opened and Bad_SendByte on an IOException.
	 */
	private static int SendByte(byte data) {
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;

		try {
			mOutputStream.flush();
			int Avail = mInputStream.available();
			if (Avail > 0) {
				// The discard buffer is 2048 bytes larger than the count available() reported.
				Avail += 2048;
				byte[] readData = new byte[Avail];
				mInputStream.read(readData, 0, Avail);
			}

			mOutputStream.write(data);
			System.out.println("TX:" + ByteToString(data));

		} catch (IOException e) {
			e.printStackTrace();
			return Bad_SendByte;
		}

		return OK;
	}

	/**
	 * Sends the first len bytes of data as one request frame and logs them as hex. Like SendByte,
	 * it drains pending input first, and it reads a negative len as an unsigned byte count. Every
	 * shown caller ignores the return value and goes straight to CommandEX, so a failed write
	 * shows up there as a missing handshake byte.
	 */
	private static int SendData(byte[] data, int len) {
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;

		try {
			if (len < 0) {
				len = len + 0x100;
			}
			mOutputStream.flush();
			int Avail = mInputStream.available();// 返回可以读取的字节数目
			if (Avail > 0) {
				Avail += 2048;
				byte[] readData = new byte[Avail];
				mInputStream.read(readData, 0, Avail);
			}

			System.out.println("TX:");
			for (int i = 0; i < len; i++) {
				mOutputStream.write(data[i]);
				System.out.print(ByteToString(data[i]) + " ");
			}
			System.out.println("");

		} catch (IOException e) {
			e.printStackTrace();
			return Bad_SendData_Len;
		}

		return OK;
	}

	/**
	 * Reads one byte into data[0]. It checks up to 21 times, 100 ms apart, so it waits about 2 s.
	 * A timeout or a short read gives Bad_ReceiveData_ReadFile. An InterruptedException is
	 * printed, and the method then returns OK with data[0] unchanged.
	 */
	private static int ReceiveByte(byte[] data) {
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;
		int i = 0;
		try {
			for (i = 0; i <= 20; i++) {
				if (mInputStream.available() >= 1) {
					if (mInputStream.read(data, 0, 1) < 1)
						return Bad_ReceiveData_ReadFile;
					System.out.println("RX:" + ByteToString(data[0]));
					break;
				} else {
					Thread.sleep(100);
				}
			}
			if (i > 20)
				return Bad_ReceiveData_ReadFile;

		} catch (IOException e) {
			e.printStackTrace();
			return Bad_ReceiveData_ReadFile;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return OK;
	}

	/**
	 * Waits until at least len bytes are queued, checking every 10 ms up to ReadTimeout+1 times,
	 * then reads exactly len bytes into data, which must hold len. A timeout, a stream error, or
	 * needing more than six read calls gives Bad_ReceiveData_ReadFile.
	 */
	private static int ReceiveData(byte[] data, int len) {
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;
		int i = 0;
		int bytesread = 0;
		int count = 0;

		try {
			for (i = 0; i <= ReadTimeout; i++) {
				if (mInputStream.available() >= len) {
					bytesread = 0;
					count = 0;

					// 最多读取 6 次
					while (bytesread < len) {
						// read may return fewer bytes than asked, so each pass continues at
						// bytesread until len bytes are in.
						bytesread = bytesread + mInputStream.read(data, bytesread, len - bytesread);
						count++;
						if (count > 5) {
							return Bad_ReceiveData_ReadFile;
						}
					}
					if (bytesread < 1)
						return Bad_ReceiveData_ReadFile;

					System.out.print("RX:");
					for (int m = 0; m < len; m++) {
						System.out.print(ByteToString(data[m]) + " ");
					}
					System.out.println("");
					break;
				} else {
					Thread.sleep(10);
				}
			}

			// i ends above ReadTimeout only when the loop ran out without reaching the break,
			// which is how the timeout is detected.
			if (i > ReadTimeout)
				return Bad_ReceiveData_ReadFile;

		} catch (IOException e) {
			e.printStackTrace();
			return Bad_ReceiveData_ReadFile;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return OK;
	}

	/**
	 * Returns how many input bytes are waiting, or 0 if the stream throws. The waiting loops in
	 * CommandReceiveJUD and M100_Eot spin on this value.
	 */
	private static int InQueCount() {
		try {
			return mInputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * XOR of the first len bytes, which is the frame checksum. Callers build the frame with the
	 * checksum slot still zero, so a len that covers that slot, or the whole zero-filled buffer,
	 * gives the same value. Example: 02 00 02 30 30 03 gives 02^00^02^30^30^03 = 03.
	 */
	private static byte CalXOR(byte[] data, int len) {
		int i;
		byte XOR = 0;
		for (i = 0; i < len; i++)
			XOR ^= data[i];
		return XOR;
	}

	/**
	 * Receive half of every command exchange, called right after SendData. It waits up to about 12
	 * s for one handshake byte: NAK gives -11 and anything other than ACK gives Bad_CheckAck.
	 * After ACK it sends ENQ, pauses 30 ms, and reads STX, the two length bytes, then the payload
	 * with ETX and checksum. RecvData holds the frame from STX on: [3] status ('P' on success),
	 * [4] echoed command, [5] sub-command, [6..] data or error code. RecvLen[0] is the payload
	 * length plus 5.
	 */
	private static int CommandEX(byte[] RecvData, int[] RecvLen) {
		int status;
		byte[] buffer = new byte[500];
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;

		ReadTimeout = ReadACKTimeout;
		// The first answer is a single ACK or NAK byte, not a frame, so one byte is read before
		// the header.
		status = ReceiveData(buffer, 1);
		if (status != OK)
			return status;

		if (buffer[0] == NAK)
			return -11;

		if (buffer[0] != ACK)
			return Bad_CheckAck;
		// ENQ asks the module to send the reply frame it has ready.
		status = SendByte(ENQ);
		if (status != OK) {
			return status;
		}

		try {
			Thread.sleep(30);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// The header and payload waits use the same 1200-pass limit, about 12 s.
		ReadTimeout = ReadNAKTimeout;
		status = ReceiveData(buffer, 3);
		if (status != OK)
			return status;

		if (buffer[0] != STX)
			return Bad_CheckSTX;

		int msgLen = 0;
		// The two length bytes are a big-endian unsigned 16-bit count, and the four branches undo
		// Java's signed bytes. Example: 0x01 0xF4 arrives as 1 and -12, takes the second branch,
		// and gives 256*1 + 256 - 12 = 500.
		if ((buffer[1] < 0) && (buffer[2] >= 0)) {
			msgLen = 256 * (256 + buffer[1]) + buffer[2];
		}

		else if ((buffer[1] >= 0) && (buffer[2] < 0)) {
			msgLen = 256 * buffer[1] + 256 + buffer[2];
		}

		else if ((buffer[1] < 0) && (buffer[2] < 0)) {
			msgLen = 256 * (256 + buffer[1]) + (256 + buffer[2]);
		} else {
			msgLen = buffer[1] * 256 + buffer[2];
		}

		// ETX and the XOR checksum follow the counted payload, hence +2. Example: length 0x0003
		// gives msgLen 5 and RecvLen 8.
		msgLen = msgLen + 2;
		// Both the 500-byte local buffer and the caller's RecvData bound the reply. A longer frame
		// returns Bad_ReceiveData_Len before its payload is read, and the next SendData drains the
		// unread bytes.
		if (msgLen > buffer.length || msgLen + 3 > RecvData.length)
			return Bad_ReceiveData_Len;

		// The header is copied out first because buffer is reused for the payload read.
		CopyArray(RecvData, 0, buffer, 0, 3);

		ReadTimeout = ReadNAKTimeout;
		status = ReceiveData(buffer, msgLen);
		if (status != OK)
			return status;

		// Payload, ETX and checksum are placed after the header at RecvData[3], and RecvLen counts
		// all of them.
		CopyArray(RecvData, 3, buffer, 0, msgLen);
		RecvLen[0] = msgLen + 3;

		return OK;

	}

	/**
	 * Receive half for card entry, where the reply comes only after a card is inserted. After ACK
	 * and ENQ it waits for more than three queued bytes. usetime is a deadline in milliseconds,
	 * and 0 means no limit. At the deadline it sends EOT to cancel and waits up to 200 ms for an
	 * answer. If that answer is ACK, it still returns Bad_ReceiveData_ReadFile. The reply frame is
	 * handled as in CommandEX.
	 */
	private static int CommandReceiveJUD(byte[] RecvData, int[] RecvLen,int usetime) {
		byte[] buffer = new byte[500];
		int status;
		long starttime;
		boolean timeout;

		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;

		// This path does not set ReadTimeout, so ReceiveData uses the last value: 1200 after any
		// earlier CommandEX, or 200 if none has run.
		status = ReceiveData(buffer, 1);
		if (status != OK)
			return status;

		if (buffer[0] != ACK)
			return Bad_CheckAck;
		status = SendByte(ENQ);
		if (status != OK)
			return status;
		
		if (usetime != 0) {
			// Wait until data arrives or the time is up
			starttime = System.currentTimeMillis();

			// The loop polls without sleeping, so it keeps one core busy until data arrives or the
			// deadline passes.
			while (true) {
				// More than 3 bytes received?
				if (InQueCount() > 3)				// 接收到数据
				{
					timeout = false;
					break;

				}
				if (System.currentTimeMillis()
						- starttime >= usetime)			// 超时
				{
					timeout = true;
					break;
				}
			} // END.while
				// 超时
			if (timeout == true) {
				int i = 0;
				SendByte(EOT);

				// Up to 10 checks, 20 ms apart, for the module's answer to EOT.
				while (InQueCount() <= 0 && i < 10) {
					i++;
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// The answer to EOT is a single byte; ACK means the module took the cancel.
				status= ReceiveData(buffer,1);
				if(status!=OK)
				{
					return status;
				}
				if(buffer[0] != ACK){
					return Bad_CheckAck; 
				}
				// Even a confirmed cancel is reported as a read failure, which M100_EnterCard
				// turns into JINKA_TIMEOUT.
				return Bad_ReceiveData_ReadFile;
			}
			else // 终端已返回数据
			{
				InitArray(buffer);
				status = ReceiveData(buffer, 3);
				if (status != OK){
					return status; 
				}
				
				if (buffer[0] != STX){
					return Bad_CheckSTX;
					
				}
				
				int msgLen = 0;
				if ((buffer[1] < 0) && (buffer[2] >= 0)) {
					msgLen = 256 * (256 + buffer[1]) + buffer[2];
				}

				else if ((buffer[1] >= 0) && (buffer[2] < 0)) {
					msgLen = 256 * buffer[1] + 256 + buffer[2];
				}

				else if ((buffer[1] < 0) && (buffer[2] < 0)) {
					msgLen = 256 * (256 + buffer[1]) + (256 + buffer[2]);
				} else {
					msgLen = buffer[1] * 256 + buffer[2];
				}

				msgLen = msgLen + 2;
				if (msgLen > buffer.length || msgLen + 3 > RecvData.length)
					return Bad_ReceiveData_Len;
				CopyArray(RecvData, 0, buffer, 0, 3);
				InitArray(buffer);
				status = ReceiveData(buffer, msgLen);
				if (status != OK)
					return status;

				RecvLen[0] = msgLen + 3;
				CopyArray(RecvData, 3, buffer, 0, msgLen);
				return OK;
			} // 终端已返回数据

		} // END.if(UseTime!=0)

		else// 用户没有设置超时
		{
				while(InQueCount()<= 3);								//等待接收到响应数据
			
			InitArray(buffer);
			status=ReceiveData(buffer,3);
			if(status != OK)
			{
				return status;
			}																			
			if(buffer[0] != STX)										//判非法起始码 
			{
				return Bad_CheckSTX;
			}
			int msgLen = 0;
			if ((buffer[1] < 0) && (buffer[2] >= 0)) {
				msgLen = 256 * (256 + buffer[1]) + buffer[2];
			}

			else if ((buffer[1] >= 0) && (buffer[2] < 0)) {
				msgLen = 256 * buffer[1] + 256 + buffer[2];
			}

			else if ((buffer[1] < 0) && (buffer[2] < 0)) {
				msgLen = 256 * (256 + buffer[1]) + (256 + buffer[2]);
			} else {
				msgLen = buffer[1] * 256 + buffer[2];
			}

			msgLen = msgLen + 2;
			if (msgLen > buffer.length || msgLen + 3 > RecvData.length)
				return Bad_ReceiveData_Len;
			CopyArray(RecvData, 0, buffer, 0, 3);

			InitArray(buffer);
			status = ReceiveData(buffer, msgLen);
			if (status != OK)
				return status;

			RecvLen[0] = msgLen + 3;
			CopyArray(RecvData, 3, buffer, 0, msgLen);
			return OK;
		}
	}

	/**
	 * Static open at a fixed 9600 baud. InvalidParameterException and IOException map to
	 * Bad_CommOpen, and SecurityException (no access to the device file) maps to Bad_HaveNoRight.
	 */
	public static int M100_CommOpen(String lpszPortName) {
		int baudrate = 9600;
		try {
			open(lpszPortName, baudrate);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
			return Bad_CommOpen;
		} catch (SecurityException e) {
			e.printStackTrace();
			return Bad_HaveNoRight;
		} catch (IOException e) {
			e.printStackTrace();
			return Bad_CommOpen;
		}
		return OK;
	}

	/**************************************************************************************************
	 * @brief COM口初始化
	 * @param[in] lpszPortName  COM名字
	 * @param[in] BaudRate      波特率
	 * @return 返回 OK
	 ***************************************************************************************************/
	public synchronized int M100_CommOpenWithBaud(String lpszPortName, int BaudRate) {
		// Instance variant of M100_CommOpen with a caller-chosen rate; the exception-to-code
		// mapping is the same, and the result goes through status.
		int status = OK;
		try {
			open(lpszPortName, BaudRate);
		} catch (InvalidParameterException e) {
			System.out.println("Open SecurityException");
			e.printStackTrace();
			status = Bad_CommOpen;
		} catch (SecurityException e) {
			System.out.println("Open IOException");
			e.printStackTrace();
			status = Bad_HaveNoRight;
		} catch (IOException e) {
			System.out.println("Open InvalidParameterException");
			e.printStackTrace();
			status = Bad_CommOpen;
		}
		return status;
	}

	/**************************************************************************************************
	 * @breif 关闭COM口
	 * @return 返回 OK
	 ****************************************************************************************************/
	public synchronized int M100_CommClose() {
		// Closes the port opened by open() and drops the reference, so the next open() creates a
		// new SerialPort without closing anything first.
		open_Serial.close();
		open_Serial = null;
		return OK;
	}

	/**********************************************************************************************************
	 * @brief 获取SDK版本
	 * @param[out] baSysverion 返回当前的软件版本字符串
	 * @return 返回 OK
	 ****************************************************************************************************************/

	public synchronized int M100_GetSysVerion(String[] baSysverion) {
		baSysverion[0] = VERSION;
		return OK;
	}

	/**********************************************************************************************************
	 * @brief 设置读卡模块COM口波特率
	 * @param[in] baud COM 波特率，可以设置为 1200，2400，4800，9600 ，19200，38400
	 * @return 成功返回 0 否则返回错误码
	 ****************************************************************************************************************/

	public synchronized int M100_SetCommBaud(int baud) {
		// Asks the module to change its own serial rate with command 0x46. The rate is sent as a
		// digit: 1200 maps to '0' (0x30) and so on up to 38400 as '5' (0x35), so 9600 is 0x33. Any
		// other value returns ERR without sending. The local port keeps its rate; reopening with
		// M100_CommOpenWithBaud at the new rate is a separate step.
		int status;
		byte[] PacketData = new byte[7];
		byte[] TmpData = new byte[100];
		int[] Tmplen = new int[2];
		byte Baud;
		switch (baud) {
		case 1200:
			Baud = 0x30;
			break;
		case 2400:
			Baud = 0x31;
			break;
		case 4800:
			Baud = 0x32;
			break;
		case 9600:
			Baud = 0x33;
			break;
		case 19200:
			Baud = 0x34;
			break;
		case 38400:
			Baud = 0x35;
			break;
		default:
			return ERR;
		}
		PacketData[0] = STX;
		PacketData[1] = 0x00;
		PacketData[2] = 0x02; // 长度
		PacketData[3] = 0x46; // 命令字
		PacketData[4] = Baud;
		PacketData[5] = 0x03;
		// Frame layout: STX, length 0x0002 (command plus one parameter), command, parameter, ETX,
		// checksum. The XOR runs over all seven bytes while the last slot is still zero.
		PacketData[6] = CalXOR(PacketData, 7);

		SendData(PacketData, 7);

		status = CommandEX(TmpData, Tmplen);
		if (status != OK)
			return status;

		// The reply echoes the command in byte 4, and a different echo means it answers another
		// request. Byte 3 is 'P' on success; otherwise byte 6 carries the device error code, which
		// is returned as it is.
		if (TmpData[4] != PacketData[3])											
			return (ERR);

		if ((TmpData[3] != 'P'))													
			return (TmpData[6]);

		return (OK);
	}

	/**********************************************************************************************************
	 * @brief 终端复位
	 * @param[in] mode  复位方式
	 * @param[out] ResetMessage  复位应答数据
	 * @return成功返回 0 否则返回错误码
	 ****************************************************************************************************************/

	public synchronized int M100_Reset(byte mode, byte[] ResetMessage) {
		// Command 0x30 with the caller's reset mode. On success, the reply data from byte 6 up to
		// just before ETX and checksum, RecvLen-8 bytes, is copied to ResetMessage, which must be
		// large enough.
		int status;
		byte[] PacketData = new byte[7];
		byte[] TmpData = new byte[100];
		int[] Tmplen = new int[2];

		PacketData[0] = STX;
		PacketData[1] = 0x00;
		PacketData[2] = 0x02; // 长度
		PacketData[3] = 0x30; // 命令字
		PacketData[4] = mode;
		PacketData[5] = 0x03;
		PacketData[6] = CalXOR(PacketData, 7);

		SendData(PacketData, 7);

		status = CommandEX(TmpData, Tmplen);
		if (status != OK)
			return status;

		if (TmpData[4] != PacketData[3])											
			return (ERR);

		if ((TmpData[3] != 'P'))													
			return (TmpData[6]);

		// Example: a reply with RecvLen 18 yields 10 bytes, reply[6..15].
		for (int i = 0; i < Tmplen[0] - 6 - 2; i++)									
													
		{
			ResetMessage[i] = TmpData[6 + i];
		}
		return (OK);

	}

    /**
     * Command 0x31 sub '0'. On success status[0] gets the single position byte from reply byte 6.
     * As in every command here, a transport failure returns the CommandEX code, a wrong echo
     * returns ERR, and a non-'P' status returns the device error byte.
     */
    public synchronized int M100_CheckCardPosition(byte[] status) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x31;    //PayLoad
        data_Sd[4]=0x30;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    status[0]=data_Re[6];
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x31 sub '1'. Copies seven sensor bytes, reply[6..12], into sensor_state, which must
     * hold at least seven.
     */
    public synchronized int M100_CheckSensorStates(byte[] sensor_state) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x31;    //PayLoad
        data_Sd[4]=0x31;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    for(byte i=0;i<7;i++)
                    {
                        sensor_state[i]=data_Re[6+i];
                    }
                    return OK;                              //上报传感器状态,OK(操作成功)
                }
            }
        }
    }
    /**
     * Command 0x31 sub '2'. Copies twelve voltage bytes, reply[6..17], into tSensorVoltage, which
     * must hold at least twelve.
     */
    public synchronized int M100_CheckSensorVoltage(byte[] tSensorVoltage)
     {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x31;    //PayLoad
        data_Sd[4]=0x32;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    for(byte i=0;i<12;i++)
                    {
                        tSensorVoltage[i]=data_Re[6+i];
                    }
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x32 with an entry mode. The answer is awaited through CommandReceiveJUD with
     * timeout in milliseconds, and 0 waits without limit. Any failure of that wait, including a
     * cancelled entry or a bad handshake, is reported as JINKA_TIMEOUT (-3), so the underlying
     * code is not passed on.
     */
    public synchronized int M100_EnterCard(byte mode,int timeout) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x32;    //PayLoad
        data_Sd[4]=mode;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandReceiveJUD(data_Re,ReDataLenth,timeout);
        if(rtn!=OK)
        {
            return JINKA_TIMEOUT;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    if(data_Re[4]!=data_Sd[3])                      //Payload错误
                    {
                        return ERR;
                    }
                    else
                    {
                        if(data_Re[3]!=0x50)                            //Status错误
                        {
                            return data_Re[6];
                        }
                        else
                        {
                            return OK;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same command as M100_EnterCard, but received through CommandEX, so the wait for ACK is
     * bounded by ReadACKTimeout (about 12 s) and the reply frame is fetched right after.
     */
    public synchronized int M100_EnterCardUntime(byte mode) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x32;    //PayLoad
        data_Sd[4]=mode;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }

    /**
     * Command 0x33 with a move mode; M100_ReadInfoPOP sends mode '4' after reading a card.
     */
    public synchronized int M100_MoveCard(byte mode) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x33;    //PayLoad
        data_Sd[4]=mode;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x34 sub '0'; runState[0] gets reply byte 6.
     */
    public synchronized int M100_AutoTestICCard(byte[] runState) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x34;    //PayLoad
        data_Sd[4]=0x30;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    runState[0]=data_Re[6];
                    return OK;
                }
            }
        }
    }
    
    /**
     * Command 0x34 sub '1'; runState[0] gets reply byte 6.
     */
    public synchronized int M100_AutoTestRFIDCard(byte[] runState) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x34;    //PayLoad
        data_Sd[4]=0x31;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    runState[0]=data_Re[6];
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x45 sub '0'; the frame is identical to the one M100_IcCardPowerOn sends.
     */
    public synchronized int M100_PowerOn() 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x45;    //PayLoad
        data_Sd[4]=0x30;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x45 sub '1'; the frame is identical to the one M100_IcCardPowerOff sends.
     */
    public synchronized int M100_PowerOff() 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x45;    //PayLoad
        data_Sd[4]=0x31;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x35 with the caller's state byte, passed through without a check.
     */
    public synchronized int M100_Led1Control(byte ledState)
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x35;    //PayLoad
        data_Sd[4]=ledState;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x36; otherwise the same as M100_Led1Control.
     */
    public synchronized int M100_Led2Control(byte ledState)
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x36;    //PayLoad
        data_Sd[4]=ledState;   //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x37 with the caller's password/mode byte. A transport failure returns ERR rather
     * than the CommandEX code. Before copying, the reply length must lie between 8 and 500, its
     * data must fit trackBuffer, and the byte before the checksum must be ETX; otherwise the
     * result is ERRMSG. result[0] gets RecvLen-8, the data length.
     */
    public synchronized int M100_ReadMagcardDecode(byte password,int[] result,byte[] trackBuffer)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[500];
        int[] DataLen=new int[2];
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x37;
        data_Sd[4]=password;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return ERR;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // These bounds keep the copy below inside both data_Re and trackBuffer.
                    if(DataLen[0]<8 || DataLen[0]>data_Re.length || DataLen[0]-8>trackBuffer.length)
                    {
                        return ERRMSG;
                    }
                    // the reply must end with ETX before the checksum byte
                    if(data_Re[DataLen[0]-2]!=0x03)
                    {
                        return ERRMSG;
                    }
                    else
                    {
                        // Example: RecvLen 48 gives 40 track bytes, copied from reply[6].
                        result[0]=DataLen[0]-8;
                        CopyArray(trackBuffer,0,data_Re,6,(DataLen[0]-8));
                        return OK;
                    }
                }
            }
        }
    }
    
    /**
     * Command 0x38. Same length checks and copy as M100_ReadMagcardDecode, without the ETX check.
     */
    public synchronized int M100_ReadMagcardUNDecode(byte password,int[] result,byte[] trackBuffer)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[500];
        int[] DataLen=new int[2];
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x38;
        data_Sd[4]=password;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return ERR;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    if(DataLen[0]<8 || DataLen[0]>data_Re.length || DataLen[0]-8>trackBuffer.length)
                    {
                        return ERRMSG;
                    }
                    result[0]=DataLen[0]-8;
                    CopyArray(trackBuffer,0,data_Re,6,(DataLen[0]-8));
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x37, the same command byte as M100_ReadMagcardDecode, with the fixed parameter 0x39
     * in place of the caller's byte. Returns only a status.
     */
    public synchronized int M100_ClearMagCardData()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x37;//CMD
        data_Sd[4]=0x39;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        } 
    }
    /**
     * Command 0x3B sub '0'. The S50 methods share command 0x3B and differ in the sub-command, '0'
     * to '8' in the order of the methods below.
     */
    public synchronized int M100_S50DetectCard()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x3b;//CMD
        data_Sd[4]=0x30;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '1'. Copies the 4-byte ID from reply[6]; cardID must hold four bytes.
     */
    public synchronized int M100_S50GetCardID(byte[] cardID)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x3b;//CMD
        data_Sd[4]=0x31;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    CopyArray(cardID,0,data_Re,6,4);
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '2'. Length 0x0A covers command, sub-command, sector, key type and six key bytes, so key
     * must have at least six. ETX sits at 13 and the checksum at 14.
     */
    public synchronized int M100_S50LoadSecKey(byte secAddr,byte keyType,byte[] key)
    {
        byte[] data_Sd=new byte[16];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x0A;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x32;
        data_Sd[5]=secAddr;
        data_Sd[6]=keyType;
        CopyArray(data_Sd,7,key,0,6);
        data_Sd[13]=0x03;
        data_Sd[14]=CalXOR(data_Sd,16);
        SendData(data_Sd,16);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '3' with one block address, length 3. On success the 16 block bytes from reply[6] go to
     * block.
     */
    public synchronized int M100_S50ReadBlock(byte blockAddr,byte[] block)
    {
        byte[] data_Sd=new byte[9];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x03;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x33;
        data_Sd[5]=blockAddr;
        data_Sd[6]=0x03;
        data_Sd[7]=CalXOR(data_Sd,9);
        SendData(data_Sd,9);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    CopyArray(block,0,data_Re,6,16);
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '4'. Length 0x13 (19) covers command, sub-command, address and 16 data bytes; ETX is at
     * 22 and the checksum at 23.
     */
    public synchronized int M100_S50WriteBlock(byte blockAddr,byte [] block)
    {
        byte[] data_Sd=new byte[25];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x13;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x34;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,block,0,16);
        data_Sd[22]=0x03;
        data_Sd[23]=CalXOR(data_Sd,25);
        SendData(data_Sd,25);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '5'. Same layout as the block write, with 16 value bytes.
     */
    public synchronized int M100_S50InitValue(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[25];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x13;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x35;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,value,0,16);
        data_Sd[22]=0x03;
        data_Sd[23]=CalXOR(data_Sd,25);
        SendData(data_Sd,25);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '6'. Length 7 covers command, sub-command, address and four value bytes; ETX is at 10
     * and the checksum at 11.
     */
    public synchronized int M100_S50Increment(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[13];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x07;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x36;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,value,0,4);
        data_Sd[10]=0x03;
        data_Sd[11]=CalXOR(data_Sd,13);
        SendData(data_Sd,13);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '7'. Same layout as the increment.
     */
    public synchronized int M100_S50Decrement(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[13];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x07;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x37;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,value,0,4);
        data_Sd[10]=0x03;
        data_Sd[11]=CalXOR(data_Sd,13);
        SendData(data_Sd,13);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '8', with no parameter.
     */
    public synchronized int M100_S50Halt()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x38;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Command 0x3C for S70 cards, using the same sub-command scheme as the S50 set; sub '0' here.
     */
    public synchronized int M100_S70DetectCard()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x30;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '1'. 4-byte ID from reply[6].
     */
    public synchronized int M100_S70GetCardID(byte[] cardID)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x31;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    CopyArray(cardID,0,data_Re,6,4);
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '2'. Same layout as M100_S50LoadSecKey.
     */
    public synchronized int M100_S70LoadSecKey(byte secAddr,byte keyType,byte[] key)
    {
        byte[] data_Sd=new byte[16];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x0A;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x32;
        data_Sd[5]=secAddr;
        data_Sd[6]=keyType;
        CopyArray(data_Sd,7,key,0,6);
        data_Sd[13]=0x03;
        data_Sd[14]=CalXOR(data_Sd,16);
        SendData(data_Sd,16);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '3'. Eight-byte frame with ETX at 6 and checksum at 7; returns 16 block bytes from
     * reply[6].
     */
    public synchronized int M100_S70ReadBlock(byte blockAddr,byte[] blockData)
    {
        byte[] data_Sd=new byte[8];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x03;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x33;
        data_Sd[5]=blockAddr;
        data_Sd[6]=0x03;
        data_Sd[7]=CalXOR(data_Sd,8);
        SendData(data_Sd,8);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    CopyArray(blockData,0,data_Re,6,16);
                    return OK;
                }
            }
        }
    }
    /**
     * Sub '4'. 24-byte frame, length 0x13, with 16 data bytes at 6..21, ETX at 22 and checksum at
     * 23.
     */
    public synchronized int M100_S70WriteBlock(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[24];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x13;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x34;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,value,0,16);
        data_Sd[22]=0x03;
        data_Sd[23]=CalXOR(data_Sd,24);
        SendData(data_Sd,24);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }

	 /**
	 * 初始化一个存储模块(S70卡)
	 * @param blockSector -- 块号
	 * @param blockValue -- 块内的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_S70InitValue(byte blockSector, byte[] blockValue)
	{
		// Sub '5' (the character '5' is 0x35). Same frame layout as the S70 block write.
		byte[] data = new byte[24];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 19; //len
		data[3] = 0x3C; //cmd
		data[4] = '5';
		data[5] = blockSector; 
		M100_Serial_TZ.CopyArray(data, 6, blockValue, 0, 16);
		data[22] = 0x03;
		data[23] = M100_Serial_TZ.CalXOR(data, 24);
		M100_Serial_TZ.SendData(data, 24);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
		{
			return recTemp;
		}
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		return OK;
	}	
	
	/**
	 * S70卡存储模块加值命令
	 * @param blockSector -- 块号
	 * @param addValue -- 添加的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	
	public synchronized int M100_S70Increment(byte blockSector, byte[] addValue)
	{
		// Sub '6'. Four value bytes, length 7, 12-byte frame.
		byte[] data = new byte[12];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 7; //len
		data[3] = 0x3C; //cmd
		data[4] = '6';
		data[5] = blockSector; 
		M100_Serial_TZ.CopyArray(data, 6, addValue, 0, 4);
		data[10] = 0x03;
		data[11] = M100_Serial_TZ.CalXOR(data, 12);
		M100_Serial_TZ.SendData(data, 12);	
		
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		return OK;
	}	
	
	/**
	 * S70卡存储模块减值命令
	 * @param blockSector -- 块号
	 * @param reduceValue -- 减少的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		

	public synchronized int M100_S70Decrement(byte blockSector, byte[] reduceValue)
	{
		// Sub '7'. Same 12-byte layout as the increment.
		byte[] data = new byte[12];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 7; //len
		data[3] = 0x3C; //cmd
		data[4] = '7';
		data[5] = blockSector; 
		M100_Serial_TZ.CopyArray(data, 6, reduceValue, 0, 4);
		data[10] = 0x03;
		data[11] = M100_Serial_TZ.CalXOR(data, 12);
		M100_Serial_TZ.SendData(data, 12);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}	
	
	/**
	 * 命令S70卡进入休眠状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	
	public synchronized int M100_S70Halt()
	{
		// Sub '8', no parameter.
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;

		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3C; //cmd
		data[4] = '8';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		M100_Serial_TZ.SendData(data, 7);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}
	
	/**
	 * 检测操作范围内是否有UL卡
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_ULDetectCard()
	{
		// Command 0x3D for UL cards, sub '0'; the UL methods use sub-commands '0' to '4'.
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3D; //cmd
		data[4] = '0';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		
		M100_Serial_TZ.SendData(data, 7);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		return OK;
	}
	
	/**
	 * 获取UL卡的ID(7字节)
	 * @param blockID -- 返回的存储模块ID
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_ULGetCardID(byte[] blockID)
	{
		// Sub '1'. The ID is copied only after both reply checks pass; blockID must hold seven
		// bytes.
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3D; //cmd
		data[4] = '1';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		M100_Serial_TZ.SendData(data, 7);	
	
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		M100_Serial_TZ.CopyArray(blockID, 0, recData, 6, 7);

		return OK;
	}	
	
	
	/**
	 * 读UL卡存储模块的命令
	 * @param blockNumber -- 要读取的存储模块的块号
	 * @param blockContent --读取的存储模块的内容
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	
	public synchronized int M100_ULReadBlock(byte blockNumber, byte[] blockContent)
	{
		// Sub '2' with one block number; 16 bytes are copied from reply[6].
		byte[] data = new byte[9];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 3; //len
		data[3] = 0x3D; //cmd
		data[4] = '2';
		data[5] = blockNumber;
		data[6] = 0x03;
		data[7] = M100_Serial_TZ.CalXOR(data, 9);
		M100_Serial_TZ.SendData(data, 9);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		M100_Serial_TZ.CopyArray(blockContent, 0, recData, 6, 16);
		
		return OK;
	}	
	

	/**
	 * 写UL卡存储模块的命令
	 * @param blockNumber -- 要写入的存储模块的块号
	 * @param blockContent --要写入的存储模块的内容
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	
	public synchronized int M100_ULWriteBlock(byte blockNumber, byte[] blockContent)
	{
		// Sub '3'. Length 19 covers command, sub-command, block number and 16 bytes; ETX is at 22
		// and the checksum at 23.
		byte[] data = new byte[25];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 19; //len
		data[3] = 0x3D; //cmd
		data[4] = '3';
		data[5] = blockNumber;
		M100_Serial_TZ.CopyArray(data, 6, blockContent, 0, 16);
		data[22] = 0x03;
		data[23] = M100_Serial_TZ.CalXOR(data, 25);
		M100_Serial_TZ.SendData(data, 25);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}	
	
	/**
	 * 命令UL卡进入休眠状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_ULHalt()
	{
		// Sub '4', no parameter.
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3D; //cmd
		data[4] = '4';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		M100_Serial_TZ.SendData(data, 7);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}

	/**
	 * 发送获取15693卡UID命令
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693GetUid(byte[] uidData)
	{
		// Command 'I' (0x49) sub '0'. Every 15693 method decodes error replies the same way:
		// status 'N' with byte 6 zero gives Bad_Parameter, byte 6 equal to 1 gives 256 plus byte
		// 7, and otherwise byte 6 is returned. On success the 8-byte UID at reply[6] is copied
		// out.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;
		
		byte[] pData = new byte[7];
		pData[0] = STX;
		pData[1] = 0;
		pData[2] = 2; // data Len
		pData[3] = 'I'; // command calss
		pData[4] = '0'; // cmd param
		pData[5] = 3; //ETX
		// XOR over six bytes equals XOR over seven here, because the checksum slot is still zero.
		pData[6] = M100_Serial_TZ.CalXOR(pData, 6);
		
		M100_Serial_TZ.SendData(pData, 7);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR;
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					// Example: byte 7 = 0x0F gives 0x10F (271). For byte 7 values 0 to 127 the
					// result lies above 255.
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}
			}
		}	
		
		M100_Serial_TZ.CopyArray(uidData, 0, tempData, 6, 8);
		return OK;		
	}	
	/**
	 * 读15693卡数据块命令
	 * @param uidLen --uidLen = true,则表示要进行寻卡操作,否则表示进行静默操作;  
	 * @param uidData --15693卡的UID
	 * @param startBlock --起始块号
	 * @param blockNumber --块数量 
	 * @param rtnData --返回的块的数据
	 * @param secData --返回的块的安全状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_15693ReadData(boolean uidLen, byte[] uidData , byte startBlock, byte blockNumber, byte[] rtnData, byte[] secData)
	{
		// Command 'I' sub '1'. When uidLen is true the frame carries flag 0x22 and the eight UID
		// bytes; otherwise it carries flag 0x02 and no UID. The length is 5 plus the UID bytes
		// (command, sub-command, flag, start, count), and the frame is that plus 5 bytes.
		byte[] tempData = new byte[3000];
		int[] recLen = new int[2];
		int tempNum;
		
		// startBlock is a Java byte holding -128..127, so this check passes only 0..127; the same
		// applies to blockNumber.
		if((startBlock<0) || (startBlock>255)) return Bad_Parameter;
		
		if((blockNumber<0) || (blockNumber>255)) return Bad_Parameter;

		// nbrUid is 8 when the card is addressed by UID and 0 otherwise; every later index is
		// shifted by it.
		byte nbrUid = (byte)((uidLen)?8:0);
			
		byte[] pData = new byte[18];

		pData[0] = STX; // STX
		pData[1] = 0;
		pData[2] = (byte)(5+nbrUid); // Lenth of command parameters
		pData[3] = 'I'; // command calss
		pData[4] = '1'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = startBlock;
		pData[6+nbrUid+1] = blockNumber;
		pData[6+nbrUid+2] = 3; //ETX
		pData[6+nbrUid+3] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+3);
		
		// Example without UID: length 5 and a 10-byte frame with the checksum at index 9.
		int commandLen = nbrUid + 10;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}
		}	
		
		// i is the payload length, RecvLen - 5. Data runs from reply[6] for i-4 bytes, and the
		// byte after it is the security status. Example: one 4-byte block gives payload 8 and
		// RecvLen 13, with data in reply[6..9] and status in reply[10].
		int i = (recLen[0] - 5);
		M100_Serial_TZ.CopyArray(rtnData, 0, tempData, 6, i - 4);
		secData[0] = tempData[i + 2];
		
		return OK;
	}	
	
	/**
	 * 写15693卡数据块命令
	 * @param uidLen --uidLen = true,则表示要进行寻卡操作,否则表示进行静默操作;  
	 * @param uidData --15693卡的UID
	 * @param startBlock --起始块号
	 * @param blockNumber --块数量 
	 * @param rtnData --写入的块的数据
	 * @param secData --返回的状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693WriteData(boolean uidLen, byte[] uidData , byte startBlock, byte blockNumber, byte[] rtnData, byte[] secData)
	{
		// Command 'I' sub '2'. Each block is four bytes taken from rtnData, which therefore needs
		// 4*blockNumber bytes. The 16-bit length, 5 + UID bytes + 4*blockNumber, is split into
		// high and low bytes. On success secData[0] gets reply byte 6.
		byte[] tempData = new byte[3000];
		int[] recLen = new int[2];
		int tempNum;
		
		if((startBlock<0) || (startBlock>255)) return Bad_Parameter;
		
		if((blockNumber<0) || (blockNumber>255)) return Bad_Parameter;

		byte nbrUid = (byte)((uidLen)?8:0);
		
		byte[] pData = new byte[3000];
		
		pData[0] = STX; // STX
		pData[1] = (byte)((5 + nbrUid + (4 * blockNumber))/256); // Lenth MSB
		pData[2] = (byte)((5 + nbrUid + (4 * blockNumber))%256); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '2'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = startBlock;
		pData[6+nbrUid+1] = blockNumber;

		M100_Serial_TZ.CopyArray(pData, 6+nbrUid+2, rtnData, 0, 4*blockNumber);
		pData[6+nbrUid+2+4*blockNumber] = 3; // ETX
		pData[6+nbrUid+3+4*blockNumber] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+3+4*blockNumber);

		// Example without UID and three blocks: length 17 (0x00 0x11), a 22-byte frame, and the
		// checksum at index 21.
		int commandLen = 6+nbrUid+3+4*blockNumber + 1; //csx占一个字节
		M100_Serial_TZ.SendData(pData, commandLen);  
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}
		}	
			
		M100_Serial_TZ.CopyArray(secData, 0, tempData, 6, 1);
				
		return OK;
	}	
	
	/**
	 * 选取15693卡命令
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_15693ChooseCard(boolean uidLen, byte[] uidData)
	{
		// Sub '3'. Length is 3 plus the UID bytes (command, sub-command, flag), the frame is the
		// UID bytes plus 8, and only a status comes back.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[16];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB   
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '3'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag  0x00 + 0x20 + 0x02 
		M100_Serial_TZ.CopyArray(pData, 6,  uidData, 0, nbrUid);
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);

		M100_Serial_TZ.SendData(pData, nbrUid + 8);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
			}
		}			
		
		return OK;
	}	
	
	/**
	 * 获取15693卡信息命令
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param messageData --返回的消息
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693GetMessage(boolean uidLen, byte[] uidData, byte[] messageData)
	{
		// Sub '4'. Same frame layout as the select; on success 15 bytes from reply[6] go to
		// messageData.
		byte[] tempData = new byte[50];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[16];
		
		pData[0] = STX; // STX  
		pData[1] = 0; // Lenth MSB
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '4'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);

		int commandLen = nbrUid + 8;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}	

		}	
		
		M100_Serial_TZ.CopyArray(messageData, 0, tempData, 6, 15);
		
		return OK;
	}	
		
	/**
	 * 读15693安全状态
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param startBlock --起始块号
	 * @param blockNumber --块数量
	 * @param secData --块的安全状态
	 * @param rtnData --块的数据
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693ReadSafeBit(boolean uidLen, byte[] uidData , byte startBlock, byte blockNumber, byte[] secData, byte[] rtnData)
	{
		// Sub '5'. The request is laid out as in M100_15693ReadData and the reply is split the
		// same way: i-4 bytes to rtnData and the next byte to secData.
		byte[] tempData = new byte[3000];
		int[] recLen = new int[2];
		int tempNum;
		
		if((startBlock<0) || (startBlock>255)) return Bad_Parameter;
		
		if((blockNumber<0) || (blockNumber>255)) return Bad_Parameter;

		byte nbrUid = (byte)((uidLen)?8:0);
		
		byte[] pData = new byte[18];

		pData[0] = STX; // STX
		pData[1] = 0;   
		pData[2] = (byte)(5+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '5'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = startBlock;
		pData[6+nbrUid+1] = blockNumber;
		
		pData[6+nbrUid+2] = 3; // ETX
		pData[6+nbrUid+3] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+3);
		
		int commandLen = nbrUid + 10;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK)
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
			}	
		}	
			
		int i = (recLen[0] - 5);
		M100_Serial_TZ.CopyArray(rtnData, 0, tempData, 6, i - 4);
		secData[0] = tempData[i + 2];

		return OK;
	}

	/**
	 * 写15693DSFID
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param DSFID --DSFID的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	
	public synchronized int M100_15693WriteDSFID(boolean uidLen, byte[] uidData, byte DSFID)
	{
		// Sub '6'. Length is 4 plus the UID bytes, with one DSFID byte after the optional UID, and
		// the frame is the UID bytes plus 9.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(4+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '6'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = DSFID;
		pData[6+nbrUid+1] = 3; // ETX
		pData[6+nbrUid+2] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+2);
		
		int commandLen = nbrUid + 9;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}	
		}	
			
		return OK;
	}		
		
	/**
	 * 写15693AFI
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param option --AFI的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693WriteAFI(boolean uidLen, byte[] uidData, byte option)
	{
		// Sub '7'. Same layout as the DSFID write, carrying the AFI byte.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(4+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '7'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = option;
		pData[6+nbrUid+1] = 3; // ETX
		pData[6+nbrUid+2] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+2);
		
		int commandLen = nbrUid + 9;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
					
			}	
		}	
			
		return OK;
	}	
	
	/**
	 * 锁定15693块
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param byteNumber --锁定的块数量
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	
	public synchronized int M100_15693LockBlock(boolean uidLen, byte[] uidData, byte byteNumber)
	{
		// Sub ':' (0x3A). Same layout, with byteNumber as the single parameter.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(4+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = ':'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = byteNumber;
		pData[6+nbrUid+1] = 3; // ETX
		pData[6+nbrUid+2] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+2);
		
		int commandLen = nbrUid + 9;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
					
			}	
		}	
			
		return OK;
	}	
					
	/**
	 * 锁定15693AFI
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */
	
	public synchronized int M100_15693LockAFI(boolean uidLen, byte[] uidData)
	{
		// Sub ';'. No parameter after the optional UID; length is 3 plus the UID bytes and the
		// frame is the UID bytes plus 8.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = ';'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);
		
		int commandLen = nbrUid + 8;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
					
			}	
		}	
			
		return OK;
	}	
		
	/**
	 * 锁定15693DSFID
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_15693LockDSFID(boolean uidLen, byte[] uidData)
	{
		// Sub '<'. Same layout as the AFI lock.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];
		
		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '<'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);
		
		int commandLen = nbrUid + 8;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
			}	
		}	
			
		return OK;
	}

	/**
	 * Command 0x48 sub '0'. The four bytes at reply[6] are read as a big-endian unsigned number
	 * and returned as a decimal string left-padded with zeros to ten digits. Status 'N' with byte
	 * 6 zero maps to Bad_Parameter, as in the 15693 set.
	 */
	public synchronized int M100_GetIdCardNo( String[] IDCardNo){
		byte[] bRcvData = new byte[300];
		byte [] IdCardNo = new byte[4];
		int [] iRecDataLen = new int[2];
		
		byte[] bSendData = new byte[8];
		bSendData[0] = STX;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x48;			
		bSendData[4] = 0x30;
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,6);
		SendData(bSendData,7);
	 	
    String data = "";
        long result = 0;
        int rc = CommandEX(bRcvData,iRecDataLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if((bRcvData[3] == 0x4E) && (bRcvData[6] == 0x00))
		    return Bad_Parameter;
		if(bRcvData[3] !=  0x50)
			return bRcvData[6];
		
        CopyArray(IdCardNo,0,bRcvData,6,4);
        
        // 4-byte big-endian card number, read as unsigned
         for (int i = 0; i < 4; i++) {
		            // Example: 00 01 E2 40 gives 0x0001E240 = 123456, padded to "0000123456". A
		            // negative byte such as 0xE2 (-30) is raised by 256 to 226.
		            if (IdCardNo[i]<0)
		               result = result * 256 + (256 + IdCardNo[i]);
		            else
		               result = result * 256 + IdCardNo[i];
		        }
        data = data + result;
        
        // left-pad to 10 digits
        if (data.length() <= 10) {
                 String tmp = data;
                 for (int i = 0; i < 10 - data.length(); i++) tmp = "0"+tmp;
                 data = tmp;
             }
             else {
                 data = result+"";
             }
        
        IDCardNo[0] = data;
		
		return OK;
   }

   
	/**
	 * Command 0x45 sub '0'; returns only a status.
	 */
	public synchronized int M100_IcCardPowerOn()
	{	//IC power on
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x45;
		bSendData[4] = 0x30;
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData( bSendData, 7);
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
		return OK;
	}

	public synchronized int M100_IcCardPowerOff()
	{	//IC power off
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x45;			//IC ctrl
		bSendData[4] = 0x31;			//Power off
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData( bSendData , 7);
		int rc = CommandEX(bRcvData, iRecDataLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
		return OK;
	}

	/**
	 * Command 0x39 sub '0'. Reply byte 6 counts the state byte plus the reset answer, byte 7 is
	 * that state, and the answer follows from byte 8. ResetData_Len[0] gets byte 6 minus 1.
	 * M100_ReadInfoPOP sends APDUs through the T0 method for state 0x30 and through the T1 method
	 * for 0x31.
	 */
	public synchronized int M100_CpuCardColdReset(byte[] ResetData_Stat,byte[] ResetData,byte[] ResetData_Len)
	{
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x39;			//cardtype	
		bSendData[4] = 0x30;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		// Example: byte 6 = 0x0C gives an 11-byte answer at reply[8..18]. The check keeps that
		// count within both the 100-byte reply buffer and ResetData.
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0]=bRcvData[7];
		ResetData_Len[0]=(byte)(bRcvData[6]-1);
		CopyArray(ResetData,0,bRcvData,8,bRcvData[6]-1);
		return OK;
	}

	/**
	 * Command 0x39 sub '1', status only; the PBOC and social-security flows call it to end a card
	 * session.
	 */
	public synchronized int M100_CpuCardPowerOff()
	{
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x39;			//cardtype	
		bSendData[4] = 0x31;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		return OK;
	}

	/**
	 * Command 0x39 sub '2' with a supply selector from '0' (0x30) to '2' (0x32); any other value
	 * returns ERR without sending. The reply is unpacked as in the cold reset.
	 */
	public synchronized int M100_CpuCardWarmReset(byte VCC_Type, byte[] ResetData_Stat,
 byte[] ResetData, byte[] ResetData_Len)
 {
		byte[] bSendData = new byte[8];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		if ((VCC_Type > 0x32) || (VCC_Type < 0x30))
			return ERR; 
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 3;
		bSendData[3] = 0x39;			//cardtype	
		bSendData[4] = 0x32;			//CardReg
		bSendData[5] = VCC_Type;			
		bSendData[6] = 3;
		bSendData[7] = CalXOR(bSendData,8);
		SendData(bSendData , 8);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0] = bRcvData[7];
		ResetData_Len[0]=(byte)(bRcvData[6]-1);
		CopyArray(ResetData,0,bRcvData,8,bRcvData[6]-1);
		return OK;
 }

	/**
	 * Sends one APDU through command 0x39 sub '3'. The frame is STX, a 16-bit length of
	 * iSendLen+4, command, sub-command, the APDU length as two bytes, the APDU, ETX and checksum,
	 * iSendLen+9 bytes in all. A 20-byte APDU gives length 24 and 29 bytes on the wire. The card's
	 * answer, data plus SW1 SW2, is copied from reply[8] to RecvAPDU_Data, and its length
	 * including the status bytes goes to iRecDataLen[0].
	 */
	public synchronized int M100_CPUT0APDU(int iSendLen, byte SendAPDU_Data[], byte RecvAPDU_Data[],int[] iRecDataLen)
	{
		// Both 300-byte buffers limit the exchange: iSendLen+9 must fit the frame buffer, so
		// iSendLen is at most 291, and the answer may be at most 292 bytes.
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)57;			//cardtype	
		temp[4] = (byte)0x33;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp,7,SendAPDU_Data,0,iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		// The XOR includes the checksum slot at iSendLen+8 while it is still zero.
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData( temp ,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData, iRcvLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6]<0)&&(bRcvData[7]>=0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		{	
			// Each branch adds 256 to whichever byte came in negative, giving (b6 & 0xFF)*256 +
			// (b7 & 0xFF). Example: 0x00 0x90 arrives as 0 and -112, falls to the last else, and
			// gives 0 - 112 + 256 = 144.
			if((bRcvData[6]<0)||(bRcvData[7]>=0))
			{
				if((bRcvData[6]<0)&&(bRcvData[7]<0))
					iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
				else
					iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
			}
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		}		
		// The answer must fit behind the 8 header bytes of the 300-byte reply buffer and in the
		// caller's array; otherwise the result is ERR.
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		for(int i=0;i<iRecDataLen[0];i++)
			RecvAPDU_Data[i]=bRcvData[i+8];	
		
		return OK;
	}

	/**
	 * Same frame and answer handling as M100_CPUT0APDU, with sub-command '4'.
	 */
	public synchronized int M100_CPUT1APDU(int iSendLen, byte SendAPDU_Data[], byte RecvAPDU_Data[],int[] iRecDataLen)
	{
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)57;			//cardtype	
		temp[4] = (byte)0x34;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp, 7, SendAPDU_Data, 0, iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData( temp ,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData, iRcvLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6]<0)&&(bRcvData[7]>=0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		{	
			if((bRcvData[6]<0)||(bRcvData[7]>=0))
			{
				if((bRcvData[6]<0)&&(bRcvData[7]<0))
					iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
				else
					iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
			}
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		}		
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		CopyArray(RecvAPDU_Data,0,bRcvData,8,iRecDataLen[0]);
		
		return OK;
		
	}

	/**
	 * Cold-resets the card, then runs one fixed APDU sequence, choosing the exchange by the reset
	 * state byte: T0 for 0x30, T1 for 0x31. The sequence selects the application by name, selects
	 * EF05, reads record 7, selects EF06, and reads records 1 and 2. The three read answers are
	 * joined in infoRet as record 7 '&' record 1 '&' record 2, each still ending in its two status
	 * bytes, and inforetlen[0] gets their lengths plus 2. Finally the card is moved with mode '4'.
	 */
	public synchronized int M100_ReadInfoPOP(byte[] infoRet, int[] inforetlen)
	{
		int[] len1 = new int[2];
		int[] len2 = new int[2];
		int[] len3 = new int[2];
		int[] len4 = new int[2];
		int rc;
		byte[] cardState = new byte[2];
		byte[] atrLen = new byte[2];
		byte[] atr = new byte[255];

		byte[] apduDataout = new byte[255];
		byte[] apduDatain = new byte[20];

		rc = M100_CpuCardColdReset(cardState,atr,atrLen);
		if(rc!=OK)
			return rc;
		// select application by name
		apduDatain[0]=0x00;
		apduDatain[1]=(byte)0xA4;		
		apduDatain[2]=0x04;
		apduDatain[3]=0x00;
		apduDatain[4]=0x0F;
		apduDatain[5]=0x73;
		apduDatain[6]=0x78;
		apduDatain[7]=0x31;
		apduDatain[8]=0x2E;
		apduDatain[9]=0x73;
		apduDatain[10]=0x68;
		apduDatain[11]=0x2E;
		apduDatain[12]=(byte)0xC9;
		apduDatain[13]=(byte)0xE7;
		apduDatain[14]=(byte)0xBB;
		apduDatain[15]=(byte)0xE1;
		apduDatain[16]=(byte)0xB1;
		apduDatain[17]=(byte)0xA3;
		apduDatain[18]=(byte)0xD5;
		apduDatain[19]=(byte)0xCF;		
		// Any other state byte skips both branches: no APDU is sent, inforetlen is left unset, and
		// the card is still moved.
		switch(cardState[0])
		{
			case 0x30:
				rc = M100_CPUT0APDU(20,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;
				InitArray(apduDataout);
				InitArray(apduDatain);
				// select file EF05
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x05;
								
				rc = M100_CPUT0APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;
				// read record 7
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x07;
				apduDatain[3]=0x04;
				apduDatain[4]=0x0B;
				rc = M100_CPUT0APDU(5,apduDatain,apduDataout,len2);
				if(rc!=OK)
					return rc;
				// len2 includes SW1 SW2, so the '&' lands right after the status bytes of record
				// 7.
				CopyArray(infoRet,0,apduDataout,0,len2[0]);				
				infoRet[len2[0]]='&';
				// select file EF06
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x06;
								
				rc = M100_CPUT0APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;				
				// read record 1
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x01;
				apduDatain[3]=0x04;
				apduDatain[4]=0x14;
				rc = M100_CPUT0APDU(5,apduDatain,apduDataout,len3);
				if(rc!=OK)
					return rc;
				// Record 1 starts one byte after the first separator. Example: len2 13 and len3 22
				// put it at infoRet[14..35] and the next '&' at 36.
				CopyArray(infoRet,len2[0]+1,apduDataout,0,len3[0]);
				infoRet[len2[0]+len3[0]+1]='&';
				// read record 2
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x02;
				apduDatain[3]=0x04;
				apduDatain[4]=0x20;
				rc = M100_CPUT0APDU(5,apduDatain,apduDataout,len4);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+len3[0]+2,apduDataout,0,len4[0]);			
				// Example: answers of 13, 22 and 34 bytes give 13 + 22 + 34 + 2 = 71.
				inforetlen[0]=len2[0]+len3[0]+len4[0]+2;
				break;
			case 0x31:
				rc = M100_CPUT1APDU(20,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;				
				// select file EF05
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x05;
								
				rc = M100_CPUT1APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;
				// read record 7
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x07;
				apduDatain[3]=0x04;
				apduDatain[4]=0x0B;
				rc = M100_CPUT1APDU(5,apduDatain,apduDataout,len2);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,0,apduDataout,0,len2[0]);			
				infoRet[len2[0]]='&';
				// select file EF06
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x06;
								
				rc = M100_CPUT1APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;				
				// read record 1
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x01;
				apduDatain[3]=0x04;
				apduDatain[4]=0x14;
				rc = M100_CPUT1APDU(5,apduDatain,apduDataout,len3);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+1,apduDataout,0,len3[0]);				
				infoRet[len2[0]+len3[0]+1]='&';
				// read record 2
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x02;
				apduDatain[3]=0x04;
				apduDatain[4]=0x20;
				rc = M100_CPUT1APDU(5,apduDatain,apduDataout,len4);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+len3[0]+2,apduDataout,0,len4[0]);			
				inforetlen[0]=len2[0]+len3[0]+len4[0]+2;
				break;				
		}	
		rc=M100_MoveCard((byte)'4');
		if(rc!=OK)
			return rc;
		return OK;
	}
	
	
	/**
	 * Command 0x3A sub '0' for the second card slot. The reply is unpacked as in
	 * M100_CpuCardColdReset, except that the length goes to an int array.
	 */
	public synchronized int M100_SimColdReset(byte[] ResetData_Stat, byte[] ResetData,
 int[] ResetData_Len)
 {
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x30;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
		
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0] = bRcvData[7];
		ResetData_Len[0]=(bRcvData[6]-1);
		CopyArray(ResetData,0,bRcvData,8,bRcvData[6]-1);
		return OK;
}

	/**
	 * Command 0x3A sub '1', status only.
	 */
	public synchronized int M100_SimCardPowerOff()
	{
		{
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x31;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		return OK;
}
	}

	/**
	 * Command 0x3A sub '2' with the supply selector '0'..'2'; other values return ERR before
	 * anything is sent.
	 */
	public synchronized int M100_SimWarmReset(byte VCC_Type, byte[] ResetData_Stat,
 byte[] ResetData, int[] ResetData_Len)
 {
		byte[] bSendData = new byte[8];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		if ((VCC_Type > 0x32) || (VCC_Type < 0x30))
			return ERR; 
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 3;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x32;			//CardReg
		bSendData[5] = VCC_Type;
		
		bSendData[6] = 3;
		bSendData[7] = CalXOR(bSendData,8);
		SendData(bSendData,8);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0] = bRcvData[7];
		ResetData_Len[0]=(bRcvData[6]-1);
		CopyArray(ResetData, 0, bRcvData, 8, bRcvData[6]-1);
		return OK;
}
	/**
	 * APDU exchange for the 0x3A slot with sub-command 51 ('3'); frame and answer handling match
	 * M100_CPUT0APDU.
	 */
	public synchronized int M100_SimT0APDU(int iSendLen, byte[] SendAPDU_Data,
 byte[] RecvAPDU_Data, int[] iRecDataLen)
 {
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)58;			//cardtype	
		temp[4] = (byte)51;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp,7,SendAPDU_Data,0,iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData(temp,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData, iRcvLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6] < 0)&&(bRcvData[7] >= 0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		if((bRcvData[6] < 0)||(bRcvData[7] >= 0))
		{
			if((bRcvData[6] < 0)&&(bRcvData[7] < 0))
				iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
		}
		else					
			iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		CopyArray(RecvAPDU_Data,0,bRcvData,8,iRecDataLen[0]);
		
		return OK;
	}
	/**
	 * Sub-command 52 ('4') variant of M100_SimT0APDU, otherwise the same.
	 */
	public synchronized int M100_SimT1APDU(int iSendLen, byte[] SendAPDU_Data,
 byte[] RecvAPDU_Data, int[] iRecDataLen)
 {
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)58;			//cardtype	
		temp[4] = (byte)52;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp,7,SendAPDU_Data,0,iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData(temp,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData,iRcvLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6]<0)&&(bRcvData[7]>=0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		{	
			if((bRcvData[6]<0)||(bRcvData[7]>=0))
			{
				if((bRcvData[6]<0)&&(bRcvData[7]<0))
					iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
				else
					iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
			}
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		}		
				
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		CopyArray(RecvAPDU_Data,0,bRcvData,8,iRecDataLen[0]);
		
		return OK;
	}
	
	/**
	 * Command 0x3A sub '5' with one rate selector byte, status only.
	 */
	public synchronized int M100_SimSelect(byte SAMBPS)
	{
		byte[] bSendData = new byte[8];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 3;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x35;			//CardReg
		bSendData[5] = SAMBPS;
		
		bSendData[6] = 3;
		bSendData[7] = CalXOR(bSendData,8);
		SendData(bSendData,8);
		
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
		return OK;
	}


	/**
	 * Command 0x3E ('>') sub '0'. Length 6 covers command, sub-command, type T, count, and the
	 * 16-bit offset, high byte first. Reply data starts at byte 6. Example: offset 300 is sent as
	 * 0x01 0x2C.
	 */
	public synchronized int M100_AT24CXXRead(byte T,int offset,byte len,byte[] readdata)
	{
		byte[] bSendData = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRecDataLen = new int[2];
			
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 6;
		bSendData[3] = 62;			//cardtype	
		bSendData[4] = 48;			//CardReg
		bSendData[5] = T;
		bSendData[6] = len;
		bSendData[7] = (byte)(offset/256);
		bSendData[8] = (byte)(offset%256);
		
		bSendData[9] = 3;
		bSendData[10]= CalXOR(bSendData,10);
		SendData( bSendData, 11);
		
		int rc = CommandEX(bRcvData,iRecDataLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		// A len above 127 arrives negative, and adding 256 restores it, so (byte)200 = -56 copies
		// 200 bytes.
		if(len>=0)
			CopyArray(readdata, 0, bRcvData, 6, len);
	  else
	  	CopyArray(readdata, 0, bRcvData, 6, len+256);
		return OK;
	
}

	// Request frame: STX, length (high, low), command, sub-command, parameters, ETX, XOR checksum.
	// A reply is accepted when it echoes the command byte and carries 'P' as status.
	public synchronized int M100_AT24CXXWrite(byte ucAdr1, int ucAdr2, byte ucCount, byte[] pucIdata)
	{
		// Sub '1'. Length is ucCount+6 and the frame ucCount+11 bytes, with the data after the
		// offset. Example: 16 bytes give length 22 and a 27-byte frame.
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[300];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (ucCount+6);
		ucCmd[ucLength++] =  '>';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = ucAdr1;
		ucCmd[ucLength++] = ucCount;
		ucCmd[ucLength++] = (byte) (ucAdr2 / 256);
		ucCmd[ucLength++] = (byte) (ucAdr2 % 256);
		CopyArray( ucCmd, ucLength,pucIdata, 0, ucCount);
		ucLength += ucCount;		
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength);
		ucLength++;
		
		SendData(ucCmd, ucLength);
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength );
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	/**
	 * Command '?' (0x3F) sub '0'; the AT45DB041 methods use '0', '1' and '2'. The XOR runs over
	 * the full seven-byte array, whose last slot is still zero.
	 */
	public synchronized int M100_AT45DB041Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  '?';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData(ucCmd, ucLength);
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	/**
	 * Sub '1' with a 16-bit page address; 264 bytes from reply[6] are copied to pucIdata, which
	 * must hold that many.
	 */
	public synchronized int M100_AT45DB041Read(int Adr, byte[] pucIdata)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[9];
		byte[]  ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '?';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR( ucCmd, ucCmd.length );
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength );
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];

		CopyArray( pucIdata, 0, ucResponse,6,264);
		return OK;
	}


	/**
	 * Sub '2'. The length bytes 0x01 0x0C give 268, which covers command, sub-command, two address
	 * bytes and 264 data bytes. The frame is 273 bytes, with ETX at 271 and the checksum at 272,
	 * and pucIdata must hold 264 bytes.
	 */
	public synchronized int M100_AT45DB041Write( int Adr,byte[] pucIdata)
	{
		int ucError;

		int ucLength;
		byte[] ucCmd = new byte[273];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x01;
		ucCmd[ucLength++] = 12;
		ucCmd[ucLength++] =  '?';
		ucCmd[ucLength++] =  '2';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		CopyArray( ucCmd, ucLength,pucIdata, 0, 264);
		ucLength += 264;
		
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength );
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	/**
	 * Command '@' (0x40) sub '0'; the AT88SC102 methods below use sub-commands '0' to '9'.
	 */
	public synchronized int M100_AT88SC102Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
	 	ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '1' with a two-byte password, PWD[0] and PWD[1].
	 */
	public synchronized int M100_AT88SC102VerifyPWD(byte[] PWD)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[9];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = PWD[0];
		ucCmd[ucLength++] = PWD[1];
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData( ucCmd, ucLength );
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '2' with address and count; Count bytes are copied from reply[6].
	 */
	public synchronized int M100_AT88SC102Read( byte Adr, byte Count,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[300];
		
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '2';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		// a count above 127 arrives as a negative byte
		if( Count >= 0 ) 
		{
			CopyArray( pData, 0, ucResponse,6,Count);
		}
		else
		{
			CopyArray( pData, 0, ucResponse,6,Count+256);
		}
		return OK;
	}

	/**
	 * Sub '3' with address and count, status only.
	 */
	public synchronized int M100_AT88SC102Security1Erasure( byte Adr, byte Count)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '3';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR( ucCmd, ucCmd.length );
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}



	/**
	 * Sub '4' with six data bytes from pData, length 8.
	 */
	public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[14];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 8;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '4';
		CopyArray( ucCmd, ucLength, pData, 0, 6);
		ucLength += 6;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}



	/**
	 * Sub '5' with an address and four data bytes, length 7.
	 */
	public synchronized int M100_AT88SC102Security2ErasureApp2( byte nAdr,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[14];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x07;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '5';
		ucCmd[ucLength++] = nAdr;
		CopyArray( ucCmd, ucLength, pData, 0, 4);
		ucLength += 4;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '6'. Length is Count+4 and the frame Count+9, with the data after address and count.
	 * Example: 10 bytes give length 14 and a 19-byte frame.
	 */
	public synchronized int M100_AT88SC102Write( byte Adr, byte Count, byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[400];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (Count + 4);
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '6';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Count;
		CopyArray(ucCmd, ucLength, pData, 0, Count);
		ucLength += Count;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}


	/**
	 * Sub '7'. The password size depends on nType: '0' two bytes, '1' six, '2' four. The length
	 * byte is set after the copy to ucLength-3, which counts everything from the command on.
	 * Example: type '1' leaves ucLength at 12 and sets length 9. Any other type is sent with
	 * length 0 and no password bytes.
	 */
	public synchronized int M100_AT88SC102WritePWD( byte nType,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[100];
		byte[] ucResponse = new byte[100];
		
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x00;	// length, set below for each password type
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '7';
		ucCmd[ucLength++] = nType;
		switch(nType)
		{
		case '0':
			CopyArray( ucCmd, ucLength, pData, 0, 2);
			ucLength += 2;
			ucCmd[2] = (byte) (ucLength - 3);
			break;
		case '1':
			CopyArray( ucCmd, ucLength, pData, 0, 6);
			ucLength += 6;
			ucCmd[2] = (byte) (ucLength - 3);
			break;
		case '2':
			CopyArray( ucCmd, ucLength, pData, 0, 4);
			ucLength += 4;
			ucCmd[2] = (byte) (ucLength - 3);
			break;
		default:
			// unknown type: the frame is sent without password bytes
			break;
		}
	
		ucCmd[ucLength++] = 0x03;
		// ucLength+1 also covers the zero checksum slot, which does not change the XOR.
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength + 1);
		ucLength++;
		SendData( ucCmd, ucLength );
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		
		return( OK );
	}


	/**
	 * Sub '8' with one mode byte.
	 */
	public synchronized int M100_AT88SC102SetMode(byte nMode)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[8];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 3;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '8';
		ucCmd[ucLength++] = nMode;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		
		return( OK );
	}

	/**
	 * Sub '9' with no parameter.
	 */
	public synchronized int M100_AT88SC102DisableEC2()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '9';	

		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	/**
	 * Command 'A' (0x41) sub '0'; the AT88SC1604 methods use '0' to '6'.
	 */
	public synchronized int M100_AT88SC1604Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '1'. A type byte and two password bytes, length 5.
	 */
	public synchronized int M100_AT88SC1604VerifyPWD(byte nType, byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x05;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = nType;
		CopyArray( ucCmd, ucLength, pData, 0, 2);
		ucLength += 2;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '2' with a 16-bit address and a count; Count bytes are copied from reply[6].
	 */
	public synchronized int M100_AT88SC1604Read(int Adr, byte Count,byte[] pData)
	{
		int ucError;

		int ucLength;
		byte[] ucCmd = new byte[11];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 5;
		ucCmd[ucLength++] = 'A';
		ucCmd[ucLength++] = '2';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucCmd.length );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		// a count above 127 arrives as a negative byte
		if( Count >= 0 ) 
			CopyArray( pData, 0, ucResponse,6,Count);
		else
			CopyArray( pData, 0, ucResponse,6,Count+256);		
		return OK;
	}


	/**
	 * Sub '3' with a 16-bit address and count, status only.
	 */
	public synchronized int M100_AT88SC1604Erasure(int Adr, byte Count)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[11];
		byte[] ucResponse = new byte[300];
		
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 5;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '3';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );	
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '4'. Length is Count+5, with the data after address and count. The XOR covers the whole
	 * 400-byte buffer, which gives the same result as the filled part because the rest is zero.
	 */
	public synchronized int M100_AT88SC1604Write(int Adr, byte Count,byte[] pData)
	{
		int ucError;

		int ucLength;
		byte[] ucCmd = new byte[400];
		byte[] ucResponse = new byte[400];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (Count+5);
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '4';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = Count;
		CopyArray( ucCmd, ucLength, pData, 0, (int)Count);
		ucLength += Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '5'. A type byte and two password bytes.
	 */
	public synchronized int M100_AT88SC1604WritePWD(byte nTpyav,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x05;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '5';
		ucCmd[ucLength++] = nTpyav;
		CopyArray( ucCmd, ucLength, pData, 0, 2);
		ucLength += 2;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '6' with one type byte.
	 */
	public synchronized int M100_AT88SC1604Personalization(byte nTpyav)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[8];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '6';
		ucCmd[ucLength++] = nTpyav;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;	
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		return( OK );
	}


	/**
	 * Command 'B' (0x42) sub '0'; the AT88SC1608 methods use '0' to '8'.
	 */
	public synchronized int M100_AT88SC1608Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );	
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);	
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '1'. A type byte and three password bytes, length 6.
	 */
	public synchronized int M100_AT88SC1608VerifyPWD( byte nType, byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[11];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 6;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = nType;
		CopyArray( ucCmd, ucLength, pData, 0, 3);
		ucLength += 3;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '2' with address, zone type and count; Count bytes are copied from reply[6].
	 */
	public synchronized int M100_AT88SC1608Read( byte Adr, byte Type, byte Count,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 5;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '2';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Type;
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		CopyArray( pData, 0, ucResponse,6,Count);
		return( OK );
	}

	/**
	 * Sub '3'. Length is Count+5, with the data after address, type and count. Example: 8 bytes
	 * give length 13 and an 18-byte frame.
	 */
	public synchronized int M100_AT88SC1608Write(byte Adr, byte Type, byte Count,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[200];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (Count + 5);
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '3';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Type;
		ucCmd[ucLength++] = Count;
		CopyArray( ucCmd, ucLength, pData, 0, Count);
		ucLength += Count;
		 
		
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength + 1);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError =CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Sub '4'. Three fuse bytes from reply[6..8], one into each out array.
	 */
	public synchronized int M100_AT88SC1608ReadFUSE(byte[] pFUSE1,byte[] pFUSE2,byte[] pFUSE3)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '4';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError =CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		pFUSE1[0] = ucResponse[6];
		pFUSE2[0] = ucResponse[7];
		pFUSE3[0] = ucResponse[8];
		return( OK );
	}

	/**
	 * Sub '5', status only.
	 */
	public synchronized int M100_AT88SC1608WriteFUSE( )
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '5';		
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;

		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}
	
	// 发送命令，动态输入密钥
	public synchronized int M100_AT88SC1608InitAuth(byte[] PIN)
	{
		// Sub '6' with eight bytes from PIN, length 0x0A; ETX is at 13 and the checksum at 14.
		byte []Command = new byte[15];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x0A;
		Command[3] = 0x42;
		Command[4] = 0x36;
		
		CopyArray(Command, 5, PIN, 0, 8);
		
		Command[13] = 03;
		Command[14] = CalXOR(Command, 15);
		
		M100_Serial_TZ.SendData(Command, 15); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}


	// 验证密钥，动态输入密钥
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] PIN)
	{
		// Sub '7'. Same eight-byte layout as the init.
		byte []Command = new byte[15];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];

		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x0A;
		Command[3] = 0x42;
		Command[4] = 0x37;

		CopyArray(Command, 5, PIN, 0, 8);

		Command[13] = 03;
		Command[14] = CalXOR(Command, 15);

		M100_Serial_TZ.SendData(Command, 15); //	发送数据

		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);

		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值

		return M100_Serial_TZ.OK;
	}
	
	// 写密钥，动态输入哪组密钥
	public synchronized  int M100_AT88SC1608WritePWD(byte addr, byte[] PIN)
	{
		// Sub '8'. An address byte and three PIN bytes, length 6.
		byte []Command = new byte[11];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x06;
		Command[3] = 0x42;
		Command[4] = 0x38;
		
		Command[5] = addr;
		
		CopyArray(Command, 6, PIN, 0, 3);
		
		Command[9] = 03;
		Command[10] = CalXOR(Command, 11);
		
		M100_Serial_TZ.SendData(Command, 11); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	SLE4442卡复位
	public synchronized int M100_SLE4442Reset()
	{
		// Command 0x43 sub '0'; the SLE4442 methods use '0' to '7'.
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x43;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}

	//	校验密钥
	public synchronized int M100_SLE4442VerifyPWD(byte[] PIN )
	{
		// Sub '1' with three PIN bytes.
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x43;
		Command[4] = 0x31;
		
		CopyArray(Command, 5, PIN , 0, 3);
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	读取存储器数据
	public synchronized int M100_SLE4442Read(byte Addr, byte len, byte[] ChR)
	{
		// Sub '2' with address and length; len bytes from reply[6] go to ChR, and CopyArray reads
		// a negative len as unsigned.
		byte []Command = new byte[9];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x04;
		Command[3] = 0x43;
		Command[4] = 0x32;
		
		Command[5] = Addr;
		Command[6] = len;
		
		Command[7] = 03;
		Command[8] = CalXOR(Command, 9);
		
		M100_Serial_TZ.SendData(Command, 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(ChR, 0, ReceiveData, 6, len);
		
		return M100_Serial_TZ.OK;
	}
	
	// 读取保护位方法
	public synchronized int M100_SLE4442ReadProtectBit(byte[] ChR)
	{
		// Sub '3'. 32 protection bytes from reply[6].
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x43;
		Command[4] = 0x33;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(ChR, 0, ReceiveData, 6, 32); 
		
		return M100_Serial_TZ.OK;
	}
	
	// 读取安全位
	public synchronized int M100_SLE4442ReadSafety(byte[] ChR)
	{
		// Sub '4'. Four security bytes from reply[6].
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x43;
		Command[4] = 0x34;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(ChR, 0, ReceiveData, 6, 4); 
		
		return M100_Serial_TZ.OK;
	}
	
	// 写数据
	public synchronized int M100_SLE4442Write(byte Addr, byte len, byte[] Data)
	{
		// Sub '5'. Length is len+4 and the frame len+9, with data at 7. Example: 5 bytes give
		// length 9, ETX at 12 and the checksum at 13.
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 4);
		Command[3] = 0x43;
		Command[4] = 0x35;
		
		Command[5] = Addr;
		Command[6] = len;
		
		CopyArray(Command, 7, Data, 0, len);
		
		Command[len + 7] = 03;
		Command[len + 8] = CalXOR(Command, len + 9);
		
		M100_Serial_TZ.SendData(Command, len + 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
		
		return M100_Serial_TZ.OK;
	}
	
	// 写保护位
	public synchronized int M100_SLE4442WriteProtectBit(byte Addr, byte len, byte[] Data)
	{
		// Sub '6'. Same layout as the write.
		byte []Command = new byte[512];
		byte []ReceiveData = new byte[512];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 4);
		Command[3] = 0x43;
		Command[4] = 0x36;
		
		Command[5] = Addr;
		Command[6] = len;
		
		CopyArray(Command, 7, Data, 0, len);
		
		Command[len + 7] = 03;
		Command[len + 8] = CalXOR(Command, len + 9);
		
		M100_Serial_TZ.SendData(Command, len + 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
		
		return M100_Serial_TZ.OK;
	}
	
	//	更新校验密钥
	public synchronized int M100_SLE4442ChangePWD(byte []PIN)
	{
		// Sub '7' with three new PIN bytes.
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x43;
		Command[4] = 0x37;
		
		CopyArray(Command, 5, PIN, 0, 3);
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//=====================   sle4428  =================================
	// 复位方法
	public synchronized int M100_Sle4428Reset()
	{
		// Command 0x44 sub '0'; the SLE4428 methods use '0' to '6'.
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x44;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	// 校验密钥
	public synchronized int M100_Sle4428VerifyPWD(byte[] pwd)
	{
		// Sub '1' with two password bytes.
		byte []Command = new byte[9];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x04;
		Command[3] = 0x44;
		Command[4] = 0x31;
		
		CopyArray(Command, 5, pwd, 0, 2);
		
		Command[7] = 03;
		Command[8] = CalXOR(Command, 9);
		
		M100_Serial_TZ.SendData(Command, 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	读数据
	public synchronized int M100_Sle4428Read(int addr, byte len, byte[] Data)
	{
		// Sub '2'. A 16-bit address, high byte first, then a length; len bytes come back from
		// reply[6].
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x44;
		Command[4] = 0x32;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, len);
		
		return M100_Serial_TZ.OK;
	}
	
	// 读保护位
	public synchronized int M100_Sle4428ReadProtectBit(int addr, byte len, byte[] Data)
	{
		// Sub '3'. Same request and copy as the read.
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x44;
		Command[4] = 0x33;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, len);
		
		return M100_Serial_TZ.OK;
	}
	
	//	写数据
	public synchronized int M100_Sle4428Write(int addr, byte len, byte[] Data)
	{
		// Sub '4'. Length is len+5 and the frame len+10, with data from index 8.
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 5);
		Command[3] = 0x44;
		Command[4] = 0x34;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		CopyArray(Command, 8, Data, 0, len);
		
		Command[len + 8] = 03;
		Command[len + 9] = CalXOR(Command, len + 10);
		
		M100_Serial_TZ.SendData(Command, len + 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	写保护位
	public synchronized int M100_Sle4428WriteP(int addr, byte len, byte[] Data)
	{
		// Sub '5'. Same layout as the write.
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 5);
		Command[3] = 0x44;
		Command[4] = 0x35;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		CopyArray(Command, 8, Data, 0, len);
		
		Command[len + 8] = 03;
		Command[len + 9] = CalXOR(Command, len + 10);
		
		M100_Serial_TZ.SendData(Command, len + 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	更新校验密钥
	public synchronized int M100_Sle4428ChangePWD(byte[] pwd)
	{
		// Sub '6' with two new password bytes.
		byte []Command = new byte[9];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x04;
		Command[3] = 0x44;
		Command[4] = 0x36;
		
		CopyArray(Command, 5, pwd, 0, 2);
		
		Command[7] = 03;
		Command[8] = CalXOR(Command, 9);
		
		M100_Serial_TZ.SendData(Command, 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//=====================  sle4428 end  ===============
	
	//=====================  barCode ===================
	// 扫描条形码
	public synchronized int M100_ReadBarcode(byte[] Data)
	{
		// Command 0x49 sub '0', byte for byte the frame M100_15693GetUid sends. ReturnLen-8 data
		// bytes from reply[6] go to Data. The 30-byte reply buffer makes CommandEX reject any
		// reply longer than 30 bytes with Bad_ReceiveData_Len.
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[30];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x49;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 6);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, ReturnLen[0] - 8);
		
		return M100_Serial_TZ.OK;
	}
	// =========================barcode  end===================
	// =============================== EOT =================================================
	// 发送Eot
	public synchronized int M100_Eot()
	{
		// Sends EOT, then polls without sleeping until input arrives or the clock's second field
		// has moved on by 50, and expects EOT back as the one-byte answer. A timeout, or any other
		// byte in the answer, gives ERR.
		byte [] ReceiveData = new byte[2];
	    int ret;
		ret = M100_Serial_TZ.SendByte((byte)4); //发送EOT
		if(ret != M100_Serial_TZ.OK)
			return ret;
		
		Time t =new Time();
		t.setToNow();                                     //取系统时间。
		int sec = t.second;

		int i = 0;
		
		int[] reTimeOutFlag=new int[1];
		

		main_for:for(i = 0; ;i++)
		{
			/* 当有数据进入接收缓冲区时，跳出循环。 */
			if(M100_Serial_TZ.InQueCount() > 0)//判断接收缓冲区是否为空
			{
				reTimeOutFlag[0]=0;
				break main_for;
			}

			/* 检测是否超时 */
			Time t1 =new Time();
			t1.setToNow();                                     //取系统时间。
			int sec1 = t1.second;

			if (sec1-sec>=50)
			{
				reTimeOutFlag[0]=1;
				break main_for;
			}
		}
		
		// 超时
		if(reTimeOutFlag[0]==1)
		{
			return M100_Serial_TZ.ERR;
		}

		ret = M100_Serial_TZ.ReceiveByte(ReceiveData); //接收应答
		
		if(ret != M100_Serial_TZ.OK)
			return ret;
		
		if(ReceiveData[0] != 4)
			return M100_Serial_TZ.ERR;
		
		return M100_Serial_TZ.OK;
	}
	// =============================== EOT =============================================
	
	
	// =============================== CPU Card =================================
	//M100_CPUCardPowerOn 
	public synchronized int M100_CPUCardPowerOn(byte[] Data)
	{
		// Command 0x47 sub '0'. ReturnLen-8 reply bytes from index 6 go to Data, which must hold
		// them.
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x47;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, ReturnLen[0] - 8);
		
		return M100_Serial_TZ.OK;
	}
	
	// ============================= CPUAPDU ================================
	public synchronized int M100_CPUAPDU(byte cid, int len, byte[] apduCommand, 
			byte[] statusWord, byte[] exdata, int[] exdataLen)
	{
		// APDU exchange through command 0x47 sub '3'. The length is len+5 (command, sub-command,
		// cid, two APDU length bytes) and the frame len+10. statusWord[0] gets reply byte 6. The
		// card's answer is read from byte 7 on, tmpLen-4 bytes, where tmpLen is the frame's own
		// 16-bit length field. exdata and exdataLen are written only when tmpLen exceeds 4.
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = (byte) ((len + 5) / 256);
		Command[2] = (byte) ((len + 5) % 256);
		
		Command[3] = 0x47;
		Command[4] = 0x33;
		Command[5] = cid;
		
		Command[6] = (byte) (len / 256);
		Command[7] = (byte) (len % 256);
		
		CopyArray(Command, 8, apduCommand, 0, len);
		
		Command[len+8] = 03;
		Command[len+9] = CalXOR(Command, len+10);
		
		M100_Serial_TZ.SendData(Command, len+10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
		
		statusWord[0] = ReceiveData[6];
		
		int tmpLen=0;///长度
		// Unsigned decode of the frame length. Example: 0x00 0x0E gives 14, so 10 answer bytes are
		// copied from reply[7..16].
		if (ReceiveData[1]>=0 && ReceiveData[2] >=0)
		{
			tmpLen=ReceiveData[1]*256+ReceiveData[2];
		}
		else if (ReceiveData[1]>=0 && ReceiveData[2] <0)
		{
			tmpLen=ReceiveData[1]*256+(ReceiveData[2]+256);
		}
		else if (ReceiveData[1]<0 && ReceiveData[2] >=0)
		{
			tmpLen=(ReceiveData[1]+256)*256+ReceiveData[2];
		}
		else if (ReceiveData[1]<0 && ReceiveData[2] <0)
		{
			tmpLen=(ReceiveData[1]+256)*256+(ReceiveData[2]+256);
			
		}
		System.out.println("tmpLen = "+tmpLen);
		if (tmpLen>4)
		{
			if (tmpLen - 4 > ReceiveData.length - 7 || tmpLen - 4 > exdata.length)
				return M100_Serial_TZ.ERR;
			exdataLen[0]=tmpLen-4;
			System.out.println("_exdataLen[0] = " + exdataLen[0]);
			for (int i = 0; i < exdataLen[0]; i++) {
				exdata[i]=ReceiveData[i+7];
			}
		}
		
		return M100_Serial_TZ.OK;
	}
	
	// =========================== TestCMD ==========================
	public synchronized int M100_TestCmd(byte[] Data)
	{
		// Writes a fixed seven-byte frame with 0x92 as command and sub-command and 0x03 in the
		// checksum position, then returns OK without waiting for a reply. The next SendData drains
		// anything the module sends back.
		byte[] Command = new byte[7];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = (byte) 0x92;
		Command[4] = (byte) 0x92;
		
		Command[5] = 0x03;
		Command[6] = 0x03;
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		return M100_Serial_TZ.OK;
	}
	
	// ========================================t=0=============================================================================
	// 选择社保应用
	public synchronized int M100_SelectSocialSecurityApp()
	{
		// SELECT by name (00 A4 04 00, Lc 15) with the 15 name bytes below, sent through the T0
		// exchange. Success needs the answer to end in 90 00.
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[20];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xA4;//instraction
		apduCommand[2] = 0x04;//p1
		apduCommand[3] = 0;//p2
		apduCommand[4] = 0x0F;//len
		
		apduCommand[5] = 0x73;//s
		apduCommand[6] = 0x78;//x
		apduCommand[7] = 0x31;//1
		apduCommand[8] = 0x2E;//.
		
		apduCommand[9] = 0x73;//s
		apduCommand[10] = 0x68;//h
		apduCommand[11] = 0x2E;//.
		apduCommand[12] = (byte)0xC9;//ssp
		
		apduCommand[13] = (byte)0xE7;
		apduCommand[14] = (byte)0xBB;
		apduCommand[15] = (byte)0xE1;
		apduCommand[16] = (byte)0xB1;
		
		apduCommand[17] = (byte)0xA3;
		apduCommand[18] = (byte)0xD5;
		apduCommand[19] = (byte)0xCF;
		
		int sendLen = 5 + 15;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			int leng = ReturnLen[0];
			// SW1 0x90 is -112 as a Java byte, and adding 256 gives 144 = 0x90. A positive byte
			// plus 256 cannot reach 0x90, so only that byte passes.
			if ((ReceiveData[leng-2]+256)==0x90 && ReceiveData[leng-1]==0)
			{
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
		
	}
	
	// 选择社保卡的DF层数据
	public synchronized int M100_SelectSocialSecurityDataFile()
	{
		
		// SELECT (00 A4 02 00, Lc 2) of a two-byte file identifier, with the same status check as
		// the application select.
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[7];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xA4;//instraction
		apduCommand[2] = 0x02;//p1
		apduCommand[3] = 0;//p2
		apduCommand[4] = 0x02;//len
		
		apduCommand[5] = (byte)0xEF;//EF05
		apduCommand[6] = 0x05;
		
		int sendLen = 5 + 2;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			int leng = ReturnLen[0];
			if ((ReceiveData[leng-2]+256)==0x90 && ReceiveData[leng-1]==0)
			{
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
		
	}
	
	// 选择基本DF层
	public synchronized int M100_SelectSocialSecurityBasicFile()
	{
		// Same select as M100_SelectSocialSecurityDataFile with the other file identifier.
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[7];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xA4;//instraction
		apduCommand[2] = 0x02;//p1
		apduCommand[3] = 0;//p2
		apduCommand[4] = 0x02;//len
		
		apduCommand[5] = (byte)0xEF;//EF06
		apduCommand[6] = 0x06;
		
		int sendLen = 5 + 2;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			int leng = ReturnLen[0];
			if ((ReceiveData[leng-2]+256)==0x90 && ReceiveData[leng-1]==0)
			{
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
	}
	// 读取社保卡ID
	public synchronized int M100_ReadSocialSecurityCardID(byte[] SecurityCardID)
	{
		// READ RECORD 7 with P2 0x04 and Le 11. The answer should be 11 bytes plus status, so the
		// status is checked at 11 and 12. The record is a tag byte, a length byte and the value,
		// and response[1] value bytes from index 2 go to SecurityCardID.
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[5];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xB2;//instraction
		apduCommand[2] = 0x07;//p1
		apduCommand[3] = 0x04;//p2
		apduCommand[4] = 0x0B;//len
		

		int sendLen = 5;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			if ((ReceiveData[11]+256)==0x90 && ReceiveData[12]==0)
			{
				CopyArray(SecurityCardID, 0, ReceiveData, 2, ReceiveData[1]);
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
	}
	
	/**
	 *@param byte[] CardID 
	 *@functionality Read the ID number of social security card
	 *@return error code
	 * */
	public synchronized int M100_ReadSocialSecurityIDNum(byte[] CardID)
	{
		// READ RECORD 1 with Le 0x14 (20). Status is expected at 20 and 21, and the value is
		// copied from index 2 for response[1] bytes.
		int result = 0;
		byte[] command = new byte[5];
		byte[] response = new byte[500];
		int[] response_len = new int[2];
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x01;
		command[3] = 0x04;
		command[4] = 0x14;
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == OK)//TURE
		{
			if((((response[20]+256)==0x90)&&(response[21]==0)))
			{
				CopyArray(CardID, 0, response, 2, response[1]);
				return OK;
			}
			else
			{
				return APDUCMDFAILED;
			}
		}
		else//FALSE
		{
			return result;
		}
	}
	/**
	 *@param byte[] Name 
	 *@functionality Read name from social seccurity card
	 *@return error code
	 * */
	 
	public synchronized int M100_ReadSocialSecurityName(byte[] Name)
	{
		// READ RECORD 2 with Le 0x20 (32). Status is expected at 32 and 33, and the value is
		// copied from index 2 for response[1] bytes.
		int result = 0;
		byte[] command = new byte[5];
		byte[] response = new byte[500];
		int[] response_len = new int[2];
		
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x02;
		command[3] = 0x04;
		command[4] = 0x20;
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == OK)//TURE
		{		
			if((((response[32]+256)==0x90)&&(response[33]==0)))
			{
				CopyArray(Name, 0, response, 2, response[1]);
				return OK;
			}
			else
			{
				return APDUCMDFAILED;
			}
		}
		else//FALSE
		{
			return result;
		}
	}
	
	/**
	 *@param byte[] Gender 
	 *@functionality Read the gender from CPU card
	 *@return error code
	 **/
		public synchronized int M100_ReadSocialSecurityGender(byte[] Gender)
		{
			// READ RECORD 3 with Le 3. Status is expected at 3 and 4, and the single value byte
			// sits at index 2, after tag and length.
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x03;
			command[3] = 0x04;
			command[4] = 0x03;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
				if((((response[3]+256)==0x90)&&(response[4]==0)))
				{
					Gender[0] = response[2];
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			
			}
			else//FALSE
			{
				return result;
			}
			
		}

	/**
	 *@param byte[] Nation 
	 *@functionality Read clause NATION from social security card
	 *@return error code
	 **/
		public synchronized int M100_ReadSocialSecurityNation(byte[] Nation)
		{
			// READ RECORD 4 with Le 5. Status is checked at 3 and 4, and the value byte is taken
			// from index 2.
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x04;
			command[3] = 0x04;
			command[4] = 0x05;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
			
				if((((response[3]+256)==0x90)&&(response[4]==0)))
				{
					Nation[0] = response[2];
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
				
			}
			else//FALSE
			{
				return result;
			}
			
		}
	/**
	 *@param byte[] Regional 
	 *@functionality Read social security care area code from social security card
	 *@return error code
	 **/
		public synchronized int M100_ReadSocialSecurityRegional(byte[] Regional)
		{
			// READ RECORD 5 with Le 5. Status is expected at 5 and 6, and three value bytes are
			// copied from index 2.
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x05;
			command[3] = 0x04;
			command[4] = 0x05;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
				
				if((((response[5]+256)==0x90)&&(response[6]==0)))
				{
					CopyArray(Regional,0,response,2,3);
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			}
			else//FALSE
			{
				return result;
			}
		}
		
		/**
		 *@param byte[] BirthDay 
		 *@functionality Read social security card user's birthday
		 *@return error code
		 **/
		public synchronized int M100_ReadSocialSecurityBirthDay(byte[] BirthDay)
		{
			// READ RECORD 6 with Le 6. Status is expected at 6 and 7, and four value bytes are
			// copied from index 2.
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x06;
			command[3] = 0x04;
			command[4] = 0x06;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
			
				if((((response[6]+256)==0x90)&&(response[7]==0)))
				{
					CopyArray(BirthDay, 0, response, 2, 4);
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
				
			}
			else//FALSE
			{
				return result;
			}
			
		}
		
		/**
		 * READ RECORD 1 with Le 0x10. The status is checked at the end of the answer, and 16 bytes
		 * from index 2 go to CardIDCode.
		 */
		public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] CardIDCode)
		{
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x01;
			command[3] = 0x04;
			command[4] = 0x10;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{
				if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
				{
					CopyArray(CardIDCode, 0, response, 2, 0x10);
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			}
			else//FALSE
			{
				return result;
			}
		}
		
		/**
		 *@param byte[] Name 
		 *@functionality Read info from social security card 
		 *@return error code
		 **/
		public synchronized int M100_ReadSocialSecurityInfo(byte[] Name,byte[] Address,byte[] Gender,byte[] Nation,
				byte[] Regional,byte[] BirthDay)
		{
			// Sends a four-byte READ RECORD (record 1, P2 0x05, no Le) and splits the answer at
			// fixed positions. A 71-byte answer is name (tag 08, 18 bytes), address (09, 30),
			// gender (0A, 1), nation (0B, 1), region (0C, 3) and birthday (0D, 4), each behind tag
			// and length bytes, then SW. A 93-byte answer adds a 22-byte record tagged 0x4E at
			// offset 52, which moves the last four fields by 22. Any other size returns OK with
			// nothing written.
			int result = 0;
			byte[] command = new byte[4];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x01;
			command[3] = 0x05;
			int[] response_len = new int[2];
			byte[] response = new byte[500];
			
			result = M100_CPUT0APDU(4, command, response, response_len);
			if(result == OK)//TURE
			{
				
				if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
				{
					// Each field is copied only when its tag byte sits at the expected offset; a
					// missing tag leaves that output untouched.
					if(response_len[0] == 71)
					{	
						if(response[0] == 0x08)
						{			
							CopyArray(Name,0,response,2,18);
						}
						if(response[20] == 0x09)
						{			
							CopyArray(Address,0,response,22,30);
						}
						if(response[52] == 0x0A)
						{			
							Gender[0] = response[54];
							if(response[55] == 0x0B)
							{			
								Nation[0] = response[57];
							}
							if(response[58] == 0x0C)
							{	
								CopyArray(Regional,0,response,60,3);
							}
							if(response[63] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,65,4);
							}
								
						}
						else if(response[52] == 0x4E)
						{	
							if(response[74] == 0x0A)
							{			
								Gender[0] = response[76];
							}
							if(response[77] == 0x0B)
							{			
								Nation[0] = response[79];
							}
							if(response[80] == 0x0C)
							{	
								CopyArray(Regional,0,response,82,3);
							}
							if(response[85] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,87,4);
							}
							
						}
				
					}
					else if(response_len[0] == 93)
					{
						if(response[0] == 0x08)
						{			
							CopyArray(Name,0,response,2,18);
						}
						if(response[20] == 0x09)
						{			
							CopyArray(Address,0,response,22,30);
						}
						if(response[52] ==0x4E)
						{
							if(response[74] == 0x0A)
							{			
								Gender[0] = response[76];
								
							}
							if(response[77] == 0x0B)
							{			
								Nation[0] = response[79];
							}
							if(response[80] == 0x0C)
							{	
								CopyArray(Regional,0,response,82,3);
							}
							if(response[85] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,87,4);
							}
							
						}
						else if(response[52] == 0x0A)
						{	
							Gender[0] = response[54];
							if(response[55] == 0x0B)
							{			
								Nation[0] = response[57];
							}
							if(response[58] == 0x0C)
							{	
								CopyArray(Regional,0,response,60,3);
							}
							if(response[63] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,65,4);
							}
							
						}
					
					}
					
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			}
			else//FALSE
			{
				return result;
			}
		}
						
		
		

	/**
	 *@functionality Auto read info from CPU card
	 *@return error code
	 **/
	public synchronized int M100_AutoReadSocialSecurityInfo(byte[] Name,byte[] Address,byte[] Gender,byte[] Nation,
			byte[] Regional,byte[] BirthDay)
	{

		// Full read: cold reset, 60 ms pause, require reset state 0x30, select the application,
		// select the basic file, then M100_ReadSocialSecurityInfo. The card is powered off at the
		// end whatever the result, except on the wrong-state return, which leaves it powered.
		int result = 0;
			
		byte[] DefaultTestRes   = new byte[2];								  						  
		byte[] DefaultTestDate  = new byte[500];													  
		byte[] Length			= new byte[2];							  					  
		
		// Arguments are in reset order: Length receives the state byte, DefaultTestDate the reset
		// answer, and DefaultTestRes its length.
		result = M100_CpuCardColdReset(Length,DefaultTestDate,DefaultTestRes);
		if(result == OK)
		{
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(Length[0] != 0x30)//证卡类型不是MF卡
			{
				return APDUCMDFAILED_WrongCardType;
			}
			
			result = M100_SelectSocialSecurityApp();
			
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(result != OK)
			{
				return result;
			}
			result= M100_SelectSocialSecurityBasicFile();
			if(result != OK)
			{
				return result;
			}
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			result = M100_ReadSocialSecurityInfo(Name,Address,Gender,Nation,Regional,BirthDay);
			
		}
		
		M100_CpuCardPowerOff();
		
		return result;
	}
					
	/**
	 *@param byte[] CardID 
	 *@functionality Auto read the ID of social security card
	 *@return error code
	 **/
	public synchronized int M100_AutoReadSocialSecurityCardID(byte[] CardID)
	{
		// Same sequence as M100_AutoReadSocialSecurityInfo, but it selects the data file and reads
		// with M100_ReadSocialSecurityCardID; the same power-off rule applies.
		int result = 0;
		
		byte[] DefaultTestRes   = new byte[2];								  						  
		byte[] DefaultTestDate  = new byte[500];													  
		byte[] Length			= new byte[2];							  					  
		
		result = M100_CpuCardColdReset(Length,DefaultTestDate,DefaultTestRes);
		if(result == OK)
		{
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(Length[0] != 0x30)//证卡类型不是MF卡
			{
				return APDUCMDFAILED_WrongCardType;
			}
			
			result = M100_SelectSocialSecurityApp();
			
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(result == OK)
			{
				result= M100_SelectSocialSecurityDataFile();
				if(result == OK)
				{
					try {
						Thread.sleep(60);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					result = M100_ReadSocialSecurityCardID(CardID);
					
				}
			}
			
		}
		
		
		M100_CpuCardPowerOff();
		return result;
		
	}
	
	/**
	 *@param byte[] CardIDCode 
	 *@functionality Auto read the ID code of social security card
	 *@return error code
	 **/
	public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] CardIDCode)
	{
		// Same sequence with 30 ms pauses, ending in M100_ReadSocialSecurityCardIDCode.
		int result = 0;
		
		byte[] DefaultTestRes   = new byte[2];								  						  
		byte[] DefaultTestDate  = new byte[500];													  
		byte[] Length			= new byte[2];							  					  
		
		result = M100_CpuCardColdReset(Length,DefaultTestDate,DefaultTestRes);
		if(result == OK)
		{			
			try {
				Thread.sleep(30);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(Length[0] != 0x30)//证卡类型不是MF卡
			{
				return APDUCMDFAILED_WrongCardType;
			}
			
			result = M100_SelectSocialSecurityApp();
			
			try {
				Thread.sleep(30);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(result == OK)
			{
				result= M100_SelectSocialSecurityDataFile();
				if(result == OK)
				{
					try {
						Thread.sleep(30);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					
					result = M100_ReadSocialSecurityCardIDCode(CardIDCode);
					
				}
			}
			
		}
		
		M100_CpuCardPowerOff();
		return result;
		
	}
	
	/**
	 *@functionality Select the payment system environment "1PAY.SYS.DDF01"
	 *@return error code
	 **/
	public synchronized int M100_SelectPSE()
	{
		// SELECT by name of the 14-byte name in the command, sent through the T0 exchange; only 19
		// of the 22 command bytes go out. A status other than 90 00 is reported as
		// APDUCMDFAILED_WrongCardType.
		int result = 0;
		byte[] command = new byte[22];
		command[0] = 0x00;
		command[1] = (byte)0xA4;
		command[2] = 0x04;
		command[3] = 0x00;
		command[4] = 0x0E;
		command[5] = 0x31;
		command[6] = 0x50;
		command[7] = 0x41;
		command[8] = 0x59;
		command[9] = 0x2E;
		command[10] = 0x53;
		command[11] = 0x59;
		command[12] = 0x53;
		command[13] = 0x2E;
		command[14] = 0x44;
		command[15] = 0x44;
		command[16] = 0x46;
		command[17] = 0x30;
		command[18] = 0x31;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(19, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Select the payment system environment "1PAY.SYS.DDF01" on a type A card
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeASelectPSE()
	{
		// Same select sent through M100_CPUAPDU with cid 0; the status check reads the answer
		// length that call leaves in response_len.
		int result = 0;
		byte[] command = new byte[22];
		command[0] = 0x00;
		command[1] = (byte)0xA4;
		command[2] = 0x04;
		command[3] = 0x00;
		command[4] = 0x0E;
		command[5] = 0x31;
		command[6] = 0x50;
		command[7] = 0x41;
		command[8] = 0x59;
		command[9] = 0x2E;
		command[10] = 0x53;
		command[11] = 0x59;
		command[12] = 0x53;
		command[13] = 0x2E;
		command[14] = 0x44;
		command[15] = 0x44;
		command[16] = 0x46;
		command[17] = 0x30;
		command[18] = 0x31;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 19, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Read the first record of the PSE directory file
	 *@return error code
	 **/
	public synchronized int M100_ReadPSEDirFile()
	{
		// READ RECORD 1 with P2 0x0C (SFI 1, read by number) and Le 0. Only the status is checked,
		// and the record is discarded.
		int result = 0;
		byte[] command = new byte[7];
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x01;
		command[3] = 0x0C;
		command[4] = 0x00;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Read the first record of the PSE directory file on a type A card
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAReadPSEDirFile()
	{
		// M100_ReadPSEDirFile sent through M100_CPUAPDU with cid 0.
		int result = 0;
		byte[] command = new byte[7];
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x01;
		command[3] = 0x0C;
		command[4] = 0x00;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 5, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Select the ADF A000000333010101
	 *@return error code
	 **/
	public synchronized int M100_SelectADFFile()
	{
		// SELECT by name of the eight-byte AID in the command, 13 bytes sent through the T0
		// exchange.
		int result = 0;
		byte[] command = {0x00, (byte)0xA4, 0x04, 0x00, 0x08, (byte)0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(13, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Select the ADF A000000333010101 on a type A card
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeASelectADFFile()
	{
		// M100_SelectADFFile sent through M100_CPUAPDU with cid 0.
		int result = 0;
		byte[] command = {0x00, (byte)0xA4, 0x04, 0x00, 0x08, (byte)0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 13, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Send GET PROCESSING OPTIONS
	 *@return error code
	 **/
	public synchronized int M100_GPOCMD()
	{
		// GET PROCESSING OPTIONS (80 A8) with a fixed 11-byte data field under tag 83, 16 bytes
		// through the T0 exchange; success needs 90 00.
		int result = 0;
		byte[] command = {(byte)0x80, (byte)0xA8, 0x00, 0x00, 0x0B, (byte)0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(16, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Send GET PROCESSING OPTIONS to a type A card; the status word is not checked
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAGPOCMD()
	{
		// Same GPO through M100_CPUAPDU; it returns OK as soon as the exchange succeeds, without
		// checking the card's status word.
		int result = 0;
		byte[] command = {(byte)0x80, (byte)0xA8, 0x00, 0x00, 0x0B, (byte)0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 16, command, new byte[2], response, response_len);
		if(result == 0)
		{
			return OK;
		}
		return result;
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read record 1 of SFI 1 and extract the card number from tag 0x57
	 *@return error code
	 **/
	public synchronized int M100_ReadRecordFile(int[] CardNumLen, byte[] CardNum)
	{
		// READ RECORD 1 of SFI 1, then finds the first byte 0x57 and copies the track-2 bytes
		// after its length byte into CardNum, stopping at the separator nibble D. CardNumLen[0]
		// counts digits: two per whole byte and one for a byte whose low nibble is D. If no 0x57
		// is found, tagPos stays 0 and the length is read from response[1].
		int result = 0;
		byte[] command = {0x00, (byte)0xB2, 0x01, 0x0C, 0x00};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				// locate tag 0x57 (track 2 equivalent data)
				int index = 0;
				int tagPos = 0;
				int received = response_len[0];
				while(index < response_len[0] - 1)
				{
					if(response[index] == 0x57)
					{
						tagPos = index;
						break;
					}
					index++;
				}
				// response_len is reused here for the tag length; the real answer length was saved
				// in received.
				response_len[0] = response[tagPos + 1];
				// length counted in digits, stops at separator 'D' or padding 'F'
				int digits = 0;
				// Example: 57 13 12 34 56 78 90 12 34 D2 ... copies seven bytes, counts 14 digits,
				// and stops at D2 because its high nibble is D. Bytes 12 3D instead give 2 + 1 = 3
				// digits and stop after 3D.
				for(int k = 0; k < response_len[0] && tagPos + 2 + k < received && tagPos + 2 + k < response.length && k < CardNum.length; k++)
				{
					byte b = response[tagPos + 2 + k];
					if((b & 0xF0) == 0xD0)
					{
						break;
					}
					if((b & 0x0F) == 0x0D)
					{
						CardNum[k] = b;
						digits++;
						break;
					}
					CardNum[k] = b;
					digits += 2;
				}
				CardNumLen[0] = digits;
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read record 1 of SFI 1 of a type A card and extract the card number from tag 0x57
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAReadRecordFile(int[] CardNumLen, byte[] CardNum)
	{
		// Same parsing as M100_ReadRecordFile, with the read sent through M100_CPUAPDU.
		int result = 0;
		byte[] command = {0x00, (byte)0xB2, 0x01, 0x0C, 0x00};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 5, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				// locate tag 0x57 (track 2 equivalent data)
				int index = 0;
				int tagPos = 0;
				int received = response_len[0];
				while(index < response_len[0] - 1)
				{
					if(response[index] == 0x57)
					{
						tagPos = index;
						break;
					}
					index++;
				}
				response_len[0] = response[tagPos + 1];
				// length counted in digits, stops at separator 'D' or padding 'F'
				int digits = 0;
				for(int k = 0; k < response_len[0] && tagPos + 2 + k < received && tagPos + 2 + k < response.length && k < CardNum.length; k++)
				{
					byte b = response[tagPos + 2 + k];
					if((b & 0xF0) == 0xD0)
					{
						break;
					}
					if((b & 0x0F) == 0x0D)
					{
						CardNum[k] = b;
						digits++;
						break;
					}
					CardNum[k] = b;
					digits += 2;
				}
				CardNumLen[0] = digits;
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read the bank card number from an IC card through the PBOC flow
	 *@return error code
	 **/
	public synchronized int M100_ReadICCardNum(int[] CardNumLen, byte[] CardNum)
	{
		// Runs the T0 PBOC flow up to reading the application records and returns the track-2
		// bytes collected in Track_2Data. The steps return distinct codes: -1 wrong reset state, 1
		// PSE and AID, 2 ADF select, 3 GPO, 4 record reads. MeoneyType is set to 0x60 first, for
		// tag 9C. Only the success path powers the card off.
		int result = 0;
		byte[] Buffer = new byte[1024];
		byte[] AID = new byte[100];
		byte[] AID_FCI_DATA = new byte[100];
		byte[] AID_Other_DATA = new byte[100];
		byte[] ADF_FCI_DATA = new byte[100];
		byte[] AIDCopy = new byte[30];
		int[] adfdatalen = new int[2];
		int[] length = new int[2];
		byte[] Length = new byte[2];
		byte[] DefaultTestRes = new byte[2];
		MeoneyType = 0x60;
		result = M100_CpuCardColdReset(Length, Buffer, DefaultTestRes);
		if(result != OK)
		{
			return result;
		}
		if(Length[0] != 0x30)
		{
			return -1;
		}
		if(CardPBOCGetPSEAID(AID, AID_FCI_DATA, AID_Other_DATA, length) != OK)
		{
			return 1;
		}
		CopyArray(AIDCopy, 0, AID, 0, length[0]);
		if(CardPBOCSelectADF(AID, length[0], ADF_FCI_DATA, adfdatalen) != OK)
		{
			return 2;
		}
		// Buffer held the reset answer; it is cleared before it receives the AFL from GPO.
		InitArray(Buffer);
		if(CardPBOCGetProOption(ADF_FCI_DATA, adfdatalen[0], Buffer, length) != OK)
		{
			return 3;
		}
		if(CardPBOCReadAppData(Buffer, length[0]) != OK)
		{
			return 4;
		}
		// Track_2Data and Track_2length are static; they hold whatever the last tag 57 match in
		// ReadAFLRecordFile stored.
		CopyArray(CardNum, 0, Track_2Data, 0, Track_2length);
		CardNumLen[0] = Track_2length;
		M100_CpuCardPowerOff();
		return OK;
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read the bank card number from a type A IC card through the PBOC flow
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAReadICCardNum(int[] CardNumLen, byte[] CardNum)
	{
		// Same flow with the TypeA helpers. The card is powered on with M100_CPUCardPowerOn
		// instead of a cold reset, each failing step returns its own code, and the card is not
		// powered off.
		int result = 0;
		byte[] Buffer = new byte[1024];
		byte[] AID = new byte[100];
		byte[] AID_FCI_DATA = new byte[100];
		byte[] AID_Other_DATA = new byte[100];
		byte[] ADF_FCI_DATA = new byte[100];
		byte[] AIDCopy = new byte[30];
		int[] adfdatalen = new int[2];
		int[] length = new int[2];
		result = M100_CPUCardPowerOn(Buffer);
		if(result != OK)
		{
			return result;
		}
		result = TypeACardPBOCGetPSEAID(AID, AID_FCI_DATA, AID_Other_DATA, length);
		if(result != OK)
		{
			return result;
		}
		CopyArray(AIDCopy, 0, AID, 0, length[0]);
		result = TypeACardPBOCSelectADF(AID, length[0], ADF_FCI_DATA, adfdatalen);
		if(result != OK)
		{
			return result;
		}
		InitArray(Buffer);
		result = TypeACardPBOCGetProOption(ADF_FCI_DATA, adfdatalen[0], Buffer, length);
		if(result != OK)
		{
			return result;
		}
		result = TypeACardPBOCReadAppData(Buffer, length[0]);
		if(result != OK)
		{
			return result;
		}
		CopyArray(CardNum, 0, Track_2Data, 0, Track_2length);
		CardNumLen[0] = Track_2length;
		return OK;
	}
	
	/**
	 *@param byte[] AID, int aidlen, byte[] response, byte[] responselen 
	 *@functionality Select an application by AID, fetching the reply with GET RESPONSE when the card answers 61xx
	 *@return error code
	 **/
	synchronized int PBOCICSelect(byte[] AID, int aidlen, byte[] response, byte[] responselen)
	{
		// SELECT by name of AID, with the answer in response. If the card answers with just 61 xx,
		// a GET RESPONSE with Le xx fetches the data into the same buffer. Success needs 90 00 at
		// the end, and responselen[0] then gets the answer length, SW included, cast to a byte.
		int result = 0;
		byte[] command = new byte[128];
		int[] response_len = new int[2];
		InitArray(command);
		command[0] = 0x00;
		command[1] = (byte)0xA4;
		command[2] = 0x04;
		command[3] = 0x00;
		command[4] = (byte)aidlen;
		CopyArray(command, 5, AID, 0, aidlen);
		result = M100_CPUT0APDU(aidlen + 5, command, response, response_len);
		if(result != OK)
		{
			return result;
		}
		// Exactly two answer bytes starting with 0x61 mean data is waiting on the card, and xx is
		// how many bytes to request.
		if(response[0] == 0x61 && response_len[0] == 2)
		{
			command[0] = 0x00;
			command[1] = (byte)0xC0;
			command[2] = 0x00;
			command[3] = 0x00;
			command[4] = response[1];
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result != OK)
			{
				return result;
			}
		}
		int len = response_len[0];
		if((((response[len-2]+256)==0x90)&&(response[len-1]==0)))
		{
			responselen[0] = (byte)len;
			return OK;
		}
		return APDUCMDFAILED;
	}

	/**
	 * Counterpart of PBOCICSelect sent through M100_CPUAPDU with cid 0. The answer goes to PDOL,
	 * its length comes from Sw_Len, and a 61 xx answer is handled the same way.
	 */
	synchronized int TypeAPBOCICSelect(byte[] AID,int AIDlength,byte[] PDOL,byte[] PDOLLen)
	{
		int ret;
		int[] Sw_Len = new int[2];
		byte[] SW_Data = new byte[2];
		byte[] M100_APDU_Cmd_Buf = new byte[128];
		InitArray(M100_APDU_Cmd_Buf);
		M100_APDU_Cmd_Buf[0] = 0x00;									//CLA
		M100_APDU_Cmd_Buf[1] = (byte) 0xa4;										//INS
		M100_APDU_Cmd_Buf[2] = 0x04;										//P1
		M100_APDU_Cmd_Buf[3] = 0x00;
		M100_APDU_Cmd_Buf[4] = (byte) AIDlength;					//P3
		CopyArray(M100_APDU_Cmd_Buf,5,AID,0,AIDlength);

		//     执行用户选择的操作
		ret = M100_CPUAPDU((byte)0, AIDlength+5,M100_APDU_Cmd_Buf,SW_Data,PDOL, Sw_Len);
		if (ret != OK)  //CPU APDU执行失败！
			return ret;
		if (PDOL[0] == 0x61)
		{
			if (Sw_Len[0] == 2)
			{
				//send GET RESPONSE: 00 C0 00 00 xx
				M100_APDU_Cmd_Buf[0] = 0x00;								//CLA
				M100_APDU_Cmd_Buf[1] = (byte) 0xc0;									//INS
				M100_APDU_Cmd_Buf[2] = 0x00;									//P1
				M100_APDU_Cmd_Buf[3] = 0x00;
				M100_APDU_Cmd_Buf[4] = PDOL[1];					//P3
				// Cpu Apdu Transmit....
				ret = M100_CPUAPDU((byte)0, 5,M100_APDU_Cmd_Buf,SW_Data,PDOL, Sw_Len);
				if (ret != OK)
					return ret;
			}
		}

		//*  检验状态码:9000表示执行成功,其他失败.


		if ((PDOL[Sw_Len[0] - 2] + 256 == 0x90) && (PDOL[Sw_Len[0] - 1] == 0x00))
		{
			// The length is handed back in a single byte, like PBOCICSelect does.
			PDOLLen[0] = (byte)(Sw_Len[0]);
			return OK;
		}
		else
			return APDUCMDFAILED;				//  卡片执行失败

	}



	/**
	 * Finds a tag in a raw answer and copies its value. Tags 0x01..0xFE match one byte and
	 * 0x100..0xFFFF two consecutive bytes; any other value returns -1. The search walks bytes
	 * rather than TLV structure, so the first matching byte whose length keeps the value inside
	 * cmd_len and Data wins. Example: tag 0x88 in ... 88 01 02 ... copies one byte, 0x02, and sets
	 * datalen to 1.
	 */
	synchronized int PBOC_GET_Tip(byte[] cmd_buf,int cmd_len,int offset,byte[] Data,int[] datalen)
	{
		int i = 0,tempi = 0;
		byte h_4f = 0, l_4f=0;
		//tag只能是两个字节或者一个字节的值
		if (offset > 0 && offset < 0xff)
		{
			for (i = 0; i < cmd_len; i++)
			{
				// A byte such as 0x88 comes in as -120, and adding 256 turns it back into 136
				// before the comparison with offset.
				tempi = cmd_buf[i];
				if (tempi < 0)
				{
					tempi += 256;
					if (tempi == offset)
					{
						tempi = cmd_buf[i + 1];
						if (tempi < 0)
							tempi +=256;
						if (i + 2 + tempi <= cmd_len && tempi <= Data.length)
						{
							CopyArray(Data, 0, cmd_buf, i + 2, tempi);
							datalen[0] = tempi;
							return OK;
						}
					}
				}
				else
				{
					if (tempi == offset)
					{
						tempi = cmd_buf[i + 1];
						if (tempi < 0)
							tempi += 256;

						if (i + 2 + tempi <= cmd_len && tempi <= Data.length)
						{
							CopyArray(Data, 0, cmd_buf, i + 2, tempi);
							datalen[0] = tempi;
							return OK;
						}
					}
				}
			}
		}
		else if (offset > 0xff && offset < 0x10000)
		{
			h_4f = (byte)(offset / 0x100);
			l_4f = (byte)(offset % 0x100);
			for (i = 0; i < cmd_len-1; i++)
			{
				if (cmd_buf[i] == h_4f && cmd_buf[i + 1] == l_4f)
				{
					tempi = cmd_buf[i + 2];
					if (tempi < 0)
						tempi += 256;
					if (i + 3 + tempi <= cmd_len && tempi <= Data.length)
					{
						CopyArray(Data, 0, cmd_buf, i + 3, tempi);
						datalen[0] = tempi;
						return OK;
					}
				}
			}
		}
		else
			return -1;
		return -1;
	}
	/**
	 * Fills the first len bytes of data with SecureRandom output and returns OK.
	 */
	synchronized int randomdata(int len,byte[] data)
	{
		int i;
		Random randmun = new SecureRandom();
		for (i = 0; i < len; i++)
		{
			data[i] =(byte) (randmun.nextInt(256));
		}
		return OK;
	}
	/**
	 * Expands a data object list (tag and length pairs) into the values the card asked for,
	 * written one after another to outData. A two-byte tag, whose first byte has its low five bits
	 * set, uses three list bytes; a one-byte tag uses two. Most values are zeros of the listed
	 * length. The cases below insert fixed bytes, RandData, the current time or date, or
	 * MeoneyType. Example: 9F 66 04 9F 02 06 9A 03 gives 4 + 6 + 3 = 13 bytes.
	 */
	synchronized void GetTLVData(byte[] parmetbuf,int buflen,byte[] outData,int[] outlen)
	{
		int len=0;
		int i=0;
		Time timenow = new Time();
		outlen[0] = 0;
		for (i = 0; i < buflen; i++)
		{
			// Low five bits all set (0x9F, 0x5F, 0xDF and so on) marks a two-byte tag.
			if ((parmetbuf[i]&31) == 31)
			{
				len = 0xff&parmetbuf[i];
				if (len == 0x9f)
				{
					// 9F02 and 9F03 get zeros of the listed length.
					if (parmetbuf[i + 1] == 0x02 || parmetbuf[i + 1] == 0x03)
					{
						for (len = 0; len < parmetbuf[i + 2]; len++)
						{
							outData[outlen[0]] = 0x00;
							outlen[0]++;
						}
						i += 2;
						continue;
					}
				}
				// 5F2A and 9F1A always get two fixed bytes, whatever length the list gives.
				if (parmetbuf[i] == 0x5F && parmetbuf[i + 1] == 0x2A)
				{
					outData[outlen[0]++] = 0x01;
					outData[outlen[0]++] = 0x56;
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x1A)
				{
					outData[outlen[0]++] = 0x01;
					outData[outlen[0]++] = 0x56;
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x37)
				{
					// 9F37 takes its bytes from RandData, so it carries whatever that static
					// buffer holds at this moment.
					for (len = 0; len < parmetbuf[i + 2]; len++)
					{
						outData[outlen[0]++] = RandData[len];
					}
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x21)
				{
					// Time goes out as three BCD bytes hh mm ss: hour 14 gives 1*0x10 + 4 = 0x14.
					timenow.setToNow();
					len = timenow.hour;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.minute;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.second;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x4E)
				{
					for (len = 0; len < parmetbuf[i + 2]; len++)
					{
						outData[outlen[0]++] = 0x00;
					}
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x33)
				{
					// 9F33 always gets three fixed bytes.
					outData[outlen[0]++] = (byte)(0x20);
					outData[outlen[0]++] = (byte)(0xA1);
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x7A)
				{
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x66)
				{
					// 9F66 gets one fixed first byte, then zeros for the rest of the listed
					// length.
					outData[outlen[0]++] = (byte)(0x54);
					for (len = 0; len < (parmetbuf[i + 2]- 1); len++)
					{
						outData[outlen[0]++] = (byte)(0x00);
					}
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0xDF) && parmetbuf[i + 1] == 0x60)
				{
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0xDF) && parmetbuf[i + 1] == 0x69)
				{
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				// 未识别的两字节标签: 按长度补零
				for (len = 0; len < parmetbuf[i + 2]; len++)
				{
					outData[outlen[0]++] = 0x00;
				}
				// This i += 2 plus the loop's own i++ skips the two tag bytes and the length byte.
				i += 2;
			}
			else
			{
				if (((0xff&parmetbuf[i]) == 0x95))
				{
					// Tag 95 always gives five bytes, taken from Data_95 after it is set to fixed
					// values.
					Data_95[0] = (byte)0x80;
					Data_95[1] = (byte)0x00;
					Data_95[2] = (byte)0x04;
					Data_95[3] = (byte)0xe8;
					Data_95[4] = (byte)0x00;

					for (len = 0; len < 5; len++)
					{
						outData[outlen[0]++ ] = Data_95[len];
					}
				}
				else if (((0xff&parmetbuf[i]) == 0x9A))
				{
					timenow.setToNow();
					// Time.month counts from 0, hence the +1. The three BCD date bytes are also
					// saved in timearray for CardPBOCReadIcTLV.
					len = timenow.year - 2000;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.month + 1;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.monthDay;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					CopyArray(timearray, 0, outData, outlen[0] - 3, 3);
				}
				else if (((0xff&parmetbuf[i]) == 0x9C))
				{
					outData[outlen[0]++] = MeoneyType;			
				}
				else
				{
					// An unrecognised one-byte tag gets zeros of its listed length.
					for (len = 0; len < parmetbuf[i + 1]; len++)
					{
						outData[outlen[0]++] = 0x00;
					}
				}
				// This i++ plus the loop's own i++ skips the tag and its length byte.
				i++;

			}
		}
	}

	/**
	 * Looks for byte 0x8C followed by a length from 0x13 to 0x1F, copies that many bytes to CDOL1
	 * and records CDOLlength; returns 0 when found and 1 otherwise. 0x8C is -116 as a byte, and
	 * only a negative byte plus 256 can equal 140.
	 */
	synchronized int GetCDOL(byte[] cmd_buf,int cmd_len,byte[] CDOL1)
	{
		int i = 0;
		for (i = 0; i < cmd_len; i++)
		{
			if (cmd_buf[i]+256 == TAG_CDOL1)
			{
				int coudo=0xff&cmd_buf[i + 1];
				if ((coudo > 0x12) && (coudo < 0x20))
				{
					CopyArray(CDOL1, 0, cmd_buf, i + 2, coudo);
					CDOLlength = cmd_buf[i + 1];
					return 0;
				}
			}
		}
		return 1;
	}

	/**
	 * GET DATA (80 CA) for a two-byte tag with Le 0, through the T0 exchange. The answer is tag,
	 * length, value, so the two bytes at index 3 are copied: for the ATC, 9F 36 02 xx yy 90 00
	 * yields xx yy.
	 */
	synchronized int GetCardData(int type,byte[] DOLData)
	{
		byte[] type_h = new byte[2];
		int ret;
		byte[] SEndBuf = new byte[10];
		byte[] RecBuf = new byte[30];
		int[] RecLen = new int[2];
		type_h[0] = (byte)(type / 0x100);
		type_h[1] = (byte)(type % 0x100);
		SEndBuf[0] = (byte) 0x80;
		SEndBuf[1] = (byte)0xCA;
		SEndBuf[2] = type_h[0];
		SEndBuf[3] = type_h[1];
		SEndBuf[4] = 0x00;

		ret = M100_CPUT0APDU(5, SEndBuf,RecBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			CopyArray(DOLData, 0, RecBuf, 3, 2);
			return OK;
		}
	}

	/**
	 * GetCardData sent through M100_CPUAPDU with cid 0.
	 */
	synchronized int TypeAGetCardData(int type,byte[] DOLData)
	{
		byte[] type_h = new byte[2];
		int ret;
		byte[] SEndBuf = new byte[10];
		byte[] RecBuf = new byte[30];
		int[] RecLen = new int[2];
		byte[] apduStatuSW= new byte[2];

		type_h[0] = (byte)(type / 0x100);
		type_h[1] = (byte)(type % 0x100);
		SEndBuf[0] = (byte) 0x80;
		SEndBuf[1] = (byte)0xCA;
		SEndBuf[2] = type_h[0];
		SEndBuf[3] = type_h[1];
		SEndBuf[4] = 0x00;
		ret = M100_CPUAPDU((byte)0, 5, SEndBuf,apduStatuSW,RecBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			CopyArray(DOLData, 0, RecBuf, 3, 2);
			return OK;
		}
	}
	/**
	 * Reads every record named by one 4-byte AFL entry. afl[0] is the SFI already shifted left by
	 * three, and afl[1] and afl[2] are the first and last record. Example: 10 01 03 00 reads
	 * records 1 to 3 of SFI 2 with P2 0x14. From the records it picks up CDOL1, track 2 (tag 57),
	 * 5F34 and 5F24 into the static fields, with a 50 ms pause after each read.
	 */
	synchronized int ReadAFLRecordFile(byte[] afl)
	{
		int RecLen[] = new int[2];
		byte[] RecData = new byte[300];
		byte[] APDULC = new byte[5];
		APDULC[0] = 0x00;
		APDULC[1] = (byte)0xB2;
		int APDUlength=0,ii=0,j;
		int Track_2Bool=0;
		int Five34Bool=0;
		int Five24Bool=0;
		int DOLspan=0x01;
		int statu;
		APDUlength = afl[2] - afl[1] + 1;
		for (ii = 0; ii < APDUlength; ii++)
		{
			APDULC[2] = (byte)(afl[1] + ii);
			// afl[0] already holds SFI<<3, and adding 4 sets the read-by-record-number bits of P2.
			APDULC[3] = (byte)(afl[0]+4);
			APDULC[4] = 0x00;
			statu=M100_CPUT0APDU(5, APDULC, RecData, RecLen);
			if(statu!=OK)
			{
				return statu;
			}
			try {
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
			// Once GetCDOL returns 0, DOLspan stays 0 and later records are not searched for
			// CDOL1.
			if (DOLspan != 0x00)
				DOLspan = GetCDOL(RecData, RecLen[0], CDOL1_Data);
			//获取第二磁道数据
			if (RecData[0] == 0x70 && Track_2Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				byte tmplen=0;
				// j indexes the template value, so a tag at RecData[j+2] has its length at j+3 and
				// its value from j+4.
				for (j = 0; j < RecData[1]; j++)
				{
					if (RecData[j + 2] == 0x57)
					{
						tmplen=RecData[j + 3];
						// The track-2 length must lie between 0x0E and 0x24 and fit in the rest of
						// the template, RecData[1]-j bytes.
						if (tmplen >=0x0e && tmplen <0x25 && ((RecData[1] - j) >= tmplen))
						{
							CopyArray(Track_2Data, 0, RecData, j + 4, RecData[j+3]);
							Track_2length = RecData[j + 3];
							Track_2Bool = 1;
							break;
						}
					}
				}
			}
			//获取5F34标签数据
			if (RecData[0] == 0x70 && Five34Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				for (j = 0; j < RecData[1] && j + 5 < RecData.length; j++)
				{
					if (RecData[j + 2] == 0x5F && RecData[j + 3] == 0x34)
					{				
						int tagLen = RecData[j + 4];
						// A length that is negative, larger than PBOC_5F34, or running past the
						// buffer makes the search go on with the next byte.
						if (tagLen < 0 || tagLen > PBOC_5F34.length || j + 5 + tagLen > RecData.length)
							continue;
						CopyArray(PBOC_5F34, 0, RecData, j + 5, tagLen);
						Five34Bool = 1;
						break;
					}
				}
			}
			//获取5F24标签数据
			if (RecData[0] == 0x70 && Five24Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				for (j = 0; j < RecData[1] && j + 8 <= RecData.length; j++)
				{
					if (RecData[j + 2] == 0x5F && RecData[j + 3] == 0x24)
					{
						// 5F24 is accepted only with length 3.
						if (RecData[j + 4] == 0x03)
						{				
							CopyArray(PBOC_5F24, 0, RecData, j + 5, RecData[j + 4]);
							Five24Bool = 1;
							break;
						}
					}
				}
			}

		}
		return OK;
	}
	/**
	 *读AFL记录文件，取出CDOL1和第二磁道数据
	 */
	synchronized int TypeAReadAFLRecordFile(byte[] afl)
	{
		// Same record loop through M100_CPUAPDU, collecting CDOL1 and track 2 only; 5F34 and 5F24
		// keep whatever an earlier contact read stored.
		int RecLen[] = new int[2];
		byte[] RecData = new byte[300];
		byte[] APDULC = new byte[5];
		byte[] apduStatuSW= new byte[2];
		APDULC[0] = 0x00;
		APDULC[1] = (byte)0xB2;
		int APDUlength=0,ii=0,j;
		int Track_2Bool=0;		
		int DOLspan=0x01;
		APDUlength = afl[2] - afl[1] + 1;
		for (ii = 0; ii < APDUlength; ii++)
		{
			APDULC[2] = (byte)(afl[1] + ii);
			APDULC[3] = (byte)(afl[0]+4);
			APDULC[4] = 0x00;
			int statu=M100_CPUAPDU((byte)0, 5, APDULC,apduStatuSW, RecData, RecLen);
			if(statu!=OK)
			{
				return statu;
			}
			try {
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
			if (DOLspan != 0x00)
				DOLspan = GetCDOL(RecData, RecLen[0], CDOL1_Data);
			//获取第二磁道数据
			if (RecData[0] == 0x70 && Track_2Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				byte tmplen=0;
				for (j = 0; j < RecData[1]; j++)
				{
					if (RecData[j + 2] == 0x57)
					{
						tmplen=RecData[j + 3];
						if (tmplen >=0x0e && tmplen <0x25 && ((RecData[1] - j) >= tmplen))
						{
							CopyArray(Track_2Data, 0, RecData, j + 4, RecData[j+3]);
							Track_2length = RecData[j + 3];
							Track_2Bool = 1;
							break;
						}
					}
				}
			}		
		}
		return OK;
	}

	/**
	 * 此函数用于从PSE目录中获取应用标识符(AID)
	 * @param APPID 存放AID的数组
	 * @param PANLen 存放AID的长度
	 * @return  OK表示成功
	 */
	synchronized int CardPBOCGetPSEAID(byte[] APPID,byte[] APPLabel,byte[] PAN,int[] PANLen)
	{
		// Selects the PSE, takes the SFI (tag 88) from its answer, reads record 1 of that SFI, and
		// copies the first AID (tag 4F) into APPID with its length in PANLen[0]. APPLabel and PAN
		// are not written. Returns -1 when the record read ends in anything other than 90 00.
		byte[] DDFNAME = new byte[14];
		byte[] ICCardReadBuf = new byte[200];
		byte[] APDULC = new byte[200];
		byte[] AFL = new byte[20];
		byte[] ALen = new byte[2];
		int[] RecLen = new int[2];

		int[] AIDLen = new int[2];

		int ret;
		DDFNAME[0]='1';
		DDFNAME[1]='P';
		DDFNAME[2]='A';
		DDFNAME[3]='Y';
		DDFNAME[4]='.';
		DDFNAME[5]='S';
		DDFNAME[6]='Y';
		DDFNAME[7]='S';
		DDFNAME[8]='.';
		DDFNAME[9]='D';
		DDFNAME[10]='D';
		DDFNAME[11]='F';
		DDFNAME[12]='0';
		DDFNAME[13]='1';
		// ALen receives the answer length including SW, and that length bounds the tag search.
		ret = PBOCICSelect(DDFNAME, 14,ICCardReadBuf,ALen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			//从选择的返回数据中取出SFI
			ret = PBOC_GET_Tip(ICCardReadBuf,ALen[0], TAG_SFI, AFL, RecLen);
			if (ret != OK)
			{
				return ret;
			}
		}

		//  根据SFI组织读记录命令
		if (AFL[0] == 1)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 2)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x14;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 3)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x1c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 4)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x24;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 5)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x2c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 6)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x34;
			APDULC[4] = 0x00;
		}
		else
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		InitArray(ICCardReadBuf);
		ret = M100_CPUT0APDU(5, APDULC, ICCardReadBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		// The record must end in 90 00 before the AID is searched.
		if (ICCardReadBuf[RecLen[0]-2]+256 == 0x90 && (ICCardReadBuf[RecLen[0]-1]) == 0x00)
		{
			//获取有效数据返回程序  读取4F标签
			ret = PBOC_GET_Tip(ICCardReadBuf,RecLen[0],TAG_CARD_AID, APPID,AIDLen);
			if (ret != OK)
			{
				return ret;
			}
			PANLen[0] = AIDLen[0];
			return OK;
		}
		else
		{
			return -1;
		}
	}


	/**
	 * 此函数用于从PSE目录中获取应用标识符(AID)
	 * @param APPID 存放AID的数组
	 * @param PANLen 存放AID的长度
	 * @return  OK表示成功
	 */
	synchronized int TypeACardPBOCGetPSEAID(byte[] APPID,byte[] APPLabel,byte[] PAN,int[] PANLen)
	{
		// CardPBOCGetPSEAID with TypeAPBOCICSelect and M100_CPUAPDU in place of the T0 calls.
		byte[] DDFNAME = new byte[14];
		byte[] ICCardReadBuf = new byte[200];
		byte[] APDULC = new byte[200];
		byte[] AFL = new byte[20];
		byte[] ALen = new byte[2];
		int[] RecLen = new int[2];

		int[] AIDLen = new int[2];

		int ret;
		byte[] apduStatuSW= new byte[2];
		DDFNAME[0]='1';
		DDFNAME[1]='P';
		DDFNAME[2]='A';
		DDFNAME[3]='Y';
		DDFNAME[4]='.';
		DDFNAME[5]='S';
		DDFNAME[6]='Y';
		DDFNAME[7]='S';
		DDFNAME[8]='.';
		DDFNAME[9]='D';
		DDFNAME[10]='D';
		DDFNAME[11]='F';
		DDFNAME[12]='0';
		DDFNAME[13]='1';
		ret = TypeAPBOCICSelect(DDFNAME, 14,ICCardReadBuf,ALen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			//从选择的返回数据中取出SFI
			ret = PBOC_GET_Tip(ICCardReadBuf,ALen[0], TAG_SFI, AFL, RecLen);
			if (ret != OK)
			{
				return ret;
			}
		}

		//  根据SFI组织读记录命令
		if (AFL[0] == 1)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 2)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x14;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 3)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x1c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 4)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x24;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 5)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x2c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 6)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x34;
			APDULC[4] = 0x00;
		}
		else
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		InitArray(ICCardReadBuf);
		ret = M100_CPUAPDU((byte)0, 5, APDULC,apduStatuSW, ICCardReadBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		if (ICCardReadBuf[RecLen[0]-2]+256 == 0x90 && (ICCardReadBuf[RecLen[0]-1]) == 0x00)
		{
			//获取有效数据返回程序  读取4F标签
			ret = PBOC_GET_Tip(ICCardReadBuf,RecLen[0],TAG_CARD_AID, APPID,AIDLen);
			if (ret != OK)
			{
				return ret;
			}
			PANLen[0] = AIDLen[0];
			return OK;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * 选择ADF并获取此应用PDOL(9F38)的内容
	 */
	synchronized int CardPBOCSelectADF(byte[] info,int infolen,byte[] PDOL,int[] PDOLLen)
	{
		// Selects the application by AID and extracts the PDOL (tag 9F38) from the answer into
		// PDOL, with its length in PDOLLen[0]. An answer without 9F38 makes PBOC_GET_Tip return
		// -1, which stops the flow at this step.
		int ret = 0;
		byte[] DOLBuf = new byte[200];							//  接收卡片返回值

		byte[] DOLLenbf = new byte[2];
		ret = PBOCICSelect(info, infolen, DOLBuf, DOLLenbf);

		if (ret == OK)
		{
			ret = PBOC_GET_Tip(DOLBuf, DOLLenbf[0], TAG_PDOL, PDOL, PDOLLen);
			if (ret != OK)											// 取出PDOL数据错误
				return ret;
		}

		return ret;
	}
	/**
	 * 选择ADF并获取此应用PDOL(9F38)的内容
	 */
	synchronized int TypeACardPBOCSelectADF(byte[] info,int infolen,byte[] PDOL,int[] PDOLLen)
	{
		// CardPBOCSelectADF through TypeAPBOCICSelect.
		int ret;
		byte[] DOLBuf = new byte[200];
		byte[] DOLLenbf = new byte[2];

		ret = TypeAPBOCICSelect(info, infolen, DOLBuf, DOLLenbf);

		if(ret == OK)
		{
			ret=PBOC_GET_Tip(DOLBuf, DOLLenbf[0], TAG_PDOL, PDOL, PDOLLen);
			if(ret != OK)
				return ret;
		}


		return ret;
	}

//-----------------------------------------------PBOC--------------------------------------------
    //GPO
    synchronized int CardPBOCGetProOption(byte[] pSelectRet, int nLen, byte[] pGetProOption, int[] pGetProOptionLen)
    {
        // Sends GET PROCESSING OPTIONS: 80 A8 00 00, Lc = n+2, tag 83, n, the n bytes GetTLVData
        // builds from the PDOL, and Le 00, so the APDU is n+8 bytes. A 61 xx answer is followed by
        // GET RESPONSE. On 90 00 the response template 80 is parsed: its first two value bytes are
        // the AIP and the rest is the AFL, copied to pGetProOption. Example: 80 0A aa aa 08 01 02
        // 00 10 01 01 00 90 00 gives AIP aa aa and an 8-byte AFL of two entries.
        int nRet = 0;
        byte[] getcpuResult = new byte[200];
        byte[] gpocpucmd = new byte[200];
        int[] GPOLength = new int[2];
        int[] unTag_length = new int[2];
        byte[] Ar1 = new byte[100];
        byte[] getresponse = new byte[200];
        byte sw1;
        byte sw2;
        gpocpucmd[0] = (byte) 0x80;
        gpocpucmd[1] = (byte) 0xA8;
        gpocpucmd[2] = (byte) 0x00;
        gpocpucmd[3] = (byte) 0x00;

        //进行TLV处理
        GetTLVData(pSelectRet, nLen, Ar1, unTag_length);
        if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length)
        {
            return -1;
        }
        gpocpucmd[4] = (byte) (unTag_length[0] + 2);

        //加上数据的总长度
        gpocpucmd[5] = (byte) 0x83;
        // gpocpucmd[6] is the length n of the 83 template's value, and Lc above adds its two
        // header bytes.
        gpocpucmd[6] = (byte) unTag_length[0];

        //把真实数据拷贝到帧结构中包含数据长度
        CopyArray(gpocpucmd, 7, Ar1, 0, unTag_length[0]);

        //单次发送 
        gpocpucmd[unTag_length[0] + 7] = 0;
        //发送GPO指令 
        nRet = M100_CPUT0APDU(unTag_length[0] + 8, gpocpucmd, getcpuResult, GPOLength);
        if (nRet != OK)
        {

            return nRet;
        }
        if (GPOLength[0] == 2)//只返回了状态字
        {
            if (getcpuResult[0] == (byte) 0x61)//判断返回的是否是61XX
            {

                getresponse[0] = (byte) 0x00;
                getresponse[1] = (byte) 0xC0;
                getresponse[2] = (byte) 0x00;
                getresponse[3] = (byte) 0x00;
                getresponse[4] = getcpuResult[1];
                nRet = M100_CPUT0APDU(5, getresponse, getcpuResult, GPOLength);
                if (nRet != OK)
                {
                    return nRet;
                }
            }

        }
        // GPOLength must leave room for SW1 SW2 before they are read from its end.
        if (GPOLength[0] < 2 || GPOLength[0] > getcpuResult.length)
        {
            return -1;
        }
        // Adding 0x100 and casting back leaves the byte unchanged; the comparison is with the byte
        // value 0x90.
        sw1 = (byte) (getcpuResult[GPOLength[0] - 2] + 0x100);
        sw2 = getcpuResult[GPOLength[0] - 1];
        if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00) //判断返回的是否是9000
        {

            // In template 80, index 0 is the tag, 1 the length, and 2..3 the AIP.
            CopyArray(AIP, 0, getcpuResult, 2, 2);
            InitArray(Ar1);
            nRet = PBOC_GET_Tip(getcpuResult, GPOLength[0], TAG_RESPONSE_TEMPLATE_1, Ar1, unTag_length);//过滤数据
            if (nRet != OK)
            {
                return nRet;
            }
            // The template value must hold at least the two AIP bytes, and the AFL part must fit
            // pGetProOption.
            if (unTag_length[0] < 2 || unTag_length[0] > Ar1.length || unTag_length[0] - 2 > pGetProOption.length)
            {
                return -1;
            }
            CopyArray(Data_7C, 0, Ar1, 0, 2);

            CopyArray(pGetProOption, 0, Ar1, 2, unTag_length[0] - 2);
            pGetProOptionLen[0] = unTag_length[0] - 2;

            return OK;
        }
        return -1;

    }

    //Type A卡
    synchronized int TypeACardPBOCGetProOption(byte[] pSelectRet, int nLen, byte[] pGetProOption, int[] pGetProOptionLen)

    {
        // CardPBOCGetProOption with both exchanges sent through M100_CPUAPDU.
        int nRet = 0;
        byte[] getcpuResult = new byte[200];
        byte[] gpocpucmd = new byte[200];
        int[] GPOLength = new int[2];
        int[] unTag_length = new int[2];
        byte[] Ar1 = new byte[100];
        byte[] getresponse = new byte[200];
        byte[] sw = new byte[2];
        byte sw1;
        byte sw2;
        gpocpucmd[0] = (byte) 0x80;
        gpocpucmd[1] = (byte) 0xA8;
        gpocpucmd[2] = (byte) 0x00;
        gpocpucmd[3] = (byte) 0x00;

        //进行TLV处理
        GetTLVData(pSelectRet, nLen, Ar1, unTag_length);
        if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length) {
            return -1;
        }
        gpocpucmd[4] = (byte) (unTag_length[0] + 2);

        //加上数据的总长度
        gpocpucmd[5] = (byte) 0x83;
        gpocpucmd[6] = (byte) unTag_length[0];

        //把真实数据拷贝到帧结构中包含数据长度
        CopyArray(gpocpucmd, 7, Ar1, 0, unTag_length[0]);

        //单次发送 
        gpocpucmd[unTag_length[0] + 7] = 0;
        //发送GPO指令 
        nRet = M100_CPUAPDU((byte) 0x00, unTag_length[0] + 8, gpocpucmd, sw, getcpuResult, GPOLength);
        if (nRet != OK)
        {

            return nRet;
        }
        if (GPOLength[0] == 2) {//只返回了状态字

            if (getcpuResult[0] == (byte) 0x61)//判断返回的是否是61XX
            {

                getresponse[0] = (byte) 0x00;
                getresponse[1] = (byte) 0xC0;
                getresponse[2] = (byte) 0x00;
                getresponse[3] = (byte) 0x00;
                getresponse[4] = getcpuResult[1];
                nRet = M100_CPUAPDU((byte) 0x00, 5, getresponse, sw, getcpuResult, GPOLength);
                if (nRet != OK) {
                    return nRet;
                }
            }

        }
        if (GPOLength[0] < 2 || GPOLength[0] > getcpuResult.length) {
            return -1;
        }
        sw1 = (byte) (getcpuResult[GPOLength[0] - 2] + 0x100);
        sw2 = getcpuResult[GPOLength[0] - 1];

        if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00) //判断返回的是否是9000
        {
            CopyArray(AIP, 0, getcpuResult, 2, 2);
            InitArray(Ar1);
            nRet = PBOC_GET_Tip(getcpuResult, GPOLength[0], TAG_RESPONSE_TEMPLATE_1, Ar1, unTag_length);//过滤数据
            if (nRet != OK) {
                return nRet;
            }
            if (unTag_length[0] < 2 || unTag_length[0] > Ar1.length || unTag_length[0] - 2 > pGetProOption.length) {
                return -1;
            }
            CopyArray(Data_7C, 0, Ar1, 0, 2);

            CopyArray(pGetProOption, 0, Ar1, 2, unTag_length[0] - 2);
            pGetProOptionLen[0] = unTag_length[0] - 2;

            return OK;
        }

        return -1;

    }

//读取应用数据-----------------------------------------------------------------------
    synchronized int CardPBOCReadAppData(byte[] pReadAFL, int nAFLlength)
    {
        // Reads the records of each 4-byte AFL entry in turn (nAFLlength/4 entries, so an 8-byte
        // AFL gives two), then puts four fresh random bytes in RandData and issues GET DATA for
        // the ATC. The PDOL data sent with GPO was built before this refill, so any 9F37 there
        // carried the previous contents of RandData. The new bytes feed the GENERATE AC data built
        // next.
        byte[] cpuResult = new byte[200];
        int nRet = 0;
        byte[] fromfile = new byte[50];

        for (int i = 0; i < nAFLlength / 4; i++)
        {
            CopyArray(fromfile, 0, pReadAFL, i * 4, 4);
            nRet = ReadAFLRecordFile(fromfile);
            if (nRet != OK)
            {
                return nRet;
            }
        }
        //生成随机数       
        randomdata(4, RandData);

        //读取ATC
        GetCardData(TAG_ATC, cpuResult);

        return OK;

    }

    //Type A卡
    synchronized int TypeACardPBOCReadAppData(byte[] pReadAFL, int nAFLlength)
    {
        // CardPBOCReadAppData with the TypeA record reader and GET DATA.
        byte[] cpuResult = new byte[200];
        int nRet = 0;
        byte[] fromfile = new byte[50];

        for (int i = 0; i < nAFLlength / 4; i++)
        {
            CopyArray(fromfile, 0, pReadAFL, i * 4, 4);
            nRet = TypeAReadAFLRecordFile(fromfile);
            if (nRet != OK)
            {
                return nRet;
            }
        }
        //生成随机数       
        randomdata(4, RandData);

        //读取ATC
        TypeAGetCardData(TAG_ATC, cpuResult);

        return OK;

    }

    //获得2磁道
    int CardPBOCGetTrack2Data(byte[] pTrack2, int[] nTrack2Len)
    {
        // Reads record 1 of SFI 1 and copies everything after the first 0x57 and its length byte,
        // up to the status word. Example: a 25-byte answer with 57 at index 2 gives 25 - 2 - 4 =
        // 19 bytes from index 4.
        byte[] cpuCmd =
        {
            0x00, (byte) 0xB2, 0x01, 0x0C, 0x00
        };
        byte[] szApduRet = new byte[200];
        int[] nApduRetLen = new int[2];
        int ret = M100_CPUT0APDU(5, cpuCmd, szApduRet, nApduRetLen);
        if (ret != OK)
        {
            return ret;
        }
        if (nApduRetLen[0] > szApduRet.length)
        {
            return -1;
        }
        //查找标签57,跳过标签和长度,去掉末尾状态字
        for (int i = 0; i < nApduRetLen[0]; i++)
        {
            if (szApduRet[i] == (byte) 0x57)
            {
                if (nApduRetLen[0] - i - 1 - 1 - 2 < 0 || nApduRetLen[0] - i - 1 - 1 - 2 > pTrack2.length)
                {
                    return -1;
                }
                CopyArray(pTrack2, 0, szApduRet, i + 1 + 1, nApduRetLen[0] - i - 1 - 1 - 2);
                nTrack2Len[0] = nApduRetLen[0] - i - 1 - 1 - 2;

                break;
            }

        }
        return OK;
    }

    //Type A卡
    int TypeACardPBOCGetTrack2Data(byte[] pTrack2, int[] nTrack2Len)
    {
        // CardPBOCGetTrack2Data with the read sent through M100_CPUAPDU.
        byte[] cpuCmd =
        {
            0x00, (byte) 0xB2, 0x01, 0x0C, 0x00
        };
        byte[] szApduRet = new byte[200];
        int[] nApduRetLen = new int[2];
        byte[] cardSW12 = new byte[2];
        int ret = M100_CPUAPDU((byte) 0x00, 5, cpuCmd, cardSW12, szApduRet, nApduRetLen);
        if (ret != OK)
        {
            return ret;
        }
        if (nApduRetLen[0] > szApduRet.length)
        {
            return -1;
        }
        //查找标签57,跳过标签和长度,去掉末尾状态字
        for (int i = 0; i < nApduRetLen[0]; i++)
        {
            if (szApduRet[i] == (byte) 0x57)
            {
                if (nApduRetLen[0] - i - 1 - 1 - 2 < 0 || nApduRetLen[0] - i - 1 - 1 - 2 > pTrack2.length)
                {
                    return -1;
                }
                CopyArray(pTrack2, 0, szApduRet, i + 1 + 1, nApduRetLen[0] - i - 1 - 1 - 2);
                nTrack2Len[0] = nApduRetLen[0] - i - 1 - 1 - 2;
                break;
            }

        }
        return OK;
    }
//--------------------------------初始化------------------------------------

    synchronized int CardPBOCInitForLoad(byte[] pPwd, byte[] pInitForLoad, byte[] pICC_TLVData, byte ucMoney_Type)
    {
        // Sends GENERATE AC (80 AE 80 00, Lc n) with the n bytes GetTLVData builds from
        // CDOL1_Data, which GetCDOL must have filled during the record reads. After a possible GET
        // RESPONSE and a 90 00 check, it writes pInitForLoad: 29 bytes of the sent CDOL1 data, 7C
        // 00, answer bytes 3-4, and answer bytes 16-19. The template 80 value goes to
        // pICC_TLVData: CID, 2 ATC bytes, 8 cryptogram bytes, then len10 bytes of issuer data.
        int[] InitForLoad_length = new int[2];
        int nRet = 0;
        byte[] getInitForLoadcpuResult = new byte[200];
        byte[] Initcpucmd = new byte[200];
        int[] unTag_length = new int[2];
        byte[] Ar1 = new byte[200];
        byte[] getInitForLoad_Response = new byte[20];
        byte[] tag_9F7C = new byte[20];
        byte[] tag_5F34 = new byte[10];

        byte sw1 = 0;
        byte sw2 = 0;
        Initcpucmd[0] = (byte) 0x80;
        Initcpucmd[1] = (byte) 0xAE;
        Initcpucmd[2] = (byte) 0x80;
        Initcpucmd[3] = (byte) 0x00;

        //进行TLV处理
        GetTLVData(CDOL1_Data, CDOLlength, Ar1, unTag_length);
        // The GENERATE AC data must fit Ar1 and leave room for the 5 header bytes in the 200-byte
        // command.
        if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length || unTag_length[0] + 5 > Initcpucmd.length)
        {
            return -1;
        }
        Initcpucmd[4] = (byte) unTag_length[0];

        //把真实数据拷贝到帧结构中包含数据长度
        CopyArray(Initcpucmd, 5, Ar1, 0, unTag_length[0]);

        //发送GENERATE AC指令 
        nRet = M100_CPUT0APDU(unTag_length[0] + 5, Initcpucmd, getInitForLoadcpuResult, InitForLoad_length);
        if (nRet != OK)
        {

            return nRet;
        }
        if (InitForLoad_length[0] == 2)
        {
            if (getInitForLoadcpuResult[0] == (byte) 0x61)//判断返回的是否是61XX
            {

                getInitForLoad_Response[0] = (byte) 0x00;
                getInitForLoad_Response[1] = (byte) 0xC0;
                getInitForLoad_Response[2] = (byte) 0x00;
                getInitForLoad_Response[3] = (byte) 0x00;
                getInitForLoad_Response[4] = getInitForLoadcpuResult[1];
                nRet = M100_CPUT0APDU(5, getInitForLoad_Response, getInitForLoadcpuResult, InitForLoad_length);
                if (nRet != OK)
                {

                    return nRet;
                }

            }
        }

        if (InitForLoad_length[0] < 2 || InitForLoad_length[0] > getInitForLoadcpuResult.length)
        {
            return -1;
        }
        sw1 = (byte) (getInitForLoadcpuResult[InitForLoad_length[0] - 2] + 0x100);
        sw2 = getInitForLoadcpuResult[InitForLoad_length[0] - 1];

        if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00) //判断返回的是否是9000
        {

            // At least 20 answer bytes are needed, enough for the offsets up to 19 read below.
            if (InitForLoad_length[0] < 9 + 9 + 2)
            {
                return -1;
            }
            CopyArray(tag_9F7C, 0, getInitForLoadcpuResult, 5, 8);
            CopyArray(tag_5F34, 0, getInitForLoadcpuResult, 2, 1);
            int pos = 0;
            // The 29 bytes start at Initcpucmd[5], the first CDOL1 value byte; CardPBOCReadIcTLV
            // later reads amounts, codes, TVR and transaction type from fixed offsets in them.
            CopyArray(pInitForLoad, pos, Initcpucmd, 5, 29);
            pos += 29;
            pInitForLoad[pos] = (byte) 0x7C;
            pos += 1;
            pInitForLoad[pos++] = (byte) 0x00;
            CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 3, 2);
            pos += 2;
            CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 16, 4);
            nRet = PBOC_GET_Tip(getInitForLoadcpuResult, InitForLoad_length[0], TAG_RESPONSE_TEMPLATE_1, pICC_TLVData, unTag_length);
            // Example: a template 80 value of 29 bytes gives len10 = 18.
            len10 = unTag_length[0] - 11;
            if (nRet != OK)
            {
                return nRet;
            }
            if (len10 < 0 || len10 > pICC_TLVData.length - 11)
            {
                return -1;
            }

            return OK;

        }
        return -1;

    }
   //Type A卡
   
   synchronized int TypeACardPBOCInitForLoad(byte[] pPwd, byte[] pInitForLoad, byte[] pICC_TLVData, byte ucMoney_Type)
           {
       // CardPBOCInitForLoad with both exchanges sent through M100_CPUAPDU.
       int[] InitForLoad_length = new int[2];
       int		 nRet = 0;
       byte[]  getInitForLoadcpuResult  = new byte[200];
       byte[] Initcpucmd  = new byte[200];
       int[] unTag_length= new int[2];
           byte[] Ar1  = new byte[200];
           byte[] getInitForLoad_Response  = new byte[20];
           byte[] tag_9F7C  = new byte[20];
           byte[] tag_5F34  = new byte[10];
           byte[] sw  = new byte[2];
           
        byte   sw1 = 0;
                 byte  sw2 = 0;
       Initcpucmd[0]=(byte)0x80;
       Initcpucmd[1]=(byte)0xAE;
       Initcpucmd[2]=(byte)0x80;
       Initcpucmd[3]=(byte)0x00;
       
           //进行TLV处理
       GetTLVData(CDOL1_Data, CDOLlength, Ar1, unTag_length);
       if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length || unTag_length[0] + 5 > Initcpucmd.length)
       {
           return -1;
       }
       Initcpucmd[4]=(byte)unTag_length[0];
       
           //把真实数据拷贝到帧结构中包含数据长度
       CopyArray(Initcpucmd, 5, Ar1, 0, unTag_length[0]);

           //发送GENERATE AC指令 
       nRet = M100_CPUAPDU((byte)0x00,unTag_length[0] + 5, Initcpucmd, sw,getInitForLoadcpuResult, InitForLoad_length);
       if (nRet != OK)
       {

           return nRet;
       }
       if (InitForLoad_length[0] == 2)
       {
           if (getInitForLoadcpuResult[0] == (byte)0x61)//判断返回的是否是61XX
           {

               getInitForLoad_Response[0] = (byte)0x00;
               getInitForLoad_Response[1] = (byte)0xC0;
               getInitForLoad_Response[2] = (byte)0x00;
               getInitForLoad_Response[3] = (byte)0x00;
               getInitForLoad_Response[4] = getInitForLoadcpuResult[1];
               nRet = M100_CPUAPDU((byte)0x00,5, getInitForLoad_Response, sw,getInitForLoadcpuResult, InitForLoad_length);
               if (nRet != OK)
               {

                   return nRet;
               }
              
           }
       }

       if (InitForLoad_length[0] < 2 || InitForLoad_length[0] > getInitForLoadcpuResult.length)
       {
           return -1;
       }
       sw1 = (byte)(getInitForLoadcpuResult[InitForLoad_length[0] - 2] + 0x100);
       sw2 = getInitForLoadcpuResult[InitForLoad_length[0] - 1];

       if (sw1 == (byte)0x90 && sw2 == (byte)0x00) //判断返回的是否是9000
       {

           if (InitForLoad_length[0] < 9 + 9 + 2)
           {
               return -1;
           }
           CopyArray(tag_9F7C, 0, getInitForLoadcpuResult, 5, 8);
           CopyArray(tag_5F34, 0, getInitForLoadcpuResult, 2, 1);
           int pos = 0;   
           CopyArray(pInitForLoad, pos, Initcpucmd, 5, 29);
           pos += 29;

           pInitForLoad[pos] = (byte)0x7C;
           pos += 1;

           pInitForLoad[pos++] = (byte)0x00;

           CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 3, 2);
           pos += 2;

           CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 16, 4);
           nRet = PBOC_GET_Tip(getInitForLoadcpuResult, InitForLoad_length[0], TAG_RESPONSE_TEMPLATE_1, pICC_TLVData, unTag_length);
           len10 = unTag_length[0] - 11; 	
           if (nRet != OK)
           {
               return nRet;
           }
           if (len10 < 0 || len10 > pICC_TLVData.length - 11)
           {
               return -1;
           }

           return OK;

       }
       return -1;

           }

//读IC卡TLV格式数据-----------------------------------------------------------------------

    synchronized void CardPBOCReadIcTLV(byte[] pszRecvData, byte[] pICC_TLVData, byte[] pbResultTLVData)
    {

        // Builds the field 55 TLV string in pbResultTLVData. It takes CID, ATC, cryptogram and
        // issuer data from pICC_TLVData, plus RandData, timearray, AIP and fixed terminal bytes.
        // From the CDOL1 data in pszRecvData it reads fixed offsets: 0-5 for 9F02, 6-11 for 9F03,
        // 12-13 for 5F2A, 14-18 for 95, 19-20 for 9F1A, and 24 for 9C. The output is 89 + len10
        // bytes, so the buffer must hold that many; with len10 18 that is 107.
        byte[] pbTmpData  = new byte[8];
        byte[] pbTmpData1  = new byte[2];
        byte[] pbTmpData2  = new byte[100];
        byte[] pbTmpData3  = new byte[4];
        byte[] pbTmpData4  = new byte[2];
        byte[] pbTmpData5  = new byte[5];
        byte[] pbTmpData6  = new byte[3];
        byte[] pbTmpData7  = new byte[2];
        byte[] pbTmpData8  = new byte[6];
        byte[] pbTmpData9  = new byte[2];
        byte[] pbTmpData10  = new byte[2];
        byte[] pbTmpData11  = new byte[8];
        byte[] pbTmpData12  = new byte[6];
        byte[] pbTmpData13  = new byte[6];
        byte[] pbTmpData14  = new byte[6];

        //先取出各项数据
        CopyArray(pbTmpData, 0, pICC_TLVData, 3, 8);
        CopyArray(pbTmpData1, 0, pICC_TLVData, 0, 2);
        CopyArray(pbTmpData2, 0, pICC_TLVData, 11, len10);
        // RandData still holds the four bytes from CardPBOCReadAppData, the same ones GetTLVData
        // placed in 9F37 of the GENERATE AC data.
        CopyArray(pbTmpData3, 0, RandData, 0, 4);
        CopyArray(pbTmpData4, 0, pICC_TLVData, 1, 2);
        CopyArray(pbTmpData5, 0, pszRecvData, 14, 5);
        // timearray holds the date GetTLVData last wrote for a 9A entry.
        CopyArray(pbTmpData6, 0, timearray, 0, 3);
        CopyArray(pbTmpData7, 0, pszRecvData, 24, 1);
        CopyArray(pbTmpData8, 0, pszRecvData, 0, 6);
        CopyArray(pbTmpData9, 0, pszRecvData, 12, 2);
        CopyArray(pbTmpData10, 0, AIP, 0, 2);
        CopyArray(pbTmpData11, 0, pszRecvData, 19, 2);
        CopyArray(pbTmpData12, 0, pszRecvData, 6, 6);

        // Fixed values for 9F33 and 9F34, three bytes each, not read from the card.
        pbTmpData13[0] = (byte)0x60;
        pbTmpData13[1] = (byte)0x40;
        pbTmpData13[2] = (byte)0xE8;

        pbTmpData14[0] = (byte)0x3F;
        pbTmpData14[1] = (byte)0x00;
        pbTmpData14[2] = (byte)0x00;

        //应用密文
        int nPos = 0;
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x26;
        pbResultTLVData[nPos++] = (byte)0x08;
        CopyArray(pbResultTLVData, nPos, pbTmpData, 0, 8);
        nPos += 8;

        //密文信息数据
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x27;
        pbResultTLVData[nPos++] = (byte)0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData1, 0, 1);
        nPos += 1;

        //发卡行应用数据
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x10;


        // 9F10 is the one variable-length element, and every element after it shifts by len10.
        pbResultTLVData[nPos++] = (byte)len10;
        CopyArray(pbResultTLVData, nPos, pbTmpData2, 0, len10);
        nPos += len10;

        //不可预知数
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x37;
        pbResultTLVData[nPos++] = (byte)0x04;
        CopyArray(pbResultTLVData, nPos, pbTmpData3, 0, 4);
        nPos += 4;

        //ATC
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x36;
        pbResultTLVData[nPos++] = (byte)0x02;
        CopyArray(pbResultTLVData, nPos, pbTmpData4, 0, 2);
        nPos += 2;

        //终端验证结果
        pbResultTLVData[nPos++] = (byte)0x95;
        pbResultTLVData[nPos++] = (byte)0x05;

        CopyArray(pbResultTLVData, nPos, pbTmpData5, 0, 5);
        nPos += 5;

        //交易日期
        pbResultTLVData[nPos++] = (byte)0x9A;
        pbResultTLVData[nPos++] = (byte)0x03;

        CopyArray(pbResultTLVData, nPos, pbTmpData6, 0, 3);
        nPos += 3;

        //交易类型
        pbResultTLVData[nPos++] = (byte)0x9C;
        pbResultTLVData[nPos++] = (byte)0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData7, 0, 1);
        nPos += 1;

        //授权金额
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x02;
        pbResultTLVData[nPos++] = (byte)0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData8, 0, 6);
        nPos += 6;

        //交易货币代码
        pbResultTLVData[nPos++] = (byte)0x5f;
        pbResultTLVData[nPos++] = (byte)0x2A;
        pbResultTLVData[nPos++] = (byte)0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData9, 0, 2);
        nPos += 2;

        //应用交互特征
        pbResultTLVData[nPos++] = (byte)0x82;
        pbResultTLVData[nPos++] = (byte)0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData10, 0, 2);
        nPos += 2;

        //终端国家代码
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x1A;
        pbResultTLVData[nPos++] = (byte)0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData11, 0, 2);
        nPos += 2;

        //其它金额
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x03;
        pbResultTLVData[nPos++] = (byte)0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData12, 0, 6);
        nPos += 6;

        //终端性能
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x33;

        pbResultTLVData[nPos++] = (byte)3;

        CopyArray(pbResultTLVData, nPos, pbTmpData13, 0, 3);
        nPos += 3;

        //持卡人验证结果
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x34;
        pbResultTLVData[nPos++] = (byte)0x3;

        CopyArray(pbResultTLVData, nPos, pbTmpData14, 0, 3);
    }

    //55域TLV,授权金额排在后面并附加交易状态信息
    synchronized void CardPBOCReadIcTLV1(byte[] pszRecvData, byte[] pICC_TLVData, byte[] pbResultTLVData)
    {

        // Variant used by M100_PBOCGet55FieldData_JD. It omits 9F34, moves 9F02 after 9F33, and
        // appends 9B with two fixed bytes at the end, for a total of 87 + len10 bytes.
        byte[] pbTmpData = new byte[8];
        byte[] pbTmpData1 = new byte[2];
        byte[] pbTmpData2 = new byte[100];
        byte[] pbTmpData3 = new byte[4];
        byte[] pbTmpData4 = new byte[2];
        byte[] pbTmpData5 = new byte[5];
        byte[] pbTmpData6 = new byte[3];
        byte[] pbTmpData7 = new byte[2];
        byte[] pbTmpData8 = new byte[6];
        byte[] pbTmpData9 = new byte[2];
        byte[] pbTmpData10 = new byte[2];
        byte[] pbTmpData11 = new byte[8];
        byte[] pbTmpData12 = new byte[6];
        byte[] pbTmpData13 = new byte[6];
        byte[] pbTmpData14 = new byte[2];

        //先取出各项数据
        CopyArray(pbTmpData, 0, pICC_TLVData, 3, 8);
        CopyArray(pbTmpData1, 0, pICC_TLVData, 0, 2);
        CopyArray(pbTmpData2, 0, pICC_TLVData, 11, len10);
        CopyArray(pbTmpData3, 0, RandData, 0, 4);
        CopyArray(pbTmpData4, 0, pICC_TLVData, 1, 2);
        CopyArray(pbTmpData5, 0, pszRecvData, 14, 5);
        CopyArray(pbTmpData6, 0, timearray, 0, 3);
        CopyArray(pbTmpData7, 0, pszRecvData, 24, 1);
        CopyArray(pbTmpData8, 0, pszRecvData, 0, 6);
        CopyArray(pbTmpData9, 0, pszRecvData, 12, 2);
        CopyArray(pbTmpData10, 0, AIP, 0, 2);
        CopyArray(pbTmpData11, 0, pszRecvData, 19, 2);
        CopyArray(pbTmpData12, 0, pszRecvData, 6, 6);

        pbTmpData13[0] = (byte) 0x60;
        pbTmpData13[1] = (byte) 0x40;
        pbTmpData13[2] = (byte) 0xE8;

        pbTmpData14[0] = (byte) 0xf8;
        pbTmpData14[1] = (byte) 0x00;

        //应用密文
        int nPos = 0;
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x26;
        pbResultTLVData[nPos++] = (byte) 0x08;
        CopyArray(pbResultTLVData, nPos, pbTmpData, 0, 8);
        nPos += 8;

        //密文信息数据
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x27;
        pbResultTLVData[nPos++] = (byte) 0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData1, 0, 1);
        nPos += 1;

        //发卡行应用数据
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x10;


        pbResultTLVData[nPos++] = (byte) len10;
        CopyArray(pbResultTLVData, nPos, pbTmpData2, 0, len10);
        nPos += len10;

        //不可预知数
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x37;
        pbResultTLVData[nPos++] = (byte) 0x04;
        CopyArray(pbResultTLVData, nPos, pbTmpData3, 0, 4);
        nPos += 4;

        //ATC
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x36;
        pbResultTLVData[nPos++] = (byte) 0x02;
        CopyArray(pbResultTLVData, nPos, pbTmpData4, 0, 2);
        nPos += 2;

        //终端验证结果
        pbResultTLVData[nPos++] = (byte) 0x95;
        pbResultTLVData[nPos++] = (byte) 0x05;

        CopyArray(pbResultTLVData, nPos, pbTmpData5, 0, 5);
        nPos += 5;

        //交易日期
        pbResultTLVData[nPos++] = (byte) 0x9A;
        pbResultTLVData[nPos++] = (byte) 0x03;

        CopyArray(pbResultTLVData, nPos, pbTmpData6, 0, 3);
        nPos += 3;

        //交易类型
        pbResultTLVData[nPos++] = (byte) 0x9C;
        pbResultTLVData[nPos++] = (byte) 0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData7, 0, 1);
        nPos += 1;


        //交易货币代码
        pbResultTLVData[nPos++] = (byte) 0x5f;
        pbResultTLVData[nPos++] = (byte) 0x2A;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData9, 0, 2);
        nPos += 2;

        //应用交互特征
        pbResultTLVData[nPos++] = (byte) 0x82;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData10, 0, 2);
        nPos += 2;

        //终端国家代码
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x1A;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData11, 0, 2);
        nPos += 2;

        //其它金额
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x03;
        pbResultTLVData[nPos++] = (byte) 0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData12, 0, 6);
        nPos += 6;

        //终端性能
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x33;

        pbResultTLVData[nPos++] = (byte) 3;

        CopyArray(pbResultTLVData, nPos, pbTmpData13, 0, 3);
        nPos += 3;

        //授权金额
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x02;
        pbResultTLVData[nPos++] = (byte) 0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData8, 0, 6);
        nPos += 6;

        //交易状态信息
        pbResultTLVData[nPos++] = (byte) 0x9B;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData14, 0, 2);
        
    }

    //读取加载用55域数据
    public synchronized int M100_PBOCGet55FieldData(byte uMoneytype, byte[] extData, int[] pExtData, byte[] tlvData, int[] pszResultLen, byte[] _5f34)
      {
    	// Contact PBOC flow for field 55: cold reset (state must be 0x30), PSE and AID, ADF
    	// select, GPO, record reads, GENERATE AC, then the TLV built by CardPBOCReadIcTLV. Step
    	// failures return -1 or 1 to 5. Outputs are track 2 in extData, the TLV in tlvData with
    	// length 89 + len10, and the first 5F34 byte in _5f34. Only the success path powers the
    	// card off.
    	byte[] strdebtype  = new byte[1024];
        byte[] Select_Appcpucmd  = new byte[100];
        byte[] cpuResult  = new byte[100];
        int[] getAPDU_length2 = new int[2];
        byte[] selectfile2  = new byte[100];
          byte[] select_resutlt2  =new byte[100];
          int[] GPO_length = new int[2];
   
          int nRet = 0;
          int nStepRet = 0;
       
          byte[] cpu_aid = new byte[30];
          byte[] sw1 = new byte[2];
          byte[] sw2 =  new byte[2];
       

          MeoneyType = uMoneytype;
        
           nRet = M100_CpuCardColdReset(sw1,strdebtype,sw2);

        if (nRet != OK)
        {
            return nRet;
        }
     
        
        // State 0x30 is the one that selects the T0 exchange in M100_ReadInfoPOP; any other state
        // stops here with -1.
        if (sw1[0] != (byte)0x30)
        {
            nStepRet = -1;
            return nStepRet;
        }
      
        
         // Arguments are positional: Select_Appcpucmd receives the AID and getAPDU_length2 its
         // length, while the other two arrays are not written.
         nRet = CardPBOCGetPSEAID(Select_Appcpucmd, cpuResult, select_resutlt2, getAPDU_length2);
         
        if (nRet != OK)
        {
            nStepRet = 1;
            return nStepRet;
        }
        
        //拷贝AID到AID里面
        CopyArray(cpu_aid, 0, Select_Appcpucmd, 0, getAPDU_length2[0]);


        nRet = CardPBOCSelectADF(Select_Appcpucmd, getAPDU_length2[0], selectfile2, GPO_length);


        if (nRet != OK)
        {
            nStepRet = 2;


            return nStepRet;
        }


        //初始化strdebtype
        InitArray(strdebtype);


        nRet = CardPBOCGetProOption(selectfile2, GPO_length[0], strdebtype, getAPDU_length2);
        if (nRet != OK){
            nStepRet = 3;
            return nStepRet;
        }


        
        nRet = CardPBOCReadAppData(strdebtype, getAPDU_length2[0]);
        if (nRet != OK)
        {
            nStepRet = 4;
            return nStepRet;

        }
        

        

        //得到二磁道数据
        CopyArray(extData, 0, Track_2Data, 0, Track_2length);
        pExtData[0] = Track_2length;
        
 
        // The buffers are cleared because CardPBOCInitForLoad reuses them: cpuResult receives the
        // CDOL1 bytes and extras, and select_resutlt2 the template 80 value.
        InitArray(Select_Appcpucmd);
        InitArray(cpuResult);
        InitArray(select_resutlt2);
           
           nRet = CardPBOCInitForLoad(Select_Appcpucmd, cpuResult, select_resutlt2, uMoneytype);
        if (nRet != OK)
        {
            nStepRet = 5;
            return nStepRet;
        }

      
        CardPBOCReadIcTLV(cpuResult, select_resutlt2, tlvData);
        // 89 + len10 matches the bytes CardPBOCReadIcTLV writes.
        pszResultLen[0] = 89 + len10;

        // Only the first 5F34 byte is passed out.
        _5f34[0] = PBOC_5F34[0];
       
      	M100_CpuCardPowerOff();
       
       


        return OK;

      }

	////////////////////////////////////////////////////////////////////////////
	// 返回结果:
	//		返回数据类型: int
	//       OK : 成功
	// 		其他 : 各步骤错误码,具体含义参见错误码定义
	/////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_PBOCGet55FieldData_JD(byte MoneyType, byte[] _55Data, int[] _55DataLen, byte[] TLVData, int[] TLVLen,byte[] PBOC_5F34_TZ,byte[] PBOC_5F24_TZ) {
		// Same flow as M100_PBOCGet55FieldData, but with the CardPBOCReadIcTLV1 layout, and it
		// also returns the 5F34 byte and three 5F24 bytes. It first spends one use of UserTime;
		// once that counter is below zero it returns OK with every output untouched.
		byte[] PBOCATR = new byte[1024];
		int[] length = new int[2];
		byte[] PXBData = new byte[100];
		byte[] pPDOL = new byte[100];
		byte[] ATR = new byte[100];
		byte[] DO9F38 = new byte[100];
		byte[] PPSE = new byte[30];
		int[] AIDLen = new int[2];
		byte[] ACR = new byte[2];
		byte[] ATR_CPU = new byte[2];
		int result;

		if ((--UserTime) < 0) {
			// 使用次数已用完
			return OK;
		}

		MeoneyType = MoneyType;

		// 冷复位
		if ((result = M100_CpuCardColdReset(ACR, PBOCATR, ATR_CPU)) != OK) {

			return result;
		}

		// 判断复位类型
		if ((ACR[0] != 0x30)) {
			return -1;
		}

		// 取应用标识
		if (CardPBOCGetPSEAID(PXBData, DO9F38, ATR, length) != OK) {
			return 1;
		}

		CopyArray(PPSE, 0, PXBData, 0, length[0]);

		/* Select ADF */
		if (CardPBOCSelectADF(PXBData, length[0], pPDOL, AIDLen) != OK) {

			return 2;
		}

		/* Get Processing Options */
		InitArray(PBOCATR);

		if (CardPBOCGetProOption(pPDOL, AIDLen[0], PBOCATR, length) != OK) {
			return 3;
		}

		/* read Application Data */
		if (CardPBOCReadAppData(PBOCATR, length[0]) != OK) {

			return 4;
		}

		CopyArray(_55Data, 0, Track_2Data, 0, Track_2length);
		_55DataLen[0] = Track_2length;

		InitArray(PXBData);
		InitArray(DO9F38);
		InitArray(ATR);

		if (CardPBOCInitForLoad(PXBData, DO9F38, ATR, MoneyType) != OK) {

			return 5;
		}

		CardPBOCReadIcTLV1(DO9F38, ATR, TLVData);
		// CardPBOCReadIcTLV1 writes 87 + len10 bytes. TLVData must hold that many.
		TLVLen[0] = 87 + len10;
		PBOC_5F34_TZ[0] = PBOC_5F34[0];
		// PBOC_5F24 gets its three bytes only when ReadAFLRecordFile finds a 5F24 of length 3;
		// otherwise it keeps its earlier contents.
		CopyArray(PBOC_5F24_TZ, 0, PBOC_5F24, 0, 3);
		M100_CpuCardPowerOff();

		return OK;
	}

	/**
	 * Contactless flow: power-on instead of cold reset, the TypeA helpers at each step, each
	 * failure returned with its own code, and the CardPBOCReadIcTLV layout of 89 + len10 bytes.
	 * The card is not powered off here.
	 */
	public synchronized int M100_TypeAPBOCGet55FieldData(byte MoneyType, byte[] _55Data, int[] _55DataLen, byte[] TLVData, int[] TLVLen) {
		byte[] PBOCATR = new byte[1024];
		int[] length = new int[2];
		byte[] PXBData = new byte[100];
		byte[] pPDOL = new byte[100];
		byte[] ATR = new byte[100];
		byte[] DO9F38 = new byte[100];
		byte[] PPSE = new byte[30];
		int[] AIDLen = new int[2];
		int result;

		MeoneyType = MoneyType;

		// 上电
		if ((result = M100_CPUCardPowerOn(PBOCATR)) != OK) {

			return result;
		}

		// 取PPSE
		if ((result = TypeACardPBOCGetPSEAID(PXBData, DO9F38, ATR, length)) != OK) {

			return result;
		}

		CopyArray(PPSE, 0, PXBData, 0, length[0]);

		/* Select ADF */
		if ((result = TypeACardPBOCSelectADF(PXBData, length[0], pPDOL, AIDLen)) != OK) {

			return result;
		}

		/* Get Processing Options */
		InitArray(PBOCATR);

		if ((result = TypeACardPBOCGetProOption(pPDOL, AIDLen[0], PBOCATR, length)) != OK) {

			return result;
		}

		/* read Application Data */
		if ((result = TypeACardPBOCReadAppData(PBOCATR, length[0])) != OK) {

			return result;
		}

		CopyArray(_55Data, 0, Track_2Data, 0, Track_2length);
		_55DataLen[0] = Track_2length;

		InitArray(PXBData);
		InitArray(DO9F38);
		InitArray(ATR);

		if ((result = TypeACardPBOCInitForLoad(PXBData, DO9F38, ATR, MoneyType)) != OK) {

			return result;
		}

		CardPBOCReadIcTLV(DO9F38, ATR, TLVData);
		// CardPBOCReadIcTLV writes 89 + len10 bytes. TLVData must hold that many.
		TLVLen[0] = 89 + len10;

		return OK;
	}

	/*-------------------------------------------------------------------------*
	 *	错误码说明		
	 *                                                                         *
	 *-------------------------------------------------------------------------*/
	public synchronized String ErrorCode(int ErrNo,int EnglishFlag)
	{
		// Maps a result code to text: Chinese when EnglishFlag is 0 and English otherwise.
		// Positive codes are device error bytes and negative ones are the library codes. An
		// unknown code gives an empty string in Chinese and "Undefine Error Code" in English. The
		// Chinese table covers some codes, such as 176, that the English one does not.
		String ErrorInfo = "";
		if(EnglishFlag == 0)
		{
		switch(ErrNo)
		{
			//主电源错误码
			case 5:
				ErrorInfo = "电源错误，过高>13v";
				break;
			case 6:
				ErrorInfo = "电源错误，过低<10v";
				break;
			case 7:
				ErrorInfo = "主电源过低或不存在";
				break;
			case 8:
				ErrorInfo = "传感器异常";
				break;
				
			//通用错误码	
			case 67:
				ErrorInfo = "验证密码错误";
				break;
			case 65:
				ErrorInfo = "寻卡失败";
				break;
			case 66:
				ErrorInfo = "读序列号失败";
				break;
			case 70:
				ErrorInfo = "写数据失败";
				break;
			case 69:
				ErrorInfo = "读数据失败";
				break;
			case 68:
				ErrorInfo = "选择卡片错误";
				break;


				//命令错误码
			case 0:
				ErrorInfo = "未定义的命令";
				break;
			case 1:
				ErrorInfo = "命令参数错误";
				break;	
			case 2:
				ErrorInfo = "命令数据错误";
				break;	
			case 3:
				ErrorInfo = "命令不能执行";
				break;
			case 4:
				ErrorInfo = "命令执行失败";
				break;
				
			case 73:
				ErrorInfo = "增值失败";
				break;
			case 74:
				ErrorInfo = "减值失败";
				break;	


				//AT88S1604卡错误码
			case 99:
				ErrorInfo = "AT88S1604复位错误";
				break;	
			case 100:
				ErrorInfo = "AT88S1604校验密码错误";
				break;
			case 101:
				ErrorInfo = "AT88S1604卡片报销";
				break;
			case 102:
				ErrorInfo = "AT88S1604擦除错误";
				break;
			case 103:
				ErrorInfo = "AT88S1604写错误";
				break;	
			case 104:
				ErrorInfo = "AT88S1604读错误";
				break;


				//AT88S102卡错误码
			case 93:
				ErrorInfo = "AT88S102卡片复位错误";
				break;	
			case 94:
				ErrorInfo = "AT88S102卡片校验密码错误";
				break;
			case 95:
				ErrorInfo = "AT88S102卡片报销";
				break;
			case 96:
				ErrorInfo = "AT88S102擦拭操作失败";
				break;
			case 97:
				ErrorInfo = "AT88S102写操作失败";
				break;	
			case 98:
				ErrorInfo = "AT88S102设置密码错误";
				break;

				//AT45类型卡错误码
			case 83:
				ErrorInfo = "AT45DB041卡片复位失败";
				break;	
				//AT88S1608卡错误码
			case 86:
				ErrorInfo = "AT88S1608卡片复位失败";
				break;
			case 87:
				ErrorInfo = "AT88S1608卡片密码校验错误";
				break;
			case 88:
				ErrorInfo = "AT88S1608卡片读数据错误";
				break;
			case 89:
				ErrorInfo = "AT88S1608卡片写数据错误";
				break;
			case 90:
				ErrorInfo = "AT88S1608卡片写熔丝错误";
				break;	
			case 91:
				ErrorInfo = "AT88S1608卡片初始化认证错误";
				break;
			case 92:
				ErrorInfo = "AT88S1608卡片校验认证错误";
				break;


				//AT24类型卡错误码
			case 81:
				ErrorInfo = "AT24系列卡读数据失败";
				break;	
			case 82:
				ErrorInfo = "AT24系列卡写数据失败";
				break;

				//SLE4442类型卡错误码
			case 105:
				ErrorInfo = "SLE4442复位错误";
				break;	
			case 106:
				ErrorInfo = "SLE4442卡片报销";
				break;
			case 107:
				ErrorInfo = "SLE4442卡片密码错误";
				break;

					
				//SLE4428类型卡错误码	
			case 112:
				ErrorInfo = "SLE4428复位失败";
				break;	
			case 113:
				ErrorInfo = "SLE4428卡片报销";
				break;
			case 114:
				ErrorInfo = "SLE4428卡片密码校验错误";
				break;
			case 115:
				ErrorInfo = "SLE4428设置密码错误";
				break;				

				//CPU卡错误码
			case 33:
				ErrorInfo = "CPU卡复位失败";
				break;
			case 34:
				ErrorInfo = "T=0的CPU卡片命令执行失败";
				break;
			case 35:
				ErrorInfo = "T=1的CPU卡片容量请求失败";
				break;
			case 36:
				ErrorInfo = "T=1的CPU卡片命令执行失败";
				break;

				//SAM卡错误码
			case 48:
				ErrorInfo = "SAM卡片复位失败";
				break;
			case 49:
				ErrorInfo = "T=0的SAM卡命令执行失败";
				break;
			case 50:
				ErrorInfo = "T=1的SAM卡容量请求失败";
				break;
			case 51:
				ErrorInfo = "T=1的SAM卡命令执行失败";
				break;

				//IC卡错误码
			case 80:
				ErrorInfo = "IC卡位置无卡片，IC卡命令不能执行";
				break;

				//射频卡错误码
			case 64:
				ErrorInfo = "射频卡位置无卡,射频卡的操作命令不能执行";
				break;		

			case -121:
				ErrorInfo = "STX验证错误";
				break;
			case -120:
				ErrorInfo = "ACK验证错误";
				break;
			case -123:
				ErrorInfo = "APDU命令执行时未成功";
				break;	

				//卡片错误码		
			case 10:
				ErrorInfo = "卡片堵塞";
				break;
			case 11:
				ErrorInfo = "打开闸门失败";
				break;
			case -3:
				ErrorInfo = "进卡超时";
				break;
			case 12:
				ErrorInfo = "卡片异常，有长卡";
				break;
			case 13:
				ErrorInfo = "卡片异常，有短卡";
				break;	
			case 14:
				ErrorInfo = "后进卡超时";
				break;	


				//串口错误码
			case -101:
				ErrorInfo = "串口打开错误";
				break;
			case -102:
				ErrorInfo = "串口参数设置错误";
				break;
			case -103:
				ErrorInfo = "串口读取数据错误";
				break;
			case -104:
				ErrorInfo = "串口读取数据长度错误";
				break;							
			case -105:
				ErrorInfo = "串口关闭错误";
				break;	

			case 128:
				ErrorInfo = "卡片离开射频位置";
				break;
			case 129:
				ErrorInfo = "卡片不支持CID";
				break;

			case -107:
				ErrorInfo = "串口写入多个字节错误";
				break;	
			case -106:
				ErrorInfo = "串口写入单个字节错误";
				break;

			case 176:
				ErrorInfo = "APDU命令操作失败";
				break;

			case -998:
			    ErrorInfo = "";
				break;						
			case -999:
				ErrorInfo = "";
				break;	


			case -200:
				ErrorInfo = "参数错误";
				break;	
				

				//通用错误码		
			case -1:
				ErrorInfo = "一般错误";
				break;

			case -124:
				ErrorInfo = "错误卡类型";
				break;

			case -122:
				ErrorInfo = "无权限操作串口";
				break;
			default:
				 ErrorInfo = ""; 
			break;	
		}
	}
	else
	{
		switch(ErrNo)
		{
		case -200:
			ErrorInfo = "Bad Parameter";
			break;
		case 8:
			ErrorInfo = "Sensor Error";
			break;
			
		case 73:
			ErrorInfo = "Increase Value Failed";
			break;

		case 74:
			ErrorInfo = "Decrease Value Failed";
			break;
			
		case -124:
			ErrorInfo = "Wrong Card Type";
			break;

		case 128:
			ErrorInfo = "Card leave RF Position";
			break;
					
		case 0:
			ErrorInfo = "Undefine Command";
			break;
		case 1:
			ErrorInfo = "Command Parameter Error";
			break;
		case 2:
			ErrorInfo = "Command Data Error";
			break;
		case 3:
			ErrorInfo = "Command Do not Excute";
			break;
		case 4:
			ErrorInfo = "Command Excute Failed";
			break;
		case 6:
			ErrorInfo = "Power Error, Vlotage is exceed 13V";
			break;
		case 7:
			ErrorInfo = "Power Error, Vlotage is less than 10V";
			break;
		case 5:
			ErrorInfo = "Undefine Command";
			break;
		case -1:
			ErrorInfo = "Parameter Error";
			break;

		case 64:
			ErrorInfo = "No Card in RF Position,RF Option Command  Do not Excute";
			break;
		case 65:
			ErrorInfo = "Detect Card Failed";
			break;
		
		case 10:
			ErrorInfo = "Card jam";
			break;
		case 11:
			ErrorInfo = "Open the valve failure";
			break;
		case 67:
			ErrorInfo = "Verify PassWord Failed";
			break;
		case -120:
			ErrorInfo = "ACK Check Error";
			break;
		case -121:
			ErrorInfo = "STX Check Error";
			break;
		case 99:
			ErrorInfo = "AT88S1604 Card Reset Error";
			break;
		case 100:
			ErrorInfo = "AT88S1604 Card Verify PassWord Error";
			break;
		case 101:
			ErrorInfo = "AT88S1604 Card Damage";
			break;
		case 102:
			ErrorInfo = "AT88S1604 Card Erase Option Failed";
			break;
		case 103:
			ErrorInfo = "AT88S1604 Card Write Option Failed";
			break;
		case 104:
			ErrorInfo = "AT88S1604 Card Read Option Failed";
			break;
		case -107:
			ErrorInfo = "Write data Error";
			break;
		case 89:
			ErrorInfo = "AT88S1608 Card Write Data Error";
			break;
		case -104:
			ErrorInfo = "Read Data length Error";
			break;
		case -103:
			ErrorInfo = "Read Data Error";
			break;
		case 69:
			ErrorInfo = "Read Data Failed";
			break;
		case -105:
			ErrorInfo = "Close Serial Error";
			break;
		case 83:
			ErrorInfo = "AT45DB041 Card Reset Failed";
			break;
		case -106:
			ErrorInfo = "Write one byte Error";
			break;
		case -102:
			ErrorInfo = "Set Serial Parameter Error";
			break;
		case 70:
			ErrorInfo = "Write Data Failed";
			break;
		case 66:
			ErrorInfo = "Get Card ID Failed";
			break;
		case 107:
			ErrorInfo = "SLE4442 Card PassWord Error";
			break;
		case -101:
			ErrorInfo = "Open Serial Error";
			break;
		case 82:
			ErrorInfo = "AT24 Type Card Write Data Failed";
			break;
		case 106:
			ErrorInfo = "SLE4442 Card Damage";
			break;
		case 129:
			ErrorInfo = "No Suuport CID";
			break;
		case 92:
			ErrorInfo = "AT88S1608 Card Verify Authentication Error";
			break;
		case 86:
			ErrorInfo = "AT88S1608 Card Reset Failed";
			break;
		case 87:
			ErrorInfo = "AT88S1608 Card Verify PassWord Error";
			break;
		case 88:
			ErrorInfo = "AT88S1608 Card Read Data Error";
			break;
		case 90:
			ErrorInfo = "AT88S1608 Card Write Fuse Error";
			break;
		case 91:
			ErrorInfo = "AT88S1608 Card Initialization Verify Error";
			break;
		case 93:
			ErrorInfo = "AT88S102 Card Reset Error";
			break;
		case 94:
			ErrorInfo = "AT88S102 Card Verify PassWord Error";
			break;
		case 95:
			ErrorInfo = "AT88S102 Card Damage";
			break;
		case 96:
			ErrorInfo = "AT88S102 Card Erase Option Failed";
			break;
		case 97:
			ErrorInfo = "AT88S102 Card Write Option Failed";
			break;
		case 98:
			ErrorInfo = "AT88S102 Card Set PassWord Error";
			break;
		case 105:
			ErrorInfo = "SLE4442 Card Reset Error";
			break;
		case 68:
			ErrorInfo = "Choose Card Error";
			break;
		case 112:
			ErrorInfo = "SLE4428 Card Reset Error";
			break;
		case 81:
			ErrorInfo = "AT24 Type Card Read Data Failed";
			break;
		case -123:
			ErrorInfo = "APDU CMD Excute Failed";
			break;
		case -122:
			ErrorInfo = "Have No Right Option Serial";
			break;
		case 113:
			ErrorInfo = "SLE4428 Card Damage";
			break;
		case 114:
			ErrorInfo = "SLE4428 Card Verify PassWord Error";
			break;
		case 115:
			ErrorInfo = "SLE4428 Card Set PassWord Error";
			break;
		case 12:
			ErrorInfo = "Card Error,have long Card";
			break;
		case 13:
			ErrorInfo = "Card Error,have short Card";
			break;	
		case 14:
			ErrorInfo = "Back Enter Card TimeOut";
			break;	
		case 33:
			ErrorInfo = "CPU Card Reset Failed";
			break;
		case 34:
			ErrorInfo = "T=0 CPU Card Command Excute Failed";
			break;
		case 35:
			ErrorInfo = "T=1 CPU Card request Memory Failed";
			break;
		case 36:
			ErrorInfo = "T=1 CPU Card Command Excute Failed";
			break;
		case 48:
			ErrorInfo = "SAM Card Reset Failed";
			break;
		case 49:
			ErrorInfo = "T=0 SAM Card Command Excute Failed";
			break;
		case 50:
			ErrorInfo = "T=1 SAM Card request Memory Failed";
			break;
		case 51:
			ErrorInfo = "T=1 SAM Card Command Excute Failed";
			break;
		case 80:
			ErrorInfo = "IC Card Position have no Card，IC Card Command Do not Excute";
			break;
		default:
				ErrorInfo = "Undefine Error Code"; 
			break;
		}
	}


	return ErrorInfo;
	}

	/**
	 * Same formatting as ByteToString: two upper-case hex digits for one byte.
	 */
	public static String HexToStr(byte mybyte)
	{
		String out  = "";
		out = Integer.toHexString(0xFF&mybyte);
		out = out.length() == 1 ? "0" + out : out;
		out = out.toUpperCase();
		return out;

	}

	/**
	 * Hex dump of the first len bytes, each as two upper-case digits followed by a space: {0x02,
	 * (byte)0xAB} gives "02 AB ".
	 */
	public static String ByteArrayToString(byte[] src,int len)
	{
		String out = "";

		for(int x = 0;x<len;x++)
		{
			String Hex =Integer.toHexString(0xFF&src[x]);

			Hex = Hex.length() == 1 ? "0" + Hex : Hex;
			Hex = Hex.toUpperCase();

			out = out + Hex + " ";
		}

		return out;

	}

}
