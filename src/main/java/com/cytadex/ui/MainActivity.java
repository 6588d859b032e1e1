/*
 * Runs the main playback screen. It inflates a data-bound layout, attaches view models to the
 * lifecycle and turns play instructions into child views of one RelativeLayout play container.
 * Area descriptions arrive as Handler messages on the main looper. Panel, check-task, progress,
 * rotation and second-display commands arrive as named Messenger topics, and each callback
 * re-posts its work to the same handler. Each area type maps to one widget or fragment; pauseAreas
 * stops the players and schedules cleanAreas to detach the recorded children. Seven MENU presses,
 * or seven taps in the top-left corner, toggle the maintenance panel.
 */
package com.cytadex.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.cytadex.bookfalltool.AiPhotoHelper;
import com.cytadex.bookfalltool.BookfallHelper;
import com.cytadex.bookfalltool.BookfallPropertyGetter;
import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.bookfalltool.ZybbPropertyGetter;
import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.brplay.ThirdPartyAppManager;
import com.cytadex.brplay.databinding.ActivityMainBinding;
import com.cytadex.brplay.databinding.DialogProgressBinding;
import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.digitalMan.webrtcView;
import com.cytadex.digitalMan.webrtcView2;
import com.cytadex.digitalMan2.remoteDMan;
import com.cytadex.digitalMan2.remoteDMan2;
import com.cytadex.model.EpubBook;
import com.cytadex.model.ImageBookFall;
import com.cytadex.model.PdfBook;
import com.cytadex.model.PlayModel;
import com.cytadex.model.RotatingMenuModel;
import com.cytadex.pccontrol.ControlPCManager;
import com.cytadex.skin.SkinManager;
import com.cytadex.skin.listener.ILoaderListener;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ToastUtils;
import com.cytadex.viewmodel.AreaViewModel;
import com.cytadex.viewmodel.BaseViewModel;
import com.cytadex.viewmodel.ChecktaskViewModel;
import com.cytadex.viewmodel.ElevatorTitleViewModel;
import com.cytadex.viewmodel.MainViewModel;
import com.cytadex.viewmodel.PanelViewModel;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.PlayViewModel;
import com.cytadex.viewmodel.ProgressViewModel;
import com.cytadex.widget.PanelInterface;
import com.cytadex.widget.PlayAIPhoto;
import com.cytadex.widget.PlayAudio;
import com.cytadex.widget.PlayBookFallGroup;
import com.cytadex.widget.PlayChargeMenu;
import com.cytadex.widget.PlayDigitalHuman;
import com.cytadex.widget.PlayDocument;
import com.cytadex.widget.PlayDuiHuan;
import com.cytadex.widget.PlayH5Special;
import com.cytadex.widget.PlayImage;
import com.cytadex.widget.PlayImage2;
import com.cytadex.widget.PlayJGJElevatorMenu;
import com.cytadex.widget.PlayQiFu;
import com.cytadex.widget.PlayRotatingMenu;
import com.cytadex.widget.PlaySubtitle;
import com.cytadex.widget.PlaySubtitle2;
import com.cytadex.widget.PlayVideo;
import com.cytadex.widget.PlayVideo2;
import com.cytadex.widget.PlayVideo3;
import com.cytadex.widget.PlayVideoSwitch;
import com.cytadex.widget.PlayWeatherSVG2;
import com.cytadex.widget.PlayWeb;
import com.cytadex.widget.PlayX5Web;
import com.cytadex.widget.PlayZybbPriceMenu2;
import com.cytadex.widget.PlayZybbPriceMenu3;
import com.cytadex.widget.PlayZybbPriceMenu4;
import com.cytadex.widget.PlayZybbPriceMenu5;
import com.cytadex.widget.PlayZybbPriceMenu6;
import com.cytadex.widget.PlayZybbPriceMenu7;
import com.cytadex.widget.test.TestFuncViewModel;
import com.cytadex.widget.test.TestScreenInterface;
import com.selravel.office.aar.api.ISealReaderCallback;
import com.selravel.office.aar.api.SealOfficeEngineApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Players that are not children of the play layout live in fields, such as the audio player, the
 * book-fall group and the video switch, so that pauseAreas can still stop them. The lifecycle
 * order matters: onCreate builds the bindings and registers the bus topics, and onStart shows the
 * second display. onResume applies the rotation and reloads the rotating menu, and onStop tears
 * down the areas and presentations.
 */
public class MainActivity extends BaseFirstActivity {
    private ActivityMainBinding activityMain;

    private MainViewModel mainViewModel;
    /**
     * Stays null when GlobalParam.appBranchCode is 2; setLiveEventCallback skips all of its play
     * observers in that case.
     */
    private PlayViewModel playViewModel;
    private ChecktaskViewModel checktaskViewModel;
    private PanelViewModel panelViewModel;
    private PanelViewModel2 panelViewModel2;
    /**
     * Created only when the elevatorAlarmEnable3 setting is 1, otherwise it stays null.
     */
    private ElevatorTitleViewModel elevatorTitleViewModel;
    private TestFuncViewModel testFuncViewModel;

    /**
     * Root binding of whichever panel layout onCreate picks by screen size. The lookups of
     * btn_checkpc, btn_checktask and layout_panel2 all go through its root.
     */
    private ViewDataBinding panel2Binding1;

    private LogFragment2 mCommunicateLogFragment2;
    private LogFragment2 mDownloadLogFragment2;
    private LogFragment2 mPccontrolLogFragment2;
    private LogFragment2 mPlayLogFragment2;

    /**
     * Audio has no view in the play layout, so this field is the only handle pauseAreas has to
     * stop it. A new audio area stops and replaces the previous instance first.
     */
    private PlayAudio playAudio;
    private PlayBookFallGroup playBookFallGroup;
    private Fragment bookFallFragment;
    private PlayDigitalHuman playDigitalHuman;
    private PlayH5Special playH5Special;
    private PlayChargeMenu playChargeMenu;
    private PlayJGJElevatorMenu playJGJElevatorMenu;
    private PlayZybbPriceMenu2 playZybbPriceMenu2;
    private PlayZybbPriceMenu3 playZybbPriceMenu3;
    private PlayZybbPriceMenu4 playZybbPriceMenu4;
    private PlayAIPhoto playAIPhoto;
    /**
     * The switch drives the TextureView, PlayImage2 and ImageView it was given but is never added
     * as a view itself, so pauseAreas can reach it only through this field.
     */
    private PlayVideoSwitch playVideoSwitch;
    private PlayQiFu playQiFu;
    private PlayDuiHuan playDuiHuan;

    /**
     * Replaced on every MainActivity_show_progress message. MainActivity_dismiss_progress
     * dismisses whichever dialog this holds and does nothing while it is null.
     */
    private MaterialDialog progressDialog;

    private RelativeLayout bookfallRelativeLayout;
    /**
     * Root of the last inflated live-stream layout, shared by the RTSP and m3u8 branches, so a new
     * stream area removes the previous stream view before adding its own.
     */
    private View liveStreamView;
    private View cameraView;
    private View videoCallView;

    private PanelInterface panelInteface;
    private TestScreenInterface testScreenInterface;
    /**
     * showVice keeps at most one presentation of each kind: it dismisses the old instance before
     * building a new one for the second display.
     */
    private VicePresentation vicePresentation = null;

    private ElevatorPresentation elevatorPresentation;
    private ElevatorPresentation2 elevatorPresentation2;

    private String appVersion;
    private String nkVersion;
    /**
     * Static flag, true between onStart and onStop, so other classes can read it without holding
     * the activity.
     */
    public static boolean isActive= false;
    /**
     * Set once setLiveEventCallback has registered every bus topic.
     */
    public static boolean isCallBackRegistered = false;
    /**
     * Holds -1 until the first onResume reads the tpaEnable setting; dispatchTouchEvent acts only
     * on the value 1.
     */
    private int tpaEnable = -1;
    /**
     * Set to this activity in onCreate; it is handed to PlayManager and to the WebRTC and remote
     * digital-human views.
     */
    private Context mCtx = null;

    private int ornot=0;
    /**
     * Main-looper handler that serialises area work. Code 1 creates an area, 2 removes the
     * recorded views, 3 creates a simplified area, 4 rebuilds the rotating menu and 5 pauses all
     * areas. For codes 1, 3 and 4, msg.obj must match the cast for that code; unknown codes are
     * ignored. The bus callbacks below also post through this handler to reach the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    // msg.obj carries the AreaViewModel. Creation is posted on the play layout, so
                    // it runs in a later main-thread pass rather than inside this message.
                    AreaViewModel areaViewModel =(AreaViewModel) msg.obj;
                    activityMain.includePlay.layoutPlay.post(()->{
                        createAreas(areaViewModel);
                    });
                    break;
                case 2:
                    Log.i("Test02","clean area");
                    cleanAreas();
                    break;
                case 3:
                    AreaViewModel areaViewModel2 =(AreaViewModel) msg.obj;
                    createAreas2(areaViewModel2);
                    break;
                case 4:
                    Log.i("Test20240709","createArea3 1");
                    RotatingMenuModel rotatingMenuModel = (RotatingMenuModel) msg.obj;
                    Log.i("Test20240709","createArea3 2");
                    // The rotating menu is built on the floating layer, not the play layout, so
                    // pausing or cleaning play areas leaves it in place.
                    activityMain.lyFloating.post(() -> createAreas3(rotatingMenuModel));
                    break;
                case 5:
                    pauseAreas();
                    break;
            }
        }
    };

    private boolean isShrinked=false;
    /**
     * Filled by pauseAreas and read by cleanAreas. It is cleared only at the start of the next
     * pauseAreas, so cleanAreas relies on its parent check to skip views already removed.
     */
    private List<View> viewsToRemove = new ArrayList<>(); // 存储要移除的视图的引用

    /**
     * Order matters here. The bindings and view models must exist before setLiveEventCallback
     * registers its observers. playViewModel must be created before that call, because the method
     * skips its play observers when the field is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("Temp","=====MainActivity====onCreate====");
        super.onCreate(savedInstanceState);
        LogUtil.i("Temp","=====MainActivity====onCreate====1");
        mCtx = this;

        activityMain = DataBindingUtil.setContentView(this,R.layout.activity_main);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        panelViewModel2 = new PanelViewModel2(this.getApplication(),false);

        WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics give the full display size. Only exactly 1920x360 or 360x1920 selects the
        // narrow panel layout; every other size uses the default panel.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        Log.i("Test20250508","w1: "+dm.widthPixels+" h1: "+dm.heightPixels+" resol: "+ DataSource.getInstance().getResolutionObservable().get());
        if((dm.widthPixels==1920 && dm.heightPixels==360)||
                (dm.widthPixels==360 && dm.heightPixels==1920))
        {

            panel2Binding1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.panel2_sw360, activityMain.includePanel2,true);

        }
        else
        {
            panel2Binding1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.panel2, activityMain.includePanel2,true);
        }

        // Binds panelViewModel2 under variable id 36, the same id the activity binding receives
        // below, so both layouts share one visibility field.
        panel2Binding1.setVariable(36, panelViewModel2);
        checktaskViewModel = new ChecktaskViewModel(this.getApplication());
        LogUtil.i("Temp","=====MainActivity====onCreate====2");
        // The value 1 turns on the elevator title bar and attaches its view model to the
        // lifecycle; any other value leaves the bar untouched.
        if(Setting.getIntItem("elevatorAlarmEnable3")==1)
        {
            elevatorTitleViewModel = new ElevatorTitleViewModel(this.getApplication());
            activityMain.setVariable(21, elevatorTitleViewModel);
            activityMain.includeElevator.lyElevatortitle.setVisibility(View.VISIBLE);
            getLifecycle().addObserver(elevatorTitleViewModel);
        }
        LogUtil.i("Temp","=====MainActivity====onCreate====3");
        activityMain.setVariable(28, mainViewModel);
        activityMain.setVariable(36, panelViewModel2);
        activityMain.setVariable(7, checktaskViewModel);

        // Needed so that LiveData expressions in the activity binding update while the activity is
        // started.
        activityMain.setLifecycleOwner(this);

        getLifecycle().addObserver(mainViewModel);
        getLifecycle().addObserver(checktaskViewModel);

	    // Branch code 2 runs without a play view model. The panel is forced visible, and the PC
	    // test button is shown in place of the check-task button.
	    if (GlobalParam.appBranchCode != 2) {
	        // The play view model receives mainHandler, whose codes 1 to 5 create, clean, pause
	        // and rebuild areas.
	        playViewModel = new PlayViewModel(this.getApplication(),mainHandler);
	        activityMain.setVariable(38, playViewModel);
	        getLifecycle().addObserver(playViewModel);
	    } else {
	        panelViewModel2.visibility.set(View.VISIBLE);
	        panel2Binding1.getRoot().findViewById(R.id.btn_checkpc).setVisibility(View.VISIBLE);
	        panel2Binding1.getRoot().findViewById(R.id.btn_checktask).setVisibility(View.GONE);
	    }

        initPanel2(panel2Binding1);
	    initTestScreen(activityMain.lyScreentest);
        setCallback(panelViewModel2);
        setLiveEventCallback();




        Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
        // Hands this activity to the PlayManager singleton as its context.
        PlayManager.getInstance().setContext(mCtx);

        createPwdDialog();
        doSameWhileOnCreate();



        LogUtil.i("Temp","=====MainActivity====onCreate====end");
        LogUtil.i("Temp","what is sw "+getResources().getDimension(R.dimen.whatissw));
    }

    @Override
    public void onStart() {
        LogUtil.i("Temp","=====MainActivity====onStart====");
        super.onStart();
        // Paired with the reset in onStop.
        isActive=true;

        // Runs on every start, so returning from the background rebuilds the second-display
        // presentation that onStop dismissed.
        showVice();
    }

    @Override
    public void onResume() {
        LogUtil.i("Temp","=====MainActivity====onResume====");
        super.onResume();
        // Read again on every resume, so a changed setting takes effect without recreating the
        // activity.
        tpaEnable = Setting.getIntItem("tpaEnable");

        String uiDirection = Setting.getStringItem("uiDirection");
        // An empty or missing uiDirection means 0, and 0 is skipped. A non-numeric value throws
        // inside this try, is only logged, and leaves the views unrotated.
        try {
            int value = 0;
            if (uiDirection != null && !uiDirection.isEmpty()) {
                value = Integer.parseInt(uiDirection);
            }
            // Only a non-zero angle within -360..360 is applied. For example, "90" rotates the
            // panel root, play layout, check-task layout and elevator title by 90 degrees. Each
            // animator lasts 10 ms and starts from 0, so the result is an absolute angle, not one
            // added to an earlier rotation.
            if(value!=0 && value>=-360 && value<=360)
            {
                View panel2View = panel2Binding1.getRoot();
                ObjectAnimator panelAnibat = ObjectAnimator.ofFloat(panel2View, "rotation", 0.0f,value);
                panelAnibat.setDuration(10);
                panelAnibat.setInterpolator(new LinearInterpolator());
                panelAnibat.start();
                ObjectAnimator playAnibat = ObjectAnimator.ofFloat(activityMain.includePlay.layoutPlay, "rotation", 0.0f,value);
                playAnibat.setDuration(10);
                playAnibat.setInterpolator(new LinearInterpolator());
                playAnibat.start();
                ObjectAnimator chekAnibat = ObjectAnimator.ofFloat(activityMain.includeChecktask.layoutChecktask1, "rotation", 0.0f,value);
                chekAnibat.setDuration(10);
                chekAnibat.setInterpolator(new LinearInterpolator());
                chekAnibat.start();
                ObjectAnimator titAnibat = ObjectAnimator.ofFloat(activityMain.includeElevator.lyElevatortitle, "rotation", 0.0f,value);
                titAnibat.setDuration(10);
                titAnibat.setInterpolator(new LinearInterpolator());
                titAnibat.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Restores the last saved rotating menu from menu1.clz under the base media path; a
        // missing or unreadable file raises IOException and is only logged. An enabled model is
        // sent on MainActivity_refresh_rotatingmenu, which turns it into handler message 4 and so
        // into createAreas3.
        try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(PathUtil.baseMediaPath +"menu1.clz"))) {
            Log.i("Test20240709","read rotatingmenumodel");
            // Reading the object from the file
            RotatingMenuModel rotatingMenuModelR = (RotatingMenuModel) inputStream.readObject();
            Log.i("Test20240709","read rotatingmenumodel enable"+rotatingMenuModelR.enable);
            // A stored model with enable 0 is read but not shown.
            if (rotatingMenuModelR.enable!=0)
            {
                Messenger.getDefault().send(rotatingMenuModelR, "MainActivity_refresh_rotatingmenu");
            }
        } catch (IOException e){
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        LogUtil.i("Temp","=====MainActivity====onResume====end");
    }

    @Override
    protected void onPause() {
        LogUtil.i("Temp","=====MainActivity====onPause====");
        super.onPause();
        PlayManager.getInstance().dismissError("main activity on pause");
    }

    @Override
    public void onStop() {
        LogUtil.i("Temp","=====MainActivity====onStop====");
        super.onStop();
        // Cleared before the teardown, so isActive already reads false while the areas are
        // stopped.
        isActive=false;
        // pauseAreas records the children and schedules a delayed clean, and cleanAreas right
        // after removes them at once. The delayed clean then finds nothing left under the play
        // layout.
        pauseAreas();
        cleanAreas();
        // Second-display presentations are dismissed on every stop and rebuilt by showVice in
        // onStart.
        dismissVice();
    }

    @Override
    protected void onDestroy() {
        LogUtil.i("Temp","=====MainActivity====onDestroy====");
        super.onDestroy();
        pwdDialog.dismiss();
        // Drops every bus registration made with this activity as the receiver, so no topic
        // callback reaches a destroyed activity.
        Messenger.getDefault().unregister(this);
        // The WebRTC and remote digital-human views are held in PlayManager statics, so they
        // outlive the activity unless they are stopped and cleared here.
        if (PlayManager.webrtcV2!=null)
        {
            PlayManager.webrtcV2.stop();
            PlayManager.webrtcV2=null;
        }
        if (PlayManager.remotDm2!=null)
        {
            PlayManager.remotDm2.stop();
            PlayManager.remotDm2=null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i("Temp","=====MainActivity====onNewIntent====");
        super.onNewIntent(intent);
    }

    /**
     * The storage permission is requested at runtime only from API 23. Below that, nothing is done
     * here, not even creating the directories. Request code 1 is matched in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        //解决安卓版本大于23  存储权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            } else {
                //创建存储目录
                CommonUtil.makeDirectories();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            // Directories are created only when the first result is a grant for
            // WRITE_EXTERNAL_STORAGE; a denial or an empty result just shows a toast.
            case 1: {
                //如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showLong("权限已授予");
                    CommonUtil.makeDirectories();
                } else {
                    ToastUtils.showLong("权限未授予");
                }
                break;
            }
        }
    }

    /**
     * Wires the LiveData observers from the view models and registers the named Messenger topics.
     * Every bus callback posts to mainHandler, so its view changes run on the main thread whatever
     * thread sent the message. The topics are keyed by this activity and are removed together in
     * onDestroy.
     */
    private void setLiveEventCallback() {
        //页面跳转观察者
        mainViewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The event map must carry an Intent under ParameterField.INTENT.
                Intent intent = (Intent)params.get(BaseViewModel.ParameterField.INTENT);
                startActivity(intent);
            }
        });

        //内容播放相关观察者
        if (playViewModel != null) {
            playViewModel.uc.pausePlayLayout.observe(MainActivity.this, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    pauseAreas();
                }
            });

            playViewModel.uc.cleanPlayLayout.observe(MainActivity.this, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    LogUtil.i("Play","clean all view");
                    cleanAreas();
                }
            });

            playViewModel.uc.returnLayout.observe(MainActivity.this, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    // Follows the same rule as the BACK key. Status 2 shrinks the check-task view
                    // and status 1 asks PlayManager to reset the task. Nothing happens when no
                    // task is being checked.
                    if (PlayManager.getInstance().getIsCheckingTask()&& checktaskViewModel.status==2)
                    {
                        Messenger.getDefault().sendNoMsg("MainActivity_shrink_checktask");
                    }
                    else if(PlayManager.getInstance().getIsCheckingTask()&& checktaskViewModel.status==1)
                    {
                        LogUtil.i("Temp","task reset 20");
                        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                    }
                }
            });
        }

        panelViewModel2.uc.showCheckTask.observe(MainActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Log.i("Test20250102","show check task");
                panelViewModel2.visibility.set(View.VISIBLE);
                panelViewModel2.visibility.set(View.GONE);
                checktaskViewModel.show();
            }
        });

        panelViewModel2.uc.showScreenCast.observe(MainActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // pwdMode 1 marks the dialog as opened for screen casting; the BACK key opens the
                // same dialog with mode 0.
                pwdViewModel.pwdMode=1;
                pwdDialog.show();
            }
        });

        panelViewModel2.uc.handleCheckTask.observe(MainActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Button checkPcBtn = panel2Binding1.getRoot().findViewById(R.id.btn_checkpc);
                // The button's tag holds the test state as a string: "0" idle, "1" running. If
                // startTest returns false the tag stays "0", so the next tap tries again.
                if(checkPcBtn.getTag().equals("0"))
                {
                    // 开始检测
                    if (ControlPCManager.getInstance().startTest()){
                        checkPcBtn.setText("停止测试");
                        checkPcBtn.setTag("1");

                    }
                }
                else if(checkPcBtn.getTag().equals("1"))
                {
                    ControlPCManager.getInstance().stopTest();
                    checkPcBtn.setText("PC测试");
                    checkPcBtn.setTag("0");
                }
            }
        });

        checktaskViewModel.uc.enlargeCheckTask.observe(MainActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A ScaleAnimation built without pivot arguments scales about the view's top-left
                // corner. fillAfter keeps the final scale after the 1000 ms animation ends.
                ScaleAnimation animation = new ScaleAnimation(0,1,0,1);
                animation.setFillAfter(true);
                animation.setDuration(1000);
                activityMain.includeChecktask.layoutChecktask.startAnimation(animation);
                activityMain.includeChecktask.imageReturn.setVisibility(View.INVISIBLE);
            }
        });

        // Going back to the panel shrinks the check-task view to nothing and hides its outer
        // layout. It then shows the panel and resets status to 0, the hidden state.
        checktaskViewModel.uc.backPanel.observe(MainActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                ScaleAnimation animation = new ScaleAnimation(1,0,1,0);
                animation.setFillAfter(true);
                animation.setDuration(1000);
                activityMain.includeChecktask.layoutChecktask.startAnimation(animation);
                activityMain.includeChecktask.layoutChecktask1.setVisibility(View.INVISIBLE);
                panel2Binding1.getRoot().findViewById(R.id.layout_panel2).setVisibility(View.VISIBLE);
                Log.i("Test20241231","back panel");
                checktaskViewModel.status = 0;
            }
        });

        //显示进度对话框
        Messenger.getDefault().register(this, "MainActivity_show_progress", ProgressViewModel.class, new Consumer<ProgressViewModel>() {
            @Override
            public void call(ProgressViewModel progressViewModel) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Inflates a fresh progress layout for each message and binds the supplied
                        // ProgressViewModel to it before the dialog is shown.
                        DialogProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MainActivity.this), R.layout.dialog_progress, null, false);
                        binding.setProgressViewModel(progressViewModel);
                        progressDialog = new MaterialDialog.Builder(MainActivity.this).customView(binding.getRoot(), false).show();
                    }
                });
            }
        });

        //显示任务检测界面
        Messenger.getDefault().register(this, "MainActivity_show_checktask", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // status tracks the check-task view: 0 after dismiss or backPanel, 1 after
                        // shrink, 2 after show or enlarge. The grow animation runs only from 0 or
                        // 1, so showing again at 2 just reapplies the visibility changes.
                        if(checktaskViewModel.status==0 || checktaskViewModel.status==1)
                        {
                            activityMain.includeChecktask.layoutChecktask.setVisibility(View.VISIBLE);
                            ScaleAnimation animation0 = new ScaleAnimation(0,1,0,1);
                            animation0.setFillAfter(true);
                            animation0.setDuration(1000);
                            activityMain.includeChecktask.layoutChecktask.startAnimation(animation0);
                        }
                        activityMain.includeChecktask.imageMenu.setVisibility(View.GONE);
                        activityMain.includeChecktask.imageTypeicon.setVisibility(View.GONE);
                        activityMain.includeChecktask.imageReturn.setVisibility(View.VISIBLE);
                        activityMain.includeChecktask.layoutChecktask1.setVisibility(View.VISIBLE);
                        checktaskViewModel.status = 2;
                    }
                });
            }
        });

        //放大检测界面
        Messenger.getDefault().register(this, "MainActivity_enlarge_checktask", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a shrunk view (status 1) animates back to full size; the menu icon
                        // is hidden and status becomes 2 in every case.
                        if(checktaskViewModel.status==1)
                        {
                            ScaleAnimation animation = new ScaleAnimation(0,1,0,1);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            activityMain.includeChecktask.layoutChecktask.startAnimation(animation);
                        }
                        activityMain.includeChecktask.imageMenu.setVisibility(View.GONE);
                        checktaskViewModel.status = 2;
                    }
                });
            }
        });
        //隐藏任务检测界面
        Messenger.getDefault().register(this, "MainActivity_dismiss_checktask", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The shrink-out animation runs only from status 2. Whatever the previous
                        // status, the view ends hidden, both icons are hidden and status is 0.
                        if(checktaskViewModel.status==2)
                        {
                            ScaleAnimation animation = new ScaleAnimation(1,0,1,0);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            activityMain.includeChecktask.layoutChecktask.startAnimation(animation);
                        }
                        activityMain.includeChecktask.imageMenu.setVisibility(View.GONE);
                        activityMain.includeChecktask.imageTypeicon.setVisibility(View.GONE);
                        activityMain.includeChecktask.layoutChecktask.setVisibility(View.GONE);
                        checktaskViewModel.status = 0;
                    }
                });
            }
        });

        //缩小任务检测界面
        Messenger.getDefault().register(this, "MainActivity_shrink_checktask", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike dismiss, shrinking leaves the menu and type icons visible. Status
                        // 1 is the state that BACK and returnLayout treat as shrunk.
                        if(checktaskViewModel.status==2)
                        {
                            ScaleAnimation animation = new ScaleAnimation(1,0,1,0);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            activityMain.includeChecktask.layoutChecktask.startAnimation(animation);
                        }
                        activityMain.includeChecktask.imageMenu.setVisibility(View.VISIBLE);
                        activityMain.includeChecktask.imageTypeicon.setVisibility(View.VISIBLE);
                        activityMain.includeChecktask.layoutChecktask.setVisibility(View.GONE);
                        checktaskViewModel.status = 1;
                    }
                });
            }
        });

        //隐藏进度对话框
        Messenger.getDefault().register(this, "MainActivity_dismiss_progress", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog !=null) {
                            progressDialog.dismiss();
                        }
                    }
                });

            }
        });

        Messenger.getDefault().register(this, "MainActivity_show_vice", new Action() {
            @Override
            public void call() {
                //副板显示
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showVice();
                    }
                });
            }
        });

        Messenger.getDefault().register(this, "MainActivity_dismiss_vice", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissVice();
                    }

                });
            }
        });

        Messenger.getDefault().register(this, "MainActivity_show_error", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                        Log.i("Test02","show error");
                    }
                });
            }
        });

        Messenger.getDefault().register(this, "MainActivity_dismiss_error", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissError();
                    }
                });
            }
        });

        Messenger.getDefault().register(this, "MainActivity_play_shrink", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scales the play layout to half size about its top-left corner over 1000
                        // ms and keeps that scale. MainActivity_play_enlarge animates from 0.5
                        // back to 1 the same way.
                        activityMain.includePlay.layoutPlay.setBackgroundColor(getResources().getColor(R.color.black));
                        ScaleAnimation animation = new ScaleAnimation(1,0.5f,1,0.5f);
                        animation.setFillAfter(true);
                        animation.setDuration(1000);
                        activityMain.includePlay.layoutPlay.startAnimation(animation);
                    }
                });
            }
        });

        Messenger.getDefault().register(this, "MainActivity_play_enlarge", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ScaleAnimation animation = new ScaleAnimation(0.5f,1,0.5f,1);
                        animation.setFillAfter(true);
                        animation.setDuration(1000);
                        activityMain.includePlay.layoutPlay.startAnimation(animation);
                    }
                });
            }
        });

        // Applies the same rotation as onResume, but from an Integer angle sent over the bus.
        // Values outside -360..360 return early, and 0 is applied here, which resets the views to
        // unrotated. This path rotates layout_panel2 inside the panel, whereas onResume rotates
        // the panel root.
        Messenger.getDefault().register(this, "MainActivity_play_orientation", Integer.class, new Consumer<Integer>() {
            @Override
            public void call(Integer value) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.i("Temp","orientation change");
                            if(value<-360 || value>360 )
                            {
                                return;
                            }
                            View panel2View = panel2Binding1.getRoot().findViewById(R.id.layout_panel2);
                            ObjectAnimator panelAnibat = ObjectAnimator.ofFloat(panel2View, "rotation", 0.0f,value);
                            panelAnibat.setDuration(10);
                            panelAnibat.setInterpolator(new LinearInterpolator());
                            panelAnibat.start();
                            ObjectAnimator playAnibat = ObjectAnimator.ofFloat(activityMain.includePlay.layoutPlay, "rotation", 0.0f,value);
                            playAnibat.setDuration(10);
                            playAnibat.setInterpolator(new LinearInterpolator());
                            playAnibat.start();
                            ObjectAnimator chekAnibat = ObjectAnimator.ofFloat(activityMain.includeChecktask.layoutChecktask1, "rotation", 0.0f,value);
                            chekAnibat.setDuration(10);
                            chekAnibat.setInterpolator(new LinearInterpolator());
                            chekAnibat.start();
                            ObjectAnimator titAnibat = ObjectAnimator.ofFloat(activityMain.includeElevator.lyElevatortitle, "rotation", 0.0f,value);
                            titAnibat.setDuration(10);
                            titAnibat.setInterpolator(new LinearInterpolator());
                            titAnibat.start();
                            Log.i("Temp","orientation change end");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        Messenger.getDefault().register(this, "MainActivity_recover_checkpc", new Action() {
            @Override
            public void call() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Forces the PC test back to idle whatever the tag holds, leaving the "0"
                        // state that handleCheckTask expects.
                        Button checkPcBtn = panel2Binding1.getRoot().findViewById(R.id.btn_checkpc);
                        ControlPCManager.getInstance().stopTest();
                        checkPcBtn.setText("PC测试");
                        checkPcBtn.setTag("0");
                    }
                });

            }
        });

        //刷新转盘消息
        Messenger.getDefault().register(this, "MainActivity_refresh_rotatingmenu", RotatingMenuModel.class, new Consumer<RotatingMenuModel>() {
            @Override
            public void call(RotatingMenuModel rotatingMenuModel) {
                // Routed through message 4, so createAreas3 rebuilds the rotating menu on the main
                // thread via a post on the floating layer.
                Message msg = Message.obtain(mainHandler, 4, rotatingMenuModel);
                msg.sendToTarget();
                Log.i("Test20240709","receive REFRESH_ROTATINGMENU_TOKEN");
            }
        });
        isCallBackRegistered=true;
    }
    /**
     * The panel doubles as the error display. showError makes it VISIBLE, and dismissError sets it
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void showError()
    {
        if(panelViewModel2!=null)
        {
            panelViewModel2.visibility.set(View.VISIBLE);
        }

    }

    public void dismissError()
    {
        if(panelViewModel2!=null)
        {
            panelViewModel2.visibility.set(View.INVISIBLE);
        }
    }

    /**
     * Builds one play area from its view model inside the play layout. Three background types
     * return before any geometry is composed: -2 image, -3 audio and -4 colour. Every other type
     * parses w, h, l and t, composes layout params, writes the composed values back, then picks a
     * widget by areaType. A type that matches no branch adds nothing.
     */
    public void createAreas(AreaViewModel areaVM)
    {
        LogUtil.i("Play","create area start->type: "+areaVM.areaType+" errorType: "+areaVM.errorType);
        RelativeLayout layoutPlay = activityMain.includePlay.layoutPlay;
        // A background image needs bgImgPath and covers the whole play layout. The full-screen
        // geometry is written back into the view model as strings before PlayImage is built in
        // mode 2.
        if (areaVM.bgImgPath!=null && areaVM.areaType==-2)
        {
            RelativeLayout.LayoutParams params=CommonUtil.composeLayoutFullScreen(layoutPlay);
            areaVM.h = String.valueOf(params.height);
            areaVM.w = String.valueOf(params.width);
            areaVM.l = String.valueOf(params.leftMargin);
            areaVM.t = String.valueOf(params.topMargin);
            layoutPlay.addView(new PlayImage(layoutPlay.getContext(),areaVM,2),params);
            LogUtil.i("Play","add area background image");
            return;
        }
        else if ((areaVM.bgAudioPath!=null || (areaVM.bgAudioPathList!=null && areaVM.bgAudioPathList.size()>0))&& areaVM.areaType==-3)
        {
            // Audio needs a single path or a non-empty path list. Any earlier audio player is
            // stopped first, so at most one background track plays.
            if(playAudio!=null){
                playAudio.stop();
                playAudio = null;
            }
            playAudio = new PlayAudio(layoutPlay.getContext(),areaVM);
            LogUtil.i("Play","add area audio");
            return;
        }
        else if (areaVM.bgColor!=null && areaVM.areaType==-4)
        {
            // Expects #RRGGBBAA with exactly nine characters and reorders it to #AARRGGBB for
            // Color.parseColor; for example, #11223344 becomes #44112233. Any other length is
            // ignored and the background stays as it was.
            if(areaVM.bgColor.length()==9)
            {
                String rgbColor = areaVM.bgColor.substring(1,7);
                String alphaColor = areaVM.bgColor.substring(7,9);
                layoutPlay.setBackgroundColor(Color.parseColor("#"+alphaColor+rgbColor));
            }
            return;
        }
        // w, h, l and t must be integer strings here or parseInt throws. After composing, the
        // fields hold the composed size and margins, so the widgets below read the final geometry.
        RelativeLayout.LayoutParams params = CommonUtil.composeLayout(layoutPlay,Integer.parseInt(areaVM.w),Integer.parseInt(areaVM.h),Integer.parseInt(areaVM.l),Integer.parseInt(areaVM.t));
        areaVM.h = String.valueOf(params.height);
        areaVM.w = String.valueOf(params.width);
        areaVM.l = String.valueOf(params.leftMargin);
        areaVM.t = String.valueOf(params.topMargin);
        // Types 0, 2, 4 and 5 form one else-if chain. Type 3 starts a second, separate chain
        // covering the remaining types, so a type from the first chain matches nothing in the
        // second.
        if (areaVM.areaType==0)
        {
            //type=0
            layoutPlay.addView(new PlayImage(layoutPlay.getContext(),areaVM,0),params);
            LogUtil.i("Play","add area image");
        }
        else if(areaVM.areaType==2)
        {
            //type=2
            if( GlobalParam.boardModel.contains("YiS3751V352"))
            {
                // Two configurations share the PlayVideo plus PlayImage pairing: a board model
                // containing YiS3751V352, or syncPlay set to 1. The image is added after the
                // video, so it is drawn above it.
                PlayImage playImage1 = new PlayImage(layoutPlay.getContext(),areaVM,1);
                PlayVideo playVideo = new PlayVideo(layoutPlay.getContext(),areaVM,playImage1,0);
                layoutPlay.addView(playVideo,params);
                layoutPlay.addView(playImage1,params);


            }
            else if(Setting.getIntItem("syncPlay")==1)
            {
                PlayImage playImage1 = new PlayImage(layoutPlay.getContext(),areaVM,1);
                PlayVideo playVideo = new PlayVideo(layoutPlay.getContext(),areaVM,playImage1,0);
                layoutPlay.addView(playVideo,params);
                layoutPlay.addView(playImage1,params);
                LogUtil.i("Play","syncPlay add mix area");
            }
            else
            {
                // Default video path: a TextureView, a PlayImage2 and an ImageView are stacked in
                // that order with the same params, and PlayVideoSwitch drives all three. The
                // switch itself is not a child view, which is why pauseAreas stops it through
                // playVideoSwitch.
                PlayImage2 playImage2 = new PlayImage2(layoutPlay.getContext(),areaVM,1);
                TextureView textureView = new TextureView(layoutPlay.getContext());
                ImageView imageView = new ImageView(layoutPlay.getContext());
                layoutPlay.addView(textureView,params);
                layoutPlay.addView(playImage2,params);
                layoutPlay.addView(imageView,params);
                playVideoSwitch = new PlayVideoSwitch(layoutPlay.getContext(),areaVM,playImage2,0,textureView,imageView);
            }
            LogUtil.i("Play","add area mix");
        }
        else if(areaVM.areaType==4)
        {
            //类型为时钟
            ViewDataBinding clockBinding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_clock, null, false);
            layoutPlay.addView(clockBinding.getRoot(),params);
            // The clock layout reads the area view model through binding variable id 6.
            clockBinding.setVariable(6,areaVM);
            LogUtil.i("Play","add area clock");
        }
        else if (areaVM.areaType==5)
        {
            //类型为天气
            layoutPlay.addView(new PlayWeatherSVG2(layoutPlay.getContext(),areaVM),params);
            LogUtil.i("Play","add area weather");
        }
        if (areaVM.areaType==3)
        {
            //类型为字幕
            layoutPlay.addView(new PlaySubtitle2(layoutPlay.getContext(),areaVM),params);
            LogUtil.i("Play","add area subtitle");
        }
        else if (areaVM.areaType==6)
        {
            layoutPlay.addView(new PlayImage2(layoutPlay.getContext(),areaVM,2),params);
            LogUtil.i("Play","add area logo");
        }

        else if (areaVM.areaType==7)
        {
            //类型为网页
            if(ConfigProto.tbsEnable.equals("1"))
            {

                // tbsEnable "1" chooses the X5 web view and "0" the plain web view, both in mode
                // 0; any other value adds no view for this area.
                layoutPlay.addView(new PlayX5Web(layoutPlay.getContext(),areaVM,0),params);
                LogUtil.i("Play","add area x5web");
            }
            else if(ConfigProto.tbsEnable.equals("0"))
            {
                layoutPlay.addView(new PlayWeb(layoutPlay.getContext(),areaVM,0),params);
                LogUtil.i("Play","add area web");
            }

        }
        else if(areaVM.areaType==9)
        {
            //类型为网页
            if(areaVM.linkUrl!=null && (areaVM.linkUrl.startsWith("http://rtsp://") || areaVM.linkUrl.startsWith("rtsp://")))
            {
                if (liveStreamView!=null) {
                    layoutPlay.removeView(liveStreamView);
                }
                ViewDataBinding liveStreamBinding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_livestream, null, false);
                liveStreamView = liveStreamBinding.getRoot();
                layoutPlay.addView(liveStreamBinding.getRoot(), params);

                Fragment fragment = null;
                try {
                    fragment = (Fragment) ARouter.getInstance().build("/livestream_module/LiveFragment").withString("streamURL", areaVM.linkUrl.replace("http://","")).navigation();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                if (null==fragment){
                    Log.i("Test","fragment is null ");
                }else{
                    // replace() swaps out any fragment already in frag_livestream, so a new stream
                    // area takes over the container.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frag_livestream, fragment).show(fragment).commit();
                }
            }

	        else if (areaVM.linkUrl != null && areaVM.linkUrl.startsWith("hdmiin://")) {
                if (cameraView!=null) {
                    layoutPlay.removeView(cameraView);
                }
                ViewDataBinding hdmiinStreamBinding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_camera, null, false);
                cameraView = hdmiinStreamBinding.getRoot();
                layoutPlay.addView(hdmiinStreamBinding.getRoot(), params);

                // A null camera fragment is only logged; the camera layout stays added.
                Fragment fragment = (Fragment) ARouter.getInstance().build("/face_module/CameraFragment2").navigation();

                if(null != fragment){
                    getSupportFragmentManager().beginTransaction().replace(R.id.frag_camera, fragment).show(fragment).commit();
                }else{
                    Log.i("Test","fragment is null ");
                }
            }
            else if(areaVM.linkUrl!=null && areaVM.linkUrl.endsWith("m3u8"))
            {
                LogUtil.i("Play","start play hlv");
                if (liveStreamView!=null) {
                    layoutPlay.removeView(liveStreamView);
                }
                ViewDataBinding liveStreamBinding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_livestream, null, false);
                liveStreamView = liveStreamBinding.getRoot();
                layoutPlay.addView(liveStreamBinding.getRoot(), params);

                Fragment fragment = null;
                try {
                    fragment = (Fragment) ARouter.getInstance().build("/livestream_module/LiveFragment").withString("streamURL", areaVM.linkUrl).navigation();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                if (null==fragment){
                    Log.i("Test","fragment is null ");
                }else{
                    getSupportFragmentManager().beginTransaction().replace(R.id.frag_livestream, fragment).show(fragment).commit();
                }
            }
            else
            {
                // With h5InterfaceCX02 at 1, the X5 web link is paired with a PlayH5Special
                // overlay. resetScaleTime is reset to 0 first, and the overlay is added INVISIBLE
                // with the same params above the web view.
                if(Setting.getIntItem("h5InterfaceCX02")==1)
                {
                    PlayX5Web playX5Web = new PlayX5Web(layoutPlay.getContext(),areaVM,1);
                    layoutPlay.addView(playX5Web,params);
                    if(Setting.getIntItem("h5InterfaceCX02")==1)
                    {
                        Setting.setIntItem("resetScaleTime",0);
                        LogUtil.i("Play","h5 interface cx02 ");
                        playH5Special = new PlayH5Special();
                        playH5Special.start();
                        View view = playH5Special.loadView(this,playX5Web);
                        view.setVisibility(View.INVISIBLE);
                        layoutPlay.addView(view, params);
                    }
                }
                else if(ConfigProto.tbsEnable.equals("1"))
                {
                    // The logged cost covers building and adding the X5 view.
                    long curTime2 = System.currentTimeMillis();
                    layoutPlay.addView(new PlayX5Web(layoutPlay.getContext(),areaVM,1),params);
                    LogUtil.i("Play","add area x5weblink cost "+(System.currentTimeMillis()-curTime2));
                }
                else if(ConfigProto.tbsEnable.equals("0"))
                {
                    layoutPlay.addView(new PlayWeb(layoutPlay.getContext(),areaVM,1),params);

                    LogUtil.i("Play","add area weblink");
                }

                LogUtil.i("Play","add area weblink");
            }

        }


        else if (areaVM.areaType == 10){
            //办公文档播放
            JSONObject fileJson = new JSONObject();
            //获取播放地址
            fileJson.put("url", areaVM.playModelList.get(0).getPath());
            // Only the first play model's path is opened, so the list must not be empty.
            Log.i("Test20240813","url "+areaVM.playModelList.get(0).getPath());
            FrameLayout mParent = new FrameLayout(this);//自定义的layout
            mParent.setBackgroundColor(0xFFFFFFFF);
            FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // These 800x1000 frame params are replaced when the frame is added with the area
            // params at the end of this branch.
            frameParam.width = 800;
            frameParam.height = 1000;
            mParent.setLayoutParams(frameParam);
            SealOfficeEngineApi.openFile(this, mParent, fileJson, new ISealReaderCallback() {
                @Override
                public void callback(int code, String msg) {
                    Log.e("打开文件URL："+code, msg);
                    Log.i("Test20240813","打开文件URL："+code+" "+msg);
                    // Callback code 1010 takes the document frame back out of the play layout;
                    // other codes are only logged.
                    if(code==1010)
                    {
                        layoutPlay.removeView(mParent);
                    }
                }

                @Override
                public void menuClick(JSONObject menu) { }
            });

            layoutPlay.addView(mParent,params);
            LogUtil.i("Play","MainActivity： add area "+areaVM.areaType);
        }

        //定制参数
        else if (areaVM.areaType == 11){

            ViewDataBinding bookfallBinding2 = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_bookfall2, null, false);
            // direction and flowing pick the layout: 0/3 gives 0, 0/2 gives 1, 1/0 gives 2 and 1/1
            // gives 3. Any other pair gives -1 here, whereas loadBookFall falls back to 0.
            int interfaceType=0;
            if(areaVM.direction.equals("0")&&areaVM.flowing.equals("3"))
            {
                interfaceType=0;
            }
            else if(areaVM.direction.equals("0")&&areaVM.flowing.equals("2"))
            {
                interfaceType=1;
            }
            else if(areaVM.direction.equals("1")&&areaVM.flowing.equals("0"))
            {
                interfaceType=2;
            }
            else if(areaVM.direction.equals("1")&&areaVM.flowing.equals("1"))
            {
                interfaceType=3;
            }
            else
            {
                interfaceType=-1;
            }

            //获取内容
            List<String> imagePaths = new ArrayList<>();

            int sonSpace;
            int sonWidth;
            int sonHeight;
            // fallCount has no fallback and must be an integer string. Space, align, radius and
            // speed fall back to 5, 1, 1 and 50 when they do not parse.
            int a = Integer.parseInt(areaVM.fallCount);
            try{
                sonSpace = Integer.parseInt(areaVM.fallSpace);
            }
            catch (Exception e)
            {
                sonSpace=5;
            }

            int fAlign=1;
            int fRadio=1;
            int fSpeed=50;
            try{
                fAlign = Integer.parseInt(areaVM.fallAlign);
            }
            catch (Exception e)
            {
                fAlign=1;
            }
            try{
                fRadio = Integer.parseInt(areaVM.fallRadius);
            }
            catch (Exception e)
            {
                fRadio=1;
            }
            try{
                fSpeed = Integer.parseInt(areaVM.fallSpeed);
            }
            catch (Exception e)
            {
                fSpeed=50;
            }


            if(interfaceType==0 ||interfaceType==1 ){
                sonHeight = (params.height-sonSpace*2-a*2*sonSpace)/a/19;

            }
            else if(interfaceType==2 || interfaceType==3)
            {
                sonWidth = (params.width-sonSpace*2-a*2*sonSpace)/a/13;
            }

            List itemBookList = new ArrayList<>();
            // Only play models of type 10, 0 and 6 become book items; every other type is dropped.
            // Image items also add their paths to the list shown by the detail fragment.
            for (int i=0;i<areaVM.playModelList.size();i++)
            {
                PlayModel playModel = areaVM.playModelList.get(i);
                if (playModel.getType()==10) //epub
                {
                    EpubBook epubBook = new EpubBook();
                    epubBook.setFilePath(playModel.getPath());
                    epubBook.setCoverImgPath(playModel.getCoverImg());
                    itemBookList.add(epubBook);
                }
                else if (playModel.getType()==0) //image
                {
                    // The download target is the image resource directory plus the file name taken
                    // from the source path.
                    DownloadMultiUrl url = new DownloadMultiUrl(playModel.getPath(), "",PathUtil.imgResPath+ CommonUtil.getFileName(playModel.getPath()));
                    ImageBookFall imageBookFall = new ImageBookFall(playModel.getPath());
                    imageBookFall.setFilePath(playModel.getPath());
                    imageBookFall.setImageUrl(url);
                    itemBookList.add(imageBookFall);
                    imagePaths.add(playModel.getPath());
                }
                else if (playModel.getType()==6) //pdf
                {
                    PdfBook pdfBook = new PdfBook();
                    pdfBook.setFilePath(playModel.getPath());
                    pdfBook.setCoverImgPath(playModel.getCoverImg());
                    itemBookList.add(pdfBook);
                }

            }
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_recycler);

            // The group receives the handler, the items and the layout before startCount and
            // setProperty run. showBookFallInit2 then runs with those values in place. The detail
            // fragment uses mode 1 with the area's size and margins.
            playBookFallGroup = new PlayBookFallGroup();
            playBookFallGroup.setHandler(mainHandler);//传notifyHandler句柄
            playBookFallGroup.setOldItemsList(itemBookList);
            playBookFallGroup.setLayout(bookfallBinding2.getRoot());
            playBookFallGroup.startCount();
            playBookFallGroup.setProperty(interfaceType,sonSpace,fAlign,fRadio,fSpeed, a, params.width, params.height);
            playBookFallGroup.showBookFallInit2();

            bookFallFragment = new BookFallFragment(params.width,params.height,params.leftMargin,params.topMargin,imagePaths,1);
            getSupportFragmentManager().beginTransaction().replace(R.id.frag_bookfall_detail, bookFallFragment).show(bookFallFragment).commit();
            layoutPlay.addView(bookfallBinding2.getRoot(),params);

            LogUtil.i("Play","MainActivity： add area "+areaVM.areaType+" play size "+areaVM.playModelList.size());
        }

        else if (areaVM.areaType == 12)
        {
            // A missing fall config returns without adding anything.
            if(areaVM.fall==null)
            {
                return;
            }
            String themeUrl = BookfallPropertyGetter.getTheme(areaVM.fall);
            // Without a theme, the default skin is restored and the book fall loads at once. With
            // a theme, it loads only after the skin load reports back, and both success and
            // failure still call loadBookFall. The skin file is bfskin-- plus the theme's file
            // name in the skin directory.
            if(themeUrl==null || themeUrl.equals("")) {
                //恢复默认主题
                LogUtil.i("Play","no bfskin");
                SkinManager.getInstance().restoreDefaultTheme();
                loadBookFall(layoutPlay, params,areaVM);
                return;
            }
            String themePath = PathUtil.skinResPath+"bfskin--"+CommonUtil.getFileName(themeUrl);
            long startTime = System.currentTimeMillis();
            SkinManager.getInstance().load(themePath, new ILoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    LogUtil.i("Play","load bfskin success consumes "+(System.currentTimeMillis()-startTime)+" miilis");
                    loadBookFall(layoutPlay, params,areaVM);
                }

                @Override
                public void onFailed() {
                    LogUtil.i("Play","load bfskin failed consumes "+(System.currentTimeMillis()-startTime)+" miilis");
                    loadBookFall(layoutPlay, params,areaVM);
                }
            });
        }

        else if (areaVM.areaType == 13)
        {
            Log.i("Test20240528","new digital  1");
            if(areaVM.digPeo==null)
            {
                return;
            }
            Log.i("Test20240528","new digital  2");
            // Digital-human areas use SkinManager instance 1 and the dhskin-- prefix. As with the
            // book fall, a failed skin load still builds the view.
            if(areaVM.digPeo.getTheme()==null || areaVM.digPeo.getTheme().equals(""))
            {
                //恢复默认主题
                LogUtil.i("Play","no dhskin");
                SkinManager.getInstance(1).restoreDefaultTheme();
                loadDigitalHuman(layoutPlay, params,areaVM);
                return;
            }

            String themePath = PathUtil.skinResPath+"dhskin--"+CommonUtil.getFileName(areaVM.digPeo.getTheme());
            long startTime = System.currentTimeMillis();
            SkinManager.getInstance(1).load(themePath, new ILoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    LogUtil.i("Play","load dhskin success consumes "+(System.currentTimeMillis()-startTime)+" miilis");
                    loadDigitalHuman(layoutPlay, params,areaVM);
                }

                @Override
                public void onFailed() {
                    LogUtil.i("Play","load dhskin failed consumes "+(System.currentTimeMillis()-startTime)+" miilis");
                    loadDigitalHuman(layoutPlay, params,areaVM);
                }
            });
        }

        else if (areaVM.areaType == 15){
            // Charge menu mode 0 ignores the area geometry and uses a fixed band of the measured
            // layout height: 610/1920 tall, starting at 1310/1920. For a 1080 px layout that is
            // 343 px tall at top 736 after integer division. The layout must already be measured
            // for these values to be non-zero.
            int menuHeight = 610;
            int screenHeight = 1920;
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(layoutPlay.getMeasuredWidth(),layoutPlay.getMeasuredHeight()*menuHeight/screenHeight);
            params1.setMargins(0,layoutPlay.getMeasuredHeight()*1310/screenHeight,0,0);

            playChargeMenu = new PlayChargeMenu(this,params1,0);
            playChargeMenu.start(areaVM.chargeRefreshTime, areaVM.chargeShowCount);
            layoutPlay.addView(playChargeMenu,params1);
        }

        else if (areaVM.areaType == 29){
            // Mode 1 uses the composed area geometry instead of the fixed band.
            playChargeMenu = new PlayChargeMenu(this,params,1);
            playChargeMenu.start(areaVM.chargeRefreshTime, areaVM.chargeShowCount);
            layoutPlay.addView(playChargeMenu,params);
        }
        else if (areaVM.areaType == 17){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_jgjelevator, null, false);
            // A fixed band in the lower part of the layout: height 432/1366 and top 934/1366 of
            // the layout height. A 1366 px layout gets 432 px at 934, so the band ends at the
            // bottom edge.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(layoutPlay.getWidth(), layoutPlay.getHeight()*432/1366);
            params2.setMargins(0, layoutPlay.getHeight()*934/1366, 0, 0);
            playJGJElevatorMenu = new PlayJGJElevatorMenu(this,binding.getRoot(),params2);
            layoutPlay.addView(binding.getRoot(),params2);
            playJGJElevatorMenu.start();
        }

        else if (areaVM.areaType == 16){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_zybbprice, null, false);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(layoutPlay.getWidth(), layoutPlay.getHeight()*360/1080);
            params3.setMargins(0,layoutPlay.getHeight()*720/1080,0,0);
            // The menu is built only when babi is present; without it this area adds nothing.
            if(areaVM.babi!=null)
            {
                playZybbPriceMenu2 = new PlayZybbPriceMenu2(this,binding.getRoot(),params);
                // The refresh interval from the babi config is multiplied by 1000 before it is
                // passed on.
                playZybbPriceMenu2.setProperty( ZybbPropertyGetter.getRefreshInterval(areaVM.babi)*1000,
                        ZybbPropertyGetter.getShopId(areaVM.babi),
                        ZybbHelper.bCategoriesToZybbCategoryArray(areaVM.babi.getCategoryList()),
                        areaVM.babi.getCateLineCount(), areaVM.babi.getCateCount(), areaVM.babi.getLineSpace(),
                        areaVM.babi.getBg(), areaVM.babi.getCateColor(), areaVM.babi.getGoodsColor(), areaVM.babi.getGoodSize(), areaVM.babi.getRmbSize(),
                        areaVM.babi.getPriceSize(), areaVM.babi.getCateSize(),
                        ZybbPropertyGetter.getZybbUrl(areaVM.babi));
                layoutPlay.addView(binding.getRoot(),params);
                playZybbPriceMenu2.start();
            }
        }

        else if (areaVM.areaType == 26){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_zybbprice2, null, false);
            playZybbPriceMenu3 = new PlayZybbPriceMenu3(this,binding.getRoot(),params);
            playZybbPriceMenu3.setProperty( ZybbPropertyGetter.getRefreshInterval(areaVM.babi)*1000,
                    ZybbPropertyGetter.getShopId(areaVM.babi),
                    ZybbHelper.bCategoriesToZybbCategoryArray(areaVM.babi.getCategoryList()),
                    areaVM.babi.getCateLineCount(), areaVM.babi.getCateCount(), areaVM.babi.getLineSpace(),
                    areaVM.babi.getBg(), areaVM.babi.getCateColor(), areaVM.babi.getGoodsColor(), areaVM.babi.getGoodSize(),
                    areaVM.babi.getRmbSize(), areaVM.babi.getPriceSize(), areaVM.babi.getCateSize(),
                    ZybbPropertyGetter.getZybbUrl(areaVM.babi), areaVM.babi.getFooterBg(),
                    areaVM.babi.getCateWidth(), areaVM.babi.getCateMargin(), areaVM.babi.getCateSpace(),
                    areaVM.babi.getCatePadding(), areaVM.babi.getExpandWidth(), areaVM.babi.getExpandSpace());
            layoutPlay.addView(binding.getRoot(),params);
            playZybbPriceMenu3.start();
        }

        else if (areaVM.areaType == 33){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_zybbprice3, null, false);
            playZybbPriceMenu4 = new PlayZybbPriceMenu4(this,binding.getRoot(),params);
            // This variant reads reload time, shop id and host from babi directly rather than
            // through ZybbPropertyGetter, and adds an image column count.
            playZybbPriceMenu4.setProperty( areaVM.babi.getReloadTime()*1000, areaVM.babi.getShopId(),
                    ZybbHelper.bCategoriesToZybbCategoryArray(areaVM.babi.getCategoryList()),
                    areaVM.babi.getCateLineCount(), areaVM.babi.getCateCount(), areaVM.babi.getLineSpace(),
                    areaVM.babi.getBg(), areaVM.babi.getCateColor(), areaVM.babi.getGoodsColor(), areaVM.babi.getGoodSize(), areaVM.babi.getRmbSize(),
                    areaVM.babi.getPriceSize(), areaVM.babi.getCateSize(), areaVM.babi.getHost(), areaVM.babi.getFooterBg(),
                    areaVM.babi.getCateWidth(), areaVM.babi.getCateMargin(), areaVM.babi.getCateSpace(),
                    areaVM.babi.getCatePadding(), areaVM.babi.getExpandWidth(), areaVM.babi.getExpandSpace(), areaVM.babi.getImageCols());
            layoutPlay.addView(binding.getRoot(),params);
            playZybbPriceMenu4.start();

        }

        else if(areaVM.areaType == 34){
            // Menus 5 to 7 are held only in local variables. pauseAreas still stops them because
            // it finds them among the play layout's children by type.
            PlayZybbPriceMenu5 playZybbPriceMenu5 = new PlayZybbPriceMenu5(this,params);

            playZybbPriceMenu5.setProperty(areaVM.babi.getHost(),areaVM.babi.getReloadTime(),areaVM.babi.getShopId(),areaVM.babi.getCatelogId());
            playZybbPriceMenu5.start();
            layoutPlay.addView(playZybbPriceMenu5,params);
        }

        else if (areaVM.areaType == 35) {
            PlayZybbPriceMenu6 playZybbPriceMenu6 = new PlayZybbPriceMenu6(this,params);
            playZybbPriceMenu6.setProperty(areaVM.babi.getShopId(),areaVM.babi.getCatelogId(),areaVM.babi.getHost(),
                    areaVM.babi.getReloadTime(),areaVM.babi.getLineSpace(),areaVM.babi.getFooterBg(),areaVM.babi.getBg(),
                    areaVM.babi.getGoodsColor(),areaVM.babi.getPriceColor(),areaVM.babi.getUnitColor(),areaVM.babi.getGoodSize(),
                    areaVM.babi.getRmbSize(),areaVM.babi.getPriceSize(),areaVM.babi.getUnitSize());
            layoutPlay.addView(playZybbPriceMenu6,params);
            playZybbPriceMenu6.start();
        }

        else if (areaVM.areaType == 36){
            PlayZybbPriceMenu7 playZybbPriceMenu7 = new PlayZybbPriceMenu7(this, params);
            playZybbPriceMenu7.setProperty(areaVM.babi.getShopId(),areaVM.babi.getCatelogId(),areaVM.babi.getHost(),
                    areaVM.babi.getReloadTime(),areaVM.babi.getLineSpace(),areaVM.babi.getFooterBg(),areaVM.babi.getBg(),
                    areaVM.babi.getGoodsColor(),areaVM.babi.getPriceColor(),areaVM.babi.getUnitColor(),areaVM.babi.getGoodSize(),
                    areaVM.babi.getRmbSize(),areaVM.babi.getPriceSize(),areaVM.babi.getUnitSize(),areaVM.babi.getDividerLength());
            layoutPlay.addView(playZybbPriceMenu7,params);
            playZybbPriceMenu7.start();
        }

        else if (areaVM.areaType == 37) {
            // All QiFu settings come from the shouQianBa config, which must be present.
            playQiFu = new PlayQiFu(this, params, areaVM.shouQianBa.getReloadTime(),
                    areaVM.shouQianBa.getHistoryTime(),areaVM.shouQianBa.getNameKeyword(),
                    areaVM.shouQianBa.getPriceKeyword(),areaVM.shouQianBa.getContentKeyword(),
                    areaVM.shouQianBa.getNameSize(),areaVM.shouQianBa.getNameColor(),
                    areaVM.shouQianBa.getPriceSize(),areaVM.shouQianBa.getPriceColor(),areaVM.shouQianBa.getContentSize(),
                    areaVM.shouQianBa.getContentColor(),areaVM.shouQianBa.getMarkedWords());
            layoutPlay.addView(playQiFu,params);
            playQiFu.start();
        }
        else if(areaVM.areaType == 40) {
            // Only one exchange view exists at a time: the previous player is stopped and every
            // child with id frag_duihuan_root is removed. The loop counts down, so removing index
            // i does not shift children still to be checked.
            if(playDuiHuan!=null) {
                playDuiHuan.stop();
            }
            for (int i=layoutPlay.getChildCount()-1;i>=0;i--) {
                if(layoutPlay.getChildAt(i).getId()== R.id.frag_duihuan_root) layoutPlay.removeViewAt(i);
            }
            // The exchange layout fills the whole play layout regardless of the configured
            // geometry; the area params still go to PlayDuiHuan.
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_duihuan, null, false);
            playDuiHuan = new PlayDuiHuan(this,params,binding.getRoot());
            layoutPlay.addView(binding.getRoot(),params4);
            playDuiHuan.start();
        }
        else if(areaVM.areaType==20)
        {
            // bgType is set to 1 here, and any running webrtcView2 is stopped before a new one
            // replaces it in PlayManager.
            PlayManager.dgPara.bgType=1;
            if(PlayManager.webrtcV2!=null)
            {
                PlayManager.webrtcV2.stop();
            }
            if (PlayManager.dgPara.bgType==0)
            {
                new webrtcView(layoutPlay,mCtx, PlayManager.dgPara);
            }
            else
            {
                PlayManager.webrtcV2 = new webrtcView2(layoutPlay,mCtx, PlayManager.dgPara);

            }
        }

        else if(areaVM.areaType==24 || areaVM.areaType==25)
        {
            // Both remote digital-human variants are stopped first, so only the new one keeps
            // running. A remote value of 3 selects remoteDMan2; any other value selects
            // remoteDMan.
            if(PlayManager.remotDm!=null)
            {
                PlayManager.remotDm.stop();
            }
            if(PlayManager.remotDm2!=null)
            {
                PlayManager.remotDm2.stop();
            }

            PlayManager.uiPara.act=this;
            PlayManager.uiPara.ctx=this;
            // With a theme, the view is created only after SkinManager reports back, and success
            // and failure create the same view. Without a theme, it is created right away.
            if(PlayManager.uiPara.theme!=null)
            {
                String themePath = PathUtil.skinResPath+PlayManager.uiPara.theme;

                SkinManager.getInstance(mCtx,0).load(themePath, new ILoaderListener() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess() {
                        if(PlayManager.uiPara.remote==3)
                        {
                            PlayManager.remotDm2 = new remoteDMan2(layoutPlay,mCtx, PlayManager.uiPara);
                        }
                        else
                        {
                            PlayManager.remotDm = new remoteDMan(layoutPlay,mCtx, PlayManager.uiPara);
                        }
                    }

                    @Override
                    public void onFailed() {
                        if(PlayManager.uiPara.remote==3)
                        {
                            PlayManager.remotDm2 = new remoteDMan2(layoutPlay,mCtx, PlayManager.uiPara);
                        }
                        else
                        {
                            PlayManager.remotDm = new remoteDMan(layoutPlay,mCtx, PlayManager.uiPara);
                        }
                    }
                });
            }
            else
            {
                if(PlayManager.uiPara.remote==3)
                {
                    PlayManager.remotDm2 = new remoteDMan2(layoutPlay,mCtx, PlayManager.uiPara);
                }
                else
                {
                    PlayManager.remotDm = new remoteDMan(layoutPlay,mCtx, PlayManager.uiPara);
                }
            }
        }

        else if (areaVM.areaType == 32){
            // 获取内容
            RelativeLayout.LayoutParams params5 = CommonUtil.composeLayoutFullScreen(layoutPlay);
            // The AI photo area fills the whole layout and receives its formulas and screen-saver
            // time before start.
            playAIPhoto = new PlayAIPhoto(layoutPlay.getContext(),params5);
            playAIPhoto.setFormulaList(AiPhotoHelper.formulaReses2Formulas(areaVM.aiCamera.getFormulasList()));
            playAIPhoto.setScreenSaverTime(areaVM.aiCamera.getScreenSaverTime());
            playAIPhoto.start();
            layoutPlay.addView(playAIPhoto,params5);
        }
    }

    /**
     * Builds the book-fall area from the fall config once the skin step is done. Lists are
     * converted and set first, then the flags, layout and geometry. showBookFallInit runs only
     * after setProperty, followed by loadResource. The detail fragment uses mode 2.
     */
    private void loadBookFall( RelativeLayout layoutPlay,RelativeLayout.LayoutParams params,AreaViewModel areaVM)
    {
        ViewDataBinding bookfallBinding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_bookfall3, null, false);
        playBookFallGroup = new PlayBookFallGroup();
        playBookFallGroup.setHandler(mainHandler);
        // dep type "2", "3" and "4" map to interface types 1, 2 and 4; any other value sets
        // nothing.
        if(areaVM.fall.getDep().getType().equals("2"))
        {
            playBookFallGroup.setInterfaceType(1);
        }
        else if(areaVM.fall.getDep().getType().equals("3"))
        {
            playBookFallGroup.setInterfaceType(2);
        }
        else if(areaVM.fall.getDep().getType().equals("4"))
        {
            playBookFallGroup.setInterfaceType(4);
        }

	    playBookFallGroup.setThemeUrl(BookfallPropertyGetter.getTheme(areaVM.fall));
        playBookFallGroup.setCategoryList1(BookfallHelper.fcategsToCategoryItems(areaVM.fall.getFcategList()));
        playBookFallGroup.setBookList(BookfallHelper.booksToCustomBookFalls(areaVM.fall.getBookList()));
        playBookFallGroup.setCategoryList2(BookfallHelper.fcategsToCategoryItems(areaVM.fall.getAFcategList()));
        playBookFallGroup.setJournalList(BookfallHelper.journalsToJournalBookFalls(areaVM.fall.getJournalList()));
        playBookFallGroup.setListenList(BookfallHelper.bookListensToListenBookFalls(areaVM.fall.getBookListenList()));
        playBookFallGroup.setImageList(BookfallHelper.imageElesToImageBookFalls(areaVM.fall.getImageEleList()));
        playBookFallGroup.setVideoList(BookfallHelper.videoElesToVideoBookFalls(areaVM.fall.getVideoEleList()));
        playBookFallGroup.setMusicList(BookfallHelper.kkAlbumsToMusicBookFalls(areaVM.fall.getKkAlubmList()));
        playBookFallGroup.setData(areaVM.fall.getCustomAlbumCount(), areaVM.fall.getCustomMusicCount());

        // hasStatistics and hasCategory become 0 when the getter's value is not an integer,
        // including when it is null.
        int hasStatistics=0;
        int hasCategory=0;
        try
        {
            hasStatistics = Integer.parseInt(BookfallPropertyGetter.getHasStatistics(areaVM.fall));
        }
        catch (Exception e)
        {
            hasStatistics=0;
        }
        try
        {
            hasCategory = Integer.parseInt(BookfallPropertyGetter.getHasCategory(areaVM.fall));
            Log.i("Test20240906","hascategory "+hasCategory);
        }
        catch (Exception e)
        {
            Log.i("Test20240906","hascategory parse error "+areaVM.fall.getHasCategory());
            hasCategory=0;
        }

        playBookFallGroup.setHasCategory(hasCategory);
        playBookFallGroup.setLayout(bookfallBinding.getRoot());

        // The image paths are the local file paths of the image items the group now holds, read
        // after setImageList.
        List<String> imagePaths = new ArrayList<>();
        for (ImageBookFall ibf:playBookFallGroup.getImageList()){
            imagePaths.add(ibf.getImageUrl().getLocalFilePath());
        }
        int a;
        int interfaceType;
        int sonSpace;
        List bl = areaVM.fall.getBookList();

        // Count and space start at 3 and 5 and keep those values when parsing fails.
        a =3;
        sonSpace = 5;

        try{
            a = Integer.parseInt(BookfallPropertyGetter.getFCount(areaVM.fall));
        }
        catch (Exception e)
        {
            a=3;
        }
        try{
            sonSpace = Integer.parseInt(BookfallPropertyGetter.getFSpace(areaVM.fall));
        }
        catch (Exception e)
        {
            sonSpace=5;
        }
        int fAlign=1;
        int fRadio=1;
        int fSpeed=50;
        String dir = BookfallPropertyGetter.getDirection(areaVM.fall);
        String flo = BookfallPropertyGetter.getFlowing(areaVM.fall);
        // Uses the same direction/flowing table as type 11, except that an unknown pair falls back
        // to 0 instead of -1.
        if(dir.equals("0")&&flo.equals("3"))
        {
            interfaceType=0;
        }
        else if(dir.equals("0")&&flo.equals("2"))
        {
            interfaceType=1;
        }
        else if(dir.equals("1")&&flo.equals("0"))
        {
            interfaceType=2;
        }
        else if(dir.equals("1")&&flo.equals("1"))
        {
            interfaceType=3;
        }
        else
        {
            interfaceType=0;
        }
        Log.i("Test20240319","get direction "+interfaceType);
        Log.i("Test20240319","book size "+bl.size());

        Log.i("Test20240322","need download "+areaVM.fall.getIsDownload());

        try{
            fAlign = Integer.parseInt(BookfallPropertyGetter.getFAlign(areaVM.fall));
        }
        catch (Exception e)
        {
            fAlign=1;
        }
        try{
            fRadio = Integer.parseInt(BookfallPropertyGetter.getFRadio(areaVM.fall));
        }
        catch (Exception e)
        {
            fRadio=1;
        }
        // A non-numeric speed falls back to 2 on this path, while align and radius fall back to 1.
        try{
            fSpeed = Integer.parseInt(BookfallPropertyGetter.getFSpeed(areaVM.fall));
        }
        catch (Exception e)
        {
            fSpeed=2;
        }

        // isDownload stays 1 unless the config holds a parseable integer.
        int isDownload = 1;
        try{
            isDownload = Integer.parseInt(areaVM.fall.getIsDownload());
        }
        catch (Exception e)
        {
            isDownload=1;
        }
        playBookFallGroup.setProperty(interfaceType,sonSpace,fAlign,fRadio,fSpeed,a,params.width,params.height);
        playBookFallGroup.setIsDownload(isDownload);
        playBookFallGroup.setHasStatistics(hasStatistics);
        playBookFallGroup.setAspectRatio(BookfallPropertyGetter.getBoxRatio(areaVM.fall));
        playBookFallGroup.setShortSide(BookfallPropertyGetter.getShortSide(areaVM.fall));
        playBookFallGroup.showBookFallInit();
        playBookFallGroup.loadResource();
        BookFallFragment fragment = new BookFallFragment(params.width,params.height,params.leftMargin,params.topMargin,imagePaths,2);
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_bookfall_detail, fragment).show(fragment).commit();
        layoutPlay.addView(bookfallBinding.getRoot(),params);
    }

    /**
     * Inflates the digital-human layout, passes the config and params to PlayDigitalHuman and adds
     * the root with the same params. The player is kept in a field so pauseAreas can stop it.
     */
    private void loadDigitalHuman( RelativeLayout layoutPlay,RelativeLayout.LayoutParams params,AreaViewModel areaVM)
    {
        ViewDataBinding dhBinding = DataBindingUtil.inflate(LayoutInflater.from(layoutPlay.getContext()), R.layout.play_digitalhuman, null, false);

        playDigitalHuman = new PlayDigitalHuman();
        Log.i("Test20240528","new digital human");
        playDigitalHuman.setConfig(areaVM.digPeo);
        playDigitalHuman.setLayout(dhBinding.getRoot(),params);
        layoutPlay.addView(dhBinding.getRoot(),params);
    }

    /**
     * First half of the area teardown. It clears the background, stops each known player child by
     * type and records every child for removal. It then stops the field-held players, removes the
     * book-fall detail fragment and posts cleanAreas after 200 ms, so the views stay attached
     * until then.
     */
    private void pauseAreas()
    {
        LogUtil.i("Play","pause areas");
        RelativeLayout layoutPlay = activityMain.includePlay.layoutPlay;
        layoutPlay.setBackgroundColor(Color.TRANSPARENT);
        viewsToRemove.clear();
        // 停止所有视图并记录待移除的视图
        for (int i = 0; i < activityMain.includePlay.layoutPlay.getChildCount(); i++)
        {
            View view =  activityMain.includePlay.layoutPlay.getChildAt(i);

            // The type checks are independent ifs, so a view that is an instance of several of
            // these classes gets stop() from each. Views of other types are not stopped but are
            // still recorded.
            if (view instanceof PlayVideo) {
                PlayVideo playVideo = (PlayVideo)view;
                playVideo.stop();
            }
            if (view instanceof PlayX5Web) {
                PlayX5Web playX5Web = (PlayX5Web)view;
                playX5Web.stop();
            }
            if (view instanceof PlayWeb) {
                PlayWeb playWeb = (PlayWeb)view;
                playWeb.stop();
            }
            if (view instanceof PlayWeatherSVG2) {
                PlayWeatherSVG2 playWeather = (PlayWeatherSVG2)view;
                playWeather.stop();
            }
            if (view instanceof PlaySubtitle) {
                PlaySubtitle playSubtitle = (PlaySubtitle)view;
                playSubtitle.stop();
            }
            if (view instanceof PlayImage) {
                PlayImage playImage = (PlayImage)view;
                playImage.stop();
            }
            if (view instanceof PlayDocument) {
                PlayDocument playDoucment = (PlayDocument)view;
                playDoucment.stop();
            }
            if (view instanceof PlayVideo2) {
                PlayVideo2 playVideo2 = (PlayVideo2)view;
                playVideo2.stop();
            }
            if (view instanceof PlayVideo3) {
                PlayVideo3 playVideo2 = (PlayVideo3)view;
                playVideo2.stop();
            }
            if (view instanceof PlaySubtitle2) {
                PlaySubtitle2 playSubtitle2 = (PlaySubtitle2)view;
                playSubtitle2.stop();
            }
            if (view instanceof PlayImage2) {
                PlayImage2 playImage2 = (PlayImage2)view;
                playImage2.stop();
            }
            if (view instanceof PlayZybbPriceMenu5){
                PlayZybbPriceMenu5 playZybbPriceMenu5 = (PlayZybbPriceMenu5)view;
                playZybbPriceMenu5.stop();
            }
            if (view instanceof PlayZybbPriceMenu6)
            {
                PlayZybbPriceMenu6 playZybbPriceMenu6 = (PlayZybbPriceMenu6)view;
                playZybbPriceMenu6.stop();
            }
            if (view instanceof PlayZybbPriceMenu7)
            {
                PlayZybbPriceMenu7 playZybbPriceMenu7 = (PlayZybbPriceMenu7)view;
                playZybbPriceMenu7.stop();
            }

            viewsToRemove.add(view);
        }

        if (playAudio!=null)
        {
            playAudio.stop();
            playAudio = null;
        }
        // The book-fall group, digital human, H5 overlay and menu players below are stopped by
        // reference; their fields keep pointing at the stopped instances.
        if (playBookFallGroup!=null)
        {
            playBookFallGroup.stop();
            playBookFallGroup.stopCount();
        }
        if (playDigitalHuman!=null)
        {
            playDigitalHuman.stop();
        }
        if (playH5Special!=null)
        {
            playH5Special.stop();
        }
        if(playChargeMenu!=null)
        {
            playChargeMenu.stop();
        }
        if(playJGJElevatorMenu!=null)
        {
            playJGJElevatorMenu.stop();
        }
        if(playZybbPriceMenu2!=null)
        {
            playZybbPriceMenu2.stop();
        }
        if(playZybbPriceMenu3!=null)
        {
            playZybbPriceMenu3.stop();
        }
        if(playZybbPriceMenu4!=null)
        {
            playZybbPriceMenu4.stop();
        }
        if(playAIPhoto!=null)
        {
            playAIPhoto.stop();
        }
        if(playVideoSwitch!=null)
        {
            playVideoSwitch.stop();
        }
        if(playQiFu!=null)
        {
            playQiFu.stop();
        }
        if(playDuiHuan!=null)
        {
            playDuiHuan.stop();
        }



        // commitAllowingStateLoss lets this run from onStop, after the state may already be saved,
        // where commit() would throw.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_bookfall_detail);
        if(fragment!=null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        // 200 ms later the recorded views are removed. An area created in between is not in
        // viewsToRemove, so it survives.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cleanAreas();
            }
        },200);
    }

    /**
     * Removes only the views recorded by the last pauseAreas that are still parented by the play
     * layout. Views added afterwards, and views already removed, are skipped.
     */
    private void cleanAreas()
    {
        LogUtil.i("Play","clean areas");
        for (int i = 0; i < viewsToRemove.size(); i++) {
            View view = viewsToRemove.get(i);
            if(view.getParent()==activityMain.includePlay.layoutPlay)
            {
                activityMain.includePlay.layoutPlay.removeView(view);
            }
        }
    }

    /**
     * Reduced area builder used by handler message 3. It always composes geometry from w, h, l and
     * t, and handles only image (0) and video (2, as PlayVideo2); other types add nothing.
     */
    public void createAreas2(AreaViewModel areaVM)
    {
        RelativeLayout layoutPlay = activityMain.includePlay.layoutPlay;
        RelativeLayout.LayoutParams params = CommonUtil.composeLayout(layoutPlay,Integer.parseInt(areaVM.w),Integer.parseInt(areaVM.h),Integer.parseInt(areaVM.l),Integer.parseInt(areaVM.t));
        areaVM.h = String.valueOf(params.height);
        areaVM.w = String.valueOf(params.width);
        areaVM.l = String.valueOf(params.leftMargin);
        areaVM.t = String.valueOf(params.topMargin);
        if (areaVM.areaType==0)
        {
            //type=0
            layoutPlay.addView(new PlayImage(layoutPlay.getContext(),areaVM,0),params);
            LogUtil.i("Play","add area image");
        }
        else if(areaVM.areaType==2)
        {
            //type=2
            layoutPlay.addView(new PlayVideo2(layoutPlay.getContext(),areaVM),params);

            LogUtil.i("Play","add area mix");
        }
    }

    /**
     * Rebuilds the floating rotating menu from scratch, emptying the floating layer first so menus
     * do not stack. It uses skin instance 2 and the rmskin-- prefix, and the menu is built whether
     * the skin load succeeds or fails.
     */
    public void createAreas3(RotatingMenuModel rotatingMenuModel)
    {
        RelativeLayout layoutFloating = activityMain.lyFloating;
        layoutFloating.removeAllViews();
        if(rotatingMenuModel.themeUrl==null || rotatingMenuModel.themeUrl.equals("")) {
            //恢复默认主题
            LogUtil.i("Play","no rmskin");
            SkinManager.getInstance(2).restoreDefaultTheme();
            PlayRotatingMenu playRotatingMenu = new PlayRotatingMenu();
            playRotatingMenu.init(this,layoutFloating, rotatingMenuModel);
            return;
        }
        String themePath = PathUtil.skinResPath+"rmskin--"+CommonUtil.getFileName(rotatingMenuModel.themeUrl);
        long startTime = System.currentTimeMillis();
        SkinManager.getInstance(2).load(themePath, new ILoaderListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                LogUtil.i("Play","load rmskin success consumes "+(System.currentTimeMillis()-startTime)+" miilis");
                PlayRotatingMenu playRotatingMenu = new PlayRotatingMenu();
                playRotatingMenu.init(MainActivity.this,layoutFloating, rotatingMenuModel);
            }

            @Override
            public void onFailed() {
                LogUtil.i("Play","load rmskin failed consumes "+(System.currentTimeMillis()-startTime)+" miilis");
                PlayRotatingMenu playRotatingMenu = new PlayRotatingMenu();
                playRotatingMenu.init(MainActivity.this,layoutFloating, rotatingMenuModel);
            }
        });
    }

    /**
     * Counts MENU presses toward the seven-press panel toggle; there is no time window, so the
     * presses may be spread out.
     */
    private int menuCount = 0;

    // 处理按键按下事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i("Temp","========== KEY: "+ keyCode +"  ============\n");
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The seventh press resets the counter and flips the panel between VISIBLE and
                // INVISIBLE. A GONE panel counts as not visible and becomes VISIBLE.
                if (++menuCount >= 7)
                {
                    menuCount = 0;
                    panelViewModel2.visibility.set(panelViewModel2.visibility.get()==View.VISIBLE?View.INVISIBLE:View.VISIBLE);
                }
                break;
            // BACK shrinks a shown check-task view, or hides and resets a shrunk one. Otherwise it
            // opens the password dialog in mode 0 when the dialog exists.
            case KeyEvent.KEYCODE_BACK:
                if(PlayManager.getInstance().getIsCheckingTask()&& checktaskViewModel.status==2)
                {
                    Messenger.getDefault().sendNoMsg("MainActivity_shrink_checktask");
                }
                else if(PlayManager.getInstance().getIsCheckingTask()&& checktaskViewModel.status==1)
                {
                    LogUtil.i("Temp","task reset 21");
                    activityMain.includeChecktask.layoutChecktask1.setVisibility(View.INVISIBLE);
                    checktaskViewModel.dismiss(activityMain.includeChecktask.layoutChecktask1);
                    Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                }
                else if(pwdDialog!=null)
                {
                    pwdViewModel.pwdMode=0;
                    pwdDialog.show();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // MENU and BACK skip super.onKeyDown and return false; every other key goes to the default
        // handling.
        return false;
    }

    /**
     * Only the second pair drives the corner-tap gesture. mPressed2 marks a down inside the
     * corner, and pressTime2 holds the time of the last counted tap.
     */
    private boolean mPressed1 = false;
    private long pressTime1 = 0;
    private boolean mPressed2 = false;
    private long pressTime2 = 0;
    private int keydownCount = 0;

    /**
     * Runs before any child sees the touch and always passes the event on through super, so the
     * bookkeeping here never blocks normal touch handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        long curlimtime = System.currentTimeMillis();
        LogUtil.i("Temp","detect key down 2");

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                Log.i("Test","x "+ev.getX()+" y "+ev.getY());
                //记录按键时间
                long checkTime = System.currentTimeMillis();
                // Every down stamps the shared click, screen-saver and AI-photo times with the
                // same value, so any touch refreshes all three.
                GlobalFunc.clickTime = checkTime;
                GlobalFunc.touchTimeForScreenSaver=checkTime;
                GlobalFunc.touchTimeForAIPhoto=checkTime;
                // The hidden corner is the region where both touch coordinates are below 100.
                if(ev.getX()<100 && ev.getY()<100)
                {
                    Log.i("Test","key down "+keydownCount);
                    mPressed2 = true;
                }
                else
                {
                    LogUtil.i("Temp","detect key down 1");
                    // Away from the corner, a touch asks ThirdPartyAppManager to jump once, but
                    // only when tpaEnable is 1, the panel is not visible and no task check is
                    // running. The callback broadcasts MSG_TPSTAMP with the value cast to int.
                    if(tpaEnable==1 && panelViewModel2.visibility.get()!=View.VISIBLE && !PlayManager.getInstance().getIsCheckingTask())
                    {
                        ThirdPartyAppManager.touchCb tc = new ThirdPartyAppManager.touchCb() {
                            @Override
                            public void cb(long v) {
                                //通知第三方应用启动
                                try {
                                    Intent intent = new Intent("MSG_TPSTAMP");
                                    intent.putExtra("stamp",(int)v);
                                    MainActivity.this.sendBroadcast(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        ThirdPartyAppManager.getInstance(tc).setTPAJumpOnce();
                    }
                }
                if (ConfigProto.isTemporary.equals("1"))
                {
                    LogUtil.i("Temp","detect key down 222");
                    GlobalFunc.touchTime = System.currentTimeMillis();
                }
                // A touch during the screen saver sends PlayManager_task_reset over the bus.
                if(GlobalFunc.isScreenSaving)
                {
                    Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                }
                GlobalFunc.touchTime3 = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap counts only when both the down and the up land in the corner. If more than
                // 5000 ms have passed since the last counted tap, the count goes to 0 without
                // counting this tap, so the next tap starts again from 1. For example, taps one
                // second apart reach 7 on the seventh tap, while a 6 s pause after the fourth tap
                // sends the count back to 0.
                if(ev.getX()<100 && ev.getY()<100 && mPressed2) {
                    mPressed2 = false;
                    if(System.currentTimeMillis()-pressTime2>5000 && pressTime2!=0)
                    {
                        keydownCount=0;
                        pressTime2=0;
                    }
                    else {
                        pressTime2 = System.currentTimeMillis();
                        keydownCount++;

                    }
                    // At seven, the counter resets and the panel toggles between VISIBLE and GONE;
                    // PlayManager is told whether the panel was opened this way. While a task
                    // check is running, the count is used up without toggling.
                    if(keydownCount>=7)
                    {
                        keydownCount=0;
                        pressTime2=0;
                        LogUtil.i("Temp","detect key down 3");
                        if(!PlayManager.getInstance().getIsCheckingTask()) {
                            Log.i("Test","show panel "+ (panelViewModel2.visibility.get()==View.VISIBLE));
                            if(panelViewModel2.visibility.get()==View.VISIBLE) {

                                panelViewModel2.visibility.set(View.GONE);
                                PlayManager.getInstance().setIsPanelTrigger(false);
                            }
                            else{
                                panelViewModel2.visibility.set(View.VISIBLE);
                                PlayManager.getInstance().setIsPanelTrigger(true);
                            }
                        }
                    }
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each flag acts only when it is 1; passing 0 leaves the current window state as it is.
     */
    public void setFullDo(int screen, int nav){
        if(screen==1) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(nav==1) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Maps the angle strings 0, 90, 180 and 270 to the raw orientation values 1, 8, 9 and 0; any
     * other string leaves the requested orientation unchanged.
     */
    private void requestedOrientation(String value){
        if("0".equals(value)){
            this.setRequestedOrientation(1);
        }else if("90".equals(value)){
            this.setRequestedOrientation(8);
        }else if("180".equals(value)){
            this.setRequestedOrientation(9);
        }else if("270".equals(value)){
            this.setRequestedOrientation(0);
        }

    }
    /**
     * Shows content on the second display only when extPlay is 1 and more than one display exists,
     * and it always uses index 1. If elevatorAlarmEnable2 and elevatorAlarmEnable4 are both 0, it
     * builds a VicePresentation. Otherwise, elevatorAlarmEnable2 at 1 gives ElevatorPresentation,
     * then elevatorAlarmEnable4 at 1 gives ElevatorPresentation2, and other values show nothing.
     * Any exception is logged and nothing is shown.
     */
    private void showVice()
    {
        if(Setting.getIntItem("extPlay")==1)
        {
            try {
                DisplayManager mDisplayManager = (DisplayManager) this.getSystemService(Context.DISPLAY_SERVICE);

                Display[] presentationDisplays = mDisplayManager.getDisplays();
                if (presentationDisplays.length > 1)//Main Display can't be used to construct a presentation.
                {
                    if(Setting.getIntItem("elevatorAlarmEnable2")==0 && Setting.getIntItem("elevatorAlarmEnable4")==0) {
                        Log.i("Test20240424","vice play 1 ");
                        if (vicePresentation != null) {
                            vicePresentation.dismiss();
                        }
                        vicePresentation = new VicePresentation(this, presentationDisplays[1]);
                        // Older releases get an explicit window type: application overlay from O,
                        // and system alert before O.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // the presentation's window context gives its type
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vicePresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        } else {
                            vicePresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        }
                        DisplayMetrics outMetrics2 = new DisplayMetrics();
                        presentationDisplays[1].getRealMetrics(outMetrics2);
                        // The window is sized to the second display's real metrics, so it covers
                        // that screen.
                        vicePresentation.getWindow().setLayout(outMetrics2.widthPixels, outMetrics2.heightPixels);
                        vicePresentation.show();
                    }
                    else if(Setting.getIntItem("elevatorAlarmEnable2")==1)
                    {
                        Log.i("Test20240424","vice play 2 ");
                        if (elevatorPresentation != null) {
                            elevatorPresentation.dismiss();
                        }
                        // This variant is built with the application context and is not resized to
                        // the display metrics, unlike the other two.
                        elevatorPresentation = new ElevatorPresentation(GlobalParam.applicationContext, presentationDisplays[1]);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // the presentation's window context gives its type
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            elevatorPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        } else {
                            elevatorPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        }
                        DisplayMetrics outMetrics2 = new DisplayMetrics();
                        presentationDisplays[1].getRealMetrics(outMetrics2);
                        Log.i("Test20240424","vice play 2 "+outMetrics2.widthPixels+" "+outMetrics2.heightPixels);
                        Log.i("Test20240424","vice play 2 before show");
                        elevatorPresentation.show();
                        Log.i("Test20240424","vice play 2 after show");
                    }
                    else if(Setting.getIntItem("elevatorAlarmEnable4")==1)
                    {
                        Log.i("Test20240424","vice play 3 ");
                        if (elevatorPresentation2 != null) {
                            elevatorPresentation2.dismiss();
                        }
                        elevatorPresentation2 = new ElevatorPresentation2(this, presentationDisplays[1]);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // the presentation's window context gives its type
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            elevatorPresentation2.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        } else {
                            elevatorPresentation2.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        }
                        DisplayMetrics outMetrics2 = new DisplayMetrics();
                        presentationDisplays[1].getRealMetrics(outMetrics2);
                        Log.i("Test20240424","vice play 3 "+outMetrics2.widthPixels+" "+outMetrics2.heightPixels);
                        elevatorPresentation2.getWindow().setLayout(outMetrics2.widthPixels, outMetrics2.heightPixels);
                        elevatorPresentation2.show();
                    }



                }
                else{
                    Log.i("Display1", "can not create vice");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("Temp", "show vice error: ", e);
            }
        }
    }

    /**
     * Dismisses whichever presentations exist but keeps the references; showVice dismisses them
     * again before replacing them, and dismissing a dialog that is not showing has no effect.
     */
    private void dismissVice()
    {
        if (vicePresentation != null) {
            vicePresentation.dismiss();
        }
        if(elevatorPresentation!=null)
        {
            elevatorPresentation.dismiss();
        }
        if(elevatorPresentation2!=null)
        {
            elevatorPresentation2.dismiss();
        }
    }

    /**
     * Loads android.os.RkDisplayOutputManager by reflection, creates it with its no-argument
     * constructor and returns the String array from its getConnectorInfo method. If the class or
     * method is absent, or any reflective step fails, it logs the failure and returns null.
     */
    public static String[] getConnectorInfo() {
        android.util.Log.i("Test04","step 1");
        try {
            Class<?> RkVendorClass = null;
            Object getObj = null;
            getObj = Class.forName("android.os.RkDisplayOutputManager").newInstance();

            android.util.Log.i("Test04","step 2");
            if(getObj != null) {

                android.util.Log.i("Test04","step 3");
                RkVendorClass = Class.forName("android.os.RkDisplayOutputManager");
                Method method = RkVendorClass.getMethod("getConnectorInfo");
                return (String[]) method.invoke(getObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.i("Test04","step 4 ");

        }
        return null;
    }

}
