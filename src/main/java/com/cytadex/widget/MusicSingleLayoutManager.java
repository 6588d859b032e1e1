/*
 * Arranges a RecyclerView's items as one vertical column. Each real layout pass binds a view for
 * every adapter position and keeps the first item's top, so the scroll survives updates. Scrolling
 * clamps dy so the first item cannot move below the top edge and the last cannot move above the
 * bottom, then shifts all children together. CustomQueue, fillX/fillY and recyclerHideViewX/Y form
 * a separate scheme over the queues array: per-column deques of weak view references that add
 * views at a leading edge and recycle those fully off screen.
 */
package com.cytadex.widget;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays out every item on each layout pass, stacked vertically, and scrolls by shifting all
 * children. No view is recycled while scrolling, so child index equals adapter position.
 */
public class MusicSingleLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Added to a neighbour's adapter position to choose which view the fill helpers bind next.
     */
    private int itemOffset = 0;


    private int direction = -1;
    /**
     * True until the first real layout pass, which starts at top 0; later passes start from the
     * current first child's top.
     */
    private boolean isFirstLayout = true;

    private int[] actualWidths;
    public static class CustomQueue {

        /**
         * Holds its view only weakly, so a queue entry does not keep a removed view reachable;
         * get() can return null once the view is collected.
         */
        public static class Node{
            public WeakReference<View> wView;
            public Node front = null;
            public Node next = null;
            public int content;

            public Node(View view){
                this.wView = new WeakReference<>(view);
            }
        }

        /**
         * Doubly linked deque: head.front and tail.next are null, and each link is set from both
         * sides.
         */
        public int index;
        public Node head;
        public Node tail;

        public CustomQueue(int index, Node node){
            this.index = index;
            this.head = node;
            this.tail = node;
        }

        /**
         * Pushes node before the head and links both ways; on an empty queue only head is set and
         * tail is left as it was.
         */
        public void addFromHead(Node node){
            if(head==null){
                this.head = node;
            }else{
                Node oldHead = this.head;
                this.head = node;
                this.head.next = oldHead;
                this.head.front = null;
                oldHead.front = this.head;
            }
        }

        /**
         * Unlinks the head and promotes its successor, whose front is cleared so it becomes the
         * new end.
         */
        public Node removeFromHead(){
            if(head == null){
                return null;
            }else if(head.next==null && head.front==null){
                head = null;
                return null;
            }else{
                Node old = this.head;
                old.next.front = null;
                this.head = this.head.next;
                return old;
            }
        }

        /**
         * Mirror of addFromHead: the new node's front points at the old tail, and the old tail's
         * next points at the new node.
         */
        public void addFromTail(Node node){
            if(tail==null){
                this.tail = node;
            }else{
                Node oldTail = this.tail;
                this.tail = node;
                this.tail.front = oldTail;
                this.tail.next = null;
                oldTail.next = this.tail;
            }
        }

        /**
         * Mirror of removeFromHead: detaches the tail and makes its predecessor the last node.
         */
        public Node removeFromTail(){
            if(tail==null){
                return null;
            }else if(tail.front==null && tail.next==null){
                this.tail = null;
                return null;
            }else{
                Node old = this.tail;
                old.front.next = null;
                this.tail = this.tail.front;
                return old;
            }
        }
    }

    private CustomQueue queues[];

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout is skipped, so no predictive item animations are computed.
        if (state.isPreLayout()) {
            return;
        }

        // Every real pass lays the items out again, so added or changed items are shown. After
        // the first pass, the first item keeps its current top, so the scroll is kept.
        int offset = 0;
        if(!isFirstLayout && getChildCount() > 0){
            offset = getDecoratedTop(getChildAt(0));
        }
        isFirstLayout = false;

        // 将所有的Item View与RecyclerView解绑并存入废弃缓存中
        detachAndScrapAttachedViews(recycler);

        int height = 0;
        for(int i=0;i< getItemCount();i++){
            // Views scrapped by the detach above are reused here when their positions match.
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            height = getDecoratedMeasuredHeight(view);
            Log.i("CustomLayout", "finish1 "+i+" "+width+" "+height);
            // Item i's top is i*height. Example: with height 60, item 0 spans 0 to 60.
            layoutDecorated(view, 0, offset, width, offset+height);
            // Each item's top is the previous item's bottom, so items of different heights stack
            // without gaps. Example: a kept offset of -120 with 60-pixel items puts item 0 at -120
            // to -60 and item 2 at 0 to 60.
            offset += height;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.i("Test20240603", "scroll vertical by "+dy);
        // An empty list has no child to measure the scroll against.
        if(getChildCount()==0){
            return 0;
        }
        if(dy>0){
            Log.i("Test20240603", "last pos get bottom "+getChildAt(getItemCount()-1).getBottom());
            // Needs all items attached as children.
            if(getChildAt(getItemCount()-1).getBottom()<getHeight()){
                return 0;
            }else{
                // Clamps so the last item's bottom stops at the parent's bottom. Example: parent
                // 500 tall, last bottom 560, dy 100: dy becomes 60 and the bottom lands on 500.
                if(getChildAt(getItemCount()-1).getBottom()-getHeight()<dy){
                    dy = getChildAt(getItemCount()-1).getBottom()-getHeight();
                }
            }
        }
        if(dy<0){
            Log.i("Test20240603", "0 pos get top "+getChildAt(0).getTop());
            // A first item already below the top edge blocks the upward scroll. Otherwise dy is
            // limited to its top: top -30 with dy -100 gives dy -30, leaving the top at 0.
            if(getChildAt(0).getTop()>0){
                return 0;
            }else{
                if(dy<getChildAt(0).getTop()){
                    dy = getChildAt(0).getTop();
                }
            }
        }
        // Shifts every child by the clamped amount in one call.
        offsetChildrenVertical(-dy);
        return dy;
    }

    @Override
    public void onScrollStateChanged(int state) {

    }

    /**
     * For dx > 0, each queue grows rightward from its tail while the tail's right edge is inside
     * the parent, with each new view placed flush against it on the same row. For dx < 0, it grows
     * leftward from the head while the head's left edge is at or right of 0. A queue counts as
     * finished in a pass when it is already filled, when its new view reaches past the edge, or
     * when no view comes back. The outer loop repeats until every queue finishes in one pass, and
     * dx is returned unchanged.
     */
    private int fillX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if(dx>0){
            int index = 0;
            while(true){
                index = 0;
                for(CustomQueue queue: queues){
                    View view = queue.tail.wView.get();
                    int pos = getPosition(view);
                    if(view.getRight()<getWidth()) {
                        View viewTmp = recycler.getViewForPosition(pos + itemOffset);
                        if(viewTmp==null){
                            index++;
                            continue;
                        }
                        addView(viewTmp);
                        measureChildWithMargins(viewTmp, 0, 0);
                        int width = getDecoratedMeasuredWidth(viewTmp);
                        int height = getDecoratedMeasuredHeight(viewTmp);

                        layoutDecorated(viewTmp, view.getRight(), view.getTop(), view.getRight() + width, view.getBottom());

                        Log.i("Test", "left scrap "+viewTmp.getLeft());
                        queue.addFromTail(new CustomQueue.Node(viewTmp));

                        if(viewTmp.getRight()>=getWidth()){
                            index++;
                        }
                    }else{
                        index++;
                        continue;
                    }
                }
                if(index==queues.length){
                    break;
                }
            }
        }else{
            int index = 0;
            while(true){
                index = 0;
                for(CustomQueue queue: queues){
                    View view = queue.head.wView.get();
                    int pos = getPosition(view);
                    if(view.getLeft()>=0) {
                        View viewTmp = recycler.getViewForPosition(pos + itemOffset);
                        if(viewTmp==null){
                            index++;
                            continue;
                        }
                        addView(viewTmp);
                        measureChildWithMargins(viewTmp, 0, 0);
                        int width = getDecoratedMeasuredWidth(viewTmp);
                        int height = getDecoratedMeasuredHeight(viewTmp);

                        layoutDecorated(viewTmp, view.getLeft()-width, view.getTop(), view.getLeft(), view.getBottom());

                        Log.i("Test", "right scrap "+viewTmp.getLeft());
                        queue.addFromHead(new CustomQueue.Node(viewTmp));

                        if(viewTmp.getLeft()<0){
                            index++;
                        }
                    }else{
                        index++;
                        continue;
                    }
                }
                if(index==queues.length){
                    break;
                }
            }
        }

        return dx;
    }

    /**
     * Vertical counterpart of fillX: for dy > 0, views are stacked below each tail until one
     * reaches the parent's bottom; for dy < 0, above each head until one crosses the top. Left and
     * right come from the neighbour. Example: parent 500 tall, tail bottom 440, a new 60-pixel
     * item lays out at 440 to 500, reaches the bottom, and its queue finishes.
     */
    private int fillY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if(dy>0){
            int index = 0;
            while(true){
                index = 0;
                for(CustomQueue queue: queues){
                    View view = queue.tail.wView.get();
                    int pos = getPosition(view);
                    if(view.getBottom()<getHeight()) {
                        View viewTmp = recycler.getViewForPosition(pos + itemOffset);
                        if(viewTmp==null){
                            index++;
                            continue;
                        }

                        addView(viewTmp);
                        measureChildWithMargins(viewTmp, 0, 0);
                        int width = getDecoratedMeasuredWidth(viewTmp);
                        int height = getDecoratedMeasuredHeight(viewTmp);
                        layoutDecorated(viewTmp, view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + height);

                        Log.i("Test", "up scrap "+viewTmp.getTop());
                        queue.addFromTail(new CustomQueue.Node(viewTmp));

                        if(viewTmp.getBottom()>=getHeight()){
                            index++;
                        }
                    }else{
                        index++;
                        continue;
                    }
                }
                if(index==queues.length){
                    break;
                }
            }
        }else{
            int index = 0;
            while(true){
                index = 0;
                for(CustomQueue queue: queues){
                    View view = queue.head.wView.get();
                    int pos = getPosition(view);
                    if(view.getTop()>=0) {
                        View viewTmp = recycler.getViewForPosition(pos + itemOffset);
                        if(viewTmp==null){
                            index++;
                            continue;
                        }
                        addView(viewTmp);
                        measureChildWithMargins(viewTmp, 0, 0);
                        int width = getDecoratedMeasuredWidth(viewTmp);
                        int height = getDecoratedMeasuredHeight(viewTmp);
                        layoutDecorated(viewTmp, view.getLeft(), view.getTop()-height, view.getRight(), view.getTop());

                        queue.addFromHead(new CustomQueue.Node(viewTmp));

                        if(viewTmp.getTop()<0){
                            index++;
                        }
                    }else{
                        index++;
                        continue;
                    }
                }
                if(index==queues.length){
                    break;
                }
            }
        }

        return dy;
    }

    private HashMap<Integer,Integer> viewHashMap = new HashMap<>();

    /**
     * Returns the key whose stored value equals the view's hashCode, or -1 when no entry matches.
     */
    private int isNewlyAdd(View rv){
        Integer newIndex = null;
        for(Map.Entry<Integer, Integer> entry:viewHashMap.entrySet()){
            Log.i("Compare", rv.hashCode()+" "+entry.getValue());
            if(rv.hashCode()==entry.getValue()){
                newIndex = entry.getKey();
                return newIndex;
            }
        }
        return -1;
    }


    private boolean looperEnable = true;

    /**
     * Checks only the trailing end of each queue after a horizontal move. For dx > 0, the head is
     * recycled once its right edge is at or left of 0; for dx < 0, the tail once its left edge is
     * at or past the width. At most one view per queue is removed per call, and empty queues are
     * skipped.
     */
    private void recyclerHideViewX(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(dx>0){
            for(CustomQueue queue: queues){
                //进行回收
                if(queue.head==null){
                    continue;
                }
                View child = queue.head.wView.get();
                if (child.getRight() <= 0) {
                    removeAndRecycleView(child, recycler);
                    queue.removeFromHead();
                }
            }
        }else{
            for(CustomQueue queue: queues){
                //进行回收
                if(queue.tail==null){
                    continue;
                }
                View child = queue.tail.wView.get();
                if (child.getLeft() >= getWidth()) {
                    removeAndRecycleView(child, recycler);
                    queue.removeFromTail();
                }
            }
        }
    }

    /**
     * Vertical counterpart: for dy > 0, a head whose bottom is at or above 0 is recycled; for dy <
     * 0, a tail whose top is at or below the parent's height. Again at most one view per queue
     * goes per call.
     */
    private void recyclerHideViewY(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(dy>0){
            for(CustomQueue queue: queues){
                //进行回收
                if(queue.head==null){
                    continue;
                }
                View child = queue.head.wView.get();
                if (child.getBottom() <= 0) {
                    removeAndRecycleView(child, recycler);
                    queue.removeFromHead();
                }
            }
        }else{
            for(CustomQueue queue: queues){
                //进行回收
                if(queue.tail==null){
                    continue;
                }
                View child = queue.tail.wView.get();
                if (child.getTop() >= getHeight()) {
                    removeAndRecycleView(child, recycler);
                    queue.removeFromTail();
                }
            }
        }
    }
}
