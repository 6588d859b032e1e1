package M100_Package;

/**
 * Each public method sends one frame and waits for one reply. The frame is STX 0x02, two length
 * bytes counting the command and parameter bytes, the command byte, the parameters, ETX 0x03 and a
 * check byte. Results are OK, ERR, JINKA_TIMEOUT, ERRMSG, or the device's own code taken from
 * reply byte 6.
 */
public class M100_Serial_TZ {
    static int ERR = -1;
    static int ERRMSG = 8;
    static int JINKA_TIMEOUT = -3;
    /**
     * Left at Java's default of 0, so a successful call returns 0.
     */
    static int OK;
    /**
     * Synchronized so that one request and its reply finish before another method on the same
     * instance can send. status must have room for at least 1 byte.
     */
    public synchronized int M100_CheckCardPosition(byte[] status) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        // CommandEX reports the received frame length in element 0; only the magnetic card reads
        // look at it.
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        // Length 0x02 counts the command byte and the one parameter byte.
        data_Sd[2]=0x02;
        data_Sd[3]=0x31;    //PayLoad
        data_Sd[4]=0x30;    //Status
        data_Sd[5]=0x03;
        // The check byte is computed only after every other byte, ETX included, is in place, so
        // any change to the frame must happen above this line.
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        // A failed exchange returns its code unchanged before any reply byte is read.
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            // The reply must echo the command byte at index 4. A mismatch is reported as ERR
            // whatever the status byte says, because this check runs first.
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                // 0x50 at index 3 marks success. Anything else returns the device's code from
                // index 6, sign-extended from byte, so codes 0x80 to 0xFF come back negative.
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // Reply data starts at index 6 in every method of this class.
                    status[0]=data_Re[6];
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_CheckSensorStates(byte[] sensor_state) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x31;    //PayLoad
        data_Sd[4]=0x31;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // sensor_state must hold at least 7 bytes, taken from reply indexes 6 to 12.
                    for(byte i=0;i<7;i++)
                    {
                        sensor_state[i]=data_Re[6+i];
                    }
                    return OK;                              //上报传感器状态,OK(操作成功)
                }
            }
        }
    }
    public synchronized int M100_CheckSensorVoltage(byte[] tSensorVoltage)
     {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x31;    //PayLoad
        data_Sd[4]=0x32;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // tSensorVoltage must hold at least 12 bytes, taken from reply indexes 6 to
                    // 17.
                    for(byte i=0;i<12;i++)
                    {
                        tSensorVoltage[i]=data_Re[6+i];
                    }
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_EnterCard(byte mode,int timeout) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x32;    //PayLoad
        // mode goes out unchecked as the parameter byte.
        data_Sd[4]=mode;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        // This exchange waits up to the caller's timeout. Every non-OK result, whatever its cause,
        // is reported as JINKA_TIMEOUT.
        int rtn=CommandReceiveJUD(data_Re,ReDataLenth,timeout);
        if(rtn!=OK)
        {
            return JINKA_TIMEOUT;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    if(data_Re[4]!=data_Sd[3])                      //Payload错误
                    {
                        return ERR;
                    }
                    else
                    {
                        if(data_Re[3]!=0x50)                            //Status错误
                        {
                            return data_Re[6];
                        }
                        else
                        {
                            return OK;
                        }
                    }
                }
            }
        }
    }

    public synchronized int M100_EnterCardUntime(byte mode) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x32;    //PayLoad
        data_Sd[4]=mode;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        // Same frame as M100_EnterCard, but sent through CommandEX, so there is no caller timeout
        // and the failure code is returned as is.
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }

    public synchronized int M100_MoveCard(byte mode) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x33;    //PayLoad
        data_Sd[4]=mode;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_AutoTestICCard(byte[] runState) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x34;    //PayLoad
        // The parameter byte 0x30 here, against 0x31 in M100_AutoTestRFIDCard, is the only
        // difference between the two requests.
        data_Sd[4]=0x30;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // runState must have room for at least 1 byte.
                    runState[0]=data_Re[6];
                    return OK;
                }
            }
        }
    }
    
    public synchronized int M100_AutoTestRFIDCard(byte[] runState) 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x34;    //PayLoad
        data_Sd[4]=0x31;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    runState[0]=data_Re[6];
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_PowerOn() 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        // M100_PowerOn and M100_PowerOff share command 0x45 and differ only in parameter 0x30 or
        // 0x31.
        data_Sd[3]=0x45;    //PayLoad
        data_Sd[4]=0x30;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_PowerOff() 
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x45;    //PayLoad
        data_Sd[4]=0x31;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_Led1Control(byte ledState)
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x35;    //PayLoad
        // ledState is sent unchecked; M100_Led2Control does the same under command 0x36.
        data_Sd[4]=ledState;    //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_Led2Control(byte ledState)
    {
        byte[] data_Sd = new byte[7];
        byte[] data_Re = new byte[100];
        int[] ReDataLenth=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x36;    //PayLoad
        data_Sd[4]=ledState;   //Status
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,ReDataLenth);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    /**
     * trackBuffer must be large enough for the track data. result[0] receives its length only on
     * success.
     */
    public synchronized int M100_ReadMagcardDecode(byte password,int[] result,byte[] trackBuffer)
    {
        byte[] data_Sd=new byte[7];
        // The reply buffer holds 500 bytes here, against 100 elsewhere. The bound check below
        // relies on data_Re.length.
        byte[] data_Re=new byte[500];
        int[] DataLen=new int[2];
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x37;
        data_Sd[4]=password;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            // Unlike most methods, any exchange failure becomes ERR and the specific code is
            // dropped.
            return ERR;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // The reply holds 6 bytes before the track data and 2 after it (ETX and check
                    // byte), so the track length is DataLen[0]-8. For example, DataLen[0]=20 gives
                    // 12 bytes from indexes 6 to 17, with ETX at 18. A length under 8, past the
                    // buffer, or past trackBuffer gives ERRMSG before anything is copied.
                    if(DataLen[0]<8 || DataLen[0]>data_Re.length || DataLen[0]-8>trackBuffer.length)
                    {
                        return ERRMSG;
                    }
                    // the reply must end with ETX before the checksum byte
                    if(data_Re[DataLen[0]-2]!=0x03)
                    {
                        return ERRMSG;
                    }
                    else
                    {
                        result[0]=DataLen[0]-8;
                        // trackBuffer receives DataLen[0]-8 bytes starting at reply index 6.
                        CopyArray(trackBuffer,0,data_Re,6,(DataLen[0]-8));
                        return OK;
                    }
                }
            }
        }
    }
    
    public synchronized int M100_ReadMagcardUNDecode(byte password,int[] result,byte[] trackBuffer)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[500];
        int[] DataLen=new int[2];
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x38;
        data_Sd[4]=password;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return ERR;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                    return data_Re[6];
                }
                else
                {
                    // Same bounds as the decoded read, but the position of ETX is not checked
                    // here.
                    if(DataLen[0]<8 || DataLen[0]>data_Re.length || DataLen[0]-8>trackBuffer.length)
                    {
                        return ERRMSG;
                    }
                    result[0]=DataLen[0]-8;
                    CopyArray(trackBuffer,0,data_Re,6,(DataLen[0]-8));
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_ClearMagCardData()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        // Command 0x37 is the same byte M100_ReadMagcardDecode sends. Only the parameter 0x39
        // differs, so a decoded read with password 0x39 sends an identical frame.
        data_Sd[3]=0x37;//CMD
        data_Sd[4]=0x39;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        } 
    }
    public synchronized int M100_S50DetectCard()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        // Command 0x3b covers the S50 operations. The second byte selects one of them: 0x30
        // detect, 0x31 ID, 0x32 key, 0x33 read, 0x34 write, 0x35 init value, 0x36 increment, 0x37
        // decrement, 0x38 halt.
        data_Sd[3]=0x3b;//CMD
        data_Sd[4]=0x30;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50GetCardID(byte[] cardID)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;
        data_Sd[3]=0x3b;//CMD
        data_Sd[4]=0x31;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    // cardID must hold at least 4 bytes, taken from reply indexes 6 to 9.
                    CopyArray(cardID,0,data_Re,6,4);
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50LoadSecKey(byte secAddr,byte keyType,byte[] key)
    {
        byte[] data_Sd=new byte[16];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        // 0x0A is 10 bytes: the command, the sub-command, secAddr, keyType and the 6 key bytes.
        // key must hold at least 6.
        data_Sd[2]=0x0A;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x32;
        data_Sd[5]=secAddr;
        data_Sd[6]=keyType;
        CopyArray(data_Sd,7,key,0,6);
        data_Sd[13]=0x03;
        data_Sd[14]=CalXOR(data_Sd,16);
        SendData(data_Sd,16);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50ReadBlock(byte blockAddr,byte[] block)
    {
        byte[] data_Sd=new byte[9];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        // 0x03 counts the command, the sub-command and blockAddr.
        data_Sd[2]=0x03;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x33;
        data_Sd[5]=blockAddr;
        data_Sd[6]=0x03;
        data_Sd[7]=CalXOR(data_Sd,9);
        SendData(data_Sd,9);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    // block must hold at least 16 bytes, taken from reply indexes 6 to 21.
                    CopyArray(block,0,data_Re,6,16);
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50WriteBlock(byte blockAddr,byte [] block)
    {
        byte[] data_Sd=new byte[25];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        // 0x13 is 19 bytes: the command, the sub-command, blockAddr and 16 data bytes at indexes 6
        // to 21, with ETX at 22. block must hold at least 16.
        data_Sd[2]=0x13;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x34;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,block,0,16);
        data_Sd[22]=0x03;
        data_Sd[23]=CalXOR(data_Sd,25);
        SendData(data_Sd,25);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50InitValue(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[25];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x13;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x35;
        data_Sd[5]=blockAddr;
        // value must hold 16 bytes here, against the 4 used by increment and decrement.
        CopyArray(data_Sd,6,value,0,16);
        data_Sd[22]=0x03;
        data_Sd[23]=CalXOR(data_Sd,25);
        SendData(data_Sd,25);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50Increment(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[13];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        // 0x07 is 7 bytes: the command, the sub-command, blockAddr and 4 value bytes at indexes 6
        // to 9, with ETX at 10. value must hold at least 4.
        data_Sd[2]=0x07;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x36;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,value,0,4);
        data_Sd[10]=0x03;
        data_Sd[11]=CalXOR(data_Sd,13);
        SendData(data_Sd,13);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50Decrement(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[13];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x07;            //Length
        data_Sd[3]=0x3b;            //CMD
        // Only the sub-command 0x37 separates this from M100_S50Increment.
        data_Sd[4]=0x37;
        data_Sd[5]=blockAddr;
        CopyArray(data_Sd,6,value,0,4);
        data_Sd[10]=0x03;
        data_Sd[11]=CalXOR(data_Sd,13);
        SendData(data_Sd,13);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S50Halt()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;            //Length
        data_Sd[3]=0x3b;            //CMD
        data_Sd[4]=0x38;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S70DetectCard()
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;            //Length
        // Command 0x3c carries the same sub-commands as the S50 set under 0x3b, so both families
        // share the same frame layouts.
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x30;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S70GetCardID(byte[] cardID)
    {
        byte[] data_Sd=new byte[7];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x02;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x31;
        data_Sd[5]=0x03;
        data_Sd[6]=CalXOR(data_Sd,7);
        SendData(data_Sd,7);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    // cardID must hold at least 4 bytes, taken from reply indexes 6 to 9.
                    CopyArray(cardID,0,data_Re,6,4);
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S70LoadSecKey(byte secAddr,byte keyType,byte[] key)
    {
        byte[] data_Sd=new byte[16];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x0A;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x32;
        data_Sd[5]=secAddr;
        data_Sd[6]=keyType;
        // key must hold at least 6 bytes, copied to frame indexes 7 to 12.
        CopyArray(data_Sd,7,key,0,6);
        data_Sd[13]=0x03;
        data_Sd[14]=CalXOR(data_Sd,16);
        SendData(data_Sd,16);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S70ReadBlock(byte blockAddr,byte[] blockData)
    {
        byte[] data_Sd=new byte[8];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x03;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x33;
        data_Sd[5]=blockAddr;
        data_Sd[6]=0x03;
        data_Sd[7]=CalXOR(data_Sd,8);
        SendData(data_Sd,8);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    // blockData must hold at least 16 bytes, taken from reply indexes 6 to 21.
                    CopyArray(blockData,0,data_Re,6,16);
                    return OK;
                }
            }
        }
    }
    public synchronized int M100_S70WriteBlock(byte blockAddr,byte[] value)
    {
        byte[] data_Sd=new byte[24];
        byte[] data_Re=new byte[100];
        int[] DataLen=new int[2];
        
        data_Sd[0]=0x02;
        data_Sd[1]=0x00;
        data_Sd[2]=0x13;            //Length
        data_Sd[3]=0x3c;            //CMD
        data_Sd[4]=0x34;
        data_Sd[5]=blockAddr;
        // value must hold at least 16 bytes, placed at frame indexes 6 to 21 ahead of ETX at 22.
        CopyArray(data_Sd,6,value,0,16);
        data_Sd[22]=0x03;
        data_Sd[23]=CalXOR(data_Sd,24);
        SendData(data_Sd,24);
        int rtn=CommandEX(data_Re,DataLen);
        if(rtn!=OK)
        {
            return rtn;
        }
        else
        {
            if(data_Re[4]!=data_Sd[3])                      //Payload错误
            {
                return ERR;
            }
            else
            {
                if(data_Re[3]!=0x50)                            //Status错误
                {
                   return data_Re[6];
                }
                else
                {
                    return OK;
                }
            }
        }
    }
}
