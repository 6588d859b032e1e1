/*
 * Lays out RecyclerView items as laneCount parallel lanes that scroll along one axis, with item
 * position p always in lane p % laneCount. The first real layout places positions 0 to laneCount-1
 * just outside the edge chosen by direction, one per lane, and gives each lane a CustomQueue whose
 * head and tail track its end views. Each scroll call runs in a fixed order: fill the lanes at the
 * edge being uncovered, shift all children, then recycle views that have fully left the screen.
 * Because getItemCount reports Integer.MAX_VALUE, the lanes never run out of positions.
 */
package com.cytadex.widget;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SingleLineLayoutManager extends RecyclerView.LayoutManager {

    /**
     * One queue per lane, indexed by lane number; the fill methods read every lane's head or tail
     * view, so they rely on each slot having been set by the first layout.
     */
    private CustomQueue[] queues;

    /**
     * Number of lanes; position p belongs to lane p % laneCount, which is why the next item in the
     * same lane is always position + laneCount.
     */
    private int laneCount = 0;
    private int[] actualWidths;

    /**
     * Values 0 and 1 are matched through View.LAYOUT_DIRECTION_LTR and View.LAYOUT_DIRECTION_RTL,
     * which equal 0 and 1; values 2 and 3 select vertical scrolling.
     */
    private int direction = -1;//0向左边进入，1向右边进入，2向上边进入，3向下边进入

    /**
     * 第一次需要刷新界面标识
     */
    private boolean isFirstLayout = true;
    private boolean looperEnable = true;

    /**
     * Maps an integer key to a view hash code; isNewlyAdd searches its values.
     */
    private HashMap<Integer, Integer> viewHashMap = new HashMap<>();


    /**
     * laneCount must be at least 1, since the first layout computes i % laneCount; queues stay
     * null until that layout fills them.
     */
    public SingleLineLayoutManager(int laneCount, int direction) {
        this.laneCount = laneCount;
        this.direction = direction;
        actualWidths = new int[laneCount];
        queues = new CustomQueue[laneCount];
    }

    /**
     * 只需要设置布局参数是MATCH_PARENT，不需要设置特定的宽高
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }


    @Override
    public boolean canScrollHorizontally() {
        // Only directions 0 and 1 route drags to scrollHorizontallyBy, and only 2 and 3 route them
        // to scrollVerticallyBy; any other value scrolls neither way.
        return direction == View.LAYOUT_DIRECTION_LTR || direction == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public boolean canScrollVertically() {
        return direction == 2 || direction == 3;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        // Only the first real layout places views; later passes return at once and leave the lanes
        // as the scrolls built them, so a data change does not rebuild them here.
        if (!isFirstLayout) {
            return;
        }
        isFirstLayout = false;
        detachAndScrapAttachedViews(recycler);//1.先把所有的子View从RecyclerView中detach掉，放到一个scrap集合中。

        for (int i = 0; i < getItemCount(); i++) {
            // The break below keeps i under laneCount, so lane equals i: with laneCount 3,
            // positions 0, 1 and 2 go to lanes 0, 1 and 2.
            int lane = i % laneCount;//新摆放的view所在的lane
            //如果当前摆放view的位置超过了laneCount，那说明已经把laneCount个view摆放好了
            if (i >= laneCount) {
                break;
            }
            View scrap = recycler.getViewForPosition(i);//从Recycler中找到一个可用的View
            addView(scrap);//把ScrapView加入到RecyclerView中
            measureChildWithMargins(scrap, 0, 0);//测量child
            int measureWidth = getDecoratedMeasuredWidth(scrap);//返回的是带装饰的测量宽度
            int measureHeight = getDecoratedMeasuredHeight(scrap);//返回的是带装饰的测量高度


            Log.i("Test", "finish1 " + i + " " + measureWidth + " " + measureHeight);
            // Each case places the first view wholly outside one edge, so nothing shows until a
            // scroll brings it in. Lanes are stacked by this view's own decorated size: in case 0,
            // with a measured width of 300 and height 120, lane 2 is laid out at left -300, top
            // 240, right 0, bottom 360.
            switch (direction) {

                case View.LAYOUT_DIRECTION_LTR: //从左边进入
                    if (lane % 2 == 0) {
                        layoutDecorated(scrap, -measureWidth, lane * measureHeight, 0, (lane + 1) * measureHeight);
                    } else {
                        layoutDecorated(scrap, -measureWidth, lane * measureHeight, 0, (lane + 1) * measureHeight);
                    }
                    //新增一条队列
                    queues[lane] = new CustomQueue(lane, new CustomQueue.Node(scrap));
                    break;
                case View.LAYOUT_DIRECTION_RTL: //从右边进入
                    if (lane % 2 == 0) {
                        layoutDecorated(scrap, getWidth(), lane * measureHeight, getWidth() + measureWidth, (lane + 1) * measureHeight);
                    } else {
                        layoutDecorated(scrap, getWidth(), lane * measureHeight, getWidth() + measureWidth, (lane + 1) * measureHeight);
                    }
                    //新增一条队列
                    queues[lane] = new CustomQueue(lane, new CustomQueue.Node(scrap));
                    break;
                // The vertical cases split the width into columns by the same rule, using measured
                // width instead of height.
                case 2: //从上边进入
                    if (lane % 2 == 0) {
                        layoutDecorated(scrap, lane * measureWidth, -measureHeight, measureWidth * (lane + 1), 0);
                    } else {
                        layoutDecorated(scrap, lane * measureWidth, -measureHeight, measureWidth * (lane + 1), 0);
                    }
                    //新增一条队列
                    queues[lane] = new CustomQueue(lane, new CustomQueue.Node(scrap));
                    break;
                case 3: //从下边进入
                    if (lane % 2 == 0) {
                        layoutDecorated(scrap, lane * measureWidth, getHeight(), (lane + 1) * measureWidth, getHeight() + measureHeight);
                    } else {
                        layoutDecorated(scrap, lane * measureWidth, getHeight(), (lane + 1) * measureWidth, getHeight() + measureHeight);
                    }
                    //新增一条队列
                    queues[lane] = new CustomQueue(lane, new CustomQueue.Node(scrap));
                    break;
                // Any other direction lays out nothing and leaves that lane's queue null.
                default:
                    break;
            }

        }
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //先填充即将出现的子View，得到滑动距离
        int willScroll;
        // fillX always returns dx, so the whole requested distance is consumed and no end is ever
        // reported; 0 comes back only when dx is 0. Offsetting after the fill moves the new views
        // with the old ones, and recycling runs last so it tests the shifted bounds.
        willScroll = fillX(dx, recycler, state);
        if (willScroll == 0) {
            return 0;
        }
        //平移所有子View
        offsetChildrenHorizontal(-willScroll);
        //回收越界子View
        recyclerHideViewX(dx, recycler, state);
        return willScroll;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int willScroll;
        // Same fill, offset, recycle order as scrollHorizontallyBy; fillY also returns dy
        // unchanged.
        willScroll = fillY(dy, recycler, state);
        if (willScroll == 0) {
            return 0;
        }
        offsetChildrenVertical(-willScroll);
        recyclerHideViewY(dy, recycler, state);
        return willScroll;
    }


    /**
     * For dx > 0, every lane is extended past its tail until its right edge reaches getWidth().
     * The check takes positions from before this scroll's offset and subtracts dx from them. For example, with laneCount 3 and
     * tail position 4, the next view is position 7, which is also lane 1.
     */
    private int fillX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx > 0) {
            boolean updateOver = true;
            // The pass over all lanes repeats while any new view would still end inside the width
            // after the shift, so one large dx can add several views to a lane, at most one per
            // lane per pass.
            do {
                updateOver = true;

                for (CustomQueue queue : queues) {
                    // The tail is the lane's last appended view, lying at its right end.
                    View rightMostChild = queue.tail.wView.get();
                    int rightChildPosition = getPosition(rightMostChild);
                    //当尾部child的右边进入屏幕，需要在它右边layout下一个child
                    if (rightMostChild.getRight() - dx < getWidth()) {
                        View scrap = recycler.getViewForPosition(rightChildPosition + laneCount);                 //同一条lane上的下一个position
                        if (scrap != null) {

                            //1.先添加期望显示的view
                            addView(scrap);
                            measureChildWithMargins(scrap, 0, 0);
                            // Only the new view's width is used: its top and bottom are copied
                            // from the tail, so every item in a lane keeps the height set by the
                            // lane's first view.
                            int measureWidth = getDecoratedMeasuredWidth(scrap);
                            int measureHeight = getDecoratedMeasuredHeight(scrap);

                            //测量完，才开始第二步布局
                            layoutDecorated(scrap, rightMostChild.getRight(), rightMostChild.getTop(),
                                    rightMostChild.getRight() + measureWidth, rightMostChild.getBottom());


                            Log.i("Test", "left scrap " + scrap.getLeft());
                            //添加到尾巴上
                            queue.addFromTail(new CustomQueue.Node(scrap));

                            // Example: width 1000 and dx 50, with a new right edge of 1020, gives
                            // 1020 - 50 = 970 < 1000, so another pass is needed.
                            if (scrap.getRight() - dx < getWidth()) {
                                updateOver = false;
                            }


                        }
                    }
                }

            } while (!updateOver);
        } else {
            // For dx <= 0 the lane grows at its head, yet the next view still takes position +
            // laneCount, so items advance through positions in both scroll directions. A view is
            // added while the head's left edge, after the shift, would sit at or right of 0.
            boolean updateOver = true;
            do {
                updateOver = true;
                for (CustomQueue queue : queues) {
                    View leftMostChild = queue.head.wView.get();
                    int leftChildPosition = getPosition(leftMostChild);
                    if (leftMostChild.getLeft() - dx >= 0) {
                        View scrap = recycler.getViewForPosition(leftChildPosition + laneCount);
                        if (scrap != null) {

                            //1.先添加期望显示的view
                            addView(scrap);
                            measureChildWithMargins(scrap, 0, 0);
                            int measureWidth = getDecoratedMeasuredWidth(scrap);
                            int measureHeight = getDecoratedMeasuredHeight(scrap);

                            // The new view ends exactly at the head's left edge and copies the
                            // head's top and bottom.
                            layoutDecorated(scrap, leftMostChild.getLeft() - measureWidth, leftMostChild.getTop(),
                                    leftMostChild.getLeft(), leftMostChild.getBottom());


                            Log.i("Test", "right scrap " + scrap.getLeft());
                            //添加到头上
                            queue.addFromHead(new CustomQueue.Node(scrap));

                            // With dx -50 and a new left edge of -30, -30 + 50 = 20 >= 0 still
                            // leaves a gap, so the loop runs again.
                            if (scrap.getLeft() - dx >= 0) {
                                updateOver = false;
                            }


                        }
                    }
                }

            } while (!updateOver);
        }
        // Returned unchanged even when no view was added.
        return dx;
    }

    /**
     * Vertical counterpart of fillX. For dy > 0 each lane grows below its tail while the tail's
     * bottom minus dy stays under getHeight(). Otherwise it grows above its head while the head's
     * top minus dy stays at or above 0. New views copy the neighbour's left and right and use only
     * their own measured height.
     */
    private int fillY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (dy > 0) {
            boolean updateOver = true;
            do {
                updateOver = true;

                for (CustomQueue queue : queues) {
                    View rightMostChild = queue.tail.wView.get();
                    int rightChildPosition = getPosition(rightMostChild);
                    //当尾部child的底边进入屏幕，需要在它下边layout下一个child
                    if (rightMostChild.getBottom() - dy < getHeight()) {
                        View scrap = recycler.getViewForPosition(rightChildPosition + laneCount);                 //同一条lane上的下一个position
                        if (scrap != null) {
                            addView(scrap);
                            measureChildWithMargins(scrap, 0, 0);
                            int measureWidth = getDecoratedMeasuredWidth(scrap);
                            int measureHeight = getDecoratedMeasuredHeight(scrap);

                            //测量完，才开始第二步布局
                            layoutDecorated(scrap, rightMostChild.getLeft(), rightMostChild.getBottom(),
                                    rightMostChild.getRight(), rightMostChild.getBottom() + measureHeight);


                            Log.i("Test", "up scrap " + scrap.getTop());
                            //添加到尾巴上
                            queue.addFromTail(new CustomQueue.Node(scrap));

                            if (scrap.getBottom() - dy < getHeight()) {
                                updateOver = false;
                            }


                        }
                    }
                }

            } while (!updateOver);
        } else {
            boolean updateOver = true;
            do {
                updateOver = true;

                for (CustomQueue queue : queues) {
                    View leftMostChild = queue.head.wView.get();
                    int leftChildPosition = getPosition(leftMostChild);
                    if (leftMostChild.getTop() - dy >= 0) {
                        View scrap = recycler.getViewForPosition(leftChildPosition + laneCount);
                        if (scrap != null) {

                            //1.先添加期望显示的view
                            addView(scrap);
                            measureChildWithMargins(scrap, 0, 0);
                            int measureWidth = getDecoratedMeasuredWidth(scrap);
                            int measureHeight = getDecoratedMeasuredHeight(scrap);

                            layoutDecorated(scrap, leftMostChild.getLeft(), leftMostChild.getTop() - measureHeight,
                                    leftMostChild.getRight(), leftMostChild.getTop());

                            //添加到头上
                            queue.addFromHead(new CustomQueue.Node(scrap));

                            if (scrap.getTop() - dy >= 0) {
                                updateOver = false;
                            }


                        }
                    }
                }

            } while (!updateOver);
        }
        return dy;
    }

    /**
     * Linear scan for an entry whose value equals the view's hashCode, returning that entry's key,
     * or -1 when none matches. If several keys share the value, which one is returned depends on
     * HashMap iteration order.
     */
    private int isNewlyAdd(View view) {
        for (Map.Entry<Integer, Integer> stringIntegerEntry : viewHashMap.entrySet()) {
            Log.i("Compare", view.hashCode() + " " + stringIntegerEntry.getValue());
            if (view.hashCode() == stringIntegerEntry.getValue()) {
                return stringIntegerEntry.getKey();
            }
        }
        return -1;
    }

    /**
     * Runs after the offset, so bounds are already shifted. For dx > 0 it recycles a lane's head
     * only if it lies wholly left of 0; otherwise it recycles the tail only if it starts at or
     * past getWidth(). At most one view per lane goes per call, so after a large scroll further
     * off-screen views wait for later scrolls.
     */
    private void recyclerHideViewX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (dx > 0) {//需要回收当前屏幕，左越界的View
            for (CustomQueue queue : queues) {
                //回收完整的view后要把队列的头再指向存活的第一个（即回收一个view后要把指针往后指一个）
                if (null != queue.head) {
                    View child = queue.head.wView.get();
                    //这里用这种方式判定view是不是左边越界
                    if (child.getRight() <= 0) {
                        removeAndRecycleView(child, recycler);
                        //回收完child后，要把头尾指针刷新
                        queue.removeFromHead();
                    }
                }
            }

        } else {//需要回收当前屏幕，右越界的View
            for (CustomQueue queue : queues) {
                //回收完整的view后要把队列的尾巴指向下一个（即回收一个view后要把指针往后指一个）
                if (null != queue.tail) {
                    View child = queue.tail.wView.get();
                    //这里用这种方式判定view是不是右边越界
                    if (child.getLeft() >= getWidth()) {
                        removeAndRecycleView(child, recycler);
                        queue.removeFromTail();
                    }
                }
            }
        }
    }

    /**
     * Vertical counterpart: a head whose bottom is at or above 0, or a tail whose top is at or
     * below getHeight(), is recycled, again at most one per lane per call.
     */
    private void recyclerHideViewY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (dy > 0) {//需要回收当前屏幕，上越界的View
            for (CustomQueue queue : queues) {
                //回收完整的view后要把队列的头再指向存活的第一个（即回收一个view后要把指针往后指一个）
                if (null != queue.head) {
                    View child = queue.head.wView.get();
                    //这里用这种方式判定view是不是上边越界
                    if (child.getBottom() <= 0) {
                        removeAndRecycleView(child, recycler);
                        //回收完child后，要把头尾指针刷新
                        queue.removeFromHead();
                    }
                }
            }

        } else {//需要回收当前屏幕，下越界的View
            for (CustomQueue queue : queues) {
                //回收完整的view后要把队列的尾巴指向下一个（即回收一个view后要把指针往后指一个）
                if (null != queue.tail) {
                    View child = queue.tail.wView.get();
                    //这里用这种方式判定view是不是下边越界
                    if (child.getTop() >= getHeight()) {
                        removeAndRecycleView(child, recycler);
                        queue.removeFromTail();
                    }
                }
            }
        }
    }

    /**
     * Scroll state changes do not affect the lanes.
     */
    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public int getItemCount() {
        // An unbounded count lets the fill methods request any position + laneCount; the loop in
        // onLayoutChildren relies on its break, not on this bound.
        return Integer.MAX_VALUE;
    }


    /**
     * Doubly linked list of the views attached in one lane, with index set to the lane number;
     * head is the view at the left or top end and tail the one at the right or bottom end.
     */
    static public class CustomQueue {
        public int index;
        public Node head;
        public Node tail;


        /**
         * A new queue holds one node that is both head and tail.
         */
        public CustomQueue(int index, Node head) {
            this.index = index;
            this.head = head;
            this.tail = head;
        }

        /**
         * Links node in front of the current head; when head is null it sets only head, leaving
         * tail as it is.
         */
        public void addFromHead(Node node) {
            if (null == this.head) {
                this.head = node;
            } else {
                Node temp = this.head;
                this.head = node;
                node.next = temp;
                this.head.front = null;
                temp.front = this.head;
            }
        }

        /**
         * Returns the removed head, except when it was the only node: then head becomes null and
         * null is returned. The tail field is left as it is.
         */
        public Node removeFromHead() {
            if (null == this.head) {
                return null;
            } else if (null == this.head.next && null == this.head.front) {
                this.head = null;
                return null;
            } else {
                Node temp = this.head;
                this.head.next.front = null;
                this.head = this.head.next;
                return temp;
            }
        }

        /**
         * Mirror of addFromHead at the tail end; when tail is null it sets only tail.
         */
        public void addFromTail(Node node) {
            if (null == this.tail) {
                this.tail = node;
            } else {
                Node temp = this.tail;
                this.tail = node;
                this.tail.front = temp;
                this.tail.next = null;
                temp.next = this.tail;
            }
        }

        /**
         * Mirror of removeFromHead: returns the old tail, or clears tail and returns null when it
         * was the only node.
         */
        public Node removeFromTail() {
            if (null == this.tail) {
                return null;
            } else if (null == this.tail.front && null == this.tail.next) {
                this.tail = null;
                return null;
            } else {
                Node temp = this.tail;
                this.tail.front.next = null;
                this.tail = this.tail.front;
                return temp;
            }
        }

        /**
         * Node for one view, linked by front toward the head and next toward the tail.
         */
        static public class Node {
            /**
             * The view is held through a WeakReference, so the node alone does not keep it
             * reachable; callers dereference it with get() while the view is attached.
             */
            public WeakReference<View> wView;
            public Node front = null;
            public Node next = null;
            public int content;

            public Node(View wView) {
                this.wView = new WeakReference<>(wView);
            }
        }

    }

}
