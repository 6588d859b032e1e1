/*
 * Lays a RecyclerView's items out in a fixed-column grid that scrolls only vertically.
 * onLayoutChildren scraps the attached views, then binds, measures and places every adapter
 * position in row-major order. scrollVerticallyBy then shifts those placed children, clamping the
 * distance by the first and last child's edges.
 */
package com.cytadex.widget;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager3 extends RecyclerView.LayoutManager {
    private int[] actualWidths;
    private int columns;

    private boolean isFirstLayout = true;

    private boolean isManual = false;
    private long manualTime = -1;

    public CustomLayoutManager3(int columns) {
        this.columns = columns;
        this.actualWidths = new int[columns];
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public void onLayoutChildren(
            RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing is placed during the pre-layout pass; only the real layout pass positions
        // children.
        if (state.isPreLayout()) {
            return;
        }

        // Temporarily detach all views.
        // Views are attached back for every adapter position.
        detachAndScrapAttachedViews(recycler);

        // Guards the modulo and division below against a zero column count by changing the field
        // itself to 1.
        if (columns == 0) {
            columns = 1;
        }

        for (int i = 0; i < getItemCount(); i++) {
            // Row-major cell index: with 3 columns, position 7 lands in column 1, row 2.
            int column = i % columns;

            int row = i / columns;

            View viewForPosition = recycler.getViewForPosition(i);
            addView(viewForPosition);

            measureChildWithMargins(viewForPosition, 0, 0);

            // Decorated sizes include item decoration insets, so a 200x300 child in column 1, row
            // 2 is placed at left 200, top 600.
            int w = getDecoratedMeasuredWidth(viewForPosition);
            int h = getDecoratedMeasuredHeight(viewForPosition);

            Log.i("Bookfall", "after measure1 " + i + " " + w + " " + h);

            int calH = getHeight();
            int realW = getWidth();
            Log.i("Bookfall", "total width " + realW + " height " + calH);

            // Lay the child out in its grid cell, sized by its own measured size.
            layoutDecorated(viewForPosition, w * column, h * row,
                    w * (column + 1), h * (row + 1));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return false; // 不允许水平滚动
    }

    @Override
    public boolean canScrollVertically() {
        return true; // 允许垂直滚动
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 当item个数逻辑总长度小于可视总长度时，不允许滑动或者滑动回弹到原位
        Log.i("Test20240603", "scroll vertical by " + dy);

        // With no children there is nothing to offset, and returning 0 reports that no scroll was
        // consumed.
        if (getChildCount() == 0) {
            return 0;
        }

        // Children are added in position order, so child index equals adapter position. Scrolling
        // down caps dy so the last child's bottom stops at the view's bottom: bottom 1100, height
        // 1000 and dy 150 give 100.
        if (dy > 0) {
            Log.i("Test20240603", "last pos get bottom " + getChildAt(getItemCount() - 1).getBottom());
            if (getChildAt(getItemCount() - 1).getBottom() < getHeight()) {
               return 0;
            } else if (getChildAt(getItemCount() - 1).getBottom() - getHeight() < dy) {
                dy = getChildAt(getItemCount() - 1).getBottom() - getHeight();
            }
        }
        // Scrolling up caps dy so the first child's top stops at 0: top -40 with dy -100 gives
        // -40.
        if (dy < 0) {
            Log.i("Test20240603", "0 pos get top " + getChildAt(0).getTop());
            if (getChildAt(0).getTop() > 0) {
                return 0;
            } else if (dy < getChildAt(0).getTop()) {
                dy = getChildAt(0).getTop();
            }
        }
        // Children move opposite to dy, and the returned value is the distance actually consumed.
        offsetChildrenVertical(-dy);
        return dy;
    }
}
