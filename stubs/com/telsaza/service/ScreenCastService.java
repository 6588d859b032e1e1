// Stand-in for the binder of the screencast app's com.cytadex.brpush/com.telsaza.service.ScreenCastService: keeps the activate code it is given.
package com.telsaza.service;

import android.os.IInterface;

import com.cytadex.stand.Calls;
import com.telsaza.screencast.IScreenCastInterface;

public class ScreenCastService extends IScreenCastInterface.Stub {
    private String activateCode = "";

    @Override
    public synchronized void activate(String activateCode) {
        this.activateCode = activateCode;
    }

    @Override
    public synchronized String getActivateCode() {
        return activateCode;
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IScreenCastInterface.class); }
}
