/*
 * Shows the live status of an external printer service and lets the user print test pages from six
 * buttons. onResume binds the service by explicit component and onPause unbinds it. The connection
 * callbacks store or clear the volatile proxy that all other code reads. A DaemThread worker
 * created in onCreateView asks the service to refresh, waits one second, reads a JSON status
 * string, parses it into a map and posts the UI update through a main-looper Handler.
 * onDestroyView shuts that worker down, and button clicks call the proxy from the UI thread, only
 * logging when no service is connected.
 */
package com.cytadex.widget.test;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telsaza.middleprinter.IMiddlePrinterInterface;

import java.util.Map;

public class TestPrinterFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The same connection instance is passed to both bindService and unbindService, which is how
     * Android pairs the unbind with the earlier bind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // asInterface turns the raw binder into a typed proxy; the poller and both print
            // helpers reach the service only through the field set here.
            iMiddlePrinterInterface = IMiddlePrinterInterface.Stub.asInterface(iBinder);
            LogUtil.i("Device", "printer service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the proxy on an unexpected disconnect sends the poller and the print
            // helpers into their null branches until the service connects again.
            iMiddlePrinterInterface = null;
            LogUtil.i("Device", "printer service disconnected");
        }
    };

    /**
     * Volatile because the connection callbacks and onPause write it on the main thread while the
     * DaemThread worker reads it.
     */
    private volatile IMiddlePrinterInterface iMiddlePrinterInterface;

    private String mParam1;
    private String mParam2;

    /**
     * Static cache read and written only by newInstance.
     */
    private static TestPrinterFragment instance = null;

    public TestPrinterFragment() {
        // Required empty public constructor
    }

    /**
     * After the first call this returns the cached fragment and ignores the new arguments, e.g.
     * newInstance("a","b") then newInstance("c","d") both yield the fragment whose arguments hold
     * "a" and "b".
     */
    public static TestPrinterFragment newInstance(String param1, String param2) {
        if(null != instance){
            return instance;
        }

        TestPrinterFragment fragment = new TestPrinterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        instance = fragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor instead of
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    private DaemThread daemThread;
    /**
     * Bound to the main looper so the worker can hand widget updates to the only thread allowed to
     * touch views.
     */
    private Handler handler;
    private TextView txtPrinterId;
    private TextView txtPrinterName;
    private TextView txtPrinterBox1status;
    private TextView txtPrinterBox2status;
    private TextView txtPrinterBox3status;
    private Drawable boxStatusFull;
    private Drawable boxStatusEmpty;
    private TextView txtPrinterAmount1;
    private TextView txtPrinterAmount2;
    private TextView txtPrinterAmount3;
    private TextView txtPrinterAmount4;
    private TextView txtPrinterTest1;
    private TextView txtPrinterTest2;
    private TextView txtPrinterTest3;
    private TextView txtPrinterTest4;
    private TextView txtPrinterTest5;
    private TextView txtPrinterTest6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("Test20250114", "onCreateView TestPrinterFragment ");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_test_printer, container, false);

        txtPrinterId = view.findViewById(R.id.txt_printer_id);
        txtPrinterName = view.findViewById(R.id.txt_printer_name);
        txtPrinterBox1status = view.findViewById(R.id.txt_printer_box1status);
        txtPrinterBox2status = view.findViewById(R.id.txt_printer_box2status);
        txtPrinterBox3status = view.findViewById(R.id.txt_printer_box3status);

        txtPrinterAmount1 = view.findViewById(R.id.txt_printer_amount1);
        txtPrinterAmount2 = view.findViewById(R.id.txt_printer_amount2);
        txtPrinterAmount3 = view.findViewById(R.id.txt_printer_amount3);
        txtPrinterAmount4 = view.findViewById(R.id.txt_printer_amount4);

        txtPrinterTest1 = view.findViewById(R.id.btn_printer_test1);
        txtPrinterTest2 = view.findViewById(R.id.btn_printer_test2);
        txtPrinterTest3 = view.findViewById(R.id.btn_printer_test3);
        txtPrinterTest4 = view.findViewById(R.id.btn_printer_test4);
        txtPrinterTest5 = view.findViewById(R.id.btn_printer_test5);
        txtPrinterTest6 = view.findViewById(R.id.btn_printer_test6);

        // 构建一个handler，一会使用他更新ui
        handler = new Handler(Looper.getMainLooper());
        // 定时刷新获取打印机信息
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // Reading the volatile field once into a local keeps the null check and all three
                // service calls on one proxy, even if onPause clears the field meanwhile.
                IMiddlePrinterInterface printer = iMiddlePrinterInterface;
                if(null != printer){
                    try {
                        // Refresh is requested first; the one-second sleep below gives the service
                        // time before getPrinterInfo reads the status.
                        printer.refreshPrinterInfo();
                        try {
                            Thread.sleep(1000l);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        String printerInfo = printer.getPrinterInfo();
                        LogUtil.i("Device", "get printer info: " + printerInfo);
                        // A reply containing "{}" anywhere, for example an empty JSON object, is
                        // taken as no data and leaves every widget unchanged.
                        if(printerInfo.contains("{}")){
                            return;
                        }
                        Gson gson = new Gson();
                        // The TypeToken supplies the generic Map<String, Object> type so Gson
                        // builds a map; each value is later cast to String for display.
                        Map<String, Object> map = gson.fromJson(printerInfo, new TypeToken<Map<String, Object>>(){}.getType());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The posted runnable can run after the fragment has been
                                // detached; with no context, getResources below could not be used,
                                // so it exits.
                                if(getContext() == null){
                                    LogUtil.i("Device", "fragment is detach");
                                    return;
                                }

                                LogUtil.i("Device", "refresh ui " + (String)map.get("id"));
                                txtPrinterId.setText((String)map.get("id"));
                                txtPrinterName.setText((String)map.get("name"));

                                // 盒子1
                                String tray1status = (String)map.get("tray1Paper");
                                // A missing tray1Paper ends the update here, so trays 2 and 3 and
                                // the four amount fields keep their previous text.
                                if(tray1status == null){
                                    return;
                                }

                                txtPrinterBox1status.setText(tray1status);
                                // Only the two exact status strings change the background; any
                                // other text keeps whatever background the view already had.
                                if(tray1status.equals("有纸")){
                                    txtPrinterBox1status.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_full));
                                }else if(tray1status.equals("缺纸")){
                                    txtPrinterBox1status.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_empty));
                                }

                                // 盒子2
                                String tray2status = (String)map.get("tray2Paper");
                                txtPrinterBox2status.setText(tray2status);
                                // Calling equals on the literal lets a null tray2Paper skip both
                                // branches instead of throwing.
                                if("有纸".equals(tray2status)){
                                    txtPrinterBox2status.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_full));
                                }else if("缺纸".equals(tray2status)){
                                    txtPrinterBox2status.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_empty));
                                }

                                // 盒子3
                                String tray3status = (String)map.get("tray3Paper");
                                txtPrinterBox3status.setText(tray3status);
                                if("有纸".equals(tray3status)){
                                    txtPrinterBox3status.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_full));
                                }else if("缺纸".equals(tray3status)){
                                    txtPrinterBox3status.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_empty));
                                }

                                // Amount views 1 to 4 show the black, cyan, magenta and yellow
                                // values in that order.
                                txtPrinterAmount1.setText((String) map.get("blackAmount"));
                                txtPrinterAmount2.setText((String) map.get("cyanAmount"));
                                txtPrinterAmount3.setText((String) map.get("magentaAmount"));
                                txtPrinterAmount4.setText((String) map.get("yellowAmount"));
                            }
                        });
                    } catch (RemoteException e) {
                        // A RemoteException from refresh or getPrinterInfo drops only this round;
                        // no UI update is posted.
                        e.printStackTrace();
                    }

                }else{
                    LogUtil.i("Device", "iMiddlePrinterInterface is null");
                }

            }
        }, "printer", 5000l);
        // Started with the view and shut down in onDestroyView, so the worker and its posts live
        // no longer than the widgets they fill.
        daemThread.start();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons 1–3 print through printTestPage on tray indexes 0, 1 and 2; buttons 4–6
                // use printTestPdf2 on the same three indexes.
                int id = v.getId();
                if(id == R.id.btn_printer_test1){
                    doPrintTestPage(0);
                }else if(id == R.id.btn_printer_test2){
                    doPrintTestPage(1);
                }else if(id == R.id.btn_printer_test3){
                    doPrintTestPage(2);
                }else if(id == R.id.btn_printer_test4){
                    doPrintTestPage2(0);
                }else if(id == R.id.btn_printer_test5){
                    doPrintTestPage2(1);
                }else if(id == R.id.btn_printer_test6){
                    doPrintTestPage2(2);
                }
            }
        };

        txtPrinterTest1.setOnClickListener(onClickListener);
        txtPrinterTest2.setOnClickListener(onClickListener);
        txtPrinterTest3.setOnClickListener(onClickListener);
        txtPrinterTest4.setOnClickListener(onClickListener);
        txtPrinterTest5.setOnClickListener(onClickListener);
        txtPrinterTest6.setOnClickListener(onClickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null != daemThread){
            // Nulling the reference lets a later onCreateView build and start a fresh worker.
            daemThread.shutdownGracefully();
            daemThread = null;
        }
    }

    @Override
    public void onResume() {
        Log.i("Test20250827", "TestPrinterFragment onResume");
        super.onResume();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.telsaza.middleprinter", "com.telsaza.middleprinter.service.PrinterService"));
        // BIND_AUTO_CREATE creates the service if needed; the boolean only says whether binding
        // began, and the proxy arrives later in onServiceConnected.
        boolean result = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        LogUtil.i("Device", "printer service bind end result: " + result);
    }

    @Override
    public void onPause() {
        Log.i("Test20250827", "TestPrinterFragment onPause");
        super.onPause();
        // unbindService does not trigger onServiceDisconnected, so the proxy is cleared by hand to
        // stop the worker and buttons from using it.
        getActivity().unbindService(serviceConnection);
        iMiddlePrinterInterface = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A click that comes before onServiceConnected has delivered the proxy is only logged and
     * nothing is printed.
     */
    private void doPrintTestPage(int trayIndex){
        if(null != iMiddlePrinterInterface){
            try {
                iMiddlePrinterInterface.printTestPage(trayIndex);
                LogUtil.i("Device", "call print test page");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            LogUtil.i("Device", " print test page onclick interface is  null");
        }
    }

    /**
     * Same guard and logging as doPrintTestPage, but calls printTestPdf2 for the chosen tray.
     */
    private void doPrintTestPage2(int trayIndex){
        if(null != iMiddlePrinterInterface){
            try {
                iMiddlePrinterInterface.printTestPdf2(trayIndex);
                LogUtil.i("Device", "call print test page2");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            LogUtil.i("Device", " print test page2 onclick interface is  null");
        }
    }
}
