/*
 * Shared Room statement with no arguments that empties widget_search_history; a caller acquires,
 * executes and then releases it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the whole search history. */
public final class SearchHistoryClearer extends SharedSQLiteStatement {

    public SearchHistoryClearer(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "delete from widget_search_history";
    }
}
