/*
 * Unpacks two protobuf Any payloads into a uiManager.UIPara. prsArea25 copies MetaWs settings, can
 * rebuild the top-level menu list, and appends one child UIPara per MetaHuman2 entry. prsArea27
 * restyles the chat view and rebuilds the menu list from a MetaWsMenu. Both methods turn each
 * remote reference longer than four characters into a local target path, chosen by file extension,
 * and report it through the caller's downCb; many fields are then cut down to the bare file name.
 * A payload of another type leaves uiPara untouched, and any exception is printed and swallowed,
 * which can leave uiPara partly updated.
 */
package com.cytadex.digitalMan2;

import com.cytadex.protobuf.MetaWsMenuRes;
import com.cytadex.protobuf.MetaWsRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;

import java.io.File;

/**
 * Holds no state of its own: everything is written into the UIPara passed in, and resource
 * requests go only to the callback.
 */
public class prsArea2527 {
    /**
     * Gets one call per resource: the remote reference, a second URL, the local target path (a
     * PathUtil directory plus the file name), and that file name. The direct calls here always
     * pass "" as the second URL; calls forwarded from aclKits and bookKits pass theirs on
     * unchanged.
     */
    public interface downCb {
        public void cb(String downloadUrlTP,String downloadUrlSelf,String localFilePath,String fileName);
    }
    /**
     * The top-level menu2 list is rebuilt only when compatible is 0; any other value leaves menu2
     * as it was. The order is fixed: scalar settings, then background and theme, then menus, then
     * one UIPara per human.
     */
    public static void prsArea25(Any ags, uiManager.UIPara uiPara, int compatible, downCb pcb){
        try {
            // Any.is checks the packed type, so a payload of another message type skips everything
            // and returns without touching uiPara.
            if (ags.is(MetaWsRes.MetaWs.class)){
                // unpack throws on malformed bytes; the catch at the end handles it before any
                // uiPara field has been written.
                MetaWsRes.MetaWs mws=ags.unpack(MetaWsRes.MetaWs.class);
                uiPara.multimodal=mws.getMultimodal();
                uiPara.urlTime=mws.getUrlTime();
                uiPara.http=mws.getHttp();
                uiPara.wsUrl=mws.getWsUrl();
                uiPara.theme=mws.getTheme();
                uiPara.workflow=mws.getWorkflow();
                uiPara.resetTime=mws.getResetTime();
                uiPara.remote=mws.getRemote();
                uiPara.bgType=mws.getBgType();
                uiPara.bgUrl=mws.getBgUrl();
                uiPara.humanType=mws.getHumanType();
                // The frame size comes from GlobalFunc's static values, not from the payload.
                uiPara.frameHeight=GlobalFunc.frameHeight;
                uiPara.frameWidth=GlobalFunc.frameWidth;
                // A reference of four characters or fewer, including an empty string, counts as
                // absent. The top-level bgUrl keeps its full reference; only a request goes out,
                // to videoResPath for .mp4 names and to imgResPath otherwise.
                if (uiPara.bgUrl.length() > 4) {
                    String fileName = CommonUtil.getFileName(uiPara.bgUrl);
                    if (fileName.endsWith(".mp4")) {
                        pcb.cb(uiPara.bgUrl, "", PathUtil.videoResPath + fileName, fileName);
                    } else {
                        pcb.cb(uiPara.bgUrl, "", PathUtil.imgResPath + fileName, fileName);
                    }
                }
                // These directory fields are set after the background request and do not affect
                // it, because the requests build their paths from PathUtil directly.
                uiPara.movPath=PathUtil.videoResPath;
                uiPara.imgPath=PathUtil.imgResPath;
                uiPara.skinPath=PathUtil.skinResPath;
                uiPara.bookPath=PathUtil.bookResPath;
                uiPara.resPath=PathUtil.subtitleResPath;
                // Unlike bgUrl, theme is replaced by its file name whatever the extension, but
                // only .zip names are requested. For example, "blue.zip" is requested into
                // skinResPath and theme becomes "blue.zip"; "blue.png" makes no request but theme
                // still becomes "blue.png".
                if (uiPara.theme!=null&&uiPara.theme.length()>4){
                    String fileName=CommonUtil.getFileName(uiPara.theme);
                    if (fileName.endsWith(".zip")){
                        pcb.cb(uiPara.theme,"",PathUtil.skinResPath+fileName,fileName);
                    }
                    uiPara.theme=fileName;
                }
                // Old menu2 entries are dropped before rebuilding. This branch reads only title,
                // position, image and each question's type, text, duration and path; it skips
                // motions and play settings.
                if (compatible==0) {
                    uiPara.menu2.clear();
                    for (int i = 0; i < mws.getMenusCount(); i++) {
                        MetaWsRes.MetaMenu ms=mws.getMenus(i);
                        uiManager.MetaMenu mu = new uiManager.MetaMenu();
                        mu.title = ms.getTitle();
                        mu.position = ms.getPosition();
                        mu.img = ms.getImg();
                        // The menu image is requested into imgResPath without an extension check,
                        // and mu.img keeps only the file name.
                        if (mu.img.length()>4) {
                            String fileName = CommonUtil.getFileName(mu.img);
                            pcb.cb(mu.img, "", PathUtil.imgResPath + fileName, fileName);
                            mu.img=fileName;
                        }
                        for (int q = 0; q < ms.getQuestionsCount(); q++) {
                            MetaWsRes.MetaMenuQuestion mq = ms.getQuestions(q);
                            uiManager.MenuQuestion mqs = new uiManager.MenuQuestion();
                            mqs.type = mq.getType();
                            mqs.txt = mq.getTxt();
                            mqs.duration = mq.getDuration();
                            mqs.path = mq.getPath();
                            // Here question paths split two ways: .mp4 names go to videoResPath
                            // and every other name, .epub included, goes to imgResPath. If
                            // getFileName yields "intro.mp4", the target is videoResPath +
                            // "intro.mp4" and mqs.path becomes "intro.mp4".
                            if (mqs.path.length()>4) {
                                String fileName = CommonUtil.getFileName(mqs.path);
                                if (fileName.endsWith(".mp4")) {
                                    pcb.cb(mqs.path, "", PathUtil.videoResPath + fileName, fileName);
                                } else {
                                    pcb.cb(mqs.path, "", PathUtil.imgResPath + fileName, fileName);
                                }
                                mqs.path=fileName;
                            }
                            mu.menu.add(mqs);
                        }
                        uiPara.menu2.add(mu);
                    }
                }
                // Each MetaHuman2 becomes a new UIPara appended to uiPara.uiPraLst. The list is
                // not cleared here, so repeated calls add to what it already holds.
                for (int i=0;i<mws.getHumansCount();i++){//多模态数智人soul数量
                    uiManager.UIPara upr = new uiManager.UIPara();
                    MetaWsRes.MetaHuman2 mh=mws.getHumans(i);
                    upr.multimodal=mh.getMultimodal();
                    upr.urlTime=mh.getUrlTime();
                    upr.http=mh.getHttp();
                    upr.theme=mh.getTheme();
                    upr.resetTime=mh.getResetTime();
                    upr.workflow=mh.getWorkflow();
                    upr.wsUrl=mh.getWsUrl();
                    upr.remote=mh.getRemote();
                    upr.bgType=mh.getBgType();
                    upr.bgUrl=mh.getBgUrl();
                    upr.humanType=mh.getHumanType();
                    upr.modelPreview=mh.getModelPreview();
                    upr.wakeupMode=mh.getWakeupMode();
                    upr.wakeupWord=mh.getWakeupWord();
                    upr.wakeupWordContent=mh.getWakeupWordContent();
                    upr.nickname=mh.getNickname();
                    upr.reawaken=mh.getReawaken();
                    upr.chatDirection=mh.getChatDirection();
                    upr.questionBgStart=mh.getQuestionBgStart();
                    upr.questionBgEnd=mh.getQuestionBgEnd();
                    upr.questionFontColor=mh.getQuestionFontColor();
                    upr.questionFontSize=mh.getQuestionFontSize();
                    upr.questionIcon=mh.getQuestionIcon();
                    upr.answerBgStart=mh.getAnswerBgStart();
                    upr.answerBgEnd=mh.getAnswerBgEnd();
                    upr.answerFontColor=mh.getAnswerFontColor();
                    upr.answerFontSize=mh.getAnswerFontSize();
                    upr.answerIcon=mh.getAnswerIcon();
                    upr.followup=mh.getFollowup();
                    upr.followupBgStart=mh.getFollowupBgStart();
                    upr.followupBgEnd=mh.getFollowupBgEnd();
                    upr.followupFontColor=mh.getFollowupFontColor();
                    upr.followupFontSize=mh.getFollowupFontSize();
                    upr.chatBgUrl=mh.getChatBgUrl();
                    upr.answerAbort=mh.getAnswerAbort();
                    upr.aclMatch=mh.getAclMatch();
                    upr.aclNotMatch=mh.getAclNotMatch();
                    upr.aclMatchDur=mh.getAclNotMatchDur();
                    upr.aclNotMatchDur=mh.getAclNotMatchDur();
                    upr.logoImg=mh.getLogoImg();
                    upr.modeImg=mh.getModeImg();
                    upr.modelImg=mh.getModelImg();
                    upr.abortImg=mh.getAbortImg();
                    // A human's menus go into upr.themeMenu, not uiPara.menu2, and are built
                    // whatever compatible is. Unlike the top-level loop, they also carry motions
                    // and per-question play settings.
                    for (int m = 0; m < mh.getMenusCount(); m++) {//多模态sou内菜单数量
                        MetaWsRes.MetaMenu ms=mh.getMenus(m);
                        uiManager.MetaMenu mu2 = new uiManager.MetaMenu();
                        mu2.title = ms.getTitle();
                        mu2.position = ms.getPosition();
                        mu2.img = ms.getImg();
                        if (mu2.img.length()>4) {
                            String fileName = CommonUtil.getFileName(mu2.img);
                            pcb.cb(mu2.img, "", PathUtil.imgResPath + fileName, fileName);
                            mu2.img=fileName;
                        }
                        for (int k = 0; k < ms.getMotionsCount(); k++) {//多模态盯内动作数量
                            MetaWsRes.MetaMenuMotion motion=ms.getMotions(k);
                            // Only each entry's motion value is kept, in payload order.
                            mu2.motions.add(motion.getMotion());
                        }
                        for (int q = 0; q < ms.getQuestionsCount(); q++) {//多模态盯内问题数量
                            MetaWsRes.MetaMenuQuestion mq = ms.getQuestions(q);
                            uiManager.MenuQuestion mqs = new uiManager.MenuQuestion();
                            mqs.type = mq.getType();
                            mqs.txt = mq.getTxt();
                            mqs.duration = mq.getDuration();
                            mqs.path = mq.getPath();
                            mqs.playType = mq.getPlayType();
                            mqs.url = mq.getUrl();
                            mqs.isFloat = mq.getIsFloat();
                            mqs.motionType = mq.getMotionType();
                            mqs.motion = mq.getMotion();
                            // Types "7", "8" and "9" hand the question's custom payload to a
                            // dedicated parser and skip the path handling, so their mqs.path keeps
                            // its raw value. The question is still added to the menu.
                            if (mqs.type != null && mqs.type.equals("7")) {
                                // The parser is the top-level uiPara.acl, but the list it is given
                                // is this human's upr.mlst. The anonymous callback only forwards
                                // each request to pcb.
                                uiPara.acl.parseOutLst(upr.mlst, mq.getCustom(), null, new aclKits.downCb() {
                                    @Override
                                    public void cb(String downloadUrlTP, String downloadUrlSelf, String localFilePath, String fileName) {
                                        pcb.cb(downloadUrlTP, downloadUrlSelf, localFilePath, fileName);
                                    }
                                });
                            } else if (mqs.type != null && mqs.type.equals("8")) {//电子书解析
                                // The question's book field parses the custom payload, and any
                                // request it makes is forwarded unchanged to pcb.
                                mqs.book.parseOutLst(mq.getCustom(), new bookKits.downCb() {
                                    @Override
                                    public void cb(String downloadUrlTP, String downloadUrlSelf, String localFilePath, String fileName) {
                                        pcb.cb(downloadUrlTP, downloadUrlSelf, localFilePath, fileName);
                                    }
                                });
                            } else if (mqs.type != null && mqs.type.equals("9")) {
                                // No request is made on this path: timeBkstore.parseOutLst
                                // receives only the custom payload and mqs.TCBk.
                                timeBkstore.parseOutLst(mq.getCustom(), mqs.TCBk);
                            } else if (mqs.path != null && mqs.path.length() > 4) {
                                String fileName = CommonUtil.getFileName(mqs.path);
                                if (fileName.endsWith(".epub")) {
                                    pcb.cb(mqs.path, "", PathUtil.bookResPath + fileName, fileName);
                                } else if (fileName.endsWith(".mp4")) {
                                    pcb.cb(mqs.path, "", PathUtil.videoResPath + fileName, fileName);
                                } else {
                                    pcb.cb(mqs.path, "", PathUtil.imgResPath + fileName, fileName);
                                }
                                mqs.path=fileName;
                            }
                            mu2.menu.add(mqs);
                        }
                        upr.themeMenu.add(mu2);
                    }
                    // upr is appended before its own resource checks. Those checks only send
                    // requests, and apart from theme they leave upr's references as full strings,
                    // so the list sees the same object either way.
                    uiPara.uiPraLst.add(upr);
                    // Logo, mode, model, preview, icon, chat background and abort images are each
                    // requested into imgResPath when longer than four characters, with no
                    // extension check. Their fields are left unchanged.
                    if (upr.logoImg!=null&&upr.logoImg.length()>4){
                        String fileName = CommonUtil.getFileName(upr.logoImg);
                        pcb.cb(upr.logoImg, "", PathUtil.imgResPath + fileName, fileName);
                    }
                    if (upr.modeImg!=null&&upr.modeImg.length()>4){
                        String fileName = CommonUtil.getFileName(upr.modeImg);
                        pcb.cb(upr.modeImg, "", PathUtil.imgResPath + fileName, fileName);
                    }
                    if (upr.modelImg!=null&&upr.modelImg.length()>4){
                        String fileName = CommonUtil.getFileName(upr.modelImg);
                        pcb.cb(upr.modelImg, "", PathUtil.imgResPath + fileName, fileName);
                    }
                    if (upr.abortImg!=null&&upr.abortImg.length()>4){
                        String fileName = CommonUtil.getFileName(upr.abortImg);
                        pcb.cb(upr.abortImg, "", PathUtil.imgResPath + fileName, fileName);
                    }
                    // upr.bgUrl follows the top-level rule: .mp4 to videoResPath, anything else to
                    // imgResPath, and the field stays a full reference.
                    if (upr.bgUrl!=null&&upr.bgUrl.length()>4) {
                        String fileName = CommonUtil.getFileName(upr.bgUrl);
                        if (fileName.endsWith(".mp4")){
                            pcb.cb(upr.bgUrl,"",PathUtil.videoResPath+fileName,fileName);
                        }else{
                            pcb.cb(upr.bgUrl,"",PathUtil.imgResPath+fileName,fileName);
                        }
                    }
                    // Same as the top-level theme: only .zip names are requested into skinResPath,
                    // but the field is always cut to the file name.
                    if (upr.theme!=null&&upr.theme.length()>4){
                        String fileName=CommonUtil.getFileName(upr.theme);
                        if (fileName.endsWith(".zip")){
                            pcb.cb(upr.theme,"",PathUtil.skinResPath+fileName,fileName);
                        }
                        upr.theme=fileName;
                    }
                    if (upr.modelPreview!=null&&upr.modelPreview.length()>4){
                        String fileName=CommonUtil.getFileName(upr.modelPreview);
                        pcb.cb(upr.modelPreview,"",PathUtil.imgResPath+fileName,fileName);
                    }
                    // The wake-up word counts as a resource only when it starts with "http", not
                    // by its length, and is requested into subtitleResPath. A plain word such as
                    // "hello" makes no request.
                    if (upr.wakeupWord!=null&&upr.wakeupWord.startsWith("http")){
                        String fileName=CommonUtil.getFileName(upr.wakeupWord);
                        pcb.cb(upr.wakeupWord,"",PathUtil.subtitleResPath+fileName,fileName);
                    }
                    if (upr.answerIcon!=null&&upr.answerIcon.length()>4){
                        String fileName=CommonUtil.getFileName(upr.answerIcon);
                        pcb.cb(upr.answerIcon,"",PathUtil.imgResPath+fileName,fileName);
                    }
                    if (upr.questionIcon!=null&&upr.questionIcon.length()>4){
                        String fileName=CommonUtil.getFileName(upr.questionIcon);
                        pcb.cb(upr.questionIcon,"",PathUtil.imgResPath+fileName,fileName);
                    }
                    if (upr.chatBgUrl!=null&&upr.chatBgUrl.length()>4){
                        String fileName=CommonUtil.getFileName(upr.chatBgUrl);
                        pcb.cb(upr.chatBgUrl,"",PathUtil.imgResPath+fileName,fileName);
                    }
                    if (upr.answerAbort!=null&&upr.answerAbort.length()>4){
                        String fileName=CommonUtil.getFileName(upr.answerAbort);
                        pcb.cb(upr.answerAbort,"",PathUtil.imgResPath+fileName,fileName);
                    }
                }//多模态数智人soul数量
            }
        }catch (Exception e){
            // A failure, including one thrown by the callback, stops parsing where it happened;
            // fields and list entries written so far stay in uiPara.
            e.printStackTrace();
        }
    }
    /**
     * Unlike prsArea25, this method always clears and rebuilds menu2 and has no compatible switch.
     * For the four chat images it also skips the request when the file already exists locally.
     */
    public static void prsArea27(Any ags, uiManager.UIPara uiPara, downCb pcb){
        try {
            if (ags.is(MetaWsMenuRes.MetaWsMenu.class)) {
                MetaWsMenuRes.MetaWsMenu mw=ags.unpack(MetaWsMenuRes.MetaWsMenu.class);
                // menu2 is cleared first, so if every menu fails the filter below, or an exception
                // hits before any menu is added, menu2 ends up empty.
                uiPara.menu2.clear();
                uiPara.movPath= PathUtil.videoResPath;
                uiPara.imgPath=PathUtil.imgResPath;
                uiPara.skinPath=PathUtil.skinResPath;
                uiPara.bookPath=PathUtil.bookResPath;
                uiPara.resPath=PathUtil.subtitleResPath;
                uiPara.frameHeight=GlobalFunc.frameHeight;
                uiPara.frameWidth=GlobalFunc.frameWidth;

                uiPara.chatDirection=mw.getChatDirection();
                uiPara.questionBgStart=mw.getQuestionBgStart();
                uiPara.questionBgEnd=mw.getQuestionBgEnd();
                uiPara.questionFontColor=mw.getQuestionFontColor();
                uiPara.questionFontSize=mw.getQuestionFontSize();
                uiPara.questionIcon=mw.getQuestionIcon();
                uiPara.answerBgStart=mw.getAnswerBgStart();
                uiPara.answerBgEnd=mw.getAnswerBgEnd();
                uiPara.answerFontColor=mw.getAnswerFontColor();
                uiPara.answerFontSize=mw.getAnswerFontSize();
                uiPara.answerIcon=mw.getAnswerIcon();
                uiPara.followup=mw.getFollowup();
                uiPara.followupBgStart=mw.getFollowupBgStart();
                uiPara.followupBgEnd=mw.getFollowupBgEnd();
                uiPara.followupFontColor=mw.getFollowupFontColor();
                uiPara.followupFontSize=mw.getFollowupFontSize();
                // The chat background comes from the payload's bgUrl field.
                uiPara.chatBgUrl=mw.getBgUrl();
                uiPara.answerAbort=mw.getAnswerAbort();
                // The ACL settings are written both to uiPara.acl and to uiPara itself, so the two
                // sets hold the same values after this call.
                uiPara.acl.aclMatch=mw.getAclMatch();
                uiPara.acl.aclNotMatch=mw.getAclNotMatch();
                uiPara.acl.aclMatchDur=mw.getAclNotMatchDur();
                uiPara.acl.aclNotMatchDur=mw.getAclNotMatchDur();
                uiPara.aclMatch=mw.getAclMatch();
                uiPara.aclNotMatch=mw.getAclNotMatch();
                uiPara.aclMatchDur=mw.getAclNotMatchDur();
                uiPara.aclNotMatchDur=mw.getAclNotMatchDur();

                // Four passes over the chat images: 0 chatBgUrl, 1 answerIcon, 2 questionIcon, 3
                // answerAbort. At pass 3 the else branch first picks questionIcon, then the check
                // below replaces it with answerAbort.
                for (int i = 0; i < 4; i++) {
                    String fileName = null;
                    String strUrl = null;
                    if (i == 0) {
                        strUrl = uiPara.chatBgUrl;
                    } else if (i == 1) {
                        strUrl = uiPara.answerIcon;
                    } else {
                        strUrl = uiPara.questionIcon;
                    }
                    if (i == 3) {
                        strUrl = uiPara.answerAbort;
                    }
                    if (strUrl != null && strUrl.length() > 4) {
                        fileName = CommonUtil.getFileName(strUrl);
                        // The request is skipped when imgResPath already holds a file of that
                        // name. The field is cut to the file name either way.
                        File f=new File(PathUtil.imgResPath + fileName);
                        if (!f.exists()) {//不存在重下
                            pcb.cb(strUrl, "", PathUtil.imgResPath + fileName, fileName);
                        }
                        // Writes the file name back into the same field that was read on this
                        // pass.
                        if (i == 0) {
                            uiPara.chatBgUrl = fileName;
                        } else if (i == 1) {
                            uiPara.answerIcon = fileName;
                        } else if (i == 2) {
                            uiPara.questionIcon = fileName;
                        } else {
                            uiPara.answerAbort = fileName;
                        }
                    }
                }
                // Holds the type of the current menu's last question processed so far; it is read
                // after each menu's question loop.
                String lastType="";
                for (int i=0;i<mw.getMenusCount();i++){
                    // Reset for each menu, so a menu with no questions compares as "" and is kept.
                    lastType="";
                    MetaWsMenuRes.MetaWsMenuItem ms=mw.getMenus(i);
                    uiManager.MetaMenu mu = new uiManager.MetaMenu();
                    mu.title = ms.getTitle();
                    mu.position = ms.getPosition();
                    mu.img = ms.getImg();
                    // Menu images are always requested into imgResPath, without the local-file
                    // check used for the chat images.
                    if (mu.img != null &&mu.img.length() > 4) {
                        String fileName = CommonUtil.getFileName(mu.img);
                        pcb.cb(mu.img, "", PathUtil.imgResPath + fileName, fileName);
                        mu.img = fileName;
                    }
                    for (int k = 0; k < ms.getMotionsCount(); k++) {
                        MetaWsMenuRes.MetaWsMenuItemMotion motion = ms.getMotions(k);
                        mu.motions.add(motion.getMotion());
                    }

                    for (int q = 0; q < ms.getQuestionsCount(); q++) {//問題数量
                        MetaWsMenuRes.MetaWsMenuItemQuestion mq = ms.getQuestions(q);
                        uiManager.MenuQuestion mqs = new uiManager.MenuQuestion();
                        mqs.type = mq.getType();
                        mqs.txt = mq.getTxt();
                        mqs.duration = mq.getDuration();
                        mqs.path = mq.getPath();
                        mqs.playType=mq.getPlayType();
                        mqs.url=mq.getUrl();
                        mqs.isFloat=mq.getIsFloat();
                        mqs.motionType=mq.getMotionType();
                        mqs.motion=mq.getMotion();
                        // The list passed here is the top-level uiPara.mlst; prsArea25 passes each
                        // human's own upr.mlst instead.
                        if (mqs.type != null && mqs.type.equals("7")) {
                            uiPara.acl.parseOutLst(uiPara.mlst, mq.getCustom(), null, new aclKits.downCb() {
                                @Override
                                public void cb(String downloadUrlTP, String downloadUrlSelf, String localFilePath, String fileName) {
                                    pcb.cb(downloadUrlTP, downloadUrlSelf, localFilePath, fileName);
                                }
                            });
                        } else if (mqs.type != null && mqs.type.equals("8")) {
                            mqs.book.parseOutLst( mq.getCustom(), new bookKits.downCb() {
                                @Override
                                public void cb(String downloadUrlTP, String downloadUrlSelf, String localFilePath, String fileName) {
                                    pcb.cb(downloadUrlTP, downloadUrlSelf, localFilePath, fileName);
                                }
                            });
                        } else if (mqs.type != null && mqs.type.equals("9")) {
                            timeBkstore.parseOutLst(mq.getCustom(), mqs.TCBk);
                        } else if (mqs.path != null && mqs.path.length() > 4) {
                            String fileName = CommonUtil.getFileName(mqs.path);
                            if (fileName.endsWith(".epub")) {
                                pcb.cb(mqs.path, "", PathUtil.bookResPath + fileName, fileName);
                            } else if (fileName.endsWith(".mp4")) {
                                pcb.cb(mqs.path, "", PathUtil.videoResPath+fileName, fileName);
                            } else {
                                pcb.cb(mqs.path, "", PathUtil.imgResPath+fileName, fileName);
                            }
                            mqs.path=fileName;
                        }
                        mu.menu.add(mqs);
                        // Overwritten on every question, so only the final question's type decides
                        // the filter. For example, types "1","7" drop the menu, while "7","1" keep
                        // it.
                        lastType=mqs.type;
                    }//问题
                    // menus whose last question is of type "7" are not shown
                    if (!lastType.equals("7")) uiPara.menu2.add(mu);
                }
            }
        }catch (Exception e){
            // Failures are printed and swallowed; menu2 then holds only the menus finished before
            // the failure.
            e.printStackTrace();
        }
    }
}
