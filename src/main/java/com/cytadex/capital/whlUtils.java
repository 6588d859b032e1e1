/*
 * Static helpers that load bitmaps from a class-loader resource path or a file path, wrap them as
 * drawables, rescale them, save them as JPEG, test whether a path exists and read a file as text.
 * The loaders never throw to the caller: missing files, decode errors and out-of-memory during
 * decoding are printed and turned into a null result, so callers must null-check. getDrawable
 * builds on getBitmap, and getScaleBmp passes null straight through, so a failed load can flow
 * through scaling unchanged.
 */
package com.cytadex.capital;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class whlUtils {

	/**
	 * Finds "/assets/<name>" through the context's runtime class and its class loader rather than
	 * through the AssetManager, and returns null if the resource is absent, decoding fails or
	 * memory runs out.
	 */
	public static Bitmap getAssertBmp(Context context,String strFileName) {
        Bitmap bitmap=null;
        BitmapFactory.Options opts=new BitmapFactory.Options();
       // ARGB_8888 with sample size 1 decodes at full resolution at 4 bytes per pixel, so a
       // 1000x1000 image takes about 4 MB; that cost is why OutOfMemoryError is caught below.
       opts.inPreferredConfig=Bitmap.Config.ARGB_8888;
        opts.inSampleSize=1;
        	try {
        		Class newC=context.getClass();
        		InputStream inputStream = newC.getResourceAsStream("/assets/"+strFileName);
        		if(inputStream!=null){
        			try {
        				bitmap=BitmapFactory.decodeStream(inputStream, null, opts);
        			} catch (OutOfMemoryError e) {
        				e.printStackTrace();
        			}finally{
        				try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
        			}
        		} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		return bitmap;
	}
	
	/**
	 * Returns null when getBitmap yields nothing, so no empty drawable is ever built.
	 */
	public static Drawable getDrawable(Context mContext,String fullPath)
	{
		Drawable drawable=null;
		try {
			Bitmap bmp=getBitmap(fullPath);
			if(bmp!=null)
			drawable=new BitmapDrawable(mContext.getResources(), bmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}
	/**
	 * Same full-resolution decoding as getAssertBmp; a missing path prints the
	 * FileNotFoundException and gives null.
	 */
	public static Bitmap getBitmap(String fullPath)
	{
		Bitmap bitmap=null;
        BitmapFactory.Options opts=new BitmapFactory.Options();
        opts.inPreferredConfig=Bitmap.Config.ARGB_8888;
        opts.inSampleSize=1;
    	try {
    		InputStream inputStream=new FileInputStream(fullPath);
    		try {
    			bitmap=BitmapFactory.decodeStream(inputStream, null, opts);
    		} catch (OutOfMemoryError e) {
    			e.printStackTrace();
    		}finally{
    			try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	
	/**
	 * Stretches to exactly the requested size without keeping the aspect ratio: 200x100 to 100x100
	 * gives scale factors 0.5 and 1.0. When the size already matches, the same instance is
	 * returned, not a copy.
	 */
	public static Bitmap getScaleBmp(Bitmap bmp,int dPixelW,int dPixelH){
		if(bmp==null)
			return null;
		Matrix matrix=new Matrix();
		
		int bmpW=bmp.getWidth();
		int bmpH=bmp.getHeight();
		float sParamW;
		float sParamH;
		if(dPixelW==bmpW&&dPixelH==bmpH)
			return bmp;
		
		sParamW=(float)dPixelW/(float)bmpW;
		sParamH=(float)dPixelH/(float)bmpH;
		
		
		matrix.reset();
		matrix.postScale(sParamW, sParamH);
		// The final true turns on filtering, which smooths the scaled pixels.
		return Bitmap.createBitmap(bmp, 0, 0, bmpW, bmpH, matrix, true);
	}
	
	/**
	 * Writes JPEG at quality 80, so transparency is not kept; nothing is returned, and failures
	 * are only printed.
	 */
	public static void saveBmp(Bitmap bmp,String strFilePath){
		if(bmp==null)
			return;
		
		try {
			File file=new File(strFilePath);
			try {
				FileOutputStream fileout=new FileOutputStream(file);
				try {
					// Flushes only when compress reports success; the finally block closes the
					// stream either way.
					if(bmp.compress(Bitmap.CompressFormat.JPEG, 80, fileout)){
						fileout.flush();
					}
				} finally {
					fileout.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void unzipxxx(String zipfile,String toFileurl){
	}
	/**
	 * True for any existing path, directory or file alike.
	 */
	public static boolean checkFile(String strFile){
		File file_data   = new File(strFile);
		if (file_data.exists()) {
			return true;
		}else
			return false;
	}
	
	/**
	 * Decodes the bytes with the platform default charset and gives null on any failure.
	 */
	public static String readTxtFile(String strFilePath) {
		String result = null;
		try {
			FileInputStream in = new FileInputStream(strFilePath);
			try {
				int size = in.available();
				byte[] buffer = new byte[size];
				in.read(buffer);
				result = new String(buffer);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
