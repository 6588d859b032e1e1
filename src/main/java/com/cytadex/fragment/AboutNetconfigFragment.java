/*
 * Shows this fragment's data-bound layout inside a MaterialDialog rather than in the fragment's
 * own container. onCreateView inflates the binding and attaches the view model. onViewCreated
 * wraps the same root view in the dialog and subscribes to the view model's uc events. onResume
 * refreshes the model and shows the dialog, so it depends on onViewCreated having built it. The
 * view model drives navigation: its events close the dialog or put a server or NTP server page
 * into R.id.dialog_fragment_sub.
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
import com.cytadex.brplay.databinding.DialogAboutnetconfigBinding;
import com.cytadex.ui.NtpServerconfigFragment;
import com.cytadex.ui.ServerconfigFragment;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AboutNetConfigViewModel;

public class AboutNetconfigFragment extends Fragment {
    private AboutNetConfigViewModel aboutNetConfigViewModel;
    private DialogAboutnetconfigBinding dialogAboutnetconfigBinding;

    private MaterialDialog aboutNetConfigDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        LogUtil.i("Test02", "custom config on create view");
        // attachToRoot is false because the root is handed to the dialog as its custom view in
        // onViewCreated rather than added to the container.
        dialogAboutnetconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_aboutnetconfig, container, false);
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        aboutNetConfigViewModel = ViewModelProviders.of(this).get(AboutNetConfigViewModel.class);
        dialogAboutnetconfigBinding.setAboutnetconfigViewModel(aboutNetConfigViewModel);
        // Registered on the fragment lifecycle so the view model receives its lifecycle events.
        getLifecycle().addObserver(aboutNetConfigViewModel);
        return dialogAboutnetconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        aboutNetConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogAboutnetconfigBinding.getRoot(), false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Needed because autoDismiss(false) below stops the buttons from closing
                        // the dialog by themselves.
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

        // A width of 710 dp and a height of 320 dp, converted to pixels for the device density.
        aboutNetConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 320));


        // Every observer below is tied to this fragment's view lifecycle. The view model can close
        // the dialog or open a sub-page without holding a reference to either.
        aboutNetConfigViewModel.uc.dismissTreasureConfigDialog.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                aboutNetConfigDialog.dismiss();
            }
        });

        aboutNetConfigViewModel.uc.showServerDialog.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                ServerconfigFragment serverconfigFragment = new ServerconfigFragment();
                // replace removes whatever page is currently in the sub container before adding
                // the new ServerconfigFragment, so one sub page is attached there at a time.
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, serverconfigFragment)
                        .show(serverconfigFragment)
                        .commit();

            }
        });

        aboutNetConfigViewModel.uc.showNtpServerDialog.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                NtpServerconfigFragment ntpServerconfigFragment = new NtpServerconfigFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, ntpServerconfigFragment)
                        .show(ntpServerconfigFragment)
                        .commit();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the model before showing, so the dialog reappears with current data each time
        // the fragment resumes, for example after returning from the background.
        aboutNetConfigViewModel.refresh();
        aboutNetConfigDialog.show();

    }

    @Override
    public void onDestroyView() {
        // Dismissing before super.onDestroyView keeps the dialog window from outliving the view it
        // displays.
        if (aboutNetConfigDialog != null) {
            aboutNetConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
