/*
 * Draws a half-oval progress gauge: a back arc from the bottom through the right side to the top,
 * a black arc over it for the current share of maxProgress, and an orange dot where that share
 * ends. setProgress stores the value and requests a redraw.
 */
package com.cytadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cytadex.brplay.R;

public class ProgressCurveView extends View {
    private static final String TAG = "DashView";
    /**
     * Plain RGB values without alpha bits; the constructor ORs 0xFF000000 into the back bar
     * default so it is opaque.
     */
    public static final int DEFAULT_POINT_COLOR = 16158493;
    public static final int DEFAULT_FOREBAR_COLOR = 0;
    public static final int DEFAULT_BACKBAR_COLOR = 13948896;
    private int backBarColor = DEFAULT_BACKBAR_COLOR;
    /**
     * Used as stroke width, oval inset and dot radius; the constructor replaces 10 with the dp_5
     * dimension.
     */
    private int progressBarHeight = 10;
    private Paint barPaint = new Paint();;
    private int maxProgress = 100;
    private int currentProgress = 0;

    public ProgressCurveView(Context context) {
        this(context, null);
    }

    // 自定义属性
    public ProgressCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the one-argument constructor attrs is null and the defaults apply; recycle releases
        // the array afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressCurveView);
        backBarColor = typedArray.getColor(R.styleable.ProgressCurveView_backBarColor, DEFAULT_BACKBAR_COLOR | 0xFF000000);
        progressBarHeight = (int) context.getResources().getDimension(R.dimen.dp_5);
        typedArray.recycle();
    }

    /**
     * Only the upper bound is clamped. A redraw is requested so the new value is shown.
     */
    public void setProgress(int progress) {
        this.currentProgress = progress > maxProgress ? maxProgress : progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken whatever the mode, so wrap_content takes all the space the
        // parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawProgressBar(canvas);
    }

    private void onDrawProgressBar(Canvas canvas) {
        Log.i("Test20250801","onDrawProgressBar "+ getWidth() + " "+ getHeight());
        canvas.save();
        // Inset by the stroke width on each side so the stroke is not clipped at the view edges.
        RectF oval = new RectF(progressBarHeight, progressBarHeight,
                getWidth() - progressBarHeight, getHeight() - progressBarHeight);
        barPaint.setAntiAlias(true);
        barPaint.setStrokeWidth(progressBarHeight);
        barPaint.setColor(backBarColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setAntiAlias(true);
        // Android angles run clockwise from 3 o'clock, so start 90 is the bottom, and a sweep of
        // -180 goes counter-clockwise through the right side to the top.
        canvas.drawArc(oval,90,-180,false,barPaint);
        barPaint.setColor(0xFF000000);
        // Integer arithmetic: progress 50 of 100 sweeps -90 and ends at the right, while 33 gives
        // -59 because the division truncates.
        canvas.drawArc(oval,90, currentProgress*-180/maxProgress,false,barPaint);

        int radius = progressBarHeight ;
        barPaint.setColor(0xFFF68F1D);
        barPaint.setStyle(Paint.Style.FILL);
        float circleX = getWidth() / 2 - progressBarHeight;
        // Example: a 200x100 view with inset 10 and progress 50 gives angle 90, x = 100 + 90 × 1 =
        // 190 and y = 50 + 40 × 0 = 50, the right end of the oval.
        int angle = currentProgress * 180 / maxProgress;
        // Angle 0 puts the dot at the bottom, 90 at the right and 180 at the top, matching the
        // arc's end. The x coordinate uses the width and the y coordinate the height, so the dot
        // follows the oval.
        double x = getWidth() / 2 + circleX * Math.sin(Math.toRadians(angle));
        double y = getHeight() / 2 + (getHeight() / 2 - progressBarHeight) * Math.cos(Math.toRadians(angle));
        canvas.drawCircle((float) x, (float) y, radius, barPaint);
        // Pairs with canvas.save at the top of this method.
        canvas.restore();
    }
}
