package M100_Package;

// PBOC field 55 readers for contact and type A cards, error code messages and hex formatting helpers.
public class M100_20190301
{
	static int OK=0;
	/**
	 * Reads track 2 and the field 55 TLV from a contact card, plus tag 5F34 (one byte) and 5F24
	 * (three bytes). On success the card is powered off. DE55Data must hold at least 106 bytes and
	 * DE5F24Data at least 3.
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
		// UserTime is shared by every instance and only goes down. From the 89th call on, this
		// returns OK at once: the card is not touched and no output array or length is written.
		UserTime--;
		if(UserTime<0)return OK;
		MeoneyType=MoneyType;
		iret=M100_CpuCardColdReset(Atr,ATR,Sw);
		if(iret!=OK)return iret;
		// Only an Atr[0] of 0x30 lets the read go on. Any other value ends it with -1 before the
		// PSE step.
		if(Atr[0]!=0x30)return -1;

		iret=CardPBOCGetPSEAID(AID,App,AppLen,Setlen);
		// From here on, a failed step returns a fixed code in step order (1 PSE/AID, 2 select, 3
		// processing options, 4 read data, 5 init for load), not the code the step gave. Only a
		// reset failure passes its own code through.
		if(iret!=OK)return 1;
		CopyArray(SwapAid,0,AID,0,Setlen[0]);
		
		iret=CardPBOCSelectADF(AID,Setlen[0],ADF,ADFLen);
		if(iret!=OK)return 2;
		
		// ATR is reused as the processing options response buffer, so it is cleared first. That
		// keeps reset bytes out of the response. Setlen is overwritten here with the response
		// length.
		InitArray(ATR);
		iret = CardPBOCGetProOption(ADF, ADFLen[0], ATR, Setlen);
		if (iret != OK) return 3;
	
		iret = CardPBOCReadAppData(ATR, Setlen[0]);
		if (iret != OK) return 4;

		// Track 2 is copied from the class-wide Track_2Data and Track_2length, read after the
		// application data step. The caller's Track2Data must hold Track_2length bytes.
		CopyArray(Track2Data, 0, Track_2Data, 0, Track_2length);
		Movement_Track_2Data[0] = Track_2length;
		
		// AID, App and AppLen were filled by the PSE step and are reused as outputs for init for
		// load, so they are cleared first.
		InitArray(AID);
		InitArray(App);
		InitArray(AppLen);
		iret = CardPBOCInitForLoad(AID, App, AppLen, MoneyType);
		if (iret != OK) return 5;
		
		CardPBOCReadIcTLV1(App, AppLen, DE55Data);
		// The reported DE55 length is always 106, whatever the TLV read wrote.
		Movement_DE55Data[0] = 106 ;
		DE5F34Data[0] = PBOC_5F34[0];
		CopyArray(DE5F24Data, 0, PBOC_5F24, 0, 3);
		M100_CpuCardPowerOff();
		return OK;
	}
	/**
	 * Type A version of the same read without 5F34/5F24. Every failing step returns that step's
	 * own code unchanged. DE55Data must hold at least 108 bytes.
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
		// The reported DE55 length is always 108, whatever the TLV read wrote.
		Movement_DE55Data[0] = 108 ;
		return OK;
	}
	/**
	 * Maps reader status bytes (positive) and local codes (negative) to text. Only language 0
	 * gives Chinese; any other value gives English. An unknown code gives "" in Chinese but
	 * "Undefine Error Code" in English.
	 */
	public synchronized String ErrorCode(int ErrCode,int language)
	{
		String str="";
		if(language==0)	//language=0 Chinese
		{
			// -998 and -999 give an empty string on purpose, the same as an unknown code.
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
	public static String HexToStr(byte b)
	{
		// The mask stops sign extension, so byte -1 gives "FF" and not "FFFFFFFF".
		String sTmp = Integer.toHexString(b & 0xFF);
		// Pads to two digits, so 0x0A gives "0A".
		if (sTmp.length() == 1) sTmp = "0" + sTmp;
		return sTmp.toUpperCase();
	}
	/**
	 * Formats the first llen bytes as uppercase hex, each followed by a space, including the last.
	 * For example {0x1F, (byte)0xA0} with llen 2 gives "1F A0 ". llen 0 gives "". llen must not
	 * exceed ba.length.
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
	/**
	 * Class-wide state shared by all instances. MeoneyType is overwritten with MoneyType at the
	 * start of each read.
	 */
	static byte MeoneyType=0;
	private static int UserTime = 88;
	static int Track_2length;
	static byte[] Track_2Data = new byte[100];
	static byte[] PBOC_5F34 = new byte[10];
	static byte[] PBOC_5F24 = new byte[10];
}
