/*
 * A migration between the two schema versions passed to its constructor, carried out as two
 * separate ALTER statements.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

/**
 * Adds the sub_title and emoji columns to check_in_item.
 */
public final class VersionMigration extends Migration {
    public VersionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The new TEXT columns have no default, so every existing row holds null in both.
        database.execSQL("ALTER TABLE check_in_item ADD COLUMN sub_title TEXT");
        database.execSQL("ALTER TABLE check_in_item ADD COLUMN emoji TEXT");
    }
}
