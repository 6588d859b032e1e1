package M100_Package;

import android.text.format.Time;

public class M100_Serial_TZ {
	static int ERR = -1;
	static int OK = 0;
	static int APDUCMDFAILED=-123;
	
	// 发送命令，动态输入密钥
	public synchronized int M100_AT88SC1608InitAuth(byte[] PIN)
	{
		byte []Command = new byte[15];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x0A;
		Command[3] = 0x42;
		Command[4] = 0x36;
		
		CopyArray(Command, 5, PIN, 0, 8);
		
		Command[13] = 03;
		Command[14] = CalXOR(Command, 15);
		
		M100_Serial_TZ.SendData(Command, 15); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}


	// 验证密钥，动态输入密钥
	public synchronized int M100_AT88SC1608VerifyAuth(byte[] PIN)
	{
		byte []Command = new byte[15];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];

		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x0A;
		Command[3] = 0x42;
		Command[4] = 0x37;

		CopyArray(Command, 5, PIN, 0, 8);

		Command[13] = 03;
		Command[14] = CalXOR(Command, 15);

		M100_Serial_TZ.SendData(Command, 15); //	发送数据

		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);

		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值

		return M100_Serial_TZ.OK;
	}
	
	// 写密钥，动态输入哪组密钥
	public synchronized  int M100_AT88SC1608WritePWD(byte addr, byte[] PIN)
	{
		byte []Command = new byte[11];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x06;
		Command[3] = 0x42;
		Command[4] = 0x38;
		
		Command[5] = addr;
		
		CopyArray(Command, 6, PIN, 0, 3);
		
		Command[9] = 03;
		Command[10] = CalXOR(Command, 11);
		
		M100_Serial_TZ.SendData(Command, 11); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	SLE4442卡复位
	public synchronized int M100_SLE4442Reset()
	{
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x43;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}

	//	校验密钥
	public synchronized int M100_SLE4442VerifyPWD(byte[] PIN )
	{
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x43;
		Command[4] = 0x31;
		
		CopyArray(Command, 5, PIN , 0, 3);
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	读取存储器数据
	public synchronized int M100_SLE4442Read(byte Addr, byte len, byte[] ChR)
	{
		byte []Command = new byte[9];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x04;
		Command[3] = 0x43;
		Command[4] = 0x32;
		
		Command[5] = Addr;
		Command[6] = len;
		
		Command[7] = 03;
		Command[8] = CalXOR(Command, 9);
		
		M100_Serial_TZ.SendData(Command, 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(ChR, 0, ReceiveData, 6, len);
		
		return M100_Serial_TZ.OK;
	}
	
	// 读取保护位方法
	public synchronized int M100_SLE4442ReadProtectBit(byte[] ChR)
	{
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x43;
		Command[4] = 0x33;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(ChR, 0, ReceiveData, 6, 32); 
		
		return M100_Serial_TZ.OK;
	}
	
	// 读取安全位
	public synchronized int M100_SLE4442ReadSafety(byte[] ChR)
	{
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x43;
		Command[4] = 0x34;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(ChR, 0, ReceiveData, 6, 4); 
		
		return M100_Serial_TZ.OK;
	}
	
	// 写数据
	public synchronized int M100_SLE4442Write(byte Addr, byte len, byte[] Data)
	{
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 4);
		Command[3] = 0x43;
		Command[4] = 0x35;
		
		Command[5] = Addr;
		Command[6] = len;
		
		CopyArray(Command, 7, Data, 0, len);
		
		Command[len + 7] = 03;
		Command[len + 8] = CalXOR(Command, len + 9);
		
		M100_Serial_TZ.SendData(Command, len + 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
		
		return M100_Serial_TZ.OK;
	}
	
	// 写保护位
	public synchronized int M100_SLE4442WriteProtectBit(byte Addr, byte len, byte[] Data)
	{
		byte []Command = new byte[512];
		byte []ReceiveData = new byte[512];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 4);
		Command[3] = 0x43;
		Command[4] = 0x36;
		
		Command[5] = Addr;
		Command[6] = len;
		
		CopyArray(Command, 7, Data, 0, len);
		
		Command[len + 7] = 03;
		Command[len + 8] = CalXOR(Command, len + 9);
		
		M100_Serial_TZ.SendData(Command, len + 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
		
		return M100_Serial_TZ.OK;
	}
	
	//	更新校验密钥
	public synchronized int M100_SLE4442ChangePWD(byte []PIN)
	{
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x43;
		Command[4] = 0x37;
		
		CopyArray(Command, 5, PIN, 0, 3);
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//=====================   sle4428  =================================
	// 复位方法
	public synchronized int M100_Sle4428Reset()
	{
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x44;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	// 校验密钥
	public synchronized int M100_Sle4428VerifyPWD(byte[] pwd)
	{
		byte []Command = new byte[9];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x04;
		Command[3] = 0x44;
		Command[4] = 0x31;
		
		CopyArray(Command, 5, pwd, 0, 2);
		
		Command[7] = 03;
		Command[8] = CalXOR(Command, 9);
		
		M100_Serial_TZ.SendData(Command, 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	读数据
	public synchronized int M100_Sle4428Read(int addr, byte len, byte[] Data)
	{
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x44;
		Command[4] = 0x32;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, len);
		
		return M100_Serial_TZ.OK;
	}
	
	// 读保护位
	public synchronized int M100_Sle4428ReadProtectBit(int addr, byte len, byte[] Data)
	{
		byte []Command = new byte[10];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x05;
		Command[3] = 0x44;
		Command[4] = 0x33;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		
		Command[8] = 03;
		Command[9] = CalXOR(Command, 10);
		
		M100_Serial_TZ.SendData(Command, 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, len);
		
		return M100_Serial_TZ.OK;
	}
	
	//	写数据
	public synchronized int M100_Sle4428Write(int addr, byte len, byte[] Data)
	{
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 5);
		Command[3] = 0x44;
		Command[4] = 0x34;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		CopyArray(Command, 8, Data, 0, len);
		
		Command[len + 8] = 03;
		Command[len + 9] = CalXOR(Command, len + 10);
		
		M100_Serial_TZ.SendData(Command, len + 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	写保护位
	public synchronized int M100_Sle4428WriteP(int addr, byte len, byte[] Data)
	{
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = (byte) (len + 5);
		Command[3] = 0x44;
		Command[4] = 0x35;
		
		Command[5] = (byte) (addr / 256);
		Command[6] = (byte) (addr % 256);
		
		Command[7] = len;
		CopyArray(Command, 8, Data, 0, len);
		
		Command[len + 8] = 03;
		Command[len + 9] = CalXOR(Command, len + 10);
		
		M100_Serial_TZ.SendData(Command, len + 10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//	更新校验密钥
	public synchronized int M100_Sle4428ChangePWD(byte[] pwd)
	{
		byte []Command = new byte[9];
		byte []ReceiveData = new byte[100];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x04;
		Command[3] = 0x44;
		Command[4] = 0x36;
		
		CopyArray(Command, 5, pwd, 0, 2);
		
		Command[7] = 03;
		Command[8] = CalXOR(Command, 9);
		
		M100_Serial_TZ.SendData(Command, 9); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		return M100_Serial_TZ.OK;
	}
	
	//=====================  sle4428 end  ===============
	
	//=====================  barCode ===================
	// 扫描条形码
	public synchronized int M100_ReadBarcode(byte[] Data)
	{
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[30];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x49;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 6);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, ReturnLen[0]);
		
		return M100_Serial_TZ.OK;
	}
	// =========================barcode  end===================
	// =============================== EOT =================================================
	// 发送Eot
	public synchronized int M100_Eot()
	{
		byte [] ReceiveData = new byte[2];
	    int ret;
		ret = M100_Serial_TZ.SendByte((byte)4); //发送EOT
		if(ret != M100_Serial_TZ.OK)
			return ret;
		
		Time t =new Time();
		t.setToNow();                                     //取系统时间。
		int sec = t.second;

		int i = 0;
		
		int[] reTimeOutFlag=new int[1];
		

		main_for:for(i = 0; ;i++)
		{
			/* 当有数据进入接收缓冲区时，跳出循环。 */
			if(M100_Serial_TZ.InQueCount() > 0)//判断接收缓冲区是否为空
			{
				reTimeOutFlag[0]=0;
				break main_for;
			}

			/* 检测是否超时 */
			Time t1 =new Time();
			t1.setToNow();                                     //取系统时间。
			int sec1 = t1.second;

			if (sec1-sec>=50)
			{
				reTimeOutFlag[0]=1;
				break main_for;
			}
		}
		
		// 超时
		if(reTimeOutFlag[0]==1)
		{
			return M100_Serial_TZ.ERR;
		}

		ret = M100_Serial_TZ.ReceiveByte(ReceiveData); //接收应答
		
		if(ret != M100_Serial_TZ.OK)
			return ret;
		
		if(ReceiveData[0] != 4)
			return M100_Serial_TZ.ERR;
		
		return M100_Serial_TZ.OK;
	}
	// =============================== EOT =============================================
	
	
	// =============================== CPU Card =================================
	//M100_CPUCardPowerOn 
	public synchronized int M100_CPUCardPowerOn(byte[] Data)
	{
		byte []Command = new byte[7];
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = 0x47;
		Command[4] = 0x30;
		
		Command[5] = 03;
		Command[6] = CalXOR(Command, 7);
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
	
		CopyArray(Data, 0, ReceiveData, 6, ReturnLen[0] - 8);
		
		return M100_Serial_TZ.OK;
	}
	
	// ============================= CPUAPDU ================================
	public synchronized int M100_CPUAPDU(byte cid, int len, byte[] apduCommand, 
			byte[] statusWord, byte[] exdata, int[] exdataLen)
	{
		byte []Command = new byte[300];
		byte []ReceiveData = new byte[300];
		int []ReturnLen = new int[2];
		
		Command[0] = 0x02;
		Command[1] = (byte) ((len + 5) / 256);
		Command[2] = (byte) ((len + 5) % 256);
		
		Command[3] = 0x47;
		Command[4] = 0x33;
		Command[5] = cid;
		
		Command[6] = (byte) (len / 256);
		Command[7] = (byte) (len % 256);
		
		CopyArray(Command, 8, apduCommand, 0, len);
		
		Command[len+8] = 03;
		Command[len+9] = CalXOR(Command, len+10);
		
		M100_Serial_TZ.SendData(Command, len+10); //	发送数据
		
		int result = M100_Serial_TZ.CommandEX(ReceiveData, ReturnLen);
		
		if( result != M100_Serial_TZ.OK ){
			return result;
		}
		/* 检查返回命令是否正确 */
		if( ReceiveData[4] != Command[3] )
			return M100_Serial_TZ.ERR;
		/* 检查返回的状态 */
		if( ReceiveData[3] != 0x50 )
			return ReceiveData[6];	//返回错误值
		
		statusWord[0] = ReceiveData[6];
		
		int tmpLen=0;///长度
		if (ReceiveData[1]>=0 && ReceiveData[2] >=0)
		{
			tmpLen=ReceiveData[1]*256+ReceiveData[2];
		}
		else if (ReceiveData[1]>=0 && ReceiveData[2] <0)
		{
			tmpLen=ReceiveData[1]*256+(ReceiveData[2]+256);
		}
		else if (ReceiveData[1]<0 && ReceiveData[2] >=0)
		{
			tmpLen=(ReceiveData[1]+256)*256+ReceiveData[2];
		}
		else if (ReceiveData[1]<0 && ReceiveData[2] <0)
		{
			tmpLen=(ReceiveData[1]+256)*256+(ReceiveData[2]+256);
			
		}
		System.out.println("tmpLen = "+tmpLen);
		if (tmpLen>4)
		{
			if (tmpLen - 4 > ReceiveData.length - 7 || tmpLen - 4 > exdata.length)
				return M100_Serial_TZ.ERR;
			exdataLen[0]=tmpLen-4;
			System.out.println("_exdataLen[0] = " + exdataLen[0]);
			for (int i = 0; i < exdataLen[0]; i++) {
				exdata[i]=ReceiveData[i+7];
			}
		}
		
		return M100_Serial_TZ.OK;
	}
	
	// =========================== TestCMD ==========================
	public synchronized int M100_TestCmd(byte[] Data)
	{
		byte[] Command = new byte[7];
		
		Command[0] = 0x02;
		Command[1] = 0x00;
		Command[2] = 0x02;
		Command[3] = (byte) 0x92;
		Command[4] = (byte) 0x92;
		
		Command[5] = 0x03;
		Command[6] = 0x03;
		
		M100_Serial_TZ.SendData(Command, 7); //	发送数据
		
		return M100_Serial_TZ.OK;
	}
	
	// ========================================t=0=============================================================================
	// 选择社保应用
	public synchronized int M100_SelectSocialSecurityApp()
	{
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[20];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xA4;//instraction
		apduCommand[2] = 0x04;//p1
		apduCommand[3] = 0;//p2
		apduCommand[4] = 0x0F;//len
		
		apduCommand[5] = 0x73;//s
		apduCommand[6] = 0x78;//x
		apduCommand[7] = 0x31;//1
		apduCommand[8] = 0x2E;//.
		
		apduCommand[9] = 0x73;//s
		apduCommand[10] = 0x68;//h
		apduCommand[11] = 0x2E;//.
		apduCommand[12] = (byte)0xC9;//ssp
		
		apduCommand[13] = (byte)0xE7;
		apduCommand[14] = (byte)0xBB;
		apduCommand[15] = (byte)0xE1;
		apduCommand[16] = (byte)0xB1;
		
		apduCommand[17] = (byte)0xA3;
		apduCommand[18] = (byte)0xD5;
		apduCommand[19] = (byte)0xCF;
		
		int sendLen = 5 + 15;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			int leng = ReturnLen[0];
			if ((ReceiveData[leng-2]+256)==0x90 && ReceiveData[leng-1]==0)
			{
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
		
	}
	
	// 选择社保卡的DF层数据
	public synchronized int M100_SelectSocialSecurityDataFile()
	{
		
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[7];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xA4;//instraction
		apduCommand[2] = 0x02;//p1
		apduCommand[3] = 0;//p2
		apduCommand[4] = 0x02;//len
		
		apduCommand[5] = (byte)0xEF;//EF05
		apduCommand[6] = 0x05;
		
		int sendLen = 5 + 2;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			int leng = ReturnLen[0];
			if ((ReceiveData[leng-2]+256)==0x90 && ReceiveData[leng-1]==0)
			{
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
		
	}
	
	// 选择基本DF层
	public synchronized int M100_SelectSocialSecurityBasicFile()
	{
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[7];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xA4;//instraction
		apduCommand[2] = 0x02;//p1
		apduCommand[3] = 0;//p2
		apduCommand[4] = 0x02;//len
		
		apduCommand[5] = (byte)0xEF;//EF06
		apduCommand[6] = 0x06;
		
		int sendLen = 5 + 2;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			int leng = ReturnLen[0];
			if ((ReceiveData[leng-2]+256)==0x90 && ReceiveData[leng-1]==0)
			{
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
	}
	// 读取社保卡ID
	public synchronized int M100_ReadSocialSecurityCardID(byte[] SecurityCardID)
	{
		byte []ReceiveData = new byte[500];
		int []ReturnLen = new int[2];
		
		byte []apduCommand = new byte[5];
		
		apduCommand[0] = 0;
		apduCommand[1] = (byte)0xB2;//instraction
		apduCommand[2] = 0x07;//p1
		apduCommand[3] = 0x04;//p2
		apduCommand[4] = 0x0B;//len
		

		int sendLen = 5;
		int reulst =M100_CPUT0APDU(sendLen, apduCommand, ReceiveData, ReturnLen);
		
		if (reulst==M100_Serial_TZ.OK)
		{
			if ((ReceiveData[11]+256)==0x90 && ReceiveData[12]==0)
			{
				CopyArray(SecurityCardID, 0, ReceiveData, 2, ReceiveData[1]);
				return M100_Serial_TZ.OK;
			}
			else
			{
				return M100_Serial_TZ.APDUCMDFAILED;
			}
		}
		else 
		{
			return reulst;
		}
	}
}
