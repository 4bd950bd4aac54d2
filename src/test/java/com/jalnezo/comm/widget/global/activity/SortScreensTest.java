/*
 * Checks two drag-to-sort screens: a ListSortActivity subclass defined here, and
 * SortMultipleAppActivity for an app grid. Each list is measured and laid out so view holders
 * exist. A drag is simulated by calling touchCallback.onMove directly with two holders, and
 * tapping feature_title_tv saves. The subclass records what saveSortItems receives, while the app
 * grid returns the new order in the "apps" result extra.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SortItems;

@RunWith(RobolectricTestRunner.class)
public class SortScreensTest {

    /** A widget's sort screen, as the express and check-in widgets make theirs. */
    public static class NamesSortActivity extends ListSortActivity {
        /**
         * Static so the test can read it from outside the activity; each save appends to it.
         */
        static final List<String> saved = new ArrayList<>();

        @Override
        public ArrayList<SortItems.SortItem> loadSortItems() {
            ArrayList<SortItems.SortItem> rows = new ArrayList<>();
            // Three rows whose title is the uppercase name and whose data is the name itself, so
            // saved receives data values in display order.
            for (String name : new String[]{"a", "b", "c"}) {
                SortItems.SortItem row = new SortItems.SortItem();
                row.title = name.toUpperCase();
                row.data = name;
                rows.add(row);
            }
            return rows;
        }

        @Override
        public void saveSortItems(List<SortItems.SortItem> items) {
            for (SortItems.SortItem item : items) saved.add((String) item.data);
            // Finishing here is what lets the test assert isFinishing after the save.
            finishAndRemoveTask();
        }
    }

    /**
     * Measures at exactly 480x800 and lays out, so the adapter's rows get view holders.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theSortScreensReorderAndSave() {
        NamesSortActivity names = Robolectric.buildActivity(NamesSortActivity.class).setup().get();
        RecyclerView rows = laidOut(names, R.id.sort_recycler_view);
        // The expected order c, b, a is what swapping positions 2 and 0 gives; moving c to the
        // front and shifting the rest would give c, a, b instead.
        names.touchCallback.onMove(rows, rows.findViewHolderForAdapterPosition(2), rows.findViewHolderForAdapterPosition(0));
        names.findViewById(R.id.feature_title_tv).performClick();
        assertEquals(Arrays.asList("c", "b", "a"), NamesSortActivity.saved);
        assertTrue(names.isFinishing());

        // the app-box feature opens the app sort with its apps and grid size, and reads "apps" back
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortMultipleAppActivity.class);
        intent.putStringArrayListExtra("apps", new ArrayList<>(Arrays.asList("com.example.one", "com.example.two", "com.example.three")));
        // A grid of 3 columns by 1 row, enough cells for the three apps passed in.
        intent.putExtra("col", 3);
        intent.putExtra("row", 1);
        SortMultipleAppActivity apps = Robolectric.buildActivity(SortMultipleAppActivity.class, intent).setup().get();
        RecyclerView grid = laidOut(apps, R.id.app_list_view);
        // Moving position 0 onto position 1 exchanges one and two, so the result is two, one,
        // three.
        apps.touchCallback.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(1));
        apps.findViewById(R.id.feature_title_tv).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(apps).getResultCode());
        assertEquals(Arrays.asList("com.example.two", "com.example.one", "com.example.three"),
                Shadows.shadowOf(apps).getResultIntent().getStringArrayListExtra("apps"));
    }
}
