/*
 * Scrolls a playlist of text subtitles across an Android TextureView on a background render
 * thread. The constructor copies repeated playlist entries, picks one of three layouts from the
 * area size and precomputes each entry's lines, baseline and scroll length. The layouts are
 * multi-line text rising upward, one line turned to run vertically, or one line moving left. The
 * thread then selects the current entry and draws frames through lockCanvas while shifting a
 * shared offset by the entry's speed, moving to the next entry once the text has left the area.
 * Surface callbacks start and stop that loop, and layout resets the offset and derives each
 * entry's duration.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.cytadex.brplay.PlayManager;
import com.cytadex.model.PlayModel;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

/**
 * Serves both as the view and as the Runnable of its own render thread; drawX and the entry switch
 * run inside synchronized(this) on that thread.
 */
public class PlaySubtitle2 extends TextureView implements TextureView.SurfaceTextureListener, Runnable {
    private Canvas mCanvas;
    private SurfaceHolder mSurfaceHolder;
    private Paint paint;
    /**
     * Kept between calls so getNextSubtitleText resumes where it stopped instead of restarting at
     * the first key.
     */
    private Iterator playMapIter;

    private LinkedHashMap<String, PlaySubtitleText> playMap = new LinkedHashMap<>();
    private Vector<String> m_String = new Vector<>();
    private String content;
    private boolean loop;
    private int m_iRealLine = 0;
    private int width;
    private int height;
    /**
     * When false the offset stays fixed and each frame sleeps 5000 ms instead of about 5.
     */
    private boolean isMove = true;
    private float x = 0;
    private float y = 0;

    private float textRate = 0.2f;
    private int repeatCount = 1;

    /**
     * Index into playModelList of the entry on screen; -1 until the first selection, which starts
     * at 0.
     */
    private int nextIndex = -1;
    /**
     * Pixels the offset moves per frame, taken from the selected entry.
     */
    private int speed = -1;
    private int fontSize = -1;
    private String fontColor = null;
    private String backColor = null;
    /**
     * Layout chosen in the constructor: 0 multi-line text rising upward, 1 one line moving left, 2
     * one line rotated 90 degrees and moving upward; -1 until chosen.
     */
    private int type = -1;
    /**
     * Set by the surface-destroyed callback or stop() and read by the render loop, which exits at
     * its next check.
     */
    private boolean isStop = false;
    /**
     * Scroll offset: y of the first line in layout 0, y of the rotated text in layout 2, x of the
     * text in layout 1; handlePlayEnd sets it to the far edge and each frame subtracts speed.
     */
    private float increase = 0;

    private static final int MIN_FONTSIZE = 40;
    private static final int MAX_FONTSIZE = 68;
    private static final int MIN_SPEED = 1;
    private static final int MAX_SPEED = 10;
    /**
     * Set by drawX once the offset passes minus the entry's scroll length, telling run to advance
     * to the next entry.
     */
    private boolean playEnd = false;

    /**
     * Factor applied by calculateSubtitleDuring to size divided by speed.
     */
    private double interval = 0.017;

    private AreaViewModel mAreaViewModel;
    private Surface surfaceView;
    private Thread renderThread;

    /**
     * The area size comes from the view model's w and h strings, so they must parse as integers or
     * construction throws NumberFormatException. The render thread starts here, before any surface
     * exists; until then lockCanvas yields null and frames draw nothing.
     */
    public PlaySubtitle2(Context context, AreaViewModel areaViewModel) {
        super(context, null);
        setSurfaceTextureListener(this);
        mAreaViewModel = areaViewModel;
        int width = Integer.parseInt(areaViewModel.w);
        int height = Integer.parseInt(mAreaViewModel.h);
        List<PlayModel> mPlayModels = new ArrayList<>();
        // An entry with count from 2 to 19 is followed by count - 1 clones, so count 3 gives three
        // consecutive copies; counts of 20 or more are not expanded. The expanded list replaces
        // playModelList.
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            mPlayModels.add(playModel);
            if (playModel.getCount() > 1 && playModel.getCount() < 20){
                for (int n = 1; n < playModel.getCount(); n++){
                    mPlayModels.add(playModel.clone());
                }
            }
        }
        mAreaViewModel.playModelList = mPlayModels;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setDither(true);

        // Both sides above 300 picks layout 0, a width under half the height picks layout 2, and
        // anything else picks layout 1; e.g. 200x500 gives 2 and 800x100 gives 1. Each entry is
        // measured with the paint set to its own color and size, and entries failing
        // checkSubstitle keep no precomputed values.
        if (width > 300 && height > 300) {
            type = 0;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                if (!checkSubstitle(playModel)) {
                    continue;
                }
                paint.setColor(Color.parseColor(playModel.getFontColor()));
                paint.setTextSize(playModel.getFontSize());
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Line height runs from the top of the tallest glyph to the descent, rounded up.
                int iFontHeight = (int) Math.ceil(fm.descent - fm.top);

                Vector<String> newContentVector = new Vector<>();
                String mContent = playModel.getContent();
                if (mContent == null || mContent.length () < 1){
                    mContent = "  ";
                }
                int iLines = 0;
                int iStrlen = 0;
                int m_strLenStart = 0;
                char tmp;
                // Split the text into lines that fit the area width, also breaking at line separators
                for (int i = 0; i < mContent.length(); i++) {
                    tmp = mContent.charAt(i);

                    float[] tmp_width = new float[1];
                    paint.getTextWidths(String.valueOf(tmp), tmp_width);

                    if (tmp != '\n' && tmp != '\r') {
                        iStrlen += (int) Math.ceil(tmp_width[0]);
                        // When this character makes the line too wide, the line ends before it and
                        // i-- makes the loop measure the character again as the start of the next
                        // line.
                        if (iStrlen > width) {
                            iLines++;
                            newContentVector.addElement(mContent.substring(m_strLenStart, i));
                            m_strLenStart = i;
                            iStrlen = 0;
                            i--;
                        } else {
                            // The last character closes the final line; without this the trailing
                            // text would never be added.
                            if (i == mContent.length() - 1) {
                                iLines++;
                                newContentVector.addElement(mContent.substring(m_strLenStart, mContent.length()));
                            }
                        }
                    } else {
                        // A line separator ends the current line without including itself, and i
                        // moves past one more character before the next line starts.
                        iLines++;
                        newContentVector.addElement(mContent.substring(m_strLenStart, i));
                        i = i + 1;
                        iStrlen = iFontHeight / 2;
                        m_strLenStart = i;
                    }
                }
                playModel.setLines(iLines);
                playModel.setLineStr(newContentVector);
                // In layout 0 the baseline serves as the x position of every line, a fixed 4 px
                // from the left edge.
                playModel.setBaseline(4);
                // The scroll length is the full block height: 3 lines at font height 30 give 90,
                // so the text ends once its top has risen 90 px past the top edge.
                playModel.setStrLen(iFontHeight * iLines);
                playModel.setFontHeight(iFontHeight);
            }
        } else if (width < height/2) {
            type = 2;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                if (!checkSubstitle(playModel)) {
                    continue;
                }
                paint.setColor(Color.parseColor(playModel.getFontColor()));
                paint.setTextSize(playModel.getFontSize());
                Paint.FontMetrics fm = paint.getFontMetrics();
                // In the rotated layout the baseline is the x at which the turned text is drawn,
                // centring the font's top-to-bottom extent across the width. The scroll length is
                // the text's measured width, which becomes its vertical extent after rotation.
                playModel.setBaseline((Math.abs(width - (Math.abs(fm.top) - Math.abs(fm.bottom))) / 2));
                String content = playModel.getContent();
                if (content == null || content.length () < 1){
                    content = "  ";
                }
                playModel.setStrLen(paint.measureText(content));
            }
        } else {
            type = 1;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                if (!checkSubstitle(playModel)) {
                    continue;
                }
                paint.setColor(Color.parseColor(playModel.getFontColor()));
                paint.setTextSize(playModel.getFontSize());
                Paint.FontMetrics fm = paint.getFontMetrics();
                // FontMetrics.top is negative, so this centres the glyph box vertically: height
                // 100, top -40 and bottom 10 give (100 + 40 - 10) / 2 = 65.
                playModel.setBaseline((height - fm.top - fm.bottom) / 2);
                int iFontHeight = (int) Math.ceil(fm.descent - fm.top);
                String heightText = mAreaViewModel.h;
                String content = playModel.getContent();
                if (content == null || content.length () < 1){
                    content = "  ";
                }
                playModel.setStrLen(paint.measureText(content));
            }
        }
        renderThread = new Thread(this);
        renderThread.start();
    }

    /**
     * Clears the stop flag and starts a new render thread only if the previous one has ended, so a
     * recreated surface resumes playback without running two loops.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.isStop = false;
        this.isMove = true;
        if (renderThread == null || !renderThread.isAlive()) {
            renderThread = new Thread(this);
            renderThread.start();
        }
        this.surfaceView = new Surface(surface);
        LogUtil.i("PlayDetail", "Subtitle Play surfaceCreated");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the render loop sees
     * isStop and exits.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        isStop = true;
        if (surfaceView != null) {
            surfaceView.release();
            surfaceView = null;
        }
        LogUtil.i("PlayDetail", "Subtitle Play surfaceDestroyed");
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Selects the first entry and sets the starting offset, then draws frames until stopped. When
     * an entry finishes, the next is chosen and the offset reset inside the same synchronized
     * block as the frame.
     */
    @Override
    public void run() {
        try {
            getNextSubtitle(0);
            handlePlayEnd();
            while (!isStop) {
                synchronized (this) {
                    drawX();
                    if (playEnd) {
                        getNextSubtitle(1);
                        handlePlayEnd();
                    }
                }
            }
            unlockCanvasAndPost(mCanvas);
            mCanvas = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        isStop = true;
    }

    /**
     * Selects the next playable entry. If none qualifies (content "none") it reports an error to
     * PlayManager, otherwise it clears the error; the log shows at most the first 3 characters of
     * the text.
     */
    public void getNextSubtitle(int place) {
        getCurGroupEndTime2();
        if ("none".equals(content)) {
            LogUtil.i("PlayDetail", "Subtitle Play no subtitle to play");
            showError();
        } else {
            LogUtil.i("PlayDetail", "Subtitle Play content: " + content.substring(0, Math.min(3, content.length())) + "... fontSize: " + fontSize + " speed: " + speed);
            dismissError();
        }
    }

    /**
     * The index moves past the current entry only when that entry's type is 2; otherwise the
     * search starts at the same entry, which is chosen again if still valid. With an empty list
     * the loop does not run and content becomes "none".
     */
    private void getCurGroupEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            if (mAreaViewModel.playModelList.get(nextIndex).getType() == 2){
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            }
        }
        // This makes at most one full pass, wrapping with modulo. The first entry inside its time
        // window that passes checkSubstitle becomes current, and its style is copied into the
        // fields and the paint.
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++){
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            // Entries outside their time window are skipped without writing their file name to the
            // area's path.
            if (!checkPlayModelValidation(playModel)){
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                continue;
            }
            if (checkSubstitle(playModel)) {
                // The model speed is halved with integer division to give pixels moved per frame,
                // at least 1; speed 7 gives 3.
                speed = Math.max(1, playModel.getSpeed() / 2);
                fontSize = playModel.getFontSize();
                fontColor = playModel.getFontColor();
                backColor = playModel.getBackColor();
                content = playModel.getContent();
                paint.setColor(Color.parseColor(fontColor));
                paint.setTextSize(fontSize);
                mAreaViewModel.path.set(CommonUtil.getFileName(playModel.getPath()));
                return;
            }
            nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            // A rejected entry's file name is still written to the area's path before the search
            // moves on.
            mAreaViewModel.path.set(CommonUtil.getFileName(playModel.getPath()));
        }
        content = "none";
    }

    /**
     * True when the current time lies within the entry's window, where -1 means no bound on that
     * side: start -1 with an end 1000 ms ahead passes now, while an end in the past fails.
     */
    private boolean checkPlayModelValidation(PlayModel playModel){
        long curTime = System.currentTimeMillis();
        long startTime = playModel.getInvalidStartTime();
        long endTime = playModel.getInvalidEndTime();
        return (startTime <= curTime || startTime == -1) && (endTime >= curTime || endTime == -1);
    }

    /**
     * Rejects entries with empty text or colors, a non-positive font size or speed, or a negative
     * count, logging the reason. It also changes the entry itself: a count of 0 is rewritten to 1.
     */
    private boolean checkSubstitle(PlayModel playModel){
        String content = playModel.getContent();
        int fontSize = playModel.getFontSize();
        String fontColor = playModel.getFontColor();
        String backColor = playModel.getBackColor();
        int count = playModel.getCount();
        int speed = playModel.getSpeed();
        if (content == null || "".equals(content)){
            LogUtil.i("PlayDetail", "Subtitle Play content error: " + content);
            return false;
        }
        if (fontSize <= 0){
            LogUtil.i("PlayDetail", "Subtitle Play fontSize error: " + fontSize);
            return false;
        }
        if (fontColor == null || "".equals(fontColor)){
            LogUtil.i("PlayDetail", "Subtitle Play fontColor error: " + fontColor);
            return false;
        }
        if (backColor == null || "".equals(backColor)){
            LogUtil.i("PlayDetail", "Subtitle Play backColor error: " + backColor);
            return false;
        }
        if (count < 0){
            LogUtil.i("PlayDetail", "Subtitle Play count error: " + count);
            return false;
        } else if (count == 0){
            playModel.setCount(1);
        }
        if (speed <= 0){
            LogUtil.i("PlayDetail", "Subtitle Play speed error: " + count);
            return false;
        }
        return true;
    }

    /**
     * Draws one frame of the current entry. lockCanvas returns null when no surface is available;
     * the frame is then skipped, the offset still moves in layouts 1 and 2 but not in layout 0,
     * and the pacing sleep still runs.
     */
    private void drawX() throws InterruptedException {
        try {
            long startTime = System.currentTimeMillis();
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            mCanvas = lockCanvas();
            // Every frame first clears to transparent and then fills the entry's background color,
            // so nothing from the previous frame remains.
            // No canvas before the surface is there: nothing is drawn, and the frame still waits below.
            if (mCanvas != null) {
                mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);// 清除背景
                mCanvas.drawColor(Color.parseColor(playModel.getBackColor()));// 清除背景
            }
            if (type == 0 && mCanvas != null) {
                int i = 0;
                for (int j = 0; j < playModel.getLines(); j++) {
                    // Lines are stacked downward from the offset one font height apart, each y
                    // being that line's baseline.
                    mCanvas.drawText(playModel.getLineStr().elementAt(j), playModel.getBaseline(), increase + playModel.getFontHeight() * i, paint);
                    i++;
                }
                unlockCanvasAndPost(mCanvas);
                mCanvas = null;
                if (isMove) {
                    // The block is finished once the offset drops below minus its height. Starting
                    // at height 400 with scroll length 300 and speed 3, 234 moves reach -302, and
                    // the next frame sets playEnd.
                    if (increase < -playModel.getStrLen()) {
                        playEnd = true;
                    } else {
                        playEnd = false;
                        increase = increase - speed;
                    }
                }
            } else if (type == 2) {
                float baseline = playModel.getBaseline();
                if (mCanvas != null) {
                    // Rotating about the draw point turns the text to read downward from there;
                    // rotating back restores the canvas before it is posted.
                    mCanvas.rotate(90, baseline, increase);
                    mCanvas.drawText(content, baseline, increase, paint);
                    mCanvas.rotate(-90, baseline, increase);
                    unlockCanvasAndPost(mCanvas);
                    mCanvas = null;
                }
                if (isMove) {
                    if (increase < -playModel.getStrLen()) {
                        playEnd = true;
                    } else {
                        playEnd = false;
                        increase = increase - speed;
                    }
                }
            } else if (type == 1) {
                if (mCanvas != null) {
                    // Drawing at x = offset makes the text enter from the right edge and leave
                    // past the left.
                    mCanvas.drawText(content, increase, playModel.getBaseline(), paint);
                    unlockCanvasAndPost(mCanvas);
                    mCanvas = null;
                }
                if (isMove) {
                    if (increase < -playModel.getStrLen()) {
                        playEnd = true;
                    } else {
                        playEnd = false;
                        increase = increase - speed;
                    }
                }
            }
            // Frames are paced to about 5 ms, including drawing time, by sleeping only for the
            // remainder.
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (!isMove){
                Thread.sleep(5000);
            } else {
                Thread.sleep(5 - diff);
            }
        } catch (Exception e) {
            if (mCanvas != null) {
                try {
                    unlockCanvasAndPost(mCanvas);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Visits playMap in insertion order, restarting the iterator once it is exhausted, and copies
     * the chosen text's style into the fields and the paint. A null or empty map leaves everything
     * unchanged.
     */
    private void getNextSubtitleText() {
        String key;
        PlaySubtitleText psText;
        if (playMap == null || playMap.isEmpty()) {
            return;
        }
        if (playMapIter == null || !playMapIter.hasNext()) {
            playMapIter = playMap.keySet().iterator();
        }
        key = (String) playMapIter.next();
        Log.i("Subtitle", "key: " + key);
        psText = playMap.get(key);
        content = psText.content;
        textRate = psText.textRate;
        repeatCount = psText.repeatCount;
        fontColor = psText.fontColor;
        backColor = psText.backColor;
        fontSize = psText.fontSize;
        paint.setColor(Color.parseColor(fontColor));
        paint.setTextSize(fontSize);
    }

    /**
     * Stores the laid-out size and resets the offset when the bounds changed. It then sets each
     * entry's duration from the distance across the area (height for layouts 0 and 2, width for
     * layout 1), skipping entries with non-positive speed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        if (changed) {
            handlePlayEnd();
        }
        for (PlayModel playModel : mAreaViewModel.playModelList) {
            if (playModel.getSpeed() <= 0) {
                continue;
            }
            double during = 0;
            if (type == 0 || type == 2) {
                during = calculateSubtitleDuring(height, playModel.getSpeed());
            } else if (type == 1) {
                during = calculateSubtitleDuring(width, playModel.getSpeed());
            }
            playModel.setDuring((int) during);
            // The second value is the rounded duration times 1000: height 600 at speed 5 gives 600
            // / 5 * 0.017 = 2.04, rounded to 2 and stored as 2000.
            playModel.setDuringL(playModel.getDuring() * 1000);

        }
    }

    /**
     * Font size is the smaller side minus 10, capped at 68: 200x50 gives 40, and 500x300 gives
     * 290, capped to 68.
     */
    private void getSelfAdaptingFontSize(){
        if (width > height) {
            fontSize = height - 10;
        } else {
            fontSize = width - 10;
        }
        if (fontSize > MAX_FONTSIZE){
            fontSize = MAX_FONTSIZE;
        }
    }

    /**
     * Places the offset at the edge the text enters from: the bottom for layouts 0 and 2, the
     * right for layout 1. It uses the width and height stored by onLayout, which are 0 before the
     * first layout.
     */
    private void handlePlayEnd(){
        if (type == 0) {
            increase = height;
        } else if (type == 2) {
            increase = height;
        } else if (type == 1) {
            increase = width;
        }
    }

    /**
     * Flags the area as failed and asks the shared PlayManager to show an error for this player.
     */
    private void showError(){
        mAreaViewModel.isError = true;
        PlayManager.getInstance().showError(3, "Subtitle Play");
    }

    private void dismissError(){
        mAreaViewModel.isError = false;
        PlayManager.getInstance().dismissError("Subtitle Play");
    }

    /**
     * Rounds size / speed * interval to a whole number, with halves going up: 150 / 1 * 0.017 =
     * 2.55 gives 3.
     */
    private double calculateSubtitleDuring(double size, double speed){
        double result = size / speed * interval;
        return new BigDecimal(result).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Holds the text and style of one playMap entry; as a non-static inner class it keeps a
     * reference to its view.
     */
    class PlaySubtitleText {
        public String content;
        public float textRate;
        public int repeatCount;
        public String fontColor;
        public String backColor;
        public int fontSize;

        /**
         * The parameter order differs from the field order: repeatCount comes before textRate.
         */
        PlaySubtitleText(String content, int repeatCount, float textRate, int fontSize, String fontColor, String backColor) {
            this.content = content;
            this.repeatCount = repeatCount;
            this.textRate = textRate;
            this.fontSize = fontSize;
            this.fontColor = fontColor;
            this.backColor = backColor;
        }
    }

}
