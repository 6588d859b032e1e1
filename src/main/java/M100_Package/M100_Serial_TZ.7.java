package M100_Package;

public class M100_Serial_TZ{
	static int OK = 0;
	static int APDUCMDFAILED = (-0x007B);//APDU命令回复失败
	static int APDUCMDFAILED_WrongCardType = (-0x007C);
	
	/**
	 *@param byte[] CardID 
	 *@functionality Read the ID number of social security card
	 *@return error code
	 * */
	public synchronized int M100_ReadSocialSecurityIDNum(byte[] CardID)
	{
		int result = 0;
		byte[] command = new byte[5];
		byte[] response = new byte[500];
		int[] response_len = new int[2];
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x01;
		command[3] = 0x04;
		command[4] = 0x14;
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == OK)//TURE
		{
			if((((response[20]+256)==0x90)&&(response[21]==0)))
			{
				CopyArray(CardID, 0, response, 2, response[1]);
				return OK;
			}
			else
			{
				return APDUCMDFAILED;
			}
		}
		else//FALSE
		{
			return result;
		}
	}
	/**
	 *@param byte[] Name 
	 *@functionality Read name from social seccurity card
	 *@return error code
	 * */
	 
	public synchronized int M100_ReadSocialSecurityName(byte[] Name)
	{
		int result = 0;
		byte[] command = new byte[5];
		byte[] response = new byte[500];
		int[] response_len = new int[2];
		
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x02;
		command[3] = 0x04;
		command[4] = 0x20;
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == OK)//TURE
		{		
			if((((response[32]+256)==0x90)&&(response[33]==0)))
			{
				CopyArray(Name, 0, response, 2, response[1]);
				return OK;
			}
			else
			{
				return APDUCMDFAILED;
			}
		}
		else//FALSE
		{
			return result;
		}
	}
	
	/**
	 *@param byte[] Gender 
	 *@functionality Read the gender from CPU card
	 *@return error code
	 **/
		public synchronized int M100_ReadSocialSecurityGender(byte[] Gender)
		{
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x03;
			command[3] = 0x04;
			command[4] = 0x03;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
				if((((response[3]+256)==0x90)&&(response[4]==0)))
				{
					Gender[0] = response[2];
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			
			}
			else//FALSE
			{
				return result;
			}
			
		}

	/**
	 *@param byte[] Nation 
	 *@functionality Read clause NATION from social security card
	 *@return error code
	 **/
		public synchronized int M100_ReadSocialSecurityNation(byte[] Nation)
		{
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x04;
			command[3] = 0x04;
			command[4] = 0x05;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
			
				if((((response[3]+256)==0x90)&&(response[4]==0)))
				{
					Nation[0] = response[2];
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
				
			}
			else//FALSE
			{
				return result;
			}
			
		}
	/**
	 *@param byte[] Regional 
	 *@functionality Read social security care area code from social security card
	 *@return error code
	 **/
		public synchronized int M100_ReadSocialSecurityRegional(byte[] Regional)
		{
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x05;
			command[3] = 0x04;
			command[4] = 0x05;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
				
				if((((response[5]+256)==0x90)&&(response[6]==0)))
				{
					CopyArray(Regional,0,response,2,3);
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			}
			else//FALSE
			{
				return result;
			}
		}
		
		/**
		 *@param byte[] BirthDay 
		 *@functionality Read social security card user's birthday
		 *@return error code
		 **/
		public synchronized int M100_ReadSocialSecurityBirthDay(byte[] BirthDay)
		{
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x06;
			command[3] = 0x04;
			command[4] = 0x06;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{		
			
				if((((response[6]+256)==0x90)&&(response[7]==0)))
				{
					CopyArray(BirthDay, 0, response, 2, 4);
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
				
			}
			else//FALSE
			{
				return result;
			}
			
		}
		
		public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] CardIDCode)
		{
			int result = 0;
			byte[] command = new byte[5];
			byte[] response = new byte[500];
			int[] response_len = new int[2];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x01;
			command[3] = 0x04;
			command[4] = 0x10;
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result == OK)//TURE
			{
				if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
				{
					CopyArray(CardIDCode, 0, response, 2, 0x10);
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			}
			else//FALSE
			{
				return result;
			}
		}
		
		/**
		 *@param byte[] Name 
		 *@functionality Read info from social security card 
		 *@return error code
		 **/
		public synchronized int M100_ReadSocialSecurityInfo(byte[] Name,byte[] Address,byte[] Gender,byte[] Nation,
				byte[] Regional,byte[] BirthDay)
		{
			int result = 0;
			byte[] command = new byte[4];
			command[0] = 0x00;
			command[1] = (byte)0xB2;
			command[2] = 0x01;
			command[3] = 0x05;
			int[] response_len = new int[2];
			byte[] response = new byte[500];
			
			result = M100_CPUT0APDU(4, command, response, response_len);
			if(result == OK)//TURE
			{
				
				if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
				{
					if(response_len[0] == 71)
					{	
						if(response[0] == 0x08)
						{			
							CopyArray(Name,0,response,2,18);
						}
						if(response[20] == 0x09)
						{			
							CopyArray(Address,0,response,22,30);
						}
						if(response[52] == 0x0A)
						{			
							Gender[0] = response[54];
							if(response[55] == 0x0B)
							{			
								Nation[0] = response[57];
							}
							if(response[58] == 0x0C)
							{	
								CopyArray(Regional,0,response,60,3);
							}
							if(response[63] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,65,4);
							}
								
						}
						else if(response[52] == 0x4E)
						{	
							if(response[74] == 0x0A)
							{			
								Gender[0] = response[76];
							}
							if(response[77] == 0x0B)
							{			
								Nation[0] = response[79];
							}
							if(response[80] == 0x0C)
							{	
								CopyArray(Regional,0,response,82,3);
							}
							if(response[85] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,87,4);
							}
							
						}
				
					}
					else if(response_len[0] == 93)
					{
						if(response[0] == 0x08)
						{			
							CopyArray(Name,0,response,2,18);
						}
						if(response[20] == 0x09)
						{			
							CopyArray(Address,0,response,22,30);
						}
						if(response[52] ==0x4E)
						{
							if(response[74] == 0x0A)
							{			
								Gender[0] = response[76];
								
							}
							if(response[77] == 0x0B)
							{			
								Nation[0] = response[79];
							}
							if(response[80] == 0x0C)
							{	
								CopyArray(Regional,0,response,82,3);
							}
							if(response[85] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,87,4);
							}
							
						}
						else if(response[52] == 0x0A)
						{	
							Gender[0] = response[54];
							if(response[55] == 0x0B)
							{			
								Nation[0] = response[57];
							}
							if(response[58] == 0x0C)
							{	
								CopyArray(Regional,0,response,60,3);
							}
							if(response[63] == 0x0D)
							{			
								CopyArray(BirthDay,0,response,65,4);
							}
							
						}
					
					}
					
					return OK;
				}
				else
				{
					return APDUCMDFAILED;
				}
			}
			else//FALSE
			{
				return result;
			}
		}
						
		
		

	/**
	 *@functionality Auto read info from CPU card
	 *@return error code
	 **/
	public synchronized int M100_AutoReadSocialSecurityInfo(byte[] Name,byte[] Address,byte[] Gender,byte[] Nation,
			byte[] Regional,byte[] BirthDay)
	{

		int result = 0;
			
		byte[] DefaultTestRes   = new byte[2];								  						  
		byte[] DefaultTestDate  = new byte[500];													  
		byte[] Length			= new byte[2];							  					  
		
		result = M100_CpuCardColdReset(Length,DefaultTestDate,DefaultTestRes);
		if(result == OK)
		{
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(Length[0] != 0x30)//证卡类型不是MF卡
			{
				return APDUCMDFAILED_WrongCardType;
			}
			
			result = M100_SelectSocialSecurityApp();
			
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(result != OK)
			{
				return result;
			}
			result= M100_SelectSocialSecurityBasicFile();
			if(result != OK)
			{
				return result;
			}
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			result = M100_ReadSocialSecurityInfo(Name,Address,Gender,Nation,Regional,BirthDay);
			
		}
		
		M100_CpuCardPowerOff();
		
		return result;
	}
					
	/**
	 *@param byte[] CardID 
	 *@functionality Auto read the ID of social security card
	 *@return error code
	 **/
	public synchronized int M100_AutoReadSocialSecurityCardID(byte[] CardID)
	{
		int result = 0;
		
		byte[] DefaultTestRes   = new byte[2];								  						  
		byte[] DefaultTestDate  = new byte[500];													  
		byte[] Length			= new byte[2];							  					  
		
		result = M100_CpuCardColdReset(Length,DefaultTestDate,DefaultTestRes);
		if(result == OK)
		{
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(Length[0] != 0x30)//证卡类型不是MF卡
			{
				return APDUCMDFAILED_WrongCardType;
			}
			
			result = M100_SelectSocialSecurityApp();
			
			
			try {
				Thread.sleep(60);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(result == OK)
			{
				result= M100_SelectSocialSecurityDataFile();
				if(result == OK)
				{
					try {
						Thread.sleep(60);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					result = M100_ReadSocialSecurityCardID(CardID);
					
				}
			}
			
		}
		
		
		M100_CpuCardPowerOff();
		return result;
		
	}
	
	/**
	 *@param byte[] CardIDCode 
	 *@functionality Auto read the ID code of social security card
	 *@return error code
	 **/
	public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] CardIDCode)
	{
		int result = 0;
		
		byte[] DefaultTestRes   = new byte[2];								  						  
		byte[] DefaultTestDate  = new byte[500];													  
		byte[] Length			= new byte[2];							  					  
		
		result = M100_CpuCardColdReset(Length,DefaultTestDate,DefaultTestRes);
		if(result == OK)
		{			
			try {
				Thread.sleep(30);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(Length[0] != 0x30)//证卡类型不是MF卡
			{
				return APDUCMDFAILED_WrongCardType;
			}
			
			result = M100_SelectSocialSecurityApp();
			
			try {
				Thread.sleep(30);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			if(result == OK)
			{
				result= M100_SelectSocialSecurityDataFile();
				if(result == OK)
				{
					try {
						Thread.sleep(30);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					
					result = M100_ReadSocialSecurityCardIDCode(CardIDCode);
					
				}
			}
			
		}
		
		M100_CpuCardPowerOff();
		return result;
		
	}
	

	
	
	static byte MeoneyType;
	
	static int Track_2length;
	static byte[] Track_2Data = new byte[100];
	
	/**
	 *@functionality Select the payment system environment "1PAY.SYS.DDF01"
	 *@return error code
	 **/
	public synchronized int M100_SelectPSE()
	{
		int result = 0;
		byte[] command = new byte[22];
		command[0] = 0x00;
		command[1] = (byte)0xA4;
		command[2] = 0x04;
		command[3] = 0x00;
		command[4] = 0x0E;
		command[5] = 0x31;
		command[6] = 0x50;
		command[7] = 0x41;
		command[8] = 0x59;
		command[9] = 0x2E;
		command[10] = 0x53;
		command[11] = 0x59;
		command[12] = 0x53;
		command[13] = 0x2E;
		command[14] = 0x44;
		command[15] = 0x44;
		command[16] = 0x46;
		command[17] = 0x30;
		command[18] = 0x31;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(19, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Select the payment system environment "1PAY.SYS.DDF01" on a type A card
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeASelectPSE()
	{
		int result = 0;
		byte[] command = new byte[22];
		command[0] = 0x00;
		command[1] = (byte)0xA4;
		command[2] = 0x04;
		command[3] = 0x00;
		command[4] = 0x0E;
		command[5] = 0x31;
		command[6] = 0x50;
		command[7] = 0x41;
		command[8] = 0x59;
		command[9] = 0x2E;
		command[10] = 0x53;
		command[11] = 0x59;
		command[12] = 0x53;
		command[13] = 0x2E;
		command[14] = 0x44;
		command[15] = 0x44;
		command[16] = 0x46;
		command[17] = 0x30;
		command[18] = 0x31;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 19, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Read the first record of the PSE directory file
	 *@return error code
	 **/
	public synchronized int M100_ReadPSEDirFile()
	{
		int result = 0;
		byte[] command = new byte[7];
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x01;
		command[3] = 0x0C;
		command[4] = 0x00;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Read the first record of the PSE directory file on a type A card
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAReadPSEDirFile()
	{
		int result = 0;
		byte[] command = new byte[7];
		command[0] = 0x00;
		command[1] = (byte)0xB2;
		command[2] = 0x01;
		command[3] = 0x0C;
		command[4] = 0x00;
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 5, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Select the ADF A000000333010101
	 *@return error code
	 **/
	public synchronized int M100_SelectADFFile()
	{
		int result = 0;
		byte[] command = {0x00, (byte)0xA4, 0x04, 0x00, 0x08, (byte)0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(13, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Select the ADF A000000333010101 on a type A card
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeASelectADFFile()
	{
		int result = 0;
		byte[] command = {0x00, (byte)0xA4, 0x04, 0x00, 0x08, (byte)0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 13, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Send GET PROCESSING OPTIONS
	 *@return error code
	 **/
	public synchronized int M100_GPOCMD()
	{
		int result = 0;
		byte[] command = {(byte)0x80, (byte)0xA8, 0x00, 0x00, 0x0B, (byte)0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(16, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@functionality Send GET PROCESSING OPTIONS to a type A card; the status word is not checked
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAGPOCMD()
	{
		int result = 0;
		byte[] command = {(byte)0x80, (byte)0xA8, 0x00, 0x00, 0x0B, (byte)0x83, 0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x04, 0x00, 0x01, 0x56};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 16, command, new byte[2], response, response_len);
		if(result == 0)
		{
			return OK;
		}
		return result;
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read record 1 of SFI 1 and extract the card number from tag 0x57
	 *@return error code
	 **/
	public synchronized int M100_ReadRecordFile(int[] CardNumLen, byte[] CardNum)
	{
		int result = 0;
		byte[] command = {0x00, (byte)0xB2, 0x01, 0x0C, 0x00};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUT0APDU(5, command, response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				// locate tag 0x57 (track 2 equivalent data)
				int index = 0;
				int tagPos = 0;
				int received = response_len[0];
				while(index < response_len[0] - 1)
				{
					if(response[index] == 0x57)
					{
						tagPos = index;
						break;
					}
					index++;
				}
				response_len[0] = response[tagPos + 1];
				// length counted in digits, stops at separator 'D' or padding 'F'
				int digits = 0;
				for(int k = 0; k < response_len[0] && tagPos + 2 + k < received && tagPos + 2 + k < response.length && k < CardNum.length; k++)
				{
					byte b = response[tagPos + 2 + k];
					if((b & 0xF0) == 0xD0)
					{
						break;
					}
					if((b & 0x0F) == 0x0D)
					{
						CardNum[k] = b;
						digits++;
						break;
					}
					CardNum[k] = b;
					digits += 2;
				}
				CardNumLen[0] = digits;
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read record 1 of SFI 1 of a type A card and extract the card number from tag 0x57
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAReadRecordFile(int[] CardNumLen, byte[] CardNum)
	{
		int result = 0;
		byte[] command = {0x00, (byte)0xB2, 0x01, 0x0C, 0x00};
		byte[] response = new byte[400];
		int[] response_len = new int[2];
		result = M100_CPUAPDU((byte)0x00, 5, command, new byte[2], response, response_len);
		if(result == 0)
		{
			if((((response[response_len[0]-2]+256)==0x90)&&(response[response_len[0]-1]==0)))
			{
				// locate tag 0x57 (track 2 equivalent data)
				int index = 0;
				int tagPos = 0;
				int received = response_len[0];
				while(index < response_len[0] - 1)
				{
					if(response[index] == 0x57)
					{
						tagPos = index;
						break;
					}
					index++;
				}
				response_len[0] = response[tagPos + 1];
				// length counted in digits, stops at separator 'D' or padding 'F'
				int digits = 0;
				for(int k = 0; k < response_len[0] && tagPos + 2 + k < received && tagPos + 2 + k < response.length && k < CardNum.length; k++)
				{
					byte b = response[tagPos + 2 + k];
					if((b & 0xF0) == 0xD0)
					{
						break;
					}
					if((b & 0x0F) == 0x0D)
					{
						CardNum[k] = b;
						digits++;
						break;
					}
					CardNum[k] = b;
					digits += 2;
				}
				CardNumLen[0] = digits;
				return OK;
			}
			else
			{
				return APDUCMDFAILED_WrongCardType;
			}
		}
		else
		{
			return result;
		}
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read the bank card number from an IC card through the PBOC flow
	 *@return error code
	 **/
	public synchronized int M100_ReadICCardNum(int[] CardNumLen, byte[] CardNum)
	{
		int result = 0;
		byte[] Buffer = new byte[1024];
		byte[] AID = new byte[100];
		byte[] AID_FCI_DATA = new byte[100];
		byte[] AID_Other_DATA = new byte[100];
		byte[] ADF_FCI_DATA = new byte[100];
		byte[] AIDCopy = new byte[30];
		int[] adfdatalen = new int[2];
		int[] length = new int[2];
		byte[] Length = new byte[2];
		byte[] DefaultTestRes = new byte[2];
		MeoneyType = 0x60;
		result = M100_CpuCardColdReset(Length, Buffer, DefaultTestRes);
		if(result != OK)
		{
			return result;
		}
		if(Length[0] != 0x30)
		{
			return -1;
		}
		if(CardPBOCGetPSEAID(AID, AID_FCI_DATA, AID_Other_DATA, length) != OK)
		{
			return 1;
		}
		CopyArray(AIDCopy, 0, AID, 0, length[0]);
		if(CardPBOCSelectADF(AID, length[0], ADF_FCI_DATA, adfdatalen) != OK)
		{
			return 2;
		}
		InitArray(Buffer);
		if(CardPBOCGetProOption(ADF_FCI_DATA, adfdatalen[0], Buffer, length) != OK)
		{
			return 3;
		}
		if(CardPBOCReadAppData(Buffer, length[0]) != OK)
		{
			return 4;
		}
		CopyArray(CardNum, 0, Track_2Data, 0, Track_2length);
		CardNumLen[0] = Track_2length;
		M100_CpuCardPowerOff();
		return OK;
	}
	
	/**
	 *@param int[] CardNumLen, byte[] CardNum 
	 *@functionality Read the bank card number from a type A IC card through the PBOC flow
	 *@return error code
	 **/
	public synchronized int M100_CPUTypeAReadICCardNum(int[] CardNumLen, byte[] CardNum)
	{
		int result = 0;
		byte[] Buffer = new byte[1024];
		byte[] AID = new byte[100];
		byte[] AID_FCI_DATA = new byte[100];
		byte[] AID_Other_DATA = new byte[100];
		byte[] ADF_FCI_DATA = new byte[100];
		byte[] AIDCopy = new byte[30];
		int[] adfdatalen = new int[2];
		int[] length = new int[2];
		result = M100_CPUCardPowerOn(Buffer);
		if(result != OK)
		{
			return result;
		}
		result = TypeACardPBOCGetPSEAID(AID, AID_FCI_DATA, AID_Other_DATA, length);
		if(result != OK)
		{
			return result;
		}
		CopyArray(AIDCopy, 0, AID, 0, length[0]);
		result = TypeACardPBOCSelectADF(AID, length[0], ADF_FCI_DATA, adfdatalen);
		if(result != OK)
		{
			return result;
		}
		InitArray(Buffer);
		result = TypeACardPBOCGetProOption(ADF_FCI_DATA, adfdatalen[0], Buffer, length);
		if(result != OK)
		{
			return result;
		}
		result = TypeACardPBOCReadAppData(Buffer, length[0]);
		if(result != OK)
		{
			return result;
		}
		CopyArray(CardNum, 0, Track_2Data, 0, Track_2length);
		CardNumLen[0] = Track_2length;
		return OK;
	}
	
	/**
	 *@param byte[] AID, int aidlen, byte[] response, byte[] responselen 
	 *@functionality Select an application by AID, fetching the reply with GET RESPONSE when the card answers 61xx
	 *@return error code
	 **/
	synchronized int PBOCICSelect(byte[] AID, int aidlen, byte[] response, byte[] responselen)
	{
		int result = 0;
		byte[] command = new byte[128];
		int[] response_len = new int[2];
		InitArray(command);
		command[0] = 0x00;
		command[1] = (byte)0xA4;
		command[2] = 0x04;
		command[3] = 0x00;
		command[4] = (byte)aidlen;
		CopyArray(command, 5, AID, 0, aidlen);
		result = M100_CPUT0APDU(aidlen + 5, command, response, response_len);
		if(result != OK)
		{
			return result;
		}
		if(response[0] == 0x61 && response_len[0] == 2)
		{
			command[0] = 0x00;
			command[1] = (byte)0xC0;
			command[2] = 0x00;
			command[3] = 0x00;
			command[4] = response[1];
			result = M100_CPUT0APDU(5, command, response, response_len);
			if(result != OK)
			{
				return result;
			}
		}
		int len = response_len[0];
		if((((response[len-2]+256)==0x90)&&(response[len-1]==0)))
		{
			responselen[0] = (byte)len;
			return OK;
		}
		return APDUCMDFAILED;
	}

}
