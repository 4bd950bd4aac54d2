package unnamed;

import androidx.room.Dao;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.List;

@Dao
public interface TodoItemDao {
    /** To-dos of the day that starts at dayStart. */
    List<ToDoItem> findItems(long dayStart, String serialId);

    /** All of the widget's to-dos, by day. */
    List<ToDoItem> findAll(String serialId);

    /**
     * Counts use the same window as findItems: from dayStart inclusive to one day later exclusive.
     */
    long countOnDate(long dayStart, String serialId);

    long countTotal(String serialId);

    /**
     * A row with status 1 counts as done.
     */
    long countDone(String serialId);

    void insert(ToDoItem item);

    void update(ToDoItem item);

    void delete(ToDoItem item);

    void clearWidget(String serialId);
}
