package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

/**
 * A tap on one word of a WordPoolLayout: the pool's listener is told which word it was.
 */
public final class WordClickTask implements View.OnClickListener {
    public final int kind;
    public final WordPoolLayout layout;
    public final String word;

    public WordClickTask(int kind, WordPoolLayout layout, String word) {
        this.kind = kind;
        this.layout = layout;
        this.word = word;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at tap time, so one set after this task was made is still told;
        // with none set, the tap does nothing.
        if (layout.wordClickListener != null) {
            layout.wordClickListener.onWordClick(word);
        }
    }
}
