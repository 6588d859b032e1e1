/*
 * Loads a plugin APK into its own class loader and builds an ISeetafaceInter from it. The
 * constructor deletes earlier extraction folders under filesDir/SeetafaceImplLoader, creates a
 * fresh folder named from the APK's modification time, unpacks native libraries for Build.CPU_ABI
 * into it, and describes the APK as an InstalledApk pointing at that folder. load() then creates
 * an ApkClassLoader with a package whitelist, wraps the context, instantiates the factory class by
 * name, and asks it to build the interface, so the constructor must run before load.
 */
package com.cytadex.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cytadex.api.seetaface.ISeetafaceFactory;
import com.cytadex.api.seetaface.ISeetafaceInter;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;
import com.tencent.shadow.core.common.InstalledApk;
import com.tencent.shadow.dynamic.apk.ApkClassLoader;
import com.tencent.shadow.dynamic.apk.ChangeApkContextWrapper;
import com.tencent.shadow.dynamic.apk.ImplLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SeetafaceImplLoader extends ImplLoader {

    /**
     * This class must exist inside the plugin APK and implement ISeetafaceFactory, or load fails.
     */
    private static final String FACTORY_CLASS_NAME = "com.cytadex.seetaface.ISeetafaceFactoryImpl";
    private final Context applicationContext;
    private final InstalledApk installedApk;
    /**
     * Package prefixes returned through getCustomWhiteList for the whitelist that load passes to
     * ApkClassLoader.
     */
    private static final String[] REMOTE_PLUGIN_MANAGER_INTERFACES = {
            "com.tencent.shadow.core.common",
            "com.cytadex.api",
            "com.cytadex.api.seetaface",
            "com.cytadex.util"
    };

    SeetafaceImplLoader(Context context, File installedApkFile) {
        applicationContext = context.getApplicationContext();
        File hostAppDataDir = new File(applicationContext.getFilesDir(), "SeetafaceImplLoader");
        // listFiles returns null when the folder does not exist yet. Otherwise every earlier
        // subfolder is deleted, so only the current extraction remains.
        File[] dirs = hostAppDataDir.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                FileUtils.deleteRecursive(dir);
                LogUtil.i("Plugin", "delete " + dir.getAbsolutePath());
            }
        }
        LogUtil.i("Plugin", "apk path " + hostAppDataDir.getAbsolutePath());

        // The folder name is the modification time in base 36; for example, 1000 ms gives "rs"
        // (27*36 + 28).
        String hash = Long.toString(installedApkFile.lastModified(), 36);
        File apkDir = new File(hostAppDataDir, hash);
        apkDir.mkdirs();
        final String odexPath;

        odexPath = apkDir.getAbsolutePath();
        LogUtil.i("Plugin", "plugin odex path " + odexPath);

        PluginLoader.getInstance().unpackApk(installedApkFile.getAbsolutePath(), odexPath, Build.CPU_ABI);
        LogUtil.i("Plugin", "plugin finish unpack");

        // The second and third arguments both point at apkDir, so the unpacked .so files and the
        // optimised dex share one folder.
        installedApk = new InstalledApk(installedApkFile.getAbsolutePath(), odexPath, odexPath);
    }

    /**
     * Same extraction rule as PluginLoader.unpackApkFile, taking a File and also logging each
     * entry's size; the constructor uses PluginLoader's copy instead.
     */
    public void unPackApk(File file, String unzipPath, String cpuName) throws IOException {
        ZipFile apkFile = new ZipFile(file.getAbsolutePath());
        try {
        Enumeration<? extends ZipEntry> entries = apkFile.entries();
        while(entries.hasMoreElements()){
            ZipEntry zipEntry = entries.nextElement();
            String name = zipEntry.getName();
            if(name.startsWith("lib/") && name.endsWith(".so") && name.contains(cpuName)) {
                Log.i("Test20240701", "find name: " + name + " size: " + zipEntry.getSize());
                String targetFilePath = unzipPath+"/"+ CommonUtil.getFileName(name);
                File targetFile = new File(targetFilePath);
                targetFile.getParentFile().mkdirs();
                FileOutputStream targetFileOutputStream = new FileOutputStream(targetFile);
                try {
                InputStream zipEntryInputStream = apkFile.getInputStream(zipEntry);
                try {
                byte[] buffer = new byte[1024];
                int length = 0;
                while((length = zipEntryInputStream.read(buffer)) != -1){
                    targetFileOutputStream.write(buffer, 0, length);
                }
                } finally {
                zipEntryInputStream.close();
                }
                } finally {
                targetFileOutputStream.close();
                }
            }
        }
        } finally {
        apkFile.close();
        }
    }

    ISeetafaceInter load() {
        // The parent loader is this class's own loader, so host classes are visible to the plugin.
        ApkClassLoader apkClassLoader = new ApkClassLoader(
                installedApk,
                this.getClass().getClassLoader(),
                loadWhiteList(installedApk),
                1);
        Log.i("BRPlugin", "load step 1");

        Context pluginManagerImplContext = new ChangeApkContextWrapper(
                applicationContext,
                installedApk.apkFilePath,
                apkClassLoader
        );
        Log.i("BRPlugin", "load step 2");
        try {
            ISeetafaceFactory factory = apkClassLoader.getInterface(ISeetafaceFactory.class, FACTORY_CLASS_NAME);
            Log.i("BRPlugin", "load step 3");
            // Any failure finding the factory or building the interface is rethrown as a
            // RuntimeException, which loadAllPlugin catches for that file.
            return factory.build(pluginManagerImplContext);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected String[] getCustomWhiteList() {
        return REMOTE_PLUGIN_MANAGER_INTERFACES;
    }
}
