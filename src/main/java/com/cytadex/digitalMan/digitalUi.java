/*
 * Static helpers that build and drive a chat-style overlay on a RelativeLayout: buttons, two
 * scrolling text panels, a white mask and an animated recording tip. Setup calls (btnView,
 * initChatView2, initChatView3, maskiew, recordTipView) create the views and store them in a
 * digitalBtn. Later calls (appendView, showFollowTip, showTip, setBg) update those stored views,
 * and removeView detaches them. appendText and appendFakeView post Bundles to a Handler, so work
 * started on other threads reaches the handler's thread, where the view methods must run. The
 * class also keeps static state across calls: the wake icon, the last partial reply TextView and
 * the GIF manager.
 */
package com.cytadex.digitalMan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.digitalMan2.floatItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class digitalUi {
    /**
     * Candidate wake-word pieces; chkWakeWords tests every ordered pair of entries as a prefix, so
     * the array order does not matter.
     */
    private static String[] wakeStr = {"\u5c0f\u96e8","\u5c0f\u9c7c","\u5c0f\u4e8e","\u6653\u71d5","\u5c0f\u71d5","\u6548\u76ca","\u5c0f\u59e8","\u5c0f\u4e00","\u5c0f\u6613","\u7b11\u610f","\u5c0f\u827a","\u5c0f\u4e00","\u6d88\u97f3","\u5c0f\u94f6","\u5c0f\u5c39","\u6548\u5e94","\u5c0f\u82f1","\u5c0f\u9e70","\u5c0f\u5f71","\u5c0f\u97f3","\u6d88\u9690","\u5c0f\u94f6","\u5c0f\u83b9","\u5c0f\u9896","\u5c0f\u6a31","\u5c0f\u9890"};
    /**
     * Set by btnView for the button created with key 1; setBg falls back to changing this icon
     * when gifManager is null.
     */
    private static ImageView wkIcon=null;
    private static TextView lastTxtV=null;//缓存上一段使用的TextView
    private static RequestManager gifManager = null;

    /**
     * Configuration for one overlay. Each X/Y/W/H group gives a view's left margin, top margin,
     * width and height in the parent RelativeLayout.
     */
    public static class digitalPara{
        public String  botId=null;
        public String  powerServerUrl=null;
        public String  cozeTokenUrl=null;//获取临时访问Token
        public String  asrUrl=null;//语音识别接口地址
        public String  isSpkUrl=null;
        public String  ttsUrl=null;//TTS接口地址
        public int     chatResetTime=5;//会话超时
        public int     init=0;
        public int     bgType=0;//0为图片，其他为视频
        public String  bgUrl=null;
        public String  recPath=null;
        public String  recName=null;
        public int     manX=0,manY=0,manW=0,manH=0;
        public int     msgX=0,msgY=0,msgW=0,msgH=0;
        public int     chatX=0,chatY=0,chatW=0,chatH=0;
        public int     bgX=0,bgY=0,bgW=0,bgH=0;
        public String  imgFolder=null;
        public String  movFolder=null;
        /**
         * Three button slots whose fields default to zero size, no name and key 1.
         */
        public btnPara[] btn={new btnPara(),new btnPara(),new btnPara()};
        public int     tipX=0,tipY=0,tipW=0,tipH=0;
        public int     recX=0,recY=0,recW=0,recH=0;
        public ArrayList<viewUtils.fakeItem> dawdle=new ArrayList<>();
        public ArrayList<viewUtils.fakeItem> greet=new ArrayList<>();
        public ArrayList<String> follow_up=new ArrayList<>();

        public String workflow=null;
    }
    public static class btnPara{
        /**
         * key defaults to 1. btnView stores the icon as wkIcon when its key argument is 1.
         */
        public int    x=0,y=0,w=0,h=0,key=1;
        public String name=null;
    }

    /**
     * Holds the views the setup methods create, so that later updates and removeView can reach
     * them. tipInit makes showTip load the GIF only once, and staEn records the last state passed
     * to showTip.
     */
    public static class digitalBtn{
        public View clean=null;
        public View pause=null;
        public View record=null;
        public ScrollView  lst_scroll=null;
        public ScrollView  lst_scroll3=null;
        public LinearLayout lst_data=null;
        public LinearLayout lst_data3=null;
        public View  chat2=null;
        public View  chat3=null;
        public View  mask=null;
        public RequestManager recordTip=null;
        public ImageView tipView=null;
        public boolean tipInit=false,staEn=true;
    }

    public interface followUpCb{
        void cb(String content);
    }

    /**
     * Rebuilds the follow-up list in lst_data3 as one clickable text row per non-empty entry; a
     * click passes the row's text, stored as its tag, to cb. The old rows are cleared only when
     * entry 0 is non-empty. If entry 0 is empty, the old rows stay and the new ones are appended
     * after them. Requires initChatView3 to have run first.
     */
    public static void showFollowTip(Context context, digitalBtn vs, digitalPara vp, followUpCb cb){
        try{
            for(int i=0;i<vp.follow_up.size();i++){
                if(vp.follow_up.get(i).length()<1){continue;}
                if(i==0){vs.lst_data3.removeAllViews();}
                TextView txtV=new TextView(context);
                txtV.setTextColor(Color.WHITE);
                txtV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                txtV.setPadding(10,25,10,20);
                txtV.setTextSize(20);
                txtV.setText(vp.follow_up.get(i));//设置展示文本
                txtV.setTag(vp.follow_up.get(i));
                txtV.setBackgroundResource(R.drawable.bg_center_txt);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin=20;
                params.rightMargin=10;params.leftMargin=10;
                txtV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            String str=(String)view.getTag();
                            if(cb!=null&&str!=null&&str.length()>0){
                                cb.cb(str);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                vs.lst_data3.addView(txtV,params);
                vs.lst_data3.invalidate();//重新绘制视图
                // Posting defers the scroll until after the new row has been laid out, so the
                // scroll reaches the real bottom.
                vs.lst_scroll3.post(new Runnable() {
                    @Override
                    public void run() {
                        vs.lst_scroll3.fullScroll(View.FOCUS_DOWN);//滚动到最底部
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * The first call with a non-null recordTip loads the GIF into tipView; each call then resumes
     * or pauses its animation according to en. Does nothing until recordTipView has set recordTip.
     */
    public static void showTip(digitalBtn vs,boolean en,digitalPara vp){
        try {
            if(vs.recordTip!=null){
                if(vs.tipInit==false){
                    vs.tipInit=true;
                    // The file path is built from movFolder and recName, while recPath only
                    // decides whether a custom file is used.
                    if(vp!=null&&vp.recPath!=null){//录音自定义图片
                        vs.recordTip.asGif().load(new File(vp.movFolder+vp.recName)).into(vs.tipView);
                    }else{
                        vs.recordTip.asGif().load(R.drawable.record).into(vs.tipView);
                    }
                }
                if(en){
                    vs.staEn=true;
                    vs.recordTip.resumeRequests();
                }else{
                    vs.staEn=false;
                    vs.recordTip.pauseAllRequests();
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * When gifManager is set, needTipName only pauses or resumes its GIFs and id is ignored.
     * Otherwise id is shown on the wake icon, if btnView has created one.
     */
    public static void setBg(int id,boolean needTipName){
        if(gifManager!=null){
            if(!needTipName){
                gifManager.pauseAllRequests();//不需要时暂停所有gif动画图片
            }else{
                gifManager.resumeRequests();//继续所有gif图片
            }
        }else if(wkIcon!=null){
            wkIcon.setImageResource(id);
        }
    }
    /**
     * True when the text ends in an ASCII or full-width period, comma, semicolon or question mark.
     * For example, "Hello," gives true and "Hello" gives false.
     */
    public static boolean chkStrSplit(String str){
        return (str.endsWith(".")||str.endsWith(",")||str.endsWith(";")||str.endsWith("?")||str.endsWith("。")||str.endsWith("，")||str.endsWith("；")||str.endsWith("？"));
    }

    /**
     * welcomeStr must split on commas into exactly two parts, and inText must be no longer than
     * the whole welcomeStr. Then the result is true if inText contains the first part, or if the
     * second part contains inText. Example: "ab,xyz" with "xy" gives length 2 ≤ 6, then "xyz"
     * contains "xy", so the result is true. Because String.split drops trailing empty parts, "ab,"
     * gives one part and the result is false.
     */
    public static boolean chkWelcomCon(String inText,String welcomeStr){
        boolean retVal=false;
        try{
            String[] strArray=welcomeStr.split(",");
            if(strArray!=null&&strArray.length==2){
                if(inText.length()<=welcomeStr.length()){
                    retVal=inText.contains(strArray[0])||strArray[1].contains(inText);
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return retVal;
    }

    public static boolean checkFile(String defFile){
        File file=new File(defFile);
        if (file.exists()){
            return true;
        }
        return false;
    }
    /**
     * Keeps only the last "/" segment of bgUrl and puts the image folder (bgType 0) or the video
     * folder in front of it. Example: "a/b/bg.png" with bgType 0 gives imgFolder + "bg.png". A
     * null bgUrl is caught and returns null.
     */
    public static String getBgRes(digitalPara vp){
        try{
            String[] strArr=vp.bgUrl.split("/");
            return (vp.bgType==0?vp.imgFolder:vp.movFolder)+strArr[strArr.length-1];
        }catch (Exception e){e.printStackTrace();}
        return null;
    }
    /**
     * Turns LaTeX-style degree markup into ℃, and only the first matching pattern is handled.
     * Example: "$25^{\circ}C$" matches the first branch and becomes "25℃" once the remaining "$"
     * signs are removed. The "$\%$" marker is always removed afterwards.
     */
    public static String chkStr(String ackStr){
        if(ackStr.contains("^{\\circ}C$")){//摄氏度
            ackStr=ackStr.replace("^{\\circ}C$", "℃").replace("$","");
        }else if(ackStr.contains("^{\\circ}$C")){//摄氏度
            ackStr=ackStr.replace("^{\\circ}$C","℃").replace("$","");
        }else if(ackStr.contains("^{\\circ}")){//华氏度
            ackStr=ackStr.replace("^{\\circ}","℃").replace("$F","").replace("$","");
        }
        ackStr=ackStr.replace("$\\%$","");
        return ackStr;
    }
    
    /**
     * Decodes a file at full resolution in ARGB_8888. Returns null if the file is missing or
     * decoding runs out of memory. The stream is closed in finally in both cases.
     */
    public static Bitmap getBitmap(String path){
        BitmapFactory.Options options=new BitmapFactory.Options();
        Bitmap bitmap;
        /*设置图片可以被回收，创建Bitmap用于存储Pixel的内存空间在系统内存不足时可以被回收*/
        options.inPurgeable=true;
        /*新建的Bitmap存储Pixel的内存空间在系统内存不足时可以被回收*/
        options.inInputShareable=true;
        options.inPreferredConfig= Bitmap.Config.ARGB_8888;//设置图片格式为高质量
        // A value of 1 keeps the original size; a value of 2 would give half the width and half
        // the height.
        options.inSampleSize=1;//高度*宽度=原本*(1/options.inSampleSize)^2
        FileInputStream fis;
        try {fis=new FileInputStream(path);} catch (FileNotFoundException e) {e.printStackTrace();return null;}
        try {bitmap= BitmapFactory.decodeStream(fis, null, options);}
        catch (OutOfMemoryError e){bitmap=null;e.printStackTrace();}
        finally {try{fis.close();}catch (IOException e) {e.printStackTrace();}}
        return bitmap;
    }

    /**
     * True when kwRes starts with any entry followed directly by any entry, including the same
     * entry twice. With 26 entries that is up to 676 prefix tests. A null kwRes throws inside the
     * try and returns false.
     */
    public static boolean chkWakeWords(String kwRes){
        try{
            for(int i=0;i<wakeStr.length;++i){
                for(int k=0;k<wakeStr.length;++k){
                    if(kwRes.startsWith(wakeStr[i]+wakeStr[k])){return true;}
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return false;
    }
    
    public static void clearView(LinearLayout lay){
        try{
            lay.removeAllViews();
        }catch (Exception e){e.printStackTrace();}
    }
    
    /**
     * Runs only when pause exists, which it uses as the sign that the buttons were created. Each
     * view is removed and its field set to null, so a second call does nothing. The recording
     * tip's Glide requests are stopped and destroyed before tipView is taken off the layout.
     */
    public static void removeView(RelativeLayout mLay,digitalBtn dgBtn){
        try{
            if(mLay!=null&&dgBtn!=null&&dgBtn.pause!=null){//释放资源
                mLay.removeView(dgBtn.pause);dgBtn.pause=null;
                mLay.removeView(dgBtn.clean);dgBtn.clean=null;
                mLay.removeView(dgBtn.record);dgBtn.record=null;
                mLay.removeView(dgBtn.chat2);dgBtn.chat2=null;
                mLay.removeView(dgBtn.chat3);dgBtn.chat3=null;
                if(dgBtn.mask!=null){
                    mLay.removeView(dgBtn.mask);
                    dgBtn.mask=null;
                }
                if(dgBtn.recordTip!=null){
                    dgBtn.recordTip.onStop();
                    dgBtn.recordTip.onDestroy();
                    mLay.removeView(dgBtn.tipView);dgBtn.tipView=null;
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Sends message what 0 holding the text under "msg", the side under "fwd" and fast under
     * "separate". Text of one character or less is dropped, which matches the two-character
     * minimum in appendView.
     */
    public static void appendText(Handler mainHandler,String abc,int fwd,int fast){
        try{
            if(abc!=null&&abc.length()>1){
                Bundle bundle = new Bundle();
                Message msg = Message.obtain(mainHandler, 0);
                bundle.putString("msg", abc);
                bundle.putInt("fwd", fwd);
                bundle.putInt("separate", fast);
                msg.setData(bundle);
                mainHandler.sendMessage(msg);
            }
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Sends message what -4 with only a "type" value; the handler decides what to add for that
     * type.
     */
    public static void appendFakeView(Handler mainHandler,int type){//增加托词或问候语
        try{
            Bundle bundle = new Bundle();
            Message msg = Message.obtain(mainHandler, -4);
            bundle.putInt("type", type);
            msg.setData(bundle);
            mainHandler.sendMessage(msg);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Adds a plain white view of size w by h at margins x and y. Returns it so that removeView can
     * later remove it through digitalBtn.mask, or returns null on failure.
     */
    public static View maskiew(RelativeLayout mLay,Context cont,int w,int h,int x,int y){
        try{
            View mask = new View(cont);
            mask.setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w, h);//布局宽度
            params.leftMargin=x;params.topMargin=y;//显示的位置
            mLay.addView(mask, params);
            return mask;
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Creates the empty tip image view and a Glide RequestManager bound to the layout's context.
     * showTip later uses that manager to load and pause the GIF.
     */
    public static void recordTipView(RelativeLayout mLay,Context cont,int w,int h,int x,int y,digitalBtn llay){
        try{
            llay.tipView=new ImageView(cont);
            llay.tipView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            llay.recordTip= Glide.with(mLay.getContext());
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w, h);//布局宽度
            params.leftMargin=x;params.topMargin=y;//显示的位置
            mLay.addView(llay.tipView, params);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Inflates one chat_btn view with an optional icon (0 means no icon) and a black label, and
     * places it with margins. If several buttons are created with key 1, only the last one's icon
     * stays in wkIcon.
     */
    public static View btnView(RelativeLayout mLay,Context cont,int ico,int w,int h,int x,int y,String name,int key){
        try{
            View btn=null;
            LayoutInflater in= LayoutInflater.from(cont);
            btn =in.inflate(R.layout.chat_btn, null);
            ImageView imgV=btn.findViewById(R.id.id_icon);
            TextView txtV=btn.findViewById(R.id.id_txt);
            if(ico!=0){imgV.setImageResource(ico);}
            if(key==1){wkIcon=imgV;}//唤醒运行状态图标
            txtV.setText(name);txtV.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w, h);//布局宽度
            params.leftMargin=x;params.topMargin=y;//显示的位置
            mLay.addView(btn, params);
            return btn;
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Builds the main conversation panel that appendView writes into. initChatView3 inflates the
     * same layout separately for the follow-up list, so the two panels share no views.
     */
    public static void initChatView2(Context context,RelativeLayout mLay,int w,int h,int x,int y,digitalBtn vs){
        try{
            LayoutInflater inflater= LayoutInflater.from(context);
            vs.chat2=inflater.inflate(R.layout.chat_content, null);
            vs.lst_data=(LinearLayout) vs.chat2.findViewById(R.id.lst_data);
            vs.lst_scroll=(ScrollView) vs.chat2.findViewById(R.id.lst_scroll);
            vs.chat2.setBackgroundResource(R.drawable.bg_chat);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w, h);//布局宽度
            params.leftMargin=x;params.topMargin=y;//显示的位置
            mLay.addView(vs.chat2, params);
        }catch (Exception e){e.printStackTrace();}
    }
    public static void initChatView3(Context context,RelativeLayout mLay,int w,int h,int x,int y,digitalBtn vs){
        try{
            LayoutInflater inflater= LayoutInflater.from(context);
            vs.chat3=inflater.inflate(R.layout.chat_content, null);
            vs.lst_data3=(LinearLayout) vs.chat3.findViewById(R.id.lst_data);
            vs.lst_scroll3=(ScrollView) vs.chat3.findViewById(R.id.lst_scroll);
            vs.chat3.setBackgroundResource(R.drawable.bg_chat);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w, h);//布局宽度
            params.leftMargin=x;params.topMargin=y;//显示的位置
            mLay.addView(vs.chat3, params);
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Adds one chat bubble of at least two characters to lst_data: fwd 0 gives a left bubble, any
     * other value a right bubble. For right bubbles with pend set, a new partial result replaces
     * the previous one. Example: "hel" then "hello", both with fast 0: "hello" is added, "hel" is
     * removed, and lastTxtV becomes "hello". If a third text arrives with fast 2, it replaces
     * "hello", and then lastTxtV is cleared so the text stays. fast 1 clears lastTxtV before the
     * check, so the earlier bubble is kept.
     */
    public static void appendView(Context context,String onText,int fwd,int fast,digitalBtn vs,boolean pend) {
        try{
            if(onText!=null&&onText.length()>=2){
                vs.chat2.setVisibility(View.VISIBLE);
                floatItem.fltItemShowHIde(false);
                TextView txtV=new TextView(context);
                txtV.setTextColor(Color.WHITE);
                txtV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                txtV.setPadding(10,25,10,20);
                txtV.setTextSize(20);
                txtV.setText(onText);//设置展示文本
                txtV.setBackgroundResource(fwd==0?R.drawable.bg_left_txt:R.drawable.bg_right_txt);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin=20;
                if(fwd==0){
                    params.rightMargin=20;params.leftMargin=10;
                }else{
                    params.rightMargin=10;params.leftMargin=20;
                }
                vs.lst_data.addView(txtV,params);
                if(fwd==0) {
                    // A left bubble ends any partial sequence, so the next right bubble cannot
                    // remove an earlier one.
                    lastTxtV=null;
                }else {
                    if(pend){
                        if(fast==1){lastTxtV=null;}
                        if(lastTxtV!=null){//用新的文本替换上一段部分结果
                            vs.lst_data.removeView(lastTxtV);lastTxtV=null;
                        }
                        lastTxtV=txtV;
                    }
                }
                // Applied after the bubble is added, so this text stays but is never replaced
                // later.
                if(fast==2){lastTxtV=null;}
                vs.lst_data.invalidate();//重新绘制视图
                // The scroll is deferred until after layout, for the same reason as in
                // showFollowTip.
                vs.lst_scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        vs.lst_scroll.fullScroll(View.FOCUS_DOWN);//滚动到最底部
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
