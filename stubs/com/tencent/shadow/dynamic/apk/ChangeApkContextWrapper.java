// Stand-in for Tencent Shadow's ChangeApkContextWrapper (dynamic.apk): the host context with the plugin's class loader and resources.
package com.tencent.shadow.dynamic.apk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class ChangeApkContextWrapper extends ContextWrapper {
    private final ClassLoader classLoader;
    private final Resources resources;
    private LayoutInflater layoutInflater;

    public ChangeApkContextWrapper(Context base, String apkPath, ClassLoader classLoader) {
        super(base);
        this.classLoader = classLoader;
        this.resources = createResources(apkPath, base);
    }

    private static Resources createResources(String apkPath, Context base) {
        PackageManager packageManager = base.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
        if (packageInfo == null) {
            return base.getResources();
        }
        packageInfo.applicationInfo.sourceDir = apkPath;
        packageInfo.applicationInfo.publicSourceDir = apkPath;
        try {
            return packageManager.getResourcesForApplication(packageInfo.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (layoutInflater == null) {
                layoutInflater = ((LayoutInflater) super.getSystemService(name)).cloneInContext(this);
            }
            return layoutInflater;
        }
        return super.getSystemService(name);
    }
}
