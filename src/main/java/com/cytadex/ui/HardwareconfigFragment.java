/*
 * Fragment that presents the hardware configuration form inside a MaterialDialog. onCreateView
 * builds the bound form view, and onViewCreated wraps that same view into the dialog. Each
 * onResume refreshes the view model and then shows the dialog. Confirm forwards to the view
 * model's save command, and the dialog closes only when the view model's dismiss event fires.
 * Cancel closes it directly.
 */
package com.cytadex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogHardwareconfigBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.viewmodel.HardwareConfigViewModel;

/**
 * 终端硬件配置弹窗
 */

public class HardwareconfigFragment extends Fragment {

    private HardwareConfigViewModel hardwareConfigViewModel;
    private MaterialDialog hardwareConfigDialog;
    private DialogHardwareconfigBinding dialogHardwareconfigBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dialogHardwareconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_hardwareconfig,
                container,false);
        // The view model is scoped to this fragment and also added as a lifecycle observer, so it
        // receives the fragment's lifecycle events.
        hardwareConfigViewModel = ViewModelProviders.of(this).get(HardwareConfigViewModel.class);
        dialogHardwareconfigBinding.setHardwareconfigViewModel(hardwareConfigViewModel);
        getLifecycle().addObserver(hardwareConfigViewModel);
        return dialogHardwareconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // autoDismiss(false) keeps the dialog open after either button. Confirm therefore leaves
        // closing to the view model's dismiss event, and cancel dismisses explicitly.
        hardwareConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogHardwareconfigBinding.getRoot(),false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        hardwareConfigViewModel.onSaveServerConfig.call();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        // The dp sizes are converted to pixels for the current density. For example, at a density
        // of 2.0, 610x510 dp becomes 1220x1020 px.
        hardwareConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(),610),CommonUtil.dp2px(getContext(),510));


        // Observed with the fragment as lifecycle owner, so the observer is active only while the
        // fragment is at least started.
        hardwareConfigViewModel.uc.dismissHardwareConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                hardwareConfigDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing before showing lets the dialog open with current values each time the
        // fragment resumes.
        hardwareConfigViewModel.refresh();
        hardwareConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is destroyed, so the dialog does not outlive the view it
        // displays.
        if (hardwareConfigDialog != null) {
            hardwareConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
