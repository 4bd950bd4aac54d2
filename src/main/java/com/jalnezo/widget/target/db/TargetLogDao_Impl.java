/*
 * Implements TargetLogDao on a RoomDatabase, reusing TargetDao_Impl.bindText for binding and
 * TargetDao_Impl.execute for both deletes. The two reads share byTarget, which acquires a
 * one-argument query and binds targetId. sumAddNum then reads a single number, and findAllBy maps
 * every row into a TargetItemLog. Each read closes its cursor and releases its query in finally,
 * and each write commits inside its own transaction.
 */
package com.jalnezo.widget.target.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetLogDao_Impl implements TargetLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TargetItemLog> __insertionAdapterOfTargetItemLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTargetId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySerialId;

  public TargetLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetItemLog = new EntityInsertionAdapter<TargetItemLog>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate id fail the insert, and the enclosing transaction in insert
        // leaves the table unchanged.
        return "INSERT OR ABORT INTO `target_item_log` (`id`,`target_id`,`widget_serial_id`,`add_num`,`remark`,`create_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetItemLog value) {
        // Bind positions 1 to 6 follow the column list above. id must be non-null, while
        // target_id, widget_serial_id and remark may be null.
        stmt.bindString(1, value.id);
        TargetDao_Impl.bindText(stmt, 2, value.targetId);
        TargetDao_Impl.bindText(stmt, 3, value.widgetSerialId);
        stmt.bindLong(4, value.addNum);
        TargetDao_Impl.bindText(stmt, 5, value.remark);
        stmt.bindLong(6, value.createTime);
      }
    };
    this.__preparedStmtOfDeleteByTargetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from target_item_log where target_id = ?";
      }
    };
    this.__preparedStmtOfDeleteBySerialId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from target_item_log where widget_serial_id = ?";
      }
    };
  }

  @Override
  public void insert(final TargetItemLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure propagates out before setTransactionSuccessful, so endTransaction
      // rolls the insert back.
      __insertionAdapterOfTargetItemLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTargetId(final String targetId) {
    TargetDao_Impl.execute(__db, __preparedStmtOfDeleteByTargetId, targetId);
  }

  @Override
  public void deleteBySerialId(final String serialId) {
    TargetDao_Impl.execute(__db, __preparedStmtOfDeleteBySerialId, serialId);
  }

  private RoomSQLiteQuery byTarget(String sql, String targetId) {
    // The caller owns the returned query and must release it after use, as both read methods do in
    // their finally blocks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    // A null targetId binds NULL, which matches no row. sumAddNum then yields 0 and findAllBy an
    // empty list.
    if (targetId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, targetId);
    }
    __db.assertNotSuspendingTransaction();
    return _statement;
  }

  @Override
  public long sumAddNum(final String targetId) {
    final RoomSQLiteQuery _statement = byTarget("select total(add_num) from target_item_log where target_id = ?", targetId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aggregate yields one row even when nothing matches. getLong converts the REAL from
      // total() to a whole number, so add_num values 2 and 5 give 7.0 and then 7. The 0 fallback
      // covers a cursor without a first row.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TargetItemLog> findAllBy(final String targetId) {
    // Rows come back newest first, ordered by create_time.
    final RoomSQLiteQuery _statement = byTarget("select * from target_item_log where target_id = ? order by create_time desc", targetId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfWidgetSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
      final int _cursorIndexOfAddNum = CursorUtil.getColumnIndexOrThrow(_cursor, "add_num");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<TargetItemLog> _result = new ArrayList<TargetItemLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TargetItemLog _item = new TargetItemLog();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.targetId = _cursor.getString(_cursorIndexOfTargetId);
        _item.widgetSerialId = _cursor.getString(_cursorIndexOfWidgetSerialId);
        _item.addNum = _cursor.getLong(_cursorIndexOfAddNum);
        _item.remark = _cursor.getString(_cursorIndexOfRemark);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor and pooled query are never leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
