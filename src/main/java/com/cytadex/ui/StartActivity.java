/*
 * Gates app startup behind storage and runtime permission checks, then launches the screen chosen
 * by GlobalParam.appBranchCode and starts DaemService. After the checks pass, startNext1 creates
 * directories and waits after an auto boot on a background thread, and startNext then records the
 * screen size and starts the next activity. In temporary mode, onResume starts a watcher that
 * relaunches the package with the EXIT action once GlobalFunc.touchTime is older than
 * ConfigProto.timeout seconds. onNewIntent turns that EXIT intent into watchdog shutdown, an
 * optional jump to ConfigProto.backPackageName, and finish.
 */
package com.cytadex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.service.DaemService;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ThreadUtils;
import com.cytadex.util.ToastUtils;

public class StartActivity extends Activity {

	/**
	 * Static flag that is true from onStart until onStop, so code outside the activity can tell
	 * whether it is visible.
	 */
	public static boolean isActive = false;

    /**
     * Set by onNewIntent for an EXIT intent; Android calls onNewIntent before the following
     * onResume, which then skips all startup work once and clears the flag.
     */
    private boolean needFinish = false;
    private boolean isGranted = false;
    /**
     * Set when onRequestPermissionsResult has already called startNext1, so the onResume that
     * follows the permission dialog does not start a second launch thread.
     */
    private boolean startedByResult = false;
    /**
     * Requested below Android R, where WRITE_EXTERNAL_STORAGE is still a runtime permission.
     */
    private String[] PERMISSIONS = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };
    
    /**
     * Requested on R and later, where storage comes from the all-files-access screen instead.
     */
    private String[] PERMISSIONS2 = new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };
    
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_start);
        LogUtil.i("Temp", "StartActivity onCreate");
    }

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.i("Temp", "StartActivity onStart");
		isActive =  true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.i("Temp", "StartActivity onResume ");
		

		if(needFinish) {
			needFinish = false;
			return;
		}


		// getIntent() still returns the intent that created the activity, because onNewIntent
		// never calls setIntent.
		String needBackTemporary = getIntent().getStringExtra("needBackTemporary");

		if(needBackTemporary != null && needBackTemporary.equals("1")) {
			Log.i("BackTemp", "need backTemporary");
			// 自动退出
			if(ConfigProto.isTemporary.equals("1")) {
				ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
					@Override
					public Object doInBackground() throws Throwable {
						// The idle clock starts now, so the first exit can come no sooner than the
						// timeout.
						GlobalFunc.touchTime = System.currentTimeMillis();
						Log.i("BackTemp", ConfigProto.timeout + " " + GlobalFunc.touchTime);
						while(true) {
							// With timeout "30" the limit is 30000 ms, checked once a second;
							// while touchTime is -1 the loop keeps waiting, and a non-numeric
							// timeout makes parseInt throw.
							if(GlobalFunc.touchTime != -1 && (System.currentTimeMillis() - GlobalFunc.touchTime) > (Integer.parseInt(ConfigProto.timeout) * 1000))
								break;
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							Log.i("BackTemp", "loop " + ConfigProto.timeout + " " + GlobalFunc.touchTime);
						}
						// Relaunching the package's own launch intent with the EXIT action is what
						// onNewIntent checks for to shut the app down.
						Intent intent = StartActivity.this.getPackageManager().getLaunchIntentForPackage(StartActivity.this.getPackageName());
						intent.putExtra("needBackTemporary", "1");
						intent.setAction("com.cytadex.brplay.EXIT");
						StartActivity.this.startActivity(intent);
						Log.i("BackTemp", "quit");
						return null;
					}

					@Override
					public void onSuccess(Object result) {

					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onFail(Throwable t) {

					}
				});
			}
		} else {
			Log.i("BackTemp", "dont need backTemporary");
		}

		// isGranted is only reset here, so the board fallback below waits for the full ten seconds
		// unless something else sets it.
		isGranted = false;
		// Read and clear the flag before checkPermission, so it only covers the resume that
		// directly follows a successful permission result.
		boolean alreadyStarted = startedByResult;
		startedByResult = false;
		if(checkPermission()) {
			LogUtil.i("Temp", "onResume checkPermission return true invoke startNext1");
			if(!alreadyStarted) {
				startNext1();
			}

		} else {
			LogUtil.i("Temp", "onResume checkPermission return false ");
			String boardModel = GlobalParam.boardModel;
			// Boards that go on without the requested permissions
			if((boardModel.contains("XH3566") && Build.TIME <= 1690281002000L) || boardModel.contains("SCWL") || boardModel.contains("XWST") || boardModel.contains("LZ-E6-735")) {
				Log.i("Test20250210", "check permission return true ");
				// Polls once a second and calls startNext after the tenth tick, about ten seconds
				// later, even though the permissions are still missing.
				new Thread(() -> {
					int counter = 0;
					while (true) {
						SystemClock.sleep(1000);
						counter++;
						if(isGranted || counter == 10) {
							startNext();
							break;
						}
					}
				}).start();
			}


		}


	}



	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i("Temp", "StartActivity onPause");

	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.i("Temp", "StartActivity onStop");
		isActive = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 1) {
			boolean allGranted = true;
			// Every denied entry shows a toast and calls finish, so finish can run more than once.
			// An empty grantResults array, which Android returns for an interrupted request,
			// leaves allGranted true.
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					allGranted = false;
					ToastUtils.showLong("权限未授予,无法开启");
					LogUtil.i("Temp", "get permission failed");
					finish();
				} else {
					ToastUtils.showLong("权限已授予");
					LogUtil.i("Temp", "get permission success");
				}
			}

			// The isFinishing check stops the launch when a denial above has already called
			// finish.
			if (allGranted && !this.isFinishing()) {
				LogUtil.i("Temp", "onRequestPermissionsResult all success invoke startNext1");
				startedByResult = true;
				startNext1();
			}
		} else if (requestCode == 2) {
			for (int result : grantResults) {

				if(result != PackageManager.PERMISSION_GRANTED) {
					ToastUtils.showLong("权限未授予,无法开启");
					LogUtil.i("Temp", "get permission failed");
					finish();
				}
			}
		}
	}

	/**
	 * Returns false whenever it has just opened a settings screen or a permission dialog; the next
	 * onResume runs the check again. Below Android M it always returns true.
	 */
	private boolean checkPermission() {
		String boardModel = GlobalParam.boardModel;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				LogUtil.i("Temp", "ask for permission1 sdk: " + Build.VERSION.SDK_INT);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					LogUtil.i("Temp", "ask for permission2");
					// The LZ-E6-735 board skips the all-files-access screen. On other boards this
					// branch returns false even when the settings activity cannot be found.
					if (!Environment.isExternalStorageManager() && !boardModel.contains("LZ-E6-735")) {
						LogUtil.i("Temp", "ask for permission3");
						try {
							Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
							intent.setData(Uri.parse("package:" + getPackageName()));
							this.startActivityForResult(intent, 2);
						} catch (ActivityNotFoundException e) {
							LogUtil.e("Temp", "get permission error: ", e);
						}
						return false;
					} else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(this, PERMISSIONS2[0]) != PackageManager.PERMISSION_GRANTED) {
						// On R and later, PERMISSIONS2 is requested, which leaves out
						// WRITE_EXTERNAL_STORAGE (never granted from Android 13 on), so its own
						// first permission passes the check too.
						ActivityCompat.requestPermissions(this, PERMISSIONS2, 1);
						return false;
					} else {
						LogUtil.i("Temp", "grant permission WRITE_EXTERNAL_STORAGE");
					}
				} else {
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
						return false;
					}
				}
			}
		return true;
	}


	@Override
    protected void onNewIntent(Intent intent) {


        super.onNewIntent(intent);
		// The action is read here before the null check below, so a null intent would throw at
		// this line.
		LogUtil.i("Temp", "StartActivity onNewIntent " + intent.getAction());
        if(intent != null) {

            if ("com.cytadex.brplay.EXIT".equals(intent.getAction())) {
                
				needFinish = true;
				// Turns off all three watchdog switches before finishing, so the watchdog does not
				// restart the app after a deliberate exit.
				DaemService.reqWatchDogEnable = false;
				GlobalFunc.softwareWatchDogOpen = 0;
				GlobalParam.watchDogOpen = 0;
				LogUtil.i("Temp", "StartActivity finish");
				String needBackTemporary = intent.getStringExtra("needBackTemporary");
				// 退回目标程序
                if(needBackTemporary != null && needBackTemporary.equals("1") && ConfigProto.isTemporary.equals("1")) {
                    Intent backIntent = getPackageManager().getLaunchIntentForPackage(ConfigProto.backPackageName);
                    if (backIntent != null) {
                        startActivity(backIntent);
                    }
                }
                finish();
				
            } else {

                // Any intent other than EXIT re-sends the timing messages that startNext sends for
                // the same branch code, with branch 1 also requesting a power-schedule
                // recalculation.
                if (GlobalParam.appBranchCode == 1 || GlobalParam.appBranchCode == 3) {
					Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
					Messenger.getDefault().sendNoMsg("PowerControl_timing_recalculate");

				} else if (GlobalParam.appBranchCode == 4) {
					if(Setting.getIntItem("timingEnable") == 1) {
						Messenger.getDefault().sendNoMsg("ControlPCManager_timing_disable");
						Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
					}

				}
			
            }


        }
        
    }

	private void startNext1() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 创建文件夹
					CommonUtil.makeDirectories();

					// A denied permission or an EXIT intent may already have finished the
					// activity; checking before and after the boot delay stops a launch over a
					// closed activity.
					if(StartActivity.this.isFinishing()) {
						return;
					}

					if(GlobalFunc.isAutoBoot) {
						// Cleared before sleeping, so only the first launch after boot waits: 60 s
						// when bootDelayEnable is 1, otherwise 20 s.
						GlobalFunc.isAutoBoot = false;
						if(Setting.getIntItem("bootDelayEnable") == 1) {
							LogUtil.i("Temp","startAtivity boot delay");
							Thread.sleep(60000);
						} else {
							Thread.sleep(20000);
						}
					}

					if(StartActivity.this.isFinishing()) {
						return;
					}

					startNext();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void startNext() {
		LogUtil.i("Temp", "start next");

		// Screen info is gathered on a pool thread and runs alongside the activity launch below,
		// so the next screen may start before DataSource holds the values.
		GlobalThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				int[] ret = CommonUtil.getScreenInfo(StartActivity.this);
				if(ret != null && ret.length == 3) {
					LogUtil.i("Temp","screen width: " + ret[0] + " height: " + ret[1] + " density: " + ret[2]);
					// ret holds width, height and density; for example 1920, 1080 and 240 give
					// resolution "1920X1080" and density "240".
					String resolution = String.valueOf(ret[0]) + "X" + String.valueOf(ret[1]);
					String density = String.valueOf(ret[2]);
					DataSource.getInstance().setDensity(density);
					DataSource.getInstance().setResolution(resolution);

					String resolutionF = Setting.getStringItem("resolutionF");
					String dpiF = Setting.getStringItem("dpiF");

					// The stored override is replaced by the measured value only when it is empty
					// or the literal text "null".
					if("".equals(resolutionF) || "null".equals(resolutionF)) {
						DataSource.getInstance().setResolutionF(resolution);
					}

					if("".equals(dpiF) || "null".equals(dpiF)) {
						DataSource.getInstance().setDpiF(density);
					}

				}
			}
		});

		// Branch 3 opens DaemActivity, branch 4 opens TimingActivity, and every other code opens
		// MainActivity; DaemService is started in all cases, and this activity stays open.
		if (GlobalParam.appBranchCode == 3 || GlobalParam.appBranchCode == 4) {
			Intent intent = null;
			if(GlobalParam.appBranchCode == 3) {
				intent = new Intent(StartActivity.this, DaemActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				StartActivity.this.startActivity(intent);
				Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
			} else if(GlobalParam.appBranchCode == 4){
				intent = new Intent(StartActivity.this, TimingActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				StartActivity.this.startActivity(intent);
				if(Setting.getIntItem("timingEnable") == 1) {
					Messenger.getDefault().sendNoMsg("ControlPCManager_timing_disable");
					Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
				}
			}
		} else {

			Intent intent = new Intent(StartActivity.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			StartActivity.this.startActivity(intent);

			Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");


		}
		StartActivity.this.startService(new Intent(StartActivity.this, DaemService.class));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtil.i("Temp", "========== KEY: " + keyCode + "  ============\n");

		switch (keyCode) {
			// Returning without calling super.onKeyDown keeps Activity's default back handling
			// from running. Every other key still gets the normal handling.
			case KeyEvent.KEYCODE_BACK:
				// The back key is swallowed
				return false;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	
}
