/*
 * Shows one book category as a full-screen overlay of horizontal book cards, and opens a chosen
 * book in an epubPlay reader. Static fields hold the one overlay, the one reader and the scCb
 * callback, so building a new panel or opening a new book stops what was there first. A card's
 * read button goes through doEvt, which hides the overlay while the reader runs and shows or
 * removes it again when the reader reports mode 7 or mode 6. cmdEpubAdo passes text commands to
 * the running reader, and cmdEpubLay opens a book directly without the list.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytadex.brplay.R;
import com.cytadex.util.PathUtil;
import com.cytadex.util.QrcodeUtil;

import java.util.ArrayList;

public class epubSel{
    /**
     * Every call made in this file passes null for act and a negative cmd: -101 for taps on the
     * backdrop, panel, cards or read buttons, -103 for the title, -100 then -101 on return, and
     * -102 when the panel or reader is closed.
     */
    public interface scCb {
        void cb(String act,int cmd);
    }
    private static RelativeLayout floatEpbLay=null;
    private static epubPlay epubplay=null;
    private static scCb mCb=null;
    /**
     * True while either the overlay or a reader exists; after cmdEpubLay the overlay is null but
     * the reader is set, so this still returns true.
     */
    public static boolean withPopView(){
        return (epubplay!=null || floatEpbLay!=null);
    }
    /**
     * Any overlay already on pLay is removed and its reader stopped before the new panel is built,
     * so only one panel is ever attached through this method. Exceptions are printed and
     * swallowed.
     */
    public static void initEpubLstView(Context ctx, RelativeLayout pLay,RelativeLayout mov_lay, uiManager.UIPara para, bookKits book, int idx,msgShow.epubSndSta eSndSta,remoteDMan.menuCb menuCb,scCb cb) {
        try{
            mCb=cb;
            if(floatEpbLay!=null)pLay.removeView(floatEpbLay);
            if(epubplay!=null){
                try{
                    epubplay.stopEpub();
                    epubplay=null;
                } catch (Exception e) {}
            }
            floatEpbLay = new RelativeLayout(ctx);
            bkCateName cName=new bkCateName();
            // cName is an out-parameter: the lookup fills cateName, which becomes the panel title.
            ArrayList<bookKits.Book> bookLst = book.getBookListById(idx,cName);
            String bkTitle=cName.cateName;
            RelativeLayout.LayoutParams lPara = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A tap on the dimmed area outside the panel reports -101 but does not close anything.
            floatEpbLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCb!=null)mCb.cb(null,-101);
                }
            });
            // The card area is 4/5 of the screen width. For scrW 1920: widget 512, fold 1536,
            // panel width 1556, mPopW 1024.
            int m_widgetW=para.scrW * 4 / 5 / 3;
            int m_waterFoldW=m_widgetW * 3;
            int mainLayW=m_waterFoldW +20;
            int mPopW=m_widgetW * 2;
            // Either dimension above 1920 selects the larger layouts. For scrW 2560: widget 682,
            // fold 2046, and mPopW becomes 1023.
            if(para.scrW > 1920 || para.scrH > 1920) {
                mPopW = m_waterFoldW / 2;
            }
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View view =inflater.inflate((para.scrW > 1920 || para.scrH > 1920)?R.layout.epub_view2: R.layout.epub_view, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCb!=null)mCb.cb(null,-101);
                }
            });
            ((TextView)view.findViewById(R.id.bk_title)).setText(bkTitle);
            ((TextView)view.findViewById(R.id.bk_title)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCb!=null)mCb.cb(null,-103);
                }
            });

            // Return removes the overlay, sends -100 then -101, and then stops any reader.
            view.findViewById(R.id.bk_ret).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pLay.removeView(floatEpbLay);
                    floatEpbLay=null;
                    if(mCb!=null)mCb.cb(null,-100);
                    if(mCb!=null)mCb.cb(null,-101);
                    if(epubplay!=null){
                        epubplay.stopEpub();
                        epubplay=null;
                    }
                }
            });
            // Close sends -102 instead of -100, and also sends menuCb the same 6,6 pair that a
            // reader's mode 6 callback sends.
            view.findViewById(R.id.bk_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pLay.removeView(floatEpbLay);
                    floatEpbLay=null;
                    if(mCb!=null)mCb.cb(null,-102);
                    if(epubplay!=null){
                        epubplay.stopEpub();
                        epubplay=null;
                    }
                    menuCb.cb(null,6,6,null,0,0,null);
                }
            });
            // Cards are sized before the large-screen height bump below. For scrW 1920: mPopH 1104
            // and mItemW 1024, so each card is 504 by 1064.
            int mPopH=mPopW+80;
            int mItemW=(para.scrW > 1920 || para.scrH > 1920)?mPopW+290:mPopW;
            freshBookLst(ctx,pLay,mov_lay,(LinearLayout) view.findViewById(R.id.ui_scroll),bookLst,bkTitle,para,mItemW,mPopH,eSndSta,menuCb,cb);
            // On large screens only the panel grows by 80; the cards keep the height passed above,
            // which leaves room under them.
            if(para.scrW > 1920 || para.scrH > 1920)mPopH+=80;
            RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(mainLayW, mPopH);
            // The panel is centred. A panel taller than the screen gives a negative margin, e.g.
            // (1080 - 1104) / 2 = -12.
            mParam.leftMargin=(para.scrW - mainLayW) / 2;
            mParam.topMargin= (para.scrH - mPopH) / 2;
            floatEpbLay.addView(view, mParam);
            lPara.topMargin=0;
            lPara.leftMargin=0;
            pLay.addView(floatEpbLay, lPara);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes the overlay and stops the reader. Either part that is already null is skipped.
     */
    public static void rmView(RelativeLayout pLay){
        try{
            if(floatEpbLay!=null){
                pLay.removeView(floatEpbLay);
                floatEpbLay=null;
            }
            if(epubplay!=null){
                epubplay.stopEpub();
                epubplay=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag on a card's detail and read buttons. sta is the detail toggle: 0 while the cover and QR
     * show, 1 while the intro shows. doEvt reads path and name from it.
     */
    public static class selTag{
        public String intro;
        public String path;
        public String name;
        public int idx;
        public int sta;
        public selTag(int _sta,int _idx,String _path,String _name,String _intro){
            intro=_intro;path=_path;name=_name;idx=_idx;sta=_sta;
        }
    }
    /**
     * Rebuilds ui_scroll with one card per book, in list order; an empty list leaves the row
     * empty. ww and hh are the item width and height, and each card takes half the width.
     */
    private static void freshBookLst(Context ctx, RelativeLayout pLay, RelativeLayout mov_lay, LinearLayout ui_scroll, ArrayList<bookKits.Book> bklst, String bkCate, uiManager.UIPara para, int ww,int hh, msgShow.epubSndSta eSndSta, remoteDMan.menuCb menuCb,scCb cb){
        LayoutInflater inflater = LayoutInflater.from(ctx);
        ui_scroll.removeAllViews();
        for (int i = 0; i < bklst.size(); i++) {
            final int idx=i;final String name=bklst.get(i).name;final String profile=bklst.get(i).intro;
            View view = inflater.inflate((para.scrW > 1920 || para.scrH > 1920)?R.layout.epub_item2:R.layout.epub_item, null);
            // The cover is scaled to a width of 30/40 of its height on large screens and 26/40
            // otherwise, so a 400-high cover becomes 300 or 260 wide. A missing bitmap leaves the
            // layout's default image.
            Bitmap bmp=dmTools.getBtnBgBmp(bklst.get(i).localCoverImgUrl, PathUtil.cabfBookCoverResPath);
            ImageView cImg=((ImageView)view.findViewById(R.id.bk_cover));
            if(bmp!=null){
                if((para.scrW > 1920 || para.scrH > 1920))cImg.setImageBitmap(dmTools.resizeBitmap(bmp,bmp.getHeight()* 30 / 40,bmp.getHeight()));
                else cImg.setImageBitmap(dmTools.resizeBitmap(bmp,bmp.getHeight()* 26 / 40,bmp.getHeight()));
            }
            ImageView qImg=((ImageView)view.findViewById(R.id.bk_qr));
            String text=bklst.get(i).wxReadUrl;
            // A QR code is drawn only when the book has a wxReadUrl: 200 px square on large
            // screens, 130 px otherwise.
            if(text!=null){
                Bitmap mqImg=QrcodeUtil.generateQrcode(text,(para.scrW > 1920 || para.scrH > 1920)?200:130,(para.scrW > 1920 || para.scrH > 1920)?200:130);
                if(mqImg!=null) qImg.setImageBitmap(mqImg);
            }
            TextView ptxt=(TextView)view.findViewById(R.id.bk_profile);
            ((TextView)view.findViewById(R.id.bk_author)).setText(bklst.get(i).author);
            ((TextView)view.findViewById(R.id.bk_name)).setText(bklst.get(i).name);
            view.findViewById(R.id.bk_detail).setTag(new selTag(0,idx,bklst.get(idx).path,name,profile));
            // Each listener captures its own card's ptxt, cImg and qImg. The first tap shows the
            // intro and hides the cover and QR, the next tap restores them, and sta flips on every
            // tap.
            view.findViewById(R.id.bk_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        selTag sTag=(selTag)v.getTag();
                        if(sTag.sta==0){
                            ptxt.setText(sTag.intro);
                            ptxt.setVisibility(View.VISIBLE);
                            cImg.setVisibility(View.GONE);
                            qImg.setVisibility(View.GONE);
                        }else{
                            ptxt.setVisibility(View.GONE);
                            cImg.setVisibility(View.VISIBLE);
                            qImg.setVisibility(View.VISIBLE);
                        }
                        sTag.sta=sTag.sta==0?1:0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The read button gets its own selTag, so its sta never changes; doEvt uses only the
            // path and name.
            view.findViewById(R.id.bk_read).setTag(new selTag(0,idx,bklst.get(idx).path,name,profile));
            view.findViewById(R.id.bk_read).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCb!=null)mCb.cb(null,-101);
                    doEvt(ctx,pLay,mov_lay,v,para,eSndSta,menuCb);
                }
            });
            // Tag is the index, a plus sign and the book path; nothing in this file reads it.
            view.setTag(i+"+"+bklst.get(i).path);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCb!=null)mCb.cb(null,-101);
                }
            });
            view.setBackgroundResource(R.drawable.dm_scene_bg2);
            // Cards are half the item width minus an 8 px gap, and only the first card has no left
            // margin. The right margin is 0 in both branches.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ww/2 - 8, hh - 40);
            params.leftMargin = (i == 0)?0:(8);
            params.rightMargin = (i == bklst.size() - 1)?0:0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            ui_scroll.addView(view, params);

        }
    }
    /**
     * Opens the tapped book in a reader whose first flag is true. The overlay is hidden, not
     * removed, so mode 7 can show it again. Mode 6 tears down the reader and the overlay and sends
     * -102. Every mode is then passed to menuCb with 6 as its second argument.
     */
    private static void doEvt(Context ctx,RelativeLayout pLay, RelativeLayout mov_lay, View v, uiManager.UIPara para, msgShow.epubSndSta eSndSta, remoteDMan.menuCb menuCb){
        try{
            selTag sTag=(selTag)v.getTag();
            String ephth=sTag.path;
            // Only the file name of the stored path is kept, so the book must be in
            // cabfBookResPath. A missing file shows a toast and leaves the list visible.
            String bookPath= PathUtil.cabfBookResPath + dmTools.getFileName(ephth);
            if(!dmTools.checkFile(bookPath)){
                Toast.makeText(ctx,dmTools.getFileName(ephth) + "文件不存在!",Toast.LENGTH_SHORT).show();
                return;
            }
            floatEpbLay.setVisibility(View.GONE);
            epubplay = new epubPlay(true, para.act, ctx, bookPath, mov_lay, sTag.name, para.scrW, para.scrH, true, eSndSta, para.skinIdx, new movShow.movCb() {
                @Override
                public void cb(String path, int mode, Object o) {
                    try{
                        if(mode==7){
                            // back to the book list
                            epubplay.stopEpub();
                            epubplay=null;
                            floatEpbLay.setVisibility(View.VISIBLE);
                        }else if(mode==6){
                            // close the whole panel
                            epubplay.stopEpub();
                            epubplay=null;
                            pLay.removeView(floatEpbLay);
                            floatEpbLay=null;
                            if(mCb!=null)mCb.cb(null,-102);
                        }
                        if(menuCb!=null)menuCb.cb(path,6,mode,null,0,0,o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing when no reader is open, and ignores unknown commands. pause, play and close or
     * stop call doPlayPause with -1, 1 and 0. next and prev turn the page by +1 and -1. A null cmd
     * throws, and the exception is caught and printed.
     */
    public static void cmdEpubAdo(uiManager.UIPara para,String cmd){
        try{
            if(epubplay==null)return;
            Log.i("TXT","cmdEpubAdo========="+cmd);
            if(cmd.equals("pause")){
                epubplay.doPlayPause(-1);
            }else if(cmd.equals("next")){
                epubplay.doPgPreNxt(1);
            }else if(cmd.equals("prev")){
                epubplay.doPgPreNxt(-1);
            }else if(cmd.equals("play")){
                epubplay.doPlayPause(1);
            }else if(cmd.equals("close") || cmd.equals("stop")){
                epubplay.doPlayPause(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens a book with the reader flag false and no list. Any current reader is stopped first,
     * and the overlay is left untouched. The callback tears down only on mode 6; other modes,
     * including 7, are only passed to menuCb.
     */
    public static void cmdEpubLay(RelativeLayout mov_lay,String epath,String name,uiManager.UIPara para,msgShow.epubSndSta eSndSta, remoteDMan.menuCb menuCb) {
        try{
            {
                String bookPath= PathUtil.cabfBookResPath + dmTools.getFileName(epath);
                if(!dmTools.checkFile(bookPath)){
                    Toast.makeText(para.ctx,dmTools.getFileName(epath) + "文件不存在!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(epubplay!=null){
                    epubplay.stopEpub();
                    epubplay=null;
                }
                epubplay = new epubPlay(false, para.act, para.ctx, bookPath, mov_lay, name, para.scrW, para.scrH, true, eSndSta, para.skinIdx, new movShow.movCb() {
                    @Override
                    public void cb(String path, int mode, Object o) {
                        try{
                            if(mode==6){
                                epubplay.stopEpub();
                                epubplay=null;
                                if(mCb!=null)mCb.cb(null,-102);
                            }
                            if(menuCb!=null)menuCb.cb(path,6,mode,null,0,0,o);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Out-parameter holder filled by getBookListById with the category name.
     */
    public static class bkCateName{
        public String cateName;
    }
}
