/*
 * Drives the custom-scheme screen through one full life of a saved scheme: it is added, edited,
 * opened, handed back as the screen's result and deleted. The helpers share the activity built at
 * the start of the test. `list()` lays the list out so rows can be found by adapter position.
 * `fill()` answers whichever dialog was shown last. `saved()` checks that the '@' section holds
 * exactly one row and returns it. Each step depends on the state the previous one left in
 * `SchemeStore` and in `activity.sections`.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SchemeStore;

@RunWith(RobolectricTestRunner.class)
public class CustomSchemeActivityTest {

    /**
     * Set once by the test, then read by `list()` and `saved()`; both helpers fail if they are
     * called before it is set.
     */
    private CustomSchemeActivity activity;

    /**
     * Gives the recycler view a fixed 480×1600 exact measure and a layout pass, because
     * RecyclerView only creates view holders during layout and `findViewHolderForAdapterPosition`
     * would otherwise return null.
     */
    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Uses whatever dialog opened last, so it must be called right after the click that shows the
     * add or edit dialog.
     */
    private static void fill(String name, String scheme) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_et)).setText(name);
        ((EditText) dialog.findViewById(R.id.scheme_et)).setText(scheme);
        // The second button confirms the dialog; the later asserts only pass if this click writes
        // the name and scheme to the store.
        dialog.findViewById(R.id.secondly_btn).performClick();
    }

    private CustomSchemeActivity.SchemeItem saved() {
        // Assumes the first section is the user's own one, headed '@', with exactly one row; it
        // fails loudly if an edit created a second row instead of replacing the first.
        CustomSchemeActivity.SchemeSection own = (CustomSchemeActivity.SchemeSection) activity.sections.get(0);
        assertEquals('@', own.letter);
        assertEquals(1, own.items.size());
        return (CustomSchemeActivity.SchemeItem) own.items.get(0);
    }

    @Test
    public void schemesAreAddedEditedTestedDeletedAndTheChosenOneReturned() {
        // the launch feature opens the screen with a plain intent
        activity = Robolectric.buildActivity(CustomSchemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomSchemeActivity.class)).setup().get();

        // add
        activity.findViewById(R.id.wrap_input_appid).performClick();
        fill("Music", "orpheus://radio");
        // The add must reach both the shown list and the store.
        assertEquals("orpheus://radio", saved().scheme.scheme);
        assertEquals(1, SchemeStore.store.allKeys().length);

        // edit (long press on the saved row, at position 1 under the '@' header)
        list().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        fill("Radio", "orpheus://radio/2");
        assertEquals("Radio", saved().scheme.name);
        // Still one key after the edit, so editing replaces the entry rather than adding a second
        // one.
        assertEquals(1, SchemeStore.store.allKeys().length);

        // test: the scheme is opened
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        // A tap on the row opens a dialog whose first button opens the scheme.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        // The start is recorded on the application's shadow, and the scheme string travels as the
        // intent's data.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("orpheus://radio/2", opened.getDataString());

        // choose: handed back to the asker
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        // The second button of that same dialog finishes the choice: result OK with a type tag
        // plus the name and the scheme as string extras.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("custom_scheme", result.getStringExtra("_type"));
        assertEquals("Radio", result.getStringExtra("_custom_scheme_name"));
        assertEquals("orpheus://radio/2", result.getStringExtra("_custom_scheme"));

        // delete
        list().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // On the long-press dialog of a saved row, the first button deletes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertEquals(0, SchemeStore.store.allKeys().length);
        // With its only row gone the '@' section disappears, so the first section now has some
        // other letter; `sections` must still hold other sections for `get(0)` to succeed.
        assertTrue(((CustomSchemeActivity.SchemeSection) activity.sections.get(0)).letter != '@');
    }
}
