/*
 * Implements the order store on a Room database. One insertion adapter, built in the constructor,
 * serves both the single insert and the list insert, and each insert runs in its own transaction.
 * The three queries differ only in their WHERE and LIMIT clauses. Each binds its long arguments
 * and maps every row into a new QiFuOrderInfo by column name. Rows come back newest order_time
 * first, as an empty list rather than null when nothing matches.
 */
package com.cytadex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytadex.database.entity.QiFuOrderInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QiFuOrderDao_Impl implements QiFuOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QiFuOrderInfo> __insertionAdapterOfQiFuOrderInfo;

  public QiFuOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQiFuOrderInfo = new EntityInsertionAdapter<QiFuOrderInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes an existing row that conflicts on a unique or primary key and writes
        // the new one, instead of failing the insert. nullif binds NULL in place of an id of 0.
        return "INSERT OR REPLACE INTO `qifuorder_info` (`id`,`name`,`price`,`content`,`order_sn`,`order_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QiFuOrderInfo value) {
        // Placeholders follow the column list: 1 id, 2 name, 3 price, 4 content, 5 order_sn, 6
        // order_time. Price is stored as text, and the two numbers are bound as integers with no
        // null case.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.price == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.price);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.orderSn == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.orderSn);
        }
        stmt.bindLong(6, value.orderTime);
      }
    };
  }

  @Override
  public void insert(final QiFuOrderInfo qiFuOrderInfo) {
    __db.assertNotSuspendingTransaction();
    // A throw from the adapter skips setTransactionSuccessful, so endTransaction in the finally
    // block rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQiFuOrderInfo.insert(qiFuOrderInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QiFuOrderInfo> qiFuOrderInfoList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any row fails none of the list is kept.
    // An empty list writes no row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQiFuOrderInfo.insert(qiFuOrderInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QiFuOrderInfo> queryByFromTime(final long fromTime) {
    // Inclusive lower bound and no LIMIT, so every order at or after fromTime is returned. For
    // example, orders at 100, 200 and 300 with fromTime 200 yield 300, then 200.
    final String _sql = "SELECT * FROM qifuorder_info WHERE order_time >= ? ORDER BY order_time DESC";
    // Pooled statement; release in the finally block returns it to the pool after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, and a missing column throws
      // instead of a wrong field being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOrderSn = CursorUtil.getColumnIndexOrThrow(_cursor, "order_sn");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      // Presized to the cursor's row count, since every row becomes one list element.
      final List<QiFuOrderInfo> _result = new ArrayList<QiFuOrderInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QiFuOrderInfo _item;
        _item = new QiFuOrderInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.orderSn = _cursor.getString(_cursorIndexOfOrderSn);
        _item.orderTime = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QiFuOrderInfo> queryLatestBefore(final long beforeTime, final int limit) {
    // Strict upper bound, newest first, capped by limit. With orders at 100, 200 and 300,
    // beforeTime 300 and limit 1 return only the row at 200. A limit of 0 returns nothing, and in
    // SQLite a negative limit removes the cap.
    final String _sql = "SELECT * FROM qifuorder_info WHERE order_time < ? ORDER BY order_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, beforeTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOrderSn = CursorUtil.getColumnIndexOrThrow(_cursor, "order_sn");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final List<QiFuOrderInfo> _result = new ArrayList<QiFuOrderInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QiFuOrderInfo _item;
        _item = new QiFuOrderInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.orderSn = _cursor.getString(_cursorIndexOfOrderSn);
        _item.orderTime = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QiFuOrderInfo> queryBetween(final long fromTime, final long beforeTime,
      final int limit) {
    // Half-open window from fromTime up to but excluding beforeTime. With orders at 100, 200 and
    // 300, arguments 100 and 300 with limit 5 give 200, then 100. When fromTime is not below
    // beforeTime, no row can match.
    final String _sql = "SELECT * FROM qifuorder_info WHERE order_time >= ? AND order_time < ? ORDER BY order_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, beforeTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOrderSn = CursorUtil.getColumnIndexOrThrow(_cursor, "order_sn");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final List<QiFuOrderInfo> _result = new ArrayList<QiFuOrderInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QiFuOrderInfo _item;
        _item = new QiFuOrderInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.orderSn = _cursor.getString(_cursorIndexOfOrderSn);
        _item.orderTime = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
