package com.milerio.spec;

/**
 * The class to encapsulate inventory parameter of for iso15693 tag and reader.
 */
public class SpecAIPInvenParamISO15693 extends SpecAirProtocInvenParam {

    /**
     * Create a ISO15693 inventory param specification class object.
     */
    public static SpecAIPInvenParamISO15693 create() {
        // Same as calling the constructor.
        return new SpecAIPInvenParamISO15693();
    }

    /**
     * A flag that indicate RF reader whether enable the AFI.
     */
    public boolean m_enableAFI;

    /**
     * Application Family Identifier
     */
    public byte m_AFI;

    /**
     * Slot type.
     */
    public byte m_slotType;

    /**
     * A flag that indicate whether open inventory and read function.
     */
    public boolean m_enInventoryRead;

    /**
     * A flag that indicate whether enable filter.
     */
    public boolean m_enableFilter;

    /**
     * Tag read parameters
     */
    public InvenReadParam m_readParam;

    /**
     * Constructor
     */
    public SpecAIPInvenParamISO15693() {
        // m_aipType is not set here, so it keeps whatever SpecAirProtocInvenParam gives it. All
        // switches start off, and m_readParam is never null after construction.
        m_enableAFI = false;
        m_AFI = 0x00;
        m_slotType = 0;
        m_enInventoryRead = false;
        m_enableFilter = false;
        m_readParam = new InvenReadParam();
    }
}
