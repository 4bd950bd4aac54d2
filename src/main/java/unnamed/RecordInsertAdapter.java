/*
 * Room insertion adapter for widget_style rows: Room prepares the statement from createQuery, then
 * calls bind once per RecordEntity before running it. Because of INSERT OR REPLACE, saving a style
 * that clashes with a stored row replaces that row.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces a widget's style row.
 */
public final class RecordInsertAdapter extends EntityInsertionAdapter<RecordEntity> {

    public final int kind;

    public RecordInsertAdapter(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `widget_style` (`serial_id`,`key`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RecordEntity entity) {
        // bindString does not accept null, so every record needs a serialId; only key may be null,
        // and it is then stored as SQL NULL.
        statement.bindString(1, entity.serialId);
        if (entity.key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.key);
        }
    }
}
