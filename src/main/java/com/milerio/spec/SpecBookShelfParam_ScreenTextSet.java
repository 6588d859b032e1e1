/*
 * Keeps screen text entries as a linked list headed by m_screentext, with each new entry placed in
 * front.
 */
package com.milerio.spec;

public class SpecBookShelfParam_ScreenTextSet {

    public static SpecBookShelfParam_ScreenTextSet Create() {
        return new SpecBookShelfParam_ScreenTextSet();
    }


    public SpecBookShelfParam_ScreenTextSet() {
        m_screentext = null;
    }


    /**
     * A null argument leaves the list unchanged; the result is always true.
     */
    public boolean AddScreenText(SpecBookShelfParam_ScreenText tag) {
        if (tag != null) {
            tag.m_next = m_screentext;
            m_screentext = tag;
        }
        return true;
    }


    public SpecBookShelfParam_ScreenText m_screentext;
}
