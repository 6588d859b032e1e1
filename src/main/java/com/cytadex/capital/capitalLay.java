/*
 * Fills the shared capital view for one location from images under bsPath/images/<path>/: a banner
 * goes behind the top row, a text image goes in the bottom slot, and numbered head images fill the
 * middle row. Clicking a head opens the pop-up with that head's seal, text and emperor picture.
 * The two static bitmaps are a one-shot cache: preLoad may fill them early, and the constructor
 * uses and then clears them.
 */
package com.cytadex.capital;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressWarnings("unused")
public class capitalLay {
	public static Bitmap img_jy = null;
	public static Bitmap img_text = null;
	
	/**
	 * Errors are only printed; a failed read leaves the field null, so the constructor reads the
	 * file again.
	 */
	public static void preLoad(final String bsPath, final String path){
		try{
			img_jy	= whlUtils.getBitmap(bsPath +"images/"+ path+"/img_jy.png");
			img_text= whlUtils.getBitmap(bsPath +"images/"+ path+"/img_text.png");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public capitalLay(final String bsPath, final String path, final Context ctx, final Activity act){
		try{
			if (img_jy==null)
			img_jy	= whlUtils.getBitmap(bsPath+ "images/"+ path+"/img_jy.png");
			if (img_jy!=null)
				staticRes.capView.top_lay.setBackground(new BitmapDrawable(ctx.getResources(), img_jy));
			// Clearing after use means each preLoad serves one construction only; the next screen
			// reads from disk unless preLoad runs again.
			img_jy	= null;
			
			if (img_text==null)
				img_text= whlUtils.getBitmap(bsPath+ "images/"+ path+"/img_text.png");
			if (img_text!=null)
				staticRes.capView.bot_lay.setImageBitmap(img_text);
			img_text= null;

			staticRes.capView.city_lay.setVisibility(LinearLayout.VISIBLE);
			
			if (staticRes.capView.mid_lay!=null){
				initHeadImgs(bsPath, path, ctx);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initHeadImgs(final String bsPath, final String path, final Context ctx){
		try{
			// No upper bound: heads are numbered from 01 and loading stops at the first missing
			// file, so 01, 02 and 04 yield two heads. Any exception also ends the loop.
			for (int i=0; ; i++){
				final String img_head = bsPath+ "images/"+ path+ 
						String.format("/img_head%02d.png", i+1);
				if (!whlUtils.checkFile(img_head)) return;
				ImageView img = new ImageView(ctx);
				// The tag holds the zero-based index; showEmperorIntr adds one, so head 0 opens
				// the _01 text and emperor images.
				final int j = i;
				img.setImageBitmap(whlUtils.getBitmap(img_head));
				img.setTag(j);
				img.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						try{
							showEmperorIntr((int)v.getTag(), bsPath, path, ctx);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				// Fixed 145 by 145 pixels with a 10-pixel gap to the left of each head.
				LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(145, 145);
				pm.leftMargin = 10;
				staticRes.capView.mid_lay.addView(img, pm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void showEmperorIntr(int emp, final String bsPath, final String path, 
			final Context ctx){
		staticRes.capView.pop_lay.setVisibility(LinearLayout.VISIBLE);
		if (staticRes.capView.img_seal!=null){
			staticRes.capView.img_seal.setImageBitmap(whlUtils.getBitmap(bsPath+ "images/"+ path+"/img_seal.png"));
			((View)staticRes.capView.img_seal.getParent()).setBackground(staticRes.bgLay);
		}
		if (staticRes.capView.img_text!=null){
			staticRes.capView.img_text.setImageBitmap(whlUtils.getBitmap(bsPath+ "images/"+ path +
					String.format("/img_text_%02d.png", emp+1)));
		}
		if (staticRes.capView.img_head!=null){
			staticRes.capView.img_head.setImageBitmap(whlUtils.getBitmap(bsPath+ "images/"+ path +
					String.format("/img_emperor_%02d.png", emp+1)));
			staticRes.capView.img_head.setBackground(staticRes.bgScroll);
		}
	}
}
