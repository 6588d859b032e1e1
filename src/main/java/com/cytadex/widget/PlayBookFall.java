/*
 * A RecyclerView that scrolls itself: start() posts AutoPollTask, which scrolls one step in the
 * current direction and reposts itself every 16 ms while running and canRun are both true, and
 * stop() clears running and removes the pending post. Directions 0 and 1 scroll by -dx and +dx
 * horizontally, and 2 and 3 by -dy and +dy vertically. The end of each touch gesture resets the
 * direction along the same axis from the swipe.
 */
package com.cytadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class PlayBookFall extends RecyclerView {

    /**
     * Delay between automatic steps, about one frame at 60 Hz.
     */
    private static final long TIME_AUTO_POLL = 16;
    private static int dx = 128;
    /**
     * -1 matches no case, so until setDirection is called the task keeps reposting without
     * scrolling, and touch gestures leave it unchanged.
     */
    private int direction = -1;
    private static int dy = 128;
    private boolean canRun;
    private boolean running;
    AutoPollTask autoPollTask;
    private Context context;

    private float rawXDown;
    private float rawYDown = 0;

    private float rawXUp;
    private float rawYUp = 0;

    // 滑动的时候设置4个方向

    public PlayBookFall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Log.i("Test","playBookFall create");
        this.context = context;
        // The task is created once and reused for every post, which is what lets removeCallbacks
        // in stop() find it.
        autoPollTask = new AutoPollTask(this);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return this.direction;
    }

    /**
     * Performs a single step with the same mapping as AutoPollTask but schedules nothing.
     */
    public void scroll() {
        if (running && canRun) {
            switch (getDirection()) {
                case 0:
                    //向左滚动滚动条向右拉(左右向右)
                    scrollBy(-dx, 0);
                    break;
                case 1:
                    scrollBy(dx, 0);
                    break;
                case 2:
                    scrollBy(0, -dy);
                    break;
                case 3:
                    scrollBy(0, dy);
                    break;
            }
        }
    }

    /**
     * Calling stop() first removes any pending post, so a second start() never runs two chains of
     * the task at once.
     */
    public void start() {
        Log.i("Test","start book fall");
        if (running) {
            stop();

        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * canRun stays true; only start() sets running again.
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.i("Test","PlayBookFall dispatchTouchEvent "+event.getAction());

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                rawXUp = event.getRawX();
                rawYUp = event.getRawY();
                Log.i("Test", rawXDown + " " + rawYDown + " " + rawXUp + " " + rawYUp);
                // The swipe keeps the current axis: a horizontal direction can only become 0 or 1,
                // and a vertical one 2 or 3.
                switch (direction) {
                    // Example: down at x = 300 and up at x = 200 gives 100, which is positive and
                    // over 50, so direction becomes 1; a tap, a rightward swipe or a leftward one
                    // of 50 px or less gives 0.
                    case 0:
                    case 1:
                        //0 向右滑动
                        //1 向左滑动
                        if (rawXDown - rawXUp > 0 && Math.abs(rawXDown - rawXUp) > 50) {
                            direction = 1;
                        } else {
                            direction = 0;
                        }
                        break;
                    // Same rule vertically: an upward swipe of more than 50 px picks 3, anything
                    // else picks 2.
                    case 2:
                    case 3:
                        //2 向下滑动
                        //3 向上滑动
                        if (rawYDown - rawYUp > 0 && Math.abs(rawYDown - rawYUp) > 50) {
                            direction = 3;
                        } else {
                            direction = 2;
                        }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                rawXDown = event.getRawX();
                rawYDown = event.getRawY();
                break;
        }
        // The event still goes on to the RecyclerView, so normal touch scrolling happens alongside
        // the direction change.
        return super.dispatchTouchEvent(event);
    }

    static class AutoPollTask implements Runnable {
        /**
         * A weak reference, so a pending post does not keep a view that is no longer used alive.
         */
        private final WeakReference<PlayBookFall> mReference;

        public AutoPollTask(PlayBookFall playBookFall) {
            mReference = new WeakReference<PlayBookFall>(playBookFall);
        }

        @Override
        public void run() {
            PlayBookFall playBookFall = mReference.get();
            if (playBookFall != null && playBookFall.running &&
                    playBookFall.canRun) {
                switch (playBookFall.getDirection()) {
                    case 0:
                        playBookFall.scrollBy(-dx, 0);
                        break;
                    case 1:
                        playBookFall.scrollBy(dx, 0);
                        break;
                    case 2:
                        playBookFall.scrollBy(0, -dy);
                        break;
                    case 3:
                        playBookFall.scrollBy(0, dy);
                        break;
                }
                // Reposting happens only inside the check, so the chain ends by itself once
                // running or canRun turns false or the view has been collected.
                playBookFall.postDelayed(playBookFall.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
