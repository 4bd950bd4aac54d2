package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces a sentence category row.
 */
public final class CategoryInsertAdapter extends EntityInsertionAdapter<CategoryEntity> {

    public final int kind;

    public CategoryInsertAdapter(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sentence_category` (`id`,`create_time`,`update_time`,`title`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.createTime);
        statement.bindLong(3, entity.updateTime);
        if (entity.title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.title);
        }
    }
}
