/*
 * Holds a bookcase antenna list: a count and an array of antenna bytes.
 */
package com.milerio.api;

public class BookcaseAntennasCfg {
    public byte m_cnt = 0;
    public byte [] m_ant = null;
}
