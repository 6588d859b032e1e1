/*
 * Drives a serial card reader. Each M100_ method builds a frame of STX, a two-byte length,
 * command, subcommand, parameters, ETX and an XOR check byte, and writes it with SendData.
 * CommandEX then answers the device's ACK with ENQ and reads the reply frame. A reply counts as
 * successful when byte 3 is 'P' and byte 4 echoes the command; otherwise byte 6 is returned as the
 * device's error code. The port streams and ReadTimeout are static, so open must run first and
 * every instance shares one device. CPU-card methods tunnel APDUs, and the PBOC methods chain
 * SELECT, GET PROCESSING OPTIONS, READ RECORD and GENERATE AC through static fields into field 55
 * data.
 */
package M100_Package;

import android.text.format.Time;

import android_ttceserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.security.SecureRandom;

/**
 * Card-session state lives in static fields shared by all instances, and the steps depend on it in
 * order. GET PROCESSING OPTIONS sets AIP, reading app data sets RandData, and GENERATE AC sets
 * len10. CardPBOCReadIcTLV then reads all three plus timearray.
 */
// PBOC field 55 readers for contact and type A cards, error code messages and hex formatting helpers.
/*
 * Serial communication with the M100 device: opening and closing the serial port,
 * low-level byte and frame sending and receiving with timeouts, checksum calculation,
 * and device commands such as setting the baud rate and resetting.
 */
public class M100_20190301 {
	
 /**
  * Library version text; M100_GetSysVerion hands it out without talking to the device.
  */
 private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0";
 /**
  * Return codes. OK and ERR are what the command methods return for success and for a reply whose
  * echoed command byte does not match. Positive values returned by the commands come straight from
  * reply byte 6, so they are device codes rather than the small constants listed here.
  */
 static int OK = 0;
	static int ERR = -1;
	static int ERRCARD = 2;
	static int NOCARD = 1;
	static int ERRRDCARD = 3;
	static int ERRWRCARD = 4;
	static int ERRCARDSEC = 5;
	static int ERRCARDKEY = 6;
	static int ERRCARDLOCKED = 7;
	static int ERRMSG = 8; // msg err
	static int ERRRFCARD = 9;
	static int ERRFORMAT = 10;
	static int ERROVERFLOW = 11;
	
	static int UNKNOWCARD = 12;
	/**
	 * Host-side failures. -101 to -107 come from opening the port and from raw reads and writes,
	 * -120 and -121 from the reply handshake, and -122 when opening throws SecurityException.
	 * ErrorCode has text for each of them.
	 */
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
	/////////////////////////////parameters /////////////////////////////////
	static int APDUCMDFAILED = -123;
	/**
	 * -123 means an APDU went through but the card answered with a status word other than 90 00.
	 * -124 is returned when the cold reset reports a card type other than 0x30, or when a step of
	 * the bank-card path ends with a status other than 90 00.
	 */
	static int APDUCMDFAILED_WrongCardType = -124;
	static int Bad_Parameter = -200;
	static int Bad_CommTimeouts = -999;
	static int Bad_CommQueue = -998;
	/**
	 * M100_EnterCard returns this for any failure of CommandReceiveJUD, including the EOT cancel
	 * path.
	 */
	static int JINKA_TIMEOUT = -3;
	// Control
	static byte STX = 0x02;
	/**
	 * Every frame ends with ETX just before the XOR check byte. ACK, ENQ and EOT drive the
	 * handshake in CommandEX, CommandReceiveJUD and M100_Eot. A NAK (0x15) where the ACK should be
	 * makes CommandEX return -11.
	 */
	static int ETX = 0x03;
	static int US = 0x1F; // unit splitter
	static byte ENQ = 0x05;
	static byte EOT = 0x04;
	static int ACK = 0x06;
	static int NAK = 0x15;
	static int CAN = 0x18;

	// Timeouts counted in polling rounds of ReceiveData
	static int ReadTimeout = 200;
	/**
	 * CommandEX copies one of these into ReadTimeout before each read. The wait in ReceiveData is
	 * therefore 1200 rounds of 10 ms, about 12 s of sleeping. CommandReceiveJUD keeps whatever
	 * ReadTimeout holds at that moment: the initial 200 (about 2 s) until CommandEX has run once,
	 * and 1200 afterwards.
	 */
	static int ReadACKTimeout = 1200;
	static int ReadNAKTimeout = 1200;
	/**
	 * Streams of the port opened by open. Every send and receive helper returns Bad_CommOpen while
	 * either of them is null.
	 */
	private static OutputStream mOutputStream = null;
	private static InputStream mInputStream = null;
	/**
	 * The port object itself. It is kept so that open can close an earlier port before opening a
	 * new one, and so that M100_CommClose can close it.
	 */
	private static SerialPort open_Serial;
	/**
	 * Call counter for M100_PBOCGet55FieldData_JD, decremented on every call. Once it is negative
	 * that method returns OK without touching the card.
	 */
	private static int UserTime = 88;
	// EMV tags
	static  int TAG_PDOL =0x9F38;//PBOC IC
	static int TAG_APPLICATION_PREFERRED_NAME = 0x9f12;
	static int TAG_ISSUER_COUNTRY_CODE = 0x5f28;
	static int TAG_ISSUER_COUNTRY_CODE_2 = 0x5f55;
	static int TAG_ISSUER_COUNTRY_CODE_3 = 0x5f56;
	static int TAG_BIC = 0x5f54;
	static int TAG_ISSUER_URL = 0x5f50;
	static int TAG_IBAN = 0x5f53;
	static int TAG_RESPONSE_TEMPLATE_2 = 0x77;
	static int TAG_PAN_SEQUENCE_NUMBER = 0x5f34;
	static int TAG_SERVICE_CODE = 0x5f30;
	static int TAG_DDF_NAME = 0x9d;
	static int TAG_TRANSACTION_CURRENCY_EXPONENT = 0x5f36;
	static int TAG_LANGUAGE_PREFERENCE = 0x5f2d;
	static int TAG_TRANSACTION_CURRENCY_CODE = 0x5f2a;

	static int TAG_CARDHOLDER_NAME = 0x5f20;
	static int TAG_ACCOUNT_TYPE = 0x5f57;
	static int TAG_CDOL1 = 0x8c;
	static int TAG_CDOL2 = 0x8d;
	static int TAG_IIN = 0x42;
	static int TAG_APPLICATION_EFFECTIVE_DATE = 0x5f25;
	static int TAG_APPLICATION_EXPIRATION_DATE = 0x5f24;
	static int TAG_ISSUER_PUBLIC_KEY_CERTIFICATE = 0x90;
  	static  int TAG_CARD_AID =0x4F;//PBOC IC
	static int TAG_APPLICATION_LABEL = 0x50;
	static int TAG_TRACK2_DATA = 0x57;
	static int TAG_PAN = 0x5a;
	static int TAG_APPLICATION_TEMPLATE = 0x61;
	static int TAG_FCI_ISSUER_DATA = 0xbf0c;

	static int TAG_COMMAND_TEMPLATE = 0x83;
	static int TAG_DF_NAME = 0x84;
	static int TAG_APPLICATION_PRIORITY_INDICATOR = 0x87;
	static int TAG_FCI_TEMPLATE = 0x6f;
	static int TAG_SYS_DIRECTORY_RECORD = 0x70;
	static int TAG_ISSUER_SCRIPT_TEMPLATE_1 = 0x71;
	static int TAG_ISSUER_SCRIPT_TEMPLATE_2 = 0x72;
	static int TAG_RESPONSE_TEMPLATE_1 = 0x80;

	static int TAG_DIRECTORY_TEMPALTE = 0x73;
	static int TAG_FCI_PROPRIETARY_TEMPLATE = 0xa5;

  //SFI Short EF indentfier 短EF标识符
  	static  int TAG_SFI =0x88;//PBOC IC 
	static int TAG_APPLICATION_USAGE_CONTROL = 0x9f07;
	static int TAG_TERMINAL_AID = 0x9f06;

	static int TAG_ISSUER_APPLICATION_DATA = 0x9f10;
	static int TAG_ISSUER_CODE_TABLE_INDEX = 0x9f11;
	static int TAG_DEFAULT_IAC = 0x9f0d;
	static int TAG_DENIAL_IAC = 0x9f0e;

	static int TAG_CARDHOLDER_NAME_EXTENDED = 0x9f0b;
	static int TAG_ONLINE_IAC = 0x9f0f;
	static int TAG_ICC_APPLICATION_VERSION = 0x9f08;
	static int TAG_TERMINAL_APPLICATION_VERSION = 0x9f09;
	static int TAG_LAST_ONLINE_ATC = 0x9f13;
	static int TAG_LCOL = 0x9f14;
	static int TAG_MERCHANT_CATEGORY_CODE = 0x9f15;
	static int TAG_MERCHANT_ID = 0x9f16;
	static int TAG_PIN_TRY_COUNTER = 0x9f17;
	static int TAG_ISSUER_SCRIPT_ID = 0x9f18;
	static int TAG_TERMINAL_COUNTRY_CODE = 0x9f1a;
	static int TAG_TERMINAL_FLOOR_LIMIT = 0x9f1b;
	static int TAG_TERMINAL_ID = 0x9f1c;
	static int TAG_TRACK1_DISCRETIONARY_DATA = 0x9f1f;
	static int TAG_TRANSACTION_TIME = 0x9f21;
	static int TAG_TERMINAL_CA_PUBLIC_KEY_INDEX = 0x9f22;
	static int TAG_UCOL = 0x9f23;
	static int TAG_APPLICATION_CRYPTOGRAM = 0x9f26;
	static int TAG_CID = 0x9f27;
	static int TAG_IFD_SEQUENCE_NUMBER = 0x9f1e;
	static int TAG_TERMINAL_CAPABILITIES = 0x9f33;

	static int TAG_CVM_RESULTS = 0x9f34;
	static int TAG_TERMINAL_TYPE = 0x9f35;
	static int TAG_ATC = 0x9f36;
	static int TAG_UNPREDICTABLE_NUMBER = 0x9f37;
	static int TAG_POS_ENTRY_MODE = 0x9f39;
	static int TAG_TRANS_REFERENCE_CURRENCY_CODE = 0x9f3c;
	static int TAG_TRANS_REFERENCE_CURRENCY_EXPONENT = 0x9f3d;
	static int TAG_ADDITIONAL_TERMINAL_CAPABILITIES = 0x9f40;
	static int TAG_TRANSACTION_SEQUENCE_COUNTER = 0x9f41;
	static int TAG_TRANSACTION_PIN_DATA = 0x99;
	static int TAG_ACQUIRER_ID = 0x9f01;
	static int TAG_AMOUNT_AUTHORISED_NUMERIC = 0x9f02;
	static int TAG_AMOUNT_OTHER_NUMERIC = 0x9f03;
	static int TAG_CVM_LIST = 0x8e;
	static int TAG_DDOL = 0x9f49;

	static int TAG_APP_CURRENCY_CODE = 0x9f42;
	static int TAG_APP_CURRENCY_EXPONENT = 0x9f44;
	static int TAG_ICC_PUBLIC_KEY_CERTIFICATE = 0x9f46;
	static int TAG_ICC_PUBLIC_KEY_EXPONENT = 0x9f47;
	static int TAG_ICC_PUBLIC_KEY_REMAINDER = 0x9f48;

	static int TAG_SDA_LIST = 0x9f4a;

	static int TAG_MERCHANT_NAME_AND_LOCATION = 0x9f4e;
	static int TAG_LOG_ENTRY = 0x9f4d;
	static int TAG_LOG_FORMAT = 0x9f4f;

	static int TAG_SIGNED_DYNAMIC_APP_DATA = 0x9f4b;
	static int TAG_ICC_DYNAMIC_NUMBER = 0x9f4c;

	static int TAG_TVR = 0x95;

	static int TAG_DATA_AUTHENTICATION_CODE = 0x9f45;

	static int TAG_ISSUER_PUBLIC_KEY_EXPONENT = 0x9f32;

	static int TAG_EC_BalanceLimit = 0x9f77;
	static int TAG_ISSUER_PUBLIC_KEY_REMAINDER = 0x92;
	static int TAG_EC_Single_TransLimit = 0x9f78;
	static int TAG_EC_Balance = 0x9f79;
	static int TAG_EC_IssuerAC = 0x9f74;

	static int TAG_EC_TSI = 0x9f7a;
	static int TAG_EC_TerminalTransLimit = 0x9f7b;
	static int TAG_SIGNED_STATIC_APP_DATA = 0x93;
	static int TAG_ICC_CA_PUBLIC_KEY_INDEX = 0x8f;
	static int TAG_AFL = 0x94;
	static int TAG_APPLICATION_DISCRETIONARY_DATA = 0x9f05;
	static int TAG_EC_ResetThreshold = 0x9f6d;

	static int TAG_ISSUER_AUTHENTICATION_DATA = 0x91;

	static int TAG_TC_HASH_VALUE = 0x98;
	static int TAG_TDOL = 0x97;

	static int TAG_TRANSACTION_TYPE = 0x9c;
	static int TAG_TSI = 0x9b;
	static int TAG_TRANSACTION_DATE = 0x9a;
	static int TAG_AMOUNT_REFERENCE_CURRENCY = 0x9f3a;
	static int TAG_AIP = 0x82;
	static int TAG_AUTHORISATION_CODE = 0x89;
	static int TAG_AUTHORISATION_RESPONSE_CODE = 0x8a;
	static int TAG_ISSUER_SCRIPT_COMMAND = 0x86;
	static int TAG_ISSUERSCRIPTRESULT = 0xDF31;

	/**
	 * Length of the issuer application data (9F10) from the last GENERATE AC. It is the body of
	 * response template 80 minus 11 bytes for CID (1), ATC (2) and cryptogram (8), so a 32-byte
	 * body gives 21. It is reset to 0 when out of range. The ReadIcTLV methods and the field 55
	 * length formulas read it.
	 */
	static int len10;
	/**
	 * Length of the track 2 value stored in Track_2Data. It is written only when ReadAFLRecordFile
	 * or TypeAReadAFLRecordFile finds a qualifying 57 element.
	 */
	static int Track_2length;
	/**
	 * Length of CDOL1 as found by GetCDOL, between 19 and 31. Together with CDOL1_Data it is the
	 * input GetTLVData expands for GENERATE AC.
	 */
	static int CDOLlength;
	/**
	 * Transaction type byte. The field 55 methods set it from their money-type argument, and
	 * GetTLVData emits it for tag 9C.
	 */
	static byte MeoneyType;
	static int PAC_ADDRESS = 0x03fd;
    /**
     * Terminal unpredictable number. randomdata fills its first 4 bytes in the ReadAppData step.
     * GetTLVData copies it for 9F37, and the ReadIcTLV methods put its first 4 bytes into field
     * 55.
     */
    static byte[]  RandData= new byte[100];
	/**
	 * Fixed 5-byte value that GetTLVData writes for tag 95; it is kept here as well as in the
	 * output.
	 */
	static byte[] Data_95 = new byte[20];
	/**
	 * Date bytes (YYMMDD in BCD) last built by GetTLVData for tag 9A. CardPBOCReadIcTLV reuses
	 * them, so field 55 carries the same date that was sent to the card.
	 */
	static byte[] timearray = new byte[20];
	/**
	 * CDOL1 tag-length list copied from a record by GetCDOL; CDOLlength gives how many of its
	 * bytes are valid.
	 */
	static byte[] CDOL1_Data = new byte[100];
	/**
	 * Raw track 2 value (15 to 36 bytes) from the first qualifying 57 element in a record template
	 * 70.
	 */
	static byte[] Track_2Data = new byte[100];
	/**
	 * Two bytes copied from offsets 2 and 3 of the GET PROCESSING OPTIONS answer, emitted in field
	 * 55 as tag 82.
	 */
	static byte[] AIP = new byte[4];
	/**
	 * The first two bytes of the response template 80 body. When the answer starts with 80 and a
	 * length byte, these are the same bytes as AIP.
	 */
	static byte[] Data_7C = new byte[2];
	/**
	 * PAN sequence number value from ReadAFLRecordFile. Byte 0 is what the field 55 methods return
	 * as the PAN sequence.
	 */
	static byte[] PBOC_5F34 = new byte[10];
	/**
	 * Three-byte 5F24 value, taken only when the element has length 3. M100_PBOCGet55FieldData_JD
	 * returns it.
	 */
	static byte[] PBOC_5F24 = new byte[10];
	static byte[] PBOC_9B02 = new byte[3];
	static boolean TeZhiVersion;
	
	/**
	 * Returns OK without opening anything; the port is opened through open.
	 */
	public static int OpenSerial(String port, int speed, int lenBits)
			throws SecurityException, IOException, InvalidParameterException {
		return OK;
	}

	/**
	 * Closes any port this class already holds before opening the new one, so reopening at another
	 * baud replaces the old streams. Exceptions from the SerialPort constructor propagate to the
	 * M100_CommOpen wrappers, which turn them into return codes.
	 */
	public static void open(String device, int baudrate)
			throws SecurityException, IOException, InvalidParameterException {
		/* Configure the serial port */
		if (open_Serial != null) {
			open_Serial.close();
			open_Serial = null;
		}
		SerialPort tty = new SerialPort(new File(device), baudrate, 0);
		open_Serial = tty;
		mOutputStream = tty.getOutputStream();
		mInputStream = tty.getInputStream();
	}

	/**
	 * Copies Len bytes one element at a time. A negative Len is taken as an unsigned byte value,
	 * so callers can pass a byte length directly: (byte)200 arrives as -56 and 200 bytes are
	 * copied. Indexes past either array throw ArrayIndexOutOfBoundsException.
	 */
	private static void CopyArray(byte[] ToArray, int ToBegin,
			byte[] FromArray, int FromBegin, int Len) {
		if (Len < 0) {
			Len = 256 + Len;
		}
		for (int i = 0; i < Len; i++) {
			ToArray[ToBegin + i] = FromArray[FromBegin + i];
		}
	}

	/**
	 * Zeroes the whole array. Callers use it to reuse a buffer between APDUs, so that bytes a
	 * shorter answer does not overwrite read back as 0.
	 */
	private static void InitArray(byte[] pack) {
		for (int i = 0; i < pack.length; i++) {
			pack[i] = 0;
		}
	}

	/**
	 * Two upper-case hex digits for one byte, for example -1 gives "FF" and 5 gives "05". It
	 * formats the TX/RX trace printed to standard out.
	 */
	public static String ByteToString(byte b) {
		String str = "";
		String tmp = null;
		int t = b & 0xff;
		tmp = Integer.toHexString(t);
		if (tmp.length() == 1) {
			tmp = "0" + tmp;
		}
		str += tmp.toUpperCase();
		return str;
	}

	/**
	 * Writes one control byte. Whatever is waiting in the input stream is discarded first, so the
	 * next reply is not read behind stale bytes. Returns Bad_CommOpen if the port is not open and
	 * Bad_SendByte on an IOException.
	 */
	private static int SendByte(byte TXByte) {
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				mOutputStream.flush();
				// Drop whatever is still waiting in the input buffer
				int count2 = mInputStream.available();
				if (count2 > 0) {
					// All bytes reported by available() are read in a single call into a buffer
					// larger than that count. Anything that arrives after this point stays queued
					// for the next receive.
					byte[] buffer2 = new byte[2048 + count2];
					mInputStream.read(buffer2, 0, buffer2.length);
				}

				mOutputStream.write(TXByte);
				System.out.println("TX:" + ByteToString(TXByte));
			} catch (IOException e) {
				e.printStackTrace();
				return Bad_SendByte;
			}

			return OK;
		}
	}

	/**
	 * Writes the first datalen bytes of pack one at a time, after the same input drain as
	 * SendByte, and traces each byte. A negative datalen is taken as unsigned, so -9 sends 247
	 * bytes. The command methods do not look at its result; a failed send shows up as a failure in
	 * CommandEX.
	 */
	private static int SendData(byte[] pack, int datalen) {
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				int len = datalen;
				if (len < 0) {
					len = 256 + len;
				}
				mOutputStream.flush();
				// Drop whatever is still waiting in the input buffer
				int count2 = mInputStream.available();
				if (count2 > 0) {
					byte[] buffer2 = new byte[2048 + count2];
					mInputStream.read(buffer2, 0, buffer2.length);
				}
				System.out.println("TX:");
				for (int i = 0; i < len; i++) {
					mOutputStream.write(pack[i]);
					System.out.print(ByteToString(pack[i]) + " ");
				}
				System.out.println("");
			} catch (IOException e) {
				e.printStackTrace();
				return Bad_SendData_Len;
			}
		}
		return OK;
	}

	/**
	 * Polls available() every 100 ms and gives up after 21 polls (about 2.1 s) with
	 * Bad_ReceiveData_ReadFile. Otherwise it reads exactly one byte into pack[0]. M100_Eot is its
	 * only user.
	 */
	private static int ReceiveByte(byte[] pack) {
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				int i = 0;
				while (true) {
					if (mInputStream.available() >= 1) {
						break;
					}
					Thread.sleep(100);
					i++;
					if (i > 20) {
						return Bad_ReceiveData_ReadFile;
					}
				}
				int j = mInputStream.read(pack, 0, 1);
				if (j < 1) {
					return Bad_ReceiveData_ReadFile;
				}
				System.out.println("RX:" + ByteToString(pack[0]));
			} catch (IOException e) {
				e.printStackTrace();
				return Bad_ReceiveData_ReadFile;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return OK;
		}
	}

	/**
	 * Waits until at least datalen bytes are queued, sleeping 10 ms per round for up to
	 * ReadTimeout rounds, then reads them into pack[0..datalen). Because the bytes are already
	 * available, one read normally suffices. The loop allows five read calls and returns an error
	 * on a sixth. A timeout or an IOException returns Bad_ReceiveData_ReadFile.
	 */
	private static int ReceiveData(byte[] pack, int datalen) {
		int i, j, k;
		int nread;

		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				// Wait until enough bytes are queued, in steps of 10 ms
				i = 0;
				while (true) {
					if (mInputStream.available() >= datalen) {
						break;
					}
					Thread.sleep(10);
					i++;
					if (i > ReadTimeout) {
						return Bad_ReceiveData_ReadFile;
					}
				}

				k = 0;
				nread = 0;
				while (true) {
					if (nread >= datalen) {
						break;
					}
					nread += mInputStream.read(pack, nread, datalen - nread);
					k++;
					if (k > 5) {
						return Bad_ReceiveData_ReadFile;
					}
				}
				// A datalen of 0 skips the read loop and lands here with nread 0, so it returns an
				// error rather than OK.
				if (nread < 1) {
					return Bad_ReceiveData_ReadFile;
				}
				System.out.print("RX:");
				for (j = 0; j < datalen; j++) {
					System.out.print(ByteToString(pack[j]) + " ");
				}
				System.out.println("");
			} catch (IOException e) {
				e.printStackTrace();
				return Bad_ReceiveData_ReadFile;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return OK;
	}

	/**
	 * Number of bytes waiting, or 0 when available() throws. The polling loops use it because they
	 * must not block inside read.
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
	 * XOR of the first datalen bytes. Callers build the frame with the check slot still zero and
	 * often include that slot in datalen; x ^ 0 = x, so the result is unchanged. For example 02 00
	 * 02 31 30 03 XORs to 0x02.
	 */
	private static byte CalXOR(byte[] pack, int datalen) {
		int xor = 0;
		for (int i = 0; i < datalen; i++) {
			xor ^= pack[i];
		}
		return (byte) xor;
	}

	/**
	 * Reads the reply to a command already written. It waits for ACK with the ACK timeout, answers
	 * ENQ, pauses 30 ms, reads STX and the two length bytes, then reads length + 2 more bytes (the
	 * counted bytes plus ETX and check byte). pack receives the whole frame and packlen[0] its
	 * size. The data therefore run from index 6 to packlen[0] - 3, and their count is packlen[0] -
	 * 8.
	 */
	private static int CommandEX(byte[] pack, int[] packlen) {
		int j;
		byte[] ack = new byte[500];
		int ret = OK;
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else
		// Wait for ACK, answer with ENQ, then read the frame: STX, two length bytes, data
		{
			// Receive only Ack 06
			ReadTimeout = ReadACKTimeout;
			ret = ReceiveData(ack, 1); // Receive Ack 06
			if (ret != OK) {
				return ret;
			} else if (ack[0] == 0x15) { // NAK
				// A NAK in place of the ACK returns -11. That value has no named constant, so
				// ErrorCode yields an empty or default text for it.
				return -11;
			} else if (ack[0] != ACK) {
				return Bad_CheckAck;
			}
			// Answer the ACK with ENQ
			ret = SendByte(ENQ);
			if (ret != OK) {
				return ret;
			}
			try {
				Thread.sleep(30);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}

			ReadTimeout = ReadNAKTimeout;
			ret = ReceiveData(ack, 3);
			if (ret != OK) {
				return ret;
			} else if (ack[0] != STX) {
				return Bad_CheckSTX;
			} else {
				// The four branches decode the two signed length bytes as one unsigned big-endian
				// value and add 2 for ETX and the check byte. For example 0x01, 0x0C gives 268 + 2
				// = 270. The result equals ((ack[1] & 0xFF) << 8 | (ack[2] & 0xFF)) + 2.
				if (ack[1] < 0 && ack[2] >= 0) {
					j = 256 + ack[1];
					j = j * 256;
					j = j + ack[2];
					j += 2;
				} else if (ack[1] >= 0 && ack[2] < 0) {
					j = ack[1] * 256;
					j = j + 256 + ack[2];
					j += 2;
				} else if (ack[1] < 0 && ack[2] < 0) {
					j = 256 + ack[1];
					j = j * 256;
					j = j + 256 + ack[2];
					j += 2;
				} else {
					j = ack[1] * 256;
					j = j + ack[2];
					j += 2;
				}
				// Lengths that would not fit the 500-byte scratch buffer, or the caller's pack
				// together with the 3 header bytes, are refused before the body is read.
				if (j > ack.length || 3 + j > pack.length) {
					return Bad_ReceiveData_Len;
				}
				/* Rev all data */
				CopyArray(pack, 0, ack, 0, 3);
				ReadTimeout = ReadNAKTimeout;
				ret = ReceiveData(ack, j);
				if (ret != OK) {
					return ret;
				}
				CopyArray(pack, 3, ack, 0, j);
				packlen[0] = 3 + j;
				ret = OK;
			}
			return ret;
		}
	}

	/**
	 * Same handshake as CommandEX, used by M100_EnterCard. After ACK/ENQ it polls until more than
	 * three bytes are queued. With a non-zero jumptime it stops after jumptime ms, sends EOT,
	 * waits up to 10 × 20 ms for a byte, expects an ACK, and then returns Bad_ReceiveData_ReadFile
	 * even when the ACK arrived. With jumptime 0 it spins with no time limit. ReadTimeout is not
	 * set here.
	 */
	private static int CommandReceiveJUD(byte[] pack, int[] packlen,
			int jumptime) {
		int j;
		byte[] ack = new byte[500];

		int ret = OK;
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else
		// Wait for ACK, answer with ENQ, then read the frame; give up with EOT after jumptime ms
		{
			// Receive only Ack 06
			ret = ReceiveData(ack, 1); // Receive Ack 06
			if (ret != OK) {
				return ret;
			} else if (ack[0] != ACK) {
				return Bad_CheckAck;
			}
			// Answer the ACK with ENQ
			ret = SendByte(ENQ);
			if (ret != OK) {
				return ret;
			}
			if (jumptime != 0) {
				long start = System.currentTimeMillis();
				boolean jumpOut = false;
				// Busy loop without sleep: it tests the queue and the clock on every pass until
				// more than three bytes (STX plus the length pair) are queued or jumptime has
				// passed.
				while (true) {

					if (InQueCount() > 3) {
						break;
					}
					if ((System.currentTimeMillis() - start) >= jumptime) {
						jumpOut = true;
						break;
					}
				}
				if (jumpOut) {
					ret = SendByte(EOT);
					j = 0;
					while (true) {
						if (InQueCount() > 0) {
							break;
						}
						j++;
						try {
							Thread.sleep(20);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (j >= 10) {
							break;
						}
					}
					ret = ReceiveData(ack, 1); // Receive Ack 06
					if (ret != OK) {
						return ret;
					} else if (ack[0] != ACK) {
						return Bad_CheckAck;
					}
					return Bad_ReceiveData_ReadFile;
				}
			} else {
				while (true) {
					if (InQueCount() > 3) {
						break;
					}
				}
			}
			InitArray(ack);
			ret = ReceiveData(ack, 3); // Get STX Len
			if (ret != OK) {
				return ret;
			} else if (ack[0] != STX) {
				return Bad_CheckSTX;
			} else {
				if (ack[1] < 0 && ack[2] >= 0) {
					j = 256 + ack[1];
					j = j * 256;
					j = j + ack[2];
					j += 2;
				} else if (ack[1] >= 0 && ack[2] < 0) {
					j = ack[1] * 256;
					j = j + 256 + ack[2];
					j += 2;
				} else if (ack[1] < 0 && ack[2] < 0) {
					j = 256 + ack[1];
					j = j * 256;
					j = j + 256 + ack[2];
					j += 2;
				} else {
					j = ack[1] * 256;
					j = j + ack[2];
					j += 2;
				}
				if (j > ack.length || 3 + j > pack.length) {
					return Bad_ReceiveData_Len;
				}
				CopyArray(pack, 0, ack, 0, 3);
				InitArray(ack);
				ret = ReceiveData(ack, j);
				if (ret != OK) {
					return ret;
				}
				packlen[0] = 3 + j;
				CopyArray(pack, 3, ack, 0, j);
				ret = OK;
			}
			return ret;
		}
	}

	/**
	 * Fixed at 9600 baud. Returns Bad_CommOpen, or Bad_HaveNoRight, when the port cannot be
	 * opened.
	 */
	public static int M100_CommOpen(String ttyport) {
		int ret = OK;
		try {
			// Static, so it can be called without an instance. The port it opens serves every
			// instance, because the streams are static.
			open(ttyport, 9600);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
			ret = Bad_CommOpen;
		} catch (SecurityException e) {
			e.printStackTrace();
			ret = Bad_HaveNoRight;
		} catch (IOException e) {
			e.printStackTrace();
			ret = Bad_CommOpen;
		}
		return ret;
	}

	/**
	 * Opens at the given baud with the same mapping as M100_CommOpen: SecurityException gives
	 * Bad_HaveNoRight, InvalidParameterException and IOException give Bad_CommOpen. An earlier
	 * port is closed first by open.
	 */
	public synchronized int M100_CommOpenWithBaud(String ttyport, int baud) {
		int ret = OK;
		try {
			open(ttyport, baud);
		} catch (InvalidParameterException e) {
			System.out.println("Open SecurityException");
			e.printStackTrace();
			ret = Bad_CommOpen;
		} catch (SecurityException e) {
			System.out.println("Open IOException");
			e.printStackTrace();
			ret = Bad_HaveNoRight;
		} catch (IOException e) {
			System.out.println("Open InvalidParameterException");
			e.printStackTrace();
			ret = Bad_CommOpen;
		}
		return ret;
	}

	/**
	 * Needs a port opened earlier: when open_Serial is null the call throws NullPointerException
	 * instead of returning a code.
	 */
	public synchronized int M100_CommClose()
	{
		open_Serial.close();
		open_Serial = null;
		return OK;
	}

	/**
	 * Writes the VERSION string into sysver[0]; nothing is sent to the device.
	 */
	public synchronized int M100_GetSysVerion(String[] sysver) {
		sysver[0] = VERSION;
		return OK;
	}

	/**
	 * Maps the baud rate to the parameter byte '0' to '5' (1200 gives 0x30, 9600 gives 0x33, 38400
	 * gives 0x35) and sends command 'F'. Any other rate returns ERR before anything is sent. The
	 * local port keeps the speed it was opened with.
	 */
	public synchronized int M100_SetCommBaud(int baud) {
		byte[] sendPack = new byte[7];
		int baudValue = 0;
		byte[] recvPack = new byte[100];
		int[] recvlen = new int[2];
		int ret = 0;
		switch (baud) {
		case 1200:
			baudValue = 0x30;
			break;
		case 2400:
			baudValue = 0x31;
			break;
		case 4800:
			baudValue = 0x32;
			break;
		case 9600:
			baudValue = 0x33;
			break;
		case 19200:
			baudValue = 0x34;
			break;
		case 38400:
			baudValue = 0x35;
			break;
		default:
			return ERR;
		}

		sendPack[0] = STX;
		sendPack[1] = 0x00;
		sendPack[2] = 0x02;
		sendPack[3] = 'F';
		sendPack[4] = (byte) baudValue;
		sendPack[5] = 0x03;
		sendPack[6] = CalXOR(sendPack, 7);
		SendData(sendPack, 7);

		// Reply check shared by the command methods. A transport failure returns CommandEX's code,
		// a reply for another command byte returns ERR, and a status other than 'P' returns the
		// device code in byte 6.
		ret = CommandEX(recvPack, recvlen);
		if (ret != OK) {
			return ret;
		} else if (recvPack[4] != sendPack[3]) {
			return ERR;
		} else if (recvPack[3] != 'P') {
			return recvPack[6];
		} else {
			return OK;
		}
	}

	/**
	 * Command '0' with resetItem as its parameter. On success the packlen - 8 data bytes of the
	 * reply are copied into RSTData, which must be large enough for them.
	 */
	public synchronized int M100_Reset(byte resetItem, byte[] RSTData) {
		byte[] sendPack = new byte[7];
		byte[] recvPack = new byte[100];
		int[] recvlen = new int[2];
		int ret = 0;

		sendPack[0] = 0x02;
		sendPack[1] = 0x00;
		sendPack[2] = 0x02;
		sendPack[3] = 0x30; // 0
		sendPack[4] = resetItem;
		sendPack[5] = 0x03;
		sendPack[6] = CalXOR(sendPack, 7);
		SendData(sendPack, 7);

		ret = CommandEX(recvPack, recvlen);
		if (ret != OK) {
			return ret;
		} else if (recvPack[4] != sendPack[3]) {
			return ERR;
		} else if (recvPack[3] != 'P') {
			return recvPack[6];
		} else {
			// recvlen[0] - 8 is the number of bytes between the six header bytes and the closing
			// ETX and check byte; a 20-byte reply yields 12 bytes.
			for (byte i = 0; i < recvlen[0] - 8; i++) {

					RSTData[i] = recvPack[6 + i];
			}
		}
		return OK;
	}


    /**
     * Command '1' '0'. The single data byte, the card-position status, goes to Data[0]. This
     * frame's check byte works out to 0x02.
     */
    public synchronized int M100_CheckCardPosition(byte[] Data)  //检测是否有卡及卡的位置
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x31;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
        {
            return ERR;
        }
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        Data[0] = TempData[6];
        return OK;
    }

    /**
     * Command '1' '1'. The first 7 data bytes are copied, so Data needs at least 7 elements.
     */
    public synchronized int M100_CheckSensorStates(byte[] Data)  //检测卡口和通道传感器状态 扩展
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x31;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
        {
            return ERR;
        }
        if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        for (i = 0; i < 7; i++)
        {
            Data[i] = TempData[ i + 6];
        }
        return OK;
    }

    /**
     * Command '1' '2'. The first 12 data bytes are copied, so Data needs at least 12 elements.
     */
    public synchronized int M100_CheckSensorVoltage(byte[] Data)  //检测卡口和通道传感器电压 扩展
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x31;
        strdst[4] = 0x32;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
        {
            return ERR;
        }
        if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        for (i = 0; i < 12; i++)
        {
            Data[i] = TempData[ i + 6];
        }
        return OK;
    }

    /**
     * Command '2' with CardPoint as its parameter. The reply is read through CommandReceiveJUD
     * with ErrorFlag as its jumptime in ms, so 0 waits without limit. Every failure of that read
     * becomes JINKA_TIMEOUT; device status codes come through only when a reply frame arrives.
     */
    public synchronized int M100_EnterCard(byte CardPoint, int ErrorFlag)   // 进卡  扩展
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x32;
        strdst[4] = CardPoint;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandReceiveJUD(TempData, tmpLen, ErrorFlag);

        if (TempLen == OK)
        {
            if (TempData[4] != strdst[3])
                return ERR;
            else if (TempData[3] != 0x50)
            {
                TempLen = TempData[6];
                return TempLen;
            }
            if (TempData[4] != strdst[3])
                return ERR;
            else if (TempData[3] != 0x50)
            {
                TempLen = TempData[6];
                return TempLen;
            }
            return OK;
        }
        else
        {
            return JINKA_TIMEOUT;
        }
    }


    /**
     * Same frame as M100_EnterCard, but read with CommandEX. The waits are therefore the
     * ReceiveData timeouts, and transport errors come back unchanged instead of as JINKA_TIMEOUT.
     */
    public synchronized int M100_EnterCardUntime(byte CardPoint)   // 进卡  扩展
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];

        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x32;
        strdst[4] = CardPoint;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);

        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;

    }


    /**
     * Command '3' with CardPoint as its parameter. M100_ReadInfoPOP calls it with 52 after reading
     * the card.
     */
    public synchronized int M100_MoveCard(byte CardPoint)  // 移动卡片
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x33;
        strdst[4] = CardPoint;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Command '4' '0'. The one data byte is stored in Data[0].
     */
    public synchronized int M100_AutoTestICCard(byte[] Data)   // 自动检测接触式IC卡
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x34;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        i = 0;
        Data[i] = TempData[6];
        return OK;
    }

    /**
     * Command '4' '1'. Same handling as M100_AutoTestICCard: one data byte into Data[0].
     */
    public synchronized int M100_AutoTestRFIDCard(byte[] Data)  //非接触式卡检测
    {
        int TempLen;
        byte[] TempData = new byte[100];
        int[] tmpLen = new int[2];
        byte i;
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x34;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        i = 0;
        Data[i] = TempData[6];
        return OK;
    }


    /**
     * Command 'E' '0' (0x45, 0x30). M100_IcCardPowerOn sends the identical frame and applies the
     * same checks.
     */
    public synchronized int M100_PowerOn()  // IC卡上电
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x45;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Command 'E' '1', the same frame as M100_IcCardPowerOff.
     */
    public synchronized int M100_PowerOff()  // IC卡下电
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x45;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //Led1控制
    public synchronized int M100_Led1Control(byte Status)
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        // Command 0x35 drives LED 1 and 0x36 LED 2. Status is sent unchanged as the parameter
        // byte.
        strdst[3] = 0x35;
        strdst[4] = Status;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //Led2控制
    public synchronized int M100_Led2Control(byte Status)
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x36;
        strdst[4] = Status;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }


    /**
     * Command 0x37 with the track selector. On success the reply must still have ETX two bytes
     * from its end, else ERRMSG. The data are the packlen - 8 bytes from index 6, with their count
     * in dstlen[0]. Every transport failure is reported as ERR here instead of passing CommandEX's
     * code through.
     */
    public synchronized int M100_ReadMagcardDecode(byte Track, int[] dstlen, byte[] dstData)  // 读磁条卡数据  扩展
    {
        byte[] TempData = new byte[500];
        int[] tmpLen = new int[2];
        int TempLen;
        // 参数初始化

        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x37;
        strdst[4] = Track;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        //命令接收处理
        if (CommandEX(TempData, tmpLen) != OK)
            return ERR;
        else if (TempData[4] != strdst[3])
            return ERR;
        else
        {
            if (TempData[3] != 'P')
            {
                // 返回错误码
                TempLen = TempData[6];
                return TempLen;
            }
            else
            {
                TempLen = tmpLen[0];
                if (TempData[TempLen - 2] != 0x03)//命令拼包错误
                    return ERRMSG;
                else
                {
                    dstlen[0] = TempLen - 8;
                    CopyArray(dstData, 0, TempData, 6, tmpLen[0]-8);
                    return OK;
                }
            }
        }
    }

    /**
     * Command 0x38. It copies the same data as the decoded read, but without the ETX position
     * check.
     */
    public synchronized int M100_ReadMagcardUNDecode(byte Track, int[] dstlen, byte[] dstData)  // 读磁条卡数据
    {
        byte[] TempData = new byte[500];
        int[] tmpLen = new int[2];
        int TempLen;
        // 参数初始化

        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x38;
        strdst[4] = Track;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        //命令接收处理
        if (CommandEX(TempData, tmpLen) != OK)
            return ERR;
        else if (TempData[4] != strdst[3])
            return ERR;
        else
        {
            if (TempData[3] != 'P')
            {
                // 返回错误码
                TempLen = TempData[6];
                return TempLen;
            }
            else
            {
                TempLen = tmpLen[0];
                dstlen[0] = TempLen - 8;
                CopyArray(dstData, 0, TempData, 6, tmpLen[0]-8);
                return OK;
            }
        }
    }

    /**
     * Uses command 0x37 like the decoded read, with 0x39 in the track position.
     */
    public synchronized int M100_ClearMagCardData()  // 清除磁条卡缓存数据
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x37;
        strdst[4] = 0x39;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Command 0x3B selects the S50 methods. Their subcommands run '0' detect, '1' card ID, '2'
     * load key, '3' read, '4' write, '5' init value, '6' increment, '7' decrement and '8' halt.
     */
    public synchronized int M100_S50DetectCard()      // 寻卡
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3B;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * The 4-byte serial number is copied from data offset 6, so CardSN needs 4 elements.
     */
    public synchronized int M100_S50GetCardID(byte[] CardSN)  // 读取S50卡卡号
    {
        int TempLen;
        byte TempData[] = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3B;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        CopyArray(CardSN, 0, TempData, 6, 4);
        return OK;
    }

    /**
     * Length 0x0A counts the command, subcommand, KeyPointer, KeyBuffer and 6 key bytes. key must
     * hold at least 6 bytes, and ETX follows at index 13.
     */
    public synchronized int M100_S50LoadSecKey(byte KeyPointer, byte KeyBuffer, byte[] key)  // 将验证密码装入缓冲
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[16];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x0A;
        strdst[3] = 0x3B;
        strdst[4] = 0x32;
        strdst[5] = KeyPointer;
        strdst[6] = KeyBuffer;
        CopyArray(strdst, 7, key, 0, 6);
        strdst[13] = 0x03;
        strdst[14] = CalXOR(strdst, 16);
        SendData(strdst, 16);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Length 3 counts the command, subcommand and block address. 16 bytes of block data are
     * copied, so BlockValue needs 16 elements.
     */
    public synchronized int M100_S50ReadBlock(byte BlockAddress, byte[] BlockValue)  // 读取
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[9];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x03;
        strdst[3] = 0x3B;
        strdst[4] = 0x33;
        strdst[5] = BlockAddress;
        strdst[6] = 0x03;
        strdst[7] = CalXOR(strdst, 9);
        SendData(strdst, 9);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        CopyArray(BlockValue, 0, TempData, 6, 16);
        return OK;
    }

    /**
     * Length 0x13 = 19 counts the command, subcommand, block address and 16 data bytes. ETX sits
     * at index 22 and the check byte at 23.
     */
    public synchronized int M100_S50WriteBlock(byte BlockAddress, byte[] BlockValue)  // 写块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[25];

        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x13;
        strdst[3] = 0x3B;
        strdst[4] = 0x34;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, BlockValue, 0, 16);
        strdst[22] = 0x03;
        strdst[23] = CalXOR(strdst, 25);
        SendData(strdst, 25);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Same layout as the block write with subcommand '5': the block address, then 16 bytes from
     * Value.
     */
    public synchronized int M100_S50InitValue(byte BlockAddress, byte[] Value)  // 初始化钱包
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[25];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x13;
        strdst[3] = 0x3B;
        strdst[4] = 0x35;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, Value, 0, 16);
        strdst[22] = 0x03;
        strdst[23] = CalXOR(strdst, 25);
        SendData(strdst, 25);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Length 7 counts the command, subcommand, block address and the 4-byte amount taken from
     * IncrementValue.
     */
    public synchronized int M100_S50Increment(byte BlockAddress, byte[] IncrementValue)  // 增加块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[13];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x07;
        strdst[3] = 0x3B;
        strdst[4] = 0x36;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, IncrementValue, 0, 4);
        strdst[10] = 0x03;
        strdst[11] = CalXOR(strdst, 13);
        SendData(strdst, 13);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    /**
     * Same layout as the increment with subcommand '7'; DecrementValue supplies the 4 amount
     * bytes.
     */
    public synchronized int M100_S50Decrement(byte BlockAddress, byte[] DecrementValue)  // 减少块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[13];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x07;
        strdst[3] = 0x3B;
        strdst[4] = 0x37;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, DecrementValue, 0, 4);
        strdst[10] = 0x03;
        strdst[11] = CalXOR(strdst, 13);
        SendData(strdst, 13);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }


    /**
     * Subcommand '8', no parameters; the usual reply checks decide the result.
     */
    public synchronized int M100_S50Halt()    // S50卡停止
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3B;
        strdst[4] = 0x38;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //***********************************************************************************************************
    //***********************************S70的指令************************************************************

    //======================S70寻卡 ========================
    public synchronized int M100_S70DetectCard()   //检测S70卡
    {
        int TempLen;
        byte TempData[] = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        // Command 0x3C addresses S70 cards with the same subcommand numbering and reply handling
        // as the 0x3B S50 methods.
        strdst[3] = 0x3C;
        strdst[4] = 0x30;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //======================S70 读取卡号 ========================
    public synchronized int M100_S70GetCardID(byte[] CardSN)  //读取S70卡卡号
    {
        int TempLen;
        byte TempData[] = new byte[100];
        int[] tmpLen = new int[2];
        byte[] strdst = new byte[7];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x02;
        strdst[3] = 0x3C;
        strdst[4] = 0x31;
        strdst[5] = 0x03;
        strdst[6] = CalXOR(strdst, 7);
        SendData(strdst, 7);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // The 4-byte serial number follows the six header bytes of the reply.
        CopyArray(CardSN, 0, TempData, 6, 4);
        return OK;
    }

    //======================S70 加载密钥 ========================
    public synchronized int M100_S70LoadSecKey(byte KeyPointer, byte KeyBuffer, byte[] key)  // 加载密钥
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[16];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x0A;
        strdst[3] = 0x3C;
        strdst[4] = 0x32;
        strdst[5] = KeyPointer;
        strdst[6] = KeyBuffer;
        // Six key bytes follow KeyPointer and KeyBuffer; length 0x0A, ETX at index 13.
        CopyArray(strdst, 7, key, 0, 6);
        strdst[13] = 0x03;
        strdst[14] = CalXOR(strdst, 16);
        SendData(strdst, 16);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    //======================S70 读扇区 ========================
    public synchronized int M100_S70ReadBlock(byte BlockAddress, byte[] BlockValue)  // 读取
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[8];
        strdst[0] = 0x02;
        strdst[1] = 0x00;
        strdst[2] = 0x03;
        strdst[3] = 0x3C;
        strdst[4] = 0x33;
        strdst[5] = BlockAddress;
        strdst[6] = 0x03;
        strdst[7] = CalXOR(strdst, 8);
        SendData(strdst, 8);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        // Copies 16 bytes of block data into BlockValue.
        CopyArray(BlockValue, 0, TempData, 6, 16);
        return OK;
    }

    //======================S70 写扇区 ========================
    public synchronized int M100_S70WriteBlock(byte BlockAddress, byte[] BlockValue)  // 写块
    {
        int TempLen;
        int[] tmpLen = new int[2];
        byte[] TempData = new byte[100];
        byte[] strdst = new byte[24];

        strdst[0] = 0x02;
        strdst[1] = 0x00;
        // Length 0x13: command, subcommand, block address and 16 data bytes; ETX at 22 and check
        // byte at 23 in the 24-byte frame.
        strdst[2] = 0x13;
        strdst[3] = 0x3C;
        strdst[4] = 0x34;
        strdst[5] = BlockAddress;
        CopyArray(strdst, 6, BlockValue, 0, 16);
        strdst[22] = 0x03;
        strdst[23] = CalXOR(strdst, 24);
        SendData(strdst, 24);
        TempLen = CommandEX(TempData, tmpLen);
        if (TempLen != OK)
        {
            return TempLen;
        }
        if (TempData[4] != strdst[3])
            return ERR;
        else if (TempData[3] != 0x50)
        {
            TempLen = TempData[6];
            return TempLen;
        }
        return OK;
    }

    // S70
    /**
     * S70初始化值
     * @param Block
     * @param Key         16个字节
     * @return 0==OK
     */
    public synchronized int M100_S70InitValue(byte Block, byte[] Key) {
        byte[] BufferSend = new byte[0x18];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;
        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x13;
        // Subcommand '5' with 16 bytes from Key after the block number, laid out like the S70
        // block write.
        BufferSend[3] = (byte) 0x3C;
        BufferSend[4] = 0x35;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Key, 0, 16);
        BufferSend[0x16] = 0x03;
        BufferSend[0x17] = CalXOR(BufferSend, 0x18);
        SendData(BufferSend, 0x18);
        Result = CommandEX(ByteRead, Length);
        if (Result != OK) {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3]) {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * S70增加
     * @param Block
     * @param Value
     * @return
     */
    public synchronized int M100_S70Increment(byte Block, byte[] Value) {
        byte[] BufferSend = new byte[0x0C];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x07;
        BufferSend[3] = (byte) 0x3C;
        // Length 7: command, subcommand, block and a 4-byte value, with ETX at 0x0A and the check
        // byte at 0x0B.
        BufferSend[4] = 0x36;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Value, 0, 4);
        BufferSend[0x0A] = 0x03;
        BufferSend[0x0B] = CalXOR(BufferSend, 0x0C);
        SendData(BufferSend, 0x0C);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
        	return ERR;
        }
        if (ByteRead[3] != 0x50 )
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * S70简单的扣款
     * @param Block
     * @param Value
     * @return
     */
    public synchronized int M100_S70Decrement(byte Block, byte[] Value) {
        byte[] BufferSend = new byte[0x0C];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x07;
        BufferSend[3] = (byte) 0x3C;
        // Same frame as the S70 increment with subcommand '7'.
        BufferSend[4] = 0x37;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Value, 0, 4);
        BufferSend[0x0A] = 0x03;
        BufferSend[0x0B] = CalXOR(BufferSend, 0X0C);
        SendData(BufferSend, 0x0C);

        Result = CommandEX(ByteRead,Length);
        if (Result != OK)
        {
        	return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
        	return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
        	return ByteRead[6];
        }
        return OK;
    }

    /**
     * S70HALT
     * @return
     */
    public synchronized int M100_S70Halt() {
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = (byte) 0x3C;
        // Subcommand '8' with no data; length 2.
        BufferSend[4] = 0x38;
        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
        	return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
        	return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
        	return ByteRead[6];
        }
        return OK;
    }

    //Ultralight

    /**
     * UDetectCard
     * @return
     */
    public synchronized int M100_ULDetectCard()
    {
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        // Command 0x3D serves Ultralight cards: '0' detect, '1' 7-byte ID, '2' read, '3' write,
        // '4' halt.
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x30;

        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * ULGETCardID
     * @param CardID
     * @return
     */
    public synchronized int M100_ULGetCardID(byte[] CardID)
    {
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x31;

        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }

        // The Ultralight ID is 7 bytes, copied from data offset 6, so CardID needs 7 elements.
        CopyArray(CardID, 0, ByteRead, 6, 7);
        return OK;
    }

    /**
     * ULReadBlock
     * @param Block       0-15 P/U8
     * @param Message
     * @return
     */
    public synchronized int M100_ULReadBlock(byte Block, byte[] Message)
    {
        byte[] BufferSend = new byte[9];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x03;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x32;
        BufferSend[5] = Block;
        BufferSend[6] = 0x03;
        BufferSend[7] = CalXOR(BufferSend, 0X09);
        SendData(BufferSend, 0x09);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }

        // Copies 16 reply bytes into Message whatever block was asked for, so Message needs 16
        // elements.
        CopyArray(Message, 0, ByteRead, 6, 16);
        return OK;
    }

    /**
     * ULWriteBlock
     * @param Block      0-15 P/U8
     * @param Message
     * @return
     */
    public synchronized int M100_ULWriteBlock(byte Block, byte[] Message)
    {

        byte[] BufferSend = new byte[0x19];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;
        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // Length 0x13 with 16 data bytes from Message, as in the S50 block write.
        BufferSend[2] = 0x13;
        BufferSend[3] = 0x3d;
        BufferSend[4] = 0x33;
        BufferSend[5] = Block;
        CopyArray(BufferSend, 6, Message, 0, 16);
        BufferSend[0x16] = 0x03;
        BufferSend[0x17] = CalXOR(BufferSend, 0x19);
        SendData(BufferSend, 0x19);
        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * ULHALT
     * @return
     */
    public synchronized int M100_ULHalt()
    {
        byte[] BufferSend = new byte[7];
        byte[] ByteRead = new byte[100];
        int[] Length = new int[2];
        int Result;

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = 0x02;
        BufferSend[3] = 0x3d;
        // Subcommand '4' with no data.
        BufferSend[4] = 0x34;

        BufferSend[5] = 0x03;
        BufferSend[6] = CalXOR(BufferSend, 0X07);
        SendData(BufferSend, 0x07);

        Result = CommandEX(ByteRead, Length);
        if (Result != OK)
        {
            return Result;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] != 0x50)
        {
            return ByteRead[6];
        }
        return OK;
    }

    /**
     * 获取卡的UID
     * @param UID
     * @return
     */
    public synchronized int M100_15693GetUid(byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] bSend = new byte[7];
        int iRt = ERR;

        bSend[0] = STX;
        bSend[1] = 0x00;
        bSend[2] = 0x02;
        // Command 0x49 addresses the 15693 methods. Subcommand '0' returns the 8-byte UID, copied
        // from data offset 6.
        bSend[3] = 0x49;
        bSend[4] = 0x30;

        bSend[5] = 0x03;
        bSend[6] = CalXOR(bSend, 6);

        SendData(bSend, 7);
        iRt = CommandEX(ByteRead, Length);

        if (iRt != OK)
        {
            return iRt;
        }

        if (ByteRead[4] != bSend[3])
        {
            return ERR;
        }

        // Error mapping shared by the 15693 methods. An 'N' (0x4E) reply with code 0 becomes
        // Bad_Parameter. Code 1 becomes 0x100 plus byte 7, so 0x0F gives 0x10F. Any other non-'P'
        // reply returns byte 6 as it is.
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }

        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }

        CopyArray(UID, 0, ByteRead, 6, 8);
        return OK;
    }

    /**
     *从指定开始块以某个块数块读数据,，返回数据
     * @param State        //true:选中卡片状态   false:未被选中状态
     * @param UID          //卡的UID
     * @param Block        //开始块
     * @param Count        //块数
     * @param Message      //返回的数据
     * @param SafeBit      //块的安全位
     * @return
     */
    public synchronized int M100_15693ReadData(boolean State, byte[] UID,byte Block, byte Count, byte[] Message, byte[] SafeBit)
    {
        byte[] ByteRead = new byte[3000];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[18];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        // Block and Count are taken as unsigned bytes, 0 to 255.
        if (((Block & 0xFF) < 0 || (Block & 0xFF) > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if (((Count & 0xFF) < 0 || (Count & 0xFF) > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        // State true sends option 0x22 followed by the tag's 8-byte UID; false sends option 0x02
        // and no UID. The length byte is lenth + 5 (command, subcommand, option, block, count), so
        // 5 without the UID and 13 with it.
        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = (byte) (lenth + 0x05);            //BufferSend的数据长度
        BufferSend[3] = 0x49;                            //Number
        BufferSend[4] = 0x31;                            //CMD

        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }

        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }

        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = Count;
        BufferSend[8 + lenth] = 0x03;
        BufferSend[9 + lenth] = CalXOR(BufferSend, (9 + lenth));
        // Frame size is lenth + 10: STX, two length bytes, the five counted bytes, the optional
        // UID, ETX and the check byte.
        SendData(BufferSend, lenth + 0x0A);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // 长度等于读出的长度
        Length[0] = Length[0] - 5;

        // With a reply of P bytes, Length[0] is now P - 5. The data are P - 9 bytes from index 6,
        // and the security byte sits at P - 3 just before ETX. For P = 30 that is 21 data bytes
        // and the security byte at 27.
        CopyArray(Message, 0, ByteRead, 6, Length[0] - 4);
        SafeBit[0] = ByteRead[Length[0] + 2];

        return OK;
    }

    /**
     * 向指定的块中写入数据
     * @param State
     * @param UID
     * @param Block       开始块
     * @param Count       块数
     * @param Message     写入的数据
     * @param SafeBit     块的安全位
     * @return
     */
    public synchronized int M100_15693WriteData(boolean State,byte[] UID, byte Block, byte Count, byte[] Message, byte[] SafeBit)
    {
        byte[] ByteRead = new byte[3000];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[3000];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (((Block & 0xFF) < 0 || (Block & 0xFF) > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        // Count is compared as a signed byte here, so block counts of 128 and above (negative
        // bytes) return Bad_Parameter.
        if ((Count < 0 || Count > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX前缀

        // The two-byte length is lenth + 5 plus 4 per block. Writing 2 blocks without the UID
        // gives 13 and an 18-byte frame. Message must hold Count * 4 bytes.
        BufferSend[1] = (byte) (((lenth + 0x05 + Count * 0x04) / 0x100));
        BufferSend[2] = (byte) (((lenth + 0x05 + Count * 0x04) % 0x100));
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x32;    //CMD
        if (State)
        {
            BufferSend[5] = 0x22;    //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = Count;

        CopyArray(BufferSend, 8 + lenth, Message, 0, Count * 0x04);
        BufferSend[8 + lenth + Count * 0x04] = 0x03;
        BufferSend[9 + lenth + Count * 0x04] = CalXOR(BufferSend, 9 + lenth + Count * 0x04);

        SendData(BufferSend, 0x0A + lenth + Count * 0x04);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // One status byte from data offset 6 is returned in SafeBit[0].
        CopyArray(SafeBit, 0, ByteRead, 6, 1);
        return OK;
    }

    /**
     *此功能用于多次寻卡，可以防止在一个刷卡范围内仅选中一套卡
     * @param State
     * @param UID
     * @return
     */
    public synchronized int M100_15693ChooseCard(boolean State, byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[16];
        int iRt = ERR;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // Length lenth + 3 counts the command, subcommand and option byte, plus the 8 UID bytes
        // when State is true.
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x33;

        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        CopyArray(BufferSend, 6, UID, 0, lenth);
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, 7 + lenth);

        SendData(BufferSend, (8 + lenth));
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 获取芯片相关的唯一信息
     * @param State
     * @param UID
     * @param Message
     * @return
     */
    public synchronized int M100_15693GetMessage(boolean State, byte[] UID, byte[] Message)
    {
        byte[] ByteRead = new byte[50];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[16];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x34;
        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, 7 + lenth);
        SendData(BufferSend, (8 + lenth));
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // On success 15 data bytes from offset 6 are copied, so Message needs 15 elements.
        CopyArray(Message, 0, ByteRead, (6), 15);
        return OK;
    }

    /**
     * 从指定块中读数据
     * @param State
     * @param UID
     * @param Block
     * @param Count
     * @param SafeBit    输出
     * @param Message    输出
     * @return
     */
    public synchronized int M100_15693ReadSafeBit(boolean State, byte[] UID, byte Block, byte Count, byte[] SafeBit, byte[] Message)
    {
        byte[] ByteRead = new byte[3000];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[18];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (((Block & 0xFF) < 0 || (Block & 0xFF) > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if (((Count & 0xFF) < 0 || (Count & 0xFF) > 255))
        {
            // 无效数据
            return Bad_Parameter;
        }

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        BufferSend[2] = (byte) (lenth + 0x05);
        BufferSend[3] = 0x49;
        // Subcommand '5' uses the same request and reply layout as M100_15693ReadData, including
        // where the data and the security byte sit.
        BufferSend[4] = 0x35;

        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }

        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }

        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = Count;
        BufferSend[8 + lenth] = 0x03;
        BufferSend[9 + lenth] = CalXOR(BufferSend, (9 + lenth));

        SendData(BufferSend, lenth + 0x0A);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        // 长度等于读出的长度
        Length[0] = Length[0] - 5;

        CopyArray(Message, 0, ByteRead, 6, Length[0] - 4);
        SafeBit[0] = ByteRead[Length[0] + 2];

        return OK;
    }

    /**
     * 写DSFID
     * @param State
     * @param UID
     * @param DFSID
     * @return
     */
    public synchronized int M100_15693WriteDSFID(boolean State, byte[] UID, byte DFSID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX
        BufferSend[1] = 0x00;
        // Length lenth + 4 adds the single DSFID byte to the command, subcommand and option byte.
        BufferSend[2] = (byte) (lenth + 0x04);
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x36;    //CMD
        if (State)
        {
            BufferSend[5] = 0x22;
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = DFSID;
        BufferSend[7 + lenth] = 0x03;
        BufferSend[8 + lenth] = CalXOR(BufferSend, 8 + lenth);
        SendData(BufferSend, 9 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 写AFI（应用标识符）
     * @param State
     * @param UID
     * @param AFI
     * @return
     */
    public synchronized int M100_15693WriteAFI(boolean State, byte[] UID, byte AFI)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX
        BufferSend[1] = 0x00;
        // Length lenth + 4 adds the single AFI byte after the optional UID.
        BufferSend[2] = (byte) (lenth + 0x04);
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x37;    //CMD
        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = AFI;
        BufferSend[7 + lenth] = 0x03;
        BufferSend[8 + lenth] = CalXOR(BufferSend, (8 + lenth));
        SendData(BufferSend, 9 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 锁定某个块
     * @param State
     * @param UID
     * @param Block
     * @return
     */
    public synchronized int M100_15693LockBlock(boolean State, byte[] UID, byte Block)
    {

        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;    //STX
        BufferSend[1] = 0x00;
        // Length lenth + 4 adds the block number to be locked.
        BufferSend[2] = (byte) (lenth + 0x04);
        BufferSend[3] = 0x49;    //Number
        BufferSend[4] = 0x3A;    //CMD

        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = Block;
        BufferSend[7 + lenth] = 0x03;
        BufferSend[8 + lenth] = CalXOR(BufferSend, (8 + lenth));
        SendData(BufferSend, 9 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }

        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }

        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 锁定AFI
     * @param State
     * @param UID
     * @return
     */
    public synchronized int M100_15693LockAFI(boolean State, byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // Subcommand 0x3B with no data beyond the option byte and optional UID; length lenth + 3.
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x3B;
        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, (7 + lenth));
        SendData(BufferSend, 8 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }

        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * 锁定DSFID
     * @param State
     * @param UID
     * @return
     */
    public synchronized int M100_15693LockDSFID(boolean State, byte[] UID)
    {
        byte[] ByteRead = new byte[30];
        int[] Length = new int[2];
        byte[] BufferSend = new byte[30];
        int iRt = ERR;
        int i = 0;
        int lenth = 0;

        if (State)
        {
            lenth = 0x08;
        }
        else
        {
            lenth = 0x00;
        }

        BufferSend[0] = STX;
        BufferSend[1] = 0x00;
        // Subcommand 0x3C, laid out like M100_15693LockAFI.
        BufferSend[2] = (byte) (lenth + 0x03);
        BufferSend[3] = 0x49;
        BufferSend[4] = 0x3c;    //cmd
        if (State)
        {
            BufferSend[5] = 0x22; //设置选项
        }
        else
        {
            BufferSend[5] = 0x02;
        }
        for (i = 0; i < lenth; i++)
        {
            BufferSend[(6 + i)] = UID[i];
        }
        BufferSend[6 + lenth] = 0x03;
        BufferSend[7 + lenth] = CalXOR(BufferSend, 7 + lenth);
        SendData(BufferSend, 8 + lenth);
        iRt = CommandEX(ByteRead, Length);
        if (iRt != OK)
        {
            return iRt;
        }
        if (ByteRead[4] != BufferSend[3])
        {
            return ERR;
        }
        if (ByteRead[3] == 0x4E && ByteRead[6] == 0)
        {
            return Bad_Parameter;
        }
        if (ByteRead[3] != 0x50)
        {
            if (ByteRead[6] == 0x01)
            {
                return 0x0100 + ByteRead[7];
            }
            else
            {
                return ByteRead[6];
            }
        }
        return OK;
    }

    /**
     * Command 'H' '0' reads a 4-byte number and renders it as an unsigned decimal left-padded to
     * ten digits. For example bytes 00 01 E2 40 give 123456, stored as "0000123456". Errors follow
     * the 15693 mapping for 'N' with code 0; other failures return byte 6.
     */
    public synchronized int M100_GetIdCardNo(String[] cardNo) {
        byte[] response = new byte[300];
        byte[] idBytes = new byte[4];
        int[] responseLength = new int[2];
        byte[] command = new byte[8];
        command[0] = STX;
        command[1] = (byte) 0;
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
        if (response[4] != command[3]) {
            return ERR;
        }
        if (response[3] == (byte) 78 && response[6] == (byte) 0) {
            result = Bad_Parameter;
        } else if (response[3] != (byte) 80) {
            result = response[6];
        } else {
            CopyArray(idBytes, 0, response, 6, 4);
            // Treat the four id bytes as unsigned values
            int[] unsignedBytes = new int[4];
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
            // Building the value in long keeps numbers of 0x80000000 and above positive; FF FF FF
            // FF gives 4294967295.
            long highPart = ((long) unsignedBytes[0]) * 256 * 256 * 256;
            long secondPart = (long) ((unsignedBytes[1] * 256) * 256);
            long thirdPart = (long) (unsignedBytes[2] * 256);
            long lowPart = (long) unsignedBytes[3];
            long cardNumber = highPart + secondPart + thirdPart + lowPart;
            String digits = new StringBuilder(String.valueOf(cardNumber)).toString();
            String padded;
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
     * Same frame and checks as M100_PowerOn: command 'E' '0'.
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

    /**
     * Same frame and checks as M100_PowerOff: command 'E' '1'.
     */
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
     * Command '9' '0' (57, 48). On success byte 6 counts the card type byte plus the ATR. The type
     * goes to cardType[0] and the ATR, from offset 8, to atr, with its length in atrLength[0];
     * byte 6 = 0x0E yields a 13-byte ATR. The PBOC and social-security readers require type 0x30.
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
        // Refuses a count of zero or one that would read past the reply buffer or overrun atr.
        if (response[6] - 1 < 0 || response[6] - 1 > response.length - 8 || response[6] - 1 > atr.length) {
            return ERR;
        }
        cardType[0] = response[7];
        atrLength[0] = (byte) (response[6] - 1);
        CopyArray(atr, 0, response, 8, response[6] - 1);
        return OK;
    }

    /**
     * Command '9' '1' with no parameters.
     */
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
     * voltage must be the byte '0', '1' or '2' (48 to 50); anything else returns ERR before
     * sending. The reply is parsed as in the cold reset: type at 7, ATR from 8.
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
     * Command '9' '3' (57, 51). The two-byte length apduLength + 4 covers the command, subcommand,
     * two APDU length bytes and the APDU, and the frame is apduLength + 9 bytes. A 5-byte APDU
     * gives length 9 and a 14-byte frame. The 300-byte buffer limits apduLength to 291.
     */
    public synchronized int M100_CPUT0APDU(int apduLength, byte[] apdu, byte[] reply, int[] replyLength) {
        byte[] command = new byte[300];
        byte[] response = new byte[300];
        int[] responseLength = new int[2];
        int frameLength = (apduLength + 2) + 2;
        command[0] = (byte) 2;
        command[1] = (byte) (frameLength / 256);
        command[2] = (byte) (frameLength % 256);
        command[3] = (byte) 57;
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
        // Bytes 0x01 0x02 give 258. Answers longer than the 292 bytes after the header, or longer
        // than reply, return ERR. The answer, status word last, starts at byte 8.
        if (replyLength[0] > response.length - 8 || replyLength[0] > reply.length) {
            return ERR;
        }
        for (int i = 0; i < replyLength[0]; i++) {
            reply[i] = response[i + 8];
        }
        return OK;
    }

    /**
     * Same framing as M100_CPUT0APDU with subcommand '4' (52); the answer length and copy follow
     * the same rules.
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
     * Cold-resets the CPU card; type 0x30 takes the T0 path and 0x31 the T1 path. Each path
     * selects an application by name, selects EF05, reads record 7 (Le 11), selects EF06, then
     * reads records 1 (Le 20) and 2 (Le 32). The three answers, status words included, are joined
     * in info with a byte 38 between them, so lengths 13, 22 and 34 give infoLength 71. Other
     * types skip the APDUs; the card is then moved to 52.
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
            apdu[0] = (byte) 0;
            apdu[1] = (byte) -78;
            apdu[2] = (byte) 7;
            apdu[3] = (byte) 4;
            apdu[4] = (byte) 11;
            result = M100_CPUT0APDU(5, apdu, reply, firstLength);
            if (result != OK) {
                return result;
            }
            // The first separator goes right after the first answer, at index firstLength[0]; the
            // second answer starts one byte later.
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
            CopyArray(info, ((firstLength[0] + secondLength[0]) + 1) + 1, reply, 0, thirdLength[0]);
            infoLength[0] = ((firstLength[0] + secondLength[0]) + thirdLength[0]) + 2;
        } else if (cardType[0] == (byte) 49) {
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
        // Reached only when every APDU succeeded or the card type matched neither path; an APDU
        // failure returns earlier without the move.
        result = M100_MoveCard((byte) 52);
        return result != OK ? result : OK;
    }

    /**
     * Command ':' '0' (58, 48). Same reply parsing as M100_CpuCardColdReset, but the ATR length is
     * returned as an int.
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

    /**
     * Command ':' '1' with no parameters.
     */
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

    /**
     * Same voltage rule as M100_CpuCardWarmReset ('0' to '2'), sent with command ':' '2'.
     */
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

    /**
     * Same framing and answer parsing as M100_CPUT0APDU, sent with command ':' '3'.
     */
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

    /**
     * Same framing as M100_SimT0APDU with subcommand '4'.
     */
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
     * Command ':' '5' with the slot byte sent as given; only the usual reply checks follow.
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
    
    /**
     * Command 62 '0'. Length 6 counts the command, subcommand, card type, read length and two
     * address bytes. Serial is split into high and low bytes, so 300 gives 0x01, 0x2C. A Length
     * above 127 arrives as a negative byte and is copied as 256 + Length bytes.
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
        buf[7] = (byte) (Serial / 256);
        buf[8] = (byte) (Serial % 256);
        buf[9] = 3;
        buf[10] = CalXOR(buf, 10);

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

    /**
     * The length byte 6 + Length adds the data to the read header, and the frame is Length + 11
     * bytes. 16 data bytes give length 22 and a 27-byte frame.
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
        // Command 63 serves the AT45DB041 methods: '0' reset, '1' page read, '2' page write.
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
     * Copies 264 bytes, so outDatas needs 264 elements. The 272-byte reply fits the 300-byte
     * receive buffer.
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

    /**
     * Length bytes 1 and 12 give 268, the command, subcommand, two address bytes and 264 data
     * bytes. The frame is 273 bytes with ETX at 271.
     */
    public synchronized int M100_AT45DB041Write(int Serial, byte[] Datas) {
        int r = 0;
        byte[] buf = new byte[273];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;				//包头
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
        // Command 0x40 serves the AT88SC102 methods: '0' reset, '1' verify, '2' read, '3' erase
        // with mode, '4' and '5' erase with keys, '6' write, '7' write password, '8' set mode, '9'
        // disable EC2.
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
     * Two password bytes, Pwd[0] and Pwd[1], follow the subcommand; length 4.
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
     * Serial is a one-byte address here. The XOR covers 10 bytes, but the tenth slot is still
     * zero, so it equals the XOR of the 9 bytes sent. Negative Length bytes are copied as 128 to
     * 255 bytes.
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
        // The last buffer slot is never set, which is why the 10-byte XOR matches the 9-byte
        // frame.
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
     * Six bytes of KeyA follow the subcommand; length 8, ETX at 11.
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
     * ZMBValue, then 4 bytes of KeyA; length 7. The XOR runs over the 11 bytes before the check
     * slot, and 12 bytes are sent.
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

    /**
     * Length 4 + Length covers the command, subcommand, address, count and data; the frame is
     * Length + 9 bytes.
     */
    public synchronized int M100_AT88SC102Write(byte Serial, byte Length, byte[] Data) {
        int r = 0;
        byte[] buf = new byte[400];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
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
        // Type 0x30 sends 2 password bytes, 0x31 sends 6 and 0x32 sends 4, with the length byte
        // set to n + 3. Any other type sends no password bytes and leaves the length byte at 0.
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

    /**
     * Mode is the single parameter; length 3.
     */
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

    /**
     * Subcommand '9' with no parameters; length 2.
     */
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
        // Command 0x41 serves the AT88SC1604 methods: '0' reset, '1' verify, '2' read, '3' erase,
        // '4' write, '5' write password, '6' personalization. Addresses are split from an int into
        // two bytes.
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
     * PwdMode, then 2 bytes from Pwd; length 5.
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
            return OK;
        } else {
            return (int) outbuf[6];
        }
    }

    /**
     * Length 5 covers the command, subcommand, two address bytes and count. Negative Length bytes
     * are copied as 256 + Length bytes.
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

    /**
     * Same request layout as the read with subcommand '3'; nothing but the status comes back.
     */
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

    /**
     * Length 5 + Length; the frame is Length + 10 bytes.
     */
    public synchronized int M100_AT88SC1604Write(int Serial, byte Length, byte[] Data) {
        int r = 0;
        byte[] buf = new byte[400];
        byte[] outbuf = new byte[400];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
        buf[2] = (byte) (5 + Length);   //length
        buf[3] = 0x41;			//AT88SC1604
        buf[4] = 0x34;
        buf[5] = (byte) (Serial / 256);
        buf[6] = (byte) (Serial % 256);
        buf[7] = Length;

        CopyArray(buf, 8, Data, 0, Length);

        buf[8 + Length] = 3;
        // The XOR runs over all 400 bytes, which equals the XOR of the frame because every slot
        // after it is still zero.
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

    /**
     * Always sends exactly 2 password bytes after PwdMode; length 5, ETX at index 8.
     */
    public synchronized int M100_AT88SC1604WritePWD(byte PwdMode, byte[] Pwd) {
        int r = 0;
        byte[] buf = new byte[10];
        byte[] outbuf = new byte[100];
        int[] outlen = new int[2];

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

    /**
     * Mode is the only parameter; length 3.
     */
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
        // Command 'B' (0x42) serves the AT88SC1608 methods: '0' reset, '1' verify with 3 bytes,
        // '2' read, '3' write, '4' read fuses, '5' write fuses, '6' init auth and '7' verify auth
        // with 8-byte keys, '8' write password.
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
     * PwdMode, then 3 password bytes; length 6.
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
     * The address comes as two separate bytes. Length goes straight to CopyArray, which copies 128
     * to 255 bytes for negative values.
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

    /**
     * Length 5 + Length; the frame is Length + 10 bytes, and the XOR covers exactly that span with
     * the check slot still zero.
     */
    public synchronized int M100_AT88SC1608Write(byte SerialH, byte SerialL, byte Length, byte[] Data) {
        int r = 0;
        byte[] buf = new byte[200];
        byte[] outbuf = new byte[300];
        int[] outlen = new int[2];

        buf[0] = 2;
        buf[1] = 0;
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

    //////////////////////////AT88SC1608/////////////////////////////

	public synchronized int M100_AT88SC1608ReadFUSE(byte[] pbFUSE0,byte[] pbFUSE1,byte[] pbFUSE2)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='B';
		bSendBuf[4]=0x34;
		bSendBuf[5]=3;
		bSendBuf[6]=CalXOR(bSendBuf,7);
		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// The three fuse values are the first three data bytes.
					pbFUSE0[0]=bRcvBuf[6];
					pbFUSE1[0]=bRcvBuf[7];
					pbFUSE2[0]=bRcvBuf[8];
				}
			}
		}
		return OK;
	}
	/**
	 * No parameters; the usual reply checks decide the result.
	 */
	public synchronized int M100_AT88SC1608WriteFUSE()
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='B';
		bSendBuf[4]=0x35;
		bSendBuf[5]=3;
		bSendBuf[6]=CalXOR(bSendBuf,7);
		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	/**
	 * Eight key bytes follow the subcommand; length 10, 15-byte frame.
	 */
	public synchronized int M100_AT88SC1608InitAuth(byte[] pbKEY)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[15];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=10;
		bSendBuf[3]='B';
		bSendBuf[4]=0x36;
		CopyArray(bSendBuf,5,pbKEY,0,8);
		bSendBuf[13]=3;
		bSendBuf[14]=CalXOR(bSendBuf,15);

		//Send command
		SendData(bSendBuf,15);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	/**
	 * Same frame as M100_AT88SC1608InitAuth with subcommand '7'.
	 */
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] pbKEY)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[15];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=10;
		bSendBuf[3]='B';
		bSendBuf[4]=0x37;	
		CopyArray(bSendBuf,5,pbKEY,0,8);
		bSendBuf[13]=3;		
		bSendBuf[14]=CalXOR(bSendBuf,15);

		//Send command
		SendData(bSendBuf,15);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	/**
	 * bPWDNO is sent first, then 3 bytes from pbPWD; length 6.
	 */
	public synchronized int M100_AT88SC1608WritePWD(byte bPWDNO,byte[] pbPWD)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[11];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=6;
		bSendBuf[3]='B';
		bSendBuf[4]=0x38;		
		bSendBuf[5]=bPWDNO;
		CopyArray(bSendBuf,6,pbPWD,0,3);
		
		bSendBuf[9]=3;		
		bSendBuf[10]=CalXOR(bSendBuf,11);

		//Send command
		SendData(bSendBuf,11);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	/////////////////////////SLE4442//////////////////////////////

	public synchronized int M100_SLE4442Reset()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		// Command 'C' (0x43) serves the SLE4442 methods: '0' reset, '1' verify a 3-byte password,
		// '2' read, '3' read 32 protection bytes, '4' read 4 security bytes, '5' write, '6' write
		// protection, '7' change password.
		bSendBuf[3]='C';
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	/**
	 * Three password bytes follow the subcommand; length 5.
	 */
	public synchronized int M100_SLE4442VerifyPWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='C';
		bSendBuf[4]=0x31;			
		CopyArray(bSendBuf,5,pbPWD,0,3);		
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//Send command
		SendData(bSendBuf,10);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	/**
	 * bLen bytes are copied from data offset 6; a negative bLen is copied as 128 to 255 bytes by
	 * CopyArray.
	 */
	public synchronized int M100_SLE4442Read(byte bAddr,byte bLen,byte[] pbRecvBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[9];
		byte[] bRcvBuf=new byte[300];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=4;
		bSendBuf[3]='C';
		bSendBuf[4]=0x32;		
		bSendBuf[5]=bAddr;
		bSendBuf[6]=bLen;
		bSendBuf[7]=3;		
		bSendBuf[8]=CalXOR(bSendBuf,9);

		//Send command
		SendData(bSendBuf,9);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbRecvBuff,0,bRcvBuf,6,bLen);
				}
			}
		}
		return OK;
	}
	/**
	 * Always copies 32 bytes, so pbPB needs 32 elements.
	 */
	public synchronized int M100_SLE4442ReadProtectBit(byte[] pbPB)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='C';
		bSendBuf[4]=0x33;		
		bSendBuf[5]=3;	
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbPB,0,bRcvBuf,6,32);
				}
			}
		}
		return OK;
	}
	/**
	 * Always copies 4 bytes, so pbSafety needs 4 elements.
	 */
	public synchronized int M100_SLE4442ReadSafety(byte[] pbSafety)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='C';
		bSendBuf[4]=0x34;		
		bSendBuf[5]=3;	
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbSafety,0,bRcvBuf,6,4);
				}
			}
		}
		return OK;		
	}	
	/**
	 * Length bLen + 4 covers the command, subcommand, address and count; the frame is bLen + 9
	 * bytes.
	 */
	public synchronized int M100_SLE4442Write(byte bAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[300];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=(byte)(bLen+4);
		bSendBuf[3]='C';
		bSendBuf[4]=0x35;		
		bSendBuf[5]=bAddr;
		bSendBuf[6]=bLen;
		CopyArray(bSendBuf,7,pbSendBuff,0,bLen);		
		bSendBuf[bLen+7]=3;		
		bSendBuf[bLen+8]=CalXOR(bSendBuf,bLen+9);

		//Send command
		SendData(bSendBuf,bLen+9);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}
	/**
	 * Same layout as M100_SLE4442Write with subcommand '6'.
	 */
	public synchronized int M100_SLE4442WriteProtectBit(byte bAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[512];
		byte[] bRcvBuf=new byte[512];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=(byte)(bLen+4);
		bSendBuf[3]='C';
		bSendBuf[4]=0x36;		
		bSendBuf[5]=bAddr;
		bSendBuf[6]=bLen;
		CopyArray(bSendBuf,7,pbSendBuff,0,bLen);		
		bSendBuf[bLen+7]=3;		
		bSendBuf[bLen+8]=CalXOR(bSendBuf,bLen+9);

		//Send command
		SendData(bSendBuf,bLen+9);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}	
	/**
	 * Same frame as the verify with subcommand '7': 3 new password bytes.
	 */
	public synchronized int M100_SLE4442ChangePWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='C';
		bSendBuf[4]=0x37;			
		CopyArray(bSendBuf,5,pbPWD,0,3);		
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//Send command
		SendData(bSendBuf,10);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	/////////////////////////SLE4428//////////////////////////////
	
	public synchronized int M100_Sle4428Reset()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		// Command 'D' (0x44) serves the SLE4428 methods: '0' reset, '1' verify a 2-byte password,
		// '2' read, '3' read protection bits, '4' write, '5' write with protect, '6' change
		// password. Addresses are split from iAddr into two bytes.
		bSendBuf[3]='D';
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//send command
		SendData(bSendBuf,7);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	/**
	 * Two password bytes follow the subcommand; length 4.
	 */
	public synchronized int M100_Sle4428VerifyPWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[9];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=4;
		bSendBuf[3]='D';
		bSendBuf[4]=0x31;			
		CopyArray(bSendBuf,5,pbPWD,0,2);		
		bSendBuf[7]=3;		
		bSendBuf[8]=CalXOR(bSendBuf,9);

		//send command
		SendData(bSendBuf,9);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	/**
	 * Length 5 covers the command, subcommand, two address bytes and count; bLen bytes are copied
	 * back.
	 */
	public synchronized int M100_Sle4428Read(int iAddr,byte bLen,byte[] pbRecvBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[300];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='D';
		bSendBuf[4]=0x32;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//send command
		SendData(bSendBuf,10);
		//recive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbRecvBuff,0,bRcvBuf,6,bLen);
				}
			}
		}
		return OK;
	}
	/**
	 * Same request as the read with subcommand '3'; bLen bytes of protection data are copied into
	 * pbPB.
	 */
	public synchronized int M100_Sle4428ReadProtectBit(int iAddr,byte bLen,byte[] pbPB)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[300];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='D';
		bSendBuf[4]=0x33;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//send command
		SendData(bSendBuf,10);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbPB,0,bRcvBuf,6,bLen);
				}
			}
		}
		return OK;
	}
	/**
	 * Length bLen + 5; the frame is bLen + 10 bytes.
	 */
	public synchronized int M100_Sle4428Write(int iAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=(byte)(bLen+5);
		bSendBuf[3]='D';
		bSendBuf[4]=0x34;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;		
		CopyArray(bSendBuf,8,pbSendBuff,0,bLen);	
		bSendBuf[bLen+8]=3;		
		bSendBuf[bLen+9]=CalXOR(bSendBuf,bLen+10);

		//send command
		SendData(bSendBuf,bLen+10);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}
	/**
	 * Same layout as M100_Sle4428Write with subcommand '5'.
	 */
	public synchronized int M100_Sle4428WriteP(int iAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[100];
		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=(byte)(bLen+5);
		bSendBuf[3]='D';
		bSendBuf[4]=0x35;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;		
		CopyArray(bSendBuf,8,pbSendBuff,0,bLen);	
		bSendBuf[bLen+8]=3;		
		bSendBuf[bLen+9]=CalXOR(bSendBuf,bLen+10);

		//send command
		SendData(bSendBuf,bLen+10);
	   // receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}	
	/**
	 * Two new password bytes; length 4.
	 */
	public synchronized int M100_Sle4428ChangePWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[9];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=4;
		bSendBuf[3]='D';
		bSendBuf[4]=0x36;			
		CopyArray(bSendBuf,5,pbPWD,0,2);		
		bSendBuf[7]=3;		
		bSendBuf[8]=CalXOR(bSendBuf,9);

		//send command
		SendData(bSendBuf,9);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	
	/////////////////////////////barcode////////////////////////////////////
	
	public synchronized int M100_ReadBarcode(byte[] pbBarcode)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[30];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		// Command 'I' '0'. pbBarcode receives packlen - 8 bytes, so it must fit the longest
		// barcode the reply can carry.
		bSendBuf[3]='I';		
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		// The barcode lies between the 6 header bytes and ETX and the check byte of the reply.
		bSendBuf[6]=CalXOR(bSendBuf,6);

		//send command
		SendData(bSendBuf,7);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbBarcode,0,bRcvBuf,6,piRcvLen[0]-8);
				}
			}
		}
		// iRetval is OK on this path, so success returns 0 like the other methods.
		return iRetval;
	}	
	
	/**
	 * Sends a bare EOT and waits for any byte to arrive, giving up after 50 s by comparing
	 * Time.second values modulo 60. The byte that arrives must be EOT again for OK; otherwise the
	 * method returns ERR.
	 */
	public synchronized int M100_Eot()
	{
		int iRetval=0,iCount=0,iOK=0;
		byte[] pbBuff=new byte[2];		
		//send M100_Eot command
		iRetval=SendByte((byte)4);
		if(iRetval!=OK)
			return iRetval;
		//check if M100_Eot received
		iOK=0;
		Time t=new Time();
		t.setToNow();
		iCount=t.second;
		while(true)
		{
			if(InQueCount()>0)
			{
				iOK=0;
				break;
			}
			else
			{
				Time q=new Time();					
				q.setToNow();	
				// With a start at second 55, a current second of 45 gives (45 - 55 + 60) % 60 =
				// 50, which ends the wait.
				if((q.second-iCount+60)%60>=50)//timeout, exit
				{
					iOK=1;
					break;
				}
			}
		}

		if(iOK==1)//time out
		{
			return ERR;
		}
		iRetval=ReceiveByte(pbBuff);
		if(iRetval!=OK)
			return iRetval;
		if(pbBuff[0]!=4)
			return ERR;
		else
			return OK;
	}	
	/////////////////////////CPU Card///////////////////////////////
	
	public synchronized int M100_CPUCardPowerOn(byte[] pbATR)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//construct command 
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		// Command 'G' '0' starts the CPU card path that the TypeA methods use. The packlen - 8
		// data bytes, the ATR, go to pbATR.
		bSendBuf[3]='G';
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//send command 
		SendData(bSendBuf,7);
		// receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbATR,0,bRcvBuf,6,piRcvLen[0]-8);
				}
			}
		}
		return OK;
	}	
	/**
	 * Command 'G' '3' carries bType, a two-byte APDU length and the APDU, counted as iLen + 5, in
	 * a frame of iLen + 10 bytes; the buffer limits iLen to 290. In the reply, byte 6 goes to
	 * pbStatWord[0], and the answer (status word last) starts at byte 7. Its length is the frame
	 * length minus the 4 bytes at indexes 3 to 6, so 12 gives 8 bytes.
	 */
	public synchronized int M100_CPUAPDU(byte bType,int iLen,byte[] pbSendBuff,byte[] pbStatWord,
			byte[] pbRecvBuff,int[] piReturnLen)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[300];
		int iComLen=0;

		//construct command
		iComLen=iLen+5;
		bSendBuf[0]=2;
		bSendBuf[1]=(byte)(iComLen/256);
		bSendBuf[2]=(byte)(iComLen%256);
		bSendBuf[3]='G';
		bSendBuf[4]=0x33;
		bSendBuf[5]=bType;
		bSendBuf[6]=(byte)(iLen/256);
		bSendBuf[7]=(byte)(iLen%256);
		CopyArray(bSendBuf,8,pbSendBuff,0,iLen);		
		bSendBuf[iLen+8]=3;		
		bSendBuf[iLen+9]=CalXOR(bSendBuf,iLen+10);

		//send command 
		SendData(bSendBuf,iLen+10);
		// receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					pbStatWord[0]=bRcvBuf[6];
					//frame length from the two (signed) length bytes
					if(bRcvBuf[1]<0&&bRcvBuf[2]<0)
					{
						iComLen=bRcvBuf[1]+256;
						iComLen=iComLen*256;
						iComLen=iComLen+bRcvBuf[2]+256;
					}
					else
						if((bRcvBuf[1]<0)&&(bRcvBuf[2]>=0))
						{
							iComLen=bRcvBuf[1]+256;
							iComLen=iComLen*256+bRcvBuf[2];
						}
						else
							if((bRcvBuf[1]>=0)&&(bRcvBuf[2]<0))
							{
								iComLen=bRcvBuf[1];
								iComLen=iComLen*256+bRcvBuf[2]+256;
							}
							else
							{
								iComLen=bRcvBuf[1];
								iComLen=iComLen*256+bRcvBuf[2];
							}

					iComLen=iComLen-4;
					// Refuses answers that would read past the reply buffer or overrun pbRecvBuff.
					if(iComLen<0||iComLen+7>bRcvBuf.length||iComLen>pbRecvBuff.length)
						return ERR;
					piReturnLen[0]=iComLen;
					for(int i=0;i<piReturnLen[0];i++)
					{	
						pbRecvBuff[i]=bRcvBuf[i+7];
					}
					return OK;
				}
			}
		}
	}

	/////////////////////////Other///////////////////////////////
	
	public synchronized int M100_TestCmd(byte[] pbRecvBuff)
	{

		byte[] bSendBuf=new byte[7];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		// Sends a fixed frame with command and subcommand 0x92 and check byte 3, then returns OK
		// without reading any reply.
		bSendBuf[3]=(byte)0x92;
		bSendBuf[4]=(byte)0x92;		
		bSendBuf[5]=3;		
		bSendBuf[6]=3;

		//send command
		SendData(bSendBuf,7);
		return OK;

	}
	
	/**
	 * Selects an application by a fixed 15-byte name through the T=0 path. Only status 90 00 in
	 * the last two answer bytes gives OK; anything else gives APDUCMDFAILED.
	 */
	public synchronized int M100_SelectSocialSecurityApp()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		int iLen=0;
		byte[] bRcvBuf=new byte[500];
		byte[] bCommand=new byte[20];
		
		bCommand[0]=(byte)0x00;
		bCommand[1]=(byte)0xA4;
		bCommand[2]=(byte)0x04;
		bCommand[3]=(byte)0x00;
		bCommand[4]=(byte)0x0F;
		bCommand[5]=(byte)0x73;
		bCommand[6]=(byte)0x78;
		bCommand[7]=(byte)0x31;
		bCommand[8]=(byte)0x2E;
		bCommand[9]=(byte)0x73;
		bCommand[10]=(byte)0x68;
		bCommand[11]=(byte)0x2E;
		bCommand[12]=(byte)0xC9;
		bCommand[13]=(byte)0xE7;
		bCommand[14]=(byte)0xBB;
		bCommand[15]=(byte)0xE1;
		bCommand[16]=(byte)0xB1;
		bCommand[17]=(byte)0xA3;
		bCommand[18]=(byte)0xD5;
		bCommand[19]=(byte)0xCF;


		iRetval=M100_CPUT0APDU(20,bCommand,bRcvBuf,piRcvLen);
		if(iRetval!=OK)
		{
			return iRetval;
		}
		iLen=piRcvLen[0];
		// bRcvBuf[iLen-2] + 256 == 0x90 tests SW1 for 0x90, which is -112 as a signed byte.
		if (bRcvBuf[iLen-2]+256==0x90&&bRcvBuf[iLen-1]==0x00)
		{
			return OK;
		}
		else
		{
			return APDUCMDFAILED;
		}		
	}	
	
	/**
	 * SELECT with P1 0x02 and file id EF 05; same status rule as the application select.
	 */
	public synchronized int M100_SelectSocialSecurityDataFile()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		int iLen=0;
		byte[] bRcvBuf=new byte[500];
		byte[] bCommand=new byte[7];

		bCommand[0]=(byte)0x00;
		bCommand[1]=(byte)0xA4;
		bCommand[2]=(byte)0x02;
		bCommand[3]=(byte)0x00;
		bCommand[4]=(byte)0x02;
		bCommand[5]=(byte)0xEF;
		bCommand[6]=(byte)0x05;

		iRetval=M100_CPUT0APDU(7,bCommand,bRcvBuf,piRcvLen);
		if(iRetval!=OK)
		{
			return iRetval;
		}
		iLen=piRcvLen[0];
		if (bRcvBuf[iLen-2]+256==0x90&&bRcvBuf[iLen-1]==0x00)
		{
			return OK;
		}
		else
		{
			return APDUCMDFAILED;
		}		
	}		

    /**
     * SELECT of file EF 06. InData[0] and InData[3] stay 0 from array initialization.
     */
    public synchronized int M100_SelectSocialSecurityBasicFile() {
        int err;

        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 7];

        InData[1] = (byte)0xA4;
        InData[2] = (byte)0x02;

        InData[4] = 0x02;
        InData[5] = (byte)0xEF;
        InData[6] = 0x06;

        err = M100_CPUT0APDU(7,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[uiRcvLen[0]-2]+256==0x90&&rcvV[uiRcvLen[0]-1]==0x00)
                return OK;
            else
                return APDUCMDFAILED;
        } else {
            return err;
        }
    }

    /**
     * READ RECORD 7 with P2 0x04 and Le 11. The answer is tag, length, value and status word, so
     * the status is checked at fixed offsets 11 and 12, and rcvV[1] value bytes are copied from
     * offset 2.
     */
    public synchronized int M100_ReadSocialSecurityCardID(byte[] cardID) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)07;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x0B;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[11]+256!=0x90||(int)rcvV[12]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(cardID, 0, rcvV, 2, rcvV[1]);
        return OK;
    }

    /**
     * Record 1 with Le 0x14 = 20 puts the status at offsets 20 and 21; rcvV[1] bytes are copied
     * from offset 2.
     */
    public synchronized int M100_ReadSocialSecurityIDNum(byte[] idNum) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x14;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[20]+256!=0x90||(int)rcvV[21]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(idNum, 0, rcvV, 2, rcvV[1]);
        return OK;
    }

    /**
     * Record 2 with Le 0x20 = 32 puts the status at 32 and 33; the value length again comes from
     * rcvV[1].
     */
    public synchronized int M100_ReadSocialSecurityName(byte[] name) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x02;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x20;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[32]+256!=0x90||(int)rcvV[33]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(name, 0, rcvV, 2, rcvV[1]);
        return OK;
    }

    /**
     * Record 3 with Le 3: tag, length and one value byte, then the status at 3 and 4. The value
     * byte is returned in gender[0].
     */
    public synchronized int M100_ReadSocialSecurityGender(byte[] gender) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x03;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x03;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[3]+256!=0x90||(int)rcvV[4]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        gender[0] = rcvV[2];
        return OK;
    }

    /**
     * Record 4 with Le 5; the status is checked at offsets 3 and 4 and the single byte at offset 2
     * is returned.
     */
    public synchronized int M100_ReadSocialSecurityNation(byte[] nation) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x04;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x05;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[3]+256!=0x90||(int)rcvV[4]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        nation[0] = rcvV[2];
        return OK;
    }

    /**
     * Record 5 with Le 5; the status is checked at 5 and 6, and 3 value bytes are copied from
     * offset 2.
     */
    public synchronized int M100_ReadSocialSecurityRegional(byte[] regional) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x05;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x05;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[5]+256!=0x90||(int)rcvV[6]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(regional, 0, rcvV, 2, 3);
        return OK;
    }

    /**
     * Record 6 with Le 6; the status is checked at 6 and 7, and 4 value bytes are copied from
     * offset 2.
     */
    public synchronized int M100_ReadSocialSecurityBirthDay(byte[] birthDay) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x06;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x06;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[6]+256!=0x90||(int)rcvV[7]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(birthDay, 0, rcvV, 2, 4);
        return OK;
    }

    /**
     * Record 1 with Le 16. Here the status is taken from the end of the answer, and 16 bytes from
     * offset 2 are returned.
     */
    public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] cardID) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x10;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[uiRcvLen[0]-2]+256!=0x90||(int)rcvV[uiRcvLen[0]-1]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(cardID, 0, rcvV, 2, 16);
        return OK;
    }

    /**
     * Sends 00 B2 01 05 as a 4-byte APDU with no Le and parses the answer by its length. For 71
     * (0x47) and 93 (0x5D) bytes it checks each element's tag at a fixed offset before copying: 08
     * gives the 18-byte card ID and 09 the 30-byte name. Then either 0A at 52 starts gender, 0B,
     * 0C and 0D at 52 to 65, or 0x4E at 52 moves those elements 22 bytes later. Any other length
     * copies nothing yet returns OK.
     */
    public synchronized int M100_ReadSocialSecurityInfo(byte[] cardID,byte[] name,
                                                        byte[] gender,byte[] nation,
                                                        byte[] regional,byte[] birthDay) {
        byte[] InData = new byte[4];
        InData[1] = (byte)0xB2;
        InData[2] = (byte)01;
        InData[3] = (byte)05;
        int[] uiRcvLen = new int[2];
        byte[] rcvV = new byte[500];

        int err = M100_CPUT0APDU(4,InData,rcvV,uiRcvLen);
        if(err==OK) {
            if(((int)rcvV[uiRcvLen[0]-2]+256)==0x90&&rcvV[uiRcvLen[0]-1]==0x00) {
                // the record layout depends on the response length
                if (uiRcvLen[0]==0x47) {
                    if (rcvV[0]==(byte)0x08){
                        CopyArray(cardID, 0, rcvV, 2, 18);
                    }
                    if (rcvV[20]==(byte)0x09){
                        CopyArray(name, 0, rcvV, 22, 30);
                    }
                    if (rcvV[52]==(byte)0x0A){
                        gender[0] = rcvV[54];
                        if (rcvV[55]==(byte)0x0B) nation[0] = rcvV[57];
                        if (rcvV[58]==(byte)0x0C) CopyArray(regional, 0, rcvV, 60, 3);
                        if (rcvV[63]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 65, 4);
                    } else if (rcvV[52]==(byte)0x4E){
                        if (rcvV[74]==(byte)0x0A) gender[0] = rcvV[76];
                        if (rcvV[77]==(byte)0x0B) nation[0] = rcvV[79];
                        if (rcvV[80]==(byte)0x0C) CopyArray(regional, 0, rcvV, 82, 3);
                        if (rcvV[85]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 87, 4);
                    }
                } else if (uiRcvLen[0]==0x5D) {
                    if (rcvV[0]==(byte)0x08){
                        CopyArray(cardID, 0, rcvV, 2, 18);
                    }
                    if (rcvV[20]==(byte)0x09){
                        CopyArray(name, 0, rcvV, 22, 30);
                    }
                    if (rcvV[52]==(byte)0x4E){
                        if (rcvV[74]==(byte)0x0A) gender[0] = rcvV[76];
                        if (rcvV[77]==(byte)0x0B) nation[0] = rcvV[79];
                        if (rcvV[80]==(byte)0x0C) CopyArray(regional, 0, rcvV, 82, 3);
                        if (rcvV[85]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 87, 4);
                    } else if (rcvV[52]==(byte)0x0A){
                        gender[0] = rcvV[54];
                        if (rcvV[55]==(byte)0x0B) nation[0] = rcvV[57];
                        if (rcvV[58]==(byte)0x0C) CopyArray(regional, 0, rcvV, 60, 3);
                        if (rcvV[63]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 65, 4);
                    }
                }
            } else {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        return OK;
    }
    /**
     * Runs cold reset, card type check, application select, EF06 select and the combined read,
     * with 60 ms pauses between steps. The card is powered off after a failed reset or after the
     * read. A wrong card type or a failed select returns with the card still powered.
     */
    public synchronized int M100_AutoReadSocialSecurityInfo(byte[] cardID, byte[] name,
                                                     byte[] gender, byte[] nation,
                                                     byte[] regional, byte[] birthDay) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[500];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }

            err = M100_SelectSocialSecurityApp();

            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (err!=OK) return err;

            err = M100_SelectSocialSecurityBasicFile();
            if (err!=OK) return err;

            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            err = M100_ReadSocialSecurityInfo(cardID,
                    name,
                    gender,
                    nation,
                    regional,
                    birthDay);

        }
        M100_CpuCardPowerOff();
        return err;
    }

    /**
     * Cold reset, type check, application select, EF05 select and the card ID read. Every path
     * except the wrong card type ends in M100_CpuCardPowerOff, and that call's own result is
     * discarded.
     */
    public synchronized int M100_AutoReadSocialSecurityCardID(byte[] cardID) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[500];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }

            err = M100_SelectSocialSecurityApp();

            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (err==OK) {
                err = M100_SelectSocialSecurityDataFile();
                if (err==OK) {
                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_ReadSocialSecurityCardID(cardID);

                }
            }
        }
        M100_CpuCardPowerOff();
        return err;
    }

    /**
     * Same chain as M100_AutoReadSocialSecurityCardID with 30 ms pauses, ending in
     * M100_ReadSocialSecurityCardIDCode.
     */
    public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] cardIDCode) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[500];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }

            err = M100_SelectSocialSecurityApp();

            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (err==OK) {
                err = M100_SelectSocialSecurityDataFile();
                if (err==OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_ReadSocialSecurityCardIDCode(cardIDCode);

                }
            }
        }
        M100_CpuCardPowerOff();
        return err;
    }

    /**
     * Selects the payment system environment "1PAY.SYS.DDF01".
     */
    public synchronized int M100_SelectPSE() {
        byte[] InData = new byte[2+20];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0E;
        InData[0x05] = 0x31; //'1'
        InData[0x06] = 0x50; //'P'
        InData[0x07] = 0x41; //'A'
        InData[0x08] = 0x59; //'Y'
        InData[0x09] = 0x2E; // '.'
        InData[0x0A] = 0x53; //'S'
        InData[0x0B] = 0x59; //'Y'
        InData[0x0C] = 0x53; //'S'
        InData[0x0D] = 0x2E; //'.'
        InData[0x0E] = 0x44; //'D'
        InData[0x0F] = 0x44; //'D'
        InData[0x10] = 0x46; //'F'
        InData[0x11] = 0x30; //'0'
        InData[0x12] = 0x31; //'1'

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        // Only 19 of the 22 buffer bytes are sent: the 5-byte header and the 14-byte name, with no
        // Le. A status other than 90 00 is reported as APDUCMDFAILED_WrongCardType, not
        // APDUCMDFAILED.
        int err = M100_CPUT0APDU(19,InData,OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Type A variant of M100_SelectPSE.
     */
    public synchronized int M100_CPUTypeASelectPSE() {
        byte[] InData = new byte[2+20];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0E;
        InData[0x05] = 0x31; //'1'
        InData[0x06] = 0x50; //'P'
        InData[0x07] = 0x41; //'A'
        InData[0x08] = 0x59; //'Y'
        InData[0x09] = 0x2E; // '.'
        InData[0x0A] = 0x53; //'S'
        InData[0x0B] = 0x59; //'Y'
        InData[0x0C] = 0x53; //'S'
        InData[0x0D] = 0x2E; //'.'
        InData[0x0E] = 0x44; //'D'
        InData[0x0F] = 0x44; //'D'
        InData[0x10] = 0x46; //'F'
        InData[0x11] = 0x30; //'0'
        InData[0x12] = 0x31; //'1'

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        // Same APDU through M100_CPUAPDU with type byte 0; its status-byte output goes to a
        // throwaway array.
        int err = M100_CPUAPDU((byte)0x00,19,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Reads record 1 of the PSE directory file.
     */
    public synchronized int M100_ReadPSEDirFile() {
        byte[] InData = new byte[7];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        // READ RECORD 1 with P2 0x0C, that is SFI 1, and Le 0. Only the status word is checked;
        // the record itself is not kept.
        int err = M100_CPUT0APDU(5,InData,OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Type A variant of M100_ReadPSEDirFile.
     */
    public synchronized int M100_CPUTypeAReadPSEDirFile() {
        byte[] InData = new byte[7];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        // TypeA twin of M100_ReadPSEDirFile through M100_CPUAPDU with type 0.
        int err = M100_CPUAPDU((byte)0x00,5,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Selects the application A0 00 00 03 33 01 01 01.
     */
    public synchronized int M100_SelectADFFile() {
        byte[] InData = new byte[13];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x08;
        InData[0x05] = (byte)0xA0;
        InData[0x06] = 0x00;
        InData[0x07] = 0x00;
        InData[0x08] = 0x03;
        InData[0x09] = 0x33;
        InData[0x0A] = 0x01;
        InData[0x0B] = 0x01;
        InData[0x0C] = 0x01;

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        // The 13-byte SELECT of the 8-byte AID named above. The FCI in the answer is discarded;
        // only the status matters.
        int err = M100_CPUT0APDU(13,InData,OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * TypeA twin of M100_SelectADFFile, sent through M100_CPUAPDU with type 0.
     */
    public synchronized int M100_CPUTypeASelectADFFile() {
        byte[] InData = new byte[13];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x08;
        InData[0x05] = (byte)0xA0;
        InData[0x06] = 0x00;
        InData[0x07] = 0x00;
        InData[0x08] = 0x03;
        InData[0x09] = 0x33;
        InData[0x0A] = 0x01;
        InData[0x0B] = 0x01;
        InData[0x0C] = 0x01;

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,13,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Sends the GET PROCESSING OPTIONS command.
     */
    public synchronized int M100_GPOCMD() {
        byte[] InData = new byte[12+4];
        InData[0x00] = (byte)0x80;
        InData[0x01] = (byte)0xA8;
        InData[0x02] = 0x00;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0B;
        InData[0x05] = (byte)0x83;
        InData[0x06] = 0x09;
        InData[0x07] = 0x01;
        InData[0x08] = 0x00;
        InData[0x09] = 0x00;
        InData[0x0A] = 0x00;
        InData[0x0B] = 0x00;
        InData[0x0C] = 0x04;
        InData[0x0D] = 0x00;
        InData[0x0E] = 0x01;
        InData[0x0F] = 0x56;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        // Fixed GET PROCESSING OPTIONS. Lc 0x0B covers tag 83, its length 9 and 9 data bytes; byte
        // 16 is the last data byte, so no Le follows. The answer, including the AFL, is discarded
        // after the status check.
        int err = M100_CPUT0APDU(16,InData,OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Checks only that the transfer succeeded; unlike M100_GPOCMD, the card's status word is not
     * examined.
     */
    public synchronized int M100_CPUTypeAGPOCMD() {
        byte[] InData = new byte[12+4];
        InData[0x00] = (byte)0x80;
        InData[0x01] = (byte)0xA8;
        InData[0x02] = 0x00;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0B;
        InData[0x05] = (byte)0x83;
        InData[0x06] = 0x09;
        InData[0x07] = 0x01;
        InData[0x08] = 0x00;
        InData[0x09] = 0x00;
        InData[0x0A] = 0x00;
        InData[0x0B] = 0x00;
        InData[0x0C] = 0x04;
        InData[0x0D] = 0x00;
        InData[0x0E] = 0x01;
        InData[0x0F] = 0x56;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,16,InData,new byte[2],OutData,OutDataLen);
        if(err!=0) {
            return err;
        }
        return OK;
    }

    /**
     * Reads record 1 of SFI 1 and returns the track 2 digits before the separator nibble D, with
     * their count in RecordLen[0]. The record must end with 90 00.
     */
    public synchronized int M100_ReadRecordFile(int[] RecordLen,byte[] RecordData) {
        byte[] InData = new byte[5];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUT0APDU(5,InData,OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        int i,k=0;
        // end limits both scans to the bytes actually received.
        int end = Math.min(OutDataLen[0], OutData.length);
        // locate tag 0x57
        for(i=0;i<end - 1;i++) {
            if((OutData[i]&0xFF)==0x57) {
                k = i;
                break;
            }
        }
        // If no 0x57 byte is found, k stays 0 and byte 1 of the answer is taken as the length.
        OutDataLen[0] = OutData[k+1];
        int digits = 0;
        k = k+2; //DATA
        // copy the data up to the 0xD nibble, counting the digits
        for(i=0;i<OutDataLen[0] && i+k<end && i<RecordData.length;i++) {
            byte b = OutData[i+k];
            // Bytes 62 22 58 D2 copy three bytes and count 6 digits. Bytes 12 3D copy both and
            // count 3. RecordLen counts digits, not bytes.
            if((b&0xF0)==0xD0) {
                break;
            }
            if((b&0x0F)==0x0D) {
                RecordData[i] = b;
                digits++;
                break;
            }
            RecordData[i] = b;
            digits += 2;
        }
        RecordLen[0] = digits;

        return OK;
    }

    /**
     * TypeA twin of M100_ReadRecordFile. It uses M100_CPUAPDU and applies the same separator rule
     * to the answer.
     */
    public synchronized int M100_CPUTypeAReadRecordFile(int[] RecordLen,byte[] RecordData) {
        byte[] InData = new byte[5];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,5,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        int i,k=0;
        int end = Math.min(OutDataLen[0], OutData.length);
        // locate tag 0x57
        for(i=0;i<end - 1;i++) {
            if((OutData[i]&0xFF)==0x57) {
                k = i;
                break;
            }
        }
        OutDataLen[0] = OutData[k+1];
        int digits = 0;
        k = k+2; //DATA
        // copy the data up to the 0xD nibble, counting the digits
        for(i=0;i<OutDataLen[0] && i+k<end && i<RecordData.length;i++) {
            byte b = OutData[i+k];
            if((b&0xF0)==0xD0) {
                break;
            }
            if((b&0x0F)==0x0D) {
                RecordData[i] = b;
                digits++;
                break;
            }
            RecordData[i] = b;
            digits += 2;
        }
        RecordLen[0] = digits;

        return OK;
    }

    /**
     * Chains cold reset, card type check (0x30), PSE select, ADF select, GPO and the track 2 read,
     * with 30 ms pauses. Only a fully successful run powers the card off; failures return with it
     * still powered.
     */
    public synchronized int M100_ReadICCardNum(int[] RecordLen,byte[] RecordData) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[400];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            err = M100_SelectPSE();
            if (err==OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                err = M100_SelectADFFile();
                if (err==OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_GPOCMD();
                    if (err==OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        err = M100_ReadRecordFile(RecordLen,RecordData);

                        if (err==OK) {
                            M100_CpuCardPowerOff();
                        }
                    }
                }
            }
        }
        return err;
    }

    /**
     * Starts with M100_CPUCardPowerOn instead of a cold reset, skips the card type check, and does
     * not power the card off on any path.
     */
    public synchronized int M100_CPUTypeAReadICCardNum(int[] RecordLen,byte[] RecordData) {
        int err = M100_CPUCardPowerOn(new byte[400]);
        if(err==0) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            err = M100_CPUTypeASelectPSE();
            if (err==OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                err = M100_CPUTypeASelectADFFile();
                if (err==OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_CPUTypeAGPOCMD();
                    if (err==OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        err = M100_CPUTypeAReadRecordFile(RecordLen,RecordData);
                    }
                }
            }
        }
        return err;
    }

	/**
	 * SELECT by name through the T=0 path. When the answer is exactly 61 xx, GET RESPONSE is sent
	 * with Le xx and its answer replaces the first. OK requires a final status of 90 00, and
	 * RespDataLen[0] then holds the answer length as a byte.
	 */
	synchronized int PBOCICSelect(byte  AID[], int AID_length,byte RespData[],byte RespDataLen[])
	{

		byte  SendBuffer[] =new byte[128];

		int S_Len=0;
		int[] Recvlength=new int[2];
		int ret=0;
		int templen=0;
		InitArray(SendBuffer);
		SendBuffer[0]=0x00;
		SendBuffer[1]=(byte)0xA4;
		SendBuffer[2]=0x04;
		SendBuffer[3]=0x00;
		SendBuffer[4]=(byte)AID_length;
		CopyArray(SendBuffer,5,AID,0,AID_length);
		S_Len = AID_length + 5;
		ret = M100_CPUT0APDU(S_Len,SendBuffer, RespData, Recvlength);
		if (ret != OK) return ret;

		// 61xx: fetch the remaining response with GET RESPONSE
		if((RespData[0]==0x61)&&(Recvlength[0] == 2))
		{
			SendBuffer[0]=0x00;
			SendBuffer[1]=(byte)0xC0;
			SendBuffer[2]=0x00;
			SendBuffer[3]=0x00;
			SendBuffer[4]=RespData[1];
			S_Len=5;
			ret = M100_CPUT0APDU(S_Len,SendBuffer, RespData, Recvlength);
			if (ret != OK) return ret;
		}

		templen=Recvlength[0];
		if ( (RespData[templen - 2] + 256 == 0x90) && (RespData[templen - 1] == 0x00))
		{
			// Stored as a byte, so a 200-byte answer reads back as -56. PBOC_GET_Tip then scans
			// nothing for that length.
			RespDataLen[0] = (byte)Recvlength[0];
			return OK;
		}

		return APDUCMDFAILED;

	}//end of icselect

	/**
	 * TypeA twin of PBOCICSelect. Both the SELECT and any GET RESPONSE go through M100_CPUAPDU
	 * with type 0.
	 */
	synchronized int TypeAPBOCICSelect(byte  AID[], int AID_length,byte RespData[],byte RespDataLen[])
	{

		byte  SendBuffer[] =new byte[128];

		int S_Len=0;
		int[] Recvlength=new int[2];
		int ret=0;
		int templen=0;
		byte Getswp[]=new byte[2];
		InitArray(SendBuffer);
		SendBuffer[0]=0x00;
		SendBuffer[1]=(byte)0xA4;
		SendBuffer[2]=0x04;
		SendBuffer[3]=0x00;
		SendBuffer[4]=(byte)AID_length;
		CopyArray(SendBuffer,5,AID,0,AID_length);
		S_Len = AID_length + 5;
		
		ret = M100_CPUAPDU((byte)0x00,S_Len,SendBuffer,Getswp, RespData, Recvlength);
		if (ret != OK) return ret;

		// 61xx: fetch the remaining response with GET RESPONSE
		if((RespData[0]==0x61)&&(Recvlength[0] == 2))
		{
			SendBuffer[0]=0x00;
			SendBuffer[1]=(byte)0xC0;
			SendBuffer[2]=0x00;
			SendBuffer[3]=0x00;
			SendBuffer[4]=RespData[1];
			S_Len=5;
			ret = M100_CPUAPDU((byte)0x00,S_Len,SendBuffer,Getswp, RespData, Recvlength);
			if (ret != OK) return ret;
		}

		templen=Recvlength[0];
		if ( (RespData[templen - 2] + 256 == 0x90) && (RespData[templen - 1] == 0x00))
		{
			RespDataLen[0] = (byte)Recvlength[0];
			return OK;
		}

		return APDUCMDFAILED;

	}//end of icselect

	/**
	 * Finds the first occurrence of tag in SourceData and copies its value, using the byte after a
	 * one-byte tag (or after a two-byte tag) as the length. Tags from 1 to 254 use the one-byte
	 * search and 256 to 65535 the two-byte search; other values return -1. Every byte position is
	 * tested, so a value byte equal to the tag can match before the real element.
	 */
	synchronized int PBOC_GET_Tip(byte SourceData[],int len, int tag,byte returndata[],int[] Datalen)
	{
		byte highbyte,lowbyte;
		int i;
		int templen;
		if ((tag > 0) && (tag < 255))
		{
			for (i = 0; i < len; i++)
			{
				if (SourceData[i] >= 0)
				{
					if (SourceData[i] == tag)
					{
						templen = SourceData[i + 1];
						if (templen < 0)
						{
							templen = 256 + templen;
						}
						// The remaining-length test compares from the tag position; a 0x81 length
						// byte reads as 129 after the sign correction.
						if ((len - i) >= templen)
						{
							CopyArray(returndata, 0, SourceData, i + 2, templen);
							Datalen[0] = templen;
							return OK;
						}
					}
				}
				else
				{
					if ((SourceData[i] + 256) == tag)
					{
						templen = SourceData[i + 1];
						if (templen < 0)
						{
							templen = 256 + templen;
						}
						if ((len - i) >= templen)
						{
							CopyArray(returndata, 0, SourceData, i + 2, templen);
							Datalen[0] = templen;
							return OK;
						}
					}
				}
			}
		}
		else if ((tag > 255) && (tag < 65536))
		{
			// For example TAG_PDOL 0x9F38 is searched as the byte pair -97, 56.
			highbyte = (byte)(tag / 256);
			lowbyte = (byte)(tag % 256);

			for (i = 0; i < (len - 1); i++)
			{
				if ((SourceData[i] == highbyte) && (SourceData[i + 1] == lowbyte))
				{
					templen = SourceData[i + 2];
					if (templen < 0) templen = 256 + templen;
					if ((len - i) >= templen)
					{
						CopyArray(returndata, 0, SourceData, i + 3, templen);
						Datalen[0] = templen;
						return OK;
					}
				}
			}
		}
		return -1;
	}

	//随机数
	synchronized int randomdata(int length,byte RandomNum[])
	{
		int i;

		// SecureRandom supplies length bytes; RandomNum must hold at least length elements.
		SecureRandom rnd = new SecureRandom(); 
		for (i = 0; i < length; i++)
		{
			RandomNum[i]=(byte) rnd. nextInt(256);
		}
		return OK;
	}

	
	/**
	 * Expands a DOL (a list of tags and lengths without values) into the value bytes the terminal
	 * sends. Known tags get fixed or derived values and all others are zero-filled to their
	 * declared length. For example 9F 66 04 9F 02 06 produces 54 00 00 00 and then six zeros, 10
	 * bytes in all.
	 */
	synchronized void GetTLVData(byte SourData[], int SourLen, byte TagData[], int[] vecTagLen  )
	{
				Time t = new Time();
				
				int TagLen=0;
				int i;
				for(i = 0; i < SourLen; i++)
				{					
					// A first byte whose low five bits are all ones starts a two-byte tag, so the
					// length sits at i + 2 and the loop skips 3 bytes. Any other tag takes its
					// length at i + 1 and skips 2.
					if((SourData[i] & 0x1F) == 0x1F)// two-byte tag
					{
						// 9F02 / 9F03 amounts: zero-filled
						if(((SourData[i] + 256) == 0x9F) && ((SourData[i+1] == 0x02) || (SourData[i+1] == 0x03)))
						{
							// 9F02 and 9F03 are zero-filled for their declared length; 9F02 06
							// gives six zero bytes.
							for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
							{
								TagData[TagLen] = 0x00;
								TagLen = TagLen+ 1;
							}
						}
						else if((SourData[i] == 0x5F) &&(SourData[i+1] == 0x2A))
						{
								// 5F2A here and 9F1A below always emit two fixed bytes, whatever
								// length the DOL declares.
								TagData[TagLen] = 0x01;
								TagLen = TagLen+ 1;
								TagData[TagLen] = 0x56;//中国
								TagLen = TagLen+ 1;
							 
						}
						else if((SourData[i] +256 == 0x9F) &&(SourData[i+1] == 0x1A))
						{
							TagData[TagLen] = 0x01;
							TagLen = TagLen+ 1;
							TagData[TagLen] = 0x56;//中国
							TagLen = TagLen+ 1;
						 
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x37))
						{
								// 9F37 copies the declared number of bytes from RandData. During
								// GET PROCESSING OPTIONS these are whatever RandData already
								// holds, zeros on the first use, because CardPBOCReadAppData
								// refills it only afterwards. During GENERATE AC they are the
								// fresh bytes.
								for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
								{

									TagData[TagLen]= RandData[ncplen];
									TagLen=TagLen+1;
								}
							 
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x21))
						{
							 
							// Hour, minute and second are packed as BCD, so 14:05:09 becomes 0x14
							// 0x05 0x09; 9F21 always takes 3 bytes.
							t.setToNow(); // 取得系統時間。
							int hour = t.hour; // 0-23
							int minute = t.minute;
							int second = t.second;
	
							hour=(hour/10)*16+(hour%10);
							minute=(minute/10)*16+(minute%10);
							second=(second/10)*16+(second%10);
	
							TagData[TagLen] = (byte) hour;
							TagLen = TagLen+ 1;
							TagData[TagLen] = (byte) minute;
							TagLen = TagLen+ 1;
							TagData[TagLen] = (byte) second;
							TagLen = TagLen+ 1;
							  
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x4E))
						{
							for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
							{
								TagData[TagLen] = 0;
								TagLen = TagLen+ 1;
							}
								 
						 }
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x33))
						{
									// 9F33 is always these 3 fixed bytes, whatever length the DOL
									// declares.
									TagData[TagLen] = 32;
									TagLen = TagLen+ 1;
									
									TagData[TagLen] = -95;
									TagLen = TagLen+ 1;
									
									TagData[TagLen] = 0;
									TagLen = TagLen+ 1;
														 
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x7A))
						{
									TagData[TagLen] = 0;
									TagLen = TagLen+ 1;
									  
						}else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x66))
						{		
									// 9F66 gets 0x54 followed by length - 1 zeros, so length 4
									// gives 54 00 00 00.
									TagData[TagLen] = (byte)0x54;
									TagLen = TagLen+ 1;
									 
									for(int ncplen = 0; ncplen < (SourData[i+2]-1); ncplen++)
									{
										TagData[TagLen] = 0;
										TagLen = TagLen+ 1;
									}
															 
						}else if(((SourData[i] +256) == 0xDF) &&(SourData[i+1] == 0x60))
						{
									TagData[TagLen] = 0;
									TagLen = TagLen+ 1;
									   
						}
						else if(((SourData[i] +256) == 0xDF) &&(SourData[i+1] == 0x69))
						{
										TagData[TagLen] = 0;
										TagLen = TagLen+ 1;
									 
						}
						else
						{
							// Any other two-byte tag is zero-filled. A declared length above 127
							// is a negative byte and writes nothing, though the loop still skips
							// the 3 tag bytes.
							for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
							{
								TagData[TagLen] = 0;
								TagLen = TagLen+ 1;
							}
						}
		
						i = i + 2;
					}
					else
					{
						if((SourData[i] +256) == 0x95)
						{
							// Tag 95 is always written as a fixed 5-byte value, which is kept in
							// Data_95 as well.
							Data_95[0]= (byte)0x80;
							Data_95[1]=0;
							Data_95[2]= (byte)0x04;
							Data_95[3]= (byte)0xE8;		   
							Data_95[4]=0;
							for(int ncplen = 0; ncplen < 5; ncplen++)
							{
								TagData[TagLen] = Data_95[ncplen];
								TagLen = TagLen+ 1;
							}
						}// 9A: transaction date YYMMDD
						else if((SourData[i] +256) == 0x9A)
						{
								// 9A is built as YYMMDD in BCD. Time.month counts from 0, hence
								// the + 1; a day of month 27 becomes 0x27. The three bytes are
								// also saved in timearray for CardPBOCReadIcTLV.
								t.setToNow(); 
								int nTemp = t.year;  
								byte Byte_Data;
								nTemp=nTemp-2000;
								Byte_Data=(byte)((nTemp/10)*16+(nTemp%10));
								TagData[TagLen] = Byte_Data;
								TagLen = TagLen+ 1;
								  
								nTemp = t.month+1;
								Byte_Data=(byte)((nTemp/10)*16+(nTemp%10));		
								TagData[TagLen] = Byte_Data;
								TagLen = TagLen+ 1;
								  
								nTemp = t.monthDay;
								Byte_Data=(byte)((nTemp/10)*16+(nTemp%10));
								TagData[TagLen] = Byte_Data;
								TagLen = TagLen+ 1;
								

								timearray[0]=TagData[TagLen-3];
								timearray[1]=TagData[TagLen-2];
								timearray[2]=TagData[TagLen-1];
								  
						}
						else if((SourData[i] +256) == 0x9C)
						{
								// 9C is the MeoneyType byte set by the calling field 55 method.
								TagData[TagLen] = MeoneyType;
								TagLen = TagLen+ 1;
								  
						}
						else
						{
							// Any other one-byte tag is zero-filled to the length that follows it.
							for(int ncplen = 0; ncplen < SourData[i+1]; ncplen++)
							{
								TagData[TagLen] = 0;
								TagLen = TagLen+ 1;
							}
						}
						
						
						i = i + 1;
					}
			
				}			
				// vecTagLen receives the number of value bytes written. TagData must be large
				// enough for them; the callers pass 100- or 200-byte buffers.
				vecTagLen[0]=TagLen;
 
		}

	
	/**
	 * Finds CDOL1 by scanning every byte for 0x8C followed by a length from 19 to 31, copies that
	 * many bytes into CDOL_Data and sets CDOLlength. Returns 0 when found and 1 otherwise. The +
	 * 256 comparison matches only because 0x8C is a negative byte.
	 */
	synchronized int GetCDOL(byte SourData[], int SourLen,  byte CDOL_Data[])
	{
		  int i;
		  int Ret=1;
		  
		  for(i=0;i<SourLen;i++)
		  {
			  if(SourData[i]+256==TAG_CDOL1)
			  {
				 if((SourData[i+1]>18)&&(SourData[i+1]<32))
				 {
					 CopyArray( CDOL_Data, 0, SourData, i + 2, SourData[i+1]);
						  CDOLlength=SourData[i+1];
					 Ret=0;
					 break;
				 }
			  }
			  
		  }
	
		  return Ret;
	}

	/**
	 * GET DATA (80 CA P1 P2 00) for a two-byte tag through the T=0 path, copying bytes 3 and 4 of
	 * the answer. For the ATC the answer 9F 36 02 xx yy 90 00 puts the value exactly there.
	 */
	synchronized int GetCardData(int DataId,byte Returndata[])
	{
			int ret=0;
			byte []tdata=new byte[2];
			byte mSendBuffer[] =new byte[10];
			byte  RecvBuffer[] =new byte[30];
			int[] mRev;
			mRev=new int[2];
		
			tdata[0]=(byte)(DataId/256);
			tdata[1]=(byte)(DataId%256);
	
			// GET DATA
			mSendBuffer[0]=(byte)0x80;
			mSendBuffer[1]=(byte)0xCA;
			mSendBuffer[2]=tdata[0];
			mSendBuffer[3]=tdata[1];
			mSendBuffer[4]=(byte)0x00;
	
			ret=M100_CPUT0APDU(5,mSendBuffer, RecvBuffer, mRev);
			if(ret!=OK)
			{
				return ret;
			}
		
			CopyArray(Returndata,0, RecvBuffer,3,2);
			return OK;

	}

	/**
	 * TypeA twin of GetCardData using M100_CPUAPDU with type 0; it reads the same bytes 3 and 4.
	 */
	synchronized int TypeAGetCardData(int DataId,byte Returndata[])
	{
			int ret=0;
			byte []tdata=new byte[2];
			byte mSendBuffer[] =new byte[10];
			byte  RecvBuffer[] =new byte[30];
			int[] mRev;
			mRev=new int[2];
			byte Getswp[]=new byte[2];
		
			tdata[0]=(byte)(DataId/256);
			tdata[1]=(byte)(DataId%256);
	
			// GET DATA
			mSendBuffer[0]=(byte)0x80;
			mSendBuffer[1]=(byte)0xCA;
			mSendBuffer[2]=tdata[0];
			mSendBuffer[3]=tdata[1];
			mSendBuffer[4]=(byte)0x00;
	
			ret=M100_CPUAPDU((byte)0x00,5,mSendBuffer,Getswp, RecvBuffer, mRev);
			if(ret!=OK)
			{
				return ret;
			}
		
			CopyArray(Returndata,0, RecvBuffer,3,2);
			return OK;

	}

	

	/**
	 * Reads every record of one 4-byte AFL entry: byte 0 is the SFI already shifted left by 3, and
	 * bytes 1 and 2 are the first and last record. Entry 08 01 03 00 reads records 1 to 3 with P2
	 * 0x0C. Each record is searched for CDOL1, track 2, 5F34 and 5F24, and the finds go to the
	 * static fields.
	 */
	synchronized int ReadAFLRecordFile(byte AFL[])
	{
	
		int ret=0,i,j;
		int start=0,end=0,secret=0;
		byte temp[]=new byte[300];
		int [] len=new int[2];
		byte mSendBuffer[] =new byte[5];
		int cnt1 = 1;
		int FindFlag=0;
		int FindFlag_5F34=0;
		int FindFlag_5F24=0;
		int i_f=0;
		start=AFL[1];
		end=AFL[2];
	

		secret=(end-start)+1;

		// READ RECORD
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		for (i = 0;i < secret; i++)
		{
			// Adding 4 to the shifted SFI gives the READ RECORD P2 form SFI << 3 | 4.
			mSendBuffer[2]=(byte)(AFL[1]+i);
			mSendBuffer[3]=(byte)(AFL[0]+0x04);
			mSendBuffer[4]=(byte)0x00;

			
			ret=M100_CPUT0APDU(5,mSendBuffer, temp, len);		
			if (ret!=OK)
			{
				return ret;
			}
			
			
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			 // GetCDOL runs on each record until it succeeds; cnt1 then stays 0 for the rest of
			 // this entry. The flags are local, so every AFL entry searches again, and a later
			 // match overwrites CDOL1_Data, Track_2Data, PBOC_5F34 or PBOC_5F24.
			 if (cnt1 != 0)
					{
					     cnt1 = GetCDOL(temp, len[0], CDOL1_Data);
					}
			
						// TRACK2 DATA
						if ((temp[0] == 0x70) && (FindFlag == 0))
						{//Template
						    
						    	// Only a record template 70 with a one-byte length (bit 7 clear)
						    	// is scanned; records using an 81 xx length are skipped here.
						    	if((temp[1]&0x80)==0)
						    	{
							for (j = 0; j < temp[1]; j++)
							{
								if (temp[ j + 2] == 0x57)
								{
									// A 57 byte qualifies when the byte after it is a length from
									// 15 to 36 that fits in what remains of the template.
									if ((temp[ j + 3] > 14) &&
										(temp[ j + 3] < 37) && ((temp[1] - j) >= temp[ j + 3]))
									{
										CopyArray(Track_2Data, 0, temp, j + 4,temp[j + 3]);
										Track_2length = temp[j + 3];
										FindFlag = 1;
										break;
									}
								}

							}
						    }
						}
						// TRACK2 DATA

						
						 if ((temp[0] == 0x70) && (FindFlag_5F34 == 0))
						 {//Template
						    	if((temp[1]&0x80)==0)
						    	{

							for ( i_f = 0; i_f < temp[1]; i_f++)
							{
								if (temp[2 + i_f] == 0x5F)
								{
									if (temp[3 + i_f] == 0x34)
									{
										// 5F34 is copied for whatever length byte follows it, with
										// no range check.
										CopyArray(PBOC_5F34, 0,temp, 5 + i_f,temp[4 + i_f]);
										FindFlag_5F34 = 1;
										break;
									}
								}
							}
						    }
						}

						

						if ((temp[0] == 0x70) && (FindFlag_5F24 == 0))
						{//Template

						    	if((temp[1]&0x80)==0)
						    	{
							for ( i_f = 0; i_f < temp[1]; i_f++)
							{
								if ((temp[2 + i_f] == 0x5F) )
								{
									if (temp[3 + i_f] == 0x24)
									{
										// 5F24 is taken only when its length byte is 3.
										if (temp[4 + i_f] == 3)
										{
											CopyArray(PBOC_5F24, 0,temp, 5 + i_f,temp[4 + i_f]);
											FindFlag_5F24 = 1;
											break;
										}
									}
								}
							}
						    }
						}
		}
		return OK;
	}

	/**
	 * TypeA twin of ReadAFLRecordFile. It searches only for CDOL1 and track 2, limits the 57
	 * length to 20 to 36, and does not check it against the template length.
	 */
	synchronized int TypeAReadAFLRecordFile(byte AFL[])
	{
	
		int ret=0,i,j;
		int start=0,end=0,secret=0;
		byte temp[]=new byte[300];
		int [] len=new int[2];
		byte mSendBuffer[] =new byte[5];
		int cnt1 = 1;
		int FindFlag=0;
		byte Getswp[]=new byte[2];
		start=AFL[1];
		end=AFL[2];
	

		secret=(end-start)+1;

		// READ RECORD
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		for (i = 0;i < secret; i++)
		{
			mSendBuffer[2]=(byte)(AFL[1]+i);
			mSendBuffer[3]=(byte)(AFL[0]+0x04);
			mSendBuffer[4]=(byte)0x00;

			
			ret=M100_CPUAPDU((byte)0x00,5,mSendBuffer,Getswp, temp, len);	
			if (ret!=OK)
			{
				return ret;
			}
			
			
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			 if (cnt1 != 0)
					{
					     cnt1 = GetCDOL(temp, len[0], CDOL1_Data);
					}
			
						// TRACK2 DATA
						if ((temp[0] == 0x70) && (FindFlag == 0))
						{//Template
						    if((temp[1]&0x80)==0)
						   {
							for (j = 0; j < temp[1]; j++)
							{
								if (temp[ j + 2] == 0x57)
								{
									if ((temp[ j + 3] > 19) &&
										(temp[ j + 3] < 37) )
									{
										CopyArray(Track_2Data, 0, temp, j + 4,temp[j + 3]);
										Track_2length = temp[j + 3];
										FindFlag = 1;
										break;
									}
								}

							}
					    }  
						}
		}
		return OK;
	}

	/**
	 * Selects the PSE by name and takes the SFI from tag 88 of its FCI. It then reads record 1 of
	 * that SFI and returns the first 4F value in AID, with its length in AID_Length[0]. A record
	 * whose status is not 90 00 returns -1.
	 */
	synchronized int CardPBOCGetPSEAID(byte AID[], byte FCIData[], byte FCILen[], int[] AID_Length)
	{
		byte PSE[]=new byte[14];
		byte RecvBuffer[]=new byte[200];
		byte mSendBuffer[]=new byte[200];
		byte SFI[]=new byte[20];
		byte RespLen[]=new byte[2];
		int[] Datalen=new int[2];
		int[] AIDLen=new int[2];
		int ret=0;
		int templen=0;

		// "1PAY.SYS.DDF01"
		PSE[0]=0x31;
		PSE[1]=0x50;
		PSE[2]=0x41;
		PSE[3]=0x59;
		PSE[4]=0x2E;
		PSE[5]=0x53;
		PSE[6]=0x59;
		PSE[7]=0x53;
		PSE[8]=0x2E;
		PSE[9]=0x44;
		PSE[10]=0x44;
		PSE[11]=0x46;
		PSE[12]=0x30;
		PSE[13]=0x31;

		ret = PBOCICSelect(PSE,14,RecvBuffer,RespLen);
		if (ret != OK) return ret;

		ret = PBOC_GET_Tip(RecvBuffer,RespLen[0],TAG_SFI,SFI,Datalen);
		if (ret != OK) return ret;

		// READ RECORD 1 of the SFI (P2 = SFI<<3 | 4)
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		mSendBuffer[2]=0x01;
		// SFI 1 to 6 map to P2 0x0C to 0x34, so SFI 3 gives 3 << 3 | 4 = 0x1C; any other SFI falls
		// back to 0x0C.
		if (SFI[0]==1)
		{
			mSendBuffer[3]=0x0C;
		}
		else if (SFI[0]==2)
		{
			mSendBuffer[3]=0x14;
		}
		else if (SFI[0]==3)
		{
			mSendBuffer[3]=0x1C;
		}
		else if (SFI[0]==4)
		{
			mSendBuffer[3]=0x24;
		}
		else if (SFI[0]==5)
		{
			mSendBuffer[3]=0x2C;
		}
		else if (SFI[0]==6)
		{
			mSendBuffer[3]=0x34;
		}
		else
		{
			mSendBuffer[3]=0x0C;
		}
		mSendBuffer[4]=0x00;

		InitArray(RecvBuffer);
		ret = M100_CPUT0APDU(5,mSendBuffer,RecvBuffer,Datalen);
		if (ret != OK) return ret;

		templen=Datalen[0];
		// The status is taken from the last two of the Datalen[0] answer bytes.
		if ( (RecvBuffer[templen - 2] + 256 == 0x90) && (RecvBuffer[templen - 1] == 0x00))
		{
			ret = PBOC_GET_Tip(RecvBuffer,templen,TAG_CARD_AID,AID,AIDLen);
			if (ret != OK) return ret;
			AID_Length[0]=AIDLen[0];
			return OK;
		}
		return -1;
	}

	/**
	 * TypeA twin of CardPBOCGetPSEAID. Every APDU, including the PSE select, goes through
	 * M100_CPUAPDU.
	 */
	synchronized int TypeACardPBOCGetPSEAID(byte AID[], byte FCIData[], byte FCILen[], int[] AID_Length)
	{
		byte PSE[]=new byte[14];
		byte RecvBuffer[]=new byte[200];
		byte mSendBuffer[]=new byte[200];
		byte SFI[]=new byte[20];
		byte RespLen[]=new byte[2];
		int[] Datalen=new int[2];
		int[] AIDLen=new int[2];
		byte Getswp[]=new byte[2];
		int ret=0;
		int templen=0;

		// "1PAY.SYS.DDF01"
		PSE[0]=0x31;
		PSE[1]=0x50;
		PSE[2]=0x41;
		PSE[3]=0x59;
		PSE[4]=0x2E;
		PSE[5]=0x53;
		PSE[6]=0x59;
		PSE[7]=0x53;
		PSE[8]=0x2E;
		PSE[9]=0x44;
		PSE[10]=0x44;
		PSE[11]=0x46;
		PSE[12]=0x30;
		PSE[13]=0x31;

		ret = TypeAPBOCICSelect(PSE,14,RecvBuffer,RespLen);
		if (ret != OK) return ret;

		ret = PBOC_GET_Tip(RecvBuffer,RespLen[0],TAG_SFI,SFI,Datalen);
		if (ret != OK) return ret;

		// READ RECORD 1 of the SFI (P2 = SFI<<3 | 4)
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		mSendBuffer[2]=0x01;
		if (SFI[0]==1)
		{
			mSendBuffer[3]=0x0C;
		}
		else if (SFI[0]==2)
		{
			mSendBuffer[3]=0x14;
		}
		else if (SFI[0]==3)
		{
			mSendBuffer[3]=0x1C;
		}
		else if (SFI[0]==4)
		{
			mSendBuffer[3]=0x24;
		}
		else if (SFI[0]==5)
		{
			mSendBuffer[3]=0x2C;
		}
		else if (SFI[0]==6)
		{
			mSendBuffer[3]=0x34;
		}
		else
		{
			mSendBuffer[3]=0x0C;
		}
		mSendBuffer[4]=0x00;

		InitArray(RecvBuffer);
		ret = M100_CPUAPDU((byte)0x00,5,mSendBuffer,Getswp,RecvBuffer,Datalen);
		if (ret != OK) return ret;

		templen=Datalen[0];
		if ( (RecvBuffer[templen - 2] + 256 == 0x90) && (RecvBuffer[templen - 1] == 0x00))
		{
			ret = PBOC_GET_Tip(RecvBuffer,templen,TAG_CARD_AID,AID,AIDLen);
			if (ret != OK) return ret;
			AID_Length[0]=AIDLen[0];
			return OK;
		}
		return -1;
	}

	/**
	 * Selects the application and returns the value of its PDOL (9F38). An FCI without a 9F38 pair
	 * makes PBOC_GET_Tip return -1.
	 */
	synchronized int CardPBOCSelectADF(byte AID[], int AID_length, byte PDOL_Data[], int[] PDOL_Length)
	{
		byte RespData[]=new byte[200];
		byte RespDataLen[]=new byte[2];
		int ret=0;

		ret = PBOCICSelect(AID,AID_length,RespData,RespDataLen);
		if (ret == OK)
		{
			ret = PBOC_GET_Tip(RespData,RespDataLen[0],TAG_PDOL,PDOL_Data,PDOL_Length);
		}
		return ret;
	}

	/**
	 * TypeA twin of CardPBOCSelectADF, selecting through TypeAPBOCICSelect.
	 */
	synchronized int TypeACardPBOCSelectADF(byte AID[], int AID_length, byte PDOL_Data[], int[] PDOL_Length)
	{
		byte RespData[]=new byte[200];
		byte RespDataLen[]=new byte[2];
		int ret=0;

		ret = TypeAPBOCICSelect(AID,AID_length,RespData,RespDataLen);
		if (ret == OK)
		{
			ret = PBOC_GET_Tip(RespData,RespDataLen[0],TAG_PDOL,PDOL_Data,PDOL_Length);
		}
		return ret;
	}

  /**
   * Builds GET PROCESSING OPTIONS from the PDOL: GetTLVData supplies the values, which go inside
   * tag 83. On 90 00 the AIP goes to the static fields and the AFL is returned in returnData with
   * its length in returnDataLen[0].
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
    // Lc is the DOL data plus tag 83 and its length byte, and a trailing Le of 0 follows. With 10
    // data bytes that is Lc 12 and 18 bytes sent, the tlvLen + 8 passed below.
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

    // At least 4 bytes are needed: the status word plus the AIP read at offsets 2 and 3.
    if (responseLen[0] < 4 || responseLen[0] > responseBuf.length) {
      return -1;
    }
    int sw1 = 256 + responseBuf[responseLen[0] - 2];
    if (sw1 == 144 && responseBuf[responseLen[0] - 1] == 0) {
      // Treats the answer as template 80 (80, length, AIP, AFL). The AIP comes from offsets 2 and
      // 3, and the template body minus its first two bytes is the AFL. A 10-byte body gives 8 AFL
      // bytes, two 4-byte entries.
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
   * TypeA twin of CardPBOCGetProOption. The same request and answer handling goes through
   * M100_CPUAPDU with type 0.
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
   * Passes each 4-byte AFL entry to ReadAFLRecordFile; a trailing partial entry is ignored.
   * Afterwards 4 fresh random bytes go to RandData and the ATC is requested with GET DATA into a
   * local buffer, without checking its result.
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
   * TypeA twin of CardPBOCReadAppData, using TypeAReadAFLRecordFile and TypeAGetCardData.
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
   * Reads record 1 of SFI 1 and takes the first byte equal to 0x57 as the track 2 tag. Everything
   * from two bytes after it up to the status word is returned, so 57 at index 2 in a 24-byte
   * answer gives 18 bytes. Without a 57 byte it returns OK and leaves both outputs unchanged.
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
   * TypeA twin of CardPBOCGetTrack2Data through M100_CPUAPDU.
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
   * Builds GENERATE AC (80 AE 80 00) with the CDOL1 values from GetTLVData, sent as tlvLen + 5
   * bytes with no Le. On 90 00 it fills loadData with 37 bytes: the first 29 CDOL1 value bytes,
   * the constants 124 and 0, answer bytes 3 and 4, and answer bytes 16 to 19. tipData receives the
   * template 80 body, and len10 is set from its length.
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

    // Answers shorter than 20 bytes are refused, because the copies below read up to offset 19.
    if (responseLen[0] < 20 || responseLen[0] > responseBuf.length) {
      return -1;
    }
    if (256 + responseBuf[responseLen[0] - 2] == 144 && responseBuf[responseLen[0] - 1] == 0) {
      // acData and cidData are filled from the answer but stay local to this method.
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
      // A 9F10 length outside 0 to 100, or a body larger than tipData, resets len10 to 0 and
      // fails.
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
   * TypeA twin of CardPBOCInitForLoad. The same GENERATE AC and loadData layout go through
   * M100_CPUAPDU with type 0.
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
   * Writes field 55 as tag-length-value items in a fixed order. cardData is the GENERATE AC body:
   * byte 0 becomes 9F27, bytes 1-2 9F36, bytes 3-10 9F26, then len10 bytes of 9F10. terminalData
   * is the loadData from CardPBOCInitForLoad, read at offsets 0 (9F02), 6 (9F03), 12 (5F2A), 14
   * (95), 19 (9F1A) and 24 (9C). These offsets match only when CDOL1 lists those values at those
   * positions.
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

    // 9F33 and 9F34 are fixed 3-byte values, not taken from the card or the terminal data.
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

    // len10 is at most 100 after CardPBOCInitForLoad, so one length byte holds it. For len10 = 18
    // the whole output is 107 bytes.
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
   * Differs from CardPBOCReadIcTLV only in the tail. 9F02 moves to after 9F33, 9F34 is left out,
   * and a 2-byte 9B with a fixed value is appended.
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
    // 9B is written as these two fixed bytes for every card.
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
   * Contact-card field 55 reader: cold reset, PSE and AID, ADF select, GPO, record reads, then
   * GENERATE AC. It fills track 2, field 55 and the PAN sequence number. Failures after the reset
   * return step numbers 1 to 5 instead of the card's codes.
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

    // The arguments land in cardType, atr and atrLength of M100_CpuCardColdReset, so
    // responseLen[0] holds the card type byte, and 48 (0x30) is required.
    cardStatus = M100_CpuCardColdReset(responseLen, responseBuf, supplement1);
    if (cardStatus != OK) {
      return cardStatus;
    }
    if (responseLen[0] != 48) {
      return -1;
    }

    cardStatus = CardPBOCGetPSEAID(aidBuf, workBuf1, workBuf2, dataLen);
    if (cardStatus != OK) {
      // From here on every failure returns its step number and leaves the card powered; only the
      // success path powers it off.
      return 1;
    }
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
    // Track_2Data and Track_2length were filled by ReadAFLRecordFile during the previous step.
    CopyArray(track2Data, 0, Track_2Data, 0, Track_2length);
    track2Length[0] = Track_2length;
    InitArray(aidBuf);
    InitArray(workBuf1);
    InitArray(workBuf2);

    cardStatus = CardPBOCInitForLoad(aidBuf, workBuf1, workBuf2, moneyType);
    if (cardStatus != OK) {
      return 5;
    }

    // workBuf1 now holds loadData and workBuf2 the template 80 body, the two inputs
    // CardPBOCReadIcTLV expects.
    CardPBOCReadIcTLV(workBuf1, workBuf2, field55Data);
    // CardPBOCReadIcTLV writes 89 + len10 bytes (fourteen fixed-size elements plus 9F10).
    field55Length[0] = 89 + len10;
    panSequence[0] = PBOC_5F34[0];
    M100_CpuCardPowerOff();
    return OK;
  }

	/**
	 * Same chain as M100_PBOCGet55FieldData. It builds field 55 with CardPBOCReadIcTLV1 and also
	 * returns the PAN sequence byte and the 3-byte 5F24 value.
	 */
	public synchronized int M100_PBOCGet55FieldData_JD(byte MoneyType,byte[] Track2Data,int[] Movement_Track_2Data,byte[] DE55Data, int[] Movement_DE55Data,byte[] DE5F34Data,byte[] DE5F24Data)
	{
		byte[] ATR=new byte[1024];
		byte[] AID=new byte[100];
		byte[] App=new byte[100];
		byte[] AppLen=new byte[100];
		byte[] ADF=new byte[100];
		byte[] SwapAid = new byte[30];
		int[] ADFLen=new int[2];
		int[] Setlen=new int[2];
		byte[] Atr=new byte[2];
		byte[] Sw=new byte[2];
		int iret;
		UserTime--;
		// Once UserTime goes negative, the method returns OK at once with every output untouched.
		if(UserTime<0)return OK;
		MeoneyType=MoneyType;
		iret=M100_CpuCardColdReset(Atr,ATR,Sw);
		if(iret!=OK)return iret;
		if(Atr[0]!=0x30)return -1;

		iret=CardPBOCGetPSEAID(AID,App,AppLen,Setlen);
		if(iret!=OK)return 1;
		CopyArray(SwapAid,0,AID,0,Setlen[0]);
		
		iret=CardPBOCSelectADF(AID,Setlen[0],ADF,ADFLen);
		if(iret!=OK)return 2;
		
		InitArray(ATR);
		iret = CardPBOCGetProOption(ADF, ADFLen[0], ATR, Setlen);
		if (iret != OK) return 3;
	
		iret = CardPBOCReadAppData(ATR, Setlen[0]);
		if (iret != OK) return 4;

		CopyArray(Track2Data, 0, Track_2Data, 0, Track_2length);
		Movement_Track_2Data[0] = Track_2length;
		
		InitArray(AID);
		InitArray(App);
		InitArray(AppLen);
		iret = CardPBOCInitForLoad(AID, App, AppLen, MoneyType);
		if (iret != OK) return 5;
		
		CardPBOCReadIcTLV1(App, AppLen, DE55Data);
		// CardPBOCReadIcTLV1 writes 87 + len10 bytes.
		Movement_DE55Data[0] = 87 + len10 ;
		DE5F34Data[0] = PBOC_5F34[0];
		CopyArray(DE5F24Data, 0, PBOC_5F24, 0, 3);
		M100_CpuCardPowerOff();
		return OK;
	}
	/**
	 * TypeA path. It powers on with M100_CPUCardPowerOn and runs the TypeA twin of each step,
	 * returning their own codes rather than step numbers. It does not power the card off.
	 */
	public synchronized int M100_TypeAPBOCGet55FieldData(byte MoneyType,byte[] Track2Data,int[] Movement_Track_2Data,byte[] DE55Data, int[] Movement_DE55Data)
	{
		byte[] ATR=new byte[1024];
		byte[] AID=new byte[100];
		byte[] App=new byte[100];
		byte[] AppLen=new byte[100];
		byte[] ADF=new byte[100];
		byte[] SwapAid = new byte[30];
		int[] ADFLen=new int[2];
		int[] Setlen=new int[2];
		int iret;
		MeoneyType=MoneyType;
		iret=M100_CPUCardPowerOn(ATR);
		if(iret!=OK)return iret;

		iret=TypeACardPBOCGetPSEAID(AID,App,AppLen,Setlen);
		if(iret!=OK)return iret;
		CopyArray(SwapAid,0,AID,0,Setlen[0]);
		
		iret=TypeACardPBOCSelectADF(AID,Setlen[0],ADF,ADFLen);
		if(iret!=OK)return iret;
		
		InitArray(ATR);
		iret=TypeACardPBOCGetProOption(ADF,ADFLen[0],ATR,Setlen);
		if(iret!=OK)return iret;
			
		iret=TypeACardPBOCReadAppData(ATR,Setlen[0]);
		if(iret!=OK)return iret;

		CopyArray(Track2Data, 0, Track_2Data, 0, Track_2length);
		Movement_Track_2Data[0] = Track_2length;
		
		InitArray(AID);
		InitArray(App);
		InitArray(AppLen);
		iret = TypeACardPBOCInitForLoad(AID, App, AppLen, MoneyType);
		if (iret != OK) return iret;
		
		CardPBOCReadIcTLV(App, AppLen, DE55Data);
		// CardPBOCReadIcTLV writes 89 + len10 bytes.
		Movement_DE55Data[0] = 89 + len10 ;
		return OK;
	}
	/**
	 * Text for a return code. language 0 selects Chinese and any other value English. Positive
	 * codes are the device's error bytes from reply byte 6, and negative ones the host codes
	 * defined above. Unknown codes, including the 0x100-based codes of the 15693 methods, give an
	 * empty string in Chinese and a fixed fallback in English.
	 */
	public synchronized String ErrorCode(int ErrCode,int language)
	{
		String str="";
		if(language==0)	//language=0 Chinese
		{
			if(ErrCode==-998)str="";
			else if(ErrCode==-999)str="";
			else if(ErrCode==0x00)str="未定义的命令";
			else if(ErrCode==0x01)str="命令参数错误";
			else if(ErrCode==-1)str="一般错误";
			else if(ErrCode==0x02)str="命令数据错误";
			else if(ErrCode==0x03)str="命令不能执行";
			else if(ErrCode==-3)str="进卡超时";
			else if(ErrCode==0x04)str="命令执行失败";
			else if(ErrCode==0x05)str="电源错误，过高>13v";
			else if(ErrCode==0x06)str="电源错误，过低<10v";
			else if(ErrCode==0x08)str="传感器异常";
			else if(ErrCode==0x07)str="主电源过低或不存在";

			else if(ErrCode==-101)str="串口打开错误";
			else if(ErrCode==-102)str="串口参数设置错误";
			else if(ErrCode==-103)str="串口读取数据错误";
			else if(ErrCode==-104)str="串口读取数据长度错误";
			else if(ErrCode==-105)str="串口关闭错误";
			else if(ErrCode==-106)str="串口写入单个字节错误";
			else if(ErrCode==-107)str="串口写入多个字节错误";
			else if(ErrCode==-120)str="ACK验证错误";
			else if(ErrCode==-121)str="STX验证错误";
			else if(ErrCode==-122)str="无权限操作串口";
			else if(ErrCode==-123)str="APDU命令执行时未成功";
			else if(ErrCode==-124)str="错误卡类型";
			else if(ErrCode==-200)str="参数错误";
			else if(ErrCode==0x0A)str="卡片堵塞";
			else if(ErrCode==0x0B)str="打开闸门失败";
			else if(ErrCode==0x0C)str="卡片异常，有长卡";
			else if(ErrCode==0x0D)str="卡片异常，有短卡";
			else if(ErrCode==0x0E)str="后进卡超时";

			else if(ErrCode==0x21)str="CPU卡复位失败";
			else if(ErrCode==0x22)str="T=0的CPU卡片命令执行失败";
			else if(ErrCode==0x23)str="T=1的CPU卡片容量请求失败";
			else if(ErrCode==0x24)str="T=1的CPU卡片命令执行失败";

			else if(ErrCode==0x30)str="SAM卡片复位失败";
			else if(ErrCode==0x31)str="T=0的SAM卡命令执行失败";
			else if(ErrCode==0x32)str="T=1的SAM卡容量请求失败";
			else if(ErrCode==0x33)str="T=1的SAM卡命令执行失败";

			else if(ErrCode==0x40)str="射频卡位置无卡,射频卡的操作命令不能执行";
			else if(ErrCode==0x41)str="寻卡失败";
			else if(ErrCode==0x42)str="读序列号失败";
			else if(ErrCode==0x43)str="验证密码错误";
			else if(ErrCode==0x44)str="选择卡片错误";
			else if(ErrCode==0x45)str="读数据失败";
			else if(ErrCode==0x46)str="写数据失败";

			else if(ErrCode==0x50)str="IC卡位置无卡片，IC卡命令不能执行";
			else if(ErrCode==0x51)str="AT24系列卡读数据失败";
			else if(ErrCode==0x52)str="AT24系列卡写数据失败";
			else if(ErrCode==0x53)str="AT45DB041卡片复位失败";

			else if(ErrCode==0x56)str="AT88S1608卡片复位失败";
			else if(ErrCode==0x57)str="AT88S1608卡片密码校验错误";
			else if(ErrCode==0x58)str="AT88S1608卡片读数据错误";
			else if(ErrCode==0x59)str="AT88S1608卡片写数据错误";
			else if(ErrCode==0x5A)str="AT88S1608卡片写熔丝错误";
			else if(ErrCode==0x5B)str="AT88S1608卡片初始化认证错误";
			else if(ErrCode==0x5C)str="AT88S1608卡片校验认证错误";

			else if(ErrCode==0x5D)str="AT88S102卡片复位错误";
			else if(ErrCode==0x5E)str="AT88S102卡片校验密码错误";
			else if(ErrCode==0x5F)str="AT88S102卡片报销";
			else if(ErrCode==0x60)str="AT88S102擦拭操作失败";
			else if(ErrCode==0x61)str="AT88S102写操作失败";
			else if(ErrCode==0x62)str="AT88S102设置密码错误";


			else if(ErrCode==0x63)str="AT88S1604复位错误";
			else if(ErrCode==0x64)str="AT88S1604校验密码错误";
			else if(ErrCode==0x65)str="AT88S1604卡片报销";
			else if(ErrCode==0x66)str="AT88S1604擦除错误";
			else if(ErrCode==0x67)str="AT88S1604写错误";
			else if(ErrCode==0x68)str="AT88S1604读错误";


			else if(ErrCode==0x69)str="SLE4442复位错误";
			else if(ErrCode==0x6A)str="SLE4442卡片报销";
			else if(ErrCode==0x6B)str="SLE4442卡片密码错误";

			else if(ErrCode==0x70)str="SLE4428复位失败";
			else if(ErrCode==0x71)str="SLE4428卡片报销";
			else if(ErrCode==0x72)str="SLE4428卡片密码校验错误";
			else if(ErrCode==0x73)str="SLE4428设置密码错误";

			else if(ErrCode==0x49)str="增值失败";
			else if(ErrCode==0x4A)str="减值失败";

			else if(ErrCode==0xB0)str="APDU命令操作失败";
			else if(ErrCode==0x81)str="卡片不支持CID";

			else if(ErrCode==0x80)str="卡片离开射频位置";

			else str="";

		}
		else	//language=1 English
		{
			if(ErrCode==0x00)str="Undefine Command";
			else if(ErrCode==0x01)str="Command Parameter Error";
			else if(ErrCode==-1)str="Parameter Error";
			else if(ErrCode==0x02)str="Command Data Error";
			else if(ErrCode==0x03)str="Command Do not Excute";
			else if(ErrCode==0x04)str="Command Excute Failed";
			else if(ErrCode==0x05)str="Undefine Command";
			else if(ErrCode==0x06)str="Power Error, Vlotage is exceed 13V";
			else if(ErrCode==0x07)str="Power Error, Vlotage is less than 10V";
			else if(ErrCode==0x08)str="Sensor Error";

			else if(ErrCode==-101)str="Open Serial Error";
			else if(ErrCode==-102)str="Set Serial Parameter Error";
			else if(ErrCode==-103)str="Read Data Error";
			else if(ErrCode==-104)str="Read Data length Error";
			else if(ErrCode==-105)str="Close Serial Error";
			else if(ErrCode==-106)str="Write one byte Error";
			else if(ErrCode==-107)str="Write data Error";
			else if(ErrCode==-120)str="ACK Check Error";
			else if(ErrCode==-121)str="STX Check Error";
			else if(ErrCode==-122)str="Have No Right Option Serial";
			else if(ErrCode==-123)str="APDU CMD Excute Failed";
			else if(ErrCode==-124)str="Wrong Card Type";
			else if(ErrCode==-200)str="Bad Parameter";

			else if(ErrCode==0x21)str="CPU Card Reset Failed";
			else if(ErrCode==0x22)str="T=0 CPU Card Command Excute Failed";
			else if(ErrCode==0x23)str="T=1 CPU Card request Memory Failed";
			else if(ErrCode==0x24)str="T=1 CPU Card Command Excute Failed";

			else if(ErrCode==0x30)str="SAM Card Reset Failed";
			else if(ErrCode==0x31)str="T=0 SAM Card Command Excute Failed";
			else if(ErrCode==0x32)str="T=1 SAM Card request Memory Failed";
			else if(ErrCode==0x33)str="T=1 SAM Card Command Excute Failed";

			else if(ErrCode==0x0A)str="Card jam";
			else if(ErrCode==0x0B)str="Open the valve failure";
			else if(ErrCode==0x0C)str="Card Error,have long Card";
			else if(ErrCode==0x0D)str="Card Error,have short Card";
			else if(ErrCode==0x0E)str="Back Enter Card TimeOut";

			else if(ErrCode==0x40)str="No Card in RF Position,RF Option Command  Do not Excute";
			else if(ErrCode==0x41)str="Detect Card Failed";
			else if(ErrCode==0x42)str="Get Card ID Failed";
			else if(ErrCode==0x43)str="Verify PassWord Failed";
			else if(ErrCode==0x44)str="Choose Card Error";
			else if(ErrCode==0x45)str="Read Data Failed";
			else if(ErrCode==0x46)str="Write Data Failed";

			else if(ErrCode==0x50)str="IC Card Position have no Card，IC Card Command Do not Excute";
			else if(ErrCode==0x51)str="AT24 Type Card Read Data Failed";
			else if(ErrCode==0x52)str="AT24 Type Card Write Data Failed";
			else if(ErrCode==0x53)str="AT45DB041 Card Reset Failed";

			else if(ErrCode==0x56)str="AT88S1608 Card Reset Failed";
			else if(ErrCode==0x57)str="AT88S1608 Card Verify PassWord Error";
			else if(ErrCode==0x58)str="AT88S1608 Card Read Data Error";
			else if(ErrCode==0x59)str="AT88S1608 Card Write Data Error";
			else if(ErrCode==0x5A)str="AT88S1608 Card Write Fuse Error";
			else if(ErrCode==0x5B)str="AT88S1608 Card Initialization Verify Error";
			else if(ErrCode==0x5C)str="AT88S1608 Card Verify Authentication Error";

			else if(ErrCode==0x5D)str="AT88S102 Card Reset Error";
			else if(ErrCode==0x5E)str="AT88S102 Card Verify PassWord Error";
			else if(ErrCode==0x5F)str="AT88S102 Card Damage";
			else if(ErrCode==0x60)str="AT88S102 Card Erase Option Failed";
			else if(ErrCode==0x61)str="AT88S102 Card Write Option Failed";
			else if(ErrCode==0x62)str="AT88S102 Card Set PassWord Error";

			else if(ErrCode==0x63)str="AT88S1604 Card Reset Error";
			else if(ErrCode==0x64)str="AT88S1604 Card Verify PassWord Error";
			else if(ErrCode==0x65)str="AT88S1604 Card Damage";
			else if(ErrCode==0x66)str="AT88S1604 Card Erase Option Failed";
			else if(ErrCode==0x67)str="AT88S1604 Card Write Option Failed";
			else if(ErrCode==0x68)str="AT88S1604 Card Read Option Failed";

			else if(ErrCode==0x69)str="SLE4442 Card Reset Error";
			else if(ErrCode==0x6A)str="SLE4442 Card Damage";
			else if(ErrCode==0x6B)str="SLE4442 Card PassWord Error";

			else if(ErrCode==0x70)str="SLE4428 Card Reset Error";
			else if(ErrCode==0x71)str="SLE4428 Card Damage";
			else if(ErrCode==0x72)str="SLE4428 Card Verify PassWord Error";
			else if(ErrCode==0x73)str="SLE4428 Card Set PassWord Error";

			else if(ErrCode==0x49)str="Increase Value Failed";
			else if(ErrCode==0x4A)str="Decrease Value Failed";

			else if(ErrCode==0x81)str="No Suuport CID";

			else if(ErrCode==0x80)str="Card leave RF Position";

			else 	str="Undefine Error Code";
		}

		return str;
	}
	/**
	 * Same output as ByteToString: two upper-case hex digits, for example 10 gives "0A".
	 */
	public static String HexToStr(byte b)
	{
		String sTmp = Integer.toHexString(b & 0xFF);
		if (sTmp.length() == 1) sTmp = "0" + sTmp;
		return sTmp.toUpperCase();
	}
	/**
	 * Hex dump of the first llen bytes, each followed by a space, so {0x0A, -1} with llen 2 gives
	 * "0A FF " with a trailing space.
	 */
	public static String ByteArrayToString(byte[] ba, int llen) {
		String str = "";
		for(int i=0; i < llen; i++) {
			String sTmp = Integer.toHexString(ba[i] & 0xFF);
			if (sTmp.length() == 1) sTmp = "0" + sTmp;
			str = str + sTmp.toUpperCase() + " ";
		}
		return str;
	}
}
