package M100_Package;

public class M100_Serial_TZ
{

    static int CDOLlength;
    static int OK = 0;
    static int len10;
    static int Track_2length;
    static byte[] RandData = new byte[100];
    static byte[] timearray = new byte[20];
    static byte[] CDOL1_Data = new byte[100];
    static byte[] Track_2Data = new byte[100];
    static byte[] AIP = new byte[4];
    static byte MeoneyType;
    static byte[] Data_7C = new byte[2];
    static byte[] PBOC_5F34 = new byte[10];
    static int TAG_RESPONSE_TEMPLATE_1 = 0x80;
    static int TAG_ATC = 0x9F36;

//-----------------------------------------------PBOC--------------------------------------------
    //GPO
    synchronized int CardPBOCGetProOption(byte[] pSelectRet, int nLen, byte[] pGetProOption, int[] pGetProOptionLen)
    {
        int nRet = 0;
        byte[] getcpuResult = new byte[200];
        byte[] gpocpucmd = new byte[200];
        int[] GPOLength = new int[2];
        int[] unTag_length = new int[2];
        byte[] Ar1 = new byte[100];
        byte[] getresponse = new byte[200];
        byte sw1;
        byte sw2;
        gpocpucmd[0] = (byte) 0x80;
        gpocpucmd[1] = (byte) 0xA8;
        gpocpucmd[2] = (byte) 0x00;
        gpocpucmd[3] = (byte) 0x00;

        //进行TLV处理
        GetTLVData(pSelectRet, nLen, Ar1, unTag_length);
        if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length)
        {
            return -1;
        }
        gpocpucmd[4] = (byte) (unTag_length[0] + 2);

        //加上数据的总长度
        gpocpucmd[5] = (byte) 0x83;
        gpocpucmd[6] = (byte) unTag_length[0];

        //把真实数据拷贝到帧结构中包含数据长度
        CopyArray(gpocpucmd, 7, Ar1, 0, unTag_length[0]);

        //单次发送 
        gpocpucmd[unTag_length[0] + 7] = 0;
        //发送GPO指令 
        nRet = M100_CPUT0APDU(unTag_length[0] + 8, gpocpucmd, getcpuResult, GPOLength);
        if (nRet != OK)
        {

            return nRet;
        }
        if (GPOLength[0] == 2)//只返回了状态字
        {
            if (getcpuResult[0] == (byte) 0x61)//判断返回的是否是61XX
            {

                getresponse[0] = (byte) 0x00;
                getresponse[1] = (byte) 0xC0;
                getresponse[2] = (byte) 0x00;
                getresponse[3] = (byte) 0x00;
                getresponse[4] = (byte) getcpuResult[1];
                nRet = M100_CPUT0APDU(5, getresponse, getcpuResult, GPOLength);
                if (nRet != OK)
                {
                    return nRet;
                }
            }

        }
        if (GPOLength[0] < 2 || GPOLength[0] > getcpuResult.length)
        {
            return -1;
        }
        sw1 = (byte) (getcpuResult[GPOLength[0] - 2] + 0x100);
        sw2 = getcpuResult[GPOLength[0] - 1];
        if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00) //判断返回的是否是9000
        {

            CopyArray(AIP, 0, getcpuResult, 2, 2);
            InitArray(Ar1);
            nRet = PBOC_GET_Tip(getcpuResult, GPOLength[0], TAG_RESPONSE_TEMPLATE_1, Ar1, unTag_length);//过滤数据
            if (nRet != OK)
            {
                return nRet;
            }
            if (unTag_length[0] < 2 || unTag_length[0] > Ar1.length || unTag_length[0] - 2 > pGetProOption.length)
            {
                return -1;
            }
            CopyArray(Data_7C, 0, Ar1, 0, 2);

            CopyArray(pGetProOption, 0, Ar1, 2, unTag_length[0] - 2);
            pGetProOptionLen[0] = unTag_length[0] - 2;

            return OK;
        }
        return -1;

    }

    //Type A卡
    synchronized int TypeACardPBOCGetProOption(byte[] pSelectRet, int nLen, byte[] pGetProOption, int[] pGetProOptionLen)

    {
        int nRet = 0;
        byte[] getcpuResult = new byte[200];
        byte[] gpocpucmd = new byte[200];
        int[] GPOLength = new int[2];
        int[] unTag_length = new int[2];
        byte[] Ar1 = new byte[100];
        byte[] getresponse = new byte[200];
        byte[] sw = new byte[2];
        byte sw1;
        byte sw2;
        gpocpucmd[0] = (byte) 0x80;
        gpocpucmd[1] = (byte) 0xA8;
        gpocpucmd[2] = (byte) 0x00;
        gpocpucmd[3] = (byte) 0x00;

        //进行TLV处理
        GetTLVData(pSelectRet, nLen, Ar1, unTag_length);
        if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length) {
            return -1;
        }
        gpocpucmd[4] = (byte) (unTag_length[0] + 2);

        //加上数据的总长度
        gpocpucmd[5] = (byte) 0x83;
        gpocpucmd[6] = (byte) unTag_length[0];

        //把真实数据拷贝到帧结构中包含数据长度
        CopyArray(gpocpucmd, 7, Ar1, 0, unTag_length[0]);

        //单次发送 
        gpocpucmd[unTag_length[0] + 7] = 0;
        //发送GPO指令 
        nRet = M100_CPUAPDU((byte) 0x00, unTag_length[0] + 8, gpocpucmd, sw, getcpuResult, GPOLength);
        if (nRet != OK)
        {

            return nRet;
        }
        if (GPOLength[0] == 2) {//只返回了状态字

            if (getcpuResult[0] == (byte) 0x61)//判断返回的是否是61XX
            {

                getresponse[0] = (byte) 0x00;
                getresponse[1] = (byte) 0xC0;
                getresponse[2] = (byte) 0x00;
                getresponse[3] = (byte) 0x00;
                getresponse[4] = (byte) getcpuResult[1];
                nRet = M100_CPUAPDU((byte) 0x00, 5, getresponse, sw, getcpuResult, GPOLength);
                if (nRet != OK) {
                    return nRet;
                }
            }

        }
        if (GPOLength[0] < 2 || GPOLength[0] > getcpuResult.length) {
            return -1;
        }
        sw1 = (byte) (getcpuResult[GPOLength[0] - 2] + 0x100);
        sw2 = getcpuResult[GPOLength[0] - 1];

        if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00) //判断返回的是否是9000
        {
            CopyArray(AIP, 0, getcpuResult, 2, 2);
            InitArray(Ar1);
            nRet = PBOC_GET_Tip(getcpuResult, GPOLength[0], TAG_RESPONSE_TEMPLATE_1, Ar1, unTag_length);//过滤数据
            if (nRet != OK) {
                return nRet;
            }
            if (unTag_length[0] < 2 || unTag_length[0] > Ar1.length || unTag_length[0] - 2 > pGetProOption.length) {
                return -1;
            }
            CopyArray(Data_7C, 0, Ar1, 0, 2);

            CopyArray(pGetProOption, 0, Ar1, 2, unTag_length[0] - 2);
            pGetProOptionLen[0] = unTag_length[0] - 2;

            return OK;
        }

        return -1;

    }

//读取应用数据-----------------------------------------------------------------------
    synchronized int CardPBOCReadAppData(byte[] pReadAFL, int nAFLlength)
    {
        byte[] cpuResult = new byte[200];
        int nRet = 0;
        byte[] fromfile = new byte[50];

        for (int i = 0; i < nAFLlength / 4; i++)
        {
            CopyArray(fromfile, 0, pReadAFL, i * 4, 4);
            nRet = ReadAFLRecordFile(fromfile);
            if (nRet != OK)
            {
                return nRet;
            }
        }
        //生成随机数       
        randomdata(4, RandData);

        //读取ATC
        GetCardData(TAG_ATC, cpuResult);

        return OK;

    }

    //Type A卡
    synchronized int TypeACardPBOCReadAppData(byte[] pReadAFL, int nAFLlength)
    {
        byte[] cpuResult = new byte[200];
        int nRet = 0;
        byte[] fromfile = new byte[50];

        for (int i = 0; i < nAFLlength / 4; i++)
        {
            CopyArray(fromfile, 0, pReadAFL, i * 4, 4);
            nRet = TypeAReadAFLRecordFile(fromfile);
            if (nRet != OK)
            {
                return nRet;
            }
        }
        //生成随机数       
        randomdata(4, RandData);

        //读取ATC
        TypeAGetCardData(TAG_ATC, cpuResult);

        return OK;

    }

    //获得2磁道
    int CardPBOCGetTrack2Data(byte[] pTrack2, int[] nTrack2Len)
    {
        byte[] cpuCmd =
        {
            0x00, (byte) 0xB2, 0x01, 0x0C, 0x00
        };
        byte[] szApduRet = new byte[200];
        int[] nApduRetLen = new int[2];
        int ret = M100_CPUT0APDU(5, cpuCmd, szApduRet, nApduRetLen);
        if (ret != OK)
        {
            return ret;
        }
        if (nApduRetLen[0] > szApduRet.length)
        {
            return -1;
        }
        //查找标签57,跳过标签和长度,去掉末尾状态字
        for (int i = 0; i < nApduRetLen[0]; i++)
        {
            if (szApduRet[i] == (byte) 0x57)
            {
                if (nApduRetLen[0] - i - 1 - 1 - 2 < 0 || nApduRetLen[0] - i - 1 - 1 - 2 > pTrack2.length)
                {
                    return -1;
                }
                CopyArray(pTrack2, 0, szApduRet, i + 1 + 1, nApduRetLen[0] - i - 1 - 1 - 2);
                nTrack2Len[0] = nApduRetLen[0] - i - 1 - 1 - 2;

                break;
            }

        }
        return OK;
    }

    //Type A卡
    int TypeACardPBOCGetTrack2Data(byte[] pTrack2, int[] nTrack2Len)
    {
        byte[] cpuCmd =
        {
            0x00, (byte) 0xB2, 0x01, 0x0C, 0x00
        };
        byte[] szApduRet = new byte[200];
        int[] nApduRetLen = new int[2];
        byte[] cardSW12 = new byte[2];
        int ret = M100_CPUAPDU((byte) 0x00, 5, cpuCmd, cardSW12, szApduRet, nApduRetLen);
        if (ret != OK)
        {
            return ret;
        }
        if (nApduRetLen[0] > szApduRet.length)
        {
            return -1;
        }
        //查找标签57,跳过标签和长度,去掉末尾状态字
        for (int i = 0; i < nApduRetLen[0]; i++)
        {
            if (szApduRet[i] == (byte) 0x57)
            {
                if (nApduRetLen[0] - i - 1 - 1 - 2 < 0 || nApduRetLen[0] - i - 1 - 1 - 2 > pTrack2.length)
                {
                    return -1;
                }
                CopyArray(pTrack2, 0, szApduRet, i + 1 + 1, nApduRetLen[0] - i - 1 - 1 - 2);
                nTrack2Len[0] = nApduRetLen[0] - i - 1 - 1 - 2;
                break;
            }

        }
        return OK;
    }
//--------------------------------初始化------------------------------------

    synchronized int CardPBOCInitForLoad(byte[] pPwd, byte[] pInitForLoad, byte[] pICC_TLVData, byte ucMoney_Type)
    {
        int[] InitForLoad_length = new int[2];
        int nRet = 0;
        byte[] getInitForLoadcpuResult = new byte[200];
        byte[] Initcpucmd = new byte[200];
        int[] unTag_length = new int[2];
        byte[] Ar1 = new byte[200];
        byte[] getInitForLoad_Response = new byte[20];
        byte[] tag_9F7C = new byte[20];
        byte[] tag_5F34 = new byte[10];

        byte sw1 = 0;
        byte sw2 = 0;
        Initcpucmd[0] = (byte) 0x80;
        Initcpucmd[1] = (byte) 0xAE;
        Initcpucmd[2] = (byte) 0x80;
        Initcpucmd[3] = (byte) 0x00;

        //进行TLV处理
        GetTLVData(CDOL1_Data, CDOLlength, Ar1, unTag_length);
        if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length || unTag_length[0] + 5 > Initcpucmd.length)
        {
            return -1;
        }
        Initcpucmd[4] = (byte) unTag_length[0];

        //把真实数据拷贝到帧结构中包含数据长度
        CopyArray(Initcpucmd, 5, Ar1, 0, unTag_length[0]);

        //发送GENERATE AC指令 
        nRet = M100_CPUT0APDU(unTag_length[0] + 5, Initcpucmd, getInitForLoadcpuResult, InitForLoad_length);
        if (nRet != OK)
        {

            return nRet;
        }
        if (InitForLoad_length[0] == 2)
        {
            if (getInitForLoadcpuResult[0] == (byte) 0x61)//判断返回的是否是61XX
            {

                getInitForLoad_Response[0] = (byte) 0x00;
                getInitForLoad_Response[1] = (byte) 0xC0;
                getInitForLoad_Response[2] = (byte) 0x00;
                getInitForLoad_Response[3] = (byte) 0x00;
                getInitForLoad_Response[4] = (byte) getInitForLoadcpuResult[1];
                nRet = M100_CPUT0APDU(5, getInitForLoad_Response, getInitForLoadcpuResult, InitForLoad_length);
                if (nRet != OK)
                {

                    return nRet;
                }

            }
        }

        if (InitForLoad_length[0] < 2 || InitForLoad_length[0] > getInitForLoadcpuResult.length)
        {
            return -1;
        }
        sw1 = (byte) (getInitForLoadcpuResult[InitForLoad_length[0] - 2] + 0x100);
        sw2 = getInitForLoadcpuResult[InitForLoad_length[0] - 1];

        if (sw1 == (byte) 0x90 && sw2 == (byte) 0x00) //判断返回的是否是9000
        {

            if (InitForLoad_length[0] < 9 + 9 + 2)
            {
                return -1;
            }
            CopyArray(tag_9F7C, 0, getInitForLoadcpuResult, 5, 8);
            CopyArray(tag_5F34, 0, getInitForLoadcpuResult, 2, 1);
            int pos = 0;
            CopyArray(pInitForLoad, pos, Initcpucmd, 5, 29);
            pos += 29;
            pInitForLoad[pos] = (byte) 0x7C;
            pos += 1;
            pInitForLoad[pos++] = (byte) 0x00;
            CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 3, 2);
            pos += 2;
            CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 16, 4);
            nRet = PBOC_GET_Tip(getInitForLoadcpuResult, InitForLoad_length[0], TAG_RESPONSE_TEMPLATE_1, pICC_TLVData, unTag_length);
            len10 = unTag_length[0] - 11;
            if (nRet != OK)
            {
                return nRet;
            }
            if (len10 < 0 || len10 > pICC_TLVData.length - 11)
            {
                return -1;
            }

            return OK;

        }
        return -1;

    }
   //Type A卡
   
   synchronized int TypeACardPBOCInitForLoad(byte[] pPwd, byte[] pInitForLoad, byte[] pICC_TLVData, byte ucMoney_Type)
           {
       int[] InitForLoad_length = new int[2];
       int		 nRet = 0;
       byte[]  getInitForLoadcpuResult  = new byte[200];
       byte[] Initcpucmd  = new byte[200];
       int[] unTag_length= new int[2];
           byte[] Ar1  = new byte[200];
           byte[] getInitForLoad_Response  = new byte[20];
           byte[] tag_9F7C  = new byte[20];
           byte[] tag_5F34  = new byte[10];
           byte[] sw  = new byte[2];
           
        byte   sw1 = 0;
                 byte  sw2 = 0;
       Initcpucmd[0]=(byte)0x80;
       Initcpucmd[1]=(byte)0xAE;
       Initcpucmd[2]=(byte)0x80;
       Initcpucmd[3]=(byte)0x00;
       
           //进行TLV处理
       GetTLVData(CDOL1_Data, CDOLlength, Ar1, unTag_length);
       if (unTag_length[0] < 0 || unTag_length[0] > Ar1.length || unTag_length[0] + 5 > Initcpucmd.length)
       {
           return -1;
       }
       Initcpucmd[4]=(byte)unTag_length[0];
       
           //把真实数据拷贝到帧结构中包含数据长度
       CopyArray(Initcpucmd, 5, Ar1, 0, unTag_length[0]);

           //发送GENERATE AC指令 
       nRet = M100_CPUAPDU((byte)0x00,unTag_length[0] + 5, Initcpucmd, sw,getInitForLoadcpuResult, InitForLoad_length);
       if (nRet != OK)
       {

           return nRet;
       }
       if (InitForLoad_length[0] == 2)
       {
           if (getInitForLoadcpuResult[0] == (byte)0x61)//判断返回的是否是61XX
           {

               getInitForLoad_Response[0] = (byte)0x00;
               getInitForLoad_Response[1] = (byte)0xC0;
               getInitForLoad_Response[2] = (byte)0x00;
               getInitForLoad_Response[3] = (byte)0x00;
               getInitForLoad_Response[4] = (byte)getInitForLoadcpuResult[1];
               nRet = M100_CPUAPDU((byte)0x00,5, getInitForLoad_Response, sw,getInitForLoadcpuResult, InitForLoad_length);
               if (nRet != OK)
               {

                   return nRet;
               }
              
           }
       }

       if (InitForLoad_length[0] < 2 || InitForLoad_length[0] > getInitForLoadcpuResult.length)
       {
           return -1;
       }
       sw1 = (byte)(getInitForLoadcpuResult[InitForLoad_length[0] - 2] + 0x100);
       sw2 = getInitForLoadcpuResult[InitForLoad_length[0] - 1];

       if (sw1 == (byte)0x90 && sw2 == (byte)0x00) //判断返回的是否是9000
       {

           if (InitForLoad_length[0] < 9 + 9 + 2)
           {
               return -1;
           }
           CopyArray(tag_9F7C, 0, getInitForLoadcpuResult, 5, 8);
           CopyArray(tag_5F34, 0, getInitForLoadcpuResult, 2, 1);
           int pos = 0;   
           CopyArray(pInitForLoad, pos, Initcpucmd, 5, 29);
           pos += 29;

           pInitForLoad[pos] = (byte)0x7C;
           pos += 1;

           pInitForLoad[pos++] = (byte)0x00;

           CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 3, 2);
           pos += 2;

           CopyArray(pInitForLoad, pos, getInitForLoadcpuResult, 16, 4);
           nRet = PBOC_GET_Tip(getInitForLoadcpuResult, InitForLoad_length[0], TAG_RESPONSE_TEMPLATE_1, pICC_TLVData, unTag_length);
           len10 = unTag_length[0] - 11; 	
           if (nRet != OK)
           {
               return nRet;
           }
           if (len10 < 0 || len10 > pICC_TLVData.length - 11)
           {
               return -1;
           }

           return OK;

       }
       return -1;

           }

//读IC卡TLV格式数据-----------------------------------------------------------------------

    synchronized void CardPBOCReadIcTLV(byte[] pszRecvData, byte[] pICC_TLVData, byte[] pbResultTLVData)
    {

        byte[] pbTmpData  = new byte[8];
        byte[] pbTmpData1  = new byte[2];
        byte[] pbTmpData2  = new byte[100];
        byte[] pbTmpData3  = new byte[4];
        byte[] pbTmpData4  = new byte[2];
        byte[] pbTmpData5  = new byte[5];
        byte[] pbTmpData6  = new byte[3];
        byte[] pbTmpData7  = new byte[2];
        byte[] pbTmpData8  = new byte[6];
        byte[] pbTmpData9  = new byte[2];
        byte[] pbTmpData10  = new byte[2];
        byte[] pbTmpData11  = new byte[8];
        byte[] pbTmpData12  = new byte[6];
        byte[] pbTmpData13  = new byte[6];
        byte[] pbTmpData14  = new byte[6];

        //先取出各项数据
        CopyArray(pbTmpData, 0, pICC_TLVData, 3, 8);
        CopyArray(pbTmpData1, 0, pICC_TLVData, 0, 2);
        CopyArray(pbTmpData2, 0, pICC_TLVData, 11, len10);
        CopyArray(pbTmpData3, 0, RandData, 0, 4);
        CopyArray(pbTmpData4, 0, pICC_TLVData, 1, 2);
        CopyArray(pbTmpData5, 0, pszRecvData, 14, 5);
        CopyArray(pbTmpData6, 0, timearray, 0, 3);
        CopyArray(pbTmpData7, 0, pszRecvData, 24, 1);
        CopyArray(pbTmpData8, 0, pszRecvData, 0, 6);
        CopyArray(pbTmpData9, 0, pszRecvData, 12, 2);
        CopyArray(pbTmpData10, 0, AIP, 0, 2);
        CopyArray(pbTmpData11, 0, pszRecvData, 19, 2);
        CopyArray(pbTmpData12, 0, pszRecvData, 6, 6);

        pbTmpData13[0] = (byte)0x60;
        pbTmpData13[1] = (byte)0x40;
        pbTmpData13[2] = (byte)0xE8;

        pbTmpData14[0] = (byte)0x3F;
        pbTmpData14[1] = (byte)0x00;
        pbTmpData14[2] = (byte)0x00;

        //应用密文
        int nPos = 0;
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x26;
        pbResultTLVData[nPos++] = (byte)0x08;
        CopyArray(pbResultTLVData, nPos, pbTmpData, 0, 8);
        nPos += 8;

        //密文信息数据
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x27;
        pbResultTLVData[nPos++] = (byte)0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData1, 0, 1);
        nPos += 1;

        //发卡行应用数据
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x10;


        pbResultTLVData[nPos++] = (byte)len10;
        CopyArray(pbResultTLVData, nPos, pbTmpData2, 0, len10);
        nPos += len10;

        //不可预知数
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x37;
        pbResultTLVData[nPos++] = (byte)0x04;
        CopyArray(pbResultTLVData, nPos, pbTmpData3, 0, 4);
        nPos += 4;

        //ATC
        pbResultTLVData[nPos++] = (byte)0x9f;
        pbResultTLVData[nPos++] = (byte)0x36;
        pbResultTLVData[nPos++] = (byte)0x02;
        CopyArray(pbResultTLVData, nPos, pbTmpData4, 0, 2);
        nPos += 2;

        //终端验证结果
        pbResultTLVData[nPos++] = (byte)0x95;
        pbResultTLVData[nPos++] = (byte)0x05;

        CopyArray(pbResultTLVData, nPos, pbTmpData5, 0, 5);
        nPos += 5;

        //交易日期
        pbResultTLVData[nPos++] = (byte)0x9A;
        pbResultTLVData[nPos++] = (byte)0x03;

        CopyArray(pbResultTLVData, nPos, pbTmpData6, 0, 3);
        nPos += 3;

        //交易类型
        pbResultTLVData[nPos++] = (byte)0x9C;
        pbResultTLVData[nPos++] = (byte)0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData7, 0, 1);
        nPos += 1;

        //授权金额
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x02;
        pbResultTLVData[nPos++] = (byte)0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData8, 0, 6);
        nPos += 6;

        //交易货币代码
        pbResultTLVData[nPos++] = (byte)0x5f;
        pbResultTLVData[nPos++] = (byte)0x2A;
        pbResultTLVData[nPos++] = (byte)0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData9, 0, 2);
        nPos += 2;

        //应用交互特征
        pbResultTLVData[nPos++] = (byte)0x82;
        pbResultTLVData[nPos++] = (byte)0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData10, 0, 2);
        nPos += 2;

        //终端国家代码
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x1A;
        pbResultTLVData[nPos++] = (byte)0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData11, 0, 2);
        nPos += 2;

        //其它金额
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x03;
        pbResultTLVData[nPos++] = (byte)0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData12, 0, 6);
        nPos += 6;

        //终端性能
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x33;

        pbResultTLVData[nPos++] = (byte)3;

        CopyArray(pbResultTLVData, nPos, pbTmpData13, 0, 3);
        nPos += 3;

        //持卡人验证结果
        pbResultTLVData[nPos++] = (byte)0x9F;
        pbResultTLVData[nPos++] = (byte)0x34;
        pbResultTLVData[nPos++] = (byte)0x3;

        CopyArray(pbResultTLVData, nPos, pbTmpData14, 0, 3);
    }

    //55域TLV,授权金额排在后面并附加交易状态信息
    synchronized void CardPBOCReadIcTLV1(byte[] pszRecvData, byte[] pICC_TLVData, byte[] pbResultTLVData)
    {

        byte[] pbTmpData = new byte[8];
        byte[] pbTmpData1 = new byte[2];
        byte[] pbTmpData2 = new byte[100];
        byte[] pbTmpData3 = new byte[4];
        byte[] pbTmpData4 = new byte[2];
        byte[] pbTmpData5 = new byte[5];
        byte[] pbTmpData6 = new byte[3];
        byte[] pbTmpData7 = new byte[2];
        byte[] pbTmpData8 = new byte[6];
        byte[] pbTmpData9 = new byte[2];
        byte[] pbTmpData10 = new byte[2];
        byte[] pbTmpData11 = new byte[8];
        byte[] pbTmpData12 = new byte[6];
        byte[] pbTmpData13 = new byte[6];
        byte[] pbTmpData14 = new byte[2];

        //先取出各项数据
        CopyArray(pbTmpData, 0, pICC_TLVData, 3, 8);
        CopyArray(pbTmpData1, 0, pICC_TLVData, 0, 2);
        CopyArray(pbTmpData2, 0, pICC_TLVData, 11, len10);
        CopyArray(pbTmpData3, 0, RandData, 0, 4);
        CopyArray(pbTmpData4, 0, pICC_TLVData, 1, 2);
        CopyArray(pbTmpData5, 0, pszRecvData, 14, 5);
        CopyArray(pbTmpData6, 0, timearray, 0, 3);
        CopyArray(pbTmpData7, 0, pszRecvData, 24, 1);
        CopyArray(pbTmpData8, 0, pszRecvData, 0, 6);
        CopyArray(pbTmpData9, 0, pszRecvData, 12, 2);
        CopyArray(pbTmpData10, 0, AIP, 0, 2);
        CopyArray(pbTmpData11, 0, pszRecvData, 19, 2);
        CopyArray(pbTmpData12, 0, pszRecvData, 6, 6);

        pbTmpData13[0] = (byte) 0x60;
        pbTmpData13[1] = (byte) 0x40;
        pbTmpData13[2] = (byte) 0xE8;

        pbTmpData14[0] = (byte) 0xf8;
        pbTmpData14[1] = (byte) 0x00;

        //应用密文
        int nPos = 0;
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x26;
        pbResultTLVData[nPos++] = (byte) 0x08;
        CopyArray(pbResultTLVData, nPos, pbTmpData, 0, 8);
        nPos += 8;

        //密文信息数据
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x27;
        pbResultTLVData[nPos++] = (byte) 0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData1, 0, 1);
        nPos += 1;

        //发卡行应用数据
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x10;


        pbResultTLVData[nPos++] = (byte) len10;
        CopyArray(pbResultTLVData, nPos, pbTmpData2, 0, len10);
        nPos += len10;

        //不可预知数
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x37;
        pbResultTLVData[nPos++] = (byte) 0x04;
        CopyArray(pbResultTLVData, nPos, pbTmpData3, 0, 4);
        nPos += 4;

        //ATC
        pbResultTLVData[nPos++] = (byte) 0x9f;
        pbResultTLVData[nPos++] = (byte) 0x36;
        pbResultTLVData[nPos++] = (byte) 0x02;
        CopyArray(pbResultTLVData, nPos, pbTmpData4, 0, 2);
        nPos += 2;

        //终端验证结果
        pbResultTLVData[nPos++] = (byte) 0x95;
        pbResultTLVData[nPos++] = (byte) 0x05;

        CopyArray(pbResultTLVData, nPos, pbTmpData5, 0, 5);
        nPos += 5;

        //交易日期
        pbResultTLVData[nPos++] = (byte) 0x9A;
        pbResultTLVData[nPos++] = (byte) 0x03;

        CopyArray(pbResultTLVData, nPos, pbTmpData6, 0, 3);
        nPos += 3;

        //交易类型
        pbResultTLVData[nPos++] = (byte) 0x9C;
        pbResultTLVData[nPos++] = (byte) 0x01;
        CopyArray(pbResultTLVData, nPos, pbTmpData7, 0, 1);
        nPos += 1;


        //交易货币代码
        pbResultTLVData[nPos++] = (byte) 0x5f;
        pbResultTLVData[nPos++] = (byte) 0x2A;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData9, 0, 2);
        nPos += 2;

        //应用交互特征
        pbResultTLVData[nPos++] = (byte) 0x82;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData10, 0, 2);
        nPos += 2;

        //终端国家代码
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x1A;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData11, 0, 2);
        nPos += 2;

        //其它金额
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x03;
        pbResultTLVData[nPos++] = (byte) 0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData12, 0, 6);
        nPos += 6;

        //终端性能
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x33;

        pbResultTLVData[nPos++] = (byte) 3;

        CopyArray(pbResultTLVData, nPos, pbTmpData13, 0, 3);
        nPos += 3;

        //授权金额
        pbResultTLVData[nPos++] = (byte) 0x9F;
        pbResultTLVData[nPos++] = (byte) 0x02;
        pbResultTLVData[nPos++] = (byte) 0x06;

        CopyArray(pbResultTLVData, nPos, pbTmpData8, 0, 6);
        nPos += 6;

        //交易状态信息
        pbResultTLVData[nPos++] = (byte) 0x9B;
        pbResultTLVData[nPos++] = (byte) 0x02;

        CopyArray(pbResultTLVData, nPos, pbTmpData14, 0, 2);
        
    }

    //读取加载用55域数据
    public synchronized int M100_PBOCGet55FieldData(byte uMoneytype, byte[] extData, int[] pExtData, byte[] tlvData, int[] pszResultLen, byte[] _5f34)
      {
    	byte[] strdebtype  = new byte[1024];
        byte[] Select_Appcpucmd  = new byte[100];
        byte[] cpuResult  = new byte[100];
        int[] getAPDU_length2 = new int[2];
        byte[] selectfile2  = new byte[100];
          byte[] select_resutlt2  =new byte[100];
          int[] GPO_length = new int[2];
   
          int nRet = 0;
          int nStepRet = 0;
       
          byte[] cpu_aid = new byte[30];
          byte[] sw1 = new byte[2];
          byte[] sw2 =  new byte[2];
       

          MeoneyType = uMoneytype;
        
           nRet = M100_CpuCardColdReset(sw1,strdebtype,sw2);

        if (nRet != OK)
        {
            return nRet;
        }
     
        
        if (sw1[0] != (byte)0x30)
        {
            nStepRet = -1;
            return nStepRet;
        }
      
        
         nRet = CardPBOCGetPSEAID(Select_Appcpucmd, cpuResult, select_resutlt2, getAPDU_length2);
         
        if (nRet != OK)
        {
            nStepRet = 1;
            return nStepRet;
        }
        
        //拷贝AID到AID里面
        CopyArray(cpu_aid, 0, Select_Appcpucmd, 0, getAPDU_length2[0]);


        nRet = CardPBOCSelectADF(Select_Appcpucmd, getAPDU_length2[0], selectfile2, GPO_length);


        if (nRet != OK)
        {
            nStepRet = 2;


            return nStepRet;
        }


        //初始化strdebtype
        InitArray(strdebtype);


        nRet = CardPBOCGetProOption(selectfile2, GPO_length[0], strdebtype, getAPDU_length2);
        if (nRet != OK){
            nStepRet = 3;
            return nStepRet;
        }


        
        nRet = CardPBOCReadAppData(strdebtype, getAPDU_length2[0]);
        if (nRet != OK)
        {
            nStepRet = 4;
            return nStepRet;

        }
        

        

        //得到二磁道数据
        CopyArray(extData, 0, Track_2Data, 0, Track_2length);
        pExtData[0] = Track_2length;
        
 
        InitArray(Select_Appcpucmd);
        InitArray(cpuResult);
        InitArray(select_resutlt2);
           
           nRet = CardPBOCInitForLoad(Select_Appcpucmd, cpuResult, select_resutlt2, uMoneytype);
        if (nRet != OK)
        {
            nStepRet = 5;
            return nStepRet;
        }

      
        CardPBOCReadIcTLV(cpuResult, select_resutlt2, tlvData);
        pszResultLen[0] = 34 + 68 + 6;

        _5f34[0] = PBOC_5F34[0];
       
      	M100_CpuCardPowerOff();
       
       


        return OK;

      }

}
