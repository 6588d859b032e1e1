package M100_Package;

import android.text.format.Time;
import java.security.SecureRandom;

public class M100_20190301
{
		static int  APDUCMDFAILED =-123;
		static int OK = 0;
	
	static  int TAG_PDOL =0x9F38;//PBOC IC
  	static  int TAG_CARD_AID =0x4F;//PBOC IC
  //SFI Short EF indentfier 短EF标识符
  	static  int TAG_SFI =0x88;//PBOC IC 
	static byte  RandData[]=new byte[100];
	static byte  Data_95[]=new byte[20];
	static byte  timearray[]=new byte[20];
	static byte MeoneyType;
	
	static int CDOLlength;
	static byte CDOL1_Data[]=new byte[100];
	
	
	static int Track_2length;
	static byte  Track_2Data[]=new byte[100];
	
	
	static byte  PBOC_5F34[]=new byte[10];
	static byte PBOC_5F24[]=new byte[10];	



	static int TAG_CDOL1=0x8C;
	synchronized int PBOCICSelect(byte  AID[], int AID_length,byte RespData[],byte RespDataLen[])
	{

		byte  SendBuffer[] =new byte[128];

		int S_Len=0;
		int[] Recvlength=new int[2];
		int ret=0;
		int templen=0;
		InitArray(SendBuffer);
		SendBuffer[0]=0x00;
		SendBuffer[1]=(byte)0xA4;
		SendBuffer[2]=0x04;
		SendBuffer[3]=0x00;
		SendBuffer[4]=(byte)AID_length;
		CopyArray(SendBuffer,5,AID,0,AID_length);
		S_Len = AID_length + 5;
		ret = M100_CPUT0APDU(S_Len,SendBuffer, RespData, Recvlength);
		if (ret != OK) return ret;

		// 61xx: fetch the remaining response with GET RESPONSE
		if((RespData[0]==0x61)&&(Recvlength[0] == 2))
		{
			SendBuffer[0]=0x00;
			SendBuffer[1]=(byte)0xC0;
			SendBuffer[2]=0x00;
			SendBuffer[3]=0x00;
			SendBuffer[4]=RespData[1];
			S_Len=5;
			ret = M100_CPUT0APDU(S_Len,SendBuffer, RespData, Recvlength);
			if (ret != OK) return ret;
		}

		templen=Recvlength[0];
		if ( (RespData[templen - 2] + 256 == 0x90) && (RespData[templen - 1] == 0x00))
		{
			RespDataLen[0] = (byte)Recvlength[0];
			return OK;
		}

		return APDUCMDFAILED;

	}//end of icselect

	synchronized int TypeAPBOCICSelect(byte  AID[], int AID_length,byte RespData[],byte RespDataLen[])
	{

		byte  SendBuffer[] =new byte[128];

		int S_Len=0;
		int[] Recvlength=new int[2];
		int ret=0;
		int templen=0;
		byte Getswp[]=new byte[2];
		InitArray(SendBuffer);
		SendBuffer[0]=0x00;
		SendBuffer[1]=(byte)0xA4;
		SendBuffer[2]=0x04;
		SendBuffer[3]=0x00;
		SendBuffer[4]=(byte)AID_length;
		CopyArray(SendBuffer,5,AID,0,AID_length);
		S_Len = AID_length + 5;
		
		ret = M100_CPUAPDU((byte)0x00,S_Len,SendBuffer,Getswp, RespData, Recvlength);
		if (ret != OK) return ret;

		// 61xx: fetch the remaining response with GET RESPONSE
		if((RespData[0]==0x61)&&(Recvlength[0] == 2))
		{
			SendBuffer[0]=0x00;
			SendBuffer[1]=(byte)0xC0;
			SendBuffer[2]=0x00;
			SendBuffer[3]=0x00;
			SendBuffer[4]=RespData[1];
			S_Len=5;
			ret = M100_CPUAPDU((byte)0x00,S_Len,SendBuffer,Getswp, RespData, Recvlength);
			if (ret != OK) return ret;
		}

		templen=Recvlength[0];
		if ( (RespData[templen - 2] + 256 == 0x90) && (RespData[templen - 1] == 0x00))
		{
			RespDataLen[0] = (byte)Recvlength[0];
			return OK;
		}

		return APDUCMDFAILED;

	}//end of icselect

	synchronized int PBOC_GET_Tip(byte SourceData[],int len, int tag,byte returndata[],int[] Datalen)
	{
		byte highbyte,lowbyte;
		int i;
		int templen;
		if ((tag > 0) && (tag < 255))
		{
			for (i = 0; i < len; i++)
			{
				if (SourceData[i] >= 0)
				{
					if (SourceData[i] == tag)
					{
						templen = SourceData[i + 1];
						if (templen < 0)
						{
							templen = 256 + templen;
						}
						if ((len - i) >= templen)
						{
							CopyArray(returndata, 0, SourceData, i + 2, templen);
							Datalen[0] = templen;
							return OK;
						}
					}
				}
				else
				{
					if ((SourceData[i] + 256) == tag)
					{
						templen = SourceData[i + 1];
						if (templen < 0)
						{
							templen = 256 + templen;
						}
						if ((len - i) >= templen)
						{
							CopyArray(returndata, 0, SourceData, i + 2, templen);
							Datalen[0] = templen;
							return OK;
						}
					}
				}
			}
		}
		else if ((tag > 255) && (tag < 65536))
		{
			highbyte = (byte)(tag / 256);
			lowbyte = (byte)(tag % 256);

			for (i = 0; i < (len - 1); i++)
			{
				if ((SourceData[i] == highbyte) && (SourceData[i + 1] == lowbyte))
				{
					templen = SourceData[i + 2];
					if (templen < 0) templen = 256 + templen;
					if ((len - i) >= templen)
					{
						CopyArray(returndata, 0, SourceData, i + 3, templen);
						Datalen[0] = templen;
						return OK;
					}
				}
			}
		}
		return -1;
	}

	//随机数
	synchronized int randomdata(int length,byte RandomNum[])
	{
		int i;

		SecureRandom rnd = new SecureRandom(); 
		for (i = 0; i < length; i++)
		{
			RandomNum[i]=(byte) rnd. nextInt(16);
		}
		return OK;
	}

	
	synchronized void GetTLVData(byte SourData[], int SourLen, byte TagData[], int[] vecTagLen  )
	{
				Time t = new Time();
				
				int TagLen=0;
				int i;
				for(i = 0; i < SourLen; i++)
				{					
					if((SourData[i] & 0x1F) == 0x1F)// two-byte tag
					{
						// 9F02 / 9F03 amounts: zero-filled
						if(((SourData[i] + 256) == 0x9F) && ((SourData[i+1] == 0x02) || (SourData[i+1] == 0x03)))
						{
							for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
							{
								TagData[TagLen] = 0x00;
								TagLen = TagLen+ 1;
							}
						}
						else if((SourData[i] == 0x5F) &&(SourData[i+1] == 0x2A))
						{
								TagData[TagLen] = 0x01;
								TagLen = TagLen+ 1;
								TagData[TagLen] = 0x56;//中国
								TagLen = TagLen+ 1;
							 
						}
						else if((SourData[i] +256 == 0x9F) &&(SourData[i+1] == 0x1A))
						{
							TagData[TagLen] = 0x01;
							TagLen = TagLen+ 1;
							TagData[TagLen] = 0x56;//中国
							TagLen = TagLen+ 1;
						 
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x37))
						{
								for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
								{

									TagData[TagLen]= RandData[ncplen];
									TagLen=TagLen+1;
								}
							 
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x21))
						{
							 
							t.setToNow(); // 取得系統時間。
							int hour = t.hour; // 0-23
							int minute = t.minute;
							int second = t.second;
	
							hour=(hour/10)*16+(hour%10);
							minute=(minute/10)*16+(minute%10);
							second=(second/10)*16+(second%10);
	
							TagData[TagLen] = (byte) hour;
							TagLen = TagLen+ 1;
							TagData[TagLen] = (byte) minute;
							TagLen = TagLen+ 1;
							TagData[TagLen] = (byte) second;
							TagLen = TagLen+ 1;
							  
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x4E))
						{
							for(int ncplen = 0; ncplen < SourData[i+2]; ncplen++)
							{
								TagData[TagLen] = 0;
								TagLen = TagLen+ 1;
							}
								 
						 }
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x33))
						{
									TagData[TagLen] = 32;
									TagLen = TagLen+ 1;
									
									TagData[TagLen] = -95;
									TagLen = TagLen+ 1;
									
									TagData[TagLen] = 0;
									TagLen = TagLen+ 1;
														 
						}
						else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x7A))
						{
									TagData[TagLen] = 0;
									TagLen = TagLen+ 1;
									  
						}else if(((SourData[i] +256) == 0x9F) &&(SourData[i+1] == 0x66))
						{		
									TagData[TagLen] = (byte)0x54;
									TagLen = TagLen+ 1;
									 
									for(int ncplen = 0; ncplen < (SourData[i+2]-1); ncplen++)
									{
										TagData[TagLen] = 0;
										TagLen = TagLen+ 1;
									}
															 
						}else if(((SourData[i] +256) == 0xDF) &&(SourData[i+1] == 0x60))
						{
									TagData[TagLen] = 0;
									TagLen = TagLen+ 1;
									   
						}
						else if(((SourData[i] +256) == 0xDF) &&(SourData[i+1] == 0x69))
						{
										TagData[TagLen] = 0;
										TagLen = TagLen+ 1;
									 
						}
		
						i = i + 2;
					}
					else
					{
						if((SourData[i] +256) == 0x95)
						{
							Data_95[0]= (byte)0x80;
							Data_95[1]=0;
							Data_95[2]= (byte)0x04;
							Data_95[3]= (byte)0xE8;		   
							Data_95[4]=0;
							for(int ncplen = 0; ncplen < 5; ncplen++)
							{
								TagData[TagLen] = Data_95[ncplen];
								TagLen = TagLen+ 1;
							}
						}// 9A: transaction date YYMMDD
						else if((SourData[i] +256) == 0x9A)
						{
								t.setToNow(); 
								int nTemp = t.year;  
								byte Byte_Data;
								nTemp=nTemp-2000;
								Byte_Data=(byte)((nTemp/10)*16+(nTemp%10));
								TagData[TagLen] = Byte_Data;
								TagLen = TagLen+ 1;
								  
								nTemp = t.month+1;
								Byte_Data=(byte)((nTemp/10)*16+(nTemp%10));		
								TagData[TagLen] = Byte_Data;
								TagLen = TagLen+ 1;
								  
								nTemp = t.monthDay;
								Byte_Data=(byte)((nTemp/10)*16+(nTemp%10));
								TagData[TagLen] = Byte_Data;
								TagLen = TagLen+ 1;
								

								timearray[0]=TagData[TagLen-3];
								timearray[1]=TagData[TagLen-2];
								timearray[2]=TagData[TagLen-1];
								  
						}
						else if((SourData[i] +256) == 0x9C)
						{
								TagData[TagLen] = MeoneyType;
								TagLen = TagLen+ 1;
								  
						}
						
						
						i = i + 1;
					}
			
				}			
				vecTagLen[0]=TagLen;
 
		}

	
	synchronized int GetCDOL(byte SourData[], int SourLen,  byte CDOL_Data[])
	{
		  int i;
		  int Ret=1;
		  
		  for(i=0;i<SourLen;i++)
		  {
			  if(SourData[i]+256==TAG_CDOL1)
			  {
				 if((SourData[i+1]>18)&&(SourData[i+1]<32))
				 {
					 CopyArray( CDOL_Data, 0, SourData, i + 2, SourData[i+1]);
						  CDOLlength=SourData[i+1];
					 Ret=0;
					 break;
				 }
			  }
			  
		  }
	
		  return Ret;
	}

	synchronized int GetCardData(int DataId,byte Returndata[])
	{
			int ret=0;
			byte []tdata=new byte[2];
			byte mSendBuffer[] =new byte[10];
			byte  RecvBuffer[] =new byte[30];
			int[] mRev;
			mRev=new int[2];
		
			tdata[0]=(byte)(DataId/256);
			tdata[1]=(byte)(DataId%256);
	
			// GET DATA
			mSendBuffer[0]=(byte)0x80;
			mSendBuffer[1]=(byte)0xCA;
			mSendBuffer[2]=tdata[0];
			mSendBuffer[3]=tdata[1];
			mSendBuffer[4]=(byte)0x00;
	
			ret=M100_CPUT0APDU(5,mSendBuffer, RecvBuffer, mRev);
			if(ret!=OK)
			{
				return ret;
			}
		
			CopyArray(Returndata,0, RecvBuffer,3,2);
			return OK;

	}

	synchronized int TypeAGetCardData(int DataId,byte Returndata[])
	{
			int ret=0;
			byte []tdata=new byte[2];
			byte mSendBuffer[] =new byte[10];
			byte  RecvBuffer[] =new byte[30];
			int[] mRev;
			mRev=new int[2];
			byte Getswp[]=new byte[2];
		
			tdata[0]=(byte)(DataId/256);
			tdata[1]=(byte)(DataId%256);
	
			// GET DATA
			mSendBuffer[0]=(byte)0x80;
			mSendBuffer[1]=(byte)0xCA;
			mSendBuffer[2]=tdata[0];
			mSendBuffer[3]=tdata[1];
			mSendBuffer[4]=(byte)0x00;
	
			ret=M100_CPUAPDU((byte)0x00,5,mSendBuffer,Getswp, RecvBuffer, mRev);
			if(ret!=OK)
			{
				return ret;
			}
		
			CopyArray(Returndata,0, RecvBuffer,3,2);
			return OK;

	}

	

	synchronized int ReadAFLRecordFile(byte AFL[])
	{
	
		int ret=0,i,j;
		int start=0,end=0,secret=0;
		byte temp[]=new byte[300];
		int [] len=new int[2];
		byte mSendBuffer[] =new byte[5];
		int cnt1 = 1;
		int FindFlag=0;
		int FindFlag_5F34=0;
		int FindFlag_5F24=0;
		int i_f=0;
		start=AFL[1];
		end=AFL[2];
	

		secret=(end-start)+1;

		// READ RECORD
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		for (i = 0;i < secret; i++)
		{
			mSendBuffer[2]=(byte)(AFL[1]+i);
			mSendBuffer[3]=(byte)(AFL[0]+0x04);
			mSendBuffer[4]=(byte)0x00;

			
			ret=M100_CPUT0APDU(5,mSendBuffer, temp, len);		
			if (ret!=OK)
			{
				break;
			}
			
			
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			 if (cnt1 != 0)
					{
					     cnt1 = GetCDOL(temp, len[0], CDOL1_Data);
					}
			
						// TRACK2 DATA
						if ((temp[0] == 0x70) && (FindFlag == 0))
						{//Template
						    
						    	if((temp[1]&0x80)==0)
						    	{
							for (j = 0; j < temp[1]; j++)
							{
								if (temp[ j + 2] == 0x57)
								{
									if ((temp[ j + 3] > 14) &&
										(temp[ j + 3] < 37) && ((temp[1] - j) >= temp[ j + 3]))
									{
										CopyArray(Track_2Data, 0, temp, j + 4,temp[j + 3]);
										Track_2length = temp[j + 3];
										FindFlag = 1;
										break;
									}
								}

							}
						    }
						}
						// TRACK2 DATA

						
						 if ((temp[0] == 0x70) && (FindFlag_5F34 == 0))
						 {//Template
						    	if((temp[1]&0x80)==0)
						    	{

							for ( i_f = 0; i_f < temp[1]; i_f++)
							{
								if (temp[2 + i_f + i] == 0x5F)
								{
									if (temp[3 + i_f + i] == 0x34)
									{
										CopyArray(PBOC_5F34, 0,temp, 5 + i_f + i,temp[4 + i_f + i]);
										FindFlag_5F34 = 1;
										break;
									}
								}
							}
						    }
						}

						

						if ((temp[0] == 0x70) && (FindFlag_5F24 == 0))
						{//Template

						    	if((temp[1]&0x80)==0)
						    	{
							for ( i_f = 0; i_f < temp[1]; i_f++)
							{
								if ((temp[2 + i_f + i] == 0x5F) )
								{
									if (temp[3 + i_f + i] == 0x24)
									{
										if (temp[4 + i_f + i] == 3)
										{
											CopyArray(PBOC_5F24, 0,temp, 5 + i_f + i,temp[4 + i_f + i]);
											FindFlag_5F24 = 1;
											break;
										}
									}
								}
							}
						    }
						}
		}
		return OK;
	}

	synchronized int TypeAReadAFLRecordFile(byte AFL[])
	{
	
		int ret=0,i,j;
		int start=0,end=0,secret=0;
		byte temp[]=new byte[300];
		int [] len=new int[2];
		byte mSendBuffer[] =new byte[5];
		int cnt1 = 1;
		int FindFlag=0;
		byte Getswp[]=new byte[2];
		start=AFL[1];
		end=AFL[2];
	

		secret=(end-start)+1;

		// READ RECORD
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		for (i = 0;i < secret; i++)
		{
			mSendBuffer[2]=(byte)(AFL[1]+i);
			mSendBuffer[3]=(byte)(AFL[0]+0x04);
			mSendBuffer[4]=(byte)0x00;

			
			ret=M100_CPUAPDU((byte)0x00,5,mSendBuffer,Getswp, temp, len);	
			if (ret!=OK)
			{
				break;
			}
			
			
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			 if (cnt1 != 0)
					{
					     cnt1 = GetCDOL(temp, len[0], CDOL1_Data);
					}
			
						// TRACK2 DATA
						if ((temp[0] == 0x70) && (FindFlag == 0))
						{//Template
						    if((temp[1]&0x80)==0)
						   {
							for (j = 0; j < temp[1]; j++)
							{
								if (temp[ j + 2] == 0x57)
								{
									if ((temp[ j + 3] > 19) &&
										(temp[ j + 3] < 37) )
									{
										CopyArray(Track_2Data, 0, temp, j + 4,temp[j + 3]);
										Track_2length = temp[j + 3];
										FindFlag = 1;
										break;
									}
								}

							}
					    }  
						}
		}
		return OK;
	}

	synchronized int CardPBOCGetPSEAID(byte AID[], byte FCIData[], byte FCILen[], int[] AID_Length)
	{
		byte PSE[]=new byte[14];
		byte RecvBuffer[]=new byte[200];
		byte mSendBuffer[]=new byte[200];
		byte SFI[]=new byte[20];
		byte RespLen[]=new byte[2];
		int[] Datalen=new int[2];
		int[] AIDLen=new int[2];
		int ret=0;
		int templen=0;

		// "1PAY.SYS.DDF01"
		PSE[0]=0x31;
		PSE[1]=0x50;
		PSE[2]=0x41;
		PSE[3]=0x59;
		PSE[4]=0x2E;
		PSE[5]=0x53;
		PSE[6]=0x59;
		PSE[7]=0x53;
		PSE[8]=0x2E;
		PSE[9]=0x44;
		PSE[10]=0x44;
		PSE[11]=0x46;
		PSE[12]=0x30;
		PSE[13]=0x31;

		ret = PBOCICSelect(PSE,14,RecvBuffer,RespLen);
		if (ret != OK) return ret;

		ret = PBOC_GET_Tip(RecvBuffer,RespLen[0],TAG_SFI,SFI,Datalen);
		if (ret != OK) return ret;

		// READ RECORD 1 of the SFI (P2 = SFI<<3 | 4)
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		mSendBuffer[2]=0x01;
		if (SFI[0]==1)
		{
			mSendBuffer[3]=0x0C;
		}
		else if (SFI[0]==2)
		{
			mSendBuffer[3]=0x14;
		}
		else if (SFI[0]==3)
		{
			mSendBuffer[3]=0x1C;
		}
		else if (SFI[0]==4)
		{
			mSendBuffer[3]=0x24;
		}
		else if (SFI[0]==5)
		{
			mSendBuffer[3]=0x2C;
		}
		else if (SFI[0]==6)
		{
			mSendBuffer[3]=0x34;
		}
		else
		{
			mSendBuffer[3]=0x0C;
		}
		mSendBuffer[4]=0x00;

		InitArray(RecvBuffer);
		ret = M100_CPUT0APDU(5,mSendBuffer,RecvBuffer,Datalen);
		if (ret != OK) return ret;

		templen=Datalen[0];
		if ( (RecvBuffer[templen - 2] + 256 == 0x90) && (RecvBuffer[templen - 1] == 0x00))
		{
			ret = PBOC_GET_Tip(RecvBuffer,templen,TAG_CARD_AID,AID,AIDLen);
			if (ret != OK) return ret;
			AID_Length[0]=AIDLen[0];
			return OK;
		}
		return -1;
	}

	synchronized int TypeACardPBOCGetPSEAID(byte AID[], byte FCIData[], byte FCILen[], int[] AID_Length)
	{
		byte PSE[]=new byte[14];
		byte RecvBuffer[]=new byte[200];
		byte mSendBuffer[]=new byte[200];
		byte SFI[]=new byte[20];
		byte RespLen[]=new byte[2];
		int[] Datalen=new int[2];
		int[] AIDLen=new int[2];
		byte Getswp[]=new byte[2];
		int ret=0;
		int templen=0;

		// "1PAY.SYS.DDF01"
		PSE[0]=0x31;
		PSE[1]=0x50;
		PSE[2]=0x41;
		PSE[3]=0x59;
		PSE[4]=0x2E;
		PSE[5]=0x53;
		PSE[6]=0x59;
		PSE[7]=0x53;
		PSE[8]=0x2E;
		PSE[9]=0x44;
		PSE[10]=0x44;
		PSE[11]=0x46;
		PSE[12]=0x30;
		PSE[13]=0x31;

		ret = TypeAPBOCICSelect(PSE,14,RecvBuffer,RespLen);
		if (ret != OK) return ret;

		ret = PBOC_GET_Tip(RecvBuffer,RespLen[0],TAG_SFI,SFI,Datalen);
		if (ret != OK) return ret;

		// READ RECORD 1 of the SFI (P2 = SFI<<3 | 4)
		mSendBuffer[0]=0x00;
		mSendBuffer[1]=(byte)0xB2;
		mSendBuffer[2]=0x01;
		if (SFI[0]==1)
		{
			mSendBuffer[3]=0x0C;
		}
		else if (SFI[0]==2)
		{
			mSendBuffer[3]=0x14;
		}
		else if (SFI[0]==3)
		{
			mSendBuffer[3]=0x1C;
		}
		else if (SFI[0]==4)
		{
			mSendBuffer[3]=0x24;
		}
		else if (SFI[0]==5)
		{
			mSendBuffer[3]=0x2C;
		}
		else if (SFI[0]==6)
		{
			mSendBuffer[3]=0x34;
		}
		else
		{
			mSendBuffer[3]=0x0C;
		}
		mSendBuffer[4]=0x00;

		InitArray(RecvBuffer);
		ret = M100_CPUAPDU((byte)0x00,5,mSendBuffer,Getswp,RecvBuffer,Datalen);
		if (ret != OK) return ret;

		templen=Datalen[0];
		if ( (RecvBuffer[templen - 2] + 256 == 0x90) && (RecvBuffer[templen - 1] == 0x00))
		{
			ret = PBOC_GET_Tip(RecvBuffer,templen,TAG_CARD_AID,AID,AIDLen);
			if (ret != OK) return ret;
			AID_Length[0]=AIDLen[0];
			return OK;
		}
		return -1;
	}

	synchronized int CardPBOCSelectADF(byte AID[], int AID_length, byte PDOL_Data[], int[] PDOL_Length)
	{
		byte RespData[]=new byte[200];
		byte RespDataLen[]=new byte[2];
		int ret=0;

		ret = PBOCICSelect(AID,AID_length,RespData,RespDataLen);
		if (ret == OK)
		{
			ret = PBOC_GET_Tip(RespData,RespDataLen[0],TAG_PDOL,PDOL_Data,PDOL_Length);
		}
		return ret;
	}

	synchronized int TypeACardPBOCSelectADF(byte AID[], int AID_length, byte PDOL_Data[], int[] PDOL_Length)
	{
		byte RespData[]=new byte[200];
		byte RespDataLen[]=new byte[2];
		int ret=0;

		ret = TypeAPBOCICSelect(AID,AID_length,RespData,RespDataLen);
		if (ret == OK)
		{
			ret = PBOC_GET_Tip(RespData,RespDataLen[0],TAG_PDOL,PDOL_Data,PDOL_Length);
		}
		return ret;
	}
}
