package M100_Package;

import android.text.format.Time;
import java.util.Random;

public class M100_Serial_TZ {

	static int OK=0;				//定义成功值
	static int APDUCMDFAILED=-123;	//定义失败值,自写函数

	//静态变量用于存储交易要用到的PBOC数据
	static byte MeoneyType=0;
	static int CDOLlength=0;
	static int Track_2length=0;

	//Tag Define------SFI---
	static int TAG_SFI=0x88;
	//---AID
	static int TAG_CARD_AID=0x4F;
	// PDOL
	static int TAG_PDOL=0x9F38;
	//Tag define-----CDOL---
	static int TAG_CDOL1=0x8C;

	static byte[] RandData=new byte[100];
	static byte[] Data_95=new byte[20];
	static byte[] timearray=new byte[20];
	static byte[] CDOL1_Data=new byte[100];
	static byte[] Track_2Data=new byte[100];

	static byte[] PBOC_5F34=new byte[10];
	static byte[] PBOC_5F24=new byte[10];

	synchronized int TypeAPBOCICSelect(byte[] AID,int AIDlength,byte[] PDOL,byte[] PDOLLen)
	{
		int ret;
		int[] Sw_Len = new int[2];
		byte[] SW_Data = new byte[2];
		byte[] M100_APDU_Cmd_Buf = new byte[128];
		InitArray(M100_APDU_Cmd_Buf);
		M100_APDU_Cmd_Buf[0] = 0x00;									//CLA
		M100_APDU_Cmd_Buf[1] = (byte) 0xa4;										//INS
		M100_APDU_Cmd_Buf[2] = 0x04;										//P1
		M100_APDU_Cmd_Buf[3] = 0x00;
		M100_APDU_Cmd_Buf[4] = (byte) AIDlength;					//P3
		CopyArray(M100_APDU_Cmd_Buf,5,AID,0,AIDlength);

		//     执行用户选择的操作
		ret = M100_CPUAPDU((byte)0, AIDlength+5,M100_APDU_Cmd_Buf,SW_Data,PDOL, Sw_Len);
		if (ret != OK)  //CPU APDU执行失败！
			return ret;
		if (PDOL[0] == 0x61)
		{
			if (Sw_Len[0] == 2)
			{
				//send GET RESPONSE: 00 C0 00 00 xx
				M100_APDU_Cmd_Buf[0] = 0x00;								//CLA
				M100_APDU_Cmd_Buf[1] = (byte) 0xc0;									//INS
				M100_APDU_Cmd_Buf[2] = 0x00;									//P1
				M100_APDU_Cmd_Buf[3] = 0x00;
				M100_APDU_Cmd_Buf[4] = PDOL[1];					//P3
				// Cpu Apdu Transmit....
				ret = M100_CPUAPDU((byte)0, 5,M100_APDU_Cmd_Buf,SW_Data,PDOL, Sw_Len);
				if (ret != OK)
					return ret;
			}
		}

		//*  检验状态码:9000表示执行成功,其他失败.


		if ((PDOL[Sw_Len[0] - 2] + 256 == 0x90) && (PDOL[Sw_Len[0] - 1] == 0x00))
		{
			PDOLLen[0] = (byte)(Sw_Len[0]);
			return OK;
		}
		else
			return APDUCMDFAILED;				//  卡片执行失败

	}



	synchronized int PBOC_GET_Tip(byte[] cmd_buf,int cmd_len,int offset,byte[] Data,int[] datalen)
	{
		int i = 0,tempi = 0;
		byte h_4f = 0, l_4f=0;
		//tag只能是两个字节或者一个字节的值
		if (offset > 0 && offset < 0xff)
		{
			for (i = 0; i < cmd_len; i++)
			{
				tempi = cmd_buf[i];
				if (tempi < 0)
				{
					tempi += 256;
					if (tempi == offset)
					{
						tempi = cmd_buf[i + 1];
						if (tempi < 0)
							tempi +=256;
						if (i + 2 + tempi <= cmd_len && tempi <= Data.length)
						{
							CopyArray(Data, 0, cmd_buf, i + 2, tempi);
							datalen[0] = tempi;
							return OK;
						}
					}
				}
				else
				{
					if (tempi == offset)
					{
						tempi = cmd_buf[i + 1];
						if (tempi < 0)
							tempi += 256;

						if (i + 2 + tempi <= cmd_len && tempi <= Data.length)
						{
							CopyArray(Data, 0, cmd_buf, i + 2, tempi);
							datalen[0] = tempi;
							return OK;
						}
					}
				}
			}
		}
		else if (offset > 0xff && offset < 0x10000)
		{
			h_4f = (byte)(offset / 0x100);
			l_4f = (byte)(offset % 0x100);
			for (i = 0; i < cmd_len-1; i++)
			{
				if (cmd_buf[i] == h_4f && cmd_buf[i + 1] == l_4f)
				{
					tempi = cmd_buf[i + 2];
					if (tempi < 0)
						tempi += 256;
					if (i + 3 + tempi <= cmd_len && tempi <= Data.length)
					{
						CopyArray(Data, 0, cmd_buf, i + 3, tempi);
						datalen[0] = tempi;
						return OK;
					}
				}
			}
		}
		else
			return -1;
		return -1;
	}
	synchronized int randomdata(int len,byte[] data)
	{
		int i;
		Random randmun = new Random();
		for (i = 0; i < len; i++)
		{
			data[i] =(byte) (randmun.nextInt(16));
		}
		return OK;
	}
	synchronized void GetTLVData(byte[] parmetbuf,int buflen,byte[] outData,int[] outlen)
	{
		int len=0;
		int i=0;
		Time timenow = new Time();
		outlen[0] = 0;
		for (i = 0; i < buflen; i++)
		{
			if ((parmetbuf[i]&31) == 31)
			{
				len = 0xff&parmetbuf[i];
				if (len == 0x9f)
				{
					if (parmetbuf[i + 1] == 0x02 || parmetbuf[i + 1] == 0x03)
					{
						for (len = 0; len < parmetbuf[i + 2]; len++)
						{
							outData[outlen[0]] = 0x00;
							outlen[0]++;
						}
						i += 2;
						continue;
					}
				}
				if (parmetbuf[i] == 0x5F && parmetbuf[i + 1] == 0x2A)
				{
					outData[outlen[0]++] = 0x01;
					outData[outlen[0]++] = 0x56;
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x1A)
				{
					outData[outlen[0]++] = 0x01;
					outData[outlen[0]++] = 0x56;
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x37)
				{
					for (len = 0; len < parmetbuf[i + 2]; len++)
					{
						outData[outlen[0]++] = RandData[len];
					}
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x21)
				{
					timenow.setToNow();
					len = timenow.hour;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.minute;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.second;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x4E)
				{
					for (len = 0; len < parmetbuf[i + 2]; len++)
					{
						outData[outlen[0]++] = 0x00;
					}
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x33)
				{
					outData[outlen[0]++] = (byte)(0x20);
					outData[outlen[0]++] = (byte)(0xA1);
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x7A)
				{
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0x9F) && parmetbuf[i + 1] == 0x66)
				{
					outData[outlen[0]++] = (byte)(0x54);
					for (len = 0; len < (parmetbuf[i + 2]- 1); len++)
					{
						outData[outlen[0]++] = (byte)(0x00);
					}
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0xDF) && parmetbuf[i + 1] == 0x60)
				{
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				else if (((0xff&parmetbuf[i]) == 0xDF) && parmetbuf[i + 1] == 0x69)
				{
					outData[outlen[0]++] = (byte)(0x00);
					i += 2;
					continue;
				}
				// 未识别的两字节标签: 跳过标签和长度
				i += 2;
			}
			else
			{
				if (((0xff&parmetbuf[i]) == 0x95))
				{
					Data_95[0] = (byte)0x80;
					Data_95[1] = (byte)0x00;
					Data_95[2] = (byte)0x04;
					Data_95[3] = (byte)0xe8;
					Data_95[4] = (byte)0x00;

					for (len = 0; len < 5; len++)
					{
						outData[outlen[0]++ ] = Data_95[len];
					}
				}
				else if (((0xff&parmetbuf[i]) == 0x9A))
				{
					timenow.setToNow();
					len = timenow.year - 2000;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.month + 1;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					len = timenow.monthDay;
					outData[outlen[0]++] = (byte)(len / 10 * 0x10 + len % 10);
					CopyArray(timearray, 0, outData, outlen[0] - 3, 3);
				}
				else if (((0xff&parmetbuf[i]) == 0x9C))
				{
					outData[outlen[0]++] = (byte)(MeoneyType);			
				}
				i++;

			}
		}
	}

	synchronized int GetCDOL(byte[] cmd_buf,int cmd_len,byte[] CDOL1)
	{
		int i = 0;
		for (i = 0; i < cmd_len; i++)
		{
			if (cmd_buf[i]+256 == TAG_CDOL1)
			{
				int coudo=0xff&cmd_buf[i + 1];
				if ((coudo > 0x12) && (coudo < 0x20))
				{
					CopyArray(CDOL1, 0, cmd_buf, i + 2, coudo);
					CDOLlength = cmd_buf[i + 1];
					return 0;
				}
			}
		}
		return 1;
	}

	synchronized int GetCardData(int type,byte[] DOLData)
	{
		byte[] type_h = new byte[2];
		int ret;
		byte[] SEndBuf = new byte[10];
		byte[] RecBuf = new byte[30];
		int[] RecLen = new int[2];
		type_h[0] = (byte)(type / 0x100);
		type_h[1] = (byte)(type % 0x100);
		SEndBuf[0] = (byte) 0x80;
		SEndBuf[1] = (byte)0xCA;
		SEndBuf[2] = type_h[0];
		SEndBuf[3] = type_h[1];
		SEndBuf[4] = 0x00;

		ret = M100_CPUT0APDU(5, SEndBuf,RecBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			CopyArray(DOLData, 0, RecBuf, 3, 2);
			return OK;
		}
	}

	synchronized int TypeAGetCardData(int type,byte[] DOLData)
	{
		byte[] type_h = new byte[2];
		int ret;
		byte[] SEndBuf = new byte[10];
		byte[] RecBuf = new byte[30];
		int[] RecLen = new int[2];
		byte[] apduStatuSW= new byte[2];

		type_h[0] = (byte)(type / 0x100);
		type_h[1] = (byte)(type % 0x100);
		SEndBuf[0] = (byte) 0x80;
		SEndBuf[1] = (byte)0xCA;
		SEndBuf[2] = type_h[0];
		SEndBuf[3] = type_h[1];
		SEndBuf[4] = 0x00;
		ret = M100_CPUAPDU((byte)0, 5, SEndBuf,apduStatuSW,RecBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			CopyArray(DOLData, 0, RecBuf, 3, 2);
			return OK;
		}
	}
	synchronized int ReadAFLRecordFile(byte[] afl)
	{
		int RecLen[] = new int[2];
		byte[] RecData = new byte[300];
		byte[] APDULC = new byte[5];
		APDULC[0] = 0x00;
		APDULC[1] = (byte)0xB2;
		int APDUlength=0,ii=0,j;
		int Track_2Bool=0;
		int Five34Bool=0;
		int Five24Bool=0;
		int DOLspan=0x01;
		int statu;
		APDUlength = afl[2] - afl[1] + 1;
		for (ii = 0; ii < APDUlength; ii++)
		{
			APDULC[2] = (byte)(afl[1] + ii);
			APDULC[3] = (byte)(afl[0]+4);
			APDULC[4] = 0x00;
			statu=M100_CPUT0APDU(5, APDULC, RecData, RecLen);
			if(statu!=OK)
			{
				break;
			}
			try {
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
			if (DOLspan != 0x00)
				DOLspan = GetCDOL(RecData, RecLen[0], CDOL1_Data);
			//获取第二磁道数据
			if (RecData[0] == 0x70 && Track_2Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				byte tmplen=0;
				for (j = 0; j < RecData[1]; j++)
				{
					if (RecData[j + 2] == 0x57)
					{
						tmplen=RecData[j + 3];
						if (tmplen >=0x0e && tmplen <0x25 && ((RecData[1] - j) >= tmplen))
						{
							CopyArray(Track_2Data, 0, RecData, j + 4, RecData[j+3]);
							Track_2length = RecData[j + 3];
							Track_2Bool = 1;
							break;
						}
					}
				}
			}
			//获取5F34标签数据
			if (RecData[0] == 0x70 && Five34Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				for (j = 0; j < RecData[1] && j + 5 + ii < RecData.length; j++)
				{
					if (RecData[j + 2 + ii] == 0x5F && RecData[j + 3 + ii] == 0x34)
					{				
						int tagLen = RecData[j + 4 + ii];
						if (tagLen < 0 || tagLen > PBOC_5F34.length || j + 5 + ii + tagLen > RecData.length)
							continue;
						CopyArray(PBOC_5F34, 0, RecData, j + 5 + ii, tagLen);
						Five34Bool = 1;
						break;
					}
				}
			}
			//获取5F24标签数据
			if (RecData[0] == 0x70 && Five24Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				for (j = 0; j < RecData[1] && j + 8 + ii <= RecData.length; j++)
				{
					if (RecData[j + 2 + ii] == 0x5F && RecData[j + 3 + ii] == 0x24)
					{
						if (RecData[j + 4 + ii] == 0x03)
						{				
							CopyArray(PBOC_5F24, 0, RecData, j + 5 + ii, RecData[j + 4 + ii]);
							Five24Bool = 1;
							break;
						}
					}
				}
			}

		}
		return OK;
	}
	/**
	 *读AFL记录文件，取出CDOL1和第二磁道数据
	 */
	synchronized int TypeAReadAFLRecordFile(byte[] afl)
	{
		int RecLen[] = new int[2];
		byte[] RecData = new byte[300];
		byte[] APDULC = new byte[5];
		byte[] apduStatuSW= new byte[2];
		APDULC[0] = 0x00;
		APDULC[1] = (byte)0xB2;
		int APDUlength=0,ii=0,j;
		int Track_2Bool=0;		
		int DOLspan=0x01;
		APDUlength = afl[2] - afl[1] + 1;
		for (ii = 0; ii < APDUlength; ii++)
		{
			APDULC[2] = (byte)(afl[1] + ii);
			APDULC[3] = (byte)(afl[0]+4);
			APDULC[4] = 0x00;
			if(M100_CPUAPDU((byte)0, 5, APDULC,apduStatuSW, RecData, RecLen)!=OK)
			{
				break;
			}
			try {
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
			if (DOLspan != 0x00)
				DOLspan = GetCDOL(RecData, RecLen[0], CDOL1_Data);
			//获取第二磁道数据
			if (RecData[0] == 0x70 && Track_2Bool == 0 && (RecData[1] & 0x80) == 0x00)
			{
				byte tmplen=0;
				for (j = 0; j < RecData[1]; j++)
				{
					if (RecData[j + 2] == 0x57)
					{
						tmplen=RecData[j + 3];
						if (tmplen >=0x0e && tmplen <0x25 && ((RecData[1] - j) >= tmplen))
						{
							CopyArray(Track_2Data, 0, RecData, j + 4, RecData[j+3]);
							Track_2length = RecData[j + 3];
							Track_2Bool = 1;
							break;
						}
					}
				}
			}		
		}
		return OK;
	}

	/**
	 * 此函数用于从PSE目录中获取应用标识符(AID)
	 * @param APPID 存放AID的数组
	 * @param PANLen 存放AID的长度
	 * @return  OK表示成功
	 */
	synchronized int CardPBOCGetPSEAID(byte[] APPID,byte[] APPLabel,byte[] PAN,int[] PANLen)
	{
		byte[] DDFNAME = new byte[14];
		byte[] ICCardReadBuf = new byte[200];
		byte[] APDULC = new byte[200];
		byte[] AFL = new byte[20];
		byte[] ALen = new byte[2];
		int[] RecLen = new int[2];

		int[] AIDLen = new int[2];

		int ret;
		DDFNAME[0]='1';
		DDFNAME[1]='P';
		DDFNAME[2]='A';
		DDFNAME[3]='Y';
		DDFNAME[4]='.';
		DDFNAME[5]='S';
		DDFNAME[6]='Y';
		DDFNAME[7]='S';
		DDFNAME[8]='.';
		DDFNAME[9]='D';
		DDFNAME[10]='D';
		DDFNAME[11]='F';
		DDFNAME[12]='0';
		DDFNAME[13]='1';
		ret = PBOCICSelect(DDFNAME, 14,ICCardReadBuf,ALen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			//从选择的返回数据中取出SFI
			ret = PBOC_GET_Tip(ICCardReadBuf,ALen[0], TAG_SFI, AFL, RecLen);
			if (ret != OK)
			{
				return ret;
			}
		}

		//  根据SFI组织读记录命令
		if (AFL[0] == 1)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 2)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x14;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 3)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x1c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 4)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x24;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 5)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x2c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 6)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x34;
			APDULC[4] = 0x00;
		}
		else
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		InitArray(ICCardReadBuf);
		ret = M100_CPUT0APDU(5, APDULC, ICCardReadBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		if (ICCardReadBuf[RecLen[0]-2]+256 == 0x90 && (ICCardReadBuf[RecLen[0]-1]) == 0x00)
		{
			//获取有效数据返回程序  读取4F标签
			ret = PBOC_GET_Tip(ICCardReadBuf,RecLen[0],TAG_CARD_AID, APPID,AIDLen);
			if (ret != OK)
			{
				return ret;
			}
			PANLen[0] = AIDLen[0];
			return OK;
		}
		else
		{
			return -1;
		}
	}


	/**
	 * 此函数用于从PSE目录中获取应用标识符(AID)
	 * @param APPID 存放AID的数组
	 * @param PANLen 存放AID的长度
	 * @return  OK表示成功
	 */
	synchronized int TypeACardPBOCGetPSEAID(byte[] APPID,byte[] APPLabel,byte[] PAN,int[] PANLen)
	{
		byte[] DDFNAME = new byte[14];
		byte[] ICCardReadBuf = new byte[200];
		byte[] APDULC = new byte[200];
		byte[] AFL = new byte[20];
		byte[] ALen = new byte[2];
		int[] RecLen = new int[2];

		int[] AIDLen = new int[2];

		int ret;
		byte[] apduStatuSW= new byte[2];
		DDFNAME[0]='1';
		DDFNAME[1]='P';
		DDFNAME[2]='A';
		DDFNAME[3]='Y';
		DDFNAME[4]='.';
		DDFNAME[5]='S';
		DDFNAME[6]='Y';
		DDFNAME[7]='S';
		DDFNAME[8]='.';
		DDFNAME[9]='D';
		DDFNAME[10]='D';
		DDFNAME[11]='F';
		DDFNAME[12]='0';
		DDFNAME[13]='1';
		ret = TypeAPBOCICSelect(DDFNAME, 14,ICCardReadBuf,ALen);
		if (ret != OK)
		{
			return ret;
		}
		else
		{
			//从选择的返回数据中取出SFI
			ret = PBOC_GET_Tip(ICCardReadBuf,ALen[0], TAG_SFI, AFL, RecLen);
			if (ret != OK)
			{
				return ret;
			}
		}

		//  根据SFI组织读记录命令
		if (AFL[0] == 1)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 2)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x14;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 3)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x1c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 4)
		{
			APDULC[0] = 0x00;
			APDULC[1] = (byte)0xB2;
			APDULC[2] = 0x01;
			APDULC[3] = 0x24;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 5)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x2c;
			APDULC[4] = 0x00;
		}
		else if (AFL[0] == 6)
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x34;
			APDULC[4] = 0x00;
		}
		else
		{
			APDULC[0] = 0x00;	//CLA
			APDULC[1] = (byte)0xB2;	//INS
			APDULC[2] = 0x01;
			APDULC[3] = 0x0c;
			APDULC[4] = 0x00;
		}
		InitArray(ICCardReadBuf);
		ret = M100_CPUAPDU((byte)0, 5, APDULC,apduStatuSW, ICCardReadBuf, RecLen);
		if (ret != OK)
		{
			return ret;
		}
		if (ICCardReadBuf[RecLen[0]-2]+256 == 0x90 && (ICCardReadBuf[RecLen[0]-1]) == 0x00)
		{
			//获取有效数据返回程序  读取4F标签
			ret = PBOC_GET_Tip(ICCardReadBuf,RecLen[0],TAG_CARD_AID, APPID,AIDLen);
			if (ret != OK)
			{
				return ret;
			}
			PANLen[0] = AIDLen[0];
			return OK;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * 选择ADF并获取此应用PDOL(9F38)的内容
	 */
	synchronized int CardPBOCSelectADF(byte[] info,int infolen,byte[] PDOL,int[] PDOLLen)
	{
		int ret = 0;
		byte[] DOLBuf = new byte[200];							//  接收卡片返回值

		byte[] DOLLenbf = new byte[2];
		ret = PBOCICSelect(info, infolen, DOLBuf, DOLLenbf);

		if (ret == OK)
		{
			ret = PBOC_GET_Tip(DOLBuf, DOLLenbf[0], TAG_PDOL, PDOL, PDOLLen);
			if (ret != OK)											// 取出PDOL数据错误
				return ret;
		}

		return ret;
	}
	/**
	 * 选择ADF并获取此应用PDOL(9F38)的内容
	 */
	synchronized int TypeACardPBOCSelectADF(byte[] info,int infolen,byte[] PDOL,int[] PDOLLen)
	{
		int ret;
		byte[] DOLBuf = new byte[200];
		byte[] DOLLenbf = new byte[2];

		ret = TypeAPBOCICSelect(info, infolen, DOLBuf, DOLLenbf);

		if(ret == OK)
		{
			ret=PBOC_GET_Tip(DOLBuf, DOLLenbf[0], TAG_PDOL, PDOL, PDOLLen);
			if(ret != OK)
				return ret;
		}


		return ret;
	}
};
