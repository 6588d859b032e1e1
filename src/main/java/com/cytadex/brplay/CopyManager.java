/*
 * Moves files between a USB drive and device storage and applies the settings the drive carries.
 * Mount and eject handlers find a drive root by searching for a marker file or a program
 * directory, keep its state in a per-root cache, and queue CopyTask entries. The background task
 * built by createTask drains that queue one task at a time: it copies in, copies out under a
 * folder named by DataSource.getMacAddress(), or deletes device media, and reports progress
 * through Messenger. Once the queue is empty, flags set while copying drive the follow-up work:
 * renaming channel files, parsing osd.xml into settings and timing, and sending APK or plugin
 * lists for install. generateOsdXml and parseOsdXml share one tag set, so settings can round-trip
 * through a drive.
 */
package com.cytadex.brplay;

import android.util.Log;
import android.util.Xml;

import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.timing.TimingDefine2;
import com.cytadex.timing.TimingManager2;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ThreadUtils;
import com.cytadex.util.ToastUtils;
import com.cytadex.viewmodel.ProgressViewModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CopyManager {
    /**
     * Created lazily in getInstance, so the queue, cache and follow-up flags below are shared by
     * every caller in the process.
     */
    private static CopyManager instance;

    /**
     * Handlers append with add, and the loop in createTask takes from the front with pollFirst, so
     * tasks run in the order they were queued.
     */
    public LinkedList<CopyTask> copyTaskList = new LinkedList<>();
    public LinkedList<CopyTask> logCopyTaskList = new LinkedList<>();
    /**
     * The task currently or last scheduled. executeTask, handleLogCopy and handleSettingCopy build
     * and submit a new one only when this is null or reports isDone, so these paths start at most
     * one drain loop at a time.
     */
    public ThreadUtils.Task executeTask;
    /**
     * Set in doInBackground when an APK copy succeeds. onSuccess clears it after sending the paths
     * collected in needInstallApkList.
     */
    private boolean needInstallApkAfterCopy = false;
    /**
     * Set when osd.xml was copied in. onSuccess then parses the copied file into settings and
     * clears the flag.
     */
    private boolean needChangeConfig = false;
    /**
     * Set when a file in the channel resource directory was copied in. The end of doInBackground
     * renames the channel files and clears it.
     */
    private boolean needChangeChannel = false;
    /**
     * Together with maxLatModifiedFile, holds the newest source lastModified among copied task
     * resources and the destination that matched it. Nothing in this class resets them, so they
     * carry over between drains.
     */
    private long maxLastModified = -1;
    private File maxLatModifiedFile = null;
    private boolean needInstallPluginAfterCopy = false;
    /**
     * Drive state keyed by the root path found on mount: 1 after mount or rescan, 2 while copy-in
     * runs, 3 after copy-in finishes, 4 after eject. Copy-in and delete proceed only at 1, and the
     * copy-out handlers skip roots at 4.
     */
    private HashMap<String, UsbInstance> cache = new HashMap<>();
    /**
     * Name of the marker file. When handleUsbMounted finds it, the directory holding it is treated
     * as a drive root and gets its deletion and copy tasks queued.
     */
    private static String md5List = "telsaza.txt";
    private String usbReceivePath = null;
    private boolean believeReceiver = false;

    /**
     * Destination paths of APKs and plugins copied in during one drain. onSuccess sends each list
     * whole and then clears it.
     */
    private ArrayList needInstallApkList = new ArrayList();
    private ArrayList needInstallPluginList = new ArrayList();
    /**
     * Timing slots that parseOsdXml fills from tags d1–d5, w1–w7 and h1–h8, so the lengths 5, 7
     * and 8 must match those tag counts. parseOsdXml replaces the arrays with fresh null-filled
     * ones before each parse.
     */
    private String[] dayOnoff = new String[]{"", "", "", "", ""};
    private String[] weekOnoff = new String[]{"", "", "", "", "", "", ""};
    private String[] dateOnoff = new String[]{"", "", "", "", "", "", "", ""};
    /**
     * Wi-Fi values read from osd.xml. parseOsdXml never clears them, so a value from an earlier
     * parse stays in effect when a later file omits that tag.
     */
    private String wifissid = "";
    private String wifipwd = "";

    /**
     * Per-root state kept in cache. status is its only field and stays 0 until a handler sets it.
     */
    class UsbInstance {
        public int status = 0;
    }

    /**
     * One unit of queued work. Direction 0 copies fileList from rootPath on the drive into device
     * storage, 1 copies from basePath to the drive, and 2 deletes device files. Entries are
     * relative to the source root for 0 and 1; for 2 they are opened as given.
     */
    class CopyTask {
        public List<String> fileList;
        public String rootPath;
        public int direction;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls share a single
     * instance.
     */
    public static CopyManager getInstance() {
        if (instance == null) {
            synchronized (CopyManager.class) {
                if (instance == null) {
                    instance = new CopyManager();
                }
            }
        }
        return instance;
    }

    public void start() {
    }

    public void setRootPath(String path) {
        usbReceivePath = path;
        believeReceiver = true;
    }

    /**
     * Registers a drive when the marker file is found and queues its work, but does not start the
     * background task; a later executeTask call drains the queue.
     */
    public void handleUsbMounted(String _path) {
        String path = _path;
        // Null and the internal storage path are ignored, so only other mount points are searched.
        if(path == null || path.equals("/storage/emulated/0")) {
            return;
        }
        // An empty path falls back to the first entry of GlobalFunc.getStoragePath(2), or to null
        // when that list is empty.
        if(path == null || "".equals(path)) {
            List<String> storagePath = GlobalFunc.getStoragePath(2);
            if(storagePath != null && storagePath.size() > 0) {
                path = GlobalFunc.getStoragePath(2).get(0);
            } else {
                path = null;
            }
        }
        LogUtil.i("Temp", "finding start from " + path);
        // Searches depth first for the marker file; the directory that holds the first match
        // becomes the drive root.
        String usbPath = findDir(path, md5List);
        if(usbPath == null || "".equals(usbPath)) {
            LogUtil.i("Temp", "telsaza.txt not find");
        } else {
            LogUtil.i("Temp", "telsaza.txt find in " + usbPath);
        }
        // findDir返回""表示没找到，不记为U盘
        if(usbPath != null && !"".equals(usbPath)) {
            // Remounting a known root resets its status to 1, which re-enables copy-in and delete
            // for it.
            if(!cache.containsKey(usbPath)) {
                UsbInstance usbInstance = new UsbInstance();
                usbInstance.status = 1;
                cache.put(usbPath, usbInstance);
            } else {
                cache.get(usbPath).status = 1;
            }
            // The delete task is queued ahead of the copy task so it runs while status is still 1.
            // The copy-in branch moves status to 2 and then 3, so a delete task dequeued after it
            // would be skipped.
            if(new File(usbPath + "/" + md5List).exists()) {
                if(new File(usbPath + "/" + "telsaza_del.txt").exists()) {
                    getInstance().handleDefaultDelete(usbPath);
                }
                getInstance().handleDefaultCopy(usbPath);
            }
        }
    }

    /**
     * Returns full paths of the files directly inside the directory that holds u.txt, U.txt or
     * u.txt.txt, for playback rather than copying. Subdirectories and .txt and .mp3 names are left
     * out, and the rest are sorted case-insensitively: B.mp4, a.jpg and c.txt give [root/a.jpg,
     * root/B.mp4].
     */
    public ArrayList<String> handleUsbMounted2(String _path) {
        ArrayList<String> scanFileList = new ArrayList<>();
        String rootPath = handleNameMark(_path);
        Log.i("Test02", "get root path " + rootPath);

        File rootFile = new File(rootPath);
        if(rootFile.exists()) {
            File[] files = rootFile.listFiles();
            if(files != null && files.length > 0) {
                for(File file : files) {
                    Log.i("Test02", "handle file " + file.getAbsolutePath());
                    if(!file.getName().endsWith(".txt") && !file.getName().endsWith(".mp3") && file.isFile()) {
                        scanFileList.add(file.getName());
                    }
                }
            }
            Collections.sort(scanFileList,String.CASE_INSENSITIVE_ORDER);
        }

        ArrayList<String> taskList = new ArrayList<>();
        if(scanFileList.size() > 0) {
            for(int i = 0; i < scanFileList.size(); i++) {
                taskList.add(rootPath + "/" + scanFileList.get(i));
                LogUtil.i("Play", "usb play path " + rootPath + "/" + scanFileList.get(i));
            }
        }

        return taskList;
    }

    /**
     * Finds the directory containing a program folder, registers it in cache with status 1, and
     * queues one direction-0 task listing every entry of program/fullPro. Queued paths are
     * relative to the root, so root/program/fullPro/a.mp4 becomes /program/fullPro/a.mp4 and
     * reaches the fullPro branch in createTask unless an earlier branch matches. The returned list
     * holds the absolute drive paths, and the background task is not started here.
     */
    public ArrayList<String> handleUsbMounted3(String _path) {
        ArrayList<String> nowScan = new ArrayList<>();
        LogUtil.i("Temp", "handleUsbmounted3 start");
        String rootPath = findDir2(_path, "program");
        if(rootPath != null && !"".equals(rootPath)) {
            if(!cache.containsKey(rootPath)) {
                UsbInstance usbInstance = new UsbInstance();
                usbInstance.status = 1;
                cache.put(rootPath, usbInstance);
            } else {
                cache.get(rootPath).status = 1;
            }
            LogUtil.i("Temp", "usbmounted3 find path " + rootPath);

            File rootFile = new File(rootPath + "/program/fullPro");
            File configFile = new File(rootPath + "/program/config.xml");
            if(rootFile.exists()) {
                File[] mediaFiles = rootFile.listFiles();
                if(mediaFiles != null) {
                    List<String> mediaPaths = new ArrayList<>();
                    for(File mediaFile : mediaFiles) {
                        LogUtil.i("Temp", "usbmounted3 find media " + mediaFile.getAbsolutePath());
                        String copyPath = mediaFile.getAbsolutePath().replace(rootPath, "");
                        LogUtil.i("Temp", "copyPath " + copyPath);
                        mediaPaths.add(copyPath);
                        nowScan.add(mediaFile.getAbsolutePath());
                    }

                    // A task is queued only when fullPro has entries, but the root stays
                    // registered in cache either way.
                    if(mediaPaths.size() > 0) {
                        CopyTask copyTask = new CopyTask();
                        copyTask.fileList = mediaPaths;
                        copyTask.rootPath = rootPath;
                        copyTask.direction = 0;
                        copyTaskList.add(copyTask);
                    }
                }
            }
        }

        return nowScan;

    }

    /**
     * Walks entries in listFiles order. A directory is searched before the file test for that
     * entry, and the first hit returns the parent of the matching file. A directory that cannot be
     * listed yields "", so the caller's loop moves on to its siblings.
     */
    public String findDir(String path, String target) {
        File rootFile = new File(path);
        File[] files = rootFile.listFiles();
        if(files == null) {
            return "";
        }
        for (File file : files) {
            if (file.isDirectory()) {
                String res = findDir(file.getAbsolutePath(), target);
                if(!res.equals("")) {
                    return res;
                }
            }
            if (file.isFile() && file.getName().equals(target)) {
                return file.getParentFile().getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Matches a directory name instead of a file. The name is checked before descending, so the
     * shallowest match on the current branch wins and that directory's parent is returned.
     */
    public String findDir2(String stringRootPath, String targetDirName) {
        File rootPath = new File(stringRootPath);
        File[] files = rootPath.listFiles();
        if(files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (file.getName().equals(targetDirName)) {
                        return file.getParentFile().getAbsolutePath();
                    }
                    String res = findDir2(file.getAbsolutePath(), targetDirName);
                    if(!res.equals("")) {
                        return res;
                    }
                }
            }
        } else {
            Log.i("Test20240816", "no file in " + stringRootPath);
        }
        return "";
    }

    /**
     * Tries three marker spellings in turn and returns the directory of the first one found, or ""
     * when none exists.
     */
    public String handleNameMark(String stringRootPath) {
        String res = findDir(stringRootPath, "u.txt");
        if(res.equals(""))
            res = findDir(stringRootPath, "U.txt");
        if(res.equals(""))
            res = findDir(stringRootPath, "u.txt.txt");
        return res;
    }

    /**
     * Marks every cached root at or below the ejected path with status 4. Pending copy-in and
     * delete tasks for it are then dropped, and the copy-out handlers skip it; the entries
     * themselves stay in cache.
     */
    public void handleUsbEject(String _path) {
        String path = _path;
        if(path == null || path.equals("/storage/emulated/0")) {
            return;
        }
        if (path == null || "".equals(path)) {
            List<String> storagePath = GlobalFunc.getStoragePath(2);
            if (storagePath != null && storagePath.size() > 0) {
                path = GlobalFunc.getStoragePath(2).get(0);
            } else {
                path = null;
            }
        }

        if (path != null) {
            for (Map.Entry<String, UsbInstance> entry : cache.entrySet()) {
                // The appended slash keeps siblings that share a prefix apart: ejecting
                // /storage/AB marks /storage/AB and /storage/AB/x but not /storage/ABC.
                if (entry.getKey().equals(path) || entry.getKey().startsWith(path + "/")) {
                    entry.getValue().status = 4;
                }
            }
        }
    }

    /**
     * Queues a copy-out of log files to each drive not ejected and starts the background task if
     * none is running. With no such drive, including an empty cache, it shows the no-USB toast
     * instead.
     */
    public void handleLogCopy() {
        boolean hasToastNoUsb = true;
        for(Map.Entry<String, UsbInstance> entry : cache.entrySet()) {
            if(entry.getValue().status == 4) {
                continue;
            }
            hasToastNoUsb = false;
            String rootPath = entry.getKey();
            List<String> logPaths = new ArrayList<>();
            File baseLogFile = new File(PathUtil.baseLogPath);
            // Collects only files one level inside each subdirectory of baseLogPath. They are
            // stored relative to basePath so the drive copy recreates the same layout under the
            // MAC-named folder.
            for(File logFile : baseLogFile.listFiles()) {
                if(logFile.isDirectory() && logFile.exists()) {
                    File[] logArray = logFile.listFiles();
                    for(File givenFile : logArray) {
                        if(givenFile.isFile()) {
                            logPaths.add(givenFile.getAbsolutePath().replace(PathUtil.basePath, ""));
                        }
                    }
                }
            }
            if(logPaths.size() > 0) {
                CopyTask copyTask = new CopyTask();
                copyTask.fileList = logPaths;
                copyTask.rootPath = rootPath;
                copyTask.direction = 1;
                copyTaskList.add(copyTask);
            }
            // With several drives, the first pass starts the task and later passes only append to
            // the queue, which the running loop keeps draining until it is empty.
            if(executeTask == null || executeTask.isDone()) {
                createTask();
                ThreadUtils.executeByCached(executeTask);
            }
        }
        if(hasToastNoUsb) {
            ToastUtils.showLong(R.string.tips_no_usb);
        }
    }

    /**
     * Queues one copy-in task holding osd.xml, when it is present at the root, plus every file
     * under the drive counterparts of PathUtil.mediaDirectories. Each media directory has basePath
     * stripped and is rebuilt under rootPath, and the collected entries are relative to rootPath.
     */
    public void handleDefaultCopy(String rootPath) {
        List<String> copyList = new ArrayList<>();
        File osdFile = new File(rootPath + "/" + "osd.xml");
        if(osdFile.exists() && osdFile.isFile()) {
            copyList.add("osd.xml");
        }
        for(String directory : PathUtil.mediaDirectories) {
            File mediaDirectory = new File(rootPath + "/" + directory.replace(PathUtil.basePath, ""));
            copyDirectory(mediaDirectory, copyList, rootPath);
        }
        if(copyList.size() > 0) {
            CopyTask copyTask = new CopyTask();
            copyTask.fileList = copyList;
            copyTask.rootPath = rootPath;
            copyTask.direction = 0;
            copyTaskList.add(copyTask);
        }
    }

    /**
     * Starts the drain loop only if none is scheduled or the previous one has finished. The mount
     * handlers depend on this call to process what they queued.
     */
    public void executeTask() {
        if (executeTask == null || executeTask.isDone()) {
            createTask();
            ThreadUtils.executeByCached(executeTask);
        }
    }

    /**
     * Queues deletion of every file under the device's own media directories. Entries keep their
     * device paths, because rootPath is removed only where it appears in them, and the delete
     * branch opens each entry as given.
     */
    public void handleDefaultDelete(String rootPath) {
        List<String> deleteList = new ArrayList<>();
        for (String directory : PathUtil.mediaDirectories) {
            File mediaDirectory = new File(directory);
            copyDirectory(mediaDirectory, deleteList, rootPath);
        }
        if (deleteList.size() > 0) {
            CopyTask deleteTask = new CopyTask();
            deleteTask.fileList = deleteList;
            deleteTask.rootPath = rootPath;
            deleteTask.direction = 2;
            copyTaskList.add(deleteTask);
        }
    }

    /**
     * Recursively appends each regular file under file to list, with every occurrence of rootPath
     * removed from its absolute path. Missing or empty directories add nothing.
     */
    private void copyDirectory(File file, List<String> list, String rootPath) {
        if((file.exists() && file.isDirectory())) {
            File[] files = file.listFiles();
            if((files != null && files.length > 0)) {
                for(File mediaFile : files) {
                    if(!mediaFile.isFile()) {
                        if(mediaFile.isDirectory()) {
                            copyDirectory(mediaFile, list, rootPath);
                        }
                    } else {
                        list.add(mediaFile.getAbsolutePath().replace(rootPath, ""));
                    }
                }
            }
        }
    }

    /**
     * Removes subdirectories bottom-up: each child's own subdirectories go first, then the child
     * itself via File.delete, which removes a directory only when it is empty. Regular files are
     * not deleted here; the delete branch removes the listed ones beforehand.
     */
    private void deleteFilesInDirectory(String targetPath) {
        File directory = new File(targetPath);
        File[] files = directory.listFiles();
        if(files == null) {
            // 嵌套的媒体目录可能已随上级目录删除
            return;
        }
        for(File file : files) {
            if(file.isDirectory()) {
                deleteFilesInDirectory(file.getAbsolutePath());
                file.delete();
            }
        }
    }

    /**
     * Writes the current settings to osd.xml in basePath, then queues that file for copy-out to
     * each drive not ejected, using the same start and toast logic as handleLogCopy.
     */
    public void handleSettingCopy() {
        generateOsdXml();
        boolean hasToastNoUsb = true;
        for(Map.Entry<String, UsbInstance> entry : cache.entrySet()) {
            if(entry.getValue().status == 4) {
                continue;
            }
            hasToastNoUsb = false;
            String rootPath = entry.getKey();
            List<String> logPaths = new ArrayList<>();
            logPaths.add("osd.xml");
            if(logPaths.size() > 0) {
                CopyTask copyTask = new CopyTask();
                copyTask.fileList = logPaths;
                copyTask.rootPath = rootPath;
                copyTask.direction = 1;
                copyTaskList.add(copyTask);
            }
            if(executeTask == null || executeTask.isDone()) {
                createTask();
                ThreadUtils.executeByCached(executeTask);
            }
        }
        if(hasToastNoUsb) {
            ToastUtils.showLong(R.string.tips_no_usb);
        }
    }

    /**
     * Builds the drain task. doInBackground handles queued tasks one at a time and, once the queue
     * is empty, does the playback, channel renaming and timestamp follow-up. onSuccess then
     * applies the copied osd.xml and sends install requests. The two phases communicate only
     * through the flag fields.
     */
    private void createTask() {
        executeTask = new ThreadUtils.Task() {
            @Override
            public Object doInBackground() throws Throwable {
                // Becomes true once any task is dequeued, even one skipped for its status, and
                // then triggers the task reset message.
                boolean hasCopyDown = false;
                // set once a file from /program/fullPro has been handled
                boolean hasOlyCopy = false;
                // Destination paths of fullPro media copied in this run, handed to PlayManager
                // after the loop.
                ArrayList<String> usbPlayPath = new ArrayList<>();
                while (!copyTaskList.isEmpty()) {
                    // Each iteration waits half a second before taking the next task.
                    Thread.sleep(500L);
                    LogUtil.i("Temp", "handle copy task");
                    CopyTask copyTask = copyTaskList.pollFirst();
                    if(cache.containsKey(copyTask.rootPath)) {
                        Log.i("Test20240821", "contains " + copyTask.rootPath);
                        Log.i("Test20240821", "status " + cache.get(copyTask.rootPath).status);
                        Log.i("Test20240821", "direction " + copyTask.direction);
                    }
                    // Copy-in needs a known root at status 1. The task is dequeued either way, so
                    // a copy-in for a root at 2, 3 or 4, or one missing from cache, is dropped.
                    // Setting 2 at once keeps a second copy-in for the same root from running.
                    if(cache.containsKey(copyTask.rootPath) && cache.get(copyTask.rootPath).status == 1 && copyTask.direction == 0) {
                        LogUtil.i("Temp", "handle copy in " + copyTask.rootPath);
                        cache.get(copyTask.rootPath).status = 2;

                        int totalFile = copyTask.fileList.size();
                        // Progress is shown as index out of totalFile; the refresh after the loop
                        // passes i equal to totalFile to show completion.
                        ProgressViewModel progressViewModel = new ProgressViewModel(totalFile);
                        Messenger.getDefault().send(progressViewModel, "MainActivity_show_progress");
                        int i;
                        String filePath = "";
                        boolean hasToastSuccess = true;
                        // Each file takes the first matching route: APK, plugin, osd.xml, channel
                        // directory, task resource directory, program/fullPro path, and otherwise
                        // a plain copy to the same relative path under basePath. Every route tries
                        // FileUtils.copy first and falls back to GlobalFunc.copy.
                        for(i = 0; i < totalFile; i++) {
                            filePath = copyTask.fileList.get(i);
                            progressViewModel.refreshProgressInfo(i, filePath);
                            File srcFile = new File(copyTask.rootPath + "/" + filePath);
                            // Entries missing on the drive are skipped silently and do not clear
                            // hasToastSuccess.
                            if(!srcFile.exists()) {
                                continue;
                            }
                            LogUtil.i("Temp", "handle copy file " + srcFile.getAbsolutePath());
                            LogUtil.i("Temp", "handle copy file dir " + CommonUtil.getFileDirectory(filePath));
                            // APKs go to updateResPath under their bare file name, so any drive
                            // subdirectory is dropped; onSuccess installs them later.
                            if(CommonUtil.isApkFile(filePath)) {
                                String desPath = PathUtil.updateResPath + "/" + CommonUtil.getFileName(filePath);
                                File desFile = new File(desPath);
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }
                                if(fileCopied) {
                                    needInstallApkAfterCopy = true;
                                    needInstallApkList.add(desPath);
                                } else {
                                    ToastUtils.showLong(R.string.tips_copy_failed2);
                                    hasToastSuccess = false;
                                }
                            } else if(CommonUtil.isPlugFile(filePath)) {
                                String desPath = PathUtil.updateResPath + "/" + CommonUtil.getFileName(filePath);
                                File desFile = new File(desPath);
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }
                                if(fileCopied) {
                                    needInstallPluginAfterCopy = true;
                                    needInstallPluginList.add(desPath);
                                } else {
                                    ToastUtils.showLong(R.string.tips_copy_failed9);
                                    hasToastSuccess = false;
                                }
                            } else if("osd.xml".equals(filePath)) {
                                File desFile = new File(PathUtil.basePath + "/" + filePath);
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }

                                if(fileCopied) {
                                    needChangeConfig = true;
                                } else {
                                    ToastUtils.showLong(R.string.tips_copy_failed3);
                                    hasToastSuccess = false;
                                }
                            } else if(PathUtil.taskChannelResPath.contains(CommonUtil.getFileDirectory(filePath))) {
                                File desFile = new File(PathUtil.basePath + "/" + filePath);
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }

                                if(fileCopied) {
                                    LogUtil.i("Temp", "copy channel success " + desFile.getAbsolutePath());
                                    needChangeChannel = true;
                                } else {
                                    ToastUtils.showLong(R.string.tips_copy_failed6);
                                    hasToastSuccess = false;
                                }
                            } else if(PathUtil.taskResPath.contains(CommonUtil.getFileDirectory(filePath))) {
                                File desFile = new File(PathUtil.basePath + "/" + filePath);
                                // Remembers the destination whose source has the newest
                                // lastModified, and that file is touched again after the whole
                                // drain. For sources stamped 100 and 200, the copy of the 200 file
                                // gets the final, latest timestamp.
                                if(maxLastModified < srcFile.lastModified()) {
                                    maxLastModified = srcFile.lastModified();
                                    maxLatModifiedFile = desFile;
                                }
                                Log.i("Test","copy file " + desFile.getAbsolutePath());
                                if(!desFile.getParentFile().exists()) {
                                    desFile.getParentFile().mkdirs();
                                }

                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }

                                if(fileCopied) {
                                    // The copy is stamped with the current time, not the source's
                                    // timestamp.
                                    desFile.setLastModified(System.currentTimeMillis());
                                } else {
                                    ToastUtils.showLong(R.string.tips_copy_failed7);
                                    hasToastSuccess = false;
                                }
                            } else if(CommonUtil.getFileDirectory(filePath).contains("/program/fullPro")) {
                                // These entries already start with a slash, so no separator is
                                // inserted.
                                String srcPath = copyTask.rootPath + filePath;
                                // The suffix is the text after the last dot, lowercased, so
                                // clip.Final.MP4 gives mp4. With no dot, suffixName stays null,
                                // and any suffix other than the six listed leaves desPath empty.
                                String[] splitStr = filePath.split("\\.");
                                String suffixName = null;
                                if(splitStr.length > 1) {
                                    suffixName = splitStr[splitStr.length - 1].toLowerCase();
                                }
                                LogUtil.i("Temp", "suffixName " + suffixName + " path " + filePath);
                                String desPath = "";
                                if("mp4".equals(suffixName) || "avi".equals(suffixName) || "mov".equals(suffixName) || "flv".equals(suffixName)) {
                                    desPath = PathUtil.videoResPath + CommonUtil.getFileName(filePath);
                                } else if("jpg".equals(suffixName) || "png".equals(suffixName)) {
                                    desPath = PathUtil.imgResPath + CommonUtil.getFileName(filePath);
                                }

                                File srcFile2 = new File(srcPath);
                                File desFile2 = new File(desPath);
                                LogUtil.i("Temp", "before copy srcFile " + srcFile2.getAbsolutePath() + " exists " + srcFile2.exists());
                                LogUtil.i("Temp", "before copy destFile " + desFile2.getAbsolutePath() + " exists " + desFile2.exists());
                                boolean fileCopied = FileUtils.copy(srcFile2, desFile2);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile2, desFile2);
                                }
                                if(fileCopied) {
                                    LogUtil.i("Temp", "after copy destFile " + desFile2.getAbsolutePath() + " exists " + desFile2.exists());
                                    usbPlayPath.add(desPath);
                                } else {
                                    LogUtil.i("Temp", "copy failed: " + srcPath + " => " + desPath);
                                    ToastUtils.showLong(R.string.tips_copy_failed7);
                                    hasToastSuccess = false;
                                }
                                // Set whether or not the copy succeeded, so any fullPro entry that
                                // reaches this point makes the loop's end set
                                // GlobalFunc.isOlyCopyComplete.
                                hasOlyCopy = true;

                            } else {
                                File desFile = new File(PathUtil.basePath + "/" + filePath);
                                Log.i("Test","copy file " + desFile.getAbsolutePath());
                                if(!desFile.getParentFile().exists()) {
                                    desFile.getParentFile().mkdirs();
                                }
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }
                                if(!fileCopied) {
                                    ToastUtils.showLong(R.string.tips_copy_failed1);
                                    hasToastSuccess = false;
                                }
                            }
                        }
                        progressViewModel.refreshProgressInfo(i, filePath);
                        // The success toast appears only when no file in this task failed; each
                        // failure has already shown its own toast.
                        if(hasToastSuccess) {
                            ToastUtils.showLong(com.cytadex.util.R.string.copytip1);
                            LogUtil.i("Download", "拷入文件完成");
                        }
                        Messenger.getDefault().sendNoMsg("MainActivity_dismiss_progress");


                        // Status 3 blocks further copy-in tasks for this root until a remount
                        // resets it to 1.
                        cache.get(copyTask.rootPath).status = 3;
                    } else if(cache.containsKey(copyTask.rootPath) && copyTask.direction == 1) {
                        LogUtil.i("Temp", "handle copy out " + copyTask.rootPath);
                        int totalFile = copyTask.fileList.size();
                        int i;
                        String filePath = "";

                        // Removes any old osd.xml on the drive before copying; only the first
                        // osd.xml entry is handled, then the scan stops.
                        for(i = 0; i < totalFile; i++) {
                            filePath = copyTask.fileList.get(i);
                            if(!"osd.xml".equals(copyTask.fileList.get(i))) {
                                continue;
                            }
                            File desFile = new File(copyTask.rootPath + "/" + DataSource.getInstance().getMacAddress() + "/"  + filePath);
                            if(desFile.exists()) {
                                desFile.delete();
                            }
                            break;
                        }
                        // A list with more than one entry is treated as a log copy, and each log
                        // subdirectory's counterpart on the drive is deleted first. The
                        // single-entry list queued by handleSettingCopy skips this step.
                        if(totalFile > 1) {
                            List<String> logList = new ArrayList<>();
                            File baseLogFile = new File(PathUtil.baseLogPath);
                            for(File logFile : baseLogFile.listFiles()) {
                                if(logFile.isDirectory()) {
                                    File desFile = new File(copyTask.rootPath + "/" + DataSource.getInstance().getMacAddress() + "/" + logFile.getAbsolutePath().replace(PathUtil.basePath, ""));
                                    Log.i("Test", "delete dir is " + copyTask.rootPath + "/" + DataSource.getInstance().getMacAddress() + "/" + logFile.getAbsolutePath().replace(PathUtil.basePath,""));
                                    desFile.delete();
                                }
                            }
                        }

                        ProgressViewModel progressViewModel = new ProgressViewModel(totalFile);
                        Messenger.getDefault().send(progressViewModel, "MainActivity_show_progress");

                        boolean hasToastSuccess = true;
                        for(i = 0; i < totalFile; i++) {
                            filePath = copyTask.fileList.get(i);
                            progressViewModel.refreshProgressInfo(i, filePath);
                            // Sources are read relative to basePath, and entries missing on the
                            // device are skipped.
                            File srcFile = new File(PathUtil.basePath + "/" + filePath);
                            if(!srcFile.exists()) {
                                continue;
                            }
                            if("osd.xml".equals(filePath)) {
                                File desFile = new File(copyTask.rootPath + "/" + DataSource.getInstance().getMacAddress() + "/" + filePath);
                                if(desFile.exists()) {
                                    desFile.delete();
                                }
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }
                                if(!fileCopied) {
                                    ToastUtils.showLong(R.string.tips_copy_failed5);
                                    hasToastSuccess = false;
                                }
                            } else {
                                File desFile = new File(copyTask.rootPath + "/" + DataSource.getInstance().getMacAddress() + "/" + filePath);
                                boolean fileCopied = FileUtils.copy(srcFile, desFile);
                                if(!fileCopied) {
                                    fileCopied = GlobalFunc.copy(srcFile, desFile);
                                }
                                if(!fileCopied) {
                                    ToastUtils.showLong(R.string.tips_copy_failed4);
                                    hasToastSuccess = false;
                                    Log.i("Test", srcFile.getAbsolutePath() + " " + desFile.getAbsolutePath());
                                }
                            }
                        }
                        progressViewModel.refreshProgressInfo(i, filePath);
                        if(hasToastSuccess) {
                            ToastUtils.showLong(com.cytadex.util.R.string.copytip2);
                            LogUtil.i("Download", "拷出文件完成");
                        }
                        Messenger.getDefault().sendNoMsg("MainActivity_dismiss_progress");
                    } else if (cache.containsKey(copyTask.rootPath) && cache.get(copyTask.rootPath).status == 1 && copyTask.direction == 2) {
                        LogUtil.i("Temp", "handle delete " + copyTask.rootPath);
                        int totalFile = copyTask.fileList.size();
                        ProgressViewModel progressViewModel = new ProgressViewModel(totalFile);
                        Messenger.getDefault().send(progressViewModel, "MainActivity_show_progress");
                        String filePath = "";
                        int i = 0;
                        boolean hasToastSuccess = true;
                        for(i = 0; i < totalFile; i++) {
                            filePath = copyTask.fileList.get(i);
                            progressViewModel.refreshProgressInfo(i, filePath);
                            File deleteFile = new File(filePath);
                            if(!deleteFile.exists()) {
                                continue;
                            }
                            boolean isDeleted = deleteFile.delete();
                            if(!isDeleted) {
                                LogUtil.i("Temp", "删除文件失败 " + deleteFile.getAbsolutePath());
                                hasToastSuccess = false;
                            } else {
                                LogUtil.i("Temp", "删除文件成功 " + deleteFile.getAbsolutePath());
                            }
                        }
                        progressViewModel.refreshProgressInfo(i, filePath);
                        // Once the files are gone, subdirectories inside each media directory are
                        // removed; the directories listed in mediaDirectories themselves remain.
                        for (String directory : PathUtil.mediaDirectories) {
                            deleteFilesInDirectory(directory);
                        }

                        if(hasToastSuccess) {
                            ToastUtils.showLong(com.cytadex.util.R.string.copytip3);
                            LogUtil.i("Download", "删除文件完成");
                        }
                        Messenger.getDefault().sendNoMsg("MainActivity_dismiss_progress");
                    }
                    hasCopyDown = true;
                }
                Log.i("Test20240821", "usb copy end");
                // Playback of copied fullPro media starts only when at least one of those copies
                // succeeded.
                if(hasOlyCopy) {
                    GlobalFunc.isOlyCopyComplete = true;
                    LogUtil.i("Temp", "oly usb copy end");
                    if(usbPlayPath.size() > 0) {
                        PlayManager.getInstance().buildFullScreenTask3(usbPlayPath);
                    }
                }

                // Each .protoGen file in the channel directory is parsed as a TaskChannel and
                // renamed to Channel-<id>.protoGen, so id 12 gives Channel-12.protoGen. A file
                // that cannot be read keeps channelId "0" and its original name.
                if(needChangeChannel) {
                    File channelFile = new File(PathUtil.taskChannelResPath);
                    for(File protoFile : channelFile.listFiles()) {
                        if(!protoFile.getName().endsWith(".protoGen")) {
                            continue;
                        }
                        String channelId = "0";
                        FileInputStream in = null;
                        try {
                            in = new FileInputStream(protoFile);
                            channelId = TaskChannelRes.TaskChannel.parseFrom(in).getChannelId();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if(!channelId.equals("0")) {
                            protoFile.renameTo(new File(protoFile.getParent() + "/" + "Channel-" + channelId + ".protoGen"));
                        }
                    }
                    needChangeChannel = false;
                }

                // Tells PlayManager to reset tasks whenever any queued task was processed.
                if(hasCopyDown) {
                    LogUtil.i("Temp", "task reset from usb copy");
                    Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                }
                if(maxLatModifiedFile != null && maxLatModifiedFile.exists()) {
                    maxLatModifiedFile.setLastModified(System.currentTimeMillis());
                }
                return null;
            }

            // Runs after doInBackground returns normally, consuming the flags set during copying
            // and resetting each one.
            @Override
            public void onSuccess(Object result) {
                if(needChangeConfig) {
                    LogUtil.i("Temp", "start copy config");
                    needChangeConfig = false;
                    InputStream in = null;
                    try {
                        in = new FileInputStream(PathUtil.basePath + "osd.xml");
                        parseOsdXml(in);
                        in.close();
                        in = null;
                        new File(PathUtil.basePath + "osd.xml").delete();
                    } catch (Exception e) {
                        LogUtil.e("Temp", "parse config error ", e);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LogUtil.i("Temp", "end copy config");
                }

                if(needInstallApkAfterCopy) {
                    LogUtil.i("Temp", "start install apk after copy from usb");
                    // The whole list is sent and then cleared, so one install request covers every
                    // APK from this drain.
                    Messenger.getDefault().send(needInstallApkList, "BRApplication_install_apk");
                    needInstallApkAfterCopy = false;
                    needInstallApkList.clear();
                }

                if(needInstallPluginAfterCopy) {
                    LogUtil.i("Temp", "start install plugin after copy from usb");
                    Messenger.getDefault().send(needInstallPluginList, "BRApplication_install_plugin");
                    needInstallPluginAfterCopy = false;
                    needInstallPluginList.clear();
                }
            }

            @Override
            public void onCancel() {

            }

            // When doInBackground throws, only the progress dialog is dismissed; the install and
            // config flags are not reset and carry into the next run.
            @Override
            public void onFail(Throwable t) {
                LogUtil.e("Temp", "copy error", t);
                Messenger.getDefault().sendNoMsg("MainActivity_dismiss_progress");
            }
        };

    }

    /**
     * On the global thread pool, reads the marker file at rootPath line by line, splits each line
     * on single spaces, and copies rootPath/<first field> to basePath/<first field>. Lines with
     * fewer than two fields, and first fields with no matching file on the drive, are skipped.
     */
    public void startCopyFromUsb(final String rootPath) {
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File copyFile = new File(rootPath + "/" + md5List);
                if (!copyFile.exists()) {
                    return;
                }
                BufferedReader bf = null;
                try {
                    bf = new BufferedReader(new FileReader(copyFile));
                    String line = null;
                    while ((line = bf.readLine()) != null) {
                        String[] outInfo = line.split(" ");
                        if (outInfo.length < 2) {
                            continue;
                        }
                        String md5 = outInfo[0];
                        String fileName = outInfo[1];
                        File partFile = new File(rootPath + "/" + md5);
                        if (!partFile.exists()) {
                            continue;
                        }
                        File desFile = new File(PathUtil.basePath + "/" + md5);
                        boolean fileCopied = FileUtils.copy(partFile, desFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bf != null) {
                        try {
                            bf.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads tag and text pairs from an osd.xml stream, storing most values directly into Setting
     * and collecting the d, w and h slots into the timing arrays. After the whole document it
     * reconnects NettyClient if mip or a numeric mipport was seen, sends volume and Wi-Fi changes
     * over Messenger, fills and applies the timing arrays, and requests a timing recalculation.
     * Parser errors propagate to the caller.
     */
    public void parseOsdXml(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "utf-8");
        // 文件中没有的定时标签保持null，由handleTimingCopy用已保存的值补上
        dayOnoff = new String[5];
        weekOnoff = new String[7];
        dateOnoff = new String[8];
        // 获取事件的类型
        int eventType = parser.getEventType();
        // Becomes 1 when mip or a valid mipport was read, which triggers the NettyClient reconnect
        // after parsing.
        int menu = 0;
        boolean needChangeVolume = false;
        // 开始进行标签匹配，当没有到文档末尾就继续执行
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                // 匹配开始标签
                case XmlPullParser.START_TAG:
                    // 获取标签名称
                    String name = parser.getName();
                    // 根据标签名称分别处理
                    if ("mip".equals(name)) {
                        String mip = parser.nextText();
                        LogUtil.i("Temp", "parse xml mip " + mip);
                        Setting.setStringItem("mip", mip);
                        menu = 1;
                    } else if ("mipport".equals(name)) {
                        String mipport = parser.nextText();
                        LogUtil.i("Temp", "parse xml mipport " + mipport);
                        // mipport is stored only if it parses as an int: 8080 is saved, while 80a
                        // is logged and ignored.
                        try {
                            Integer.parseInt(mipport);
                            Setting.setStringItem("mipport", mipport);
                            menu = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("dayOnoff".equals(name)) {
                        String dayOn = parser.nextText();
                        LogUtil.i("Temp", "parse xml dayOnoff " + dayOn);
                        Setting.setStringItem("dayOnoff", dayOn);
                    } else if ("weekOnoff".equals(name)) {
                        String weekOn = parser.nextText();
                        LogUtil.i("Temp", "parse xml weekOnoff " + weekOn);
                        Setting.setStringItem("weekOnoff", weekOn);
                    } else if ("dateOnoff".equals(name)) {
                        String dateOn = parser.nextText();
                        LogUtil.i("Temp", "parse xml dateOnoff " + dateOn);
                        Setting.setStringItem("dateOnoff", dateOn);
                    } else if ("d1".equals(name)) {
                        dayOnoff[0] = parser.nextText();
                    } else if ("d2".equals(name)) {
                        dayOnoff[1] = parser.nextText();
                    } else if ("d3".equals(name)) {
                        dayOnoff[2] = parser.nextText();
                    } else if ("d4".equals(name)) {
                        dayOnoff[3] = parser.nextText();
                    } else if ("d5".equals(name)) {
                        dayOnoff[4] = parser.nextText();
                    } else if ("w1".equals(name)) {
                        weekOnoff[0] = parser.nextText();
                    } else if ("w2".equals(name)) {
                        weekOnoff[1] = parser.nextText();
                    } else if ("w3".equals(name)) {
                        weekOnoff[2] = parser.nextText();
                    } else if ("w4".equals(name)) {
                        weekOnoff[3] = parser.nextText();
                    } else if ("w5".equals(name)) {
                        weekOnoff[4] = parser.nextText();
                    } else if ("w6".equals(name)) {
                        weekOnoff[5] = parser.nextText();
                    } else if ("w7".equals(name)) {
                        weekOnoff[6] = parser.nextText();
                    } else if ("h1".equals(name)) {
                        dateOnoff[0] = parser.nextText();
                    } else if ("h2".equals(name)) {
                        dateOnoff[1] = parser.nextText();
                    } else if ("h3".equals(name)) {
                        dateOnoff[2] = parser.nextText();
                    } else if ("h4".equals(name)) {
                        dateOnoff[3] = parser.nextText();
                    } else if ("h5".equals(name)) {
                        dateOnoff[4] = parser.nextText();
                    } else if ("h6".equals(name)) {
                        dateOnoff[5] = parser.nextText();
                    } else if ("h7".equals(name)) {
                        dateOnoff[6] = parser.nextText();
                    } else if ("h8".equals(name)) {
                        dateOnoff[7] = parser.nextText();
                    } else if ("volume".equals(name)) {
                        String volume = parser.nextText();
                        LogUtil.i("Temp", "parse xml volume " + volume);
                        try {
                            int volumeInt = Integer.parseInt(volume);
                            Setting.setIntItem("volume", volumeInt);
                            needChangeVolume = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("passwd".equals(name)) {
                        String passwd = parser.nextText();
                        // The password is stored, but only the tag name goes to the log.
                        LogUtil.i("Temp", "parse xml passwd");
                        Setting.setStringItem("passwd", passwd);
                    } else if ("keepAliveEnable".equals(name)) {
                        String keepAliveEnable = parser.nextText();
                        LogUtil.i("Temp", "parse xml keepAliveEnable " + keepAliveEnable);
                        int keepAliveEnableInt = -1;
                        try {
                            // A non-numeric value is logged and leaves the stored setting
                            // unchanged; keepAliveTime below follows the same rule.
                            keepAliveEnableInt = Integer.parseInt(keepAliveEnable);
                            Setting.setIntItem("keepAliveEnable", keepAliveEnableInt);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("keepAliveTime".equals(name)) {
                        String keepAliveTime = parser.nextText();
                        LogUtil.i("Temp", "parse xml keepAliveTime " + keepAliveTime);
                        int keepAliveTimeInt = -1;
                        try {
                            keepAliveTimeInt = Integer.parseInt(keepAliveTime);
                            Setting.setIntItem("keepAliveTime", keepAliveTimeInt);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("keepAlivePackage".equals(name) || "keepAlivePackageName".equals(name)) {
                        String keepAlivePackage = parser.nextText();
                        LogUtil.i("Temp", "parse xml keepAlivePackage " + keepAlivePackage);
                        // 保活包名：generateOsdXml写出、保活读取的都是字符串设置keepAlivePackageName
                        Setting.setStringItem("keepAlivePackageName", keepAlivePackage);
                    } else if ("wifissid".equals(name)) {
                        wifissid = parser.nextText();
                    } else if ("wifipwd".equals(name)) {
                        wifipwd = parser.nextText();
                    }
                    break;

                default:
                    break;
            }
            // 进入下一个标签
            eventType = parser.next();
        }
        // The reconnect reads both mip and mipport back from Setting, so a file carrying only one
        // of them pairs it with the stored value of the other.
        if(menu != 0) {
            NettyClient.getInstance().changeSetting(Setting.getStringItem("mip"), Integer.parseInt(Setting.getStringItem("mipport"))).start("setting changed from usb");
        }
        if(needChangeVolume) {
            Messenger.getDefault().send(Setting.getIntItem("volume"), "BRApplication_set_volume");
        }

        // Wi-Fi is sent only when both values are non-empty, as one string with a space between
        // SSID and password.
        if(!"".equals(wifissid) && !"".equals(wifipwd)) {
            LogUtil.i("Temp", "set wifi " + wifissid);
            Messenger.getDefault().send(wifissid + " " + wifipwd, "BRApplication_set_wifi");
        }
        // Timing is applied and a recalculation requested on every parse, even when the file had
        // no timing tags.
        handleTimingCopy(dayOnoff, weekOnoff, dateOnoff);
        Messenger.getDefault().sendNoMsg("PowerControl_timing_recalculate");
    }

    /**
     * When the current tag name equals code, stores the tag's text under code and returns true;
     * nextText leaves the parser on the end tag.
     */
    public boolean compare(String code, XmlPullParser parser) throws Exception {
        if(code.equals(parser.getName())) {
            String codeValue = parser.nextText();
            LogUtil.i("Temp", "parse xml" + code + " " + codeValue);
            Setting.setStringItem(code, codeValue);
            return true;
        }
        return false;
    }

    /**
     * Overwrites osd.xml in basePath with one element per line in a fixed order, with no
     * declaration and no enclosing root element. The tag names match what parseOsdXml reads, so
     * copying this file to another device through a drive carries these settings. parseOsdXml has
     * no branch for keepTimingOpen.
     */
    public void generateOsdXml() {
        File osdFile = new File(PathUtil.basePath + "osd.xml");
        FileWriter fileWriter = null;
        try {
            // Passing false opens the file for overwrite, not append.
            fileWriter = new FileWriter(osdFile, false);
            fileWriter.write(generateXmlProperty("mip"));
            fileWriter.write(generateXmlProperty("mipport"));
            fileWriter.write(generateXmlProperty("dayOnoff"));
            fileWriter.write(generateXmlProperty("weekOnoff"));
            fileWriter.write(generateXmlProperty("dateOnoff"));
            fileWriter.write(generateXmlProperty("d1"));
            fileWriter.write(generateXmlProperty("d2"));
            fileWriter.write(generateXmlProperty("d3"));
            fileWriter.write(generateXmlProperty("d4"));
            fileWriter.write(generateXmlProperty("d5"));
            fileWriter.write(generateXmlProperty("w1"));
            fileWriter.write(generateXmlProperty("w2"));
            fileWriter.write(generateXmlProperty("w3"));
            fileWriter.write(generateXmlProperty("w4"));
            fileWriter.write(generateXmlProperty("w5"));
            fileWriter.write(generateXmlProperty("w6"));
            fileWriter.write(generateXmlProperty("w7"));
            fileWriter.write(generateXmlProperty("h1"));
            fileWriter.write(generateXmlProperty("h2"));
            fileWriter.write(generateXmlProperty("h3"));
            fileWriter.write(generateXmlProperty("h4"));
            fileWriter.write(generateXmlProperty("h5"));
            fileWriter.write(generateXmlProperty("h6"));
            fileWriter.write(generateXmlProperty("h7"));
            fileWriter.write(generateXmlProperty("h8"));
            fileWriter.write(generateXmlPropertyInt("volume"));
            fileWriter.write(generateXmlProperty("passwd"));
            fileWriter.write(generateXmlPropertyInt("keepAliveEnable"));
            fileWriter.write(generateXmlProperty("keepAlivePackageName"));
            fileWriter.write(generateXmlPropertyInt("keepAliveTime"));
            fileWriter.write(generateXmlPropertyInt("keepTimingOpen"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * String settings are escaped before being wrapped, so mip set to a<b writes
     * <mip>a&lt;b</mip>. A null setting makes escapeXml return null, which StringBuilder appends
     * as the text null.
     */
    private String generateXmlProperty(String code) {
        StringBuilder content = new StringBuilder();
        content.append("<" + code + ">");
        content.append(escapeXml(Setting.getStringItem(code)));
        content.append("</" + code + ">");
        content.append("\n");
        return content.toString();
    }

    /**
     * & is replaced first so the ampersands added by the later replacements are not escaped again:
     * a<b&c becomes a&lt;b&amp;c.
     */
    private String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Int settings need no escaping and are written as decimal text, so volume 30 gives
     * <volume>30</volume>.
     */
    private String generateXmlPropertyInt(String code) {
        StringBuilder content = new StringBuilder();
        content.append("<" + code + ">");
        content.append(Setting.getIntItem(code));
        content.append("</" + code + ">");
        content.append("\n");
        return content.toString();
    }

    /**
     * Fills each null slot from the saved setting with the same tag name (d1–d5, w1–w7, h1–h8),
     * then applies all three arrays only if each passes its TimingDefine2 check. For example, a
     * file with only a d1 tag yields dayOnoff[0] from the file and slots 1 to 4 from settings d2
     * to d5. If any check fails, nothing is applied and GlobalFunc.isKeepOpenEnable keeps its
     * value.
     */
    private void handleTimingCopy(String[] dayOnoff, String[] weekOnoff, String[] dateOnoff) {
        if(dayOnoff[0] == null) {
            dayOnoff[0] = Setting.getStringItem("d1");
        }
        if(dayOnoff[1] == null) {
            dayOnoff[1] = Setting.getStringItem("d2");
        }
        if(dayOnoff[2] == null) {
            dayOnoff[2] = Setting.getStringItem("d3");
        }
        if(dayOnoff[3] == null) {
            dayOnoff[3] = Setting.getStringItem("d4");
        }
        if(dayOnoff[4] == null) {
            dayOnoff[4] = Setting.getStringItem("d5");
        }
        if(weekOnoff[0] == null) {
            weekOnoff[0] = Setting.getStringItem("w1");
        }
        if(weekOnoff[1] == null) {
            weekOnoff[1] = Setting.getStringItem("w2");
        }
        if(weekOnoff[2] == null) {
            weekOnoff[2] = Setting.getStringItem("w3");
        }
        if(weekOnoff[3] == null) {
            weekOnoff[3] = Setting.getStringItem("w4");
        }
        if(weekOnoff[4] == null) {
            weekOnoff[4] = Setting.getStringItem("w5");
        }
        if(weekOnoff[5] == null) {
            weekOnoff[5] = Setting.getStringItem("w6");
        }
        if(weekOnoff[6] == null) {
            weekOnoff[6] = Setting.getStringItem("w7");
        }
        if(dateOnoff[0] == null) {
            dateOnoff[0] = Setting.getStringItem("h1");
        }
        if(dateOnoff[1] == null) {
            dateOnoff[1] = Setting.getStringItem("h2");
        }
        if(dateOnoff[2] == null) {
            dateOnoff[2] = Setting.getStringItem("h3");
        }
        if(dateOnoff[3] == null) {
            dateOnoff[3] = Setting.getStringItem("h4");
        }
        if(dateOnoff[4] == null) {
            dateOnoff[4] = Setting.getStringItem("h5");
        }
        if(dateOnoff[5] == null) {
            dateOnoff[5] = Setting.getStringItem("h6");
        }
        if(dateOnoff[6] == null) {
            dateOnoff[6] = Setting.getStringItem("h7");
        }
        if(dateOnoff[7] == null) {
            dateOnoff[7] = Setting.getStringItem("h8");
        }
        TimingManager2 timingManager2 = new TimingManager2();
        if(TimingDefine2.checkDayValid(dayOnoff) && TimingDefine2.checkWeekValid(weekOnoff) && TimingDefine2.checkDateValid(dateOnoff)) {
            LogUtil.i("Temp", "set timing from xml");
            // isKeepOpenEnable is set to 0 before the new arrays are applied.
            GlobalFunc.isKeepOpenEnable = 0;
            // Each array goes to TimingManager2 and is then confirmed through TimingDefine2, in
            // the order day, week, date.
            timingManager2.setDayTimeArray(dayOnoff);
            TimingDefine2.confirmDay();
            timingManager2.setWeekTimeArray(weekOnoff);
            TimingDefine2.confirmWeek();
            timingManager2.setDateTimeArray(dateOnoff);
            TimingDefine2.confirmDate();
        }
    }
}
