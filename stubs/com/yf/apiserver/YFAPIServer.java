// Stand-in for the binder of the YF board API server (action com.youngfeel.YFAPIServer, package com.yf.apiserver): keeps the installs and screenshot requests it is given.
package com.yf.apiserver;

import android.os.IInterface;

import com.cytadex.stand.Calls;

import java.util.ArrayList;
import java.util.List;

public class YFAPIServer extends IYFAPIserver.Stub {
    public final List<String> screenshots = new ArrayList<>();
    public final List<String> installed = new ArrayList<>();

    /** There is no screen to capture here: the request is kept, no file is written. */
    @Override public synchronized void yfTakeScreenshot(String dir, String name) { screenshots.add(dir + "/" + name); }
    @Override public synchronized void yfslientinstallapk(String apkPath, boolean autoStart) { installed.add(apkPath); }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IYFAPIserver.class); }
}
