/*
 * Lets the user pick one of four rotations (0, 90, 180, 270) for either the app or the system,
 * chosen by mode. refresh(mode) reads the matching setting, sets the title and, for a known value,
 * turns on exactly one of four radio flags. onSaveOrientationConfig maps the flags back to a
 * string and stores it under the key for the mode that refresh remembered. It then dismisses the
 * dialog and posts the value so the view can apply it. refresh must run first, as it sets mode and
 * orientation.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class OrientationConfigViewModel extends BaseViewModel {

    /**
     * Mode values for refresh; any other value leaves the title and orientation from the previous
     * call.
     */
    public static final int APP_MODE = 0;
    public static final int SYS_MODE = 1;
    public String configTitle;
    public ObservableBoolean isRg0Selected =new ObservableBoolean();
    public ObservableBoolean isRg90Selected =new ObservableBoolean();
    public ObservableBoolean isRg180Selected =new ObservableBoolean();
    public ObservableBoolean isRg270Selected =new ObservableBoolean();
    public String orientation;

    public UIChangeObservable uc = new UIChangeObservable();
    public LinearLayoutManager linearLayoutManager;
    public MergeObservableList<Object> configList = new MergeObservableList<>();

    private Context mContext;
    private int mode;

    public OrientationConfigViewModel(Application application) {
        super(application);
        this.linearLayoutManager = new LinearLayoutManager(this.mContext,LinearLayoutManager.HORIZONTAL,false);
        this.mContext = getApplication();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissOrientationConfigDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<String> setAppOrientation = new SingleLiveEvent<>();
    }

    /**
     * For example a saved value of "90" sets only isRg90Selected; an unrecognised value leaves all
     * four flags as they were.
     */
    public void refresh(int mode){
        if(mode == APP_MODE){
            this.configTitle = mContext.getResources().getString(R.string.apporientationconfig_title);
            this.orientation = Setting.getStringItem("apporientation");
        }else if(mode == SYS_MODE){
            this.configTitle = mContext.getResources().getString(R.string.sysorientationconfig_title);
            this.orientation = Setting.getStringItem("sysorientation");
        }
        switch (orientation){
            case "0":
                this.isRg0Selected.set(true);
                this.isRg90Selected.set(false);
                this.isRg180Selected.set(false);
                this.isRg270Selected.set(false);
                break;
            case "90":
                this.isRg0Selected.set(false);
                this.isRg90Selected.set(true);
                this.isRg180Selected.set(false);
                this.isRg270Selected.set(false);
                break;
            case "180":
                this.isRg0Selected.set(false);
                this.isRg90Selected.set(false);
                this.isRg180Selected.set(true);
                this.isRg270Selected.set(false);
                break;
            case "270":
                this.isRg0Selected.set(false);
                this.isRg90Selected.set(false);
                this.isRg180Selected.set(false);
                this.isRg270Selected.set(true);
                break;
            default:
                break;
        }

        // Stored so the save action writes to the same setting key that was read.
        this.mode = mode;
    }

    /**
     * Flags are checked in the order 0, 90, 180, 270 and the first true one wins; if none is set,
     * orientation keeps the value loaded by refresh.
     */
    public Action onSaveOrientationConfig = new Action() {
        @Override
        public void call() {
            if(isRg0Selected.get()){
                orientation = "0";
            }else if(isRg90Selected.get()){
                orientation = "90";
            }else if(isRg180Selected.get()){
                orientation = "180";
            }else if(isRg270Selected.get()){
                orientation = "270";
            }
            if(mode == APP_MODE){
                Setting.setStringItem("apporientation",orientation);
            }else if(mode == SYS_MODE){
                Setting.setStringItem("sysorientation",orientation);
            }

            uc.dismissOrientationConfigDialog.call();

            // postValue allows this event to be sent from any thread; the view receives it on the
            // main thread.
            uc.setAppOrientation.postValue(orientation);
        }
    };
}
