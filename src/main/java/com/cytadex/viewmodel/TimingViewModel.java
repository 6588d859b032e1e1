/*
 * Drives a three-page timing editor: five daily time ranges, seven weekday entries and eight
 * date-range entries, each row backed by its own item view model bound through data binding.
 * refresh rebuilds the tabs and pages, and each page constructor reads a stored array from
 * timingManager2 and turns its compact strings into "HH:MM" and year-month-day display fields,
 * with "__:__" and "____-__-__" as empty placeholders. onSaveTiming2 walks the pages in the fixed
 * order day, week, date and converts the display fields back into stored strings. It validates
 * every page before writing anything, then persists the arrays and the related flags. Rows reach
 * the screen only through the events in uc, which carry the field a picker should fill.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.timing.BR;
import com.cytadex.timing.R;
import com.cytadex.timing.TimingDefine2;
import com.cytadex.timing.TimingManager;
import com.cytadex.timing.TimingManager2;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;

import java.util.Calendar;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

/**
 * Holds all editor state; the inner row classes are non-static so they can reach this instance's
 * context, timingManager2 and uc.
 */
public class TimingViewModel extends BaseViewModel {
    /**
     * Events the view observes to open pickers, switch page or tab, and close the dialog; this
     * view model drives those views only through these events.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable{
        /**
         * Carries the string resource id of the clicked tab, not a position, so the observer must
         * map the id to a page.
         */
        public SingleLiveEvent<Integer> showPage = new SingleLiveEvent<>();
        /**
         * Carries the page position from onPageSelected so the tab strip can follow a page change.
         */
        public SingleLiveEvent<Integer> showTab = new SingleLiveEvent<>();
        /**
         * Carries the row's own ObservableField so the picker writes the chosen time straight into
         * it; onSaveTiming2 later strips the colon, so the value must keep the "HH:MM" shape.
         */
        public SingleLiveEvent<ObservableField<String>> showTimePickerDialog = new SingleLiveEvent<>();
        /**
         * Same pattern for dates: onSaveTiming2 reads month and day from fixed positions 5-7 and
         * 8-10, so the picker must write a zero-padded year-month-day value.
         */
        public SingleLiveEvent<ObservableField<String>> showDatePickerDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showTimingDialog = new SingleLiveEvent<>();

        /**
         * Fired by onSaveTiming2 only after all three pages validate and the before-power value is
         * accepted.
         */
        public SingleLiveEvent<Void> dismissTimingDialog = new SingleLiveEvent<>();

    }

    /**
     * Three TimingTabViewModel rows rebuilt by refresh; only the first starts highlighted.
     */
    public MergeObservableList<Object> timingTabList = new MergeObservableList<>();
    /**
     * Every tab uses the same layout and binding variable.
     */
    public final OnItemBind<Object> onItemBind1 = (itemBinding, position, item) -> itemBinding.set(BR.timingTabViewModel, R.layout.timing_item_tab);
    /**
     * Holds the three page view models in the fixed order day, week, date; onSaveTiming2 and
     * onCleanTiming cast positions 0, 1 and 2 to those types, so reordering the inserts in refresh
     * breaks both.
     */
    public MergeObservableList<Object> timingPageList = new MergeObservableList<>();
    public final OnItemBind<Object> onItemBind2 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, Object o) {
            // Matches on the exact runtime class, so a subclass of a page model gets no layout,
            // and an object of any other class is left unbound.
            if(TimingDayPageViewModel.class.equals(o.getClass())){
                itemBinding.set(BR.timingDayPageViewModel, R.layout.timing_page_day);
            }else if(TimingWeekPageViewModel.class.equals(o.getClass())){
                itemBinding.set(BR.timingWeekPageViewModel, R.layout.timing_page_week);
            }else if(TimingDatePageViewModel.class.equals(o.getClass())){
                itemBinding.set(BR.timingDatePageViewModel, R.layout.timing_page_date);
            }

        }
    };

    /**
     * Application context set in the constructor; the inner row models also use it for resources
     * and popups.
     */
    private Context context;
    /**
     * Source of the stored day, week and date arrays read by the page constructors and target of
     * the save; it is created in the constructor, so pages must be built afterwards, as refresh
     * does.
     */
    private TimingManager2 timingManager2;
    /**
     * Set true only at the end of a fully successful onSaveTiming2; onClickListener2 reads it
     * right after calling save to decide whether to leave.
     */
    private boolean saveCompleted;

    /**
     * Text bound to the before-power input; written to settings only if
     * CommonUtil.checkBeforePower accepts it.
     */
    public ObservableField<String> beforePower = new ObservableField<>();
    public ObservableBoolean keepTimingOpenEnable = new ObservableBoolean();
    public ObservableBoolean fakeTimingEnable = new ObservableBoolean();
    /**
     * Stored inverted: true saves fakeTiming as 0, false saves it as 1.
     */
    public ObservableBoolean realTimingEnable = new ObservableBoolean();
    public ObservableBoolean timingEnable = new ObservableBoolean();
    public ObservableBoolean keepAliveEnable = new ObservableBoolean();



    /**
     * Horizontal layout with horizontal scrolling turned off, so its row cannot be dragged by the
     * user.
     */
    public LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false){
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };
    /**
     * Only onPageSelected does work here; the other overrides just call super.
     */
    public ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the tab strip in step whenever the selected page changes, including by swipe.
            uc.showTab.setValue(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Save flow: builds the three stored arrays from the display fields and returns with a toast
     * at the first bad row or failed TimingDefine2 check. Nothing is persisted until all three
     * pages pass.
     */
    public Action onSaveTiming2 = new Action() {
        @Override
        public void call() {
            // Cleared first so that any early return leaves it false for onClickListener2.
            saveCompleted = false;
            // day
            TimingDayPageViewModel pageViewModel = (TimingDayPageViewModel) timingPageList.get(0);
            // Five daily slots; an empty row becomes "" and a filled one becomes "HHMMSS-HHMMSS"
            // with the seconds fixed at 00.
            String[] dayTime = new String[5];
            for (int i = 0; i <  5; i++) {
                TimingDayPageViewModel.TimingDayItemViewModel dayItemViewModel = (TimingDayPageViewModel.TimingDayItemViewModel) pageViewModel.timingDayItemList.get(i);
                String startTimeStr = dayItemViewModel.startTimeStr.get();
                String endTimeStr = dayItemViewModel.endTimeStr.get();
                boolean isEmptyStart = "__:__".equals(startTimeStr);
                boolean isEmptyStop = "__:__".equals(endTimeStr);
                // Both placeholders mean the slot is unused; only one of the two set is a
                // half-filled row and aborts the save.
                if(isEmptyStart && isEmptyStop){
                    dayTime[i] = "";
                }else if(isEmptyStart || isEmptyStop){
                    ToastUtils.showLong("日定时设置有误");
                    return;
                }else{
                    // For example start "08:30" and end "17:45" give "083000-174500", 13
                    // characters, the length the day page constructor checks when it reads the
                    // array back.
                    dayTime[i] = startTimeStr.replace(":", "") + "00-" + endTimeStr.replace(":", "") + "00";
                }
            }
            // Rules across slots are checked by TimingDefine2; a failure here also aborts before
            // any write.
            if(!TimingDefine2.checkDayValid(dayTime)) {
                ToastUtils.showLong("日定时设置有误");
                return;
            }


            // week
            TimingWeekPageViewModel timingWeekPageViewModel = (TimingWeekPageViewModel) timingPageList.get(1);
            MergeObservableList<Object> timingWeekItemList = timingWeekPageViewModel.timingWeekItemList;
            // Seven weekday entries; the loop walks the bound list, whose rows were built from the
            // stored week array.
            String[] weekTime = new String[7];
            for(int i = 0; i < timingWeekItemList.size(); i++){
                TimingWeekPageViewModel.TimingWeekItemViewModel  timingWeekItemViewModel = (TimingWeekPageViewModel.TimingWeekItemViewModel) timingWeekItemList.get(i);

                String startTimeStr = timingWeekItemViewModel.startTimeStr.get();
                String endTimeStr = timingWeekItemViewModel.endTimeStr.get();
                boolean isEmptyStart = "__:__".equals(startTimeStr);
                boolean isEmptyStop = "__:__".equals(endTimeStr);

                // A row with no times keeps only its mode: mode 1 or 2 is stored as the bare
                // digit, e.g. "1", and mode 0 as "".
                if(isEmptyStart && isEmptyStop){
                    if(timingWeekItemViewModel.modeIndex == 1 || timingWeekItemViewModel.modeIndex == 2){
                        weekTime[i] = timingWeekItemViewModel.modeIndex + "";
                    }else{
                        weekTime[i] = "";
                    }

                }else if(isEmptyStart || isEmptyStop){
                    ToastUtils.showLong("周定时设置有误");
                    return;
                }else{
                    // Times are accepted only in mode 0; a row with times and mode 1 or 2 is
                    // rejected.
                    if(timingWeekItemViewModel.modeIndex != 0){
                        ToastUtils.showLong("周定时设置有误");
                        return;
                    }else{
                        // E.g. "08:30" to "17:45" gives "0 083000-174500", the 15-character form
                        // the week page constructor recognises by its "0 " prefix.
                        weekTime[i] = "0 " + startTimeStr.replace(":", "") + "00-" + endTimeStr.replace(":", "") + "00";
                    }

                }
            }

            if(!TimingDefine2.checkWeekValid(weekTime)){
                ToastUtils.showLong("周定时设置有误");
                return;
            }
            //date
            TimingDatePageViewModel timingDatePageViewModel = (TimingDatePageViewModel) timingPageList.get(2);
            MergeObservableList<Object> timingDateItemList = timingDatePageViewModel.timingDateItemList;
            // Eight date entries in one of the four forms listed below; the year shown in the date
            // fields is dropped when stored.
            String[] dateTime = new String[8];
            for(int i = 0; i < timingDateItemList.size(); i++){
                //"0 MMDD-MMDD hhmm-hhmm"
                //"1 MMDD-MMDD"
                //"2 MMDD-MMDD"
                //""
                TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel = (TimingDatePageViewModel.TimingDateItemViewModel) timingDateItemList.get(i);
                String startTimeStr = timingDateItemViewModel.startTimeStr.get();
                String endTimeStr = timingDateItemViewModel.endTimeStr.get();
                String startDateStr = timingDateItemViewModel.startDateStr.get();
                String endDateStr = timingDateItemViewModel.endDateStr.get();

                boolean isEmptyStartTime = "__:__".equals(startTimeStr);
                boolean isEmptyStopTime = "__:__".equals(endTimeStr);
                boolean isEmptyStartDate = "____-__-__".equals(startDateStr);
                boolean isEmptyStopDate = "____-__-__".equals(endDateStr);

                // All four fields empty is an unused entry in mode 0 but an error in modes 1 and
                // 2, which need dates.
                if(isEmptyStartTime && isEmptyStopTime && isEmptyStartDate && isEmptyStopDate){
                    if(timingDateItemViewModel.modeIndex == 1 || timingDateItemViewModel.modeIndex == 2){
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }else{
                        dateTime[i] = "";
                    }
                }else if(!isEmptyStartTime && !isEmptyStopTime && !isEmptyStartDate && !isEmptyStopDate){
                    if(timingDateItemViewModel.modeIndex != 0){
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }else{
                        // Month and day are cut from fixed positions of the year-month-day text;
                        // e.g. month 03 day 05 to month 04 day 10, from 08:30 to 17:45, gives "0
                        // 0305-0410 083000-174500".
                        dateTime[i] = "0 " + startDateStr.substring(5, 7) + startDateStr.substring(8, 10)
                                + "-" + endDateStr.substring(5, 7) + endDateStr.substring(8, 10)
                                + " " + startTimeStr.replace(":", "") + "00-" + endTimeStr.replace(":", "") + "00";
                    }
                }else{
                    // modes 1 and 2 take dates only, no times
                    if(timingDateItemViewModel.modeIndex == 0){
                        // A partly filled row is an error in mode 0, which needs all four fields.
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }else if(timingDateItemViewModel.modeIndex == 1){
                        // Modes 1 and 2 require both dates and neither time; any other mix, such
                        // as a single date, aborts the save.
                        if(!isEmptyStartTime || !isEmptyStopTime || isEmptyStartDate || isEmptyStopDate){
                            ToastUtils.showLong("节假日定时设置有误");
                            return;
                        }
                        // Same month-day cut as mode 0 without the time part, e.g. "1 0305-0410".
                        dateTime[i] = "1 " + startDateStr.substring(5, 7) + startDateStr.substring(8, 10)
                                + "-" + endDateStr.substring(5, 7) + endDateStr.substring(8, 10);
                    }else if(timingDateItemViewModel.modeIndex == 2){
                        if(!isEmptyStartTime || !isEmptyStopTime || isEmptyStartDate || isEmptyStopDate){
                            ToastUtils.showLong("节假日定时设置有误");
                            return;
                        }
                        dateTime[i] = "2 " + startDateStr.substring(5, 7) + startDateStr.substring(8, 10)
                                + "-" + endDateStr.substring(5, 7) + endDateStr.substring(8, 10);
                    }
                }
            }
            if(!TimingDefine2.checkDateValid(dateTime)){
                ToastUtils.showLong("节假日定时设置有误");
                return;
            }

            // From here on there are no early returns, so the three arrays are stored even if the
            // before-power check below fails.
            GlobalFunc.isKeepOpenEnable = 0;
            // Each array is handed to timingManager2 and then committed by the matching
            // TimingDefine2 confirm call, in day, week, date order.
            timingManager2.setDayTimeArray(dayTime);
            TimingDefine2.confirmDay();

            timingManager2.setWeekTimeArray(weekTime);
            TimingDefine2.confirmWeek();

            timingManager2.setDateTimeArray(dateTime);
            TimingDefine2.confirmDate();

            LogUtil.i("Temp", "check before power");

            // Only an accepted before-power value lets the flags be stored, the save count as
            // complete and the dialog close; otherwise the timing arrays stay written while the
            // flags and the dialog are left as they were.
            if(CommonUtil.checkBeforePower(beforePower.get())){

                Setting.setStringItem("beforePower", beforePower.get());
                LogUtil.i("Temp", "save before power");


                if(keepTimingOpenEnable.get()){
                    // Flags are stored as 1 or 0; refresh treats only 1 as enabled.
                    Setting.setIntItem("keepTimingOpen", 1);
                }else{
                    Setting.setIntItem("keepTimingOpen", 0);
                }

                if(realTimingEnable.get()){
                    Setting.setIntItem("fakeTiming", 0);
                }else{
                    Setting.setIntItem("fakeTiming", 1);
                }

                if(timingEnable.get()){
                    Setting.setIntItem("timingEnable", 1);
                }else{
                    Setting.setIntItem("timingEnable", 0);
                }

                // Set before the dismiss event so onClickListener2 sees it as soon as call
                // returns.
                saveCompleted = true;
                uc.dismissTimingDialog.call();

            }


        }
    };

    /**
     * Resets every row on all three pages to placeholders and mode 0 in memory only; the stored
     * arrays change only on the next successful save.
     */
    public Action onCleanTiming = new Action() {
        @Override
        public void call() {

            TimingDayPageViewModel pageViewModel = (TimingDayPageViewModel) timingPageList.get(0);
            for (int i = 0; i < 5; i++) {
                TimingDayPageViewModel.TimingDayItemViewModel dayItemViewModel = (TimingDayPageViewModel.TimingDayItemViewModel) pageViewModel.timingDayItemList.get(i);
                dayItemViewModel.startTimeStr.set("__:__");
                dayItemViewModel.endTimeStr.set("__:__");
            }

            TimingWeekPageViewModel timingWeekPageViewModel = (TimingWeekPageViewModel) timingPageList.get(1);
            MergeObservableList<Object> timingWeekItemList = timingWeekPageViewModel.timingWeekItemList;
            for(int i = 0; i < timingWeekItemList.size(); i++){
                TimingWeekPageViewModel.TimingWeekItemViewModel  timingWeekItemViewModel = (TimingWeekPageViewModel.TimingWeekItemViewModel) timingWeekItemList.get(i);
                timingWeekItemViewModel.startTimeStr.set("__:__");
                timingWeekItemViewModel.endTimeStr.set("__:__");
                // Goes through setModeIndex so the shown mode text follows the index.
                timingWeekItemViewModel.setModeIndex(0);
            }

            TimingDatePageViewModel timingDatePageViewModel = (TimingDatePageViewModel) timingPageList.get(2);
            MergeObservableList<Object> timingDateItemList = timingDatePageViewModel.timingDateItemList;
            for(int i = 0; i < timingDateItemList.size(); i++){
                TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel = (TimingDatePageViewModel.TimingDateItemViewModel) timingDateItemList.get(i);

                timingDateItemViewModel.startTimeStr.set("__:__");
                timingDateItemViewModel.endTimeStr.set("__:__");
                timingDateItemViewModel.startDateStr.set("____-__-__");
                timingDateItemViewModel.endDateStr.set("____-__-__");
                timingDateItemViewModel.setModeIndex(0);

            }
        }
    };

    /**
     * Clear button: runs onCleanTiming and nothing else.
     */
    public View.OnClickListener onClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCleanTiming.call();
        }
    };

    /**
     * Saves, and only after a complete save relaunches this app's entry activity with a custom
     * action.
     */
    public View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The exit intent below is sent only when save completed.
            onSaveTiming2.call();
            if(!saveCompleted){
                return;
            }
            // Built from this app's own launch intent with the action replaced, so it names the
            // entry activity explicitly; the launch intent carries FLAG_ACTIVITY_NEW_TASK, which
            // lets it start from the application context.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setAction("com.cytadex.brplay.EXIT");
            context.startActivity(intent);
        }
    };

    /**
     * Leaves without saving by sending the same intent as onClickListener2.
     */
    public View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setAction("com.cytadex.brplay.EXIT");
            context.startActivity(intent);
        }
    };

    /**
     * Keeps the application context rather than an activity for resources, popups and intents.
     */
    public TimingViewModel(@NonNull Application application) {
        super(application);
        context = getApplication();
        timingManager2 = new TimingManager2();
    }

    /**
     * Rebuilds tabs and pages from stored data and reloads the flags; calling it again discards
     * unsaved edits because the pages are re-created from timingManager2.
     */
    public void refresh(){
        timingTabList.removeAll();
        // Tab order matches the page order below; only the day tab starts highlighted.
        timingTabList.insertItem(new TimingTabViewModel(R.string.timing_tab_day, true))
                .insertItem(new TimingTabViewModel(R.string.timing_tab_week, false))
                .insertItem(new TimingTabViewModel(R.string.timing_tab_date, false));


        timingPageList.removeAll();
        timingPageList.insertItem(new TimingDayPageViewModel())
                .insertItem(new TimingWeekPageViewModel())
                .insertItem(new TimingDatePageViewModel());


        beforePower.set(Setting.getStringItem("beforePower"));

        int ktov = Setting.getIntItem("keepTimingOpen");
        // True only when the stored value is exactly 1; any other value reads as off.
        keepTimingOpenEnable.set(!(ktov != 1));

        int ft = Setting.getIntItem("fakeTiming");
        // realTimingEnable is on unless fakeTiming is exactly 1, mirroring the inverted write in
        // onSaveTiming2.
        realTimingEnable.set(!(ft == 1));

        int ka = Setting.getIntItem("keepAliveEnable");
        keepAliveEnable.set(!(ka != 1));



        int te = Setting.getIntItem("timingEnable");
        timingEnable.set(!(te != 1));



    }

    /**
     * One tab: label text from the string resource and a background color fixed at creation.
     */
    public class TimingTabViewModel{
        public String content;
        public Drawable background;
        public int backgroundColor;

        private int resId;
        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the resource id rather than a position.
                uc.showPage.setValue(resId);
            }
        };
        public TimingTabViewModel(int resId, boolean showEnable) {
            this.resId = resId;
            this.content = context.getResources().getString(resId);
            // The highlighted tab gets color bg and the others bg1; nothing in this class changes
            // it afterwards.
            if(showEnable)
                this.backgroundColor = context.getResources().getColor(R.color.bg);
            else
                this.backgroundColor = context.getResources().getColor(R.color.bg1);

        }
    }

    /**
     * Day page: five rows built from timingManager2's day array at construction.
     */
    public class TimingDayPageViewModel{
        public MergeObservableList<Object> timingDayItemList = new MergeObservableList<>();
        public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int i, Object o) {
                itemBinding.set(BR.timingDayItemViewModel, R.layout.timing_item_day);
            }
        };
        public TimingDayPageViewModel() {
            TimingManager.getInstance().getDayTimeList();
            int[] resIds = {R.string.timing_item_day1,
                    R.string.timing_item_day2,
                    R.string.timing_item_day3,
                    R.string.timing_item_day4,
                    R.string.timing_item_day5};

            // Each entry of length 13 is taken as "HHMMSS-HHMMSS"; anything else, including "",
            // shows as empty placeholders. The array index picks the row label, so the array must
            // have at most five entries.
            String[] timeArray = timingManager2.getDayTimeArray();
            for (int i = 0; i < timeArray.length; i++) {
                if(timeArray[i].length() == 13){
                    // E.g. "083000-174500" gives "08:30" from characters 0-4 and "17:45" from
                    // 7-11; the seconds are dropped.
                    String startTimeStr = timeArray[i].substring(0, 2) + ":" + timeArray[i].substring(2, 4);
                    String endTimeStr = timeArray[i].substring(7, 9) + ":" + timeArray[i].substring(9, 11);
                    timingDayItemList.insertItem(new TimingDayItemViewModel(resIds[i], startTimeStr, endTimeStr));
                }else{
                    String startTimeStr = "__:__";
                    String endTimeStr = "__:__";
                    timingDayItemList.insertItem(new TimingDayItemViewModel(resIds[i], startTimeStr, endTimeStr));

                }

            }

        }

        /**
         * One daily slot whose time fields the picker writes into directly.
         */
        public class TimingDayItemViewModel {
            private int resId;
            public String content;
            public ObservableField<String> startTimeStr = new ObservableField<>();
            public ObservableField<String> endTimeStr = new ObservableField<>();
            public View.OnClickListener startTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the field itself so the picker's result lands in this row.
                    uc.showTimePickerDialog.setValue(startTimeStr);
                }
            };
            public View.OnClickListener endTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showTimePickerDialog.setValue(endTimeStr);
                }
            };
            public TimingDayItemViewModel(int resId, String startTimeStr, String endTimeStr) {
                this.resId = resId;
                this.content = context.getResources().getString(resId);

                this.startTimeStr.set(startTimeStr);
                this.endTimeStr.set(endTimeStr);
            }
        }
    }

    /**
     * Week page: seven rows built from the stored week array, each with a time range and a mode
     * chosen from a popup.
     */
    public class TimingWeekPageViewModel{
        public MergeObservableList<Object> timingWeekItemList = new MergeObservableList<>();

        public final OnItemBind<Object> onItemBind = (itemBinding, position, item) -> itemBinding.set(BR.timingWeekItemViewModel, R.layout.timing_item_week);

        public TimingWeekPageViewModel() {
            TimingManager.getInstance().getWeekTimeList();
            int[] resIds = {R.string.timing_item_week1,
                    R.string.timing_item_week2,
                    R.string.timing_item_week3,
                    R.string.timing_item_week4,
                    R.string.timing_item_week5,
                    R.string.timing_item_week6,
                    R.string.timing_item_week7};

            String[] timeArray = timingManager2.getWeekTimeArray();
            for (int i = 0; i <  timeArray.length; i++) {
                // Three stored forms are read: a bare 13-character range, the "0 "-prefixed
                // 15-character range and a single mode digit; any other length becomes an empty
                // mode-0 row.
                if(timeArray[i].length() == 13) {
                    String startTimeStr = timeArray[i].substring(0, 2) + ":" + timeArray[i].substring(2, 4);
                    String endTimeStr = timeArray[i].substring(7, 9) + ":" + timeArray[i].substring(9, 11);
                    timingWeekItemList.insertItem(new TimingWeekItemViewModel(resIds[i], startTimeStr, endTimeStr, 0));

                }else if(timeArray[i].length() == 15 && timeArray[i].startsWith("0 ")){
                    // Offsets shift by two for the prefix, e.g. "0 083000-174500" gives "08:30"
                    // and "17:45".
                    String startTimeStr = timeArray[i].substring(2, 4) + ":" + timeArray[i].substring(4, 6);
                    String endTimeStr = timeArray[i].substring(9, 11) + ":" + timeArray[i].substring(11, 13);
                    timingWeekItemList.insertItem(new TimingWeekItemViewModel(resIds[i], startTimeStr, endTimeStr, 0));
                }else if(timeArray[i].length() == 1){
                    // Modes 1 and 2 are shown with empty times, matching how onSaveTiming2 writes
                    // them.
                    if(timeArray[i].equals("1")){
                        timingWeekItemList.insertItem(new TimingWeekItemViewModel(resIds[i], "__:__", "__:__", 1));
                    }else if(timeArray[i].equals("2")){
                        timingWeekItemList.insertItem(new TimingWeekItemViewModel(resIds[i], "__:__", "__:__", 2));
                    }
                }else{
                    timingWeekItemList.insertItem(new TimingWeekItemViewModel(resIds[i], "__:__", "__:__", 0));
                }

            }
        }

        /**
         * One weekday row; modeIndex is the position of the chosen entry in R.array.timingform and
         * is what onSaveTiming2 checks.
         */
        public class TimingWeekItemViewModel {
            private int resId;
            public String content;


            public ObservableField<String> startTimeStr = new ObservableField<>();
            public ObservableField<String> endTimeStr = new ObservableField<>();
            public ObservableField<String> modeStr = new ObservableField<>();
            public int modeIndex;

            /**
             * Arrow angle for the mode selector: -1 at creation, 180 while the popup is open, 0
             * after it closes.
             */
            public ObservableInt arrowRotation = new ObservableInt();

            public View.OnClickListener startTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showTimePickerDialog.setValue(startTimeStr);
                }
            };
            public View.OnClickListener endTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showTimePickerDialog.setValue(endTimeStr);
                }
            };

            /**
             * Opens the mode popup anchored to the clicked view and as wide as it, modal so it
             * takes focus while shown.
             */
            public View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listPopupWindow.setAnchorView(v);
                    listPopupWindow.setWidth(v.getWidth());
                    listPopupWindow.setModal(true);
                    listPopupWindow.show();
                    arrowRotation.set(180);
                }
            };

            /**
             * Each row owns its own adapter and popup, created in the constructor.
             */
            private SortAdapter sortAdapter;
            private ListPopupWindow listPopupWindow;

            public TimingWeekItemViewModel(int resId, String startTimeStr, String endTimeStr, int modeIndex) {
                this.resId = resId;
                this.content = context.getResources().getString(resId);

                this.startTimeStr.set(startTimeStr);
                this.endTimeStr.set(endTimeStr);

                this.modeIndex = modeIndex;
                listPopupWindow = new ListPopupWindow(context);
                sortAdapter = new SortAdapter(context, android.R.layout.simple_list_item_1, context.getResources().getStringArray(R.array.timingform));
                listPopupWindow.setAdapter(sortAdapter);

                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list position becomes the mode, so the order of R.array.timingform
                        // defines what 0, 1 and 2 mean.
                        modeStr.set(sortAdapter.getItem(position));
                        TimingWeekItemViewModel.this.modeIndex = position;
                        listPopupWindow.dismiss();
                    }
                });

                listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowRotation.set(0);
                    }
                });

                arrowRotation.set(-1);
                // The initial modeIndex must be a valid position of R.array.timingform, since
                // getItem indexes the array directly.
                modeStr.set(sortAdapter.getItem(modeIndex));

            }

            /**
             * Ignores values outside 0 to 2; otherwise keeps the index and the shown text in step.
             */
            public void setModeIndex(int modeIndex){
                if(modeIndex < 0 || modeIndex > 2){
                    return;
                }
                this.modeIndex = modeIndex;
                modeStr.set(sortAdapter.getItem(modeIndex));
            }
        }
    }

    /**
     * Date page: eight rows built from the stored date array; each holds a date range, a time
     * range and a mode.
     */
    public class TimingDatePageViewModel{
        public MergeObservableList<Object> timingDateItemList = new MergeObservableList<>();

        public final OnItemBind<Object> onItemBind = (itemBinding, position, item) -> itemBinding.set(BR.timingDateItemViewModel, R.layout.timing_item_date);

        public TimingDatePageViewModel() {
            int[] resIds = {R.string.timing_item_date1,
                    R.string.timing_item_date2,
                    R.string.timing_item_date3,
                    R.string.timing_item_date4,
                    R.string.timing_item_date5,
                    R.string.timing_item_date6,
                    R.string.timing_item_date7,
                    R.string.timing_item_date8};

            String[] timeArray = timingManager2.getDateTimeArray();

            // The stored form has no year, so dates are shown with the current year.
            int year = Calendar.getInstance().get(Calendar.YEAR);

            for (int i = 0; i <  timeArray.length; i++) {
                //2 MMDD-MMDD
                //1 MMDD-MMDD
                //0 MMDD-MMDD hhmm-hhmm
                String[] s = timeArray[i].split(" ");
                // Splitting on spaces yields the mode digit, the MMDD-MMDD range and, in mode 0,
                // the time range; "" splits into one empty piece and falls through to the last
                // branch.
                if(s.length == 0){
                    String startTimeStr = "__:__";
                    String endTimeStr = "__:__";
                    timingDateItemList.insertItem(new TimingDateItemViewModel(resIds[i], startTimeStr, endTimeStr, "____-__-__", "____-__-__", 0));
                }else if(s[0].length() > 1){
                    String[] d = s[0].split("-");
                    String[] t = s[1].split("-");
                        String startDateStr = year + "-" + d[0].substring(0, 2) + "-" + d[0].substring(2, 4);
                        String endDateStr = year + "-" + d[1].substring(0, 2) + "-" + d[1].substring(2, 4);
                        String startTimeStr = t[0].substring(0, 2) + ":" + t[0].substring(2, 4);
                        String endTimeStr = t[1].substring(0, 2) + ":" + t[1].substring(2, 4);
                        timingDateItemList.insertItem(new TimingDateItemViewModel(resIds[i], startTimeStr, endTimeStr, startDateStr, endDateStr, 0));

                }else if(s[0].length() == 1 && s.length == 3){
                    String[] d = s[1].split("-");
                    String[] t = s[2].split("-");
                    String startDateStr = year + "-" + d[0].substring(0, 2) + "-" + d[0].substring(2, 4);
                    String endDateStr = year + "-" + d[1].substring(0, 2) + "-" + d[1].substring(2, 4);
                    String startTimeStr = t[0].substring(0, 2) + ":" + t[0].substring(2, 4);
                    String endTimeStr = t[1].substring(0, 2) + ":" + t[1].substring(2, 4);

                    timingDateItemList.insertItem(new TimingDateItemViewModel(resIds[i], startTimeStr, endTimeStr, startDateStr, endDateStr, Integer.parseInt(s[0])));
                }else if(s[0].length() == 1 && s.length == 2){
                    String[] d = s[1].split("-");
                    String startDateStr = year + "-" + d[0].substring(0, 2) + "-" + d[0].substring(2, 4);
                    String endDateStr = year + "-" + d[1].substring(0, 2) + "-" + d[1].substring(2, 4);
                    String startTimeStr = "__:__";
                    String endTimeStr = "__:__";
                    timingDateItemList.insertItem(new TimingDateItemViewModel(resIds[i], startTimeStr, endTimeStr, startDateStr, endDateStr, Integer.parseInt(s[0])));
                }else{
                    String startTimeStr = "__:__";
                    String endTimeStr = "__:__";
                    timingDateItemList.insertItem(new TimingDateItemViewModel(resIds[i], startTimeStr, endTimeStr, "____-__-__", "____-__-__", 0));
                }

            }
        }

        /**
         * One date entry; modeIndex uses the same R.array.timingform list as the week rows.
         */
        public class TimingDateItemViewModel {

            private int resId;
            public String content;

            public ObservableField<String> startDateStr = new ObservableField<>();
            public ObservableField<String> endDateStr = new ObservableField<>();
            public ObservableField<String> startTimeStr = new ObservableField<>();
            public ObservableField<String> endTimeStr = new ObservableField<>();
            public ObservableField<String> modeStr = new ObservableField<>();
            public int modeIndex;
            public View.OnClickListener startDateOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showDatePickerDialog.setValue(startDateStr);
                }
            };

            public View.OnClickListener endDateOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showDatePickerDialog.setValue(endDateStr);
                }
            };

            public View.OnClickListener startTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showTimePickerDialog.setValue(startTimeStr);
                }
            };
            public View.OnClickListener endTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showTimePickerDialog.setValue(endTimeStr);
                }
            };

            public View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listPopupWindow.setAnchorView(v);
                    listPopupWindow.setWidth(v.getWidth());
                    listPopupWindow.setModal(true);
                    listPopupWindow.show();
                    arrowRotation.set(180);
                }
            };

            private SortAdapter sortAdapter;
            private ListPopupWindow listPopupWindow;

            public ObservableInt arrowRotation = new ObservableInt();
            /**
             * Binds each item to the spinner_item layout through the spinnerStr variable.
             */
            public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int i, Object o) {
                    itemBinding.set(BR.spinnerStr, R.layout.spinner_item);
                }
            };

            /**
             * Sets the four fields, then wires the mode popup the same way as the week rows.
             */
            public TimingDateItemViewModel(int resId,
                                           String startTimeStr,
                                           String endTimeStr,
                                           String startDateStr,
                                           String endDateStr,
                                           int modeIndex){
                this.resId = resId;
                this.content = context.getResources().getString(resId);

                this.startTimeStr.set(startTimeStr);
                this.endTimeStr.set(endTimeStr);
                this.startDateStr.set(startDateStr);
                this.endDateStr.set(endDateStr);


                this.modeIndex = modeIndex;
                listPopupWindow = new ListPopupWindow(context);
                sortAdapter = new SortAdapter(context, android.R.layout.simple_list_item_1, context.getResources().getStringArray(R.array.timingform));
                listPopupWindow.setAdapter(sortAdapter);

                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        modeStr.set(sortAdapter.getItem(position));
                        TimingDateItemViewModel.this.modeIndex = position;
                        listPopupWindow.dismiss();
                    }
                });

                listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowRotation.set(0);
                    }
                });

                arrowRotation.set(-1);
                // Here modeIndex may come from the stored digit, so it must be a valid position of
                // R.array.timingform.
                modeStr.set(sortAdapter.getItem(modeIndex));
            }

            /**
             * Same rule as the week row: values outside 0 to 2 are ignored.
             */
            public void setModeIndex(int modeIndex){
                if(modeIndex < 0 || modeIndex > 2){
                    return;
                }
                this.modeIndex = modeIndex;
                modeStr.set(sortAdapter.getItem(modeIndex));
            }
        }
    }

    /**
     * Adapter for the mode popup that serves items from its own array instead of ArrayAdapter's
     * internal list, which is why getItem and getCount are overridden.
     */
    private class SortAdapter extends ArrayAdapter{

        private LayoutInflater inflater;
        private Context mContext;
        private String[] strs;
        private int res;
        public SortAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId);
            this.inflater = LayoutInflater.from(context);
            this.strs = objects;
            this.res = textViewResourceId;
            this.mContext = context;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View v = convertView;
            if(v == null){
                // Inflated without a parent when there is no recycled view; a recycled view is
                // reused as it is.
                v = inflater.inflate(res, null);
            }

            // The layout must contain android.R.id.text1, as simple_list_item_1 does.
            TextView textView = v.findViewById(android.R.id.text1);

            textView.setText(getItem(position));
            // White, centered text at size 20 in sp, on the bg2 color.
            textView.setTextColor(0xffffffff);
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER);
            v.setBackgroundColor(mContext.getResources().getColor(R.color.bg2));
            return v;
        }


        @Override
        public String getItem(int position) {
            // The position must be within the array; there is no bounds check here.
            return strs[position];
        }

        @Override
        public int getCount() {
            return strs.length;
        }
    }

}
