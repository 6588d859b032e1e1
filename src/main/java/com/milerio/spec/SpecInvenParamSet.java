/*
 * Gathers the settings for one inventory run: a linked list of per-protocol inventory parameters,
 * a linked list of tag access sets, and single AFI/EAS write, event, stop trigger and bookshelf
 * parameter objects. Both lists grow by prepending and are searched from the head, so each lookup
 * returns the most recently added match.
 */
package com.milerio.spec;

public class SpecInvenParamSet extends Spec {

    /**
     * Create one inventory parameter set object
     */
    public static SpecInvenParamSet Create() {
        return new SpecInvenParamSet();
    }

    /**
     * Add one air protocol inventory parameter to the list
     */
    public boolean AddAirProtocol(SpecAirProtocInvenParam airProtocol) {
        // Null is skipped and true is returned regardless; a second entry with the same m_aipType
        // shadows the earlier one in lookups.
        if (airProtocol != null) {
            airProtocol.m_next = m_AirProtocolParams;
            m_AirProtocolParams = airProtocol;
        }
        return true;
    }

    public boolean AddTagAccessSet(SpecTagAccessSet newTagAccess) {
        if (newTagAccess != null) {
            newTagAccess.m_next = m_TagAccessSetList;
            m_TagAccessSetList = newTagAccess;
        }
        return true;
    }

    /**
     * Returns null when no entry's m_aipType equals aipId; for example, 5L finds an ISO18000p3m3
     * parameter object, whose constructor sets that type.
     */
    public SpecAirProtocInvenParam GetAirProtocolInvnParam(long aipId) {
        SpecAirProtocInvenParam param = m_AirProtocolParams;

        while (param != null) {
            if (param.m_aipType == aipId)
                return param;

            param = (SpecAirProtocInvenParam) param.m_next;
        }

        return null;
    }

    public SpecTagAccessSet GetTagAccessSet(long aId, long tId) {
        SpecTagAccessSet ift = m_TagAccessSetList;

        while (ift != null) {
            // Both the air protocol id and the tag id must match; a match on only one of them is
            // skipped.
            if (ift.m_AIP == aId && ift.m_TID == tId)
                return ift;

            ift = (SpecTagAccessSet) ift.m_next;
        }

        return null;
    }

    //Parameters for air protocol.
    public SpecAirProtocInvenParam m_AirProtocolParams;

    //Special Tag Access
    public SpecTagAccessSet m_TagAccessSetList;

    //AFI / EAS write set
    public SpecBookShelf_WriteAFIEasSet m_readWriteAFIEas;

    //Event notify
    public SpecBookShelf_ReadEventNotifySet m_bookShelfEventSet;

    //  Stop trigger
    public SpecStopTrigger m_StopTrigger;

    //Bookshelf parameters
    public SpecBookShelfParam m_bookshelf;

    /**
     * Constructor
     */
    public SpecInvenParamSet() {
        // The two lists start empty, while the other four members are created here so callers can
        // fill them without a null check.
        m_AirProtocolParams = null;
        m_TagAccessSetList = null;
        m_readWriteAFIEas = new SpecBookShelf_WriteAFIEasSet();
        m_bookShelfEventSet = new SpecBookShelf_ReadEventNotifySet();
        m_StopTrigger = new SpecStopTrigger();
        m_bookshelf = new SpecBookShelfParam();
    }
}
