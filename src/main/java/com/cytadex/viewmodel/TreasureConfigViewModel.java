/*
 * Backs a configuration dialog that shows settings from Setting and a three-column grid of four
 * buttons. Each button fires a UI event for a sub-dialog. refresh loads every field, turning
 * stored integers into text and 1/0 flags into booleans, picks visible sections from the app
 * version, and rebuilds the buttons. onSaveTreasureConfig writes only the tpa and h5 refresh
 * settings back, then asks the UI to dismiss.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class TreasureConfigViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    private Context mContext;

    public LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };

    public GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);

    public MergeObservableList<Object> treasureBtnList = new MergeObservableList<>();

    /**
     * Checkbox state, stored as 1 for true and 0 for false.
     */
    public ObservableBoolean tpaSettingEnabled = new ObservableBoolean();
    public ObservableField<String> tpaPackageName = new ObservableField<>();
    /**
     * The duration is held as text for editing, and save parses it back into an int.
     */
    public ObservableField<String> tpaDuring = new ObservableField<>();
    public ObservableBoolean h5errorRefreshEnabled = new ObservableBoolean();
    /**
     * These cx, code-delay and nickname fields are filled by refresh but not written by
     * onSaveTreasureConfig.
     */
    public ObservableField<String> cxinfAppKey = new ObservableField<>();
    public ObservableField<String> cxinfAppSecret = new ObservableField<>();
    public ObservableField<String> cxinfHost = new ObservableField<>();
    public ObservableField<String> cxinfInterface = new ObservableField<>();
    public ObservableField<String> gCodeDelay = new ObservableField<>();
    public ObservableField<String> rCodeDelay = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    /**
     * Section visibilities start GONE, and refresh only switches them to VISIBLE, never back.
     */
    public ObservableInt tpaVisibility = new ObservableInt(View.GONE);
    public ObservableInt h5refreshVisibility = new ObservableInt(View.GONE);
    public ObservableInt cxinfVisibility = new ObservableInt(View.GONE);
    public ObservableInt watchersettingVisibility = new ObservableInt(View.GONE);

    public TreasureConfigViewModel(Application application) {
        super(application);
        mContext = getApplication();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissTreasureConfigDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showBackTemporarykDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showTPADialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showSwitchDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showElevatorSettingConfig = new SingleLiveEvent<>();
    }

    public Action onSaveTreasureConfig = new Action() {
        @Override
        public void call() {
            // Empty or non-numeric duration text saves nothing, and the dialog stays open.
            int during;
            try {
                during = Integer.parseInt(tpaDuring.get());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            // Each flag is stored as 1 or 0, the form that refresh reads back with == 1.
            if (tpaSettingEnabled.get()) {
                Setting.setIntItem("tpaEnable", 1);
            } else {
                Setting.setIntItem("tpaEnable", 0);
            }
            Setting.setStringItem("tpaPackageName", tpaPackageName.get());
            // Example: duration text '15' is stored as the int 15 and shows again as '15' on the
            // next refresh.
            Setting.setIntItem("tpaDuring", during);
            if (h5errorRefreshEnabled.get()) {
                Setting.setIntItem("h5ErrorRefreshEnable", 1);
            } else {
                Setting.setIntItem("h5ErrorRefreshEnable", 0);
            }
            uc.dismissTreasureConfigDialog.call();
        }
    };

    /**
     * One grid button: resId gives both its label and the event its click fires.
     */
    public class TreasureBtnViewModel {
        public ObservableField<String> content = new ObservableField<>();
        public int resId;
        public TreasureBtnViewModel(int resId) {
            this.resId = resId;
            content.set(mContext.getResources().getString(resId));
        }

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by resId. For example, the switch button fires showSwitchDialog, and
                // a button from any other resource does nothing.
                if (resId == R.string.treasureconfig_backtemporary) {
                    uc.showBackTemporarykDialog.call();
                } else if (resId == R.string.treasureconfig_tpasetting) {
                    uc.showTPADialog.call();
                } else if (resId == R.string.treasureconfig_switch) {
                    uc.showSwitchDialog.call();
                } else if (resId == R.string.treasureconfig_elevatorsetting) {
                    uc.showElevatorSettingConfig.call();
                }
            }
        };
    }

    public void refresh()
    {
        // Any stored value other than 1, such as 0 or 2, shows as unchecked.
        tpaSettingEnabled.set(Setting.getIntItem("tpaEnable") == 1);
        tpaPackageName.set(Setting.getStringItem("tpaPackageName"));
        // Integers become text for editing, so a stored 15 appears as '15'.
        tpaDuring.set(String.valueOf(Setting.getIntItem("tpaDuring")));
        h5errorRefreshEnabled.set(Setting.getIntItem("h5ErrorRefreshEnable") == 1);
        cxinfAppKey.set(Setting.getStringItem("cxAppKey"));
        cxinfAppSecret.set(Setting.getStringItem("cxAppSecret"));
        cxinfHost.set(Setting.getStringItem("cxHost"));
        cxinfInterface.set(Setting.getStringItem("cxDoorApi"));
        gCodeDelay.set(String.valueOf(Setting.getIntItem("gCodeDelay")));
        rCodeDelay.set(String.valueOf(Setting.getIntItem("rCodeDelay")));
        nickname.set(Setting.getStringItem("guardTitle"));
        // Versions whose name contains 'guard' show the cx and watcher sections, and all others
        // show the tpa and h5 refresh sections.
        if (DataSource.getInstance().getAppversion().contains("guard")) {
            cxinfVisibility.set(View.VISIBLE);
            watchersettingVisibility.set(View.VISIBLE);
        } else {
            tpaVisibility.set(View.VISIBLE);
            h5refreshVisibility.set(View.VISIBLE);
        }
        // Clears first so each call yields exactly four buttons, in the order back temporary, tpa
        // setting, switch, elevator setting.
        treasureBtnList.removeAll();
        treasureBtnList.insertItem(new TreasureBtnViewModel(R.string.treasureconfig_backtemporary))
                .insertItem(new TreasureBtnViewModel(R.string.treasureconfig_tpasetting))
                .insertItem(new TreasureBtnViewModel(R.string.treasureconfig_switch))
                .insertItem(new TreasureBtnViewModel(R.string.treasureconfig_elevatorsetting));
    }

    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Every button uses the same layout under binding variable 58.
            itemBinding.set(58, R.layout.treasure_item_btn);
        }
    };
}
