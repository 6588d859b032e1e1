/*
 * Edits the server address, port and two download-prefix settings as a list of rows. refresh
 * builds one row per setting, each loaded from its Setting key, and all rows share one item
 * layout. onSaveServerConfig first checks that every port row holds a whole number. It then writes
 * each row back to its key, reconnects NettyClient with the stored address and port, and asks the
 * UI to dismiss. Save reads only rows already in configList, so refresh must run first.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ServerConfigViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    private Context mContext;
    /**
     * Filled only by refresh. Every element is a ServerConfigItemViewModel, which save relies on
     * when it casts each item.
     */
    public MergeObservableList<Object> configList = new MergeObservableList<>();
    public LinearLayoutManager linearLayoutManager;
    public String configTitle;
    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissServerConfigDialog = new SingleLiveEvent<>();
    }

    public Action onSaveServerConfig;

    public ServerConfigViewModel(Application application) {
        super(application);
        this.linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        onSaveServerConfig = new Action()
        {
            @Override
            public void call()
            {
                // In this validation pass nothing is written until each port row parses. For
                // example, '8080' passes, while '', '80a' or null content logs a warning and ends
                // the save.
                for (Object item : configList)
                {
                    ServerConfigItemViewModel portItem = (ServerConfigItemViewModel) item;
                    if (portItem.resId != R.string.serverconfig_item_port)
                    {
                        continue;
                    }
                    try
                    {
                        Integer.parseInt(portItem.content.get());
                    }
                    catch (NumberFormatException e)
                    {
                        Log.w("ServerConfig", "port is not a number", e);
                        return;
                    }
                }
                // In this write pass each row goes to the Setting key matching its resId, and a
                // row matching none of the four is skipped.
                for (Object item : configList)
                {
                    ServerConfigItemViewModel serverConfigItemViewModel = (ServerConfigItemViewModel) item;
                    if (serverConfigItemViewModel.resId == R.string.serverconfig_item_ip)
                    {
                        Setting.setStringItem("mip", serverConfigItemViewModel.content.get());
                    }
                    else if (serverConfigItemViewModel.resId == R.string.serverconfig_item_port)
                    {
                        Setting.setStringItem("mipport", serverConfigItemViewModel.content.get());
                    }
                    else if (serverConfigItemViewModel.resId == R.string.serverconfig_item_downloadurl)
                    {
                        Setting.setStringItem("downloadPrefix", serverConfigItemViewModel.content.get());
                    }
                    else if (serverConfigItemViewModel.resId == R.string.serverconfig_item_downloadurlreplace)
                    {
                        Setting.setStringItem("downloadPrefixReplaceTarget", serverConfigItemViewModel.content.get());
                    }
                }
                // Reconnects with the values just stored. The port was checked to be numeric before
                // anything was written; otherwise nothing is stored and the dialog stays open.
                NettyClient.getInstance().changeSetting(Setting.getStringItem("mip"), Integer.parseInt(Setting.getStringItem("mipport"))).start("setting changed from local1");
                // Dismissal is requested only after the settings are stored and the reconnect has
                // started.
                uc.dismissServerConfigDialog.call();
            }
        };
        // mContext is assigned only here, so rows, which read it, can be built only after
        // construction, as refresh does.
        mContext = getApplication();
    }

    /**
     * One editable row: name is the label text for resId, and content holds the value that save
     * writes back.
     */
    public class ServerConfigItemViewModel {
        public ObservableField<String> content = new ObservableField<>();
        public String name;
        public int resId;

        public ServerConfigItemViewModel(int resId)
        {
            this.resId = resId;
            name = mContext.getResources().getString(resId);
            // The initial content comes from the same key that save writes to. A resId outside the
            // four leaves content null.
            if (resId == R.string.serverconfig_item_ip)
            {
                content.set(Setting.getStringItem("mip"));
            }
            else if (resId == R.string.serverconfig_item_port)
            {
                content.set(Setting.getStringItem("mipport"));
            }
            else if (resId == R.string.serverconfig_item_downloadurl)
            {
                content.set(Setting.getStringItem("downloadPrefix"));
            }
            else if (resId == R.string.serverconfig_item_downloadurlreplace)
            {
                content.set(Setting.getStringItem("downloadPrefixReplaceTarget"));
            }

            // The callback only logs, so edits reach Setting only through save.
            content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    Log.d("Test", "on changed");
                }
            });
        }
    }

    public void refresh()
    {
        // Clears first so that repeated calls rebuild exactly four rows with fresh values from
        // Setting, in the fixed order address, port, download prefix, replace target.
        configList.removeAll();
        configList.insertItem(new ServerConfigItemViewModel(R.string.serverconfig_item_ip))
                .insertItem(new ServerConfigItemViewModel(R.string.serverconfig_item_port))
                .insertItem(new ServerConfigItemViewModel(R.string.serverconfig_item_downloadurl))
                .insertItem(new ServerConfigItemViewModel(R.string.serverconfig_item_downloadurlreplace));
        configTitle = mContext.getResources().getString(R.string.serverconfig_title);
    }

    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Every row, whatever its position, uses the same item layout under binding variable
            // 42.
            itemBinding.set(42, R.layout.serverconfig_item);
        }
    };

}
