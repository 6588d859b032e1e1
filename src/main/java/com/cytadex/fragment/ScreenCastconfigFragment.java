/*
 * Builds a dialog over this fragment's layout for entering and looking up an activation code. It
 * talks to the rest of the app only through Messenger topics and the shared
 * GlobalFunc.activatedCode field. Activate sends the entered code on "BRApplication_set_activate".
 * Search sends a request on "BRApplication_get_activate" and, on a second pool thread, waits for
 * activatedCode to stop being "-1" before copying it into the code field. Pool threads change the
 * views only through the main-looper handler, and the dialog is shown on every resume.
 */
package com.cytadex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogScreencastconfigBinding;
import com.cytadex.bus.Messenger;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalThreadPool;

/**
 * screencast的设置fragment
 */
public class ScreenCastconfigFragment extends Fragment {

    private DialogScreencastconfigBinding dialogScreencastconfigBinding;
    private MaterialDialog screencastConfigDialog;

    /**
     * Moves view updates from pool threads onto the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 until the first Search click, then becomes 1. Nothing here sets it back, so Search
     * starts a lookup at most once per fragment instance.
     */
    private int searchStatus = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dialogScreencastconfigBinding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_screencastconfig, container, false);
        return dialogScreencastconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screencastConfigDialog =
                new MaterialDialog.Builder(getContext())
                        .customView(dialogScreencastconfigBinding.getRoot(), false)
                        .positiveText(R.string.activate)
                        .negativeText(R.string.cancel)
                        .neutralText(R.string.search)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The dialog stays open after Activate, since autoDismiss is off
                                // and this handler does not dismiss it.
                                String activateCode = dialogScreencastconfigBinding.editActivatecode.getText().toString();
                                if (activateCode != null) {
                                    // 异步发送激活码
                                    GlobalThreadPool.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            Messenger.getDefault().send(activateCode, "BRApplication_set_activate");
                                        }
                                    });
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (searchStatus == 0) {
                                    searchStatus = 1;
                                    // These are two separate pool tasks: this one shows the status
                                    // text and sends the request, and the next one polls for the
                                    // answer, so they may run in either order.
                                    GlobalThreadPool.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialogScreencastconfigBinding.txtActivateStatus.setText(("查询中"));
                                                }
                                            });
                                            searchStatus = 1;
                                            Messenger.getDefault().send("0", "BRApplication_get_activate");
                                        }
                                    });

                                    GlobalThreadPool.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Polls while activatedCode is "-1", sleeping 1000 ms
                                            // up to 6 times, so the field is filled after about 6
                                            // s at most even without an answer; an interrupted
                                            // sleep just moves on to the next try.
                                            for (int i = 0; GlobalFunc.activatedCode.equals("-1") && i < 6; i++) {
                                                try {
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Clears the status text, and a code still "-1"
                                                    // after the wait becomes an empty field.
                                                    dialogScreencastconfigBinding.txtActivateStatus.setText("");
                                                    dialogScreencastconfigBinding.editActivatecode.setText(GlobalFunc.activatedCode.equals("-1")
                                                            || GlobalFunc.activatedCode == null ? "" : GlobalFunc.activatedCode);
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        })
                        .autoDismiss(false)
                        .build();
        // Sizes the window from the dp_510 and dp_420 dimension resources, which getDimension
        // returns in pixels.
        screencastConfigDialog.getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.dp_510),
                (int) getContext().getResources().getDimension(R.dimen.dp_420));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown on every resume, not only the first.
        screencastConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        if (screencastConfigDialog != null) {
            // The dialog hosts this fragment's view, so it is closed before that view is torn
            // down.
            screencastConfigDialog.dismiss();
        }
        super.onDestroyView();
    }

}
