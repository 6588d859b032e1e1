/*
 * Holds AFI/EAS write entries in a linked list with the newest at the head; m_count maps positions
 * to list steps.
 */
package com.milerio.spec;

public class SpecBookShelf_WriteAFIEasSet extends Spec {

    public SpecBookShelf_WriteAFIEasSet() {
        m_bookShelfLayer = null;
        m_count = 0;
    }

    public boolean AddUidSet(SpecBookShelf_WriteAFIEas uid) {
        if (uid != null) {
            uid.m_next = m_bookShelfLayer;
            m_bookShelfLayer = uid;
        }
        return true;
    }

    /**
     * Steps m_count - i - 1 nodes from the head: with m_count 2, an i of 1 gives j 0 and returns
     * the head, the newest entry. Returns null when j never reaches zero.
     */
    public Spec Get(int i) {
        int j = m_count - i - 1;
        Spec iss = m_bookShelfLayer;
        while (iss != null) {
            if (j == 0) return iss;
            j--;
            iss = iss.m_next;
        }
        return null;
    }

    public byte m_count; //Configure quantity
    public SpecBookShelf_WriteAFIEas m_bookShelfLayer;
}
