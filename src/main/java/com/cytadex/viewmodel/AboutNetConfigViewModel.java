/*
 * Supplies a grid of two network-setting buttons and turns their clicks into UI events. refresh()
 * rebuilds aboutnetBtnList with one button for the server setting and one for the NTP server
 * setting, each labelled from its string resource. onItemBind1 lays every entry out with the same
 * button layout. Clicking a button fires the matching show event in uc so the view can open a
 * dialog, and onSaveCustomConfig fires the dismiss event.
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

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class AboutNetConfigViewModel extends BaseViewModel {
    private Context mContext;
    public LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
            // Returning false stops the user from scrolling this list sideways.
            return false;
        }
    };
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
    public MergeObservableList<Object> aboutnetBtnList = new MergeObservableList<>();
    /**
     * Every item, whatever its type or position, is bound to the same button layout.
     */
    public final OnItemBind<Object> onItemBind1 = (itemBinding, position, item) -> itemBinding.set(1, R.layout.aboutnet_item_btn);
    public UIChangeObservable uc = new UIChangeObservable();
    public Action onSaveCustomConfig = new Action() {
        @Override
        public void call() {
            uc.dismissTreasureConfigDialog.call();
        }
    };

    public AboutNetConfigViewModel(Application application) {
        super(application);
        mContext = getApplication();
    }

    public void refresh() {
        // The list is cleared first so repeated refresh calls leave exactly the two buttons
        // instead of adding more.
        aboutnetBtnList.removeAll();
        aboutnetBtnList.insertItem(new AboutNetBtnViewModel(R.string.config_aboutnet_server))
                .insertItem(new AboutNetBtnViewModel(R.string.config_aboutnet_ntpserver));
    }

    public class AboutNetBtnViewModel {
        public int resId;
        public ObservableField<String> content = new ObservableField<>();
        public View.OnClickListener onClickListener = v -> {
            // The click is routed by the resource id the button was built with; any other id does
            // nothing.
            if (resId == R.string.config_aboutnet_server) {
                uc.showServerDialog.call();
            } else if (resId == R.string.config_aboutnet_ntpserver) {
                uc.showNtpServerDialog.call();
            }
        };

        public AboutNetBtnViewModel(int resId) {
            this.resId = resId;
            // The label is looked up once, at construction, through the application's resources.
            content.set(mContext.getResources().getString(resId));
        }
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissTreasureConfigDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showServerDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showNtpServerDialog = new SingleLiveEvent<>();
    }
}
