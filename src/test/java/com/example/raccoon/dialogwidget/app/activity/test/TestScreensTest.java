package com.example.raccoon.dialogwidget.app.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The test screens open; TestActivity's "shortcut list 2" button starts TestShortcutActivity by its class. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    @Test
    public void shortcutScreenOpensWithItsList() {
        TestShortcutActivity activity = Robolectric.buildActivity(TestShortcutActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        // No launcher app on this device declares static shortcuts.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
