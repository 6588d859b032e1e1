package com.milerio.spec;

public class SpecBookShelfParam extends Spec {

    public byte m_opt = 0; //Register Operation

    public short m_startPos = 0; //Offset address of register

    public byte m_bytNum = 0; //The number of bytes required for an operation

    public int m_IP = 0; //IP Address

    public short m_RFU = 0; //RFU

    /**
     * Signed short: ports above 32767 read back negative, for example 50000 as -15536.
     */
    public short m_Port = 0; //Port Number
}
