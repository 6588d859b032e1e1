package M100_Package;

import android.text.format.Time;
import java.util.Random;

public class M100_Serial_lh {
    // 用于ic卡的一些定义
    static int CDOLlength;//DC  数据对象列表
    static int TAG_PDOL = 0x9F38;//DD  处理选项数据对象列表
    static int TAG_CDOL1 = 0x8C;//DE  第一生成应用密文请求数据对象列表

    static int TAG_SFI = 0x88;// 短文件标识符
    static int TAG_CARD_AID = 0x4F;// DD 100 应用专用文件（DF）名称
    static byte[] RandData = new byte[100];
    static byte[] Data_95 = new byte[20];
    static byte[] timearray = new byte[20];
    static int Track_2length;//磁道2数据长度
    static byte[] CDOL1_Data = new byte[100];
    static int OK = 0;
    static int APDUCMDFAILED = -123;//IC卡命令错误
    static byte[] Track_2Data = new byte[100];// 磁道2数据
    static byte MeoneyType;
    static byte[] PBOC_5F34 = new byte[10];
    static byte[] PBOC_5F24 = new byte[10];


    synchronized int TypeAPBOCICSelect(byte[] AID, int AIDLen, byte[] retData, byte[] RetLen) {
        byte[] SendBuf = new byte[128];

        byte[] sw = new byte[2];                                              // Store the 2 sw returned by card

        int[] rLen = new int[2];
        int ret;
        InitArray(SendBuf);
        SendBuf[0] = 0x00;
        SendBuf[1] = (byte) 0xA4;
        SendBuf[2] = 0x04;
        SendBuf[3] = 0x00;
        SendBuf[4] = (byte) AIDLen;
        CopyArray(SendBuf, 5, AID, 0, AIDLen);

        ret = M100_CPUAPDU((byte) 0x00, 5 + AIDLen, SendBuf, sw, retData, rLen);
        if (ret != OK) return ret;
        if ((retData[0] == 0x61) && (rLen[0] == 2)) {
            SendBuf[0] = 0x00;
            SendBuf[1] = (byte) 0xc0;
            SendBuf[2] = 0x00;
            SendBuf[3] = 0x00;
            SendBuf[4] = (byte) (retData[1]);
            ret = M100_CPUAPDU((byte) 0x00, 0x05, SendBuf, sw, retData, rLen);
            if (ret != OK) return ret;
        }
        if (((retData[rLen[0] - 2] + 256) != 0x90) || (retData[rLen[0] - 1] != 0)) {
            return APDUCMDFAILED;
        }

        RetLen[0] = (byte) (rLen[0]);

        return OK;
    }


    synchronized int PBOC_GET_Tip(byte[] ATR, int len, int Tip, byte[] data, int[] outlen) {


        if (Tip > 0 && Tip < 255) {
            for (int i = 0; i < len; i++) {
                if (ATR[i] >= 0) {
                    if (ATR[i] == Tip)//
                    {
                        int tiplen = ATR[i + 1];
                        if (tiplen < 0)
                            tiplen += 256;
                        if ((len - i) >= tiplen) {
                            i += 2;
                            CopyArray(data, 0, ATR, i, tiplen);
                            outlen[0] = tiplen;
                            return OK;
                        }
                    }
                } else {
                    if ((ATR[i] + 256) == Tip)//
                    {
                        int tiplen = ATR[i + 1];
                        if (tiplen < 0)
                            tiplen += 256;
                        if ((len - i) >= tiplen) {
                            i += 2;
                            CopyArray(data, 0, ATR, i, tiplen);
                            outlen[0] = tiplen;
                            return OK;
                        }
                    }
                }
            }

        } else if (Tip > 255 && Tip < 65536) {
            byte temp1;
            temp1 = (byte) (Tip / 256);
            byte temp2;
            temp2 = (byte) (Tip % 256);
            for (int i = 0; i < (len - 1); i++) {
                if ((ATR[i] == temp1) && (ATR[i + 1] == temp2))//
                {
                    int tiplen = ATR[i + 2];
                    if (tiplen < 0)
                        tiplen += 256;
                    if ((len - i) >= tiplen) {
                        i += 3;
                        CopyArray(data, 0, ATR, i, tiplen);
                        outlen[0] = tiplen;
                        return OK;
                    }
                }
            }
        }
        return -1;

    }

    synchronized int randomdata(int len, byte[] senddata) {
        Random random = new Random();
        for (int i = 0; i < len; i++)
            senddata[i] = (byte) random.nextInt(16);
        return OK;
    }

    synchronized void GetTLVData(byte[] ATR, int len, byte[] data, int[] outlen)//从TLV格式数据中检索订单金额等6个浪数据
    {
        int k = 0;
        Time time = new Time();
        for (int i = 0; i < len; i++) {
            if ((ATR[i] & 0x1f) == 0x1f)//检查是否是双字节TLV（注意其24位为1时其后还有字节）
            {
                if (((ATR[i] + 256) == 0x9f) && ((ATR[i + 1] == 0x02) || (ATR[i + 1] == 0x03))) {
                    for (int j = 0; j < ATR[i + 2]; j++)
                        data[k++] = 0;//默认为测试金额0
                } else if ((ATR[i] == 0x5f) && (ATR[i + 1] == 0x2A))//若T为5f2A
                {
                    data[k++] = 0x01;//L
                    data[k++] = 0x56;//V测试暂用156元
                } else if (((ATR[i] + 256) == 0x9f) && (ATR[i + 1] == 0x1A))//若T为9f1A
                {
                    data[k++] = 0x01;
                    data[k++] = 0x56;//测试暂用156元
                } else if (((ATR[i] + 256) == 0x9f) && (ATR[i + 1] == '7'))//若T为9f37以下为不可预知数，仅做测试用
                {
                    for (int j = 0; j < ATR[i + 2]; j++)
                        data[k++] = RandData[j];
                } else if (((ATR[i] + 256) == 0x9f) && (ATR[i + 1] == '!'))//若T为9f21
                {
                    time.setToNow();
                    int Hour = time.hour;
                    data[k++] = (byte) ((Hour / 10) * 16 + Hour % 10);
                    int Minute = time.minute;
                    data[k++] = (byte) ((Minute / 10) * 16 + Minute % 10);
                    int Second = time.second;
                    data[k++] = (byte) ((Second / 10) * 16 + Second % 10);
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == 'N'))//若T为9f4E
                {
                    for (int j = 0; j < (ATR[i + 2]); j++)
                        data[k++] = 0;
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == '3'))//若T为9f33
                {
                    data[k++] = 0X20;//V 0X20 0XA1 0X00
                    data[k++] = (byte) (0XA1);
                    data[k++] = (byte) (0X00);
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == 'z'))//若T为9f7a
                {
                    data[k++] = 0X00;
                } else if ((ATR[i] + 256 == 0x9f) && (ATR[i + 1] == 'f'))//若T为9f66
                {
                    data[k++] = 0X54;
                    for (int j = 0; j < ATR[i + 2] - 1; j++)
                        data[k++] = 0X00;
                } else if ((ATR[i] + 256 == 0xdf) && (ATR[i + 1] == '`'))//若T为df60  此处df60做测试用后期卡会提供实际数据
                {
                    data[k++] = 0X00;
                } else if ((ATR[i] + 256 == 0xdf) && (ATR[i + 1] == 'i'))//若T为df69
                {
                    data[k++] = 0X00;
                }
                i += 2;//跳过T的第二字节和L
            } else {
                if ((ATR[i]) + 256 == (0x95))//若T为95
                {
                    Data_95[0] = (byte) (0x80);
                    Data_95[1] = (byte) (0x00);
                    Data_95[2] = (byte) (0x04);
                    Data_95[3] = (byte) (0xe8);
                    Data_95[4] = (byte) (0x00);
                    for (int j = 0; j < 5; j++)
                        data[k++] = Data_95[j];
                } else if ((ATR[i]) + 256 == (0x9A))//若T为9a 交易日期
                {
                    time.setToNow();
                    int Year = time.year - 2000;//两位年份，所以减去2000
                    data[k++] = (byte) ((Year / 10) * 16 + (Year % 10));
                    int Month = time.month + 1;//Time.month从0开始
                    data[k++] = (byte) ((Month / 10) * 16 + (Month % 10));
                    int Day = time.monthDay;
                    data[k++] = (byte) ((Day / 10) * 16 + Day % 10);
                    CopyArray(timearray, 0, data, k - 3, 3);
                } else if ((ATR[i]) + 256 == (0x9C))//若T为9c 交易类型
                {
                    data[k++] = MeoneyType;
                }
                i++;//多检索了1个字节，所以i加1
            }
        }
        outlen[0] = k;
    }

    synchronized int GetCDOL(byte[] ATR, int len, byte[] CDOL)//获取cdol文件
    {
        int ReturnData = 1;
        for (int i = 0; i < len; i++) {
            if ((ATR[i] + 256) == TAG_CDOL1) {    //第一密文要求数据
                if ((ATR[i + 1] > 18) && (ATR[i + 1] < 32)) {
                    i += 2;
                    CopyArray(CDOL, 0, ATR, i, ATR[i - 1]);
                    CDOLlength = ATR[i - 1];
                    ReturnData = 0;
                    break;
                }

            }

        }

        return ReturnData;
    }

    synchronized int GetCardData(int No_ECAccount, byte[] CardData)
    {
        byte[] DataP2 = new byte[2];
        byte[] APDUCOMMAND = new byte[10];
        byte[] tempcards = new byte[30];//存储获取到的数据 
        int ret;
        int[] rLen = new int[2];
        DataP2[0] = (byte) (No_ECAccount / 256);
        DataP2[1] = (byte) (No_ECAccount % 256);
        APDUCOMMAND[0] = (byte) 0x80;
        APDUCOMMAND[1] = (byte) 0xCA;
        APDUCOMMAND[2] = DataP2[0];
        APDUCOMMAND[3] = DataP2[1];
        APDUCOMMAND[4] = 0;
        ret = M100_CPUT0APDU(5, APDUCOMMAND, tempcards, rLen);
        if (ret != OK) return ret;
        CopyArray(CardData, 0, tempcards, 3, 2);
        return OK;
    }

    synchronized int TypeAGetCardData(int No_ECAccount, byte[] CardData)
    {
        byte[] DataP2 = new byte[2];
        byte[] APDUCOMMAND = new byte[10];
        byte[] tempcards = new byte[30];//存储获取到的数据
        byte[] sw = new byte[2];        // Store the 2 sw returned by card

        int ret;
        int[] rLen = new int[2];
        DataP2[0] = (byte) (No_ECAccount / 256);
        DataP2[1] = (byte) (No_ECAccount % 256);
        APDUCOMMAND[0] = (byte) 0x80;
        APDUCOMMAND[1] = (byte) 0xCA;
        APDUCOMMAND[2] = DataP2[0];
        APDUCOMMAND[3] = DataP2[1];
        APDUCOMMAND[4] = 0;
        ret = M100_CPUAPDU((byte) 0x00, 5, APDUCOMMAND, sw, tempcards, rLen);
        if (ret != OK) return ret;
        CopyArray(CardData, 0, tempcards, 3, 2);
        return OK;
    }

    synchronized int ReadAFLRecordFile(byte[] AFLdata)
    {
        int ret;
        byte[] RecordData = new byte[300];
        int[] rLen = new int[2];
        byte[] APDUCOMMAND = new byte[5];
        int k;
        boolean ifgetCDOL = true;
        boolean Gettrack2flag = false;
        boolean GetPBOC_5F34 = false;
        boolean GetPBOC_5F24 = false;
        APDUCOMMAND[0] = 0x00;
        APDUCOMMAND[1] = (byte) 0xB2;
        k = (AFLdata[2] - AFLdata[1]) + 1;
        for (int i = 0; i < k; i++) {
            APDUCOMMAND[2] = (byte) (AFLdata[1] + i);
            APDUCOMMAND[3] = (byte) ((AFLdata[0] + 4));
            APDUCOMMAND[4] = (byte) (0);
            ret = M100_CPUT0APDU(5, APDUCOMMAND, RecordData, rLen);
            if (ret != OK) {
                break;
            } else {

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (ifgetCDOL) {
                ifgetCDOL = GetCDOL(RecordData, rLen[0], CDOL1_Data) != 0 ? (true) : (false);
            }

            if ((RecordData[0] == 0x70) && (!Gettrack2flag) && (((RecordData[1] & 0x80) >> 7) == 0))
            {//保存磁道二

                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x57)) {
                        if (RecordData[3 + j] >= (14) && RecordData[3 + j] < (37) && (RecordData[1] - j) >= (RecordData[3 + j])) {
                            CopyArray(Track_2Data, 0, RecordData, 4 + j, RecordData[3 + j]);
                            Track_2length = RecordData[3 + j];
                            Gettrack2flag = true;
                            break;
                        }
                    }
                }
            }
            if ((RecordData[0] == 0x70) && (!GetPBOC_5F34) && (((RecordData[1]) & 0x80) >> 7) == 0)
            {//保存5f34
                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x5f)) {
                        if (RecordData[3 + j] == (0x34) && RecordData[4 + j] >= 0 && RecordData[4 + j] <= PBOC_5F34.length) {
                            CopyArray(PBOC_5F34, 0, RecordData, 5 + j, RecordData[4 + j]);
                            GetPBOC_5F34 = true;
                            break;
                        }

                    }
                }
            }
            if ((RecordData[0] == 0x70) && (!GetPBOC_5F24) && (((RecordData[1] & 0x80) >> 7) == 0))
            {//保存5f24
                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x5f)) {
                        if (RecordData[3 + j] == (0x24)) {
                            if (RecordData[4 + j] == 3)
                            {
                                CopyArray(PBOC_5F24, 0, RecordData, 5 + j, RecordData[4 + j]);
                                GetPBOC_5F24 = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return OK;
    }


    synchronized int TypeAReadAFLRecordFile(byte[] AFLdata)
    {
        int ret;
        byte[] RecordData = new byte[300];
        int[] rLen = new int[2];
        byte[] sw = new byte[2];     // Store the 2 sw returned by card

        byte[] APDUCOMMAND = new byte[5];
        int k;
        boolean ifgetCDOL = true;
        boolean Gettrack2flag = false;

        APDUCOMMAND[0] = 0x00;
        APDUCOMMAND[1] = (byte) 0xB2;
        k = (AFLdata[2] - AFLdata[1]) + 1;
        for (int i = 0; i < k; i++) {
            APDUCOMMAND[2] = (byte) (AFLdata[1] + i);
            APDUCOMMAND[3] = (byte) ((AFLdata[0] + 4));
            APDUCOMMAND[4] = (byte) (0);
            ret = M100_CPUAPDU((byte) 0x00, 5, APDUCOMMAND, sw, RecordData, rLen);
            if (ret != OK) {
                break;
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (ifgetCDOL) {
                ifgetCDOL = GetCDOL(RecordData, rLen[0], CDOL1_Data) != 0 ? (true) : (false);
            }

            if ((RecordData[0] == 0x70) && (!Gettrack2flag) && (((RecordData[1] & 0x80) >> 7) == 0)) {//保存磁道二
                for (int j = 0; j < RecordData[1]; j++) {
                    if (RecordData[2 + j] == (byte) (0x57)) {
                        if (RecordData[3 + j] >= (14) && ((RecordData[3 + j]) < 37) && ((RecordData[1] - j) >= (RecordData[3 + j]))) {
                            CopyArray(Track_2Data, 0, RecordData, 4 + j, RecordData[3 + j]);
                            Track_2length = RecordData[3 + j];
                            Gettrack2flag = true;
                            break;
                        }
                    }
                }
            }
        }
        return OK;
    }


    /********************************************************************************  
       函数功能: 通过PSE读取卡片AID
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int CardPBOCGetPSEAID(byte[] PBOCAID, byte[] SelectPSEFlag, byte[] PBOCAIDitem, int[] PBOCAIDnum) {

        byte[] tmpPSEAID0 =
                {
                        0x31, 0x50, 0x41, 0x59, 0x2e, 0x53, 0x59, 0x53, 0x2e, 0x44, 0x44, 0x46, 0x30, 0x31
                };  //PSE:1PAY.SYS.DDF01
        int ret;
        byte[] cardMediatemp = new byte[200];
        byte[] sfi = new byte[20];
        byte[] cardtmpenpsc = new byte[200];
        byte[] RecAFL = new byte[2];
        int[] rLen = new int[2];


        int[] len = new int[2];
        ret = PBOCICSelect(tmpPSEAID0, 14, cardMediatemp, RecAFL);
        if (ret != OK) return ret;

        //========读取SFI==========
        ret = PBOC_GET_Tip(cardMediatemp, RecAFL[0], TAG_SFI, sfi, rLen);
        if (ret != OK) return ret;
        //==========获取PSE信息=========
        if (sfi[0] == 0x01) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x2)
        {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x14;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x3) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x1c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x4) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x24;
            cardtmpenpsc[4] = 0x0;//数据域长度

        } else if (sfi[0] == 0x5) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x2c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x6) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x34;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        }
        InitArray(cardMediatemp);
        ret = M100_CPUT0APDU(5, cardtmpenpsc, cardMediatemp, rLen);
        if (ret != OK) {
            return ret;
        }
        len[0] = rLen[0];
        if (((cardMediatemp[len[0] - 2] + 256) != 0x90) || (cardMediatemp[len[0] - 1] != 0)) {
            return -1;
        }

        ret = PBOC_GET_Tip(cardMediatemp, len[0], TAG_CARD_AID, PBOCAID, PBOCAIDnum);
        if (ret != OK) return ret;
        return OK;
    }

    /********************************************************************************  
       函数功能: 通过PSE读取卡片AID（TypeA）
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int TypeACardPBOCGetPSEAID(byte[] PBOCAID, byte[] SelectPSEFlag, byte[] PBOCAIDitem, int[] PBOCAIDnum) {

        byte[] tmpPSEAID0 =
                {
                        0x31, 0x50, 0x41, 0x59, 0x2e, 0x53, 0x59, 0x53, 0x2e, 0x44, 0x44, 0x46, 0x30, 0x31
                };  //PSE:1PAY.SYS.DDF01
        int ret;
        byte[] cardMediatemp = new byte[200];
        byte[] sfi = new byte[20];
        byte[] cardtmpenpsc = new byte[200];
        byte[] RecAFL = new byte[2];
        int[] rLen = new int[2];
        int len[] = new int[2];

        ret = TypeAPBOCICSelect(tmpPSEAID0, 14, cardMediatemp, RecAFL);
        if (ret != OK) return ret;


        //========读取SFI==========
        ret = PBOC_GET_Tip(cardMediatemp, RecAFL[0], TAG_SFI, sfi, rLen);
        if (ret != OK) return ret;
        //==========获取PSE信息=========
        if (sfi[0] == 0x01) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x2)
        {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x14;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x3) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x1c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x4) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x24;
            cardtmpenpsc[4] = 0x0;//数据域长度

        } else if (sfi[0] == 0x5) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x2c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else if (sfi[0] == 0x6) {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x34;
            cardtmpenpsc[4] = 0x0;//数据域长度
        } else {
            cardtmpenpsc[0] = 0x00;
            cardtmpenpsc[1] = (byte) 0xB2;
            cardtmpenpsc[2] = 0x01;
            cardtmpenpsc[3] = 0x0c;
            cardtmpenpsc[4] = 0x0;//数据域长度
        }
        InitArray(cardMediatemp);
        byte[] sw1 = new byte[2];
        ret = M100_CPUAPDU((byte) 0x00, 5, cardtmpenpsc, sw1, cardMediatemp, rLen);
        if (ret != OK) {
            return ret;
        }
        len[0] = rLen[0];
        if (((cardMediatemp[len[0] - 2] + 256) != 0x90) || (cardMediatemp[len[0] - 1] != 0)) {
            return -1;
        }

        ret = PBOC_GET_Tip(cardMediatemp, len[0], TAG_CARD_AID, PBOCAID, PBOCAIDnum);
        if (ret != OK) return ret;
        return OK;
    }

    /********************************************************************************  
       函数功能: 选择应用并读取PDOL
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int CardPBOCSelectADF(byte[] cardselectAID, int albelcardidlen, byte[] PBOC_ADF_PDOL, int[] PboclenPdol)//不需要对PBOC_ADF_PDOL初始化
    {

        int ret;
        byte[] tmppbocselrslt = new byte[200];
        byte[] tmppbocselrstlen = new byte[2];
        ret = PBOCICSelect(cardselectAID, albelcardidlen, tmppbocselrslt, tmppbocselrstlen);
        if (ret != OK) return ret;
        ret = PBOC_GET_Tip(tmppbocselrslt, tmppbocselrstlen[0], TAG_PDOL, PBOC_ADF_PDOL, PboclenPdol);
        if (ret != OK) return ret;
        return ret;
    }

    /********************************************************************************  
       函数功能: 选择应用并读取PDOL（TypeA）
       返回值 
            操作成功：0
            其它     ：错误码

    ********************************************************************************/
    synchronized int TypeACardPBOCSelectADF(byte[] cardselectAID, int albelcardidlen, byte[] PBOC_ADF_PDOL, int[] PboclenPdol)//不需要对PBOC_ADF_PDOL初始化
    {

        int ret;

        byte[] tmppbocselrslt = new byte[200];
        byte[] tmppbocselrstlen = new byte[2];

        ret = TypeAPBOCICSelect(cardselectAID, albelcardidlen, tmppbocselrslt, tmppbocselrstlen);
        if (ret != OK) return ret;
        ret = PBOC_GET_Tip(tmppbocselrslt, tmppbocselrstlen[0], TAG_PDOL, PBOC_ADF_PDOL, PboclenPdol);
        if (ret != OK) return ret;
        return ret;
    }
}
