/*
 * Carries one-shot events between a log panel and its view: afterTextChange forwards a bound
 * action as the afterTextChanged event, while cleanText and appendText are fired by other code.
 * The lifecycle methods do nothing.
 */
package com.cytadex.viewmodel;

import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;

public class PanelLogViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public void onPause() {

    }

    public void onResume() {

    }

    public class UIChangeObservable {
        public SingleLiveEvent<Void> afterTextChanged = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cleanText = new SingleLiveEvent<>();
        public SingleLiveEvent<String> appendText = new SingleLiveEvent<>();

    }

    public Action afterTextChange = new Action() {
        @Override
        public void call() {
            uc.afterTextChanged.call();
        }
    };
}
