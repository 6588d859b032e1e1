// Stand-in for Tencent Shadow's InstalledApk (core.common): where a plugin APK, its odex folder and its native libraries lie.
package com.tencent.shadow.core.common;

public class InstalledApk {
    public final String apkFilePath;
    public final String oDexPath;
    public final String libraryPath;

    public InstalledApk(String apkFilePath, String oDexPath, String libraryPath) {
        this.apkFilePath = apkFilePath;
        this.oDexPath = oDexPath;
        this.libraryPath = libraryPath;
    }
}
