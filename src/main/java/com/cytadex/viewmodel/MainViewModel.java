/*
 * Keeps the screen on for as long as this view model lives. onCreate acquires a full wake lock
 * that also wakes the screen, and onDestroy releases it and fires cancelDialog so the view can
 * close an open dialog. The other lifecycle hooks do nothing, and the visibility flag starts
 * invisible.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.cytadex.bus.SingleLiveEvent;

public class MainViewModel extends BaseViewModel{

    public UIChangeObservable uc = new UIChangeObservable();
    private PowerManager.WakeLock wakeLock;
    private long lastClickDialog = 0;
    public ObservableField<String> editTextStr = new ObservableField<>();
    public ObservableInt visibility = new ObservableInt();

    public MainViewModel(Application application) {
        super(application);
        this.visibility.set(View.INVISIBLE);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> showDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> dismissDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cancelDialog = new SingleLiveEvent<>();
    }

    @Override
    public void onCreate() {
        PowerManager pm = (PowerManager) getApplication().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "BrPlay:WakeLock");
        // Not reference counted, so the single release in onDestroy frees the lock even if acquire
        // had been called more than once.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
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
        // Skips the release when onDestroy runs without onCreate having created the lock.
        if(wakeLock != null){
            wakeLock.release();
        }

        uc.cancelDialog.call();
    }

}
