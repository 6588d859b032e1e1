/*
 * Supplies the custom-settings screen's button grid and the layout managers the view attaches to
 * it. customBtnList starts empty and is filled only by refresh, so the view must call refresh
 * before the buttons appear. Each button's click fires a uc event, chosen by the button's string
 * id, and the view observes that event to open the matching dialog. onSaveCustomConfig only fires
 * the dismiss event.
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

public class CustomConfigViewModel extends BaseViewModel{
    //初始化LayoutManager
    public LinearLayoutManager linearLayoutManager;
    /**
     * Vertical grid with three columns, created in the constructor.
     */
    public GridLayoutManager gridLayoutManager;

    public MergeObservableList<Object> customBtnList = new MergeObservableList<>();

    /**
     * Every item gets the same binding variable and button layout, whatever its class.
     */
    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            itemBinding.set(16, R.layout.custom_item_btn);
        }
    };

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable{
        public SingleLiveEvent<Void> dismissTreasureConfigDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showBackTemporarykDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showTPADialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showSwitchDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showElevatorSettingConfig = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showElevatorSettingBMEConfig = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showElevatorSettingJGJConfig = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showCustomZYBBPriceConfig = new SingleLiveEvent<>();
    }

    //关闭界面
    public Action onSaveCustomConfig = new Action() {
        @Override
        public void call() {
            uc.dismissTreasureConfigDialog.call();
        }
    };

    /**
     * Button whose label and click target both come from one string id.
     */
    public class CustomBtnViewModel {
        public int resId;

        public ObservableField<String> content = new ObservableField<>();


        public CustomBtnViewModel(int resId){
            this.resId = resId;
            content.set(mContext.getResources().getString(resId));
        }

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches on the string id. An id with no branch does nothing when tapped.
                if(resId == R.string.config_custom_bg01)
                    uc.showBackTemporarykDialog.call();
                else if(resId == R.string.config_custom_tp02)
                    uc.showElevatorSettingConfig.call();
                else if(resId == R.string.config_custom_bme01)
                    uc.showElevatorSettingBMEConfig.call();
                else if(resId == R.string.config_custom_jgj01)
                    uc.showElevatorSettingJGJConfig.call();
                else if(resId == R.string.config_custom_bb01)
                    uc.showCustomZYBBPriceConfig.call();
            }
        };
    }

    /**
     * Application context used for string lookups. It is set before the constructor body runs.
     */
    private Context mContext = getApplication();

    public CustomConfigViewModel(Application application) {
        super(application);

        // Horizontal layout manager that reports it cannot scroll horizontally, so the user cannot
        // scroll its row sideways.
        linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        gridLayoutManager = new GridLayoutManager(mContext,3, LinearLayoutManager.VERTICAL,false);
    }

    /**
     * Clears the list before inserting, so repeated calls rebuild the same four buttons instead of
     * appending duplicates.
     */
    public void refresh(){

        customBtnList.removeAll();
        customBtnList.insertItem(new CustomBtnViewModel(R.string.config_custom_bg01))
                .insertItem(new CustomBtnViewModel(R.string.config_custom_tp02))
                .insertItem(new CustomBtnViewModel(R.string.config_custom_bme01))
                .insertItem(new CustomBtnViewModel(R.string.config_custom_jgj01));
    }
}
