/*
 * Lets the user set two rotations in one dialog built over this fragment's layout. The first is
 * the panel's hardware display rotation, stored in board system properties through XHApi; the
 * second is the app's UI rotation, stored under the Setting key "uiDirection". onResume fills both
 * fields from their current values. The confirm button writes the new values and reboots the board
 * only when a hardware rotation property was written. The property names depend on whether the
 * nkversion from DataSource contains "XH3588", and on other boards also on the Android SDK level.
 */
package com.cytadex.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogOrientationconfigBinding;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;

/**
 * 设置显示/UI方向fragment
 */
public class OrientationFragment extends Fragment {

    /**
     * The binding's root view is reused as the dialog's custom view, so the dialog shows the
     * fields that onResume fills.
     */
    private DialogOrientationconfigBinding dialogOrientationconfigBinding;
    /**
     * Built in onViewCreated, shown at once, and dismissed in onDestroyView.
     */
    private MaterialDialog elevatorSettingConfigDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dialogOrientationconfigBinding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_orientationconfig, container, false);
        return dialogOrientationconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        elevatorSettingConfigDialog =
                new MaterialDialog.Builder(getContext())
                        .customView(dialogOrientationconfigBinding.getRoot(), false)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // 改写前端显示方向需要重启生效
                                boolean bresetBoard = false;
                                String orientation = dialogOrientationconfigBinding.editOrientation.getText().toString();
                                String displayDir = "";
                                String einitType = "";
                                int displayAngle = 0;
                                String nkVersion = DataSource.getInstance().getNkversion();
                                String curOrientation = "";
                                // Hardware rotation is handled only for one of the four exact
                                // strings "0", "90", "180" or "270", and only when the board API
                                // is an XHApi; other input such as "45" or " " leaves the
                                // properties untouched and skips the reboot.
                                if ((orientation.equals("0") || orientation.equals("90") || orientation.equals("180") || orientation.equals("270"))
                                        && BoardUtil.boardApi instanceof XHApi) {
                                    // XH3588 boards keep the rotation under persist.sys, other
                                    // boards under persist.sf.
                                    if (nkVersion.contains("XH3588")) {
                                        curOrientation = ((XHApi) BoardUtil.boardApi).getProperty("persist.sys.hwrotation");
                                    } else {
                                        curOrientation = ((XHApi) BoardUtil.boardApi).getProperty("persist.sf.hwrotation");
                                    }

                                    if (!curOrientation.equals(orientation)) { // 如果前后方向不一致才继续
                                        if (BoardUtil.boardApi instanceof XHApi) { // 只有芯华可以这么改
                                            // This parse cannot fail, since the text was already
                                            // checked against the four angles.
                                            displayAngle = Integer.parseInt(orientation);

                                            // With the accepted inputs, each angle maps to the
                                            // same displayDir, and einitType is the quarter-turn
                                            // count: "0" gives 0, "90" gives 1, "180" gives 2 and
                                            // "270" gives 3.
                                            if ((displayAngle >= 0 && displayAngle < 90)
                                                    || (displayAngle >= 360)) {
                                                displayDir = "0";
                                                einitType = "0";
                                            } else if (displayAngle >= 90 && displayAngle < 180) {
                                                displayDir = "90";
                                                einitType = "1";
                                            } else if (displayAngle >= 180 && displayAngle < 270) {
                                                displayDir = "180";
                                                einitType = "2";
                                            } else if (displayAngle >= 270 && displayAngle < 360) {
                                                displayDir = "270";
                                                einitType = "3";
                                            }

                                            // On XH3588 boards, three persist.sys properties are
                                            // written: rotation, touch rotation and einit-1.
                                            if (nkVersion.contains("XH3588")) {
                                                ((XHApi) BoardUtil.boardApi).setProperty("persist.sys.hwrotation", displayDir);
                                                ((XHApi) BoardUtil.boardApi).setProperty("persist.sys.touchRotation", displayDir);
                                                ((XHApi) BoardUtil.boardApi).setProperty("persist.sys.rotation.einit-1", einitType);
                                            } else {
                                                ((XHApi) BoardUtil.boardApi).setProperty("persist.sf.hwrotation", displayDir);
                                                ((XHApi) BoardUtil.boardApi).setProperty("persist.sf.touchRotation", displayDir);
                                                // On other boards the einit properties depend on the
                                                // SDK level: API 30 sets einit-1 and einit-2, API 25
                                                // sets einit, and any other level sets none.
                                                // Example: "90" replacing "0" on API 30 writes
                                                // persist.sf.hwrotation and persist.sf.touchRotation
                                                // as "90" and both einit properties as "1".
                                                if (Build.VERSION.SDK_INT == 30) {
                                                    ((XHApi) BoardUtil.boardApi).setProperty("persist.sys.rotation.einit-1", einitType);
                                                    ((XHApi) BoardUtil.boardApi).setProperty("persist.sys.rotation.einit-2", einitType);
                                                } else if (Build.VERSION.SDK_INT == 25) {
                                                    ((XHApi) BoardUtil.boardApi).setProperty("persist.sys.rotation.einit", einitType);
                                                }
                                            }
                                            bresetBoard = true;
                                        }
                                    }
                                }

                                //设置程序UI方向
                                String uiOrientation = dialogOrientationconfigBinding.editUiOrientation.getText().toString();
                                String oldUiOrientation = Setting.getStringItem("uiDirection");
                                if (!oldUiOrientation.equals(uiOrientation)) {
                                    // Text that is not a number counts as 0, so it fails the
                                    // nonzero check below.
                                    int angle;
                                    try {
                                        angle = Integer.parseInt(uiOrientation);
                                    } catch (NumberFormatException e) {
                                        angle = 0;
                                    }
                                    // This branch stores only nonzero angles from -360 to 360,
                                    // such as "90" or "-90"; "0" and "400" do not pass it.
                                    if (angle != 0 && angle >= -360 && angle <= 360) {
                                        Setting.setStringItem("uiDirection", uiOrientation);
                                    }
                                }
                                Setting.setStringItem("uiDirection", uiOrientation);

                                if (bresetBoard) { //如果显示方向切换才重启
                                    // The reboot is requested only after both the hardware and the
                                    // UI settings have been written.
                                    GlobalFunc.reboot();
                                }

                                // autoDismiss(false) below means each button has to close the
                                // dialog itself.
                                dialog.dismiss();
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
        // Sizes the window to 710 by 320 dp, converted to pixels for this device.
        elevatorSettingConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 320));
        elevatorSettingConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The dialog hosts this fragment's view, so it is closed before that view is torn down.
        if (elevatorSettingConfigDialog != null) {
            elevatorSettingConfigDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any nkversion containing "XH" reads the rotation from the board, using the same XH3588
        // property split as the confirm handler. Other boards get a single space, which the
        // confirm handler rejects, so no hardware change follows.
        if (DataSource.getInstance().getNkversion().contains("XH")) {
            String orientation = ((XHApi) BoardUtil.boardApi).getProperty(
                    DataSource.getInstance().getNkversion().contains("XH3588") ? "persist.sys.hwrotation" : "persist.sf.hwrotation");
            dialogOrientationconfigBinding.editOrientation.setText(orientation);
        } else {
            dialogOrientationconfigBinding.editOrientation.setText(" ");
        }
        // Shows the stored UI rotation unchanged.
        String uiOrientation = Setting.getStringItem("uiDirection");
        dialogOrientationconfigBinding.editUiOrientation.setText(uiOrientation);
    }
}
