/*
 * Shows a data-bound settings menu inside a MaterialDialog and opens sub pages when the view model
 * asks. The view model posts events on uc: one closes the dialog, and seven others each put a new
 * page fragment into R.id.dialog_fragment_sub. Confirm does not close the dialog itself. It fires
 * onSaveCustomConfig and leaves closing to the view model's dismiss event. onResume refreshes the
 * model and shows the dialog, so onViewCreated must already have built it.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogCustomconfigBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.CustomConfigViewModel;

public class CustomconfigFragment extends Fragment {
    private CustomConfigViewModel customConfigViewModel;
    private DialogCustomconfigBinding dialogCustomconfigBinding;

    private MaterialDialog customConfigDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtil.i("Test02", "custom config on create view");
        // Not attached to the container; the root is handed to the dialog as its custom view.
        dialogCustomconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_customconfig, container, false);
        // Scoped to this fragment, so a configuration change returns the same view model.
        customConfigViewModel = ViewModelProviders.of(this).get(CustomConfigViewModel.class);
        dialogCustomconfigBinding.setCustomconfigViewModel(customConfigViewModel);
        // Lets the view model receive this fragment's lifecycle events.
        getLifecycle().addObserver(customConfigViewModel);
        return dialogCustomconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        customConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogCustomconfigBinding.getRoot(), false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only signals the view model; the dialog stays open unless the view model
                        // then posts dismissTreasureConfigDialog, handled below.
                        customConfigViewModel.onSaveCustomConfig.call();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel saves nothing; an explicit dismiss is needed because autoDismiss
                        // is off.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        // 710 by 320 dp converted to pixels for the device density.
        customConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 320));

        // These observers use the fragment itself as lifecycle owner, so they stay registered
        // until the fragment is destroyed rather than until its view is.
        customConfigViewModel.uc.dismissTreasureConfigDialog.observe(this, new Observer<Void>() {
            @Override public void onChanged(@Nullable Void aVoid) {
                customConfigDialog.dismiss();
            }
        });

        customConfigViewModel.uc.showBackTemporarykDialog.observe(this, new Observer<Void>() {
            @Override public void onChanged(@Nullable Void aVoid) {

                // A new instance per event. replace removes the current sub page first, and a
                // removed BackTemporaryFragment or ElevatorSettingBMEFragment dismisses its own
                // dialog in onDestroyView.
                BackTemporaryFragment backTemporarykconfigFragment = new BackTemporaryFragment();
                // show makes the added fragment visible in case it was hidden; commit is
                // scheduled, so the page appears after the current message finishes.
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, backTemporarykconfigFragment).show(backTemporarykconfigFragment).commit();
            }
        });

        customConfigViewModel.uc.showTPADialog.observe(this, new Observer<Void>() {
            @Override public void onChanged(@Nullable Void aVoid) {

                TPAFragment tpaFragment = new TPAFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, tpaFragment).show(tpaFragment).commit();
            }
        });

        customConfigViewModel.uc.showSwitchDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                SwitchFragment switchFragment = new SwitchFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, switchFragment).show(switchFragment).commit();
            }
        });

        customConfigViewModel.uc.showElevatorSettingConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                ElevatorSettingFragment elevatorSettingFragment = new ElevatorSettingFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, elevatorSettingFragment).show(elevatorSettingFragment).commit();

            }
        });

        customConfigViewModel.uc.showElevatorSettingBMEConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                // Same pattern as the handlers above with a different page class; the shared local
                // name elevatorSettingFragment does not affect which page is shown.
                ElevatorSettingBMEFragment elevatorSettingFragment = new ElevatorSettingBMEFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, elevatorSettingFragment).show(elevatorSettingFragment).commit();

            }
        });

        customConfigViewModel.uc.showElevatorSettingJGJConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                ElevatorSettingJGJFragment elevatorSettingFragment = new ElevatorSettingJGJFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, elevatorSettingFragment).show(elevatorSettingFragment).commit();

            }
        });

        customConfigViewModel.uc.showCustomZYBBPriceConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                CustomZYBBPriceFragment elevatorSettingFragment = new CustomZYBBPriceFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, elevatorSettingFragment).show(elevatorSettingFragment).commit();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The model is refreshed before the dialog shows, so each resume presents current values.
        customConfigViewModel.refresh();
        customConfigDialog.show();

    }

    @Override
    public void onDestroyView() {
        // Closing the dialog before super.onDestroyView keeps its window from outliving the
        // fragment's view.
        if (customConfigDialog != null) {
            customConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
