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
import com.cytadex.brplay.databinding.DialogElevatorsettingjgjconfigBinding;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;

/**
 * Edits the JGJ elevator platform settings: the register number and the domain.
 */
public class ElevatorSettingJGJFragment extends Fragment {

    private DialogElevatorsettingjgjconfigBinding binding;
    private MaterialDialog configDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_elevatorsettingjgjconfig, container, false);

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
                        Setting.setStringItem("jgjRegisterNumber", binding.editJgjRegisterNumber.getText().toString());
                        Setting.setStringItem("jgjDomain", binding.editJgjDomain.getText().toString());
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

        configDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 320));

        configDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.editJgjRegisterNumber.setText(Setting.getStringItem("jgjRegisterNumber"));
        binding.editJgjDomain.setText(Setting.getStringItem("jgjDomain"));
    }

    @Override
    public void onDestroyView() {
        if (configDialog != null) {
            configDialog.dismiss();
            configDialog = null;
        }
        super.onDestroyView();
    }
}
