/*
 * Offers two login routes and swaps the shared frag_duihuan container to the chosen screen.
 * onViewCreated binds the two route layouts and the back button to one listener. That listener
 * ignores taps that come too soon after the last accepted one, opens DHFaceLoginFragment or
 * DHAccountFragment on the back stack, or pops the back stack for the back button.
 */
package com.cytadex.widget.duihuan;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.brplay.R;

public class DHFaceLoginChoiceFragment extends Fragment {

    private ImageView imgBg;

    private LinearLayout loginQuickLy;
    private LinearLayout loginBaseLy;
    private Button backBtn;

    /**
     * One lastClickTime covers all three views, so the one-second guard applies across them, back
     * button included. For example, a tap at 5000 ms is handled, one at 5600 ms is dropped (600 <
     * 1000), and one at 6000 ms is handled again.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        private static final long CLICK_INTERVAL = 1000; // 点击间隔时间（毫秒）
        private long lastClickTime = 0; // 上次点击时间戳

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < CLICK_INTERVAL) {
                // 在点击间隔时间内，忽略连续点击
                return;
            }
            lastClickTime = currentTime;

            Log.i("Test20260623", "FaceLoginChoice onClick1");
            if (v == loginQuickLy) {
                Log.i("Test20260623", "FaceLoginChoice onClick2");

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frag_duihuan, new DHFaceLoginFragment());
                // Recording this replace on the back stack lets a later pop from the opened screen
                // bring this choice screen back.
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (v == loginBaseLy) {
                Log.i("Test20260623", "FaceLoginChoice onClick3");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frag_duihuan, new DHAccountFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (v == backBtn) {
                // Popping reverses the last recorded transaction, which returns to whatever screen
                // pushed this one.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.play_duihuan_faceloginchoice, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgBg = view.findViewById(R.id.img_dh_faceloginchoice_bg);
        // The same listener is shared by every clickable view here, and onClick tells them apart
        // by object identity, so these fields must hold the exact views the listener was set on.
        loginQuickLy = view.findViewById(R.id.ll_dh_faceloginchoice_quick);
        loginBaseLy = view.findViewById(R.id.ll_dh_faceloginchoice_base);
        loginQuickLy.setOnClickListener(onClickListener);
        loginBaseLy.setOnClickListener(onClickListener);
        backBtn = view.findViewById(R.id.btn_dh_back);
        backBtn.setOnClickListener(onClickListener);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
