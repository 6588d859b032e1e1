package M100_Package;

import android_ttceserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

/*
 * Serial communication with the M100 device: opening and closing the serial port,
 * low-level byte and frame sending and receiving with timeouts, checksum calculation,
 * and device commands such as setting the baud rate and resetting.
 */
public class M100_20190301 {
	
 private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0";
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
	static int Bad_CommTimeouts = -999;
	static int Bad_CommQueue = -998;
	static int JINKA_TIMEOUT = -3;
	// Control
	static byte STX = 0x02;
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
	 * ReceiveData polls every 10 ms, so 1200 rounds is about 12 s. ReadTimeout starts at 200,
	 * about 2 s, but CommandEX overwrites it and leaves it at this value for every later read.
	 */
	static int ReadACKTimeout = 1200;
	static int ReadNAKTimeout = 1200;
	private static OutputStream mOutputStream = null;
	private static InputStream mInputStream = null;
	private static SerialPort open_Serial;
	private static int UserTime = 88;
	// EMV tags
	static int TAG_PDOL = 0x9f38;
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
	static int TAG_CARD_AID = 0x4f;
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

	static int TAG_SFI = 0x88;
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

	static int len10;
	static int Track_2length;
	static int CDOLlength;
	static byte MeoneyType;
	static int PAC_ADDRESS = 0x03fd;
    static byte[]  RandData= new byte[100];
	static byte[] Data_95 = new byte[20];
	static byte[] timearray = new byte[20];
	static byte[] CDOL1_Data = new byte[100];
	static byte[] Track_2Data = new byte[100];
	static byte[] AIP = new byte[4];
	static byte[] Data_7C = new byte[2];
	static byte[] PBOC_5F34 = new byte[10];
	static byte[] PBOC_5F24 = new byte[10];
	static byte[] PBOC_9B02 = new byte[3];
	static boolean TeZhiVersion;
	
	/**
	 * Always returns OK without touching the port. The port is opened through open or
	 * M100_CommOpen.
	 */
	public static int OpenSerial(String port, int speed, int lenBits)
			throws SecurityException, IOException, InvalidParameterException {
		return OK;
	}

	public static void open(String device, int baudrate)
			throws SecurityException, IOException, InvalidParameterException {
		/* Configure the serial port */
		SerialPort tty = new SerialPort(new File(device), baudrate, 0);
		open_Serial = tty;
		mOutputStream = tty.getOutputStream();
		mInputStream = tty.getInputStream();
	}

	private static void CopyArray(byte[] ToArray, int ToBegin,
			byte[] FromArray, int FromBegin, int Len) {
		// A negative length is taken as an unsigned byte count, so -1 copies 255 bytes.
		if (Len < 0) {
			Len = 256 + Len;
		}
		for (int i = 0; i < Len; i++) {
			ToArray[ToBegin + i] = FromArray[FromBegin + i];
		}
	}

	private static void InitArray(byte[] pack) {
		for (int i = 0; i < pack.length; i++) {
			pack[i] = 0;
		}
	}

	public static String ByteToString(byte b) {
		String str = "";
		String tmp = null;
		// Masks to 0..255 so a negative byte prints as two hex digits. For example, -1 gives "FF"
		// and 0x0A gives "0A".
		int t = b & 0xff;
		tmp = Integer.toHexString(t);
		if (tmp.length() == 1) {
			tmp = "0" + tmp;
		}
		str += tmp.toUpperCase();
		return str;
	}

	private static int SendByte(byte TXByte) {
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				// Stale input is discarded before transmitting, so the next read sees only the
				// reply to this byte and not leftovers from an earlier exchange.
				mOutputStream.flush();
				// Drop whatever is still waiting in the input buffer
				int count2 = mInputStream.available();
				if (count2 > 0) {
					byte[] buffer2 = new byte[2048 + count2];
					mInputStream.read(buffer2, 0, buffer2.length);
				}

				mOutputStream.write(TXByte);
				System.out.println("TX:" + ByteToString(TXByte));
			} catch (IOException e) {
				e.printStackTrace();
			}

			return OK;
		}
	}

	private static int SendData(byte[] pack, int datalen) {
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				int len = datalen;
				// Like CopyArray, a negative count is read as an unsigned byte, so -2 sends 254
				// bytes.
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
			}
		}
		return OK;
	}

	private static int ReceiveByte(byte[] pack) {
		if (mInputStream == null || null == mOutputStream) {
			return Bad_CommOpen;
		} else {
			try {
				int i = 0;
				while (true) {
					// Waits up to 21 polls of 100 ms, about 2 s, for a single byte.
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
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return OK;
		}
	}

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
					// The whole requested length must already be queued before any read is made.
					// Fewer bytes within ReadTimeout rounds fails even if some arrived.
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
					// A read may return fewer bytes than asked. More than six read calls for one
					// block count as failure.
					nread += mInputStream.read(pack, nread, datalen - nread);
					k++;
					if (k > 5) {
						return Bad_ReceiveData_ReadFile;
					}
				}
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
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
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

	private static byte CalXOR(byte[] pack, int datalen) {
		int xor = 0;
		for (int i = 0; i < datalen; i++) {
			// The XOR runs on sign-extended ints, but the low 8 bits match an unsigned XOR, which
			// is all the cast keeps.
			xor ^= pack[i];
		}
		return (byte) xor;
	}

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
				// A NAK in place of the ACK gives -11, which is distinct from Bad_CheckAck.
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
				// Pause after ENQ before polling for the frame header.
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
				// The four branches rebuild the unsigned big-endian length from two signed bytes.
				// Two is added for the ETX and checksum bytes that follow the data. For example,
				// 0x00 0x02 gives j = 4. 0x01 0x80 gives 256 + 128 + 2 = 386.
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
				// j must fit the 500-byte scratch buffer, and the caller's pack must hold header
				// plus body. With a 100-byte pack, the body is at most 97 bytes.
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
			// A jumptime of 0 waits with no limit. Otherwise it is a limit in milliseconds.
			if (jumptime != 0) {
				long start = System.currentTimeMillis();
				boolean jumpOut = false;
				while (true) {

					// More than 3 queued bytes means at least STX and both length bytes have
					// arrived. This loop spins without sleeping.
					if (InQueCount() > 3) {
						break;
					}
					if ((System.currentTimeMillis() - start) >= jumptime) {
						jumpOut = true;
						break;
					}
				}
				if (jumpOut) {
					// On timeout, EOT is sent to abort the exchange. The device is given up to 10
					// × 20 ms to answer.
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
					// Even when the abort is acknowledged, the call reports a read failure,
					// because no frame was received.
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
				// Same length rule as in CommandEX.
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
	 * Fixed at 9600 baud. The result is always OK: an exception is only printed, and if no port
	 * was opened before, the streams stay null, so later send and receive calls return
	 * Bad_CommOpen.
	 */
	public static int M100_CommOpen(String ttyport) {
		int ret = OK;
		try {
			open(ttyport, 9600);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Same as M100_CommOpen but with a caller-chosen baud rate. The printed messages name a
	 * different exception from the one each catch handles.
	 */
	public synchronized int M100_CommOpenWithBaud(String ttyport, int baud) {
		int ret = OK;
		try {
			open(ttyport, baud);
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

	public synchronized int M100_CommClose()
	{
		open_Serial.close();
		open_Serial = null;
		return OK;
	}

	public synchronized int M100_GetSysVerion(String[] sysver) {
		sysver[0] = VERSION;
		return OK;
	}

	public synchronized int M100_SetCommBaud(int baud) {
		byte[] sendPack = new byte[7];
		int baudValue = 0;
		byte[] recvPack = new byte[100];
		int[] recvlen = new int[2];
		int ret = 0;
		// Only these six rates map to a device code, which is ASCII '0' to '5'. Any other rate
		// returns ERR before anything is sent.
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

		// Frame layout: STX, two-byte length 0x0002 covering command and parameter, command byte,
		// parameter, ETX, and XOR checksum.
		sendPack[0] = STX;
		sendPack[1] = 0x00;
		sendPack[2] = 0x02;
		sendPack[3] = 'F';
		sendPack[4] = (byte) baudValue;
		sendPack[5] = 0x03;
		// sendPack[6] is still 0 here, so the XOR covers bytes 0 to 5 only. For 9600:
		// 02^00^02^46^33^03 = 0x76.
		sendPack[6] = CalXOR(sendPack, 7);
		SendData(sendPack, 7);

		// The send result is ignored, so a port that is not open is reported by CommandEX.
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
	 * RSTData must hold recvlen[0] - 8 bytes. That is the reply without its 3 header bytes, 3
	 * leading body bytes, ETX and checksum.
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
			// Copying starts at offset 6, after STX, the two length bytes, and three body bytes.
			for (byte i = 0; i < recvlen[0] - 8; i++) {

					RSTData[i] = recvPack[6 + i];
			}
		}
		return OK;
	}
	
}
