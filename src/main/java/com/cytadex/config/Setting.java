/*
 * Keeps typed settings (string, int, long) in a Room database file and mirrors every write into a
 * second database file that acts as a backup. The typed getters and setters are synchronized on
 * the class, call checkDB first to open or verify the shared main handle, and store values as text
 * tagged with a type code: "1" for strings, "2" for ints, "3" for longs. A read that misses in the
 * main file checks the backup. A hit there copies the whole backup file over the main one through
 * a root shell and reopens it, while a miss in both falls back to Setting2, and the value found is
 * then written to both files.
 */
package com.cytadex.config;

import android.os.Build;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cytadex.database.KVInfoDatabase;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class Setting {
    /**
     * Shared handle to the main file. checkDB creates it lazily and close sets it back to null, so
     * the next access after close builds a fresh instance; the synchronized methods read it under
     * the class lock.
     */
    public static KVInfoDatabase kvInfoDatabase = null;
    /**
     * File name of the main database; checkDB opens it and recallDb overwrites it.
     */
    public static String dbName = "br_conf.db";
    /**
     * File name of the backup database. Each backup helper builds its own Room instance for it and
     * closes it after a successful operation.
     */
    public static String dbBakName = "brbak_conf.db";

    /**
     * Prefixes log lines with the calling thread name so that interleaved checkDB and recallDb
     * traces can be told apart.
     */
    private static String threadTag() {
        return "[" + Thread.currentThread().getName() + "] ";
    }

    synchronized private static void checkDB(String reason) throws Exception {
        LogUtil.i("MMKVSetting", threadTag() + "checkDB enter, reason=" + reason + ", kvInfoDatabase=" + (kvInfoDatabase == null ? "null" : Integer.toHexString(kvInfoDatabase.hashCode())));
        if (kvInfoDatabase == null) {
            LogUtil.i("MMKVSetting", threadTag() + "checkDB: kvInfoDatabase is null, creating for " + reason);
            try{
                // allowMainThreadQueries lets these blocking accessors run on the UI thread
                // without Room rejecting the query.
                kvInfoDatabase = Room.databaseBuilder(GlobalParam.applicationContext, KVInfoDatabase.class, dbName).allowMainThreadQueries().build();
            }catch(Exception e){
                e.printStackTrace();
            }
            SupportSQLiteDatabase db = kvInfoDatabase.getOpenHelper().getWritableDatabase();
            // NORMAL syncs less often than the FULL used on the backup, so the main file gains
            // speed while the backup, which recallDb restores from, keeps the stronger durability.
            db.execSQL("PRAGMA synchronous = NORMAL");
            LogUtil.i("MMKVSetting", threadTag() + "checkDB: create done, new kvInfoDatabase=" + Integer.toHexString(kvInfoDatabase.hashCode()));
        }
        else {
            LogUtil.i("MMKVSetting", threadTag() + "checkDB: kvInfoDatabase not null, hash=" + Integer.toHexString(kvInfoDatabase.hashCode()));
            if(!kvInfoDatabase.getOpenHelper().getReadableDatabase().isOpen()) {
                LogUtil.i("MMKVSetting", threadTag() + "checkDB: readable DB CLOSED for " + reason);
                throw new Exception("db is closed");
            }
            LogUtil.i("MMKVSetting", threadTag() + "checkDB: readable db open OK");
            if(!kvInfoDatabase.getOpenHelper().getWritableDatabase().isOpen()) {
                LogUtil.i("MMKVSetting", threadTag() + "checkDB: writable DB CLOSED for " + reason);
                throw new Exception("db is closed");
            }
            LogUtil.i("MMKVSetting", threadTag() + "checkDB: writable db open OK");
        }
    }

    /**
     * Writes one value to the backup file and picks the type from the argument that is set. A
     * non-null valueStr is stored as type "1"; otherwise valueInt is stored as "2" unless it
     * equals 134217727; otherwise valueLong is stored as "3" under the same check. Callers pass
     * 134217727 in the slots they do not use, e.g. setIntItem(k, 5) calls flushBackDb(k, null, 5,
     * 134217727), which writes a row of type "2". Errors are logged and swallowed, so a failed
     * backup write never fails the main write.
     */
    private static void flushBackDb(String key, String valueStr, int valueInt, long valueLong) {
        long startTime = System.currentTimeMillis();
        KVInfoDatabase kvInfoDatabaseBak = null;
        try{
            kvInfoDatabaseBak = Room.databaseBuilder(GlobalParam.applicationContext, KVInfoDatabase.class, dbBakName).allowMainThreadQueries().build();
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            SupportSQLiteDatabase db = kvInfoDatabaseBak.getOpenHelper().getWritableDatabase();
            // FULL makes SQLite sync on every commit, so a backup row is on disk before this call
            // returns.
            db.execSQL("PRAGMA synchronous = FULL");
            if(!kvInfoDatabaseBak.getOpenHelper().getReadableDatabase().isOpen()) {
                throw new Exception("db is closed");
            }
            if (valueStr != null) {
                kvInfoDatabaseBak.kvInfoDao().doSetTransaction(key, valueStr, "1");
            } else if(valueInt != 134217727) {
                kvInfoDatabaseBak.kvInfoDao().doSetTransaction(key, String.valueOf(valueInt), "2");
            } else if(valueLong != 134217727) {
                kvInfoDatabaseBak.kvInfoDao().doSetTransaction(key, String.valueOf(valueLong), "3");
            }

            // Each call opens and closes its own instance, so no backup handle stays open between
            // writes, and the logged cost includes the open.
            kvInfoDatabaseBak.close();
            LogUtil.i("MMKVSetting", threadTag() + "flushBackDb: key=" + key + " done, cost=" + (System.currentTimeMillis() - startTime) + "ms");
        }catch(Exception e){
            LogUtil.e("MMKVSetting", threadTag() + "flushBackDb: key=" + key + " error, cost=" + (System.currentTimeMillis() - startTime) + "ms", e);
            e.printStackTrace();
        }
    }

    /**
     * Reads one value of the given type code from the backup file. It returns null both when the
     * key is absent and when opening or querying fails, and callers treat either case as a backup
     * miss.
     */
    private static String getBackDb(String key, String type) {
        long startTime = System.currentTimeMillis();
        KVInfoDatabase kvInfoDatabaseBak = null;
        try{
            kvInfoDatabaseBak = Room.databaseBuilder(GlobalParam.applicationContext, KVInfoDatabase.class, dbBakName).allowMainThreadQueries().build();
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            SupportSQLiteDatabase db = kvInfoDatabaseBak.getOpenHelper().getWritableDatabase();
            db.execSQL("PRAGMA synchronous = FULL");
            if(!kvInfoDatabaseBak.getOpenHelper().getReadableDatabase().isOpen()) {
                throw new Exception("db is closed");
            }

            String ret = kvInfoDatabaseBak.kvInfoDao().doGetTransaction(key, type);
            kvInfoDatabaseBak.close();
            LogUtil.i("MMKVSetting", threadTag() + "getBackDb: key=" + key + " found=" + (ret != null) + " cost=" + (System.currentTimeMillis() - startTime) + "ms");
            return ret;
        }catch(Exception e){
            LogUtil.e("MMKVSetting", threadTag() + "getBackDb: key=" + key + " error, cost=" + (System.currentTimeMillis() - startTime) + "ms", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Restores the main file from the backup. The main handle is closed first so no connection
     * holds the file while it is overwritten; the backup file is then copied over it with root,
     * and checkDB builds a fresh instance on the copied file. Exceptions are logged and not
     * rethrown.
     */
    synchronized private static void recallDb() {
        LogUtil.i("MMKVSetting", threadTag() + "recallDb enter, kvInfoDatabase=" + (kvInfoDatabase == null ? "null" : Integer.toHexString(kvInfoDatabase.hashCode())));
        try {
            close();
            LogUtil.i("MMKVSetting", threadTag() + "recallDb: after close(), kvInfoDatabase=" + (kvInfoDatabase == null ? "null" : "NOT null?"));

            // getDataDir exists only from API 24, so on older devices the copy is skipped and
            // checkDB just reopens the existing main file.
            if(Build.VERSION.SDK_INT >= 24) {
                String backDbFile = GlobalParam.applicationContext.getDataDir() + "/databases/" + dbBakName;
                String dbFile = GlobalParam.applicationContext.getDataDir() + "/databases/" + dbName;
                // The trailing sync flushes the copied file to storage before checkDB reopens it.
                String cmd = "cp " + backDbFile + " " + dbFile + " && sync ";
                long startTime = System.currentTimeMillis();
                execShell(cmd);
                LogUtil.i("MMKVSetting", threadTag() + "recallDb: cp done, cost=" + (System.currentTimeMillis() - startTime) + "ms");
            }

            checkDB("back");
            LogUtil.i("MMKVSetting", threadTag() + "recallDb: checkDB(back) done, kvInfoDatabase=" + Integer.toHexString(kvInfoDatabase.hashCode()));
        } catch (Exception e) {
            LogUtil.e("MMKVSetting", threadTag() + "recallDb error:", e);
            e.printStackTrace();
        }
    }

    /**
     * Feeds the command to su's standard input, closes it and waits for the process to exit, so
     * the copy has finished when this returns.
     */
    private static void execShell(String cmd){
        // Any Throwable, including su being absent or refused, is printed and ignored, so recallDb
        // cannot tell whether the copy ran.
        try{
            // 申请获取root权限
            Process process = Runtime.getRuntime().exec("su");
            // 获取输出流
            OutputStream outputStream = process.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            // writeBytes sends the low byte of each char. Closing the stream right after is what
            // ends su's input, so su runs the command and exits.
            dataOutputStream.writeBytes(cmd);
            dataOutputStream.flush();
            dataOutputStream.close();
            outputStream.close();
            process.waitFor();
        }catch(Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Deletes every row of the backup file through its own short-lived instance. Failures are
     * printed and ignored, so clear still returns normally.
     */
    private static void clearBackDb() {
        KVInfoDatabase kvInfoDatabaseBak = null;
        try{
            kvInfoDatabaseBak = Room.databaseBuilder(GlobalParam.applicationContext, KVInfoDatabase.class, dbBakName).allowMainThreadQueries().build();
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            SupportSQLiteDatabase db = kvInfoDatabaseBak.getOpenHelper().getWritableDatabase();
            db.execSQL("PRAGMA synchronous = FULL");
            if(!kvInfoDatabaseBak.getOpenHelper().getReadableDatabase().isOpen()) {
                throw new Exception("db is closed");
            }
            kvInfoDatabaseBak.kvInfoDao().deleteAll();
            kvInfoDatabaseBak.close();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Closes the main open helper and drops the reference. The next checkDB sees null and builds a
     * new instance, which recallDb relies on once the file has been replaced.
     */
    synchronized public static void close() {
        if (kvInfoDatabase != null) {
            kvInfoDatabase.getOpenHelper().close();
            kvInfoDatabase = null;
        }
    }

    /**
     * The main file is opened if needed and emptied, and the backup is always emptied. Otherwise a
     * later read would find the keys in the backup and restore them.
     */
    synchronized public static void clear() {
        try {
            checkDB("clear");
            kvInfoDatabase.kvInfoDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the backup is emptied even when the main file could not be
        // opened or cleared.
        clearBackDb();
    }

    /**
     * Returns the string for Key, or "" if any step throws. A row of type "1" in the main file is
     * returned as stored. On a miss, the value comes from the backup (which also restores the
     * whole main file) or else from getMMKVStringItem, and it is written to both files before the
     * final read.
     */
    synchronized public static String getStringItem(String Key) {
        try {
            checkDB("getString " + Key);
            String ret = "";
            // The native default is only a starting value: the miss branch below always replaces
            // ret, and the final read replaces it whenever a row exists.
            String defaultValue = SettingNative.getDefaultValue(Key);
            if (defaultValue != null) {
                ret = defaultValue;
                LogUtil.i("MMKVSetting", threadTag() + "getString: native default for " + Key + " = " + defaultValue);
            }

            if (kvInfoDatabase.kvInfoDao().doGetTransaction(Key, "1") == null) {
                LogUtil.i("MMKVSetting", threadTag() + "getString: sqlite NOT contains key " + Key);
                String backValue = getBackDb(Key, "1");
                if(backValue != null){
                    LogUtil.i("MMKVSetting", threadTag() + "getString: found in backup, triggering recallDb for " + Key);
                    ret = backValue;
                    // recallDb overwrites the main file with the backup copy, so every other key
                    // held in the backup comes back too, not just this one.
                    recallDb();
                } else {
                    LogUtil.i("MMKVSetting", threadTag() + "getString: not in backup, fallback to MMKV for " + Key);
                    ret = getMMKVStringItem(Key);
                }
                LogUtil.i("MMKVSetting", threadTag() + "getString: decode from mmkv/backup " + ret);
                // The recovered value is written back so that later reads hit the main file
                // directly; the backup gets it as well.
                kvInfoDatabase.kvInfoDao().doSetTransaction(Key, ret, "1");
                flushBackDb(Key, ret, 134217727, 134217727);
            } else {
                LogUtil.i("MMKVSetting", threadTag() + "getString: sqlite contains key " + Key);
            }

            // Re-reads after the possible restore and write-back, so the returned value is what
            // the main file now holds.
            String value = kvInfoDatabase.kvInfoDao().doGetTransaction(Key, "1");
            if (value != null) {
                ret = value;
            }
            LogUtil.i("MMKVSetting", threadTag() + "getString: final decode value " + ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + Key + "getStringItem error: ", e);
            return "";
        }
    }

    /**
     * url with its scheme and host replaced by the setting hostKey when that is set, e.g.
     * "http://127.0.0.1:8080" + "/cf/login".
     */
    public static String at(String url, String hostKey) {
        String host = getStringItem(hostKey);
        return host.isEmpty() ? url : host + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * Writes the main file first and then mirrors into the backup. A checkDB failure skips both
     * writes, while a backup failure is swallowed inside flushBackDb.
     */
    synchronized public static void setStringItem(String key, String value) {
        try {
            checkDB("setString " + key);
            kvInfoDatabase.kvInfoDao().doSetTransaction(key, value, "1");
            flushBackDb(key, value, 134217727, 134217727);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "setStringItem error: ", e);
        }
    }

    /**
     * Returns the int for Key. It also returns -1 when any step outside the inner lookup throws.
     */
    synchronized public static int getIntItem(String Key) {
        try {
            checkDB("getInt " + Key);
            int ret = 0;
            String defaultValue = SettingNative.getDefaultValue(Key);
            if (defaultValue != null) {
                try{
                    ret = Integer.parseInt(defaultValue);
                    LogUtil.i("MMKVSetting", threadTag() + "getInt: native default for " + Key + " = " + ret);
                }catch(NumberFormatException e){
                    LogUtil.e("MMKVSetting", threadTag() + "getInt: native default parse error for " + Key);
                }
            }

            try{
                // parseInt(null) throws NumberFormatException, so a missing row lands in the catch
                // below. A stored value that is not a valid int takes the same path and gets
                // overwritten.
                ret = Integer.parseInt(kvInfoDatabase.kvInfoDao().doGetTransaction(Key, "2"));
                LogUtil.i("MMKVSetting", threadTag() + "getInt: sqlite contains key " + Key);
            }catch(Exception e){
                e.printStackTrace();
                LogUtil.i("MMKVSetting", threadTag() + "getInt: sqlite NOT contains key " + Key);
                String backValue = getBackDb(Key, "2");
                if(backValue != null){
                    LogUtil.i("MMKVSetting", threadTag() + "getInt: found in backup, triggering recallDb for " + Key);
                    // The restore runs before parsing, so the main file is replaced even if
                    // backValue then fails to parse; in that case the outer catch returns -1.
                    recallDb();
                    ret = Integer.parseInt(backValue);
                } else {
                    LogUtil.i("MMKVSetting", threadTag() + "getInt: not in backup, fallback to MMKV for " + Key);
                    ret = getMMKVIntItem(Key);
                }

                LogUtil.i("MMKVSetting", threadTag() + "getInt: decode from mmkv/backup " + ret);
                // Stores the recovered number in both files as type "2"; flushBackDb uses valueInt
                // because valueStr is null.
                kvInfoDatabase.kvInfoDao().doSetTransaction(Key, String.valueOf(ret), "2");
                flushBackDb(Key, null, ret, 134217727);
            }

            LogUtil.i("MMKVSetting", threadTag() + "getInt: final decode value " + ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + Key + "getIntItem error: ", e);
            return -1;
        }
    }

    /**
     * Same order as setStringItem: the main row of type "2" first, then the backup with the long
     * slot set to 134217727.
     */
    synchronized public static void setIntItem(String key, int value) {
        try {
            checkDB("setInt " + key);
            kvInfoDatabase.kvInfoDao().doSetTransaction(key, String.valueOf(value), "2");
            flushBackDb(key, null, value, 134217727);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "setIntItem error: ", e);
        }
    }


    /**
     * Mirrors getIntItem with type code "3" and Long parsing. Missing or unparsable rows fall back
     * to the backup or to getMMKVLongItem, and -1 is returned when the outer block throws.
     */
    synchronized public static long getLongItem(String Key) {
        try {
            checkDB("getLong " + Key);
            long ret = 0;
            String defaultValue = SettingNative.getDefaultValue(Key);
            if (defaultValue != null) {
                try{
                    ret = Long.parseLong(defaultValue);
                    LogUtil.i("MMKVSetting", threadTag() + "getLong: native default for " + Key + " = " + ret);
                }catch(NumberFormatException e){
                    LogUtil.e("MMKVSetting", threadTag() + "getLong: native default parse error for " + Key);
                }
            }

            try{
                ret = Long.parseLong(kvInfoDatabase.kvInfoDao().doGetTransaction(Key, "3"));
                LogUtil.i("MMKVSetting", "sqlite contains key " + Key);
            }catch(Exception e){
                e.printStackTrace();
                LogUtil.i("MMKVSetting", "sqlite do not contains key " + Key);
                String backValue = getBackDb(Key, "3");
                if(backValue != null){
                    recallDb();
                    ret = Long.parseLong(backValue);
                } else {
                    ret = getMMKVLongItem(Key);
                }

                LogUtil.i("MMKVSetting", "sqlite decode from mmkv " + ret);
                kvInfoDatabase.kvInfoDao().doSetTransaction(Key, String.valueOf(ret), "3");
                // The int slot carries 134217727, so flushBackDb skips it and stores ret as type
                // "3".
                flushBackDb(Key, null, 134217727, ret);
            }

            LogUtil.i("MMKVSetting", "sqlite decode value " + ret);
            return ret;

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + Key + "getLongItem error: ", e);
            return -1;
        }
    }

    /**
     * Writes the main row of type "3" first, then the backup with the int slot set to 134217727,
     * so the long is the value that gets written.
     */
    synchronized public static void setLongItem(String key, long value) {
        try {
            checkDB("setLong " + key);
            kvInfoDatabase.kvInfoDao().doSetTransaction(key, String.valueOf(value), "3");
            flushBackDb(key, null, 134217727, value);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + key + "setLongItem error: ", e);
        }
    }

    /**
     * The typed getters call these when a key is in neither database file. Each one delegates
     * straight to the matching Setting2 getter.
     */
    public static String getMMKVStringItem(String key){
        return Setting2.getStringItem(key);
    }

    public static int getMMKVIntItem(String Key){
        return Setting2.getIntItem(Key);
    }

    public static long getMMKVLongItem(String Key){
        return Setting2.getLongItem(Key);
    }
}
