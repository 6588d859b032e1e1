/*
 * Builds a tab bar of radio buttons, each paired with a log fragment, and switches which fragment
 * is visible when the checked button changes. addLogRadioButton creates the fragment and the
 * button under one id, stores both in maps keyed by that id and adds the button to the RadioGroup
 * found in the given binding. The listener installed by the constructor then uses the group's
 * checked id to pick the fragment to show. The context must be a FragmentActivity, since every
 * transaction casts it to one.
 */
package com.cytadex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.brplay.R;
import com.cytadex.fragment.LogFragment2;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;

import java.util.HashMap;
import java.util.Map;

public class PanelInterface {
    private Context mContext;
    /**
     * Keyed by the same id given to the matching button, so a RadioGroup checked id looks up its
     * fragment directly.
     */
    private HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();

    /**
     * 底部栏Button列表,方便后面找到Button以更改状态.
     */
    private HashMap<Integer, RadioButton> buttonHashMap = new HashMap<>();

    /**
     * 当RadioButton改变事件的监听器对象.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // 重置，隐藏所有Fragment
            FragmentTransaction fragmentTransaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            // Hiding every fragment first leaves at most one shown, the one keyed by checkedId; an
            // id with no fragment, such as -1 when the group is cleared, leaves all of them
            // hidden.
            for (Map.Entry<Integer, Fragment> entry : fragmentHashMap.entrySet()) {
                fragmentTransaction.hide(entry.getValue());
            }

            if (fragmentHashMap.containsKey(checkedId)) {
                fragmentTransaction.show(fragmentHashMap.get(checkedId));
            }

            // Allowing state loss keeps a tab switch made after the activity saved its state from
            // throwing; that visibility change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    };

    private ViewDataBinding panel2Binding;
    private Resources resources;

    public PanelInterface(Context context, ViewDataBinding panel2Binding) {
        this.mContext = context;
        this.panel2Binding = panel2Binding;
        resources = mContext.getResources();

        //添加 RadioButton切换事件的监听
        RadioGroup mGroupTabBar = panel2Binding.getRoot().findViewById(R.id.rg_tab_bar);
        // Installing the listener here means buttons added later report through it with no extra
        // wiring.
        mGroupTabBar.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * fragmentId serves as the fragment key, the button's view id and the button map key; reusing
     * an id replaces the stored map entries but still adds another fragment and another button.
     */
    public RadioButton addLogRadioButton(int buttontext, int fragmentId) {

        FragmentTransaction fragmentTransaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        LogFragment2 logFragment = LogFragment2.newInstance(fragmentId);
        fragmentHashMap.put(fragmentId, logFragment);
        // The fragment is added to the log_tab2 container without being hidden, so it stays
        // visible until the next checked change hides it; commit schedules the transaction rather
        // than running it at once.
        fragmentTransaction.add(R.id.log_tab2, logFragment);
        fragmentTransaction.commit();


        Log.i("BrPlay2", "add step 1");
        //1.1 设置顶部标签Button的大小
        //定义LinearLayout.LayoutParams对象
        int infoTabWidth = (int) resources.getDimension(R.dimen.info_tab_width);
        int infoTabHeight = (int) resources.getDimension(R.dimen.info_tab_height);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(infoTabWidth, infoTabHeight);

        //2 定义新的Button，并基本属性设置
        RadioButton button = new RadioButton(mContext);

        button.setGravity(Gravity.CENTER);


        button.setText(buttontext);
        DisplayMetrics displayMetrics = GlobalParam.applicationContext.getResources().getDisplayMetrics();
        // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalParam.applicationContext.getResources().getDimension(R.dimen.dp_19));
        Log.i("Test20250718","dimen get "+ CommonUtil.dp2px(GlobalParam.applicationContext,GlobalParam.applicationContext.getResources().getDimension(R.dimen.dp_19)));
        // Giving the button the fragment id is what lets onCheckedChanged find the fragment from
        // checkedId.
        button.setId(fragmentId);

        Log.i("BrPlay2", "add step 2");

        //设置button的文本点击后颜色和未点击颜色分开设置
        int unselectedColor = resources.getColor(R.color.logtab_btn_unselected);
        // ColorStateList takes the first state set that matches, so a checked button gets the
        // selected color and every other button gets the unselected one.
        int[] color = new int[]{resources.getColor(R.color.logtab_btn_selected), unselectedColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{-android.R.attr.state_checked};
        ColorStateList colorStateList = new ColorStateList(states, color);
        button.setTextColor(colorStateList);

        Log.i("BrPlay2", "add step 3");
        /**
         * 底部按钮的状态选择器
         */
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The background swaps with the checked state: bg_whi_b when checked, the drawable loaded
        // from the transparent color resource otherwise.
        Drawable drawable1 = resources.getDrawable(R.drawable.bg_whi_b);
        Drawable drawable2 = resources.getDrawable(R.color.transparent);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawable1);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, drawable2);

        // Using the unchecked drawable as the button drawable replaces the default radio
        // indicator, leaving only the text and the background.
        button.setButtonDrawable(drawable2);
        button.setBackground(stateListDrawable);

        Log.i("BrPlay2", "add step 4");
        //3 添加到TAB栏上
        RadioGroup mGroupTabBar = panel2Binding.getRoot().findViewById(R.id.rg_tab_bar);
        // lp sizes the button to the info_tab width and height inside the group.
        mGroupTabBar.addView(button, lp);

        buttonHashMap.put(fragmentId, button);
        return button;
    }

    public boolean containsLogButton(int viewId) {
        // True only when both a fragment and a button were registered under the id, which
        // addLogRadioButton does together.
        if (fragmentHashMap != null && fragmentHashMap.containsKey(viewId)) {
            if (buttonHashMap != null && buttonHashMap.containsKey(viewId)) {
                return true;
            }
        }
        return false;
    }

    public RadioButton getLogButton(int viewId) {
        // Returns null for an id never passed to addLogRadioButton.
        return buttonHashMap.get(viewId);
    }
}
