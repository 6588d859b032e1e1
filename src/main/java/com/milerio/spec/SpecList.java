package com.milerio.spec;

public class SpecList extends Spec {

    /**
     * Create a link list spec object
     */
    public static SpecList Create() {
        return new SpecList();
    }

    /**
     * Constructor
     */
    public SpecList() {
        m_count = 0;
        m_specs = null;
    }

    /**
     * Add a spec object into list
     */
    public int Add(Spec spec) {
        // Null is rejected with -3 and leaves the list and count unchanged.
        if (spec == null)
            return -3;        // parameter error.

        spec.m_next = m_specs;
        m_specs = spec;
        ++m_count;

        return 0;
    }

    /**
     * Get a spec data according index
     */
    public Spec Get(int idx) {
        // Index 0 is the oldest item: with 3 items, Get(0) walks two links. Negative or too-large
        // indexes return null.
        int xIdx = m_count - idx - 1;
        Spec spec = m_specs;

        while (spec != null) {
            if (xIdx == 0)
                return spec;

            --xIdx;
            spec = spec.m_next;
        }

        return null;
    }

    // Link list utilities.
    public Spec m_specs;        // specifications

    public int m_count;        // number of the specifications.
}
