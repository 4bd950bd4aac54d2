/*
 * Runs the to-do table's queries by hand against a RoomDatabase. Reads go through query and a
 * Cursor; writes go through the writable database's execSQL with bound arguments. Every statement
 * is scoped to one widget's serial id except update and delete, which go by row id. Day queries
 * use the half-open window from dayStart to dayStart plus one day.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

public final class TodoItemDao_Impl implements TodoItemDao {
  /**
   * One day in milliseconds, 86,400,000. For example, dayStart 0 selects calendar_time 0 through
   * 86,399,999.
   */
  private static final long DAY = 24L * 60 * 60 * 1000;

  private final RoomDatabase __db;

  public TodoItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  private long count(String sql, Object[] args) {
    try (Cursor _cursor = __db.query(sql, args)) {
      // A missing row counts as zero; count(*) itself returns one row even when nothing matches.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    }
  }

  private void exec(String sql, Object[] args) {
    __db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
  }

  @Override
  public List<ToDoItem> findItems(long dayStart, String serialId) {
    return items(" where serial_id = ? and calendar_time >= ? and calendar_time < ? order by create_time",
        new Object[]{serialId, dayStart, dayStart + DAY});
  }

  @Override
  public List<ToDoItem> findAll(String serialId) {
    return items(" where serial_id = ? order by calendar_time, create_time", new Object[]{serialId});
  }

  /**
   * The where clause is appended straight after the table name, so it must begin with a space.
   * Cursor indices 0 to 6 follow the column list's order.
   */
  private List<ToDoItem> items(String where, Object[] args) {
    final List<ToDoItem> _result = new ArrayList<>();
    try (Cursor _cursor = __db.query("select id, serial_id, title, status, create_time, calendar_time, finish_time from todo_item"
        + where, args)) {
      while (_cursor.moveToNext()) {
        final ToDoItem _item = new ToDoItem();
        _item.id = _cursor.getLong(0);
        _item.serialId = _cursor.getString(1);
        _item.title = _cursor.getString(2);
        _item.status = _cursor.getInt(3);
        _item.createTime = _cursor.getLong(4);
        _item.calendarTime = _cursor.getLong(5);
        _item.finishTime = _cursor.getLong(6);
        _result.add(_item);
      }
    }
    return _result;
  }

  @Override
  public long countOnDate(long dayStart, String serialId) {
    return count("select count(*) from todo_item where serial_id = ? and calendar_time >= ? and calendar_time < ?",
        new Object[]{serialId, dayStart, dayStart + DAY});
  }

  @Override
  public long countTotal(String serialId) {
    return count("select count(*) from todo_item where serial_id = ?", new Object[]{serialId});
  }

  @Override
  public long countDone(String serialId) {
    return count("select count(*) from todo_item where serial_id = ? and status = 1", new Object[]{serialId});
  }

  @Override
  public void insert(ToDoItem item) {
    // id is not written, so the row gets whatever id the table assigns, and the passed item is not
    // modified.
    exec("insert into todo_item (serial_id, title, status, create_time, calendar_time, finish_time) values (?,?,?,?,?,?)",
        new Object[]{item.serialId, item.title, item.status, item.createTime, item.calendarTime, item.finishTime});
  }

  @Override
  public void update(ToDoItem item) {
    // serial_id and create_time are not updated, so this method never moves a row to another
    // widget.
    exec("update todo_item set title = ?, status = ?, calendar_time = ?, finish_time = ? where id = ?",
        new Object[]{item.title, item.status, item.calendarTime, item.finishTime, item.id});
  }

  @Override
  public void delete(ToDoItem item) {
    exec("delete from todo_item where id = ?", new Object[]{item.id});
  }

  @Override
  public void clearWidget(String serialId) {
    exec("delete from todo_item where serial_id = ?", new Object[]{serialId});
  }
}
