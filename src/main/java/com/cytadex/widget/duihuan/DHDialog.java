/*
 * Keeps at most one message dialog at a time in static fields. show dismisses any visible dialog
 * and builds a fresh centred, cancelable, wrap-content dialog from the toast layout. updateMessage
 * rewrites the text of the last one shown, and hide dismisses it and drops both references.
 */
package com.cytadex.widget.duihuan;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytadex.brplay.R;

/**
 * 消息提示对话框工具类
 */
public class DHDialog {

    private static Dialog sDialog;
    private static TextView sMessageView;

    public static void show(Context context, String message) {
        // 先隐藏已存在的对话框，防止重复显示
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        sDialog = new Dialog(context, R.style.DHToastDialogStyle);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setCancelable(true);
        sDialog.setCanceledOnTouchOutside(true);

        // 允许弹窗区域外的触摸事件传递给下层窗口
        sDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.play_duihuan_toast, null);
        sMessageView = view.findViewById(R.id.tv_toast_message);
        sMessageView.setText(message);
        sDialog.setContentView(view);

        Window window = sDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        sDialog.show();
    }

    public static void hide() {
        // References are cleared only while the dialog is still visible; after the user cancels
        // it, sDialog stays set but isShowing reports false.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
            sDialog = null;
            sMessageView = null;
        }
    }

    public static void updateMessage(String message) {
        // Has no effect before the first show or after hide; otherwise it rewrites the text even
        // if the user already cancelled the dialog.
        if (sMessageView != null) {
            sMessageView.setText(message);
        }
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }
}
