/*
 * Collects bookcase tag reports in a linked list through m_next, with the newest report first.
 */
package com.milerio.spec;

public class SpecBookcaseRecordSet extends Spec {

    public static SpecBookcaseRecordSet Create() {
        return new SpecBookcaseRecordSet();
    }


    public SpecBookcaseRecordSet() {
        m_tagSet = null;
    }


    /**
     * Prepends the report; a null argument is skipped, and true is returned either way.
     */
    public boolean AddBookcaseRecord(BookcaseTagDataReport tag) {
        if (tag != null) {
            tag.m_next = m_tagSet;
            m_tagSet = tag;
        }
        return true;
    }


    public BookcaseTagDataReport m_tagSet;
}
