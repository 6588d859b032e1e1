package M100_Package;

import android.text.format.Time;

import android_ttceserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.Random;

// Command frames: STX, 2-byte length, command bytes, ETX, XOR checksum.
// A reply echoes the command in byte 4 and carries 'P' (80) in byte 3 on success.
/**
 * Static helpers that each build one command frame, send it with SendData and read the reply with
 * CommandEX. The request frame is: byte 0 STX (0x02), bytes 1-2 data length (high, low), byte 3
 * address, byte 4 command, then parameters, then 0x03 and a checksum from CalXOR. In a reply, byte
 * 3 is the status ('P' = 0x50 on success), byte 4 echoes request byte 3, and data or an error code
 * starts at byte 6.
 */
/**
 * Each method builds one command frame (STX, LenH, LenL, CMD, parameters, 0x03, then a check
 * byte), sends it and reads one reply. Reply byte [3] is 'P' on success, and [4] echoes CMD.
 * Results come back through one-element arrays.
 */
/**
 * Card-reader helpers that send APDUs and check the two-byte ISO 7816 status word. 0x90 0x00 is
 * success. Every method returns OK (0), one of the two failure codes below, or the non-zero code
 * from the transport call unchanged.
 */
/**
 * Every step keeps its results in static fields. The steps of one card session must run in order
 * (options, records, generate AC, field 55), and two sessions must not overlap.
 */
/**
 * Static helpers for reading PBOC card data through the reader. All state lives in static fields
 * shared by every caller, so two calls running at once would overwrite each other's MeoneyType and
 * track-2 values.
 */
class M100_Serial_old {
	static int	NOCARD										= 0x01;//无刷卡
	static int	ERRCARD										= 0x02;//非银行卡
	static int	ERRRDCARD									= 0x03;//读卡失败
	static int	ERRWRCARD									= 0x04;//写卡失败

	/**
	 * Only the first 4 bytes are used; they become tag 9F37 in field 55.
	 */
	static byte[]	RandData									= new byte[100];//随机数
	static byte[]	Data_95										= new byte[20];//TVR终端验证结果
	static byte[]	AIP											= new byte[4];//应用交互特征
	static byte[]	timearray									= new byte[20];//系统时间
	static byte[]	Data_7C										= new byte[2];
	static byte[]	PBOC_5F34									= new byte[10];//PAN SN
	static byte[]	PBOC_5F24									= new byte[10];//Only PBOC 卡片有效期
	static byte[]	PBOC_9B02									= new byte[3];//TVR
	static byte[] CDOL1_Data=new byte[100];//缓存CDOL1 
	static int		CDOLlength;
	static byte[]	Track_2Data									= new byte[100];//2磁道
	static int		Track_2length;
	/**
	 * Length of the issuer data after the 11 fixed bytes of the GENERATE AC template. It is set by
	 * the InitForLoad methods and read by both ReadIcTLV methods.
	 */
	static int		len10;
	static byte MeoneyType; //金额类型
	static boolean	TeZhiVersion;												//为真的时候是特制版本，需要特别处理
	/***************** 常量定义 ********************************/
	static byte		STX											= (byte) 0x02;
	static int		ETX											= (byte) 0x03;

	static byte		ENQ											= (byte) 0x05;
	static int		ACK											= (byte) 0x06;
	static byte		EOT											= (byte) 0x04;
	static int		NAK											= (byte) 0x15;
	static int		CAN											= (byte) 0x18;
	static int		US											= (byte) 0x1F;

    /**
     * OK is 0. ERR (-1) means the echo did not match, and in the magnetic-card reads also any
     * CommandEX failure. ERRMSG (8) is a malformed magnetic-card reply, and JINKA_TIMEOUT (-3)
     * comes only from M100_EnterCard. Device status bytes returned on a non-'P' reply share this
     * int range.
     */
	/**
	 * As an int this is -1. It is returned when the reply's byte 4 does not match request byte 3.
	 */
	static int		ERR											= -1;
	/**
	 * Zero means success, both from CommandEX and from these methods.
	 */
    /**
     * Never assigned here, so it keeps Java's default of 0. Every success check in this class
     * compares against it.
     */
	static int		OK											= 0;
	static int		UNKNOWCARD									= 12;										//未知银行卡

	static int		JINKA_TIMEOUT								= -3;
	static int		ERRCARDLOCKED								= 7;										//密码认证失败分类
	static int		ERRCARDSEC									= 5;										//未验证
	static int		ERRCARDKEY									= 6;										//未获取输入密码


	static int		ERRFORMAT									= 10;
	static int		ERROVERFLOW									= 11;
	static int		ERRMSG										= 8;
	static int		ERRRFCARD									= 9;						//RF CARD
	static int		ERRCARDPOSITION								= 0x0e;

	static int		Bad_CommOpen								= -101;
	static int		Bad_CommSet									= -102;
	static int		Bad_ReceiveData_ReadFile					= -103;
	static int		Bad_ReceiveData_Len							= -104;
	static int		Bad_CommClose								= -105;
	static int		Bad_SendByte								= -106;
	static int		Bad_SendData_Len							= -107;
	static int		Bad_CheckAck								= -120;
	static int		Bad_CheckSTX								= -121;
	static int		Bad_HaveNoRight								= -122;										//不具有此操作权限

    /**
     * The failure codes are -123 for a failing status word and -124 for a wrong card type. Keep
     * them distinct from OK and from the transport's own codes.
     */
	static int		APDUCMDFAILED								= -123;
	static int		APDUCMDFAILED_WrongCardType					= -124;
	static int		Bad_CommQueue								= -998;										//用于判断返回指令时超时
	static int		Bad_CommTimeouts							= -999;										//用于判断返回指令时超时
	/**
	 * Bad_Parameter lies outside -128..127, so it can never be confused with a device status byte,
	 * which callers get sign-extended.
	 */
	static int		Bad_Parameter								= -200;
	/**
	 * Measured in ReceiveData polls of 10 ms, so 200 is about 2 s.
	 */
	static int		ReadTimeout									= 200;
	static int		ReadACKTimeout								= 1200;
	static int		ReadNAKTimeout								= 1200;

    // Remaining uses; once exhausted the PBOC read returns OK without touching the card
	private static int		UserTime									= 88;
	static int		PAC_ADDRESS									= 0x03FD;
	//EMV Tag Lib
	static int		TAG_RESPONSE_TEMPLATE_1						= 0x80;									//EMV Decode 80
	static int		TAG_SFI										= 0x88;									//EMV Decode 88
	static int		TAG_AIP										= 0x82;									//EMV Decode 82
	static int		TAG_ISSUER_SCRIPT_COMMAND					= 0x86;
	static int		TAG_AFL										= 0x94;
	static int		TAG_AMOUNT_AUTHORISED_NUMERIC				= 0x9F02;								//EMV Decode 9F02
	static int		TAG_AMOUNT_OTHER_NUMERIC					= 0x9F03;									//EMV Decode 9F03
	static int		TAG_TERMINAL_COUNTRY_CODE					= 0x9F1A;									//EMV Decode 9F1A
	static int		TAG_TRANSACTION_CURRENCY_CODE				= 0x5F2A;
	static int		TAG_TRANSACTION_CURRENCY_EXPONENT			= 0x5F36;									//EMV Decode 5F36
	static int		TAG_IFD_SEQUENCE_NUMBER						= 0x9F1E;
	static int		TAG_COMMAND_TEMPLATE						= 0x83;
	static int		TAG_TERMINAL_CAPABILITIES					= 0x9F33;									//EMV Decode 9F33
	static int		TAG_CVM_RESULTS								= 0x9F34;									//EMV Decode 9F34
	static int		TAG_TERMINAL_TYPE							= 0x9F35;									//EMV Decode 9F35
	static int		TAG_ADDITIONAL_TERMINAL_CAPABILITIES		= 0x9F40;							//EMV Decode 9F40
	//PBOC 标签
	static int		TAG_AUTHORISATION_RESPONSE_CODE				= 0x8A;
	static int		TAG_DF_NAME									= 0x84;									//EMV Decode 84
	static int		TAG_APPLICATION_LABEL						= 0x50;									//EMV Decode 50
	static int		TAG_APPLICATION_PREFERRED_NAME				= 0x9F12;
	static int		TAG_ISSUER_COUNTRY_CODE						= 0x5F28;
	static int		TAG_LANGUAGE_PREFERENCE						= 0x5F2D;
	static int		TAG_DDF_NAME								= 0x9D;
	static int		TAG_APPLICATION_PRIORITY_INDICATOR			= 0x87;
	static int		TAG_AUTHORISATION_CODE						= 0x89;									//EMV Decode 89
	static int		TAG_ISSUER_AUTHENTICATION_DATA				= 0x91;
	static int		TAG_ISSUER_PUBLIC_KEY_CERTIFICATE			= 0x90;
	static int		TAG_ISSUER_PUBLIC_KEY_REMAINDER				= 0x92;
	static int		TAG_ISSUER_PUBLIC_KEY_EXPONENT				= 0x9F32;
	static int		TAG_ISSUER_URL								= 0x5F50;

	static int		TAG_FCI_ISSUER_DATA							= 0xBF0C;
	static int		TAG_CID										= 0x9F27;									//PBOC 9F27
	static int		TAG_APPLICATION_CRYPTOGRAM					= 0x9F26;									//PBOC 9F26
	static int		TAG_TVR										= 0x95;
	static int		TAG_TRANSACTION_TYPE						= 0x9C;
	static int		TAG_AMOUNT_REFERENCE_CURRENCY				= 0x9F3A;
	static int		TAG_APP_CURRENCY_CODE						= 0x9F42;
	static int		TAG_APP_CURRENCY_EXPONENT					= 0x9F44;
	static int		TAG_UNPREDICTABLE_NUMBER					= 0x9F37;
	static int		TAG_PDOL									= 0x9F38;
	static int		TAG_POS_ENTRY_MODE							= 0x9F39;
	static int		TAG_TRANS_REFERENCE_CURRENCY_CODE			= 0x9F3C;
	static int		TAG_TRANS_REFERENCE_CURRENCY_EXPONENT		= 0x9F3D;
	static int TAG_ATC = 0x9F36;//应用交易计数器
	static int		TAG_CDOL1									= 0x8C;
	static int		TAG_CDOL2									= 0x8D;
	static int		TAG_TDOL									= 0x97;
	static int		TAG_ISSUER_CODE_TABLE_INDEX					= 0x9F11;
	static int		TAG_APPLICATION_USAGE_CONTROL				= 0x9F07;
	static int		TAG_ISSUER_APPLICATION_DATA					= 0x9F10;
	static int		TAG_ONLINE_IAC								= 0x9F0F;
	static int		TAG_DENIAL_IAC								= 0x9F0E;
	static int		TAG_DEFAULT_IAC								= 0x9F0D;
	static int		TAG_ICC_DYNAMIC_NUMBER						= 0x9F4C;
	static int		TAG_ICC_PUBLIC_KEY_CERTIFICATE				= 0x9F46;
	static int		TAG_ICC_PUBLIC_KEY_EXPONENT					= 0x9F47;
	static int		TAG_ICC_PUBLIC_KEY_REMAINDER				= 0x9F48;
	static int		TAG_SIGNED_DYNAMIC_APP_DATA					= 0x9F4B;
	static int		TAG_SDA_LIST								= 0x9F4A;
	static int		TAG_DDOL									= 0x9F49;

	static int		TAG_ACQUIRER_ID								= 0x9F01;
	static int		TAG_MERCHANT_CATEGORY_CODE					= 0x9F15;
	static int		TAG_MERCHANT_ID								= 0x9F16;
	static int		TAG_TERMINAL_FLOOR_LIMIT					= 0x9F1B;
	static int		TAG_LAST_ONLINE_ATC							= 0x9F13;
	static int		TAG_LCOL									= 0x9F14;
	static int		TAG_UCOL									= 0x9F23;
	static int		TAG_PIN_TRY_COUNTER							= 0x9F17;
	static int		TAG_TERMINAL_ID								= 0x9F1C;

	static int		TAG_ICC_APPLICATION_VERSION					= 0x9F08;
	static int		TAG_APPLICATION_EXPIRATION_DATE				= 0x5F24;
	static int		TAG_APPLICATION_EFFECTIVE_DATE				= 0x5F25;
	static int		TAG_CARDHOLDER_NAME							= 0x5F20;
	static int		TAG_CARDHOLDER_NAME_EXTENDED				= 0x9F0B;
	static int		TAG_CVM_LIST								= 0x8E;
	static int		TAG_DIRECTORY_TEMPALTE						= 0x73;
	static int		TAG_FCI_PROPRIETARY_TEMPLATE				= 0xA5;
	static int		TAG_FCI_TEMPLATE							= 0x6F;
	static int		TAG_MERCHANT_NAME_AND_LOCATION				= 0x9F4E;
	static int		TAG_LOG_ENTRY								= 0x9F4D;
	static int		TAG_LOG_FORMAT								= 0x9F4F;
	static int		TAG_PAN										= 0x5A;
	static int		TAG_PAN_SEQUENCE_NUMBER						= 0x5F34;
	static int		TAG_SERVICE_CODE							= 0x5F30;
	static int		TAG_BIC										= 0x5F54;
	static int		TAG_ISSUER_COUNTRY_CODE_2					= 0x5F55;
	static int		TAG_ISSUER_COUNTRY_CODE_3					= 0x5F56;
	static int		TAG_SYS_DIRECTORY_RECORD					= 0x70;
	static int		TAG_IBAN									= 0x5F53;
	static int		TAG_IIN										= 0x42;
	static int		TAG_APPLICATION_DISCRETIONARY_DATA			= 0x9F05;
	static int		TAG_DATA_AUTHENTICATION_CODE				= 0x9F45;

	static int		TAG_ISSUERSCRIPTRESULT						= 0xDF31;

	//Track Data
	static int		TAG_TRACK1_DISCRETIONARY_DATA				= 0x9F1F;
	static int		TAG_TRACK2_DATA								= 0x57;
	//EC Tag
	static int		TAG_RESPONSE_TEMPLATE_2						= 0x77;									//EMV Decode 77
	static int		TAG_ACCOUNT_TYPE							= 0x5F57;									//EMV Decode 5F57
	static int		TAG_EC_ResetThreshold						= 0x9F6D;
	static int		TAG_EC_BalanceLimit							= 0x9F77;
	static int		TAG_EC_IssuerAC								= 0x9f74;
	static int		TAG_EC_Single_TransLimit					= 0x9f78;
	static int		TAG_EC_TerminalTransLimit					= 0x9f7b;
	static int		TAG_EC_TSI									= 0x9f7a;
	static int		TAG_EC_Balance								= 0x9F79;

	static int		TAG_TRANSACTION_DATE						= 0x9A;
	static int		TAG_TSI										= 0x9B;
	static int		TAG_TRANSACTION_TIME						= 0x9F21;
	static int		TAG_TERMINAL_CA_PUBLIC_KEY_INDEX			= 0x9F22;
	static int		TAG_TRANSACTION_SEQUENCE_COUNTER			= 0x9F41;
	static int		TAG_TC_HASH_VALUE							= 0x98;
	static int		TAG_TRANSACTION_PIN_DATA					= 0x99;
	static int		TAG_TERMINAL_APPLICATION_VERSION			= 0x9F09;

	static int		TAG_ICC_CA_PUBLIC_KEY_INDEX					= 0x8f;
	static int		TAG_SIGNED_STATIC_APP_DATA					= 0x93;

	static int		TAG_APPLICATION_TEMPLATE					= 0x61;
	static int		TAG_CARD_AID								= 0x4f;

	static int		TAG_ISSUER_SCRIPT_TEMPLATE_1				= 0x71;
	static int		TAG_ISSUER_SCRIPT_TEMPLATE_2				= 0x72;
	static int		TAG_ISSUER_SCRIPT_ID						= 0x9F18;

	static int		TAG_TERMINAL_AID							= 0x9F06;

	private static String	VERSION										= "M100_Serial_Dll_Andriod_V2.0.0";

	private static SerialPort	open_Serial;
	private static InputStream	mInputStream;
	private static OutputStream	mOutputStream;

	public static int OpenSerial(String Port, int Baud, int Vid)
			throws SecurityException, IOException,
			InvalidParameterException
		{
		return OK;
		}

	public static void open(String Port, int Baud) throws SecurityException, IOException, InvalidParameterException
		{
		if (open_Serial != null)
			{
			open_Serial.close();
			open_Serial = null;
			}
		open_Serial = new SerialPort(new File(Port), Baud, 0);
		mOutputStream = open_Serial.getOutputStream();
		mInputStream = open_Serial.getInputStream();
		}

	/**
	 * len may come from a signed byte, so a negative value is read as 0..255, e.g. -1 copies 255
	 * bytes.
	 */
	private static void CopyArray(byte[] target, int targetOffset, byte source[], int sourceOffset, int len)
		{
		if (len < 0)
			{
			len += 0x100;
			}
		for (int i = 0; i < len; i++)
			{
			target[targetOffset + i] = source[sourceOffset + i];
			}
		}

	private static void InitArray(byte[] arry)
		{
		for (int i = 0; i < arry.length; i++)
			{
			arry[i] = 0;
			}
		}

	/**
	 * The mask keeps negative bytes from sign-extending, so 0x9A gives "9A" rather than
	 * "ffffff9a". Single digits are zero-padded, e.g. 0x0A gives "0A".
	 */
	public static String ByteToString(byte szSrc)
		{
		String s = "";
		String tt = "";
		tt = Integer.toHexString(szSrc & 0xFF);
		if (tt.length() == 1)
			{
			tt = "0" + tt;
			}
		s = s + tt;
		s = (s + "").toUpperCase();
		return s;
		}

	/**
	 * Before writing, the output is flushed and any bytes already waiting are read and discarded,
	 * so a stale reply is not taken as the answer to this command.
	 */
	private static int SendByte(byte inputByte)
		{
		if (mInputStream == null || mOutputStream == null)
			{
			return Bad_CommOpen;
			}
		try
			{
			mOutputStream.flush();
			int count = mInputStream.available();
			if (count > 0)
				{
				byte[] tempBuf = new byte[count + 2048];
				mInputStream.read(tempBuf, 0, tempBuf.length);
				}
			mOutputStream.write(inputByte);
			System.out.println("TX:" + ByteToString(inputByte));
			} catch (IOException e)
			{
			e.printStackTrace();
			return Bad_SendByte;
			}
		return OK;
		}

	/**
	 * A negative length is treated as an unsigned byte count, e.g. -56 sends 200 bytes. Queued
	 * input is discarded before sending, as in SendByte.
	 */
	private static int SendData(byte[] SendData, int SendLenTemp)
		{
		if (mInputStream == null || mOutputStream == null)
			{
			return Bad_CommOpen;
			}
		try
			{
			if (SendLenTemp < 0)
				{
				SendLenTemp += 0x100;
				}
			mOutputStream.flush();
			int count = mInputStream.available();
			if (count > 0)
				{
				byte[] tempBuf = new byte[count + 2048];
				mInputStream.read(tempBuf, 0, tempBuf.length);
				}
			System.out.println("TX:");
			for (int i = 0; i < SendLenTemp; i++)
				{
				mOutputStream.write(SendData[i]);
				System.out.print(ByteToString(SendData[i]) + " ");
				}
			System.out.println("");
			} catch (IOException e)
			{
			e.printStackTrace();
			return Bad_SendData_Len;
			}
		return OK;
		}

	/**
	 * Polls every 100 ms and gives up after 21 empty polls, about 2.1 s. The byte is stored in
	 * RecBuf[0].
	 */
	private static int ReceiveByte(byte[] RecBuf)
		{
		if (mInputStream == null || mOutputStream == null)
			{
			return Bad_CommOpen;
			}
		int i = 0;
		try
			{
			while (true)
				{
				if (mInputStream.available() >= 1)
					{
					int readLength = mInputStream.read(RecBuf, 0, 1);
					if (readLength < 1)
						{
						return Bad_ReceiveData_ReadFile;
						}
					System.out.println("RX:" + ByteToString(RecBuf[0]));
					break;
					} else
					{
					Thread.sleep(100);
					i++;
					if (i > 20)
						{
						return Bad_ReceiveData_ReadFile;
						}
					}
				}
			} catch (IOException e)
			{
			e.printStackTrace();
			return Bad_ReceiveData_ReadFile;
			} catch (InterruptedException e)
			{
			e.printStackTrace();
			}
		return OK;
		}

	/**
	 * Waits until the whole ReadLength is queued, polling every 10 ms up to ReadTimeout times. It
	 * then reads it with at most five read calls, since one read may return fewer bytes.
	 */
	private static int ReceiveData(byte[] RecBuf, int ReadLength)
		{
		if (mInputStream == null || mOutputStream == null)
			{
			return Bad_CommOpen;
			}
		int i = 0;
		try
			{
			while (true)
				{
				if (mInputStream.available() >= ReadLength)
					{

					int recLen = 0, j = 0;
					while (true)
						{
						if (recLen >= ReadLength)
							{
							break;
							}
						recLen += mInputStream.read(RecBuf, recLen, ReadLength - recLen);
						j++;
						if (j > 5)
							{
							return Bad_ReceiveData_ReadFile;
							}
						}
					//得到了数据，所请求的字节
					if (recLen < 1)
						{
						return Bad_ReceiveData_ReadFile;
						}
					System.out.print("RX:");
					for (int k = 0; k < ReadLength; k++)
						{
						System.out.print(ByteToString(RecBuf[k]) + " ");
						}
					System.out.println("");
					break;
					} else
					{
					Thread.sleep(10);
					i++;
					if (i > ReadTimeout)
						{
						return Bad_ReceiveData_ReadFile;
						}
					}
				}
			} catch (IOException e)
			{
			e.printStackTrace();
			return Bad_ReceiveData_ReadFile;
			} catch (InterruptedException e)
			{
			e.printStackTrace();
			}
		return OK;
		}

	private static int InQueCount()
		{
		try
			{
			return mInputStream.available();
			} catch (IOException e)
			{
			e.printStackTrace();
			}

		return 0;
		}

	/**
	 * XOR of the first len bytes, used as the frame check byte.
	 */
	private static byte CalXOR(byte Srcdata[], int len)
		{
		byte Xor = (byte) 0x00;
		int index = 0;
		while (index < len)
			{
			Xor ^= Srcdata[index];
			index++;
			}
		return Xor;
		}

	private static int CommandEX(byte[] RecLRC, int[] RecLength)
		{
		byte RecData[] = new byte[500];
		int offset, len;
		if (mInputStream == null || mOutputStream == null)
			{
			return Bad_CommOpen;
			}
		// ReadTimeout is a shared static counted in 10 ms polls. Setting it here to 1200 gives
		// about 12 s, and the value stays in force for any later ReceiveData call, including those
		// from CommandReceiveJUD.
		ReadTimeout = ReadACKTimeout;
		offset = ReceiveData(RecData, 1);
		if (offset != OK)
			{
			return offset;
			}
		//当为NAK时直接
		if (RecData[0] == (byte) 0x15)
			{
			return -11;
			}
		if (RecData[0] != ACK)
			{
			return Bad_CheckAck;
			}
		// The device only acknowledges the command at first. The reply frame is sent after the
		// host asks for it with ENQ.
		offset = SendByte(ENQ);
		if (offset != OK)
			{
			return offset;
			}
		try
			{
			Thread.sleep(30);
			} catch (InterruptedException e1)
			{
			e1.printStackTrace();
			}
		ReadTimeout = ReadNAKTimeout;
		offset = ReceiveData(RecData, 3);
		if (offset != OK)
			{
			return offset;
			}
		if (RecData[0] != STX)
			{
			return Bad_CheckSTX;
			}
		// The two length bytes form an unsigned big-endian count, but Java bytes are signed, so
		// 0x100 is added back to each negative half. For example, 0x01 0x90 reads as 1 and -112,
		// giving 1*256 + (-112) + 256 = 400.
		if (RecData[1] < 0 && RecData[2] >= 0)
			{
			len = (RecData[1] + 0x100) * 0x100 + RecData[2];
			} else if (RecData[1] >= 0 && RecData[2] < 0)
			{
			len = RecData[1] * 0x100 + RecData[2] + 0x100;
			} else if (RecData[1] < 0 && RecData[2] < 0)
			{
			len = (RecData[1] + 0x100) * 0x100 + RecData[2] + 0x100;
			} else
			{
			len = RecData[1] * 0x100 + RecData[2];
			}
		// The frame length counts only the data bytes, so two more are read for the ETX and XOR
		// bytes that follow. Sent frames have the same shape: STX, length high, length low, data,
		// ETX, XOR.
		len += 2;
		// The limit is 500 bytes of body, and the caller's buffer must also hold the 3 header
		// bytes. A caller passing 100 bytes can therefore take at most 95 bytes of data plus ETX
		// and XOR.
		if (len > RecData.length || len + 3 > RecLRC.length)
			{
			return Bad_ReceiveData_Len;
			}
		CopyArray(RecLRC, 0, RecData, 0, 3);
		ReadTimeout = ReadNAKTimeout;
		offset = ReceiveData(RecData, len);
		if (offset != OK)
			{
			return offset;
			}
		CopyArray(RecLRC, 3, RecData, 0, len);
		// Total frame size is header plus body. The result parsers index from this layout: [3]
		// status, [4] echoed command code, [6] onward reply data.
		RecLength[0] = len + 3;
		return OK;
		}

	//根据协议发送一个接收指令，
	private static int CommandReceiveJUD(byte[] RecLRC, int[] RecLength, int ms)
		{
		byte RecData[] = new byte[500];
		int offset, len;
		long mTime;
		if (mInputStream == null || mOutputStream == null)
			{
			return Bad_CommOpen;
			}
		offset = ReceiveData(RecData, 1);
		if (offset != OK)
			{
			return offset;
			}
		if (RecData[0] != ACK)
			{
			return Bad_CheckAck;
			}
		offset = SendByte(ENQ);
		if (offset != OK)
			{
			return offset;
			}
		// With ms nonzero this is a busy wait with no sleep, until more than 3 bytes are queued or
		// ms milliseconds pass. With ms of 0 it waits with no time limit.
		if (ms != 0)
			{
			mTime = System.currentTimeMillis();
			while (true)
				{
				if (InQueCount() > 3)
					{
					offset = 0;
					break;
					} else
					{
					if ((System.currentTimeMillis() - mTime) < ms)
						{
						continue;
						} else
						{
						offset = 1;//超时
						break;
						}
					}
				}
			if (offset == 1)
				{
				// On timeout EOT is sent to end the exchange, then the code waits up to about 200
				// ms (10 x 20 ms) for the device's ACK. Even when that ACK arrives the result is
				// still Bad_ReceiveData_ReadFile.
				SendByte(EOT);
				offset = 0;
				while (InQueCount() <= 0)
					{
					offset++;
					try
						{
						Thread.sleep(20);
						} catch (InterruptedException e1)
						{
						e1.printStackTrace();
						}
					if (offset >= 10)
						{
						break;
						}
					}
				offset = ReceiveData(RecData, 1);
				if (offset != OK)
					{
					return offset;
					}
				if (RecData[0] != ACK)
					{
					return Bad_CheckAck;
					}
				//超时发结束字节后就返回超时
				return Bad_ReceiveData_ReadFile;
				}
			} else
			{

			while (true)
				{
				if (InQueCount() > 3)
					{
					break;
					}
				}
			}
		// The buffer is cleared so bytes from the earlier ACK do not remain in RecData.
		InitArray(RecData);
		offset = ReceiveData(RecData, 3);
		if (offset != OK)
			{
			return offset;
			}
		if (RecData[0] != STX)
			{
			return Bad_CheckSTX;
			}
		if ((RecData[1] < 0) && (RecData[2]) >= 0)
			{
			len = (RecData[1] + 256) * 256 + RecData[2];
			} else if ((RecData[1] >= 0) && (RecData[2]) < 0)
			{
			len = RecData[1] * 256 + RecData[2] + 256;
			} else if ((RecData[1] < 0) && (RecData[2]) < 0)
			{
			len = (RecData[1] + 256) * 256 + RecData[2] + 256;
			} else
			{
			len = RecData[1] * 256 + RecData[2];
			}
		len += 2;
		if (len > RecData.length || len + 3 > RecLRC.length)
			{
			return Bad_ReceiveData_Len;
			}
		CopyArray(RecLRC, 0, RecData, 0, 3);
		InitArray(RecData);
		offset = ReceiveData(RecData, len);
		if (offset != OK)
			{
			return offset;
			}
		RecLength[0] = len + 3;
		CopyArray(RecLRC, 3, RecData, 0, len);
		return OK;
		}

	/**
	 * Returns Bad_CommOpen, or Bad_HaveNoRight, when the port cannot be opened.
	 */
	public static int M100_CommOpen(String szPort)
		{
		int baudrate = 9600;
		try
			{
			open(szPort, baudrate);
			} catch (InvalidParameterException e)
			{
			e.printStackTrace();
			return Bad_CommOpen;
			} catch (SecurityException e)
			{
			e.printStackTrace();
			return Bad_HaveNoRight;
			} catch (IOException e)
			{
			e.printStackTrace();
			return Bad_CommOpen;
			}
		return OK;
		}

	public static int M100_CommOpenWithBaud(String szPort, int baudrate)
		{
		try
			{
			open(szPort, baudrate);
			} catch (InvalidParameterException e)
			{
			System.out.println("Open SecurityException");
			e.printStackTrace();
			return Bad_CommOpen;
			} catch (SecurityException e)
			{
			System.out.println("Open IOException");
			e.printStackTrace();
			return Bad_HaveNoRight;
			} catch (IOException e)
			{
			System.out.println("Open InvalidParameterException");
			e.printStackTrace();
			return Bad_CommOpen;
			}
		return OK;
		}

	public static int M100_CommClose()
		{
		open_Serial.close();
		open_Serial = null;
		return OK;
		}

	public static int M100_GetSysVerion(String[] pVer)
		{
		pVer[0] = VERSION;
		return OK;
		}

	public static int M100_SetCommBaud(int nBaud)
		{
		byte cmd[] = new byte[7];
		int lenTemp;
		byte commandRS232[] = new byte[100];
		int sendLRC[] = new int[2];
		// Only these six rates are accepted; any other returns ERR without sending anything.
		switch (nBaud)
			{
			case 1200:
				lenTemp = 0x30;
				break;
			case 2400:
				lenTemp = 0x31;
				break;
			case 4800:
				lenTemp = 0x32;
				break;
			case 9600:
				lenTemp = 0x33;
				break;
			case 19200:
				lenTemp = 0x34;
				break;
			case 38400:
				lenTemp = 0x35;
				break;
			default:
				return ERR;
			}
		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = 0x46;
		cmd[4] = (byte) lenTemp;
		cmd[5] = 3;
		// cmd[6] is still 0 here, so including it leaves the XOR of bytes 0..5 unchanged. For 9600
		// baud: 02^00^02^46^33^03 = 0x76.
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);
		int retTemp = CommandEX(commandRS232, sendLRC);
		if (retTemp != OK)
			{
			return retTemp;
			}
		// The reply must echo the command code at [4], otherwise it belongs to another command.
		if (commandRS232[4] != cmd[3])
			{
			return ERR;
			}
		// Status 0x50 means success; otherwise the device's code at [6] is returned.
		if (commandRS232[3] == 0x50)
			{
			return OK;
			}
		return commandRS232[6];
		}

	public static int M100_Reset(byte byColdReset, byte[] pbyATR)
		{
		byte cmd[] = new byte[7];
		byte commandRS232[] = new byte[100];
		int sendLRC[] = new int[2];
		cmd[0] = 2;
		cmd[1] = 0;
		cmd[2] = 2;
		cmd[3] = 0x30;
		// The reset type is sent as the single parameter byte of command 0x30.
		cmd[4] = byColdReset;
		cmd[5] = 3;
		cmd[6] = CalXOR(cmd, 7);
		SendData(cmd, 7);
		int retTemp = CommandEX(commandRS232, sendLRC);
		if (retTemp != OK)
			{
			return retTemp;
			}
		if (commandRS232[4] != cmd[3])
			{
			return ERR;
			}
		if (commandRS232[3] == 0x50)
			{
			// The ATR length is the frame size minus 8: 3 header bytes, status, command echo, one
			// more byte, ETX and XOR. pbyATR must have room for that many bytes.
			for (byte index = 0; index < sendLRC[0] - 8; index++)
				{
				pbyATR[index] = commandRS232[6 + index];
				}
			return OK;
			}
		return commandRS232[6];
		}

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
	
	/**
	 * Value must hold at least 16 bytes, copied into bytes 6..21.
	 */
	public static int M100_S70InitValue(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[24];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		SendBuffer[0] = 0x02;			//command header
		SendBuffer[1] = 0;
		// 22-3 = 19 data bytes for this 24-byte frame.
		SendBuffer[2] = (byte)(22 - 3);	//data length
		SendBuffer[3] = 0x3C;			//local address
		SendBuffer[4] = 0x35;			//command
		SendBuffer[5] = BlockAddress;
		CopyArray(SendBuffer, 6, Value, 0, 16);
		SendBuffer[22] = 3;				//command end
		SendBuffer[23] = CalXOR(SendBuffer,24);
		
		SendData(SendBuffer,24);
		// A nonzero CommandEX result is passed through unchanged, and the response bytes are not
		// looked at.
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			// Reply byte 4 must echo the address sent in byte 3; a reply for another address gives
			// ERR.
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				// On any other status the code in byte 6 is returned. It is a signed byte, so
				// codes 0x80 and above come back negative.
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Value must hold at least 4 bytes, copied into bytes 6..9. Same layout as M100_S70Decrement
	 * apart from the command byte.
	 */
	public static int M100_S70Increment(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[12];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		// 10-3 = 7 for this 12-byte frame.
		SendBuffer[2] = (byte)(10-3);
		SendBuffer[3] = 0x3C;  
		SendBuffer[4] = 0x36;
		SendBuffer[5] = BlockAddress;
		CopyArray(SendBuffer, 6, Value, 0, 4);
		SendBuffer[10] = 3;				//command end
		SendBuffer[11] = CalXOR(SendBuffer,12);
		
		SendData(SendBuffer,12);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_S70Decrement(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[12];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(10-3);
		SendBuffer[3] = 0x3C;  
		SendBuffer[4] = 0x37;
		SendBuffer[5] = BlockAddress;
		CopyArray(SendBuffer, 6, Value, 0, 4);
		SendBuffer[10] = 3;				//command end
		SendBuffer[11] = CalXOR(SendBuffer,12);
		
		SendData(SendBuffer,12);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_S70Halt()
	{
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult ; 
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3C;  
		SendBuffer[4] = 0x38;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
		
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
//ultra light Behaviour 
	public static int M100_ULDetectCard()
	{
		// Frames with address 0x3D are used by the UL methods below; the S70 methods above use
		// 0x3C.
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult ;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x30;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
		
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	public static int M100_ULGetCardID(byte[] CardID)
	{
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];	
		int[] ResponseLength = new int[2];
	
		int iresult ;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x31;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
	
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
				{
					// CardID must hold at least 7 bytes.
					CopyArray(CardID,0,ResponseBuf,6,7);
					return OK;
				}
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	public static int M100_ULReadBlock(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[9];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2]; 
		int iresult ;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = 3;
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x32;
		SendBuffer[5] = BlockAddress;
		SendBuffer[6] = 0x03;	
		SendBuffer[7] = CalXOR(SendBuffer,9);
		
		SendData(SendBuffer,9);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
				{
					// Value must hold at least 16 bytes.
					CopyArray(Value,0,ResponseBuf,6,16);
					return OK;
				}
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_ULWriteBlock(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[25];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2]; 
		int iresult;
	
		SendBuffer[0] = 0x02;			
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(22 - 3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x33;
		SendBuffer[5] = BlockAddress;
		// Value must hold at least 16 bytes.
		CopyArray(SendBuffer, 6, Value, 0, 16);
		SendBuffer[22] = 3;				//command end
		SendBuffer[23] = CalXOR(SendBuffer,25);
		
		SendData(SendBuffer,25);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else   
				{
					return ResponseBuf[6]; 
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
		
	}
	
	public static int M100_ULHalt()
	{
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2];
		int iresult; 
		
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x34;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
		
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	//15693 Behaviour
	public static int M100_15693GetUid(byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[7];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(7-5);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x30;
		SendBuffer[5] = 0x03;
		SendBuffer[6] = CalXOR(SendBuffer,6);
		
		SendData(SendBuffer,7);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy UID to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// UID must hold at least 8 bytes.
						CopyArray(UID, 0, ResponseBuffer, 6, 8);
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					// Status byte 6 equal to 0x01 means the real code is in byte 7, returned
					// offset by 256 so it cannot collide with codes from byte 6. Byte 7 is signed,
					// so 0x10 gives 272 and 0x90 gives 144.
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Reads with command 0x31 and returns the data plus one DSFID byte. StartAddress and
	 * ReadLength are sent as given, one byte each.
	 */
	public static int M100_15693ReadData(boolean UID_flag,byte[] UID,byte StartAddress,byte ReadLength,byte[] Data,byte[] DSFID)
	{
		byte[] ResponseBuffer = new byte[3000];
		byte[] SendBuffer = new byte[18];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if((StartAddress & 0xFF)<0 || (StartAddress & 0xFF)>255)
			return Bad_Parameter;
		
		if((ReadLength & 0xFF)<0 || (ReadLength & 0xFF)>255)
			return Bad_Parameter;
		
		// With a UID the 8 UID bytes follow byte 5, so every later offset and the frame length
		// move up by addr.
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		// Length byte is 5 without a UID and 13 with one; the whole frame is 10+addr bytes.
		SendBuffer[2] = (byte)(10-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x31;
		if(UID_flag == true){
			// Flag byte 0x22 marks a frame that carries a UID, 0x02 one without. UID is read only
			// in this branch, so it may be null when UID_flag is false.
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = StartAddress;
		SendBuffer[7+addr]   = ReadLength;
		SendBuffer[8+addr]   = 0X03;
		SendBuffer[9+addr]   = CalXOR(SendBuffer,9+addr);
		
		SendData(SendBuffer,10+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy data to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// Copies ResponseLength[0]-9 bytes, so Data must hold at least that many;
						// 25 gives 16 bytes.
						CopyArray(Data, 0, ResponseBuffer, 6, ResponseLength[0]-5-4);
						// The DSFID byte sits at ResponseLength[0]-3. With ResponseLength[0] = 25,
						// data is bytes 6..21 and the DSFID comes from byte 22.
						DSFID[0] = ResponseBuffer[ResponseLength[0]-5+2];
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	/**
	 * Writes 4*WriteLength bytes of Data with command 0x32. On success one reply byte is copied
	 * into DSFID[0], so DSFID must hold at least one byte.
	 */
	public static int M100_15693WriteData(boolean UID_flag,byte[] UID,byte StartAddress,byte WriteLength,byte[] Data,byte[] DSFID)
	{
		byte[] ResponseBuffer = new byte[3000];
		// Large enough for any byte WriteLength: at most 10+8+4*127 = 526 bytes.
		byte[] SendBuffer = new byte[3000];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if((StartAddress & 0xFF)<0 || (StartAddress & 0xFF)>255)
			return Bad_Parameter;
		
		if(WriteLength<0 || WriteLength>255)
			return Bad_Parameter;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		// This length can exceed one byte, so it is split into high and low bytes. Example:
		// WriteLength 4 without UID gives 5+16 = 21, sent as 0x00, 0x15, in a frame of 10+16 = 26
		// bytes.
		SendBuffer[1] = (byte)((10-5+addr+4*WriteLength)/256);
		SendBuffer[2] = (byte)((10-5+addr+4*WriteLength)%256);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x32;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = StartAddress;
		SendBuffer[7+addr]   = WriteLength;
		// Each unit of WriteLength is 4 bytes, so Data must hold at least 4*WriteLength bytes.
		CopyArray(SendBuffer,8+addr,Data,0,4*WriteLength);
		SendBuffer[8+addr+4*WriteLength]   = 0X03;
		SendBuffer[9+addr+4*WriteLength]   = CalXOR(SendBuffer,9+addr+4*WriteLength);
		
		SendData(SendBuffer,10+addr+4*WriteLength);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						CopyArray(DSFID, 0, ResponseBuffer, 6, 1);
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	/**
	 * The UID is copied with CopyArray here rather than a loop; the resulting frame layout is the
	 * same.
	 */
	public static int M100_15693ChooseCard(boolean UID_flag,byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[16];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x33;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			// Copies exactly addr = 8 bytes, so UID must hold at least 8 when UID_flag is true.
			CopyArray(SendBuffer, 6, UID, 0, addr);
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_15693GetMessage(boolean UID_flag,byte[] UID,byte[] Message)
	{
		byte[] ResponseBuffer = new byte[50];
		byte[] SendBuffer = new byte[16];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x34;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy data to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// Message must hold at least 15 bytes.
						CopyArray(Message, 0, ResponseBuffer, 6, 15);
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same frame and reply layout as M100_15693ReadData with command 0x35. The argument order
	 * differs: DSFID comes before Data.
	 */
	public static int M100_15693ReadSafeBit(boolean UID_flag,byte[] UID,byte StartAddress,byte ReadLength,byte[] DSFID,byte[] Data)
	{
		byte[] ResponseBuffer = new byte[3000];
		byte[] SendBuffer = new byte[18];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if((StartAddress & 0xFF)<0 || (StartAddress & 0xFF)>255)
			return Bad_Parameter;
		
		if((ReadLength & 0xFF)<0 || (ReadLength & 0xFF)>255)
			return Bad_Parameter;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(10-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x35;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = StartAddress;
		SendBuffer[7+addr]   = ReadLength;
		SendBuffer[8+addr]   = 0X03;
		SendBuffer[9+addr]   = CalXOR(SendBuffer,9+addr);
		
		SendData(SendBuffer,10+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy data to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// Data must hold ResponseLength[0]-9 bytes.
						CopyArray(Data, 0, ResponseBuffer, 6, ResponseLength[0]-5-4);
						DSFID[0] = ResponseBuffer[ResponseLength[0]-5+2];
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * One parameter byte at 6+addr; length is 4 without a UID and 12 with one.
	 */
	public static int M100_15693WriteDSFID(boolean UID_flag,byte[] UID,byte DSFID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(9-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x36;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = DSFID;
		SendBuffer[7+addr]   = 0X03;
		SendBuffer[8+addr]   = CalXOR(SendBuffer,8+addr);
		
		SendData(SendBuffer,9+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same layout as M100_15693WriteDSFID with command 0x37 and the AFI byte.
	 */
	public static int M100_15693WriteAFI(boolean UID_flag,byte[] UID,byte AFI)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(9-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x37;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = AFI;
		SendBuffer[7+addr]   = 0X03;
		SendBuffer[8+addr]   = CalXOR(SendBuffer,8+addr);
		
		SendData(SendBuffer,9+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same layout as M100_15693WriteDSFID with command 0x3A and the block address byte.
	 */
	public static int M100_15693LockBlock(boolean UID_flag,byte[] UID,byte Address)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(9-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x3A;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = Address;
		SendBuffer[7+addr]   = 0X03;
		SendBuffer[8+addr]   = CalXOR(SendBuffer,8+addr);
		
		SendData(SendBuffer,9+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * No parameter bytes; length is 3 without a UID and 11 with one.
	 */
	public static int M100_15693LockAFI(boolean UID_flag,byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x3B;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same layout as M100_15693LockAFI with command 0x3C.
	 */
	public static int M100_15693LockDSFID(boolean UID_flag,byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x3C;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

///////////////////////////////////////读二代证//////////////////////////////////////////
	public static int M100_GetIdCardNo(String[] IdCardNo)
	{
		int FunctionResult;
		int nLen;
		int[] RecDataLen = new int[2];
		String IntToStr;
       	byte[] SendData = new byte[8];
		byte[] id;
		byte[] RecbData = new byte[300];
       	id = new byte[4];
		
	    SendData[0]=STX;	//包头标识符 1字节 
	    SendData[1]=0;	//LenH 2字节 
	    SendData[2]=0x02;	//LenL 2字节 
	    SendData[3]=(byte)0x48;	//CMD:命令 0x48，读身份证卡片卡号，Reserved 无定义字节，2字节 
	    SendData[4]=(byte)0x30;
		SendData[5]=3;	//包尾标识符 1字节 

       	nLen=5;	//包头、包尾的长度1字节+2字节,为5
       	SendData[nLen+1]=CalXOR(SendData,nLen+1);   //计算校验值
		
       	SendData(SendData,nLen+2);
       	FunctionResult=CommandEX(RecbData,RecDataLen);
		if(FunctionResult!=OK)
		{
			return FunctionResult;
		}
		// A reply whose echoed command differs from the one sent is rejected as ERR.
		if(RecbData[4] !=SendData[3])  //通信命令错误
		{
			return ERR;
		}
		// A refusal whose status byte is 0x00 is mapped to Bad_Parameter so the caller cannot read
		// it as OK (0).
		if(RecbData[3]==(byte)'N' && RecbData[6]==0x00)
		{
			return Bad_Parameter ;	
		}
		else if (RecbData[3]!= (byte)'P')
		{
			// Any other reply returns the device status byte sign-extended, so codes 0x80..0xFF
			// come back negative.
			FunctionResult=RecbData[6];
			return FunctionResult;
		}
		CopyArray(id,0,RecbData,6,4);
		//卡号的四个字节按无符号数处理
		int id0=id[0],id1=id[1],id2=id[2],id3=id[3];
		if(id0<0)
		{
			id0=256+id0;
		}
		if(id1<0)
		{
			id1=256+id1;
		}
		if(id2<0)
		{
			id2=256+id2;
		}
		if(id3<0)
		{
			id3=256+id3;
		}
		
		// id0 is widened to long because 255*256*256*256 exceeds int; the other terms stay below
		// 2^24. Example: bytes 12 34 AB CD give 305441741.
		long CardNo=(long)id0*256*256*256+id1*256*256+id2*256+id3;
 		IntToStr=String.valueOf(CardNo);
		// Four unsigned bytes give at most 4294967295, which is ten digits, so the number is
		// left-padded with zeros to exactly ten characters, e.g. "0305441741".
		if(IntToStr.length()<=10)
		{
			String string =IntToStr;
			for(int i=0;i<10-IntToStr.length();i++)
			{
				string="0"+string;
			}
			IdCardNo[0]=string;
			return OK;
		}	
		IdCardNo[0]=String.valueOf(CardNo);
		return OK;
	}
///////////////////////////////////////////读IC卡//////////////////////////////////////////
	/*IC卡上电*/
	public static int M100_IcCardPowerOn () 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
		byte[] SendData= new byte[7];
		byte[] RecbData = new byte[100];
	    SendData[0]=STX;
	    SendData[1]= 0x00;
	    // LenL 2 counts CMD and subcommand; with the end byte at 5 and the check byte at 6 the
	    // frame is 7 bytes.
	    SendData[2]= 0x02;
	    SendData[3]=(byte)'E';
	    SendData[4]=0x30;
    	SendData[5]=0x03;
		nLen=5;
		SendData[nLen+1]= CalXOR(SendData,nLen+2);
		SendData(SendData,nLen+2);
		
		
		FunctionResult=CommandEX(RecbData,RecDataLen);
		if(FunctionResult!=OK)
		{
			return  FunctionResult;
		}
		
		if (RecbData[4] == SendData[3])
		{
			if(RecbData[3]==(byte)'P')
				return OK;
			else
				return  RecbData[6];
		}
		else
			return ERR;
	}
	/*IC卡下电*/
	public static int M100_IcCardPowerOff() 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
		byte[] SendData= new byte[7];
		byte[] RecbData = new byte[100];
		SendData[0]=STX;
		SendData[1]= 0x00;
		SendData[2]= 0x02;
		SendData[3]=(byte)'E';
		SendData[4]=0x31;
		SendData[5]=0x03;
		nLen=5;
		SendData[nLen+1]= CalXOR(SendData,nLen+2);
		SendData(SendData,nLen+2);
		
		FunctionResult=CommandEX(RecbData,RecDataLen);
		if(FunctionResult!=OK)
		{
		return  FunctionResult;
		}
		
		if (RecbData[4] == SendData[3])
		{
			if(RecbData[3]=='P')
				return OK;
			else
				return  RecbData[6];
		}
		else
		return ERR;
	}
	/*CPU卡冷复位*/
	public static int M100_CpuCardColdReset(byte[] Atr,byte[] AtrData,byte[] atr_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
        byte[] SendData= new byte[7];
		byte[] RecbData=new byte[100];
      	SendData[0]=STX;
      	SendData[1]=0x00;
      	SendData[2]=0x02;
      	SendData[3]=(byte)'9';
      	SendData[4]=0x30;
      	SendData[5]=0x03;

       	nLen=5;
        SendData[nLen+1] = CalXOR(SendData,nLen+2);
		SendData(SendData,nLen+2);
		
       	FunctionResult=CommandEX(RecbData,RecDataLen);
		if(FunctionResult!=OK)
		{
           	return FunctionResult;
		}
		if(RecbData[4] == SendData[3])
		{
        	if(RecbData[3]=='P')
        	{
             	// RecbData[6] counts the ATR byte at [7] plus the bytes copied from [8], so
             	// AtrData gets one less. For example, 0x0C copies 11 bytes.
             	if(RecbData[6]-1>RecbData.length-8 || RecbData[6]-1>AtrData.length)
             		return ERR;
             	Atr[0]=RecbData[7];
            	atr_length[0]=(byte)(RecbData[6]-1);
            	CopyArray(AtrData,0,RecbData,8,RecbData[6]-1);
             	return OK;
        	}
         	else
             	return  RecbData[6];
		}
		else
			return ERR;
	}
	/*CPU卡下电*/
	public static int M100_CpuCardPowerOff() 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
     	byte[] SendData= new byte[7];
       	byte[] RecbData = new byte[100];
       	
        SendData[0]=STX;
        SendData[1]=0x00;
        SendData[2]=0x02;
      	SendData[3]=(byte)'9';
        SendData[4]=0x31;
       	SendData[5]=0x03;

       	nLen=5;
        SendData[nLen+1] = CalXOR(SendData,nLen+2);
        SendData(SendData,nLen+2);
		
     	FunctionResult=CommandEX(RecbData,RecDataLen);
		if(FunctionResult!=OK)
		{
        	return  FunctionResult;
		}
    	if (RecbData[4]==SendData[3])
    	{
          	if(RecbData[3]=='P')
               	return OK;
            else
               	return  RecbData[6];
        }
        else
            return ERR;
	}
	/*CPU卡热复位*/
	public static int M100_CpuCardWarmReset(byte data_length,byte[] Atr,byte[] AtrData,byte[] atr_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
        byte[] SendData= new byte[8];
		byte[] RecbData=new byte[100];
        	// Only 0x30..0x32 are accepted; anything else returns ERR before any frame is sent.
        	if(	data_length>0x32 || data_length<0x30)
      			return ERR;
       	SendData[0]=STX;
       	SendData[1]=0x00;
       	// LenL is 3 here because the parameter byte is counted with CMD and subcommand, which puts
       	// the check byte at index 7.
       	SendData[2]=0x03;
 		SendData[3]=(byte)'9';
      	SendData[4]=0x32;
     	SendData[5]=data_length;
      	SendData[6]=0x03;
		
		nLen=6;
        SendData[nLen+1] = CalXOR(SendData,nLen+2);
       	SendData(SendData,nLen+2);
		
      	FunctionResult=CommandEX(RecbData,RecDataLen);
		if(FunctionResult!=OK)
		{	
     		return  FunctionResult;
		}	
    	if (RecbData[4] == SendData[3])
    	{
            if(RecbData[3]=='P')
           	{
              	if(RecbData[6]-1>RecbData.length-8 || RecbData[6]-1>AtrData.length)
              		return ERR;
              	Atr[0]=RecbData[7];
              	atr_length[0]=(byte)(RecbData[6]-1);
              	CopyArray(AtrData,0,RecbData,8,RecbData[6]-1);
              	return OK;
          	}
        	else
               	return  RecbData[6];
 		}
     	else
        	return ERR;
	}
	
	/*CPU卡T=0协议*/
	public static int M100_CPUT0APDU(int APDULen,byte[] APDU,byte[] RecvData,int[] Recv_length) 
	{
		int FunctionResult,nLen,i;
		int[] RecDataLen = new int[2];
        // APDULen must be at most 291 so the check byte at APDULen+8 stays inside this buffer, and
        // APDU must hold APDULen bytes.
        byte[] SendData= new byte[300];
		byte[] RecbData = new byte[300];
       	SendData[0]=STX;
       	// The length counts CMD, subcommand, the two APDU length bytes and the APDU. Example:
       	// APDULen 20 gives 0x00 0x18, the APDU at 7..26, the end byte at 27, the check byte at 28,
       	// and 29 bytes sent.
       	SendData[1]=(byte)((APDULen+4)/256);
       	SendData[2]=(byte)((APDULen+4)%256);
 		SendData[3]=(byte)'9';
      	SendData[4]=0x33;

       	SendData[5]=(byte)(APDULen/256);
      	SendData[6]=(byte)(APDULen%256);
		

		CopyArray(SendData,7,APDU,0,APDULen);
		
      	SendData[APDULen+7]=0x03;
			
      	nLen=APDULen+8;
        SendData[nLen] = CalXOR(SendData,nLen+1);
		SendData(SendData,nLen+1);
		
		FunctionResult=CommandEX(RecbData,RecDataLen);

		if(FunctionResult!=OK)
		{
    		return  FunctionResult;
		}	
    	if (RecbData[4] == SendData[3])
    	{
        	if(RecbData[3]=='P')
        	{
        		//长度的高低字节按无符号数处理
        		if(RecbData[6]<0&&RecbData[7]>=0 )
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]);
            	else if(RecbData[6]<0&&RecbData[7]<0)
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]+256);
            	else if(RecbData[6]>=0&&RecbData[7]<0)
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]+256);
            	else
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]);
				
				// The payload starts at index 8 of a 300-byte buffer, so at most 292 bytes are
				// accepted, and never more than RecvData holds. Otherwise the method returns ERR
				// with RecvData untouched.
				if(Recv_length[0]>RecbData.length-8 || Recv_length[0]>RecvData.length)
					return ERR;
				for (i=0;i<Recv_length[0];i++)
					RecvData[i] = RecbData[i+8];
                return OK;
         	} else
                return  RecbData[6];
     	}
     		else
        	return ERR;
	}
	/*CPU卡T=1协议*/
	public static int M100_CPUT1APDU(int APDULen,byte[] APDU,byte[] RecvData,int[] Recv_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
      	byte[] SendData= new byte[300];
      	byte[] RecbData=new byte[300];
      
     	SendData[0]=STX;
      	SendData[1]=(byte)((APDULen+4)/256);
      	SendData[2]=(byte)((APDULen+4)%256);
     	SendData[3]=(byte)'9';
    	SendData[4]=0x34;
      	SendData[5]=(byte)(APDULen/256);
      	SendData[6]=(byte)(APDULen%256);
       
	   	CopyArray(SendData,7,APDU,0,APDULen);
	   
       	SendData[APDULen+7]=0x03;
      
       	nLen=APDULen+8;
      
      	SendData[nLen]=CalXOR(SendData,nLen+1);
      	SendData(SendData,nLen+1);
		
    	FunctionResult=CommandEX(RecbData,RecDataLen);

      	if(FunctionResult!=OK)
        	return  FunctionResult;

      	if (RecbData[4] == SendData[3])
        {
           	if(RecbData[3]=='P')
            {
            	if(RecbData[6]<0&&RecbData[7]>=0 )
					Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]);
           		else if(RecbData[6]<0&&RecbData[7]<0)
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]+256);
               	else if(RecbData[6]>=0&&RecbData[7]<0)
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]+256);
               	else
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]);
				
               	if(Recv_length[0]>RecbData.length-8 || Recv_length[0]>RecvData.length)
               		return ERR;
               	CopyArray(RecvData,0,RecbData,8,Recv_length[0]);
               	return OK;
            }
            else
               	return  RecbData[6];
      }
      else
         return ERR;
	}
///////////////////////////////////只读POP卡内信息////////////////////////////////////////
	public static int M100_ReadInfoPOP(byte[] info,int[] infoLen)
	{
      	int FunctionResult;
      	int[] m_nLen1=new int[2],m_nLen2=new int[2],m_nLen3=new int[2],m_nLen4=new int[2];
      	byte[]atr=new byte[2],atr_length=new byte[2];
      	byte[] AtrData = new byte[255];
      	byte[] APDU = new byte[255];
      	byte[] data=new byte[20];
      	
      	// The cold reset must come first, because its ATR byte in atr[0] chooses the T=0 or T=1
      	// path below.
      	FunctionResult=M100_CpuCardColdReset(atr,AtrData,atr_length);
      	if(FunctionResult!=OK)
        	return  FunctionResult;

      	data[0]=0x00;
	  	data[1]=(byte)0xa4;
	  	data[2]=0x04;
	  	data[3]=0x00;
	  	// ISO 7816-4 SELECT by name with Lc 0x0F, so data[5..19] is the 15-byte name and 20 bytes
	  	// are sent.
	  	data[4]=0x0F;
	  	data[5]='s';
	  	data[6]='x';
	  	data[7]='1';
	  	data[8]='.';
	  	data[9]='s';
	  	data[10]='h';
	  	data[11]='.';
	  	data[12]=(byte)0xC9;
	  	data[13]=(byte)0xE7;
	  	data[14]=(byte)0xBB;
	  	data[15]=(byte)0xE1;
	  	data[16]=(byte)0xB1;
	  	data[17]=(byte)0xA3;
	  	data[18]=(byte)0xD5;
	  	data[19]=(byte)0xCF;
	  
	  	// Atr byte 0x30 takes the T=0 commands and 0x31 the T=1 commands. With any other value no
	  	// APDU is sent, info and infoLen stay as passed in, and the card is still moved.
	  	if (atr[0]==(byte)0x30)
	  	{
	    	FunctionResult=M100_CPUT0APDU(20,data,APDU,m_nLen1);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;
        	
	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0x00;
	    	data[1]=(byte)0xa4;
	    	data[2]=0;
	    	data[3]=0;
	    	data[4]=2;
	    	data[5]=(byte)0xEF;
	    	// SELECT by file identifier EF 05; the reply length in m_nLen1 is not used.
	    	data[6]=5;

	    	FunctionResult=M100_CPUT0APDU(7,data,APDU,m_nLen1);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0;
	    	data[1]=(byte)0xb2;
	    	data[2]=7;
	    	data[3]=4;
	    	// READ RECORD: P1 is the record number, P2 4 selects the record by P1, and the last
	    	// byte is the expected length.
	    	data[4]=11;

	    	FunctionResult=M100_CPUT0APDU(5,data,APDU,m_nLen2);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	CopyArray(info,0,APDU,0,m_nLen2[0]);
	    	// info is built as record1 '&' record2 '&' record3. For example, lengths 9, 18 and 30
	    	// put the separators at 9 and 28, the third record at 29..58, and infoLen 59. info
	    	// must hold that total.
	    	info[m_nLen2[0]]='&';

	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0x00;
	    	data[1]=(byte)0xa4;
	    	data[2]=0;
	    	data[3]=0;
	    	data[4]=2;
	    	data[5]=(byte)0xEF;
	    	data[6]=6;

	    	FunctionResult=M100_CPUT0APDU(7,data,APDU,m_nLen1);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	InitArray(APDU);
	    	InitArray(data);
	    	
	    	data[0]=0;
	    	data[1]=(byte)0xb2;
	    	data[2]=1;
	    	data[3]=4;
	    	data[4]=20;
        
	    	FunctionResult=M100_CPUT0APDU(5,data,APDU,m_nLen3);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	CopyArray(info,m_nLen2[0]+1,APDU,0,m_nLen3[0]);
	    	info[m_nLen2[0]+m_nLen3[0]+1]='&';

	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0;
	    	data[1]=(byte)0xb2;
	    	data[2]=2;
	    	data[3]=4;
	    	data[4]=32;
 	    	
	    	FunctionResult=M100_CPUT0APDU(5,data,APDU,m_nLen4);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	CopyArray(info,m_nLen2[0]+m_nLen3[0]+1+1,APDU,0,m_nLen4[0]);

	    	infoLen[0]=m_nLen2[0]+m_nLen3[0]+m_nLen4[0]+2;
		}
        

      	if (atr[0]==(byte)0x31)
      	{
	    	// Reuses the 20-byte SELECT by name still held in data.
	    	FunctionResult=M100_CPUT1APDU(20,data,APDU,m_nLen1);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0x00;
	    	data[1]=(byte)0xa4;
	    	data[2]=0;
	    	data[3]=0;
	    	data[4]=2;
	    	data[5]=(byte)0xEF;
	    	data[6]=5;

	    	FunctionResult=M100_CPUT1APDU(7,data,APDU,m_nLen1);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0;
	    	data[1]=(byte)0xb2;
	    	data[2]=7;
	    	data[3]=4;
	    	data[4]=11;

	    	FunctionResult=M100_CPUT1APDU(5,data,APDU,m_nLen2);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	CopyArray(info,0,APDU,0,m_nLen2[0]);
	    	info[m_nLen2[0]]='&';

	    	InitArray(APDU);
	    	InitArray(data);

	    	data[0]=0x00;
	    	data[1]=(byte)0xa4;
	    	data[2]=0;
	    	data[3]=0;
	    	data[4]=2;
	    	data[5]=(byte)0xEF;
	    	data[6]=6;

            FunctionResult=M100_CPUT1APDU(7,data,APDU,m_nLen1);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	InitArray(APDU);
	    	InitArray(data);
	    	
	    	data[0]=0;
	    	data[1]=(byte)0xb2;
	    	data[2]=1;
	    	data[3]=4;
	    	data[4]=20;
        
	    	FunctionResult=M100_CPUT1APDU(5,data,APDU,m_nLen3);
	    	if(FunctionResult!=OK)
	        	return  FunctionResult;

	    	CopyArray(info,m_nLen2[0]+1,APDU,0,m_nLen3[0]);
	    	info[m_nLen2[0]+m_nLen3[0]+1]='&';

	    	InitArray(APDU);
	    	InitArray(data);

        	data[0]=0;
        	data[1]=(byte)0xb2;
        	data[2]=2;
        	data[3]=4;
        	data[4]=32;
 	    	
        	FunctionResult=M100_CPUT1APDU(5,data,APDU,m_nLen4);
        	if(FunctionResult!=OK)
            	return  FunctionResult;

        	CopyArray(info,m_nLen2[0]+m_nLen3[0]+1+1,APDU,0,m_nLen4[0]);

        	infoLen[0]=m_nLen2[0]+m_nLen3[0]+m_nLen4[0]+2;
        	
      	}
      	// This is reached only when the reset and every APDU succeeded; any failure returns
      	// earlier without moving the card.
      	FunctionResult=M100_MoveCard((byte)(52));
      	if(FunctionResult!=OK)
        	return  FunctionResult;

      	return  OK;
	}
///////////////////////////读SIM卡///////////////////////////////////////////////////////
	public static int M100_SimColdReset(byte[] Atr,byte[] AtrData,int[] atr_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
        byte SendData[]=new byte[7];
        byte[] RecbData=new byte[100];
    	SendData[0]=STX;
    	SendData[1]=0x00;
    	SendData[2]=0x02;
      	SendData[3]=(byte)0x3A;
      	SendData[4]=0x30;
     	SendData[5]=0x03;
        nLen=5;
		SendData[nLen+1]=CalXOR(SendData,nLen+2);
	  	SendData(SendData,nLen+2);

       	FunctionResult=CommandEX(RecbData,RecDataLen);

       	if(FunctionResult!=OK)
        	return  FunctionResult;

      	if(RecbData[4] == SendData[3])
         {
              if(RecbData[3]=='P')
              {
                 if(RecbData[6]-1>RecbData.length-8 || RecbData[6]-1>AtrData.length)
                    return ERR;
                 Atr[0]=RecbData[7];
                 // Same reply layout as the CPU card reset, but the length comes back as int.
                 atr_length[0]=RecbData[6]-1;
                 CopyArray(AtrData,0,RecbData,8,RecbData[6]-1);
                 return OK;
              }
              else
                 return  RecbData[6];
         }
      	else
           return ERR;
  	}
	/*SIM卡下电*/
	public static int M100_SimCardPowerOff() 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
     	byte[] SendData = new byte[7];
       	byte[] RecbData = new byte[100];
       	
     	SendData[0]=STX;
     	SendData[1]=0x00;
     	SendData[2]=0x02;
    	SendData[3]=(byte)0x3A;
     	SendData[4]=0x31;
    	SendData[5]=0x03;
       	nLen=5;
     	SendData[nLen+1]=CalXOR(SendData,nLen+2);
	  	SendData(SendData,nLen+2);
	  	
      	FunctionResult=CommandEX(RecbData,RecDataLen);
      	if(FunctionResult!=OK)
           	return  FunctionResult;

      	if (RecbData[4] == SendData[3])
      	{
      		if(RecbData[3]=='P')
           		return OK;
           	else
              	return  RecbData[6];
      	}
     	else
        	return ERR;
	}
	/*SIM卡热复位*/
	public static int M100_SimWarmReset(byte data_length,byte[] Atr,byte[] AtrData,int[] atr_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
     	byte SendData[]=new byte[8];
     	byte RecbData[]=new byte[100];

        if(data_length>0x32 || data_length<0x30)
      		return ERR;
	   	SendData[0]=STX;
   	   	SendData[1]=0x00;
   	   	SendData[2]=0x03;
       	SendData[3]=(byte)0x3A;
       	SendData[4]=0x32;
       	SendData[5]=data_length;
       	SendData[6]=0x03;
       	nLen=6;
		SendData[nLen+1]=CalXOR(SendData,nLen+2);
	  	SendData(SendData,nLen+2);

       	FunctionResult=CommandEX(RecbData,RecDataLen);
       	if(FunctionResult!=OK)
        	return  FunctionResult;
       	if (RecbData[4] == SendData[3])
       	{
           	if(RecbData[3]=='P')
           	{
              if(RecbData[6]-1>RecbData.length-8 || RecbData[6]-1>AtrData.length)
                 return ERR;
              Atr[0]=RecbData[7];
              atr_length[0]=RecbData[6]-1;
              CopyArray(AtrData,0,RecbData,8,RecbData[6]-1);
              return OK;
           	}
           	else
              return  RecbData[6];
		} 
		else
           return ERR;
	}
	/*SIM卡T=0协议*/
	public static int M100_SimT0APDU(int APDULen,byte[] APDU,byte[] RecvData,int[] Recv_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
     	byte[] SendData = new byte[300];
     	byte[] RecbData = new byte[300];
    	SendData[0]=STX;
    	SendData[1]=(byte)((APDULen+4)/256);
    	SendData[2]=(byte)((APDULen+4)%256);
      	SendData[3]=(byte)0x3A;
     	SendData[4]=0x33;
      	SendData[5]=(byte)(APDULen/256);
      	SendData[6]=(byte)(APDULen%256);
		CopyArray(SendData,7,APDU,0,APDULen);
      	SendData[APDULen+7]=0x03;
      	nLen=APDULen+8;
      	SendData[nLen]=CalXOR(SendData,nLen+1);
      	SendData(SendData,nLen+1);
		
     	FunctionResult=CommandEX(RecbData,RecDataLen);
     	if(FunctionResult!=OK)
        	return  FunctionResult;

     	if (RecbData[4] == SendData[3])
        {
           	if(RecbData[3]=='P')
            {
            	if(RecbData[6]<0&&RecbData[7]>=0 )
            	{
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]);
            	} else if (RecbData[6]<0&&RecbData[7]<0)
            	{
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]+256);
            	} else if (RecbData[6]>=0&&RecbData[7]<0)
            	{
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]+256);
            	}else {
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]);
                }
            	if(Recv_length[0]>RecbData.length-8 || Recv_length[0]>RecvData.length)
            		return ERR;
            	CopyArray(RecvData,0,RecbData,8,Recv_length[0]);
               		
               	return OK;
          	}
           	else
               	return  RecbData[6];
        }
     	else
       	    return ERR;
 	}
	/*SIM卡T=1协议*/
	public static int M100_SimT1APDU(int APDULen,byte[] APDU,byte[] RecvData,int[] Recv_length) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
      	byte SendData[]= new byte[300];
      	byte RecbData[]=new byte[300];
      
    	SendData[0]=STX;
       	SendData[1]=(byte)((APDULen+4)/256);
       	SendData[2]=(byte)((APDULen+4)%256);
       	SendData[3]=(byte)0x3A;
     	SendData[4]=(byte)0x34;
      	SendData[5]=(byte )(APDULen/256);
       	SendData[6]=(byte)(APDULen%256);
    
       	CopyArray(SendData,7,APDU,0,APDULen);
      
      	SendData[APDULen+7] = (byte)0x03;
       	nLen=APDULen+8;
       	SendData[nLen]=CalXOR(SendData,nLen+1);
       	SendData(SendData,nLen+1);
		
       	FunctionResult=CommandEX(RecbData,RecDataLen);
       	if(FunctionResult!=OK)
        	return  FunctionResult;

       	if (RecbData[4] == SendData[3])
       	{
           	if(RecbData[3]=='P')
           	{
            	if(RecbData[6]<0&&RecbData[7]>=0 )
            	{
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]);
            	} else if (RecbData[6]<0&&RecbData[7]<0)
            	{
                    Recv_length[0]=256*((RecbData[6])+256)+(RecbData[7]+256);
            	} else if (RecbData[6]>=0&&RecbData[7]<0)
            	{
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]+256);
            	}else 
            	{
                    Recv_length[0]=256*(RecbData[6])+(RecbData[7]);
                }
  
               	if(Recv_length[0]>RecbData.length-8 || Recv_length[0]>RecvData.length)
               		return ERR;
               	CopyArray(RecvData,0,RecbData,8,Recv_length[0]);
               	return OK;
          	}
           	else
               	return  RecbData[6];
        }
     	else
       	    return ERR;
	}
	/*SIM卡卡座选择*/
	public static int M100_SimSelect(byte SimNum) 
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
     	byte[] SendData = new byte[8];
      	byte RecbData[]=new byte[100];
   		SendData[0]=STX;
  	 	SendData[1]=0x00;
   		SendData[2]=0x03;
      	SendData[3]=(byte)0x3A;
      	SendData[4]=0x35;
     	// SimNum is sent without a range check; the reply status decides.
     	SendData[5]=SimNum;
    	SendData[6]=0x03;
       	nLen=6;
      	SendData[nLen+1]=CalXOR(SendData,nLen+2);
	  	SendData(SendData,nLen+2);

      	FunctionResult=CommandEX(RecbData,RecDataLen);
      	if(FunctionResult!=OK)
        	return  FunctionResult;	
       	if (RecbData[4] == SendData[3])
       	{
           	if(RecbData[3]=='P')
              	return OK;
           	else
              	return  RecbData[6];
        }
     	else
        	return ERR;
	}	
	/*24C256/512卡通讯命令*/
	public static int M100_AT24CXXRead( byte Mode, int Addr, byte Num, byte[] Data)
	{
		int FunctionResult,nLen;
		int[] RecDataLen = new int[2];
		byte SendData[]=new byte[300];
		byte RecbData[]=new byte[300];
		nLen=0;	//包头、包尾的长度各1字节,为0
	    SendData[0]=STX;		//包头标识符
	    SendData[1]=0;			//LenH,包括指令、数据、包,长度如果大于256
	    // 6 counts CMD, reserved, Mode, Num and the two address bytes.
	    SendData[2]=6;			//LenL,包括指令、数据、包头包尾的长度
	  	SendData[3]=0x3E;		//CMD:命令 0x3E

	  	SendData[4]=0x30;		//Reserved，无定义字节
	  	SendData[5]=Mode;		//模式，模式：24C256:02,24C512:03
	  	SendData[6]=Num;		//读字节个数标识符1,最多256字节
	  	// Addr is split big-endian, e.g. 0x1234 gives 0x12 then 0x34, so only 0..65535 is carried.
	  	SendData[7]=(byte)(Addr/256);	//LenH	读起始地址
	  	SendData[8]=(byte)(Addr%256);	//LenL	读起始地址
	 	SendData[9]=0x03;		//包尾标识符
	    // nLen is 0, so the check byte goes at index 10 and 11 bytes are sent.
	    nLen=10-nLen;
	  	SendData[nLen]=CalXOR(SendData,nLen);		//计算校验值

		SendData(SendData,nLen+1);

	    FunctionResult=CommandEX(RecbData,RecDataLen);

	    if(FunctionResult!=OK)
	        return FunctionResult;

	  	if (RecbData[4]==SendData[3])
	    {
	    	if(RecbData[3]=='P')
			{
				// Num is a signed byte, so counts 128..255 arrive negative and get 256 added. For
				// example, (byte)0xC8 is -56 and copies 200 bytes. Data must hold that many.
				if(Num>=0)
	    			CopyArray(Data,0,RecbData,6,Num);
	    		else
					CopyArray(Data,0,RecbData,6,Num+256);
	    		return OK;
			}
			else
			    return  RecbData[6];
	    }
	  	else
	    	return ERR;
	}

    public static int M100_AT24CXXWrite(byte addr,int WordAddr,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[300];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = (byte)(6 + len);	//Length
        _sendBuf[3] = '\u003E';	//Category
        _sendBuf[4] = '\u0031';	//Command
        _sendBuf[5] = addr;  //Device Address
        _sendBuf[6] = len;	//Block Length
        _sendBuf[7] = (byte)(WordAddr / 256);	//Word Address High
        _sendBuf[8] = (byte)(WordAddr % 256);	//Word Address Low
        CopyArray(_sendBuf, 9, DataIn, 0, len);
        _sendBuf[len + 9] = '\u0003';	//ETX
        _sendBuf[len + 10] = CalXOR(_sendBuf, len + 10);	//BCC
        SendData(_sendBuf, len + 11);	//SendDataCommand
        res = CommandEX(_recBuf, _Len);
        if (res != OK)
        {
            return res;
        }
        if(_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if(_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT45DB041Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];
        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';   	//Adr
        _sendBuf[2] = '\u0002';	//Length
        _sendBuf[3] = '\u003F';	//Category
        _sendBuf[4] = '\u0030';	//Command
        _sendBuf[5] = '\u0003';	//ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);		//BCC

        SendData(_sendBuf, 7);

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT45DB041Read(int Page,byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[9];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000'; 	//Adr
        _sendBuf[2] = '\u0004';	//Length
        _sendBuf[3] = '\u003F';	//Category
        _sendBuf[4] = '\u0031';	//Command
        _sendBuf[5] = (byte)(Page / 256);	//Page Address High
        _sendBuf[6] = (byte)(Page % 256);	//Page Address Low
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 9);		//BCC

        SendData(_sendBuf, 9);

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if(_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }
        CopyArray(DataOut, 0, _recBuf, 6, 264);
        return res;
    }

    public static int M100_AT45DB041Write(int Page,byte[] DataIn)
    {

        int res;
        byte[] _sendBuf = new byte[273];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0001';  	//Adr
        _sendBuf[2] = '\u000C';//Length
        _sendBuf[3] = '\u003F';	//Category
        _sendBuf[4] = '\u0032';	//Command
        _sendBuf[5] = (byte)(Page / 256);	//Page Address High
        _sendBuf[6] = (byte)(Page % 256);	//Page Address Low
        CopyArray(_sendBuf, 7, DataIn, 0, 264);
        _sendBuf[271] = '\u0003';	//ETX
        _sendBuf[272] = CalXOR(_sendBuf, 273);	//BCC
        SendData(_sendBuf, 273);
        res = CommandEX(_recBuf, _Len);
        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if(_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';   //Adr
        _sendBuf[2] = '\u0002';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0030';	//Command
        _sendBuf[5] = '\u0003';	//ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);		//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if(_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }

    public static int M100_AT88SC102VerifyPWD(byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[9];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';   //Adr
        _sendBuf[2] = '\u0004'; 	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0031';	//Command
        _sendBuf[5] = DataIn[0];	//Password High
        _sendBuf[6] = DataIn[1];   //Password Low
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 9);	//BCC


        SendData(_sendBuf, 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102Read(byte Addr,byte len,byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';       //STX
        _sendBuf[1] = '\u0000';      //Adr
        _sendBuf[2] = '\u0004';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0032';	//Command
        _sendBuf[5] = Addr;  	//Address
        _sendBuf[6] = len;	//Length
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 10);	//BCC
        SendData(_sendBuf, 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        if (len >= 0)
        {
            CopyArray(DataOut, 0, _recBuf, 6, len);
        }
        else
        {
            CopyArray(DataOut, 0, _recBuf, 6, (len + 256));
        }



        return res;
    }
    public static int M100_AT88SC102Security1Erasure(byte Addr,byte len)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';		//STX
        _sendBuf[1] = '\u0000'; 	//Adr
        _sendBuf[2] = '\u0004';	//Length
        _sendBuf[3] = '\u0040'; 	//Category
        _sendBuf[4] = '\u0033';	//Command
        _sendBuf[5] = Addr;   	//Address
        _sendBuf[6] = len;  	//Length
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 10);	//BCC

        SendData(_sendBuf, 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }

        return res;
    }
    public static int M100_AT88SC102Security2ErasureApp1(byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[14];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';			//STX
        _sendBuf[1] = '\u0000';   		//Adr
        _sendBuf[2] = '\u0008';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0034';	//Command
        CopyArray(_sendBuf, 5, DataIn, 0, 6);	//Password
        _sendBuf[11] = '\u0003';	//ETX
        _sendBuf[12] = CalXOR(_sendBuf, 14);		//BCC

        SendData(_sendBuf, 13);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }

        return res;
    }
    public static int M100_AT88SC102Security2ErasureApp2(byte Addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[14];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';			//STX
        _sendBuf[1] = '\u0000';   		//Adr
        _sendBuf[2] = '\u0007';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0035';	//Command
        _sendBuf[5] = Addr; 	//Address
        CopyArray(_sendBuf, 6, DataIn, 0, 4);	//Password
        _sendBuf[10] = '\u0003';	//ETX
        _sendBuf[11] = CalXOR(_sendBuf, 11);		//BCC

        SendData(_sendBuf, 12);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102Write(byte Addr,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[400];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000'; 	//Adr
        _sendBuf[2] = (byte)(4 + len);//Length
        _sendBuf[3] = '\u0040'; 	//Category
        _sendBuf[4] = '\u0036';	//Command
        _sendBuf[5] = Addr; 	//Address
        _sendBuf[6] = len;  	//Length
        CopyArray(_sendBuf, 7, DataIn, 0, len);
        _sendBuf[len + 7] = '\u0003';	//ETX
        _sendBuf[len + 8] = CalXOR(_sendBuf, len + 8);		//BCC

        SendData(_sendBuf, len + 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102WritePWD(byte Addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[100];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        int xLen = 0;
        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[3] = '\u0040'; //Category
        _sendBuf[4] = '\u0037';  //Command
        _sendBuf[5] = Addr;  //Address

        switch (Addr)
        {
            case '0'://Password 0
                xLen = 2;
                CopyArray(_sendBuf, 6, DataIn, 0, 2);
                _sendBuf[2] = '\u0005';     //Length
                break;
            case '1': //Zone1
                xLen = 6;
                CopyArray(_sendBuf, 6, DataIn, 0, 6);
                _sendBuf[2] = '\u0009';   //Length
                break;
            case '2':   //Zone 2
                xLen = 4;
                CopyArray(_sendBuf, 6, DataIn, 0, 4);
                _sendBuf[2] = '\u0007';   //Length
                break;
            default:
                break;
        }

        _sendBuf[6 + xLen] = '\u0003'; //ETX
        _sendBuf[7 + xLen] = CalXOR(_sendBuf, 8 + xLen); //BCC
        SendData(_sendBuf, 8 + xLen); //SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102SetMode(byte mode)
    {
        int res;
        byte[] _sendBuf = new byte[8];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0003';  //Length
        _sendBuf[3] = '\u0040';  // Category
        _sendBuf[4] = '\u0038';  //Command
        _sendBuf[5] = mode;
        _sendBuf[6] = '\u0003';  //ETX
        _sendBuf[7] = CalXOR(_sendBuf, 8);	//BCC

        SendData(_sendBuf, 8);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102DisableEC2()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0040'; //Category
        _sendBuf[4] = '\u0039';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7); //BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0030';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604VerifyPWD(byte addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0031';  //Command
        _sendBuf[5] = addr;
        CopyArray(_sendBuf, 6, DataIn, 0, 2);
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 10);	//BCC
        SendData(_sendBuf, 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Read(int add, byte len, byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[11];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0032';  //Command
        _sendBuf[5] = (byte)(add / 256);
        _sendBuf[6] = (byte)(add % 256);
        _sendBuf[7] = len;
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 11);	//BCC

        SendData(_sendBuf, 11);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        if (len >= 0)
        {
            CopyArray(DataOut, 0, _recBuf, 6, (int)len);
        }
        else
        {
            CopyArray(DataOut, 0, _recBuf, 6, len + 256);
        }
        return res;
    }
    public static int M100_AT88SC1604Erasure(int addr,byte len)
    {
        int res;
        byte[] _sendBuf = new byte[11];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0033';  //Command
        _sendBuf[5] = (byte)(addr / 256);
        _sendBuf[6] = (byte)(addr % 256);
        _sendBuf[7] = len;
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 11);	//BCC

        SendData(_sendBuf, 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Write(int addr,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[400];
        byte[] _recBuf = new byte[400];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = (byte)(5 + len);  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0034';  //Command
        _sendBuf[5] = (byte)(addr / 256);
        _sendBuf[6] = (byte)(addr % 256);
        _sendBuf[7] = len;
        CopyArray(_sendBuf, 8, DataIn, 0, len);
        _sendBuf[len + 8] = '\u0003';  //ETX
        _sendBuf[len + 9] = CalXOR(_sendBuf, 400);	//BCC

        SendData(_sendBuf, len + 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604WritePWD(byte addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0035';  //Command
        _sendBuf[5] = addr;
        CopyArray(_sendBuf, 6, DataIn, 0, 2);
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 10);	//BCC

        SendData(_sendBuf, 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Personalization(byte code)
    {
        int res;
        byte[] _sendBuf = new byte[8];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0003';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0036';  //Command
        _sendBuf[5] = code;
        _sendBuf[6] = '\u0003';  //ETX
        _sendBuf[7] = CalXOR(_sendBuf, 8);	//BCC

        SendData(_sendBuf, 8);	//SendDataCommand
        res = CommandEX(_recBuf, _Len);
        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0030';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand


        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608VerifyPWD(byte addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[11];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0006';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0031';  //Command
        _sendBuf[5] = addr;
        CopyArray(_sendBuf, 6, DataIn, 0, 3);
        _sendBuf[9] = '\u0003';  //ETX
        _sendBuf[10] = CalXOR(_sendBuf, 11);	//BCC

        SendData(_sendBuf, 11);	//SendDataCommand


        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608Read(byte addr,byte addl,byte len,byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0032';  //Command
        _sendBuf[5] = addr;
        _sendBuf[6] = addl;
        _sendBuf[7] = len;
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 10);	//BCC

        SendData(_sendBuf, 10);	//SendDataCommand
        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        CopyArray(DataOut, 0, _recBuf, 6, len);
        return res;
    }
    public static int M100_AT88SC1608Write(byte addr,byte addl,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[200];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = (byte)(5 + len);  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0033';  //Command
        _sendBuf[5] = addr;
        _sendBuf[6] = addl;
        _sendBuf[7] = len;
        CopyArray(_sendBuf, 8, DataIn, 0, len);
        _sendBuf[len + 8] = '\u0003';  //ETX
        _sendBuf[len + 9] = CalXOR(_sendBuf, len + 10);	//BCC

        SendData(_sendBuf, len + 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608ReadFUSE(byte [] fuse0, byte [] fuse1, byte [] fuse2)
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0034';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        fuse0[0] = _recBuf[6];
        fuse1[0] = _recBuf[7];
        fuse2[0] = _recBuf[8];

        return res;
    }
    public static int M100_AT88SC1608WriteFUSE()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0035';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }

    // /SLE4442起始接触寄存器的地址,值为0~255,共256byte
    // /SLE4442要写入的数据,长度为len
    // /SLE4442要写入数据的长度,值为1~248
    public static int M100_SLE4442Read(byte start, byte len, byte[] out)
    {
        byte[] sdData = new byte[9];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x04;
        sdData[3] = (byte)'C';
        sdData[4] = (byte)'2';
        sdData[5] = start;
        sdData[6] = len;
        sdData[7] = 0x03;
        sdData[8] = CalXOR(sdData, 9);
        SendData(sdData, 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        // SLE4442读取数据，出错
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
        {
            return rsData[3 + 3];
        }
        CopyArray(out, 0, rsData, 3 + 3, len);
        return OK;
    }

    public static int M100_SLE4442ReadProtectBit( byte[] out)
    {        
    	byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'C';
        sdData[4] = (byte)'3';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);

        iRet = CommandEX(rsData, rsLen);
        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(out, 0, rsData, 6, 32);
        return OK;
    }

    public static int M100_SLE4442ReadSafety(byte[] Out)
    {
    		byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'C';
        sdData[4] = (byte)'4';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);
        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(Out, 0, rsData, 6, 4);
        return OK;
    }

    public static int M100_SLE4442VerifyPWD( byte[] pwd)
    {
        byte[] sdData = new byte[10];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05;
        sdData[3] = (byte)'C';
        sdData[4] = '1';
        CopyArray(sdData, 5, pwd, 0, 3);
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442ChangePWD( byte[] pwd)
    {
        byte[] sdData = new byte[10], rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05; // 长度
        sdData[3] = (byte)'C';
        sdData[4] = '7';
        CopyArray(sdData, 5, pwd, 0, 3);
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442WriteProtectBit( byte start, byte len, byte[] in)
    {
        byte[] sdData = new byte[512], rsData = new byte[512];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 4);
        sdData[3] = (byte)'C';
        sdData[4] = '6';
        sdData[5] = start;
        sdData[6] = len;
        CopyArray(sdData, 7, in, 0, len);
        sdData[len + 7] = 0x03;
        sdData[len + 8] = CalXOR(sdData, len + 9);
        SendData(sdData, len + 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442Write( byte start, byte len, byte[] inData)
    {
        byte[] sdData = new byte[300];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 4);
        sdData[3] = (byte)'C';
        sdData[4] = '5';
        sdData[5] = start;
        sdData[6] = len;
        CopyArray(sdData, 7, inData, 0, len);
        sdData[len + 7] = 0x03;
        sdData[len + 8] = CalXOR(sdData, len + 9);
        SendData(sdData, len + 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442Reset()
    {
        byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'C';
        sdData[4] = '0';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428Reset()
    {
        byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'D';
        sdData[4] = '0';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428VerifyPWD( byte[] inData)
    {
        byte[] sdData = new byte[9];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x04;
        sdData[3] = (byte)'D';
        sdData[4] = '1';
        CopyArray(sdData, 5, inData, 0, 2);
        sdData[7] = 0x03;
        sdData[8] = CalXOR(sdData, 9);
        SendData(sdData, 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428Read( int start, byte len, byte[] out)
    {
        byte[] sdData = new byte[10];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05;
        sdData[3] = (byte)'D';
        sdData[4] = '2';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(out, 0, rsData, 6, len);
        return OK;
    }

    public static int M100_Sle4428ReadProtectBit( int start, byte len, byte[] out)
    {
        byte[] sdData = new byte[10];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05;
        sdData[3] = (byte)'D';
        sdData[4] = '3';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(out, 0, rsData, 6, len);
        return OK;
    }

    public static int M100_Sle4428Write( int start, byte len, byte[] inData)
    {
        byte[] sdData = new byte[300];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 5);
        sdData[3] = (byte)'D';
        sdData[4] = '4';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        CopyArray(sdData, 8, inData, 0, len);
        sdData[len + 8] = 0x03;
        sdData[len + 9] = CalXOR(sdData, len + 10);
        SendData(sdData, len + 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428WriteP( int start, byte len, byte[] inData)
    {
        byte[] sdData = new byte[300];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 5);
        sdData[3] = (byte)'D';
        sdData[4] = '5';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        CopyArray(sdData, 8, inData, 0, len);
        sdData[len + 8] = 0x03;
        sdData[len + 9] = CalXOR(sdData, len + 10);
        SendData(sdData, len + 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428ChangePWD( byte[] pwd)
    {
        byte[] sdData = new byte[9];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x04;
        sdData[3] = (byte)'D';
        sdData[4] = '6';
        CopyArray(sdData, 5, pwd, 0, 2);
        sdData[7] = 0x03;
        sdData[8] = CalXOR(sdData, 9);
        SendData(sdData, 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }
    
    public static int M100_AT88SC1608InitAuth(byte[] password)
    {
        /// 密码验证密钥
    	    byte[] inputBuf = new byte[15];
    	    byte[] rsData = new byte[100];

    	    int[] rsLen = new int[2];    	    
            int iRet = OK;
          	    
            inputBuf[0] = 0x02;
            inputBuf[1] = 0x00;
            inputBuf[2] = 0x0a;
            inputBuf[3] = 'B';
            inputBuf[4] = '6';
            CopyArray(inputBuf, 5, password, 0, 8);
            inputBuf[13] = 0x03;
            inputBuf[14] = CalXOR(inputBuf, 15);
            SendData(inputBuf, 15);

            iRet = CommandEX(rsData, rsLen);

            if (iRet != OK)
                return iRet;
            if (rsData[4] != 'B')
                return ERR;
            if (rsData[3] != 'P')
                return rsData[3 + 3];
            return OK;
    }
    
    public static int M100_AT88SC1608VerifyAuth(byte[] password)
    {
        /// 密码验证密钥
        
    	    byte[] inputBuf = new byte[15];
    	    byte[] rsData = new byte[100];

    	    int[] rsLen = new int[2];
    	    
            int iRet = OK;

            inputBuf[0] = 0x02;
            inputBuf[1] = 0x00;
            inputBuf[2] = 0x0a;
            inputBuf[3] = 'B';
            inputBuf[4] = '7';
            

            CopyArray(inputBuf, 5, password, 0, 8);
            inputBuf[13] = 0x03;
            inputBuf[14] = CalXOR(inputBuf, 15);
            SendData(inputBuf, 15);

            iRet = CommandEX(rsData, rsLen);

            if (iRet != OK)
                return iRet;
            if (rsData[4] != 'B')
                return ERR;
            if (rsData[3] != 'P')
                return rsData[3 + 3];

            return OK;
    }
    
    public static int M100_AT88SC1608WritePWD(byte type,byte[] password)
    {
        /// type 密码级别
        /// 密码验证密钥
        
    	    byte[] inputBuf = new byte[11];
    	    byte[] rsData = new byte[100];

    	    int[] rsLen = new int[2];
    	    
            int iRet = OK;

            inputBuf[0] = 0x02;
            inputBuf[1] = 0x00;
            inputBuf[2] = 0x06;
            inputBuf[3] = 'B';
            inputBuf[4] = '8';
            inputBuf[5] = type;
            CopyArray(inputBuf, 6, password, 0, 3);
            inputBuf[9] = 0x03;
            inputBuf[10] = CalXOR(inputBuf, 11);
            SendData(inputBuf, 11);

            iRet = CommandEX(rsData, rsLen);

            if (iRet != OK)
                return iRet;
            if (rsData[4] != 'B')
                return ERR;
            if (rsData[3] != 'P')
                return rsData[3 + 3];

            return OK;
        
    }
    
    public static int M100_ReadBarcode(byte[] outData)
    {
    	byte[] sends = new byte[7];
    	byte[] rev = new byte[30];
    	int[] revlen = new int[2];
    	
    	int rets = OK;
    	
    	sends[0] = 0x02;
        sends[1] = 0x00;
        sends[2] = 0x02;
        sends[3] = 0x49;		//'I'
        sends[4] = 0x30;		//'0'
        sends[5] = 0x03;
        sends[6] = CalXOR(sends, 6);
    	SendData(sends, 7);
    	
    	rets = CommandEX(rev, revlen);
    	if(rets != OK)
    		return rets;
    	
    	if(rev[3+1] != 0x49){
    		return ERR;
    	}
    	
    	if(rev[3] != 'P'){
    		return (rev[3+3]);
    	}
    	
    	CopyArray(outData, 0, rev, 3+3, revlen[0]-8);
    	
    	return OK;
    }

    // 发送EOT(0x04)并等待读卡器回送EOT，约50秒无数据则超时
    public static int M100_Eot()
    {
        byte[] rsData = new byte[2];
        int iRet = SendByte((byte)0x04);

        if (iRet != OK)
            return iRet;

        Time startTime = new Time();
        startTime.setToNow();
        int startSecond = startTime.second;
        int timeout;
        while (true)
        {
            if (InQueCount() > 0)
            {
                timeout = 0;
                break;
            }
            Time nowTime = new Time();
            nowTime.setToNow();
            int elapsed = nowTime.second - startSecond;
            if (elapsed < 0)
                elapsed += 60;
            if (elapsed >= 50)
            {
                timeout = 1;
                break;
            }
        }
        if (timeout == 1)
            return ERR;

        iRet = ReceiveByte(rsData);

        if (iRet != OK)
            return iRet;
        if (rsData[0] != 0x04)
            return ERR;
        return OK;
    }

/*******************************************************************************
 * 功能描述：CPU卡上电 输出参数: rsData CPU卡复位信息 返回错误码: OK 成功
 * 其他 失败
 ******************************************************************************/
    public static int M100_CPUCardPowerOn( byte[] rsData)
    {
        byte[] sData = new byte[7];
        byte[] dis2GData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sData[0] = 0x02;
        sData[1] = 0x00;
        sData[2] = 0x02;
        sData[3] = (byte)'G'; // 命令字 CPU卡命令G
        sData[4] = '0'; // 子命令字
        sData[5] = 0x03;
        sData[6] = CalXOR(sData, 7);
        SendData(sData, 7);

        iRet = CommandEX(dis2GData, rsLen);

        if (iRet != OK)
            return iRet;
        if (dis2GData[4] != 'G')
            return ERR;
        if (dis2GData[3] != 'P')
            return dis2GData[3 + 3];
        CopyArray(rsData, 0, dis2GData, 3 + 3, rsLen[0] - 8);
        return OK;
    }
    /*******************************************************************************
     * 功能描述：CPU卡APDU指令 输出参数: sres 状态字节, data_rsData 响应数据,
     * rsLen 响应数据长度 返回错误码: OK 成功 其他 失败
     ******************************************************************************/
        public static int M100_CPUAPDU(byte cmd, int data_length, byte[] in_data, byte[] sres, byte[] data_rsData, int[] rsLen)
        {
            byte[] sData = new byte[300];
            byte[] dis2GData = new byte[300];

            int[] rsLength = new int[2];
            int iRet = OK;
            int lengthc = 0;
            lengthc = data_length + 5;
            sData[0] = 0x02;
            sData[1] = (byte) (lengthc / 256);
            sData[2] = (byte) (lengthc % 256);
            sData[3] = (byte) 'G'; // 命令字 CPU卡命令G
            sData[4] = '3'; // 子命令字
            sData[5] = cmd;
            sData[6] = (byte) (data_length / 256);
            sData[7] = (byte) (data_length % 256);
            CopyArray(sData, 8, in_data, 0, data_length);
            sData[8 + data_length ] = 0x03;
            sData[9 + data_length] = CalXOR(sData, 10 + data_length);
            SendData(sData, 10 + data_length);
            iRet = CommandEX(dis2GData, rsLength);
            
            if (iRet != OK)
                return iRet;
            if (dis2GData[4] != 'G')
                return ERR;
            if (dis2GData[3] != 'P')
                return dis2GData[3 + 3];
            sres[0] = dis2GData[6];
            int lens1,lens2,lens3;
            lens1 = dis2GData [1];
            lens2 = dis2GData [2];
     
            // 长度字节按无符号数处理
            if(lens1 < 0 && lens2 < 0){
            
            lens1 += 256;
            lens1 *= 256;
            lens2 += 256;
            lens3 = lens1+lens2;
            }
            else if(lens1 < 0 && lens2 >=0){
            lens1 += 256;
            lens1 *= 256;
            
            lens3 = lens1+lens2;	
            }
            else if(lens1 >= 0 && lens2 < 0){
            lens2 += 256;
            lens3 = lens1*256+lens2;
            }
            else
            {
            	lens3 =lens1*256+lens2;
            }
            
            
            if (lens3 - 4 > dis2GData.length - 7 || lens3 - 4 > data_rsData.length)
                return ERR;
            rsLen[0] = lens3 - 4;
            for (int i = 0; i < rsLen[0]; ++i) {
                data_rsData[i] = dis2GData[7+i];
            }
            return OK;
        }
    
    public static int M100_TestCmd(byte[] inputData)
    {
    	byte[] inputBuf = {0x02,0x00,0x02,(byte)0x92,(byte)0x92,0x03,0x03};
    	
    	SendData( inputBuf, inputBuf.length);
    	
    	return OK;
    }
    
    public static int M100_SelectSocialSecurityApp()
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[20];
    	
    	inputData[1] = (byte)0xa4;
    	inputData[2] = 0x04;
    	inputData[4] = 0x0f;
    	inputData[5] = 's';
    	inputData[6] = 'x';
    	inputData[7] = '1';
    	inputData[8] = '.';
    	inputData[9] = 's';
    	inputData[10] = 'h';
    	inputData[11] = '.';
    	inputData[12] = (byte)0xc9;
    	inputData[13] = (byte)0xe7;
    	inputData[14] = (byte)0xbb;
    	inputData[15] = (byte)0xe1;
    	inputData[16] = (byte)0xb1;
    	inputData[17] = (byte)0xa3;
    	inputData[18] = (byte)0xd5;
    	inputData[19] = (byte)0xcf;
    	
    	int iRet = M100_CPUT0APDU(20, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[length[0]-2]+256) != 0x90) || (res[length[0]-1] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	return OK;
    }
    
    public static int M100_SelectSocialSecurityDataFile()
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[7];
    	
    	inputData[1] = (byte)0xa4;
    	inputData[2] = 0x02;
    	inputData[4] = 0x02;
    	inputData[5] = (byte)0xef;
    	inputData[6] = 0x05;
    	
    	int iRet = M100_CPUT0APDU(7, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[length[0]-2]+256) != 0x90) || (res[length[0]-1] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	return OK;
    }
    
    public static int M100_SelectSocialSecurityBasicFile()
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[7];
    	
    	inputData[1] = (byte)0xa4;
    	inputData[2] = 0x02;
    	inputData[4] = 0x02;
    	inputData[5] = (byte)0xef;
    	inputData[6] = 0x06;
    	
    	int iRet = M100_CPUT0APDU(7, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[length[0]-2]+256) != 0x90) || (res[length[0]-1] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	return OK;
    }
    
    public static int M100_ReadSocialSecurityCardID(byte[] outData)
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[5];
    	
    	inputData[1] = (byte)0xb2;
    	inputData[2] = 0x07;
    	inputData[3] = 0x04;
    	inputData[4] = 0x0b;
    	
    	int iRet = M100_CPUT0APDU(5, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[11]+256) != 0x90) || (res[12] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	CopyArray(outData, 0, res, 2, res[1]);

    	return OK;
    }

    /**
     * Clamps a requested copy length to what both arrays can hold, and never goes below zero. For
     * example, len 18 with a 20-byte dst and a 500-byte src at offset 2 gives 18. A length byte of
     * 0x90 reads as -112 and gives 0, so nothing is copied.
     */
    private static int copyLength(int len, byte[] dst, byte[] src, int srcOff) {
        return Math.max(0, Math.min(len, Math.min(dst.length, src.length - srcOff)));
    }

    /**
     * Single-record reads share one layout. Byte 0 is a tag, byte 1 is the value length, the value
     * starts at index 2, and the status word follows the Le data bytes. P2 0x04 reads record
     * number P1 of the selected file.
     */
    public static int M100_ReadSocialSecurityIDNum(byte[] idNumInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读身份证号码：00 B2 01 04 14
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x01;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x14;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // (b + 256) % 256 turns a signed Java byte into 0..255. For example, (byte)0x90 = -112
            // becomes 144. With Le 0x14 = 20 data bytes, the status word sits at indices 20 and
            // 21.
            if (((resp_buffer[20] + 256) % 256) == 0x90 && ((resp_buffer[21] + 256) % 256) == 0x00) {
                // The length comes from the card's own length byte, so the copy is clamped to the
                // size of idNumInfo.
                CopyArray(idNumInfo, 0, resp_buffer, 0x02, copyLength(resp_buffer[1], idNumInfo, resp_buffer, 0x02));
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityName(byte[] nameInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读姓名：00 B2 02 04 20
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x02;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x20;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 0x20 = 32, so the status word is at indices 32 and 33.
            if (((resp_buffer[32] + 256) % 256) == 0x90 && ((resp_buffer[33] + 256) % 256) == 0x00) {
                CopyArray(nameInfo, 0, resp_buffer, 0x02, copyLength(resp_buffer[1], nameInfo, resp_buffer, 0x02));
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityGender(byte[] genderInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读性别：00 B2 03 04 03
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x03;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x03;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 3 gives a tag, a length and one value byte, so the status word is at 3 and 4 and
            // the single value byte is at index 2.
            if (((resp_buffer[3] + 256) % 256) == 0x90 && ((resp_buffer[4] + 256) % 256) == 0x00) {
                genderInfo[0] = resp_buffer[2];
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityNation(byte[] nationInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读民族：00 B2 04 04 05
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x04;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x05;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            if (((resp_buffer[3] + 256) % 256) == 0x90 && ((resp_buffer[4] + 256) % 256) == 0x00) {
                nationInfo[0] = resp_buffer[2];
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityRegional(byte[] regionalInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读地区：00 B2 05 04 05
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x05;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x05;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 5 puts the status word at 5 and 6. The copy is a fixed 3 bytes from index 2, so
            // regionalInfo must hold at least 3 bytes.
            if (((resp_buffer[5] + 256) % 256) == 0x90 && ((resp_buffer[6] + 256) % 256) == 0x00) {
                CopyArray(regionalInfo, 0, resp_buffer, 0x02, 3);
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityBirthDay(byte[] birthDayInfo) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读出生日期：00 B2 06 04 06
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x06;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x06;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // Le 6 puts the status word at 6 and 7. birthDayInfo must hold at least 4 bytes.
            if (((resp_buffer[6] + 256) % 256) == 0x90 && ((resp_buffer[7] + 256) % 256) == 0x00) {
                CopyArray(birthDayInfo, 0, resp_buffer, 0x02, 4);
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    public static int M100_ReadSocialSecurityCardIDCode(byte[] cardIDCode) {
        byte[] resp_buffer = new byte[500];
        int[] ret_len = new int[2];
        byte[] apduCmd = new byte[5];

        // 读社会保障号：00 B2 01 04 10
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x01;
        apduCmd[3] = 0x04;
        apduCmd[4] = 0x10;
        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            // This method finds the status word from the length the transport reports, not from
            // Le.
            if (((resp_buffer[ret_len[0] - 2] + 256) % 256) == 0x90 && ((resp_buffer[ret_len[0] - 1] + 256) % 256) == 0x00) {
                // This copies a fixed 16 bytes (the Le 0x10), so cardIDCode must hold at least 16.
                CopyArray(cardIDCode, 0, resp_buffer, 0x02, 16);
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    /**
     * Reads several records in one reply and picks fields out by their tag byte at fixed offsets.
     * If a tag byte does not match, that output array keeps whatever the caller put in it.
     */
    public static int M100_ReadSocialSecurityInfo(byte[] nameInfo, byte[] genderInfo, byte[] nationInfo, byte[] regionalInfo, byte[] birthDayInfo, byte[] cardIDCode) {
        // This is a four-byte command with no Lc or Le. Under ISO 7816-4, P2 0x05 asks for records
        // from P1 through the last one.
        byte[] apduCmd = new byte[4];
        int[] ret_len = new int[2];
        byte[] resp_buffer = new byte[500];

        // 读所有数据
        apduCmd[0] = 0x00;
        apduCmd[1] = (byte)0xB2;
        apduCmd[2] = 0x01;
        apduCmd[3] = 0x05;

        int ret = M100_CPUT0APDU(apduCmd.length, apduCmd, resp_buffer, ret_len);
        if (ret == OK) {
            if (((resp_buffer[ret_len[0] - 2] + 256) % 256) == 0x90 && ((resp_buffer[ret_len[0] - 1] + 256) % 256) == 0x00) {
                // Only reply lengths of 71 and 93 (status word included) are parsed. Any other
                // length still returns OK with no output written.
                if (ret_len[0] == 71) {
                    if (resp_buffer[0] == 0x08) {
                        CopyArray(nameInfo, 0, resp_buffer, 0x02, 18);
                    }
                    if (resp_buffer[20] == 0x09) {
                        CopyArray(genderInfo, 0, resp_buffer, 22, 30);
                    }

                    if (resp_buffer[52] == 0x0A) { //无电子凭证
                        nationInfo[0] = resp_buffer[54];

                        if (resp_buffer[55] == 0x0B) {
                            regionalInfo[0] = resp_buffer[57];
                        }
                        if (resp_buffer[58] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 60, 3);
                        }
                        if (resp_buffer[63] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 65, 4);
                        }
                    } else if (((resp_buffer[52] + 256) % 256) == 0x4E) { //有电子凭证
                        if (resp_buffer[74] == 0x0A) {
                            nationInfo[0] = resp_buffer[76];
                        }
                        if (resp_buffer[77] == 0x0B) {
                            regionalInfo[0] = resp_buffer[79];
                        }
                        if (resp_buffer[80] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 82, 3);
                        }
                        if (resp_buffer[85] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 87, 4);
                        }
                    }
                } else if (ret_len[0] == 93) {
                    if (resp_buffer[0] == 0x08) {
                        CopyArray(nameInfo, 0, resp_buffer, 0x02, 18);
                    }
                    if (resp_buffer[20] == 0x09) {
                        CopyArray(genderInfo, 0, resp_buffer, 22, 30);
                    }

                    // The checks come in the reverse order of the 71-byte branch. Since 0x4E and
                    // 0x0A differ, at most one branch runs either way.
                    if (((resp_buffer[52] + 256) % 256) == 0x4E) { //有电子凭证
                        if (resp_buffer[74] == 0x0A) {
                            nationInfo[0] = resp_buffer[76];
                        }
                        if (resp_buffer[77] == 0x0B) {
                            regionalInfo[0] = resp_buffer[79];
                        }
                        if (resp_buffer[80] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 82, 3);
                        }
                        if (resp_buffer[85] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 87, 4);
                        }
                    } else if (resp_buffer[52] == 0x0A) { //无电子凭证
                        nationInfo[0] = resp_buffer[54];

                        if (resp_buffer[55] == 0x0B) {
                            regionalInfo[0] = resp_buffer[57];
                        }
                        if (resp_buffer[58] == 0x0C) {
                            CopyArray(birthDayInfo, 0, resp_buffer, 60, 3);
                        }
                        if (resp_buffer[63] == 0x0D) {
                            CopyArray(cardIDCode, 0, resp_buffer, 65, 4);
                        }
                    }
                }
                // OK here means only that the status word was 9000. It does not mean any field was
                // found.
                return OK;
            } else {  //读卡异常
                return APDUCMDFAILED;
            }
        } else {  //读卡异常
            return ret;
        }
    }

    //一次性自动读取所有社保卡信息
    public static int M100_AutoReadSocialSecurityInfo(byte[] nameInfo, byte[] genderInfo, byte[] nationInfo, byte[] regionalInfo, byte[] birthDayInfo, byte[] cardIDCode) {
        int ret, ret2;

        byte[] resp_buffer = new byte[500];
        byte[] resp_len = new byte[2];

        byte[] atr = new byte[2];


        // The first ATR byte must be 0x30, or the card is rejected as the wrong type.
        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            try {
                // A pause between commands. An interrupt only cuts the pause short, and the card
                // sequence still goes on.
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (atr[0] == (byte) 0x30) {
                // 选择应用
                ret2 = M100_SelectSocialSecurityApp();
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ret2 == OK) {
                    // 选择文件
                    ret2 = M100_SelectSocialSecurityBasicFile();
                    if (ret2 == OK) {
                        try {
                            Thread.sleep(60);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The read's result becomes the return value, and the card is powered off
                        // below.
                        ret = M100_ReadSocialSecurityInfo(nameInfo, genderInfo, nationInfo, regionalInfo, birthDayInfo, cardIDCode);
                    } else {
                        return ret2;
                    }
                } else {
                    return ret2;
                }
            } else {
                return APDUCMDFAILED_WrongCardType;
            }
        }
        // This is also reached when the cold reset fails, so power-off is sent in that case too.
        M100_CpuCardPowerOff();
        return ret;
    }

    //一次性读取所有社保卡号
    public static int M100_AutoReadSocialSecurityCardID(byte[] cardIDCode) {
        int ret;

        byte[] resp_buffer = new byte[500];
        byte[] resp_len = new byte[2];

        byte[] atr = new byte[2];


        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (atr[0] == (byte) 0x30) {
                // 选择应用
                ret = M100_SelectSocialSecurityApp();
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If selecting the app or the data file fails, that code is kept in ret and
                // returned after power-off.
                if (ret == OK) {
                    // 选择文件
                    ret = M100_SelectSocialSecurityDataFile();
                    if (ret == OK) {
                        try {
                            Thread.sleep(60);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_ReadSocialSecurityCardID(cardIDCode);
                    }
                }
            } else {
                return APDUCMDFAILED_WrongCardType;
            }
        }
        M100_CpuCardPowerOff();
        return ret;
    }

    //一次性读取所有社保卡号
    public static int M100_AutoReadSocialSecurityCardIDCode(byte[] cardIDCode) {
        int ret;

        byte[] resp_buffer = new byte[500];
        byte[] resp_len = new byte[2];

        byte[] atr = new byte[2];


        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            try {
                // Same sequence as above, but with 30 ms pauses instead of 60.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (atr[0] == (byte) 0x30) {
                // 选择应用
                ret = M100_SelectSocialSecurityApp();
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ret == OK) {
                    // 选择文件
                    ret = M100_SelectSocialSecurityDataFile();
                    if (ret == OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_ReadSocialSecurityCardIDCode(cardIDCode);
                    }
                }
            } else {
                return APDUCMDFAILED_WrongCardType;
            }
        }
        M100_CpuCardPowerOff();
        return ret;
    }


    /**
     * SELECT by name (INS 0xA4, P1 0x04) of the payment system environment named in the byte
     * comments.
     */
    public static int M100_SelectPSE() {
        int ret;
        byte[] cmd = new byte[22];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xA4;
        cmd[2] = 0x04;
        cmd[3] = 0x00;
        cmd[4] = 0x0E;
        cmd[5] = (byte) 0x31; //1
        cmd[6] = (byte) 0x50; //P
        cmd[7] = (byte) 0x41; //A
        cmd[8] = (byte) 0x59; //Y
        cmd[9] = (byte) 0x2E; //.
        cmd[10] = (byte) 0x53; //S
        cmd[11] = (byte) 0x59; //Y
        cmd[12] = (byte) 0x53; //S
        cmd[13] = (byte) 0x2E; //.
        cmd[14] = (byte) 0x44; //D
        cmd[15] = (byte) 0x44; //D
        cmd[16] = (byte) 0x46; //F
        cmd[17] = (byte) 0x30; //0
        cmd[18] = (byte) 0x31; //1
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // The buffer is 22 bytes, but only 19 are sent: a 5-byte header plus Lc 0x0E = 14 name
        // bytes.
        ret = M100_CPUT0APDU(19, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                // Any status word other than 9000 is reported as a wrong card type. Transport
                // errors pass through unchanged.
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    /**
     * Same SELECT as M100_SelectPSE, sent through M100_CPUAPDU instead of M100_CPUT0APDU.
     */
    public static int M100_CPUTypeASelectPSE() {
        int ret;
        byte[] cmd = new byte[22];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xA4;
        cmd[2] = 0x04;
        cmd[3] = 0x00;
        cmd[4] = 0x0E;
        cmd[5] = (byte) 0x31; //1
        cmd[6] = (byte) 0x50; //P
        cmd[7] = (byte) 0x41; //A
        cmd[8] = (byte) 0x59; //Y
        cmd[9] = (byte) 0x2E; //.
        cmd[10] = (byte) 0x53; //S
        cmd[11] = (byte) 0x59; //Y
        cmd[12] = (byte) 0x53; //S
        cmd[13] = (byte) 0x2E; //.
        cmd[14] = (byte) 0x44; //D
        cmd[15] = (byte) 0x44; //D
        cmd[16] = (byte) 0x46; //F
        cmd[17] = (byte) 0x30; //0
        cmd[18] = (byte) 0x31; //1
        byte[] resp = new byte[400];
        int[] resplen = new int[2];

        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 19, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }


    public static int M100_ReadPSEDirFile() {
        byte[] cmd = new byte[7];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xB2;
        cmd[2] = 0x01;
        // Under ISO 7816-4, P2 is the short file id shifted left by three, plus 4 for "record P1":
        // 1 << 3 | 4 = 0x0C. Le 0x00 leaves the reply length to the card.
        cmd[3] = 0x0C;
        cmd[4] = 0x00;
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // Only the 5 header bytes of the 7-byte buffer are sent.
        int ret = M100_CPUT0APDU(5, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeAReadPSEDirFile() {
        int ret;
        byte[] cmd = new byte[7];
        cmd[0] = 0x00;
        cmd[1] = (byte) 0xB2;
        cmd[2] = 0x01;
        cmd[3] = 0x0C;
        cmd[4] = 0x00;
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 5, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_SelectADFFile() {
        int ret;
        byte[] cmd = new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x08, (byte) 0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // 13 bytes = a 5-byte header plus Lc 8 name bytes.
        ret = M100_CPUT0APDU(13, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeASelectADFFile() {
        int ret;
        byte[] cmd = new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, 0x08, (byte) 0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];

        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 13, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_GPOCMD() {
        int ret;
        byte[] cmd = new byte[]{(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x0B, (byte) 0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        // 16 bytes = a 5-byte header plus Lc 0x0B = 11 data bytes.
        ret = M100_CPUT0APDU(16, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 != 0x90) || ((resp[resplen[0] - 1] + 256) % 256 != 0x00)) {
                ret = APDUCMDFAILED_WrongCardType;
            } else {
                ret = OK;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeAGPOCMD() {
        int ret;
        byte[] cmd = new byte[]{(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x0B, (byte) 0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 16, cmd, sendlen, resp, resplen);
        // Only the transport result is checked here. Any status word counts as OK.
        if (0 == ret) {
            ret = OK;
        }
        return ret;
    }

    /**
     * Reads record 1 of short file 1 and copies the packed digits after tag 0x57 into recordBuff.
     * arrLen[0] receives the number of digits, not bytes.
     */
    public static int M100_ReadRecordFile(int[] arrlen, byte[] recordBuff) {
        int ret;
        byte offset = 0;
        int i, is57 = 0, rnum = 0;
        byte[] cmd = new byte[]{(byte) 0x00, (byte) 0xB2, (byte) 0x01, (byte) 0x0C, (byte) 0x00};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        ret = M100_CPUT0APDU(5, cmd, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 == 0x90) && ((resp[resplen[0] - 1] + 256) % 256 == 0x00)) {
                // 查找标签57（二磁道等效数据）
                for (i = offset; i < (resplen[0] - 1); i++) {
                    // The first 0x57 byte wins, and setting i past the end stops the scan. If none
                    // is found, is57 stays 0 and parsing starts at the front of the reply.
                    if (resp[i] == (byte) 0x57) {
                        is57 = i;
                        i = resplen[0];
                    }
                }
                // The byte after the tag is read as a signed length. A value of 0x80 or more goes
                // negative, and the copy loop then runs zero times.
                resplen[0] = resp[is57 + 1];
                // 取卡号，遇到分隔符D结束
                for (i = 0; i < resplen[0] && i < recordBuff.length && is57 + 2 + i < resp.length; i++) {
                    // A byte whose high nibble is D ends the number before that byte is copied.
                    if ((resp[is57 + 2 + i] & 0xf0) == 0xd0) {
                        break;
                    }
                    // A low nibble of D means this byte holds one last digit. The byte is copied
                    // with its D nibble and counted as one digit.
                    if ((resp[is57 + 2 + i] & 0x0f) == 0x0d) {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum++;
                        break;
                    } else {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum += 2;
                    }
                }
                // Worked example: 12 34 5D gives 2 + 2 + 1 = 5 digits in 3 bytes. 12 34 D5 gives 4
                // digits in 2 bytes.
                arrlen[0] = rnum;
                ret = OK;
            } else {
                ret = APDUCMDFAILED_WrongCardType;
            }
        }
        return ret;
    }

    /**
     * Same parsing as M100_ReadRecordFile, with the command sent through M100_CPUAPDU.
     */
    public static int M100_CPUTypeAReadRecordFile(int[] arrlen, byte[] recordBuff) {
        int ret;
        byte offset = 0;
        int i, is57 = 0, rnum = 0;
        byte[] cmd = new byte[]{(byte) 0x00, (byte) 0xB2, (byte) 0x01, (byte) 0x0C, (byte) 0x00};
        byte[] resp = new byte[400];
        int[] resplen = new int[2];
        byte[] sendlen = new byte[2];
        ret = M100_CPUAPDU((byte) 0, 5, cmd, sendlen, resp, resplen);
        if (0 == ret) {
            if (((resp[resplen[0] - 2] + 256) % 256 == 0x90) && ((resp[resplen[0] - 1] + 256) % 256 == 0x00)) {
                // 查找标签57（二磁道等效数据）
                for (i = offset; i < (resplen[0] - 1); i++) {
                    if (resp[i] == (byte) 0x57) {
                        is57 = i;
                        i = resplen[0];
                    }
                }
                resplen[0] = resp[is57 + 1];
                // 取卡号，遇到分隔符D结束
                for (i = 0; i < resplen[0] && i < recordBuff.length && is57 + 2 + i < resp.length; i++) {
                    if ((resp[is57 + 2 + i] & 0xf0) == 0xd0) {
                        break;
                    }
                    if ((resp[is57 + 2 + i] & 0x0f) == 0x0d) {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum++;
                        break;
                    } else {
                        recordBuff[i] = resp[is57 + 2 + i];
                        rnum += 2;
                    }
                }
                arrlen[0] = rnum;
                ret = OK;
            } else {
                ret = APDUCMDFAILED_WrongCardType;
            }
        }
        return ret;
    }

    //上电后依次选择PSE、ADF，发送GPO，再读记录文件取出卡号
    public static int M100_ReadICCardNum(int[] ICCardNumLen, byte[] ICCardNum) {
        int ret;
        byte[] resp_buffer = new byte[400];
        byte[] resp_len = new byte[2];
        byte[] atr = new byte[2];


        ret = M100_CpuCardColdReset(atr, resp_buffer, resp_len);

        if (ret == OK) {
            // Only a card whose first ATR byte is 0x30 goes through the PSE, ADF, GPO and record
            // steps.
            if (atr[0] == (byte) 0x30) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 选择PSE应用
                ret = M100_SelectPSE();
                if (ret == OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ret = M100_SelectADFFile();
                    if (ret == OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_GPOCMD();
                        if (ret == OK) {
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ret = M100_ReadRecordFile(ICCardNumLen, ICCardNum);
                            if (ret == OK) {
                                M100_CpuCardPowerOff();
                                return OK;
                            }
                        }
                    }
                }
            } else {
                ret = APDUCMDFAILED_WrongCardType;
            }
        }
        return ret;
    }

    public static int M100_CPUTypeAReadICCardNum(int[] ICCardNumLen, byte[] ICCardNum) {
        int ret;
        byte[] resp_buffer = new byte[400];

        // This path powers up through M100_CPUCardPowerOn and does not check the ATR.
        ret = M100_CPUCardPowerOn(resp_buffer);

        if (ret == OK) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ret = M100_CPUTypeASelectPSE();
            if (ret == OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ret = M100_CPUTypeASelectADFFile();
                if (ret == OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ret = M100_CPUTypeAGPOCMD();
                    if (ret == OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ret = M100_CPUTypeAReadRecordFile(ICCardNumLen, ICCardNum);
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Builds a SELECT by name from the caller's data, fetches any pending reply with GET RESPONSE,
     * and checks the final status word.
     */
    static int PBOCICSelect(byte[] CmdData1, int CmdData1_datalen, byte[] RecData, byte[] pstLen) {
        byte[] CmdData = new byte[128];
        int[] RecAPDUData = new int[2];

        int s32Len = 0;
        int Result;

        InitArray(CmdData);
        CmdData[s32Len++] = (byte) 0x00;  //CLA
        CmdData[s32Len++] = (byte) 0xA4;  //INS
        CmdData[s32Len++] = (byte) 0x04;  //P1
        CmdData[s32Len++] = (byte) 0x00;  //P2
        // Lc carries only the low 8 bits of the data length. The 128-byte buffer also limits the
        // data to 128 - 5 = 123 bytes.
        CmdData[s32Len++] = (byte) (CmdData1_datalen & 0xff);  //Lc


        CopyArray(CmdData, s32Len, CmdData1, 0, CmdData1_datalen);
        s32Len += CmdData1_datalen;

        Result = M100_CPUT0APDU(s32Len, CmdData, RecData, RecAPDUData);

        if (Result != OK) {
            return Result;
        } else {
            // This runs only when the whole first reply was just the two bytes 61 XX. The
            // follow-up overwrites both RecData and the length in RecAPDUData.
            if (RecData[0] == 0x61 && RecAPDUData[0] == 2) { //61 XX 表示还有0xXX个字节数据，用GET RESPONSE取回
                CmdData[0] = 0x00;
                CmdData[1] = (byte) 0xc0;
                CmdData[2] = 0x00;
                CmdData[3] = 0x00;
                CmdData[4] = RecData[1];
                int ret = M100_CPUT0APDU(5, CmdData, RecData, RecAPDUData);
                if (ret != OK) {
                    return ret;
                }
            }


            if (((RecData[RecAPDUData[0] - 2] + 256) % 256 != 0x90) || ((RecData[RecAPDUData[0] - 1] + 256) % 256 != 0x00)) //读卡异常
            {
                return APDUCMDFAILED;
            } else {

                // The length is stored as a single signed byte. For example, a 200-byte reply is
                // stored as -56.
                pstLen[0] = (byte) RecAPDUData[0];
                return OK;
            }
        }
    }
	
	static int TypeAPBOCICSelect(byte[] aid,int aidLen,byte[] respond,byte[] respondLen)
	{
		int ret;
		byte apdu[] = new byte[128];
		int responceDataLen[] = new int[2];
		byte SW[] = new byte[2];
		if(aidLen < 0 || aidLen > apdu.length - 5 || aidLen > aid.length)
			return(APDUCMDFAILED);
		InitArray(apdu);
		apdu[0] = 0x00;
		apdu[1] = (byte) 0xA4;
		apdu[2] = 0x04;
		apdu[3] = 0x00;
		apdu[4] = (byte)aidLen;
		CopyArray(apdu,5, aid, 0, aidLen);
		ret = M100_CPUAPDU((byte)0, 5+aidLen, apdu,SW, respond, responceDataLen);//发送APDU命令
		if(ret!=OK)
			return(ret);
		if(respond[0] == 0x61 && responceDataLen[0] == 2)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xC0;
			apdu[2] = 0x00;
			apdu[3] = 0x00;
			apdu[4] = respond[1];
			ret = M100_CPUAPDU((byte)0, 5, apdu, SW, respond, responceDataLen);
			if(ret!=OK)
				return(ret);			
		}
		if(responceDataLen[0] >= 2 && responceDataLen[0] <= respond.length && respond[responceDataLen[0] - 2] + 256 == 0x90 && respond[responceDataLen[0] - 1] == 0x00)
		{		 
			respondLen[0] = (byte)responceDataLen[0];
			return(OK);
		}
		else
		{
			return(APDUCMDFAILED);
		}
	}
	static int PBOC_GET_Tip(byte[] prespond,int respondLen,int tag,byte[] getdata,int[] getdataLen)	/*Taglen 1 or 2*/
	{
		int i;
		byte tag1,tag2;		
		if(((tag>0)&&(tag<255)))
		{			 				
			for(i=0; (i<respondLen-1) && (i+1<prespond.length);i++)
			{		
				int a = prespond[i] ;
				if(prespond[i] < 0)
				{
					a = a + 256;
					if(a==tag)
					{
						int num = prespond[i+1];
						if(num <0)
						{
							num = num +256;
						}
						if((i+2+num <= respondLen) && (i+2+num <= prespond.length) && (num <= getdata.length))
						{
							i=i+2;
							CopyArray(getdata, 0,prespond, i, num );
							getdataLen[0] = num;
							return(OK);
						}
					}	
				
				}else
				{
					if(prespond[i]==tag)
					{
						int num = prespond[i+1];
						if(num <0)
						{
							num = num +256;
						}
						if((i+2+num <= respondLen) && (i+2+num <= prespond.length) && (num <= getdata.length))
						{
							i=i+2;
							CopyArray(getdata, 0,prespond, i, num );
							getdataLen[0] = num;
							return(OK);
						}
					}				
						
				}
			}
		}
		else if((tag>255)&&(tag<65536))
		{
			tag1=(byte)(tag/256);
			tag2=(byte)(tag%256);
			for(i=0; (i<(respondLen-2)) && (i+2<prespond.length);i++)
			{
				if(prespond[i]==tag1)
					if(prespond[i+1]==tag2)
					{
						int num = prespond[i+2];
						if(num <0)
						{
							num = num +256;
						}
						if((i+3+num <= respondLen) && (i+3+num <= prespond.length) && (num <= getdata.length))
						{
							i=i+3;
							CopyArray(getdata, 0,prespond, i, num );
							getdataLen[0] = num;
							return(OK);
						}
					}
			}
		}	 
		return((-1));
	}
	static int randomdata(int len,byte[] data)
	{
		SecureRandom random = new SecureRandom();
		for(int i = 0; i< len; i++)
		{
			 data[i] = (byte) random.nextInt(256);
		}
		return(OK);		
	}	
	static void GetTLVData(byte[] In_data,int In_dataLen,byte[] out_data,int[] out_dataLen)
	{
		int i,n,i1;
		Time T = new Time();		
		for(i1=i=n=0;(i<In_dataLen) && (i<In_data.length);)
		{
			if(out_data.length - i1 < 5)
				break;
			if((In_data[i] & 0x1f) == 0x1f)
			{
				if(i+2 >= In_data.length)
					break;
				int i1Start = i1;
				if(((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x02)) || 
				   ((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x03)))
				{
					for(n=0; (n<In_data[i+2]) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;					
				}
				else if((In_data[i] == 0x5f) && (In_data[i+1] == 0x2a))
				{
					out_data[i1++] = 0x01;
					out_data[i1++] = (byte) 0x56;				
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x1a))
				{
					out_data[i1++] = 0x01;
					out_data[i1++] = (byte) 0x56;
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x37))
				{
					for(n=0; (n<In_data[i+2]) && (n<RandData.length) && (i1<out_data.length);n++)
						out_data[i1++] = RandData[n];			 
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x21))
				{
					T.setToNow();  
					n = T.hour;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.minute;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.second;
					out_data[i1++] =  (byte)((n/10)*16 + n%10);
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x4e))
				{
					for(n=0; (n<In_data[i+2]) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x33))
				{
					out_data[i1++] = 0x20;
					out_data[i1++] = (byte) 0xa1;	
					out_data[i1++] = 0x00;	
				}			
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x7a))
				{
					out_data[i1++] = 0x00;	
				}			
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x66))
				{
					out_data[i1++] = (byte) 0x54;
					for(n=0; (n<In_data[i+2]-1) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;					
				}
				else if((In_data[i] + 256 == 0xdf) && (In_data[i+1] == 0x60))
				{
					out_data[i1++] = 0x00;						
				}
				else if((In_data[i] + 256 == 0xdf) && (In_data[i+1] == 0x69))
				{
					out_data[i1++] = 0x00;	
					
				}
				else
				{
					
				} 
				if(i1 == i1Start)
				{
					for(n=0; (n<In_data[i+2]) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;
				}
				// two-byte tag plus one length byte
				i=i+3;
			}
			else
			{
				if(In_data[i] + 256 == 0x95)
				{
					Data_95[0] = (byte) 0x80;	
					Data_95[1] = 0x00; 
					Data_95[2] = 0x04; 
					Data_95[3] = (byte) 0xe8; 
					Data_95[4] = 0x00; 
					for(n=0;n<5;n++) 
						out_data[i1++] = Data_95[n];
				} 
				else if(In_data[i] + 256 == 0x9a)
				{
					T.setToNow();  
					n = T.year-2000;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.month + 1;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.monthDay;
					out_data[i1++] =  (byte)((n/10)*16 + n%10);
					CopyArray(timearray, 0, out_data, i1-3, 3);
				}
				else if(In_data[i] + 256 == 0x9c)
				{
					out_data[i1++] = MeoneyType;
				}
				else
				{
					for(n=0; (i+1<In_data.length) && (n<In_data[i+1]) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;
				}
				 
				
				// one-byte tag plus one length byte
				i=i+2;				
				

			}
		}
		out_dataLen[0] = i1;		
		return;
	}
	
	
	static int GetCDOL(byte[] data,int datalen,byte[] CDOLL)  
	{
		int i = 0;
		for(i=0; (i<datalen) && (i<data.length);i++)
		{
			if(data[i] + 256 == TAG_CDOL1)
			{
				if((i+1 < datalen) && (i+1 < data.length) && (data[i+1] > 18) && (data[i+1] < 32)
						&& (i+2+data[i+1] <= datalen) && (i+2+data[i+1] <= data.length))
				{
					 CopyArray(CDOLL, 0,data,i+2,	data[i+1] );
					 CDOLlength = data[i+1];
					 break;
				}
			}
		}
		if((i >= datalen) || (i >= data.length))
		return(1);
		return(0);
	}
	
	
	
	static int GetCardData(int offset,byte[] cardData)
	{
		int ret;
		byte ICTag[] = new byte[2];
		byte capdu[] = new byte[10];
		byte rapdu[] = new byte[30];
		int rlen[] = new int[2];
		ICTag[0] = (byte) (offset / 256);
		ICTag[1] = (byte) (offset % 256);
		capdu[0] = (byte) 0x80;
		capdu[1] = (byte) 0xCA;
		capdu[2] = ICTag[0];
		capdu[3] = ICTag[1];
		capdu[4] = 0;
		ret = M100_CPUT0APDU(5, capdu, rapdu, rlen);
		if(ret!=OK)
			return ret; 
		CopyArray(cardData, 0,  rapdu, 3,	2);
		return(OK);
	}
	static int TypeAGetCardData(int offset,byte[] cardData)
	{
		int ret;
		byte ICTag[] = new byte[2];
		byte capdu[] = new byte[10];
		byte rapdu[] = new byte[30];
		int rlen[] = new int[2];
		byte SW[] = new byte[2];
		ICTag[0] = (byte) (offset / 256);
		ICTag[1] = (byte) (offset % 256);
		capdu[0] = (byte) 0x80;
		capdu[1] = (byte) 0xCA;
		capdu[2] = ICTag[0];
		capdu[3] = ICTag[1];
		capdu[4] = 0;
		ret = M100_CPUAPDU((byte)0, 5, capdu, SW, rapdu, rlen);
		if(ret!=OK)
			return ret; 
		CopyArray(cardData, 0,  rapdu, 3,	2);
		return(OK);
	}
	static int ReadAFLRecordFile(byte[] AFL)
	{
		int i,j,k;
		int ret = 0,flag = 2;
		byte[] rapdu  = new byte[300];
		int responceDataLen[] = new int[2];
		byte apdu[] = new byte[5];
		
		int T_2_Found = 0,T_5F34_Found=0,T_5F24_Found=0;
		apdu[0] = 0x00;
		apdu[1] = (byte) 0xB2;
		k =  AFL[2]- AFL[1]+1;		
		for(i=0;i<k;i++)
		{
			apdu[2] =(byte) (AFL[1]+i);
			apdu[3] = (byte) (AFL[0]+4);
			apdu[4] = 0;
			ret = M100_CPUT0APDU(5, apdu, rapdu, responceDataLen);
			if(ret!=OK) 
				return(ret);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(flag!=0)
				flag = GetCDOL(rapdu, responceDataLen[0],CDOL1_Data );
			if((rapdu[0] == 0x70) && (T_2_Found == 0)&& (0 == (rapdu[1] & 0x80)))
			{
				for(j=0; j<rapdu[1];j++)
				{
					if(rapdu[j+2]== 0x57)
					{
						if((rapdu[j+3] > 14) && (rapdu[j+3] < 37) && ((rapdu[1]-j) >= rapdu[j+3] ))
						{
							CopyArray( Track_2Data, 0, rapdu, j+4, rapdu[j+3] );
							Track_2length = rapdu[j+3];
							T_2_Found = 1;
							break;
						}
					}
				}
			}
			if(rapdu[0] == 0x70 && (T_5F34_Found == 0) &&(0 == (rapdu[1] & 0x80) ))
			{
				for(j=0; (j<rapdu[1]) && (4+j < rapdu.length);j++)
				{
					if(rapdu[2+j] == 0x5f)
					{
						if((rapdu[3+j] == 0x34) && (rapdu[4+j] >= 0) && (rapdu[4+j] <= PBOC_5F34.length)
								&& (5+j+rapdu[4+j] <= rapdu.length))
						{ 
							CopyArray(PBOC_5F34, 0, rapdu, 5+j, rapdu[4+j]);
							T_5F34_Found = 1;
							break;
						}
					}
				}
			}	
			if(rapdu[0] == 0x70 && (T_5F24_Found == 0) &&(0 == (rapdu[1] & 0x80) ))
			{
				for(j=0; (j<rapdu[1]) && (4+j < rapdu.length);j++)
				{
					if(rapdu[2+j] == 0x5f)
					{
						if((rapdu[3+j] == 0x24))
						{ 
							if((rapdu[4+j] == 3) && (8+j <= rapdu.length))
							{
								CopyArray(PBOC_5F24, 0, rapdu, 5+j, rapdu[4+j]);
								T_5F24_Found = 1;
								break;
							}
						}
					}
				}
			}				
			
		}		
		
		return(OK);
	}

	static int TypeAReadAFLRecordFile(byte[] AFL)
	{
		int i,j,k;
		int ret = 0,flag = 2;
		byte[] rapdu  = new byte[300];
		int[] responceDataLen = new int[2];
		byte apdu[] = new byte[5];
		
		int T_2_Found = 0;
		byte[] SW = new byte[2];
		apdu[0] = 0x00;
		apdu[1] = (byte) 0xB2;
		k =  AFL[2]- AFL[1]+1;		
		for(i=0;i<k;i++)
		{
			apdu[2] =(byte) (AFL[1]+i);
			apdu[3] = (byte) (AFL[0]+4);
			apdu[4] = 0;
			ret = M100_CPUAPDU((byte)0,5, apdu,SW, rapdu, responceDataLen);
			if(ret!=OK) 
				return(ret);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(flag!=0)
				flag = GetCDOL(rapdu, responceDataLen[0],CDOL1_Data );
			if((rapdu[0] == 0x70) && (T_2_Found == 0)&& (0 == (rapdu[1] & 0x80)))
			{
				for(j=0; j<rapdu[1];j++)
				{
					if(rapdu[j+2]== 0x57)
					{
						if((rapdu[j+3] > 19) && (rapdu[j+3] < 37))
						{
							CopyArray( Track_2Data, 0, rapdu, j+4, rapdu[j+3] );
							Track_2length = rapdu[j+3];
							T_2_Found = 1;
							break;
						}
					}
				}
			}			
			
		}		
		
		return(OK);
	}


	
	
	
	
	
	
	
	
	
	
	static int CardPBOCGetPSEAID(byte[] data, byte[] respond,byte[] respondLen,int[] aidLen)//获取应用aid
	{
		int ret;
		byte pse[] = { '1','P','A','Y','.','S','Y','S','.','D','D','F','0','1'};
		byte responceData[] = new byte[200];
		byte apdu[] = new byte[200];
		byte tlv[] = new byte[20];
		byte SW[] = new byte[2];
		int respLen[] = new int[2];
		int rLen[] = new int[2];
		int len;
		ret = PBOCICSelect(pse, 14, responceData, SW);
		if(ret != OK)
			return(ret);		
		ret = PBOC_GET_Tip(responceData, SW[0], TAG_SFI, tlv, respLen);
		if(ret != OK)
			return(ret);
		if(tlv[0] == 0x01)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x02)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x14;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x03)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x1c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x04)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x24;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x05)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x2c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x06)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x34;
			apdu[4] = 0x00;			
		}
		else
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;	
		}	
		InitArray(responceData);
		ret = M100_CPUT0APDU(5, apdu, responceData, respLen);
		if(ret != OK)
			return(ret);
		len = respLen[0];
		if(len >= 2 && len <= responceData.length && responceData [len- 2] + 256 == 0x90 && responceData  [len- 1] == 0x00)
		{
			ret = PBOC_GET_Tip(responceData, len, TAG_CARD_AID, data, rLen);
			if(ret != OK)
				return(ret);
			aidLen[0] = rLen[0];
			return(OK);
		}
		else
			return(-1);
	
	}


	static int  TypeACardPBOCGetPSEAID(byte[] data, byte[] respond,byte[] respondLen,int[] aidLen)//获取应用aid
	{
		int ret;
		byte pse[] = { '1','P','A','Y','.','S','Y','S','.','D','D','F','0','1'};
		byte responceData[] = new byte[200];
		byte apdu[] = new byte[200];
		byte tlv[] = new byte[20];
		byte SW[] = new byte[2];
		int respLen[] = new int[2];
		int rLen[] = new int[2];
		int len;
		ret = TypeAPBOCICSelect(pse, 14, responceData, SW);
		if(ret != OK)
			return(ret);		
		ret = PBOC_GET_Tip(responceData, SW[0], TAG_SFI, tlv, respLen);
		if(ret != OK)
			return(ret);
		if(tlv[0] == 0x01)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x02)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x14;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x03)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x1c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x04)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x24;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x05)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x2c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x06)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x34;
			apdu[4] = 0x00;			
		}
		else
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;	
		}	
		InitArray(responceData);
		ret = M100_CPUAPDU((byte)0,5, apdu,SW, responceData, respLen);
		if(ret != OK)
			return(ret);
		len = respLen[0];
		if(len >= 2 && len <= responceData.length && responceData [len- 2] + 256 == 0x90 && responceData  [len- 1] == 0x00)
		{
			ret = PBOC_GET_Tip(responceData, len, TAG_CARD_AID, data, rLen);
			if(ret != OK)
				return(ret);
			aidLen[0] = rLen[0];
			return(OK);
		}
		else
			return(-1);
	
	}

	
	
	
	static int CardPBOCSelectADF(byte[] ADF,int len,byte[] pdol,int[] pdollen)
	{
		int ret;		
		byte responceData[] = new byte[200];
		byte SW[] = new byte[2];

		ret = PBOCICSelect(ADF, len, responceData, SW);
		if(ret == OK)
		{
			ret = PBOC_GET_Tip(responceData, SW[0], TAG_PDOL, pdol, pdollen);
			if(ret == OK)
			{
				return(OK);
			}	
		}
		return(ret);		
		
	}

	
	

	static int  TypeACardPBOCSelectADF(byte[] ADF,int len,byte[] pdol,int[] pdollen)
	{
		int ret;		
		byte responceData[] = new byte[200];
		byte SW[] = new byte[2];

		ret = TypeAPBOCICSelect(ADF, len, responceData, SW);
		if(ret == OK)
		{
			ret = PBOC_GET_Tip(responceData, SW[0], TAG_PDOL, pdol, pdollen);
			if(ret == OK)
			{
				return(OK);
			}	
		}
		return(ret);		
		
	}

	
	static int  CardPBOCGetProOption(byte[] PDOL,int len,   byte[] pPubRec,int[] pPubRecLen)//获取应用属性
	{
		int    ret;		
		byte  rapdu[] = new byte[200];
		byte  capdu[] = new byte[200];
		byte  capdu1[] = new byte[200];
		byte  data[] = new byte[100];
		int  rlen[] = new int[2];
		int   tlvLen[] =new int[2];

		
		// Send get processing options command APDU
		capdu[0] = (byte) 0x80;
		capdu[1] = (byte) 0xA8;
		capdu[2] = 0;
		capdu[3] = 0;

		GetTLVData(PDOL, len, data, tlvLen);
		capdu[4] =  (byte)(tlvLen[0] + 2);
		capdu[5] = (byte) 0x83;
		capdu[6]= (byte) tlvLen[0];
		CopyArray(capdu, 7, data, 0, tlvLen[0]);
		capdu[tlvLen[0] + 7] = 0;

		ret = M100_CPUT0APDU(tlvLen[0] + 8, capdu, rapdu, rlen);
		if(ret!=OK)
			return(ret);
		 if(rlen[0] == 2 && rapdu[0] == 0x61)
		 {
			 capdu1[0] = 0;
			 capdu1[1] = (byte) 0xC0;
			 capdu1[2] = 0;
			 capdu1[3] = 0;
			 capdu1[4] = rapdu[1];
			 ret = M100_CPUT0APDU(5, capdu1, rapdu, rlen);
				if(ret!=OK)
					return(ret);
		 }
		 
		if(rlen[0] >= 2 && rlen[0] <= rapdu.length && rapdu[rlen[0] - 2] + 256 == 0x90 && rapdu[rlen[0] - 1] == 0x00)
		{
			CopyArray(AIP, 0, rapdu, 2, 2);
			InitArray(data);
			ret = PBOC_GET_Tip(rapdu, rlen[0], TAG_RESPONSE_TEMPLATE_1, data, tlvLen);
			if(ret != OK)
				return(ret);
			if((tlvLen[0] < 2) || (tlvLen[0] - 2 > pPubRec.length))
				return(-1);
			CopyArray(Data_7C, 0, data, 0, 2);
			CopyArray(pPubRec, 0, data, 2, tlvLen[0]-2);
			pPubRecLen[0] = tlvLen[0] - 2;
			return(OK);
		}
		return(-1);
	}

	/***********************************************************************************************************
	* 函 数 名： TypeACardPBOCGetProOption
	* 功能描述： PBOC认证
	* 备    注： 后面有步骤
	***********************************************************************************************************/
	static int TypeACardPBOCGetProOption(byte[] ReadADF, int RESdataLen, byte[] Result, int[] Reslen)
	{
		byte[] DataOut=new byte[200];
		byte[] INPUT=new byte[200];
		byte[] command=new byte[200];
		byte[] tip77=new byte[100];
		int[] DataLen=new int[2];
		int[] dlen=new int[2];
		byte[] SW=new byte[2];
		int i;
       
		INPUT[0]= (byte) 0x80;
		INPUT[1]= (byte) 0xA8;
		INPUT[2]= 0x00;
		INPUT[3]= 0x00;
		GetTLVData(ReadADF, RESdataLen,tip77, dlen);
		if (dlen[0] < 0 || dlen[0] > tip77.length)
		{
			return -1;
		}
		// Lc counts the 0x83 tag byte, the length byte and the data. With 4 data bytes, Lc is 6
		// and the whole command, with the trailing Le, is 12 bytes (i + 8).
		INPUT[4] = (byte) (dlen[0] + 2);
		INPUT[5] = (byte) 0x83;
		INPUT[6] = (byte) dlen[0];
		CopyArray(INPUT, 7, tip77, 0, dlen[0]);
		i = dlen[0];
		INPUT[i + 7] = 0; 
                      
		i=M100_CPUAPDU((byte)0, i + 8, INPUT, SW, DataOut, DataLen);
		if(i!=OK)
		{
			return i;
		}
	
		// A two-byte reply 61 xx means the card holds xx more bytes. GET RESPONSE fetches them
		// into the same DataOut, so the status check below sees the final reply.
		if (DataLen[0]==2 && (DataOut[0]==(byte)0x61)) 
		{
			command[0]=(byte)0x00;
			command[1]=(byte)0xC0;
			command[2]=(byte)0x00;
			command[3]=(byte)0x00;
			command[4]=DataOut[1];
			i=M100_CPUAPDU((byte)0, 5, command,SW, DataOut, DataLen);
			if(i!=OK)
			{
				return i;
			}
			
		}
		if (DataLen[0] < 2 || DataLen[0] > DataOut.length)
		{
			return -1;
		}
		// 状态字必须为 90 00
		if ( DataOut[DataLen[0]-2]+0x100!=0x90 || DataOut[DataLen[0]-1]!=0x00) 
		{
			return -1;
		}
		
		// Taken straight from offset 2, which assumes the reply starts with tag 0x80 and a single
		// length byte.
		CopyArray(AIP, 0, DataOut, 2, 2);
		
		InitArray(tip77);
		i=PBOC_GET_Tip(DataOut, DataLen[0], TAG_RESPONSE_TEMPLATE_1,tip77, dlen);
		if(i!=OK)
		{
			return i;
		}
		// The template must hold at least the two bytes kept in Data_7C. The rest goes to Result,
		// so Reslen is dlen - 2.
		if (dlen[0] < 2 || dlen[0] > tip77.length || dlen[0] - 2 > Result.length)
		{
			return -1;
		}
		CopyArray(Data_7C, 0, tip77, 0, 2);
		
		i=dlen[0];
		CopyArray(Result, 0, tip77, 2, i - 2);
		 
		Reslen[0]=dlen[0] - 2;
				
		return OK;

	}

	/***********************************************************************************************************
	* 函 数 名： CardPBOCReadAppData
	* 功能描述： 读取IC卡数据
	***********************************************************************************************************/
	static int CardPBOCReadAppData(byte[]ReadAFL, int AFLLen)
	{
		int i, m;
		byte[] data=new byte[200];
		byte[] RECVdata=new byte[50];
		if (AFLLen < 0 || AFLLen > ReadAFL.length)
		{
			return -1;
		}
		m=0;
		// The AFL is read in 4-byte entries. Integer division drops a trailing partial entry, so
		// AFLLen 10 reads 2 entries. AFLLen 0 reads none but still runs the two steps below.
		while(m<(AFLLen/4))
		{
			CopyArray(RECVdata, 0, ReadAFL, 4*m, 4);
			m+=1;
			i=ReadAFLRecordFile(RECVdata);
			if(i!=OK)
			{
				return i;
			}
		}
		// Must run before field 55 is built, since RandData supplies tag 9F37.
		randomdata(4, RandData);
		GetCardData(TAG_ATC, data);
		
	return OK;
	}
	
	/***********************************************************************************************************
	* 函 数 名： TypeACardPBOCReadAppData
	* 功能描述： 读取IC卡数据
	***********************************************************************************************************/
	static int TypeACardPBOCReadAppData(byte[]ReadAFL, int AFLLen)
	{
		int i, m;
		byte[] data=new byte[200];
		byte[] RECVdata=new byte[50];
		if (AFLLen < 0 || AFLLen > ReadAFL.length)
		{
			return -1;
		}
		m=0;
		while(m<(AFLLen/4))
		{
			CopyArray(RECVdata, 0, ReadAFL, 4*m, 4);
			m+=1;
			i=TypeAReadAFLRecordFile(RECVdata);
			if(i!=OK)
			{
				return i;
			}
		}
		randomdata(4, RandData);
		TypeAGetCardData(TAG_ATC, data);
		
	return OK;
	}
	
	/***********************************************************************************************************
	* 函 数 名： CardPBOCGetTrack2Data
	* 功能描述： 取2磁数据
	***********************************************************************************************************/
	int CardPBOCGetTrack2Data( byte[] TDataOut, int[] TDataLen)
	{
		// READ RECORD of record 1. P2 0x0C is SFI 1 shifted left by 3, with 4 in the low bits.
		byte[] command={0x00,(byte) 0xb2,0x01,0x0c,0x00};
		byte[] DataOut=new byte[200];
		int i;
		int lCounter;	
		int DataLen[]=new int[2];
		i=M100_CPUT0APDU(5, command, DataOut, DataLen);
		if(i!=OK)
		{
			return i;
		}
		if (DataLen[0] > DataOut.length)
		{
			return -1;
		}
		lCounter=0;
		// Takes the first byte equal to 0x57. If none is found, TDataLen is left unchanged and OK
		// is still returned.
		while(lCounter<DataLen[0])
		{
			if(DataOut[lCounter]==(byte)0x57)
			{
				if (DataLen[0] - lCounter - 4 < 0 || DataLen[0] - lCounter - 4 > TDataOut.length)
				{
					return -1;
				}
				// 跳过标签和长度，去掉末尾状态字
				CopyArray(TDataOut, 0, DataOut, lCounter + 2, DataLen[0] - lCounter - 4);
				// For example, DataLen 25 with 0x57 at offset 2 copies 19 bytes from offset 4. The
				// card's own length byte is not used.
				TDataLen[0]=DataLen[0] - lCounter - 4;
				break;
			}
		   lCounter=lCounter+1;
		}
		return OK;
	}
	
	/***********************************************************************************************************
	* 函 数 名： TypeACardPBOCGetTrack2Data
	* 功能描述： 取2磁数据(非接)
	***********************************************************************************************************/
	int TypeACardPBOCGetTrack2Data( byte[] TDataOut, int[] TDataLen)
	{
		// Same steps as CardPBOCGetTrack2Data, sent through M100_CPUAPDU.
		byte[] command={0x00,(byte) 0xb2,0x01,0x0c,0x00};
		byte[] SW=new byte[2];
		byte[] DataOut=new byte[200];
		int i;
		int lCounter;	
		int DataLen[]=new int[2];
		i=M100_CPUAPDU((byte)0, 5, command, SW, DataOut, DataLen);
		if(i!=OK)
		{
			return i;
		}
		if (DataLen[0] > DataOut.length)
		{
			return -1;
		}
		lCounter=0;
		while(lCounter<DataLen[0])
		{
			if(DataOut[lCounter]==(byte)0x57)
			{
				if (DataLen[0] - lCounter - 4 < 0 || DataLen[0] - lCounter - 4 > TDataOut.length)
				{
					return -1;
				}
				// 跳过标签和长度，去掉末尾状态字
				CopyArray(TDataOut, 0, DataOut, lCounter + 2, DataLen[0] - lCounter - 4);
				TDataLen[0]=DataLen[0] - lCounter - 4;
				break;
			}
		   lCounter=lCounter+1;
		}
		return OK;
	}
	
	
	/***********************************************************************************************************
	* 函 数 名： CardPBOCInitForLoad
	* 功能描述： 发送GENERATE AC命令
	***********************************************************************************************************/
	static int CardPBOCInitForLoad( byte[] OrderdMeony, byte[] sunBuff, byte[] sunLen, byte ListTag)
	{
		int i;
		byte[] command=new byte[200];
		byte[] DataOut=new byte[200];
		byte[] DataTemp=new byte[200];
		byte[] ordMey=new byte[20];
		byte[] TLV77=new byte[20];
		byte[] CID=new byte[10];
		
		int[] Slen=new int[2];
		int DataLen[]=new int[2];
		
		
		command[0]=((byte)0x80);
		command[1]=((byte)0xAE);
		command[2]=((byte)0x80);
		command[3]=((byte)0x00);
		
		// CDOL1_Data and CDOLlength must already hold the CDOL1 data when this runs.
		GetTLVData(CDOL1_Data, CDOLlength, DataTemp, Slen);
		// The limit of 195 keeps the 5 header bytes plus the data inside the 200-byte command and
		// within one unsigned Lc byte.
		if (Slen[0] < 0 || Slen[0] > command.length - 5)
		{
			return -1;
		}
		command[4]=(byte) Slen[0];
		CopyArray(command, 5, DataTemp, 0, Slen[0]);
		
		i = M100_CPUT0APDU( Slen[0] + 5, command, DataOut, DataLen);
		if (i != OK) 
		{
			return i;
		}
                
		if (DataLen[0]==2 && (DataOut[0]==(byte)0x61)) 
		{
			ordMey[0]=(byte)0x00;
			ordMey[1]=(byte)0xC0;
			ordMey[2]=(byte)0x00;
			ordMey[3]=(byte)0x00;
			ordMey[4]=DataOut[1];
			i=M100_CPUT0APDU(5, ordMey, DataOut, DataLen);
			if(i!=OK)
			{
				return i;
			}
			
		}
		
		if (DataLen[0] < 2 || DataLen[0] > DataOut.length)
		{
			return -1;
		}
		// As above, + 0x100 turns the signed byte back into 0x90 for the comparison.
		if ( DataOut[DataLen[0]-2]+ 0x100!=0x90 || DataOut[DataLen[0]-1]!=0x00) 
		{
			return -1;
		}
		// The copies below read DataOut up to index 19 (offset 16 plus 4 bytes), hence the 20-byte
		// minimum.
		if (DataLen[0]<20)
		{
			return -1;
		}
		CopyArray(TLV77, 0, DataOut, 5, 8);
			
		CopyArray(CID,0, DataOut,2,1);
			
		// The sunBuff layout is: bytes 0–28 hold the first 29 CDOL1 data bytes (zeros past Slen,
		// since command starts zeroed), 29–30 hold 7C 00, 31–32 come from reply offset 3, and
		// 33–36 come from reply offset 16. sunBuff needs at least 37 bytes.
		CopyArray(sunBuff, 0, command, 5, 29);
		sunBuff[29] = (byte) 0x7C;
		sunBuff[30] = 0x00;
		CopyArray(sunBuff, 31, DataOut, 3, 2);
		CopyArray(sunBuff,33,DataOut,16, 4);
		
		i = PBOC_GET_Tip(DataOut, DataLen[0],TAG_RESPONSE_TEMPLATE_1,sunLen, Slen);
		
		// The template body holds 1 + 2 + 8 = 11 fixed bytes before the issuer data, which
		// CardPBOCReadIcTLV reads at offsets 0, 1–2 and 3–10. A 30-byte body gives len10 19. len10
		// is set even when PBOC_GET_Tip fails.
		len10 = Slen[0] - 11;
		if (i != OK)
		{
			return i;
		}
		return OK;
	}
	
	
	/***********************************************************************************************************
	* 函 数 名： TypeACardPBOCInitForLoad
	* 功能描述： 发送GENERATE AC命令(非接)
	***********************************************************************************************************/
	static int TypeACardPBOCInitForLoad( byte[] OrderdMeony, byte[] sunBuff, byte[] sunLen, byte ListTag)
	{
		// Same steps and buffer layout as CardPBOCInitForLoad, sent through M100_CPUAPDU.
		int i;
		byte[] command=new byte[200];
		byte[] DataOut=new byte[200];
		byte[] DataTemp=new byte[200];
		byte[] ordMey=new byte[20];
		byte[] TLV77=new byte[20];
		byte[] CID=new byte[10];
		byte[] sW=new byte[2];
		
		int[] Slen=new int[2];
		int DataLen[]=new int[2];
		
		command[0]=((byte)0x80);
		command[1]=((byte)0xAE);
		command[2]=((byte)0x80);
		command[3]=((byte)0x00);
		
		GetTLVData(CDOL1_Data, CDOLlength, DataTemp, Slen);
		if (Slen[0] < 0 || Slen[0] > command.length - 5)
		{
			return -1;
		}
		command[4]=(byte) Slen[0];
		CopyArray(command, 5, DataTemp, 0, Slen[0]);
		
		i = M100_CPUAPDU((byte)0, Slen[0] + 5, command, sW, DataOut, DataLen);			
		
		if (i != OK) 
		{
			return i;
		}
                
		if (DataLen[0]==2 && (DataOut[0]==(byte)0x61)) 
		{
			ordMey[0]=(byte)0x00;
			ordMey[1]=(byte)0xC0;
			ordMey[2]=(byte)0x00;
			ordMey[3]=(byte)0x00;
			ordMey[4]=DataOut[1];
			i=M100_CPUAPDU((byte)0, 5, ordMey, sW, DataOut, DataLen);
			if(i!=OK)
			{
				return i;
			}
			
		}
		
		if (DataLen[0] < 2 || DataLen[0] > DataOut.length)
		{
			return -1;
		}
		if ( DataOut[DataLen[0]-2]+ 0x100!=0x90 || DataOut[DataLen[0]-1]!=0x00) 
		{
			return -1;
		}
		
		if (DataLen[0]<20)
		{
			return -1;
		}
		CopyArray(TLV77, 0, DataOut, 5, 8);
						
		CopyArray(CID,0, DataOut,2,1);
			
		CopyArray(sunBuff, 0, command, 5, 29);
		sunBuff[29] = (byte) 0x7C;
		sunBuff[30] = 0x00;
				
		CopyArray(sunBuff, 31, DataOut, 3, 2);	//9F36 Application Transaction Counter (ATC)
		CopyArray(sunBuff,33,DataOut,16, 4);	//4位
		
		i = PBOC_GET_Tip(DataOut, DataLen[0],TAG_RESPONSE_TEMPLATE_1,sunLen, Slen);
		
		len10 = Slen[0] - 11;
		if (i != OK)
		{
			return i;
		}
		
		return OK;
		
	}
	/***********************************************************************************************************
	* 函 数 名： CardPBOCReadIcTLV
	* 功能描述： 组装55域TAG
	***********************************************************************************************************/
	static void CardPBOCReadIcTLV(byte[] InData, byte[] sunBuff, byte[] ptran_amount)
	{
		// Builds field 55 as consecutive tag-length-value items in ptran_amount. sunBuff is the
		// GENERATE AC template body. In M100_PBOCGet55FieldData, InData is the sunBuff built by
		// CardPBOCInitForLoad, so the offsets read here (amount 0–5, 9F03 6–11, 5F2A 12–13, TVR
		// 14–18, 9F1A 19–20, 9C 24) follow the order of the CDOL1 data.
		byte[] t9f26 = new byte[8];
		byte[] t9f27 = new byte[2];
		byte[] t9f10 = new byte[100];
		byte[] t9f37 = new byte[4];
		byte[] t9f36 = new byte[2];
		byte[] t95 = new byte[5];
			
		byte[] t9a = new byte[3];
		byte[] t9c = new byte[2];	
		
		byte[] t9f02 = new byte[6];
		byte[] t5f2a = new byte[2];	
			
		byte[] t82 = new byte[2];	
		byte[] t9f1a = new byte[8];		
		byte[] t9f03 = new byte[6];		
				
		byte[] t9f33 = new byte[6];		
		byte[] t9f34 = new byte[6];
		
		// If any bound fails, nothing is written. The last item ends at len10 + 89, which is the
		// total length of the field.
		if (len10 < 0 || len10 > t9f10.length || 11 + len10 > sunBuff.length || len10 + 89 > ptran_amount.length)
		{
			return;
		}
			
		CopyArray(t9f26, 0, sunBuff, 3, 8 );
		CopyArray(t9f27,0,sunBuff,0,2);
		CopyArray(t9f10,0,sunBuff,11,len10);
		CopyArray(t9f37,0,RandData,0,4);
			
		CopyArray(t9f36, 0, sunBuff, 1, 2);
		CopyArray(t95,0,InData,14,5);
		CopyArray(t9a,0,timearray,0,3);
			
		CopyArray(t9c,0,InData,24,1);
		CopyArray(t9f02,0,InData,0,6);
		CopyArray(t5f2a, 0, InData, 12, 2);
			
		CopyArray(t82,0,AIP,0,2);
		CopyArray(t9f1a,0,InData,19,2);
		CopyArray(t9f03, 0, InData, 6, 6);
			
		// These are fixed values, not read from the card or InData. Only the first 3 bytes of each
		// 6-byte array are emitted.
		t9f33[0] = 0x60;
		t9f33[1] = 0x40;
		t9f33[2] = (byte) 0xE8;	
			
		t9f34[0] = 0x3F;
		t9f34[1] = 0x00;
		t9f34[2] = 0x00;	
			
		ptran_amount[0]=((byte)0x9F);
		ptran_amount[1]=((byte)0x26);
		ptran_amount[2]=8; 	
		CopyArray(ptran_amount, 3, t9f26, 0, 8);
		
		ptran_amount[11]=((byte)0x9F);
		ptran_amount[12]=((byte)0x27);
		ptran_amount[13]=1;
		// Only the first byte of t9f27 is emitted.
		CopyArray(ptran_amount, 14, t9f27, 0, 1);
	
		ptran_amount[15]=((byte)0x9F);
		ptran_amount[16]=((byte)0x10);
		ptran_amount[17]= (byte) len10;
		CopyArray(ptran_amount, 18, t9f10, 0, len10);
			
		// Every offset from here on shifts by len10. 9F26 takes 11 bytes, 9F27 takes 4 and 9F10
		// takes 3 + len10, so with len10 19 this tag sits at 37.
		ptran_amount[len10 + 18]=((byte)0x9F);//不可预知数
		ptran_amount[len10+19]=((byte)0x37);
		ptran_amount[len10+20]=4;
		CopyArray(ptran_amount, len10 + 21, t9f37, 0, 4);
			
		ptran_amount[len10 + 25]=((byte)0x9F);//应用交易计数器ATC
		ptran_amount[len10+26]=((byte)0x36);
		ptran_amount[len10+27]=2;
		CopyArray(ptran_amount, len10 + 28, t9f36, 0, 2);
			
		ptran_amount[len10 + 30]=((byte)0x95);	//TVR
		ptran_amount[len10+31]=5;
		CopyArray(ptran_amount, len10 + 32, t95, 0, 5);
			
		ptran_amount[len10 + 37]=((byte)0x9A);	//9A	Transaction Date/YYMMDD
		ptran_amount[len10+38]=3;
		CopyArray(ptran_amount, len10 + 39, t9a, 0, 3);
		//////////////////////////////////////////////////////////////////////////
		ptran_amount[len10 + 42]=((byte)0x9C);	//9C	Transaction Type
		ptran_amount[len10+43]=1;
		CopyArray(ptran_amount, len10 + 44, t9c, 0, 1);
			
		ptran_amount[len10 + 45]=((byte)0x9F);
		ptran_amount[len10+46]=((byte)0x02);
		ptran_amount[len10+47]= (byte) 0x06;
		CopyArray(ptran_amount, len10 + 48, t9f02, 0, 6);
					
		ptran_amount[len10 + 54]=((byte)0x5F);
		ptran_amount[len10+55]=((byte)0x2A);
		ptran_amount[len10+56]= (byte) 0x02;
		CopyArray(ptran_amount, len10 + 57, t5f2a, 0, 2);
			
		ptran_amount[len10 + 59]=((byte)0x82);
		ptran_amount[len10+60]=((byte)0x02);
		CopyArray(ptran_amount, len10 + 61, t82, 0, 2);
				
		ptran_amount[len10 + 63]=((byte)0x9F);	//终端国家代码
		ptran_amount[len10+64]=((byte)0x1A);
		ptran_amount[len10+65]= (byte) 0x02;
		CopyArray(ptran_amount, len10 + 66, t9f1a, 0, 2);
						
		ptran_amount[len10 + 68]=((byte)0x9F);
		ptran_amount[len10+69]=((byte)0x03);
		ptran_amount[len10+70]= (byte) 0x06;
		CopyArray(ptran_amount, len10 + 71, t9f03, 0, 6);
				
		ptran_amount[len10 + 77]=((byte)0x9F);
		ptran_amount[len10+78]=((byte)0x33);
		ptran_amount[len10+79]= (byte) 0x03;
		CopyArray(ptran_amount, len10 + 80, t9f33, 0, 3);
				
		ptran_amount[len10 + 83]=((byte)0x9F);
		ptran_amount[len10+84]=((byte)0x34);
		ptran_amount[len10+85]= (byte) 0x03;
		CopyArray(ptran_amount, len10 + 86, t9f34, 0, 3);
	}
	/***********************************************************************************************************
	* 函 数 名： CardPBOCReadIcTLV1
	* 功能描述： 组装55域TAG
	***********************************************************************************************************/
	static void CardPBOCReadIcTLV1(byte[] InData, byte[] sunBuff, byte[] ptran_amount)
	{
		// Same inputs as CardPBOCReadIcTLV but a different item order. There is no 9F34, 9F02
		// moves after 9F33, and 9B with a fixed value is added at the end.
		byte[] t9f26 = new byte[8];
		byte[] t9f27 = new byte[2];
		byte[] t9f10 = new byte[100];
		byte[] t9f37 = new byte[4];
		byte[] t9f36 = new byte[2];
		byte[] t95 = new byte[5];
			
		byte[] t9a = new byte[3];
		byte[] t9c = new byte[2];	
		
		byte[] t9f02 = new byte[6];
		byte[] t5f2a = new byte[2];	
		
		byte[] t82 = new byte[2];	
		byte[] t9f1a = new byte[8];		
		byte[] t9f03 = new byte[6];		
		
		byte[] t9f33 = new byte[6];		
		byte[] t9b = {(byte) 0xf8, 0x00};
		
		// The last item ends at len10 + 87, which is the total length here.
		if (len10 < 0 || len10 > t9f10.length || 11 + len10 > sunBuff.length || len10 + 87 > ptran_amount.length)
		{
			return;
		}
				
		CopyArray(t9f26, 0, sunBuff, 3, 8 );
		CopyArray(t9f27,0,sunBuff,0,2);
		CopyArray(t9f10,0,sunBuff,11,len10);
		CopyArray(t9f37,0,RandData,0,4);
			
		CopyArray(t9f36, 0, sunBuff, 1, 2);
		CopyArray(t95,0,InData,14,5);
		CopyArray(t9a,0,timearray,0,3);
		
		CopyArray(t9c,0,InData,24,1);
		CopyArray(t9f02,0,InData,0,6);
		CopyArray(t5f2a, 0, InData, 12, 2);
		
		CopyArray(t82,0,AIP,0,2);
		CopyArray(t9f1a,0,InData,19,2);
		CopyArray(t9f03, 0, InData, 6, 6);
		
		t9f33[0] = 0x60;
		t9f33[1] = 0x40;
		t9f33[2] = (byte) 0xE8;
						
		ptran_amount[0]=((byte)0x9F);
		ptran_amount[1]=((byte)0x26);
		ptran_amount[2]=8; 	
		CopyArray(ptran_amount, 3, t9f26, 0, 8);
		
		ptran_amount[11]=((byte)0x9F);
		ptran_amount[12]=((byte)0x27);
		ptran_amount[13]=1;
		CopyArray(ptran_amount, 14, t9f27, 0, 1);
					
		ptran_amount[15]=((byte)0x9F);
		ptran_amount[16]=((byte)0x10);
		ptran_amount[17]= (byte) len10;
		CopyArray(ptran_amount, 18, t9f10, 0, len10);
		
		ptran_amount[len10 + 18]=((byte)0x9F);//不可预知数
		ptran_amount[len10+19]=((byte)0x37);
		ptran_amount[len10+20]=4;
		CopyArray(ptran_amount, len10 + 21, t9f37, 0, 4);
			
		ptran_amount[len10 + 25]=((byte)0x9F);//应用交易计数器ATC
		ptran_amount[len10+26]=((byte)0x36);
		ptran_amount[len10+27]=2;
		CopyArray(ptran_amount, len10 + 28, t9f36, 0, 2);
			
		ptran_amount[len10 + 30]=((byte)0x95);	//TVR
		ptran_amount[len10+31]=5;
		CopyArray(ptran_amount, len10 + 32, t95, 0, 5);
			
		ptran_amount[len10 + 37]=((byte)0x9A);	//9A	Transaction Date/YYMMDD
		ptran_amount[len10+38]=3;
		CopyArray(ptran_amount, len10 + 39, t9a, 0, 3);
			//////////////////////////////////////////////////////////////////////////
		ptran_amount[len10 + 42]=((byte)0x9C);	//9C	Transaction Type
		ptran_amount[len10+43]=1;
		CopyArray(ptran_amount, len10 + 44, t9c, 0, 1);
			
		ptran_amount[len10 + 45]=((byte)0x5F);
		ptran_amount[len10+46]=((byte)0x2A);
		ptran_amount[len10+47]= (byte) 0x02;
		CopyArray(ptran_amount, len10 + 48, t5f2a, 0, 0x02);
					
		ptran_amount[len10 + 50]=((byte)0x82);
		ptran_amount[len10+51]=((byte)0x02);
		CopyArray(ptran_amount, len10 + 52, t82, 0, 2);
		
		ptran_amount[len10 + 54]=((byte)0x9F);	//终端国家代码
		ptran_amount[len10+55]=((byte)0x1A);
		ptran_amount[len10+56]= (byte) 0x02;
		CopyArray(ptran_amount, len10 + 57, t9f1a, 0, 2);
		
		ptran_amount[len10 + 59]=((byte)0x9F);
		ptran_amount[len10+60]=((byte)0x03);
		ptran_amount[len10+61]= (byte) 0x06;
		CopyArray(ptran_amount, len10 + 62, t9f03, 0, 6);
		
		ptran_amount[len10 + 68]=((byte)0x9F);
		ptran_amount[len10+69]=((byte)0x33);
		ptran_amount[len10+70]= (byte) 0x03;
		CopyArray(ptran_amount, len10 + 71, t9f33, 0, 3);
				
		ptran_amount[len10 + 74]=((byte)0x9F);
		ptran_amount[len10+75]=((byte)0x02);
		ptran_amount[len10+76]= (byte) 0x06;
		CopyArray(ptran_amount, len10 + 77, t9f02, 0, 6);
				
		ptran_amount[len10 + 83]=((byte)0x9B);
		ptran_amount[len10+84]=((byte)0x02);
		CopyArray(ptran_amount, len10 + 85, t9b, 0, 2);
				
	}
	/***********************************************************************************************************
	* 函 数 名： M100_PBOCGet55FieldData
	* 功能描述： PBOC基础函数
	***********************************************************************************************************/
	static public int M100_PBOCGet55FieldData(byte MoneyType, byte[] DataOut, int[] DataLen, byte[] _55Field, int[] _55FieldLen, byte[] _5F34Field) 
	{
		int i; 
		byte[] rspstr=new byte[1024]; 
		byte[] AIDString=new byte[100];
		byte[] AIDvalueString=new byte[100];
		byte[] Input=new byte[100];
		byte[] Output=new byte[100];
		byte[] INPUT=new byte[30];
		
		int[] DataLen1=new int[2];
		int Slen[]=new int[2];
		byte[] ErrorCode=new byte[2];
		byte[] ATRLen=new byte[2];

		// Runs the whole contact sequence. After the reset, return codes 1 to 5 mark the step that
		// failed.
		MeoneyType=MoneyType;
		i = M100_CpuCardColdReset(ErrorCode, rspstr, ATRLen);
		if (i != OK) //冷启动
		{
			return i;
		}
		
		// Any reset status other than 0x30 ends here.
		if (ErrorCode[0] != (byte) 0x30) 
		{
			return -1;
		}
		
		if (CardPBOCGetPSEAID(AIDString, AIDvalueString, Input, DataLen1)!= OK) 
		{
			return 1;
		}
		if (DataLen1[0] < 0 || DataLen1[0] > INPUT.length)
		{
			return 1;
		}
		 CopyArray(INPUT, 0, AIDString, 0, DataLen1[0]);

		i=CardPBOCSelectADF(AIDString, DataLen1[0], Output,Slen);
			
		if(i!=OK)
		{	
			return 0x0002;
		}
		
		InitArray(rspstr);

		if (CardPBOCGetProOption(Output, Slen[0],rspstr,DataLen1)!= OK)
		{
			return 0x0003;
		}
		i=CardPBOCReadAppData(rspstr, DataLen1[0]);
		if(i!=OK)
		{
			return 0x0004;
		}
		
	      // Copies Track_2length bytes of whatever Track_2Data holds once the records are read.
	      CopyArray(DataOut, 0, Track_2Data, 0, Track_2length);		
          DataLen[0]=Track_2length;
		
		// These three buffers are cleared and reused. AIDvalueString receives sunBuff and Input
		// receives the template body, and both then feed CardPBOCReadIcTLV.
		InitArray(AIDString);
		InitArray(AIDvalueString);
		InitArray(Input);	
		
		if (CardPBOCInitForLoad(AIDString, AIDvalueString, Input,MoneyType)!= OK)
		{
			return 0x0005;
		}
		
		CardPBOCReadIcTLV(AIDvalueString,Input,_55Field);
		
		// The length is len10 + 89, the length CardPBOCReadIcTLV writes, or 0 when its bounds
		// check makes it write nothing.
		_55FieldLen[0]=(len10 < 0 || len10 > 100 || 11 + len10 > Input.length || len10 + 89 > _55Field.length) ? 0 : len10 + 89; //55域长度
		_5F34Field[0]=PBOC_5F34[0];
		
		M100_CpuCardPowerOff();
		return OK;
	}

    /**
     * Contact-card read: reset, PSE, ADF select, processing options, application data, then load
     * init and field 55. Each failed step after the reset returns its own fixed code from 1 to 5,
     * and the underlying error value is dropped. The caller's buffers must fit the copies:
     * Track_2length bytes of track 2, 1 byte of 5F34 and 3 bytes of 5F24.
     */
    public static int M100_PBOCGet55FieldData_JD(byte MeoneyType_PBOC, byte[] Track_2_Data, int[] Track_2_Length, byte[] PBOC_55_Data, int[] PBOC_55_Length, byte[] PBOC_5F34_Data, byte[] PBOC_5F24_Data) {
        byte[] temp = new byte[1024];
        byte[] AID = new byte[100];
        byte[] Commend = new byte[100];
        byte[] Commend_Answer = new byte[100];
        byte[] Commend2 = new byte[100];
        byte[] Commend_Answer2 = new byte[30];
        int[] Commend_Answer2_Length = new int[2];
        int[] Commend_Answer_Length = new int[2];
        byte[] SW = new byte[2];
        byte[] SW2 = new byte[2];
        // The counter drops before the check, so with 0x58 (88) the first 88 calls do the work.
        // Every later call returns OK with none of the output arrays written. Failed calls use up
        // a count too. After about 2^31 further calls the int wraps to a positive value and reads
        // would resume.
        UserTime--;
        if (UserTime < 0) {
            return OK;
        }
        MeoneyType = MeoneyType_PBOC;
        // Status comes back in SW, and temp receives the reset response.
        int Err = M100_CpuCardColdReset(SW, temp, SW2);
        if (Err != OK) {
            return Err;
        }
        // Any other value in the first status byte is reported as -1, which is kept apart from the
        // reset's own error codes.
        if (SW[0] != 0x30) {
            return -1;
        }
        int Err2 = CardPBOCGetPSEAID(AID, Commend, Commend_Answer, Commend_Answer_Length);
        if (Err2 != OK) {
            return 1;
        }
        CopyArray(Commend_Answer2, 0, AID, 0, Commend_Answer_Length[0]);
        // The length passed here is the one the PSE step stored in Commend_Answer_Length[0].
        int Err4 = CardPBOCSelectADF(AID, Commend_Answer_Length[0], Commend2, Commend_Answer2_Length);
        if (Err4 != OK) {
            return 2;
        }
        // temp still holds the reset response, so it is cleared before it is reused as the
        // processing-options output.
        InitArray(temp);
        // Commend_Answer_Length is reused as output here, which replaces the PSE length with the
        // processing-options length.
        int Err5 = CardPBOCGetProOption(Commend2, Commend_Answer2_Length[0], temp, Commend_Answer_Length);
        if (Err5 != OK) {
            return 3;
        }
        int Err6 = CardPBOCReadAppData(temp, Commend_Answer_Length[0]);
        if (Err6 != OK) {
            return 4;
        }
        // Track 2 is copied from the static fields, not from anything returned in this method. The
        // caller gets whatever was last stored in Track_2Data and Track_2length.
        CopyArray(Track_2_Data, 0, Track_2Data, 0, Track_2length);
        Track_2_Length[0] = Track_2length;
        // These buffers are cleared so that load init does not see bytes left over from the PSE
        // exchange.
        InitArray(AID);
        InitArray(Commend);
        InitArray(Commend_Answer);
        int Err7 = CardPBOCInitForLoad(AID, Commend, Commend_Answer, MeoneyType_PBOC);
        if (Err7 != OK) {
            return 5;
        }
        // The length is len10 + 87, the length CardPBOCReadIcTLV1 writes, or 0 when its bounds
        // check makes it write nothing.
        CardPBOCReadIcTLV1(Commend, Commend_Answer, PBOC_55_Data);
        PBOC_55_Length[0] = (len10 < 0 || len10 > 100 || 11 + len10 > Commend_Answer.length || len10 + 87 > PBOC_55_Data.length) ? 0 : len10 + 87;
        // 5F34 is passed on as a single byte, and 5F24 as exactly 3 bytes, from the static fields.
        PBOC_5F34_Data[0] = PBOC_5F34[0];
        CopyArray(PBOC_5F24_Data, 0, PBOC_5F24, 0, 3);
        // This is reached only on success. The early returns above leave the card powered.
        M100_CpuCardPowerOff();
        return OK;
    }

    /**
     * Contactless variant. It has no usage counter, it powers on instead of cold-resetting, and
     * any step error is passed back unchanged rather than mapped to a step number. It does not
     * fill 5F34 or 5F24, does not power the card off, and reports a field-55 length of 108 instead
     * of 106.
     */
    public static int M100_TypeAPBOCGet55FieldData(byte MeoneyType_PBOC, byte[] Track_2_Data, int[] Track_2_Length, byte[] PBOC_55_Data, int[] PBOC_55_Length) {
        byte[] temp = new byte[1024];
        byte[] AID = new byte[100];
        byte[] Commend = new byte[100];
        byte[] Commend_Answer = new byte[100];
        byte[] Commend2 = new byte[100];
        byte[] Commend_Answer2 = new byte[30];
        int[] Commend_Answer2_Length = new int[2];
        int[] Commend_Answer_Length = new int[2];
        MeoneyType = MeoneyType_PBOC;
        int Err = M100_CPUCardPowerOn(temp);
        if (Err != OK) {
            return Err;
        }
        int Err2 = TypeACardPBOCGetPSEAID(AID, Commend, Commend_Answer, Commend_Answer_Length);
        if (Err2 != OK) {
            return Err2;
        }
        // As in the contact path, the ADF select below takes its length from the PSE answer.
        CopyArray(Commend_Answer2, 0, AID, 0, Commend_Answer_Length[0]);
        int Err3 = TypeACardPBOCSelectADF(AID, Commend_Answer_Length[0], Commend2, Commend_Answer2_Length);
        if (Err3 != OK) {
            return Err3;
        }
        // This clears the power-on response before temp receives the processing-options output.
        InitArray(temp);
        int Err4 = TypeACardPBOCGetProOption(Commend2, Commend_Answer2_Length[0], temp, Commend_Answer_Length);
        if (Err4 != OK) {
            return Err4;
        }
        int Err5 = TypeACardPBOCReadAppData(temp, Commend_Answer_Length[0]);
        if (Err5 != OK) {
            return Err5;
        }
        CopyArray(Track_2_Data, 0, Track_2Data, 0, Track_2length);
        Track_2_Length[0] = Track_2length;
        InitArray(AID);
        InitArray(Commend);
        InitArray(Commend_Answer);
        int Err6 = TypeACardPBOCInitForLoad(AID, Commend, Commend_Answer, MeoneyType_PBOC);
        if (Err6 != OK) {
            return Err6;
        }
        // This uses CardPBOCReadIcTLV, not the TLV1 call used by the contact path, so the length
        // is len10 + 89, or 0 when its bounds check makes it write nothing.
        CardPBOCReadIcTLV(Commend, Commend_Answer, PBOC_55_Data);
        PBOC_55_Length[0] = (len10 < 0 || len10 > 100 || 11 + len10 > Commend_Answer.length || len10 + 89 > PBOC_55_Data.length) ? 0 : len10 + 89;
        return OK;
    }

    /**
     * This formats one byte as two uppercase hex digits. Masking with 255 removes sign extension,
     * so (byte)0x0A gives "0A" and (byte)-1 gives "FF".
     */
    public static String HexToStr(byte bytedata) {
        String nn = Integer.toHexString(bytedata & 255);
        if (nn.length() == 1) {
            nn = "0" + nn;
        }
        return nn.toUpperCase();
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, so {0x01, 0xAB} gives "01 AB
     * " with a trailing space. dataLen must not exceed data.length, or indexing throws. A dataLen
     * of 0 or less gives an empty string.
     */
    public static String ByteArrayToString(byte[] data, int dataLen) {
        String nn = "";
        for (int i = 0; i < dataLen; i++) {
            String st1 = Integer.toHexString(data[i] & 255);
            if (st1.length() == 1) {
                st1 = "0" + st1;
            }
            nn = String.valueOf(nn) + st1.toUpperCase() + " ";
        }
        return nn;
    }

    /**
     * A language of 0 selects the Chinese texts, and any other value selects English. The two
     * tables do not cover the same codes: -3 and 176 exist only in Chinese. Codes 5, 6 and 7 carry
     * different texts in the two languages.
     */
    public static String ErrorCode(int ErrorCode, int language) {
        String TempStr = "";
        if (language != 0) {
            if (ErrorCode == 0) {
                return (TempStr)+"Undefine Command";
            }
            if (ErrorCode == -1) {
                return (TempStr)+"Parameter Error";
            }
            if (ErrorCode == 1) {
                return (TempStr)+"Command Parameter Error";
            }
            if (ErrorCode == 2) {
                return (TempStr)+"Command Data Error";
            }
            if (ErrorCode == 3) {
                return (TempStr)+"Command Do not Excute";
            }
            if (ErrorCode == 4) {
                return (TempStr)+"Command Excute Failed";
            }
            if (ErrorCode == 5) {
                return (TempStr)+"Undefine Command";
            }
            if (ErrorCode == 6) {
                return (TempStr)+"Power Error, Vlotage is exceed 13V";
            }
            if (ErrorCode == 7) {
                return (TempStr)+"Power Error, Vlotage is less than 10V";
            }
            if (ErrorCode == 8) {
                return (TempStr)+"Sensor Error";
            }
            if (ErrorCode == 10) {
                return (TempStr)+"Card jam";
            }
            if (ErrorCode == 11) {
                return (TempStr)+"Open the valve failure";
            }
            if (ErrorCode == 12) {
                return (TempStr)+"Card Error,have long Card";
            }
            if (ErrorCode == 13) {
                return (TempStr)+"Card Error,have short Card";
            }
            if (ErrorCode == 14) {
                return (TempStr)+"Back Enter Card TimeOut";
            }
            if (ErrorCode == 33) {
                return (TempStr)+"CPU Card Reset Failed";
            }
            if (ErrorCode == 34) {
                return (TempStr)+"T=0 CPU Card Command Excute Failed";
            }
            if (ErrorCode == 35) {
                return (TempStr)+"T=1 CPU Card request Memory Failed";
            }
            if (ErrorCode == 36) {
                return (TempStr)+"T=1 CPU Card Command Excute Failed";
            }
            if (ErrorCode == 48) {
                return (TempStr)+"SAM Card Reset Failed";
            }
            if (ErrorCode == 49) {
                return (TempStr)+"T=0 SAM Card Command Excute Failed";
            }
            if (ErrorCode == 50) {
                return (TempStr)+"T=1 SAM Card request Memory Failed";
            }
            if (ErrorCode == 51) {
                return (TempStr)+"T=1 SAM Card Command Excute Failed";
            }
            if (ErrorCode == 64) {
                return (TempStr)+"No Card in RF Position,RF Option Command  Do not Excute";
            }
            if (ErrorCode == 65) {
                return (TempStr)+"Detect Card Failed";
            }
            if (ErrorCode == 66) {
                return (TempStr)+"Get Card ID Failed";
            }
            if (ErrorCode == 67) {
                return (TempStr)+"Verify PassWord Failed";
            }
            if (ErrorCode == 68) {
                return (TempStr)+"Choose Card Error";
            }
            if (ErrorCode == 69) {
                return (TempStr)+"Read Data Failed";
            }
            if (ErrorCode == 70) {
                return (TempStr)+"Write Data Failed";
            }
            if (ErrorCode == 80) {
                return (TempStr)+"IC Card Position have no Card，IC Card Command Do not Excute";
            }
            if (ErrorCode == 81) {
                return (TempStr)+"AT24 Type Card Read Data Failed";
            }
            if (ErrorCode == 82) {
                return (TempStr)+"AT24 Type Card Write Data Failed";
            }
            if (ErrorCode == 83) {
                return (TempStr)+"AT45DB041 Card Reset Failed";
            }
            if (ErrorCode == 86) {
                return (TempStr)+"AT88S1608 Card Reset Failed";
            }
            if (ErrorCode == 87) {
                return (TempStr)+"AT88S1608 Card Verify PassWord Error";
            }
            if (ErrorCode == 88) {
                return (TempStr)+"AT88S1608 Card Read Data Error";
            }
            if (ErrorCode == 89) {
                return (TempStr)+"AT88S1608 Card Write Data Error";
            }
            if (ErrorCode == 90) {
                return (TempStr)+"AT88S1608 Card Write Fuse Error";
            }
            if (ErrorCode == 91) {
                return (TempStr)+"AT88S1608 Card Initialization Verify Error";
            }
            if (ErrorCode == 92) {
                return (TempStr)+"AT88S1608 Card Verify Authentication Error";
            }
            if (ErrorCode == 93) {
                return (TempStr)+"AT88S102 Card Reset Error";
            }
            if (ErrorCode == 94) {
                return (TempStr)+"AT88S102 Card Verify PassWord Error";
            }
            if (ErrorCode == 95) {
                return (TempStr)+"AT88S102 Card Damage";
            }
            if (ErrorCode == 96) {
                return (TempStr)+"AT88S102 Card Erase Option Failed";
            }
            if (ErrorCode == 97) {
                return (TempStr)+"AT88S102 Card Write Option Failed";
            }
            if (ErrorCode == 98) {
                return (TempStr)+"AT88S102 Card Set PassWord Error";
            }
            if (ErrorCode == 99) {
                return (TempStr)+"AT88S1604 Card Reset Error";
            }
            if (ErrorCode == 100) {
                return (TempStr)+"AT88S1604 Card Verify PassWord Error";
            }
            if (ErrorCode == 101) {
                return (TempStr)+"AT88S1604 Card Damage";
            }
            if (ErrorCode == 102) {
                return (TempStr)+"AT88S1604 Card Erase Option Failed";
            }
            if (ErrorCode == 103) {
                return (TempStr)+"AT88S1604 Card Write Option Failed";
            }
            if (ErrorCode == 104) {
                return (TempStr)+"AT88S1604 Card Read Option Failed";
            }
            if (ErrorCode == 105) {
                return (TempStr)+"SLE4442 Card Reset Error";
            }
            if (ErrorCode == 106) {
                return (TempStr)+"SLE4442 Card Damage";
            }
            if (ErrorCode == 107) {
                return (TempStr)+"SLE4442 Card PassWord Error";
            }
            if (ErrorCode == 112) {
                return (TempStr)+"SLE4428 Card Reset Error";
            }
            if (ErrorCode == 113) {
                return (TempStr)+"SLE4428 Card Damage";
            }
            if (ErrorCode == 114) {
                return (TempStr)+"SLE4428 Card Verify PassWord Error";
            }
            if (ErrorCode == 115) {
                return (TempStr)+"SLE4428 Card Set PassWord Error";
            }
            if (ErrorCode == 128) {
                return (TempStr)+"Card leave RF Position";
            }
            if (ErrorCode == 129) {
                return (TempStr)+"No Suuport CID";
            }
            if (ErrorCode == -123) {
                return (TempStr)+"APDU CMD Excute Failed";
            }
            if (ErrorCode == -122) {
                return (TempStr)+"Have No Right Option Serial";
            }
            if (ErrorCode == -121) {
                return (TempStr)+"STX Check Error";
            }
            if (ErrorCode == -120) {
                return (TempStr)+"ACK Check Error";
            }
            if (ErrorCode == -124) {
                return (TempStr)+"Wrong Card Type";
            }
            if (ErrorCode == -200) {
                return (TempStr)+"Bad Parameter";
            }
            if (ErrorCode == -101) {
                return (TempStr)+"Open Serial Error";
            }
            if (ErrorCode == -102) {
                return (TempStr)+"Set Serial Parameter Error";
            }
            if (ErrorCode == -103) {
                return (TempStr)+"Read Data Error";
            }
            if (ErrorCode == -104) {
                return (TempStr)+"Read Data length Error";
            }
            if (ErrorCode == -105) {
                return (TempStr)+"Close Serial Error";
            }
            if (ErrorCode == -106) {
                return (TempStr)+"Write one byte Error";
            }
            if (ErrorCode == -107) {
                return (TempStr)+"Write data Error";
            }
            // Codes 73 and 74 are checked last. Any code not matched above or here gets the
            // English fallback text.
            if (ErrorCode != 73) {
				if (ErrorCode == 74) {
					return (TempStr)+"Decrease Value Failed";
				}
				return (TempStr)+"Undefine Error Code";
			}
            return (TempStr)+"Increase Value Failed";
        }
        if (ErrorCode == 0) {
            return TempStr+"未定义的命令";
        }
        if (ErrorCode == -1) {
            return TempStr+"一般错误";
        }
        if (ErrorCode == 1) {
            return TempStr+"命令参数错误";
        }
        if (ErrorCode == 2) {
            return TempStr+"命令数据错误";
        }
        if (ErrorCode == 3) {
            return TempStr+"命令不能执行";
        }
        if (ErrorCode == -3) {
            return TempStr+"进卡超时";
        }
        if (ErrorCode == 4) {
            return TempStr+"命令执行失败";
        }
        if (ErrorCode == 5) {
            return TempStr+"电源错误，过高>13v";
        }
        if (ErrorCode == 6) {
            return TempStr+"电源错误，过低<10v";
        }
        if (ErrorCode == 7) {
            return TempStr+"主电源过低或不存在";
        }
        if (ErrorCode == 8) {
            return TempStr+"传感器异常";
        }
        if (ErrorCode == 10) {
            return TempStr+"卡片堵塞";
        }
        if (ErrorCode == 11) {
            return TempStr+"打开闸门失败";
        }
        if (ErrorCode == 12) {
            return TempStr+"卡片异常，有长卡";
        }
        if (ErrorCode == 13) {
            return TempStr+"卡片异常，有短卡";
        }
        if (ErrorCode == 14) {
            return TempStr+"后进卡超时";
        }
        if (ErrorCode == 33) {
            return TempStr+"CPU卡复位失败";
        }
        if (ErrorCode == 34) {
            return TempStr+"T=0的CPU卡片命令执行失败";
        }
        if (ErrorCode == 35) {
            return TempStr+"T=1的CPU卡片容量请求失败";
        }
        if (ErrorCode == 36) {
            return TempStr+"T=1的CPU卡片命令执行失败";
        }
        if (ErrorCode == 48) {
            return TempStr+"SAM卡片复位失败";
        }
        if (ErrorCode == 49) {
            return TempStr+"T=0的SAM卡命令执行失败";
        }
        if (ErrorCode == 50) {
            return TempStr+"T=1的SAM卡容量请求失败";
        }
        if (ErrorCode == 51) {
            return TempStr+"T=1的SAM卡命令执行失败";
        }
        if (ErrorCode == 64) {
            return TempStr+"射频卡位置无卡,射频卡的操作命令不能执行";
        }
        if (ErrorCode == 65) {
            return TempStr+"寻卡失败";
        }
        if (ErrorCode == 66) {
            return TempStr+"读序列号失败";
        }
        if (ErrorCode == 67) {
            return TempStr+"验证密码错误";
        }
        if (ErrorCode == 68) {
            return TempStr+"选择卡片错误";
        }
        if (ErrorCode == 69) {
            return TempStr+"读数据失败";
        }
        if (ErrorCode == 70) {
            return TempStr+"写数据失败";
        }
        if (ErrorCode == 80) {
            return TempStr+"IC卡位置无卡片，IC卡命令不能执行";
        }
        if (ErrorCode == 81) {
            return TempStr+"AT24系列卡读数据失败";
        }
        if (ErrorCode == 82) {
            return TempStr+"AT24系列卡写数据失败";
        }
        if (ErrorCode == 83) {
            return TempStr+"AT45DB041卡片复位失败";
        }
        if (ErrorCode == 86) {
            return TempStr+"AT88S1608卡片复位失败";
        }
        if (ErrorCode == 87) {
            return TempStr+"AT88S1608卡片密码校验错误";
        }
        if (ErrorCode == 88) {
            return TempStr+"AT88S1608卡片读数据错误";
        }
        if (ErrorCode == 89) {
            return TempStr+"AT88S1608卡片写数据错误";
        }
        if (ErrorCode == 90) {
            return TempStr+"AT88S1608卡片写熔丝错误";
        }
        if (ErrorCode == 91) {
            return TempStr+"AT88S1608卡片初始化认证错误";
        }
        if (ErrorCode == 92) {
            return TempStr+"AT88S1608卡片校验认证错误";
        }
        if (ErrorCode == 93) {
            return TempStr+"AT88S102卡片复位错误";
        }
        if (ErrorCode == 94) {
            return TempStr+"AT88S102卡片校验密码错误";
        }
        if (ErrorCode == 95) {
            return TempStr+"AT88S102卡片报销";
        }
        if (ErrorCode == 96) {
            return TempStr+"AT88S102擦拭操作失败";
        }
        if (ErrorCode == 97) {
            return TempStr+"AT88S102写操作失败";
        }
        if (ErrorCode == 98) {
            return TempStr+"AT88S102设置密码错误";
        }
        if (ErrorCode == 99) {
            return TempStr+"AT88S1604复位错误";
        }
        if (ErrorCode == 100) {
            return TempStr+"AT88S1604校验密码错误";
        }
        if (ErrorCode == 101) {
            return TempStr+"AT88S1604卡片报销";
        }
        if (ErrorCode == 102) {
            return TempStr+"AT88S1604擦除错误";
        }
        if (ErrorCode == 103) {
            return TempStr+"AT88S1604写错误";
        }
        if (ErrorCode == 104) {
            return TempStr+"AT88S1604读错误";
        }
        if (ErrorCode == 105) {
            return TempStr+"SLE4442复位错误";
        }
        if (ErrorCode == 106) {
            return TempStr+"SLE4442卡片报销";
        }
        if (ErrorCode == 107) {
            return TempStr+"SLE4442卡片密码错误";
        }
        if (ErrorCode == 112) {
            return TempStr+"SLE4428复位失败";
        }
        if (ErrorCode == 113) {
            return TempStr+"SLE4428卡片报销";
        }
        if (ErrorCode == 114) {
            return TempStr+"SLE4428卡片密码校验错误";
        }
        if (ErrorCode == 115) {
            return TempStr+"SLE4428设置密码错误";
        }
        if (ErrorCode == 128) {
            return TempStr+"卡片离开射频位置";
        }
        if (ErrorCode == 129) {
            return TempStr+"卡片不支持CID";
        }
        if (ErrorCode == 176) {
            return TempStr+"APDU命令操作失败";
        }
        if (ErrorCode == -123) {
            return TempStr+"APDU命令执行时未成功";
        }
        if (ErrorCode == -122) {
            return TempStr+"无权限操作串口";
        }
        if (ErrorCode == -121) {
            return TempStr+"STX验证错误";
        }
        if (ErrorCode == -120) {
            return TempStr+"ACK验证错误";
        }
        if (ErrorCode == -124) {
            return TempStr+"错误卡类型";
        }
        if (ErrorCode == -200) {
            return TempStr+"参数错误";
        }
        if (ErrorCode == -101) {
            return TempStr+"串口打开错误";
        }
        if (ErrorCode == -102) {
            return TempStr+"串口参数设置错误";
        }
        if (ErrorCode == -103) {
            return TempStr+"串口读取数据错误";
        }
        if (ErrorCode == -104) {
            return TempStr+"串口读取数据长度错误";
        }
        if (ErrorCode == -105) {
            return TempStr+"串口关闭错误";
        }
        if (ErrorCode == -106) {
            return TempStr+"串口写入单个字节错误";
        }
        if (ErrorCode == -107) {
            return TempStr+"串口写入多个字节错误";
        }
        if (ErrorCode == 73) {
            return TempStr+"增值失败";
        }
        if (ErrorCode == 74) {
            return TempStr+"减值失败";
        }
        // In the Chinese branch an unmatched code returns TempStr unchanged and gets no fallback
        // text, unlike the English branch.
        return TempStr;
    }

}
