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
import com.cytadex.brplay.databinding.DialogElevatorsettingconfigBinding;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;

/**
 * Edits the elevator info that ElevatorInfoViewModel shows, under the unsuffixed keys (the BME page
 * keeps its own copy under the keys ending in 2). Fields are stored as typed.
 */
public class ElevatorSettingFragment extends Fragment {

    private DialogElevatorsettingconfigBinding binding;
    private MaterialDialog configDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_elevatorsettingconfig, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configDialog = new MaterialDialog.Builder(getContext())
                .customView(binding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Setting.setStringItem("projectName", binding.editProjectName.getText().toString());
                        Setting.setStringItem("rescueMobile", binding.editRescueMobile.getText().toString());
                        Setting.setStringItem("maintenanceCoName", binding.editMaintenanceCoName.getText().toString());
                        Setting.setStringItem("deviceNum", binding.editDeviceNum.getText().toString());
                        Setting.setStringItem("nextExamineDate", binding.editNextExamineDate.getText().toString());
                        Setting.setStringItem("registrationCode", binding.editRegistrationCode.getText().toString());
                        Setting.setStringItem("nextMaintenanceDate", binding.editNextMaintenanceDate.getText().toString());
                        Setting.setStringItem("examineEntities", binding.editExamineEntities.getText().toString());
                        Setting.setStringItem("lastMaintenanceDate", binding.editLastMaintenanceDate.getText().toString());
                        Setting.setStringItem("propertyCoName", binding.editPropertyCoName.getText().toString());
                        Setting.setStringItem("addressCode", binding.editAddressCode.getText().toString());
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        configDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 420));

        configDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.editProjectName.setText(Setting.getStringItem("projectName"));
        binding.editRescueMobile.setText(Setting.getStringItem("rescueMobile"));
        binding.editMaintenanceCoName.setText(Setting.getStringItem("maintenanceCoName"));
        binding.editDeviceNum.setText(Setting.getStringItem("deviceNum"));
        binding.editNextExamineDate.setText(Setting.getStringItem("nextExamineDate"));
        binding.editRegistrationCode.setText(Setting.getStringItem("registrationCode"));
        binding.editNextMaintenanceDate.setText(Setting.getStringItem("nextMaintenanceDate"));
        binding.editExamineEntities.setText(Setting.getStringItem("examineEntities"));
        binding.editLastMaintenanceDate.setText(Setting.getStringItem("lastMaintenanceDate"));
        binding.editPropertyCoName.setText(Setting.getStringItem("propertyCoName"));
        binding.editAddressCode.setText(Setting.getStringItem("addressCode"));
    }

    @Override
    public void onDestroyView() {
        if (configDialog != null) {
            configDialog.dismiss();
        }
        super.onDestroyView();
    }
}
