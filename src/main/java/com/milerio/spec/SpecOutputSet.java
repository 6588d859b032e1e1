package com.milerio.spec;

/**
 * A list of output operations, in added order.
 */
public class SpecOutputSet extends Spec {
    public SpecList m_outputSet = new SpecList();

    public static SpecOutputSet create() {
        return new SpecOutputSet();
    }

    public int AddOutputOperation(SpecOutputRecord record) {
        return m_outputSet.Add(record);
    }
}
