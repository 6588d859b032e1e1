/*
 * Shows a three-column grid of four buttons. Each click fires a UI event that asks the UI to open
 * a matching sub-dialog. The save action only asks the UI to dismiss. refresh rebuilds the buttons
 * from string resources, and the UI observes uc to react to each event.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ThirdPartyAppConfigViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    private Context mContext;

    /**
     * A horizontal layout manager with scrolling turned off, so its content cannot be moved
     * sideways.
     */
    public LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };

    /**
     * Three columns, filled top to bottom.
     */
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);

    public MergeObservableList<Object> thirdpartyappBtnList = new MergeObservableList<>();

    public ThirdPartyAppConfigViewModel(Application application) {
        super(application);
        mContext = getApplication();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissTreasureConfigDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showAppJumpDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showTPADialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showWatchDogDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showElevatorSettingConfig = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showScreenCastConfig = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showNavbarConfig = new SingleLiveEvent<>();
    }

    /**
     * Writes no setting and only fires the dismiss event.
     */
    public Action onSaveCustomConfig = new Action() {
        @Override
        public void call() {
            uc.dismissTreasureConfigDialog.call();
        }
    };

    /**
     * One grid button: resId supplies both its label text and the event a click fires.
     */
    public class ThirdPartyAppBtnViewModel {
        public ObservableField<String> content = new ObservableField<>();
        public int resId;
        public ThirdPartyAppBtnViewModel(int resId) {
            this.resId = resId;
            content.set(mContext.getResources().getString(resId));
        }

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by resId, so a button built from any other resource does nothing on
                // click.
                if (resId == R.string.config_thirdpartyapp_appjump) {
                    uc.showAppJumpDialog.call();
                } else if (resId == R.string.config_thirdpartyapp_watchdog) {
                    uc.showWatchDogDialog.call();
                } else if (resId == R.string.config_thirdpartyapp_screencast) {
                    uc.showScreenCastConfig.call();
                } else if (resId == R.string.config_thirdpartyapp_navbar) {
                    uc.showNavbarConfig.call();
                }
            }
        };
    }

    public void refresh()
    {
        // Clears first so each call yields exactly four buttons, in the order app jump, watchdog,
        // screen cast, navbar.
        thirdpartyappBtnList.removeAll();
        thirdpartyappBtnList.insertItem(new ThirdPartyAppBtnViewModel(R.string.config_thirdpartyapp_appjump))
                .insertItem(new ThirdPartyAppBtnViewModel(R.string.config_thirdpartyapp_watchdog))
                .insertItem(new ThirdPartyAppBtnViewModel(R.string.config_thirdpartyapp_screencast))
                .insertItem(new ThirdPartyAppBtnViewModel(R.string.config_thirdpartyapp_navbar));
    }

    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Every button uses the same layout under binding variable 46.
            itemBinding.set(46, R.layout.thirdpartyapp_item_btn);
        }
    };
}
