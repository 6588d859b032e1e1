// Stand-in for the talrarex sdk3 settings provider and system properties: keeps the values set.
package com.talrarex.sdk3.database;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;

import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper {
    public static final Map<EnumStringProvider, String> provider = new HashMap<>();
    public static final Map<String, String> properties = new HashMap<>();

    public static synchronized void setStringDataFromProvider(EnumStringProvider key, String value) { provider.put(key, value); }

    public static synchronized String getStringDataFromProvider(EnumStringProvider key, String defValue) {
        String v = provider.get(key);
        return v == null ? defValue : v;
    }

    public static synchronized void setSystemProperties(String key, String value) { properties.put(key, value); }

    public static synchronized String getStringSystemProperties(String key, String defValue) {
        String v = properties.get(key);
        return v == null ? defValue : v;
    }
}
