package com.milerio.transport;

/**
 * The bus address (NAD) of the reader a transport talks to; -1 accepts frames from any address.
 */
public class SockaddrAnSer {
    private byte m_nad = 0;

    public byte getNad() {
        return m_nad;
    }

    public void setNad(byte nad) {
        m_nad = nad;
    }
}
