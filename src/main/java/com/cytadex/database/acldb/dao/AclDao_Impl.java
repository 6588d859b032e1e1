/*
 * Implements AclDao against a RoomDatabase. Each write opens its own transaction, runs a cached
 * INSERT or DELETE statement, and commits only if no exception is thrown. Each read acquires a
 * pooled query, binds its arguments, walks the cursor and maps every row into a new entity. The
 * constructor builds two insertion adapters and two shared delete statements once, and every later
 * call reuses them. syncTempToAcl wraps the interface's default body in an outer transaction, so
 * the getAllTemp, deleteAll, insert and deleteAllTemp calls inside it nest there and commit or
 * roll back together.
 */
package com.cytadex.database.acldb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytadex.database.acldb.entity.AclEntity;
import com.cytadex.database.acldb.entity.AclTempEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AclDao_Impl implements AclDao {
  // Database that every adapter, statement and transaction here runs against; it is set once in
  // the constructor.
  private final RoomDatabase __db;

  // Writes AclEntity rows into acl; shared by every call to insert, including those made during
  // syncTempToAcl.
  private final EntityInsertionAdapter<AclEntity> __insertionAdapterOfAclEntity;

  // Writes AclTempEntity rows into acl_temp for both insertTemp and insertTempAll.
  private final EntityInsertionAdapter<AclTempEntity> __insertionAdapterOfAclTempEntity;

  // Compiled once and lent out by acquire; each borrower must hand it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTemp;

  public AclDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAclEntity = new EntityInsertionAdapter<AclEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an aclId of 0 into NULL so SQLite assigns a fresh row id. For
        // example, aclId 0 is stored as a new key, while aclId 7 is stored as 7. OR ABORT makes a
        // clash on an existing key throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `acl` (`aclId`,`person_id`,`user_name`,`id_no`,`image_path`,`tel`,`ic_card`,`password`,`feature_data`,`door`,`student_id`,`student_code`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AclEntity value) {
        // Placeholder positions follow the column list in the query: 1 is aclId and 13 is
        // create_time. Moving a column on one side only would put every later value into the wrong
        // column.
        statement.bindLong(1, value.getAclId());
        // Each nullable String is bound as SQL NULL when it is null, so bindString only ever
        // receives a non-null value.
        if (value.getPersonId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPersonId());
        }
        if (value.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserName());
        }
        if (value.getIdNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIdNo());
        }
        if (value.getImagePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImagePath());
        }
        if (value.getTel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTel());
        }
        if (value.getIcCard() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIcCard());
        }
        if (value.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPassword());
        }
        if (value.getFeatureData() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFeatureData());
        }
        // door and create_time are primitives, so they are bound directly with no null branch.
        statement.bindLong(10, value.getDoor());
        if (value.getStudentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getStudentId());
        }
        if (value.getStudentCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStudentCode());
        }
        statement.bindLong(13, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfAclTempEntity = new EntityInsertionAdapter<AclTempEntity>(__db) {
      @Override
      public String createQuery() {
        // Same layout and nullif rule as the acl adapter, but the rows go into acl_temp.
        return "INSERT OR ABORT INTO `acl_temp` (`aclId`,`person_id`,`user_name`,`id_no`,`image_path`,`tel`,`ic_card`,`password`,`feature_data`,`door`,`student_id`,`student_code`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AclTempEntity value) {
        // Binding order mirrors the acl adapter, which keeps both tables in the same column
        // layout.
        statement.bindLong(1, value.getAclId());
        if (value.getPersonId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPersonId());
        }
        if (value.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserName());
        }
        if (value.getIdNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIdNo());
        }
        if (value.getImagePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImagePath());
        }
        if (value.getTel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTel());
        }
        if (value.getIcCard() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIcCard());
        }
        if (value.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPassword());
        }
        if (value.getFeatureData() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFeatureData());
        }
        statement.bindLong(10, value.getDoor());
        if (value.getStudentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getStudentId());
        }
        if (value.getStudentCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStudentCode());
        }
        statement.bindLong(13, value.getCreateTime());
      }
    };
    // Takes no arguments, so one compiled statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from acl";
        return _query;
      }
    };
    // Same pattern as the acl delete, applied to the staging table.
    this.__preparedStmtOfDeleteAllTemp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM acl_temp";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AclEntity aclEntity) {
    // Fails fast when a suspending transaction is active, before a blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached, endTransaction in finally rolls back. A failed
    // insert, such as an abort on a duplicate aclId, therefore leaves no row behind, and the
    // exception propagates to the caller.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, which is the freshly assigned key when aclId was
      // 0.
      final long _result = __insertionAdapterOfAclEntity.insertAndReturnId(aclEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTemp(final AclTempEntity aclTempEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id in acl_temp; as with acl, a zero aclId yields a newly assigned key.
      final long _result = __insertionAdapterOfAclTempEntity.insertAndReturnId(aclTempEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertTempAll(final List<AclTempEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list elements in order with the same statement and returns their row ids in
      // that order. Because the whole batch shares one transaction, one failing row rolls back
      // every row before it.
      final long[] _result = __insertionAdapterOfAclTempEntity.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncTempToAcl() {
    // Opens the outer transaction. The begin/end pairs inside insert and the delete methods nest
    // within it, so a failure in any of them also undoes the delete of acl.
    __db.beginTransaction();
    try {
      // Runs the interface's default body. Its calls to getAllTemp, deleteAll, insert and
      // deleteAllTemp dispatch back to the methods of this class.
      AclDao.super.syncTempToAcl();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts; release in finally returns it even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteAllTemp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTemp.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of staged rows removed, which is 0 when acl_temp is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTemp.release(_stmt);
    }
  }

  @Override
  public List<AclEntity> getAllAcl() {
    final String _sql = "SELECT * FROM acl";
    // Takes a pooled query with zero bind arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor, which the finally block always closes, even if mapping
    // a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A column missing from the
      // result throws here rather than reading the wrong field later.
      final int _cursorIndexOfAclId = CursorUtil.getColumnIndexOrThrow(_cursor, "aclId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_no");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfIcCard = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_card");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFeatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_data");
      final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<AclEntity> _result = new ArrayList<AclEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AclEntity _item;
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpIdNo;
        _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpIcCard;
        _tmpIcCard = _cursor.getString(_cursorIndexOfIcCard);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpFeatureData;
        _tmpFeatureData = _cursor.getString(_cursorIndexOfFeatureData);
        final int _tmpDoor;
        // door is read as int and create_time as long, matching the types they were bound with.
        _tmpDoor = _cursor.getInt(_cursorIndexOfDoor);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // aclId is not a constructor argument, so it is read and set on the item after
        // construction.
        _item = new AclEntity(_tmpPersonId,_tmpUserName,_tmpIdNo,_tmpImagePath,_tmpTel,_tmpIcCard,_tmpPassword,_tmpFeatureData,_tmpDoor,_tmpStudentId,_tmpStudentCode,_tmpCreateTime);
        final long _tmpAclId;
        _tmpAclId = _cursor.getLong(_cursorIndexOfAclId);
        _item.setAclId(_tmpAclId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AclEntity> findByLastFour(final String lastFour) {
    // SUBSTR(x, -4) takes the last four characters. For example, lastFour "1234" matches tel
    // "13800001234" or any student_code ending in 1234. A row that matches on both columns is
    // still returned once.
    final String _sql = "SELECT * FROM acl WHERE SUBSTR(tel, -4) = ? OR SUBSTR(student_code, -4) = ?";
    // Two placeholders, both bound to the same lastFour: the first compares against the tel suffix
    // and the second against the student_code suffix.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null lastFour binds NULL. An SQL comparison with NULL is never true, so the result is then
    // empty.
    if (lastFour == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastFour);
    }
    _argIndex = 2;
    if (lastFour == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastFour);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Row mapping is the same as in getAllAcl, so a change to the acl columns must be made in
      // every read method.
      final int _cursorIndexOfAclId = CursorUtil.getColumnIndexOrThrow(_cursor, "aclId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_no");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfIcCard = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_card");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFeatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_data");
      final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // An empty match yields an empty list rather than null.
      final List<AclEntity> _result = new ArrayList<AclEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AclEntity _item;
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpIdNo;
        _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpIcCard;
        _tmpIcCard = _cursor.getString(_cursorIndexOfIcCard);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpFeatureData;
        _tmpFeatureData = _cursor.getString(_cursorIndexOfFeatureData);
        final int _tmpDoor;
        _tmpDoor = _cursor.getInt(_cursorIndexOfDoor);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new AclEntity(_tmpPersonId,_tmpUserName,_tmpIdNo,_tmpImagePath,_tmpTel,_tmpIcCard,_tmpPassword,_tmpFeatureData,_tmpDoor,_tmpStudentId,_tmpStudentCode,_tmpCreateTime);
        final long _tmpAclId;
        _tmpAclId = _cursor.getLong(_cursorIndexOfAclId);
        _item.setAclId(_tmpAclId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AclEntity> findByStudentId(final String studentId) {
    // Matches student_id by exact equality. A null studentId binds NULL and so matches no row, not
    // even rows whose student_id is NULL.
    final String _sql = "SELECT * FROM acl WHERE student_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAclId = CursorUtil.getColumnIndexOrThrow(_cursor, "aclId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_no");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfIcCard = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_card");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFeatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_data");
      final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The query has no row limit, so every row with that student_id is returned; the list is
      // empty when none match.
      final List<AclEntity> _result = new ArrayList<AclEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AclEntity _item;
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpIdNo;
        _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpIcCard;
        _tmpIcCard = _cursor.getString(_cursorIndexOfIcCard);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpFeatureData;
        _tmpFeatureData = _cursor.getString(_cursorIndexOfFeatureData);
        final int _tmpDoor;
        _tmpDoor = _cursor.getInt(_cursorIndexOfDoor);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // As in the other reads, the key is applied after construction through setAclId.
        _item = new AclEntity(_tmpPersonId,_tmpUserName,_tmpIdNo,_tmpImagePath,_tmpTel,_tmpIcCard,_tmpPassword,_tmpFeatureData,_tmpDoor,_tmpStudentId,_tmpStudentCode,_tmpCreateTime);
        final long _tmpAclId;
        _tmpAclId = _cursor.getLong(_cursorIndexOfAclId);
        _item.setAclId(_tmpAclId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AclTempEntity> getAllTemp() {
    // Reads the staging table. This list is what syncTempToAcl copies into acl.
    final String _sql = "SELECT * FROM acl_temp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAclId = CursorUtil.getColumnIndexOrThrow(_cursor, "aclId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_no");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfIcCard = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_card");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFeatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_data");
      final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<AclTempEntity> _result = new ArrayList<AclTempEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AclTempEntity _item;
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpIdNo;
        _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpIcCard;
        _tmpIcCard = _cursor.getString(_cursorIndexOfIcCard);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpFeatureData;
        _tmpFeatureData = _cursor.getString(_cursorIndexOfFeatureData);
        final int _tmpDoor;
        _tmpDoor = _cursor.getInt(_cursorIndexOfDoor);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Builds AclTempEntity rather than AclEntity, with the same constructor argument order.
        _item = new AclTempEntity(_tmpPersonId,_tmpUserName,_tmpIdNo,_tmpImagePath,_tmpTel,_tmpIcCard,_tmpPassword,_tmpFeatureData,_tmpDoor,_tmpStudentId,_tmpStudentCode,_tmpCreateTime);
        final long _tmpAclId;
        _tmpAclId = _cursor.getLong(_cursorIndexOfAclId);
        // The temp key is set on the item here, but syncTempToAcl does not pass it on to acl.
        _item.setAclId(_tmpAclId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
