package M100_Package;

import android_ttceserialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

// =============== 常量 ========================
public class  M100_Serial_lh
{
	/**
	 * The port and its streams are static and shared by every instance. The synchronized methods
	 * lock only their own instance.
	 */
	private static SerialPort open_Serial = null;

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
	static int		APDUCMDFAILED = -123;
	static int		APDUCMDFAILED_WrongCardType = -124;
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
	static int		ERR = -1;
	static int		OK =	0;
    static int        JINKA_TIMEOUT = -3; // 超时
    private static String VERSION = "M100_Serial_Dll_Andriod_V2.0.0"; 
    private static InputStream mInputStream;
    private static OutputStream mOutputStream;

static byte STX = 2;
static byte ENQ = 5;
static int ACK = 6;
static int CAN = 24;
static byte EOT = 4;
static int ETX = 0x03;

static int NAK = 21;

static int US = 31;
static int ReadTimeout = 200;
static int ReadACKTimeout = 1200;
static int ReadNAKTimeout = 1200;
private static int UserTime = 88;
static byte MeoneyType = 0;

    static byte[] RandData = new byte[100];  
    static byte[] Data_95 = new byte[20];
    static byte[] timearray = new byte[20];
    static byte[] CDOL1_Data = new byte[100];    
  //-------------------------------
static  int TAG_APPLICATION_TEMPLATE = 0x61; 
static  int TAG_FCI_TEMPLATE = 0x6f;
static  int TAG_FCI_PROPRIETARY_TEMPLATE = 0xa5;
static  int TAG_FCI_ISSUER_DATA = 0xbf0c;
static  int TAG_CARD_AID = 0x4f;                    //卡应用的应用ID
static  int TAG_APPLICATION_LABEL = 0x50;
static  int TAG_RESPONSE_TEMPLATE_2 = 0x77; 
static  int TAG_RESPONSE_TEMPLATE_1 = 0x80;
static  int TAG_AIP = 0x82; 
static  int TAG_SFI = 0x88;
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

static  int TAG_CDOL1 = 0x8c;
static  int TAG_CDOL2 = 0x8d;
static  int TAG_CVM_LIST = 0x8e;
static  int TAG_CVM_RESULTS = 0x9f34;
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
static  int TAG_PDOL = 0x9f38;

static   int PAC_ADDRESS = 0x03FD;

static int CDOLlength = 0;
static boolean TeZhiVersion =false;

static byte[] PBOC_5F34 = new byte[10];
static  byte[] PBOC_5F24 = new byte[10];
static  byte[] PBOC_9B02 = new byte[3];
static   byte Data_7C[] = new byte[2];
static  byte Track_2Data[] = new byte[100];
static  int  Track_2length=0;
static  byte AIP[] = new byte[4];

static  int len10=0;

/***************serial port******/
public static int OpenSerial(String path,int baudrate,int nFlag) throws SecurityException,IOException,InvalidParameterException
{
	return OK;
}

public static void open(String path,int baudrate) throws SecurityException, IOException, InvalidParameterException {
	int parity = 0;
	// Parity 0 is passed straight to SerialPort. Calling open again replaces the static port and
	// both streams.
	open_Serial =new SerialPort(new File(path), baudrate,parity );
	mOutputStream = open_Serial.getOutputStream();
	mInputStream = open_Serial.getInputStream();
}

private static void CopyArray(byte[] dscarray,int dscpos,byte[] orgarray,int orgpos,int copylength)
{
	int Len;
	// A negative count is taken as an unsigned byte; for example, -1 copies 255 elements.
	if(copylength<0)
		Len = 256+copylength;
	else 
		Len = copylength;
	for(int i=0;i<Len;i++)
	{
		dscarray[dscpos+i]=orgarray[orgpos+i];
	}
	
}
private static void InitArray(byte[] array)
{
	int i;
	for(i=0;i<array.length;i++)
		array[i]=0x00;
}
public static String ByteToString(byte b)
{
	String stbyte="";
	String ss ="";
	
	int ii;
	// Masking with 0xff stops sign extension, so -1 prints as "FF" rather than "FFFFFFFF".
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
        mOutputStream.flush();
        available = mInputStream.available();
        byte[] pre_buff;
        // 发送前清掉接收缓冲中的残留数据
        if (available > 0) 
        {
            pre_buff = new byte[2048 + available];
            mInputStream.read(pre_buff, 0, pre_buff.length);
        } 
		mOutputStream.write(B);

		System.out.println("TX:"+M100_Serial_lh.ByteToString(B));
	} catch (IOException e) {
		e.printStackTrace();
		
	} 
	
	return OK;
}
private static int SendData(byte[] B,int Len)
{
	int ii,available;
	
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	
	try {

		// A length passed as a wrapped byte value is read as unsigned; for example, -6 becomes
		// 250.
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
		for(ii=0;ii<Len;ii++)
		{
			mOutputStream.write(B[ii]);
			System.out.print( M100_Serial_lh.ByteToString(B[ii])+" ");
		}
        
        System.out.println("");
	} catch (IOException e) {
		e.printStackTrace();
		
	} 

	return OK;
}
private static int ReceiveByte(byte[] B)
{
	int ntime=0;

	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;

	try {

		// The loop makes 21 checks, 100 ms apart, so a byte has about 2.1 s to arrive.
		for (ntime = 0;ntime<=20;ntime++){
			if (mInputStream.available() >= 1)
				break;
			else
			{
				Thread.sleep(100);
			}
		}
		if(ntime>20)
			return Bad_ReceiveData_ReadFile;
		if(mInputStream.read(B,0,1)<1)
			return Bad_ReceiveData_ReadFile;
		else
			{System.out.println("RX:"+M100_Serial_lh.ByteToString(B[0]));
			}
	} catch (IOException e) {
		e.printStackTrace();
	} catch (InterruptedException e) {
		e.printStackTrace();
	}

	return OK;
}


private static int ReceiveData(byte[] BufAdr,int BufLength)
{
	int ii, i=0, ntime=0, nread=0;
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	try {
		for (ntime = 0;ntime<=ReadTimeout;ntime++){	
			// This waits until the whole requested length is queued before reading, not just the
			// first byte.
			if(mInputStream.available() >= BufLength)
				break;
			else
				Thread.sleep(10);
		}
		if(ntime>ReadTimeout)
		{ 
			return Bad_ReceiveData_ReadFile;
		}
		// 最多读 6 次，须在此之内读满 BufLength 字节
		for(i=0; i<=5; i++) {
			if(nread>=BufLength)
				break;
			nread += mInputStream.read(BufAdr, nread, BufLength-nread);
		}
		if(i>5 || nread<1)
			{
			return Bad_ReceiveData_ReadFile;
			}
		else{
			 System.out.print("RX:");

			for(ii=0; ii<BufLength; ii++){
        	    System.out.print(M100_Serial_lh.ByteToString(BufAdr[ii])+" ");
			}
		}
		System.out.println("");	
	}catch (IOException e) {
		e.printStackTrace();
	} catch (InterruptedException e) {
		e.printStackTrace();
	}

	return OK;
}


private static int InQueCount()
{
	// An IOException is reported as an empty queue (0).
	try {
		return (mInputStream.available());
	} catch (IOException e) {
		e.printStackTrace();
	}
	return 0;
}

private static byte CalXOR(byte[] bytes, int count) 
{
	byte  nxor = 0x00;
		
	// The result is the XOR of the first count bytes; with count 0 it is 0x00.
	for(int ii=0;ii<count;ii++)
		nxor= (byte) (nxor^bytes[ii]);
		
	return nxor;
}

private static  int CommandEX(byte[] Buffer,int[] Length)
{
	byte[] mbuffer = new byte[500];
	int nlen, ntmp ;
	if (mInputStream == null || mOutputStream == null)
		return Bad_CommOpen;
	
	// ReadTimeout is a shared static that this method leaves at ReadNAKTimeout. ReceiveData polls
	// ReadTimeout+1 times at 10 ms, so 1200 waits about 12 s, and later callers inherit whatever
	// value was set last.
	ReadTimeout = ReadACKTimeout;//ACK超时设置，等待ACK到达的超时时间
	ntmp= ReceiveData(mbuffer,1);
	
	if(ntmp != OK)
		return(ntmp);
	// NAK returns -11, which differs from Bad_CheckAck, so callers can tell a rejected command
	// from a garbled reply.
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
	
	// Two bytes follow the counted data: ETX and the XOR check byte. That matches the request
	// layout, where a count of 2 is followed by ETX and XOR.
	nlen += 2;

	// The body must fit both the 500-byte scratch buffer and the caller's buffer after the 3
	// header bytes; otherwise nothing is read.
	if(nlen > mbuffer.length || nlen + 3 > Buffer.length)
		return(Bad_ReceiveData_Len);

	CopyArray(Buffer,0,mbuffer,0,3);

	ReadTimeout = ReadNAKTimeout;
	ntmp= ReceiveData(mbuffer,nlen);
	if(ntmp != OK)
		return(ntmp);

	CopyArray(Buffer,3,mbuffer,0,nlen);

	// The length reported to the caller covers the whole frame: the 3 header bytes, the data, ETX
	// and the check byte.
	Length[0] = nlen +3;
	return OK;
}

private static  int CommandReceiveJUD( byte[] Buffer, int Length[], int waitTOne ) // waitTOne：等待数据的超时（毫秒），0 表示一直等待
{
    byte[] mbuffer = new byte[500];
    int ntmp;
    int nlen;
    int i = 0;
    if (mInputStream == null || mOutputStream == null) {
        return Bad_CommOpen;
    }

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
    // With 0, this spins without sleeping until more than 3 bytes are queued.
    if (waitTOne == 0) // 一直等待
    {
        while (InQueCount() <= 3) {
        }
    } else {
        long sTime3000 = System.currentTimeMillis();
        do {
            if (InQueCount() > 3) {
                break;
            }

            if ((System.currentTimeMillis() - sTime3000) >= waitTOne) {
                // ntmp is OK after SendByte, so it becomes 1 only when the time limit runs out.
                ntmp = 1;
                break;
            }

        } while (true);
        if (ntmp == 1) {
            // On timeout, EOT is sent and the device gets up to 10 polls of 20 ms (about 200 ms)
            // to answer. Even an ACK ends in Bad_ReceiveData_ReadFile.
            SendByte(EOT);
            i = 0;

            while (InQueCount() <= 0) {
                i++;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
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
	int returnnum = OK;

	try {
		M100_Serial_lh.open(comport, 9600);
	} catch (InvalidParameterException e) {
		e.printStackTrace();
	} catch (SecurityException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return returnnum;
}

public  synchronized int M100_CommOpenWithBaud(String ComPort, int Baudrate)
{
	
		int returnnum = OK;

		try {
			M100_Serial_lh.open(ComPort, Baudrate);
		} catch (InvalidParameterException e2) {
            System.out.println("Open InvalidParameterException");
            e2.printStackTrace();
		} catch (SecurityException e) {
            System.out.println("Open SecurityException");
			e.printStackTrace();
		} catch (IOException e1) {
            System.out.println("Open IOException");
			e1.printStackTrace();
		}
		return returnnum;
}
public synchronized int M100_CommClose()
{
	open_Serial.close();
	open_Serial =null;
	return OK;
}
public synchronized int M100_GetSysVerion(String[] Pt)
{
	Pt[0] = VERSION;
	return  OK;
}
public synchronized int M100_SetCommBaud (int Baudrate)
{
	byte baud= 0x00;
	byte BufadrReq[] = new byte[7];
	byte BufAdrResp[] = new byte[100];
	int CALlength[] = new int[2];
	// Each supported rate maps to an ASCII digit '0'..'5'. Any other rate returns ERR before
	// anything is sent.
	if(Baudrate == 1200)baud= '0';	
	else if(Baudrate == 2400)baud= '1';
	else if(Baudrate == 4800)baud= '2';
	else if(Baudrate == 9600)baud= '3';
	else if(Baudrate == 19200)baud= '4';
	else if(Baudrate == 38400)baud= '5';
	else return ERR;
	
	BufadrReq[0]= STX; 

	// The count is 2: the command byte plus its one parameter, split into high and low bytes.
	BufadrReq[1]= (byte) (2/256);

	BufadrReq[2]= (byte) (2%256);
	BufadrReq[3]= (byte) 'F';	
	BufadrReq[4]= (byte) baud;
	BufadrReq[5]= (byte) ETX;
	// Byte 6 is still zero here, so XOR over all 7 bytes equals XOR of STX through ETX. The check
	// byte must be computed before anything else is written into byte 6.
	BufadrReq[6]= CalXOR(BufadrReq,BufadrReq.length);
	SendData( BufadrReq,7);
	int  nTmp = CommandEX(BufAdrResp,CALlength);
	if(nTmp!=OK)
		{
		return(nTmp);
		}
	// The reply echoes the command at byte 4. Byte 3 other than 'P' counts as failure, and byte 6
	// is returned as the code.
	if(BufAdrResp[4] != BufadrReq[3]) 
	{
		return(ERR);
	}
	if(BufAdrResp[3]!='P')
	{
		return (BufAdrResp[6]);
	}
	return OK;
}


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
	// This copies Length-8 bytes starting at offset 6. The 8 skipped bytes are the 6 leading frame
	// bytes plus ETX and the check byte. Result must hold at least that many.
	for(int ii=0; ii<(CALlength[0]-8); ii++)
		Result[ii] = BufAdrResp[ii+6];

	return OK;
}



}
