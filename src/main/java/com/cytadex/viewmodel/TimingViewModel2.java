/*
 * Holds the state and click handling for a timing settings screen with three pages: day, week and
 * date (holiday) schedules, plus several on/off settings. refresh() reads the stored schedule
 * strings from a TimingManager2 and saved Setting values and turns them into observable item
 * models. The user edits times, dates and modes through picker and popup events sent to the view.
 * onSaveTiming2 checks all three pages first, builds the stored string form again, writes the
 * arrays and settings, and then signals the dialog to close. The save and clear actions read pages
 * by position, so refresh() must have filled the page list before either runs.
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

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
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
 * The inner view-model classes are non-static, so each one reads this instance's context and posts
 * to its uc events.
 */
public class TimingViewModel2 extends BaseViewModel {
    /**
     * One-shot events the view observes to open pickers, switch pages or tabs, and show or close
     * dialogs; each payload names what the view should act on.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Integer> showPage = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> showTab = new SingleLiveEvent<>();
        /**
         * The payload is the item's own field, not a copy of its text, so a picker that sets the
         * chosen value on it updates the bound item directly.
         */
        public SingleLiveEvent<ObservableField<String>> showTimePickerDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<ObservableField<String>> showDatePickerDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showTimingDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> dismissTimingDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showKeepAliveConfigDialog = new SingleLiveEvent<>();
    }

    /**
     * Shared by every nested item model, so any item's click reaches the same observer.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Set to the Application in the constructor; every resource lookup in the nested models goes
     * through it.
     */
    private Context context;

    /**
     * Created once per view model; page constructors read the current arrays from it and a
     * successful save writes new arrays to it.
     */
    private TimingManager2 timingManager2;
    /**
     * Cleared at the start of each save and set true only after every check and write succeeds;
     * onClickListener2 reads it right after calling save to decide whether to relaunch.
     */
    private boolean saveCompleted;

    /**
     * Rebuilt on every refresh() with three tabs in day, week, date order.
     */
    public MergeObservableList<Object> timingTabList = new MergeObservableList<>();
    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Every tab uses the same layout; the first argument is the binding variable id that
            // receives the item.
            itemBinding.set(53, R.layout.timing_item_tab2);
        }
    };

    /**
     * One tab header; only the tab built with isactive true gets the transparent1 background, and
     * the other tabs get the transparent one.
     */
    public class TimingTabViewModel {
        public String content;
        private int resId;
        public Drawable background;
        public int backgroundColor;
        public TimingTabViewModel(int resId, boolean isactive) {
            this.resId = resId;
            this.content = context.getResources().getString(resId);
            if (isactive) {
                this.backgroundColor = context.getResources().getColor(R.color.transparent1);
            } else {
                this.backgroundColor = context.getResources().getColor(R.color.transparent);
            }
        }
        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the tab's string resource id, not its position, so the observer must map
                // the id to a page.
                uc.showPage.setValue(resId);
            }
        };
    }

    /**
     * Day page holding five rows of start and end time, parsed from the manager's day array.
     */
    public class TimingDayPageViewModel {
        /**
         * One day row; "__:__" in either field marks an empty time and is the exact text the save
         * step tests for.
         */
        public class TimingDayItemViewModel {
            public String content;
            private int resId;
            public ObservableField<String> startTimeStr = new ObservableField<>();
            public ObservableField<String> endTimeStr = new ObservableField<>();
            public TimingDayItemViewModel(int resId, String startTimeStr, String endTimeStr) {
                this.resId = resId;
                this.content = context.getResources().getString(resId);
                this.startTimeStr.set(startTimeStr);
                this.endTimeStr.set(endTimeStr);
            }
            public View.OnClickListener startTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start and end handlers differ only in which field they hand to the
                    // picker.
                    uc.showTimePickerDialog.setValue(startTimeStr);
                }
            };
            public View.OnClickListener endTimeOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uc.showTimePickerDialog.setValue(endTimeStr);
                }
            };
        }

        public MergeObservableList<Object> timingDayItemList = new MergeObservableList<>();
        public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                // Each day row binds into timing_item_day2 under variable id 51.
                itemBinding.set(51, R.layout.timing_item_day2);
            }
        };
        /**
         * The label for row i is timingDayResArray[i], so the day array is expected to hold no
         * more than five entries.
         */
        public TimingDayPageViewModel() {
            TimingManager.getInstance().getDayTimeList();
            int[] timingDayResArray = {com.cytadex.timing.R.string.timing_item_day1, com.cytadex.timing.R.string.timing_item_day2,
                    com.cytadex.timing.R.string.timing_item_day3, com.cytadex.timing.R.string.timing_item_day4,
                    com.cytadex.timing.R.string.timing_item_day5};
            String[] dayArray = timingManager2.getDayTimeArray();
            String startTime;
            String endTime;
            for(int i=0; i<dayArray.length; i++) {
                // A stored entry of 13 characters is read as HHmm00-HHmm00; for "083000-170000",
                // characters 0-2 and 2-4 give "08:30", and 7-9 and 9-11 give "17:00".
                if (13 == dayArray[i].length()) {
                    startTime = dayArray[i].substring(0, 2) + ":" + dayArray[i].substring(2, 4);
                    endTime = dayArray[i].substring(7, 9) + ":" + dayArray[i].substring(9, 11);
                    timingDayItemList.insertItem(new TimingDayItemViewModel(timingDayResArray[i], startTime, endTime));
                } else {
                    // Any other length, including empty, shows blank placeholders for both times.
                    timingDayItemList.insertItem(new TimingDayItemViewModel(timingDayResArray[i], "__:__", "__:__"));
                }
            }
        }
    }

    /**
     * Week page with seven rows, each holding a start and end time plus a mode chosen from the
     * timingform string array.
     */
    public class TimingWeekPageViewModel {
        /**
         * One weekday row; modeIndex is the selected position in the timingform array, and the
         * save step only treats 0, 1 and 2 as valid.
         */
        public class TimingWeekItemViewModel {
            public String content;
            private int resId;
            public ObservableField<String> startTimeStr = new ObservableField<>();
            public ObservableField<String> endTimeStr = new ObservableField<>();
            public ObservableField<String> modeStr = new ObservableField<>();
            public int modeIndex;
            /**
             * Drives the popup arrow: -1 at construction, 180 while the popup is open, 0 after it
             * closes.
             */
            public ObservableInt arrowRotation = new ObservableInt();
            /**
             * Each row owns its own adapter and popup, so opening one row's list does not affect
             * another's selection.
             */
            private SortAdapter sortAdapter;
            private ListPopupWindow listPopupWindow;
            public TimingWeekItemViewModel(int resId, String startTimeStr, String endTimeStr, int modeIndex) {
                this.resId = resId;
                this.content = context.getResources().getString(resId);
                this.startTimeStr.set(startTimeStr);
                this.endTimeStr.set(endTimeStr);
                this.modeIndex = modeIndex;

                // The popup lists the timingform strings through SortAdapter; choosing one updates
                // both the shown text and modeIndex.
                listPopupWindow = new ListPopupWindow(context);
                String[] modeArrray = context.getResources().getStringArray(com.cytadex.timing.R.array.timingform);
                sortAdapter = new SortAdapter(context, android.R.layout.simple_list_item_1, modeArrray);
                listPopupWindow.setAdapter(sortAdapter);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 赋值当前显示的模式，并赋值当前选中的角标
                        modeStr.set(sortAdapter.getItem(position));
                        // The qualified this is needed because the bare name here would reach the
                        // listener, not the row.
                        TimingWeekItemViewModel.this.modeIndex = position;
                        // 将弹窗隐藏
                        listPopupWindow.dismiss();
                    }
                });
                listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on both a selection and an outside tap, so the arrow is reset
                        // whichever way the popup closes.
                        arrowRotation.set(0);
                    }
                });

                // 初始化箭头状态，并赋值当前选中项文字
                this.arrowRotation.set(-1);
                // modeIndex must be a valid position in the timingform array, or getItem throws at
                // construction.
                this.modeStr.set(sortAdapter.getItem(modeIndex));
            }
            /**
             * Values outside 0..2 are ignored and leave both the index and the text unchanged; the
             * popup click path does not go through this check.
             */
            public void setModeIndex(int modeIndex) {
                if (modeIndex >= 0 && modeIndex <= 2) {
                    this.modeIndex = modeIndex;
                    this.modeStr.set(sortAdapter.getItem(modeIndex));
                }
            }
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
             * Anchors the popup to the clicked view and matches its width; modal makes the popup
             * take touches until it is closed.
             */
            public View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示窗口
                    listPopupWindow.setAnchorView(v);
                    listPopupWindow.setWidth(v.getWidth());
                    listPopupWindow.setModal(true);
                    listPopupWindow.show();

                    // 设置箭头向上
                    arrowRotation.set(180);
                }
            };
        }

        public MergeObservableList<Object> timingWeekItemList = new MergeObservableList<>();
        public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                // Each week row binds into timing_item_week2 under variable id 56.
                itemBinding.set(56, R.layout.timing_item_week2);
            }
        };
        /**
         * Rows are labelled from timingWeekResArray by index, so the week array is expected to
         * hold at most seven entries.
         */
        public TimingWeekPageViewModel() {
            TimingManager.getInstance().getWeekTimeList();
            int[] timingWeekResArray = {com.cytadex.timing.R.string.timing_item_week1, com.cytadex.timing.R.string.timing_item_week2,
                    com.cytadex.timing.R.string.timing_item_week3, com.cytadex.timing.R.string.timing_item_week4,
                    com.cytadex.timing.R.string.timing_item_week5, com.cytadex.timing.R.string.timing_item_week6,
                    com.cytadex.timing.R.string.timing_item_week7};
            String[] weekArray = timingManager2.getWeekTimeArray();
            String startTime;
            String endTime;
            for(int i=0; i<weekArray.length; i++) {
                // The 13-character form has no mode prefix and is parsed like a day entry, with
                // mode 0.
                if (13 == weekArray[i].length()) {
                    startTime = weekArray[i].substring(0, 2) + ":" + weekArray[i].substring(2, 4);
                    endTime = weekArray[i].substring(7, 9) + ":" + weekArray[i].substring(9, 11);
                    timingWeekItemList.insertItem(new TimingWeekItemViewModel(timingWeekResArray[i], startTime, endTime, 0));
                } else if (15 == weekArray[i].length() &&
                            weekArray[i].startsWith("0 ")) {
                    startTime = weekArray[i].substring(2, 4) + ":" + weekArray[i].substring(4, 6);
                    endTime = weekArray[i].substring(9, 11) + ":" + weekArray[i].substring(11, 13);
                    timingWeekItemList.insertItem(new TimingWeekItemViewModel(timingWeekResArray[i], startTime, endTime, 0));
                } else if (1 == weekArray[i].length()) {
                    if (weekArray[i].equals("1")) {
                        timingWeekItemList.insertItem(new TimingWeekItemViewModel(timingWeekResArray[i], "__:__", "__:__", 1));
                    } else if (weekArray[i].equals("2")) {
                        timingWeekItemList.insertItem(new TimingWeekItemViewModel(timingWeekResArray[i], "__:__", "__:__", 2));
                    }
                } else {
                    // Empty or unmatched entries give a blank row in mode 0.
                    timingWeekItemList.insertItem(new TimingWeekItemViewModel(timingWeekResArray[i], "__:__", "__:__", 0));
                }
            }
        }
    }

    /**
     * Date page with eight rows, each holding a date range, a time range and a mode.
     */
    public class TimingDatePageViewModel {
        /**
         * One date row; "____-__-__" is the blank date marker, checked by the save step the same
         * way as "__:__" for times.
         */
        public class TimingDateItemViewModel {
            private int resId;
            public String content;
            public ObservableField<String> startTimeStr = new ObservableField<>();
            public ObservableField<String> endTimeStr = new ObservableField<>();
            public ObservableField<String> startDateStr = new ObservableField<>();
            public ObservableField<String> endDateStr = new ObservableField<>();
            public ObservableField<String> modeStr = new ObservableField<>();
            public int modeIndex;
            public ObservableInt arrowRotation = new ObservableInt();
            private SortAdapter sortAdapter;
            private ListPopupWindow listPopupWindow;
            public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                    // Uses the spinner_item layout under variable id 44.
                    itemBinding.set(44, com.cytadex.timing.R.layout.spinner_item);
                }
            };
            public TimingDateItemViewModel(int resId, String startTimeStr, String endTimeStr,
                                           String startDateStr, String endDateStr, int modeIndex) {
                this.resId = resId;
                this.content = context.getResources().getString(resId);
                this.startTimeStr.set(startTimeStr);
                this.endTimeStr.set(endTimeStr);
                this.startDateStr.set(startDateStr);
                this.endDateStr.set(endDateStr);
                this.modeIndex = modeIndex;

                listPopupWindow = new ListPopupWindow(context);
                String[] modeArrray = context.getResources().getStringArray(com.cytadex.timing.R.array.timingform);
                sortAdapter = new SortAdapter(context, android.R.layout.simple_list_item_1, modeArrray);
                listPopupWindow.setAdapter(sortAdapter);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 赋值当前显示的模式，并赋值当前选中的角标
                        modeStr.set(sortAdapter.getItem(position));
                        TimingDateItemViewModel.this.modeIndex = position;
                        // 将弹窗隐藏
                        listPopupWindow.dismiss();
                    }
                });
                listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowRotation.set(0);
                    }
                });

                // 初始化箭头状态，并赋值当前选中项文字
                this.arrowRotation.set(-1);
                this.modeStr.set(sortAdapter.getItem(modeIndex));
            }
            /**
             * Only 0..2 are accepted, as for week rows; onCleanTiming relies on this to reset rows
             * to mode 0.
             */
            public void setModeIndex(int modeIndex) {
                if (modeIndex >= 0 && modeIndex <= 2) {
                    this.modeIndex = modeIndex;
                    this.modeStr.set(sortAdapter.getItem(modeIndex));
                }
            }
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
             * Date picker events carry the date field, which the save step expects in yyyy-MM-dd
             * form.
             */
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
            public View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示窗口
                    listPopupWindow.setAnchorView(v);
                    listPopupWindow.setWidth(v.getWidth());
                    listPopupWindow.setModal(true);
                    listPopupWindow.show();

                    // 设置箭头向上
                    arrowRotation.set(180);
                }
            };
        }

        public MergeObservableList<Object> timingDateItemList = new MergeObservableList<>();
        public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                // Each date row binds into timing_item_date2 under variable id 49.
                itemBinding.set(49, R.layout.timing_item_date2);
            }
        };
        /**
         * Stored date entries hold only month and day, so the current year is added when they are
         * shown.
         */
        public TimingDatePageViewModel() {
            int[] timingDateResArray = {com.cytadex.timing.R.string.timing_item_date1, com.cytadex.timing.R.string.timing_item_date2,
                    com.cytadex.timing.R.string.timing_item_date3, com.cytadex.timing.R.string.timing_item_date4,
                    com.cytadex.timing.R.string.timing_item_date5, com.cytadex.timing.R.string.timing_item_date6,
                    com.cytadex.timing.R.string.timing_item_date7, com.cytadex.timing.R.string.timing_item_date8};
            String[] dateArray = timingManager2.getDateTimeArray();
            String[] split1;
            String[] split2;
            String[] split3;
            // Read once, so every row gets the same year even if the page is built near a year
            // change.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for(int i=0; i<dateArray.length; i++) {
                // Fields are separated by single spaces; the first field is either a one-character
                // mode or, with no mode, the date range itself.
                split1 = dateArray[i].split(" ");
                // Only a string made of spaces splits to an empty array; an empty string gives one
                // empty element and lands in the final branch.
                if (0 == split1.length) {
                    timingDateItemList.insertItem(new TimingDateItemViewModel(timingDateResArray[i],
                            "__:__", "__:__",
                            "____-__-__", "____-__-__", 0));
                } else if (split1[0].length() > 1) {
                    split2 = split1[0].split("-");
                    split3 = split1[1].split("-");
                    // split2[0] is "MMdd"; the first two characters become the month and the next
                    // two the day, after the year.
                    String startDateStr = year + "-" + split2[0].substring(0, 2) + "-" + split2[0].substring(2, 4);
                    String endDateStr = year + "-" + split2[1].substring(0, 2) + "-" + split2[1].substring(2, 4);
                    String startTime = split3[0].substring(0, 2) + ":" + split3[0].substring(2, 4);
                    String endTime = split3[1].substring(0, 2) + ":" + split3[1].substring(2, 4);
                    timingDateItemList.insertItem(new TimingDateItemViewModel(timingDateResArray[i],
                            startTime, endTime, startDateStr, endDateStr, 0));
                } else if (1 == split1[0].length() && 3 == split1.length) {
                    split2 = split1[1].split("-");
                    split3 = split1[2].split("-");
                    String startDateStr = year + "-" + split2[0].substring(0, 2) + "-" + split2[0].substring(2, 4);
                    String endDateStr = year + "-" + split2[1].substring(0, 2) + "-" + split2[1].substring(2, 4);
                    String startTime = split3[0].substring(0, 2) + ":" + split3[0].substring(2, 4);
                    String endTime = split3[1].substring(0, 2) + ":" + split3[1].substring(2, 4);
                    timingDateItemList.insertItem(new TimingDateItemViewModel(timingDateResArray[i],
                            startTime, endTime, startDateStr, endDateStr, Integer.parseInt(split1[0])));
                } else if (1 == split1[0].length() && 2 == split1.length) {
                    split2 = split1[1].split("-");
                    String startDateStr = year + "-" + split2[0].substring(0, 2) + "-" + split2[0].substring(2, 4);
                    String endDateStr = year + "-" + split2[1].substring(0, 2) + "-" + split2[1].substring(2, 4);
                    timingDateItemList.insertItem(new TimingDateItemViewModel(timingDateResArray[i],
                            "__:__", "__:__",
                            startDateStr, endDateStr, Integer.parseInt(split1[0])));
                } else {
                    timingDateItemList.insertItem(new TimingDateItemViewModel(timingDateResArray[i],
                            "__:__", "__:__",
                            "____-__-__", "____-__-__", 0));
                }
            }
        }
    }

    /**
     * Loaded from Setting by refresh() and written back only when a save passes every check.
     */
    public ObservableField<String> beforePower = new ObservableField<>();
    public ObservableBoolean timingEnable = new ObservableBoolean();
    /**
     * Stored inverted: refresh sets it when fakeTiming is not 1, and save writes fakeTiming 0 when
     * it is set.
     */
    public ObservableBoolean realTimingEnable = new ObservableBoolean();
    public ObservableBoolean keepAliveEnable = new ObservableBoolean();

    public ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Mirrors a swiped page to the tab strip by position, while tab clicks go the other
            // way through showPage.
            uc.showTab.setValue(position);
        }
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Holds exactly three pages, in day, week, date order; save and clear rely on that order when
     * they cast by index.
     */
    public MergeObservableList<Object> timingPageList = new MergeObservableList<>();
    public final OnItemBind<Object> onItemBind2 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Matches the exact class, so a subclass of a page model would get no layout.
            if (TimingDayPageViewModel.class.equals(item.getClass())) {
                itemBinding.set(52, R.layout.timing_page_day2);
            } else if (TimingWeekPageViewModel.class.equals(item.getClass())) {
                itemBinding.set(57, R.layout.timing_page_week2);
            } else if (TimingDatePageViewModel.class.equals(item.getClass())) {
                itemBinding.set(50, R.layout.timing_page_date2);
            }
        }
    };

    /**
     * Checks all three pages before anything is written, and stops at the first problem with a
     * toast. Only when day, week and date all pass are the arrays written and confirmed, and then
     * the settings are saved only if the before-power value passes its own check.
     */
    public Action onSaveTiming2 = new Action() {
        @Override
        public void call() {
            // Reset first so a save that returns early leaves it false for the caller.
            saveCompleted = false;
            TimingDayPageViewModel timingDayPageViewModel = (TimingDayPageViewModel)timingPageList.get(0);
            String[] dayReqArray = new String[5];
            // Walks a fixed five rows, matching the five rows the day page builds.
            for(int i=0; i<5; i++) {
                TimingDayPageViewModel.TimingDayItemViewModel timingDayItemViewModel = (TimingDayPageViewModel.TimingDayItemViewModel) timingDayPageViewModel.timingDayItemList.get(i);
                String startTime = timingDayItemViewModel.startTimeStr.get();
                String endTime = timingDayItemViewModel.endTimeStr.get();
                // A row counts as empty only when the field holds the exact placeholder text.
                boolean verifyStartTime = "__:__".equals(startTime);
                boolean verifyEndTime = "__:__".equals(endTime);
                // A fully blank row is stored as an empty string.
                if (verifyStartTime && verifyEndTime) {
                    dayReqArray[i] = "";
                    continue;
                }
                // Exactly one of the two times blank stops the save.
                if (verifyStartTime || verifyEndTime) {
                    ToastUtils.showLong("日定时设置有误");
                    return;
                }
                if (!verifyStartTime && !verifyEndTime) {
                    // "08:30" and "17:00" become "083000-170000", the 13-character form the day
                    // page parses.
                    dayReqArray[i] = startTime.replace(":", "") + "00-" +
                                        endTime.replace(":", "") + "00";
                }
            }
            // After each row is well formed, TimingDefine2 judges the whole array before the week
            // page is read.
            if (!TimingDefine2.checkDayValid(dayReqArray)) {
                ToastUtils.showLong("日定时设置有误");
                return;
            }

            TimingWeekPageViewModel timingWeekPageViewModel = (TimingWeekPageViewModel) timingPageList.get(1);
            MergeObservableList<Object> weekModelList = timingWeekPageViewModel.timingWeekItemList;
            String[] weekReqArray = new String[7];
            // Loops over however many rows the page holds, so weekReqArray keeps null in any slot
            // past the last row.
            for(int i=0; i<weekModelList.size(); i++) {
                TimingWeekPageViewModel.TimingWeekItemViewModel timingWeekItemViewModel = (TimingWeekPageViewModel.TimingWeekItemViewModel) weekModelList.get(i);
                String startTime = timingWeekItemViewModel.startTimeStr.get();
                String endTime = timingWeekItemViewModel.endTimeStr.get();
                boolean verifyStartTime = "__:__".equals(startTime);
                boolean verifyEndTime = "__:__".equals(endTime);
                // Blank times are allowed only with mode 0, which stores "", or with modes 1 and
                // 2, which store just the digit, matching the single-character form the page
                // parses.
                if (verifyStartTime && verifyEndTime) {
                    if (1 == timingWeekItemViewModel.modeIndex ||
                        2 == timingWeekItemViewModel.modeIndex) {
                        weekReqArray[i] = "" + timingWeekItemViewModel.modeIndex;
                    } else {
                        weekReqArray[i] = "";
                    }
                    continue;
                }
                // With any time set, both times must be set and the mode must be 0.
                if (verifyStartTime || verifyEndTime || (0 != timingWeekItemViewModel.modeIndex)) {
                    ToastUtils.showLong("周定时设置有误");
                    return;
                }
                if (!verifyStartTime && !verifyEndTime && (0 == timingWeekItemViewModel.modeIndex)) {
                    // Gives the 15-character "0 HHmm00-HHmm00" form.
                    weekReqArray[i] = "0 " + startTime.replace(":", "") + "00-" +
                            endTime.replace(":", "") + "00";;
                }
            }
            if (!TimingDefine2.checkWeekValid(weekReqArray)) {
                ToastUtils.showLong("周定时设置有误");
                return;
            }

            // Date rows follow the same pattern with dates added; modes 1 and 2 take dates without
            // times.
            TimingDatePageViewModel timingDatePageViewModel = (TimingDatePageViewModel) timingPageList.get(2);
            MergeObservableList<Object> dateModelList = timingDatePageViewModel.timingDateItemList;
            String[] dateReqArray = new String[8];
            for(int i=0; i<dateModelList.size(); i++) {
                TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel = (TimingDatePageViewModel.TimingDateItemViewModel) dateModelList.get(i);
                String startTime = timingDateItemViewModel.startTimeStr.get();
                String endTime = timingDateItemViewModel.endTimeStr.get();
                String startDate = timingDateItemViewModel.startDateStr.get();
                String endDate = timingDateItemViewModel.endDateStr.get();
                boolean verifyStartTime = "__:__".equals(startTime);
                boolean verifyEndTime = "__:__".equals(endTime);
                boolean verifyStartDate = "____-__-__".equals(startDate);
                boolean verifyEndDate = "____-__-__".equals(endDate);
                // A fully blank row is valid only in mode 0.
                if (verifyStartTime && verifyEndTime && verifyStartDate && verifyEndDate) {
                    if (1 == timingDateItemViewModel.modeIndex ||
                        2 == timingDateItemViewModel.modeIndex) {
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }
                    dateReqArray[i] = "";
                    continue;
                }
                // All four fields set requires mode 0; the inner test of the four flags can never
                // be true here, so only the mode decides.
                if (!verifyStartTime && !verifyEndTime && !verifyStartDate && !verifyEndDate) {
                    if (verifyStartTime || verifyEndTime || verifyStartDate || verifyEndDate ||
                        0 != timingDateItemViewModel.modeIndex) {
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }
                    // "yyyy-MM-dd" is cut to "MMdd" at characters 5-7 and 8-10, giving "0
                    // MMdd-MMdd HHmm00-HHmm00"; the year is not stored.
                    dateReqArray[i] = "0 " + startDate.substring(5,7) + startDate.substring(8,10) + "-" +
                            endDate.substring(5,7) + endDate.substring(8,10) + " " +
                            startTime.replace(":", "") + "00-" +
                            endTime.replace(":", "") + "00";;
                    continue;
                }

                // A partly filled row in mode 0 is rejected.
                if (0 == timingDateItemViewModel.modeIndex) {
                    ToastUtils.showLong("节假日定时设置有误");
                    return;
                } else if (1 == timingDateItemViewModel.modeIndex) {
                    // Mode 1 needs both times blank and both dates set, and stores "1 MMdd-MMdd".
                    if (!verifyStartTime || !verifyEndTime || verifyStartDate || verifyEndDate) {
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }
                    dateReqArray[i] = "1 " + startDate.substring(5,7) + startDate.substring(8,10) + "-" +
                                    endDate.substring(5,7) + endDate.substring(8,10);
                } else if (2 == timingDateItemViewModel.modeIndex) {
                    // Mode 2 has the same rule as mode 1, with a "2" prefix.
                    if (!verifyStartTime || !verifyEndTime || verifyStartDate || verifyEndDate) {
                        ToastUtils.showLong("节假日定时设置有误");
                        return;
                    }
                    dateReqArray[i] = "2 " + startDate.substring(5,7) + startDate.substring(8,10) + "-" +
                            endDate.substring(5,7) + endDate.substring(8,10);
                }
            }
            // The date array gets the same whole-array check; passing it is the last gate before
            // anything is written.
            if (!TimingDefine2.checkDateValid(dateReqArray)) {
                ToastUtils.showLong("节假日定时设置有误");
                return;
            }

            // Cleared just before the new arrays are written.
            GlobalFunc.isKeepOpenEnable = 0;
            // Each array is written and then confirmed, day, then week, then date.
            timingManager2.setDayTimeArray(dayReqArray);
            TimingDefine2.confirmDay();

            timingManager2.setWeekTimeArray(weekReqArray);
            TimingDefine2.confirmWeek();

            timingManager2.setDateTimeArray(dateReqArray);
            TimingDefine2.confirmDate();

            LogUtil.i("Temp", "check before power");
            // The arrays are already written at this point, so a failed check keeps the new
            // schedules but leaves the settings unchanged, saveCompleted false and the dialog
            // open.
            if (CommonUtil.checkBeforePower(beforePower.get())) {
                Setting.setStringItem("beforePower", beforePower.get());
                LogUtil.i("Temp", "save before power");
                if (timingEnable.get()) {
                    Setting.setIntItem("timingEnable", 1);
                } else {
                    Setting.setIntItem("timingEnable", 0);
                }
                // Turning keepTimingOpen off sends a timing reset message only when it was 1
                // before; an unchanged setting sends nothing.
                if (keepTimingOpenEnable.get()) {
                    Setting.setIntItem("keepTimingOpen", 1);
                } else {
                    if (1 == Setting.getIntItem("keepTimingOpen")) {
                        Setting.setIntItem("keepTimingOpen", 0);
                        Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
                    } else {
                        Setting.setIntItem("keepTimingOpen", 0);
                    }
                }
                // The stored flag is the inverse of the switch, matching how refresh() reads it.
                if (realTimingEnable.get()) {
                    Setting.setIntItem("fakeTiming", 0);
                } else {
                    Setting.setIntItem("fakeTiming", 1);
                }
                if (keepAliveEnable.get()) {
                    Setting.setIntItem("keepAliveEnable", 1);
                } else {
                    Setting.setIntItem("keepAliveEnable", 0);
                }
                // Set before the dismiss event, so the caller sees success once call() returns.
                saveCompleted = true;
                uc.dismissTimingDialog.call();
                ToastUtils.showLong("保存成功");
            }
        }
    };

    /**
     * Resets every row to placeholders and mode 0 in the UI only; nothing is stored until a later
     * save.
     */
    public Action onCleanTiming = new Action() {
        @Override
        public void call() {
            TimingDayPageViewModel timingDayPageViewModel = (TimingDayPageViewModel)timingPageList.get(0);
            MergeObservableList<Object> dayModelList = timingDayPageViewModel.timingDayItemList;
            // Fixed five day rows, as in save.
            for(int i=0; i<5; i++) {
                TimingDayPageViewModel.TimingDayItemViewModel timingDayItemViewModel = (TimingDayPageViewModel.TimingDayItemViewModel) dayModelList.get(i);
                timingDayItemViewModel.startTimeStr.set("__:__");
                timingDayItemViewModel.endTimeStr.set("__:__");
            }

            TimingWeekPageViewModel timingWeekPageViewModel = (TimingWeekPageViewModel) timingPageList.get(1);
            MergeObservableList<Object> weekModelList = timingWeekPageViewModel.timingWeekItemList;
            for(int i=0; i<weekModelList.size(); i++) {
                TimingWeekPageViewModel.TimingWeekItemViewModel timingWeekItemViewModel = (TimingWeekPageViewModel.TimingWeekItemViewModel) weekModelList.get(i);
                timingWeekItemViewModel.startTimeStr.set("__:__");
                timingWeekItemViewModel.endTimeStr.set("__:__");
                // setModeIndex also updates the shown mode text, which a direct field write would
                // not.
                timingWeekItemViewModel.setModeIndex(0);
            }

            TimingDatePageViewModel timingDatePageViewModel = (TimingDatePageViewModel) timingPageList.get(2);
            MergeObservableList<Object> dateModelList = timingDatePageViewModel.timingDateItemList;
            for(int i=0; i<dateModelList.size(); i++) {
                TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel = (TimingDatePageViewModel.TimingDateItemViewModel) dateModelList.get(i);
                timingDateItemViewModel.startTimeStr.set("__:__");
                timingDateItemViewModel.endTimeStr.set("__:__");
                timingDateItemViewModel.startDateStr.set("____-__-__");
                timingDateItemViewModel.endDateStr.set("____-__-__");
                timingDateItemViewModel.setModeIndex(0);
            }
        }
    };

    public View.OnClickListener onClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clear button runs the same action that can be called on its own.
            onCleanTiming.call();
        }
    };

    /**
     * The relaunch and message below follow only a click whose save completed. A save that stopped
     * on a check and showed a toast leaves the screen open.
     */
    public View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The save runs on this thread, so saveCompleted is final when it is read on the next
            // line.
            onSaveTiming2.call();
            if(!saveCompleted){
                return;
            }
            // 以退出动作重新拉起应用入口
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setAction("com.cytadex.brplay.EXIT");
            context.startActivity(launchIntent);
            // Sent after the relaunch is started.
            Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
        }
    };

    /**
     * Same relaunch and message as a successful save, but without saving.
     */
    public View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 以退出动作重新拉起应用入口
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setAction("com.cytadex.brplay.EXIT");
            context.startActivity(launchIntent);
            Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
        }
    };

    public View.OnClickListener onClickListener4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops every edit not yet saved and rebuilds pages and switches from stored values.
            refresh();
        }
    };

    /**
     * Loaded by refresh() from "keepTimingOpen"; save compares it with the stored value to decide
     * whether to send the reset message.
     */
    public ObservableBoolean keepTimingOpenEnable = new ObservableBoolean();
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only asks the view to open the keep-alive dialog; no setting changes here.
            uc.showKeepAliveConfigDialog.call();
        }
    };

    /**
     * Horizontal list whose user scrolling is turned off, so position changes only through code
     * such as scrollToPosition.
     */
    public LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };

    /**
     * The manager is created here; pages are built later by refresh(), which reads from it.
     */
    public TimingViewModel2(Application application) {
        super(application);
        context = getApplication();
        timingManager2 = new TimingManager2();
    }

    /**
     * Overrides getItem and getCount to read from its own array, so the base class's empty list is
     * never used.
     */
    public class SortAdapter extends ArrayAdapter {
        private LayoutInflater inflater;
        private String[] strs;
        private int res;
        private Context mContext;

        public SortAdapter(Context context, int textViewResourceId, String[] strs) {
            // The base constructor gets no objects; the overrides below supply items and count.
            super(context, textViewResourceId);
            inflater = LayoutInflater.from(context);
            this.strs = strs;
            res = textViewResourceId;
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 此适配器不使用ViewHolder优化
            if (null == convertView) {
                // Reuses a recycled view when there is one and inflates res only when there is
                // none.
                convertView = inflater.inflate(res, null);
            }
            // 赋值
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            // getItem(position) here is the override that reads strs.
            tv.setText(getItem(position));
            // Text style and background are set on every bind, so reused views never keep other
            // styling.
            tv.setTextColor(-1);
            tv.setTextSize(20);
            tv.setGravity(Gravity.CENTER);
            convertView.setBackgroundColor(mContext.getResources().getColor(com.cytadex.timing.R.color.bg2));
            return convertView;
        }

        /**
         * position must be within strs; the popup and the constructors pass indices taken from
         * this same array.
         */
        @Override
        public String getItem(int position) {
            return strs[position];
        }

        @Override
        public int getCount() {
            // The popup shows exactly the strings given at construction.
            return strs.length;
        }
    }

    /**
     * Rebuilds tabs and pages from scratch, with the day tab marked active, then loads the switch
     * states and before-power text from Setting.
     */
    public void refresh() {
        // removeAll before insert stops repeated refreshes from adding duplicate tabs.
        timingTabList.removeAll();
        timingTabList.insertItem(new TimingTabViewModel(com.cytadex.timing.R.string.timing_tab_day, true))
                .insertItem(new TimingTabViewModel(com.cytadex.timing.R.string.timing_tab_week, false))
                .insertItem(new TimingTabViewModel(com.cytadex.timing.R.string.timing_tab_date, false));

        timingPageList.removeAll();
        // The order here fixes the indices 0, 1, 2 that save and clear use.
        timingPageList.insertItem(new TimingDayPageViewModel())
                .insertItem(new TimingWeekPageViewModel())
                .insertItem(new TimingDatePageViewModel());

        beforePower.set(Setting.getStringItem("beforePower"));

        int keepTimingOpen = Setting.getIntItem("keepTimingOpen");
        // Only a stored 1 turns a switch on; any other value, such as 0, shows it off.
        keepTimingOpenEnable.set(1 == keepTimingOpen);

        int fakeTiming = Setting.getIntItem("fakeTiming");
        // Inverse reading: only a stored fakeTiming of 1 shows real timing off.
        realTimingEnable.set(1 != fakeTiming);

        int keepAliveEnable = Setting.getIntItem("keepAliveEnable");
        // The local int shares the field's name, so the field needs this.
        this.keepAliveEnable.set(1 == keepAliveEnable);

        int timingEnable = Setting.getIntItem("timingEnable");
        this.timingEnable.set(1 == timingEnable);
    }
}
