/*
 * Edits two persisted keepalive settings: a time value and the package name of one installed app.
 * refresh loads both from Setting, rebuilds the app list and marks the app whose package matches
 * the saved name. The per-item click listeners keep at most one app checked through the shared
 * static selection. onSaveKeepaliveConfig validates the time, writes both settings and asks the
 * view to close the dialog. refresh must run before the list is shown or saved, since it fills the
 * list and resets the selection.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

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

public class KeepaliveConfigViewModel extends BaseViewModel {

    /**
     * Held as a string; refresh fills it from the saved int and the save action parses it back.
     */
    public ObservableField<String> keepAliveTime = new ObservableField<>();
    public MergeObservableList<Object> appInfoViewModelList = new MergeObservableList<>();
    /**
     * Every item is bound to the same app-info row layout, whatever its position or type.
     */
    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            itemBinding.set(4, R.layout.keepalive_item_appinfo);
        }
    };
    public UIChangeObservable uc = new UIChangeObservable();
    private Context mContext;
    /**
     * Static, so one selection is shared by every instance; each refresh clears it first. Both
     * refresh and the item click listeners read and write it.
     */
    private static AppInfoViewModel selectedAppInfoViewModel;

    public KeepaliveConfigViewModel(Application application) {
        super(application);
        this.mContext = getApplication();
    }

    /**
     * Clears the list first, so calling it again rebuilds rather than appends rows; if several
     * apps matched the saved package, the last match would become the selection.
     */
    public void refresh(){
        int keepAliveTimeValue = Setting.getIntItem("keepAliveTime");
        keepAliveTime.set(String.valueOf(keepAliveTimeValue));

        List<GlobalFunc.AppInfoModel> appInfoModelList = GlobalFunc.getAppList(this.mContext);
        String keepAlivePackageName = Setting.getStringItem("keepAlivePackageName");
        // Cleared before the loop so that a selection left by an earlier refresh does not survive
        // when the saved app is no longer in the list.
        selectedAppInfoViewModel = null;
        this.appInfoViewModelList.removeAll();

        for(GlobalFunc.AppInfoModel appInfoModel:appInfoModelList){
            if(keepAlivePackageName.equals(appInfoModel.packageName)){
                AppInfoViewModel appInfoViewModel = new AppInfoViewModel(appInfoModel.appName,appInfoModel.icon,appInfoModel.packageName,true);
                this.appInfoViewModelList.insertItem(appInfoViewModel);
                selectedAppInfoViewModel = appInfoViewModel;
            }else{
                AppInfoViewModel appInfoViewModel = new AppInfoViewModel(appInfoModel.appName,appInfoModel.icon,appInfoModel.packageName,false);
                this.appInfoViewModelList.insertItem(appInfoViewModel);
            }

        }
    }

    /**
     * A value outside 1..3600 (e.g. 0 or 3601) shows a toast and saves nothing; non-numeric or
     * null text makes parseInt throw, which is caught and printed. In both cases the dialog stays
     * open.
     */
    public Action onSaveKeepaliveConfig =new Action() {
        @Override
        public void call() {
           try {
               int keepAliveTimeValue = Integer.parseInt(keepAliveTime.get());
               if (keepAliveTimeValue <= 0 || keepAliveTimeValue > 3600){
                   ToastUtils.showLong("wrong format");
                   return;
               }
               Setting.setIntItem("keepAliveTime",keepAliveTimeValue);
               if(selectedAppInfoViewModel == null){
                   // With nothing selected an empty package name is stored.
                   Setting.setStringItem("keepAlivePackageName","");
               }else{
                   Setting.setStringItem("keepAlivePackageName",selectedAppInfoViewModel.packageName);
               }
               // Dismissal is signalled only after both settings have been written.
               uc.dismissKeepaliveConfigDialog.call();
           }catch (Exception e){
               e.printStackTrace();
           }
        }
    };

    public static class AppInfoViewModel {

        public String appName;
        public Drawable icon;
        public String packageName;
        public ObservableBoolean enable = new ObservableBoolean();
        /**
         * Expects the clicked view to be a CheckBox and reads its state after the toggle. Checking
         * an item clears the previous selection's enable flag so its box unchecks, then makes this
         * item the selection. Unchecking clears the selection only if this item is the selected
         * one, matched by package name.
         */
        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox)v;
                boolean isSelected = checkBox.isChecked();
                if(isSelected){
                    if(selectedAppInfoViewModel == null){
                        selectedAppInfoViewModel = AppInfoViewModel.this;
                    }else{
                        selectedAppInfoViewModel.enable.set(false);
                        selectedAppInfoViewModel = AppInfoViewModel.this;
                    }
                }else{
                    if(selectedAppInfoViewModel != null && AppInfoViewModel.this.packageName.equals(selectedAppInfoViewModel.packageName)){
                        selectedAppInfoViewModel = null;
                    }
                }
            }
        };

        /**
         * enable sets the initial checked state; refresh passes true only for the saved package.
         */
        AppInfoViewModel(String appName, Drawable icon, String packageName,boolean enable){
            this.appName =appName;
            this.icon = icon;
            this.packageName = packageName;
            this.enable.set(enable);
        }
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissKeepaliveConfigDialog = new SingleLiveEvent<>();
    }
}
