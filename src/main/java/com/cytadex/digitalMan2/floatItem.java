/*
 * Builds a column of scrolling text banners from menu entries flagged as floating, places it in a
 * parent layout, and reports a tapped banner's menu and item index through a stored callback.
 * initFloatItem stops old animators, clears the parent and walks either one page's theme menu or
 * menu2. For each floating entry it creates a TextView, stacks it one row lower, starts an endless
 * leftward slide and reveals it after a random delay. tipWakeView may then append a wake-word hint
 * row. All state is static, so refreshSkin, fltItemShowHIde and stopFlt always act on whatever the
 * last init built.
 */
package com.cytadex.digitalMan2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.skin.SkinManager;

import java.util.ArrayList;
import java.util.Random;

public class floatItem
{
    /**
     * Parent container; each init and stopFlt clear all of its children, not only the banners.
     */
    private static RelativeLayout   pLay;      //父窗口视图
    /**
     * Banner container; it is set to null when init yields no menu banner, which makes
     * fltItemShowHIde do nothing.
     */
    private static RelativeLayout   fltLay;    //本窗口视图

    public interface idxCb { void cb(int idx1,int idx2); }
    /**
     * Keeps each banner view with the height, width, type and path used to style it, so
     * refreshSkin can restyle it without rebuilding the layout.
     */
    public static class txtCls {
        public TextView txt;
        public int hh;
        public int ww;
        public String type;
        public String path;

        public txtCls(TextView txt, int hh, int ww, String type, String path) {
            this.txt    = txt;
            this.hh     = hh;
            this.ww     = ww;
            this.type   = type;
            this.path   = path;
        }
    }
    /**
     * Holds only menu banners, because tipWakeView never adds its hint here; it is cleared on
     * every init.
     */
    private static ArrayList<txtCls> tvLst = new ArrayList<txtCls>();
    /**
     * Holds every started animator, the wake hint's included, so that cancelAnims can stop all of
     * them.
     */
    private static ArrayList<ObjectAnimator> animLst = new ArrayList<ObjectAnimator>();
    /**
     * Overwritten only when init receives a non-null value, so a previous callback or remote
     * object stays in effect otherwise.
     */
    private static idxCb            idxcb;
    private static remoteDMan       remoteMain;


    public static void fltItemShowHIde(boolean show)
    {
        try {
            // While the remote object reports an open pop view, the banners are hidden even when
            // show is true.
            if (fltLay!=null && remoteMain!=null && remoteMain.chkPopView()) {   //有子窗口
                fltLay.setVisibility(View.GONE);
                return;
            }

            if (fltLay!=null) {
                fltLay.setVisibility(show? View.VISIBLE:View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    //刷新皮肤
    public static void refreshSkin(Context context,int skinIdx)
    {
        try {
            // Reapplies colour and background to each stored banner with the new skin; an
            // exception ends the loop silently, leaving later banners on the old skin.
            for (int n=0; n<tvLst.size(); n++) {
                txtCls x = tvLst.get(n);
                floatItem.setFltAttrib(context,x.txt,x.type,x.path,x.hh,x.ww, skinIdx);
            }
        } catch (Exception ex) {
        }
    }

    //初始化浮动广告菜单
    public static void initFloatItem(final Context context,
                                     RelativeLayout pLayout,
                                     final uiManager.UIPara mPara,
                                     remoteDMan mMain,
                                     int menuId, idxCb icb)
    {
        try {
            if (icb!=null) idxcb = icb;
            if (mMain!=null) remoteMain = mMain;

            pLay  = pLayout;        //父窗口布局
            fltLay = new RelativeLayout(context);   //浮动广告

            // Animators are cancelled before their views are dropped, so endless slides from the
            // previous init do not keep running.
            cancelAnims();
            pLay.removeAllViews();

            Paint     paint = new Paint();
            final Random rand = new Random();

            int       h     = 60;       //条形广告栏高度
            int       fh    = 20;       //字体
            int       w, pad;
            float xscl = 1;

            // If either screen side exceeds 1920, everything scales by 1.5: the font goes from 20
            // to 30 px, the row from 60 to 90 px, and the paddings and extra width scale the same
            // way.
            if (mPara.scrH>1920 || mPara.scrW>1920) {
                xscl = 1.5f; fh *= 1.5f; h*=1.5f;
            }

            paint.setTextSize(fh);

            tvLst.clear();

            ArrayList<uiManager.MenuQuestion> menu = null;
            int nPos     = 0;
            int nMenuLen = 0;
            boolean useUIPara = false;
            boolean isStr = false;

            // The theme menu of page menuId is used when that index exists and its list is
            // non-empty; otherwise menu2 is used. isStr therefore ends up equal to useUIPara.
            if (menuId<mPara.uiPraLst.size() && !mPara.uiPraLst.get(menuId).themeMenu.isEmpty()) {
                nMenuLen = mPara.uiPraLst.get(menuId).themeMenu.size();
                useUIPara = true;
            }
            else {
                nMenuLen = mPara.menu2.size();
            }

            for (int n=0; n<nMenuLen; n++) {
                if (useUIPara) isStr = true;

                uiManager.MetaMenu tmpList = (isStr)?
                        mPara.uiPraLst.get(menuId).themeMenu.get(n):  //当前页面为基础主题
                        mPara.menu2.get(n);   //当前页面为扩展主题

                menu = tmpList.menu;

                for (int k=0; k<menu.size(); k++) {
                    uiManager.MenuQuestion md = menu.get(k);
                    // Entries not marked floating, or with empty text, get no banner and take no
                    // row.
                    if (md.isFloat==0 || md.txt.isEmpty()) continue;

                    final TextView tv = new TextView(context);
                    tv.setPadding((int)(55*xscl),(int)(5*xscl),(int)(30*xscl),(int)(5*xscl));
                    tv.setSingleLine(true);
                    tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                    tv.setText(md.txt);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fh);
                    // The tag packs menu index and item index, for example n=2 and k=7 give 207.
                    // The click handler splits this back into 2 and 7, which holds only while k
                    // stays below 100.
                    tv.setTag(n*100+k);     //编码tag
                    w = ((int)paint.measureText(md.txt) + ((int)(80*xscl)));

                    //确保缩放不影响16x9的缩放基准
                    pad = 16-w%16;
                    w   = w+pad;

                    tvLst.add(new txtCls(tv,h,w,md.type,md.path));
                    setFltAttrib(context,tv,md.type,md.path,h,w, mPara.skinIdx);

                    tv.setOnClickListener(new View.OnClickListener() {  //选中菜单项
                        @Override
                        public void onClick(View v) {
                            int num    = ((Integer)v.getTag()).intValue();
                            int nRet   = num / 100;                      //菜单号
                            int nAudio = num % 100;                      //项号
                            if (idxcb!=null) {
                                idxcb.cb(nRet,nAudio);    //通知远程菜单项选中
                            }
                        }
                    });

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
                    // Each row starts flush with the right edge of the message area, and row nPos
                    // sits nPos row heights from the top.
                    layoutParams.leftMargin = mPara.msgW - w;
                    layoutParams.topMargin  = h*nPos;
                    fltLay.addView(tv,layoutParams); nPos++;

                    // The banner slides from 0 to -msgW and restarts forever at a constant rate.
                    // Its duration is drawn from 25000 to 60999 ms for each row, so rows drift at
                    // different speeds.
                    ObjectAnimator mov = ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, 0, -mPara.msgW);//横向移动
                    int tsec  = rand.nextInt(36000);	//0-36秒
                    tsec      = tsec + 25000;            //25-61 seconds
                    mov.setDuration(tsec);
                    mov.setRepeatCount(ValueAnimator.INFINITE);			 //重复播放
                    mov.setRepeatMode(ValueAnimator.RESTART);			 //自动重起
                    mov.setInterpolator(new LinearInterpolator());
                    mov.start();
                    animLst.add(mov);

                    // The row starts hidden. A thread sleeps 0–4999 ms, then posts the change to
                    // visible onto the activity's UI thread, so the rows appear in a staggered
                    // way.
                    tv.setVisibility(View.INVISIBLE);
                    new Thread() {//线程
                        public void run() {
                            int delay = rand.nextInt(5000);

                            SystemClock.sleep(delay);     //0-5秒

                            mPara.act.runOnUiThread(new Runnable() {
                                public void run() {
                                    tv.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }.start();

                    // Stops once one more row would not fit. With h=60 and msgH=300, the fourth
                    // row makes nPos 4 and (4+1)*60=300>=300, so four rows are built. The same
                    // test after the inner loop ends the outer loop too.
                    if ((nPos+1)*h >= mPara.msgH) break;
                }

                if ((nPos+1)*h >= mPara.msgH) break;
            }

            //----------------------------------------------------------------
            tipWakeView(context,mPara,rand,paint,fh,h,nPos,xscl);
            //----------------------------------------------------------------

            if (nPos>0) {
                // The banner container covers the message area at (msgX, msgY), and the parent is
                // made visible.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mPara.msgW, mPara.msgH);
                layoutParams.leftMargin = mPara.msgX;
                layoutParams.topMargin  = mPara.msgY;
                pLayout.addView(fltLay, layoutParams);
                pLayout.setVisibility(View.VISIBLE);
            }
            else
                fltLay = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //唤醒提示--------------------------------------------------------------
    private static void tipWakeView(Context context,uiManager.UIPara mPara,Random rand, Paint paint, int fh,int h,int nPos,float xscl)
    {
        int w,pad;
        String str = "";

        try {
            //广告位不足广告条数限制
            if ((nPos+1)*h >= mPara.msgH) return;

            //判断是否有菜单选择唤醒模式
            boolean isWake = false;
            // Wake mode is read from the first page entry on every pass, so the result depends
            // only on entry 0 having wakeupMode 1.
            for (int n=0; n<mPara.uiPraLst.size(); n++) {
                if (mPara.uiPraLst.get(0).wakeupMode==1) isWake = true;
            }
            if (!isWake) return;

            //取唤醒词.(0)作基准
            for (int n=0; n<mPara.uiPraLst.size(); n++) {
                // The wake word is taken from entry 0 only when it is non-null and has at least 4
                // characters; otherwise the built-in default below is used.
                if (mPara.uiPraLst.get(0).wakeupWordContent!=null &&
                    mPara.uiPraLst.get(0).wakeupWordContent.length()>=4) {
                    str = mPara.uiPraLst.get(0).wakeupWordContent;  //唤醒词
                    break;
                }
            }

            if (str.isEmpty()) str = "小颐小颐";     //无唤醒词(默认'小颐小颐')

            str = "请叫 '"+str+"' 唤醒我 ...";       //唤醒提醒提示

            final TextView tv = new TextView(context);
            pad = (int)(5*xscl);
            tv.setPadding((int)(50*xscl),pad,(int)(30*xscl),pad);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            tv.setText(str);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fh);
            // Width is worked out as for menu banners: measured text plus 80*xscl, padded up to a
            // multiple of 16.
            w = ((int)paint.measureText(str) + ((int)(80*xscl)));
            pad = 16 - w % 16;   //补齐到16倍数
            w = w+pad;
            // Type "1" gives the hint the same background as question banners. The hint is not
            // stored in tvLst and has no click listener, so refreshSkin skips it and tapping it
            // reports nothing.
            setFltAttrib(context,tv,"1","", h,w, mPara.skinIdx);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            layoutParams.leftMargin = mPara.msgW - w;       //显示区域右边
            layoutParams.topMargin  = h*nPos;               //当前配置文件菜单项个数
            fltLay.addView(tv,layoutParams);

            // Unlike menu banners, the hint is visible at once, with no random reveal delay.
            ObjectAnimator mov = ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, 0, -mPara.msgW);//横向移动
            int tsec  = rand.nextInt(36000);	//0-36 seconds
            tsec      = tsec + 25000;            //25-61 seconds
            mov.setDuration(tsec);
            mov.setRepeatCount(ValueAnimator.INFINITE);			 //重复播放
            mov.setRepeatMode(ValueAnimator.RESTART);			 //自动重起
            mov.setInterpolator(new LinearInterpolator());
            mov.start();
            animLst.add(mov);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void cancelAnims()
    {
        // Cancels every tracked animator and forgets them; the views themselves are removed
        // separately.
        for (ObjectAnimator a : animLst) a.cancel();
        animLst.clear();
    }

    //停止广告播放
    public static void stopFlt()
    {
        try {
            // Stops all slides, empties the parent and hides it. fltLay keeps its old reference
            // until the next init.
            cancelAnims();
            if (pLay!=null) {
                pLay.removeAllViews();
                pLay.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    //广告条属性设置(单广告背景/单广告形态)
    private static void setFltAttrib(Context context, TextView txtV, String type, String path, int h, int w,int skinIdx)
    {
        // Text colour comes from the skin, and a value of 0 falls back to black. type must be
        // non-null because equals is called on it, and path must be non-null when type is "3".
        int res = 0;
        res = SkinManager.getInstance(context,skinIdx).getColor(R.color.dm_txt_color);
        if (res!=0)
            txtV.setTextColor(res);
        else
            txtV.setTextColor(Color.BLACK);

        //区分视频/图片广告
        if (type.equals("1")) {
            Drawable mDraw = SkinManager.getInstance(context,skinIdx).getDrawable(R.drawable.dm_bg_que);
            if (mDraw!=null) {
                Drawable crop = dmTools.cropDrawable(mDraw, h, w);
                if (crop!=null) txtV.setBackground(crop);
                else         txtV.setBackground(mDraw);
            }
            else
                txtV.setBackgroundResource(R.drawable.dm_bg_que);
        }
        else if (type.equals("2")) {
            Drawable mDraw = SkinManager.getInstance(context,skinIdx).getDrawable(R.drawable.dm_bg_ans);
            if (mDraw!=null) {
                Drawable crop = dmTools.cropDrawable(mDraw, h, w);
                if (crop!=null) txtV.setBackground(crop);
                else         txtV.setBackground(mDraw);
            }
            else
                txtV.setBackgroundResource(R.drawable.dm_bg_ans);
        }
        else if (type.equals("3")) {
            if (path.endsWith(".mp4")) {
                Drawable mDraw = SkinManager.getInstance(context,skinIdx).getDrawable(R.drawable.dm_bg_vid);
                if (mDraw!=null) {
                    Drawable crop = dmTools.cropDrawable(mDraw, h, w);
                    if (crop!=null) txtV.setBackground(crop);
                    else         txtV.setBackground(mDraw);
                }
                else
                    txtV.setBackgroundResource(R.drawable.dm_bg_vid);
            }
            else {
                Drawable mDraw = SkinManager.getInstance(context,skinIdx).getDrawable(R.drawable.dm_bg_img);
                if (mDraw!=null) {
                    Drawable crop = dmTools.cropDrawable(mDraw, h, w);
                    if (crop!=null) txtV.setBackground(crop);
                    else         txtV.setBackground(mDraw);
                }
                else
                    txtV.setBackgroundResource(R.drawable.dm_bg_img);
            }
        }
        else {//其他类型使用图片背景
            Drawable mDraw = SkinManager.getInstance(context,skinIdx).getDrawable(R.drawable.dm_bg_img);
            if (mDraw!=null) {
                Drawable crop = dmTools.cropDrawable(mDraw, h, w);
                if (crop!=null) txtV.setBackground(crop);
                else         txtV.setBackground(mDraw);
            }
            else
                txtV.setBackgroundResource(R.drawable.dm_bg_img);
        }
    }

}
