/*
 * Base for activities that share a password dialog, a debug panel with log-to-screen radio
 * buttons, two test pages and a test screen driven by Messenger messages. Subclasses call
 * doSameWhileOnCreate, createPwdDialog, initPanel2 and initTestScreen before setCallback, because
 * the observers and handlers registered there use pwdDialog, pwdViewModel, panel2Binding,
 * panelInterface and testScreenInterface without null checks. Both test pages share the
 * testFuncViewModel field. Opening either page unregisters the current instance and builds a new
 * one, whose listener shows only one of the grid, the test page or the test2 page.
 */
package com.cytadex.ui;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.PwdViewModel;
import com.cytadex.widget.PanelGridAdapter;
import com.cytadex.widget.PanelInterface;
import com.cytadex.widget.test.TestFuncViewModel;
import com.cytadex.widget.test.TestScreenInterface;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class BaseFirstActivity extends FragmentActivity {

    protected ViewDataBinding panel2Binding;
    protected AlertDialog pwdDialog;
    protected PwdViewModel pwdViewModel;
    protected PanelInterface panelInterface;
    protected TestScreenInterface testScreenInterface;
    /**
     * Holds whichever test page was opened last. It is replaced on each open, after the old
     * instance is unregistered.
     */
    protected TestFuncViewModel testFuncViewModel;

    protected void doSameWhileOnCreate(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        com.cytadex.util.CommonUtil.makeFullScreen(this);
        // The software watchdog is switched on at every creation, while the hardware one follows
        // the hardwareWatchdogEnable setting.
        GlobalFunc.softwareWatchDogOpen = 1;
        if (Setting.getIntItem("hardwareWatchdogEnable") == 1) {
            GlobalParam.watchDogOpen = 1;
        }

        // Each creation resets these three settings: playdetail and bodysense logging go off and
        // the NTP server setting goes on. The writes run on a separate thread, so the caller does
        // not wait for them.
        new Thread(() -> {
            Setting.setIntItem("playdetailLogOn", 0);
            Setting.setIntItem("bodysenseLogOn", 0);
            Setting.setIntItem("ntpServerSettingEnable", 1);
        }).start();
    }

    protected void createPwdDialog() {
        //密码弹窗
        pwdViewModel = new PwdViewModel(getApplication());
        // Registered as a lifecycle observer so the view model receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(pwdViewModel);
        //输入密码弹框
        pwdViewModel.uc.showDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                pwdDialog.show();
            }
        });
        // Dismiss and cancel are separate events; cancel also triggers any cancel listener set on
        // the dialog.
        pwdViewModel.uc.dismissDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                pwdDialog.dismiss();
            }
        });
        pwdViewModel.uc.cancelDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                pwdDialog.cancel();
            }
        });
        // Whatever mode is passed in, aboutToShow opens the test2 page.
        pwdViewModel.setCallback(new PwdViewModel.Callback() {
            @Override
            public void aboutToShow(int mode) {
                showTest2Tab();
            }
        });
        ViewDataBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_password2, null, false);
        // Binds pwdViewModel into the inflated layout's variable slot so the layout's bindings can
        // reach it.
        dialogBinding.setVariable(41, pwdViewModel);
        // Button listeners are null here and are set in onShow, because getButton returns the
        // buttons only after the dialog is shown. A listener set that way replaces the default
        // handler, which would dismiss the dialog on every click.
        pwdDialog = new MaterialAlertDialogBuilder(this)
                .setView(dialogBinding.getRoot())
                .setTitle("  ")
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        //按屏幕方向设置对话框窗口大小
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Landscape gets 350x250 dp and portrait gets 350x350 dp; any other orientation keeps
            // the builder's default size.
            pwdDialog.getWindow().setLayout(CommonUtil.dp2px(this, 350), CommonUtil.dp2px(this, 250));
        } else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            pwdDialog.getWindow().setLayout(CommonUtil.dp2px(this, 350), CommonUtil.dp2px(this, 350));
        }
        // Touches anywhere on the dialog window are passed to the view model.
        pwdDialog.getWindow().getDecorView().setOnTouchListener(pwdViewModel.onTouchListener);
        pwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                pwdViewModel.handleDialogShow.call();
                Button button = pwdDialog.getButton(AlertDialog.BUTTON_POSITIVE); //Set up positive button
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pwdViewModel.handlePositiveButtonClick.call();
                    }
                });
                Button nbutton = pwdDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pwdViewModel.handleNegativeButtonClick.call();
                    }
                });
            }
        });
    }

    /**
     * Wires the panel view model's events. The alert event opens the password dialog in mode 0 and
     * the test2 event opens it in mode 2, while the test event opens the test page directly.
     */
    protected void setCallback(PanelViewModel2 panelViewModel2){
        panelViewModel2.uc.showAlertDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                pwdViewModel.pwdMode = 0;
                pwdDialog.show();
            }
        });
        panelViewModel2.uc.showTestTab.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                //panel的enter test cate触发 和 showtest2tab是两个独立的模块
                if(testFuncViewModel==null || testFuncViewModel.getFragmentContainerId()!=R.id.frag_test){
                    // An existing instance is unregistered, whichever container it was built for. In
                    // every case a new instance then replaces the field.
                    if(testFuncViewModel!=null) testFuncViewModel.unregister();
                } else testFuncViewModel.unregister();
                // The page is built on include_test_home with container frag_test. onShow hides
                // the grid and the test2 page, and onDismiss brings the grid back.
                testFuncViewModel = new TestFuncViewModel(BaseFirstActivity.this, panel2Binding.getRoot().findViewById(R.id.include_test_home), R.id.frag_test, new TestFuncViewModel.TestFuncListener() {
                    @Override
                    public void onShow() {
                        panel2Binding.getRoot().findViewById(R.id.grid_panel).setVisibility(View.INVISIBLE);
                        panel2Binding.getRoot().findViewById(R.id.include_test2_home).setVisibility(View.INVISIBLE);
                        panel2Binding.getRoot().findViewById(R.id.include_test_home).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismiss() {
                        panel2Binding.getRoot().findViewById(R.id.grid_panel).setVisibility(View.VISIBLE);
                        panel2Binding.getRoot().findViewById(R.id.include_test_home).setVisibility(View.INVISIBLE);
                        panel2Binding.getRoot().findViewById(R.id.include_test2_home).setVisibility(View.INVISIBLE);
                    }
                });
                testFuncViewModel.show();
            }
        });
        panelViewModel2.uc.showTest2Tab.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                pwdViewModel.pwdMode = 2;
                pwdDialog.show();
            }
        });
        // strings[0] selects the test picture, and strings[1] is the colour used by case "0". The
        // log line reads both elements, so an array shorter than two throws, and unknown codes do
        // nothing.
        Messenger.getDefault().register(this, "MainActivity_show_testscreen", String[].class, new Consumer<String[]>() {
            @Override
            public void call(String[] strings) {
                Log.i("Test20250116", "receive SHOW_SCREENTEST_TOKEN " + strings[0]+" "+strings[1]);
                switch (strings[0]) {
                    case "0":
                        testScreenInterface.setColor(strings[1]);
                        break;
                    case "1":
                        testScreenInterface.showMeasurePic(0);
                        break;
                    case "2":
                        testScreenInterface.showGreyPic();
                        break;
                    case "3":
                        testScreenInterface.showTuringPic();
                        break;
                }
            }
        });
        // The nettest log button is added, and its Nettest tag registered, only for the first
        // message; later messages just check the existing button.
        Messenger.getDefault().register(this, "MainActivity_show_testtab", new Action() {
            @Override
            public void call() {
                if (!panelInterface.containsLogButton(R.id.rg_nettest)) {
                    RadioButton buttonnettest = panelInterface.addLogRadioButton(R.string.debugpanel_rb_nettest, R.id.rg_nettest);
                    buttonnettest.setChecked(true);
                    //Temp使用此关键字获取层级关系，日志上屏
                    LogUtil.addLog2Screen("Nettest", String.valueOf(R.id.rg_nettest));
                } else {
                    panelInterface.getLogButton(R.id.rg_nettest).setChecked(true);
                }
            }
        });
    }
    //初始化调试面板及日志上屏按钮
    protected void initPanel2(ViewDataBinding panelBinding2){
        // Kept so that the test page listeners can look up the grid and the test pages later.
        panel2Binding = panelBinding2;
        panel2Binding.getRoot().findViewById(R.id.include_test_home).setVisibility(View.INVISIBLE);
        GridView gridview = panel2Binding.getRoot().findViewById(R.id.grid_panel);
        gridview.setAdapter(new PanelGridAdapter(this));
        panelInterface = new PanelInterface(this, panel2Binding);
        // Each addLog2Screen call maps a log tag to the id, passed as a string, of the radio
        // button whose page shows those logs.
        panelInterface.addLogRadioButton(R.string.debugpanel_rb_communicate, R.id.rg_communicate);
        LogUtil.addLog2Screen("Communicate", String.valueOf(R.id.rg_communicate));
        //ApiInterface的日志并入communicate显示
        LogUtil.addLog2Screen("ApiInterface", String.valueOf(R.id.rg_communicate));
        panelInterface.addLogRadioButton(R.string.debugpanel_rb_download, R.id.rg_download);
        LogUtil.addLog2Screen("Download", String.valueOf(R.id.rg_download));
        panelInterface.addLogRadioButton(R.string.debugpanel_rb_play, R.id.rg_play);
        LogUtil.addLog2Screen("Play", String.valueOf(R.id.rg_play));
        // The PC control log button exists only when appBranchCode is 2.
        if(GlobalParam.appBranchCode == 2){
            panelInterface.addLogRadioButton(R.string.debugpanel_rb_pccontrol, R.id.rg_pccontrol);
            LogUtil.addLog2Screen("PCControl", String.valueOf(R.id.rg_pccontrol));
        }
        // Communicate logs are the page shown first.
        panelInterface.getLogButton(R.id.rg_communicate).setChecked(true);
    }

    /**
     * Must run before any MainActivity_show_testscreen message arrives, since that handler uses
     * testScreenInterface unchecked.
     */
    protected void initTestScreen(RelativeLayout relativeLayout) {
        testScreenInterface = new TestScreenInterface(this, relativeLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every Messenger registration owned by this activity, so its handlers are no longer
        // called after destruction.
        Messenger.getDefault().unregister(this);
        if (testScreenInterface != null) testScreenInterface.stop();
    }

    /**
     * Mirrors the showTestTab observer, but builds the page on include_test2_home with container
     * frag_test2 and opens it with show2. It is reached from the password dialog's aboutToShow
     * callback.
     */
    private void showTest2Tab() {
        if (testFuncViewModel == null || testFuncViewModel.getFragmentContainerId() != R.id.frag_test2) {
            if (testFuncViewModel != null) testFuncViewModel.unregister();
        } else testFuncViewModel.unregister();
        testFuncViewModel = new TestFuncViewModel(this, panel2Binding.getRoot().findViewById(R.id.include_test2_home), R.id.frag_test2, new TestFuncViewModel.TestFuncListener() {
            @Override
            public void onShow() {
                panel2Binding.getRoot().findViewById(R.id.grid_panel).setVisibility(View.INVISIBLE);
                panel2Binding.getRoot().findViewById(R.id.include_test_home).setVisibility(View.INVISIBLE);
                panel2Binding.getRoot().findViewById(R.id.include_test2_home).setVisibility(View.VISIBLE);
            }

            @Override
            public void onDismiss() {
                panel2Binding.getRoot().findViewById(R.id.grid_panel).setVisibility(View.VISIBLE);
                panel2Binding.getRoot().findViewById(R.id.include_test2_home).setVisibility(View.INVISIBLE);
                panel2Binding.getRoot().findViewById(R.id.include_test_home).setVisibility(View.INVISIBLE);
            }
        });
        testFuncViewModel.show2();
    }
}
