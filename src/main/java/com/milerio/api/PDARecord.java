package com.milerio.api;

/**
 * One read of a handheld: flag tells which parts it holds (0x04 EPC, 0x08 TID, 0x10 user data,
 * and the HF UID, barcode and QR code).
 */
public class PDARecord {
    public byte flag = 0;
    public byte[] epc = null;
    public byte[] tid = null;
    public byte[] user = null;
    public byte[] uid = null;
    public byte[] barcode = null;
    public byte[] qrcode = null;
}
