/*
 * Drives a full-screen test overlay on a RelativeLayout supplied by the caller. It can show a
 * solid colour, a sharpness or greyscale image chosen by the overlay's measured size, or a
 * background colour cycled from TestScreenFragment.TEST_COLORS by a DaemThread. Each show method
 * makes the overlay visible. Clicking the overlay calls stop, which hides it, resets it to black,
 * removes any added images and shuts the cycling thread down. The image methods read measured
 * sizes, so before layout both are 0 and the smaller landscape image is chosen.
 */
package com.cytadex.widget.test;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.thread.DaemThread;

public class TestScreenInterface {
    private Context context;
    private DaemThread daemThread;
    private RelativeLayout root;
    /**
     * Index into TEST_COLORS for the cycling runnable. Because it is a ThreadLocal, a value
     * carries over between runs only when they execute on the same thread; a thread with no value
     * starts at 0.
     */
    private ThreadLocal<Integer> pos = new ThreadLocal<>();

    public TestScreenInterface(Context context, RelativeLayout root){
        this.context = context;
        this.root = root;
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop();
            }
        });
    }

    /**
     * 停止计时和恢复颜色，隐藏
     */
    public void stop(){
        root.setBackgroundColor(Color.BLACK);
        root.setVisibility(View.GONE);
        root.removeAllViews();
        // The null check lets stop run before any cycling has started, and clearing the field
        // makes a second stop call skip the shutdown.
        if(daemThread != null){
            daemThread.shutdownGracefully();
            daemThread = null;
        }
    }

    /**
     * 颜色为 Color.parseColor 可解析的格式，比如：#000000 （黑色）,#ffffff
     */
    public void setColor(String color){
        root.setVisibility(View.VISIBLE);
        root.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 显示测试清晰度的图片
     */
    public void showMeasurePic(int resId){
        // 获取root的大小
        int w = root.getMeasuredWidth();
        int h = root.getMeasuredHeight();
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        root.addView(iv,params);
        // Landscape when width is at least height, with 3840 or wider choosing the 4k landscape
        // image; in portrait, 2160 or wider chooses the 4k portrait image, so 1080x1920 gets the
        // 2k portrait image.
        if(w >= h){
            if(w>=3840){
                iv.setImageResource(R.drawable.screentest_4k_l);
            } else {
                iv.setImageResource(R.drawable.screentest_2k_l);
            }
        } else {
            if(w>=2160){
                iv.setImageResource(R.drawable.screentest_4k_p);
            } else {
                iv.setImageResource(R.drawable.screentest_2k_p);
            }
        }
        // MATRIX draws the image unscaled from the top-left corner, which keeps its pixel detail.
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        Log.i("Test20250115", "show w:"+w+" h: "+h);
        root.setVisibility(View.VISIBLE);
    }

    /**
     * 显示灰阶图片
     */
    public void showGreyPic(){
        // 获取root的大小
        int w = root.getMeasuredWidth();
        int h = root.getMeasuredHeight();
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        root.addView(iv,params);
        if(w >= h){
            if(w>=3840){
                iv.setImageResource(R.drawable.grayscale_4k_l);
            } else {
                iv.setImageResource(R.drawable.grayscale_2k_l);
            }
        } else {
            if(w>=2160){
                iv.setImageResource(R.drawable.grayscale_4k_p);
            } else {
                iv.setImageResource(R.drawable.grayscale_2k_p);
            }
        }
        // FIT_XY stretches the greyscale image to fill the overlay, unlike the unscaled sharpness
        // image.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        Log.i("Test20250115", "show w:"+w+" h: "+h);
        root.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏颜色轮转测试
     */
    public void showTuringPic(){
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Test20250116", "pos get ");
                Log.i("Test20250116", "pos get "+pos.get());
                // Wraps to index 0 on the first run and after the last of the eight colours.
                if(pos.get() == null || pos.get() >= TestScreenFragment.TEST_COLORS.length){
                    pos.set(0);
                }
                final int arrayPos = pos.get();
                // The colour change is posted to the root view's thread; arrayPos is copied first
                // because pos is incremented right after.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        root.setBackgroundColor(Color.parseColor(TestScreenFragment.TEST_COLORS[arrayPos]));
                    }
                });
                pos.set(pos.get()+1);
            }
        },"picturning",3000);
        daemThread.start();
        root.setVisibility(View.VISIBLE);
    }
}
