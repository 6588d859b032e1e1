package com.cytadex.widget.duihuan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytadex.brplay.R;

/**
 * 消息提示工具类
 * A short toast in the look of DHDialog (play_duihuan_toast). Callable from any thread: the toast
 * is shown on the main thread. A null context (a fragment already detached) shows nothing.
 */
public class DHToast {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(appContext).inflate(R.layout.play_duihuan_toast, null);
                ((TextView) view.findViewById(R.id.tv_toast_message)).setText(message);
                Toast toast = new Toast(appContext);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
