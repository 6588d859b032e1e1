package M100_Package;

public class M100_Serial {

    static int OK = 0; // 成功
    static int Bad_Parameter = -200; // 错误参数
    static int ERR = -1; // 设备错误或传输错误 
    static byte STX = 2; // 帧头

	// 15693 标签：锁定指定块
	public synchronized int M100_15693LockBlock(boolean IsHaveAddr ,byte[] pUID ,byte block)
	{
		byte[] StateData=new byte[30];
		int i,UIDLen,SendLen;
		int[] StateLen=new int[2];
		int iCard=0x02;
		byte[] pSend=new byte[30];
		if(IsHaveAddr)   //判定其中的模式
			iCard= 0x22;						 			
		if(IsHaveAddr)							
			UIDLen=8;									 		
		else					
			UIDLen=0;									 
		pSend[0] = (byte)STX; 					 	//帧头
		pSend[1] = (byte)0x00;            //包长度高字节
		pSend[2] = (byte)(UIDLen+4);            //包长度低字节
		pSend[3] = (byte)0x48;						// 1 字节 指令码高字节
		pSend[4] = (byte)0x3A;						// 1 字节 指令码低字节
		pSend[5] = (byte)iCard;						// 1 字节 模式：0x02 不带 UID，0x22 带 UID
		for(i=0;i<UIDLen;i++)	pSend[i+6]=pUID[i];	// 0/8 字节 UID 号
		pSend[UIDLen+6] = block;							 			//1 字节 块地址
		pSend[UIDLen+7] = (byte)0x03;						 	// 1 字节 结束符
		pSend[UIDLen+8] = CalXOR(pSend, UIDLen+8);  		 				// 1 字节 校验字节
		SendLen=UIDLen+9;
		i = SendData(pSend, SendLen);
		i=CommandEX(StateData,StateLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( StateData[4] != pSend[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if ( StateData[3] == ((byte)'N') && StateData[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}    
				else
				{ 	  
					if (StateData[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
					{
						if ( StateData[6] == (byte)0x01 )
						{
							i=0x0100+StateData[7];
							return i;

						}
						else return StateData[6];
					}
					else
					{
						return OK;
					}
				}
			}
		}	
		
	}
	
	 // 15693 标签：锁定指定 AFI
	public synchronized int M100_15693LockAFI( boolean IsHaveAddr ,byte[] pUID)
	{
		byte[] StateData=new byte[30];
		int i,UIDLen,SendLen;
		int[] StateLen=new int[2];
		int iCard=0x02;
		byte pSend[]=new byte[30] ;
		if(IsHaveAddr)        //判定其中的模式
			iCard= 0x22;                 				
		if(IsHaveAddr)							
			UIDLen=8;							 			
		else					
			UIDLen=0;			
		pSend[0] = (byte)STX; 					//帧头
		pSend[1] = (byte)0x00;    	//包长度高字节
		pSend[2] = (byte)(UIDLen+3);   	//包长度低字节
		pSend[3] = (byte)0x48;				// 1 字节 指令码高字节
		pSend[4] = (byte)0x3B;				// 1 字节 指令码低字节
		pSend[5] = (byte)iCard;				// 1 字节 模式：0x02 不带 UID，0x22 带 UID
		for(i=0;i<UIDLen;i++)	pSend[i+6]=pUID[i];	// 0/8 字节 UID 号
		pSend[UIDLen+6] = (byte)0x03;						// 1 字节 结束符
		pSend[UIDLen+7] = CalXOR(pSend, UIDLen+7);  			// 1 字节 校验字节
		SendLen=UIDLen+8;
		i = SendData(pSend, SendLen);
		i=CommandEX(StateData,StateLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( StateData[4] != pSend[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if ( StateData[3] == ((byte)'N') && StateData[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}    
				else
				{ 	  
					if (StateData[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
					{
						if ( StateData[6] == (byte)0x01 )
						{
							i=0x0100+StateData[7];
							return i;

						}
						else return StateData[6];
					}
					else
					{
						return OK;
					}
				}
			}
		}	
	}

	// 15693 标签：锁定指定 DSFID
	public synchronized int M100_15693LockDSFID( boolean IsHaveAddr ,byte[] pUID)
	{
		byte[] StateData=new byte[30];
		int i,UIDLen,SendLen;
		int[] StateLen=new int[2];
		int iCard=0x02;
		byte pSend[]=new byte[30] ;
		if(IsHaveAddr)        //判定其中的模式
			iCard= 0x22;                 				
		if(IsHaveAddr)							
			UIDLen=8;							 			
		else					
			UIDLen=0;							 			
		pSend[0] = (byte)STX; 					//帧头
		pSend[1] = (byte)0x00;            //包长度高字节
		pSend[2] = (byte)(UIDLen+3);            //包长度低字节
		pSend[3] = (byte)0x48;						// 1 字节 指令码高字节
		pSend[4] = (byte)0x3C;						// 1 字节 指令码低字节
		pSend[5] = (byte)iCard;						// 1 字节 模式：0x02 不带 UID，0x22 带 UID
		for(i=0;i<UIDLen;i++)	pSend[i+6] = pUID[i];  // 0/8 字节 UID 号
		pSend[UIDLen+6] = (byte)0x03;						 	//1 字节 结束符
		pSend[UIDLen+7] = CalXOR(pSend, UIDLen+7);  			// 1 字节 校验字节
		SendLen=UIDLen+8;
		i = SendData(pSend, SendLen);
		i=CommandEX(StateData,StateLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( StateData[4] != pSend[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if ( StateData[3] == ((byte)'N') && StateData[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}    
				else
				{ 	  
					if (StateData[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
					{
						if ( StateData[6] == (byte)0x01 )
						{
							i=0x0100+StateData[7];
							return i;
						}
						else return StateData[6];
					}
					else
					{
						return OK;
					}
				}
			}
		}

	}

	// 读取 ID 卡号（不足 10 位时前面补 0）
	public synchronized int M100_GetIdCardNo( String[] lpTagNo)
	{
		byte[] lpStateBuf=new byte[300];
		byte[] tab=new byte[4]; 
		int i,SendLen;
		int[] TempLen=new int[2];
		int DataLen=0x02;
		int x1,x2,x3,x4;
        byte pSend[]=new byte[8];
		pSend[0] = (byte)STX;   //帧头
		pSend[1] = (byte)(DataLen/256); //数据长度
		pSend[2] = (byte)(DataLen%256);
		pSend[3] = (byte)0x49;	      //命令 读 ID 卡号
		pSend[4] = (byte)0x30;
		pSend[5] = (byte)0x03; //结束标识
		pSend[6] = CalXOR(pSend,6);   //校验码
		SendLen=7;
		i = SendData(pSend, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != pSend[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] == ((byte)'N') && lpStateBuf[6]==0x00  )  //参数错误
				{
					return Bad_Parameter;
				}   
				else
				{ 	  
					if (lpStateBuf[3] != (byte)'P')  				//状态字节不是 'P' 时返回错误码
					{
						return lpStateBuf[6];
					}
					else
					{
						CopyArray(tab, 0,lpStateBuf,6, 4);
						x1= (tab[0] >=0) ? tab[0]: tab[0] + 256;
						x2= (tab[1] >=0) ? tab[1]: tab[1] + 256;
						x3= (tab[2] >=0) ? tab[2]: tab[2] + 256;
						x4= (tab[3] >=0) ? tab[3]: tab[3] + 256;
						String temp=new StringBuilder(String.valueOf((long)x1*256*256*256+x2*256*256+x3*256+x4)).toString();//卡号（十进制）
						String TagNo;
						if(temp.length()<=10)
						{
							TagNo=temp;
							for(i=0;i<(10-temp.length());i++)
							{
								TagNo="0"+TagNo;
							}
						}
						else
						{
							TagNo=new StringBuilder(String.valueOf((long)x1*256*256*256+x2*256*256+x3*256+x4)).toString();
						}
						lpTagNo[0]=TagNo;
						return OK;
					}
				}
			}
		}
	}
	
	
	// IC 接触卡上电
	public synchronized int M100_IcCardPowerOn()
	{
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02,CmdLen=0x45;
		lpSendBuf[0] = (byte)STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)CmdLen;	      //命令 IC 卡操作
		lpSendBuf[4] = (byte)0x30;
		lpSendBuf[5] = (byte)0x03; //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
					return OK;
			}
		}
	}
	
	// IC 接触卡下电
	public synchronized int M100_IcCardPowerOff()
	{
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02,CmdLen=0x45;
		lpSendBuf[0] = (byte)STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)CmdLen;	      //命令 IC 卡操作
		lpSendBuf[4] = (byte)0x31;
		lpSendBuf[5] = (byte)0x03; //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
					return OK;
			}
		}
	}
	//CPU 卡 热复位
	public synchronized int M100_CpuCardWarmReset(byte  Mod,byte[] Geshi,byte[] TpBuffer,byte[] DataLen) 
	{
		byte[] lpSendBuf=new byte[8];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int SendLen,DataLen1;
		if(Mod>'2' || Mod<'0')	 return ERR;
		DataLen1=0x03;
		lpSendBuf[0] = (byte)STX;   	//帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	//CPU 卡 热复位
		lpSendBuf[4] = (byte)0x32;
		lpSendBuf[5] = Mod;//复位模式 '0'～'2'
		lpSendBuf[6] = (byte)0x03;	//结束标识
		lpSendBuf[7] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		SendLen=8;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Geshi[0]=lpStateBuf[7];// 1字节 数据格式。
					DataLen[0] =(byte)(lpStateBuf[6]-1); //数据长度
					CopyArray(TpBuffer, 0,lpStateBuf, 8, lpStateBuf[6]-1);
					return OK;
				}
			}
		}
	}      
	
	//CPU 卡 冷复位
	public synchronized int M100_CpuCardColdReset(byte[] Geshi,byte[] TpBuffer,byte[] DataLen) 
	{
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=0x02;
		lpSendBuf[0] = (byte)STX;   	 //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	 //CPU 卡 冷复位
		lpSendBuf[4] = (byte)0x30;
		lpSendBuf[5] = (byte)0x03;	 //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Geshi[0]=lpStateBuf[7];      //格式
					DataLen[0] =(byte)(lpStateBuf[6]-1); //数据长度
					CopyArray(TpBuffer, 0,lpStateBuf, 8, lpStateBuf[6]-1);
					return OK;
				}
			}
		}
	}
	
	//CPU 卡 下电
	public synchronized int M100_CpuCardPowerOff() 
	{
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=0x02;
		lpSendBuf[0] = (byte)STX;   	 //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	 //CPU 卡 下电
		lpSendBuf[4] = (byte)0x31;
		lpSendBuf[5] = (byte)0x03;	 //结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);   //校验码
		int SendLen=7;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					return OK;
				}
			}
		}
	}
	
	//T=0 卡 传输APDU
	public synchronized int M100_CPUT0APDU(int  APDUsend_Leg,byte[] APDUin,byte[] APDUout,int[] APDUout_Leg)
	{
		byte[] lpSendBuf=new byte[300];
		byte[] lpStateBuf=new byte[300];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=APDUsend_Leg+4;
		lpSendBuf[0] = (byte)STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	//T0传输APDU
		lpSendBuf[4] = (byte)0x33;	
		lpSendBuf[5] = (byte)(APDUsend_Leg/256);//APDU 指令长度 高字节
		lpSendBuf[6] = (byte)(APDUsend_Leg%256);//APDU 指令长度 低字节
		CopyArray(lpSendBuf, 7,APDUin, 0,APDUsend_Leg);
		lpSendBuf[APDUsend_Leg+7] = (byte)0x03;	 	//结束标识
		lpSendBuf[APDUsend_Leg+8] = CalXOR(lpSendBuf,APDUsend_Leg+9);   //校验码
		int SendLen=APDUsend_Leg+9;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					APDUout_Leg[0]=(lpStateBuf[6]&0x00ff)*256+(lpStateBuf[7]&0xff); //APDU回复长度
					for(i=0;i<APDUout_Leg[0];i++)
					{
						APDUout[i]=lpStateBuf[i+8];
					}
					return OK;
				}
			}
		}
	}
	
	//T=1 卡 传输APDU
	public synchronized int M100_CPUT1APDU(int  APDUsend_Leg,byte[] APDUin,byte[] APDUout,int[] APDUout_Leg)
	{
		byte[] lpSendBuf=new byte[300];
		byte[] lpStateBuf=new byte[300];
		int i;
		int[] TempLen=new int[2];
		int DataLen1=APDUsend_Leg+4;
		lpSendBuf[0] = (byte)STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen1/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen1%256);
		lpSendBuf[3] = (byte)0x39;	//T1传输APDU
		lpSendBuf[4] = (byte)0x34;	
		lpSendBuf[5] = (byte)(APDUsend_Leg/256);//APDU 指令长度 高字节
		lpSendBuf[6] = (byte)(APDUsend_Leg%256);//APDU 指令长度 低字节
		CopyArray(lpSendBuf, 7,APDUin, 0, APDUsend_Leg);
		lpSendBuf[APDUsend_Leg+7] = (byte)0x03;	 //结束标识
		lpSendBuf[APDUsend_Leg+8] = CalXOR(lpSendBuf,APDUsend_Leg+9);   //校验码
		int SendLen=APDUsend_Leg+9;
		i = SendData(lpSendBuf, SendLen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					APDUout_Leg[0]=(lpStateBuf[6]&0x00ff)*256+(lpStateBuf[7]&0xff); //APDU回复长度
					CopyArray(APDUout, 0,lpStateBuf, 8, APDUout_Leg[0]);
					return OK;
				}
			}
		}
	}
	//CPU 卡 读取卡片信息，三段记录之间以 '&' 分隔
	public synchronized int M100_ReadInfoPOP(byte[] pInfo, int[] pInfoLen) 
	{
		int[] getlen_1=new int[2],getlen_2=new int[2],getlen_3=new int[2],getlen_4=new int[2];
		int m,n;
		byte[] mod=new byte[2];
		byte[] len=new byte[2];
		byte[] tempbuffer=new byte[255];
		byte[] setbuffer=new byte[255];
		byte[] sb=new byte[20];
		n=M100_CpuCardColdReset(mod,tempbuffer,len);
		if(n==OK)
		{
			sb[0]=(byte)0x00; //CLA
			sb[1]=(byte)0xA4; //INS
			sb[2]=(byte)0x04; //P1
			sb[3]=(byte)0x00; //P2
			sb[4]=(byte)0x0F; //Len
			sb[5]=(byte)0x73; //DF 名称（15 字节）
			sb[6]=(byte)0x78;
			sb[7]=(byte)0x31;
			sb[8]=(byte)0x2E;
			sb[9]=(byte)0x73;
			sb[10]=(byte)0x68;
			sb[11]=(byte)0x2E;
			sb[12]=(byte)0xC9;
			sb[13]=(byte)0xE7;
			sb[14]=(byte)0xBB;
			sb[15]=(byte)0xE1;
			sb[16]=(byte)0xB1;
			sb[17]=(byte)0xA3;
			sb[18]=(byte)0xD5;
			sb[19]=(byte)0xCF;
			if(mod[0]==0x30)
			{//T=0 协议

				m=M100_CPUT0APDU(20,sb,setbuffer,getlen_1); //选择应用
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x05; //文件标识低字节
				m=M100_CPUT0APDU(7,sb,setbuffer,getlen_1); //选择文件
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x07; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x0B; //Len
				m=M100_CPUT0APDU(5,sb,setbuffer,getlen_2);
				if(m!=OK) return m;
				CopyArray(pInfo, 0,setbuffer, 0, getlen_2[0]);
				pInfo[getlen_2[0]]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x06; //文件标识低字节
				m=M100_CPUT0APDU(7,sb,setbuffer,getlen_1); //选择文件

				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x01; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x14; //Len
				m=M100_CPUT0APDU(5,sb,setbuffer,getlen_3);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+1, setbuffer, 0, getlen_3[0]);
				pInfo[getlen_2[0]+getlen_3[0]+1]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x02; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x20; //Len
				m=M100_CPUT0APDU(5,sb,setbuffer,getlen_4);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+getlen_3[0]+1+1, setbuffer, 0, getlen_4[0]);
				pInfoLen[0]=getlen_2[0]+getlen_3[0]+getlen_4[0]+2;
			}
			else if(mod[0]==0x31)
			{	  //T=1 协议

				m=M100_CPUT1APDU(20,sb,setbuffer,getlen_1); //选择应用
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x05; //文件标识低字节
				m=M100_CPUT1APDU(7,sb,setbuffer,getlen_1); //选择文件
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x07; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x0B; //Len
				m=M100_CPUT1APDU(5,sb,setbuffer,getlen_2);
				if(m!=OK) return m;
				CopyArray(pInfo, 0, setbuffer, 0, getlen_2[0]);
				pInfo[getlen_2[0]]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xA4; //INS
				sb[2]=(byte)0x00; //P1
				sb[3]=(byte)0x00; //P2
				sb[4]=(byte)0x02; //Len
				sb[5]=(byte)0xEF; //文件标识高字节
				sb[6]=(byte)0x06; //文件标识低字节
				m=M100_CPUT1APDU(7,sb,setbuffer,getlen_1); //选择文件
				if(m!=OK) return m;
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x01; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x14; //Len
				m=M100_CPUT1APDU(5,sb,setbuffer,getlen_3);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+1, setbuffer, 0, getlen_3[0]);
				pInfo[getlen_2[0]+getlen_3[0]+1]=(byte)0x26; //&
				InitArray(setbuffer);
				InitArray(sb);
				sb[0]=(byte)0x00; //CLA
				sb[1]=(byte)0xB2; //INS
				sb[2]=(byte)0x02; //P1
				sb[3]=(byte)0x04; //P2
				sb[4]=(byte)0x20; //Len
				m=M100_CPUT1APDU(5,sb,setbuffer,getlen_4);
				if(m!=OK) return m;
				CopyArray(pInfo, getlen_2[0]+getlen_3[0]+1+1, setbuffer, 0, getlen_4[0]);
				pInfoLen[0]=getlen_2[0]+getlen_3[0]+getlen_4[0]+2;
			}
			m=M100_MoveCard((byte)0x34);
			if(m!=OK)
				return m;
		}
		return n;
	}
		
	//-----------------------------------------------------------------------------------
	//  SIM 卡操作函数
	//-----------------------------------------------------------------------------------

	//SIM 卡 冷复位
	public synchronized int M100_SimColdReset(byte[] Info,byte[] RestData,int[]RestDataLen)
	{
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02;
		lpSendBuf[0] = (byte)STX;   	//帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	//SIM 卡 冷复位
		lpSendBuf[4] = (byte)0x30;
		lpSendBuf[5] = (byte)0x03;	//结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);//校验码
		int Senlen= 7;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Info[0]=lpStateBuf[7];
					RestDataLen[0] = lpStateBuf[6]-1;
					CopyArray(RestData, 0, lpStateBuf, 8, RestDataLen[0]);
					return OK;
				}
			}
		}
	}
	
	//SIM 卡 下电
	public synchronized int M100_SimCardPowerOff()
	{
		byte[] lpSendBuf=new byte[7];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x02;
		lpSendBuf[0] = (byte)STX;   	//帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	//SIM 卡 下电
		lpSendBuf[4] = (byte)0x31;
		lpSendBuf[5] = (byte)0x03;	//结束标识
		lpSendBuf[6] = CalXOR(lpSendBuf,lpSendBuf.length);//校验码
		int Senlen=7;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					return OK;
				}
			}
		}
	}
	
	//SIM 卡 热复位
	public synchronized int M100_SimWarmReset(byte RestMod,byte[] Info,byte[] RestData,int[]RestDataLen)
	{
		byte[] lpSendBuf=new byte[8];
		byte[] lpStateBuf=new byte[100];
		int i;
		int[] TempLen=new int[2];
		int DataLen=0x03;
		if(RestMod>'2' || RestMod<'0')
			return ERR;

		lpSendBuf[0] = (byte)STX;   		//帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	 //SIM 卡 热复位
		lpSendBuf[4] = (byte)0x32;
		lpSendBuf[5] = (byte)RestMod;//复位模式 '0'～'2'
		lpSendBuf[6] = (byte)0x03;	 //结束标识
		lpSendBuf[7] = CalXOR(lpSendBuf,lpSendBuf.length);//校验码
		int Senlen=8;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 	//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else  
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					Info[0]=lpStateBuf[7];
					RestDataLen[0] = lpStateBuf[6]-1;
					CopyArray(RestData, 0, lpStateBuf, 8, RestDataLen[0]);
					return OK;
				}
			}
		}
	}
	
	//SIM T0 卡传输APDU
	public synchronized int M100_SimT0APDU(int  APDUsend_Leg,byte[] APDUin,byte[] APDUout,int[] APDUout_Leg)
	{
		byte[] lpSendBuf=new byte[300];
		byte[] lpStateBuf=new byte[300];
		int i;
		int[] TempLen=new int[2];
		int DataLen=APDUsend_Leg+4;
		lpSendBuf[0] = (byte)STX;   //帧头
		lpSendBuf[1] = (byte)(DataLen/256); //数据长度
		lpSendBuf[2] = (byte)(DataLen%256);
		lpSendBuf[3] = (byte)0x3A;	//SIM T0传输APDU
		lpSendBuf[4] = (byte)0x33;	
		lpSendBuf[5] = (byte)(APDUsend_Leg/256);//APDU 指令长度 高字节
		lpSendBuf[6] = (byte)(APDUsend_Leg%256);//APDU 指令长度 低字节
		CopyArray(lpSendBuf, 7,APDUin, 0,APDUsend_Leg);
		lpSendBuf[APDUsend_Leg+7] = (byte)0x03;  //结束标识
		lpSendBuf[APDUsend_Leg+8] = CalXOR(lpSendBuf,APDUsend_Leg+9);   //校验码
		int Senlen=APDUsend_Leg+9;
		i = SendData(lpSendBuf, Senlen);
		i=CommandEX(lpStateBuf,TempLen);
		if ( i != OK)  
		{
			return i;
		}	
		else
		{
			if ( lpStateBuf[4] != lpSendBuf[3] ) 		//回复中的命令码与发送的不符
			{
				return ERR;
			}
			else   
			{
				if (lpStateBuf[3] != (byte)'P') 				//状态字节不是 'P' 时返回错误码
				{
					return lpStateBuf[6];
				}
				else
				{   
					APDUout_Leg[0]=(lpStateBuf[6]&0x00ff)*256+(lpStateBuf[7]&0xff); //APDU回复长度
					CopyArray(APDUout, 0,lpStateBuf, 8, APDUout_Leg[0]);
					return OK;
				}
			}
		}
	}
}
