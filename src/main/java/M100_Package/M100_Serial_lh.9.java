package M100_Package;

/**
 * Runs the card steps behind the field-55 block: reset, selection, GET PROCESSING OPTIONS, record
 * reads, GENERATE AC, then TLV assembly. Results pass from step to step through static fields.
 */
public class M100_Serial_lh {

//--------------------------------------------------------------------------------------
	    static int OK;

	    static int TAG_ATC = 0x9F36,
	    TAG_RESPONSE_TEMPLATE_1 = 0x80;
//--------------------------------------------------------------------------------------
		static byte[] timearray = new byte[20];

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

		  // The command is 5 header bytes, tag 0x83, a length byte, the data and Le. For example,
		  // 10 data bytes give Lc 12 and an 18-byte command, hence the p3[0] + 8 bound.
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

			   // GET RESPONSE asks for SW2 bytes. Its reply overwrites apduResp and p2, so the
			   // checks below see only this second reply.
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

		  // Java bytes are signed, so SW1 0x90 reads as -112 and adding 256 gives 0x90. The reply
		  // must end in 90 00, otherwise the method returns -1.
		  if(!( (apduResp[p2[0]-2] + 256 == 0x90) && (apduResp[p2[0]-1] == 0x00) ))
				return -1;

		  // Bytes 2-3 follow tag 80 and a one-byte length, so they are the first two value bytes.
		  // This holds only while that length fits in one byte.
		  CopyArray( AIP,  0,  apduResp,  2,  2);

		  InitArray( eeDataO);
		  if( (ErrId = PBOC_GET_Tip( apduResp, p2[0], TAG_RESPONSE_TEMPLATE_1, eeDataO, p3)) != OK) 
			{

			 return ErrId;
			}

		  // A value shorter than 2 bytes is rejected so that p3[0]-2 is never negative.
		  if( p3[0] < 2 || p3[0] > eeDataO.length )
				return -1;

		  // The first two value bytes go to Data_7C and the rest go to PDOL2_Data.
		  // M100_PBOCGet55FieldData passes PDOL2_Data to CardPBOCReadAppData, which reads it as
		  // 4-byte entries.
		  CopyArray( Data_7C,  0,  eeDataO,  0, 2);
		  CopyArray( PDOL2_Data,  0,  eeDataO,  2, p3[0]-2);

		  PDOL2_Len[0] = p3[0]-2;

		  return OK;
		}
		
		
		
//--------------------------------------------------------------------------------------		
		
		
		
		synchronized int  TypeACardPBOCGetProOption( byte[] asciibuffer, int asciilen,  byte[] PDOL2_Data, int[] PDOL2_Len)
		{
		   // Same steps as CardPBOCGetProOption, sent through M100_CPUAPDU with first argument 0
		   // and a 2-byte uid buffer.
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
//--------------------------------------------------------------------------------------
		
		
		
		static byte[] RandData =new byte[100];

		synchronized int  CardPBOCReadAppData( byte[] asciiDddData,  int asciiilen)
		{
		  int i, ErrId;
		  int count;
		  byte[] apduResp=new byte[200];
		  byte[] buf=new byte[50];


		  // Bytes that do not fill a whole entry are ignored. For example, 10 bytes give 2
		  // entries, and 0-3 bytes give none.
		  count=asciiilen/4;

		  //每个AFL条目4字节
		  for( i = 0;i < count; i++)
		  {
			CopyArray( buf,  0,  asciiDddData,  4*i, 4);
			if( (ErrId = ReadAFLRecordFile( buf)) != OK) 
			  return ErrId; //返回错误代码
		  }


		  // The first 4 bytes of RandData later become tag 9F37 in CardPBOCReadIcTLV, so this step
		  // must run before that one.
		  ErrId = randomdata(4,  RandData);
		  ErrId = GetCardData(TAG_ATC, apduResp);

		  return OK; //成功返回
		}
//--------------------------------------------------------------------------------------
		
		
		
		synchronized int  TypeACardPBOCReadAppData( byte[] asciiDddData,  int asciiilen)
		{
		  // Same steps as CardPBOCReadAppData, using TypeAReadAFLRecordFile and TypeAGetCardData.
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
		  // If no 0x57 byte is found, i equals rez[0] and nothing is copied, so ACTD_Data keeps
		  // its prior value.
		  if(i+4<=rez[0])
		  {
			// The copy skips the tag and one length byte and drops the two status bytes. For
			// example, rez[0] = 24 with 0x57 at index 2 copies 18 bytes from index 4. The scan
			// stops at the first byte equal to 0x57 wherever it sits.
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
		  // Same steps as CardPBOCGetTrack2Data, sent through M100_CPUAPDU with first argument 0.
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
//--------------------------------------------------------------------------------------		
		
		
		
		static byte[] CDOL1_Data =new byte[100];
		static int    CDOLlength;
		static byte MeoneyType;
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

		   // Lc is the raw CDOL1 data length with no tag wrapper, so the command is p3[0] + 5
		   // bytes with no Le byte.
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

		   // Bytes up to index 19 of the reply are read below, so a reply shorter than 20 bytes is
		   // refused.
		   if( p2[0] < 20 )
			  return -1;

			CopyArray( temp, 0, apduResp, 5, 8);
			CopyArray( temp2, 0, apduResp, 2, 1);

		   // The first 29 bytes sent in GENERATE AC become ICCardData, so the offsets
		   // CardPBOCReadIcTLV reads follow the CDOL1 data order. A shorter command leaves the
		   // tail zero because buf is newly allocated.
		   CopyArray( ICCardData, 0, buf, 5, 29);
		   ICCardData[ 29] = (byte)0x7c;                   //标签
		   ICCardData[ 30] = (byte)0x00;                   //长度
		   CopyArray( ICCardData, 31, apduResp, 3, 2);

		   CopyArray( ICCardData, 33, apduResp, 16, 4);

	   ErrId = PBOC_GET_Tip( apduResp, p2[0], TAG_RESPONSE_TEMPLATE_1, Track_2Data, p3);
	   // len10 is the tag-80 value length minus 11 fixed bytes: 1 at offset 0, 2 at offsets 1-2
	   // and 8 at offsets 3-10, as CardPBOCReadIcTLV reads them. For example, a 43-byte value
	   // gives len10 = 32. It is set before the error check and read later by CardPBOCReadIcTLV.
	   len10=p3[0]-11;
	   if( ErrId != OK) 
	   {
		return ErrId;
	   }
	   // Track_2Data here is the parameter, which hides the static field of the same name. With a
	   // 100-byte buffer this caps len10 at 89.
	   if( len10 < 0 || 11 + len10 > Track_2Data.length )
	   {
		return -1;
	   }
	   return OK;
}  
//---------------------------------------------
		   static int len10;

		   /**
		    * Builds the field-55 TLV block at fixed offsets from the Track_2Data layout written by
		    * CardPBOCInitForLoad: [0] goes to 9F27, [1..2] to 9F36, [3..10] to 9F26 and
		    * [11..10+len10] to 9F10. Every offset after 9F10 shifts by len10.
		    */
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
	   // Tag 9A takes the first 3 bytes of the static timearray as they stand at call time.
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
	   // Only one length byte is written for 9F10. After the check in CardPBOCInitForLoad len10 is
	   // at most 89, so it stays below 0x80.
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
	   // 2*16+10 is 0x2A, giving tag 5F2A.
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

	   // Same inputs as CardPBOCReadIcTLV but with a different item order, ending with 9B instead
	   // of 9F34. It writes 87 + len10 bytes.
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
		
		
		static byte[] Track_2Data = new byte[ 100]; 
		/**
		 * AIP, Data_7C, RandData and len10 are static and carry results between steps, so the
		 * steps must run in the order M100_PBOCGet55FieldData uses.
		 */
		static byte[] AIP = new byte[ 4]; //保存必须数据AIP
		static byte[] Data_7C = new byte[ 2]; //保存必须数据
		static int     Track_2length;
		static byte[] PBOC_5F34 = new byte[ 10]; 
		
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

  // Any first reset status byte other than 0x30 ends with -1 before selection.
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
  // k is reused here: after this call it holds the byte count placed in DDDBuffer.
  if( CardPBOCGetProOption( buf6, k5[ 0], DDDBuffer, k) != OK)
  {
	return 3;
  }

  if( CardPBOCReadAppData( DDDBuffer, k[ 0]) != OK)
  {
	return 4;
  }

  // Copies Track_2length bytes of the static Track_2Data to the caller. In later methods the
  // parameter of that name refers to tlvBuffer2, not this field.
  CopyArray( track, 0, Track_2Data, 0, Track_2length);
  trackLen[ 0] = Track_2length;

  InitArray( aidBuffer);
  InitArray( tlvBuffer1);
  InitArray( tlvBuffer2);

  // tlvBuffer1 receives ICCardData and tlvBuffer2 receives the tag-80 value from GENERATE AC. Both
  // feed CardPBOCReadIcTLV.
  if( CardPBOCInitForLoad( aidBuffer, tlvBuffer1, tlvBuffer2, moneyType) != OK)
  {
	return 5;
  }

  CardPBOCReadIcTLV( tlvBuffer1, tlvBuffer2, iCCardData55);
  // CardPBOCReadIcTLV writes 89 + len10 bytes, so 108 equals its output length when len10 is 19.
  iCCardData55Len[ 0] = 108;
  FLD5F34[ 0] = PBOC_5F34[ 0];

  //-结束交易
  M100_CpuCardPowerOff();

  return OK;
	}
	
	
}
