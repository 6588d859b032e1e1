/*
 * Backs a keep-alive settings dialog in which the user enters a time and picks an installed app.
 * refresh loads keepAliveTime2 and keepAlivePackageName2 from Setting and rebuilds the app list
 * from GlobalFunc.getAppList, one AppInfoViewModel per app. Each entry's checkbox listener updates
 * the shared static selectedAppInfoViewModel, and onSaveKeepaliveConfig validates the time and
 * stores it with the selected package name before dismissing the dialog.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.ToastUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class Keepalive2ConfigViewModel extends BaseViewModel {

    public ObservableField<String> keepAliveTime = new ObservableField<>();

    public MergeObservableList<Object> appInfoViewModelList = new MergeObservableList<>();
    /**
     * Every entry uses the same item layout, bound under variable id 4, whatever its position.
     */
    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            itemBinding.set(4, R.layout.keepalive_item_appinfo2);
        }
    };
    private Context mContext;
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Static so the static nested AppInfoViewModel can reach it; it is therefore shared by every
     * instance of this view model, and refresh clears it.
     */
    private static AppInfoViewModel selectedAppInfoViewModel;


    public Keepalive2ConfigViewModel(@NonNull Application application) {
        super(application);
        mContext = getApplication();
    }

    public Action onSaveKeepaliveConfig = new Action() {
        @Override
        public void call() {
            try {
                // A null or non-numeric entry makes parseInt throw NumberFormatException, which
                // the catch prints; nothing is saved and the dialog stays open.
                int time = Integer.parseInt(keepAliveTime.get());

                // The accepted range is 1 to 3600 inclusive: "0" and "3601" show a toast and save
                // nothing, while "3600" is stored.
                if(time>3600||time<=0){
                    ToastUtils.showLong("wrong format");
                    return;
                }

                Setting.setIntItem("keepAliveTime2",time);
                // With no app selected, an empty package name is stored.
                if(selectedAppInfoViewModel==null){
                    Setting.setStringItem("keepAlivePackageName2","");
                }else {
                    Setting.setStringItem("keepAlivePackageName2",selectedAppInfoViewModel.packageName);
                }

                uc.dismissKeepaliveConfigDialog.call();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Resets the selection and empties the list before rebuilding, so entries from an earlier
     * refresh are dropped.
     */
    public void refresh(){
        int time = Setting.getIntItem("keepAliveTime2");
        keepAliveTime.set(String.valueOf(time));

        List<GlobalFunc.AppInfoModel> appInfoList = GlobalFunc.getAppList(mContext);

        selectedAppInfoViewModel = null;
        appInfoViewModelList.removeAll();
        String selectedPackageName = Setting.getStringItem("keepAlivePackageName2");
        for(GlobalFunc.AppInfoModel appInfo:appInfoList){
            // The entry matching the saved package starts checked and becomes the selection; if
            // several entries share that package, each is checked but the last one is kept as the
            // selection.
            if(selectedPackageName.equals(appInfo.packageName)){
                AppInfoViewModel appInfoViewModel =  new AppInfoViewModel(appInfo.appName,appInfo.icon,appInfo.packageName,true);
                appInfoViewModelList.insertItem(appInfoViewModel);
                selectedAppInfoViewModel = appInfoViewModel;
            }else{
                AppInfoViewModel appInfoViewModel = new AppInfoViewModel(appInfo.appName,appInfo.icon,appInfo.packageName,false);
                appInfoViewModelList.insertItem(appInfoViewModel);
            }
        }
    }

    public static class AppInfoViewModel{

        public String appName;
        public String packageName;
        public Drawable icon;

        public ObservableBoolean enable = new ObservableBoolean();

        AppInfoViewModel(String appName, Drawable icon,String packageName,boolean enable){
            this.appName = appName;
            this.icon = icon;
            this.packageName = packageName;
            this.enable.set(enable);
        }

        /**
         * Runs after the checkbox has toggled, so isChecked is the new state. Checking one entry
         * unchecks the previous selection through its enable field and selects this one;
         * unchecking clears the selection only when this entry's packageName equals the selected
         * one's.
         */
        public View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener must be set on a CheckBox, otherwise this cast fails.
                CheckBox checkBox = (CheckBox)v;
                if(checkBox.isChecked()){
                    if(selectedAppInfoViewModel==null){
                        // 开始选择
                        selectedAppInfoViewModel = AppInfoViewModel.this;
                    }else{
                        // 之前已选择了别的应用
                        // 取消之前的应用
                        selectedAppInfoViewModel.enable.set(false);
                        // 选择这个应用
                        selectedAppInfoViewModel = AppInfoViewModel.this;
                    }
                }else if(selectedAppInfoViewModel!=null){
                    // 如果已选择了应用，且当前取消的是已选择应用，取消
                    if(AppInfoViewModel.this.packageName.equals(selectedAppInfoViewModel.packageName)){
                        selectedAppInfoViewModel =null;
                    }
                }
            }
        };
    }


    public class UIChangeObservable{
        public SingleLiveEvent<Void> dismissKeepaliveConfigDialog = new SingleLiveEvent<>();
    }

}
