package unnamed;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Collection;

/**
 * Interface for selection ranges in a date picker.
 *
 * @param <S> Object type for this selection.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DateSelection<S> extends Parcelable {

    /** Gets a collection of days that are selected. */
    Collection<Long> getSelectedDays();

    /** Gets a collection of ranges with a start and end that are selected. */
    Collection<SharedElementPair<Long, Long>> getRanges();

    /** Get selected items. */
    S getSelection();

    /** Returns {@code true} if the selection is complete. */
    boolean isComplete();

    /** Gets the prompt for the selection. */
    int getPromptText();

    /** Returns the header {@link View}. */
    View getHeaderView();

    /** Returns the selection as text. */
    String getDisplayText();

    /** Resets the selection to its initial state. */
    void reset();
}
