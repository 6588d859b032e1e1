/*
 * Plain mutable data holders for the digital-human UI. MenuQuestion describes one menu entry and
 * how its motion or web content plays, and MetaMenu groups such entries under a title and image.
 * UIPara collects the paths, screen geometry, colors, wake-up settings and menus for one display
 * setup. None of the classes has methods, so every value is set and read through public fields,
 * and a UIPara can hold further UIPara objects in uiPraLst.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class uiManager {
    /**
     * One menu entry. String fields start as null and int fields as 0, so a reader has to treat
     * null as unset. book and TCBk are created with each entry, so every entry owns its own
     * instances rather than sharing one.
     */
    public static class MenuQuestion {
        public String       type = null;
        public String       txt = null;

        public int	        duration = 0;		//动作播放时长
        public String       path = null;		//webp文件路径
        public int          oriSN = 0;
        public int          playType = 0;//播放方式（全局）

        public String       url = null;//网页播放url
        public int          isFloat = 0;//是否悬浮全屏
        public int          motionType = 0;//0:webp 1:text
        public String       motion = null;//(只可在一个menu中选一个，暂未用)

        public String       id = null;
        public String       preId = null;
        public String       code = null;
        public bookKits     book = new bookKits();
        public timeBkstore.TCBkStore TCBk = new timeBkstore.TCBkStore();
    }
    /**
     * A titled group of menu entries. position defaults to 2, which is neither of the two scene
     * values listed in its comment, so a fresh MetaMenu falls outside both scene categories until
     * position is set to 0 or 1.
     */
    public static class MetaMenu {
        public String               title = null;
        public int                  position = 2;//类别（0，1表示是虚拟场景、场景）
        public String               img = null;//图片url路径
        /**
         * Both lists start empty and non-null, so entries can be appended without a null check.
         */
        public ArrayList<MenuQuestion> menu = new ArrayList<MenuQuestion>();
        public ArrayList<String>       motions = new ArrayList<String>();
    }
    public static class UIPara {
        public String           movPath = null;
        public String           imgPath = null;
        public String           skinPath=null;
        public String           bookPath=null;
        public String           resPath = null;
        public Activity         act=null;
        public Context          ctx=null;
        public int              multimodal = 0;//开启的模态
        public int              scrW = 0;//显示区域宽度
        
        public int              resetTime = 60;//复位时间
        public int              urlTime = 30000;
        public String           apiUrl = null;
        public String           http = null;

        public String           theme = null;//态势描述
        public String           menuTitle = null;//订单类目（全局）

        /**
         * Starts as an empty flat list of entries, while menu2 and themeMenu below hold grouped
         * MetaMenu entries instead.
         */
        public ArrayList<MenuQuestion> menu = new ArrayList<MenuQuestion>();//问答库菜单

        public String           wsUrl = null;//语音来源
        public String           workflow = null;//工作流的地址

        public int              remote = 1;
        public ArrayList<MetaMenu> menu2 = new ArrayList<MetaMenu>();//资源库下列表

        public int              scrH = 0;//显示区域的高度
        /**
         * enCam and remote default to 1, unlike most of the flags here, which start at 0.
         */
        public int              enCam = 1;//是否使用摄像头
        public String           bgUrl = null;//背景url
        /**
         * The default of -1 matches none of the listed background types, so no background kind is
         * selected until a value is assigned.
         */
        public int              bgType = -1;//背景类型：0下面是图像，1下面是url，2下面是视频, 3虚拟场景, 4摄像头
        /**
         * The man, msg, abortBtn, cam, logo, modeBtnCord and sceneBtnCord fields each form an X,
         * Y, width and height group. All of them start at 0, which is an empty area at the origin.
         */
        public int              manX = 0;
        public int              manY = 0;
        public int              manW = 0;
        public int              manH = 0;
        public int              msgX = 0;
        public int              msgY = 0;
        public int              msgW = 0;
        public int              msgH = 0;
        /**
         * The frame size of 1920 by 1080 is the only geometry with nonzero defaults.
         */
        public int              frameHeight = 1080;
        public int              frameWidth = 1920;
        public int              abortBtnX = 0;
        public int              abortBtnY = 0;
        public int              abortBtnW = 0;
        public int              abortBtnH = 0;
        public String           abortBgUrl = null;
        public int              chatDirection = 0;
        /**
         * Question, answer and follow-up bubbles each get start and end background strings, a font
         * color string and a font size. The strings are null and the sizes 0 until configured.
         */
        public String           questionBgStart = null;
        public String           questionBgEnd = null;
        public String           questionFontColor = null;
        public int              questionFontSize = 0;
        public String           questionIcon = null;
        public String           answerBgStart = null;
        public String           answerBgEnd = null;
        public String           answerFontColor = null;
        public int              answerFontSize = 0;
        public String           answerIcon = null;
        public int              followup = 0;//是否打开追问
        public String           followupBgStart = null;
        public String           followupBgEnd = null;
        public String           followupFontColor = null;
        public int              followupFontSize = 0;
        public String           chatBgUrl = null;
        public String           answerAbort = null;
        public int              humanType = 0;
        public int              camX = 0;
        public int              camY = 0;
        public int              camW = 0;
        public int              camH = 0;
        public int              logoX = 0;
        public int              logoY = 0;
        public int              logoW = 0;
        public int              logoH = 0;
        public String           logoUrl = null;
        public int              workflowChg = 0;//是否打开视频生成(组合模式)
        public int              modeBtnCordX = 0;
        public int              modeBtnCordY = 0;
        public int              modeBtnCordW = 0;
        public int              modeBtnCordH = 0;
        public int              sceneBtnCordX = 0;
        public int              sceneBtnCordY = 0;
        public int              sceneBtnCordW = 0;
        public int              sceneBtnCordH = 0;
        public String           modeBtnUrl = null;
        public String           modeBtnUrl2 = null;
        public String           sceneBtnUrl = null;
        public String           modelPreview = null;
        public int              wakeupMode = 0;//唤醒方式(0:无;1:点击;2:唤醒)
        public String           wakeupWord = null;//唤醒词
        public String           wakeupWordContent = null;//唤醒词提示文字
        public String           nickname = null;
        public int              reawaken = 0;//是否需要重新唤醒


        /**
         * Unlike the list fields, medias starts as null and has to be checked before use.
         */
        public JSONArray        medias = null;
        public String           logoImg = null;
        public String           modeImg = null;
        public String           modelImg = null;
        public String           abortImg = null;

        public String           aclMatch = null;
        public String           aclNotMatch = null;
        public int              aclMatchDur = 10;
        public int              aclNotMatchDur = 20;
        /**
         * mlst starts empty and acl is created eagerly, so both are non-null on a new UIPara.
         */
        public ArrayList<aclKits.manLst> mlst = new ArrayList<aclKits.manLst>();

        public ArrayList<MetaMenu> themeMenu = new ArrayList<MetaMenu>();

        /**
         * Nested setups, empty by default. Each nested UIPara carries its own full set of these
         * fields and its own lists.
         */
        public ArrayList<UIPara> uiPraLst = new ArrayList<UIPara>();
        public aclKits          acl = new aclKits();

        public int              skinIdx = 0;
        public int              themeIdx = 0;
    }
}
