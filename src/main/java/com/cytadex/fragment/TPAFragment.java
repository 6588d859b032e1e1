/*
 * Edits three Setting items for a third-party app (an enable flag, a duration and a package name)
 * in a confirm/cancel dialog that is built and shown in onViewCreated. onResume copies the stored
 * values into the checkbox and two text fields, and confirm writes them back. Confirm keeps the
 * old duration when the typed one is out of range or not a number. ThirdPartyAppconfigFragment
 * opens this fragment in its sub-dialog container.
 */
package com.cytadex.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogTpaconfigBinding;
import com.cytadex.config.Setting;

/**
 * 指仅第三方app配置fragment
 */
public class TPAFragment extends Fragment {

    private DialogTpaconfigBinding dialogTpaconfigBinding;

    private MaterialDialog tpaConfigDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        dialogTpaconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_tpaconfig, container, false);
        return dialogTpaconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tpaConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogTpaconfigBinding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The enable flag is stored as 1 when checked and 0 when not.
                        if (dialogTpaconfigBinding.checkboxTpasettingenable.isChecked()) {
                            Setting.setIntItem("tpaEnable", 1);
                        } else {
                            Setting.setIntItem("tpaEnable", 0);
                        }

                        try {
                            // Only 1 to 299 is stored. Typing "45" saves 45, while "0", "300" or
                            // empty text fails the range check or the parse and leaves the old
                            // tpaDuring in place. A parse exception is only printed.
                            int newDuring = Integer.parseInt(dialogTpaconfigBinding.editTpasettingDuring.getText().toString());
                            if (newDuring > 0 && newDuring < 300) {
                                Setting.setIntItem("tpaDuring", newDuring);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The package name is saved as typed, including empty text, with no check
                        // on its form.
                        Setting.setStringItem("tpaPackageName", dialogTpaconfigBinding.editTpasettingPackagename.getText().toString());

                        materialDialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        Log.i("Test20250718", "get width " + (int) getContext().getResources().getDimension(R.dimen.dp_710));
        Window window = tpaConfigDialog.getWindow();
        // getDimension returns a pixel size as a float, and the cast drops any fraction.
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.dp_710), (int) getContext().getResources().getDimension(R.dimen.dp_320));

        tpaConfigDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Setting.getIntItem("tpaEnable") == 0) {
            dialogTpaconfigBinding.checkboxTpasettingenable.setChecked(false);
        } else {
            dialogTpaconfigBinding.checkboxTpasettingenable.setChecked(true);
        }

        // Both text fields are refilled from stored values on every resume, which also throws away
        // edits that were never confirmed.
        dialogTpaconfigBinding.editTpasettingDuring.getText().clear();
        dialogTpaconfigBinding.editTpasettingDuring.setText(String.valueOf(Setting.getIntItem("tpaDuring")));

        dialogTpaconfigBinding.editTpasettingPackagename.getText().clear();
        dialogTpaconfigBinding.editTpasettingPackagename.setText(Setting.getStringItem("tpaPackageName"));
    }

    @Override
    public void onDestroyView() {
        // Also checks isShowing, so a dialog already closed by one of its buttons is not dismissed
        // again.
        if (tpaConfigDialog != null && tpaConfigDialog.isShowing()) {
            tpaConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
