package com.cytadex.database.acldb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cytadex.database.acldb.dao.AclDao;
import com.cytadex.database.acldb.dao.AclDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AclDatabase_Impl extends AclDatabase {
  private volatile AclDao _aclDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acl` (`aclId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `person_id` TEXT, `user_name` TEXT, `id_no` TEXT, `image_path` TEXT, `tel` TEXT, `ic_card` TEXT, `password` TEXT, `feature_data` TEXT, `door` INTEGER NOT NULL, `student_id` TEXT, `student_code` TEXT, `create_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acl_temp` (`aclId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `person_id` TEXT, `user_name` TEXT, `id_no` TEXT, `image_path` TEXT, `tel` TEXT, `ic_card` TEXT, `password` TEXT, `feature_data` TEXT, `door` INTEGER NOT NULL, `student_id` TEXT, `student_code` TEXT, `create_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cd149ce1529a3206fac5b6f022dac8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `acl`");
        _db.execSQL("DROP TABLE IF EXISTS `acl_temp`");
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
        final HashMap<String, TableInfo.Column> _columnsAcl = new HashMap<String, TableInfo.Column>(13);
        _columnsAcl.put("aclId", new TableInfo.Column("aclId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("person_id", new TableInfo.Column("person_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("id_no", new TableInfo.Column("id_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("ic_card", new TableInfo.Column("ic_card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("feature_data", new TableInfo.Column("feature_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("door", new TableInfo.Column("door", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("student_code", new TableInfo.Column("student_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcl.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcl = new TableInfo("acl", _columnsAcl, _foreignKeysAcl, _indicesAcl);
        final TableInfo _existingAcl = TableInfo.read(_db, "acl");
        if (! _infoAcl.equals(_existingAcl)) {
          return new RoomOpenHelper.ValidationResult(false, "acl(com.cytadex.database.acldb.entity.AclEntity).\n"
                  + " Expected:\n" + _infoAcl + "\n"
                  + " Found:\n" + _existingAcl);
        }
        final HashMap<String, TableInfo.Column> _columnsAclTemp = new HashMap<String, TableInfo.Column>(13);
        _columnsAclTemp.put("aclId", new TableInfo.Column("aclId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("person_id", new TableInfo.Column("person_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("id_no", new TableInfo.Column("id_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("ic_card", new TableInfo.Column("ic_card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("feature_data", new TableInfo.Column("feature_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("door", new TableInfo.Column("door", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("student_code", new TableInfo.Column("student_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAclTemp.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAclTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAclTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAclTemp = new TableInfo("acl_temp", _columnsAclTemp, _foreignKeysAclTemp, _indicesAclTemp);
        final TableInfo _existingAclTemp = TableInfo.read(_db, "acl_temp");
        if (! _infoAclTemp.equals(_existingAclTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "acl_temp(com.cytadex.database.acldb.entity.AclTempEntity).\n"
                  + " Expected:\n" + _infoAclTemp + "\n"
                  + " Found:\n" + _existingAclTemp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cd149ce1529a3206fac5b6f022dac8a", "ea5a88788bd5abac8cb45736920347dc");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "acl","acl_temp");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `acl`");
      _db.execSQL("DELETE FROM `acl_temp`");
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
    _typeConvertersMap.put(AclDao.class, Collections.<Class<?>>emptyList());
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
  public AclDao aclDao() {
    if (_aclDao != null) {
      return _aclDao;
    } else {
      synchronized(this) {
        if(_aclDao == null) {
          _aclDao = new AclDao_Impl(this);
        }
        return _aclDao;
      }
    }
  }
}
