/*
 * Collects SpecAlarmBook entries in a singly linked list through m_next, with the newest entry
 * first.
 */
package com.milerio.spec;

public class SpecAlarmBookSet extends Spec {

    public static SpecAlarmBookSet Create() {
        return new SpecAlarmBookSet();
    }


    public SpecAlarmBookSet() {
        m_tagSet = null;
    }


    /**
     * Prepends the entry; null is ignored, and true is returned in both cases.
     */
    public boolean AddBookcaseRecord(SpecAlarmBook tag) {
        if (tag != null) {
            tag.m_next = m_tagSet;
            m_tagSet = tag;
        }
        return true;
    }


    public SpecAlarmBook m_tagSet;
}
