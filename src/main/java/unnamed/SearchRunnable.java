/*
 * Defers one of several unrelated actions, chosen by n, so each can be posted as a Runnable; o1
 * and o2 carry its two arguments and are cast according to n.
 */
package unnamed;

import android.graphics.Typeface;

import com.example.raccoon.dialogwidget.app.activity.search.SearchViewModel;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

import java.util.ArrayList;

public final class SearchRunnable implements Runnable {
    public final int n;
    public final Object o1;
    public final Object o2;

    public SearchRunnable(int i, Object obj, Object obj2) {
        this.n = i;
        this.o1 = obj;
        this.o2 = obj2;
    }

    @Override
    public final void run() {
        // Any n outside 0 to 3 falls through to the search task; arguments of the wrong type throw
        // ClassCastException only when run.
        switch (this.n) {
            case 0:
                LyricsActivity.showLyrics((LyricsItem) this.o1, (LyricsActivity) this.o2);
                return;
            case 1:
                MihoyoWebActivity.loadUrl((MihoyoWebActivity) this.o1, (String) this.o2);
                return;
            case 2:
                ListSyncHelper listSyncHelper = (ListSyncHelper) this.o1;
                // The sync completion is a SwitchRunnable built around the same helper.
                ListSyncHelper.sync(listSyncHelper.source, (ArrayList) this.o2, new SwitchRunnable(8, listSyncHelper));
                return;
            case 3:
                ((TypefaceLoader.TypefaceCallback) this.o1).onTypefaceLoaded((Typeface) this.o2);
                return;
            default:
                SearchViewModel.runSearchTask((String) this.o1, (SearchViewModel) this.o2);
                return;
        }
    }
}
