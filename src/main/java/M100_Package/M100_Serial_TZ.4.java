package M100_Package;

/**
 * Every command frame is STX, a two-byte big-endian length of the bytes before ETX, command byte,
 * parameter byte, optional data, ETX 0x03, then the CalXOR byte. The methods are synchronized, so
 * on one instance a SendData and its CommandEX reply never interleave with another command.
 */
public class M100_Serial_TZ {
	
	/**
	 * These are the library's own codes. A negative device reply returns its code byte from offset
	 * 6 unchanged instead.
	 */
	static int ERR = -1;

	static int OK = 0;

	static int Bad_Parameter = -200;

	static byte STX = 0x02;

	public synchronized int M100_GetIdCardNo( String[] IDCardNo){
		byte[] bRcvData = new byte[300];
		byte [] IdCardNo = new byte[4];
		int [] iRecDataLen = new int[2];
		
		byte[] bSendData = new byte[8];
		bSendData[0] = STX;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x48;			
		bSendData[4] = 0x30;
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,6);
		SendData(bSendData,7);
	 	
    String data = "";
        long result = 0;
        int rc = CommandEX(bRcvData,iRecDataLen);
		
		// Every command checks the reply in this order. First the transport result, then offset 4
		// must echo the command byte sent. A 0x50 at offset 3 marks a positive reply; any other
		// reply returns its code byte.
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		// A 0x4E reply with a zero code byte is mapped to Bad_Parameter, because returning that
		// zero would read as OK.
		if((bRcvData[3] == 0x4E) && (bRcvData[6] == 0x00))
		    return Bad_Parameter;
		if(bRcvData[3] !=  0x50)
			return bRcvData[6];
		
        CopyArray(IdCardNo,0,bRcvData,6,4);
        
        // 4-byte big-endian card number, read as unsigned
         for (int i = 0; i < 4; i++) {
		            if (IdCardNo[i]<0)
		               result = result * 256 + (256 + IdCardNo[i]);
		            else
		               result = result * 256 + IdCardNo[i];
		        }
        // For example, bytes 00 12 D6 87 give 1234567, which is padded below to "0001234567".
        data = data + result;
        
        // left-pad to 10 digits
        if (data.length() <= 10) {
                 String tmp = data;
                 for (int i = 0; i < 10 - data.length(); i++) tmp = "0"+tmp;
                 data = tmp;
             }
             else {
                 data = result+"";
             }
        
        // The caller's string is set only on success; every error path returns before this line.
        IDCardNo[0] = data;
		
		return OK;
   }

   
	public synchronized int M100_IcCardPowerOn()
	{	//IC power on
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x45;
		bSendData[4] = 0x30;
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData( bSendData, 7);
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
		return OK;
	}

	public synchronized int M100_IcCardPowerOff()
	{	//IC power off
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x45;			//IC ctrl
		bSendData[4] = 0x31;			//Power off
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData( bSendData , 7);
		int rc = CommandEX(bRcvData, iRecDataLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
		return OK;
	}

	public synchronized int M100_CpuCardColdReset(byte[] ResetData_Stat,byte[] ResetData,byte[] ResetData_Len)
	{
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x39;			//cardtype	
		bSendData[4] = 0x30;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		// Offset 6 counts the status byte at 7 plus the reset bytes from 8, hence the -1. The copy
		// must fit both the 92 bytes after offset 8 and the caller's ResetData.
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0]=bRcvData[7];
		ResetData_Len[0]=(byte)(bRcvData[6]-1);
		CopyArray(ResetData,0,bRcvData,8,bRcvData[6]-1);
		return OK;
	}

	public synchronized int M100_CpuCardPowerOff()
	{
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x39;			//cardtype	
		bSendData[4] = 0x31;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		return OK;
	}

	public synchronized int M100_CpuCardWarmReset(byte VCC_Type, byte[] ResetData_Stat,
 byte[] ResetData, byte[] ResetData_Len)
 {
		byte[] bSendData = new byte[8];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		// Only 0x30 to 0x32 are accepted as the voltage selector, and anything else fails before
		// the reader is contacted. The extra byte is why the length field is 3.
		if ((VCC_Type > 0x32) || (VCC_Type < 0x30))
			return ERR; 
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 3;
		bSendData[3] = 0x39;			//cardtype	
		bSendData[4] = 0x32;			//CardReg
		bSendData[5] = VCC_Type;			
		bSendData[6] = 3;
		bSendData[7] = CalXOR(bSendData,8);
		SendData(bSendData , 8);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0] = bRcvData[7];
		ResetData_Len[0]=(byte)(bRcvData[6]-1);
		CopyArray(ResetData,0,bRcvData,8,bRcvData[6]-1);
		return OK;
 }

	public synchronized int M100_CPUT0APDU(int iSendLen, byte SendAPDU_Data[], byte RecvAPDU_Data[],int[] iRecDataLen)
	{
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		// The length counts command, parameter, the two APDU length bytes and the APDU. For
		// example, a 20-byte APDU gives 0x00 0x18 and a 29-byte frame. With the 300-byte buffer,
		// iSendLen must not exceed 291.
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)57;			//cardtype	
		temp[4] = (byte)0x33;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp,7,SendAPDU_Data,0,iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData( temp ,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData, iRcvLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6]<0)&&(bRcvData[7]>=0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		{	
			// Each branch equals (b6 & 0xFF) * 256 + (b7 & 0xFF). For example, 0x00 0x90 gives 0 -
			// 112 + 256 = 144.
			if((bRcvData[6]<0)||(bRcvData[7]>=0))
			{
				if((bRcvData[6]<0)&&(bRcvData[7]<0))
					iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
				else
					iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
			}
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		}		
		// Reply data starts at offset 8, so at most 292 bytes are available; the length must also
		// fit the caller's buffer.
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		for(int i=0;i<iRecDataLen[0];i++)
			RecvAPDU_Data[i]=bRcvData[i+8];	
		
		return OK;
	}

	public synchronized int M100_CPUT1APDU(int iSendLen, byte SendAPDU_Data[], byte RecvAPDU_Data[],int[] iRecDataLen)
	{
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		// The framing is identical to M100_CPUT0APDU; only the parameter byte differs.
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)57;			//cardtype	
		temp[4] = (byte)0x34;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp, 7, SendAPDU_Data, 0, iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData( temp ,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData, iRcvLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6]<0)&&(bRcvData[7]>=0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		{	
			if((bRcvData[6]<0)||(bRcvData[7]>=0))
			{
				if((bRcvData[6]<0)&&(bRcvData[7]<0))
					iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
				else
					iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
			}
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		}		
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		CopyArray(RecvAPDU_Data,0,bRcvData,8,iRecDataLen[0]);
		
		return OK;
		
	}

	/**
	 * This cold-resets the card, then uses the reported card state to send every APDU through
	 * either M100_CPUT0APDU or M100_CPUT1APDU. The result is record 7 of EF05, '&', record 1 of
	 * EF06, '&', record 2 of EF06.
	 */
	public synchronized int M100_ReadInfoPOP(byte[] infoRet, int[] inforetlen)
	{
		int[] len1 = new int[2];
		int[] len2 = new int[2];
		int[] len3 = new int[2];
		int[] len4 = new int[2];
		int rc;
		byte[] cardState = new byte[2];
		byte[] atrLen = new byte[2];
		byte[] atr = new byte[255];

		byte[] apduDataout = new byte[255];
		byte[] apduDatain = new byte[20];

		rc = M100_CpuCardColdReset(cardState,atr,atrLen);
		if(rc!=OK)
			return rc;
		// select application by name
		apduDatain[0]=0x00;
		// Lc 0x0F covers the 15 name bytes at 5 to 19. That makes 20 bytes, exactly filling
		// apduDatain and matching the iSendLen of 20 below.
		apduDatain[1]=(byte)0xA4;		
		apduDatain[2]=0x04;
		apduDatain[3]=0x00;
		apduDatain[4]=0x0F;
		apduDatain[5]=0x73;
		apduDatain[6]=0x78;
		apduDatain[7]=0x31;
		apduDatain[8]=0x2E;
		apduDatain[9]=0x73;
		apduDatain[10]=0x68;
		apduDatain[11]=0x2E;
		apduDatain[12]=(byte)0xC9;
		apduDatain[13]=(byte)0xE7;
		apduDatain[14]=(byte)0xBB;
		apduDatain[15]=(byte)0xE1;
		apduDatain[16]=(byte)0xB1;
		apduDatain[17]=(byte)0xA3;
		apduDatain[18]=(byte)0xD5;
		apduDatain[19]=(byte)0xCF;		
		// Only 0x30 and 0x31 are handled. Any other state skips all reads, leaves infoRet and
		// inforetlen unset, and still moves the card and returns OK.
		switch(cardState[0])
		{
			case 0x30:
				rc = M100_CPUT0APDU(20,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;
				InitArray(apduDataout);
				InitArray(apduDatain);
				// select file EF05
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x05;
								
				rc = M100_CPUT0APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;
				// read record 7
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				// P2 0x04 reads record number P1 of the currently selected file, so each read must
				// follow its select.
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x07;
				apduDatain[3]=0x04;
				apduDatain[4]=0x0B;
				rc = M100_CPUT0APDU(5,apduDatain,apduDataout,len2);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,0,apduDataout,0,len2[0]);				
				// The separator goes right after the data. If the reads return 11, 20 and 32
				// bytes, the '&' marks land at 11 and 32 and record 2 starts at 33.
				infoRet[len2[0]]='&';
				// select file EF06
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x06;
								
				rc = M100_CPUT0APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;				
				// read record 1
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x01;
				apduDatain[3]=0x04;
				apduDatain[4]=0x14;
				rc = M100_CPUT0APDU(5,apduDatain,apduDataout,len3);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+1,apduDataout,0,len3[0]);
				infoRet[len2[0]+len3[0]+1]='&';
				// read record 2
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x02;
				apduDatain[3]=0x04;
				apduDatain[4]=0x20;
				rc = M100_CPUT0APDU(5,apduDatain,apduDataout,len4);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+len3[0]+2,apduDataout,0,len4[0]);			
				// The total is the three data lengths plus two separators, 65 in that example.
				// infoRet must be at least this long; nothing checks it.
				inforetlen[0]=len2[0]+len3[0]+len4[0]+2;
				break;
			case 0x31:
				// The same sequence as the 0x30 case, sent through M100_CPUT1APDU.
				rc = M100_CPUT1APDU(20,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;				
				// select file EF05
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x05;
								
				rc = M100_CPUT1APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;
				// read record 7
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x07;
				apduDatain[3]=0x04;
				apduDatain[4]=0x0B;
				rc = M100_CPUT1APDU(5,apduDatain,apduDataout,len2);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,0,apduDataout,0,len2[0]);			
				infoRet[len2[0]]='&';
				// select file EF06
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xA4;		
				apduDatain[2]=0x00;
				apduDatain[3]=0x00;
				apduDatain[4]=0x02;
				apduDatain[5]=(byte)0xEF;
				apduDatain[6]=0x06;
								
				rc = M100_CPUT1APDU(7,apduDatain,apduDataout,len1);
				if(rc!=OK)
					return rc;				
				// read record 1
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x01;
				apduDatain[3]=0x04;
				apduDatain[4]=0x14;
				rc = M100_CPUT1APDU(5,apduDatain,apduDataout,len3);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+1,apduDataout,0,len3[0]);				
				infoRet[len2[0]+len3[0]+1]='&';
				// read record 2
				InitArray(apduDataout);
				InitArray(apduDatain);
				apduDatain[0]=0x00;
				apduDatain[1]=(byte)0xB2;		
				apduDatain[2]=0x02;
				apduDatain[3]=0x04;
				apduDatain[4]=0x20;
				rc = M100_CPUT1APDU(5,apduDatain,apduDataout,len4);
				if(rc!=OK)
					return rc;
				CopyArray(infoRet,len2[0]+len3[0]+2,apduDataout,0,len4[0]);			
				inforetlen[0]=len2[0]+len3[0]+len4[0]+2;
				break;				
		}	
		// The card is moved only after every read succeeded; any earlier failure returns with the
		// card left in place.
		rc=M100_MoveCard((byte)'4');
		if(rc!=OK)
			return rc;
		return OK;
	}
	
	
	public synchronized int M100_SimColdReset(byte[] ResetData_Stat, byte[] ResetData,
 int[] ResetData_Len)
 {
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x30;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
		
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0] = bRcvData[7];
		ResetData_Len[0]=(bRcvData[6]-1);
		CopyArray(ResetData,0,bRcvData,8,bRcvData[6]-1);
		return OK;
}

	public synchronized int M100_SimCardPowerOff()
	{
		{
		byte[] bSendData = new byte[7];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 2;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x31;			//CardReg
		bSendData[5] = 3;
		bSendData[6] = CalXOR(bSendData,7);
		SendData(bSendData,7);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		return OK;
}
	}

	public synchronized int M100_SimWarmReset(byte VCC_Type, byte[] ResetData_Stat,
 byte[] ResetData, int[] ResetData_Len)
 {
		byte[] bSendData = new byte[8];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		// This uses the same 0x30 to 0x32 selector rule as M100_CpuCardWarmReset.
		if ((VCC_Type > 0x32) || (VCC_Type < 0x30))
			return ERR; 
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 3;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x32;			//CardReg
		bSendData[5] = VCC_Type;
		
		bSendData[6] = 3;
		bSendData[7] = CalXOR(bSendData,8);
		SendData(bSendData,8);
	 	
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		if (bRcvData[6]-1 > bRcvData.length - 8 || bRcvData[6]-1 > ResetData.length)
			return ERR;
		ResetData_Stat[0] = bRcvData[7];
		ResetData_Len[0]=(bRcvData[6]-1);
		CopyArray(ResetData, 0, bRcvData, 8, bRcvData[6]-1);
		return OK;
}
	public synchronized int M100_SimT0APDU(int iSendLen, byte[] SendAPDU_Data,
 byte[] RecvAPDU_Data, int[] iRecDataLen)
 {
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)58;			//cardtype	
		temp[4] = (byte)51;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp,7,SendAPDU_Data,0,iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData(temp,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData, iRcvLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6] < 0)&&(bRcvData[7] >= 0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		if((bRcvData[6] < 0)||(bRcvData[7] >= 0))
		{
			if((bRcvData[6] < 0)&&(bRcvData[7] < 0))
				iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
		}
		else					
			iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		CopyArray(RecvAPDU_Data,0,bRcvData,8,iRecDataLen[0]);
		
		return OK;
	}
	public synchronized int M100_SimT1APDU(int iSendLen, byte[] SendAPDU_Data,
 byte[] RecvAPDU_Data, int[] iRecDataLen)
 {
		byte temp[] = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRcvLen = new int[2];
		temp[0] = 2;
		temp[1] = (byte)((iSendLen+4)/256);
		temp[2] = (byte)((iSendLen+4)%256);		
		temp[3] = (byte)58;			//cardtype	
		temp[4] = (byte)52;			//CardReg
		temp[5] = (byte)(iSendLen/256);		
		temp[6] = (byte)(iSendLen%256);		
		CopyArray(temp,7,SendAPDU_Data,0,iSendLen);
		int xx = iSendLen+7;
		temp[xx] = 3;
		temp[xx+1] = CalXOR(temp,9+iSendLen);
		SendData(temp,9+iSendLen);
	 	
		int rc = CommandEX(bRcvData,iRcvLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != temp[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];

		// response length: two bytes, read as unsigned
		if((bRcvData[6]<0)&&(bRcvData[7]>=0))
			iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7];
		else
		{	
			if((bRcvData[6]<0)||(bRcvData[7]>=0))
			{
				if((bRcvData[6]<0)&&(bRcvData[7]<0))
					iRecDataLen[0]=(bRcvData[6]+256)*256+bRcvData[7]+256;
				else
					iRecDataLen[0]=bRcvData[6]*256+bRcvData[7];
			}
			else
				iRecDataLen[0]=bRcvData[6]*256+bRcvData[7]+256;
		}		
				
		if (iRecDataLen[0] > bRcvData.length - 8 || iRecDataLen[0] > RecvAPDU_Data.length)
			return ERR;
		CopyArray(RecvAPDU_Data,0,bRcvData,8,iRecDataLen[0]);
		
		return OK;
	}
	
	public synchronized int M100_SimSelect(byte SAMBPS)
	{
		byte[] bSendData = new byte[8];
		byte[] bRcvData = new byte[100];
		int [] iRecDataLen = new int[2];
		
		bSendData[0] = 2;
		bSendData[1] = 0;
		bSendData[2] = 3;
		bSendData[3] = 0x3A;			//cardtype	
		bSendData[4] = 0x35;			//CardReg
		// SAMBPS is sent unchecked as the single parameter byte.
		bSendData[5] = SAMBPS;
		
		bSendData[6] = 3;
		bSendData[7] = CalXOR(bSendData,8);
		SendData(bSendData,8);
		
		int rc = CommandEX(bRcvData, iRecDataLen);
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
		return OK;
	}


	public synchronized int M100_AT24CXXRead(byte T,int offset,byte len,byte[] readdata)
	{
		byte[] bSendData = new byte[300];
		byte[] bRcvData = new byte[300];
		int [] iRecDataLen = new int[2];
			
		bSendData[0] = 2;
		bSendData[1] = 0;
		// The length 6 covers command, parameter, T, len and the two offset bytes.
		bSendData[2] = 6;
		bSendData[3] = 62;			//cardtype	
		bSendData[4] = 48;			//CardReg
		bSendData[5] = T;
		bSendData[6] = len;
		// The offset is sent big-endian; for example, 300 gives 0x01 0x2C.
		bSendData[7] = (byte)(offset/256);
		bSendData[8] = (byte)(offset%256);
		
		bSendData[9] = 3;
		bSendData[10]= CalXOR(bSendData,10);
		SendData( bSendData, 11);
		
		int rc = CommandEX(bRcvData,iRecDataLen);
		
		if(rc!=OK)
			return rc;
		if (bRcvData[4] != bSendData[3])
			return ERR;
		if (bRcvData[3] != 0x50)
			return bRcvData[6];
	
		// len is a signed byte, so counts 128 to 255 arrive negative. For example, 200 is stored
		// as -56, and -56 + 256 = 200. Data starts at offset 6, and readdata must hold the full
		// count.
		if(len>=0)
			CopyArray(readdata, 0, bRcvData, 6, len);
	  else
	  	CopyArray(readdata, 0, bRcvData, 6, len+256);
		return OK;
	
}

}
