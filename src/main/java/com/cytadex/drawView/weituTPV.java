/*
 * Draws pen strokes into an off-screen bitmap and copies that bitmap to the screen. test and
 * freshEvent pass input to gFun. When gFun accepts it, gFun.drawSoftPen draws onto cacheCanvas and
 * a FRESH message makes the handler call invalidate, so onDraw repaints from the bitmap. Every
 * drawing field is static, so all instances share one bitmap, canvas, pair of paints and handler.
 * Refreshes reach the most recently constructed instance.
 */
package com.cytadex.drawView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class weituTPV extends View {
	/**
	 * Static, so it outlives any single view; initDraw rebinds it to a new bitmap on each
	 * construction.
	 */
	private static Canvas cacheCanvas = new Canvas();
	private static Bitmap cacheBitmap;
	private static Paint mPaint = new Paint();
	private static Paint paint = new Paint(Paint.DITHER_FLAG);
	
	private static Bitmap brushBmp; // 笔触
	private static int sW, sH; // Screen Width & Screen Height

	private static int bgColor = 0x00000000;
	
	private static final int FRESH = 1;
	private static Handler mHandler;

	public weituTPV(Context context, int w, int h) {
		super(context);
		sW = w;
		sH = h;
		initDraw(sW, sH, Color.WHITE);
		
		setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
		
		// The no-argument Handler binds to the looper of the constructing thread, so invalidate
		// runs there whichever thread posts FRESH.
		mHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				if (msg.what == FRESH) {
					invalidate();
				}
			};
		};
	}

	  @Override
	  protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    canvas.drawColor(bgColor);
	    canvas.drawBitmap(cacheBitmap, 0, 0, mPaint);
	    canvas.save();
	    canvas.restore();
	  }
	  
	 public boolean test(int mode,int sta) {
		boolean tmp = gFun.test(mode, sta);
		if(tmp) {
			if(mHandler != null) {
				gFun.drawSoftPen(cacheCanvas, paint, true);
				mHandler.sendMessage(Message.obtain(mHandler, FRESH));
			}
			return true;
		}
	 	return false;
	 }
	 
	 public boolean freshEvent(byte[] e, int es, int tx, int ty) {
		boolean tmp = gFun.getDataAxis(e, es, tx, ty);
		if(tmp) {
			if(mHandler != null) {
				gFun.drawSoftPen(cacheCanvas, paint, true);
				mHandler.sendMessage(Message.obtain(mHandler, FRESH));
			}
			return true;
		}
		return false;
	 }
	 
	 public void stEdEvt(int dis) {
	 	gFun.stEdEvt(dis);
	 }
	 
	 public void clearEvent() {
		try {
			gFun.clearAllAxisSets(1); // 笔触复位
		    // Fills the shared bitmap with opaque black, while the bitmap created in initDraw
		    // starts fully transparent.
		    cacheCanvas.drawColor(Color.BLACK);
		    cacheCanvas.save();
		    cacheCanvas.restore();
		    mHandler.sendMessage(Message.obtain(mHandler, FRESH));
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	
	 private void initDraw(int widthPixels, int heightPixels, int penColor) {
		 try {
		 	cacheBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
		 	cacheCanvas.setBitmap(cacheBitmap);
		 	paint.setColor(penColor);
		 	paint.setStyle(Style.STROKE);
		  	paint.setStrokeJoin(Paint.Join.ROUND);
		  	paint.setStrokeCap(Paint.Cap.ROUND);
		  	paint.setStrokeWidth(gFun.penWidth);
		  	paint.setAntiAlias(true);
		  	paint.setDither(true);
		  	paint.setStrokeMiter(1.0f);
			brushBmp = gFun.genBrushBmp(widthPixels, heightPixels, paint);
		 } catch (Exception e) {
			e.printStackTrace();
		 }
	 }
 
}
