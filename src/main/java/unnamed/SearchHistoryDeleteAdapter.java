/*
 * Deletion adapter Room uses for SearchHistoryEntity rows. The query has one placeholder, and bind
 * fills it with the entity's id, so only id decides which row goes; text and createTime are not
 * read.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Deletes a search history row by its id. */
public final class SearchHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchHistoryEntity> {

    public SearchHistoryDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `widget_search_history` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
        statement.bindLong(1, entity.id);
    }
}
