/*
 * Loads an Arcface implementation from a plugin APK at runtime with Tencent Shadow's dynamic-apk
 * classes, in the same two steps as the Agora loader. The constructor unpacks the APK and records
 * an InstalledApk, and load builds the class loader and asks a factory inside the plugin for an
 * IArcfaceInter. Unlike the Agora loader, each construction wipes earlier unpack folders and
 * unpacks into a new one, and native libraries are taken from that same folder.
 */
package com.cytadex.api;

import android.content.Context;
import android.os.Build;

import com.cytadex.api.arcface.IArcfaceFactory;
import com.cytadex.api.arcface.IArcfaceInter;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;
import com.tencent.shadow.core.common.InstalledApk;
import com.tencent.shadow.dynamic.apk.ApkClassLoader;
import com.tencent.shadow.dynamic.apk.ChangeApkContextWrapper;
import com.tencent.shadow.dynamic.apk.ImplLoader;

import java.io.File;

public class ArcfaceImplLoader extends ImplLoader {

    private final InstalledApk installedApk;

    ArcfaceImplLoader(Context context, File apk){
        applicationContext = context.getApplicationContext();


        File filesDir = new File(applicationContext.getFilesDir(), "ArcfaceImplLoader");
//        delete the old contents of the dir
        File[] files = filesDir.listFiles();
        // listFiles returns null when the folder does not exist yet, as on a first run, so nothing
        // is deleted then.
        if (files!=null) {
            for(File f : files){
                // Removes every earlier unpack folder, so after construction only the folder
                // created below remains.
                FileUtils.deleteRecursive(f);
                LogUtil.i("Plugin","delete "+ f.getAbsolutePath());
            }
        }

        LogUtil.i("Plugin","plugin root path "+ filesDir.getAbsolutePath());
        // The name is the modification time in base 36 followed by the current time in decimal,
        // e.g. 1000 and 5 give "rs5". Each construction therefore unpacks into a fresh folder,
        // even for an unchanged APK.
        String dirName = Long.toString(apk.lastModified(), 36) + System.currentTimeMillis();

        File apkDir = new File(filesDir, dirName);
        apkDir.mkdirs();
        LogUtil.i("Plugin","plugin odex path "+ apkDir.getAbsolutePath());
        PluginLoader.getInstance().unpackApk(apk.getAbsolutePath(),apkDir.getAbsolutePath(), Build.CPU_ABI);
        LogUtil.i("Plugin","plugin finish unpack");
        // Both the odex path and the library path point to apkDir, the folder just passed to
        // unpackApk.
        installedApk = new InstalledApk(apk.getAbsolutePath(), apkDir.getAbsolutePath(),apkDir.getAbsolutePath());
    }

    /**
     * Each call creates a new ApkClassLoader and context wrapper; unlike the Agora loader, no
     * native library path is passed to the result.
     */
    IArcfaceInter load(){
            ApkClassLoader apkClassLoader = new ApkClassLoader(installedApk, getClass().getClassLoader(),
                loadWhiteList(installedApk),
                1);
            LogUtil.i("Plugin","load step 1");
            ChangeApkContextWrapper changeApkContextWrapper = new ChangeApkContextWrapper(applicationContext,installedApk.apkFilePath,apkClassLoader);
            LogUtil.i("Plugin","load step 2");
            try{
                // Any failure in finding the factory class or in build is rethrown as an unchecked
                // RuntimeException.
                IArcfaceFactory factory = apkClassLoader.getInterface(IArcfaceFactory.class, "com.cytadex.arcface.IArcFaceFactoryImpl");
                LogUtil.i("Plugin","load step 3");
                return factory.build(changeApkContextWrapper);
            }catch (Exception ex){
                throw new RuntimeException(ex);
            }
    }

    private final Context applicationContext;
    private static final String FACTORY_CLASS_NAME = "com.cytadex.arcface.IArcFaceFactoryImpl";
    /**
     * Host packages listed for the plugin class loader's whitelist, which lets the plugin's
     * factory share the IArcfaceFactory type the host casts to.
     */
    private static final String[] REMOTE_PLUGIN_MANAGER_INTERFACES = new String[]{
            "com.tencent.shadow.core.common",
            "com.cytadex.api",
            "com.cytadex.api.arcface",
            "com.cytadex.util",
    };

    @Override
    protected String[] getCustomWhiteList() {
        return REMOTE_PLUGIN_MANAGER_INTERFACES;
    }


}
