/*
 * Shows the entry screen of login methods and routes each accepted tap to a login screen inside
 * the frag_duihuan container. refresh picks which entries are visible from DHApiHandler config
 * flags, both when the view is created and whenever a Messenger message under this fragment's key
 * arrives while it is resumed. While resumed, a DaemThread reads the IP address and network level
 * off the main thread and posts them to the text views through a main-looper handler. onPause
 * stops that thread and unregisters, and onDestroyView shuts it down. Each tap handler clears
 * GlobalFunc.isAtMainPage, and onResume sets it back.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.NetUtil;
import com.cytadex.widget.PlayDuiHuan;

public class DHFirstFragment extends Fragment {

    private ImageView imgBg;
    private LinearLayout llQrcodeLogin;
    private LinearLayout llFaceLogin;
    private LinearLayout llIccardLogin;
    private LinearLayout llFaceLoginAuto;
    private LinearLayout llFaceLoginSelect;

    private DaemThread checkThread;
    private TextView tvDuihuanIp;
    private TextView tvDuihuanAppversion;
    private TextView tvDuihuanNetstate;
    private View rootView;
    private Handler handler;

    /**
     * These are the design-sheet dimensions in pixels, which is the coordinate space the two
     * rectangles below are expressed in.
     */
    private static final int DESIGN_W = 1080;
    private static final int DESIGN_H = 1920;

    // 点击区域坐标（设计稿坐标系）
    private final Rect qrRect = new Rect(100, 384, 980, 614);
    /**
     * In design coordinates this sits below qrRect: the QR area spans y 384 to 614 and this one
     * spans y 658 to 894, leaving a 44 px gap.
     */
    private final Rect faceRect = new Rect(100, 658, 980, 894);

    private DHDialog dialog = new DHDialog();

    /**
     * All five tap handlers share this timestamp, so the one-second guard is screen-wide. Tapping
     * QR at 0 ms and then IC card at 800 ms drops the IC tap.
     */
    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 1000; // 1秒

    /**
     * The listener dispatches by view identity to one handler per entry. Each handler does its own
     * debouncing and navigation.
     */
    private View.OnClickListener onClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v == llQrcodeLogin) {//开启扫码登录
                onQrAreaClick();
            }else if (v == llFaceLogin){//人脸登录

                onFaceAreaClick();

            }else if (v == llIccardLogin){//IC卡登录

                onIccardAreaClick();

            }else if(v == llFaceLoginAuto){
                onFaceLoginAutoClick();
            }else if(v == llFaceLoginSelect){
                onFaceLoginSelectClick();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtil.i("CustomArea", "DHFirstFragment onCreateView");

        return inflater.inflate(R.layout.play_duihuan_first, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHFirstFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Bound to the main looper so the polling thread and the Messenger callback can hand view
        // updates back to the UI thread.
        handler = new Handler(Looper.getMainLooper());
        rootView = view;
        llQrcodeLogin = view.findViewById(R.id.ll_dh_first_qrcode);
        llFaceLogin = view.findViewById(R.id.ll_dh_first_face);
        llIccardLogin = view.findViewById(R.id.ll_dh_first_iccard);
        llFaceLoginAuto = view.findViewById(R.id.ll_dh_first_face_auto);
        llFaceLoginSelect = view.findViewById(R.id.ll_dh_first_face_select);

        llQrcodeLogin.setOnClickListener(onClickListener);
        llIccardLogin.setOnClickListener(onClickListener);
        llFaceLogin.setOnClickListener(onClickListener);
        llFaceLoginAuto.setOnClickListener(onClickListener);
        llFaceLoginSelect.setOnClickListener(onClickListener);

        // refresh only touches the five entry layouts, which are already bound above, so it can
        // run before the text views are looked up.
        refresh();

        tvDuihuanIp = view.findViewById(R.id.tv_duihuan_ip);
        tvDuihuanAppversion = view.findViewById(R.id.tv_duihuan_appversion);
        tvDuihuanNetstate = view.findViewById(R.id.tv_duihuan_netstate);


        // The app version is written once here, while the IP and network state are refreshed by
        // the thread started in onResume.
        String appversion = DataSource.getInstance().getAppversion();

        tvDuihuanAppversion.setText(appversion);
    }

    private void onQrAreaClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            LogUtil.i("CustomArea", "DHFirstFragment onQrAreaClick ignore");
            return;
        }
        lastClickTime = currentTime;

        // The detach check runs after lastClickTime is updated, so a tap on a detached fragment
        // still starts the one-second window but opens nothing.
        if (getActivity() == null) return;
        GlobalFunc.touchTime3 = System.currentTimeMillis();
        // Marks the screen as left. onResume sets this back to true when the back stack returns
        // here.
        GlobalFunc.isAtMainPage = false;
        LogUtil.i("CustomArea", "DHFirstFragment onQrAreaClick trigger");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_duihuan, new DHQrcodeLoginFragment());
        // Being on the back stack means a pop returns to this fragment, whose onResume then
        // restarts polling and re-registers for refresh messages.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void onFaceAreaClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            LogUtil.i("CustomArea", "DHFirstFragment onFaceAreaClick ignore");
            return;
        }
        lastClickTime = currentTime;

        if (getActivity() == null) return;
        GlobalFunc.touchTime3 = System.currentTimeMillis();
        GlobalFunc.isAtMainPage = false;
        LogUtil.i("CustomArea", "DHFirstFragment onFaceAreaClick trigger");


        // The target depends on two flags. Both set opens the choice screen, only
        // showLoginFaceAuto set opens DHFaceLoginFragment, and only showLoginFaceSelect set opens
        // DHAccountFragment. For example, auto true and select false takes the second branch.
        Fragment fragment = null;
        if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginFaceAuto") && PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginFaceSelect")){
            fragment = new DHFaceLoginChoiceFragment();
        }else if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginFaceAuto")){
            fragment = new DHFaceLoginFragment();
        }else if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginFaceSelect")){
            fragment = new DHAccountFragment();
        }



        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_duihuan, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    private void onIccardAreaClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            LogUtil.i("CustomArea", "DHFirstFragment onIccardAreaClick ignore");
            return;
        }
        lastClickTime = currentTime;

        if (getActivity() == null) return;
        GlobalFunc.touchTime3 = System.currentTimeMillis();
        GlobalFunc.isAtMainPage = false;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_duihuan, new DHIccardLoginFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Handles the direct face entry that refresh shows only in its else branch, and goes straight
     * to face login without the choice screen.
     */
    private void onFaceLoginAutoClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            LogUtil.i("CustomArea", "DHFirstFragment onFaceAreaClick ignore");
            return;
        }
        lastClickTime = currentTime;

        if (getActivity() == null) return;
        GlobalFunc.touchTime3 = System.currentTimeMillis();
        GlobalFunc.isAtMainPage = false;

        Fragment fragment = null;
        fragment = new DHFaceLoginFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_duihuan, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Handles the direct account entry shown alongside the auto entry, and goes straight to
     * DHAccountFragment.
     */
    private void onFaceLoginSelectClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            LogUtil.i("CustomArea", "DHFirstFragment onFaceAreaClick ignore");
            return;
        }
        lastClickTime = currentTime;

        if (getActivity() == null) return;
        GlobalFunc.touchTime3 = System.currentTimeMillis();
        GlobalFunc.isAtMainPage = false;

        Fragment fragment = null;
        fragment = new DHAccountFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_duihuan, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }





    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("CustomArea", "DHFirstFragment onResumed");
        // Set on every resume, including a return through the back stack, which undoes the false
        // written by the tap handlers.
        GlobalFunc.isAtMainPage = true;


        LogUtil.i("CustomArea", "DHFirstFragment onResumed step2");
        // A new thread is built on each resume, because onPause stops the previous one and
        // onDestroyView discards it.
        checkThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // The IP address and network level are read on the worker thread, and only the
                // finished strings cross to the UI thread.
                String ip = DataSource.getInstance().getIpAddressObservable().get();

                String level = NetUtil.getNetLevel("netcheck.example");

                // TextViews may only be changed on the main thread, so the two results are
                // captured as locals and posted through the main-looper handler.
                handler.post(() -> {

                    tvDuihuanIp.setText(ip);
                    tvDuihuanNetstate.setText(level);

                });

            }
        }, "duihuan_refresh", 10000);

        checkThread.start();
        LogUtil.i("CustomArea", "DHFirstFragment onResumed end");

        // The callback may run off the main thread, so refresh is posted to the handler. The
        // registration lasts only until onPause unregisters this fragment.
        Messenger.getDefault().register(this, "DHFirstFragment_receive_dhfirst_refresh", new Action() {
            @Override
            public void call() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("CustomArea", "DHFirstFragment onPause1");
        // checkThread is null after onDestroyView has run, so the stop is skipped in that case.
        if (checkThread != null) {
            DaemThread.stop(checkThread);
        }

        Messenger.getDefault().unregister(this);

        LogUtil.i("CustomArea", "DHFirstFragment onPause2");
    }

    @Override
    public void onDestroyView() {
        LogUtil.i("CustomArea", "DHFirstFragment onDestroyView");
        super.onDestroyView();
        imgBg = null;
        if (checkThread != null) {
            // The thread is shut down, interrupted and its reference dropped, because its runnable
            // writes into this view's text views, which are gone after onDestroyView.
            checkThread.shutdownGracefully();
            checkThread.interrupt();
            checkThread = null;
        }
    }

    private void refresh(){

        PlayDuiHuan.DHApiHandler dh = PlayDuiHuan.DHApiHandler.getInstance();

        // The direct face entries replace the others only when QR and IC are both off and both
        // face modes are on. Otherwise each entry follows its own flag. For example, QR true, auto
        // true and select false shows QR and face while hiding both direct entries. With QR false,
        // IC false, auto true and select true, only the two direct entries show.
        if(dh.getConfigField("showLoginQr") || dh.getConfigField("showLoginIc") || !dh.getConfigField("showLoginFaceAuto") || !dh.getConfigField("showLoginFaceSelect") ){
            llFaceLoginAuto.setVisibility(View.GONE);
            llFaceLoginSelect.setVisibility(View.GONE);
            if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginQr")){
                llQrcodeLogin.setVisibility(View.VISIBLE);
            }else{
                llQrcodeLogin.setVisibility(View.GONE);
            }

            if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginIc")){
                llIccardLogin.setVisibility(View.VISIBLE);
            }else{
                llIccardLogin.setVisibility(View.GONE);
            }

            // A single face entry is enough when at least one face mode is on, because
            // onFaceAreaClick picks the target screen from the same two flags.
            if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginFaceAuto") || PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showLoginFaceSelect")){
                llFaceLogin.setVisibility(View.VISIBLE);
            }else{
                llFaceLogin.setVisibility(View.GONE);
            }

        }else{
            llQrcodeLogin.setVisibility(View.GONE);
            llIccardLogin.setVisibility(View.GONE);
            llFaceLogin.setVisibility(View.GONE);

            llFaceLoginAuto.setVisibility(View.VISIBLE);
            llFaceLoginSelect.setVisibility(View.VISIBLE);
        }

        // Runs after every visibility update, so it is repeated on each refresh message as well as
        // at view creation.
        DHTool.switchHome(DHFirstFragment.this);
    }

    private void clearLoginInfo() {
        PlayDuiHuan.DHApiHandler.getInstance();
        // Clears the static displayName held on DHApiHandler.
        PlayDuiHuan.DHApiHandler.displayName = null;
    }

}
