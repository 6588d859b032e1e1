/*
 * Hosts the timing settings screen: it binds a retained TimingViewModel2 and a new PanelViewModel2
 * to the layout, then observes the view model's single-purpose LiveData events in uc to react to
 * them. Tab events highlight one of three tab children and, for page events, move the pager to
 * match. Time and date events build a fresh MaterialDialog around a TimePicker or DatePicker, seed
 * it from the event's string, and on confirm write the formatted choice back into that same
 * ObservableField. Reflection into the platform TimePicker delegate hides its mode button and
 * forces the clock view. The back key relaunches the app with an EXIT action and posts a
 * timing-enable message.
 */
package com.cytadex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ActivityTimingBinding;
import com.cytadex.bus.Messenger;
import com.cytadex.timing.databinding.TimingDatepickerBinding;
import com.cytadex.timing.databinding.TimingTimepickerBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.TimingViewModel2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

public class TimingActivity extends AppCompatActivity {

    //region Field
    private TimingViewModel2 timingViewModel2;
    /**
     * Built with new in onCreate rather than through ViewModelProviders, so unlike
     * timingViewModel2 it is not retained and is recreated with each new activity instance, such
     * as after a configuration change.
     */
    private PanelViewModel2 panelViewModel2;
    /**
     * Root layout binding; every view lookup below goes through its
     * includePanel3.includePorcelainBody2 chain.
     */
    private ActivityTimingBinding activityTimingBinding;
    /**
     * Replaced on each time dialog request, so the confirm callback always reads the picker that
     * is currently shown.
     */
    private TimingTimepickerBinding timingTimepickerBinding;
    private TimingDatepickerBinding timingDatepickerBinding;
    /**
     * Rebuilt on every request rather than reused; the previous dialog object is simply dropped.
     */
    private MaterialDialog timePickerDialog;
    private MaterialDialog datePickerDialog;

    /**
     * True only between onStart and onStop; being public and static, it can be read from anywhere
     * in the process without a reference to the activity.
     */
    public static boolean isActive = false;
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("Temp","TimingActivity onCreate");
        super.onCreate(savedInstanceState);
        CommonUtil.makeFullScreen(this);
        activityTimingBinding = DataBindingUtil.setContentView(this, R.layout.activity_timing);
        // ViewModelProviders scopes this instance to the activity, so it survives configuration
        // changes and its uc events keep their pending values.
        timingViewModel2 = ViewModelProviders.of(this).get(TimingViewModel2.class);
        panelViewModel2 = new PanelViewModel2(getApplication(), true);
        activityTimingBinding.setTimingViewModel2(timingViewModel2);
        activityTimingBinding.setPanelViewModel2(panelViewModel2);
        // Must run after both view models are bound, because the observers below reach into the
        // binding's included views.
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onResume() {
        LogUtil.i("Temp","TimingActivity onResume");
        super.onResume();
        // Reloads the view model's data on every return to the foreground, not only on first
        // creation.
        timingViewModel2.refresh();
    }

    @Override
    protected void onPause() {
        LogUtil.i("Temp","TimingActivity onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onDestroy() {
       LogUtil.i("Temp","TimingActivity onDestroy");
        super.onDestroy();
    }
    //endregion

    /**
     * 初始化视图
     */
    private void initViews() {
        // Maps a string resource id to a tab position: day is 0, week is 1, date is 2. The chosen
        // child gets the transparent1 background, the other two plain transparent, and the pager
        // moves to the same index.
        timingViewModel2.uc.showPage.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any id other than these three leaves both the tabs and the pager untouched.
                if (integer == com.cytadex.timing.R.string.timing_tab_day) {
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(0).setBackgroundResource(R.color.transparent1);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(1).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(2).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.dialogTimingPager.setCurrentItem(0);
                } else if (integer == com.cytadex.timing.R.string.timing_tab_week) {
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(0).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(1).setBackgroundResource(R.color.transparent1);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(2).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.dialogTimingPager.setCurrentItem(1);
                } else if (integer == com.cytadex.timing.R.string.timing_tab_date) {
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(0).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(1).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(2).setBackgroundResource(R.color.transparent1);
                    activityTimingBinding.includePanel3.includePorcelainBody2.dialogTimingPager.setCurrentItem(2);
                }
            }
        });
        // Takes the tab index directly, 0 to 2, and only repaints the highlight; unlike showPage
        // it never moves the pager, so it suits cases where the page has already changed, such as
        // a swipe.
        timingViewModel2.uc.showTab.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 0) {
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(0).setBackgroundResource(R.color.transparent1);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(1).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(2).setBackgroundResource(R.color.transparent);
                } else
                if (integer == 1) {
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(0).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(1).setBackgroundResource(R.color.transparent1);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(2).setBackgroundResource(R.color.transparent);
                } else
                if (integer == 2) {
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(0).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(1).setBackgroundResource(R.color.transparent);
                    activityTimingBinding.includePanel3.includePorcelainBody2.timingTab.getChildAt(2).setBackgroundResource(R.color.transparent1);
                }
            }
        });
        // Fixed visibility for this screen: the before-power section is hidden and the
        // keep-timing-open section is shown.
        activityTimingBinding.includePanel3.includePorcelainBody2.lyBeforepower.setVisibility(View.GONE);
        activityTimingBinding.includePanel3.includePorcelainBody2.lyKeeptimingopen.setVisibility(View.VISIBLE);
        timingViewModel2.uc.showTimePickerDialog.observe(this, new Observer<ObservableField<String>>() {
            @Override
            public void onChanged(@Nullable ObservableField<String> time) {
                // Must come first, because it assigns the timingTimepickerBinding and
                // timePickerDialog used by the lines below.
                createTimePickerDialog();
                int hour;
                int minute;
                // The placeholder "__:__" means no time is set yet and opens the picker at 0:00;
                // otherwise "08:30" splits into hour 8 and minute 30.
                if (!time.get().equals("__:__")) {
                    String[] split = time.get().split(":");
                    hour = CommonUtil.parseInt(split[0]);
                    minute = CommonUtil.parseInt(split[1]);
                } else {
                    hour = 0;
                    minute = 0;
                }
                timingTimepickerBinding.timePicker.setCurrentHour(hour);
                timingTimepickerBinding.timePicker.setCurrentMinute(minute);
                // Dialog 向导模式
                updateRadialPicker(timingTimepickerBinding.timePicker, 0);
                // Stores the view model's ObservableField in the binding, so the confirm callback
                // writes straight back into the view model's field.
                timingTimepickerBinding.setTimeStr(time);
                timePickerDialog.show();
            }
        });
        timingViewModel2.uc.showDatePickerDialog.observe(this, new Observer<ObservableField<String>>() {
            @Override
            public void onChanged(@Nullable ObservableField<String> time) {
                createDatePickerDialog();
                // The placeholder "____-__-__" opens the picker on today's date from the device
                // calendar.
                if ("____-__-__".equals(time.get())) {
                    Calendar cal = Calendar.getInstance();
                    timingDatepickerBinding.datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                } else {
                    String[] split = time.get().split("-");
                    // DatePicker months are zero-based, so a month part "07" becomes 6 here; the
                    // confirm callback adds 1 back when formatting.
                    timingDatepickerBinding.datePicker.updateDate(Integer.parseInt(split[0]), CommonUtil.parseInt(split[1])-1, CommonUtil.parseInt(split[2]));
                }
                // As with the time dialog, the confirm button later sets this same ObservableField
                // held by the view model.
                timingDatepickerBinding.setDateStr(time);
                datePickerDialog.show();
            }
        });
        //显示保活参数配置对话框
        timingViewModel2.uc.showKeepAliveConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                KeepaliveconfigFragment fragment = new KeepaliveconfigFragment();
                // replace removes whatever fragment currently sits in the dialog_fragment
                // container, so repeated events show one new fragment rather than stacking them.
                getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, fragment).show(fragment).commit();
            }
        });
    }
    /**
     * 移除向导模式按钮
     * @param timePicker TimePicker
     */
    private void removeModeButton(TimePicker timePicker) {
        // Reaches private platform members: the TimePicker's mDelegate and that delegate class's
        // mRadialTimePickerModeButton. Any exception is caught and dropped, so where these members
        // are absent the picker is shown with its button as it was.
        try {
            Class<?> delegateClass = Class.forName("android.widget.TimePickerClockDelegate");
            Field delegateField = timePicker.getClass().getDeclaredField("mDelegate");
            delegateField.setAccessible(true);
            Field modeButtonField = delegateClass.getDeclaredField("mRadialTimePickerModeButton");
            modeButtonField.setAccessible(true);
            Object o = modeButtonField.get(delegateField.get(timePicker));
            ((ImageButton) o).setEnabled(false);
            // The button is disabled, shrunk to 20 by 20 pixels and made invisible, so it cannot
            // switch the picker to text input.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20);
            ((ImageButton) o).setLayoutParams(params);
            ((ImageButton) o).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * 更新向导UI
     * @param timePicker TimePicker
     * @param type 未使用，始终以 0 调用 updateRadialPicker
     */
    private void updateRadialPicker(TimePicker timePicker, int type) {
        // Invokes the private updateRadialPicker method on the TimePicker's delegate through
        // reflection, always with argument 0; failures only print a stack trace and the dialog
        // still opens.
        try {
            Class<?> delegateClass = Class.forName("android.widget.TimePickerClockDelegate");
            Field delegateField = timePicker.getClass().getDeclaredField("mDelegate");
            delegateField.setAccessible(true);
            Object delegate = delegateField.get(timePicker);

            Method modeBtnField = delegateClass.getDeclaredMethod("updateRadialPicker", int.class);
            modeBtnField.setAccessible(true);
            modeBtnField.invoke(delegate, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建TimePicker
     */
    private void createTimePickerDialog() {
        // Inflated with no parent, because only the picker view itself is handed to the dialog
        // below, not the binding's root.
        timingTimepickerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), com.cytadex.timing.R.layout.timing_timepicker, null, false);
        timingTimepickerBinding.setLifecycleOwner(this);
        // Stops child views inside the picker from taking focus, so no text field or keyboard is
        // raised.
        timingTimepickerBinding.timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // 设置24h制
        timingTimepickerBinding.timePicker.setIs24HourView(true);
        //隐藏时钟与表盘切换按钮
        removeModeButton(timingTimepickerBinding.timePicker);
        timePickerDialog = new MaterialDialog.Builder(this)
                .customView(timingTimepickerBinding.timePicker, false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int currentHour = timingTimepickerBinding.timePicker.getCurrentHour();
                        int currentMinute = timingTimepickerBinding.timePicker.getCurrentMinute();
                        // Formats the hour and minute through CommonUtil.fillZeroPrefix joined by
                        // a colon, the same shape the open handler splits on ":" when parsing.
                        timingTimepickerBinding.getTimeStr().set(CommonUtil.fillZeroPrefix(currentHour) + ":" + CommonUtil.fillZeroPrefix(currentMinute));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * 创建DatePicker
     */
    private void createDatePickerDialog() {
        // A new binding per request; the confirm callback reads through the field, so it sees the
        // picker of the dialog just built.
        timingDatepickerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), com.cytadex.timing.R.layout.timing_datepicker, null, false);
        timingDatepickerBinding.setLifecycleOwner(this);
        datePickerDialog = new MaterialDialog.Builder(this)
                .customView(timingDatepickerBinding.datePicker, false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int year = timingDatepickerBinding.datePicker.getYear();
                        int month = timingDatepickerBinding.datePicker.getMonth();
                        int day = timingDatepickerBinding.datePicker.getDayOfMonth();
                        // Adds 1 to the zero-based month before formatting, producing the
                        // year-month-day form that the open handler splits on "-".
                        timingDatepickerBinding.getDateStr().set(year + "-" + CommonUtil.fillZeroPrefix(month + 1) + "-" + CommonUtil.fillZeroPrefix(day));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * 返回键：以 EXIT 动作重新启动应用并发送定时启用消息
     * @param keyCode 按键码
     * @param event 按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i("Temp", "========== KEY: " + keyCode + "  ============\n");
        // Only the back key is intercepted; every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Builds the app's own launch intent and marks it with the EXIT action, so the
            // launched activity receives that action in its intent.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.setAction("com.cytadex.brplay.EXIT");
            startActivity(intent);
            // Sent after the relaunch is started, with no payload, under the
            // ControlPCManager_timing_enable token for any subscriber on the default Messenger.
            Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
            // Returning true consumes the key, so the default back behaviour of finishing this
            // activity does not run here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
