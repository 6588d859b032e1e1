/*
 * Runs a full-screen immersive screen whose content is a drawView sized to the real display. The
 * first touch swaps the tip text for a return icon and records the icon's screen position and
 * size. After that, a press and a release that both land inside the icon finish the activity and
 * show a toast. Every touch, the first one included, is still passed on to normal dispatch.
 */
package com.cytadex.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytadex.brplay.R;
import com.cytadex.drawView.drawView;

public class TpActivity extends Activity {
	private FrameLayout Lay=null;
	private drawView dView=null;
	private TextView tView=null;
	private ImageView retView=null;
	private Context ctx=null;
	/**
	 * shw stays 0 until the first touch captures the icon bounds x, y, w and h; click holds the
	 * chkPt result of the most recent press.
	 */
	private int shw=0,x=0,y=0,w=0,h=0,click=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setSystemUiVisibility( View.INVISIBLE|View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	    		   |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
	    		   |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	    		   |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	    		   |View.SYSTEM_UI_FLAG_FULLSCREEN
	    		   |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		this.setContentView(R.layout.activity_draw);
		this.shw=0;
		this.ctx=this;
		this.Lay=(FrameLayout) this.findViewById(R.id.draw_lay);
		this.tView=(TextView) this.findViewById(R.id.draw_tip);
		this.retView=(ImageView) this.findViewById(R.id.draw_ret);
		try {
			DisplayMetrics dm=new DisplayMetrics();          //获取屏幕信息  
			getWindowManager().getDefaultDisplay().getRealMetrics(dm);
			LinearLayout.LayoutParams lp=new  LinearLayout.LayoutParams(dm.widthPixels,dm.heightPixels);
	    	lp.setMargins(0,0,0,0);
	    	// Created with the display's full pixel size; on failure the stack trace is printed
	    	// and the screen has no drawing view.
	    	this.dView=new drawView(this.getBaseContext(),dm.widthPixels,dm.heightPixels);
	    	this.Lay.addView(this.dView,lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The first touch only reveals the icon and records its bounds. Exit checks start with
		// later touches, and only when all four bounds are positive.
		if (this.shw==0 && this.tView!=null){
			int[] LPT = new int[2];
			this.tView.setVisibility(View.GONE);
			this.retView.setVisibility(View.VISIBLE);
			this.retView.getLocationOnScreen(LPT);
			this.x=LPT[0];
	        this.y=LPT[1];
	        this.w=this.retView.getMeasuredWidth();
	        this.h=this.retView.getMeasuredHeight();
	        this.shw=1;
		}else if (x>0 && y >0 && w>0 && h>0){
	        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
	        case MotionEvent.ACTION_DOWN:
	        	this.click=chkPt(ev);
	            break;
	            
	        case MotionEvent.ACTION_UP:
	        	// Exiting requires both the earlier press and this release to be inside the icon.
	        	if (chkPt(ev)==1 && this.click==1){
	        		((Activity) this.ctx).finish();
	        		Toast.makeText(this.ctx,"正在退出!",Toast.LENGTH_SHORT).show();
	        	}
	            break;
	        }
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 判断坐标是否在图标上
	 * @param ev 当前触摸事件
	 * @return 1：点中图标 0：坐标不在图标上
	 */
	private int chkPt(MotionEvent ev){
		int tx=(int) ev.getX();
	    int ty=(int) ev.getY();
	    // The bounds are exclusive: with x at 100 and w at 50, only 101 to 149 count as inside.
	    if (tx>this.x && tx<(this.x+this.w) && ty>this.y && ty<(this.y +this.h)){
	    	return 1;
	    }
		return 0;
	}

}
