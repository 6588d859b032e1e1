/*
 * Turns recognized speech text, broadcast messages and UDP datagrams into menu and playback
 * actions on a list of menuUi screens. Speech text goes through getRealCmd's phrase table to get a
 * command name. doLocalCmd then either handles that command itself (volume, reboot, animation
 * callbacks) or wraps it as do_action JSON for doAcoustic, which drives the menus on the UI
 * thread. The static menuSer index is the shared cursor: doAcoustic, chkEpubCmd and setSer read or
 * move it, and each posted runnable works on a copy of it. startInt must run before broadcasts
 * reach prsMesg, which only forwards JSON to the stored callback, while rcvUdpData loops on UDP
 * port 5566 and passes each raw datagram to its callback.
 */
package com.cytadex.digitalMan2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class interCmd {
    /**
     * Set by startInt and read by prsMesg; while it is null, broadcast messages are dropped
     * without any callback.
     */
    private static intCb intCallback;
    /**
     * Index into the menuUi list of the menu that navigation and playback act on; doAcoustic wraps
     * it on next and prev and resets it to 0 on menu and close, and setSer or bookDetail can set
     * it directly.
     */
    public static  int menuSer = 0;
    public static int dasErr = 0;

    /**
     * Gets a command name, an optional JSON payload and a code: doLocalCmd uses 1 for animation
     * names and 2, 3, 4 for volume up, volume down and break; prsMesg uses 0 with a do_action
     * payload; rcvUdpData uses -100 with the raw datagram text.
     */
    public interface intCb {
        void cb(String cmd, JSONObject param, int err);
    }

    /**
     * One row of the phrase table: bias is a phrase to look for in recognized text, and cmd is the
     * internal command name it maps to.
     */
    public static class cmdTable {
        public String bias;
        public String cmd;
        public cmdTable(String bias,String cmd) {
            this.bias = bias;
            this.cmd = cmd;
        }
    }
    /**
     * getRealCmd scans this table in order and the first matching row wins. Longer phrases
     * therefore sit before shorter phrases they contain, such as 下一个菜单 before 下一个. A phrase listed
     * twice, such as 停止播报, resolves to its earlier row, closeMenu.
     */
    private static ArrayList<cmdTable> cmdTbl = new ArrayList<>(List.of(
        new cmdTable("打开菜单","openMenu"),
        new cmdTable("关闭菜单","closeMenu"),
        new cmdTable("关闭","closeMenu"),
        new cmdTable("下一个菜单","nextMenu"),
        new cmdTable("上一个菜单","prevMenu"),
        new cmdTable("暂停播放","playPause"),
            new cmdTable("停止播报","closeMenu"),
            new cmdTable("停止播放","closeMenu"),
            new cmdTable("播放停止","closeMenu"),
            new cmdTable("播报停止","closeMenu"),

        new cmdTable("继续播放","playResume"),
        new cmdTable("播放继续","playResume"),

        new cmdTable("播放开始","playFile"),
        new cmdTable("播放视频","playFile"),
        new cmdTable("播放图片","playFile"),
        new cmdTable("播放文件","playFile"),
        new cmdTable("开始播放","playFile"),
        new cmdTable("回答问题","playFile"),
        new cmdTable("开始回答","playFile"),
        new cmdTable("播放下一","playNext"),
        new cmdTable("播放上一","playPrev"),
        new cmdTable("下一个动作","actNext"),
        new cmdTable("上一个动作","actPrev"),
        new cmdTable("下一个","playNext"),
        new cmdTable("上一个","playPrev"),
        new cmdTable("下一页","playNext"),
        new cmdTable("上一页","playPrev"),

        new cmdTable("增大音量","volumeUp"),
        new cmdTable("调高音量","volumeUp"),
        new cmdTable("调大音量","volumeUp"),
        new cmdTable("减小音量","volumeDown"),
        new cmdTable("调小音量","volumeDown"),
        new cmdTable("调低音量","volumeDown"),
        new cmdTable("降低音量","volumeDown"),

        new cmdTable("重启机器","reboot"),
        new cmdTable("重启系统","reboot"),
        new cmdTable("重启终端","reboot"),
        new cmdTable("重启","reboot"),

        new cmdTable("打断","break"),
        new cmdTable("闭嘴","break"),
            new cmdTable("停止","break"),
            new cmdTable("停止播报","break"),
            new cmdTable("停止回答","break"),


        new cmdTable("执行动作","actRun"),
        new cmdTable("开始动作","actRun"),
        new cmdTable("下一个动作","actNext"),
        new cmdTable("上一个动作","actPrev")
        ));

    /**
     * Returns the cmd of the first row whose phrase occurs in txtCmd and whose length differs from
     * txtCmd's by less than 4, or null if no row does. Example: 请调高音量 (5 chars) contains 调高音量 (4
     * chars), a difference of 1, giving volumeUp. A 10-char sentence with the same phrase differs
     * by 6 and is skipped, so commands buried in long speech are ignored.
     */
    private static String getRealCmd(String txtCmd) {
        try {
            for (int i=0;i<cmdTbl.size();i++) {
                String cmdEl = cmdTbl.get(i).bias;
                if (txtCmd.contains(cmdEl)) {
                    int dff = Math.abs(txtCmd.length() - cmdEl.length());
                    // This check allows at most three extra characters of filler around the
                    // phrase.
                    if (dff < 4)
                        return cmdTbl.get(i).cmd;
                }
            }
        } catch (Exception e) {
            // A null txtCmd throws and lands here, so it returns null like an unmatched phrase.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Moves the music stream one step, up when dire is 1 and down for any other value, clamped to
     * 0..max so repeated commands at either limit leave the volume unchanged.
     */
    private static void setVolume(Context ctx,int dire) { //1-放大 其他-放小
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        int amax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int cvol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (dire == 1) {
            cvol += 1;
            if (cvol > amax)
                cvol = amax;
        } else {
            cvol -= 1;
            if (cvol < 0)
                cvol = 0;
        }
        // Flags 0 set the level without showing the system volume UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,cvol,0);
    }

    /**
     * Lighter variant of doLocalCmd that acts only on volume phrases and returns 1 for break or
     * closeMenu phrases so the caller can interrupt; every other outcome returns 0.
     */
    public static int doLocalNormCmd(uiManager.UIPara para,String scmd) {
        try {
            String rcmd = getRealCmd(scmd);
            if (rcmd == null)
                return 0;
            Log.i("TXT", "=========runNormCmd:"+scmd+"=======> "+rcmd);
            if (rcmd.equals("volumeUp")) {//audiomanager
                setVolume(para.ctx,1);
            } else if (rcmd.equals("volumeDown")) {
                setVolume(para.ctx,-1);
            } else if (rcmd.equals("break")||rcmd.equals("closeMenu")) {
                return 1;
            } else if (rcmd.equals("reboot")) {
                if (scmd.length() < 6) {
                    if (scmd.length() == 4) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Resolves the phrase and either acts at once or builds a do_action JSON for doAcoustic.
     * Animation, volume and break commands go straight to cb and skip doAcoustic. Only break
     * returns 1; closeMenu instead goes to doAcoustic as action stop and returns 0.
     */
    public static int doLocalCmd(uiManager.UIPara para,String scmd,ArrayList<menuUi> menunui, remoteDMan.menuCb muCallb, intCb cb) {
        try {
            String rcmd = getRealCmd(scmd);
            if (rcmd == null)
                return 0;
            // jcmd and data follow the same do_action shape that prsMesg builds for broadcast
            // messages.
            JSONObject jcmd = new JSONObject();
            JSONObject data = new JSONObject();
            Log.i("TXT", "=========runMode:"+scmd+"=======> "+rcmd);
            if (rcmd.equals("openMenu")) {
                data.put("action","menu");
            } else if (rcmd.equals("closeMenu")) {
                data.put("action","stop");
            } else if (rcmd.equals("nextMenu")) {
                data.put("action","next");
            } else if (rcmd.equals("prevMenu")) {
                data.put("action","prev");
            } else if (rcmd.equals("playNext")) {
                data.put("action","next");
            } else if (rcmd.equals("playPrev")) {
                data.put("action","prev");
            } else if (rcmd.equals("playPause")) {
                data.put("action","pause");
            } else if (rcmd.equals("playResume")) {
                data.put("action","continue");
            } else if (rcmd.equals("playFile")) {
                data.put("action","play");
                // idx 0 passes unchanged through doAcoustic's 1-based conversion, since only
                // values above 0 are decremented, so it selects item 0.
                data.put("idx",0);
            } else if (rcmd.equals("actRun")) {
                // Each animation command is sent with a fixed name, code 1 and no payload, and
                // returns 0 without touching the menus.
                cb.cb("arguing",null,1);
                return 0;
            } else if (rcmd.equals("actNext")) {
                cb.cb("pushup",null,1);
                return 0;
            } else if (rcmd.equals("actPrev")) {
                cb.cb("talking",null,1);
                return 0;
            } else if (rcmd.equals("volumeUp")) {
                setVolume(para.ctx,1);
                // Codes 2 and 3 are reported after the new volume has been set.
                cb.cb("",null,2);
                return 0;
            } else if (rcmd.equals("volumeDown")) {
                setVolume(para.ctx,-1);
                cb.cb("",null,3);
                return 0;
            } else if (rcmd.equals("break")) {
                cb.cb("",null,4);
                return 1;
            } else if (rcmd.equals("reboot")) {

                // Passes reboot to dmTools.execShell; no JSON is built for this command.
                dmTools.execShell("reboot");
                return 0;
            }
            // Only the menu and playback commands reach this point, since every other matched
            // command returned above.
            jcmd.put("type","do_action");
            jcmd.put("data",data);
            doAcoustic(para,jcmd,menunui,muCallb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 1 when the current menu (menuSer) is an epub menu and the action has been passed to
     * its showEbkCmd, otherwise 0 so doAcoustic runs its normal handling. The menu definition
     * comes from the active theme's themeMenu when themeIdx and menuSer are in range and that list
     * is non-empty, and from para.menu2 otherwise.
     */
    private static int chkEpubCmd(uiManager.UIPara para,ArrayList<menuUi> menunui, String action) {
        try {
            if ((para.act != null) && (menunui.size() > 0)) {
                if ((menuSer >= 0) && (menuSer < menunui.size())) {
                    if (menunui.get(menuSer).epubMenu()) {  //dynamic menu does response
                        if ((para.themeIdx < para.uiPraLst.size())&&
                                (!para.uiPraLst.get(para.themeIdx).themeMenu.isEmpty()) &&
                            (menuSer < para.uiPraLst.get(para.themeIdx).themeMenu.size()))
                            menunui.get(menuSer).showEbkCmd(para, para.uiPraLst.get(para.themeIdx).themeMenu.get(menuSer).menu, action);
                        else
                            menunui.get(menuSer).showEbkCmd(para,para.menu2.get(menuSer).menu,action);
                        return 1;
                    } else
                        return 0;
                } else
                    return 0;
            } else
                return 0;
        } catch (Exception e) {
            // An index error in para.menu2 or uiPraLst lands here and yields 0.
            e.printStackTrace();
        }
        return 0;
    }


    //0-正常执行完
    public static int doAcoustic(uiManager.UIPara para,JSONObject jcmd,ArrayList<menuUi> menunui, remoteDMan.menuCb muCallb) {
        // Dispatches one do_action JSON by data.action. It returns 1 only for medias and 0
        // otherwise, including when an epub menu handled the command. All view changes are posted
        // to the UI thread.
        try {
            // A jcmd without data makes the next line throw; the catch logs it and the method
            // returns 0.
            JSONObject data = jcmd.optJSONObject("data");
            String action = data.optString("action");
            Log.i("TXT", "======acoustic cmd:"+jcmd.toString());
            if (action.equals("menu")) {
                // The menu command always restarts from the first menu before opening it.
                menuSer = 0;
                if ((para.act != null)&&(menunui.size()>0)&&(menuSer < menunui.size())) {
                    // The first menu's button is clicked only when no menu is open, so a repeated
                    // open command does nothing.
                    if (!chkMenuOpen(menunui)) {
                        // ser is copied because the runnable runs later, when menuSer may already
                        // have moved.
                        int ser = menuSer;
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                menunui.get(ser).pVS.img_btn.callOnClick();
                            }
                        });
                    }
                }

            } else if (action.equals("stop")||action.startsWith("close")) { //菜单关闭
                // An epub menu gets the close first. Otherwise an open menu list is hidden and the
                // cursor reset; with no menu open, the current menu's image and movie players are
                // stopped and msgShow's abort event fired.
                if ((para.act != null )&&(menunui.size()>0)&&(menuSer < menunui.size())) {
                    if (chkEpubCmd(para,menunui,action)==1)
                        return 0;
                    if (chkMenuOpen(menunui)) {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int i=0;i<menunui.size();i++) {
                                        menunui.get(i).hideBtn(0,para.skinIdx);
                                    }
                                    // The reset runs on the UI thread after hiding, so a next or
                                    // prev handled before this runnable still sees the old index.
                                    menuSer = 0;

                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        int ser = menuSer;
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (menunui.get(ser).imShw != null)
                                    menunui.get(ser).imShw.stopImg();
                                if (menunui.get(ser).mvShw != null)
                                    menunui.get(ser).mvShw.stopMov();
                                msgShow.doAbortEvt(para);
                            }
                        });
                    }
                }
            } else if (action.equals("pause")||action.equals("continue")) { //暂停
                // continue takes the same pauseMov call as pause.
                if (chkEpubCmd(para,menunui,action)==1)
                    return 0;
                if ((para.act != null )&&(menunui.size()>0)&&(menuSer < menunui.size())) {
                    int ser = menuSer;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (menunui.get(ser).mvShw != null) {
                                 menunui.get(ser).mvShw.pauseMov();
                            }
                        }
                    });
                }
            } else if (action.equals("next")) {  //播放下一个
                if (chkEpubCmd(para,menunui,action)==1)
                    return 0;
                // With a menu open, next selects the following menu, wrapping from the last to 0;
                // for example, with 3 menus, index 2 becomes 3 and wraps to 0, and menu 0's button
                // is clicked. With no menu open, it steps the current menu's image or movie
                // forward.
                if (chkMenuOpen(menunui)) {
                    menuSer++;
                    if (menuSer >= menunui.size())
                        menuSer = 0;
                    // With one menu the index has wrapped back to the same menu, so the click is
                    // skipped.
                    if (menunui.size() == 1)
                        return 0;
                    int ser = menuSer;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            menunui.get(ser).pVS.img_btn.callOnClick();
                        }
                    });
                } else {
                    if (menuSer < menunui.size()) {
                        int ser = menuSer;
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The image player takes precedence when a menu has both players.
                                if (menunui.get(ser).imShw != null) {
                                    menunui.get(ser).imgNextPre(1);
                                } else if (menunui.get(ser).mvShw != null) {
                                    menunui.get(ser).movNextPre(1);
                                }
                            }
                        });
                    }
                }
            } else if (action.equals("prev")) {  //播放上一个
                if (chkEpubCmd(para,menunui,action)==1)
                    return 0;
                if (chkMenuOpen(menunui)) {
                    // Mirror of next: index 0 wraps to size-1, for example 2 when there are 3
                    // menus.
                    menuSer--;
                    if (menuSer < 0)
                        menuSer = menunui.size()-1;
                    if (menunui.size() == 1)
                        return 0;
                    int ser = menuSer;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            menunui.get(ser).pVS.img_btn.callOnClick();
                        }
                    });
                } else {
                    if (menuSer < menunui.size()) {
                        int ser = menuSer;
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (menunui.get(ser).imShw != null) {
                                    menunui.get(ser).imgNextPre(-1);
                                } else if (menunui.get(ser).mvShw != null) {
                                    menunui.get(ser).movNextPre(-1);
                                }
                            }
                        });
                    }
                }
            } else if (action.equals("play")) {  //指定多媒体文件
                if (menuSer < menunui.size()) {
                    if (chkEpubCmd(para,menunui,action)==1)
                        return 0;
                    // Incoming idx is 1-based: 3 becomes 2 for playIdxName, while 0 and the -1
                    // default pass unchanged. name, if present, is passed along too.
                    int channel = data.optInt("idx", -1);  //1-base
                    String name = data.optString("name", null);
                    int ser = menuSer;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if ((para.themeIdx < para.uiPraLst.size()) &&
                                    (!para.uiPraLst.get(para.themeIdx).themeMenu.isEmpty()) &&
                                    (ser < para.uiPraLst.get(para.themeIdx).themeMenu.size()))
                                    menunui.get(ser).playIdxName(para, para.uiPraLst.get(para.themeIdx).themeMenu.get(ser).menu, channel > 0 ? channel - 1 : channel, name, null);
                                else
                                   menunui.get(ser).playIdxName(para, para.menu2.get(ser).menu, channel > 0 ? channel - 1 : channel, name, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else if (action.equals("bookDetail")) {
                // Looks for the first menu that reports an epub serial of 0 or more. When none
                // does, premenu keeps a negative value and nothing happens.
                int premenu = -1;
                for (int i=0;i<menunui.size();i++) {
                    if ((premenu = menunui.get(i).epubMenuSn()) >= 0)
                        break;
                }
                if (premenu >= 0) {
                    menuSer = premenu;
                    // The book details are read from a data object nested inside data.
                    JSONObject bkJsn = data.optJSONObject("data");
                    int ser = premenu;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((para.themeIdx < para.uiPraLst.size())&&
                                (!para.uiPraLst.get(para.themeIdx).themeMenu.isEmpty()) &&
                                (ser < para.uiPraLst.get(para.themeIdx).themeMenu.size()))
                                menunui.get(ser).showEbkFromCmd(para,para.uiPraLst.get(para.themeIdx).themeMenu.get(ser).menu,ser,bkJsn);
                            else
                                menunui.get(ser).showEbkFromCmd(para,para.menu2.get(ser).menu,ser,bkJsn);
                        }
                    });
                }
            } else if (action.equals("medias")) {
                // medias only returns 1; any unrecognized action falls through to 0.
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       return 0;
    }

    /**
     * Points the cursor at a menu directly; the value is stored as given.
     */
    public static void setSer(int muSn) {
        menuSer = muSn;
    }

    /**
     * A menu counts as open when its button's tag is a nonzero int. A missing or non-Integer tag
     * throws, and the catch ends the scan with false.
     */
    private static boolean chkMenuOpen(ArrayList<menuUi> menunui) {
        try {
            for (int i=0;i<menunui.size();i++) {
                if ((int)menunui.get(i).pVS.img_btn.getTag() != 0)
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Translates a broadcast msg into do_action JSON and passes it, with the raw msg and code 0,
     * to intCallback instead of running it. Example: cmd-3 gives action next, and idx-4 gives play
     * with idx 4, which doAcoustic would turn into item 3. Any text that matches no pattern is
     * treated as a file name to play.
     */
    private static void prsMesg(String scmd) {
        if (intCallback != null) {
            try {
                JSONObject jcmd = new JSONObject();
                JSONObject data = new JSONObject();
                if (scmd.equals("cmd-1")) {
                    data.put("action","menu");
                } else if (scmd.equals("cmd-2")) {
                    data.put("action","stop");
                } else if (scmd.equals("cmd-3")) {
                    data.put("action","next");
                } else if (scmd.equals("cmd-4")) {
                    data.put("action","prev");
                } else if (scmd.equals("cmd-5")) {
                    data.put("action","pause");
                } else if (scmd.startsWith("idx-")) {
                    data.put("action","play");
                   // A non-numeric suffix throws NumberFormatException, caught below, so that
                   // message produces no callback.
                   data.put("idx",Integer.parseInt(scmd.substring(4)));
                } else if (scmd.startsWith("epub-")) {
                    data.put("action","bookDetail");
                    data.put("idx",Integer.parseInt(scmd.substring(5)));
                } else {
                    data.put("action","play");
                    data.put("name",scmd);
                }
                jcmd.put("type","do_action");
                jcmd.put("data",data);
                intCallback.cb(scmd,jcmd,0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

        // Receives SY broadcasts and parses their msg extra
        private static final BroadcastReceiver syActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                // The filter registered in startInt names only the action SY, so only that action
                // reaches this test.
                if (intent.getAction().startsWith("SY")) {
                    try {
                        // Handle the received broadcast here
                        String msg = intent.getStringExtra("msg");
                        // A missing msg extra gives null, which prsMesg's own catch absorbs once a
                        // callback is set.
                        prsMesg(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

    // Register the receiver to listen for the SY action
    public static void startInt(android.content.Context ctx, intCb cb) {
        try {
            // The callback is stored before registering, so a broadcast delivered right after
            // registration already finds it.
            intCallback = cb;
           IntentFilter filter = new IntentFilter();
           filter.addAction("SY");
           // The receiver is a single static instance, shared by every call.
           ctx.registerReceiver(syActionReceiver, filter);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread in a receive loop on UDP port 5566 until pCls.allBrk is set or 33
     * passes in a row fail. Each datagram's text goes to cb with code -100 and no JSON.
     */
    public static void rcvUdpData(remoteDMan.paraCls pCls,intCb cb) {
        DatagramChannel dc = null;
        Selector selector = null;
        try {
            dc = DatagramChannel.open();
            dc.configureBlocking(false);
            // Address reuse must be set before bind, since it only affects later binds; it lets
            // the port be bound again while an earlier socket still holds it.
            dc.socket().setReuseAddress(true);
            SocketAddress sa = new InetSocketAddress(5566);
            dc.socket().bind(sa);
            selector = Selector.open();
            // The channel must be non-blocking before it can be registered with a Selector.
            dc.register(selector, SelectionKey.OP_READ);
        }  catch (Exception e) {
            // If setup fails, selector may stay null; each select then throws, and the loop exits
            // once errCnt passes 32.
            e.printStackTrace();
        }
        int errCnt = 0;
        do {
            try {
                // The 3-second timeout lets the loop recheck allBrk while idle; a timeout returns
                // 0 and leaves errCnt unchanged.
                if (selector.select(3000) > 0) {
                    Iterator<SelectionKey> ite = selector.selectedKeys().iterator();
                    while(ite.hasNext()){
                        //note that ite.remove() is important to avoid next time bad re-handling
                        SelectionKey key = ite.next();
                        ite.remove();
                        if (key.isReadable()) {
                            DatagramChannel dChnl = (DatagramChannel)key.channel() ;
                            // A datagram longer than 1024 bytes is cut to the buffer size, and
                            // receive discards the rest.
                            ByteBuffer buffer = ByteBuffer.allocate(1024);
                            dChnl.receive(buffer);
                            buffer.flip();
                            byte[] bytes = new byte[buffer.limit()];
                            buffer.get(bytes);
                            // The bytes are decoded with the platform default charset.
                            String msg = new String(bytes);
                            buffer.clear();
                            cb.cb(msg,null,-100);
                        }
                        // Each key handled without an exception clears the failure count, so only
                        // consecutive failures end the loop.
                        errCnt = 0;
                    }
                }
            } catch (Exception e) {
                errCnt++;
                e.printStackTrace();
            }
        } while(errCnt <= 32 && !pCls.allBrk);
        try {
            // These null checks cover setup that failed before the selector or channel was
            // created.
            if (selector != null)
                selector.close();
            if (dc != null)
                dc.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
