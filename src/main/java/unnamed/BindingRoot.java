package unnamed;

import android.view.View;

/**
 * A generated view binding: it holds the inflated layout's root view.
 */
public interface BindingRoot {
    /**
     * The root that BindingViewHolder hands to RecyclerView as the row's view.
     */
    View getRoot();
}
