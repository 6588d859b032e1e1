/*
 * Holds a list of known people taken from an access-control message, turns face-recognition
 * results into greeting text, and pushes the face list to a WebSocket peer. parseOutLst or
 * chgManList fill the shared list. getWelString then maps a recognized index to a templated
 * greeting, holding back repeats by time and by a per-name greeted set that clearSta empties.
 * Avatar images live under a fixed directory and are requested through a caller-supplied callback
 * only when the local file is absent.
 */
package com.cytadex.digitalMan2;

import android.os.SystemClock;

import com.cytadex.protobuf.AclRes;
import com.google.protobuf.Any;

import java.io.File;
import java.util.ArrayList;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class aclKits {
    private ArrayList<manLst> lst=new ArrayList<>();
    private ArrayList<welLst> wlst=new ArrayList<>();
    private int lastIdx=-1;
    private long stamp=0;
    private boolean sndStatus=false;
    public String aclMatch=null;
    public String aclNotMatch=null;
    public int aclMatchDur=10;
    public int aclNotMatchDur=20;

    private downCb dwncb=null;

    static final String imgPath = "/data/.f/";
    private String stranger = null;

    public interface downCb {
        void cb(String file,String name, String path, String param);
    }

    public static class welLst{
        public long stamp;
        public String name;

        public welLst(String nam,long stp){
            stamp = stp;
            name = nam;
        }
    }

    public static class manLst{
        public String featureData;
        public String name;
        public String imgPath;
        public manLst(String nam,String fdat,String img){
            featureData=fdat;
            name=nam;
            imgPath=img;
        }
    }

    /**
     * Returns the text after the last slash, e.g. "a/b/face.jpg" gives "face.jpg"; a string
     * without a slash comes back whole.
     */
    private String getFileName(String str){
        String []s=str.split("/");
        return s[s.length-1];
    }

    private boolean checkFile(String strFile){
        File file = new File(strFile);
        if(file.exists()){
            return true;
        } else {
            return false;
        }
    }

    private void callDownload(String downloadUrlTP,String localName){
        // The callback receives the source URL, an empty string, the full local path and the bare
        // file name.
        if(dwncb!=null&&!checkFile(imgPath+localName)) dwncb.cb(downloadUrlTP,"",imgPath+localName,localName);
    }

    public void clearSta(){
        try {
            stranger = null;
            wlst.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseOutLst(ArrayList<manLst> slst, Any obj,ArrayList<manLst> list, downCb cb){
        String locaName;

        try {

            // Resetting lastIdx and sndStatus means the next greeting and the next send are not
            // held back by state from the previous list.
            if (slst != null) slst.clear();
            lst.clear();
            sndStatus = false;
            lastIdx = -1;
            dwncb = cb;

            if(!checkFile(imgPath)) dmTools.execShell("mkdir " + imgPath+" && chmod 777 " + imgPath);

            if (obj.is(AclRes.Acl.class)) {
                AclRes.Acl acl = obj.unpack(AclRes.Acl.class);

                for (int j = 0; j < acl.getPeopleCount(); j++) {
                    AclRes.Person content1 = acl.getPeople(j);
                    locaName = getFileName(content1.getAvatar());
                    // When the caller passes its own list, entries go only there and the internal
                    // list stays empty, so getWelString matches no known index until chgManList
                    // loads one.
                    if(list == null) {
                        lst.add(new manLst(content1.getName(), content1.getFeatureData(), locaName));
                        if (slst != null) slst.add(new manLst(content1.getName(), content1.getFeatureData(), locaName));
                    }else{
                        list.add(new manLst(content1.getName(), content1.getFeatureData(), locaName));
                    }

                    callDownload(content1.getAvatar(),locaName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class facePara {
        public boolean welStrBrk=false;
        public String welString=null;
        public int welTime = 5;
        public int welTimeStranger = 5;
        public long dlgActivity = 0;
        public long expire = 5000;
        public int faceType=0;
    }

    private boolean chkWel(String nam){
        long stp = SystemClock.elapsedRealtime();

        for (int i=0;i<wlst.size();i++){
            // Only the name is compared and the stored timestamp never expires an entry, so each
            // name is greeted once until clearSta.
            if(wlst.get(i).name.equals(nam)) {
                dmTools.Log("==========>The greeting has already been made");
                return false;
            }
        }

        wlst.add(new welLst(nam,stp));

        return true;
    }

    public String getWelString(JSONObject jsn ,long expire,facePara para){
        try {
            // A missing index reads as -2, which matches neither branch and yields null.
            int index=jsn.optInt("index", -2);
            if(index>=0 && index < lst.size()){
                para.faceType = 0;
                // The same person seen again within expire milliseconds returns null; the stamp is
                // refreshed only when this check passes.
                if(lastIdx==index && SystemClock.elapsedRealtime()-stamp<expire){
                    dmTools.Log("==========>The greeting is ignored");
                    return null;
                }
                lastIdx=index;
                stamp=SystemClock.elapsedRealtime();

                if(!chkWel(lst.get(index).name)) return null;
                // A brace pair and everything between the braces is replaced by the name, e.g. "Hi
                // {n}, welcome" with name Ann gives "Hi Ann, welcome"; without braces the name is
                // prefixed. A null aclMatch throws here and the catch returns null.
                int sind=aclMatch.indexOf("{");
                int eind=aclMatch.indexOf("}");

                if(sind>=0&&eind>=0){
                    return aclMatch.substring(0,sind)+lst.get(index).name+aclMatch.substring(eind+1);
                }else
                    return lst.get(index).name+aclMatch;
            }else if(index==-1){
                para.faceType = 1;
                // The stamp is refreshed even on a held-back call, so a continuous run of -1
                // results stays silent until there is a gap of at least one second.
                if(lastIdx==index && SystemClock.elapsedRealtime()-stamp<1000){
                    stamp=SystemClock.elapsedRealtime();
                    return null;
                }
                lastIdx=index;
                stamp=SystemClock.elapsedRealtime();
                   dmTools.Log("==========>The greeting to stanger");
                if(stranger==null) stranger = "stranger";
                return aclNotMatch;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public void chgManList(WebSocketClient ws,ArrayList<manLst> mlst){
        try {
            lst.clear();
            if(mlst!=null&&!mlst.isEmpty()){
                lst.addAll(mlst);

                sndStatus = false;
                if(ws != null && !lst.isEmpty()) {
                    // Sending a snapshot on a new thread keeps the one-second pauses in
                    // sendFaceData off the caller and stops later list changes from altering the
                    // batch.
                    final ArrayList<manLst> snap = new ArrayList<>(lst);
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sendFaceData(ws, snap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendFaceData(WebSocketClient ws){
        sendFaceData(ws, new ArrayList<>(lst));
    }

    private void sendFaceData(WebSocketClient ws, ArrayList<manLst> cur){
        JSONObject jsnFace = null;
        JSONArray jsrFace = null;

        try {
            // Sends whenever the list is non-empty, or once for an empty list, which sends no
            // message but still marks the state as sent.
            if(!sndStatus || !cur.isEmpty()) {

                jsrFace = new JSONArray();

                for (int i = 0; i < cur.size(); i++) {
                    jsnFace = new JSONObject();
                    jsnFace.put("name", cur.get(i).name);
                    jsnFace.put("path", imgPath + cur.get(i).imgPath);
                    jsnFace.put("feature", "");
                    // The last entry carries -1 in "i", marking the end of the list.
                    jsnFace.put("i", (i==cur.size()-1)?-1:i);
                    jsrFace.put(jsnFace);

                    // Entries 0 to 9 accumulate; at index 10 a batch of eleven is sent, then each
                    // further entry is sent alone, each followed by a one-second pause.
                    if(i>=10) {
                        jsnFace = new JSONObject();
                        jsnFace.put("mode", "faceData");
                        jsnFace.put("data", jsrFace);
                        jsnFace.put("dir", imgPath);
                        ws.send(jsnFace.toString());
                        SystemClock.sleep(1000);
                        jsrFace = new JSONArray();
                    }
                }

                // Whatever remains after the loop goes out as a final message carrying "faceData"
                // instead of "mode".
                if(jsrFace.length()>0){
                    jsnFace = new JSONObject();
                    jsnFace.put("faceData", "1");
                    jsnFace.put("data", jsrFace);
                    jsnFace.put("dir", imgPath);
                    ws.send(jsnFace.toString());
                }
                sndStatus = true;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
