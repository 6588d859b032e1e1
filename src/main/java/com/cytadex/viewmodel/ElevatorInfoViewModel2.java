/*
 * Shows a fixed list of elevator details taken only from saved settings. The constructor builds
 * the rows, then loadFromLocal copies setting values into a static map shared by every instance of
 * this class and posts to a main-looper Handler, where each ElevatorProperty row takes its text
 * from the map. Values are set once per construction, and the run time and length are shown as
 * stored, with a unit appended.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.google.gson.internal.LinkedTreeMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ElevatorInfoViewModel2 extends BaseViewModel {
    // 缓存信息
    public static LinkedTreeMap<String, String> cachedPropertyMap = new LinkedTreeMap<>();

    private DaemThread getScreenInfoThread;

    public ObservableField<String> leftNum = new ObservableField<>();
    public ObservableField<String> rightNum = new ObservableField<>();
    public ObservableField<String> returnCount = new ObservableField<>();

    private Context mContext;
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);


    /**
     * handler is a field initializer, so it exists before loadFromLocal posts to it.
     * elevatorPropertyList, declared below, is also built before this body runs.
     */
    public ElevatorInfoViewModel2(Application application) {
        super(application);

        // Insertion order fixes each row's position and therefore its layout in onItemBind2.
        elevatorPropertyList.insertItem(new ElevatorProperty(R.string.elevatorinfo_projectName))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_rescueMobile))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_maintenanceCoName))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_deviceId))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_deviceNum))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_nextExamineDate))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_registrationCode))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_nextMaintenanceDate))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_examineEntities))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_lastMaintenanceDate))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_propertyCoName))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_addressCode))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_runAllTime))
                .insertItem(new ElevatorProperty(R.string.elevatorinfo_runAllLen));

        loadFromLocal();
    }


    /**
     * 电梯信息列表
     */
    public MergeObservableList<Object> elevatorPropertyList = new MergeObservableList<>();
    /**
     * 按位置选择列表项布局
     */
    public final OnItemBind<Object> onItemBind2 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Even positions get the first layout and odd positions the second.
            if(position % 2 == 0){
                itemBinding.set(20, R.layout.elevator_property2_item);
            }else{
                itemBinding.set(20, R.layout.elevator_property2_item2);

            }
        }
    };
    /**
     * Main-looper handler, so row values are set on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());




    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }

    /**
     * Most setting keys carry a 2 suffix while map keys do not. runAllTime2 feeds the runAllTmr
     * map key, and eleDeviceNo is read without a suffix.
     */
    private void loadFromLocal(){
        cachedPropertyMap.put("projectName", Setting.getStringItem("projectName2"));
        cachedPropertyMap.put("rescueMobile", Setting.getStringItem("rescueMobile2"));
        cachedPropertyMap.put("maintenanceCoName", Setting.getStringItem("maintenanceCoName2"));
        cachedPropertyMap.put("deviceNum", Setting.getStringItem("deviceNum2"));
        cachedPropertyMap.put("nextExamineDate", Setting.getStringItem("nextExamineDate2"));
        cachedPropertyMap.put("registrationCode", Setting.getStringItem("registrationCode2"));
        cachedPropertyMap.put("nextMaintenanceDate", Setting.getStringItem("nextMaintenanceDate2"));
        cachedPropertyMap.put("examineEntities", Setting.getStringItem("examineEntities2"));
        cachedPropertyMap.put("lastMaintenanceDate", Setting.getStringItem("lastMaintenanceDate2"));
        cachedPropertyMap.put("propertyCoName", Setting.getStringItem("propertyCoName2"));
        cachedPropertyMap.put("addressCode", Setting.getStringItem("addressCode2"));
        cachedPropertyMap.put("runAllTmr", Setting.getStringItem("runAllTime2"));
        cachedPropertyMap.put("runAllLen", Setting.getStringItem("runAllLen2"));
        // eleDeviceNo supplies the device id row, in place of a configured device id.
        cachedPropertyMap.put("eleDeviceNo", Setting.getStringItem("eleDeviceNo"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The double cast treats the Object list as ElevatorProperty rows, which holds
                // because only those are inserted.
                for  (ElevatorProperty  item  :  (MergeObservableList<ElevatorProperty>) (MergeObservableList) elevatorPropertyList)  {
                    item.setValueFromLoadedData(cachedPropertyMap);
                }
            }
        });
    }

    /**
     * One row of the list: a label from resId with a full-width colon appended, and a bindable
     * value filled from the cached map.
     */
    public class ElevatorProperty{
        public String str;
        public ObservableField<String> value = new ObservableField<String>();
        public int resId;
        public ElevatorProperty(int resId){
            this.resId = resId;
            str = getApplication().getResources().getString(resId) + "：";
        }
        /**
         * Matches resId against each known string resource to choose the map key. A resId matching
         * none leaves value unchanged.
         */
        public void setValueFromLoadedData(LinkedTreeMap data){
            if(resId == R.string.elevatorinfo_projectName){
                value.set((String)data.get("projectName"));
            }else if(resId == R.string.elevatorinfo_rescueMobile){
                value.set((String)data.get("rescueMobile"));
            }else if(resId == R.string.elevatorinfo_maintenanceCoName){
                value.set((String)data.get("maintenanceCoName"));
            }else if(resId == R.string.elevatorinfo_deviceId){
                value.set((String)data.get("eleDeviceNo"));
            }else if(resId == R.string.elevatorinfo_deviceNum){
                value.set((String)data.get("deviceNum"));
            }else if(resId == R.string.elevatorinfo_nextExamineDate){
                value.set((String)data.get("nextExamineDate"));
            }else if(resId == R.string.elevatorinfo_registrationCode){
                value.set((String)data.get("registrationCode"));
            }else if(resId == R.string.elevatorinfo_nextMaintenanceDate){
                value.set((String)data.get("nextMaintenanceDate"));
            }else if(resId == R.string.elevatorinfo_examineEntities){
                value.set((String)data.get("examineEntities"));
            }else if(resId == R.string.elevatorinfo_lastMaintenanceDate){
                value.set((String)data.get("lastMaintenanceDate"));
            }else if(resId == R.string.elevatorinfo_propertyCoName){
                value.set((String)data.get("propertyCoName"));
            }else if(resId == R.string.elevatorinfo_addressCode){
                value.set((String)data.get("addressCode"));
            }else if(resId == R.string.elevatorinfo_runAllTime){
                String str = (String)data.get("runAllTmr");
                // Empty or missing values become empty text. Otherwise the stored text gets 天
                // appended with no unit conversion, e.g. 35 becomes 35天.
                if(str == null || str.equals("")){
                    value.set("");
                }else{
                    value.set((String)data.get("runAllTmr") + "天");
                }
            }else if(resId == R.string.elevatorinfo_runAllLen){
                String str = (String)data.get("runAllLen");
                // Same rule as run time: empty or missing gives empty text, and otherwise 公里 is
                // appended to the stored text as is.
                if(str == null || str.equals("")){
                    value.set("");
                }else{
                    value.set((String)data.get("runAllLen") + "公里");
                }
            }
        }
    };
}
