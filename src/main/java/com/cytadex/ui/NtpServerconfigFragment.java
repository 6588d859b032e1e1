/*
 * Shows NTP server settings in a fixed-size MaterialDialog built around a data-bound layout whose
 * state lives in NtpServerConfigViewModel. onCreateView inflates the binding, attaches the view
 * model and registers it as a lifecycle observer. onViewCreated wraps the bound root in the dialog
 * and listens for the view model's dismiss event, and onResume refreshes the view model before
 * showing the dialog. Confirming only fires the save event, so the dialog closes on confirm only
 * when the view model signals dismissServerConfigDialog.
 */
package com.cytadex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogNtpserverconfigBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.viewmodel.NtpServerConfigViewModel;

public class NtpServerconfigFragment extends Fragment{
    private NtpServerConfigViewModel ntpserverConfigViewModel;
    private DialogNtpserverconfigBinding dialogNtpserverconfigBinding;
    private MaterialDialog serverConfigDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dialogNtpserverconfigBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_ntpserverconfig,container,false);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is reused while the fragment exists.
        ntpserverConfigViewModel = ViewModelProviders.of(this).get(NtpServerConfigViewModel.class);
        dialogNtpserverconfigBinding.setNtpserverconfigViewModel(this.ntpserverConfigViewModel);
        // Registering the view model as an observer lets it respond to this fragment's lifecycle
        // events.
        getLifecycle().addObserver(ntpserverConfigViewModel);
        return dialogNtpserverconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        serverConfigDialog =
                new MaterialDialog.Builder(getContext())
                        .customView(dialogNtpserverconfigBinding.getRoot(), false)
                        .positiveText(com.cytadex.timing.R.string.confirm)
                        .negativeText(com.cytadex.timing.R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ntpserverConfigViewModel.onSaveServerConfig.call();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .autoDismiss(false)
                        .build()
                ;
        Window window = serverConfigDialog.getWindow();
        // Sets a fixed 510 by 320 dp size, converted to pixels for the current screen; the window
        // exists once build() has returned.
        window.setLayout(CommonUtil.dp2px(getContext(), 510), CommonUtil.dp2px(getContext(), 320));
        // Observed with the fragment as owner, so the observer is removed when the fragment is
        // destroyed.
        ntpserverConfigViewModel.uc.dismissServerConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                serverConfigDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed before each show, so the fields reflect the current values every time the
        // fragment resumes.
        ntpserverConfigViewModel.refresh();
        serverConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a teardown that happens before onViewCreated built the dialog.
        if (serverConfigDialog != null) {
            serverConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
