/*
 * Drives a serial card reader through one static port: open sets the shared streams, each command
 * method packs STX, a two-byte length, command and subcommand characters, data, ETX and an XOR
 * checksum, and CommandEX collects the reply after the ACK and ENQ handshake. A reply counts as
 * success when byte 3 is 'P' and byte 4 echoes the command; otherwise byte 6 is returned as the
 * device's code. Higher methods chain APDUs into card flows that pass results forward in static
 * fields such as Track_2Data, CDOL1_Data, AIP, RandData, timearray and len10, so their steps must
 * run in order.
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
import java.util.Random;

/**
 * Driver for one serial card device. Each public method builds one frame, sends it, waits for one
 * reply and returns one of three things: OK, a local negative code, or the device's own error
 * byte. Every method is synchronized, so on one instance a request and its reply finish before
 * another method can send.
 */
// Command methods for the M100 reader's S70, Ultralight and ISO 15693 operations.
/**
 * Runs the card steps behind the field-55 block: reset, selection, GET PROCESSING OPTIONS, record
 * reads, GENERATE AC, then TLV assembly. Results pass from step to step through static fields.
 */
// =============== 常量 ========================
public class  M100_Serial_lh
{
	/**
	 * The one port handle for the whole class, since it is static: every instance sends through
	 * the same device, and open closes whichever port was held before replacing it.
	 */
	private static SerialPort open_Serial = null;

	/**
	 * Local failure codes are all negative and are returned before any device reply is judged.
	 * Device codes come instead from reply byte 6, widened from a signed byte, so a device byte of
	 * 0x80 or more arrives as a negative number (0x85 becomes -123).
	 */
	static int     Bad_CommQueue = -998;
	static int     Bad_CommSet = -102;
	static int     Bad_CommTimeouts = -999;
	static int		Bad_CommOpen = -101;
	static int      Bad_CommClose =  -105;
	static int		Bad_ReceiveData_Len = -104;
	static int      Bad_ReceiveData_ReadFile =  -103;
	static int		Bad_SendData_Len = -107;
	static int		Bad_SendByte = -106;
	static int		Bad_CheckSTX = -121;
	static int		Bad_CheckAck = -120;
	static int		Bad_Parameter = -200;
	static int		Bad_HaveNoRight = -122;
    static int APDUCMDFAILED = -123;//IC卡命令错误
	static int		APDUCMDFAILED_WrongCardType = -124;
	/**
	 * Positive result codes from 1 to 14; they share their range with the device error bytes that
	 * the command methods return from reply byte 6.
	 */
	static int		NOCARD = 	1;
	static int		ERRCARD =	2;// 卡片复位错误（无卡）
	static int		ERRRDCARD = 	3;// 接触卡读卡错误
	static int		ERRWRCARD = 	4;// 接触卡写卡错误
	static int		ERRCARDSEC = 	5;// 卡密码错
	static int		ERRCARDKEY = 	6;//卡密钥错
	static int		ERRCARDLOCKED =  7;//卡被锁
	static int		ERRMSG =		8;
	static int		ERRRFCARD = 		9;	
	static int		ERRFORMAT = 10;// 数字格式错误
	static int		ERROVERFLOW = 11;// 数字溢出
	static int		UNKNOWCARD = 	12;
	static int		ERRCARDPOSITION = 	14;	
	/**
	 * Command methods return ERR when reply byte 4 does not echo the command character that was
	 * sent, and several helpers also use it when a local range check fails.
	 */
	static int		ERR = -1;
  /**
   * Success result, and the value that the results of CommandEX and CommandReceiveJUD are tested
   * against.
   */
	//define errorcode
//--------------------------------------------------------------------------------------
	static int		OK =	0;
    /**
     * M100_EnterCard returns this for every non-OK result of CommandReceiveJUD, so a serial read
     * failure and the forced EOT path look the same to its caller.
     */
    static int        JINKA_TIMEOUT = -3; // 超时
    /**
     * Handed out by M100_GetSysVerion without any exchange with the device.
     */
    private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0"; 
    /**
     * Both streams are set together by open and read by every send and receive helper, which
     * return Bad_CommOpen while either one is still null.
     */
    private static InputStream mInputStream;
    private static OutputStream mOutputStream;

/**
 * Framing bytes: each frame starts with STX (0x02) and its body ends with ETX (0x03); the device
 * answers a frame with ACK (0x06) or NAK (0x15), the host then sends ENQ (0x05) to fetch the
 * reply, and EOT (0x04) is sent to break off a wait.
 */
static byte STX = 2;
static byte ENQ = 5;
static int ACK = 6;
static int CAN = 24;
static byte EOT = 4;
static int ETX = 0x03;

static int NAK = 21;

static int US = 31;
/**
 * Number of 10 ms polls ReceiveData makes before giving up, so 200 is about 2 s and 1200 about 12
 * s. CommandEX overwrites it with ReadACKTimeout or ReadNAKTimeout before each read, while
 * CommandReceiveJUD reads with whatever value the last CommandEX left, or the initial 200 if none
 * has run yet.
 */
static int ReadTimeout = 200;
/**
 * Both values are loaded into ReadTimeout, so each gives roughly a 12 s wait: one for the ACK and
 * one for the reply frame.
 */
static int ReadACKTimeout = 1200;
static int ReadNAKTimeout = 1200;
/**
 * Countdown decremented by every call of M100_PBOCGet55FieldData_JD; once it goes below zero that
 * method returns OK without touching the card or its output arrays.
 */
private static int UserTime = 88;
    /**
     * Written by the field-55 entry points, and set to '`' by M100_ReadICCardNum, then read back
     * by GetTLVData as the value for tag 9C, so it must be set before GET PROCESSING OPTIONS and
     * GENERATE AC build their data.
     */
    static byte MeoneyType;                         //PBOC交易类型

//--------------------------------------------------------------------------------------
    static byte[] RandData = new byte[100];  
    /**
     * GetTLVData refills the first five bytes whenever a DOL asks for tag 95, then copies those
     * same five bytes into the DOL data it is building.
     */
    static byte[] Data_95 = new byte[20];
//--------------------------------------------------------------------------------------
    static byte[] timearray = new byte[20];
//--------------------------------------------------------------------------------------		
    static byte[] CDOL1_Data = new byte[100];    
  //-------------------------------
static  int TAG_APPLICATION_TEMPLATE = 0x61; 
/**
 * Tags are stored as plain ints: one-byte tags stay below 0x100 and two-byte tags hold both bytes
 * in order, so 0x9F38 stands for the bytes 9F 38. PBOC_GET_Tip picks its one-byte or two-byte
 * search from this range.
 */
static  int TAG_FCI_TEMPLATE = 0x6f;
static  int TAG_FCI_PROPRIETARY_TEMPLATE = 0xa5;
static  int TAG_FCI_ISSUER_DATA = 0xbf0c;
static  int TAG_CARD_AID = 0x4f;                    //卡应用的应用ID
static  int TAG_APPLICATION_LABEL = 0x50;
static  int TAG_RESPONSE_TEMPLATE_2 = 0x77; 
/**
 * PBOC_GET_Tip searches GPO and GENERATE AC answers for this one-byte tag and takes the first 0x80
 * byte it meets; in an answer that begins with the template, that is byte 0.
 */
static  int TAG_RESPONSE_TEMPLATE_1 = 0x80;
static  int TAG_AIP = 0x82; 
    /**
     * Read from the PSE SELECT answer; CardPBOCGetPSEAID turns its one-byte value, 1 to 6, into
     * the READ RECORD P2 byte (SFI << 3) | 4.
     */
    static int TAG_SFI = 0x88;// 短文件标识符
static  int TAG_ACQUIRER_ID = 0x9f01;
static  int TAG_ADDITIONAL_TERMINAL_CAPABILITIES = 0x9f40;
static  int TAG_AFL = 0x94; 
static  int TAG_AMOUNT_AUTHORISED_NUMERIC = 0x9f02;        //授权金额
static  int TAG_AMOUNT_OTHER_NUMERIC = 0x9f03;  
static  int TAG_AMOUNT_REFERENCE_CURRENCY = 0x9f3a;
static  int TAG_APPLICATION_EFFECTIVE_DATE = 0x5f25;  //应用生效日期
static  int TAG_ACCOUNT_TYPE = 0x5f57;
static  int TAG_APPLICATION_DISCRETIONARY_DATA = 0x9f05;
static  int TAG_APPLICATION_EXPIRATION_DATE = 0x5f24;
static  int TAG_APPLICATION_PREFERRED_NAME = 0x9f12;
static  int TAG_APPLICATION_PRIORITY_INDICATOR = 0x87;	//应用优先级
static  int TAG_APPLICATION_CRYPTOGRAM = 0x9f26;
static  int TAG_SERVICE_CODE = 0x5f30;
static  int TAG_PAN = 0x5A;								//卡编号(卡号）
static  int TAG_PAN_SEQUENCE_NUMBER = 0x5f34;           //SequenceNo
static  int TAG_CARDHOLDER_NAME = 0x5F20;               //持卡人真实姓名 
static  int TAG_CARDHOLDER_NAME_EXTENDED = 0x9F0B;      //持卡人真实姓名 扩展

static  int TAG_CID = 0x9f27;
static  int TAG_ICC_APPLICATION_VERSION = 0x9f08;
static  int TAG_TERMINAL_AID = 0x9f06;
static  int TAG_TERMINAL_APPLICATION_VERSION = 0x9f09;
static  int TAG_APPLICATION_USAGE_CONTROL = 0x9f07;        
static  int TAG_DATA_AUTHENTICATION_CODE = 0x9f45;                      

static  int TAG_ICC_PUBLIC_KEY_CERTIFICATE = 0x9F46;
static  int TAG_ICC_PUBLIC_KEY_EXPONENT = 0x9f47;
static  int TAG_ICC_PUBLIC_KEY_REMAINDER = 0x9f48;
static  int TAG_DDOL = 0x9f49;
static  int TAG_ICC_DYNAMIC_NUMBER = 0x9f4c;

    /**
     * GetCDOL compares ATR[i] + 256 with this value, which only the signed byte 0x8C (-116) can
     * satisfy.
     */
    static int TAG_CDOL1 = 0x8C;//DE  第一生成应用密文请求数据对象列表
static  int TAG_CDOL2 = 0x8d;
static  int TAG_CVM_LIST = 0x8e;
static  int TAG_CVM_RESULTS = 0x9f34;
/**
 * Passed to GetCardData, which splits it into P1 0x9F and P2 0x36 of a GET DATA command.
 */
static  int TAG_ATC = 0x9f36;                            //交易计数器
static  int TAG_ISSUER_COUNTRY_CODE = 0x5F28;
static  int TAG_ISSUER_URL = 0x5F50;
static  int TAG_ISSUER_PUBLIC_KEY_CERTIFICATE = 0x90;
static  int TAG_ISSUER_PUBLIC_KEY_EXPONENT = 0x9f32;
static  int TAG_ISSUER_PUBLIC_KEY_REMAINDER = 0x92;
static  int TAG_ISSUER_AUTHENTICATION_DATA = 0x91;
static  int TAG_LANGUAGE_PREFERENCE = 0x5F2D;
static  int TAG_LAST_ONLINE_ATC = 0x9f13;
static  int TAG_LCOL = 0x9f14;
static  int TAG_MERCHANT_CATEGORY_CODE = 0x9f15;
static  int TAG_MERCHANT_ID = 0x9f16;
static  int TAG_PIN_TRY_COUNTER = 0x9f17;
static  int TAG_DDF_NAME = 0x9d;
static  int TAG_ISSUER_SCRIPT_ID = 0x9f18;
static  int TAG_TERMINAL_FLOOR_LIMIT = 0x9f1b;
static  int TAG_TERMINAL_CAPABILITIES = 0x9f33;
static  int TAG_TERMINAL_COUNTRY_CODE = 0x9f1a;
static  int TAG_TRANSACTION_CURRENCY_CODE = 0x5f2a;            //交易货币代码
static  int TAG_TRANSACTION_CURRENCY_EXPONENT = 0x5f36;  
static  int TAG_TRANS_REFERENCE_CURRENCY_CODE = 0x9f3c;

static  int TAG_TRANS_REFERENCE_CURRENCY_EXPONENT = 0x9f3d;
static  int TAG_TRANSACTION_SEQUENCE_COUNTER = 0x9f41;  
static  int TAG_ISSUER_CODE_TABLE_INDEX = 0x9f11;
static  int TAG_IBAN = 0x5f53;
static  int TAG_BIC = 0x5f54;
static  int TAG_TERMINAL_ID = 0x9f1c;

static  int TAG_TERMINAL_TYPE = 0x9F35;         //终端类型
static  int TAG_TRANSACTION_TIME = 0x9f21;
static  int TAG_TRANSACTION_DATE = 0x09A;
static  int TAG_TRANSACTION_TYPE = 0x09C;
static  int TAG_UNPREDICTABLE_NUMBER = 0x9f37;
static  int TAG_ONLINE_IAC = 0x9f0f;
static  int TAG_DEFAULT_IAC = 0x9f0d;
static  int TAG_DENIAL_IAC = 0x9f0e;
static  int TAG_ISSUER_APPLICATION_DATA = 0x9f10;
static  int TAG_UCOL = 0x9f23;
static  int TAG_ISSUERSCRIPTRESULT = 0xdf31;
static  int TAG_ISSUER_SCRIPT_TEMPLATE_1 = 0x71;
static  int TAG_ISSUER_SCRIPT_TEMPLATE_2 = 0x72;
static int TAG_ISSUER_SCRIPT_COMMAND =	0x86	;  //脚本指令
static int TAG_AUTHORISATION_CODE = 0x89	;  		//交易授权码
static int TAG_AUTHORISATION_RESPONSE_CODE =	0x8A	; //授权响应码
static int TAG_TERMINAL_CA_PUBLIC_KEY_INDEX = 0x9F22;
static int TAG_ICC_CA_PUBLIC_KEY_INDEX =	0x8F	;  //认证中心公钥索引
static int TAG_TC_HASH_VALUE =	0x98	; //交易HASH值
static int TAG_TDOL =	0x97	; //交易数据对象列表
static int TAG_TSI =	0x9B	; //交易状态信息
static int TAG_TVR =	0x95	; //终端验证结果
static int TAG_SIGNED_STATIC_APP_DATA =	0x93	; //签名静态应用数据
static int TAG_SIGNED_DYNAMIC_APP_DATA =	0x9F4B	; //签名动态应用数据
static int TAG_SDA_LIST = 0x9F4A;

static int TAG_IFD_SEQUENCE_NUMBER = 0x9f1e;
static int TAG_TRACK1_DISCRETIONARY_DATA = 0x9f1f;
static int TAG_TRACK2_DATA = 0x57;	//第2磁道等效数据
static int TAG_DIRECTORY_TEMPALTE = 115;	
static int TAG_SYS_DIRECTORY_RECORD = 112;	
static int TAG_COMMAND_TEMPLATE = 131;
static int TAG_DF_NAME = 132;

static  int TAG_POS_ENTRY_MODE = 0x9f39;
static  int TAG_APP_CURRENCY_CODE = 0x9f42;
static  int TAG_APP_CURRENCY_EXPONENT = 0x9f44;
static  int TAG_TRANSACTION_PIN_DATA = 0x99;
static  int TAG_EC_Balance = 0x9F79;

static  int TAG_EC_BalanceLimit = 0x9F77;
static  int TAG_EC_Single_TransLimit = 0x9F78;
static  int TAG_EC_ResetThreshold = 0x9F6D;
static  int TAG_EC_TSI = 0x9F7A;
static  int TAG_EC_TerminalTransLimit = 0x9F7B;
static  int TAG_EC_IssuerAC = 0x9F74;

static  int TAG_LOG_ENTRY = 0x9f4d;
static  int TAG_LOG_FORMAT = 0x9f4f;
static  int TAG_MERCHANT_NAME_AND_LOCATION = 0x9f4e;
static  int TAG_IIN = 0x42;
static  int TAG_ISSUER_COUNTRY_CODE_2 = 0x5F55;
static  int TAG_ISSUER_COUNTRY_CODE_3 = 0x5F56;
    /**
     * A two-byte tag, so PBOC_GET_Tip looks for the pair 9F 38 in the application SELECT answer.
     */
    static int TAG_PDOL = 0x9F38;//DD  处理选项数据对象列表

static   int PAC_ADDRESS = 0x03FD;

    // 用于ic卡的一些定义
    static int CDOLlength;//DC  数据对象列表
static boolean TeZhiVersion =false;

    /**
     * ReadAFLRecordFile stores the tag 5F34 value here the first time a record holds it, and the
     * field-55 entry points hand out only byte 0. Since the array is static, a card without the
     * tag leaves the previous card's value in place.
     */
    static byte[] PBOC_5F34 = new byte[10];         //卡序列号
    /**
     * Filled only when the tag 5F24 entry has length 3; M100_PBOCGet55FieldData_JD copies all
     * three bytes to ValidDate.
     */
    static byte[] PBOC_5F24 = new byte[10];         //卡有效期
static  byte[] PBOC_9B02 = new byte[3];
		/**
		 * CardPBOCGetProOption and its TypeA twin copy the first two bytes of the GPO tag 80 value
		 * here.
		 */
		static byte[] Data_7C = new byte[ 2]; //保存必须数据
//--------------------------------------------
//M100_PBOCGet55FieldData：获取55域数据
//返回
//0--成功
//1--取应用AID失败
//2--选择应用失败
//3--获取处理选项失败
//4--读取应用数据失败
//5--生成应用密文失败
//-1--卡片复位状态异常
//其他--冷复位错误代码
//--------------------------------------------------------------------------------------
    static byte[] Track_2Data = new byte[100];// 磁道2数据
    /**
     * Set by ReadAFLRecordFile and its TypeA twin when they find a tag 57 entry of length 14 to
     * 36; when no record has one, the value from an earlier card stays.
     */
    static int Track_2length;//磁道2数据长度
		/**
		 * Bytes 2 and 3 of the GET PROCESSING OPTIONS answer; CardPBOCReadIcTLV and
		 * CardPBOCReadIcTLV1 emit them as tag 82.
		 */
		static byte[] AIP = new byte[ 4]; //保存必须数据AIP

//---------------------------------------------
static  int len10=0;

/***************serial port******/
public static int OpenSerial(String path,int baudrate,int nFlag) throws SecurityException,IOException,InvalidParameterException
{
	return OK;
}

/**
 * Binds the port that every command uses; M100_CommOpen and M100_CommOpenWithBaud call it and turn
 * its exceptions into return codes. If the SerialPort constructor throws, open_Serial stays null.
 */
public static void open(String path,int baudrate) throws SecurityException, IOException, InvalidParameterException {
	int parity = 0;
	// Parity 0 is passed straight to SerialPort. Calling open again closes the previous port,
	// then replaces the static port and both streams.
	if (open_Serial != null) {
		open_Serial.close();
		open_Serial = null;
	}
	open_Serial =new SerialPort(new File(path), baudrate,parity );
	mOutputStream = open_Serial.getOutputStream();
	mInputStream = open_Serial.getInputStream();
}

/**
 * Copies copylength bytes from orgarray[orgpos] to dscarray[dscpos]. A negative length is read as
 * an unsigned byte count, so callers can pass a signed byte length straight through: -56 copies
 * 256 - 56 = 200 bytes. A length below -256 leaves a negative count and copies nothing.
 */
private static void CopyArray(byte[] dscarray,int dscpos,byte[] orgarray,int orgpos,int copylength)
{
	int Len;
	if(copylength<0)
		Len = 256+copylength;
	else 
		Len = copylength;
	for(int i=0;i<Len;i++)
	{
		dscarray[dscpos+i]=orgarray[orgpos+i];
	}
	
}
/**
 * Zeroes the whole array; the APDU helpers call it between steps so that bytes left from an
 * earlier answer cannot be mistaken for new data.
 */
private static void InitArray(byte[] array)
{
	int i;
	for(i=0;i<array.length;i++)
		array[i]=0x00;
}
/**
 * Formats one byte as two upper-case hex digits for the TX and RX logs. The byte is masked with
 * 0xFF first, so 0xA5 prints as "A5" rather than a negative value, and 0x07 is padded to "07".
 */
public static String ByteToString(byte b)
{
	String stbyte="";
	String ss ="";
	
	int ii;
	ii= b&0xff;
	ss = Integer.toHexString(ii);
	if (ss.length() == 1)
	{
		ss = "0" + ss;               //单字节数字前要补零
	}
	stbyte += ss.toUpperCase();
	
	return(stbyte);
}
/***************************串口通信发送数据部分**************************/
private static int SendByte(byte B)
{
	
	
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	try {
		
		int available = 0;
        // Before writing, any bytes still waiting in the input stream are read and thrown away, so
        // a late reply from an earlier command cannot be taken as the answer to this one.
        mOutputStream.flush();
        available = mInputStream.available();
        byte[] pre_buff;
        // 发送前清掉接收缓冲中的残留数据
        if (available > 0) 
        {
            // The drain is a single read into a buffer 2048 bytes larger than what available()
            // reported, so bytes that arrive during the call are taken too if that read returns
            // them.
            pre_buff = new byte[2048 + available];
            mInputStream.read(pre_buff, 0, pre_buff.length);
        } 
		mOutputStream.write(B);

		// Every byte sent is logged to standard output as "TX:" with its hex value.
		System.out.println("TX:"+M100_Serial_lh.ByteToString(B));
	} catch (IOException e) {
		e.printStackTrace();
		return Bad_SendByte;
		
	} 
	
	return OK;
}
/**
 * Writes the first Len bytes of B one at a time, after the same input drain SendByte does. The
 * checksum is not computed here; each caller places it in the frame before the call. A write
 * failure returns Bad_SendData_Len.
 */
private static int SendData(byte[] B,int Len)
{
	int ii,available;
	
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	
	try {

		// A negative Len is read as an unsigned byte count, as in CopyArray: -20 sends 236 bytes.
		if (Len < 0)
			Len = 256 + Len;
        mOutputStream.flush();
        available = mInputStream.available();
        // 发送前清掉接收缓冲中的残留数据
		if (available > 0) 
        {
            byte[] pre_buff = new byte[2048 + available];
        	mInputStream.read(pre_buff, 0, pre_buff.length);
        } 
		System.out.println("TX:");		
		// The bytes go out one write call each and are logged on one line, separated by spaces.
		for(ii=0;ii<Len;ii++)
		{
			mOutputStream.write(B[ii]);
			System.out.print( M100_Serial_lh.ByteToString(B[ii])+" ");
		}
        
        System.out.println("");
	} catch (IOException e) {
		e.printStackTrace();
		return Bad_SendData_Len;
		
	} 

	return OK;
}
/**
 * Reads one byte into B[0], waiting up to 21 polls of 100 ms (about 2.1 s) for it to arrive;
 * M100_Eot uses it for the device's EOT echo.
 */
private static int ReceiveByte(byte[] B)
{
	int ntime=0;

	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;

	try {

		for (ntime = 0;ntime<=20;ntime++){
			if (mInputStream.available() >= 1)
				break;
			else
			{
				Thread.sleep(100);
			}
		}
		// ntime only passes 20 when all 21 polls found the stream empty.
		if(ntime>20)
			return Bad_ReceiveData_ReadFile;
		if(mInputStream.read(B,0,1)<1)
			return Bad_ReceiveData_ReadFile;
		else
			{System.out.println("RX:"+M100_Serial_lh.ByteToString(B[0]));
			}
	} catch (IOException e) {
		e.printStackTrace();
		return Bad_ReceiveData_ReadFile;
	} catch (InterruptedException e) {
		e.printStackTrace();
	}

	return OK;
}


/**
 * Fills BufAdr with exactly BufLength bytes. It first waits, in 10 ms steps and up to ReadTimeout
 * + 1 times, until available() reports the whole count, then reads with up to six read calls,
 * since one read may return fewer bytes than asked for. With ReadTimeout 1200 the wait is about 12
 * s.
 */
private static int ReceiveData(byte[] BufAdr,int BufLength)
{
	int ii, i=0, ntime=0, nread=0;
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	try {
		for (ntime = 0;ntime<=ReadTimeout;ntime++){	
			if(mInputStream.available() >= BufLength)
				break;
			else
				Thread.sleep(10);
		}
		// Past this point the full count was already reported as available, so the reads below
		// normally finish in one call.
		if(ntime>ReadTimeout)
		{ 
			return Bad_ReceiveData_ReadFile;
		}
		// 最多读 6 次，须在此之内读满 BufLength 字节
		for(i=0; i<=5; i++) {
			if(nread>=BufLength)
				break;
			// Each read appends at nread and asks only for the bytes still missing.
			nread += mInputStream.read(BufAdr, nread, BufLength-nread);
		}
		if(i>5 || nread<1)
			{
			return Bad_ReceiveData_ReadFile;
			}
		else{
			 System.out.print("RX:");

			// Logging only: the whole requested length is printed.
			for(ii=0; ii<BufLength; ii++){
        	    System.out.print(M100_Serial_lh.ByteToString(BufAdr[ii])+" ");
			}
		}
		System.out.println("");	
	}catch (IOException e) {
		e.printStackTrace();
		return Bad_ReceiveData_ReadFile;
	} catch (InterruptedException e) {
		e.printStackTrace();
	}

	return OK;
}


/**
 * Number of bytes waiting in the input stream. An IOException is printed and counted as 0, so
 * callers that poll for data keep waiting instead of failing.
 */
private static int InQueCount()
{
	try {
		return (mInputStream.available());
	} catch (IOException e) {
		e.printStackTrace();
	}
	return 0;
}

/**
 * XOR of the first count bytes, the checksum every frame ends with. For 02 00 02 30 30 03 the
 * pairs 02^02 and 30^30 cancel, leaving 03. Callers often pass the whole array length, which
 * includes the still-zero checksum slot and any zero padding; XOR with 0 changes nothing, so the
 * result is the same.
 */
private static byte CalXOR(byte[] bytes, int count) 
{
	byte  nxor = 0x00;
		
	for(int ii=0;ii<count;ii++)
		nxor= (byte) (nxor^bytes[ii]);
		
	return nxor;
}

/**
 * Collects one device reply after a frame has been sent. It waits for ACK (NAK gives -11, any
 * other byte gives Bad_CheckAck), sends ENQ, pauses 30 ms, reads the three-byte header of STX and
 * big-endian length, then reads length + 2 more bytes for the body, ETX and checksum. Buffer
 * receives the header and everything after it and Length[0] the total byte count; the command
 * methods then check Buffer[3] and Buffer[4].
 */
private static  int CommandEX(byte[] Buffer,int[] Length)
{
	byte[] mbuffer = new byte[500];
	int nlen, ntmp ;
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	
	ReadTimeout = ReadACKTimeout;//ACK超时设置，等待ACK到达的超时时间
	ntmp= ReceiveData(mbuffer,1);
	
	if(ntmp != OK)
		return(ntmp);
	// -11 is produced only here, and it is the one code in this method that is neither OK nor a
	// named constant.
	if(mbuffer[0] == NAK)
		return -11;
	else if(mbuffer[0] != ACK)
		return(Bad_CheckAck);
	if((ntmp = SendByte(ENQ))!= OK)
		return(ntmp);
	
	try {
		Thread.sleep(30);
	} catch (InterruptedException e) {
		e.printStackTrace();
	}
	
	ReadTimeout = ReadNAKTimeout;//NAK及其他数据帧响应的超时设置，等待NAK或数据帧的超时时间
	ntmp= ReceiveData(mbuffer,3);	
	
	if(ntmp != OK)
		return(ntmp); 
	// The reply after ENQ must begin with STX; any other first byte gives Bad_CheckSTX and the
	// rest of the frame is left unread.
	if(mbuffer[0] != STX)
		return(Bad_CheckSTX);
	
	// 帧长度：两个字节按无符号数拼接
	if(mbuffer[1] <0 && mbuffer[2] >= 0) 
		nlen = 256*(mbuffer[1]+256)+ mbuffer[2];
	else if(mbuffer[1] >= 0 && mbuffer[2] <0)
		nlen = 256*mbuffer[1]+ mbuffer[2]+256;
	else if(mbuffer[1] <0 && mbuffer[2] <0)
		nlen = 256*(mbuffer[1]+256)+ mbuffer[2]+256;
	else
		nlen = 256*mbuffer[1]+ mbuffer[2];
	
	// The branches above add 256 to whichever length byte is negative, the same as (b1 & 0xFF) *
	// 256 + (b2 & 0xFF). That length covers the body only; the two extra bytes are ETX and the
	// XOR. Example: header 02 00 05 gives nlen 7, so 7 more bytes are read and Length[0] becomes
	// 10.
	nlen += 2;

	// mbuffer holds 500 bytes and Buffer must take the 3 header bytes plus nlen, so a reply longer
	// than the caller's buffer fails with Bad_ReceiveData_Len before any body byte is read. A
	// 100-byte caller buffer accepts nlen up to 97, that is a declared length up to 95.
	if(nlen > mbuffer.length || nlen + 3 > Buffer.length)
		return(Bad_ReceiveData_Len);

	// The header is copied out before the second ReceiveData reuses mbuffer from index 0.
	CopyArray(Buffer,0,mbuffer,0,3);

	ReadTimeout = ReadNAKTimeout;
	ntmp= ReceiveData(mbuffer,nlen);
	if(ntmp != OK)
		return(ntmp);

	CopyArray(Buffer,3,mbuffer,0,nlen);

	// With this total the last byte, the checksum, sits at Length[0] - 1 and ETX at Length[0] - 2,
	// which M100_ReadMagcardDecode relies on.
	Length[0] = nlen +3;
	return OK;
}

/**
 * Like CommandEX, but for a reply that may take long. After ACK and ENQ it waits until more than
 * three bytes are queued. With waitTOne 0 the wait has no limit; otherwise, after waitTOne ms it
 * sends EOT, reads the device's answer, which must be ACK, and returns Bad_ReceiveData_ReadFile
 * even when that ACK arrives. Only M100_EnterCard uses it.
 */
private static  int CommandReceiveJUD( byte[] Buffer, int Length[], int waitTOne ) // waitTOne：等待数据的超时（毫秒），0 表示一直等待
{
    byte[] mbuffer = new byte[500];
    int ntmp;
    int nlen;
    int i = 0;
    if (mInputStream == null || mOutputStream == null) {
        return Bad_CommOpen;
    }

    // No ReadTimeout is set here, so this read uses the value the last CommandEX left, which is
    // ReadNAKTimeout after any earlier command.
    ntmp = ReceiveData(mbuffer, 1);

    if (ntmp != OK) {
        return (ntmp);
    }

    if (mbuffer[0] != ACK) {
        return (Bad_CheckAck);
    }

    if ((ntmp = SendByte(ENQ)) != OK) {
        return (ntmp);
    }
    if (waitTOne == 0) // 一直等待
    {
        // Polls InQueCount in a tight loop with no sleep until the header and at least one more
        // byte have arrived.
        while (InQueCount() <= 3) {
        }
    } else {
        // Elapsed time is measured from this start in milliseconds; ntmp, still OK from the ENQ
        // send, becomes 1 only on timeout.
        long sTime3000 = System.currentTimeMillis();
        do {
            if (InQueCount() > 3) {
                break;
            }

            if ((System.currentTimeMillis() - sTime3000) >= waitTOne) {
                ntmp = 1;
                break;
            }

        } while (true);
        // Timeout path: EOT is sent, and the device must answer it with ACK; whichever way that
        // goes, the method reports a failure.
        if (ntmp == 1) {
            SendByte(EOT);
            i = 0;

            while (InQueCount() <= 0) {
                i++;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Up to ten 20 ms polls, about 200 ms, before the ACK read below starts its own
                // wait.
                if (i >= 10) {
                    break;
                }
            }
            ntmp = ReceiveData(mbuffer, 1);
            if (ntmp != OK) {
                return (ntmp);
            }
            if (mbuffer[0] != ACK) {
                return (Bad_CheckAck);
            }
            return (Bad_ReceiveData_ReadFile); // 强制解挂
        }
    }
    InitArray(mbuffer);
    ntmp = ReceiveData(mbuffer, 3);
    if (ntmp != OK) {
        return (ntmp);
    }
    if (mbuffer[0] != STX) {
        return (Bad_CheckSTX);
    }
    // 帧长度：两个字节按无符号数拼接
    if (mbuffer[1] < 0 && mbuffer[2] >= 0) {
        nlen = 256 * (mbuffer[1] + 256) + mbuffer[2];
    } else if (mbuffer[1] >= 0 && mbuffer[2] < 0) {
        nlen = 256 * mbuffer[1] + mbuffer[2] + 256;
    } else if (mbuffer[1] < 0 && mbuffer[2] < 0) {
        nlen = 256 * (mbuffer[1] + 256) + mbuffer[2] + 256;
    } else {
        nlen = 256 * mbuffer[1] + mbuffer[2];
    }

    nlen += 2;

    // Same limits as in CommandEX: at most 500 body bytes, and room for the header plus the body
    // in Buffer.
    if (nlen > mbuffer.length || nlen + 3 > Buffer.length) {
        return (Bad_ReceiveData_Len);
    }

    CopyArray(Buffer, 0, mbuffer, 0, 3);
    InitArray(mbuffer);
    ntmp = ReceiveData(mbuffer, nlen);
    if (ntmp != OK) {
        return (ntmp);
    }
    Length[0] = nlen + 3;

    CopyArray(Buffer, 3, mbuffer, 0, nlen);

    return OK;
}

/*********************com port operation*****************************/
public static int M100_CommOpen(String comport) 
{
	// Opens the given device path at a fixed 9600 baud; InvalidParameterException and IOException
	// map to Bad_CommOpen and SecurityException to Bad_HaveNoRight.
	int returnnum = OK;

	try {
		M100_Serial_lh.open(comport, 9600);
	} catch (InvalidParameterException e) {
		e.printStackTrace();
		returnnum = Bad_CommOpen;
	} catch (SecurityException e) {
		e.printStackTrace();
		returnnum = Bad_HaveNoRight;
	} catch (IOException e) {
		e.printStackTrace();
		returnnum = Bad_CommOpen;
	}
	return returnnum;
}

/**
 * Same as M100_CommOpen with a chosen baud rate. Because open closes any previous port first,
 * calling it again after M100_SetCommBaud moves the host side to the rate the device was just told
 * to use.
 */
public  synchronized int M100_CommOpenWithBaud(String ComPort, int Baudrate)
{
	
		int returnnum = OK;

		try {
			M100_Serial_lh.open(ComPort, Baudrate);
		} catch (InvalidParameterException e2) {
            System.out.println("Open InvalidParameterException");
            e2.printStackTrace();
            returnnum = Bad_CommOpen;
		} catch (SecurityException e) {
            System.out.println("Open SecurityException");
			e.printStackTrace();
			returnnum = Bad_HaveNoRight;
		} catch (IOException e1) {
            System.out.println("Open IOException");
			e1.printStackTrace();
			returnnum = Bad_CommOpen;
		}
		return returnnum;
}
/**
 * Closes the port and clears the handle; open must run again before further commands.
 */
public synchronized int M100_CommClose()
{
	open_Serial.close();
	open_Serial =null;
	return OK;
}
/**
 * Writes the fixed VERSION string into Pt[0] without any exchange with the device.
 */
public synchronized int M100_GetSysVerion(String[] Pt)
{
	Pt[0] = VERSION;
	return  OK;
}
/**
 * Tells the device to change its baud rate with command 'F' and a rate digit. Only six rates are
 * accepted; any other returns ERR before anything is sent. The local port keeps its current rate
 * until it is reopened, for instance with M100_CommOpenWithBaud.
 */
public synchronized int M100_SetCommBaud (int Baudrate)
{
	byte baud= 0x00;
	byte BufadrReq[] = new byte[7];
	byte BufAdrResp[] = new byte[100];
	int CALlength[] = new int[2];
	// Rate to digit: 1200 is '0' and each doubling adds one, up to 38400 as '5'.
	if(Baudrate == 1200)baud= '0';	
	else if(Baudrate == 2400)baud= '1';
	else if(Baudrate == 4800)baud= '2';
	else if(Baudrate == 9600)baud= '3';
	else if(Baudrate == 19200)baud= '4';
	else if(Baudrate == 38400)baud= '5';
	else return ERR;
	
	BufadrReq[0]= STX; 

	// Length high byte 2/256 = 0 and low byte 2%256 = 2: the body is the command and the rate
	// digit.
	BufadrReq[1]= (byte) (2/256);

	BufadrReq[2]= (byte) (2%256);
	BufadrReq[3]= (byte) 'F';	
	BufadrReq[4]= baud;
	BufadrReq[5]= (byte) ETX;
	// The checksum slot is still 0 here, so including it in the seven bytes leaves the XOR of the
	// first six unchanged.
	BufadrReq[6]= CalXOR(BufadrReq,BufadrReq.length);
	SendData( BufadrReq,7);
	int  nTmp = CommandEX(BufAdrResp,CALlength);
	if(nTmp!=OK)
		{
		return(nTmp);
		}
	// Reply layout used by every command method: byte 3 is 'P' on success, byte 4 echoes the
	// command character, and byte 6 holds the error code or the first data byte.
	if(BufAdrResp[4] != BufadrReq[3]) 
	{
		return(ERR);
	}
	if(BufAdrResp[3]!='P')
	{
		// The error code is the signed reply byte 6, so a code of 0x80 or above comes back as a
		// negative number.
		return (BufAdrResp[6]);
	}
	return OK;
}


/**
 * Command '0' with a port byte; on success Result receives the reply's data bytes.
 */
public synchronized int M100_Reset(byte port, byte[] Result)
{
	byte BufadrReq[] = new byte[7];
	int  nTmp;
	byte BufAdrResp[] = new byte[100];
	int CALlength[] = new int[2];
	BufadrReq[0]= STX;

	BufadrReq[1]= (byte) (2/256);

	BufadrReq[2]= (byte) (2%256);
	BufadrReq[3]= (byte) '0';	
	BufadrReq[4]= port;
	BufadrReq[5]= (byte) ETX;
	BufadrReq[6]= CalXOR(BufadrReq,BufadrReq.length);
	SendData( BufadrReq,7);
	nTmp = CommandEX(BufAdrResp,CALlength);
	if(nTmp!=OK)
		return(nTmp);
	if(BufAdrResp[4] != BufadrReq[3]) 
		return(ERR);
	if(BufAdrResp[3]!='P')
	{
		return (BufAdrResp[6]);
	}
	// CALlength[0] - 8 is the data length: the total minus STX, two length bytes, status, command,
	// subcommand, ETX and checksum. A total of 12 copies reply bytes 6 to 9 into Result[0] to
	// Result[3].
	for(int ii=0; ii<(CALlength[0]-8); ii++)
		Result[ii] = BufAdrResp[ii+6];

	return OK;
}

  /**
   * Command '1' '0'; the single status byte at reply index 6 goes to cardPosition[0]. Like the
   * methods after it, this one compares reply byte 3 with 80, the decimal value of 'P'.
   */
  public synchronized int M100_CheckCardPosition(byte[] cardPosition)
  {
    byte cmd[] = new byte[7];
    cmd[0] = 0x02;
    cmd[1] = 0x00;
    cmd[2] = 0x02;
    cmd[3] = '1';
    cmd[4] = '0';
    cmd[5] = 0x03;
    cmd[6] = CalXOR(cmd, cmd.length);

    int ercode;
    byte[] SendMessage = cmd;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }

    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    cardPosition[0] = ReceiveMessage[6];

    return OK;
  }

  /*******************************************************************************
  * 功能：检测传感器状态
  * 输入参数：返回的状态
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x31> <0x31> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_CheckSensorStates(byte[] Status)
  {
    // Command '1' '1'; on success seven bytes from reply index 6 go to Status, which must hold at
    // least seven.
    int ercode;

    // 组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '1';
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    for (byte i = 0; i < 7; i++)
    {
      Status[i] = ReceiveMessage[i + 6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：检测传感器电压
  * 输入参数：返回的传感器电压
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x31> <0x32> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_CheckSensorVoltage(byte[] SensorVoltage)
  {
    // Command '1' '2'; twelve bytes from reply index 6 are copied to SensorVoltage, which must
    // hold at least 12.
    int ercode;

    // 组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '1';
    m100_command[4] = '2';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }

    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    for (byte i = 0; i < 12; i++)
    {
      SensorVoltage[i] = ReceiveMessage[i + 6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：进卡
  * 输入参数：超时时间 Timeout，除卡位置，固定为0 
  * 输出参数：OK 表示不抛卡，则在581，Y01中的位置； 0xFF表示抛卡 
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x32> <0x30> <0x03> [XOR] 
  * 返回： OK=0，成功，有卡在581，Y01位置中  
  其他，失败或无卡
  *********************************************************************************/
  public synchronized int M100_EnterCard(byte pickpostion, int timeout)
  {
    // Command '2' with the position byte, answered through CommandReceiveJUD so the caller
    // controls how long to wait for a card: timeout is in milliseconds, and 0 waits with no limit.
    // Any failure of that exchange is reported as JINKA_TIMEOUT rather than the underlying code.
    int ercode;

    //组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '2';
    m100_command[4] = pickpostion;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandReceiveJUD(ReceiveMessage, messagelen, timeout);
    if (ercode != OK)
    {
      return JINKA_TIMEOUT;
    }

    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 最终判断
    if (ReceiveMessage[4] != m100_command[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：进卡
  * 输入参数：除卡位置，  
  * 输出参数：OK 表示不抛卡，则在581，Y01中的位置； 0xFF表示抛卡 
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x32> <0x30> <0x03> [XOR]   
  * 返回： OK=0，成功，有卡在581，Y01位置中  
  其他，失败或无卡
  *********************************************************************************/
  public synchronized int M100_EnterCardUntime(byte cardPosition)
  {
    // Same command as M100_EnterCard but read through CommandEX, so the ACK wait and the reply
    // wait last about 12 s each at most, and serial errors are returned as they are.
    int ercode;

    //组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '2';
    m100_command[4] = cardPosition;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }

    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：出卡
  * 输入参数：除卡位置,      
  * 输出参数：无     
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x33> [位置] <0x03> [XOR]   
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_MoveCard(byte cardPosition)
  {
    // Command '3' with a target position byte; M100_ReadInfoPOP calls it with 0x34 after reading a
    // card.
    int ercode;

    //组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '3';
    m100_command[4] = cardPosition;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：自检IC卡
  * 输入参数：返回自检后的卡号，
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x34> <0x30> <0x03> [XOR]   
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_AutoTestICCard(byte[] ICCardID)
  {
    // Command '4' (52) '0'; reply byte 6 goes to ICCardID[0].
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 52;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    ICCardID[0] = ReceiveMessage[6];

    return OK;
  }

  /*******************************************************************************
  * 功能：自检非接触卡
  * 输入参数：返回自检后的卡号，
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x34> <0x31> <0x03> [XOR]   
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_AutoTestRFIDCard(byte[] RFIDCardID)
  {
    // Command '4' '1'; reply byte 6 goes to RFIDCardID[0].
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 52;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    RFIDCardID[0] = ReceiveMessage[6];

    return OK;
  }

  /*******************************************************************************
  * 功能：驱动CPU卡上电
  * 输入参数：无
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1]
  * <0x02> <0x00> <0x02> <0x45> <0x30> <0x03> [XOR]
  * 返回： OK=0，成功
  其他，失败
  *********************************************************************************/
  public synchronized int M100_PowerOn()
  {
    // Command 'E' (69) '0'; M100_IcCardPowerOn sends the same bytes.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 69;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：驱动CPU卡下电
  * 输入参数：无
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x45> <0x31> <0x03> [XOR] 
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_PowerOff()
  {
    // Command 'E' '1'; M100_IcCardPowerOff sends the same bytes.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 69;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：LED指示灯1控制
  * 输入参数：具体控制内容 0 灭 1 亮 2 闪烁
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x35> [控制内容] <0x03> [XOR] 
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_Led1Control(byte LedStatus)
  {
    // Command '5' with the state byte as given; it is sent unchanged, so the caller supplies
    // whatever value the device expects for each state.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '5';
    m100_command[4] = LedStatus;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：LED指示灯2控制
  * 输入参数：具体控制内容 0 灭 1 亮 2 闪烁
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x36> [控制内容] <0x03> [XOR] 
  * 返回： OK=0，成功 其他，失败 
  *********************************************************************************/
  public synchronized int M100_Led2Control(byte LedStatus)
  {
    // Command '6', handled like M100_Led1Control.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '6';
    m100_command[4] = LedStatus;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：读取解码数据
  * 输入参数：具体控制内容 0 返回数据只含磁道信息 其它断电
  * 输出参数：Maglength[0]返回数据的长lenth，DecodedData存数据
  //*Track1ErrInfo             磁道1错误信息
  //*Track2ErrInfo     磁道2错误信息;
  //*Track3ErrInfo     磁道3错误信息; 
  //***0x30 卡中未检测到磁道数据或磁道无数据标志。
  //***0x31 该磁道数据正常。
  //***0x32 该磁道数据被加密。
  //***0x33 该磁道有数据，但格式错误。
  //***0x34 该磁道有数据，但LRC 校验错误。
  //***0x35 该磁道有数据，但数据解码错。
  * 消息帧举例： 
  * 发送：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x37> [控制内容] <0x03> [XOR] 

  * 返回：
  * <0x02> <STX>
  * <LEN1> <LENGTH1>
  * <LEN2>
  * <CMD> <0x37>
  * <SUBCMD1> <0x50 0x50>/FAIL
  * <Decoded Data>
  * *<数据块相加校验><*XOR>
  * <TAIL> <0x03> 
 
  * 返回： OK=0，成功
  其他，失败
  *********************************************************************************/
  public synchronized int M100_ReadMagcardDecode(byte ByteFuncMode, int Maglength[],
      byte DecodedData[])
  {
    // Command '7' with a mode byte. The 500-byte buffer admits a declared length up to 495. Any
    // CommandEX failure is flattened to ERR. On success the byte before the checksum must be ETX,
    // and Maglength[0] gets total - 8, the count of bytes copied into DecodedData from reply index
    // 6.
    int gg;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '7';
    m100_command[4] = ByteFuncMode;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[500];
    int[] messagelen = new int[2];

    gg = CommandEX(ReceiveMessage, messagelen);
    if (gg != OK)
    {
      return ERR;
    }

    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // messagelen[0] - 2 indexes the ETX, since the last byte is the checksum.
    if (ReceiveMessage[messagelen[0] - 2] != 0x03)
    {
      return ERRMSG;
    }
    Maglength[0] = messagelen[0] - 8;

    CopyArray(DecodedData, 0, ReceiveMessage, 6, messagelen[0] - 8);
    return OK;
  }

  /*******************************************************************************
  * 功能：读取未解码数据
  * 输入参数：具体控制内容 0 返回数据 1 返回头磁道未解码数据 2 返回中磁道未解码数据
  * 3 返回尾磁道未解码数据 其它载断电
  * 输出参数：Maglength[0]返回数据的长lenth，DecodedData存数据
       1、数据块一：
       数据类型标识   长度  说明
        0x88          1   数据块标识
       磁道数据：   磁道1未解码数据
        <Track1Data1> <Track1Data2> ............ <Track1DataN>  if(imgtrackdatalength1>0)
       磁道数据：   磁道2未解码数据
        <Track2Data1> <Track2Data2> ............ <Track2DataN>       if(imgtrackdatalength2>0)
       磁道数据：   磁道3未解码数据
        <Track3Data1> <Track3Data2> ............ <Track3DataN>         if(imgtrackdatalength3>0)
              
       2、 数据块五
       Length1 
       0xee 数据块类型标识 1 
      <Length1><Length2><Length3><Length4><Length5><Length6> 每个磁道数据长度 1*6  
       <tuoMode><tuoKaKouTime><tuoOutTime><xTimes><yTimes><xTimes><yTimes> 轮廓扫描数据信息 1*7  
       <TempVariance1 高位><TempVariance1低位><TempVariance2高位><TempVariance2低位><TempVariance3高位><TempVariance3低位>
       <TempVariance4 高位><TempVariance4 低位><TempVariance5高位><TempVariance5低位><TempVariance6高位><TempVariance6低位> 每个磁道轮廓方差数据  2*6  
       尾部校验 1 
  * 消息帧举例：
  * 发送：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x38> [控制内容] <0x03> [XOR] 
  
  * 返回：
  * <0x02> <STX>
  * <LEN1> <LENGTH1>
  * <LEN2>
  * <CMD> <0x38>
  * <SUBCMD1> <0x50 0x50>/FAIL
  * <UNDecoded Data>
  * *<数据块相加校验><*XOR>
  * <TAIL> <0x03> 
  
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_ReadMagcardUNDecode(byte UNDecodeMode, int Maglength[],
      byte UNDecodedData[])
  {
    // Command '8' with a mode byte, handled like M100_ReadMagcardDecode but without the ETX check.
    // UNDecodedData gets total - 8 bytes: a 108-byte reply gives 100. A CommandEX failure again
    // becomes ERR.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '8';
    m100_command[4] = UNDecodeMode;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[500];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ERR;
    }

    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    Maglength[0] = messagelen[0] - 8;

    CopyArray(UNDecodedData, 0, ReceiveMessage, 6, messagelen[0] - 8);
    return OK;
  }

  /*******************************************************************************
  * 功能：清除ACSMRT500内部存储的读磁卡数据
  * 输入参数：无
  
  * 输出参数：无
  
  * 消息帧举例：
  * 发送：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x37> <0x39> <0x03> [XOR] 
  * 返回：
  * <0x02> <STX>
  * <LEN1>
  * <LEN2>
  * <CMD> <0x37>
  * <SUBCMD1> <Success>
  * *<数据块相加校验><*XOR>
  * <TAIL> <0x03> 
  
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_ClearMagCardData()
  {
    // Sends the same frame M100_ReadMagcardDecode sends when its mode byte is '9'.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '7';
    m100_command[4] = '9';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);

    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  //////////////////////////////////////////////////////////////
  // IC卡操作指令
  //////////////////////////////////////////////////////////////

  /*******************************************************************************
  * 功能：检测是否有新的卡
  * 输入参数：无
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3B> <0x30> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50DetectCard()
  {
    // Command ';' (59, 0x3B) '0'; success means the reader answered 'P', and nothing else is
    // returned.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 59;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：得到卡序列号
  * 输入参数：存放卡序列号的地址
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3B> <0x31> <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50GetCardID(byte[] m_serial)
  {
    // Command ';' '1'; four bytes from reply index 6 go to m_serial.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 59;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_serial, 0, ReceiveMessage, 6, 4);

    return OK;
  }

  /*******************************************************************************
  * 功能：加载密码
  * 输入参数：keyA/B(1)，SectorNo，PassWordBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x0A> <0x3B> <0x32> [KeyA/B] [SEC.No.] [Password1] [Password2] [Password3] [Password4] [Password5] [Password6]
  <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50LoadSecKey(byte KeyAorB, byte KeyIndex, byte[] m_KeyValue)
  {
    // Command ';' '2': the body is key type, key index and six key bytes from m_KeyValue, ten
    // bytes in all (0x0A). ETX sits at index 13 and the checksum at 14.
    int ercode;

    byte m100_command[] = new byte[16];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x0A;
    m100_command[3] = 59;
    m100_command[4] = '2';
    m100_command[5] = KeyAorB;
    m100_command[6] = KeyIndex;
    CopyArray(m100_command, 7, m_KeyValue, 0, 6);
    m100_command[13] = 0x03;
    m100_command[14] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：读变块
  * 输入参数：BlockNumber , BlockBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x03> <0x3B> <0x33> [BlockNumber] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50ReadBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // Command ';' '3' with a block number; 16 bytes from reply index 6 go to m_BlockBuffer.
    int ercode;

    byte m100_command[] = new byte[9];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x03;
    m100_command[3] = 59;
    m100_command[4] = '3';
    m100_command[5] = BlockNumber;
    m100_command[6] = 0x03;
    m100_command[7] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_BlockBuffer, 0, ReceiveMessage, 6, 16);

    return OK;
  }

  /*******************************************************************************
  * 功能：写变块
  * 输入参数：BlockNumber，
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x13> <0x3B> <0x34> [BlockNumber] [BlockDAT] [BlockDAT] ..... [BlockDAT] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50WriteBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // Command ';' '4': the declared length 0x13 = 19 is command, subcommand, block number and 16
    // data bytes at indexes 6 to 21; m_BlockBuffer must hold at least 16.
    int ercode;
    byte m100_command[] = new byte[25];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x13;
    m100_command[3] = 59;
    m100_command[4] = '4';
    m100_command[5] = BlockNumber;
    CopyArray(m100_command, 6, m_BlockBuffer, 0, 16);
    m100_command[22] = 0x03;
    m100_command[23] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：初始化变块
  * 输入参数：BlockNumber，
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x13> <0x3B> <0x35> [BlockNumber] [BlockDAT] [BlockDAT] ..... [BlockDAT] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50InitValue(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // Command ';' '5', same layout as the write: block number, then 16 bytes from m_BlockBuffer.
    int ercode;
    byte m100_command[] = new byte[25];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x13;
    m100_command[3] = 59;
    m100_command[4] = '5';
    m100_command[5] = BlockNumber;
    CopyArray(m100_command, 6, m_BlockBuffer, 0, 16);
    m100_command[22] = 0x03;
    m100_command[23] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：增加变块中的内容
  * 输入参数：BlockNumber，ValueBuffer
  * 输出参数： * * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x07> <0x3B> <0x36> [BlockNumber] [Value1] [Value2] [Value3] [Value4] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50Increment(byte BlockNumber, byte[] ValueBuffer)
  {
    // Command ';' '6': declared length 7 covers command, subcommand, block and four value bytes
    // from ValueBuffer, sent in the order given.
    int ercode;
    byte m100_command[] = new byte[13];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x07;
    m100_command[3] = 59;
    m100_command[4] = '6';
    m100_command[5] = BlockNumber;
    CopyArray(m100_command, 6, ValueBuffer, 0, 4);
    m100_command[10] = 0x03;
    m100_command[11] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：减少变块中的内容
  * 输入参数：BlockNumber，ValueBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x07> <0x3B> <0x37> [BlockNumber] [Value1] [Value2] [Value3] [Value4] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50Decrement(byte BlockNumber, byte[] ValueBuffer)
  {
    // Command ';' '7', same layout as M100_S50Increment.
    int ercode;
    byte m100_command[] = new byte[13];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x07;
    m100_command[3] = 59;
    m100_command[4] = '7';
    m100_command[5] = BlockNumber;
    CopyArray(m100_command, 6, ValueBuffer, 0, 4);
    m100_command[10] = 0x03;
    m100_command[11] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：中断变块
  * 输入参数：无
  * 输出参数： * * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3B> <0x38> <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50Halt()
  {
    // Command ';' '8' with no data.
    int ercode;
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 59;
    m100_command[4] = '8';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：检测是否有新的卡
  * 输入参数：无
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3C> <0x30> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70DetectCard()
  {
    // Command '<' (60, 0x3C) '0'; the methods that follow mirror the ';' set with this command
    // character.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 60;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：得到卡序列号
  * 输入参数：存放卡序列号的地址
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3C> <0x31> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70GetCardID(byte[] m_serial)
  {
    // Command '<' '1'; four bytes from reply index 6 go to m_serial.
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 60;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    int ercode;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_serial, 0, ReceiveMessage, 6, 4);

    return OK;
  }

  /*******************************************************************************
  * 功能：加载密码
  * 输入参数：keyA/B(1)，SectorNo，PassWordBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x0A> <0x3C> <0x32> [KeyA/B] [SEC.No.] [Password1] [Password2] [Password3] [Password4] [Password5] [Password6]
  <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70LoadSecKey(byte KeyAorB, byte SectorNo,
      byte[] m_KeyValue)
  {
    // Command '<' '2': key type, sector number and six key bytes, with ETX at 13 and the checksum
    // at 14 of the 16-byte array.
    int ercode;

    byte m100_command[] = new byte[16];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x0A;
    m100_command[3] = 60;
    m100_command[4] = '2';
    m100_command[5] = KeyAorB;
    m100_command[6] = SectorNo;
    CopyArray(m100_command, 7, m_KeyValue, 0, 6);
    m100_command[13] = 0x03;
    m100_command[14] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：读变块
  * 输入参数：BlockNumber , BlockBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x03> <0x3C> <0x33> [BlockNumber] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70ReadBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // Command '<' '3'; the 8-byte array holds exactly STX, length, command, subcommand, block, ETX
    // and checksum. 16 bytes from reply index 6 go to m_BlockBuffer.
    int ercode;

    byte m100_command[] = new byte[8];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x03;
    m100_command[3] = 60;
    m100_command[4] = '3';
    m100_command[5] = BlockNumber;
    m100_command[6] = 0x03;
    m100_command[7] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_BlockBuffer, 0, ReceiveMessage, 6, 16);

    return OK;
  }

  /*******************************************************************************
  * 功能：写变块
  * 输入参数：BlockNumber，BlockBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x13> <0x3C> <0x34> [BlockNumber] [BlockDAT] [BlockDAT] ..... [BlockDAT] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70WriteBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // Command '<' '4' with block number and 16 data bytes; the 24-byte array ends exactly at the
    // checksum.
    int ercode;

    byte m100_command[] = new byte[24];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x13;
    m100_command[3] = 60;
    m100_command[4] = '4';
    m100_command[5] = BlockNumber;
    CopyArray(m100_command, 6, m_BlockBuffer, 0, 16);
    m100_command[22] = 0x03;
    m100_command[23] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

	/**
	 * Command 0x3C 0x35 with a block and 16 value bytes, written with hex literals but framed like
	 * the other '<' commands.
	 */
	public synchronized int M100_S70InitValue(byte block, byte[] value) {
		byte[] buffer = new byte[100];
		byte[] data = new byte[24];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
		data[2] = 0x13;
		data[3] = 0x3C;
		data[4] = 0x35;
		data[5] = block;
		CopyArray(data, 6, value, 0, 16);
		data[22] = 0x03;
		data[23] = CalXOR(data, data.length);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Command 0x3C 0x36 with a block and four bytes; data[10] is ETX and data[11] the checksum, so
	 * the 12-byte array is sent whole.
	 */
	public synchronized int M100_S70Increment(byte block, byte[] increment) {
		byte[] buffer = new byte[100];
		byte[] data = new byte[12];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Same as M100_S70Increment with subcommand 0x37.
	 */
	public synchronized int M100_S70Decrement(byte block, byte[] decrement) {
		byte[] buffer = new byte[100];
		byte[] data = new byte[12];
		int[] len = new int[2];
		data[0] = 0x02;
		data[1] = 0x00;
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Command 0x3C 0x38 with no data.
	 */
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Command 0x3D ('=') 0x30; 'P' in reply byte 3 is the only success signal.
	 */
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Command 0x3D 0x31; seven bytes are copied from reply index 6, so uid needs length 7 or more.
	 */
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		CopyArray(uid, 0, buffer, 6, 7);
		return OK;
	}

	/**
	 * Command 0x3D 0x32 with a block number; 16 bytes are copied from reply index 6.
	 */
	public synchronized int M100_ULReadBlock(byte block, byte[] data) {
		// 3D 32 XX XX xx 03 XX
		byte[] buffer = new byte[100];
		byte[] cmd = new byte[9];
		int[] len = new int[2];
		cmd[0] = 0x02;
		cmd[1] = 0x00;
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		CopyArray(data, 0, buffer, 6, 16);
		return OK;
	}

	/**
	 * Command 0x3D 0x33: block number and 16 bytes, declared length 0x13 = 19.
	 */
	public synchronized int M100_ULWriteBlock(byte block, byte[] data) {
		// 3D 33 XX XX ......(16byte) xx 03 XX
		byte[] buffer = new byte[100];
		byte[] cmd = new byte[25];
		int[] len = new int[2];
		cmd[0] = 0x02;
		cmd[1] = 0x00;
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Command 0x3D 0x34 with no data.
	 */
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
			return ERR;
		if (buffer[3] != 0x50) {
			return buffer[6];
		}
		return OK;
	}

	/**
	 * Command 'I' (0x49) 0x30. The 15693 methods read failures three ways: 'N' in byte 3 with 0 in
	 * byte 6 gives Bad_Parameter; another non-'P' reply with 1 in byte 6 gives byte 7 + 256 (byte
	 * 7 = 0x0F returns 271); otherwise byte 6 is returned. On success eight UID bytes are copied
	 * from reply index 6. The 30-byte buffer admits a declared length up to 25.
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
		data[6] = CalXOR(data, 6);

		SendData(data, data.length);
		int rtn = CommandEX(buffer, len);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		CopyArray(uid, 0, buffer, 6, 8);
		return OK;
	}

	/**
	 * Reads blocks from a tag. With selectCard the option byte is 0x22 and the eight uid bytes
	 * follow it; without it the option is 0x02 and no UID is sent. The start address and block
	 * count come next.
	 */
	public synchronized int M100_15693ReadData(boolean selectCard, byte[] uid,
			byte address, byte len, byte[] readData, byte[] previousReturn) {
		// 49 31 <Inventory_type _option (22/02)><UID (64BIT)><address (8BIT)>
		// <BYTETOREAD< 8BIT)><03<XOR>
		byte[] buffer = new byte[3000];
		int[] getlen = new int[2];
		byte[] data = new byte[18];
		// Both are taken as unsigned bytes, 0 to 255.
		if ((address & 0xFF) < 0 || (address & 0xFF) > 255) {
			return Bad_Parameter;
		}
		if ((len & 0xFF) < 0 || (len & 0xFF) > 255) {
			return Bad_Parameter;
		}
		// datalen is 8 or 0, so the declared length is 13 or 5 and the frame 18 or 10 bytes.
		byte datalen = (byte) (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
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
			return ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		// sl is total - 5. The data runs from index 6 for sl - 4 bytes, and the byte just before
		// ETX goes to previousReturn: a 15-byte reply gives sl 10, data at 6 to 11 and
		// previousReturn from index 12.
		int sl = getlen[0] - 5;
		CopyArray(readData, 0, buffer, 6, sl - 4);
		previousReturn[0] = buffer[2 + sl];
		return OK;
	}

	/**
	 * Writes len blocks of four bytes each. The declared length is 5 + datalen + len * 4, so
	 * writing two blocks with a UID gives 5 + 8 + 8 = 21 and a 26-byte frame. On success reply
	 * byte 6 goes to previousReturn.
	 */
	public synchronized int M100_15693WriteData(boolean selectCard, byte[] uid,
			byte address, byte len, byte[] writeData, byte[] previousReturn) {
		// 49 32 <Inventory_type _option (22/02)><UID (64BIT)><address (8BIT)>
		// <BYTETOREAD< 8BIT)><data(ByteOfRead*4Byte)(LSB)><03<XOR>
		byte[] buffer = new byte[3000];
		int[] getlen = new int[2];
		byte[] data = new byte[3000];
		if ((address & 0xFF) < 0 || (address & 0xFF) > 255) {
			return Bad_Parameter;
		}
		if (len < 0 || len > 255) {
			return Bad_Parameter;
		}
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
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
		CopyArray(data, 8 + datalen, writeData, 0, len * 4);
		data[8 + datalen + len * 4] = 0x03;
		data[9 + datalen + len * 4] = CalXOR(data, 9 + datalen + len * 4);

		SendData(data, 10 + datalen + len * 4);
		int rtn = CommandEX(buffer, getlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		CopyArray(previousReturn, 0, buffer, 6, 1);
		return OK;
	}

	/**
	 * Option byte and, with selectCard, the eight UID bytes; the declared length is 3 + datalen,
	 * that is 11 or 3.
	 */
	public synchronized int M100_15693ChooseCard(boolean selectCard, byte[] uid) {
		// 49 33 <Inventory_type _option (22/02)><UID (64bit)>
		// <03 <XOR>
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[16];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
		data[2] = (byte) (3 + datalen);
		data[3] = 0x49;
		data[4] = 0x33;
		data[5] = (byte) (selectCard ? 0x22 : 0x02);
		// With selectCard false datalen is 0, so nothing is copied and uid is not read.
		CopyArray(data, 6, uid, 0, datalen);
		data[6 + datalen] = 0x03;
		data[7 + datalen] = CalXOR(data, 7 + datalen);

		SendData(data, 8 + datalen);
		int rtn = CommandEX(buffer, setlen);
		if (rtn != OK)
			return rtn;
		if (buffer[4] != data[3])
			return ERR;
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

	/**
	 * Sends the option byte and optional UID; on success 15 bytes from reply index 6 go to
	 * messagereturn. The 50-byte buffer admits a declared length up to 45.
	 */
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
			return ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}

		CopyArray(messagereturn, 0, buffer, 6, 15);
		return OK;
	}

	/**
	 * Same frame as M100_15693ReadData with subcommand 0x35, and the reply is split the same way,
	 * except that the byte before ETX goes to safebitReturn.
	 */
	public synchronized int M100_15693ReadSafeBit(boolean selectCard,
			byte[] uid, byte address, byte len, byte[] safebitReturn,
			byte[] readData) {
		// 49 35 <Inventory_type _option (22/02)><UID (64BIT)><address (8BIT)>
		// <BYTETOREAD< 8BIT)><03<XOR>
		byte[] buffer = new byte[3000];
		int[] getlen = new int[2];
		byte[] data = new byte[18];
		if ((address & 0xFF) < 0 || (address & 0xFF) > 255) {
			return Bad_Parameter;
		}
		if ((len & 0xFF) < 0 || (len & 0xFF) > 255) {
			return Bad_Parameter;
		}
		byte datalen = (byte) (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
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
			return ERR;
		if (buffer[3] == 0x4E && buffer[6] == 0x00)
			return Bad_Parameter;
		if (buffer[3] != 0x50) {
			if (buffer[6] == 0x01) {
				return buffer[7] + 256;
			} else
				return buffer[6];
		}
		int sl = getlen[0] - 5;
		CopyArray(readData, 0, buffer, 6, sl - 4);
		safebitReturn[0] = buffer[2 + sl];
		return OK;
	}

	/**
	 * Option byte, optional UID and the DSFID byte; declared length 4 + datalen.
	 */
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
			return ERR;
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

	/**
	 * Same frame as M100_15693WriteDSFID with subcommand 0x37 and the AFI byte.
	 */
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
			return ERR;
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

	/**
	 * Option byte, optional UID and a block address, under subcommand 0x3A.
	 */
	public synchronized int M100_15693LockBlock(boolean selectCard,
			byte[] uid, byte address) {
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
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
			return ERR;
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

	/**
	 * Subcommand 0x3B with only the option byte and optional UID.
	 */
	public synchronized int M100_15693LockAFI(boolean selectCard, byte[] uid) {
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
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
			return ERR;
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

	/**
	 * Subcommand 0x3C with only the option byte and optional UID.
	 */
	public synchronized int M100_15693LockDSFID(boolean selectCard, byte[] uid) {
		byte[] buffer = new byte[30];
		int[] setlen = new int[2];
		byte[] data = new byte[30];
		int datalen = (selectCard ? 0x08 : 0x00);
		data[0] = STX;
		data[1] = 0x00;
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
			return ERR;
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

	// ///////////////////ID读卡相关////////////////////////////
	public synchronized int M100_GetIdCardNo(String[] CardNumber) {
		// Command 'H' '0'. The four bytes from reply index 6 form an unsigned big-endian number,
		// which is turned into decimal text and left-padded with zeros to ten digits.
		byte[] RecBuf = new byte[300];
		byte[] Cardno = new byte[4];
		int len[] = new int[2];
		long Card_No = 0;
		String strTmp;
		byte[] out_Data = new byte[8];

		out_Data[0] = STX;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = 'H';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 6);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] == 'N' && RecBuf[6] == 0)
			return Bad_Parameter;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		CopyArray(Cardno, 0, RecBuf, 6, 4);

		// Each negative byte gets 256 added before it is weighted, so 00 01 E2 40 gives 0x01E240 =
		// 123456. The 256L factor makes the top byte's product a long.
		Card_No = ((Cardno[0] < 0 ? 256 + Cardno[0] : Cardno[0]) * 256L * 256
				* 256 + (Cardno[1] < 0 ? 256 + Cardno[1] : Cardno[1]) * 256
				* 256 + (Cardno[2] < 0 ? 256 + Cardno[2] : Cardno[2]) * 256
				+ (Cardno[3] < 0 ? 256 + Cardno[3] : Cardno[3]));
		strTmp = Card_No + "";

		String StrTmp2 = strTmp;
		// Padding: "123456" becomes "0000123456". The largest value, 0xFFFFFFFF, is 4294967295,
		// exactly ten digits.
		if (strTmp.length() <= 10) {
			for (int i = 0; i < 10 - strTmp.length(); i++) {
				StrTmp2 = "0" + StrTmp2;
			}
		} else
			StrTmp2 = Card_No + "";

		CardNumber[0] = StrTmp2;

		return OK;

	}
	// /////////////////////IC卡上电相关//////////////////////////////////////

	public synchronized int M100_IcCardPowerOn() {
		// Command 'E' '0', the same frame M100_PowerOn sends.
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = 'E';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;
	}
	// /////////////////////IC卡下电////////////////////////////////////////////

	public synchronized int M100_IcCardPowerOff() {
		// Command 'E' '1', the same frame M100_PowerOff sends.
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = 'E';
		out_Data[4] = '1';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;

	}

	// /////////////////////CPU的冷复位///////////////////////////////////////////////

	public synchronized int M100_CpuCardColdReset(byte[] ProFlage,
			byte[] SendBuf, byte[] SendLen) {
		// Command '9' '0', cold reset of the contact CPU card. Reply byte 6 counts the protocol
		// byte plus the ATR, byte 7 is the protocol flag and the ATR follows from byte 8; the
		// callers send T=0 APDUs when the flag is '0'. Byte 6 = 14 gives 13 ATR bytes in SendBuf
		// and SendLen[0] 13.
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = '9';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		// The count must fit both after index 8 of RecBuf and in SendBuf; a negative byte 6 fails
		// the first test.
		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		SendLen[0] = (byte) ((int) RecBuf[6] - 1);
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;
	}
	// /////////////////////cpu下电//////////////////////////////////////////////////////////////////////

	public synchronized int M100_CpuCardPowerOff() {
		// Command '9' '1'; the card flows call it when they finish.
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = '9';
		out_Data[4] = '1';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;

	}

	// //////////////cpu的热复位////////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_CpuCardWarmReset(byte ProVol,
			byte[] ProFlage, byte[] SendBuf, byte[] SendLen) {
		// Command '9' '2' with a voltage selector that must be a character from '0' to '2'; the
		// reply is split like the cold reset's.
		byte[] out_Data = new byte[8];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		if ((ProVol > '2') || (ProVol < '0')) {
			return ERR;
		}

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 3;
		out_Data[3] = '9';
		out_Data[4] = '2';
		out_Data[5] = ProVol;
		out_Data[6] = 3;
		out_Data[7] = CalXOR(out_Data, 8);

		SendData(out_Data, 8);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		SendLen[0] = (byte) ((int) RecBuf[6] - 1);
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;

	}
	// ///////////////CPU卡发送T0协议APDU指令///////////////////////////////////////////////////////////////////////////

	public synchronized int M100_CPUT0APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		// Sends one APDU with command '9' '3'. The body is the command pair, a two-byte APDU
		// length and the APDU, so the declared length is SendLen + 4: a 5-byte READ RECORD gives 9
		// and a 14-byte frame. The reply carries its own two-byte length at bytes 6 and 7 and the
		// card's answer from byte 8; the callers treat the last two bytes of that answer as the
		// status word.
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = '9';
		out_Data[4] = '3';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		// The checksum slot at SendLen + 8 is still 0, so counting it in the XOR changes nothing.
		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);
		int rr = CommandEX(RecDat, len);

		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		// Reply data may exceed neither the 292 bytes after index 8 of RecDat nor the caller's
		// RecBuf.
		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];

		for (int i = 0; i < len[0]; i++) {
			RecBuf[i] = RecDat[i + 8];
		}

		return OK;
	}

	// ////////////////////CPU卡发送T1协议APDU指令///////////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_CPUT1APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		// Command '9' '4', the T=1 form of M100_CPUT0APDU with the same frame and reply layout.
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = '9';
		out_Data[4] = '4';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);
		int rr = CommandEX(RecDat, len);

		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];

		CopyArray(RecBuf, 0, RecDat, 8, len[0]);

		return OK;
	}

	// ////////////POP读取卡片信息////////////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_ReadInfoPOP(byte[] outreturn_data, int[] out_len) {
		// Cold-resets the card, then, with T=0 or T=1 APDUs according to the protocol flag,
		// selects an application by name, selects file EF05 and reads record 7, selects EF06 and
		// reads records 1 and 2. The three answers are joined in outreturn_data with '&' (0x26)
		// between them, and out_len[0] counts both separators. The card is then moved with
		// position 0x34. A flag other than '0' or '1' skips the reads but still moves the card and
		// leaves out_len untouched.
		int[] inlen = new int[2];
		int[] outlen1 = new int[2];
		int[] outlen2 = new int[2];
		int[] outlen3 = new int[2];
		byte[] data = new byte[2];
		byte[] sendbuff = new byte[255];
		byte[] inreturn_data = new byte[255];
		int result = 0;
		byte[] PROFLAGE = new byte[2];
		// The first APDU is a 20-byte SELECT by name: 00 A4 04 00, Lc 0x0F, then 15 name bytes.
		byte[] RGETID = new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00, 0x0F, 0x73,
				0x78, 0x31, 0x2E, 0x73, 0x68, 0x2E, (byte) 0xC9, (byte) 0xE7,
				(byte) 0xBB, (byte) 0xE1, (byte) 0xB1, (byte) 0xA3, (byte) 0xD5,
				(byte) 0xCF };

		result = M100_CpuCardColdReset(PROFLAGE, sendbuff, data);
		if (result != OK) {
			return result;
		}
		

		if (PROFLAGE[0] == '0') {
			result = M100_CPUT0APDU(20, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}
			// Both buffers are cleared after each step; RGETID is reused for the shorter APDUs, so
			// clearing keeps its unused tail at zero.
			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 选取EF05文件
			 */
			RGETID[0] = 0x00;
			// 00 A4 00 00 02 EF 05 selects the file by its two-byte identifier; only the first 7
			// bytes are sent.
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x05;

			result = M100_CPUT0APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			// READ RECORD with P1 = record 7, P2 = 0x04 (the record named by P1 in the current
			// file) and Le 0x0B = 11.
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x07;
			RGETID[3] = 0x04;
			RGETID[4] = 0x0B;

			/**
			 * 读取记录07的11个字节
			 */
			result = M100_CPUT0APDU(5, RGETID, inreturn_data, outlen1);
			if (result != OK) {
				return result;
			}

			// Layout example: with answers of 13, 22 and 34 bytes, piece one fills 0 to 12, '&'
			// sits at 13, piece two fills 14 to 35, '&' sits at 36, piece three fills 37 to 70,
			// and out_len[0] is 13 + 22 + 34 + 2 = 71.
			CopyArray(outreturn_data, 0, inreturn_data, 0, outlen1[0]);
			outreturn_data[outlen1[0]] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x06;

			result = M100_CPUT0APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录01的20个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x01;
			RGETID[3] = 0x04;
			RGETID[4] = 0x14;

			result = M100_CPUT0APDU(5, RGETID, inreturn_data, outlen2);

			if (result != OK) {
				return result;
			}

			CopyArray(outreturn_data, outlen1[0] + 1, inreturn_data, 0, outlen2[0]);
			outreturn_data[outlen1[0] + outlen2[0] + 1] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录02的32个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x02;
			RGETID[3] = 0x04;
			RGETID[4] = 0x20;

			result = M100_CPUT0APDU(5, RGETID, inreturn_data, outlen3);
			if (result != OK) {
				return result;
			}

			CopyArray(outreturn_data, outlen1[0] + outlen2[0] + 1 + 1, inreturn_data,
					0, outlen3[0]);

			out_len[0] = outlen1[0] + outlen2[0] + outlen3[0] + 2;

		} else if (PROFLAGE[0] == '1') {
			// The T=1 branch repeats the same APDUs through M100_CPUT1APDU.
			result = M100_CPUT1APDU(20, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 选取EF05文件
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x05;

			result = M100_CPUT1APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x07;
			RGETID[3] = 0x04;
			RGETID[4] = 0x0B;

			/**
			 * 读取记录07的11个字节
			 */
			result = M100_CPUT1APDU(5, RGETID, inreturn_data, outlen1);
			if (result != OK) {
				return result;
			}


			CopyArray(outreturn_data, 0, inreturn_data, 0, outlen1[0]);
			outreturn_data[outlen1[0]] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xA4;
			RGETID[2] = 0x00;
			RGETID[3] = 0x00;
			RGETID[4] = 0x02;
			RGETID[5] = (byte) 0xEF;
			RGETID[6] = 0x06;

			result = M100_CPUT1APDU(7, RGETID, inreturn_data, inlen);
			if (result != OK) {
				return result;
			}

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录01的20个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x01;
			RGETID[3] = 0x04;
			RGETID[4] = 0x14;

			result = M100_CPUT1APDU(5, RGETID, inreturn_data, outlen2);
			if (result != OK) {
				return result;
			}
			CopyArray(outreturn_data, outlen1[0] + 1, inreturn_data, 0, outlen2[0]);
			outreturn_data[outlen1[0] + outlen2[0] + 1] = 0x26;

			InitArray(inreturn_data);
			InitArray(RGETID);

			/**
			 * 读取记录02的32个字节
			 */
			RGETID[0] = 0x00;
			RGETID[1] = (byte) 0xB2;
			RGETID[2] = 0x02;
			RGETID[3] = 0x04;
			RGETID[4] = 0x20;

			result = M100_CPUT1APDU(5, RGETID, inreturn_data, outlen3);
			if (result != OK) {
				return result;
			}
			
			CopyArray(outreturn_data, outlen1[0] + outlen2[0] + 1 + 1, inreturn_data,
					0, outlen3[0]);
			out_len[0] = outlen1[0] + outlen2[0] + outlen3[0] + 2;
		}
		// Runs after either protocol branch, and also when the flag matched neither.
		result = M100_MoveCard((byte) 0x34);
		if (result != OK) {
			return result;
		}
		return OK;
	}

	// //////////////////////////////SIM指令////////////////////////////////////////////////////////////
	public synchronized int M100_SimColdReset(byte[] ProFlage,
			byte[] SendBuf, int[] SendLen) {

		// Command ':' '0'; the reply is split as in M100_CpuCardColdReset, but SendLen is an int
		// array here.
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = ':';
		out_Data[4] = '0';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		SendLen[0] = (int) RecBuf[6] - 1;
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;
	}

	/**
	 * Command ':' '1'.
	 */
	public synchronized int M100_SimCardPowerOff() {
		byte[] out_Data = new byte[7];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 2;
		out_Data[3] = ':';
		out_Data[4] = '1';
		out_Data[5] = 3;
		out_Data[6] = CalXOR(out_Data, 7);

		SendData(out_Data, 7);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;

	}

	/**
	 * Command ':' '2' with a voltage selector from '0' to '2'; the reply is split as in the cold
	 * reset.
	 */
	public synchronized int M100_SimWarmReset(byte ProVol, byte[] ProFlage,
			byte[] SendBuf, int[] SendLen) {
		byte[] out_Data = new byte[8];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];

		if ((ProVol > '2') || (ProVol < '0')) {
			return ERR;
		}

		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 3;
		out_Data[3] = ':';
		out_Data[4] = '2';
		out_Data[5] = ProVol;
		out_Data[6] = 3;
		out_Data[7] = CalXOR(out_Data, 8);

		SendData(out_Data, 8);

		int rr = CommandEX(RecBuf, len);
		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		if ((int) RecBuf[6] - 1 < 0 || (int) RecBuf[6] - 1 > RecBuf.length - 8
				|| (int) RecBuf[6] - 1 > SendBuf.length)
			return ERR;

		ProFlage[0] = RecBuf[7];
		SendLen[0] = (int) RecBuf[6] - 1;
		CopyArray(SendBuf, 0, RecBuf, 8, (int) RecBuf[6] - 1);

		return OK;

	}

	/**
	 * Command ':' '3'; frame and reply as in M100_CPUT0APDU.
	 */
	public synchronized int M100_SimT0APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = ':';
		out_Data[4] = '3';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);

		int rr = CommandEX(RecDat, len);
		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];
		CopyArray(RecBuf, 0, RecDat, 8, len[0]);
		return OK;

	}

	/**
	 * Command ':' '4'; frame and reply as in M100_CPUT1APDU.
	 */
	public synchronized int M100_SimT1APDU(int SendLen,
			byte[] SendDataIN_or_RevDataOUT, byte[] RecBuf, int[] RecLen) {
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = (byte) ((4 + SendLen) / 256);
		out_Data[2] = (byte) ((4 + SendLen) % 256);
		out_Data[3] = ':';
		out_Data[4] = '4';
		out_Data[5] = (byte) (SendLen / 256);
		out_Data[6] = (byte) (SendLen % 256);

		CopyArray(out_Data, 7, SendDataIN_or_RevDataOUT, 0, SendLen);
		out_Data[SendLen + 7] = 3;

		out_Data[SendLen + 8] = CalXOR(out_Data, 9 + SendLen);

		SendData(out_Data, 9 + SendLen);

		int rr = CommandEX(RecDat, len);
		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		// 返回数据长度按无符号两字节计算
		if ((int) RecDat[6] < 0 && (int) RecDat[7] >= 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7];
		else if ((int) RecDat[6] >= 0 && (int) RecDat[7] < 0)
			len[0] = RecDat[6] * 256 + RecDat[7] + 256;
		else if ((int) RecDat[6] < 0 && (int) RecDat[7] < 0)
			len[0] = (RecDat[6] + 256) * 256 + RecDat[7] + 256;
		else
			len[0] = ((int) RecDat[6] * 256 + (int) RecDat[7]);

		if (len[0] > RecDat.length - 8 || len[0] > RecBuf.length)
			return ERR;

		RecLen[0] = len[0];

		CopyArray(RecBuf, 0, RecDat, 8, len[0]);
		return OK;

	}

	/**
	 * Command ':' '5' with a one-byte file selector taken as given.
	 */
	public synchronized int M100_SimSelect(byte SimFile) {
		byte[] out_Data = new byte[8];
		byte[] RecBuf = new byte[100];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 3;
		out_Data[3] = ':';
		out_Data[4] = '5';
		out_Data[5] = SimFile;
		out_Data[6] = 3;
		out_Data[7] = CalXOR(out_Data, 8);

		SendData(out_Data, 8);

		int rr = CommandEX(RecBuf, len);

		if (rr != OK)
			return rr;
		if (RecBuf[4] != out_Data[3])
			return ERR;
		if (RecBuf[3] != 'P')
			return (int) RecBuf[6];

		return OK;
	}
	
	//***************AT24CXX读卡器相关*******************************/

	public synchronized int M100_AT24CXXRead(byte Type, int Address, byte Len,
			byte[] Data) {
		// Command '>' '0': card type, byte count and a 16-bit address split high then low, so
		// address 0x0123 sends 01 23. A count of 128 or more arrives as a negative byte and 256 is
		// added back before copying: (byte) 200 reads 200 bytes.
		byte[] out_Data = new byte[300];
		byte[] RecDat = new byte[300];
		int len[] = new int[2];
		out_Data[0] = 0x02;
		out_Data[1] = 0;
		out_Data[2] = 6;
		out_Data[3] = '>';
		out_Data[4] = '0';
		out_Data[5] = Type;
		out_Data[6] = Len;
		out_Data[7] = (byte) (Address / 256);
		out_Data[8] = (byte) (Address % 256);
		out_Data[9] = 3;

		out_Data[10] = CalXOR(out_Data, 10);

		SendData(out_Data, 11);

		int rr = CommandEX(RecDat, len);
		if (rr != OK)
			return rr;
		if (RecDat[4] != out_Data[3])
			return ERR;
		if (RecDat[3] != 'P')
			return (int) RecDat[6];

		if (Len >= 0)
			CopyArray(Data, 0, RecDat, 6, Len);
		else
			CopyArray(Data, 0, RecDat, 6, Len + 256);
		return OK;

	}

	// Frame layout: STX, length (2 bytes), command, sub-command, data..., ETX, XOR checksum
	public synchronized int M100_AT24CXXWrite(byte bt,int Addr,byte DataLen,byte[] data){
		// Command '>' '1'. The declared length DataLen + 6 counts command, subcommand, type,
		// count, two address bytes and the data; the frame is DataLen + 11 bytes, so 16 data bytes
		// give length 22 and a 27-byte frame.
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[300];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=(byte) (DataLen+6);
		SendData[3]='>';
		SendData[4]='1';
		SendData[5]=bt;
		SendData[6]=DataLen;
		SendData[7]=(byte) (Addr/256);
		SendData[8]=(byte) (Addr%256);
		CopyArray(SendData, 9, data, 0, DataLen);
		SendData[DataLen + 9] = 0x03;
		int i=DataLen+10;
		SendData[i]=CalXOR(SendData,i);
		SendData(SendData,DataLen+11);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '?' '0'.
	 */
	public synchronized int M100_AT45DB041Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='?';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}
	
	/**
	 * Command '?' '1' with a 16-bit address; 264 bytes from reply index 6 go to data, which needs
	 * 264 bytes.
	 */
	public synchronized int M100_AT45DB041Read(int Addr,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[9];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='?';
		SendData[4]='1';
		SendData[5]=(byte) (Addr/256);
		SendData[6]=(byte) (Addr%256);
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,9);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		CopyArray(data, 0, RecvData, 6, 264);
		return OK;
	}

	/**
	 * Command '?' '2' writes one 264-byte block: the declared length 0x010C = 268 is command,
	 * subcommand, two address bytes and 264 data bytes, giving 273 bytes with header, ETX and
	 * checksum.
	 */
	public synchronized int M100_AT45DB041Write(int Addr,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[273];
		SendData[0]=0x02;
		SendData[1]=0x01;
		SendData[2]=0x0C;
		SendData[3]='?';
		SendData[4]='2';
		SendData[5]=(byte) (Addr/256);
		SendData[6]=(byte) (Addr%256);
		CopyArray(SendData, 7, data, 0, 264);
		SendData[271]=0x03;
		SendData[272]=CalXOR(SendData,273);
		SendData(SendData,273);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '0'.
	 */
	public synchronized int M100_AT88SC102Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='@';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '1' with two password bytes taken from data[0] and data[1].
	 */
	public synchronized int M100_AT88SC102VerifyPWD(byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[9];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='@';
		SendData[4]='1';
		SendData[5]=data[0];
		SendData[6]=data[1];
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,9);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '2' with offset and length; the length byte is read unsigned when copying, as in
	 * M100_AT24CXXRead.
	 */
	public synchronized int M100_AT88SC102Read(byte offset,byte len,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='@';
		SendData[4]='2';
		SendData[5]=offset;
		SendData[6]=len;
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,10);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		if(len>=0)
			CopyArray(data, 0, RecvData, 6, (int) len);
		else
			CopyArray(data, 0, RecvData, 6, len+256);

		return OK;
	}

	/**
	 * Command '@' '3' with zone and offset bytes.
	 */
	public synchronized int M100_AT88SC102Security1Erasure(byte zone,byte offset){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='@';
		SendData[4]='3';
		SendData[5]=zone;
		SendData[6]=offset;
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,10);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '4' with six bytes from data; declared length 8.
	 */
	public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[14];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x08;
		SendData[3]='@';
		SendData[4]='4';
		CopyArray(SendData, (byte) 5, data, 0, 6);
		SendData[11]=0x03;
		SendData[12]=CalXOR(SendData,14);
		SendData(SendData,13);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '5' with an offset and four bytes; the checksum sits at 11 and 12 bytes are
	 * sent.
	 */
	public synchronized int M100_AT88SC102Security2ErasureApp2(byte offset,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[14];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x07;
		SendData[3]='@';
		SendData[4]='5';
		SendData[5]=offset;
		CopyArray(SendData, 6, data, 0, 4);
		SendData[10]=0x03;
		SendData[11]=CalXOR(SendData,11);
		SendData(SendData,12);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '6': offset, count and DataLen bytes in a DataLen + 9 byte frame; 10 data bytes
	 * give declared length 14 and a 19-byte frame.
	 */
	public synchronized int M100_AT88SC102Write(byte offset,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[400];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=(byte) (DataLen+4);
		SendData[3]='@';
		SendData[4]='6';
		SendData[5]=offset;
		SendData[6]=DataLen;
		CopyArray(SendData, 7, data, 0, DataLen);
		SendData[DataLen + 7] = 0x03;
		int i=DataLen+8;
		SendData[i]=CalXOR(SendData,i);
		SendData(SendData,DataLen+9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '7': the password length follows the type character: '0' takes 2 bytes (declared
	 * length 5), '1' takes 6 (9) and '2' takes 4 (7). Any other type sends no data bytes and
	 * leaves the length byte at 0.
	 */
	public synchronized int M100_AT88SC102WritePWD(byte Type,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[100];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[3]='@';
		SendData[4]='7';
		SendData[5]=Type;
		int i=2;
		// password length depends on the password type
		switch(Type)
		{
		case '0':
			CopyArray(SendData, 6, data, 0, 2);
			SendData[2]=0x05;
			i=2;
			break;
		case '1':
			CopyArray(SendData, 6, data, 0, 6);
			SendData[2]=0x09;
			i=6;
			break;
		case '2':
			CopyArray(SendData, 6, data, 0, 4);
			SendData[2]=0x07;
			i=4;
			break;
		default:
			i=0;
			break;
		}
		// i is the password length, so ETX sits at 6 + i and the checksum at 7 + i; for type '1',
		// 14 bytes are sent.
		SendData[i+6]=0x03;
		SendData[i+7]=CalXOR(SendData,i+8);
		SendData(SendData,i+8);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '8' with one mode byte.
	 */
	public synchronized int M100_AT88SC102SetMode(byte mode){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[8];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x03;
		SendData[3]='@';
		SendData[4]='8';
		SendData[5]=mode;
		SendData[6]=0x03;
		SendData[7]=CalXOR(SendData,8);
		SendData(SendData,8);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command '@' '9'.
	 */
	public synchronized int M100_AT88SC102DisableEC2(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='@';
		SendData[4]='9';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'A' '0'.
	 */
	public synchronized int M100_AT88SC1604Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='A';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'A' '1' with a zone byte and two password bytes.
	 */
	public synchronized int M100_AT88SC1604VerifyPWD(byte Zone,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='1';
		SendData[5]=Zone;
		CopyArray(SendData, 6, data, 0, 2);
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,10);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'A' '2': 16-bit offset, then the length byte, which is read unsigned when the reply
	 * is copied.
	 */
	public synchronized int M100_AT88SC1604Read(int Offset,byte len,byte[] data)
	{
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[11];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='2';
		SendData[5]=(byte) (Offset/256);
		SendData[6]=(byte) (Offset%256);
		SendData[7]=len;
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,11);
		SendData(SendData,11);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		if(len>=0)
			CopyArray(data, 0, RecvData, 6, (int) len);
		else
			CopyArray(data, 0, RecvData, 6, len+256);

		return OK;
	}

	/**
	 * Command 'A' '3' with a 16-bit offset and length in a 10-byte frame.
	 */
	public synchronized int M100_AT88SC1604Erasure(int Offset,byte len){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[11];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='3';
		SendData[5]=(byte) (Offset/256);
		SendData[6]=(byte) (Offset%256);
		SendData[7]=len;
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,11);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'A' '4': 16-bit offset, count and data, declared length DataLen + 5. The checksum
	 * runs over the whole 400-byte array, whose unused tail is zero and does not change the XOR.
	 */
	public synchronized int M100_AT88SC1604Write(int Offset,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[400];
		byte SendData[] = new byte[400];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=(byte) (DataLen+5);
		SendData[3]='A';
		SendData[4]='4';
		SendData[5]=(byte) (Offset/256);
		SendData[6]=(byte) (Offset%256);
		SendData[7]=DataLen;
		CopyArray(SendData, 8, data, 0, DataLen);
		int i=DataLen+8;
		SendData[i]=0x03;
		SendData[i+1]=CalXOR(SendData,400);
		SendData(SendData,DataLen+10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'A' '5' with a type byte and two password bytes.
	 */
	public synchronized int M100_AT88SC1604WritePWD(byte Type,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='5';
		SendData[5]=Type;
		CopyArray(SendData, 6, data, 0, 2);
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,10);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'A' '6' with one mode byte.
	 */
	public synchronized int M100_AT88SC1604Personalization(byte mode){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[8];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x03;
		SendData[3]='A';
		SendData[4]='6';
		SendData[5]=mode;
		SendData[6]=0x03;
		SendData[7]=CalXOR(SendData,8);
		SendData(SendData,8);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'B' '0'.
	 */
	public synchronized int M100_AT88SC1608Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='B';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'B' '1' with a zone byte and three password bytes.
	 */
	public synchronized int M100_AT88SC1608VerifyPWD(byte Zone,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[11];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x06;
		SendData[3]='B';
		SendData[4]='1';
		SendData[5]=Zone;
		CopyArray(SendData, 6, data, 0, 3);
		SendData[9]=0x03;
		SendData[10]=CalXOR(SendData,11);
		SendData(SendData,11);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'B' '2': zone, address and count; DataLen bytes from reply index 6 are copied.
	 */
	public synchronized int M100_AT88SC1608Read(byte Zone,byte Addr,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='B';
		SendData[4]='2';
		SendData[5]=Zone;
		SendData[6]=Addr;
		SendData[7]=DataLen;
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,10);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		CopyArray(data, 0, RecvData, 6, DataLen);

		return OK;
	}

	/**
	 * Command 'B' '3': zone, address, count and data, with ETX at DataLen + 8 and the checksum at
	 * DataLen + 9, in a frame of DataLen + 10 bytes.
	 */
	public synchronized int M100_AT88SC1608Write(byte Zone,byte Addr,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[200];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=(byte) (DataLen+5);
		SendData[3]='B';
		SendData[4]='3';
		SendData[5]=Zone;
		SendData[6]=Addr;
		SendData[7]=DataLen;
		CopyArray(SendData, 8, data, 0, DataLen);
		SendData[DataLen + 8] = 0x03;
		int i=DataLen+10;
		SendData[DataLen + 9]=CalXOR(SendData,i);
		SendData(SendData,i);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	/**
	 * Command 'B' '4'; reply bytes 6, 7 and 8 go to FUSE0, FUSE1 and FUSE2.
	 */
	public synchronized int M100_AT88SC1608ReadFUSE(byte[] FUSE0,byte[] FUSE1,byte[] FUSE2){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='B';
		SendData[4]='4';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		FUSE0[0]=RecvData[6];
		FUSE1[0]=RecvData[7];
		FUSE2[0]=RecvData[8];
		return OK;
	}

	/**
	 * Command 'B' '5' with no data.
	 */
	public synchronized int M100_AT88SC1608WriteFUSE(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='B';
		SendData[4]='5';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}
	
	//AT88SC1608卡認證初始化，enpData為送給卡片的8字節數據
	public synchronized int M100_AT88SC1608InitAuth(byte[] enpData)
	{
		// Command 0x42 ('B') 0x36 with eight bytes from enpData; success is judged on the echo and
		// status bytes only.
		int err;
		byte[] sdData=new byte[15];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x0A;		//度
		sdData[3]=0x42;		//Functional Character
		sdData[4]=0x36;		//COMMAND
		CopyArray(sdData,5,enpData,0,8);
		sdData[13]=0x03;	//ETX
		sdData[14]=CalXOR(sdData,15);
		SendData(sdData,15);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK) return err;
		else
		{
			if(rcvEnpData[4]!=sdData[3]) return ERR;
			if(rcvEnpData[3]!=(byte) 0x50) return rcvEnpData[6];
		}
		return OK;
	}

	//AT88SC1608卡認證驗證，enpData為送給卡片的8字節數據
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] enpData)
	{
		// Command 0x42 0x37, same layout as M100_AT88SC1608InitAuth.
		int err;
		byte[] sdData=new byte[15];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x0A;		//度
		sdData[3]=0x42;		//Functional Character
		sdData[4]=0x37;		//COMMAND
		CopyArray(sdData,5,enpData,0,8);
		sdData[13]=0x03;	//ETX
		sdData[14]=CalXOR(sdData,15);
		SendData(sdData,15);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK) return err;
		else
		{
			if(rcvEnpData[4]!=sdData[3]) return ERR;
			if(rcvEnpData[3]!=(byte) 0x50) return rcvEnpData[6];
		}
		return OK;
	}

	//修改at88sc1608密碼，wPwd為3字節密碼
	public synchronized int M100_AT88SC1608WritePWD(byte OptionSize,byte[] wPwd)
	{
		// Command 0x42 0x38 with an option byte and three password bytes.
		int err;
		byte[] sdData=new byte[11];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x06;		//度
		sdData[3]=0x42;		//Functional Character
		sdData[4]=0x38;		//COMMAND
		sdData[5]=OptionSize;
		CopyArray(sdData,6,wPwd,0,3);
		sdData[9]=0x03;	//ETX
		sdData[10]=CalXOR(sdData,11);
		SendData(sdData,11);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//对SLE4442卡片进行复位操作
	public synchronized int M100_SLE4442Reset()
	{
		// The M100_SLE4442 methods use command character 0x43 ('C'); this one has no data.
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x43;		//Functional Character
		sdData[4]=0x30;		//COMMAND
		sdData[5]=0x03;		//ETX
		sdData[6]=CalXOR(sdData,7);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//驗證SLE4442卡片的3字節密碼
	public synchronized int M100_SLE4442VerifyPWD(byte[] pwd)
	{
		// Three password bytes after 0x43 0x31.
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x05;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x31;		//Command
		CopyArray(sdData,5,pwd,0,3);
		sdData[8]=0x03;		//ETX
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//讀取SLE4442卡內資料，addr為起始地址，addrLen為要讀取的長度
	public synchronized int M100_SLE4442Read(byte addr,byte addrLen,byte[] pData)
	{
		// Start address and count after 0x43 0x32; addrLen bytes from reply index 6 go to pData,
		// with a negative count read by CopyArray as 256 plus the value.
		int err;
		byte[] sdData=new byte[9];
		byte[] rcvEnpData=new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x04;		//度
		sdData[3]=0x43;		//Functional Character
		sdData[4]=0x32;		//Command
		sdData[5]=addr;
		sdData[6]=addrLen;
		sdData[7]=0x03;
		sdData[8]=CalXOR(sdData,9);
		SendData(sdData,9);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,addrLen);
		}
		return OK;
	}

	//讀取SLE4442卡寫保護位的資料（32字節）
	public synchronized int M100_SLE4442ReadProtectBit(byte[] pData)
	{
		// 0x43 0x33; 32 bytes from reply index 6 go to pData.
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x33;		//Command
		sdData[5]=0x03;		//ETx
		sdData[6]=CalXOR(sdData,7);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,32);
		}
		return OK;
	}

	//讀取SLE4442卡片內的Security Memory的值（4字節）
	public synchronized int M100_SLE4442ReadSafety(byte[] safev)
	{
		// 0x43 0x34; four bytes from reply index 6 go to safev.
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x34;		//Command
		sdData[5]=0x03;		//ETX
		sdData[6]=CalXOR(sdData,7);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(safev,0,rcvEnpData,6,4);
		}
		return OK;
	}

	//寫SLE4442卡的主記憶體區，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_SLE4442Write(byte addr,byte dataStrLen,byte[] dataStr)
	{
		// 0x43 0x35: address, count and data, declared length dataStrLen + 4, frame of dataStrLen
		// + 9 bytes.
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[300];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=(byte) (dataStrLen+0x04);			//度
		sdData[3]=0x43;			//Functional Charactor
		sdData[4]=0x35;			//Command
		sdData[5]=addr;
		sdData[6]=dataStrLen;
		CopyArray(sdData,7,dataStr,0,dataStrLen);
		sdData[7+dataStrLen]=0x03;
		sdData[8+dataStrLen]=CalXOR(sdData,9+dataStrLen);
		SendData(sdData,9+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//寫SLE4442的寫保護位元，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_SLE4442WriteProtectBit(byte addr,byte dataStrLen,byte[] dataStr)
	{
		// 0x43 0x36, same layout as M100_SLE4442Write.
		int err;
		byte[] sdData=new byte[512];
		byte[] rcvEnpData =new byte[512];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=(byte) (dataStrLen+0x04);			//度
		sdData[3]=0x43;			//Functional Charactor
		sdData[4]=0x36;			//Command
		sdData[5]=addr;
		sdData[6]=dataStrLen;
		CopyArray(sdData,7,dataStr,0,dataStrLen);
		sdData[7+dataStrLen]=0x03;
		sdData[8+dataStrLen]=CalXOR(sdData,9+dataStrLen);
		SendData(sdData,9+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//替換SLE4442卡內的密碼，新密碼長度為3bytes
	public synchronized int M100_SLE4442ChangePWD(byte[] newPWD)
	{
		// 0x43 0x37 with three new password bytes.
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x05;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x37;		//Command
		CopyArray(sdData,5,newPWD,0,3);
		sdData[8]=0x03;		//ETX
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//對SLE4428卡片進行復位操作
	public synchronized int M100_Sle4428Reset()
	{
		// The M100_Sle4428 methods use command character 0x44 ('D'); this one has no data.
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x30;		//Command
		sdData[5]=0x03;		//ETX
		sdData[6]=CalXOR(sdData,7);

		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//驗證SLE4428卡片的2字節密碼
	public synchronized int M100_Sle4428VerifyPWD(byte[] pwd)
	{
		// 0x44 0x31 with two password bytes.
		int err;
		byte[] sdData=new byte[9];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x04;		//度
		sdData[3]=0x44;		//Functional Charactor
		sdData[4]=0x31;		//Command
		CopyArray(sdData,5,pwd,0,2);
		sdData[7]=0x03;		//ETX
		sdData[8]=CalXOR(sdData,9);
		SendData(sdData,9);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//讀取SLE4428的Main Memory，addr為起始地址，addrLen為要讀取的長度
	public synchronized int M100_Sle4428Read(int addr,byte addrLen,byte[] pData)
	{
		// 0x44 0x32 with a 16-bit address split by /0x100 and %0x100 and a count; addr 0x01F0
		// sends 01 F0.
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;
		sdData[1]=0x00;
		sdData[2]=0x05;
		sdData[3]=0x44;		//Functional Charactor
		sdData[4]=0x32;		//command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=addrLen;
		sdData[8]=0x03;
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,addrLen);
		}
		return OK;
	}

	//讀取SLE4428保護位狀態，addr為起始地址，addrLen為要讀取的長度
	public synchronized int M100_Sle4428ReadProtectBit(int addr,byte addrLen,byte[] pData)
	{
		// 0x44 0x33, framed like M100_Sle4428Read.
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;
		sdData[1]=0x00;
		sdData[2]=0x05;
		sdData[3]=0x44;		//Functional Charactor
		sdData[4]=0x33;		//command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=addrLen;
		sdData[8]=0x03;
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,addrLen);
		}
		return OK;
	}

	//寫SLE4428的主記憶體區，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_Sle4428Write(int addr,byte dataStrLen,byte[] pData)
	{
		// 0x44 0x34: 16-bit address, count and data, declared length dataStrLen + 5, frame of
		// dataStrLen + 10 bytes.
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[100];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=(byte) (dataStrLen+0x05);			//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x34;		//Command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=dataStrLen;
		CopyArray(sdData,8,pData,0,dataStrLen);
		sdData[8+dataStrLen]=0x03;
		sdData[9+dataStrLen]=CalXOR(sdData,10+dataStrLen);
		SendData(sdData,10+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//寫SLE4428的保護位，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_Sle4428WriteP(int addr,byte dataStrLen,byte[] pData)
	{
		// 0x44 0x35, same layout as M100_Sle4428Write.
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[100];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=(byte) (dataStrLen+0x05);			//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x35;		//Command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=dataStrLen;
		CopyArray(sdData,8,pData,0,dataStrLen);
		sdData[8+dataStrLen]=0x03;
		sdData[9+dataStrLen]=CalXOR(sdData,10+dataStrLen);
		SendData(sdData,10+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//替換SLE4428卡內的2字節密碼
	public synchronized int M100_Sle4428ChangePWD(byte[] pData)
	{
		// 0x44 0x36 with two new password bytes.
		int err;
		byte[] sdData=new byte[9];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x04;		//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x36;		//Command
		CopyArray(sdData,5,pData,0,2);
		sdData[7]=0x03;		//ETX
		sdData[8]=CalXOR(sdData,9);
		SendData(sdData,9);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//读取条码读取器的数据
	public synchronized int M100_ReadBarcode(byte[] pData)

	{
		// Sends 0x49 0x30 and copies total - 8 bytes from reply index 6. The 30-byte buffer makes
		// CommandEX reject any reply with a declared length above 25.
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[30];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=0x02;			//度
		sdData[3]=0x49;			//Functional Control
		sdData[4]=0x30;			//Command
		sdData[5]=0x03;			//ETX
		sdData[6]=CalXOR(sdData,6);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			// The copy count is the total minus the eight framing and status bytes, as in
			// M100_Reset.
			CopyArray(pData,0,rcvEnpData,6,rcvEnpDataLen[0]-8);
		}
		return OK;
	}

	//發EOT指令
	public synchronized int M100_Eot(){

		// Sends a lone EOT outside the frame protocol and waits up to 50 s for any byte to arrive,
		// polling without sleep; the byte read must be EOT again. A timeout gives ERR.
		byte[] eot=new byte[2];
		int err;
		int timeOut;
		Time timeToGo=new Time();
		Time timeNow=new Time();
		err=SendByte((byte) 0x04);//eot

		if(err!=OK)
		{
			return err;
		}
		else
		{
			timeOut=0;
			timeToGo.setToNow();
			while(InQueCount()<=0){
				timeNow.setToNow();
				// The difference between the two times is divided by 1000 to compare whole seconds
				// with 50.
				if((timeNow.toMillis(false) - timeToGo.toMillis(false)) / 1000 >=50) {
					// 等待回覆逾時
					timeOut=1;
					break;
				}
			}
			if(timeOut==1){
				return ERR;
			}
			err=ReceiveByte(eot);
			if(err!=OK)
			{
				return err;
			}
			else
			{
				if(eot[0]!=(byte) 0x04)
					return ERR;
			}
			return OK;
		}
	}

	//此命令用於對CPU卡進行上電操作。
	public synchronized int M100_CPUCardPowerOn(byte[] atrData)

	{
		// Command 'G' (0x47) '0', the power-on the TypeA flows use; the ATR is the total - 8 bytes
		// from reply index 6.
		int err;
		byte[] SendDate=new byte[7];
		byte[] GetDate =new byte[500];
		int[] getDataLen=new int[2];
		SendDate[0]=0x02;			//STX
		SendDate[1]=0x00;
		SendDate[2]=0x02;
		SendDate[3]=0x47;			//Functional Control
		SendDate[4]=0x30;			//Command
		SendDate[5]=0x03;			//ETX
		SendDate[6]=CalXOR(SendDate,7);
		SendData(SendDate,7);
		err=CommandEX(GetDate,getDataLen );
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(GetDate[4]!=SendDate[3])
				return ERR;
			if(GetDate[3]!=(byte) 0x50)
				return GetDate[6];
			CopyArray(atrData,0,GetDate,6,getDataLen[0]-8);
		}
		return OK;
	}
	
	
	//发送APDU指令，使用Command 0x33
	//validCardStrData为要发送的APDU指令串，stringLen为其长度
	//返回的数据放在exTmpdata[]里，长度放在exdataLen[0]，cardStatusByte[0]为回复中的第7字节
	public synchronized int M100_CPUAPDU(byte commandLC,int stringLen,byte[] validCardStrData,byte[] cardStatusByte,byte[] exTmpdata,int[] exdataLen)
	{
		// Command 'G' '3' with a one-byte LC parameter, a two-byte APDU length and the APDU:
		// declared length stringLen + 5, so a 5-byte APDU gives 10 and a 15-byte frame. Reply byte
		// 6 goes to cardStatusByte[0], and the card's answer starts at byte 7.
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		int xx,tmpLen = 0;
		sdData[0]=0x02;					//STX
		sdData[1]=(byte) ((stringLen + 5) / 256); //length
		sdData[2]=(byte) ((stringLen + 5) % 256);
		sdData[3]=0x47;			        //Functional Character
		sdData[4]=0x33;			        //Command
		sdData[5]=commandLC;
		sdData[6]=(byte)(stringLen / 256);
		sdData[7]=(byte)(stringLen % 256);
		CopyArray(sdData,8,validCardStrData,0,stringLen);
		sdData[8+stringLen]=0x03;
		sdData[9+stringLen]=CalXOR(sdData,10+stringLen);
		SendData(sdData,10+stringLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			cardStatusByte[0] = rcvEnpData[6];
			//回覆中第2、3字節為長度，按無符號數計算
			xx = (int)(rcvEnpData[1]);
			if(xx < 0 && (int)(rcvEnpData[2]) < 0){
				xx+=256;
				tmpLen = xx * 256 + (rcvEnpData[2] + 256);
			}
			else if (xx < 0 && (int)(rcvEnpData[2])>=0){
				xx+=256;
				tmpLen = xx * 256 + (int)(rcvEnpData[2]);
			}
			else if (rcvEnpData[1] >= 0 && (int)(rcvEnpData[2]) < 0){
				tmpLen = rcvEnpData[1] * 256 + (rcvEnpData[2] + 256);
			}
			else{
				tmpLen = rcvEnpData[1] * 256 + (int)(rcvEnpData[2]);
			  }
			// tmpLen is the reply's declared length from header bytes 1 and 2, assembled unsigned
			// by the branches above.
			System.out.println("tmpLen = " + tmpLen);
			if (tmpLen > 4){ //若長度大於4，則將資料複製到exTmpdata，同時取得長度
				if (tmpLen - 4 > rcvEnpData.length - 7 || tmpLen - 4 > exTmpdata.length)
					return ERR;
				// The four bytes at indexes 3 to 6 are not data, so a declared length of 13 copies
				// 9 bytes from index 7. When the declared length is 4 or less, exdataLen and
				// exTmpdata are left as they were.
				exdataLen[0] = tmpLen - 4;
				System.out.println("_exdataLen[0] = " + exdataLen[0]);
				for (int k=0; k<exdataLen[0]; k++){
					exTmpdata[k] = rcvEnpData[k+7];
				}
			}
		}
		return OK;
	}
	
	//此函数用于命令调试，发送一笔固定的测试命令
	public synchronized int M100_TestCmd(byte[] pData)

	{
		// Sends seven fixed bytes, whose last byte is fixed rather than a computed checksum, and
		// reads nothing back; any answer stays queued until the next SendByte or SendData drains
		// it.
		byte[] sdData=new byte[7];
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=0x02;			//度
		sdData[3]=(byte) 0x92;			//Functional Control
		sdData[4]=(byte) 0x92;			//Command
		sdData[5]=0x03;			//ETX
		sdData[6]=0x03;
		SendData(sdData,7);
		return OK;
	}
	
	//向卡片發出Select社會安全應用程式指令
	public synchronized int M100_SelectSocialSecurityApp()
	{
		// SELECT by name over T=0; OK only when the answer ends in 90 00.
		byte[] getBuf=new byte[500];//緩衝區
		int xx;
		byte[] sdData = new byte[]{0x00,(byte) 0xA4,0x04,0x00,(byte) 0x0F,0x73,0x78,0x31,0x2E,0x73,0x68,0x2E,(byte) 0xC9,(byte) 0xE7,(byte) 0xBB,(byte) 0xE1,(byte) 0xB1,(byte) 0xA3,(byte) 0xD5,(byte) 0xCF};
		int[] getBufLen = new int[2];//獲得APDU指令的回復資料長度
		xx = M100_CPUT0APDU(sdData.length,sdData, getBuf,getBufLen);
		if(xx!=OK)
		{
			return xx;
		} 
		else
		{
			// getBuf[len - 2] + 256 equals 0x90 only for the signed byte 0x90 (-112), so no
			// positive byte can pass.
			if (((getBuf[getBufLen[0]-2]+256)!=0x90) || (getBuf[getBufLen[0]-1]!=0x00))//判斷回傳指令錯誤
			{
				return APDUCMDFAILED;
			} 
			else
			{
				return OK;
			}
		}
	}
	//向卡片發出Select社會安全資料文件指令
	public synchronized int M100_SelectSocialSecurityDataFile()
	{
		byte[] getBuf=new byte[500];//緩衝區
		int xx;
		// P1 0x02 in this SELECT asks, in ISO 7816-4 terms, for an EF under the current DF, here
		// identified as EF 05.
		byte[] sdData = new byte[]{0x00,(byte) 0xA4,0x02,0x00,0x02,(byte) 0xEF,0x05};
		int[] getBufLen = new int[2];//獲得APDU指令的回復資料長度
		xx = M100_CPUT0APDU(sdData.length,sdData, getBuf,getBufLen);
		if(xx!=OK)
		{
			return xx;
		} 
		else
		{
			if (((getBuf[getBufLen[0]-2]+256)!=0x90) || (getBuf[getBufLen[0]-1]!=0x00))//判斷回傳指令錯誤
			{
				return APDUCMDFAILED;
			} 
			else
			{
				return OK;
			}
		}
	}
	//向卡片發出Select社會安全基本資料文件指令
	public synchronized int M100_SelectSocialSecurityBasicFile()
	{
		byte[] getBuf=new byte[500];//緩衝區
		int xx;
		// Same SELECT with file EF 06.
		byte[] sdData = new byte[]{0x00,(byte) 0xA4,0x02,0x00,0x02,(byte) 0xEF,0x06};
		int[] getBufLen = new int[2];//獲得APDU指令的回復資料長度
		xx = M100_CPUT0APDU(sdData.length,sdData, getBuf,getBufLen);
		if(xx!=OK)
		{
			return xx;
		} 
		else
		{
			if (((getBuf[getBufLen[0]-2]+256)!=0x90) || (getBuf[getBufLen[0]-1]!=0x00))//判斷回傳指令錯誤
			{
				return APDUCMDFAILED;
			} 
			else
			{
				return OK;
			}
		}
	}
	//自卡片中讀取資料
	public synchronized int M100_ReadSocialSecurityCardID(byte[] pData)
	{
		// Reads record 7 with Le 11. The answer is one TLV: tag at 0, length at 1, value from 2,
		// followed by the status word at 11 and 12. pData gets GetDate[1] bytes, 9 for a full
		// record.
		int err;
		byte[] SendDate = new byte[]{0x00,(byte) 0xB2,0x07,0x04,0x0B};
		byte[] GetDate = new byte[500];
		int[] getDataLen=new int[2];
		err=M100_CPUT0APDU(SendDate.length,SendDate,GetDate,getDataLen);
		if(err!=OK)
		{
			return err;
		} 
		else
		{
			//判斷拿到的結果正不正確
			if(GetDate[11]+256!=0x90 || GetDate[12]!=0x00)
			{
				return APDUCMDFAILED;
			}
			CopyArray(pData,0,GetDate,2,GetDate[1]);
			return OK;
		}
	}

	/**
	 * True when len leaves room for a two-byte status word and lies inside buf, so that len - 2
	 * and len - 1 are valid indexes.
	 */
	private static boolean validLen(int len, byte[] buf) {
		return len >= 2 && len <= buf.length;
	}
	/**
	 * cmd[0] stays 0, the class byte. Reads record 1 with Le 20 and expects the status word at 20
	 * and 21; the value length at index 1 is checked against Num before copying from index 2.
	 */
	public synchronized int M100_ReadSocialSecurityIDNum(byte[] Num) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x01;
		cmd[3] = 0x04;
		cmd[4] = 0x14;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[20]) == 0x90)	&&	(outapdu[21] == 0x00)){
				if (outapdu[1] < 0 || outapdu[1] > Num.length) {
					return APDUCMDFAILED;
				}
				CopyArray(Num,0,outapdu,2,outapdu[1]);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Record 2 with Le 32 (0x20); status word at 32 and 33, value length checked against Name.
	 */
	public synchronized int M100_ReadSocialSecurityName(byte[] Name) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x02;
		cmd[3] = 0x04;
		cmd[4] = 0x20;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[32]) == 0x90)	&&	(outapdu[33] == 0x00)){
				if (outapdu[1] < 0 || outapdu[1] > Name.length) {
					return APDUCMDFAILED;
				}
				CopyArray(Name,0,outapdu,2,outapdu[1]);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Record 3 with Le 3: tag, length and one value byte, status word at 3 and 4; Gender[0] gets
	 * the value byte.
	 */
	public synchronized int M100_ReadSocialSecurityGender(byte[] Gender) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x03;
		cmd[3] = 0x04;
		cmd[4] = 0x03;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[3]) == 0x90)	&&	(outapdu[4] == 0x00)){
				Gender[0] = outapdu[2];
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Record 4 with Le 5; after the status word is checked at 3 and 4, Nation[0] gets the byte at
	 * index 2.
	 */
	public synchronized int M100_ReadSocialSecurityNation(byte[] Nation) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x04;
		cmd[3] = 0x04;
		cmd[4] = 0x05;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[3]) == 0x90)	&&	(outapdu[4] == 0x00)){
				Nation[0] = outapdu[2];
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Record 5 with Le 5: three value bytes at 2 to 4, status word at 5 and 6.
	 */
	public synchronized int M100_ReadSocialSecurityRegional(byte[] SRegional){
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x05;
		cmd[3] = 0x04;
		cmd[4] = 0x05;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[5]) == 0x90)	&&	(outapdu[6] == 0x00)){
				CopyArray(SRegional,0,outapdu,2,3);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Record 6 with Le 6: four value bytes at 2 to 5, status word at 6 and 7.
	 */
	public synchronized int M100_ReadSocialSecurityBirthDay(byte[] Birthday) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x06;
		cmd[3] = 0x04;
		cmd[4] = 0x06;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[6]) == 0x90)	&&	(outapdu[7] == 0x00)){
				CopyArray(Birthday,0,outapdu,2,4);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Record 1 with Le 0x10 = 16; the status word is located from the actual length, then 16 bytes
	 * from index 2 go to CardIDCode.
	 */
	public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] CardIDCode) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x01;
		cmd[3] = 0x04;
		cmd[4] = 0x10;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (validLen(outapdulen[0], outapdu) && ((0xff & outapdu[outapdulen[0]-2]) == 0x90)	&&	(outapdu[outapdulen[0]-1] == 0x00)){
				CopyArray(CardIDCode,0,outapdu,2,0x10);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Sends a 4-byte READ RECORD with P1 1 and P2 0x05, which in ISO 7816-4 asks for the records
	 * from P1 to the last, and unpacks the joined TLV records by fixed offsets. Only answers of 71
	 * or 93 bytes are unpacked; any other length ending in 90 00 still returns OK with the outputs
	 * untouched.
	 */
	public synchronized int M100_ReadSocialSecurityInfo(byte[] CardID,
			byte[] Name,byte[] Gender,byte[] Nation,byte[] SRegional,byte[] Birthday){
		byte recvapdu[] = new byte[4];
		int ret;
		recvapdu[1] = (byte) 0xB2;
		recvapdu[2] = (byte) 0x01;
		recvapdu[3] = (byte) 0x05;
		int outapdulen[] = new int[2];
		byte outapdu[] = new byte[500];
		ret = M100_CPUT0APDU(4, recvapdu, outapdu, outapdulen);
		if (ret == OK) {
			// (byte) 0xffffff90 is the byte 0x90.
			if (validLen(outapdulen[0], outapdu) && (outapdu[outapdulen[0]-2] == (byte)0xffffff90)	&&	(outapdu[outapdulen[0]-1] == 0x00)){
				// 71-byte layout: ID tag 0x08 at 0 with 18 bytes from 2, name tag 0x09 at 20 with
				// 30 bytes from 22, then the 0x0A, 0x0B, 0x0C and 0x0D tags at 52, 55, 58 and 63,
				// each with its value two bytes later, ending at 68 before the status word. When a
				// 0x4E entry sits at 52 instead, those four fields start 22 bytes further on.
				if(outapdulen[0] == 71){
					if (outapdu[0x00] == (byte) 0x08) {
						CopyArray(CardID,0,outapdu,2,18);
					}
					if (outapdu[20] == (byte) 0x09) {
						CopyArray(Name,0,outapdu,22,30);
					}
					if(outapdu[52] == (byte) 0x0A){
						Gender[0] = outapdu[54];
						if(outapdu[55] == (byte) 0x0B){
							Nation[0] = outapdu[57];
						}
						if(outapdu[58] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,60,3);
						}
						if(outapdu[63] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,65,4);
						}
					}else if(outapdu[52] == 0x4E)
					{
						if(outapdu[74]  == (byte) 0x0A)
						{
							Gender[0] = outapdu[76];
						}
						if(outapdu[77] == (byte) 0x0B){
							Nation[0] = outapdu[79];
						}
						if(outapdu[80] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,82,3);
						}
						if(outapdu[85] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,87,4);
						}
					}
				}else if(outapdulen[0] == 93)
				{
					// The 93-byte answer is 22 bytes longer; both layouts are tried here too, in
					// the opposite order.
					if (outapdu[0x00] == (byte) 0x08) {
						CopyArray(CardID,0,outapdu,2,18);
					}
					if (outapdu[20] == (byte) 0x09) {
						CopyArray(Name,0,outapdu,22,30);
					}
					if(outapdu[52] == 0x4E)
					{
						if(outapdu[74]  == (byte) 0x0A)
						{
							Gender[0] = outapdu[76];
						}
						if(outapdu[77] == (byte) 0x0B){
							Nation[0] = outapdu[79];
						}
						if(outapdu[80] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,82,3);
						}
						if(outapdu[85] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,87,4);
						}
					}else if(outapdu[52] == (byte) 0x0A){
						Gender[0] = outapdu[54];
						if(outapdu[55] == (byte) 0x0B){
							Nation[0] = outapdu[57];
						}
						if(outapdu[58] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,60,3);
						}
						if(outapdu[63] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,65,4);
						}
					}
				}
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	/**
	 * Cold reset, then, for a card whose flag is '0', selects the application and the basic file
	 * and reads the combined record, pausing 60 ms between steps. Another flag returns
	 * APDUCMDFAILED_WrongCardType at once. A failed select also returns at once, so only a failed
	 * reset and the read result reach the power-off at the end.
	 */
	public synchronized int M100_AutoReadSocialSecurityInfo(byte[] CardID, byte[] Name,byte[] Gender,
			byte[] Nation,byte[] SRegional,byte[] Birthday){
		byte []rev = new byte[2];
		byte []rev1 = new byte[500];
		int ret;
		byte CardType[] = new byte[2];
		ret = M100_CpuCardColdReset(CardType, rev1, rev);
		if (ret == OK) {
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			if (CardType[0] == '0') {
				ret = M100_SelectSocialSecurityApp();
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}						
				if (ret == OK) {
					ret = M100_SelectSocialSecurityBasicFile();
					if (ret == OK) {
						try {
							Thread.sleep(60);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						ret = M100_ReadSocialSecurityInfo(CardID,Name,Gender,Nation,SRegional,Birthday);
					}else {
						return ret;
					}
				}else {
					return ret;
				}

			} else {
				return APDUCMDFAILED_WrongCardType;
			}
		}
		M100_CpuCardPowerOff();
		return ret;
	}
	/**
	 * Same sequence with the data file and M100_ReadSocialSecurityCardID; here a failed select
	 * falls through to the power-off and its code is returned.
	 */
	public synchronized int M100_AutoReadSocialSecurityCardID(byte[] CardID) {
		byte []rev = new byte[2];
		byte []rev1 = new byte[500];
		int ret;
		byte CardType[] = new byte[2];
		ret = M100_CpuCardColdReset(CardType, rev1, rev);
		if (ret == OK) {
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			if (CardType[0] == '0') {
				ret = M100_SelectSocialSecurityApp();
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}							
				if (ret == OK) {
					ret = M100_SelectSocialSecurityDataFile();
					if (ret == OK) {
						try {
							Thread.sleep(60);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						ret = M100_ReadSocialSecurityCardID(CardID);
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
	 * Same as M100_AutoReadSocialSecurityCardID with 30 ms pauses and the 16-byte
	 * M100_ReadSocialSecurityCardIDCode read.
	 */
	public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] CardID) {
		byte []rev = new byte[2];
		byte []rev1 = new byte[500];
		int ret;
		byte CardType[] = new byte[2];
		ret = M100_CpuCardColdReset(CardType, rev1, rev);
		if (ret == OK) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			if (CardType[0] == '0') {
				ret = M100_SelectSocialSecurityApp();
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}		
				if (ret == OK) {
					ret = M100_SelectSocialSecurityDataFile();
					if (ret == OK) {
						try {
							Thread.sleep(30);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						ret = M100_ReadSocialSecurityCardIDCode(CardID);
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
	 * Sends the first 19 of the 22 bytes: header 00 A4 04 00, Lc 0x0E and the same 14 name bytes
	 * CardPBOCGetPSEAID selects; the trailing zeros are not sent. Any answer other than 90 00 is
	 * reported as APDUCMDFAILED_WrongCardType.
	 */
	public synchronized int M100_SelectPSE(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,0x0E,0x31,
							  0x50,0x41,0x59,0x2E,0x53,0x59,
							  0x53,0x2E,0x44,0x44,0x46,0x30,0x31,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		ret = M100_CPUT0APDU(19, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * Same APDU through M100_CPUAPDU with LC parameter 0; the status word is read from the
	 * exTmpdata part of that reply.
	 */
	public synchronized int M100_CPUTypeASelectPSE(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,0x0E,0x31,
				  0x50,0x41,0x59,0x2E,0x53,0x59,
				  0x53,0x2E,0x44,0x44,0x46,0x30,0x31,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,19, apdu, SFI, recvapdu, recvapdulen);
		if( ret ==0){
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else
				return APDUCMDFAILED_WrongCardType;
			
		}else{
		return ret;
		}		
	}
	/**
	 * READ RECORD 00 B2 01 0C 00: P2 0x0C is (1 << 3) | 4, record 1 of SFI 1; five of the seven
	 * bytes are sent.
	 */
	public synchronized int M100_ReadPSEDirFile(){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, 0x0C,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		ret = M100_CPUT0APDU(5, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * Same READ RECORD through M100_CPUAPDU.
	 */
	public synchronized int M100_CPUTypeAReadPSEDirFile(){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, 0x0c,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,5, apdu, SFI,recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * SELECT by name with Lc 8 and eight AID bytes; 13 bytes are sent.
	 */
	public synchronized int M100_SelectADFFile(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,(byte) 0x08,(byte) 0xA0,
				  0x00,0x00,0x03,0x33,0x01,0x01,0x01};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		ret = M100_CPUT0APDU(13, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * Same SELECT through M100_CPUAPDU.
	 */
	public synchronized int M100_CPUTypeASelectADFFile(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,(byte) 0x08,(byte) 0xA0,
					  0x00,0x00,0x03,0x33,0x01,0x01,0x01};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,13, apdu,SFI, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
		
	}
	/**
	 * GET PROCESSING OPTIONS 80 A8 00 00 with Lc 0x0B covering tag 83, length 9 and nine fixed
	 * data bytes: 16 bytes sent, no Le.
	 */
	public synchronized int M100_GPOCMD(){
		final  byte[] apdu = {(byte)0x80,(byte) 0xA8, 0x00, 0x00,0x0B,(byte)0x83,
				0x09,0x01,0x00,0x00,0x00,0x00,0x04,0x00,0x01,0x56};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		ret = M100_CPUT0APDU(16, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * Same APDU through M100_CPUAPDU; OK comes back as soon as the reader exchange succeeds,
	 * without looking at the card's status word.
	 */
	public synchronized int M100_CPUTypeAGPOCMD(){
		final  byte[] apdu = {(byte)0x80,(byte) 0xA8, 0x00, 0x00,0x0B,(byte)0x83,
							0x09,0x01,0x00,0x00,0x00,0x00,0x04,0x00,0x01,0x56};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte)0x00,16, apdu, SFI,recvapdu, recvapdulen);
		if(ret ==0)
		{
			return OK;
		}else
		{
			return ret;
		}		
	}
	
	/**
	 * Reads record 1 of SFI 1, finds the first 0x57 byte and walks its value, which holds packed
	 * digits. Bytes are copied to result until one whose high nibble is D; a byte whose low nibble
	 * is D is copied and ends the walk. body[0] counts digits, two per full byte and one for the
	 * last half byte: 62 25 88 1D gives 7, 12 34 D2 gives 4.
	 */
	public synchronized int M100_ReadRecordFile(int[] body,byte result[]){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, (byte) 0x0C,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret,point_temp = 0;
		int i,temp;
		ret = M100_CPUT0APDU(5, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00)){
				for(i=0;i<recvapdulen[0]-1;i++){
					// If no 0x57 byte is found before the last byte, point_temp stays 0 and the
					// walk starts at the first byte of the answer.
					if(recvapdu[i] == 0x57){
						point_temp = i;
						break;
					}
				}
				temp = recvapdu[point_temp+1];
				if (temp > recvapdu.length - point_temp - 2 || temp > result.length) {
					return APDUCMDFAILED_WrongCardType;
				}
				recvapdulen[0] = temp;
				temp = 0;
				
				for(i=0;i<recvapdulen[0];i++){
					if((0xf0 & recvapdu[point_temp+2+i]) == 0xd0){
						break;
					}
					if((0x0f & recvapdu[point_temp+2+i]) == 0x0d){
						result[i] = recvapdu[point_temp+2+i];
						temp += 1;
						break;
					}
					result[i] = recvapdu[point_temp+2+i];
					temp += 2;
				}
				body[0] = temp;
				return (OK);
			}
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * Same as M100_ReadRecordFile through M100_CPUAPDU.
	 */
	public synchronized int M100_CPUTypeAReadRecordFile(int[] body,byte result[]){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, (byte) 0x0C,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret,point_temp = 0;
		int i,temp;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,5, apdu, SFI, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00)){
				for(i=0;i<recvapdulen[0]-1;i++){
					if(recvapdu[i] == 0x57){
						point_temp = i;
						break;
					}
				}
				temp = recvapdu[point_temp+1];
				if (temp > recvapdu.length - point_temp - 2 || temp > result.length) {
					return APDUCMDFAILED_WrongCardType;
				}
				recvapdulen[0] = temp;
				temp = 0;
				
				for(i=0;i<recvapdulen[0];i++){
					if((0xf0 & recvapdu[point_temp+2+i]) == 0xd0){
						break;
					}
					if((0x0f & recvapdu[point_temp+2+i]) == 0x0d){
						result[i] = recvapdu[point_temp+2+i];
						temp += 1;
						break;
					}
					result[i] = recvapdu[point_temp+2+i];
					temp += 2;
				}
				body[0] = temp;
				return (OK);
			}
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * 
	 * @param body 磁道2数据的长度
	 * @param result 磁道2数据（卡号）
	 * @return OK 表示成功，否则为错误码
	 */
	public synchronized int M100_ReadICCardNum(int[] body,byte result[]){
		// Runs the contact flow up to the record reads and returns Track_2Data. MeoneyType is set
		// to '`' for GetTLVData. Result codes: -1 when the protocol flag is not '0', then 1 to 4
		// for the step that failed; a failed reset returns its own code. The card is powered off
		// only on success.
		byte queryRSP[] = new byte[1024];
		byte APP_bufA[] = new byte[100];
		int APP_mallocLenA[] = new int[2];
		byte APP_bufB[] = new byte[100];
		int APP_mallocLenB[] = new int[2];
		byte APP_bufC[] = new byte[100];
		byte APP_bufD[] = new byte[100];
		byte APP_PSE[] = new byte[30];
		int ret;
		byte ucATRLen[] = new byte[2];
		byte ucCardType[] = new byte[2];
		MeoneyType = '`';
		ret = M100_CpuCardColdReset(ucCardType, queryRSP, ucATRLen);
		if(ret != OK){
			return ret;
		}
		if (ucCardType[0] != '0') {
			return -1;
		}
		ret = CardPBOCGetPSEAID(APP_bufA, APP_bufB, APP_bufC, APP_mallocLenA);
		if (ret != OK) {	
			return 1;
		}
		// APP_PSE is 30 bytes, so an AID longer than 30 bytes is refused here.
		if (APP_mallocLenA[0] < 0 || APP_mallocLenA[0] > APP_PSE.length || APP_mallocLenA[0] > APP_bufA.length) {
			return 1;
		}
		CopyArray(APP_PSE, 0, APP_bufA, 0, APP_mallocLenA[0]);
		ret = CardPBOCSelectADF(APP_bufA, APP_mallocLenA[0], APP_bufD, APP_mallocLenB);
		if (ret != OK) {
			return 2;
		} 
		InitArray(queryRSP);
		// The AFL from GPO lands in queryRSP, which was cleared first, and its length in
		// APP_mallocLenA, reused from the AID step.
		ret = CardPBOCGetProOption(APP_bufD, APP_mallocLenB[0], queryRSP, APP_mallocLenA);
		if (ret != OK) {
			return 3;
		}
		ret = CardPBOCReadAppData(queryRSP, APP_mallocLenA[0]);
		if (ret == OK) {
			if (Track_2length < 0 || Track_2length > Track_2Data.length || Track_2length > result.length) {
				return 4;
			}
			CopyArray(result,0,Track_2Data,0,Track_2length);
			body[0] = Track_2length;
		} else {
			return 4;
		}
		M100_CpuCardPowerOff();
		return (OK);
		}
	/**
	 * 
	 * @param body 磁道2数据的长度
	 * @param result 磁道2数据（卡号）
	 * @return OK 表示成功，否则为错误码
	 */
	public synchronized int M100_CPUTypeAReadICCardNum(int[] body,byte result[]){
		
		// TypeA form of M100_ReadICCardNum: powers on with command 'G' '0' instead of a cold
		// reset, uses the TypeA helpers and returns their own error codes instead of step numbers.
		// No power-off is sent at the end.
		byte queryRSP[] = new byte[1024];
		byte APP_bufA[] = new byte[100];
		int APP_mallocLenA[] = new int[2];
		byte APP_bufB[] = new byte[100];
		int APP_mallocLenB[] = new int[2];
		byte APP_bufC[] = new byte[100];
		byte APP_bufD[] = new byte[100];
		byte APP_PSE[] = new byte[30];
		int ret;
		ret = M100_CPUCardPowerOn(queryRSP);
		if(ret != OK){
			return ret;
		}
		ret = TypeACardPBOCGetPSEAID(APP_bufA, APP_bufB, APP_bufC, APP_mallocLenA);
		if (ret != OK) {	
			return ret;
		}
		if (APP_mallocLenA[0] < 0 || APP_mallocLenA[0] > APP_PSE.length || APP_mallocLenA[0] > APP_bufA.length) {
			return APDUCMDFAILED;
		}
		CopyArray(APP_PSE, 0, APP_bufA, 0, APP_mallocLenA[0]);
		ret = TypeACardPBOCSelectADF(APP_bufA, APP_mallocLenA[0], APP_bufD, APP_mallocLenB);
		if (ret != OK) {
			return ret;
		} 
		InitArray(queryRSP);
		ret = TypeACardPBOCGetProOption(APP_bufD, APP_mallocLenB[0], queryRSP, APP_mallocLenA);
		if (ret != OK) {
			return ret;
		}
		
		ret = TypeACardPBOCReadAppData(queryRSP, APP_mallocLenA[0]);
		if (ret == OK) {
			if (Track_2length < 0 || Track_2length > Track_2Data.length || Track_2length > result.length) {
				return APDUCMDFAILED;
			}
			CopyArray(result,0,Track_2Data,0,Track_2length);
			body[0] = Track_2length;
		} else {

			return ret;
		}
		return (OK);		}
	/**
	 * SELECT by name (00 A4 04 00) over T=0. When the card's whole answer is the two bytes 61 xx,
	 * a GET RESPONSE with Le xx fetches the data. RecLen[0] receives the full answer length,
	 * status word included, stored as a byte.
	 */
	synchronized int PBOCICSelect(byte in[], int Inlen, 
			byte DataRec[], byte RecLen[]){
		
			byte cmdcode[] = new byte[128];
			//execute APDU command 
			int outlen[] = new int[2];
			int ret;
			InitArray(cmdcode);
			cmdcode[0] = 0x00;
			cmdcode[1] = (byte)0xa4;
			cmdcode[2] = 0x04;
			cmdcode[3] = 0x00;
			cmdcode[4] = (byte)Inlen;
			// The AID must fit the 123 bytes after the 5-byte header and be no longer than in.
			if (Inlen < 0 || Inlen > cmdcode.length - 5 || Inlen > in.length) {
				return APDUCMDFAILED;
			}
			CopyArray(cmdcode, 5, in, 0, Inlen);
			ret = M100_CPUT0APDU(5+Inlen, cmdcode, DataRec, outlen);
			if(ret != OK)
				return ret;
			if(DataRec[0] == '\u0061' && outlen[0] == 2){
				// GET RESPONSE for the remaining response data
		
				cmdcode[0] = 0x00;
				cmdcode[1] = (byte)0xc0;
				cmdcode[2] = 0x00;
				cmdcode[3] = 0x00;
				cmdcode[4] = DataRec[1];
				ret = M100_CPUT0APDU(5, cmdcode, DataRec, outlen);
				if(ret != OK)
					return ret;
			}
			if(!validLen(outlen[0], DataRec)){
				return APDUCMDFAILED;
			}
			
			
			if(((0xff & DataRec[outlen[0] - 2]) == 0x90) && 
					(DataRec[outlen[0] - 1] == 0x00)){
				RecLen[0] = (byte)outlen[0];
			}else{
				ret = APDUCMDFAILED;
				return (ret);
			}
			return OK;
		}


    /**
     * Same SELECT and GET RESPONSE steps as PBOCICSelect, sent through M100_CPUAPDU with LC
     * parameter 0; retData gets the exTmpdata part of each reply.
     */
    synchronized int TypeAPBOCICSelect(byte[] AID, int AIDLen, byte[] retData, byte[] RetLen) {
        byte[] SendBuf = new byte[128];

        byte[] sw = new byte[2];                                              // Store the 2 sw returned by card

        int[] rLen = new int[2];
        int ret;
        InitArray(SendBuf);
        SendBuf[0] = 0x00;
        SendBuf[1] = (byte) 0xA4;
        SendBuf[2] = 0x04;
        SendBuf[3] = 0x00;
        SendBuf[4] = (byte) AIDLen;
        CopyArray(SendBuf, 5, AID, 0, AIDLen);

        ret = M100_CPUAPDU((byte) 0x00, 5 + AIDLen, SendBuf, sw, retData, rLen);
        if (ret != OK) return ret;
        if ((retData[0] == 0x61) && (rLen[0] == 2)) {
            SendBuf[0] = 0x00;
            SendBuf[1] = (byte) 0xc0;
            SendBuf[2] = 0x00;
            SendBuf[3] = 0x00;
            SendBuf[4] = retData[1];
            ret = M100_CPUAPDU((byte) 0x00, 0x05, SendBuf, sw, retData, rLen);
            if (ret != OK) return ret;
        }
        if (((retData[rLen[0] - 2] + 256) != 0x90) || (retData[rLen[0] - 1] != 0)) {
            return APDUCMDFAILED;
        }

        RetLen[0] = (byte) (rLen[0]);

        return OK;
    }


    /**
     * Finds a tag by linear scan and copies its value. Tags 1 to 254 match one byte compared as
     * unsigned; tags 256 to 65535 match their two bytes in a row, so 0x9F38 needs 9F then 38. The
     * byte after the tag is the length, read unsigned. The first match wins, even inside another
     * tag's value. Returns -1 when nothing matches or the tag is 0, 255, negative or 65536 and
     * above.
     */
    synchronized int PBOC_GET_Tip(byte[] ATR, int len, int Tip, byte[] data, int[] outlen) {


        if (Tip > 0 && Tip < 255) {
            for (int i = 0; i < len; i++) {
                if (ATR[i] >= 0) {
                    if (ATR[i] == Tip)//
                    {
                        int tiplen = ATR[i + 1];
                        if (tiplen < 0)
                            tiplen += 256;
                        // Example for a one-byte tag: ... 88 01 02 ... copies the one byte 02 into
                        // data and sets outlen[0] to 1.
                        if ((len - i) >= tiplen) {
                            i += 2;
                            CopyArray(data, 0, ATR, i, tiplen);
                            outlen[0] = tiplen;
                            return OK;
                        }
                    }
                } else {
                    if ((ATR[i] + 256) == Tip)//
                    {
                        int tiplen = ATR[i + 1];
                        if (tiplen < 0)
                            tiplen += 256;
                        if ((len - i) >= tiplen) {
                            i += 2;
                            CopyArray(data, 0, ATR, i, tiplen);
                            outlen[0] = tiplen;
                            return OK;
                        }
                    }
                }
            }

        } else if (Tip > 255 && Tip < 65536) {
            byte temp1;
            // Tip / 256 and Tip % 256 give the two tag bytes: 0x9F38 becomes 0x9F and 0x38.
            temp1 = (byte) (Tip / 256);
            byte temp2;
            temp2 = (byte) (Tip % 256);
            for (int i = 0; i < (len - 1); i++) {
                if ((ATR[i] == temp1) && (ATR[i + 1] == temp2))//
                {
                    int tiplen = ATR[i + 2];
                    if (tiplen < 0)
                        tiplen += 256;
                    if ((len - i) >= tiplen) {
                        i += 3;
                        CopyArray(data, 0, ATR, i, tiplen);
                        outlen[0] = tiplen;
                        return OK;
                    }
                }
            }
        }
        return -1;

    }

    /**
     * Fills the first len bytes with SecureRandom values from 0 to 255; CardPBOCReadAppData uses
     * it for the four 9F37 bytes in RandData.
     */
    synchronized int randomdata(int len, byte[] senddata) {
        Random random = new SecureRandom();
        for (int i = 0; i < len; i++)
            senddata[i] = (byte) random.nextInt(256);
        return OK;
    }

    /**
     * Turns a DOL, a list of tags with lengths but no values, into the joined values to send. A
     * two-byte tag is recognised by the low five bits of its first byte being all ones, as BER-TLV
     * defines. Each tag gets a built-in value: zeros for amounts and unknown tags, 01 56 for 5F2A
     * and 9F1A, RandData for 9F37, the clock for 9F21 and 9A, MeoneyType for 9C, and fixed bytes
     * for 95, 9F33, 9F66, 9F7A, DF60 and DF69. outlen[0] is the number of bytes written.
     */
    synchronized void GetTLVData(byte[] ATR, int len, byte[] data, int[] outlen)//从TLV格式数据中检索订单金额等6个浪数据
    {
        int k = 0;
        Time time = new Time();
        for (int i = 0; i < len; i++) {
            if ((ATR[i] & 0x1f) == 0x1f)//检查是否是双字节TLV（注意其24位为1时其后还有字节）
            {
                if (((ATR[i] + 256) == 0x9f) && ((ATR[i + 1] == 0x02) || (ATR[i + 1] == 0x03))) {
                    // The loop count is the DOL's length byte, so 9F02 06 writes six zero bytes.
                    for (int j = 0; j < ATR[i + 2]; j++)
                        data[k++] = 0;//默认为测试金额0
                } else if ((ATR[i] == 0x5f) && (ATR[i + 1] == 0x2A))//若T为5f2A
                {
                    data[k++] = 0x01;//L
                    data[k++] = 0x56;//V测试暂用156元
                } else if (((ATR[i] + 256) == 0x9f) && (ATR[i + 1] == 0x1A))//若T为9f1A
                {
                    data[k++] = 0x01;
                    data[k++] = 0x56;//测试暂用156元
                } else if (((ATR[i] + 256) == 0x9f) && (ATR[i + 1] == '7'))//若T为9f37以下为不可预知数，仅做测试用
                {
                    for (int j = 0; j < ATR[i + 2]; j++)
                        data[k++] = RandData[j];
                } else if (((ATR[i] + 256) == 0x9f) && (ATR[i + 1] == '!'))//若T为9f21
                {
                    time.setToNow();
                    int Hour = time.hour;
                    // Two-digit BCD: hour 14 gives (1 * 16) + 4 = 0x14.
                    data[k++] = (byte) ((Hour / 10) * 16 + Hour % 10);
                    int Minute = time.minute;
                    data[k++] = (byte) ((Minute / 10) * 16 + Minute % 10);
                    int Second = time.second;
                    data[k++] = (byte) ((Second / 10) * 16 + Second % 10);
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == 'N'))//若T为9f4E
                {
                    for (int j = 0; j < (ATR[i + 2]); j++)
                        data[k++] = 0;
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == '3'))//若T为9f33
                {
                    data[k++] = 0X20;//V 0X20 0XA1 0X00
                    data[k++] = (byte) (0XA1);
                    data[k++] = (byte) (0X00);
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == 'z'))//若T为9f7a
                {
                    data[k++] = 0X00;
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == 'f'))//若T为9f66
                {
                    data[k++] = 0X54;
                    // 9F66 gets 0x54 and then one zero fewer than the listed length, so the total
                    // matches it: a length of 4 writes 54 00 00 00.
                    for (int j = 0; j < ATR[i + 2] - 1; j++)
                        data[k++] = 0X00;
                } else if ((ATR[i] + 256 == 0xdf) && (ATR[i + 1] == '`'))//若T为df60  此处df60做测试用后期卡会提供实际数据
                {
                    data[k++] = 0X00;
                } else if ((ATR[i] + 256 == 0xdf) && (ATR[i + 1] == 'i'))//若T为df69
                {
                    data[k++] = 0X00;
                } else {
                    for (int j = 0; j < ATR[i + 2]; j++)
                        data[k++] = 0;
                }
                // Skips the second tag byte and the length; a DOL carries no values, so the loop
                // resumes at the next tag.
                i += 2;//跳过T的第二字节和L
            } else {
                if ((ATR[i]) + 256 == (0x95))//若T为95
                {
                    // The five bytes are written into Data_95 first and copied from there, so
                    // Data_95 holds the last tag 95 value sent.
                    Data_95[0] = (byte) (0x80);
                    Data_95[1] = (byte) (0x00);
                    Data_95[2] = (byte) (0x04);
                    Data_95[3] = (byte) (0xe8);
                    Data_95[4] = (byte) (0x00);
                    for (int j = 0; j < 5; j++)
                        data[k++] = Data_95[j];
                } else if ((ATR[i]) + 256 == (0x9A))//若T为9a 交易日期
                {
                    time.setToNow();
                    int Year = time.year - 2000;//两位年份，所以减去2000
                    data[k++] = (byte) ((Year / 10) * 16 + (Year % 10));
                    int Month = time.month + 1;//Time.month从0开始
                    data[k++] = (byte) ((Month / 10) * 16 + (Month % 10));
                    int Day = time.monthDay;
                    data[k++] = (byte) ((Day / 10) * 16 + Day % 10);
                    // The three date bytes are also kept in timearray, where CardPBOCReadIcTLV and
                    // CardPBOCReadIcTLV1 pick them up for tag 9A of field 55.
                    CopyArray(timearray, 0, data, k - 3, 3);
                } else if ((ATR[i]) + 256 == (0x9C))//若T为9c 交易类型
                {
                    data[k++] = MeoneyType;
                } else {
                    for (int j = 0; j < ATR[i + 1]; j++)
                        data[k++] = 0;
                }
                i++;//多检索了1个字节，所以i加1
            }
        }
        outlen[0] = k;
    }

    /**
     * Scans for tag 8C with a length from 19 to 31 and copies that many bytes into CDOL, setting
     * CDOLlength. Returns 0 when found and 1 when not; ReadAFLRecordFile calls it record by record
     * until it returns 0. Example: 8C 1B ... copies 27 bytes.
     */
    synchronized int GetCDOL(byte[] ATR, int len, byte[] CDOL)//获取cdol文件
    {
        int ReturnData = 1;
        for (int i = 0; i < len; i++) {
            if ((ATR[i] + 256) == TAG_CDOL1) {    //第一密文要求数据
                if ((ATR[i + 1] > 18) && (ATR[i + 1] < 32)) {
                    i += 2;
                    CopyArray(CDOL, 0, ATR, i, ATR[i - 1]);
                    CDOLlength = ATR[i - 1];
                    ReturnData = 0;
                    break;
                }

            }

        }

        return ReturnData;
    }

    /**
     * GET DATA (80 CA) with the tag as P1 and P2 and Le 0; for TAG_ATC the bytes are 9F 36. The
     * answer is expected as two tag bytes, a length and the value, so the two bytes from index 3
     * go to CardData.
     */
    synchronized int GetCardData(int No_ECAccount, byte[] CardData)
    {
        byte[] DataP2 = new byte[2];
        byte[] APDUCOMMAND = new byte[10];
        byte[] tempcards = new byte[30];//存储获取到的数据 
        int ret;
        int[] rLen = new int[2];
        DataP2[0] = (byte) (No_ECAccount / 256);
        DataP2[1] = (byte) (No_ECAccount % 256);
        APDUCOMMAND[0] = (byte) 0x80;
        APDUCOMMAND[1] = (byte) 0xCA;
        APDUCOMMAND[2] = DataP2[0];
        APDUCOMMAND[3] = DataP2[1];
        APDUCOMMAND[4] = 0;
        ret = M100_CPUT0APDU(5, APDUCOMMAND, tempcards, rLen);
        if (ret != OK) return ret;
        CopyArray(CardData, 0, tempcards, 3, 2);
        return OK;
    }

    /**
     * Same GET DATA through M100_CPUAPDU.
     */
    synchronized int TypeAGetCardData(int No_ECAccount, byte[] CardData)
    {
        byte[] DataP2 = new byte[2];
        byte[] APDUCOMMAND = new byte[10];
        byte[] tempcards = new byte[30];//存储获取到的数据
        byte[] sw = new byte[2];        // Store the 2 sw returned by card

        int ret;
        int[] rLen = new int[2];
        DataP2[0] = (byte) (No_ECAccount / 256);
        DataP2[1] = (byte) (No_ECAccount % 256);
        APDUCOMMAND[0] = (byte) 0x80;
        APDUCOMMAND[1] = (byte) 0xCA;
        APDUCOMMAND[2] = DataP2[0];
        APDUCOMMAND[3] = DataP2[1];
        APDUCOMMAND[4] = 0;
        ret = M100_CPUAPDU((byte) 0x00, 5, APDUCOMMAND, sw, tempcards, rLen);
        if (ret != OK) return ret;
        CopyArray(CardData, 0, tempcards, 3, 2);
        return OK;
    }

    /**
     * Reads the records named by one AFL entry, whose first three bytes are the SFI byte, the
     * first record and the last record. P2 is the SFI byte plus 4, so entry 08 01 03 00 reads
     * records 1 to 3 with P2 0x0C. After each read it pauses 50 ms, then looks for CDOL1 and,
     * inside a 0x70 template with a one-byte length, for tags 57, 5F34 and 5F24. The found flags
     * are local, so each AFL entry searches again and a later match overwrites the static copy.
     */
    synchronized int ReadAFLRecordFile(byte[] AFLdata)
    {
        int ret;
        byte[] RecordData = new byte[300];
        int[] rLen = new int[2];
        byte[] APDUCOMMAND = new byte[5];
        int k;
        boolean ifgetCDOL = true;
        boolean Gettrack2flag = false;
        boolean GetPBOC_5F34 = false;
        boolean GetPBOC_5F24 = false;
        APDUCOMMAND[0] = 0x00;
        APDUCOMMAND[1] = (byte) 0xB2;
        // k is last minus first plus one: 01 to 03 gives three reads.
        k = (AFLdata[2] - AFLdata[1]) + 1;
        for (int i = 0; i < k; i++) {
            APDUCOMMAND[2] = (byte) (AFLdata[1] + i);
            APDUCOMMAND[3] = (byte) ((AFLdata[0] + 4));
            APDUCOMMAND[4] = (byte) (0);
            ret = M100_CPUT0APDU(5, APDUCOMMAND, RecordData, rLen);
            if (ret != OK) {
                return ret;
            } else {

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (ifgetCDOL) {
                ifgetCDOL = GetCDOL(RecordData, rLen[0], CDOL1_Data) != 0 ? (true) : (false);
            }

            // (RecordData[1] & 0x80) >> 7 == 0 admits only lengths below 128, so the template's
            // value starts at index 2.
            if ((RecordData[0] == 0x70) && (!Gettrack2flag) && (((RecordData[1] & 0x80) >> 7) == 0))
            {//保存磁道二

                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x57)) {
                        // Track 2 data is accepted only with a length from 14 to 36 that fits in
                        // what is left of the template.
                        if (RecordData[3 + j] >= (14) && RecordData[3 + j] < (37) && (RecordData[1] - j) >= (RecordData[3 + j])) {
                            CopyArray(Track_2Data, 0, RecordData, 4 + j, RecordData[3 + j]);
                            Track_2length = RecordData[3 + j];
                            Gettrack2flag = true;
                            break;
                        }
                    }
                }
            }
            if ((RecordData[0] == 0x70) && (!GetPBOC_5F34) && (((RecordData[1]) & 0x80) >> 7) == 0)
            {//保存5f34
                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x5f)) {
                        // The 5F34 length must be non-negative and no more than the 10 bytes of
                        // PBOC_5F34.
                        if (RecordData[3 + j] == (0x34) && RecordData[4 + j] >= 0 && RecordData[4 + j] <= PBOC_5F34.length) {
                            CopyArray(PBOC_5F34, 0, RecordData, 5 + j, RecordData[4 + j]);
                            GetPBOC_5F34 = true;
                            break;
                        }

                    }
                }
            }
            if ((RecordData[0] == 0x70) && (!GetPBOC_5F24) && (((RecordData[1] & 0x80) >> 7) == 0))
            {//保存5f24
                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x5f)) {
                        if (RecordData[3 + j] == (0x24)) {
                            // Only a 5F24 entry of length exactly 3 is stored.
                            if (RecordData[4 + j] == 3)
                            {
                                CopyArray(PBOC_5F24, 0, RecordData, 5 + j, RecordData[4 + j]);
                                GetPBOC_5F24 = true;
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
     * Same record loop through M100_CPUAPDU, collecting only CDOL1 and track 2 data; PBOC_5F34 and
     * PBOC_5F24 keep whatever the contact flow last stored.
     */
    synchronized int TypeAReadAFLRecordFile(byte[] AFLdata)
    {
        int ret;
        byte[] RecordData = new byte[300];
        int[] rLen = new int[2];
        byte[] sw = new byte[2];     // Store the 2 sw returned by card

        byte[] APDUCOMMAND = new byte[5];
        int k;
        boolean ifgetCDOL = true;
        boolean Gettrack2flag = false;

        APDUCOMMAND[0] = 0x00;
        APDUCOMMAND[1] = (byte) 0xB2;
        k = (AFLdata[2] - AFLdata[1]) + 1;
        for (int i = 0; i < k; i++) {
            APDUCOMMAND[2] = (byte) (AFLdata[1] + i);
            APDUCOMMAND[3] = (byte) ((AFLdata[0] + 4));
            APDUCOMMAND[4] = (byte) (0);
            ret = M100_CPUAPDU((byte) 0x00, 5, APDUCOMMAND, sw, RecordData, rLen);
            if (ret != OK) {
                return ret;
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (ifgetCDOL) {
                ifgetCDOL = GetCDOL(RecordData, rLen[0], CDOL1_Data) != 0 ? (true) : (false);
            }

            if ((RecordData[0] == 0x70) && (!Gettrack2flag) && (((RecordData[1] & 0x80) >> 7) == 0)) {//保存磁道二
                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x57)) {
                        if (RecordData[3 + j] >= (14) && ((RecordData[3 + j]) < 37) && ((RecordData[1] - j) >= (RecordData[3 + j]))) {
                            CopyArray(Track_2Data, 0, RecordData, 4 + j, RecordData[3 + j]);
                            Track_2length = RecordData[3 + j];
                            Gettrack2flag = true;
                            break;
                        }
                    }
                }
            }
        }
        return OK;
    }


    /********************************************************************************  
       函数功能: 通过PSE读取卡片AID
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int CardPBOCGetPSEAID(byte[] PBOCAID, byte[] SelectPSEFlag, byte[] PBOCAIDitem, int[] PBOCAIDnum) {

        // Selects the PSE directory, takes its SFI from tag 88, reads record 1 of that SFI and
        // returns the first AID (tag 4F) in PBOCAID with its length in PBOCAIDnum. The SFI becomes
        // P2 as (SFI << 3) | 4, so 3 gives 0x1C; an SFI outside 1 to 6 falls back to SFI 1.
        byte[] tmpPSEAID0 =
                {
                        0x31, 0x50, 0x41, 0x59, 0x2e, 0x53, 0x59, 0x53, 0x2e, 0x44, 0x44, 0x46, 0x30, 0x31
                };  //PSE:1PAY.SYS.DDF01
        int ret;
        byte[] cardMediatemp = new byte[200];
        byte[] sfi = new byte[20];
        byte[] cardtmpenpsc = new byte[200];
        byte[] RecAFL = new byte[2];
        int[] rLen = new int[2];


        int[] len = new int[2];
        ret = PBOCICSelect(tmpPSEAID0, 14, cardMediatemp, RecAFL);
        if (ret != OK) return ret;

        //========读取SFI==========
        ret = PBOC_GET_Tip(cardMediatemp, RecAFL[0], TAG_SFI, sfi, rLen);
        if (ret != OK) return ret;
        //==========获取PSE信息=========
        if (sfi[0] == 0x01) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x2)
        {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x14;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x3) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x1c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x4) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x24;
            cardtmpenpsc[4] = 0x0;//数据域长度

        } else if (sfi[0] == 0x5) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x2c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x6) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x34;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        }
        InitArray(cardMediatemp);
        ret = M100_CPUT0APDU(5, cardtmpenpsc, cardMediatemp, rLen);
        if (ret != OK) {
            return ret;
        }
        len[0] = rLen[0];
        // -1 when the directory record does not end in 90 00.
        if (((cardMediatemp[len[0] - 2] + 256) != 0x90) || (cardMediatemp[len[0] - 1] != 0)) {
            return -1;
        }

        ret = PBOC_GET_Tip(cardMediatemp, len[0], TAG_CARD_AID, PBOCAID, PBOCAIDnum);
        if (ret != OK) return ret;
        return OK;
    }

    /********************************************************************************  
       函数功能: 通过PSE读取卡片AID（TypeA）
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int TypeACardPBOCGetPSEAID(byte[] PBOCAID, byte[] SelectPSEFlag, byte[] PBOCAIDitem, int[] PBOCAIDnum) {

        // Same steps as CardPBOCGetPSEAID through TypeAPBOCICSelect and M100_CPUAPDU.
        byte[] tmpPSEAID0 =
                {
                        0x31, 0x50, 0x41, 0x59, 0x2e, 0x53, 0x59, 0x53, 0x2e, 0x44, 0x44, 0x46, 0x30, 0x31
                };  //PSE:1PAY.SYS.DDF01
        int ret;
        byte[] cardMediatemp = new byte[200];
        byte[] sfi = new byte[20];
        byte[] cardtmpenpsc = new byte[200];
        byte[] RecAFL = new byte[2];
        int[] rLen = new int[2];
        int len[] = new int[2];

        ret = TypeAPBOCICSelect(tmpPSEAID0, 14, cardMediatemp, RecAFL);
        if (ret != OK) return ret;


        //========读取SFI==========
        ret = PBOC_GET_Tip(cardMediatemp, RecAFL[0], TAG_SFI, sfi, rLen);
        if (ret != OK) return ret;
        //==========获取PSE信息=========
        if (sfi[0] == 0x01) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x2)
        {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x14;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x3) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x1c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x4) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x24;
            cardtmpenpsc[4] = 0x0;//数据域长度

        } else if (sfi[0] == 0x5) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x2c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x6) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x34;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        }
        InitArray(cardMediatemp);
        byte[] sw1 = new byte[2];
        ret = M100_CPUAPDU((byte) 0x00, 5, cardtmpenpsc, sw1, cardMediatemp, rLen);
        if (ret != OK) {
            return ret;
        }
        len[0] = rLen[0];
        if (((cardMediatemp[len[0] - 2] + 256) != 0x90) || (cardMediatemp[len[0] - 1] != 0)) {
            return -1;
        }

        ret = PBOC_GET_Tip(cardMediatemp, len[0], TAG_CARD_AID, PBOCAID, PBOCAIDnum);
        if (ret != OK) return ret;
        return OK;
    }

    /********************************************************************************  
       函数功能: 选择应用并读取PDOL
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int CardPBOCSelectADF(byte[] cardselectAID, int albelcardidlen, byte[] PBOC_ADF_PDOL, int[] PboclenPdol)//不需要对PBOC_ADF_PDOL初始化
    {

        // Selects the AID found in the PSE and copies the PDOL (tag 9F38) value of the answer into
        // PBOC_ADF_PDOL; an answer without a PDOL makes it return -1.
        int ret;
        byte[] tmppbocselrslt = new byte[200];
        byte[] tmppbocselrstlen = new byte[2];
        ret = PBOCICSelect(cardselectAID, albelcardidlen, tmppbocselrslt, tmppbocselrstlen);
        if (ret != OK) return ret;
        ret = PBOC_GET_Tip(tmppbocselrslt, tmppbocselrstlen[0], TAG_PDOL, PBOC_ADF_PDOL, PboclenPdol);
        if (ret != OK) return ret;
        return ret;
    }

    /********************************************************************************  
       函数功能: 选择应用并读取PDOL（TypeA）
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int TypeACardPBOCSelectADF(byte[] cardselectAID, int albelcardidlen, byte[] PBOC_ADF_PDOL, int[] PboclenPdol)//不需要对PBOC_ADF_PDOL初始化
    {

        // Same steps as CardPBOCSelectADF through TypeAPBOCICSelect.
        int ret;

        byte[] tmppbocselrslt = new byte[200];
        byte[] tmppbocselrstlen = new byte[2];

        ret = TypeAPBOCICSelect(cardselectAID, albelcardidlen, tmppbocselrslt, tmppbocselrstlen);
        if (ret != OK) return ret;
        ret = PBOC_GET_Tip(tmppbocselrslt, tmppbocselrstlen[0], TAG_PDOL, PBOC_ADF_PDOL, PboclenPdol);
        if (ret != OK) return ret;
        return ret;
    }

//----------------------------------------------------------------
		synchronized int  CardPBOCGetProOption( byte[] asciibuffer, int asciilen,  byte[] PDOL2_Data, int[] PDOL2_Len)
		{
		   byte[] apduResp=new byte[200];
		   byte[] buf=new byte[200];
		   byte[] m=new byte[200];
		   byte[] eeDataO=new byte[100];

		   int[] p2=new int[2];
		   int[] p3=new int[2];

		   int  ErrId;

		  //GET PROCESSING OPTIONS 指令头
		  buf[0]=(byte)0x80;
		  buf[1]=(byte)0xa8;
		  buf[2]=0x00;
		  buf[3]=0x00;


		  GetTLVData(asciibuffer,  asciilen,  eeDataO,  p3);

		  if( p3[0] < 0 || p3[0] > eeDataO.length || p3[0] + 8 > buf.length )
				return -1;

		  buf[4]=(byte)(p3[0]+2);

		  buf[5]=(byte)0x83;
		  buf[6]=(byte)(p3[0]);
		  CopyArray( buf,  7,  eeDataO,  0, p3[0] );

		  buf[p3[0]+7]=0; //le = 0


		  if( (ErrId = M100_CPUT0APDU( p3[0]+8,  buf, apduResp, p2)) != OK )
			{
			  return ErrId;
			}

		  //卡片返回61xx时用GET RESPONSE取剩余数据
		  if(p2[0] == 2 && apduResp[0] == 0x61)
		  {

			   m[0] = 0x00;			//apdu
			   m[1] = (byte)0xC0;
			   m[2] = 0x00;
			   m[3] = 0x00;
			   m[4] = apduResp[1];

			   if( (ErrId = M100_CPUT0APDU(5, m, apduResp,  p2)) != OK)
			   {
				return ErrId;
			   }
		 }

		  if( p2[0] < 2 || p2[0] > apduResp.length )
				return -1;

		  if(!( (apduResp[p2[0]-2] + 256 == 0x90) && (apduResp[p2[0]-1] == 0x00) ))
				return -1;

		  CopyArray( AIP,  0,  apduResp,  2,  2);

		  InitArray( eeDataO);
		  if( (ErrId = PBOC_GET_Tip( apduResp, p2[0], TAG_RESPONSE_TEMPLATE_1, eeDataO, p3)) != OK) 
			{

			 return ErrId;
			}

		  if( p3[0] < 2 || p3[0] > eeDataO.length )
				return -1;

		  CopyArray( Data_7C,  0,  eeDataO,  0, 2);
		  CopyArray( PDOL2_Data,  0,  eeDataO,  2, p3[0]-2);

		  PDOL2_Len[0] = p3[0]-2;

		  return OK;
		}
		
		
		
//--------------------------------------------------------------------------------------		
		
		
		
		synchronized int  TypeACardPBOCGetProOption( byte[] asciibuffer, int asciilen,  byte[] PDOL2_Data, int[] PDOL2_Len)
		{
		   byte[] apduResp=new byte[200];
		   byte[] buf=new byte[200];
		   byte[] m=new byte[200];
		   byte[] eeDataO=new byte[100];

		   int[] p2=new int[2];
		   int[] p3=new int[2];

		   int  ErrId;
		   byte[] uid=new byte[2];
  

		  //GET PROCESSING OPTIONS 指令头
		  buf[0]=(byte)0x80;
		  buf[1]=(byte)0xa8;
		  buf[2]=0x00;
		  buf[3]=0x00;


		  GetTLVData(asciibuffer,  asciilen,  eeDataO,  p3);

		  if( p3[0] < 0 || p3[0] > eeDataO.length || p3[0] + 8 > buf.length )
				return -1;

		  buf[4]=(byte)(p3[0]+2);

		  buf[5]=(byte)0x83;
		  buf[6]=(byte)(p3[0]);
		  CopyArray( buf,  7,  eeDataO,  0, p3[0] );

		  buf[p3[0]+7]=0; //le = 0


		  if( (ErrId = M100_CPUAPDU((byte)0,p3[0]+8,  buf, uid, apduResp, p2)) != OK )
			{
			  return ErrId;
			}

		  //卡片返回61xx时用GET RESPONSE取剩余数据
		  if(p2[0] == 2 && apduResp[0] == 0x61)
		  {

			   m[0] = 0x00;			//apdu
			   m[1] = (byte)0xC0;
			   m[2] = 0x00;
			   m[3] = 0x00;
			   m[4] = apduResp[1];

			   if( (ErrId = M100_CPUAPDU((byte)0,5, m, uid,apduResp,  p2)) != OK)
			   {
				return ErrId;
			   }
		 }

		  if( p2[0] < 2 || p2[0] > apduResp.length )
				return -1;

		  if(!( (apduResp[p2[0]-2] + 256 == 0x90) && (apduResp[p2[0]-1] == 0x00) ))
				return -1;

		  CopyArray( AIP,  0,  apduResp,  2,  2);

		  InitArray( eeDataO);
		  if( (ErrId = PBOC_GET_Tip( apduResp, p2[0], TAG_RESPONSE_TEMPLATE_1, eeDataO, p3)) != OK) 
			{

			 return ErrId;
			}

		  if( p3[0] < 2 || p3[0] > eeDataO.length )
				return -1;

		  CopyArray( Data_7C,  0,  eeDataO,  0, 2);
		  CopyArray( PDOL2_Data,  0,  eeDataO,  2, p3[0]-2);

		  PDOL2_Len[0] = p3[0]-2;

		  return OK;
		}

		synchronized int  CardPBOCReadAppData( byte[] asciiDddData,  int asciiilen)
		{
		  int i, ErrId;
		  int count;
		  byte[] apduResp=new byte[200];
		  byte[] buf=new byte[50];


		  count=asciiilen/4;

		  //每个AFL条目4字节
		  for( i = 0;i < count; i++)
		  {
			CopyArray( buf,  0,  asciiDddData,  4*i, 4);
			if( (ErrId = ReadAFLRecordFile( buf)) != OK) 
			  return ErrId; //返回错误代码
		  }


		  ErrId = randomdata(4,  RandData);
		  ErrId = GetCardData(TAG_ATC, apduResp);

		  return OK; //成功返回
		}
//--------------------------------------------------------------------------------------
		
		
		
		synchronized int  TypeACardPBOCReadAppData( byte[] asciiDddData,  int asciiilen)
		{
		  int i, ErrId;
		  int count;
		  byte[] apduResp=new byte[200];
		  byte[] buf=new byte[50];


		  count=asciiilen/4;

		  //每个AFL条目4字节
		  for( i = 0;i < count; i++)
		  {
			CopyArray( buf,  0,  asciiDddData,  4*i, 4);
			if( (ErrId = TypeAReadAFLRecordFile( buf)) != OK) 
			  return ErrId; //返回错误代码
		  }


		  ErrId = randomdata(4,  RandData);
		  ErrId = TypeAGetCardData(TAG_ATC, apduResp);

		  return OK; //成功返回
		}	
//--------------------------------------------------------------------------------------
		
		
		
		int   CardPBOCGetTrack2Data( byte[] Data, int[] ACTD_Data)
		{
		  //READ RECORD: SFI 1 记录 1
		  byte[] buf={ 0x00, (byte)0xb2, 0x01, 0x0c, 0x00};
		  byte[] apduResp=new byte[200];
		  int[] rez=new int[2];
		  int   i, ErrId;

		  if( (ErrId = M100_CPUT0APDU(5, buf, apduResp, rez)) != OK) {

			return ErrId;
		  }

		  if( rez[0] < 0 || rez[0] > apduResp.length )
			return -1;

		  //查找标签57(二磁道等效数据)
		  for( i = 0; i < rez[0]; i++)
		  {
			if( apduResp[i] == 0x57 )
			  break;
		  }
		  if(i+4<=rez[0])
		  {
			CopyArray( Data,  0,  apduResp, i+2, rez[0]-i-2-2);
			ACTD_Data[0] = rez[0]-i-2-2;
		  }

		  return OK;
		}
//--------------------------------------------------------------------------------------		
		
		
		int   TypeACardPBOCGetTrack2Data( byte[] Data, int[] ACTD_Data)
		{
		  //READ RECORD: SFI 1 记录 1
		  byte[] buf={ 0x00, (byte)0xb2, 0x01, 0x0c, 0x00};
		  byte[] apduResp=new byte[200];
		  int[] rez=new int[2];
		  int   i, ErrId;
		  byte[] uid=new byte[2];

		  if( (ErrId = M100_CPUAPDU((byte)0, 5, buf, uid,apduResp, rez)) != OK) {

			return ErrId;
		  }

		  if( rez[0] < 0 || rez[0] > apduResp.length )
			return -1;

		  //查找标签57(二磁道等效数据)
		  for( i = 0; i < rez[0]; i++)
		  {
			if( apduResp[i] == 0x57 )
			  break;
		  }
		  if(i+4<=rez[0])
		  {
			CopyArray( Data,  0,  apduResp, i+2, rez[0]-i-2-2);
			ACTD_Data[0] = rez[0]-i-2-2;
		  }

		  return OK;
		}
		synchronized   int   CardPBOCInitForLoad( byte[] PDOL_Data, byte[] ICCardData, byte[] Track_2Data,  byte type)
		{
		   byte[] m=new byte[20];
		   byte[] apduResp=new byte[200];
		   byte[] buf=new byte[200];
		   byte[] eeDataO=new byte[200];

		   byte[] temp=new byte[20];  //获取ARQC必须保存数据
		   byte[] temp2=new byte[10]; //获取ARQC必须保存数据

		   int[] p2=new int[2];
		   int[] p3=new int[2];

		   int   ErrId;


		   //GENERATE AC 指令头(请求ARQC)
		   buf[ 0]=(byte)0x80;
		   buf[ 1]=(byte)0xae;
		   buf[ 2]=(byte)0x80;
		   
		   buf[ 3]=(byte)0;

		   GetTLVData( CDOL1_Data, CDOLlength, eeDataO, p3);

		   if( p3[0] < 0 || p3[0] > eeDataO.length || p3[0] + 5 > buf.length )
			return -1;

		   buf[ 4]=(byte)p3[0];
		   CopyArray( buf,  5, eeDataO, 0, p3[0]);

		   if( (ErrId = M100_CPUT0APDU( p3[0]+5, buf, apduResp, p2)) != OK)
			return ErrId;

		//卡片返回61xx时用GET RESPONSE取剩余数据
		if( p2[0] == 2 && apduResp[0] == 0x61)
		{
			   m[0] = 0x00;
			   m[1] = (byte)0xC0;
			   m[2] = 0x00;
			   m[3] = 0x00;
			   m[4] = apduResp[ 1];

			   if( (ErrId = M100_CPUT0APDU( 5, m, apduResp, p2)) != OK)
				return ErrId;
		 }

	   if( p2[0] < 2 || p2[0] > apduResp.length )
		  return -1;

	   if( (apduResp[p2[0]-2] +256 != 0x90) || ( apduResp[p2[0]-1] != 0x00) )
		  return -1;

		   if( p2[0] < 20 )
			  return -1;

			CopyArray( temp, 0, apduResp, 5, 8);
			CopyArray( temp2, 0, apduResp, 2, 1);

		   CopyArray( ICCardData, 0, buf, 5, 29);
		   ICCardData[ 29] = (byte)0x7c;                   //标签
		   ICCardData[ 30] = (byte)0x00;                   //长度
		   CopyArray( ICCardData, 31, apduResp, 3, 2);

		   CopyArray( ICCardData, 33, apduResp, 16, 4);

	   ErrId = PBOC_GET_Tip( apduResp, p2[0], TAG_RESPONSE_TEMPLATE_1, Track_2Data, p3);
	   len10=p3[0]-11;
	   if( ErrId != OK) 
	   {
		return ErrId;
	   }
	   if( len10 < 0 || 11 + len10 > Track_2Data.length )
	   {
		return -1;
	   }
	   return OK;
}  

		synchronized   int   TypeACardPBOCInitForLoad( byte[] PDOL_Data, byte[] ICCardData, byte[] Track_2Data,  byte type)
		{
		   // Same steps as CardPBOCInitForLoad, sent through M100_CPUAPDU with first argument 0
		   // and a 2-byte uid buffer.
		   byte[] uid=new byte[2];
		   byte[] m=new byte[20];
		   byte[] apduResp=new byte[200];
		   byte[] buf=new byte[200];
		   byte[] eeDataO=new byte[200];

		   byte[] temp=new byte[20];  //获取ARQC必须保存数据
		   byte[] temp2=new byte[10]; //获取ARQC必须保存数据

		   int[] p2=new int[2];
		   int[] p3=new int[2];

		   int   ErrId;


		   //GENERATE AC 指令头(请求ARQC)
		   buf[ 0]=(byte)0x80;
		   buf[ 1]=(byte)0xae;
		   buf[ 2]=(byte)0x80;
		   
		   buf[ 3]=(byte)0;

		   GetTLVData( CDOL1_Data, CDOLlength, eeDataO, p3);

		   if( p3[0] < 0 || p3[0] > eeDataO.length || p3[0] + 5 > buf.length )
			return -1;

		   buf[ 4]=(byte)p3[0];
		   CopyArray( buf,  5, eeDataO, 0, p3[0]);

		   if( (ErrId = M100_CPUAPDU((byte)0, p3[0]+5, buf, uid, apduResp, p2)) != OK)
			return ErrId;

		//卡片返回61xx时用GET RESPONSE取剩余数据
		if( p2[0] == 2 && apduResp[0] == 0x61)
		{
			   m[0] = 0x00;
			   m[1] = (byte)0xC0;
			   m[2] = 0x00;
			   m[3] = 0x00;
			   m[4] = apduResp[ 1];

			   if( (ErrId = M100_CPUAPDU((byte)0, 5, m, uid, apduResp, p2)) != OK)
				return ErrId;
		 }

	   if( p2[0] < 2 || p2[0] > apduResp.length )
		  return -1;

	   if( (apduResp[p2[0]-2] +256 != 0x90) || ( apduResp[p2[0]-1] != 0x00) )
		  return -1;

		   if( p2[0] < 20 )
			  return -1;

			CopyArray( temp, 0, apduResp, 5, 8);
			CopyArray( temp2, 0, apduResp, 2, 1);

		   CopyArray( ICCardData, 0, buf, 5, 29);
		   ICCardData[ 29] = (byte)0x7c;                   //标签
		   ICCardData[ 30] = (byte)0x00;                   //长度
		   CopyArray( ICCardData, 31, apduResp, 3, 2);

		   CopyArray( ICCardData, 33, apduResp, 16, 4);

	   ErrId = PBOC_GET_Tip( apduResp, p2[0], TAG_RESPONSE_TEMPLATE_1, Track_2Data, p3);
	   len10=p3[0]-11;
	   if( ErrId != OK) 
	   {
		return ErrId;
	   }
	   if( len10 < 0 || 11 + len10 > Track_2Data.length )
	   {
		return -1;
	   }
	   return OK;
}  

		   synchronized   void   CardPBOCReadIcTLV( byte[] ICCardData, byte[] Track_2Data, byte[] ICCardData_55)
		   {

	   byte[] pt=new byte[8];
	   byte[] pt2=new byte[2];
	   byte[] pt3=new byte[100];

	   byte[] revo55=new byte[4];
	   byte[] revo9f36=new byte[2];

	   byte[] aid1=new byte[5];

	   byte[] tpr=new byte[2];
	   byte[] tpr1=new byte[8];
	   byte[] tpr2=new byte[2];

	   byte[] Trans_Date=new byte[2];
	   byte[] Trans_Amount=new byte[6];
	   byte[] Other_Amount=new byte[6];
	   byte[] TRANSDATA_LEN=new byte[3];

	   byte[] termCap=new byte[6];
	   byte[] cvmResult=new byte[6];

	   CopyArray( pt,  0, Track_2Data, 3, 8);
	   CopyArray( pt2,  0, Track_2Data, 0, 2);
	   CopyArray( pt3,  0, Track_2Data,11, len10);

	   CopyArray( revo55,  0, RandData,  0, 4);
	   CopyArray( revo9f36,  0, Track_2Data,  1, 2);
	   CopyArray( aid1,  0, ICCardData,  14, 5);
	   CopyArray( TRANSDATA_LEN,  0, timearray,  0, 3);

	   CopyArray( Trans_Date,  0, ICCardData,  24,  1);
	   CopyArray( Trans_Amount,  0, ICCardData,  0, 6);
	   CopyArray( tpr2,  0, ICCardData,12, 2);
	   CopyArray( tpr,  0, AIP,  0, 2);
	   CopyArray( tpr1,  0, ICCardData,19, 2);

	   CopyArray( Other_Amount,  0, ICCardData,6, 6);

	   termCap[0]=(byte)0x60;
	   termCap[1]=(byte)0x40;
	   termCap[2]=(byte)0xE8;

	   cvmResult[0]=(byte)0x3F;
	   cvmResult[1]=(byte)0x00;
	   cvmResult[2]=(byte)0x00;

	   ICCardData_55[ 0] = (byte)0x9f;                      //55域固定标签
	   ICCardData_55[ 1] = (byte)0x26;
	   ICCardData_55[ 2] = (byte)0x08;
	   CopyArray( ICCardData_55, 3, pt, 0, 8);             //保存应用密文(9f26)

	   ICCardData_55[ 11] = (byte)0x9f;                      //55域固定标签
	   ICCardData_55[ 12] = (byte)0x27;
	   ICCardData_55[ 13] = (byte)0x01;
	   CopyArray( ICCardData_55, 14, pt2, 0, 1);           //保存标签(9f27)

	   ICCardData_55[ 15] = (byte)0x9f;                      //55域固定标签
	   ICCardData_55[ 16] = (byte)0x10;
	   ICCardData_55[ 17] = (byte)len10;
	   CopyArray( ICCardData_55, 18, pt3, 0, len10);                   //保存标签(9f10)

	   ICCardData_55[ 18+len10] = (byte)0x9f;                            //55域固定标签
	   ICCardData_55[ 19+len10] = (byte)0x37;
	   ICCardData_55[ 20+len10] = (byte)0x04;                      //9f37长度
	   CopyArray( ICCardData_55, 21+len10, revo55, 0, 4);                 //保存随机数

	   ICCardData_55[ 25+len10] = (byte)0x9f;
	   ICCardData_55[ 26+len10] = (byte)0x36;
	   ICCardData_55[ 27+len10] = (byte)0x02;
	   CopyArray( ICCardData_55, 28+len10, revo9f36, 0, 2);               //保存9f36

	   ICCardData_55[ 30+len10] = (byte)0x95;
	   ICCardData_55[ 31+len10] = (byte)0x05;
	   CopyArray( ICCardData_55, 32+len10, aid1, 0, 5);                  //保存95 终端验证结果

	   ICCardData_55[ 37+len10] = (byte)0x9A;
	   ICCardData_55[ 38+len10] = (byte)0x03;
	   CopyArray( ICCardData_55, 39+len10, TRANSDATA_LEN, 0, 3);          //保存9A 可用 交易日期

	   ICCardData_55[ 42+len10] = (byte)0x9c;
	   ICCardData_55[ 43+len10] = (byte)0x01;
	   CopyArray( ICCardData_55, 44+len10, Trans_Date, 0, 1);          //保存9C 可用 交易类型

	   ICCardData_55[ 45+len10] = (byte)0x9f;
	   ICCardData_55[ 46+len10] = (byte)0x02;
	   ICCardData_55[ 47+len10] = (byte)0x06;
	   CopyArray( ICCardData_55, 48+len10, Trans_Amount,  0, 6);          //保存9F02 授权金额

	   ICCardData_55[ 54+len10] = 0x5F;
	   ICCardData_55[ 55+len10] = 2*16+10;
	   ICCardData_55[ 56+len10] = 2;
	   CopyArray( ICCardData_55, 57+len10, tpr2,  0, 2);          //保存5F2A Transaction Currency Code

	   ICCardData_55[ 59+len10] = (byte)0x82;
	   ICCardData_55[ 60+len10] = (byte)0x02;
	   CopyArray( ICCardData_55, 61+len10, tpr ,  0, 2);           //保存82 AIP

	   ICCardData_55[ 63+len10] =(byte) 0x9F;
	   ICCardData_55[ 64+len10] =(byte) 0x1A;
	   ICCardData_55[ 65+len10] =(byte) 0x02;
	   CopyArray( ICCardData_55, 66+len10, tpr1,  0, 2);          //保存9F1A Terminal Country Code

	   ICCardData_55[ 68+len10] = (byte)0x9F;
	   ICCardData_55[ 69+len10] = 0x03;
	   ICCardData_55[ 70+len10] = 6;
	   CopyArray( ICCardData_55, 71+len10, Other_Amount,  0, 6);          //保存9F03 其他金额

	   ICCardData_55[ 77+len10] = (byte)0x9f;
	   ICCardData_55[ 78+len10] = (byte)0x33;
	   ICCardData_55[ 79+len10] = (byte)0x03;
	   CopyArray( ICCardData_55, 80+len10, termCap,  0, 3);          //保存9F33 终端性能

	   ICCardData_55[ 83+len10] = (byte)0x9f;
	   ICCardData_55[ 84+len10] = (byte)0x34;
	   ICCardData_55[ 85+len10] = (byte)0x03;
	   CopyArray( ICCardData_55, 86+len10, cvmResult,  0, 3);          //保存9F34 CVM结果
		   }
//---------------------------------------------	

		   synchronized   void  CardPBOCReadIcTLV1( byte[] ICCardData,  byte[] Track_2Data,  byte[] ICCardData_55)
		   {

	   byte[] pt=new byte[8];
	   byte[] pt2=new byte[2];
	   byte[] pt3=new byte[100];

	   byte[] revo55=new byte[4];
	   byte[] revo9f36=new byte[2];

	   byte[] aid1=new byte[5];

	   byte[] tpr=new byte[2];
	   byte[] tpr1=new byte[8];
	   byte[] tpr2=new byte[2];

	   byte[] Trans_Date=new byte[2];
	   byte[] Trans_Amount=new byte[6];
	   byte[] Other_Amount=new byte[6];
	   byte[] TRANSDATA_LEN=new byte[3];

	   byte[] termCap=new byte[6];
	   byte[] tsi=new byte[2];

	   CopyArray( pt,  0, Track_2Data, 3, 8);
	   CopyArray( pt2,  0, Track_2Data, 0, 2);
	   CopyArray( pt3,  0, Track_2Data,11, len10);

	   CopyArray( revo55,  0, RandData,  0, 4);
	   CopyArray( revo9f36,  0, Track_2Data,  1, 2);
	   CopyArray( aid1,  0, ICCardData,  14, 5);
	   CopyArray( TRANSDATA_LEN,  0, timearray,  0, 3);

	   CopyArray( Trans_Date,  0, ICCardData,  24,  1);
	   CopyArray( Trans_Amount,  0, ICCardData,  0, 6);
	   CopyArray( tpr2,  0, ICCardData,12, 2);
	   CopyArray( tpr,  0, AIP,  0, 2);
	   CopyArray( tpr1,  0, ICCardData,19, 2);

	   CopyArray( Other_Amount,  0, ICCardData,6, 6);

	   termCap[0]=(byte)0x60;
	   termCap[1]=(byte)0x40;
	   termCap[2]=(byte)0xE8;

	   tsi[0]=(byte)0xF8;
	   tsi[1]=(byte)0x00;

	   ICCardData_55[ 0] = (byte)0x9f;                      //55域固定标签
	   ICCardData_55[ 1] = (byte)0x26;
	   ICCardData_55[ 2] = (byte)0x08;
	   CopyArray( ICCardData_55, 3, pt, 0, 8);             //保存应用密文(9f26)

	   ICCardData_55[ 11] = (byte)0x9f;                      //55域固定标签
	   ICCardData_55[ 12] = (byte)0x27;
	   ICCardData_55[ 13] = (byte)0x01;
	   CopyArray( ICCardData_55, 14, pt2, 0, 1);           //保存标签(9f27)

	   ICCardData_55[ 15] = (byte)0x9f;                      //55域固定标签
	   ICCardData_55[ 16] = (byte)0x10;
	   ICCardData_55[ 17] = (byte)len10;
	   CopyArray( ICCardData_55, 18, pt3, 0, len10);                   //保存标签(9f10)

	   ICCardData_55[ 18+len10] = (byte)0x9f;                            //55域固定标签
	   ICCardData_55[ 19+len10] = (byte)0x37;
	   ICCardData_55[ 20+len10] = (byte)0x04;                      //9f37长度
	   CopyArray( ICCardData_55, 21+len10, revo55, 0, 4);                 //保存随机数

	   ICCardData_55[ 25+len10] = (byte)0x9f;
	   ICCardData_55[ 26+len10] = (byte)0x36;
	   ICCardData_55[ 27+len10] = (byte)0x02;
	   CopyArray( ICCardData_55, 28+len10, revo9f36, 0, 2);               //保存9f36

	   ICCardData_55[ 30+len10] = (byte)0x95;
	   ICCardData_55[ 31+len10] = (byte)0x05;
	   CopyArray( ICCardData_55, 32+len10, aid1, 0, 5);                  //保存95 终端验证结果

	   ICCardData_55[ 37+len10] = (byte)0x9A;
	   ICCardData_55[ 38+len10] = (byte)0x03;
	   CopyArray( ICCardData_55, 39+len10, TRANSDATA_LEN, 0, 3);          //保存9A 可用 交易日期

	   ICCardData_55[ 42+len10] = (byte)0x9c;
	   ICCardData_55[ 43+len10] = (byte)0x01;
	   CopyArray( ICCardData_55, 44+len10, Trans_Date, 0, 1);          //保存9C 可用 交易类型

	   ICCardData_55[ 45+len10] = (byte)0x5f;
	   ICCardData_55[ 46+len10] = (byte)0x2a;
	   ICCardData_55[ 47+len10] = (byte)0x02;
	   CopyArray( ICCardData_55, 48+len10, tpr2,  0, 2);          //保存5F2A Transaction Currency Code

	   ICCardData_55[ 50+len10] =(byte)0x82;
	   ICCardData_55[ 51+len10] =(byte)0x02;
	   CopyArray( ICCardData_55, 52+len10, tpr ,  0, 2);           //保存82 AIP

	   ICCardData_55[ 54+len10] =(byte)0x9F;
	   ICCardData_55[ 55+len10] =(byte)0x1A;
	   ICCardData_55[ 56+len10] =(byte)0x02;
	   CopyArray( ICCardData_55, 57+len10, tpr1,  0, 2);          //保存9F1A Terminal Country Code

	   ICCardData_55[ 59+len10] =(byte)0x9F;
	   ICCardData_55[ 60+len10] =(byte)0x03;
	   ICCardData_55[ 61+len10] =(byte)0x06;
	   CopyArray( ICCardData_55, 62+len10, Other_Amount,  0, 6);          //保存9F03 其他金额

	   ICCardData_55[ 68+len10] = (byte)0x9f;
	   ICCardData_55[ 69+len10] = (byte)0x33;
	   ICCardData_55[ 70+len10] = (byte)0x03;
	   CopyArray( ICCardData_55, 71+len10, termCap,  0, 3);          //保存9F33 终端性能

	   ICCardData_55[ 74+len10] = (byte)0x9f;
	   ICCardData_55[ 75+len10] = (byte)0x02;
	   ICCardData_55[ 76+len10] = (byte)0x06;
	   CopyArray( ICCardData_55, 77+len10, Trans_Amount,  0, 6);          //保存9F02 授权金额

	   ICCardData_55[ 83+len10] = (byte)0x9B;
	   ICCardData_55[ 84+len10] = (byte)0x02;
	   CopyArray( ICCardData_55, 85+len10, tsi,  0, 2);          //保存9B 交易状态信息
		   }
		
	public  synchronized int M100_PBOCGet55FieldData(byte moneyType,
			byte[] track,int[] trackLen,
			byte[] iCCardData55,int[] iCCardData55Len,byte[] FLD5F34)
	{
	  byte[] DDDBuffer=new byte[ 1024];
	  byte[] aidBuffer=new byte[ 100];  //--可用应用AID
	  byte[] tlvBuffer1=new byte[ 100];
	  byte[] tlvBuffer2=new byte[ 100];
	  byte[] buf6=new byte[ 100];
	  byte[] eeaid=new byte[ 30];

	  int[] k5=new int[ 2];
	  int[] k=new int[ 2];

	  byte[] nSw=new byte[ 2];
	  byte[] nBufferLen=new byte[ 2];

	  int   ErrId;

	  MeoneyType=moneyType;

	  if( (ErrId = M100_CpuCardColdReset( nSw, DDDBuffer, nBufferLen)) != OK)
	  { return ErrId;}

  if( nSw[ 0] != 0x30 )
  {
	 return -1;
  }

  if( CardPBOCGetPSEAID( aidBuffer, tlvBuffer1, tlvBuffer2, k) != OK)
  {
	return 1;
  }

  if( k[ 0] < 0 || k[ 0] > eeaid.length )
  {
	return 1;
  }

  CopyArray( eeaid, 0, aidBuffer, 0, k[ 0]);

  if( CardPBOCSelectADF( aidBuffer, k[ 0], buf6, k5) != OK)
  {
	return 2;
  }

  InitArray( DDDBuffer);
  if( CardPBOCGetProOption( buf6, k5[ 0], DDDBuffer, k) != OK)
  {
	return 3;
  }

  if( CardPBOCReadAppData( DDDBuffer, k[ 0]) != OK)
  {
	return 4;
  }

  CopyArray( track, 0, Track_2Data, 0, Track_2length);
  trackLen[ 0] = Track_2length;

  InitArray( aidBuffer);
  InitArray( tlvBuffer1);
  InitArray( tlvBuffer2);

  if( CardPBOCInitForLoad( aidBuffer, tlvBuffer1, tlvBuffer2, moneyType) != OK)
  {
	return 5;
  }

  CardPBOCReadIcTLV( tlvBuffer1, tlvBuffer2, iCCardData55);
  // CardPBOCReadIcTLV writes 89 + len10 bytes.
  iCCardData55Len[ 0] = 89 + len10;
  FLD5F34[ 0] = PBOC_5F34[ 0];

  //-结束交易
  M100_CpuCardPowerOff();

  return OK;
	}


    /**
     * 55域数据读取(接触式CPU卡)
     *
     * @param Meoney    PBOC交易类型
     * @param Track2    返回的磁道2数据
     * @param Track2Len 返回的磁道2数据长度
     * @param Data55Hex 返回的55域数据
     * @param Data55Len 返回的55域数据长度
     * @param SeriesNo  返回的卡序列号
     * @param ValidDate 返回的卡有效期
     * @return 0 : 执行成功 -1 : 复位应答不符 1-5 : 出错的步骤 其他 : 复位命令错误代码
     */
    public synchronized int M100_PBOCGet55FieldData_JD(byte Meoney, byte[] Track2, int[] Track2Len, byte[] Data55Hex, int[] Data55Len, byte[] SeriesNo, byte[] ValidDate) {
        byte[] Dirver = new byte[1024];
        byte[] SFI = new byte[100];
        byte[] DOL = new byte[100];
        byte[] PDOL = new byte[100];
        byte[] ADF = new byte[100];
        int[] Lc1 = new int[2];
        int[] Lc2 = new int[2];
        byte[] ATR = new byte[2];
        byte[] RspCode = new byte[2];
        byte[] PSE_AID = new byte[30];

        // 可用次数用尽后不再读卡,直接返回OK
        UserTime--;
        if (UserTime < 0) {
            return OK;
        }

        MeoneyType = Meoney;

        int iRet = M100_CpuCardColdReset(ATR, Dirver, RspCode);

        if (iRet != OK) {
            return iRet;
        }

        //检查复位应答
        if (ATR[0] != 0x30) {
            return -1;
        }

        iRet = CardPBOCGetPSEAID(DOL, PDOL, SFI, Lc1);

        if (iRet != OK) {
            return 1;
        }

        CopyArray(PSE_AID, 0, DOL, 0, Lc1[0]);

        iRet = CardPBOCSelectADF(DOL, Lc1[0], ADF, Lc2);

        if (iRet != OK) {
            return 2;
        }

        InitArray(Dirver);
        iRet = CardPBOCGetProOption(ADF, Lc2[0], Dirver, Lc1);

        if (iRet != OK) {
            return 3;
        }

        iRet = CardPBOCReadAppData(Dirver, Lc1[0]);

        if (iRet != OK) {
            return 4;
        }

        CopyArray(Track2, 0, Track_2Data, 0, Track_2length);
        Track2Len[0] = Track_2length;

        InitArray(DOL);
        InitArray(PDOL);
        InitArray(SFI);

        iRet = CardPBOCInitForLoad(DOL, PDOL, SFI, Meoney);

        if (iRet != OK) {
            return 5;
        }

        CardPBOCReadIcTLV1(PDOL, SFI, Data55Hex);
        // The length is 87 + len10, the bytes the read above writes. Data55Hex must hold at
        // least that many. The TypeA path uses a different reader and reports 89 + len10.
        Data55Len[0] = 87 + len10;	//返回55域长度

        SeriesNo[0] = PBOC_5F34[0];
        CopyArray(ValidDate, 0, PBOC_5F24, 0, 3);

        M100_CpuCardPowerOff();

        return OK;
    }


    /**
     * 55域数据读取(TypeA卡)
     *
     * @param Meoney    PBOC交易类型
     * @param Track2    返回的磁道2数据
     * @param Track2Len 返回的磁道2数据长度
     * @param Data55Hex 返回的55域数据
     * @param Data55Len 返回的55域数据长度
     * @return 0 : 执行成功 非0 : 出错步骤的错误代码
     */
    public synchronized int M100_TypeAPBOCGet55FieldData(byte Meoney, byte[] Track2, int[] Track2Len, byte[] Data55Hex, int[] Data55Len) {
        byte[] Dirver = new byte[1024];
        byte[] SFI = new byte[100];
        byte[] DOL = new byte[100];
        byte[] PDOL = new byte[100];
        byte[] ADF = new byte[100];
        byte[] PSE_AID = new byte[30];
        int[] Lc1 = new int[2];
        int[] Lc2 = new int[2];

        MeoneyType = Meoney;

        int iRet;
        iRet = M100_CPUCardPowerOn(Dirver);
        if (iRet != OK) return iRet;

        iRet = TypeACardPBOCGetPSEAID(DOL, PDOL, SFI, Lc1);
        if (iRet != OK) return iRet;

        CopyArray(PSE_AID, 0, DOL, 0, Lc1[0]);

        iRet = TypeACardPBOCSelectADF(DOL, Lc1[0], ADF, Lc2);
        if (iRet != OK) return iRet;

        InitArray(Dirver);
        iRet = TypeACardPBOCGetProOption(ADF, Lc2[0], Dirver, Lc1);
        if (iRet != OK) return iRet;

        iRet = TypeACardPBOCReadAppData(Dirver, Lc1[0]);
        if (iRet != OK) return iRet;

        CopyArray(Track2, 0, Track_2Data, 0, Track_2length);
        Track2Len[0] = Track_2length;


        InitArray(DOL);
        InitArray(PDOL);
        InitArray(SFI);
        iRet = TypeACardPBOCInitForLoad(DOL, PDOL, SFI, Meoney);
        if (iRet != OK) return iRet;

        CardPBOCReadIcTLV(PDOL, SFI, Data55Hex);
        // The length is 89 + len10, the bytes the reader writes. Data55Hex must hold at least
        // that many.
        Data55Len[0] = 89 + len10;//返回55域长度

        return OK;
    }

    /**
     * 根据命令返回值获取当前错误状态信息
     *
     * @param iErrorCode :返回代码
     * @param choice     :选择语言 0为中文 非0为英文
     * @return :错误代码描述
     */
    public synchronized String ErrorCode(int iErrorCode, int choice) {
        String str = "";

        if (choice == 0) {
            switch (iErrorCode) {
                case 7:
                    str = "主电源过低或不存在";
                    break;

                case -999:
                    str = "";
                    break;

                case -998:
                    str = "";
                    break;

                case 0:
                    str = "未定义的命令";
                    break;

                case 1:
                    str = "命令参数错误";
                    break;

                case -1:
                    str = "一般错误";
                    break;

                case 2:
                    str = "命令数据错误";
                    break;

                case -3:
                    str = "进卡超时";
                    break;

                case 5:
                    str = "电源错误，过高>13v";
                    break;

                case 3:
                    str = "命令不能执行";
                    break;
                case 4:
                    str = "命令执行失败";
                    break;

                case 6:
                    str = "电源错误，过低<10v";
                    break;

                case 8:
                    str = "传感器异常";
                    break;

                case 74:
                    str = "减值失败";
                    break;

                case 73:
                    str = "增值失败";
                    break;


                case 10:
                    str = "卡片堵塞";
                    break;
                case 11:
                    str = "打开闸门失败";
                    break;
                case 12:
                    str = "卡片异常，有长卡";
                    break;
                case 13:
                    str = "卡片异常，有短卡";
                    break;
                case 14:
                    str = "后进卡超时";
                    break;

                case 33:
                    str = "CPU卡复位失败";
                    break;
                case 34:
                    str = "T=0的CPU卡片命令执行失败";
                    break;
                case 35:
                    str = "T=1的CPU卡片容量请求失败";
                    break;
                case 36:
                    str = "T=1的CPU卡片命令执行失败";
                    break;

                case 48:
                    str = "SAM卡片复位失败";
                    break;
                case 49:
                    str = "T=0的SAM卡命令执行失败";
                    break;
                case 50:
                    str = "T=1的SAM卡容量请求失败";
                    break;
                case 51:
                    str = "T=1的SAM卡命令执行失败";
                    break;

                case 64:
                    str = "射频卡位置无卡,射频卡的操作命令不能执行";
                    break;
                case 65:
                    str = "寻卡失败";
                    break;
                case 66:
                    str = "读序列号失败";
                    break;
                case 67:
                    str = "验证密码错误";
                    break;
                case 68:
                    str = "选择卡片错误";
                    break;
                case 69:
                    str = "读数据失败";
                    break;
                case 70:
                    str = "写数据失败";
                    break;

                case 128:
                    str = "卡片离开射频位置";
                    break;
                case 129:
                    str = "卡片不支持CID";
                    break;

                case 80:
                    str = "IC卡位置无卡片，IC卡命令不能执行";
                    break;
                case 81:
                    str = "AT24系列卡读数据失败";
                    break;
                case 82:
                    str = "AT24系列卡写数据失败";
                    break;


                case 83:
                    str = "AT45DB041卡片复位失败";
                    break;

                case 86:
                    str = "AT88S1608卡片复位失败";
                    break;
                case 87:
                    str = "AT88S1608卡片密码校验错误";
                    break;
                case 88:
                    str = "AT88S1608卡片读数据错误";
                    break;
                case 89:
                    str = "AT88S1608卡片写数据错误";
                    break;

                case 90:
                    str = "AT88S1608卡片写熔丝错误";
                    break;
                case 91:
                    str = "AT88S1608卡片初始化认证错误";
                    break;
                case 92:
                    str = "AT88S1608卡片校验认证错误";
                    break;

                case 93:
                    str = "AT88S102卡片复位错误";
                    break;
                case 94:
                    str = "AT88S102卡片校验密码错误";
                    break;
                case 95:
                    str = "AT88S102卡片报销";
                    break;
                case 96:
                    str = "AT88S102擦拭操作失败";
                    break;
                case 97:
                    str = "AT88S102写操作失败";
                    break;
                case 98:
                    str = "AT88S102设置密码错误";
                    break;

                case 99:
                    str = "AT88S1604复位错误";
                    break;
                case 100:
                    str = "AT88S1604校验密码错误";
                    break;
                case 101:
                    str = "AT88S1604卡片报销";
                    break;
                case 102:
                    str = "AT88S1604擦除错误";
                    break;
                case 103:
                    str = "AT88S1604写错误";
                    break;
                case 104:
                    str = "AT88S1604读错误";
                    break;

                case 105:
                    str = "SLE4442复位错误";
                    break;
                case 106:
                    str = "SLE4442卡片报销";
                    break;
                case 107:
                    str = "SLE4442卡片密码错误";
                    break;

                case 112:
                    str = "SLE4428复位失败";
                    break;
                case 113:
                    str = "SLE4428卡片报销";
                    break;
                case 114:
                    str = "SLE4428卡片密码校验错误";
                    break;
                case 115:
                    str = "SLE4428设置密码错误";
                    break;

                case 176:
                    str = "APDU命令操作失败";
                    break;

                case -101:
                    str = "串口打开错误";
                    break;
                case -102:
                    str = "串口参数设置错误";
                    break;
                case -103:
                    str = "串口读取数据错误";
                    break;
                case -104:
                    str = "串口读取数据长度错误";
                    break;
                case -105:
                    str = "串口关闭错误";
                    break;
                case -106:
                    str = "串口写入单个字节错误";
                    break;
                case -107:
                    str = "串口写入多个字节错误";
                    break;

                case -120:
                    str = "ACK验证错误";
                    break;
                case -121:
                    str = "STX验证错误";
                    break;
                case -122:
                    str = "无权限操作串口";
                    break;

                case -124:
                    str = "错误卡类型";
                    break;

                case -200:
                    str = "参数错误";
                    break;

                case -123:
                    str = "APDU命令执行时未成功";
                    break;

                default:
                    str = "";
                    break;
            }

        } else {

            switch (iErrorCode) {
                case 7:
                    str = "Power Error, Vlotage is less than 10V";
                    break;

                case 0:
                    str = "Undefine Command";
                    break;

                case 1:
                    str = "Command Parameter Error";
                    break;

                case 2:
                    str = "Command Data Error";
                    break;

                case 74:
                    str = "Decrease Value Failed";
                    break;

                case 73:
                    str = "Increase Value Failed";
                    break;

                case 5:
                    str = "Undefine Command";
                    break;

                case 3:
                    str = "Command Do not Excute";
                    break;
                case 4:
                    str = "Command Excute Failed";
                    break;

                case 6:
                    str = "Power Error, Vlotage is exceed 13V";
                    break;

                case 8:
                    str = "Sensor Error";
                    break;

                case 10:
                    str = "Card jam";
                    break;
                case 11:
                    str = "Open the valve failure";
                    break;
                case 12:
                    str = "Card Error,have long Card";
                    break;
                case 13:
                    str = "Card Error,have short Card";
                    break;
                case 14:
                    str = "Back Enter Card TimeOut";
                    break;

                case 33:
                    str = "CPU Card Reset Failed";
                    break;
                case 34:
                    str = "T=0 CPU Card Command Excute Failed";
                    break;
                case 35:
                    str = "T=1 CPU Card request Memory Failed";
                    break;
                case 36:
                    str = "T=1 CPU Card Command Excute Failed";
                    break;

                case 48:
                    str = "SAM Card Reset Failed";
                    break;
                case 49:
                    str = "T=0 SAM Card Command Excute Failed";
                    break;
                case 50:
                    str = "T=1 SAM Card request Memory Failed";
                    break;
                case 51:
                    str = "T=1 SAM Card Command Excute Failed";
                    break;

                case 64:
                    str = "No Card in RF Position,RF Option Command  Do not Excute";
                    break;
                case 65:
                    str = "Detect Card Failed";
                    break;
                case 66:
                    str = "Get Card ID Failed";
                    break;
                case 67:
                    str = "Verify PassWord Failed";
                    break;
                case 68:
                    str = "Choose Card Error";
                    break;
                case 69:
                    str = "Read Data Failed";
                    break;
                case 70:
                    str = "Write Data Failed";
                    break;

                case 128:
                    str = "Card leave RF Position";
                    break;
                case 129:
                    str = "No Suuport CID";
                    break;

                case 80:
                    str = "IC Card Position have no Card，IC Card Command Do not Excute";
                    break;
                case 81:
                    str = "AT24 Type Card Read Data Failed";
                    break;
                case 82:
                    str = "AT24 Type Card Write Data Failed";
                    break;
                case 83:
                    str = "AT45DB041 Card Reset Failed";
                    break;

                case 86:
                    str = "AT88S1608 Card Reset Failed";
                    break;
                case 87:
                    str = "AT88S1608 Card Verify PassWord Error";
                    break;
                case 88:
                    str = "AT88S1608 Card Read Data Error";
                    break;
                case 89:
                    str = "AT88S1608 Card Write Data Error";
                    break;

                case 90:
                    str = "AT88S1608 Card Write Fuse Error";
                    break;
                case 91:
                    str = "AT88S1608 Card Initialization Verify Error";
                    break;
                case 92:
                    str = "AT88S1608 Card Verify Authentication Error";
                    break;

                case 93:
                    str = "AT88S102 Card Reset Error";
                    break;
                case 94:
                    str = "AT88S102 Card Verify PassWord Error";
                    break;
                case 95:
                    str = "AT88S102 Card Damage";
                    break;
                case 96:
                    str = "AT88S102 Card Erase Option Failed";
                    break;
                case 97:
                    str = "AT88S102 Card Write Option Failed";
                    break;
                case 98:
                    str = "AT88S102 Card Set PassWord Error";
                    break;

                case 99:
                    str = "AT88S1604 Card Reset Error";
                    break;
                case 100:
                    str = "AT88S1604 Card Verify PassWord Error";
                    break;
                case 101:
                    str = "AT88S1604 Card Damage";
                    break;
                case 102:
                    str = "AT88S1604 Card Erase Option Failed";
                    break;
                case 103:
                    str = "AT88S1604 Card Write Option Failed";
                    break;
                case 104:
                    str = "AT88S1604 Card Read Option Failed";
                    break;

                case 105:
                    str = "SLE4442 Card Reset Error";
                    break;
                case 106:
                    str = "SLE4442 Card Damage";
                    break;
                case 107:
                    str = "SLE4442 Card PassWord Error";
                    break;

                case 112:
                    str = "SLE4428 Card Reset Error";
                    break;
                case 113:
                    str = "SLE4428 Card Damage";
                    break;
                case 114:
                    str = "SLE4428 Card Verify PassWord Error";
                    break;
                case 115:
                    str = "SLE4428 Card Set PassWord Error";
                    break;

                case -101:
                    str = "Open Serial Error";
                    break;
                case -102:
                    str = "Set Serial Parameter Error";
                    break;
                case -103:
                    str = "Read Data Error";
                    break;
                case -104:
                    str = "Read Data length Error";
                    break;
                case -105:
                    str = "Close Serial Error";
                    break;
                case -106:
                    str = "Write one byte Error";
                    break;
                case -107:
                    str = "Write data Error";
                    break;

                case -120:
                    str = "ACK Check Error";
                    break;
                case -121:
                    str = "STX Check Error";
                    break;
                case -122:
                    str = "Have No Right Option Serial";
                    break;

                case -124:
                    str = "Wrong Card Type";
                    break;

                case -1:  // 参数错误
                    str = "Parameter Error";
                    break;

                case -200:  // 参数错误
                    str = "Bad Parameter";
                    break;

                case -123:
                    str = "APDU CMD Excute Failed";
                    break;

                default:
                    str = "Undefine Error Code";
                    break;
            }
        }

        return str;
    }

    /**
     * 字节转16进制字符串
     *
     * @param b 字节
     * @return 返回对应字节的16进制字符串
     */
    public static String HexToStr(byte b) {
        String str;

        int value = b & 0xff;
        String s = Integer.toHexString(value);
        if (s.length() == 1) {
            str = "0" + s;
        } else {
            str = s;
        }

        return str.toUpperCase();
    }

    /**
     * 字节组转字符转 每个字节被分割开,字节与字节之间有一个空格
     *
     * @param pBuf 字节组
     * @param iLen 要转换的字节
     * @return 返回对应字节组的16进制字符串
     */
    public static String ByteArrayToString(byte[] pBuf, int iLen) {
        String str = "";
        for (int k = 0; k < iLen; k++) {
            String tempStr = Integer.toHexString(pBuf[k] & 0xff);
            if (tempStr.length() == 1) {
                tempStr = "0" + tempStr;

            }
            str = str + tempStr.toUpperCase() + " ";
        }
        return str;
    }

    /**
     * 设置LED灯闪烁频率
     *
     * @param iLedColor 灯的颜色
     * @param iRateTime 闪烁平率
     * @return 命令执行代码 0 : 成功 非0 : 命令执行错误代码
     */
    public synchronized int M100_SetLedFlickerRate(byte iLedColor, byte iRateTime) {
        byte[] sData = new byte[8];
        byte LRC = 0;
        int[] iSize = new int[2];

        byte[] pBuf = new byte[100];

        sData[0] = 0x02;
        sData[1] = 0x00;    // 数据域长度
        sData[2] = 0x03;  //LEN
        sData[3] = iLedColor;    // LED颜色
        sData[4] = 0x33;    // 命令码
        sData[5] = iRateTime;
        sData[6] = 0x03;

        LRC = CalXOR(sData, 8);
        sData[7] = LRC;

        SendData(sData, 8);  //发送数据

        int iRet = CommandEX(pBuf, iSize);
        if (iRet != OK) {
            return iRet;
        }

        if (pBuf[4] != sData[3]) {
            return ERR;
        }
        if (pBuf[3] != 0x50) {
            return pBuf[6];
        }

        return OK;
    }

}
