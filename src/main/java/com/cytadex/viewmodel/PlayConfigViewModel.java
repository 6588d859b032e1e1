/*
 * Edits two playback switches, syncPlay and extPlay, as a checkbox list. refresh reads both ints
 * from Setting and rebuilds the list. Each item holds its label and an ObservableBoolean state.
 * onSavePlayConfig writes each item's state back as 1 or 0 and then fires the dismiss event for
 * the dialog.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableBoolean;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class PlayConfigViewModel extends BaseViewModel {
    /**
     * Holds PlayConfigItemViewModel objects only; refresh clears and refills it.
     */
    public MergeObservableList<Object> playConfigViewModelList=new MergeObservableList<>();

    public class UIChangeObservable {
        public SingleLiveEvent dismissPlayConfigDialog=new SingleLiveEvent();
    }

    public UIChangeObservable uc=new UIChangeObservable();

    public String configTitle;

    private Context mContext;

    public final OnItemBind<Object> onItemBind1=new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, Object o) {
            // Every item, whatever its position or type, uses the playconfig_item layout under
            // binding variable id 37.
            itemBinding.set(37, R.layout.playconfig_item);
        }
    };

    public Action onSavePlayConfig=new Action(){

        @Override
        public void call() {
            try {
                // The cast through the raw type lets the list be iterated as item view models. A
                // foreign element would throw ClassCastException, which the catch below handles,
                // and the dialog would then stay open.
                for (PlayConfigItemViewModel playConfigItemViewModel : (MergeObservableList<PlayConfigItemViewModel>) (MergeObservableList) playConfigViewModelList) {
                    // Items are matched by their label resource id, so their order in the list
                    // does not matter.
                    if (playConfigItemViewModel.resId == R.string.playconfig_syncplay) {
                        if (playConfigItemViewModel.enable.get()) {
                            Setting.setIntItem("syncPlay", 1);
                        } else {
                            Setting.setIntItem("syncPlay", 0);
                        }
                    }else if(playConfigItemViewModel.resId == R.string.playconfig_extplay){
                        if (playConfigItemViewModel.enable.get()) {
                            Setting.setIntItem("extPlay", 1);
                        } else {
                            Setting.setIntItem("extPlay", 0);
                        }
                        playConfigItemViewModel.enable.get();
                    }
                }
                // Reached only when every setting was written without an exception.
                uc.dismissPlayConfigDialog.call();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * mContext must already be set, which the constructor ensures. A stored value of 1 means
     * enabled; any other value, 0 included, shows as unchecked.
     */
    public void refresh(){
        int syncPlay=Setting.getIntItem("syncPlay");
        int extPlay=Setting.getIntItem("extPlay");
        // Cleared first so that repeated refresh calls do not duplicate the two items.
        playConfigViewModelList.removeAll();
        playConfigViewModelList.insertItem(new PlayConfigItemViewModel(R.string.playconfig_syncplay,syncPlay==1));
        playConfigViewModelList.insertItem(new PlayConfigItemViewModel(R.string.playconfig_extplay,extPlay==1));

        configTitle=mContext.getResources().getString(R.string.playconfig_title);
    }

    public PlayConfigViewModel(Application application) {
        super(application);
        this.mContext=getApplication();
    }

    /**
     * An inner class so it can read the outer mContext to resolve its label.
     */
    public class PlayConfigItemViewModel{
        public int resId;
        public String playConfigName;
        /**
         * onSavePlayConfig reads this as the checkbox state. Nothing in this file writes it after
         * construction.
         */
        public ObservableBoolean enable=new ObservableBoolean();

        PlayConfigItemViewModel(int resId,boolean enable){
            this.resId=resId;
            playConfigName=mContext.getResources().getString(resId);
            this.enable.set(enable);
        }

        public View.OnClickListener onClickListener=new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The listener must be attached to a CheckBox, or this cast throws
                // ClassCastException.
                CheckBox playConfigCheckBox=(CheckBox)v;
                boolean isChecked=playConfigCheckBox.isChecked();
            }
        };
    }
}
