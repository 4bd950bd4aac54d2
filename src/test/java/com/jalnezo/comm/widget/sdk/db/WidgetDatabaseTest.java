/*
 * Tests the Room database behind WidgetDataStore. open builds it with the same options and
 * migrations as the centre's init and puts it in the static instance, which the data store is
 * expected to use. One test writes a style, a mapping, a store value and a trial start, closes and
 * reopens the database, and reads them back. The other writes a version 2 file by hand, including
 * a mapping row with no serial id, and checks that opening it through the migrations still finds
 * the other favourite.
 */
package com.jalnezo.comm.widget.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MigrationV1ToV2;
import unnamed.MigrationV2ToV3;
import unnamed.WidgetDataStore;
import unnamed.WidgetMappingRecord;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class WidgetDatabaseTest {

    // as AppWidgetCenter.init builds it
    private static void open(Context context) {
        RoomDatabase.Builder<WidgetDatabase> builder =
                Room.databaseBuilder(context, WidgetDatabase.class, "comm_widget.db");
        // Main-thread queries are allowed because the data store is called directly on the test's
        // thread.
        builder.allowMainThreadQueries();
        // Destructive fallback covers versions with no migration path; versions 1 and 2 are
        // carried forward by the two migrations added below.
        builder.fallbackToDestructiveMigration();
        builder.addMigrations(new MigrationV1ToV2(1, 2));
        builder.addMigrations(new MigrationV2ToV3(2, 3));
        WidgetDatabase.instance = builder.build();
    }

    @Test
    public void styleAndMappingSurviveReopening() {
        Context context = RuntimeEnvironment.getApplication();
        open(context);
        WidgetDataStore dataStore = new WidgetDataStore();
        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "hello");
        style.put("font_size", 18);
        // as AppWidgetCenter.changeWidgetInner places a widget on a launcher slot
        dataStore.saveMapping(42, 7, "serial-1", style.getValues().toString(), false);
        dataStore.getWidgetStore("serial-1").putInt(3, "count");
        // The trial's start is read before closing so it can be compared after the favourite is
        // saved again below.
        long trialStart = dataStore.getTrialInfo("serial-1").startTime;
        // Closing and opening again makes the reads below come from the database file, not from
        // the connection that wrote them.
        WidgetDatabase.instance.close();

        open(context);
        WidgetStyle saved = dataStore.getWidgetStyle("serial-1");
        assertEquals("hello", saved.getVal("", String.class, "text_content"));
        // A missing key would give the default 0, so reading 18 shows the number came back from
        // the file.
        assertEquals(18, (int) saved.getVal(0, int.class, "font_size"));
        WidgetMappingRecord mapping = dataStore.getMappingBySystemId(42);
        assertNotNull(mapping);
        assertEquals("serial-1", mapping.serialId);
        assertEquals(7, mapping.widgetId);
        // Exactly one mapping row is expected for serial-1 after reopening.
        assertEquals(1, WidgetDatabase.database.queryMappings("serial-1").size());
        assertEquals(3, dataStore.getWidgetStore("serial-1").getInt("count", 0));
        // saving the favorite again keeps the trial's start
        dataStore.saveWidget("serial-1", 7, saved);
        assertEquals(trialStart, dataStore.getTrialInfo("serial-1").startTime);
    }

    @Test
    public void aVersion2MappingWithoutSerialIdKeepsTheOtherFavorites() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase v2 = context.openOrCreateDatabase("comm_widget.db", Context.MODE_PRIVATE, null);
        // The three tables are created in the version 2 layout before the version number is set to
        // 2.
        v2.execSQL("CREATE TABLE `widget_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `system_widget_id` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `serial_id` TEXT, `bind_widget` INTEGER NOT NULL, `sys_widget_max_height` INTEGER NOT NULL DEFAULT 0, `sys_widget_max_width` INTEGER NOT NULL DEFAULT 0, `sys_widget_min_height` INTEGER NOT NULL DEFAULT 0, `sys_widget_min_width` INTEGER NOT NULL DEFAULT 0)");
        v2.execSQL("CREATE TABLE `widget_style` (`serial_id` TEXT NOT NULL, `key` TEXT, PRIMARY KEY(`serial_id`))");
        v2.execSQL("CREATE TABLE `widget_store` (`store_id` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`store_id`, `key`))");
        // a launcher slot that was never bound has no serial id
        v2.execSQL("insert into widget_mapping(create_time, update_time, system_widget_id, widget_id, serial_id, bind_widget) values(1, 1, 41, 7, null, 0), (2, 2, 42, 7, 'serial-1', 1)");
        v2.setVersion(2);
        v2.close();

        // Opening runs the registered migrations from version 2 on this file; the favourite of
        // serial-1 must still be found after them.
        open(context);
        assertNotNull(new WidgetDataStore().findFavorite("serial-1"));
    }
}
