package M100_Package;

/**
 * Every method builds one request frame, sends it, and reads one reply with CommandEX. Each method
 * is synchronized so that on one instance a command's send and the reading of its reply are never
 * split by another call. OK is never assigned, so it holds 0, and ERR is -1. Any other return
 * value is a status byte taken from a reply.
 */
public class M100_Serial_lh {
	static int ERR = -1;
	static int OK;

	// Frame layout: STX, length (2 bytes), command, sub-command, data..., ETX, XOR checksum
	public synchronized int M100_AT24CXXWrite(byte bt,int Addr,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[300];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// Only the low length byte carries the count, because byte 1 is fixed at 0. DataLen also
		// serves as an array index below, so it must be 0 to 127, and data must hold at least
		// DataLen bytes.
		SendData[2]=(byte) (DataLen+6);
		SendData[3]='>';
		SendData[4]='1';
		SendData[5]=bt;
		SendData[6]=DataLen;
		// The address is sent high byte first. For example, 0x1234 is sent as 0x12 then 0x34.
		SendData[7]=(byte) (Addr/256);
		SendData[8]=(byte) (Addr%256);
		CopyArray(SendData, 9, data, 0, DataLen);
		SendData[DataLen + 9] = 0x03;
		int i=DataLen+10;
		SendData[i]=CalXOR(SendData,i);
		SendData(SendData,DataLen+11);
		// The reply is checked in three steps. First the transport result from CommandEX, then
		// byte 4, which must echo our command byte, and only after that the status byte 3. A reply
		// to a different command returns ERR, even if it reports success.
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		// Any status other than 'P' is a failure. Byte 6 then holds the device's error code, which
		// is returned as a signed byte.
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT45DB041Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='?';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}
	
	public synchronized int M100_AT45DB041Read(int Addr,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[9];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='?';
		SendData[4]='1';
		SendData[5]=(byte) (Addr/256);
		SendData[6]=(byte) (Addr%256);
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,9);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		// The page size is fixed at 264 bytes, with payload starting at reply byte 6, so data must
		// hold at least 264 bytes.
		CopyArray(data, 0, RecvData, 6, 264);
		return OK;
	}

	public synchronized int M100_AT45DB041Write(int Addr,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[273];
		SendData[0]=0x02;
		// The two length bytes together read 0x010C = 268: command, sub-command, two address bytes
		// and 264 data bytes. The frame is 7 + 264 + ETX + XOR = 273 bytes.
		SendData[1]=0x01;
		SendData[2]=0x0C;
		SendData[3]='?';
		SendData[4]='2';
		SendData[5]=(byte) (Addr/256);
		SendData[6]=(byte) (Addr%256);
		CopyArray(SendData, 7, data, 0, 264);
		SendData[271]=0x03;
		SendData[272]=CalXOR(SendData,273);
		SendData(SendData,273);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='@';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102VerifyPWD(byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[9];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='@';
		SendData[4]='1';
		// The password is exactly two bytes, taken from data[0] and data[1].
		SendData[5]=data[0];
		SendData[6]=data[1];
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,9);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102Read(byte offset,byte len,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='@';
		SendData[4]='2';
		SendData[5]=offset;
		SendData[6]=len;
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,10);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		// len is a signed byte, so counts from 128 to 255 arrive negative and are widened back.
		// For example, (byte)200 is -56, and -56 + 256 = 200.
		if(len>=0)
			CopyArray(data, 0, RecvData, 6, (int) len);
		else
			CopyArray(data, 0, RecvData, 6, (int) (len+256));

		return OK;
	}

	public synchronized int M100_AT88SC102Security1Erasure(byte zone,byte offset){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x04;
		SendData[3]='@';
		SendData[4]='3';
		SendData[5]=zone;
		SendData[6]=offset;
		SendData[7]=0x03;
		SendData[8]=CalXOR(SendData,10);
		SendData(SendData,9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102Security2ErasureApp1(byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[14];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length 0x08 covers the command, the sub-command and exactly six bytes from data.
		SendData[2]=0x08;
		SendData[3]='@';
		SendData[4]='4';
		CopyArray(SendData, (byte) 5, data, 0, 6);
		SendData[11]=0x03;
		SendData[12]=CalXOR(SendData,14);
		SendData(SendData,13);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102Security2ErasureApp2(byte offset,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[14];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length 0x07 covers the command, the sub-command, offset and exactly four bytes from
		// data.
		SendData[2]=0x07;
		SendData[3]='@';
		SendData[4]='5';
		SendData[5]=offset;
		CopyArray(SendData, 6, data, 0, 4);
		SendData[10]=0x03;
		SendData[11]=CalXOR(SendData,11);
		SendData(SendData,12);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102Write(byte offset,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[400];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length is DataLen+4 (command, sub-command, offset, DataLen), so the frame is
		// DataLen+9 bytes.
		SendData[2]=(byte) (DataLen+4);
		SendData[3]='@';
		SendData[4]='6';
		SendData[5]=offset;
		SendData[6]=DataLen;
		CopyArray(SendData, 7, data, 0, DataLen);
		SendData[DataLen + 7] = 0x03;
		int i=DataLen+8;
		SendData[i]=CalXOR(SendData,i);
		SendData(SendData,DataLen+9);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102WritePWD(byte Type,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[100];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[3]='@';
		SendData[4]='7';
		SendData[5]=Type;
		// The length byte is 3 plus the password length: type '0' copies 2 bytes (length 5), '1'
		// copies 6 (length 9) and '2' copies 4 (length 7).
		int i=2;
		// password length depends on the password type
		switch(Type)
		{
		case '0':
			CopyArray(SendData, 6, data, 0, 2);
			SendData[2]=0x05;
			i=2;
			break;
		case '1':
			CopyArray(SendData, 6, data, 0, 6);
			SendData[2]=0x09;
			i=6;
			break;
		case '2':
			CopyArray(SendData, 6, data, 0, 4);
			SendData[2]=0x07;
			i=4;
			break;
		// Any other type copies no password bytes and leaves the length byte at 0. It still sends
		// an 8-byte frame.
		default:
			i=0;
			break;
		}
		SendData[i+6]=0x03;
		SendData[i+7]=CalXOR(SendData,i+8);
		SendData(SendData,i+8);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102SetMode(byte mode){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[8];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x03;
		SendData[3]='@';
		SendData[4]='8';
		SendData[5]=mode;
		SendData[6]=0x03;
		SendData[7]=CalXOR(SendData,8);
		SendData(SendData,8);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC102DisableEC2(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='@';
		SendData[4]='9';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1604Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='A';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1604VerifyPWD(byte Zone,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length 5 covers the command, the sub-command, Zone and a two-byte password.
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='1';
		SendData[5]=Zone;
		CopyArray(SendData, 6, data, 0, 2);
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,10);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1604Read(int Offset,byte len,byte[] data)
	{
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[11];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='2';
		// Offset is split high byte first, like the addresses above, and the length 5 covers the
		// command, the sub-command, two offset bytes and len.
		SendData[5]=(byte) (Offset/256);
		SendData[6]=(byte) (Offset%256);
		SendData[7]=len;
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,11);
		SendData(SendData,11);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		if(len>=0)
			CopyArray(data, 0, RecvData, 6, (int) len);
		else
			CopyArray(data, 0, RecvData, 6, (int) (len+256));

		return OK;
	}

	public synchronized int M100_AT88SC1604Erasure(int Offset,byte len){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[11];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='3';
		SendData[5]=(byte) (Offset/256);
		SendData[6]=(byte) (Offset%256);
		SendData[7]=len;
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,11);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1604Write(int Offset,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[400];
		byte SendData[] = new byte[400];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length is DataLen+5 (command, sub-command, two offset bytes, DataLen). The frame is
		// DataLen+10 bytes.
		SendData[2]=(byte) (DataLen+5);
		SendData[3]='A';
		SendData[4]='4';
		SendData[5]=(byte) (Offset/256);
		SendData[6]=(byte) (Offset%256);
		SendData[7]=DataLen;
		CopyArray(SendData, 8, data, 0, DataLen);
		int i=DataLen+8;
		SendData[i]=0x03;
		SendData[i+1]=CalXOR(SendData,400);
		SendData(SendData,DataLen+10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1604WritePWD(byte Type,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='A';
		SendData[4]='5';
		SendData[5]=Type;
		CopyArray(SendData, 6, data, 0, 2);
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,10);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1604Personalization(byte mode){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[8];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x03;
		SendData[3]='A';
		SendData[4]='6';
		SendData[5]=mode;
		SendData[6]=0x03;
		SendData[7]=CalXOR(SendData,8);
		SendData(SendData,8);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1608Reset(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='B';
		SendData[4]='0';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1608VerifyPWD(byte Zone,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[11];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length 6 covers the command, the sub-command, Zone and a three-byte password.
		SendData[2]=0x06;
		SendData[3]='B';
		SendData[4]='1';
		SendData[5]=Zone;
		CopyArray(SendData, 6, data, 0, 3);
		SendData[9]=0x03;
		SendData[10]=CalXOR(SendData,11);
		SendData(SendData,11);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1608Read(byte Zone,byte Addr,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[10];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x05;
		SendData[3]='B';
		SendData[4]='2';
		SendData[5]=Zone;
		SendData[6]=Addr;
		SendData[7]=DataLen;
		SendData[8]=0x03;
		SendData[9]=CalXOR(SendData,10);
		SendData(SendData,10);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		// DataLen goes to CopyArray as a signed value, without the +256 widening used by the other
		// reads.
		CopyArray(data, 0, RecvData, 6, DataLen);

		return OK;
	}

	public synchronized int M100_AT88SC1608Write(byte Zone,byte Addr,byte DataLen,byte[] data){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[300];
		byte SendData[] = new byte[200];
		SendData[0]=0x02;
		SendData[1]=0x00;
		// The length is DataLen+5 (command, sub-command, Zone, Addr, DataLen), so i, the frame
		// size, is DataLen+10.
		SendData[2]=(byte) (DataLen+5);
		SendData[3]='B';
		SendData[4]='3';
		SendData[5]=Zone;
		SendData[6]=Addr;
		SendData[7]=DataLen;
		CopyArray(SendData, 8, data, 0, DataLen);
		SendData[DataLen + 8] = 0x03;
		int i=DataLen+10;
		SendData[DataLen + 9]=CalXOR(SendData,i);
		SendData(SendData,i);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

	public synchronized int M100_AT88SC1608ReadFUSE(byte[] FUSE0,byte[] FUSE1,byte[] FUSE2){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='B';
		SendData[4]='4';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		// The three fuse values come back as reply bytes 6, 7 and 8, and each output array needs
		// room for at least one byte.
		FUSE0[0]=RecvData[6];
		FUSE1[0]=RecvData[7];
		FUSE2[0]=RecvData[8];
		return OK;
	}

	public synchronized int M100_AT88SC1608WriteFUSE(){
		int iRet;
		int actlen[]=new int[2];
		byte RecvData[] = new byte[100];
		byte SendData[] = new byte[7];
		SendData[0]=0x02;
		SendData[1]=0x00;
		SendData[2]=0x02;
		SendData[3]='B';
		SendData[4]='5';
		SendData[5]=0x03;
		SendData[6]=CalXOR(SendData,7);
		SendData(SendData,7);
		iRet=CommandEX(RecvData,actlen);
		if(iRet!=OK)
			return iRet;
		if(RecvData[4]!=SendData[3])
			return ERR;
		if(RecvData[3]!='P')
			return RecvData[6];
		return OK;
	}

}
