/*
 * Builds one collapsible side menu panel on a host RelativeLayout and starts the media that its
 * items point to. The constructor picks a menu definition: a theme menu when themeIdx selects a
 * theme that has menus, otherwise para.menu2[mode]. Inside pVS.pview it builds a toggle button, a
 * drag layer, a title and two-column item rows, then stacks the panel below earlier menus on the
 * same screen edge. Row taps reach doClickEvt2, which stops open url, epub and pdf players and
 * starts the viewer for the item type, keeping each player in a field. Events go to the owner as
 * remoteDMan.menuCb codes, and freshSkin, hideBtn, doEvt and stop let the owner restyle, collapse,
 * toggle or tear down the panel.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytadex.brplay.R;
import com.cytadex.skin.SkinManager;

import java.util.ArrayList;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The img_btn tag records the panel state: 1 while expanded and 0 while collapsed. doBtnClick,
 * hideBtn and the epub list callback all read or write it, so it must stay in step with the
 * visibility of the views.
 */
public class menuUi {

    private Context ctx = null;

    /**
     * Receives every event code this class emits: 100 close, 101 toggle, 102 speak text, 1 and 2
     * answers, 3 media start, 4 media end, and 5, 6 and 9 for url, epub and pdf. Each call site
     * checks for null.
     */
    private remoteDMan.menuCb mCb = null;

    /**
     * Host that pview is added to. Its touch listener reports outside taps, and it is also handed
     * to epubSel.initEpubLstView for the book list.
     */
    private RelativeLayout lay = null;

    /**
     * LinearLayout inside the inflated remote_menu2 view; initQuestion appends one two-column row
     * view to it per pair of items.
     */
    private LinearLayout menu_lay = null;

    /**
     * Container that carries the menu background and is shown or hidden together with the title
     * and touch layer.
     */
    private View scrl_lay = null;

    /**
     * Fallback used only when para.act is null. Otherwise the real display size replaces it.
     * Layout values below are design units scaled against 1080 wide by 1920 high.
     */
    private int screenW = 1920;
    private int screenH = 1080;
    /**
     * Static, so the most recently constructed menu sets it for every instance. initQuestion
     * divides the row text size by ftScale.
     */
    private static float ftScale = 1;
    private static float pxScale = 1;
    /**
     * Number of earlier menus that share this menu's screen edge. Each one shifts the panel down
     * by btnHH + 20 pixels so the toggle buttons do not overlap.
     */
    private int viewMode = 0;
    /**
     * Pixel height of the toggle button, set when the button is built and used in the vertical
     * stacking offset.
     */
    private int btnHH = 0;

    /**
     * Index of the chosen menu definition. Toggle events report it as muSn + 1 with code 101.
     */
    private int muSn = 0;
    /**
     * Position 1 puts the button on the left edge and selects the left-side images; any other
     * value uses the right edge.
     */
    private int btnPos = 1;
    /**
     * Passed to interCmd.setSer before each toggle and sent as the sixth callback argument for
     * item events. epubMenuSn returns it.
     */
    private int nSer = 0;

    /**
     * Drag state shared by every dmTools.setDragEvt call for this panel. The button's touch
     * listener treats xy[3] == 1 as a tap.
     */
    private int[] xy = {0,0,0,0};

    /**
     * Custom button image loaded from the menu's img entry. When present it is used in both
     * expanded and collapsed states, so the button image does not flip.
     */
    private Drawable btnRes2 = null;

    /**
     * Current video viewer, or null. Its end callback sets it back to null, and doClickEvt2 stops
     * it before starting another viewer.
     */
    public movShow mvShw = null;

    /**
     * Current image viewer. Its cmd 4 callback clears it, and imgNextPre and the viewer's own
     * 100/-100 callbacks page through images with it.
     */
    public imgShow imShw = null;

    /**
     * Kept so imgNextPre, movNextPre and playWebOrEpub can reach the menu lists, movPath and
     * bookPath after construction.
     */
    private uiManager.UIPara gPara = null;

    /**
     * Layout that hosts the media viewers. On collapse, its child count and visibility decide
     * whether the floating item is shown again.
     */
    private RelativeLayout mMovlay = null;

    private urlPlay urlplay = null;

    private epubPlay epubplay = null;

    private pdfPlay pdfplay = null;

    /**
     * Type of the first item in the chosen menu, parsed as an int. The value 8 marks a book menu:
     * rows come from bookKits and epubMenu reports true.
     */
    private int menuType = 0;

    /**
     * Extra height in design units added to the button, panel and row area only when menuType is
     * 8.
     */
    private int expandH = 0;

    private msgShow.epubSndSta eSndSta = null;

    /**
     * Every row TextView created by initQuestion, with its item type and path, so freshSkinMenu
     * can reapply backgrounds after a skin change.
     */
    private ArrayList<viewCls> fvLst = new ArrayList<>();

    /**
     * Theme selector. Only a value in range whose theme has a non-empty themeMenu switches the
     * menu lookups away from para.menu2.
     */
    private int themeIdx = 0;

    /**
     * Builds and adds the whole panel. mode indexes the menu list, ser becomes nSer, and disPlay 1
     * adds the panel collapsed. pVS and fvLst are instance fields with initializers, so they are
     * already fresh when this body runs.
     */
    public menuUi(RelativeLayout lay,
                  RelativeLayout mov_lay,
                  final uiManager.UIPara para,
                  int mode,
                  int ser,
                  Context ctx,
                  int disPlay,
                  msgShow.epubSndSta eSndSta,
                  int themeIdx,
                  remoteDMan.menuCb cb)
    {
        // Title and item list fall back to para.menuTitle and para.menu when neither menu list has
        // an entry for mode.
        String title = para.menuTitle;

        ArrayList<uiManager.MenuQuestion> mulst = para.menu;

        this.lay = lay;
        this.ctx = ctx;
        mCb = cb;
        gPara = para;
        nSer = ser;
        viewMode = 0;
        mMovlay = mov_lay;

        this.eSndSta = eSndSta;

        this.themeIdx = themeIdx;

        fvLst.clear();

        int pos = 1;
        String img = null;
        // Only the theme size and non-emptiness are checked; mode itself is not checked against
        // themeMenu. An out-of-range mode throws here, before the try block below, and
        // construction fails.
        if(themeIdx >= 0 && themeIdx < para.uiPraLst.size() && !para.uiPraLst.get(themeIdx).themeMenu.isEmpty()){
            title = para.uiPraLst.get(themeIdx).themeMenu.get(mode).title;
            pos = para.uiPraLst.get(themeIdx).themeMenu.get(mode).position;
            // Counts earlier menus on the same edge. For example, with positions [1, 2, 1] and
            // mode 2, pos is 1, only index 0 matches, and viewMode becomes 1.
            for(int i = 0; i < mode; i++){
                if(para.uiPraLst.get(themeIdx).themeMenu.get(i).position == pos)
                    viewMode ++;
            }
            mulst = para.uiPraLst.get(themeIdx).themeMenu.get(mode).menu;
            img = para.uiPraLst.get(themeIdx).themeMenu.get(mode).img;
            muSn = mode;
            btnPos = pos;

            // Runs outside the try below, so an empty item list or a non-numeric first type throws
            // NumberFormatException or IndexOutOfBoundsException from the constructor.
            menuType = Integer.parseInt(para.uiPraLst.get(themeIdx).themeMenu.get(mode).menu.get(0).type);
        }else{
            // An out-of-range mode takes no branch here, so menuType stays 0 and pos stays 1,
            // which means a left-edge button.
            if (mode >= 0 && mode < para.menu2.size()) {

                title = para.menu2.get(mode).title;
                pos = para.menu2.get(mode).position;
                for (int i = 0; i < mode; i++) {
                    if (para.menu2.get(i).position == pos)
                        viewMode++;
                }
                mulst = para.menu2.get(mode).menu;
                img = para.menu2.get(mode).img;
                muSn = mode;
                btnPos = pos;

                menuType = Integer.parseInt(para.menu2.get(mode).menu.get(0).type);
            }
        }

        // getRealMetrics includes system bars, so the screen size used for layout is the full
        // physical display.
        if(para.act != null) {
            DisplayMetrics dm = new DisplayMetrics();
            para.act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            screenW = dm.widthPixels;
            screenH = dm.heightPixels;
        }

        // scaledDensity includes the user's font scale, and initQuestion divides row text size by
        // it.
        ftScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        pxScale = ctx.getResources().getDisplayMetrics().density;



        // Kept for doBtnClick, which reads the first item's TCBk text when the panel is reopened.
        mMulst = mulst;
        Log.i("TTT", "====XX==========" + mulst.size());

        // Any exception below is only printed, so a failure can leave a partly built panel that is
        // never added to lay.
        try{
            pVS.pview = new RelativeLayout(ctx);

            //图片按钮
            if(pVS.img_btn == null) {
                // Tag 1 because the panel starts expanded. The first toggle therefore collapses
                // it.
                pVS.img_btn = new ImageView(ctx);
                pVS.img_btn.setTag(1);
                pVS.img_btn.setScaleType(ImageView.ScaleType.FIT_XY);
                // Normal touches never reach this listener, because the touch listener below
                // consumes every event. It runs only through callOnClick from doEvt, the tcBk
                // callback or the drag tap path.
                pVS.img_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The serial is set before toggling so that interCmd sees this menu as
                            // current while the 101 event is handled.
                            interCmd.setSer(nSer);
                            doBtnClick(v, para.skinIdx);
                            if (mCb != null)
                                mCb.cb(null, 101, muSn + 1, null, 0, 0, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                /*** 相对不点透 ************************/
                pVS.img_btn.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Every event first goes to the drag helper, which moves pview and fills
                        // xy. A short touch is reported back through xy[3].
                        dmTools.setDragEvt(event, pVS.pview, xy);
                        if (xy[3] == 1) {
                            interCmd.setSer(nSer);
                            doBtnClick(pVS.img_btn, para.skinIdx);
                            if (mCb != null)
                                mCb.cb(null, 101, muSn + 1, null, 0, 0, null);
                        }
                        // Returning true consumes the whole gesture, so dragging the button never
                        // also fires the click listener.
                        return true;
                    }
                });
                /*** 相对不点透 ************************/
                if (img != null && img.length() > 4) {
                    // A custom image is only attempted for names longer than four characters;
                    // shorter values fall back to the skin images.
                    btnRes2 = dmTools.getBtnBg(ctx, img, para.imgPath);
                }
                if (btnRes2 != null) {
                    pVS.img_btn.setBackground(btnRes2);
                } else {
                    // Without a custom image, the open-state arrow is chosen by edge, and the skin
                    // drawable is preferred over the packaged resource.
                    int lId = R.drawable.dm_btn_left;
                    if (pos != 1)
                        lId = R.drawable.dm_btn_r_right;

                    Drawable d = SkinManager.getInstance(ctx, para.skinIdx).getDrawable(lId);
                    if (d != null)
                        pVS.img_btn.setBackground(d);
                    else
                        pVS.img_btn.setBackgroundResource(lId);
                }

                // Scaled against the 1080 by 1920 design. On 1440 by 2560 the button is 66 by 253
                // pixels and its top margin is 240.
                int wid = 50 * screenW / 1080;
                int hei = 190 * screenH / 1920;
                pVS.img_btn.setMinimumWidth(wid);
                pVS.img_btn.setMinimumHeight(hei);
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(wid, hei);

                // For book menus, the button moves down by half the extra height so it stays
                // centred against the taller panel.
                int topP = 180;
                if (menuType == 8)
                    topP += (expandH / 2);

                // The right-edge button sits flush against the screen edge: its left margin is the
                // screen width minus its own width.
                if (pos == 1)
                    parms.leftMargin = 0;
                else
                    parms.leftMargin = (screenW - wid);
                parms.topMargin = topP * screenH / 1920;
                ((RelativeLayout) pVS.pview).addView(pVS.img_btn,parms);
                btnHH = hei;
            }

            // 菜单操作及显示-- 普通类型
            if (!mulst.get(0).type.equals("9")) {

                //触摸层
                if (pVS.touchView == null) {
                    // Transparent layer between the two button columns. It lets the panel be
                    // dragged from anywhere inside it.
                    pVS.touchView = new RelativeLayout(ctx);

                    // The width leaves one button width free on each side, so touches near either
                    // edge still reach the toggle button.
                    int wid1 = 50 * screenW / 1080;
                    RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(screenW - wid1 * 2, RelativeLayout.LayoutParams.MATCH_PARENT);

                    parms.leftMargin = wid1;
                    parms.topMargin = 0;

                    /*** 相对不点透 ************************/
                    pVS.touchView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Returning the helper's result decides whether the drag layer
                            // consumes the touch or lets it fall through.
                            return dmTools.setDragEvt(event, pVS.pview, xy);
                        }
                    });
                    /*** 相对不点透 ************************/
                    ((RelativeLayout) pVS.pview).addView(pVS.touchView, parms);
                }

                if (scrl_lay == null) {

                    // The menu body comes from remote_menu2, with menu_lay as the row container
                    // and scrl_lay as the background holder.
                    View rltv = LayoutInflater.from(ctx).inflate(R.layout.remote_menu2, null);

                    menu_lay = rltv.findViewById(R.id.menu_lay);

                    scrl_lay = rltv.findViewById(R.id.scrl_lay);

                    int mhWid = 0, whHei = 0;
                    //背景清晰度！
                    Drawable d = SkinManager.getInstance(ctx, para.skinIdx).getDrawable(R.drawable.dm_bg_menu);
                    if (d != null) {
                        scrl_lay.setBackground(d);
                        mhWid = d.getIntrinsicWidth();
                        whHei = d.getIntrinsicHeight();
                    } else {
                        Drawable d2 = ctx.getResources().getDrawable(R.drawable.dm_bg_menu);
                        mhWid = d2.getIntrinsicWidth();
                        whHei = d2.getIntrinsicHeight();

                        scrl_lay.setBackgroundResource(R.drawable.dm_bg_menu);
                    }

                    // Height of the panel body in design units. On 1080 by 1920 with the default
                    // background, the body is 800 by 450 pixels after the 80-pixel reduction.
                    int topP = 530;
                    if (menuType == 8) topP += expandH;

                    int wid2 = 800 * screenW / 1080;
                    int hei2 = topP * screenH / 1920;

                    // The large background enlarges both sides by one fifteenth. At 1080 by 1920
                    // this gives 853 wide and 565 high, then 485 after the reduction below.
                    if (mhWid == 1720 && whHei == 1200) {
                        wid2 += (wid2 / 15);
                        hei2 += (hei2 / 15);
                    }

                    hei2 -= 80;

                    // Only when both para.scrW and para.scrH exceed 1920 does the body gain 120
                    // pixels, matched by 120-pixel top and bottom padding below.
                    if (para.scrH > 1920 && para.scrW > 1920)
                        hei2 += 120;

                    // initQuestion runs next and gets pType 1 for the large background, which adds
                    // 20 pixels above the first row.
                    scrl_lay.setMinimumWidth(wid2);
                    scrl_lay.setMinimumHeight(hei2);

                    //问题
                    initQuestion(menuType, (mhWid == 1720 && whHei == 1200) ? 1 : 0,
                            menu_lay, mov_lay, para, mulst, ctx, hei2, eSndSta);

                    RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(wid2,hei2);
                    // Fixed at 140 design units from the left whichever edge the button uses, so
                    // the body sits in the same place for both positions.
                    parms.leftMargin = 140 * screenW / 1080;
                    if (para.scrH > 1920 && para.scrW > 1920)
                        scrl_lay.setPadding(0, 120, 0, 120);

                    if (mhWid == 1720 && whHei == 1200) {
                        // A negative margin on screens up to 1920 high lifts the large background
                        // slightly above the panel's top.
                        parms.topMargin = (screenH > 1920 ? (10 * screenH / 1920) : (-5 * screenH / 1920));
                    } else {
                        parms.topMargin = (screenH > 1920 ? (75 * screenH / 1920) : (50 * screenH / 1920));
                    }

                    ((RelativeLayout) pVS.pview).addView(rltv, parms);
                }

                //标题
                if (pVS.menu_title == null) {
                    // Title strip centred above the body. Its text is the menu title chosen above.
                    pVS.menu_title = new TextView(ctx);
                    pVS.menu_title.setGravity(Gravity.CENTER);
                    pVS.menu_title.setText(title);

                    Drawable d = SkinManager.getInstance(ctx, para.skinIdx).getDrawable(R.drawable.dm_bg_title);
                    if (d != null)
                        pVS.menu_title.setBackground(d);
                    else
                        pVS.menu_title.setBackgroundResource(R.drawable.dm_bg_title);

                    int wid3 = 480 * screenW / 1080;
                    int hei3 = 80 * screenH / 1920;

                    // The size follows half the scaled strip height with a floor of 16. At 1920
                    // high the strip is 80 pixels, giving size 40; a strip under 34 pixels uses
                    // 16.
                    if (hei3 / 2 > 16)
                        pVS.menu_title.setTextSize(hei3 / 2);
                    else
                        pVS.menu_title.setTextSize(16);

                    RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(wid3, hei3);
                    parms.leftMargin = 310 * screenW / 1080;
                    parms.topMargin = 0;

                    ((RelativeLayout) pVS.pview).addView(pVS.menu_title, parms);
                }
                // A title tap asks the owner to close the menu with code 100 and argument 0. The
                // listener is set again on every construction, not only when the title is created.
                pVS.menu_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCb != null)
                            mCb.cb(null, 100, 0, null, 0, 0, null);
                    }
                });

            }else{ // 可点击书背景板可视化点取介质
                // Type "9" menus show the book background board instead of rows. pVS is handed
                // over so the board can be toggled with the other panel views.
                timeBkstore.initTcBkLay(lay, ctx, screenW, screenH, xy, themeIdx, pVS,
                        mulst.get(0).TCBk, new dmTools.plyEvtCb() {
                            @Override
                            public void cb(String name, int thIdx, int grpIdx, int itmIdx) {
                                try {
                                    // thIdx -2, or both group and item -2, toggles the panel. A
                                    // name with thIdx -1, or both group and item -1, is spoken
                                    // through code 102. A full non-negative index collapses the
                                    // panel and plays the name with code 1.
                                    if (thIdx == -2 || (grpIdx == -2 && itmIdx == -2)) {
                                        pVS.img_btn.callOnClick();
                                    } else if((name != null && thIdx == -1) || (grpIdx == -1 && itmIdx == -1)){
                                        if(mCb != null) mCb.cb(name, 102, 3, null, 0, 0, null);
                                    } else if(name != null && thIdx >= 0 && grpIdx >= 0 && itmIdx >= 0){
                                        //显示
                                        pVS.img_btn.callOnClick();
                                        //播放
                                        if(mCb != null) mCb.cb(name, 1, 0, null, 0, nSer, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            //显示

            int topP = 0;
            // Panel height in design units: 610, plus 120 on screens where both para sizes exceed
            // 1920, plus the book extra.
            if (para.scrH > 1920 && para.scrW > 1920)
                topP = 120;

            topP += 610;

            if (menuType == 8)
                topP += expandH;

            // On 1080 by 1920 the height is 610 and the top margin is (1920 - 610) / 2 = 655. With
            // viewMode 1 and a 190-pixel button it becomes 655 + 210 = 865.
            int hei3 = topP * screenH / 1920;

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hei3);
            lp2.leftMargin = 0;
            lp2.topMargin = (screenH - hei3) / 2 + viewMode * (btnHH + 20);

            // pview is added only after every child exists, so the first layout pass already has
            // the full panel.
            lay.addView(pVS.pview, lp2);

            // hideBtn(0) returns early only when the panel already looks collapsed. Here the touch
            // layer is still visible, so it collapses the freshly built panel.
            if(disPlay == 1) {
                hideBtn(0, para.skinIdx);
            }

            // Every touch that reaches lay reports an outside tap. closeByOutarea returns false,
            // so lay never consumes the event.
            lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return closeByOutarea();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends close code 100 with argument -1 to mark an outside tap. Callback errors are swallowed
     * so the touch dispatch never fails.
     */
    private boolean closeByOutarea(){
        try{
            if(mCb != null)
                mCb.cb(null, 100, -1, null, 0, 0, null);
        }catch(Exception e){}
        return false;
    }

    //刷新菜单
    private void freshSkinMenu(Context ctx, int skinIdx){
        // Reapplies text colour and background to each row from fvLst. A failure stops the loop,
        // so the remaining rows keep the old skin.
        int p1 = 0;
        try{
            for(p1 = 0; p1 < fvLst.size(); p1++){
                viewCls elem = fvLst.get(p1);

                setMenuBg(ctx, elem.txt, elem.type, elem.path, skinIdx);
            }
        }catch(Exception e){}

        // The title and body backgrounds change only when the new skin supplies a drawable;
        // otherwise the current backgrounds stay.
        int lId = 0;
        Drawable d = null;
        try{
            if(pVS.menu_title != null) {
                d = SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_title);
                if(d != null)
                    pVS.menu_title.setBackground(d);
            }

            try {
                if (scrl_lay != null) {
                    d = SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_menu);
                    if (d != null)
                        scrl_lay.setBackground(d);
                }
            }catch(Exception e){}

            // The button gets the same expanded-state images chosen at construction, by edge,
            // unless a custom image is set.
            if(pVS.img_btn != null){
                if (btnRes2 != null) {
                    pVS.img_btn.setBackground(btnRes2);
                } else {
                    lId = R.drawable.dm_btn_left;
                    if (btnPos != 1)
                        lId = R.drawable.dm_btn_r_right;

                    d = SkinManager.getInstance(ctx, skinIdx).getDrawable(lId);
                    if (d != null)
                        pVS.img_btn.setBackground(d);
                    else
                        pVS.img_btn.setBackgroundResource(lId);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each open viewer is re-skinned in its own try block, so one failing viewer does not stop the
     * others or the menu itself.
     */
    public void freshSkin(Context ctx, int skinIdx){
        try{
            if(mvShw != null){
                mvShw.freshSkin(ctx, skinIdx);
            }
        }catch(Exception e){}

        try{
            if(imShw != null){
                imShw.freshSkin(ctx, skinIdx);
            }
        }catch(Exception e){}

        try{
            if(urlplay != null){
                urlplay.freshSkin(ctx, skinIdx);
            }
        }catch(Exception e){}

        freshSkinMenu(ctx, skinIdx);
    }

    /**
     * True only for book menus, where menuType is 8.
     */
    public boolean epubMenu(){
        if(menuType == 8)
            return true;
        else
            return false;
    }

    /**
     * Returns this menu's serial for book menus and -1 for any other menu.
     */
    public int epubMenuSn(){
        if(menuType == 8)
            return nSer;
        else
            return -1;
    }

    /**
     * True while an epub reader started from this menu is open; its close callback and stop()
     * clear it.
     */
    public boolean withEpub(){
        if(epubplay != null)
            return true;
        else
            return false;
    }

    //显示图书菜单
    public void showEbkCmd(final uiManager.UIPara para,
                           ArrayList<uiManager.MenuQuestion> mulst,
                           final String action){

        // Does nothing for an empty list. Otherwise it posts epubSel.cmdEpubAdo with the action to
        // the UI thread.
        try{
            if(mulst.isEmpty()) return;

            para.act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    epubSel.cmdEpubAdo(para, action);
                }
            });

        }catch(Exception e){
            // Only errors raised while posting are rethrown here. Errors inside the posted run
            // happen later, outside this try.
            throw new RuntimeException(e);
        }
    }

    //显示图书
    public void showEbkFromCmd(final uiManager.UIPara para,
                                ArrayList<uiManager.MenuQuestion> mulst,
                                int itmSer,
                                JSONObject bkJsn){
        try{
            if(mulst.isEmpty()) return;

            bookKits.Book hBk = new bookKits.Book();

            // The book comes from the first entry of a "books" array when that array is present
            // and non-empty; otherwise it is read from the "book" object.
            JSONArray src = bkJsn.optJSONArray("books");
            JSONObject bk = null;
            if(src != null && src.length() > 0){
                bk = (JSONObject)src.get(0);
            }else{
                bk = bkJsn.getJSONObject("book");
            }

            // optString returns an empty string for a missing key, so absent fields compare as
            // empty rather than null.
            hBk.shId = bk.optString("shid");
            hBk.name = bk.optString("name");
            hBk.categCode = bk.optString("bcsCode");
            hBk.id = "" + bk.optInt("assetsId");
            hBk.isbn = bk.optString("isbn");

            int idx = -1;
            // Only the first menu item's book list is searched.
            bookKits bks = mulst.get(0).book; //小心
            for(int p1 = 0; p1 < bks.book.size(); p1++){
                bookKits.Book b2 = bks.book.get(p1);
                if(b2.shId.equals(hBk.shId))
                    Log.i("TTTXT", "====" + b2.shId);

                if(hBk.name.equals(b2.name))
                    Log.i("TTTXT", "====" + b2.name);

                // Only an ISBN match selects the book; matches on shId or name are just logged.
                // The first matching ISBN wins.
                if(hBk.isbn.equals(b2.isbn)) {
                    Log.i("TTTXT", "===" + b2.isbn);
                    idx = p1;
                    break;
                }
            }

            // With no ISBN match nothing opens; a match opens the book's own path and name from
            // the menu list.
            if(idx >= 0){
                bookKits.Book b2 = mulst.get(0).book.book.get(idx);
                epubSel.cmdEpubLay(mMovlay, b2.path, b2.name, para, eSndSta, mCb);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //是否有读图浮层
    public boolean withPopView(){
        //开启按钮
        if(pVS != null && pVS.tcBkView != null && pVS.tcBkView.getVisibility() == View.VISIBLE)
            return true;
        // Besides the visible book board, any open video, image, url, epub or pdf viewer, or an
        // epubSel pop view, counts as a pop view.
        return (urlplay != null || imShw != null || mvShw != null || epubplay != null ||
                pdfplay != null || epubSel.withPopView());
    }

    //播放流程
    public void playIdxName(final uiManager.UIPara para,
                            final ArrayList<uiManager.MenuQuestion> mulst,
                            int idx, String name, msgShow.epubSndSta eSndSta){

        // rr records the resolved kind: 0 video, 1 image, 3 answer, -1 none. An in-range idx is
        // used as given; otherwise the item is looked up by name.
        int rr = -1;
        String path = null;

        try{
            // Only type "3" items with a path and type "1" answers resolve. Other types at idx
            // leave rr at -1, so nothing plays.
            if(idx >= 0 && idx < mulst.size()){
                if(mulst.get(idx).type.equals("3") && mulst.get(idx).path != null){
                    path = mulst.get(idx).path;
                    if(path.endsWith(".mp4")){
                        rr = 0;
                        path = para.movPath + path;
                    }else{
                        rr = 1;
                        path = para.imgPath + path;
                    }
                }else if(mulst.get(idx).type.equals("1")){//应答
                    rr = 3;
                }
            }else{
                // An out-of-range index with no name cannot be resolved, so the method returns
                // without action.
                if(name == null) {
                    rr = -1;
                    return;
                }

                // The loop does not stop at the first match, so the last type "3" item whose text
                // equals name is used. With items [type 3 "A" x.png, type 1], name "A" gives rr 1
                // and idx 0.
                for(int i = 0; i < mulst.size(); i++) {
                    if (mulst.get(i).type.equals("3") && mulst.get(i).path != null) {
                        path = mulst.get(i).path;
                        if(mulst.get(i).txt.equals(name)){
                            if (path.endsWith(".mp4")) {
                                rr = 0;
                                path = para.movPath + path;
                            } else {
                                rr = 1;
                                path = para.imgPath + path;
                            }
                            idx = i;
                        }
                    }
                }
            }

            // Both branches make the same call, so any resolved item is dispatched through
            // doClickEvt2 with its index.
            if(rr >= 0 && path != null){
                doClickEvt2(mMovlay, para, mulst, ctx, idx, eSndSta, mulst.get(0).book);
            }else if(rr >= 0){
                doClickEvt2(mMovlay, para, mulst, ctx, idx, eSndSta, mulst.get(0).book);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //读图上下页
    public void imgNextPre(int nxtPre){
        //nxtPre  1 下一个   -1上一个
        try{
            // The menu list comes from interCmd.menuSer rather than this menu's own index, looked
            // up in the theme menus or menu2 by the same rule as the constructor.
            if(imShw != null) {

                int its = 0;
                if(themeIdx >= 0 && themeIdx < gPara.uiPraLst.size() && !gPara.uiPraLst.get(themeIdx).themeMenu.isEmpty()) {
                    // getNxtPreImg wraps around the list and returns -1 when no image file exists,
                    // in which case the current image stays.
                    its = getNxtPreImg(gPara, gPara.uiPraLst.get(themeIdx).themeMenu.get(interCmd.menuSer).menu, imShw.mSer, nxtPre);
                    if(its >= 0) {
                        imShw.mSer = its;
                        playImage(its, gPara, gPara.uiPraLst.get(themeIdx).themeMenu.get(interCmd.menuSer).menu);
                    }
                }else{
                    its = getNxtPreImg(gPara, gPara.menu2.get(interCmd.menuSer).menu, imShw.mSer, nxtPre);
                    if(its >= 0) {
                        imShw.mSer = its;
                        playImage(its, gPara, gPara.menu2.get(interCmd.menuSer).menu);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //视频上下页
    public void movNextPre(int nxtPre){
        //nxtPre  1 下一个   -1上一个
        try{
            if(mvShw != null) {

                int its = 0;
                if(themeIdx >= 0 && themeIdx < gPara.uiPraLst.size() && !gPara.uiPraLst.get(themeIdx).themeMenu.isEmpty()) {
                    its = getNxtPreMov(gPara, gPara.uiPraLst.get(themeIdx).themeMenu.get(interCmd.menuSer).menu, mvShw.mSer, nxtPre);
                    // The index is checked against the list size again before the path is read.
                    if(its >= 0 && its < gPara.uiPraLst.get(themeIdx).themeMenu.get(interCmd.menuSer).menu.size()) {

                        mvShw.mSer = its;

                        String path = gPara.uiPraLst.get(themeIdx).themeMenu.get(interCmd.menuSer).menu.get(its).path;
                        path = gPara.movPath + path;
                        // The file is checked again just before switching. A missing file leaves
                        // mSer on the new index but the old video playing.
                        if(!dmTools.checkFile(path)) return;
                        mvShw.changeMv(path);
                    }
                }else{
                    its = getNxtPreMov(gPara, gPara.menu2.get(interCmd.menuSer).menu, mvShw.mSer, nxtPre);
                    if(its >= 0 && its < gPara.menu2.get(interCmd.menuSer).menu.size()) {
                        mvShw.mSer = its;

                        String path = gPara.menu2.get(interCmd.menuSer).menu.get(its).path;
                        path = gPara.movPath + path;
                        if(!dmTools.checkFile(path)) return;
                        mvShw.changeMv(path);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the vertical position from the panel's current height with the same centring and
     * stacking formula the constructor uses.
     */
    private void set2Center(){
        try {
            if(screenH > 0 && pVS.pview != null) {
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) pVS.pview.getLayoutParams();
                lp2.topMargin = (screenH - lp2.height) / 2 + viewMode * (btnHH + 20);
                pVS.pview.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击菜单按钮
    public void doEvt(){
        // Toggles the panel as if the button were tapped, including the 101 event to the owner.
        try {
            if(pVS.img_btn != null)
                pVS.img_btn.callOnClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //问题
    private void initQuestion(int menuType,
                              int pType,
                              final LinearLayout lay,
                              final RelativeLayout mov_lay,
                              final uiManager.UIPara uPara,
                              final ArrayList<uiManager.MenuQuestion> mulst,
                              final Context ctx,
                              int hei,
                              final msgShow.epubSndSta eSndSta) {

        // The font is loaded from the skin's assets. If loading fails, the rows keep the layout's
        // default typeface.
        Typeface font = null;
        try{
            font = Typeface.createFromAsset(com.cytadex.skin.SkinManager.getInstance(ctx, uPara.skinIdx).getResources().getAssets(), "dm_font.ttf");
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            View rltv;

            TextView ll, rr;

            int topP = 10;

            ArrayList<uiManager.MenuQuestion> tmpLt = new ArrayList<>();
            // Book menus take their rows from the first item's bookKits. Other menus copy items
            // from mulst.
            if(menuType == 8){ // 图书宣讲
                bookKits bks = mulst.get(0).book;//小心
                bks.initMenuOfFcateg(tmpLt);
            }else{
                for(int p1 = 0; p1 < mulst.size(); p1++) {
                    // oriSN records each item's index in mulst before filtering, because row tags
                    // must still point into the full list.
                    mulst.get(p1).oriSN = p1;
                    // Type "4" items and items with no text are not shown as rows.
                    if (mulst.get(p1).type.equals("4")) continue;
                    if (mulst.get(p1).txt == null || mulst.get(p1).txt.isEmpty()) continue;

                    tmpLt.add(mulst.get(p1));
                }
            }

            // Each inflated row holds two items, left and right. With five items there are three
            // rows, and the last row's right label is left untouched.
            for (int i = 0; i < tmpLt.size(); i+=2) {


                rltv =  LayoutInflater.from(ctx).inflate(R.layout.remote_smenu,null);


                ll = rltv.findViewById(R.id.text_left);
                rr = rltv.findViewById(R.id.text_right);

                if(font != null){
                    ll.setTypeface(font);//设置字体
                    rr.setTypeface(font);//设置字体
                }

                // Row text size is the scaled 65-unit row height times 26/63, divided by ftScale
                // and truncated at each step. On a 1920-high screen with ftScale 1 this gives 26.
                // On a 2560-high screen with ftScale 3 it gives 11, which is below 20, so both
                // labels keep their layout size.
                int siz = (int) ((int) (screenH * 65.0F / 1920.0F * 26.0F / 63.0F) / ftScale);
                // Text sizes under 20 are not applied, so small screens keep the size from the row
                // layout.
                if(siz >= 20){
                    ll.setTextSize(siz);
                }

                int lft = 56 * screenW / 1080;

                ll.setPadding(lft, 0, 20, 0);

                // The tag is the item's original index. The click handler casts it back to an int
                // and passes it to doClickEvt2.
                ll.setTag(tmpLt.get(i).oriSN);
                ll.setText(tmpLt.get(i).txt);

                fvLst.add(new viewCls(ll, tmpLt.get(i).type, tmpLt.get(i).path));

                setMenuBg(ctx, ll, tmpLt.get(i).type, tmpLt.get(i).path, uPara.skinIdx);

                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Book menus resolve the tag against tmpLt; other menus resolve it against
                        // the full mulst that oriSN refers to.
                        doClickEvt(mov_lay, uPara, (menuType == 8)?tmpLt:mulst, ctx, v, eSndSta, mulst.get(0).book);

                    }
                });

                // The right label is filled only when a second item exists for this row.
                if(i+1 < tmpLt.size() ) {

                    lft = 56 * screenW / 1080;

                    rr.setPadding(lft, 0 , 20, 0);

                    rr.setTag(tmpLt.get(i+1).oriSN);
                    if(siz >= 20){
                        rr.setTextSize(siz);
                    }

                    rr.setText(tmpLt.get(i+1).txt);

                    fvLst.add(new viewCls(rr, tmpLt.get(i+1).type, tmpLt.get(i+1).path));

                    setMenuBg(ctx, rr, tmpLt.get(i+1).type, tmpLt.get(i+1).path, uPara.skinIdx);

                    //加点击事件

                    rr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            doClickEvt(mov_lay, uPara, (menuType == 8)?tmpLt:mulst, ctx, v, eSndSta, mulst.get(0).book);

                        }
                    });
                }

                // Each row is 680 by 65 design units. On 1080 by 1920 that is exactly 680 by 65
                // pixels, with 10-pixel margins on every side.
                int wid = 680 * screenW / 1080;

                int rowHei = 65 * screenH / 1920;

                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(wid, rowHei);

                topP = 10;

                parms.leftMargin = topP;
                parms.topMargin = topP;
                // With the large background, the first row moves down by an extra 20 pixels.
                if(i == 0 && pType == 1)
                    parms.topMargin = topP + 20;
                parms.bottomMargin = topP;
                parms.rightMargin = topP;

                lay.addView(rltv,parms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //隐藏
    public void hideBtn(int showCenter, int skinIdx){
        // Collapses the panel; showCenter 1 also re-centres it. With showCenter 0, it returns
        // early when there is no book board and the touch layer is missing or already gone, so
        // repeated calls do nothing.
        try {
            if(showCenter == 0 && pVS.tcBkView == null &&
                    (pVS.touchView == null || pVS.touchView.getVisibility() == View.GONE))
                return;

            if(pVS.touchView != null) pVS.touchView.setVisibility(View.GONE);

            if(pVS.tcBkView != null) pVS.tcBkView.setVisibility(View.GONE);

            if(scrl_lay != null){
                scrl_lay.setVisibility(View.GONE);
            }

            if(pVS.menu_title != null)
                pVS.menu_title.setVisibility(View.GONE);

            if(pVS.img_btn != null) {

                if (btnRes2 != null) {
                    pVS.img_btn.setBackground(btnRes2);
                } else {
                    int lId = R.drawable.dm_btn_right;
                    if (btnPos != 1)
                        lId = R.drawable.dm_btn_r_left;

                    Drawable d = SkinManager.getInstance(ctx, skinIdx).getDrawable(lId);
                    if (d != null)
                        pVS.img_btn.setBackground(d);
                    else
                        pVS.img_btn.setImageResource(lId);
                }

                // Tag 0 marks the panel collapsed, so the next toggle expands it.
                pVS.img_btn.setTag(0);
            }

            // Re-centring runs after the views are hidden, using the panel's own height and
            // stacking offset.
            if(showCenter == 1)
                set2Center();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理点击按钮
    private void doBtnClick(View vv, int skinIdx){
        // Toggles the panel from the button's tag. From 1 it hides every part and shows the
        // collapsed-state image. From 0 it shows every part, the expanded-state image and tag 1.
        try{
            if((int)vv.getTag() == 1){

                if(pVS.tcBkView != null) pVS.tcBkView.setVisibility(View.GONE);

                if(pVS.touchView != null) pVS.touchView.setVisibility(View.GONE);

                if(scrl_lay != null){
                    scrl_lay.setVisibility(View.GONE);
                }

                if(pVS.menu_title != null)
                    pVS.menu_title.setVisibility(View.GONE);

                if(pVS.img_btn != null) {
                    if (btnRes2 != null) {
                        pVS.img_btn.setBackground(btnRes2);
                    } else {
                        int lId = R.drawable.dm_btn_right;
                        if (btnPos != 1)
                            lId = R.drawable.dm_btn_r_left;

                        Drawable d = SkinManager.getInstance(ctx, skinIdx).getDrawable(lId);
                        if (d != null)
                            pVS.img_btn.setBackground(d);
                        else
                            pVS.img_btn.setImageResource(lId);
                    }
                }

                vv.setTag(0);

                // When collapsing with no media on screen, the floating item is shown again. It
                // stays hidden while a viewer occupies mMovlay.
                if(mMovlay != null &&
                        mMovlay.getChildCount() < 1 &&
                        mMovlay.getVisibility() != View.VISIBLE) {
                    floatItem.fltItemShowHIde(true);
                }

            }else{

                if(pVS.img_btn != null) {
                    if (btnRes2 != null) {
                        pVS.img_btn.setBackground(btnRes2);
                    } else {
                        int lId = R.drawable.dm_btn_left;
                        if (btnPos != 1)
                            lId = R.drawable.dm_btn_r_right;

                        Drawable d = SkinManager.getInstance(ctx, skinIdx).getDrawable(lId);
                        if (d != null)
                            pVS.img_btn.setBackground(d);
                        else
                            pVS.img_btn.setImageResource(lId);
                    }
                }

                if(pVS.tcBkView != null) {
                    pVS.tcBkView.setVisibility(View.VISIBLE);

                    try{
                        // Reopening the book board speaks the first group's text through code 102.
                        // A missing group or text is ignored.
                        if(mMulst != null && !mMulst.isEmpty() && mCb != null) {
                            String ttsStr = mMulst.get(0).TCBk.group.get(0).tts;
                            mCb.cb(ttsStr, 102, 3, null, 0, 0, null);
                        }
                    }catch(Exception e){}
                }

                if(pVS.touchView != null) pVS.touchView.setVisibility(View.VISIBLE);

                if(scrl_lay != null){
                    scrl_lay.setVisibility(View.VISIBLE);
                }

                if(pVS.menu_title != null)
                    pVS.menu_title.setVisibility(View.VISIBLE);

                vv.setTag(1);

                // Expanding always hides the floating item, regardless of media state.
                floatItem.fltItemShowHIde(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置背景
    private void setMenuBg(Context ctx, TextView txtV, String type, String path, int skinIdx){

        // Text colour comes from the skin, and 0 falls back to black. The background encodes the
        // item type: question for "1", answer for "2", video or image for "3" by the .mp4 ending,
        // and image for anything else.
        int cl = com.cytadex.skin.SkinManager.getInstance(ctx, skinIdx).getColor(R.color.dm_txt_color);
        if(cl != 0) {
            txtV.setTextColor(cl);
        }else{
            txtV.setTextColor(Color.BLACK);
        }

        // Type "3" needs a non-null path here, because the .mp4 test reads it.
        if(type.equals("1")) {

            Drawable d = com.cytadex.skin.SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_que);
            if (d != null)
                txtV.setBackground(d);
            else
                txtV.setBackgroundResource(R.drawable.dm_bg_que);
        }else if(type.equals("2")){

            Drawable d = com.cytadex.skin.SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_ans);
            if (d != null)
                txtV.setBackground(d);
            else
                txtV.setBackgroundResource(R.drawable.dm_bg_ans);
        }else if(type.equals("3")){

            if(path.endsWith(".mp4")) {
                Drawable d = com.cytadex.skin.SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_vid);
                if (d != null)
                    txtV.setBackground(d);
                else
                    txtV.setBackgroundResource(R.drawable.dm_bg_vid);
            }else{
                Drawable d = com.cytadex.skin.SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_img);
                if (d != null)
                    txtV.setBackground(d);
                else
                    txtV.setBackgroundResource(R.drawable.dm_bg_img);
            }
        }else{

            Drawable d = com.cytadex.skin.SkinManager.getInstance(ctx, skinIdx).getDrawable(R.drawable.dm_bg_img);
            if (d != null)
                txtV.setBackground(d);
            else
                txtV.setBackgroundResource(R.drawable.dm_bg_img);
        }
    }

    //播放类
    //视频
    private int getNxtPreMov(uiManager.UIPara para,
                             ArrayList<uiManager.MenuQuestion> mulst,
                             int cur, int nxtPre){

        // Returns the index of the next (nxtPre 1) or previous (any other value) type "3" .mp4
        // item whose file exists under movPath, wrapping around the list, or -1 when none exists.
        if(nxtPre == 1){

            // The forward search starts after cur and then restarts at 0. For videos at 2 and 5
            // with cur 5, it returns 2.
            for(int p1 = cur + 1; p1 < mulst.size(); p1++){

                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path = mulst.get(p1).path;
                    if(path.endsWith(".mp4") && dmTools.checkFile(para.movPath + path))
                        return p1;
                }
            }

            // The wrap pass includes cur itself, so a lone video returns its own index rather than
            // -1.
            for(int p1 = 0; p1 < mulst.size(); p1++){

                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path = mulst.get(p1).path;
                    if(path.endsWith(".mp4") && dmTools.checkFile(para.movPath + path))
                        return p1;
                }
            }

        }else{

            // The backward search runs from cur - 1 down to 0, then wraps from the last item. With
            // cur 0 only the wrap pass runs.
            for(int p1 = cur - 1; p1 >= 0; p1--){
                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path = mulst.get(p1).path;
                    if(path.endsWith(".mp4") && dmTools.checkFile(para.movPath + path))
                        return p1;
                }
            }

            for(int p1 = mulst.size()-1; p1 >= 0; p1--){
                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path = mulst.get(p1).path;
                    if(path.endsWith(".mp4") && dmTools.checkFile(para.movPath + path))
                        return p1;
                }
            }
        }

        // -1 means no playable video file exists anywhere in the list.
        return -1;
    }

    //图片
    private int getNxtPreImg(uiManager.UIPara para,
                             ArrayList<uiManager.MenuQuestion> mulst,
                             int cur, int nxtPre){

        // Same search as getNxtPreMov, but it matches type "3" items that do not end in .mp4 and
        // whose file exists under imgPath.
        if(nxtPre == 1){

            for(int p1 = cur + 1; p1 < mulst.size(); p1++){
                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path =mulst.get(p1).path;
                    if(!path.endsWith(".mp4") && dmTools.checkFile(para.imgPath + path))
                        return p1;
                }
            }

            for(int p1 = 0; p1 < mulst.size(); p1++){
                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path =mulst.get(p1).path;
                    if(!path.endsWith(".mp4") && dmTools.checkFile(para.imgPath + path))
                        return p1;
                }
            }

        }else{

            for(int p1 = cur - 1; p1 >= 0; p1--){
                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path =mulst.get(p1).path;
                    if(!path.endsWith(".mp4") && dmTools.checkFile(para.imgPath + path))
                        return p1;
                }
            }

            for(int p1 = mulst.size() - 1; p1 >= 0; p1--){
                if(mulst.get(p1).type.equals("3") && mulst.get(p1).path != null){
                    String path =mulst.get(p1).path;
                    if(!path.endsWith(".mp4") && dmTools.checkFile(para.imgPath + path))
                        return p1;
                }
            }
        }

        return -1;
    }

    //点击响应
    private void doClickEvt(final RelativeLayout mov_lay,
                            final uiManager.UIPara para,
                            final ArrayList<uiManager.MenuQuestion> mulst,
                            final Context ctx,
                            View vv,
                            msgShow.epubSndSta eSndSta,
                            bookKits book){

        // The row's tag holds the item index that initQuestion stored.
        doClickEvt2(mov_lay, para, mulst, ctx, (int)vv.getTag(), eSndSta, book);

    }

    /**
     * Public entry point that takes an index directly. It uses the same dispatch as a row tap.
     */
    public void doClickEvt(final RelativeLayout mov_lay,
                            final uiManager.UIPara para,
                            final ArrayList<uiManager.MenuQuestion> mulst,
                            final Context ctx,
                            int idx,
                            msgShow.epubSndSta eSndSta,
                            bookKits book){

        doClickEvt2(mov_lay, para, mulst, ctx, idx, eSndSta, book);

    }

    //播放图片
    private void playImage(int idx, uiManager.UIPara para,ArrayList<uiManager.MenuQuestion> mulst){
        // Swaps the open image viewer to the item at idx. A missing file leaves the current image
        // shown.
        try{
            if(idx < mulst.size()) {
                String path = mulst.get(idx).path;
                path = para.imgPath + path;
                if(!dmTools.checkFile(path))return;
                imShw.changeImg(path);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //点击调用
    private void doClickEvt2(final RelativeLayout mov_lay,
                             final uiManager.UIPara para,
                             final ArrayList<uiManager.MenuQuestion> mulst,
                            final Context ctx,
                             int i, msgShow.epubSndSta eSndSta, bookKits book){
        // Dispatches the item at index i by type. Only the upper bound is checked; a negative
        // index throws and is printed.
        try {
            if(i < mulst.size()) {

                String type = mulst.get(i).type;
                String name = mulst.get(i).txt;

                // Only types "1", "2", "5" and "6" stop a running video and clear and hide the
                // media layout. Types "3", "8" and "9" leave it to their own branches.
                if (type.equals("1") || type.equals("2") || type.equals("5") || type.equals("6")) {
                    if (this.mvShw != null) {
                        mvShw.stopPlayback();
                        this.mvShw = null;
                    }

                    mov_lay.removeAllViews();
                    mov_lay.setVisibility(View.GONE);
                }

                // Any open url, epub or pdf player is stopped and its views removed before the new
                // item starts, so at most one of them is open.
                if (urlplay != null) {
                    urlplay.stopUrl();
                    mov_lay.removeAllViews();
                    urlplay = null;
                }

                if (epubplay != null) {
                    epubplay.stopEpub();
                    mov_lay.removeAllViews();
                    epubplay = null;
                }

                if (pdfplay != null) {
                    pdfplay.stop();
                    mov_lay.removeAllViews();
                    pdfplay = null;
                }

                // Url items use the url field. Epub and pdf items use path, which playWebOrEpub
                // prefixes with bookPath.
                if (type.equals("5")) { // 在线链接

                    playWebOrEpub(para.act, mulst.get(i).url, mov_lay, mulst.get(i).txt,
                            para.scrW, para.scrH, 5, mulst.get(i).playType, eSndSta, para.skinIdx);

                    if (mCb != null)
                        mCb.cb(mulst.get(i).txt, 5, 0,
                                mulst.get(i).motion, mulst.get(i).motionType, nSer, null);

                } else if (type.equals("6")) { //epub

                    playWebOrEpub(para.act, mulst.get(i).path, mov_lay, mulst.get(i).txt,
                            para.scrW, para.scrH, 6, mulst.get(i).playType, eSndSta, para.skinIdx);

                    if (mCb != null)
                        mCb.cb(mulst.get(i).txt, 6, 0,
                                mulst.get(i).motion, mulst.get(i).motionType, nSer, null);

                } else if (type.equals("9")) { //pdf

                    playWebOrEpub(para.act, mulst.get(i).path, mov_lay, mulst.get(i).txt,
                            para.scrW, para.scrH, 9, mulst.get(i).playType, eSndSta, para.skinIdx);

                    if (mCb != null)
                        mCb.cb(mulst.get(i).txt, 9, 0,
                                mulst.get(i).motion, mulst.get(i).motionType, nSer, null);

                } else if (type.equals("8")) { //epub角色

                    // A book item collapses the menu and opens the book list. The list's callback
                    // can reopen the panel or request a close.
                    if (book != null) {

                        hideBtn(0, para.skinIdx);

                        epubSel.initEpubLstView(ctx, lay, mov_lay, para, book, i, eSndSta, mCb, new epubSel.scCb() {
                            @Override
                            public void cb(String name, int cmd) {

                                try {
                                    // -100 reopens the panel without going through doBtnClick, so
                                    // the button tag is set to 1 here by hand.
                                    if (cmd == -100) { // 弹出触摸界面
                                        pVS.touchView.setVisibility(View.VISIBLE);
                                        scrl_lay.setVisibility(View.VISIBLE);
                                        pVS.menu_title.setVisibility(View.VISIBLE);
                                        if (btnRes2 == null) {
                                            int lId = (btnPos != 1) ? R.drawable.dm_btn_r_right : R.drawable.dm_btn_left;
                                            Drawable d = SkinManager.getInstance(ctx, para.skinIdx).getDrawable(lId);
                                            if (d != null)
                                                pVS.img_btn.setBackground(d);
                                            else
                                                pVS.img_btn.setImageResource(lId);
                                        }
                                        pVS.img_btn.setTag(1);
                                    } else if (cmd == -103) { // 关闭
                                        if (mCb != null)
                                            mCb.cb(null, 100, 0, null, 0, 0, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else if (type.equals("1")) { // 应答时间
                    // Answer items only notify the owner, with the text, motion, motion type and
                    // serial.
                    if (mCb != null)
                        mCb.cb(mulst.get(i).txt, 1, 0,
                                mulst.get(i).motion, mulst.get(i).motionType, nSer, null);
                } else if (type.equals("2")) { // 应答带动作

                    if (mCb != null)
                        mCb.cb(mulst.get(i).txt, 2, 0,
                                mulst.get(i).motion, mulst.get(i).motionType, nSer, null);

                } else if (type.equals("3") && mulst.get(i).path != null) { //视频或图片

                    String path = mulst.get(i).path;
                    // Video items end in .mp4 and are resolved under movPath; every other type "3"
                    // path is treated as an image under imgPath.
                    if (path.endsWith(".mp4")) {
                        path = para.movPath + path;

                        // A missing file shows a toast and returns. Players for url, epub and pdf
                        // were already stopped above.
                        if (!dmTools.checkFile(path)) {
                            dmTools.ToastShow(ctx);
                            return;
                        }

                        if (this.mvShw != null) {
                            this.mvShw.stopPlayback();
                            this.mvShw = null;
                        }

                        // playType 1 selects the viewer's alternate mode. The end callback clears
                        // mvShw and forwards the viewer's object with code 4.
                        this.mvShw = new movShow(i, mov_lay, ctx, path, para.scrW, para.scrH,
                                (mulst.get(i).playType == 1), para.act, name, para.skinIdx, new movShow.movCb() {
                            @Override
                            public void cb(String name, int cmd, Object obj) {
                                mvShw = null;
                                if (mCb != null)
                                    mCb.cb(null, 4, 0, null, 0, 0, obj);
                            }
                        });

                        if (mCb != null)
                            mCb.cb(null, 3, 0,
                                    mulst.get(i).motion, mulst.get(i).motionType, nSer, null);

                    } else {
                        path = para.imgPath + path;
                        if (!dmTools.checkFile(path)) {
                            dmTools.ToastShow(ctx);
                            return;
                        }

                        if (this.mvShw != null) {
                            this.mvShw.stopPlayback();
                            this.mvShw = null;
                        }

                        // The previous image viewer is stopped but not cleared, because the new
                        // viewer replaces the field right after.
                        if (this.imShw != null) {
                            this.imShw.stopPlayback();
                        }

                        // The viewer callback acts only when mCb is set. cmd 4 ends the image with
                        // code 4. cmd 100 moves to the next image and -100 to the previous one in
                        // the same list.
                        this.imShw = new imgShow(i, mov_lay, ctx, para.act, mulst.get(i).duration, path, para.scrW, para.scrH,
                                (mulst.get(i).playType == 1), name, para.skinIdx, new movShow.movCb() {
                            @Override
                            public void cb(String name, int cmd, Object obj) {

                                if (mCb != null) {
                                    if (cmd == 4) {
                                        imShw = null;
                                        mCb.cb(null, 4, 0, null, 0, 0, obj);
                                    } else if (cmd == 100 || cmd == -100) {
                                        int p1 = getNxtPreImg(para, mulst, imShw.mSer, (cmd == 100) ? 1 : -1);
                                        if (p1 >= 0) {
                                            imShw.mSer = p1;
                                            playImage(p1, para, mulst);
                                        }
                                    }
                                }
                            }
                        });

                        // Code 3 tells the owner that media started, for both videos and images.
                        if (mCb != null) mCb.cb(null, 3, 0, mulst.get(i).motion, mulst.get(i).motionType, nSer, null);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放epub或在线文档  9 pdf
    private void playWebOrEpub(Activity act,
                               String path,
                               RelativeLayout lay,
                               String name, int scrW, int scrH, int pType,
                               int pattern,
                               msgShow.epubSndSta eSndSta,
                               int skinIdx){

        // Creates the viewer for pType 5 (url), 6 (epub) or 9 (pdf) and stores it in its field.
        // pattern passes the item's playType to the url player only.
        try{
            if(pType == 5){
                urlplay = new urlPlay(ctx, path, lay, name, scrW, scrH, pattern, skinIdx, new movShow.movCb() {
                    @Override
                    public void cb(String s, int i, Object o) {
                        try {
                            // Any callback from the url player closes it and reports code 5 with
                            // the player's object.
                            urlplay.stopUrl();
                            urlplay = null;

                            if (mCb != null)
                                mCb.cb(null, 5, 0, null, 0, 0, o);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else if(pType == 6){

                // The epub reader needs the reading library initialised. Without it, a toast is
                // shown and no reader is created.
                if(!ZLAndroidApplication.init()){
                    Toast.makeText(ctx, "请先打开epub开关", Toast.LENGTH_SHORT).show();
                    return;
                }

                epubplay  = new epubPlay(false, act, ctx, gPara.bookPath + path, lay, name, scrW, scrH,
                        true, eSndSta, skinIdx, new movShow.movCb() {
                    @Override
                    public void cb(String s, int i, Object o) {
                        try {
                            // Only event 6 closes the reader, but every event is forwarded as code
                            // 6 with the event number as argument.
                            if(i == 6) {
                                epubplay.stopEpub();
                                epubplay = null;
                            }

                            if (mCb != null)
                                mCb.cb(s, 6, i, null, 0, 0, o);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else if( pType == 9){// pdf

                pdfplay  = new pdfPlay(act, ctx, gPara.bookPath + path, lay, name, scrW, scrH,
                        eSndSta, skinIdx, new movShow.movCb() {
                    @Override
                    public void cb(String s, int i, Object o) {
                        try {
                            // Only event 12 closes the pdf viewer. Every event is forwarded as
                            // code 9 with the event number.
                            if(i == 12) {
                                pdfplay.stop();
                                pdfplay = null;
                            }

                            if (mCb != null)
                                mCb.cb(s, 9, i, null, 0, 0, o);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops and clears every viewer this menu started. All steps share one try, so an exception
     * stops the remaining players from being cleared.
     */
    public void stop(){
        try{
            if (this.mvShw != null) {
                mvShw.stopPlayback();
                mvShw = null;
            }

            if (this.imShw != null) {
                imShw.stopPlayback();
                imShw = null;
            }

            if (urlplay != null) {
                urlplay.stopUrl();
                urlplay = null;
            }

            if (epubplay != null) {
                epubplay.stopEpub();
                epubplay = null;
            }

            if (pdfplay != null) {
                pdfplay.stop();
                pdfplay = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holder for the panel's views, shared between the constructor, the toggle methods and
     * timeBkstore.initTcBkLay.
     */
    public static class menuViews{
        /**
         * Book background board, used only by type "9" menus. Its visibility counts as a pop view
         * in withPopView.
         */
        public View tcBkView = null;
        /**
         * Toggle button whose tag holds the expanded (1) or collapsed (0) state.
         */
        public ImageView img_btn = null;
        public android.widget.TextView menu_title = null;
        public View touchView = null;
        public View pview = null;
    }

    /**
     * One holder per menu. Its fields are filled in the constructor, and the book board is filled
     * through timeBkstore.
     */
    public menuViews pVS = new menuViews();

    /**
     * Pairs a row label with its item type and path so the row background can be recomputed by
     * setMenuBg after a skin change.
     */
    public static class viewCls{
        public viewCls(TextView txt, String type, String path){
            this.txt = txt;
            this.type = type;
            this.path = path;
        }
        public TextView txt = null;
        public String type = null;
        public String path = null;
    }

    /**
     * Item list of the chosen menu. doBtnClick reads it to speak the book board's first group
     * text.
     */
    private ArrayList<uiManager.MenuQuestion> mMulst = null;

}
