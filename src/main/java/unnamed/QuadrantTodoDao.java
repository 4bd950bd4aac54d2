/*
 * Room DAO for quadrant_todo rows, keyed by item id and grouped by widget serial id and quadrant;
 * QuadrantTodoDao_Impl implements every method with SQL.
 */
package unnamed;

import androidx.room.Dao;

import java.util.List;

@Dao
public interface QuadrantTodoDao {
    List<QuadrantItem> getQuadrantItems(int quadrant, String serialId);

    List<QuadrantItem> getItemsBySerial(String serialId);

    QuadrantItem getItemById(String id);

    void insert(QuadrantItem item);

    void update(QuadrantItem item);

    void delete(QuadrantItem item);

    void deleteBySerial(String serialId);
}
