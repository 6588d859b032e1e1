/*
 * Hosts a menu dialog whose content is bound to ThirdPartyAppConfigViewModel, and turns the view
 * model's uc events into UI actions. onCreateView inflates the layout, binds the view model and
 * registers it for lifecycle events. onViewCreated builds the dialog and subscribes to five
 * events. Four of them swap TPAFragment, KeepaliveconfigFragment, ScreenCastconfigFragment or
 * Keepaliveconfig2Fragment into R.id.dialog_fragment_sub, and one closes the dialog. onResume
 * refreshes the view model and shows the dialog, and onDestroyView dismisses it.
 */
package com.cytadex.fragment;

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
import com.cytadex.brplay.databinding.DialogThirdpartyappconfigBinding;
import com.cytadex.ui.Keepaliveconfig2Fragment;
import com.cytadex.ui.KeepaliveconfigFragment;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.ThirdPartyAppConfigViewModel;

/**
 * 第三方app配置fragment
 */
public class ThirdPartyAppconfigFragment extends Fragment {

    private DialogThirdpartyappconfigBinding dialogThirdpartyappconfigBinding;

    /**
     * Scoped to this fragment through ViewModelProviders.of(this). It is bound to the layout,
     * observed for uc events and refreshed on each resume.
     */
    private ThirdPartyAppConfigViewModel thirdPartyAppConfigViewModel;

    private MaterialDialog thirdpartyappConfigDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LogUtil.i("Test02", "custom config on create view");

        dialogThirdpartyappconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_thirdpartyappconfig, container, false);

        thirdPartyAppConfigViewModel = ViewModelProviders.of(this).get(ThirdPartyAppConfigViewModel.class);
        dialogThirdpartyappconfigBinding.setThirdpartyappconfigViewModel(thirdPartyAppConfigViewModel);

        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events. The view model must therefore implement LifecycleObserver.
        getLifecycle().addObserver(thirdPartyAppConfigViewModel);

        return dialogThirdpartyappconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Confirm and cancel both only dismiss. The view model handles the settings, and this
        // dialog saves nothing itself. Button labels come from com.cytadex.timing.R, not from this
        // module's R.
        thirdpartyappConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogThirdpartyappconfigBinding.getRoot(), false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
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

        LogUtil.i("Test20250718", "dimen: " + (int)getContext().getResources().getDimension(R.dimen.dp_710));

        Window window = thirdpartyappConfigDialog.getWindow();
        window.setLayout((int)getContext().getResources().getDimension(R.dimen.dp_710), (int)getContext().getResources().getDimension(R.dimen.dp_320));

        // Each uc event is observed with the fragment as lifecycle owner, so its callback runs
        // only while the fragment is at least started. This event closes the dialog when the view
        // model asks for it.
        thirdPartyAppConfigViewModel.uc.dismissTreasureConfigDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                thirdpartyappConfigDialog.dismiss();
            }
        });

        thirdPartyAppConfigViewModel.uc.showAppJumpDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Replaces whatever is in R.id.dialog_fragment_sub with a new sub-configuration
                // fragment. commit is asynchronous, so the swap happens on a later pass of the
                // main thread. The next three observers follow the same pattern with other
                // fragments.
                TPAFragment tpaFragment = new TPAFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, tpaFragment).show(tpaFragment).commit();
            }
        });

        thirdPartyAppConfigViewModel.uc.showWatchDogDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                KeepaliveconfigFragment keepaliveconfigFragment = new KeepaliveconfigFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, keepaliveconfigFragment).show(keepaliveconfigFragment).commit();
            }
        });

        thirdPartyAppConfigViewModel.uc.showScreenCastConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                ScreenCastconfigFragment screenCastconfigFragment = new ScreenCastconfigFragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, screenCastconfigFragment).show(screenCastconfigFragment).commit();
            }
        });

        thirdPartyAppConfigViewModel.uc.showNavbarConfig.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Keepaliveconfig2Fragment keepaliveconfig2Fragment = new Keepaliveconfig2Fragment();
                getFragmentManager().beginTransaction().replace(R.id.dialog_fragment_sub, keepaliveconfig2Fragment).show(keepaliveconfig2Fragment).commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh runs before show, so the view model reloads its values each time the fragment
        // resumes. The dialog is shown here rather than in onViewCreated, so it reappears on every
        // resume.
        thirdPartyAppConfigViewModel.refresh();

        thirdpartyappConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // There is no null check here, so this relies on onViewCreated having built the dialog.
        thirdpartyappConfigDialog.dismiss();
        super.onDestroyView();
    }
}
