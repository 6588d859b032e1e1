package com.milerio.transport;

/**
 * The head of a received frame: start byte, length, address and command.
 */
public class Frame_hdr {
    private byte m_sof;
    private int m_len;
    private byte m_addr;
    private char m_command;

    public void setSOF(byte sof) {
        m_sof = sof;
    }

    public byte getSOF() {
        return m_sof;
    }

    /** The length byte, unsigned. */
    public void setLen(byte len) {
        m_len = len & 0xFF;
    }

    public int getLen() {
        return m_len;
    }

    public void setAddr(byte addr) {
        m_addr = addr;
    }

    public byte getAddr() {
        return m_addr;
    }

    public void setCommand(char command) {
        m_command = command;
    }

    public char getCommand() {
        return m_command;
    }
}
