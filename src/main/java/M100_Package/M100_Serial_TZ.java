package M100_Package;

import android_lhserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

/**
 * All port state is static, so every instance shares one open port and one ReadTimeout. Outgoing
 * frames are STX, a 2-byte big-endian length, the payload starting with the command byte, ETX,
 * then the XOR byte.
 */
public class M100_Serial_TZ {
	private static SerialPort open_Serial;
	private static InputStream mInputStream;
	private static OutputStream mOutputStream;
	static byte[] RandData = new byte[100];

	static byte STX = (byte) 0x02;
	static int OK = 0;
	static int PAC_ADDRESS = 0x3FD;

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
	static int APDUCMDFAILED = -123;
	static int Bad_Parameter = -200;
	static byte ENQ = 0x05;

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
	static int ReadTimeout = 200;
	static int ReadACKTimeout = 1200;
	static int ReadNAKTimeout = 1200;

	static int ACK = 0x06;
	static int NAK = 0x15;
	static int CAN = 0x18;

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
	static int TAG_CARD_AID = 0x4F;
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
	static int TAG_PDOL = 0x9F38;
	static int TAG_PIN_TRY_COUNTER = 0x9F17;
	static int TAG_POS_ENTRY_MODE = 0x9F39;
	static int TAG_RESPONSE_TEMPLATE_1 = 0x80;
	static int TAG_RESPONSE_TEMPLATE_2 = 0x77;
	static int TAG_SDA_LIST = 0x9F4A;
	static int TAG_SERVICE_CODE = 0x5F30;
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
	private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0";
	private static int UserTime = 0x58;

	static int CDOLlength;
	static byte MeoneyType;
	static boolean TeZhiVersion;
	static int Track_2length;
	static int len10;
	static byte[] Data_95 = new byte[20];
	static byte[] timearray = new byte[20];
	static byte[] CDOL1_Data = new byte[100];
	static byte[] Track_2Data = new byte[100];
	static byte[] AIP = new byte[4];
	static byte[] Data_7C = new byte[2];
	static byte[] PBOC_5F34 = new byte[10];
	static byte[] PBOC_5F24 = new byte[10];
	static byte[] PBOC_9B02 = new byte[3];

	// 不做任何操作，直接返回 OK
	public static int OpenSerial(String path, int baudrate, int flags) throws SecurityException, IOException,
			InvalidParameterException {
		return OK;
	}

	/**
	 * Replaces the static port and streams used by every send and receive helper. Flags are always
	 * 0.
	 */
	public static void open(String path, int baudrate) throws SecurityException, IOException,
			InvalidParameterException {
		open_Serial = new SerialPort(new File(path), baudrate, 0);
		mOutputStream = open_Serial.getOutputStream();
		mInputStream = open_Serial.getInputStream();
	}

	private static void CopyArray(byte[] Dstarray, int Dstpos, byte[] Srcarray, int Srcpos, int len) {
		// A negative len is taken as an unsigned byte value, so -56 copies 200 bytes. Lengths
		// above 255 must be passed as non-negative ints.
		if (len < 0) {
			len = len + 0x100;
		}

		for (int i = 0; i < len; i++)
			Dstarray[Dstpos + i] = Srcarray[Srcpos + i];
	}

	private static void InitArray(byte[] Srcarray) {
		for (int i = 0; i < Srcarray.length; i++) {
			Srcarray[i] = 0x00;
		}
	}

	/**
	 * Always returns two uppercase hex digits, for example (byte)0x0A gives "0A" and (byte)-1
	 * gives "FF".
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

	private static int SendByte(byte data) {
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;

		try {
			// Bytes already waiting are read and discarded before writing, so the next read starts
			// with the reply to this send rather than leftovers.
			mOutputStream.flush();
			int Avail = mInputStream.available();
			if (Avail > 0) {
				Avail += 2048;
				byte[] readData = new byte[Avail];
				mInputStream.read(readData, 0, Avail);
			}

			mOutputStream.write(data);
			System.out.println("TX:" + ByteToString(data));

		} catch (IOException e) {
			e.printStackTrace();
		}

		return OK;
	}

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
			// As in SendByte, pending input is discarded so the reply read afterwards belongs to
			// this frame.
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
		}

		return OK;
	}

	private static int ReceiveByte(byte[] data) {
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;
		int i = 0;
		try {
			// Polls 21 times with 100 ms between polls, about 2.1 s, before giving up.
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
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return OK;
	}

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
				// Waits until the whole requested length is queued, not just part of it. Each poll
				// sleeps 10 ms, so the limit is about ReadTimeout × 10 ms; the default of 200
				// gives about 2 s.
				if (mInputStream.available() >= len) {
					bytesread = 0;
					count = 0;

					// 最多读取 6 次
					while (bytesread < len) {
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

			if (i > ReadTimeout)
				return Bad_ReceiveData_ReadFile;

		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return OK;
	}

	private static int InQueCount() {
		try {
			return mInputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	private static byte CalXOR(byte[] data, int len) {
		int i;
		byte XOR = 0;
		for (i = 0; i < len; i++)
			XOR ^= data[i];
		return XOR;
	}

	/**
	 * Runs after a command frame has been sent. It expects ACK (NAK returns -11), answers with
	 * ENQ, then reads the STX and length header and the rest of the frame. RecvData receives the
	 * whole frame from STX on and must hold length field + 5 bytes; RecvLen[0] gets that count.
	 */
	private static int CommandEX(byte[] RecvData, int[] RecvLen) {
		int status;
		byte[] buffer = new byte[500];
		if (mInputStream == null)
			return Bad_CommOpen;

		if (mOutputStream == null)
			return Bad_CommOpen;

		// ReadTimeout is a shared static that ReceiveData uses as its poll count at 10 ms per
		// poll, so 1200 allows about 12 s for the ACK. CommandReceiveJUD never sets it and
		// inherits whatever value was left here.
		ReadTimeout = ReadACKTimeout;
		status = ReceiveData(buffer, 1);
		if (status != OK)
			return status;

		if (buffer[0] == NAK)
			return -11;

		if (buffer[0] != ACK)
			return Bad_CheckAck;
		status = SendByte(ENQ);
		if (status != OK) {
			return status;
		}

		try {
			Thread.sleep(30);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		ReadTimeout = ReadNAKTimeout;
		status = ReceiveData(buffer, 3);
		if (status != OK)
			return status;

		if (buffer[0] != STX)
			return Bad_CheckSTX;

		int msgLen = 0;
		if ((buffer[1] < 0) && (buffer[2] >= 0)) {
			// Rebuilds the length as an unsigned big-endian 16-bit value from two signed bytes,
			// adding 256 to whichever byte is negative. Example: bytes 0x01 and 0x80 (-128) give
			// 256*1 + 256 - 128 = 384, which is 0x0180.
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

		// Two more bytes follow the payload; in the frames this class sends they are ETX and the
		// XOR byte. The 3-byte header is read separately, so RecvLen ends up as length field + 5.
		msgLen = msgLen + 2;
		// Rejects a frame that would not fit the 500-byte buffer or the caller's array before any
		// of its payload is read.
		if (msgLen > buffer.length || msgLen + 3 > RecvData.length)
			return Bad_ReceiveData_Len;

		CopyArray(RecvData, 0, buffer, 0, 3);

		ReadTimeout = ReadNAKTimeout;
		status = ReceiveData(buffer, msgLen);
		if (status != OK)
			return status;

		CopyArray(RecvData, 3, buffer, 0, msgLen);
		RecvLen[0] = msgLen + 3;

		return OK;

	}

	/**
	 * Uses the same ACK and ENQ exchange as CommandEX but does not check for NAK. usetime is in
	 * milliseconds; 0 means waiting with no limit until more than three bytes are queued.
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

			// Spins without sleeping until more than 3 bytes are queued or usetime ms have passed.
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

				while (InQueCount() <= 0 && i < 10) {
					i++;
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				status= ReceiveData(buffer,1);
				if(status!=OK)
				{
					return status;
				}
				if(buffer[0] != ACK){
					return Bad_CheckAck; 
				}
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
	 * Opens at a fixed rate of 9600 baud.
	 */
	public static int M100_CommOpen(String lpszPortName) {
		int baudrate = 9600;
		try {
			open(lpszPortName, baudrate);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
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
		int status = OK;
		try {
			open(lpszPortName, BaudRate);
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
		return status;
	}

	/**************************************************************************************************
	 * @breif 关闭COM口
	 * @return 返回 OK
	 ****************************************************************************************************/
	public synchronized int M100_CommClose() {
		// Requires a port opened through open or one of the M100_CommOpen methods; open_Serial is
		// null after a close.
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
			// Only these six rates are accepted, mapped in order to codes 0x30 to 0x35. Only the
			// module's rate changes here; the host port keeps the rate it was opened with.
			return ERR;
		}
		PacketData[0] = STX;
		PacketData[1] = 0x00;
		PacketData[2] = 0x02; // 长度
		PacketData[3] = 0x46; // 命令字
		PacketData[4] = Baud;
		PacketData[5] = 0x03;
		// Byte 6 is still zero when the XOR runs, so the checksum covers bytes 0 to 5 only.
		PacketData[6] = CalXOR(PacketData, 7);

		SendData(PacketData, 7);

		status = CommandEX(TmpData, Tmplen);
		if (status != OK)
			return status;

		// Byte 4 of the reply must echo the command byte. Byte 3 set to 'P' means success; any
		// other value returns byte 6 as the module's error code.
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
		// Byte 6 is still zero here, so the XOR covers bytes 0 to 5 only.
		PacketData[6] = CalXOR(PacketData, 7);

		SendData(PacketData, 7);

		status = CommandEX(TmpData, Tmplen);
		if (status != OK)
			return status;

		if (TmpData[4] != PacketData[3])											
			return (ERR);

		if ((TmpData[3] != 'P'))													
			return (TmpData[6]);

		// Skips the 3-byte header and the first 3 payload bytes, and leaves out the 2 trailing
		// bytes. Example: length field 0x0005 gives RecvLen 10, so 2 bytes are copied starting at
		// index 6. ResetMessage must be at least that long.
		for (int i = 0; i < Tmplen[0] - 6 - 2; i++)									
													
		{
			ResetMessage[i] = TmpData[6 + i];
		}
		return (OK);

	}

}
