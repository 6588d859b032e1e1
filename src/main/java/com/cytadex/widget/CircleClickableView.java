package com.cytadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round button: its look is its background, and only a touch that goes down and up inside the
 * circle inscribed in the view counts as a click.
 */
public class CircleClickableView extends View {

    public interface OnCircleClickListener {
        void onCircleClick(View v);
    }

    private OnCircleClickListener onCircleClickListener;
    private boolean pressedInside = false;

    public CircleClickableView(Context context) {
        this(context, null);
    }

    public CircleClickableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.onCircleClickListener = listener;
    }

    private boolean isInCircle(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        return dx * dx + dy * dy <= r * r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Outside the circle the touch is not taken, so it reaches the views below.
                pressedInside = isInCircle(event.getX(), event.getY());
                setPressed(pressedInside);
                return pressedInside;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (pressedInside && isInCircle(event.getX(), event.getY())) {
                    pressedInside = false;
                    performClick();
                    if (onCircleClickListener != null) {
                        onCircleClickListener.onCircleClick(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedInside = false;
                setPressed(false);
                return true;
        }
        return pressedInside;
    }
}
