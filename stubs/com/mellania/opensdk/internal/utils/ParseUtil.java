// Stand-in for the mellania opensdk's JSON helper (fastjson).
package com.mellania.opensdk.internal.utils;

import com.alibaba.fastjson.JSON;
import com.mellania.opensdk.model.SDKParsable;

public class ParseUtil {
    public static String getClassName(SDKParsable parsable) {
        return parsable.getClass().getName();
    }

    public static String encodeJSON(SDKParsable parsable) {
        return JSON.toJSONString(parsable);
    }

    /** Null when the class is unknown or the JSON does not parse. */
    public static Object decodeJSON(String json, String className) {
        try {
            return JSON.parseObject(json, Class.forName(className));
        } catch (Exception e) {
            return null;
        }
    }
}
