/*
 * Holds bookshelf event notifications in a linked list with the newest at the head, and uses
 * m_count to turn positions into list steps.
 */
package com.milerio.spec;

public class SpecBookShelf_ReadEventNotifySet extends Spec {

    public SpecBookShelf_ReadEventNotifySet() {
        m_bookShelfEvent = null;
        m_count = 0;
    }

    public boolean AddEventResult(SpecBookShelf_EventNotify event) {
        if (event != null) {
            event.m_next = m_bookShelfEvent;
            m_bookShelfEvent = event;
        }
        return true;
    }

    /**
     * Steps m_count - i - 1 nodes from the head, so with m_count 3 an i of 0 yields the oldest of
     * three nodes. An i of m_count or more returns null. AddEventResult leaves m_count unchanged,
     * so the mapping holds only while m_count matches the list length.
     */
    public Spec Get(int i) {
        int j = m_count - i - 1;
        Spec iss = m_bookShelfEvent;
        while (iss != null) {
            if (j == 0) return iss;
            j--;
            iss = iss.m_next;
        }
        return null;
    }

    public byte m_count; //Configure quantity
    public SpecBookShelf_EventNotify m_bookShelfEvent;
}
