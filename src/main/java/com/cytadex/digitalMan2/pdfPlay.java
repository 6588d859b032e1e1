/*
 * Displays a local PDF file inside a player layout built by dmTools, with swipe paging and
 * previous/next controls. The constructor clears the given layout, builds the player layout with
 * an event callback and adds a PDFView to its video area. It then starts a background thread that
 * checks the file and hands the actual loading to the view's own thread. Page position and count
 * come from the viewer's load and page-change events, so the previous and next controls move by
 * one page within range. Other control events become codes sent to the owner's callback, and stop
 * releases the viewer.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class pdfPlay {
    private PDFView pdfV = null;
    private dmTools.playView plView = null;
    private int[] xy = {0, 0, 0, 0};
    /**
     * Both counters are zero until the document finishes loading, so previous and next requests
     * before that do nothing.
     */
    private int totalPgs = 0;
    private int curPg = 0;
    private RelativeLayout sLay=null;
    private movShow.movCb mCb=null;
    private Activity mAct=null;
    private Context mCtx=null;
    public pdfPlay(Activity act, Context ctx, String purl, RelativeLayout lay, String name, int w, int h,msgShow.epubSndSta sta,int skinidx, movShow.movCb cb) {
        sLay=lay;
        mCb=cb;
        mAct=act;
        mCtx=ctx;
        lay.removeAllViews();
        pdfV=new PDFView(ctx,null);
         plView = dmTools.initUrlEpubLay(true,1,lay, ctx, w, h, xy,name,skinidx,new dmTools.plyEvtCb() {
                @Override
                public void cb(String txt, int kind, int w, int h) {
                    try {
                        // With no owner callback every event is ignored, page turns included.
                        if(null==mCb)
                            return;
                        // Kind 3 only shows a busy toast, and only while sta reports epubSnding;
                        // nothing is sent to the owner.
                        if (3 == kind) {
                            if (null != sta && sta.epubSnding)
                                Toast.makeText(ctx, "处理中请稍后操作!", Toast.LENGTH_SHORT).show();
                        } else if (4 == kind) {
                            mCb.cb("",4,null);
                        } else if (7 == kind) {
                            // Kind 7 sends codes 13, 4 and 17 in that order, while kind 4 alone
                            // sends only 4.
                            mCb.cb("",13,null);
                            mCb.cb("",4,null);
                            mCb.cb("",17,null);
                        } else if (8 != kind && 9 != kind) {
                            mCb.cb("",4,null);
                            mCb.cb("",12,null);
                            mCb.cb("",17,null);
                        } else if (8 == kind) {
                            // previous page
                            if (curPg > 0) {
                                curPg--;
                                pdfV.jumpTo(curPg, true);
                            }
                        } else if (9 == kind) {
                            // next page
                            if (curPg < totalPgs-1) {
                                curPg++;
                                pdfV.jumpTo(curPg, true);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lParam.leftMargin = 0;
            lParam.topMargin = 0;
            plView.mov_area.addView(pdfV,lParam);
            lay.setVisibility(RelativeLayout.VISIBLE);
            Runnable r=new Runnable() {
                        @Override
                        public void run() {
                            File f = new File(purl);
                            // The field is read when the thread runs, so if stop has already
                            // cleared it, nothing is loaded; a missing file also leaves the viewer
                            // empty.
                            final PDFView v = pdfV;
                            if (null != v && f.exists()) {
                                loadPdf(v, f);
                            }
                        }
                    };
        new Thread(r).start();
    }
     public void stop(){
        try {
            if(null!=pdfV)
                pdfV.recycle();
            // Clearing the field after recycling makes a repeated stop call do nothing.
            pdfV=null;
        } catch (Exception ex) {
        }
     }
    /**
     * The parameter shadows the field, so the posted load keeps using the viewer it was given even
     * if stop clears the field meanwhile.
     */
    private void loadPdf(final PDFView pdfV,final File f) {
        // Posting to the view runs the loading builder on the view's UI thread instead of the
        // background thread that called this.
        pdfV.post(new Runnable() {
            @Override
            public void run() {
                // Horizontal swiping with page snap and fling shows one page at a time, scaled to
                // fit both width and height.
                pdfV.fromFile(f)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .swipeHorizontal(true)
                    .pageSnap(true)
                    .autoSpacing(true)
                    .pageFling(true)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            totalPgs = nbPages;
                            // The page count and position are taken from the view itself once
                            // loading completes.
                            totalPgs = pdfV.getPageCount();
                            curPg = pdfV.getCurrentPage();
                        }
                    })
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // Keeps the counters in step with swipes, so the buttons continue from
                            // the page currently shown.
                            curPg = page;
                            totalPgs = pageCount;
                        }
                    })
                    .load();
            }
        });
    }


}
