/*
 * Lays out an endless RecyclerView as laneCount parallel lanes that scroll together along one
 * axis. Directions 0 and 1 scroll horizontally, and 2 and 3 scroll vertically. onLayoutChildren
 * runs once: it deals positions to lanes round-robin, places items from just outside one edge
 * across the visible area, and records each lane's views in a CustomQueue ordered from the left or
 * top (head) to the right or bottom (tail). Each scroll call then fills new views at the end of
 * every lane that is coming into view, shifts all children, and recycles views that have left the
 * screen at the other end. A scroll listener added on attach tracks user dragging, and views added
 * during a recent drag play a sound through SoundPoolHelper.
 */
package com.cytadex.widget;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.SoundPoolHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CustomLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Number of lanes; position i belongs to lane i % laneCount, and the constructor sizes queues
     * and actualWidths from it.
     */
    private int laneCount = 0;
    private int direction = -1; // 0, 1: horizontal lanes; 2, 3: vertical lanes
    private int align = 0; // even lanes are shifted by align * half an item
    /**
     * Cleared by the first real layout, so later layout passes leave the scrolled views where they
     * are.
     */
    private boolean isFirstLayout = true;
    /**
     * True only between the start of a drag and the scroll state moving to settling or idle;
     * together with manualTime it decides whether fillX and fillY play the sound.
     */
    private boolean isManual = false;
    /**
     * Time in milliseconds of the last drag start or off-speed scroll step; -1 until either
     * occurs.
     */
    private long manualTime = -1;
    /**
     * Step size in pixels that onScrolled treats as automatic scrolling.
     */
    private int normalSpeed = 0;
    private boolean looperEnable = true;
    /**
     * Held so onDetachedFromWindow can remove the same listener it added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Searched by isNewlyAdd, which compares its values with view hash codes and returns the
     * matching key.
     */
    private HashMap<Integer, Integer> viewHashMap = new HashMap<>();
    /**
     * One queue per lane, indexed by lane number; entries stay null until onLayoutChildren places
     * that lane's first item, and the fill and recycle loops read every entry.
     */
    private CustomQueue[] queues;
    private int[] actualWidths;

    public CustomLayoutManager(int laneCount, int direction, int align, int normalSpeed) {
        this.laneCount = laneCount;
        this.direction = direction;
        this.align = align;
        this.actualWidths = new int[laneCount];
        this.queues = new CustomQueue[laneCount];
        this.normalSpeed = normalSpeed;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A new listener is added on every attach and onDetachedFromWindow removes it, so repeated
        // attach and detach cycles don't stack listeners.
        view.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging marks the start of manual movement and stamps its time; settling and
                // idle clear isManual, so a fling after release no longer counts as a drag.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.i("Test20240529", "SCROLL_STATE_IDLE");
                        isManual = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.i("Test20240529", "SCROLL_STATE_DRAGGING");
                        isManual = true;
                        manualTime = System.currentTimeMillis();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.i("Test20240529", "SCROLL_STATE_SETTLING");
                        isManual = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // a step that differs from the automatic speed counts as user movement
                if (direction == 0 || direction == 1) {
                    // With normalSpeed 5, a step of 5 or -5 leaves manualTime alone, while a step
                    // of 12 restamps it.
                    if (Math.abs(dx) != normalSpeed) {
                        Log.i("Test20240529", "dx move " + dx);
                        manualTime = System.currentTimeMillis();
                    }
                } else if (direction == 2 || direction == 3) {
                    if (Math.abs(dy) != normalSpeed) {
                        Log.i("Test20240529", "dy move " + dy);
                        manualTime = System.currentTimeMillis();
                    }
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Nulling the field lets a later attach install a fresh listener and makes a second detach
        // skip the removal.
        if (scrollListener != null) {
            view.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    /**
     * Scroll state is tracked by the listener added in onAttachedToWindow, so the layout manager's
     * own hook does nothing.
     */
    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Item views that arrive without RecyclerView layout params get match-parent width and
        // height.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Any direction outside 0 to 3 disables scrolling on both axes.
        return direction == 0 || direction == 1;
    }

    @Override
    public boolean canScrollVertically() {
        return direction == 2 || direction == 3;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes for item animations are skipped; views are built only in the real
        // pass.
        if (state.isPreLayout()) {
            return;
        }
        // Only the first real layout builds views. Later passes return at once, so the queues and
        // the scrolled positions stay as they are.
        if (!isFirstLayout) {
            return;
        }

        isFirstLayout = false;
        // Any views already attached go to the scrap before the lanes are rebuilt from position 0.
        detachAndScrapAttachedViews(recycler);

        // Keeps the modulo and the division below from dividing by zero.
        if (laneCount == 0) {
            laneCount = 1;
        }

        // getItemCount is Integer.MAX_VALUE, so the loop normally ends through the coverage check
        // further down. Position i goes to lane i % laneCount at step i / laneCount; with 3 lanes,
        // position 7 is lane 1, step 2.
        for (int i = 0; i < getItemCount(); i++) {
                int line = i % laneCount;
                int forward = i/laneCount;
                View dataView = recycler.getViewForPosition(i);
                addView(dataView);
                measureChildWithMargins(dataView, 0, 0);

                // Each item's rectangle is computed from its own measured size multiplied by its
                // step or lane number.
                int itemWidth = getDecoratedMeasuredWidth(dataView);
                int itemHeight = getDecoratedMeasuredHeight(dataView);

                Log.i("Bookfall", "after measure1 " + i + " " + itemWidth + " " + itemHeight);
                Log.i("Bookfall", "total width " + getWidth() + " height " + getHeight());

                // The first item of each lane sits fully outside the edge the lane starts from and
                // begins that lane's queue. For direction 0 and a 200-pixel item it spans -200 to
                // 0; with align 1, an even lane shifts it by half an item to -300 to -100.
                if (i < laneCount) {
                    switch (direction) {
                        case 0:
                            // Lane numbers count from 0, so lanes 0, 2 and 4 are the shifted ones.
                            if (line%2 == 0) {
                                layoutDecorated(dataView, - itemWidth - align * itemWidth / 2, itemHeight * line, - align * itemWidth / 2, itemHeight  * (line+1));
                            } else {
                                layoutDecorated(dataView, -itemWidth, itemHeight * line, 0, itemHeight  * (line+1));
                            }
                            queues[line] = new CustomQueue(line, new CustomQueue.Node(dataView));
                            break;
                        // Direction 1 mirrors direction 0: the first item starts at the right
                        // edge, and even lanes shift further right.
                        case 1:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, getWidth() + align * itemWidth / 2, itemHeight * line, getWidth() + itemWidth + align * itemWidth / 2, itemHeight  * (line+1));
                            } else {
                                layoutDecorated(dataView, getWidth(), itemHeight * line, getWidth() + itemWidth, itemHeight  * (line+1));
                            }
                            queues[line] = new CustomQueue(line, new CustomQueue.Node(dataView));
                            break;
                        // Directions 2 and 3 swap the axes: lanes become columns one itemWidth
                        // wide, and the first item sits above the top or below the bottom.
                        case 2:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, itemWidth * line, -itemHeight - align * itemHeight/2, itemWidth  * (line+1),  - align * itemHeight/2);
                            } else {
                                layoutDecorated(dataView, itemWidth * line, -itemHeight, itemWidth  * (line+1), 0);
                            }
                            queues[line] = new CustomQueue(line, new CustomQueue.Node(dataView));
                            break;
                        case 3:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, itemWidth * line, getHeight() + align * itemHeight/2, itemWidth  * (line+1),  getHeight() + itemHeight + align * itemHeight/2);
                            } else {
                                layoutDecorated(dataView, itemWidth * line, getHeight(), itemWidth  * (line+1), itemHeight + getHeight());
                            }
                            queues[line] = new CustomQueue(line, new CustomQueue.Node(dataView));
                            break;
                    }
                } else {
                    // Later items continue the lane one step further in. For direction 0 with
                    // 200-pixel items, step 1 spans 0 to 200 and step 2 spans 200 to 400.
                    switch (direction) {
                        case 0:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, - itemWidth + forward * itemWidth - align * itemWidth / 2, itemHeight * line, forward * itemWidth - align * itemWidth/2, itemHeight  * (line+1));
                            } else {
                                layoutDecorated(dataView, - itemWidth + forward * itemWidth, itemHeight * line, forward * itemWidth, itemHeight  * (line+1));
                            }
                            // Directions 0 and 2 grow toward the right or bottom and append at the
                            // tail, while 1 and 3 grow toward the left or top and prepend at the
                            // head, so in every direction the head is the left or top end.
                            queues[line].addFromTail(new CustomQueue.Node(dataView));
                            break;
                        case 1:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, getWidth() - forward * itemWidth + align * itemWidth / 2, itemHeight * line, getWidth() + itemWidth - forward * itemWidth + align * itemWidth / 2, itemHeight  * (line+1));
                            } else {
                                layoutDecorated(dataView, getWidth() - forward * itemWidth, itemHeight * line, getWidth() + itemWidth - forward * itemWidth, itemHeight  * (line+1));
                            }
                            queues[line].addFromHead(new CustomQueue.Node(dataView));
                            break;
                        case 2:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, itemWidth * line, -itemHeight + forward * itemHeight - align * itemHeight/2, itemWidth  * (line+1), forward * itemHeight - align * itemHeight/2);
                            } else {
                                layoutDecorated(dataView, itemWidth * line, -itemHeight + forward * itemHeight, itemWidth  * (line+1), forward * itemHeight);
                            }
                            queues[line].addFromTail(new CustomQueue.Node(dataView));
                            break;
                        case 3:
                            if (line%2 == 0) {
                                layoutDecorated(dataView, itemWidth * line, getHeight() - forward * itemHeight + align*itemHeight/2, itemWidth  * (line+1),  getHeight() + itemHeight - forward * itemHeight + align*itemHeight/2);
                            } else {
                                layoutDecorated(dataView, itemWidth * line, getHeight() - forward * itemHeight, itemWidth  * (line+1), getHeight() + itemHeight - forward * itemHeight);
                            }
                            queues[line].addFromHead(new CustomQueue.Node(dataView));
                            break;

                    }

                    Log.i("Bookfall", "direction " + direction);
                    // stop once the laid out items cover the visible area
                    if (direction == 0 || direction == 1) {
                        // The test uses the step count, not the lane's far edge. With width 1080
                        // and 200-pixel items, step 5 gives 1000 and continues, while step 6 gives
                        // 1200 and ends the whole loop after that item, so lanes after lane 0 keep
                        // one step fewer.
                        int distance = itemWidth*forward;
                        Log.i("Bookfall", "width " + distance + " " + getWidth());
                        if (distance > getWidth()) {
                            break;
                        }
                    } else if (direction == 2 || direction == 3) {
                        int distance = itemHeight*forward;
                        Log.i("Bookfall", "height " + distance + " " + getHeight());
                        if (distance > getHeight()) {
                            break;
                        }
                    }
                }
            }

        // Normally reached through one of the breaks above.
        Log.i("Bookfall", "unexpect end");
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Filling runs before the offset and measures against the positions after the scroll.
        // Recycling runs after it, so it sees where the views ended up.
        int fillWidth = fillX(dx, recycler, state);
        // fillX always returns dx, so this early return happens only for a zero dx, after fillX
        // has already had its chance to add views on the left.
        if (fillWidth == 0)
            return 0;

        // Children move opposite to dx: a positive dx shifts content left by that many pixels.
        offsetChildrenHorizontal(-fillWidth);
        recyclerHideViewX(dx, recycler, state);
        return fillWidth;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // fillY returns dy unchanged, so only a zero dy skips the offset and the recycling.
        int fillHeight = fillY(dy, recycler, state);
        if (fillHeight == 0)
            return 0;

        offsetChildrenVertical(-fillHeight);
        recyclerHideViewY(dy, recycler, state);
        return fillHeight;
    }

    /**
     * Adds views at whichever end of each lane will come into view after the shift, and returns dx
     * unchanged so scrolling is never clamped. A positive dx grows tails rightward; zero and
     * negative dx grow heads leftward.
     */
    private int fillX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx > 0) {
            boolean isBreak = false;
            // Each pass adds at most one view per lane. Another pass runs while some new view,
            // once moved by dx, still ends short of the right edge. With width 1080, a tail ending
            // at 1000, dx 10 and a child 200 wide, the child ends at 1190 and the loop stops.
            do {
                isBreak = true;
                for (CustomQueue queue : queues) {
                    // The tail is the lane's rightmost view, set by onLayoutChildren or an earlier
                    // fill.
                    View dataView = queue.tail.wView.get();
                    int idx = getPosition(dataView);

                    if (dataView.getRight() - dx < getWidth()) {
                        // The next item of a lane is laneCount positions past its highest one,
                        // matching the i % laneCount split in onLayoutChildren.
                        View child = recycler.getViewForPosition(nextPosition(queue));
                        if (child != null) {
                            addView(child);
                            measureChildWithMargins(child, 0, 0);

                            int childWidth = getDecoratedMeasuredWidth(child);
                            int childHeight = getDecoratedMeasuredHeight(child);

                            // The new view takes the tail's top and bottom rather than its own
                            // measured height, so it stays within the lane.
                            layoutDecorated(child, dataView.getRight(), dataView.getTop(),
                                    dataView.getRight() + childWidth, dataView.getBottom());

                            // The sound plays only while a drag is in progress and the last manual
                            // stamp is under 1000 ms old; a stamp from 1500 ms back stays silent
                            // even during a drag.
                            long distance = Math.abs(System.currentTimeMillis() - manualTime);
                            if (isManual && distance < 1000) {
                                Log.i("Test20240529", "t isManual " + isManual);
                                Log.i("Test20240529", "t distance " + distance);
                                Log.i("Test20240529", "t manualTime " + manualTime);
                                SoundPoolHelper.play();
                            }

                            // Appending keeps the tail on the rightmost view, both for the next
                            // pass and for recyclerHideViewX.
                            queue.addFromTail(new CustomQueue.Node(child));

                            if (child.getRight() - dx < getWidth()) {
                                isBreak = false;
                            }
                        }
                    }
                }
            } while (!isBreak);
        } else {
            // A head whose left edge, once moved by -dx, would be at or right of 0 leaves a gap,
            // so a view is placed against it. With dx -10 and a head at -5 the test sees 5, and a
            // 200-wide child goes to -205 to -5; its shifted left of -195 ends that lane's passes.
            boolean isBreak = false;
            do {
                isBreak = true;
                for (CustomQueue queue : queues) {
                    View dataView = queue.head.wView.get();
                    int idx = getPosition(dataView);

                    if (dataView.getLeft() - dx >= 0) {
                        // The new view's position also comes from nextPosition here, so it is one
                        // lane-step past the higher of the lane's end positions rather than the
                        // one before the head.
                        View child = recycler.getViewForPosition(nextPosition(queue));
                        if (child != null) {
                            addView(child);
                            measureChildWithMargins(child, 0, 0);

                            int childWidth = getDecoratedMeasuredWidth(child);
                            int childHeight = getDecoratedMeasuredHeight(child);

                            layoutDecorated(child, dataView.getLeft() - childWidth, dataView.getTop(),
                                    dataView.getLeft(), dataView.getBottom());
                            // Same drag-and-age test as the rightward branch.
                            long distance = Math.abs(System.currentTimeMillis() - manualTime);
                            if (isManual && distance < 1000) {
                                Log.i("Test20240529", "t isManual " + isManual);
                                Log.i("Test20240529", "t distance " + distance);
                                Log.i("Test20240529", "t manualTime " + manualTime);
                                SoundPoolHelper.play();
                            }

                            queue.addFromHead(new CustomQueue.Node(child));

                            if (child.getLeft() - dx >= 0) {
                                isBreak = false;
                            }
                        }
                    }
                }
            } while (!isBreak);
        }
        return dx;
    }

    /**
     * Vertical counterpart of fillX. The tail grows downward while its bottom, once moved by dy, is
     * inside the height, and the head grows upward while its top, once moved by dy, is at or below
     * 0. New views keep the lane's
     * left and right.
     */
    private int fillY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy > 0) {
            boolean isBreak = false;
            do {
                isBreak = true;
                for (CustomQueue queue : queues) {
                    // The tail is the lane's lowest view.
                    View dataView = queue.tail.wView.get();
                    int idx = getPosition(dataView);
                    if (dataView.getBottom() - dy < getHeight()) {
                        View child = recycler.getViewForPosition(nextPosition(queue));
                        if (child != null) {
                            addView(child);
                            measureChildWithMargins(child, 0, 0);

                            int childWidth = getDecoratedMeasuredWidth(child);
                            int childHeight = getDecoratedMeasuredHeight(child);

                            // With a tail bottom of 900, dy 20, height 1920 and a 300-high child,
                            // the test sees 880, the child spans 900 to 1200, and its shifted
                            // bottom of 1180 keeps the loop going for another pass.
                            layoutDecorated(child, dataView.getLeft(), dataView.getBottom(),
                                    dataView.getRight(), dataView.getBottom() + childHeight);

                            long distance = Math.abs(System.currentTimeMillis() - manualTime);
                            if (isManual && distance < 1000) {
                                Log.i("Test20240529", "t isManual " + isManual);
                                Log.i("Test20240529", "t distance " + distance);
                                Log.i("Test20240529", "t manualTime " + manualTime);
                                SoundPoolHelper.play();
                            }

                            queue.addFromTail(new CustomQueue.Node(child));

                            if (child.getBottom() - dy < getHeight()) {
                                isBreak = false;
                            }
                        }
                    }
                }
            } while (!isBreak);
        } else {
            // Zero and negative dy take this branch.
            boolean isBreak = false;
            do {
                isBreak = true;
                for (CustomQueue queue : queues) {
                    View dataView = queue.head.wView.get();
                    int idx = getPosition(dataView);
                    // With dy -30, a head top of -20 gives 10, so a view is added above it.
                    if (dataView.getTop() - dy >= 0) {
                        View child = recycler.getViewForPosition(nextPosition(queue));
                        if (child != null) {
                            addView(child);
                            measureChildWithMargins(child, 0, 0);

                            int childWidth = getDecoratedMeasuredWidth(child);
                            int childHeight = getDecoratedMeasuredHeight(child);

                            layoutDecorated(child, dataView.getLeft(), dataView.getTop() - childHeight,
                                    dataView.getRight(), dataView.getTop());

                            // Same drag-and-age test as in fillX.
                            long distance = Math.abs(System.currentTimeMillis() - manualTime);
                            if (isManual && distance < 1000) {
                                Log.i("Test20240529", "t isManual " + isManual);
                                Log.i("Test20240529", "t distance " + distance);
                                Log.i("Test20240529", "t manualTime " + manualTime);
                                SoundPoolHelper.play();
                            }

                            queue.addFromHead(new CustomQueue.Node(child));

                            if (child.getTop() - dy >= 0) {
                                isBreak = false;
                            }
                        }
                    }
                }
            } while (!isBreak);
        }
        // Returned unchanged, so scrollVerticallyBy offsets by the full request.
        return dy;
    }

    /**
     * Takes the higher of the head and tail positions and adds laneCount. For lane 1 of 3 with a
     * head at 10 and a tail at 1, the next position is 13.
     */
    private int nextPosition(CustomQueue queue) {
        return Math.max(getPosition(queue.head.wView.get()), getPosition(queue.tail.wView.get())) + laneCount;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE; // endless list: positions are not bounded by the adapter
    }

    /**
     * Scans the entries in turn and returns the key of the first one whose value equals the view's
     * hash code, or -1 when none does, as with an empty map. If values repeat, HashMap iteration
     * order decides which key is returned.
     */
    private int isNewlyAdd(View view) {
        for (Map.Entry<Integer, Integer> entry : viewHashMap.entrySet()) {
            Log.i("Compare", view.hashCode() + " " + entry.getValue());
            if (view.hashCode() == entry.getValue()) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * Runs after the offset and removes at most one view per lane per call, checking only the end
     * that moved away. For positive dx it checks the head once its right edge is at or left of 0;
     * otherwise it checks the tail once its left edge is at or past the width.
     */
    private void recyclerHideViewX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx > 0) {
            for (CustomQueue queue : queues) {
                if (queue.head != null) {
                    View dataView = queue.head.wView.get();
                    // A 200-wide head at -210 to -10 passes with right edge -10; one at -190 to 10
                    // is kept because part of it still shows.
                    if (dataView.getRight() <= 0) {
                        removeAndRecycleView(dataView, recycler);
                        queue.removeFromHead();
                    }
                }
            }
        } else {
            for (CustomQueue queue : queues) {
                if (queue.tail != null) {
                    View dataView = queue.tail.wView.get();
                    if (dataView.getLeft() >= getWidth()) {
                        removeAndRecycleView(dataView, recycler);
                        queue.removeFromTail();
                    }
                }
            }
        }
    }

    /**
     * Vertical counterpart of recyclerHideViewX, one view per lane per call: for positive dy the
     * head goes once its bottom is at or above 0, otherwise the tail goes once its top is at or
     * below the height.
     */
    private void recyclerHideViewY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy > 0) {
            for (CustomQueue queue : queues) {
                if (queue.head != null) {
                    View dataView = queue.head.wView.get();
                    if (dataView.getBottom() <= 0) {
                        removeAndRecycleView(dataView, recycler);
                        queue.removeFromHead();
                    }
                }
            }
        } else {
            for (CustomQueue queue : queues) {
                if (queue.tail != null) {
                    View dataView = queue.tail.wView.get();
                    if (dataView.getTop() >= getHeight()) {
                        removeAndRecycleView(dataView, recycler);
                        queue.removeFromTail();
                    }
                }
            }
        }
    }

    /**
     * Doubly linked list of one lane's views: front links point toward the head, next links point
     * toward the tail, and head and tail are the lane's two outer views.
     */
    public static class CustomQueue {
        /**
         * Lane number passed in by onLayoutChildren.
         */
        public int index;
        public Node head;
        public Node tail;

        public static class Node {
            /**
             * Held weakly, so a node does not by itself keep its view reachable.
             */
            public WeakReference<View> wView;
            public int content;
            public Node front = null;
            public Node next = null;

            public Node(View view) {
                this.wView = new WeakReference<>(view);
            }
        }

        /**
         * Starts with one node that is both head and tail.
         */
        public CustomQueue(int idx, Node node) {
            this.index = idx;
            this.head = node;
            this.tail = node;
        }

        /**
         * An empty head receives the node without touching tail; otherwise the node goes in front,
         * and the old head's front link points back to it.
         */
        public void addFromHead (Node node) {
            if (this.head == null) {
                this.head = node;
                return;
            }

            Node oldHead = this.head;
            this.head = node;
            this.head.next = oldHead;
            this.head.front = null;
            oldHead.front = this.head;
        }

        public Node removeFromHead() {
            if (head == null) {
                return null;
            }

            // A head with no neighbours is the only node: head is cleared and null is returned
            // instead of the node, while tail is left unchanged.
            if (this.head.next == null && this.head.front == null) {
                this.head = null;
                return null;
            }

            Node node = this.head;
            // The next node's front link is cleared so the new head has no front; the returned
            // node keeps its own next link.
            this.head.next.front = null;
            this.head = this.head.next;
            return node;
        }

        /**
         * Mirror of addFromHead at the other end of the list.
         */
        public void addFromTail(Node node) {
            if (this.tail == null) {
                this.tail = node;
                return;
            }

            Node oldTail = this.tail;
            this.tail = node;
            this.tail.front = oldTail;
            this.tail.next = null;
            oldTail.next = this.tail;
        }
        public Node removeFromTail() {
            if (tail == null)
                return null;

            // As with removeFromHead, a lone node clears only tail and yields null.
            if (this.tail.front == null && this.tail.next == null) {
                this.tail = null;
                return null;
            }

            Node node = this.tail;
            this.tail.front.next = null;
            this.tail = this.tail.front;
            return node;
        }
    }
}
