// Stand-in for the SMT board firmware's android.app.smdt.SmdtManagerNew: keeps the auto power on/off times and installs it is given.
package android.app.smdt;

import android.content.Context;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SmdtManagerNew {
    private static SmdtManagerNew instance;

    public boolean autoPowerOnOff;
    /** Epoch milliseconds. */
    public long powerOnTime;
    public long powerOffTime;
    public final List<String> installed = new ArrayList<>();

    public interface InstallCallback {
        void onInstallFinished(String packageName, int returnCode, String message) throws RemoteException;
    }

    public static synchronized SmdtManagerNew getInstance(Context context) {
        if (instance == null) {
            instance = new SmdtManagerNew();
        }
        return instance;
    }

    /** Reports code 0 with the file's name, or -1 when the file is missing. */
    public void sys_doSilentInstallApp(String path, InstallCallback callback) {
        File apk = new File(path);
        boolean ok = apk.exists();
        if (ok) {
            synchronized (this) {
                installed.add(path);
            }
        }
        try {
            callback.onInstallFinished(apk.getName(), ok ? 0 : -1, ok ? "success" : "file not found");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public synchronized void sys_setAutoPowerOnOffTime(boolean enable, long powerOn, long powerOff) {
        autoPowerOnOff = enable;
        powerOnTime = powerOn;
        powerOffTime = powerOff;
    }
}
