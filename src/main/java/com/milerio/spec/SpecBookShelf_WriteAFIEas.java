package com.milerio.spec;

public class SpecBookShelf_WriteAFIEas extends Spec {

    public SpecBookShelf_WriteAFIEas() {
        // The UID buffer is fixed at 8 bytes; flag starts at zero.
        uid = new byte[8];
        flag = 0x00;
    }

    public byte[] uid; //Tag UID, 8 bytes
    public byte flag; //Write flag

}
