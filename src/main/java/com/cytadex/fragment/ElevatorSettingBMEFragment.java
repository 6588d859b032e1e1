/*
 * Edits fourteen stored text settings through a MaterialDialog. onResume reads each value with
 * Setting.getStringItem into its EditText. The confirm button writes every field back with
 * Setting.setStringItem before closing. Thirteen keys carry a "2" suffix and eleDeviceNo does not.
 * Load and save use the same key for each field, which is what lets values round-trip. The dialog
 * is built and shown once in onViewCreated, while the fields are reloaded on every resume.
 */
package com.cytadex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogElevatorsettingbmeconfigBinding;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;

public class ElevatorSettingBMEFragment extends Fragment {


    private DialogElevatorsettingbmeconfigBinding dialogElevatorsettingconfigBinding;
    private MaterialDialog elevatorSettingConfigDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to the container because the root becomes the dialog's custom
        // view.
        dialogElevatorsettingconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_elevatorsettingbmeconfig, container, false);

        return dialogElevatorsettingconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        elevatorSettingConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogElevatorsettingconfigBinding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Each field is saved exactly as typed under a fixed key, so an empty
                        // field stores an empty string. A key changed here must also change in
                        // onResume, or the value will no longer load back.
                        Setting.setStringItem("projectName2", dialogElevatorsettingconfigBinding.editProjectName.getText().toString());
                        Setting.setStringItem("maintenanceCoName2", dialogElevatorsettingconfigBinding.editMaintenanceCoName.getText().toString());
                        Setting.setStringItem("deviceNum2", dialogElevatorsettingconfigBinding.editDeviceNum.getText().toString());
                        Setting.setStringItem("registrationCode2", dialogElevatorsettingconfigBinding.editRegistrationCode.getText().toString());
                        Setting.setStringItem("examineEntities2", dialogElevatorsettingconfigBinding.editExamineEntities.getText().toString());
                        Setting.setStringItem("propertyCoName2", dialogElevatorsettingconfigBinding.editPropertyCoName.getText().toString());
                        Setting.setStringItem("runAllTime2", dialogElevatorsettingconfigBinding.editRunAllTime.getText().toString());
                        Setting.setStringItem("rescueMobile2", dialogElevatorsettingconfigBinding.editRescueMobile.getText().toString());
                        // The only key without the "2" suffix; onResume reads it under the same
                        // name.
                        Setting.setStringItem("eleDeviceNo", dialogElevatorsettingconfigBinding.editEleDeviceNo.getText().toString());
                        Setting.setStringItem("nextExamineDate2", dialogElevatorsettingconfigBinding.editNextExamineDate.getText().toString());
                        Setting.setStringItem("nextMaintenanceDate2", dialogElevatorsettingconfigBinding.editNextMaintenanceDate.getText().toString());
                        Setting.setStringItem("lastMaintenanceDate2", dialogElevatorsettingconfigBinding.editLastMaintenanceDate.getText().toString());
                        Setting.setStringItem("addressCode2", dialogElevatorsettingconfigBinding.editAddressCode.getText().toString());
                        Setting.setStringItem("runAllLen2", dialogElevatorsettingconfigBinding.editRunAllLen.getText().toString());

                        // Dismissed only after all fourteen writes, since autoDismiss(false) stops
                        // the button from closing the dialog by itself.
                        dialog.dismiss();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel writes nothing; edits stay in the fields until the next resume
                        // reloads them.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        // 710 by 420 dp converted to pixels for the device density.
        elevatorSettingConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 420));

        // Shown once per view; onResume, which runs after this, fills the fields. Once dismissed,
        // the dialog is not shown again until the view is recreated.
        elevatorSettingConfigDialog.show();



    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so returning from the background replaces unconfirmed edits with
        // stored values, e.g. a typed but unconfirmed project name is reset to the saved one.
        dialogElevatorsettingconfigBinding.editProjectName.setText(Setting.getStringItem("projectName2"));
        dialogElevatorsettingconfigBinding.editMaintenanceCoName.setText(Setting.getStringItem("maintenanceCoName2"));
        dialogElevatorsettingconfigBinding.editDeviceNum.setText(Setting.getStringItem("deviceNum2"));
        dialogElevatorsettingconfigBinding.editRegistrationCode.setText(Setting.getStringItem("registrationCode2"));
        dialogElevatorsettingconfigBinding.editExamineEntities.setText(Setting.getStringItem("examineEntities2"));
        dialogElevatorsettingconfigBinding.editPropertyCoName.setText(Setting.getStringItem("propertyCoName2"));
        dialogElevatorsettingconfigBinding.editRunAllTime.setText(Setting.getStringItem("runAllTime2"));
        dialogElevatorsettingconfigBinding.editRescueMobile.setText(Setting.getStringItem("rescueMobile2"));
        dialogElevatorsettingconfigBinding.editEleDeviceNo.setText(Setting.getStringItem("eleDeviceNo"));
        dialogElevatorsettingconfigBinding.editNextExamineDate.setText(Setting.getStringItem("nextExamineDate2"));
        dialogElevatorsettingconfigBinding.editNextMaintenanceDate.setText(Setting.getStringItem("nextMaintenanceDate2"));
        dialogElevatorsettingconfigBinding.editLastMaintenanceDate.setText(Setting.getStringItem("lastMaintenanceDate2"));
        dialogElevatorsettingconfigBinding.editAddressCode.setText(Setting.getStringItem("addressCode2"));
        dialogElevatorsettingconfigBinding.editRunAllLen.setText(Setting.getStringItem("runAllLen2"));
    }

    @Override
    public void onDestroyView() {
        // isShowing skips the dismiss when a button already closed the dialog; dismissing before
        // super.onDestroyView keeps the window from outliving the view.
        if (elevatorSettingConfigDialog != null && elevatorSettingConfigDialog.isShowing()) {
            elevatorSettingConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
