package com.jalnezo.widget.sentence.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The lyrics library: categories and sentences added, edited and deleted, several sentences deleted at once. */
@RunWith(RobolectricTestRunner.class)
public class LyricsActivityTest {

    /**
     * Up to 300 rounds of 20 ms, about 6 s, with one more idle at the end. It never fails on
     * timeout, so callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds count rows, laid out. */
    private static RecyclerView list(Activity screen, int id, int count) throws InterruptedException {
        // Laid out by hand each round, since child count only reaches count once rows are bound.
        // 4000 px is tall enough for every row here, so child count equals item count.
        RecyclerView list = screen.findViewById(id);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    private static void answer(String text) {
        // Types into the latest dialog's text field and presses its second button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText(text);
        dialog.findViewById(R.id.secondly_btn).performClick();
    }

    private static String title(RecyclerView list, int row) {
        // Reads by child position, which is only valid while every row is laid out, as list()
        // makes sure.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void categoriesAreAddedRenamedAndDeleted() throws Exception {
        LyricsActivity screen = Robolectric.buildActivity(LyricsActivity.class).setup().get();
        list(screen, R.id.recycler_view, 2);                    // 全部 and 未分类

        // add: the drawer's add item asks for a name
        ((Toolbar) screen.findViewById(R.id.nav).findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        answer("宋词");
        RecyclerView categories = list(screen, R.id.recycler_view, 3);
        assertEquals("宋词", title(categories, 2));

        // rename: a long press on it offers modify
        categories.getChildAt(2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.modify).performClick();
        answer("唐诗");
        // A rename keeps the count at 3, so wait on the text instead.
        await(() -> title(categories, 2).equals("唐诗"));
        assertEquals("唐诗", title(categories, 2));

        // a sentence added while it is chosen lands in it, and the drawer counts it
        categories.getChildAt(2).performClick();
        // Menu item 2 is the add action. The new sentence goes into the chosen category.
        shadowOf(screen).clickMenuItem(2);
        save(screen, "春眠不觉晓");
        list(screen, R.id.lyrics_recycler_view, 1);
        // The drawer count updates after the sentence list does.
        await(() -> "1".equals(((TextView) categories.getChildAt(2).findViewById(R.id.count)).getText().toString()));
        assertEquals("1", ((TextView) categories.getChildAt(2).findViewById(R.id.count)).getText().toString());

        // delete: a long press on it offers delete, which asks once more; its sentences go with it
        categories.getChildAt(2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.secondly_btn).performClick();
        list(screen, R.id.recycler_view, 2);
        list(screen, R.id.lyrics_recycler_view, 0);
    }

    /** Saves the create screen that the list started, and hands its result back to the list. */
    private static void save(LyricsActivity screen, String text) {
        // The create screen is the activity the list started last.
        Intent started = shadowOf(screen).getNextStartedActivity();
        LyricsCreateActivity create = Robolectric.buildActivity(LyricsCreateActivity.class, started).setup().get();
        ((EditText) create.findViewById(R.id.edittext)).setText(text);
        shadowOf(create).clickMenuItem(1);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Only the result code is handed back. The saved row showing up afterwards is what this
        // path checks.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
    }

    @Test
    public void sentencesAreAddedEditedAndDeletedTogether() throws Exception {
        LyricsActivity screen = Robolectric.buildActivity(LyricsActivity.class).setup().get();
        list(screen, R.id.lyrics_recycler_view, 0);

        // add: the add action opens the create screen, and its save shows in the list
        shadowOf(screen).clickMenuItem(2);
        save(screen, "床前明月光");
        shadowOf(screen).clickMenuItem(2);
        save(screen, "疑是地上霜");
        RecyclerView sentences = list(screen, R.id.lyrics_recycler_view, 2);

        // edit: a tap opens the sentence in the create screen
        int row = title(sentences, 0).equals("床前明月光") ? 0 : 1;
        sentences.getChildAt(row).performClick();
        save(screen, "举头望明月");
        await(() -> (title(sentences, 0) + title(sentences, 1)).contains("举头望明月"));
        // Sets compare without regard to row order.
        assertEquals(java.util.Set.of("举头望明月", "疑是地上霜"), java.util.Set.of(title(sentences, 0), title(sentences, 1)));

        // multi-select: a long press starts it, select-all takes both, delete removes them
        sentences.getChildAt(0).performLongClick();
        // Menu item 3 selects all. The toolbar title then shows the selected count.
        shadowOf(screen).clickMenuItem(3);
        assertEquals("2", ((Toolbar) screen.findViewById(R.id.app).findViewById(R.id.toolbar)).getTitle().toString());
        // Menu item 4 deletes, and the dialog's second button confirms.
        shadowOf(screen).clickMenuItem(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        list(screen, R.id.lyrics_recycler_view, 0);
    }
}
