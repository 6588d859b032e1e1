/*
 * Shows a fixed-size confirm/cancel dialog of on/off switches and keeps it in step with two
 * stores: keyed int items in Setting and static string fields on ConfigProto. onCreateView
 * inflates the layout, and onViewCreated wraps its root in a MaterialDialog and shows it. onResume
 * then sets every checkbox from the stored values. Confirm writes each box back to the same key or
 * field, updates the watchdog flag in GlobalParam, runs a root command for IPv6, then saves
 * ConfigProto and closes. Cancel closes without writing anything, and onDestroyView dismisses the
 * dialog along with the view.
 */
package com.cytadex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogSwitchconfigBinding;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;

/**
 * 选配件fragment
 */
public class SwitchFragment extends Fragment {

    /**
     * Set in onCreateView. Its root view is both the fragment's view and the dialog's custom view.
     * The confirm callback reads its checkboxes and onResume writes them.
     */
    private DialogSwitchconfigBinding dialogSwitchconfigBinding;

    /**
     * Built and shown in onViewCreated, and dismissed by onDestroyView when it is non-null.
     */
    private MaterialDialog switchConfigDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Passing false for attachToParent leaves it to the fragment manager to add the returned
        // root to the container.
        dialogSwitchconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_switchconfig, container, false);
        return dialogSwitchconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With autoDismiss(false) below, neither button closes the dialog by itself, so each
        // callback ends with its own dismiss call.
        switchConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogSwitchconfigBinding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Each checkbox maps to one flag: checked stores 1 and unchecked stores 0.
                        // These Setting keys must match the ones read back in onResume, or a box
                        // will not show what was saved.
                        if (dialogSwitchconfigBinding.checkboxElevator.isChecked())
                            Setting.setIntItem("elevatorAlarmEnable", 1);
                        else
                            Setting.setIntItem("elevatorAlarmEnable", 0);

                        if (dialogSwitchconfigBinding.checkboxElevator2.isChecked())
                            Setting.setIntItem("elevatorAlarmEnable2", 1);
                        else
                            Setting.setIntItem("elevatorAlarmEnable2", 0);

                        if (dialogSwitchconfigBinding.checkboxElevator3.isChecked())
                            Setting.setIntItem("elevatorAlarmEnable3", 1);
                        else
                            Setting.setIntItem("elevatorAlarmEnable3", 0);

                        if (dialogSwitchconfigBinding.checkboxElevator4.isChecked())
                            Setting.setIntItem("elevatorAlarmEnable4", 1);
                        else
                            Setting.setIntItem("elevatorAlarmEnable4", 0);

                        if (dialogSwitchconfigBinding.checkboxBodysense.isChecked())
                            Setting.setIntItem("bodySenseEnable", 1);
                        else
                            Setting.setIntItem("bodySenseEnable", 0);

                        if (dialogSwitchconfigBinding.checkboxH5error.isChecked())
                            Setting.setIntItem("h5ErrorRefreshEnable", 1);
                        else
                            Setting.setIntItem("h5ErrorRefreshEnable", 0);

                        if (dialogSwitchconfigBinding.checkboxPlay02.isChecked())
                            Setting.setIntItem("playLogicByVideo", 1);
                        else
                            Setting.setIntItem("playLogicByVideo", 0);

                        if (dialogSwitchconfigBinding.checkboxCheckmd5.isChecked())
                            Setting.setIntItem("checkMd5BeforePlay", 1);
                        else
                            Setting.setIntItem("checkMd5BeforePlay", 0);

                        if (dialogSwitchconfigBinding.checkboxXhpcc.isChecked())
                            Setting.setIntItem("xhPccEnable", 1);
                        else
                            Setting.setIntItem("xhPccEnable", 0);

                        // These five flags go into ConfigProto's static string fields as "1" or
                        // "0" rather than into Setting. They are written out only by the saveLocal
                        // call, after the last of them is set.
                        if (dialogSwitchconfigBinding.checkboxUsbplay.isChecked()) {
                            ConfigProto.playFromUsb = "1";
                        } else {
                            ConfigProto.playFromUsb = "0";
                        }

                        if (dialogSwitchconfigBinding.checkboxTbsenable.isChecked()) {
                            ConfigProto.tbsEnable = "1";
                        } else {
                            ConfigProto.tbsEnable = "0";
                        }

                        if (dialogSwitchconfigBinding.checkboxEpubenable.isChecked()) {
                            ConfigProto.epubEnable = "1";
                        } else {
                            ConfigProto.epubEnable = "0";
                        }

                        if (dialogSwitchconfigBinding.checkboxTtsenable.isChecked()) {
                            ConfigProto.ttsEnable = "1";
                        } else {
                            ConfigProto.ttsEnable = "0";
                        }

                        if (dialogSwitchconfigBinding.checkboxBootdelay.isChecked()) {
                            ConfigProto.bootDelay = "1";
                        } else {
                            ConfigProto.bootDelay = "0";
                        }

                        if (dialogSwitchconfigBinding.checkboxBodysense2.isChecked()) {
                            Setting.setIntItem("bodySenseEnable2", 1);
                        } else {
                            Setting.setIntItem("bodySenseEnable2", 0);
                        }

                        if (dialogSwitchconfigBinding.checkboxVocalenable.isChecked()) {
                            Setting.setIntItem("vocalEnable", 1);
                        } else {
                            Setting.setIntItem("vocalEnable", 0);
                        }

                        if (dialogSwitchconfigBinding.checkboxSyncplay.isChecked()) {
                            Setting.setIntItem("syncPlay", 1);
                        } else {
                            Setting.setIntItem("syncPlay", 0);
                        }

                        if (dialogSwitchconfigBinding.checkboxExtplay.isChecked()) {
                            Setting.setIntItem("extPlay", 1);
                        } else {
                            Setting.setIntItem("extPlay", 0);
                        }

                        if (dialogSwitchconfigBinding.checkboxSysreset.isChecked()) {
                            Setting.setIntItem("sysReset", 1);
                        } else {
                            Setting.setIntItem("sysReset", 0);
                        }

                        if (dialogSwitchconfigBinding.checkboxSyslog.isChecked()) {
                            Setting.setIntItem("sysLog", 1);
                        } else {
                            Setting.setIntItem("sysLog", 0);
                        }

                        if (dialogSwitchconfigBinding.checkboxH5interfacecx02.isChecked()) {
                            Setting.setIntItem("h5InterfaceCX02", 1);
                        } else {
                            Setting.setIntItem("h5InterfaceCX02", 0);
                        }

                        //硬狗是否开启
                        if (dialogSwitchconfigBinding.checkboxHardwarewatchdogenable.isChecked()) {
                            // GlobalParam.watchDogOpen gets the same 1 or 0 as the stored flag.
                            // Code that reads that shared field therefore sees the change without
                            // reading Setting again.
                            Setting.setIntItem("hardwareWatchdogEnable", 1);
                            GlobalParam.watchDogOpen = 1;
                        } else {
                            Setting.setIntItem("hardwareWatchdogEnable", 0);
                            GlobalParam.watchDogOpen = 0;
                        }

                        //ipv6 是否打开
                        if (dialogSwitchconfigBinding.checkboxIpv6enable.isChecked()) {
                            // This mapping is reversed from the other flags. Checked stores
                            // ipv6Enable 0, and onResume treats 0 as checked, so the pair stays
                            // consistent. The root command sets ethernet_ipv6_disabled to 0 when
                            // checked (IPv6 not disabled) and to 1 otherwise. It runs only on
                            // confirm, not when the box is toggled.
                            Setting.setIntItem("ipv6Enable", 0);
                            GlobalFunc.runCmdWithRoot("settings put global ethernet_ipv6_disabled 0", true);
                        } else {
                            Setting.setIntItem("ipv6Enable", 1);
                            GlobalFunc.runCmdWithRoot("settings put global ethernet_ipv6_disabled 1", true);
                        }

                        // Runs after every ConfigProto field above has been assigned, so whatever
                        // it writes already holds this dialog's choices.
                        ConfigProto.saveLocal();

                        // Reached only after every write above, since autoDismiss is off. An
                        // exception earlier in this callback leaves the dialog open.
                        materialDialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Cancel writes nothing, and the next onResume resets the checkboxes to
                        // the stored values.
                        materialDialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        // The size is set after build: 710 by 320 dp, converted to pixels by CommonUtil.dp2px.
        Window window = switchConfigDialog.getWindow();
        window.setLayout(CommonUtil.dp2px(getContext(), 710.0F), CommonUtil.dp2px(getContext(), 320.0F));

        // The dialog is shown here, before onResume fills the checkboxes. onResume follows
        // onViewCreated, so the boxes hold stored values by the time the user can act.
        switchConfigDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any stored value other than 0 counts as checked, so a stored 2 also checks the box.
        if (Setting.getIntItem("elevatorAlarmEnable") == 0) {
            dialogSwitchconfigBinding.checkboxElevator.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxElevator.setChecked(true);
        }

        if (Setting.getIntItem("elevatorAlarmEnable2") == 0) {
            dialogSwitchconfigBinding.checkboxElevator2.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxElevator2.setChecked(true);
        }

        if (Setting.getIntItem("elevatorAlarmEnable3") == 0) {
            dialogSwitchconfigBinding.checkboxElevator3.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxElevator3.setChecked(true);
        }

        if (Setting.getIntItem("elevatorAlarmEnable4") == 0) {
            dialogSwitchconfigBinding.checkboxElevator4.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxElevator4.setChecked(true);
        }

        if (Setting.getIntItem("bodySenseEnable") == 0) {
            dialogSwitchconfigBinding.checkboxBodysense.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxBodysense.setChecked(true);
        }

        if (Setting.getIntItem("h5ErrorRefreshEnable") == 0) {
            dialogSwitchconfigBinding.checkboxH5error.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxH5error.setChecked(true);
        }

        if (Setting.getIntItem("playLogicByVideo") == 0) {
            dialogSwitchconfigBinding.checkboxPlay02.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxPlay02.setChecked(true);
        }

        if (Setting.getIntItem("checkMd5BeforePlay") == 0) {
            dialogSwitchconfigBinding.checkboxCheckmd5.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxCheckmd5.setChecked(true);
        }

        if (Setting.getIntItem("xhPccEnable") == 0) {
            dialogSwitchconfigBinding.checkboxXhpcc.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxXhpcc.setChecked(true);
        }

        // ConfigProto fields are compared as strings: only exactly "0" unchecks, and any other
        // text, such as "1" or "true", checks. Each field must be non-null, because equals is
        // called on it.
        if (ConfigProto.playFromUsb.equals("0")) {
            dialogSwitchconfigBinding.checkboxUsbplay.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxUsbplay.setChecked(true);
        }

        if (ConfigProto.tbsEnable.equals("0")) {
            dialogSwitchconfigBinding.checkboxTbsenable.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxTbsenable.setChecked(true);
        }

        if (ConfigProto.epubEnable.equals("0")) {
            dialogSwitchconfigBinding.checkboxEpubenable.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxEpubenable.setChecked(true);
        }

        if (ConfigProto.ttsEnable.equals("0")) {
            dialogSwitchconfigBinding.checkboxTtsenable.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxTtsenable.setChecked(true);
        }

        if (ConfigProto.bootDelay.equals("0")) {
            dialogSwitchconfigBinding.checkboxBootdelay.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxBootdelay.setChecked(true);
        }

        if (Setting.getIntItem("bodySenseEnable2") == 0) {
            dialogSwitchconfigBinding.checkboxBodysense2.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxBodysense2.setChecked(true);
        }

        if (Setting.getIntItem("vocalEnable") == 0) {
            dialogSwitchconfigBinding.checkboxVocalenable.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxVocalenable.setChecked(true);
        }

        if (Setting.getIntItem("syncPlay") == 0) {
            dialogSwitchconfigBinding.checkboxSyncplay.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxSyncplay.setChecked(true);
        }

        if (Setting.getIntItem("extPlay") == 0) {
            dialogSwitchconfigBinding.checkboxExtplay.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxExtplay.setChecked(true);
        }

        if (Setting.getIntItem("sysReset") == 0) {
            dialogSwitchconfigBinding.checkboxSysreset.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxSysreset.setChecked(true);
        }

        if (Setting.getIntItem("sysLog") == 0) {
            dialogSwitchconfigBinding.checkboxSyslog.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxSyslog.setChecked(true);
        }

        if (Setting.getIntItem("h5InterfaceCX02") == 0) {
            dialogSwitchconfigBinding.checkboxH5interfacecx02.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxH5interfacecx02.setChecked(true);
        }

        if (Setting.getIntItem("hardwareWatchdogEnable") == 0) {
            dialogSwitchconfigBinding.checkboxHardwarewatchdogenable.setChecked(false);
        } else {
            dialogSwitchconfigBinding.checkboxHardwarewatchdogenable.setChecked(true);
        }

        // Reversed to match the confirm callback: a stored 0 checks the IPv6 box.
        if (Setting.getIntItem("ipv6Enable") == 0) {
            dialogSwitchconfigBinding.checkboxIpv6enable.setChecked(true);
        } else {
            dialogSwitchconfigBinding.checkboxIpv6enable.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Null if onViewCreated did not run. Dismissing here stops the dialog from staying up
        // after the fragment's view is gone.
        if (switchConfigDialog != null) {
            switchConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
