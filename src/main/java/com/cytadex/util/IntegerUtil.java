package com.cytadex.util;

/**
 * Integer parsing for values that arrive as text (task fields, settings, JSON). None of them
 * throws: each returns its own fallback for null, blank or non-integer text.
 */
public class IntegerUtil {

    /**
     * 0 when value is not an integer.
     */
    public static int parseInt(String value) {
        return parseInt3(value, 0);
    }

    /**
     * -1 when value is not an integer, for fields where -1 means "not set".
     */
    public static int parseInt2(String value) {
        return parseInt3(value, -1);
    }

    public static int parseInt3(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
