package com.milerio.spec;

public class SpecBookShelf_EventNotify extends Spec {
    public SpecBookShelf_EventNotify() {
        // All four bytes start at zero and are filled in by the caller.
        ID = 0x00;
        RDR_EXCEP = 0x00;
        LAYER = 0x00;
        SRC_CTRL_ID = 0x00;
    }
    public byte ID; //Server ID
    public byte RDR_EXCEP; //Reader exception
    public byte LAYER; //Exception layer of reader

    public byte SRC_CTRL_ID; //Shelf controller ID

}
