/*
 * Shows images loaded from local file paths one at a time and pages through them with a horizontal
 * fling, wrapping at both ends. init() must run first, because it stores the path list and creates
 * the gesture detector and the ImageView that adjust() reuses. adjust(path) jumps straight to a
 * path: it clears the flipper and loads that file into the reused view with Glide. A fling instead
 * builds a fresh item view for the neighbouring image, appends it and animates to it. mCurrPos is
 * the shared cursor that both routes update.
 */
package com.cytadex.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.cytadex.util.GlobalFunc;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;

import org.geometerplus.zlibrary.ui.android.R;

public class BookFallImageFlipper extends ViewFlipper implements GestureDetector.OnGestureListener {
    private Activity mActivity;
    private int mCurrPos;
    private List<String> imagePathList;
    private ImageView curImageView;
    private GestureDetector mGestureDetector;

    public BookFallImageFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity,List<String> imagePathList) {
        this.mActivity = activity;
        this.imagePathList=imagePathList;
        mGestureDetector = new GestureDetector(this);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch resets the screen-saver timer. Returning true consumes the touch, so
                // it is not passed on to other handlers.
                GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
                Log.i("Test20240328", " flipper touch ");
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });
        curImageView=new ImageView(mActivity);
        curImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
    public void adjust(String imagePath)
    {
        Log.i("Bookfall"," adjust  "+imagePath);
        // Each match calls adjust(int), so with duplicate paths the last match is the one shown. A
        // path that is not in the list leaves the flipper unchanged.
        for(int i=0;i<imagePathList.size();i++)
        {
            if(imagePath.equals(imagePathList.get(i)))
            {
                mCurrPos=i;
                adjust(mCurrPos);
                Log.i("Bookfall"," find  "+mCurrPos);
            }
        }

    }
    /**
     * Removes all children and shows the shared curImageView alone, so the next fling starts from
     * a one-view flipper.
     */
    private void adjust(int curPos)
    {
        if(this.getChildCount()>0)
            this.removeAllViews();

        if(this.getChildCount()!=0)
            return;

        int index=curPos;
        File file = new File(imagePathList.get(index));
        Glide.with(mActivity)
                .load(Uri.fromFile(file))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(curImageView);
        addView(curImageView);
    }
    private void setView(int curPos, int nextPos) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.flipper_bookfallimage_item, null);
        ImageView img = (ImageView)v.findViewById(R.id.img_bookfallImage);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int index=0;
        // Wraps the index at both ends. For example, with 5 paths a move forward from 4 asks for 5
        // and gets 0, and a move back from 0 asks for -1 and gets 4.
        if(curPos<nextPos && nextPos>(imagePathList.size()-1))
            index=0;
        else if(curPos>nextPos && nextPos<0)
            index=imagePathList.size()-1;
        else
            index=nextPos;

        File file = new File(imagePathList.get(index));
        Glide.with(mActivity)
                .load(Uri.fromFile(file))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(img);

        // Keeps the flipper at two children or fewer: the oldest child is dropped before the new
        // one is appended at the end.
        if(BookFallImageFlipper.this.getChildCount() > 1) {
            BookFallImageFlipper.this.removeViewAt(0);
        }
        BookFallImageFlipper.this.addView(v, BookFallImageFlipper.this.getChildCount());
        mCurrPos = index;
    }

    /**
     * 设置值，为显示内容做准备
     */
    private void movePrevious() {
        // The animations are set before showPrevious, so this transition uses the left-to-right
        // pair.
        setView(mCurrPos,mCurrPos - 1);
        setInAnimation(mActivity, R.anim.in_leftright);
        setOutAnimation(mActivity, R.anim.out_leftright);
        this.showPrevious();
    }


    /**
     * 设置值，为显示内容做准备
     */
    private void moveNext() {
        setView(mCurrPos,mCurrPos + 1);
        setInAnimation(mActivity, R.anim.in_rightleft);
        setOutAnimation(mActivity, R.anim.out_rightleft);
        this.showNext();
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.i("Bookfall","on Fling!!");
        // Only the horizontal distance counts. A rightward fling (dx > 0) goes back, and anything
        // else, including dx of 0, goes forward.
        int dx = (int) (e2.getX() - e1.getX());
        if (dx > 0) {
            movePrevious();
        } else {
            moveNext();
        }
        return false;
    }
}
