/*
 * Saves, deletes and looks up widget style rows in a Room database. Each write runs in its own
 * transaction, which is committed only if its statement finishes. The shared delete statements are
 * fetched before use and handed back with recycle after the transaction ends. The lookup acquires
 * a pooled query, maps the first matching row to a RecordEntity and releases the cursor and the
 * query in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase_Impl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WidgetStyleDaoImpl extends RecordStore {
  public final WidgetDatabase_Impl __db;

  public final RecordInsertAdapter __insertAdapterOfWidgetStyleEntity;


  public final DeleteByKeyStatement __preparedStmtOfDeleteByStyleKey;

  public final DeleteAllStatement __preparedStmtOfDeleteAllStyle;

  public WidgetStyleDaoImpl(WidgetDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfWidgetStyleEntity = new RecordInsertAdapter(__db, 1);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByStyleKey = new DeleteByKeyStatement(__db, 1);
    this.__preparedStmtOfDeleteAllStyle = new DeleteAllStatement(__db, 1);
  }

  @Override
  public final void save(final RecordEntity entity) {
    // This check runs before the transaction opens, so a call from inside a suspending transaction
    // is rejected before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfWidgetStyleEntity.insert(entity);
      // Without this mark, endTransaction in finally rolls back, so an insert that throws leaves
      // the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void remove(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStyleKey.fetch();
    int _argIndex = 1;
    // A null key is bound as SQL NULL instead of as a string.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to its holder even when execute throws.
      __preparedStmtOfDeleteByStyleKey.recycle(_stmt);
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStyle.fetch();
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStyle.recycle(_stmt);
    }
  }

  @Override
  public final RecordEntity findByKey(final String key) {
    // The single parameter is compared with the serial_id column, not the key column.
    final String _content = "select * from widget_style where serial_id=?";
    RoomSQLiteQuery _space = RoomSQLiteQuery.acquire(_content, 1);
    int _argIndex = 1;
    // With a null key, serial_id=NULL is never true in SQL, so no row matches and the method
    // returns null.
    if (key == null) {
      _space.bindNull(_argIndex);
    } else {
      _space.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_space);
    try {
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndex(_cursor, "serial_id");
      final int _cursorIndexOfStyleKey = CursorUtil.getColumnIndex(_cursor, "key");
      final RecordEntity _result;
      // Only the first row is read, so any further rows with the same serial_id are ignored, and
      // an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new RecordEntity();
        final String _tmpSerialId;
        if (_cursor.isNull(_cursorIndexOfSerialId)) {
          _tmpSerialId = null;
        } else {
          _tmpSerialId = _cursor.getString(_cursorIndexOfSerialId);
        }
        _result.serialId = _tmpSerialId;
        final String _tmpStyleKey;
        if (_cursor.isNull(_cursorIndexOfStyleKey)) {
          _tmpStyleKey = null;
        } else {
          _tmpStyleKey = _cursor.getString(_cursorIndexOfStyleKey);
        }
        _result.key = _tmpStyleKey;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both return and exception, so the cursor is always closed and the pooled
      // query released.
      _cursor.close();
      _space.release();
    }
  }
}
