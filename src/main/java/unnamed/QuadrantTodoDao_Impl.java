/*
 * Implements the quadrant DAO directly over a RoomDatabase. Reads run one shared select with a
 * where clause appended, and map each cursor row to a QuadrantItem by column position. Writes go
 * through execSQL on the writable database, while single-item delete goes to
 * QuadrantTodoDeleteAdapter. update reuses insert, which replaces any row with the same id.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class QuadrantTodoDao_Impl implements QuadrantTodoDao {
  /**
   * The column order here fixes the indexes 0 to 7 read in items; changing one means changing the
   * other.
   */
  private static final String COLUMNS = "select id, widget_serial_id, title, status, create_time, update_time, quadrant, list_sort from quadrant_todo";

  private final RoomDatabase __db;

  private final QuadrantTodoDeleteAdapter __deletionAdapterOfQuadrantItem;

  public QuadrantTodoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfQuadrantItem = new QuadrantTodoDeleteAdapter(__db);
  }

  private List<QuadrantItem> items(String where, Object[] args) {
    final List<QuadrantItem> _result = new ArrayList<>();
    // try-with-resources closes the cursor even if mapping a row throws.
    try (Cursor _cursor = __db.query(COLUMNS + where, args)) {
      while (_cursor.moveToNext()) {
        final QuadrantItem _item = new QuadrantItem();
        _item.id = _cursor.getString(0);
        _item.widgetSerialId = _cursor.getString(1);
        _item.title = _cursor.getString(2);
        _item.status = _cursor.getInt(3);
        _item.createTime = _cursor.getLong(4);
        _item.time = _cursor.getLong(5);
        _item.quadrant = _cursor.getInt(6);
        _item.order = _cursor.getInt(7);
        _result.add(_item);
      }
    }
    return _result;
  }

  private void exec(String sql, Object[] args) {
    __db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
  }

  @Override
  public List<QuadrantItem> getQuadrantItems(int quadrant, String serialId) {
    return items(" where quadrant = ? and widget_serial_id = ?", new Object[]{quadrant, serialId});
  }

  @Override
  public List<QuadrantItem> getItemsBySerial(String serialId) {
    return items(" where widget_serial_id = ?", new Object[]{serialId});
  }

  @Override
  public QuadrantItem getItemById(String id) {
    final List<QuadrantItem> _items = items(" where id = ?", new Object[]{id});
    // id is the primary key, so there is at most one row; no match gives null.
    return _items.isEmpty() ? null : _items.get(0);
  }

  @Override
  public void insert(QuadrantItem item) {
    // insert or replace overwrites the whole row of an existing id, which is why update can call
    // insert.
    exec("insert or replace into quadrant_todo (id, widget_serial_id, title, status, create_time, update_time, quadrant, list_sort) values (?,?,?,?,?,?,?,?)",
        new Object[]{item.id, item.widgetSerialId, item.title, item.status, item.createTime, item.time, item.quadrant, item.order});
  }

  @Override
  public void update(QuadrantItem item) {
    insert(item);
  }

  @Override
  public void delete(QuadrantItem item) {
    __deletionAdapterOfQuadrantItem.handle(item);
  }

  @Override
  public void deleteBySerial(String serialId) {
    // Removes every item of that widget in one statement, across all quadrants.
    exec("delete from quadrant_todo where widget_serial_id = ?", new Object[]{serialId});
  }
}
