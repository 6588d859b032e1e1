/*
 * Keeps a completion flag per item in the setting "checkCompleteJson", a JSON object keyed by name
 * and md5 joined with a hyphen, so name "clip" with md5 "abc" gives key "clip-abc".
 * getCompleteFromData reads a flag, and setComplete writes one by rewriting the whole object.
 */
package com.cytadex.brplay;

import android.util.Log;

import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayCompleteHelper {

    /**
     * Returns "1" whenever no flag can be read: an empty setting, JSON that parses to null, a
     * missing key or malformed JSON. A stored value that is not a string fails the cast with
     * ClassCastException.
     */
    public static String getCompleteFromData(String name, String md5) {
        // name md5 获取当前设置
        String jsonStr = Setting.getStringItem("checkCompleteJson");
        if (jsonStr.equals("")) {
            // 默认为完成
            return "1";
        } else {
            // 解析jsonStr
            try {
                Gson gson = new Gson();
                Map<String, Object> map = gson.fromJson(jsonStr, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map == null) {
                    LogUtil.i("CustomArea", "parse error " + jsonStr);
                    return "1";
                }
                if (map.containsKey(name + "-" + md5)) {
                    return (String) map.get(name + "-" + md5);
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                LogUtil.e("CustomArea", "parse error " + jsonStr, ex);
            }
            return "1";
        }

    }

    public static void setComplete(String name, String md5, String complete) {
        // name md5 complete 传名字md5完成状态
        String jsonStr = Setting.getStringItem("checkCompleteJson");
        Log.i("Test20240827", "before setComplete checkCompleteJson " + jsonStr);
        // The first write creates an object with a single entry.
        if (jsonStr.equals("")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(name + "-" + md5, complete);
            } catch (JSONException e) {
                // org.json's checked JSONException is wrapped as unchecked.
                throw new RuntimeException(e);
            }
            Setting.setStringItem("checkCompleteJson", jsonObject.toString());
            LogUtil.i("CustomArea", "set checkCompleteJson1 " + jsonObject.toString());
        } else {
            Gson gson = new Gson();
            // Existing entries are parsed, the key is added or replaced, and every entry is copied
            // into a new JSONObject, so the stored string holds all earlier flags plus this one.
            // Malformed stored JSON makes fromJson throw here, whereas the reader falls back to
            // "1".
            Map<String, Object> map = gson.fromJson(jsonStr, new TypeToken<Map<String, Object>>() {
            }.getType());
            map.put(name + "-" + md5, complete);
            JSONObject jsonObject = new JSONObject();
            Set<String> keys = map.keySet();
            for (String key : keys) {
                try {
                    jsonObject.put(key, map.get(key));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            Setting.setStringItem("checkCompleteJson", jsonObject.toString());
            LogUtil.i("CustomArea", "set checkCompleteJson2 " + jsonObject.toString());
        }
    }
}
