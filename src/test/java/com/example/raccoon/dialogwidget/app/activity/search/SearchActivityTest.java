/*
 * Exercises the search screen opened by an explicit intent: searches by name, number and keyword,
 * the empty state, the history cap and the hot-word pool. Each search types into the input and
 * fires the IME search action, then waits for results on the main looper. Results arrive
 * asynchronously, so the private await alternates idling the looper with sleeping. The search
 * helper clears the adapter first, so only a fresh result set ends the wait. History is checked
 * both in the word pool view and in the database.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Search from the discover tab's intent: by name, number and keyword; 20 history entries at most; history and hot words. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;

    /**
     * Polls at most 200 times, 20 ms apart (about 4 s), idling the main looper each round so
     * posted results are delivered. On timeout it returns silently and leaves the failure to the
     * caller's assertions; the final idle runs work posted after the condition turned true.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int search(String word) throws InterruptedException {
        EditText input = activity.findViewById(R.id.input);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Nulling the adapter first makes a non-null adapter mean that this search, not the
        // previous one, has delivered its results.
        list.setAdapter(null);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void findsByNameNumberAndKeywordAndKeepsTwentyHistoryEntries() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        assertEquals(1, search("历史"));      // name: 历史上的今天
        assertEquals(1, search("1067"));      // number of the card chronometer
        assertEquals(3, search("星露谷物语"));  // keyword of the three Stardew Valley widgets

        // a miss after those hits shows "no results" in place of their cards
        EditText miss = activity.findViewById(R.id.input);
        miss.setText("qqzzx");
        miss.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A miss may set no adapter, so this wait watches the empty box instead of going through
        // search().
        await(() -> activity.findViewById(R.id.empty_box).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_box).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());

        // Twenty further distinct words, each entered after clearing the input, push the earlier
        // searches out of a history capped at twenty.
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.input_clear).performClick();
            EditText input = activity.findViewById(R.id.input);
            input.setText("w" + i);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        WordPoolLayout history = activity.findViewById(R.id.history_pool);
        // words[0] holds the newest entry, so waiting for both a count of 20 and w19 at the front
        // confirms that the last search was recorded.
        await(() -> history.getChildCount() == 20 && "w19".equals(history.words[0]));
        // The database row count must match the view, so the cap holds in storage and not only on
        // screen.
        assertEquals(20, AppDatabase.getInstance().widgetSearchHistoryDao().count2());
        assertEquals("w19", history.words[0]);
        assertEquals("w0", history.words[19]);     // 历史, 1067 and 星露谷物语 were dropped, oldest first

        // An empty query shows the history and the hot words from the remote config.
        activity.findViewById(R.id.input_clear).performClick();
        RemoteConfig config = new RemoteConfig();
        config.setHotSearch(new String[]{"计时器"});
        // Setting a config on the application-scope LiveData delivers hot words to the screen's
        // observers; the idle below lets those observers run.
        activity.getApplicationScopeViewModel(AppViewModel.class).remoteConfigViewModelData.setValue(config);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_box).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hot_search_box).getVisibility());

        // A hot word searches at once.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Cleared so the wait below ends only when the hot word's own results arrive.
        list.setAdapter(null);
        ((WordPoolLayout) activity.findViewById(R.id.hot_pool)).getChildAt(0).performClick();
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((EditText) activity.findViewById(R.id.input)).getText().toString().contains("计时器"));
    }
}
