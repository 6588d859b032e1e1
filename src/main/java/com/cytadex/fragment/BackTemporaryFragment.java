/*
 * Edits three static ConfigProto values through a MaterialDialog. onResume copies isTemporary,
 * bootEnable and timeout into two checkboxes and a text field. Confirm writes them back and calls
 * saveLocal. The dialog is built and shown once in onViewCreated, but the fields are reloaded on
 * every resume, so returning to the fragment discards edits that were not confirmed.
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
import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogBacktemporaryconfigBinding;
import com.cytadex.util.CommonUtil;

public class BackTemporaryFragment extends Fragment {


    private DialogBacktemporaryconfigBinding dialogBacktemporaryconfigBinding;
    private MaterialDialog backTemporaryConfigDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching, because the root becomes the dialog's custom view rather
        // than part of the container.
        dialogBacktemporaryconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_backtemporaryconfig, container, false);

        return dialogBacktemporaryconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        backTemporaryConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogBacktemporaryconfigBinding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Checkbox states are stored as the strings "1" and "0".
                        if (dialogBacktemporaryconfigBinding.checkboxEnable.isChecked())
                            ConfigProto.isTemporary = "1";
                        else
                            ConfigProto.isTemporary = "0";

                        if (dialogBacktemporaryconfigBinding.checkboxBootenable.isChecked())
                            ConfigProto.bootEnable = "1";
                        else
                            ConfigProto.bootEnable = "0";

                        // The text is stored exactly as typed; an empty field becomes an empty
                        // string.
                        ConfigProto.timeout = dialogBacktemporaryconfigBinding.editDelay.getText().toString();
                        // Called only after all three fields are set, so the saved state reflects
                        // the whole form.
                        ConfigProto.saveLocal();
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel leaves ConfigProto unchanged; with autoDismiss(false), this
                        // explicit dismiss is what closes the dialog.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        // 710 by 320 dp converted to pixels.
        backTemporaryConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 320));

        backTemporaryConfigDialog.show();

    }

    @Override
    public void onResume() {

        super.onResume();

        // Only "0" unchecks the box; any other value, such as "1" or an empty string, checks it.
        // The field must not be null, since equals is called on it.
        if (ConfigProto.isTemporary.equals("0"))
            dialogBacktemporaryconfigBinding.checkboxEnable.setChecked(false);
        else
            dialogBacktemporaryconfigBinding.checkboxEnable.setChecked(true);

        if (ConfigProto.bootEnable.equals("0"))
            dialogBacktemporaryconfigBinding.checkboxBootenable.setChecked(false);
        else
            dialogBacktemporaryconfigBinding.checkboxBootenable.setChecked(true);

        dialogBacktemporaryconfigBinding.editDelay.getText().clear();
        dialogBacktemporaryconfigBinding.editDelay.setText(ConfigProto.timeout);
    }

    @Override
    public void onDestroyView() {
        // isShowing skips the dismiss when a button has already closed the dialog.
        if (backTemporaryConfigDialog != null && backTemporaryConfigDialog.isShowing())
            backTemporaryConfigDialog.dismiss();
        super.onDestroyView();
    }

}
