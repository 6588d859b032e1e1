package com.milerio.spec;

/**
 * Output operations, in added order.
 */
public class SpecOutputSet extends Spec {
    /** The first operation; the others follow through m_next. */
    public SpecOutputRecord m_outputSet = null;

    public static SpecOutputSet create() {
        return new SpecOutputSet();
    }

    public int AddOutputOperation(SpecOutputRecord record) {
        if (record == null) {
            return -3;
        }
        record.m_next = null;
        if (m_outputSet == null) {
            m_outputSet = record;
        } else {
            Spec s = m_outputSet;
            while (s.m_next != null) {
                s = s.m_next;
            }
            s.m_next = record;
        }
        return 0;
    }
}
