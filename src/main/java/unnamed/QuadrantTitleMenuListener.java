/*
 * Menu item listener that saves the title in its QuadrantTitleEditActivity through the static
 * saveTitle. Returning true marks the click as consumed, so no other handler runs for it.
 */
package unnamed;

import android.view.MenuItem;

import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

public final class QuadrantTitleMenuListener implements MenuItem.OnMenuItemClickListener {
    public final QuadrantTitleEditActivity activity;

    public QuadrantTitleMenuListener(QuadrantTitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        QuadrantTitleEditActivity target = this.activity;
        QuadrantTitleEditActivity.saveTitle(target);
        return true;
    }
}
