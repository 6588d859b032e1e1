package M100_Package;

/**
 * Each public method builds one request frame, sends it and waits for its reply. synchronized
 * holds the instance lock from send to check, so frames from two callers on one instance cannot
 * interleave. Methods return OK, ERR when the reply echoes another command, CommandEX's own error,
 * or the reply's status byte.
 */
public class M100_Serial_TZ {

	static int OK = 0;
	static int ERR = -1;

	// Request frame: STX, length (high, low), command, sub-command, parameters, ETX, XOR checksum.
	// A reply is accepted when it echoes the command byte and carries 'P' as status.
	public synchronized int M100_AT24CXXWrite(byte ucAdr1, int ucAdr2, byte ucCount, byte[] pucIdata)
	{
		// The length field counts everything from the command byte up to the last parameter. '>',
		// '1', ucAdr1, ucCount and the two address bytes make 6, so 16 data bytes give 22. The
		// high length byte is fixed at zero, so ucCount + 6 must stay below 256.
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[300];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (ucCount+6);
		ucCmd[ucLength++] =  '>';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = ucAdr1;
		ucCmd[ucLength++] = ucCount;
		// ucAdr2 is sent high byte first. For example, 291 (0x0123) goes out as 1, then 35. Values
		// above 65535 do not fit the two bytes.
		ucCmd[ucLength++] = (byte) (ucAdr2 / 256);
		ucCmd[ucLength++] = (byte) (ucAdr2 % 256);
		CopyArray( ucCmd, ucLength,pucIdata, 0, ucCount);
		ucLength += ucCount;		
		ucCmd[ucLength++] = 0x03;
		// The checksum goes right after ETX, so ETX must be written before it is computed.
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength);
		ucLength++;
		
		SendData(ucCmd, ucLength);
		
		int[] nReceiveDataLength = new int[2];
		// CommandEX fills ucResponse. The checks below read index 3 for status, 4 for the echoed
		// command, and 6.
		ucError = CommandEX( ucResponse, nReceiveDataLength );
		if( ucError != OK ) return ucError;
		// The echo is checked before the status, so a reply to another command yields ERR even
		// when its status is 'P'.
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		// On a non-'P' status, byte 6 of the reply becomes the result. It is returned
		// sign-extended, so values 0x80 to 0xFF come back negative.
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	public synchronized int M100_AT45DB041Reset()
	{
		int ucError;
		int ucLength;
		// The array is sized exactly to the frame: STX, two length bytes, two command bytes, ETX
		// and the checksum.
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  '?';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		// ucCmd.length is one more than ucLength here, so the range passed to CalXOR also covers
		// the checksum slot, which is still zero.
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData(ucCmd, ucLength);
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	/**
	 * Reads 264 bytes at Adr into pucIdata, which must hold at least 264 elements. Adr goes out
	 * high byte first and must stay within 0 to 65535.
	 */
	public synchronized int M100_AT45DB041Read(int Adr, byte[] pucIdata)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[9];
		byte[]  ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '?';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR( ucCmd, ucCmd.length );
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength );
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];

		// Data starts at byte 6 of the reply, the same position that is returned as the code when
		// the status is not 'P'.
		CopyArray( pucIdata, 0, ucResponse,6,264);
		return OK;
	}


	/**
	 * Sends 264 bytes from pucIdata, which must hold at least 264 elements, with Adr as two bytes,
	 * high first.
	 */
	public synchronized int M100_AT45DB041Write( int Adr,byte[] pucIdata)
	{
		int ucError;

		int ucLength;
		// 273 bytes are STX, two length bytes, two command bytes, two address bytes, 264 data
		// bytes, ETX and the checksum.
		byte[] ucCmd = new byte[273];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		// The length field here is 0x010C = 268: '?', '2', two address bytes and 264 data bytes.
		// That is why the high length byte is 1 here rather than 0.
		ucCmd[ucLength++] = 0x01;
		ucCmd[ucLength++] = 12;
		ucCmd[ucLength++] =  '?';
		ucCmd[ucLength++] =  '2';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		CopyArray( ucCmd, ucLength,pucIdata, 0, 264);
		ucLength += 264;
		
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength );
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	public synchronized int M100_AT88SC102Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
	 	ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Only PWD[0] and PWD[1] are sent, so PWD needs at least two elements. The length of 4 is '@',
	 * '1' and these two bytes.
	 */
	public synchronized int M100_AT88SC102VerifyPWD(byte[] PWD)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[9];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = PWD[0];
		ucCmd[ucLength++] = PWD[1];
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData( ucCmd, ucLength );
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * pData must hold Count bytes, with Count read as unsigned.
	 */
	public synchronized int M100_AT88SC102Read( byte Adr, byte Count,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[300];
		
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '2';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		// a count above 127 arrives as a negative byte
		if( Count >= 0 ) 
		{
			CopyArray( pData, 0, ucResponse,6,Count);
		}
		else
		{
			// For example, Count = -56 copies -56 + 256 = 200 bytes.
			CopyArray( pData, 0, ucResponse,6,Count+256);
		}
		return OK;
	}

	public synchronized int M100_AT88SC102Security1Erasure( byte Adr, byte Count)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 4;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '3';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR( ucCmd, ucCmd.length );
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}



	/**
	 * The length of 8 is '@', '4' plus the first six bytes of pData.
	 */
	public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[14];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 8;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '4';
		CopyArray( ucCmd, ucLength, pData, 0, 6);
		ucLength += 6;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}



	/**
	 * The length of 7 is '@', '5', nAdr and the first four bytes of pData.
	 */
	public synchronized int M100_AT88SC102Security2ErasureApp2( byte nAdr,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[14];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x07;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '5';
		ucCmd[ucLength++] = nAdr;
		CopyArray( ucCmd, ucLength, pData, 0, 4);
		ucLength += 4;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * The length is Count + 4, for '@', '6', Adr and Count. With the high length byte at zero,
	 * Count must stay at or below 251.
	 */
	public synchronized int M100_AT88SC102Write( byte Adr, byte Count, byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[400];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (Count + 4);
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '6';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Count;
		CopyArray(ucCmd, ucLength, pData, 0, Count);
		ucLength += Count;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}


	/**
	 * The number of password bytes depends on nType: '0' sends 2, '1' sends 6 and '2' sends 4.
	 */
	public synchronized int M100_AT88SC102WritePWD( byte nType,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[100];
		byte[] ucResponse = new byte[100];
		
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x00;	// length, set below for each password type
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '7';
		ucCmd[ucLength++] = nType;
		switch(nType)
		{
		case '0':
			CopyArray( ucCmd, ucLength, pData, 0, 2);
			ucLength += 2;
			// ucLength - 3 leaves out STX and the two length bytes. For type '0' that is 8 - 3 =
			// 5: '@', '7', nType and two password bytes.
			ucCmd[2] = (byte) (ucLength - 3);
			break;
		case '1':
			CopyArray( ucCmd, ucLength, pData, 0, 6);
			ucLength += 6;
			ucCmd[2] = (byte) (ucLength - 3);
			break;
		case '2':
			CopyArray( ucCmd, ucLength, pData, 0, 4);
			ucLength += 4;
			ucCmd[2] = (byte) (ucLength - 3);
			break;
		default:
			// unknown type: the frame is sent without password bytes
			break;
		}
	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength + 1);
		ucLength++;
		SendData( ucCmd, ucLength );
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		
		return( OK );
	}


	public synchronized int M100_AT88SC102SetMode(byte nMode)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[8];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 3;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '8';
		ucCmd[ucLength++] = nMode;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		
		return( OK );
	}

	public synchronized int M100_AT88SC102DisableEC2()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  '@';
		ucCmd[ucLength++] =  '9';	

		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		
		return( OK );
	}

	public synchronized int M100_AT88SC1604Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * The length of 5 is 'A', '1', nType and the first two bytes of pData.
	 */
	public synchronized int M100_AT88SC1604VerifyPWD(byte nType, byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x05;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = nType;
		CopyArray( ucCmd, ucLength, pData, 0, 2);
		ucLength += 2;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Adr goes out as two bytes, high first, so it must stay within 0 to 65535. pData must hold
	 * Count bytes, with Count read as unsigned.
	 */
	public synchronized int M100_AT88SC1604Read(int Adr, byte Count,byte[] pData)
	{
		int ucError;

		int ucLength;
		byte[] ucCmd = new byte[11];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 5;
		ucCmd[ucLength++] = 'A';
		ucCmd[ucLength++] = '2';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucCmd.length );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		// a count above 127 arrives as a negative byte
		if( Count >= 0 ) 
			CopyArray( pData, 0, ucResponse,6,Count);
		else
			CopyArray( pData, 0, ucResponse,6,Count+256);		
		return OK;
	}


	public synchronized int M100_AT88SC1604Erasure(int Adr, byte Count)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[11];
		byte[] ucResponse = new byte[300];
		
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 5;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '3';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );	
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Writes Count bytes from pData at Adr. The length is Count + 5, for 'A', '4', two address
	 * bytes and Count, so Count must stay at or below 250 while the high length byte is zero.
	 */
	public synchronized int M100_AT88SC1604Write(int Adr, byte Count,byte[] pData)
	{
		int ucError;

		int ucLength;
		byte[] ucCmd = new byte[400];
		byte[] ucResponse = new byte[400];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (Count+5);
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '4';
		ucCmd[ucLength++] = (byte) (Adr / 256);
		ucCmd[ucLength++] = (byte) (Adr % 256);
		ucCmd[ucLength++] = Count;
		CopyArray( ucCmd, ucLength, pData, 0, (int)Count);
		ucLength += Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	public synchronized int M100_AT88SC1604WritePWD(byte nTpyav,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x05;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '5';
		ucCmd[ucLength++] = nTpyav;
		CopyArray( ucCmd, ucLength, pData, 0, 2);
		ucLength += 2;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX( ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		return( OK );
	}

	public synchronized int M100_AT88SC1604Personalization(byte nTpyav)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[8];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength++] =  'A';
		ucCmd[ucLength++] =  '6';
		ucCmd[ucLength++] = nTpyav;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;	
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK )  return ucError;
		if( ucResponse[4] != ucCmd[3] )  return ERR;
		if( ucResponse[3] != 'P' )  return ucResponse[6];
		return( OK );
	}


	public synchronized int M100_AT88SC1608Reset()
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '0';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );	
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);	
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * The length of 6 is 'B', '1', nType and the first three bytes of pData.
	 */
	public synchronized int M100_AT88SC1608VerifyPWD( byte nType, byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[11];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 6;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '1';
		ucCmd[ucLength++] = nType;
		CopyArray( ucCmd, ucLength, pData, 0, 3);
		ucLength += 3;	
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	public synchronized int M100_AT88SC1608Read( byte Adr, byte Type, byte Count,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[10];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 5;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '2';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Type;
		ucCmd[ucLength++] = Count;
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		CopyArray( pData, 0, ucResponse,6,Count);
		return( OK );
	}

	/**
	 * Writes Count bytes from pData. The length is Count + 5, for 'B', '3', Adr, Type and Count,
	 * so Count must stay at or below 250 while the high length byte is zero.
	 */
	public synchronized int M100_AT88SC1608Write(byte Adr, byte Type, byte Count,byte[] pData)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[200];
		byte[] ucResponse = new byte[300];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = (byte) (Count + 5);
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '3';
		ucCmd[ucLength++] = Adr;
		ucCmd[ucLength++] = Type;
		ucCmd[ucLength++] = Count;
		CopyArray( ucCmd, ucLength, pData, 0, Count);
		ucLength += Count;
		 
		
		ucCmd[ucLength++] = 0x03;
		// ucLength + 1 extends the range through the checksum slot, which is still zero.
		ucCmd[ucLength] = CalXOR(ucCmd, ucLength + 1);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError =CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}

	/**
	 * Reply bytes 6, 7 and 8 go to element 0 of pFUSE1, pFUSE2 and pFUSE3, so each array needs at
	 * least one element. None is written when the reply is rejected.
	 */
	public synchronized int M100_AT88SC1608ReadFUSE(byte[] pFUSE1,byte[] pFUSE2,byte[] pFUSE3)
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '4';
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;
		SendData( ucCmd, ucLength );

		int[] nReceiveDataLength = new int[2];
		ucError =CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		pFUSE1[0] = ucResponse[6];
		pFUSE2[0] = ucResponse[7];
		pFUSE3[0] = ucResponse[8];
		return( OK );
	}

	public synchronized int M100_AT88SC1608WriteFUSE( )
	{
		int ucError;
		int ucLength;
		byte[] ucCmd = new byte[7];
		byte[] ucResponse = new byte[100];
		ucLength = 0;
		ucCmd[ucLength++] = 0x02;
		ucCmd[ucLength++] = 0x00;
		ucCmd[ucLength++] = 2;
		ucCmd[ucLength++] =  'B';
		ucCmd[ucLength++] =  '5';		
		ucCmd[ucLength++] = 0x03;
		ucCmd[ucLength] = CalXOR(ucCmd, ucCmd.length);
		ucLength++;

		SendData( ucCmd, ucLength );
		
		int[] nReceiveDataLength = new int[2];
		ucError = CommandEX(ucResponse, nReceiveDataLength);
		if( ucError != OK ) return ucError;
		if( ucResponse[4] != ucCmd[3] ) return ERR;
		if( ucResponse[3] != 'P' ) return ucResponse[6];
		return( OK );
	}
}
