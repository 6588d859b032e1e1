/*
 * Holds the device's file layout as public static String paths, each built by joining text onto
 * basePath, plus two directory arrays and a map of extra log folders keyed by name. initPath
 * re-roots everything once. It swaps the old basePath prefix for a new root in every static field
 * whose name ends in Path, and rebuilds mediaDirectories and logDirectories from field names. It
 * then re-roots the extra map and appends its values to logDirectories. Until initPath runs, every
 * field keeps its /mnt/sdcard/ based default and the two arrays keep their literal contents.
 */
package com.cytadex.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PathUtil {
    /**
     * Root prefix of every other path; initPath reads this value as the text to replace, so every
     * derived path must still start with it when initPath runs.
     */
    public static String basePath                                                   = "/mnt/sdcard/";
    /**
     * Static initializers run in text order, so each path can only build on fields declared above
     * it; the media, log and custom-area trees below all hang off these roots.
     */
    public static String baseMediaPath                                              = basePath + "brmedia/";
    public static String baseLogPath                                                = basePath + "brsylog/";
    /*** 子路径，media路径 ***/
    public static String taskResPath                                                = baseMediaPath + "android/";
    public static String groupResPath                                               = baseMediaPath + "playlist/";
    public static String taskscheduleResPath                                        = baseMediaPath + "taskschedule/";
    public static String taskChannelResPath                                         = baseMediaPath + "taskChannel/";
    public static String imgResPath                                                 = baseMediaPath + "image/";
    public static String videoResPath                                               = baseMediaPath + "video/";
    public static String webResPath                                                 = baseMediaPath + "web/";
    public static String subtitleResPath                                            = baseMediaPath + "txt/";
    public static String audioResPath                                               = baseMediaPath + "audio/";
    public static String weatherResPath                                             = baseMediaPath + "weather/";
    public static String officeResPath                                              = baseMediaPath + "office/";
    public static String bookResPath                                                = baseMediaPath + "book/";
    public static String updateResPath                                              = baseMediaPath + "update/";
    public static String screenResPath                                              = baseMediaPath + "screen/";
    public static String customAreaResPath                                          = baseMediaPath + "customArea/";
    public static String skinResPath                                                = baseMediaPath + "skin/";
    /*** 子路径，自定义区域-书墙 ***/
    public static String caBookFallResPath                                          = customAreaResPath + "caBookFall/";
    public static String cabfImageResPath                                           = caBookFallResPath + "image/";
    public static String cabfVideoResPath                                           = caBookFallResPath + "video/";
    public static String cabfBookResPath                                            = caBookFallResPath + "book/";
    public static String cabfBookCoverResPath                                       = caBookFallResPath + "bookcover/";
    public static String cabfJournalResPath                                         = caBookFallResPath + "journal/";
    public static String cabfJournalCoverResPath                                    = caBookFallResPath + "journalcover/";
    public static String cabfJournalQrcodeImageResPath                              = caBookFallResPath + "journalqrcodeimage/";
    public static String cabfListenResPath                                          = caBookFallResPath + "listen/";
    public static String cabfListenCoverResPath                                     = caBookFallResPath + "listencover/";
    public static String cabfMusicResPath                                           = caBookFallResPath + "music/";
    public static String cabfMusicCoverResPath                                      = caBookFallResPath + "musiccover/";
    /*** 子路径，自定义区域-智能数字人 ***/
    public static String caDigitalHumanResPath                                      = customAreaResPath + "caDigitalHuman/";
    public static String cadhVideoResPath                                           = caDigitalHumanResPath + "video/";
    /*** 子路径，自定义区域-智能动态相框 ***/
    public static String caAiPhotoResPath                                           = customAreaResPath + "caAiPhoto/";
    public static String caapImageResPath                                           = caAiPhotoResPath + "image/";
    public static String caapPhotoResPath                                           = caAiPhotoResPath + "photo/";
    public static String faceResPath                                                = baseMediaPath + "face/";
    /*** 子路径，log路径 ***/
    public static String tempLogPath                                                = baseLogPath + "temp/";
    public static String downloadLogPath                                            = baseLogPath + "download/";
    public static String playLogPath                                                = baseLogPath + "play/";
    public static String commLogPath                                                = baseLogPath + "comm/";
    public static String communicateLogPath                                         = baseLogPath + "communicate/";
    public static String timingLogPath                                              = baseLogPath + "timing/";
    public static String pccontrolLogPath                                           = baseLogPath + "pccontrol/";
    public static String elevatorLogPath                                            = baseLogPath + "elevator/";
    public static String screencastLogPath                                          = baseLogPath + "screencast/";
    public static String arcfaceLogPath                                              = baseLogPath + "arcface/";
    public static String deviceLogPath                                              = baseLogPath + "device/";
    public static String customAreaLogPath                                          = baseLogPath + "customarea/";
    public static String mmkvLogPath                                                = baseLogPath + "mmkv/";
    /*** 子路径，crash日志 ***/
    public static String crashLogPath                                               = baseLogPath + "crash/";
    /*** 子路径，logcat日志 ***/
    public static String logcatLogPath                                              = baseLogPath + "logcat/";
    public static String cachePath                                                  = basePath + "cache/";
    /*** 更新的shell文件 ***/
    public static String updateShPath                                               = basePath + ".upt.sh";
    /*** 更新的shell输出结果文件 ***/
    public static String updateShResultPath                                         = basePath + "result.txt";
    /*** 更新的shell输出错误文件 ***/
    public static String updateShErrorPath                                          = basePath + "error.txt";
    /*** 备份任务文件的路径 ***/
    public static String backUpTaskPath                                             = basePath + "backup/";
    /*** 备份任务文件 ***/
    public static String backUpTaskFilePath                                         = backUpTaskPath + "task.bak";
    public static String taskSchedulePath                                           = basePath + "schedule.protoGen";
    public static String configProtoPath                                            = basePath + "config.proto";
    public static String xhotaZipPath                                               = basePath + "update.zip";
    /**
     * Default media list used until initPath runs; initPath replaces it with every field ending in
     * ResPath, which also takes in fields missing from this literal, such as faceResPath and
     * caapImageResPath.
     */
    public static String[] mediaDirectories                                         = {taskResPath,groupResPath,taskscheduleResPath,taskChannelResPath,imgResPath, videoResPath,webResPath,subtitleResPath,audioResPath,weatherResPath,officeResPath,bookResPath,screenResPath,caBookFallResPath,caDigitalHumanResPath,skinResPath,updateResPath};
    /**
     * Default log list; after initPath it holds every field ending in LogPath except baseLogPath,
     * followed by the values of extendLogPathMap.
     */
    public static String[] logDirectories                                           = {tempLogPath,downloadLogPath,playLogPath,commLogPath,communicateLogPath,timingLogPath,pccontrolLogPath,elevatorLogPath,screencastLogPath, arcfaceLogPath, deviceLogPath,customAreaLogPath,mmkvLogPath, crashLogPath, logcatLogPath};
    /**
     * Set only at the end of initPath, so any later call, even with a different root, returns at
     * once.
     */
    private static boolean isInited                                                 = false;                                 //初始化是否完成
    //拓展的日志路径
    public static HashMap<String,String> extendLogPathMap                           = new HashMap<>();

    static {
        // Extra log folders keyed by name; unlike the fields above they carry no trailing slash,
        // and as map entries rather than Path fields the reflection pass skips them, so initPath
        // re-roots them separately.
        extendLogPathMap.put("Database",baseLogPath+"database");
        extendLogPathMap.put("ApiInterface",baseLogPath+"apiInterface");
        extendLogPathMap.put("PlayDetail", baseLogPath+"PlayDetail");
        extendLogPathMap.put("BodySense", baseLogPath+"BodySense");
        extendLogPathMap.put("CriticalTest", baseLogPath + "criticalTest");
        extendLogPathMap.put("Plugin",baseLogPath+"Plugin");
        extendLogPathMap.put("Compare", baseLogPath + "compare");
        extendLogPathMap.put("SeetaFace", baseLogPath + "seetaface");
    }

    //初始化扩展的有关log的路径
    private static void doInitForExtendLogPath(String OldPrefix, String newPrefix) {
        //步骤：先从新创建一个要替换内容的map，然后对存储的路径进行修改，并把修改后的路径放入到map,最后把旧的map引用指向新的map
        /** (1)先从新创建一个map，方便修改路径的内容 **/
        HashMap<String, String> newMap = new HashMap<>();
        //把原来的路径加入到新map中
        for (String pathKey : extendLogPathMap.keySet()) {
            // The field is reassigned only once, after every entry has been copied and re-rooted
            // into the new map.
            String value = extendLogPathMap.get(pathKey);
            // String.replace swaps every occurrence, not only the leading one; with root /sdcard/,
            // /mnt/sdcard/brsylog/database becomes /sdcard/brsylog/database.
            value = value.replace(OldPrefix, newPrefix);
            newMap.put(pathKey, value);
        }
        //将旧的map引用指向新的map，释放旧的map。
        extendLogPathMap = newMap;
    }

    //反射初始化路径
    private static void doInitByReflection(String oldPrefixPath, String newPrefixPath) {
        //声明两个集合
        List<String> logPathList = new ArrayList<>();
        // Names decide which list a re-rooted value joins, so renaming a field moves it into or
        // out of mediaDirectories or logDirectories.
        List<String> resPathList = new ArrayList<>();
        //获取当前类的所有属性
        Field[] fields = PathUtil.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // field.get(null) and field.set(null, ...) pass null as the instance because every
                // field of this class is static.
                field.setAccessible(true);
                // Every field whose name ends in Path must be a String, or the cast below fails;
                // basePath itself becomes exactly the new root, while cachePath and the update,
                // backup and schedule files are re-rooted but join neither list.
                if (field.getName().endsWith("Path")){
                    String value = (String) field.get(null);
                    // oldPrefixPath was captured before the loop, so basePath changing mid-loop
                    // does not change what is replaced; with root /storage/x/,
                    // /mnt/sdcard/brmedia/video/ becomes /storage/x/brmedia/video/. The root
                    // should end with a slash: /data would give /databrmedia/video/.
                    value = value.replace(oldPrefixPath, newPrefixPath);
                    field.set(null, value);
                    // baseLogPath is left out because it is the parent of the log folders;
                    // baseMediaPath needs no such test since it does not end in ResPath.
                    if (field.getName().endsWith("LogPath") && !field.getName().equals("baseLogPath") ) {
                        logPathList.add(value);
                    }else if (field.getName().endsWith("ResPath") ) {
                        resPathList.add(value);
                    }
                }
                // Runs for every declared field, matched or not, logging its value after any
                // replacement.
                Log.i("Test20250109", "find field after "+((field.getName())) + " value " + field.get(null));
            }catch (IllegalAccessException e){
                e.printStackTrace();
            }
        }
        //列表转数组
        mediaDirectories = new String[resPathList.size()];
        resPathList.toArray(mediaDirectories);
        logDirectories = new String[logPathList.size()];
        logPathList.toArray(logDirectories);
    }

    //把拓展的日志路径，添加到logDirectories中
    private static void concatenateExtendLogPath() {
        List<String> extraLogPathList = new ArrayList<>();
        // HashMap iteration order is unspecified, so the extra log folders are appended in no
        // fixed order.
        for (String key : extendLogPathMap.keySet()) {
            String value = extendLogPathMap.get(key);
            extraLogPathList.add(value);
        }
        // With an empty map, logDirectories stays as the reflection pass built it.
        if (extraLogPathList.size()>0){
            String[] extraLogPathArrays = new String[extraLogPathList.size()];
            extraLogPathList.toArray(extraLogPathArrays);
            //合并两个数组
            logDirectories = CommonUtil.concatenate(logDirectories, extraLogPathArrays);
        }
    }

    /**
     * synchronized together with isInited makes the re-rooting happen once, even when several
     * threads call this; call it before anything relies on the paths pointing at the chosen root.
     */
    public synchronized static void initPath(String rootPath) {
        if (isInited) return;
        //(1)记录旧的根路径和新的根路径
        String oldPrefixPath = basePath;
        String newPrefixPath = rootPath;
        doInitByReflection(oldPrefixPath, newPrefixPath);//(2)初始化文件路径
        // Order matters: the map must be re-rooted before its values are appended, and appending
        // must follow the reflection pass, since that pass rebuilds logDirectories from scratch
        // and would drop them.
        doInitForExtendLogPath(oldPrefixPath, newPrefixPath);//(3)初始化拓展日志路径
        concatenateExtendLogPath();    //(4)把拓展的日志路径到 logDirectories
        isInited = true;
        Log.i("Temp", "initpath " + rootPath + " complete!");
    }
}
