package M100_Package;

class M100_Serial_old {

    static int ERR = -1;
    static int OK;

    public static int M100_AT24CXXWrite(byte addr,int WordAddr,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[300];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = (byte)(6 + len);	//Length
        _sendBuf[3] = '\u003E';	//Category
        _sendBuf[4] = '\u0031';	//Command
        _sendBuf[5] = addr;  //Device Address
        _sendBuf[6] = len;	//Block Length
        _sendBuf[7] = (byte)(WordAddr / 256);	//Word Address High
        _sendBuf[8] = (byte)(WordAddr % 256);	//Word Address Low
        CopyArray(_sendBuf, 9, DataIn, 0, len);
        _sendBuf[len + 9] = '\u0003';	//ETX
        _sendBuf[len + 10] = CalXOR(_sendBuf, len + 10);	//BCC
        SendData(_sendBuf, len + 11);	//SendDataCommand
        res = CommandEX(_recBuf, _Len);
        if (res != OK)
        {
            return res;
        }
        if(_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if(_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT45DB041Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];
        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';   	//Adr
        _sendBuf[2] = '\u0002';	//Length
        _sendBuf[3] = '\u003F';	//Category
        _sendBuf[4] = '\u0030';	//Command
        _sendBuf[5] = '\u0003';	//ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);		//BCC

        SendData(_sendBuf, 7);

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT45DB041Read(int Page,byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[9];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000'; 	//Adr
        _sendBuf[2] = '\u0004';	//Length
        _sendBuf[3] = '\u003F';	//Category
        _sendBuf[4] = '\u0031';	//Command
        _sendBuf[5] = (byte)(Page / 256);	//Page Address High
        _sendBuf[6] = (byte)(Page % 256);	//Page Address Low
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 9);		//BCC

        SendData(_sendBuf, 9);

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if(_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }
        CopyArray(DataOut, 0, _recBuf, 6, 264);
        return res;
    }

    public static int M100_AT45DB041Write(int Page,byte[] DataIn)
    {

        int res;
        byte[] _sendBuf = new byte[273];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0001';  	//Adr
        _sendBuf[2] = '\u000C';//Length
        _sendBuf[3] = '\u003F';	//Category
        _sendBuf[4] = '\u0032';	//Command
        _sendBuf[5] = (byte)(Page / 256);	//Page Address High
        _sendBuf[6] = (byte)(Page % 256);	//Page Address Low
        CopyArray(_sendBuf, 7, DataIn, 0, 264);
        _sendBuf[271] = '\u0003';	//ETX
        _sendBuf[272] = CalXOR(_sendBuf, 273);	//BCC
        SendData(_sendBuf, 273);
        res = CommandEX(_recBuf, _Len);
        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if(_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';   //Adr
        _sendBuf[2] = '\u0002';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0030';	//Command
        _sendBuf[5] = '\u0003';	//ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);		//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if(_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }

    public static int M100_AT88SC102VerifyPWD(byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[9];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';   //Adr
        _sendBuf[2] = '\u0004'; 	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0031';	//Command
        _sendBuf[5] = DataIn[0];	//Password High
        _sendBuf[6] = DataIn[1];   //Password Low
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 9);	//BCC


        SendData(_sendBuf, 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102Read(byte Addr,byte len,byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';       //STX
        _sendBuf[1] = '\u0000';      //Adr
        _sendBuf[2] = '\u0004';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0032';	//Command
        _sendBuf[5] = Addr;  	//Address
        _sendBuf[6] = len;	//Length
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 10);	//BCC
        SendData(_sendBuf, 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        if (len >= 0)
        {
            CopyArray(DataOut, 0, _recBuf, 6, len);
        }
        else
        {
            CopyArray(DataOut, 0, _recBuf, 6, (len + 256));
        }



        return res;
    }
    public static int M100_AT88SC102Security1Erasure(byte Addr,byte len)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';		//STX
        _sendBuf[1] = '\u0000'; 	//Adr
        _sendBuf[2] = '\u0004';	//Length
        _sendBuf[3] = '\u0040'; 	//Category
        _sendBuf[4] = '\u0033';	//Command
        _sendBuf[5] = Addr;   	//Address
        _sendBuf[6] = len;  	//Length
        _sendBuf[7] = '\u0003';	//ETX
        _sendBuf[8] = CalXOR(_sendBuf, 10);	//BCC

        SendData(_sendBuf, 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }

        return res;
    }
    public static int M100_AT88SC102Security2ErasureApp1(byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[14];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';			//STX
        _sendBuf[1] = '\u0000';   		//Adr
        _sendBuf[2] = '\u0008';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0034';	//Command
        CopyArray(_sendBuf, 5, DataIn, 0, 6);	//Password
        _sendBuf[11] = '\u0003';	//ETX
        _sendBuf[12] = CalXOR(_sendBuf, 14);		//BCC

        SendData(_sendBuf, 13);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }

        return res;
    }
    public static int M100_AT88SC102Security2ErasureApp2(byte Addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[14];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';			//STX
        _sendBuf[1] = '\u0000';   		//Adr
        _sendBuf[2] = '\u0007';	//Length
        _sendBuf[3] = '\u0040';	//Category
        _sendBuf[4] = '\u0035';	//Command
        _sendBuf[5] = Addr; 	//Address
        CopyArray(_sendBuf, 6, DataIn, 0, 4);	//Password
        _sendBuf[10] = '\u0003';	//ETX
        _sendBuf[11] = CalXOR(_sendBuf, 11);		//BCC

        SendData(_sendBuf, 12);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102Write(byte Addr,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[400];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000'; 	//Adr
        _sendBuf[2] = (byte)(4 + len);//Length
        _sendBuf[3] = '\u0040'; 	//Category
        _sendBuf[4] = '\u0036';	//Command
        _sendBuf[5] = Addr; 	//Address
        _sendBuf[6] = len;  	//Length
        CopyArray(_sendBuf, 7, DataIn, 0, len);
        _sendBuf[len + 7] = '\u0003';	//ETX
        _sendBuf[len + 8] = CalXOR(_sendBuf, len + 8);		//BCC

        SendData(_sendBuf, len + 9);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102WritePWD(byte Addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[100];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        int xLen = 0;
        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[3] = '\u0040'; //Category
        _sendBuf[4] = '\u0037';  //Command
        _sendBuf[5] = Addr;  //Address

        switch (Addr)
        {
            case '0'://Password 0
                xLen = 2;
                CopyArray(_sendBuf, 6, DataIn, 0, 2);
                _sendBuf[2] = '\u0005';     //Length
                break;
            case '1': //Zone1
                xLen = 6;
                CopyArray(_sendBuf, 6, DataIn, 0, 6);
                _sendBuf[2] = '\u0009';   //Length
                break;
            case '2':   //Zone 2
                xLen = 4;
                CopyArray(_sendBuf, 6, DataIn, 0, 4);
                _sendBuf[2] = '\u0007';   //Length
                break;
            default:
                break;
        }

        _sendBuf[6 + xLen] = '\u0003'; //ETX
        _sendBuf[7 + xLen] = CalXOR(_sendBuf, 8 + xLen); //BCC
        SendData(_sendBuf, 8 + xLen); //SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102SetMode(byte mode)
    {
        int res;
        byte[] _sendBuf = new byte[8];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0003';  //Length
        _sendBuf[3] = '\u0040';  // Category
        _sendBuf[4] = '\u0038';  //Command
        _sendBuf[5] = mode;
        _sendBuf[6] = '\u0003';  //ETX
        _sendBuf[7] = CalXOR(_sendBuf, 8);	//BCC

        SendData(_sendBuf, 8);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC102DisableEC2()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0040'; //Category
        _sendBuf[4] = '\u0039';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7); //BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002';	//STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0030';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604VerifyPWD(byte addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0031';  //Command
        _sendBuf[5] = addr;
        CopyArray(_sendBuf, 6, DataIn, 0, 2);
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 10);	//BCC
        SendData(_sendBuf, 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Read(int add, byte len, byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[11];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0032';  //Command
        _sendBuf[5] = (byte)(add / 256);
        _sendBuf[6] = (byte)(add % 256);
        _sendBuf[7] = len;
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 11);	//BCC

        SendData(_sendBuf, 11);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        if (len >= 0)
        {
            CopyArray(DataOut, 0, _recBuf, 6, (int)len);
        }
        else
        {
            CopyArray(DataOut, 0, _recBuf, 6, (int)(len + 256));
        }
        return res;
    }
    public static int M100_AT88SC1604Erasure(int addr,byte len)
    {
        int res;
        byte[] _sendBuf = new byte[11];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0033';  //Command
        _sendBuf[5] = (byte)(addr / 256);
        _sendBuf[6] = (byte)(addr % 256);
        _sendBuf[7] = len;
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 11);	//BCC

        SendData(_sendBuf, 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Write(int addr,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[400];
        byte[] _recBuf = new byte[400];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = (byte)(5 + len);  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0034';  //Command
        _sendBuf[5] = (byte)(addr / 256);
        _sendBuf[6] = (byte)(addr % 256);
        _sendBuf[7] = len;
        CopyArray(_sendBuf, 8, DataIn, 0, len);
        _sendBuf[len + 8] = '\u0003';  //ETX
        _sendBuf[len + 9] = CalXOR(_sendBuf, 400);	//BCC

        SendData(_sendBuf, len + 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604WritePWD(byte addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0035';  //Command
        _sendBuf[5] = addr;
        CopyArray(_sendBuf, 6, DataIn, 0, 2);
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 10);	//BCC

        SendData(_sendBuf, 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1604Personalization(byte code)
    {
        int res;
        byte[] _sendBuf = new byte[8];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0003';  //Length
        _sendBuf[3] = '\u0041';  // Category
        _sendBuf[4] = '\u0036';  //Command
        _sendBuf[5] = code;
        _sendBuf[6] = '\u0003';  //ETX
        _sendBuf[7] = CalXOR(_sendBuf, 8);	//BCC

        SendData(_sendBuf, 8);	//SendDataCommand
        res = CommandEX(_recBuf, _Len);
        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608Reset()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0030';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand


        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608VerifyPWD(byte addr,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[11];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0006';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0031';  //Command
        _sendBuf[5] = addr;
        CopyArray(_sendBuf, 6, DataIn, 0, 3);
        _sendBuf[9] = '\u0003';  //ETX
        _sendBuf[10] = CalXOR(_sendBuf, 11);	//BCC

        SendData(_sendBuf, 11);	//SendDataCommand


        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608Read(byte addr,byte addl,byte len,byte[] DataOut)
    {
        int res;
        byte[] _sendBuf = new byte[10];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0005';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0032';  //Command
        _sendBuf[5] = addr;
        _sendBuf[6] = addl;
        _sendBuf[7] = len;
        _sendBuf[8] = '\u0003';  //ETX
        _sendBuf[9] = CalXOR(_sendBuf, 10);	//BCC

        SendData(_sendBuf, 10);	//SendDataCommand
        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        CopyArray(DataOut, 0, _recBuf, 6, len);
        return res;
    }
    public static int M100_AT88SC1608Write(byte addr,byte addl,byte len,byte[] DataIn)
    {
        int res;
        byte[] _sendBuf = new byte[200];
        byte[] _recBuf = new byte[300];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = (byte)(5 + len);  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0033';  //Command
        _sendBuf[5] = addr;
        _sendBuf[6] = addl;
        _sendBuf[7] = len;
        CopyArray(_sendBuf, 8, DataIn, 0, len);
        _sendBuf[len + 8] = '\u0003';  //ETX
        _sendBuf[len + 9] = CalXOR(_sendBuf, len + 10);	//BCC

        SendData(_sendBuf, len + 10);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
    public static int M100_AT88SC1608ReadFUSE(byte [] fuse0, byte [] fuse1, byte [] fuse2)
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0034';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);


        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                return _recBuf[6];
            }
        }

        fuse0[0] = _recBuf[6];
        fuse1[0] = _recBuf[7];
        fuse2[0] = _recBuf[8];

        return res;
    }
    public static int M100_AT88SC1608WriteFUSE()
    {
        int res;
        byte[] _sendBuf = new byte[7];
        byte[] _recBuf = new byte[100];
        int[] _Len = new int[2];

        _sendBuf[0] = '\u0002'; //STX
        _sendBuf[1] = '\u0000';  //Adr
        _sendBuf[2] = '\u0002';  //Length
        _sendBuf[3] = '\u0042';  // Category
        _sendBuf[4] = '\u0035';  //Command
        _sendBuf[5] = '\u0003';  //ETX
        _sendBuf[6] = CalXOR(_sendBuf, 7);	//BCC

        SendData(_sendBuf, 7);	//SendDataCommand

        res = CommandEX(_recBuf, _Len);

        if (res != OK)
        {
            return res;
        }
        if (_recBuf[4] != _sendBuf[3])
        {
            return ERR;
        }
        else
        {
            if (_recBuf[3] == 'P')
            {
                res = OK;
            }
            else
            {
                res = _recBuf[6];
            }
        }
        return res;
    }
}
