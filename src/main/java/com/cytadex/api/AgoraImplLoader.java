/*
 * Loads an Agora implementation from a separate plugin APK at runtime, using Tencent Shadow's
 * dynamic-apk classes. The constructor unpacks the APK into a per-version folder under the app's
 * files directory and records the paths in an InstalledApk. load then builds a class loader over
 * that APK, wraps the application context for it, and asks a factory class inside the plugin for
 * an IAgoraInter. getCustomWhiteList supplies the host packages used by the base loadWhiteList.
 */
package com.cytadex.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cytadex.api.agora.IAgoraFactory;
import com.cytadex.api.agora.IAgoraInter;
import com.cytadex.util.GlobalParam;
import com.tencent.shadow.core.common.InstalledApk;
import com.tencent.shadow.dynamic.apk.ApkClassLoader;
import com.tencent.shadow.dynamic.apk.ChangeApkContextWrapper;
import com.tencent.shadow.dynamic.apk.ImplLoader;

import java.io.File;

public class AgoraImplLoader extends ImplLoader {

    private final InstalledApk installedApk;

    AgoraImplLoader(Context context,File apk){
        applicationContext = context.getApplicationContext();

        File filesDir = new File(applicationContext.getFilesDir(), "AgoraImplLoader");
        Log.i("BRPlugin","apk path "+ filesDir.getAbsolutePath());
        // The folder name is the APK's modification time in base 36, e.g. 1000 ms gives "rs". An
        // unchanged APK therefore unpacks into the same folder, while a replaced one gets a new
        // folder.
        String dirName = Long.toString(apk.lastModified(), 36);

        File apkDir = new File(filesDir, dirName);
        apkDir.mkdirs();
        PluginLoader.getInstance().unpackApk(apk.getAbsolutePath(),apkDir.getAbsolutePath(), Build.CPU_ABI);
        // The library path is the shared pluginLib folder of GlobalParam.applicationContext, not
        // the per-version folder; load passes this same path to the plugin through
        // setNativeLibPath.
        installedApk = new InstalledApk(apk.getAbsolutePath(), apkDir.getAbsolutePath(),GlobalParam.applicationContext.getFilesDir().getAbsolutePath()+"/pluginLib");
    }

    IAgoraInter load(){
        ApkClassLoader apkClassLoader = new ApkClassLoader(installedApk, getClass().getClassLoader(),
                loadWhiteList(installedApk),
                1);
        Log.i("BRPlugin","load step 1");
        ChangeApkContextWrapper changeApkContextWrapper = new ChangeApkContextWrapper(applicationContext,installedApk.apkFilePath,apkClassLoader);
        Log.i("BRPlugin","load step 2");
        try{
            // The plugin's factory is created by class name; any failure here or in build is
            // rethrown as an unchecked RuntimeException.
            IAgoraFactory factory = apkClassLoader.getInterface(IAgoraFactory.class, "com.cytadex.agora.IAgoraFactoryImpl");
            Log.i("BRPlugin","load step 3");
            IAgoraInter remoteAgora = factory.build(changeApkContextWrapper);
            remoteAgora.setNativeLibPath(installedApk.libraryPath);
            return remoteAgora;
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    private final Context applicationContext;
    private static final String FACTORY_CLASS_NAME = "com.cytadex.agora.IAgoraFactoryImpl";
    /**
     * Packages resolved through the host's class loader, so the plugin's factory implements the
     * same IAgoraFactory type the host casts to.
     */
    private static final String[] REMOTE_PLUGIN_MANAGER_INTERFACES = new String[]{
            "com.tencent.shadow.core.common",
            "com.cytadex.api",
            "com.cytadex.api.agora",
            "com.cytadex.util",
    };

    @Override
    protected String[] getCustomWhiteList() {
        return REMOTE_PLUGIN_MANAGER_INTERFACES;
    }

}
