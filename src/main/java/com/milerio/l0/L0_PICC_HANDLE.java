package com.milerio.l0;

/**
 * A connected tag: its tag-type object (an L0_PICC) and the reader driver it is reached through.
 */
public class L0_PICC_HANDLE {
    public Object m_picc = null;
    public Object m_reader = null;
}
