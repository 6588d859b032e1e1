/*
 * Builds and runs a scrolling chat panel of answer, question and follow-up bubbles, plus up to
 * three draggable floating buttons (abort/wakeup, mode, scene) placed on a RelativeLayout. All
 * state is static, so one set of fields is shared by every caller: the newest answer's icon and
 * text, the newest question text, the loaded drawables and colours, and the button views.
 * initMsgUi must run first; it sets the chat direction, loads resources, creates the buttons and
 * inflates the panel into vs. msgView then adds or updates entries, clearView empties them and
 * freshRes reloads resources. Button presses and icon taps go to menuCb.cb with codes from
 * cmdType, and answer images are downloaded on a background thread and then posted back to the UI
 * thread.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.skin.SkinManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class msgShow {
    /**
     * Multiplies every pixel text size set in msgView. It starts at 1.0 and initMsgUi replaces it
     * with the display's scaledDensity, so with a density of 2.0 the default 18 becomes 36 px.
     */
    private static float ftScale = 1.0f;


    /**
     * Returns true only when the chat container is VISIBLE; INVISIBLE or GONE return false. An
     * exception, such as vs or vs.chat2 being null, is printed and also yields false.
     */
    static public boolean withMsgView(digitalUi.digitalBtn vs)
    {
        try
        {
            if (vs.chat2.getVisibility()==View.VISIBLE)
            {
                return true;
            }
            return false;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The floating buttons are kept once the init methods create them, so callModeBtn,
     * chgAbortWakeupBtn, resetFloatBtn and freshRes reach them without a view lookup. A null field
     * means that button was never created.
     */
    static private ImageView abortBtnView=null,sceneBtnView=null,modeBtnView=null;
    /**
     * Used by callModeBtn and resetFloatBtn; callModeBtn reaches it only when modeBtnView is null.
     */
    static private View modeBtnView2=null;
    /**
     * Clicks the mode button only while its tag is 1. That runs the click listener from
     * initModeBtnView, which shows the first image, sets the tag to 0 and reports modeBtn with
     * value 0, so this only ever returns the button to state 0. The click runs on the caller's
     * thread.
     */
    static public void callModeBtn(int mode){
        try{
            if(modeBtnView!=null)
            {
                if((int)modeBtnView.getTag()==1){
                    modeBtnView.callOnClick();
                }

            }else
             if(modeBtnView2!=null)
             {
                 if((int)modeBtnView2.getTag()==1){
                     modeBtnView2.callOnClick();
                 }
             }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Unlike the int overload, this toggles the mode button whatever its tag is. With an activity,
     * the click is posted to the UI thread, and the return value only says whether a button
     * existed at call time; the click itself runs later. Without an activity, the click runs at
     * once on the caller's thread. It returns false when neither view exists.
     */
    static public boolean callModeBtn(Activity act){
        try{
            if(act!=null)
            {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(modeBtnView!=null)
                        {
                            modeBtnView.callOnClick();
                        }
                        else
                        if(modeBtnView2!=null)
                        {
                            modeBtnView2.callOnClick();
                        }
                    }
                });
                if(modeBtnView!=null)
                {
                    return true;
                }
                else
                if(modeBtnView2!=null)
                {
                    return true;
                }
            }
            else{
                if(modeBtnView!=null)
                {
                    modeBtnView.callOnClick();
                    return true;
                }
                if(modeBtnView2!=null)
                {
                    modeBtnView2.callOnClick();
                    return true;
                }

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Empties the chat list, hides the panel and forgets the newest answer and question views. The
     * value of in is only logged. With mode 0 the floating item is shown again, undoing the hide
     * that msgView performs.
     */
    static public void clearView(digitalUi.digitalBtn vs, Context ctx, int in, int mode)  {
        try{
            Log.i("TXT",">>>=== "+in);

            vs.lst_data.removeAllViews();
            vs.lst_data.invalidate();
            // Posted so that fullScroll runs after the emptied list has been laid out; the
            // direction follows lstMode in the same way as in msgView.
            vs.lst_scroll.post(new Runnable(){
                @Override
                public void run(){
                    vs.lst_scroll.fullScroll(lstMode==0? ScrollView.FOCUS_DOWN: ScrollView.FOCUS_UP);
                }
            });
            vs.chat2.setVisibility(View.INVISIBLE);
            // Without this reset, a later msgView call with -1 or -2 would set text on views that
            // are no longer attached, and nothing would appear. With the fields null, those codes
            // create new bubbles instead.
            lstImg=null;lstTxt=null;asrTxt=null;
            if( mode==0)
            {
                floatItem.fltItemShowHIde(true);

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * answerIcon marks an answer that is still speaking, answerIconStop marks one that has
     * stopped, and questionIcon marks questions. initRes fills them from the configuration; while
     * one is null, msgView and setStopImg fall back to the skin drawables spkIng, spkMute and
     * iconHead.
     */
    static private Drawable answerIcon=null,questionIcon=null, answerIconStop =null;
    static private Drawable chatBgUrl=null;
    static private Drawable msgLBg,msgRBg;
    static private Drawable spkMute,spkIng,iconHead;
    /**
     * Gradient bubble backgrounds built by dmTools.genShape. While fixRes is true, queDraw and
     * ansDraw are skipped in favour of the skin backgrounds msgRBg and msgLBg; folDraw is used
     * either way.
     */
    static private GradientDrawable queDraw=null,ansDraw=null,folDraw=null;
    /**
     * Zero means not configured, and the layout's own text colour stays. Colours parsed in initRes
     * come from a #RRGGBB string, so their alpha is 0xFF and they are never 0.
     */
    static private int answerFontColor=0,questionFontColor=0,followupFontColor=0;


    /**
     * lstImg is the newest answer's icon and the only one still able to abort. lstTxt receives -1
     * updates, and asrTxt receives -2 updates for the newest question or follow-up.
     */
    static private ImageView lstImg=null;
    static private TextView asrTxt=null,lstTxt=null;
    /**
     * lstMode copies chatDirection: 0 appends rows at the bottom and scrolls down; any other value
     * inserts at the top and scrolls up. snImg counts created rows for their tags and is never
     * reset in this class.
     */
    static private int lstMode=0,snImg=0;
    /**
     * Switches the newest answer icon to the stopped image on the UI thread and sets its tag to 1,
     * so that icon's click listener ignores further taps. It uses answerIconStop, then spkMute,
     * then icon_mute. It does nothing when there is no answer, always returns 0 and needs para.act
     * when lstImg is set.
     */
    static public int setStopImg(uiManager.UIPara para){
        try{
            if(lstImg!=null) {
                para.act.runOnUiThread(new Runnable(){
                    @Override
                    public void run()
                    {
                        try{
                            lstImg.setTag(1);
                            if(answerIconStop!=null) {
                                lstImg.setImageDrawable(answerIconStop);
                            }
                            else if(spkMute!=null) {
                                lstImg.setImageDrawable(spkMute);
                            }
                            else {
                                lstImg.setImageResource(R.drawable.icon_mute);
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Adds one answer image row. An ind of 0 appends; any other value inserts at that child index.
     * The left margin is msgW/13+10, so msgW 650 gives 60 px. The top margin is 10 when ind is
     * above 1 and 5 otherwise. The download is scaled to at most half the panel width, which is
     * 325 px here.
     */
    static public void msgImgView(uiManager.UIPara para,digitalUi.digitalBtn vs,Context ctx,int ind,String addr) {
        try
        {

            ImageView img =new ImageView(ctx);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.gravity= Gravity.CENTER_VERTICAL|Gravity.LEFT;
            param.leftMargin=para.msgW/13+10;
            param.topMargin=(ind>1? 10: 5);
            if(ind==0) {
                vs.lst_data.addView(img,param);
            }
            else {
                vs.lst_data.addView(img,ind,param);
            }
            vs.lst_data.invalidate();

            showAnsImage(para.act,addr,img,para.msgW/2);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Holds the one movShow3 allowed at a time; msgView stops the previous one before it starts
     * another.
     */
    static private movShow3 movs=null;

    /**
     * Stops and drops the current movShow3. A second call does nothing, because movs is then null.
     */
    static public void mov3Stop(){
        try{
            if(movs!=null) {
                movs.stop();
                movs = null;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Makes an answer's media get added only once. The first -1 call with strEnd 1 sets it to 1,
     * and it goes back to 0 only when msgView creates a new row.
     */
    static private int imgMovLock=0;
    /**
     * Codes: 0 is an answer (msg_left), 1 a question (msg_right), 3 uses msg_left2 and 4 uses
     * msg_left3; -1 and -2 update in place. Returns the new row, or null after an in-place update
     * or an exception. Taps on question text go to mCb. cb receives the answer-icon abort and is
     * stored in mmuCb for doAbortEvt. Views are created and added directly, so call this on the UI
     * thread.
     */
    public static View msgView(final remoteDMan.menuCb mCb, uiManager.UIPara para,digitalUi.digitalBtn vs, Context ctx, int msgLeftRight, final String msg,
                               final int disClk, final int strEnd, final remoteDMan.menuCb cb)
    {
        try{
            floatItem.fltItemShowHIde(false);
            mmuCb =cb;

            // -1 updates the last answer, -2 the last question; without one a new entry is added
            if(msgLeftRight==-1) {
                if (lstTxt != null) {
                    lstTxt.setText(msg);
                    // Streaming text can call -1 repeatedly with strEnd 0 and only replace the
                    // text; the media in para.medias are added when strEnd is 1, which marks the
                    // final text.
                    if(strEnd==1&&imgMovLock==0)
                    {
                        imgMovLock=1;
                        if(para.medias!=null) {
                            // With lstMode non-zero the newest answer sits at index 0, so its
                            // media go in from index 1, just below it. With lstMode 0 every
                            // medium gets index 0, which msgImgView takes as append.
                            int ix = (lstMode==0? 0: 1);
                            for (int fx = 0; fx < para.medias.length(); fx++) {
                                JSONObject media = (JSONObject) para.medias.get(fx);
                                String path = media.optString("path");
                                // Entries whose path has fewer than 7 characters are skipped and
                                // do not advance ix.
                                if (path.length() >= 7) {
                                    // Every accepted entry first stops the current movShow3,
                                    // including an image entry, so only the newest video keeps
                                    // playing.
                                    if(movs!=null) {
                                        movs.stop();
                                        movs = null;
                                    }
                                    // Type 0 is shown as an image; any other type goes to movShow3
                                    // at the same index.
                                    if(media.optInt("type")==0) {
                                        msgImgView(para, vs, ctx, ix, path);
                                    }
                                    else {
                                        movs = new movShow3(vs.lst_data,ctx, ix,para.msgW, path,cb);
                                    }
                                    if(lstMode!=0) ix++;
                                }
                            }
                            // Clearing the list means a later final update cannot add the same
                            // media twice, even after imgMovLock resets.
                            para.medias=null;
                        }
                    }
                    return null;

                } else {
                    // When no answer row exists, -1 falls through and creates a fresh answer as
                    // code 0; -2 does the same as a question with code 1.
                    msgLeftRight=0;
                }
            }
            else
            if (msgLeftRight == -2) {
                if (asrTxt != null) {
                    asrTxt.setText(msg);

                    return null;
                } else {
                    msgLeftRight = 1;
                }
            }
            // A new row is about to be created, so the media lock is released for its final
            // update.
            imgMovLock=0;
            // 0 picks msg_left, 4 msg_left3 and 3 msg_left2; every other code, including 1, picks
            // msg_right. The int is promoted for the 0.0 comparison, which behaves exactly like 0.
            View lay_else = LayoutInflater.from(ctx).inflate((msgLeftRight == 0.0 ? R.layout.msg_left :
                    (msgLeftRight == 4 ? R.layout.msg_left3 :
                    (msgLeftRight == 3 ? R.layout.msg_left2 : R.layout.msg_right))), null);
            // Every layout chosen above must contain msg_icon and msg_txt; if one is missing, a
            // later call throws, the exception is printed and null is returned.
            final ImageView img = (ImageView) lay_else.findViewById(R.id.msg_icon);
            final TextView msgTxt = (TextView) lay_else.findViewById(R.id.msg_txt);
            if (msgLeftRight == 0) {
                int ix = 0;
                // Tag 0 means the icon still shows speaking. The first click switches it to the
                // stop image, sets tag 1 and sends cmdType.abortBtn1.
                // Later clicks do nothing.
                img.setTag(ix);
                img.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View vv)
                    {
                        try{
                            // This ix shadows the outer one and is re-read from the tag on each
                            // click, so a tag set by setStopImg or by a later answer also blocks
                            // the abort.
                            int ix=(int)img.getTag();
                            if(ix==0) {
                                img.setTag(1);
                                if (answerIconStop != null) {
                                    img.setImageDrawable(answerIconStop);
                                } else if (spkMute != null) {
                                    img.setImageDrawable(spkMute);
                                } else {
                                    img.setImageResource(R.drawable.icon_mute);
                                }
                                if(cb!=null)
                                {
                                    // The icon tap reports abortBtn1, the same code that the
                                    // public doAbortEvt sends.
                                    cb.cb("",cmdType.abortBtn1,0,null,0,0,null);
                                }
                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
                // The previous answer is forced into the stopped state before lstImg moves to the
                // new row. This leaves at most one answer showing the speaking icon and accepting
                // an abort tap.
                if(lstImg!=null)
                {
                    try{
                        lstImg.setTag(1);
                        if (answerIconStop!=null)
                        {
                            lstImg.setImageDrawable(answerIconStop);
                        } else if(spkMute!=null) {
                            lstImg.setImageDrawable(spkMute);
                        }
                        else {
                            lstImg.setImageResource(R.drawable.icon_mute);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                lstImg=img;
                // When neither answerIcon nor spkIng is loaded, the image from the layout stays.
                if (answerIcon != null) {
                    img.setImageDrawable(answerIcon);
                } else if (spkIng != null) {
                    img.setImageDrawable(spkIng);
                }
            } else {
                if (msgLeftRight == 1||msgLeftRight == 3||msgLeftRight == 4) {
                    // With followZone 1, which is the default, code 4 gets the stopped icon and
                    // code 3 gets bg_null. Otherwise codes 1, 3 and 4 get questionIcon or
                    // iconHead.
                    if(followZone==1&&(msgLeftRight == 4||msgLeftRight == 3))
                    {
                        if(msgLeftRight == 4) {
                            if (answerIconStop != null) {
                                img.setImageDrawable(answerIconStop);
                            } else if (spkMute != null) {
                                img.setImageDrawable(spkMute);
                            }
                        }else {
                            img.setImageResource(R.drawable.bg_null);
                        }

                    }else if (questionIcon != null) {
                        img.setImageDrawable(questionIcon);
                    } else if (iconHead != null) {
                        img.setImageDrawable(iconHead);
                    }
                    // Tapping the text sends it to mCb with code 1. Code 4 rows and rows built
                    // with disClk non-zero get no listener; code 3 rows can be tapped.
                    if(msgLeftRight!=4&&disClk==0) {
                        msgTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View vv) {
                                try {

                                    // The text is read at tap time, so a later -2 update changes
                                    // what gets sent.
                                    String txt = ((TextView) vv).getText().toString();
                                    remoteDMan.menuCb tmp = mCb;
                                    if (tmp != null) {
                                        tmp.cb(txt, 1, 0, null, 0, 0, null);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
            msgTxt.setText(msg);

            // 18 px times ftScale is the base size; the per-kind sizes below replace it when they
            // are non-zero.
            msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f*ftScale);
            img.setMaxHeight(75);
            if (msgLeftRight == 0) {

                if (para.answerFontSize != 0) {
                    msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, para.answerFontSize*ftScale);
                }
                if (answerFontColor != 0) {
                    msgTxt.setTextColor(answerFontColor);
                }
                // ansDraw wins unless fixRes is true; otherwise the skin's left bubble is used if
                // it is loaded.
                if (ansDraw != null&&fixRes==false) {
                    msgTxt.setBackground(ansDraw);
                }
                else if (msgLBg != null) {
                    msgTxt.setBackground(msgLBg);
                }
                // This row now receives -1 updates.
                lstTxt = msgTxt;
            } else {
                if (msgLeftRight == 1||msgLeftRight == 3||msgLeftRight == 4) {

                    // Code 1 gets question styling; codes 3 and 4 get follow-up styling.
                    if(msgLeftRight ==1) {
                        if (para.questionFontSize != 0) {
                            msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, para.questionFontSize*ftScale);
                        }
                        if (questionFontColor != 0) {
                            msgTxt.setTextColor(questionFontColor);
                        }
                        if (queDraw != null&&fixRes==false) {
                            msgTxt.setBackground(queDraw);
                        } else if (msgRBg != null) {
                            msgTxt.setBackground(msgRBg);
                        }
                    }else {
                        if (para.followupFontSize != 0) {
                            msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, para.followupFontSize*ftScale);
                        }
                        if (followupFontColor != 0) {
                            msgTxt.setTextColor(followupFontColor);
                        }
                        if (folDraw != null) {
                            msgTxt.setBackground(folDraw);
                        } else if (msgRBg != null) {
                            msgTxt.setBackground(msgRBg);
                        }
                    }
                    // Codes 1, 3 and 4 all become the -2 target, so a -2 update can change a
                    // follow-up row as well as a question.
                    asrTxt = msgTxt;
                }
            }
            msgTxt.setTag(msgLeftRight);
            // The row tag is snImg*10 plus the code; for example the third row created (snImg 2)
            // gets 20 for an answer or 21 for a question. Codes 0 to 4 keep the last digit
            // recoverable.
            lay_else.setTag(snImg++*10+msgLeftRight);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // lstMode 0 appends at the bottom; any other value inserts at index 0, the top.
            if(lstMode==0) {
                vs.lst_data.addView(lay_else,param);

            }
            else {
                vs.lst_data.addView(lay_else,0, param);
            }
            vs.lst_data.invalidate();

            // Only the inner scroll view and list are made visible here; the visibility of chat2
            // is left unchanged.
            if(vs.lst_scroll.getVisibility()!=View.VISIBLE) {
                vs.lst_scroll.setVisibility(View.VISIBLE);
            }
            if(vs.lst_data.getVisibility()!=View.VISIBLE) {
                vs.lst_data.setVisibility(View.VISIBLE);
            }
            // Posted so the scroll happens after the new row has a size; the direction matches the
            // insertion end.
            vs.lst_scroll.post(new Runnable(){
                @Override
                public void run(){
                    vs.lst_scroll.fullScroll(lstMode==0? ScrollView.FOCUS_DOWN: ScrollView.FOCUS_UP);
                }
            });
            return lay_else;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Loads five skin drawables for skinIdx from SkinManager; they are the fallbacks when
     * configured icons or backgrounds are absent. Both initMsgUi and freshRes call it last, so a
     * new skin index takes effect. Any failure is printed, and the fields loaded before it keep
     * their new values.
     */
    static public void initResXiaoZhi(Context ctx,int skinIdx){
        try{
            spkMute = SkinManager.getInstance(ctx,skinIdx).getDrawable(R.drawable.icon_mute);
            spkIng = SkinManager.getInstance(ctx,skinIdx).getDrawable(R.drawable.icon_speaking);
            iconHead = SkinManager.getInstance(ctx,skinIdx).getDrawable(R.drawable.icon_head);

            msgLBg = SkinManager.getInstance(ctx,skinIdx).getDrawable(R.drawable.dm_msg_leftn2);
            msgRBg = SkinManager.getInstance(ctx,skinIdx).getDrawable(R.drawable.dm_msg_rightn2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Four-int drag state for each button, passed to dmTools.setDragEvt2. After each touch event,
     * index 3 equal to 1 fires that button's action.
     */
    private static final int[] xy = new int[]{0,0,0,0};
    private static final int[] modexy = new int[]{0,0,0,0};
    private static final int[] scenexy = new int[]{0,0,0,0};

    /**
     * Sends abortBtn and shows the stopped answer icon without checking the abort button's tag and
     * without stopping movShow3.
     */
    static public void doAbortByAcoustic(uiManager.UIPara upara,final remoteDMan.menuCb cb) {
        try{
            setStopImg(upara);
            if(cb!=null) {
                cb.cb("",cmdType.abortBtn,0,null,0,0,null);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * The last cb given to msgView; the public doAbortEvt uses it.
     */
    static private remoteDMan.menuCb mmuCb=null;
    /**
     * Tag 0 is the abort state: the answer icon shows stopped and abortBtn is sent; the video is
     * stopped only when cb is non-null. This branch does not flip the tag; chgAbortWakeupBtn does
     * that. Tag 1 is the wakeup state: it sends wakeupBtn, then returns to tag 0 with the abort
     * image. abortBtnView must exist.
     */
    static private void doAbortEvt(uiManager.UIPara upara,final remoteDMan.menuCb cb)
    {
        try{
            int type=(int)abortBtnView.getTag();
            if(type==0) {
                setStopImg(upara);
                if (cb != null) {
                    cb.cb("",cmdType.abortBtn,0,null,0,0,null);
                    mov3Stop();
                }
            }
            else
            {
                if(cb!=null)
                    cb.cb("",cmdType.wakeupBtn,0,null,0,0,null);
                abortBtnView.setTag(0);
                if(abortBtnBg!=null) {
                    abortBtnView.setImageDrawable(abortBtnBg);
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Both are filled by initFloatAbort; the abort image comes from the configuration or from
     * dm_abort_btn.
     */
    static private Drawable abortBtnBg=null,wakeupBtnBg=null;
    /**
     * Mode 1 sets tag 0 and the abort image; any other mode sets tag 1 and the wakeup image. When
     * thd is true the change is posted through para.act; when it is false the change runs on the
     * caller's thread, which must then be the UI thread.
     */
    static public void chgAbortWakeupBtn(uiManager.UIPara para,final int mode,boolean thd){
        try {
            if(thd) {
                para.act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (abortBtnView != null) {
                            if(mode==1){
                                abortBtnView.setTag(0);
                                if (abortBtnBg != null) {
                                    abortBtnView.setImageDrawable(abortBtnBg);
                                }
                            }
                            else{
                                abortBtnView.setTag(1);
                                if (wakeupBtnBg != null) {
                                    abortBtnView.setImageDrawable(wakeupBtnBg);
                                }
                            }
                        }

                    }
                });
            }else {
                if (abortBtnView != null) {
                    if(mode==1){
                        abortBtnView.setTag(0);
                        if (abortBtnBg != null&&abortBtnView!=null) {
                            abortBtnView.setImageDrawable(abortBtnBg);
                        }
                    }
                    else{
                        abortBtnView.setTag(1);
                        if (wakeupBtnBg != null&&abortBtnView!=null) {
                            abortBtnView.setImageDrawable(wakeupBtnBg);
                        }
                    }
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * For callers outside this class: stops the answer icon and sends abortBtn1 through mmuCb, the
     * same as tapping the answer icon, rather than the abortBtn code that the floating button
     * sends.
     */
    static public void doAbortEvt(uiManager.UIPara upara)
    {
        try{
            setStopImg(upara);
            if(mmuCb!=null) {
                mmuCb.cb("", cmdType.abortBtn1, 0, null, 0, 0, null);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Read by msgView for codes 3 and 4 to choose their icons; 1 is the default.
     */
    public static int followZone=1;
    public static class epubSndSta
    {
        public boolean epubSnding=false;
    }

    /**
     * The button image URL comes from entry idx of uiPraLst when that entry sets one, otherwise
     * from the global settings; if the image cannot be loaded, dm_abort_btn is used. Its size and
     * position come from abortBtnW, abortBtnH, abortBtnX and abortBtnY. setDragEvt2 decides
     * whether each touch is consumed, and a completed press runs doAbortEvt.
     */
    private static void initFloatAbort(final uiManager.UIPara upara, RelativeLayout parentLay, final Context ctx, int idx, final remoteDMan.menuCb cb){
        try{
            Drawable basImg=null;
            uiManager.UIPara para = null;
            // An idx at or beyond the list size leaves para null, so the global values are used.
            if(idx<upara.uiPraLst.size()) {
                para = upara.uiPraLst.get(idx);
            }
            String url;

            if(para!=null&&para.abortBgUrl!=null) {
                url=para.abortBgUrl;
            }else {
                url=upara.abortBgUrl;
            }
            basImg = dmTools.getBtnBg(ctx, url,upara.imgPath);

            ImageView lay=new ImageView(ctx);
            if(basImg!=null) {
                abortBtnBg = basImg;
            }
            else{
                abortBtnBg= ctx.getDrawable(R.drawable.dm_abort_btn);
            }
            wakeupBtnBg= ctx.getDrawable(R.drawable.dm_wakeup_btn);
            lay.setImageDrawable(abortBtnBg);
            lay.setScaleType(ImageView.ScaleType.FIT_XY);
            final ImageView img=lay;
            lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean b = dmTools.setDragEvt2(event, img, xy, 1);
                    if(xy[3]==1)
                    {
                        doAbortEvt(upara,cb);
                    }
                    return b;
                }
            });
            // Tag 0 starts the button in the abort state that doAbortEvt checks.
            lay.setTag(0);
            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(upara.abortBtnW, upara.abortBtnH);
            param1.leftMargin=upara.abortBtnX;
            param1.topMargin=upara.abortBtnY;
            abortBtnView=lay;
            parentLay.addView(lay,param1);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds a two-state button: tag 0 shows the first image and tag 1 the second, with
     * dm_mode_btn and dm_mode_btn2 as fallbacks. Each completed press flips the tag and sends
     * modeBtn with the new state; for example, from tag 0 it shows the second image, sets tag 1
     * and sends value 1.
     */
    private static void initModeBtnView(uiManager.UIPara upara, RelativeLayout parentLay, final Context ctx, int idx, final remoteDMan.menuCb cb){
        try{
            uiManager.UIPara para = null;
            if(idx<upara.uiPraLst.size()) {
                para = upara.uiPraLst.get(idx);
            }
            String url;
            if(para!=null&&para.modeBtnUrl!=null) {
                url=para.modeBtnUrl;
            }else {
                url=upara.modeBtnUrl;
            }

            final Drawable basImg = dmTools.getBtnBg(ctx, url,upara.imgPath);
            final Drawable basImg2;

            if(para!=null&&para.modeBtnUrl2!=null) {
                url=para.modeBtnUrl2;
            }else {
                url=upara.modeBtnUrl2;
            }
            basImg2 = dmTools.getBtnBg(ctx, url,upara.imgPath);

            ImageView lay=new ImageView(ctx);
            if(basImg==null) {
                lay.setImageResource(R.drawable.dm_mode_btn);
            }
            else {
                lay.setImageDrawable(basImg);
            }
            lay.setTag(0);
            lay.setScaleType(ImageView.ScaleType.FIT_XY);
            final ImageView img=lay;
            lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean b = dmTools.setDragEvt2(event, img, modexy, 0);
                    // The touch path toggles only when cb exists, so without a callback the image
                    // never changes.
                    if(modexy[3]==1&&cb!=null) {
                        int ix=(int)v.getTag();
                        if(ix==0) {
                            if(basImg2!=null) {
                                img.setImageDrawable(basImg2);
                            }else {
                                img.setImageResource(R.drawable.dm_mode_btn2);

                            }
                        }
                        else {
                            if(basImg!=null) {
                                img.setImageDrawable(basImg);
                            }else {
                                img.setImageResource(R.drawable.dm_mode_btn);
                            }
                        }
                        v.setTag((ix==0? 1: 0));
                        cb.cb("",cmdType.modeBtn,(ix==0? 1: 0),null,0,0,null);
                    }
                    return b;
                }
            });
            // This listener is the one that callModeBtn's callOnClick reaches; it toggles in the
            // same way as the touch path.
            lay.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View vv)
                {
                    try{
                        if(cb!=null) {
                            int ix=(int)vv.getTag();
                            if(ix==0) {
                                if(basImg2!=null) {
                                    img.setImageDrawable(basImg2);
                                }else {
                                    img.setImageResource(R.drawable.dm_mode_btn2);

                                }
                            }
                            else {
                                if(basImg!=null) {
                                    img.setImageDrawable(basImg);
                                }else {
                                    img.setImageResource(R.drawable.dm_mode_btn);
                                }
                            }
                            vv.setTag((ix==0? 1: 0));
                            cb.cb("",cmdType.modeBtn,(ix==0? 1: 0),null,0,0,null);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(upara.modeBtnCordW, upara.modeBtnCordH);
            param1.leftMargin=upara.modeBtnCordX;
            param1.topMargin=upara.modeBtnCordY;
            modeBtnView=lay;
            parentLay.addView(lay,param1);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a stateless button: every completed press sends sceneBtn with value 0. It falls back
     * to dm_scene_btn when no image loads.
     */
    private static void initSeneBtnView(uiManager.UIPara upara, RelativeLayout parentLay, final Context ctx, int idx, final remoteDMan.menuCb cb){
        try{
            uiManager.UIPara para = null;
            if(idx<upara.uiPraLst.size()) {
                para = upara.uiPraLst.get(idx);
            }
            String url;
            if(para!=null&&para.sceneBtnUrl!=null) {
                url=para.sceneBtnUrl;
            }else {
                url=upara.sceneBtnUrl;
            }
            Drawable basImg = dmTools.getBtnBg(ctx, url,upara.imgPath);

            ImageView lay=new ImageView(ctx);
            if(basImg==null) {
                lay.setImageResource(R.drawable.dm_scene_btn);
            }
            else {
                lay.setImageDrawable(basImg);
            }
            lay.setScaleType(ImageView.ScaleType.FIT_XY);
            final ImageView img=lay;
            lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean b = dmTools.setDragEvt2(event, img, scenexy, 0);
                    if(scenexy[3]==1) {
                        if(cb!=null) {
                            cb.cb("", cmdType.sceneBtn, 0, null, 0, 0, null);
                        }
                    }
                    return b;

                }
            });
            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(upara.sceneBtnCordW, upara.sceneBtnCordH);
            param1.leftMargin=upara.sceneBtnCordX;
            param1.topMargin=upara.sceneBtnCordY;
            sceneBtnView=lay;
            parentLay.addView(lay,param1);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * When true, answer and question bubbles use the skin backgrounds instead of the gradients;
     * follow-up bubbles are unaffected.
     */
    public static boolean fixRes=false;
    /**
     * Moves each existing button back to its configured position, for example after a drag, by
     * rewriting its margins; sizes are left unchanged. modeBtnView2 uses the mode button's
     * coordinates. It relies on the RelativeLayout.LayoutParams set when the buttons were added.
     */
    public static void resetFloatBtn(uiManager.UIPara upara){

        try{
            if(abortBtnView!=null) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)abortBtnView.getLayoutParams();
                param.leftMargin = upara.abortBtnX;
                param.topMargin = upara.abortBtnY;
                abortBtnView.requestLayout();
            }
            if(sceneBtnView!=null) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)sceneBtnView.getLayoutParams();
                param.leftMargin = upara.sceneBtnCordX;
                param.topMargin = upara.sceneBtnCordY;
                sceneBtnView.requestLayout();
            }
            if(modeBtnView!=null) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)modeBtnView.getLayoutParams();
                param.leftMargin = upara.modeBtnCordX;
                param.topMargin = upara.modeBtnCordY;
                modeBtnView.requestLayout();
            }
            if(modeBtnView2!=null) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)modeBtnView2.getLayoutParams();
                param.leftMargin = upara.modeBtnCordX;
                param.topMargin = upara.modeBtnCordY;
                modeBtnView2.requestLayout();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * lstMode must be set before any msgView call, because it decides both insertion and scroll
     * direction. The abort button is created only when abortBgUrl has more than 2 characters.
     * Returns the inflated chat container, or null if anything fails before it is assigned.
     */
    public static View initMsgUi(uiManager.UIPara upara, RelativeLayout parentLay, Context ctx,digitalUi.digitalBtn vs,int statusBarHeight,digitalUi.digitalPara para,int idx,final remoteDMan.menuCb cb)
    {
        View msgLay=null;
        try{
            lstMode=upara.chatDirection;
            initRes(upara,ctx,vs,idx);

            if(upara.abortBgUrl!=null&&upara.abortBgUrl.length()>2) {
                initFloatAbort(upara,parentLay, ctx, idx,cb);
            }
            // A zero width or height skips the button; for example, a width of 120 with a height
            // of 0 gives a product of 0 and no button.
            if(upara.modeBtnCordW*upara.modeBtnCordH>0) {
                initModeBtnView(upara,parentLay, ctx , idx,cb);
            }
            if(upara.sceneBtnCordW*upara.sceneBtnCordH>0) {
                initSeneBtnView(upara,parentLay, ctx, idx,cb);
            }

            ftScale = ctx.getResources().getDisplayMetrics().scaledDensity;

            LayoutInflater inflater = LayoutInflater.from(ctx);
            int orientation = lstMode;
            vs.chat2=inflater.inflate(R.layout.chat_content3,null);
            vs.lst_data = (LinearLayout) vs.chat2.findViewById(R.id.lst_data);
            vs.lst_scroll = (ScrollView ) vs.chat2.findViewById(R.id.lst_scroll);


            // With digitalPara, the panel is msgW by msgH at msgX, msgY. Otherwise it spans the
            // full width, and with statusBarHeight 1200 it is 800-60=740 px tall at top 400; a
            // value of 0 gives height 0 at top 0.
            if(para!=null) {
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(para.msgW, para.msgH);
                lp2.leftMargin=para.msgX;
                lp2.topMargin=para.msgY;
                parentLay.addView(vs.chat2, lp2);
            }
            else {
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight * 2 / 3 - statusBarHeight / 20);
                lp2.leftMargin = 0;
                lp2.topMargin = statusBarHeight == 0 ? 0 : statusBarHeight / 3;
                parentLay.addView(vs.chat2, lp2);
            }
            if(chatBgUrl != null){
                vs.chat2.setBackground(chatBgUrl);
            }
            // The panel starts hidden, so withMsgView returns false until something shows it.
            vs.chat2.setVisibility(View.INVISIBLE);
            msgLay=vs.chat2;
            parentLay.setVisibility(View.VISIBLE);
            // The skin fallbacks are loaded after the configured resources.
            msgShow.initResXiaoZhi(ctx,upara.skinIdx);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return msgLay;
    }
    /**
     * Reloads the configured resources for entry idx, then refreshes the button images. The
     * per-entry modelImg, modeImg and abortImg win over the global scene, mode and abort URLs when
     * they have more than 2 characters. An image that fails to load leaves the button's current
     * image in place.
     */
    public static void freshRes(uiManager.UIPara para,Context ctx,digitalUi.digitalBtn vs,int idx)
    {
        try{
            initRes(para,ctx,vs,idx);
            uiManager.UIPara para2 = null;
            if(idx<para.uiPraLst.size()) {
                para2 = para.uiPraLst.get(idx);
            }
            if(sceneBtnView!=null) {
                if(para2!=null&&para2.modelImg!=null&&para2.modelImg.length()>2) {
                    Drawable btnImg = dmTools.getBtnBg(ctx, para2.modelImg, para.imgPath);
                    if (btnImg != null) {
                        sceneBtnView.setImageDrawable(btnImg);
                    }
                }
                else if(para.sceneBtnUrl!=null&&para.sceneBtnUrl.length()>2)
                {
                    Drawable btnImg = dmTools.getBtnBg(ctx, para.sceneBtnUrl, para.imgPath);
                    if (btnImg != null) {
                        sceneBtnView.setImageDrawable(btnImg);
                    }
                }
            }
            if(modeBtnView!=null) {
                if(para2!=null&&para2.modeImg!=null&&para2.modeImg.length()>2) {
                    Drawable btnImg = dmTools.getBtnBg(ctx, para2.modeImg, para.imgPath);
                    if (btnImg != null) {
                        modeBtnView.setImageDrawable(btnImg);
                    }
                }
                else if(para.modeBtnUrl!=null&&para.modeBtnUrl.length()>2)
                {
                    Drawable btnImg = dmTools.getBtnBg(ctx, para.modeBtnUrl, para.imgPath);
                    if (btnImg != null) {
                        modeBtnView.setImageDrawable(btnImg);
                    }
                }
            }
            if(abortBtnView!=null) {
                if(para2!=null&&para2.abortImg!=null&&para2.abortImg.length()>2) {
                    Drawable btnImg = dmTools.getBtnBg(ctx, para2.abortImg, para.imgPath);
                    if (btnImg != null) {
                        abortBtnView.setImageDrawable(btnImg);
                    }
                }
                else if(para.abortBgUrl!=null&&para.abortBgUrl.length()>2)
                {
                    Drawable btnImg = dmTools.getBtnBg(ctx, para.abortBgUrl, para.imgPath);
                    if (btnImg != null) {
                        abortBtnView.setImageDrawable(btnImg);
                    }
                }
            }
            msgShow.initResXiaoZhi(ctx,para.skinIdx);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * For each resource, the value from entry idx wins when it has more than 2 characters, then
     * the global one; when neither qualifies, the field keeps its previous value. The configured
     * answerIcon fills answerIconStop, and answerAbort fills answerIcon. An exception stops every
     * step after it.
     */
    private static void initRes(final uiManager.UIPara para,Context ctx,digitalUi.digitalBtn vs,int idx)
    {
        try {
            uiManager.UIPara para2 = null;
            if(idx<para.uiPraLst.size()) {
                para2 = para.uiPraLst.get(idx);
            }
            if(para2!=null&&para2.questionIcon!=null&&para2.questionIcon.length()>2) {

                Drawable btnImg = dmTools.getBtnBg(ctx, para2.questionIcon, para.imgPath);
                // In the per-entry branch a failed load keeps the old drawable; the global branch
                // assigns even a null result.
                if (btnImg != null) {
                    questionIcon = btnImg;
                }
            }
            else if(para.questionIcon!=null&&para.questionIcon.length()>2)
            {
                questionIcon = dmTools.getBtnBg(ctx, para.questionIcon, para.imgPath);

            }

            if(para2!=null&&para2.answerIcon!=null&&para2.answerIcon.length()>2) {
                Drawable btnImg = dmTools.getBtnBg(ctx, para2.answerIcon, para.imgPath);
                if (btnImg != null) {
                    answerIconStop = btnImg;
                }
            }
            else if(para.answerIcon!=null&&para.answerIcon.length()>2)
            {
                answerIconStop = dmTools.getBtnBg(ctx, para.answerIcon, para.imgPath);
            }

            // The background is applied at once to an existing panel, so a freshRes call changes
            // it live.
            if(para2!=null&&para2.chatBgUrl!=null&&para2.chatBgUrl.length()>2) {
                Drawable btnImg = dmTools.getBtnBg(ctx, para2.chatBgUrl, para.imgPath);
                if (btnImg != null) {
                    chatBgUrl = btnImg;
                    if (vs != null && vs.chat2 != null) {
                        vs.chat2.setBackground(chatBgUrl);
                    }
                }
            }
            else if(para.chatBgUrl!=null&&para.chatBgUrl.length()>2)
            {
                chatBgUrl = dmTools.getBtnBg(ctx, para.chatBgUrl, para.imgPath);
                if (vs != null && vs.chat2 != null) {
                    vs.chat2.setBackground(chatBgUrl);
                }
            }

            if(para2!=null&&para2.answerAbort!=null&&para2.answerAbort.length()>2) {
                Drawable btnImg = dmTools.getBtnBg(ctx, para2.answerAbort, para.imgPath);
                if (btnImg != null) {
                    answerIcon = btnImg;
                }
            }
            else if(para.answerAbort!=null&&para.answerAbort.length()>2)
            {
                answerIcon = dmTools.getBtnBg(ctx, para.answerAbort, para.imgPath);
            }

            // genShape builds each gradient from a start colour and an end colour. All three
            // gradient branches are chosen by whether questionBgStart is set.
            if(para2!=null&&para2.questionBgStart!=null&&para2.questionBgStart.length()>2) {
                queDraw=dmTools.genShape(para2.questionBgStart,para2.questionBgEnd);
            }
            else if(para.questionBgStart!=null&&para.questionBgStart.length()>2) {
                queDraw=dmTools.genShape(para.questionBgStart,para.questionBgEnd);
            }

            if(para2!=null&&para2.questionBgStart!=null&&para2.questionBgStart.length()>2) {
                ansDraw=dmTools.genShape(para2.answerBgStart,para2.answerBgEnd);
            }
            else if(para.questionBgStart!=null&&para.questionBgStart.length()>2) {
                ansDraw=dmTools.genShape(para.answerBgStart,para.answerBgEnd);
            }

            if(para2!=null&&para2.questionBgStart!=null&&para2.questionBgStart.length()>2) {
                folDraw=dmTools.genShape(para2.followupBgStart,para2.followupBgEnd);
            }
            else if(para.questionBgStart!=null&&para.questionBgStart.length()>2) {
                folDraw=dmTools.genShape(para.followupBgStart,para.followupBgEnd);
            }

            // A missing # is added and anything past 7 characters is cut: "FF8800CC" becomes
            // "#FF8800CC" and then "#FF8800", which parses as opaque. A short value such as "abc"
            // becomes "#abc", which parseColor rejects; the throw skips the colours after it.
            String chkColor;
            if(para2!=null&&para2.answerFontColor!=null&&para2.answerFontColor.length()>2) {
                chkColor=(para2.answerFontColor.startsWith("#")? para2.answerFontColor: "#"+para2.answerFontColor);
                answerFontColor=Color.parseColor(chkColor.length()>7? chkColor.substring(0,7): chkColor);
            }
            else if(para.answerFontColor!=null&&para.answerFontColor.length()>2) {
                chkColor=(para.answerFontColor.startsWith("#")? para.answerFontColor: "#"+para.answerFontColor);
                answerFontColor=Color.parseColor(chkColor.length()>7? chkColor.substring(0,7): chkColor);
            }

            if(para2!=null&&para2.questionFontColor!=null&&para2.questionFontColor.length()>2) {
                chkColor=(para2.questionFontColor.startsWith("#")? para2.questionFontColor: "#"+para2.questionFontColor);
                questionFontColor=Color.parseColor(chkColor.length()>7? chkColor.substring(0,7): chkColor);
            }
            else if(para.questionFontColor!=null&&para.questionFontColor.length()>2) {
                chkColor=(para.questionFontColor.startsWith("#")? para.questionFontColor: "#"+para.questionFontColor);
                questionFontColor=Color.parseColor(chkColor.length()>7? chkColor.substring(0,7): chkColor);
            }

            if(para2!=null&&para2.followupFontColor!=null&&para2.followupFontColor.length()>2) {
                chkColor=(para2.followupFontColor.startsWith("#")? para2.followupFontColor: "#"+para2.followupFontColor);
                followupFontColor=Color.parseColor(chkColor.length()>7? chkColor.substring(0,7): chkColor);
            }
            else if(para.followupFontColor!=null&&para.followupFontColor.length()>2) {
                chkColor=(para.followupFontColor.startsWith("#")? para.followupFontColor: "#"+para.followupFontColor);
                followupFontColor=Color.parseColor(chkColor.length()>7? chkColor.substring(0,7): chkColor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Downloads and decodes the image on a new thread. When it is wider than maxWid it is scaled
     * to that width, keeping the aspect ratio: 1000×600 with maxWid 325 becomes 325×195, since
     * 600*325/1000=195. The result is posted to the UI thread. A stream that does not decode sets
     * nothing. IOExceptions are printed, and the connection is always disconnected.
     */
    private static void showAnsImage(final Activity act,final String addr, final ImageView img, final int maxWid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {


                    URL url = new URL(addr);

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is       = conn.getInputStream();
                    Bitmap mBitmap       = BitmapFactory.decodeStream (is);
                    is.close();
                    if(mBitmap==null) {
                        return;
                    }
                    Bitmap mBitmap2       = null;

                    if(mBitmap.getWidth()>maxWid) {
                        mBitmap2 = dmTools.resizeBitmap(mBitmap, maxWid, mBitmap.getHeight() * maxWid / mBitmap.getWidth());
                        // The full-size bitmap is recycled once the scaled copy exists, because
                        // only the copy is shown.
                        mBitmap.recycle();
                    }
                    final Bitmap fmg = (mBitmap2==null? mBitmap: mBitmap2);

                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            img.setImageBitmap(fmg);
                        }
                    });
                    return;

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if(conn!=null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Event codes passed as the second argument of menuCb.cb. Here abortBtn1 comes from answer
     * icons and the public doAbortEvt, abortBtn from the floating abort button and
     * doAbortByAcoustic, and wakeupBtn, modeBtn and sceneBtn from their buttons. Question taps
     * send the literal 1, the same value as par.
     */
    final public class cmdType{
        public static final int par=1,seq=2,ttsSpk=3,ttsMute=4
                ,abortBtn1=1000,wakeupBtn=1006,abortBtn=1002,spkEnd=1001,modeBtn=1005
                ,sceneBtn=1004,movPlaying=1007
                ,epubCrt=10,epubDes=11,epubEnd=6,epubRet=7,epubPre=8,epubNxt=9
                ,pdfCrt=16,pdfDes=17,pdfEnd=12,pdfRet=13,pdfPre=14,pdfNxt=15;
    }
}
