/*
 * Holds the header fields that DocProtocolTransfer.ParseFrame decodes from a 0xFA frame: start
 * byte, 16-bit length, address, command and status.
 */
package com.milerio.transport;

/**
* 数据包结构
* SOF  LenL  LenH  Addr CMD S1
                        1   1   1   1
*/

class Frame_Document
{
 private byte SOF=0;
 private short len=0; //数据长度 addr ~ crc
 private byte addr=0;
 private byte command=0;
 private byte status=0;

 public byte getSOF() {
     return SOF;
 }

 public void setSOF(byte sOF) {
     SOF = sOF;
 }

 /**
  * Non-negative stored lengths, up to 32767, come back unchanged.
  */
 public int getLen() {
     if(len<0)
         return (256+(int)len);
     else
         return len;
 }

 public void setLen(short len) {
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
