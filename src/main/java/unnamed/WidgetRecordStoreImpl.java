/*
 * Stores widget values through Room as rows of store_id, key and value. Saves pass through an
 * INSERT OR REPLACE adapter inside a transaction. Deletions share one execute helper around two
 * prepared statements, and reads share one query helper that maps cursor rows to WidgetValueBean
 * objects. Every public operation first asserts it is not inside a suspending transaction, so it
 * is meant for blocking callers.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/**
 * Room DAO of widget_store, the records of the widget stores.
 */
public final class WidgetRecordStoreImpl extends WidgetRecordStore {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WidgetValueBean> __insertAdapterOfRecord;

  public final SharedStatement __preparedStmtOfRemove;

  public final SharedStatement __preparedStmtOfClearAll;

  public WidgetRecordStoreImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecord = new EntityInsertionAdapter<WidgetValueBean>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing one on a unique constraint replaces it rather than
        // making the insert fail.
        return "INSERT OR REPLACE INTO `widget_store` (`store_id`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetValueBean value) {
        stmt.bindString(1, value.storeId);
        stmt.bindString(2, value.key);
        // Only the value column may be stored as SQL NULL; ids and keys are bound as strings.
        if (value.value == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.value);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from widget_store where store_id = ?";
      }
    };
    this.__preparedStmtOfClearAll = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from widget_store";
      }
    };
  }

  /**
   * Keeps the store's own value under the empty key.
   */
  @Override
  public void saveValue(String id, String value) {
    WidgetValueBean record = new WidgetValueBean();
    record.storeId = id;
    record.key = "";
    record.value = value;
    saveRecord(record);
  }

  @Override
  public void saveRecord(WidgetValueBean record) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WidgetValueBean getRecord(String id, String key) {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_store where store_id = ? and `key` = ?", 2);
    _statement.bindString(1, id);
    _statement.bindString(2, key);
    ArrayList<WidgetValueBean> _result = query(_statement);
    // Only the first matching row is returned, or null when none match.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public ArrayList listRecords(String id) {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_store where store_id = ?", 1);
    _statement.bindString(1, id);
    // Returns an empty list, never null, when the store has no rows.
    return query(_statement);
  }

  @Override
  public void remove(String id) {
    execute(__preparedStmtOfRemove, id);
  }

  @Override
  public void clearAll() {
    // The clear-all statement has no parameter, so a null id tells execute to bind nothing.
    execute(__preparedStmtOfClearAll, null);
  }

  private void execute(SharedStatement statement, String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is handed back through recycle in finally, even when the update throws.
    final SupportSQLiteStatement _stmt = statement.fetch();
    if (id != null) {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.recycle(_stmt);
    }
  }

  private ArrayList<WidgetValueBean> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Presized to the cursor's row count; getColumnIndexOrThrow fails at once if a column is
      // missing.
      final ArrayList<WidgetValueBean> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        WidgetValueBean _item = new WidgetValueBean();
        _item.storeId = _cursor.getString(_cursor.getColumnIndexOrThrow("store_id"));
        _item.key = _cursor.getString(_cursor.getColumnIndexOrThrow("key"));
        _item.value = _cursor.getString(_cursor.getColumnIndexOrThrow("value"));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
