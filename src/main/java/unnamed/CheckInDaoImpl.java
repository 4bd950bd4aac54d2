/*
 * Stores check-in items and their yearly logs in the Room database behind the CheckInDao
 * interface. Every write goes through inTransaction, either with one of two insertion adapters
 * that upsert with INSERT OR REPLACE, or with raw SQL on the open helper's writable database.
 * Several interface methods (insertItem, update, updateItems, saveItems, deleteItem) only forward
 * to another write. Reads build a pooled RoomSQLiteQuery in query, run it through DBUtil and map
 * each cursor row into a fresh entity, closing the cursor and releasing the statement when done.
 * Apart from the database, the only state is the two adapters, which the constructor builds once.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInDaoImpl implements CheckInDao {
  private final RoomDatabase __db;

  // Upserts check_in_item rows; insert and insertItems use it, and so does every method that saves
  // or updates an item.
  private final EntityInsertionAdapter<CheckInItem> __insertionAdapterOfCheckInItem;

  private final EntityInsertionAdapter<CheckInLog> __insertionAdapterOfCheckInLog;

  public CheckInDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckInItem = new EntityInsertionAdapter<CheckInItem>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with a stored one replaces it, so the
        // same statement serves as both insert and update.
        return "INSERT OR REPLACE INTO `check_in_item` (`uid`,`title`,`sub_title`,`emoji`,`status`,`sort`,`create_time`,`finish_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInItem value) {
        // uid is bound directly, so each item must carry one; the nullable text columns go through
        // bindText, which binds SQL NULL for a null string.
        stmt.bindString(1, value.uid);
        bindText(stmt, 2, value.title);
        bindText(stmt, 3, value.sub_title);
        bindText(stmt, 4, value.emoji);
        // status and sort are bound as longs and read back with getInt in items.
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.sort);
        stmt.bindLong(7, value.createTime);
        stmt.bindLong(8, value.finishTime);
      }
    };
    this.__insertionAdapterOfCheckInLog = new EntityInsertionAdapter<CheckInLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_in_log` (`uid`,`guid`,`year`,`log`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInLog value) {
        // Same binding scheme as the item adapter: uid directly, guid and log through bindText,
        // year as a long.
        stmt.bindString(1, value.uid);
        bindText(stmt, 2, value.guid);
        stmt.bindLong(3, value.year);
        bindText(stmt, 4, value.log);
      }
    };
  }

  // Picks bindNull or bindString so that a null field is stored as SQL NULL instead of being
  // passed to bindString.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Runs one write as a transaction. If work throws, setTransactionSuccessful is skipped,
  // endTransaction rolls the write back and the exception reaches the caller; if work returns
  // normally, the write is committed.
  private void inTransaction(Runnable work) {
    // Room throws here when the calling thread is inside a suspending transaction's context, where
    // this blocking transaction must not start.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      work.run();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CheckInItem item) {
    inTransaction(() -> __insertionAdapterOfCheckInItem.insert(item));
  }

  @Override
  public void insertItems(final List<CheckInItem> items) {
    // The whole list is written in one transaction, so a failure on any element leaves none of
    // them stored.
    inTransaction(() -> __insertionAdapterOfCheckInItem.insert(items));
  }

  @Override
  public void insertLog(final CheckInLog log) {
    inTransaction(() -> __insertionAdapterOfCheckInLog.insert(log));
  }

  @Override
  public void insertLogs(final List<CheckInLog> logs) {
    inTransaction(() -> __insertionAdapterOfCheckInLog.insert(logs));
  }

  @Override
  public void insertItem(final CheckInItem item) {
    insert(item);
  }

  @Override
  public void update(final CheckInItem item) {
    // An update is the same upsert as insert: the stored row that clashes on a key is replaced
    // with every column of item.
    insert(item);
  }

  @Override
  public void updateTitle(final String uid, final String title) {
    // Changes only the title column of the row whose uid matches; an unknown uid changes nothing.
    inTransaction(() -> __db.getOpenHelper().getWritableDatabase()
        .execSQL("update check_in_item set title = ? where uid = ?", new Object[]{title, uid}));
  }

  @Override
  public void delete(final CheckInItem item) {
    // Only item.uid is read; the other fields of item play no part in the match.
    inTransaction(() -> __db.getOpenHelper().getWritableDatabase()
        .execSQL("delete from check_in_item where uid = ?", new Object[]{item.uid}));
  }

  @Override
  public void deleteItem(final CheckInItem item) {
    delete(item);
  }

  @Override
  public void deleteByUid(final String uid) {
    deleteLogByGuid(uid);
  }

  @Override
  public void deleteLogByGuid(final String guid) {
    inTransaction(() -> __db.getOpenHelper().getWritableDatabase()
        .execSQL("delete from check_in_log where guid = ?", new Object[]{guid}));
  }

  @Override
  public void clearItems() {
    // Removes every item row but leaves check_in_log untouched; clearLogs empties that other
    // table.
    inTransaction(() -> __db.getOpenHelper().getWritableDatabase().execSQL("delete from check_in_item"));
  }

  @Override
  public void clearLogs() {
    inTransaction(() -> __db.getOpenHelper().getWritableDatabase().execSQL("delete from check_in_log"));
  }

  // Acquires a pooled statement sized for one argument, or for none when arg is null. The caller
  // must hand it to code that releases it, as items and findLogByGuid do in their finally blocks.
  private RoomSQLiteQuery query(String sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    __db.assertNotSuspendingTransaction();
    return _statement;
  }

  private List<CheckInItem> items(RoomSQLiteQuery _statement) {
    // maybeCopy false keeps the live cursor instead of a copied one, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the mapping does not depend on the column
      // order select * returns; a missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      // Sized from the row count; an empty result yields an empty list, not null.
      final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckInItem _item = new CheckInItem();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.sub_title = _cursor.getString(_cursorIndexOfSubTitle);
        _item.emoji = _cursor.getString(_cursorIndexOfEmoji);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when mapping throws: the cursor is closed and the statement goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CheckInItem> findAllItem() {
    // Ordered by sort, then by create_time among items with equal sort. For example, rows (sort 1,
    // time 200), (sort 0, time 300) and (sort 1, time 100) come back as 0/300, 1/100, 1/200.
    return items(query("select * from check_in_item order by sort, create_time", null));
  }

  @Override
  public ArrayList<CheckInItem> getAllItems() {
    // Copies into an ArrayList because the interface returns that concrete type.
    return new ArrayList<>(findAllItem());
  }

  @Override
  public void updateItems(final List<CheckInItem> items) {
    insertItems(items);
  }

  @Override
  public void saveItems(final List<CheckInItem> items) {
    insertItems(items);
  }

  @Override
  public List<CheckInItem> findAllItemFilter() {
    // Same order as findAllItem, but only rows with status 0.
    return items(query("select * from check_in_item where status = 0 order by sort, create_time", null));
  }

  @Override
  public CheckInItem findByUid(final String uid) {
    List<CheckInItem> found = items(query("select * from check_in_item where uid = ?", uid));
    // A uid with no row gives null instead of an exception; if several rows matched, the first one
    // returned is used.
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public List<CheckInLog> findLogByGuid(final String guid) {
    // Same read pattern as items, mapped into CheckInLog; the query has no order by, so the rows
    // come in no stated order.
    final RoomSQLiteQuery _statement = query("select * from check_in_log where guid = ?", guid);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckInLog _item = new CheckInLog();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.guid = _cursor.getString(_cursorIndexOfGuid);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.log = _cursor.getString(_cursorIndexOfLog);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
