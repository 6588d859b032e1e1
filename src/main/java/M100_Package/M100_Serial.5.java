package M100_Package;

/**
 * Driver for the M100 reader over a serial link. Every method builds one frame: STX 0x02, a
 * two-byte big-endian length, STAT, CMD, payload, ETX 0x03, then an XOR byte. The length counts
 * STAT through the end of the payload, so a bare reset has length 2. The STAT byte picks the card
 * family: ':' SIM, '>' AT24CXX, '?' AT45DB041, '@' AT88SC102, 'A' AT88SC1604, 'B' AT88SC1608.
 * Methods are synchronized so each SendData/CommandEX pair on one instance runs without another
 * call in between.
 */
public class M100_Serial {
	/**@brief 返回成功 */
	static int OK =0;
	/**@brief 返回错误 */
	static int ERR =-1;

	/**
	 * 给M100发送SIM卡T=1 APDU命令；
	 * @param SendLen 要发送的APDU长度
	 * @param SendBuff 要发送的APDU
	 * @param RcvData 返回的数据
	 * @param RcvLen RcvLen[0]为返回的数据长度
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_SimT1APDU(int SendLen, byte[] SendBuff, byte[] RcvData, int[] RcvLen)
	{
		final byte cmd='4';
		// The frame takes SendLen+9 bytes, so SendLen above 291 overruns this 300-byte array.
		byte[] cmdlist = new byte[300]; //命令数组包括：STX+LEN<2>+STAT+CMD+APDU长度<2>+APDU<n>+ETX+xor
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		// len covers STAT, CMD, the two APDU-length bytes and the APDU itself. For example,
		// SendLen 5 gives len 9, sent as 0x00,0x09.
		int len = SendLen + 4;
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = (byte)(len/256);
		cmdlist[2] = (byte)(len%256);   //len
		cmdlist[3] = ':';  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = (byte)(SendLen/256);
		cmdlist[6] = (byte)(SendLen%256);
		CopyArray(cmdlist, 7, SendBuff, 0, SendLen);
		cmdlist[SendLen+7] = 0x03;  //ETX
		cmdlist[SendLen+8] = CalXOR(cmdlist, SendLen+9);
		
		//给M100发送命令
		SendData(cmdlist, SendLen+9);
		// Any non-OK result from the exchange is passed to the caller unchanged, before the reply
		// bytes are read.
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		// The reply must echo at byte 4 the STAT byte sent at cmdlist[3]. Otherwise it answers
		// some other request and ERR is returned.
		if(RcvBuff[4]!=cmdlist[3])
		{
			return ERR;
		}
		// Byte 3 'P' marks success. Any other value makes byte 6 the status returned to the
		// caller, so callers can get values other than OK and ERR.
		if(RcvBuff[3] != 'P')
		{
			// On a non-'P' reply the device's byte 6 is returned as a signed byte. Values
			// 0x80..0xFF come back negative, and 0xFF comes back as -1, the same value as ERR.
			return RcvBuff[6];
		}
		//返回的数据长度在<6><7>，数据从<8>开始
		RcvLen[0] = (RcvBuff[6]&0xff)*256 + (RcvBuff[7]&0xff);
		// Caps the copy at both ends: at most 292 bytes fit after offset 8 of the 300-byte
		// RcvBuff, and no more than RcvData can hold.
		if(RcvLen[0] > RcvBuff.length - 8 || RcvLen[0] > RcvData.length)
		{
			return ERR;
		}
		CopyArray(RcvData, 0, RcvBuff, 8, RcvLen[0]);
		return OK;
	}

	/**
	 * 给M100发送SIM卡选择命令；
	 * @param CardSel 卡选择标记；0x30：从机卡；0x31：PSAM卡1；0x32：PSAM卡2；0x33：PSAM卡3；0x34：PSAM卡4
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_SimSelect(byte CardSel)
	{
		final byte cmd='5';
		byte[] cmdlist = new byte[8]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+CardSel<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int[] RcvLen=new int[2]; 
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 3 is STAT, CMD and CardSel.
		cmdlist[2] = 0x03;   //len = 3
		cmdlist[3] = ':';  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = CardSel;
		cmdlist[6] = 0x03;
		cmdlist[7] = CalXOR(cmdlist, 8);
		
		//给M100发送命令
		SendData(cmdlist, cmdlist.length);
		int retval = CommandEX(RcvBuff, RcvLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!=cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}

	/**
	 * 给M100发送从机卡读数据命令；
	 * @param Stype 模块类型；1字节
	 * @param Saddress 读取地址
	 * @param RcvLen 要读取的数据长度；1字节
	 * @param Str1 返回的数据
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT24CXXRead(byte Stype,int Saddress, byte RcvLen, byte[] Str1)
	{
		final byte cmd='0';
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+RcvLen<7>+Saddress<2>+ETX<7>+xor<8>
		// Offset 6 plus 255 data bytes is 261, which fits in 300.
		byte[] RcvBuff = new byte[300];	//已可容纳255个字节
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 6 is STAT, CMD, Stype, RcvLen and the two address bytes.
		cmdlist[2] = 0x06;   //len = 6
		cmdlist[3] = '>';  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = Stype;
		cmdlist[6] = RcvLen;
		// The address is sent big-endian in two bytes, so only 0..65535 round-trips. For example,
		// 0x1234 is sent as 0x12,0x34.
		cmdlist[7] = (byte)((Saddress)/256);
		cmdlist[8] = (byte)((Saddress)%256);
	
		cmdlist[9] = 0x03;
		cmdlist[10] = CalXOR(cmdlist,10);
			
		//给M100发送命令
		SendData(cmdlist, 11);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		// RcvLen is a signed byte, so counts 128..255 arrive negative and 256+RcvLen restores
		// them; for example -1 becomes 255. Data here starts at reply byte 6, not 8 as in the APDU
		// reply.
		if(RcvLen>=0)
		{
			CopyArray(Str1,0,RcvBuff,6,RcvLen);
		}
		else
		{
			CopyArray(Str1,0,RcvBuff,6,256+RcvLen);
		}
		return OK;
	}
	
	/**
	 * 给M100发送从机卡写数据命令；
	 * @param Stype 模块类型；1字节
	 * @param Saddress 写入地址
	 * @param num 要发送的数据长度
	 * @param SendStr1 要发送的数据，可能包括多个数据部分；
	 * @return 函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT24CXXWrite(byte Stype, int Saddress, byte num, byte[] SendStr1)
	{
		final byte cmd='1';
		byte[] cmdlist = new byte[300]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+num<7>+Saddress<2>+SendData<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];  //recieve data length
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// Only the low length byte is set, so num+6 must stay within 255. num is also used as an
		// index offset, so the layout shown holds for 0..127 only.
		cmdlist[2] = (byte) (num + 6);   //len
		cmdlist[3] = '>';      //STAT
		cmdlist[4] = (byte) cmd;         //M100 command
		cmdlist[5] = Stype;              //Stype
		cmdlist[6] = num;                //num
		cmdlist[7]=(byte)((Saddress)/256);
		cmdlist[8]=(byte)((Saddress)%256);
		CopyArray(cmdlist, 9, SendStr1,0, num);
		
		cmdlist[9+num] = 0x03; //ETX
		cmdlist[10+num]=CalXOR(cmdlist, 10+num);
		
		//给M100发送命令
		SendData(cmdlist, 10+num+1);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT45DB041复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT45DB041Reset()
	{
		final byte cmd='0';
		final byte Stype='?';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 2 is just STAT and CMD. In this command the Stype character takes the STAT slot.
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT45DB041读数据命令；
	 * @param HexAddress 	
	 * @param HexData 返回的数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT45DB041Read(int HexAddress, byte[] HexData)
	{
		final byte cmd='1';
		final byte Stype='?';
		
		byte[] cmdlist = new byte[9]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+num<7>+Saddress<3>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 4 is STAT, CMD and the two address bytes.
		cmdlist[2] = 4;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = (byte)(HexAddress/256);
		cmdlist[6] = (byte)(HexAddress%256);
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 9);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		
		// Always copies a fixed 264 bytes from reply byte 6, so HexData must hold at least 264.
		// Offset 6 plus 264 is 270, which fits in RcvBuff.
		CopyArray(HexData,0,RcvBuff,6,264);
		return OK;
	}
	
	/**
	 * 给M100发送AT45DB041写数据命令；
	 * @param HexAddress 	
	 * @param HexData 写入数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT45DB041Write(int HexAddress, byte[] HexData)
	{
		final byte cmd='2';
		final byte Stype='?';
		// 273 bytes are 7 header bytes, 264 data bytes, ETX and XOR.
		byte[] cmdlist = new byte[273]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+num<7>+Saddress<3>+length<1>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		// The length 0x01,12 is 268: STAT, CMD, two address bytes and 264 data bytes.
		cmdlist[1] = 0x01;
		cmdlist[2] = 12;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd; //command
		cmdlist[5] = (byte)(HexAddress/256);
		cmdlist[6] = (byte)(HexAddress%256);
		// HexData must supply at least 264 bytes.
		CopyArray(cmdlist, 7, HexData,0, 264);
		cmdlist[271] = 0x03;
		cmdlist[272] = CalXOR(cmdlist, 273);
		
		//给M100发送命令
		SendData(cmdlist, 273);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT88SC102Reset()
	{
		final byte cmd='0';
		final byte Stype='@';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	
	/**
	 * 给M100发送AT88SC102验证密码命令；
	 * @param SecondPWD 	
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC102VerifyPWD(byte[] SecondPWD)
	{
		final byte cmd='1';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[9]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		// SecondPWD must hold at least 2 bytes.
		cmdlist[5] = SecondPWD[0];
		cmdlist[6] = SecondPWD[1];
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 9);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102读数据命令；
	 * @param HexAddress 	
	 * @param num 	
	 * @param Data 返回的数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC102Read(byte HexAddress, byte num, byte[] Data)
	{
		final byte cmd='2';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<>+num<>+len<7>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = HexAddress;
		cmdlist[6] = num;
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 10);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		// Same signed-count handling as the AT24CXX read: a num of -1 copies 255 bytes.
		if(num>=0)
		{
			CopyArray(Data,0,RcvBuff,6,num);
		}
		else
		{
			CopyArray(Data,0,RcvBuff,6,256+num);
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102擦除一级密码区命令；
	 * @param FirstPWD_Address 
	 * @param ByteFF
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	 
	public synchronized int M100_AT88SC102Security1Erasure(byte FirstPWD_Address, byte ByteFF)
	{
		final byte cmd='3';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<1>+Data<2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 4;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = FirstPWD_Address;
		cmdlist[6] = ByteFF;
		cmdlist[7] = 0x03;
		cmdlist[8] = CalXOR(cmdlist, 10);
		
		//给M100发送命令
		SendData(cmdlist, 9);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102二级密码区擦除应用区命令；
	 * @param SecurityP2_AppZoneErasure
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	   
	public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] SecurityP2_AppZoneErasure )
	{
		final byte cmd='4';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[14]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 8 is STAT, CMD and the 6 data bytes, so the argument must hold at least 6 bytes.
		cmdlist[2] = 8;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		CopyArray(cmdlist,5, SecurityP2_AppZoneErasure, 0,6);
		cmdlist[5+6] = 0x03;
		cmdlist[5+6+1] = CalXOR(cmdlist,14);
		
		//给M100发送命令
		SendData(cmdlist,5+6+2);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102指定的二级密码区擦除应用区命令；
	 * @param SecondPWD_Adress
	 * @param BackupPWD
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		  
	public synchronized int M100_AT88SC102Security2ErasureApp2(byte SecondPWD_Adress, byte[] BackupPWD )
	{
		final byte cmd='5';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[14]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 7 is STAT, CMD, the address byte and 4 password bytes, so BackupPWD must hold at
		// least 4.
		cmdlist[2] = 7;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = SecondPWD_Adress;
		CopyArray(cmdlist,6, BackupPWD, 0,4);
		cmdlist[6+4] = 0x03;
		cmdlist[6+4+1] = CalXOR(cmdlist,11);
		
		//给M100发送命令
		SendData(cmdlist,6+4+2);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102写数据命令；
	 * @param HexAddress 	
	 * @param num 	
	 * @param Data 写入的数据
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC102Write(byte HexAddress, byte num,  byte[] Data)
	{
		final byte cmd='6';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[400]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<>+num<>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len is STAT, CMD, address, num and num data bytes. With the 400-byte frame, num is meant
		// to be 0..127.
		cmdlist[2] = (byte) (num + 4);   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = (byte) HexAddress;
		cmdlist[6] = (byte) num;
		CopyArray(cmdlist,7, Data, 0,num);
		cmdlist[7+num] = 0x03;
		cmdlist[7+num+1] = CalXOR(cmdlist,8+num);
		
		//给M100发送命令
		SendData(cmdlist,7+num+2);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102写密码命令；
	 * @param SecondPWDnum 	
	 * @param Data 
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT88SC102WritePWD(byte SecondPWDnum,  byte[] Data)
	{
		final byte cmd='7';
		int num=0;
		final byte Stype='@';
		
		byte[] cmdlist = new byte[100]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+nRM<1>+Data<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		num=2;
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = SecondPWDnum;
		// The selector fixes the data size: 0x30 gives 2 bytes, 0x31 gives 6, 0x32 gives 4. The
		// length byte is num+3. Any other selector sends a frame with no data and a length byte
		// left at 0.
		switch(SecondPWDnum)
		{
		case 0x30:
			CopyArray(cmdlist,6, Data, 0,2);
			num=2;
			cmdlist[2] = (byte) 5;   //len 
			break;
		case 0x31:
			CopyArray(cmdlist,6, Data, 0,6);
			num=6;
			cmdlist[2] = (byte) 9;   //len 
			break;
		case 0x32:
			CopyArray(cmdlist,6, Data, 0,4);
			num=4;
			cmdlist[2] = (byte) 7;   //len 
			break;
		default:
			num=0;
		    break;
		}
		// ETX sits after the selector and num data bytes, so the whole frame is 8+num bytes. For
		// example, 0x31 gives 14.
		cmdlist[5+num+1] = 0x03;
		cmdlist[5+num+2] = CalXOR(cmdlist,5+num+3);
		
		//给M100发送命令
		SendData(cmdlist,5+num+3);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102制卡模式设置命令；
	 * @param PersonalMode
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */		
	public synchronized int M100_AT88SC102SetMode(byte PersonalMode)
	{
		final byte cmd='8';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[8]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Mode<1>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) 3;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = PersonalMode;
		cmdlist[6] = 0x03;
		cmdlist[7] = CalXOR(cmdlist,8);
		
		//给M100发送命令
		SendData(cmdlist,8);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC102使二级密码校验区无效命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */			
	public synchronized int M100_AT88SC102DisableEC2()
	{
		final byte cmd='9';
		final byte Stype='@';
		
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = (byte) 2;   //len
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist,7);
		
		//给M100发送命令
		SendData(cmdlist,7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */			
	public synchronized int M100_AT88SC1604Reset()
	{
		final byte cmd='0';
		final byte Stype='A';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604验证密码命令；
	 * @param numPW 	
	 * @param Data	
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	public synchronized int M100_AT88SC1604VerifyPWD(byte numPW, byte[] Data)
	{
		final byte cmd='1';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<8>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 5 is STAT, CMD, numPW and 2 data bytes.
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = numPW;
		CopyArray(cmdlist, 6, Data, 0, 2);
		cmdlist[8] = 0x03;
		
		//给M100发送命令
		SendData(cmdlist, 10);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604读数据命令；
	 * @param HexAddress 	
	 * @param NumBytes
	 * @param Data
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Read(int HexAddress, byte NumBytes, byte[] Data)
	{
		final byte cmd='2';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<2>+num<1>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 5 is STAT, CMD, two address bytes and NumBytes.
		cmdlist[2] = 5;   //len
		cmdlist[3] = (byte) Stype;  //STAT
		cmdlist[4] = (byte) cmd;
		cmdlist[5] = (byte) (HexAddress / 256);
		cmdlist[6] = (byte) (HexAddress % 256);
		cmdlist[7] = NumBytes;
		cmdlist[8] = 0x03;
		cmdlist[9] = CalXOR(cmdlist, 11);
		
		//给M100发送命令
		SendData(cmdlist, 11);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		
		// Same signed-count handling as the other reads: NumBytes of -128 copies 128 bytes.
		if(NumBytes>=0)
		{
			CopyArray(Data,0,RcvBuff,6,NumBytes);
		}
		else
		{
			CopyArray(Data,0,RcvBuff,6,256+NumBytes);
		}
		
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604擦除部份密码安全区命令；
	 * @param HexAddress 	
	 * @param BYTE_55AA
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Erasure(int HexAddress, byte BYTE_55AA)
	{
		final byte cmd='3';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<2>+Brace(03/30/31)<1>+num<1>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[300];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte) (HexAddress / 256);
		cmdlist[6] = (byte) (HexAddress % 256);
		cmdlist[7] = BYTE_55AA;
		cmdlist[8] = 0x03;
		cmdlist[9] = CalXOR(cmdlist, 11);
		
		//给M100发送命令
		SendData(cmdlist, 10);
		int retval =CommandEX(RcvBuff, buffLen);

		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604写数据命令；
	 * @param HexAddress 	
	 * @param Num
	 * @param Data
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Write(int HexAddress, byte Num, byte[] Data)
	{
		final byte cmd='4';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[400]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Address<2>+num<1>+Hex数据<n>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[400];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len is STAT, CMD, two address bytes, Num and Num data bytes. For example, Num 10 gives
		// 15.
		cmdlist[2] = (byte) (Num + 5);   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = (byte) (HexAddress / 256);
		cmdlist[6] = (byte) (HexAddress % 256);
		cmdlist[7] = Num;
		CopyArray(cmdlist,8 , Data, 0,Num);
		cmdlist[8 + Num] = 0x03;  //ETX
		cmdlist[9 + Num] = CalXOR(cmdlist,400);
		
		//给M100发送命令
		SendData(cmdlist, 10 + Num);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604写密码命令；
	 * @param PWDindex 	
	 * @param Data
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604WritePWD(byte PWDindex,byte[] Data)
	{
		final byte cmd='5';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[10]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+PSRC12<2>+Data<8>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 5 is STAT, CMD, PWDindex and 2 password bytes.
		cmdlist[2] = 5;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = PWDindex;
		CopyArray(cmdlist,6, Data, 0,2);
		cmdlist[8] = 0x03;  //ETX
		cmdlist[9] = CalXOR(cmdlist,10);
		
		//给M100发送命令
		SendData(cmdlist, 10);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1604指定模式设置命令；
	 * @param WorkMode
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */
	public synchronized int M100_AT88SC1604Personalization( byte WorkMode)
	{
		final byte cmd='6';
		final byte Stype='A';
		
		byte[] cmdlist = new byte[8]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Data<8>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 3;   //len
		cmdlist[3] = Stype;  //STAT
		cmdlist[4] = cmd;
		cmdlist[5] = WorkMode;
		cmdlist[6] = 0x03;
		cmdlist[7] = CalXOR(cmdlist,8);
		
		//给M100发送命令
		SendData(cmdlist, 8);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1608复位命令；
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */			
	public synchronized int M100_AT88SC1608Reset()
	{
		final byte cmd='0';
		final byte Stype='B';	
		byte[] cmdlist = new byte[7]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		cmdlist[2] = 2;   //len = 2
		cmdlist[3] = (byte)Stype;  //STAT
		cmdlist[4] = (byte)cmd;
		cmdlist[5] = 0x03;
		cmdlist[6] = CalXOR(cmdlist, 7);
		
		//给M100发送命令
		SendData(cmdlist, 7);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}
	
	/**
	 * 给M100发送AT88SC1608校验密码命令；
	 * @param PwdIndex
	 * @param PwdData
	 * @return  函数执行成功，返回="OK"; 否则，返回="ERR xx"
	 */	
	
	public synchronized int M100_AT88SC1608VerifyPWD(byte PwdIndex,byte[] PwdData)
	{
		final byte cmd='1';
		final byte Stype='B';
		
		byte[] cmdlist = new byte[11]; //命令数组包括：STX<2>+LEN<3>+STAT<4>+CMD<5>+Stype<6>+Index<1><数据3><2>+ETX<7>+xor<8>
		byte[] RcvBuff = new byte[100];
		int [] buffLen=new int[2];
		
		//生成M100命令；
		cmdlist[0] = 0x02;
		cmdlist[1] = 0x00;
		// len 6 is STAT, CMD, PwdIndex and 3 password bytes, so PwdData must hold at least 3.
		cmdlist[2] = 6;   //len
		cmdlist[3] = (byte) Stype;  //STAT
		cmdlist[4] = (byte) cmd;
		cmdlist[5] = (byte) (PwdIndex);
		CopyArray(cmdlist, 6, PwdData, 0, 3);
		cmdlist[9] = 0x03;
		cmdlist[10] = CalXOR(cmdlist, 11);
		
		//给M100发送命令
		SendData(cmdlist, 11);
		int retval = CommandEX(RcvBuff, buffLen);
		if(retval != OK)
		{
			return retval;
		}
		if(RcvBuff[4]!= cmdlist[3])
		{
			return ERR;
		}
		if(RcvBuff[3] != 'P')
		{
			return RcvBuff[6];
		}
		return OK;
	}

   
}
