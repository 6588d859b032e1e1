// Stand-in for the binder of the middle app's com.telsaza.test15/.service.MiddleService (YH and JRX boards): tells whether a package runs on the device and captures the screen.
package com.telsaza.test15.service;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.cytadex.stand.Calls;
import com.telsaza.test15.IMiddleInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class MiddleService extends IMiddleInterface.Stub {
    private final Context context;

    public MiddleService(Context context) {
        this.context = context;
    }

    /** 1 when a process of the package runs on the device, else 0. */
    @Override
    public int aliveDetect(String content) {
        for (ActivityManager.RunningAppProcessInfo process : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (process.processName.equals(content)) return 1;
        }
        return 0;
    }

    /** The windows shown on the device's screen, in their order, saved as a PNG at the path given. */
    @Override
    public synchronized void screencap(String type) throws RemoteException {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        Bitmap shot = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        int[] at = new int[2];
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown() && window.getDisplay().getDisplayId() == Display.DEFAULT_DISPLAY) {
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(type)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RemoteException(e.toString());
        }
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IMiddleInterface.class); }
}
