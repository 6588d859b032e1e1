/*
 * Holds the state of a dialog that edits two saved strings, an SSID and a key, which Setting keeps
 * under "hotspotSsid" and "hotspotKey". refresh() rebuilds configList with one item view model for
 * each string, and each item loads its current value into an observable content field that the
 * item layout binds. onSaveServerConfig walks the same list, writes the edited values back, and
 * then fires uc.dismissWifihotspotConfigDialog so the view can close the dialog. Items read their
 * labels through mContext, which is set only at the end of the constructor, so refresh() has to
 * run after construction.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class WifihotspotConfigViewModel extends BaseViewModel {

    /**
     * Set by refresh() from a string resource, and null until refresh() has run.
     */
    public String configTitle;

    private Context mContext;

    /**
     * Holds the events the view observes to react to actions that finish in this view model.
     */
    public class UIChangeObservable {
        //隐藏wifi热点配置弹窗事件
        public SingleLiveEvent<Void> dismissWifihotspotConfigDialog = new SingleLiveEvent<>();
    }
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One editable row. resId picks the label text and also the Setting key that fills and
     * receives content. A resId other than the SSID or key string leaves content empty, and the
     * save step skips that row.
     */
    public class WifihotspotConfigItemViewModel
    {
        public int resId;
        public String name;
        public ObservableField<String> content = new ObservableField<>();
        public WifihotspotConfigItemViewModel(int resId)
        {
            this.resId=resId;
            this.name = mContext.getResources().getString(resId);
            if(resId==R.string.wifihotspotconfig_item_ssid)
            {
                content.set(Setting.getStringItem("hotspotSsid"));
            }
            else if(resId==R.string.wifihotspotconfig_item_key)
            {
                content.set(Setting.getStringItem("hotspotKey"));
            }
            content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                }
            });
        }
    }

    public MergeObservableList<Object> configList = new MergeObservableList<Object>();
    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // 62 is the generated binding variable id for the item layout
            itemBinding.set(62, R.layout.wifihotspotconfig_item);
        }
    };

    public LinearLayoutManager linearLayoutManager;

    //保存
    public Action onSaveServerConfig;

    public WifihotspotConfigViewModel(Application application) {
        super(application);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        onSaveServerConfig = new Action() {
            @Override
            public void call() {
                // The raw double cast relies on configList holding only item view models, which is
                // all refresh() inserts. Any other element type would throw ClassCastException
                // here.
                for(WifihotspotConfigItemViewModel itemVm: (MergeObservableList<WifihotspotConfigItemViewModel>)(MergeObservableList)configList)
                {
                    if(itemVm.resId==R.string.wifihotspotconfig_item_ssid)
                    {
                        Setting.setStringItem("hotspotSsid",itemVm.content.get());
                    }
                    else if(itemVm.resId==R.string.wifihotspotconfig_item_key)
                    {
                        // The key is stored only when it is at least 8 characters; a shorter one
                        // keeps the previously saved key without notice.
                        if(itemVm.content.get().length()>=8)
                            Setting.setStringItem("hotspotKey",itemVm.content.get());
                    }
                }
                // Dismissal comes after the loop, so the dialog closes even when a too-short key
                // was not stored.
                uc.dismissWifihotspotConfigDialog.call();
            }
        };
        mContext = getApplication();
    }

    /**
     * Clears and rebuilds the list so each call rereads the saved values. The SSID row goes first
     * and the key row second, which is both the order shown and the order saved.
     */
    public void refresh() {
        configList.removeAll();
        configList.insertItem(new WifihotspotConfigItemViewModel(R.string.wifihotspotconfig_item_ssid)).insertItem(new WifihotspotConfigItemViewModel(R.string.wifihotspotconfig_item_key));
        configTitle=mContext.getResources().getString(R.string.wifihotspotconfig_title);
    }
}
