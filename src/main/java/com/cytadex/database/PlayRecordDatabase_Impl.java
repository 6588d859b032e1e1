package com.cytadex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cytadex.database.dao.PlayRecordInfoDao;
import com.cytadex.database.dao.PlayRecordInfoDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayRecordDatabase_Impl extends PlayRecordDatabase {
  private volatile PlayRecordInfoDao _playRecordInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_md5` TEXT, `web_name` TEXT, `media_name` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_info_task_md5` ON `media_info` (`task_md5`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_id` INTEGER NOT NULL, `click_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_record_total_auto_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_str` TEXT, `date_long` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL, `task_md5` TEXT, `web_name` TEXT, `media_name` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_record_total_auto_info_task_md5` ON `play_record_total_auto_info` (`task_md5`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_record_total_manual_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_str` TEXT, `date_long` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL, `task_md5` TEXT, `web_name` TEXT, `media_name` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_record_total_manual_info_task_md5` ON `play_record_total_manual_info` (`task_md5`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45185a29e0f620ed46263a20aaf503b2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `media_info`");
        _db.execSQL("DROP TABLE IF EXISTS `play_record_info`");
        _db.execSQL("DROP TABLE IF EXISTS `play_record_total_auto_info`");
        _db.execSQL("DROP TABLE IF EXISTS `play_record_total_manual_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMediaInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaInfo.put("task_md5", new TableInfo.Column("task_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaInfo.put("web_name", new TableInfo.Column("web_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaInfo.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaInfo = new HashSet<TableInfo.Index>(1);
        _indicesMediaInfo.add(new TableInfo.Index("index_media_info_task_md5", false, Arrays.asList("task_md5"), Arrays.asList("ASC")));
        final TableInfo _infoMediaInfo = new TableInfo("media_info", _columnsMediaInfo, _foreignKeysMediaInfo, _indicesMediaInfo);
        final TableInfo _existingMediaInfo = TableInfo.read(_db, "media_info");
        if (! _infoMediaInfo.equals(_existingMediaInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "media_info(com.cytadex.database.entity.MediaInfo).\n"
                  + " Expected:\n" + _infoMediaInfo + "\n"
                  + " Found:\n" + _existingMediaInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayRecordInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayRecordInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordInfo.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordInfo.put("click_time", new TableInfo.Column("click_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayRecordInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayRecordInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayRecordInfo = new TableInfo("play_record_info", _columnsPlayRecordInfo, _foreignKeysPlayRecordInfo, _indicesPlayRecordInfo);
        final TableInfo _existingPlayRecordInfo = TableInfo.read(_db, "play_record_info");
        if (! _infoPlayRecordInfo.equals(_existingPlayRecordInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "play_record_info(com.cytadex.database.entity.PlayRecordInfo).\n"
                  + " Expected:\n" + _infoPlayRecordInfo + "\n"
                  + " Found:\n" + _existingPlayRecordInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayRecordTotalAutoInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsPlayRecordTotalAutoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("date_str", new TableInfo.Column("date_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("date_long", new TableInfo.Column("date_long", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("click_count", new TableInfo.Column("click_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("task_md5", new TableInfo.Column("task_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("web_name", new TableInfo.Column("web_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalAutoInfo.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayRecordTotalAutoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayRecordTotalAutoInfo = new HashSet<TableInfo.Index>(1);
        _indicesPlayRecordTotalAutoInfo.add(new TableInfo.Index("index_play_record_total_auto_info_task_md5", false, Arrays.asList("task_md5"), Arrays.asList("ASC")));
        final TableInfo _infoPlayRecordTotalAutoInfo = new TableInfo("play_record_total_auto_info", _columnsPlayRecordTotalAutoInfo, _foreignKeysPlayRecordTotalAutoInfo, _indicesPlayRecordTotalAutoInfo);
        final TableInfo _existingPlayRecordTotalAutoInfo = TableInfo.read(_db, "play_record_total_auto_info");
        if (! _infoPlayRecordTotalAutoInfo.equals(_existingPlayRecordTotalAutoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "play_record_total_auto_info(com.cytadex.database.entity.PlayRecordTotalAutoInfo).\n"
                  + " Expected:\n" + _infoPlayRecordTotalAutoInfo + "\n"
                  + " Found:\n" + _existingPlayRecordTotalAutoInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayRecordTotalManualInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsPlayRecordTotalManualInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("date_str", new TableInfo.Column("date_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("date_long", new TableInfo.Column("date_long", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("click_count", new TableInfo.Column("click_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("task_md5", new TableInfo.Column("task_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("web_name", new TableInfo.Column("web_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecordTotalManualInfo.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayRecordTotalManualInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayRecordTotalManualInfo = new HashSet<TableInfo.Index>(1);
        _indicesPlayRecordTotalManualInfo.add(new TableInfo.Index("index_play_record_total_manual_info_task_md5", false, Arrays.asList("task_md5"), Arrays.asList("ASC")));
        final TableInfo _infoPlayRecordTotalManualInfo = new TableInfo("play_record_total_manual_info", _columnsPlayRecordTotalManualInfo, _foreignKeysPlayRecordTotalManualInfo, _indicesPlayRecordTotalManualInfo);
        final TableInfo _existingPlayRecordTotalManualInfo = TableInfo.read(_db, "play_record_total_manual_info");
        if (! _infoPlayRecordTotalManualInfo.equals(_existingPlayRecordTotalManualInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "play_record_total_manual_info(com.cytadex.database.entity.PlayRecordTotalManualInfo).\n"
                  + " Expected:\n" + _infoPlayRecordTotalManualInfo + "\n"
                  + " Found:\n" + _existingPlayRecordTotalManualInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "45185a29e0f620ed46263a20aaf503b2", "c1fc87ea2a2676078e1f443d5f96316b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_info","play_record_info","play_record_total_auto_info","play_record_total_manual_info");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `media_info`");
      _db.execSQL("DELETE FROM `play_record_info`");
      _db.execSQL("DELETE FROM `play_record_total_auto_info`");
      _db.execSQL("DELETE FROM `play_record_total_manual_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayRecordInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public PlayRecordInfoDao playRecordInfoDao() {
    if (_playRecordInfoDao != null) {
      return _playRecordInfoDao;
    } else {
      synchronized(this) {
        if(_playRecordInfoDao == null) {
          _playRecordInfoDao = new PlayRecordInfoDao_Impl(this);
        }
        return _playRecordInfoDao;
      }
    }
  }
}
