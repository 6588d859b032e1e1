package M100_Package;

/**
 * Each method builds one command frame (STX, LenH, LenL, CMD, parameters, 0x03, then a check
 * byte), sends it and reads one reply. Reply byte [3] is 'P' on success, and [4] echoes CMD.
 * Results come back through one-element arrays.
 */
class M100_Serial_old
{
	static byte STX = 0x02;
	static int OK = 0;
	static int ERR = (-1);
	/**
	 * Bad_Parameter lies outside -128..127, so it can never be confused with a device status byte,
	 * which callers get sign-extended.
	 */
	static int Bad_Parameter = (-200); 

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
}
