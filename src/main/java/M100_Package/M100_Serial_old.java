package M100_Package;

import android_ttceserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

class M100_Serial_old {
	static int	NOCARD										= 0x01;//无刷卡
	static int	ERRCARD										= 0x02;//非银行卡
	static int	ERRRDCARD									= 0x03;//读卡失败
	static int	ERRWRCARD									= 0x04;//写卡失败

	static byte[]	RandData									= new byte[100];//随机数
	static byte[]	Data_95										= new byte[20];//TVR终端验证结果
	static byte[]	AIP											= new byte[4];//应用交互特征
	static byte[]	timearray									= new byte[20];//系统时间
	static byte[]	Data_7C										= new byte[2];
	static byte[]	PBOC_5F34									= new byte[10];//PAN SN
	static byte[]	PBOC_5F24									= new byte[10];//Only PBOC 卡片有效期
	static byte[]	PBOC_9B02									= new byte[3];//TVR
	static byte[]	CDOL1_Data									= new byte[100];
	static int		CDOLlength;
	static byte[]	Track_2Data									= new byte[100];//2磁道
	static int		Track_2length;
	static int		len10;
	static byte		MeoneyType;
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

	static int		ERR											= -1;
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

	static int		APDUCMDFAILED								= -123;
	static int		APDUCMDFAILED_WrongCardType					= -124;
	static int		Bad_CommQueue								= -998;										//用于判断返回指令时超时
	static int		Bad_CommTimeouts							= -999;										//用于判断返回指令时超时
	static int		Bad_Parameter								= -200;
	/**
	 * Measured in ReceiveData polls of 10 ms, so 200 is about 2 s.
	 */
	static int		ReadTimeout									= 200;
	static int		ReadACKTimeout								= 1200;
	static int		ReadNAKTimeout								= 1200;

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
	static int		TAG_ATC										= 0x9F36;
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
	 * Always returns OK. If no port was ever opened, a failed open shows up later as Bad_CommOpen
	 * from the send and receive helpers, because the streams are still null.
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
			} catch (SecurityException e)
			{
			e.printStackTrace();
			} catch (IOException e)
			{
			e.printStackTrace();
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
			} catch (SecurityException e)
			{
			System.out.println("Open IOException");
			e.printStackTrace();
			} catch (IOException e)
			{
			System.out.println("Open InvalidParameterException");
			e.printStackTrace();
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
}
