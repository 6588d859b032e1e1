/*
 * Shows one image file inside a parent layout, either embedded in a framed sub-window or full
 * screen, and ends the display after a set number of seconds. The constructor builds the ImageView
 * and a frame through dmTools, then starts a thread. The thread decodes the file, posts the bitmap
 * to the UI thread and polls every 100 ms, refreshing a countdown about once a second. When the
 * time is up, it clears the layout and reports event 4 through the callback. Setting iview to null
 * is the shared stop signal: stopImg, both stopPlayback methods and the frame's end event do it,
 * and the poll loop exits when it sees it.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

//图片显示
public class imgShow
{
    private RelativeLayout   mLay;      //父窗口指针
    private movShow.movCb    mCb;       //上层回调
    /**
     * Public serial number given by the caller, so asynchronous results can be matched to the
     * image they belong to.
     */
    public int               mSer;      //图片编号(异步过程判断)

    private ImageView        iview;

    /**
     * Four-int work arrays passed to dmTools. In full-screen mode, xy2[1]-xy2[0] is read as the
     * drag distance.
     */
    private int[]            xy;
    private int[]            xy2;
    private dmTools.playView pView;
    private  Activity        mAct;


    /**
     * Time the current image started showing. changeImg resets it, which restarts the countdown
     * because the poll loop rereads the field on every tick.
     */
    private long    startStamp;
    /**
     * True in embedded mode; only then does freshImage size the view to the bitmap's aspect ratio.
     */
    private boolean mMovInWin;

    public imgShow(final int ser,
                    RelativeLayout pLay,    //图片显示窗口
                    Context cxt,            //主界面Context
                    final Activity act,     //主界面指针(运行Main LOOP)
                    final int dur,          //图片显示秒数
                    final String path,      //图片(文件)路径
                    final int win_w,        //图片显示窗口宽度
                    final int win_h,        //图片显示窗口高度
                    boolean  sHappen,     //是否为嵌入窗口播放
                    String   title,       //图片标题
                    final   int skinIdx,
                    movShow.movCb cb        //图片播放回调
                    )
    {
        this.iview = null;
        this.xy = new int[]{0,0,0,0};
        this.xy2 = new int[]{0,0,0,0};
        this.pView = null;
        this.startStamp = 0;
        this.mMovInWin  = false;
        
        mLay    = pLay;
        mCb     = cb;
        mAct    = act;
        mSer    = ser;

        try {
            // Any previous content of the parent is removed before the new view is added.
            pLay.removeAllViews();

            iview = new ImageView(cxt);
            iview.setScaleType(ImageView.ScaleType.FIT_XY);

            mMovInWin = sHappen;
            if (sHappen) {  //嵌入子窗口播放
                if (pView==null) {
                    pView = dmTools.initViewLay(xy2, pLay, cxt, win_w, win_h, xy, (title != null) ? title : path, skinIdx, new dmTools.plyEvtCb() {
                        @Override
                        public void cb(String model, int nEvent, int nPara1, int nPara2) {
                            try {
                                // Frame events: 1 means the frame ended, so the image is removed
                                // and event 4 is reported. 5 is a long-press drag, forwarded as
                                // +100 or -100 only when its distance is at least 100 either way.
                                switch (nEvent) {
                                    case 1: //播放结束
                                        stopPlayback(act);
                                        if (mCb!=null)
                                            mCb.cb(null, 4, null);
                                        break;
                                    case 5: //台下长触播放进度改变
                                        if (nPara1>=100 || nPara1<=-100) {
                                            if (mCb!=null && iview!=null) {  //播放中...
                                                mCb.cb(null, (nPara1>0)?100:-100, null);
                                            }
                                        }
                                        break;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }

                // Wrap width and match height are only a starting point; freshImage sets exact
                // sizes once the bitmap is known.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                pView.mov_area.addView(iview, layoutParams);    //图片区域
                pLay.setVisibility(View.VISIBLE);
            }
            else {  //全屏播放
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                pLay.addView(iview, layoutParams);    //图片区域

                // In full screen, drags of 100 or more in either direction are reported as +100 or
                // -100. Returning true consumes every touch on the image.
                iview.setOnTouchListener(new View.OnTouchListener() {//按下
                    public boolean onTouch(View v, MotionEvent ev) {
                        if (dmTools.setDragEvt3(ev,xy2)) {    //滑动事件处理
                            if (xy2[1]-xy2[0]>=100 || xy2[1]-xy2[0]<=-100) {
                                if (mCb!=null && iview!=null) {  //播放中...
                                    mCb.cb(null, (xy2[1]-xy2[0]>0)?100:-100, null);
                                }
                            }
                        }
                        return true;    //处理完
                    }
                });
                
                // Full screen also gets a frame, in mode 1; its progress bar is hidden because a
                // still image has no seek position.
                pView = dmTools.initPPrgLay(1, pLay, cxt, win_w, win_h, (title != null) ? title : path, skinIdx, new dmTools.plyEvtCb() {
                    @Override
                    public void cb(String model, int nEvent, int nPara1, int nPara2) {
                        if (nEvent==1) {    //播放结束
                            try {
                                stopPlayback(act);
                                if (mCb!=null && iview!=null) {  //播放中...
                                    mCb.cb(null, 4, null);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
                pView.play_prg.setVisibility(View.INVISIBLE);   //图片不显示进度条

                pLay.setVisibility(View.VISIBLE);
            }

            new Thread() {//线程
                public void run() {
                    Bitmap  mBMap = getBitmap(path);

                    if (mBMap!=null && act!=null)
                        freshImage(act,mBMap);

                    // The timer starts after decoding and posting, so decode time does not count
                    // against dur.
                    startStamp = SystemClock.elapsedRealtime();
                    int     nCnt   = 0;
                    while (iview!=null) {
                        SystemClock.sleep(100);
                        // The counter passes 8 on every tenth tick, so the countdown is refreshed
                        // about once per second.
                        if (nCnt++>8) {    //显示经过时间
                            nCnt = 0;
                            showImgElapse(pView, act, startStamp, dur);
                        }

                        // When dur*1000 ms have passed, the clear is posted to the UI thread and
                        // event 4 is reported.
                        if (SystemClock.elapsedRealtime()-startStamp>=dur*1000) {  //播放超时
                            stopPlayback(act);

                            if (mCb!=null && iview!=null) {  //播放中...
                                mCb.cb(null, 4, null);
                            }

                            break;
                        }
                    } //END WHILE
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //刷新皮肤
    public void freshSkin(Context context,int skinIdx)
    {
        if (pView!=null)
            dmTools.freshSkin(context,pView,skinIdx);
    }

    //停止图片演示
    public void stopImg()
    {
        try {
            // Acts only while an image is still showing, so a second call reports nothing.
            // Clearing iview also ends the poll loop at its next tick.
            if (mLay!=null && iview!=null) {
                mLay.removeAllViews();
                iview = null;
                mLay.setVisibility(View.GONE);
                mCb.cb(null, 4, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //背景图改变(子窗口宽度,高度取自初始化时)
    public  void changeImg(String path)
    {
        // Uses the activity stored by the constructor.
        changeImg(path,mAct);
    }

    //背景图内部改变(高度取自初始化时)
    private  void changeImg(String path,Activity act)
    {
        try {
            // Decodes on the calling thread. If decoding fails, the old image stays, but the timer
            // is still restarted.
            Bitmap  mBMap = getBitmap(path);

            if (mBMap!=null && act!=null)
                freshImage(act,mBMap);
            startStamp = SystemClock.elapsedRealtime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /////////////////////////////////////////////////////////////////////
    //图片dur秒播放时间显示
    private void showImgElapse(final dmTools.playView pView,final Activity act,final long stamp,final int dur)
    {
        if (pView!=null && pView.play_prg!=null && act!=null && dur>0) {
            try {
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        // Remaining seconds are dur minus elapsed whole seconds. For example,
                        // dur=90 after 25 s gives 65, shown as "01:05"; above 3600, 3725 shows as
                        // "01:02:05". Nothing is shown when dur is 0 or less.
                        int delt = (int)(SystemClock.elapsedRealtime()-stamp);
                        delt/=1000;
                        int pos = dur-delt;

                        String strCnt = "";
                        if (pos>3600) {
                            strCnt  = String.format("%02d:%02d:%02d",pos/3600,pos%3600/60,pos%60);
                        }
                        else {
                            strCnt  = String.format("%02d:%02d",pos/60,pos%60);
                        }

                        pView.txt_prg.setText(strCnt);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void stopPlayback(Activity act)
    {
        try {
            // Posts the removal to the UI thread, so iview stays set until that runnable runs; act
            // must not be null.
            act.runOnUiThread(new Runnable() {
                public void run() {
                    mLay.removeAllViews();
                    iview = null;
                    mLay.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void freshImage(Activity act,final Bitmap bmp)
    {
        try {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    // Reads iview on the UI thread, so a bitmap that arrives after a stop is
                    // discarded.
                    final ImageView iv = iview;
                    if (iv==null)
                        return;
                    if (mMovInWin) {    //固定高度和宽度
                        try {
                            LinearLayout.LayoutParams l_l = (LinearLayout.LayoutParams) iv.getLayoutParams();
                            int w = bmp.getWidth();
                            int h = bmp.getHeight();

                            // A landscape image takes the frame width and keeps its aspect ratio:
                            // with pView.w=800 and a 1600×900 bitmap, the height becomes 450.
                            // Otherwise the height is pView.h*10/11.2, so 560 gives 500, and the
                            // width follows the ratio.
                            if (w>h) {  //固定宽
                                l_l.width  = pView.w;
                                l_l.height = (int)((float)(l_l.width*h)/w);
                            }
                            else {
                                l_l.height = (int)(pView.h*10.0f/11.2f);
                                l_l.width  = (int)((float)(l_l.height*w)/h);
                            }

                            iv.requestLayout();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    iv.setImageBitmap(bmp);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Bitmap getBitmap(String path)
    {
        BitmapFactory.Options    opts = new BitmapFactory.Options();

        // RGB_565 stores two bytes per pixel and has no alpha; sample size 1 decodes at full
        // resolution. A missing file or an out-of-memory error returns null, and the stream is
        // closed in either case.
        opts.inPreferredConfig   = Bitmap.Config.RGB_565;
        opts.inSampleSize        = 1;

        Bitmap     result = null;
        FileInputStream pFis = null;

        try {   /////////////标准解码////////////////////
            pFis = new FileInputStream(path);
            result = BitmapFactory.decodeStream(pFis, null, opts);
        } catch (FileNotFoundException e) {
        } catch (OutOfMemoryError e) {
        } finally {
            try {
                if (pFis!=null) pFis.close();
            } catch (IOException e) {
            }
        }

        return result;
    }

    ////////////////////////////////////////////////////////////////////

    public void stopPlayback()
    {
        // Clears the view at once on the calling thread, which must be the UI thread since it
        // changes views. It neither hides the layout nor reports to the callback.
        iview = null;
        mLay.removeAllViews();
    }
}
