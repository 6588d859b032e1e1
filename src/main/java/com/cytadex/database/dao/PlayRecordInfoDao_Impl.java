/*
 * Data-access layer over four SQLite tables: media entries, one row per play click that points at
 * a media entry, and two per-day total tables, one named auto and one manual. It implements
 * PlayRecordInfoDao on top of Room. Writes go through insert or update adapters, or through shared
 * delete statements, and each write runs inside its own transaction on __db. Reads bind their
 * arguments into a pooled query and copy each cursor row into a new entity object. They always
 * close the cursor and release the query in a finally block. The aggregate queries join clicks to
 * media rows through media_id, so the two tables have to stay consistent.
 */
package com.cytadex.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytadex.database.entity.MediaInfo;
import com.cytadex.database.entity.PlayRecordDetail;
import com.cytadex.database.entity.PlayRecordInfo;
import com.cytadex.database.entity.PlayRecordTotal;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.database.entity.PlayRecordTotalManualInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayRecordInfoDao_Impl implements PlayRecordInfoDao {
  // The one database that every adapter, statement and query in this class runs against; it also
  // owns the transaction state that the write methods open and close.
  private final RoomDatabase __db;

  // Insert adapters hold one fixed INSERT each and bind one entity per execution; the list
  // overloads reuse the same statement for every element.
  private final EntityInsertionAdapter<MediaInfo> __insertionAdapterOfMediaInfo;

  private final EntityInsertionAdapter<PlayRecordInfo> __insertionAdapterOfPlayRecordInfo;

  private final EntityInsertionAdapter<PlayRecordTotalAutoInfo> __insertionAdapterOfPlayRecordTotalAutoInfo;

  private final EntityInsertionAdapter<PlayRecordTotalManualInfo> __insertionAdapterOfPlayRecordTotalManualInfo;

  // Update adapters match rows by id only, so an entity whose id is not in the table changes
  // nothing and is not inserted.
  private final EntityDeletionOrUpdateAdapter<PlayRecordTotalAutoInfo> __updateAdapterOfPlayRecordTotalAutoInfo;

  private final EntityDeletionOrUpdateAdapter<PlayRecordTotalManualInfo> __updateAdapterOfPlayRecordTotalManualInfo;

  // Shared statements are compiled once and reused: callers acquire one, bind it, run it and
  // release it, so the next caller can reuse the handle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  // Only builds the adapter and statement objects; no SQL runs until a DAO method is called.
  public PlayRecordInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaInfo = new EntityInsertionAdapter<MediaInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; any other id
        // is stored as given. For example, id 0 becomes a new auto id, while id 7 inserts row 7
        // or, if row 7 exists, OR ABORT throws a constraint error.
        return "INSERT OR ABORT INTO `media_info` (`id`,`task_md5`,`media_name`,`web_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaInfo value) {
        // Bind indexes follow the column list in createQuery, so adding or reordering a column
        // means changing both together.
        stmt.bindLong(1, value.id);
        // Null strings are stored as SQL NULL through bindNull, and non-null strings are bound as
        // text.
        if (value.taskMd5 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskMd5);
        }
        if (value.mediaName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mediaName);
        }
        if (value.webName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.webName);
        }
      }
    };
    this.__insertionAdapterOfPlayRecordInfo = new EntityInsertionAdapter<PlayRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // media_id is the id of a media_info row; the count and detail queries join on it, so a
        // click whose media_id has no media row never shows up in them.
        return "INSERT OR ABORT INTO `play_record_info` (`id`,`media_id`,`click_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordInfo value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.mediaId);
        stmt.bindLong(3, value.clickTime);
      }
    };
    this.__insertionAdapterOfPlayRecordTotalAutoInfo = new EntityInsertionAdapter<PlayRecordTotalAutoInfo>(__db) {
      @Override
      public String createQuery() {
        // Both total tables have this same eight-column layout, and their adapters bind
        // identically apart from the entity type.
        return "INSERT OR ABORT INTO `play_record_total_auto_info` (`id`,`date_str`,`date_long`,`click_count`,`is_upload`,`task_md5`,`web_name`,`media_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordTotalAutoInfo value) {
        stmt.bindLong(1, value.id);
        if (value.dateStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateStr);
        }
        // The numeric fields are primitives, so they are bound directly and can never be NULL;
        // isUpload is an int widened to long.
        stmt.bindLong(3, value.dateLong);
        stmt.bindLong(4, value.clickCount);
        stmt.bindLong(5, value.isUpload);
        if (value.taskMd5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.taskMd5);
        }
        if (value.webName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.webName);
        }
        if (value.mediaName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mediaName);
        }
      }
    };
    this.__insertionAdapterOfPlayRecordTotalManualInfo = new EntityInsertionAdapter<PlayRecordTotalManualInfo>(__db) {
      @Override
      public String createQuery() {
        // Same rules as the auto-table insert: an id of 0 gets a new row id, and a duplicate id
        // aborts with a constraint error.
        return "INSERT OR ABORT INTO `play_record_total_manual_info` (`id`,`date_str`,`date_long`,`click_count`,`is_upload`,`task_md5`,`web_name`,`media_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordTotalManualInfo value) {
        stmt.bindLong(1, value.id);
        if (value.dateStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateStr);
        }
        stmt.bindLong(3, value.dateLong);
        stmt.bindLong(4, value.clickCount);
        stmt.bindLong(5, value.isUpload);
        if (value.taskMd5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.taskMd5);
        }
        if (value.webName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.webName);
        }
        if (value.mediaName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mediaName);
        }
      }
    };
    this.__updateAdapterOfPlayRecordTotalAutoInfo = new EntityDeletionOrUpdateAdapter<PlayRecordTotalAutoInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is chosen by the ninth parameter,
        // so a partly filled entity would overwrite the stored values with its defaults or NULLs.
        return "UPDATE OR ABORT `play_record_total_auto_info` SET `id` = ?,`date_str` = ?,`date_long` = ?,`click_count` = ?,`is_upload` = ?,`task_md5` = ?,`web_name` = ?,`media_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordTotalAutoInfo value) {
        stmt.bindLong(1, value.id);
        if (value.dateStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateStr);
        }
        stmt.bindLong(3, value.dateLong);
        stmt.bindLong(4, value.clickCount);
        stmt.bindLong(5, value.isUpload);
        if (value.taskMd5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.taskMd5);
        }
        if (value.webName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.webName);
        }
        if (value.mediaName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mediaName);
        }
        // The WHERE id gets the same value as the SET id, so the primary key never changes through
        // this update.
        stmt.bindLong(9, value.id);
      }
    };
    this.__updateAdapterOfPlayRecordTotalManualInfo = new EntityDeletionOrUpdateAdapter<PlayRecordTotalManualInfo>(__db) {
      @Override
      public String createQuery() {
        // Mirrors the auto-table update: all columns are set and the row is matched by id.
        return "UPDATE OR ABORT `play_record_total_manual_info` SET `id` = ?,`date_str` = ?,`date_long` = ?,`click_count` = ?,`is_upload` = ?,`task_md5` = ?,`web_name` = ?,`media_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordTotalManualInfo value) {
        stmt.bindLong(1, value.id);
        if (value.dateStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateStr);
        }
        stmt.bindLong(3, value.dateLong);
        stmt.bindLong(4, value.clickCount);
        stmt.bindLong(5, value.isUpload);
        if (value.taskMd5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.taskMd5);
        }
        if (value.webName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.webName);
        }
        if (value.mediaName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mediaName);
        }
        // The ninth slot is the WHERE id, which keeps the row's key unchanged.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteFromDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both bounds are strict, so clicks at exactly fromDate or toDate are kept. For example,
        // with bounds 100 and 200, rows at 100 and 200 stay and a row at 150 is deleted.
        final String _query = "DELETE FROM play_record_info WHERE click_time > ? AND click_time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows with the highest ids and deletes the rest. With ids 1 to 10 and a
        // limit of 3, rows 8, 9 and 10 stay and 1 to 7 go. A limit of 0 empties the table, and a
        // negative limit means no limit in SQLite, so nothing is deleted.
        final String _query = "DELETE FROM play_record_info WHERE id NOT IN (SELECT id FROM play_record_info ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertMediaInfo(final MediaInfo mediaInfo) {
    // Room throws here if the calling thread is inside a suspending (coroutine) transaction, which
    // this blocking call must not join.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. The
    // exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaInfo.insert(mediaInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPlayRecordInfo(final PlayRecordInfo playRecordInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordInfo.insert(playRecordInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list, so one failing element rolls back every element
  // inserted before it.
  @Override
  public void insertPlayRecordTotalAutoInfo(
      final List<PlayRecordTotalAutoInfo> playRecordTotalAutoInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordTotalAutoInfo.insert(playRecordTotalAutoInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule for the manual list: a duplicate id anywhere undoes the whole batch.
  @Override
  public void insertPlayRecordTotalManualInfoList(
      final List<PlayRecordTotalManualInfo> playRecordTotalManualInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordTotalManualInfo.insert(playRecordTotalManualInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of the manual insert, with the same id-0 and duplicate-id rules as the list
  // version.
  @Override
  public void insertPlayRecordTotalManualInfo(final PlayRecordTotalManualInfo playRecordTotalManualInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordTotalManualInfo.insert(playRecordTotalManualInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlayRecordTotalAutoInfo(
      final List<PlayRecordTotalAutoInfo> playRecordTotalAutoInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element. Its total of changed rows is dropped, so
      // a caller cannot tell whether any id matched.
      __updateAdapterOfPlayRecordTotalAutoInfo.handleMultiple(playRecordTotalAutoInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlayRecordTotalManualInfo(
      final List<PlayRecordTotalManualInfo> playRecordTotalManualInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements whose id matches no manual-total row are skipped silently; the others are
      // rewritten in full within this one transaction.
      __updateAdapterOfPlayRecordTotalManualInfo.handleMultiple(playRecordTotalManualInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void doSaveTransaction(final String taskMd5, final String mediaName, final String webName,
      final long clickTime) {
    // The interface's default method runs inside this transaction, so any database work it does
    // through __db commits or rolls back as one unit. If it throws, nothing it wrote is kept.
    __db.beginTransaction();
    try {
      PlayRecordInfoDao.super.doSaveTransaction(taskMd5, mediaName, webName, clickTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromDate(final long fromDate, final long toDate) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens; the bindings stay on the acquired
    // handle until it is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, toDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the statement goes back for reuse only after the
      // delete has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteFromDate.release(_stmt);
    }
  }

  // lines is how many of the newest play_record_info rows (highest ids) survive; the int is
  // widened to long for binding.
  @Override
  public void deleteOld(final int lines) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lines);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so later
      // calls can acquire it again.
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  @Override
  public List<PlayRecordInfo> queryAll() {
    final String _sql = "SELECT * FROM play_record_info";
    // The second argument is the number of bind slots. The query object is pooled, which is why
    // every read releases it in its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, with no copy; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before the loop. A missing column throws
      // immediately rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_time");
      // getCount sizes the list to the row count, so an empty table returns an empty list, not
      // null.
      final List<PlayRecordInfo> _result = new ArrayList<PlayRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordInfo _item;
        _item = new PlayRecordInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
        _item.clickTime = _cursor.getLong(_cursorIndexOfClickTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MediaInfo queryMediaInfoForId(final String taskMd5, final String mediaName,
      final String webName) {
    // A null argument is bound as NULL, and column = NULL is never true in SQL, so any null
    // parameter makes this return null even when matching rows exist.
    final String _sql = "SELECT * FROM media_info WHERE task_md5 = ? AND media_name = ? AND web_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (taskMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskMd5);
    }
    _argIndex = 2;
    if (mediaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaName);
    }
    _argIndex = 3;
    if (webName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "task_md5");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final MediaInfo _result;
      // Only the first matching row is read; if duplicates with the same three values exist, which
      // one comes back depends on SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new MediaInfo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _result.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _result.webName = _cursor.getString(_cursorIndexOfWebName);
      } else {
        // null is the "not found" signal, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayRecordTotal> countFromDate(final long fromDate, final long toDate) {
    // Clicks strictly between the bounds are joined to their media row and grouped by media and by
    // a bucket key: (click_time + 28800) / 86400 * 86400 in integer math. For example, 57600 gives
    // 86400/86400 = 1, and 100000 gives 128800/86400 = 1, so both land in bucket 86400 and count
    // together. count is the number of clicks in the bucket, and createTime is the latest click in
    // it.
    final String _sql = "SELECT b.task_md5 AS taskMd5, b.web_name AS webName, b.media_name AS mediaName,  COUNT(a.id) as count, MAX(a.click_time) AS createTime FROM play_record_info a INNER JOIN media_info b WHERE a.media_id = b.id AND a.click_time > ? AND a.click_time < ? GROUP BY a.media_id, (a.click_time+28800)/86400*86400";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMd5");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "webName");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<PlayRecordTotal> _result = new ArrayList<PlayRecordTotal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordTotal _item;
        _item = new PlayRecordTotal();
        _item.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _item.webName = _cursor.getString(_cursorIndexOfWebName);
        _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        // COUNT is read as int and MAX(click_time) as long, matching the aliases in the SELECT.
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayRecordTotal> countFromDate(final long toDate) {
    // Same grouping as the two-bound form, but with no lower bound: every click before toDate is
    // counted, back to the oldest row.
    final String _sql = "SELECT b.task_md5 AS taskMd5, b.web_name AS webName, b.media_name AS mediaName,  COUNT(a.id) as count, MAX(a.click_time) AS createTime FROM play_record_info a INNER JOIN media_info b WHERE a.media_id = b.id AND a.click_time < ? GROUP BY a.media_id, (a.click_time+28800)/86400*86400";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toDate);
    __db.assertNotSuspendingTransaction();
    // An empty or fully filtered table yields no groups, so the list comes back empty.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMd5");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "webName");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<PlayRecordTotal> _result = new ArrayList<PlayRecordTotal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordTotal _item;
        _item = new PlayRecordTotal();
        _item.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _item.webName = _cursor.getString(_cursorIndexOfWebName);
        _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long selectMinDate() {
    // MIN over an empty table returns one row holding NULL, which Android's cursor reads as 0 with
    // getLong, so an empty table yields 0 here.
    final String _sql = "SELECT MIN(click_time) FROM play_record_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // This fallback is only reached if the cursor has no row at all; the caller sees 0 in both
        // cases and cannot tell "no clicks" apart from a click time of 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayRecordDetail> selectPlayRecordFromDate(final long fromDate, final long toDate) {
    // One row per click, not grouped: each click strictly between the bounds, with its media's
    // three text fields. Clicks without a matching media row are left out by the inner join.
    final String _sql = "SELECT b.task_md5 AS taskMd5, b.web_name AS webName, b.media_name AS mediaName, a.click_time AS clickTime FROM play_record_info a INNER JOIN media_info b WHERE a.media_id = b.id AND a.click_time > ? AND a.click_time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMd5");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "webName");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final List<PlayRecordDetail> _result = new ArrayList<PlayRecordDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordDetail _item;
        _item = new PlayRecordDetail();
        _item.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _item.webName = _cursor.getString(_cursorIndexOfWebName);
        _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _item.clickTime = _cursor.getLong(_cursorIndexOfClickTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPlayRecordInfoDataSize() {
    // COUNT(*) always returns exactly one row, so the result is the table's row count and is 0
    // when the table is empty.
    final String _sql = "SELECT COUNT(*) FROM play_record_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayRecordTotalAutoInfo> selectPlayRecordTotalAutoInfo(final long fromDate,
      final long toDate) {
    // date_long is compared strictly on both sides, as in the other range queries, so a total
    // whose date_long equals either bound is excluded.
    final String _sql = "SELECT * FROM play_record_total_auto_info where date_long > ? AND date_long < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "date_str");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "date_long");
      final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfTaskMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "task_md5");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      final List<PlayRecordTotalAutoInfo> _result = new ArrayList<PlayRecordTotalAutoInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordTotalAutoInfo _item;
        _item = new PlayRecordTotalAutoInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dateStr = _cursor.getString(_cursorIndexOfDateStr);
        _item.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        _item.clickCount = _cursor.getInt(_cursorIndexOfClickCount);
        // is_upload is read back as an int, the same width the insert and update adapters bind.
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _item.webName = _cursor.getString(_cursorIndexOfWebName);
        _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayRecordTotalManualInfo> selectPlayRecordTotalManualInfo(final long fromDate,
      final long toDate) {
    // Same strict range filter as the auto-table select, applied to the manual totals.
    final String _sql = "SELECT * FROM play_record_total_manual_info where date_long > ? AND date_long < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "date_str");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "date_long");
      final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final int _cursorIndexOfTaskMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "task_md5");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      // Rows are copied in cursor order with no ORDER BY, so callers should not rely on the order
      // of the list.
      final List<PlayRecordTotalManualInfo> _result = new ArrayList<PlayRecordTotalManualInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordTotalManualInfo _item;
        _item = new PlayRecordTotalManualInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dateStr = _cursor.getString(_cursorIndexOfDateStr);
        _item.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        _item.clickCount = _cursor.getInt(_cursorIndexOfClickCount);
        _item.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _item.webName = _cursor.getString(_cursorIndexOfWebName);
        _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
