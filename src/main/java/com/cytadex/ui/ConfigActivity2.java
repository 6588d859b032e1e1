/*
 * Follows the same pattern as ConfigActivity but with the config2 layout: it goes full screen,
 * inflates R.layout.config2 and tracks whether it is started, but registers no view-model event
 * handlers. Back relaunches the app, each touch-down stamps GlobalFunc.clickTime, and destruction
 * broadcasts the timing message; the view-model calls are guarded because configViewModel may be
 * null here.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.Config2Binding;
import com.cytadex.bus.Messenger;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.ConfigViewModel;
import com.cytadex.viewmodel.TimingViewModel;

public class ConfigActivity2 extends FragmentActivity {

    private Config2Binding config2Binding;
    private ConfigViewModel configViewModel;
    private MaterialDialog timePickerDialog;
    private MaterialDialog datePickerDialog;
    private MaterialDialog timingDialog;
    private TimingViewModel timingViewModel;
    /**
     * Static and independent of ConfigActivity.isActive; it is true between this activity's
     * onStart and onStop.
     */
    public static boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("Temp", "===ConfigActivity2===onCreate===");
        super.onCreate(savedInstanceState);
        makeFullScreen();

        // Only the binding is kept; no variables or lifecycle owner are set on it.
        config2Binding = DataBindingUtil.setContentView(this, R.layout.config2);
    }

    @Override
    public void onStart() {
        LogUtil.i("Temp", "===ConfigActivity2===onStart===");
        isActive = true;
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.i("Temp", "===ConfigActivity2===onResume===");
        super.onResume();
    }

    @Override
    public void onStop() {
        LogUtil.i("Temp", "===ConfigActivity2===onStop===");
        isActive = false;
        super.onStop();
    }

    @Override
    public void onPause() {
        LogUtil.i("Temp", "===ConfigActivity2===onPause===");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogUtil.i("Temp", "===ConfigActivity2===onDestroy===");
        // The guard lets teardown proceed when no view model has been assigned, and the timing
        // message below is sent either way.
        if (configViewModel != null) {
            configViewModel.saveAllClickable.call();  //确保退出时保存数据
        }
        Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initViews() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same guard as in onDestroy: keyAction fires only when a view model exists, and the key
        // is then handled regardless.
        if (configViewModel != null) {
            configViewModel.keyAction.call();
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键:回到App启动界面
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(intent);
                return true;    //拦截事件,即系统收到该事件后就不再继续处理.
        }
        // Other keys go on to the default handling, as in ConfigActivity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Takes one timestamp per gesture, before any view sees the event.
            GlobalFunc.clickTime = System.currentTimeMillis();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏底部导航栏虚拟按键
     */
    public void makeFullScreen() {
        final int flags =
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, flags);
        // Same immersive setup as in ConfigActivity: the status bar is hidden by the window flag
        // and the navigation bar stays hidden until the next edge swipe.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
