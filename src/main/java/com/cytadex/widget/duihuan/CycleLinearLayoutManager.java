/*
 * Lays out a vertical list in which items scrolled past either end come back at the other end, so
 * the list loops. Normal scrolls go to LinearLayoutManager. When the parent consumes nothing at an
 * edge, scrollVerticallyBy shifts the children itself. For each full item height gathered in
 * scrollOffset, it moves the end child to the opposite end with the same adapter position. After a
 * normal scroll, children that are fully off screen are re-added at the other end in the same way.
 * When scrolling stops, snapToNearestItem aligns the first child's top, clears scrollOffset and
 * requests a new layout.
 */
package com.cytadex.widget.duihuan;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持循环滚动的LinearLayoutManager
 * 通过将Item循环放置来实现无限滚动效果
 */
public class CycleLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "CycleLayoutManager";

    /**
     * Accumulates dy only while the parent layout consumes nothing at an edge. The loops in
     * scrollVerticallyBy keep it strictly between -itemHeight and itemHeight, and
     * snapToNearestItem sets it back to 0 once the items are aligned.
     */
    private int scrollOffset = 0; // 累计的滚动偏移

    public CycleLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
        Log.e(TAG, "CycleLinearLayoutManager constructor called");
    }

    @Override
    public boolean canScrollVertically() {
        // True whenever the adapter has any item, even when all items fit on screen, so drags
        // always reach scrollVerticallyBy and its edge branch can cycle items.
        return getItemCount() > 0;
    }

    /**
     * Returns what the parent consumed on a normal scroll, or the whole dy once the edge branch
     * has moved the children itself. In the normal case it then recycles off-screen children: from
     * the top on downward scrolls and from the bottom on upward ones.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children or no movement there is nothing to shift, and scrollOffset stays
        // untouched.
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }

        // 先让父类处理正常的滚动
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);

        // 如果滚动量为0且还有更多内容可滚动，说明到达了边界
        // 需要执行循环移动
        if (scrolled == 0 && getItemCount() > 1) {
            // 累积滚动偏移
            scrollOffset += dy;

            // 获取第一个子View的高度作为参照
            View firstChild = getChildAt(0);
            if (firstChild == null) {
                return 0;
            }
            int itemHeight = getDecoratedMeasuredHeight(firstChild);
            // The first child's height is the step for every item. With a zero height, neither
            // while loop below would ever change scrollOffset, so this guard keeps them from
            // running without end.
            if (itemHeight <= 0) {
                return 0;
            }

            Log.d(TAG, "scrollOffset=" + scrollOffset + ", itemHeight=" + itemHeight);
            // The parent moved nothing, so the children are shifted by the full dy here; a
            // positive dy moves them up.
            offsetChildrenVertical(-dy);

            // 向下滚动（向前翻页）
            while (scrollOffset >= itemHeight) {
                // Example: with itemHeight 100, scrollOffset 80 and dy 50, the total is 130. One
                // pass moves one item to the bottom and leaves 30.
                scrollOffset -= itemHeight;
                cycleTopToBottom(recycler, state);
            }

            // 向上滚动（向后翻页）
            while (scrollOffset <= -itemHeight) {
                // Example: starting from 0 with dy -250, scrollOffset becomes -250. Two passes
                // move two items to the top and leave -50.
                scrollOffset += itemHeight;
                cycleBottomToTop(recycler, state);
            }

            // 返回全部dy值，让系统更新滚动状态
            return dy;
        }

        // 根据滚动方向回收Item
        if (dy > 0) {
            // 向下滚动，回收顶部Item
            recycleTopToBottom(recycler, state);
        } else {
            // 向上滚动，回收底部Item
            recycleBottomToTop(recycler, state);
        }

        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        Log.d(TAG, "onScrollStateChanged: state=" + state +
                " (IDLE=" + RecyclerView.SCROLL_STATE_IDLE +
                ", DRAGGING=" + RecyclerView.SCROLL_STATE_DRAGGING +
                ", SETTLING=" + RecyclerView.SCROLL_STATE_SETTLING + ")");

        // Only the idle state triggers a snap, so dragging and fling settling are left alone.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动停止时，自动对齐到最近的Item
            Log.d(TAG, "onScrollStateChanged: SCROLL_STATE_IDLE, start snap");
            snapToNearestItem();
        }
    }

    /**
     * 自动对齐到最近的Item
     */
    private void snapToNearestItem() {
        int childCount = getChildCount();
        if (childCount == 0) {
            Log.w(TAG, "snapToNearestItem: childCount=0, return");
            return;
        }

        View firstChild = getChildAt(0);
        if (firstChild == null) {
            Log.w(TAG, "snapToNearestItem: firstChild is null");
            return;
        }

        // 获取单个Item高度
        int itemHeight = getDecoratedMeasuredHeight(firstChild);
        if (itemHeight <= 0) {
            Log.w(TAG, "snapToNearestItem: itemHeight=" + itemHeight);
            return;
        }

        // 计算第一个Item的顶边位置
        int firstTop = getDecoratedTop(firstChild);
        Log.d(TAG, "snapToNearestItem: firstTop=" + firstTop + ", itemHeight=" + itemHeight);

        int snapOffset;
        // snapOffset is how far the children move down (negative: up). Integer halving means that
        // with itemHeight 101 the threshold is 50. With itemHeight 100 and firstTop -60,
        // snapOffset is -40. With firstTop 70, it is -70.
        if (Math.abs(firstTop) >= itemHeight / 2) {
            // 滚动超过一半，吸附到下一个Item
            snapOffset = Math.abs(firstTop) - itemHeight;
            // A positive firstTop means there is a gap above the first child. This branch pulls
            // the children up by the whole gap instead of moving toward the next item.
            if (firstTop > 0) {
                snapOffset = -firstTop; // 向上滚动（scrollOffset为负）
            }
            Log.d(TAG, "snapToNearestItem: snap to next, snapOffset=" + snapOffset);
        } else {
            // 滚动不足一半，吸附回当前Item
            snapOffset = -firstTop;
            Log.d(TAG, "snapToNearestItem: snap to current, snapOffset=" + snapOffset);
        }

        // A zero offset leaves the layout and scrollOffset as they are, and no relayout is
        // requested.
        if (snapOffset != 0) {
            Log.d(TAG, "snapToNearestItem: smoothScrollBy offset=" + snapOffset);
            // 移动子View对齐，清除累计偏移，再重新布局补齐空出的位置
            offsetChildrenVertical(snapOffset);
            // Resetting here means the next edge scroll counts a fresh item height from the
            // aligned position.
            scrollOffset = 0;
            Log.d(TAG, "snapToNearestItem: adjusted scrollOffset=" + scrollOffset);
            requestLayout();
        } else {
            Log.d(TAG, "snapToNearestItem: already aligned, no need to snap");
        }
    }

    /**
     * 将顶部Item移到底部（向下滚动时）
     * 核心思想：只移动位置，不修改adapter内的position
     */
    private void cycleTopToBottom(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The top child's adapter position is reused for the new bottom view, so the same item
        // reappears at the end instead of the next position.
        View firstChild = getChildAt(0);
        if (firstChild == null) {
            Log.w(TAG, "cycleTopToBottom: firstChild is null!");
            return;
        }

        int firstPosition = getPosition(firstChild);
        Log.d(TAG, "cycleTopToBottom: firstPosition=" + firstPosition);
        printChildPositions("before cycleTopToBottom");

        // 找到最后一个可见View的底部（移除前读取；只有一个子View时即是它自己的底部）
        View lastView = getChildAt(getChildCount() - 1);
        int newTop = getDecoratedBottom(lastView);

        // 先移除顶部View
        removeAndRecycleView(firstChild, recycler);
        Log.d(TAG, "cycleTopToBottom: removed firstChild, new childCount=" + getChildCount());

        // 在底部添加这个View
        View newView = recycler.getViewForPosition(firstPosition);
        // addView without an index appends, making this the last child, which later
        // getChildAt(getChildCount() - 1) lookups find.
        addView(newView);
        Log.d(TAG, "cycleTopToBottom: added newView, childCount=" + getChildCount());

        // 测量和布局
        measureChildWithMargins(newView, 0, 0);

        // Stacks the new view flush under the previous last child, using its measured height
        // including decorations and margins.
        int newBottom = newTop + getDecoratedMeasuredHeight(newView);
        int left = getPaddingLeft();
        layoutDecoratedWithMargins(newView, left, newTop, left + getDecoratedMeasuredWidth(newView), newBottom);

        Log.d(TAG, "cycleTopToBottom: DONE - moved position " + firstPosition + " to bottom");
        printChildPositions("after cycleTopToBottom");
    }

    /**
     * 将底部Item移到顶部（向上滚动时）
     * 核心思想：只移动位置，不修改adapter内的position
     */
    private void cycleBottomToTop(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Mirrors cycleTopToBottom: the bottom child's position is reattached at index 0, directly
        // above the current first child.
        View lastChild = getChildAt(getChildCount() - 1);
        if (lastChild == null) {
            Log.w(TAG, "cycleBottomToTop: lastChild is null!");
            return;
        }

        int lastPosition = getPosition(lastChild);
        Log.d(TAG, "cycleBottomToTop: lastPosition=" + lastPosition);
        printChildPositions("before cycleBottomToTop");

        // 找到当前第一个可见View的顶部（移除前读取；只有一个子View时即是它自己的顶部）
        View firstView = getChildAt(0);
        int newBottom = getDecoratedTop(firstView);

        // 先移除底部View
        removeAndRecycleView(lastChild, recycler);
        Log.d(TAG, "cycleBottomToTop: removed lastChild, new childCount=" + getChildCount());

        // 在顶部添加这个View
        View newView = recycler.getViewForPosition(lastPosition);
        // Inserting at index 0 keeps the child order equal to the visual top-to-bottom order,
        // which getChildAt(0) elsewhere relies on.
        addView(newView, 0);
        Log.d(TAG, "cycleBottomToTop: added newView at index 0, childCount=" + getChildCount());

        // 测量和布局
        measureChildWithMargins(newView, 0, 0);

        int newTop = newBottom - getDecoratedMeasuredHeight(newView);
        int left = getPaddingLeft();
        layoutDecoratedWithMargins(newView, left, newTop, left + getDecoratedMeasuredWidth(newView), newBottom);

        Log.d(TAG, "cycleBottomToTop: DONE - moved position " + lastPosition + " to top");
        printChildPositions("after cycleBottomToTop");
    }

    /**
     * 打印所有子View的position
     */
    private void printChildPositions(String tag) {
        // Builds a bracketed, comma-separated list of the children's adapter positions for the
        // log; null children are skipped.
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                int pos = getPosition(child);
                sb.append(pos);
                if (i < getChildCount() - 1) {
                    sb.append(",");
                }
            }
        }
        sb.append("]");
        Log.d(TAG, "ChildPositions " + tag + ": " + sb.toString());
    }

    /**
     * 回收顶部的Item（向下滚动时使用）
     */
    private void recycleTopToBottom(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Runs after a normal downward scroll and repeats until the first child's bottom is at or
        // below the top edge.
        View firstChild = getChildAt(0);
        if (firstChild == null) {
            return;
        }

        int position = getPosition(firstChild);
        // A negative bottom means the child lies wholly above the parent's top edge; a child whose
        // bottom is exactly 0 is kept.
        int bottom = getDecoratedBottom(firstChild);

        // 如果第一个Item完全滚出屏幕上方，回收它并添加到底部
        if (bottom < 0 && getChildCount() > 0) {
            // 移除顶部View
            removeAndRecycleView(firstChild, recycler);

            // 在底部添加这个View
            View newView = recycler.getViewForPosition(position);
            addView(newView);

            // 测量和布局
            measureChildWithMargins(newView, 0, 0);
            // After the removal and append, index getChildCount() - 2 is the old last child, so
            // the new view sits directly below it.
            int lastBottom = getDecoratedBottom(getChildAt(getChildCount() - 2));
            int newTop = lastBottom;
            int newBottom = newTop + getDecoratedMeasuredHeight(newView);
            int left = getPaddingLeft();
            layoutDecoratedWithMargins(newView, left, newTop, left + getDecoratedMeasuredWidth(newView), newBottom);

            // 检查剩余View是否需要继续回收
            View newFirstChild = getChildAt(0);
            if (newFirstChild != null) {
                // The recursion handles several items scrolled off at once, moving one per call.
                recycleTopToBottom(recycler, state);
            }
        }
    }

    /**
     * 回收底部的Item（向上滚动时使用）
     */
    private void recycleBottomToTop(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Mirror for upward scrolls: moves children whose top lies below the parent's height up to
        // the top.
        View lastChild = getChildAt(getChildCount() - 1);
        if (lastChild == null) {
            return;
        }

        int position = getPosition(lastChild);
        int top = getDecoratedTop(lastChild);
        // getHeight is the full parent height with padding included, so a child only inside the
        // bottom padding is not moved.
        int parentHeight = getHeight();

        // 如果最后一个Item完全滚出屏幕下方，回收它并添加到顶部
        if (top > parentHeight && getChildCount() > 0) {
            // 移除底部View
            removeAndRecycleView(lastChild, recycler);

            // 在顶部添加这个View
            View newView = recycler.getViewForPosition(position);
            addView(newView, 0);

            // 测量和布局
            measureChildWithMargins(newView, 0, 0);
            // After inserting at 0, index 1 is the old first child, so the new view's bottom meets
            // its top.
            int firstTop = getDecoratedTop(getChildAt(1));
            int newBottom = firstTop;
            int newTop = newBottom - getDecoratedMeasuredHeight(newView);
            int left = getPaddingLeft();
            layoutDecoratedWithMargins(newView, left, newTop, left + getDecoratedMeasuredWidth(newView), newBottom);

            // 检查剩余View是否需要继续回收
            View newLastChild = getChildAt(getChildCount() - 1);
            if (newLastChild != null) {
                // Repeats until the last child's top is at or above the parent's height.
                recycleBottomToTop(recycler, state);
            }
        }
    }
}
