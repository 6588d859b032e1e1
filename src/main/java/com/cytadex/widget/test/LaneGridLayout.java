/*
 * Arranges children into a grid of rows separated by a gutter, where each row can have a
 * fixed-width label on the left followed by equal-width cells. Row count, label width and gutter
 * come from XML attributes, and each child's row, column and label flag come from its own layout
 * params. onMeasure and onLayout both call computeColsPerRow, so each row divides its remaining
 * width by the cells it actually uses. Both methods also apply the same size arithmetic, which
 * keeps measured sizes and laid-out bounds in agreement.
 */
package com.cytadex.widget.test;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.brplay.R;

public class LaneGridLayout extends ViewGroup {
    private int mColumnCount;
    /**
     * Defaults to 1; rows share the height equally, so this value also sets each row's height.
     */
    private int mRowCount;
    /**
     * Pixel width of the label column at the left edge; with 0, cells still start one gutter in
     * from the left.
     */
    private int mLabelWidth;
    /**
     * Pixel gap placed between rows, between cells, and between the label column and the first
     * cell.
     */
    private int mGutter;

    public LaneGridLayout(Context context) {
        this(context, null);
    }

    public LaneGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaneGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read once here; after recycle the TypedArray goes back to the pool and
        // must not be read again.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LaneGridLayout);
        mColumnCount = a.getInt(R.styleable.LaneGridLayout_columnCount, 1);
        mRowCount = a.getInt(R.styleable.LaneGridLayout_rowCount, 1);
        mLabelWidth = a.getDimensionPixelSize(R.styleable.LaneGridLayout_labelWidth, 0);
        mGutter = a.getDimensionPixelSize(R.styleable.LaneGridLayout_gutter, 0);
        a.recycle();
    }

    // 统计每行实际子控件数量
    private int[] computeColsPerRow() {
        // A row's count is its highest non-label column index plus one, not its number of
        // children, so cells at columns 0 and 2 give 3 and leave column 1 as a blank slot.
        int[] colsPerRow = new int[mRowCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isLabel) continue;

            // Children whose row is outside 0 to mRowCount - 1 are not counted here.
            if (lp.row >= 0 && lp.row < mRowCount) {
                colsPerRow[lp.row] = Math.max(colsPerRow[lp.row], lp.col + 1);
            }
        }
        // Empty rows are forced to 1 so callers can divide by the count without hitting zero.
        for (int i = 0; i < mRowCount; i++) {
            if (colsPerRow[i] == 0) colsPerRow[i] = 1;
        }
        return colsPerRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken from the specs whatever their mode, and the same values are later set as
        // this view's measured size.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childWidth = 0;
        int childHeight = 0;

        int[] colsPerRow = computeColsPerRow();

        // Example: height 300, gutter 10 and three rows give (300 - 20) / 3 = 93 px per row, with
        // integer division dropping the remainder.
        int availableHeight = heightSize - mGutter * (mRowCount - 1);
        if (mRowCount > 0)
            childHeight = availableHeight / mRowCount;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isLabel) {
                childWidth = mLabelWidth;
            } else {
                // Children with an out-of-range row are sized as if their row had one column.
                int actualCols = (lp.row >= 0 && lp.row < mRowCount) ? colsPerRow[lp.row] : 1;
                // Width left for cells after the label column, the gutter after it and the gutters
                // between cells; for example, width 400, label 80, gutter 10 and three cells give
                // 400 - 80 - 10 - 20 = 290, so each cell is 96 px.
                int availableWidth = widthSize - mLabelWidth - mGutter - mGutter * (actualCols - 1);
                childWidth = availableWidth / actualCols;
            }

            // Children are always measured EXACTLY, so their own width and height params have no
            // effect on their size.
            int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightSpec);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        int[] colsPerRow = computeColsPerRow();

        int childWidth = 0;
        int childHeight = 0;

        if (mRowCount > 0)
            childHeight = (height - mGutter * (mRowCount - 1)) / mRowCount;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Rows stack from the top at a pitch of row height plus gutter, so with 93 px rows and
            // a 10 px gutter row 1 starts at 103; labels use their row too and line up with its
            // cells.
            int childTop = lp.row * (childHeight + mGutter);
            int childBottom = childTop + childHeight;
            int childLeft;
            int childRight;
            if (lp.isLabel) {
                childLeft = 0;
                childRight = mLabelWidth;
            } else {
                int actualCols = (lp.row >= 0 && lp.row < mRowCount) ? colsPerRow[lp.row] : 1;
                // Must stay identical to the formula in onMeasure, or children would be laid out
                // at a size they were not measured for.
                childWidth = (width - mLabelWidth - mGutter - mGutter * (actualCols - 1)) / actualCols;
                // Continuing the 400 px example, column 2 starts at 80 + 10 + 2 * (96 + 10) = 302
                // and ends at 398, so the 2 px remainder stays empty on the right.
                childLeft = mLabelWidth + mGutter + lp.col * (childWidth + mGutter);
                childRight = childLeft + childWidth;
            }
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    /**
     * Used for children inflated from XML, so their row, col and isLabel attributes get read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Converted params keep only width and height; row and col become 0 and isLabel false.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * The sizes here are ignored because measurement is exact, so a child added without params
     * lands in row 0, column 0.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Returning false makes the framework convert the params through generateLayoutParams, which
     * keeps the casts in measure and layout valid.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Per-child placement: a zero-based row and column, plus a flag that puts the child in the
     * row's label column instead of a cell.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int row;
        public int col;
        /**
         * When true, col is ignored and the child spans the label width at the left.
         */
        public boolean isLabel;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.LaneGridLayout_Layout);
            this.row = a.getInt(R.styleable.LaneGridLayout_Layout_layout_row, 0);
            this.col = a.getInt(R.styleable.LaneGridLayout_Layout_layout_col, 0);
            this.isLabel = a.getBoolean(R.styleable.LaneGridLayout_Layout_layout_isLabel, false);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
