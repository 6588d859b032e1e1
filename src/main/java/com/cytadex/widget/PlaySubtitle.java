/*
 * Scrolls subtitle text across a translucent SurfaceView that is drawn above other windows,
 * rendering every frame on its own background thread. The constructor expands repeated play models
 * into copies, picks one of three scroll modes from the area size, and stores per-model layout
 * data (wrapped lines, baseline, scroll length) on each model. When the surface is created, a
 * thread selects the first playable model, resets the scroll offset, then draws frames with drawX,
 * moving the offset by the current speed each frame. When the text has scrolled fully past, the
 * thread selects the next model and resets the offset again. isStop and mThread are volatile so
 * that surfaceDestroyed, stop or a newer thread can end the loop.
 */
package com.cytadex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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
 * 字幕播放
 */

//0:横屏上下滚动
//1:横屏左右滚动
//2:竖屏上下滚动
public class PlaySubtitle extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * Supplies w and h as numeric strings and the playModelList, which the constructor replaces
	 * with its expanded copy; path and isError are written during playback.
	 */
	private AreaViewModel mAreaViewModel;

	/**
	 * Read only by getNextSubtitleText, which walks the keys in insertion order through
	 * playMapIter and restarts from the first key once the iterator is exhausted.
	 */
	private LinkedHashMap<String, PlaySubtitleText> playMap = new LinkedHashMap<>();
	private Iterator playMapIter;
	
	private Vector<String> m_String = new Vector<String>();
	private int m_iRealLine = 0;
	
	private boolean isMove = true;

	private float x = 0;
	private float y = 0;
	/**
	 * Text of the selected model, or the literal "none" when getCurGroupEndTime2 finds no playable
	 * model.
	 */
	private String content;
	private float textRate = 0.2f;
	private int width;
	private int height;
	
	//default params
	private int repeatCount = 1;
	private int nextIndex = -1;
	private int speed = -1;
	private int fontSize = -1;
	private String fontColor = null;
	private String backColor = null;
	
	//0:横屏上下滚动
	//1:横屏左右滚动
	//2:竖屏上下滚动
	private int type = -1;
	private volatile boolean isStop = false;
	/**
	 * The loop in run continues only while this field equals the running thread, so a thread
	 * started by a later surfaceCreated makes the older thread exit after its current frame.
	 */
	private volatile Thread mThread;
    private Paint paint;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Holds the canvas locked for the current frame and is nulled once posted, so the catch in
     * drawX can tell whether a lock is still outstanding.
     */
    private Canvas mCanvas;

	/**
	 * Scroll offset in pixels, starting at height or width and decreasing by speed each frame;
	 * mode 0 uses it as the y of the first line, mode 1 as x, and mode 2 as the rotation pivot's
	 * y.
	 */
	private float increase=0;
	
	/**
	 * Set by drawX once the offset has passed minus the model's strLen; run then moves to the next
	 * model.
	 */
	private boolean playEnd = false;
	private boolean loop;
	
	private static final int MAX_SPEED = 10;
	private static final int MIN_SPEED = 1;
	private static final int MAX_FONTSIZE = 68;
	private static final int MIN_FONTSIZE = 40;
	
	private double interval = 0.017;
	
    /**
     * Per-entry settings copied into the fields and paint by getNextSubtitleText.
     */
    class PlaySubtitleText {
    	public String content;
    	public int repeatCount;
    	public float textRate;
    	public int fontSize;
    	public String fontColor;
    	public String backColor;
    	
    	PlaySubtitleText(String content, int repeatCount, float textRate, int fontSize, String fontColor, String backColor) {
    		this.content = content;
    		this.repeatCount = repeatCount;
    		this.textRate = textRate;
    		this.fontSize = fontSize;
    		this.fontColor = fontColor;
    		this.backColor = backColor;
    	}
    }
	
	@SuppressLint("NewApi")
	public PlaySubtitle(Context context, AreaViewModel areaViewModel) {
		super(context, null);
		mSurfaceHolder = getHolder();	
		mSurfaceHolder.addCallback(this);
		// The translucent format lets the PorterDuff CLEAR in drawX produce transparent pixels
		// before the background is filled.
		this.setZOrderOnTop(true);
		this.setZOrderMediaOverlay(true);
		mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);

		mAreaViewModel = areaViewModel;
		
		// parseInt throws NumberFormatException if w or h is not an integer string.
		int mWidth = Integer.parseInt(areaViewModel.w);
		int mHeight = Integer.parseInt(mAreaViewModel.h);
		
		List<PlayModel> finalPmList = new ArrayList<PlayModel>();
		
		// A model with count c from 2 to 19 ends up c times in a row (the original plus c-1
		// clones); count 1 or 20 and above keeps one entry, so count 3 gives three consecutive
		// entries.
		for(int i = 0; i < mAreaViewModel.playModelList.size(); ++ i) {
			PlayModel playModel = mAreaViewModel.playModelList.get(i);
			finalPmList.add(playModel);

			int mCount = playModel.getCount();
			if(mCount > 1 && mCount < 20) {
				for(int j = 1; j < playModel.getCount(); ++j) {
					finalPmList.add(playModel.clone());
				}
			}
		}
		// All later indexes, including nextIndex, refer to this expanded list.
		mAreaViewModel.playModelList = finalPmList;
		
   		paint = new Paint(); 
   		paint.setAntiAlias(true); 
		paint.setTypeface(Typeface.SANS_SERIF);
    	paint.setDither(true);

		// Example: 400x400 gives mode 0; 100x400 gives mode 2 because 100 < 200; 800x60 and also
		// 300x300 give mode 1, since both sides must exceed 300 for mode 0.
		if(mWidth > 300 && mHeight > 300) { //0 横屏上下滚动
    		type = 0;
    		for(PlayModel playModel : mAreaViewModel.playModelList) {
				if(!checkSubstitle(playModel)) {
					continue;
				}
    			int nextLineHeight = 0;
    			int mLineTotalPixel = 0;
    			// An unrecognized color string leaves the previous paint color in place.
    			setPaintColor(playModel.getFontColor());
    			paint.setTextSize(playModel.getFontSize());

    			Paint.FontMetrics fm = paint.getFontMetrics();
    			// Line height spans from the font's top to its descent; with top -30 and descent 8
    			// it is 38 pixels.
    			nextLineHeight = (int) Math.ceil(fm.descent - fm.top);

    			int counter = 0;
    			int firstCharCounter = 0;
    			Vector<String> linStr = new Vector<String>();
    			
    			String mContent = playModel.getContent();
    			if(mContent == null || mContent.length() < 1) {
    				mContent = "  ";
    			}
    			
    			// Greedy wrap, one character at a time, measured with the model's font size and
    			// summed in whole pixels rounded up.
    			for (int i = 0; i < mContent.length(); i++) {
    				char ch = mContent.charAt(i);
    				String oneChar = String.valueOf(ch);
    				float[] widths = new float[1];
    				paint.getTextWidths(oneChar, widths);
    				// A break ends the line without including the break character, and the next
    				// line's running width starts at half a line height instead of zero.
    				if(ch == '\n' || ch == '\r') {
    					counter += 1;
    					linStr.addElement(mContent.substring(firstCharCounter, i));
    					// a \r\n pair counts as one line break
    					if(ch == '\r' && i + 1 < mContent.length() && mContent.charAt(i + 1) == '\n') {
    						i++;
    					}
    					firstCharCounter = i + 1;
    					mLineTotalPixel = nextLineHeight / 2;
    				} else if((int) Math.ceil(widths[0]) + mLineTotalPixel > mWidth) {
    					counter += 1;
    					linStr.addElement(mContent.substring(firstCharCounter, i));
    					firstCharCounter = i;
    					mLineTotalPixel = 0;
    					i--;
    				} else if (i == mContent.length() - 1) {
    					counter += 1;
    					linStr.addElement(mContent.substring(firstCharCounter,mContent.length()));
    				} else {
    					mLineTotalPixel += (int) Math.ceil(widths[0]);
    				}
    			}
    			playModel.setLines(counter);
    			playModel.setLineStr(linStr);
    			playModel.setBaseline(4);
    			// strLen is the whole text block's height, e.g. 3 lines of 38 pixels give 114,
    			// which is how far mode 0 must scroll above the top before the model ends; the
    			// baseline of 4 is the x used by drawText.
    			playModel.setStrLen(nextLineHeight * counter);
    			playModel.setFontHeight(nextLineHeight);
    		}
    	} else {
    		if(mWidth < mHeight / 2) { //2 竖屏上下滚动
    			type = 2;
        		for(PlayModel playModel : mAreaViewModel.playModelList) {
    				if(!checkSubstitle(playModel)) {
    					continue;
    				}
	    			setPaintColor(playModel.getFontColor());
	    			paint.setTextSize(playModel.getFontSize());
	    			Paint.FontMetrics fm = paint.getFontMetrics();
	    			// Centres the glyph band (|top| - |bottom|) across the width; width 100, top
	    			// -30 and bottom 8 give (100 - 22) / 2 = 39.
	    			float baselineX = Math.abs(mWidth - (Math.abs(fm.top) - Math.abs(fm.bottom))) / 2;

	    			playModel.setBaseline(baselineX);
	    			
	    			String mContent = playModel.getContent();
	    			
	    			if(mContent == null || mContent.length() < 1) {
	    				mContent = "  ";
	    			}
	    			
	    	        // The text's advance width is the distance the rotated text runs, so scrolling
	    	        // ends once the offset passes minus this length.
	    	        playModel.setStrLen(paint.measureText(mContent));
    			}
    		} else { //1 横屏左右滚动
    			type = 1;
	    		for(PlayModel playModel : mAreaViewModel.playModelList) {
	    			if(!checkSubstitle(playModel)) {
    					continue;
    				}

	    			setPaintColor(playModel.getFontColor());
	    			paint.setTextSize(playModel.getFontSize());
	    			
	    			Paint.FontMetrics fm = paint.getFontMetrics();
	    			// Centres the text vertically: height 60, top -30 and bottom 8 give a baseline
	    			// at (60 + 30 - 8) / 2 = 41.
	    			float baselineY =  (mHeight - fm.top - fm.bottom) / 2;
	    			playModel.setBaseline(baselineY);
	    			int nextLineHeight = (int) Math.ceil(fm.descent - fm.top);
	    			
	    			String mHeightStr = mAreaViewModel.h;
	    			
	    			String mContent = playModel.getContent();
	    			if(mContent == null || mContent.length() < 1) {
	    				mContent = "  ";
	    			}
	    			
	    	        playModel.setStrLen(paint.measureText(mContent));
	       	    }
    		}
    	}
	}

	/* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Each creation resets the flags and starts a fresh thread; any earlier thread stops because
     * mThread no longer refers to it.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    	isStop = false;
        isMove = true;
    	mThread = new Thread(this);
    	mThread.start();
		LogUtil.i("PlayDetail", "Subtitle Play surfaceCreated");
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    	isStop = true;
		LogUtil.i("PlayDetail", "Subtitle Play surfaceDestroyed");
    }

	@Override
	public void run() {
		try {
            // With nextIndex still -1 the search starts at index 0.
            getNextSubtitle(0);
            
            handlePlayEnd();
        	// Each pass draws one frame while holding the holder's lock; after a model finishes,
        	// the next one is chosen and the offset reset before the following frame.
        	while(!isStop && mThread == Thread.currentThread()){
            	synchronized (mSurfaceHolder){
            		
            		drawX();
            		
            		if(playEnd) {
            			//获取下一个字幕
                        getNextSubtitle(1);
                        handlePlayEnd();
            		}
            	}
            }
        	mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            mCanvas = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop(){
		isStop = true;
	}
	
	/**
	 * Chooses the next model and raises or clears the area error depending on whether one was
	 * found; the int parameter is not read.
	 */
	public void getNextSubtitle(int type) {
		getCurGroupEndTime2();
			if("none".equals(content)) { //no playable subtitle found
				LogUtil.i("PlayDetail", "Subtitle Play no subtitle to play");
				showError();
			} else {
				// Logs at most the first three characters of the text.
				LogUtil.i("PlayDetail", "Subtitle Play content: " + content.substring(0, Math.min(3, content.length())) + "... fontSize: " + fontSize + " speed: " + speed);
				dismissError();
			}
	}
	
	private void getCurGroupEndTime2() {
		PlayModel playModel;

		// The index advances here only when the current model's type is 2; otherwise the search
		// below starts at the same index, so that model is tried first again.
		if(nextIndex == -1) {
			nextIndex = 0;
		} else {
			if(mAreaViewModel.playModelList.get(nextIndex).getType() == 2) {
				nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
			}
		}
		
		// Visits at most list-size entries, wrapping modulo the size; from index 2 in a list of 3
		// it checks 2, 0, then 1.
		for(int i = 0; i < mAreaViewModel.playModelList.size(); ++i) {
			playModel = mAreaViewModel.playModelList.get(nextIndex);
			if(checkPlayModelValidation(playModel)) {
				if(checkSubstitle(playModel)) {
					// Frames move at twice the configured speed, in pixels per frame.
					speed = playModel.getSpeed() * 2;
					fontSize = playModel.getFontSize();
					fontColor = playModel.getFontColor();
					backColor = playModel.getBackColor();
					setPaintColor(fontColor);
					paint.setTextSize(fontSize);
					content = playModel.getContent();
					mAreaViewModel.path.set(CommonUtil.getFileName(playModel.getPath()));
					return;
				} else {
					nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
					// The path is updated to the rejected model's file name too, so it reflects
					// the last model examined.
					mAreaViewModel.path.set(CommonUtil.getFileName(playModel.getPath()));
				}
			} else {
				nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
				continue;
			}
		}
		
		content = "none";
	}
		
	/**
	 * Both bounds are inclusive milliseconds, and -1 on either side leaves that side open; start
	 * -1 with end 1000 is valid up to time 1000.
	 */
	private boolean checkPlayModelValidation(PlayModel playModel) {
		long mCurTime = System.currentTimeMillis();
		long mInvalidStartTime = playModel.getInvalidStartTime();
		long mInvalidEndTime = playModel.getInvalidEndTime();
		if(((mInvalidStartTime <= mCurTime) || (mInvalidStartTime == -1))
				&& ((mInvalidEndTime >= mCurTime) || (mInvalidEndTime == -1))) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Local variables shadow the fields of the same names; a count of 0 is rewritten to 1 on the
	 * model as a side effect of passing the check.
	 */
	private boolean checkSubstitle(PlayModel playModel) {
		String content = playModel.getContent();
		int fontSize = playModel.getFontSize();
		String fontColor = playModel.getFontColor();
		String backColor = playModel.getBackColor();;
		int repeatCount = playModel.getCount();
		int speed = playModel.getSpeed();
		if(content == null || "".equals(content)) {
			LogUtil.i("PlayDetail", "Subtitle Play content error: " + content);
			return false;
		}
		
		if(fontSize <= 0) {
			LogUtil.i("PlayDetail", "Subtitle Play fontSize error: " + fontSize);
			return false;
		}
		
		if(fontColor == null || "".equals(fontColor)) {
			LogUtil.i("PlayDetail", "Subtitle Play fontColor error: " + fontColor);
			return false;
		}
		
		if(backColor == null || "".equals(backColor)) {
			LogUtil.i("PlayDetail", "Subtitle Play backColor error: " + backColor);
			return false;
		}
		
		if(repeatCount < 0) {
			LogUtil.i("PlayDetail", "Subtitle Play count error: " + repeatCount);
			return false;
		} else if(repeatCount == 0) {
			playModel.setCount(1);
		}
		
		if(speed <= 0) {
			LogUtil.i("PlayDetail", "Subtitle Play speed error: " + speed);
			return false;
		}
		
		return true;
	}

    /**
     * Draws one frame for the model at nextIndex and then advances the offset.
     */
    private void drawX() throws InterruptedException{
    	try {
			long mCurTime = System.currentTimeMillis();
			
			PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
			
			mCanvas = mSurfaceHolder.lockCanvas();
            mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // parseColor throws on an unrecognised background color; the catch below posts the
            // locked canvas and the frame is skipped.
            mCanvas.drawColor(Color.parseColor(playModel.getBackColor()));
    	
    		if(type == 0) {
    			int length = playModel.getLines();
    			int counter = 0;
    			for(int i = 0; i < length; ++i)
    			{
    				// Line i is drawn at y = increase + fontHeight * i, so the block moves up as
    				// increase falls.
    				mCanvas.drawText(playModel.getLineStr().elementAt(i), playModel.getBaseline(), increase+playModel.getFontHeight()*counter,paint);
    				counter++;
    			}
    			// The frame is posted before the offset changes, so the next frame shows the moved
    			// text.
    			mSurfaceHolder.unlockCanvasAndPost(mCanvas);
	            mCanvas = null;
	            
	            if(isMove) {
					// Example: starting at 400 with strLen 114 and speed 4, increase first falls
					// below -114 at -116, after 129 moves.
					if(increase < -playModel.getStrLen()) { //scrolled past the whole text
						playEnd = true;
					} else {
						playEnd = false;
						increase -= (float)speed;
					}
				}
    		} else if(type == 2) {
    			float baselineX = playModel.getBaseline();
                if (mSurfaceHolder != null && mCanvas != null) { 
                	// Rotating about the drawing point makes the text run downward; the inverse
                	// rotation restores the canvas before posting.
                	mCanvas.rotate(90, baselineX, increase);
	                mCanvas.drawText(content, baselineX, increase, paint);
	                mCanvas.rotate(-90, baselineX, increase);
	                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
	                mCanvas = null;
	            } 
    			if(isMove) {
    				if(increase < -playModel.getStrLen()) { //scrolled past the whole text
						playEnd = true;
					} else {
						playEnd = false;
						increase -= (float)speed;
					}
				}
    		} else if(type == 1) {
    			if (mSurfaceHolder != null && mCanvas != null) { 
	                mCanvas.drawText(content, increase, playModel.getBaseline(), paint);
	                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
	                mCanvas = null;
	            } 
    			if(isMove) { 
    				if(increase < -playModel.getStrLen()) { //scrolled past the whole text
						playEnd = true;
					} else {
						playEnd = false;
						increase -= (float)speed;
					}
    			}
    		}
    		
    		// While scrolling is paused, frames are redrawn every half second instead of
    		// continuously.
    		if(!isMove) {
	    		Thread.sleep(500);
    		}
		} catch (Exception e) {
			if(mCanvas != null) {
				try {
					mSurfaceHolder.unlockCanvasAndPost(mCanvas);
				}
				catch(Exception el)
				{
					el.printStackTrace();
				}
			}
		}
    }
    
	@SuppressWarnings("deprecation")
	private void getNextSubtitleText() {
		if(playMap == null || playMap.isEmpty()) {
			return;
		}
		if(playMapIter == null || !playMapIter.hasNext()) {
			playMapIter = playMap.keySet().iterator();
		}
		String key = (String) playMapIter.next();
		Log.i("Subtitle", "key: " + key);
		PlaySubtitleText playSubtitleText = playMap.get(key);
		
		content = playSubtitleText.content;
		textRate = playSubtitleText.textRate;
		repeatCount = playSubtitleText.repeatCount;
		
		fontColor = playSubtitleText.fontColor;
		backColor = playSubtitleText.backColor;
		fontSize = playSubtitleText.fontSize;
		paint.setColor(Color.parseColor(fontColor));
		paint.setTextSize(fontSize);
	}

    /**
     * Records the view size used by handlePlayEnd and gives each model a duration: extent /
     * configured speed * interval, rounded half up, e.g. height 400 and speed 2 give 3.4, stored
     * as 3 and 3000.
     */
    @Override  
    protected void onLayout(boolean changed, int l, int t, int r, int b) {  
        super.onLayout(changed, l, t, r, b);  
        width = this.getWidth();
        height = this.getHeight();

    	double during = 0;
    	
    	for(PlayModel playModel : mAreaViewModel.playModelList) {
    		if(playModel.getSpeed() == 0) {
    			continue;
    		}
    		if(type == 0 || type == 2) {
    			during = calculateSubtitleDuring(height, playModel.getSpeed());
    		} else if(type == 1) {
    			during = calculateSubtitleDuring(width, playModel.getSpeed());
    		}
    		
    		playModel.setDuring((int)during);
    		playModel.setDuringL(playModel.getDuring() * 1000);
    	}
    }
    
    /**
     * Sizes the font from the smaller view side minus 10, capped at 68; an 800x60 view gives 50.
     */
    private void getSelfAdaptingFontSize() {
        if(width > height) {
        	fontSize = height - 10;
        } else {
        	fontSize = width - 10;
        }
        if(fontSize > MAX_FONTSIZE) {
        	fontSize = MAX_FONTSIZE;
        }
    }
    
    /**
     * Places the text just past the bottom edge (modes 0 and 2) or right edge (mode 1) so it
     * scrolls in; before onLayout runs, width and height are still 0.
     */
    private void handlePlayEnd() {
    	if(type == 0) { //0:横屏上下滚动
    		increase = height;
    	} else if(type == 2) {//2:竖屏上下滚动
    		increase = height;
    	} else if(type == 1) {//1:横屏左右滚动
    		increase = width;
    	}
    }
	
	
	/**
	 * Keeps the previous color when parsing fails, so a bad color never stops playback.
	 */
	private void setPaintColor(String color) {
		try {
			paint.setColor(Color.parseColor(color));
		} catch (IllegalArgumentException e) {
			LogUtil.i("PlayDetail", "Subtitle Play fontColor error: " + color);
		}
	}

	private void showError() {
		mAreaViewModel.isError = true;
		PlayManager.getInstance().showError(3, "Subtitle Play");
	}
	
	private void dismissError() {
		mAreaViewModel.isError = false;
		PlayManager.getInstance().dismissError("Subtitle Play");
	}

	/**
	 * Rounds half up to a whole number, so 3.5 becomes 4 and 3.4 becomes 3.
	 */
	private double calculateSubtitleDuring(double time, double speed) {
		double value = time / speed * 1 * interval;
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}
}
