/*
 * Discovers plugin APK files in a directory, keeps one file per package, and then either loads
 * each one into this process (type "inner") through a matching loader or hands it to
 * GlobalFunc.updateApk for installation (type "outer"). pnameToPlugin is the shared in-memory
 * registry, keyed by package name and holding path, version, type and alias. Inner loads and
 * getOuterPluginInfo write to it, and later loads, lookups with a null path, getPluginInfos and
 * unloadPlugin read it. Loaded plugin objects are published through GlobalInter fields. Each outer
 * install queues an entry that checkVersion later compares with what is actually installed.
 */
package com.cytadex.api;

import android.content.res.AssetManager;
import android.os.Build;

import com.cytadex.api.agora.IAgoraInter;
import com.cytadex.api.arcface.IArcfaceInter;
import com.cytadex.api.seetaface.ISeetafaceInter;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 插件管理类，用来管理所有的插件
 * 主要可以加载插件(内置、外置)
 */
public class PluginLoader {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PluginLoader instance;

    private static final String PN_AGORA = "com.cytadex.agora";
    private static final String PN_ARCFACE = "com.cytadex.arcface";
    private static final String PN_SEETAFACE = "com.cytadex.seetaface";
    private static final String PN_ASSETZYBB = "com.telsaza.assetzybb";
    //本地来管理插件包名和插件安装路径的映射关系(memory)
    private HashMap<String, String[]> pnameToPlugin = new HashMap<String, String[]>();

    /**
     * Set by loadPluginFile whenever an outer install is started; loadAllPlugin reads it once at
     * the end of a scan to refresh the registry, then clears it for the next scan.
     */
    private boolean outerPluginInstalled = false;
    /**
     * One map per started outer install, holding the keys packageName, fromVersion and toVersion;
     * checkVersion reads these entries.
     */
    private List<Map<String, String>> versionCheckList = new ArrayList<>();

    /**
     * 插件管理类单例
     * @return
     */
    public static PluginLoader getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized(PluginLoader.class) {
                if (instance == null) {
                    instance = new PluginLoader();
                }
            }
        }
        return instance;
    }
    private PluginLoader() { }

    /**
     * 外部调用入口
     * 遍历加载插件目录下的所有插件（按修改时间排序），加载前删除重复的插件文件；
     * 内置插件直接加载，外置插件进行安装
     * @param path 插件路径
     * @see #loadPluginFile(String)
     */
    public void loadAllPlugin(String path) {
        try {
            // Seeds the registry with installed outer plugins first, so loadPluginFile can compare
            // an outer file's version with the installed one and skip reinstalling the same
            // version.
            getOuterPluginInfo();
            //过滤和查找插件文件
            List<File> files = Arrays.asList(
                    new File(path).listFiles(new FilenameFilter() {
                        //插件文件过滤
                        @Override
                        public boolean accept(File dir, String name) {
                            LogUtil.i("Plugin", "filter plugin name " + name);
                            return CommonUtil.isPlugFile(name);
                        }
                    }));
            // Sorts oldest first by lastModified. The comparator returns a sign instead of casting
            // the long difference to int; a gap of 3,000,000,000 ms cast to int would turn
            // negative and reverse the order.
            Collections.sort(files, new Comparator<File>() {
                //插件文件时间排序
                @Override
                public int compare(File file1, File file2) {
                    long diff = file1.lastModified() - file2.lastModified();
                    if (diff > 0){
                        return 1;
                    }else if (diff == 0){
                        return 0;
                    }else {
                        return -1;
                    }
                }
            });
            // Because the list is in ascending time order, deduplication keeps the last, and
            // therefore newest, file of each package.
            checkPluginFileBeforeLoad(files.toArray(new File[files.size()]));//去除重复的插件文件
            Iterator<File> iterator = files.iterator();
            while(iterator.hasNext()) {
                File file = iterator.next();
                LogUtil.i("Plugin", "update plugin check1 " + file.getAbsolutePath());
                // Each file has its own try, so one broken plugin does not stop the remaining
                // files from loading.
                try {
                    loadPluginFile(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("Plugin", "load plugin error ", e);
                }
            }
            // If any outer install was started, the registry is re-read from the installed
            // packages so it shows the new versions.
            if(outerPluginInstalled){
                getOuterPluginInfo();
                outerPluginInstalled = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除同一包名的重复插件文件
     * @param files 插件文件列表
     */
    public void checkPluginFileBeforeLoad(File[] files) {
        // Maps each package name to its file paths, in the order of the input array.
        HashMap<String, ArrayList<String>> pNameMap = new HashMap<String, ArrayList<String>>();//本地以包名标识插件
        boolean hasArcface = false, hasSeetaface = false;
        for(File file : files) {
            String pName = GlobalFunc.getApkPackageName(GlobalParam.applicationContext, file.getAbsolutePath());
            // Files whose package name cannot be read are skipped here, so they are never deleted
            // as duplicates.
            if (pName == null || pName.equals("")) {
                continue;
            }
            //多个同一包名的插件文件保存
            if (pNameMap.containsKey(pName)) {
                ArrayList<String> fList = pNameMap.get(pName);
                fList.add(file.getAbsolutePath());
            } else {
                ArrayList<String> fList = new ArrayList<String>();
                fList.add(file.getAbsolutePath());
                pNameMap.put(pName, fList);
            }
            if (pName.equals(PN_ARCFACE)) {
                hasArcface = true;
            } else if (pName.equals(PN_SEETAFACE)) {
                hasSeetaface = true;
            }
        }
        //删除同一包名的重复插件文件
        for (Map.Entry<String, ArrayList<String>> entry : pNameMap.entrySet()) {
            Iterator<String> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                File file = new File(iterator.next());
                if (iterator.hasNext()) {
                    boolean result = file.delete();
                    LogUtil.i("Plugin", "delete plugin file " + file.getAbsolutePath() + " result: " + result);
                    iterator.remove();
                }
            }
        }
        //删除不是当前的人脸插件文件
        if (hasArcface && hasSeetaface) {
            try {
                int faceMode = Setting.getIntItem("faceMode");
                if (faceMode == 0/*"arcface"*/) {
                    File file = new File(pNameMap.get(PN_SEETAFACE).iterator().next());
                    file.delete();
                    LogUtil.i("Plugin", "delete face plugin file " + pNameMap.get(PN_SEETAFACE).iterator().next());
                } else if (faceMode == 1/*"seetaface"*/) {
                    File file = new File(pNameMap.get(PN_ARCFACE).iterator().next());
                    file.delete();
                    LogUtil.i("Plugin", "delete face plugin file " + pNameMap.get(PN_ARCFACE).iterator().next());
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("Plugin", "check plugin error:", e);
            }
        }
    }

    /**
     * 外部调用入口，根据类型加载插件
     * @param path 插件路径
     * @see #loadAllPlugin(String)
     */
    public void loadPluginFile(String path) {
        // Passes noinstall 0, so inner plugins are loaded.
        loadPluginFile(path, 0);
    }

    /**
     * noinstall 为1时不加载内置插件
     * @param path
     * @param noinstall
     */
    public void loadPluginFile(String path, int noinstall) {
        // All four attributes are read from the APK at path itself, not from the registry.
        String pluginPackageName = GlobalFunc.getApkPackageName(GlobalParam.applicationContext, path);
        String pluginVersionName = GlobalFunc.getApkVersionName(GlobalParam.applicationContext, path);
        String pluginType = GlobalFunc.getPlugType(GlobalParam.applicationContext, path);
        String pluginAlias =GlobalFunc.getPlugAlias(GlobalParam.applicationContext, path);

        LogUtil.i("Plugin", "parse plugin alias " + pluginAlias);
        LogUtil.i("Plugin", "parse plugin type " + pluginType);
        LogUtil.i("Plugin", "parse plugin packagename " + pluginPackageName);
        LogUtil.i("Plugin", "parse plugin versionname " + pluginVersionName);
        if(pluginPackageName != null && !pluginPackageName.equals("")) {
            // The path is registered even when the package matches none of the four constants.
            // With noinstall 1, an inner plugin fails both type tests and ends in the final else
            // branch, where it is only logged: it is neither loaded nor registered.
            if(pluginType.equals("inner") && noinstall != 1) {
                if(PN_ARCFACE.equals(pluginPackageName)) {
                    loadArcfacePlugin(path);
                }else if(PN_AGORA.equals(pluginPackageName)){
                    loadAgoraPlugin(path);
                }else if(PN_ASSETZYBB.equals(pluginPackageName)){
                    loadAssetZybbPlugin(path);
                }else if(PN_SEETAFACE.equals(pluginPackageName)){
                    loadSeetafacePlugin(path);
                }
                //保存插件文件路径(memory)
                pnameToPlugin.put(pluginPackageName, new String[]{path, pluginVersionName, pluginType, pluginAlias});
            }else if(pluginType.equals("outer")){
                // An existing registry entry comes either from getOuterPluginInfo or from an
                // earlier load. An equal version string skips the install. A different one
                // reinstalls and records the step; for example, installed "1.2" and file "1.3"
                // calls updateApk and queues a 1.2-to-1.3 check.
                if(pnameToPlugin.containsKey(pluginPackageName)) {
                    String preVersionName = pnameToPlugin.get(pluginPackageName)[1];
                    if(preVersionName.equals(pluginVersionName)) {
                        LogUtil.i("Plugin", "already exists same outer plugin " + pluginPackageName + " " + pluginVersionName);
                    }else{
                        LogUtil.i("Plugin", "install outer plugin1 " + path);
                        GlobalFunc.updateApk(path, pluginPackageName);
                        outerPluginInstalled = true;
                        addVersionCheck(pluginPackageName, preVersionName, pluginVersionName);
                    }
                }else{
                    LogUtil.i("Plugin", "install outer plugin2 " + path);
                    GlobalFunc.updateApk(path, pluginPackageName);
                    outerPluginInstalled = true;
                    // fromVersion is null because no earlier version of this package was known.
                    addVersionCheck(pluginPackageName, null, pluginVersionName);
                }
            } else {
                //不识别的插件类型
                LogUtil.i("Plugin", "parse plugin error for plugin type " + pluginType);
            }
        }
        else{
            //不识别的插件格式
            LogUtil.i("Plugin", "parse plugin error for package name");
        }
    }

    private void addVersionCheck(String packageName, String fromVersion, String toVersion) {
        Map<String, String> data = new HashMap<>();
        data.put("packageName", packageName);
        data.put("fromVersion", fromVersion);
        data.put("toVersion", toVersion);
        versionCheckList.add(data);
    }

    /**
     * Starts at true and turns false when a queued package is not installed at all, or still
     * reports its fromVersion. For example, entry {p, "1.2", "1.3"} gives false if p is installed
     * at "1.2", and stays true at "1.3" or at any other version. An empty queue returns true, and
     * entries with a null toVersion are skipped.
     */
    public boolean checkVersion() {
        boolean result = true;
        List<String[]> plugInfo = GlobalFunc.getOuterPlugInfo(GlobalParam.applicationContext);
        if(versionCheckList.size() > 0) {
            for (Map<String, String> data : versionCheckList) {
                String packageName = data.get("packageName");
                String fromVersion = data.get("fromVersion");
                String toVersion = data.get("toVersion");
                if (toVersion == null) {
                    LogUtil.i("Plugin", "outer plugin " + packageName + " toVersion is null");
                    continue;
                }
                LogUtil.i("Plugin", "check outer plugin update "
                        + packageName + " fromVersion: " + fromVersion + " toVersion: " + toVersion);
                boolean isInstalled = false;
                // Each row is read as package name at index 0 and version at index 1, the same
                // layout getOuterPluginInfo uses.
                for (String[] str : plugInfo) {
                    if (packageName.equals(str[0])) {
                        isInstalled = true;
                        if (fromVersion != null && fromVersion.equals(str[1])) {
                            LogUtil.i("Plugin", "outer plugin " + packageName + " not update");
                            result = false;
                        } else if (toVersion != null && toVersion.equals(str[1])) {
                            LogUtil.i("Plugin", "outer plugin " + packageName + " update success");
                        }
                    }
                }
                if (!isInstalled) {
                    //外置插件未安装
                    LogUtil.i("Plugin", "outer plugin " + packageName + " not install");
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Registers each installed outer plugin with a null path, followed by version, type and alias.
     * This overwrites any existing entry for the same package, including one holding an inner
     * path.
     */
    private void getOuterPluginInfo() {
        List<String[]> plugInfo = GlobalFunc.getOuterPlugInfo(GlobalParam.applicationContext);
        for(String[] str : plugInfo){
            pnameToPlugin.put(str[0], new String[]{null, str[1], str[2], str[3]});
        }
    }

    /**获取插件信息, 外部调用入口
     * */
    public Map<String, String[]> getPluginInfos() {
        getOuterPluginInfo();
        LogUtil.i("Plugin", "getPluginInfos " + pnameToPlugin.size());

        // Returns a read-only view of the live map, so later loads and unloads show through it,
        // but the caller cannot modify the registry.
        return Collections.unmodifiableMap(pnameToPlugin);
    }

    /**
     * Arcface人脸识别插件加载(内置方式)
     * @param path 插件路径
     * @return IArcfaceInter 返回插件定义的类对象
     */
    public IArcfaceInter loadArcfacePlugin(String path) {
        LogUtil.i("Plugin", "loadArcfacePlugin " + Build.CPU_ABI);
        // A null path falls back to the registered path. Entries written by getOuterPluginInfo
        // hold a null path, so in that case the method returns null without loading.
        if (path == null) {
            if (pnameToPlugin.containsKey(PN_ARCFACE)) {
                path = pnameToPlugin.get(PN_ARCFACE)[0];
            }
        }
        if (path != null) {
            File pluginFile = new File(path);
            LogUtil.i("Plugin", "get plugin path " + path);
            //创建插件实现工厂类, 解析该插件将会返回插件定义的类对象
            IArcfaceInter pluginService = new ArcfaceImplLoader(GlobalParam.applicationContext, pluginFile).load();
            // On success, the plugin is published through handleArcfacePluginLoadSuccess; on
            // failure, null is returned and nothing global changes.
            if(pluginService != null) {
                handleArcfacePluginLoadSuccess(pluginService);
            }else {
                LogUtil.i("Plugin", "add arcface interface failed");
            }
            return pluginService;
        }else{
            return null;
        }
    }

    /**
     * 声网音视频插件加载(内置方式)
     * @param path 插件路径
     * @return IAgoraInter 返回插件定义的类对象
     */
    public IAgoraInter loadAgoraPlugin(String path){
        LogUtil.i("Plugin", "loadAgoraPlugin " + Build.CPU_ABI);
        // A null path falls back to the registered path; if none is available, the method returns
        // null.
        if(path == null) {
            if (pnameToPlugin.containsKey(PN_AGORA)) {
                path = pnameToPlugin.get(PN_AGORA)[0];
            }
        }
        if(path != null) {
            File pluginFile = new File(path);
            LogUtil.i("Plugin", "get plugin path " + path);
            //创建插件实现工厂类, 解析该插件将会返回插件定义的类对象
            IAgoraInter pluginService = new AgoraImplLoader(GlobalParam.applicationContext, pluginFile).load();
            if(pluginService != null) {
                GlobalInter.iAgoraInter = pluginService;
                LogUtil.i("Plugin", "agora load success ");
                // The bus message is sent only after GlobalInter.iAgoraInter is set, so
                // subscribers reacting to it can already read the interface.
                Messenger.getDefault().send("iAgoraInter", "ElevatorDetect_send_agora_loaded");
            }else{
                LogUtil.i("Plugin", "agora load failed ");
            }
            return pluginService;
        }else{
            return null;
        }
    }

    /**
     * Creates a fresh AssetManager by reflection and adds the plugin APK to it through
     * addAssetPath, so the plugin's assets can be read from GlobalInter.zybbAssetManager. Each
     * reflection failure is rethrown as a RuntimeException, which loadAllPlugin catches for that
     * file alone.
     */
    public void loadAssetZybbPlugin(String path){
        LogUtil.i("Plugin", "loadAssetZybbPlugin start");
        if(path == null) {
            if (pnameToPlugin.containsKey(PN_ASSETZYBB)) {
                path = pnameToPlugin.get(PN_ASSETZYBB)[0];
            }
        }
        AssetManager assetManager = null;
        try {
            assetManager = AssetManager.class.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        LogUtil.i("Plugin", "loadAssetZybbPlugin start2");
        Method addAssetPath = null;
        try {
            addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        LogUtil.i("Plugin", "loadAssetZybbPlugin start3");
        try {
            addAssetPath.invoke(assetManager, path);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        LogUtil.i("Plugin", "loadAssetZybbPlugin start4");
        GlobalInter.zybbAssetManager = assetManager;
    }

    private void loadSeetafacePlugin(String path) {
        LogUtil.i("Temp", "loadSeetafacePlugin " + Build.CPU_ABI + " and " + Build.CPU_ABI2);
        // Loads only when the file exists. The result is published and init() is called right
        // away, so the plugin is initialised as soon as it is loaded.
        if(path != null) {
            File pluginFile = new File(path);
            if (pluginFile.exists()) {
                ISeetafaceInter pluginService = new SeetafaceImplLoader(GlobalParam.applicationContext, pluginFile).load();
                GlobalInter.iSeetafaceInter = pluginService;

                GlobalInter.iSeetafaceInter.init();
            }
        }
    }

    /**
     * arcface插件加载成功处理
     * @param pluginService 插件类对象
     */
    public void handleArcfacePluginLoadSuccess(IArcfaceInter pluginService) {
        // Publishes the interface before activation, so it is already set even when faceEnable is
        // not 1.
        GlobalInter.iArcfaceInter = pluginService;
        LogUtil.i("Plugin", "add arcface interface success");

        // Online activation runs only when the faceEnable setting is 1, using the faceAppId and
        // faceKey settings; the result is only logged.
        if (Setting.getIntItem("faceEnable") == 1) {
            //在线激活
            LogUtil.i("Plugin", "arcface activateOnLine result: "
                    + GlobalInter.iArcfaceInter.activateOnLine(Setting.getStringItem("faceAppId"), Setting.getStringItem("faceKey")));
        }
    }

    /**
     * Copies the APK's native libraries for cpuName into outputDir. The plugin loaders call it; an
     * unreadable APK is only logged, and loading the plugin's classes then fails on its own.
     */
    public void unpackApk(String apkPath, String outputDir, String cpuName) {
        try {
            unpackApkFile(apkPath, outputDir, cpuName);
        } catch (IOException e) {
            LogUtil.e("Plugin", "unpack plugin error ", e);
        }
    }

    /**
     * Copies every entry under "lib/" that ends in ".so" and whose name contains cpuName into
     * outputDir, flattening the name with CommonUtil.getFileName. contains is a substring test, so
     * cpuName "armeabi" also matches entries under "lib/armeabi-v7a/". An existing target file is
     * overwritten. The nested finally blocks close the entry stream, then the output file, then
     * the zip, even when a copy fails.
     */
    private void unpackApkFile(String apkPath, String outputDir, String cpuName) throws IOException {
        ZipFile apkFile = new ZipFile(apkPath);
        try {
        Enumeration<? extends ZipEntry> entries = apkFile.entries();
        while(entries.hasMoreElements()){
            ZipEntry zipEntry = entries.nextElement();
            String name = zipEntry.getName();
            if(name.startsWith("lib/") && name.endsWith(".so") && name.contains(cpuName)) {
                LogUtil.i("Plugin", "find name " + name);
                String targetFilePath = outputDir + "/" + CommonUtil.getFileName(name);
                File targetFile = new File(targetFilePath);
                targetFile.getParentFile().mkdirs();
                FileOutputStream targetFileOutputStream = new FileOutputStream(targetFile);
                try {
                InputStream zipEntryInputStream = apkFile.getInputStream(zipEntry);
                try {
                // Copies in 1 KB chunks; read returns -1 at the end of the entry.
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

    /**
     * Removes a plugin by alias and package name: uninstalls it if it is outer, drops its registry
     * entry, clears its GlobalInter field for PN_AGORA or PN_ARCFACE, and deletes every plugin
     * file in the directory at path whose package matches.
     */
    public void unloadPlugin(String path, String alias, String type) {
        String packageName = alias;
        // An alias containing "-" is resolved to a package name by matching index 3 of registry
        // entries; any other alias is used as the package name directly.
        if(packageName != null && packageName.contains("-")) {
            for(String key : pnameToPlugin.keySet()) {
                // The length check guards the index-3 alias read.
                if(pnameToPlugin.get(key).length > 3 && packageName.equals(pnameToPlugin.get(key)[3])) {
                    packageName = key;
                }
            }
        }
        // When no type is given, it is taken from whether the package is installed as an outer
        // plugin.
        if(type == null && packageName != null){
            if(GlobalFunc.isOuterPlugin(GlobalParam.applicationContext, packageName)){
                LogUtil.i("Plugin", "uninstall outer plugin " + type);
                type = "outer";
            }else {
                LogUtil.i("Plugin", "uninstall inner plugin inner");
                type = "inner";
            }
        }
        if(type.equals("outer")) {
            GlobalFunc.uninstallApk(packageName);
            LogUtil.i("Plugin", "uninstall outer plugin " + packageName);
        }
        if(pnameToPlugin.containsKey(packageName)){
            pnameToPlugin.remove(packageName);
        }
        if(packageName.equals(PN_AGORA)){
            GlobalInter.iAgoraInter = null;
        }else if(packageName.equals(PN_ARCFACE)){
            GlobalInter.iArcfaceInter = null;
        }
        //get path and delete
        List<File> items = Arrays.asList(new File(path).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return CommonUtil.isPlugFile(name);
            }
        }));
        Iterator<File> itItems = items.iterator();
        // Files whose package name cannot be read are logged and left on disk.
        while(itItems.hasNext()) {
            File file = itItems.next();
            String pName = GlobalFunc.getApkPackageName(GlobalParam.applicationContext, file.getAbsolutePath());

            if(pName != null && !pName.equals("")) {
                if(pName.equals(packageName)) {
                    LogUtil.i("Plugin", "delete plugin file " + packageName);
                    file.delete();
                }
            }else{
                LogUtil.i("Plugin", "parse plugin error for package name");
            }
        }
    }

    public void handleAgoraPluginLoadSuccess(IAgoraInter pluginService) {}
}
