/*
 * Shows status for a printer exposed by a separate service and lets the user print its test page.
 * onResume binds to that service by explicit component name and starts a polling DaemThread. The
 * poller asks for printer info as a JSON string and posts the parsed name, amount and paper status
 * to the main thread. onPause unbinds and stops the thread, so binding and polling happen only
 * while the fragment is resumed. The binder interface field is set by the connection callback and
 * read by both the poller and the test-page button.
 */
package com.cytadex.widget.test;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telsaza.middlednpprinter.IMiddleDNPPrinterInterface;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TestDNPPrinterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TestDNPPrinterFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private TextView txtDnpprinterName;
    private TextView txtDnpprinterBoxstatus;
    private TextView txtDnpprinterAmount;

    private Button btnDnpprinterPrintTest;

    /**
     * Main-looper handler that carries results from the polling thread to the UI thread, which
     * owns the text views.
     */
    private Handler handler;


    /**
     * Null until onServiceConnected runs on the main thread; afterwards it is read from the
     * polling thread and by the click listener.
     */
    private IMiddleDNPPrinterInterface iMiddleDNPPrinterInterface;

    public static final int RECEIVE_BUF_SIZE = 256;
    public static final int IMAGE_BUF_SIZE = 1024;
    public static final int BMP_HEADER_SIZE = 54;

    /**
     * Created in onResume and set back to null in onPause or onDestroyView after shutdown.
     */
    private DaemThread daemThread;


    /**
     * Holds the first fragment made by newInstance; later calls return it and ignore their
     * arguments.
     */
    private static TestDNPPrinterFragment instance;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder so that calls reach the service even when it runs in
            // another process.
            iMiddleDNPPrinterInterface = IMiddleDNPPrinterInterface.Stub.asInterface(service);
            LogUtil.i("Device", "printer service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i("Device", "printer service disconnected");

        }
    };

    public TestDNPPrinterFragment() {
        // Required empty public constructor
    }


    public static TestDNPPrinterFragment newInstance(String param1, String param2) {

        // Once a fragment exists, every later call returns it, whatever param1 and param2 are
        // passed.
        if (instance != null) {
            return instance;
        }

        TestDNPPrinterFragment fragment = new TestDNPPrinterFragment();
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
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.i("Test20250114", "onCreateView TestPrinterFragment ");
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_test_dnpprinter, container, false);


        txtDnpprinterName = rootView.findViewById(R.id.txt_dnpprinter_name);
        txtDnpprinterBoxstatus = rootView.findViewById(R.id.txt_dnpprinter_boxstatus);
        txtDnpprinterAmount = rootView.findViewById(R.id.txt_dnpprinter_amount);
        btnDnpprinterPrintTest = rootView.findViewById(R.id.btn_dnpprinter_printtest);

        handler = new Handler(Looper.getMainLooper());

        View.OnClickListener myOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A press before the service connects only logs. A RemoteException from the
                // service is printed and not shown to the user.
                if (iMiddleDNPPrinterInterface != null) {
                    try {
                        iMiddleDNPPrinterInterface.printTestPage();
                        LogUtil.i("Device", "call print test page");
                    } catch (RemoteException e) {
                        e.printStackTrace();

                    }
                } else {
                    LogUtil.i("Device", "print test onclick interface is  null");

                }


            }
        };

        btnDnpprinterPrintTest.setOnClickListener(myOnClickListener);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (daemThread != null) {
            daemThread.shutdownGracefully();
            daemThread = null;
        }
    }

    @Override
    public void onResume() {
        Log.i("Test20250827", "TestDNPPrinterFragment onResume");
        super.onResume();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.telsaza.middlednpprinter",
                "com.telsaza.middlednpprinter.service.DNPPrinterService"));
        // BIND_AUTO_CREATE starts the service if needed. The interface arrives later through
        // onServiceConnected, so the first polls may find it null and return early.
        boolean result = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        LogUtil.i("Device", "dnp printer service bind end result: " + result);

        //定时更新打印机状态信息
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                if (iMiddleDNPPrinterInterface == null) {
                    LogUtil.i("Device", "iMiddleDNPPrinterInterface is null");
                    return;
                }
                try {
                    LogUtil.i("Device", "get printer info start ");
                    String ret = iMiddleDNPPrinterInterface.getPrinterInfo();
                    LogUtil.i("Device", "get printer info: " + ret);
                    // An answer containing an empty object, or an empty string, clears the fields;
                    // anything else is parsed as a map from names to values. A null answer throws
                    // inside the try and is logged by the catch.
                    if (!ret.contains("{}") && !ret.equals("")) {
                        Type type = new TypeToken<Map<String, Object>>() {
                        }.getType();

                        Gson gson = new Gson();

                        // Parsing runs on the polling thread; only the view updates are posted to
                        // the main thread.
                        Map map = gson.fromJson(ret, type);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The posted update can run after the fragment has been detached;
                                // a null context means detached, and getResources() below would
                                // then fail.
                                if (getContext() == null) {
                                    LogUtil.i("Device", "fragment is detach");
                                    return;
                                }

                                txtDnpprinterName.setText((String) map.get("name"));
                                txtDnpprinterAmount.setText((String) map.get("amount"));

                                String boxStatus = (String) map.get("boxStatus");
                                txtDnpprinterBoxstatus.setText(boxStatus);
                                // Only the two known paper-status strings change the background;
                                // any other value keeps the previous background.
                                if ("有纸".equals(boxStatus)) {
                                    txtDnpprinterBoxstatus.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_full));
                                } else if ("缺纸".equals(boxStatus)) {
                                    txtDnpprinterBoxstatus.setBackground(getResources().getDrawable(R.drawable.printer_boxstatus_empty));

                                }

                            }
                        });
                    } else {
                        // Clears all three fields and the status background, so stale data is not
                        // left on screen.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                txtDnpprinterName.setText("");
                                txtDnpprinterAmount.setText("");
                                txtDnpprinterBoxstatus.setText("");
                                txtDnpprinterBoxstatus.setBackground(null);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("Device", "dnp printer error ", e);

                }
            }
        }, "printer", 5000);
        daemThread.start();

    }

    @Override
    public void onPause() {
        Log.i("Test20250827", "TestDNPPrinterFragment onPause");
        super.onPause();
        // Every resume binds and every pause unbinds, which keeps each bind paired with one
        // unbind.
        getActivity().unbindService(serviceConnection);
        // Setting the field back to null here lets onDestroyView skip the shutdown when a pause
        // has already stopped the thread.
        if (daemThread != null) {
            daemThread.interrupt();
            daemThread.shutdownGracefully();
            daemThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
