/*
 * Plain holder for a frame header with a start byte, a 16-bit length, PID, command and status; the
 * getters and setters only copy values.
 */
package com.milerio.transport;

/**
* 数据包结构
* SOF  LenL  LenH PID CMD S CRC
				1   2   1   1   1/n n
*/
public class Frame_LSC100
{
  private byte SOF=0;
  private char len=0;//数据长度 addr ~ data
  private byte pid=0;
  private byte command=0;
  private byte status=0;
  public byte getSOF() {
       return SOF;
   }

   public void setSOF(byte sOF) {
       SOF = sOF;
   }

   /**
    * len is a char, so it is never negative and comes back as 0 to 65535.
    */
   public int getLen() {
       if(len<0)
           return (256+(int)len);
       else
           return len;
   }

   public void setLen(char len) {
       this.len = len;
   }

   public byte getPID() {
       return pid;
   }

   public void setPID(byte pid) {
       this.pid = pid;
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
