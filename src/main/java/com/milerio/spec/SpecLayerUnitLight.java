package com.milerio.spec;

public class SpecLayerUnitLight extends Spec {

    public byte side; //Side

    public byte layer; //Layer

    public byte column; //Column

    public byte lightColor; //Light color

    public byte controlMode; //Control mode

    public int val; //Lamp value

    /**
     * Both flash fields are signed shorts, so values above 32767 read back negative.
     */
    public short flash_AT; //Flashing interval

    public short flash_DT; //Flashing time

    public SpecLayerUnitLight() {
        side = 0;
        layer = 0;
        column = 0;
        lightColor = 0x00;
        controlMode = 0;
        val = 0;
        flash_AT = 0x00;
        flash_DT = 0;
    }
}
