/*
 * Binds two remote services during init: one backs screenshots and silent APK installs, the other
 * answers liveness queries per package. Connection callbacks fill apiServer with server_flag and
 * middleInterface, and each later call checks them, so calls made before a callback arrives do
 * nothing (screenCap, installApk) or return -2 (aliveDetect). updateOta copies a package to
 * external storage and broadcasts a system-update action naming it; it relies on mContext, which
 * only init sets.
 */
package com.cytadex.boards.yonghui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;
import com.telsaza.test15.IMiddleInterface;
import com.yf.apiserver.IYFAPIserver;
import com.ys.rkapi.MyManager;

import java.io.File;
import java.util.Date;

public class YHApi implements BoardApi {
	private final String TAG = "Yonghui";
	
	private Context mContext;
	private IYFAPIserver apiServer;
	private IMiddleInterface middleInterface;
	/**
	 * Set true on connect and false on disconnect; screenCap and installApk test it instead of
	 * apiServer. Being static, it is shared by every instance of the class.
	 */
	static boolean server_flag = false;
	private MyManager manager;
	private MiddleServiceConnection middleServiceConnection = new MiddleServiceConnection();
	
	/**
	 * Starting the service before binding keeps it running apart from this binding. A true result
	 * only means both bind requests were issued; the connections arrive later through the
	 * callbacks.
	 */
	public boolean init(Context context) {
		try {
			Intent intentyf = new Intent("com.youngfeel.YFAPIServer");
			intentyf.setPackage("com.yf.apiserver");
			context.startService(intentyf);
			
			context.bindService(intentyf, new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName name, IBinder binder) {
					apiServer = IYFAPIserver.Stub.asInterface(binder);
					LogUtil.i("Temp", "YH service connected!");
					server_flag = true;
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
					LogUtil.i("Temp", "YH service disconnected!");
					server_flag = false;
				}
			}
					, Context.BIND_AUTO_CREATE);
			
			Intent intent = new Intent();
			intent.setClassName("com.telsaza.test15","com.telsaza.test15.service.MiddleService");
			context.bindService(intent, middleServiceConnection,Context.BIND_AUTO_CREATE);
			mContext = context;
			return true;
		} catch (Exception e) {
			LogUtil.e("Temp", "init Yonghui api logic failed", e);
		}
		return false;
	}
	
	public void setSystemTime(Date time) {
	}

	/**
	 * A missing source returns without effect. After copying, the method checks that
	 * /sdcard/update.zip exists, the same path sent in the extra, so nothing is broadcast when no
	 * file is there.
	 */
	public void updateOta(String path){
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		String destPath = Environment.getExternalStorageDirectory()+"/update.zip";
		FileUtils.copy(new File(path),new File(destPath));
		LogUtil.i("Temp", "Yonghui updateOta busybox cp "+path+" /sdcard/update.zip");
		File otafile = new File("/sdcard/update.zip");
		if (!otafile.exists()) {
			return ;
		}
		Intent intent1 = new Intent("yf.action.SYSTEM_UPDATE");
		intent1.putExtra("path","/sdcard/update.zip");
		intent1.setPackage("android.rockchip.update.service");
		intent1.addFlags(0x01000000);
		mContext.sendBroadcast(intent1);
	}
	
	public void screenCap(String imagePath) {
		if (server_flag) {
			try {
				apiServer.yfTakeScreenshot(CommonUtil.getFileDirectory(imagePath),
						CommonUtil.getFileName(imagePath));
				LogUtil.i("Temp", "Yonghui screencap ");
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void installApk(String apkPath) {
		if (server_flag) {
			try {
				apiServer.yfslientinstallapk(apkPath,true);
				LogUtil.i("Temp", "Yonghui installApk ");
			} catch (RemoteException err) {
				LogUtil.e("Temp", "Yonghuiinstall error ", err);
			}
		}
	}

	/**
	 * Returns the remote value, or -2 both when the middle service has not connected and when the
	 * remote call fails.
	 */
	public int aliveDetect(String packageName){
		if (middleInterface!=null) {
			try {
				return middleInterface.aliveDetect(packageName);
			}catch (RemoteException err){
				LogUtil.e("Temp","YonghuialiveDetect error ", err);
				return -2;
			}
		}
		return -2;
	}
	/**
	 * Sets middleInterface on connect; disconnect only logs, leaving the field as it was.
	 */
	public class MiddleServiceConnection implements ServiceConnection{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LogUtil.i("Temp", "middle on service connected");
			middleInterface = IMiddleInterface.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LogUtil.i("Temp", "middle on service disconnected");
		}
		
	}
}
