package M100_Package;

import android.text.format.Time;

/**
 * Card-reader command set over a byte frame: STX 2, two-byte big-endian length, command letter,
 * command code, payload, ETX 3, then the CalXOR byte. The length counts the letter, the code and
 * the payload, so a frame is always length+5 bytes. Each method is synchronized because it sends
 * and then reads one reply, and interleaved calls would mix up replies.
 */
public class M100_20190301{	

    //////////////////////////AT88SC1608/////////////////////////////

	public synchronized int M100_AT88SC1608ReadFUSE(byte[] pbFUSE0,byte[] pbFUSE1,byte[] pbFUSE2)
	{

		// Replies are read as: [3] is 'P' on success, [4] echoes the command letter, and [6] is
		// either an error status or the first data byte.
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='B';
		bSendBuf[4]=0x34;
		bSendBuf[5]=3;
		// The XOR covers the whole frame length passed to CalXOR, so it must be computed after
		// every other byte is set.
		bSendBuf[6]=CalXOR(bSendBuf,7);
		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		// Checks run in order: transport result, then the echoed letter, then success. A failure
		// status in [6] is returned to the caller as it stands.
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// Each output array needs at least one element. The three fuse bytes arrive at
					// offsets 6, 7 and 8.
					pbFUSE0[0]=bRcvBuf[6];
					pbFUSE1[0]=bRcvBuf[7];
					pbFUSE2[0]=bRcvBuf[8];
				}
			}
		}
		return OK;
	}
	public synchronized int M100_AT88SC1608WriteFUSE()
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='B';
		bSendBuf[4]=0x35;
		bSendBuf[5]=3;
		bSendBuf[6]=CalXOR(bSendBuf,7);
		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	public synchronized int M100_AT88SC1608InitAuth(byte[] pbKEY)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[15];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		// The length is 10: the letter and code plus the 8 key bytes copied from pbKEY, which must
		// hold at least 8.
		bSendBuf[2]=10;
		bSendBuf[3]='B';
		bSendBuf[4]=0x36;
		CopyArray(bSendBuf,5,pbKEY,0,8);
		bSendBuf[13]=3;
		bSendBuf[14]=CalXOR(bSendBuf,15);

		//Send command
		SendData(bSendBuf,15);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] pbKEY)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[15];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=10;
		bSendBuf[3]='B';
		bSendBuf[4]=0x37;	
		CopyArray(bSendBuf,5,pbKEY,0,8);
		bSendBuf[13]=3;		
		bSendBuf[14]=CalXOR(bSendBuf,15);

		//Send command
		SendData(bSendBuf,15);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	public synchronized int M100_AT88SC1608WritePWD(byte bPWDNO,byte[] pbPWD)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[11];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		// The length is 6: the letter and code, the password number, and 3 password bytes.
		bSendBuf[2]=6;
		bSendBuf[3]='B';
		bSendBuf[4]=0x38;		
		bSendBuf[5]=bPWDNO;
		CopyArray(bSendBuf,6,pbPWD,0,3);
		
		bSendBuf[9]=3;		
		bSendBuf[10]=CalXOR(bSendBuf,11);

		//Send command
		SendData(bSendBuf,11);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	/////////////////////////SLE4442//////////////////////////////

	public synchronized int M100_SLE4442Reset()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='C';
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	public synchronized int M100_SLE4442VerifyPWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		// The SLE4442 password is 3 bytes, so the length is 2+3=5.
		bSendBuf[2]=5;
		bSendBuf[3]='C';
		bSendBuf[4]=0x31;			
		CopyArray(bSendBuf,5,pbPWD,0,3);		
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//Send command
		SendData(bSendBuf,10);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	public synchronized int M100_SLE4442Read(byte bAddr,byte bLen,byte[] pbRecvBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[9];
		byte[] bRcvBuf=new byte[300];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=4;
		bSendBuf[3]='C';
		bSendBuf[4]=0x32;		
		bSendBuf[5]=bAddr;
		bSendBuf[6]=bLen;
		bSendBuf[7]=3;		
		bSendBuf[8]=CalXOR(bSendBuf,9);

		//Send command
		SendData(bSendBuf,9);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// bLen bytes are copied from offset 6, so pbRecvBuff must hold at least bLen
					// bytes.
					CopyArray(pbRecvBuff,0,bRcvBuf,6,bLen);
				}
			}
		}
		return OK;
	}
	public synchronized int M100_SLE4442ReadProtectBit(byte[] pbPB)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='C';
		bSendBuf[4]=0x33;		
		bSendBuf[5]=3;	
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// The SLE4442 protection bits come back as a fixed 32 bytes, so pbPB needs
					// room for 32.
					CopyArray(pbPB,0,bRcvBuf,6,32);
				}
			}
		}
		return OK;
	}
	public synchronized int M100_SLE4442ReadSafety(byte[] pbSafety)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='C';
		bSendBuf[4]=0x34;		
		bSendBuf[5]=3;	
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//Send command
		SendData(bSendBuf,7);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// The safety area is a fixed 4 bytes.
					CopyArray(pbSafety,0,bRcvBuf,6,4);
				}
			}
		}
		return OK;		
	}	
	public synchronized int M100_SLE4442Write(byte bAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[300];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		// The length is bLen plus 4 (letter, code, address, count). Because bLen is a Java byte it
		// is at most 127, so the frame is at most 136 bytes and fits the 300-byte buffer. A
		// negative bLen cannot be used.
		bSendBuf[2]=(byte)(bLen+4);
		bSendBuf[3]='C';
		bSendBuf[4]=0x35;		
		bSendBuf[5]=bAddr;
		bSendBuf[6]=bLen;
		CopyArray(bSendBuf,7,pbSendBuff,0,bLen);		
		// ETX and XOR sit right after the payload. For example, with bLen=16 ETX is at 23, the XOR
		// at 24, and 25 bytes are sent.
		bSendBuf[bLen+7]=3;		
		bSendBuf[bLen+8]=CalXOR(bSendBuf,bLen+9);

		//Send command
		SendData(bSendBuf,bLen+9);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}
	public synchronized int M100_SLE4442WriteProtectBit(byte bAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[512];
		byte[] bRcvBuf=new byte[512];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=(byte)(bLen+4);
		bSendBuf[3]='C';
		bSendBuf[4]=0x36;		
		bSendBuf[5]=bAddr;
		bSendBuf[6]=bLen;
		CopyArray(bSendBuf,7,pbSendBuff,0,bLen);		
		bSendBuf[bLen+7]=3;		
		bSendBuf[bLen+8]=CalXOR(bSendBuf,bLen+9);

		//Send command
		SendData(bSendBuf,bLen+9);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}	
	public synchronized int M100_SLE4442ChangePWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[100];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='C';
		bSendBuf[4]=0x37;			
		CopyArray(bSendBuf,5,pbPWD,0,3);		
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//Send command
		SendData(bSendBuf,10);
		//Receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	/////////////////////////SLE4428//////////////////////////////
	
	public synchronized int M100_Sle4428Reset()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='D';
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//send command
		SendData(bSendBuf,7);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	public synchronized int M100_Sle4428VerifyPWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[9];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		// The SLE4428 password is 2 bytes, so the length is 2+2=4.
		bSendBuf[2]=4;
		bSendBuf[3]='D';
		bSendBuf[4]=0x31;			
		CopyArray(bSendBuf,5,pbPWD,0,2);		
		bSendBuf[7]=3;		
		bSendBuf[8]=CalXOR(bSendBuf,9);

		//send command
		SendData(bSendBuf,9);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}
	public synchronized int M100_Sle4428Read(int iAddr,byte bLen,byte[] pbRecvBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[300];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='D';
		bSendBuf[4]=0x32;		
		// The address goes out big-endian as two bytes. For example, iAddr=300 is sent as 0x01,
		// 0x2C. Values above 65535 lose their high bits.
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//send command
		SendData(bSendBuf,10);
		//recive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbRecvBuff,0,bRcvBuf,6,bLen);
				}
			}
		}
		return OK;
	}
	public synchronized int M100_Sle4428ReadProtectBit(int iAddr,byte bLen,byte[] pbPB)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[10];
		byte[] bRcvBuf=new byte[300];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=5;
		bSendBuf[3]='D';
		bSendBuf[4]=0x33;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;
		bSendBuf[8]=3;		
		bSendBuf[9]=CalXOR(bSendBuf,10);

		//send command
		SendData(bSendBuf,10);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbPB,0,bRcvBuf,6,bLen);
				}
			}
		}
		return OK;
	}
	public synchronized int M100_Sle4428Write(int iAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		// The length is bLen plus 5 because the address takes two bytes here.
		bSendBuf[2]=(byte)(bLen+5);
		bSendBuf[3]='D';
		bSendBuf[4]=0x34;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;		
		CopyArray(bSendBuf,8,pbSendBuff,0,bLen);	
		bSendBuf[bLen+8]=3;		
		bSendBuf[bLen+9]=CalXOR(bSendBuf,bLen+10);

		//send command
		SendData(bSendBuf,bLen+10);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}
	public synchronized int M100_Sle4428WriteP(int iAddr,byte bLen,byte[] pbSendBuff)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[100];
		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=(byte)(bLen+5);
		bSendBuf[3]='D';
		bSendBuf[4]=0x35;		
		bSendBuf[5]=(byte)(iAddr/256);
		bSendBuf[6]=(byte)(iAddr % 256);
		bSendBuf[7]=bLen;		
		CopyArray(bSendBuf,8,pbSendBuff,0,bLen);	
		bSendBuf[bLen+8]=3;		
		bSendBuf[bLen+9]=CalXOR(bSendBuf,bLen+10);

		//send command
		SendData(bSendBuf,bLen+10);
	   // receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;

	}	
	public synchronized int M100_Sle4428ChangePWD(byte[] pbPWD)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[9];
		byte[] bRcvBuf=new byte[100];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=4;
		bSendBuf[3]='D';
		bSendBuf[4]=0x36;			
		CopyArray(bSendBuf,5,pbPWD,0,2);		
		bSendBuf[7]=3;		
		bSendBuf[8]=CalXOR(bSendBuf,9);

		//send command
		SendData(bSendBuf,9);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
			}
		}
		return OK;
	}	
	
	/////////////////////////////barcode////////////////////////////////////
	
	public synchronized int M100_ReadBarcode(byte[] pbBarcode)
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[30];

		//contruct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='I';		
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		// The reply is copied from offset 6 for piRcvLen[0] bytes into a 30-byte receive buffer.
		// pbBarcode must be at least that long.
		bSendBuf[6]=CalXOR(bSendBuf,6);

		//send command
		SendData(bSendBuf,7);
		//receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					CopyArray(pbBarcode,0,bRcvBuf,6,piRcvLen[0]);
				}
			}
		}
		return iRetval;
	}	
	
	/**
	 * Sends the single byte 4 and expects the same byte echoed back within about 50 seconds.
	 */
	public synchronized int M100_Eot()
	{
		int iRetval=0,iCount=0,iOK=0;
		byte[] pbBuff=new byte[2];		
		//send M100_Eot command
		iRetval=SendByte((byte)4);
		if(iRetval!=OK)
			return iRetval;
		//check if M100_Eot received
		iOK=0;
		Time t=new Time();
		t.setToNow();
		// Elapsed time uses only the seconds field, modulo 60. For example, starting at 55 and now
		// at 10 gives (10-55+60)%60=15. The check therefore cannot measure more than 59 seconds.
		iCount=t.second;
		// Busy-waits until any byte is queued. It does not sleep between polls.
		while(true)
		{
			if(InQueCount()>0)
			{
				iOK=0;
				break;
			}
			else
			{
				Time q=new Time();					
				q.setToNow();	
				if((q.second-iCount+60)%60>=50)//timeout, exit
				{
					iOK=1;
					break;
				}
			}
		}

		if(iOK==1)//time out
		{
			return ERR;
		}
		iRetval=ReceiveByte(pbBuff);
		if(iRetval!=OK)
			return iRetval;
		if(pbBuff[0]!=4)
			return ERR;
		else
			return OK;
	}	
	/////////////////////////CPU Card///////////////////////////////
	
	public synchronized int M100_CPUCardPowerOn(byte[] pbATR)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[7];
		byte[] bRcvBuf=new byte[100];

		//construct command 
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]='G';
		bSendBuf[4]=0x30;		
		bSendBuf[5]=3;		
		bSendBuf[6]=CalXOR(bSendBuf,7);

		//send command 
		SendData(bSendBuf,7);
		// receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);
		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// The ATR length is the received length minus 8: the six bytes before offset 6
					// and the two trailing bytes. piRcvLen[0] below 8 gives a negative count.
					CopyArray(pbATR,0,bRcvBuf,6,piRcvLen[0]-8);
				}
			}
		}
		return OK;
	}	
	public synchronized int M100_CPUAPDU(byte bType,int iLen,byte[] pbSendBuff,byte[] pbStatWord,
			byte[] pbRecvBuff,int[] piReturnLen)
	{

		int iRetval=0;
		int[] piRcvLen=new int[2];
		byte[] bSendBuf=new byte[300];
		byte[] bRcvBuf=new byte[300];
		int iComLen=0;

		//construct command
		iComLen=iLen+5;
		bSendBuf[0]=2;
		bSendBuf[1]=(byte)(iComLen/256);
		bSendBuf[2]=(byte)(iComLen%256);
		bSendBuf[3]='G';
		bSendBuf[4]=0x33;
		bSendBuf[5]=bType;
		bSendBuf[6]=(byte)(iLen/256);
		bSendBuf[7]=(byte)(iLen%256);
		CopyArray(bSendBuf,8,pbSendBuff,0,iLen);		
		bSendBuf[iLen+8]=3;		
		bSendBuf[iLen+9]=CalXOR(bSendBuf,iLen+10);

		//send command 
		SendData(bSendBuf,iLen+10);
		// receive return value
		iRetval=CommandEX(bRcvBuf,piRcvLen);

		if(iRetval!=OK)
			return iRetval;
		else
		{
			if(bRcvBuf[4]!=bSendBuf[3])
				return ERR;
			else
			{
				if(bRcvBuf[3]!='P')
					return bRcvBuf[6];
				else
				{
					// The single status byte is at offset 6, and APDU data starts at offset 7.
					pbStatWord[0]=bRcvBuf[6];
					//frame length from the two (signed) length bytes
					if(bRcvBuf[1]<0&&bRcvBuf[2]<0)
					{
						iComLen=bRcvBuf[1]+256;
						iComLen=iComLen*256;
						iComLen=iComLen+bRcvBuf[2]+256;
					}
					else
						if((bRcvBuf[1]<0)&&(bRcvBuf[2]>=0))
						{
							iComLen=bRcvBuf[1]+256;
							iComLen=iComLen*256+bRcvBuf[2];
						}
						else
							if((bRcvBuf[1]>=0)&&(bRcvBuf[2]<0))
							{
								iComLen=bRcvBuf[1];
								iComLen=iComLen*256+bRcvBuf[2]+256;
							}
							else
							{
								iComLen=bRcvBuf[1];
								iComLen=iComLen*256+bRcvBuf[2];
							}

					// Subtracts the 4 length bytes before the data: 'P', the letter, the code and
					// the status byte. For example, a length of 6 leaves 2 data bytes at offsets 7
					// and 8.
					iComLen=iComLen-4;
					// Rejects a length that would read past the 300-byte receive buffer or
					// overflow the caller's buffer. Nothing is written in that case.
					if(iComLen<0||iComLen+7>bRcvBuf.length||iComLen>pbRecvBuff.length)
						return ERR;
					piReturnLen[0]=iComLen;
					for(int i=0;i<piReturnLen[0];i++)
					{	
						pbRecvBuff[i]=bRcvBuf[i+7];
					}
					return OK;
				}
			}
		}
	}

	/////////////////////////Other///////////////////////////////
	
	public synchronized int M100_TestCmd(byte[] pbRecvBuff)
	{

		byte[] bSendBuf=new byte[7];

		//Construct command
		bSendBuf[0]=2;
		bSendBuf[1]=0;
		bSendBuf[2]=2;
		bSendBuf[3]=(byte)0x92;
		bSendBuf[4]=(byte)0x92;		
		bSendBuf[5]=3;		
		bSendBuf[6]=3;

		//send command
		SendData(bSendBuf,7);
		return OK;

	}
	/////////////////////////////parameters /////////////////////////////////
	
	static int APDUCMDFAILED=-123;
	static int ERR=-1;
	/**
	 * It is never assigned, so it stays 0. Device statuses returned from [6] share this int space.
	 */
	static int OK;
	
	public synchronized int M100_SelectSocialSecurityApp()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		int iLen=0;
		byte[] bRcvBuf=new byte[500];
		byte[] bCommand=new byte[20];
		
		bCommand[0]=(byte)0x00;
		bCommand[1]=(byte)0xA4;
		bCommand[2]=(byte)0x04;
		bCommand[3]=(byte)0x00;
		bCommand[4]=(byte)0x0F;
		bCommand[5]=(byte)0x73;
		bCommand[6]=(byte)0x78;
		bCommand[7]=(byte)0x31;
		bCommand[8]=(byte)0x2E;
		bCommand[9]=(byte)0x73;
		bCommand[10]=(byte)0x68;
		bCommand[11]=(byte)0x2E;
		bCommand[12]=(byte)0xC9;
		bCommand[13]=(byte)0xE7;
		bCommand[14]=(byte)0xBB;
		bCommand[15]=(byte)0xE1;
		bCommand[16]=(byte)0xB1;
		bCommand[17]=(byte)0xA3;
		bCommand[18]=(byte)0xD5;
		bCommand[19]=(byte)0xCF;


		// The whole 20-byte array is sent as one APDU. piRcvLen[0] then gives the reply length,
		// and the reply ends in the status word.
		iRetval=M100_CPUT0APDU(20,bCommand,bRcvBuf,piRcvLen);
		if(iRetval!=OK)
		{
			return iRetval;
		}
		iLen=piRcvLen[0];
		// The byte 0x90 reads as -112 in Java, so 256 is added before comparing. Success requires
		// the last two bytes to be 90 00, and the reply must be at least 2 bytes long.
		if (bRcvBuf[iLen-2]+256==0x90&&bRcvBuf[iLen-1]==0x00)
		{
			return OK;
		}
		else
		{
			return APDUCMDFAILED;
		}		
	}	
	
	public synchronized int M100_SelectSocialSecurityDataFile()
	{
		int iRetval=0;
		int[] piRcvLen=new int[2];
		int iLen=0;
		byte[] bRcvBuf=new byte[500];
		byte[] bCommand=new byte[7];

		bCommand[0]=(byte)0x00;
		bCommand[1]=(byte)0xA4;
		bCommand[2]=(byte)0x02;
		bCommand[3]=(byte)0x00;
		bCommand[4]=(byte)0x02;
		bCommand[5]=(byte)0xEF;
		bCommand[6]=(byte)0x05;

		iRetval=M100_CPUT0APDU(7,bCommand,bRcvBuf,piRcvLen);
		if(iRetval!=OK)
		{
			return iRetval;
		}
		iLen=piRcvLen[0];
		if (bRcvBuf[iLen-2]+256==0x90&&bRcvBuf[iLen-1]==0x00)
		{
			return OK;
		}
		else
		{
			return APDUCMDFAILED;
		}		
	}		
}
