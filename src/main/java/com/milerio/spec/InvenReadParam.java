package com.milerio.spec;

/**
 * Blocks read from each tag during an inventory (ISO15693): first block and count.
 */
public class InvenReadParam extends Spec {
    public boolean m_enable = false;
    public int m_firstBlock = 0;
    public int m_numOfBlocks = 0;
}
