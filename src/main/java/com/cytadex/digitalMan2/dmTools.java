package com.cytadex.digitalMan2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.digitalMan.httpConn;
import com.cytadex.skin.SkinManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONObject;

public class dmTools 
{
	/**
	 * JNI entry points for Opus. The encoder and decoder are native objects addressed by long
	 * handles, which the wrappers below create on first use and keep in pOpusEnc and pOpusDec. The
	 * output arrays are filled in place, and the wrappers treat an int result below 1 as failure.
	 */
	public static native long opuscreateEncoder (int application);
	public static native int opusencode(long enc, byte [] pcm, byte [] out);
	public static native int opusencode2(long enc, byte [] pcm, byte [] out);
	public static native void opusdestroyEncoder(long enc);
	
	public static native long opuscreateDecoder ();
	public static native int opusdecode(long enc, byte [] in, byte [] pcm);
	public static native int opusdecode2(long enc, byte [] in, byte [] pcm);
	public static native void opusdestroyDecoder (long enc);
	
	
	/**
	 * Zero means no native object exists yet. The encode wrappers create one on the first call and
	 * reuse it afterwards, and the decode wrappers do the same with pOpusDec.
	 */
	private static long pOpusEnc = 0;
	private static long pOpusDec = 0;
	

	static {
        // Runs when the class is first loaded. If the library cannot be found, class
        // initialisation fails, and every helper here becomes unusable, not just the audio ones.
        System.loadLibrary("opusJni");
    }

    /**
     * Writes at info level under the tag "TXT"; the other helpers use it for tracing.
     */
    public static void Log(String strInfo) {
        Log.i("TXT", strInfo);
    }
	
	/**
	 * Crops the drawable from its left edge to the target aspect ratio while keeping its full
	 * height. The kept width is targetWidth*height/targetHeight, capped at the real width. For
	 * example, a 1000x800 bitmap with a 300-wide, 400-high target keeps 300*800/400 = 600 columns
	 * and becomes 600x800; a 500x800 bitmap would also give 600, which exceeds 500, so it stays
	 * 500 wide. Returns the input unchanged when it cannot be rasterised, and null if anything
	 * throws, such as a zero target height dividing by zero.
	 */
	public static Drawable cropDrawable(Drawable drawable,int into_face_hight,int into_face_width)  
    {  
		try {
			Bitmap bitmap = drawableToBitmap(drawable);  
			if(bitmap == null) return drawable;
	        int hight = bitmap.getHeight();  
	        int width = bitmap.getWidth();  
	        
	        int old_width=0;
			// The product is formed in int before dividing, so small ratios are not truncated to
			// zero.
			old_width =(into_face_width*hight)/into_face_hight;
			if(old_width <= width) width= old_width; 
			bitmap = Bitmap.createBitmap(bitmap,0,0, width, hight);  
			drawable = new BitmapDrawable(bitmap);
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
	
	/**
	 * Rasterises a drawable. A BitmapDrawable hands back its own bitmap; anything else is drawn
	 * once onto a new ARGB_8888 bitmap at its intrinsic size. Drawables that report no intrinsic
	 * size (zero or negative) yield null, which cropDrawable treats as "leave unchanged".
	 */
	private static Bitmap drawableToBitmap(Drawable drawable) 
	{  
	    if(drawable instanceof BitmapDrawable)  
	    {  
	        return ((BitmapDrawable)drawable).getBitmap();  
	    }  
	    else  
	    {
	    	int w = drawable.getIntrinsicWidth();
	    	int h = drawable.getIntrinsicHeight();
	    	if(w <= 0 || h <= 0) return null;
	        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);  
	        Canvas canvas = new Canvas(bitmap);  
	        drawable.setBounds(0, 0, w, h);  
	        drawable.draw(canvas);  
	        return bitmap;  
	    }  
	}  
	/**
	 * Replaces the canvas contents. CLEAR mode first wipes every pixel to fully transparent, so no
	 * earlier frame shows through the transparent parts of the new bitmap. The bitmap is then
	 * drawn at the origin with a reset paint, so no alpha, filter or shader left from earlier use
	 * applies.
	 */
	public static void imageNoTrans(Paint mPaint,Canvas mCanvas,Bitmap bitmap)
	{
		mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); 
		mPaint.reset();
		mCanvas.drawBitmap(bitmap, 0,0, mPaint);
	}

	/**
	 * Splits text into sentence-sized pieces and sends each as a TTS message over the WebSocket,
	 * with a running textIndex starting at 0. The pieces are also recorded per input line in
	 * txtList, which is cleared first. count[k] receives the number of pieces of the k-th
	 * non-empty line, so count needs at least as many slots as there are non-empty lines; a
	 * shorter array raises an exception that stops the loop after whatever was already sent. The
	 * call blocks about 10 ms per piece, so it belongs off the UI thread.
	 */
	public static void txt2TssEvt(String txt,WebSocketClient mWebSocketClient,int[] count,ArrayList<ArrayList<String>> txtList)
	{
		try {
			String [] sList = txt.split("\n");
			ArrayList<String> subList = new ArrayList<String>();
			String split = null,split2;
			int cnt=0;
			txtList.clear();
			int spIdx = 0;
			for(String txtstr : sList) {
				if(!txtstr.isEmpty()) {
					split = null;
					split2 = null;
					// The separator is picked by priority: the first kind found in the line wins,
					// even if a later kind is more frequent. "." is escaped because String.split
					// takes a regular expression.
					if (txtstr.contains("。")) split = "。";
					else if (txtstr.contains("；")) split = "；";
					else if (txtstr.contains(".")) split = "\\.";
					else if (txtstr.contains(";")) split = ";";
					else if (txtstr.contains("，")) split = "，";
					else if (txtstr.contains(",")) split = ",";

					// Lines of up to 20 characters are sent whole. A 30-character line with one
					// full-width full stop in the middle becomes two pieces, sent as textIndex 0
					// and 1, with count[0] = 2. A line that starts with its separator yields a
					// leading empty piece, which is sent as well.
					if (txtstr.length() > 20 && split != null) {
						// Reassigning sList does not disturb the outer loop, because an enhanced
						// for over an array evaluates the array expression once before iterating.
						sList = txtstr.split(split);
						for (String spStr : sList) {
							// The second separator is chosen by looking at the whole line, not the
							// piece. A piece without commas can therefore still get split2 set;
							// splitting it then just returns the piece as a single element.
							if (txtstr.contains("，")) split2 = "，";
							else if (txtstr.contains(",")) split2 = ",";

							// Pieces still longer than 20 characters are split once more on the
							// comma. There is no third level, so a long piece without commas is
							// sent as it is.
							if (spStr.length() > 20 && split2 != null) {
								String [] sList2 = spStr.split(split2);
								for (String spStr2 : sList2) {
									count[cnt]++;
									subList.add(spStr2);
									mWebSocketClient.send(xzTTSOnly(spStr2, spIdx++));
									SystemClock.sleep(10);
								}
							} else {
								count[cnt]++;
								subList.add(spStr);
								mWebSocketClient.send(xzTTSOnly(spStr, spIdx++));
								SystemClock.sleep(10);
							}
						}
					} else {
						count[cnt]++;
						subList.add(txtstr);
						mWebSocketClient.send(xzTTSOnly(txtstr, spIdx++));
						SystemClock.sleep(10);
					}
					// cnt advances once per non-empty line. A line over 20 characters made only of
					// separators splits into nothing, so its count slot stays 0 and it adds no
					// entry to txtList.
					cnt++;
					if(!subList.isEmpty()) txtList.add(subList);
					subList = new ArrayList<String>();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 缩放Bitmap图片
	 */
	public static Bitmap getScaleBitmap(Bitmap bm,int newWidth,int newHeight)
	{
		// Stretches each axis independently, so the aspect ratio is not kept; for example, 800x600
		// to 400x400 uses scales 0.5 and about 0.667. Returns the same instance when the size
		// already matches, a new filtered bitmap otherwise, and null if scaling throws.
		try {			
			// 创建操作图片用的matrix对象
			Matrix matrix = new Matrix();
			// 获取图片宽高
			int width = bm.getWidth();
			int height = bm.getHeight();
			// When the sizes match, no copy is made and the input itself is returned, so callers
			// must not assume the result is a separate bitmap they can recycle independently.
			if (newWidth != width || newHeight != height) {
				// 计算缩放比例
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;
				// 设置缩放比例
				matrix.reset();
				matrix.postScale(scaleWidth, scaleHeight);			
				// 建立新的bitmap，其内容是对原bitmap的缩放后的图
				return Bitmap.createBitmap(bm, 0, 0, width, height, matrix,true);
			}
			return bm;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Keywords checked by chkCmdMode. They are public and mutable, so other code can replace them
	 * and change which phrases count as a mode switch.
	 */
	public static String modeChg_Cmd = "指令模式";
	public static String modeChg_Dlg = "问答模式";
	/**
	 * Maps a recognised utterance to a control code: 1 for the command-mode phrases, 0 for the
	 * three dialogue-mode phrases, 100 for a mode-switch request, 101 for an appearance-switch
	 * request, and -1 for null or anything else. The checks run in that order, so text that names
	 * both command and dialogue modes returns 1.
	 */
	public static int chkCmdMode(String txt)
	{
		if(txt != null)
		{
			if(txt.contains(modeChg_Cmd) || txt.contains("命令模式"))
			{
				return 1;
			} else if(txt.contains(modeChg_Dlg) || txt.contains("对话模式") || txt.contains("应答模式")) {
				return 0;
			} else if (txt.contains("模式切换") || txt.contains("切换模式") || txt.contains("更换模式")) {
				return 100;
			} else if (txt.contains("形象切换") || txt.contains("切换形象") || txt.contains("更换形象")) {
				return 101;
			} else if(txt.length() < 5) {
				if(txt.contains("切模式") || txt.contains("换模式"))
					return 100;
				if(txt.contains("切形象") || txt.contains("换形象"))
					return 101;
			}
		}
		return -1;
	}
	

	/**
	 * Copies a file only when the target does not exist yet. Returns 1 on success, and 0 when
	 * either path is null, the target already exists, the source is missing or an I/O error
	 * occurs. An empty source still produces an empty target file and returns 1.
	 */
	public static int copyFile(String oldPath, String newPath) {
		try {
			int byteread = 0;
			if (oldPath == null || newPath == null) return 0;
			if(new File(newPath).exists()) return 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { //文件存在时
				long fileLength = oldfile.length();
				InputStream inStream = new FileInputStream(oldPath); //读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				// Checking the length skips the read loop for empty files. The target has already
				// been created by opening the output stream.
				if(fileLength != 0) {
					byte[] buffer = new byte[1444];
					while ((byteread = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, byteread);
					}
				}
				inStream.close();
				fs.close();
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Calls android.os.SystemProperties.set through reflection. The class object is passed as the
	 * receiver, which is ignored for a static method. Any failure, such as lacking permission to
	 * set the key, is printed and swallowed, so the caller gets no signal.
	 */
	public static void setProp(String key,String value)
	{
		try { 
			Class<?> sys = Class.forName("android.os.SystemProperties"); 
			Method exec = sys.getMethod("set", new Class[]{String.class,String.class});
			exec.invoke(sys,new Object[]{key,value}); 
		}catch (Exception e) { 
			e.printStackTrace();
		}	
	}
	
	/**
	 * Returns the raw pixel bytes of a skin-supplied camera background scaled to 640x640. Returns
	 * null when the skin lookup leaves isSkin[0] at 0, the drawable is not a BitmapDrawable, or
	 * any step throws. The bytes carry no dimensions or format, so the receiver must assume
	 * 640x640; at four bytes per pixel that is 640*640*4 = 1,638,400 bytes.
	 */
	public static byte[]  initCamBgRes(int rId,Context pCtx,int skinMode)
	{
		try {
			int [] isSkin = {0,0};
			Drawable cam_bg = null;
			cam_bg = SkinManager.getInstance(pCtx, skinMode).getDrawable(rId, isSkin);
			if(isSkin[0] == 1) 
			{
				Bitmap bm = ((BitmapDrawable)cam_bg).getBitmap();
				if(bm == null) return null;
				bm = resizeBitmap(bm, 640, 640);
				byte  bmpData[] = bitmapToByteArray(bm);
				return bmpData;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Logs every menu entry and wakeup setting, then copies http, workflow and wsUrl from the
	 * first uiPraLst entry into uipara when that entry has them set. Calling it therefore changes
	 * uipara and is not only diagnostic. uiPraLst must hold at least one entry; an empty list
	 * makes get(0) throw, and nothing here catches it.
	 */
	public static void showMenuPara(uiManager.UIPara uipara)
	{
		String status [] = new String[]{"idle","talking","arguing","pushup"}; 
		for(int j=0;j<uipara.menu2.size();j++)
		{
			uiManager.MetaMenu menu1 = uipara.menu2.get(j);
			for(int i=0;i<menu1.menu.size();i++)
			{
				uiManager.MenuQuestion mt = menu1.menu.get(i);
				Log(j+":"+i+"=======text  "+mt.txt);
				Log(j+":"+i+"=======path  "+mt.path);
				Log(j+":"+i+"=======dur   "+mt.duration);
				Log(j+":"+i+"=======type  "+mt.type);
				Log(j+":"+i+"=======url   "+mt.url);
				Log(j+":"+i+"=======mtype "+mt.motionType);
				Log(j+":"+i+"=======motion "+mt.motion);
				Log(j+":"+i+"=======float  "+mt.isFloat+"\n");
			}
		}
		for(int i=0;i<uipara.uiPraLst.size();i++)
		{
			Log(i+":=======wakeupMode  "+uipara.uiPraLst.get(i).wakeupMode);
			Log(i+":=======wakeupWordContent  "+uipara.uiPraLst.get(i).wakeupWordContent);
			Log(i+":=======nickname  "+uipara.uiPraLst.get(i).nickname);
		}
		if(uipara.uiPraLst.get(0).http != null) 
			uipara.http = uipara.uiPraLst.get(0).http;
		if(uipara.uiPraLst.get(0).workflow != null)
			uipara.workflow = uipara.uiPraLst.get(0).workflow;
		if(uipara.uiPraLst.get(0).wsUrl != null)
			uipara.wsUrl = uipara.uiPraLst.get(0).wsUrl;
	}

	/**
	 * Hides the status and navigation bars in sticky immersive mode. The LAYOUT flags let content
	 * draw where the bars were, so the layout does not jump when the bars reappear briefly after a
	 * swipe.
	 */
	public static void fullScreen(Activity ctx)
	{
		try {
			View decorView = ctx.getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(uiOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the mouse pointer over the window by installing a fully transparent 64x64 cursor. This
	 * happens only when the system property persist.mvFace reads 1 and the API level is at least
	 * 24, where PointerIcon exists.
	 */
	public static void setPointerIcon(Activity ctx,View decorView)
	{
		try {
			int mvFace = getIntProp("persist.mvFace");
			if(mvFace != 1)return;
			if(Build.VERSION.SDK_INT >= 24) {
				if(decorView == null)
					decorView = ctx.getWindow().getDecorView();
				Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
				bitmap.setPremultiplied(false);
				// 4096 = 64*64 pixels, all zero, so every pixel is fully transparent. The hotspot
				// at 32,32 is the centre of the cursor.
				int[] styleableRes = new int[4096];
				Arrays.fill(styleableRes, 0x00000000);
				bitmap.setPixels(styleableRes, 0, 64, 0, 0, 64, 64);
				PointerIcon cursor = PointerIcon.create(bitmap, 32.0f, 32.0f);
				decorView.setPointerIcon(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes one leading full-width comma, full stop or question mark. Only the first character
	 * is checked, so text starting with two such marks keeps the second one. Null input throws.
	 */
	public static String doPunctuation(String txt)
	{
		if(txt.startsWith("，")||txt.startsWith("。")||txt.startsWith("？"))
			txt = txt.substring(1);
		return txt;
	}

	/**
	 * ASR credentials, filled by chkWorkFlowPara on its worker thread and read by cfgInfo. They
	 * stay null until a lookup stores them.
	 */
	public static String iflyId = null;
	public static String iflyKey = null;
	public static String iflySecret = null;
	public static String iflyLang = null;

	/**
	 * Callback for chkWorkFlowPara. type is 1 for the ASR check. resp is 1 when credentials were
	 * stored, 0 when the type matched but the credentials were incomplete, and -1 for a different
	 * ASR type.
	 */
	public interface cfgChgEvt {
		void cb(int type, int resp);
	}
	/**
	 * Fetches the workflow's configuration on a new thread. When the ASR section's type is
	 * "iflytek", it stores the credentials and language in the static ifly fields and then calls
	 * evt. A null or empty workflow starts nothing. No callback happens when the request returns
	 * null, the response code is not 0, or a missing section causes a caught NullPointerException,
	 * so callers cannot rely on being called back. When the callback does fire, it runs on the
	 * worker thread.
	 */
	public static void chkWorkFlowPara(String workflow,cfgChgEvt evt)
	{
		if(workflow != null && !workflow.isEmpty()) {
			new Thread() {
				@Override
				public void run() {
					try {
						httpConn httpCon = new httpConn();
						// The base URL comes from Setting.at with a default URL and a key. The
						// workflow id is appended directly as the query value, without encoding.
						String wUrl = Setting.at("https://api.example/bms/api/workflowConifg?id=", "workflowHost")+workflow;
						String json = httpCon.getCozeId2(wUrl);
						String apiKey,apiSecret,appId,language;
						int res = 0;
						if(json != null) {
							JSONObject jObject = new JSONObject(json);
							int code = jObject.optInt("code");
							if(code == 0) {
							    JSONObject result = jObject.optJSONObject("result");
								JSONObject asrCfg = result.optJSONObject("ASR").optJSONObject("custom");
								apiKey = asrCfg.optString("apiKey");
								apiSecret = asrCfg.optString("apiSecret");
								appId = asrCfg.optString("appId");
								language = asrCfg.optString("language");
								String type = asrCfg.optString("type");
								if(type.equals("iflytek")) {
									// All three credentials must be non-empty before any of them
									// is stored, so a partial set never mixes with earlier values.
									// The language is stored independently, even when the
									// credentials are incomplete.
									if(apiKey!=null && !apiKey.isEmpty() && apiSecret!=null && !apiSecret.isEmpty() &&
										appId!=null && !appId.isEmpty()) {
										iflyId = appId;
										iflyKey = apiKey;
										iflySecret = apiSecret;
										res = 1;
									}
									if(language!=null && !language.isEmpty()) {
										iflyLang = language;
									}
									Log("appId   ===> "+appId);
									Log("language===> "+language);
									if(evt!=null)evt.cb(1,res);
								} else {
									if(evt!=null)evt.cb(1,-1);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	/**
	 * Scans installed packages for a non-system app whose label is "digitalHm" and returns its
	 * versionName. Every other non-system app passed on the way is logged. Returns "" if nothing
	 * matches or the scan throws. Matching uses the visible label, not the package name.
	 */
	public static String getPkgVer(Context ctx)
	{
		try {
			PackageManager pm = ctx.getPackageManager();
			List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
			for (int i = 0; i < packageInfos.size(); i++) {
				PackageInfo packageInfo = packageInfos.get(i);
				if(packageInfo.versionName == null)
					continue;
				//过滤掉系统app
				if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) > 0) {
					continue;
				}

				String packageName = packageInfo.packageName;
				String appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
				String appVersion = packageInfo.versionName;

				if("digitalHm".equals(appName)) {
					return appVersion;
				}
				Log(appVersion+"======"+appName+"========"+packageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Reads an integer system property through reflection, with "0" as the default. An unset key
	 * gives 0, and so do non-numeric values and reflection failures, so 0 cannot distinguish "set
	 * to 0" from "missing".
	 */
	public static int getProp2(String key)
	{
		try { 
			Class<?> sys = Class.forName("android.os.SystemProperties"); 
			Method exec = sys.getMethod("get", new Class[]{String.class,String.class});
			String s = (String) exec.invoke(sys,new Object[]{key,"0"}); 
			return Integer.parseInt(s);
		}catch (Exception e) { 
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * String counterpart: unset keys and failures both give "".
	 */
	public static String getProp(String key)
	{
		String s = "";
		try {
			Class<?> sys = Class.forName("android.os.SystemProperties");
			Method exec = sys.getMethod("get", new Class[]{String.class,String.class});
			s = (String) exec.invoke(sys,new Object[]{key,""});
		}catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * Behaves like getProp2: default "0", and 0 on parse or reflection failure. setPointerIcon
	 * reads its switch through this method.
	 */
	public static int getIntProp(String key)
	{
		try { 
			Class<?> sys = Class.forName("android.os.SystemProperties"); 
			Method exec = sys.getMethod("get", new Class[]{String.class,String.class});
			String s = (String) exec.invoke(sys,new Object[]{key,"0"}); 
			return Integer.parseInt(s);
		}catch (Exception e) { 
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Appends wstr to the named file, creating the file if needed. No newline is added, so callers
	 * supply their own line breaks.
	 */
	public static void writeLog(String logName, String wstr) {
		try {
			FileWriter fw = new FileWriter(logName, true);
			fw.write(wstr);
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scales design coordinates in place from a 1920x1080 canvas (landscape frames, where
	 * frameWidth is greater than frameHeight) or a 1080x1920 canvas (otherwise, including square
	 * frames) to the real scrW x scrH. X and width use scrW, Y and height use scrH, and font sizes
	 * use scrW only. For example, a landscape manX of 960 on a 1280-wide screen becomes
	 * 960*1280/1920 = 640. The values are overwritten, so a second call on the same object scales
	 * them again.
	 */
	public static void resizeCoord(uiManager.UIPara p)
	{
		if(p.frameWidth > p.frameHeight) {
			p.manX = p.manX * p.scrW / 1920;
			p.manY = p.manY * p.scrH / 1080;
			p.manW = p.manW * p.scrW / 1920;
			p.manH = p.manH * p.scrH / 1080;
			p.msgX = p.msgX * p.scrW / 1920;
			p.msgY = p.msgY * p.scrH / 1080;
			p.msgW = p.msgW * p.scrW / 1920;
			p.msgH = p.msgH * p.scrH / 1080;

			p.abortBtnX = p.abortBtnX * p.scrW / 1920;
			p.abortBtnY = p.abortBtnY * p.scrH / 1080;
			p.abortBtnW = p.abortBtnW * p.scrW / 1920;
			p.abortBtnH = p.abortBtnH * p.scrH / 1080;

			p.camX = p.camX * p.scrW / 1920;
			p.camY = p.camY * p.scrH / 1080;
			p.camW = p.camW * p.scrW / 1920;
			p.camH = p.camH * p.scrH / 1080;
			p.logoX = p.logoX * p.scrW / 1920;
			p.logoY = p.logoY * p.scrH / 1080;
			p.logoW = p.logoW * p.scrW / 1920;
			p.logoH = p.logoH * p.scrH / 1080;

			p.modeBtnCordX = p.modeBtnCordX * p.scrW / 1920;
			p.modeBtnCordY = p.modeBtnCordY * p.scrH / 1080;
			p.modeBtnCordW = p.modeBtnCordW * p.scrW / 1920;
			p.modeBtnCordH = p.modeBtnCordH * p.scrH / 1080;

			p.sceneBtnCordX = p.sceneBtnCordX * p.scrW / 1920;
			p.sceneBtnCordY = p.sceneBtnCordY * p.scrH / 1080;
			p.sceneBtnCordW = p.sceneBtnCordW * p.scrW / 1920;
			p.sceneBtnCordH = p.sceneBtnCordH * p.scrH / 1080;

			p.questionFontSize = p.questionFontSize * p.scrW / 1920;
			p.answerFontSize = p.answerFontSize * p.scrW / 1920;
		} else {
			p.manX = p.manX * p.scrW / 1080;
			p.manY = p.manY * p.scrH / 1920;
			p.manW = p.manW * p.scrW / 1080;
			p.manH = p.manH * p.scrH / 1920;
			p.msgX = p.msgX * p.scrW / 1080;
			p.msgY = p.msgY * p.scrH / 1920;
			p.msgW = p.msgW * p.scrW / 1080;
			p.msgH = p.msgH * p.scrH / 1920;

			p.abortBtnX = p.abortBtnX * p.scrW / 1080;
			p.abortBtnY = p.abortBtnY * p.scrH / 1920;
			p.abortBtnW = p.abortBtnW * p.scrW / 1080;
			p.abortBtnH = p.abortBtnH * p.scrH / 1920;

			p.camX = p.camX * p.scrW / 1080;
			p.camY = p.camY * p.scrH / 1920;
			p.camW = p.camW * p.scrW / 1080;
			p.camH = p.camH * p.scrH / 1920;

			p.logoX = p.logoX * p.scrW / 1080;
			p.logoY = p.logoY * p.scrH / 1920;
			p.logoW = p.logoW * p.scrW / 1080;
			p.logoH = p.logoH * p.scrH / 1920;

			p.modeBtnCordX = p.modeBtnCordX * p.scrW / 1080;
			p.modeBtnCordY = p.modeBtnCordY * p.scrH / 1920;
			p.modeBtnCordW = p.modeBtnCordW * p.scrW / 1080;
			p.modeBtnCordH = p.modeBtnCordH * p.scrH / 1920;

			p.sceneBtnCordX = p.sceneBtnCordX * p.scrW / 1080;
			p.sceneBtnCordY = p.sceneBtnCordY * p.scrH / 1920;
			p.sceneBtnCordW = p.sceneBtnCordW * p.scrW / 1080;
			p.sceneBtnCordH = p.sceneBtnCordH * p.scrH / 1920;

			p.questionFontSize = p.questionFontSize * p.scrW / 1080;
			p.answerFontSize = p.answerFontSize * p.scrW / 1080;
		}
	}
	

	/**
	 * Timestamp for file names. Mode 0 gives date and time as yyyyMMdd_HHmmss (15 characters); any
	 * other mode gives only "-HHmmss". Both use the default time zone.
	 */
	public static String getFmtData(int mode)
	{
		Date date = new Date();
		if(mode == 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
			return dateFormat.format(date);
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("-HHmmss");
			return dateFormat.format(date);
		}
	}
	
	/**
	 * Handles to the views of one player window, filled by the init*Lay builders so callers can
	 * update progress, title and icons later. Fields a given layout does not use stay null. w and
	 * h are the window size in pixels: 980 by default and 1960 on screens wider or taller than
	 * 1920.
	 */
	public static class playView {
		public ImageView play_icon=null;
		public LinearLayout mov_area=null;
		public TextView txt_prg=null;
		public SeekBar play_prg=null;
		public TextView file_name = null;
		public LinearLayout title_bott = null;
		public LinearLayout title_icon = null;
		public View baseView = null;
		public LinearLayout title_spk = null;
		public LinearLayout epub_btn = null;
		public View spk_mute = null;
		public View spk_close = null;

		public int w = 980;
		public int h = 980;
		public View title = null;
		public ImageView close = null;
		public View bott = null;
		public View spkBott = null;
	}
	
	/**
	 * Icons for the play toggle, loaded by freshSkin. While either one is null, the toggles fall
	 * back to the packaged drawables.
	 */
	private static Drawable playRes = null,pauseRes = null;
	/**
	 * Builds a progress-bar strip pinned near the bottom of play and returns its handles. type 0
	 * gives an interactive bar: the play icon toggles and the seek bar reports positions. Any
	 * other type shows a passive bar with the icon hidden and the seek bar disabled. Events sent
	 * to oCb are 1 for close, 2 and 3 for the toggle, and 4 with the seek position on release.
	 */
	public static playView initPPrgLay(int type,RelativeLayout play,Context mCtx,int scrW,int scrH,String fileName,int skinMode,plyEvtCb oCb)
	{
		RelativeLayout.LayoutParams relPara;
		playView play2 = new playView();
		View pprgView;
		// Screens up to 1920 on both sides use the normal layouts; larger screens use the "2"
		// variants, and the text size doubles.
		if(type == 0) pprgView = LayoutInflater.from(mCtx).inflate((scrW <= 1920 && scrH <= 1920)?R.layout.pprg_lay:R.layout.pprg_lay2, null);
		else pprgView = LayoutInflater.from(mCtx).inflate((scrW <= 1920 && scrH <= 1920)?R.layout.pprg_layimg:R.layout.pprg_lay2img, null);
		play2.file_name = (TextView)pprgView.findViewById(R.id.file_name);
		if(fileName != null) {
			// Shows only the final path component and drops the last underscore suffix while
			// keeping the extension, so "/media/song_12.mp3" shows as "song.mp3". A name with an
			// underscore but no dot makes substring(-1) throw, and nothing here catches it. Names
			// without "/" are shown unchanged.
			if(fileName.contains("/")) {
				int lstIdx = fileName.lastIndexOf("/");
				fileName = fileName.substring(lstIdx+1);
				if(fileName.contains("_")) {
					String exct = fileName.substring(fileName.lastIndexOf("."));
					lstIdx = fileName.lastIndexOf("_");
					fileName = fileName.substring(0, lstIdx)+exct;
				}
			}
			play2.file_name.setTextSize((scrW <= 1920 && scrH <= 1920)? 20 : 40);
			play2.file_name.setText(fileName);
		}
		
		pprgView.findViewById(R.id.close_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(oCb != null) oCb.cb(null,1, 0, 0);
			}
		});
		play2.play_icon = (ImageView)pprgView.findViewById(R.id.play_icon);
		play2.txt_prg = (TextView)pprgView.findViewById(R.id.txt_prg);
		play2.play_prg = (SeekBar)pprgView.findViewById(R.id.play_prg);
		if(type==0) {
			// The tag holds the toggle state and starts at 0. A tap with tag 0 sets it to 1, shows
			// pauseRes and sends event 2; the next tap sets it back to 0, shows playRes and sends
			// event 3.
			play2.play_icon.setTag(0);
			play2.play_icon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(oCb != null) {
						int flg = (int)v.getTag();
						v.setTag(flg==0?1:0);
						if((playRes != null) && (pauseRes != null)) {
							((ImageView)v).setImageDrawable(flg==0?pauseRes:playRes);
						} else {
							((ImageView)v).setImageResource(flg==0?R.drawable.pause_icon:R.drawable.play_icon);
						}
						oCb.cb(null,flg==0?2:3, 0, 0);
					}
				}
			});
			play2.play_prg.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					if(oCb != null) oCb.cb(null,4, seekBar.getProgress(), 0);
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
			});
		} else {
			play2.play_prg.setClickable(false);
			play2.play_prg.setEnabled(false);
			play2.play_prg.setSelected(false);
			play2.play_prg.setFocusable(false);
			play2.play_icon.setVisibility(View.INVISIBLE);
		}
		View tview,bott,spkBott;
		ImageView close;
		tview = pprgView.findViewById(R.id.title_icon);
		close = (ImageView)pprgView.findViewById(R.id.close_icon);
		bott = pprgView.findViewById(R.id.title_bott);
		spkBott = pprgView.findViewById(R.id.title_spk);

		play2.title = tview;
		play2.close = close;
		play2.bott = bott;
		play2.spkBott = spkBott;
		freshSkin(mCtx,play2,skinMode);
		// The bar is 120 or 200 px high, spans scrW, and sits 20 px above the bottom edge; on a
		// 1080-high screen its top is 1080-120-20 = 940.
		int pprg_h = (scrW <= 1920 && scrH <= 1920)?120:200;
		relPara = new RelativeLayout.LayoutParams(scrW,pprg_h);
		relPara.leftMargin = 0;
		relPara.topMargin = scrH-pprg_h-20;
		play.addView(pprgView, relPara);
		return play2;
	}
	
	/**
	 * Applies skin drawables to a player window's title, close button and bottom bars, and loads
	 * the two toggle icons into the static pauseRes and playRes. Each lookup has its own try, so
	 * one missing resource does not stop the rest. Views that are null in this playView are
	 * skipped.
	 */
	public static void freshSkin(Context mCtx,playView play2,int skinMode)
	{
		try {
			int [] isSkin;
			Drawable img_bg = null;
			try {
				isSkin = new int[]{0,0};
				img_bg = SkinManager.getInstance(mCtx, skinMode).getDrawable(R.drawable.title_bg, isSkin);
				if(isSkin[0] == 1) {
					if(play2.title != null)
						play2.title.setBackground(img_bg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				isSkin = new int[]{0,0};
				img_bg = SkinManager.getInstance(mCtx, skinMode).getDrawable(R.drawable.img_close, isSkin);
				if(isSkin[0] == 1) {
					if(play2.close != null)
						play2.close.setImageDrawable(img_bg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				isSkin = new int[]{0,0};
				img_bg = SkinManager.getInstance(mCtx, skinMode).getDrawable(R.drawable.bott_bg, isSkin);
				if(isSkin[0] == 1) {
					if(play2.bott != null)
						play2.bott.setBackground(img_bg);
					if(play2.spkBott != null)
						play2.spkBott.setBackground(img_bg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				isSkin = new int[]{0,0};
				img_bg = SkinManager.getInstance(mCtx, skinMode).getDrawable(R.drawable.play_icon, isSkin);
				// The play_icon resource is stored in pauseRes, and the pause_icon resource below
				// goes into playRes. The toggle listeners show pauseRes after a tap from state 0.
				pauseRes = img_bg;
				if(isSkin[0] == 1) {
					// At this point playRes still holds the drawable from the previous call, or
					// null on the first call. The assignment after the lookups sets the icon again
					// with the new value.
					if(play2.play_icon != null)
						play2.play_icon.setImageDrawable(playRes);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				isSkin = new int[]{0,0};
				img_bg = SkinManager.getInstance(mCtx, skinMode).getDrawable(R.drawable.pause_icon, isSkin);
				playRes = img_bg;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not a skin override was found. The icon ends up showing playRes, or
			// no image if the lookup left it null.
			if(play2.play_icon != null) play2.play_icon.setImageDrawable(playRes);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds a logo image, stretched to w x h at logo_x,logo_y, when the file at logoPath decodes. A
	 * missing or undecodable file adds nothing.
	 */
	public static void chkDgHmLogo(RelativeLayout play,Context mCtx,int logo_x,int logo_y,int w,int h,String logoPath) {
		try {
			Bitmap pic = getBitmap(logoPath);
			if(pic != null) {
				ImageView src = new ImageView(mCtx);
				src.setScaleType(ScaleType.FIT_XY);
				src.setImageBitmap(pic);
				RelativeLayout.LayoutParams relPara = new RelativeLayout.LayoutParams(w, h);
				relPara.leftMargin = logo_x;
				relPara.topMargin = logo_y;
				play.addView(src,relPara);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Decodes a file at full resolution into ARGB_8888. Returns null for a missing file,
	 * undecodable data or an OutOfMemoryError; the error is caught, so an oversized image does not
	 * crash the caller. The stream is closed in finally.
	 */
	private static Bitmap getBitmap(String filePath) {
		Bitmap bitmap = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inSampleSize = 1;
		try {
			FileInputStream fs = new FileInputStream(filePath);
			try {
				bitmap = BitmapFactory.decodeStream(fs, null, opts);
			} catch (OutOfMemoryError e) {} finally {
				try { fs.close(); } catch (IOException ex) {}
			}
		} catch (FileNotFoundException ex) {} 
		return bitmap;
	}
	
	/**
	 * Builds a centred floating media window. When xyArr is non-null, the window acts as a swipe
	 * surface: the play controls are hidden, and each completed touch on mov_area sends event 5
	 * with the horizontal distance. Otherwise it wires the play toggle (events 2 and 3) and the
	 * seek bar (event 4) as initPPrgLay does. Close sends event 1. Dragging the title moves the
	 * window using xy, which needs at least four slots.
	 */
	public static playView initViewLay(int[] xyArr,RelativeLayout play,Context mCtx,int scrW,int scrH,int[] xy,String fileName,int skinMode,plyEvtCb oCb)
	{
		RelativeLayout.LayoutParams relPara;
		playView play2 = new playView();
		View movView = LayoutInflater.from(mCtx).inflate((scrW <= 1920 && scrH <= 1920)?R.layout.mov_lay:R.layout.mov_lay2, null);
		LinearLayout play_info = (LinearLayout) movView.findViewById(R.id.play_info);
		if(scrW > 1920 || scrH > 1920) {
			play2.w = 1960;
			play2.h = 1960;
		}
		play2.file_name = (TextView)movView.findViewById(R.id.file_name);
		if(fileName != null) {
			if(fileName.contains("/")) {
				int lstIdx = fileName.lastIndexOf("/");
				fileName = fileName.substring(lstIdx+1);
				if(fileName.contains("_")) {
					String exct = fileName.substring(fileName.lastIndexOf("."));
					lstIdx = fileName.lastIndexOf("_");
					fileName = fileName.substring(0, lstIdx)+exct;
				}
			}
			play2.file_name.setTextSize((scrW <= 1920 && scrH <= 1920)?20:40);
			play2.file_name.setText(fileName);
		}
		play2.mov_area = (LinearLayout)movView.findViewById(R.id.mov_area);
		play2.title_bott = (LinearLayout)movView.findViewById(R.id.title_bott);
		play2.title_icon = (LinearLayout)movView.findViewById(R.id.title_icon);
		play2.title_spk = (LinearLayout)movView.findViewById(R.id.title_spk);
		
		movView.findViewById(R.id.close_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(oCb != null) oCb.cb(null,1, 0, 0);
			}
		});
		movView.findViewById(R.id.title_icon).setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v,MotionEvent event) {
				return setDragEvt2(event,movView,xy,0);
			}
		});
		// xyArr needs two slots: the X of the press and the X of the release. A swipe from x 800
		// to x 300 sends val1 = 300-800 = -500; a tap without movement sends 0. Returning true
		// consumes every event, so mov_area's own click handling never runs.
		if(xyArr != null) {
			play_info.setVisibility(View.GONE);
			play2.mov_area.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v,MotionEvent event) {
					boolean cli = setDragEvt3(event,xyArr);
					if(oCb != null && cli) oCb.cb(null,5, xyArr[1]-xyArr[0], 0);
					return true;
				}
			});
		} else {
			play2.play_icon = (ImageView)movView.findViewById(R.id.play_icon);
			play2.txt_prg = (TextView)movView.findViewById(R.id.txt_prg);
			play2.play_prg = (SeekBar)movView.findViewById(R.id.play_prg);
			play2.play_icon.setTag(0);
			play2.play_icon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(oCb != null) {
						int flg = (int)v.getTag();
						v.setTag(flg==0?1:0);
						if((playRes!=null) && (pauseRes!=null)) {
							((ImageView) v).setImageDrawable(flg == 0 ? pauseRes : playRes);
						}else {
							((ImageView) v).setImageResource(flg==0?R.drawable.pause_icon:R.drawable.play_icon);
						}
						oCb.cb(null,flg==0?2:3, 0, 0);
					}
				}
			});
			play2.play_prg.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					if(oCb != null)oCb.cb(null,4, seekBar.getProgress(), 0);
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
			});
		}
		View tview,bott;
		ImageView close;
		tview = movView.findViewById(R.id.title_icon);
		close = (ImageView)movView.findViewById(R.id.close_icon);
		bott = movView.findViewById(R.id.title_bott);
		play2.title = tview;
		play2.close = close;
		play2.bott = bott;
		freshSkin(mCtx,play2,skinMode);
		// Centres the window; a 980-wide window on a 1920-wide screen gets leftMargin (1920-980)/2
		// = 470. On a screen smaller than the window, the margins go negative and the window
		// overhangs both edges.
		if(play2.w != 0) {
			relPara = new RelativeLayout.LayoutParams(play2.w, play2.h);
			relPara.leftMargin = (scrW-play2.w)/2;
			relPara.topMargin = (scrH-play2.h)/2;
			play.addView(movView, relPara);
		} else {
			// Fallback for w equal to 0: a half-size window, centred by quarter-screen margins.
			relPara = new RelativeLayout.LayoutParams(scrW/2, scrH/2);
			relPara.leftMargin = scrW/4;
			relPara.topMargin = scrH/4;
			play.addView(movView, relPara);
		}
		return play2;
	}

	
	/**
	 * A flat rectangle with a 1 px border. Both colours go to Color.parseColor, which throws on
	 * malformed input, and that is not caught here.
	 */
	public static GradientDrawable getBorderDrawable(String bColor,String lColor)//背景色,边框色
	{
		GradientDrawable myGrad = new GradientDrawable();
		myGrad.setColor(Color.parseColor(bColor));
		myGrad.setStroke(1, Color.parseColor(lColor));
		myGrad.setCornerRadius(0);//圆角半径
		return myGrad;
	}

	/**
	 * Vertical gradient from bColor at the top to eColor at the bottom, with 7 px corners. Each
	 * colour may omit the "#" and may carry a two-digit hex alpha after RRGGBB; the two alphas are
	 * averaged and applied to the whole drawable. For example, "FF000080" and "#0000FF40" give
	 * alphas 128 and 64, so setAlpha(96); if only one carries 128, the result is 64. When neither
	 * carries an alpha, the drawable's alpha is left untouched. Returns null for a colour that
	 * fails to parse.
	 */
	public static GradientDrawable genShape(String bColor, String eColor)
	{
		try {
			if(!bColor.startsWith("#"))bColor="#"+bColor;
			if(!eColor.startsWith("#"))eColor="#"+eColor;
			int bAlp=0,eAlp=0,atmp=0;
			// A suffix of any length other than two characters is cut off without being used, so
			// "#FF0000A" becomes "#FF0000" with no alpha.
			if(bColor.length() >7) {
				String tmp = bColor.substring(7);
				if(tmp != null && tmp.length()==2) bAlp = Integer.parseInt(tmp,16);
				bColor = bColor.substring(0,7);
			}
			if(eColor.length() >7) {
				String tmp = eColor.substring(7);
				if(tmp != null && tmp.length()==2) eAlp = Integer.parseInt(tmp,16);
				eColor = eColor.substring(0,7);
			}
			GradientDrawable btnDwb = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{Color.parseColor(bColor),Color.parseColor(eColor)});
			btnDwb.setShape(GradientDrawable.RECTANGLE);
			btnDwb.setCornerRadius(7);
			atmp = bAlp+eAlp;
			if(atmp != 0) btnDwb.setAlpha(atmp/2);
			return btnDwb;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Loads a button image from a local directory, keeping only the file name of aFile;
	 * "img/icons/btn.png" with path "/sdcard/res/" loads "/sdcard/res/btn.png". path must end with
	 * its separator, because the two strings are joined directly. Returns null if anything throws.
	 */
	public static Bitmap getBtnBmp(Context ctx,String aFile,String path)
	{
		try {
			String imgName[] = aFile.split("/");
			aFile = imgName[imgName.length-1];
			return digitalUi.getBitmap(path+aFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the text after the last "/". split drops trailing empty parts, so "a/b/" gives "b".
	 * A string made only of slashes makes split return an empty array, and indexing it throws;
	 * null input also throws.
	 */
	public static String getFileName(String strFile)
	{
		String aFile = strFile;
		if(strFile.contains("/")) {
			String imgName[] = strFile.split("/");
			aFile = imgName[imgName.length-1];
		}
		return aFile;
	}
	public static boolean checkFile(String strFile)
	{
		return auxiTools.checkFile(strFile);
	}
	/**
	 * Length in bytes, or 0 for null, a missing path or an empty file.
	 */
	public static long getFileLen(String strFile)
	{
		if(strFile == null) return 0;
		long len = 0;
		File f = new File(strFile);
		if(f.exists()) len = f.length();
        return len;
	}
	/**
	 * Same lookup as getBtnBmp, without a context.
	 */
	public static Bitmap getBtnBgBmp(String aFile,String path)
	{
		try {
			String imgName[] = aFile.split("/");
			aFile = imgName[imgName.length-1];
			return digitalUi.getBitmap(path+aFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Wraps the bitmap with the context's resources, so the drawable uses the display density.
	 * Returns null when the file does not decode or anything throws.
	 */
	public static Drawable getBtnBg(Context ctx,String aFile,String path)
	{
		try {
			if(aFile.contains("/")) {
				String imgName[] = aFile.split("/");
				aFile = imgName[imgName.length-1];
			}
			Bitmap bp = digitalUi.getBitmap(path+aFile);
			if(bp != null) {
				return new BitmapDrawable(ctx.getResources(), bp);
			}				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Records the raw X of the press in xy[0] and of the release in xy[1], and returns true only
	 * on release so the caller acts once per gesture. ACTION_POINTER_UP also counts, so lifting a
	 * second finger ends the gesture early and overwrites xy[1]. Masking with 0xff strips the
	 * pointer-index bits, so multi-touch actions compare as their base action.
	 */
	public static boolean setDragEvt3(MotionEvent event,int[] xy)
	{
		boolean cli = false;
		try 
		{
			int action = (event.getAction() & 0x000000ff);
			switch(action)
			{
				case MotionEvent.ACTION_DOWN: //按下
					xy[0] = (int) event.getRawX();
				break;
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_UP: //鼠标上升，手机离开屏幕
					xy[1] = (int) event.getRawX();
					cli = true;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cli;
	}
	/**
	 * Press feedback: halves the view's alpha on press, restores it on release, and returns true
	 * on release so the caller fires its action once. Other actions, such as cancel, leave the
	 * alpha as it is.
	 */
	public static boolean setClkEvt(MotionEvent event,View sView) {
		boolean cli = false;
		try {
			int action = (event.getAction() & 0x000000ff);
			switch (action) {
				case MotionEvent.ACTION_DOWN: //按下
					sView.setAlpha(0.5f);
				break;
				case MotionEvent.ACTION_UP: //鼠标上升，手机离开屏幕
				case MotionEvent.ACTION_POINTER_UP:
					cli = true;
					sView.setAlpha(1.0f);
				break;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return cli;
	}
	/**
	 * Drags sView by its RelativeLayout margins and classifies taps. xy holds the last X, the last
	 * Y, the press time and a tap flag. Returns false only for release events and true for
	 * everything else. With mode 1, the view is also dimmed while pressed.
	 */
	public static boolean setDragEvt2(MotionEvent event,View sView,int[] xy,int mode)
	{
		boolean cli = true;
		try 
		{
			int action = (event.getAction() & 0x000000ff);
			switch(action)
			{
				case MotionEvent.ACTION_DOWN: //按下
					xy[3] = 0;
					// elapsedRealtime is cast to int, so the stored value wraps after about 24.8
					// days. The int subtraction on release still yields the correct short interval
					// across a wrap.
					xy[2] = (int)SystemClock.elapsedRealtime();
					xy[1] = (int) event.getRawY();
					xy[0] = (int) event.getRawX();
					if(mode == 1)sView.setAlpha(0.65f);//只能mode为1有效
				break;
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_UP: //鼠标上升，手机离开屏幕
					cli = false;
					int curtime = (int)SystemClock.elapsedRealtime();
					// xy[3] becomes 1 when the release comes within 600 ms of the press,
					// regardless of any movement. It stays 0 for longer presses.
					if(curtime-xy[2] < 600) xy[3] = 1;
					if(mode == 1)sView.setAlpha(1f);//只能mode为1有效
				break;
				case MotionEvent.ACTION_MOVE: //鼠标拖动,已经压下按钮来移动
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sView.getLayoutParams();
					int y = (int) event.getRawY();
					int x = (int) event.getRawX();
					// Moves the view by the change since the last event, then stores the new
					// position. Going from (100,200) to (130,180) adds 30 to leftMargin and
					// subtracts 20 from topMargin. The layout params must be
					// RelativeLayout.LayoutParams; any other type throws, the exception is caught
					// here, and the view does not move.
					layoutParams.topMargin = layoutParams.topMargin - (xy[1]-y);
					layoutParams.leftMargin = layoutParams.leftMargin - (xy[0]-x);
					sView.requestLayout();
					xy[0] = x;
					xy[1] = y;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cli;
	}
	/**
	 * Vertical-only variant. xy[0] holds the last raw Y, xy[2] the press time and xy[3] the tap
	 * flag. Horizontal movement is ignored.
	 */
	public static boolean setDragEvt(MotionEvent event,View sView,int[] xy)
	{
		boolean cli = true;
		try 
		{
			int action = (event.getAction() & 0x000000ff);
			switch(action)
			{
				case MotionEvent.ACTION_DOWN: //按下
					xy[3] = 0;
					xy[2] = (int)SystemClock.elapsedRealtime();
					xy[0] = (int) event.getRawY();
				break;
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_UP: //鼠标上升，手机离开屏幕
					cli = false;
					int curtime = (int)SystemClock.elapsedRealtime();
					if(curtime-xy[2] < 600) xy[3] = 1;
				break;
				case MotionEvent.ACTION_MOVE: //鼠标拖动,已经压下按钮来移动
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sView.getLayoutParams();
					int y = (int) event.getRawY();
					layoutParams.topMargin = layoutParams.topMargin - (xy[0]-y);
					sView.requestLayout();
					xy[0] = y;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cli;
	}
	
	/**
	 * Seconds and milliseconds padded with spaces, such as " 07.250 ", for timing log lines.
	 * Returns "" on failure.
	 */
	public static String getDate()
	{
		try 
		{
		    Calendar c = Calendar.getInstance();
		    c.setTimeZone(TimeZone.getDefault());
		    DateFormat dateFormat = new SimpleDateFormat(" ss.SSS ");
		    return dateFormat.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

    /**
     * Flags a buffer with too many large samples. The bytes are read as little-endian 16-bit
     * samples, and every second sample is checked against ±actAmp. Returns 1 when the count
     * exceeds a tenth of all samples, otherwise 0. Because only half the samples are checked, this
     * means more than 20% of the checked ones: for 1600 samples, 800 are checked and 161 outliers
     * are needed. With an odd byte count, the last byte is dropped.
     */
    public static int chkAmp(byte [] m_bytes,int actAmp)
    {
    	int sPt = m_bytes.length/2;
    	short [] tmp = new short[sPt];
    	ByteBuffer.wrap(m_bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(tmp);
    	int errCnt = 0;
    	for(int i=0;i<sPt;i += 2) {
    		if(tmp[i] < -actAmp || tmp[i] > actAmp) errCnt++;
    	}
	    if(errCnt > (sPt/10)) return 1;
	    return 0;
    }

	/**
	 * Integer result of datalen*1000/1411200; for example, 141120 gives 100. The product is
	 * computed in int, so datalen must stay below about 2,147,483 for the result to hold.
	 */
	public static int getSlp(int datalen) {
		return datalen*1000/1411200;
	}
	
	// 16kHz单声道 -> 44.1kHz双声道 (每个采样复制到左右声道)
	public static byte[] resampleAudio(byte[] inputAudio) {
		// dewxl is 16000/44100, the inverse of xfct. It maps each output frame back to the input
		// sample at or below it, so this is nearest-neighbour resampling without interpolation.
		float dewxl = 0.36281179138321995464852607709751f;
		float xfct = 44100.0f/16000;
		// outlen is the mono 16-bit byte count at the higher rate. Doubling it for stereo gives
		// the output array size, and outlen/2 is the number of output frames. For example, 3200
		// input bytes (1600 samples) give outlen 8820, an array of 17640 bytes and 4410 frames.
		// The last frame reads sample (int)(4409*0.3628) = 1599, which is still inside the input.
		int outlen = (int)(inputAudio.length * xfct);
		byte[] resPcm = new byte[outlen*2];

		short[] params = new short[inputAudio.length/2];
		ByteBuffer.wrap(inputAudio)
				.order(ByteOrder.LITTLE_ENDIAN)
				.asShortBuffer()
				.get(params);
		int xIdx,yIdx=0;
		for(int i=0;i<outlen/2;i++)
		{
			xIdx = (int) (i*dewxl);
			// Each frame writes the same sample to the left and right channels, low byte first,
			// keeping the output little-endian.
			resPcm[yIdx++] = (byte)(params[xIdx]&0xFF);
			resPcm[yIdx++] = (byte)(params[xIdx]>>8&0xFF);
			resPcm[yIdx++] = (byte)(params[xIdx]&0xFF);
			resPcm[yIdx++] = (byte)(params[xIdx]>>8&0xFF);
		}
		return resPcm;
	}
	
	/**
	 * Chunk IDs of the 44-byte RIFF/WAVE header that getHeader writes.
	 */
	private static final char fileID[] =
	{ 'R', 'I', 'F', 'F' }, wavTag[] =
	{ 'W', 'A', 'V', 'E' }, FmtHdrID[] =
	{ 'f', 'm', 't', ' ' }, DataHdrID[] =
	{ 'd', 'a', 't', 'a' };
	/**
	 * Header fields for 16 kHz mono 16-bit PCM. fileLength, DataHdrLeth, BlockAlign and
	 * AvgBytesPerSec are rewritten by every getHeader call, and all callers share them.
	 */
	private static int fileLength,FmtHdrLeth = 16;
	     private static short BitsPerSample = 16;
	     private static short Channels = 1;
	     private static short FormatTag = 0x0001;
	     private static int   SamplesPerSec = 16000;
	     private static int   AvgBytesPerSec = 0;
	     private static short BlockAlign = 0;
    private static int   DataHdrLeth = 0;
    private static int frequence = 16000;
    private static int channelConfig = 16;
    private static int audioEncoding = 2;

    /**
     * Builds a 44-byte WAV header for len bytes of PCM data: the RIFF size is len+36 and the data
     * size is len. For len 32000, it writes a RIFF size of 32036, a block align of 1*16/8 = 2 and
     * 16000*2 = 32000 bytes per second. Prepending the result to the raw samples gives a complete
     * WAV file.
     */
    public static byte[] getHeader(int len) throws IOException {
    	fileLength = len + 44 - 8;
	    DataHdrLeth = len;
        BlockAlign = (short)(Channels * BitsPerSample / 8);
	    AvgBytesPerSec = SamplesPerSec * BlockAlign;
       ByteArrayOutputStream bos = new ByteArrayOutputStream();
       WriteChar(bos, fileID);
       WriteInt(bos, fileLength);
       WriteChar(bos, wavTag);

       WriteChar(bos, FmtHdrID);
       WriteInt(bos, FmtHdrLeth);
       WriteShort(bos, FormatTag);
       WriteShort(bos, Channels);
       WriteInt(bos, SamplesPerSec);
       WriteInt(bos, AvgBytesPerSec);
       WriteShort(bos, BlockAlign);
       WriteShort(bos, BitsPerSample);

       WriteChar(bos, DataHdrID);
       WriteInt(bos, DataHdrLeth);
       bos.flush();
       byte[] r = bos.toByteArray();
      bos.close();
      return r;
    }

    /**
     * Writes the low 16 bits little-endian. Shifting left and then arithmetic-right by 24 isolates
     * one byte, so 0x1234 is written as 0x34, 0x12.
     */
    private static void WriteShort(ByteArrayOutputStream bos, int s)
        throws IOException {
       byte[] mybyte = new byte[2];
       mybyte[1] = (byte) ( (s << 16) >> 24);
       mybyte[0] = (byte) ( (s << 24) >> 24);
       bos.write(mybyte);
    }

    /**
     * Writes an int little-endian, lowest byte first; 32036 (0x7D24) becomes 0x24, 0x7D, 0x00,
     * 0x00.
     */
    private static void WriteInt(ByteArrayOutputStream bos, int n)
        throws IOException {
       byte[] buf = new byte[4];
       buf[3] = (byte) (n >> 24);
       buf[2] = (byte) ( (n << 8) >> 24);
       buf[1] = (byte) ( (n << 16) >> 24);
       buf[0] = (byte) ( (n << 24) >> 24);
        bos.write(buf);
     }

    /**
     * Each char is written as a single byte (its low 8 bits), which is enough for the ASCII chunk
     * IDs.
     */
    private static void WriteChar(ByteArrayOutputStream bos, char[] id) {
       for (int i = 0; i < id.length; i++) {
          char c = id[i];
          bos.write(c);
       }
     }
    /**
     * Encodes PCM through the second native entry point, sharing the lazily created encoder with
     * opusEncode. The output buffer is sized to the PCM length, and the byte count returned by the
     * native call trims it. A result below 1 returns null. Unlike opusEncode, this method does not
     * catch exceptions.
     */
    public static byte[] opusEncode2(byte [] pcm_data) 
    {
    	if(pOpusEnc == 0) pOpusEnc = opuscreateEncoder(8);
    	if(pOpusEnc != 0) {
    		byte [] opus_out = new byte[pcm_data.length];
    		int bytes = opusencode2(pOpusEnc,pcm_data,opus_out);
    		if (bytes < 1) return null;
    		byte [] enc_out = new byte[bytes];
    		System.arraycopy(opus_out, 0, enc_out, 0, bytes);
    		return enc_out;
    	}
		return null;
    }
    /**
     * Same path through opusencode, but exceptions are caught and turned into null.
     */
    public static byte[] opusEncode(byte [] pcm_data) 
    {
    	if(pOpusEnc == 0) pOpusEnc = opuscreateEncoder(8);
    	if(pOpusEnc != 0) {
    		try {
        		byte [] opus_out = new byte[pcm_data.length];
        		int bytes = opusencode(pOpusEnc,pcm_data,opus_out);
        		if (bytes < 1) return null;
        		byte [] enc_out = new byte[bytes];
        		System.arraycopy(opus_out, 0, enc_out, 0, bytes);
        		return enc_out;
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
		return null;
    }
    
    /**
     * A 512 KiB scratch buffer shared by both decode wrappers. Each result is copied into a fresh
     * array, so returned arrays do not alias it, but every call, from any thread, writes into this
     * one buffer.
     */
    private static byte[] decPcm = new byte[512*1024];
    /**
     * The native count is doubled to get bytes, treating it as 16-bit samples; 960 gives 1920
     * bytes. Returns null for a result below 1 or on an exception.
     */
    public static byte[] opusDecode2(byte [] opus_data) 
    {
    	if(pOpusDec == 0) pOpusDec = opuscreateDecoder();
    	if(pOpusDec != 0) {
    		try {
        		int decLen = opusdecode2(pOpusDec,opus_data,decPcm)*2;
        		if (decLen < 1) return null;
        		byte [] dec_out = new byte[decLen];
        		System.arraycopy(decPcm, 0, dec_out, 0, decLen);
        		return dec_out;
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
		return null;
    }
    /**
     * Here the native result is used directly as the byte length.
     */
    public static byte[] opusDecode(byte [] opus_data) 
    {
    	if(pOpusDec == 0) pOpusDec = opuscreateDecoder();
    	if(pOpusDec != 0) {
    		try {
        		int decLen = opusdecode(pOpusDec,opus_data,decPcm);
        		if (decLen < 1) return null;
        		byte [] dec_out = new byte[decLen];
        		System.arraycopy(decPcm, 0, dec_out, 0, decLen);
        		return dec_out;
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
		return null;
    }
    /**
     * Abort message for the session; it produces the same JSON as xzBreakSession.
     */
    public static String xzNotifyBrk(String session_id){
		try {
			JSONObject json = new JSONObject();
			json.put("session_id", session_id);
			json.put("type", "abort");
			json.put("reason", "wake_word_detected");
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * TTS request used by txt2TssEvt: a manual listen in the "tts" state carrying one text piece
	 * and its index. The length, index and text are logged. On failure it returns "", and
	 * txt2TssEvt still sends that string.
	 */
	public static String xzTTSOnly(String txt,int textIndex){
		try {
			JSONObject json = new JSONObject();
			json.put("type", "listen");
			json.put("mode", "manual");
			json.put("state", "tts");
			json.put("textIndex", textIndex);
			json.put("text", txt);
			Log("[" + txt.length() + "]==" + textIndex + "====> " + txt);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Text request in the "detect" state. noReply is sent under the key "notReply".
	 */
	public static String xzManual(String txt,boolean noReply){
		try {
			JSONObject json = new JSONObject();
			json.put("type", "listen");
			json.put("mode", "manual");
			json.put("state", "detect");
			json.put("notReply", noReply);
			json.put("text", txt);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Starts a new chat; the message carries only its type.
	 */
	public static String xzManual(){
		try {
			JSONObject json = new JSONObject();
			json.put("type", "newChat");
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Like getIntProp, but the default is -1, so an unset key can be told apart from one set to 0.
	 * Also returns -1 on parse or reflection failure.
	 */
	public static int getPropNoDef(String key)
	{
		try {
			Class<?> sys = Class.forName("android.os.SystemProperties");
			Method exec = sys.getMethod("get", new Class[]{String.class,String.class});
			String s = (String) exec.invoke(sys,new Object[]{key,"-1"});
			return Integer.parseInt(s);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return -1;

	}
	/**
	 * Detect request without the reply flag.
	 */
	public static String xzManual(String txt){
		try {
			JSONObject json = new JSONObject();
			json.put("type", "listen");
			json.put("mode", "manual");
			json.put("state", "detect");
			json.put("text", txt);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
   
    /**
     * Each of isBootMsg, isForceWake, isScrSave, isMute, isSpkEvt, isInterMode, isWakeupEvt and
     * isBtnWakeupEvt builds a small flat JSON object from fixed flags and its arguments, and
     * returns "" on failure.
     */
    public static String isBootMsg(){
		try {
			JSONObject json = new JSONObject();
			json.put("bootMode", 1);
			json.put("bootMsg", 1);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
    public static String isForceWake(){
		try {
			JSONObject json = new JSONObject();
			json.put("scrWake", 1);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
    public static String isScrSave(int dur){
		try {
			JSONObject json = new JSONObject();
			json.put("scrMode", 1);
			json.put("scrSave", 1);
			json.put("dur", dur);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
    public static String isMute(int mode,int reason){
		try {
			JSONObject json = new JSONObject();
			json.put("isMute", mode);
			json.put("muteTag", reason);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
    public static String isSpkEvt(String txt,int reason){
		try {
			JSONObject json = new JSONObject();
			json.put("txt", txt);
			json.put("spkTag", reason);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
    public static String isInterMode(int mode){
		try {
			JSONObject json = new JSONObject();
			json.put("interMode", mode);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String isWakeupEvt(int mode,String setWakeup){
		try {
			JSONObject json = new JSONObject();
			json.put("wakeupMode", mode);
			json.put("wakeupWords", setWakeup);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String isBtnWakeupEvt(int mode){
		try {
			JSONObject json = new JSONObject();
			json.put("btnWakeup", mode);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Opening handshake: version 1 over websocket, with audio parameters of 16 kHz, mono and 60 ms
	 * frames, which is 960 samples or 1920 bytes of 16-bit PCM per frame. The format defaults to
	 * "opus" when fmt is null.
	 */
	public static String xzHdShake(String fmt) {
		try {
			JSONObject json = new JSONObject();
			json.put("type", "hello");
			json.put("version", 1);
			json.put("transport", "websocket");
			
			JSONObject param = new JSONObject();
			if(fmt == null) fmt = "opus";
			param.put("format", fmt);
			param.put("sample_rate", 16000);
			param.put("channels", 1);
			param.put("frame_duration",60);
			json.put("audio_params", param);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Starts automatic listening for the session; xzNotifyStop sends the matching stop.
	 */
	public static String xzNotifyLsn(String session){
		try {
			JSONObject json = new JSONObject();
			json.put("session_id", session);
			json.put("type", "listen");
			json.put("mode", "auto");
			json.put("state", "start");
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String xzNotifyStop(String session){
		try {
			JSONObject json = new JSONObject();
			json.put("session_id", session);
			json.put("type", "listen");
			json.put("mode", "auto");
			json.put("state", "stop");
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Same JSON as xzNotifyBrk.
	 */
	public static String xzBreakSession(String session_id){
		try {
			JSONObject json = new JSONObject();
			json.put("session_id", session_id);
			json.put("type", "abort");
			json.put("reason", "wake_word_detected");
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Network recovery through the root shell, escalating with a retry counter. Multiples of 6,
	 * including 0, kill netd, the phone process and rild, with 6 s pauses that block about 12 s.
	 * Other multiples of 3 kill only rild, and all other values do nothing. So counts 3 and 9
	 * restart only rild, while 6 and 12 run the full sequence.
	 */
	public static void chkNetSta(int netCnt)
	{
		if(netCnt%6 == 0)
		{
			execShell("busybox1.11 killall -9 netd");
			SystemClock.sleep(6000);
			execShell("busybox1.11 killall -9 com.android.phone");
			SystemClock.sleep(6000);
			execShell("busybox1.11 killall -9 rild");
		}
		else if(netCnt%3 == 0)
		{
			execShell("busybox1.11 killall -9 rild");
		}
	}
	
    /**
     * Returns -1 when there is no active network or it is unavailable, and 1 when it is connected,
     * whatever its type. Returns 0 when the network is available but not yet connected, or on an
     * exception.
     */
    public static int getNetSta(Context mCtx)
    {
    	try
    	{
			ConnectivityManager connectivityManager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo =  connectivityManager.getActiveNetworkInfo();             
			if(activeNetInfo == null || !activeNetInfo.isAvailable()) return -1;

                // 判断当前网络是否以连接或者连接中  
                else if (activeNetInfo != null && activeNetInfo.isConnected()) {  
                        // 根据名称判断当前连接的网络类型  
                        String name = activeNetInfo.getTypeName();

                        if (name.equalsIgnoreCase("MOBILE")) {  
                        return 1;
                        } else {
                        	// 其他网络类型(如WIFI)同样视为已连接
                        	return 1;
                        }
                } 
    	}catch (Exception e){
    		e.printStackTrace();
    	}
    	return 0;
    }
    /**
     * Image-reset message carrying a rectangle. Returns null on failure, unlike the builders that
     * return "".
     */
    public static String resetImg(int x,int  y,int w,int h){
		try {
			JSONObject json = new JSONObject();
			json.put("resetImg", 1);
			json.put("x", x);
			json.put("y", y);
			json.put("w", w);
			json.put("h", h);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Configuration message. runAsr is inverted: 1 sends 0, and any other value sends 1. threshold
	 * is included only when above 0.1, so a value of 0 leaves the key out. The log line is written
	 * before the credentials are added, so they do not appear in the log. The credentials are
	 * included only when chkWorkFlowPara has stored all three. Returns null on a JSON error, such
	 * as a NaN float.
	 */
	public static String cfgInfo(float amax,float amin,int amx,int amy,int amw,int amh,int runAsr,int camShow,float threshold,int iAsr){
		try {
			JSONObject json = new JSONObject();
			json.put("max", amax);
			json.put("min", amin);
			json.put("x", amx);
			json.put("y", amy);
			json.put("w", amw);
			json.put("h", amh);
			json.put("runAsr", runAsr==1?0:1);
			json.put("camShow", camShow);
			json.put("enable", 1);
			json.put("iAsr", iAsr);

			if(threshold > 0.1f)json.put("threshold", threshold);
			Log("cfgInfo===>"+json.toString());
			if(iflyId!=null && iflyKey!=null && iflySecret!=null) {
				json.put("asrId", iflyId);
				json.put("asrKey", iflyKey);
				json.put("asrSecret", iflySecret);
				if(iflyLang!=null) json.put("asrLang", iflyLang);
			}
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Broadcasts the action "MSG2" with the int extra "status"; a null context sends nothing.
	 */
	public static void sndMsg2MM(Context mCtx,int msg)
	{
		if(mCtx != null)
		{
			Intent intent = new Intent("MSG2");
			intent.putExtra("status",msg);
			mCtx.sendBroadcast(intent);
		}
	}
	
	/**
	 * Returns true when the path exists, even as a plain file, or when mkdirs creates it; false on
	 * failure.
	 */
	public static boolean checkDir(String fDir)
	{
		try {
			File file = new File(fDir);
			if(fDir.endsWith("/")){  
				fDir = fDir.substring(0, fDir.length()-1);  
			}
			return file.exists() || file.isDirectory() || file.mkdirs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
    }
	/**
	 * Checks through a root shell whether a process matching mmDigitalHm is listed, and if not,
	 * starts that package's launcher activity. Only the first output line is read, and readLine
	 * waits until the shell prints something or exits. Failures, including a package with no
	 * launch intent, are caught, and the method returns whatever isMM held at that point.
	 */
	public static boolean chkRunning2(Context mCtx)
	{
		boolean isMM = false;
		try{
            Process process = Runtime.getRuntime().exec("su"); 
            OutputStream outstream = process.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outstream);
            dataOutputStream.writeBytes("ps -A | grep mmDigitalHm");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
    	    dataOutputStream.flush();
    	    dataOutputStream.close();
    	    String tmp = bufferedReader.readLine();
    	    bufferedReader.close();
    	    process.destroy();
    	    if(tmp != null && tmp.contains("mmDigital"))
    	    {
    	    	isMM = true;
    	    }
    	    outstream.close();
    	    if(!isMM)
    	    {
    	    	Intent LaunchIntent = mCtx.getPackageManager().getLaunchIntentForPackage("com.mmDigitalHm");
    	    	LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    	    	mCtx.startActivity(LaunchIntent);
    	    }
		}catch (Throwable e) {
			e.printStackTrace();
        }
		return isMM;
	}
    public static boolean chkRunning(Context mCtx)
    {
    	try
    	{
        	ActivityManager am = (ActivityManager)mCtx.getSystemService(Context.ACTIVITY_SERVICE);
        	if(am == null) return false;
        	List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(300); 
        	if(taskList == null) return false;
        	for(ActivityManager.RunningTaskInfo task : taskList)  
        	{ 
        		ComponentName cn1 = task.topActivity;
            	ComponentName cn2 = task.baseActivity; 
            	if(cn1 != null || cn2 != null)
            	{
            		String name = cn1.getPackageName();
                	String cname = cn2.getPackageName();
            	}
        	}
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	return false;
    }
    

    /**
     * Short toast with a fixed file-not-found message. It must be called on a thread with a
     * Looper, usually the UI thread.
     */
    public static void ToastShow(Context mCtx)
    {
    	Toast.makeText(mCtx, "文件不存在", Toast.LENGTH_SHORT).show();
    }
    
	/**
	 * Speaker and mute icons, loaded once by the first epub layout and reused by later windows.
	 */
	private static Drawable icon_spk2 = null;
	private static Drawable icon_mute2 = null;

	/**
	 * Builds a centred window for web or e-book content. Close sends event 1, the optional return
	 * button 7, and the speaker and mute icons 3 and 4. With epub equal to 1, it replaces the
	 * speaker bar with page buttons that send 8 and 9, plus a single speaker/mute toggle. The file
	 * name is shown as given, without the trimming the other builders apply. The inflated root is
	 * kept in baseView.
	 */
	public static playView initUrlEpubLay(boolean showRetBtn,int epub,RelativeLayout play,Context mCtx,int scrW,int scrH,int[] xy,String fileName,int skinMode,plyEvtCb oCb)
	{
		RelativeLayout.LayoutParams relPara;
		playView play2 = new playView();
		final View movView = LayoutInflater.from(mCtx).inflate((scrW <= 1920 && scrH <= 1920)?R.layout.mov_lay:R.layout.mov_lay2, null);
		LinearLayout play_info = (LinearLayout)movView.findViewById(R.id.play_info);
		if(scrW > 1920 || scrH > 1920) {
			play2.w = 1960;
			play2.h = 1960;
		}
		play2.file_name = (TextView)movView.findViewById(R.id.file_name);
		if(fileName != null) {
			play2.file_name.setTextSize((scrW <= 1920 && scrH <= 1920)? 20 : 40);
			play2.file_name.setText(fileName);
		}
		play2.mov_area = (LinearLayout)movView.findViewById(R.id.mov_area);
		play2.title_bott = (LinearLayout)movView.findViewById(R.id.title_bott);
		play2.title_icon = (LinearLayout)movView.findViewById(R.id.title_icon);
		play2.title_spk = (LinearLayout)movView.findViewById(R.id.title_spk);
		play2.epub_btn = (LinearLayout)movView.findViewById(R.id.epub_btn);
		play2.spk_close = movView.findViewById(R.id.close_icon);
		movView.findViewById(R.id.close_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(oCb != null) oCb.cb(null,1, 0, 0);
			}
		});
		movView.findViewById(R.id.ret_icon).setVisibility(showRetBtn?View.VISIBLE:View.GONE);
		movView.findViewById(R.id.ret_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(oCb != null) oCb.cb(null,7, 0, 0);
			}
		});
		movView.findViewById(R.id.title_icon).setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v,MotionEvent event) {
				return setDragEvt2(event,movView,xy,0);
			}
		});
		movView.findViewById(R.id.spk_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(oCb != null) oCb.cb(null,3, 0, 0);
			}
		});
		movView.findViewById(R.id.mute_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(oCb != null) oCb.cb(null,4, 0, 0);
			}
		});
		play_info.setVisibility(View.GONE);
		if(epub == 1) {
			play2.title_spk.setVisibility(View.GONE);
			play2.epub_btn.setVisibility(View.VISIBLE);
			play2.epub_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			View pre_view = movView.findViewById(R.id.pre_page);
			pre_view.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v,MotionEvent event) {
					boolean res = setClkEvt(event, pre_view);
					if(res) {
						if (oCb != null) oCb.cb(null, 8, 0, 0);
					}
					return true;
				}
			});
			View nxt_view = movView.findViewById(R.id.nxt_page);
			nxt_view.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v,MotionEvent event) {
					boolean res = setClkEvt(event, nxt_view);
					if(res) {
						if (oCb != null) oCb.cb(null, 9, 0, 0);
					}
					return true;
				}
			});
			if(icon_spk2 == null) {
				icon_spk2 = mCtx.getResources().getDrawable(R.drawable.icon_spk2);
				icon_mute2 = mCtx.getResources().getDrawable(R.drawable.icon_mute2);
			}
			play2.spk_mute = movView.findViewById(R.id.spk_mute);
			play2.spk_mute.setTag(0);
			// The toggle goes from tag 0 to tag 1 with the mute icon and event 3, and from tag 1
			// to tag 0 with the speaker icon and event 4. The touch listener returns true, so the
			// view's own touch handling does not run. The click listener below is therefore
			// reached only through performClick, as from keyboard or accessibility actions.
			play2.spk_mute.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v,MotionEvent event) {
					boolean res = setClkEvt(event, play2.spk_mute);
					if(res) {
						try {
							int flg = (int) v.getTag();
							v.setTag(flg == 0 ? 1 : 0);
							((ImageView) play2.spk_mute).setImageDrawable(flg == 1 ? icon_spk2 : icon_mute2);
							if (oCb != null) oCb.cb(null, flg == 0 ? 3 : 4, 0, 0);
						} catch (Exception e) { e.printStackTrace(); }
					}
					return true;
				}
			});
			play2.spk_mute.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						int flg = (int) v.getTag();
						v.setTag(flg == 0 ? 1 : 0);
						((ImageView) play2.spk_mute).setImageDrawable(flg == 1 ? icon_spk2 : icon_mute2);
						if (oCb != null) oCb.cb(null, flg == 0 ? 3 : 4, 0, 0);
					} catch (Exception e) { e.printStackTrace(); }
				}
			});
		}
		View tview,bott,spkBott;
		ImageView close;
		tview = movView.findViewById(R.id.title_icon);
		close = (ImageView)movView.findViewById(R.id.close_icon);
		bott = movView.findViewById(R.id.title_bott);
		spkBott = movView.findViewById(R.id.title_spk);
		play2.title = tview;
		play2.close = close;
		play2.bott = bott;
		play2.spkBott = spkBott;
		freshSkin(mCtx,play2,skinMode);
		if(play2.w != 0) {
			relPara = new RelativeLayout.LayoutParams(play2.w, play2.h);
			relPara.leftMargin = (scrW-play2.w)/2;
			relPara.topMargin = (scrH-play2.h)/2;
			play.addView(movView, relPara);
		} else {
			relPara = new RelativeLayout.LayoutParams(scrW/2, scrH/2);
			relPara.leftMargin = scrW/4;
			relPara.topMargin = scrH/4;
			play.addView(movView, relPara);
		}
		play2.baseView = movView;
		return play2;
	}
	/**
	 * Writes one command to a root shell and returns without waiting for it or reading its output,
	 * so the command runs asynchronously and its result is not checked. Throwable is caught, so on
	 * a device without su the error is only printed.
	 */
	public static void execShell(String str)
	{
		try{
            Process process = Runtime.getRuntime().exec("su");
            OutputStream outstream = process.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outstream);
            dataOutputStream.writeBytes(str);
    	    dataOutputStream.flush();
    	    dataOutputStream.close();
    	    outstream.close();
		}catch (Throwable e) {
			e.printStackTrace();
        }
	}
	/**
	 * Starts the btnlding2 animation on config_btn; baseLay supplies only the context.
	 */
	public static void btnLding(final RelativeLayout baseLay,final View config_btn)
	{
		try {
			final Animation anim = AnimationUtils.loadAnimation(baseLay.getContext(), R.anim.btnlding2);
			config_btn.startAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 缩放bitmap
	 */
	public static Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight) {
		// Null-safe variant of getScaleBitmap without the try: a null bitmap returns null, and
		// creation errors propagate to the caller. It uses the same per-axis stretch and returns
		// the same instance when the size already matches.
		if(bm == null) return null;
		Matrix matrix = new Matrix();
		// 获得图片的宽，高
		int width = bm.getWidth();
		int height = bm.getHeight();
		if (newWidth != width || newHeight != height) {
			// 计算缩放比例
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// 设置缩放比例
			matrix.reset();
			matrix.postScale(scaleWidth, scaleHeight);
			// 建立新的bitmap，其内容是对原bitmap的缩放后的图
			return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		}
		return bm;
	}

	/**
	 * Copies the raw pixels, in the bitmap's own config, into a byte array of getByteCount bytes,
	 * with no width, height or format header. A 640x640 ARGB_8888 bitmap gives 1,638,400 bytes.
	 */
	public static byte[] bitmapToByteArray(Bitmap bitmap) {
		ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(buffer);

		return buffer.array();
	}
	/**
	 * Event sink for the player windows. evt identifies the control, val1 carries a seek position
	 * or swipe distance, and every caller in this class passes res as null.
	 */
	public interface plyEvtCb
	{
		void cb(String res,int evt,int val1,int val2);
	} 
}
