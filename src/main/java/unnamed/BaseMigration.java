package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration with an onMigrate step for subclasses that wrap the migration.
 */
public abstract class BaseMigration extends Migration {
    public BaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Room calls migrate only. onMigrate runs only if the wrapping subclass calls it.
     */
    public abstract void onMigrate(SupportSQLiteDatabase database);
}
