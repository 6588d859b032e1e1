/*
 * Shows the treasure configuration screen as a modal dialog whose content is this fragment's
 * data-bound layout, driven by a fragment-scoped view model. onCreateView builds the binding and
 * the view model, onViewCreated wraps the root in a fixed-size dialog and subscribes to the view
 * model's events, and onResume refreshes the data and shows the dialog. Four of those events each
 * open a sub-settings fragment in the dialog_fragment_sub container, replacing whichever fragment
 * was there before.
 */
package com.cytadex.ui;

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
import com.cytadex.brplay.databinding.DialogTreasureconfigBinding;
import com.cytadex.fragment.BackTemporaryFragment;
import com.cytadex.fragment.ElevatorSettingFragment;
import com.cytadex.fragment.SwitchFragment;
import com.cytadex.fragment.TPAFragment;
import com.cytadex.util.CommonUtil;
import com.cytadex.viewmodel.TreasureConfigViewModel;

public class TreasureconfigFragment extends Fragment {
    private DialogTreasureconfigBinding dialogTreasureconfigBinding;
    private MaterialDialog treasureConfigDialog;
    private TreasureConfigViewModel treasureConfigViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, because the root becomes the dialog's content instead.
        dialogTreasureconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_treasureconfig, container, false);
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's ViewModelStore lasts.
        treasureConfigViewModel = ViewModelProviders.of(this).get(TreasureConfigViewModel.class);
        dialogTreasureconfigBinding.setTreasureconfigViewModel(treasureConfigViewModel);

        // Passes this fragment's lifecycle events to the view model, which requires it to be a
        // LifecycleObserver.
        getLifecycle().addObserver(treasureConfigViewModel);
        return dialogTreasureconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button texts come from the timing module's string resources. With autoDismiss off,
        // confirm leaves the dialog open until the view model raises dismissTreasureConfigDialog,
        // while cancel dismisses it directly.
        treasureConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogTreasureconfigBinding.getRoot(), false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Saving is handed to the view model, which closes the dialog by raising
                        // dismissTreasureConfigDialog.
                        treasureConfigViewModel.onSaveTreasureConfig.call();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false).build();
        // The window is 710 by 320 dp, converted to pixels for this context through
        // CommonUtil.dp2px.
        treasureConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 320));

        // These observers use the fragment itself as owner, so they follow the fragment's
        // lifecycle rather than its view's.
        treasureConfigViewModel.uc.dismissTreasureConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                treasureConfigDialog.dismiss();
            }
        });
        // Each event creates a new fragment and replaces the contents of dialog_fragment_sub
        // through the manager that holds this fragment, so only the latest sub-settings fragment
        // stays in that container.
        treasureConfigViewModel.uc.showBackTemporarykDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                BackTemporaryFragment backTemporaryFragment = new BackTemporaryFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub,backTemporaryFragment).show(backTemporaryFragment).commit();
            }
        });
        // Uses the same replace pattern to open the TPA settings.
        treasureConfigViewModel.uc.showTPADialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                TPAFragment tpaFragment = new TPAFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub,tpaFragment).show(tpaFragment).commit();
            }
        });
        // Uses the same replace pattern to open the switch settings.
        treasureConfigViewModel.uc.showSwitchDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                SwitchFragment switchFragment = new SwitchFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub,switchFragment).show(switchFragment).commit();
            }
        });
        // Uses the same replace pattern to open the elevator settings.
        treasureConfigViewModel.uc.showElevatorSettingConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                ElevatorSettingFragment elevatorSettingFragment = new ElevatorSettingFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub,elevatorSettingFragment).show(elevatorSettingFragment).commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs before show, and the dialog reappears on every resume. The dialog
        // already exists here because onViewCreated runs before onResume.
        treasureConfigViewModel.refresh();
        treasureConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away, since the dialog displays this fragment's root
        // view.
        if (treasureConfigDialog != null) {
            treasureConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
