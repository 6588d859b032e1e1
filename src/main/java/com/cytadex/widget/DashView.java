package com.cytadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytadex.brplay.R;

/**
 * A dashed line through the middle of the view: dashes lineWidth long and lineHeight thick,
 * dashWidth apart, horizontal or vertical (dashOrientation).
 */
public class DashView extends View {
    private static final int ORIENTATION_HORIZONTAL = 0;
    private float dashWidth;
    private float lineWidth;
    private float lineHeight;
    private int orientation;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context) {
        this(context, null);
    }

    // 自定义属性
    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashView);
        dashWidth = typedArray.getDimension(R.styleable.DashView_dashWidth, 10);
        lineWidth = typedArray.getDimension(R.styleable.DashView_lineWidth, 20);
        lineHeight = typedArray.getDimension(R.styleable.DashView_lineHeight, 2);
        paint.setColor(typedArray.getColor(R.styleable.DashView_lineColor, 0xFF999999));
        orientation = typedArray.getInt(R.styleable.DashView_dashOrientation, ORIENTATION_HORIZONTAL);
        typedArray.recycle();
        paint.setStrokeWidth(lineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean horizontal = orientation == ORIENTATION_HORIZONTAL;
        float length = horizontal ? getWidth() : getHeight();
        float middle = (horizontal ? getHeight() : getWidth()) / 2f;
        for (float start = 0; start < length; start += Math.max(1, lineWidth + dashWidth)) {
            float end = Math.min(start + lineWidth, length);
            if (horizontal) {
                canvas.drawLine(start, middle, end, middle, paint);
            } else {
                canvas.drawLine(middle, start, middle, end, paint);
            }
        }
    }
}
