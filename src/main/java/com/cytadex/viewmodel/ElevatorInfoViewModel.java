/*
 * Keeps a list of elevator details and the current floor and run count on screen. Values flow
 * through a static key-to-text map shared by every instance of this class. The map is filled first
 * from saved settings, then by a background DaemThread that asks XZLogicManager for screen info by
 * device id, and by realtime messages carrying run time, run length, floor and run count. Each
 * change is posted to a main-looper Handler, where every ElevatorProperty row copies its value out
 * of the map and the floor digits and count fields are set. Fetched screen info is saved back to
 * settings so the next start shows it before any fetch.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.special.xingyan.XZLogicManager;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.google.gson.internal.LinkedTreeMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ElevatorInfoViewModel extends BaseViewModel {
    /**
     * One row of the info list: str is the resource label followed by a full-width colon, and
     * value is the bindable text filled from the cached map.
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
         * Picks the map key by comparing resId with each known string resource, and a resId
         * matching none leaves value untouched. The device id row ignores the map and reads
         * ConfigProto.elevatorDeviceId directly.
         */
        public void setValueFromLoadedData(LinkedTreeMap data){
            if(resId == R.string.elevatorinfo_projectName){
                value.set((String)data.get("projectName"));
            }else if(resId == R.string.elevatorinfo_rescueMobile){
                value.set((String)data.get("rescueMobile"));
            }else if(resId == R.string.elevatorinfo_maintenanceCoName){
                value.set((String)data.get("maintenanceCoName"));
            }else if(resId == R.string.elevatorinfo_deviceId){
                value.set(ConfigProto.elevatorDeviceId);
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
                try{
                    // runAllTmr is treated as seconds and cut to whole days by integer division,
                    // e.g. 200000 / 60 / 60 / 24 = 2, shown as 2天. An empty or missing value, as
                    // loadFromLocal stores, throws NumberFormatException and keeps the previous
                    // text.
                    int days = Integer.parseInt((String)data.get("runAllTmr")) / 60 / 60 / 24;
                    value.set(days + "天");
                }catch (NumberFormatException e){
                    // 非数字时保持原值
                }
            }else if(resId == R.string.elevatorinfo_runAllLen){
                try{
                    // runAllLen is divided by 1000 with truncation, e.g. 12345 becomes 12公里, and
                    // the same exception path keeps the old text for empty or non-numeric input.
                    int len = Integer.parseInt((String)data.get("runAllLen")) / 1000;
                    value.set(len + "公里");
                }catch (NumberFormatException e){
                    // 非数字时保持原值
                }
            }
        }
    };
    // 缓存信息
    public static LinkedTreeMap<String, String> cachedPropertyMap = new LinkedTreeMap<>();

    /**
     * Tens and units digits of the current floor, each shown as - when the floor is missing or
     * outside 1 to 99.
     */
    public ObservableField<String> leftNum = new ObservableField<>();
    public ObservableField<String> rightNum = new ObservableField<>();
    /**
     * Run count text, starting as ---- and replaced only by a non-empty runAllCnt.
     */
    public ObservableField<String> returnCount = new ObservableField<>();

    private Context mContext;
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

    /**
     * Chooses the item layouts in onItemBind2: 0 for the default pair, 1 for the 1280x800 pair.
     */
    private int mode = 0;
    public ElevatorInfoViewModel(Application application, int mode) {
        super(application);
        this.mode = mode;
        // Must be created before loadFromLocal and getOtherInfo, which both post to it.
        // elevatorPropertyList, declared further down, is a field initializer and so already
        // exists when this body runs.
        handler = new Handler(Looper.getMainLooper());

        // Insertion order fixes each row's position, and so which of the two layouts onItemBind2
        // gives it.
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

        // Settings are read before any fetch so saved values appear at once.
        loadFromLocal();
        if(getScreenInfoThread != null){
            getScreenInfoThread.shutdownGracefully();
        }
        // The DaemThread gets the fetch task, a name and a value of 1000 * 30 ms, i.e. 30 seconds.
        getScreenInfoThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // With an empty device id no fetch is made and the map keeps what was loaded from
                // settings.
                if(!ConfigProto.elevatorDeviceId.equals("")){
                    getScreenInfo(ConfigProto.elevatorDeviceId);
                }
            }
        }, "get elevator screen info", 1000 * 30);
        getScreenInfoThread.start();

        // Right after loadFromLocal, runAllCnt and currentfloor are empty, so this posts dashes
        // for the floor and leaves the count text alone.
        getOtherInfo();

        // Realtime data arrives as a LinkedTreeMap under this token. The four counters are copied
        // into the map on a new thread, and getOtherInfo then posts the display updates.
        Messenger.getDefault().register(this, "ELevatorInfoViewModel_get_erealtime", LinkedTreeMap.class, new Consumer<LinkedTreeMap>() {
            @Override
            public void call(LinkedTreeMap linkedTreeMap) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null message is ignored and the cached counters stay as they were.
                        if(linkedTreeMap != null){
                            cachedPropertyMap.put("runAllTmr", (String) linkedTreeMap.get("runAllTmr"));
                            cachedPropertyMap.put("runAllLen", (String) linkedTreeMap.get("runAllLen"));
                            cachedPropertyMap.put("currentfloor", (String) linkedTreeMap.get("currentfloor"));
                            cachedPropertyMap.put("runAllCnt", (String) linkedTreeMap.get("runAllCnt"));
                            getOtherInfo();
                        }
                    }
                }).start();
            }
        });

        // Placeholder texts. When the constructor runs on the main thread, the updates posted by
        // getOtherInfo run only after it returns, so they can overwrite these.
        leftNum.set("-");
        rightNum.set("-");
        returnCount.set("----");
    }


    /**
     * 电梯信息列表
     */
    public MergeObservableList<Object> elevatorPropertyList = new MergeObservableList<>();
    /**
     * 按位置选择列表项布局
     */
    public final OnItemBind<Object> onItemBind2 = new OnItemBind<Object>() {
        // Even positions get the first layout of the pair and odd positions the second. A mode
        // other than 0 or 1 sets no layout.
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            if(mode == 0){
                if(position % 2 == 0){
                    itemBinding.set(20, R.layout.elevator_property_item);
                }else{
                    itemBinding.set(20, R.layout.elevator_property_item2);

                }
            }else if(mode == 1){
                if(position % 2 == 0){
                    itemBinding.set(20, R.layout.elevator_property_item_1280x800);
                }else{
                    itemBinding.set(20, R.layout.elevator_property_item2_1280x800);

                }
            }

        }
    };
    /**
     * Main-looper handler that carries every change to the bindable fields, because fetches and
     * messages arrive on other threads.
     */
    public Handler handler;




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this object's messenger registration and stops the polling thread so no more
        // fetches post to the handler.
        Messenger.getDefault().unregister(this);
        if(getScreenInfoThread != null){
            getScreenInfoThread.shutdownGracefully();
        }
    }

    /**
     * 根据deviceId去获取大屏信息
     * @param deviceId
     */
    private void getScreenInfo(String deviceId){
        // Runs on the DaemThread. A null result keeps the cached values and skips saving, but the
        // list is still refreshed from the map.
        LinkedTreeMap<String, String> result = XZLogicManager.getInstance().getScreenInfo(deviceId);
        if(result != null){
            cachedPropertyMap.put("projectName", result.get("projectName"));  // 项目名称
            cachedPropertyMap.put("rescueMobile", result.get("rescueMobile")); // 救援电话
            cachedPropertyMap.put("maintenanceCoName", result.get("maintenanceCoName")); // 保养单位
            cachedPropertyMap.put("screenVersion", result.get("screenVersion")); // 版本
            cachedPropertyMap.put("deviceNum", result.get("deviceNum")); // 使用登记号
            cachedPropertyMap.put("nextExamineDate", result.get("nextExamineDate")); // 下次年检日期
            cachedPropertyMap.put("registrationCode", result.get("registrationCode")); // 注册代码
            cachedPropertyMap.put("nextMaintenanceDate", result.get("nextMaintenanceDate")); // 下次保养日
            cachedPropertyMap.put("examineEntities", result.get("examineEntities")); // 检测实体
            cachedPropertyMap.put("lastMaintenanceDate", result.get("lastMaintenanceDate")); // 最近保养日期
            cachedPropertyMap.put("propertyCoName", result.get("propertyCoName")); // 物业单位
            cachedPropertyMap.put("addressCode", result.get("addressCode")); // 项目地址

            // Only screen info keys are saved, and the runtime counters are not.
            saveToLocal();
        }else{
            Log.i("Test02", "get screeninfo result is null");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The double cast lets the Object list be read as ElevatorProperty rows. This
                // holds because the constructor inserts only ElevatorProperty items.
                for  (ElevatorProperty  item  :  (MergeObservableList<ElevatorProperty>) (MergeObservableList) elevatorPropertyList)  {
                    item.setValueFromLoadedData(cachedPropertyMap);
                }
            }
        });
    }

    private DaemThread getScreenInfoThread;

    /**
     * Loads the screen info keys from settings and resets the four runtime counters to empty
     * strings, so the time and length rows keep their current text and the floor shows dashes
     * until a realtime message arrives.
     */
    private void loadFromLocal(){
        cachedPropertyMap.put("projectName", Setting.getStringItem("projectName"));
        cachedPropertyMap.put("rescueMobile", Setting.getStringItem("rescueMobile"));
        cachedPropertyMap.put("maintenanceCoName", Setting.getStringItem("maintenanceCoName"));
        cachedPropertyMap.put("screenVersion", Setting.getStringItem("screenVersion"));
        cachedPropertyMap.put("deviceNum", Setting.getStringItem("deviceNum"));
        cachedPropertyMap.put("nextExamineDate", Setting.getStringItem("nextExamineDate"));
        cachedPropertyMap.put("registrationCode", Setting.getStringItem("registrationCode"));
        cachedPropertyMap.put("nextMaintenanceDate", Setting.getStringItem("nextMaintenanceDate"));
        cachedPropertyMap.put("examineEntities", Setting.getStringItem("examineEntities"));
        cachedPropertyMap.put("lastMaintenanceDate", Setting.getStringItem("lastMaintenanceDate"));
        cachedPropertyMap.put("propertyCoName", Setting.getStringItem("propertyCoName"));
        cachedPropertyMap.put("addressCode", Setting.getStringItem("addressCode"));
        cachedPropertyMap.put("runAllTmr", "");
        cachedPropertyMap.put("runAllLen", "");
        cachedPropertyMap.put("currentfloor", "");
        cachedPropertyMap.put("runAllCnt", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                for  (ElevatorProperty  item  :  (MergeObservableList<ElevatorProperty>) (MergeObservableList) elevatorPropertyList)  {
                    item.setValueFromLoadedData(cachedPropertyMap);
                }
            }
        });
    }

    /**
     * Keys match those read in loadFromLocal, so what is written here is read back on the next
     * construction.
     */
    private void saveToLocal(){
        Setting.setStringItem("projectName", cachedPropertyMap.get("projectName"));

        Setting.setStringItem("rescueMobile", cachedPropertyMap.get("rescueMobile"));
        Setting.setStringItem("maintenanceCoName", cachedPropertyMap.get("maintenanceCoName"));
        Setting.setStringItem("screenVersion", cachedPropertyMap.get("screenVersion"));
        Setting.setStringItem("deviceNum", cachedPropertyMap.get("deviceNum"));
        Setting.setStringItem("nextExamineDate", cachedPropertyMap.get("nextExamineDate"));
        Setting.setStringItem("registrationCode", cachedPropertyMap.get("registrationCode"));
        Setting.setStringItem("nextMaintenanceDate", cachedPropertyMap.get("nextMaintenanceDate"));
        Setting.setStringItem("examineEntities", cachedPropertyMap.get("examineEntities"));
        Setting.setStringItem("lastMaintenanceDate", cachedPropertyMap.get("lastMaintenanceDate"));
        Setting.setStringItem("propertyCoName", cachedPropertyMap.get("propertyCoName"));
        Setting.setStringItem("addressCode", cachedPropertyMap.get("addressCode"));
    }

    /**
     * Reads runAllCnt and currentfloor on the calling thread, then posts three updates that run in
     * order on the main thread: count, floor digits, then the whole list.
     */
    private void getOtherInfo(){
        final String runAllCnt = cachedPropertyMap.get("runAllCnt");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An empty or missing count keeps the previous text, so ---- stays until a real
                // count arrives.
                if(runAllCnt != null && !runAllCnt.equals("")){
                    returnCount.set(runAllCnt);
                }
            }
        });

        final String currentfloor = cachedPropertyMap.get("currentfloor");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(currentfloor != null && !currentfloor.equals("")){
                    // The parsed floor is split into digits only when it is 1 to 99, e.g. 23 gives
                    // 2 and 3, and 7 gives 0 and 7. Anything else shows dashes.
                    int current =CommonUtil.parseInt(currentfloor);
                    if(current > 0 && current < 100){
                        int left = current / 10;
                        int right = current % 10;
                        leftNum.set("" + left);
                        rightNum.set("" + right);
                    }else{
                        leftNum.set("-");
                        rightNum.set("-");
                    }
                }else{
                    leftNum.set("-");
                    rightNum.set("-");
                }
            }
        });



        // 刷新列表
        handler.post(new Runnable() {
            @Override
            public void run() {
                for  (ElevatorProperty  item  :  (MergeObservableList<ElevatorProperty>) (MergeObservableList) elevatorPropertyList)  {
                    item.setValueFromLoadedData(cachedPropertyMap);
                }
            }
        });
    }

    /**
     * These getters return the raw cached strings, which are empty until a realtime message fills
     * them.
     */
    public String getRunAllTmr(){
        return cachedPropertyMap.get("runAllTmr");
    }

    public String getRunAllLen(){
        return cachedPropertyMap.get("runAllLen");
    }

    public String getRunAllCnt(){
        return cachedPropertyMap.get("runAllCnt");
    }

    public String getCurrentFloor(){
        return cachedPropertyMap.get("currentfloor");
    }
}
