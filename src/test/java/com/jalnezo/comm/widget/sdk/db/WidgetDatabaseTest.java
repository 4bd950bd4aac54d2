package com.jalnezo.comm.widget.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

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
        // Same file name as the app's database, so reopening reads what the first connection
        // wrote.
        RoomDatabase.Builder<WidgetDatabase> builder =
                Room.databaseBuilder(context, WidgetDatabase.class, "comm_widget.db");
        // The test calls the data store on its own thread, so main-thread queries must be allowed.
        builder.allowMainThreadQueries();
        builder.fallbackToDestructiveMigration();
        builder.addMigrations(new MigrationV1ToV2(1, 2));
        builder.addMigrations(new MigrationV2ToV3(2, 3));
        // The static instance is what WidgetDataStore reads, so it must be set before any call on
        // the data store.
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
        // The trial start is recorded before closing, so it can be compared after reopening.
        long trialStart = dataStore.getTrialInfo("serial-1").startTime;
        // Closing and reopening makes every later read come through a new connection to the same
        // file.
        WidgetDatabase.instance.close();

        open(context);
        WidgetStyle saved = dataStore.getWidgetStyle("serial-1");
        assertEquals("hello", saved.getVal("", String.class, "text_content"));
        assertEquals(18, (int) saved.getVal(0, int.class, "font_size"));
        WidgetMappingRecord mapping = dataStore.getMappingBySystemId(42);
        assertNotNull(mapping);
        assertEquals("serial-1", mapping.serialId);
        assertEquals(7, mapping.widgetId);
        // Exactly one mapping for the serial: saving a mapping once leaves no duplicate.
        assertEquals(1, WidgetDatabase.database.queryMappings("serial-1").size());
        assertEquals(3, dataStore.getWidgetStore("serial-1").getInt("count", 0));
        // saving the favorite again keeps the trial's start
        dataStore.saveWidget("serial-1", 7, saved);
        assertEquals(trialStart, dataStore.getTrialInfo("serial-1").startTime);
    }
}
