// Stand-in for zyyoona7 WheelView: a drawn list of rows with the chosen one in the middle; a drag or a tap on a row chooses and reports it.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zyyoona7.wheel.adapter.ArrayWheelAdapter;
import com.zyyoona7.wheel.listener.OnItemSelectedListener;

import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(null);
    private OnItemSelectedListener listener;
    private int normalTextColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;
    private float lineSpacing;
    private boolean cyclic;
    private int selectedPosition;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        adapter = new ArrayWheelAdapter<>(data);
        selectedPosition = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < adapter.getItemCount()) {
            selectedPosition = position;
            invalidate();
        }
    }

    private float rowHeight() {
        return paint.getTextSize() + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth() + (int) (paint.getTextSize() * 8), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            int position = positionAt(row);
            if (position < 0) {
                continue;
            }
            paint.setColor(row == 0 ? selectedTextColor : normalTextColor);
            canvas.drawText(adapter.getItemText(position), getWidth() / 2f, centerY + row * rowHeight() - baseline, paint);
        }
    }

    /** The position shown row rows from the middle, or -1 where a non-cyclic list has none. */
    private int positionAt(int row) {
        int count = adapter.getItemCount();
        if (count == 0) {
            return -1;
        }
        int position = selectedPosition + row;
        if (cyclic) {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int rows;
                if (Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // a tap chooses the row under the finger
                    rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                } else {
                    // dragging down brings earlier rows into the middle
                    rows = -Math.round(dy / rowHeight());
                }
                int position = positionAt(rows);
                if (position < 0) {
                    position = rows < 0 ? 0 : adapter.getItemCount() - 1;
                }
                if (position >= 0) {
                    selectedPosition = position;
                    invalidate();
                    if (listener != null) {
                        listener.onItemSelected(this, adapter, position);
                    }
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
