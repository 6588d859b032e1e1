/*
 * Presents the keep-alive settings for KeepaliveConfigViewModel inside a modal MaterialDialog
 * built around this fragment's own data-bound layout. The layout and a fragment-scoped view model
 * are bound in onCreateView, the dialog is built in onViewCreated, and onResume refreshes the
 * model before showing the dialog. Confirm triggers the model's save command without closing
 * anything. Closing waits for the model's dismiss event, while Cancel dismisses at once.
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
import com.cytadex.brplay.databinding.DialogKeepaliveconfigBinding;
import com.cytadex.viewmodel.KeepaliveConfigViewModel;

public class KeepaliveconfigFragment extends Fragment {
    private KeepaliveConfigViewModel keepaliveConfigViewModel;
    private DialogKeepaliveconfigBinding dialogKeepaliveconfigBinding;
    private MaterialDialog keepaliveConfigDialog;

    public KeepaliveconfigFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dialogKeepaliveconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_keepaliveconfig, container, false);
        keepaliveConfigViewModel = ViewModelProviders.of(this).get(KeepaliveConfigViewModel.class);
        dialogKeepaliveconfigBinding.setKeepaliveConfigViewModel(keepaliveConfigViewModel);
        // The view model must implement LifecycleObserver, and it then follows this fragment's
        // lifecycle events.
        getLifecycle().addObserver(keepaliveConfigViewModel);
        return dialogKeepaliveconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the binding from onCreateView and must be built before onResume calls show on it.
        keepaliveConfigDialog = new MaterialDialog.Builder(getContext()) //
                .customView(dialogKeepaliveconfigBinding.getRoot(), false) //
                .positiveText(com.cytadex.timing.R.string.confirm) //
                .negativeText(com.cytadex.timing.R.string.cancel) //
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirm leaves the dialog open because autoDismiss is false.
                        keepaliveConfigViewModel.onSaveKeepaliveConfig.call();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).autoDismiss(false).build();
        // The window size comes from dimension resources in pixels, truncated to int, and is
        // applied after build().
        keepaliveConfigDialog.getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.dp_610),
                (int) getContext().getResources().getDimension(R.dimen.dp_620));
        // Observed with the fragment as owner, so the dismiss runs only while the fragment is at
        // least started.
        keepaliveConfigViewModel.uc.dismissKeepaliveConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                keepaliveConfigDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        keepaliveConfigViewModel.refresh();
        keepaliveConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog window from outliving the fragment's view, and the null
        // check allows for a dialog that was never built.
        if (keepaliveConfigDialog != null) {
            keepaliveConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
