package com.cytadex.brplay;

import android.net.Uri;
import android.util.Log;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.digitalMan.viewUtils;
import com.cytadex.digitalMan2.prsArea2527;
import com.cytadex.digitalMan2.uiManager;
import com.cytadex.model.PlayModel;
import com.cytadex.protobuf.AiCameraRes;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.protobuf.DigPeoRes;
import com.cytadex.protobuf.MetaBgRes;
import com.cytadex.protobuf.MetaButtonReq;
import com.cytadex.protobuf.MetaHumanRes;
import com.cytadex.protobuf.MetaWebRes;
import com.cytadex.protobuf.MetaWsMenuRes;
import com.cytadex.protobuf.Response_3;
import com.cytadex.protobuf.ShouQianBaRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 管理播放模板的模型管理类
 */
public class PlayManager {

    /**
     * Shared static holders that are reachable from outside this class. parseTemplate replaces
     * both with new instances, so anything that kept a reference to the previous objects keeps
     * seeing the old values.
     */
    public static digitalUi.digitalPara dgPara = new digitalUi.digitalPara();
    public static uiManager.UIPara uiPara = new uiManager.UIPara();

    /**当前播放任务*/
    private TaskRes.Task curTask;


    /**
     * 解析模板  组装多区的显示内容
     */
    public List<AreaViewModel> parseTemplate(TaskRes.Template template, long startTime) {

        // These are reset before parsing so settings from the previous template never carry over.
        // Most area types from 18 to 39 write their settings into these two objects rather than
        // into their own model.
        dgPara = new digitalUi.digitalPara();
        uiPara = new uiManager.UIPara();

        LogUtil.i("Play", "parse template start time: " + CommonUtil.printTimeFromDayTime(startTime));

        List<TaskRes.Area> areaList = template.getAreaList();
        List<AreaViewModel> list = new ArrayList<>();
        List<AreaViewModel> sequenceList = new ArrayList<>();
        List<AreaViewModel> linkList = new ArrayList<>();
        List<AreaViewModel> linkUrlList = new ArrayList<>();
        List<AreaViewModel> babiList = new ArrayList<>();
        AreaViewModel fallModel = null;
        AreaViewModel msgModel = null;
        AreaViewModel digPeoModel = null;
        AreaViewModel chargeModel = null;
        AreaViewModel aiCameraModel = null;
        AreaViewModel shouQianBaModel = null;
        AreaViewModel timeModel = null;
        AreaViewModel weatherModel = null;
        int hasMsg = 0;

        // Areas are walked from last to first. Each single-slot holder below (time, weather, fall,
        // msg, charge and so on) is overwritten on every match. So when a template holds several
        // areas of one kind, the one listed first in the template is the one kept. When the result
        // is assembled, linkList and babiList are reversed again, which puts them back in template
        // order. linkUrlList and sequenceList are not reversed again, so they end up in reverse
        // template order.
        for (int i = areaList.size() - 1; i >= 0; i--) {
            TaskRes.Area area = areaList.get(i);

            AreaViewModel model = new AreaViewModel();

            model.areaType = area.getTypeValue();
            model.w = area.getW();
            model.h = area.getH();
            model.l = area.getL();
            model.t = area.getT();

            if (model.areaType == 4) {
                model.timeAreaFontSize = area.getFontSize();
                model.timeAreaFontColor = area.getColor();
                model.timeAreaBackgroundColor = area.getBackgroundColor();
                model.timeAreaFormat = area.getFontFormat();
                timeModel = model;
            } else if (model.areaType == 5) {
                model.weatherStyle = area.getWtype();
                model.city = area.getCity();
                // Reads curTask, which must be set before a template with a weather area is
                // parsed. The group name joins the task name and md5 with "-".
                model.groupName = curTask.getTaskName() + "-" + curTask.getMd5();
                weatherModel = model;
            } else if (model.areaType == 6) {
                model.linkUrl = area.getLinkUrl();
                // The local image path comes from the last part of the link URL.
                model.bgImgPath = PathUtil.imgResPath + CommonUtil.getFileName(area.getLinkUrl());
                linkList.add(model);
            } else if (model.areaType == 9) {
                model.linkUrl = area.getLinkUrl();
                model.linkUrlTime = area.getLinkUrlTime();
                linkUrlList.add(model);
            } else if (model.areaType == 11) {
                model.direction = area.getDirection();
                model.flowing = area.getFlowing();
                model.fallCount = area.getFallCount();
                model.fallSpeed = area.getFSpeed();
                model.fallSpace = area.getFSpace();
                model.fallRadius = area.getFRadio();
                model.fallAlign = area.getFAlign();

                List<TaskRes.Play> playList = area.getPlayList();
                List<PlayModel> playModelList = new ArrayList<>();
                for (TaskRes.Play play : playList) {
                    PlayModel playModel = new PlayModel();
                    String path = play.getPath();
                    // Only percent-encoded paths are decoded, so a name like "a%20b.jpg" becomes
                    // "a b.jpg" before the file name is taken. Paths without a '%' pass through
                    // unchanged.
                    if (path != null && path.contains("%")) {
                        path = Uri.decode(path);
                    }
                    // File types other than 0, 6 and 10 leave the path unset; the type is still
                    // recorded below.
                    switch (play.getFileTypeValue()) {
                        case 0:
                            playModel.setPath(handlePlayPath(path, play));
                            break;
                        case 6:
                            playModel.setPath(PathUtil.officeResPath + CommonUtil.getFileName(play.getPath()));
                            // An empty cover stays empty instead of turning into the bare image
                            // directory path.
                            if (play.getCoverImg().equals("")){
                                playModel.setCoverImg("");
                            }else {
                                playModel.setCoverImg(PathUtil.imgResPath + CommonUtil.getFileName(play.getCoverImg()));
                            }
                            break;
                        case 10:   //图书展示
                            playModel.setPath(PathUtil.bookResPath + CommonUtil.getFileName(play.getPath()));
                            playModel.setCoverImg(PathUtil.imgResPath + CommonUtil.getFileName(play.getCoverImg()));
                            break;
                    }

                    playModel.setType(play.getFileTypeValue());
                    playModelList.add(playModel);
                }
                model.playModelList = playModelList;

                fallModel = model;
            } else if (model.areaType == 12) {    //电子书掉落
                // A custom payload of another type drops the area entirely. If unpacking fails,
                // the model is still kept with fall not filled in. Types 11 and 12 share
                // fallModel, so only one of them survives.
                if (!area.getCustom().is(BookFallRes.Fall.class)) {
                    LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                } else {
                    LogUtil.i("Play", "parse BookFall");
                    try {
                        model.fall = area.getCustom().unpack(BookFallRes.Fall.class);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }

                    fallModel = model;
                }
            } else if (model.areaType == 13) {   //电子人

                if (!area.getCustom().is(DigPeoRes.DigPeo.class)) {
                    LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                } else {
                    LogUtil.i("Play", "parse DigPeo");
                    try {
                        model.digPeo = area.getCustom().unpack(DigPeoRes.DigPeo.class);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }

                    digPeoModel = model;
                }
            } else if (model.areaType == 15) {
                // Unlike types 12 and 13, this area is kept even when the payload does not match
                // or fails to parse. In that case the refresh time and show count keep their
                // defaults.
                if (area.getCustom().is(Response_3.StrField.class)){
                    try {
                        String json = area.getCustom().unpack(Response_3.StrField.class).getValue();
                        Map<String, Object> myMaps = new Gson().fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());
                        String value = (String)  myMaps.get("refreshTime");
                        // refreshTime arrives as a string of seconds and is stored in
                        // milliseconds, so "30" becomes 30000. A non-numeric value is caught and
                        // leaves both fields unchanged, because the show count is set only after
                        // the parse succeeds.
                        model.chargeRefreshTime = Integer.parseInt(value) * 1000;
                        model.chargeShowCount = 8;
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                chargeModel = model;
            } else if (model.areaType == 16 || model.areaType == 26) {   //拜火模型广告
                if (!area.getCustom().is(BaBiReq.BaBi.class)) {
                    LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                } else {
                    try {
                        model.babi = area.getCustom().unpack(BaBiReq.BaBi.class);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                    babiList.add(model);
                }
            } else if (model.areaType>=18 && model.areaType<=21) {   //电子人2
                if (model.areaType==18) {
                    try {
                        //解析按钮信息并初始化
                        int btnKeyInt;
                        String btnNameStr;
                        if (area.getCustom().is(MetaButtonReq.MetaButton.class)){
                            MetaButtonReq.MetaButton btnCustom = area.getCustom().unpack(MetaButtonReq.MetaButton.class);
                            btnKeyInt = Integer.parseInt(btnCustom.getKey());
                            btnNameStr = btnCustom.getName();
                        } else {
                            btnNameStr = null;
                            btnKeyInt = 1;
                        }

                        // This runs only while init is 1, and it clears init. The first type-18
                        // area handled in a parse empties the button slots, and later ones in the
                        // same parse are appended to them. It also zeroes the video and tip
                        // rectangles and empties greet and dawdle. Because of the reverse walk,
                        // any type 22, 23 or 20 area listed after that button in the template has
                        // already been applied and is wiped here.
                        if (dgPara.init==1){
                            dgPara.init=0;
                            for (int j = 0; j < dgPara.btn.length; j++) {
                                digitalUi.btnPara btn = dgPara.btn[j];
                                dgPara.btn[j].h = 0;  //初始化按钮个数计数
                                btn.w = 0;
                            }
                            dgPara.recH = dgPara.recW = dgPara.recY = dgPara.recX = 0;
                            dgPara.tipH = dgPara.tipW = dgPara.tipY = dgPara.tipX = 0;
                            dgPara.greet.clear();
                            dgPara.dawdle.clear();
                        }
                        // 放入第一个空闲的按钮位置
                        for (int j = 0; j < dgPara.btn.length; j++) {
                            // A slot counts as free when its width or height is zero. If every
                            // slot is taken, the button is dropped without notice. The four parses
                            // write straight into the slot. If a value fails part-way, x or y stay
                            // set while w or h stay zero, so the slot still counts as free.
                            if (dgPara.btn[j].w == 0 || dgPara.btn[j].h == 0){
                                dgPara.btn[j].x = Integer.parseInt(area.getL());
                                dgPara.btn[j].y = Integer.parseInt(area.getT());
                                dgPara.btn[j].w = Integer.parseInt(area.getW());
                                dgPara.btn[j].h = Integer.parseInt(area.getH());
                                dgPara.btn[j].key = btnKeyInt;
                                dgPara.btn[j].name = btnNameStr;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==19) {
                    try {
                        dgPara.chatX = Integer.parseInt(area.getL());
                        dgPara.chatY = Integer.parseInt(area.getT());
                        dgPara.chatW = Integer.parseInt(area.getW());
                        dgPara.chatH = Integer.parseInt(area.getH());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==20) {
                    try{
                        if (area.getCustom().is(MetaHumanRes.MetaHuman.class)) {
                            MetaHumanRes.MetaHuman metaHuman = area.getCustom().unpack(MetaHumanRes.MetaHuman.class);
                            dgPara.botId = metaHuman.getBotId();
                            dgPara.powerServerUrl = metaHuman.getPowerServerUrl();
                            // chatResetTime is parsed in the middle of this block. If it is not a
                            // number, the rest of the block is skipped, including the figure
                            // coordinates and msgModel. Fields set before it keep their new
                            // values.
                            dgPara.chatResetTime = Integer.parseInt(metaHuman.getChatResetTime());
                            dgPara.cozeTokenUrl = metaHuman.getCozeTokenUrl();
                            dgPara.asrUrl = metaHuman.getAsrUrl();

                            // Each type-20 area replaces the greeting and response lists rather
                            // than adding to them.
                            dgPara.greet.clear();
                            dgPara.dawdle.clear();
                            for (int j = 0; j < metaHuman.getWakeupVideosCount(); j++) {
                                MetaHumanRes.VideoTxt vt = metaHuman.getWakeupVideos(j);
                                viewUtils.fakeItem it = new viewUtils.fakeItem();
                                it.path = vt.getPath();
                                it.name = vt.getName();
                                it.content = vt.getTxt();
                                dgPara.greet.add(it);
                                String TPfileName = CommonUtil.getFileName(it.path);
                                String TPfileSavePath = PathUtil.videoResPath + TPfileName;
                                // The download happens only when the file is not yet in the video
                                // folder. The bare file name is the key, so two URLs ending in the
                                // same name share one local file.
                                if (!new File(TPfileSavePath).exists()){
                                    DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, it.path, "DigitalHuman", 116, 1);
                                }
                            }
                            for (int j = 0; j < metaHuman.getResponseVideosCount(); j++) {
                                MetaHumanRes.VideoTxt vt = metaHuman.getResponseVideos(j);
                                viewUtils.fakeItem it = new viewUtils.fakeItem();
                                it.path = vt.getPath();
                                it.name = vt.getName();
                                it.content = vt.getTxt();
                                dgPara.dawdle.add(it);
                                String TPfileName = CommonUtil.getFileName(it.path);
                                String TPfileSavePath = PathUtil.videoResPath + TPfileName;
                                if (!new File(TPfileSavePath).exists()){
                                    DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, it.path, "DigitalHuman", 116, 1);
                                }
                            }

                        }
                        // Set whether or not the payload was a MetaHuman.
                        dgPara.manX = Integer.parseInt(area.getL());
                        dgPara.manY = Integer.parseInt(area.getT());
                        dgPara.manW = Integer.parseInt(area.getW());
                        dgPara.manH = Integer.parseInt(area.getH());
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==21) {
                    try {
                        if (area.getCustom().is(MetaBgRes.MetaBg.class)) {
                            MetaBgRes.MetaBg itemChat = area.getCustom().unpack(MetaBgRes.MetaBg.class);
                            // A bgType of 0 means an image, saved in the image folder; any other
                            // number goes to the video folder. A non-numeric type aborts before
                            // the download and the coordinates.
                            dgPara.bgType = Integer.parseInt(itemChat.getType());
                            dgPara.bgUrl = itemChat.getPath();
                            String TPfileName = CommonUtil.getFileName(dgPara.bgUrl);
                            String TPfileSavePath = (dgPara.bgType==0?PathUtil.imgResPath:PathUtil.videoResPath) + TPfileName;
                            if (!new File(TPfileSavePath).exists()){
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, dgPara.bgUrl, "DigitalHuman", 116, 1);
                            }
                            dgPara.imgFolder = PathUtil.imgResPath;
                            dgPara.movFolder = PathUtil.videoResPath;
                        }
                        dgPara.bgX = Integer.parseInt(area.getL());
                        dgPara.bgY = Integer.parseInt(area.getT());
                        dgPara.bgW = Integer.parseInt(area.getW());
                        dgPara.bgH = Integer.parseInt(area.getH());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if (model.areaType>=22 && model.areaType<=31) {   //电子人3
                if (model.areaType==22) {   //视频区域
                    try {
                        dgPara.recX = Integer.parseInt(area.getL());
                        dgPara.recY = Integer.parseInt(area.getT());
                        dgPara.recW = Integer.parseInt(area.getW());
                        dgPara.recH = Integer.parseInt(area.getH());
                        dgPara.recPath = area.getLinkUrl();
                        String TPfileName = CommonUtil.getFileName(dgPara.recPath);
                        String TPfileSavePath = PathUtil.videoResPath + TPfileName;
                        dgPara.recName = TPfileName;
                        if (!new File(TPfileSavePath).exists()){
                            DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, dgPara.recPath, "DigitalHuman", 116, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==23) {   //提示语区域
                    try {
                        dgPara.tipX = Integer.parseInt(area.getL());
                        dgPara.tipY = Integer.parseInt(area.getT());
                        dgPara.tipW = Integer.parseInt(area.getW());
                        dgPara.tipH = Integer.parseInt(area.getH());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==24) {    //网页菜单
                    try{
                        if (area.getCustom().is(MetaWebRes.MetaWeb.class)) {
                            MetaWebRes.MetaWeb web = area.getCustom().unpack(MetaWebRes.MetaWeb.class);

                            uiPara.multimodal = web.getMultimodal();
                            uiPara.urlTime = web.getUrlTime();
                            uiPara.http = web.getHttp();
                            uiPara.apiUrl = web.getApiUrl();
                            uiPara.theme = web.getTheme();
                            uiPara.menuTitle = web.getMenuTitle();
                            uiPara.resetTime =web.getResetTime();
                            uiPara.menu.clear();
                            uiPara.movPath = PathUtil.videoResPath;
                            uiPara.imgPath = PathUtil.imgResPath;
                            uiPara.skinPath = PathUtil.skinResPath;
                            uiPara.bookPath = PathUtil.bookResPath;
                            uiPara.frameHeight = GlobalFunc.frameHeight;
                            uiPara.frameWidth = GlobalFunc.frameWidth;
                            // Values of four characters or fewer are left as they are. Longer ones
                            // are reduced to the bare file name, but only a name ending in ".zip"
                            // is downloaded, into the skin folder.
                            if (uiPara.theme!=null&&uiPara.theme.length()>4){
                                String TPfileName = CommonUtil.getFileName(uiPara.theme);
                                if (TPfileName.endsWith(".zip")){
                                    String TPfileSavePath = PathUtil.skinResPath + TPfileName;
                                    if (!new File(TPfileSavePath).exists()) {
                                        DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.theme, "DigitalHuman", 117, 1);
                                    }
                                }
                                uiPara.theme = TPfileName ;
                            }

                            for (int j = 0; j < web.getQuestionsCount(); j++) {
                                MetaWebRes.MenuQuestion menu = web.getQuestions(j);
                                uiManager.MenuQuestion mq = new uiManager.MenuQuestion();
                                mq.type = menu.getType();
                                mq.txt = menu.getTxt();
                                mq.duration = menu.getDuration();
                                mq.path = menu.getPath();
                                if (mq.path!=null && mq.path.length()>4){
                                    String TPfileName = CommonUtil.getFileName(mq.path);
                                    String TPfileSavePath;
                                    // 判定文件类型：视频/图片，避免下载到错误目录
                                    if (TPfileName.endsWith(".mp4")) {
                                        // 视频
                                        TPfileSavePath = PathUtil.videoResPath + TPfileName;
                                        if (!new File(TPfileSavePath).exists()) {
                                            DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, mq.path, "DigitalHuman", 116, 1);
                                        }
                                    } else {
                                        // 其余默认按图片处理
                                        TPfileSavePath = PathUtil.imgResPath + TPfileName;
                                        if (!new File(TPfileSavePath).exists()) {
                                            DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, mq.path, "DigitalHuman", 116, 1);
                                        }
                                    }
                                    // From here on the menu path holds only the file name. The
                                    // folders are passed separately in movPath and imgPath.
                                    mq.path = TPfileName;
                                }
                                uiPara.menu.add(mq);
                            }
                        }
                        // msgModel is shared by types 20, 24, 25 and 27, and only one of them is
                        // added to the result.
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==25) {   //点餐
                    try{
                        // 确保点餐区域坐标信息被正确保存
                        if (area.getCustom().is(MetaWsMenuRes.MetaWsMenu.class)){
                            // 先保存区域坐标信息到uiPara中
                            uiPara.msgX = Integer.parseInt(area.getL());
                            uiPara.msgY = Integer.parseInt(area.getT());
                            uiPara.msgW = Integer.parseInt(area.getW());
                            uiPara.msgH = Integer.parseInt(area.getH());

                        }
                        // hasMsg is still 0 here unless a type-27 area was handled earlier in the
                        // walk. Because of the reverse walk, that means one listed after this area
                        // in the template.
                        prsArea2527.prsArea25(area.getCustom(), uiPara,  hasMsg , new prsArea2527.downCb() {
                            @Override
                            public void cb(String downloadUrlTP, String downloadUrlSelf, String fileSavePath, String fileName) {
                                // 本地不存在时下载
                                if (!new File(fileSavePath).exists()) {
                                    DownloadManager.getInstance().handleGeneralDownload(fileName, fileSavePath, downloadUrlTP, "DigitalHuman", 116, 1);
                                }
                            }
                        });
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==27) {   //点餐
                    try{
                        if (area.getCustom().is(MetaWsMenuRes.MetaWsMenu.class)){
                            uiPara.msgX = Integer.parseInt(area.getL());
                            uiPara.msgY = Integer.parseInt(area.getT());
                            uiPara.msgW = Integer.parseInt(area.getW());
                            uiPara.msgH = Integer.parseInt(area.getH());

                        }
                        prsArea2527.prsArea27(area.getCustom(), uiPara,  new prsArea2527.downCb() {
                            @Override
                            public void cb(String downloadUrlTP, String downloadUrlSelf, String fileSavePath, String fileName) {
                                if (!new File(fileSavePath).exists()) {
                                    DownloadManager.getInstance().handleGeneralDownload(fileName, fileSavePath, downloadUrlTP, "DigitalHuman", 116, 1);
                                }
                            }
                        });
                        msgModel = model;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set outside the try, so hasMsg becomes 1 even when parsing the type-27 area
                    // failed.
                    hasMsg = 1;
                }else if (model.areaType==28) {   //离开区域
                    try{
                        uiPara.abortBtnX = Integer.parseInt(area.getL());
                        uiPara.abortBtnY = Integer.parseInt(area.getT());
                        uiPara.abortBtnW = Integer.parseInt(area.getW());
                        uiPara.abortBtnH = Integer.parseInt(area.getH());
                        uiPara.abortBgUrl = area.getLinkUrl();
                        // URLs of four characters or fewer are kept as given. Longer ones are
                        // downloaded into the image folder and replaced by the bare file name.
                        if (uiPara.abortBgUrl != null && uiPara.abortBgUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.abortBgUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.abortBgUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.abortBgUrl = TPfileName;
                        }


                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (model.areaType==29) {   //充电宝功能
                    if (area.getCustom().is(Response_3.StrField.class)) {
                        try {
                            String json = area.getCustom().unpack(Response_3.StrField.class).getValue();
                            Map<String, Object> myMaps = new Gson().fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());

                            String refreshTime = (String)  myMaps.get("refreshTime");
                            String showCount = (String)  myMaps.get("showCount");
                            // Seconds are converted to milliseconds, as for type 15. A failed
                            // parse leaves both fields unchanged, and the model still takes the
                            // charge slot shared with type 15.
                            model.chargeRefreshTime = Integer.parseInt(refreshTime) * 1000;
                            model.chargeShowCount = IntegerUtil.parseInt3(showCount, 10);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    chargeModel = model;
                }else if (model.areaType==30) {   //logo
                    try{
                        uiPara.logoX = Integer.parseInt(area.getL());
                        uiPara.logoY = Integer.parseInt(area.getT());
                        uiPara.logoW = Integer.parseInt(area.getW());
                        uiPara.logoH = Integer.parseInt(area.getH());
                        uiPara.logoUrl = area.getLinkUrl();
                        // Same rule as the abort button: a short value is kept, and a longer one
                        // becomes the local file name.
                        if (uiPara.logoUrl != null && uiPara.logoUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.logoUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.logoUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.logoUrl = TPfileName;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==31) {

                    try{
                        uiPara.camX = Integer.parseInt(area.getL());
                        uiPara.camY = Integer.parseInt(area.getT());
                        uiPara.camW = Integer.parseInt(area.getW());
                        uiPara.camH = Integer.parseInt(area.getH());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if (model.areaType>=32 && model.areaType<=39 ) {   //电子人4
                 if (model.areaType==32) {     //Ai摄像头
                     if (!area.getCustom().is(AiCameraRes.AiCamera.class)) {
                         LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                     } else {
                         try {
                             model.aiCamera = area.getCustom().unpack(AiCameraRes.AiCamera.class);
                         } catch (InvalidProtocolBufferException e) {
                             e.printStackTrace();
                         }
                         aiCameraModel = model;
                     }
                }else if (model.areaType==33 || model.areaType == 34 || model.areaType == 35 || model.areaType==36) {   //拜火模型广告
                    if (!area.getCustom().is(BaBiReq.BaBi.class)) {
                        LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                    } else {
                        try {
                            model.babi = area.getCustom().unpack(BaBiReq.BaBi.class);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        babiList.add(model);
                    }
                }else if (model.areaType==37) {   //收钱吧
                    if (area.getCustom().is(ShouQianBaRes.ShouQianBa.class)) {
                        try {
                            model.shouQianBa = area.getCustom().unpack(ShouQianBaRes.ShouQianBa.class);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        shouQianBaModel = model;
                    } else {
                        LogUtil.i("Play", "not match url: " + area.getCustom().getTypeUrl());
                    }
                }else if (model.areaType==38) {   //场景按钮
                    try{
                        uiPara.sceneBtnCordX = Integer.parseInt(area.getL());
                        uiPara.sceneBtnCordY = Integer.parseInt(area.getT());
                        uiPara.sceneBtnCordW = Integer.parseInt(area.getW());
                        uiPara.sceneBtnCordH = Integer.parseInt(area.getH());
                        uiPara.sceneBtnUrl = area.getLinkUrl();
                        if (uiPara.sceneBtnUrl != null && uiPara.sceneBtnUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.sceneBtnUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.sceneBtnUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.sceneBtnUrl = TPfileName;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (model.areaType==39) {   //模式按钮
                    try{
                        uiPara.modeBtnCordX = Integer.parseInt(area.getL());
                        uiPara.modeBtnCordY = Integer.parseInt(area.getT());
                        uiPara.modeBtnCordW = Integer.parseInt(area.getW());
                        uiPara.modeBtnCordH = Integer.parseInt(area.getH());
                        uiPara.modeBtnUrl = area.getLinkUrl();
                        if (uiPara.modeBtnUrl != null && uiPara.modeBtnUrl.length() > 4) {
                            String TPfileName = CommonUtil.getFileName(uiPara.modeBtnUrl);
                            String TPfileSavePath = PathUtil.imgResPath + TPfileName;
                            if (!new File(TPfileSavePath).exists()) {
                                DownloadManager.getInstance().handleGeneralDownload(TPfileName, TPfileSavePath, uiPara.modeBtnUrl, "DigitalHuman", 116, 1);
                            }
                            uiPara.modeBtnUrl = TPfileName;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (model.areaType == 3) {   //字幕
                List<TaskRes.Play> playList = area.getPlayList();
                List<PlayModel> playModelList = new ArrayList<>();
                for (TaskRes.Play play : playList) {
                    PlayModel playModel = new PlayModel();
                    String path = play.getPath();
                    if (path != null && path.contains("%")) {
                        path = Uri.decode(path);
                    }
                    if (play.getFileTypeValue() == 2) {
                        String subtitlePath = PathUtil.subtitleResPath + CommonUtil.getFileName(path);
                        playModel.setPath(subtitlePath);
                        // Subtitle content is parsed only if the file is already on disk;
                        // otherwise the model carries only the path.
                        File file = new File(subtitlePath);
                        if (file.exists()) {
                            parseSubtitleFromFile(file, playModel);
                        }
                    }

                    playModel.setDuring(play.getDuration());
                    // A milli-duration of 0 means it is unset, and the seconds value is converted
                    // instead. For example, a duration of 5 becomes 5000.
                    playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                    playModel.setSpeed(play.getSpeed());
                    playModel.setType(play.getFileTypeValue());
                    playModel.setCount(play.getCount());
                    // Start and end strings are read with the pattern "yyyy-MM-dd HH:mm:ss" and
                    // turned into long times by CommonUtil.
                    playModel.setInvalidStartTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getStartTime()));
                    playModel.setInvalidEndTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getEndTime()));

                    playModelList.add(playModel);
                }
                model.playModelList = playModelList;

                // Subtitle areas start at startTime itself, 200 ahead of the generic areas below.
                model.areaStartTime = startTime;
                sequenceList.add(model);
            } else {
                List<TaskRes.Play> playList = area.getPlayList();
                List<PlayModel> playModelList = new ArrayList<>();
                for (TaskRes.Play play : playList) {
                    PlayModel playModel = new PlayModel();
                    String path = play.getPath();
                    if (path != null && path.contains("%")) {
                        path = Uri.decode(path);
                    }
                    switch (play.getFileTypeValue()) {
                        case 0:
                            playModel.setPath(handlePlayPath(path, play));
                            Log.i("Test20250526", "image model path: " + playModel.getPath());
                            break;
                        case 1:
                            playModel.setPath(handlePlayPath(path, play));
                            break;
                        case 3:
                            String webTaskPath = PathUtil.webResPath + CommonUtil.getFileName(path);
                            playModel.setPath(webTaskPath);
                            File file = new File(webTaskPath);
                            // Web task contents are parsed only when the file already exists
                            // locally.
                            if (file.exists()) {
                                parseWebTaskFromFile(file, playModel);
                            }
                            break;
                        case 5:
                            String groupPath = PathUtil.groupResPath + CommonUtil.getFileName(path);
                            playModel.setPath(groupPath);
                            file = new File(groupPath);
                            if (file.exists()) {
                                parseMediaGroupFromFile(file, playModel);
                            }
                            break;
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            playModel.setPath(PathUtil.officeResPath + CommonUtil.getFileName(path));
                            break;
                    }

                    playModel.setDuring(play.getDuration());
                    // Same rule as for subtitles: a milli-duration of 0 falls back to seconds
                    // times 1000.
                    playModel.setDuringL(play.getMilliDuration() == 0 ? play.getDuration() * 1000 : play.getMilliDuration());
                    Log.i("Test20240912-2", playModel.getPath() + " getDuration " + play.getDuration() + "\ngetMilliDuration " + play.getMilliDuration());
                    playModel.setSpeed(play.getSpeed());
                    playModel.setType(play.getFileTypeValue());
                    playModel.setCount(play.getCount());
                    playModel.setInvalidStartTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getStartTime()));
                    playModel.setInvalidEndTime(CommonUtil.parseLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), play.getEndTime()));
                    playModel.setVolume(play.getVolume());

                    playModelList.add(playModel);
                }
                model.playModelList = playModelList;

                // Generic areas start 200 after startTime, while subtitle areas start at startTime
                // itself. Subtitles therefore begin 200 units ahead of them.
                model.areaStartTime = startTime + 200;
                linkList.add(model);
            }
        }

        // Result order is: link-URL areas, then the background image, then linkList and babiList
        // in template order, then subtitle areas in reverse template order, then the single-slot
        // areas with time and weather last. Background audio and colour are inserted at the front
        // afterwards.
        for (AreaViewModel areaViewModel : linkUrlList){
            list.add(areaViewModel);
        }

        // 增加背景图片
        String bgImg = template.getBgImg();
        // Protobuf string getters return "" when the field is unset, so the empty string means
        // there is no background image.
        if (!"".equals(bgImg)) {
            AreaViewModel areaViewModel = new AreaViewModel();
            // Negative area types mark template-level entries: -2 is the background image, -3 the
            // background audio and -4 the background colour.
            areaViewModel.areaType = -2;
            areaViewModel.bgImgPath = PathUtil.imgResPath + CommonUtil.getFileName(bgImg);
            list.add(areaViewModel);
        }

        for (int i = linkList.size() - 1; i >= 0; i--) {
            list.add(linkList.get(i));
        }

        for (int i = babiList.size() - 1; i >= 0; i--) {
            list.add(babiList.get(i));
        }

        for (AreaViewModel areaViewModel : sequenceList){
            list.add(areaViewModel);
        }

        if (msgModel != null) list.add(msgModel);

        if (fallModel != null) list.add(fallModel);

        if (digPeoModel != null) list.add(digPeoModel);

        if (chargeModel != null) list.add(chargeModel);

        if (aiCameraModel != null) list.add(aiCameraModel);

        if (shouQianBaModel != null) list.add(shouQianBaModel);

        if (timeModel != null) {
            list.add(timeModel);
        }

        if (weatherModel != null) {
            list.add(weatherModel);
        }

        //找背景音乐
        List<String> bgMusicList = template.getBgMusicListList();
        // The music list takes priority. The single bgMusic field is read only when the list is
        // empty.
        if (bgMusicList != null && bgMusicList.size() > 0) {
            AreaViewModel audioModel = new AreaViewModel();
            audioModel.areaType = -3;
            audioModel.bgAudioPathList = new ArrayList<>();
            for (String bgMusic : bgMusicList) {
                audioModel.bgAudioPathList.add(PathUtil.audioResPath + CommonUtil.getFileName(bgMusic));
            }
            // This is inserted at index 0. The colour model is inserted at 0 later, so the colour
            // ends up first and the audio second.
            list.add(0, audioModel);
        } else {
            String bgMusic = template.getBgMusic();
            if (!"".equals(bgMusic)) {
                AreaViewModel audioModel = new AreaViewModel();
                audioModel.areaType = -3;
                audioModel.bgAudioPath = PathUtil.audioResPath + CommonUtil.getFileName(bgMusic);
                list.add(0, audioModel);
            }
        }

        //找背景色
        String bgColor = template.getBgColor();
        if (!"".equals(bgColor)) {
            AreaViewModel bgColorModel = new AreaViewModel();
            bgColorModel.areaType = -4;
            bgColorModel.bgColor = bgColor;
            // Inserted last at index 0, so the colour model always heads the returned list when
            // present.
            list.add(0, bgColorModel);
        }

        return list;
    }

}
