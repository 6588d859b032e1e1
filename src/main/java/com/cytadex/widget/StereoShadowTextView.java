/*
 * Draws a TextView's text itself, horizontally centred and with a shadow copy offset down and
 * right, using a typeface loaded from the app's assets. The constructors and setTextSize keep the
 * private Paint's size equal to the view's text size. onDraw replaces TextView's own drawing
 * rather than adding to it, since it never calls super.
 */
package com.cytadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytadex.brplay.R;

//支持立体效果的字体显示
public class StereoShadowTextView extends AppCompatTextView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int DEFAULT_SHADOW_COLOR = 0x88000000;
    private float DEFAULT_SHADOW_SIZE = 8.0f;

    /**
     * Set from the StereoShadowTextView_shadowColor and StereoShadowTextView_shadowSize attributes
     * when the view is inflated from XML; the one-argument constructor keeps the defaults.
     */
    private int shadowColor = DEFAULT_SHADOW_COLOR;
    private float shadowSize = DEFAULT_SHADOW_SIZE;

    public StereoShadowTextView(Context context) {
        super(context);
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/zihunyuwan.ttf"));//默认采用圆润体
    }

    public StereoShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("Test20251013","stereo get textS"+getTextSize());
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/zihunyuwan.ttf"));//默认采用圆润体
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StereoShadowTextView);
        shadowColor = a.getColor(R.styleable.StereoShadowTextView_shadowColor, DEFAULT_SHADOW_COLOR);
        shadowSize = a.getFloat(R.styleable.StereoShadowTextView_shadowSize, DEFAULT_SHADOW_SIZE);
    }

    /**
     * Keeps the drawing Paint in pixels, because getTextSize() returns the size after super has
     * converted the unit.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        paint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //水平距离X，垂直距离是Y，在中间  //然后抵消掉y一半的字体总高度
        int textWidthOffset = width / 2;
        Rect rect = new Rect();
        String testString = getText().toString();
        // Empty text returns early because getTextBounds below reads the first character.
        if (testString.isEmpty()) {
            return;
        }
        paint.getTextBounds(testString, 0, 1, rect);//只取第一个字的边界
        // The baseline centres the first glyph's bounds vertically: with height 100, glyph height
        // 40 and descent 8, this gives 50 + (20 - 8) = 62.
        int textHeightOffset = height / 2 + (int) (rect.height() / 2 - paint.descent());
        // The shadow is the same text in the shadow colour, shadowSize right of and below it,
        // drawn first so the text lies over it.
        paint.setColor(shadowColor);
        canvas.drawText(getText().toString(), textWidthOffset + shadowSize, textHeightOffset + shadowSize, paint);
        // Uses the list's default colour, so state-specific text colours are not applied.
        paint.setColor(getTextColors().getDefaultColor());
        canvas.drawText(getText().toString(), textWidthOffset, textHeightOffset, paint);
    }

}
