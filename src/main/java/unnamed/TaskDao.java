/*
 * Abstract data-access contract for WidgetMappingRecord rows: insert, delete, lookup by id or
 * name, counts by name or status, and untyped list results.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TaskDao {

    public abstract void insert(WidgetMappingRecord task);

    public abstract void delete(WidgetMappingRecord task);

    public abstract int countByName(String filePath);

    public abstract ArrayList findAllByName(String name);

    public abstract WidgetMappingRecord findById(int id);

    public abstract ArrayList getAll();

    public abstract int countByStatus(int status);
}
