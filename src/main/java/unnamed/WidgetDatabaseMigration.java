/*
 * Migration base whose final onMigrate logs the version step and then runs the subclass's migrate.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public abstract class WidgetDatabaseMigration extends BaseMigration {

    public WidgetDatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(@NonNull SupportSQLiteDatabase database);

    @Override
    public final void onMigrate(@NonNull SupportSQLiteDatabase database) {
        // A step from 3 to 4 logs widget database migrate 3 -> 4, with digits formatted for the
        // default locale.
        Logger.d(String.format(Locale.getDefault(), "widget database migrate %d -> %d", startVersion, endVersion));
        migrate(database);
    }

}
