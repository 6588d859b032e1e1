package M100_Package;

import android.text.format.Time;

class M100_Serial_old {
    static int ERR = -1;
    static int OK = 0;
    static int APDUCMDFAILED = -123;

    // /SLE4442起始接触寄存器的地址,值为0~255,共256byte
    // /SLE4442要写入的数据,长度为len
    // /SLE4442要写入数据的长度,值为1~248
    public static int M100_SLE4442Read(byte start, byte len, byte[] out)
    {
        byte[] sdData = new byte[9];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x04;
        sdData[3] = (byte)'C';
        sdData[4] = (byte)'2';
        sdData[5] = start;
        sdData[6] = len;
        sdData[7] = 0x03;
        sdData[8] = CalXOR(sdData, 9);
        SendData(sdData, 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        // SLE4442读取数据，出错
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
        {
            return rsData[3 + 3];
        }
        CopyArray(out, 0, rsData, 3 + 3, len);
        return OK;
    }

    public static int M100_SLE4442ReadProtectBit( byte[] out)
    {        
    	byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'C';
        sdData[4] = (byte)'3';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);

        iRet = CommandEX(rsData, rsLen);
        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(out, 0, rsData, 6, 32);
        return OK;
    }

    public static int M100_SLE4442ReadSafety(byte[] Out)
    {
    		byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'C';
        sdData[4] = (byte)'4';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);
        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(Out, 0, rsData, 6, 4);
        return OK;
    }

    public static int M100_SLE4442VerifyPWD( byte[] pwd)
    {
        byte[] sdData = new byte[10];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05;
        sdData[3] = (byte)'C';
        sdData[4] = '1';
        CopyArray(sdData, 5, pwd, 0, 3);
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442ChangePWD( byte[] pwd)
    {
        byte[] sdData = new byte[10], rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05; // 长度
        sdData[3] = (byte)'C';
        sdData[4] = '7';
        CopyArray(sdData, 5, pwd, 0, 3);
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442WriteProtectBit( byte start, byte len, byte[] in)
    {
        byte[] sdData = new byte[512], rsData = new byte[512];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 4);
        sdData[3] = (byte)'C';
        sdData[4] = '6';
        sdData[5] = start;
        sdData[6] = len;
        CopyArray(sdData, 7, in, 0, len);
        sdData[len + 7] = 0x03;
        sdData[len + 8] = CalXOR(sdData, len + 9);
        SendData(sdData, len + 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442Write( byte start, byte len, byte[] inData)
    {
        byte[] sdData = new byte[300];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 4);
        sdData[3] = (byte)'C';
        sdData[4] = '5';
        sdData[5] = start;
        sdData[6] = len;
        CopyArray(sdData, 7, inData, 0, len);
        sdData[len + 7] = 0x03;
        sdData[len + 8] = CalXOR(sdData, len + 9);
        SendData(sdData, len + 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_SLE4442Reset()
    {
        byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'C';
        sdData[4] = '0';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'C')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428Reset()
    {
        byte[] sdData = new byte[7];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x02;
        sdData[3] = (byte)'D';
        sdData[4] = '0';
        sdData[5] = 0x03;
        sdData[6] = CalXOR(sdData, 7);
        SendData(sdData, 7);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428VerifyPWD( byte[] inData)
    {
        byte[] sdData = new byte[9];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x04;
        sdData[3] = (byte)'D';
        sdData[4] = '1';
        CopyArray(sdData, 5, inData, 0, 2);
        sdData[7] = 0x03;
        sdData[8] = CalXOR(sdData, 9);
        SendData(sdData, 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428Read( int start, byte len, byte[] out)
    {
        byte[] sdData = new byte[10];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05;
        sdData[3] = (byte)'D';
        sdData[4] = '2';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(out, 0, rsData, 6, len);
        return OK;
    }

    public static int M100_Sle4428ReadProtectBit( int start, byte len, byte[] out)
    {
        byte[] sdData = new byte[10];
        byte[] rsData = new byte[300];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x05;
        sdData[3] = (byte)'D';
        sdData[4] = '3';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        sdData[8] = 0x03;
        sdData[9] = CalXOR(sdData, 10);
        SendData(sdData, 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        CopyArray(out, 0, rsData, 6, len);
        return OK;
    }

    public static int M100_Sle4428Write( int start, byte len, byte[] inData)
    {
        byte[] sdData = new byte[300];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 5);
        sdData[3] = (byte)'D';
        sdData[4] = '4';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        CopyArray(sdData, 8, inData, 0, len);
        sdData[len + 8] = 0x03;
        sdData[len + 9] = CalXOR(sdData, len + 10);
        SendData(sdData, len + 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428WriteP( int start, byte len, byte[] inData)
    {
        byte[] sdData = new byte[300];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = (byte)(len + 5);
        sdData[3] = (byte)'D';
        sdData[4] = '5';
        sdData[5] = (byte)(start / 256);
        sdData[6] = (byte)(start % 256);
        sdData[7] = len;
        CopyArray(sdData, 8, inData, 0, len);
        sdData[len + 8] = 0x03;
        sdData[len + 9] = CalXOR(sdData, len + 10);
        SendData(sdData, len + 10);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }

    public static int M100_Sle4428ChangePWD( byte[] pwd)
    {
        byte[] sdData = new byte[9];
        byte[] rsData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sdData[0] = 0x02;
        sdData[1] = 0x00;
        sdData[2] = 0x04;
        sdData[3] = (byte)'D';
        sdData[4] = '6';
        CopyArray(sdData, 5, pwd, 0, 2);
        sdData[7] = 0x03;
        sdData[8] = CalXOR(sdData, 9);
        SendData(sdData, 9);

        iRet = CommandEX(rsData, rsLen);

        if (iRet != OK)
            return iRet;
        if (rsData[4] != 'D')
            return ERR;
        if (rsData[3] != 'P')
            return rsData[3 + 3];
        return OK;
    }
    
    public static int M100_AT88SC1608InitAuth(byte[] password)
    {
        /// 密码验证密钥
    	    byte[] inputBuf = new byte[15];
    	    byte[] rsData = new byte[100];

    	    int[] rsLen = new int[2];    	    
            int iRet = OK;
          	    
            inputBuf[0] = 0x02;
            inputBuf[1] = 0x00;
            inputBuf[2] = 0x0a;
            inputBuf[3] = 'B';
            inputBuf[4] = '6';
            CopyArray(inputBuf, 5, password, 0, 8);
            inputBuf[13] = 0x03;
            inputBuf[14] = CalXOR(inputBuf, 15);
            SendData(inputBuf, 15);

            iRet = CommandEX(rsData, rsLen);

            if (iRet != OK)
                return iRet;
            if (rsData[4] != 'B')
                return ERR;
            if (rsData[3] != 'P')
                return rsData[3 + 3];
            return OK;
    }
    
    public static int M100_AT88SC1608VerifyAuth(byte[] password)
    {
        /// 密码验证密钥
        
    	    byte[] inputBuf = new byte[15];
    	    byte[] rsData = new byte[100];

    	    int[] rsLen = new int[2];
    	    
            int iRet = OK;

            inputBuf[0] = 0x02;
            inputBuf[1] = 0x00;
            inputBuf[2] = 0x0a;
            inputBuf[3] = 'B';
            inputBuf[4] = '7';
            

            CopyArray(inputBuf, 5, password, 0, 8);
            inputBuf[13] = 0x03;
            inputBuf[14] = CalXOR(inputBuf, 15);
            SendData(inputBuf, 15);

            iRet = CommandEX(rsData, rsLen);

            if (iRet != OK)
                return iRet;
            if (rsData[4] != 'B')
                return ERR;
            if (rsData[3] != 'P')
                return rsData[3 + 3];

            return OK;
    }
    
    public static int M100_AT88SC1608WritePWD(byte type,byte[] password)
    {
        /// type 密码级别
        /// 密码验证密钥
        
    	    byte[] inputBuf = new byte[11];
    	    byte[] rsData = new byte[100];

    	    int[] rsLen = new int[2];
    	    
            int iRet = OK;

            inputBuf[0] = 0x02;
            inputBuf[1] = 0x00;
            inputBuf[2] = 0x06;
            inputBuf[3] = 'B';
            inputBuf[4] = '8';
            inputBuf[5] = (byte)type;
            CopyArray(inputBuf, 6, password, 0, 3);
            inputBuf[9] = 0x03;
            inputBuf[10] = CalXOR(inputBuf, 11);
            SendData(inputBuf, 11);

            iRet = CommandEX(rsData, rsLen);

            if (iRet != OK)
                return iRet;
            if (rsData[4] != 'B')
                return ERR;
            if (rsData[3] != 'P')
                return rsData[3 + 3];

            return OK;
        
    }
    
    public static int M100_ReadBarcode(byte[] outData)
    {
    	byte[] sends = new byte[7];
    	byte[] rev = new byte[30];
    	int[] revlen = new int[2];
    	
    	int rets = OK;
    	
    	sends[0] = 0x02;
        sends[1] = 0x00;
        sends[2] = 0x02;
        sends[3] = 0x49;		//'I'
        sends[4] = 0x30;		//'0'
        sends[5] = 0x03;
        sends[6] = CalXOR(sends, 6);
    	SendData(sends, 7);
    	
    	rets = CommandEX(rev, revlen);
    	if(rets != OK)
    		return rets;
    	
    	if(rev[3+1] != 0x49){
    		return ERR;
    	}
    	
    	if(rev[3] != 'P'){
    		return (rev[3+3]);
    	}
    	
    	CopyArray(outData, 0, rev, 3+3, revlen[0]);
    	
    	return OK;
    }

    // 发送EOT(0x04)并等待读卡器回送EOT，约50秒无数据则超时
    public static int M100_Eot()
    {
        byte[] rsData = new byte[2];
        int iRet = SendByte((byte)0x04);

        if (iRet != OK)
            return iRet;

        Time startTime = new Time();
        startTime.setToNow();
        int startSecond = startTime.second;
        int timeout;
        while (true)
        {
            if (InQueCount() > 0)
            {
                timeout = 0;
                break;
            }
            Time nowTime = new Time();
            nowTime.setToNow();
            int elapsed = nowTime.second - startSecond;
            if (elapsed < 0)
                elapsed += 60;
            if (elapsed >= 50)
            {
                timeout = 1;
                break;
            }
        }
        if (timeout == 1)
            return ERR;

        iRet = ReceiveByte(rsData);

        if (iRet != OK)
            return iRet;
        if (rsData[0] != 0x04)
            return ERR;
        return OK;
    }

/*******************************************************************************
 * 功能描述：CPU卡上电 输出参数: rsData CPU卡复位信息 返回错误码: OK 成功
 * 其他 失败
 ******************************************************************************/
    public static int M100_CPUCardPowerOn( byte[] rsData)
    {
        byte[] sData = new byte[7];
        byte[] dis2GData = new byte[100];

        int[] rsLen = new int[2];
        int iRet = OK;

        sData[0] = 0x02;
        sData[1] = 0x00;
        sData[2] = 0x02;
        sData[3] = (byte)'G'; // 命令字 CPU卡命令G
        sData[4] = '0'; // 子命令字
        sData[5] = 0x03;
        sData[6] = CalXOR(sData, 7);
        SendData(sData, 7);

        iRet = CommandEX(dis2GData, rsLen);

        if (iRet != OK)
            return iRet;
        if (dis2GData[4] != 'G')
            return ERR;
        if (dis2GData[3] != 'P')
            return dis2GData[3 + 3];
        CopyArray(rsData, 0, dis2GData, 3 + 3, rsLen[0] - 8);
        return OK;
    }
    /*******************************************************************************
     * 功能描述：CPU卡APDU指令 输出参数: sres 状态字节, data_rsData 响应数据,
     * rsLen 响应数据长度 返回错误码: OK 成功 其他 失败
     ******************************************************************************/
        public static int M100_CPUAPDU(byte cmd, int data_length, byte[] in_data, byte[] sres, byte[] data_rsData, int[] rsLen)
        {
            byte[] sData = new byte[300];
            byte[] dis2GData = new byte[300];

            int[] rsLength = new int[2];
            int iRet = OK;
            int lengthc = 0;
            lengthc = data_length + 5;
            sData[0] = 0x02;
            sData[1] = (byte) (lengthc / 256);
            sData[2] = (byte) (lengthc % 256);
            sData[3] = (byte) 'G'; // 命令字 CPU卡命令G
            sData[4] = '3'; // 子命令字
            sData[5] = cmd;
            sData[6] = (byte) (data_length / 256);
            sData[7] = (byte) (data_length % 256);
            CopyArray(sData, 8, in_data, 0, data_length);
            sData[8 + data_length ] = 0x03;
            sData[9 + data_length] = CalXOR(sData, 10 + data_length);
            SendData(sData, 10 + data_length);
            iRet = CommandEX(dis2GData, rsLength);
            
            if (iRet != OK)
                return iRet;
            if (dis2GData[4] != 'G')
                return ERR;
            if (dis2GData[3] != 'P')
                return dis2GData[3 + 3];
            sres[0] = dis2GData[6];
            int lens1,lens2,lens3;
            lens1 = dis2GData [1];
            lens2 = dis2GData [2];
     
            // 长度字节按无符号数处理
            if(lens1 < 0 && lens2 < 0){
            
            lens1 += 256;
            lens1 *= 256;
            lens2 += 256;
            lens3 = lens1+lens2;
            }
            else if(lens1 < 0 && lens2 >=0){
            lens1 += 256;
            lens1 *= 256;
            
            lens3 = lens1+lens2;	
            }
            else if(lens1 >= 0 && lens2 < 0){
            lens2 += 256;
            lens3 = lens1*256+lens2;
            }
            else
            {
            	lens3 =lens1*256+lens2;
            }
            
            
            if (lens3 - 4 > dis2GData.length - 7 || lens3 - 4 > data_rsData.length)
                return ERR;
            rsLen[0] = lens3 - 4;
            for (int i = 0; i < rsLen[0]; ++i) {
                data_rsData[i] = dis2GData[7+i];
            }
            return OK;
        }
    
    public static int M100_TestCmd(byte[] inputData)
    {
    	byte[] inputBuf = {0x02,0x00,0x02,(byte)0x92,(byte)0x92,0x03,0x03};
    	
    	SendData( inputBuf, inputBuf.length);
    	
    	return OK;
    }
    
    public static int M100_SelectSocialSecurityApp()
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[20];
    	
    	inputData[1] = (byte)0xa4;
    	inputData[2] = 0x04;
    	inputData[4] = 0x0f;
    	inputData[5] = 's';
    	inputData[6] = 'x';
    	inputData[7] = '1';
    	inputData[8] = '.';
    	inputData[9] = 's';
    	inputData[10] = 'h';
    	inputData[11] = '.';
    	inputData[12] = (byte)0xc9;
    	inputData[13] = (byte)0xe7;
    	inputData[14] = (byte)0xbb;
    	inputData[15] = (byte)0xe1;
    	inputData[16] = (byte)0xb1;
    	inputData[17] = (byte)0xa3;
    	inputData[18] = (byte)0xd5;
    	inputData[19] = (byte)0xcf;
    	
    	int iRet = M100_CPUT0APDU(20, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[length[0]-2]+256) != 0x90) || (res[length[0]-1] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	return OK;
    }
    
    public static int M100_SelectSocialSecurityDataFile()
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[7];
    	
    	inputData[1] = (byte)0xa4;
    	inputData[2] = 0x02;
    	inputData[4] = 0x02;
    	inputData[5] = (byte)0xef;
    	inputData[6] = 0x05;
    	
    	int iRet = M100_CPUT0APDU(7, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[length[0]-2]+256) != 0x90) || (res[length[0]-1] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	return OK;
    }
    
    public static int M100_SelectSocialSecurityBasicFile()
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[7];
    	
    	inputData[1] = (byte)0xa4;
    	inputData[2] = 0x02;
    	inputData[4] = 0x02;
    	inputData[5] = (byte)0xef;
    	inputData[6] = 0x06;
    	
    	int iRet = M100_CPUT0APDU(7, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[length[0]-2]+256) != 0x90) || (res[length[0]-1] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	return OK;
    }
    
    public static int M100_ReadSocialSecurityCardID(byte[] outData)
    {
    	byte[] res = new byte[500];
    	int[] length = new int[2];
    	byte[] inputData = new byte[5];
    	
    	inputData[1] = (byte)0xb2;
    	inputData[2] = 0x07;
    	inputData[3] = 0x04;
    	inputData[4] = 0x0b;
    	
    	int iRet = M100_CPUT0APDU(5, inputData, res, length);
    	if(iRet == OK){
    		if((((int)res[11]+256) != 0x90) || (res[12] != 0x00)){
    			return APDUCMDFAILED;
    		}
    	}
    	else
    	{
    		return iRet;
    	}
    	
    	CopyArray(outData, 0, res, 2, res[1]);

    	return OK;
    }

}
