/*
 * Implements the media record store on a Room database. A prepared insertion adapter writes one
 * MediaInfo per call inside its own transaction, and a bound SELECT reads back the first row
 * matching all three text columns. Both paths bind each String field either as text or as SQL
 * NULL, in the same column order.
 */
package com.cytadex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytadex.database.entity.MediaInfo;

@SuppressWarnings("unchecked")
public final class MediaInfoDao_Impl implements MediaInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaInfo> __insertionAdapterOfMediaInfo;

  public MediaInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaInfo = new EntityInsertionAdapter<MediaInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. nullif binds NULL in place of
        // an id of 0, so a new entity's 0 is not written as its key.
        return "INSERT OR ABORT INTO `media_info` (`id`,`task_md5`,`media_name`,`web_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaInfo value) {
        // Placeholder numbers follow the column list in the query above: 1 id, 2 task_md5, 3
        // media_name, 4 web_name.
        stmt.bindLong(1, value.id);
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
  }

  @Override
  public void insert(final MediaInfo mediaInfo) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaInfo.insert(mediaInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MediaInfo queryForId(final String taskMd5, final String mediaName, final String webName) {
    final String _sql = "SELECT * FROM media_info WHERE task_md5 = ? AND media_name = ? AND web_name = ?";
    // Takes a statement with three argument slots from Room's pool; release in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because NULL = NULL is not true in SQL, a lookup with any
    // null key finds no row.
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
      // Only the first matching row is read. With no match the method returns null rather than an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new MediaInfo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.taskMd5 = _cursor.getString(_cursorIndexOfTaskMd5);
        _result.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _result.webName = _cursor.getString(_cursorIndexOfWebName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
