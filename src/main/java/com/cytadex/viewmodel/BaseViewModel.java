package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cytadex.bus.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screen models. The lifecycle hooks do nothing here; subclasses override what they
 * need. A model never holds its activity: startActivity hands the intent to the view through
 * getUC().getStartActivityEvent(), and the view starts it.
 */
public class BaseViewModel extends AndroidViewModel implements IBaseViewModel {

    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * The event map carries the intent under ParameterField.INTENT. Posted, so it may be called
     * from any thread.
     */
    public void startActivity(Intent intent) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.INTENT, intent);
        getUC().getStartActivityEvent().postValue(params);
    }

    @Override
    public void onCreate() {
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
    }

    public final class UIChangeLiveData {
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }
    }

    public static final class ParameterField {
        public static final String INTENT = "INTENT";
    }
}
