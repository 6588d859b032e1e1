/*
 * Lets the user choose how to add points: tapping the first option opens the QR-code page and the
 * second opens the IC-card page. Both are pushed onto the back stack in the frag_duihuan
 * container. Touches on the root view are mapped onto a 1080x1920 design grid, and a tap inside
 * rect3 pops the back stack.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;

/**
 * 积分添加方式选择页。
 * 让用户在二维码和 IC 卡添加积分之间做选择。
 */
public class DHPointAddFragment extends Fragment {

    private RelativeLayout llPointaddSelect1;
    private RelativeLayout llPointaddSelect2;
    /**
     * Rectangles are in design-grid pixels of DESIGN_W by DESIGN_H, not in view pixels.
     */
    private Rect rect1 = new Rect(50, 516, 1032, 862);
    private Rect rect2 = new Rect(50, 905, 1032, 1251);
    private Rect rect3 = new Rect(50, 1295, 1032, 1432);
    private final int DESIGN_W = 1080;
    private final int DESIGN_H = 1920;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_duihuan_pointadd,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHPointAddFragment onViewCreated");

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is checked, so a drag that ends inside rect3 does not
                // trigger back.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();

                    // 缩放到 1080x1920
                    int viewWidth  = v.getWidth();
                    int viewHeight = v.getHeight();
                    // Scales view coordinates to the design grid. For example, on a 540x960 view a
                    // touch at (300, 700) becomes (600, 1400), which lies inside rect3 (x 50 to
                    // 1031, y 1295 to 1431) and goes back.
                    int scaledX = (int)(x * DESIGN_W / viewWidth);
                    int scaledY = (int)(y * DESIGN_H / viewHeight);

                    if (rect3 != null && rect3.contains(scaledX, scaledY)) {
                        back();
                    }
                }
                // Returning true consumes every touch on the root view, while the two option
                // layouts still receive their own clicks.
                return true;
            }
        });

        llPointaddSelect1 = view.findViewById(R.id.ll_dh_pointadd_title1);
        llPointaddSelect2 = view.findViewById(R.id.ll_dh_pointadd_title2);
        llPointaddSelect1.setClickable(true);
        llPointaddSelect2.setClickable(true);
        llPointaddSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frag_duihuan, new DHQrcodePointAddFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
        llPointaddSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frag_duihuan, new DHIccardPointAddFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * Logs and closes the IC-card reader through DHIccardUtil.
     */
    public void onViewDestroyed() {
        LogUtil.i("CustomArea", "DHPointAddFragment onViewDestroyed");
        DHIccardUtil.closeIC();
    }

    private void back() {
        // Skips navigation when the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        // Pops only the top entry, returning to whichever page pushed this one.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
