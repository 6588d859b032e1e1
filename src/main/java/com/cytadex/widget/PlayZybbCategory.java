/*
 * Sizes one product-category cell. Its width is picked from zybbParams by two things: whether it
 * sits at position 0, and whether the category is expanded. Its height is whatever the parent
 * offers. The expand choice is made once, in the constructor, from the category's product count.
 * Later changes to that list do not change the width unless a new instance is built.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.model.zybb.ZybbCategory;

public class PlayZybbCategory extends RelativeLayout {
    private Context context;
    private int position = 0;
    private ZybbCategory zybbCategory = null;
    private int[] zybbParams = null;
    private boolean needExpand = false;

    public PlayZybbCategory(Context context, int position, ZybbCategory zybbCategory, int[] zybbParams) {
        super(context);
        this.context = context;
        this.position = position;
        this.zybbCategory = zybbCategory;
        this.zybbParams = zybbParams;
        // Example: with expand enabled, 8 products give true and 7 give false. zybbCategory and
        // its products list must be non-null.
        needExpand = zybbCategory.isExpandEnable() && zybbCategory.getProducts().size() > 7;
    }

    /**
     * The four branches cover every case, so a size is always set. widthMeasureSpec is ignored.
     * Example: at position 2, not expanded, with zybbParams {300, 250, x, x, 10, 40}, the width is
     * 250 + 10 = 260.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is zybbParams[0] for position 0, otherwise zybbParams[1]. Add zybbParams[5] when
        // expanding, otherwise zybbParams[4]. zybbParams needs at least 6 entries. Height is what
        // the parent gives, as a plain View takes it.
        if (position == 0 && !needExpand) {
            setMeasuredDimension(zybbParams[0] + zybbParams[4], getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else if (position == 0 && needExpand) {
            setMeasuredDimension(zybbParams[0] + zybbParams[5], getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else if (position != 0 && !needExpand) {
            setMeasuredDimension(zybbParams[1] + zybbParams[4], getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else if (position != 0 && needExpand) {
            setMeasuredDimension(zybbParams[1] + zybbParams[5], getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }
    }

    public void inflator() {
        LayoutInflater.from(context).inflate(R.layout.zybbprice1_category_item0, this, false).setBackgroundColor(Color.RED);
    }
}
