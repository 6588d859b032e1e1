package M100_Package;

import android.text.format.Time;
import java.util.Random;

class M100_Serial_old 
{
	static byte[] RandData	= new byte[100];
	static byte[] Data_95	= new byte[20]; 
	static byte[] timearray	= new byte[20];
	static byte[] CDOL1_Data= new byte[100];
	static byte[] Track_2Data= new byte[100];
	
	
	static byte[] AIP		= new byte[4];
	static byte[] Data_7C	= new byte[2];
	static byte[] PBOC_5F34=new byte[10];
	static byte[] PBOC_5F24=new byte[10];

	static int  Track_2length;
	static int APDUCMDFAILED	=-123;
	
	

	static int OK = 0;
	
	static int CDOLlength;
	static byte MeoneyType;
	
	static int TAG_PDOL = 0x9f38;
	static int TAG_CARD_AID = 0x4f;
	static int TAG_RESPONSE_TEMPLATE_1 = 0x80;
	static int TAG_SFI = 0x88;
	static int TAG_CDOL1 = 0x8c;
	
	static int TypeAPBOCICSelect(byte[] aid,int aidLen,byte[] respond,byte[] respondLen)
	{
		int ret;
		byte apdu[] = new byte[128];
		int responceDataLen[] = new int[2];
		byte SW[] = new byte[2];
		if(aidLen < 0 || aidLen > apdu.length - 5 || aidLen > aid.length)
			return(APDUCMDFAILED);
		InitArray(apdu);
		apdu[0] = 0x00;
		apdu[1] = (byte) 0xA4;
		apdu[2] = 0x04;
		apdu[3] = 0x00;
		apdu[4] = (byte)aidLen;
		CopyArray(apdu,5, aid, 0, aidLen);
		ret = M100_CPUAPDU((byte)0, 5+aidLen, apdu,SW, respond, responceDataLen);//发送APDU命令
		if(ret!=OK)
			return(ret);
		if(respond[0] == 0x61 && responceDataLen[0] == 2)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xC0;
			apdu[2] = 0x00;
			apdu[3] = 0x00;
			apdu[4] = respond[1];
			ret = M100_CPUAPDU((byte)0, 5, apdu, SW, respond, responceDataLen);
			if(ret!=OK)
				return(ret);			
		}
		if(responceDataLen[0] >= 2 && responceDataLen[0] <= respond.length && respond[responceDataLen[0] - 2] + 256 == 0x90 && respond[responceDataLen[0] - 1] == 0x00)
		{		 
			respondLen[0] = (byte)responceDataLen[0];
			return(OK);
		}
		else
		{
			return(APDUCMDFAILED);
		}
	}
	static int PBOC_GET_Tip(byte[] prespond,int respondLen,int tag,byte[] getdata,int[] getdataLen)	/*Taglen 1 or 2*/
	{
		int i;
		byte tag1,tag2;		
		if(((tag>0)&&(tag<255)))
		{			 				
			for(i=0; (i<respondLen-1) && (i+1<prespond.length);i++)
			{		
				int a = prespond[i] ;
				if(prespond[i] < 0)
				{
					a = a + 256;
					if(a==tag)
					{
						int num = prespond[i+1];
						if(num <0)
						{
							num = num +256;
						}
						if((i+2+num <= respondLen) && (i+2+num <= prespond.length) && (num <= getdata.length))
						{
							i=i+2;
							CopyArray(getdata, 0,prespond, i, num );
							getdataLen[0] = num;
							return(OK);
						}
					}	
				
				}else
				{
					if(prespond[i]==tag)
					{
						int num = prespond[i+1];
						if(num <0)
						{
							num = num +256;
						}
						if((i+2+num <= respondLen) && (i+2+num <= prespond.length) && (num <= getdata.length))
						{
							i=i+2;
							CopyArray(getdata, 0,prespond, i, num );
							getdataLen[0] = num;
							return(OK);
						}
					}				
						
				}
			}
		}
		else if((tag>255)&&(tag<65536))
		{
			tag1=(byte)(tag/256);
			tag2=(byte)(tag%256);
			for(i=0; (i<(respondLen-2)) && (i+2<prespond.length);i++)
			{
				if(prespond[i]==tag1)
					if(prespond[i+1]==tag2)
					{
						int num = prespond[i+2];
						if(num <0)
						{
							num = num +256;
						}
						if((i+3+num <= respondLen) && (i+3+num <= prespond.length) && (num <= getdata.length))
						{
							i=i+3;
							CopyArray(getdata, 0,prespond, i, num );
							getdataLen[0] = num;
							return(OK);
						}
					}
			}
		}	 
		return((-1));
	}
	static int randomdata(int len,byte[] data)
	{
		Random random = new Random();
		for(int i = 0; i< len; i++)
		{
			 data[i] = (byte) random.nextInt(16);
		}
		return(OK);		
	}	
	static void GetTLVData(byte[] In_data,int In_dataLen,byte[] out_data,int[] out_dataLen)
	{
		int i,n,i1;
		Time T = new Time();		
		for(i1=i=n=0;(i<In_dataLen) && (i<In_data.length);)
		{
			if(out_data.length - i1 < 5)
				break;
			if((In_data[i] & 0x1f) == 0x1f)
			{
				if(i+2 >= In_data.length)
					break;
				if(((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x02)) || 
				   ((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x03)))
				{
					for(n=0; (n<In_data[i+2]) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;					
				}
				else if((In_data[i] == 0x5f) && (In_data[i+1] == 0x2a))
				{
					out_data[i1++] = 0x01;
					out_data[i1++] = (byte) 0x56;				
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x1a))
				{
					out_data[i1++] = 0x01;
					out_data[i1++] = (byte) 0x56;
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x37))
				{
					for(n=0; (n<In_data[i+2]) && (n<RandData.length) && (i1<out_data.length);n++)
						out_data[i1++] = RandData[n];			 
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x21))
				{
					T.setToNow();  
					n = T.hour;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.minute;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.second;
					out_data[i1++] =  (byte)((n/10)*16 + n%10);
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x4e))
				{
					for(n=0; (n<In_data[i+2]) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;
				}
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x33))
				{
					out_data[i1++] = 0x20;
					out_data[i1++] = (byte) 0xa1;	
					out_data[i1++] = 0x00;	
				}			
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x7a))
				{
					out_data[i1++] = 0x00;	
				}			
				else if((In_data[i] + 256 == 0x9f) && (In_data[i+1] == 0x66))
				{
					out_data[i1++] = (byte) 0x54;
					for(n=0; (n<In_data[i+2]-1) && (i1<out_data.length);n++)
						out_data[i1++] = 0x00;					
				}
				else if((In_data[i] + 256 == 0xdf) && (In_data[i+1] == 0x60))
				{
					out_data[i1++] = 0x00;						
				}
				else if((In_data[i] + 256 == 0xdf) && (In_data[i+1] == 0x69))
				{
					out_data[i1++] = 0x00;	
					
				}
				else
				{
					
				} 
				// two-byte tag plus one length byte
				i=i+3;
			}
			else
			{
				if(In_data[i] + 256 == 0x95)
				{
					Data_95[0] = (byte) 0x80;	
					Data_95[1] = 0x00; 
					Data_95[2] = 0x04; 
					Data_95[3] = (byte) 0xe8; 
					Data_95[4] = 0x00; 
					for(n=0;n<5;n++) 
						out_data[i1++] = Data_95[n];
				} 
				else if(In_data[i] + 256 == 0x9a)
				{
					T.setToNow();  
					n = T.year-2000;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.month + 1;
					out_data[i1++] = (byte)((n/10)*16 + n%10);
					n = T.monthDay;
					out_data[i1++] =  (byte)((n/10)*16 + n%10);
					CopyArray(timearray, 0, out_data, i1-3, 3);
				}
				else if(In_data[i] + 256 == 0x9c)
				{
					out_data[i1++] = (byte)MeoneyType;
				}
				 
				
				// one-byte tag plus one length byte
				i=i+2;				
				

			}
		}
		out_dataLen[0] = i1;		
		return;
	}
	
	
	static int GetCDOL(byte[] data,int datalen,byte[] CDOLL)  
	{
		int i = 0;
		for(i=0; (i<datalen) && (i<data.length);i++)
		{
			if(data[i] + 256 == TAG_CDOL1)
			{
				if((i+1 < datalen) && (i+1 < data.length) && (data[i+1] > 18) && (data[i+1] < 32)
						&& (i+2+data[i+1] <= datalen) && (i+2+data[i+1] <= data.length))
				{
					 CopyArray(CDOLL, 0,data,i+2,	data[i+1] );
					 CDOLlength = data[i+1];
					 break;
				}
			}
		}
		if((i >= datalen) || (i >= data.length))
		return(1);
		return(0);
	}
	
	
	
	static int GetCardData(int offset,byte[] cardData)
	{
		int ret;
		byte ICTag[] = new byte[2];
		byte capdu[] = new byte[10];
		byte rapdu[] = new byte[30];
		int rlen[] = new int[2];
		ICTag[0] = (byte) (offset / 256);
		ICTag[1] = (byte) (offset % 256);
		capdu[0] = (byte) 0x80;
		capdu[1] = (byte) 0xCA;
		capdu[2] = ICTag[0];
		capdu[3] = ICTag[1];
		capdu[4] = 0;
		ret = M100_CPUT0APDU(5, capdu, rapdu, rlen);
		if(ret!=OK)
			return ret; 
		CopyArray(cardData, 0,  rapdu, 3,	2);
		return(OK);
	}
	static int TypeAGetCardData(int offset,byte[] cardData)
	{
		int ret;
		byte ICTag[] = new byte[2];
		byte capdu[] = new byte[10];
		byte rapdu[] = new byte[30];
		int rlen[] = new int[2];
		byte SW[] = new byte[2];
		ICTag[0] = (byte) (offset / 256);
		ICTag[1] = (byte) (offset % 256);
		capdu[0] = (byte) 0x80;
		capdu[1] = (byte) 0xCA;
		capdu[2] = ICTag[0];
		capdu[3] = ICTag[1];
		capdu[4] = 0;
		ret = M100_CPUAPDU((byte)0, 5, capdu, SW, rapdu, rlen);
		if(ret!=OK)
			return ret; 
		CopyArray(cardData, 0,  rapdu, 3,	2);
		return(OK);
	}
	static int ReadAFLRecordFile(byte[] AFL)
	{
		int i,j,k;
		int ret = 0,flag = 2;
		byte[] rapdu  = new byte[300];
		int responceDataLen[] = new int[2];
		byte apdu[] = new byte[5];
		
		int T_2_Found = 0,T_5F34_Found=0,T_5F24_Found=0;
		apdu[0] = 0x00;
		apdu[1] = (byte) 0xB2;
		k =  AFL[2]- AFL[1]+1;		
		for(i=0;i<k;i++)
		{
			apdu[2] =(byte) (AFL[1]+i);
			apdu[3] = (byte) (AFL[0]+4);
			apdu[4] = 0;
			ret = M100_CPUT0APDU(5, apdu, rapdu, responceDataLen);
			if(ret!=OK) 
				break;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(flag!=0)
				flag = GetCDOL(rapdu, responceDataLen[0],CDOL1_Data );
			if((rapdu[0] == 0x70) && (T_2_Found == 0)&& (0 == (rapdu[1] & 0x80)))
			{
				for(j=0; j<rapdu[1];j++)
				{
					if(rapdu[j+2]== 0x57)
					{
						if((rapdu[j+3] > 14) && (rapdu[j+3] < 37) && ((rapdu[1]-j) >= rapdu[j+3] ))
						{
							CopyArray( Track_2Data, 0, rapdu, j+4, rapdu[j+3] );
							Track_2length = rapdu[j+3];
							T_2_Found = 1;
							break;
						}
					}
				}
			}
			if(rapdu[0] == 0x70 && (T_5F34_Found == 0) &&(0 == (rapdu[1] & 0x80) ))
			{
				for(j=0; (j<rapdu[1]) && (4+i+j < rapdu.length);j++)
				{
					if(rapdu[2+i+j] == 0x5f)
					{
						if((rapdu[3+i+j] == 0x34) && (rapdu[4+i+j] >= 0) && (rapdu[4+i+j] <= PBOC_5F34.length)
								&& (5+i+j+rapdu[4+i+j] <= rapdu.length))
						{ 
							CopyArray(PBOC_5F34, 0, rapdu, 5+i+j, rapdu[4+i+j]);
							T_5F34_Found = 1;
							break;
						}
					}
				}
			}	
			if(rapdu[0] == 0x70 && (T_5F24_Found == 0) &&(0 == (rapdu[1] & 0x80) ))
			{
				for(j=0; (j<rapdu[1]) && (4+i+j < rapdu.length);j++)
				{
					if(rapdu[2+i+j] == 0x5f)
					{
						if((rapdu[3+i+j] == 0x24))
						{ 
							if((rapdu[4+i+j] == 3) && (8+i+j <= rapdu.length))
							{
								CopyArray(PBOC_5F24, 0, rapdu, 5+i+j, rapdu[4+i+j]);
								T_5F24_Found = 1;
								break;
							}
						}
					}
				}
			}				
			
		}		
		
		return(OK);
	}

	static int TypeAReadAFLRecordFile(byte[] AFL)
	{
		int i,j,k;
		int ret = 0,flag = 2;
		byte[] rapdu  = new byte[300];
		int[] responceDataLen = new int[2];
		byte apdu[] = new byte[5];
		
		int T_2_Found = 0;
		byte[] SW = new byte[2];
		apdu[0] = 0x00;
		apdu[1] = (byte) 0xB2;
		k =  AFL[2]- AFL[1]+1;		
		for(i=0;i<k;i++)
		{
			apdu[2] =(byte) (AFL[1]+i);
			apdu[3] = (byte) (AFL[0]+4);
			apdu[4] = 0;
			ret = M100_CPUAPDU((byte)0,5, apdu,SW, rapdu, responceDataLen);
			if(ret!=OK) 
				break;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(flag!=0)
				flag = GetCDOL(rapdu, responceDataLen[0],CDOL1_Data );
			if((rapdu[0] == 0x70) && (T_2_Found == 0)&& (0 == (rapdu[1] & 0x80)))
			{
				for(j=0; j<rapdu[1];j++)
				{
					if(rapdu[j+2]== 0x57)
					{
						if((rapdu[j+3] > 19) && (rapdu[j+3] < 37))
						{
							CopyArray( Track_2Data, 0, rapdu, j+4, rapdu[j+3] );
							Track_2length = rapdu[j+3];
							T_2_Found = 1;
							break;
						}
					}
				}
			}			
			
		}		
		
		return(OK);
	}


	
	
	
	
	
	
	
	
	
	
	static int CardPBOCGetPSEAID(byte[] data, byte[] respond,byte[] respondLen,int[] aidLen)//获取应用aid
	{
		int ret;
		byte pse[] = { '1','P','A','Y','.','S','Y','S','.','D','D','F','0','1'};
		byte responceData[] = new byte[200];
		byte apdu[] = new byte[200];
		byte tlv[] = new byte[20];
		byte SW[] = new byte[2];
		int respLen[] = new int[2];
		int rLen[] = new int[2];
		int len;
		ret = PBOCICSelect(pse, 14, responceData, SW);
		if(ret != OK)
			return(ret);		
		ret = PBOC_GET_Tip(responceData, SW[0], TAG_SFI, tlv, respLen);
		if(ret != OK)
			return(ret);
		if(tlv[0] == 0x01)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x02)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x14;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x03)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x1c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x04)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x24;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x05)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x2c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x06)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x34;
			apdu[4] = 0x00;			
		}
		else
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;	
		}	
		InitArray(responceData);
		ret = M100_CPUT0APDU(5, apdu, responceData, respLen);
		if(ret != OK)
			return(ret);
		len = respLen[0];
		if(len >= 2 && len <= responceData.length && responceData [len- 2] + 256 == 0x90 && responceData  [len- 1] == 0x00)
		{
			ret = PBOC_GET_Tip(responceData, len, TAG_CARD_AID, data, rLen);
			if(ret != OK)
				return(ret);
			aidLen[0] = rLen[0];
			return(OK);
		}
		else
			return(-1);
	
	}


	static int  TypeACardPBOCGetPSEAID(byte[] data, byte[] respond,byte[] respondLen,int[] aidLen)//获取应用aid
	{
		int ret;
		byte pse[] = { '1','P','A','Y','.','S','Y','S','.','D','D','F','0','1'};
		byte responceData[] = new byte[200];
		byte apdu[] = new byte[200];
		byte tlv[] = new byte[20];
		byte SW[] = new byte[2];
		int respLen[] = new int[2];
		int rLen[] = new int[2];
		int len;
		ret = TypeAPBOCICSelect(pse, 14, responceData, SW);
		if(ret != OK)
			return(ret);		
		ret = PBOC_GET_Tip(responceData, SW[0], TAG_SFI, tlv, respLen);
		if(ret != OK)
			return(ret);
		if(tlv[0] == 0x01)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x02)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x14;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x03)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x1c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x04)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x24;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x05)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x2c;
			apdu[4] = 0x00;			
		}
		else if(tlv[0] == 0x06)
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x34;
			apdu[4] = 0x00;			
		}
		else
		{
			apdu[0] = 0x00;
			apdu[1] = (byte) 0xb2;
			apdu[2] = 0x01;
			apdu[3] = 0x0c;
			apdu[4] = 0x00;	
		}	
		InitArray(responceData);
		ret = M100_CPUAPDU((byte)0,5, apdu,SW, responceData, respLen);
		if(ret != OK)
			return(ret);
		len = respLen[0];
		if(len >= 2 && len <= responceData.length && responceData [len- 2] + 256 == 0x90 && responceData  [len- 1] == 0x00)
		{
			ret = PBOC_GET_Tip(responceData, len, TAG_CARD_AID, data, rLen);
			if(ret != OK)
				return(ret);
			aidLen[0] = rLen[0];
			return(OK);
		}
		else
			return(-1);
	
	}

	
	
	
	static int CardPBOCSelectADF(byte[] ADF,int len,byte[] pdol,int[] pdollen)
	{
		int ret;		
		byte responceData[] = new byte[200];
		byte SW[] = new byte[2];

		ret = PBOCICSelect(ADF, len, responceData, SW);
		if(ret == OK)
		{
			ret = PBOC_GET_Tip(responceData, SW[0], TAG_PDOL, pdol, pdollen);
			if(ret == OK)
			{
				return(OK);
			}	
		}
		return(ret);		
		
	}

	
	

	static int  TypeACardPBOCSelectADF(byte[] ADF,int len,byte[] pdol,int[] pdollen)
	{
		int ret;		
		byte responceData[] = new byte[200];
		byte SW[] = new byte[2];

		ret = TypeAPBOCICSelect(ADF, len, responceData, SW);
		if(ret == OK)
		{
			ret = PBOC_GET_Tip(responceData, SW[0], TAG_PDOL, pdol, pdollen);
			if(ret == OK)
			{
				return(OK);
			}	
		}
		return(ret);		
		
	}

	
	static int  CardPBOCGetProOption(byte[] PDOL,int len,   byte[] pPubRec,int[] pPubRecLen)//获取应用属性
	{
		int    ret;		
		byte  rapdu[] = new byte[200];
		byte  capdu[] = new byte[200];
		byte  capdu1[] = new byte[200];
		byte  data[] = new byte[100];
		int  rlen[] = new int[2];
		int   tlvLen[] =new int[2];

		
		// Send get processing options command APDU
		capdu[0] = (byte) 0x80;
		capdu[1] = (byte) 0xA8;
		capdu[2] = 0;
		capdu[3] = 0;

		GetTLVData(PDOL, len, data, tlvLen);
		capdu[4] =  (byte)(tlvLen[0] + 2);
		capdu[5] = (byte) 0x83;
		capdu[6]= (byte) tlvLen[0];
		CopyArray(capdu, 7, data, 0, tlvLen[0]);
		capdu[tlvLen[0] + 7] = 0;

		ret = M100_CPUT0APDU(tlvLen[0] + 8, capdu, rapdu, rlen);
		if(ret!=OK)
			return(ret);
		 if(rlen[0] == 2 && rapdu[0] == 0x61)
		 {
			 capdu1[0] = 0;
			 capdu1[1] = (byte) 0xC0;
			 capdu1[2] = 0;
			 capdu1[3] = 0;
			 capdu1[4] = rapdu[1];
			 ret = M100_CPUT0APDU(5, capdu1, rapdu, rlen);
				if(ret!=OK)
					return(ret);
		 }
		 
		if(rlen[0] >= 2 && rlen[0] <= rapdu.length && rapdu[rlen[0] - 2] + 256 == 0x90 && rapdu[rlen[0] - 1] == 0x00)
		{
			CopyArray(AIP, 0, rapdu, 2, 2);
			InitArray(data);
			ret = PBOC_GET_Tip(rapdu, rlen[0], TAG_RESPONSE_TEMPLATE_1, data, tlvLen);
			if(ret != OK)
				return(ret);
			if((tlvLen[0] < 2) || (tlvLen[0] - 2 > pPubRec.length))
				return(-1);
			CopyArray(Data_7C, 0, data, 0, 2);
			CopyArray(pPubRec, 0, data, 2, tlvLen[0]-2);
			pPubRecLen[0] = tlvLen[0] - 2;
			return(OK);
		}
		return(-1);
	}
}
