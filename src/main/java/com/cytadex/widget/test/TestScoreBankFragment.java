/*
 * Shows values from two Messenger topics while the fragment is resumed: card values and QR-code
 * values arrive as strings and are written into two TextViews on the main thread. onResume starts
 * whichever card reader reports itself initialised, checking AdCardReader before DKCardReader, and
 * registers both consumers. onPause stops the reader chosen the same way and unregisters both
 * consumers, so reading and delivery run only between resume and pause. The main-thread Handler is
 * created in onViewCreated, which runs before onResume, so the consumers find it set.
 */
package com.cytadex.widget.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.util.LogUtil;
import com.telsaza.device.adcard.AdCardReader;
import com.telsaza.device.dkcard.DKCardReader;

public class TestScoreBankFragment extends Fragment {
    private TextView tv_card_value, tv_qrcode_value;
    /**
     * Consumers post their UI updates through this Handler; it stays null until onViewCreated
     * runs.
     */
    private Handler handler = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.frag_test_scorebank, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        tv_card_value = view.findViewById(R.id.tv_card_value);
        tv_qrcode_value = view.findViewById(R.id.tv_qrcode_value);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("Temp", "TestScoreBankFragment onResume");
        // startRead runs off the main thread; only one reader is started, and none if neither
        // reports itself initialised.
        new Thread(()->{
            if(AdCardReader.getInstance().isInited()){
                AdCardReader.getInstance().startRead();
            } else if(DKCardReader.getInstance().isInited()){
                DKCardReader.getInstance().startRead();
            }
        }).start();

        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_iccard", String.class, new Consumer<String>() {
            @Override
            public void call(String value) {
                // String.valueOf turns a null value into the text "null" instead of passing null
                // to setText.
                handler.post(()->{
                    if (tv_card_value!=null){
                        tv_card_value.setText(String.valueOf(value));
                    }
                });
                // After each card value, a new thread waits 600 ms and then restarts AdCardReader
                // by calling stopRead followed by startRead; this block always targets
                // AdCardReader, whichever reader onResume started.
                new Thread(()->{
                    try {
                        Thread.sleep(600);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AdCardReader.getInstance().stopRead();
                    AdCardReader.getInstance().startRead();
                }).start();
            }
        });

        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_qrcode", String.class, new Consumer<String>() {
            @Override
            public void call(String value) {
                handler.post(()->{
                    if (tv_qrcode_value!=null){
                        tv_qrcode_value.setText(value);
                    }
                });
            }
        });
        LogUtil.i("Temp", "TestScoreBankFragment onResume end");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("Temp", "TestScoreBankFragment onPause");
        // Uses the same AdCardReader-first choice as onResume, so the reader that was started is
        // the one stopped, provided neither reader's initialised state has changed in between.
        if(AdCardReader.getInstance().isInited()){
            AdCardReader.getInstance().stopRead();
        } else if(DKCardReader.getInstance().isInited()){
            DKCardReader.getInstance().stopRead();
        }

        // Owner, topic and type match the register calls in onResume, so both consumers registered
        // there are removed.
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_iccard", String.class);
        Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_qrcode", String.class);
        LogUtil.i("Temp", "TestScoreBankFragment onPause end");
    }
}
