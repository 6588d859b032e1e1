/*
 * Finger drawing surface: each touch event goes to gFun, which turns pointer positions into
 * smoothed point sets and stamps them onto the shared off-screen bitmap. A message to the view's
 * own handler then triggers invalidate, so onDraw copies that bitmap over the background colour.
 * setPenColor changes the stroke paint and refills the brush bitmap with the new colour.
 */
package com.cytadex.drawView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class drawView extends View {

    /**
     * Drawing state is static, so every drawView instance shares one bitmap, canvas and paints;
     * the newest constructor replaces them. Each instance has its own handler.
     */
    private static Bitmap brushBmp = null;
    private static Bitmap cacheBitmap = null;
    private static Canvas cacheCanvas = new Canvas();

    private Handler mHandler = null;
    private static final int FRESH = 1;

    private static Paint mPaint = new Paint();
    private static Paint paint = new Paint(Paint.DITHER_FLAG);//画笔
    private static int bgColor = 0;// 背景
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public drawView(Context context, int screenwidth, int screenheight) {
        super(context);
        screenWidth = screenwidth;
        screenHeight = screenheight;
        initDraw(screenwidth, screenheight, Color.RED);
        setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);

        // The no-argument Handler binds to the looper of the thread that builds the view, so
        // invalidate runs there one message after the touch that asked for it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == FRESH) {
                    invalidate();
                }
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);
        // Stroke content lives only in cacheBitmap; the whole view is repainted from it on every
        // draw, over bgColor, which is 0 (fully transparent).
        canvas.drawBitmap(cacheBitmap, 0, 0, mPaint);
        canvas.save();
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Points must be recorded before drawSoftPen, which only stamps what gFun already holds;
        // returning true keeps the rest of the gesture's events coming to this view.
        gFun.getEventAxis(event);
        if (null != mHandler) {
            gFun.drawSoftPen(cacheCanvas, paint, false);
            mHandler.sendMessage(Message.obtain(mHandler, FRESH));
        }
        return true;
    }

    /*更换画笔颜色*/
    public void setPenColor(int color) {
        try {
            paint.setColor(color);
            // Only the RGB of the new colour reaches brushBmp; freshBrushColor fills it fully
            // opaque.
            gFun.freshBrushColor(brushBmp, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化画板和画笔
    private void initDraw(int width, int height, int color) {
        try {
            // Sized from the constructor arguments, not the measured view size. If anything here
            // throws, it is only logged and the earlier static bitmap stays in place.
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            cacheCanvas.setBitmap(cacheBitmap);
            paint.setColor(color);
            // 设置画笔的外观
            paint.setStyle(Paint.Style.STROKE);// 设置画笔类型
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(gFun.penWidth); //画笔粗细
            paint.setAntiAlias(true); // 抗锯齿
            paint.setDither(true);
            paint.setStrokeMiter(1);
            brushBmp = gFun.genBrushBmp(width, height, paint); //生成画笔的画刷
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
