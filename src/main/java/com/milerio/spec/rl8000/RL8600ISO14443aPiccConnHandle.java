package com.milerio.spec.rl8000;

import com.milerio.l0.L0_PICC_HANDLE;

/**
 * An ISO14443 tag connected on the RL8000: the reader numbers its connections, m_conn_id.
 */
public class RL8600ISO14443aPiccConnHandle extends L0_PICC_HANDLE {
    public byte m_conn_id = 0;
}
