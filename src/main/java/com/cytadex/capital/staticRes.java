/*
 * Holds the single inflated capital_view layout and the drawables shared by the wheel and capital
 * screens. initStaticLay must run before setRes or capitalLay, since both reach views through
 * capView. initStaticDraw reads the images from disk and setRes applies those that loaded, so
 * setRes must come after it.
 */
package com.cytadex.capital;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;

@SuppressWarnings("unused")
public class staticRes {
	public static class capitalView {
		public LinearLayout pop_lay = null;
		public LinearLayout city_lay= null;
		public LinearLayout top_lay = null;
		public LinearLayout mid_lay = null;
		public ImageView bot_lay 	= null;
		public ImageView img_rt 	= null;
		public ImageView img_seal = null;
		public ImageView img_head = null;
		public ImageView img_text = null;
		public ImageView btn_cancle=null;
		public RelativeLayout whl_lay = null;
	}
	/**
	 * Created once at class load; its fields stay null until initStaticLay fills them, and a
	 * second call replaces them with views from a fresh inflation.
	 */
	public static capitalView capView = new capitalView();
	public static Drawable bgDrw  = null;
	public static Drawable bgLay  = null;
	public static Drawable bgScroll  = null;
	public static Bitmap rtBmp	= null;
	public static Bitmap rtBmp2= null;
	
	public static void initStaticLay(final String bsPath,final RelativeLayout pLay,final Context ctx){
		try{
			View thisLay= LayoutInflater.from(ctx).inflate(R.layout.capital_view, null);
			capView.whl_lay	= (RelativeLayout) thisLay.findViewById(R.id.whl_lay);
			
			capView.top_lay	= (LinearLayout) thisLay.findViewById(R.id.top_lay);
			capView.mid_lay = (LinearLayout) thisLay.findViewById(R.id.mid_lay);
			capView.bot_lay	= (ImageView) thisLay.findViewById(R.id.bot_lay);
			
			capView.img_rt	= (ImageView) thisLay.findViewById(R.id.img_rt);
			capView.pop_lay	= (LinearLayout) thisLay.findViewById(R.id.pop_lay);
			capView.city_lay= (LinearLayout) thisLay.findViewById(R.id.city_lay);
			capView.img_seal= (ImageView) thisLay.findViewById(R.id.img_seal);
			capView.img_head= (ImageView) thisLay.findViewById(R.id.img_head);
			capView.img_text= (ImageView) thisLay.findViewById(R.id.img_text);
			capView.btn_cancle= (ImageView) thisLay.findViewById(R.id.btn_cancle);
			
			// The return button hides the city panel and empties the head row, so the next
			// capitalLay starts with an empty row.
			capView.img_rt.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					capView.city_lay.setVisibility(LinearLayout.GONE);
					capView.mid_lay.removeAllViews();
				}
			});
			
			// The cancel button closes only the pop-up and leaves the city panel open.
			if (capView.btn_cancle!=null)
				capView.btn_cancle.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						capView.pop_lay.setVisibility(LinearLayout.GONE);
					}
				});

			// Full-size parameters with zero margins, so the inflated layout covers the whole
			// parent.
			RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 
					RelativeLayout.LayoutParams.MATCH_PARENT);
			pm.leftMargin = 0;
			pm.topMargin = 0;
			pLay.addView(thisLay, pm);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("deprecation")
	public static void setRes(){
		try{
			// Each resource is applied only if initStaticDraw loaded it; a missing file leaves
			// that view as the layout defines it.
			if (bgDrw!=null){
				capView.city_lay.setBackground(bgDrw);
			}
			if (rtBmp!=null){
				capView.img_rt.setImageBitmap(rtBmp);
			}
			if (rtBmp2!=null){
				capView.btn_cancle.setImageBitmap(rtBmp2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void initStaticDraw(final String bsPath, final Context ctx){
		// Each image is read only while its field is null, so after one successful load later
		// calls do no disk work, while a failed load is tried again on the next call.
		if (bgDrw==null){
			Bitmap bgBmp = whlUtils.getBitmap(bsPath+ "images/bg.png");
			if (bgBmp!=null){
				bgDrw = new BitmapDrawable(ctx.getResources(), bgBmp);
			}
		}
		
		if (rtBmp2==null)
			rtBmp2 = whlUtils.getBitmap(bsPath+ "images/btn_close.png");
		
		if (bgLay==null){
			Bitmap bgBmp = whlUtils.getBitmap(bsPath+ "images/bg_layer.png");
			if (bgBmp!=null){
				bgLay = new BitmapDrawable(ctx.getResources(), bgBmp);
			}
		}
		if (bgScroll==null){
			Bitmap bgBmp = whlUtils.getBitmap(bsPath+ "images/bg_picture_scroll.png");
			if (bgBmp!=null){
				bgScroll = new BitmapDrawable(ctx.getResources(), bgBmp);
			}
		}
		
		if (rtBmp==null)
			rtBmp = whlUtils.getBitmap(bsPath+ "images/btn_return.png");
	}
}
