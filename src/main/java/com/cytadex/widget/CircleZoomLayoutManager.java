package com.cytadex.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out on a half circle whose centre sits on the left (direction 2) or right (direction
 * 3) edge, half way down. Item i sits ANGLE_INTERVAL degrees after item i-1; a vertical drag turns
 * the circle, and the item nearest the middle is drawn larger.
 */
public class CircleZoomLayoutManager extends RecyclerView.LayoutManager {
    private static final int LEFT = 2;
    private static final int RIGHT = 3;
    private static final float ANGLE_INTERVAL = 30f;
    private static final float MAX_ANGLE = 90f;
    private static final float CENTER_SCALE = 1.2f;

    private int direction = RIGHT;
    private int mRadius = 0;
    /** Degrees the circle has turned; 0 puts item 0 in the middle. */
    private float offsetAngle = 0;

    public CircleZoomLayoutManager(Context context) {
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    public void setmRadius(int mRadius) {
        this.mRadius = mRadius;
        requestLayout();
    }

    private int radius() {
        return mRadius > 0 ? mRadius : Math.min(getWidth(), getHeight()) / 2;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        offsetAngle = Math.min(offsetAngle, maxOffset());
        fill(recycler);
    }

    private float maxOffset() {
        return Math.max(0, getItemCount() - 1) * ANGLE_INTERVAL;
    }

    /** Adds the items whose angle is within the half circle and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int r = radius();
        float centerX = direction == LEFT ? 0 : getWidth();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < getItemCount(); i++) {
            float angle = i * ANGLE_INTERVAL - offsetAngle;
            if (Math.abs(angle) > MAX_ANGLE) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            double radians = Math.toRadians(angle);
            float dx = (float) (r * Math.cos(radians));
            int left = Math.round((direction == LEFT ? centerX + dx : centerX - dx) - w / 2f);
            int top = Math.round(centerY + (float) (r * Math.sin(radians)) - h / 2f);
            layoutDecorated(view, left, top, left + w, top + h);
            // Full size from one interval away, growing to CENTER_SCALE in the middle.
            float scale = 1 + (CENTER_SCALE - 1) * Math.max(0, 1 - Math.abs(angle) / ANGLE_INTERVAL);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int r = radius();
        if (r <= 0 || getItemCount() == 0) {
            return 0;
        }
        // The drag moves the items along the arc by the same length.
        float target = offsetAngle + (float) Math.toDegrees((double) dy / r);
        target = Math.max(0, Math.min(target, maxOffset()));
        int consumed = (int) Math.round(Math.toRadians(target - offsetAngle) * r);
        offsetAngle = target;
        fill(recycler);
        return consumed;
    }
}
