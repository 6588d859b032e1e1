/*
 * A transparent overlay that draws one outlined rectangle, 8 pixels wide and red until a color is
 * given. setFaceRect() swaps in a rectangle and a stroke color and schedules a redraw with
 * postInvalidate. onDraw draws the rectangle in this view's own coordinates, or draws nothing when
 * the rectangle is null.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class BoxLayoutView extends View {

    private Rect faceRect;
    private Paint boxPaint;
    private int count=0;

    public BoxLayoutView(Context context) {
        super(context);
        init();
    }

    public BoxLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 初始化画笔
        boxPaint = new Paint();
        boxPaint.setColor(Color.RED); // 设置画笔颜色
        boxPaint.setStyle(Paint.Style.STROKE); // 设置为描边样式
        boxPaint.setStrokeWidth(8); // 设置线条宽度

        // 设置背景透明
        setBackgroundColor(Color.TRANSPARENT);
    }

    // 设置人脸框位置
    public void setFaceRect(Rect rect,int color) {

        // Passing a null rect clears the box on the next draw.
        this.faceRect = null;
        postInvalidate();
        this.faceRect = rect;
        this.boxPaint.setColor(color);
        Log.i("Test20251020","invalidate ");
        // 触发重绘
        postInvalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("Test20251020","canvas width: "+canvas.getWidth()+" height: "+canvas.getHeight());

        if (faceRect != null) {
            canvas.drawRect(faceRect, boxPaint); // 只绘制人脸框
            Log.i("Test20251020","canvas drawRect");
        }
        else
            this.setBackgroundColor(Color.TRANSPARENT);
    }
}
