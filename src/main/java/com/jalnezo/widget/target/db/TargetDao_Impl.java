/*
 * Implements TargetDao on a RoomDatabase. Inserts go through an insertion adapter, the two deletes
 * through pooled shared statements run by execute, and the list query maps a cursor into
 * TargetItem objects. bindText and execute are package-level helpers that TargetLogDao_Impl also
 * calls. Every write runs in its own transaction that commits only if the statement completes.
 * Each statement or cursor this class acquires is released in a finally block.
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

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetDao_Impl implements TargetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TargetItem> __insertionAdapterOfTargetItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySerialId;

  public TargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetItem = new EntityInsertionAdapter<TargetItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `target_item` (`id`,`widget_serial_id`,`title`,`target_num`,`unit`,`encourage`,`create_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetItem value) {
        // Placeholders 1 to 7 follow the column order in createQuery. id goes through bindString
        // directly and must be non-null, matching its NOT NULL primary key, while the nullable
        // text columns go through bindText.
        stmt.bindString(1, value.id);
        bindText(stmt, 2, value.widgetSerialId);
        bindText(stmt, 3, value.title);
        stmt.bindLong(4, value.targetNum);
        bindText(stmt, 5, value.unit);
        bindText(stmt, 6, value.encourage);
        stmt.bindLong(7, value.createTime);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from target_item where id = ?";
      }
    };
    this.__preparedStmtOfDeleteBySerialId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from target_item where widget_serial_id = ?";
      }
    };
  }

  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    // Binds SQL NULL for a null value, because bindString rejects null.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /** Runs one of the shared delete statements with its single text argument. */
  static void execute(RoomDatabase db, SharedSQLiteStatement statement, String arg) {
    db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared pool and must be given back. The finally block
    // does this even when the delete throws.
    final SupportSQLiteStatement _stmt = statement.acquire();
    bindText(_stmt, 1, arg);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits the delete. If executeUpdateDelete
      // throws, endTransaction rolls it back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void insert(final TargetItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, an existing row with the same id is removed and the new one is written, both
      // within this single transaction.
      __insertionAdapterOfTargetItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    execute(__db, __preparedStmtOfDeleteById, id);
  }

  @Override
  public void deleteBySerialId(final String serialId) {
    execute(__db, __preparedStmtOfDeleteBySerialId, serialId);
  }

  @Override
  public List<TargetItem> finaAllBy(final String serialId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from target_item where widget_serial_id = ? order by create_time", 1);
    // A null serialId binds NULL. Since widget_serial_id = NULL is never true in SQL, the result
    // is then an empty list.
    if (serialId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, serialId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A column absent from the
      // result throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "target_num");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEncourage = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is sized by the row count so it does not grow while being filled.
      final List<TargetItem> _result = new ArrayList<TargetItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TargetItem _item = new TargetItem();
        // Text columns may come back null, while target_num and create_time are declared NOT NULL.
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.widgetSerialId = _cursor.getString(_cursorIndexOfWidgetSerialId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.targetNum = _cursor.getLong(_cursorIndexOfTargetNum);
        _item.unit = _cursor.getString(_cursorIndexOfUnit);
        _item.encourage = _cursor.getString(_cursorIndexOfEncourage);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to its pool both run even if mapping
      // fails.
      _cursor.close();
      _statement.release();
    }
  }
}
