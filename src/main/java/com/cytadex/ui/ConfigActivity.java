/*
 * Hosts the configuration screen. It inflates the config layout through data binding, obtains a
 * ConfigViewModel scoped to this activity, and hands that view model to both the layout and the
 * activity lifecycle. The view model drives the screen through events, and setLiveEventCallback
 * subscribes to each one. Each event is answered by starting an activity, swapping a new settings
 * fragment into the shared dialog_fragment container, or toggling between the main and more-config
 * panels. Key presses, touches and teardown flow back to the view model or to shared state: each
 * key reaching onKeyDown fires keyAction, each touch-down stamps GlobalFunc.clickTime, and
 * onDestroy fires saveAllClickable before broadcasting a timing message.
 */
package com.cytadex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ConfigBinding;
import com.cytadex.bus.Messenger;
import com.cytadex.fragment.AboutNetconfigFragment;
import com.cytadex.fragment.BackTemporaryFragment;
import com.cytadex.fragment.CustomconfigFragment;
import com.cytadex.fragment.ElevatorSettingFragment;
import com.cytadex.fragment.OrientationFragment;
import com.cytadex.fragment.PluginFragment;
import com.cytadex.fragment.ScreenResolutionFragment;
import com.cytadex.fragment.SwitchFragment;
import com.cytadex.fragment.TPAFragment;
import com.cytadex.fragment.ThirdPartyAppconfigFragment;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.BaseViewModel;
import com.cytadex.viewmodel.ConfigViewModel;
import com.cytadex.viewmodel.TimingViewModel;

import java.util.Map;

/**
 * Runs in immersive full screen. The view model comes from ViewModelProviders.of(this), so it is
 * retained across configuration changes while the activity itself is recreated.
 */
public class ConfigActivity extends FragmentActivity{

    /**
     * Generated binding for R.layout.config; it gives typed access to lyConfig and lyMoreconfig,
     * whose visibility the more-config events swap.
     */
    private ConfigBinding configBinding;
    /**
     * Assigned in onCreate and then used by onDestroy and onKeyDown without a null check, so those
     * methods rely on onCreate having run first.
     */
    private ConfigViewModel configViewModel;
    private MaterialDialog timePickerDialog;
    private MaterialDialog datePickerDialog;
    private MaterialDialog timingDialog;
    private TimingViewModel timingViewModel;
    /**
     * Static flag that is true from onStart until onStop, so other code can ask whether a
     * ConfigActivity is started without holding a reference to it; it is shared by every instance,
     * so the last start or stop call wins.
     */
    public static boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("Temp", "===ConfigActivity===onCreate===");
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView inflates the layout, so the content is laid
        // out in a window that already hides the bars.
        makeFullScreen();

        // Inflates R.layout.config, sets it as the content view and returns its binding in one
        // step.
        configBinding = DataBindingUtil.setContentView(this, R.layout.config);
        // Returns the same ConfigViewModel for this activity across recreation, creating it only
        // on the first request.
        configViewModel = ViewModelProviders.of(this).get(ConfigViewModel.class); //绑定ViewModel
        // Exposes the view model to the layout's binding expressions under the variable id given
        // as the first argument.
        configBinding.setVariable(15, configViewModel);  //绑定到布局
        // Without a lifecycle owner the binding would not observe LiveData used in the layout, so
        // bound views would not refresh when the view model's data changes.
        configBinding.setLifecycleOwner(this);
        // Registers the view model as a lifecycle observer so it receives this activity's
        // lifecycle callbacks.
        getLifecycle().addObserver(configViewModel);

        initViews();    //初始化View
        // Must run after configViewModel is assigned, because every subscription reads from it.
        setLiveEventCallback(); //为LiveData数据变化设置回调
    }

    @Override
    public void onStart(){
        LogUtil.i("Temp", "===ConfigActivity===onStart===");
        // Set before super.onStart(), so the flag is already true while the framework and
        // fragments run their start callbacks.
        isActive = true;
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.i("Temp", "===ConfigActivity===onResume===");
        super.onResume();
    }

    @Override
    public void onStop(){
        LogUtil.i("Temp", "===ConfigActivity===onStop===");
        // Cleared before super.onStop(), mirroring onStart, so the flag is false while stop
        // callbacks run.
        isActive = false;
        super.onStop();
    }

    @Override
    public void onPause(){
        LogUtil.i("Temp", "===ConfigActivity===onPause===");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogUtil.i("Temp", "===ConfigActivity===onDestroy===");
        // Fires the view model's save event before super.onDestroy() tears the activity down; it
        // runs on every destroy, including one caused by a configuration change.
        configViewModel.saveAllClickable.call();  //确保退出时保存数据
        // Posts a message with no payload under this token through the app-wide Messenger, so
        // components registered for it can react once the screen goes away.
        Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initViews() {

    }

    /**
     * 为LiveEvent设置回调方法
     */
    private void setLiveEventCallback(){
        // startActivityEvent carries a parameter map, and the Intent to launch is read from it
        // under BaseViewModel.ParameterField.INTENT and cast, so the sender must store an Intent
        // under that key.
        configViewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Intent intent = (Intent) params.get(BaseViewModel.ParameterField.INTENT);
                startActivity(intent);
            }
        });

        // Each dialog event below follows one pattern: a fresh fragment replaces whatever sits in
        // R.id.dialog_fragment, so only one settings panel occupies that container at a time and
        // reopening a panel starts from a new instance. Observing with this activity as owner
        // delivers events only while it is at least started and removes the observers on destroy.
        configViewModel.uc.showTimingDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                TimingFragment timingFragment = new TimingFragment();
                // show() clears any hidden state on the fragment; commit() is asynchronous, so the
                // fragment appears only after the transaction runs on the main thread.
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, timingFragment).show(timingFragment).commit();
            }
        });

        configViewModel.uc.showServerConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                ServerconfigFragment serverconfigFragment = new ServerconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, serverconfigFragment).show(serverconfigFragment).commit();
            }
        });

        configViewModel.uc.showKeepAliveConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                KeepaliveconfigFragment keepaliveconfigFragment = new KeepaliveconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, keepaliveconfigFragment).show(keepaliveconfigFragment).commit();
            }
        });

        configViewModel.uc.showNtpServerConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                NtpServerconfigFragment ntpServerconfigFragment = new NtpServerconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, ntpServerconfigFragment).show(ntpServerconfigFragment).commit();
            }
        });

        configViewModel.uc.showPlayConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                PlayconfigFragment playconfigFragment = new PlayconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, playconfigFragment).show(playconfigFragment).commit();
            }
        });

        configViewModel.uc.showWifihotspotConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                WifihotspotconfigFragment wifihotspotconfigFragment = new WifihotspotconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, wifihotspotconfigFragment).show(wifihotspotconfigFragment).commit();
            }
        });

        // The main and more-config panels are swapped by visibility: GONE takes lyConfig out of
        // the layout so lyMoreconfig fills its space, and hideMoreConfigPage below reverses the
        // pair.
        configViewModel.uc.showMoreConfigPage.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                configBinding.lyConfig.setVisibility(View.GONE);
                configBinding.lyMoreconfig.setVisibility(View.VISIBLE);
            }
        });

        configViewModel.uc.hideMoreConfigPage.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                configBinding.lyMoreconfig.setVisibility(View.GONE);
                configBinding.lyConfig.setVisibility(View.VISIBLE);
            }
        });

        configViewModel.uc.showHardwareConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                HardwareconfigFragment hardwareconfigFragment = new HardwareconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, hardwareconfigFragment).show(hardwareconfigFragment).commit();
            }
        });

        configViewModel.uc.showTreasureConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                TreasureconfigFragment treasureconfigFragment = new TreasureconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, treasureconfigFragment).show(treasureconfigFragment).commit();
            }
        });

        configViewModel.uc.showExternalDeviceConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                HardwareconfigFragment hardwareconfigFragment = new HardwareconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, hardwareconfigFragment).show(hardwareconfigFragment).commit();
            }
        });

        configViewModel.uc.showAppJumpConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                TPAFragment tpaFragment = new TPAFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, tpaFragment).show(tpaFragment).commit();
            }
        });

        configViewModel.uc.showLogicSwitchConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                SwitchFragment switchFragment = new SwitchFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, switchFragment).show(switchFragment).commit();
            }
        });

        configViewModel.uc.showCustomConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                CustomconfigFragment customconfigFragment = new CustomconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, customconfigFragment).show(customconfigFragment).commit();
            }
        });

        configViewModel.uc.showCustombg01ConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                BackTemporaryFragment backTemporaryFragment = new BackTemporaryFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, backTemporaryFragment).show(backTemporaryFragment).commit();
            }
        });

        configViewModel.uc.showCustomtp02ConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                ElevatorSettingFragment elevatorSettingFragment = new ElevatorSettingFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, elevatorSettingFragment).show(elevatorSettingFragment).commit();
            }
        });

        configViewModel.uc.showThirdPartyAppConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                ThirdPartyAppconfigFragment thirdPartyAppconfigFragment = new ThirdPartyAppconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, thirdPartyAppconfigFragment).show(thirdPartyAppconfigFragment).commit();
            }
        });

        configViewModel.uc.showAboutNetConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                AboutNetconfigFragment aboutNetconfigFragment = new AboutNetconfigFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, aboutNetconfigFragment).show(aboutNetconfigFragment).commit();
            }
        });

        configViewModel.uc.showOrientationConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                OrientationFragment orientationFragment = new OrientationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, orientationFragment).show(orientationFragment).commit();
            }
        });

        configViewModel.uc.showScreenResolutionConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                ScreenResolutionFragment screenResolutionFragment = new ScreenResolutionFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, screenResolutionFragment).show(screenResolutionFragment).commit();
            }
        });

        configViewModel.uc.showMicSelConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                MicSwitch micSwitch = new MicSwitch();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, micSwitch).show(micSwitch).commit();
            }
        });

        configViewModel.uc.showPluginConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void t) {
                PluginFragment pluginFragment = new PluginFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, pluginFragment).show(pluginFragment).commit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyAction is fired for every key that reaches this method, before the switch decides
        // whether to consume that key.
        configViewModel.keyAction.call();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键:回到App启动界面
                // Back starts the app's own launch intent instead of the default finish, so back
                // does not close this activity; returning true stops the framework from also
                // handling the key.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(intent);
                return true;    //拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is timed, giving one timestamp per gesture rather than one per move
        // event, and the stamp is taken before the event reaches any view.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            GlobalFunc.clickTime = System.currentTimeMillis();
        }
        // Dispatch then continues normally, so recording the time never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏底部导航栏虚拟按键
     */
    public void makeFullScreen() {
        // Passing the same value as both mask and flags changes only FLAG_FULLSCREEN, which hides
        // the status bar and leaves other window flags as they are.
        final int flags =
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, flags);
        // HIDE_NAVIGATION hides the navigation bar. With IMMERSIVE rather than IMMERSIVE_STICKY,
        // an edge swipe brings the bars back and clears these flags, and within this class
        // makeFullScreen runs only from onCreate.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
