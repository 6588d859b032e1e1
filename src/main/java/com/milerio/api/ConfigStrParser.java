package com.milerio.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses a connection string of name=value items separated by ';', e.g.
 * "RDType=RL8000;CommType=NET;RemoteIP=127.0.0.1;RemotePort=6012". Names are case-sensitive.
 */
public class ConfigStrParser {
    private final Map<String, String> m_items = new LinkedHashMap<>();

    /** False when the string is null or an item has no '=' or no name. */
    public boolean Parse(String config) {
        m_items.clear();
        if (config == null) {
            return false;
        }
        for (String item : config.split(";")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            int eq = item.indexOf('=');
            if (eq <= 0) {
                return false;
            }
            m_items.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim());
        }
        return true;
    }

    /** Appends the value of name to value; false when the string has no such item. */
    public boolean ParseByName(String name, StringBuffer value) {
        String v = m_items.get(name);
        if (v == null) {
            return false;
        }
        value.append(v);
        return true;
    }
}
