/*
 * Makes a screen draw edge to edge by finding its Activity and changing that Activity's window.
 * Content is laid out under the system bars, both bars are made transparent, and their icon colour
 * follows lightBars. Every nested holder class and alias method ends in the single INSTANCE's
 * apply, so any of them has the same effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Draws a screen edge to edge: transparent system bars over the content, with dark bar icons when
 * lightBars is true (light screens) and light icons otherwise. Its callers reach it under several
 * holder and method names; all of them end in {@link #apply(Object, boolean)}.
 */
public final class ActivityEdgeHelper {

    public static final ActivityEdgeHelper INSTANCE = new ActivityEdgeHelper();

    /** The screen is an Activity, a Fragment, or a Context that wraps an Activity. */
    public void apply(Object screen, boolean lightBars) {
        Activity activity = findActivity(screen);
        // No Activity was found, so nothing is changed. This happens for a detached Fragment, a
        // Context that wraps no Activity, or any other object.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // From here on the window no longer pads its content for the bars, so each layout has to
        // handle the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }

    public void applyTo(Object screen, boolean lightBars) {
        apply(screen, lightBars);
    }

    public void enable(Object screen, boolean lightBars) {
        apply(screen, lightBars);
    }

    public void enableEdgeToEdge(Object screen, boolean lightBars) {
        apply(screen, lightBars);
    }

    public void setup(Object screen, boolean lightBars) {
        apply(screen, lightBars);
    }

    public void hookEdgeToEdge(Object screen, boolean lightBars) {
        apply(screen, lightBars);
    }

    private static Activity findActivity(Object screen) {
        if (screen instanceof Fragment) {
            return ((Fragment) screen).getActivity();
        }
        Context context = screen instanceof Context ? (Context) screen : null;
        // Walks down the wrapper chain, since the Context handed in may wrap the Activity one or
        // more levels deep. An Activity is itself a ContextWrapper, so it is caught inside the
        // loop. A chain that ends in a non-wrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * These holders only expose the same INSTANCE under further names.
     */
    public static final class Holder {
        public static final ActivityEdgeHelper instance = ActivityEdgeHelper.INSTANCE;
        public static final ActivityEdgeHelper INSTANCE = ActivityEdgeHelper.INSTANCE;
    }

    public static final class EdgeToEdge {
        public static final ActivityEdgeHelper INSTANCE = ActivityEdgeHelper.INSTANCE;
    }

    public static final class EdgeToEdgeHolder {
        public static final ActivityEdgeHelper instance = ActivityEdgeHelper.INSTANCE;
        public static final ActivityEdgeHelper INSTANCE = ActivityEdgeHelper.INSTANCE;
        public static final ActivityEdgeHelper holder = ActivityEdgeHelper.INSTANCE;

        public static void applyTo(Object screen, boolean lightBars) {
            ActivityEdgeHelper.INSTANCE.apply(screen, lightBars);
        }

        public static void enable(Object screen, boolean lightBars) {
            ActivityEdgeHelper.INSTANCE.apply(screen, lightBars);
        }

        public static void setup(Object screen, boolean lightBars) {
            ActivityEdgeHelper.INSTANCE.apply(screen, lightBars);
        }
    }

    public static final class EdgeToEdgeUtils {
        public static void handleEdgeToEdge(Object screen, boolean lightBars) {
            ActivityEdgeHelper.INSTANCE.apply(screen, lightBars);
        }
    }
}
