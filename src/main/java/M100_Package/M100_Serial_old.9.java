package M100_Package;

/**
 * Every step keeps its results in static fields. The steps of one card session must run in order
 * (options, records, generate AC, field 55), and two sessions must not overlap.
 */
class M100_Serial_old 
{
	
	static int TAG_RESPONSE_TEMPLATE_1 = 0x80;
	static int TAG_ATC = 0x9F36;//应用交易计数器
	/**
	 * Length of the issuer data after the 11 fixed bytes of the GENERATE AC template. It is set by
	 * the InitForLoad methods and read by both ReadIcTLV methods.
	 */
	static int len10;
	/**
	 * Only the first 4 bytes are used; they become tag 9F37 in field 55.
	 */
	static byte[] RandData=new byte[100];	//随机数(IC卡)	
	static byte[] timearray=new byte[20];//时间
	static int OK = 0;
	static byte[] CDOL1_Data=new byte[100];//缓存CDOL1 
	static int CDOLlength;
	static int Track_2length;
	static byte MeoneyType; //金额类型
	static byte[] Track_2Data=new byte[100];    //2磁数据
	static byte[] AIP=new byte[4];
	static byte[] Data_7C=new byte[2];
	static byte[] PBOC_5F34 = new byte[10];	//应用主账号序列号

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
		
		// 108 equals len10 + 89, the length CardPBOCReadIcTLV writes, only when the issuer data is
		// 19 bytes long.
		_55FieldLen[0]=108; //55域长度
		_5F34Field[0]=PBOC_5F34[0];
		
		M100_CpuCardPowerOff();
		return OK;
	}

}
