/*
 * Adapts DriverM201 to a reader with 30 antenna ports and two outputs. Before inventory it turns
 * the requested antenna IDs into a 32-bit mask. When the mask differs from the cached one, it
 * rewrites configuration block 1 by read-modify-write, then passes on to the superclass inventory.
 * Output control maps linked output records onto two GPIO bits and sends command 0x0301 through
 * the inherited buffers and transceive.
 */
package com.milerio.reader;

import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;

/**
 * RD5100中阅读器的主类
 */
public class DriverRD5100 extends DriverM201 {

    /**
     * Cached antenna mask last written to the reader; it starts at 0, so the first inventory with
     * any valid antenna writes the configuration.
     */
    private int m_AntennaSelected = 0;
    // 默认天线数组
    private byte[] defAntennaIDs = null;
    private char ANV2CMD_CTRL_OUTPUT;

    /**
     * Constructor, init parameters
     */
    public DriverRD5100() {
        super();
        ANV2CMD_CTRL_OUTPUT = (char) 0x0301;
        defaultInventoryTimeout = 30000;
        // Fills the default list with IDs 1..30, used when inventory is called with null antennas.
        defAntennaIDs = new byte[DriverRD5100.this.GetAntennaInterfaceCount()];
        for (int i = 0; i < defAntennaIDs.length; i++)
            defAntennaIDs[i] = (byte) (i + 1);
    }

    /**
     * 天线接口数量为30个
     *
     * @return 接口天线数量
     ******************************************************************************************
     */
    @Override
    public int GetAntennaInterfaceCount() {
        return 30;
    }

    /**
     * 输出接口数量为2
     *
     * @return 输出接口数量
     ******************************************************************************************
     */
    @Override
    public int GetOutputCount() {
        return 2;
    }

    /**
     * *****************************************************************************************
     * 盘读标签, 该函数封装了库中约定的盘读标准协议，具体底层硬件产品的协议不同，需要在层层调用中使用不同的协议对接
     *
     * @param m_flags                功能字节
     * @param m_antennas             需要盘点的基站的天线
     * @param nTime                  盘存时间 (>0为设定时间, <=0时使用默认超时)
     * @param param                  盘点参数
     *
     * @return int 0-正常完成，其它-错误代码
     ******************************************************************************************
     */
    @Override
    public int PICC_Inventory(byte m_flags, byte[] m_antennas, int nTime, SpecInvenParamSet param) {
        // A non-positive nTime uses the 30000 default.
        int _timeout = defaultInventoryTimeout;
        if (nTime > 0)
            _timeout = nTime;
        if (m_antennas == null)
            m_antennas = defAntennaIDs;

        if (m_antennas != null && m_antennas.length > 0) {
            int antennaSet = 0;
            for (int j = 0, cnt = m_antennas.length; j < cnt; j++) {
                // IDs outside 1..30 are skipped; if none are valid the mask is 0.
                if (m_antennas[j] < 0x01 || m_antennas[j] > GetAntennaInterfaceCount())
                    continue;
                antennaSet |= (1 << (m_antennas[j] - 1));
            }
            boolean b = (m_AntennaSelected == antennaSet);
            if (!b) {
                // Read-modify-write keeps bytes 0, 3, 6 and 7 of the block. Mask bytes go low to
                // high into bytes 1, 2, 4 and 5; antennas {1,2,17} give 0x00010003, stored as
                // 0x03, 0x00, 0x01, 0x00.
                byte[] m_configBuf = new byte[8];
                int m_Res = ReadCfgBlock(1, m_configBuf);
                if (m_Res != 0)
                    return m_Res;
                m_configBuf[1] = (byte) (antennaSet & 0xFF);
                m_configBuf[2] = (byte) ((antennaSet >> 8) & 0xFF);
                m_configBuf[4] = (byte) ((antennaSet >> 16) & 0xFF);
                m_configBuf[5] = (byte) ((antennaSet >> 24) & 0xFF);
                m_Res = WriteCfgBlock(1, m_configBuf);
                if (m_Res != 0)
                    return m_Res;
            }
            // The cache changes only once the write has succeeded or was not needed.
            m_AntennaSelected = antennaSet;
        }
        return super.PICC_Inventory(m_flags, m_antennas, _timeout, param);
    }

    /**
     *******************************************************************************************
     * 设置当前阅读器的活动天线
     *
     * @return 0-正确返回
     *         <p>
     *         其他-错误代码
     *         </p> *
     ******************************************************************************************
     */
    @Override
    public int SetAcessAntenna(int antennaAddr) {
        // Returns -3 for an address outside 1..30.
        if (antennaAddr < 0x01 || antennaAddr > GetAntennaInterfaceCount())
            return -0x03;
        byte[] antennaSet = new byte[8];
        // Selects exactly one antenna; address 9 gives 0x100, so byte 1 is 0x00 and byte 2 is
        // 0x01.
        int antennaSelected = 1 << (antennaAddr - 1);
        int error = ReadCfgBlock(1, antennaSet);
        if (error != 0)
            return error;
        antennaSet[1] = (byte) (antennaSelected & 0xFF);
        antennaSet[2] = (byte) ((antennaSelected >> 8) & 0xFF);
        antennaSet[4] = (byte) ((antennaSelected >> 16) & 0xFF);
        antennaSet[5] = (byte) ((antennaSelected >> 24) & 0xFF);
        error = WriteCfgBlock(1, antennaSet);
        if (error != 0)
            return error;
        m_AntennaSelected = antennaSelected;
        return 0;
    }

    /**
     * *****************************************************************************************
     * RF高频设备的打开/关闭
     *
     * @return int 0-正常完成，其它-错误代码
     ******************************************************************************************
     */
    @Override
    public int OpenRFTransmitter(byte flags) {
        m_syncLock.lock();
        int error = 0;
        pbSnd.flush();
        pbRecv.flush();
        // Frame is the character 'i' followed by the flags byte; the reply is awaited for 500 ms.
        pbSnd.WriteData('i');
        pbSnd.WriteData(flags);

        error = transceive('i', pbSnd, pbRecv, 500, false);
        if (error != 0) {
            m_syncLock.unlock();
            return error;
        }

        m_syncLock.unlock();
        return error;
    }

    /**
     * *****************************************************************************************
     * 设置输出状态
     *
     * @return int 0-正常完成，其它-错误代码
     ******************************************************************************************
     */
    @Override
    public int SetOutput(SpecOutputSet outputStatus) {
        m_syncLock.lock();
        // The frame is flushed here because SetSta_GPIOOut appends to pbSnd without flushing and
        // expects the caller to hold the lock.
        pbSnd.flush();
        pbRecv.flush();

        int iRet = 0;
        if (outputStatus == null) {
            m_syncLock.unlock();
            return -3;
        }
        byte stuOutGpio = 0x00;
        byte stuOutGpioMod = 0x00;
        boolean pulse = false;
        SpecOutputRecord nOut = outputStatus.m_outputSet;
        // Walks the linked records: output 1 uses bit 0x80 and output 2 uses bit 0x01, with mode
        // 0x01 also setting the matching level bit. Example: output 1 in mode 1 plus output 2 in
        // mode 3 give selection 0x81, level 0x80 and pulse 0x01.
        while (nOut != null) {
            if (nOut.outputID == 0x01) {
                stuOutGpio |= 0x80;
                if (nOut.outputMode == 0x01)
                    stuOutGpioMod |= 0x80;
            } else if (nOut.outputID == 0x02) {
                stuOutGpio |= 0x01;
                if (nOut.outputMode == 0x01)
                    stuOutGpioMod |= 0x01;
            }

            // Mode 0x03 on any record turns on pulse mode for the whole command.
            if (nOut.outputMode == 0x03)
                pulse = true;

            nOut = (SpecOutputRecord) nOut.m_next;
        }

        byte stuPulse = pulse ? (byte) 0x01 : 0x00;

        iRet = SetSta_GPIOOut(stuOutGpio, stuPulse, stuOutGpioMod);
        m_syncLock.unlock();
        return iRet;

    }

    /**
     *******************************************************************************************
     * GPIO输出控制
     *
     * @param gpioSta     输出选择-字节
     * @param gpio_result 脉冲模式-字节
     * @param bLogicLev   输出电平-字节
     *
     * @return int 0-正常完成，其它-错误代码
     *******************************************************************************************
     */
    int SetSta_GPIOOut(byte gpioSta, byte gpio_result, byte bLogicLev) {
        int iRet;
        // Frame order is command, pulse byte, output selection, level.
        pbSnd.WriteData(ANV2CMD_CTRL_OUTPUT);
        pbSnd.WriteData(gpio_result);
        pbSnd.WriteData(gpioSta);
        pbSnd.WriteData(bLogicLev);
        iRet = transceive(ANV2CMD_CTRL_OUTPUT, pbSnd, pbRecv, 2000, false);
        return iRet;
    }

    /**
     * *****************************************************************************************
     * 获取输出名
     *
     * @return int 0-正常完成，其它-错误代码
     ******************************************************************************************
     */
    @Override
    public int GetOutputName(byte outputID, StringBuffer outputName) {
        m_syncLock.lock();
        // Unknown IDs append nothing and still return 0.
        switch (outputID) {
            case 1:
                outputName.append("Buzzer On-Board");
                break;
            case 2:
                outputName.append("Relay 1");
                break;
            default:
                break;
        }
        m_syncLock.unlock();
        return 0;

    }

    /**
     * 阅读器类型代码
     *
     * @return String 阅读器型号
     ******************************************************************************************
     */
    @Override
    public String GetDeviceName() {
        return "RD5100";
    }
}
