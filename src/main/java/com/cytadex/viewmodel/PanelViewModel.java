/*
 * Drives an info panel laid out as a four-row horizontal grid of info and clock items. refresh
 * fills the list with eleven items, each labelled from its string resource, with info items taking
 * values from DataSource. It also hides the close button for certain app versions. A hidden
 * gesture of seven taps, each within five seconds of the last, flips the panel's visibility. Other
 * listeners open an alert, copy settings or logs through CopyManager, or hide the panel. The
 * constructor sets the initial visibility and calls refresh, so the list is ready once built.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytadex.brplay.CopyManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.DataSource;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class PanelViewModel extends AndroidViewModel implements IBaseViewModel{

    public UIChangeObservable uc = new UIChangeObservable();
    public MergeObservableList<Object> viewModelObservableList = new MergeObservableList<>();
    /**
     * Chooses the layout by exact runtime class, so a subclass of either item type would get no
     * layout set.
     */
    public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            if(InfoContentViewModel.class.equals(item.getClass())){
                itemBinding.set(25, R.layout.panel_item_info);
            }else if(ClockContentViewModel.class.equals(item.getClass())){
                itemBinding.set(9, R.layout.panel_item_clock);
            }
        }
    };

    public ObservableInt visibility = new ObservableInt();
    public ObservableInt closeBtnVisibility = new ObservableInt();
    /**
     * Counts taps toward CLICK_NUM; the count is static, so taps on any PanelViewModel instance
     * add to the same total.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // A gap over five seconds restarts the count with this tap as the first, but clears
            // lastClickTime, so the next tap is counted with no time check. E.g. taps at T, T+1s,
            // T+7s, T+30s give counts 1, 2, 1, 2.
            if((clickTime - lastClickTime > CLICK_INTERVER_TIME)&&(lastClickTime != 0)){
                clickNum = 1;
                lastClickTime = 0;
            }else{
                lastClickTime = clickTime;
                clickNum += 1;
                // The seventh counted tap flips visibility between VISIBLE and INVISIBLE and
                // resets both counters.
                if(clickNum == CLICK_NUM){
                    clickNum = 0;
                    lastClickTime = 0;
                    visibility.set((visibility.get() == View.VISIBLE)?View.INVISIBLE:View.VISIBLE);
                }
            }
        }
    };

    public View.OnClickListener onClickListener5 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            uc.showAlertDialog.call();
        }
    };

    public View.OnClickListener onClickListener4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CopyManager.getInstance().handleSettingCopy();
        }
    };

    public View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CopyManager.getInstance().handleLogCopy();
        }
    };



    public View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only hides the panel; the tap counters are left as they are.
            visibility.set(View.INVISIBLE);
        }
    };

    private static final int CLICK_NUM = 7;
    private static final long CLICK_INTERVER_TIME = 5 * 1000;

    private static int clickNum = 0;
    private static long lastClickTime = 0;
    private Context context;
    public GridLayoutManager gridLayoutManager;

    /**
     * isVisible sets only the initial panel visibility; the close button's visibility is set in
     * refresh.
     */
    public PanelViewModel(Application application,boolean isVisible) {
        super(application);


        if(isVisible){
            this.visibility.set(View.VISIBLE);
        }else{
            this.visibility.set(View.INVISIBLE);

        }
        this.context = getApplication();
        // Four rows laid out horizontally, so the eleven items fill columns top to bottom.
        this.gridLayoutManager = new GridLayoutManager(context,4,GridLayoutManager.HORIZONTAL,false);
        refresh();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> showAlertDialog = new SingleLiveEvent<>();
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

    /**
     * Clears the list first, so repeated calls rebuild rather than append; the insert order fixes
     * each item's grid position.
     */
    public void refresh(){
        viewModelObservableList.removeAll();
        viewModelObservableList.insertItem(new InfoContentViewModel(R.string.panel_content_info_nkversion))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_appversion))
                .insertItem(new ClockContentViewModel(R.string.panel_content_clock_currenttime))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_boottime))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_macaddress))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_netmode))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_ipaddress))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_diskspace))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_usespace))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_connectstatus))
                .insertItem(new InfoContentViewModel(R.string.panel_content_info_serveraddress));
        String currentVersion = DataSource.getInstance().getAppversion();
        // An app version containing either marker string hides the close button with GONE; any
        // other version shows it.
        if(currentVersion.contains("puppy") || currentVersion.contains("pom")){
            this.closeBtnVisibility.set(View.GONE);
        }else{
            this.closeBtnVisibility.set(View.VISIBLE);
        }
    }

    public class InfoContentViewModel {
        public String name;
        public ObservableField<String> value = new ObservableField<>();
        public int resId;
        public InfoContentViewModel(int resId){
            this.resId = resId;
            // The label is the resource string followed by a full-width colon.
            this.name = context.getResources().getString(resId) + "：";
            getValueByResId(resId);
        }
        /**
         * Most items replace value with the ObservableField that DataSource returns, so the row
         * shows whatever that field holds. The app version, boot time and MAC address are copied
         * into the item's own field once, at construction. The returned string is ignored by the
         * constructor.
         */
        private String getValueByResId(int resId){
            DataSource dataSource = DataSource.getInstance();
            if(resId == R.string.panel_content_info_nkversion){
                this.value = dataSource.getNkversioneObservable();
            }else if(resId == R.string.panel_content_info_appversion){
                this.value.set(dataSource.getAppversion());
            }else if(resId == R.string.panel_content_info_boottime){
                this.value.set(dataSource.getBootTime());
            }else if(resId == R.string.panel_content_info_macaddress){
                this.value.set(dataSource.getMacAddress());
            }else if(resId == R.string.panel_content_info_netmode){
                this.value = dataSource.getNetModeObservable();
            }else if(resId == R.string.panel_content_info_ipaddress){
                this.value = dataSource.getIpAddressObservable();
            }else if(resId == R.string.panel_content_info_diskspace){
                this.value = dataSource.getDiskSpaceObservable();
            }else if(resId == R.string.panel_content_info_usespace){
               this.value = dataSource.getUseSpaceObservable();
            }else if(resId == R.string.panel_content_info_connectstatus){
               this.value = dataSource.getConnectStatusObservable();
            }else if(resId == R.string.panel_content_info_serveraddress){
               this.value = dataSource.getServerAddressObservable();
            }
            return "";
        }
    }


    /**
     * Carries only a label and resource id; unlike info items it takes no value from DataSource.
     */
    public class ClockContentViewModel {
        public String name;
        public int resId;
        public ClockContentViewModel(int resId){
            this.resId = resId;
            this.name = context.getResources().getString(resId) + "：";
        }
    }

}
