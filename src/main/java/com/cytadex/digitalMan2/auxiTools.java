/*
 * Reads and edits the AIUI JSON configuration file at a fixed path on external storage. Each of
 * the three setters reads the whole file and parses it with org.json. It then changes fields,
 * reserializes, and undoes escaping the serializer added when a "global" key is present. The
 * result is written back through writeTxtFile, which replaces the file via a temporary copy.
 * setWakeupMode and setAppidKey save the original text as a .bak file on their first edit. Getters
 * return compact JSON strings or single values, and fall back to raw text, an empty string or null
 * when the file is missing or unparsable.
 */
package com.cytadex.digitalMan2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class auxiTools {
    private static final String aiuiPath = "/sdcard/AIUI/cfg/aiui.cfg";

    public static String getAiuiCfg(){
        JSONObject jsonObject;

        // readTxtFile returns null when the file is absent; that null reaches parsing, and the
        // catch returns it unchanged.
        String txtContent = readTxtFile(aiuiPath);
        try {
            jsonObject = new JSONObject(txtContent);
            String str = jsonObject.toString();
            // org.json writes "/" as "\/", and this unescapes slashes only from the "global" key
            // onward. If that key is absent, indexOf gives -1, substring throws, and the raw file
            // text is returned.
            int index = str.indexOf("\"global\"");
            return str.substring(0,index)+
                    str.substring(index).replace("\\/", "/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return txtContent;
    }

    public static String getWakeupMode(){
        String txtContent;
        JSONObject jsnCfg;
        JSONObject jsnMmsp;
        JSONObject jsn = new JSONObject();
        try {
            txtContent = readTxtFile(aiuiPath);
            jsnCfg = new JSONObject(txtContent);

            // A config without an "mmsp" section yields "{}"; any read or parse failure yields an
            // empty string.
            jsnMmsp = jsnCfg.optJSONObject("mmsp");
            if(jsnMmsp!=null){
                jsn.put("wakeup_mode",jsnMmsp.optString("wakeup_mode","") );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return jsn.toString();
    }

    /**
     * Sets wakeup_mode to "mmsp" and vtn_resid to "yxyx" whatever the argument, and writes only
     * when an "mmsp" section exists.
     */
    public static void setWakeupMode(String jsnStr){

        String txtContent;
        JSONObject jsnCfg;
        JSONObject jsnMmsp;

        try {
            txtContent = readTxtFile(aiuiPath);
            jsnCfg = new JSONObject(txtContent);

            jsnMmsp = jsnCfg.optJSONObject("mmsp");

            String str = null;

            // The backup is written only if none exists, so it keeps the text from before the
            // first edit.
            boolean isBck = checkFile(aiuiPath+".bak");
            if(!isBck) writeTxtFile(aiuiPath+".bak",txtContent);

            if(jsnMmsp!=null){
                jsnMmsp.put("wakeup_mode","mmsp");
                jsnMmsp.put("vtn_resid", "yxyx");

                str = jsnCfg.toString();
                if(str.contains("\"global\"")) {
                    int index = str.indexOf("\"global\"");
                    if (index >= 0) {
                        str = str.substring(0,index)+
                                str.substring(index).replace("\\/", "/");
                    }
                    // The Java literal is two backslashes, so every doubled backslash in the
                    // serialized text is removed.
                    str=str.replace("\\\\","");
                }
                writeTxtFile(aiuiPath,str);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expects input JSON with appId, apiKey, apiSecret, encryptLogin and reawaken. Nothing is
     * written unless the config has a "login" section, so without one the recorder change below is
     * dropped too.
     */
    public static void setAppidKey(String jsnStr){
        String appId;
        String apiKey;
        String apiSecret;
        String encryptLogin;
        int wakeupMode;

        String txtContent;
        JSONObject jsnCfg;
        JSONObject jsnLogin;
        JSONObject jsnIn;
        JSONObject jsnMmsp;


        try {
            txtContent = readTxtFile(aiuiPath);
            jsnCfg = new JSONObject(txtContent);

            jsnIn = new JSONObject(jsnStr);

            jsnLogin = jsnCfg.optJSONObject("login");

            jsnMmsp = jsnCfg.optJSONObject("mmsp");

            String str = null;

            boolean isBck = checkFile(aiuiPath+".bak");
            if(!isBck) writeTxtFile(aiuiPath+".bak",txtContent);

            JSONObject jsnRecord = jsnCfg.optJSONObject("recorder");
            // 1920*1080 is 2073600 pixels. When the recorder limit differs, it is set to that and
            // the clip margins become 10% left and right and 5% top and bottom.
            if(jsnRecord!=null&&jsnRecord.optInt("cam_max_px")!=1920*1080){
                jsnRecord.put("cam_max_px",1920*1080);
                jsnRecord.put("cam_clip_left", "0.10");
                jsnRecord.put("cam_clip_right", "0.10");
                jsnRecord.put("cam_clip_top", "0.05");
                jsnRecord.put("cam_clip_bottom", "0.05");
            }

            if(jsnLogin!=null){
                appId = jsnIn.optString("appId","");
                apiKey = jsnIn.optString("apiKey","");
                apiSecret = jsnIn.optString("apiSecret","");
                encryptLogin = jsnIn.optString("encryptLogin","");
                // reawaken 0, which is also the default, selects "mmsp" and removes vtn_resid; any
                // other value selects "ivw" with vtn_resid "yxyx".
                wakeupMode = jsnIn.optInt("reawaken",0);
                if(jsnMmsp!=null){
                    jsnMmsp.put("wakeup_mode",wakeupMode==0?"mmsp":"ivw");
                    if(wakeupMode==0){
                        jsnMmsp.remove("vtn_resid");
                    }else{
                        jsnMmsp.put("vtn_resid", "yxyx");
                    }
                }
                // Credentials are stored only as a complete set; if any of the three is empty, all
                // three are removed.
                if(!appId.isEmpty() && !apiKey.isEmpty() && !apiSecret.isEmpty()){
                    jsnLogin.put("appid", appId);
                    jsnLogin.put("key", apiKey);
                    jsnLogin.put("api_secret", apiSecret);
                }else{
                    jsnLogin.remove("appid");
                    jsnLogin.remove("key");
                    jsnLogin.remove("api_secret");
                }

                if(!encryptLogin.isEmpty()){
                    jsnLogin.put("encrypt_login",encryptLogin);
                }else{
                    jsnLogin.remove("encrypt_login");
                }

                str = jsnCfg.toString();
                if(str.contains("\"global\"")) {
                    int index = str.indexOf("\"global\"");
                    if (index >= 0) {
                        str = str.substring(0,index)+
                                str.substring(index).replace("\\/", "/");
                    }
                    str=str.replace("\\\\","");
                }
                writeTxtFile(aiuiPath,str);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static String getAppidKey(){

        String txtContent;
        JSONObject jsnCfg;
        JSONObject jsnMmsp;
        JSONObject jsnLogin;
        JSONObject jsn = new JSONObject();

        try {
            txtContent = readTxtFile(aiuiPath);
            jsnCfg = new JSONObject(txtContent);

            jsnMmsp = jsnCfg.optJSONObject("mmsp");
            jsnLogin = jsnCfg.optJSONObject("login");
            if(jsnLogin!=null){
                jsn.put("appId",jsnLogin.optString("appid",""));
                jsn.put("apiKey",jsnLogin.optString("key",""));
                jsn.put("apiSecret",jsnLogin.optString("api_secret",""));
                jsn.put("encryptLogin",jsnLogin.optString("encrypt_login",""));
            }else{
                jsn.put("appId","");
                jsn.put("apiKey","");
                jsn.put("apiSecret","");
                jsn.put("encryptLogin","");
            }
            // reawaken is 0 only when wakeup_mode is exactly "mmsp". A missing mmsp section throws
            // here, and the method returns an empty string.
            jsn.put("reawaken","mmsp".equals(jsnMmsp.optString("wakeup_mode", ""))?0:1);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return jsn.toString();
    }

    /**
     * Searches depth-first through nested objects, not arrays, for key and writes v converted to
     * the existing value's type. bsta[0] becomes 1 once a match is handled, which modifyAIUICfg
     * uses to decide whether to write.
     */
    private static void chgJsnKeyValue(JSONObject jsn,String key,String v,int[] bsta){
        Iterator keys = jsn.keys();
        String currentKey;
        Object obj;
        String txtValue;
        int ival;
        double dval;
        JSONObject jo;

        try {
            while (keys.hasNext()) {
                currentKey = (String) keys.next();
                if (currentKey.equals(key)) {
                    txtValue = v;
                    obj = jsn.get(currentKey);
                    if(obj!=null){
                        if(obj instanceof String) {
                            jsn.put(key, txtValue);
                        }else if(obj instanceof Integer || obj instanceof Long){
                            // Integer and Long targets go through Integer.parseInt, e.g. "16000"
                            // becomes 16000. A non-numeric or out-of-int-range v throws, the catch
                            // returns, and bsta[0] is not set at this level.
                            ival=Integer.parseInt(txtValue);
                            jsn.put(key, ival);
                        }
                        else if(obj instanceof Double || obj instanceof Float){
                            dval=Double.parseDouble(txtValue);
                            jsn.put(key, dval);
                        }
                        else if(obj instanceof Boolean || obj instanceof JSONObject){
                            // left unchanged
                        }
                        else if(obj instanceof JSONArray){
                            // left unchanged
                        }
                    }
                    // The flag is set even for Boolean, object and array values, which stay as
                    // they were, so the file is then rewritten without that value changing.
                    bsta[0]=1;
                    return;
                }
                // After a nested match the loop keeps going, so a later sibling object holding the
                // same key can be changed too.
                jo = jsn.optJSONObject(currentKey);
                if (jo != null) {
                    chgJsnKeyValue(jo, key, v,bsta);
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the found value in rt[0]; a non-string value throws ClassCastException inside the try,
     * leaving rt[0] as it was. A direct match returns at once, but a nested match does not stop
     * the outer loop, so a later match can overwrite it.
     */
    private static void getJsnValByKey(JSONObject jsn,String key,String []rt){
        Iterator keys = jsn.keys();
        String currentKey;
        JSONObject jo;

        try {
            while (keys.hasNext()) {
                currentKey = (String) keys.next();
                if (currentKey.equals(key)) {
                    rt[0] = (String) jsn.get(currentKey);
                    return;
                }

                jo = jsn.optJSONObject(currentKey);
                if (jo != null) {
                    getJsnValByKey(jo, key, rt);
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAIUICfg(String key){
        String txtContent;
        JSONObject jsnCfg;
        String[] rt = new String[2];

        rt[0]=null;
        rt[1]=null;

        try {
            txtContent = readTxtFile(aiuiPath);
            jsnCfg = new JSONObject(txtContent);

            getJsnValByKey(jsnCfg,key,rt);
            // Null when the key is absent or not a string, or when the file cannot be read.
            return rt[0];

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static void modifyAIUICfg(String key,String v){

        String txtContent;
        JSONObject jsnCfg;
        int[] bsta = { 0,0 };

        try {
            txtContent = readTxtFile(aiuiPath);
            jsnCfg = new JSONObject(txtContent);

            chgJsnKeyValue(jsnCfg,key,v,bsta);
            if(bsta[0]==1) {
                String str = jsnCfg.toString();
                if(str.contains("\"global\"")) {
                    int index = str.indexOf("\"global\"");
                    if (index >= 0) {
                        str = str.substring(0,index)+
                                str.substring(index).replace("\\/", "/");
                    }
                    str=str.replace("\\\\","");
                }
                writeTxtFile(aiuiPath,str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void cheAiuiBak(){
        // Copies the config once, to the path with "bak2" appended, and keeps any existing copy.
        boolean isBck = checkFile(aiuiPath+"bak2");
        if(!isBck) copyFile(aiuiPath,aiuiPath+"bak2");
    }

    private static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                long len = oldfile.length();
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                // An empty source still produces an empty target, because the output stream is
                // opened before the length check.
                if (len != 0L) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                }

                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeTxtFile(String filePath, String str) {
        // Writes a sibling .tmp file, syncs it to disk and renames it over the target, so an
        // interrupted write leaves the previous file in place. On any failure the temp file is
        // deleted.
        File tmp = new File(filePath + ".tmp");
        try {
            FileOutputStream fs = new FileOutputStream(tmp);
            try {
                // Text is encoded with the platform default charset.
                byte[] buffer = str.getBytes();
                fs.write(buffer);
                fs.getFD().sync();
            } finally {
                fs.close();
            }
            if (!tmp.renameTo(new File(filePath))) {
                throw new IOException("rename failed: " + filePath);
            }
        } catch (Exception e) {
            tmp.delete();
            e.printStackTrace();
        }
    }

    private static String readTxtFile(String filePath) {
        String szRet = null;
        String urlStr = filePath;

        if(!checkFile(urlStr)) return null;

        {
            try {
                FileInputStream fs = new FileInputStream(urlStr);
                // The buffer is sized from available() and filled by a single read. The method
                // returns null when the file is missing or reading fails.
                byte[] bytes = new byte[fs.available()];
                fs.read(bytes);
                szRet = new String(bytes);
                fs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return szRet;

    }

    public static boolean checkFile(String strFile){
        File file = new File(strFile);
        if(file.exists()){
            return true;
        } else {
            return false;
        }
    }
}
