package com.milerio.spec;

/**
 * Inventory parameters of ISO18000-6C (EPC UHF) tags.
 */
public class SpecAIPInvenParamISO180006C extends SpecAirProtocInvenParam {
    public boolean m_enInventoryRead;
    public boolean m_enMetaData;
    public boolean m_enSelectParam;
    public long m_metaDataOption;
    public ProtoParam m_protoParam = new ProtoParam();

    /** Select type, session, target and Q of the inventory rounds (Q -1: the reader chooses). */
    public static class ProtoParam {
        public byte m_selType;
        public byte m_session;
        public byte m_Target;
        public byte m_Q;
    }

    public static SpecAIPInvenParamISO180006C create() {
        return new SpecAIPInvenParamISO180006C();
    }

    public SpecAIPInvenParamISO180006C() {
        m_aipType = 4L;
    }
}
