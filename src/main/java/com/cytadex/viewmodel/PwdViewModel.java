/*
 * Backs a password dialog. The touch listener and the show action keep a 30-second idle timer that
 * dismisses the dialog. The cancel button clears the entry. The confirm button checks the entry
 * against two stored passwords and then runs the follow-up chosen by pwdMode. The UI observes uc
 * for dismiss and cancel events. Only one timer thread is held at a time, swapped under this
 * object's monitor, and a lastClickDialog of zero tells a running check to do nothing.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

public class PwdViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    private Context context;
    private PowerManager.WakeLock wakeLock;
    /**
     * Milliseconds of the last touch or show, or 0 when the timer is disarmed. It is volatile
     * because the touch listener writes it without taking the monitor that the timer reads it
     * under.
     */
    private volatile long lastClickDialog = 0l;
    public ObservableField<String> editTextStr = new ObservableField<>();
    public DaemThread clickCheckThread = null;
    /**
     * Chooses what a correct password does: 0 opens the config screen, 1 force-stops and
     * relaunches the brpush package, and 2 reports to callback. Any other value only dismisses the
     * dialog.
     */
    public int pwdMode = 0;
    private Callback callback;

    public class UIChangeObservable {
        public SingleLiveEvent<Void> showDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> dismissDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cancelDialog = new SingleLiveEvent<>();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Hands over the current timer thread and clears the field in one locked step, so each thread
     * is stopped by only the caller that took it.
     */
    private synchronized DaemThread takeClickCheckThread() {
        DaemThread thread = clickCheckThread;
        clickCheckThread = null;
        return thread;
    }

    /** Closes the idle timer when a button closes the dialog. */
    private void stopClickCheck() {
        DaemThread oldThread;
        synchronized (this) {
            // Clearing the timestamp under the lock makes a check already running on the old
            // thread return without dismissing again.
            lastClickDialog = 0l;
            oldThread = takeClickCheckThread();
        }
        // The thread is stopped outside the lock because the timer's own check synchronizes on
        // this object.
        if (oldThread != null) {
            oldThread.shutdownGracefully();
        }
    }

    public PwdViewModel(Application application) {
        super(application);
        this.context = getApplication();
    }

    @Override
    public void onCreate() {
        LogUtil.i("Temp", "PwdViewModel onCreate");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        LogUtil.i("Temp", "PwdViewModel onDestroy");
        // Stops any armed timer so it cannot dismiss after the view model is gone, then asks the
        // UI to cancel the dialog.
        DaemThread oldThread = takeClickCheckThread();
        if (oldThread != null) {
            oldThread.shutdownGracefully();
        }
        uc.cancelDialog.call();
    }

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch restarts the 30-second window. Returning false leaves the event
            // unconsumed, so the touched view still handles it.
            lastClickDialog = System.currentTimeMillis();
            Log.i("Test", "touch 1");
            return false;
        }
    };

    public Action handleDialogShow = new Action() {
        @Override
        public void call() {
            DaemThread oldThread;
            // Arming the new timer and taking out the old one happen in one locked step, so a
            // repeated show cannot leave two timers armed.
            synchronized (PwdViewModel.this) {
                lastClickDialog = System.currentTimeMillis();
                oldThread = takeClickCheckThread();
                // Dismisses the dialog after 30 seconds without interaction
                clickCheckThread = new DaemThread(new Runnable() {
                    @Override
                    public void run() {
                        DaemThread expiredThread = null;
                        synchronized (PwdViewModel.this) {
                            if (lastClickDialog == 0L) {
                                return;
                            }
                            // Example: a last touch at 10,000 ms and a check at 40,500 ms give
                            // 30,500 > 30,000, so the dialog is dismissed. At exactly 30,000 it is
                            // not.
                            if ((System.currentTimeMillis() - lastClickDialog) > 30000) {
                                uc.dismissDialog.mainCall();
                                lastClickDialog = 0l;
                                // The expiring timer takes its own thread out of the field so that
                                // it can be stopped after the lock is released.
                                expiredThread = takeClickCheckThread();
                            }
                        }
                        if (expiredThread != null) {
                            expiredThread.shutdownGracefully();
                        }
                    }
                }, "checkClick-pwd", 60000);
                clickCheckThread.start();
            }
            // The previous timer is stopped only after the new one has started and the lock is
            // free.
            if (oldThread != null) {
                oldThread.shutdownGracefully();
            }
        }
    };

    public Action handleNegativeButtonClick = new Action() {
        @Override
        public void call() {
            // Clears the typed text so the next opening starts empty, then dismisses the dialog
            // and disarms the timer.
            editTextStr.set("");
            uc.dismissDialog.mainCall();
            stopClickCheck();
        }
    };

    public Action handlePositiveButtonClick = new Action() {
        @Override
        public void call() {
            String passwd = Setting.getStringItem("passwd");
            String secretPwd = Setting.getStringItem("secretpwd");
            // An entry matching neither passwd nor secretpwd only clears the field, and the dialog
            // and timer keep running.
            if (!passwd.equals(editTextStr.get()) && !secretPwd.equals(editTextStr.get())) {
                editTextStr.set("");
            } else {
                editTextStr.set("");
                uc.dismissDialog.mainCall();
                stopClickCheck();
                if (pwdMode == 0) {
                    Messenger.getDefault().sendNoMsg("ControlPCManager_timing_disable");
                    Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
                    Intent intent = new Intent()
                            .setComponent(new ComponentName("com.cytadex.brplay", "com.cytadex.ui.ConfigActivity"));
                    // context is the Application, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (pwdMode == 1) {
                    // Clears the global softwareWatchDogOpen flag and force-stops brpush through a
                    // root shell command before starting its activity.
                    GlobalFunc.softwareWatchDogOpen = 0;
                    GlobalFunc.runCmdWithRoot("am force-stop com.cytadex.brpush", false);
                    Intent intent = new Intent()
                            .setComponent(new ComponentName("com.cytadex.brpush", "com.telsaza.activity.ScreenCastActivity"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (pwdMode == 2) {
                    // Mode 2 only reports to the callback, and does nothing if none has been set.
                    if (callback != null) {
                        callback.aboutToShow(pwdMode);
                    }
                }
            }
        }
    };

    public interface Callback {
        void aboutToShow(int type);
    }
}
