/*
 * Shows a panel screen built on BaseFirstActivity. onCreate binds a PanelViewModel2 to
 * activity_daem and hands the included panel, the screen-test layout and the view model to the
 * base class, which then builds the password dialog and runs its shared startup steps. Back
 * relaunches the app with an EXIT action instead of closing. The result of the storage-permission
 * request with code 1 decides whether app directories are created.
 */
package com.cytadex.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ActivityDaemBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;
import com.cytadex.viewmodel.PanelViewModel;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.widget.PanelInterface;

public class DaemActivity extends BaseFirstActivity {

    private PanelViewModel panelViewModel;
    private PanelViewModel2 panelViewModel2;
    private PanelInterface panelInteface;
    private ActivityDaemBinding activityDaemBinding;
    private LogFragment2 mCommunicateLogFragment2;
    private LogFragment2 mPlayLogFragment2;
    private LogFragment2 mPccontrolLogFragment2;
    private LogFragment2 mDownloadLogFragment2;
    /**
     * True between onStart and onStop; here it is set after the super calls, unlike in the config
     * activities.
     */
    public static boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityDaemBinding = DataBindingUtil.setContentView(this, R.layout.activity_daem);
        // Built directly rather than through a ViewModelProvider, so each onCreate gets a new
        // instance that is not retained across recreation.
        panelViewModel2 = new PanelViewModel2(getApplication(), true);
        activityDaemBinding.setPanelViewModel2(panelViewModel2);  //绑定
        // INVISIBLE hides includeTestHome but keeps its space in the layout, unlike GONE.
        activityDaemBinding.includePanel2.includeTestHome.setVisibility(View.INVISIBLE);
        // These base-class setup calls need the binding and panelViewModel2 created above, since
        // they receive its views and the view model as the callback.
        super.initPanel2(activityDaemBinding.includePanel2);
        super.initTestScreen(activityDaemBinding.lyScreentest);
        super.setCallback(panelViewModel2);
        panelViewModel2.visibility.set(View.VISIBLE);

        // Branch code 2 shows the check-PC button and hides the check-task button in the header;
        // other branches keep the layout defaults.
        if(GlobalParam.appBranchCode == 2) {
            activityDaemBinding.includePanel2.includePorcelainHeader2.btnCheckpc.setVisibility(View.VISIBLE);
            activityDaemBinding.includePanel2.includePorcelainHeader2.btnChecktask.setVisibility(View.GONE);
        }

        super.createPwdDialog();    //创建密码对话框

        super.doSameWhileOnCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    //重写键盘按下方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i("Temp", "========== KEY: " + keyCode + "  ============\n");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键:以退出动作启动App
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // setAction replaces the launcher action, so the activity that receives this
                // intent can tell an exit request apart from a normal start.
                intent.setAction("com.cytadex.brplay.EXIT");
                startActivity(intent); //重新启动该App并传递消息
                return true;    //拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only the first permission and result pair is
        // checked; an empty result, as on a cancelled request, falls to the not-granted branch.
        if (requestCode == 1) {
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLong("权限已授予");
                // Directories are created only after write access to external storage is
                // confirmed.
                CommonUtil.makeDirectories();
            } else {
                ToastUtils.showLong("权限未授予");
            }
        }
    }
}
