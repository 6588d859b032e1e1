package M100_Package;

/**
 * Command wrapper for a card reader over a serial link. Every request is one frame: STX, two
 * length bytes (high then low), command class, command parameter, payload, ETX 0x03, then the XOR
 * byte from CalXOR. The length counts the class, parameter and payload, so a frame is length + 5
 * bytes. Methods are synchronized so that one call's send and receive are not interleaved with
 * another call on the same instance.
 */
public class M100_Serial_TZ
{
		
	/**
	 * Never assigned, so it is 0. Every success return is 0, and any nonzero value from CommandEX
	 * is passed through as an error.
	 */
	static int OK;
	static int ERR = -1;
	/**
	 * Returned when a 15693 reply is 'N' with code 0, and when a 15693 block argument is negative.
	 */
	static int Bad_Parameter = -200;
	
	
	/**
	 * This is the same value as the literal 0x02 written into data[0] by the S70 and UL methods.
	 */
	static byte STX = (byte)0x02;

	 /**
	 * 初始化一个存储模块(S70卡)
	 * @param blockSector -- 块号
	 * @param blockValue -- 块内的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_S70InitValue(byte blockSector, byte[] blockValue)
	{
		// 24 bytes = length 19 (class, parameter, block, 16 value bytes) + 5 framing bytes.
		// blockValue must hold at least 16 bytes.
		byte[] data = new byte[24];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 19; //len
		data[3] = 0x3C; //cmd
		data[4] = '5';
		data[5] = blockSector; 
		M100_Serial_TZ.CopyArray(data, 6, blockValue, 0, 16);
		data[22] = 0x03;
		// ETX must be in place before the XOR is calculated, so the XOR byte is always written
		// last.
		data[23] = M100_Serial_TZ.CalXOR(data, 24);
		M100_Serial_TZ.SendData(data, 24);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		// A failure from CommandEX is returned as it is, before any reply byte is read.
		if (recTemp != OK)
		{
			return recTemp;
		}
		else
		{
			// The reply must echo the command class at [4], or ERR is returned. Only after that is
			// the status at [3] read: anything but 'P' returns the code from [6] as a signed byte,
			// so codes 0x80 to 0xFF come back negative.
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		return OK;
	}	
	
	/**
	 * S70卡存储模块加值命令
	 * @param blockSector -- 块号
	 * @param addValue -- 添加的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	
	public synchronized int M100_S70Increment(byte blockSector, byte[] addValue)
	{
		// 12 bytes = length 7 (class, parameter, block, 4 value bytes) + 5. addValue must hold at
		// least 4 bytes.
		byte[] data = new byte[12];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 7; //len
		data[3] = 0x3C; //cmd
		data[4] = '6';
		data[5] = blockSector; 
		M100_Serial_TZ.CopyArray(data, 6, addValue, 0, 4);
		data[10] = 0x03;
		data[11] = M100_Serial_TZ.CalXOR(data, 12);
		M100_Serial_TZ.SendData(data, 12);	
		
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		return OK;
	}	
	
	/**
	 * S70卡存储模块减值命令
	 * @param blockSector -- 块号
	 * @param reduceValue -- 减少的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		

	public synchronized int M100_S70Decrement(byte blockSector, byte[] reduceValue)
	{
		// Same 12-byte layout as the increment frame. Only the parameter '7' differs.
		byte[] data = new byte[12];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 7; //len
		data[3] = 0x3C; //cmd
		data[4] = '7';
		data[5] = blockSector; 
		M100_Serial_TZ.CopyArray(data, 6, reduceValue, 0, 4);
		data[10] = 0x03;
		data[11] = M100_Serial_TZ.CalXOR(data, 12);
		M100_Serial_TZ.SendData(data, 12);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}	
	
	/**
	 * 命令S70卡进入休眠状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	
	public synchronized int M100_S70Halt()
	{
		// A frame with no payload. Length 2 covers only the class and the parameter.
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;

		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3C; //cmd
		data[4] = '8';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		M100_Serial_TZ.SendData(data, 7);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}
	
	/**
	 * 检测操作范围内是否有UL卡
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_ULDetectCard()
	{
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		// UL commands use class 0x3D and S70 commands use 0x3C. The parameter character selects
		// the operation.
		data[3] = 0x3D; //cmd
		data[4] = '0';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		
		M100_Serial_TZ.SendData(data, 7);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		return OK;
	}
	
	/**
	 * 获取UL卡的ID(7字节)
	 * @param blockID -- 返回的存储模块ID
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_ULGetCardID(byte[] blockID)
	{
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3D; //cmd
		data[4] = '1';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		M100_Serial_TZ.SendData(data, 7);	
	
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		// Reply data starts at [6]. blockID must hold at least 7 bytes.
		M100_Serial_TZ.CopyArray(blockID, 0, recData, 6, 7);

		return OK;
	}	
	
	
	/**
	 * 读UL卡存储模块的命令
	 * @param blockNumber -- 要读取的存储模块的块号
	 * @param blockContent --读取的存储模块的内容
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	
	public synchronized int M100_ULReadBlock(byte blockNumber, byte[] blockContent)
	{
		// Length 3 gives 8 frame bytes. The last array element is not part of the frame.
		byte[] data = new byte[9];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 3; //len
		data[3] = 0x3D; //cmd
		data[4] = '2';
		data[5] = blockNumber;
		data[6] = 0x03;
		data[7] = M100_Serial_TZ.CalXOR(data, 9);
		M100_Serial_TZ.SendData(data, 9);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		// blockContent must hold at least 16 bytes.
		M100_Serial_TZ.CopyArray(blockContent, 0, recData, 6, 16);
		
		return OK;
	}	
	

	/**
	 * 写UL卡存储模块的命令
	 * @param blockNumber -- 要写入的存储模块的块号
	 * @param blockContent --要写入的存储模块的内容
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	
	public synchronized int M100_ULWriteBlock(byte blockNumber, byte[] blockContent)
	{
		byte[] data = new byte[25];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 19; //len
		data[3] = 0x3D; //cmd
		data[4] = '3';
		data[5] = blockNumber;
		// blockContent must hold at least 16 bytes. They fill data[6] to data[21].
		M100_Serial_TZ.CopyArray(data, 6, blockContent, 0, 16);
		data[22] = 0x03;
		data[23] = M100_Serial_TZ.CalXOR(data, 25);
		M100_Serial_TZ.SendData(data, 25);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}	
	
	/**
	 * 命令UL卡进入休眠状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_ULHalt()
	{
		byte[] data = new byte[7];
		byte[] recData = new byte[100];	
		int[] length = new int[2];
		int recTemp;
		
		//发送数据
		data[0] = 0x02;
		data[1] = 0;
		data[2] = 2; //len
		data[3] = 0x3D; //cmd
		data[4] = '4';
		data[5] = 0x03;
		data[6] = M100_Serial_TZ.CalXOR(data, 7);
		M100_Serial_TZ.SendData(data, 7);	
		
		//接收数据
		recTemp = M100_Serial_TZ.CommandEX(recData, length);
		if (recTemp != OK)
			return recTemp;
		else
		{
			if(recData[4] != data[3]) return ERR;
			if(recData[3] != 'P') return recData[6];
		}
		
		return OK;
	}

	/**
	 * 发送获取15693卡UID命令
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693GetUid(byte[] uidData)
	{
		// uidData receives 8 bytes from [6] of this reply.
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;
		
		byte[] pData = new byte[7];
		pData[0] = STX;
		pData[1] = 0;
		pData[2] = 2; // data Len
		pData[3] = 'I'; // command calss
		pData[4] = '0'; // cmd param
		pData[5] = 3; //ETX
		pData[6] = M100_Serial_TZ.CalXOR(pData, 6);
		
		M100_Serial_TZ.SendData(pData, 7);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR;
			if(tempData[3] != 'P') 
			{
				// 15693 replies refine the error. 'N' with code 0 becomes Bad_Parameter. Code 0x01
				// means a second code follows in [7], and that code is returned plus 0x100: 0x0F
				// becomes 271. Because [7] is signed, the result runs from 128 to 383 and never
				// overlaps the -128 to 127 of a plain code.
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}
			}
		}	
		
		// uidData must hold at least 8 bytes.
		M100_Serial_TZ.CopyArray(uidData, 0, tempData, 6, 8);
		return OK;		
	}	
	/**
	 * 读15693卡数据块命令
	 * @param uidLen --uidLen = true,则表示要进行寻卡操作,否则表示进行静默操作;  
	 * @param uidData --15693卡的UID
	 * @param startBlock --起始块号
	 * @param blockNumber --块数量 
	 * @param rtnData --返回的块的数据
	 * @param secData --返回的块的安全状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_15693ReadData(boolean uidLen, byte[] uidData , byte startBlock, byte blockNumber, byte[] rtnData, byte[] secData)
	{
		byte[] tempData = new byte[3000];
		int[] recLen = new int[2];
		int tempNum;
		
		// startBlock is a signed byte (-128 to 127), so this check only rejects negative values,
		// and blocks above 127 cannot be requested.
		if((startBlock<0) || (startBlock>255)) return Bad_Parameter;
		
		if((blockNumber<0) || (blockNumber>255)) return Bad_Parameter;

		// With uidLen set, the 8 UID bytes are put in the frame and flag bit 0x20 is set (0x22
		// instead of 0x02). Without it, no UID is sent and uidData is not read.
		byte nbrUid = (byte)((uidLen)?8:0);
			
		// 18 bytes is the largest frame here: 8 UID bytes + 10.
		byte[] pData = new byte[18];

		pData[0] = STX; // STX
		pData[1] = 0;
		// Length 5 covers class, parameter, flag, start block and block count. It is 13 with a
		// UID.
		pData[2] = (byte)(5+nbrUid); // Lenth of command parameters
		pData[3] = 'I'; // command calss
		pData[4] = '1'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = startBlock;
		pData[6+nbrUid+1] = blockNumber;
		pData[6+nbrUid+2] = 3; //ETX
		pData[6+nbrUid+3] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+3);
		
		// This is length + 5: 10 bytes without a UID, 18 with one.
		int commandLen = nbrUid + 10;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}
		}	
		
		// The data copied to rtnData runs over [6, i+2), and the security byte is the one right
		// after it, at [i+2]. For example, recLen[0] = 25 gives i = 20, 16 data bytes from [6] to
		// [21], and the security byte at [22]. rtnData must hold i - 4 bytes.
		int i = (recLen[0] - 5);
		M100_Serial_TZ.CopyArray(rtnData, 0, tempData, 6, i - 4);
		secData[0] = tempData[i + 2];
		
		return OK;
	}	
	
	/**
	 * 写15693卡数据块命令
	 * @param uidLen --uidLen = true,则表示要进行寻卡操作,否则表示进行静默操作;  
	 * @param uidData --15693卡的UID
	 * @param startBlock --起始块号
	 * @param blockNumber --块数量 
	 * @param rtnData --写入的块的数据
	 * @param secData --返回的状态
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693WriteData(boolean uidLen, byte[] uidData , byte startBlock, byte blockNumber, byte[] rtnData, byte[] secData)
	{
		byte[] tempData = new byte[3000];
		int[] recLen = new int[2];
		int tempNum;
		
		if((startBlock<0) || (startBlock>255)) return Bad_Parameter;
		
		if((blockNumber<0) || (blockNumber>255)) return Bad_Parameter;

		byte nbrUid = (byte)((uidLen)?8:0);
		
		// 3000 bytes covers the largest frame. Since blockNumber is at most 127 after the check,
		// that frame is 6 + 8 + 3 + 508 + 1 = 526 bytes.
		byte[] pData = new byte[3000];
		
		pData[0] = STX; // STX
		// The length uses both bytes here because 4 data bytes per block can go past 255. For
		// example, 100 blocks with a UID give 5 + 8 + 400 = 413, so MSB 1 and LSB 157.
		pData[1] = (byte)((5 + nbrUid + (4 * blockNumber))/256); // Lenth MSB
		pData[2] = (byte)((5 + nbrUid + (4 * blockNumber))%256); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '2'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = startBlock;
		pData[6+nbrUid+1] = blockNumber;

		// rtnData must hold 4 * blockNumber bytes, 4 for each block.
		M100_Serial_TZ.CopyArray(pData, 6+nbrUid+2, rtnData, 0, 4*blockNumber);
		pData[6+nbrUid+2+4*blockNumber] = 3; // ETX
		pData[6+nbrUid+3+4*blockNumber] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+3+4*blockNumber);

		// This equals length + 5, which is 418 for the example above.
		int commandLen = 6+nbrUid+3+4*blockNumber + 1; //csx占一个字节
		M100_Serial_TZ.SendData(pData, commandLen);  
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}
		}	
			
		// Only one reply byte is kept, the one at [6].
		M100_Serial_TZ.CopyArray(secData, 0, tempData, 6, 1);
				
		return OK;
	}	
	
	/**
	 * 选取15693卡命令
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_15693ChooseCard(boolean uidLen, byte[] uidData)
	{
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[16];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB   
		// Length 3 covers class, parameter and flag, or 11 with a UID. The frame is nbrUid + 8
		// bytes.
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '3'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag  0x00 + 0x20 + 0x02 
		M100_Serial_TZ.CopyArray(pData, 6,  uidData, 0, nbrUid);
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);

		M100_Serial_TZ.SendData(pData, nbrUid + 8);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
			}
		}			
		
		return OK;
	}	
	
	/**
	 * 获取15693卡信息命令
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param messageData --返回的消息
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693GetMessage(boolean uidLen, byte[] uidData, byte[] messageData)
	{
		byte[] tempData = new byte[50];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[16];
		
		pData[0] = STX; // STX  
		pData[1] = 0; // Lenth MSB
		// Length 3 without a UID and 11 with one. The frame is nbrUid + 8 bytes.
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '4'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);

		int commandLen = nbrUid + 8;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}	

		}	
		
		// messageData must hold at least 15 bytes.
		M100_Serial_TZ.CopyArray(messageData, 0, tempData, 6, 15);
		
		return OK;
	}	
		
	/**
	 * 读15693安全状态
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param startBlock --起始块号
	 * @param blockNumber --块数量
	 * @param secData --块的安全状态
	 * @param rtnData --块的数据
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693ReadSafeBit(boolean uidLen, byte[] uidData , byte startBlock, byte blockNumber, byte[] secData, byte[] rtnData)
	{
		byte[] tempData = new byte[3000];
		int[] recLen = new int[2];
		int tempNum;
		
		if((startBlock<0) || (startBlock>255)) return Bad_Parameter;
		
		if((blockNumber<0) || (blockNumber>255)) return Bad_Parameter;

		byte nbrUid = (byte)((uidLen)?8:0);
		
		byte[] pData = new byte[18];

		pData[0] = STX; // STX
		pData[1] = 0;   
		pData[2] = (byte)(5+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '5'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = startBlock;
		pData[6+nbrUid+1] = blockNumber;
		
		pData[6+nbrUid+2] = 3; // ETX
		pData[6+nbrUid+3] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+3);
		
		int commandLen = nbrUid + 10;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK)
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
			}	
		}	
			
		// The reply is split the same way as in ReadData: i - 4 data bytes from [6], then the
		// security byte at [i+2]. rtnData must hold i - 4 bytes.
		int i = (recLen[0] - 5);
		M100_Serial_TZ.CopyArray(rtnData, 0, tempData, 6, i - 4);
		secData[0] = tempData[i + 2];

		return OK;
	}

	/**
	 * 写15693DSFID
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param DSFID --DSFID的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	
	public synchronized int M100_15693WriteDSFID(boolean uidLen, byte[] uidData, byte DSFID)
	{
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		// Length 4 covers class, parameter, flag and the DSFID byte. The frame is nbrUid + 9
		// bytes.
		pData[2] = (byte)(4+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '6'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = DSFID;
		pData[6+nbrUid+1] = 3; // ETX
		pData[6+nbrUid+2] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+2);
		
		int commandLen = nbrUid + 9;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}		
			}	
		}	
			
		return OK;
	}		
		
	/**
	 * 写15693AFI
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param option --AFI的值
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	public synchronized int M100_15693WriteAFI(boolean uidLen, byte[] uidData, byte option)
	{
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(4+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '7'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		// option is sent as the single value byte, in the same place as the DSFID in the frame
		// above.
		pData[6+nbrUid] = option;
		pData[6+nbrUid+1] = 3; // ETX
		pData[6+nbrUid+2] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+2);
		
		int commandLen = nbrUid + 9;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
					
			}	
		}	
			
		return OK;
	}	
	
	/**
	 * 锁定15693块
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @param byteNumber --锁定的块数量
	 * @return 若成功,则返回OK,否则返回错误码
	 */		
	
	public synchronized int M100_15693LockBlock(boolean uidLen, byte[] uidData, byte byteNumber)
	{
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(4+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		// The parameter characters continue past '9' with ':', ';' and '<' for the lock commands.
		pData[4] = ':'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		// byteNumber is sent as a single byte with no range check.
		pData[6+nbrUid] = byteNumber;
		pData[6+nbrUid+1] = 3; // ETX
		pData[6+nbrUid+2] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+2);
		
		int commandLen = nbrUid + 9;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
					
			}	
		}	
			
		return OK;
	}	
					
	/**
	 * 锁定15693AFI
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */
	
	public synchronized int M100_15693LockAFI(boolean uidLen, byte[] uidData)
	{
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];

		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = ';'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);
		
		int commandLen = nbrUid + 8;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
					
			}	
		}	
			
		return OK;
	}	
		
	/**
	 * 锁定15693DSFID
	 * @param uidLen --命令的UID长度;  
	 * @param uidData --15693卡的UID
	 * @return 若成功,则返回OK,否则返回错误码
	 */	
	public synchronized int M100_15693LockDSFID(boolean uidLen, byte[] uidData)
	{
		byte[] tempData = new byte[30];
		int[] recLen = new int[2];
		int tempNum;

		byte nbrUid = (byte)((uidLen)?8:0);		
		byte[] pData = new byte[30];
		
		pData[0] = STX; // STX
		pData[1] = 0; // Lenth MSB 
		pData[2] = (byte)(3+nbrUid); // Lenth LSB
		pData[3] = 'I'; // command calss
		pData[4] = '<'; // cmd param	 
		pData[5] =  (byte)((uidLen)?0x22:0x02); // Flag
		for (int i=0; i<nbrUid; i++) pData[6+i] = uidData[i];
		pData[6+nbrUid] = 3; // ETX
		pData[6+nbrUid+1] = M100_Serial_TZ.CalXOR(pData, 6+nbrUid+1);
		
		int commandLen = nbrUid + 8;
		M100_Serial_TZ.SendData(pData, commandLen);
		
		tempNum = M100_Serial_TZ.CommandEX(tempData, recLen);
		if (tempNum != OK) 
			return tempNum;
		else 
		{
			if(tempData[4] != pData[3]) return ERR; 
			if(tempData[3] != 'P') 
			{
				if(tempData[3] == 'N' && (tempData[6] == 0)) 
					return Bad_Parameter;
				else 
				{
					if(tempData[6] == 0x01) 
						return (tempData[7]+0x100);
					else 
						return tempData[6];
				}	
			}	
		}	
			
		return OK;
	}
}
