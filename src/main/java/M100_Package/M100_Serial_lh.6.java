package M100_Package;

import android.text.format.Time;

public class M100_Serial_lh {

	//define errorcode
	static  int OK=0,ERR=-1,APDUCMDFAILED=-123;
	
	//AT88SC1608卡認證初始化，enpData為送給卡片的8字節數據
	public synchronized int M100_AT88SC1608InitAuth(byte[] enpData)
	{
		int err;
		byte[] sdData=new byte[15];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x0A;		//度
		sdData[3]=0x42;		//Functional Character
		sdData[4]=0x36;		//COMMAND
		CopyArray(sdData,5,enpData,0,8);
		sdData[13]=0x03;	//ETX
		sdData[14]=CalXOR(sdData,15);
		SendData(sdData,15);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK) return err;
		else
		{
			if(rcvEnpData[4]!=sdData[3]) return ERR;
			if(rcvEnpData[3]!=(byte) 0x50) return rcvEnpData[6];
		}
		return OK;
	}

	//AT88SC1608卡認證驗證，enpData為送給卡片的8字節數據
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] enpData)
	{
		int err;
		byte[] sdData=new byte[15];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x0A;		//度
		sdData[3]=0x42;		//Functional Character
		sdData[4]=0x37;		//COMMAND
		CopyArray(sdData,5,enpData,0,8);
		sdData[13]=0x03;	//ETX
		sdData[14]=CalXOR(sdData,15);
		SendData(sdData,15);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK) return err;
		else
		{
			if(rcvEnpData[4]!=sdData[3]) return ERR;
			if(rcvEnpData[3]!=(byte) 0x50) return rcvEnpData[6];
		}
		return OK;
	}

	//修改at88sc1608密碼，wPwd為3字節密碼
	public synchronized int M100_AT88SC1608WritePWD(byte OptionSize,byte[] wPwd)
	{
		int err;
		byte[] sdData=new byte[11];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x06;		//度
		sdData[3]=0x42;		//Functional Character
		sdData[4]=0x38;		//COMMAND
		sdData[5]=OptionSize;
		CopyArray(sdData,6,wPwd,0,3);
		sdData[9]=0x03;	//ETX
		sdData[10]=CalXOR(sdData,11);
		SendData(sdData,11);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//对SLE4442卡片进行复位操作
	public synchronized int M100_SLE4442Reset()
	{
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x43;		//Functional Character
		sdData[4]=0x30;		//COMMAND
		sdData[5]=0x03;		//ETX
		sdData[6]=CalXOR(sdData,7);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//驗證SLE4442卡片的3字節密碼
	public synchronized int M100_SLE4442VerifyPWD(byte[] pwd)
	{
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x05;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x31;		//Command
		CopyArray(sdData,5,pwd,0,3);
		sdData[8]=0x03;		//ETX
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//讀取SLE4442卡內資料，addr為起始地址，addrLen為要讀取的長度
	public synchronized int M100_SLE4442Read(byte addr,byte addrLen,byte[] pData)
	{
		int err;
		byte[] sdData=new byte[9];
		byte[] rcvEnpData=new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x04;		//度
		sdData[3]=0x43;		//Functional Character
		sdData[4]=0x32;		//Command
		sdData[5]=addr;
		sdData[6]=addrLen;
		sdData[7]=0x03;
		sdData[8]=CalXOR(sdData,9);
		SendData(sdData,9);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,addrLen);
		}
		return OK;
	}

	//讀取SLE4442卡寫保護位的資料（32字節）
	public synchronized int M100_SLE4442ReadProtectBit(byte[] pData)
	{
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x33;		//Command
		sdData[5]=0x03;		//ETx
		sdData[6]=CalXOR(sdData,7);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,32);
		}
		return OK;
	}

	//讀取SLE4442卡片內的Security Memory的值（4字節）
	public synchronized int M100_SLE4442ReadSafety(byte[] safev)
	{
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x34;		//Command
		sdData[5]=0x03;		//ETX
		sdData[6]=CalXOR(sdData,7);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(safev,0,rcvEnpData,6,4);
		}
		return OK;
	}

	//寫SLE4442卡的主記憶體區，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_SLE4442Write(byte addr,byte dataStrLen,byte[] dataStr)
	{
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[300];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=(byte) (dataStrLen+0x04);			//度
		sdData[3]=0x43;			//Functional Charactor
		sdData[4]=0x35;			//Command
		sdData[5]=addr;
		sdData[6]=dataStrLen;
		CopyArray(sdData,7,dataStr,0,dataStrLen);
		sdData[7+dataStrLen]=0x03;
		sdData[8+dataStrLen]=CalXOR(sdData,9+dataStrLen);
		SendData(sdData,9+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//寫SLE4442的寫保護位元，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_SLE4442WriteProtectBit(byte addr,byte dataStrLen,byte[] dataStr)
	{
		int err;
		byte[] sdData=new byte[512];
		byte[] rcvEnpData =new byte[512];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=(byte) (dataStrLen+0x04);			//度
		sdData[3]=0x43;			//Functional Charactor
		sdData[4]=0x36;			//Command
		sdData[5]=addr;
		sdData[6]=dataStrLen;
		CopyArray(sdData,7,dataStr,0,dataStrLen);
		sdData[7+dataStrLen]=0x03;
		sdData[8+dataStrLen]=CalXOR(sdData,9+dataStrLen);
		SendData(sdData,9+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//替換SLE4442卡內的密碼，新密碼長度為3bytes
	public synchronized int M100_SLE4442ChangePWD(byte[] newPWD)
	{
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x05;		//度
		sdData[3]=0x43;		//Functional Charactor
		sdData[4]=0x37;		//Command
		CopyArray(sdData,5,newPWD,0,3);
		sdData[8]=0x03;		//ETX
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//對SLE4428卡片進行復位操作
	public synchronized int M100_Sle4428Reset()
	{
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x02;		//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x30;		//Command
		sdData[5]=0x03;		//ETX
		sdData[6]=CalXOR(sdData,7);

		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//驗證SLE4428卡片的2字節密碼
	public synchronized int M100_Sle4428VerifyPWD(byte[] pwd)
	{
		int err;
		byte[] sdData=new byte[9];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x04;		//度
		sdData[3]=0x44;		//Functional Charactor
		sdData[4]=0x31;		//Command
		CopyArray(sdData,5,pwd,0,2);
		sdData[7]=0x03;		//ETX
		sdData[8]=CalXOR(sdData,9);
		SendData(sdData,9);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//讀取SLE4428的Main Memory，addr為起始地址，addrLen為要讀取的長度
	public synchronized int M100_Sle4428Read(int addr,byte addrLen,byte[] pData)
	{
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;
		sdData[1]=0x00;
		sdData[2]=0x05;
		sdData[3]=0x44;		//Functional Charactor
		sdData[4]=0x32;		//command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=addrLen;
		sdData[8]=0x03;
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,addrLen);
		}
		return OK;
	}

	//讀取SLE4428保護位狀態，addr為起始地址，addrLen為要讀取的長度
	public synchronized int M100_Sle4428ReadProtectBit(int addr,byte addrLen,byte[] pData)
	{
		int err;
		byte[] sdData=new byte[10];
		byte[] rcvEnpData=new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;
		sdData[1]=0x00;
		sdData[2]=0x05;
		sdData[3]=0x44;		//Functional Charactor
		sdData[4]=0x33;		//command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=addrLen;
		sdData[8]=0x03;
		sdData[9]=CalXOR(sdData,10);
		SendData(sdData,10);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,addrLen);
		}
		return OK;
	}

	//寫SLE4428的主記憶體區，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_Sle4428Write(int addr,byte dataStrLen,byte[] pData)
	{
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[100];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=(byte) (dataStrLen+0x05);			//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x34;		//Command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=dataStrLen;
		CopyArray(sdData,8,pData,0,dataStrLen);
		sdData[8+dataStrLen]=0x03;
		sdData[9+dataStrLen]=CalXOR(sdData,10+dataStrLen);
		SendData(sdData,10+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//寫SLE4428的保護位，addr為起始地址，dataStrLen為寫入長度
	public synchronized int M100_Sle4428WriteP(int addr,byte dataStrLen,byte[] pData)
	{
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[100];//用于存储返回数据
		int[] rcvEnpDataLen=new int[2];//返回数据的有效字节数
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=(byte) (dataStrLen+0x05);			//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x35;		//Command
		sdData[5]=(byte) (addr/0x100);
		sdData[6]=(byte) (addr%0x100);
		sdData[7]=dataStrLen;
		CopyArray(sdData,8,pData,0,dataStrLen);
		sdData[8+dataStrLen]=0x03;
		sdData[9+dataStrLen]=CalXOR(sdData,10+dataStrLen);
		SendData(sdData,10+dataStrLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//替換SLE4428卡內的2字節密碼
	public synchronized int M100_Sle4428ChangePWD(byte[] pData)
	{
		int err;
		byte[] sdData=new byte[9];
		byte[] rcvEnpData=new byte[100];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;		//STX
		sdData[1]=0x00;		//長
		sdData[2]=0x04;		//度
		sdData[3]=0x44;		//Functional Character
		sdData[4]=0x36;		//Command
		CopyArray(sdData,5,pData,0,2);
		sdData[7]=0x03;		//ETX
		sdData[8]=CalXOR(sdData,9);
		SendData(sdData,9);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
		}
		return OK;
	}

	//读取条码读取器的数据
	public synchronized int M100_ReadBarcode(byte[] pData)

	{
		int err;
		byte[] sdData=new byte[7];
		byte[] rcvEnpData=new byte[30];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=0x02;			//度
		sdData[3]=0x49;			//Functional Control
		sdData[4]=0x30;			//Command
		sdData[5]=0x03;			//ETX
		sdData[6]=CalXOR(sdData,6);
		SendData(sdData,7);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			CopyArray(pData,0,rcvEnpData,6,rcvEnpDataLen[0]);
		}
		return OK;
	}

	//發EOT指令
	public synchronized int M100_Eot(){

		byte[] eot=new byte[2];
		int err;
		int timeOut;
		Time timeToGo=new Time();
		Time timeNow=new Time();
		err=SendByte((byte) 0x04);//eot

		if(err!=OK)
		{
			return err;
		}
		else
		{
			timeOut=0;
			timeToGo.setToNow();
			while(InQueCount()<=0){
				timeNow.setToNow();
				if((timeNow.toMillis(false) - timeToGo.toMillis(false)) / 1000 >=50) {
					// 等待回覆逾時
					timeOut=1;
					break;
				}
			}
			if(timeOut==1){
				return ERR;
			}
			err=ReceiveByte(eot);
			if(err!=OK)
			{
				return err;
			}
			else
			{
				if(eot[0]!=(byte) 0x04)
					return ERR;
			}
			return OK;
		}
	}

	//此命令用於對CPU卡進行上電操作。
	public synchronized int M100_CPUCardPowerOn(byte[] atrData)

	{
		int err;
		byte[] SendDate=new byte[7];
		byte[] GetDate =new byte[500];
		int[] getDataLen=new int[2];
		SendDate[0]=0x02;			//STX
		SendDate[1]=0x00;
		SendDate[2]=0x02;
		SendDate[3]=0x47;			//Functional Control
		SendDate[4]=0x30;			//Command
		SendDate[5]=0x03;			//ETX
		SendDate[6]=CalXOR(SendDate,7);
		SendData(SendDate,7);
		err=CommandEX(GetDate,getDataLen );
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(GetDate[4]!=SendDate[3])
				return ERR;
			if(GetDate[3]!=(byte) 0x50)
				return GetDate[6];
			CopyArray(atrData,0,GetDate,6,getDataLen[0]-8);
		}
		return OK;
	}
	
	
	//发送APDU指令，使用Command 0x33
	//validCardStrData为要发送的APDU指令串，stringLen为其长度
	//返回的数据放在exTmpdata[]里，长度放在exdataLen[0]，cardStatusByte[0]为回复中的第7字节
	public synchronized int M100_CPUAPDU(byte commandLC,int stringLen,byte[] validCardStrData,byte[] cardStatusByte,byte[] exTmpdata,int[] exdataLen)
	{
		int err;
		byte[] sdData=new byte[300];
		byte[] rcvEnpData =new byte[300];//用于存儲返回數據
		int[] rcvEnpDataLen=new int[2];//返回數據的有效字節數
		int xx,tmpLen = 0;
		sdData[0]=0x02;					//STX
		sdData[1]=(byte) ((stringLen + 5) / 256); //length
		sdData[2]=(byte) ((stringLen + 5) % 256);
		sdData[3]=0x47;			        //Functional Character
		sdData[4]=0x33;			        //Command
		sdData[5]=commandLC;
		sdData[6]=(byte)(stringLen / 256);
		sdData[7]=(byte)(stringLen % 256);
		CopyArray(sdData,8,validCardStrData,0,stringLen);
		sdData[8+stringLen]=0x03;
		sdData[9+stringLen]=CalXOR(sdData,10+stringLen);
		SendData(sdData,10+stringLen);
		err=CommandEX(rcvEnpData,rcvEnpDataLen);
		if(err!=OK)
		{
			return err;
		}
		else
		{
			if(rcvEnpData[4]!=sdData[3])
				return ERR;
			if(rcvEnpData[3]!=(byte) 0x50)
				return rcvEnpData[6];
			cardStatusByte[0] = rcvEnpData[6];
			//回覆中第2、3字節為長度，按無符號數計算
			xx = (int)(rcvEnpData[1]);
			if(xx < 0 && (int)(rcvEnpData[2]) < 0){
				xx+=256;
				tmpLen = xx * 256 + (int)(rcvEnpData[2] + 256);
			}
			else if (xx < 0 && (int)(rcvEnpData[2])>=0){
				xx+=256;
				tmpLen = xx * 256 + (int)(rcvEnpData[2]);
			}
			else if (rcvEnpData[1] >= 0 && (int)(rcvEnpData[2]) < 0){
				tmpLen = rcvEnpData[1] * 256 + (int)(rcvEnpData[2] + 256);
			}
			else{
				tmpLen = rcvEnpData[1] * 256 + (int)(rcvEnpData[2]);
			  }
			System.out.println("tmpLen = " + tmpLen);
			if (tmpLen > 4){ //若長度大於4，則將資料複製到exTmpdata，同時取得長度
				if (tmpLen - 4 > rcvEnpData.length - 7 || tmpLen - 4 > exTmpdata.length)
					return ERR;
				exdataLen[0] = tmpLen - 4;
				System.out.println("_exdataLen[0] = " + exdataLen[0]);
				for (int k=0; k<exdataLen[0]; k++){
					exTmpdata[k] = rcvEnpData[k+7];
				}
			}
		}
		return OK;
	}
	
	//此函数用于命令调试，发送一笔固定的测试命令
	public synchronized int M100_TestCmd(byte[] pData)

	{
		byte[] sdData=new byte[7];
		sdData[0]=0x02;			//STX
		sdData[1]=0x00;			//長
		sdData[2]=0x02;			//度
		sdData[3]=(byte) 0x92;			//Functional Control
		sdData[4]=(byte) 0x92;			//Command
		sdData[5]=0x03;			//ETX
		sdData[6]=0x03;
		SendData(sdData,7);
		return OK;
	}
	
	//向卡片發出Select社會安全應用程式指令
	public synchronized int M100_SelectSocialSecurityApp()
	{
		byte[] getBuf=new byte[500];//緩衝區
		int xx;
		byte[] sdData = new byte[]{0x00,(byte) 0xA4,0x04,0x00,(byte) 0x0F,0x73,0x78,0x31,0x2E,0x73,0x68,0x2E,(byte) 0xC9,(byte) 0xE7,(byte) 0xBB,(byte) 0xE1,(byte) 0xB1,(byte) 0xA3,(byte) 0xD5,(byte) 0xCF};
		int[] getBufLen = new int[2];//獲得APDU指令的回復資料長度
		xx = M100_CPUT0APDU(sdData.length,sdData, getBuf,getBufLen);
		if(xx!=OK)
		{
			return xx;
		} 
		else
		{
			if (((getBuf[getBufLen[0]-2]+256)!=0x90) || (getBuf[getBufLen[0]-1]!=0x00))//判斷回傳指令錯誤
			{
				return APDUCMDFAILED;
			} 
			else
			{
				return OK;
			}
		}
	}
	//向卡片發出Select社會安全資料文件指令
	public synchronized int M100_SelectSocialSecurityDataFile()
	{
		byte[] getBuf=new byte[500];//緩衝區
		int xx;
		byte[] sdData = new byte[]{0x00,(byte) 0xA4,0x02,0x00,0x02,(byte) 0xEF,0x05};
		int[] getBufLen = new int[2];//獲得APDU指令的回復資料長度
		xx = M100_CPUT0APDU(sdData.length,sdData, getBuf,getBufLen);
		if(xx!=OK)
		{
			return xx;
		} 
		else
		{
			if (((getBuf[getBufLen[0]-2]+256)!=0x90) || (getBuf[getBufLen[0]-1]!=0x00))//判斷回傳指令錯誤
			{
				return APDUCMDFAILED;
			} 
			else
			{
				return OK;
			}
		}
	}
	//向卡片發出Select社會安全基本資料文件指令
	public synchronized int M100_SelectSocialSecurityBasicFile()
	{
		byte[] getBuf=new byte[500];//緩衝區
		int xx;
		byte[] sdData = new byte[]{0x00,(byte) 0xA4,0x02,0x00,0x02,(byte) 0xEF,0x06};
		int[] getBufLen = new int[2];//獲得APDU指令的回復資料長度
		xx = M100_CPUT0APDU(sdData.length,sdData, getBuf,getBufLen);
		if(xx!=OK)
		{
			return xx;
		} 
		else
		{
			if (((getBuf[getBufLen[0]-2]+256)!=0x90) || (getBuf[getBufLen[0]-1]!=0x00))//判斷回傳指令錯誤
			{
				return APDUCMDFAILED;
			} 
			else
			{
				return OK;
			}
		}
	}
	//自卡片中讀取資料
	public synchronized int M100_ReadSocialSecurityCardID(byte[] pData)
	{
		int err;
		byte[] SendDate = new byte[]{0x00,(byte) 0xB2,0x07,0x04,0x0B};
		byte[] GetDate = new byte[500];
		int[] getDataLen=new int[2];
		err=M100_CPUT0APDU(SendDate.length,SendDate,GetDate,getDataLen);
		if(err!=OK)
		{
			return err;
		} 
		else
		{
			//判斷拿到的結果正不正確
			if(GetDate[11]+256!=0x90 || GetDate[12]!=0x00)
			{
				return APDUCMDFAILED;
			}
			CopyArray(pData,0,GetDate,2,GetDate[1]);
			return OK;
		}
	}
}
