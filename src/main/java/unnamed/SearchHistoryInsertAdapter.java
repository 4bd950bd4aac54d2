package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Saves a search history row; a row with the same id or the same word is replaced, and id 0 gets a
 * new id.
 */
public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter<SearchHistoryEntity> {

    public SearchHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns a new one.
        return "INSERT OR REPLACE INTO `widget_search_history` (`id`,`create_time`,`text`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.createTime);
        // text gets no null check before binding.
        statement.bindString(3, entity.text);
    }
}
