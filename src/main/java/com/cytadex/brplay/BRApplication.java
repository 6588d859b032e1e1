/*
 * Boots the app in each of its processes: it publishes the application context globally, picks a
 * storage root by Android API level, reads the local config, detects the board model and registers
 * the matching BoardApi providers. In the process named after the package, it also starts the
 * office engine, crash handler, toasts, routing, skins and the web core. It then starts a
 * background thread that creates directories, starts DataSource, registers the Messenger bus
 * handlers and loads plugins. The bus handlers cover volume, Wi-Fi, the app list, apk, web-core
 * and plugin installs, and screencast activation. The activation handlers and serviceConnection
 * share screencastLock, isBinded and screenCastInterface, and use the lock for a wait/notify
 * handshake while a bind completes.
 */
package com.cytadex.brplay;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$livestream_module;
import com.alibaba.fastjson.JSONObject;
import com.cytadex.api.PluginLoader;
import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.crash.CrashHandler;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.skin.SkinManager;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ToastUtils;
import com.cytadex.util.ZipUtil;
import com.selravel.office.aar.api.ISealReaderCallback;
import com.selravel.office.aar.api.SealOfficeEngineApi;
import com.telsaza.screencast.IScreenCastInterface;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.geometerplus.android.fbreader.api.FBReaderIntents;

public class BRApplication extends Application {
	public static final List<String> DIRECTORIES = null;
	/**
	 * Set only inside the main-process block of onCreate and cleared in onTerminate, so
	 * getApplication() returns null in every other process.
	 */
	private static BRApplication application;
	private static BRApplication application2;
	private static Handler mainHandler;
	/**
	 * True from onServiceConnected until onServiceDisconnected. The activation handlers read it
	 * under screencastLock to choose between binding and waiting, or calling the interface
	 * directly.
	 */
	private boolean isBinded = false;
	private IScreenCastInterface screenCastInterface;
	/**
	 * Serves two roles: it serialises the two activation handlers, and it is the monitor that
	 * onServiceConnected notifies to wake a handler waiting for a bind.
	 */
	private static Object screencastLock = new Object();
	/**
	 * Assigned on the background thread in applicationRunnable, so it stays null until that thread
	 * reaches step6.
	 */
	private DataSource dataSource;
	private int debugVersion = 2;

	public static void setMainHandler(Handler handler) {
		mainHandler = handler;
	}

	static {
		// The static initializer runs when the class loads, before onCreate, so the package is
		// already set when FBReaderApplication.init runs later.
		FBReaderIntents.DEFAULT_PACKAGE = "com.cytadex.brplay";
	}

	@Override
	public void onCreate() {
		Log.i("Test20240809", "BRApplication onCreate " + getCurrentProcessName() + " " + android.os.Process.myPid());
		LogUtil.i("Temp", "BRApplication onCreate start===========>");

		super.onCreate();

		// These globals are set first because later steps read them, for example the API 31+
		// storage branch passes GlobalParam.applicationContext to getExternalFilesDirs.
		GlobalParam.applicationContext = getApplicationContext();
		GlobalParam.application = this;
		// Always sets appBranchCode to 1. As a result, backUpTask runs, ARouter is set up (code is
		// not 2) and the web-core block runs (code is 1 or 2).
		initAppBranch();
			// The root depends on the API level. Below 29 it is /mnt/sdcard/; 29 and 30 use
			// /storage/emulated/0/; 31 and up use the first app-specific external files dir. For
			// example, API 30 takes the middle branch. LogUtil.initLog is called only in the last
			// two branches.
			if (Build.VERSION.SDK_INT < 29) {
				PathUtil.initPath("/mnt/sdcard/");
			} else if (Build.VERSION.SDK_INT < 31) {
				PathUtil.initPath("/storage/emulated/0/");
				LogUtil.initLog();
			} else {
				// Index 0 of getExternalFilesDirs is the primary external storage volume; a
				// trailing slash is added so PathUtil can append names directly.
				String filePath = ContextCompat.getExternalFilesDirs(GlobalParam.applicationContext, null)[0].getAbsolutePath();
				PathUtil.initPath(filePath + "/");
				LogUtil.initLog();
				LogUtil.i("Temp", "private path " + filePath + " ============");
			}
		LogUtil.i("Temp", "private path " + getFilesDir().getAbsolutePath() + " ============");
		// Environment.isExternalStorageLegacy exists only from API 29, hence the guard.
		if (Build.VERSION.SDK_INT >= 29) {
			LogUtil.i("Temp", "is legacy " + Environment.isExternalStorageLegacy());
		}

		LogUtil.i("Temp", "BRApplication onCreate " + getCurrentProcessName() + ".");

		// Runs in every process, so each process resolves the board and registers its own BoardApi
		// instances.
		initBoardModel();

		// Loads the flags read below (ttsEnable, tbsEnable, epubEnable). Each is compared as the
		// string "1", not parsed as a number.
		ConfigProto.readLocal();

		// getCurrentProcessName returns "" when no running process matches this pid, and "" fails
		// this test, so the block is skipped in that case as well as in secondary processes.
		if (getCurrentProcessName().equals("com.cytadex.brplay")) {
			LogUtil.i("Temp", "Trace step1");
			application = this;
			// The callback only logs the code and message; menuClick does nothing.
			SealOfficeEngineApi.initEngine(getApplicationContext(), new ISealReaderCallback() {
				@Override
				public void callback(int i, String s) {
					Log.e("" + i, s);
					Log.i("Test20240813", "code " + i + "  msg " + s);
				}

				@Override
				public void menuClick(JSONObject jsonObject) {

				}
			});

			LogUtil.i("Temp", "Trace step2");
			// Runs on the main thread before the crash handler is installed, so an error thrown
			// outside its try blocks is not seen by CrashHandler.
			if (GlobalParam.appBranchCode == 1) {
				backUpTask();
			}

			LogUtil.i("Temp", "Trace step3");
			CrashHandler.getInstance().init(getApplicationContext());

			LogUtil.i("Temp", "Trace step4");
			ToastUtils.init(getApplicationContext());

			LogUtil.i("Temp", "Trace step5");
			// The bus handlers are registered at the end of this thread. A message sent before
			// then finds no handler for its token.
			new Thread(applicationRunnable).start();

			if (GlobalParam.appBranchCode != 2) {
				ARouter.init(this);
				// Route tables are found by a dex scan, which finds none off-device: the groups are added by hand.
				ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
				ARouter.getInstance().addRouteGroup(new ARouter$$Group$$livestream_module());
			}

			// ttsEnable is dereferenced directly, so readLocal is expected to leave it non-null.
			if (ConfigProto.ttsEnable.equals("1")) {
				TTSAlarmManager.getInstance().init(getApplicationContext());
				LogUtil.i("Temp", "tts inited");
			}
			// Four SkinManager instances are set up: the default one and indexes 0, 1 and 2, each
			// with the application context.
			SkinManager.getInstance().init(getApplicationContext());

			SkinManager.getInstance(0).init(getApplicationContext());

			SkinManager.getInstance(1).init(getApplicationContext());

			SkinManager.getInstance(2).init(getApplicationContext());

			if (GlobalParam.appBranchCode == 1||GlobalParam.appBranchCode==2) {
				int tbsVersion=QbSdk.getTbsVersion(getApplicationContext());
				LogUtil.i("Temp", "tbs version "+tbsVersion);
				// The version is stored as text, for example 0 becomes "0", so DataSource always
				// holds a value even when no core is installed.
				DataSource.getInstance().setTbsVersion(tbsVersion+"");
				if (ConfigProto.tbsEnable.equals("1")) {
					LogUtil.i("Temp", "tbs inited");
					// A version of 0 turns tbsEnable off and saves it, so later starts skip
					// preInit. The flag stays "0" until something else writes "1", such as a
					// config update.
					if(tbsVersion==0){
						LogUtil.i("Temp", "tbs version 0 so set tbsEnable 0 start");
						ConfigProto.tbsEnable="0";
						ConfigProto.saveLocal();
						LogUtil.i("Temp", "tbs version 0 so set tbsEnable 0 end");
					}else{
						// The settings map must be passed to initTbsSettings before preInit for
						// the options to apply to that initialisation.
						HashMap<String, Object> map = new HashMap<>(2);
						map.put("use_speedy_classloader", true);
						map.put("use_dexloader_service", true);
						QbSdk.initTbsSettings(map);

						QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

							@Override
							public void onViewInitFinished(boolean isX5Core) {
								LogUtil.i("Temp", "first onViewInitFinished is " + isX5Core);
								// Records the result of the view init as a single mark: "√" when
								// the X5 core loaded, otherwise "X".
								DataSource.getInstance().setTbsLoadStatus(isX5Core ? "√" : "X");
							}

							@Override
							public void onCoreInitFinished() {
								LogUtil.i("Temp", "first onCoreInitFinished");
							}
						};

						// x5内核初始化接口
						QbSdk.preInit(getApplicationContext(), callback);
					}
				}
			}
			LogUtil.i("Temp", "BRApplication onCreate 1 ");

		}

		// This sits outside the main-process block, so the epub reader is initialised in every
		// process whose config has epubEnable "1".
		if (ConfigProto.epubEnable.equals("1")) {
			FBReaderApplication.init(this);
			LogUtil.i("Temp", "process: " + getCurrentProcessName() + " epub reader inited ");
		}



		GlobalFunc.printVersion();
		LogUtil.i("Temp", "BRApplication onCreate end===========>");

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		// attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
		// secondary dex files loadable for all of onCreate.
		MultiDex.install(base);
	}

	/**
	 * The order matters: directories must exist before DataSource starts, and the handlers and
	 * plugins come last. The version was set on the main thread in initAppBranch, so split("-")
	 * yields br, ply, … and index 1 is "ply".
	 */
	public Runnable applicationRunnable = new Runnable() {
		@Override
		public void run() {
			initDirectory();

			LogUtil.i("Temp", "Trace step6");
			dataSource = DataSource.getInstance();

			LogUtil.i("Temp", "Trace step7");
			// Opens the data source for app "br-ply" in scope "main". It must precede start().
			dataSource.init(getApplicationContext(), "br-ply", "main");

			LogUtil.i("Temp", "Trace step8");
			dataSource.start();
			LogUtil.i("Temp", "BrPlay Boot," + dataSource.getAppversion());
			String build = dataSource.getAppversion().split("-")[1];

			registerCallback();
			loadShadowPlugin();

		}
	};

	/**
	 * Creates the two base directories first, then every log and media subdirectory PathUtil
	 * lists. createOrExistsDir leaves existing directories alone.
	 */
	private void initDirectory() {
		LogUtil.i("Temp", "Trace step51");
		FileUtils.createOrExistsDir(PathUtil.baseLogPath);
		LogUtil.i("Temp", "Trace step52");
		FileUtils.createOrExistsDir(PathUtil.baseMediaPath);
		LogUtil.i("Temp", "Trace step53");
		for (String path : PathUtil.logDirectories) {
			FileUtils.createOrExistsDir(path);
		}
		LogUtil.i("Temp", "Trace step54");
		for (String path : PathUtil.mediaDirectories) {
			FileUtils.createOrExistsDir(path);
		}
	}

	/**
	 * This keeps a copy of the first file, in getFileSort order, that ends in ".protoGen" and is
	 * valid now. A file that cannot be read or parsed is skipped and the search goes on. The
	 * chosen file is copied twice: to backUpTaskFilePath and to task.bak in backUpTaskPath. With
	 * no valid task, the second copy gets a null source.
	 */
	private void backUpTask() {
		File backUpTaskFile = null;
		try {
			// The files are visited in the order getFileSort returns, so that order decides which
			// valid task wins. Any exception while listing abandons the search with backUpTaskFile
			// still null.
			List<File> fileList = CommonUtil.getFileSort(PathUtil.taskResPath);
			for (File file : fileList) {
				// The suffix is checked on the absolute path; files with other endings are ignored
				// without being opened.
				if (file.getAbsolutePath().endsWith(".protoGen")) {
					// Try-with-resources closes the stream even when parseFrom throws, so a
					// corrupt file does not leak a handle before the search moves on.
					try (FileInputStream in = new FileInputStream(file)) {
						TaskRes.Task task = TaskRes.Task.parseFrom(in);
						if (checkTaskValid(task)) {
							backUpTaskFile = file;
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The copy to backUpTaskFilePath happens only when a valid task was found.
		if (backUpTaskFile != null) {
			FileUtils.copy(backUpTaskFile.getAbsolutePath(), PathUtil.backUpTaskFilePath);
		}
		File backUpTask = new File(PathUtil.backUpTaskPath);
		// The backup directory is created first so the task.bak copy has somewhere to go.
		if (!backUpTask.exists()) {
			backUpTask.mkdirs();
		}
		FileUtils.copy(backUpTaskFile == null ? null : backUpTaskFile.getAbsolutePath(),
				PathUtil.backUpTaskPath + "task.bak");
	}

	private boolean checkTaskValid(TaskRes.Task task) {
		// Protobuf string getters return "" when the field is unset, so a task with no name is
		// rejected here.
		if ("".equals(task.getTaskName())) {
			LogUtil.e("Play", "blank task name");
			return false;
		}

		// Both times are parsed with this pattern. A value of -1 from parseLongTime is treated as
		// no bound on that side.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		long current = System.currentTimeMillis();// 当前时间戳

		long taskEndTime = CommonUtil.parseLongTime(df, task.getTaskEndTime());

		long taskStartTime = CommonUtil.parseLongTime(df, task.getTaskStartTime());

		LogUtil.i("Play", "current:" + current + "" + " taskStartTime:" + taskStartTime + " taskEndTime:" + taskEndTime);

		// Both comparisons are strict. With start -1 and end = current + 1000 the task is valid. A
		// start equal to current, or an end equal to current, makes it invalid.
		boolean isValid = ((taskStartTime == -1 || taskStartTime < current)
				&& (taskEndTime == -1 || taskEndTime > current));

		if (!isValid) {
			LogUtil.i("Play", "task is not valid");
			return false;
		}
		return true;
	}

	@Override
	public void onTerminate() {
		// The static reference is cleared before super.onTerminate, and Setting is closed after
		// it.
		application = null;

		super.onTerminate();
		Setting.close();
	}

	/**
	 * Returns null outside the main process and after onTerminate.
	 */
	public static BRApplication getApplication() {
		return application;
	}

	public static BRApplication getApplication2() {
		return application2;
	}

	/**
	 * Extracts the web-core zip named in ConfigProto.tbsFilePath into the app's data directory.
	 * getDataDir exists from API 24; older levels use the parent of the files dir. A missing file
	 * only logs. An IOException leaves unZipFinished unchanged and unsaved.
	 */
	private void unZipTbs() {
		LogUtil.i("Temp", "unzip tbs start");
		File file = new File(ConfigProto.tbsFilePath);
		if (file.exists()) {
			try {
				if (Build.VERSION.SDK_INT >= 24) {
					LogUtil.i("Temp", "unzip tbs start1");
					ZipUtil.upZipFile(file, getApplicationContext().getDataDir().getAbsolutePath());
				} else {
					LogUtil.i("Temp", "unzip tbs start2");
					ZipUtil.upZipFile(file, getApplicationContext().getFilesDir().getParentFile().getAbsolutePath());
				}
				// The flag is written and then saved, so the new value outlives a restart only
				// after saveLocal succeeds.
				ConfigProto.unZipFinished = "0";
				ConfigProto.saveLocal();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		LogUtil.i("Temp", "unzip tbs end");
	}

	/**
	 * Applies the same settings as the web-core block in onCreate, but its callback only logs and
	 * does not update DataSource.
	 */
	private void initTbs() {
		// X5 初始化配置
		HashMap<String, Object> map = new HashMap<>(2);
		map.put("use_speedy_classloader", true);
		map.put("use_dexloader_service", true);
		QbSdk.initTbsSettings(map);

		QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

			@Override
			public void onViewInitFinished(boolean isX5Core) {
				LogUtil.i("Temp", "first onViewInitFinished is " + isX5Core);
				Log.i("Test02", "first onViewInitFinished is " + isX5Core);
			}

			@Override
			public void onCoreInitFinished() {
				LogUtil.i("Temp", "first onCoreInitFinished");
			}
		};

		// x5内核初始化接口
		QbSdk.preInit(getApplicationContext(), callback);
	}

	/**
	 * Looks up this pid among the running app processes and returns its name, or "" if none
	 * matches. Each call makes a fresh system query.
	 */
	private String getCurrentProcessName() {
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
			if (process.pid == pid)
				return process.processName;
		}
		return "";
	}

	/**
	 * Hard-wires branch code 1 and a fixed version string. DataSource reads that version back in
	 * applicationRunnable, so this must run before that thread starts.
	 */
	private void initAppBranch() {
		{
			GlobalParam.appBranchCode = 1;
			LogUtil.i("Temp", "app branch ply");
			String version = "br-ply-20260924-1";
			DataSource.getInstance().setAppversion(version);
		}
	}

	/**
	 * GlobalParam is static, so the empty-string test makes this run once per process. If
	 * getSysVer throws, boardModel stays "" and the next call retries.
	 */
	private void initBoardModel() {
		if (GlobalParam.boardModel.equals("")) {
			LogUtil.i("Temp", "start initBoardModel");
			try {
				GlobalParam.boardModel = GlobalFunc.getSysVer();
				// The board model is also published to DataSource as its nkversion.
				DataSource.getInstance().setNkversion(GlobalParam.boardModel);

				LogUtil.i("Temp", "start initBoardApi  ===> " + GlobalParam.boardModel);
				initBoardApi(GlobalParam.boardModel);
				LogUtil.i("Temp", "end initBoardApi");
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.e("Temp", "error initBoardModel ", e);
			}

			LogUtil.i("Temp", "end initBoardModel boardModel: " + GlobalParam.boardModel);
		} else {
			LogUtil.i("Temp", "already init boardModel: " + GlobalParam.boardModel);
		}
	}

	private void patchOne() {
		LogUtil.i("Temp", "patchOne step1");
	}

	/**
	 * Each handler is keyed by a string token and registered with this object as subscriber. They
	 * run on whatever thread the Messenger delivers on.
	 */
	private void registerCallback() {
		// Sets the volume, then stores what the system reports after the set, rather than the
		// requested value, under "volume". The first getSystemVolume result is discarded.
		Messenger.getDefault().register(this, "BRApplication_set_volume", Integer.class, new Consumer<Integer>() {
			@Override
			public void call(Integer integer) {
				LogUtil.i("Temp", "set system volume: " + integer);
				GlobalFunc.getSystemVolume(getApplicationContext());
				GlobalFunc.setSystemVolume(getApplicationContext(), integer);
				Setting.setIntItem("volume", GlobalFunc.getSystemVolume(getApplicationContext()));
			}
		});

		// Uses -1 in pastVolume to mean "nothing saved". The current volume is saved only when
		// nothing is saved yet, so a second call before a recover changes neither the saved value
		// nor the volume.
		Messenger.getDefault().register(this, "BRApplication_set_volume2", Integer.class, new Consumer<Integer>() {
			@Override
			public void call(Integer integer) {
				if (GlobalFunc.pastVolume == -1) {
					// getApplication() is non-null here because these handlers are registered only
					// from the thread that the main-process block starts after setting
					// application.
					GlobalFunc.pastVolume = GlobalFunc.getSystemVolume(getApplication());
					GlobalFunc.setSystemVolume(getApplicationContext(), integer);
					Setting.setIntItem("volume", GlobalFunc.getSystemVolume(getApplicationContext()));
				}
			}
		});

		Messenger.getDefault().register(this, "BRApplication_get_volume", new Action() {
			@Override
			public void call() {
				LogUtil.i("Temp", "get system volume ");
				int volume = GlobalFunc.getSystemVolume(getApplicationContext());
				LogUtil.i("Temp", "get system volume " + volume);
				// Stores the current system volume in Setting so other code can read it without a
				// Context.
				Setting.setIntItem("volume", volume);
			}
		});

		// Restores by sending to the set_volume token, so the same read-back-and-store step runs,
		// then resets pastVolume to -1. With nothing saved it does nothing.
		Messenger.getDefault().register(this, "BRApplication_recover_volume", new Action() {
			@Override
			public void call() {
				if (GlobalFunc.pastVolume == -1) {

				} else {
					Log.i("Trace01", "recover past volume: " + GlobalFunc.pastVolume);
					Messenger.getDefault().send(GlobalFunc.pastVolume, "BRApplication_set_volume");
					GlobalFunc.pastVolume = -1;

				}

			}
		});

		// Expects "ssid password" separated by one space. "home pass" connects, while "my home
		// pass" splits into three parts and is ignored, so neither field can contain a space.
		Messenger.getDefault().register(this, "BRApplication_set_wifi", String.class, new Consumer<String>() {
			@Override
			public void call(String s) {
				String[] wifiInfo = s.split(" ");
				if (wifiInfo.length == 2) {
					LogUtil.i("Temp", "set wifi " + wifiInfo[0]);
					CommonUtil.connectWifi(getApplicationContext(), wifiInfo[0], wifiInfo[1]);
				}
			}
		});

		// Builds two app lists from separate getAppList calls. Entries whose package equals the
		// stored keepAlivePackageName, or keepAlivePackageName2 for the second list, are flagged
		// as protected.
		Messenger.getDefault().register(this, "BRApplication_get_applist", new Action() {
			@Override
			public void call() {
					ProtocolDefine.MessageHandler.appInfoModelList = GlobalFunc.getAppList(getApplicationContext());
					String keepAlivePackageName = Setting.getStringItem("keepAlivePackageName");
					for (GlobalFunc.AppInfoModel app : ProtocolDefine.MessageHandler.appInfoModelList) {
						if (app.packageName.equals(keepAlivePackageName)) {
							app.isProtected = true;
						}
					}
					ProtocolDefine.MessageHandler.appInfoModelList2 = GlobalFunc.getAppList(getApplicationContext());
					String keepAlivePackageName2 = Setting.getStringItem("keepAlivePackageName2");
					for (GlobalFunc.AppInfoModel app : ProtocolDefine.MessageHandler.appInfoModelList2) {
						if (app.packageName.equals(keepAlivePackageName2)) {
							app.isProtected = true;
						}
					}

			}
		});

		// Sorts the paths by their package name: this app's own package goes to swApk, all others
		// to idleApks. If its own package appears more than once, only the last path is kept.
		Messenger.getDefault().register(this, "BRApplication_install_apk", ArrayList.class, new Consumer<ArrayList>() {
			@Override
			public void call(ArrayList arrayList) {
				List<GlobalFunc.AppInfoModel> idleApks = new ArrayList<GlobalFunc.AppInfoModel>();
				GlobalFunc.AppInfoModel swApk = null;
				for (String apkPath : (ArrayList<String>) arrayList) {
					String pkgName = GlobalFunc.getApkPackageName(getApplicationContext(), apkPath);
					if (pkgName.equals("com.cytadex.brplay")) {
						swApk = new GlobalFunc.AppInfoModel();
						swApk.packageName = pkgName;
						swApk.apkPath = apkPath;
					} else {
						GlobalFunc.AppInfoModel apk = new GlobalFunc.AppInfoModel();
						apk.packageName = pkgName;
						apk.apkPath = apkPath;
						idleApks.add(apk);
					}
				}

				if (idleApks.size() > 0) {
					// Other apks are updated in the order their paths arrived.
					for (GlobalFunc.AppInfoModel apk : idleApks) {
						GlobalFunc.updateApk(apk.apkPath, apk.packageName);
					}
				}

				// the app itself is updated last
				if (swApk != null) {
					GlobalFunc.updateApk(swApk.apkPath, swApk.packageName);
				}
			}
		});

		Messenger.getDefault().register(this, "BRApplication_install_tbs", String.class, new Consumer<String>() {
			@Override
			public void call(String s) {
			}
		});

		// Saves the new zip path before unZipTbs reads ConfigProto.tbsFilePath, then extracts it
		// on the calling thread.
		Messenger.getDefault().register(this, "BRApplication_install_tbs2", String.class, new Consumer<String>() {
			@Override
			public void call(String s) {
				ConfigProto.tbsFilePath = s;
				ConfigProto.saveLocal();
				unZipTbs();

			}
		});

		// Loads each plugin file, then polls checkVersion on a new thread up to 10 times, 2 s
		// apart. The device reboots whether or not every check passed. For example, true on the
		// third check reboots after about 6 s; never true reboots after about 20 s.
		Messenger.getDefault().register(this, "BRApplication_install_plugin", ArrayList.class,
				new Consumer<ArrayList>() {
					@Override
					public void call(ArrayList s) {
						LogUtil.i("Plugin", "receive INSTALL_PLUGIN_TOKEN: ");

						for (String path : (ArrayList<String>) s) {
							PluginLoader.getInstance().loadPluginFile(path, 1);
						}
						new Thread(() -> {
							for (int i = 0; i < 10; i++) {
								try {
									Thread.sleep(2000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								boolean allUpdate = PluginLoader.getInstance().checkVersion();
								LogUtil.i("Plugin", "isAllUpdate: " + allUpdate);
								if (allUpdate) {
									break;
								}
							}
							LogUtil.i("Temp", "start reboot for plugin download");
							GlobalFunc.reboot();

						}).start();
					}
				});

		// Holds screencastLock for the whole call. When not bound, it force-stops the push package
		// through a root command, binds, and waits. wait() releases the monitor so
		// onServiceConnected can enter its synchronized block and notify. If bindService returns
		// false, the code is never sent.
		Messenger.getDefault().register(this, "BRApplication_set_activate", String.class,
				new Consumer<String>() {
					@Override
					public void call(String activateCode) {
						synchronized (screencastLock) {
							if (!isBinded) {
								GlobalFunc.runCmdWithRoot("am force-stop com.cytadex.brpush", false);
								Intent intent = new Intent();
								intent.setClassName("com.cytadex.brpush", "com.telsaza.service.ScreenCastService");
								if (!getApplicationContext().bindService(intent, serviceConnection,
										Context.BIND_AUTO_CREATE)) {
									LogUtil.e("ScreenCast", "bind screencast service failed");
									return;
								}

								// released by onServiceConnected
								try {
									screencastLock.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								try {
									// Runs after the wake, when onServiceConnected has already
									// assigned screenCastInterface.
									screenCastInterface.activate(activateCode);
									LogUtil.i("ScreenCast", "send activateCode");
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							} else {
								try {
									screenCastInterface.activate(activateCode);
									LogUtil.i("ScreenCast", "send activateCode");
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							}
						}
					}
				});

		// Same bind-and-wait sequence as set_activate, but it reads the code from the service into
		// GlobalFunc.activatedCode. A RemoteException leaves the previous value in place.
		Messenger.getDefault().register(this, "BRApplication_get_activate", String.class,
				new Consumer<String>() {
					@Override
					public void call(String s) {
						synchronized (screencastLock) {
							if (!isBinded) {
								GlobalFunc.runCmdWithRoot("am force-stop com.cytadex.brpush", false);

								Intent intent = new Intent();
								intent.setClassName("com.cytadex.brpush", "com.telsaza.service.ScreenCastService");

								if (!getApplicationContext().bindService(intent, serviceConnection,
										Context.BIND_AUTO_CREATE)) {
									LogUtil.e("ScreenCast", "bind screencast service failed");
									return;
								}
								try {
									screencastLock.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								try {
									String activateCode = screenCastInterface.getActivateCode();
									LogUtil.i("ScreenCast", "get activateCode");
									GlobalFunc.activatedCode = activateCode;
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							} else {
								try {
									String activateCode = screenCastInterface.getActivateCode();
									LogUtil.i("ScreenCast", "get activateCode");
									GlobalFunc.activatedCode = activateCode;
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							}
						}

					}
				});

	}

	/**
	 * Loads every plugin under PathUtil.updateResPath. It is called last in applicationRunnable,
	 * after the bus handlers exist.
	 */
	public void loadShadowPlugin() {

		PluginLoader.getInstance().loadAllPlugin(PathUtil.updateResPath);
	}

	/**
	 * A single connection object is passed to both activation handlers' bindService calls, so they
	 * share one binding.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// screenCastInterface and isBinded are set before the notify, so the woken handler
			// finds the interface ready. onServiceDisconnected clears the interface and
			// isBinded.
			screenCastInterface = IScreenCastInterface.Stub.asInterface(service);
			Log.i("ScreenCast", "on screencast service connected");
			isBinded = true;
	
			synchronized (screencastLock) {
				screencastLock.notify();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i("ScreenCast", "on screencast service disconnect");
			screenCastInterface = null;
			isBinded = false;
		}
	};

	/**
	 * For each BoardApi provider found by ServiceLoader, the first branch whose substring appears
	 * in boardModel names one implementation class. Only the provider of exactly that class is
	 * initialised. On success it is registered under that key and made BoardUtil.boardApi.
	 */
	private void initBoardApi(String boardModel) {
		ServiceLoader<BoardApi> serviceLoader = ServiceLoader.load(BoardApi.class);

		for (BoardApi boardApi : serviceLoader) {
			try {

				// Branch order decides the match. For example, "LZ3576" misses the LZ branch,
				// which checks only LZ3288 and LZ3399, and reaches the LZ2 branch further down. A
				// null model matches no branch, so only the Common check applies.
				if (boardModel != null && boardModel.contains("LG3751")) {
					// If the named class cannot be loaded, the ClassNotFoundException skips the
					// rest of this iteration, including the Common check for this provider, and
					// the loop goes on to the next provider.
					Class _boardClass = Class.forName("com.cytadex.boards.langguo.LGApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("LG", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init LG api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("XH3128")
						|| boardModel.contains("XH3288") || boardModel.contains("XH3399")
						|| boardModel.contains("XH3568") || boardModel.contains("XH3566")
						|| boardModel.contains("XHIE805") || boardModel.contains("XH3368")
						|| boardModel.contains("XH3588") || boardModel.contains("XH3576"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.xinhua.XHApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("XH", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init XH api success");
						}
					}
				} else if (boardModel != null && boardModel.contains("SLX358")) {
					Class _boardClass = Class.forName("com.cytadex.boards.shilexun.SLXApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("SLX", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init SLX api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("ZY3399") || boardModel.contains("ZY3568")
						|| boardModel.contains("ZY3576"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.zhongyun.ZYApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("ZY", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init ZY api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("A201") || boardModel.contains("A202"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.xinhua.XHA201Api");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("A201", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init A201 api success");
						}
					}
				} else if (boardModel != null &&(boardModel.contains("LZ3288") || boardModel.contains("LZ3399"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.lianzhi.LZApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("LZ", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init LZ api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("YiS3588")
						|| boardModel.contains("YiS3751V352")
						|| boardModel.contains("YiS982")
						|| boardModel.contains("YiS3568")
						|| boardModel.contains("YiS3399")
						|| boardModel.contains("YiSM57")
						|| boardModel.contains("YiSM8")
						|| boardModel.contains("YiS3751V660")
						|| boardModel.contains("YiS3566")
						|| boardModel.contains("YiSM79"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.yisheng.YS2Api");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("YiS", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init YiS api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("JRX963") || boardModel.contains("JRX920"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.jinruixian.JRXApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("JRX", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init JRX api success");
						}
					}
				} else if (boardModel != null && boardModel.contains("JRX352")) {
					Class _boardClass = Class.forName("com.cytadex.boards.jinruixian.JRX2Api");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("JRX2", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init JRX2 api success");
						}
					}
				} else if (boardModel != null && boardModel.contains("YH3588")) {
					Class _boardClass = Class.forName("com.cytadex.boards.yonghui.YHApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("YH", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init YH api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("RY352")||boardModel.contains("RY3128")||boardModel.contains("RY680"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.ruiyin.RYApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("RY", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init RY api success");
						}
					}
				} else if (boardModel != null && boardModel.contains("SCWL3588")) {
					Class _boardClass = Class.forName("com.cytadex.boards.shichuanweilai.SCWLApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("SCWL", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init SCWL api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("XWST3588")
						|| boardModel.contains("XWSTDS963"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.xinweishitong.XWSTApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("XWST", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init XWST api success");
						}
					}
				} else if (boardModel != null && boardModel.contains("XWST3288")) {
					Class _boardClass = Class.forName("com.cytadex.boards.xinweishitong.XWST2Api");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("XWST2", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init XWST2 api success");
						}
					}
				}else if(boardModel!=null&&boardModel.contains("ZC3588S")){
					Class _boardClass=Class.forName("com.cytadex.boards.zhuoce.ZCApi");
					if(boardApi.getClass().equals(_boardClass)){
						if(boardApi.init(this)){
							BoardUtil.addBoardApi("ZC", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init ZC api success");
						}
					}
				} else if (boardModel != null && boardModel.contains("SMT352")) {
					Class _boardClass = Class.forName("com.cytadex.boards.shimeitai.SMTApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("SMT", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init SMT api success");
						}
					}
				} else if (boardModel != null && (boardModel.contains("SMT133E"))) {
					Class _boardClass = Class.forName("com.cytadex.boards.shimeitai2.SMTApi");
					if (boardApi.getClass().equals(_boardClass)) {
						if (boardApi.init(this)) {
							BoardUtil.addBoardApi("SMT2", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init SMT2 api success");
						}
					}
				}else if(boardModel!=null&& (boardModel.contains("LZ3576")|| boardModel.contains("LZ-E6-735"))){
					Class _boardClass=Class.forName("com.cytadex.boards.lianzhi2.LZApi");
					if(boardApi.getClass().equals(_boardClass)){
						if(boardApi.init(this)){
							BoardUtil.addBoardApi("LZ2", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init LZ2 api success");
						}
					}
				}else if(boardModel!=null&& boardModel.contains("YZG3751V351")){
					Class _boardClass=Class.forName("com.cytadex.boards.yunzhigu.YZGApi");
					if(boardApi.getClass().equals(_boardClass)){
						if(boardApi.init(this)){
							BoardUtil.addBoardApi("YZG", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init YZG api success");
						}
					}
				}else if(boardModel!=null&& boardModel.contains("BSD3751V352")){
					Class _boardClass=Class.forName("com.cytadex.boards.baoshida.BSDApi");
					if(boardApi.getClass().equals(_boardClass)){
						if(boardApi.init(this)){
							BoardUtil.addBoardApi("BSD", boardApi);
							BoardUtil.boardApi = boardApi;
							LogUtil.i("Temp", "init BSD api success");
						}
					}
				}

				// the common api is registered in addition to the board-specific one
				Class _boardClass = Class.forName("com.cytadex.boards.common.CommonApi");
				if (boardApi.getClass().equals(_boardClass)) {
					if (boardApi.init(this)) {
						BoardUtil.addBoardApi("Common", boardApi);
						LogUtil.i("Temp", "init Common api success");
					}
				}
			} catch (ClassNotFoundException e) {
				// The failure is logged and the loop continues with the next provider.
				LogUtil.e("Temp", "class not found ", e);
			}
		}

	}

}
