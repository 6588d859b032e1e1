/*
 * Backs a dialog that edits the NTP server setting. refresh clears the list, adds one row for the
 * server address prefilled from the saved setting, and sets the dialog title. onSaveServerConfig
 * writes each row's text back to Setting, restarts the NTPClient with the stored server and
 * signals the view to dismiss the dialog. refresh reads mContext, so it runs after construction.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.sync.NTPClient;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class NtpServerConfigViewModel extends BaseViewModel {


    public String configTitle;
    public UIChangeObservable uc = new UIChangeObservable();
    public LinearLayoutManager linearLayoutManager;
    public MergeObservableList<Object> configList = new MergeObservableList<>();
    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Every row uses the same item layout, regardless of position.
            itemBinding.set(30, R.layout.ntpserverconfig_item);
        }
    };
    private Context mContext;

    public NtpServerConfigViewModel(Application application) {
        super(application);
        this.linearLayoutManager = new LinearLayoutManager(this.mContext,LinearLayoutManager.HORIZONTAL,false);
        this.mContext = getApplication();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissServerConfigDialog = new SingleLiveEvent<>();
    }

    public void refresh(){
        configList.removeAll();
        configList.insertItem(new NtpServerConfigItemViewModel(R.string.ntpserverconfig_item_ip));
        this.configTitle = mContext.getResources().getString(R.string.ntpserverconfig_title);
    }

    public class NtpServerConfigItemViewModel{
        public String name;
        public ObservableField<String> content = new ObservableField<>();
        public int resId;

        /**
         * The resource id is the row's key: it gives the label and decides which setting prefills
         * content; an unknown id leaves content empty.
         */
        public NtpServerConfigItemViewModel(int resId){
            this.resId = resId;
            this.name = mContext.getResources().getString(resId);

            if(resId == R.string.ntpserverconfig_item_ip){
                this.content.set(Setting.getStringItem("ntpserver"));
            }
        }
    }

    public Action onSaveServerConfig = new Action() {
        @Override
        public void call() {
            // The list only ever receives NtpServerConfigItemViewModel rows, so the double cast
            // lets the loop read them directly; any other item type would throw ClassCastException
            // here.
            for(NtpServerConfigItemViewModel viewModel:(MergeObservableList<NtpServerConfigItemViewModel>)(MergeObservableList) configList){
                if(viewModel.resId == R.string.ntpserverconfig_item_ip){
                    Setting.setStringItem("ntpserver",viewModel.content.get());
                }
            }
            // Stops the running client, then restarts it with the server read back from Setting
            // rather than from the row.
            NTPClient.getInstance().stop();
            NTPClient.getInstance().changeSetting(Setting.getStringItem("ntpserver")).start();
            uc.dismissServerConfigDialog.call();

        }
    };
}
