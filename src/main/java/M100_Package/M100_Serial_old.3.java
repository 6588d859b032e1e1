package M100_Package;

/**
 * Static helpers that each build one command frame, send it with SendData and read the reply with
 * CommandEX. The request frame is: byte 0 STX (0x02), bytes 1-2 data length (high, low), byte 3
 * address, byte 4 command, then parameters, then 0x03 and a checksum from CalXOR. In a reply, byte
 * 3 is the status ('P' = 0x50 on success), byte 4 echoes request byte 3, and data or an error code
 * starts at byte 6.
 */
class M100_Serial_old {
	
	static byte STX = 0X02;
	/**
	 * As an int this is -1. It is returned when the reply's byte 4 does not match request byte 3.
	 */
	static int ERR = 0xFFFFFFFF;
	static int Bad_Parameter = -200;
	
	/**
	 * Zero means success, both from CommandEX and from these methods.
	 */
	static int OK = 0x00;
	
	/**
	 * Value must hold at least 16 bytes, copied into bytes 6..21.
	 */
	public static int M100_S70InitValue(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[24];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		SendBuffer[0] = 0x02;			//command header
		SendBuffer[1] = 0;
		// 22-3 = 19 data bytes for this 24-byte frame.
		SendBuffer[2] = (byte)(22 - 3);	//data length
		SendBuffer[3] = 0x3C;			//local address
		SendBuffer[4] = 0x35;			//command
		SendBuffer[5] = BlockAddress;
		CopyArray(SendBuffer, 6, Value, 0, 16);
		SendBuffer[22] = 3;				//command end
		SendBuffer[23] = CalXOR(SendBuffer,24);
		
		SendData(SendBuffer,24);
		// A nonzero CommandEX result is passed through unchanged, and the response bytes are not
		// looked at.
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			// Reply byte 4 must echo the address sent in byte 3; a reply for another address gives
			// ERR.
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				// On any other status the code in byte 6 is returned. It is a signed byte, so
				// codes 0x80 and above come back negative.
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Value must hold at least 4 bytes, copied into bytes 6..9. Same layout as M100_S70Decrement
	 * apart from the command byte.
	 */
	public static int M100_S70Increment(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[12];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		// 10-3 = 7 for this 12-byte frame.
		SendBuffer[2] = (byte)(10-3);
		SendBuffer[3] = 0x3C;  
		SendBuffer[4] = 0x36;
		SendBuffer[5] = BlockAddress;
		CopyArray(SendBuffer, 6, Value, 0, 4);
		SendBuffer[10] = 3;				//command end
		SendBuffer[11] = CalXOR(SendBuffer,12);
		
		SendData(SendBuffer,12);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_S70Decrement(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[12];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(10-3);
		SendBuffer[3] = 0x3C;  
		SendBuffer[4] = 0x37;
		SendBuffer[5] = BlockAddress;
		CopyArray(SendBuffer, 6, Value, 0, 4);
		SendBuffer[10] = 3;				//command end
		SendBuffer[11] = CalXOR(SendBuffer,12);
		
		SendData(SendBuffer,12);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_S70Halt()
	{
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult ; 
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3C;  
		SendBuffer[4] = 0x38;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
		
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
//ultra light Behaviour 
	public static int M100_ULDetectCard()
	{
		// Frames with address 0x3D are used by the UL methods below; the S70 methods above use
		// 0x3C.
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];		
		int[] ResponseLength = new int[2];
		int iresult ;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x30;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
		
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	public static int M100_ULGetCardID(byte[] CardID)
	{
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];	
		int[] ResponseLength = new int[2];
	
		int iresult ;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x31;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
	
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
				{
					// CardID must hold at least 7 bytes.
					CopyArray(CardID,0,ResponseBuf,6,7);
					return OK;
				}
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	public static int M100_ULReadBlock(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[9];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2]; 
		int iresult ;
	
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = 3;
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x32;
		SendBuffer[5] = BlockAddress;
		SendBuffer[6] = 0x03;	
		SendBuffer[7] = CalXOR(SendBuffer,9);
		
		SendData(SendBuffer,9);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
				{
					// Value must hold at least 16 bytes.
					CopyArray(Value,0,ResponseBuf,6,16);
					return OK;
				}
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_ULWriteBlock(byte BlockAddress, byte[] Value)
	{
		byte[] SendBuffer = new byte[25];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2]; 
		int iresult;
	
		SendBuffer[0] = 0x02;			
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(22 - 3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x33;
		SendBuffer[5] = BlockAddress;
		// Value must hold at least 16 bytes.
		CopyArray(SendBuffer, 6, Value, 0, 16);
		SendBuffer[22] = 3;				//command end
		SendBuffer[23] = CalXOR(SendBuffer,25);
		
		SendData(SendBuffer,25);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else   
				{
					return ResponseBuf[6]; 
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
		
	}
	
	public static int M100_ULHalt()
	{
		byte[] SendBuffer = new byte[7];
		byte[] ResponseBuf = new byte[100];
		int[] ResponseLength = new int[2];
		int iresult; 
		
		SendBuffer[0] = 0x02;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(5-3);
		SendBuffer[3] = 0x3D;  
		SendBuffer[4] = 0x34;  
		SendBuffer[5] = 0x03;	
		SendBuffer[6] = CalXOR(SendBuffer,7);
		
		SendData(SendBuffer,7);
		if((iresult=CommandEX(ResponseBuf,ResponseLength))==OK)
		{
			if(ResponseBuf[4]==SendBuffer[3]) 
			{
				if(ResponseBuf[3]=='P') 
					return OK;
				else                     
					return ResponseBuf[6]; 
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	//15693 Behaviour
	public static int M100_15693GetUid(byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[7];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(7-5);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x30;
		SendBuffer[5] = 0x03;
		SendBuffer[6] = CalXOR(SendBuffer,6);
		
		SendData(SendBuffer,7);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy UID to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// UID must hold at least 8 bytes.
						CopyArray(UID, 0, ResponseBuffer, 6, 8);
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					// Status byte 6 equal to 0x01 means the real code is in byte 7, returned
					// offset by 256 so it cannot collide with codes from byte 6. Byte 7 is signed,
					// so 0x10 gives 272 and 0x90 gives 144.
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Reads with command 0x31 and returns the data plus one DSFID byte. StartAddress and
	 * ReadLength are sent as given, one byte each.
	 */
	public static int M100_15693ReadData(boolean UID_flag,byte[] UID,byte StartAddress,byte ReadLength,byte[] Data,byte[] DSFID)
	{
		byte[] ResponseBuffer = new byte[3000];
		byte[] SendBuffer = new byte[18];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(StartAddress<0 || StartAddress>255)
			return Bad_Parameter;
		
		if(ReadLength<0 || ReadLength>255)
			return Bad_Parameter;
		
		// With a UID the 8 UID bytes follow byte 5, so every later offset and the frame length
		// move up by addr.
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		// Length byte is 5 without a UID and 13 with one; the whole frame is 10+addr bytes.
		SendBuffer[2] = (byte)(10-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x31;
		if(UID_flag == true){
			// Flag byte 0x22 marks a frame that carries a UID, 0x02 one without. UID is read only
			// in this branch, so it may be null when UID_flag is false.
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = StartAddress;
		SendBuffer[7+addr]   = ReadLength;
		SendBuffer[8+addr]   = 0X03;
		SendBuffer[9+addr]   = CalXOR(SendBuffer,9+addr);
		
		SendData(SendBuffer,10+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy data to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// Copies ResponseLength[0]-9 bytes, so Data must hold at least that many;
						// 25 gives 16 bytes.
						CopyArray(Data, 0, ResponseBuffer, 6, ResponseLength[0]-5-4);
						// The DSFID byte sits at ResponseLength[0]-3. With ResponseLength[0] = 25,
						// data is bytes 6..21 and the DSFID comes from byte 22.
						DSFID[0] = ResponseBuffer[ResponseLength[0]-5+2];
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	/**
	 * Writes 4*WriteLength bytes of Data with command 0x32. On success one reply byte is copied
	 * into DSFID[0], so DSFID must hold at least one byte.
	 */
	public static int M100_15693WriteData(boolean UID_flag,byte[] UID,byte StartAddress,byte WriteLength,byte[] Data,byte[] DSFID)
	{
		byte[] ResponseBuffer = new byte[3000];
		// Large enough for any byte WriteLength: at most 10+8+4*127 = 526 bytes.
		byte[] SendBuffer = new byte[3000];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(StartAddress<0 || StartAddress>255)
			return Bad_Parameter;
		
		if(WriteLength<0 || WriteLength>255)
			return Bad_Parameter;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		// This length can exceed one byte, so it is split into high and low bytes. Example:
		// WriteLength 4 without UID gives 5+16 = 21, sent as 0x00, 0x15, in a frame of 10+16 = 26
		// bytes.
		SendBuffer[1] = (byte)((10-5+addr+4*WriteLength)/256);
		SendBuffer[2] = (byte)((10-5+addr+4*WriteLength)%256);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x32;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = StartAddress;
		SendBuffer[7+addr]   = WriteLength;
		// Each unit of WriteLength is 4 bytes, so Data must hold at least 4*WriteLength bytes.
		CopyArray(SendBuffer,8+addr,Data,0,4*WriteLength);
		SendBuffer[8+addr+4*WriteLength]   = 0X03;
		SendBuffer[9+addr+4*WriteLength]   = CalXOR(SendBuffer,9+addr+4*WriteLength);
		
		SendData(SendBuffer,10+addr+4*WriteLength);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						CopyArray(DSFID, 0, ResponseBuffer, 6, 1);
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	/**
	 * The UID is copied with CopyArray here rather than a loop; the resulting frame layout is the
	 * same.
	 */
	public static int M100_15693ChooseCard(boolean UID_flag,byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[16];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x33;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			// Copies exactly addr = 8 bytes, so UID must hold at least 8 when UID_flag is true.
			CopyArray(SendBuffer, 6, UID, 0, addr);
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
	
	public static int M100_15693GetMessage(boolean UID_flag,byte[] UID,byte[] Message)
	{
		byte[] ResponseBuffer = new byte[50];
		byte[] SendBuffer = new byte[16];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x34;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy data to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// Message must hold at least 15 bytes.
						CopyArray(Message, 0, ResponseBuffer, 6, 15);
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same frame and reply layout as M100_15693ReadData with command 0x35. The argument order
	 * differs: DSFID comes before Data.
	 */
	public static int M100_15693ReadSafeBit(boolean UID_flag,byte[] UID,byte StartAddress,byte ReadLength,byte[] DSFID,byte[] Data)
	{
		byte[] ResponseBuffer = new byte[3000];
		byte[] SendBuffer = new byte[18];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(StartAddress<0 || StartAddress>255)
			return Bad_Parameter;
		
		if(ReadLength<0 || ReadLength>255)
			return Bad_Parameter;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(10-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x35;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = StartAddress;
		SendBuffer[7+addr]   = ReadLength;
		SendBuffer[8+addr]   = 0X03;
		SendBuffer[9+addr]   = CalXOR(SendBuffer,9+addr);
		
		SendData(SendBuffer,10+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK){	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
			//Copy data to transfrom pointer		
				if(ResponseBuffer[3]==0x50){		//Command Ok
						// Data must hold ResponseLength[0]-9 bytes.
						CopyArray(Data, 0, ResponseBuffer, 6, ResponseLength[0]-5-4);
						DSFID[0] = ResponseBuffer[ResponseLength[0]-5+2];
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * One parameter byte at 6+addr; length is 4 without a UID and 12 with one.
	 */
	public static int M100_15693WriteDSFID(boolean UID_flag,byte[] UID,byte DSFID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(9-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x36;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = DSFID;
		SendBuffer[7+addr]   = 0X03;
		SendBuffer[8+addr]   = CalXOR(SendBuffer,8+addr);
		
		SendData(SendBuffer,9+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same layout as M100_15693WriteDSFID with command 0x37 and the AFI byte.
	 */
	public static int M100_15693WriteAFI(boolean UID_flag,byte[] UID,byte AFI)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(9-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x37;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = AFI;
		SendBuffer[7+addr]   = 0X03;
		SendBuffer[8+addr]   = CalXOR(SendBuffer,8+addr);
		
		SendData(SendBuffer,9+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same layout as M100_15693WriteDSFID with command 0x3A and the block address byte.
	 */
	public static int M100_15693LockBlock(boolean UID_flag,byte[] UID,byte Address)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(9-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x3A;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = Address;
		SendBuffer[7+addr]   = 0X03;
		SendBuffer[8+addr]   = CalXOR(SendBuffer,8+addr);
		
		SendData(SendBuffer,9+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * No parameter bytes; length is 3 without a UID and 11 with one.
	 */
	public static int M100_15693LockAFI(boolean UID_flag,byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x3B;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}

	/**
	 * Same layout as M100_15693LockAFI with command 0x3C.
	 */
	public static int M100_15693LockDSFID(boolean UID_flag,byte[] UID)
	{
		byte[] ResponseBuffer = new byte[30];
		byte[] SendBuffer = new byte[30];
		int[] ResponseLength = new int[2];
		int iresult = 0;
		byte addr = 0;
		
		if(UID_flag == true)
			addr = 8;
		else
			addr = 0;
		
		SendBuffer[0] = STX;
		SendBuffer[1] = 0;
		SendBuffer[2] = (byte)(8-5+addr);
		SendBuffer[3] = 0x49;
		SendBuffer[4] = 0x3C;
		if(UID_flag == true){
			SendBuffer[5] = 0x22;	
			for(byte i=0;i<addr;i++)
				SendBuffer[6+i] = UID[i];
		}
		else{
			SendBuffer[5] = 0x02;	
		}
		SendBuffer[6+addr]   = 0X03;
		SendBuffer[7+addr]   = CalXOR(SendBuffer,7+addr);
		
		SendData(SendBuffer,8+addr);
		iresult = CommandEX(ResponseBuffer,ResponseLength);
		if(iresult==OK)
		{	//When Command ok
			if(ResponseBuffer[4]==SendBuffer[3]){  //Command Number ok 
				if(ResponseBuffer[3]==0x50){		//Command Ok
						return OK;
				}
				else if(ResponseBuffer[3]==0x4E && ResponseBuffer[6]==0){	//Card Number = 0
					return Bad_Parameter;		
				}
				else if(ResponseBuffer[6]==0x01){
					return ResponseBuffer[7]+256;
				}
				else{
					return ResponseBuffer[6];	//else return Error code
				}
			}
			else
				return ERR;
		}
		else
			return iresult;
	}
}
