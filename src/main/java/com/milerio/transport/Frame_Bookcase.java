/*
 * Holds the decoded header fields of a frame (start byte, one-byte length, address, command and
 * status) as a plain data object; getLen reads the stored length byte as unsigned.
 */
package com.milerio.transport;

/**
 * 数据包结构 SOF Length Addr Cmd CRC
 */
class Frame_Bookcase {
    private byte SOF = 0;
    private byte len = 0; //数据长度 addr ~ data
    private byte addr = 0;
    private byte command = 0;
    private byte status = 0;
    
    public byte getSOF() {
        return SOF;
    }

    public void setSOF(byte sOF) {
        SOF = sOF;
    }
    
    /**
     * The byte is read as unsigned, so -6 (0xFA) returns 250 and the result is always 0..255.
     */
    public int getLen() {
        if(len<0)
            return (256+(int)len);
        else
            return len;
    }

    public void setLen(byte len) {
        this.len = len;
    }

    public byte getAddr() {
        return addr;
    }

    public void setAddr(byte addr) {
        this.addr = addr;
    }

    public byte getCommand() {
        return command;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}
