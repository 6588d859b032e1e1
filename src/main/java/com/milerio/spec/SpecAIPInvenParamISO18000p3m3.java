package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * Class to encapsulate inventory parameter of air protocol
 */
public class SpecAIPInvenParamISO18000p3m3 extends SpecAirProtocInvenParam {

    /**
     * Create a ISO18000p3m3 inventory param specification class object.
     */
    public static SpecAIPInvenParamISO18000p3m3 create() {
        return new SpecAIPInvenParamISO18000p3m3();
    }


    /**
     * Non-static inner class, so it can only be made through an outer instance, as the constructor
     * does.
     */
    public class CISO18000p3m3ProtocParam {
        /**
         * Session number
         */
        public byte m_session;

        /**
         * Q value
         */
        public byte m_Q;

        /**
         * Select type
         */
        public byte m_selType;

    }

    public class CISO18000p3m3SelectParam {
        /**
         * Defines whether the Select command modifies
         * a tag's SL flag
         */
        public byte SL;

        /**
         * Memory bank
         */
        public byte m_memBank;

        /**
         * Mask bits length
         */
        public byte m_maskBitsLen;

        /**
         * Pointer address.
         */
        public int m_pointer;

        /**
         * Action
         */
        public byte m_action;

        /**
         * Truncate
         */
        public byte m_truncate;

        /**
         * Mask bits need to be passed
         */
        public BufferPack m_maskBits;


        /**
         * Target of the Select command.
         */
        public byte m_target;

        /**
         * Pointer length
         */
        public byte m_pLen;

        /**
         * Constructor
         */
        public CISO18000p3m3SelectParam() {
            // The mask buffer is fixed at 256. m_maskBitsLen is a signed byte and reads values
            // above 127 as negative.
            m_maskBits = new BufferPack(256);
        }
    }

    public class CISO18000p3m3InvenReadParam {
        /**
         * Memory bank
         */
        public byte m_MemBank;

        /**
         * Word pointer
         */
        public int m_WordPtr;

        /**
         * word count
         */
        public byte m_WordCount;
    }


    /**
     * protocol parameter for RF reader
     */
    public CISO18000p3m3ProtocParam m_protocParam;


    /**
     * flag that Q parameter is set or not
     */
    public boolean m_enQ;

    /**
     * flag that used session or not
     */
    public boolean m_enSession;

    /**
     * select parameter object for RF reader
     */
    public CISO18000p3m3SelectParam m_selectParam;

    /**
     * read parameter object for RF reader
     */
    public CISO18000p3m3InvenReadParam m_readParam;

    /**
     * Enable meta data
     */
    public boolean m_enMetaData;

    /**
     * Enable inventory Read
     */
    public boolean m_enInventoryRead;

    /**
     * Enable Select parameter
     */
    public boolean m_enSelectParam;


    /**
     * select flag
     */
    public boolean m_enableFilter;


    /**
     * constructor
     */
    public SpecAIPInvenParamISO18000p3m3() {
        // Type 5 is the key GetAirProtocolInvnParam matches, and the value
        // SpecConnPrmsISO18000p3m3 uses for m_AIPId.
        m_aipType = 5L;
        m_enSession = false;
        m_enMetaData = false;
        m_enInventoryRead = false;
        m_enQ = false;
        m_enSelectParam = false;
        m_enableFilter = false;
        // The enable flags above start false, but the parameter objects are still built so they
        // are never null.
        m_protocParam = new CISO18000p3m3ProtocParam();
        m_selectParam = new CISO18000p3m3SelectParam();
        m_readParam = new CISO18000p3m3InvenReadParam();
    }
}
