// Stand-in for Tencent Shadow's ApkClassLoader (dynamic.apk): loads a plugin's classes from its APK; off-device the APK holds JVM class files.
package com.tencent.shadow.dynamic.apk;

import com.tencent.shadow.core.common.InstalledApk;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class ApkClassLoader extends URLClassLoader {
    private final String[] interfacePackageNames;

    /**
     * Classes of the interface packages come from the host (parent), so both sides share those
     * types; all others come from the APK first. What the APK lacks (the framework) also comes
     * from the parent, which here loads the framework as the boot class loader does on a device,
     * so grandParentLevel changes nothing.
     */
    public ApkClassLoader(InstalledApk installedApk, ClassLoader parent, String[] interfacePackageNames, int grandParentLevel) {
        super(new URL[]{toUrl(installedApk.apkFilePath)}, parent);
        this.interfacePackageNames = interfacePackageNames;
    }

    private static URL toUrl(String path) {
        try {
            return new File(path).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        int dot = className.lastIndexOf('.');
        String packageName = dot < 0 ? "" : className.substring(0, dot);
        for (String interfacePackageName : interfacePackageNames) {
            if (packageName.equals(interfacePackageName)) {
                return super.loadClass(className, resolve);
            }
        }
        try {
            return loadOwnClass(className);
        } catch (ClassNotFoundException e) {
            return super.loadClass(className, resolve);
        }
    }

    Class<?> loadOwnClass(String className) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(className)) {
            Class<?> c = findLoadedClass(className);
            return c != null ? c : findClass(className);
        }
    }

    public <T> T getInterface(Class<T> clazz, String className) throws Exception {
        return clazz.cast(loadClass(className).getDeclaredConstructor().newInstance());
    }
}
