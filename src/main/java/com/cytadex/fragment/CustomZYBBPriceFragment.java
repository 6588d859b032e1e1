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
import com.cytadex.brplay.databinding.DialogCustomzybbconfigBinding;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;

/**
 * Edits the price board settings. An empty url or shop id, or an interval of 0, lets the task
 * values apply (see ZybbPropertyGetter).
 */
public class CustomZYBBPriceFragment extends Fragment {

    private DialogCustomzybbconfigBinding binding;
    private MaterialDialog configDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_customzybbconfig, container, false);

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
                        Setting.setStringItem("zybbUrl", binding.editZybbUrl.getText().toString());
                        Setting.setStringItem("zybbShopId", binding.editZybbShopId.getText().toString());
                        // A value that is empty or not a number leaves the stored one unchanged.
                        try {
                            Setting.setLongItem("zybbRefreshInterval", Long.parseLong(binding.editZybbRefreshInterval.getText().toString()));
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        Setting.setStringItem("zybbCategorySelection", binding.editZybbCategorySelection.getText().toString());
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

        binding.editZybbUrl.setText(Setting.getStringItem("zybbUrl"));
        binding.editZybbShopId.setText(Setting.getStringItem("zybbShopId"));
        binding.editZybbRefreshInterval.setText(String.valueOf(Setting.getLongItem("zybbRefreshInterval")));
        binding.editZybbCategorySelection.setText(Setting.getStringItem("zybbCategorySelection"));
    }

    @Override
    public void onDestroyView() {
        if (configDialog != null) {
            configDialog.dismiss();
        }
        super.onDestroyView();
    }
}
