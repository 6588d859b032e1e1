package com.cytadex.skin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.cytadex.skin.listener.ILoaderListener;
import com.cytadex.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Skins for the book fall, digital human and rotating menu areas. A skin is a resource package
 * (an APK holding only resources) downloaded to PathUtil.skinResPath. Once loaded, getDrawable and
 * getColor look the app's resource up by type and name in the skin and fall back to the app's own
 * resource when the skin has none, or when no skin is loaded.
 * <p>
 * Each area has its own instance: getInstance() for the book fall, getInstance(1) digital human,
 * getInstance(2) rotating menu, getInstance(ctx, n) for the remote digital human's themes.
 */
public class SkinManager {

    private static final SkinManager defaultInstance = new SkinManager();
    private static final Map<Integer, SkinManager> instances = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;
    private volatile String skinPath;
    private volatile String skinPackageName;
    private volatile Resources skinResources;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return defaultInstance;
    }

    public static synchronized SkinManager getInstance(int index) {
        SkinManager manager = instances.get(index);
        if (manager == null) {
            manager = new SkinManager();
            instances.put(index, manager);
        }
        return manager;
    }

    public static SkinManager getInstance(Context context, int index) {
        SkinManager manager = getInstance(index);
        if (manager.context == null) {
            manager.init(context);
        }
        return manager;
    }

    /**
     * True when instance index exists and holds a loaded skin.
     */
    public static synchronized boolean chkInstance(int index) {
        SkinManager manager = instances.get(index);
        return manager != null && manager.skinResources != null;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the skin package at skinPath on a worker thread. The same package already loaded is
     * not read again. On failure the previous skin stays.
     */
    public void load(final String skinPath, final ILoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = skinPath.equals(SkinManager.this.skinPath) && skinResources != null
                        || loadSkin(skinPath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed();
                        }
                    }
                });
            }
        }, "SkinLoader").start();
    }

    private boolean loadSkin(String path) {
        try {
            if (context == null || !new File(path).isFile()) {
                LogUtil.i("Play", "skin not found: " + path);
                return false;
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info == null || info.applicationInfo == null) {
                LogUtil.i("Play", "skin is no resource package: " + path);
                return false;
            }
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            Resources resources = pm.getResourcesForApplication(appInfo);
            synchronized (this) {
                skinResources = resources;
                skinPackageName = info.packageName;
                this.skinPath = path;
            }
            LogUtil.i("Play", "skin loaded: " + path + " " + info.packageName);
            return true;
        } catch (Exception e) {
            LogUtil.e("Play", "load skin failed: " + path, e);
            return false;
        }
    }

    /**
     * Back to the app's own resources.
     */
    public synchronized void restoreDefaultTheme() {
        skinResources = null;
        skinPackageName = null;
        skinPath = null;
    }

    /**
     * The skin's resources when one is loaded (for its assets, e.g. fonts), else the app's.
     */
    public Resources getResources() {
        Resources resources = skinResources;
        return resources != null ? resources : context.getResources();
    }

    public Drawable getDrawable(int resId) {
        return getDrawable(resId, null);
    }

    /**
     * As getDrawable(resId); isSkin[0] is set to 1 when the drawable comes from the skin, 0 when
     * it is the app's own.
     */
    public Drawable getDrawable(int resId, int[] isSkin) {
        Resources resources = skinResources;
        int skinId = getSkinId(resources, resId);
        if (skinId != 0) {
            try {
                Drawable drawable = resources.getDrawable(skinId, null);
                if (isSkin != null) {
                    isSkin[0] = 1;
                }
                return drawable;
            } catch (Resources.NotFoundException e) {
                LogUtil.i("Play", "skin drawable missing " + resId);
            }
        }
        if (isSkin != null) {
            isSkin[0] = 0;
        }
        return context.getResources().getDrawable(resId, null);
    }

    public int getColor(int resId) {
        Resources resources = skinResources;
        int skinId = getSkinId(resources, resId);
        if (skinId != 0) {
            try {
                return resources.getColor(skinId, null);
            } catch (Resources.NotFoundException e) {
                LogUtil.i("Play", "skin color missing " + resId);
            }
        }
        return context.getResources().getColor(resId, null);
    }

    /**
     * The id in the skin of the app resource resId (same type and name); 0 if none.
     */
    private int getSkinId(Resources resources, int resId) {
        if (resources == null) {
            return 0;
        }
        try {
            Resources appResources = context.getResources();
            return resources.getIdentifier(appResources.getResourceEntryName(resId),
                    appResources.getResourceTypeName(resId), skinPackageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
