/*
 * Draws a lane number in the view's upper half and a rounded button with a fixed label in its
 * lower half, and acts as a press-and-release button only for touches in that lower half. The lane
 * number comes from the view's tag after inflation, or from setLaneNumber, which redraws at once.
 * Touch handling keeps a pressed flag: onDraw uses it to pick the button colour, and releasing the
 * touch calls performClick only while the flag still holds.
 */
package com.cytadex.widget.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytadex.brplay.R;

public class LaneView extends View {

    private String mLaneNumber = "00";   // 车道号
    private String mButtonText;          // 按钮文字
    // 画笔
    private final Paint mNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mButtonTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 按钮绘制区域
    private final RectF mButtonRect = new RectF();
    // 参数
    private final float mCornerRadius; // 圆角半径(px)
    private final float mPadding;      // 按钮内边距(px)
    /**
     * True from a DOWN in the lower half until the finger slides off sideways or into the upper
     * half, lifts, or the gesture is cancelled.
     */
    private boolean mPressed;

    private static final int BTN_COLOR_NORMAL = Color.parseColor("#4A90D9");
    private static final int BTN_COLOR_PRESSED = Color.parseColor("#3A7BC8");

    public LaneView(Context context) {
        this(context, null);
    }

    public LaneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float density = context.getResources().getDisplayMetrics().density;
        // Sizes given in dp become pixels here, so 6 dp is 12 px at density 2.
        mCornerRadius = 6 * density;
        mPadding = 4 * density;
        // 按钮文字设置
        mButtonText = context.getString(R.string.test_duihuan_dispense);

        // 车道号画笔
        mNumPaint.setColor(Color.WHITE);
        // Text sizes use scaledDensity, so they follow the user's font-size setting as well as the
        // screen density.
        mNumPaint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
        mNumPaint.setTextAlign(Paint.Align.CENTER);
        mNumPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 按钮画笔
        mButtonPaint.setColor(BTN_COLOR_NORMAL);

        // 按钮文字画笔
        mButtonTextPaint.setColor(Color.WHITE);
        mButtonTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        mButtonTextPaint.setTextAlign(Paint.Align.CENTER);
        mButtonTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        setBackgroundResource(R.drawable.lane_border);

        setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 从 tag 读取车道号
        Object tag = getTag();
        if (tag != null) {
            // The tag's string form replaces the default number; with no tag the default stays.
            mLaneNumber = tag.toString();
        }
    }

    public void setLaneNumber(String number) {
        mLaneNumber = number;
        invalidate();
    }

    public String getLaneNumber() {
        return mLaneNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // 上半部分：车道号，内容居中
        float numCenterY = h * 0.25f + mNumPaint.getTextSize() / 3;
        // drawText takes a baseline, so a third of the text size is added to the quarter-height
        // line to roughly centre the glyphs in the upper half; with h 200 and 60 px text the
        // baseline is 50 + 20 = 70.
        canvas.drawText(mLaneNumber, w / 2f, numCenterY, mNumPaint);

        // 下半部分：圆角按钮
        float btnLeft = mPadding;
        float btnRight = w - mPadding;
        // The button fills the lower half inset by the padding on every side; with h 200 and 8 px
        // padding it spans y 108 to 192.
        float btnTop = h * 0.5f + mPadding;
        float btnBottom = h - mPadding;

        // The same rect is reused on every draw instead of being allocated each frame.
        mButtonRect.set(btnLeft, btnTop, btnRight, btnBottom);

        mButtonPaint.setColor(mPressed ? BTN_COLOR_PRESSED : BTN_COLOR_NORMAL);
        canvas.drawRoundRect(mButtonRect, mCornerRadius, mCornerRadius, mButtonPaint);

        // 按钮文字居中
        float btnTextCenterY = (btnTop + btnBottom) / 2 + mButtonTextPaint.getTextSize() / 3;
        // Uses the same third-of-text-size baseline offset as the lane number, measured from the
        // button's vertical middle.
        canvas.drawText(mButtonText, w / 2f, btnTextCenterY, mButtonTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The test uses y alone, so the padding around the button still counts as button area.
        boolean inButtonArea = event.getY() > getHeight() * 0.5f;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (inButtonArea) {
                    mPressed = true;
                    invalidate();
                    return true;
                }
                // When a DOWN in the upper half is not consumed, this view gets no further events
                // for that gesture.
                return false;

            case MotionEvent.ACTION_MOVE:
                if (mPressed) {
                    // Sliding off either side or up into the upper half clears the press, and
                    // coming back does not restore it, because later moves only check while
                    // mPressed is true.
                    boolean stillInArea = inButtonArea && event.getX() >= 0 && event.getX() <= getWidth();
                    if (mPressed != stillInArea) {
                        mPressed = stillInArea;
                        invalidate();
                    }
                    return mPressed;
                }
                return false;

            case MotionEvent.ACTION_UP:
                // A release clicks only if the press survived the move checks and the finger is
                // still in the lower half.
                if (mPressed) {
                    mPressed = false;
                    invalidate();
                    if (inButtonArea) {
                        performClick();
                        return true;
                    }
                }
                return false;

            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the press without a click.
                if (mPressed) {
                    mPressed = false;
                    invalidate();
                }
                return false;
        }

        // Any other action, such as an extra pointer, goes to the default View handling.
        return super.onTouchEvent(event);
    }
}
