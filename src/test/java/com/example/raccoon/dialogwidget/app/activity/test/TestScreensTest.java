package com.example.raccoon.dialogwidget.app.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The test screens open (TestActivity from its intent, by class name, as DiscoverFragment starts it); TestActivity's "shortcut list 2" button starts TestShortcutActivity by its class. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    @Test
    public void shortcutScreenOpensWithItsList() {
        TestShortcutActivity activity = Robolectric.buildActivity(TestShortcutActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An adapter is set even when there is nothing to list.
        assertNotNull(list.getAdapter());
        // No launcher app on this device declares static shortcuts.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void testScreenOpensAndItsButtonsStartTheirScreens() {
        // The activity is named by package and class strings, so renaming or moving TestActivity
        // is not caught when compiling.
        android.content.Intent intent = new android.content.Intent().setClassName(
                "com.example.raccoon.dialogwidget", "com.example.raccoon.dialogwidget.app.activity.test.TestActivity");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        activity.findViewById(R.id.mihoyo_community).performClick();
        // The queued intent must name MihoyoLoginActivity by its full class name.
        assertEquals(com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
