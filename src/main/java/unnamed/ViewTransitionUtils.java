/*
 * Passes a visibility value straight to the view's setTransitionVisibility.
 */
package unnamed;

import android.view.View;

public final class ViewTransitionUtils {
    public static void setTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }
}
