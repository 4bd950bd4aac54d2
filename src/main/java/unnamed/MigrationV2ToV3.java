/*
 * Copies every row of the version-2 widget_mapping table into a new widget_favorite table. Rows
 * are read into WidgetMappingItem objects and the cursor is closed. The serial_id index and the
 * favorite table with its unique index are then created, ids are remapped, and each item is
 * inserted through one reused prepared statement. Items are logged as JSON at debug level along
 * the way.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class MigrationV2ToV3 extends WidgetDatabaseMigration {
    public MigrationV2ToV3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Cursor cursor = database.query("select * from widget_mapping");
        // The row count only presizes the list; rows are appended as the cursor moves forward from
        // before the first row.
        List<WidgetMappingItem> items = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // version-2 the old widget_mapping table column-item
            // column id
            String column1 = "id";
            // column create_time
            String column2 = "create_time";
            // column update_time
            String column3 = "update_time";
            // column system_widget_id
            String column4 = "system_widget_id";
            // column widget_id
            String column5 = "widget_id";
            // column serial_id
            String column6 = "serial_id";
            String column7 = "bind_widget";
            String column8 = "sys_widget_max_height";
            String column9 = "sys_widget_max_width";
            String column10 = "sys_widget_min_height";
            String column11 = "sys_widget_min_width";

            WidgetMappingItem item = new WidgetMappingItem();
            // Each value is looked up by column name on every row, so column order in the old
            // table does not matter; only the four values stored on the item reach the new table.
            long number = cursor.getLong(cursor.getColumnIndex(column1));
            item.createTime = cursor.getLong(cursor.getColumnIndex(column2));
            item.updateTime = cursor.getLong(cursor.getColumnIndex(column3));
            int number2 = cursor.getInt(cursor.getColumnIndex(column4));
            item.widgetId = cursor.getInt(cursor.getColumnIndex(column5));
            item.serialId = cursor.getString(cursor.getColumnIndex(column6));

            int number3 = cursor.getInt(cursor.getColumnIndex(column7));
            int number4 = cursor.getInt(cursor.getColumnIndex(column8));
            int number5 = cursor.getInt(cursor.getColumnIndex(column9));
            int number6 = cursor.getInt(cursor.getColumnIndex(column10));
            int number7 = cursor.getInt(cursor.getColumnIndex(column11));
            items.add(item);
        }
        // The cursor is closed before any schema change, so all later steps work from the
        // in-memory list.
        cursor.close();

        for (WidgetMappingItem item : items) {
            String value = new Gson().toJson(item);
            Logger.log(Log.DEBUG, "Migration2_3", "old item " + value);
        }

        // Each statement uses if not exists, so an index or table that is already present is kept
        // instead of raising an error.
        database.execSQL("create index if not exists index_widget_mapping_serial_id on widget_mapping(serial_id);");
        database.execSQL("create table if not exists widget_favorite(widget_serial_id text primary key not null, create_time integer not null, update_time integer not null, widget_id integer not null);");
        database.execSQL("create unique index if not exists index_widget_favorite_widget_serial_id on widget_favorite(widget_serial_id)");

        List<WidgetMappingItem> favorites = new ArrayList<>();
        for (WidgetMappingItem item : items) {
            // widget id 88 is stored as 7 from now on
            if (item.widgetId == 88) {
                item.widgetId = 7;
            }
            favorites.add(item);
        }

        // All inserts share one transaction; a row whose insert fails is logged and skipped so the
        // other favorites are still kept.
        try {
            database.beginTransaction();
            // The statement is compiled once; all four parameters are rebound for every item, so
            // no value carries over from the previous row.
            SupportSQLiteStatement statement = database.compileStatement("insert into widget_favorite(widget_serial_id, create_time, update_time, widget_id) values(?, ?, ?, ?);");
            for (WidgetMappingItem item : favorites) {
                String value = new Gson().toJson(item);
                Logger.log(Log.DEBUG, "Migration2_3", "insert favorite and mapping: " + value);

                // widget_serial_id is the primary key, so if two old rows share a serial_id, the
                // second insert fails and goes to the catch below; only the first row is kept.
                try {
                    statement.bindString(1, item.serialId);
                    statement.bindLong(2, item.createTime);
                    statement.bindLong(3, item.updateTime);
                    statement.bindLong(4, item.widgetId);
                    statement.execute();
                } catch (Throwable rowError) {
                    Logger.log(Log.DEBUG, "Migration2_3", "insert favorite error, row skipped: " + value + " " + rowError.getMessage());
                }
            }
            // This line is reached even when rows were skipped, so the remaining inserts are
            // committed.
            database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            // An error outside the row loop, such as compiling the statement, skips
            // setTransactionSuccessful, so endTransaction rolls every insert back; the error is
            // only logged and migrate returns normally.
            Logger.log(Log.DEBUG, "Migration2_3", "insert favorite and mapping data error:" + throwable.getMessage());
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Holds only the four columns written to widget_favorite; Gson turns its public fields into
     * the logged JSON.
     */
    public static final class WidgetMappingItem {
        public long createTime;
        public long updateTime;
        public int widgetId;
        public String serialId;
    }
}
