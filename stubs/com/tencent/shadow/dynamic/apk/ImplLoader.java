// Stand-in for Tencent Shadow's ImplLoader (dynamic.apk): the packages a plugin shares with the host.
package com.tencent.shadow.dynamic.apk;

import com.tencent.shadow.core.common.InstalledApk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ImplLoader {
    private static final String WHITE_LIST_CLASS_NAME = "com.tencent.shadow.dynamic.impl.WhiteList";
    private static final String WHITE_LIST_FIELD_NAME = "sWhiteList";

    protected abstract String[] getCustomWhiteList();

    /**
     * The loader's own packages, plus those the plugin lists in its WhiteList class, if it has one.
     */
    public String[] loadWhiteList(InstalledApk installedApk) {
        List<String> list = new ArrayList<>(Arrays.asList(getCustomWhiteList()));
        try (ApkClassLoader apkClassLoader = new ApkClassLoader(installedApk, getClass().getClassLoader(), list.toArray(new String[0]), 1)) {
            Class<?> whiteList = apkClassLoader.loadOwnClass(WHITE_LIST_CLASS_NAME);
            list.addAll(Arrays.asList((String[]) whiteList.getDeclaredField(WHITE_LIST_FIELD_NAME).get(null)));
        } catch (ClassNotFoundException ignored) {
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list.toArray(new String[0]);
    }
}
