/*
 * Presents a Wi-Fi hotspot settings form inside a MaterialDialog hosted by a fragment.
 * onCreateView inflates the bound layout and attaches WifihotspotConfigViewModel as both binding
 * variable and lifecycle observer. onViewCreated builds the dialog around that layout. Confirm
 * only asks the view model to save, and the dialog closes when the view model emits its dismiss
 * event. Each onResume reloads the values and shows the dialog, and onDestroyView dismisses it.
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
import com.cytadex.brplay.databinding.DialogWifihotspotconfigBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.viewmodel.WifihotspotConfigViewModel;

public class WifihotspotconfigFragment extends Fragment {
    private MaterialDialog wifihotspotConfigDialog;
    private DialogWifihotspotconfigBinding dialogWifihotspotconfigBinding;
    private WifihotspotConfigViewModel wifihotspotConfigViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        this.dialogWifihotspotconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_wifihotspotconfig, container, false);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes.
        this.wifihotspotConfigViewModel = ViewModelProviders.of(this).get(WifihotspotConfigViewModel.class);
        this.dialogWifihotspotconfigBinding.setWifihotspotconfigViewModel(wifihotspotConfigViewModel);
        // Attaching the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(wifihotspotConfigViewModel);
        return this.dialogWifihotspotconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bound layout root is the dialog's custom view; false means it is not wrapped in a
        // scroll view.
        this.wifihotspotConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(this.dialogWifihotspotconfigBinding.getRoot(), false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Confirm only fires the save event; because autoDismiss is false, the
                        // dialog stays open until the view model sends
                        // dismissWifihotspotConfigDialog.
                        wifihotspotConfigViewModel.onSaveServerConfig.call();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).autoDismiss(false).build();

        // The window is fixed at 510 by 320 dp, converted to pixels for the current screen
        // density.
        this.wifihotspotConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 510.0F), CommonUtil.dp2px(getContext(), 320.0F));

        // Observing with the fragment as owner delivers the dismiss event only while this fragment
        // is at least started.
        this.wifihotspotConfigViewModel.uc.dismissWifihotspotConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                wifihotspotConfigDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        this.wifihotspotConfigViewModel.refresh();
        // refresh runs before show, so the form is reloaded each time the fragment resumes.
        this.wifihotspotConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view torn down before onViewCreated built the dialog.
        if (wifihotspotConfigDialog != null) {
            wifihotspotConfigDialog.dismiss();
        }
        super.onDestroyView();
    }
}
