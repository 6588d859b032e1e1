/*
 * Shows the timing settings as a modal dialog whose content is this fragment's own data-bound
 * layout, with a fragment-scoped view model that supplies the data and raises UI events.
 * onCreateView builds the binding and the view model, onViewCreated wraps the root in the dialog
 * and subscribes to the view model's events, and onResume refreshes the data and shows the dialog.
 * Time and date fields are edited in picker dialogs that are rebuilt on each request. Each picker
 * binding receives the view model's ObservableField, so confirming writes the formatted text
 * straight back into that field. Tab highlighting and pager position follow the showPage and
 * showTab events.
 */
package com.cytadex.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.timing.R;
import com.cytadex.timing.databinding.DialogTimingBinding;
import com.cytadex.timing.databinding.TimingDatepickerBinding;
import com.cytadex.timing.databinding.TimingTimepickerBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.viewmodel.TimingViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

public class TimingFragment extends Fragment {
    /**
     * Binding for the main dialog layout; its root is both the fragment's view and the dialog's
     * custom view.
     */
    private DialogTimingBinding dialogTimingBinding;
    /**
     * Replaced on every time picker request, so it always refers to the picker currently being
     * shown.
     */
    private TimingTimepickerBinding timingTimepickerBinding;
    /**
     * Replaced on every date picker request, so it always refers to the picker currently being
     * shown.
     */
    private TimingDatepickerBinding timingDatepickerBinding;
    /**
     * timingDialog lives from onViewCreated to onDestroyView; the two picker dialogs are built
     * anew each time a picker is requested.
     */
    private MaterialDialog timingDialog, timePickerDialog, datePickerDialog;
    private TimingViewModel timingViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the root is later handed to the dialog as its content
        // rather than kept in the container.
        dialogTimingBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_timing, container, false);
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's ViewModelStore lasts.
        timingViewModel = ViewModelProviders.of(this).get(TimingViewModel.class);
        dialogTimingBinding.setTimingViewModel(timingViewModel);

        // Registers the view model for this fragment's lifecycle events, which requires
        // TimingViewModel to be a LifecycleObserver.
        getLifecycle().addObserver(timingViewModel);
        return dialogTimingBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TimingFragment", "onViewCreated");

        // autoDismiss(false) keeps the dialog open after confirm and clean; it closes only through
        // the cancel button or when the view model raises dismissTimingDialog.
        timingDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogTimingBinding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .neutralText(R.string.clean)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Saving is handed to the view model; the dialog stays up until the view
                        // model answers through dismissTimingDialog.
                        timingViewModel.onSaveTiming2.call();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        timingViewModel.onCleanTiming.call();
                    }
                })
                .autoDismiss(false)
                .build();
        // The value is a string resource id naming a tab. The matching child of timingTab gets
        // color bg, the other two get bg1, and the pager moves to the same index. For
        // timing_tab_week, child 1 is highlighted and page 1 is shown. Any other id changes
        // nothing, and the value must be non-null because it is unboxed for the comparison.
        timingViewModel.uc.showPage.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == R.string.timing_tab_day) {
                    dialogTimingBinding.timingTab.getChildAt(0).setBackgroundResource(R.color.bg);
                    dialogTimingBinding.timingTab.getChildAt(1).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(2).setBackgroundResource(R.color.bg1);

                    dialogTimingBinding.dialogTimingPager.setCurrentItem(0);
                } else if (integer == R.string.timing_tab_week) {
                    dialogTimingBinding.timingTab.getChildAt(0).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(1).setBackgroundResource(R.color.bg);
                    dialogTimingBinding.timingTab.getChildAt(2).setBackgroundResource(R.color.bg1);

                    dialogTimingBinding.dialogTimingPager.setCurrentItem(1);
                } else if (integer == R.string.timing_tab_date) {
                    dialogTimingBinding.timingTab.getChildAt(0).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(1).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(2).setBackgroundResource(R.color.bg);

                    dialogTimingBinding.dialogTimingPager.setCurrentItem(2);
                }
            }
        });
        // Applies the same highlighting as showPage, but takes an index from 0 to 2 and does not
        // move the pager; any other index changes nothing.
        timingViewModel.uc.showTab.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    dialogTimingBinding.timingTab.getChildAt(0).setBackgroundResource(R.color.bg);
                    dialogTimingBinding.timingTab.getChildAt(1).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(2).setBackgroundResource(R.color.bg1);

                } else if (integer == 1) {
                    dialogTimingBinding.timingTab.getChildAt(0).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(1).setBackgroundResource(R.color.bg);
                    dialogTimingBinding.timingTab.getChildAt(2).setBackgroundResource(R.color.bg1);

                } else if (integer == 2) {
                    dialogTimingBinding.timingTab.getChildAt(0).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(1).setBackgroundResource(R.color.bg1);
                    dialogTimingBinding.timingTab.getChildAt(2).setBackgroundResource(R.color.bg);
                }
            }
        });
        // Branch code 2 shows the before-power row and hides the keep-timing-open row; every other
        // branch code does the reverse.
        if (GlobalParam.appBranchCode != 2) {
            dialogTimingBinding.lyBeforepower.setVisibility(View.GONE);
            dialogTimingBinding.lyKeeptimingopen.setVisibility(View.VISIBLE);
        } else {
            dialogTimingBinding.lyBeforepower.setVisibility(View.VISIBLE);
            dialogTimingBinding.lyKeeptimingopen.setVisibility(View.GONE);
        }
        // On API 23 and above, the real display size, including system bars, picks the dialog
        // size. A screen of exactly 1920x360 in either orientation gets a square dp_360 window,
        // and any other size gets dp_930 by dp_860. Below API 23 the larger size is always used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(android.content.Context.WINDOW_SERVICE);
            DisplayMetrics DeviceDisplayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(DeviceDisplayMetrics);
            if ((DeviceDisplayMetrics.widthPixels == 1920 && DeviceDisplayMetrics.heightPixels == 360) || (DeviceDisplayMetrics.widthPixels == 360 && DeviceDisplayMetrics.heightPixels == 1920)) {
                timingDialog.getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.dp_360), (int) getContext().getResources().getDimension(R.dimen.dp_360));
            } else {
                timingDialog.getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.dp_930), (int) getContext().getResources().getDimension(R.dimen.dp_860));
            }
        } else {
            timingDialog.getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.dp_930), (int) getContext().getResources().getDimension(R.dimen.dp_860));
        }
        /**
         * 显示自定义TimePickerDialog
         */
        timingViewModel.uc.showTimePickerDialog.observe(getViewLifecycleOwner(), new Observer<ObservableField<String>>() {
            @Override
            public void onChanged(ObservableField<String> timeStr) {
                // Each request builds a new picker dialog, replacing the previous binding and
                // dialog.
                createTimePickerDialog();     //TimePicker Dialog UI
                // The placeholder __:__ means no time is set yet, so the picker opens at 00:00.
                // Otherwise the text is split on ':' into hour and minute, so 07:30 gives the
                // parts 07 and 30. The field's value must be non-null.
                int hour = 0, minute = 0;
                if (!timeStr.get().equals("__:__")) {
                    String[] res = timeStr.get().split(":");
                    hour = CommonUtil.parseInt(res[0]);
                    minute = CommonUtil.parseInt(res[1]);
                }
                timingTimepickerBinding.timePicker.setCurrentHour(hour);
                timingTimepickerBinding.timePicker.setCurrentMinute(minute);
                // Through reflection, calls the platform clock delegate's hidden
                // updateRadialPicker with 0, after the hour and minute have been set.
                updateRadialPicker(timingTimepickerBinding.timePicker, 0);
                // Binding the view model's own field lets the confirm button write the picked time
                // back into it.
                timingTimepickerBinding.setTimeStr(timeStr);
                timePickerDialog.show();
            }
        });
        /**
         * 显示自定义DatePickerDialog
         */
        timingViewModel.uc.showDatePickerDialog.observe(getViewLifecycleOwner(), new Observer<ObservableField<String>>() {
            @Override
            public void onChanged(ObservableField<String> dateStr) {
                // Each request builds a new date picker dialog, replacing the previous binding and
                // dialog.
                createDatePickerDialog();     //DatePicker Dialog UI
                // The placeholder ____-__-__ opens the picker on today's date; any other value is
                // split on '-' into year, month and day.
                if ("____-__-__".equals(dateStr.get())) {
                    Calendar calendar = Calendar.getInstance();
                    timingDatepickerBinding.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                } else {
                    String[] res = dateStr.get().split("-");
                    // DatePicker months are zero-based, so the month part is reduced by one: 03
                    // becomes 2. The year goes through Integer.parseInt, which throws
                    // NumberFormatException on non-numeric text.
                    timingDatepickerBinding.datePicker.updateDate(Integer.parseInt(res[0]), CommonUtil.parseInt(res[1]) - 1, CommonUtil.parseInt(res[2]));
                }

                timingDatepickerBinding.setDateStr(dateStr);
                datePickerDialog.show();
            }
        });
        // Lets the view model close the main dialog, which is needed because autoDismiss is off.
        timingViewModel.uc.dismissTimingDialog.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                timingDialog.dismiss();
            }
        });
    }

    /**
     * Reads TimePicker's private mDelegate and, through TimePickerClockDelegate's private
     * mRadialTimePickerModeButton, disables the clock mode toggle, shrinks it to 20x20 pixels and
     * makes it invisible. Any reflection failure, for example where those hidden members differ,
     * is swallowed and the picker stays unchanged.
     */
    private void removeModeButton(TimePicker timePicker) {
        try {
            Class<?> classForid = Class.forName("android.widget.TimePickerClockDelegate");
            Field field = timePicker.getClass().getDeclaredField("mDelegate");
            field.setAccessible(true);
            Field timeField = classForid.getDeclaredField("mRadialTimePickerModeButton");
            timeField.setAccessible(true);
            Object object = timeField.get(field.get(timePicker));
            ((ImageButton) object).setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            ((ImageButton) object).setLayoutParams(layoutParams);
            ((ImageButton) object).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Reads TimePicker's private mDelegate and invokes the hidden
     * TimePickerClockDelegate.updateRadialPicker with the argument 0. If the delegate is not a
     * clock delegate or the method is absent, the exception's stack trace is printed and nothing
     * else happens.
     */
    private void updateRadialPicker(TimePicker timePicker, int index) {
        try {
            Class<?> classForid = Class.forName("android.widget.TimePickerClockDelegate");
            Field field = timePicker.getClass().getDeclaredField("mDelegate");
            field.setAccessible(true);
            Object obj = field.get(timePicker);
            Method method = classForid.getDeclaredMethod("updateRadialPicker", int.class);
            method.setAccessible(true);
            method.invoke(obj, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs before show so the dialog opens with current data. Because
        // onViewCreated runs before onResume, timingDialog is already built here, and the dialog
        // is shown again on every resume.
        timingViewModel.refresh();
        timingDialog.show();
    }

    /**
     * 创建自定义时间选择dialog界面
     */
    private void createTimePickerDialog() {
        // Inflated without a parent; only the TimePicker inside the layout becomes the dialog
        // content.
        timingTimepickerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.timing_timepicker, null, false);
        // A lifecycle owner is required for LiveData expressions in the picker layout to update.
        timingTimepickerBinding.setLifecycleOwner(this);
        // Blocking descendant focus keeps the picker's inner child views from taking focus.
        timingTimepickerBinding.timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        timingTimepickerBinding.timePicker.setIs24HourView(true);
        timePickerDialog = new MaterialDialog.Builder(getContext())
                .customView(timingTimepickerBinding.timePicker, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The picker is in 24-hour mode, so getCurrentHour returns 0 to 23. Hour
                        // and minute each pass through CommonUtil.fillZeroPrefix and are joined
                        // with ':' into the bound field.
                        int hour = timingTimepickerBinding.timePicker.getCurrentHour();
                        int minute = timingTimepickerBinding.timePicker.getCurrentMinute();
                        timingTimepickerBinding.getTimeStr().set(CommonUtil.fillZeroPrefix(hour) + ":" + CommonUtil.fillZeroPrefix(minute));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
        // The width is fixed to dp_930 and the height wraps the picker.
        timePickerDialog.getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.dp_930), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 创建默认日期选择dialog界面
     */
    private void createDatePickerDialog() {
        // Inflated without a parent; only the DatePicker inside the layout becomes the dialog
        // content.
        timingDatepickerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.timing_datepicker, null, false);
        timingDatepickerBinding.setLifecycleOwner(this);
        datePickerDialog = new MaterialDialog.Builder(getContext())
                .customView(timingDatepickerBinding.datePicker, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // getMonth is zero-based, so one is added back before formatting. This
                        // gives the same year-month-day shape that is parsed when the picker
                        // opens.
                        int year = timingDatepickerBinding.datePicker.getYear();
                        int month = timingDatepickerBinding.datePicker.getMonth();
                        int day = timingDatepickerBinding.datePicker.getDayOfMonth();
                        timingDatepickerBinding.getDateStr().set(year + "-" + CommonUtil.fillZeroPrefix(month + 1) + "-" + CommonUtil.fillZeroPrefix(day));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
    }

    @Override
    public void onDestroyView() {
        // The dialog holds this fragment's root view, so it is dismissed before the view is torn
        // down.
        if (timingDialog != null) {
            timingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
