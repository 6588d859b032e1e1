/*
 * Wraps the vendor ZysjSystemManager system service for OTA update, APK install, keep-alive
 * watching and screen capture. init stores the context and fetches the manager. The install,
 * watchdog and screenshot helpers call manager methods by name through reflection, so a missing
 * method only prints a stack trace or yields -3. OTA instead copies the package with a root shell
 * and starts the update by broadcast, and API level 34 installs APKs through a root pm command.
 */
package com.cytadex.boards.zhongyun;

import android.app.ZysjSystemManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 中云板子功能api
 */
public class ZYApi implements BoardApi {
    private final String TAG = "Zhongyun";
    //组件
    private ZysjSystemManager manager;
    private Context mContext;

    /**
     * Package and class of the last service passed to setKeepAlive, kept so it can be unwatched
     * when a different one is set.
     */
    private String tempPackageName = null;
    private String tempClassName = null;

    public ZYApi() {
        super();
    }

    @Override
    public boolean init(Context context) {
        boolean result = true;

        try {
            mContext = context;
            // init still returns true if this lookup yields null; only installApk and watchDog
            // check for that.
            manager = (ZysjSystemManager) context.getSystemService("zysj");

            Log.i(TAG, "ZY api init");
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }

        return result;
    }

    public void updateOta(String updateFileName) {
        // A stale update.zip is removed first, so a file found there afterwards can only come from
        // this copy.
        File targetFile = new File("/mnt/sdcard/update.zip");
        if (targetFile.exists()) {
            targetFile.delete();
        }
        File updateSourceFile = new File(updateFileName);
        // A missing source returns quietly, after the old target has already been deleted.
        if (!updateSourceFile.exists()) {
            return;
        }
        // 路径加单引号转义，防止文件名被 shell 解释
        GlobalFunc.runCmdWithRoot("busybox cp '" + updateFileName.replace("'", "'\\''") + "' /mnt/sdcard/update.zip", true);
        targetFile = new File("/mnt/sdcard/update.zip");
        if (targetFile.exists()) {
            // Android 7.1 and below get the plain broadcast; newer releases add flag 0x1000000 to
            // the same action.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent("zysj.remote.update.system");
                mContext.sendBroadcast(intent);
                Log.i(TAG, "ZY api ota send broadcast <7.1");
            } else {
                Intent intent = new Intent("zysj.remote.update.system");
                intent.addFlags(0x1000000);
                mContext.sendBroadcast(intent);
                Log.i(TAG, "ZY api ota send broadcast >8.0");
            }
        } else {
            Log.i(TAG, "ZY api ota copy failed");
        }
    }

    public void installApk(String path, String name) {
        if (manager != null) {
            // API level 34 bypasses the vendor installer: the APK is copied to target.apk in
            // external storage and installed as root with pm install -r, which replaces an
            // existing app. Other levels hand the directory and file name to the vendor silent
            // installer and log its return code; the name argument is only logged.
            if (Build.VERSION.SDK_INT == 34) {
                FileUtils.copy(path, Environment.getExternalStorageDirectory().getPath() + "/target.apk");
                LogUtil.i("Temp", "Zhongyun installApk copy from " + path + " " + Environment.getExternalStorageDirectory().getPath() + "/target.apk");
                String targetApkFile = Environment.getExternalStorageDirectory().getPath() + "/target.apk";
                String cmd = "pm install -r " + targetApkFile;
                GlobalFunc.runCmdWithRoot(cmd, true);
                LogUtil.i("Temp", "cmd execute " + cmd);
            } else {
                Log.i(TAG, "execute ZYInstallOnBackground " + path + " " + name + " " +
                        silentInstallation(CommonUtil.getFileDirectory(path), CommonUtil.getFileName(path)));
            }
        } else {
            Log.i(TAG, "installApk manager is null");
        }
    }

    /**
     * The previous pair is unwatched when the package or the class differs. The new pair is then
     * recorded and watched with timeout 240.
     */
    public void setKeepAlive(String packageName, String serviceName, int delayTime) {
        // The old pair is unwatched only when one was recorded and it differs: after (a, S), a
        // call with (a, T) unwatches (a, S), while the first call or a repeat of the same pair
        // only watches.
        if (tempPackageName != null && tempClassName != null && (!tempPackageName.equals(packageName) || !tempClassName.equals(serviceName))) {
            watchDog(tempPackageName, tempClassName, 240, false);
        }
        tempPackageName = packageName;
        tempClassName = serviceName;
        watchDog(packageName, serviceName, 240, true);
    }

    /**
     * Returns the vendor method's int result, or -3 when the method is absent, inaccessible or
     * throws.
     */
    private int silentInstallation(String sourcePath, String packageName) {
        try {
            // getDeclaredMethod searches only the manager's own runtime class, not its
            // superclasses.
            Method openMethod = manager.getClass().getDeclaredMethod(
                    "ZYSilentInstallation", String.class, String.class);

            return (int) openMethod.invoke(manager, sourcePath, packageName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return -3;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return -3;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return -3;
        }
    }

    /**
     * Returns at once when init found no manager; a reflective failure is printed and otherwise
     * ignored.
     */
    private void watchDog(String packageName, String className, int timeout, boolean watch) {
        if (manager == null) {
            Log.i(TAG, "watchDog manager is null");
            return;
        }
        try {
            Method openMethod = manager.getClass().getDeclaredMethod(
                    "watchDog", String.class, String.class, int.class, boolean.class);
            // The returned string is not used.
            String result = (String) openMethod.invoke(manager, packageName, className, timeout, watch);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the vendor to save a screenshot at imagePath, split into directory and file name, with
     * 0 as the third argument; it needs a non-null manager from init.
     */
    public void screenCap(String imagePath) {
        String fileName = CommonUtil.getFileName(imagePath);
        String fileDirectory = CommonUtil.getFileDirectory(imagePath);
        try {
            Method openMethod = manager.getClass().getDeclaredMethod(
                    "zYShotScreen", String.class, String.class, int.class);
            String result = (String) openMethod.invoke(manager, fileDirectory, fileName, 0);
            Log.i(TAG, "execute zYShotScreen " + fileDirectory + " " + fileName + " " + result);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
