package com.cytadex;

import android.app.Application;

import com.cytadex.util.PathUtil;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application of tests that leave BRApplication's start out: the app's storage goes under the test's own files
 * directory instead of the device's sdcard, and a test may still move it with PathUtil.initPath.
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PathUtil.initPath(getFilesDir().getPath() + "/");
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
    }
}
