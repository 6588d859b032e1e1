package M100_Package;

public class M100_Serial_TZ {

	static int OK = 0;
	static byte MeoneyType;

	/**
	 * Static, so the count is shared by every instance. Nothing in this class resets it.
	 */
	static private int UserTime = 88;

	static byte[]  Track_2Data   = new byte[100];
	static int     Track_2length;

	static byte[] PBOC_5F34 = new byte[10];   //卡序列号
	static byte[] PBOC_5F24 = new byte[10];      //过期日期

	////////////////////////////////////////////////////////////////////////////
	// 返回结果:
	//		返回数据类型: int
	//       OK : 成功
	// 		其他 : 各步骤错误码,具体含义参见错误码定义
	/////////////////////////////////////////////////////////////////////////////////
	public synchronized int M100_PBOCGet55FieldData_JD(byte MoneyType, byte[] _55Data, int[] _55DataLen, byte[] TLVData, int[] TLVLen,byte[] PBOC_5F34_TZ,byte[] PBOC_5F24_TZ) {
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

		// Each call counts the shared budget down before doing anything. Starting from 88, calls 1
		// to 88 run in full, and from call 89 on the method returns OK without touching any output
		// array.
		if ((--UserTime) < 0) {
			// 使用次数已用完
			return OK;
		}

		// Static and shared across instances. The synchronized methods lock only their own
		// instance, so calls on two instances can both write this field.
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
			// From here on this variant returns the step number (1 to 5) instead of the callee's
			// code. The caller learns which step failed but not why.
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

		// The field-55 output is the static Track_2Data as it stands after the read step. _55Data
		// must hold at least Track_2length bytes.
		CopyArray(_55Data, 0, Track_2Data, 0, Track_2length);
		_55DataLen[0] = Track_2length;

		// PXBData, DO9F38 and ATR are reused for the load step, so they are reset first.
		InitArray(PXBData);
		InitArray(DO9F38);
		InitArray(ATR);

		if (CardPBOCInitForLoad(PXBData, DO9F38, ATR, MoneyType) != OK) {

			return 5;
		}

		CardPBOCReadIcTLV1(DO9F38, ATR, TLVData);
		// The length is fixed at 106 whatever CardPBOCReadIcTLV1 wrote, and that call's result is
		// not checked. TLVData must hold at least 106 bytes.
		TLVLen[0] = 106;
		// Only the first byte of 5F34 and three bytes of 5F24 are passed out. The caller's arrays
		// need at least 1 and 3 bytes.
		PBOC_5F34_TZ[0] = PBOC_5F34[0];
		CopyArray(PBOC_5F24_TZ, 0, PBOC_5F24, 0, 3);
		// Power-off is reached only on the success path.
		M100_CpuCardPowerOff();

		return OK;
	}

	/**
	 * Contactless counterpart of the method above. It powers on instead of cold reset, has no ACR
	 * check and no use budget, and passes each callee's error code through. It gives no 5F34/5F24
	 * output and does not power off at the end.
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
		// The length is fixed at 108 and the CardPBOCReadIcTLV result is not checked. TLVData must
		// hold at least 108 bytes.
		TLVLen[0] = 108;

		return OK;
	}

	/*-------------------------------------------------------------------------*
	 *	错误码说明		
	 *                                                                         *
	 *-------------------------------------------------------------------------*/
	public synchronized String ErrorCode(int ErrNo,int EnglishFlag)
	{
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

			// -998 and -999 map to an empty message, the same as an unknown code.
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

	public static String HexToStr(byte mybyte)
	{
		String out  = "";
		// The mask keeps the value in 0..255. Without it a negative byte would print as eight
		// digits, e.g. (byte)0xFF as "ffffffff".
		out = Integer.toHexString(0xFF&mybyte);
		// Pads to two digits, e.g. 0x0A gives "0A", never "A".
		out = out.length() == 1 ? "0" + out : out;
		out = out.toUpperCase();
		return out;

	}

	/**
	 * Formats the first len bytes as two uppercase hex digits, each followed by a space. For
	 * example {0x01, 0xAB} with len 2 gives "01 AB ", and len 0 gives "". len must not exceed
	 * src.length.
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
