/*
 * Lays items out left to right in rows, wrapping to a new row when an item would not fit strictly
 * inside the width. It scrolls only vertically and clamps each scroll so the content stops at its
 * top and bottom edges. Each real layout pass scraps and re-adds every item, so all items are
 * children at once and scrolling just shifts them. The class also holds c CustomQueue doubly
 * linked lists of weakly referenced views, plus fill and recycle helpers that grow or trim each
 * queue at an edge, stepping from a view's adapter position by c.
 */
package com.cytadex.widget;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VoiceTagLayoutManager extends RecyclerView.LayoutManager {
    /**
     * c sets the number of queues and is the step the fill helpers add to a view's position to get
     * the next item for the same queue.
     */
    private int c = 0;
    private int direction = -1;

    public VoiceTagLayoutManager(int c, int direction) {
        this.c = c;
        this.direction = direction;
        // Both arrays get c slots; the queue slots start as null and are not filled by the
        // constructor.
        actualWidths = new int[c];
        queues = new CustomQueue[c];
    }
    /**
     * Maps an int key to a view's hash code; isNewlyAdd searches it by value.
     */
    private HashMap<Integer, Integer> viewHashMap = new HashMap<>();
    private int[] actualWidths;
    private CustomQueue[] queues;


    @Override
    public void onScrollStateChanged(int state) {
    }

    private boolean isFirstLayout = true;
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every real layout pass places all children again, so data changes are laid out and
        // rebound.
        if (state.isPreLayout())
            return;
        isFirstLayout = false;
        // Scrapping the attached views first lets getViewForPosition reuse them in this pass,
        // instead of adding a second copy of each child.
        detachAndScrapAttachedViews(recycler);
        int left = 0;
        int top = 0;
        int rowHeight = 0;
        // Every position is added as a child, however tall the content is, so scrolling never has
        // to bind new views.
        for (int i = 0; i < getItemCount(); ++i) {
            Log.i("VoiceTag","finish1 " + i );
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int width = getDecoratedMeasuredWidth(v);
            int height = getDecoratedMeasuredHeight(v);
            Log.i("CustomLayout","finish1 " + i + " " + width + " " + height);
            // The test is strict, so an item that would end exactly at the width moves to the next
            // row unless it starts the row. With width 300 and items 120, 120 and 80, the first two
            // sit at 0 and 120, and the third (240+80=320) wraps to left 0. The row step is the
            // tallest height in the previous row.
            if (left == 0 || left + width < getWidth()) {
                layoutDecorated(v, left, top, left + width, top + height);
                left = left + width;
                rowHeight = Math.max(rowHeight, height);
            } else {
                top += rowHeight;
                rowHeight = height;
                left = 0;
                layoutDecorated(v, left, top, left + width, top + height);
                left = left + width;
            }

        }

    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children that lack RecyclerView layout params get match-parent ones.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    /**
     * Doubly linked list of nodes. head is the left or top end and tail is the right or bottom
     * end; front points toward head and next points toward tail. The constructor makes one node
     * both head and tail.
     */
    public static class CustomQueue {
        // head指向的是左节点
        // tail指向的是右节点
        public Node head;
        public Node tail;
        public int index; // 为哪条队列

        public CustomQueue(int i, Node n) {
            index = i;
            head = n;
            tail = n;
        }
        static public class Node {
            public int content;
            public WeakReference<View> wView;
            public Node front = null;
            public Node next = null;
            public Node(View view) {
                wView = new WeakReference<>(view);
            }
        }
        /**
         * Links n in front of the old head. If the queue has no head, only head is set and tail is
         * left as it was.
         */
        public void addFromHead(Node n) {
            Node oldHead = head;
            if (oldHead == null) {
                head = n;
                return;
            }
            head = n;
            n.next = oldHead;
            head.front = null;
            oldHead.front = head;
        }
        /**
         * A lone node with no links clears head and returns null, not the node. Otherwise it
         * unlinks the head, moves head to the next node and returns the old head.
         */
        public Node removeFromHead() {
            if (head == null)
                return null;
            if (head.next == null && head.front == null) {
                head = null;
                return null;
            } else {
                Node n = head;
                head.next.front = null;
                head = head.next;
                return n;
            }
        }

        /**
         * Mirror of addFromHead: links n after the old tail, or only sets tail when there is none.
         */
        public void addFromTail(Node n) {
            Node oldTail = tail;
            if (oldTail == null) {
                tail = n;
                return;
            }
            tail = n;
            n.front = oldTail;
            tail.next = null;
            oldTail.next = tail;
        }

        /**
         * Mirror of removeFromHead. A lone node clears tail and returns null; otherwise it unlinks
         * and returns the old tail.
         */
        public Node removeFromTail() {
            if (tail == null)
                return null;
            if (tail.front == null && tail.next == null) {
                tail = null;
                return null;
            } else {
                Node n = tail;
                tail.front.next = null;
                tail = tail.front;
                return n;
            }
        }
    }

    private boolean looperEnable = true;

    @Override
    public int  scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.i("Test20240603", "scroll vertical by " + dy);
        if (getChildCount() == 0)
            return 0;
        if (dy > 0) {
            Log.i("Test20240603", "last pos get bottom " + getChildAt(getChildCount()-1).getBottom());
            if (getChildAt(getChildCount()-1).getBottom() < getHeight())
                return 0;
            if (getChildAt(getChildCount()-1).getBottom() - getHeight() < dy) {
                dy = getChildAt(getChildCount() - 1).getBottom() - getHeight();
            }
        }

        if (dy < 0) {
            // 找0位置
            Log.i("Test20240603", "0 pos get top " + getChildAt(0).getTop());
            if (getChildAt(0).getTop() > 0)
                return 0;
            // Upward scroll is capped at the first child's top. Example: top -30 and dy -100 gives
            // -30, so child 0 ends up exactly at the top edge.
            if (dy < getChildAt(0).getTop())
                dy = getChildAt(0).getTop();
        }
        // Shifting by -dy moves the views up when dy is positive, which matches RecyclerView's
        // sign convention.
        offsetChildrenVertical(-dy);
        return dy;
    }

    /**
     * For dx > 0, each queue whose tail view ends inside the width gets position pos + c placed
     * flush to that tail's right and appended. For dx <= 0, each queue whose head starts at or
     * right of 0 gets pos + c placed flush to the head's left and prepended. Rounds repeat until
     * no newly placed view still falls short of the edge. dx is returned unchanged.
     */
    private int fillX(int dx, RecyclerView.Recycler recyclerView, RecyclerView.State state) {
        if (dx > 0) {
            while (true) {
                boolean allFull = true;
                for (CustomQueue queue : queues) {
                    // 先看右边
                    View v = queue.tail.wView.get();
                    int pos = getPosition(v); //获取v在recyclerView中的位置,是整个的list中的位置
                    if (v.getRight() < getWidth()) {
                        View s = recyclerView.getViewForPosition(pos + c); //在数据集中的位置应该是pos + c (根据队列数推算下一个位置)
                        if (s != null) {
                            addView(s);
                            measureChildWithMargins(s, 0, 0);

                            int width = getDecoratedMeasuredWidth(s);
                            // The measured height is discarded; the new view copies its
                            // neighbour's top and bottom so it matches that row.
                            getDecoratedMeasuredHeight(s);
                            layoutDecorated(s, v.getRight(),//左边
                                    v.getTop(),   //顶边
                                    v.getRight() + width, //有边
                                    v.getBottom());//底边
                            Log.i("Test", "left scrap " + s.getLeft());
                            queue.addFromTail(new CustomQueue.Node(s));
                            if (s.getRight() < getWidth()) {
                                allFull = false;
                            }
                        }
                    }
                }
                // allFull stays true when no queue needed a view, or when every view added this
                // round reached the edge.
                if (allFull == true)
                    break;
            }
        } else {
            while (true) {
                boolean allFull = true;
                for (CustomQueue queue : queues) {
                    // 先看左边
                    View v = queue.head.wView.get();
                    int pos = getPosition(v);
                    if (v.getLeft() >= 0) {
                        View s = recyclerView.getViewForPosition(pos + c);
                        if (s != null) {
                            addView(s);
                            measureChildWithMargins(s, 0, 0);
                            int width = getDecoratedMeasuredWidth(s);
                            getDecoratedMeasuredHeight(s);
                            layoutDecorated(s, v.getLeft() - width,//左边
                                    v.getTop(),   //顶边
                                    v.getLeft(), //有边
                                    v.getBottom());//底边
                            Log.i("Test", "right scrap " + s.getLeft());
                            queue.addFromHead(new CustomQueue.Node(s));
                            if (s.getLeft() >= 0) {
                                allFull = false;
                            }
                        }
                    }
                }
                if (allFull == true)
                    break;
            }
        }
        return dx;
    }

    /**
     * Vertical counterpart of fillX. For dy > 0 it stacks pos + c below each queue's tail until
     * views reach the bottom. Otherwise it stacks above each head until views reach the top. Each
     * new view takes its neighbour's left and right, and dy is returned unchanged.
     */
    private int fillY(int dy, RecyclerView.Recycler recyclerView, RecyclerView.State state) {
        if (dy > 0) {
            while (true) {
                boolean allFull = true;
                for (CustomQueue queue : queues) {
                    // 先看tail
                    View tail = queue.tail.wView.get();
                    int pos = getPosition(tail);
                    if (tail.getBottom() < getHeight()) {
                        View s = recyclerView.getViewForPosition(pos + c);
                        if (s != null) {
                            addView(s);
                            measureChildWithMargins(s, 0, 0);
                            getDecoratedMeasuredWidth(s);
                            int height = getDecoratedMeasuredHeight(s);
                            layoutDecorated(s, tail.getLeft(),//左边
                                    tail.getBottom(),   //顶边
                                    tail.getRight(), //有边
                                    tail.getBottom() + height);//底边
                            Log.i("Test", "up scrap " + s.getTop());
                            queue.addFromTail(new CustomQueue.Node(s));
                            if (s.getBottom() < getHeight()) {
                                allFull = false;
                            }
                        }
                    }
                }
                if (allFull == true) {
                    break;
                }
            }
        } else {
            while (true) {
                boolean allFull = true;
                for (CustomQueue queue : queues) {
                    // 先看head
                    View head = queue.head.wView.get();
                    int pos = getPosition(head);
                    if (head.getTop() >= 0) {
                        View s = recyclerView.getViewForPosition(pos + c);
                        if (s != null) {
                            addView(s);
                            measureChildWithMargins(s, 0, 0);
                            getDecoratedMeasuredWidth(s);
                            int height = getDecoratedMeasuredHeight(s);
                            layoutDecorated(s, head.getLeft(),//左边
                                    head.getTop() - height,   //顶边
                                    head.getRight(), //有边
                                    head.getTop());//底边
                            queue.addFromHead(new CustomQueue.Node(s));
                            if (s.getTop() >= 0) {
                                allFull = false;
                            }
                        }
                    }
                }
                if (allFull == true) {
                    break;
                }
            }
        }
        return dy;
    }

    /**
     * Linear scan over the map, comparing the view's hash code with each stored value. It returns
     * the key of the first match in HashMap order, or -1. With duplicate values, which key comes
     * back depends on iteration order.
     */
    private int isNewlyAdd(View view) {
        // 判断是否出现过,返回坐标
        for (Map.Entry<Integer, Integer> e : viewHashMap.entrySet()) {
            Log.i("Compare", view.hashCode() + " " + e.getValue());
            if (view.hashCode() == e.getValue()) {
                return e.getKey();
            }
        }
        return -1;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * RecyclerView hands drags only to scrollVerticallyBy, since horizontal scrolling is reported
     * as unsupported.
     */
    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * For dx > 0, each queue's head view is recycled and unlinked once its right edge is at or
     * left of 0. Otherwise each tail view goes once its left edge is at or past the width. Each
     * call removes at most one view per queue.
     */
    private void recyclerHideViewX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx > 0) {
            // 左边滚动
            for (CustomQueue queue : queues) {
                if (queue.head == null)
                    continue;
                View head = queue.head.wView.get();
                if (head.getRight() <= 0) { // 水平方向才能确定是否完全消失!!
                    removeAndRecycleView(head, recycler);
                    queue.removeFromHead();
                }
            }
        } else {
            for (CustomQueue queue: queues) {
                if (queue.tail == null)
                    continue;
                View tail = queue.tail.wView.get();
                if (tail.getLeft() >= getWidth()) {
                    removeAndRecycleView(tail, recycler);
                    queue.removeFromTail();
                }
            }

        }
    }

    /**
     * Vertical counterpart of recyclerHideViewX. Heads go once their bottom is at or above 0 and
     * tails once their top is at or below the height, with at most one view per queue per call.
     */
    private void recyclerHideViewY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy > 0) {
            for (CustomQueue queue : queues) {
                if (queue.head == null)
                    continue;
                View head = queue.head.wView.get();
                if (head.getBottom() <= 0) {
                    removeAndRecycleView(head, recycler);
                    queue.removeFromHead();
                }
            }
        } else {
            for (CustomQueue queue: queues) {
                if (queue.tail == null)
                    continue;
                View tail = queue.tail.wView.get();
                if (tail.getTop() >= getHeight()) {
                    removeAndRecycleView(tail, recycler);
                    queue.removeFromTail();
                }
            }

        }
    }
}
