/*
 * Embeds an FBReader text widget in a player layout built by dmTools, opens a book file through an
 * FBReaderHelper service binding, and relays the player's button codes to a movShow.movCb
 * callback. For read-aloud, getCurPageText collects the visible paragraphs into tLst and hands
 * their text to the callback with code 3. setFrag then attaches the spoken fragments to those
 * paragraphs, and setFragStr highlights the paragraph whose fragment is currently spoken. The
 * constructor must run first, because it creates plView, zlRdrView, readerApp and readerHlp, which
 * the other methods use; stopEpub releases them. In noUI mode the view is made invisible and a
 * random page's text is sent once the book has opened.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fbreader.common.FBReaderHelper;

import java.util.ArrayList;
import java.util.Random;

import org.geometerplus.android.util.UIUtil;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWord;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * Implements ZLApplicationWindow so that readerApp.setWindow(this) makes FBReader draw into the
 * widget returned by getViewWidget.
 */
public class epubPlay extends Fragment implements ZLApplicationWindow{
private static final String TAG = "EPUB";
private RelativeLayout sLay = null;
private dmTools.playView plView = null;
private int xy[] = {0,0,0,0};
private movShow.movCb mCb = null;
private Activity mAct = null;
private ZLAndroidWidget zlRdrView = null;
private FBReaderHelper readerHlp = null;
private FBReaderApp readerApp = null;
private Book eBook = null;
/**
 * Set from !loadPage; when true, the player callback ignores every event and the title bar is
 * hidden.
 */
private boolean noUI = false;
/**
 * When true, events 8 and 9 highlight a block of paragraphs through tstColor instead of turning
 * the page.
 */
private boolean tstClr = false;
private Random random = new Random();
/**
 * Clears lay, builds the player view, checks that the file exists, attaches a reader widget, binds
 * to the reader service and opens the book asynchronously. It ends by reporting code 10; the early
 * return for a missing file skips that report.
 */
public epubPlay(boolean withRet, Activity act, Context ctx,
                String path,RelativeLayout lay, String name,
                int scrW,int scrH, boolean loadPage, msgShow.epubSndSta eSndSta,
                int orinx, movShow.movCb cb){
    try {
        sLay = lay;
        mCb = cb;
        mAct = act;
        lay.removeAllViews();
        noUI = !loadPage;
        self = this;
        mCtx = ctx;
        // Event codes: 3 sends the page text for speech, 4 is forwarded, 7 is sent on as 7, 4 and
        // 11, 8 and 9 turn the page, and any other code closes the reader and reports 4, 6 and 11.
        plView = dmTools.initUrlEpubLay(withRet, 1, lay, ctx, scrW, scrH, xy, name, orinx, new dmTools.plyEvtCb() {
            @Override
            public void cb(String key, int val, int val1, int val2) {
                try {
                    if (mCb != null && !noUI) {
                        if (val == 3) {
                            // While a previous text is still being sent (epubSnding), the request
                            // is dropped with a toast.
                            if(eSndSta != null && eSndSta.epubSnding == true){
                                Toast.makeText(ctx,"处理中请稍后操作!",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (readerHlp != null) {
                                // A maxLen of 0 means there is no word limit, so the whole visible
                                // page is collected.
                                String strTTS = getCurPageText(readerHlp,0);
                                if(strTTS != null && strTTS.length() > 1) {//防止自动加载页，导致无数据，使用循环重复使用上一段
                                    Log.i("TXT", "TTS[" + strTTS.length() + "]=====> " + strTTS);
                                    mCb.cb(strTTS, 3, self);
                                    // txt2Spk is static, so the fallback text is shared by every
                                    // instance.
                                    txt2Spk = strTTS;
                                }else if(txt2Spk != null){
                                    Log.i("TXT", "TTS[" + txt2Spk.length() + "]=====> " + txt2Spk);
                                    mCb.cb(txt2Spk, 3, self);
                                }
                            }
                        } else if (val == 4) {
                            mCb.cb("", 4, null);
                        } else if (val == 7) {
                            mCb.cb("", 7, null);
                            mCb.cb("", 4,null);
                            mCb.cb("", 11,null);
                        } else if (val == 8 || val == 9) {
                            if(tstClr == true){
                                tstColor(readerHlp, ctx);
                            }else {
                                // Playback is stopped first so that audio for the old page does
                                // not keep running over the new one.
                                stopPlay();
                                doPgEvt(val);
                            }
                        } else {
                            stopEpub();
                            mCb.cb("", 4,null);
                            mCb.cb("", 6,null);
                            mCb.cb("", 11,null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // In noUI mode the bar holding title_bott is removed and the base view is fully
        // transparent, but it stays in the layout.
        if(noUI == true){
            ((View)plView.title_bott.getParent()).setVisibility(View.GONE);
            plView.title_icon.setVisibility(View.GONE);
            plView.baseView.setAlpha(0);
        }else{
            plView.title_bott.setVisibility(View.GONE);
        }
        // When the file is missing, the layout is still shown but no reader widget is created.
        if(dmTools.checkFile(path) == false){
            lay.setVisibility(View.VISIBLE);
            Toast.makeText(ctx,"该书没有下载完成!",Toast.LENGTH_SHORT).show();
            return;
        }
        if (path != null){
            zlRdrView = new ZLAndroidWidget(ctx);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            p.leftMargin = 0;
            p.topMargin = 0;
            plView.mov_area.addView(zlRdrView, p);
            // The reader is wired up only when an FBReaderApp instance already exists; otherwise
            // the widget stays empty.
            if (FBReaderApp.Instance() != null) {
                readerApp = (FBReaderApp) FBReaderApp.Instance();
                readerHlp = new FBReaderHelper(act);
                // Runs once the service is bound: it looks up the book, opens it and sets the
                // font. Screens no larger than 1920 on both sides get 18 (for example 1920x1080),
                // while larger ones get 36 (for example 2560x1600).
                readerHlp.bindToService(()->{
                    eBook = readerHlp.getCollection().getBookByFile(path);
                    if(noUI == false){
                    String ftName = eBook.getTitle();
                    if(ftName != null && ftName.isEmpty() == false){
                        plView.file_name.setText(ftName);
                    }
                    }
                    readerApp.openBook(eBook,null,()->{
                        if(noUI == true){
                            getRandomContent(ctx);
                        }
                    },null);
                    if(scrW <= 1920 && scrH <= 1920) {
                        setFontSize(18);
                    }else{
                        setFontSize(36);
                    }
                });
                // These run right away, before the bind callback, so the window is registered
                // before openBook is called.
                readerApp.setWindow(this);
                readerApp.initWindow();
            }
            // Touch action 0 records the page at the start of a gesture; actions 1 and 3 schedule
            // mRunnable one second later to compare pages.
            zlRdrView.setTpCb(new ZLAndroidWidget.tpCb() {
                @Override
                public void cb(int act,int touchMode) {
                    if(act == 0){
                        dwnPgPos = getCurPage();
                    }else if(act == 1 || act == 3) {
                        mHandler.postDelayed(mRunnable, 1000);
                    }

                }
            });
        }
        lay.setVisibility(View.VISIBLE);
        mCb.cb("", 10,null);
    }catch(Exception e){
        e.printStackTrace();
    }

}
/**
 * Page number captured on touch down, for example 12; if the page is 13 one second after release,
 * playback is stopped.
 */
private int dwnPgPos = 0;
private Handler mHandler = new Handler(Looper.getMainLooper());
/**
 * Posted on the main looper and removed in stopEpub, so no page check runs after teardown.
 */
private Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
        if(dwnPgPos != getCurPage()){
            stopPlay();
        }
    }
};
/**
 * Assigned in the constructor so the anonymous event callback can pass this fragment along with
 * code 3.
 */
private epubPlay self = null;
private Context mCtx = null;
/**
 * One fragment list per collected paragraph, at the same index as the paragraph's entry in tLst.
 */
private ArrayList<ArrayList<fagLst>> mFrag = new ArrayList<>();
private ArrayList<txtLst> tLst = new ArrayList<>();
/**
 * Mode 1 clears the highlight with setDraw(0, 0) and stops playback that a match started.
 * Otherwise it highlights the paragraph of the first fragment equal to fagStr. If none matches, it
 * falls back to the first paragraph whose text contains fagStr. Drawing is posted to baseView so
 * that it runs on the UI thread.
 */
public void setFragStr(String fagStr,int mode){
    try {
        if(mode == 1){
            plView.baseView.post(()->{
                readerApp.getTextView().setDraw(0, 0);
                zlRdrView.reset();
                zlRdrView.repaint();
                zlRdrView.invalidate();
                if(started == true){
                    stopPlay();
                    started = false;
                }
            });
            return;
        }
        if(mFrag.isEmpty() != true) {
            for(int i = 0; i < mFrag.size(); i++) {
                ArrayList<fagLst> sLst = mFrag.get(i);
                if(sLst.isEmpty() != true) {
                    for (int j = 0; j < sLst.size(); j++) {
                        fagLst fag = sLst.get(j);
                        if(fag.txt.equals(fagStr) == true) {
                            Log.i("TXT", fag.sid + "==epub tts===" + fag.mid + "=== " + fag.txt);
                                plView.baseView.post(() -> {
                                    // mid holds the paragraph index, so setDraw(mid, mid + 1)
                                    // covers exactly that one paragraph.
                                    readerApp.getTextView().setDraw(fag.mid, fag.mid + 1);
                                    zlRdrView.reset();
                                    zlRdrView.repaint();
                                    zlRdrView.invalidate();
                                    started = true;
                                });
                            return;
                        }
                    }
                }
            }
            Log.i("TXT", "==epub tts===mismatch " + fagStr);
        }

        // The containment fallback is used only for strings longer than six characters; a
        // four-character string returns without highlighting.
        if(fagStr.length() <= 6){
            return;
        }
        for (int i = 0; i < tLst.size(); i++) {
            if (tLst.get(i).txt.contains(fagStr) == true) {
                Log.i("TXT", tLst.get(i).graphIdx + " ===epub==> " + fagStr);
                if(plView != null && plView.baseView != null && readerApp != null) {
                    final int gidx = tLst.get(i).graphIdx;
                    plView.baseView.post(() -> {
                        readerApp.getTextView().setDraw(gidx,gidx+1);
                        zlRdrView.reset();
                        zlRdrView.repaint();
                        zlRdrView.invalidate();
                    });
                }
                break;
            }
        }

    }catch(Exception e){
    }
    return;
}
/**
 * lstText must have at least tLst.size() entries; otherwise the exception is swallowed before
 * mFrag is cleared, and the old fragments stay. Entries of tLstTxt beyond tLst's length are
 * ignored. Each fragment stores its position within the paragraph as sid and the paragraph index
 * as mid.
 */
public void setFrag(int[] lstText, ArrayList<ArrayList<String>> tLstTxt){
    try {
        final int iLen = tLst.size();
        for(int i = 0; i < tLst.size(); i++){
            tLst.get(i).size = lstText[i];
        }
        mFrag.clear();
        for (int i = 0; i < tLstTxt.size() && i < iLen; i++) {
            ArrayList<fagLst> sLst = new ArrayList<>();
            ArrayList<String> tmpLst = tLstTxt.get(i);
            for (int j = 0; j < tmpLst.size(); j++) {
                fagLst fag = new fagLst(tmpLst.get(j), j, tLst.get(i).graphIdx);
                Log.i("TTTT", fag.sid + "=====" + fag.mid + "=== " + fag.txt);
                sLst.add(fag);
            }
            mFrag.add(sLst);
        }
    }catch(Exception e){
    }
}
/**
 * A spoken fragment: txt is matched exactly in setFragStr, sid is its order inside the paragraph
 * and mid is its paragraph index.
 */
public static class fagLst{
    public String txt;
    public int sid;
    public int mid;
    public int sta = 0;
    public fagLst(String txt,int sid,int mid){
        this.sid = sid;
        this.mid = mid;
        this.txt = txt;
    }
}
/**
 * One collected paragraph: its text, its paragraph index in the model, and a size filled in by
 * setFrag.
 */
public static class txtLst{
    public String txt;
    public int graphIdx;
    public int size = 0;
    public txtLst(String txt,int graphIdx){
        this.graphIdx = graphIdx;
        this.txt = txt;
    }
}
/**
 * Called inside the bind callback once readerHlp exists; any failure is swallowed.
 */
private void setFontSize(int size){
    try{
        readerHlp.setFontSize(size);
        zlRdrView.postInvalidate();
    }catch(Exception e){
    }
}
private void setColor(){
    try{
        readerHlp.setFontColor(Color.RED);
        zlRdrView.postInvalidate();
    }catch(Exception e){
    }
}
/**
 * Highlights from the start paragraph forward by at most five paragraphs, always stopping before
 * the page's end paragraph. With a start of 10 and an end of 20, the cursor reaches 15 when maxLen
 * hits 5, giving setDraw(10, 15). With an end of 12, it stops at 12, giving setDraw(10, 12).
 */
private void tstColor(FBReaderHelper frd,Context ctx){
    try{
        ZLTextWordCursor stCur = frd.getStartCursor();
        ZLTextWordCursor endCur = frd.getEndCursor();
        final int endPos = endCur.getParagraphIndex();
        int startPos = stCur.getParagraphIndex();
        int maxLen = 0;
        // advance at most a few paragraphs, staying before the page end
        while(stCur.getParagraphIndex() < endPos) {
            stCur.nextParagraph();
            if(stCur.getParagraphIndex() < endPos){
                maxLen++;
                if(maxLen > 4){
                    break;
                }
            }else{
                break;
            }
        }
        int nPos = stCur.getParagraphIndex();
        Log.i("TXT","====== " + startPos + "  " + nPos + " =====");
        readerApp.getTextView().setDraw(startPos, nPos);
        zlRdrView.reset();
        zlRdrView.repaint();
        zlRdrView.invalidate();
    }catch(Exception e){
        e.printStackTrace();
    }
}
/**
 * Static, so the last texts are kept across instances and reused when a page yields no text.
 */
private static String txt2Spk = null;
private static String randomTxt2Spk = null;
/**
 * Jumps to a random page near the middle and sends up to about 500 words from it with code 3, then
 * reports code 6. A toast is shown unless the stored text is longer than 100 characters.
 */
private void getRandomContent(Context ctx){
    boolean retBool = false;
    try{
        if(readerHlp != null && readerApp != null) {
            FBView fView = readerApp.getTextView();
            int totalPage = readerHlp.getBookTotalPage();
            // Picks a page in the range [total/4, total/4 + total/2), then subtracts 4 when the
            // result is above 4. With 100 pages, 25..74 becomes 21..70. With fewer than 2 pages,
            // nextInt(0) throws, and the catch leads to the toast.
            int randPage = random.nextInt(totalPage/2)+totalPage/4;
            if(randPage > 4){
                randPage -= 4;
            }
            fView.gotoPage(randPage);
            Log.i("TTXT",readerHlp.getBookCurPage() + "======" + randPage + "======" + totalPage);
            String strTTS = getCurPageText(readerHlp,500);
            if(strTTS != null && strTTS.length() > 1) {//防止自动加载页，导致无数据，使用循环重复使用上一段
                Log.i("TTXT", "TTS[" + strTTS.length() + "]=====> " + strTTS);
                mCb.cb(strTTS, 3, null);
                randomTxt2Spk = strTTS;
            }else if(randomTxt2Spk != null){
                Log.i("TTXT", "TTS[" + randomTxt2Spk.length() + "]=====> " + randomTxt2Spk);
                mCb.cb(randomTxt2Spk, 3, null);
            }
            // The check reads the static randomTxt2Spk, so text from an earlier call can count as
            // success.
            if(randomTxt2Spk != null && randomTxt2Spk.length() > 100){
                retBool = true;
            }
        }
        if(mCb != null) {
            mCb.cb("", 6, null);
        }
    }catch(Exception e){
        e.printStackTrace();
    }
    if(retBool == false) {
        Toast.makeText(ctx, "获取电子书内容失败", Toast.LENGTH_SHORT).show();
    }
}
/**
 * Walks from the page's start cursor one paragraph at a time, up to the end cursor's paragraph.
 * Each paragraph's words are joined and followed by a newline, and each non-empty paragraph is
 * recorded with its index. The walk stops past the end paragraph, when nextParagraph does not
 * advance, at the model's paragraph count, or when a positive maxLen is exceeded. Returns null on
 * any exception.
 */
private String getCurPageText(FBReaderHelper frd,int maxLen){
    try {
        ArrayList<ArrayList<fagLst>> fgLst = new ArrayList<>();
        StringBuilder curText = new StringBuilder();
        ZLTextWordCursor textWordCursorC = frd.getStartCursor();
        ZLTextWordCursor textWordCursorE = frd.getEndCursor();
        ZLTextModel model = readerApp.getTextView().getModel();
        int endId = textWordCursorE.getParagraphIndex();
        final int pCnt = model.getParagraphsNumber();
        frd.getCurPageWordCount();
        int cntWrd = 0;
        ArrayList<txtLst> txtLst = new ArrayList<>();
        // skips the text of the first paragraph when it starts with a word
        boolean segSta = false;
        while(true) {
            if(textWordCursorC.getParagraphIndex() <= endId && textWordCursorC.getParagraphIndex() < pCnt) {
                StringBuilder strBld = new StringBuilder();
                while(!textWordCursorC.isEndOfParagraph()) {
                    if (textWordCursorC.getElement() instanceof ZLTextWord) {
                        ZLTextWord txtWord = (ZLTextWord) textWordCursorC.getElement();
                        String s = txtWord.toString();
                        // The first word element met ends that paragraph early. Once any element
                        // has been stepped over, later words are kept.
                        if(segSta == false){
                            segSta = true;
                            break;
                        }
                        curText.append(s);
                        strBld.append(s);
                        cntWrd++;
                    }
                    textWordCursorC.nextWord();
                    segSta = true;
                }
                if (strBld.length() > 0) {
                    // The cursor has not left the paragraph yet, so the recorded index is that of
                    // the paragraph just read.
                    txtLst.add(new txtLst(strBld.toString(), textWordCursorC.getParagraphIndex()));
                }
                curText.append("\n");
                int divPos = textWordCursorC.getParagraphIndex();
                textWordCursorC.nextParagraph();
                if(textWordCursorC.getParagraphIndex() > endId){
                    break;
                }else if(divPos == textWordCursorC.getParagraphIndex()){
                    break;
                }
                if(textWordCursorC.getParagraphIndex() >= pCnt) {
                    break;
                }
                // The word cap is checked only after whole paragraphs. With maxLen 500 and
                // paragraphs of 300 words, the count goes 300, then 600, and the walk stops with
                // 600 words.
                if (maxLen == 0 || cntWrd <= maxLen) {
                    continue;
                }
                break;
            }else{
                break;
            }
        }
        if(txtLst.isEmpty() != true){
            // Replaced only when something was collected; mFrag becomes empty until setFrag fills
            // it for the new paragraphs.
            mFrag = fgLst;
            tLst = txtLst;
        }
        return curText.toString();
    }catch(Exception e){
        e.printStackTrace();
    }
    return null;
}
/**
 * mod 1 maps to event code 9; any other value maps to 8.
 */
public void doPgPreNxt(int mod){
    stopPlay();
    doPgEvt(mod == 1 ? 9 : 8);
}
/**
 * A pause of 0 presses the close button. Otherwise spk_mute's Integer tag is the play state: it is
 * clicked only for tag 0 with pause 1 or tag 1 with pause -1, so a request that matches the
 * current state does nothing.
 */
public void doPlayPause(int pause){
    if(pause  == 0){
        if(plView.spk_close != null){
            plView.spk_close.callOnClick();
        }
    }else{
        if(plView.spk_mute != null){
            int txPlyState = (int) plView.spk_mute.getTag();
            if(txPlyState == 0 && pause == 1){
                plView.spk_mute.callOnClick();
            }else if(txPlyState == 1 && pause == -1){
                plView.spk_mute.callOnClick();
            }
        }
    }
}
/**
 * Makes doPgEvt drop a page-turn request while a turn is in progress.
 */
private boolean clkLock = false;
/**
 * Turns the current view by one page (true for code 9) and clears the highlight before redrawing.
 */
private void doPgEvt(int val){
    if (val == 8 || val == 9) {
        if(readerHlp != null && readerApp != null) {
            if (clkLock == true) {
                return;
            }
            try {
                clkLock = true;
                ZLTextView textView = (ZLTextView)readerApp.getCurrentView();
                textView.turnPage(val == 9 ? true : false);
                textView.setDraw(0, 0);
                zlRdrView.reset();
                zlRdrView.repaint();
                zlRdrView.invalidate();
                clkLock = false;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
/**
 * Clears and hides the layout and unbinds the reader service. plView is set to null, so later
 * player calls land in their catch blocks.
 */
public void stopEpub(){
    try {
        sLay.removeAllViews();
        sLay.setVisibility(View.GONE);
        plView = null;
        if(readerHlp != null) {
            readerHlp.unBind();
            readerHlp = null;
        }
        mHandler.removeCallbacks(mRunnable);
    }catch(Exception e){
        e.printStackTrace();
    }
}
/**
 * A spk_mute tag of 1 means speech is playing; clicking the button toggles it off.
 */
private void stopPlay(){
    try {
        if(plView.spk_mute != null && (int) plView.spk_mute.getTag() == 1) {
            plView.spk_mute.callOnClick();
            Log.i("TXT", "==========epub force stop=========");
        }
        started = false;
    }catch(Exception e){
        e.printStackTrace();
    }
}
private boolean started = false;
/**
 * Listens for broadcasts whose action is TAG.
 */
private void regBcast(Context ctx) {
    try {
        intRcv = new msgBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TAG);
        ctx.registerReceiver(intRcv, filter);
    }catch(Exception e){
    }
}
/**
 * Broadcasts an intent with action TAG and an empty "msg" extra, which msgBroadcastReceiver
 * receives.
 */
private void sendIntMsg(Context ctx){
    final Intent intent = new Intent(TAG);
    intent.putExtra("msg","");
    ctx.sendBroadcast(intent);
}
/**
 * Returns 0 when no helper is bound, including after stopEpub.
 */
private int getCurPage(){
    if(readerHlp != null){
        return readerHlp.getBookCurPage();
    }
    return 0;
}
private int getTotalPage(){
    if(readerHlp != null){
        return readerHlp.getBookTotalPage();
    }
    return 0;
}
@Override
public void close() {

}
@Override
public ZLViewWidget getViewWidget() {
    return zlRdrView;
}
@Override
public int getBatteryLevel() {
    return 0;
}
@Override
public void setWindowTitle(String s) {

}
@Override
public void processException(Exception e) {

}
@Override
public void refresh() {

}
@Override
public ZLApplication.SynchronousExecutor createExecutor(String key) {
    return UIUtil.createExecutor(mAct, key);
}
@Override
public void showErrorMessage(String key) {

}
@Override
public void showErrorMessage(String key, String parameter) {

}
public static class msgBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TAG.equals(action)) {
            String msg = intent.getStringExtra("msg");
        }
    }
}
private msgBroadcastReceiver intRcv = null;

}
