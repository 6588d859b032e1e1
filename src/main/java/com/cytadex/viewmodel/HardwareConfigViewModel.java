/*
 * Backs a hardware settings dialog: four on/off toggles and two drop-down choices, card reader
 * type and hdBoard type, are loaded from Setting by refresh and written back by
 * onSaveServerConfig, which then fires dismissHardwareConfigDialog. Each drop-down is a
 * HardwareConfigMultichoiceViewModel that fills a ListPopupWindow through SortAdapter from a
 * string array and tracks the chosen position in typeIndex. refresh must run before the save
 * action, because it creates both multichoice objects and sets every toggle the save reads.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;

public class HardwareConfigViewModel extends BaseViewModel {


    /**
     * Toggle states bound to the dialog; they stay null until refresh sets them, and the save
     * action unboxes each one.
     */
    public ObservableField<Boolean> isCardReaderEnabled = new ObservableField<>();
    public ObservableField<Boolean> isScreenControlEnabled = new ObservableField<>();
    public ObservableField<Boolean> isElevatorAlarmEnabled = new ObservableField<>();
    public ObservableField<Boolean> isBodySenseEnabled = new ObservableField<>();

    public HardwareConfigMultichoiceViewModel cardReader;

    public HardwareConfigMultichoiceViewModel hdBoard;

    public String configTitle;

    public UIChangeObservable uc = new UIChangeObservable();

    public LinearLayoutManager linearLayoutManager;

    private Context mContext;

    public HardwareConfigViewModel(@NonNull Application application) {
        super(application);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // mContext is the application context; refresh and the multichoice view models read
        // resources through it, so it has to be set before refresh runs.
        mContext = getApplication();

    }

    /**
     * Writes every toggle as 1 or 0 and each drop-down's index into Setting, then asks the view to
     * close the dialog.
     */
    public Action onSaveServerConfig = new Action() {
        @Override
        public void call() {
            if(isScreenControlEnabled.get()){
                Setting.setIntItem("xhPccEnable",1);
            }else{
                Setting.setIntItem("xhPccEnable",0);
            }

            // Only indexes 0 and 1 are written; any other typeIndex leaves the stored
            // cardReaderType unchanged, and the same holds for hdBoardType below.
            switch (cardReader.typeIndex) {
                case 0:
                    Setting.setIntItem("cardReaderType", 0);
                    break;
                case 1:
                    Setting.setIntItem("cardReaderType", 1);
                    break;
            }

            switch (hdBoard.typeIndex) {
                case 0:
                    Setting.setIntItem("hdBoardType", 0);
                    break;
                case 1:
                    Setting.setIntItem("hdBoardType", 1);
                    break;
            }

            if(isCardReaderEnabled.get()){
                Setting.setIntItem("cardEnable",1);
            }else{
                Setting.setIntItem("cardEnable",0);
            }

            if(isElevatorAlarmEnabled.get()){
                Setting.setIntItem("elevatorAlarmEnable",1);
            }else{
                Setting.setIntItem("elevatorAlarmEnable",0);
            }

            if(isBodySenseEnabled.get()){
                Setting.setIntItem("bodySenseEnable",1);
            }else{
                Setting.setIntItem("bodySenseEnable",0);
            }

            uc.dismissHardwareConfigDialog.call();
        }
    };

    public void refresh() {
        // The card reader toggle is on only for a stored value of exactly 1, while the other three
        // are on for any nonzero value; a stored 2 shows cardEnable off but xhPccEnable on.
        isCardReaderEnabled.set(Setting.getIntItem("cardEnable")==1);
        isScreenControlEnabled.set(Setting.getIntItem("xhPccEnable")!=0);
        isElevatorAlarmEnabled.set(Setting.getIntItem("elevatorAlarmEnable")!=0);
        isBodySenseEnabled.set(Setting.getIntItem("bodySenseEnable")!=0);

        // Both drop-downs are rebuilt on each refresh, so a choice made in the popup but not saved
        // is replaced by the stored type.
        cardReader = new HardwareConfigMultichoiceViewModel(R.string.hardwareconfig_cardreader);

        hdBoard = new HardwareConfigMultichoiceViewModel(R.string.hardwareconfig_hdboard);

        configTitle = mContext.getResources().getString(R.string.hardwareconfig_title);
    }


    public class UIChangeObservable {
        public SingleLiveEvent<Void> dismissHardwareConfigDialog = new SingleLiveEvent<>();
    }


    /**
     * One drop-down row: typeStr holds the shown text, typeIndex the chosen position, and
     * arrowRotation the arrow angle, 180 while the popup is open and 0 after it closes.
     */
    public class HardwareConfigMultichoiceViewModel {

        public ObservableField<String> typeStr = new ObservableField<>();

        public int typeIndex = 0;

        private SortAdapter sortAdapter;

        private ListPopupWindow listPopupWindow;

        public int resId;

        public ObservableInt arrowRotation = new ObservableInt();

        public HardwareConfigMultichoiceViewModel(int resId) {


            this.resId = resId;
            // resId selects both the string array and the Setting key that gives the starting
            // index: cardreadertype with cardReaderType, or hdboardtype with hdBoardType.
            if (resId==R.string.hardwareconfig_cardreader) {
                sortAdapter = new SortAdapter(mContext, android.R.layout.simple_list_item_1, mContext.getResources().getStringArray(R.array.cardreadertype));
                typeIndex = Setting.getIntItem("cardReaderType");
            } else if(resId==R.string.hardwareconfig_hdboard){
                sortAdapter = new SortAdapter(mContext, android.R.layout.simple_list_item_1, mContext.getResources().getStringArray(R.array.hdboardtype));
                typeIndex = Setting.getIntItem("hdBoardType");
            }
            listPopupWindow = new ListPopupWindow(mContext);
            listPopupWindow.setAdapter(sortAdapter);
            // Picking an entry updates the text and index together and closes the popup, which
            // fires the dismiss listener below and resets the arrow.
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    typeStr.set(sortAdapter.getItem(position));
                    typeIndex = position;
                    listPopupWindow.dismiss();
                }
            });
            listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowRotation.set(0);
                }
            });
            // The stored index must lie inside the chosen array, since getItem indexes strs
            // directly; a stored 1 shows the second entry.
            typeStr.set(sortAdapter.getItem(typeIndex));
        }

        /**
         * Opens the popup under the tapped view at that view's width and turns the arrow to 180 to
         * show it is open.
         */
        public View.OnClickListener onClickListener = new android.view.View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listPopupWindow.setAnchorView(v);
                listPopupWindow.setWidth(v.getWidth());
                //设置是否是模式
                listPopupWindow.setModal(true);
                listPopupWindow.show();
                arrowRotation.set(180);
            }
        };

    }

    /**
     * Serves the drop-down entries from its own strs array instead of the ArrayAdapter's list and
     * draws each row with centered white text on the bg2 color.
     */
    private class SortAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflater;
        private int res;
        private String[] strs;
        private Context mContext;

        public SortAdapter(@NonNull Context context, int resource, String[] strs) {
            // No objects are handed to ArrayAdapter, so its internal list stays empty; getItem and
            // getCount below are overridden to read strs instead.
            super(context, resource);
            inflater = LayoutInflater.from(context);
            this.strs = strs;
            this.res = resource;
            mContext = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and every attribute is set again below because it
            // still carries the previous item's text.
            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(getItem(position));
            textView.setTextColor(0xFFFFFFFF);
            // setTextSize with one argument uses scaled pixels, so 20 means 20sp.
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER);

            convertView.setBackgroundColor(mContext.getResources().getColor(com.cytadex.timing.R.color.bg2));
            return convertView;
        }


        @Override
        public String getItem(int position) {
            return strs[position];
        }

        @Override
        public int getCount() {
            return strs.length;
        }
    }


}
