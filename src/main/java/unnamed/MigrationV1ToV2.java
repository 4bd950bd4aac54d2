/*
 * Upgrades widget_mapping by adding four integer columns for the system widget's minimum and
 * maximum width and height; the default of 0 lets existing rows satisfy the not null rule.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationV1ToV2 extends WidgetDatabaseMigration {
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE adds one column per statement, so each column needs its own execSQL
        // call.
        database.execSQL("alter table widget_mapping add column sys_widget_max_height integer not null default 0;");
        database.execSQL("alter table widget_mapping add column sys_widget_max_width integer not null default 0;");
        database.execSQL("alter table widget_mapping add column sys_widget_min_height integer not null default 0;");
        database.execSQL("alter table widget_mapping add column sys_widget_min_width integer not null default 0;");
    }

    public MigrationV1ToV2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
