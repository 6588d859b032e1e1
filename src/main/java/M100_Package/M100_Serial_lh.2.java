package M100_Package;

/**
 * Driver for one serial card device. Each public method builds one frame, sends it, waits for one
 * reply and returns one of three things: OK, a local negative code, or the device's own error
 * byte. Every method is synchronized, so on one instance a request and its reply finish before
 * another method can send.
 */
public class M100_Serial_lh
{
  /**
   * Success result, and the value that the results of CommandEX and CommandReceiveJUD are tested
   * against.
   */
  static int OK = 0;

  /**
   * Returned when the reply does not echo the command byte sent, and by both magnetic card reads
   * for any receive failure. A device error byte of 0xFF also comes back as -1, because the byte
   * is sign-extended.
   */
  static int ERR = -1;

  /**
   * Returned only by M100_EnterCard, for any nonzero result of CommandReceiveJUD.
   */
  static int JINKA_TIMEOUT = -3;

  /**
   * Returned only by M100_ReadMagcardDecode, when ETX is not at the expected place in the reply.
   */
  static int ERRMSG = 8;

  /**
   * Has no header of its own. It sends CMD '1' with SUBCMD '0' and, on success, puts only the
   * first data byte of the reply into cardPosition[0].
   */
  public synchronized int M100_CheckCardPosition(byte[] cardPosition)
  {
    byte cmd[] = new byte[7];
    // Frame layout used by every method: STX 0x02, a two-byte length, CMD, SUBCMD and any
    // parameters, ETX 0x03, then the XOR byte. The length counts CMD through the last parameter,
    // so here it is 2.
    cmd[0] = 0x02;
    cmd[1] = 0x00;
    cmd[2] = 0x02;
    cmd[3] = '1';
    cmd[4] = '0';
    cmd[5] = 0x03;
    // The XOR byte is filled after every other byte. CalXOR is given the whole array, and its own
    // slot is still zero at that point.
    cmd[6] = CalXOR(cmd, cmd.length);

    int ercode;
    byte[] SendMessage = cmd;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    // CommandEX fills ReceiveMessage and sets messagelen[0] to the reply length. Any nonzero
    // result is passed straight to the caller.
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }

    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      // Reply byte 4 must echo the CMD byte sent at index 3. A reply to some other command is
      // rejected here.
      return ERR;
    }
    // Byte 3 is 80 ('P') on success. Otherwise byte 6 holds the device error code. It is returned
    // as a signed byte, so values from 0x80 to 0xFF come back negative.
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // cardPosition needs at least one element.
    cardPosition[0] = ReceiveMessage[6];

    return OK;
  }

  /*******************************************************************************
  * 功能：检测传感器状态
  * 输入参数：返回的状态
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x31> <0x31> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_CheckSensorStates(byte[] Status)
  {
    int ercode;

    // 组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '1';
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    for (byte i = 0; i < 7; i++)
    {
      // Copies reply bytes 6 to 12 into Status[0] to Status[6]. Status needs at least 7 elements.
      Status[i] = ReceiveMessage[i + 6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：检测传感器电压
  * 输入参数：返回的传感器电压
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x31> <0x32> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_CheckSensorVoltage(byte[] SensorVoltage)
  {
    int ercode;

    // 组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '1';
    m100_command[4] = '2';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }

    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    for (byte i = 0; i < 12; i++)
    {
      // Copies reply bytes 6 to 17 into SensorVoltage[0] to SensorVoltage[11]. SensorVoltage needs
      // at least 12 elements.
      SensorVoltage[i] = ReceiveMessage[i + 6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：进卡
  * 输入参数：超时时间 Timeout，除卡位置，固定为0 
  * 输出参数：OK 表示不抛卡，则在581，Y01中的位置； 0xFF表示抛卡 
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x32> <0x30> <0x03> [XOR] 
  * 返回： OK=0，成功，有卡在581，Y01位置中  
  其他，失败或无卡
  *********************************************************************************/
  public synchronized int M100_EnterCard(byte pickpostion, int timeout)
  {
    int ercode;

    //组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '2';
    // pickpostion is sent unchanged as the SUBCMD byte, with no conversion to ASCII.
    m100_command[4] = pickpostion;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    // Unlike M100_EnterCardUntime, this waits through CommandReceiveJUD with the caller's timeout.
    ercode = CommandReceiveJUD(ReceiveMessage, messagelen, timeout);
    if (ercode != OK)
    {
      // Every failure from CommandReceiveJUD, not only a timeout, is reported as JINKA_TIMEOUT.
      // The code it returned is dropped.
      return JINKA_TIMEOUT;
    }

    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 最终判断
    if (ReceiveMessage[4] != m100_command[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：进卡
  * 输入参数：除卡位置，  
  * 输出参数：OK 表示不抛卡，则在581，Y01中的位置； 0xFF表示抛卡 
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x32> <0x30> <0x03> [XOR]   
  * 返回： OK=0，成功，有卡在581，Y01位置中  
  其他，失败或无卡
  *********************************************************************************/
  public synchronized int M100_EnterCardUntime(byte cardPosition)
  {
    int ercode;

    //组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '2';
    // cardPosition is sent unchanged as the SUBCMD byte.
    m100_command[4] = cardPosition;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    // No caller timeout is used here. How long to wait is left to CommandEX.
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }

    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：出卡
  * 输入参数：除卡位置,      
  * 输出参数：无     
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x33> [位置] <0x03> [XOR]   
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_MoveCard(byte cardPosition)
  {
    int ercode;

    //组帧
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '3';
    // cardPosition is sent unchanged as the SUBCMD byte.
    m100_command[4] = cardPosition;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：自检IC卡
  * 输入参数：返回自检后的卡号，
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x34> <0x30> <0x03> [XOR]   
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_AutoTestICCard(byte[] ICCardID)
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // 52 is '4' (0x34), as in the header example.
    m100_command[3] = 52;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // ICCardID needs at least one element. Only the first data byte is returned.
    ICCardID[0] = ReceiveMessage[6];

    return OK;
  }

  /*******************************************************************************
  * 功能：自检非接触卡
  * 输入参数：返回自检后的卡号，
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x34> <0x31> <0x03> [XOR]   
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_AutoTestRFIDCard(byte[] RFIDCardID)
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // 52 is '4' (0x34), as in the header example.
    m100_command[3] = 52;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // RFIDCardID needs at least one element. Only the first data byte is returned.
    RFIDCardID[0] = ReceiveMessage[6];

    return OK;
  }

  /*******************************************************************************
  * 功能：驱动CPU卡上电
  * 输入参数：无
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1]
  * <0x02> <0x00> <0x02> <0x45> <0x30> <0x03> [XOR]
  * 返回： OK=0，成功
  其他，失败
  *********************************************************************************/
  public synchronized int M100_PowerOn()
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // 69 is 'E' (0x45). Subcommand '0' powers on and '1' powers off.
    m100_command[3] = 69;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：驱动CPU卡下电
  * 输入参数：无
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x45> <0x31> <0x03> [XOR] 
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_PowerOff()
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // 69 is 'E' (0x45). It is the same command as M100_PowerOn, and only the subcommand differs.
    m100_command[3] = 69;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：LED指示灯1控制
  * 输入参数：具体控制内容 0 灭 1 亮 2 闪烁
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x35> [控制内容] <0x03> [XOR] 
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_Led1Control(byte LedStatus)
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '5';
    // LedStatus goes into the frame as given. The 0, 1 and 2 of the header are not turned into
    // '0', '1' and '2'.
    m100_command[4] = LedStatus;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：LED指示灯2控制
  * 输入参数：具体控制内容 0 灭 1 亮 2 闪烁
  * 输出参数：无
  * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x36> [控制内容] <0x03> [XOR] 
  * 返回： OK=0，成功 其他，失败 
  *********************************************************************************/
  public synchronized int M100_Led2Control(byte LedStatus)
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '6';
    // LedStatus goes into the frame as given, with no conversion to ASCII.
    m100_command[4] = LedStatus;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：读取解码数据
  * 输入参数：具体控制内容 0 返回数据只含磁道信息 其它断电
  * 输出参数：Maglength[0]返回数据的长lenth，DecodedData存数据
  //*Track1ErrInfo             磁道1错误信息
  //*Track2ErrInfo     磁道2错误信息;
  //*Track3ErrInfo     磁道3错误信息; 
  //***0x30 卡中未检测到磁道数据或磁道无数据标志。
  //***0x31 该磁道数据正常。
  //***0x32 该磁道数据被加密。
  //***0x33 该磁道有数据，但格式错误。
  //***0x34 该磁道有数据，但LRC 校验错误。
  //***0x35 该磁道有数据，但数据解码错。
  * 消息帧举例： 
  * 发送：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x37> [控制内容] <0x03> [XOR] 

  * 返回：
  * <0x02> <STX>
  * <LEN1> <LENGTH1>
  * <LEN2>
  * <CMD> <0x37>
  * <SUBCMD1> <0x50 0x50>/FAIL
  * <Decoded Data>
  * *<数据块相加校验><*XOR>
  * <TAIL> <0x03> 
 
  * 返回： OK=0，成功
  其他，失败
  *********************************************************************************/
  public synchronized int M100_ReadMagcardDecode(byte ByteFuncMode, int Maglength[],
      byte DecodedData[])
  {
    int gg;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '7';
    // ByteFuncMode is sent unchanged as the SUBCMD byte.
    m100_command[4] = ByteFuncMode;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[500];
    int[] messagelen = new int[2];

    // Track data can make this reply long, so a 500-byte buffer is used; the reply must fit in it.
    // Any CommandEX failure becomes ERR, and its own code is not returned.
    gg = CommandEX(ReceiveMessage, messagelen);
    if (gg != OK)
    {
      return ERR;
    }

    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // The reply ends with ETX and then the XOR byte, so ETX sits at messagelen[0] - 2. For
    // example, a 50-byte reply has ETX at index 48 and XOR at 49.
    if (ReceiveMessage[messagelen[0] - 2] != 0x03)
    {
      return ERRMSG;
    }
    // Data length is the reply length minus the 6 bytes before the data and the 2 trailing bytes.
    // A 50-byte reply gives 42 data bytes, at indexes 6 to 47.
    Maglength[0] = messagelen[0] - 8;

    // DecodedData must hold at least messagelen[0] - 8 bytes.
    CopyArray(DecodedData, 0, ReceiveMessage, 6, messagelen[0] - 8);
    return OK;
  }

  /*******************************************************************************
  * 功能：读取未解码数据
  * 输入参数：具体控制内容 0 返回数据 1 返回头磁道未解码数据 2 返回中磁道未解码数据
  * 3 返回尾磁道未解码数据 其它载断电
  * 输出参数：Maglength[0]返回数据的长lenth，DecodedData存数据
       1、数据块一：
       数据类型标识   长度  说明
        0x88          1   数据块标识
       磁道数据：   磁道1未解码数据
        <Track1Data1> <Track1Data2> ............ <Track1DataN>  if(imgtrackdatalength1>0)
       磁道数据：   磁道2未解码数据
        <Track2Data1> <Track2Data2> ............ <Track2DataN>       if(imgtrackdatalength2>0)
       磁道数据：   磁道3未解码数据
        <Track3Data1> <Track3Data2> ............ <Track3DataN>         if(imgtrackdatalength3>0)
              
       2、 数据块五
       Length1 
       0xee 数据块类型标识 1 
      <Length1><Length2><Length3><Length4><Length5><Length6> 每个磁道数据长度 1*6  
       <tuoMode><tuoKaKouTime><tuoOutTime><xTimes><yTimes><xTimes><yTimes> 轮廓扫描数据信息 1*7  
       <TempVariance1 高位><TempVariance1低位><TempVariance2高位><TempVariance2低位><TempVariance3高位><TempVariance3低位>
       <TempVariance4 高位><TempVariance4 低位><TempVariance5高位><TempVariance5低位><TempVariance6高位><TempVariance6低位> 每个磁道轮廓方差数据  2*6  
       尾部校验 1 
  * 消息帧举例：
  * 发送：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x38> [控制内容] <0x03> [XOR] 
  
  * 返回：
  * <0x02> <STX>
  * <LEN1> <LENGTH1>
  * <LEN2>
  * <CMD> <0x38>
  * <SUBCMD1> <0x50 0x50>/FAIL
  * <UNDecoded Data>
  * *<数据块相加校验><*XOR>
  * <TAIL> <0x03> 
  
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_ReadMagcardUNDecode(byte UNDecodeMode, int Maglength[],
      byte UNDecodedData[])
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = '8';
    m100_command[4] = UNDecodeMode;
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[500];
    int[] messagelen = new int[2];
    // Uses the 500-byte buffer for track data. Any CommandEX failure becomes ERR.
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ERR;
    }

    //数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // Same length rule as the decoded read: a 50-byte reply gives 42 bytes from index 6. No ETX
    // position check is made before this.
    Maglength[0] = messagelen[0] - 8;

    // UNDecodedData must hold at least messagelen[0] - 8 bytes.
    CopyArray(UNDecodedData, 0, ReceiveMessage, 6, messagelen[0] - 8);
    return OK;
  }

  /*******************************************************************************
  * 功能：清除ACSMRT500内部存储的读磁卡数据
  * 输入参数：无
  
  * 输出参数：无
  
  * 消息帧举例：
  * 发送：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x37> <0x39> <0x03> [XOR] 
  * 返回：
  * <0x02> <STX>
  * <LEN1>
  * <LEN2>
  * <CMD> <0x37>
  * <SUBCMD1> <Success>
  * *<数据块相加校验><*XOR>
  * <TAIL> <0x03> 
  
  * 返回： OK=0，成功 其他，失败
  *********************************************************************************/
  public synchronized int M100_ClearMagCardData()
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // Shares CMD '7' with M100_ReadMagcardDecode. Only the SUBCMD '9' picks clearing, so a mode
    // byte of '9' sent to the read method gives the same frame as this one.
    m100_command[3] = '7';
    m100_command[4] = '9';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);

    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  //////////////////////////////////////////////////////////////
  // IC卡操作指令
  //////////////////////////////////////////////////////////////

  /*******************************************************************************
  * 功能：检测是否有新的卡
  * 输入参数：无
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3B> <0x30> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50DetectCard()
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // 59 is ';' (0x3B), the CMD byte shared by every M100_S50 method.
    m100_command[3] = 59;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：得到卡序列号
  * 输入参数：存放卡序列号的地址
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3B> <0x31> <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50GetCardID(byte[] m_serial)
  {
    // On success, 4 bytes starting at reply index 6 are copied into m_serial, which needs at least
    // 4 elements.
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 59;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_serial, 0, ReceiveMessage, 6, 4);

    return OK;
  }

  /*******************************************************************************
  * 功能：加载密码
  * 输入参数：keyA/B(1)，SectorNo，PassWordBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x0A> <0x3B> <0x32> [KeyA/B] [SEC.No.] [Password1] [Password2] [Password3] [Password4] [Password5] [Password6]
  <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50LoadSecKey(byte KeyAorB, byte KeyIndex, byte[] m_KeyValue)
  {
    int ercode;

    byte m100_command[] = new byte[16];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 0x0A = 10 counts CMD, SUBCMD, key type, sector and the 6 key bytes.
    m100_command[2] = 0x0A;
    m100_command[3] = 59;
    m100_command[4] = '2';
    m100_command[5] = KeyAorB;
    m100_command[6] = KeyIndex;
    // m_KeyValue must supply 6 bytes. They fill frame indexes 7 to 12, with ETX following at 13.
    CopyArray(m100_command, 7, m_KeyValue, 0, 6);
    m100_command[13] = 0x03;
    m100_command[14] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：读变块
  * 输入参数：BlockNumber , BlockBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x03> <0x3B> <0x33> [BlockNumber] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50ReadBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // On success, 16 bytes starting at reply index 6 are copied into m_BlockBuffer, which needs at
    // least 16 elements.
    int ercode;

    byte m100_command[] = new byte[9];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 3 counts CMD, SUBCMD and the block number.
    m100_command[2] = 0x03;
    m100_command[3] = 59;
    m100_command[4] = '3';
    m100_command[5] = BlockNumber;
    m100_command[6] = 0x03;
    m100_command[7] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_BlockBuffer, 0, ReceiveMessage, 6, 16);

    return OK;
  }

  /*******************************************************************************
  * 功能：写变块
  * 输入参数：BlockNumber，
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x13> <0x3B> <0x34> [BlockNumber] [BlockDAT] [BlockDAT] ..... [BlockDAT] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50WriteBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    int ercode;
    byte m100_command[] = new byte[25];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 0x13 = 19 counts CMD, SUBCMD, the block number and 16 data bytes.
    m100_command[2] = 0x13;
    m100_command[3] = 59;
    m100_command[4] = '4';
    m100_command[5] = BlockNumber;
    // m_BlockBuffer must supply 16 bytes. They are placed at indexes 6 to 21, with ETX at 22.
    CopyArray(m100_command, 6, m_BlockBuffer, 0, 16);
    m100_command[22] = 0x03;
    m100_command[23] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：初始化变块
  * 输入参数：BlockNumber，
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x13> <0x3B> <0x35> [BlockNumber] [BlockDAT] [BlockDAT] ..... [BlockDAT] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50InitValue(byte BlockNumber, byte[] m_BlockBuffer)
  {
    int ercode;
    byte m100_command[] = new byte[25];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 0x13 = 19 counts CMD, SUBCMD, the block number and 16 data bytes.
    m100_command[2] = 0x13;
    m100_command[3] = 59;
    m100_command[4] = '5';
    m100_command[5] = BlockNumber;
    // m_BlockBuffer must supply 16 bytes for indexes 6 to 21.
    CopyArray(m100_command, 6, m_BlockBuffer, 0, 16);
    m100_command[22] = 0x03;
    m100_command[23] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：增加变块中的内容
  * 输入参数：BlockNumber，ValueBuffer
  * 输出参数： * * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x07> <0x3B> <0x36> [BlockNumber] [Value1] [Value2] [Value3] [Value4] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50Increment(byte BlockNumber, byte[] ValueBuffer)
  {
    int ercode;
    byte m100_command[] = new byte[13];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 7 counts CMD, SUBCMD, the block number and 4 value bytes.
    m100_command[2] = 0x07;
    m100_command[3] = 59;
    m100_command[4] = '6';
    m100_command[5] = BlockNumber;
    // ValueBuffer must supply 4 bytes. They fill indexes 6 to 9, with ETX at 10.
    CopyArray(m100_command, 6, ValueBuffer, 0, 4);
    m100_command[10] = 0x03;
    m100_command[11] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：减少变块中的内容
  * 输入参数：BlockNumber，ValueBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x07> <0x3B> <0x37> [BlockNumber] [Value1] [Value2] [Value3] [Value4] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50Decrement(byte BlockNumber, byte[] ValueBuffer)
  {
    int ercode;
    byte m100_command[] = new byte[13];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 7 counts CMD, SUBCMD, the block number and 4 value bytes.
    m100_command[2] = 0x07;
    m100_command[3] = 59;
    m100_command[4] = '7';
    m100_command[5] = BlockNumber;
    // ValueBuffer must supply 4 bytes for indexes 6 to 9.
    CopyArray(m100_command, 6, ValueBuffer, 0, 4);
    m100_command[10] = 0x03;
    m100_command[11] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：中断变块
  * 输入参数：无
  * 输出参数： * * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3B> <0x38> <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S50Halt()
  {
    int ercode;
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 59;
    m100_command[4] = '8';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：检测是否有新的卡
  * 输入参数：无
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3C> <0x30> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70DetectCard()
  {
    int ercode;

    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    // 60 is '<' (0x3C), the CMD byte shared by every M100_S70 method.
    m100_command[3] = 60;
    m100_command[4] = '0';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：得到卡序列号
  * 输入参数：存放卡序列号的地址
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x02> <0x3C> <0x31> <0x03> [XOR] 
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70GetCardID(byte[] m_serial)
  {
    // On success, 4 bytes starting at reply index 6 are copied into m_serial, which needs at least
    // 4 elements.
    byte m100_command[] = new byte[7];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    m100_command[2] = 0x02;
    m100_command[3] = 60;
    m100_command[4] = '1';
    m100_command[5] = 0x03;
    m100_command[6] = CalXOR(m100_command, m100_command.length);
    byte[] SendMessage = m100_command;
    int ercode;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_serial, 0, ReceiveMessage, 6, 4);

    return OK;
  }

  /*******************************************************************************
  * 功能：加载密码
  * 输入参数：keyA/B(1)，SectorNo，PassWordBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x0A> <0x3C> <0x32> [KeyA/B] [SEC.No.] [Password1] [Password2] [Password3] [Password4] [Password5] [Password6]
  <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70LoadSecKey(byte KeyAorB, byte SectorNo,
      byte[] m_KeyValue)
  {
    int ercode;

    byte m100_command[] = new byte[16];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 0x0A = 10 counts CMD, SUBCMD, key type, sector and the 6 key bytes.
    m100_command[2] = 0x0A;
    m100_command[3] = 60;
    m100_command[4] = '2';
    m100_command[5] = KeyAorB;
    m100_command[6] = SectorNo;
    // m_KeyValue must supply 6 bytes for indexes 7 to 12.
    CopyArray(m100_command, 7, m_KeyValue, 0, 6);
    m100_command[13] = 0x03;
    m100_command[14] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }

  /*******************************************************************************
  * 功能：读变块
  * 输入参数：BlockNumber , BlockBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x03> <0x3C> <0x33> [BlockNumber] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70ReadBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    // On success, 16 bytes starting at reply index 6 are copied into m_BlockBuffer, which needs at
    // least 16 elements.
    int ercode;

    byte m100_command[] = new byte[8];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 3 counts CMD, SUBCMD and the block number.
    m100_command[2] = 0x03;
    m100_command[3] = 60;
    m100_command[4] = '3';
    m100_command[5] = BlockNumber;
    m100_command[6] = 0x03;
    m100_command[7] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    // 数据拷贝
    CopyArray(m_BlockBuffer, 0, ReceiveMessage, 6, 16);

    return OK;
  }

  /*******************************************************************************
  * 功能：写变块
  * 输入参数：BlockNumber，BlockBuffer
  * 输出参数： * 消息帧举例：
  * [STX] [LEN1] [LEN2] [CMD] [SUBCMD1] 
  * <0x02> <0x00> <0x13> <0x3C> <0x34> [BlockNumber] [BlockDAT] [BlockDAT] ..... [BlockDAT] <0x03> [XOR]  
  * 返回： OK=0，成功  
  其他，失败
  *********************************************************************************/
  public synchronized int M100_S70WriteBlock(byte BlockNumber, byte[] m_BlockBuffer)
  {
    int ercode;

    byte m100_command[] = new byte[24];
    m100_command[0] = 0x02;
    m100_command[1] = 0x00;
    // Length 0x13 = 19 counts CMD, SUBCMD, the block number and 16 data bytes.
    m100_command[2] = 0x13;
    m100_command[3] = 60;
    m100_command[4] = '4';
    m100_command[5] = BlockNumber;
    // m_BlockBuffer must supply 16 bytes for indexes 6 to 21.
    CopyArray(m100_command, 6, m_BlockBuffer, 0, 16);
    m100_command[22] = 0x03;
    m100_command[23] = CalXOR(m100_command, m100_command.length);

    byte[] SendMessage = m100_command;

    // 发送
    SendData(SendMessage, SendMessage.length);

    // 响应
    byte[] ReceiveMessage = new byte[100];
    int[] messagelen = new int[2];
    ercode = CommandEX(ReceiveMessage, messagelen);
    if (ercode != OK)
    {
      return ercode;
    }
    // 数据判断
    if (ReceiveMessage[4] != SendMessage[3])
    {
      return ERR;
    }
    if (ReceiveMessage[3] != 80)
    {
      return ReceiveMessage[6];
    }

    return OK;
  }
}
