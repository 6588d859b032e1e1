/*
 * Builds a rotating wheel menu from an index file under a base folder and opens a capital screen
 * for the entry the wheel tools report. The constructor runs fixed steps in order: static layout,
 * background images on a worker thread, index parsing, material setup with a selection callback,
 * one wheel view per group, a centre image, and finally attachment with a touch handler. One
 * hisWheel object carries the layout sizes, angles and groups that whlTools reads for drawing and
 * touch handling.
 */
package com.cytadex.capital;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;

public class syWheel {
	/**
	 * Replaced by any non-null path given to the constructor, with a trailing slash added if it is
	 * missing.
	 */
	private String bsPath = "/sdcard/capital/";
	
	private RelativeLayout mLay = null;
	/**
	 * Wheel width is 720 in landscape and 1400 in portrait; the height is always 1.5 times the
	 * width, giving 1080 or 2100.
	 */
	private int layWH = 720;
	
	private capitalLay capLay	= null;
	
	private whlTools.hisWheel hisWhl = new whlTools.hisWheel();
	
	public syWheel(final String chkPath, final RelativeLayout pLay,
			final Context ctx, final Activity act){
		if (chkPath!=null){
			bsPath = chkPath;
			if (!bsPath.endsWith("/")) bsPath += "/";
		}
		mLay = new RelativeLayout(ctx);
		// chkHW returns 1 only when the real display is wider than tall, so portrait and a failed
		// read both give 1400, and multi then becomes 2.
		if (chkHW(act)==0) //portrait
			layWH = 1400;
		hisWhl.act 	= act;
		hisWhl.multi= layWH>1000? 2:1;
		hisWhl.bsPath= bsPath;
		hisWhl.mLay = mLay;
		
		// The static layout must exist first, because setBgHome and the callback below use
		// capView's views.
		staticRes.initStaticLay(bsPath, pLay, ctx);
		setBgHome(staticRes.capView.whl_lay, act, ctx);
		loadCityIndex(hisWhl);
		
		// Flag 0 with a name opens that location's capital screen; flag 100 only preloads its two
		// images into capitalLay's cache.
		whlTools.initMaterial(ctx, hisWhl, new whlTools.wheelCB () {
			@Override
			public void cb(String where, int flag) {
				if (where!=null & flag==0){
					capLay = new capitalLay(bsPath, where, ctx, act);
				}else if (flag==100){
					if (where!=null)
						capitalLay.preLoad(bsPath, where);
				}
			}
		});
		
		try {
			for (int i=0; i<hisWhl.item.size(); i++)
				whlTools.initWheelView(
						hisWhl.whlW, hisWhl.whlH, mLay, 
						hisWhl.item.get(i), ctx, 
						hisWhl.ctrRadius, hisWhl.subRadius, 
						hisWhl.whlW);
			
			if (hisWhl.ctrBmp!=null){
				// A ctrRadius-sized square centred on the wheel's right edge; e.g. whlW 720, whlH
				// 1080, ctrRadius 400 gives left 520 and top 340, and right -200 lets half extend
				// past the edge.
				RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(hisWhl.ctrRadius, hisWhl.ctrRadius);
				pm.leftMargin = hisWhl.whlW - hisWhl.ctrRadius/2;
				pm.topMargin = (hisWhl.whlH - hisWhl.ctrRadius)/2;
				pm.rightMargin = -hisWhl.ctrRadius/2;
				ImageView ctrView = new ImageView(ctx);
				ctrView.setImageBitmap(hisWhl.ctrBmp);
				hisWhl.ctrView = ctrView;
				mLay.addView(ctrView, pm);
			}
			append2MLay(ctx, act, mLay, staticRes.capView.whl_lay, hisWhl.whlW, hisWhl.whlH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private int chkHW(final Activity act){
		try{
		    DisplayMetrics dm = new DisplayMetrics();
		    act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		    if (dm.widthPixels>dm.heightPixels) return 1;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	private void append2MLay(final Context ctx, final Activity act, final RelativeLayout mLay,
			final RelativeLayout cLay, final int layW, final int layH){
		try{
		    // One array shared by every touch event on mLay, so whatever setTouchEvt writes into
		    // it persists between events.
		    final int []xy = new int[4];
		    DisplayMetrics dm = new DisplayMetrics();
		    act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		    int wid = dm.widthPixels;
		    int hei = dm.heightPixels;
		    
		    cLay.removeAllViews();
		    
		    RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(layW, layH);
		    // Right-aligns and vertically centres the wheel; margins go negative on a smaller
		    // screen, e.g. 1080x1920 with 1400x2100 gives left -320 and top -90.
		    pm.leftMargin = wid-layW;
		    pm.topMargin = (hei-layH)/2;

			mLay.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e) {				
					return whlTools.setTouchEvt(ctx, e, hisWhl, xy);
				}
			});
			cLay.addView(mLay, pm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void setBgHome(final RelativeLayout pLay, final Activity act, final Context ctx){
		// Disk reads run off the UI thread and the results are posted back; setRes is posted only
		// after initStaticDraw returns, so it sees every drawable that loaded.
		new Thread(){
			public void run(){
				final Bitmap homeBmp = whlUtils.getBitmap(bsPath+ "images/bg_home.png");
				act.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						try{
							pLay.setBackground(new BitmapDrawable(ctx.getResources(), homeBmp));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				
				staticRes.initStaticDraw(hisWhl.bsPath, ctx);
				
				act.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						staticRes.setRes();
					}
				});
			}
		}.start();
	}
	
	/**
	 * A line without ':' but with '-' starts a group (image name, then capital); a line with ':'
	 * adds 'file:title' to the open group as an entry plus an untitled spacer, one angle step
	 * apart. Groups sit back to back, each spanning angle times its item count.
	 */
	private void loadCityIndex(whlTools.hisWheel hisWhl){
		try{
		hisWhl.angleStart = 0;
		hisWhl.angleEnd	= 0;
		
		String xml = whlUtils.readTxtFile(bsPath +"index.txt");
		if (xml!=null){
			xml= setLpRange(xml+"\n");
			String []lines = xml.split("\n");
			String subtop= "";
			whlTools.wheelInfo info = null;
			int hasTuYong = 0;
			for (int i=0; i< lines.length; i++){ //read index.txt
				String line = lines[i].replace("\r","");
				// ':' is tested first, so a line holding both characters counts as an entry; lines
				// with neither, including blank ones, are skipped.
				if (line.contains(":")){
					String fnam = line.substring(0, line.indexOf(":"));
					String city = line.substring(line.indexOf(":")+ 1);
					// Entries before the first header are dropped, and a group takes no more once
					// another step would reach 180 degrees. With an angle of 6, a group stops at
					// 15 entries (30 items), since 6*31 is 186.
					if (info != null && hisWhl.angle*(info.item.size()+1)<180){
						whlTools.subItem subInf = new whlTools.subItem();
						subInf.url = fnam;
						subInf.title = city;
						subInf.angleStart = info.angleStart + 
								hisWhl.angle * info.item.size();
						info.item.add(subInf);
						
						subInf = new whlTools.subItem();
						subInf.angleStart = info.angleStart + 
								hisWhl.angle * info.item.size();
						info.item.add(subInf);
						
							Log.i("TXT","=========================="+city);
					}
				}else if (line.contains("-")){
					// A new header first closes the open group, and the wheel's running end
					// becomes the new group's start.
					subtop = line.substring(0, line.indexOf("-"));
					if (info != null){
						info.angleHalf = hisWhl.angle*info.item.size()* 0.5f;
						info.angleEnd = info.angleStart+hisWhl.angle*info.item.size();
						hisWhl.item.add(info);
						hisWhl.angleEnd = info.angleEnd;
					}
					info = new whlTools.wheelInfo();
					info.capital = line.substring(line.indexOf("-")+ 1);
					
						Log.i("TXT","\r\n=========================="+info.capital);
					
					if (whlUtils.checkFile(bsPath +subtop+ ".png"))
						info.bmpPath = subtop+ ".png";
					else {
						// Groups without their own image alternate bundled drawables: the first
						// gets demo2, the second demo, and so on.
						hasTuYong = (hasTuYong==0)?1:0;
						info.resId = (hasTuYong%2==0)? R.drawable.demo: R.drawable.demo2;
					}
					info.angleStart = hisWhl.angleEnd;
				}
			}
			if (info != null){
				info.angleHalf = hisWhl.angle*info.item.size()* 0.5f;
				info.angleEnd = info.angleStart+hisWhl.angle*info.item.size();
				hisWhl.item.add(info);
				hisWhl.angleEnd = info.angleEnd;
			}
		}
		
		hisWhl.angle = 6;
		hisWhl.whlW = layWH;
		hisWhl.whlH = layWH*3/2;
		// Rotates back by half the total arc so the groups are centred; the end angle is cast to
		// int and halved with integer division, e.g. 245 gives -122.
		hisWhl.rotAngle = - (int)hisWhl.angleEnd/2;
		
		if (whlUtils.checkFile(bsPath +"images/bg_round.png"))
			hisWhl.ctrPath = "images/bg_round.png";
		else hisWhl.resId = R.drawable.demo3;
		
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Appends a copy of the first group so the last group is followed by the first again. suba
	 * takes every line before the second header; subb, the lines from the last header on, serves
	 * only in the length check. E.g. 'a-A\nx:1\nb-B\ny:2\n' returns itself plus 'a-A\nx:1\n'. With
	 * one group the whole text is repeated; on an exception it comes back unchanged.
	 */
	private String setLpRange(final String rtt){
		try{
			String []v = rtt.split("\n");
			String suba = "", subb = "";
			int lp = 0;
			for (int i=0; i<v.length; i++){
				String vi = v[i];
				if (!vi.contains(":")){
					if (vi.contains("-"))lp++;
				}if (lp<2) suba+= vi+ "\n";
			}
			
			for (int i=v.length-1; i>=0; i--){
				String vi = v[i];
				subb= vi+ "\n"+ subb;
				if (!vi.contains(":")){
					if (vi.contains("-")) break;
				}
			}
			
			if (suba.length()>1 & subb.length()>1)
				return rtt+ suba.toString();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return rtt;
	}
	
	/**
	 * Six fixed groups with 13, 4, 2, 5, 10 and 7 entries, laid out like the parsed index, using
	 * angle as it stands before the final assignment of 6.
	 */
	private void initMaterialData(whlTools.hisWheel hisWhl){
		try{
		hisWhl.angleStart = 0;
		hisWhl.angleEnd	= 0;
		whlTools.wheelInfo info = new whlTools.wheelInfo();
		info.capital = "天朝";
		info.resId = R.drawable.demo;
		info.angleStart = hisWhl.angleEnd;
		for (int i=0; i<13; i++){
			whlTools.subItem subInf = new whlTools.subItem();
			subInf.title = "天朝"+ i;
			subInf.angleStart = info.angleStart+hisWhl.angle*i*2;
			info.item.add(subInf);
			
			subInf = new whlTools.subItem();
			subInf.angleStart = info.angleStart+hisWhl.angle*(i*2+1);
			info.item.add(subInf);
		}
		info.angleHalf = hisWhl.angle*info.item.size()* 0.5f;
		info.angleEnd = info.angleStart+hisWhl.angle*info.item.size();
		hisWhl.item.add(info);
		hisWhl.angleEnd = info.angleEnd;
		
		whlTools.wheelInfo info2 = new whlTools.wheelInfo();
		info2.capital = "上国";
		info2.resId = R.drawable.demo2;
		info2.angleStart = hisWhl.angleEnd;
		for (int i=0; i<4; i++){
			whlTools.subItem subInf = new whlTools.subItem();
			subInf.title = "上国"+ i;
			subInf.angleStart = info2.angleStart + hisWhl.angle*i*2;
			info2.item.add(subInf);
			
			subInf = new whlTools.subItem();
			subInf.angleStart = info2.angleStart + hisWhl.angle*(i*2+1);
			info2.item.add(subInf);
		}
		info2.angleHalf = hisWhl.angle*info2.item.size()* 0.5f;
		info2.angleEnd = info2.angleStart+hisWhl.angle*info2.item.size();
		hisWhl.item.add(info2);
		hisWhl.angleEnd = info2.angleEnd;
		
		whlTools.wheelInfo info3 = new whlTools.wheelInfo();
		info3.capital = "东土";
		info3.resId = R.drawable.demo;
		info3.angleStart = hisWhl.angleEnd;
		for (int i=0; i<2; i++){
			whlTools.subItem subInf = new whlTools.subItem();
			subInf.title = "东土"+ i;
			subInf.angleStart = info3.angleStart + hisWhl.angle*i*2;
			info3.item.add(subInf);
			
			subInf = new whlTools.subItem();
			subInf.angleStart = info3.angleStart + hisWhl.angle*(i*2+1);
			info3.item.add(subInf);
		}
		info3.angleHalf = hisWhl.angle*info3.item.size()* 0.5f;
		info3.angleEnd = info3.angleStart+hisWhl.angle*info3.item.size();
		hisWhl.item.add(info3);
		hisWhl.angleEnd = info3.angleEnd;
		
		whlTools.wheelInfo info4 = new whlTools.wheelInfo();
		info4.capital = "大唐";
		info4.resId = R.drawable.demo2;
		info4.angleStart = hisWhl.angleEnd;
		for (int i=0; i<5; i++){
			whlTools.subItem subInf = new whlTools.subItem();
			subInf.title = "大唐"+ i;
			subInf.angleStart = info4.angleStart + hisWhl.angle*i*2;
			info4.item.add(subInf);
			
			subInf = new whlTools.subItem();
			subInf.angleStart = info4.angleStart + hisWhl.angle*(i*2+1);
			info4.item.add(subInf);
		}
		info4.angleHalf = hisWhl.angle*info4.item.size()* 0.5f;
		info4.angleEnd = info4.angleStart+hisWhl.angle*info4.item.size();
		hisWhl.item.add(info4);
		hisWhl.angleEnd = info4.angleEnd;
		
		whlTools.wheelInfo info5 = new whlTools.wheelInfo();
		info5.capital = "中土";
		info5.resId = R.drawable.demo;
		info5.angleStart = hisWhl.angleEnd;
		for (int i=0; i<10; i++){
			whlTools.subItem subInf = new whlTools.subItem();
			subInf.title = "中土"+ i;
			subInf.angleStart = info5.angleStart + hisWhl.angle*i*2;
			info5.item.add(subInf);
			
			subInf = new whlTools.subItem();
			subInf.angleStart = info5.angleStart + hisWhl.angle*(i*2+1);
			info5.item.add(subInf);
		}
		info5.angleHalf = hisWhl.angle*info5.item.size()* 0.5f;
		info5.angleEnd = info5.angleStart+hisWhl.angle*info5.item.size();
		hisWhl.item.add(info5);
		hisWhl.angleEnd = info5.angleEnd;
		
		whlTools.wheelInfo info6 = new whlTools.wheelInfo();
		info6.capital = "东夷";
		info6.resId = R.drawable.demo2;
		info6.angleStart = hisWhl.angleEnd;
		for (int i=0; i<7; i++){
			whlTools.subItem subInf = new whlTools.subItem();
			subInf.title = "东夷"+ i;
			subInf.angleStart = info6.angleStart + hisWhl.angle*i*2;
			info6.item.add(subInf);
			
			subInf = new whlTools.subItem();
			subInf.angleStart = info6.angleStart + hisWhl.angle*(i*2+1);
			info6.item.add(subInf);
		}
		info6.angleHalf = hisWhl.angle*info6.item.size()* 0.5f;
		info6.angleEnd = info6.angleStart+hisWhl.angle*info6.item.size();
		hisWhl.item.add(info6);
		hisWhl.angleEnd = info6.angleEnd;
		
		hisWhl.angle = 6;
		hisWhl.whlW = layWH;
		hisWhl.whlH = layWH*3/2;
		hisWhl.resId = R.drawable.demo3;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
