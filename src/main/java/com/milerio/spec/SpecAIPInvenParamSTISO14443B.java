package com.milerio.spec;

public class SpecAIPInvenParamSTISO14443B extends SpecAirProtocInvenParam {

    /**
     * Create a ST ISO14443B inventory param specification class object.
     */
    public static SpecAIPInvenParamSTISO14443B create() {
        return new SpecAIPInvenParamSTISO14443B();
    }


    /**
     * Constructor
     */
    public SpecAIPInvenParamSTISO14443B() {
        super();
        // Type 6 is the key GetAirProtocolInvnParam matches for this protocol.
        m_aipType = 6L;
    }
}
