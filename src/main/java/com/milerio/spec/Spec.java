package com.milerio.spec;

/**
 * Base of every specification object; specs chain into lists through m_next.
 */
public class Spec {
    public Spec m_next = null;
}
