/*
 * Holds the application context and a panel binding for the panel trigger; showPanel and hidePanel
 * switch the binding's root between visible and gone. The click listener and lifecycle hooks have
 * empty bodies.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.cytadex.brplay.databinding.PanelBinding;

public class PanelTriggerViewModel extends AndroidViewModel implements IBaseViewModel{

    /**
     * Static, so the tap count and time would be shared by all instances.
     */
    private static int clickNum = 0;
    private static long lastClickTime = 0;
    private static final int CLICK_NUM = 7;
    private static final long CLICK_INTERVER_TIME = 5 * 1000;

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    private Context context;
    private PanelBinding panelBinding;

    public PanelTriggerViewModel(Application application) {
        super(application);
        this.context = getApplication();
    }

    /**
     * Both need panelBinding to be set before they are called; hiding uses GONE so the panel takes
     * no layout space.
     */
    private void showPanel(){
        panelBinding.getRoot().setVisibility(View.VISIBLE);
    }
    private void hidePanel(){
        this.panelBinding.getRoot().setVisibility(View.GONE);
    }



    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
