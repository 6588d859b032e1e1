package M100_Package;

/**
 * Card reader commands. Each method returns OK (0) when the card answers with status 90 00, a
 * negative code when the response is rejected, or the transport error unchanged. Methods are
 * synchronized per instance.
 */
public class M100_Serial_lh {
	static int OK = 0;
	static int APDUCMDFAILED = -123;
	static int APDUCMDFAILED_WrongCardType = -124;
	static byte MeoneyType;
	static int Track_2length;
	static byte[] Track_2Data = new byte[100];
	/**
	 * Ensures the two status-word bytes at len-2 and len-1 exist and lie inside buf before they
	 * are indexed.
	 */
	private static boolean validLen(int len, byte[] buf) {
		return len >= 2 && len <= buf.length;
	}
	public synchronized int M100_ReadSocialSecurityIDNum(byte[] Num) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		// READ RECORD on the current file. P2 0x04 makes P1 the record number, cmd[4] is Le, and
		// CLA stays 0.
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x01;
		cmd[3] = 0x04;
		cmd[4] = 0x14;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			// With Le 0x14 the 20 record bytes come first, so the status word sits at 20-21. The
			// record is a tag at 0, a length at 1 and the value from 2.
			if (((0xff & outapdu[20]) == 0x90)	&&	(outapdu[21] == 0x00)){
				// The length byte is signed, so 0x80-0xFF reads negative and is rejected, as are
				// lengths larger than Num.
				if (outapdu[1] < 0 || outapdu[1] > Num.length) {
					return APDUCMDFAILED;
				}
				CopyArray(Num,0,outapdu,2,outapdu[1]);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityName(byte[] Name) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x02;
		cmd[3] = 0x04;
		cmd[4] = 0x20;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			// Le 0x20 puts the status word at 32-33.
			if (((0xff & outapdu[32]) == 0x90)	&&	(outapdu[33] == 0x00)){
				if (outapdu[1] < 0 || outapdu[1] > Name.length) {
					return APDUCMDFAILED;
				}
				CopyArray(Name,0,outapdu,2,outapdu[1]);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityGender(byte[] Gender) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x03;
		cmd[3] = 0x04;
		cmd[4] = 0x03;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			// A status at 3-4 means a three-byte record: tag, length and one value byte at 2.
			if (((0xff & outapdu[3]) == 0x90)	&&	(outapdu[4] == 0x00)){
				Gender[0] = outapdu[2];
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityNation(byte[] Nation) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x04;
		cmd[3] = 0x04;
		cmd[4] = 0x05;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			if (((0xff & outapdu[3]) == 0x90)	&&	(outapdu[4] == 0x00)){
				Nation[0] = outapdu[2];
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityRegional(byte[] SRegional){
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x05;
		cmd[3] = 0x04;
		cmd[4] = 0x05;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			// Status at 5-6, with a three-byte value copied from 2.
			if (((0xff & outapdu[5]) == 0x90)	&&	(outapdu[6] == 0x00)){
				CopyArray(SRegional,0,outapdu,2,3);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityBirthDay(byte[] Birthday) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x06;
		cmd[3] = 0x04;
		cmd[4] = 0x06;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			// Status at 6-7, with a four-byte value copied from 2.
			if (((0xff & outapdu[6]) == 0x90)	&&	(outapdu[7] == 0x00)){
				CopyArray(Birthday,0,outapdu,2,4);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] CardIDCode) {
		byte outapdu[] = new byte[500];
		int outapdulen[] = new int[2];
		int ret;
		byte cmd[] = new byte[5];
		cmd[1] = (byte) 0xB2;
		cmd[2] = (byte) 0x01;
		cmd[3] = 0x04;
		cmd[4] = 0x10;
		ret = M100_CPUT0APDU(5, cmd, outapdu, outapdulen);
		if (ret == OK) {
			// The status is taken from the real end of the response here, but 16 bytes are always
			// copied from offset 2, so CardIDCode must hold at least 16.
			if (validLen(outapdulen[0], outapdu) && ((0xff & outapdu[outapdulen[0]-2]) == 0x90)	&&	(outapdu[outapdulen[0]-1] == 0x00)){
				CopyArray(CardIDCode,0,outapdu,2,0x10);
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_ReadSocialSecurityInfo(byte[] CardID,
			byte[] Name,byte[] Gender,byte[] Nation,byte[] SRegional,byte[] Birthday){
		byte recvapdu[] = new byte[4];
		int ret;
		// READ RECORD with no Le byte. P2 0x05 asks for every record from record 1 to the last of
		// the current file in one response.
		recvapdu[1] = (byte) 0xB2;
		recvapdu[2] = (byte) 0x01;
		recvapdu[3] = (byte) 0x05;
		int outapdulen[] = new int[2];
		byte outapdu[] = new byte[500];
		ret = M100_CPUT0APDU(4, recvapdu, outapdu, outapdulen);
		if (ret == OK) {
			// (byte)0xffffff90 narrows to the same byte as 0x90.
			if (validLen(outapdulen[0], outapdu) && (outapdu[outapdulen[0]-2] == (byte)0xffffff90)	&&	(outapdu[outapdulen[0]-1] == 0x00)){
				// Only 71- and 93-byte responses are parsed. The birthday ends at 68 with the
				// status at 69-70 (71 bytes), or, with the extra record, at 90 with the status at
				// 91-92 (93 bytes). Any other length ending in 90 00 still returns OK and leaves
				// every output untouched.
				if(outapdulen[0] == 71){
					if (outapdu[0x00] == (byte) 0x08) {
						CopyArray(CardID,0,outapdu,2,18);
					}
					if (outapdu[20] == (byte) 0x09) {
						CopyArray(Name,0,outapdu,22,30);
					}
					// Each record is tag, length, value. A 0x0A tag at 52 means gender follows
					// directly. A 0x4E tag means a 22-byte record (tag, length, 20 value bytes)
					// comes first and shifts the rest by 22, so gender moves from 54 to 76 and
					// birthday from 65 to 87.
					if(outapdu[52] == (byte) 0x0A){
						Gender[0] = outapdu[54];
						// Nation, region and birthday are read only when a gender tag sits at 52.
						if(outapdu[55] == (byte) 0x0B){
							Nation[0] = outapdu[57];
						}
						if(outapdu[58] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,60,3);
						}
						if(outapdu[63] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,65,4);
						}
					}else if(outapdu[52] == 0x4E)
					{
						if(outapdu[74]  == (byte) 0x0A)
						{
							Gender[0] = outapdu[76];
						}
						if(outapdu[77] == (byte) 0x0B){
							Nation[0] = outapdu[79];
						}
						if(outapdu[80] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,82,3);
						}
						if(outapdu[85] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,87,4);
						}
					}
				}else if(outapdulen[0] == 93)
				{
					if (outapdu[0x00] == (byte) 0x08) {
						CopyArray(CardID,0,outapdu,2,18);
					}
					if (outapdu[20] == (byte) 0x09) {
						CopyArray(Name,0,outapdu,22,30);
					}
					if(outapdu[52] == 0x4E)
					{
						if(outapdu[74]  == (byte) 0x0A)
						{
							Gender[0] = outapdu[76];
						}
						if(outapdu[77] == (byte) 0x0B){
							Nation[0] = outapdu[79];
						}
						if(outapdu[80] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,82,3);
						}
						if(outapdu[85] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,87,4);
						}
					}else if(outapdu[52] == (byte) 0x0A){
						Gender[0] = outapdu[54];
						if(outapdu[55] == (byte) 0x0B){
							Nation[0] = outapdu[57];
						}
						if(outapdu[58] == (byte) 0x0C)
						{
							CopyArray(SRegional,0,outapdu,60,3);
						}
						if(outapdu[63] == (byte) 0x0D)
						{
							CopyArray(Birthday,0,outapdu,65,4);
						}
					}
				}
				return (OK);
			} else {
				return APDUCMDFAILED;
			}
		}else
		{
			return ret;
		}
	}
	public synchronized int M100_AutoReadSocialSecurityInfo(byte[] CardID, byte[] Name,byte[] Gender,
			byte[] Nation,byte[] SRegional,byte[] Birthday){
		byte []rev = new byte[2];
		byte []rev1 = new byte[500];
		int ret;
		byte CardType[] = new byte[2];
		ret = M100_CpuCardColdReset(CardType, rev1, rev);
		if (ret == OK) {
			try {
				// Pauses follow the reset and each selection. An interrupt only ends the pause
				// early, and the sequence goes on.
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			// The card type is compared with the character '0', not the byte 0.
			if (CardType[0] == '0') {
				ret = M100_SelectSocialSecurityApp();
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}						
				if (ret == OK) {
					ret = M100_SelectSocialSecurityBasicFile();
					if (ret == OK) {
						try {
							Thread.sleep(60);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						ret = M100_ReadSocialSecurityInfo(CardID,Name,Gender,Nation,SRegional,Birthday);
					}else {
						return ret;
					}
				}else {
					return ret;
				}

			} else {
				return APDUCMDFAILED_WrongCardType;
			}
		}
		// Only the paths that reach this line power the card off. The returns above leave it as it
		// is.
		M100_CpuCardPowerOff();
		return ret;
	}
	public synchronized int M100_AutoReadSocialSecurityCardID(byte[] CardID) {
		byte []rev = new byte[2];
		byte []rev1 = new byte[500];
		int ret;
		byte CardType[] = new byte[2];
		ret = M100_CpuCardColdReset(CardType, rev1, rev);
		if (ret == OK) {
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			if (CardType[0] == '0') {
				ret = M100_SelectSocialSecurityApp();
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}							
				// Unlike the full-info read, a failed selection falls through to power-off and its
				// code is returned.
				if (ret == OK) {
					ret = M100_SelectSocialSecurityDataFile();
					if (ret == OK) {
						try {
							Thread.sleep(60);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						ret = M100_ReadSocialSecurityCardID(CardID);
					}
				}

			} else {
				return APDUCMDFAILED_WrongCardType;
			}
		}
		M100_CpuCardPowerOff();
		return ret;
	}
	public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] CardID) {
		byte []rev = new byte[2];
		byte []rev1 = new byte[500];
		int ret;
		byte CardType[] = new byte[2];
		ret = M100_CpuCardColdReset(CardType, rev1, rev);
		if (ret == OK) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			if (CardType[0] == '0') {
				ret = M100_SelectSocialSecurityApp();
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}		
				if (ret == OK) {
					ret = M100_SelectSocialSecurityDataFile();
					if (ret == OK) {
						try {
							Thread.sleep(30);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						ret = M100_ReadSocialSecurityCardIDCode(CardID);
					}
				}

			} else {
				return APDUCMDFAILED_WrongCardType;
			}
		}
		M100_CpuCardPowerOff();
		return ret;
	}
	
	
	public synchronized int M100_SelectPSE(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,0x0E,0x31,
							  0x50,0x41,0x59,0x2E,0x53,0x59,
							  0x53,0x2E,0x44,0x44,0x46,0x30,0x31,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		// 19 bytes are sent: the five header bytes plus the 14 data bytes given by Lc 0x0E. The
		// trailing zeros of apdu are not sent.
		ret = M100_CPUT0APDU(19, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				// Any status other than 90 00 is reported as the wrong card type.
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	public synchronized int M100_CPUTypeASelectPSE(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,0x0E,0x31,
				  0x50,0x41,0x59,0x2E,0x53,0x59,
				  0x53,0x2E,0x44,0x44,0x46,0x30,0x31,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,19, apdu, SFI, recvapdu, recvapdulen);
		if( ret ==0){
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else
				return APDUCMDFAILED_WrongCardType;
			
		}else{
		return ret;
		}		
	}
	public synchronized int M100_ReadPSEDirFile(){
		// P2 0x0C gives short file identifier 1 with the record number in P1. Le 0 asks for up to
		// 256 bytes.
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, 0x0C,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		ret = M100_CPUT0APDU(5, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	public synchronized int M100_CPUTypeAReadPSEDirFile(){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, 0x0c,0x00,0x00,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,5, apdu, SFI,recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	public synchronized int M100_SelectADFFile(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,(byte) 0x08,(byte) 0xA0,
				  0x00,0x00,0x03,0x33,0x01,0x01,0x01};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		// 13 bytes: the header plus the 8 data bytes given by Lc.
		ret = M100_CPUT0APDU(13, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	public synchronized int M100_CPUTypeASelectADFFile(){
		final  byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00,(byte) 0x08,(byte) 0xA0,
					  0x00,0x00,0x03,0x33,0x01,0x01,0x01};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,13, apdu,SFI, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
		
	}
	public synchronized int M100_GPOCMD(){
		final  byte[] apdu = {(byte)0x80,(byte) 0xA8, 0x00, 0x00,0x0B,(byte)0x83,
				0x09,0x01,0x00,0x00,0x00,0x00,0x04,0x00,0x01,0x56};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		// 16 bytes: the header plus 11 data bytes, a 0x83 template of length 9.
		ret = M100_CPUT0APDU(16, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00))
				return OK;
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	public synchronized int M100_CPUTypeAGPOCMD(){
		final  byte[] apdu = {(byte)0x80,(byte) 0xA8, 0x00, 0x00,0x0B,(byte)0x83,
							0x09,0x01,0x00,0x00,0x00,0x00,0x04,0x00,0x01,0x56};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte)0x00,16, apdu, SFI,recvapdu, recvapdulen);
		// The status word is not checked here, so any transport success counts as OK.
		if(ret ==0)
		{
			return OK;
		}else
		{
			return ret;
		}		
	}
	
	public synchronized int M100_ReadRecordFile(int[] body,byte result[]){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, (byte) 0x0C,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret,point_temp = 0;
		int i,temp;
		ret = M100_CPUT0APDU(5, apdu, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00)){
				// The first 0x57 byte is taken as a tag and the next byte as its length. Stopping
				// one short keeps that length byte inside the response. With no match, point_temp
				// stays 0 and byte 0 is used.
				for(i=0;i<recvapdulen[0]-1;i++){
					if(recvapdu[i] == 0x57){
						point_temp = i;
						break;
					}
				}
				// The length is signed. A value above 127 reads negative, passes the check, and
				// the loop below copies nothing, leaving body at 0.
				temp = recvapdu[point_temp+1];
				if (temp > recvapdu.length - point_temp - 2 || temp > result.length) {
					return APDUCMDFAILED_WrongCardType;
				}
				recvapdulen[0] = temp;
				temp = 0;
				
				// body counts digits, two per byte. A byte with high nibble D ends the data and is
				// not copied. A byte with low nibble D is copied and counts one. For example, 62
				// 25 81 2D gives 3×2 + 1 = 7.
				for(i=0;i<recvapdulen[0];i++){
					if((0xf0 & recvapdu[point_temp+2+i]) == 0xd0){
						break;
					}
					if((0x0f & recvapdu[point_temp+2+i]) == 0x0d){
						result[i] = recvapdu[point_temp+2+i];
						temp += 1;
						break;
					}
					result[i] = recvapdu[point_temp+2+i];
					temp += 2;
				}
				body[0] = temp;
				return (OK);
			}
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * Same parsing as M100_ReadRecordFile, run over the Type A exchange.
	 */
	public synchronized int M100_CPUTypeAReadRecordFile(int[] body,byte result[]){
		final  byte[] apdu = {0x00, (byte) 0xB2, 0x01, (byte) 0x0C,0x00};	
		byte recvapdu[] = new byte[400];
		int recvapdulen[] = new int[2];
		int ret,point_temp = 0;
		int i,temp;
		byte SFI[] = new byte[2];
		ret = M100_CPUAPDU((byte) 0x00,5, apdu, SFI, recvapdu, recvapdulen);
		if(ret ==0)
		{
			if(validLen(recvapdulen[0], recvapdu) && ((0xff & recvapdu[recvapdulen[0]-2]) == 0x90)	&&	(recvapdu[recvapdulen[0]-1] == 0x00)){
				for(i=0;i<recvapdulen[0]-1;i++){
					if(recvapdu[i] == 0x57){
						point_temp = i;
						break;
					}
				}
				temp = recvapdu[point_temp+1];
				if (temp > recvapdu.length - point_temp - 2 || temp > result.length) {
					return APDUCMDFAILED_WrongCardType;
				}
				recvapdulen[0] = temp;
				temp = 0;
				
				for(i=0;i<recvapdulen[0];i++){
					if((0xf0 & recvapdu[point_temp+2+i]) == 0xd0){
						break;
					}
					if((0x0f & recvapdu[point_temp+2+i]) == 0x0d){
						result[i] = recvapdu[point_temp+2+i];
						temp += 1;
						break;
					}
					result[i] = recvapdu[point_temp+2+i];
					temp += 2;
				}
				body[0] = temp;
				return (OK);
			}
			else{
				return APDUCMDFAILED_WrongCardType;
			}
		}else
		{
			return ret;
		}		
	}
	/**
	 * 
	 * @param body 磁道2数据的长度
	 * @param result 磁道2数据（卡号）
	 * @return OK 表示成功，否则为错误码
	 */
	public synchronized int M100_ReadICCardNum(int[] body,byte result[]){
		// Returns -1 for the wrong card type and 1 to 4 for the step that failed, not the
		// underlying code.
		byte queryRSP[] = new byte[1024];
		byte APP_bufA[] = new byte[100];
		int APP_mallocLenA[] = new int[2];
		byte APP_bufB[] = new byte[100];
		int APP_mallocLenB[] = new int[2];
		byte APP_bufC[] = new byte[100];
		byte APP_bufD[] = new byte[100];
		byte APP_PSE[] = new byte[30];
		int ret;
		byte ucATRLen[] = new byte[2];
		byte ucCardType[] = new byte[2];
		MeoneyType = '`';
		ret = M100_CpuCardColdReset(ucCardType, queryRSP, ucATRLen);
		if(ret != OK){
			return ret;
		}
		if (ucCardType[0] != '0') {
			return -1;
		}
		ret = CardPBOCGetPSEAID(APP_bufA, APP_bufB, APP_bufC, APP_mallocLenA);
		if (ret != OK) {	
			return 1;
		}
		if (APP_mallocLenA[0] < 0 || APP_mallocLenA[0] > APP_PSE.length || APP_mallocLenA[0] > APP_bufA.length) {
			return 1;
		}
		CopyArray(APP_PSE, 0, APP_bufA, 0, APP_mallocLenA[0]);
		ret = CardPBOCSelectADF(APP_bufA, APP_mallocLenA[0], APP_bufD, APP_mallocLenB);
		if (ret != OK) {
			return 2;
		} 
		InitArray(queryRSP);
		ret = CardPBOCGetProOption(APP_bufD, APP_mallocLenB[0], queryRSP, APP_mallocLenA);
		if (ret != OK) {
			return 3;
		}
		ret = CardPBOCReadAppData(queryRSP, APP_mallocLenA[0]);
		if (ret == OK) {
			// Track_2length and Track_2Data are static, so every instance shares them, and the
			// instance lock does not keep separate instances apart.
			if (Track_2length < 0 || Track_2length > Track_2Data.length || Track_2length > result.length) {
				return 4;
			}
			CopyArray(result,0,Track_2Data,0,Track_2length);
			body[0] = Track_2length;
		} else {
			return 4;
		}
		// Reached only on success. Each error return above leaves the card powered.
		M100_CpuCardPowerOff();
		return (OK);
		}
	/**
	 * 
	 * @param body 磁道2数据的长度
	 * @param result 磁道2数据（卡号）
	 * @return OK 表示成功，否则为错误码
	 */
	public synchronized int M100_CPUTypeAReadICCardNum(int[] body,byte result[]){
		
		// Same steps as M100_ReadICCardNum, but it passes on the underlying error codes and never
		// powers the card off.
		byte queryRSP[] = new byte[1024];
		byte APP_bufA[] = new byte[100];
		int APP_mallocLenA[] = new int[2];
		byte APP_bufB[] = new byte[100];
		int APP_mallocLenB[] = new int[2];
		byte APP_bufC[] = new byte[100];
		byte APP_bufD[] = new byte[100];
		byte APP_PSE[] = new byte[30];
		int ret;
		ret = M100_CPUCardPowerOn(queryRSP);
		if(ret != OK){
			return ret;
		}
		ret = TypeACardPBOCGetPSEAID(APP_bufA, APP_bufB, APP_bufC, APP_mallocLenA);
		if (ret != OK) {	
			return ret;
		}
		if (APP_mallocLenA[0] < 0 || APP_mallocLenA[0] > APP_PSE.length || APP_mallocLenA[0] > APP_bufA.length) {
			return APDUCMDFAILED;
		}
		CopyArray(APP_PSE, 0, APP_bufA, 0, APP_mallocLenA[0]);
		ret = TypeACardPBOCSelectADF(APP_bufA, APP_mallocLenA[0], APP_bufD, APP_mallocLenB);
		if (ret != OK) {
			return ret;
		} 
		InitArray(queryRSP);
		ret = TypeACardPBOCGetProOption(APP_bufD, APP_mallocLenB[0], queryRSP, APP_mallocLenA);
		if (ret != OK) {
			return ret;
		}
		
		ret = TypeACardPBOCReadAppData(queryRSP, APP_mallocLenA[0]);
		if (ret == OK) {
			if (Track_2length < 0 || Track_2length > Track_2Data.length || Track_2length > result.length) {
				return APDUCMDFAILED;
			}
			CopyArray(result,0,Track_2Data,0,Track_2length);
			body[0] = Track_2length;
		} else {

			return ret;
		}
		return (OK);		}
	synchronized int PBOCICSelect(byte in[], int Inlen, 
			byte DataRec[], byte RecLen[]){
		
			byte cmdcode[] = new byte[128];
			//execute APDU command 
			int outlen[] = new int[2];
			int ret;
			InitArray(cmdcode);
			cmdcode[0] = 0x00;
			cmdcode[1] = (byte)0xa4;
			cmdcode[2] = 0x04;
			cmdcode[3] = 0x00;
			cmdcode[4] = (byte)Inlen;
			// This check comes after Inlen is already written to cmdcode[4]. At most 123 bytes fit
			// after the 5-byte header.
			if (Inlen < 0 || Inlen > cmdcode.length - 5 || Inlen > in.length) {
				return APDUCMDFAILED;
			}
			CopyArray(cmdcode, 5, in, 0, Inlen);
			ret = M100_CPUT0APDU(5+Inlen, cmdcode, DataRec, outlen);
			if(ret != OK)
				return ret;
			// SW1 0x61 with no data means more bytes are waiting, and SW2 gives their count. GET
			// RESPONSE fetches them into the same DataRec, reusing cmdcode with that count as Le.
			if(DataRec[0] == '\u0061' && outlen[0] == 2){
				// GET RESPONSE for the remaining response data
		
				cmdcode[0] = 0x00;
				cmdcode[1] = (byte)0xc0;
				cmdcode[2] = 0x00;
				cmdcode[3] = 0x00;
				cmdcode[4] = DataRec[1];
				ret = M100_CPUT0APDU(5, cmdcode, DataRec, outlen);
				if(ret != OK)
					return ret;
			}
			if(!validLen(outlen[0], DataRec)){
				return APDUCMDFAILED;
			}
			
			
			if(((0xff & DataRec[outlen[0] - 2]) == 0x90) && 
					(DataRec[outlen[0] - 1] == 0x00)){
				// The length is stored as a byte, so lengths above 127 read negative and lengths
				// above 255 wrap. For example, 200 becomes -56.
				RecLen[0] = (byte)outlen[0];
			}else{
				ret = APDUCMDFAILED;
				return (ret);
			}
			return OK;
		}
}
