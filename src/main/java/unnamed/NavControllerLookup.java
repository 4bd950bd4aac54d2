/*
 * Finds the NavController for a view by walking up from the view through its View parents, reading
 * nav_controller_view_tag on each. The first non-null controller wins, whether it is stored
 * directly or behind a WeakReference. Reaching the root, or a parent that is not a View, without
 * finding one throws IllegalStateException.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import com.example.raccoon.dialogwidget.R;

import java.lang.ref.WeakReference;

public final class NavControllerLookup {
    public static NavController findNavController(View view) {
        NavController navController = null;
        View currentView = view;
        while (true) {
            if (currentView != null) {
                Object tag = currentView.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    // A cleared WeakReference yields null, so the search moves on to the parent.
                    navController = (NavController) ((WeakReference) tag).get();
                } else if (tag instanceof NavController) {
                    navController = (NavController) tag;
                }
                if (navController != null) {
                    break;
                }
                ViewParent parent = currentView.getParent();
                currentView = parent instanceof View ? (View) parent : null;
            } else {
                break;
            }
        }
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
