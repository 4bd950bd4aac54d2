package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app's open screens, oldest first; BaseActivity adds each on create and removes it on
 * destroy.
 */
public final class ActivityStack {

    /**
     * This is a plain ArrayList with no locking; index 0 is the oldest screen.
     */
    public static final ArrayList<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }
}
