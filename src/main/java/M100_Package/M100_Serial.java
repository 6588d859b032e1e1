/*
 * Drives a card reader over a serial port with a framed request and reply protocol. Each public
 * command builds a frame of STX, a two-byte big-endian length, two command bytes, optional data,
 * ETX and an XOR checksum, and writes it with SendData. It then calls CommandEX, or
 * CommandReceiveJUD for timed card entry, which waits for the ACK byte, answers with ENQ and reads
 * the reply frame. Every reply is judged the same way: byte 4 must echo the command byte sent at
 * index 3, byte 3 must be 'P' (0x50) for success, and otherwise byte 6 is returned as the reader's
 * error code, which ErrorCode turns into Chinese or English text. The port and its two streams are
 * static, so all instances share one connection that M100_CommOpen, M100_CommOpenWithBaud or open
 * must set up first. Higher-level helpers chain these primitives, for example a cold reset
 * followed by APDU SELECT and READ RECORD calls, and some hand APDU callbacks to a ttce object.
 */
package M100_Package;

import android.text.format.Time;

import android_ttceserialport_api.SerialPort;

import com.lanmemex.callback.CallBackInterface;
import com.lanmemex.pboc.ttce;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

/**
 * M100串口指令
 */
public class M100_Serial {
	/**
	 * Single serial port shared by every instance; open closes and replaces it, and M100_CommClose
	 * closes it and sets it back to null.
	 */
	private static SerialPort open_Serial = null;
	/**
	 * Streams taken from open_Serial in open; every send and receive helper returns Bad_CommOpen
	 * while either stream is still null.
	 */
	private static InputStream mInputStream = null;
	private static OutputStream mOutputStream = null;

	/**@brief 返回成功 */
    static int OK = 0; // 成功
	/**@brief 返回错误 */
    static int ERR = -1;                          //错误码
	/**
	 * Positive result codes kept beside OK and ERR. Values 2 to 14 coincide with reader error
	 * bytes that the command methods return from reply index 6, so ErrorCode reads them with the
	 * reader's texts.
	 */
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
	/**
	 * Returned by M100_EnterCard whenever CommandReceiveJUD fails, whether the wait ran out or the
	 * ACK was wrong; ErrorCode maps -3 to the card-entry timeout text.
	 */
	static int JINKA_TIMEOUT = -3;

	/**
	 * Negative codes for host-side failures. ErrorCode has text for each code from -101 to -124
	 * and for -200. For example, -103 comes from ReceiveData when the expected bytes did not
	 * arrive in time.
	 */
	static int Bad_CommOpen = -101;
	static int Bad_CommSet = -102;
	static int Bad_ReceiveData_ReadFile = -103;
	static int Bad_ReceiveData_Len = -104;
	static int Bad_CommClose = -105;
	static int Bad_SendByte = -106;
	static int Bad_SendData_Len = -107;
	/**
	 * Returned by CommandEX when the first byte after a command is neither ACK nor NAK; a NAK
	 * gives -11 instead.
	 */
	static int Bad_CheckAck = -120;
	static int Bad_CheckSTX = -121;
	static int Bad_HaveNoRight = -122;
	static int APDUCMDFAILED = -123;
	static int APDUCMDFAILED_WrongCardType = -124;
    static int Bad_Parameter = -200; // 错误参数
	static int Bad_CommQueue = -998;
	static int Bad_CommTimeouts = -999;

	static int PAC_ADDRESS = 1021;

	/**
	 * Fixed-size static buffers and counters such as CDOLlength and Track_2length live at class
	 * level, so every instance and every thread sees the same values.
	 */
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
	 * Tag numbers for card data objects. Two-byte tags such as 0x9F02 hold both tag bytes in one
	 * int, with the first tag byte in the high position.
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

	/**
	 * Link control bytes of the handshake. After a frame is sent, the reader answers ACK (0x06) or
	 * NAK (0x15), and the host then sends ENQ (0x05) to ask for the reply. EOT (0x04) is sent to
	 * cancel a timed-out card entry and by M100_Eot.
	 */
	static byte ENQ = 0x05;
    static byte STX = 0x02;                       //头
	static int NAK = 0x15;
	static int ACK = 0x06;
	static int CAN = 0x18;
	static byte EOT = 004;
	/**
	 * These limits count ReceiveData's 10 ms polling steps, not milliseconds: 1200 steps is about
	 * 12 s.
	 */
	static int ReadACKTimeout = 1200;
	static int ReadNAKTimeout = 1200;
	/**
	 * Shared, mutable limit read by ReceiveData, starting at 200 steps (about 2 s). CommandEX
	 * overwrites it with ReadACKTimeout or ReadNAKTimeout before each wait, while
	 * CommandReceiveJUD uses whatever value was set last.
	 */
	static int ReadTimeout = 200;
	private static int UserTime = 88;
	static int ETX = 0x03;
	static int US = 0x1F;

	static boolean TeZhiVersion = false;
	static byte MeoneyType = 0;
	static int CDOLlength = 0;
	static int Track_2length = 0;
	static int len10 = 0;

	/**
	 * Text returned by M100_GetSysVerion.
	 */
	private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0";


	public static int OpenSerial(String portPath, int baud, int parity)
			throws SecurityException, IOException, InvalidParameterException {
		return OK;
	}


	/**
	 * Opens path at baudrate, first closing any port already held so that only one SerialPort
	 * stays open. The streams are taken from the new port and reassigned for all instances.
	 * Exceptions from the SerialPort constructor propagate; M100_CommOpen and
	 * M100_CommOpenWithBaud turn them into result codes.
	 */
	public static void open(String path, int baudrate)
			throws SecurityException, IOException, InvalidParameterException {
		if (open_Serial != null) {
			open_Serial.close();
			open_Serial = null;
		}
		open_Serial = new SerialPort(new File(path), baudrate, 0);
		mOutputStream = open_Serial.getOutputStream();
		mInputStream = open_Serial.getInputStream();
	}

	/**
	 * Copies klCopy bytes from datDst, starting at ktDst, into datOrj, starting at ktOrj; the
	 * first array is the destination despite the names. A negative count is read as an unsigned
	 * byte, so a length taken from (byte)0xC8 = -56 copies 200 bytes. An index past either array's
	 * end throws ArrayIndexOutOfBoundsException.
	 */
	private static void CopyArray(byte[] datOrj, int ktOrj, byte[] datDst,
			int ktDst, int klCopy) {
		if (klCopy < 0) {
			klCopy += 256;
		}
		for (int i = 0; i < klCopy; i++) {
			datOrj[i + ktOrj] = datDst[i + ktDst];
		}
	}

	/**
	 * Sets every byte to zero; used to clear scratch buffers between APDUs and between frame
	 * reads.
	 */
	private static void InitArray(byte datOrj[]) {
		for (int i = 0; i < datOrj.length; i++) {
			datOrj[i] = 0x00;
		}
	}

	/**
	 * Formats the byte as two upper-case hex digits after masking it to 0..255. For example,
	 * (byte)0x0A gives "0A" and (byte)-1 gives "FF". It feeds the TX and RX console trace.
	 */
	public static String ByteToString(byte inbyte) {
		String a = Integer.toHexString(inbyte & 0xFF);
		if (a.length() == 1)
			a = "0" + a;
		return "" + a.toUpperCase();
	}

	/**
	 * Writes one control byte such as ENQ or EOT. Before writing, it flushes output and throws
	 * away any bytes already waiting on input, so a stale byte cannot be mistaken for the answer
	 * that follows. An IOException in any of these steps returns Bad_SendByte.
	 */
	private static int SendByte(byte ldata) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		try {
			mOutputStream.flush();
			// discard whatever is still waiting in the input buffer
			int bytes;
			bytes = mInputStream.available();
			// The drain buffer is sized available() plus 2048, so one read is not limited to the
			// count seen a moment earlier; the bytes read are discarded.
			if (bytes > 0) {
				bytes += 2048;
				byte[] buffer = new byte[bytes];
				bytes = mInputStream.read(buffer, 0, bytes);
			}
			mOutputStream.write(ldata);
			System.out.println("TX:" + ByteToString(ldata));
		} catch (IOException e) {
			e.printStackTrace();
			return Bad_SendByte;
		}
		return OK;
	}

	/**
	 * Writes the first length bytes of data one at a time and echoes them to the console. Like
	 * SendByte, it first discards unread input so that the reply to this frame starts clean. An
	 * IOException returns Bad_SendData_Len.
	 */
	private static int SendData(byte[] data, int length) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		try {
			// A negative length is treated as a byte-derived count and raised by 256, so -10
			// becomes 246.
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
			return Bad_SendData_Len;
		}
		return OK;
	}

	/**
	 * Reads exactly one byte into data[0], polling available() every 100 ms. After 21 empty polls,
	 * about 2.1 s, it returns Bad_ReceiveData_ReadFile. Only M100_Eot uses it.
	 */
	private static int ReceiveByte(byte[] data) {
		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;
		int bytes = 0;
		int k = 0;

		try {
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
			// The poll has already seen at least one byte, so this read normally returns at once
			// with one byte.
			bytes = mInputStream.read(data, 0, 1);
			if (bytes < 1)
				return Bad_ReceiveData_ReadFile;
			System.out.println("RX:" + ByteToString(data[0]));
		} catch (IOException e) {
			e.printStackTrace();
			return Bad_ReceiveData_ReadFile;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return OK;
	}

	/**
	 * Fills data[0..length) from the port. It first waits until at least length bytes are queued,
	 * then reads until that count is reached. For example, with ReadTimeout at 1200 and a 7-byte
	 * request, the wait ends as soon as 7 bytes are available or after about 12 s. Bytes beyond
	 * length stay queued for the next call.
	 */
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
				// timeout counts sleeps, so the limit in time is about ReadTimeout × 10 ms plus
				// scheduling delay.
				if (timeout > ReadTimeout) {
					return Bad_ReceiveData_ReadFile;
				}
			}
			bytesread = 0;
			int i = 0;
			// One read normally suffices because the bytes were already counted as available. The
			// loop allows for short reads, but it returns an error once the sixth read has been
			// made.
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
			return Bad_ReceiveData_ReadFile;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return OK;
	}

	/**
	 * Number of bytes waiting on the input stream, or 0 if available() throws. The port must be
	 * open, because mInputStream is used here without a null check.
	 */
	private static int InQueCount() {
		int bytes = 0;
		try {
			bytes = mInputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * XOR of the first length bytes, used as the frame checksum. Callers often pass the full frame
	 * length, including the checksum slot itself. That slot is still zero when this runs, and x ^
	 * 0 = x, so the result equals the XOR of the bytes before it. For example, 02 00 02 30 30 03
	 * gives 0x03.
	 */
	private static byte CalXOR(byte[] data, int length) {
		byte lLRC = 0;
		for (int i = 0; i < length; i++) {
			lLRC ^= data[i];
		}
		return lLRC;
	}

	/**
	 * Runs the reply half of a command exchange after the frame has been sent. It waits for the
	 * reader's one-byte answer, sends ENQ, and reads the three-byte header (STX plus a big-endian
	 * length). It then reads the length-counted body plus ETX and checksum. On success,
	 * Query_backdata holds the whole reply from STX onward and Query_backlen[0] holds its size.
	 */
	private static int CommandEX(byte[] Query_backdata, int[] Query_backlen) {
		byte[] temp_data = new byte[500];

		int ret = ERR;

		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;

		// The ACK wait and the header wait each allow up to about 12 s, because ReadTimeout is set
		// to 1200 steps before each ReceiveData call.
		ReadTimeout = ReadACKTimeout;
		ret = ReceiveData(temp_data, 1);
		if (ret != OK)
			return ret;
		// -11 has no named constant and no ErrorCode text; it reports that the reader answered the
		// frame with NAK.
		if (temp_data[0] == NAK)
			return -11;
		if (temp_data[0] != ACK)
			return Bad_CheckAck;

		// ENQ asks the reader for its reply. SendByte first discards unread input, so only bytes
		// arriving after the ACK are taken as the reply.
		ret = SendByte(ENQ);
		if (ret != OK)
			return ret;
		try {
			// The 30 ms pause only delays the first poll; ReceiveData still waits up to its own
			// limit.
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The body runs once; do-while(false) only groups the header read and the STX check.
		do {
			ReadTimeout = ReadNAKTimeout;
			ret = ReceiveData(temp_data, 3);
			if (ret != OK)
				return ret;
			// A first byte other than STX (0x02) fails the exchange with Bad_CheckSTX; any body
			// bytes after the consumed header stay queued.
			if (temp_data[0] != STX) {
				return Bad_CheckSTX;
			}

		} while (false);

		// two length bytes follow STX; the remaining frame also holds ETX and the checksum
		int nlen = (temp_data[1] & 0xFF) * 256 + (temp_data[2] & 0xFF);
		nlen = nlen + 2;
		// For example, header 02 00 05 gives nlen = 5 + 2 = 7, so 7 more bytes are read and
		// Query_backlen[0] becomes 10. A reply that would not fit the 500-byte scratch buffer or
		// the caller's array returns Bad_ReceiveData_Len before any body byte is read.
		if (nlen > temp_data.length || 3 + nlen > Query_backdata.length)
			return Bad_ReceiveData_Len;

		// The header goes to positions 0..2 so that callers can index the reply as one frame: 3 is
		// the status, 4 the command echo, and 6 onward the data or the error code.
		CopyArray(Query_backdata, 0, temp_data, 0, 3);

		ReadTimeout = ReadNAKTimeout;
		// The rest is read in one call: the body plus ETX and checksum.
		ret = ReceiveData(temp_data, nlen);
		if (ret != OK) {
			return ret;
		}

		// The body lands at index 3 onward, right after the header copy, so the copy in the
		// caller's array is continuous.
		CopyArray(Query_backdata, 3, temp_data, 0, nlen);
		Query_backlen[0] = 3 + nlen;

		return OK;
	}

	/**
	 * Variant of CommandEX for card entry that can wait a caller-chosen time for the reply. After
	 * ACK and ENQ, it polls until more than three bytes are queued. With a nonzero nOverTime in
	 * milliseconds, it gives up after that time, cancels with EOT, consumes the reader's ACK and
	 * returns Bad_ReceiveData_ReadFile. With nOverTime 0 it spins without limit. Once bytes
	 * arrive, the frame is read and stored exactly as in CommandEX.
	 */
	private static int CommandReceiveJUD(byte[] Query_backdata,
			int[] Query_backlen, int nOverTime) {
		byte[] temp_data = new byte[500];
		int ret = OK;

		if (mInputStream == null)
			return Bad_CommOpen;
		if (mOutputStream == null)
			return Bad_CommOpen;

		// ReadTimeout is not set here, so this ACK wait uses whatever limit the last CommandEX
		// left (1200 steps), or 200 steps if none has run. Unlike CommandEX, a NAK is reported as
		// Bad_CheckAck, not -11.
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
		// The time is measured with System.currentTimeMillis, so nOverTime is in milliseconds from
		// the moment ENQ was sent.
		if (nOverTime != 0) {
			upOld = System.currentTimeMillis();
			// Busy loop without sleep. It checks the queue continuously until more than three
			// bytes are there (the header plus at least one body byte) or nOverTime ms have passed
			// since upOld.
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
				// After EOT, it waits up to ten 20 ms steps, about 200 ms, for an answer, then
				// reads one byte with ReceiveData's own limit. Even a correct ACK ends in
				// Bad_ReceiveData_ReadFile, because no reply frame was received.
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
				return Bad_ReceiveData_ReadFile;
			}
		} else {
			// Unbounded spin without sleep; the call blocks until the reader sends more than three
			// bytes.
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

		// Same length rule as in CommandEX: the length field plus two bytes for ETX and checksum.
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

	/**
	 * Static entry point that opens portPath at 9600 baud through open and maps its exceptions to
	 * codes. SecurityException gives Bad_HaveNoRight (-122); IOException and
	 * InvalidParameterException give Bad_CommOpen (-101). Any port opened earlier is closed by
	 * open first.
	 */
	public static int M100_CommOpen(String portPath) {
		int ret = OK;
		try {

			open(portPath, 9600);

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
	 * Instance form of M100_CommOpen with a chosen baud rate and the same exception-to-code
	 * mapping. It can be used to reopen the port at the rate set by M100_SetCommBaud.
	 */
	public synchronized int M100_CommOpenWithBaud(String portPath, int baud) {


		int ret = OK;
		try {
			open(portPath, baud);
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
	 * Closes the shared port and clears open_Serial, so the next open does not try to close it
	 * again. It needs a prior successful open, because open_Serial is dereferenced without a
	 * check.
	 */
	public synchronized int M100_CommClose() {
		open_Serial.close();
		open_Serial = null;
		return OK;
	}


	/**
	 * Writes the fixed VERSION text into Version[0]; no device traffic.
	 */
	public synchronized int M100_GetSysVerion(String[] Version) {
		Version[0] = VERSION;
		return OK;
	}

	/**
	 * Asks the reader to switch its line rate with command 0x46 and a code byte from the switch.
	 * For example, 9600 maps to 0x33, giving the frame 02 00 02 46 33 03 76. Unsupported rates
	 * return ERR before anything is sent. Only the reader's setting changes here; the local port
	 * keeps its rate until it is reopened, for example with M100_CommOpenWithBaud.
	 */
	public synchronized int M100_SetCommBaud(int NewBaudRate) {
		int ret = OK;
		byte EBs = 0;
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

		sData[0] = 0x02;
		sData[1] = 0x00;
		sData[2] = 0x02;
		sData[3] = 0x46;
		sData[4] = EBs;
		sData[5] = 0x03;
		sData[6] = CalXOR(sData, 7);

		SendData(sData, 7);
		ret = CommandEX(revChar, revLength);
		if (ret != OK) {
			return ret;
		}

		// Byte 4 of the reply must echo the command byte sent at index 3; otherwise the reply does
		// not answer this command and ERR is returned.
		if (revChar[4] != sData[3]) {
			return ERR;
		}

		// Byte 3 is the status: 0x50 ('P') is success. For any other status, byte 6 carries the
		// reader's error code, which is returned as is and can be passed to ErrorCode.
		if (revChar[3] != 0x50)
			return revChar[6];
		return OK;
	}

	/**
	 * Resets the reader with command 0x30 and mode byte Mode; for Mode 0x30 the frame is 02 00 02
	 * 30 30 03 03. On success, the data bytes from index 6 up to ETX are copied into Stata,
	 * revLength minus 8 of them. For example, a 20-byte reply yields 12 bytes, so Stata must be at
	 * least that long.
	 */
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

		for (int i = 0; i < revLength[0] - 8; i++) {
			Stata[i] = revChar[i + 6];
		}
		return OK;
	}

	/**
	 * Single attempt to read the card position with 0x31 0x30 (frame 02 00 02 31 30 03 02). The
	 * one data byte at reply index 6 goes to Position[0]. M100_CheckCardPosition wraps it with
	 * retries.
	 */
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
		Position[0] = revChar[6];
		return OK;
	}

    // Tries M100_CheckCardPosition1 up to three times, pausing 300 ms after each failure.
    public synchronized int M100_CheckCardPosition(byte[] ptr) {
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
                e.printStackTrace();
            }
        } while ((i--) != 0);
        return ret;
    }

    /**
     * Reads sensor states with 0x31 0x31 and copies exactly seven bytes from reply index 6 into
     * ptr, whatever the reply length; ptr needs at least 7 bytes.
     */
    public synchronized int M100_CheckSensorStates(byte[] ptr) {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];

        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x31;
        tmp_buf[4] = 0x31;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
        for (byte a = 0; a < 7; ++a) {
            ptr[a] = rxbuff[a + 6];
        }

        return OK;
    }


    /**
     * Same pattern as M100_CheckSensorStates with parameter 0x32, but twelve bytes are copied from
     * index 6, so ptr needs at least 12.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);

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

        for (byte a = 0; a < 12; ++a) {
            ptr[a] = rxbuff[a + 6];
        }
        return OK;
    }


    /**
     * Starts card entry with command 0x32 and gate as parameter, then waits through
     * CommandReceiveJUD for up to time milliseconds, where 0 means no limit. Any failure of that
     * wait, including a timeout cancelled with EOT or a bad ACK, is reported as JINKA_TIMEOUT
     * (-3). Once a reply has arrived, the usual echo and 'P' checks apply.
     */
    public synchronized int M100_EnterCard(byte gate, int time) {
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
        ret = SendData(tmp_buf, 7);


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

        return JINKA_TIMEOUT;
    }

    /**
     * Same entry command as M100_EnterCard, but the reply is awaited through CommandEX. The wait
     * is therefore bounded by ReadTimeout steps (about 12 s for the ACK and again for the reply
     * header), and CommandEX's codes are returned unchanged.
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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

    /**
     * Moves the card with command 0x33, using the gate byte as the target. M100_ReadInfoPOP calls
     * the retrying M100_MoveCard with 0x34 after reading a card.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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

    /**
     * Sends 0x34 0x30 and returns the single data byte from reply index 6 in ptr[0].
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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

    /**
     * Same as M100_AutoTestICCard with parameter 0x31.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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

    /**
     * Sends 0x45 0x30 and checks only echo and status; M100_IcCardPowerOn sends the same frame.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Sends 0x45 0x31, the same frame as M100_IcCardPowerOff; status only.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Sends 0x35 with state as the parameter byte; no data is returned.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Same as M100_Led1Control with command 0x36.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Frame 02 00 03 high 33 low 03 BCC. high occupies the position where other commands put their
     * command byte, so the echo check compares reply byte 4 with high.
     */
    public synchronized int M100_SetLedFlickerRate(byte high, byte low) {
        byte[] tmp_buf = new byte[8];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x03;
        tmp_buf[3] = high;
        tmp_buf[4] = 0x33;
        tmp_buf[5] = low;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = CalXOR(tmp_buf, 8);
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

    /**
     * Reads magnetic stripe data with 0x37 and the track selector type. Any CommandEX failure is
     * reported as plain ERR. The payload runs from reply index 6 to just before ETX, so len[0] =
     * rxlen - 8; for example, a 50-byte reply gives 42 bytes in ptr.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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

        // The reply must end with ETX before its checksum byte
        if (rxbuff[rxlen[0] - 2] != 0x03) {
            return ERRMSG;
        }
        len[0] = rxlen[0] - 8;

        CopyArray(ptr, 0, rxbuff, 6, rxlen[0] - 8);

        return OK;
    }

    /**
     * Like M100_ReadMagcardDecode with command 0x38, but without the ETX position check. The
     * 500-byte reply buffer limits the payload to 492 bytes, which ptr must be able to hold.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
        len[0] = rxlen[0] - 8;

        CopyArray(ptr, 0, rxbuff, 6, rxlen[0] - 8);

        return OK;
    }

    /**
     * Uses the same 0x37 command byte as the decoded read, with 0x39 in the parameter position;
     * only echo and status are checked.
     */
    public synchronized int M100_ClearMagCardData() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x37;
        tmp_buf[4] = 0x39;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Module 0x3B numbers its commands 0x30 detect, 0x31 read ID, 0x32 load key, 0x33 read block,
     * 0x34 write, 0x35 init value, 0x36 increment, 0x37 decrement, 0x38 halt, 0x3C store and 0x3D
     * transfer. This method sends 0x3B 0x30 and checks only the status.
     */
    public synchronized int M100_S50DetectCard() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x30;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Length 3 covers the two command bytes plus dzq, giving the frame 02 00 03 3B 3C dzq 03 BCC.
     */
    public synchronized int M100_S50StoreCard(byte dzq) {
        byte[] tmp_buf = new byte[8];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x03;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x3c;
        tmp_buf[5] = dzq;
        tmp_buf[6] = 0x03;
        tmp_buf[7] = CalXOR(tmp_buf, 8);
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

    /**
     * Same layout as M100_S50StoreCard with 0x3D in place of 0x3C.
     */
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
        tmp_buf[7] = CalXOR(tmp_buf, 8);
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

    /**
     * Copies four ID bytes from reply index 6; ptr needs at least 4 bytes.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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


        CopyArray(ptr, 0, rxbuff, 6, 4);
        return OK;
    }

    /**
     * Length 0x0A = 10 counts the two command bytes, type, sec and six key bytes taken from
     * ptr[0..5]. The frame is 15 bytes, with ETX at 13 and the checksum at 14.
     */
    public synchronized int M100_S50LoadSecKey(byte type, byte sec, byte[] ptr) {
        byte[] tmp_buf = new byte[15];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x0a;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x32;
        tmp_buf[5] = type;
        tmp_buf[6] = sec;
        CopyArray(tmp_buf, 7, ptr, 0, 6);
        tmp_buf[13] = 0x03;
        tmp_buf[14] = CalXOR(tmp_buf, 15);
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


    /**
     * Block read with 0x3B 0x33; sixteen bytes from reply index 6 go to ptr, which must hold at
     * least 16.
     */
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
        tmp_buf[7] = CalXOR(tmp_buf, 9);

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

        CopyArray(ptr, 0, rxbuff, 6, 16);
        return OK;
    }


    /**
     * Length 0x13 = 19 is the two command bytes, the block number and 16 data bytes copied from
     * ptr; ETX sits at index 22 and the checksum at 23.
     */
    public synchronized int M100_S50WriteBlock(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[25];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x13;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x34;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 16);
        tmp_buf[22] = 0x03;
        tmp_buf[23] = CalXOR(tmp_buf, 25);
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

    /**
     * Same 16-byte layout as M100_S50WriteBlock, with command 0x35 and the value bytes from ptr.
     */
    public synchronized int M100_S50InitValue(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[25];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;

        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x13;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x35;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 16);
        tmp_buf[22] = 0x03;
        tmp_buf[23] = CalXOR(tmp_buf, 25);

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

    /**
     * Length 7 covers the two command bytes, the block and a 4-byte value from ptr[0..3]; ETX is
     * at 10 and the checksum at 11.
     */
    public synchronized int M100_S50Increment(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[13];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];

        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x07;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x36;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 4);
        tmp_buf[10] = 0x03;
        tmp_buf[11] = CalXOR(tmp_buf, 13);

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

    /**
     * Same 4-byte value frame as M100_S50Increment with 0x37.
     */
    public synchronized int M100_S50Decrement(byte block, byte[] ptr) {
        byte[] tmp_buf = new byte[13];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];

        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x07;
        tmp_buf[3] = 0x3b;
        tmp_buf[4] = 0x37;
        tmp_buf[5] = block;
        CopyArray(tmp_buf, 6, ptr, 0, 4);
        tmp_buf[10] = 0x03;
        tmp_buf[11] = CalXOR(tmp_buf, 13);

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


    /**
     * Sends 0x3B 0x38, status only. M100_CPUTypeAReadICCardNum and M100_TypeAPBOCGet55FieldData
     * register it as their power-off callback.
     */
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
        tmp_buf[6] = CalXOR(tmp_buf, 7);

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
     * Module 0x3C repeats the 0x3B command numbering for another card family; this method sends
     * 0x3C 0x30.
     */
    public synchronized int M100_S70DetectCard() {
        byte[] tmp_buf = new byte[7];
        byte[] rxbuff = new byte[100];
        int[] rxlen = new int[2];
        int ret;
        tmp_buf[0] = 0x02;
        tmp_buf[1] = 0x00;
        tmp_buf[2] = 0x02;
        tmp_buf[3] = 0x3c;
        tmp_buf[4] = 0x30;
        tmp_buf[5] = 0x03;
        tmp_buf[6] = CalXOR(tmp_buf, 7);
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
     * Sends 0x3C 0x3C with dzq; the frame matches M100_S50StoreCard except for the module byte.
     */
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
        tmp_buf[7] = CalXOR(tmp_buf, 8);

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

    /**
     * s70 Transfer命令
     * @return 返回参数
     */
    public synchronized int M100_S70Transfer(byte s70PiccMode)
    {
        // Eight bytes: header, 0x3C 0x3D, s70PiccMode, ETX and checksum; only echo and status are
        // checked.
        byte[] TotalCmd = new byte[8];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x03;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x3D;       //命令码
        TotalCmd[5] = s70PiccMode;//参数
        TotalCmd[6] = 0x03;       //固定结尾
        TotalCmd[7] = CalXOR(TotalCmd, 8);   //计算异或值
        SendData(TotalCmd, 8);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }

        return OK;
    }

    /**
     * s70获取卡序列号
     * @param CardID 卡序列号
     * @return 返回参数
     */
    public synchronized int M100_S70GetCardID(byte[] CardID)
    {
        // Returns four ID bytes from reply index 6, as M100_S50GetCardID does.
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x31;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        CopyArray(CardID, 0, TotalCmdResp, 6, 4);//返回卡序列号
        return OK;
    }

    /**
     * s70卡加载秘钥
     * @param KeyType 秘钥类型
     * @param Block 块编号
     * @param KeyCode 秘钥
     * @return 返回参数
     */
    public synchronized int M100_S70LoadSecKey(byte KeyType, byte Block, byte[] KeyCode)
    {
        // Ten payload bytes: two command bytes, key type, block and six key bytes from KeyCode;
        // ETX at 13, checksum at 14.
        byte[] TotalCmd = new byte[15];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x0A;       //低字节长度，10字节，其它参数
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x32;       //命令码
        TotalCmd[5] = KeyType;    //秘钥类型
        TotalCmd[6] = Block;      //块编号
        CopyArray(TotalCmd, 7, KeyCode, 0, 6);  //秘钥
        TotalCmd[13] = 0x03;      //固定结尾
        TotalCmd[14] = CalXOR(TotalCmd, 15);  //计算异或值
        SendData(TotalCmd, 15);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70读块
     * @param Block 块编号
     * @param BlockData 块内容
     * @return 返回参数
     */
    public synchronized int M100_S70ReadBlock(byte Block, byte[] BlockData)
    {
        // Sixteen bytes from reply index 6 land in BlockData, which must hold at least 16.
        byte[] TotalCmd = new byte[8];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x03;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x33;       //命令码
        TotalCmd[5] = Block;      //块编号
        TotalCmd[6] = 0x03;       //固定结尾
        TotalCmd[7] = CalXOR(TotalCmd, 8);   //计算异或值
        SendData(TotalCmd, 8);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        CopyArray(BlockData, 0, TotalCmdResp, 6, 16);    //块内容
        return OK;
    }

    /**
     * s70写块
     * @param Block 块编号
     * @param BlockData 块内容
     * @return 返回参数
     */
    public synchronized int M100_S70WriteBlock(byte Block, byte[] BlockData)
    {
        // 24-byte frame. Length 0x13 covers 0x3C 0x34, Block and 16 bytes of BlockData; ETX is at
        // 22 and the checksum at 23.
        byte[] TotalCmd = new byte[24];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x13;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x34;       //命令码
        TotalCmd[5] = Block;      //块编号
        CopyArray(TotalCmd, 6, BlockData, 0, 16);    //块内容
        TotalCmd[22] = 0x03;      //固定结尾
        TotalCmd[23] = CalXOR(TotalCmd, 24); //计算异或值
        SendData(TotalCmd, 24);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70初始化值
     * @param Block 块编号
     * @param Value 值
     * @return 返回参数
     */
    public synchronized int M100_S70InitValue(byte Block, byte[] Value)
    {
        // Same frame as M100_S70WriteBlock with 0x35; sixteen bytes of Value are sent.
        byte[] TotalCmd = new byte[24];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x13;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x35;       //命令码
        TotalCmd[5] = Block;      //块编号
        CopyArray(TotalCmd, 6, Value, 0, 16);    //初始化值
        TotalCmd[22] = 0x03;      //固定结尾
        TotalCmd[23] = CalXOR(TotalCmd, 24); //计算异或值
        SendData(TotalCmd, 24);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70自加值
     * @param Block 块编号
     * @param AddValue 自加值
     * @return 返回参数
     */
    public synchronized int M100_S70Increment(byte Block, byte[] AddValue)
    {
        // 12-byte frame: 0x3C 0x36, Block and four AddValue bytes, with ETX at 10 and the checksum
        // at 11.
        byte[] TotalCmd = new byte[12];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x07;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x36;       //命令码
        TotalCmd[5] = Block;      //块编号
        CopyArray(TotalCmd, 6, AddValue, 0, 4);  //自加值
        TotalCmd[10] = 0x03;      //固定结尾
        TotalCmd[11] = CalXOR(TotalCmd, 12);  //计算异或值
        SendData(TotalCmd, 12);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70自减值
     * @param Block 块编号
     * @param SubValue 自减值
     * @return 返回参数
     */
    public synchronized int M100_S70Decrement(byte Block, byte[] SubValue)
    {
        // Mirror of M100_S70Increment with 0x37 and four SubValue bytes.
        byte[] TotalCmd = new byte[12];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x07;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x37;       //命令码
        TotalCmd[5] = Block;      //块编号
        CopyArray(TotalCmd, 6, SubValue, 0, 4);  //自减值
        TotalCmd[10] = 0x03;      //固定结尾
        TotalCmd[11] = CalXOR(TotalCmd, 12);  //计算异或值
        SendData(TotalCmd, 12);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * s70休眠
     * @return 返回参数
     */
    public synchronized int M100_S70Halt()
    {
        // Sends 0x3C 0x38 with no data; status only.
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3C;       //模块ID
        TotalCmd[4] = 0x38;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * ultralight寻卡
     * @return 返回参数
     */
    public synchronized int M100_ULDetectCard()
    {
        // Module 0x3D repeats the detect command code 0x30; status only.
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x30;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * ultralight获取卡号
     * @param CardID 卡号
     * @return 返回参数
     */
    public synchronized int M100_ULGetCardID(byte[] CardID)
    {
        // Seven ID bytes are copied from reply index 6, unlike the four-byte IDs of modules 0x3B
        // and 0x3C.
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x31;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        CopyArray(CardID, 0, TotalCmdResp, 6, 7);    //返回卡序列号
        return OK;
    }

    /**
     * ultralight块读取
     * @param Block 页码
     * @param BlockData 页数据
     * @return 返回参数
     */
    public synchronized int M100_ULReadBlock(byte Block, byte[] BlockData)
    {
        // Returns sixteen bytes from reply index 6 for one page number.
        byte[] TotalCmd = new byte[9];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x03;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x32;       //命令码
        TotalCmd[5] = Block;      //页码
        TotalCmd[6] = 0x03;       //固定结尾
        TotalCmd[7] = CalXOR(TotalCmd, 9);   //计算异或值
        SendData(TotalCmd, 9);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            return TotalCmdResp[6];
        }
        CopyArray(BlockData, 0, TotalCmdResp, 6, 16);    //页内容
        return OK;
    }

    /**
     * ultralight块写入
     * @param Block 页码
     * @param BlockData 页数据
     * @return 返回参数
     */
    public synchronized int M100_ULWriteBlock(byte Block, byte[] BlockData)
    {
        // Sixteen bytes are sent after the page number, with length 0x13 as in the other block
        // writes; ETX at 22, checksum at 23.
        byte[] TotalCmd = new byte[25];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x13;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x33;       //命令码
        TotalCmd[5] = Block;      //页码
        CopyArray(TotalCmd, 6, BlockData, 0, 16);     //页内容
        TotalCmd[22] = 0x03;      //固定结尾
        TotalCmd[23] = CalXOR(TotalCmd, 25);   //计算异或值
        SendData(TotalCmd, 25);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * ultralight休眠
     * @return 返回参数
     */
    public synchronized int M100_ULHalt()
    {
        // Sends 0x3D 0x34, status only.
        byte[] TotalCmd = new byte[7];
        byte[] TotalCmdResp = new byte[100];
        int[] pResponse = new int[2];

        TotalCmd[0] = 0x02;       //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x3D;       //模块ID
        TotalCmd[4] = 0x34;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 7);   //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            //返回错误码
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * 获取15693卡识别码
     * @param CardID 卡号
     * @return 返回参数
     */
    public synchronized int M100_15693GetUid(byte[] CardID)
    {
        // On success, eight UID bytes are copied from reply index 6, so CardID needs at least 8.
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte[] TotalCmd = new byte[7];

        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = 0x02;       //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x30;       //命令码
        TotalCmd[5] = 0x03;       //固定结尾
        TotalCmd[6] = CalXOR(TotalCmd, 6);    //计算异或值
        SendData(TotalCmd, 7);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        // The 0x48 commands share a three-way error rule. Status 'N' (0x4E) with byte 6 zero
        // becomes Bad_Parameter. Otherwise, a failing status with byte 6 equal to 1 returns 0x100
        // plus the extra code in byte 7; for example, byte 7 = 0x0F gives 0x10F (271). Any other
        // byte 6 is returned as is.
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        CopyArray(CardID, 0, TotalCmdResp, 6, 8);           //返回卡序列号
        return OK;
    }

    /**
     * 15693读数据
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param StartBlock 起始块
     * @param NumBlock 块数量
     * @param DataBlock 数据
     * @param BlockSatus 块状态
     * @return 返回参数
     */
    public synchronized int M100_15693ReadData(boolean IsSelect, byte[] CardID, byte StartBlock, byte NumBlock, byte[] DataBlock, byte[] BlockSatus)
    {
        // Reads NumBlock blocks from StartBlock. IsSelect adds the 8-byte CardID and switches the
        // mode byte from 0x02 to 0x22, so the length byte is 5 or 13 and the frame is 10 or 18
        // bytes. The reply carries the block data, then one status byte, then ETX and checksum.
        byte[] TotalCmdResp = new byte[3000];
        int[] pResponse = new int[2];
        byte[] TotalCmd = new byte[18];
        byte CardIDlen = 0;

        // The parameters are Java bytes in -128..127, so the > 255 test never holds. The checks
        // reject only values 0x80..0xFF, which arrive negative.
        if ((StartBlock < 0) || (StartBlock > 255)) {
            return Bad_Parameter;
        }

        if ((NumBlock < 0) || (NumBlock > 255)) {
            return Bad_Parameter;
        }

        // With IsSelect, the UID is taken from CardID[0..7], so CardID needs 8 bytes. Without it,
        // the copy loop does not run and CardID is not read.
        CardIDlen = (byte) (IsSelect ? 8 : 0);
        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = (byte) (0x05 + CardIDlen); //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x31;       //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);     //参数

        for (int i = 0; i < CardIDlen; i++)                       //UID
        {
            TotalCmd[6 + i] = CardID[i];
        }

        //起始块编号
        TotalCmd[6 + CardIDlen] = StartBlock;
        //块数量
        TotalCmd[7 + CardIDlen] = NumBlock;
        TotalCmd[8 + CardIDlen] = 0x03;            //固定结尾
        TotalCmd[9 + CardIDlen] = CalXOR(TotalCmd, 9 + CardIDlen);   //计算异或值
        SendData(TotalCmd, 10 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        // Data is pResponse[0] - 9 bytes from index 6, and the status byte is at pResponse[0] - 3.
        // For example, a 19-byte reply gives 10 data bytes at 6..15 and the status at 16.
        CopyArray(DataBlock, 0, TotalCmdResp, 6, pResponse[0] - 9);    //块数据
        BlockSatus[0] = TotalCmdResp[pResponse[0] - 3];

        return OK;
    }

    /**
     * 15693写数据
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param StartBlock 起始块
     * @param NumBlock 块数量
     * @param DataBlock 数据
     * @param BlockSatus 块状态
     * @return 返回参数
     */
    public synchronized int M100_15693WriteData(boolean IsSelect, byte[] CardID, byte StartBlock, byte NumBlock, byte[] DataBlock, byte[] BlockSatus)
    {
        // The length field grows by four bytes per block: 5 + CardIDlen + 4 × NumBlock, split into
        // high and low bytes. For example, IsSelect true and NumBlock 2 give 5 + 8 + 8 = 21 (00
        // 15), and a 26-byte frame with the UID, StartBlock, NumBlock and eight data bytes. Only
        // reply byte 6 is returned, in BlockSatus[0].
        byte[] TotalCmdResp = new byte[3000];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[3000];

        // Same byte-range check as M100_15693ReadData: only values with the top bit set are
        // rejected.
        if ((StartBlock < 0) || (StartBlock > 255)) {
            return Bad_Parameter;
        }

        if ((NumBlock < 0) || (NumBlock > 255)) {
            return Bad_Parameter;
        }

        CardIDlen = (IsSelect ? (byte) 8 : 0);
        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = (byte) (((0x05 + CardIDlen + 4 * NumBlock) / 256) & 0xFF);       //高字节长度
        TotalCmd[2] = (byte) (((0x05 + CardIDlen + 4 * NumBlock) % 256) & 0xFF);       //低字节长度
        TotalCmd[3] = (byte) 0x48;    //模块ID
        TotalCmd[4] = (byte) 0x32;    //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);        //参数

        for (int i = 0; i < CardIDlen; i++)                          //UID
        {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = StartBlock;         //起始块编号
        TotalCmd[7 + CardIDlen] = NumBlock;           //块数量

        // The data bytes follow NumBlock directly; CopyArray takes 4 × NumBlock bytes from
        // DataBlock[0].
        CopyArray(TotalCmd, 8 + CardIDlen, DataBlock, 0, (4 * NumBlock));     //数据填入
        TotalCmd[8 + CardIDlen + (4 * NumBlock)] = 0x03;             //固定结尾
        TotalCmd[9 + CardIDlen + (4 * NumBlock)] =
                CalXOR(TotalCmd, 9 + CardIDlen + (4 * NumBlock));      //计算异或值
        SendData(TotalCmd, 10 + CardIDlen + (4 * NumBlock));

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)          //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        CopyArray(BlockSatus, 0, TotalCmdResp, 6, 1);         //块状态
        return OK;
    }

    /**
     * 15693选标签
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @return 返回参数
     */
    public synchronized int M100_15693ChooseCard(boolean IsSelect, byte[] CardID)
    {
        // Length 3 + CardIDlen covers the two command bytes, the mode byte and, with IsSelect,
        // eight UID bytes. With IsSelect false, CopyArray copies nothing and the frame is 8 bytes.
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[16];

        CardIDlen = (byte) (IsSelect ? 8 : 0);              //CardID的长度
        TotalCmd[0] = STX;        //固定头为0x02
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = (byte) (0x03 + CardIDlen); //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x33;       //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);    //参数
        CopyArray(TotalCmd, 6, CardID, 0, CardIDlen);   //UID
        TotalCmd[6 + CardIDlen] = 0x03;        //固定结尾
        TotalCmd[7 + CardIDlen] = CalXOR(TotalCmd, 7 + CardIDlen);   //计算异或值
        SendData(TotalCmd, 8 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];

        }
        return OK;
    }

    /**
     * 15693获取标签信息
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param Message 标签信息
     * @return 返回参数
     */
    public synchronized int M100_15693GetMessage(boolean IsSelect, byte[] CardID, byte[] Message)
    {
        // Same addressing as M100_15693ChooseCard with command 0x34. On success, fifteen bytes
        // from reply index 6 go to Message whatever the reply length.
        byte[] TotalCmdResp = new byte[50];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[16];

        CardIDlen = (byte) (IsSelect ? 8 : 0);
        TotalCmd[0] = STX;     //固定头为0x02，
        TotalCmd[1] = 0x00;    //高字节长度
        TotalCmd[2] = (byte) (0x03 + CardIDlen);
        TotalCmd[3] = 0x48;    //模块ID
        TotalCmd[4] = 0x34;    //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);        //参数

        for (int i = 0; i < CardIDlen; i++) {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = 0x03;   //固定结尾
        TotalCmd[7 + CardIDlen] = CalXOR(TotalCmd, 7 + CardIDlen);   //计算异或值
        SendData(TotalCmd, 8 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)        //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        CopyArray(Message, 0, TotalCmdResp, 6, 15);           //返回标签信息
        return OK;
    }

    /**
     * 15693读安全位
     * @param IsSelect 是否选择标签
     * @param CardID 卡号
     * @param StartBlock 起始块
     * @param NumBlock 块数量
     * @param BlockSatus 块状态
     * @param DataBlock 数据
     * @return 返回参数
     */
    public synchronized int M100_15693ReadSafeBit(boolean IsSelect, byte[] CardID, byte StartBlock, byte NumBlock, byte[] BlockSatus, byte[] DataBlock)
    {
        // Same frame and reply split as M100_15693ReadData with command 0x35. The argument order
        // here puts BlockSatus before DataBlock.
        byte[] TotalCmdResp = new byte[3000];
        int[] pResponse = new int[2];
        byte[] TotalCmd = new byte[18];
        byte CardIDlen = 0;

        if ((StartBlock < 0) || (StartBlock > 255)) {
            return Bad_Parameter;
        }

        if ((NumBlock < 0) || (NumBlock > 255)) {
            return Bad_Parameter;
        }

        CardIDlen = (byte) (IsSelect ? 8 : 0);
        TotalCmd[0] = STX;        //固定头为0x02，
        TotalCmd[1] = 0x00;       //高字节长度
        TotalCmd[2] = (byte) (0x05 + CardIDlen); //低字节长度
        TotalCmd[3] = 0x48;       //模块ID
        TotalCmd[4] = 0x35;       //命令码
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);   //参数

        for (int i = 0; i < CardIDlen; i++)                         //UID
        {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = StartBlock;          //起始块编号
        TotalCmd[7 + CardIDlen] = NumBlock;            //块数量
        TotalCmd[8 + CardIDlen] = 0x03;                //固定结尾
        TotalCmd[9 + CardIDlen] =
                CalXOR(TotalCmd, 9 + CardIDlen);       //计算异或值
        SendData(TotalCmd, 10 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)     //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        CopyArray(DataBlock, 0, TotalCmdResp, 6, pResponse[0] - 9);    //块内容
        BlockSatus[0] = TotalCmdResp[pResponse[0] - 3];

        return OK;
    }

    /**
     * 15693写DSFID
     * @param IsSelect 是否选择标签
     * @param CardID 卡序列号
     * @param DSFID DSFID
     * @return 返回参数
     */
    public synchronized int M100_15693WriteDSFID(boolean IsSelect, byte[] CardID, byte DSFID)
    {
        // Length 4 + CardIDlen covers the two command bytes, the mode, the optional UID and the
        // DSFID byte; the frame is 9 or 17 bytes.
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[30];

        CardIDlen = (byte) (IsSelect ? 8 : 0);                       //UID
        TotalCmd[0] = STX;                 //固定头为0x02
        TotalCmd[1] = 0x00;                //高字节长度
        TotalCmd[2] = (byte) (0x04 + CardIDlen);   //低字节长度
        TotalCmd[3] = 0x48;                //模块ID
        TotalCmd[4] = 0x36;                //命令码
        //参数
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);

        for (int i = 0; i < CardIDlen; i++) {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = DSFID;                //DSFID
        TotalCmd[7 + CardIDlen] = 0x03;                //固定结尾
        TotalCmd[8 + CardIDlen] = CalXOR(TotalCmd, 8 + CardIDlen);  //计算异或值
        SendData(TotalCmd, 9 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)         //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }
        return OK;
    }

    /**
     * 15693写AFI
     * @param IsSelect 是否选择标签
     * @param CardID 卡序列号
     * @param AFI AFI
     * @return 返回参数
     */
    public synchronized int M100_15693WriteAFI(boolean IsSelect, byte[] CardID, byte AFI)
    {
        // Built exactly like M100_15693WriteDSFID, with command 0x37 and the AFI byte.
        byte[] TotalCmdResp = new byte[30];
        int[] pResponse = new int[2];
        byte CardIDlen = 0;
        byte[] TotalCmd = new byte[30];

        CardIDlen = (byte) (IsSelect ? 8 : 0);        //UID
        TotalCmd[0] = STX;                 //固定头为0x02
        TotalCmd[1] = 0x00;                //高字节长度
        TotalCmd[2] = (byte) (0x04 + CardIDlen);   //低字节长度
        TotalCmd[3] = 0x48;                //模块ID
        TotalCmd[4] = 0x37;                //命令码
        //参数
        TotalCmd[5] = (byte) (IsSelect ? 0x22 : 0x02);

        for (int i = 0; i < CardIDlen; i++) {
            TotalCmd[6 + i] = CardID[i];
        }

        TotalCmd[6 + CardIDlen] = AFI;   //AFI
        TotalCmd[7 + CardIDlen] = 0x03;   //固定结尾
        TotalCmd[8 + CardIDlen] = CalXOR(TotalCmd, 8 + CardIDlen);  //计算异或值
        SendData(TotalCmd, 9 + CardIDlen);

        int ret = CommandEX(TotalCmdResp, pResponse);
        if (ret != OK) {
            //接收失败
            return ret;
        }
        if (TotalCmdResp[4] != TotalCmd[3])  //校验应答模块ID
        {
            return ERR;
        }
        if ((TotalCmdResp[3] == 0x4E) && ((TotalCmdResp[6]) == 0x00)) {
            return Bad_Parameter;
        }
        if (TotalCmdResp[3] != 0x50)         //操作失败
        {
            if (TotalCmdResp[6] == 0x01) {
                //15693附加错误码
                return TotalCmdResp[7] + 0x100;
            }
            return TotalCmdResp[6];
        }

        return OK;
    }

	// 15693 标签：锁定指定块
	public synchronized int M100_15693LockBlock(boolean IsHaveAddr ,byte[] pUID ,byte block)
	{
		// Length UIDLen + 4 covers the two command bytes, the mode, the optional UID and the block
		// address. The nested branches apply the same status rules as the other 0x48 commands.
		byte[] StateData=new byte[30];
		int i,UIDLen,SendLen;
		int[] StateLen=new int[2];
		int iCard=0x02;
		byte[] pSend=new byte[30];
		if(IsHaveAddr)   //判定其中的模式
			iCard= 0x22;						 			
		if(IsHaveAddr)							
			UIDLen=8;									 		
		else					
			UIDLen=0;									 
		pSend[0] = STX; 					 	//帧头
		pSend[1] = (byte)0x00;            //包长度高字节
		pSend[2] = (byte)(UIDLen+4);            //包长度低字节
		pSend[3] = (byte)0x48;						// 1 字节 指令码高字节
		pSend[4] = (byte)0x3A;						// 1 字节 指令码低字节
		pSend[5] = (byte)iCard;						// 1 字节 模式：0x02 不带 UID，0x22 带 UID
		for(i=0;i<UIDLen;i++)	pSend[i+6]=pUID[i];	// 0/8 字节 UID 号
		pSend[UIDLen+6] = block;							 			//1 字节 块地址
		pSend[UIDLen+7] = (byte)0x03;						 	// 1 字节 结束符
		pSend[UIDLen+8] = CalXOR(pSend, UIDLen+8);  		 				// 1 字节 校验字节
		SendLen=UIDLen+9;
		i = SendData(pSend, SendLen);
		i=CommandEX(StateData,StateLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( StateData[4] != pSend[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if ( StateData[3] == ((byte)'N') && StateData[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}    
				else
				{ 	  
					if (StateData[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
					{
						if ( StateData[6] == (byte)0x01 )
						{
							i=0x0100+StateData[7];
							return i;

						}
						else return StateData[6];
					}
					else
					{
						return OK;
					}
				}
			}
		}	
		
	}
	
	 // 15693 标签：锁定指定 AFI
	public synchronized int M100_15693LockAFI( boolean IsHaveAddr ,byte[] pUID)
	{
		// No block byte, so the length is UIDLen + 3 and the frame 8 or 16 bytes; replies are
		// judged as in M100_15693LockBlock.
		byte[] StateData=new byte[30];
		int i,UIDLen,SendLen;
		int[] StateLen=new int[2];
		int iCard=0x02;
		byte pSend[]=new byte[30] ;
		if(IsHaveAddr)        //判定其中的模式
			iCard= 0x22;                 				
		if(IsHaveAddr)							
			UIDLen=8;							 			
		else					
			UIDLen=0;			
		pSend[0] = STX; 					//帧头
		pSend[1] = (byte)0x00;    	//包长度高字节
		pSend[2] = (byte)(UIDLen+3);   	//包长度低字节
		pSend[3] = (byte)0x48;				// 1 字节 指令码高字节
		pSend[4] = (byte)0x3B;				// 1 字节 指令码低字节
		pSend[5] = (byte)iCard;				// 1 字节 模式：0x02 不带 UID，0x22 带 UID
		for(i=0;i<UIDLen;i++)	pSend[i+6]=pUID[i];	// 0/8 字节 UID 号
		pSend[UIDLen+6] = (byte)0x03;						// 1 字节 结束符
		pSend[UIDLen+7] = CalXOR(pSend, UIDLen+7);  			// 1 字节 校验字节
		SendLen=UIDLen+8;
		i = SendData(pSend, SendLen);
		i=CommandEX(StateData,StateLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( StateData[4] != pSend[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if ( StateData[3] == ((byte)'N') && StateData[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}    
				else
				{ 	  
					if (StateData[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
					{
						if ( StateData[6] == (byte)0x01 )
						{
							i=0x0100+StateData[7];
							return i;

						}
						else return StateData[6];
					}
					else
					{
						return OK;
					}
				}
			}
		}	
	}

	// 15693 标签：锁定指定 DSFID
	public synchronized int M100_15693LockDSFID( boolean IsHaveAddr ,byte[] pUID)
	{
		// Same frame as M100_15693LockAFI with command 0x3C.
		byte[] StateData=new byte[30];
		int i,UIDLen,SendLen;
		int[] StateLen=new int[2];
		int iCard=0x02;
		byte pSend[]=new byte[30] ;
		if(IsHaveAddr)        //判定其中的模式
			iCard= 0x22;                 				
		if(IsHaveAddr)							
			UIDLen=8;							 			
		else					
			UIDLen=0;							 			
		pSend[0] = STX; 					//帧头
		pSend[1] = (byte)0x00;            //包长度高字节
		pSend[2] = (byte)(UIDLen+3);            //包长度低字节
		pSend[3] = (byte)0x48;						// 1 字节 指令码高字节
		pSend[4] = (byte)0x3C;						// 1 字节 指令码低字节
		pSend[5] = (byte)iCard;						// 1 字节 模式：0x02 不带 UID，0x22 带 UID
		for(i=0;i<UIDLen;i++)	pSend[i+6] = pUID[i];  // 0/8 字节 UID 号
		pSend[UIDLen+6] = (byte)0x03;						 	//1 字节 结束符
		pSend[UIDLen+7] = CalXOR(pSend, UIDLen+7);  			// 1 字节 校验字节
		SendLen=UIDLen+8;
		i = SendData(pSend, SendLen);
		i=CommandEX(StateData,StateLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( StateData[4] != pSend[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if ( StateData[3] == ((byte)'N') && StateData[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}    
				else
				{ 	  
					if (StateData[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
					{
						if ( StateData[6] == (byte)0x01 )
						{
							i=0x0100+StateData[7];
							return i;
						}
						else return StateData[6];
					}
					else
					{
						return OK;
					}
				}
			}
		}

	}

	// 读取 ID 卡号（不足 10 位时前面补 0）
	public synchronized int M100_GetIdCardNo( String[] lpTagNo)
	{
		// Reads a four-byte card number with 0x49 0x30 and renders it as an unsigned big-endian
		// decimal string, left-padded with zeros to ten digits. For example, bytes 00 01 E2 40
		// give 123456, so lpTagNo[0] = "0000123456". Reader errors are returned from byte 6
		// without the 0x100 extension of the 0x48 commands.
		byte[] lpStateBuf=new byte[300];
		byte[] tab=new byte[4]; 
		int i,SendLen;
		int[] TempLen=new int[2];
		int DataLen=0x02;
		int x1,x2,x3,x4;
        byte pSend[]=new byte[8];
		pSend[0] = STX;   //帧头
		pSend[1] = (byte)(DataLen/256); //数据长度
		pSend[2] = (byte)(DataLen%256);
		pSend[3] = (byte)0x49;	      //命令 读 ID 卡号
		pSend[4] = (byte)0x30;
		pSend[5] = (byte)0x03; //结束标识
		pSend[6] = CalXOR(pSend,6);   //校验码
		SendLen=7;
		i = SendData(pSend, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != pSend[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] == ((byte)'N') && lpStateBuf[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}   
				else
				{ 	  
					if (lpStateBuf[3] != (byte)'P')  				//状态字节不是 'P' 时返回错误码
					{
						return lpStateBuf[6];
					}
					else
					{
						CopyArray(tab, 0,lpStateBuf,6, 4);
						// Each byte is raised to 0..255 by adding 256 when negative, the same as
						// masking with 0xFF.
						x1= (tab[0] >=0) ? tab[0]: tab[0] + 256;
						x2= (tab[1] >=0) ? tab[1]: tab[1] + 256;
						x3= (tab[2] >=0) ? tab[2]: tab[2] + 256;
						x4= (tab[3] >=0) ? tab[3]: tab[3] + 256;
						// The first term is widened to long, so x1 × 2^24 cannot overflow int when
						// x1 is 128 or more.
						String temp=new StringBuilder(String.valueOf((long)x1*256*256*256+x2*256*256+x3*256+x4)).toString();//卡号（十进制）
						String TagNo;
						// Shorter numbers get zeros prepended one at a time until they are ten
						// characters long; a 7-digit number gets 3.
						if(temp.length()<=10)
						{
							TagNo=temp;
							for(i=0;i<(10-temp.length());i++)
							{
								TagNo="0"+TagNo;
							}
						}
						else
						{
							TagNo=new StringBuilder(String.valueOf((long)x1*256*256*256+x2*256*256+x3*256+x4)).toString();
						}
						lpTagNo[0]=TagNo;
						return OK;
					}
				}
			}
		}
	}
	
	
	// IC 接触卡上电
	public synchronized int M100_IcCardPowerOn()
	{
		// Powers the contact card with 0x45 0x30; the checksum over lpSendBuf.length includes the
		// zero slot at index 6. Unlike the 0x48 commands, any failing status returns byte 6
		// directly.
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02,CmdLen=0x45;
		lpSendBuf[0] = STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)CmdLen;	      //命令 IC 卡操作
		lpSendBuf[4] = (byte)0x30;
		lpSendBuf[5] = (byte)0x03; //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
					return OK;
			}
		}
	}
	
	// IC 接触卡下电
	public synchronized int M100_IcCardPowerOff()
	{
		// Sends 0x45 0x31, the same frame as M100_PowerOff; status only.
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02,CmdLen=0x45;
		lpSendBuf[0] = STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)CmdLen;	      //命令 IC 卡操作
		lpSendBuf[4] = (byte)0x31;
		lpSendBuf[5] = (byte)0x03; //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
					return OK;
			}
		}
	}
	//CPU 卡 热复位
	public synchronized int M100_CpuCardWarmReset(byte  Mod,byte[] Geshi,byte[] TpBuffer,byte[] DataLen) 
	{
		// Warm reset with 0x39 0x32 and a mode byte. In the reply, byte 6 counts the format byte
		// plus the reset bytes, byte 7 is the format, and the reset bytes start at 8. For example,
		// byte 6 = 0x0E gives Geshi[0] from byte 7, DataLen[0] = 13, and 13 bytes in TpBuffer.
		byte[] lpSendBuf=new byte[8];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int SendLen,DataLen1;
		// Mode must be the character '0', '1' or '2' (0x30..0x32); anything else, including the
		// numbers 0 to 2, returns ERR before sending.
		if(Mod>'2' || Mod<'0')	 return ERR;
		DataLen1=0x03;
		lpSendBuf[0] = STX;   	//帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	//CPU 卡 热复位
		lpSendBuf[4] = (byte)0x32;
		lpSendBuf[5] = Mod;//复位模式 '0'～'2'
		lpSendBuf[6] = (byte)0x03;	//结束标识
		lpSendBuf[7] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		SendLen=8;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Geshi[0]=lpStateBuf[7];// 1字节 数据格式。
					DataLen[0] =(byte)(lpStateBuf[6]-1); //数据长度
					CopyArray(TpBuffer, 0,lpStateBuf, 8, lpStateBuf[6]-1);
					return OK;
				}
			}
		}
	}      
	
	//CPU 卡 冷复位
	public synchronized int M100_CpuCardColdReset(byte[] Geshi,byte[] TpBuffer,byte[] DataLen) 
	{
		// Cold reset with 0x39 0x30; the reply is unpacked as in M100_CpuCardWarmReset. Callers
		// branch on Geshi[0]: M100_ReadInfoPOP takes 0x30 as T=0 and 0x31 as T=1, and the
		// social-security readers accept only 48 (0x30).
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=0x02;
		lpSendBuf[0] = STX;   	 //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	 //CPU 卡 冷复位
		lpSendBuf[4] = (byte)0x30;
		lpSendBuf[5] = (byte)0x03;	 //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Geshi[0]=lpStateBuf[7];      //格式
					DataLen[0] =(byte)(lpStateBuf[6]-1); //数据长度
					CopyArray(TpBuffer, 0,lpStateBuf, 8, lpStateBuf[6]-1);
					return OK;
				}
			}
		}
	}
	
	//CPU 卡 下电
	public synchronized int M100_CpuCardPowerOff() 
	{
		// Sends 0x39 0x31, status only. The social-security sequences call it to end, and the
		// contact ttce helpers register it as their power-off callback.
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=0x02;
		lpSendBuf[0] = STX;   	 //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	 //CPU 卡 下电
		lpSendBuf[4] = (byte)0x31;
		lpSendBuf[5] = (byte)0x03;	 //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					return OK;
				}
			}
		}
	}
	
	//T=0 卡 传输APDU
	public synchronized int M100_CPUT0APDU(int  APDUsend_Leg,byte[] APDUin,byte[] APDUout,int[] APDUout_Leg)
	{
		// Wraps an APDU in command 0x39 0x33. The length field is APDUsend_Leg + 4 (two command
		// bytes and a two-byte APDU length), and the frame is APDUsend_Leg + 9 bytes. For example,
		// a 5-byte READ RECORD gives length 00 09 and a 14-byte frame. The reply holds a two-byte
		// length at 6..7 and that many response bytes from 8, status word included.
		byte[] lpSendBuf=new byte[300];
		byte[] lpStateBuf=new byte[300];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=APDUsend_Leg+4;
		lpSendBuf[0] = STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	//T0传输APDU
		lpSendBuf[4] = (byte)0x33;	
		lpSendBuf[5] = (byte)(APDUsend_Leg/256);//APDU 指令长度 高字节
		lpSendBuf[6] = (byte)(APDUsend_Leg%256);//APDU 指令长度 低字节
		CopyArray(lpSendBuf, 7,APDUin, 0,APDUsend_Leg);
		lpSendBuf[APDUsend_Leg+7] = (byte)0x03;	 	//结束标识
		lpSendBuf[APDUsend_Leg+8] = CalXOR(lpSendBuf,APDUsend_Leg+9);   //校验码
		int SendLen=APDUsend_Leg+9;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					// The response length is read unsigned from two bytes, so 00 0D gives 13. The
					// 300-byte reply buffer limits what CommandEX accepts to 290 response bytes.
					APDUout_Leg[0]=(lpStateBuf[6]&0x00ff)*256+(lpStateBuf[7]&0xff); //APDU回复长度
					for(i=0;i<APDUout_Leg[0];i++)
					{
						APDUout[i]=lpStateBuf[i+8];
					}
					return OK;
				}
			}
		}
	}
	
	//T=1 卡 传输APDU
	public synchronized int M100_CPUT1APDU(int  APDUsend_Leg,byte[] APDUin,byte[] APDUout,int[] APDUout_Leg)
	{
		// Same framing as M100_CPUT0APDU with 0x39 0x34; the response is copied with CopyArray
		// instead of a loop.
		byte[] lpSendBuf=new byte[300];
		byte[] lpStateBuf=new byte[300];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=APDUsend_Leg+4;
		lpSendBuf[0] = STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	//T1传输APDU
		lpSendBuf[4] = (byte)0x34;	
		lpSendBuf[5] = (byte)(APDUsend_Leg/256);//APDU 指令长度 高字节
		lpSendBuf[6] = (byte)(APDUsend_Leg%256);//APDU 指令长度 低字节
		CopyArray(lpSendBuf, 7,APDUin, 0, APDUsend_Leg);
		lpSendBuf[APDUsend_Leg+7] = (byte)0x03;	 //结束标识
		lpSendBuf[APDUsend_Leg+8] = CalXOR(lpSendBuf,APDUsend_Leg+9);   //校验码
		int SendLen=APDUsend_Leg+9;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					APDUout_Leg[0]=(lpStateBuf[6]&0x00ff)*256+(lpStateBuf[7]&0xff); //APDU回复长度
					CopyArray(APDUout, 0,lpStateBuf, 8, APDUout_Leg[0]);
					return OK;
				}
			}
		}
	}
	//CPU 卡 读取卡片信息，三段记录之间以 '&' 分隔
	public synchronized int M100_ReadInfoPOP(byte[] pInfo, int[] pInfoLen) 
	{
		// Cold-resets the CPU card and picks the T=0 or T=1 APDU path from the format byte. It
		// selects the application by name, reads record 7 of file EF05 and records 1 and 2 of
		// EF06, and joins the three responses into pInfo separated by '&' (0x26). Each length from
		// the APDU helpers includes the two status bytes, so those bytes end each segment.
		int[] getlen_1=new int[2],getlen_2=new int[2],getlen_3=new int[2],getlen_4=new int[2];
		int m,n;
		byte[] mod=new byte[2];
		byte[] len=new byte[2];
		byte[] tempbuffer=new byte[255];
		byte[] setbuffer=new byte[255];
		byte[] sb=new byte[20];
		// A failed cold reset ends the method with that code; no reads and no card movement
		// follow.
		n=M100_CpuCardColdReset(mod,tempbuffer,len);
		if(n==OK)
		{
			sb[0]=(byte)0x00; //CLA
			sb[1]=(byte)0xA4; //INS
			sb[2]=(byte)0x04; //P1
			sb[3]=(byte)0x00; //P2
			// Lc 0x0F matches the fifteen name bytes at sb[5..19], making a 20-byte APDU.
			sb[4]=(byte)0x0F; //Len
			sb[5]=(byte)0x73; //DF 名称（15 字节）
			sb[6]=(byte)0x78;
			sb[7]=(byte)0x31;
			sb[8]=(byte)0x2E;
			sb[9]=(byte)0x73;
			sb[10]=(byte)0x68;
			sb[11]=(byte)0x2E;
			sb[12]=(byte)0xC9;
			sb[13]=(byte)0xE7;
			sb[14]=(byte)0xBB;
			sb[15]=(byte)0xE1;
			sb[16]=(byte)0xB1;
			sb[17]=(byte)0xA3;
			sb[18]=(byte)0xD5;
			sb[19]=(byte)0xCF;
			// Byte 7 of the reset reply, returned in mod[0], selects the transport: 0x30 for T=0,
			// 0x31 for T=1; any other value skips the reads and leaves pInfoLen unchanged.
			if(mod[0]==0x30)
			{//T=0 协议

				m=M100_CPUT0APDU(20,sb,setbuffer,getlen_1); //选择应用
				if(m!=OK) return m;
				// Both buffers are cleared before the next APDU, so leftover bytes of the longer
				// SELECT do not remain in sb.
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x05; //文件标识低字节
				// SELECT by file identifier EF 05, with P1 and P2 zero and Lc 2.
				m=M100_CPUT0APDU(7,sb,setbuffer,getlen_1); //选择文件
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x07; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x0B; //Len
				// READ RECORD of record 7 in the selected file (P2 0x04) with Le 11.
				m=M100_CPUT0APDU(5,sb,setbuffer,getlen_2);
				if(m!=OK) return m;
				CopyArray(pInfo, 0,setbuffer, 0, getlen_2[0]);
				// pInfo gets the first segment at 0 and '&' right after it, the second segment
				// from getlen_2 + 1, another '&', and the third segment from getlen_2 + getlen_3 +
				// 2. With Le 11, 20 and 32 plus status bytes, the lengths are 13, 22 and 34, the
				// separators fall at 13 and 36, and pInfoLen is 71.
				pInfo[getlen_2[0]]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x06; //文件标识低字节
				// Selects EF 06 the same way before its two record reads.
				m=M100_CPUT0APDU(7,sb,setbuffer,getlen_1); //选择文件

				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x01; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x14; //Len
				// Record 1 of EF06 with Le 0x14 = 20.
				m=M100_CPUT0APDU(5,sb,setbuffer,getlen_3);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+1, setbuffer, 0, getlen_3[0]);
				pInfo[getlen_2[0]+getlen_3[0]+1]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x02; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x20; //Len
				// Record 2 of the same file with Le 0x20 = 32.
				m=M100_CPUT0APDU(5,sb,setbuffer,getlen_4);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+getlen_3[0]+1+1, setbuffer, 0, getlen_4[0]);
				// The two separators add 2 to the summed segment lengths.
				pInfoLen[0]=getlen_2[0]+getlen_3[0]+getlen_4[0]+2;
			}
			else if(mod[0]==0x31)
			{	  //T=1 协议

				// Same sequence as the T=0 branch through M100_CPUT1APDU; sb still holds the
				// SELECT-by-name APDU built above.
				m=M100_CPUT1APDU(20,sb,setbuffer,getlen_1); //选择应用
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x05; //文件标识低字节
				m=M100_CPUT1APDU(7,sb,setbuffer,getlen_1); //选择文件
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x07; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x0B; //Len
				m=M100_CPUT1APDU(5,sb,setbuffer,getlen_2);
				if(m!=OK) return m;
				CopyArray(pInfo, 0, setbuffer, 0, getlen_2[0]);
				pInfo[getlen_2[0]]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x06; //文件标识低字节
				m=M100_CPUT1APDU(7,sb,setbuffer,getlen_1); //选择文件
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x01; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x14; //Len
				m=M100_CPUT1APDU(5,sb,setbuffer,getlen_3);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+1, setbuffer, 0, getlen_3[0]);
				pInfo[getlen_2[0]+getlen_3[0]+1]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x02; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x20; //Len
				m=M100_CPUT1APDU(5,sb,setbuffer,getlen_4);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+getlen_3[0]+1+1, setbuffer, 0, getlen_4[0]);
				pInfoLen[0]=getlen_2[0]+getlen_3[0]+getlen_4[0]+2;
			}
			// The card is moved only after a successful cold reset. A failed move replaces OK with
			// its code; otherwise n, which is OK here, is returned.
			m=M100_MoveCard((byte)0x34);
			if(m!=OK)
				return m;
		}
		return n;
	}
		
	//-----------------------------------------------------------------------------------
	//  SIM 卡操作函数
	//-----------------------------------------------------------------------------------

	//SIM 卡 冷复位
	public synchronized int M100_SimColdReset(byte[] Info,byte[] RestData,int[]RestDataLen)
	{
		// Module 0x3A addresses the SIM slot. Cold reset 0x30 returns the format byte in Info[0]
		// and byte 6 minus 1 reset bytes from index 8, as the CPU reset does, but with an int
		// length.
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02;
		lpSendBuf[0] = STX;   	//帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	//SIM 卡 冷复位
		lpSendBuf[4] = (byte)0x30;
		lpSendBuf[5] = (byte)0x03;	//结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);//校验码
		int Senlen= 7;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Info[0]=lpStateBuf[7];
					RestDataLen[0] = lpStateBuf[6]-1;
					CopyArray(RestData, 0, lpStateBuf, 8, RestDataLen[0]);
					return OK;
				}
			}
		}
	}
	
	//SIM 卡 下电
	public synchronized int M100_SimCardPowerOff()
	{
		// Sends 0x3A 0x31, status only.
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02;
		lpSendBuf[0] = STX;   	//帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	//SIM 卡 下电
		lpSendBuf[4] = (byte)0x31;
		lpSendBuf[5] = (byte)0x03;	//结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);//校验码
		int Senlen=7;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					return OK;
				}
			}
		}
	}
	
	//SIM 卡 热复位
	public synchronized int M100_SimWarmReset(byte RestMod,byte[] Info,byte[] RestData,int[]RestDataLen)
	{
		// Same mode rule ('0' to '2') and the same reply unpacking as M100_CpuCardWarmReset, with
		// module 0x3A.
		byte[] lpSendBuf=new byte[8];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x03;
		if(RestMod>'2' || RestMod<'0')
			return ERR;

		lpSendBuf[0] = STX;   		//帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	 //SIM 卡 热复位
		lpSendBuf[4] = (byte)0x32;
		lpSendBuf[5] = RestMod;//复位模式 '0'～'2'
		lpSendBuf[6] = (byte)0x03;	 //结束标识
		lpSendBuf[7] = CalXOR(lpSendBuf,lpSendBuf.length);//校验码
		int Senlen=8;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Info[0]=lpStateBuf[7];
					RestDataLen[0] = lpStateBuf[6]-1;
					CopyArray(RestData, 0, lpStateBuf, 8, RestDataLen[0]);
					return OK;
				}
			}
		}
	}
	
	//SIM T0 卡传输APDU
	public synchronized int M100_SimT0APDU(int  APDUsend_Leg,byte[] APDUin,byte[] APDUout,int[] APDUout_Leg)
	{
		// Framed like M100_CPUT0APDU with 0x3A 0x33; the response, status word included, is copied
		// from index 8.
		byte[] lpSendBuf=new byte[300];
		byte[] lpStateBuf=new byte[300];
		int i;
		int[] TempLen=new int[2];
		int DataLen=APDUsend_Leg+4;
		lpSendBuf[0] = STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	//SIM T0传输APDU
		lpSendBuf[4] = (byte)0x33;	
		lpSendBuf[5] = (byte)(APDUsend_Leg/256);//APDU 指令长度 高字节
		lpSendBuf[6] = (byte)(APDUsend_Leg%256);//APDU 指令长度 低字节
		CopyArray(lpSendBuf, 7,APDUin, 0,APDUsend_Leg);
		lpSendBuf[APDUsend_Leg+7] = (byte)0x03;  //结束标识
		lpSendBuf[APDUsend_Leg+8] = CalXOR(lpSendBuf,APDUsend_Leg+9);   //校验码
		int Senlen=APDUsend_Leg+9;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					APDUout_Leg[0]=(lpStateBuf[6]&0x00ff)*256+(lpStateBuf[7]&0xff); //APDU回复长度
					CopyArray(APDUout, 0,lpStateBuf, 8, APDUout_Leg[0]);
					return OK;
				}
			}
		}
	}

	/**
	 * 给M100发送SIM卡T=1 APDU命令；
	 * @param SendLen 要发送的APDU长度
	 * @param SendBuff 要发送的APDU
	 * @param RcvData 返回的数据
	 * @param RcvLen RcvLen[0]为返回的数据长度
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_SimT1APDU(int SendLen, byte[] SendBuff, byte[] RcvData, int[] RcvLen)
	{
		// Same APDU framing with ':' (0x3A) and '4' (0x34).
		final byte cmd='4';
		byte[] cmdlist = new byte[300]; //命令数组包括：STX+LEN<2>+STAT+CMD+APDU长度<2>+APDU<n>+ETX+xor
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		int len = SendLen + 4;
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = (byte)(len/256);
		cmdlist[2] = (byte)(len%256);   //len
		cmdlist[3] = ':';  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte)(SendLen/256);
		cmdlist[6] = (byte)(SendLen%256);
		CopyArray(cmdlist, 7, SendBuff, 0, SendLen);
		cmdlist[SendLen+7] = 0x03;  //ETX
		cmdlist[SendLen+8] = CalXOR(cmdlist, SendLen+9);
		
		//给M100发送命令
		SendData(cmdlist, SendLen+9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!=cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		//返回的数据长度在<6><7>，数据从<8>开始
		RcvLen[0] = (RcvBuff[6]&0xff)*256 + (RcvBuff[7]&0xff);
		// Before copying, the decoded length is checked against the 292 bytes left in RcvBuff
		// after index 8 and against RcvData's size. If either is exceeded, ERR is returned and
		// nothing is copied.
		if(RcvLen[0] > RcvBuff.length - 8 || RcvLen[0] > RcvData.length)
		{
			return ERR;
		}
		CopyArray(RcvData, 0, RcvBuff, 8, RcvLen[0]);
		return OK;
	}

	/**
	 * 给M100发送SIM卡选择命令；
	 * @param CardSel 卡选择标记；0x30：从机卡；0x31：PSAM卡1；0x32：PSAM卡2；0x33：PSAM卡3；0x34：PSAM卡4
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_SimSelect(byte CardSel)
	{
		// Eight-byte frame 02 00 03 3A 35 CardSel 03 BCC; only echo and status are checked, and
		// nothing comes back but the code.
		final byte cmd='5';
		byte[] cmdlist = new byte[8]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+CardSel<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int[] RcvLen=new int[2]; 
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 0x03;   //len = 3
		cmdlist[3] = ':';  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = CardSel;
		cmdlist[6] = 0x03;
		cmdlist[7] = CalXOR(cmdlist, 8);
		
		//给M100发送命令
		SendData(cmdlist, cmdlist.length);
		int retval = CommandEX(RcvBuff, RcvLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!=cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}

	/**
	 * 给M100发送从机卡读数据命令；
	 * @param Stype 模块类型；1字节
	 * @param Saddress 读取地址
	 * @param RcvLen 要读取的数据长度；1字节
	 * @param Str1 返回的数据
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT24CXXRead(byte Stype,int Saddress, byte RcvLen, byte[] Str1)
	{
		// Module '>' (0x3E) with the device type in Stype. Length 6 covers the two command bytes,
		// Stype, RcvLen and a two-byte big-endian address; for example, Saddress 300 becomes 01
		// 2C. RcvLen is taken as unsigned when copying, so (byte)200 copies 200 bytes from reply
		// index 6.
		final byte cmd='0';
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+RcvLen<7>+Saddress<2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];	//已可容纳255个字节
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 0x06;   //len = 6
		cmdlist[3] = '>';  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = Stype;
		cmdlist[6] = RcvLen;
		cmdlist[7] = (byte)((Saddress)/256);
		cmdlist[8] = (byte)((Saddress)%256);
	
		cmdlist[9] = 0x03;
		cmdlist[10] = CalXOR(cmdlist,10);
			
		//给M100发送命令
		SendData(cmdlist, 11);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		if(RcvLen>=0)
		{
			CopyArray(Str1,0,RcvBuff,6,RcvLen);
		}
		else
		{
			CopyArray(Str1,0,RcvBuff,6,256+RcvLen);
		}
		return OK;
	}
	
	/**
	 * 给M100发送从机卡写数据命令；
	 * @param Stype 模块类型；1字节
	 * @param Saddress 写入地址
	 * @param num 要发送的数据长度
	 * @param SendStr1 要发送的数据，可能包括多个数据部分；
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT24CXXWrite(byte Stype, int Saddress, byte num, byte[] SendStr1)
	{
		// Length num + 6 adds the data bytes to the read layout. Data from SendStr1 starts at
		// index 9, with ETX at 9 + num and the checksum at 10 + num, so a frame is num + 11 bytes;
		// for example, 4 bytes give length 10 and a 15-byte frame.
		final byte cmd='1';
		byte[] cmdlist = new byte[300]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+num<7>+Saddress<2>+SendData<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];  //recieve data length
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) (num + 6);   //len
		cmdlist[3] = '>';      //STAT
		cmdlist[4] = cmd;         //M100 command
		cmdlist[5] = Stype;              //Stype
		cmdlist[6] = num;                //num
		cmdlist[7]=(byte)((Saddress)/256);
		cmdlist[8]=(byte)((Saddress)%256);
		CopyArray(cmdlist, 9, SendStr1,0, num);
		
		cmdlist[9+num] = 0x03; //ETX
		cmdlist[10+num]=CalXOR(cmdlist, 10+num);
		
		//给M100发送命令
		SendData(cmdlist, 10+num+1);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT45DB041复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT45DB041Reset()
	{
		// Module '?' (0x3F); reset is '0' with no data.
		final byte cmd='0';
		final byte Stype='?';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT45DB041读数据命令；
	 * @param HexAddress 	
	 * @param HexData 返回的数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT45DB041Read(int HexAddress, byte[] HexData)
	{
		// Sends a two-byte page address (HexAddress high, then low) and copies a fixed 264 bytes
		// from reply index 6. HexData must hold 264 bytes, and the 300-byte reply buffer fits the
		// 272-byte reply.
		final byte cmd='1';
		final byte Stype='?';
		
		byte[] cmdlist = new byte[9]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+num<7>+Saddress<3>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte)(HexAddress/256);
		cmdlist[6] = (byte)(HexAddress%256);
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 9);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		
		CopyArray(HexData,0,RcvBuff,6,264);
		return OK;
	}
	
	/**
	 * 给M100发送AT45DB041写数据命令；
	 * @param HexAddress 	
	 * @param HexData 写入数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT45DB041Write(int HexAddress, byte[] HexData)
	{
		// Length 01 0C = 268 counts the two command bytes, two address bytes and 264 data bytes.
		// With header, ETX and checksum, the frame is 273 bytes, with ETX at 271.
		final byte cmd='2';
		final byte Stype='?';
		byte[] cmdlist = new byte[273]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+num<7>+Saddress<3>+length<1>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x01;
		cmdlist[2] = 12;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd; //command
		cmdlist[5] = (byte)(HexAddress/256);
		cmdlist[6] = (byte)(HexAddress%256);
		CopyArray(cmdlist, 7, HexData,0, 264);
		cmdlist[271] = 0x03;
		cmdlist[272] = CalXOR(cmdlist, 273);
		
		//给M100发送命令
		SendData(cmdlist, 273);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT88SC102Reset()
	{
		// Module '@' (0x40); reset is '0' with no data.
		final byte cmd='0';
		final byte Stype='@';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	
	/**
	 * 给M100发送AT88SC102验证密码命令；
	 * @param SecondPWD 	
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC102VerifyPWD(byte[] SecondPWD)
	{
		// Sends two password bytes from SecondPWD[0..1]; length 4, 9-byte frame.
		final byte cmd='1';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[9]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = SecondPWD[0];
		cmdlist[6] = SecondPWD[1];
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 9);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102读数据命令；
	 * @param HexAddress 	
	 * @param num 	
	 * @param Data 返回的数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC102Read(byte HexAddress, byte num, byte[] Data)
	{
		// Sends the start address and the byte count num (length 4) and copies num bytes from
		// reply index 6, with num taken as unsigned, so (byte)0x80 means 128.
		final byte cmd='2';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<>+num<>+len<7>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = HexAddress;
		cmdlist[6] = num;
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 10);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		if(num>=0)
		{
			CopyArray(Data,0,RcvBuff,6,num);
		}
		else
		{
			CopyArray(Data,0,RcvBuff,6,256+num);
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102擦除一级密码区命令；
	 * @param FirstPWD_Address 
	 * @param ByteFF
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	 
	public synchronized int M100_AT88SC102Security1Erasure(byte FirstPWD_Address, byte ByteFF)
	{
		// Sends the address and the ByteFF value, length 4; nine bytes are written.
		final byte cmd='3';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<1>+Data<2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = FirstPWD_Address;
		cmdlist[6] = ByteFF;
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 10);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102二级密码区擦除应用区命令；
	 * @param SecurityP2_AppZoneErasure
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	   
	public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] SecurityP2_AppZoneErasure )
	{
		// Length 8: two command bytes plus six bytes from SecurityP2_AppZoneErasure, with ETX at
		// 11 and the checksum at 12; 13 bytes are sent.
		final byte cmd='4';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[14]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 8;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		CopyArray(cmdlist,5, SecurityP2_AppZoneErasure, 0,6);
		cmdlist[5+6] = 0x03;
		cmdlist[5+6+1] = CalXOR(cmdlist,14);
		
		//给M100发送命令
		SendData(cmdlist,5+6+2);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102指定的二级密码区擦除应用区命令；
	 * @param SecondPWD_Adress
	 * @param BackupPWD
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		  
	public synchronized int M100_AT88SC102Security2ErasureApp2(byte SecondPWD_Adress, byte[] BackupPWD )
	{
		// Length 7: two command bytes, SecondPWD_Adress and four bytes of BackupPWD; 12 bytes are
		// sent.
		final byte cmd='5';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[14]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 7;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = SecondPWD_Adress;
		CopyArray(cmdlist,6, BackupPWD, 0,4);
		cmdlist[6+4] = 0x03;
		cmdlist[6+4+1] = CalXOR(cmdlist,11);
		
		//给M100发送命令
		SendData(cmdlist,6+4+2);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102写数据命令；
	 * @param HexAddress 	
	 * @param num 	
	 * @param Data 写入的数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC102Write(byte HexAddress, byte num,  byte[] Data)
	{
		// Length num + 4, with the address and the count before num data bytes; a frame is num + 9
		// bytes, so 10 data bytes give length 14 and a 19-byte frame.
		final byte cmd='6';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[400]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<>+num<>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) (num + 4);   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = HexAddress;
		cmdlist[6] = num;
		CopyArray(cmdlist,7, Data, 0,num);
		cmdlist[7+num] = 0x03;
		cmdlist[7+num+1] = CalXOR(cmdlist,8+num);
		
		//给M100发送命令
		SendData(cmdlist,7+num+2);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102写密码命令；
	 * @param SecondPWDnum 	
	 * @param Data 
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT88SC102WritePWD(byte SecondPWDnum,  byte[] Data)
	{
		// The password size depends on SecondPWDnum: '0' (0x30) sends 2 bytes with length 5, '1'
		// sends 6 with length 9, and '2' sends 4 with length 7. For any other index, num is 0 and
		// only the index goes before ETX.
		final byte cmd='7';
		int num=0;
		final byte Stype='@';
		
		byte[] cmdlist = new byte[100]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+nRM<1>+Data<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		num=2;
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = SecondPWDnum;
		switch(SecondPWDnum)
		{
		case 0x30:
			CopyArray(cmdlist,6, Data, 0,2);
			num=2;
			cmdlist[2] = (byte) 5;   //len 
			break;
		case 0x31:
			CopyArray(cmdlist,6, Data, 0,6);
			num=6;
			cmdlist[2] = (byte) 9;   //len 
			break;
		case 0x32:
			CopyArray(cmdlist,6, Data, 0,4);
			num=4;
			cmdlist[2] = (byte) 7;   //len 
			break;
		default:
			num=0;
		    break;
		}
		// ETX and checksum positions follow num: for num 6, ETX is at 12, the checksum at 13, and
		// 14 bytes are sent.
		cmdlist[5+num+1] = 0x03;
		cmdlist[5+num+2] = CalXOR(cmdlist,5+num+3);
		
		//给M100发送命令
		SendData(cmdlist,5+num+3);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102制卡模式设置命令；
	 * @param PersonalMode
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT88SC102SetMode(byte PersonalMode)
	{
		// One mode byte, length 3, 8-byte frame.
		final byte cmd='8';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[8]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Mode<1>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) 3;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = PersonalMode;
		cmdlist[6] = 0x03;
		cmdlist[7] = CalXOR(cmdlist,8);
		
		//给M100发送命令
		SendData(cmdlist,8);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102使二级密码校验区无效命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */			
	public synchronized int M100_AT88SC102DisableEC2()
	{
		// Sends '@' '9' with no data; status only.
		final byte cmd='9';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) 2;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist,7);
		
		//给M100发送命令
		SendData(cmdlist,7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */			
	public synchronized int M100_AT88SC1604Reset()
	{
		// Module 'A' (0x41); reset is '0' with no data.
		final byte cmd='0';
		final byte Stype='A';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604验证密码命令；
	 * @param numPW 	
	 * @param Data	
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC1604VerifyPWD(byte numPW, byte[] Data)
	{
		// Length 5: two command bytes, the password number and two password bytes from Data.
		final byte cmd='1';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<8>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = numPW;
		CopyArray(cmdlist, 6, Data, 0, 2);
		cmdlist[8] = 0x03;
		cmdlist[9] = CalXOR(cmdlist, 10);
		
		//给M100发送命令
		SendData(cmdlist, 10);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604读数据命令；
	 * @param HexAddress 	
	 * @param NumBytes
	 * @param Data
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Read(int HexAddress, byte NumBytes, byte[] Data)
	{
		// Two-byte address and a one-byte count, length 5; the count is taken as unsigned when
		// copying from reply index 6.
		final byte cmd='2';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<2>+num<1>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte) (HexAddress / 256);
		cmdlist[6] = (byte) (HexAddress % 256);
		cmdlist[7] = NumBytes;
		cmdlist[8] = 0x03;
		cmdlist[9] = CalXOR(cmdlist, 11);
		
		//给M100发送命令
		SendData(cmdlist, 11);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		
		if(NumBytes>=0)
		{
			CopyArray(Data,0,RcvBuff,6,NumBytes);
		}
		else
		{
			CopyArray(Data,0,RcvBuff,6,256+NumBytes);
		}
		
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604擦除部份密码安全区命令；
	 * @param HexAddress 	
	 * @param BYTE_55AA
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Erasure(int HexAddress, byte BYTE_55AA)
	{
		// Sends the address and the BYTE_55AA value. The checksum at index 9 is computed over the
		// 11-byte array, and the first 10 bytes are sent.
		final byte cmd='3';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<2>+Brace(03/30/31)<1>+num<1>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte) (HexAddress / 256);
		cmdlist[6] = (byte) (HexAddress % 256);
		cmdlist[7] = BYTE_55AA;
		cmdlist[8] = 0x03;
		cmdlist[9] = CalXOR(cmdlist, 11);
		
		//给M100发送命令
		SendData(cmdlist, 10);
		int retval =CommandEX(RcvBuff, buffLen);

		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604写数据命令；
	 * @param HexAddress 	
	 * @param Num
	 * @param Data
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Write(int HexAddress, byte Num, byte[] Data)
	{
		// Length Num + 5 covers two command bytes, two address bytes, the count and Num data
		// bytes, with ETX at 8 + Num and the checksum at 9 + Num. The XOR runs over all 400 array
		// bytes, which equals the XOR of the frame because the unused bytes are zero.
		final byte cmd='4';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[400]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<2>+num<1>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[400];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) (Num + 5);   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte) (HexAddress / 256);
		cmdlist[6] = (byte) (HexAddress % 256);
		cmdlist[7] = Num;
		CopyArray(cmdlist,8 , Data, 0,Num);
		cmdlist[8 + Num] = 0x03;  //ETX
		cmdlist[9 + Num] = CalXOR(cmdlist,400);
		
		//给M100发送命令
		SendData(cmdlist, 10 + Num);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604写密码命令；
	 * @param PWDindex 	
	 * @param Data
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604WritePWD(byte PWDindex,byte[] Data)
	{
		// Length 5, carrying the password index and two bytes from Data.
		final byte cmd='5';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+PSRC12<2>+Data<8>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = PWDindex;
		CopyArray(cmdlist,6, Data, 0,2);
		cmdlist[8] = 0x03;  //ETX
		cmdlist[9] = CalXOR(cmdlist,10);
		
		//给M100发送命令
		SendData(cmdlist, 10);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604指定模式设置命令；
	 * @param WorkMode
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Personalization( byte WorkMode)
	{
		// One work-mode byte, length 3.
		final byte cmd='6';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[8]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<8>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 3;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = WorkMode;
		cmdlist[6] = 0x03;
		cmdlist[7] = CalXOR(cmdlist,8);
		
		//给M100发送命令
		SendData(cmdlist, 8);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1608复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */			
	public synchronized int M100_AT88SC1608Reset()
	{
		// Module 'B' (0x42); reset is '0' with no data.
		final byte cmd='0';
		final byte Stype='B';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1608校验密码命令；
	 * @param PwdIndex
	 * @param PwdData
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	
	public synchronized int M100_AT88SC1608VerifyPWD(byte PwdIndex,byte[] PwdData)
	{
		// Index plus three password bytes, length 6, 11-byte frame.
		final byte cmd='1';
		final byte Stype='B';
		
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Index<1><数据3><2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 6;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = PwdIndex;
		CopyArray(cmdlist, 6, PwdData, 0, 3);
		cmdlist[9] = 0x03;
		cmdlist[10] = CalXOR(cmdlist, 11);
		
		//给M100发送命令
		SendData(cmdlist, 11);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}

	/**
	 * Sends area, offset and length bytes (length 5); _len bytes are copied from reply index 6,
	 * taken as unsigned through CopyArray.
	 */
	public synchronized int M100_AT88SC1608Read(byte _area, byte _offset,
			byte _len, byte[] data) {
		int result = 0;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 5;
		cmd[3] = (byte) 'B';
		cmd[4] = '2';
		cmd[5] = _area;
		cmd[6] = _offset;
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

	/**
	 * Length 5 + _len, with the data after area, offset and count; the frame is _len + 10 bytes.
	 */
	public synchronized int M100_AT88SC1608Write(byte _area, byte _offset,
			byte _len, byte[] _data) {
		int result = 0;
		byte[] cmd = new byte[200];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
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
	 * Reads three fuse bytes, returned one each from reply indexes 6, 7 and 8.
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

	/**
	 * Sends 'B' '5' with no data; status only.
	 */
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
		// Eight bytes of cipher follow the command bytes: length 10, ETX at 13, checksum at 14.
		int result;
		byte[] cmd = new byte[15];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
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
		// Same eight-byte layout as M100_AT88SC1608InitAuth with '7'.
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
		// Password selector plus three bytes, length 6, as in M100_AT88SC1608VerifyPWD but with
		// '8'.
		int result;
		byte[] cmd = new byte[11];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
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
		// Module 'C' (0x43); reset is '0' with no data.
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
		// Three password bytes, length 5.
		int result;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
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
		// Offset and length bytes, length 4; _len bytes come back from reply index 6.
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
		// Copies a fixed 32 bytes from reply index 6, so data needs 32 bytes.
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

		CopyArray(data, 0, response_data, 6, 32);
		return OK;
	}

	// 0x43 0x34
	public synchronized int M100_SLE4442ReadSafety(byte[] data) {
		// Copies a fixed 4 bytes from reply index 6.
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

		CopyArray(data, 0, response_data, 6, 4);
		return OK;
	}

	// 0x43 0x35
	public synchronized int M100_SLE4442Write(byte _offset, byte _len,
			byte[] data) {
		// Length 4 + _len, with data from index 7, ETX at 7 + _len and the checksum at 8 + _len;
		// the frame is 9 + _len bytes.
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

	// 0x43 0x36
	public synchronized int M100_SLE4442WriteProtectBit(byte _offset,
			byte _len, byte[] data) {
		// Same layout as M100_SLE4442Write with '6', using 512-byte buffers.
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
		// Three new password bytes, length 5.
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
		// Module 'D' (0x44); reset is '0' with no data.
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
		// Two password bytes, length 4.
		int result;
		byte[] cmd = new byte[9];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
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
		// Two-byte offset and a count, length 5; for example, _offset 1000 is sent as 03 E8.
		int result;
		byte[] cmd = new byte[10];
		byte[] response_data = new byte[300];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = (byte) 5;
		cmd[3] = (byte) 'D';
		cmd[4] = '2';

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
		// Same request layout as M100_Sle4428Read with '3'.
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
		// Length 5 + _len; data starts at 8, after the two offset bytes and the count, and _len +
		// 10 bytes are sent.
		int result;
		byte[] cmd = new byte[300];
		byte[] response_data = new byte[100];
		int[] _exdataLen = new int[2];

		cmd[0] = 2;
		cmd[1] = 0;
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
		// Same layout as M100_Sle4428Write with '5'.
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
		// Two new password bytes, length 4.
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
		// Sends 'I' '0' (0x49 0x30), the same bytes as M100_GetIdCardNo, and copies the whole
		// payload, total length minus 8.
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

		// The barcode lies between the 6 header bytes and ETX and the check byte.
		CopyArray(data, 0, response_data, 6, _exdataLen[0] - 8);

		return OK;
	}

	// 0x04
	public synchronized int M100_Eot() {
		// Sends a single EOT byte and expects the reader to echo 0x04. A timeout returns ERR; a
		// missing byte after the queue showed data returns ReceiveByte's code.
		byte[] response_data = new byte[2];
		int result = SendByte((byte) 4);
		if (result != OK)
			return result;

		Time _now = new Time();
		_now.setToNow();
		int nFirst = _now.second;
		boolean bTimeout = false;
		// wait up to 50 seconds for the reply byte
		while (InQueCount() <= 0) {
			_now = new Time();
			_now.setToNow();
			// Elapsed time uses the wall-clock seconds field with wrap-around: when first was 40
			// and now is 29, (29 - 40 + 60) % 60 = 49, so the loop runs about 50 s, spinning
			// without sleep.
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

		if (response_data[0] != 4)
			return ERR;

		return OK;
	}

	// 0x47 0x30
	public synchronized int M100_CPUCardPowerOn(byte[] data) {
		// Command 'G' '0' (0x47 0x30); the whole reply payload, total minus 8 bytes from index 6,
		// is copied into data. The Type A helpers register it as their power-on callback, with ATR
		// as data.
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

		CopyArray(data, 0, response_data, 6, _exdataLen[0] - 8);
		return OK;
	}

	// 0x47 0x33
	public synchronized int M100_CPUAPDU(byte _cla, int _lenLc, byte[] dataC,
			byte[] _dataSW12, byte[] data, int[] _exdataLen) {
		// Sends an APDU with 'G' '3'. The length _lenLc + 5 covers the two command bytes, the _cla
		// byte and a two-byte APDU length. Reply byte 6 is returned in _dataSW12[0], and the rest
		// is copied as described below.
		int tmpLen = 0;
		int result = 0;
		byte[] cmd = new byte[300];
		byte[] response_data = new byte[300];
		int[] local_exdataLen = new int[2];

		cmd[0] = 2;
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

		_dataSW12[0] = response_data[6];

		// tmpLen comes from the frame's own length field at 1..2, which counts the four bytes at
		// 3..6 before the data, hence the minus 4. For example, 0x0014 gives 16 bytes from 7..22;
		// with 4 or less, _exdataLen is left as it was.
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
		// Writes the fixed frame 02 00 02 92 92 03 03 and returns OK without reading any ACK or
		// reply. Any answer stays queued until the next SendData or SendByte drains it.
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

    // SELECT of the social security application by name
    public synchronized int M100_SelectSocialSecurityApp() {
        // Sends the 20-byte SELECT through the T=0 transport. The name bytes at 5..19 are the same
        // as those M100_ReadInfoPOP sends, with Lc 15 at index 4.
        byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[20];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 4;
        TxBuff[3] = 0;
        TxBuff[4] = 15;
        TxBuff[5] = 115;
        TxBuff[6] = 120;
        TxBuff[7] = 49;
        TxBuff[8] = 46;
        TxBuff[9] = 115;
        TxBuff[10] = 104;
        TxBuff[11] = 46;
        TxBuff[12] = -55;
        TxBuff[13] = -25;
        TxBuff[14] = -69;
        TxBuff[15] = -31;
        TxBuff[16] = -79;
        TxBuff[17] = -93;
        TxBuff[18] = -43;
        TxBuff[19] = -49;

        int res = M100_CPUT0APDU(20, TxBuff, RxBuff, RxLen);
        // Adding 256 turns a negative SW1 byte into its unsigned value, so 0x90 (-112) becomes
        // 144; a positive byte cannot reach 144, so only 0x90 passes, and SW2 must be zero.
        if (res != OK) {
            return res;
        }

        // status word must be 90 00
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }

        return OK;
    }

    /**
     * SELECT with P1 0x02 and the identifier EF 05 (-17 is 0xEF), judged by the same 90 00 test.
     * M100_AutoReadSocialSecurityCardID selects this file before reading the card ID.
     */
    public synchronized int M100_SelectSocialSecurityDataFile() {
        byte[] RxBuff = new byte[500];

       byte[] TxBuff = new byte[7];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -92;
         TxBuff[2] = 2;
         TxBuff[3] = 0;
         TxBuff[4] = 2;
         TxBuff[5] = -17;
         TxBuff[6] = 5;

         int res = M100_CPUT0APDU(7, TxBuff, RxBuff, RxLen);
         if (res != OK) {
            return res;
         }

         if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
             return APDUCMDFAILED;
         }

         return OK;
    }

    /**
     * Same SELECT with identifier EF 06; M100_AutoReadSocialSecurityInfo selects it before the
     * combined record read.
     */
    public synchronized int M100_SelectSocialSecurityBasicFile() {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[7];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 2;
        TxBuff[3] = 0;
        TxBuff[4] = 2;
        TxBuff[5] = -17;
        TxBuff[6] = 6;

        int res = M100_CPUT0APDU(7, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }

        return OK;
    }

    /**
     * READ RECORD (0xB2, -78) of record 7 with P2 0x04 and Le 11. The status word is tested at
     * fixed indexes 11 and 12, which expects exactly 11 data bytes. The value is taken as a
     * tag-length-value item: RxBuff[1] bytes are copied from index 2.
     */
    public synchronized int M100_ReadSocialSecurityCardID(byte[] CardID) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 7;
         TxBuff[3] = 4;
         TxBuff[4] = 11;

         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[11] + 256) != 144 || RxBuff[12] != 0) {
             return APDUCMDFAILED;
         }
         // RxBuff[1] holds the length of the record value
         CopyArray(CardID, 0, RxBuff, 2, RxBuff[1]);

         return OK;
    }

    /**
     * Record 1 with Le 20: the status is expected at indexes 20 and 21, the value length is taken
     * from byte 1, and the value from byte 2.
     */
    public synchronized int M100_ReadSocialSecurityIDNum(byte[] IDNum) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 4;
        TxBuff[4] = 20;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        if ((RxBuff[20] + 256) != 144 || RxBuff[21] != 0) {
            return APDUCMDFAILED;
        }

        CopyArray(IDNum, 0, RxBuff, 2, RxBuff[1]);

        return OK;
    }

    /**
     * Record 2 with Le 32: the status is expected at 32 and 33, and RxBuff[1] bytes are copied
     * from index 2.
     */
    public synchronized int M100_ReadSocialSecurityName(byte[] NamBuff) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 2;
        TxBuff[3] = 4;
        TxBuff[4] = 32;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        if ((RxBuff[32] + 256) != 144 || RxBuff[33] != 0) {
            return APDUCMDFAILED;
        }

        CopyArray(NamBuff, 0, RxBuff, 2, RxBuff[1]);

        return OK;
    }

    /**
     * Record 3 with Le 3: one tag byte, one length byte and a one-byte value at index 2, with the
     * status at 3 and 4.
     */
    public synchronized int M100_ReadSocialSecurityGender(byte[] GenBuff) {
         byte[] RxBuff = new byte[500];

        byte[] TxBuff = new byte[5];
        int[] RxLen = {0, 0};
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 3;
        TxBuff[3] = 4;
        TxBuff[4] = 3;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }

        if ((RxBuff[3] + 256) != 144 || RxBuff[4] != 0) {
            return APDUCMDFAILED;
        }

        GenBuff[0] = RxBuff[2];

        return OK;
    }

    /**
     * Record 4 with Le 5; the status is tested at indexes 3 and 4, and the single value byte at
     * index 2 is returned.
     */
    public synchronized int M100_ReadSocialSecurityNation(byte[] NationBuff) {
        byte[] RxBuff = new byte[500];
        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 4;
         TxBuff[3] = 4;
         TxBuff[4] = 5;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[3] + 256) != 144 || RxBuff[4] != 0) {
             return APDUCMDFAILED;
         }
         NationBuff[0] = RxBuff[2];
         return OK;
    }

    /**
     * Record 5 with Le 5: three value bytes at 2..4, with the status at 5 and 6.
     */
    public synchronized int M100_ReadSocialSecurityRegional(byte[] RegionalBuff) {
         byte[] RxBuff = new byte[500];
        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 5;
         TxBuff[3] = 4;
         TxBuff[4] = 5;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[5] + 256) != 144 || RxBuff[6] != 0) {
             return APDUCMDFAILED;
         }
         CopyArray(RegionalBuff, 0, RxBuff, 2, 3);
         return OK;
    }

    /**
     * Record 6 with Le 6: four value bytes at 2..5, with the status at 6 and 7.
     */
    public synchronized int M100_ReadSocialSecurityBirthDay(byte[] BirthDayBuff) {
        byte[] RxBuff = new byte[500];
        byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 6;
         TxBuff[3] = 4;
         TxBuff[4] = 6;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
         if ((RxBuff[6] + 256) != 144 || RxBuff[7] != 0) {
             return APDUCMDFAILED;
         }
         CopyArray(BirthDayBuff, 0, RxBuff, 2, 4);
         return OK;
    }

    /**
     * Record 1 with Le 16. Unlike M100_ReadSocialSecurityIDNum, it tests the status at the end of
     * the actual response and copies a fixed 16 bytes from index 2.
     */
    public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] CardIDCodeBuff) {
         byte[] RxBuff = new byte[500];
         byte[] TxBuff = new byte[5];
         int[] RxLen = {0, 0};
         TxBuff[0] = 0;
         TxBuff[1] = -78;
         TxBuff[2] = 1;
         TxBuff[3] = 4;
         TxBuff[4] = 16;
         int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
         if (res != OK) {
             return res;
         }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }
        CopyArray(CardIDCodeBuff, 0, RxBuff, 2, 16);
        return OK;
    }

    // Reads the whole basic record and picks the fields by their tags (8 to 13)
    public synchronized int M100_ReadSocialSecurityInfo(byte[] CardIDBuff, byte[] NamBuff, byte[] GenBuff, byte[] NationBuff, byte[] RegionalBuff, byte[] BirthDayBuff) {
        // Sends a 4-byte READ RECORD from record 1 with P2 0x05 and no Le byte; CLA is 0 from the
        // zeroed array. Fields are then picked by their tag bytes at fixed offsets.
        byte[] TxBuff = new byte[4];
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 5;
        int[] RxLen = {0, 0};
        byte[] RxBuff = new byte[500];
        int res = M100_CPUT0APDU(4, TxBuff, RxBuff, RxLen);
        if (res != OK) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED;
        }
        // A 71-byte response is 69 data bytes plus status: tag 8 with 18 bytes at 2, tag 9 with 30
        // bytes at 22, then tags 10 to 13 from 52. A 93-byte response inserts a 22-byte item
        // tagged 78 (0x4E) at 52, shifting tags 10 to 13 by 22. Each length branch accepts either
        // layout, and other lengths copy nothing but still return OK.
        if (RxLen[0] == 71) {
            if (RxBuff[0] == 8) {
                CopyArray(CardIDBuff, 0, RxBuff, 2, 18);
            }
            if (RxBuff[20] == 9) {
                CopyArray(NamBuff, 0, RxBuff, 22, 30);
            }
            if (RxBuff[52] == 10) {
                GenBuff[0] = RxBuff[54];
                if (RxBuff[55] == 11) {
                    NationBuff[0] = RxBuff[57];
                }
                if (RxBuff[58] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 60, 3);
                }
                if (RxBuff[63] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 65, 4);
                }
            } else if (RxBuff[52] == 78) {
                if (RxBuff[74] == 10) {
                    GenBuff[0] = RxBuff[76];
                }
                if (RxBuff[77] == 11) {
                    NationBuff[0] = RxBuff[79];
                }
                if (RxBuff[80] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 82, 3);
                }
                if (RxBuff[85] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 87, 4);
                }
            }
        } else if (RxLen[0] == 93) {
            if (RxBuff[0] == 8) {
                CopyArray(CardIDBuff, 0, RxBuff, 2, 18);
            }
            if (RxBuff[20] == 9) {
                CopyArray(NamBuff, 0, RxBuff, 22, 30);
            }
            if (RxBuff[52] == 78) {
                if (RxBuff[74] == 10) {
                    GenBuff[0] = RxBuff[76];
                }
                if (RxBuff[77] == 11) {
                    NationBuff[0] = RxBuff[79];
                }
                if (RxBuff[80] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 82, 3);
                }
                if (RxBuff[85] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 87, 4);
                }
            } else if (RxBuff[52] == 10) {
                GenBuff[0] = RxBuff[54];
                if (RxBuff[55] == 11) {
                    NationBuff[0] = RxBuff[57];
                }
                if (RxBuff[58] == 12) {
                    CopyArray(RegionalBuff, 0, RxBuff, 60, 3);
                }
                if (RxBuff[63] == 13) {
                    CopyArray(BirthDayBuff, 0, RxBuff, 65, 4);
                }
            }
        }
        return OK;
    }

    /**
     * Full read sequence: cold reset, a 60 ms pause, and a check that the format byte is 48 ('0').
     * It then sends SELECT of the application and of file EF06, each followed by 60 ms, and ends
     * with the combined record read and a power-off. The power-off is also sent after a failed
     * reset.
     */
    public synchronized int M100_AutoReadSocialSecurityInfo(byte[] CardIDBuff, byte[] NamBuff, byte[] GenBuff, byte[] NationBuff, byte[] RegionalBuff, byte[] BirthDayBuff) {
        byte[] AtrLen = new byte[2];
        byte[] Atr = new byte[500];
        byte[] CardType = new byte[2];

        int res = M100_CpuCardColdReset(CardType, Atr, AtrLen);
        if (res != OK) {
            M100_CpuCardPowerOff();
            return res;
        }
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (CardType[0] != 48) {
            return APDUCMDFAILED_WrongCardType;
        }
        int res2 = M100_SelectSocialSecurityApp();
        try {
            Thread.sleep(60);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (res2 != OK) {
            return res2;
        }
        int res3 = M100_SelectSocialSecurityBasicFile();
        if (res3 != OK) {
            return res3;
        }
        try {
            Thread.sleep(60);
        } catch (InterruptedException e3) {
            e3.printStackTrace();
        }

        int res4 = M100_ReadSocialSecurityInfo(CardIDBuff, NamBuff, GenBuff, NationBuff, RegionalBuff, BirthDayBuff);
        M100_CpuCardPowerOff();
        return res4;
    }

    /**
     * Same reset and type check as M100_AutoReadSocialSecurityInfo, then SELECT of the application
     * and of EF05, then the record-7 card ID read. Once the type check passes, each path ends with
     * M100_CpuCardPowerOff, and res2 carries out the code of the first step that failed.
     */
    public synchronized int M100_AutoReadSocialSecurityCardID(byte[] CardIDBuff) {
        byte[] AtrLen = new byte[2];
        byte[] Atr = new byte[500];
        byte[] CardType = new byte[2];

        int res = M100_CpuCardColdReset(CardType, Atr, AtrLen);
        if (res != OK) {
            M100_CpuCardPowerOff();
            return res;
        }
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (CardType[0] != 48) {
            return APDUCMDFAILED_WrongCardType;
        }
        int res2 = M100_SelectSocialSecurityApp();
        try {
            Thread.sleep(60);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (res2 == OK) {
            int res3 = M100_SelectSocialSecurityDataFile();
            if (res3 == OK) {
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                res2 = M100_ReadSocialSecurityCardID(CardIDBuff);
            } else {
                res2 = res3;
            }
        }
        M100_CpuCardPowerOff();
        return res2;
    }

    /**
     * Like M100_AutoReadSocialSecurityCardID, but with 30 ms pauses and the fixed 16-byte
     * M100_ReadSocialSecurityCardIDCode read after selecting EF05.
     */
    public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] CardIDBuff) {
        byte[] AtrLen = new byte[2];
        byte[] Atr = new byte[500];
        byte[] CardType = new byte[2];
        int res = M100_CpuCardColdReset(CardType, Atr, AtrLen);
        if (res != OK) {
            M100_CpuCardPowerOff();
            return res;
        }
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (CardType[0] != 48) {
            return APDUCMDFAILED_WrongCardType;
        }
        int res2 = M100_SelectSocialSecurityApp();
        try {
            Thread.sleep(30);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (res2 == OK) {
            int res3 = M100_SelectSocialSecurityDataFile();
            if (res3 == OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                res2 = M100_ReadSocialSecurityCardIDCode(CardIDBuff);
            } else {
                res2 = res3;
            }
        }
        M100_CpuCardPowerOff();
        return res2;
    }




    // SELECT of the payment system environment "1PAY.SYS.DDF01"
    public synchronized int M100_SelectPSE() {
        byte[] TxBuff = new byte[22];
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 4;
        TxBuff[3] = 0;
        // Lc 14 covers the name bytes 5..18, so 19 of the 22 array bytes are sent.
        TxBuff[4] = 14;
        TxBuff[5] = 49;
        TxBuff[6] = 80;
        TxBuff[7] = 65;
        TxBuff[8] = 89;
        TxBuff[9] = 46;
        TxBuff[10] = 83;
        TxBuff[11] = 89;
        TxBuff[12] = 83;
        TxBuff[13] = 46;
        TxBuff[14] = 68;
        TxBuff[15] = 68;
        TxBuff[16] = 70;
        TxBuff[17] = 48;
        TxBuff[18] = 49;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(19, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        // A status word other than 90 00 is reported as APDUCMDFAILED_WrongCardType, not
        // APDUCMDFAILED as in the social-security selects.
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    /**
     * Same SELECT sent through M100_CPUAPDU with class byte 0. There, RxBuff and RxLen describe
     * the bytes after reply byte 6, and the same last-two-bytes test is applied to them.
     */
    public synchronized int M100_CPUTypeASelectPSE() {
        byte[] TxBuff = new byte[22];
        TxBuff[0] = 0;
        TxBuff[1] = -92;
        TxBuff[2] = 4;
        TxBuff[3] = 0;
        TxBuff[4] = 14;
        TxBuff[5] = 49;
        TxBuff[6] = 80;
        TxBuff[7] = 65;
        TxBuff[8] = 89;
        TxBuff[9] = 46;
        TxBuff[10] = 83;
        TxBuff[11] = 89;
        TxBuff[12] = 83;
        TxBuff[13] = 46;
        TxBuff[14] = 68;
        TxBuff[15] = 68;
        TxBuff[16] = 70;
        TxBuff[17] = 48;
        TxBuff[18] = 49;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 19, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }


    /**
     * READ RECORD of record 1 with P2 0x0C, which under ISO 7816-4 addresses short file identifier
     * 1, and Le 0. Only the 90 00 status is checked; the record data is not returned.
     */
    public synchronized int M100_ReadPSEDirFile() {
        byte[] TxBuff = new byte[7];
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 12;
        TxBuff[4] = 0;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    /**
     * Same READ RECORD through M100_CPUAPDU, with the same status test on its output.
     */
    public synchronized int M100_CPUTypeAReadPSEDirFile() {
        byte[] TxBuff = new byte[7];
        TxBuff[0] = 0;
        TxBuff[1] = -78;
        TxBuff[2] = 1;
        TxBuff[3] = 12;
        TxBuff[4] = 0;
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 5, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    /**
     * SELECT by name with an 8-byte identifier (Lc 8, 13-byte APDU); a status other than 90 00
     * gives APDUCMDFAILED_WrongCardType.
     */
    public synchronized int M100_SelectADFFile() {
        byte[] TxBuff = {0, -92, 4, 0, 8, -96, 0, 0, 3, 51, 1, 1, 1};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(13, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    /**
     * Same SELECT through M100_CPUAPDU with class byte 0.
     */
    public synchronized int M100_CPUTypeASelectADFFile() {
        byte[] TxBuff = {0, -92, 4, 0, 8, -96, 0, 0, 3, 51, 1, 1, 1};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 13, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }


    // GET PROCESSING OPTIONS
    public synchronized int M100_GPOCMD() {
        // CLA 0x80 (Byte.MIN_VALUE) and INS 0xA8, with Lc 11 covering bytes 5..15, a 16-byte APDU;
        // only the 90 00 status is checked.
        byte[] TxBuff = {Byte.MIN_VALUE, -88, 0, 0, 11, -125, 9, 1, 0, 0, 0, 0, 4, 0, 1, 86};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUT0APDU(16, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        return OK;
    }

    /**
     * Same command through M100_CPUAPDU; only the transport result is returned, with no
     * status-word test.
     */
    public synchronized int M100_CPUTypeAGPOCMD() {
        byte[] TxBuff = {Byte.MIN_VALUE, -88, 0, 0, 11, -125, 9, 1, 0, 0, 0, 0, 4, 0, 1, 86};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};

        int res = M100_CPUAPDU((byte) 0, 16, TxBuff, new byte[2], RxBuff, RxLen);
        if (res == 0) {
            return OK;
        }
        return res;
    }

    // Reads record 1 and extracts the value of tag 0x57 up to the 'D' separator or 'D' nibble
    public synchronized int M100_ReadRecordFile(int[] RecordLen, byte[] RecordData) {

        byte[] TxBuff = {0, -78, 1, 12, 0};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};


        int i = 0;

        int res = M100_CPUT0APDU(5, TxBuff, RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        int Start = 0;

        // Scans for the first byte equal to 87 (0x57) before the last response byte; setting i to
        // RxLen[0] ends the loop. If none is found, Start stays 0 and byte 0 is taken as the tag.
        while (i < RxLen[0] - 1) {
            if (RxBuff[i] == 87) {
                Start = i;
                i = RxLen[0];
            }
            i++;
        }

        // RxLen[0] is reused as the item length, read from the byte after the tag.
        RxLen[0] = RxBuff[Start + 1];

        int Finish = 0;
        int Len = 0;
        // Each value byte holds two digits. A byte whose high nibble is D stops the loop without
        // being copied; one whose low nibble is D is copied and counts one digit; any other byte
        // counts two. For example, 62 22 88 D2 gives RecordData 62 22 88 and RecordLen 6, and 62
        // 12 3D gives 62 12 3D and 5.
        for (int j = 0; j < RxLen[0]; j++) {
            if ((RxBuff[(Start + 2) + j] & 240) == 208) {
                Finish = 1;
            } else if ((RxBuff[(Start + 2) + j] & 15) == 13) {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len++;
                Finish = 1;
            } else {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len += 2;
            }
            if (Finish == 1) {
                break;
            }
        }
        RecordLen[0] = Len;

        return OK;
    }

    /**
     * Same parsing as M100_ReadRecordFile, applied to a response obtained through M100_CPUAPDU.
     */
    public synchronized int M100_CPUTypeAReadRecordFile(int[] RecordLen, byte[] RecordData) {

        byte[] TxBuff = {0, -78, 1, 12, 0};
        byte[] RxBuff = new byte[400];
        int[] RxLen = {0, 0};



    int i = 0;
    int res = M100_CPUAPDU((byte) 0, 5, TxBuff, new byte[2], RxBuff, RxLen);
        if (res != 0) {
            return res;
        }
        if ((RxBuff[RxLen[0] - 2] + 256) != 144 || RxBuff[RxLen[0] - 1] != 0) {
            return APDUCMDFAILED_WrongCardType;
        }
        int Start = 0;

        while (i < RxLen[0] - 1) {
            if (RxBuff[i] == 87) {
                Start = i;
                i = RxLen[0];
            }
            i++;
        }

        RxLen[0] = RxBuff[Start + 1];

        int Finish = 0;
        int Len = 0;
        for (int j = 0; j < RxLen[0]; j++) {
            if ((RxBuff[(Start + 2) + j] & 240) == 208) {
                Finish = 1;
            } else if ((RxBuff[(Start + 2) + j] & 15) == 13) {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len++;
                Finish = 1;
            } else {
                RecordData[j] = RxBuff[(Start + 2) + j];
                Len += 2;
            }
            if (Finish == 1) {
                break;
            }
        }
        RecordLen[0] = Len;

        return OK;
    }

    /**
     * Creates a ttce object and registers callbacks that route its power-on, power-off and APDU
     * requests to this class's contact CPU commands: cold reset, M100_CpuCardPowerOff and
     * M100_CPUT0APDU, with the channel ignored. It returns whatever pboc_readiccardNum returns.
     * The authentication callback does nothing and returns 0.
     */
    public synchronized int M100_ReadICCardNum(final int[] iccidLen, byte[] iccid) {
        int ret = -1;

        ttce tt = new ttce();
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                byte[] tmp = new byte[2];
                // The format byte from the reset goes to a throwaway array, so APDUs always go
                // through the T=0 command whatever the card reports.
                return M100_CpuCardColdReset(tmp, ATR, ATRLen);
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                return M100_CpuCardPowerOff();
            }

            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                return M100_CPUT0APDU(length, pBuf, rspBuf, rspBufLen);
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        ret = tt.pboc_readiccardNum(iccidLen, iccid);
        return ret;
    }

    /**
     * Same arrangement for the other path: power-on through M100_CPUCardPowerOn (ATRLen is not
     * filled), power-off through M100_S50Halt, and APDUs through M100_CPUAPDU, with the channel as
     * class byte and the byte-6 value discarded.
     */
    public synchronized int M100_CPUTypeAReadICCardNum(final int[] iccidLen, byte[] iccid) {
        int ret = -1;

        ttce tt = new ttce();
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                return M100_CPUCardPowerOn(ATR);
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                return M100_S50Halt();
            }

            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                byte[] tmp = new byte[2];

                return M100_CPUAPDU((byte)channel, length, pBuf, tmp, rspBuf, rspBufLen);
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        ret = tt.pboc_readiccardNum(iccidLen, iccid);
        return ret;
    }

    /**
     * Registers the same contact callbacks as M100_ReadICCardNum and forwards to pboc_get55data,
     * passing a fresh 200-byte scratch array together with the caller's buffers and algorithmType.
     */
    public synchronized int M100_PBOCGet55FieldData(byte type, byte[] outDate, int[] outDateLen,
                                                    byte[] inDate, int[] inDateLen, byte[] algorithmType) {
        int ret = -1;
        byte[] inDate1 = new byte[200];

        ttce tt = new ttce();
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                byte[] tmp = new byte[2];
                return M100_CpuCardColdReset(tmp, ATR, ATRLen);
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                return M100_CpuCardPowerOff();
            }

            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                return M100_CPUT0APDU(length, pBuf, rspBuf, rspBufLen);
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        ret = tt.pboc_get55data(type, inDate1, algorithmType, outDate, outDateLen, inDate, inDateLen);
        return ret;
    }

    /**
     * Form of M100_PBOCGet55FieldData that uses the same callbacks as M100_CPUTypeAReadICCardNum;
     * algorithmType is a local two-byte zero array instead of a caller argument.
     */
    public synchronized int M100_TypeAPBOCGet55FieldData(byte type, byte[] outDate, int[] outDateLen,
                                                    byte[] inDate, int[] inDateLen) {
        int ret = -1;
        byte[] inDate1 = new byte[200];
        byte[] algorithmType = new byte[2];

        ttce tt = new ttce();
        CallBackInterface apduCallBack = new CallBackInterface() {
            public int Apdu_PowerOn(byte[] ATR, byte[] ATRLen) {
                return M100_CPUCardPowerOn(ATR);
            }

            public int Apdu_Authentication(String secret) {
                return 0;
            }

            public int Apdu_PowerOff() {
                return M100_S50Halt();
            }

            public int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen) {
                byte[] tmp = new byte[2];

                return M100_CPUAPDU((byte)channel, length, pBuf, tmp, rspBuf, rspBufLen);
            }
        };
        tt.TTCE_registEvent(apduCallBack);

        ret = tt.pboc_get55data(type, inDate1, algorithmType, outDate, outDateLen, inDate, inDateLen);
        return ret;
    }

    /**
     * Maps a result code to text: language 0 selects Chinese and any other value selects English.
     * Positive values are the reader's error bytes from reply index 6; negative ones are the host
     * codes defined above. Codes not listed, including the 0x100-based codes of the 0x48 commands,
     * give an empty string in Chinese and "Undefine Error Code" in English.
     */
    public synchronized String ErrorCode(int ErrorCode, int language) {
        String strError = "";
        if (language == 0) {
            switch (ErrorCode) {
                case 0:
                    strError = "未定义的命令";
                    break;
                case 1:
                    strError = "命令参数错误";
                    break;
                case 2:
                    strError = "命令数据错误";
                    break;
                case 3:
                    strError = "命令不能执行";
                    break;
                case 4:
                    strError = "命令执行失败";
                    break;
                case 5:
                    strError = "电源错误，过高>13v";
                    break;
                case 6:
                    strError = "电源错误，过低<10v";
                    break;
                case 7:
                    strError = "主电源过低或不存在";
                    break;
                case 8:
                    strError = "传感器异常";
                    break;
                case 10:
                    strError = "卡片堵塞";
                    break;
                case 11:
                    strError = "打开闸门失败";
                    break;
                case 12:
                    strError = "卡片异常，有长卡";
                    break;
                case 13:
                    strError = "卡片异常，有短卡";
                    break;
                case 14:
                    strError = "后进卡超时";
                    break;
                case 33:
                    strError = "CPU卡复位失败";
                    break;
                case 34:
                    strError = "T=0的CPU卡片命令执行失败";
                    break;
                case 35:
                    strError = "T=1的CPU卡片容量请求失败";
                    break;
                case 36:
                    strError = "T=1的CPU卡片命令执行失败";
                    break;
                case 48:
                    strError = "SAM卡片复位失败";
                    break;
                case 49:
                    strError = "T=0的SAM卡命令执行失败";
                    break;
                case 50:
                    strError = "T=1的SAM卡容量请求失败";
                    break;
                case 51:
                    strError = "T=1的SAM卡命令执行失败";
                    break;
                case 64:
                    strError = "射频卡位置无卡,射频卡的操作命令不能执行";
                    break;
                case 65:
                    strError = "寻卡失败";
                    break;
                case 66:
                    strError = "读序列号失败";
                    break;
                case 67:
                    strError = "验证密码错误";
                    break;
                case 68:
                    strError = "选择卡片错误";
                    break;
                case 69:
                    strError = "读数据失败";
                    break;
                case 70:
                    strError = "写数据失败";
                    break;
                case 73:
                    strError = "增值失败";
                    break;
                case 74:
                    strError = "减值失败";
                    break;
                case 80:
                    strError = "IC卡位置无卡片，IC卡命令不能执行";
                    break;
                case 81:
                    strError = "AT24系列卡读数据失败";
                    break;
                case 82:
                    strError = "AT24系列卡写数据失败";
                    break;
                case 83:
                    strError = "AT45DB041卡片复位失败";
                    break;
                case 86:
                    strError = "AT88S1608卡片复位失败";
                    break;
                case 87:
                    strError = "AT88S1608卡片密码校验错误";
                    break;
                case 88:
                    strError = "AT88S1608卡片读数据错误";
                    break;
                case 89:
                    strError = "AT88S1608卡片写数据错误";
                    break;
                case 90:
                    strError = "AT88S1608卡片写熔丝错误";
                    break;
                case 91:
                    strError = "AT88S1608卡片初始化认证错误";
                    break;
                case 92:
                    strError = "AT88S1608卡片校验认证错误";
                    break;
                case 93:
                    strError = "AT88S102卡片复位错误";
                    break;
                case 94:
                    strError = "AT88S102卡片校验密码错误";
                    break;
                case 95:
                    strError = "AT88S102卡片报销";
                    break;
                case 96:
                    strError = "AT88S102擦拭操作失败";
                    break;
                case 97:
                    strError = "AT88S102写操作失败";
                    break;
                case 98:
                    strError = "AT88S102设置密码错误";
                    break;
                case 99:
                    strError = "AT88S1604复位错误";
                    break;
                case 100:
                    strError = "AT88S1604校验密码错误";
                    break;
                case 101:
                    strError = "AT88S1604卡片报销";
                    break;
                case 102:
                    strError = "AT88S1604擦除错误";
                    break;
                case 103:
                    strError = "AT88S1604写错误";
                    break;
                case 104:
                    strError = "AT88S1604读错误";
                    break;
                case 105:
                    strError = "SLE4442复位错误";
                    break;
                case 106:
                    strError = "SLE4442卡片报销";
                    break;
                case 107:
                    strError = "SLE4442卡片密码错误";
                    break;
                case 112:
                    strError = "SLE4428复位失败";
                    break;
                case 113:
                    strError = "SLE4428卡片报销";
                    break;
                case 114:
                    strError = "SLE4428卡片密码校验错误";
                    break;
                case 115:
                    strError = "SLE4428设置密码错误";
                    break;
                case 128:
                    strError = "卡片离开射频位置";
                    break;
                case 129:
                    strError = "卡片不支持CID";
                    break;
                case 176:
                    strError = "APDU命令操作失败";
                    break;
                case -101:
                    strError = "串口打开错误";
                    break;
                case -102:
                    strError = "串口参数设置错误";
                    break;
                case -103:
                    strError = "串口读取数据错误";
                    break;
                case -104:
                    strError = "串口读取数据长度错误";
                    break;
                case -105:
                    strError = "串口关闭错误";
                    break;
                case -106:
                    strError = "串口写入单个字节错误";
                    break;
                case -107:
                    strError = "串口写入多个字节错误";
                    break;
                case -120:
                    strError = "ACK验证错误";
                    break;
                case -121:
                    strError = "STX验证错误";
                    break;
                case -122:
                    strError = "无权限操作串口";
                    break;
                case -123:
                    strError = "APDU命令执行时未成功";
                    break;
                case -124:
                    strError = "错误卡类型";
                    break;
                case -200:
                    strError = "参数错误";
                    break;
                // -999 and -998 map to empty text here; the English switch has no case for them,
                // so they fall to its default.
                case -999:
                    strError = "";
                    break;
                case -998:
                    strError = "";
                    break;
                case -3:
                    strError = "进卡超时";
                    break;
                case -1:
                    strError = "一般错误";
                    break;
            }
        } else {
            switch (ErrorCode) {
                case 0:
                    strError = "Undefine Command";
                    break;
                case 1:
                    strError = "Command Parameter Error";
                    break;
                case 2:
                    strError = "Command Data Error";
                    break;
                case 3:
                    strError = "Command Do not Excute";
                    break;
                case 4:
                    strError = "Command Excute Failed";
                    break;
                case 5:
                    strError = "Undefine Command";
                    break;
                case 6:
                    strError = "Power Error, Vlotage is exceed 13V";
                    break;
                case 7:
                    strError = "Power Error, Vlotage is less than 10V";
                    break;
                case 8:
                    strError = "Sensor Error";
                    break;
                case 10:
                    strError = "Card jam";
                    break;
                case 11:
                    strError = "Open the valve failure";
                    break;
                case 12:
                    strError = "Card Error,have long Card";
                    break;
                case 13:
                    strError = "Card Error,have short Card";
                    break;
                case 14:
                    strError = "Back Enter Card TimeOut";
                    break;
                case 33:
                    strError = "CPU Card Reset Failed";
                    break;
                case 34:
                    strError = "T=0 CPU Card Command Excute Failed";
                    break;
                case 35:
                    strError = "T=1 CPU Card request Memory Failed";
                    break;
                case 36:
                    strError = "T=1 CPU Card Command Excute Failed";
                    break;
                case 48:
                    strError = "SAM Card Reset Failed";
                    break;
                case 49:
                    strError = "T=0 SAM Card Command Excute Failed";
                    break;
                case 50:
                    strError = "T=1 SAM Card request Memory Failed";
                    break;
                case 51:
                    strError = "T=1 SAM Card Command Excute Failed";
                    break;
                case 64:
                    strError = "No Card in RF Position,RF Option Command  Do not Excute";
                    break;
                case 65:
                    strError = "Detect Card Failed";
                    break;
                case 66:
                    strError = "Get Card ID Failed";
                    break;
                case 67:
                    strError = "Verify PassWord Failed";
                    break;
                case 68:
                    strError = "Choose Card Error";
                    break;
                case 69:
                    strError = "Read Data Failed";
                    break;
                case 70:
                    strError = "Write Data Failed";
                    break;
                case 73:
                    strError = "Increase Value Failed";
                    break;
                case 74:
                    strError = "Decrease Value Failed";
                    break;
                case 80:
                    strError = "IC Card Position have no Card，IC Card Command Do not Excute";
                    break;
                case 81:
                    strError = "AT24 Type Card Read Data Failed";
                    break;
                case 82:
                    strError = "AT24 Type Card Write Data Failed";
                    break;
                case 83:
                    strError = "AT45DB041 Card Reset Failed";
                    break;
                case 86:
                    strError = "AT88S1608 Card Reset Failed";
                    break;
                case 87:
                    strError = "AT88S1608 Card Verify PassWord Error";
                    break;
                case 88:
                    strError = "AT88S1608 Card Read Data Error";
                    break;
                case 89:
                    strError = "AT88S1608 Card Write Data Error";
                    break;
                case 90:
                    strError = "AT88S1608 Card Write Fuse Error";
                    break;
                case 91:
                    strError = "AT88S1608 Card Initialization Verify Error";
                    break;
                case 92:
                    strError = "AT88S1608 Card Verify Authentication Error";
                    break;
                case 93:
                    strError = "AT88S102 Card Reset Error";
                    break;
                case 94:
                    strError = "AT88S102 Card Verify PassWord Error";
                    break;
                case 95:
                    strError = "AT88S102 Card Damage";
                    break;
                case 96:
                    strError = "AT88S102 Card Erase Option Failed";
                    break;
                case 97:
                    strError = "AT88S102 Card Write Option Failed";
                    break;
                case 98:
                    strError = "AT88S102 Card Set PassWord Error";
                    break;
                case 99:
                    strError = "AT88S1604 Card Reset Error";
                    break;
                case 100:
                    strError = "AT88S1604 Card Verify PassWord Error";
                    break;
                case 101:
                    strError = "AT88S1604 Card Damage";
                    break;
                case 102:
                    strError = "AT88S1604 Card Erase Option Failed";
                    break;
                case 103:
                    strError = "AT88S1604 Card Write Option Failed";
                    break;
                case 104:
                    strError = "AT88S1604 Card Read Option Failed";
                    break;
                case 105:
                    strError = "SLE4442 Card Reset Error";
                    break;
                case 106:
                    strError = "SLE4442 Card Damage";
                    break;
                case 107:
                    strError = "SLE4442 Card PassWord Error";
                    break;
                case 112:
                    strError = "SLE4428 Card Reset Error";
                    break;
                case 113:
                    strError = "SLE4428 Card Damage";
                    break;
                case 114:
                    strError = "SLE4428 Card Verify PassWord Error";
                    break;
                case 115:
                    strError = "SLE4428 Card Set PassWord Error";
                    break;
                case 128:
                    strError = "Card leave RF Position";
                    break;
                case 129:
                    strError = "No Suuport CID";
                    break;
                case -122:
                    strError = "Have No Right Option Serial";
                    break;
                case -121:
                    strError = "STX Check Error";
                    break;
                case -120:
                    strError = "ACK Check Error";
                    break;
                case -101:
                    strError = "Open Serial Error";
                    break;
                case -102:
                    strError = "Set Serial Parameter Error";
                    break;
                case -103:
                    strError = "Read Data Error";
                    break;
                case -104:
                    strError = "Read Data length Error";
                    break;
                case -105:
                    strError = "Close Serial Error";
                    break;
                case -106:
                    strError = "Write one byte Error";
                    break;
                case -107:
                    strError = "Write data Error";
                    break;
                case -123:
                    strError = "APDU CMD Excute Failed";
                    break;
                case -124:
                    strError = "Wrong Card Type";
                    break;
                case -200:
                    strError = "Bad Parameter";
                    break;
                case -1:
                    strError = "Parameter Error";
                    break;
                default:
                    strError = "Undefine Error Code";
                    break;
            }
        }
        return strError;
    }

    /**
     * Two upper-case hex digits for the byte, padded with a leading zero; the output is identical
     * to ByteToString.
     */
    public static String HexToStr(byte b) {
        String result = Integer.toHexString((b & 0XFF));
        if (result.length() == 1)
            result = '0' + result;
        result = result.toUpperCase();
        return result;
    }

    /**
     * Hex dump of the first len bytes, each followed by a space; for example, {0x0A, (byte)0xFF}
     * with len 2 gives "0A FF ". len must not exceed buff.length.
     */
    public static String ByteArrayToString(byte[] buff, int len) {
        String str = "";
        for (int i = 0; i < len; i++) {
            String temp = Integer.toHexString(buff[i] & 0xff);
            if (temp.length() == 1)
                temp = '0' + temp;
            temp = temp.toUpperCase();
            str += temp + " ";
        }
        return str;
    }


}
