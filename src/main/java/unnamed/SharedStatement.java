package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A reusable prepared statement of a DAO, fetched before use and recycled after.
 */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }

    /**
     * Every fetch must be paired with recycle, in a finally, or the shared statement is not freed
     * for the next caller.
     */
    public final SupportSQLiteStatement fetch() {
        return acquire();
    }

    public final void recycle(SupportSQLiteStatement statement) {
        release(statement);
    }
}
